package dm.bean.common;

/**
 * Holds the SQL text and callable statement strings for account work. Each value is bound by
 * position, so the order of the ? marks in a string is the order the caller must set them in.
 */
public class QueryCollection$AccountQC {

        public static final String FETCH_CONTACT_LIST = "SELECT " +
        " C.*, CT.DESCRIPTION FROM CONTACTS C,CONTACTTYPES CT" +
        " WHERE C.BANK = CT.BANK AND C.CONTACTCODE = CT.CONTACTCODE AND C.ISN = ?";
        
    /**
     * The name comes from GENERALLEDGER when the product type is 'OT', and from ACCOUNTMASTER
     * otherwise. The binds are batch number, batch create date, bank and branch.
     */
    public static final String FETCH_TRANSFER_DETAILS = "SELECT " +
        "A.BANK, A.BRANCH, A.MODULE, A.SCHEME, ACCOUNTNO, CURRENCYCODE, TXNINDICATOR, TXNAMOUNT," +
        " TXNSTATUS, TXNTYPE, A.ACCOUNTISN, A.EXCHANGERATE, A.LCYEQUIVALENT,A.INSTRUMENTNO," +
        "A.INSTRUMENTDATE ,A.REMOTEBRANCH, A.REMOTETXNID, A.SERIALNO, A.BATCHCREATEDATE ," +
        "PARTICULARS, CASE WHEN D.PRODUCTTYPE = 'OT' THEN " +
        "(SELECT DESCRIPTION FROM GENERALLEDGER C WHERE A.BANK = C.BANK AND C.ACCOUNTISN = A.ACCOUNTISN)" +
        " ELSE (SELECT NAMELONG FROM ACCOUNTMASTER B WHERE A.BANK = B.BANK AND B.ACCOUNTISN = A.ACCOUNTISN) END NAMELONG" +
        " FROM TRANSFERDETAIL A, MODULETYPES D" +
        " WHERE A.BANK = D.BANK AND A.MODULE = D.MODULE AND BATCHNO = ?" +
        " AND BATCHCREATEDATE = ? AND A.BANK = ? AND A.BRANCH = ? ORDER BY SERIALNO ASC";
    
        /**
         * Same name lookup as the transfer query. The binds are batch number, TXNDATE, bank and
         * branch.
         */
        public static final String FETCH_CASH_DETAILS = "SELECT " +
        "A.BRANCH, A.MODULE, A.SCHEME, ACCOUNTNO, CURRENCYCODE, TXNINDICATOR, TXNAMOUNT," +
        " PARTICULARS, CASE WHEN D.PRODUCTTYPE = 'OT' THEN " +
        "(SELECT DESCRIPTION FROM GENERALLEDGER C WHERE A.BANK = C.BANK AND C.ACCOUNTISN = A.ACCOUNTISN)" +
        " ELSE (SELECT NAMELONG FROM ACCOUNTMASTER B WHERE A.BANK = B.BANK AND B.ACCOUNTISN = A.ACCOUNTISN) END NAMELONG" +
        " FROM CASHTXNBATCHLINE A, MODULETYPES D " +
        "WHERE A.BANK = D.BANK AND A.MODULE = D.MODULE AND BATCHNO = ? AND TXNDATE = ? AND A.BANK = ? AND A.BRANCH = ? ORDER BY TXNINDICATOR DESC";
    
        public final static String DMSP_AUTHACCLOSE = "{call " +
        "DMSP_AUTHACCLOSE (?,?,?,?,?,?,?,?,?)}";
    
        public final static String DMSP_AUTHCUSTACCLOSE = "{call " +
        "DMSP_AUTHCUSTACCLOSE (?,?,?,?,?,?,?,?,?)}";
    
        public final static String DMSP_STFSECDEPTRF = "{call " +
        "DMSP_STFSECDEPTRF (?,?,?,?,?,?,?,?)}";
    
        /**
         * Outstanding amount is total interest minus total recovered, with nulls counted as 0. For
         * example, 500 and 200 give 300. If no row matches, SUM gives NULL, so the caller can get
         * a null rather than 0.
         */
        public static final String FETCH_PENAL_INTEREST_AMT = "SELECT (SUM(DMSF_NVLDOUBLE(INTERESTAMOUNT,0)) - " +
        "SUM(DMSF_NVLDOUBLE(AMOUNTRECOVERED,0))) INTERESTAMOUNT FROM INTERESTHISTORY WHERE BANK = ? AND BRANCH = ? " +
        "AND MODULE = ? AND SCHEME = ? AND " +
        "ACCOUNTNO = ? AND PRODUCTCODE IN ('015','016','003','004') AND NVL(INTERESTRECOVERED, 'N') = 'N'";
    
