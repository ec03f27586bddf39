package dm.bean.common;

// SQL text constants for the transaction queries, and a constructor that keeps a reference to the
// enclosing query collection.
public class QueryCollection$TranQC {
    public static final String FETCH_GL_RTGSNEFT="SELECT * FROM GENERALLEDGER WHERE (BRANCH,MODULE,SCHEME, ACCOUNTNO) IN(SELECT BRANCH,RTGSMODULE, RTGSSCHEME, RTGSACCTNO FROM RTGSNEFTPARAMETER WHERE BRANCH IN(SELECT BRANCH FROM BRANCHPARAMETERS WHERE RECONBRANCH='Y'))";
    public static final String CALL_PROC_DMSP_RTNESUBUPLOADAUTH = "{ call  DMSP_RTNESUBUPLOADAUTH(?,?,?,?,?,?,?)}";
    public static final String DMSP_RTNEBATCHUPDATE = "{call DMSP_RTNEBATCHUPDATE(?,?,?,?,?)}";
	/**
	 * This query and the one sorted by transaction number share the same five binds (bank, branch,
	 * indicator, entered date, transaction number) and must keep identical filters; only the ORDER
	 * BY differs.
	 */
	public static final String FETCH_TRANSACTIONS_PARTICULARS_ORDER_BY_ACCT_NO = "SELECT B.BRANCH, B.ENTEREDDATE, A.MODULE, " + 
	                                                          "A.SCHEME, A.ACCOUNTNO, A.NAMELONG, B.TXNAMOUNT, B.INSTRUMENTNO, " + 
	                                                          "B.PARTICULARS, B.TXNINDICATOR, B.TXNNO, C.CHQIMGFILENAME " + 
															  "FROM ACCOUNTMASTER A, TRANSACTIONS B, INWARDBATCHDETAIL C " + 
															  "WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.MODULE = B.MODULE " + 
	                                                          "AND A.SCHEME = B.SCHEME AND A.ACCOUNTNO = B.ACCOUNTNO AND B.BANK = ? AND B.BRANCH = ? " + 
															  "AND B.TXNINDICATOR = ? AND B.ENTEREDDATE = ? AND B.TXNNO = ?  " + 
	                                                          "AND C.TXNNO = B.TXNNO AND B.BANK = C.BANK AND B.ENTEREDDATE = C.BATCHDATE AND C.BRANCH = B.BRANCH " + 
	                                                          "ORDER BY B.BRANCH, A.MODULE, A.SCHEME, A.ACCOUNTNO";
	public static final String FETCH_TRANSACTIONS_PARTICULARS_ORDER_BY_TXN_NO = "SELECT B.BRANCH, B.ENTEREDDATE, A.MODULE, " + 
	                                                          "A.SCHEME, A.ACCOUNTNO, A.NAMELONG, B.TXNAMOUNT, B.INSTRUMENTNO, " + 
	                                                          "B.PARTICULARS, B.TXNINDICATOR, B.TXNNO, C.CHQIMGFILENAME " + 
															  "FROM ACCOUNTMASTER A, TRANSACTIONS B, INWARDBATCHDETAIL C " + 
															  "WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.MODULE = B.MODULE " + 
	                                                          "AND A.SCHEME = B.SCHEME AND A.ACCOUNTNO = B.ACCOUNTNO AND B.BANK = ? AND B.BRANCH = ? " + 
															  "AND B.TXNINDICATOR = ? AND B.ENTEREDDATE = ? AND B.TXNNO = ?  " + 
	                                                          "AND C.TXNNO = B.TXNNO AND B.BANK = C.BANK AND B.ENTEREDDATE = C.BATCHDATE AND C.BRANCH = B.BRANCH " + 
															  "ORDER BY B.BRANCH, B.TXNNO";
	/**
	 * The first bind only switches the output: when it is null every row yields an empty reason
	 * instead of REJECTIONREASON. Both sides are padded to two characters, so code 5 and '05' both
	 * compare as '05'. A null second bind makes the right side equal the left, so all codes match.
	 * The third bind maps 'CR' to 'C' and 'DR' to 'D'; any other value gives null, which matches
	 * no row.
	 */
	public static final String FETCH_REJECTIONREASON = "SELECT DECODE (?, NULL, '', REJECTIONREASON) " +
														"REJREASON FROM REJECTIONCODES WHERE " +
														"LPAD (NVL (REJECTIONCODE, -1), 2, '0') = " +
														"LPAD (NVL (?, NVL (REJECTIONCODE, -1)), 2, '0' ) " +
														"AND INWARDOUTWARD = DECODE (?, 'CR', 'C', 'DR', 'D') ";
   
