package dm.bean.common;

// String constants holding SQL queries and stored-procedure calls for transfers, inventory,
// charges, batches and reconciliation.
public class QueryCollection$TranQC {
    /**
     * Counts lots with status 'A' whose books are not all non-'A' yet are fully covered once
     * authorized deletions are added. For example, a 10-book lot with 6 non-'A' books and 4
     * authorized deletions on the given date gives 6 != 10 and 6 + 4 = 10, so it is counted. Binds
     * in order: bank, branch, instrument type, series, start no, end no, deleted date.
     */
    public static final String FETCH_DELETED_INVENTORY_AUTHORIZE_COUNT = "SELECT COUNT (1) AS COUNTROWS "
            + "FROM INVENTORYLOTWISE I WHERE I.BANK = ? AND I.BRANCH = ?  AND I.INSTRUMENTTYPE = ? AND I.SERIES = ? AND I.STARTNO = ? AND "
            + "I.ENDNO = ? AND I.INVENTORYSTATUS = 'A' AND (SELECT COUNT (1) AS COUNTROWS  FROM INVENTORYBOOKWISE B WHERE "
            + "B.BANK = I.BANK AND B.BRANCH = I.BRANCH AND B.INSTRUMENTTYPE = I.INSTRUMENTTYPE AND  B.SERIES = I.SERIES AND "
            + "B.STARTNO BETWEEN I.STARTNO AND I.ENDNO AND B.ENDNO BETWEEN I.STARTNO AND I.ENDNO AND B.BOOKSTATUS != 'A') != "
            + "I.NOOFBOOKS  AND (  (SELECT COUNT (1) AS COUNTROWS FROM INVENTORYBOOKWISE B WHERE B.BANK = I.BANK AND B.BRANCH = I.BRANCH  "
            + "AND B.INSTRUMENTTYPE = I.INSTRUMENTTYPE AND B.SERIES = I.SERIES AND B.STARTNO BETWEEN I.STARTNO AND I.ENDNO  AND B.ENDNO "
            + "BETWEEN I.STARTNO AND I.ENDNO AND B.BOOKSTATUS != 'A') + (SELECT COUNT (1) AS COUNTROWS FROM DLTDINSTINVNTRY D  "
            + "WHERE D.BANK = I.BANK AND D.BRANCH = I.BRANCH AND D.INSTRUMENTTYPE = I.INSTRUMENTTYPE AND D.SERIES = I.SERIES AND "
            + "D.LOTDELETEDDATE = ?  AND D.STARTNO BETWEEN I.STARTNO AND I.ENDNO AND D.ENDNO BETWEEN I.STARTNO AND I.ENDNO AND "
            + "D.LOTDLTAUTHBY IS NOT NULL) ) = I.NOOFBOOKS";

    /**
     * Binds: bank, branch, batch, transaction type; each charge row gets its description from
     * CHARGESMASTER.
     */
    public static final String FETCH_INSTR_CHARGES_DETAIL = "SELECT I.*, C.DESCRIPTION DESCRIPTION  FROM INSTRCHRGTXNLNK I, "
            + "CHARGESMASTER C WHERE I.BANK=?  AND I.BRANCH=?  AND I.BATCHNO=? AND TXNTYPE=? AND C.BANK=I.BANK AND C.BRANCH=I.BRANCH  "
            + "AND C.CHARGECODE = I.CHARGECODE ";

    // sp
    public static final String DMSP_CASHDEPREMITTAUTH = "{call DMSP_CASHDEPREMITTAUTH (?,?,?,?,?,?,?,?,?,?,?)}";
    /**
     * The placeholder count in each call string must match the procedure's parameter list.
     */
    public static final String REVERSE_DENOM = "{call DMSP_REVERSEDENOM( ?, ?, ?, ?, ?, ?, ?, ?, ?)}";
    public static final String REVERSAL_TXN = "{call DMSP_REVERSALTXN( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}";
    public static final String DMSP_NOMINALUPDATE = "{call DMSP_NOMINALUPDATE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
    public static final String DMSP_UPDTEMPIWCLGSB = "{call DMSP_UPDTEMPIWCLGSB(?, ?)}";
    