        /**
         * Same arithmetic as the penal query, but over product codes '001' and '014'. The column
         * is named INTERESTAMOUNTNORMAL.
         */
        public static final String FETCH_NORMAL_INTEREST_AMT = "SELECT (SUM(DMSF_NVLDOUBLE(INTERESTAMOUNT,0)) - " +
        "SUM(DMSF_NVLDOUBLE(AMOUNTRECOVERED,0))) INTERESTAMOUNTNORMAL FROM INTERESTHISTORY WHERE BANK = ? AND BRANCH = ? " +
        "AND MODULE = ? AND SCHEME = ? AND " +
        "ACCOUNTNO = ? AND PRODUCTCODE IN ('001','014') AND NVL(INTERESTRECOVERED, 'N') = 'N'";
    
        /**
         * Only charges not yet fully transacted and not in status 'D' are taken, with a null
         * amount treated as 0. The binds are bank, branch and account ISN.
         */
        public static final String FETCH_SCHEME_CHARGES = "SELECT SUM(ENTEREDAMOUNT) ENTEREDAMOUNT,SUM(TRANSACTEDAMT) "+
        "TRANSACTEDAMT,BANK, BRANCH, CHARGECODE,STATUS,SUM(MODIFIEDAMT) MODIFIEDAMT,ENTEREDBY,TRANAUTHBY,RCBLGLACCOUNTNO,RCBLGLISN,RCBLGLMODULE,"+
        "RCBLGLSCHEME,RECVSEQ,PYBLGLACCOUNTNO,PYBLGLISN,PYBLGLMODULE,PYBLGLSCHEME,GLACCOUNTISN,GLACCOUNTMODULE,GLACCOUNTNO,GLACCOUNTSCHEME"+
        ",APPLFORRECV FROM (SELECT C.BANK, C.BRANCH, C.ENTEREDAMOUNT,C.TRANSACTEDAMT,C.CHARGECODE,"+
        "C.STATUS,C.ENTEREDBY,C.TRANAUTHBY,C.MODIFIEDAMT,S.RCBLGLACCOUNTNO,S.RCBLGLISN,S.RCBLGLMODULE,S.RCBLGLSCHEME,NVL(S.RECVSEQ,0) RECVSEQ,"+
        "S.PYBLGLACCOUNTNO,S.PYBLGLISN,S.PYBLGLMODULE,S.PYBLGLSCHEME,S.GLACCOUNTISN,S.GLACCOUNTMODULE,S.GLACCOUNTNO,S.GLACCOUNTSCHEME,"+
        "S.APPLFORRECV FROM CHANGESTXN C,SCHEMECHARGES S"+
        " WHERE C.BANK=S.BANK AND C.BRANCH=S.BRANCH AND C.MODULE=S.MODULE AND C.SCHEME=S.SCHEME AND C.CHARGECODE=S.CHARGECODE"+
        " AND C.BANK= ? AND C.BRANCH=? AND C.ACCOUNTISN=?"+
        " AND C.STATUS <> 'D'"+
        " AND NVL(C.TRANSACTEDAMT,0) < NVL(C.ENTEREDAMOUNT,0) ORDER BY S.RECVSEQ, C.ENTEREDDATE) GROUP BY " +
         " BANK, BRANCH, CHARGECODE,STATUS,RCBLGLACCOUNTNO, RCBLGLISN,RCBLGLMODULE,"+
         "RCBLGLSCHEME,RECVSEQ,PYBLGLACCOUNTNO,PYBLGLISN,PYBLGLMODULE,PYBLGLSCHEME,GLACCOUNTISN,GLACCOUNTMODULE," +
         "GLACCOUNTNO,GLACCOUNTSCHEME,APPLFORRECV,ENTEREDBY,TRANAUTHBY";
    