	/**
	 * DECODE(0, 0, BRANCH, 0) always yields BRANCH, so the branch test does not narrow the rows
	 * and BANK is the only bind. ROWNUM = 1 with no ORDER BY returns one arbitrary matching row.
	 */
	public static final String FETCH_MODULE_FORMAT_MASTER = "SELECT * FROM MODULEFORMATMASTER " +
															"WHERE BANK = ? AND BRANCH = DECODE (0, 0, BRANCH, 0 ) " +
															"AND UPPER (MODULETYPE) = UPPER ('NACH')  AND UPPER (FORMATTYPE) = UPPER ('ACC') " +
															"AND UPPER (MODULESUBTYPE) = UPPER ('DR') AND ROWNUM = 1 ";
	
	public static final String FETCH_ACCT_NAME = "SELECT DISTINCT NAMELONG, LKLAVAILBAL,DRAWINGPOWER  FROM ACCOUNTMASTER  " +
												   "WHERE BANK = ? AND ACCOUNTISN = ? ";
    
	/**
	 * Columns are aliased to NAMELONG and LKLAVAILBAL so results read like the account master
	 * lookup, but there is no DRAWINGPOWER column.
	 */
	public static final String FETCH_ACCOUNT_NAME = "SELECT DISTINCT DESCRIPTION NAMELONG, OPENINGBALANCE LKLAVAILBAL  FROM GENERALLEDGER " +
												   "WHERE BANK = ? AND ACCOUNTISN = ? ";
	
	/**
	 * The GROUP BY with HAVING returns no row at all when the id is absent, not a count of zero,
	 * so callers must treat an empty result as "no duplicate".
	 */
	public static final String CHECK_DUPLICATE_TXN = "SELECT COUNT(*) DUPLICATE FROM RTGSNEFTUPLODTEMP WHERE TRANXID = ? GROUP BY TRANXID HAVING COUNT(*) >= 1";
	public static final String FETCH_TIME_VARYING_GL = "SELECT MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN FROM BRANCHWISEGL WHERE BANK = ? AND BRANCH = ? AND REMOTEBRANCH = ? AND TXNNAME LIKE '%TIME VARYING%'";
	/**
	 * The lower date bound is exclusive and the upper inclusive, so back-to-back periods never
	 * count one payment twice.
	 */
	public static final String FETCH_TDINTEREST_PAY_HISTORY = "SELECT * FROM TDINTPAYHIST WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? AND ACCOUNTISN  = ?  AND INTPAYMENTDT > ? AND INTPAYMENTDT <= ?";
	/**
	 * Same shape as the transaction id check: an unseen UTR number yields no row rather than a
	 * zero count.
	 */
	public static final String CHECK_DUPLICATE_SUTR = "SELECT COUNT(*) DUPLICATE FROM RTNEEXCELUPLOAD WHERE UTRNUMBER = ? GROUP BY UTRNUMBER HAVING COUNT(*) >= 1";
	