    /**
     * The DECODE pads a one-digit DECIMAL_NO with a zero, so amount 125 with decimal 5 gives
     * '125.05', while decimal 50 gives '125.50'. The left outer join keeps error rows without a
     * matching account, with a null ACCTHOLDERNAME.
     */
    public static final String FETCH_UPLOAD_ERROR_RECORDS = "SELECT I.DRAWEEBRANCH,I.MODULE,I.SCHEME,I.ACCOUNTNO,"
            + "A.NAMELONG ACCTHOLDERNAME,I.INSTRUMENTNO,I.SERIES, I.INSTRUMENTAMT ,I.DECIMAL_NO ,I.PENDINGREASON,"
            + "DECODE(LENGTH(I.DECIMAL_NO),1,I.INSTRUMENTAMT||'.0'||I.DECIMAL_NO,I.INSTRUMENTAMT||'.'||I.DECIMAL_NO) INSTAMT "
            + "FROM IWCLGREGERROR I LEFT OUTER JOIN ACCOUNTMASTER A ON I.ACCOUNTISN=A.ACCOUNTISN "
            + "WHERE I.CLEARINGTYPE=? AND I.BATCHNO=? AND (PENDINGREASON LIKE '%NOT FOUND%' OR PENDINGREASON LIKE '%ITEM SEQUENCE%')";
    /**
     * Same columns and binds as FETCH_UPLOAD_ERROR_RECORDS; only the PENDINGREASON substrings
     * differ, so a reason matching both lists appears in both results.
     */
    public static final String FETCH_FLOPPY_ERROR_RECORDS = "SELECT I.DRAWEEBRANCH,I.MODULE,I.SCHEME,I.ACCOUNTNO,"
            + "A.NAMELONG ACCTHOLDERNAME,I.INSTRUMENTNO,I.SERIES, I.INSTRUMENTAMT ,I.DECIMAL_NO ,I.PENDINGREASON,"
            + "DECODE(LENGTH(I.DECIMAL_NO),1,I.INSTRUMENTAMT||'.0'||I.DECIMAL_NO,I.INSTRUMENTAMT||'.'||I.DECIMAL_NO) INSTAMT "
            + "FROM IWCLGREGERROR I LEFT OUTER JOIN ACCOUNTMASTER A ON I.ACCOUNTISN=A.ACCOUNTISN "
            + "WHERE I.CLEARINGTYPE=? AND I.BATCHNO=? AND "
            + "(PENDINGREASON LIKE '%ALREADY PAID%' OR PENDINGREASON LIKE '%DUPLICATE%' OR PENDINGREASON LIKE '%PAYORDER LOST%' "
            + "OR PENDINGREASON LIKE '%PAYORDER CANCELLED%' OR PENDINGREASON LIKE '%STOP PMT%' OR PENDINGREASON LIKE '%SURRENDERED%')";
    // Get the Batch no for a Date
    public static final String FETCH_TRANSFER_AUTH_BATCH_NO
            = "SELECT * FROM TRANSFERHEADER T "
            + "WHERE  BANK = ?  AND BRANCH = ? AND STATUS = ? AND TXNTYPE IN ('T','AWT','LCK','INS')  AND BATCHCREATEDATE = ? ";
    //sp
    public static final String DMSP_AS_AND_WHEN_AUTH = "{call DMSP_AUTHASANDWHEN(?,?,?,?,?,?,?,?,?)}";
    public static final String DMSP_INSURANCE_AS_AND_WHEN_AUTH = "{call DMSP_INSINSTRECOVERY(?,?,?,?,?,?)}";
    /**
     * Excludes batches already recorded in ARREARSCALCHIST for the same bank, branch and date. The
     * last bind is the history transaction type, which is separate from the header's TXNTYPE bind.
     */
    public static final String FETCH_TRANSFER_HEADER_RECORD
            = "SELECT T.* FROM TRANSFERHEADER T WHERE  T.BANK = ? AND T.BRANCH = ? AND T.STATUS = ? "
            + "AND T.TXNTYPE = ? AND T.BATCHCREATEDATE = ? "
            + "AND T.BATCHNO = ?  AND T.BATCHNO NOT IN "
            + "( "
            + "SELECT BATCHNO FROM ARREARSCALCHIST "
            + "WHERE TXNDATE = T.BATCHCREATEDATE AND BANK = T.BANK  AND BRANCH = T.BRANCH AND TXNTYPE = ?" + ")";
    //CASHTXNBATCHHDR
    public static final String FETCH_CASH_AS_AND_WHEN_BATCH_DETAILS
            = "SELECT DISTINCT A.BANK, A.TXNSTATUS, A.TXNAMOUNT, A.OPERATORID, A.BATCHNO, B.TXNTYPE TXNTYPE "
            + "FROM ARREARSCALCHIST B, CASHTXNBATCHHDR A "
            + "WHERE B.BANK = ? AND B.BRANCH = ? AND B.TXNDATE = ? AND B.TXNSTATUS = ? "
            + "AND A.BANK = B.BANK AND A.TXNDATE = B.TXNDATE AND A.BATCHNO = B.BATCHNO  "
            + "AND A.BATCHNO = ? "
            + "UNION ALL "
            + "SELECT DISTINCT A.BANK, A.STATUS TXNSTATUS, A.TOTALCREDITAMOUNT, A.OPERATORID, B.BATCHNO, B.TXNTYPE "
            + "FROM TRANSFERHEADER A, ARREARSCALCHIST B "
            + "WHERE B.BANK = ? AND B.BRANCH = ? AND B.TXNDATE = ? AND B.TXNSTATUS = ? "
            + "AND A.BANK = B.BANK AND A.BATCHCREATEDATE = B.TXNDATE AND A.BATCHNO = B.BATCHNO "
            + "AND A.BATCHNO = ? ";

