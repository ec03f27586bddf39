package dm.bean.common;

/**
 * SQL queries and stored-procedure call strings used for account operations.
 */
public class QueryCollection$AccountQC {
		
		/**
		 * Selects live interest-bearing term deposits with an officer and positive principal,
		 * where either the local or the foreign available balance covers the principal.
		 */
		public static final String TD_RECEIPT_PRINT =  "SELECT a.MODULE, a.SCHEME, a.ACCOUNTNO, a.NAMELONG, a.PRNCPLAMTLOCAL FROM " +
					    "ACCOUNTMASTER a, SCHEMEDEFINITIONS s, MODULETYPES m WHERE a.Bank = ? AND a.Branch = ? AND a.AccountStatus = 'L' " +
					    "AND a.InterestRate > 0 AND a.OfficerID IS NOT NULL AND m.ProductType = 'TD' " +
					    "AND (a.LKLAVAILBAL >= a.PRNCPLAMTLOCAL OR a.AVLBLBALFRGN >=a.PRNCPLAMTFORGN ) AND s.OpenDeposit = 'N' " +
					   "AND a.PRNCPLAMTLOCAL > 0 AND s.Bank = a.Bank AND s.Branch = a.Branch AND s.MODULE = a.MODULE " +
					   "AND m.Bank = a.Bank AND a.module = m.module AND s.scheme = a.scheme";

		public static final String TD_RECEIPT_POP =  "SELECT r.MODULE,r.SCHEME,r.ACCOUNTNO,r.RECEIPTNO,r.INSTRUMENTCODE,a.NAMELONG " +
					   "from TDRECPTINVENTORY r, ACCOUNTMASTER a WHERE RECEIPTSTATUS= ? and r.ACCOUNTISN=a.ACCOUNTISN";

		public static final String DMSP_UPDATEDP = "{call DMSP_UPDATEDP(?,?,?,?,?,?,?,?,?,?)}";
		
		/**
		 * In the "{? = call ...}" form the first placeholder is the function result and must be
		 * registered as an out parameter. The argument count must match the database function.
		 */
		public static final String DMSF_GETCUSTOD = "{? = call DMSF_GETCUSTOD(?,?,?,?)}";
		
		public static final String DMSF_ROUNDING = "{? = call DMSF_ROUNDING(?,?,?)}";
		public static final String DMSP_MINBALCHARGES = "{call dmsp_MINBALCHARGES(?,?,?,?,?,?,?,?,?,?)}";
		public static final String DMSP_CREATETDSHEADER = "{call dmsp_CreateTDSHeader(?,?,?,?)}";
		
		/**
		 * The subquery picks the latest effective date on or before the bound date. Ascending
		 * SLABAMOUNT puts the smallest slab covering the amount first. A missing differential
		 * reads as 0. Bind bank, branch, module, scheme, product code, date, amount and margin, in
		 * that order.
		 */
		public static final String FETCH_SCHEME_LEVEL_INT_RATE = "SELECT NVL(s.differential,0) \"DIFFERENTIAL\" FROM schdefintrates s, schemeproductlink p WHERE s.bank =? AND s.branch =? AND s.module =? AND s.scheme =? AND s.intcode = p.interestcode " +
																"AND p.bank = s.bank AND p.branch = s.branch AND p.module = s.module AND p.scheme = s.scheme AND p.productcode = ? " +  
																" AND effectivedate = ( SELECT MAX(effectivedate) FROM schdefintrates WHERE bank = s.bank AND branch = s.branch AND module = s.module "+
																"AND scheme = s.scheme and intcode = p.productcode and EFFECTIVEDATE <= ?) and SLABAMOUNT >= ? AND marginpercapplcbl >= ? ORDER BY SLABAMOUNT,MARGINPERCAPPLCBL DESC";
		