	public static final String CALL_EXCEL_UPLOAD = "{ call  DMSP_RTNEEXCELUPLOAD(?,?,?,?,?,?,?)}";
	/**
	 * The first placeholder is the function's return value and must be registered as an out
	 * parameter; seven arguments follow.
	 */
	public static final String CALL_DMSF_MODULEFORMAT = "{ ? = call DMSF_MODULEFORMAT(?,?,?,?,?,?,?)}";
	public static final String CALL_DMSP_TDSREVERSE = "{call DMSP_TDSREVERSE(?,?,?,?,?,?,?,?,?,?,?,?)}";
	public static final String DMSP_RTGSRETURN = "{call DMSP_RTGSRETURN(?,?,?,?,?)}";
	public static final String UPDATE_ACMISCODES = "UPDATE ACMISCODES SET SUBCODE = ? WHERE  ACCOUNTISN IN (SELECT ACCOUNTISN FROM ACCOUNTMASTER WHERE CUSTOMERID = ?) AND MAINCODE = ?";
	public static final String LOS_FILE = "SELECT BANK, BRANCH, FILENUMBER, CUSTOMERID, " +
	                                                          "NAMELONG, MODULE, MODULEDESC," +
	                                                          "SCHEME, SCHEMEDESC, AMOUNTAPPLIED, APPLICATIONSTATUS " +
	                                                          "FROM V_FILE_CUSTOMER WHERE " +
			                                                  "BANK =? and branch=? AND APPLICATIONSTATUS =?";
	public static final String DMSP_MODSCHACCVALIDATE="{call DMSP_MODSCHACCVALIDATE(?,?,?,?,?,?,?)}";
	/**
	 * Takes nine binds, the last two being bank and a branch to exclude in the subquery. The
	 * reconciling branch code is left-padded to four characters, e.g. 12 becomes '0012', to
	 * compare with C.BRANCH. Rows sort by date ascending, then advice number descending.
	 */
	public static final String FETCH_ADVICE_NO = "SELECT BANK, BRANCH, ENTEREDDATE, TXNTYPE, ADVICENO, TXNAMOUNT, " + 
	                                    "TXNDRCR, RECONBRCODE, RECONSTATUS " + 
										"FROM BRANCHRECON B " + 
										"WHERE B.BANK = ? AND B.BRANCH = ? AND B.STATUS = ? AND B.TRANSCODE = ? " + 
										"AND B.TRANSTYPE = ? AND B.RECONBRCODE = ? AND B.OFFICERID IS NOT NULL " + 
										"AND B.RECONSTATUS = ? AND B.ADVICENO NOT IN (" + 
										"SELECT C.ADVICENO FROM BRANCHRECON C WHERE C.BANK = ? " + 
										"AND C.ENTEREDDATE >= B.ENTEREDDATE AND LPAD (B.RECONBRCODE, 4, 0) = C.BRANCH AND " + 
										"C.BRANCH <> ? AND C.STATUS IN ('E', 'A')) " + 
										"ORDER BY ENTEREDDATE, ADVICENO DESC";
	
	/**
	 * NVL makes a null and a zero return process number both mean no return has been processed
	 * yet.
	 */
	public static final String FETCH_APBS_INW_PROCESS_NO ="SELECT PROCESSNO,FILENAME "
														+ "FROM APBSFILELOG WHERE BANK = ?  AND PROCESSDATE = ? "
														+ "AND PROCESSTYPE = ?  AND NVL (RETURNPROCESSNO, 0) = 0 "
														+ "AND CLEARINGTYPE = ?  AND FILESTATUS = 'E' ";
	
