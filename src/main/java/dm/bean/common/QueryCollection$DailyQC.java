package dm.bean.common;

/**
 * SQL text and JDBC call-escape strings for daily processing. Every placeholder is bound by
 * position, so reordering a clause changes what callers must bind.
 */
public class QueryCollection$DailyQC {
    /**
     * Takes no parameters and covers every bank. For each branch that is not a data centre, it
     * lists charge types that have a charge row at some data-centre branch but none for that
     * branch.
     */
    public static final String NO_CHARGE_CODE_SET = "SELECT C.BRANCH ," +
        " C.BRANCHNAME, A.SCHARGETYPECODE ||' - '||A.SCHARGETYPEDESC SCHARGECODE FROM SCHARGETYPMASTER A ," +
        "BRANCHPARAMETERS C WHERE NOT EXISTS (SELECT * FROM SCHARGEMASTER B WHERE A.BANK=B.BANK AND " +
        "A.SCHARGETYPECODE=B.SCHARGETYPECODE AND C.BRANCH=B.BRANCH) AND A.BANK=C.BANK AND " +
        "C.BRANCH NOT IN (SELECT BRANCH FROM BRANCHPARAMETERS WHERE ISDATACENTRE ='Y') AND " +
        "A.SCHARGETYPECODE IN (SELECT Y.SCHARGETYPECODE FROM BRANCHPARAMETERS Z," +
        "SCHARGEMASTER Y WHERE Z.ISDATACENTRE ='Y' AND Z.BANK=Y.BANK AND Z.BRANCH=Y.BRANCH) ";

    /**
     * The number of ? in each call string must equal the parameters the caller binds or registers,
     * in the same order.
     */
    public static final String DMSP_COMMITMENT = "{CALL DMSP_COMMITMENT(?,?,?,?,?,?,?,?,?)}";
    public static final String DMSP_INSTRANSFER =
        "{call DMSP_INSTRANSFER(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";

    public static final String DMSP_AUTHORISETXN = "{call DMSP_AUTHORISETXN(?,?,?,?,?,?,?,?,?,?)}";

    /**
     * Binds bank, branch and date twice. UNION ALL keeps both counts even when they are equal (3
     * and 3 sum to 6); plain UNION would merge them into one row and give 3.
     */
    public static final String TOTAL_TRANSACTIONS_OF_PROFIT_LOSS =
        "SELECT SUM(CNT) FROM (SELECT COUNT(1) CNT FROM TRANSACTIONS WHERE" +
        "   BANK=? AND BRANCH=? AND ENTEREDDATE=? AND TXNTYPE='PL' UNION ALL SELECT COUNT(1) FROM TXNHISTORY WHERE" +
        "   BANK=? AND BRANCH=? AND ENTEREDDATE=? AND TXNTYPE='PL') TRANS";

    public static final String DMSP_SB_REWORK_PRODUCT = "{call Dmsp_Sbrevorkproduct(?,?,?,?,?,?,?,?)}";

    /**
     * ABS keeps debit and credit opening balances and drops only the ledgers whose balance is
     * exactly zero.
     */
    public static final String FETCH_GENERALLEDGERS =
        "SELECT  *  FROM GENERALLEDGER WHERE BANK =  ?  AND BRANCH =  ?  AND GLTYPE =  ?  AND ABS(OPENINGBALANCE) >  0.0";

    public static final String DMSP_INTERESTCALCULATION = "{call Dmsp_Interestcalculation(?,?,?,?,?,?,?,?,?,?)}";

    /**
     * The last parameter removes the calling user from the list. Only users with status 'L' at
     * networked branches are returned.
     */
    public static final String FETCH_USER_LOGGED_IN_STATUS_LIST =
        "SELECT U.USERCODE USERCODE, U.NAMELONG NAMELONG,  B.BRANCHNAME BRANCHNAME, B.BRANCH BRANCHCODE FROM USERMASTER U, BRANCHPARAMETERS B " +
        " WHERE U.PARENTBANK = B.BANK AND U.PARENTBRANCH = B.BRANCH AND U.LOGGEDINSTATUS = 'L' AND " +
        " B.NETWORKED= 'Y' AND U.USERCODE <> ?";