		/**
		 * Rows where either value is NULL never satisfy !=, so only real changes to a known limit
		 * appear.
		 */
		public static final String FETCH_PENDING_AUTH_ACCOUNTS = "SELECT B.BANK, B.MODULE,B.SCHEME,A.ACCOUNTNO,A.NAMELONG FROM ACCOUNTMASTER A, AUDITTRAIL B, MODULETYPES C " +
				"WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.MODULE = B.MODULE AND A.SCHEME = B.SCHEME AND A.BANK = C.BANK AND A.MODULE = C.MODULE " +
				"AND B.BANK=? AND B.BRANCH=? AND B.MODULE=? AND B.SCHEME=? AND C.PRODUCTTYPE  IN ('TL','DL') AND A.ACCOUNTNO = B.ACCOUNTNO " +
				"AND B.systemdate =? AND B.columnname = 'LIMITSANCTIONED' AND B.OLDVALUE != NEWVALUE AND AUTHORISERID IS NULL ORDER BY B.MODULE, B.SCHEME, B.ACCOUNTNO";
		
		public static final String FETCH_TD_INTEREST_RATE = "{? = call DMSF_GETTDINTERESTRATE(?,?,?,?,?,?,?,?,?,?)}";
		public static final String FETCH_PYGMY_INTEREST_RATE = "{? = call DMSF_GETPYGMYINTRATE(?,?,?,?,?,?,?,?,?,?)}";		
		/**
		 * Sixteen arguments follow the return placeholder, and binding must keep that order.
		 */
		public static final String CALCULATE_MATURITY_VALUE = "{? = call DMSF_MATCAL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";		
		
		public static final String COUNT_CUST_ID_FOR_TDS = "SELECT COUNT(1) FROM CUSTIDFORTDS WHERE BANK = ? AND BRANCH = ? AND CUSTOMERISN = ? AND FINANCIALYEAR = ?"; 
		public static final String FETCH_MIS_SUB_CODES_FOR = "SELECT * FROM MISSUBCODES WHERE BANK = ? AND MISCODE=(SELECT MAINCODE FROM FIXEDCODESLOOKUP WHERE BANK = ? AND LOOKUPIDENTIFIER = ?) ORDER BY SUBCODE";
		
		/**
		 * Two short descriptions are bound for exclusion. DISTINCT collapses instrument types that
		 * share a description.
		 */
		public static final String FETCH_INSTRUMENT_TYPE = "SELECT DISTINCT A.SHORTDESC SHORTDESCRIPTION, A.LONGDESC  DESCRIPTION,B.INSTRBRANCH,B.INSTRBANK  FROM RANGECONSTRAINTS  A, INSTRUMENTTYPES B " +
														   "WHERE B.BANK = ? AND A.TABLENAME = ? AND A.COLUMNNAME = ? AND A.SHORTDESC NOT IN(?,?) " + 
														   "AND A.SHORTDESC = B.SHORTDESCRIPTION AND IWREMITALLOWED= ? ";
		
		/**
		 * The subquery must yield at most one flexi account, or the query fails. Null balances
		 * count as zero, e.g. ledger 5000 less shadow debit 1200 gives 3800.
		 */
		public static final String FETCH_FLEXI_AMOUNT = "SELECT (nvl(LOCALLEDGERBALANCE,0)-nvl(SHADOWBALDEBIT,0)) flexiamt FROM accountmaster WHERE accountisn = (SELECT flexiaccountisn FROM savifixbaseac WHERE baseaccountisn = ? )";
		
		public static final String DMSP_AUTHACOPEN = "{call dmsp_AUTHACOPEN(?,?,?,?,?,?,?,?,?)}";
		
		/**
		 * The same base account ISN is bound to both parameters.
		 */
		public static final String FETCH_FLEXI_ACCT_BALANCES = "SELECT  B.LJRBALFOREIGN FLEXIFRGNBAL, A.LOCALLEDGERBALANCE BASELOCAL, B.MATURITYDATE , B.PERIOD ,B.LOCALLEDGERBALANCE FLEXILOCAL " +
															   "FROM ACCOUNTMASTER A,ACCOUNTMASTER B,SAVIFIXBASEAC S " +
															   "WHERE A.ACCOUNTISN = ? AND S.BASEACCOUNTISN = ? AND B.ACCOUNTISN = S.FLEXIACCOUNTISN";
		
		public static final String FETCH_ACCT_MISSUBCODE_DESC = "SELECT A.DESCRIPTION FROM MISSUBCODES A,FIXEDCODESLOOKUP B, ACMISCODES C " +
				"WHERE A.BANK =? AND A.BANK = B.BANK AND B.BANK = C.BANK " +
				"AND B.LOOKUPIDENTIFIER = ? AND C.MAINCODE = B.MAINCODE AND A.SUBCODE = C.SUBCODE AND A.MISCODE = B.MAINCODE AND C.ACCOUNTISN = ?";
		
