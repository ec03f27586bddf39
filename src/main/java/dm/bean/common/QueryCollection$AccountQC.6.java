package dm.bean.common;

/**
 * This class consists of only constants, which represent Account Common
 * Module queries.
 */
public class QueryCollection$AccountQC {

	/**
	 * This query will return rows with data of MIS_SUBCODES relations
	 * having mis code 1, sub code 1 and mis code 2 and exclude sub code 2
	 * present in MISRELATIONS
	 */
	public static final String FETCH_MIS_SUB_CODES = "SELECT MISCODE,SUBCODE,"
			+ "DESCRIPTION FROM MISSUBCODES WHERE BANK = ? AND (MISCODE) IN "
			+ "(SELECT SECONDPAIRMISCODE FROM MISRELATIONS WHERE BANK = ? AND "
			+ "FIRSTPAIRMISCODE = ? AND FIRSTPAIRSUBCODE = ? "
			+ "AND NVL(PRESENCEFLAG,'N') = 'N')"
			+ "AND SUBCODE NOT IN (SELECT SECONDPAIRSUBCODE FROM "
			+ "MISRELATIONS WHERE BANK = ? AND FIRSTPAIRMISCODE = ? AND "
			+ "FIRSTPAIRSUBCODE = ? AND NVL(PRESENCEFLAG,'N') = 'N' AND "
			+ "SECONDPAIRMISCODE= MISCODE) ORDER BY MISCODE,SUBCODE ";

	/**
	 * This query will call procedure for NPA scanning
	 */
	public static final String CALL_PROC_DMSP_NPA_SCANNING_ALT_A = "{ call "
			+ "dmsp_npascanning_alt_a(?,?,?,?,?,?,?,?,?,?,?,?,?)}";
	/**
	 * This query will call procedure for slab-wise clearing charges
	 */
	public static final String CALL_DMSP_SLABWISE_CLGCHARGES = "{ call "
			+ "DMSP_SLABWISE_CLGCHARGES(?,?,?,?,?,?,?,?,?,?,?,?,?)}";

	/**
	 * Inserts Customer Details into CustidForTDSTemp table.
	 */
	public static final String INSERT_CUSTIDFORTDSTEMP_DETAILS = "INSERT INTO "
			+ "CUSTIDFORTDSTEMP(BANK,BRANCH,CUSTOMERID,CUSTOMERISN ,FINANCIALYEAR,"
			+ "TDSCATEGORY ,TAXEXEMPTED ,DATEOFEXEMPTION,INTEXCDSTHRSHLD,"
			+ "CUSTESTIMTDINTRST,CUSTINTPDANDPYBL,CUSTTDSDEDUCTED,"
			+ "CUSTTDSRCVRBL,TDSEXEMPTREASON,STATUS)(SELECT BANK,BRANCH,CUSTOMERID,"
			+ "CUSTOMERISN,FINANCIALYEAR,TDSCATEGORY,TAXEXEMPTED,DATEOFEXEMPTION,"
			+ "INTEXCDSTHRSHLD,CUSTESTIMTDINTRST,CUSTINTPDANDPYBL,CUSTTDSDEDUCTED,"
			+ "CUSTTDSRCVRBL,TDSEXEMPTREASON,'E'FROM CUSTIDFORTDS WHERE BANK=? AND "
			+ "BRANCH=? AND CUSTOMERISN=? AND FINANCIALYEAR=?)";