    /**
     * NVL makes a null debit shadow balance start at 0, so null plus 500 gives 500. The amount is
     * the first bind, ahead of bank and account.
     */
    public static final String UPDATE_ACCOUNTMASTER_SHADOW_DR
            = "UPDATE ACCOUNTMASTER SET "
            + " SHADOWBALDEBIT = NVL (SHADOWBALDEBIT, 0) + ? " //1
            + " WHERE BANK = ? AND ACCOUNTISN = ?";
    /**
     * Same as the debit update but on SHADOWBALCREDIT, with the same bind order: amount, bank,
     * account.
     */
    public static final String UPDATE_ACCOUNTMASTER_SHADOW_CR
            = "UPDATE ACCOUNTMASTER SET "
            + " SHADOWBALCREDIT = NVL (SHADOWBALCREDIT, 0) + ? " //1
            + " WHERE BANK = ? AND ACCOUNTISN = ?";

    /**
     * The fifth bind is the leaf number, matched inclusively against each book's range. GROUP BY
     * yields one row per officer holding a matching book.
     */
    public static final String FETCH_INVENTORY_BOOK_FOR_SINGLE_LEAF
            = "SELECT OFFICERID FROM INVENTORYBOOKWISE "
            + "WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTTYPE = ? AND SERIES = ? AND BOOKSTATUS = ? AND ? BETWEEN STARTNO AND ENDNO GROUP BY OFFICERID";

    /**
     * Account master rows are filtered by account status but general ledger rows are not. SRNO
     * orders the combined set. Binds: bank, branch, status, group, then bank, branch, group.
     */
    public static final String FETCH_ACCOUNTS_FOR_GROUP_SALARY
            = "SELECT * FROM "
            + "( SELECT A.ACCOUNTNO, A.MODULE, A.SCHEME, A.NAMELONG NAMELONG, "
            + " G.BRANCH, G.REMOTEBRANCH, G.PARTICULARS, G.SALAMOUNT, G.SRNO, G.RECONBRANCH, "
            + "G.TRANSCODE, G.TRANSTYPE "
            + "FROM ACCOUNTMASTER A , GROUPSALUPLOAD   G "
            + "WHERE A.BANK=? AND G.BRANCH=? AND A.BANK=G.BANK AND A.BRANCH=G.REMOTEBRANCH "
            + "AND A.MODULE=G.MODULE AND A.SCHEME=G.SCHEME  AND A.ACCOUNTNO=G.ACCOUNTNO  "
            + "AND  A.ACCOUNTSTATUS=? AND G.GROUPID=? "
            + " UNION ALL "
            + " SELECT A.ACCOUNTNO, A.MODULE, A.SCHEME, A.DESCRIPTION NAMELONG, G.BRANCH, G.REMOTEBRANCH,  "
            + " G.PARTICULARS, G.SALAMOUNT , G.SRNO, G.RECONBRANCH, G.TRANSCODE, G.TRANSTYPE "
            + "FROM GENERALLEDGER A , GROUPSALUPLOAD  G  WHERE A.BANK=? AND G.BRANCH=? AND A.BANK=G.BANK AND "
            + "A.BRANCH=G.REMOTEBRANCH AND A.MODULE=G.MODULE AND A.SCHEME=G.SCHEME  "
            + "AND A.ACCOUNTNO=G.ACCOUNTNO  "
            + "AND  G.GROUPID=? "
            + " ) "
            + " ORDER BY SRNO";