		/**
		 * Live and archived rows are merged before sorting, and ROWNUM is applied in the outer
		 * query after the ORDER BY, so the limit keeps the newest N entries. Bind the account ISN
		 * twice, then the row limit. UNION ALL keeps any row present in both tables.
		 */
		public static final String TRANSACTIONS = "SELECT ENTEREDDATE,PARTICULARS, TXNINDICATOR,TXNAMOUNT " +
												  "FROM (SELECT * FROM (SELECT * FROM TRANSACTIONS WHERE ACCOUNTISN=? UNION ALL SELECT * " +
												  "FROM TXNHISTORY WHERE ACCOUNTISN=?) ORDER BY ENTEREDDATE DESC , TXNNO DESC)WHERE ROWNUM<=?";
	
		
		/**
		 * Rows from several effective dates can match, so the first row is the smallest qualifying
		 * slab at the latest date, not the whole slab table.
		 */
		public static final String FETCH_SLABWISE_ADVACINTRATES = "SELECT * FROM ADVACINTRATES WHERE ACCOUNTISN = ? AND INTERESTCODE = ? AND SLABAMOUNT >= ? " +
																  "AND EFFECTIVEDATE <= ? ORDER BY EFFECTIVEDATE DESC , SLABAMOUNT ASC";
		
		/**
		 * Account ISN and interest code are bound again inside the subquery, five parameters in
		 * all. All slabs of the single latest effective date are returned.
		 */
		public static final String FETCH_FIXED_ADVACINTRATES = "SELECT * FROM ADVACINTRATES WHERE ACCOUNTISN =? AND INTERESTCODE =? " +
															   "AND EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM ADVACINTRATES WHERE ACCOUNTISN =? " +
															   "AND INTERESTCODE =?  AND EFFECTIVEDATE <=?) ORDER BY SLABAMOUNT ASC";
		
		public static final String DMSF_ACCTSERVICECHARGES = "{? = call DMSF_ACCTSERVICECHARGES(?,?,?,?,?)}";
		
		/**
		 * Nominees without a guardian are kept, with GUARDIANCUSTID then NULL.
		 */
		public static final String FETCH_NOMINEES = "SELECT  C.CUSTOMERID GUARDIANCUSTID,J.* FROM NOMINEES J LEFT OUTER JOIN CUSTOMER C ON J.GUARDIAN = C.CUSTOMERISN " +
													"WHERE J.BANK = ? AND J.BRANCH = ? AND J.ACCOUNTISN = ?";
		
		/**
		 * The outer join keeps joint holders without a guardian, with GUARDIANCUSTID then NULL.
		 */
		public static final String FETCH_JOINT_HOLDERS = "SELECT  C.NAME JOINTHOLDERNAME, CU.CUSTOMERID GUARDIANCUSTID,J.* FROM CUSTOMER C, " +
		"JOINTHOLDERS J LEFT OUTER JOIN CUSTOMER CU ON J.GUARDIANISN = CU.CUSTOMERISN " +
		"WHERE J.BANK = ? AND J.BRANCH = ? AND J.ACCOUNTISN = ? AND C.CUSTOMERISN=J.JOINTHLDRCUSTISN";
		
		public static final String FETCH_GUARDIAN = "SELECT  C.CUSTOMERID GUARDIANCUSTID, C.PANGIRNO PANNO, G.*" +
													"FROM ACMINORS G , CUSTOMER C " +
													"WHERE G.BANK = ? AND G.BRANCH = ? AND G.ACCOUNTISN = ? AND G.GUARDIANISN = C.CUSTOMERISN";
												
		public static final String DMSP_AUTHCHANGEINLIMIT = "{call DMSP_AUTHCHANGEINLIMIT(?,?,?,?,?,?,?,?)}";
		
		public static final String DMSP_UPDINTDTLSINTDSTBL = "{call DMSP_UPDINTDTLSINTDSTBL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
		