    public static final String FETCH_USER_LOGGED_IN_STATUS_LIST_AS_PER_BRANCH =
        "SELECT U.USERCODE USERCODE, U.NAMELONG NAMELONG,  B.BRANCHNAME BRANCHNAME, B.BRANCH BRANCHCODE FROM USERMASTER U, BRANCHPARAMETERS B " +
        " WHERE U.PARENTBANK = B.BANK AND U.PARENTBRANCH = B.BRANCH AND U.LOGGEDINSTATUS = 'L' AND " +
        " B.NETWORKED= 'Y' AND U.PARENTBRANCH = ? AND U.USERCODE <> ?";
    /**
     * Nine parameters: bank, branch and date for each of the CS, TR and CL blocks. Result columns
     * take the names from the first block, so TR and CL rows also appear under DRAMT and CRAMT.
     * Only the cash block is limited to the branch base currency. Each WHERE already fixes the
     * prefix, so the outer CASE always takes its THEN branch.
     */
    public static final String GL_TALLY =
        " SELECT   SUBSTR (TXNINDICATOR, 1, 2) TXNINDICATOR," + "(CASE SUBSTR (TXNINDICATOR, 1, 2) WHEN 'CS' " +
        "THEN SUM ((CASE TXNINDICATOR WHEN 'CSDR' THEN NVL (LCYEQUIVALENT, 0) ELSE 0 END )) ELSE 0  END) DRAMT," +
        " COUNT (CASE WHEN TXNINDICATOR = 'CSDR' THEN A.BANK ELSE NULL END) CSDRVOUCHERCT," +
        " (CASE SUBSTR (TXNINDICATOR, 1, 2) WHEN 'CS' THEN SUM ((CASE TXNINDICATOR WHEN 'CSCR' THEN NVL  " +
        "(LCYEQUIVALENT, 0) ELSE 0 END ) ) ELSE NULL END ) CRAMT, COUNT (CASE WHEN TXNINDICATOR = 'CSCR' " +
        "THEN  A.BANK ELSE NULL END ) CSCRVOUCHERCT FROM TRANSACTIONS A, BRANCHPARAMETERS B WHERE A.BANK = B.BANK AND " +
        " A.BRANCH = B.BRANCH AND A.BANK = ? AND A.BRANCH = ? AND A.ENTEREDDATE = ? AND SUBSTR  " +
        "(TXNINDICATOR, 1, 2) = 'CS' AND A.CURRENCYCODE = B.BASECURRENCY GROUP BY A.BANK, A.BRANCH, SUBSTR  " +
        "(TXNINDICATOR, 1, 2) UNION ALL SELECT   SUBSTR (TXNINDICATOR, 1, 2), (CASE SUBSTR (TXNINDICATOR, 1, 2)  " +
        "WHEN 'TR' THEN SUM ((CASE TXNINDICATOR WHEN 'TRDR' THEN NVL (LCYEQUIVALENT, 0) ELSE 0 END ) ) ELSE 0  END )" +
        " TRDRAMT, COUNT (CASE WHEN TXNINDICATOR = 'TRDR' THEN A.BANK ELSE NULL END ) TRDRVOUCHERCT,  (CASE" +
        " SUBSTR (TXNINDICATOR, 1, 2) WHEN 'TR' THEN SUM ((CASE TXNINDICATOR WHEN 'TRCR' THEN NVL  (LCYEQUIVALENT," +
        " 0) ELSE 0 END ) ) ELSE NULL END ) TRCRAMT, COUNT (CASE WHEN TXNINDICATOR = 'TRCR'  THEN A.BANK ELSE NULL" +
        " END ) TRCRVOUCHERCT FROM TRANSACTIONS A WHERE A.BANK = ? AND A.BRANCH = ?  AND A.ENTEREDDATE = ? AND" +
        " SUBSTR (TXNINDICATOR, 1, 2) = 'TR' GROUP BY BANK, A.BRANCH, SUBSTR  (TXNINDICATOR, 1, 2) UNION ALL SELECT " +
        "  SUBSTR (TXNINDICATOR, 1, 2), (CASE SUBSTR (TXNINDICATOR, 1, 2)  WHEN 'CL' THEN SUM ((CASE TXNINDICATOR" +
        " WHEN 'CLDR' THEN NVL (LCYEQUIVALENT, 0) ELSE 0 END ) ) ELSE 0  END ) CLDRAMT, COUNT (CASE WHEN " +
        "TXNINDICATOR = 'CLDR' THEN A.BANK ELSE NULL END ) CLDRVOUCHERCT,  (CASE SUBSTR (TXNINDICATOR, 1, 2) WHEN" +
        " 'CL' THEN SUM ((CASE TXNINDICATOR WHEN 'CLCR' THEN NVL  (LCYEQUIVALENT, 0) ELSE 0 END ) )" +
        " ELSE NULL END ) CLCRAMT, COUNT (CASE WHEN TXNINDICATOR = 'CLCR'  THEN A.BANK ELSE NULL END )" +
        " CLCRVOUCHERCT FROM TRANSACTIONS A WHERE A.BANK = ? AND A.BRANCH = ? AND  A.ENTEREDDATE = ? AND" +
        " SUBSTR (TXNINDICATOR, 1, 2) = 'CL' GROUP BY A.BANK, A.BRANCH, SUBSTR (TXNINDICATOR, 1, 2)";