	/**
	 * This query will fetch rows from CHQLEAFDETAILS and CHQBOOKISSUE.
	 * 
	 * Input arguments bank,branch,module,scheme,accountisn,cheque status
	 * date,issue date,book status
	 */
	public static final String FETCH_CHQ_LEAF_DETAILS = "SELECT A.CHEQUESTATUSDATE , "
			+ "A.SERIES, A.CHEQUENO , A.CHEQUESTATUS FROM "
			+ "CHQLEAFDETAILS A, CHQBOOKISSUE B "
			+ "WHERE A.BANK=? AND A.BRANCH=? AND A.MODULE=? "
			+ "AND A.SCHEME=? AND A.ACCOUNTISN = ? AND A.CHEQUESTATUSDATE <= ? AND "
			+ "B.ISSUEDATE <=? AND B.BOOKSTATUS = ? "
			+ " AND A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.MODULE "
			+ "= B.MODULE AND A.SCHEME = B.SCHEME AND A.ACCOUNTISN "
			+ "= B.ACCOUNTISN AND A.CHEQUENO BETWEEN B.SERIALNOFROM AND "
			+ "B.SERIALNOTO ORDER BY A.CHEQUENO ";

	/**
	 * This query will fetch rows from CHQSTPRVKHDR for the given book status
	 * and action
	 */
	public static final String FETCH_CHQ_SURRENDER_CANCEL = "SELECT  A.ACTION , "
			+ "A.CHEQUESTARTNO, A.CHEQUEENDNO, A.ACTIONDATE  FROM CHQSTPRVKHDR A, CHQBOOKISSUE B "
			+ "WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ? AND A.SCHEME = ? AND "
			+ "A.ACCOUNTISN = ? AND A.ACTIONDATE <= ? AND B.ISSUEDATE <= ? AND "
			+ "B.BOOKSTATUS = ? AND A.ACTION=? AND A.BANK = B.BANK AND A.BRANCH = B.BRANCH "
			+ "AND A.MODULE = B.MODULE AND A.SCHEME = B.SCHEME AND A.ACCOUNTISN = B.ACCOUNTISN "
			+ "AND A.CHEQUESTARTNO BETWEEN B.SERIALNOFROM AND B.SERIALNOTO ORDER BY B.SERIALNOFROM, B.SERIALNOTO";

	/**
	 * Inputs : bank ,branch,module,scheme
	 * 
	 * If interest code is not attached to Scheme the query return nothing.
	 */
	public static final String FETCH_INTREST_CODE = " SELECT S.INTERESTCODE ,I.DESCRIPTION "
			+ "FROM SCHEMEPRODUCTLINK S,INTERESTMASTER I "
			+ "WHERE S.BANK=?  AND S.BRANCH=? AND S.MODULE=? AND S.SCHEME=? "
			+ "AND S.INTERESTCODE=I.INTERESTCODE AND S.BANK = I.BANK ORDER BY S.INTERESTCODE";

	/**
	 * This query will return rows with data of MIS_SUBCODES relation for
	 * the MIS Code passed in input 2 bank FIRSTPAIRMISCODE bank
	 */
	public static final String FETCH_ALL_MIS_SUB_CODES = "SELECT MISCODE, SUBCODE, DESCRIPTION "
			+ " FROM MISSUBCODES WHERE MISCODE IN "
			+ "(SELECT SECONDPAIRMISCODE FROM MISRELATIONS "
			+ " WHERE BANK = ? AND FIRSTPAIRMISCODE = ?) AND BANK = ?";

	/**
	 * This query will return all rows in MIS_RELATIONS table where
	 * PRSENCEFLAG is NULL or N Input : bank
	 */
	public static final String FETCH_MIS_RELATIONS_PRESENCE_FLAG_N = "SELECT FIRSTPAIRMISCODE,"
			+ "FIRSTPAIRSUBCODE,SECONDPAIRMISCODE,SECONDPAIRSUBCODE,"
			+ "NVL(PRESENCEFLAG,'N') PRESENCEFLAG "
			+ "FROM MISRELATIONS WHERE BANK = ? AND " + "NVL(PRESENCEFLAG,'N') = 'N'";