		public static final String FETCH_TDS_RECOVER_DETAILS = "SELECT C.MODULE, C.SCHEME, C.ACCOUNTNO, C.NAMELONG,C.ACCOUNTISN, C.CUSTOMERID, C.CUSTOMERISN, C.TDSRECVBL " +
															   "FROM ACCOUNTMASTER C, MODULETYPES B " +
				         									   "WHERE C.BANK=B.BANK AND C.MODULE=B.MODULE AND C.BANK=? AND C.BRANCH=? " +
				         									   "AND B.MODULE=? AND C.SCHEME=? AND B.PRODUCTTYPE=? ";

		public static final String FETCH_CONSORTIUM = "SELECT  B.BANKNAME  ,A.* FROM ACCONSORTIUM A, BANKMASTER B WHERE ACCOUNTISN =  ? AND B.BANK=A.CONSORTIUMBANK";
		
		public static final String FETCH_LIEN = "SELECT B.BRANCHNAME,M.DESCRIPTION MODULE_DESC, S.NAME SCHEME_DESC , A.*  " +
												"FROM LIENREGISTER A, BRANCHMASTER B, MODULETYPES M, SCHEMEDEFINITIONS S " +
												"WHERE A.LIENACCOUNTISN = ? AND A.STATUS = ?  AND B.BANK = A.BANK AND B.BRANCH = A.BRANCH AND M.BANK = A.BANK  " + 
												"AND M.MODULE = A.MODULE AND S.BANK = A.BANK   AND S.BRANCH = A.BRANCH AND S.MODULE = A.MODULE AND S.SCHEME = A.SCHEME  " +
												"AND S.MODULE = M.MODULE";
		
		public static final String DMSP_AUTHTDRECPTNUMMODIFY ="{call DMSP_AUTHTDRECPTNUMMODIFY(?,?,?,?,?,?,?,?,?,?,?,?)}";
		
		/**
		 * A NULL status is listed explicitly because an equality test never matches NULL.
		 */
		public static final String FETCH_CUST_ACCTS ="SELECT * FROM ACCOUNTMASTER WHERE BANK=? AND CUSTOMERID = ? AND (ACCOUNTSTATUS IS NULL OR ACCOUNTSTATUS='L' OR ACCOUNTSTATUS='P' OR ACCOUNTSTATUS='I' OR ACCOUNTSTATUS='D')";
		
		public static final String DMSF_GETTDDATE = "{? = call DMSF_GETTDDATE(?,?,?,?,?,?,?,?,?,?,?,?,?)}";
		
		public static final String DMSP_AUTHTDPARTWITHDRAWAL = "{call dmsp_AUTHTDPARTWITHDRAWAL(?,?,?,?,?,?,?,?)}";
		
		public static final String DMSP_CALCULATEINTERESTRATE = "{call DMSP_CALINTMATVALUE(?,?,?,?,?,?,?,?,?,?,?)}";
		
		public static final String FETCH_UNCLEARED_CHQ_DETAILS = "SELECT OP.CLEARINGTYPE, OP.SCHEDULENO, OP.SCHEDULEDATE,"	+
																" OP.BATCHNO, OP.PAYINSLIPAMOUNT, OW.INSTRUMENTTYPE, OW.INSTRUMENTNO,"	+
																" OW.SERIES, OW.DRAWERNAME, OW.INSTRUMENTAMOUNT, OW.PENDINGTILLDATE"	+
																" FROM OWPAYINSLIPS OP, OWINSTRUMENTS OW"	+
																" WHERE OP.ACCOUNTISN = ? AND OW.OWCLNGSTATUS = ?"	+
																" AND OP.BANK = OW.BANK AND OP.BRANCH = OW.BRANCH"	+
																" AND OP.CLEARINGTYPE = OW.CLEARINGTYPE"	+
																" AND OP.SCHEDULEDATE = OW.SCHEDULEDATE"	+
																" AND OP.SCHEDULENO = OW.SCHEDULENO"	+
																" AND OP.BATCHNO = OW.BATCHNO"	+
																" ORDER BY OP.CLEARINGTYPE, OP.SCHEDULENO,OP.BATCHNO";		
		