	/**
	 * Each execution consumes a sequence value whether or not the caller commits.
	 */
	public static final String FETCH_NEXT_SEQ_NO ="SELECT NACHRECORDSEQNO.NEXTVAL RECORDSEQNO FROM DUAL";
	public static final String DMSP_DBTLFILEDOWNLOAD="{call DMSP_DBTLFILEDOWNLOAD(?,?,?,?,?,?,?,?,?,?,?)}";
	public static final String DMSP_DBTLFILEUPLOAD="{call DMSP_DBTLFILEUPLOAD(?,?,?,?,?,?,?,?,?)}";
	public static final String DMSP_ADHARMAPDOWNLOAD="{call DMSP_ADHARMAPDOWNLOAD(?,?,?,?,?,?,?,?)}";
	/**
	 * ROWNUM = '1' caps the result at one row. Bind COLUMNNAME first, then TABLENAME.
	 */
	public static final String FETCH_RANGECONSTRAINS="SELECT  SHORTDESC, LONGDESC"
													+" FROM RANGECONSTRAINTS WHERE COLUMNNAME =  ?  " 
													+" AND TABLENAME =  ? AND ROWNUM ='1'";
	public static final String FETCH_NACH_INW_OUT_PROCESS_NO ="SELECT PROCESSNO,FILENAME FROM NACHFILELOG"+
																" WHERE BANK = ? AND PROCESSDATE = ?  AND PROCESSTYPE = ?  "+
    															" AND PROCESSINDICATOR= ?";
	public static final String DMSP_MAYATKAYAMTHEVINTPOST="{call DMSP_MAYATKAYAMTHEVINTPOST(?,?,?,?,?,?,?,?)}";