	/**
	 * This query will return the Accouns has to be registered for Moblie Si
	 * depend upon the Branch and Regsitered Branch
	 */
	public static final String FETCH_ACCOUNT_FOR_MOBILE_REGISTRATION = "SELECT * "
			+ "FROM ACCOUNTMASTER WHERE BANK = ? AND BRANCH = ? AND CUSTOMERID = ? "
			+ "AND ACCOUNTSTATUS = ? "
			+ "AND "
			+ "ACCOUNTISN NOT IN "
			+ "( "
			+ "SELECT DISTINCT (A.ACCOUNTISN) ACCOUNTISN "
			+ "FROM ACCOUNTMASTER A, REGISTRATION R   "
			+ "WHERE A.BRANCH = ? AND R.BRANCH = ? "
			+ "AND A.MODULE = R.MODULE AND A.SCHEME = R.SCHEME AND A.ACCOUNTNO = R.ACCOUNTNUMBER "
			+ "AND  R.MOBILENUMBER = ? " + ") ";

	/**
	 * This query would return sum of LCYEQUIVALENT from
	 * CashTxnBatchLine.
	 */
	public static final String FETCH_TOTAL_SUM = " SELECT SUM (LCYEQUIVALENT) LCYEQUIVALENT "
			+ "FROM CASHTXNBATCHLINE WHERE BANK = ? "
			+ "and BRANCH = ? AND TXNINDICATOR = ? "
			+ "and TXNSTATUS <> ? AND ACCOUNTISN IN "
			+ "(SELECT ACCOUNTISN FROM ACCOUNTMASTER A ,MODULETYPES M "
			+ "WHERE A.BANK = ? AND A.BRANCH =? AND A.CUSTOMERID = ? "
			+ "AND A.MODULE=M.MODULE AND M.PRODUCTTYPE = ?)";

	/**
	 * This query will fetch record from SHARE_MEMBER_MASTER and
	 * CERTIFICATE_DETAILS
	 */
	public static final String FETCH_SHARE_HOLDER_DETAILS = "SELECT SMM.SHARE_MEMBER_NUMBER, "
			+ "SMM.NAME ,SMM.MEMBERSHIP_DATE,SMM.DATE_OF_BIRTH,SMM.CUSTOMERID,"
			+ "SUM(CD.SHARE_AMOUNT)AMOUNT, SUM(CD.NO_OF_SHARES) SHARES "
			+ "FROM SHARE_MEMBER_MASTER SMM, CERTIFICATE_DETAILS CD "
			+ "WHERE  SMM.SHARE_MEMBER_NUMBER =? "
			+ " AND SMM.STATUS = ? AND  SMM.SHARE_MEMBER_NUMBER = CD.SHARE_MEMBER_NUMBER "
			+ " GROUP BY SMM.SHARE_MEMBER_NUMBER, SMM.NAME ,SMM.MEMBERSHIP_DATE,SMM.DATE_OF_BIRTH,SMM.CUSTOMERID";

