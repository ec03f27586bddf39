package dm.bean.common;

// SQL statements and stored procedure calls used by transaction, RTGS/NEFT, NACH and general ledger processing.
public class QueryCollection$TranQC {

    // Both branches of the union return the same fixed column layout; the empty literals fill unused positions.
    public static final String FETCH_HOST2HOST_INWARD_DATA
            = "SELECT H2H.CHANNELIDTNFR, "
            + "H2H.CORPORATEID, "
            + "H2H.UPLOADER, "
            + "H2H.AUTHORIZER1, "
            + "H2H.AUTHORIZER2, "
            + "H2H.AUTHORIZER3, "
            + "H2H.AUTHORIZER4, "
            + "H2H.AUTHORIZER5, "
            + "SUBSTR (R.TXTYPE, 1, 1), "
            + "H2H.PRODUCTID, "
            + "R.SERIALNO, "
            + "R.BNFCRYNAME, "
            + "'', "
            + "NVL (R.TXNAMOUNT, '0'), "
            + "R.BENEFADDRESS, "
            + "'', "
            + "'', "
            + "'', "
            + "'', "
            + "'', "
            + "H2H.SPONSOR_BANK_ACCOUNTNO, "
            + "R.BNFCRYACTYPE, "
            + "'', "
            + "TO_CHAR( BP.CURRENTDAY, 'DD-MM-YYYY') CURRENTDAY, "
            + "'', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', "
            + "TO_CHAR( R.TXNDATE, 'DD-MM-YYYY') TXNDATE, "
            + "R.IFSC, "
            + "H2H.SPONSOR_BANK_IFSC, "
            + "R.BENFEMAILID, "
            + "'', "
            + "R.BNFCRYACNO, "
            + "R.BNFCRYACTYPE, "
            + "TRIM(SUBSTR(REGEXP_REPLACE(A.NAMELONG, '*[[:punct:]]', ' '),0,30)) NAMELONG, "
            + "R.DRACCOUNTNO, "
            + "R.DRMODULE,"
            + "R.BATCHNO,"
            + "R.DRBRANCH "
            + "FROM RTGSNEFTBENIFAC R, ACCOUNTMASTER A, BRANCHPARAMETERS BP, H2HPARAMETERS H2H "
            + "WHERE R.BANK =? "
            + "AND R.BRANCH = BP.BRANCH "
            + "AND R.BRANCH = A.BRANCH "
            + "AND A.BANK = R.DRBANK "
            + "AND A.BRANCH = R.DRBRANCH "
            + "AND A.MODULE = R.DRMODULE "
            + "AND A.SCHEME = R.DRSCHEME "
            + "AND A.ACCOUNTNO = R.DRACCOUNTNO "
            + "AND BP.BANK = ? "
            + "AND R.PROCESSSTATUS = 'A' "
            + "UNION ALL "
            + "SELECT H2H.CHANNELIDTNFR, "
            + "H2H.CORPORATEID, "
            + "H2H.UPLOADER, "
            + "H2H.AUTHORIZER1, "
            + "H2H.AUTHORIZER2, "
            + "H2H.AUTHORIZER3, "
            + "H2H.AUTHORIZER4, "
            + "H2H.AUTHORIZER5, "
            + "SUBSTR (R.TXTYPE, 1, 1), "
            + "H2H.PRODUCTID, "
            + "R.SERIALNO, "
            + "R.BNFCRYNAME, "
            + "'', "
            + "NVL (R.TXNAMOUNT, '0'), "
            + "R.BENEFADDRESS, "
            + "'', "
            + "'', "
            + "'', "
            + "'', "
            + "'', "
            + "H2H.SPONSOR_BANK_ACCOUNTNO, "
            + "R.BNFCRYACTYPE, "
            + "'', "
            + "TO_CHAR( BP.CURRENTDAY, 'DD-MM-YYYY') CURRENTDAY, "
            + "'', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', "
            + "TO_CHAR( R.TXNDATE, 'DD-MM-YYYY') TXNDATE, "
            + "R.IFSC, "
            + "H2H.SPONSOR_BANK_IFSC, "
            + "R.BENFEMAILID, "
            + "'', "
            + "R.BNFCRYACNO, "
            + "R.BNFCRYACTYPE, "
            + "TRIM(SUBSTR(REGEXP_REPLACE(G.DESCRIPTION, '*[[:punct:]]', ' '),0,30)) NAMELONG, "
            + "R.DRACCOUNTNO, "
            + "R.DRMODULE,"
            + "R.BATCHNO,"
            + "R.DRBRANCH "
            + "FROM RTGSNEFTBENIFAC R, GENERALLEDGER G, BRANCHPARAMETERS BP, H2HPARAMETERS H2H "
            + "WHERE R.BANK =? "
            + "AND R.BRANCH = BP.BRANCH "
            + "AND R.BRANCH = G.BRANCH "
            + "AND G.BANK = R.DRBANK "
            + "AND G.BRANCH = R.DRBRANCH "
            + "AND G.MODULE = R.DRMODULE "
            + "AND G.SCHEME = R.DRSCHEME "
            + "AND G.ACCOUNTNO = R.DRACCOUNTNO "
            + "AND BP.BANK = ? "
            + "AND R.PROCESSSTATUS = 'A'";