		/**
		 * Statuses outside the CASE, such as 'P', come back as NULL. The second parameter is an
		 * account whose customer is taken as the introducer. DISTINCT drops rows matched by both
		 * conditions.
		 */
		public static final String FETCH_ACCOUNT_DETAILS_AS_INTRODUCER = "SELECT DISTINCT A.BANK, A.MODULE, A.SCHEME, A.ACCOUNTNO, A.CUSTOMERID, A.NAMELONG, DMSF_NVLDOUBLE(A.LOCALLEDGERBALANCE,0) LOCALLEDGERBALANCE, "
		+ "CASE A.ACCOUNTSTATUS WHEN 'L' THEN 'LIVE' WHEN 'C' THEN 'CLOSED' WHEN 'D' THEN 'DORMANT' WHEN 'I' THEN 'INOPERATIVE' END ACCOUNTSTATUS, A.INTRODUCERISN "
		+ "FROM ACCOUNTMASTER A WHERE (A.INTRODUCERISN = ? OR EXISTS (SELECT B.CUSTOMERISN "
		+ "FROM ACCOUNTMASTER B WHERE A.INTRODUCERISN = B.CUSTOMERISN AND B.ACCOUNTISN = ?))";
		
		public static final String FETCH_ACCOUNT_DETAILS_AS_GUARANTOR = "SELECT A.BANK, A.MODULE, A.SCHEME, A.ACCOUNTNO, A.NAMELONG , DMSF_NVLDOUBLE(A.LOCALLEDGERBALANCE,0) LOCALLEDGERBALANCE, " +
		"CASE A.ACCOUNTSTATUS WHEN 'L' THEN 'LIVE' WHEN 'C' THEN 'CLOSED' WHEN 'D' THEN 'DORMANT' WHEN 'I' THEN 'INOPERATIVE' END ACCOUNTSTATUS "+
		"FROM GUARANTORS G, ACCOUNTMASTER A, ACCOUNTMASTER B WHERE B.ACCOUNTISN= ? "+
		"AND G.GUARANTORISN = B.CUSTOMERISN AND A.ACCOUNTISN = G.ACCOUNTISN";
		
		public static final String FETCH_ACCOUNT_DETAILS_AS_JOINT_HOLDER = "SELECT A.BRANCH, A.BANK, A.MODULE, A.SCHEME, A.ACCOUNTNO, A.NAMELONG, DMSF_NVLDOUBLE(A.LOCALLEDGERBALANCE,0) LOCALLEDGERBALANCE, " +
		"CASE A.ACCOUNTSTATUS WHEN 'L' THEN 'LIVE' WHEN 'C' THEN 'CLOSED' WHEN 'D' THEN 'DORMANT' WHEN 'I' THEN 'INOPERATIVE' END ACCOUNTSTATUS "+
		"FROM JOINTHOLDERS J, ACCOUNTMASTER A, ACCOUNTMASTER B WHERE B.ACCOUNTISN=? "+
		"AND J.JOINTHLDRCUSTISN = B.CUSTOMERISN AND A.ACCOUNTISN = J.ACCOUNTISN";
		
		/**
		 * Unlike TRANSACTIONS, this has no row limit and returns the full merged history.
		 */
		public static final String FETCH_SUMMARY_FOR_TXN_HISTORY  = "SELECT * FROM (SELECT * FROM TRANSACTIONS WHERE " +
		"ACCOUNTISN = ? UNION ALL SELECT * FROM TXNHISTORY WHERE ACCOUNTISN = ?)TXN "+
		" ORDER BY ENTEREDDATE DESC, TXNNO DESC";
		