	/**
	 * This query will fetch record from SIHEADER and SIDETAIL
	 */
	public static final String FETCH_ACCOUNT_SI_REVOKE_DETAILS = "SELECT   A.SINO, A.DRBRANCH, A.DRMODULE, A.DRSCHEME, "
			+ "A.DRACCOUNTNO, (SELECT SIAMOUNTFIXED FROM SIDETAIL WHERE CRBANK = ? "
			+ "AND CRBRANCH = ? AND CRMODULE = ? AND CRSCHEME = ? AND CRACCOUNTNO "
			+ "= ? AND SINO = A.SINO) SIAMOUNTFIXED, 'DR' TXNINDICATOR, A.REVOKEOFFICER "
			+ "FROM SIHEADER A, SIDETAIL B WHERE A.DRBANK = ? AND A.DRBRANCH IN ( "
			+ "SELECT DISTINCT DRBRANCH FROM SIDETAIL WHERE CRBANK = ? AND CRBRANCH = ? "
			+ "AND CRMODULE = ? AND CRSCHEME = ? AND CRACCOUNTNO = ?) "
			+ "AND A.DRBANK = B.CRBANK AND A.DRBRANCH = B.DRBRANCH AND A.SINO = B.SINO AND "
			+ "NVL (B.REVOKESTATUS, 'Y') = 'Y' AND B.REVOKEOFFICER IS NOT NULL AND A.SINO IN "
			+ "( SELECT SINO FROM SIDETAIL WHERE CRBANK = ? AND CRBRANCH = ? "
			+ "AND CRMODULE = ? AND CRSCHEME = ? AND CRACCOUNTNO = ?) "
			+ "GROUP BY A.SINO, A.DRBRANCH, A.DRMODULE, A.DRSCHEME, A.DRACCOUNTNO, "
			+ "A.REVOKEOFFICER UNION ALL SELECT   A.SINO, A.CRBRANCH, A.CRMODULE, A.CRSCHEME, "
			+ "A.CRACCOUNTNO, A.SIAMOUNTFIXED SIAMOUNTFIXED, 'CR' TXNINDICATOR, B.REVOKEOFFICER "
			+ "FROM SIHEADER B, SIDETAIL A WHERE A.CRBANK = ? AND A.DRBRANCH = ? "
			+ "AND A.CRBANK = B.DRBANK AND A.DRBRANCH = B.DRBRANCH AND A.SINO = B.SINO AND "
			+ "NVL (A.REVOKESTATUS, 'Y') = 'Y' AND A.REVOKEOFFICER IS NOT NULL AND "
			+ "A.SINO IN ( SELECT SINO FROM SIHEADER WHERE DRBANK = ? AND DRBRANCH = ? "
			+ "AND DRMODULE = ? AND DRSCHEME = ? AND DRACCOUNTNO = ?) "
			+ "ORDER BY SINO";

	/**
	 * Binds eleven values: the bank, then branch, module, scheme, name and account status, each
	 * passed twice in a row with the same value in both places. Passing 'ALL' makes DECODE return
	 * the row's own column, so that filter matches every row whose column is not null. Rows with a
	 * null there still drop out, because null never equals itself. Any other value is compared
	 * directly, except the name, which goes through LIKE, so the caller supplies any wildcards;
	 * for example 'RAM%' matches names starting with RAM. For example, bank B, module M and 'ALL'
	 * for everything else lists every account of module M in bank B across all branches. The inner
	 * join to CUSTOMER on bank and customer id adds the customer's date of birth and drops any
	 * account that has no matching customer row.
	 */
	public static final String FETCH_ACCT_DETAILS = "SELECT   A.BRANCH,A.CUSTOMERID,A.CUSTOMERISN,A.MODULE, A.SCHEME, A.NAMELONG, A.ACCOUNTNO,"
			+ "A.ACCOUNTISN, A.ACCOUNTSTATUS,B.DATEOFBIRTH FROM ACCOUNTMASTER A, CUSTOMER B "
			+ "WHERE A.BANK = ? AND A.BRANCH = DECODE (?, 'ALL', A.BRANCH, ?) "
			+ "AND A.MODULE = DECODE (?, 'ALL', A.MODULE, ?) "
			+ "AND A.SCHEME = DECODE (?, 'ALL', A.SCHEME, ?) "
			+ "AND A.NAMELONG LIKE DECODE (?, 'ALL', A.NAMELONG, ?) "
			+ "AND A.ACCOUNTSTATUS = DECODE (?, 'ALL', A.ACCOUNTSTATUS, ?)"
			+ "AND A.BANK = B.BANK AND A.CUSTOMERID = B.CUSTOMERID "
			+ "ORDER BY MODULE, SCHEME, ACCOUNTNO";