    /**
     * Returns every column; bind bank first, then branch.
     */
    public static final String FETCH_FILE_PATH = "SELECT * FROM H2HPARAMETERS WHERE BANK=? AND BRANCH=?";

    /**
     * The six placeholders must match the procedure's parameters in count and order, including any
     * the caller registers as output.
     */
    public static final String DMSP_REVRTGSMAPPING = "{call DMSP_REVRTGSMAPPING(?,?,?,?,?,?)}";

    /**
     * Bind DATAMATE_ID first, then RTGSNEFT_ID.
     */
    public static final String INSERT_USERS = "INSERT INTO RTGSNEFTUSERS ( DATAMATE_ID , RTGSNEFT_ID ) VALUES ( ? , ? )";

    /**
     * BRANCH <> REMOTEBRANCH restricts the match to inter-branch legs. Binds in order: batch,
     * serial number, branch, remote transaction id.
     */
    public static final String GET_REMOTE_PARTICULARS = "SELECT PARTICULARS FROM TRANSFERDETAIL WHERE BATCHNO = ? AND BRANCH <> REMOTEBRANCH AND SERIALNO = ? AND BRANCH=? AND REMOTETXNID=?";

    /**
     * Sets the particulars on every inter-branch row with this batch number; there is no bank,
     * branch or serial condition. Bind particulars first, then the batch number.
     */
    public static final String UPDATE_GL_PARTICULARS = "UPDATE TRANSFERDETAIL SET PARTICULARS=? WHERE BATCHNO=? AND BRANCH <> REMOTEBRANCH";

    /**
     * The inner select must give exactly one REMOTETXNID for the bank, branch, batch and batch
     * date. Oracle raises an error if it gives more than one, and no rows return if it gives none.
     * Only same-branch legs outside OT modules are kept, ordered by TXNINDICATOR descending, then
     * serial number.
     */
    public static final String GET_VOUCHER_INFO = "SELECT * FROM TRANSFERDETAIL "
            + "WHERE REMOTETXNID = (SELECT distinct REMOTETXNID FROM TRANSFERDETAIL "
            + "WHERE BANK = ? "
            + "AND BRANCH = ? "
            + "AND  BATCHNO = ? "
            + "AND BATCHCREATEDATE = ?) "
            + "AND MODULE NOT IN "
            + "(SELECT MODULE FROM MODULETYPES "
            + "WHERE PRODUCTTYPE='OT') "
            + "AND BRANCH = REMOTEBRANCH ORDER BY TXNINDICATOR DESC, SERIALNO";

    /**
     * Eight placeholders, in the procedure's parameter order.
     */
    public static final String DMSP_NACHUPLOAD = "{call DMSP_NACHUPLOAD(?,?,?,?,?,?,?,?)}";