    // Finds batches having untallied instruments
    public static final String FETCH_UNTALLIED_BATCHES
            = "SELECT BATCHNO,TOTINSTRUAMT, TOTPAYINSLIPAMT FROM ( "
            + "SELECT AA.INSTRUMENTBATCHNO BATCHNO, "
            + "CASE WHEN SUM (INSTRUMENTAMT) = SUM (PAYINSLIPAMT) THEN 'TALLIED' ELSE 'UNTALLIED' END OWCLNGSTATUS, "
            + "SUM (AA.INSTRUMENTAMT) TOTINSTRUAMT, "
            + "SUM (AA.PAYINSLIPAMT) TOTPAYINSLIPAMT "
            + "FROM "
            + "(SELECT BATCHNO INSTRUMENTBATCHNO, SUM (INSTRUMENTAMOUNT) INSTRUMENTAMT, 0 PAYINSLIPAMT "
            + "FROM OWINSTRUMENTS "
            + "WHERE BANK = ? AND BRANCH = ? AND SCHEDULENO = ? AND CLEARINGTYPE = ? "
            + "GROUP BY BATCHNO"
            + " UNION "
            + "SELECT BATCHNO, 0, SUM (PAYINSLIPAMOUNT) FROM OWPAYINSLIPS "
            + "WHERE BANK = ? AND BRANCH = ? AND SCHEDULENO = ? AND CLEARINGTYPE = ? "
            + "GROUP BY BATCHNO "
            + ") AA "
            + "GROUP BY INSTRUMENTBATCHNO "
            + "ORDER BY INSTRUMENTBATCHNO ) WHERE OWCLNGSTATUS <> 'TALLIED'";
    /**
     * Recon rows link to transfer detail through IWTXNNO equal to SERIALNO on the same entered
     * date. Binds: bank, branch, batch, date.
     */
    public static final String FETCH_RECONCILLATION_DETAILS
            = "SELECT TR.MODULE, TR.SCHEME, TR.ACCOUNTNO, TR.TXNINDICATOR as TXNINDICATOR,"
            + "B.SERIALNO as SERIALNO, B.ADVICENO,B.IWTXNNO as IWTXNNO, TR.TXNAMOUNT as TXNAMOUNT "
            + "FROM BRANCHRECON B, TRANSFERDETAIL TR "
            + "WHERE B.BANK=TR.BANK "
            + "AND B.BRANCH=TR.BRANCH "
            + "AND B.BATCHNO = TR.BATCHNO "
            + "AND B.IWTXNNO = TR.SERIALNO "
            + "AND TR.BATCHCREATEDATE = B.ENTEREDDATE "
            + "AND B.BANK = ? AND B.BRANCH = ?  AND B.BATCHNO = ? AND  TR.BATCHCREATEDATE = ? ORDER BY B.SERIALNO";
    /**
     * Keeps only batch rows whose branch has SUBMEMBER 'N', ordered by branch and then inward
     * transaction number.
     */
    public static final String FETCH_INWARD_BATCH_DETAIL = "SELECT I.* "
            + "FROM INWARDBATCHDETAIL I , BRANCHMASTER B "
            + "WHERE I.BANK= ? AND I.CLEARINGTYPE = ? AND I.BATCHNO = ? AND I.BATCHDATE = ?  "
            + "AND B.BANK = I.BANK AND B.BRANCH = I.BRANCH AND B.SUBMEMBER = 'N' "
            + " ORDER BY I.BRANCH, I.INWARDTXNNO";

    /**
     * The scalar subquery must yield at most one MAINCODE per bank, otherwise the statement fails.
     */
    public static final String FETCH_SALARY_GROUP_CODE_NO
            = "SELECT DISTINCT(SUBCODE), DESCRIPTION "
            + "FROM MISSUBCODES M , GROUPSALUPLOAD G "
            + "WHERE M.MISCODE =(SELECT MAINCODE  "
            + "FROM FIXEDCODESLOOKUP "
            + "WHERE BANK = ? AND LOOKUPIDENTIFIER = 'SALARY') "
            + "AND M.BANK=G.BANK  AND M.SUBCODE=G.GROUPID AND BRANCH=? ORDER BY SUBCODE";