        public static final String FETCH_ECS_DATA_FOR_NORMAL_BRANCH = "SELECT A.*, B.SUBMEMBER FROM ECSFILE A, BRANCHMASTER B " +
        " WHERE A.TXNDATE =? AND (A.AUTHORISEFLAG IS NULL OR A.AUTHORISEFLAG='A') AND A.MEMBERBANK = ?" +
        " AND A.MEMBERBRANCH = ? AND A.MEMBERBANK = B.BANK AND A.MEMBERBRANCH = B.BRANCH AND CLEARINGTYPE=? " +
        "AND B.SUBMEMBER=? AND A.PROCESSNO = ? ORDER BY MEMBERBRANCH, ITEMSEQUENCENO";
    
            /**
             * Unlike the other ECS fetches this takes no PROCESSNO, so it has five binds. A row
             * with an officer and a null AUTHORISEFLAG also drops out, because the NOT of an
             * unknown stays unknown.
             */
            public static final String FETCH_ECS_DATA_FOR_RETURN_MARKING_FOR_NORMAL_BRANCH = "SELECT A.*, B.SUBMEMBER FROM ECSFILE A, BRANCHMASTER B " +
        " WHERE A.TXNDATE =? AND NOT ( OFFICERID IS NOT NULL AND AUTHORISEFLAG = 'R')" +
        "AND A.MEMBERBANK = ?" +
        " AND A.MEMBERBRANCH = ? AND A.MEMBERBANK = B.BANK AND A.MEMBERBRANCH = B.BRANCH AND CLEARINGTYPE=? " +
        "AND B.SUBMEMBER=? ORDER BY MEMBERBRANCH, ITEMSEQUENCENO";
            
        
        public static final String FETCH_MODIFY_ECS_DATA_FOR_NORMAL_BRANCH = "SELECT A.*, B.SUBMEMBER FROM ECSFILE A, BRANCHMASTER B " +
        " WHERE A.TXNDATE =? AND (A.AUTHORISEFLAG IS NULL AND A.OFFICERID IS NULL) AND A.MEMBERBANK = ?" +
                " AND A.MEMBERBRANCH = ? AND A.MEMBERBANK = B.BANK AND " +
                "A.MEMBERBRANCH = B.BRANCH AND CLEARINGTYPE=? "+
        " AND B.SUBMEMBER=? AND A.PROCESSNO = ? ORDER BY MEMBERBRANCH, ITEMSEQUENCENO";
    
            /**
             * Service-branch variants filter on BANK and BRANCH, while normal-branch ones filter
             * on MEMBERBANK and MEMBERBRANCH.
             */
            public static final String FETCH_MODIFY_ECS_DATA_FOR_SERVICE_BRANCH = "SELECT A.*, B.SUBMEMBER " +
            "FROM ECSFILE A, BRANCHMASTER B " +
            " WHERE A.TXNDATE =? AND A.OFFICERID IS NULL AND A.BANK = ?" +
                    " AND A.BRANCH = ? AND A.MEMBERBANK = B.BANK AND " +
                    "A.MEMBERBRANCH = B.BRANCH AND CLEARINGTYPE=?"+
            " AND B.SUBMEMBER=? AND A.PROCESSNO = ? ORDER BY MEMBERBRANCH, ITEMSEQUENCENO";
            public static final String FETCH_ECS_DATA_FOR_SERVICE_BRANCH = "SELECT A.*, B.SUBMEMBER " +
            "FROM ECSFILE A, BRANCHMASTER B " +
            " WHERE A.TXNDATE =? AND (A.AUTHORISEFLAG IS NULL OR A.AUTHORISEFLAG='A') AND A.BANK = ?" +
                    " AND A.BRANCH = ? AND A.MEMBERBANK = B.BANK AND " +
                    "A.MEMBERBRANCH = B.BRANCH AND CLEARINGTYPE=?"+
            " AND B.SUBMEMBER=?  AND A.PROCESSNO = ? ORDER BY MEMBERBRANCH, ITEMSEQUENCENO";
    
            /**
             * Row count for FETCH_ECS_DATA_FOR_NORMAL_BRANCH. The filters must stay equal to that
             * query, and the six binds keep the same order.
             */
            public static final String COUNT_ECS_DATA_FOR_NORMAL_BRANCH = "SELECT COUNT(1) as rows_count FROM ECSFILE A, BRANCHMASTER B " +
            " WHERE A.TXNDATE =? AND (A.AUTHORISEFLAG IS NULL OR A.AUTHORISEFLAG='A') AND A.MEMBERBANK = ?" +
                    " AND A.MEMBERBRANCH = ? AND A.MEMBERBANK = B.BANK AND " +
                    "A.MEMBERBRANCH = B.BRANCH AND CLEARINGTYPE=?"+
            " AND B.SUBMEMBER=? AND A.PROCESSNO = ? ";
    