    /**
     * The sorted query sits inside two wrappers because Oracle assigns ROWNUM before ORDER BY at
     * the same level, so numbering has to happen on the already sorted inner result for pages to
     * stay in order. It takes sixteen binds: branch, two transaction indicators, amount low and
     * high, and entered date low and high for transactions; the same seven again for txnhistory;
     * then the last row number and the number of rows to skip. For page 3 of 20 rows, pass 60 and
     * 40 to get rows 41 to 60. UNION drops a row that is identical in both tables. The outer join
     * keeps transactions that have no account master row, and their namelong is then null.
     */
    public static final String FETCH_SUMMARY_FOR_TXN_AMOUNT_ACCOUNT_MASTER = "SELECT * FROM (SELECT INNER_QRY.*, ROWNUM RUM FROM "
            + "(SELECT "
            + "  txn.*, a.namelong "
            + "  FROM (SELECT *  FROM transactions "
            + " WHERE branch = ? "
            + "  AND module NOT IN (SELECT module  FROM moduletypes WHERE producttype = 'OT') "
            + " AND txnindicator IN (?,?) AND txnamount BETWEEN ? AND ? "
            + " AND entereddate BETWEEN ? AND ? "
            + " UNION "
            + " SELECT * FROM txnhistory "
            + " WHERE branch = ? "
            + " AND module NOT IN (SELECT module  FROM moduletypes "
            + " WHERE producttype = 'OT')"
            + " AND txnindicator IN (?,?) AND txnamount BETWEEN ? AND ? AND entereddate BETWEEN ? AND ?) txn,"
            + " accountmaster a "
            + "WHERE a.bank(+) = txn.bank "
            + "AND a.accountisn(+) = txn.accountisn ORDER BY txn.entereddate DESC, txnno DESC)  INNER_QRY  "
            + "WHERE ROWNUM <= ?"
            + ") WHERE RUM > ?";

    /**
     * Keep these filters identical to FETCH_SUMMARY_FOR_TXN_AMOUNT_ACCOUNT_MASTER so the total
     * matches its pages. It takes the same fourteen leading binds and no paging binds.
     */
    public static final String FETCH_SUMMARY_FOR_TXN_AMOUNT_COUNT_ACCOUNT_MASTER = "SELECT "
            + "  COUNT(*) "
            + "  FROM (SELECT *  FROM transactions "
            + " WHERE branch = ? "
            + "  AND module NOT IN (SELECT module  FROM moduletypes WHERE producttype = 'OT')"
            + "AND txnindicator IN (?,?) AND txnamount BETWEEN ? AND ? "
            + " AND entereddate BETWEEN ? AND ? "
            + " UNION "
            + " SELECT * FROM txnhistory "
            + " WHERE branch = ? "
            + " AND module NOT IN (SELECT module  FROM moduletypes "
            + " WHERE producttype = 'OT')"
            + " AND txnindicator IN (?,?) AND txnamount BETWEEN ? AND ? AND entereddate BETWEEN ? AND ?) txn,"
            + " accountmaster a "
            + "WHERE a.bank(+) = txn.bank "
            + "AND a.accountisn(+) = txn.accountisn ORDER BY txn.entereddate DESC, txnno DESC";

    /**
     * This is the ledger counterpart. It keeps only modules whose product type is 'OT', where the
     * account master queries exclude them. The ledger DESCRIPTION is returned under the alias
     * namelong so both result sets are read the same way. Binds and paging are the same sixteen as
     * the account master query.
     */
    public static final String FETCH_SUMMARY_FOR_TXN_AMOUNT_GENERAL_LEDGER = "SELECT * FROM (SELECT INNER_QRY.*, ROWNUM RUM FROM "
            + "(SELECT "
            + "  txn.*, A.DESCRIPTION namelong "
            + " FROM (SELECT * FROM transactions "
            + " WHERE branch = ? AND module IN (SELECT MODULE FROM MODULETYPES WHERE PRODUCTTYPE='OT')"
            + " AND txnindicator IN(?,?) AND txnamount BETWEEN ? AND ? AND entereddate BETWEEN ? AND ? "
            + " UNION SELECT * FROM txnhistory"
            + " WHERE branch = ? AND module IN (SELECT MODULE FROM MODULETYPES WHERE PRODUCTTYPE='OT')"
            + " AND txnindicator IN (?,?) AND txnamount BETWEEN ? AND ? AND entereddate BETWEEN ? AND ?) txn, "
            + "GENERALLEDGER a "
            + "WHERE a.bank(+) = txn.bank "
            + "AND a.accountisn(+) = txn.accountisn ORDER BY txn.entereddate DESC, txnno DESC)  INNER_QRY  "
            + "WHERE ROWNUM <= ?"
            + ") WHERE RUM > ?";