	/**
	 * Counts the rows FETCH_ACCT_DETAILS would return, using the same eleven parameters in the
	 * same order, with 'ALL' meaning no filter. Both strings must change together, or the count
	 * and the list will disagree. Without a GROUP BY, COUNT returns a single ROW_COUNT row,
	 * holding 0 when nothing matches.
	 */
	public static final String FETCH_COUNT_ACCT_DETAILS = "SELECT COUNT(*) ROW_COUNT FROM ACCOUNTMASTER A, CUSTOMER B "
			+ "WHERE A.BANK = ? AND A.BRANCH = DECODE (?, 'ALL', A.BRANCH, ?) "
			+ "AND A.MODULE = DECODE (?, 'ALL', A.MODULE, ?) "
			+ "AND A.SCHEME = DECODE (?, 'ALL', A.SCHEME, ?) "
			+ "AND A.NAMELONG LIKE DECODE (?, 'ALL', A.NAMELONG, ?) "
			+ "AND A.ACCOUNTSTATUS = DECODE (?, 'ALL', A.ACCOUNTSTATUS, ?)"
			+ "AND A.BANK = B.BANK AND A.CUSTOMERID = B.CUSTOMERID "
			+ "ORDER BY MODULE, SCHEME, ACCOUNTNO";

	/**
	 * Binds bank, branch, entered date and transaction status, in that order. ENTEREDDATE and
	 * TXNSTATUS carry no table alias, so each refers to whichever of the two tables holds that
	 * column, and a same-named column added to the other table would make the query ambiguous.
	 * There is no DISTINCT, so an account with several matching JOINTHOLDERHISTHDR rows is listed
	 * once per row.
	 */
	public static final String FETCH_ACCOUNT_NO_FOR_AUTH = "SELECT A.MODULE,A.SCHEME,"
			+ "A.ACCOUNTNO FROM JOINTHOLDERHISTHDR J"
			+ "  , ACCOUNTMASTER A WHERE A.BANK = ? AND A.BRANCH = ? "
			+ "AND ENTEREDDATE = ? AND TXNSTATUS = ? AND J.ACCOUNTISN = A.ACCOUNTISN AND "
			+ "A.BANK = J.BANK AND A.BRANCH = J.BRANCH " + "ORDER BY MODULE, SCHEME, ACCOUNTNO ";

	/**
	 * Binds ten values: bank, branch, module, scheme and account number for TRANSACTIONS, then the
	 * same five again for TXNHISTORY. Every transaction in either table whose PASSBOOKPRINTED is
	 * null or anything other than 'Y' yields one row carrying the account's PASSBOOKLINENO, or '0'
	 * when that is null. UNION ALL keeps the repeats, so the row count equals the number of
	 * unprinted transactions. For example, two in TRANSACTIONS and one in TXNHISTORY give three
	 * rows with the same line number. When everything is printed, or the account has no
	 * ACCOUNTMASTER row, no row comes back at all rather than a row with '0'.
	 */
	public static final String GET_PASSBOOK_LINE_NO = "SELECT NVL (B.PASSBOOKLINENO, '0') "
			+ "PASSBOOKLINENO FROM TRANSACTIONS A, ACCOUNTMASTER B WHERE A.BANK = ? "
			+ "AND A.BRANCH = ? AND A.MODULE = ? "
			+ " AND A.SCHEME = ? AND A.ACCOUNTNO = ? AND A.BANK = B.BANK AND A.BRANCH = B.BRANCH "
			+ "AND (A.PASSBOOKPRINTED IS NULL OR A.PASSBOOKPRINTED <> 'Y') AND A.MODULE = B.MODULE AND "
			+ "A.SCHEME = B.SCHEME  AND A.ACCOUNTNO = B.ACCOUNTNO " + "UNION ALL "
			+ "SELECT NVL (B.PASSBOOKLINENO, '0') PASSBOOKLINENO FROM TXNHISTORY A, "
			+ "ACCOUNTMASTER B WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ? AND "
			+ "A.SCHEME = ?  AND A.ACCOUNTNO = ? AND A.BANK = B.BANK AND A.BRANCH = B.BRANCH "
			+ "AND (A.PASSBOOKPRINTED IS NULL OR A.PASSBOOKPRINTED <> 'Y') AND A.MODULE = B.MODULE "
			+ "AND A.SCHEME = B.SCHEME AND A.ACCOUNTNO = B.ACCOUNTNO";

