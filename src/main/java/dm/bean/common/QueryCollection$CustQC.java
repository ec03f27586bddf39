package dm.bean.common;

/**
     * for customer related SQL queries
     */
    public class QueryCollection$CustQC{
        private final QueryCollection queryCollection;

        /**
         * constructor for CustQC
         * @param queryCollection instance of QueryCollection
         */
        public QueryCollection$CustQC(QueryCollection queryCollection){
            this.queryCollection = queryCollection;
        }
     
        /**
         * Parameter order follows the column list. The image goes in PHOTO as parameter 7, and
         * SIGNSRLNO is parameter 8.
         */
        public static final String ADD_PHOTO_IN_SIGNATURE_HIST = "INSERT INTO  SIGNATUREHIST (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO,  ACCOUNTISN, PHOTO, SIGNSRLNO, SIGNVALIDFROMDT,  SIGNVALIDFROMTIME,SIGNVALIDTODT, SIGNVALIDTOTIME,OPERATORID)"+
                                            " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";

        public static final String ADD_SIGN_IN_SIGNATURE_HIST = "INSERT INTO  SIGNATUREHIST (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO,  ACCOUNTISN, SIGNATURE, SIGNSRLNO, SIGNVALIDFROMDT,  SIGNVALIDFROMTIME,SIGNVALIDTODT, SIGNVALIDTOTIME,OPERATORID)"+
                                            " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";

        /**
         * SIGNATURESTATUS is fixed to 'S' in the SQL, so 15 columns take only 14 parameters.
         * SIGNSRLNO is parameter 9 and SIGNVALIDFROMDT is parameter 10, not 11.
         */
        public static final String ADD_SIGN_PHOTO_IN_SIGNATURE_MASTER = "INSERT INTO  SIGNATUREMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO,"+
                                                                        " ACCOUNTISN, SIGNATURE, PHOTO, SIGNSRLNO, SIGNATURESTATUS,"+
                                                                        " SIGNVALIDFROMDT, SIGNVALIDFROMTIME, OPERATORID,LOCKERTYPE,LOCKERNO) "+
                                                                        " values (?,?,?,?,?,?,?,?,?,'S',?,?,?,?,?)";

        /**
         * Unlike the master insert there is no status column, so all 14 columns are parameters.
         */
        public static final String ADD_SIGN_PHOTO_IN_SIGNATURE_HIST = "INSERT INTO  SIGNATUREHIST (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO,"+
                                                                        " ACCOUNTISN, SIGNATURE, PHOTO, SIGNSRLNO, SIGNVALIDFROMDT,"+
                                                                        " SIGNVALIDFROMTIME, OPERATORID,LOCKERTYPE,LOCKERNO) "+
                                                                        " values (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

        /**
         * The new value is parameter 1, then BANK, BRANCH, ACCOUNTISN and SIGNSRLNO. MODULE and
         * SCHEME are not matched.
         */
        public static final String UPDATE_SIGN_IN_SIGNATURE_HIST = "UPDATE  SIGNATUREHIST SET SIGNATURE=? WHERE BANK=? AND BRANCH=? AND  ACCOUNTISN=? AND SIGNSRLNO=?";

        public static final String UPDATE_PHOTO_IN_SIGNATURE_HIST = "UPDATE  SIGNATUREHIST SET PHOTO=? WHERE BANK=? AND BRANCH=? AND  ACCOUNTISN=? AND SIGNSRLNO=?";

        public static final String UPDATE_SIGN_IN_SIGNATURE_MASTER = "UPDATE  SIGNATUREMASTER SET SIGNATURE=?  WHERE BANK=? AND BRANCH=? AND ACCOUNTISN=? AND SIGNSRLNO=?";

        public static final String UPDATE_PHOTO_IN_SIGNATURE_MASTER = "UPDATE  SIGNATUREMASTER SET PHOTO=?  WHERE BANK=? AND BRANCH=? AND ACCOUNTISN=? AND SIGNSRLNO=?";

        /**
         * FOR UPDATE holds row locks until commit or rollback. It needs auto-commit off, or the
         * lock is released as soon as the statement ends. The match uses only ACCOUNTISN and
         * SIGNSRLNO.
         */
        public static final String FETCH_SIGNATURE_HIST_FOR_UPDATE = "SELECT *  FROM SIGNATUREHIST WHERE ACCOUNTISN = ? AND  SIGNSRLNO = ? FOR UPDATE";

        public static final String FETCH_SIGNATURE_MASTER_FOR_UPATE = "SELECT *  FROM SIGNATUREMASTER WHERE ACCOUNTISN = ? AND SIGNSRLNO = ?  FOR UPDATE";

        public static final String FETCH_SIGNATURE_HIST_FOR_UPATE = "SELECT *  FROM SIGNATUREHIST WHERE ACCOUNTISN = ? AND SIGNSRLNO = ?  FOR UPDATE";

        public static final String FETCH_SIGANTURE_MASTER = "SELECT  * FROM SIGNATUREMASTER WHERE BANK = ? AND BRANCH = ?  AND MODULE= ? AND SCHEME = ? AND ACCOUNTNO = ? ";
 
        public static final String FETCH_SIGANTURE_MASTER_FOR_LOCKER= "SELECT  * FROM SIGNATUREMASTER WHERE BANK = ?"+
                                                                         " AND BRANCH = ? AND LOCKERTYPE= ? "+
                                                                         " AND LOCKERNO = ? AND ACCOUNTISN = ?";

        /**
         * NVL makes the result 0 rather than NULL when the account has no signature rows, so the
         * caller always reads a number.
         */
        public static final String MAX_SRLNO_FROM_SIGN_MAST = "SELECT  NVL(MAX(SIGNSRLNO),0) FROM SIGNATUREMASTER WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? ";

        public static final String MAX_SRLNO_FROM_SIGN_HIST = "SELECT  NVL(MAX(SIGNSRLNO),0) FROM SIGNATUREHIST WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? ";

        /**
         * The left join keeps every account with status 'L', even with no MIS code for the main
         * code; SUBCODE and DESCRIPTION are then NULL. The description is cut to 20 characters.
         * Parameters 1-4 filter accounts and 5-7 filter MIS codes.
         */
        public static final String FETCH_MIS_DETAILS = "SELECT AB.MODULE,AB.SCHEME,AB.ACCOUNTNO,AB.ACCOUNTISN,AB.NAMELONG,PR.SUBCODE,PR.SUBDESC DESCRIPTION "+
                                                        "FROM(SELECT A.MODULE,A.SCHEME,A.ACCOUNTNO,A.ACCOUNTISN,A.NAMELONG FROM ACCOUNTMASTER A "+
                                                        "WHERE A.BANK=? AND  A.BRANCH=? AND A.MODULE=? AND A.SCHEME=? AND A.ACCOUNTSTATUS='L')AB LEFT JOIN"+
                                                        " (SELECT AM.SUBCODE,SUBSTR(MS.DESCRIPTION,1,20) SUBDESC,AM.ACCOUNTNO,AM.ACCOUNTISN"+
                                                        " FROM MISCODES MC,  MISSUBCODES MS,ACMISCODES AM"+
                                                        " WHERE MC.BANK = AM.BANK AND MS.MISCODE = AM.MAINCODE"+
                                                        " AND MS.SUBCODE = AM.SUBCODE AND  MC.BANK = MS.BANK"+
                                                        " AND MC.MISCODE = AM.MAINCODE"+
                                                        " AND MC.MISCODE = MS.MISCODE AND AM.BANK=? AND AM.BRANCH=? AND AM.MAINCODE =?)PR ON AB.ACCOUNTISN = PR.ACCOUNTISN";
     
        /**
         * Adds ACCOUNTNO >= ? as parameter 5, which moves the MIS parameters to 6-8.
         */
        public static final String FETCH_MIS_DETAILS_FRM = "SELECT AB.MODULE,AB.SCHEME,AB.ACCOUNTNO,AB.ACCOUNTISN,AB.NAMELONG,PR.SUBCODE,PR.SUBDESC DESCRIPTION "+
                                                            "FROM (SELECT A.MODULE,A.SCHEME,A.ACCOUNTNO,A.ACCOUNTISN,A.NAMELONG FROM ACCOUNTMASTER A "+
                                                            "WHERE A.BANK=? AND A.BRANCH=? AND A.MODULE=? AND A.SCHEME=? AND A.ACCOUNTSTATUS='L' AND A.ACCOUNTNO >= ?)AB LEFT JOIN "+
                                                            "(SELECT AM.SUBCODE,SUBSTR(MS.DESCRIPTION,1,20) SUBDESC, AM.ACCOUNTNO,AM.ACCOUNTISN FROM MISCODES MC, MISSUBCODES MS, ACMISCODES AM "+
                                                            "WHERE MC.BANK = AM.BANK AND MS.MISCODE = AM.MAINCODE AND MS.SUBCODE = AM.SUBCODE  "+
                                                            "AND MC.BANK = MS.BANK AND MC.MISCODE = AM.MAINCODE AND MC.MISCODE = MS.MISCODE AND AM.BANK=? AND  "+
                                                            "AM.BRANCH=? AND AM.MAINCODE =?) PR ON AB.ACCOUNTISN = PR.ACCOUNTISN";

        /**
         * The account range includes both ends: parameter 5 is the lower bound and 6 the upper.
         * The MIS parameters are 7-9.
         */
        public static final String FETCH_MIS_DETAILS_TO = "SELECT AB.MODULE,AB.SCHEME,AB.ACCOUNTNO,AB.ACCOUNTISN,AB.NAMELONG,PR.SUBCODE,PR.SUBDESC DESCRIPTION"+
                                                        " FROM (SELECT A.MODULE,A.SCHEME,A.ACCOUNTNO,A.ACCOUNTISN,A.NAMELONG "+
                                                        "FROM ACCOUNTMASTER A WHERE A.BANK=? AND  A.BRANCH=? AND A.MODULE=? AND A.SCHEME=? AND A.ACCOUNTSTATUS='L' AND A.ACCOUNTNO >=? AND A.ACCOUNTNO <=?)AB LEFT JOIN "+
                                                        "(SELECT AM.SUBCODE,SUBSTR(MS.DESCRIPTION,1,20) SUBDESC, AM.ACCOUNTNO,AM.ACCOUNTISN "+
                                                        " FROM MISCODES MC, MISSUBCODES MS,ACMISCODES AM WHERE MC.BANK = AM.BANK AND MS.MISCODE = AM.MAINCODE AND "+
                                                        " MS.SUBCODE = AM.SUBCODE AND MC.BANK = MS.BANK AND MC.MISCODE = AM.MAINCODE AND MC.MISCODE = MS.MISCODE AND "+
                                                        " AM.BANK=? AND AM.BRANCH=? AND AM.MAINCODE =?)PR ON AB.ACCOUNTISN = PR.ACCOUNTISN";

        /**
         * The callable escape syntax takes 14 parameters in the procedure's own order.
         */
        public static final String DMSP_CUSTOMERIDUPDATEFORACC = "{CALL DMSP_CUSTOMERIDUPDATEFORACC(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
     
        /**
         * Picks the rate row with the latest EFFECTIVEDATE on or before parameter 5. Bank and
         * locker type are bound twice, as parameters 1-2 and 3-4. If no rate is on or before that
         * date, the subquery is NULL and no row comes back. If two rows share that date, both are
         * returned.
         */
        public static final String FETCH_LOCKER_ANNUAL_RENT = "SELECT ANNUALRENT, ANNUALRENTSTAFF FROM LOCKERRATESMASTER WHERE BANK=? AND LOCKERTYPE=? AND EFFECTIVEDATE=(SELECT MAX(EFFECTIVEDATE) FROM LOCKERRATESMASTER WHERE BANK=? AND LOCKERTYPE=? AND EFFECTIVEDATE<=?)";
        public static final String DMSP_CHECKNAME = "{CALL DMSP_CHECKNAME(?,?,?)}";
        /**
         * Bank is bound twice, as parameters 1 and 3. A dependent whose relation has no RELATIONS
         * row for that bank is left out.
         */
        public static final String FETCH_CUSTOMER_DEPENDENT = "SELECT  C.*,R.DESCRIPTION  FROM CUSTDEPENDENTS C, RELATIONS R"+
                                                                   " WHERE C.BANK =  ?  AND C.CUSTOMERID =  ? AND " +
                                                                   " C.RELATION = R.RELATION  AND  R.BANK = ?";
     

        public static final String FETCH_CUSTOMER_ASSET = "SELECT C.*, A.ASSETDESCRIPTION FROM "+
                                                                   " CUSTOMERASSETS C, ASSETCODES A WHERE C.BANK = ?"+
                                                                   " AND C.ASSETCODE = A.ASSETCODE AND  C.CUSTOMERISN = ? "+
                                                                   " ORDER BY C.SRLNO ";

        /**
         * Inner joins drop any availed loan whose loan code, lending bank or lending branch has no
         * master row.
         */
        public static final String FETCH_CUST_LOAN_AVAILED_DETAIL = "SELECT C.*, L.LOANDESCRIPTION, BM.BANKNAME, BR.BRANCHNAME "+
                                                                     " FROM CUSTLOANAVAILED C, LOANFACILITIES L, BANKMASTER BM, BRANCHMASTER BR " + 
                                                                     " WHERE C.BANK = ? AND C.CUSTOMERISN = ?" + 
                                                                     " AND L.BANK = C.BANK AND L.LOANCODE = C.LOANCODE " + 
                                                                     " AND BM.BANK = C.LOANBANK AND BR.BANK = C.LOANBANK" + 
                                                                     " AND BR.BRANCH = C.LOANBRANCH";

        /**
         * CUSTOMERISN is parameter 1 and bank is parameter 2, the reverse of most queries here.
         */
        public static final String FETCH_CUSTOMER_LONINTENDED = "SELECT  C.*,L.LOANDESCRIPTION " +
                                                         "  FROM  CUSTLOANINTENDED C,LOANFACILITIES L WHERE C.CUSTOMERISN = ? AND  " +
                                                         " C.LOANCODE = L.LOANCODE AND L.BANK = ? ";

        public static final String FETCH_MISCODES_AND_SUBCODES = "SELECT  C.* , B.DESCRIPTION FROM  CUSTOMERMISCODES A," +
                                                                    " MISCODES B, MISSUBCODES C  WHERE A.BANK = B.BANK" +
                                                                    " AND A.MAINCODE = B.MISCODE AND A.BANK = C.BANK"+
                                                                    " AND A.MAINCODE = C.MISCODE AND A.SUBCODE = C.SUBCODE"+
                                                                    " AND A.BANK = ?  AND A.CUSTOMERID = ?";

        /**
         * Parameters 1-4 are the new values. Parameters 5-8 are the old values that identify the
         * row, then CUSTOMERISN and BANK. If any old value changed since it was read, no row is
         * updated. A row whose old value is NULL never matches, because = NULL is never true.
         */
        public static final String UPDATE_CUSTOMER_ASSET = "UPDATE CUSTOMERASSETS SET ASSETCODE = ?, "+
                                                                " SRLNO= ?, ASSETVALUE= ?, YROFPURCHASE = ? "+
                                                                "WHERE ASSETCODE = ? AND SRLNO = ? AND ASSETVALUE= ? "+
                                                                "AND  YROFPURCHASE = ? AND CUSTOMERISN = ? AND BANK = ?";

        /**
         * 14 parameters: the seven new values, then the five old values that identify the row,
         * then CUSTOMERISN and BANK. LOANDATE and LOANOUTSTANDBAL are not part of the match.
         */
        public static final String UPDATE_CUSTLOANAVAILED = "UPDATE CUSTLOANAVAILED SET LOANBANK = ?, "+
                                                                " LOANBRANCH = ?, LOANCODE = ?, LOANPERIODMONTHS = ?, "+
                                                                "LOANEXPIRYYEAR = ? , LOANDATE = ?, LOANOUTSTANDBAL =? "+
                                                                "WHERE LOANBANK = ? AND LOANBRANCH = ? AND LOANCODE = ? "+
                                                                "AND LOANPERIODMONTHS = ? AND LOANEXPIRYYEAR = ?  AND CUSTOMERISN = ?"+
                                                                " AND BANK = ?";

        public static final String FETCH_ADDRESSES_FOR_LOKER_HIRE = "SELECT DISTINCT A.ADDRESS1 ADDRESS1, A.ADDRESS2 ADDRESS2, A.ADDRESS3 ADDRESS3, "+
                                                                      "T.DESCRIPTION DESCR FROM ADDRESSES A, LCKJOINTOPERATOR L, ADDRESSTYPES T "+
                                                                      "WHERE A.ISN = L.HOLDERISN AND A.CUSTOMERID = ? AND A.ADDRESSTYPE = T.ADDRESSTYPE";   
     
        public static final String DMSP_AUTHLOCKERHIRE = "{call DMSP_AUTHLOCKERHIRE( ?,?,?,?,?,?,?,?,?,?)}";

        /**
         * Changes the loan code on every row of the customer that has the old code.
         */
        public static final String UPDATE_CUSTLOANINTENDED = "UPDATE CUSTLOANINTENDED SET LOANCODE = ? "+
                                                              "WHERE LOANCODE = ?  AND CUSTOMERISN = ?";   

        /**
         * There is no WHERE clause, so every REPORTDISPLAY row is returned.
         */
        public static final String FETCH_LOAN_INFO_OF_CUST_FROM_REPORT_DISPLAY = "SELECT COL1, COL2, COL3, COL4, COL5, "+
                                                                                   " COL6, COL7, COL8, COL9 FROM REPORTDISPLAY";

        /**
         * The parentheses keep the OR within the status test. Without them AND binds first, and an
         * 'H' row would match without the bank, branch and type filters.
         */
        public static final String FETCH_LOCKER_NOS = "SELECT N.BANK BANK, N.LOCKERNO LOCKERNO, N.LOCKERSTATUS LOCKERSTATUS, "+
                                                        " N.DATEOFHIRE DATEOFHIRE, H.PRIMARYNAME PRIMARYNAME "+
                                                        "FROM LOCKERNMBRMASTER N, LCKHIREREGISTER H  "+
                                                        "WHERE N.BANK =? AND N.BRANCH =? AND N.LOCKERTYPE =? AND "+
                                                        "(H.LOCKERSTATUS='A' OR H.LOCKERSTATUS='H') AND N.BANK = H.BANK "+
                                                        " AND N.BRANCH =H.BRANCH "+
                                                        " AND N.LOCKERTYPE = H.LOCKERTYPE "+ 
                                                        " AND N.LOCKERNO = H.LOCKERNO";

        /**
         * Returns lockers in status 'H' or 'A', ordered by customer id.
         */
        public static final String FETCH_CUST_LOCKER_INFO = "SELECT LR.*, LT.SIZEWIDTH, LT.SIZEDEPTH, "+
                                                                "LT.SIZEHEIGHT, LT.UNITOFMEASURE "+
                                                                " FROM LCKHIREREGISTER LR, LOCKERTYPEMASTER LT WHERE "+
                                                                "LR.BANK = ? AND LR.BRANCH = ? "+
                                                                "AND LR.BANK = LT.BANK "+
                                                                " AND LR.BRANCH = LT.branch AND LR.LOCKERTYPE = LT.LOCKERTYPE "+
                                                                "AND LR.LOCKERSTATUS IN ('H','A') ORDER BY LR.CUSTOMERID";

        /**
         * The first branch returns columns that already have a value for the identity. The second
         * returns linked columns with no value yet, with '.' as VALUE. There are 11 parameters:
         * 1-4 are bank, branch, txntype and identity ISN; 5-7 are bank, branch and txntype; 8-11
         * repeat 1-4. UNION drops duplicate rows, and the result is sorted by ORDERNO.
         */
        public static final String FETCH_COLUMNMASTERS = "SELECT BANK, COLUMNNO, MANDATORY, COLUMNNAME, COLDATATYPE," +
                                                            "COLSIZE, VALUE, ORDERNO FROM " +
                                                            "(SELECT P.BANK, P.COLUMNNO, CL.MANDATORY, " +
                                                            "CM.COLUMNNAME, CM.COLDATATYPE, CM.COLSIZE, " +
                                                            "P.VALUE, CL.ORDERNO " +
                                                            "FROM ADDITIONALINFOVALUES P, COLUMNLINKS CL, COLUMNMASTER CM " +
                                                            "WHERE P.BANK = ? AND P.BRANCH = ? AND P.TXNTYPE = ? " +
                                                            "AND P.IDENTITYISN = ? " +
                                                            "AND CM.COLUMNNO = P.COLUMNNO " +
                                                            "AND P.BANK = CL.BANK AND P.BRANCH = CL.BRANCH " +
                                                            "AND P.TXNTYPE = CL.TXNTYPE AND P.COLUMNNO = CL.COLUMNNO " +
                                                            "AND CL.BANK = CM.BANK AND CL.COLUMNNO = CM.COLUMNNO ) A " +
                                                            "UNION " +
                                                            "SELECT BANK, COLUMNNO, MANDATORY, COLUMNNAME, " +
                                                            "COLDATATYPE, COLSIZE, VALUE, ORDERNO FROM " +
                                                            "(SELECT CL.BANK, CL.COLUMNNO, CL.MANDATORY, " +
                                                            "CM.COLUMNNAME, CM.COLDATATYPE, CM.COLSIZE," +
                                                            "'.' VALUE,CL.ORDERNO " +
                                                            "FROM  COLUMNLINKS CL, COLUMNMASTER CM " +
                                                            "WHERE CL.BANK = ? AND CL.BRANCH = ? AND CL.TXNTYPE = ? " +
                                                            "AND CM.COLUMNNO = CL.COLUMNNO " +
                                                            "AND CL.COLUMNNO NOT IN " +
                                                            "(SELECT PA.COLUMNNO FROM ADDITIONALINFOVALUES PA " +
                                                            "WHERE PA.BANK = ? AND PA.BRANCH = ? AND PA.TXNTYPE = ? " +
                                                            "AND PA.IDENTITYISN = ? AND CM.COLUMNNO = PA.COLUMNNO)) B " +
                                                            "ORDER BY ORDERNO ";

        /**
         * Uses the same 11-parameter layout as FETCH_COLUMNMASTERS. UNION over COLUMNNO alone
         * means each column number is counted once, even if it appears in both branches.
         */
        public static final String COUNT_COLUMN_NO = "SELECT COUNT(*) AS TOTAL FROM (SELECT COLUMNNO FROM " +
                                                    "(SELECT P.COLUMNNO FROM " +
                                                    "ADDITIONALINFOVALUES P, COLUMNLINKS CL " +
                                                    "WHERE P.BANK = ? AND P.BRANCH = ? AND P.TXNTYPE = ? " +
                                                    "AND P.IDENTITYISN = ? AND P.BANK= CL.BANK " +
                                                    "AND P.BRANCH= CL.BRANCH AND P.TXNTYPE = CL.TXNTYPE " +
                                                    "AND P.COLUMNNO=CL.COLUMNNO) A " +
                                                    " UNION " +
                                                    "SELECT COLUMNNO FROM (SELECT CL.COLUMNNO FROM  COLUMNLINKS CL " +
                                                    "WHERE CL.BANK = ? AND CL.BRANCH = ? AND CL.TXNTYPE = ? " +
                                                    "AND CL.COLUMNNO NOT IN  " +
                                                    "(SELECT PA.COLUMNNO FROM ADDITIONALINFOVALUES PA " +
                                                    "WHERE PA.BANK = ? AND PA.BRANCH = ? AND PA.TXNTYPE = ? " +
                                                    "AND PA.IDENTITYISN = ? ) ) C ) B";

        /**
         * The left join keeps nominees with no guardian; GUARDIANCUSTID is NULL for them.
         * LOCKERHIREDATE must equal the bound value exactly.
         */
        public static final String FETCH_LOCKER_NOMINEES = "SELECT C.CUSTOMERID GUARDIANCUSTID,N.* FROM LOCKERNOMINEE N " +
                                                          "LEFT OUTER JOIN CUSTOMER C ON N.GUARDIAN = C.CUSTOMERISN " +
                                                          "WHERE N.BANK = ? AND N.BRANCH = ? AND N.LOCKERTYPE = ? " +
                                                          "AND N.LOCKERNUMBER = ? AND N.LOCKERHIREDATE = ?";
                
        public static final String DMSP_AUTHNEWCUST = "{call DMSP_AUTHNEWCUST(?,?,?,?,?,?,?,?,?,?,?)}";

        /**
         * Copies LOCKERTYPE, LOCKERNO, SIGNATURE and PHOTO from an existing row and takes the rest
         * from 14 parameters. Parameters 1-6 are BANK through ACCOUNTISN. Parameters 7-12 are
         * SIGNSRLNO, SIGNATURESTATUS, SIGNVALIDFROMDT, SIGNVALIDFROMTIME, OPERATORID and
         * AUTHORISEID. Parameters 13-14 are the source ACCOUNTISN and SIGNSRLNO. If no source row
         * matches, nothing is inserted; if several match, one row is inserted per match.
         */
        public static final String COPY_SIGNATURE_INTO_SIGNATUREMASTER = "INSERT INTO SIGNATUREMASTER"+
                                                                                "(BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, LOCKERTYPE,"+
                                                                                "LOCKERNO, SIGNATURE, SIGNSRLNO, SIGNATURESTATUS,"+
                                                                                " SIGNVALIDFROMDT,SIGNVALIDFROMTIME, OPERATORID,"+
                                                                                " AUTHORISEID, PHOTO)"+
                                                                                "(SELECT ?, ?, ?, ?, ?, ?, LOCKERTYPE, LOCKERNO,"+
                                                                                " SIGNATURE, ?, ?, ?, ?, ?, ?, PHOTO"+
                                                                                " FROM SIGNATUREMASTER WHERE ACCOUNTISN = ?"+
                                                                                " AND SIGNSRLNO = ? )";

        /**
         * The (+) marks make CONTACTS optional, so an address without a contact still comes back
         * with a NULL CONTACTNO. The result has two ACCOUNTNO columns, one from each table.
         */
        public static final String FETCH_ADDRESS_CONTACT_DETAILS = "SELECT  C.CONTACTNO, A.CITY , A.COUNTRYCODE , A.PINCODE , A.STATECODE , A.ACCOUNTNO , C.ACCOUNTNO FROM ADDRESSES A, CONTACTS C" +
                                                                   "   WHERE A.BANK =? AND A.BRANCH =? AND A.MODULE =? AND A.SCHEME =? AND A.ACCOUNTNO =?" +
                                                                   "AND A.SRLNO =? AND A.BANK = C.BANK(+) AND A.BRANCH = C.BRANCH(+) AND A.MODULE = C.MODULE(+) AND A.SCHEME = C.SCHEME(+) AND A.ACCOUNTNO = C.ACCOUNTNO(+) AND A.CUSTOMERID = C.CUSTOMERID(+) AND A.ISN = C.ISN(+)";

        public static final String FETCH_STATE_COUNTRY_DESCRIPTION = "SELECT S.DESCRIPTION STATEDESC , C.DESCRIPTION COUNTRYDESC FROM STATES S , COUNTRIES C WHERE  S.COUNTRYCODE = ? AND S.STATECODE = ? AND S.COUNTRYCODE = C.COUNTRYCODE ";

        public static final String FETCH_DOCUMENT_TYPE = "SELECT D.DOCUMENTCODE , D.DESCRIPTION , A.DOCUMENTCODE , A.MODULE , A.SCHEME , A.ACCOUNTNO FROM  ACDOCUMENTS A , DOCUMENTTYPES D WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ? AND A.SCHEME =? AND A.ACCOUNTNO =? AND A.ACCOUNTISN =? AND A.DOCUMENTCODE = D.DOCUMENTCODE";
                    
        /**
         * The single ? holds exactly one customer id. A comma-separated string is not split into
         * several ids. If the bound id is NULL, NOT IN (NULL) matches no row and the count is 0.
         */
        public static final String COUNT_PAN_NO_EXIST_FOR_CUSTID = "SELECT COUNT(*) AS COUNT_ROWS FROM CUSTOMER WHERE CUSTOMERID NOT IN (?) AND PANGIRNO = ?";
     
        public static final String COUNT_TAN_NO_EXIST_FOR_CUSTID = "SELECT COUNT(*) AS COUNT_ROWS FROM CUSTOMER WHERE CUSTOMERID NOT IN (?) AND TANNO = ?";

        /**
         * Counts every customer with this PAN, including the one being edited. The _FOR_CUSTID
         * form excludes that customer.
         */
        public static final String COUNT_PAN_NO_EXIST = "SELECT COUNT(*) AS COUNT_ROWS FROM CUSTOMER WHERE PANGIRNO = ?";
     
        public static final String COUNT_TAN_NO_EXIST = "SELECT COUNT(*) AS COUNT_ROWS FROM CUSTOMER WHERE TANNO = ?";

        public static final String FETCH_LOCKER_DETAILS = "SELECT DISTINCT LM.* , L.LOCKERNO, L.DATEOFHIRE FROM "+
                                                             " LCKHIREREGISTER L, CUSTOMER C, "+
                                                             " LOCKERTYPEMASTER LM WHERE L.BANK = C.BANK "+
                                                             "AND L.BANK = LM.BANK  AND L.BRANCH = LM.BRANCH "+
                                                             "AND L.CUSTOMERID = C.CUSTOMERID AND L.LOCKERSTATUS = 'A'"+
                                                             " AND L.LOCKERTYPE = LM.LOCKERTYPE AND L.BANK = ? AND L.BRANCH = ?"+
                                                             " AND L.CUSTOMERID = ? ORDER BY L.LOCKERNO";

        /**
         * ORDER BY uses the ARRIVALTIME alias, a string. The 'YYYY-MM-DD HH24:MI:SS' format sorts
         * the same as the time itself, so newest comes first either way. For example, '2020-01-09
         * 23:00:00' sorts before '2020-01-10 00:00:00'.
         */
        public static final String FETCH_LOCKER_DETAIL = "SELECT  TO_CHAR (ARRIVALTIME, 'YYYY-MM-DD HH24:MI:SS') AS ARRIVALTIME, "+
                                                            "TO_CHAR (LEAVINGTIME, 'YYYY-MM-DD HH24:MI:SS') AS LEAVINGTIME FROM "+
                                                            "LCKATNDNCRGSTR WHERE BANK = ? AND BRANCH = ? "+
                                                            " AND LOCKERTYPE = ? AND LOCKERNO = ? ORDER BY ARRIVALTIME DESC";


        /**
         * Matching DATEOFHIRE pairs each hire record with the number-master row for that same
         * hire. The locker status is parameter 4.
         */
        public static final String FETCH_LOCKER_NO = "SELECT * FROM LCKHIREREGISTER A, LOCKERNMBRMASTER B"+
                                                          " WHERE A.BANK = ?  AND A.BRANCH = ?  AND A.LOCKERTYPE = ? "+
                                                          " AND A.LOCKERSTATUS = ? AND A.LOCKERNO = B.LOCKERNO "+
                                                          "AND A.DATEOFHIRE = B.DATEOFHIRE AND A.LOCKERTYPE = B.LOCKERTYPE "+
                                                          " AND A.BRANCH = B.BRANCH AND A.BANK = B.BANK ORDER BY A.LOCKERNO ";

        /**
         * DISTINCT gives one row per customer, however many matching vouchers there are. Only
         * vouchers with no OFFICERID on the bound date are considered.
         */
        public static final String FETCH_CUSTOMERS_FOR_ACCT_MOD_AUTH = "SELECT DISTINCT C.CUSTOMERID, C.CUSTOMERISN, C.NAME, C.PANGIRNO FROM ACCOUNTMASTER AM, CUSTOMER C, VOUCHERHEADER VH "+
                                                            "WHERE AM.ACCOUNTSTATUS = ? AND AM.BANK = ? AND AM.BRANCH = ? "+
                                                            " AND C.CUSTOMERID = AM.CUSTOMERID AND C.CUSTOMERISN = AM.CUSTOMERISN AND AM.BANK = VH.BANK " +
                                                            "AND AM.BRANCH = VH.BRANCH AND AM.MODULE = VH.MODULE AND AM.SCHEME = VH.SCHEME " +
                                                            "AND AM.ACCOUNTNO = VH.ACCOUNTNO AND AM.ACCOUNTISN = VH.ACCOUNTISN AND VH.TXNTYPE = ? AND VH.OFFICERID IS NULL AND VH.EFFECTIVEDATE = ? ORDER BY C.CUSTOMERID";
     
        /**
         * Only freeze rows with a batch number, no OFFICERID, and an account memo with UPDATEDBY
         * 'M' are returned.
         */
        public static final String FETCH_FREEZE_REGISTER_BATCH_NO = "SELECT DISTINCT(BATCHNO), F.CUSTOMERID FROM FREEZEREGISTER F, ACCOUNTMASTER A, ACCOUNTMEMO M"+
                                                                       " WHERE F.BANK = ? AND F.BRANCH = ? AND F.ACTION = ? AND F.TXNDATE = ? AND F.OFFICERID IS NULL " +
                                                                       " AND F.BANK = A.BANK AND F.BRANCH = A.BRANCH " +
                                                                       " AND F.ACCOUNTISN = A.ACCOUNTISN " +
                                                                       " AND F.ACCOUNTISN = M.ACCOUNTISN AND M.UPDATEDBY = 'M' AND BATCHNO IS NOT NULL ORDER BY BATCHNO";

        /**
         * Every execution consumes a sequence value, and a rollback does not give it back, so
         * batch numbers can have gaps.
         */
        public static final String FETCH_NEXT_FREEZE_BATCH_NO = 
            "SELECT SEQFREEZEBATCHNO.NEXTVAL BATCHNO FROM DUAL";
        
        public static final String COUNT_REG_NO_EXIST_FOR_CUSTID = "SELECT COUNT(*) AS COUNT_ROWS FROM CUSTOMER WHERE CUSTOMERID NOT IN (?) AND REGNO = ?";
     
        public static final String COUNT_REG_NO_EXIST = "SELECT COUNT(*) AS COUNT_ROWS FROM CUSTOMER WHERE REGNO = ?";
     
        public static final String SELECT_PAN_NO_EXIST_FOR_CUSTID = "SELECT * FROM CUSTOMER WHERE CUSTOMERID NOT IN (?) AND PANGIRNO = ?";
     
        public static final String SELECT_PAN_NO_EXIST = "SELECT * FROM CUSTOMER WHERE PANGIRNO = ?";

        public static final String SELECT_TAN_NO_EXIST_FOR_CUSTID = "SELECT * FROM CUSTOMER WHERE CUSTOMERID NOT IN (?) AND TANNO = ?";
     
        public static final String SELECT_TAN_NO_EXIST = "SELECT * FROM CUSTOMER WHERE TANNO = ?";
     
        public static final String SELECT_REG_NO_EXIST_FOR_CUSTID = "SELECT * FROM CUSTOMER WHERE CUSTOMERID NOT IN (?) AND REGNO = ?";
     
        public static final String SELECT_REG_NO_EXIST = "SELECT * FROM CUSTOMER WHERE REGNO = ?";

        /**
         * Removes all KYC document rows for the customer in that bank.
         */
        public static final String DELETE_CUST_KYC_DOC_DETAIL = "DELETE FROM CUSTKYCDOCDET WHERE BANK=? AND CUSTOMERID=?";
    }