	/**
	 * The fourth bind is the bank for the lookup subquery, which must return exactly one MAINCODE.
	 */
	public static final String DEMAND_DETAIL_LIST = " SELECT D.DEMANDFOR DEMANDFOR, MSC.DESCRIPTION DESCRIPTION, "
			+ "D.DEMANDSRNO DEMANDSR_NO, A.NAMELONG, D.CUSTOMERID CUSTOMER_ID, "
			+ "D.DEMANDAMT ORIGINAL_AMOUNT FROM DEMANDDETAIL D, ACCOUNTMASTER A, MISSUBCODES MSC "
			+ "WHERE D.BANK = ? AND D.DEMANDDATE = ? AND D.STATUS = ? AND A.BANK = D.BANK AND A.BRANCH = D.DEBRANCH "
			+ "AND A.ACCOUNTISN = D.ACCOUNTISN AND D.DEMANDFOR = MSC.SUBCODE AND MSC.BANK = D.BANK "
			+ "AND MSC.MISCODE = (SELECT MAINCODE FROM FIXEDCODESLOOKUP WHERE BANK = ? AND LOOKUPIDENTIFIER = 'DEMANDFOR') "
			+ "ORDER BY D.DEMANDFOR,D.CUSTOMERID,DEMANDSR_NO";
	public static final String DMSP_OUTWRDAUTHSCHEDULE="{call DMSP_OUTWRDAUTHSCHEDULE(?,?,?,?,?,?,?,?,?,?,?)}";
	public static final String DMSP_NECSUPLOAD="{call DMSP_NECSUPLOAD(?,?,?,?,?,?,?,?)}";
	public static final String FETCH_NEXT_NOMINEE_ID="SELECT PMJBNOMINEEIDSEQ.NEXTVAL NOMINEEID FROM DUAL";
	public static final String FETCH_NEXT_TRANSACTION_REF_NO="SELECT PMJBTRANSREFNOSEQ.NEXTVAL TRANSREFNO FROM DUAL";
	public static final String DMSP_AUTH_PMSBY_TRANS="{call DMSP_PMJBENTRY(?,?,?,?,?,?,?,?)}";
	public static final String DMSF_PMJBAGECHECKING="{? = call DMSF_PMJBAGECHECKING (?,?,?,?)}";
	public static final String DMSP_CASHPAYEMENT_REVERSAL="{call DMSP_CASHPAYEMENTREVERSAL(?,?,?,?,?,?,?,?,?)}";
	public static final String DMSP_POS_CASH_AUTH="{call DMSP_POSCASHAUTH(?,?,?,?,?,?,?,?,?)}";
	public static final String FETCH_APY_PROCESS_NO ="SELECT PROCESSNO,FILENAME FROM APYFILELOG WHERE BANK = ? AND BRANCH = ?"
													 +" AND PROCESSDATE = ?";
	public static final String DMSF_GET_PENTION_AMOUNT="{? = call DMSF_GETATALINSTAMT(?,?,?)}";
	public static final String DMSP_RTGS_SINGLE_DEBIT_UPOLAD="{ call  DMSP_RTGSSINGLEDEBITUPOLAD(?,?,?,?,?,?,?)}";
	/**
	 * Binds are bank, customer id, then a date: an account qualifies if live or closed on or after
	 * that date. Accounts already listed as exempt for the customer are left out.
	 */
	public static final String FETCH_TDS_EXEMPT_ACCT ="SELECT AC.BANK, AC.BRANCH, AC.MODULE, AC.SCHEME, AC.ACCOUNTNO,AC.ACCOUNTISN, AC.NAMELONG"
	        +" FROM ACCOUNTMASTER AC, BRANCHPARAMETERS BR, MODULETYPES MT"
	        +" WHERE AC.BANK = ? AND AC.CUSTOMERID = ? AND (AC.ACCOUNTSTATUS = 'L' OR CLOSINGDATE >= ?) "
	        +" AND MT.PRODUCTTYPE = 'TD' AND AC.BANK = MT.BANK AND AC.MODULE = MT.MODULE AND AC.BANK = BR.BANK"
	        +" AND AC.BRANCH = BR.BRANCH AND BR.NETWORKED = 'Y'"
	        +" AND AC.ACCOUNTISN NOT IN (SELECT ACCOUNTISN  FROM TAXEXEMPTACCOUNTS TA WHERE TA.BANK = AC.BANK AND TA.CUSTOMERID = AC.CUSTOMERID)";
	public static final String DMSP_PMJBAUTORENEWAL ="{call DMSP_PMJBAUTORENEWAL(?,?,?,?,?)}";
	/**
	 * Branch is the third bind and the date the fourth; the exemption check is also limited to the
	 * same branch.
	 */
	public static final String FETCH_TDS_EXEMPT_BRANCHWISE_ACCT ="SELECT AC.BANK, AC.BRANCH, AC.MODULE, AC.SCHEME, "+
				"AC.ACCOUNTNO, AC.ACCOUNTISN, AC.NAMELONG FROM ACCOUNTMASTER AC, "+ 
                "BRANCHPARAMETERS BR, MODULETYPES MT WHERE AC.BANK = ? AND AC.CUSTOMERID = ? "+ 
                "AND AC.BRANCH = ? AND (AC.ACCOUNTSTATUS = 'L' OR CLOSINGDATE >= ?) AND "+ 
                "MT.PRODUCTTYPE = 'TD' AND AC.BANK = MT.BANK AND AC.MODULE = MT.MODULE AND "+ 
                "AC.BANK = BR.BANK AND AC.BRANCH = BR.BRANCH AND BR.NETWORKED = 'Y' AND "+ 
                "AC.ACCOUNTISN NOT IN ( SELECT ACCOUNTISN FROM TAXEXEMPTACCOUNTS TA WHERE "+ 
                "TA.BANK = AC.BANK AND TA.BRANCH = AC.BRANCH AND TA.CUSTOMERID = AC.CUSTOMERID)";
	/**
	 * DISTINCT is needed because a batch joins to many beneficiary rows. The fourth bind filters
	 * the header type, the fifth the beneficiary type.
	 */
	public static final String FETCH_RTGS_NEFT_BATCH_NO ="SELECT  distinct TR.BANK, TR.BRANCH, TR.BATCHNO, TR.TOTALCREDITAMOUNT, TR.TOTALDEBITAMOUNT"+ 
																" FROM TRANSFERHEADER TR, RTGSNEFTBENIFAC RT"
																+" WHERE TR.BANK = ? AND TR.BRANCH = ? AND TR.BATCHCREATEDATE = ? AND TR.STATUS IN ('T','U') "+ 
																"AND TR.TXNTYPE = ? AND TR.BATCHNO = RT.BATCHNO AND TR.BATCHCREATEDATE = RT.TXNDATE AND RT.TXTYPE = ?"+ 
																" AND RT.PROCESSSTATUS = 'E' ORDER BY TR.BATCHNO ";
	/**
	 * No binds: amounts and record counts are totalled per debit account over the whole temporary
	 * table.
	 */
	public static final String FETCH_RT_NE_EXCEL_DATA = "SELECT RTNE.DRBRANCH, RTNE.DRMODULE, RTNE.DRSCHEME, RTNE.DRACCOUNTNO," +
																"SUM (RTNE.BENETXNAMT) TNXAMOUNT , COUNT(1) NOOFRECORDS" +
																" FROM RTNEEXCELUPLOADTEMP RTNE" +
																" WHERE RTNE.DRACCOUNTNO IN ( SELECT   RT.DRACCOUNTNO" +
																" FROM RTNEEXCELUPLOADTEMP RT WHERE RT.DRACCOUNTNO = RTNE.DRACCOUNTNO" +
																" GROUP BY RT.DRBRANCH," +
																" RT.DRMODULE, RT.DRSCHEME,RT.DRACCOUNTNO)" +
																" GROUP BY RTNE.DRBRANCH, RTNE.DRMODULE, RTNE.DRSCHEME, RTNE.DRACCOUNTNO";
	