                public static final String COUNT_ECS_DATA_FOR_RETURN_MARKING_FOR_NORMAL_BRANCH = "SELECT COUNT(1) as rows_count FROM ECSFILE A, BRANCHMASTER B " +
            " WHERE A.TXNDATE =? AND NOT ( OFFICERID IS NOT NULL AND AUTHORISEFLAG = 'R') AND A.MEMBERBANK = ?" +
                    " AND A.MEMBERBRANCH = ? AND A.MEMBERBANK = B.BANK AND " +
                    "A.MEMBERBRANCH = B.BRANCH AND CLEARINGTYPE=?"+
            " AND B.SUBMEMBER=?";
            
    
            public static final String COUNT_MODIFY_ECS_DATA_FOR_NORMAL_BRANCH = "SELECT COUNT(1) as rows_count FROM ECSFILE A, BRANCHMASTER B " +
            " WHERE A.TXNDATE =? AND (A.AUTHORISEFLAG IS NULL AND a.OFFICERID IS NULL) AND A.MEMBERBANK = ?" +
                    " AND A.MEMBERBRANCH = ? AND A.MEMBERBANK = B.BANK AND " +
                    "A.MEMBERBRANCH = B.BRANCH AND CLEARINGTYPE=?"+
            " AND B.SUBMEMBER=? AND PROCESSNO = ? ";
            
    
            public static final String COUNT_ECS_DATA_FOR_SERVICE_BRANCH = "SELECT COUNT(1) as rows_count " +
            "FROM ECSFILE A, BRANCHMASTER B " +
            " WHERE A.TXNDATE =? AND (A.AUTHORISEFLAG IS NULL OR A.AUTHORISEFLAG='A') AND A.BANK = ?" +
                    " AND A.BRANCH = ? AND A.MEMBERBANK = B.BANK AND " +
                    "A.MEMBERBRANCH = B.BRANCH AND CLEARINGTYPE=?"+
            " AND B.SUBMEMBER=? AND A.PROCESSNO = ? ";
     
            /**
             * Service-branch count with the return-marking filter. Like the normal-branch one, it
             * has five binds and no PROCESSNO.
             */
            public static final String COUNT_ECS_DATA_FOR_RETURN_MARKING = "SELECT COUNT(1) as rows_count " +
            "FROM ECSFILE A, BRANCHMASTER B " +
            " WHERE A.TXNDATE =? AND NOT ( OFFICERID IS NOT NULL AND AUTHORISEFLAG = 'R')AND A.BANK = ?" +
                    " AND A.BRANCH = ? AND A.MEMBERBANK = B.BANK AND " +
                    "A.MEMBERBRANCH = B.BRANCH AND CLEARINGTYPE=?"+
            " AND B.SUBMEMBER=?";
            public static final String COUNT_MODIFY_ECS_DATA_FOR_SERVICE_BRANCH = "SELECT COUNT(1) as rows_count " +
            "FROM ECSFILE A, BRANCHMASTER B " +
            " WHERE A.TXNDATE =? AND A.OFFICERID IS NULL AND A.BANK = ?" +
                    " AND A.BRANCH = ? AND A.MEMBERBANK = B.BANK AND " +
                    "A.MEMBERBRANCH = B.BRANCH AND CLEARINGTYPE=?"+
            " AND B.SUBMEMBER=? AND PROCESSNO = ? ";
    
        /**
         * Takes ten binds. It leaves out vouchers whose module, scheme and account already appear
         * in TRANSFERHISTORY for the given branch, module and scheme.
         */
        public static final String FETCH_CLOSED_ACCT_OF_TL_TYPE_DETAILS = "SELECT V.MODULE, V.SCHEME, V.ACCOUNTNO, A.NAMELONG FROM " +
        "ACCOUNTMASTER A, VOUCHERHEADER V WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ? AND A.SCHEME = ? " +
        "AND A.ACCOUNTSTATUS = ? AND A.CLOSINGDATE = ? AND V.TXNTYPE = ? AND A.ACCOUNTISN = V.ACCOUNTISN AND " +
        "(V.MODULE, V.SCHEME, V.ACCOUNTNO) NOT IN (SELECT T.MODULE,T.SCHEME,T.ACCOUNTNO " +
        "FROM TRANSFERHISTORY T WHERE T.BRANCH=? AND T.MODULE=? AND T.SCHEME=?)";
    