    /**
     * Returns the base-currency cash-on-hand ledger balance, with a null balance read as 0. If no
     * ledger matches, there is no row at all.
     */
    public static final String GL_OPENING_BALANCE =
        "SELECT NVL (A.OPENINGBALANCE, 0) OPENINGBALANCE " + "FROM GENERALLEDGER A, CURRENCYWISEGL B, " +
        "BRANCHPARAMETERS C " + "WHERE A.ACCOUNTISN = B.CASHONHANDGLISN " + "AND A.BANK = B.BANK " +
        "AND A.BRANCH = B.BRANCH " + "AND A.BANK = C.BANK " + "AND A.BRANCH = C.BRANCH " +
        "AND A.CURRENCYCODE = C.BASECURRENCY " + "AND B.CURRENCYCODE = C.BASECURRENCY " + "AND C.BANK = B.BANK " +
        "AND C.BRANCH = B.BRANCH " + "AND A.BANK = ? " + "AND A.BRANCH = ? ";

    public static final String DMSP_ACCOUNTWISECONSISTANCY = "{call DMSP_ACCOUNTWISECONSISTANCY(?,?,?,?,?,?,?)}";
    public static final String DMSP_GLWISECONSISTANCY = "{CALL DMSP_GLWISECONSISTANCY(?,?,?,?,?,?,?) }";
    public static final String FETCH_CONCHECKERRLOG_FOR_GL =
        "SELECT C.*, G.DESCRIPTION AS ACCTDESC, S.DEFAULTCURRENCYID " +
        " FROM CONCHECKERRLOG C, MODULETYPES M, SCHEMEDEFINITIONS S, GENERALLEDGER G " +
        " WHERE C.BANK = M.BANK AND C.MODULE = M.MODULE AND C.BANK = S.BANK AND C.BRANCH = S.BRANCH " +
        " AND C.MODULE = S.MODULE AND C.SCHEME = S.SCHEME AND C.BANK = G.BANK AND C.BRANCH = G.BRANCH " +
        " AND C.MODULE = G.MODULE AND C.SCHEME = G.SCHEME AND C.ACCOUNTNO = G.ACCOUNTNO AND C.ACCOUNTISN = G.ACCOUNTISN " +
        " AND C.BANK = ?  AND C.BRANCH = ? AND C.CONSISTENCYDATE = ? AND M.PRODUCTTYPE IN ('OT') ";

    public static final String DMSP_PRE_DAY_END_CHECKS = "{CALL DMSP_PREDAYENDCHECKS(?,?,?,?,?,?,?)}";