	public static final String DMSP_NACHRETCHRAC="{call DMSP_NACHRETCHRAC(?,?,?,?,?,?,?,?)}";
	/**
	 * As in the NACH lookup, only BANK is bound, and the single row returned carries the length of
	 * its module format.
	 */
	public static final String FETCH_NEFT_RTGS_MODULE_FORMAT_MASTER = "SELECT LENGTH (MODULEFORMAT)AS ACCOUNGLENGTH FROM MODULEFORMATMASTER " +
																		"WHERE BANK = ? AND BRANCH = DECODE (0, 0, BRANCH, 0 ) " +
																		"AND UPPER (MODULETYPE) = UPPER ('NEFTRTGS') AND UPPER (SOURCETABLE) = UPPER ('ACCOUNTMASTER') AND ROWNUM = 1 ";

	/**
	 * Bind order is branch then batch number for the beneficiary subtotal, then batch number then
	 * branch for the transfer credits. Credits count when they hit either the branch's NEFT or its
	 * RTGS account.
	 */
	public static final String FETCH_RTGS_NEFT_TRANSFER_DETAIL = 	"SELECT SUM (TR.TXNAMOUNT) TRANSFERDTL, BENIFAC FROM TRANSFERDETAIL TR,RTGSNEFTPARAMETER RTNE," +
																"(SELECT SUM (RTG.TXNAMOUNT) BENIFAC FROM RTGSNEFTBENIFAC RTG " +
																"WHERE RTG.BRANCH =? AND RTG.BATCHNO = ?) BENIFAC " +
																"WHERE" +
																" TR.TXNINDICATOR = 'TRCR' AND " +
																"((TR.MODULE = RTNE.NEFTMODULE AND TR.SCHEME = RTNE.NEFTSCHEME AND TR.ACCOUNTNO = RTNE.NEFTACCTNO AND TR.BRANCH = RTNE.BRANCH) OR " +
																"(TR.MODULE = RTNE.RTGSMODULE AND TR.SCHEME = RTNE.RTGSSCHEME AND TR.ACCOUNTNO = RTNE.RTGSACCTNO AND TR.BRANCH = RTNE.BRANCH)) AND " +
																"TR.BATCHNO = ? AND TR.BRANCH =? GROUP BY BENIFAC" ;