    /**
     * Count for the ledger paged query above. It takes fourteen binds, seven per table, with no
     * paging values.
     */
    public static final String FETCH_SUMMARY_FOR_TXN_AMOUNT_COUNT_GENERAL_LEDGER = "SELECT "
            + "  COUNT(*) "
            + " FROM (SELECT * FROM transactions "
            + " WHERE branch = ? AND module IN (SELECT MODULE FROM MODULETYPES WHERE PRODUCTTYPE='OT')"
            + " AND txnindicator IN (?,?) AND txnamount BETWEEN ? AND ? AND entereddate BETWEEN ? AND ? "
            + " UNION SELECT * FROM txnhistory"
            + " WHERE branch = ? AND module IN (SELECT MODULE FROM MODULETYPES WHERE PRODUCTTYPE='OT')"
            + " AND txnindicator IN(?,?) AND txnamount BETWEEN ? AND ? AND entereddate BETWEEN ? AND ?) txn, "
            + "GENERALLEDGER a "
            + "WHERE a.bank(+) = txn.bank "
            + "AND a.accountisn(+) = txn.accountisn ORDER BY txn.entereddate DESC, txnno DESC";

    /**
     * Same as the two-indicator query, but it matches a single transaction indicator. That makes
     * fourteen binds: six per table, then the last row number and the number of rows to skip.
     */
    public static final String FETCH_SUMMARY_FOR_LIKE_TXN_AMOUNT_ACCOUNT_MASTER = "SELECT "
            + "* FROM (SELECT INNER_QRY.*, ROWNUM RUM FROM "
            + "(SELECT "
            + "  txn.*, a.namelong "
            + "  FROM (SELECT *  FROM transactions "
            + " WHERE branch = ? "
            + "  AND module NOT IN (SELECT module  FROM moduletypes WHERE producttype = 'OT') "
            + " AND txnindicator = ? AND txnamount BETWEEN ? AND ? "
            + " AND entereddate BETWEEN ? AND ? "
            + " UNION "
            + " SELECT * FROM txnhistory "
            + " WHERE branch = ? "
            + " AND module NOT IN (SELECT module  FROM moduletypes "
            + " WHERE producttype = 'OT')"
            + " AND txnindicator = ? AND txnamount BETWEEN ? AND ? AND entereddate BETWEEN ? AND ?) txn,"
            + " accountmaster a "
            + "WHERE a.bank(+) = txn.bank "
            + "AND a.accountisn(+) = txn.accountisn ORDER BY txn.entereddate DESC, txnno DESC)  INNER_QRY  "
            + "WHERE ROWNUM <= ?"
            + ") WHERE RUM > ?";

    /**
     * Count matching the single-indicator account master query. It takes twelve binds.
     */
    public static final String FETCH_SUMMARY_FOR_LIKE_TXN_AMOUNT_COUNT_ACCOUNT_MASTER = "SELECT "
            + "  COUNT(*) "
            + "  FROM (SELECT *  FROM transactions "
            + " WHERE branch = ? "
            + "  AND module NOT IN (SELECT module  FROM moduletypes WHERE producttype = 'OT')"
            + " AND txnindicator = ? AND txnamount BETWEEN ? AND ? "
            + " AND entereddate BETWEEN ? AND ? "
            + " UNION "
            + " SELECT * FROM txnhistory "
            + " WHERE branch = ? "
            + " AND module NOT IN (SELECT module  FROM moduletypes "
            + " WHERE producttype = 'OT')"
            + "AND txnindicator = ? AND txnamount BETWEEN ? AND ? AND entereddate BETWEEN ? AND ?) txn,"
            + " accountmaster a "
            + "WHERE a.bank(+) = txn.bank "
            + "AND a.accountisn(+) = txn.accountisn ORDER BY txn.entereddate DESC, txnno DESC";