	/**
	 * This query will retrun sum of LimitSanctioned which is property of
	 * Account will return sum of Limits belonging to Account Type pawned
	 * scheme.
	 */
	public static final String FETCH_SANCTION_LMT_OF_CUSTOMERS = "SELECT SUM(LIMITSANCTIONED) LIMITSANCTIONED "
			+ "FROM ACCOUNTMASTER A, SCHEMEDEFINITIONS S  "
			+ "WHERE A.BANK = ? AND A.BRANCH = ? AND A.CUSTOMERID = ? "
			+ "AND A.ACCOUNTSTATUS = ?  AND S.PAWNEDSCHEME = 'Y' AND S.BANK = A.BANK "
			+ "AND S.BRANCH = A.BRANCH AND S.MODULE = A.MODULE AND S.SCHEME = A.SCHEME ";

	/**
	 * This query will return HTML fragments for rows
	 */
	public static final String GET_ACCT_STATEMENT = "SELECT b, TO_CHAR (c, 'DD/MM/RRRR') c, d, e, f, "
			+ "g, h, i, k, l, m, n, o, j, p  "
			+ "FROM (SELECT   TO_NUMBER (a) a, b, "
			+ "TO_DATE (c, 'DD/MM/RRRR') c, d, e, f, g,h, i, k,"
			+ " l, m, n, o, j, p "
			+ "FROM (SELECT a.txnno a, '<TR HEIGHT=\"20PX\"><TD ALIGN=\"LEFT\" WIDTH=\"15%\">"
			+ "<FONT SIZE=\"2\" FACE=\"COURIER NEW\">' b, "
			+ "DECODE (TO_DATE (a.entereddate, 'DD/MM/RRRR'), NULL, '00/00/0000', "
			+ "TO_DATE (a.entereddate, 'DD/MM/RRRR') ) c, "
			+ "'</FONT></TD><TD WIDTH=\"10PX\"><FONT SIZE=\"2\" FACE=\"COURIER NEW\">' d, "
			+ "'</FONT></TD><TD ALIGN=\"LEFT\" WIDTH=\"25%\">"
			+ "<FONT SIZE=\"1\" FACE=\"COURIER NEW\">' e, "
			+ "SUBSTR (RPAD (NVL (a.particulars, ' '), 16), 1, 35 ) f, "
			+ "'</FONT></TD><TD ALIGN=\"RIGHT\" WIDTH=\"15%\">"
			+ "<FONT SIZE=\"2\" FACE=\"COURIER NEW\">' g, "
			+ "TO_CHAR ("
			+ "LPAD ( "
			+ " NVL ((DECODE (txnindicator, 'CSDR', txnamount ) ), 0 ) "
			+ "+ NVL ((DECODE (txnindicator, 'TRDR', txnamount ) ), 0 ) "
			+ "+ NVL ((DECODE (txnindicator, 'CLDR', txnamount ) ), 0 ), "
			+ "10), '999999999999990.99' ) h, "
			+ "'</FONT></TD>' i,"
			+ " '<TD ALIGN=\"RIGHT\" WIDTH=\"15%\"><FONT SIZE=\"2\" FACE=\"COURIER NEW\">' k, "
			+ "TO_CHAR (LPAD ( "
			+ " NVL ((DECODE (txnindicator, 'CSCR', txnamount ) ), 0 ) "
			+ "+ NVL ((DECODE (txnindicator, 'TRCR', txnamount ) ), 0 ) "
			+ "+ NVL ((DECODE (txnindicator, 'CLCR', txnamount ) ), 0 ), "
			+ "10 ), '999999999999990.99' ) l, "
			+ "'</FONT></TD>' m,"
			+ " '<TD ALIGN=\"RIGHT\" WIDTH=\"15%\"><FONT SIZE=\"2\" FACE=\"COURIER NEW\">' n, "
			+ "TO_CHAR (LPAD (NVL (a.balance, '0'), 10), '999999999999990.99' ) o, "
			+ "'</FONT></TD><TD ALIGN=\"RIGHT\" WIDTH=\"15%\"><FONT SIZE=\"2\" FACE=\"COURIER NEW\">'J,'       </FONT></TD></TR>' p "
			+ "FROM txnhistory a, accountmaster b "
			+ "WHERE a.bank = ? AND a.branch = ? AND a.module = ? AND "
			+ "a.scheme = ? AND a.accountno = ? AND a.bank = b.bank AND a.branch = b.branch "
			+ "AND (a.passbookprinted IS NULL OR a.passbookprinted <> 'Y' ) AND a.module = b.module "
			+ "AND a.scheme = b.scheme AND a.accountno = b.accountno "
			+ "UNION ALL "
			+ "SELECT a.txnno a, '<TR HEIGHT=\"20PX\"><TD ALIGN=\"LEFT\" WIDTH=\"15%\"><FONT SIZE=\"2\" FACE=\"COURIER NEW\">' b, "
			+ "DECODE (TO_DATE (a.entereddate, 'DD/MM/RRRR'), NULL, '00/00/0000', "
			+ "TO_DATE (a.entereddate, 'DD/MM/RRRR') ) c,"
			+ "'</FONT></TD>' d, "
			+ "'<TD ALIGN=\"LEFT\" WIDTH=\"25%\"><FONT SIZE=\"1\" FACE=\"COURIER NEW\">' e, "
			+ "SUBSTR (RPAD (NVL (a.particulars, ' '), 16), 1, 35 ) f,"
			+ "'</FONT></TD><TD ALIGN=\"RIGHT\" WIDTH=\"15%\">"
			+ "<FONT SIZE=\"2\" FACE=\"COURIER NEW\">' g, "
			+ "TO_CHAR (LPAD ( "
			+ " NVL ((DECODE (txnindicator, 'CSDR', txnamount ) ), 0 ) "
			+ "+ NVL ((DECODE (txnindicator, 'TRDR', txnamount ) ), 0 ) "
			+ "+ NVL ((DECODE (txnindicator, 'CLDR', txnamount ) ), 0 ), "
			+ "10), '999999999999990.99' ) h, "
			+ "'</FONT></TD>' i,"
			+ "'<TD ALIGN=\"RIGHT\" WIDTH=\"15%\"><FONT SIZE=\"2\" FACE=\"COURIER NEW\">' k,"
			+ " TO_CHAR (LPAD ( "
			+ " NVL ((DECODE (txnindicator, 'CSCR', txnamount ) ), 0 ) "
			+ "+ NVL ((DECODE (txnindicator, 'TRCR', txnamount ) ), 0 ) "
			+ "+ NVL ((DECODE (txnindicator, 'CLCR', txnamount ) ), 0 ), "
			+ "10 ), '999999999999990.99' ) l, "
			+ "'</FONT></TD>' m, "
			+ "'<TD ALIGN=\"RIGHT\" WIDTH=\"15%\"><FONT SIZE=\"2\" FACE=\"COURIER NEW\">' n, "
			+ "TO_CHAR (LPAD (NVL (a.balance, '0'), 10), '999999999999990.99' ) o, '</FONT></TD>"
			+ "<TD ALIGN=\"RIGHT\" WIDTH=\"15%\">"
			+ "<FONT SIZE=\"2\" FACE=\"COURIER NEW\">'J,'"
			+ "       </FONT></TD></TR>' p FROM transactions a, "
			+ "accountmaster b WHERE a.bank = ? AND a.branch = ? AND a.module = ? AND a.scheme = ? AND "
			+ "a.accountno = ? AND a.bank = b.bank AND a.branch = b.branch AND (a.passbookprinted IS NULL OR a.passbookprinted <> 'Y' ) AND "
			+ "a.module = b.module AND a.scheme = b.scheme AND a.accountno = b.accountno) ORDER BY 3, 1)";

}