		/**
		 * Each total is the sum of its three buckets, e.g. normal 100, overdue 20 and penal 5 give
		 * TOTINTAMT 125. Bind product type, account ISN and charged flag.
		 */
		public static final String FETCH_INT_CHARGED_DETAILS = "SELECT NORMALINTEREST, OVERDUEINTEREST, PENALINTEREST,"+
		" NORMALINTEREST+OVERDUEINTEREST+PENALINTEREST TOTINTAMT, NORMALDEBITINTEREST,"+ 
		" CCOVERDUEINTEREST, EXCESSINTEREST, NORMALDEBITINTEREST+CCOVERDUEINTEREST+EXCESSINTEREST TOTAMT"+ 
		" FROM"+
		"("+
		"(SELECT"+ 
		" DMSF_NVLDOUBLE(SUM(CASE WHEN A.INTERESTCODE='014' THEN A.INTERESTAMOUNT ELSE 0 END),0) NORMALINTEREST,"+
		" DMSF_NVLDOUBLE(SUM(CASE WHEN A.INTERESTCODE='015' THEN A.INTERESTAMOUNT ELSE 0 END),0) OVERDUEINTEREST,"+
		" DMSF_NVLDOUBLE(SUM(CASE WHEN A.INTERESTCODE='016' THEN A.INTERESTAMOUNT ELSE 0 END),0) PENALINTEREST,"+
		" DMSF_NVLDOUBLE(SUM(CASE WHEN A.INTERESTCODE='001' THEN A.INTERESTAMOUNT ELSE 0 END),0) NORMALDEBITINTEREST,"+
		" DMSF_NVLDOUBLE(SUM(CASE WHEN A.INTERESTCODE='004' THEN A.INTERESTAMOUNT ELSE 0 END),0) CCOVERDUEINTEREST,"+
		" DMSF_NVLDOUBLE(SUM(CASE WHEN A.INTERESTCODE='003' THEN A.INTERESTAMOUNT ELSE 0 END),0) EXCESSINTEREST"+ 
		" FROM"+ 
		" INTERESTHISTORY A, MODULETYPES B"+ 
		" WHERE A.MODULE = B.MODULE"+
		" AND B.PRODUCTTYPE=?"+
		" AND A.ACCOUNTISN=?"+
		" AND A.CHARGED=?)) A";
		
		/**
		 * A row counts as a credit when the third and fourth characters of TXNINDICATOR are 'CR'.
		 * The outer SUM adds the history and live subtotals. Bind the account ISN twice.
		 */
		public static final String FETCH_TOTAL_AMT_PAID = "SELECT SUM(AMT) TOTALAMOUNTPAID FROM"+
		" (SELECT DMSF_NVLDOUBLE(SUM(A.TXNAMOUNT),0) AMT FROM TXNHISTORY A"+ 
		" WHERE SUBSTR(A.TXNINDICATOR,3,2)='CR'"+ 
		" AND A.ACCOUNTISN=?"+
		" UNION ALL"+
		" SELECT DMSF_NVLDOUBLE(SUM(A.TXNAMOUNT),0) FROM TRANSACTIONS A"+
		" WHERE SUBSTR(A.TXNINDICATOR,3,2)='CR'"+ 
		" AND A.ACCOUNTISN=?) A";
		
		/**
		 * COUNT skips NULLs, and each CASE has no ELSE, so each column counts only cheques in its
		 * status. Bind five status codes in column order (issued, paid, stopped, surrendered,
		 * lost), then bank, branch, module, scheme and account number.
		 */
		public static final String FETCH_CHQ_STATUS_COUNT = "SELECT"+ 
		" COUNT(CASE WHEN CHEQUESTATUS=? THEN CHEQUENO END) TOTCHQSISSUED,"+
		" COUNT(CASE WHEN CHEQUESTATUS=? THEN CHEQUENO END) TOTCHQSPAID,"+ 
		" COUNT(CASE WHEN CHEQUESTATUS=? THEN CHEQUENO END) TOTCHQSSTOPPED,"+
		" COUNT(CASE WHEN CHEQUESTATUS=? THEN CHEQUENO END) TOTCHQSSURRENDER,"+
		" COUNT(CASE WHEN CHEQUESTATUS=? THEN CHEQUENO END) TOTCHQSLOST"+
		" FROM CHQLEAFDETAILS"+ 
		" WHERE BANK=?"+ 
		" AND BRANCH=?"+
		" AND MODULE=?"+
		" AND SCHEME=?"+
		" AND ACCOUNTNO=?";
		
		/**
		 * Only rates effective on or after the bound date are returned, newest first.
		 */
		public static final String FETCH_ADVICE_ACCT_INT_RATES = "SELECT A.*, I.DESCRIPTION DESCR FROM ADVACINTRATES A, " +
				"INTERESTMASTER I WHERE A.ACCOUNTISN =? AND I.INTERESTCODE = A.INTERESTCODE AND A.EFFECTIVEDATE >= ? " +
				"ORDER BY A.EFFECTIVEDATE DESC";
		
}