        /**
         * If no active flexi row exists, no rows come back. If more than one exists, the scalar
         * subquery raises an error.
         */
        public static final String FETCH_FLEXI_ACCT_DETAILS = "SELECT CURRENCYCODE, LJRBALFOREIGN, LOCALLEDGERBALANCE," +
        " " +
        "SHADOWBALDEBIT FROM ACCOUNTMASTER WHERE ACCOUNTISN = (SELECT FLEXIACCOUNTISN FROM SAVIFIXBASEAC " +
        "WHERE BASEACCOUNTISN=? AND FLEXIACSTATUS='A')";
    
        /**
         * Counts accounts whose base account exists but is not in status 'L', or whose base ISN
         * matches no account. A null BASEACCOUNTISN meets neither test. Keep this predicate the
         * same as FETCH_INVALID_BASE_ACCTS so the count matches the list.
         */
        public static final String COUNT_INVALID_BASE_ACCTS = "SELECT COUNT(*) COUNTS FROM ACCOUNTMASTER S " +
        "WHERE BANK=? AND BRANCH=? AND MODULE=? AND SCHEME=? AND (BASEACCOUNTISN IN " +
        "(SELECT ACCOUNTISN FROM ACCOUNTMASTER WHERE ACCOUNTISN = S.BASEACCOUNTISN AND ACCOUNTSTATUS <> 'L') " +
        "OR BASEACCOUNTISN NOT IN (SELECT ACCOUNTISN FROM ACCOUNTMASTER WHERE ACCOUNTISN = S.BASEACCOUNTISN))";
    
        public static final String FETCH_INVALID_BASE_ACCTS = "SELECT S.MODULE, S.SCHEME, S.ACCOUNTNO, S.BASEBRANCH, " +
        "S.BASEMODULE, S.BASESCHEME, S.BASEACCOUNTNO FROM ACCOUNTMASTER S WHERE BANK=? AND BRANCH=? AND MODULE=? " +
        "AND SCHEME=? AND (BASEACCOUNTISN IN (SELECT ACCOUNTISN FROM ACCOUNTMASTER WHERE ACCOUNTISN = S.BASEACCOUNTISN " +
        "AND ACCOUNTSTATUS <> 'L') OR BASEACCOUNTISN NOT IN (SELECT ACCOUNTISN FROM ACCOUNTMASTER WHERE ACCOUNTISN = S.BASEACCOUNTISN))";
    
        /**
         * Takes eight binds. The bank, branch, ISN and date are set once for the outer query and
         * again, in the same order, for the inner MAX. The slab amount 9999999999.00 is left out
         * of the MAX.
         */
        public static final String FETCH_INTEREST_OF_MAX_SLAB_AMT = "SELECT DIFFERENTIAL " +
        "FROM ADVACINTRATES WHERE BANK=? AND BRANCH=? AND ACCOUNTISN=? AND EFFECTIVEDATE = ? AND " +
        "SLABAMOUNT = (SELECT MAX(SLABAMOUNT) FROM ADVACINTRATES WHERE BANK=? AND BRANCH=? AND " +
        "ACCOUNTISN=? AND EFFECTIVEDATE = ? AND SLABAMOUNT <> 9999999999.00)";
    
        /**
         * The first ? is the function result and is registered as an out parameter. Ten inputs
         * follow.
         */
        public static final String DMSF_GETPYGMYINTRATE = "{? = call " +
        "DMSF_GETPYGMYINTRATE(?,?,?,?,?,?,?,?,?,?)}";
    