    /**
     * Unlike FETCH_TRANSFER_AUTH_BATCH_NO, status is fixed to exclude 'A' and 'R', and only 'T'
     * and 'AWT' types are included.
     */
    public static final String FETCH_TRANSFER_BATCH_NO
            = "SELECT * FROM TRANSFERHEADER T "
            + "WHERE  BANK = ?  AND BRANCH = ? AND STATUS NOT IN('A', 'R') AND TXNTYPE IN ('T','AWT') AND BATCHCREATEDATE = ? ";
    //Function : FETCH_ACCT_CHARGES
    //Description : gives Transaction Charges from ACCTTXNCHRGS or SCHEMECHARGES based on batch no
    public static final String FETCH_ACCT_CHARGES
            = "SELECT A.*, C.CHARGESAMOUNT ENTEREDCHARGEAMT, C.WAIVERREASON "
            + "FROM (SELECT A.BANK, A.BRANCH, A.CHARGECODE, A.GLACCOUNTMODULE, A.GLACCOUNTSCHEME, "
            + "A.GLACCOUNTNO, B.DESCRIPTION, A.CHARGEAMOUNT "
            + "FROM SCHEMECHARGES A, CHARGESMASTER B "
            + "WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH "
            + "AND A.CHARGECODE = B.CHARGECODE "
            + "AND A.BANK = ? AND A.BRANCH = ? "
            + "AND A.MODULE = ? AND A.SCHEME = ?) A, "
            + "(SELECT * FROM ACCTTXNCHRGS C WHERE C.BATCHNO = ? AND C.ENTEREDDATE = ? AND TXNTYPE = ?  AND ACCOUNTISN = ?) C "
            + "WHERE A.BANK = C.BANK(+) AND A.BRANCH = C.BRANCH(+) AND A.CHARGECODE = C.CHARGECODE(+)";
    //Function : FETCH_INST_FOR_OWBOUNCING
    //Description : OW bouncing instruments
    public static final String FETCH_INST_FOR_OWBOUNCING
            = "SELECT  A.CLEARINGTYPE, E.DESCRIPTION, A.INSTRUMENTDATE, A.INSTRUMENTTYPE,"
            + "D.DESCRIPTION INSTRUDESC, A.INSTRUMENTNO, A.INSTRUMENTBANK, B.BANKNAME,"
            + "A.INSTRUMENTBRANCH, A.DRAWERNAME, A.PAYEENAME,"
            + "A.INSTRUMENTAMOUNT, A.OWCLNGSTATUS, A.SCHEDULEDATE, A.BANK, A.BRANCH, "
            + "C.BRANCHNAME, A.BATCHNO, E.OWRETCREDITTOPO,E.OWPOSTONACCOUNT "
            + "FROM OWINSTRUMENTS A, BANKMASTER B, BRANCHMASTER C, "
            + "INSTRUMENTTYPES D, CLEARINGTYPECODES E "
            + "WHERE A.INSTRUMENTTYPE= D.INSTRUMENTCODE AND A.CLEARINGTYPE= ? "
            + "AND A.CLEARINGTYPE= E.CLEARINGTYPE AND A.BANK=? AND A.BANK = B.BANK "
            + " AND A.BRANCH=? AND A.BRANCH = C.BRANCH AND A.BRANCH = E.BRANCH AND A.BANK = C.BANK "
            + "AND A.BANK=D.BANK AND A.BANK=E.BANK  AND A.SCHEDULENO =? AND A.CLEARINGSRLNO =?";