	public static final String FETCH_NEXT_SRL_NO="SELECT HISTUSERMASTERSRLNOSEQ.NEXTVAL SRLNO FROM DUAL";
	/**
	 * Takes eight binds: usercode, parentbank, parentbranch and loggedinstatus, then the same four
	 * again in the same order for the subquery. Rows tied on the latest actiontime are all
	 * returned.
	 */
	public static final String FETCH_HISTUSERMASTER="SELECT * FROM histusermaster"+
													" WHERE usercode = ? AND parentbank = ? AND parentbranch = ? AND loggedinstatus = ?"+
													" AND officerid IS NOT NULL AND operatorid IS NOT NULL"+
													" AND actiontime = (SELECT MAX (actiontime) FROM histusermaster"+
													" WHERE usercode = ? AND parentbank = ? AND parentbranch = ? AND loggedinstatus = ?"+
													" AND officerid IS NOT NULL AND operatorid IS NOT NULL)";
	public static final String DMSF_GETUTRNO="{? = call DMSF_GETUTRNO(?,?,?)}";
	/**
	 * Both halves of the UNION ALL must keep the same column count and order. Binds are bank,
	 * bank, transaction type, repeated for the second half. Type 'NE' becomes 'N06' and every
	 * other type 'R41'. The name is cut to at most 30 characters.
	 */
	public static final String FETCH_RT_NE_OUTWARD_DATA = 	"SELECT 'D', DECODE (r.txtype, 'NE', 'N06', 'R41') txntype, r.DRBANK||r.DRBRANCH||r.DRMODULE||r.DRSCHEME||r.DRACCOUNTNO corporateid," +
															"h2h.uploader, '', '', '', r.ifsc, r.bnfcryacno, r.bnfcryname, '', '','', '', r.txnrefno," +
															" TO_CHAR (r.txndate, 'DD/MM/YYYY') txndate, r.txnamount," +
															"TRIM (SUBSTR (REGEXP_REPLACE (a.namelong, '*[[:punct:]]', ' '), 0, 30)) namelong " +
															"FROM rtgsneftbenifac r,accountmaster a,branchparameters bp,h2hparameters h2h" +
															" WHERE r.bank = ? AND r.branch = bp.branch" +
															" AND a.bank = r.drbank AND a.branch = r.drbranch AND a.module = r.drmodule" +
															" AND a.scheme = r.drscheme AND a.accountno = r.draccountno AND bp.bank = ?" +
															" AND r.processstatus = 'A' AND r.txtype = ? AND r.SELECTED='Y'" +
															" UNION ALL" +
															" SELECT 'D', DECODE (r.txtype, 'NE', 'N06', 'R41') txntype, r.DRBANK||r.DRBRANCH||r.DRMODULE||r.DRSCHEME||r.DRACCOUNTNO corporateid," +
															"h2h.uploader, '', '', '', r.ifsc, r.bnfcryacno, r.bnfcryname, '', ''," +
															"'', '', r.txnrefno, TO_CHAR (r.txndate, 'DD/MM/YYYY') txndate, r.txnamount," +
															"TRIM (SUBSTR (REGEXP_REPLACE (g.description, '*[[:punct:]]', ' '),0,30)) namelong"+
															"  FROM rtgsneftbenifac r,generalledger g,branchparameters bp,h2hparameters h2h" +
															" WHERE r.bank = ? AND r.branch = bp.branch" +
															" AND g.bank = r.drbank AND g.branch = r.drbranch AND g.module = r.drmodule" +
															" AND g.scheme = r.drscheme AND g.accountno = r.draccountno AND bp.bank = ? AND r.processstatus = 'A' AND r.txtype = ? AND r.SELECTED='Y'" ;

	// The enclosing query collection this group belongs to.
	private final QueryCollection queryCollection;

	public QueryCollection$TranQC(QueryCollection queryCollection) {
		this.queryCollection = queryCollection;
	}
}