        /**
         * A line with a null PARTICULARS is also dropped, since NOT LIKE on null is unknown.
         */
        public static final String FETCH_CASHBATCHLINE_INFO = "SELECT " +
        " * " +
        " FROM CASHTXNBATCHLINE WHERE " +
        " BANK = " +
        " ? " +
        " AND BRANCH = " +
        " ? AND " +
        " BATCHNO = " +
        " ? " +
        " AND PARTICULARS NOT LIKE"+
                " " +
        " '%BY CHARGES CASH REMITTANCE%'";
    
    
        /**
         * Binds in order: bank, branch, lookup identifier, amount and as-of date. BETWEEN includes
         * both FROMAMOUNT and TOAMOUNT. The MAINCODE subquery must yield one row, or the statement
         * fails.
         */
        public static final String FETCH_SOLVENCY_CHARGES = "SELECT BANK, BRANCH, FIXPERC, CHARGEAMOUNT, "+
        "MINCHARGEAMT, MAXCHARGEAMT, CHARGEMODULE, CHARGESCHEME, CHARGEACCOUNTNO, CHARGEACCOUNTISN FROM SOLVENCYCHARGES WHERE "+
        "BANK=? and BRANCH=? AND CHARGECODE = " +
                "(SELECT MAINCODE FROM FIXEDCODESLOOKUP WHERE LOOKUPIDENTIFIER = ?) AND " +
                "? BETWEEN FROMAMOUNT AND TOAMOUNT AND EFFECTIVEDATE = " +
                "(SELECT MAX(EFFECTIVEDATE) FROM SOLVENCYCHARGES WHERE EFFECTIVEDATE <= ?)";
    
        /**
         * The first ? is the function result. Seven inputs follow.
         */
        public static final String DMSF_ACCOUNTCHECK = "{? = call " +
        "DMSF_ACCOUNTCHECK(?,?,?,?,?,?,?)}";
    
        /**
         * The first bind stands in for a null OPENDATE. Then come bank, branch, customer ID and a
         * cutoff date; MATURITYDATE must be strictly later than the cutoff.
         */
        public static final String FETCH_CUST_TD_ACCTS = "SELECT A.BANK, A.BRANCH, A.MODULE, A.SCHEME, " +
        "A.ACCOUNTNO, NVL(A.OPENDATE, ?) OPENDATE, A.PRNCPLAMTLOCAL FROM ACCOUNTMASTER A, " +
        "MODULETYPES M WHERE A.BANK=M.BANK AND A.MODULE=M.MODULE AND M.PRODUCTTYPE='TD' AND A.BANK=? " +
        "AND A.BRANCH = ? AND A.CUSTOMERID=? AND A.ACCOUNTSTATUS = 'L' " +
        " AND A.MATURITYDATE > ?";
    
    /**
     * DISTINCT is needed because SOLVENCYCHARGES can hold several rows per charge code, one per
     * amount band or date. Without it, codes would repeat.
     */
    public static final String FETCH_SOLVENCY_CHARGES_FOR_PYGMY = "SELECT DISTINCT S.CHARGECODE CHARGECODE, DESCRIPTION " +
    "FROM CHARGESMASTER C ,SOLVENCYCHARGES S WHERE " +
            "C.BANK = ? AND C.BRANCH = ? " +
            "AND C.BANK = S.BANK AND C.BRANCH = S.BRANCH AND C.CHARGECODE = S.CHARGECODE";
    
    
    /**
     * No DISTINCT here, so a valid code may come back on several rows.
     */
    public static final String VALIDATE_SOLVENCY_CHARGE_CODE = "SELECT S.CHARGECODE CHARGECODE, DESCRIPTION " +
        "FROM CHARGESMASTER C ,SOLVENCYCHARGES S WHERE " +
                "C.BANK = ? AND C.BRANCH = ? AND C.CHARGECODE = ?" +
                " AND C.BANK = S.BANK AND C.BRANCH = S.BRANCH " +
                "AND C.CHARGECODE = S.CHARGECODE";
    
     /**
      * Five binds: bank and branch for the memo, then bank, branch and ISN for the account.
      */
     public static final String FETCH_ACCOUNT_MEMO = " SELECT " +
     "MEMO, OPERATORID, ENTEREDDATE,MODULE,SCHEME,ACCOUNTNO FROM ACCOUNTMEMO " +
      " WHERE" +
       " BANK = " +
        "? " +
        " AND BRANCH = " +
        "? "+
         " AND CUSTOMERISN = " +
        "(SELECT CUSTOMERISN FROM ACCOUNTMASTER WHERE BANK = ? AND BRANCH " +
        "= ? AND ACCOUNTISN = ? )";

     public static final String FETCH_ACCOUNT_STATUS = " SELECT " +
     "ACCOUNTSTATUS,NAMELONG FROM ACCOUNTMASTER " +
      " WHERE" +
       " BANK = " +
        "?" +
        " AND BRANCH = " +
        "?"+
         " AND MODULE = " +
        "? AND SCHEME = ? AND ACCOUNTNO = ? ";

}