    public static final String FETCH_BANK_DETAIL = "SELECT BKM.BANKNAME ,BRM.BRANCHNAME "
            + "FROM BANKMASTER BKM,BRANCHMASTER BRM WHERE BKM.BANK=BRM.BANK AND BKM.BANK=? AND BRM.BRANCH=?";
    /**
     * Binds: account ISN, then lookup identifier.
     */
    public static final String FETCH_ACMISCCODES_DETAIL = "SELECT * FROM ACMISCODES AC, FIXEDCODESLOOKUP FL "
            + "WHERE AC.ACCOUNTISN =? AND AC.MAINCODE = FL.MAINCODE AND AC.BANK = FL.BANK "
            + "AND AC.SUBCODE = FL.SUBCODE AND FL.LOOKUPIDENTIFIER =? ";
    /**
     * Seventeen placeholders, bound in the procedure's parameter order.
     */
    public static final String DMSP_BOUCHINGRETURN_SB = "{call DMSP_BOUCHINGRETURN_SB(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
    /**
     * ORDER BY sorts the whole union. TXNTYPE 'C' shows as CASH and every other value as TRANSFER.
     * The transfer half shows header status 'T' as TALLIED and anything else as UNTALLIED, while
     * the cash half returns the raw status. Ten binds, five per half.
     */
    public static final String FETCH_TRANSFER_AS_AND_WHEN_BATCH_DETAILS
            = "SELECT DISTINCT A.BANK, A.TXNSTATUS AS STATUS , A.TXNAMOUNT,A.OPERATORID,B.TXNSTATUS,B.BATCHNO,DECODE(B.TXNTYPE,'C','CASH','TRANSFER') TXNTYPE "
            + "FROM ARREARSCALCHIST B, CASHTXNBATCHHDR A "
            + "WHERE B.BANK=? AND B.BRANCH= ? AND B.TXNDATE=? AND B.TXNSTATUS = ? AND B.TXNTYPE = ? "
            + "AND A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.BATCHNO = B.BATCHNO  "
            + "UNION ALL "
            + "SELECT DISTINCT A.BANK, DECODE(A.STATUS,'T','TALLIED','UNTALLIED'), A.TOTALCREDITAMOUNT,A.OPERATORID,B.TXNSTATUS,B.BATCHNO,DECODE(B.TXNTYPE,'C','CASH','TRANSFER') TXNTYPE "
            + "FROM TRANSFERHEADER A,ARREARSCALCHIST B "
            + "WHERE  B.BANK=? AND B.BRANCH =? AND B.TXNDATE=? AND B.TXNSTATUS=? AND B.TXNTYPE=? "
            + "AND A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.BATCHNO = B.BATCHNO  "
            + "ORDER BY BATCHNO";

    /**
     * UNION drops duplicate rows. The second half picks rows at every remote branch named by the
     * first half's rows, with the same date and batch number. Nine binds: bank, branch, date,
     * batch, then bank, bank, branch, date, batch, and date and batch again.
     */
    public static final String FETCH_TXN_NO_FOR_TRANSACTIONS
            = "SELECT * FROM TRANSACTIONS "
            + "WHERE BANK = ? AND BRANCH = ? AND ENTEREDDATE = ? AND BATCHNO = ? AND REMOTETXNID IS NOT NULL "
            + "UNION "
            + "SELECT * FROM TRANSACTIONS "
            + "WHERE BANK = ? AND (BRANCH) IN "
            + "( "
            + "SELECT REMOTEBRANCH FROM TRANSACTIONS "
            + "WHERE BANK = ? AND BRANCH = ? AND ENTEREDDATE = ? AND BATCHNO = ? AND REMOTETXNID IS NOT NULL"
            + ") AND ENTEREDDATE = ? AND BATCHNO = ? AND REMOTETXNID IS NOT NULL";

    /**
     * NOT IN(?) takes a single bound bank to exclude. Branches without a MICR sort code are
     * skipped.
     */
    public static final String FETCH_MICR_SORT_CODE = "SELECT BRM.MICRSORTCODE, BRM.CITY, BK.BANK, BK.BANKNAME, BRM.BRANCH, "
            + "BRM.BRANCHNAME FROM BRANCHMASTER BRM, BANKMASTER BK "
            + "WHERE BK.BANK=BRM.BANK AND BRM.MICRSORTCODE IS NOT NULL AND BK.BANK NOT IN(?) ORDER BY BRM.MICRSORTCODE";
    /**
     * Binds: bank, branch; the branch name comes from the recon branch, not the querying branch.
     */
    public static final String FETCH_RECON_ACCTS = "SELECT R.RECONBRANCH, B.BRANCHNAME, "
            + "R.RECONMODULE, R.RECONSCHEME, R.RECONACCOUNTNO, G.DESCRIPTION "
            + "FROM RECONGLPARAMETER R, GENERALLEDGER G, BRANCHMASTER B "
            + "WHERE R.BANK = ? AND  R.BRANCH =? AND G.BANK=R.BANK AND G.BRANCH=R.BRANCH "
            + "AND G.MODULE=R.RECONMODULE AND G.SCHEME=R.RECONSCHEME AND G.ACCOUNTNO=R.RECONACCOUNTNO "
            + "AND B.BANK=R.BANK AND B.BRANCH=R.RECONBRANCH";

}