    /**
     * MIN always yields one row; PROCESSDATE is NULL when no later date carries the given flag.
     */
    public static final String FETCH_NEXT_WORKING_DAY =
        "SELECT MIN(PROCESSDATE) PROCESSDATE FROM CALENDER WHERE BANK = ? AND BRANCH = ? AND PROCESSDATE > ? " +
        "AND DATEFLAG = ?";

    public static final String DMSP_MARKDDSTALEAUTH = "{call DMSP_MARKDDSTALEAUTH(?,?,?,?,?,?,?,?,?)}";
    /**
     * Eleven placeholders in order: three dates compared with PROCESSDATE, then bank, branch,
     * range start and range end for TOTALHOLIDAY, then the same four for TOTALDAYS. Both values
     * come back in a single row from DUAL.
     */
    public static final String HOLIDAY_INT_CAL =
        "SELECT (SELECT SUM (CASE WHEN (PROCDT-NEWDT)=1 AND (DATEFLAG IN ('B','W') OR TDHOLIDAY IN ('B','W')) THEN 1 ELSE 0 END ) FROM (SELECT ROWNUM SRNO ,DATEFLAG,TDHOLIDAY,PROCDT,CASE WHEN PROCDT= ?" +
        " THEN ? -1 ELSE  NEWDT END NEWDT, ((PROCDT- ? )+1) DATESRNO FROM (SELECT C.DATEFLAG,TDHOLIDAY, C.PROCESSDATE PROCDT," +
        " (SELECT MAX(X.PROCESSDATE)  PROCESSDATE FROM CALENDER X WHERE X.BANK = C.BANK AND X.BRANCH = C.BRANCH AND" +
        " (X.DATEFLAG IN ('B','W') OR X.TDHOLIDAY IN ('B','W')) AND X.PROCESSDATE < C.PROCESSDATE) NEWDT FROM CALENDER C " +
        "WHERE BANK = ? AND BRANCH = ? AND PROCESSDATE BETWEEN ? AND ? ) WHERE DATEFLAG NOT IN 'N' OR TDHOLIDAY NOT IN 'N') " +
        "WHERE SRNO=DATESRNO ) TOTALHOLIDAY,(SELECT COUNT (1) ROWNO FROM CALENDER WHERE BANK = ? AND BRANCH = ? AND " +
        "PROCESSDATE BETWEEN ? AND ? ) TOTALDAYS FROM DUAL";
    public static final String DMSP_UPDATETDDIARY= "{call DMSP_UPDATETDDIARY(?,?,?,?,?,?)}";
    
    public static final String DMSP_UPDATETRANSFERPARTICULAR= "{call DMSP_UPDATETRANSFERPARTICULARS(?,?,?,?)}";
    
    /**
     * A result of 0 means every matching branch has READYFORDAYEND equal to the value bound. Rows
     * where READYFORDAYEND is NULL fail <> and are never counted.
     */
    public static final String FETCH_BRANCH_COUNT_READY_FOR_DAYEND = "SELECT COUNT(*) COUNT FROM BRANCHPARAMETERS WHERE BANK = ? " +
    "AND NETWORKED = ? AND READYFORDAYEND <> ?";
    
    public static final String DMSP_RVRTMINBALDATA =
        "{call DMSP_RVRTMINBALDATA(?,?,?,?,?)}";
    
    public static final String DMSP_COREDAYBEGINPROC_ASON = "{ call DMSP_COREDAYBEGINPROC_ASON(?,?,?,?,?,?)}";
    
    public static final String DMSP_COMMITMENT_MDCC_BANK = "{call DMSP_COMMITMENTMDCCBANK(?,?,?,?,?,?,?,?,?,?)}";

    /** Enclosing query collection. */
    private final QueryCollection queryCollection;

    /**
     * The constants are static; this reference is the only instance state.
     */
    public QueryCollection$DailyQC(QueryCollection queryCollection) {
        this.queryCollection = queryCollection;
    }
}