    /**
     * Ledger version of the single-indicator paged query. It takes fourteen binds.
     */
    public static final String FETCH_SUMMARY_FOR_LIKE_TXN_AMOUNT_GENERAL_LEDGER = "SELECT * FROM (SELECT INNER_QRY.*, ROWNUM RUM FROM "
            + "(SELECT "
            + "  txn.*, A.DESCRIPTION namelong "
            + " FROM (SELECT * FROM transactions "
            + " WHERE branch = ? AND module IN (SELECT MODULE FROM MODULETYPES WHERE PRODUCTTYPE='OT')"
            + " AND txnindicator = ? AND txnamount BETWEEN ? AND ? AND entereddate BETWEEN ? AND ? "
            + " UNION SELECT * FROM txnhistory"
            + " WHERE branch = ? AND module IN (SELECT MODULE FROM MODULETYPES WHERE PRODUCTTYPE='OT')"
            + "AND txnindicator = ? AND txnamount BETWEEN ? AND ? AND entereddate BETWEEN ? AND ?) txn, "
            + "GENERALLEDGER a "
            + "WHERE a.bank(+) = txn.bank "
            + "AND a.accountisn(+) = txn.accountisn ORDER BY txn.entereddate DESC, txnno DESC)  INNER_QRY  "
            + "WHERE ROWNUM <= ?"
            + ") WHERE RUM > ?";

    /**
     * Count for the single-indicator ledger query. It takes twelve binds.
     */
    public static final String FETCH_SUMMARY_FOR_LIKE_TXN_AMOUNT_COUNT_GENERAL_LEDGER = "SELECT "
            + "  COUNT(*) "
            + " FROM (SELECT * FROM transactions "
            + " WHERE branch = ? AND module IN (SELECT MODULE FROM MODULETYPES WHERE PRODUCTTYPE='OT')"
            + "AND txnindicator = ? AND txnamount BETWEEN ? AND ? AND entereddate BETWEEN ? AND ? "
            + " UNION SELECT * FROM txnhistory"
            + " WHERE branch = ? AND module IN (SELECT MODULE FROM MODULETYPES WHERE PRODUCTTYPE='OT')"
            + "AND txnindicator = ? AND txnamount BETWEEN ? AND ? AND entereddate BETWEEN ? AND ?) txn, "
            + "GENERALLEDGER a "
            + "WHERE a.bank(+) = txn.bank "
            + "AND a.accountisn(+) = txn.accountisn ORDER BY txn.entereddate DESC, txnno DESC";

    /**
     * Reads only TRANSACTIONS and not txnhistory. It takes eight binds: branch, indicator, amount
     * low and high, date low and high, last row number, and rows to skip.
     */
    public static final String FETCH_SUMMARY_FOR_LIKE_TXN_AMOUNT_TRANSACTION_GENERAL_LEDGER = "SELECT * FROM (SELECT INNER_QRY.*, ROWNUM RUM FROM "
            + "(SELECT "
            + "  txn.*, a.description namelong "
            + "FROM TRANSACTIONS txn, GENERALLEDGER a "
            + "WHERE txn.branch = ? "
            + "AND txn.module IN (SELECT module FROM moduletypes WHERE producttype = 'OT')"
            + "AND txn.txnindicator = ? AND txn.txnamount BETWEEN ? AND ? "
            + "AND txn.entereddate BETWEEN ? AND ? "
            + "AND a.bank(+) = txn.bank "
            + "AND a.accountisn(+) = txn.accountisn ORDER BY txn.entereddate DESC, txnno DESC) INNER_QRY  "
            + "WHERE ROWNUM <= ?"
            + ") WHERE RUM > ?";

    /**
     * Count for the query above. It takes six binds.
     */
    public static final String FETCH_SUMMARY_FOR_LIKE_TXN_AMOUNT_TRANSACTION_COUNT_GENERAL_LEDGER = "SELECT "
            + "  COUNT(*) "
            + "FROM TRANSACTIONS txn, GENERALLEDGER a "
            + "WHERE txn.branch = ? "
            + "AND txn.module IN (SELECT module FROM moduletypes WHERE producttype = 'OT')"
            + "AND txn.txnindicator = ? AND txn.txnamount BETWEEN ? AND ? AND txn.entereddate BETWEEN ? AND ? "
            + "AND a.bank(+) = txn.bank "
            + "AND a.accountisn(+) = txn.accountisn ORDER BY txn.entereddate DESC, txnno DESC";

