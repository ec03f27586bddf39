package dm.bean.common;

// SQL queries and stored-procedure call statements for transfer transactions, branch
// reconciliation, ECS mandates, demand lists, service tax and related banking records.
public class QueryCollection$TranQC
	{
		/**
		 * GENERALLEDGER and BRANCHMASTER are each joined twice, once for the debit side and once
		 * for the credit side. Only rows with no OFFICERID come back. Binds are status, batch
		 * date, bank and branch. The inner joins drop a transfer that lacks any ledger, branch or
		 * particulars match.
		 */
		public static final String FETCH_TRF_TRANS_BATCHES = "SELECT T.*, " +
		"G.DESCRIPTION DRDESC, GL.DESCRIPTION CRDESC, B.BRANCHNAME DRNAME , " +
		"C.BRANCHNAME CRNAME, S.PARTICULARS PARTI " +
		"FROM TRANSFERTRANSACTIONS T, GENERALLEDGER G, GENERALLEDGER GL, " +
		"BRANCHMASTER B, BRANCHMASTER C, STDPARTICULARS S " +
		"WHERE T.OFFICERID IS NULL AND T.TXNSTATUS = ? AND T.BATCHDATE = ? " +
		"AND T.BANK = ? AND T.BRANCH = ? " +
		"AND B.BANK = T.BANK AND B.BRANCH = T.DRBRANCH " +
		"AND C.BANK = T.BANK AND C.BRANCH = T.CRBRANCH " +
		"AND G.BANK = T.BANK AND G.BRANCH = T.BRANCH " +
		"AND G.ACCOUNTISN = T.DRACCOUNTISN " +
		"AND GL.BANK = T.BANK AND GL.BRANCH = T.BRANCH " +
		"AND GL.ACCOUNTISN = T.CRACCOUNTISN AND S.TRANSCODE = T.TRANSCODE";
		
		/**
		 * JDBC escape syntax; the placeholder count must match the procedure's parameter list.
		 */
		public static final String DMSP_AUTHTRFTXNS = "{call DMSP_AUTHTRFTXNS(?,?,?,?,?,?,?,?)}";
		
		/**
		 * Same as FETCH_TRF_TRANS_BATCHES with the batch number bound fifth.
		 */
		public static final String FETCH_TRF_TRANS_BATCH_DETAIL = "SELECT " +
		"T.*, G.DESCRIPTION DRDESC, GL.DESCRIPTION CRDESC, B.BRANCHNAME DRNAME , " +
		"C.BRANCHNAME CRNAME, S.PARTICULARS PARTI " +
		"FROM TRANSFERTRANSACTIONS T, GENERALLEDGER G, GENERALLEDGER GL, " +
		"BRANCHMASTER B, BRANCHMASTER C, STDPARTICULARS S " +
		"WHERE T.OFFICERID IS NULL AND T.TXNSTATUS = ? AND T.BATCHDATE = ? " +
		"AND T.BANK = ? AND T.BRANCH = ? AND T.BATCHNO=? AND B.BANK = T.BANK " +
		"AND B.BRANCH = T.DRBRANCH AND C.BANK = T.BANK " +
		"AND C.BRANCH = T.CRBRANCH AND G.BANK = T.BANK AND " +
		"G.BRANCH = T.BRANCH AND G.ACCOUNTISN = T.DRACCOUNTISN AND " +
		"GL.BANK = T.BANK AND GL.BRANCH = T.BRANCH " +
		"AND GL.ACCOUNTISN = T.CRACCOUNTISN AND S.TRANSCODE = T.TRANSCODE";
		
		/**
		 * The ledger account is matched through module, scheme and account number from the recon
		 * parameters, at the branch being queried.
		 */
		public static final String FETCH_TRF_TRANS_BRANCH_DETAIL = "SELECT R.RECONBRANCH, " +
		"B.BRANCHNAME,  R.RECONMODULE, R.RECONSCHEME, R.RECONACCOUNTNO, " +
		"G.DESCRIPTION DESCRIPTION, B.BRANCHNAME DRNAME  FROM RECONGLPARAMETER R, GENERALLEDGER G, " +
		"BRANCHMASTER B WHERE R.BANK = ? AND  R.BRANCH =?  AND G.BANK=R.BANK AND " +
		"G.BRANCH=R.BRANCH AND R.RECONBRANCH=? AND G.MODULE=R.RECONMODULE " +
		" AND G.SCHEME=R.RECONSCHEME AND G.ACCOUNTNO=R.RECONACCOUNTNO AND B.BANK=R.BANK " +
		" AND B.BRANCH=R.RECONBRANCH";
		
		public static final String DMSP_AUTHLOCALCLG="{call DMSP_AUTHLOCALCLG(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
		public static final String  FETCH_ECSMANDATE_FOR_ECS_MODIFY = "SELECT * FROM ECSMANDATE " +
																  "WHERE BANK = ? AND BRANCH = ? " +
																  "AND MODULE = ? AND SCHEME = ? " +
																  "AND ACCOUNTNO = ? ";
		
		public static final String FETCH_FROM_TRANSACTIONS = "SELECT TXNNO " +
															  "FROM TRANSACTIONS " +
															  "WHERE BANK = ? AND BRANCH =? " +
															  "AND ENTEREDDATE =? AND BATCHNO = ?";
		
		
		/**
		 * Always returns one row, with a NULL sum when no entered 'CSCR' batches exist for the
		 * operator.
		 */
		public static final String FETCH_TXN_AMOUNT = "SELECT SUM(TXNAMOUNT) TXNAMOUNT " +
													   "FROM CASHTXNBATCHHDR " +
													   "WHERE BANK = ? AND BRANCH =? " +
													   "AND OPERATORID = ? AND TXNSTATUS = 'E' " +
													   "AND TXNINDICATOR = 'CSCR' ";
		
		public static final String FETCH_TOTAL_DEPOSITS = "SELECT  TOTALDEPOSITS  FROM USERCURRENCY " +
															"WHERE USERCODE = ? ";
		
		public static final String FETCH_EMP_SIGANTURE_MASTER = "SELECT * FROM EMP_SIGNATURE_MASTER "+
																 "WHERE EMPLOYEE_CODE = ?";
			
			
		public static final String FETCH_EMPLOYEE_MASTER = "SELECT * FROM EMPLOYEE_MASTER WHERE EMPLOYEE_CODE = ?";
		
		public static final String FETCH_BRANCH_RECON = "SELECT * FROM BRANCHRECON WHERE BANK=? AND BRANCH=? AND BATCHNO=?"; 
	
		
public static final String CHECK_INSURANCE_DETAILS = "SELECT * FROM RANGECONSTRAINTS R,CHARGESMASTER C WHERE R.COLUMNNAME='OPTIONS' AND R.SHORTDESC='INSURANCE' AND R.LONGDESC='INSURANCE' AND R.TABLENAME='CHARGEOPTIONS' AND C.BANK=? AND C.BRANCH=? AND C.CHARGECODE='175' AND R.LONGDESC=C.DESCRIPTION";
		
	/**
	 * Each half binds branch, schedule number, remote branch and clearing type, in that order, so
	 * eight values in all. The first half takes names from ACCOUNTMASTER and the second from
	 * GENERALLEDGER. If a batch's instruments add up to its pay-in slip amount, tot is the slip
	 * amount and the slip amount is printed only on the row with srno 1. Other rows get NULL,
	 * since the CASE has no ELSE. Example: instruments 100 and 200 against a slip of 300 give tot
	 * 300; both instrument amounts print, and 300 prints once.
	 */
	public static final String OW_SCHEDULE_CHECK_DETAILS="SELECT   batchno, instrumentno, module, scheme, accountno, NAMELONG NAMELONG, CASE WHEN (instrumentamount = tot AND srno = 1)OR instrumentamount != tot THEN instrumentamount END instrumentamount, CASE WHEN payinslipamount = tot AND srno = 1 OR payinslipamount != tot THEN payinslipamount END payinslipamount FROM (SELECT   a.batchno, a.instrumentno, b.module, b.scheme, b.accountno, a.instrumentamount, b.payinslipamount,"+

		"c.NAMELONG, CASE WHEN SUM (a.instrumentamount) OVER (PARTITION BY a.batchno) = b.payinslipamount THEN b.payinslipamount ELSE a.instrumentamount END "+
		"tot, CASE WHEN a.instrumentamount = CASE WHEN SUM (a.instrumentamount) OVER (PARTITION BY a.batchno) = b.payinslipamount "+
		"THEN b.payinslipamount ELSE a.instrumentamount END THEN ROW_NUMBER () OVER (PARTITION BY a.batchno ORDER BY a.batchno,a.instrumentamount) ELSE ROW_NUMBER () "+
		"OVER (PARTITION BY a.batchno ORDER BY a.batchno,b.payinslipamount) END srno FROM owinstruments a, owpayinslips b, accountmaster c WHERE a.bank = b.bank AND a.branch "+
		"= b.branch AND a.batchno = b.batchno AND b.accountisn = c.accountisn AND a.branch = ? AND a.scheduleno = ? AND b.remotebranch = ? AND b.clearingtype "+
		"= ? AND a.scheduleno = b.scheduleno AND a.clearingtype = b.clearingtype ORDER BY a.batchno) "+
		
		
		"UNION ALL " +
		
		
		"SELECT   batchno, instrumentno, module, scheme, accountno, DESCRIPTION NAMELONG, CASE WHEN (instrumentamount = tot AND srno = 1)OR instrumentamount != tot THEN instrumentamount END instrumentamount, CASE WHEN payinslipamount = tot "+
		"AND srno = 1 OR payinslipamount != tot THEN payinslipamount END payinslipamount FROM (SELECT   a.batchno, a.instrumentno, b.module, b.scheme, b.accountno, a.instrumentamount, b.payinslipamount,"+
		"c.DESCRIPTION, CASE WHEN SUM (a.instrumentamount) OVER (PARTITION BY a.batchno) = b.payinslipamount THEN b.payinslipamount ELSE a.instrumentamount END tot, "+
		"CASE WHEN a.instrumentamount = CASE WHEN SUM (a.instrumentamount) OVER (PARTITION BY a.batchno) = b.payinslipamount THEN b.payinslipamount ELSE a.instrumentamount "+
		"END THEN ROW_NUMBER () OVER (PARTITION BY a.batchno ORDER BY a.batchno,a.instrumentamount)ELSE ROW_NUMBER () OVER (PARTITION BY a.batchno ORDER BY a.batchno,b.payinslipamount)END "+
		"srno FROM owinstruments a, owpayinslips b, GENERALLEDGER c WHERE a.bank = b.bank AND a.branch = b.branch AND a.branch = ? AND a.scheduleno = ? AND b.remotebranch = ? AND b.clearingtype = ? "+
		"AND a.scheduleno = b.scheduleno AND b.accountisn = c.accountisn AND a.batchno = b.batchno AND a.clearingtype = b.clearingtype ORDER BY a.batchno) ORDER BY batchno, payinslipamount, instrumentamount ";
		
		 public static final String FETCH_BRANCH_RECON_RECORD="SELECT A.*, B.PARTICULARS, BR.BRANCHNAME BRANCHNAME FROM BRANCHRECON A, STDPARTICULARS B, BRANCHMASTER BR "+
		 "WHERE A.BANK = ? AND A.BRANCH = ? AND A.BATCHNO = ? AND A.TXNTYPE = ? AND A.ENTEREDDATE = ? AND A.TRANSCODE = B.TRANSCODE AND BR.BANK=A.BANK AND BR.BRANCH = A.BRANCH ";	
		 
		/**
		 * Each subquery must return exactly one row, or the statement fails at run time. Binds are
		 * batch date, bank, bank, clearing type and batch number.
		 */
		public static final String FETCH_BILL_PAYABLE_ACCT_DETAILS = " SELECT BANK,BRANCH,CLEARINGTYPE,BATCHNO,BATCHDATE,MODULE,SCHEME,ACCOUNTNO,INWARDTXNNO "+
		" FROM INWARDBATCHDETAIL IW WHERE BATCHDATE = ? AND   MODULE=(SELECT MODULE FROM MODULETYPES WHERE BANK= ? AND  PRODUCTTYPE = 'OT') "+
		" AND INSTRUMENTTYPE = (SELECT INSTRUMENTCODE FROM INSTRUMENTTYPES WHERE BANK= ? AND  SHORTDESCRIPTION = 'PO')   AND CLEARINGTYPE = ? AND BATCHNO = ? "; 
		
		
		/**
		 * Picks only open entries: balance above zero and TXNSMATCHED 'N' or NULL. Two indicator
		 * values are bound for the IN list. DISTINCT collapses repeats produced by the ledger
		 * join.
		 */
		public static final String FETCH_NOMINAL_RECONCILE_TRANSACTION = "SELECT DISTINCT N.BANK,N.TXNNO,N.TXNAMT,N.TXNDATE,N.BALAMT FROM NOMINALTXN N,GENERALLEDGER G"+
		" WHERE N.BANK = ? AND N.BRANCH =? AND N.MODULE = ? AND N.SCHEME = ? AND N.ACCTNO =? AND N.BALAMT > 0 AND N.MODULE = G.MODULE   AND N.SCHEME = G.SCHEME  "+
		" AND N.ACCTNO =  G.ACCOUNTNO   AND G.TYPEOFBALANCE = ? AND N.TXNINDICATOR IN ( ? , ? ) AND (N.TXNSMATCHED = 'N' OR N.TXNSMATCHED IS NULL) ORDER BY N.TXNNO";
		
		public static final String DMSP_RECOVERCHATGES = "{call DMSP_RECOVERCHARGES(?,?,?,?,?,?,?,?,?,?)}";
		
		public static final String FETCH_CASHTXNBATCHLINE = "SELECT * FROM CASHTXNBATCHLINE"+
		" WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND TXNDATE = ? ";
		
		public static final String UPDATE_CASHTXNBATCHLINE_FNGRNDX = "UPDATE CASHTXNBATCHLINE C"+
		" SET C.FNGRNDX = ? WHERE C.BANK = ? AND C.BRANCH = ? AND C.BATCHNO = ? AND C.SERIALNO = ? ";
		
		/**
		 * The IS NULL test is needed because NOT IN drops rows whose RECOVERYCODE is NULL.
		 * TXNINDICATOR uses LIKE, so the bound value can carry wildcards.
		 */
		public static final String FETCH_TRANSACTIONS = "SELECT  *  FROM TRANSACTIONS" +
				" WHERE  BANK = ? AND BRANCH = ?  AND MODULE = ?  AND SCHEME = ?  AND ACCOUNTNO = ?" +
				" AND ENTEREDDATE = ?  AND TXNINDICATOR LIKE  ? AND " +
				"(RECOVERYCODE IS NULL OR RECOVERYCODE NOT IN (?))";
		
		/**
		 * Same filter as FETCH_TRANSACTIONS, run against the history table.
		 */
		public static final String FETCH_TRANSACTION_HISTORY = "SELECT  *  FROM TXNHISTORY" +
		" WHERE  BANK = ? AND BRANCH = ?  AND MODULE = ?  AND SCHEME = ?  AND ACCOUNTNO = ?" +
		" AND ENTEREDDATE = ?  AND TXNINDICATOR LIKE  ? AND " +
		"(RECOVERYCODE IS NULL OR RECOVERYCODE NOT IN (?))";

		/**
		 * Bank, branch and autocharge are bound twice: once for the MAX subquery and once for the
		 * outer filter. Only rows at the latest effective date come back, and all of them if
		 * several share it. With no matching rows, MAX is NULL and nothing is returned.
		 */
		public static final String FETCH_SERVICE_TAX = "SELECT S.* FROM SERVICETAX S" +
		" WHERE S.EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM  SERVICETAX " +
		"WHERE BANK = ? AND BRANCH = ? AND AUTOCHARGE = ?) " +
		"AND BANK = ?  AND BRANCH = ? AND AUTOCHARGE = ?";

		public static final String DMSP_RTGSNEFTCHRGAMT = "{call DMSP_RTGSNEFTCHRGAMT(?,?,?,?,?,?,?,?,?,?)}";
		
		public static final String  CALL_PROC_DMSP_RTGSNEFT_AUTH="{call Dmsp_Rtgsneftauth(?,?,?,?,?,?,?,?,?,?)}";
		
		public static final String CALL_PROC_DMSP_RTGSNEFT_UPLOAD="{ call dmsp_rtgsneftupload(?,?,?,?,?,?,?)}";
		
		public static final String CALL_PROC_DMSP_RTGSNEFT_UPLOAD_AUTH="{ call dmsp_rtgsneftuploadauth(?,?,?,?,?,?,?,?,?,?,?,?)}";
		
		public static final String FETCH_RTNE_CUSTCODE_AND_INW_BAT_DET="SELECT A.TXNSTATUS,A.TXNTYPE,B.BANK,B.BRANCH,B.MODULE,B.SCHEME,B.ACCOUNTNO,A.SENDERBANK  FROM RTNEIWBATDTL A , RTNECUSTCODE B " +
		" WHERE A.BANK = B.BANK AND A.RECEIVERBRANCH = B.BRANCH AND A.RECEIVERACNO = B.ACCOUNTNO AND  A.RECEIVERACTISN = B.ACCOUNTISN " +
		"AND A.BANK =? AND A.BRANCH =? AND A.BATCHNO =?\tAND A.TXNDATE =?";
		
		public static final String FETCH_INSTRUMENT_CHARGES_FOR_MODIFICATION="SELECT DISTINCT A.* ,B.DESCRIPTION CHARGEDESC" +
		" FROM INSTRCHRGTXNLNK A ,CHARGESMASTER B WHERE A.BANK = ? AND A.BRANCH  = ? AND A.BATCHNO = ? AND A.TXNTYPE = ? AND A.BANK = B.BANK" +
		" AND A.BRANCH = B.BRANCH AND A.CHARGECODE = B.CHARGECODE ORDER BY A.INSTRUMENTSRLNO";

		/**
		 * Only instalments scheduled on or after the latest TERMLOANSHISTORY effective date are
		 * summed. The six account keys are bound twice. If there is no history, the comparison
		 * with NULL fails and the sum is NULL.
		 */
		public static final String FETCH_INSTALLMENT_AMOUNT="SELECT SUM (INSTLAMT) AS INSTLAMT FROM LOANSDISB WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? AND ACCOUNTISN = ?"
         +"AND SCHEDULEDATE >=(SELECT MAX (EFFECTIVEDATE) FROM TERMLOANSHISTORY  WHERE BANK = ? AND BRANCH = ? AND MODULE =? AND SCHEME = ? AND ACCOUNTNO = ? AND ACCOUNTISN = ?)";
		
		public static final String FETCH_INSTALLMENT_AMOUNT_FROM_LOANSDISB="SELECT SUM (INSTLAMT) AS INSTLAMT FROM LOANSDISB WHERE  BANK = ? AND BRANCH = ? AND MODULE =? AND SCHEME = ? AND ACCOUNTNO = ? AND ACCOUNTISN = ?";
		
		public static final String FETCH_TD_CASH_INTPAIDHIST="SELECT MAX(INTPAIDDATE) INTPAIDDATE FROM TDCSHINTPAIDHIST WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? ";

		public static final String DMSP_CREATE_DEMAND_LIST = "{call DMSP_CREATEDEMANDLIST(?,?,?,?,?,?,?,?,?,?)}";

		/**
		 * DEMANDFOR is the same literal on every row, not a column.
		 */
		public static final String FETCH_DEMAND_NUMBER = " SELECT D.DEMANDDATE, D.BANK ,  D.DEMANDNO, D.STATUS, 'PAGAR KENDRA' DEMANDFOR FROM " +
		"DEMANDHEADER D  WHERE D.BANK = ? AND D.BRANCH = ? AND D.DEMANDDATE = ? AND D.STATUS = ? ORDER BY DEMANDNO";

		public static final String FETCH_DEMAND_FOR = " SELECT  DISTINCT M.DESCRIPTION FROM DEMANDDETAIL D,FIXEDCODESLOOKUP F, MISSUBCODES M " +
		"WHERE D.BANK = ? AND D.BRANCH = ? AND D.DEMANDFOR = ? AND  F.LOOKUPIDENTIFIER = 'DEMANDFOR' " +
		"AND M.MISCODE = F.MAINCODE AND D.DEMANDFOR = M.SUBCODE ";

		public static final String DMSP_DEMAND_LIST_POSTING = "{call DMSP_DEMANDLISTPOSTING(?,?,?,?,?,?,?,?,?)}";
		
		public static final String FETCH_DEMAND_CUSTOMER = "SELECT C.CUSTOMERID, C.NAME FROM DEMANDDETAIL D, CUSTOMER C WHERE D.BANK = ? AND D.BRANCH = ? AND " +
		"D.DEMANDDATE = ? AND D.DEMANDNO = ? AND D.BANK = C.BANK AND D.CUSTOMERID = C.CUSTOMERID ORDER BY " +
		"NAME";
		
		/**
		 * DECODE lets a demand number of 0 match every demand, so the same number must be bound to
		 * both placeholders. Rows with a NULL DEMANDNO never match, even with 0.
		 */
		public static final String FETCH_DEMAND_NO_FOR_STATUS = "SELECT * FROM DEMANDHEADER WHERE BANK = ? AND BRANCH = ? AND DEMANDDATE = ? AND DEMANDNO" +
		" = DECODE (?, 0, DEMANDNO, ?) AND STATUS IN (?,?) ORDER BY DEMANDNO";
		
		public static final String FETCH_DEMAND_NO_STATUS = "SELECT * FROM DEMANDHEADER WHERE BANK = ? AND BRANCH = ? AND DEMANDDATE = ? AND STATUS = ? ORDER BY DEMANDNO";
		
		/**
		 * A customer id of 0 matches all customers, and it must be bound twice. The two status
		 * binds make up the IN list.
		 */
		public static final String FETCH_DEMAND_NO_FOR_SR_NO = "SELECT * FROM DEMANDDETAIL WHERE BANK = ? AND BRANCH = ? AND DEMANDDATE = ? AND DEMANDNO = ? " +
		"AND STATUS IN (?,?) AND CUSTOMERID = DECODE (? , 0 , CUSTOMERID, ? ) ORDER BY DEMANDSRNO";
		
		/**
		 * Same filters as the serial-number query; only the sort key differs.
		 */
		public static final String FETCH_DEMAND_NO_FOR_CUST_ID = "SELECT * FROM DEMANDDETAIL WHERE BANK = ? AND BRANCH = ? AND " +
		"DEMANDDATE = ? AND DEMANDNO = ? AND STATUS IN (?,?) AND " +
		"CUSTOMERID = DECODE (? , 0 , CUSTOMERID, ? ) ORDER BY CUSTOMERID";
		
		/**
		 * Same filters; sorts by serial number, then customer.
		 */
		public static final String FETCH_DEMAND_NO_FOR_BOTH = "SELECT * FROM DEMANDDETAIL WHERE BANK = ? AND BRANCH = ? AND DEMANDDATE = ? AND DEMANDNO = ? " +
		"AND STATUS IN (?,?) AND CUSTOMERID = DECODE (? , 0 , CUSTOMERID, ? ) ORDER BY DEMANDSRNO,CUSTOMERID";
		
		/**
		 * Only status 'EE' lines are summed. A demand number of 0, bound twice, totals every
		 * demand for the date. If no lines match, one row comes back with a NULL total.
		 */
		public static final String FETCH_DEMAND_AMOUNT = " SELECT SUM (DEMANDAMT) AS TOTALDEMANDAMOUNT FROM DEMANDDETAIL WHERE BANK = ?  " +
		"AND BRANCH = ? AND DEMANDDATE =  ? AND DEMANDNO = DECODE (? , 0 , DEMANDNO, ? ) AND STATUS = 'EE' ";
		
		/**
		 * Counts the same rows the detail queries return, with the same binding rules.
		 */
		public static final String FETCH_DEMAND_NO_COUNT="SELECT COUNT(1) as rows_count FROM DEMANDDETAIL WHERE BANK = ? AND BRANCH = ? AND DEMANDDATE = ? AND DEMANDNO = ? " +
		"AND STATUS IN (?,?) AND CUSTOMERID = DECODE (? , 0 , CUSTOMERID, ? )";
		
		public static final String FETCH_SALARY_CODE="SELECT A.VALUE AS SALARYCODE FROM ADDITIONALINFOVALUES A, FIXEDCODESLOOKUP  F, " +
		" COLUMNLINKS L WHERE A.IDENTITYISN = ?" +
		" AND A.BANK = F.BANK AND A.COLUMNNO = F.MAINCODE AND A.TXNTYPE = 'ACCT' " +
		" AND F.LOOKUPIDENTIFIER = 'SALARYCODE' AND A.BANK = L.BANK" +
		" AND A.BRANCH = L.BRANCH AND A.COLUMNNO = L.COLUMNNO  " +
		" AND A.TXNTYPE = L.TXNTYPE ";
	}