    /**
     * Account master counterpart of the transactions-only ledger query, covering modules other
     * than OT. It takes eight binds.
     */
    public static final String FETCH_SUMMARY_FOR_LIKE_TXN_AMOUNT_TRANSACTION_ACCOUNT_MASTER = "SELECT * FROM (SELECT INNER_QRY.*, ROWNUM RUM FROM "
            + "(SELECT "
            + "  txn.*, a.namelong "
            + "FROM TRANSACTIONS txn, accountmaster a "
            + "WHERE txn.branch = ? "
            + "AND txn.module not IN (SELECT module FROM moduletypes WHERE producttype = 'OT') "
            + "AND txn.txnindicator = ? AND txn.txnamount BETWEEN ? AND ? "
            + "AND txn.entereddate BETWEEN ? AND ? "
            + "AND a.bank(+) = txn.bank "
            + "AND a.accountisn(+) = txn.accountisn ORDER BY txn.entereddate DESC, txnno DESC) INNER_QRY  "
            + "WHERE ROWNUM <= ?"
            + ") WHERE RUM > ?";

    /**
     * Count for the query above. It takes six binds.
     */
    public static final String FETCH_SUMMARY_FOR_LIKE_TXN_AMOUNT_TRANSACTION_COUNT_ACCOUNT_MASTER = "SELECT "
            + "  COUNT(*) "
            + "FROM TRANSACTIONS txn, accountmaster a "
            + "WHERE txn.branch = ? "
            + "AND txn.module not IN (SELECT module FROM moduletypes WHERE producttype = 'OT')"
            + "AND txn.txnindicator = ? AND txn.txnamount BETWEEN ? AND ? AND txn.entereddate BETWEEN ? AND ? "
            + "AND a.bank(+) = txn.bank "
            + "AND a.accountisn(+) = txn.accountisn ORDER BY txn.entereddate DESC, txnno DESC";

    /**
     * Transactions-only ledger query with two indicators. It takes nine binds: branch, two
     * indicators, amount range, date range, last row number, and rows to skip.
     */
    public static final String FETCH_SUMMARY_FOR_TXN_AMOUNT_TRANSACTION_GENERAL_LEDGER = "SELECT * FROM (SELECT INNER_QRY.*, ROWNUM RUM FROM "
            + "(SELECT "
            + "  txn.*, a.description namelong "
            + "FROM TRANSACTIONS txn, GENERALLEDGER a "
            + "WHERE txn.branch = ? "
            + "AND txn.module IN (SELECT module FROM moduletypes WHERE producttype = 'OT')"
            + "AND txn.txnindicator IN(?,?) AND txn.txnamount BETWEEN ? AND ? "
            + "AND txn.entereddate BETWEEN ? AND ? "
            + "AND a.bank(+) = txn.bank "
            + "AND a.accountisn(+) = txn.accountisn ORDER BY txn.entereddate DESC, txnno DESC) INNER_QRY  "
            + "WHERE ROWNUM <= ?"
            + ") WHERE RUM > ?";

    /**
     * Count for the query above. It takes seven binds.
     */
    public static final String FETCH_SUMMARY_FOR_TXN_AMOUNT_TRANSACTION_COUNT_GENERAL_LEDGER = "SELECT "
            + "  COUNT(*) "
            + "FROM TRANSACTIONS txn, GENERALLEDGER a "
            + "WHERE txn.branch = ? "
            + "AND txn.module IN (SELECT module FROM moduletypes WHERE producttype = 'OT')"
            + "AND txn.txnindicator IN(?,?) AND txn.txnamount BETWEEN ? AND ? AND txn.entereddate BETWEEN ? AND ? "
            + "AND a.bank(+) = txn.bank "
            + "AND a.accountisn(+) = txn.accountisn ORDER BY txn.entereddate DESC, txnno DESC";

    /**
     * Account master version of the two-indicator, transactions-only query. It takes nine binds.
     */
    public static final String FETCH_SUMMARY_FOR_TXN_AMOUNT_TRANSACTION_ACCOUNT_MASTER = "SELECT * FROM (SELECT INNER_QRY.*, ROWNUM RUM FROM "
            + "(SELECT "
            + "  txn.*, a.namelong "
            + "FROM TRANSACTIONS txn, accountmaster a "
            + "WHERE txn.branch = ? "
            + "AND txn.module not IN (SELECT module FROM moduletypes WHERE producttype = 'OT')"
            + "AND txn.txnindicator IN(?,?) AND txn.txnamount BETWEEN ? AND ? "
            + "AND txn.entereddate BETWEEN ? AND ? "
            + "AND a.bank(+) = txn.bank "
            + "AND a.accountisn(+) = txn.accountisn ORDER BY txn.entereddate DESC, txnno DESC) INNER_QRY  "
            + "WHERE ROWNUM <= ?"
            + ") WHERE RUM > ?";

    /**
     * Count for the query above. It takes seven binds.
     */
    public static final String FETCH_SUMMARY_FOR_TXN_AMOUNT_TRANSACTION_COUNT_ACCOUNT_MASTER = "SELECT "
            + "  COUNT(*) "
            + "FROM TRANSACTIONS txn, accountmaster a "
            + "WHERE txn.branch = ? "
            + "AND txn.module not IN (SELECT module FROM moduletypes WHERE producttype = 'OT')"
            + "AND txn.txnindicator IN(?,?) AND txn.txnamount BETWEEN ? AND ? AND txn.entereddate BETWEEN ? AND ? "
            + "AND a.bank(+) = txn.bank "
            + "AND a.accountisn(+) = txn.accountisn ORDER BY txn.entereddate DESC, txnno DESC";

    /**
     * Eight placeholders, in the procedure's parameter order.
     */
    public static final String DMSP_AUTHNACH = "{call DMSP_AUTHNACH(?,?,?,?,?,?,?,?)}";

    /**
     * Nine placeholders; this procedure takes one more parameter than DMSP_AUTHNACH.
     */
    public static final String DMSP_AUTHNACH_SUB = "{call DMSP_AUTHNACHSUB(?,?,?,?,?,?,?,?,?)}";
    /**
     * NVL gives 0 instead of null when NACHUSERBENEFTXN has no rows.
     */
    public static final String GET_NACHUSERBENEFTXN_SR_NO = "SELECT NVL(MAX(SRNO),0) AS SRNO FROM NACHUSERBENEFTXN";

    /**
     * Nine placeholders, in the procedure's parameter order.
     */
    public static final String DMSP_NACHINPFILEDOWNRBINPCI = "{call DMSP_NACHINPFILEDOWNRBINPCI(?,?,?,?,?,?,?,?,?)}";
    /**
     * NVL counts a null RETURNPROCESSNO as 0, so only logs with no return process recorded are
     * picked. Binds: bank, process date, process type, clearing type.
     */
    public static final String FETCH_NACH_INW_PROCESS_NO ="SELECT PROCESSNO,FILENAME FROM NACHFILELOG "
            +"WHERE BANK = ? AND PROCESSDATE = ? "
            +" AND PROCESSTYPE = ? "
            +" AND NVL (RETURNPROCESSNO, 0) = 0 AND CLEARINGTYPE = ? ";

    /**
     * Eight placeholders, in the procedure's parameter order.
     */
    public static final String DMSP_NACHSPONSORBANKTXN = "{call DMSP_NACHSPONSORBANKTXN(?,?,?,?,?,?,?,?)}";

    /**
     * Seven placeholders, in the procedure's parameter order.
     */
    public static final String DMSP_AXIS_RTGSNEFT_UPLOAD = "{ call DMSP_ALLEPPEY_RTGSNEFT(?,?,?,?,?,?,?)}";

    /**
     * Clearing types are limited to the short descriptions listed in RANGECONSTRAINTS under
     * NACHTYPE, for the given bank and branch.
     */
    public static final String FETCH_NACH_TYPE ="SELECT * FROM CLEARINGTYPECODES "
            + "WHERE CLEARINGTYPE IN(SELECT SHORTDESC FROM RANGECONSTRAINTS WHERE COLUMNNAME = 'NACHTYPE') AND BANK = ? AND BRANCH = ? ";
}
