package dm.bean.common;

/**
 * SQL query and stored-procedure call strings, one nested class per subsystem.
 */
public class QueryCollection implements java.io.Serializable {

/**
 * SQL queries and stored-procedure call strings used for account operations.
 */
public static class AccountQC {
		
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

/**************************************************************************************************************
                 Account Module
***************************************************************************************************************/

        /**
         * Rows come newest first, so the first row is the rate in force on the given date.
         * Parameters: bank, branch, module, scheme, date.
         */
        public static final String FETCH_SCH_DEF_INT_RATE = "SELECT S.*, I.DESCRIPTION DESCR FROM SCHDEFINTRATES S, INTERESTMASTER I "+
                                                        "WHERE S.BANK = ? AND S.BRANCH = ? AND S.MODULE = ? AND S.SCHEME = ? " +
                                                        "AND I.INTERESTCODE = S.INTCODE AND S.EFFECTIVEDATE <= ? " +
                                                        " ORDER BY S.EFFECTIVEDATE DESC";

        /**
         * Parameters: bank, branch, customer id, then the details-entered flag and the authorised
         * flag.
         */
        public static final String FETCH_CUST_UNAUTHORISED_ACCTS = "SELECT A.* FROM ACCOUNTMASTER A,ACCOUNTSNEW B WHERE A.BANK=B.BANK AND " +
                                                              "A.BRANCH=B.BRANCH AND A.ACCOUNTISN=B.ACCOUNTISN AND " +
                                                              "B.BANK=? AND B.BRANCH=? AND B.CUSTOMERID=? AND "+
                                                              "B.DETAILSENTERED=? AND B.AUTHORISED=?";

        /**
         * Customer id is the only parameter, and only accounts with status 'L' are listed.
         */
        public static final String FETCH_ACCOUNT_DETAILS =
             "SELECT DISTINCT A.ACCOUNTNO, A.OPENDATE, A.LIMITSANCTIONED, "+
             "A.LOCALLEDGERBALANCE, B.NAME FROM ACCOUNTMASTER A, "+
             "SCHEMEDEFINITIONS B WHERE A.SCHEME = B.SCHEME AND "+
             "A.BANK = B.BANK AND A.BRANCH = B. BRANCH  AND A.MODULE = B.MODULE AND "+
             "A.CUSTOMERID = ? AND A.ACCOUNTSTATUS = 'L'";

        /**
         * A book qualifies if any leaf in its serial range has status 'I'. DISTINCT collapses
         * books with several such leaves to one row.
         */
        public static final String FETCH_CHEQUE_DETAILS =
             "SELECT DISTINCT A.* FROM CHQBOOKISSUE A,CHQLEAFDETAILS B WHERE "+
             "A.ACCOUNTISN = ? AND A.BRANCH = ? AND A.MODULE = ? AND A.SCHEME = ? AND "+
             "B.CHEQUESTATUS = 'I' AND A.ACCOUNTISN = B.ACCOUNTISN"+
             " and b.CHEQUENO between a.SERIALNOFROM and a.SERIALNOTO";

        public static final String CLOSING_INT_CALCULATE = "{call DMSP_CLOSINGINTCALCULATE(?,?,?,?,?,?,?,?)}";

        /**
         * In the call escape "{? = call ...}" the first placeholder is the function result and
         * must be registered as an out parameter. Nine arguments follow it.
         */
        public static final String DMSF_GETINTERESTRATE = "{? = call DMSF_GETINTERESTRATE(?,?,?,?,?,?,?,?,?)}";

        /**
         * The left outer join keeps addresses with no matching country, returning a null
         * COUNTRYDESC. Rows come in SRLNO order.
         */
        public static final String FETCH_ADDRESSES = "SELECT DISTINCT T.DESCRIPTION ADDRTYPEDESC, A.*, C.DESCRIPTION COUNTRYDESC "+
                                              "FROM ADDRESSTYPES T, ADDRESSES A "+
                                              "LEFT OUTER JOIN COUNTRIES C ON A.COUNTRYCODE = C.COUNTRYCODE WHERE "
                                              + "A.BANK=? AND A.BRANCH=? AND A.MODULE=? AND A.SCHEME=? AND A.ACCOUNTNO=? "+
                                              "AND T.ADDRESSTYPE = A.ADDRESSTYPE AND A.BANK = T.BANK "+
                                              "ORDER BY A.SRLNO";

           public static final String DMSP_AUTH_TD_LIENNOTE ="{call dmsp_AuthTDLienNote(?,?,?,?,?,?,?,?)}";

           public static final String DMSP_AUTH_TD_LIENREVOKE ="{call dmsp_AuthTDLienRevoke(?,?,?,?,?,?,?,?,?,?)}";

       /**
        * Parameters: bank, customer id, locker status, account status, freeze code.
        */
       public static final String   FETCH_LOCKERHIRE = "SELECT A.*,  "+
                                    "B.* FROM ACCOUNTMASTER A, "+
                                    "LCKHIREREGISTER B WHERE A.BANK=? AND A.ACCOUNTISN=B.DEBITACCOUNTISN"+
                                    " AND B.CUSTOMERID = ? AND B.LOCKERSTATUS = ? AND A.ACCOUNTSTATUS = ?"+
                                    " AND A.FREEZECODE = ?";

      /**
       * Parameters: customer id, locker status, account status, freeze code. A locker repeats once
       * for each matching joint operator.
       */
      public static final String          FETCH_JOINTLOCKERHIRE = "SELECT B.*, A.* "+
                                    "FROM  ACCOUNTMASTER A, "+
                                    "LCKHIREREGISTER B, LCKJOINTOPERATOR J "+
                                    "WHERE A.ACCOUNTISN=B.DEBITACCOUNTISN AND "+
                                    "B.CUSTOMERID = ? AND B.LOCKERSTATUS=? AND "+
                                    "B.CUSTOMERID = J.HOLDERCUSTID AND "+
                                    "B.LOCKERTYPE = J.LOCKERTYPE AND B.LOCKERNO = J.LOCKERNO AND "+
                                    "A.ACCOUNTSTATUS = ? AND A.FREEZECODE = ?";

        /**
         * The left outer join keeps accounts that have no ACCOUNTSNEW row, with AUTHORISED
         * returned as null. Parameters: bank, branch, module, scheme, account number.
         */
        public static final String       CHECK_ACCT_AUTHORISED_OR_TRANSACTED = "SELECT B.AUTHORISED,A.OFFICERID,A.LOCALLEDGERBALANCE,A.LKLAVAILBAL,A.SHADOWBALCREDIT,A.SHADOWBALDEBIT FROM "
                                                                + "ACCOUNTMASTER A LEFT OUTER JOIN ACCOUNTSNEW B ON "
                                                                + "B.ACCOUNTISN=A.ACCOUNTISN  WHERE A.BANK=? AND A.BRANCH=?"
                                                                + "AND A.MODULE=? AND A.SCHEME=? AND A.ACCOUNTNO=? ";

        public static final String DMSP_CUSTLIMITINTEREST = "{call DMSP_CUSTLIMITINTEREST(?,?,?,?)}";

        public static final String DMSP_UPDATECUSTTDS = "{call DMSP_UPDATECUSTTDS(?,?,?,?,?,?)}";

        /**
         * Parameters: bank, branch, module, scheme, account number.
         */
        public static final String FETCH_MODE_OF_OPERATION =
                    "SELECT A.DESCRIPTION FROM MISSUBCODES A,"
                    + "FIXEDCODESLOOKUP B, ACMISCODES C WHERE A.BANK =?"
                    + " AND A.BANK = B.BANK AND B.BANK = C.BANK"
                    + " AND B.LOOKUPIDENTIFIER = 'MODEOFOPERATION'"
                    + " AND C.MAINCODE = B.MAINCODE AND A.SUBCODE = C.SUBCODE"
                    + " AND A.MISCODE = B.MAINCODE AND C.BRANCH = ?"
                    + " AND C.MODULE = ? AND C.SCHEME = ? AND C.ACCOUNTNO = ? ";

    	/**
    	 * Parameters: bank, customer id, locker status, account status, and a freeze code that is
    	 * excluded. A locker is returned only when its newest status-history entry matches its
    	 * current status and has an action officer, and it has no surrender date.
    	 */
    	public static final String FETCH_REVOKE_LOCKERHIRE
            = "SELECT A.*, B.* FROM ACCOUNTMASTER A, "
            + "LCKHIREREGISTER B, LCKSTATUSHIST C WHERE "
            + "A.BANK=? AND A.ACCOUNTISN=B.DEBITACCOUNTISN "
            + "AND B.CUSTOMERID = ? AND B.LOCKERSTATUS = ? AND A.ACCOUNTSTATUS = ?"
            + " AND A.FREEZECODE <> ? AND C.ACTIONOFFICERID IS NOT NULL "
            + "AND B.DATEOFSURRENDER IS NULL AND C.BANK=A.BANK "
            + "AND C.BRANCH=A.BRANCH AND C.LOCKERTYPE=B.LOCKERTYPE "
            + "AND C.LOCKERNO=B.LOCKERNO AND C.ACTION=B.LOCKERSTATUS "
            + "AND C.ACTIONTIME=(SELECT MAX(ACTIONTIME) FROM "
            + "LCKSTATUSHIST WHERE BANK=A.BANK AND "
            + "BRANCH=A.BRANCH AND LOCKERTYPE=B.LOCKERTYPE AND "
            + "LOCKERNO=B.LOCKERNO )";

	/**
	 * Parameters: customer id, locker status, account status, freeze code. Here the freeze code
	 * must be equal, not excluded. Each matching joint operator row repeats the locker.
	 */
	public static final String FETCH_REVOKE_JOINT_LOCKER
            = "SELECT B.*, A.* "
            + "FROM  ACCOUNTMASTER A, "
            + "LCKHIREREGISTER B, LCKJOINTOPERATOR J, "
            + "LCKSTATUSHIST C WHERE A.ACCOUNTISN=B.DEBITACCOUNTISN AND "
            + "B.CUSTOMERID = ? AND B.LOCKERSTATUS=? AND "
            + "B.CUSTOMERID = J.HOLDERCUSTID AND "
            + "B.LOCKERTYPE = J.LOCKERTYPE AND B.LOCKERNO = J.LOCKERNO "
            + "AND A.ACCOUNTSTATUS  = ? AND A.FREEZECODE = ?"
            + " AND C.BRANCH=A.BRANCH AND C.LOCKERTYPE=B.LOCKERTYPE"
            + " AND C.LOCKERNO=B.LOCKERNO AND C.ACTION=B.LOCKERSTATUS"
            + " AND C.ACTIONTIME=(SELECT MAX(ACTIONTIME) FROM "
            + "LCKSTATUSHIST WHERE BANK=A.BANK AND "
            + "BRANCH=A.BRANCH AND LOCKERTYPE=B.LOCKERTYPE AND "
            + "LOCKERNO=B.LOCKERNO ) ";


        /**
         * Only the newest FREEZEREGISTER entry of each account counts. That entry must match the
         * given action and carry an officer id. NOT IN (?) binds one value, so a comma list passed
         * as that parameter is compared as a single string.
         */
        public static final String FETCH_REVOKE_ACCOUNT
            = "SELECT A.*, F.* FROM "
            + "ACCOUNTMASTER A, FREEZEREGISTER F WHERE "
            + "A.ACCOUNTISN = F.ACCOUNTISN AND "
            + "A.CUSTOMERISN = ? AND A.ACCOUNTISN = F.ACCOUNTISN AND "
            + "A.ACCOUNTSTATUS = ? AND F.ACTION = ? AND "
            + "F.OFFICERID IS NOT NULL AND A.FREEZECODE NOT IN (?) AND "
            + "F.TIME = (SELECT MAX(TIME) FROM FREEZEREGISTER WHERE "
            + "ACCOUNTISN=A.ACCOUNTISN)";



    	/**
    	 * A partner row is returned only if the newest freeze entry of its account has the given
    	 * action and an officer id. A later entry with another action hides it.
    	 */
    	public static final String FETCH_REVOKE_PARTNER_ACCOUNT
            = "SELECT  P.*  FROM PARTNERSOFFICIALS P, "
            + "FREEZEREGISTER F WHERE "
            + "P.BANK =  ? AND P.PARTNERCUSTID =  ? AND "
            + "P.ACCOUNTISN=F.ACCOUNTISN AND "
            + "F.ACTION = ? AND F.OFFICERID IS NOT NULL AND "
            + "F.TIME = (SELECT MAX(TIME) FROM "
            + "FREEZEREGISTER WHERE ACCOUNTISN=P.ACCOUNTISN)";


    	/**
    	 * Same newest-entry rule as the partner query, keyed on the joint holder's customer id.
    	 */
    	public static final String FETCH_REVOKE_JOINT_ACCOUNT
            = "SELECT  J.*  FROM JOINTHOLDERS J, "
            + "FREEZEREGISTER F WHERE "
            + "J.BANK =  ?  AND J.JOINTHLDRCUSTID =  ? AND "
            + "J.ACCOUNTISN=F.ACCOUNTISN AND "
            + "F.ACTION = ? AND F.OFFICERID IS NOT NULL AND "
            + "F.TIME = (SELECT MAX(TIME) FROM "
            + "FREEZEREGISTER WHERE ACCOUNTISN=J.ACCOUNTISN)";

    /*
	 * Queries Related to TD-Receipt
     */
    	public static final String FETCH_INSTRUMENT_DETAILS
            = "SELECT A.*, B.InstrumentInventory"
            + " FROM TDreceiptInstrLnk A, "
            + "INSTRUMENTTYPES B WHERE"
            + " A.Bank = B.Bank AND"
            + " A.InstrumentCode = B.InstrumentCode AND"
            + " A.Bank= ? AND A.Branch= ? AND A.Module= ? AND A.Scheme= ? ";

	/**
	 * Query To Fetch All The Freeze And Revoke Transactions Which are there in PendingForAuthorisation
	*/
	public static final String FETCH_FREEZE_REVOKE_ACCOUNT_FOR_AUTH
            = "SELECT F.*, "
            + "A.NAMELONG, M.MEMO FROM "
            + "FREEZEREGISTER F, ACCOUNTMASTER A, "
            + "ACCOUNTMEMO M WHERE "
            + "F.BANK = ? AND F.BRANCH = ? AND "
            + "F.ACTION = ? AND F.TXNDATE = ? AND "
            + " F.OFFICERID IS NULL AND F.BANK = A.BANK AND "
            + "F.BRANCH = A.BRANCH AND F.ACCOUNTISN = A.ACCOUNTISN AND "
            + "F.ACCOUNTISN = M.ACCOUNTISN "
            + "AND M.UPDATEDBY = ?";

	/**
	 * Query To Fetch All The Freeze And Revoke Transactions Which are there in PendingForAuthorisation
	*/
	public static final String FETCH_FREEZE_REVOKE_LOCKER_FOR_AUTH
            = "SELECT A.*, "
            + "B.ACTIONDATE, B.ACTIONUSERID FROM "
            + "LCKHIREREGISTER A, LCKSTATUSHIST B WHERE "
            + "B.BANK=? AND B.BRANCH=? AND "
            + "B.ACTION=? AND B.ACTIONDATE=? AND "
            + "ACTIONOFFICERID IS NULL AND "
            + "A.BANK=B.BANK AND A.BRANCH=B.BRANCH AND "
            + "A.LOCKERTYPE=B.LOCKERTYPE AND "
            + "A.LOCKERNO=B.LOCKERNO ";
	/**
	* To Authorise Freeze And Revoke Account Transactions
	*/
	public static final String DMSP_AUTHFREEZEREVOKEACCOUNT =
			"{call DMSP_AUTHFREEZEREVOKEACCOUNT(?,?,?,?,?,?,?,?,?,?,?,?,?)}";
	/*
	 * To get detail to validate the user is performing the Maker checker operations
	*/
	public static final String FETCH_USERID_FOR_VALIDATE_MAKER_CHECKER
                                = "SELECT AM.USERID FROM "
                                + "ACCOUNTMASTER AM , ACCOUNTSNEW AN WHERE "
                                + "AM.BANK=? AND AM.BRANCH=? AND AM.MODULE=? "
                                + "AND AM.SCHEME=? AND AM.ACCOUNTNO=? AND "
                                + "AM.USERID=? AND AN.ACCOUNTISN=AM.ACCOUNTISN "
                                + "AND AN.DATEENTERED=?";

	/**
	 * Takes 15 parameters in this order: bank, then credit branch, module, scheme and account
	 * number for the branch subquery, then the same four again. After that come bank, debit
	 * branch, debit module, scheme and account number, and the debit branch again. The first
	 * SELECT lists instructions that credit the account and shows their debit side, tagged 'DR'.
	 * The second lists instructions that debit the account and shows their credit side, tagged
	 * 'CR'. NVL makes a null revoke status or officer count as not revoked. ORDER BY SINO sorts
	 * the whole UNION, which also drops identical rows.
	 */
	public static final String FETCH_ACCOUNT_SI_DETAILS = " SELECT "
                                + "  A.SINO, B.DRBRANCH, A.DRMODULE, A.DRSCHEME, "
                                + "A.DRACCOUNTNO, B.SIAMOUNTFIXED, 'DR' TXNINDICATOR "
                                + "FROM SIHEADER A, SIDETAIL B WHERE "
                                + "A.DRBANK = ? AND A.DRBANK = B.DRBANK "
                                + "AND A.DRBRANCH = B.DRBRANCH "
                                + "AND A.DRBRANCH IN ( (SELECT DISTINCT (DRBRANCH) FROM SIDETAIL "
                                + "WHERE CRBRANCH = ? AND CRMODULE = ?"
                                + " AND CRSCHEME = ? AND CRACCOUNTNO = ?)) AND A.SINO = B.SINO AND "
                                + "NVL (A.REVOKESTATUS, 'N') = 'N' AND "
                                + "NVL (B.REVOKEOFFICER, 'N') = 'N' AND "
                                + "B.CRBRANCH = ? AND CRMODULE = ? AND "
                                + "CRSCHEME = ? AND CRACCOUNTNO = ? "
                                + "GROUP BY A.SINO, B.DRBRANCH, A.DRMODULE, "
                                + "A.DRSCHEME, A.DRACCOUNTNO, B.SIAMOUNTFIXED"
                                + " UNION "
                                + "SELECT   B.SINO, B.CRBRANCH, B.CRMODULE, B.CRSCHEME, B.CRACCOUNTNO, "
                                + "B.SIAMOUNTFIXED, 'CR' TXNINDICATOR "
                                + "FROM SIHEADER A, SIDETAIL B WHERE "
                                + "A.DRBANK = ? "
                                + "AND B.DRBRANCH = ? AND A.DRBANK = B.DRBANK "
                                + "AND A.DRBRANCH = B.DRBRANCH AND "
                                + "A.SINO = B.SINO AND "
                                + "NVL (A.REVOKESTATUS, 'N') = 'N' AND "
                                + "NVL (B.REVOKEOFFICER, 'N') = 'N' AND "
                                + "DRMODULE = ? AND DRSCHEME = ? AND "
                                + "DRACCOUNTNO = ? AND B.DRBRANCH = ? ORDER BY SINO ";

	/**
	 * Parameters: action, bank, branch, module, scheme, then the action and freeze type whose
	 * authorised entries exclude an account. Under SQL NOT IN, a null ACCOUNTISN in the subquery
	 * would make the outer query return no rows.
	 */
	public static final String FETCH_FREEZE_ACCT_NO = "SELECT DISTINCT F.MODULE, "
                                + " F.SCHEME, F.ACCOUNTNO, A.NAMELONG, "
                                + "A.FREEZEAMOUNT, F.FREEZETYPE "
                                + "FROM FREEZEREGISTER F, ACCOUNTMASTER A "
                                + "WHERE F.ACTION =? AND F.BANK=? "
                                + "AND F.BRANCH=? AND F.MODULE=? AND F.SCHEME=? "
                                + "AND F.OFFICERID IS NOT NULL AND A.ACCOUNTISN = F.ACCOUNTISN "
                                + "AND F.ACCOUNTISN NOT IN"
                                + " (SELECT ACCOUNTISN FROM FREEZEREGISTER WHERE ACTION = ? AND OFFICERID IS NOT NULL AND FREEZETYPE =?)";

	/**
	 * Parameters: bank and account ISN. The name joins the account master name and the ledger
	 * description, so whichever of the two exists is shown. Each scalar subquery must return at
	 * most one row.
	 */
	public static final String FETCH_INTEREST_DETAILS = "SELECT "
                                + "INTCRMODULE, "
                                + "INTCRSCHEME, "
                                + "INTCRACCTNO, "
                                + "NAMELONG||DESCRIPTION ACCTNAME, "
                                + "INTPAYMENTDT, "
                                + "TDSAMOUNT, "
                                + "INTAMOUNT "
                                + "FROM"
                                + "(SELECT INTCRMODULE, INTCRSCHEME, INTCRACCTNO, "
                                + "(SELECT NAMELONG FROM ACCOUNTMASTER WHERE ACCOUNTISN=INTCRACCTISN AND MODULE=INTCRMODULE AND SCHEME=INTCRSCHEME AND ACCOUNTNO=INTCRACCTNO) NAMELONG,"
                                + "(SELECT DESCRIPTION FROM GENERALLEDGER WHERE ACCOUNTISN=INTCRACCTISN AND MODULE=INTCRMODULE AND SCHEME=INTCRSCHEME AND ACCOUNTNO=INTCRACCTNO) DESCRIPTION, "
                                + "INTPAYMENTDT, INTAMOUNT, TDSAMOUNT, INTCRACCTISN FROM TDINTPAYHIST WHERE BANK=? AND ACCOUNTISN=?) INTDETAIL";


	/**
	 * Every rate effective on or before the date is returned, newest date first. Within one date
	 * the slabs are in ascending FROMAMOUNT order.
	 */
	public static final String FETCH_INTEREST_DETAILS_FOR_TD = "SELECT "
                                + "A.*, "
                                + "B.DESCRIPTION "
                                + "FROM TDINTERESTRATES A, INTERESTCATEGORY B WHERE "
                                + "A.BANK = ? AND A.MODULE = ? AND A.INTERESTCATEGORY = ? AND "
                                + "A.EFFECTIVEDATE <= ? AND A.BANK = B.BANK AND "
                                + "A.INTERESTCATEGORY = B.CATEGORY "
                                + "ORDER BY EFFECTIVEDATE DESC, FROMAMOUNT ASC";

	/**
	 * The procedure takes 21 placeholders, and their order must match its signature.
	 */
	public static final String DMSP_TDCALCULATOR = "{call Dmsp_TDcalculator(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";

	/**
	 * Takes 13 parameters: bank, branch, bank, branch, account ISN, lookup identifier, then bank,
	 * branch, bank, branch, account ISN, lookup identifier again, and the effective date last. The
	 * constitution subquery appears twice, so both copies must get the same values. Each copy is
	 * compared with "=", so it must yield at most one SUBCODE or the statement fails at run time.
	 * The result is the tax account row with the latest effective date on or before the given
	 * date.
	 */
	public static final String BANK_CASH_TXN_TAX_ACCOUNT = "SELECT "
                                + "B.MODULE, "
                                + "B.SCHEME, "
                                + "B.ACCOUNTNO, "
                                + "B.ACCOUNTISN FROM "
                                + "BCTTMASTER B, "
                                + "GENERALLEDGER G "
                                + "WHERE "
                                + "G.ACCOUNTISN = B.ACCOUNTISN AND "
                                + "B.BANK = ? AND B.BRANCH = ? AND "
                                + "B.CONSTITUTIONCODE = "
                                + "(SELECT A.SUBCODE "
                                + "FROM ACMISCODES A, "
                                + "FIXEDCODESLOOKUP F, "
                                + "MODULETYPES M WHERE "
                                + "A.BANK = ? AND A.BRANCH = ? AND "
                                + "A.ACCOUNTISN = ? AND "
                                + "A.BANK = F.BANK AND "
                                + "A.MAINCODE = F.MAINCODE AND "
                                + "M.BANK = A.BANK AND "
                                + "M.MODULE = A.MODULE AND "
                                + "TRIM(F.LOOKUPIDENTIFIER) = ?)  "
                                + "AND B.EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM BCTTMASTER B "
                                + "WHERE "
                                + "B.BANK = ? AND B.BRANCH = ? AND "
                                + "B.CONSTITUTIONCODE = "
                                + "(SELECT A.SUBCODE "
                                + "FROM ACMISCODES A, "
                                + "FIXEDCODESLOOKUP F, "
                                + "MODULETYPES M WHERE "
                                + "A.BANK = ? AND A.BRANCH = ? AND "
                                + "A.ACCOUNTISN = ? AND "
                                + "A.BANK = F.BANK AND "
                                + "A.MAINCODE = F.MAINCODE AND "
                                + "M.BANK = A.BANK AND "
                                + "M.MODULE = A.MODULE AND "
                                + "TRIM(F.LOOKUPIDENTIFIER) = ?) "
                                + "AND B.EFFECTIVEDATE <= ?)";


    /**
    * Create Exception Transactions for Batch Processing
    */
    public static final String DMSP_CREATEEXCPTXNS = "{call DMSP_CREATEEXCPTXNS(?,?,?,?,?,?,?,?)}";


    /**
     * Only closures not yet authorised, with a null officer id, are returned.
     */
    public static final String FETCH_CLOSED_ACCT_DETAILS = "SELECT "
                                + "ACR.MODULE, "
                                + "ACR.SCHEME, "
                                + "ACR.ACCOUNTNO,"
                                + "AM.NAMELONG, "
                                + "ACR.REASON "
                                + "FROM ACCLOSERGSTR ACR, ACCOUNTMASTER AM WHERE "
                                + "ACR.BANK = ? "
                                + "AND ACR.BRANCH = ? AND "
                                + "ACR.MODULE = ? AND ACR.SCHEME = ? AND "
                                + "ACR.CLOSINGDATE = ? AND "
                                + "ACR.OFFICERID IS NULL AND "
                                + "ACR.BANK = AM.BANK AND "
                                + "ACR.BRANCH = AM.BRANCH AND "
                                + "ACR.ACCOUNTISN = AM.ACCOUNTISN";

    public static final String DMSP_CHECKLOCK = "{call DMSP_CHECKLOCK (?, ?, ?, ?)}";

    /*
     *  NPA
     */
    public static final String FETCH_OIR_GL = "SELECT G.BANK, "
                                                  + "G.BRANCH, "
                                                  + "G.MODULE, "
                                                  + "G.SCHEME, "
                                                  + "G.ACCOUNTNO, "
                                                  + "G.ACCOUNTISN "
                                                  + "FROM GENERALLEDGER G, "
                                                  + "NPASCHEMEPARAM N "
                                                  + "WHERE G.BANK = N.BANK "
                                                  + "AND G.BRANCH = ? "
                                                  + "AND G.MODULE = N.OIRMODULE "
                                                  + "AND G.SCHEME = N.OIRSCHEME "
                                                  + "AND G.ACCOUNTNO = N.OIRACCOUNTNO "
                                                  + "AND N.EFFECTIVEDATE = "
                                                  + "(SELECT MAX (NSC.EFFECTIVEDATE) "
                                                  + "FROM NPASCHEMEPARAM NSC "
                                                  + "WHERE NSC.BANK = N.BANK "
                                                  + "AND NSC.MODULE = N.MODULE "
                                                  + "AND NSC.SCHEME = N.SCHEME "
                                                  + " AND N.NPACLASSCODE = N.NPACLASSCODE) "
                                                  + "AND N.BANK = ? "
                                                  + "AND N.SCHEME = ? "
                                                  + "AND N.NPACLASSCODE = ?";





    public static final String FETCH_CUST_ACCTS_OF_LOGIN_BRANCH     = "SELECT * FROM ACCOUNTMASTER WHERE BANK=? AND BRANCH=? "
                                                                            + "AND CUSTOMERID = ? AND (ACCOUNTSTATUS IS NULL OR ACCOUNTSTATUS='L' OR ACCOUNTSTATUS='P' OR ACCOUNTSTATUS='I' OR ACCOUNTSTATUS='D')";

    /**
     * Every instruction crediting the account is returned whatever its revoke state, with the
     * revoke columns left for the caller to check.
     */
    public static final String CHK_CLOSING_ACCT_HAS_SI_REVOKE_ENTRY = "SELECT SD.SINO, SH.REVOKESTATUS, SH.REVOKEOFFICER FROM "
                                                                            + "SIDETAIL SD, SIHEADER SH WHERE SD.CRBANK = ? AND SD.CRBRANCH = ? AND SD.CRACCOUNTISN = ? AND SH.SINO = SD.SINO AND "
                                                                            + "SH.DRBANK = SD.DRBANK AND SH.DRBRANCH = SD.DRBRANCH";

/***************************************************************************************************************
 *******************************************   End Account Module    ********************************************
 ***************************************************************************************************************/


/*
 * Holds the SQL text and callable statement strings for account work. Each value is bound by
 * position, so the order of the ? marks in a string is the order the caller must set them in.
 */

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

/*
 * SQL and stored-procedure call string constants used for account lookups,
 * interest and penalty calculations, and related updates.
 */

			/**
			 * Every voucher header of an account found by the subquery is returned, whatever its
			 * TXNTYPE or officer, so one account can yield several rows.
			 */
			public static final String FETCH_ACCOUNT_NO_FOR_VOUCHER_HEADER = " SELECT  F.PAYMENTMODE, F.CASHBATCHNO, "
			+ "F.XFRBATCHNO,A.ACCOUNTISN ,F.ACCOUNTNO,  A.NAMELONG FROM VOUCHERHEADER F,ACCOUNTMASTER A WHERE  A.ACCOUNTISN =  F.ACCOUNTISN "
			+ "AND F.ACCOUNTISN IN(SELECT ACCOUNTISN FROM VOUCHERHEADER  " + "WHERE MODULE= ? AND SCHEME= ? AND TXNTYPE='T' AND BRANCH= ? "
			+ " AND OFFICERID IS NULL) ";

			public static final String FETCH_LOAN_INFO_OF_CUST = "{call DMSP_AGRIACVIEW(?,?,?,?)}";

			public static final String DMSP_AUTHTDINTPMNTMARK = "{call DMSP_AUTHTDINTPMNTMARK(?,?,?,?,?,?,?,?)}";

			public static final String DMSP_FLEXIUNITCLOSURE = "{call DMSP_FLEXIUNITCLOSURE(?,?,?,?,?,?,?,?,?,?,?,?)}";
			public static final String DMSP_TDPROVISIONFLEXI = "{call DMSP_TDPROVISIONFLEXI(?,?,?,?,?,?,?,?,?,?,?,?,?)}";

			// TDS provision calculation for more than one day
			public static final String DMSP_TDPROVISION = "{call DMSP_TDPROVISION(?,?,?,?,?,?,?,?,?,?,?,?,?)}";


			/**
			 * In the {? = call} form the first placeholder is the return value, so the inputs
			 * start at index 2.
			 */
			public static final String DMSF_CHECKACCOUNTVALIDATION = "{? = call DMSF_CHECKACCOUNTVALIDATION(?,?,?,?,?,?,?)}";

			public static final String FETCH_CUST_ACCTS_ON_PRODUCT_TYPES = "SELECT B.* FROM TRANSFERHISTORY A, ACCOUNTMASTER B, MODULETYPES C "
					+ "WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.ACCOUNTISN = B.ACCOUNTISN AND A.BANK = ? AND A.BRANCH = ? "
					+ " AND B.CUSTOMERID = ? AND A.MODULE = B.MODULE AND A.SCHEME = B.SCHEME AND A.XFRINDICATOR = 'I' AND A.OFFICERID IS NULL "
					+ "AND C.BANK = A.BANK AND C.MODULE = A.MODULE AND C.PRODUCTTYPE = ?";


			public static final String DMSP_AUTHORIZE_TRANSFER_IN = "{call DMSP_AUTHTDTLTRANSFERIN(?,?,?,?,?,?,?,?,?,?,?,?,?)}";

			public static final String FETCH_ACCOUNT_PRODUCT_DETAILS = "SELECT P.*, M.DESCRIPTION FROM PRODUCTS P, PRODUCTMASTER M "
					+ "WHERE P.BANK = ? AND P.BRANCH = ? AND P.ACCOUNTISN = ? AND M.BANK = P.BANK AND M.PRODUCTCODE = P.PRODUCTCODE";

			public static final String DMSP_FLEXIUNITCLOSUREAUTH = "{call DMSP_FLEXIUNITCLOSUREAUTH(?,?,?,?,?,?,?,?,?)}";


			public static final String FETCH_FLEXI_UNIT_CLOSURE_ACCTS = "SELECT BANK, MODULE, SCHEME, NAMELONG, ACCOUNTNO, ACCOUNTISN, NAMESHORT, "
					+ "ACCOUNTSTATUS FROM ACCOUNTMASTER A WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ? AND A.SCHEME = ? AND A.ACCOUNTSTATUS = ? AND "
					+ "(A.BASEACCOUNTISN IN (SELECT S.ACCOUNTISN FROM SAVIFIXSUBAC S WHERE S.BANK = A.BANK AND S.BRANCH = A.BRANCH AND S.UNITSTATUS <> ? "
					+ "AND S.TAGSTATUS = ?) OR A.BASEACCOUNTISN IN ( SELECT Z.ACCOUNTISN FROM ACCLOSERGSTR Z WHERE Z.BANK = A.BANK "
					+ "AND Z.BRANCH = A.BRANCH AND Z.CLOSINGDATE = ? AND Z.OFFICERID IS NULL))";

			/**
			 * Keep the filters in step with FETCH_FLEXI_UNIT_CLOSURE_ACCTS. This query adds
			 * ACCOUNTNO, so it takes 10 values against 9.
			 */
			public static final String COUNT_FLEXI_UNIT_CLOSURE_ACCTS = "SELECT COUNT(1) TOTALRECS FROM ACCOUNTMASTER A WHERE A.BANK = ? AND A.BRANCH = ? AND "
					+ "A.MODULE = ? AND A.SCHEME = ? AND A.ACCOUNTNO = ? AND A.ACCOUNTSTATUS = ? AND (A.BASEACCOUNTISN IN (SELECT S.ACCOUNTISN FROM SAVIFIXSUBAC S "
					+ "WHERE S.BANK = A.BANK AND S.BRANCH = A.BRANCH AND S.UNITSTATUS <> ? AND S.TAGSTATUS = ?) OR A.BASEACCOUNTISN IN "
					+ "( SELECT Z.ACCOUNTISN FROM ACCLOSERGSTR Z WHERE Z.BANK = A.BANK AND Z.BRANCH = A.BRANCH AND Z.CLOSINGDATE = ? AND Z.OFFICERID IS NULL))";


			public static final String FETCH_FLEXI_UNIT_CLOSURE = "SELECT * FROM SAVIFIXSUBAC S WHERE S.BANK = ? AND S.BRANCH = ? AND S.MODULE = ? AND S.SCHEME = ? AND S.ACCOUNTNO = ? "
					+ "AND S.UNITSTATUS <> ? AND S.TAGSTATUS = ? AND S.UNITNO IN ( SELECT RENEWALACCOUNTISN FROM VOUCHERHEADER V WHERE V.BANK = ? AND V.BRANCH = ? AND V.ACCOUNTISN = ?) "
					+ "ORDER BY UNITNO";

			public static final String FETCH_TRANSFER_IN_CUST_ACCTS_ON_PRODUCT_TYPES = "SELECT B.BANK, B.BRANCH, B.MODULE, B.SCHEME, B.NAMELONG, B.ACCOUNTNO, "
					+ "B.ACCOUNTISN, B.NAMESHORT, B.ACCOUNTSTATUS  FROM TRANSFERHISTORY A, ACCOUNTMASTER B, MODULETYPES C WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.ACCOUNTISN = B.ACCOUNTISN "
					+ " AND A.BANK = ? AND A.BRANCH = ? AND B.MODULE = ? AND B.SCHEME = ? AND A.MODULE = B.MODULE AND A.SCHEME = B.SCHEME AND A.XFRINDICATOR = 'I' "
					+ " AND A.OFFICERID IS NULL AND C.BANK = A.BANK AND C.MODULE = A.MODULE AND C.PRODUCTTYPE = ?";

			public static final String DMSP_RDINTAMT = "{call DMSP_RDINTAMT(?,?,?,?,?,?,?,?)}";

			/**
			 * Index 1 holds the returned amount, and the eight inputs follow it.
			 */
			public static final String DMSF_GETTDSAMOUNT = "{? = call DMSF_GETTDSAMOUNT(?,?,?,?,?,?,?,?)}";

			public static final String DMSP_TDINTERESTCAL = "{call DMSP_TDINTERESTCAL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";

			/**
			 * The filters are bound twice, once for the row and once for the MAX(EFFECTIVEDATE)
			 * subquery, 13 values in all. If no rate is effective on or before the date, no rows
			 * come back.
			 */
			public static final String FETCH_DIFFERENCIAL_TD_INT = "SELECT MODULE,  SCHEME, INTCODE, EFFECTIVEDATE, DIFFERENTIAL FROM SCHDEFINTRATES " +
					"WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?  AND INTCODE = ? AND CATEGORY = ? AND EFFECTIVEDATE =" +
					"(SELECT   MAX(EFFECTIVEDATE) FROM SCHDEFINTRATES WHERE BANK = ? AND BRANCH = ?  AND MODULE = ? AND SCHEME = ? AND " +
					"INTCODE = ? AND CATEGORY = ?  AND EFFECTIVEDATE <= ?) ";


			/**
			 * BETWEEN includes both band ends. The first row is the newest effective date and,
			 * within that date, the smallest AMOUNTFROM that is not below the bound amount.
			 */
			public static final String FETCH_PREMATURE_PENAL_INT_RATE_FOR_PERIOD_IN_DAYS = "SELECT DMSF_NVLDOUBLE(INTERESTRATE, 0) AS INTERESTRATE "
					+" FROM PREMATUREPENAL WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND ( ? BETWEEN DAYSFROM AND DAYSTO)  AND EFFECTIVEDATE <= ? AND AMOUNTFROM >= ? "
					+ "ORDER BY EFFECTIVEDATE DESC,AMOUNTFROM ASC";


			/**
			 * Same ordering as the day-band query, but it matches on month bands.
			 */
			public static final String FETCH_PREMATURE_PENAL_INT_RATE_FOR_PERIOD_IN_MONTHS = "SELECT DMSF_NVLDOUBLE(INTERESTRATE, 0) AS INTERESTRATE "
					+" FROM PREMATUREPENAL WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND ( ? BETWEEN MONTHSFROM AND MONTHSTO)  AND EFFECTIVEDATE <= ? AND AMOUNTFROM >= ? "
					+ "ORDER BY EFFECTIVEDATE DESC,AMOUNTFROM ASC";

			// Fetches MODULE, SCHEME, LEGALMODULE, LEGALSCHEME from SCHEMEDEFINITIONS
			public static final String FETCH_LEGAL_MODULE_SCHEME = "SELECT MODULE, SCHEME, LEGALMODULE, LEGALSCHEME FROM SCHEMEDEFINITIONS "
					+ "WHERE BANK = ? AND BRANCH = ? AND MODULE IN (SELECT MODULE FROM MODULETYPES WHERE BANK = ? AND PRODUCTTYPE = ?) AND LEGALMODULE = ? AND LEGALSCHEME = ?";

			public static final String AUTH_TDPREMATURECLOSE = "{call DMSP_AUTHTDPREMATURECLOSE(?,?,?,?,?,?,?,?)}";

			// Power of attorney details for display
			public static final String FETCH_POWER_OF_ATTORNEY = "SELECT 'POA HOLDER-' || POAHOLDER ||'<BR> POA DETAILS-' || DETAILS || '<BR> EXPIRY DATE-' || TO_CHAR(EXPIRYDATE, 'DD-MON-YYYY') MEMO, MODULE, SCHEME, ACCOUNTNO  FROM POWEROFATTORNEY WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND EXPIRYDATE > ?";

			/**
			 * Exactly two values are excluded. A NULL bound to either one makes NOT IN match no
			 * rows.
			 */
			public static final String FETCH_INSTRUMENT_TYPES = "SELECT DISTINCT A.SHORTDESC SHORTDESCRIPTION, A.LONGDESC  DESCRIPTION,B.INSTRBRANCH, B.INSTRBANK FROM RANGECONSTRAINTS A,INSTRUMENTTYPES B WHERE B.BANK = ? AND A.TABLENAME = ? AND A.COLUMNNAME = ? AND A.SHORTDESC NOT IN(?,?) AND A.SHORTDESC = B.SHORTDESCRIPTION ";

			public static final String FETCH_ACCT_STATUS_HIST = "SELECT A.ACCOUNTNO, AC.NAMELONG FROM ACCSTATUSHIST A, ACCOUNTMASTER AC WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ? AND A.SCHEME = ? AND A.OFFICERID IS NULL AND "
					+ "A.STATUSDATE = ? AND AC.BANK = A.BANK AND AC.BRANCH = A.BRANCH AND AC.MODULE = A.MODULE AND AC.SCHEME = A.SCHEME AND AC.ACCOUNTNO = A.ACCOUNTNO";

			// Fetches closed account details
			public static final String FETCH_CLOSED_TD_ACCT_DETAILS = "SELECT A.* FROM ACCOUNTMASTER A,VOUCHERHEADER V WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ? AND A.SCHEME = ? "
					+ " AND A.ACCOUNTSTATUS = ? AND A.CLOSINGDATE = ? AND V.TXNTYPE = ? AND A.ACCOUNTISN = V.ACCOUNTISN";

			// Counts calendar days with the given flag strictly between two process dates
			public static final String COUNT_NO_OF_WORKING_DAYS = "SELECT COUNT(1) FROM CALENDER WHERE BANK = ? AND BRANCH = ? AND  DATEFLAG = ?"
					+ " AND PROCESSDATE > ? AND PROCESSDATE < ?";

			/**
			 * An instruction is left out only when it is both revoked (status not 'N') and has a
			 * revoke officer.
			 */
			public static final String FETCH_DEBIT_SI_FOR_ACCOUNT_FROM_SIDETAIL = "SELECT SINO FROM SIHEADER WHERE DRBANK = ? AND DRBRANCH = ? AND DRMODULE = ? AND DRSCHEME = ?"
					+ " AND DRACCOUNTNO = ? AND DRACCOUNTISN = ? AND (REVOKESTATUS = 'N' OR REVOKEOFFICER IS NULL) ORDER BY SINO";

			public static final String FETCH_CREDIT_SI_FOR_ACCOUNT_FROM_SIDETAIL = "SELECT H.SINO FROM SIDETAIL D, SIHEADER H WHERE D.CRBANK = ? AND D.CRBRANCH = ? AND D.CRMODULE = ? AND D.CRSCHEME = ? "
					+ " AND D.CRACCOUNTNO = ? AND D.CRACCOUNTISN = ? AND D.SINO = H.SINO AND H.DRBANK = D.DRBANK AND H.DRBRANCH = D.DRBRANCH AND (H.REVOKESTATUS = 'N' OR H.REVOKEOFFICER IS NULL)"
					+ " ORDER BY  H.SINO";

			/**
			 * MATURITYDATE must be strictly after the bound date.
			 */
			public static final String FETCH_TDINTRSTSIDETAIL_LIVE_ACCOUNT ="SELECT T.* FROM ACCOUNTMASTER A, TDINTRSTSIDETAIL T , BRANCHPARAMETERS B WHERE "
					+ " T.SIBANK = ? AND T.SIBRANCH = ? AND T.SIMODULE = ? AND T.SISCHEME = ? AND T.SIACCOUNTNO = ? AND T.SIACCOUNTISN = ? "
					+ " AND T.BANK = A.BANK AND T.BRANCH = A.BRANCH AND T.MODULE = A.MODULE AND T.SCHEME = A.SCHEME AND T.ACCOUNTNO = A.ACCOUNTNO "
					+ " AND T.ACCOUNTISN = A.ACCOUNTISN AND A.ACCOUNTSTATUS = 'L' AND A.BANK = B.BANK   AND A.BRANCH = B.BRANCH   AND A.MATURITYDATE >  ? " ;

			/**
			 * The month range is bound twice, once against MONTHSFROM and once against MONTHSTO.
			 */
			public static final String FETCH_SCHEME_INTRESTS_RATES = "SELECT * FROM SCHDEFINTRATES WHERE "
					+"BANK =? AND BRANCH =? AND  MODULE=? AND SCHEME=? AND INTCODE=? AND EFFECTIVEDATE=?"
					+" AND SLABAMOUNT=? AND (MONTHSFROM BETWEEN ? AND ? OR MONTHSTO BETWEEN ? AND ? ) ";

			public static final String DMSP_SCHDEFINTRATE = "{ call DMSP_SCHDEFINTRATE (?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";

			/**
			 * TRUNC lets a rate stamped with a time of day on the as-of date still count as
			 * effective.
			 */
			public static final String FETCH_DAM_DUPPAT_INT_RATE = "SELECT * FROM DAMDUPINTRATE WHERE  BANK = ? AND BRANCH = ? AND MODULE=?" +
					" AND SCHEME = ? AND INTCATEGORY = ? AND EFFECTIVEDATE = ( SELECT MAX(EFFECTIVEDATE) FROM DAMDUPINTRATE WHERE  BANK = ?" +
					" AND BRANCH = ? AND MODULE=? AND SCHEME = ? AND INTCATEGORY = ? AND TRUNC(EFFECTIVEDATE) <= ?)";

			public static final String FETCH_CCOD_PRODUCT_DETAILS = "SELECT PRODUCTCODE, PRODUCTDATE, PRODUCTAMOUNT FROM CCODPRODUCTS "
					+ "WHERE  BANK=? AND BRANCH=? AND ACCOUNTISN=? AND PRODUCTCODE=? AND INTERESTPOSTED=?";

			public static final String FETCH_PARTNER_OFFICIALS = "select distinct a.serialno , a.designation , a.name from PARTNERSOFFICIALS a , accountmaster b where a.branch=? and b.module= ? and b.scheme= ? and b.accountno = ? and a.accountisn = b.accountisn order by serialno";
			
			/**
			 * Walks month by month from the start date with ADD_MONTHS(date, ROWNUM - 1) over the
			 * rows of TAB and keeps the steps between the two bounds, so TAB needs at least as
			 * many rows as months in the range. The count minus one gives whole months, and the
			 * days are measured from the first bound value to the last step. For example, with a
			 * start of 15-Jan and an end of 20-Mar, the steps are 15-Jan, 15-Feb and 15-Mar,
			 * giving 2 months; binding 20-Mar first gives 5 days. An empty range gives 0 months
			 * and null days. TO_DATE without a format follows the session date format.
			 */
			public static final String FETCH_MAX_DATE = " SELECT CASE WHEN COUNT (*) >= 1 THEN COUNT (*) - 1 ELSE COUNT (*)END "
                    + "NDIFFOFMONTHS, ABS (TO_DATE (?) - MAX (MAX_DATE)) NDIFFOFDAYS FROM (SELECT ADD_MONTHS (TO_DATE (?), ROWNUM - 1) "
                    + "MAX_DATE FROM TAB  WHERE ADD_MONTHS (TO_DATE (?), ROWNUM - 1) BETWEEN TO_DATE (?) AND TO_DATE (?)) ";
            /**
             * This affects every account of the customer, not a single account.
             */
            public static final String UPDATE_FREEZECODE = "UPDATE ACCOUNTMASTER SET FREEZECODE = 'T' WHERE CUSTOMERID = ? ";
            public static final String FETCH_ACCOUNTMASTER = "SELECT * FROM ACCOUNTMASTER WHERE CUSTOMERID = ?";
            /**
             * The caller supplies any wildcards in the bound pattern.
             */
            public static final String FETCH_CUSTOMER = "SELECT * FROM CUSTOMER WHERE NAME LIKE ? ";
			/**
			 * The date must be strictly before the bound date, unlike the on-or-before rule above.
			 * Rows come newest first.
			 */
			public static final String FETCH_DAMDUPINTRATE = "SELECT  * FROM  DAMDUPINTRATE  WHERE BANK =? AND BRANCH = ? AND MODULE =? AND "
					+ "SCHEME =?  AND INTCATEGORY =? AND EFFECTIVEDATE < ? ORDER BY EFFECTIVEDATE DESC";
			// Fraud customer check
			public static final String IS_EXIST_IN_FRAUDLIST = "SELECT * FROM FRAUDLIST WHERE FRAUDNAME = ? ";
			/**
			 * Both SET expressions read the values from before the update, so PRODUCTAMOUNT takes
			 * the old ACTUALPRODAMT. Rows already at zero are skipped, so running this again
			 * changes nothing.
			 */
			public static final String UPDATE_PRODUCTS = " UPDATE PRODUCTS SET PRODUCTAMOUNT=ACTUALPRODAMT, ACTUALPRODAMT=0 WHERE BANK= ? AND BRANCH= ? AND ACCOUNTISN= ? AND PRODUCTCODE='018' AND ACTUALPRODAMT<>0 " ;
            public static final String DELETE_INTERESTONPRODUCTS = " DELETE FROM INTERESTONPRODUCTS WHERE BANK= ? AND BRANCH= ? AND MODULE= ? AND SCHEME= ? AND ACCOUNTISN= ? AND PRODUCTCODE IN ('014', '015', '016') " ;
			public static final String GET_MODULE_SCHEME_ACCNO = "SELECT * FROM  BRANCHPARAMETERS WHERE HOACMODULE= ? AND HOACSCHEME= ? AND HOACACCOUNTNO= ? AND BANK= ? AND BRANCH= ?";
		       public static final String GET_RECON_GL_PARAMETER_REC =  "SELECT RECONMODULE,RECONSCHEME,RECONACCOUNTNO,RECONACCOUNTISN FROM RECONGLPARAMETER WHERE BANK=? AND branch=? AND reconbranch=?";
		       /**
		        * A NULL TXNNO in SHORTACOPENDTLS for that date would make NOT IN exclude every
		        * row. Only TRCR and CSCR credits are returned.
		        */
		       public static final String GET_TRASACTION_DETAILS =  "SELECT * FROM TRANSACTIONS t, SCHEMEDEFINITIONS s WHERE s.BANK = ? AND s.BRANCH = ? AND s.MODULE = ? AND s.SCHEME = ? " + 
                       "AND s.SHORTACCOUNTOPNBRANCH = t.BRANCH AND s.SHORTACCOUNTOPNGLMODULE = t.MODULE AND s.SHORTACCOUNTOPNGLSCHEME = t.SCHEME AND s.SHORTACCOUNTOPNGLACCOUNT = t.ACCOUNTNO "+
                       "AND s.SHORTACCOUNTOPNGLACCISN = t.ACCOUNTISN AND t.ENTEREDDATE = ? AND (t.TXNINDICATOR ='TRCR'OR t.TXNINDICATOR ='CSCR') " + 
                       "AND (T.TXNNO) NOT IN (SELECT TXNNO FROM SHORTACOPENDTLS WHERE TDISSUED = 'Y' AND CURRENTDATE = ? ) ORDER BY T.TXNNO" ;
		       public static final String DMSP_BIFINTCRASONWHEN = "{call DMSP_BIFINTCRASONWHEN(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
		       /**
		        * With no rows the maximum is null. There is no bank or branch filter.
		        */
		       public static final String GET_IWTXN_NO = "SELECT MAX(IWTXNNO) AS IWTXNNO FROM ACCOUNTLIMITREGSTRHIST";
		       // Counts calendar days with the given flag between two process dates, inclusive
		       public static final String COUNT_NO_OF_HOLI_DAYS = "SELECT COUNT(1) FROM CALENDER WHERE BANK = ? AND BRANCH = ? AND  DATEFLAG = ?"
					+ " AND PROCESSDATE BETWEEN  ? AND  ?";
		       // Differential penal interest rate
				public static final String FETCH_DIFFERENCIAL_PENAL_INT = "SELECT MODULE,  SCHEME, INTCODE, EFFECTIVEDATE, DIFFERENTIAL FROM SCHDEFINTRATES " +
				"WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?  AND INTCODE = ? AND EFFECTIVEDATE =" + 
				"(SELECT   MAX(EFFECTIVEDATE) FROM SCHDEFINTRATES WHERE BANK = ? AND BRANCH = ? " + 
				" AND MODULE = ? AND SCHEME = ? AND INTCODE = ? AND EFFECTIVEDATE <= ?) ";

// SQL query constants used to look up and update account, customer, insurance, cheque and ledger records.
		/**
		 * DISTINCT collapses repeated date and amount pairs. Rows come back in date order.
		 */
		public static final String FETCH_PENAL_PRODUCT_DETAILS = "SELECT DISTINCT  "+
										  							  "PRODUCTDATE, "+ 
										  							  "PRODUCTAMOUNT "+
										  							 "FROM PRODUCTS "+
										  							 	"WHERE BANK=? "+
										  							 	 "AND BRANCH=?  "+
											 			                 "AND MODULE=? "+
											 			                 "AND SCHEME=? "+
											 			                 "AND ACCOUNTNO=?" +
											 			                 " AND PRODUCTCODE=? "+
											 			                 "ORDER BY PRODUCTDATE ";
		public static final String FETCH_ACCOUNTMASTER_USING_ACCOUNTNO = "SELECT BANK, "+
                                                         				  "BRANCH,  "+
                                                         				  "MODULE, "+
                                                         	              "SCHEME, "+
                                                         			      "ACCOUNTNO "+
                                                                         "FROM ACCOUNTMASTER "+
                                                                           "WHERE BANK=? "+
                                                                            "AND BRANCH=?  "+
                                                                           "AND MODULE=? "+
                                                                           "AND SCHEME=? "+
                                                                           "AND ACCOUNTNO=? ";
		/**
		 * A null FREEZECODE is treated as 'N', so accounts with no freeze code are included.
		 */
		public static final String GET_FREEZE_ACCOUNT = "SELECT "+
											  					 " * " +
											          " FROM ACCOUNTMASTER "+ 
											           "WHERE CUSTOMERISN =? "+
											              "AND NVL(FREEZECODE ,'N') ='N' "+ 
											              "AND ACCOUNTSTATUS = 'L'";
		
		public static final String FETCH_INSTRUMENTTYPES_DETAILS = "SELECT I.INSTRUMENTCODE "+
                                                    "FROM TDRECEIPTINSTRLNK T,INSTRUMENTTYPES I  "+
                                                    
                                                    "WHERE T.BANK= ? "+
                                                    "AND T.MODULE= ? "+
                                                    "AND  T.SCHEME= ? "+
                                                    "AND I.SHORTDESCRIPTION= ? "+
                                                    "AND  T.BANK = I.BANK "+ 
                                                    "AND T.INSTRUMENTCODE=I.INSTRUMENTCODE ";
		
		
		/**
		 * NVL makes an empty table yield 0 rather than null.
		 */
		public static final String MAX_SRLNO_FROM_INSURANCEDETAILS = "SELECT  NVL(MAX(SRNO),0) "+ 
		                                     "FROM INSURANCEDTLS "+
		                                     "WHERE BANK = ? AND BRANCH = ?";
		
		/**
		 * Only rows with neither STATUS nor TXNDATE set are returned, in serial number order.
		 */
		public static final String INSURANCEDETAILS_FOR_TXN_ACCOUNT = "SELECT "+ 
					                                                         "  MODULE,SCHEME,"+
					                                                         "ACCOUNTNO,"+
					                                                         "SRNO,"+
					                                                         "PREMAMOUNT  "+ 
		                                                             "FROM INSURANCEDTLS "+
		                                                             	"WHERE BANK = ? "+ 
		                                                               		"AND BRANCH = ? "+ 
		                                                               		"AND MODULE = ? "+
					                                                 		"   AND SCHEME = ? "+
		                                                               		"AND ACCOUNTNO = ? "+
					                                                         "AND STATUS IS NULL "+
					                                                         "AND TXNDATE IS NULL "+
					                                                         "ORDER BY SRNO";
		public static final String FETCH_REGISTRATION = "SELECT * FROM REGISTRATION "+
											 			 "WHERE BRANCH=? "+
									 			         "AND MODULE=? "+
									 			         "AND SCHEME=? "+
									 			         "AND ACCOUNTNUMBER=?";
		
		public static final String FETCH_TDINTRSTSIDETAIL = "SELECT * FROM TDINTRSTSIDETAIL "+
									 		                 "WHERE BANK=? "+
											 			         "AND BRANCH=? "+
											 			         "AND MODULE=? "+
											 			         "AND SCHEME=? "+
											 			         "AND ACCOUNTNO=?";
		
		/**
		 * The subquery returns the latest GLDATE of each month in the range. For rows on 5 Jan, 31
		 * Jan and 28 Feb it yields 31 Jan and 28 Feb. The IN matches on date alone, so the outer
		 * account filters are needed to keep other accounts' rows on those dates out. There are
		 * twelve binds: from date, to date, account number, bank, branch, module, scheme, then
		 * account number, bank, branch, module, scheme again.
		 */
		public static final String FETCH_GL_ACCOUNT_DETAILS_FOR_FORECAST = "SELECT OPENINGBALANCE,CLOSINGBALANCE,GLDATE "+
												                              "FROM GLACCOUNTBALANCE "+
												                               "WHERE(GLDATE) IN "+ 
												                                  "(SELECT MAX(GLDATE) "+
												                                 "FROM GLACCOUNTBALANCE "+
												                                 "WHERE GLDATE >= ?"+ 
												                                "AND GLDATE <= ? "+
												                               "AND ACCOUNTNO = ? "+ 
												                               "AND BANK = ? "+
												                               "AND BRANCH = ?"+ 
												                               "AND MODULE = ? "+ 
												                               "AND SCHEME = ? "+ 
												                               "GROUP BY TO_CHAR(GLDATE,'MMYYYY')) "+ 
												                              "AND ACCOUNTNO = ?"+ 
												                           "AND BANK = ? "+ 
												                           "AND BRANCH = ? "+ 
												                           "AND MODULE = ? "+ 
												                           "AND SCHEME = ? "+ 
												                              "ORDER BY GLDATE";
		
		public static final String FETCH_GL_DETAILS_FOR_FORECAST ="SELECT * "+
														           "FROM GENERALLEDGER "+
														           "WHERE (BANK, BRANCH, MODULE, SCHEME,ACCOUNTNO) "+
														           "IN (SELECT DISTINCT BANK, BRANCH, MODULE, SCHEME,ACCOUNTNO "+
														           "FROM BUDGETMASTER B "+
														           "WHERE B.BANK=? "+
														           "AND B.BRANCH=? "+
														           "AND B.GLTYPE = ? )";
		
		public static final String FETCH_MICR_SORT_CODE = "SELECT * FROM BRANCHMASTER BRM, BANKMASTER BK "+ 
											                 "WHERE BK.BANK= ? "+ 
											                 "AND BRM.BRANCH=? "+ 
											                 "AND BRM.MICRSORTCODE= ? ";
		
		/**
		 * Only register rows with no OFFICERID are returned, ordered by customer ID.
		 */
		public static final String FETCH_FREEZE_REVOKE_CUSTOMER_FOR_AUTH = "SELECT F.*, C.NAME "+ 
												                               "FROM FREEZEREGISTER F, CUSTOMER C "+
												                               "WHERE F.BANK = ? AND F.ACTION = ? AND F.TXNDATE = ? AND  F.OFFICERID IS NULL " +
												                               "AND F.BANK = C.BANK " + 
												                               "AND F.CUSTOMERISN = C.CUSTOMERISN " +
												                               "AND F.CUSTOMERID = C.CUSTOMERID " +
												                               "ORDER BY C.CUSTOMERID";
		
		public static final String UPDATE_CUSTOMER_REVOKE_STATUS = "UPDATE CUSTOMER SET STATUS = 'R' WHERE BANK = ? AND CUSTOMERID = ?"; 
		
		/**
		 * FREEZETYPE 'T' with a null ACCOUNTNO limits this to customer-level rows. Bind order is
		 * bank, branch, action, transaction date, customer ISN, customer ID.
		 */
		public static final String FETCH_REVOKE_CUSTOMER_FOR_AUTH = "SELECT F.*, C.NAME "+
													"FROM FREEZEREGISTER F, CUSTOMER C "+
												    "WHERE  F.OFFICERID IS NULL "+
												    "AND F.BANK = C.BANK " + 
												    "AND F.CUSTOMERISN = C.CUSTOMERISN " +
												    "AND F.CUSTOMERID = C.CUSTOMERID  " + 
												    "AND F.FREEZETYPE = 'T' "+
												    "AND F.ACCOUNTNO IS NULL  "+ 
												    "AND F.BANK = ? "+ 
												    "AND F.BRANCH = ? "+ 
												    "AND F.ACTION = ? "+
												    "AND F.TXNDATE = ? "+
												    "AND F.CUSTOMERISN = ? "+
												    "AND F.CUSTOMERID = ?  " ;
							
		
		public static final String CHECK_CUSTOMER_STAUS_FOR_REVOKE = "SELECT * FROM FREEZEREGISTER WHERE BANK = ? AND " +
							 								                          "BRANCH = ? AND " +
							 								                          "ACTION = ? AND CUSTOMERID = ? ";
		
		public static final String FETCH_AS_AND_WHEN_OIR = "SELECT * FROM SCHEMEDEFINITIONS WHERE BANK=?  AND  BRANCH=? AND MODULE=? AND SCHEME=?";
		
		public static final String GET_CASH_TXN_BATCH_HEADER = "SELECT TXNAMOUNT "+
												"FROM CASHTXNBATCHHDR "+
												"WHERE BANK=? "+
												"AND BRANCH=?  "+
												"AND BATCHNO=?";
		
		/**
		 * SUM yields null, not 0, when the batch has no line for the account.
		 */
		public static final String GET_CASH_TXN_BATCH_LINE = "SELECT SUM(TXNAMOUNT) AS AMOUNT "+
														"FROM CASHTXNBATCHLINE "+
														"WHERE BANK=? "+
														"AND BRANCH=? "+"AND "+
														"MODULE=? "+"AND "+	
														"SCHEME=? "+"AND "+
														"ACCOUNTNO=? "+"AND "+
														"BATCHNO=?";
		 
		/**
		 * DISTINCT applies to the whole select list despite the parentheses, so one account with
		 * two names gives two rows.
		 */
		public static final String FETCH_PENDING_EMIAL_AUTH_ACCOUNT = 	"SELECT DISTINCT(ACCOUNTNO) ACCOUNTNO, CUSTOMERNAME "+
																			"FROM EMAILREGISTRATION  "+ 
																				"WHERE BRANCH=? "+
																				"AND MODULE=? "+
																			 "AND SCHEME=? " + 
																			 "AND (REGISTATUS = 'E'  "+ 
																			 			"OR REGISTATUS = 'D')"; 
		
		/**
		 * The join to DOCSFORSCHEME drops documents not defined for the account's scheme.
		 */
		public static final String FETCH_DOCUMENT_DETAIL_LIST =  "SELECT A.DOCNO, A.DOCUMENTCODE, A.ISSUEDATE, A.RECEIVEDDATE, " +
													 "A.PLACEOFISSUE,A.EXPIRYDATE, S.MANDATORY, D.DESCRIPTION , A.PARTICULARS "+ 
									 "FROM ACDOCUMENTS A, DOCUMENTTYPES D, DOCSFORSCHEME S "+  
									  "WHERE A.DOCUMENTCODE = S.DOCUMENTCODE AND A.DOCUMENTCODE = D.DOCUMENTCODE  "+ 
									 "AND A.BANK = S.BANK "+ 
									 "AND A.MODULE = S.MODULE "+ 
									 "AND A.SCHEME = S.SCHEME "+	  
									 "AND A.BANK = ?"+ 
									 	"AND A.BRANCH = ? "+ 
									 	"AND A.MODULE = ? "+ 
									 	"AND A.SCHEME =? "+ 
									 	"AND A.ACCOUNTNO = ? ";
		
		public static final String FETCH_ECS_MANDATE_DETAILS = 
			"SELECT M.ECSREFNO ,M.BENEFNO,M.MAXDEBAMT,M.ENTEREDDATE,M.STARTDATE,M.EXPIRYDATE,M.STATUS,B.NAME " +
			"FROM ECSMANDATE M,ECSBENEFICIARY B  WHERE M.BENEFNO = B.BENEFNO AND M.BANK = ? AND M.BRANCH = ? AND M.MODULE = ?"
			+ " AND M.SCHEME = ? AND M.ACCOUNTNO = ? ";
		
		/**
		 * Only accounts whose module has product type 'BG' are summed in. Bind order is bank, base
		 * branch, base scheme, base account number, base account ISN.
		 */
		public static final String FETCH_SANCTION_LIMIT = "SELECT LIMITSANCTIONED FROM ACCOUNTMASTER "
				+ "WHERE BANK = ?  AND BASEBRANCH = ? AND MODULE IN ( SELECT MODULE  FROM MODULETYPES WHERE PRODUCTTYPE ='BG')"
				+ " AND BASESCHEME = ? AND BASEACCOUNTNO = ? AND BASEACCOUNTISN = ? ";
		
		/**
		 * The given user code is excluded from the result.
		 */
		public static final String FETCH_USER_CODE = "SELECT * FROM USERMASTER WHERE PARENTBANK= ? AND PARENTBRANCH= ? AND ACTIVE=?"
				+ " AND usercode != ?  ";
		
		/**
		 * No NVL here, so MAX yields null when no exceptional transaction matches.
		 */
		public static final String FETCH_MAX_TXN_NO = "SELECT MAX(TXNNO) AS TXNNO FROM EXCEPTIONALTXNS " 
			+" WHERE BANK =? AND BRANCH =?  AND EXCEPTIONCODE =? AND TXNDATE = ? ";
		
		/**
		 * NVL replaces a null expiry date with the second bound value. Binding the same date to
		 * the last three markers makes an open-ended mandate count as current on that date. Bind
		 * order is bank, branch, module, scheme, account number, then that date three times.
		 */
		public static final String FETCH_ECS_MANDATE_ACC_DETAILS = "SELECT DISTINCT M.BENEFNO, M.ECSREFNO, N.NAME, M.MAXDEBAMT "+
				"FROM ECSFILE F, ECSMANDATE M, ECSBENEFICIARY N "+
				"WHERE M.BANK = F.MEMBERBANK "+
				"AND M.BRANCH = F.MEMBERBRANCH "+
				"AND M.BANK = N.BANK "+
				"AND M.BRANCH = N.BRANCH "+
				"AND M.MODULE = F.MODULE "+
				"AND M.SCHEME = F.SCHEME "+
				"AND M.ACCOUNTNO = F.ACCOUNTNO "+
				"AND F.MEMBERBANK = ? "+
				"AND F.MEMBERBRANCH = ? "+
				"AND F.MODULE = ? "+
				"AND F.SCHEME = ? "+
				"AND F.ACCOUNTNO = ? "+
				"AND F.TXNINDICATOR = 'DR' "+
				"AND M.STATUS = 'A' "+
				"AND N.BENEFNO = M.BENEFNO "+
				"AND M.STARTDATE <= ? "+
				"AND NVL (M.EXPIRYDATE, ?) >= ? ";
		
		/**
		 * The first marker is the function's return value and must be registered as an output
		 * parameter. The remaining seven are inputs.
		 */
		public static final String FETCH_TL_DISBURSEMENT = "{? = call DMSF_LOAN_HOLIDAY_COUNT(?,?,?,?,?,?,?)}";
		
		public static final String DMSP_CALSERVICECHARGES = "{call DMSP_CALSERVICECHARGES(?,?,?,?,?,?,?,?,?,?,?)}";
		public static final String CALL_DMSP_CALCHARGES= "{ call DMSP_CALCHARGES(?,?,?,?,?,?,?,?,?,?,?,?,?)}";
		
		/**
		 * Uses the rate on the latest effective date for the type and grade. Bind gold type and
		 * grade type twice, in that order.
		 */
		public static final String FETCH_RATE_PER_GM = "SELECT RATE_PER_GM "
				+ "FROM GOLD_TYPE_RATE "
				+ "WHERE GOLD_TYPE =  ? "
				+ " AND GRADE_TYPE =  ? "
				+ " AND EFFCTDT=(SELECT "
				+ " MAX(EFFCTDT) AS EFFCTDT FROM GOLD_TYPE_RATE WHERE GOLD_TYPE =  ? "
				+ " AND GRADE_TYPE =  ? )" ;
		
		/**
		 * Leaves with status 'R' are excluded. SUM yields null, not 0, when no row matches.
		 */
		public static final String FETCH_LCYAMOUNT_FROM_CASHTXNBATCHLINE = "SELECT SUM(LCYEQUIVALENT)AS LCYEQUIVALENT FROM CASHTXNBATCHLINE " 
																		    + "WHERE BANK = ? "
																			+ "AND BRANCH = ? "
																			+ "AND ACCOUNTISN = ? "
																			+ "AND TXNDATE = ? "
																			+ "AND TXNINDICATOR='CSDR' "
																			+ "AND TXNSTATUS<>'R'";
		
		/**
		 * Takes the largest margin among rows on the scheme's latest effective date. The first
		 * four binds feed the subquery and the last four the outer filter, both bank, branch,
		 * module, scheme.
		 */
		public static final String FETCH_MAX_MARGIN_APPLICABLE = "SELECT MAX (MARGINPERCAPPLCBL) MARGINPERCAPPLCBL FROM SCHDEFINTRATES "
																		+ "WHERE EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM SCHDEFINTRATES "
														                                                   + "WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?) "
																		+ "AND BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?";
		
		public static final String CALL_AGENT_COMMISSION_CAL= "{ call DMSP_AGENTCOMMISSIONCAL(?,?,?,?,?,?,?,?,?,?,?)}";
		
		public static final String CALL_STATIONARY_CHARGES_CAL= "{ call DMSP_STATIONARYCHARGESCAL(?,?,?,?,?,?,?,?,?,?)}";
		
		
		/**
		 * The inner join means a member with no certificate rows returns no row.
		 */
		public static final String FETCH_SHARE_MEMBER_NO_DETAILS = "SELECT SMM.SHARE_MEMBER_NUMBER, SMM.NAME ,SMM.MEMBERSHIP_DATE,"
																	+ "SUM(CD.SHARE_AMOUNT)AMOUNT, SUM(CD.NO_OF_SHARES) SHARES "
																	+ "FROM SHARE_MEMBER_MASTER SMM, CERTIFICATE_DETAILS CD WHERE " 
																	+ " SMM.SHARE_MEMBER_NUMBER =? "
																	+ " AND  SMM.SHARE_MEMBER_NUMBER = CD.SHARE_MEMBER_NUMBER "
																	+ " GROUP BY SMM.SHARE_MEMBER_NUMBER, SMM.NAME ,SMM.MEMBERSHIP_DATE";
		
		/**
		 * ROWNUM is applied outside the ordered subquery, so the single row returned is the one
		 * with the highest NOMINEESERIAL. Filtering ROWNUM at the same level as ORDER BY would
		 * pick a row before sorting.
		 */
		public static final String FETCH_EXISTING_NOMINEE = "SELECT * FROM (SELECT  N.*" +
				" FROM NOMINEES N, CUSTOMER C WHERE N.BANK = C.BANK AND N.NOMINEECUSTISN = C.CUSTOMERISN" +
		        " AND N.BANK = ? AND N.BRANCH = ? AND N.NOMINEECUSTISN = ?  ORDER BY N.NOMINEESERIAL DESC) WHERE ROWNUM <= 1 ";
		
		/**
		 * ROWNUM is taken outside the sort, so this returns the highest matching CUSTOMERID, or no
		 * row when the guardian is not found.
		 */
		public static final String FETCH_EXISTING_GUARDIAN_CUSTOMER_ID = " SELECT * FROM (SELECT C.CUSTOMERID FROM CUSTOMER C, "+
                             "NOMINEES N WHERE C.BANK = N.BANK AND C.CUSTOMERISN = N.GUARDIAN " + 
		                                "AND N.BANK = ? AND N.BRANCH = ? AND N.GUARDIAN = ? ORDER BY  C.CUSTOMERID DESC ) WHERE ROWNUM <= 1";
		
		
		/**
		 * SUM yields null when the customer has no account at the branch.
		 */
		public static final String FETCH_LIMIT_SANCTIONED = "SELECT SUM(LIMITSANCTIONED) AS LIMITSANCTIONED FROM ACCOUNTMASTER " +
		    												"WHERE BANK=? AND BRANCH=? AND CUSTOMERISN =?";
	
		public static final String FETCH_GENERALLEDGER_ISN = " SELECT A.INSTRMODULE , A.INSTRSCHEME , A.INSTRACCOUNTNO, B.ACCOUNTISN FROM "
				+ " INSTRUMENTTYPES A , GENERALLEDGER B WHERE A.BANK = ? AND A.INSTRUMENTCODE =? "
				+ "AND A.OWREMITALLOWED =? AND  "
				+ "A.INSTRMODULE = B.MODULE AND A.INSTRSCHEME = B.SCHEME AND "
				+ "A.INSTRACCOUNTNO = B.ACCOUNTNO " + "AND B.BRANCH =? ";
		
		/**
		 * DISTINCT collapses a customer linked to several matching accounts into one row.
		 */
		public static final String FETCH_CUSTOMERID_SIGNATURE = "SELECT DISTINCT A.CUSTOMERID,C.NAME FROM "+
				"ACCOUNTMASTER A,CUSTOMER C WHERE A.BANK = C.BANK AND ACCOUNTISN IN "+
			 "(SELECT ACCOUNTISN FROM SIGNATUREMASTER  "+
		  		 "WHERE BANK = ? AND "+
		  		 "SIGNATURESTATUS = ? )  "+
		  		 "AND A.CUSTOMERID = C.CUSTOMERID";
		
		
		/**
		 * Counts leaves per cheque book series. COUNT over a CASE counts only non-null results, so
		 * each column counts just the leaves matching its status. A 'U' leaf counts as surrendered
		 * only with exactly one 'U' range record and no 'C' record, and as cancelled only the
		 * other way round. A 'U' leaf with both records, neither, or two overlapping ranges lands
		 * in no column. Bind order is bank, branch, module, scheme, account number, account ISN,
		 * status date, issue date, book status.
		 */
		public static final String FETCH_CHQ_STATUS = "SELECT   COUNT (CASE WHEN CHEQUESTATUS = 'I' THEN CHEQUENO END) "
														+ " TOTCHQSISSUED, COUNT (CASE WHEN CHEQUESTATUS = 'P' THEN CHEQUENO END) TOTCHQSPAID, COUNT (CASE WHEN CHEQUESTATUS = 'S' "
														+ " THEN CHEQUENO END) TOTCHQSSTOPPED, COUNT (CASE WHEN (CHEQUESTATUS = 'U' AND CHQSSURRENDERSTAT=1 AND CHQSCANCELLSTAT=0) "
														+ " THEN 'U' END) TOTCHQSSURRENDER, COUNT (CASE WHEN CHEQUESTATUS = 'L' THEN CHEQUENO END) TOTCHQSLOST, "
														+ "COUNT (CASE WHEN  ((CHEQUESTATUS = 'U' AND CHQSSURRENDERSTAT=0 AND CHQSCANCELLSTAT=1) OR CHEQUESTATUS = 'C') THEN 'C' END) "
														+ "TOTCHQSCANCELLED,  SERIES,SERIALNOFROM,SERIALNOTO FROM (SELECT A.*,B.SERIALNOFROM,B.SERIALNOTO,"
														+ "(SELECT COUNT (*) FROM CHQSTPRVKHDR C WHERE C.ACCOUNTISN=  A.ACCOUNTISN AND A.CHEQUENO  BETWEEN C.CHEQUESTARTNO AND C.CHEQUEENDNO AND C.ACTION = 'U') CHQSSURRENDERSTAT, "
														+ "(SELECT COUNT (*) FROM CHQSTPRVKHDR C  WHERE C.ACCOUNTISN = A.ACCOUNTISN AND A.CHEQUENO  BETWEEN C.CHEQUESTARTNO AND C.CHEQUEENDNO AND C.ACTION = 'C') CHQSCANCELLSTAT FROM CHQLEAFDETAILS A, "								    
														+ " CHQBOOKISSUE B WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ? AND A.SCHEME = ? AND A.ACCOUNTNO = ? AND A.ACCOUNTISN = ? "
														+ "AND A.CHEQUESTATUSDATE <=?  AND B.ISSUEDATE <= ? AND B.BOOKSTATUS=? AND A.BANK = B.BANK"
														+ " AND A.BRANCH = B.BRANCH AND A.MODULE = B.MODULE AND A.SCHEME = B.SCHEME AND A.ACCOUNTNO = B.ACCOUNTNO "
														+ " AND A.CHEQUENO BETWEEN B.SERIALNOFROM AND B.SERIALNOTO AND A.CHEQUESTATUS IN ('I', 'P', 'S','L','C','U')) "
														+ "GROUP BY SERIES,SERIALNOFROM,SERIALNOTO ORDER BY SERIALNOFROM, SERIALNOTO";
		
		/**
		 * The join to INWARDRETURN is on account, so a book appears only if the account has at
		 * least one return up to the batch date. Returns outside a book's serial range add 0 to
		 * that book's count.
		 */
		public static final String COUNT_CHQ_RETURNED = "SELECT   COUNT (CASE WHEN C.INSTRUMENTNO BETWEEN A.SERIALNOFROM AND A.SERIALNOTO "
														 + "THEN C.INSTRUMENTNO  END) TOTCHQSRETURNED, A.SERIES , A.SERIALNOFROM , A.SERIALNOTO "
														 + "FROM CHQBOOKISSUE A, INWARDRETURN C WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ? "
														 + "AND A.SCHEME = ? AND A.ACCOUNTISN = ? AND A.BOOKSTATUS=? AND C.BATCHDATE <= ? AND A.ISSUEDATE<=? "
														 + "AND A.BANK = C.BANK AND A.BRANCH = C.BRANCH AND A.MODULE = C.MODULE AND A.SCHEME = C.SCHEME "
														 + "AND A.ACCOUNTNO = C.ACCOUNTNO GROUP BY A.SERIES, A.SERIALNOFROM, A.SERIALNOTO ORDER BY "
														 + " A.SERIALNOFROM, A.SERIALNOTO";
		
		/**
		 * The first marker is the SICHANGEDATE written into every copied row. The next five select
		 * the source rows. The insert copies whatever TDINTRSTSIDETAIL holds when it runs, and
		 * inserts nothing if no row matches.
		 */
		public static final String INSERT_TDINTSIHIST_DETAILS ="INSERT INTO TDINTSIHIST(BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN ,CASHSI,"
																+ "REMMITANCESI,SIMODULE,SISCHEME,SIACCOUNTNO,SIACCOUNTISN,INSTRUMENTCODE,DRAWEEBANK,DRAWEEBRANCH,PURCHASEDETAILS,PARTICULARS,PRIORITY,SIBANK,"
																+ "SIBRANCH,SICHANGEDATE)(SELECT BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN, CASHSI,REMMITANCESI,"
																+ "SIMODULE ,SISCHEME ,SIACCOUNTNO, SIACCOUNTISN,INSTRUMENTCODE,DRAWEEBANK,DRAWEEBRANCH,"
																+ "PURCHASEDETAILS,PARTICULARS,PRIORITY,SIBANK,SIBRANCH,? "
																+ "FROM TDINTRSTSIDETAIL WHERE  BANK=? AND BRANCH=? AND MODULE=? AND SCHEME=? AND ACCOUNTNO=?) ";

/*
 * This class consists of only constants, which represent Account Common
 * Module queries.
 */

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

/*
 * This class deals with Account constants
 */

	// To fetch duplicate statement details from TXNHistory
	public static final String GET_DUPLICATE_ACCT_STATEMENT = "SELECT B,"
			+ " TO_CHAR (C, 'DD/MM/RRRR') C, E, F, G, H, K, L, N, O,J, P FROM"
			+ " (SELECT   TO_NUMBER (A) A, B, TO_DATE (C, 'DD/MM/RRRR') C, E, F, G,"
			+ " H, K, L, N, O,J, P FROM (SELECT A.TXNNO A,"
			+ " '<TR HEIGHT=\"20PX\"><TD ALIGN=\"LEFT\" WIDTH=\"15%\"><FONT SIZE=\"2\" FACE=\"COURIER NEW\">'"
			+ " B, DECODE (TO_DATE (A.ENTEREDDATE, 'DD/MM/RRRR'), NULL, '00/00/0000',"
			+ " TO_DATE (A.ENTEREDDATE, 'DD/MM/RRRR') ) C,"
			+ " '</FONT></TD><TD ALIGN=\"LEFT\" WIDTH=\"25%\"><FONT SIZE=\"1\" FACE=\"COURIER NEW\">'"
			+ " E, SUBSTR (RPAD (NVL (A.PARTICULARS, ' '), 16, ' '), 1, 35 ) F,"
			+ " '</FONT></TD><TD ALIGN=\"RIGHT\" WIDTH=\"15%\"><FONT SIZE=\"2\" FACE=\"COURIER NEW\">'"
			+ " G, TO_CHAR ("
			+ "LPAD ("
			+ "  NVL ((DECODE (TXNINDICATOR, 'CSDR', TXNAMOUNT ) ), 0 )"
			+ " + NVL ((DECODE (TXNINDICATOR, 'TRDR', TXNAMOUNT ) ), 0 )"
			+ " + NVL ((DECODE (TXNINDICATOR, 'CLDR', TXNAMOUNT ) ), 0 ),"
			+ " 10, ' ' ), '999999999999990.99' ) H,"
			+ " '</FONT></TD><TD ALIGN=\"RIGHT\" WIDTH=\"15%\"><FONT SIZE=\"2\" FACE=\"COURIER NEW\">'"
			+ " K, TO_CHAR ("
			+ "LPAD ("
			+ "  NVL ((DECODE (TXNINDICATOR, 'CSCR', TXNAMOUNT ) ), 0 )"
			+ " + NVL ((DECODE (TXNINDICATOR, 'TRCR', TXNAMOUNT ) ), 0 )"
			+ " + NVL ((DECODE (TXNINDICATOR, 'CLCR', TXNAMOUNT ) ), 0 ),"
			+ " 10, ' ' ), '999999999999990.99' ) L,"
			+ " '</FONT></TD><TD ALIGN=\"RIGHT\"  WIDTH=\"15%\"><FONT SIZE=\"2\" FACE=\"COURIER NEW\">'"
			+ " N, TO_CHAR (LPAD (NVL (A.BALANCE, '0'), 10), '999999999999990.99' ) O,"
			+ " '</FONT></TD><TD ALIGN=\"RIGHT\" WIDTH=\"15%\"><FONT SIZE=\"2\" FACE=\"COURIER NEW\">'"
			+ " J, '       </FONT></TD></TR>' P FROM TXNHISTORY A, ACCOUNTMASTER B"
			+ " WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ? AND A.SCHEME = ? AND A.ACCOUNTNO = ?"
			+ " AND A.ENTEREDDATE >= ? AND A.ENTEREDDATE <= ? AND A.BANK = B.BANK"
			+ " AND A.BRANCH = B.BRANCH AND A.MODULE = B.MODULE AND A.SCHEME = B.SCHEME"
			+ " AND A.ACCOUNTNO = B.ACCOUNTNO UNION ALL SELECT A.TXNNO A,"
			+ " '<TR HEIGHT=\"20PX\"><TD ALIGN=\"LEFT\" WIDTH=\"15%\"><FONT SIZE=\"2\" FACE=\"COURIER NEW\">'"
			+ " B, DECODE (TO_DATE (A.ENTEREDDATE, 'DD/MM/RRRR'), NULL, '00/00/0000',"
			+ " TO_DATE (A.ENTEREDDATE, 'DD/MM/RRRR') ) C,"
			+ " '</FONT></TD><TD ALIGN=\"LEFT\" WIDTH=\"25%\"><FONT SIZE=\"1\" FACE=\"COURIER NEW\">'"
			+ " E, SUBSTR (RPAD (NVL (A.PARTICULARS, ' '), 16, ' '), 1, 35 ) F,"
			+ " '</FONT></TD><TD ALIGN=\"RIGHT\" WIDTH=\"15%\"><FONT SIZE=\"2\" FACE=\"COURIER NEW\">'"
			+ " G, TO_CHAR ("
			+ "LPAD ("
			+ "  NVL ((DECODE (TXNINDICATOR, 'CSDR', TXNAMOUNT ) ), 0 )"
			+ " + NVL ((DECODE (TXNINDICATOR, 'TRDR', TXNAMOUNT ) ), 0 )"
			+ " + NVL ((DECODE (TXNINDICATOR, 'CLDR', TXNAMOUNT ) ), 0 ),"
			+ " 10, ' ' ), '999999999999990.99' ) H,"
			+ " '</FONT></TD><TD ALIGN=\"RIGHT\" WIDTH=\"15%\"><FONT SIZE=\"2\" FACE=\"COURIER NEW\">'"
			+ " K, TO_CHAR ("
			+ "LPAD ("
			+ "  NVL ((DECODE (TXNINDICATOR, 'CSCR', TXNAMOUNT ) ), 0 )"
			+ " + NVL ((DECODE (TXNINDICATOR, 'TRCR', TXNAMOUNT ) ), 0 )"
			+ " + NVL ((DECODE (TXNINDICATOR, 'CLCR', TXNAMOUNT ) ), 0 ),"
			+ " 10, ' ' ), '999999999999990.99' ) L,"
			+ " '</FONT></TD><TD ALIGN=\"RIGHT\" WIDTH=\"15%\"><FONT SIZE=\"2\" FACE=\"COURIER NEW\">'"
			+ " N, TO_CHAR (LPAD (NVL (A.BALANCE, '0'), 10), '999999999999990.99' ) O,"
			+ " '</FONT></TD><TD ALIGN=\"RIGHT\" WIDTH=\"15%\"><FONT SIZE=\"2\" FACE=\"COURIER NEW\">'"
			+ " J, '       </FONT></TD></TR>' P FROM TRANSACTIONS A, ACCOUNTMASTER B"
			+ " WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ?"
			+ " AND A.SCHEME = ? AND A.ACCOUNTNO = ? AND A.ENTEREDDATE >= ? AND A.ENTEREDDATE <= ?"
			+ " AND A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.MODULE = B.MODULE"
			+ " AND A.SCHEME = B.SCHEME AND A.ACCOUNTNO = B.ACCOUNTNO)"
			+ " ORDER BY 3, 1)";

	/**
	 * This constant will call the procedure DMSP_TDINTDIARYCREATION
	 */
	public static final String CREATE_TD_INT_DIARY = "{call DMSP_TDINTDIARYCREATION(?,?,?,?,?,?,?,?)}";

	/**
	 * The constant will fetch Sum Of Uncharged Intrest Amount of an
	 * account.
	 */
	public static final String FETCH_SUM_OF_UNCHARGED_INTREST_AMOUNT = "SELECT SUM (INTERESTAMOUNT) AS INTERESTAMOUNT"
			+ " FROM INTERESTHISTORY WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?"
			+ " AND ACCOUNTNO = ? AND ACCOUNTISN = ? AND CHARGED = 'N'";

	/**
	 * This constant will fetch List of Customer wise Unauthorised Accounts
	 */
	public static final String FETCH_CUST_UNAUTHORISED_ACCTS_FOR_ACCMODAUTH = 
			"SELECT AM.* "
			+ "FROM ACCOUNTMASTER AM, VOUCHERHEADER VH "
			+ "WHERE AM.BANK = VH.BANK "
			+ "AND AM.BRANCH = VH.BRANCH "
			+ "AND AM.MODULE = VH.MODULE "
			+ "AND AM.SCHEME = VH.SCHEME "
			+ "AND AM.ACCOUNTNO = VH.ACCOUNTNO "
			+ "AND AM.ACCOUNTISN = VH.ACCOUNTISN "
			+ "AND AM.ACCOUNTSTATUS = ? "
			+ "AND VH.TXNTYPE = ? "
			+ "AND VH.OFFICERID IS NULL "
			+ "AND VH.EFFECTIVEDATE = ?  "
			+ "AND AM.BANK = ? "
			+ "AND AM.BRANCH = ? "
			+ "AND AM.CUSTOMERID = ? ";

	/**
	 * This constant will fetch List of Customer wise Unauthorised Accounts
	 * for popUp
	 */
	public static final String FETCH_CUST_UNAUTHORISED_ACCTS_FOR_ACCMODAUTH_POPUP = 
			"SELECT AM.* "
			+ "FROM ACCOUNTMASTER AM, VOUCHERHEADER VH "
			+ "WHERE AM.BANK = VH.BANK "
			+ "AND AM.BRANCH = VH.BRANCH "
			+ "AND AM.MODULE = VH.MODULE "
			+ "AND AM.SCHEME = VH.SCHEME "
			+ "AND AM.ACCOUNTNO = VH.ACCOUNTNO "
			+ "AND AM.ACCOUNTISN = VH.ACCOUNTISN "
			+ "AND AM.ACCOUNTSTATUS = ? "
			+ "AND VH.TXNTYPE = ? "
			+ "AND VH.OFFICERID IS NULL "
			+ "AND VH.EFFECTIVEDATE = ?  "
			+ "AND AM.BANK = ? "
			+ "AND AM.BRANCH = ? "
			+ "AND AM.MODULE = ? "
			+ "AND AM.SCHEME = ? ";

	/**
	 * This constant will call the procedure
	 * DMSP_ACMODIFYINSERT
	 */
	public static final String CALL_DMSP_ACMODIFYINSERT = "{call DMSP_ACMODIFYINSERT(?,?,?,?,?,?)}";

	/**
	 * This constant will call the procedure
	 * DMSP_ACCOUNTMODIFICATIONAUTH
	 */
	public static final String CALL_DMSP_ACCOUNTMODIFICATIONAUTH = "{call DMSP_ACCOUNTMODIFICATIONAUTH(?,?,?,?,?,?,?,?)}";

	/**
	 * This constant will fetch TransactionDetails for Iventry
	 */
	public static final String FETCH_TXNHISTORY_NUMBER_DETAILS = "SELECT "
			+ " *  FROM TXNHISTORY T,SHARE_PARAMETER_FILE S"
			+ " WHERE T.TXNNO = ? AND T.ENTEREDDATE = ?"
			+ " AND S.PARAMETER_KEY =(SELECT MAX (PARAMETER_KEY) FROM SHARE_PARAMETER_FILE)"
			+ " AND T.MODULE = S.NOMINAL_FEE_AC_TYPE"
			+ " AND T.SCHEME = S.NOMINAL_FEE_SCH_CODE"
			+ " AND T.ACCOUNTNO = S.NOMINAL_FEE_ACC_NO";

	/**
	 * This constant will be used to update Last Nominal Fee Member Number
	 */
	public static final String UPDATE_SHARE_PARAM_FILE = "UPDATE SHARE_PARAMETER_FILE"
			+ " SET LAST_NOMINAL_MEMBER = ?"
			+ " WHERE ORGCODE = ? AND PARAMETER_KEY = (SELECT MAX (PARAMETER_KEY) "
			+ " FROM SHARE_PARAMETER_FILE WHERE PARAMETER_KEY <= ? AND ORGCODE = ?) ";

	/**
	 * This constant will be used to fetch the current Share Parameter File
	 * details that have a Nominal Fee Account Type
	 */
	public static final String FETCH_SHARE_PARAM_FILE_DETAILS = "SELECT *"
			+ " FROM SHARE_PARAMETER_FILE WHERE ORGCODE = ?"
			+ " AND PARAMETER_KEY = (SELECT MAX (PARAMETER_KEY)"
			+ " FROM SHARE_PARAMETER_FILE WHERE PARAMETER_KEY <= ? AND ORGCODE = ?"
			+ " AND NOMINAL_FEE_AC_TYPE IS NOT NULL)";

	/**
	 * This constant will fetch address details
	 */
	public static final String FETCH_ADDRESS_DETAILS = "SELECT * FROM ADDRESSES"
			+ " WHERE ISN = ? AND SRLNO = (SELECT MAX(SRLNO)"
			+ " FROM ADDRESSES WHERE ISN = ?)";

	/**
	 * This constant will fetch TransactionDetails for Iventry
	 */
	public static final String FETCH_TXN_NUMBER_DETAILS = "SELECT "
			+ " *  FROM TRANSACTIONS T,SHARE_PARAMETER_FILE S"
			+ " WHERE T.TXNNO = ? AND T.ENTEREDDATE = ?"
			+ " AND S.PARAMETER_KEY =(SELECT MAX (PARAMETER_KEY) FROM SHARE_PARAMETER_FILE)"
			+ " AND T.MODULE = S.NOMINAL_FEE_AC_TYPE"
			+ " AND T.SCHEME = S.NOMINAL_FEE_SCH_CODE"
			+ " AND T.ACCOUNTNO = S.NOMINAL_FEE_ACC_NO";

	/**
	 * This constant will fetch MembershipTransactionDetails
	 */
	public static final String FETCH_TXN_MEMBER = "SELECT "
			+ " T.TXNNO,T.TXNAMOUNT,T.BATCHNO,T.TXNTYPE, T.PARTICULARS "
			+ " FROM TRANSACTIONS T, SHARE_PARAMETER_FILE S"
			+ " WHERE T.BRANCH = ? AND T.ENTEREDDATE = ? "
			+ " AND S.PARAMETER_KEY =(SELECT MAX (PARAMETER_KEY) FROM SHARE_PARAMETER_FILE)"
			+ " AND T.MODULE = S.NOMINAL_FEE_AC_TYPE"
			+ " AND T.SCHEME = S.NOMINAL_FEE_SCH_CODE"
			+ " AND T.ACCOUNTNO = S.NOMINAL_FEE_ACC_NO"
			+ " AND T.TXNTYPE <> 'N'";

	/**
	 * This constant will fetch MembershipTransactionDetails from Txn
	 * History
	 */
	public static final String FETCH_TXN_MEM_NO = "SELECT "
			+ " T.TXNNO,T.TXNAMOUNT,T.BATCHNO,T.TXNTYPE, T.PARTICULARS "
			+ " FROM TXNHISTORY T, SHARE_PARAMETER_FILE S"
			+ " WHERE T.BRANCH = ? AND T.ENTEREDDATE = ? "
			+ " AND S.PARAMETER_KEY =(SELECT MAX (PARAMETER_KEY) FROM SHARE_PARAMETER_FILE)"
			+ " AND T.MODULE = S.NOMINAL_FEE_AC_TYPE"
			+ " AND T.SCHEME = S.NOMINAL_FEE_SCH_CODE"
			+ " AND  T.ACCOUNTNO = S.NOMINAL_FEE_ACC_NO"
			+ " AND T.TXNTYPE <> 'N'";

	/**
	 * This constant will fetch the Nominal Member numbers from the
	 * NominalMemberMaster for a bank and branch
	 */
	public static final String FETCH_NOMINAL_MEMBER_MASTER = "SELECT DISTINCT"
			+ " N.NOMINAL_MEMBER_NO,N.TRANSACTION_DATE, B.BANK, B.BRANCH"
			+ " FROM NOMINAL_MEMBER_MASTER N, BRANCHMASTER B"
			+ " WHERE N.AUTHORISE_STATUS IN ('A' , 'E') AND N.DELETED = 'N' AND B.BANK = ?"
			+ " AND B.BRANCH = ? ORDER BY N.NOMINAL_MEMBER_NO";

	/**
	 * This constant will fetch all the details about the
	 * NominalMemberMaster for Updation
	 */
	public static final String FETCH_NOMINAL_MEMBER_NUMBER_MASTER = "SELECT"
			+ " N.NOMINAL_MEMBER_NO,N.TRANSACTION_DATE, B.BANK, B.BRANCH"
			+ " FROM NOMINAL_MEMBER_MASTER N, BRANCHMASTER B"
			+ " WHERE N.AUTHORISE_STATUS IN ('M' , 'E') AND N.DELETED = 'N' AND B.BANK = ?"
			+ " AND B.BRANCH = ? ORDER BY N.NOMINAL_MEMBER_NO ";

	/**
	 * This constant will fetch the authorised Nominal Members with their
	 * membership date, name and fee amount
	 */
	public static final String FETCH_NOMINEE_MEMBER_NUMBER_MASTER = "SELECT"
			+ " N.NOMINAL_MEMBER_NO,N.DATE_OF_MEMBERSHIP,N.NAME, N.TRANSACTION_DATE,N.FEES_AMOUNT, B.BANK, B.BRANCH"
			+ " FROM NOMINAL_MEMBER_MASTER N, BRANCHMASTER B"
			+ " WHERE N.AUTHORISE_STATUS= 'A' AND N.DELETED = 'N' AND B.BANK = ?"
			+ " AND B.BRANCH = ?  ORDER BY N.NOMINAL_MEMBER_NO";

	/**
	 * DISTINCT covers the whole selected row, not only REGISTRATIONNO, so one registration number
	 * can appear once for each differing name, account or branch. Both placeholders test
	 * REGISTATUS; binding the same value twice matches a single status.
	 */
	public static final String FETCH_REGISTRATION_NUMBER = 
			"SELECT DISTINCT(REGISTRATIONNO) REGISTRATIONNO,CUSTOMERNAME,MODULE,SCHEME,ACCOUNTNO,BRANCH"
			+ " FROM  EMAILREGISTRATION"
			+ " WHERE (REGISTATUS = ? OR REGISTATUS = ?)"
			+ " ORDER BY REGISTRATIONNO,BRANCH";

	/**
	 * DOCUMENTCODE is selected twice, so by position the columns are group code, document code,
	 * document code again, group name, description and mandatory count. Callers reading by index
	 * depend on this order. Binds are bank, module and scheme. Document types are matched on code
	 * and bank only, and rows come back grouped by document group code.
	 */
	public static final String FETCH_DOCUMENT_DETAILS = " SELECT DISTINCT DS.DOCGRPCODE,"
			+ " DS.DOCUMENTCODE, DS.DOCUMENTCODE, DC.DOCGRPNAME, DT.DESCRIPTION"
			+ " , DC.MANDATORYCOUNT FROM DOCSFORSCHEME DS, DOCGRP DC"
			+ " ,DOCUMENTTYPES DT WHERE DS.BANK = ? AND DS.MODULE =?"
			+ " AND DS.SCHEME = ? AND DS.DOCUMENTCODE = DT.DOCUMENTCODE"
			+ " AND DS.DOCGRPCODE = DC.DOCGRPCODE AND DS.BANK = DC.BANK "
			+ " AND DC.BANK = DT.BANK ORDER BY DS.DOCGRPCODE ";

	/**
	 * Unlike the other nominal member queries, a null DELETED flag counts as not deleted here.
	 * Only authorised rows ('A') for the bound customer id are returned, possibly more than one.
	 */
	public static final String FETCH_NOMINAL_DETAILS = " SELECT * FROM NOMINAL_MEMBER_MASTER"
			+ " WHERE CUSTOMERID = ? AND AUTHORISE_STATUS = 'A' AND (DELETED = 'N' OR DELETED IS NULL)";

	/**
	 * This constant deals with fetching Nominee Details
	 */
	public static final String FETCH_CUSTOMER_NOMINAL_DETAILS = "SELECT "
			+ " N.BANK ,N.BRANCH ,N.MODULE,N.SCHEME,N.ACCOUNTNO,N.ACCOUNTISN,"
			+ "N.NOMINEESERIAL,N.NOMINEECUSTID,N.NOMINEECUSTISN,N.TITLE,"
			+ "N.NOMINEENAME,N.RELATION,N.MINOR,N.NOMINATIONREGNO,N.DATEREGISTRATION,"
			+ "N.NOMINEEDOB,N.GUARDIANTITLE,N.GUARDIANNAME,N.RELATIONWITHMINOR,"
			+ "N.GUARDIAN,(SELECT NAMELONG FROM ACCOUNTMASTER WHERE ACCOUNTISN = N.ACCOUNTISN) NAME" 
			+ " FROM NOMINEES N,"
			+ " ACCOUNTMASTER C WHERE N.BANK = C.BANK AND N.NOMINEECUSTID = C.CUSTOMERID"
			+ " AND C.BANK = ? AND C.ACCOUNTISN = ?";

	/**
	 * This constant fetches the customer's open deposit accounts
	 */
	public static final String FETCH_CUSTOMER_NOMINEE_DETAILS = " SELECT * FROM ACCOUNTMASTER"
			+ " WHERE BANK= ? AND  CUSTOMERID = ?  AND (ACCOUNTSTATUS IS NULL OR ACCOUNTSTATUS = 'L'"
			+ " OR ACCOUNTSTATUS = 'P' OR ACCOUNTSTATUS = 'I'  OR ACCOUNTSTATUS = 'D')"
			+ " AND MODULE IN (SELECT MODULE FROM MODULETYPES WHERE PRODUCTTYPE = 'DD')";

	/**
	 * The new particulars are bound first, then batch number, batch creation date, bank, branch
	 * and transaction indicator. Every TRANSFERDETAIL row of that batch with the given indicator
	 * receives the same text, not a single row.
	 */
	public static final String UPDATE_PARTICULAR_FOR_DEBIT_TRANS = "UPDATE TRANSFERDETAIL SET PARTICULARS = "
			+ " ? WHERE BATCHNO = ? AND BATCHCREATEDATE = ? AND BANK=? AND BRANCH=? AND "
			+ "TXNINDICATOR=?";

	/**
	 * The procedure invoked is DMSP_BCCB_CUSTAANDL, spelled with an extra underscore compared with
	 * the constant name. The five placeholders are bound by position, and their number must match
	 * the procedure's parameter list.
	 */
	public static final String CALL_DMSP_BCCBCUSTAANDL = "{call DMSP_BCCB_CUSTAANDL(?,?,?,?,?)}";
	
	/**
	 * Calls DMSP_TDPROVISION_280313_MDCC with thirteen positional parameters. The procedure name
	 * differs from the constant name, so search for the procedure by the string below.
	 */
	public static final String CALL_DMSP_TDPROVISION_LIVE_ALL = "{call DMSP_TDPROVISION_280313_MDCC(?,?,?,?,?,?,?,?,?,?,?,?,?)}";
	
	/**
	 * Calls DMSP_TDPROV_280313_MDCC_MAT, which also takes thirteen positional parameters. A change
	 * to either provision procedure's signature needs the placeholder count here updated to match.
	 */
	public static final String CALL_DMSP_TDPROVISION_MATURED_ALL = "{call DMSP_TDPROV_280313_MDCC_MAT(?,?,?,?,?,?,?,?,?,?,?,?,?)}";
	
	/**
	 * Binds are registration number, branch and then two status values. With no DISTINCT, every
	 * matching registration row is returned.
	 */
	public static final String FETCH_DISCRIPTION_ON_REGNO = "SELECT"
			+ " CUSTOMERNAME,BRANCH,MODULE,SCHEME,ACCOUNTNO"
			+ " FROM EMAILREGISTRATION"
			+ " WHERE REGISTRATIONNO = ? AND"
			+ " BRANCH = ? AND (REGISTATUS = ? OR REGISTATUS = ?)";

	/**
	 * NVL turns the empty-table result into 0, so this never returns null. With serial numbers 1
	 * to 7 present it returns 7. The maximum is taken over the whole table, not per customer, and
	 * the query reserves nothing.
	 */
	public static final String GET_ADHAR_SR_NO = "SELECT NVL(MAX(SRNO),0)"
			+ " AS SRNO FROM ADHARDETAILS";
	
	/**
	 * Same as FETCH_REGISTRATION_NUMBER, limited to one branch. The bind order is status, status,
	 * branch.
	 */
	public static final String FETCH_REGISTRATION_NUMBER_BRANCH_WISE = "SELECT DISTINCT(REGISTRATIONNO) REGISTRATIONNO,CUSTOMERNAME,MODULE,SCHEME,ACCOUNTNO,BRANCH"
			+ " FROM  EMAILREGISTRATION"
			+ " WHERE (REGISTATUS = ? OR REGISTATUS = ?) AND BRANCH = ?"
			+ " ORDER BY REGISTRATIONNO,BRANCH";

	/**
	 * NEXTVAL advances the sequence on every execution, even when the caller discards the value.
	 * Numbers are unique but may have gaps, and a rolled-back transaction does not return its
	 * number.
	 */
	public static final String FETCH_NEXT_LAST_CHANGE_NO = "SELECT"
			+ " SEQLASTCHANGENO.NEXTVAL LASTCHANGENO FROM DUAL";

	/**
	 * This query will fetch all the account for which the changes has been
	 * made previosuly
	 */
	public static final String COUNT_OF_ACCOUNTMASTERMODI_FOR_CUSTID = 
			"SELECT BANK , BRANCH, MODULE, SCHEME, ACCOUNTNO "
			+ " FROM ACCOUNTMASTERMODI WHERE "
			+ "BANK = ? AND BRANCH=? AND MODULE=? AND SCHEME=? AND ACCOUNTNO=?";

	/**
	 * This constant is using to get the Count Guarantors
	 */
	public static final String COUNT_GUARANTORS_CUSTID = "SELECT COUNT (g.customerid)"
			+ " AS count_rows FROM GUARANTORS g ,accountmaster a WHERE guarantorisn = ? and"
			+ " a.BANK = g.BANK and a.BRANCH = g.BRANCH and a.MODULE = g.MODULE and"
			+ " a.ACCOUNTNO = g.ACCOUNTNO and a.ACCOUNTISN = g.ACCOUNTISN "
			+ " and a.ACCOUNTSTATUS <> 'C' ";

	/**
	 * This constant will fetch the Address details from the Address entity
	 */
	public static final String FETCH_ADDRESSES_FOR_CUST = 
			"SELECT DISTINCT T.DESCRIPTION ADDRTYPEDESC, A.*, C.DESCRIPTION COUNTRYDESC "
			+ "FROM ADDRESSTYPES T, ADDRESSES A "
			+ "LEFT OUTER JOIN COUNTRIES C ON A.COUNTRYCODE = C.COUNTRYCODE "
			+ "WHERE ISN=? AND T.ADDRESSTYPE = A.ADDRESSTYPE "
			+ "AND A.BANK = T.BANK ORDER BY A.SRLNO";

/*
 * Holds SQL and callable-statement text for account processing. Placeholders are positional, so
 * bind order must follow the order shown in each string.
 */

/**
 * The outer join keeps addresses that have no matching country, and these come back with a null
 * COUNTRYDESC.
 */
public static final String FETCH_ADDRESSES_DETAILS =
		"SELECT DISTINCT T.DESCRIPTION ADDRTYPEDESC, A.*, C.DESCRIPTION COUNTRYDESC" +
		" FROM ADDRESSTYPES T, ADDRESSES A LEFT OUTER JOIN COUNTRIES C ON A.COUNTRYCODE = C.COUNTRYCODE" +
		" WHERE A.BANK=? AND A.ISN = ? AND T.ADDRESSTYPE = A.ADDRESSTYPE AND A.BANK = T.BANK" +
		" ORDER BY A.SRLNO";

/**
 * MAX yields one row with a null date when no 'N' day exists on or before the given date.
 */
public static final String FETCH_PROCESSED_DATE =
		"SELECT MAX (PROCESSDATE)PROCESSDATE FROM CALENDER" +
		" WHERE BANK = ? AND BRANCH = ? AND DATEFLAG = 'N' AND PROCESSDATE <= ?";

public static final String CALL_DMSP_CUSTAANDL = "{call DMSP_CUSTAANDL(?,?,?,?,?)}";

public static final String FETCH_AGNSTEFCTVECHRGSAPPL =
		"SELECT * FROM ACMISCODES AC, FIXEDCODESLOOKUP FL" +
		" WHERE AC.ACCOUNTISN = ? AND AC.MAINCODE = FL.MAINCODE AND AC.BANK = FL.BANK AND AC.SUBCODE = FL.SUBCODE" +
		" AND FL.LOOKUPIDENTIFIER = 'AGAINSTEFFECTCHARGESAPPL'";

/**
 * A null revoke status counts as not revoked.
 */
public static final String FETCH_LOCKER_SIDETAL =
		"SELECT * FROM sidetail" +
		" WHERE crbank = ? AND crbranch = ? AND lockertype = ? AND lockerno = ?" +
		" AND NVL (revokestatus, 'N') = 'N' AND revokeuserid IS NULL AND revokeofficer IS NULL";

public static final String FETCH_FREEZE_REVOKE_CUST_BATCH_WISE =
		"SELECT F.*, C.NAME FROM FREEZEREGISTER F, CUSTOMER C" +
		" WHERE F.BANK = ? AND F.ACTION = ? AND F.TXNDATE = ? AND F.BATCHNO = ? AND F.OFFICERID IS NULL" +
		" AND F.BANK = C.BANK AND F.CUSTOMERISN = C.CUSTOMERISN AND F.CUSTOMERID = C.CUSTOMERID" +
		" ORDER BY C.CUSTOMERID";

/**
 * Rows are kept when either the status is 'N' or no officer has revoked, so a partly revoked
 * instruction still appears.
 */
public static final String FETCH_SI_DETAILS_TD_CLOSING =
		"SELECT SD.SINO, SD.REVOKESTATUS, SD.REVOKEOFFICER , SD.DRBRANCH FROM SIDETAIL SD" +
		" WHERE SD.CRBANK = ? AND SD.CRBRANCH = ? AND SD.CRACCOUNTISN = ?" +
		" AND (REVOKESTATUS = 'N' OR REVOKEOFFICER IS NULL)";

/**
 * Counts only accounts with status 'L', leaving out every module whose product type is TD.
 */
public static final String FETCH_COUTNT_FOR_CUSTOMER_ID =
		"SELECT COUNT(*) ROW_COUNT FROM ACCOUNTMASTER" +
		" WHERE BANK = ? AND CUSTOMERID = ? AND ACCOUNTSTATUS = 'L'" +
		" AND MODULE IN (SELECT MODULE FROM MODULETYPES WHERE PRODUCTTYPE <> 'TD')";

public static final String FETCH_LOS_MISCODE = "SELECT MISVALUE FROM VLOS_FILEMISCODES WHERE BANK= ? AND  BRANCH =? AND FILENUMBER = ? ";

public static final String FETCH_REQUIRED_DETAIL =
		"SELECT BANK, BRANCH, FILENUMBER, FILEDATE, FILEISN, APPLICATIONSOURCE, AGENTCODE, APPLICATIONTYPE, APPLICATIONDATE," +
		" MODULE, SCHEME, CUSTOMERTYPE, AMOUNTAPPLIED, MORATORIUMPERIOD, UNITOFPERIOD, PERIOD, LOANPURPOSE, INSTALLMENTAMOUNT," +
		" INTERESTCATEGORY, INTERESTRATE, DISBURSEMENTBRANCH, CUSTOMERISN, CUSTOMERID, NOTEINDEX, USERID, INTRATEFIXEDFLOATING," +
		" RMID, NATUREOFLOAN, DISBURSEMENTSTATUS, SANCTIONEDAMOUNT, FINANCIALYEAR, REPAYFREQUENCY, LIENED, GUARANTORREQUIRED," +
		" GROUPLOANCODE, APPLICATIONSTATUS, SANCTIONEDPERIOD, INTRATEAPPLIED, INSTALLMENTAPPLIED," +
		"    CBSACCOUNTSTATUS FROM VLOS_FILEDETAIL " +
		" WHERE   BANK=? AND BRANCH=? AND FILENUMBER=?";

public static final String DMSP_LOSFILEUPDATE = "{call DMSP_LOSFILEUPDATE(?,?,?,?,?,?,?,?,?)}";

public static final String FETCH_LOS_REQUIRED_DETAIL =
		"SELECT * FROM vlos_filedetail" +
		" WHERE bank = ? AND branch = ? AND filenumber = ? AND applicationstatus = 'A'";

public static final String FETCH_VLOS_GUARANTORS_DETAIL = "SELECT * FROM vlos_guarantors WHERE bank = ? AND branch = ? and FILENUMBER=?";

public static final String FETCH_VLOS_FILEDOCUMENTS_DETAIL =
		" SELECT BANK, BRANCH, MODULE, SCHEME, DOCUMENTCODE,DOCGRPCODE,ISSUEDATE, RECEIVEDDATE, PLACEOFISSUE, EXPIRYDATE,DOCNO,PARTICULARS" +
		" FROM VLOS_FILEDOCUMENTS WHERE BANK = ? AND FILENUMBER = ? AND DOCFOR = 'B'";

public static final String FETCH_LOS_COBORROWER = "SELECT * FROM VLOS_COBORROWER WHERE BANK = ? AND BRANCH = ? AND FILENUMBER = ?";

public static final String COUNT_FOR_NEW_CUST =
		"SELECT COUNT (1) FROM CUSTOMERNEW" +
		" WHERE BANK = ? AND BRANCH = ? AND CUSTOMERID = ? AND ENTEREDDATE = ? AND AUTHORISED IS NULL";

public static final String DMSP_BULK_ACCOUNT_VALIDATION = "{call DMSP_BULKACCOUNTVALIDATION(?,?,?,?,?,?,?,?,?,?)}";

/**
 * Ten binds: the five history keys, then the same five again for the subquery. Every history row
 * that shares the highest change number for that day is copied. SELECT * depends on both tables
 * having the same column order.
 */
public static final String INSERT_NOMINAL_MASTER_RECORD =
		"INSERT INTO NOMINAL_MEMBER_MASTER(SELECT * FROM NOMINAL_MEMBER_MASTER_HISTORY A" +
		" WHERE A.BANK_CODE = ? AND  A.BRANCH_CODE = ? AND  A.ORGCODE = ? AND  A.NOMINAL_MEMBER_NO = ? AND  A.TRANSACTION_DATE = ? " +
		" AND LAST_CHANGE_NO IN( SELECT MAX (LAST_CHANGE_NO) FROM NOMINAL_MEMBER_MASTER_HISTORY B " +
		" WHERE B.BANK_CODE = ? AND  B.BRANCH_CODE = ? AND B.ORGCODE = ? AND B.NOMINAL_MEMBER_NO = ? AND B.TRANSACTION_DATE = ? ))";

public static final String CALL_DMSP_CALREQUISITIONCHARGES = "{ call DMSP_CALREQUISITIONCHARGES(?,?,?,?,?,?,?,?,?,?,?)}";

/**
 * In the "{? = call" form, the first placeholder is the function result and has to be registered
 * as an out parameter.
 */
public static final String FETCH_DMSF_OVERDUE_INSTALLMENTS = "{? = call DMSF_OVERDUEAMT_ALTA(?,?,?,?)}";

public static final String FETCH_VLOS_ACCOUNTSECURITY =
		"SELECT  *  FROM VLOS_ACCOUNTSECURITY" +
		" WHERE BANK =  ?  AND BRANCH =  ? AND FILENUMBER =  ?" +
		" ORDER BY SECURITYCODE";

public static final String FETCH_VLOS_ACSECURITYDTL =
		"SELECT  *  FROM VLOS_ACSECURITYDTL" +
		" WHERE BANK = ?  AND BRANCH = ? AND FILENUMBER =  ?" +
		" ORDER BY SECURITYCODE, TYPEOFSECURITY, SRNO";
	
	
	/**
	 * Binds five values in order: account ISN, interest code, then the same two again, then the
	 * as-of date. This returns the slab rows in force on that date plus any later-dated rows.
	 */
	public static final String ADV_ACCT_WISE_INT_RATE="SELECT * " +
			"FROM ADVACINTRATES " +
			"WHERE ACCOUNTISN =? " +
			"AND INTERESTCODE =?  " +
			"AND EFFECTIVEDATE >= (SELECT MAX(EFFECTIVEDATE) FROM ADVACINTRATES WHERE ACCOUNTISN =? AND INTERESTCODE =?  AND EFFECTIVEDATE <= ?) " +
			"ORDER BY EFFECTIVEDATE ,SLABAMOUNT ASC";

/**
 * Eleven binds: five keys, then the same five plus the as-of date. Rows come back newest effective
 * date first, unlike the account-wise and category-wise queries.
 */
public static final String SCHEME_DEF_INT_RATE="SELECT * " +
		"FROM SCHDEFINTRATES " +
		"WHERE  CATEGORY IS NULL  " +
		"AND INTCODE = ? " +
		"AND BANK = ? " +
		"AND BRANCH = ? " +
		"AND MODULE = ? " +
		"AND SCHEME = ?  " +
		"AND  EFFECTIVEDATE >= (SELECT MAX(EFFECTIVEDATE) FROM SCHDEFINTRATES WHERE CATEGORY IS NULL AND  INTCODE = ? AND BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND EFFECTIVEDATE <= ?)  " +
		"ORDER BY EFFECTIVEDATE DESC,SLABAMOUNT ASC";

/**
 * Thirteen binds: category and five keys, then the same six plus the as-of date.
 */
public static final String SCHEME_DEF_INT_RATE_CATEGORY_WISE="SELECT * " +
		"FROM SCHDEFINTRATES " +
		"WHERE  CATEGORY =?  " +
		"AND  INTCODE =?" +
		" AND BANK =?" +
		" AND BRANCH =?" +
		" AND MODULE =? " +
		"AND SCHEME =?  " +
		"AND  EFFECTIVEDATE >= (SELECT MAX(EFFECTIVEDATE) FROM SCHDEFINTRATES WHERE CATEGORY =? AND  INTCODE =? " +
		"AND  BANK =? " +
		"AND BRANCH =? " +
		"AND MODULE =? " +
		"AND SCHEME =? " +
		"AND EFFECTIVEDATE <=?) " +
		"ORDER BY EFFECTIVEDATE ,SLABAMOUNT ASC";
	
/**
 * Eight binds in order: as-of date, months back, scheme twice, module twice, branch, bank. Passing
 * 'ALL' for a scheme or module pair drops that filter, so both placeholders of a pair must carry
 * the same value. With an as-of date of 31-Mar and 120 months, the cutoff is 31-Mar ten years
 * earlier.
 */
public static final String FETCH_DEAF_ACCOUNTS =
		" SELECT   S.MODULE, S.SCHEME, U.NEWMODULE, U.NEWSCHEME, U.OLDMODULE, U.OLDSCHEME, A.NAMELONG, A.LOCALLEDGERBALANCE, A.ACCOUNTNO, A.BRANCH, A.ACCOUNTISN, A.LASTTXNDATE"
	    + " FROM SCHEMEDEFINITIONS S, MODULETYPES M, UNCLAIMEDSCHMAP U, ACCOUNTMASTER A"
	    + " WHERE A.BANK = M.BANK AND A.MODULE = M.MODULE AND NVL (A.LOCALLEDGERBALANCE, 0) + NVL (A.TDAMOUNTPAYABLE, 0) > 0 AND CASE WHEN M.PRODUCTTYPE = 'TD' THEN A.MATURITYDATE ELSE A.LASTTXNDATE"
	    + " END <= ADD_MONTHS (?, -?) AND M.PRODUCTTYPE IN ('TD', 'DD', 'DL', 'OD') AND A.SCHEME = DECODE (?, 'ALL', A.SCHEME, ?) AND A.MODULE = DECODE (?, 'ALL', A.MODULE, ?) AND A.BRANCH = ?"
	    + " AND A.BANK = ? AND A.ACCOUNTSTATUS <> 'C' AND A.BANK = U.BANK AND A.BRANCH = U.BRANCH AND A.MODULE = U.OLDMODULE AND A.SCHEME = U.OLDSCHEME AND A.BANK = S.BANK AND A.BRANCH = S.BRANCH"
	    + " AND A.MODULE = S.MODULE AND A.SCHEME = S.SCHEME AND S.BANK = U.BANK AND S.BRANCH = U.BRANCH AND S.MODULE = U.OLDMODULE AND S.SCHEME = U.OLDSCHEME ORDER BY A.MODULE, A.SCHEME";
	
/**
 * Takes the same eight binds in the same order as FETCH_DEAF_ACCOUNTS.
 */
public static final String FETCH_DEAF_ACCOUNTS_COUNTS =
		"SELECT COUNT (*) ROW_COUNT"
        +" FROM SCHEMEDEFINITIONS S, MODULETYPES M, UNCLAIMEDSCHMAP U, ACCOUNTMASTER A"
        +" WHERE A.BANK = M.BANK AND A.MODULE = M.MODULE AND A.LOCALLEDGERBALANCE > 0 AND CASE WHEN M.PRODUCTTYPE = 'TD' THEN A.MATURITYDATE ELSE A.LASTTXNDATE"
        +" END <= ADD_MONTHS (?, -?) AND M.PRODUCTTYPE IN ('TD', 'DD', 'DL', 'OD') AND A.SCHEME = DECODE (?, 'ALL', A.SCHEME, ?) AND A.MODULE = DECODE (?, 'ALL', A.MODULE, ?) AND A.BRANCH = ?"
        +" AND A.BANK = ? AND A.ACCOUNTSTATUS <> 'C' AND A.BANK = U.BANK AND A.BRANCH = U.BRANCH AND A.MODULE = U.OLDMODULE AND A.SCHEME = U.OLDSCHEME AND A.BANK = S.BANK AND A.BRANCH = S.BRANCH"
        +" AND A.MODULE = S.MODULE AND A.SCHEME = S.SCHEME AND S.BANK = U.BANK AND S.BRANCH = U.BRANCH AND S.MODULE = U.OLDMODULE AND S.SCHEME = U.OLDSCHEME";


/**
 * Every copied row gets status 'E' no matter what its source status was.
 */
public static final String INSERT_CUSTIDFORTDSTEMP_BANKWISE = 
		"INSERT INTO CUSTIDFORTDSTEMP(BANK," +
		"BRANCH," +
		"CUSTOMERID,CUSTOMERISN ,FINANCIALYEAR,TDSCATEGORY ," +
		"TAXEXEMPTED ,DATEOFEXEMPTION,INTEXCDSTHRSHLD,CUSTESTIMTDINTRST," +
		"CUSTINTPDANDPYBL,CUSTTDSDEDUCTED,CUSTTDSRCVRBL,TDSEXEMPTREASON,STATUS)" +
		"(SELECT " +
		"BANK,BRANCH,CUSTOMERID,CUSTOMERISN," +
		"FINANCIALYEAR,TDSCATEGORY," +
		"TAXEXEMPTED,DATEOFEXEMPTION,INTEXCDSTHRSHLD," +
		"CUSTESTIMTDINTRST,CUSTINTPDANDPYBL,CUSTTDSDEDUCTED," +
		"CUSTTDSRCVRBL,TDSEXEMPTREASON,'E'" +
		"FROM CUSTIDFORTDS " +
		"WHERE BANK=? AND " +
		"CUSTOMERISN=? AND FINANCIALYEAR=?)";
			
public static final String COUNT_CUST_ID_FOR_TDS_BANKWISE = 
		"SELECT COUNT(1) FROM CUSTIDFORTDS WHERE BANK = ?  AND CUSTOMERISN = ? AND FINANCIALYEAR = ?";
public static final String DMSF_ROUNDINLAKHS = "{? = call DMSF_ROUNDINLAKHS(?)}";

public static final String DMSF_UPDATE_ESTIMATED_INTEREST = "{? = call DMSF_UPDATEESTIMATEDINTEREST(?,?,?,?,?,?,?,?)}";

public static final String DMSF_UPDATE_INTEXCDSTHRSHLD = "{? = call DMSF_UPDATEINTEXCDSTHRSHLD(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";

public static final String CALL_DMSP_DEAF_ACCOUNT_PROCESS = "{CALL DMSP_DEAFACCOUNTPROCESS(?,?,?,?,?,?,?)}";


public static final String CUSTOMER_DETAILS = 
	"SELECT C.KYCSTATUS, C.AMLCUSTRISK,C.CUSTOMERID" +
	" FROM CUSTOMER C, ACCOUNTMASTER A" +
	" WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ?" +
	" AND A.SCHEME = ? AND A.ACCOUNTNO = ?" +
	" AND A.BANK=C.BANK AND A.CUSTOMERID=C.CUSTOMERID";

public static final String CALL_DMSF_CALCULATE_INT_ON_TDS = "{? = call " +
"DMSF_GETEXCESSINTAMOUNT(?,?,?,?,?,?,?,?,?)}";

public static final String CALL_DMSF_GETNPAPROVISION = "{? = call DMSF_GETNPAPROVISION(?,?,?,?,?)}";

/**
 * The sequence advances on every execution, even if the number is never used.
 */
public static final String FETCH_NEXT_UNIQUE_NO="SELECT SEQ_UNIQUE_NO_15GH.NEXTVAL UNIQUENO FROM DUAL";

public static final String CALL_DMSF_GET_HOLIDAY_INT_AMOUNT="{? = call DMSF_GETHOLIDAYINTAMOUNT(?,?,?,?,?,?)}";

/**
 * Both bounding dates are excluded, so only days strictly between them are counted.
 */
public static final String COUNT_NO_OF_HOLIDAY
="SELECT COUNT(1) FROM CALENDER WHERE BANK = ? AND BRANCH = ? AND  DATEFLAG <> ? AND PROCESSDATE > ?" +
" AND PROCESSDATE < ?";
/**
 * The first placeholder fills ENTEREDDATE and is bound before the five WHERE keys, so six values
 * are bound in total.
 */
public static final String INSERT_ATMACCOUNTMASTERHIST =
		"INSERT INTO ATMACCOUNTMASTERHIST" +
		" (BANKCODE, BRANCHCODE, MODULE," +
		"  SCHEME, ACCOUNTNO, CARDREQUESTRECEIVED, CARDNO, CARDREQUESTID, ACTIVATE, LIMIT, " +
		" USERCODE, LASTMODIFYDATE, EMBOSSEDNAME," +
		" CARDREQUESTDATE, " +
		" PROCESSED, PROCESSED_DATE, CHARGES_APPLY," +
		" CARD_ISSUE_DATE, EXPIRYDATE, " +
		" CHARGES_FREQUENCY, LAST_CHARGE_DATE, PROCESS_NO," +
		" FIRSTNAME, MIDDLENAME, LASTNAME, " +
		" MOBILENO, ISSMSSERVICEREQ, ENTEREDDATE)" +
		" SELECT BANKCODE, BRANCHCODE, MODULE, SCHEME," +
		" ACCOUNTNO," +
		"  CARDREQUESTRECEIVED, CARDNO, CARDREQUESTID," +
		" ACTIVATE, LIMIT, USERCODE," +
		"  LASTMODIFYDATE, EMBOSSEDNAME, CARDREQUESTDATE," +
		" PROCESSED, PROCESSED_DATE," +
		"  CHARGES_APPLY, CARD_ISSUE_DATE, EXPIRYDATE, CHARGES_FREQUENCY, LAST_CHARGE_DATE," +
		"  PROCESS_NO, FIRSTNAME, MIDDLENAME, LASTNAME," +
		" MOBILENO, ISSMSSERVICEREQ, ?" +
		" FROM  ATMACCOUNTMASTER" +
		" WHERE BANKCODE = ? AND BRANCHCODE = ? AND MODULE = ? AND  SCHEME = ?" +
		" AND ACCOUNTNO = ?";
/**
 * Ten binds, the same five keys for the live table and then for the history table. Both sources
 * are merged, newest request first.
 */
public static final String FETCH_ATMACCOUNTMASTER_DATA = "SELECT EMBOSSEDNAME, CARDREQUESTDATE," +
		" PROCESSED" +
		" FROM ATMACCOUNTMASTER " +
		" WHERE BANKCODE = ? AND BRANCHCODE = ?" +
		" AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ?" +
		" UNION ALL" +
		" SELECT" +
		" EMBOSSEDNAME," +
		"  CARDREQUESTDATE," +
		" PROCESSED" +
		" FROM ATMACCOUNTMASTERHIST" +
		" WHERE     BANKCODE = ? AND BRANCHCODE = ?" +
		" AND MODULE = ? " +
		" AND SCHEME = ? AND ACCOUNTNO = ?" +
		" ORDER BY CardRequestDate DESC";

/**
 * Null amounts count as zero. Only charges with something still owed are summed: modified 500
 * minus transacted 200 leaves 300 pending.
 */
public static final String FETCH_PENDING_CHARGES_FOR_RECOVERY =
		"SELECT C.CHARGECODE, C.OPTIONS," +
		" SUM (NVL (C.MODIFIEDAMT, 0) -" +
		"  NVL (C.TRANSACTEDAMT, 0)) PENDINGAMOUNT" +
		" FROM CHANGESTXN C, ACCOUNTMASTER A" +
		" WHERE C.BANK = ? AND C.BRANCH = ? AND " +
		" C.MODULE = ? AND C.SCHEME = ? AND C.ACCOUNTNO = ?" +
		" AND C.OPTIONS IS NOT NULL AND C.STATUS IN ('I', 'P') " +
		" AND (NVL (C.MODIFIEDAMT, 0) - NVL (C.TRANSACTEDAMT, 0)) > 0" +
		" AND A.ACCOUNTSTATUS = 'L'" +
		" AND A.MODULE = C.MODULE AND " +
		" A.SCHEME = C.SCHEME AND A.ACCOUNTNO = C.ACCOUNTNO" +
		" AND C.ACCOUNTISN = A.ACCOUNTISN" +
		" GROUP BY C.CHARGECODE, C.OPTIONS";

public static final String FETCH_TD_INT_RATE_CHANGE_ACC = "SELECT B.BANK, B.BRANCH, B.MODULE, B.SCHEME, B.ACCOUNTNO, B.NAMELONG "+
				" FROM ACCOUNTMASTER B WHERE B.BANK = ? AND B.BRANCH = ?" +
				" AND B.MODULE = ?  AND B.SCHEME = ? AND B.ACCOUNTNO IN" +
				" (SELECT ACCOUNTNO FROM TDINTERESTRATETEMP WHERE BANK = ?  AND BRANCH = ? AND MODULE = ? AND SCHEME = ?)";
		
}

public static class CommonQC {

    public static final String BANK_NO_CACHE_FLDS = "SELECT nextisn FROM bankparameters WHERE bank = ? ";
    public static final String BRANCH_NO_CACHE_FLDS = "SELECT accountno, endcustid, endisn, endnpdcno, nextcustid, nextisn, nextnpdcno FROM branchparameters WHERE bank = ? AND branch = ? ";
    public static final String MODULE_LAST_ACCT_NO = "SELECT lastaccountno FROM moduletypes WHERE bank = ? AND module = ? ";
    public static final String SCHEME_NO_CACHE_FLDS = "SELECT lastaccountno, lastsubacctno FROM schemedefinitions WHERE bank = ? AND branch = ? AND module = ? AND scheme = ? ";
    public static final String DMSP_RDPRODUCTCREATION = "{call DMSP_RDPRODUCTCREATION(?,?,?,?,?,?,?,?,?)}";
    public static final String FETCH_SECURITY = "select Distinct sl.SecurityCode,s.Description from Schemesecuritylnk sl ,Securitycodes s, SecurityTypeLink st where sl.Bank =? and sl.Branch =? and sl.Module =? and sl.Scheme =? and s.SecurityCode = sl.SecurityCode" +
            " and s.Bank = sl.Bank and s.SecurityCode = st.SecurityCode ";
    public static final String FETCH_COLUMNS_FOR_SECURITY = "SELECT col.Dispcolname,col.COLDATATYPE,col.COLSIZE,col.ALLOWEDNULL " +
            "FROM TYPEOFSECURITYDTL typ, COLMSFORSECURITY col " +
            "WHERE typ.Typeofsecurity= ?" +
            "\tAND col.DISPCOLNAME = typ.DISPCOLNAME";
    public static final String DAILY_DEP_MODULES = "SELECT DISTINCT M.PRODUCTTYPE, M.MODULE, M.DESCRIPTION FROM MODULETYPES M, SCHEMEDEFINITIONS S WHERE M.BANK=S.BANK AND M.MODULE = S.MODULE AND M.BANK = ? AND S.DAILYDEPOSIT = ? ORDER BY M.MODULE";
    public static final String NO_TOD_MODULES = "SELECT DISTINCT M.* FROM MODULETYPES M, SCHEMEDEFINITIONS S WHERE M.BANK = ? AND (M.PRODUCTTYPE = ? OR (M.PRODUCTTYPE = ? AND M.BANK = S.BANK AND S.BRANCH = ? AND M.MODULE = S.MODULE AND S.TODALLOWED = ?))";
    public static final String MODULE_MIS_REQUIREMENT = "SELECT A.*, B.DESCRIPTION,B.MISGROUPING, B.APPLICABLEFOR FROM MDLMISCDREQMT A, MISCODES B"
            + " WHERE A.BANK=? AND A.MODULE=? AND A.SCHEME=? AND A.BANK = B.BANK AND A.MISCODE = B.MISCODE AND NVL(B.MISGROUPING, 'B') IN ('I', 'B') ORDER BY A.ORDEROFENTRY";
    public static final String FETCH_SLABWISE_SCHDEFINTRATE = "SELECT * FROM SCHDEFINTRATES WHERE  INTCODE =? AND BANK =? AND BRANCH =? AND MODULE =? AND SCHEME =?  AND SLABAMOUNT >=? AND EFFECTIVEDATE<=? "
            + "ORDER BY EFFECTIVEDATE DESC , SLABAMOUNT ASC";
    public static final String FETCH_FIXED_SCHDEFINTRATE = "SELECT * FROM SCHDEFINTRATES WHERE INTCODE = ? AND BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?  AND "
            + " EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM SCHDEFINTRATES WHERE  INTCODE = ? AND BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND EFFECTIVEDATE <= ?) "
            + "ORDER BY EFFECTIVEDATE DESC,SLABAMOUNT ASC";
    public static final String FETCH_BASEINTERESTRATES = "SELECT RATE BASERATE FROM BASEINTERESTRATES WHERE RATECODE =? AND BANK =? AND EFFECTIVEDATE = "
            + "( SELECT MAX(EFFECTIVEDATE) FROM BASEINTERESTRATES WHERE RATECODE =? AND BANK =? AND EFFECTIVEDATE <=?)";
    public static final String DMSP_RESERVESEQUENCENOS = "{call DMSP_RESERVESEQUENCENOS(?,?,?,?,?)}";

    public static final String FETCH_TDINTEREST_RATE = "SELECT * FROM TDINTERESTRATES WHERE  EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM TDINTERESTRATES WHERE  INTERESTCATEGORY = ?) AND INTERESTCATEGORY = ?";
    public static final String FETCH_LOAN_INT_RATE = "SELECT BANK, MODULE, SCHEME,  EFFECTIVEDATE, DIFFERENTIAL FROM SCHDEFINTRATES WHERE EFFECTIVEDATE =  " +
            "(SELECT MAX(EFFECTIVEDATE) FROM SCHDEFINTRATES WHERE BANK=? AND MODULE=?  AND SCHEME = ?) AND BANK =? AND MODULE=? AND SCHEME = ? AND INTCODE IN ('001','014')";
    public static final String FETCH_RECON_BRANCH_CODE = "SELECT A.IBRALPHA, A.IBRNUMERIC, A.BRANCH, B.BRANCHNAME BRANCHNAME FROM IBRMASTER A, BRANCHMASTER B " +
            "WHERE A.BANK = ? AND A.BANK = B.BANK AND A.BRANCH = B.BRANCH ORDER BY A.BRANCH ASC";
    public static final String FETCH_SCHEME_PRODUCT_LINKS = "SELECT * FROM SCHEMEPRODUCTLINK WHERE BANK=? AND BRANCH=? AND SCHEME IN(SELECT SCHEME FROM SCHEMEDEFINITIONS WHERE BANK=? AND BRANCH=? AND SCHEMEDEACTIVATED='N')";
    public static final String FETCH_SCHEME_INTEREST_RATES = "SELECT * FROM SCHDEFINTRATES  WHERE BANK = ? AND BRANCH = ? ";
    public static final String DMSF_PROCEDURECHECK = "{? = call DMSF_PROCEDURECHECK(?,?,?,?)}";
    public static final String DMSF_XCHANGERATE = "{? = call DMSF_XCHANGERATE(?,?,?,?,?,?,?)}";
    public static final String FETCH_BANK_DETAILS = "SELECT A.BANKNAME, A.ADDRESS1, A.ADDRESS2, A.ADDRESS3, A.CITY, A.PINCODE, C.DESCRIPTION, B.BRANCHNAME ,  " +
            "B.ADDRESS1 BRANCHADDRESS1, B.ADDRESS2 BRANCHADDRESS2, B.ADDRESS3 BRANCHADDRESS3,  " +
            "B.CITY BRANCHCITY, B.PINCODE BRANCHPINCODE FROM BANKMASTER A, BRANCHMASTER B, STATES C " +
            "WHERE A.BANK = B.BANK AND A.COUNTRYCODE = C.COUNTRYCODE AND A.STATECODE = C.STATECODE AND A.BANK = ? AND B.BRANCH = ?";
    public static final String FETCH_APEXBANK_DETAILS = "SELECT A.MASBANK, C.MASBANKNAME, C.ADDRESS1, C.ADDRESS2, C.ADDRESS3, C.CITY, C.PINCODE, "
            + "B.MASBRANCHNAME, B.ADDRESS1 MASBRANCHADDRESS1, B.ADDRESS2  MASBRANCHADDRESS2, B.ADDRESS3  MASBRANCHADDRESS3, "
            + "B.CITY  MASBRANCHCITY, B.PINCODE  MASBRANCHPINCODE "
            + "FROM BRANCHPARAMETERS A, MASBRANCHMASTER B, MASBANKMASTER C "
            + "WHERE A.MASBANK=B.MASBANK AND A.MASBRANCH=B.MASBRANCH AND B.APEXBANK=C.MASBANK AND A.BANK=? AND A.BRANCH=? ";
    public static final String FETCH_NEW_MODULE_SCHEME_ACCTNO = "SELECT CUSTOMERID, A.BANK,A.MODULE,A.SCHEME,ACCOUNTNO,NAMELONG FROM ACCOUNTMASTER A,MAPPING B WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.MODULE = B.NEWMODULE AND A.SCHEME = B.NEWSCHEME AND A.BANK = ? AND A.BRANCH = ? AND B.OLDMODULE = ? AND B.OLDSCHEME = ? AND A.OLDACCOUNTNO = ? ";
    public static final String FETCH_INTEREST_RATE = "SELECT * FROM SCHDEFINTRATES WHERE INTCODE = ? AND BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND MONTHSUPTO >= ? AND EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM SCHDEFINTRATES WHERE  INTCODE = ? AND BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND MONTHSUPTO >= ? AND EFFECTIVEDATE <= ?) ORDER BY EFFECTIVEDATE DESC,MONTHSUPTO ASC";
    public static final String FETCH_USER_CODE = "SELECT   U.PARENTBRANCH, U.USERCODE, U.NAMELONG, U.NAMESHORT, U.GROUPCODE, U.ISDBA, U.ISSUPERDBA,"
            + " B.BRANCHNAME FROM USERMASTER U, BRANCHPARAMETERS B "
            + "WHERE U.PARENTBANK = ? AND U.PARENTBANK = B.BANK AND U.PARENTBRANCH = B.BRANCH ORDER BY U.USERCODE ASC";
    public static final String CALCULATE_DATE_DIFFERENCE = "SELECT to_date(?) - to_date(?) FROM DUAL";
    public static final String FETCH_USER_LOGIN_HISTORY = "SELECT USERCODE,NAMELONG FROM USERLOGHIST  GROUP BY USERCODE,NAMELONG ORDER BY USERCODE";
    public static final String FETCH_USER_LAST_LOGIN_ATTEMPTS = "SELECT LOGGEDINSTATUS,TO_CHAR(ACTIONTIME,'DD/MON/YYYY, HH24:MI:SS') AS TIME"
            + " FROM (SELECT inner_qry.*, ROWNUM rum FROM (SELECT   * FROM USERLOGHIST WHERE USERCODE = ? AND ACTIONTIME <"
            + " (SELECT MAX (ACTIONTIME) FROM USERLOGHIST WHERE USERCODE = ?) ORDER BY ACTIONTIME DESC) inner_qry WHERE ROWNUM <= 1) WHERE rum > 0";

    public static final String FETCH_CHARGE_CODES = "SELECT DISTINCT C.CHARGECODE, C.DESCRIPTION FROM CHARGESMASTER C, SCHARGEMASTER SC " +
            "WHERE C.BANK = ? AND C.BRANCH = ? AND C.BANK = SC.BANK AND C.BRANCH = SC.BRANCH " +
            "AND SC.EFFECTIVEDATE = (SELECT MAX (EFFECTIVEDATE) FROM SCHARGEMASTER WHERE BANK = ? AND BRANCH = ? AND EFFECTIVEDATE <= ?)";

    public static final String FETCH_CHARGES_RECEIVABLE = "SELECT SUM (MODIFIEDAMT - TRANSACTEDAMT) TOTCHARGE " +
            "FROM CHANGESTXN  " +
            "WHERE (MODIFIEDAMT - TRANSACTEDAMT) > 0 " +
            "AND STATUS = 'I' AND BANK =? AND BRANCH =? AND MODULE =? AND SCHEME =? AND ACCOUNTISN =?";

    public static final String FETCH_TD_INTRST_SI_ACCT = "SELECT DISTINCT T.MODULE, T.SCHEME, T.ACCOUNTNO, T.BANK, T.BRANCH,A.NAMELONG "
            + "FROM ACCOUNTMASTER A, TDINTRSTSIDETAILTMP TM, TDINTRSTSIDETAIL T "
            + "WHERE T.BANK = ? AND T.BRANCH = ? AND T.BRANCH = A.BRANCH AND T.BANK = A.BANK AND T.BRANCH = A.BRANCH "
            + "AND T.ACCOUNTISN = A.ACCOUNTISN AND T.ACCOUNTISN = TM.ACCOUNTISN AND TM.RECORDTYP = ? AND T.MODULE =? AND T.SCHEME = ? "
            + "AND T.BANK = TM.BANK AND T.BRANCH = TM.BRANCH";

    public static final String FETCH_PROCESS_NO = "SELECT PROCESSNO FROM APBSFILELOG  WHERE BANK = ? AND PROCESSTYPE = ?  "
            + "AND PROCESSDATE = ? AND PROCESSSTATUS = ?  AND BRANCH IN (SELECT BRANCH FROM BRANCHPARAMETERS  WHERE BANK = ? AND RECONBRANCH = 'Y') ORDER BY PROCESSNO";

    public static final String FETCH_DECIMAL_PLACES = "SELECT COLUMN_NAME, DATA_TYPE,DECODE (DATA_TYPE,'NUMBER', DATA_PRECISION,'DATE', '10',DATA_LENGTH) DATA_LENGTH, DATA_SCALE AS DECIMAL_PLACES "
            + "FROM USER_TAB_COLUMNS WHERE TABLE_NAME = ? AND COLUMN_NAME NOT IN ('RECORDSTATUS', 'PROCESSNO', 'RETURNPROCESSNO', 'SRNO') AND COLUMN_NAME =? ORDER BY COLUMN_ID ";

}

/**
     * for customer related SQL queries
     */
    
public static class CustQC{
     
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

public static class DailyDepQC {

    public static final String AGENTS_ACCOUNT_LIST = "SELECT A.BANK, A.BRANCH, A.AGENTCODE, A.COLLECTIONDATE,"
            + "A.COLLACCOUNTISN,A.COLLBRANCH,A.COLLMODULE,A.COLLSCHEME, A.COLLACCOUNTNO,A.COLLECTIONAMT,A.RECEIPTNO,A.BOOKNO,B.NAMELONG "
            + "FROM ACCTWISECOLLDETAILS A, ACCOUNTMASTER B WHERE A.BANK=? AND A.BRANCH=? AND A.ENTEREDDATE=? AND A.PROCESSED='N' "
            + "AND A.AGENTCODE=? AND B.ACCOUNTISN=A.COLLACCOUNTISN ORDER BY A.COLLBRANCH, A.COLLMODULE, A.COLLSCHEME, A.COLLACCOUNTNO";
    public static final String FETCH_TOTAL_COLLECTION_AMT = "SELECT NVL (SUM (collectionamt), 0) totalcollection FROM acctwisecolldetails "
            + "WHERE bank=? AND branch=? AND agentcode=? AND collectiondate=?";
    public static final String FETCH_AGENTS_COLLECIONS_DETAILS_FOR_PROCESS = "SELECT A.BANK, A.BRANCH, A.AGENTCODE, A.COLLECTIONAMT, "
            + "A.RECEIPTFROM, A.RECEIPTTO, SUM(B.COLLECTIONAMT) ACCWISECOLL  FROM AGENTWISECOLLDETAILS A, ACCTWISECOLLDETAILS B "
            + "WHERE A.BANK = ? AND A.BRANCH = ? AND A.ENTEREDDATE = ? AND A.ENTEREDDATE = B.ENTEREDDATE AND A.PROCESSED=? "
            + "AND A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.AGENTCODE = B.AGENTCODE "
            + "GROUP BY A.BANK, A.BRANCH,A.AGENTCODE, A.COLLECTIONAMT, A.RECEIPTFROM, A.RECEIPTTO";
    public static final String DMSP_PIGMYUPLOAD = "{call DMSP_PIGMYUPLOAD(?,?,?,?,?,?,?,?,?)}";
    public static final String DMSP_CALCULATE_AGENT_COMMISSION = "{call DMSP_CALAGENTCOMMISSION(?,?,?,?,?,?,?,?,?,?,?,?,?)}";
    public static final String FETCH_AGENT_BOOK_DETAILS = "SELECT DISTINCT A.BOOKNO, B.RECEIPTPERBOOK  FROM AGENTRECEIPTSTATUS A, RECIEPTINVENTORY B "
            + "WHERE A.BANK = ? AND A.BRANCH = ?  AND A.AGENTCODE = ? AND A.RECEIPTSTATUS = ? AND B.BANK = A.BANK AND B.BRANCH = A.BRANCH  "
            + "AND B.BOOKNO = A.BOOKNO ORDER BY BOOKNO";
    public static final String GET_ACCOUNTWISE_COLLECTION_DETAILS = "SELECT SUM (CNT) CNT  FROM (SELECT COUNT (1) CNT FROM AGENTWISECOLLDETAILS A WHERE A.BANK = ? AND A.BRANCH = ? AND A.AGENTCODE = ? "
            + "AND ( A.RECEIPTFROM BETWEEN ? AND ? OR A.RECEIPTTO BETWEEN ? AND ? ) UNION ALL SELECT COUNT (1) CNT FROM AGENTWISECOLLHIST A WHERE A.BANK = ? AND A.BRANCH = ? AND A.AGENTCODE = ? "
            + "AND ( A.RECEIPTFROM BETWEEN ? AND ? OR A.RECEIPTTO BETWEEN ? AND ? ))";
    public static final String DMSP_PIGMYBALANCETRF = "{call DMSP_PIGMYBALANCETRF(?,?,?,?,?,?,?,?,?,?)}";
    public static final String FETCH_AGENTS_ACCOUNT_LIST = "SELECT COUNT (*) AS COUNT_ROWS "
            + "FROM ACCTWISECOLLDETAILS A,ACCOUNTMASTER B WHERE A.BANK = ? AND A.BRANCH = ? AND A.COLLMODULE = ? AND A.COLLSCHEME = ? "
            + "AND A.COLLACCOUNTNO = ? AND A.ENTEREDDATE = ? AND A.PROCESSED= 'N' AND B.ACCOUNTISN=A.COLLACCOUNTISN";
}

/**
 * SQL text and JDBC call-escape strings for daily processing. Every placeholder is bound by
 * position, so reordering a clause changes what callers must bind.
 */
public static class DailyQC {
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
}

/**
 * Holds the SQL text and stored-procedure call strings for the loan screens. Each "?" is a JDBC
 * positional placeholder, bound in the order it appears in the text, so a placeholder added or
 * moved in the middle of a query shifts every later bind index.
 */
public static class LoanQC{
		public static final String FETCH_SEASON = "SELECT * FROM MISSUBCODES MC, FIXEDCODESLOOKUP FC  "
				+ "WHERE MC.BANK=FC.BANK AND MC.MISCODE=FC.MAINCODE AND  MC.BANK = ? "
				+ "AND FC.LOOKUPIDENTIFIER ='DRSEASON' AND MC.SUBCODE = ?";

		public static final String ACTIVITY_CODE_CHECK = "SELECT * FROM CASEWISEACTIVITY "
				+ "WHERE BANK = ? AND BRANCH = ? AND "
				 + "CASENO = ? AND ACTIVITYCODE IN('004','005','006')";

		public static final String INWARD_DOC_VALUE ="SELECT D.MANDATORY,D.DOCUMENTCODE, "
				+ "A.DESCRIPTION FROM DOCSFORSCHEME D, CASEMASTER C, DOCUMENTTYPES A "
				+ "WHERE D.MODULE = C.MODULE AND D.SCHEME= C.SCHEME "
				+ "AND A.DOCUMENTCODE= D.DOCUMENTCODE AND C.BANK = ? "
				+ "AND C.BRANCH = ? AND C.CASENO = ?" ;

		public static final String INWARD_DOC_CODE_VALUE ="SELECT D.MANDATORY,D.DOCUMENTCODE, "
				+ "A.DESCRIPTION FROM DOCSFORSCHEME D, CASEMASTER C, DOCUMENTTYPES A "
				+ "WHERE D.MODULE = C.MODULE AND D.SCHEME= C.SCHEME "
				+ "AND A.DOCUMENTCODE= D.DOCUMENTCODE AND C.BANK = ? "
				+ "AND C.BRANCH = ? AND C.CASENO = ? AND A.DOCUMENTCODE=?" ;

		/**
		 * MAX has no NVL here, so for a case with no guarantor rows MAX gives NULL, NULL+1 stays
		 * NULL, and SRLNUMBER comes back null, not 1. TO_NUMBER makes the maximum numeric: stored
		 * "9" and "10" give 11, where a text maximum would pick "9". Any non-numeric SRLNUMBER
		 * makes the query fail.
		 */
		public static final String SERIAL_NO = " SELECT MAX(TO_NUMBER(SRLNUMBER))+1 SRLNUMBER "
				+ "FROM BORROWERGUARANTORINFO "
				+ "WHERE BANK = ? AND BRANCH = ? AND CASENO= ? ";

		public static final String CASE_INWARD_DOC_VALUE = "SELECT DOCUMENTCODE,(SELECT DESCRIPTION FROM DOCUMENTTYPES "
				+ "WHERE BANK=CID.BANK AND DOCUMENTCODE=CID.DOCUMENTCODE)DESCRIPTION,EXPIERYDATE,DOCUMENTREMARK "
				+ "FROM CASEINWARDDOC CID "
				+ "WHERE BANK=? AND BRANCH=? AND CASENO=? AND INWARDNO=?";

		public static final String CASE_ACTIVITY_REC = "SELECT CM.CASENO,CM.BORROWERNAME,CWA.ACTIVITYCODE,(SELECT ACTIVITYDESC FROM ACTIVITYMASTER "
				+ "WHERE ACTIVITYCODE=CWA.ACTIVITYCODE)ACTIVITYDESC,CWA.ACTIVITYDATE,CWA.REMARKS,CWA.USERID "
				+ "FROM CASEWISEACTIVITY CWA,CASEMASTER CM "
				+ "WHERE CWA.CASENO=CM.CASENO "
				+ "AND CWA.BANK=CM.BANK "
				+ "AND CWA.BRANCH=CM.BRANCH "
				+ "AND CM.BANK=? "
				+ "AND CM.BRANCH=? "
				+ "AND CM.CASENO=?";

		/**
		 * Like SERIAL_NO, with no NVL. A branch with no rows yields a null INWARDNO, not 1.
		 */
		public static final String INWARD_NO = "SELECT MAX(TO_NUMBER(INWARDNO))+1 INWARDNO "
				+ "FROM BORROWERINFORMATION "
				+ "WHERE BANK = ? AND BRANCH = ?";

		public static final String MISSUBCODE_VALUE = "SELECT * FROM MISSUBCODES "
				+ "WHERE BANK = ? AND MISCODE = ? AND SUBCODE = ?";

		public static final String MISCODE_VALUE = "SELECT * FROM MISCODES "
				+ "WHERE BANK = ? AND MISCODE = ?";



		/**
		 * NVL turns an empty branch into 0, so the first case number is 1. With stored "7" and
		 * "12", TO_NUMBER gives 12 and the result is 13. The number is only read here, not written
		 * back.
		 */
		public static final String CASE_NO = "SELECT NVL(MAX(TO_NUMBER(CASENO)),0)+1 CASENO "
				+ "FROM CASEMASTER WHERE "
				+ "BANK = ? AND BRANCH = ?";

		/**
		 * Scoped by bank alone, unlike CASE_NO, which is per bank and branch. The same CASEISN
		 * sequence therefore runs across all branches of a bank.
		 */
		public static final String MAX_CASE_ISN ="SELECT NVL(MAX(CASEISN),0)+1 CASEISN "
				+ "FROM CASEMASTER WHERE "
				+ "BANK = ?";

		public static final String DOC_VALUE = "SELECT B.DOCUMENTCODE "
				+ ",B.DOCUMENTREMARK "
				+ ",B.DOCUMENTDATE,B.EXPIERYDATE,(SELECT DESCRIPTION FROM DOCUMENTTYPES A"
				+ " WHERE A.BANK=B.BANK AND A.DOCUMENTCODE=B.DOCUMENTCODE)DESCRIPTION "
				+ "FROM CASEINWARDDOC B "
				+ "WHERE BANK=? AND BRANCH = ? AND CASENO = ? AND "
				+ "INWARDNO = ?";

		public static final String CHECK_TXNNO = "SELECT TXNNO, TXNINDICATOR, TXNSTATUS, TXNAMOUNT"
				+ ", BATCHNO, ENTEREDDATE FROM TRANSACTIONS "
				+ "WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? "
				+ "AND ENTEREDDATE = ? AND TXNNO = ? AND TXNNO IS NOT NULL "
				+ "ORDER BY TXNNO";

		public static final String LAST_SERIAL_NO= "SELECT LASTSRLNO "
				+ "FROM SEQUENCENUMBERS "
				+ "WHERE BANK = ? AND BRANCH = ? AND "
				+ "SEQUENCETYPE = ?";

		public static final String MAINCODE_FOR_GIVEN_LOOKUPIDENTIFIER = 	"SELECT MAINCODE FROM FIXEDCODESLOOKUP "
																		+	"WHERE BANK = ? AND LOOKUPIDENTIFIER = ?";



		public static final String GET_DRAWAL_DETAILS = "SELECT A.*, B.DESCRIPTION ACTIVITYDESC, "
														+ "C.DESCRIPTION CROPDESC "
							   			   +"FROM DRAWLDETAIL A, MISSUBCODES B, CROPMASTER C "
							   			   +"WHERE A.BANK = ? AND "
							   			   + "A.BRANCH = ? AND "
							   			   + "A.BATCHNO = ? AND "
							   			   + "A.TXNDATE = ? AND "
							   			   + "A.TXNNO = ? AND "
							   			   + "A.DRAWLNO = ? AND "
							   			   + "A.BANK = B.BANK AND "
							   			   + "B.MISCODE = ? AND "
							   			   + "A.ACTIVITYCODE = B.SUBCODE AND "
							   			   + "A.CROPCODE = C.CROPCODE";

		public static final String GET_DRAWAL_HEADERS = "SELECT A.*, B.SUBCODE, B.DESCRIPTION "
													    	   + "FROM DRAWLHEADER A, MISSUBCODES B "
													    	   + "WHERE A.BANK = ? AND "
													    	   + "A.BRANCH = ? AND "
													    	   + "MODULE = ? AND "
													    	   + "SCHEME = ? AND "
													    	   + "ACCOUNTNO = ? AND "
													    	   + "A.BATCHNO = ? AND "
															   + "A.TXNNO = ? AND "
															   + "A.TXNDATE = ? AND "
															   + "B.MISCODE = ? AND "
															   + "A.BANK = B.BANK AND "
															   + "A.PURPOSE = B.SUBCODE";

		public static final String GET_LAST_SUB_DRAWAL_NO = "SELECT LASTSUBDRAWAL FROM DRAWLHEADER WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ?"
													   + " AND TXNNO = ? AND TXNDATE = ? AND DRAWLNO = ?";

		/**
		 * No matching headers gives no row despite the NVL, because GROUP BY forms no group.
		 * Callers must treat an empty result as a total of 0.
		 */
		public static final String CHECK_DRAWAL_HEADER_AMT_WHILE_INSERT = "SELECT TXNNO, NVL(SUM(DRAWLAMOUNT),0)TOTALDRWLAMOUNT FROM DRAWLHEADER "
														   			+ "WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND TXNNO = ? AND "
														   			+ "TXNDATE = ? GROUP BY TXNNO";

		/**
		 * Leaves out the drawal being edited, so the total covers the other drawals only. With
		 * drawal 1 at 1000 and drawal 2 at 2000, editing drawal 2 returns 1000. GROUP BY means no
		 * matching rows gives no row at all, not a 0.
		 */
		public static final String CHECK_DRAWAL_HEADER_AMT_WHILE_UPDATE = "SELECT TXNNO, NVL(SUM(DRAWLAMOUNT),0)TOTALDRWLAMOUNT "
																			+ "FROM DRAWLHEADER "
																			+ "WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND TXNNO = ? AND "
																			+ "TXNDATE = ? AND DRAWLNO!=? GROUP BY TXNNO";

		public static final String SUBCODES_FROM_MISSUBCODES = "SELECT SUBCODE ,DESCRIPTION FROM MISSUBCODES "
																+ " WHERE BANK=? AND SUBCODE=? AND MISCODE=? ORDER BY SUBCODE";

		public static final String CROP_CODE = "SELECT * FROM CROPMASTER WHERE CROPCODE=?";

		/**
		 * Returns one row per drawal number with that drawal's sub-drawal total. An empty result
		 * means no sub-drawals exist.
		 */
		public static final String CHECK_SUBDRAWL_AMT_WHILE_INSERT = "SELECT DRAWLNO, NVL(SUM(SUBDRAWLAMOUNT),0)TOTALSUBDRWLAMOUNT "
																   + "FROM DRAWLDETAIL "
																   + "WHERE BANK=? AND BRANCH=? AND BATCHNO=? AND TXNNO=? AND "
																   + "TXNDATE=? GROUP BY DRAWLNO";

		/**
		 * Leaves out the sub-drawal being edited, so the totals cover only the other sub-drawals
		 * of each drawal.
		 */
		public static final String CHECK_SUBDRAWL_AMT_WHILE_UPDATE = "SELECT DRAWLNO, NVL(SUM(SUBDRAWLAMOUNT),0)TOTALSUBDRWLAMOUNT "
																   + "FROM DRAWLDETAIL "
																   + "WHERE BANK=? AND BRANCH=? AND BATCHNO=? AND TXNNO=? AND "
																   + "TXNDATE=? AND SUBDRAWLNO!=? GROUP BY DRAWLNO";

		public static final String CHECK_SEQ_TYPE_IF_EXISTS =  "SELECT COUNT(1)TOTALREC FROM SEQUENCENUMBERS WHERE BANK=? AND BRANCH=? AND SEQUENCETYPE=?";

		public static final String GET_MIS_CODES = 	"SELECT MEM.*, MIS.DESCRIPTION FROM MISCODES MIS, MEMTYPEMISREQ MEM "
												+ "WHERE MIS.BANK = MEM.BANK AND MIS.MISCODE = MEM.MAINCODE AND MIS.BANK = ? "
												+ " AND MEM.BRANCH = ? "
												+ " AND MEM.MEMBERTYPE = ? "
												+ "ORDER BY ORDEROFENTRY";

		public static final String GET_SUB_CODES = 	"SELECT SUBCODE.* FROM MISSUBCODES SUBCODE, MEMTYPEMISREQ MEMMIS "
												+ "WHERE SUBCODE.MISCODE = MEMMIS.MAINCODE AND SUBCODE.BANK = MEMMIS.BANK "
												+ "AND SUBCODE.BANK =?"
												+ " AND BRANCH=? "
												+ "AND SUBCODE.MISCODE = ?";

		/**
		 * JDBC escape call syntax. The number of "?" must equal the procedure's parameter count,
		 * and binds or registered outputs follow that order.
		 */
		public static final String DMSP_AUTHINTSUBSIDY ="{call DMSP_AUTHINTSUBSIDY(?,?,?,?,?,?,?,?)}";

		public static final String FETCH_GUARANTOR_RECOVERY = "SELECT GR.*, G.GUARANTORNAME FROM GUARANTORRECO GR, GUARANTORS G "
															+ "WHERE GR.BANK = ? AND GR.BRANCH = ? AND GR.ENTEREDDATE = ? "
															+ "AND GR.TXNNO = ? AND GR.BANK = G.BANK AND GR.BRANCH = G.BRANCH "
															+ "AND GR.ACCOUNTISN = G.ACCOUNTISN AND GR.GUARANTORISN = G.GUARANTORISN";

		public static final String FETCH_EXISTING_LOAN_ACCOUNT = "SELECT A.NAMELONG, D.MODULE, D.SCHEME, D.ACCOUNTNO, D.DISBURSEAMT, D.DISBURSEDATE, "
																+ "A.LOCALLEDGERBALANCE, A.REVIEWDATE FROM LOANSDISB D, ACCOUNTMASTER A "
																+ "WHERE A.BANK = ? AND A.BRANCH = ? AND A.CUSTOMERISN = ? AND A.BANK=D.BANK AND A.BRANCH=D.BRANCH "
																+ "AND A.CUSTOMERISN = D.CUSTOMERISN AND A.ACCOUNTISN=D.ACCOUNTISN AND A.ACCOUNTSTATUS = ?";

		public static final String CALL_PROC_FOR_NPA_BATCH_AUTH =  "{call DMSP_NPABATCHAUTH(?,?,?,?,?,?,?)}";

		public static final String GET_DRAWAL_HEADERS_FOR_BOOTH_COLL = "SELECT A.*, B.SUBCODE, B.DESCRIPTION "
														    	   + "FROM DRAWLHEADER A, MISSUBCODES B "
														    	   + "WHERE A.BANK = ? AND "
														    	   + "A.BRANCH = ? AND "
														    	   + "MODULE = ? AND "
														    	   + "SCHEME = ? AND "
														    	   + "ACCOUNTNO = ? AND "
														    	   + "A.BATCHNO = ?"
																   + "AND A.TXNDATE = ? AND "
																   + "B.MISCODE = ? AND "
																   + "A.BANK = B.BANK AND "
																   + "A.PURPOSE = B.SUBCODE";

		public static final String FETCH_TOTAL_DISTINCT_TYPE_OF_SECURITY = "SELECT COUNT(DISTINCT(TYPEOFSECURITY)) NO_OF_TYPEOFSECURITY FROM TYPEOFSECURITYDTL";

		/**
		 * Counts distinct linked security codes that also exist in SECURITYCODES for the bank.
		 */
		public static final String FETCH_TOTAL_DISTINCT_SECURITY_CODE = "SELECT count(*) NO_OF_SECURITYCODE FROM"
																	  +"(SELECT DISTINCT SECURITYCODE FROM SECURITYTYPELINK )A,SECURITYCODES B "
																	  +"WHERE A.SECURITYCODE =B.SECURITYCODE AND BANK = ? ";

		/**
		 * Returns the class of the latest NPAHISTORY row dated on or before the bound date. If no
		 * such row exists, NVL falls back to class '001'. Bind order is bank, then bank, branch,
		 * isn twice, then the date. More than one row on that latest date makes the scalar
		 * subquery raise an error.
		 */
		public static final String FETCH_PA_NPA_STATUS = "SELECT DESCRIPTION FROM NPACLASS WHERE BANK=? AND NPACLASSCODE=NVL((SELECT NPACLASSCODE FROM NPAHISTORY "
														+ "WHERE BANK=? AND BRANCH=? AND ACCOUNTISN=? AND POSITIONDATE=(SELECT MAX(POSITIONDATE) "
														+ "FROM NPAHISTORY WHERE BANK=? AND BRANCH=? AND ACCOUNTISN=? AND POSITIONDATE<=?)), '001')";

		public static final String FETCH_SCHEMES_FOR_INTEREST_SUBSIDY_ENTRY = "SELECT SD.SCHEME ,SD.NAME "
																			+ "FROM SCHEMEDEFINITIONS SD "
																			+ "WHERE SD.BANK = ? "
																			+ "AND SD.BRANCH = ? "
																			+ "AND SD.MODULE = ? "
																			+ "AND SD.SCHEME  IN "
																			+ "(SELECT SP.SCHEME FROM  SCHEMEPRODUCTLINK SP "
																			+ "WHERE SP.BANK = SD.BANK "
																			+ "AND SP.BRANCH = SD.BRANCH "
																			+ "AND SD.MODULE = SP.MODULE AND  SP.PRODUCTCODE = ?)";

		public static final String CHECK_SCHEME_FOR_INTEREST_SUBSIDY_ENTRY = 	"SELECT COUNT(1) AS COUNT "
																			+ "FROM SCHEMEDEFINITIONS SD "
																			+ "WHERE SD.BANK = ? "
																			+ "AND SD.BRANCH = ? "
																			+ "AND SD.MODULE = ? "
																			+ "AND SD.SCHEME = ? AND SD.SCHEME  IN "
																			+ "(SELECT SP.SCHEME FROM  SCHEMEPRODUCTLINK SP "
																			+ "WHERE SP.BANK = SD.BANK "
																			+ "AND SP.BRANCH = SD.BRANCH "
																			+ "AND SD.MODULE = SP.MODULE AND  SP.PRODUCTCODE = ?)";

		public static final String DMSP_NOTICECHARGES = "{call DMSP_NOTICECHARGES(?,?,?,?,?,?,?,?,?,?,?,?)}";

		public static final String DMSP_CALEMI_TEST = "{call DMSP_CALEMI_TEST(?,?,?,?,?,?,?)}";

		public static final String DMSP_REPAYMENTSCHEDULE = "{call DMSP_REPAYMENTSCHEDULE(?,?,?,?,?,?,?,?)}";

		/**
		 * Leaves out charge codes '018' and '019', which the two TL charge queries below select
		 * exclusively. Changing the code list here means changing it there too.
		 */
		public static final String FETCH_SCHEME_CHARGE_DETAILS = "SELECT A.BANK,A.BRANCH,A.CHARGECODE,A.GLACCOUNTMODULE,A.GLACCOUNTSCHEME,A.GLACCOUNTNO,B.DESCRIPTION,A.CHARGEAMOUNT , B.CHARGETYPE "
																+ ",A.SLABAMOUNT ,A.CHARGERATE ,A.MULTIPLEOF "
																+ ",A.PERMULTIPLECHARGES, A.APPLFORRECV FROM SCHEMECHARGES A, CHARGESMASTER B WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH "
																+ "AND A.CHARGECODE = B.CHARGECODE AND A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ? "
																+ " AND A.SCHEME = ? AND A.CHARGECODE NOT IN ('018', '019')";
		//REbate App
		public static final String DMSP_REBATEAPPLICATION = "{call DMSP_REBATEAPPLICATION(?,?,?,?,?,?,?,?,?,?,?,?)}";

		public static final String DMSP_INTEREST_POSTING_OIRHANDLE = "{call DMSP_INT_POSTING_INTHANDLE03(?,?,?,?,?,?,?,?,?)}";

		public static final String DMSP_CALCULATE_INTEREST_POSTING_OIR ="{call Dmsp_Int_Posting_Inthandbak03(?,?,?,?,?,?,?,?,?,?)}";

		public static final String FETCH_TERMLOAN_ACCOUNTS	= "SELECT * FROM ACCOUNTMASTER A, TERMLOANSDATA B WHERE A.BANK=? AND A.BRANCH=? AND A.MODULE=? AND A.SCHEME=? "
															+ "AND A.ACCOUNTSTATUS=? AND A.LOCALLEDGERBALANCE<>? AND A.ACCTWISEINTRATE<>? "
															+ "AND A.BANK=B.BANK AND A.BRANCH=B.BRANCH AND A.ACCOUNTISN=B.ACCOUNTISN "
															+ "AND A.REVIEWDATE > ?";

		public static final String DMSP_CALPERIOD = "{call DMSP_CALPERIOD(?,?,?,?,?,?,?,?)}";

		public static final String MAX_DISBURSEDATE= "SELECT MAX(DISBURSEDATE) FROM LOANSDISB WHERE ACCOUNTISN= ? AND DISBURSEDATE IS NOT NULL";

		public static final String FETCH_SCHEME_SECURITY_LINK = "SELECT SC.DESCRIPTION DESCRIPTION FROM SCHEMESECURITYLNK SSL, SECURITYCODES SC "
																+ "WHERE SSL.BANK = ? "
																+ "AND SSL.BRANCH = ? "
																+ "AND SSL.MODULE = ? "
																+ "AND SSL.SCHEME = ? "
																+ "AND SSL.SECURITYCODE = ? "
																+ "AND SSL.BANK = SC.BANK "
																+ "AND SSL.SECURITYCODE = SC.SECURITYCODE";

		/**
		 * Reads the parameter row in force on the bound date, meaning the latest EFFECTIVEDATE on
		 * or before it, and returns the stored last number plus 1. Nothing is written back. Bind
		 * order is bank, branch, bank, branch, date. With no row on or before the date, the query
		 * returns nothing. The four queries below use the same rule.
		 */
		public static final String FETCH_APPLICATION_SRL_NUMBER = "SELECT (LASTAPPSRLNO + 1) AS LASTAPPSRLNO, EFFECTIVEDATE FROM AGRILOANPARAMETER "
																	+ "WHERE BANK=? AND BRANCH=? AND EFFECTIVEDATE = "
																	+ "(SELECT MAX(EFFECTIVEDATE) FROM AGRILOANPARAMETER WHERE BANK=? AND BRANCH= ? and EFFECTIVEDATE <= ?)";

		public static final String FETCH_LAND_SRL_NUMBER = "SELECT (LASTLANDSRLNO + 1) AS LASTLANDSRLNO, EFFECTIVEDATE FROM AGRILOANPARAMETER "
																	+ "WHERE BANK=? AND BRANCH=? AND EFFECTIVEDATE = "
																	+ "(SELECT MAX(EFFECTIVEDATE) FROM AGRILOANPARAMETER WHERE BANK=? AND BRANCH= ? and EFFECTIVEDATE <= ?)";

		public static final String FETCH_LOAN_APPLICATION_NUMBER = "SELECT (LASTAPPNO + 1) AS LASTAPPNO, EFFECTIVEDATE FROM AGRILOANPARAMETER "
																	+ "WHERE BANK=? AND BRANCH=? AND EFFECTIVEDATE = "
																	+ "(SELECT MAX(EFFECTIVEDATE) FROM AGRILOANPARAMETER WHERE BANK=? AND BRANCH= ? and EFFECTIVEDATE <= ?)";

		public static final String FETCH_LOAN_INSPECT_NUMBER = "SELECT (LASTINSPLOANNO + 1) AS LASTINSPLOANNO, EFFECTIVEDATE FROM AGRILOANPARAMETER "
																	+ "WHERE BANK=? AND BRANCH=? AND EFFECTIVEDATE = "
																	+ "(SELECT MAX(EFFECTIVEDATE) FROM AGRILOANPARAMETER WHERE BANK=? AND BRANCH= ? and EFFECTIVEDATE <= ?)";

		public static final String FETCH_LOAN_SRL_NUMBER = "SELECT (LASTLOANSRLNO + 1) AS LASTLOANSRLNO, EFFECTIVEDATE FROM AGRILOANPARAMETER "
															+ "WHERE BANK=? AND BRANCH=? AND EFFECTIVEDATE = "
															+ "(SELECT MAX(EFFECTIVEDATE) FROM AGRILOANPARAMETER WHERE BANK=? AND BRANCH= ? and EFFECTIVEDATE <= ?)";

		/**
		 * ALD is outer-joined, so a member with no inspection detail still returns, with ALD
		 * columns null. The fifth bind, the loan number, filters only the joined ALD rows, never
		 * the member rows. Bind order is bank, branch, pacs code, application number, loan number.
		 */
		public static final String FETCH_PACS_MEMBER_LOAN_DETAILS = "SELECT PLD.MEMBERNO PLDMEMBERNO, PLD.LOANAPPSRNO,  PMM.MEMBERNAME, PLD.LOANAPPAMOUNT, "
																	+ "PLD.LOANSANCAMOUNT, PLH.DEMANDAMT, PLH.INSPECTREM, ALD.*, PLD.NABARDAMT PCSNABARDAMT, PLD.LOANINSPAMOUNT INSPECTAMOUNT "
																	+ "FROM PACSLOANDETAIL PLD, PACSLOANHEADER PLH, AGRILOANDEMNDINSPECTDETAIL ALD, PACSMEMMASTER PMM "
																	+ "WHERE PLD.BANK = ? AND PLD.BRANCH = ? AND PLD.PACSCODE = ? AND PLD.LOANAPPNO = ? "
																	+ "AND PLH.BANK = PLD.BANK AND PLH.BRANCH = PLD.BRANCH AND PLH.PACSCODE =  PLD.PACSCODE "
																	+ "AND PLH.LOANAPPNO = PLD.LOANAPPNO AND PMM.BANK = PLD.BANK AND PMM.BRANCH = PLD.BRANCH AND  PMM.PACSCODE = PLD.PACSCODE AND "
																	+ "PMM.MEMBERNO = PLD.MEMBERNO AND ALD.BANK(+) = PLD.BANK AND ALD.BRANCH(+) =  PLD.BRANCH AND ALD.PACSCODE(+) = PLD.PACSCODE AND "
																	+ "ALD.APPLICATIONNO(+) = PLD.LOANAPPNO AND ALD.APPLICATIONSRLNO(+)  = PLD.LOANAPPSRNO AND ALD.LOANNO(+) = ? AND ALD.PACSCODE(+) = PLD.PACSCODE "
																	+ "AND ALD.APPLICATIONNO(+) = PLD.LOANAPPNO AND  ALD.APPLICATIONSRLNO(+) = PLD.LOANAPPSRNO "
																	+ "AND ALD.MEMBERNO(+) = PLD.MEMBERNO ORDER BY PLDMEMBERNO";

		/**
		 * Any PAYMENTMODE other than 'C', including null, is labelled 'TRANSFER'. Sorting on
		 * PAYMODE lists CASH before TRANSFER.
		 */
		public static final String FETCH_BATCH_NO_REFUND = "SELECT CASHBATCHNO, XFRBATCHNO, MODULE, SCHEME, ACCOUNTNO, PAYABLEAMT, DECODE(PAYMENTMODE,'C','CASH','TRANSFER') PAYMODE "
															+ "FROM VOUCHERHEADER WHERE BANK=? AND BRANCH=? AND TXNTYPE=? AND OFFICERID IS NULL "
															+ "ORDER BY PAYMODE, CASHBATCHNO, XFRBATCHNO";

		/**
		 * Takes the latest ENTEREDATE on or before the bound date for a season and crop. Bind
		 * order is bank, season, crop, repeated, then the date.
		 */
		public static final String FETCH_REPAYMENT_DATE = "SELECT * FROM SEASONCROPDETAIL WHERE BANK = ? AND SEASON = ?  AND CROPCODE = ? "
														+ "AND ENTEREDATE = (SELECT MAX(ENTEREDATE) FROM SEASONCROPDETAIL WHERE BANK = ? AND SEASON = ?  AND CROPCODE = ? AND ENTEREDATE <= ?) "
														+ "ORDER BY ENTEREDATE DESC";

		public static final String DMSP_SUGARINVOICEAUTHORISE = "{call DMSP_SUGARINVOICEAUTHORISE (?,?,?,?,?,?,?,?,?,?,?,?)}";

		/**
		 * Selects the latest season start on or before the bound date. Bind order is bank, season,
		 * bank, season, date.
		 */
		public static final String FETCH_MAX_SEASON_START_DATE = "SELECT * FROM SEASONCROPDETAIL WHERE BANK=? AND SEASON=? AND SEASONSTDATE = (SELECT MAX(SEASONSTDATE) FROM SEASONCROPDETAIL WHERE BANK=? AND SEASON=? AND SEASONSTDATE <= ?)";

		public static final String DMSP_AUTHAGRIDISB = "{call DMSP_AUTHAGRIDISB (?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";

		public static final String FETCH_PACS_DETAILS = "SELECT  P.*, C.NAME CUSTNAME FROM PACSMASTER P , CUSTOMER C WHERE "
														+ " P.BANKCODE= ? AND P.BRANCHCODE = ? AND PACSCODE = ?"
														+ "  AND MEMBERTYPE = ?"
														+ " AND P.CUSTOMERID = C.CUSTOMERID AND C.BANK = P.BANKCODE";


		public static final String FETCH_LOAN_SERIAL_NO = "SELECT A.LOANSRNO, A.APPLICATIONSRLNO, P.MEMBERNAME, A.DISBAMOUNT "
															+ "FROM AGRILOANDISBSCHEDULE A, PACSMEMMASTER P  "
															+ "WHERE A.PACSCODE = ?  "
															+ "AND A.APPLICATIONNO = ?  "
															+ "AND A.LOANNO = ?  AND A.MEMBERCODE = ?  AND A.MEMBERCODE = P.MEMBERNO "
															+ " AND A.BANK = P.BANK AND A.BRANCH = P.BRANCH  "
															+ "AND A.PACSCODE = P.PACSCODE";

		public static final String DMSP_REFUNDUNUSEDAMT = "{call DMSP_REFUNDUNUSEDAMT(?,?,?,?,?,?,?,?,?)}";


		/**
		 * The last two characters of TXNINDICATOR decide the side. Rows ending in neither 'DR' nor
		 * 'CR' add to neither sum. If no rows match a side, that sum is null, not 0.
		 */
		public static final String FETCH_TOTAL_DEBIT_CREDIT_AMOUNT = "select sum(dr) TOTALDEBITAMOUNT, sum(cr)  TOTALCREDITAMOUNT from "
				+ "(select case when substr(txnindicator,-2)='DR' then txnamount end dr, "
				+ " case when substr(txnindicator,-2)='CR' then txnamount end Cr "
				+ "from transactions where bank = ? "
				+ " and branch = ? and module = ? and scheme = ? and accountno = ?)";

		/**
		 * Uses the same remaining-amount rule as FETCH_APPLICATION_NO and also requires a positive
		 * inspected amount.
		 */
		public static final String FETCH_MEMBER_NO = "SELECT A.BANK,A.MEMBERNO,B.MEMBERNAME,A.LOANNO, A.LOANSRNO,A.APPLICATIONSRLNO,"
														+ "A.INSPECTIONDATE,A.INSPAMOUNT,A.DISBAMOUNT "
														+ "FROM AGRILOANDEMNDINSPECTDETAIL A,PACSMEMMASTER B "
														+ "WHERE A.BANK = ? "
														+ "AND A.BRANCH = ? "
														+ "AND  A.PACSCODE = ? "
														+ "AND  A.AUTHSTATUS=? "
														+ "AND A.APPLICATIONNO=? "
														+ "AND A.BANK=B.BANK AND A.BRANCH=B.BRANCH AND A.PACSCODE=B.PACSCODE "
														+ "AND A.MEMBERNO=B.MEMBERNO "
														+ "AND NVL (A.INSPAMOUNT, 0) > 0 "
														+ "AND NVL(A.INSPAMOUNT,0)- NVL(A.DISBAMOUNT,0) > 0  "
														+ "ORDER BY  A.MEMBERNO,A.APPLICATIONNO,A.LOANNO , A.LOANSRNO";

		public static final String FETCH_LOAN_APPLICATION_NO = "SELECT DISTINCT A.BATCHNO,A.APPLICATIONNO ,A.APPLICATIONSRLNO , "
														+ "A.LOANNO,A.LOANSRNO,A.MEMBERCODE ,B.MEMBERNAME,A.DISBAMOUNT "
														+ "FROM  AGRILOANDISBSCHEDULE A, PACSMEMMASTER B,AGRILOANDEMNDINSPECHEADER C "
														+ "WHERE  A.BANK   =?"
														+ " AND A.BRANCH    =?  "
														+ " AND A.PACSCODE=?"
														+ " AND A.DISBDATE=? "
														+ "AND A.BANK=B.BANK  AND A.BRANCH=B.BRANCH AND A.MEMBERCODE=B.MEMBERNO "
														+ "AND A.PACSCODE=B.PACSCODE  AND DISBURSEOFFID IS NULL AND DISBSTATUS='E' "
														+ "AND C.BANK=A.BANK AND C.BRANCH=C.BRANCH AND C.APPLICATIONNO=A.APPLICATIONNO  "
														+ "AND C.LOANNO=A.LOANNO AND A.MODULE=C.MODULE AND A.SCHEME=C.SCHEME AND A.ACCOUNTNO=C.ACCOUNTNO  "
														+ "ORDER BY A.MEMBERCODE,A.APPLICATIONNO,A.APPLICATIONSRLNO, A.LOANNO,A.LOANSRNO ";


		/**
		 * Uses the same in-force-date rule and bind order as FETCH_APPLICATION_SRL_NUMBER. NVL
		 * reports a missing grace period as 0.
		 */
		public static final String FETCH_AGRI_LOAN_PARAMETER = "SELECT NVL(DISBGRACEPRD ,0) DISBGRACEPRD,DRAWLMAINT, SHAREMODULE, SHARESCHEME, SHAREACCOUNTNO,LANDDETREQ "
																+ "FROM AGRILOANPARAMETER WHERE BANK=? "
																+ "AND BRANCH=? "
																+ "AND EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM AGRILOANPARAMETER WHERE  BANK = ? AND BRANCH = ? AND EFFECTIVEDATE <= ?) "
																+ "ORDER BY EFFECTIVEDATE DESC";

		/**
		 * SEASONENDDATE uses >=, so a season ending on the bound date is included.
		 * FETCH_CROP_CODES_DISBURSEMENT_WISE uses >, which excludes it.
		 */
		public static final String FETCH_SEASON_CROP_CODES = "SELECT S.*, C.DESCRIPTION, M.DESCRIPTION SEASONDESC FROM SEASONCROPDETAIL S , CROPMASTER C, MISSUBCODES M "
															+ "WHERE S.BANK = ? "
															+ "AND S.SEASONENDDATE >= ? "
															+ "AND S.REPAYMENTDATE > ? "
															+ "AND C.CROPCODE = S.CROPCODE "
															+ "AND M.BANK = S.BANK "
															+ "AND M.SUBCODE = S.SEASON "
															+ "AND M.MISCODE=(SELECT MAINCODE FROM FIXEDCODESLOOKUP WHERE BANK = S.BANK AND LOOKUPIDENTIFIER = ?) ";


		/**
		 * Keeps applications with an amount still to disburse, counting null amounts as 0.
		 * Inspected 50000 with 20000 disbursed leaves 30000 and the row is kept. Equal amounts
		 * drop the row.
		 */
		public static final String FETCH_APPLICATION_NO = "SELECT   A.BANK, A.APPLICATIONNO, A.LOANNO, INSPECTIONDATE, A.INSPAMOUNT, A.DISBAMOUNT "
														+ ", P.FIRSTDUEDATE "
														+ " FROM AGRILOANDEMNDINSPECHEADER A,PACSLOANHEADER P WHERE A.BANK = ? AND A.BRANCH = ? AND  A.PACSCODE = ? AND A.AUTHSTATUS = ? "
														+ "AND A.BANK = P.BANK  "
														+ "AND A.BRANCH = P.BRANCH  "
														+ "AND A.PACSCODE=P.PACSCODE  "
														+ "AND A.APPLICATIONNO=P.LOANAPPNO "
														+ "AND P.FIRSTDUEDATE > ? "
														+ "AND (NVL (A.INSPAMOUNT, 0)- NVL (A.DISBAMOUNT, 0)) > 0  ORDER BY APPLICATIONNO, LOANNO ";


		/**
		 * Lists applications with status 'R' or 'S' that have no inspection header yet.
		 */
		public static final String FETCH_LOAN_APPLICATION_NUMBER_FOR_SANCTION = 	"SELECT b.LOANAPPNO,b.LOANAPPDATE,b.LOANAPPAMOUNT, b.RECMMAMT,b.LOANSTATUS,b.LOANSANCAMOUNT, b.LOANSANCREM, b.FIRSTDUEDATE, "
																				+ " b.MEETINGDATE, b.RESOLUTIONNO, b.LOANSANCDATE "
																				+ "FROM PACSLOANHEADER b WHERE "
																				+ "BANK =  ? "
																				+ " AND BRANCH =  ? "
																				+ " AND PACSCODE =  ? "
																				+ " AND LOANSTATUS IN('R','S') "
																				+ "AND NOT EXISTS (SELECT A.* FROM AGRILOANDEMNDINSPECHEADER A WHERE A.BANK=B.BANK AND A.BRANCH=B.BRANCH AND "
																				+ "A.PACSCODE=B.PACSCODE AND A.APPLICATIONNO=B.LOANAPPNO) "
																				+ "ORDER BY B.LOANAPPNO";

		/**
		 * Rows with no matching crop are still returned because of CROPCODE(+). Each description
		 * subquery must find at most one row, or the query fails.
		 */
		public static final String FETCH_PACS_LOAN_DETAILS = "SELECT M.MEMBERNAME, P.*, C.DESCRIPTION, "
				+ "(SELECT A.DESCRIPTION FROM MISSUBCODES A, FIXEDCODESLOOKUP B "
				+ "WHERE A.BANK = P.BANK AND A.MISCODE = B.MAINCODE AND A.SUBCODE = P.PURPOSE AND LOOKUPIDENTIFIER = 'DRPURPOSE') PURPOSEDESC, "
				+ "(SELECT A.DESCRIPTION FROM MISSUBCODES A, FIXEDCODESLOOKUP B "
				+ "WHERE A.BANK = P.BANK AND A.MISCODE = B.MAINCODE AND A.SUBCODE = P.ACTIVITYCODE AND LOOKUPIDENTIFIER = 'AGRACTIVITY') ACTIVITYDESC "
				+ "FROM PACSLOANDETAIL P, PACSMEMMASTER M, CROPMASTER C "
				+ "WHERE P.BANK = ? AND P.BRANCH = ? AND P.PACSCODE = ? AND P.LOANAPPNO = ? "
				+ "AND M.BANK = P.BANK AND M.BRANCH = P.BRANCH AND M.PACSCODE = P.PACSCODE AND M.MEMBERNO = P.MEMBERNO "
				+ "AND C.CROPCODE(+) = P.CROPCODE ORDER BY P.MEMBERNO";


		/**
		 * A null INSPECTAMT makes the comparison unknown, so such a row is not returned.
		 */
		public static final String FETCH_INSPECT_LOAN_APPL_NOS = "SELECT P.LOANAPPNO, P.LOANAPPDATE, P.BANK, P.LOANAPPAMOUNT, P.RECMMAMT, P.LOANSANCAMOUNT, P.LOANSTATUS, P.LOANSANCREM, "
				+ "C.DESCRIPTION ,P.FIRSTDUEDATE FROM PACSLOANHEADER P,CROPMASTER C "
				+ "WHERE P.BANK = ?  AND P.BRANCH = ? AND P.PACSCODE = ? "
				+ "AND P.LOANSTATUS = 'S' "
				+ "AND P.LOANSANCAMOUNT > P.INSPECTAMT AND P.CROPCODE = C.CROPCODE (+) ORDER BY P.LOANAPPNO";

		public static final String FETCH_MODIFY_INSPECT_LOAN_APPL_NOS = "SELECT DISTINCT (ALIH.APPLICATIONNO) LOANAPPNO, PLH.LOANAPPDATE,  PLH.BANK, PLH.LOANAPPAMOUNT, "
				+ "PLH.RECMMAMT, PLH.LOANSANCAMOUNT, PLH.LOANSTATUS, C.DESCRIPTION,plh.FIRSTDUEDATE FROM PACSLOANHEADER PLH,  AGRILOANDEMNDINSPECHEADER ALIH, CROPMASTER C "
				+ "WHERE ALIH.BANK = ? AND ALIH.BRANCH = ? AND ALIH.PACSCODE = ? AND  ALIH.AUTHSTATUS = 'E' AND PLH.BANK = ALIH.BANK AND PLH.BRANCH = ALIH.BRANCH "
				+ "AND PLH.PACSCODE = ALIH.PACSCODE AND PLH.LOANAPPNO = ALIH.APPLICATIONNO AND PLH.CROPCODE = C.CROPCODE (+) ORDER BY ALIH.APPLICATIONNO";

		public static final String FETCH_CROP_CODES_DISBURSEMENT_WISE = "SELECT S.*, C.DESCRIPTION, M.DESCRIPTION SEASONDESC "
																	+ "FROM SEASONCROPDETAIL S , CROPMASTER C, MISSUBCODES M "
																	+ "WHERE S.BANK = ? "
																	+ "AND S.SEASONENDDATE > ? "
																	+ "AND S.REPAYMENTDATE > ? "
																	+ "AND S.SEASON = ? "
																	+ "AND C.CROPCODE = S.CROPCODE "
																	+ "AND M.BANK = S.BANK "
																	+ "AND M.SUBCODE = S.SEASON "
																	+ "AND M.MISCODE=(SELECT MAINCODE FROM FIXEDCODESLOOKUP WHERE BANK = S.BANK AND LOOKUPIDENTIFIER = ?) ";


		public static final String TL_DISBURSEMENT_AUTH = "call DMSP_AUTHTLDISBURSEMENT(?,?,?,?,?,?,?,?)";

		/**
		 * Counts registered rows whose range overlaps the range passed in. Bind order is bank,
		 * branch, isn, status, then from, to, from, to. A row dated 10 to 20 is not counted for 5
		 * to 8, since both values fall before EFFECTIVEFROM, but is counted for 5 to 12. A row
		 * with a null EFFECTIVEFROM or EFFECTIVETO is not counted, because the comparison is
		 * unknown.
		 */
		public static final String COUNT_AUTHORISED_ADHOC_LIMIT_DETAILS = "SELECT COUNT(*) FROM ADHOCLIMITSRGSTR "
																			+ " WHERE BANK = ? AND BRANCH = ? "
																			+ " AND ACCOUNTISN = ? AND STATUS = ? "
																			+ "AND NOT ( ? < EFFECTIVEFROM AND ? < EFFECTIVEFROM) "
																			+ " AND NOT ( ? > EFFECTIVETO AND ? > EFFECTIVETO)" ;

		/**
		 * Same overlap test and bind order as COUNT_AUTHORISED_ADHOC_LIMIT_DETAILS, run against
		 * ACCOUNTLIMITREGSTR.
		 */
		public static final String COUNT_AUTHORISED_ACCOUNT_LIMIT_DETAILS = "SELECT COUNT(*) FROM ACCOUNTLIMITREGSTR "
																			+ " WHERE BANK = ? AND BRANCH = ? "
																			+ " AND ACCOUNTISN = ? AND STATUS = ? "
																			+ "AND NOT ( ? < EFFECTIVEFROM AND ? < EFFECTIVEFROM) "
																			+ " AND NOT ( ? > EFFECTIVETO AND ? > EFFECTIVETO)" ;


		/**
		 * Matches rows whose start or end falls inside the bound range, with both ends inclusive.
		 * A row that starts before the range and ends after it has neither endpoint inside, so it
		 * does not match.
		 */
		public static final String FETCH_UNAUTHORISED_ADHOC_LIMIT_DETAILS = "SELECT * FROM ADHOCLIMITSRGSTR "
																				+ " WHERE BANK = ? AND BRANCH= ? "
																				+ " AND ACCOUNTISN = ? AND ((EFFECTIVEFROM BETWEEN ? AND  ? ) "
																				+ " OR (EFFECTIVETO BETWEEN  ? AND  ? )) AND STATUS = ? ";

		public static final String FETCH_UNAUTHORISED_ACCOUNT_LIMIT_DETAILS = "SELECT * FROM ADHOCLIMITSRGSTR "
																				+ " WHERE BANK = ? AND BRANCH= ? "
																				+ " AND ACCOUNTISN = ? AND ((EFFECTIVEFROM BETWEEN ? AND  ? ) "
																				+ " OR (EFFECTIVETO BETWEEN  ? AND  ? )) AND STATUS = ? ";

		public static final String FETCH_ACCT_NO_FOR_TL_DISBURSEMENT_AUTH    = "SELECT A.MODULE,A.SCHEME,A.ACCOUNTNO,A.ACCOUNTISN,A.NAMELONG,A.NAMESHORT FROM "
																			+"ACCOUNTMASTER A,VOUCHERHEADER V WHERE A.BANK= ? AND A.BRANCH=? AND "
																			+" A.MODULE = ? AND A.SCHEME = ? AND A.ACCOUNTISN = V.ACCOUNTISN "
																			+"AND V.TXNTYPE=? AND V.BANK=? AND V.BRANCH=?";

		/**
		 * Only pending rows are selected, those with OFFICERID null, entered for the bank on the
		 * bound date. The related module, scheme and account queries below use the same filter.
		 */
		public static final String FETCH_ADHOC_LIMITS_CUST_ID = "SELECT * FROM CUSTOMER WHERE CUSTOMERID IN  "
																 + "(SELECT CUSTOMERID FROM ACCOUNTMASTER WHERE ACCOUNTISN IN  "
																 + "(SELECT ACCOUNTISN FROM ADHOCLIMITSRGSTR WHERE OFFICERID IS NULL  "
																 + "AND BANK = ? AND DATEENTERED = ? ))";

		public static final String FETCH_ACCOUNT_LIMITS_CUST_ID = "SELECT * FROM CUSTOMER WHERE CUSTOMERID IN  "
				 + "(SELECT CUSTOMERID FROM ACCOUNTMASTER WHERE ACCOUNTISN IN  "
				 + "(SELECT ACCOUNTISN FROM ACCOUNTLIMITREGSTR WHERE OFFICERID IS NULL  "
				 + "AND BANK = ? AND DATEENTERED = ? ))";


		public static final String FETCH_ADHOC_LIMITS_MODULE     = "SELECT DISTINCT(A.MODULE),B.DESCRIPTION FROM ACCOUNTMASTER A,MODULETYPES B "
																	+ " WHERE ACCOUNTISN IN  "
																	+ "(SELECT ACCOUNTISN FROM ADHOCLIMITSRGSTR WHERE   BANK = ? AND  DATEENTERED = ?  "
																	+ "AND OFFICERID IS NULL )"
																	+ " AND A.MODULE = B.MODULE AND A.BANK = B.BANK ";


		public static final String FETCH_ACCOUNT_LIMITS_MODULE     = "SELECT DISTINCT(A.MODULE),B.DESCRIPTION FROM ACCOUNTMASTER A,MODULETYPES B "
																	+ " WHERE ACCOUNTISN IN  "
																	+ "(SELECT ACCOUNTISN FROM ACCOUNTLIMITREGSTR WHERE   BANK = ? AND  DATEENTERED = ?  "
																	+ "AND OFFICERID IS NULL )"
																	+ " AND A.MODULE = B.MODULE AND A.BANK = B.BANK ";




		public static final String FETCH_ADHOC_LIMITS_SCHEME = "SELECT DISTINCT(A.SCHEME),C.NAME "
																	+ "FROM ACCOUNTMASTER A, SCHEMEDEFINITIONS  C "
																	+ " WHERE ACCOUNTISN IN  "
																	+ "(SELECT ACCOUNTISN FROM ADHOCLIMITSRGSTR WHERE BANK = ? AND DATEENTERED = ?  AND  "
																	+ "OFFICERID IS NULL) "
																	+ "AND A.SCHEME = C.SCHEME AND A.MODULE = C.MODULE AND A.BANK = C.BANK AND  "
																	+ "A.BRANCH = C.BRANCH AND "
																	+ "A.MODULE = ?";

		public static final String FETCH_ACCOUNT_LIMITS_SCHEME = "SELECT DISTINCT(A.SCHEME),C.NAME "
																	+ "FROM ACCOUNTMASTER A, SCHEMEDEFINITIONS  C "
																	+ " WHERE ACCOUNTISN IN  "
																	+ "(SELECT ACCOUNTISN FROM ACCOUNTLIMITREGSTR WHERE BANK = ? AND DATEENTERED = ?  AND  "
																	+ "OFFICERID IS NULL) "
																	+ "AND A.SCHEME = C.SCHEME AND A.MODULE = C.MODULE AND A.BANK = C.BANK AND  "
																	+ "A.BRANCH = C.BRANCH AND "
																	+ "A.MODULE = ?";

		
		public static final String FETCH_ADHOC_LIMITS_ACCTNO   = "SELECT A.ACCOUNTNO,A.NAMELONG "
																	+ "FROM ACCOUNTMASTER A WHERE "
																	+ "ACCOUNTISN IN  "
																	+"(SELECT ACCOUNTISN FROM ADHOCLIMITSRGSTR WHERE BANK = ? AND DATEENTERED = ? AND  OFFICERID IS NULL)  "
																	+ " AND A.MODULE = ? AND A.SCHEME = ?";


		public static final String FETCH_ACCOUNT_LIMITS_ACCTNO   = "SELECT A.ACCOUNTNO,A.NAMELONG "
																	+ "FROM ACCOUNTMASTER A WHERE "
																	+ "ACCOUNTISN IN  "
																	+"(SELECT ACCOUNTISN FROM ACCOUNTLIMITREGSTR WHERE BANK = ? AND DATEENTERED = ? AND  OFFICERID IS NULL)  "
																	+ " AND A.MODULE = ? AND A.SCHEME = ?";


		public static final String FETCH_ADHOC_LIMITS_MODULE_SCHEME_ACCT = "SELECT A.ACCOUNTNO, A.NAMELONG, A.MODULE, A.SCHEME, B.DESCRIPTION, C.NAME  "
																	+"FROM ACCOUNTMASTER A, MODULETYPES B, SCHEMEDEFINITIONS C WHERE "
																	+"ACCOUNTISN   IN (SELECT ACCOUNTISN FROM ADHOCLIMITSRGSTR WHERE BANK = ? AND DATEENTERED= ? "
																	+"AND  OFFICERID IS NULL) AND "
																	+"A.MODULE = B.MODULE AND A.BANK = B.BANK AND  "
																	+"A.MODULE = C.MODULE AND A.BANK = C.BANK AND  "
																	+"A.BRANCH = C.BRANCH AND  "
																	+"A.SCHEME = C.SCHEME AND A.CUSTOMERID = ? ";

		
		public static final String FETCH_ACCOUNT_LIMITS_MODULE_SCHEME_ACCT = "SELECT A.ACCOUNTNO, A.NAMELONG, A.MODULE, A.SCHEME, B.DESCRIPTION, C.NAME  "
																	+"FROM ACCOUNTMASTER A, MODULETYPES B, SCHEMEDEFINITIONS C WHERE "
																	+"ACCOUNTISN   IN (SELECT ACCOUNTISN FROM ACCOUNTLIMITREGSTR WHERE BANK = ? AND DATEENTERED= ? "
																	+"AND  OFFICERID IS NULL) AND "
																	+"A.MODULE = B.MODULE AND A.BANK = B.BANK AND  "
																	+"A.MODULE = C.MODULE AND A.BANK = C.BANK AND  "
																	+"A.BRANCH = C.BRANCH AND  "
																	+"A.SCHEME = C.SCHEME AND A.CUSTOMERID = ? ";

		
		public static final String ADHOC_LIMIT_AUTH = "{call DMSP_ADHOCLIMIT(?,?,?,?,?,?,?)}";

		public static final String ACCOUNT_LIMIT_AUTH = "{call DMSP_ADDLIMIT(?,?,?,?,?,?,?)}";

		/**
		 * Lists NPA accounts with no suit filed that have a marked TLNPADETAILS row, an NPAHISTORY
		 * row, or both. The outer filter drops accounts with neither. Bind order is bank, branch,
		 * module, scheme, bank, branch. A null ACCOUNTISN in SUITFILEDDETAILS makes NOT IN match
		 * nothing.
		 */
		public static final String FETCH_MARK_SUIT_ACCTS = "SELECT A.BANK, A.MODULE, A.SCHEME, A.ACCOUNTNO, A.NAMELONG "
				+ " FROM (SELECT A.BANK, A.MODULE, A.SCHEME, A.ACCOUNTNO, A.NAMELONG, A.ACCOUNTISN, A.ACISN, B.ACCOUNTISN BACISN "
				+ " FROM (SELECT A.BANK, A.MODULE, A.SCHEME, A.ACCOUNTNO, A.NAMELONG, A.ACCOUNTISN, B.ACCOUNTISN "
				+ " ACISN "
				+ " FROM ACCOUNTMASTER A,(SELECT  ACCOUNTISN, MAX (ENTEREDDATE) ENTEREDATE FROM TLNPADETAILS " + " WHERE NPAMARKEDOFFID IS NOT NULL "
				+ "GROUP BY ACCOUNTISN) B WHERE " + "A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ? " + " AND A.SCHEME = ? "
				+ "AND A.NPASINCEDATE IS NOT NULL AND A.ACCOUNTISN = B.ACCOUNTISN(+) AND A.ACCOUNTISN NOT IN "
				+ " (SELECT ACCOUNTISN FROM SUITFILEDDETAILS WHERE BANK = ? AND BRANCH = ?) "
				+ "ORDER BY A.ACCOUNTNO) A, " + " (SELECT ACCOUNTISN , MAX(POSITIONDATE) POSITIONDATE FROM NPAHISTORY GROUP BY ACCOUNTISN)"
				+ " B " + " WHERE A.ACCOUNTISN = B.ACCOUNTISN(+)) A WHERE NOT (ACISN IS NULL AND BACISN IS NULL) ";

		public static final String CALL_DMSP_TLINSTALLMENTAMT = "{call DMSP_TLINSTALLMENTAMT(?,?,?,?,?,?,?,?,?)}";

		/**
		 * Keeps a stock row if either the free or the levy balance is positive.
		 */
		public static final String FETCH_SUGAR_PRODUCT_STOCK_DETAILS = "SELECT GODOWNNO, PRODCODE, SEASON, FREECLBAL, LEVYCLBAL FROM SUGARPRODSTOCK WHERE (FREECLBAL > 0 OR LEVYCLBAL > 0) AND FACTCODE = ? AND PRODCODE = ?";

		/**
		 * Bind order is factory, product, date, season, repeated in the same order for the
		 * subquery. That picks the rate in force on the date.
		 */
		public static final String FETCH_SUGAR_RATE = "SELECT FREERATE, LEVYRATE FROM SUGARRATEMST " + "WHERE FACTCODE = ? " + "AND PRODCODE = ? "
				+ "AND EFFECTIVEDATE <= ? " + "AND SEASON = ? " + "AND EFFECTIVEDATE = (SELECT MAX (EFFECTIVEDATE) FROM SUGARRATEMST "
				+ " WHERE FACTCODE = ? " + "AND PRODCODE = ? " + " AND EFFECTIVEDATE <= ? " + "AND SEASON = ? )";

		public static final String FETCH_NABARD_ACCOUNTS = "SELECT A.MODULE, A.SCHEME, A.ACCOUNTNO, A.NAMELONG "
				+ "FROM ACCOUNTMASTER A,  ACMISCODES B, MISSUBCODES C, MISCODES D WHERE A.BANK = ? " + "AND A.BRANCH = ? " + "AND A.MODULE = ? "
				+ "AND A.SCHEME = ? " + "AND  B.ACCOUNTISN = A.ACCOUNTISN " + "AND B.MAINCODE = C.MISCODE "
				+ "AND B.SUBCODE = C.SUBCODE " + "AND C.BANK = ? " + "AND C.DESCRIPTION =  'NABARD' " + "AND D.BANK = ? "
				+ "AND D.DESCRIPTION = 'NABARD' " + "AND A.CUSTOMERID = ?";

		public static final String CALL_DMSP_AUTODPCALCAC = "{call DMSP_AUTODPCALCAC(?,?,?,?,?,?)}";

		public static final String CALL_DMSP_NPAINT_KCC = "{call DMSP_NPAINT_KCC(?,?,?,?,?,?,?,?,?)}";

		/**
		 * DISTINCT collapses the several uncharged INTERESTHISTORY rows an account can have into
		 * one line per account.
		 */
		public static final String FETCH_UNCHARGED_INT_ACCOUNTS = "SELECT DISTINCT  a.MODULE, a.SCHEME, a.ACCOUNTNO, a.NAMELONG "
																+ "FROM ACCOUNTMASTER a, INTERESTHISTORY i  "
																+ "WHERE a.BANK = ? AND a.BRANCH = ? AND a.MODULE = ?  "
																+ "AND a.SCHEME = ? AND a.BANK = i.BANK  "
																+ "AND a.BRANCH = i.BRANCH AND a.MODULE = i.MODULE AND a.SCHEME = i.SCHEME "
																+ "AND a.ACCOUNTNO = i.ACCOUNTNO  AND i.CHARGED='N' "
																+ "AND a.ACCOUNTSTATUS='L' "
																+ "AND a.APPLYINTEREST='Y' ORDER BY a.ACCOUNTNO";

		/**
		 * Takes only charge codes '018' and '019', the complement of FETCH_SCHEME_CHARGE_DETAILS.
		 * The last five binds are bank, branch, module, scheme and the date limit.
		 */
		public static final String FETCH_TL_PROCESS_CHARGE_DETAILS =  "SELECT A.*, B.DESCRIPTION FROM SCHEMECHARGES A, CHARGESMASTER B, SCHARGEMASTER C " +
				"WHERE A.BANK = B.BANK " +
				"AND A.BRANCH = B.BRANCH " +
				"AND A.CHARGECODE = B.CHARGECODE " +
				"AND A.BANK = ? AND A.BRANCH = ? " +
				"AND A.MODULE = ?  " +
				"AND A.SCHEME = ? " +
				"AND A.CHARGECODE IN ('018','019') " +
				"AND C.BANK = A.BANK " +
				"AND C.BRANCH = A.BRANCH " +
				"AND C.SCHARGECODE = A.CHARGECODE " +
				"AND (SELECT MAX(A.EFFECTIVEDATE) FROM SCHEMECHARGES " +
				"WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND CHARGECODE IN ('018', '019')) <= ? ";

		public static final String CALL_DMSP_CALSERVICECHARGES = "{call DMSP_CALSERVICECHARGES(?,?,?,?,?,?,?,?,?,?,?)}";

		public static final String FETCH_TL_ACTUAL_SCHEME_CHARGES_FOR_AUTH ="SELECT A.*, B.CHARGESAMOUNT ACTUALCHARGEAMT, B.CHARGEDESC DESCRIPTION, B.WAIVERREASON "
																		+ ", B.CALCULATEDAMOUNT FROM ACCTTXNCHRGS B, SCHEMECHARGES A WHERE A.BANK = ? AND A.BRANCH = ? "
																		+ "AND A.MODULE = ? AND A.SCHEME = ? AND A.CHARGECODE IN ('018', '019') AND B.BANK = A.BANK "
																		+ "AND B.BRANCH = A.BRANCH AND B.ACCOUNTISN = ? AND B.BATCHNO = ? AND B.ENTEREDDATE = ? "
																		+ "AND B.TXNTYPE = ? AND B.CHARGECODE = A.CHARGECODE";


		public static final String DMSP_DELOIRINTHIST = "{call DMSP_DELOIRINTHIST(?,?,?,?,?,?,?,?,?,?,?,?)}";


		/**
		 * Same selection and bind order as FETCH_REPAYMENT_DATE.
		 */
		public static final String FETCH_SEASON_END_DATE = "SELECT * FROM SEASONCROPDETAIL WHERE BANK = ? AND SEASON = ?  AND CROPCODE = ? AND ENTEREDATE = (SELECT MAX(ENTEREDATE)"
																	+ " FROM SEASONCROPDETAIL WHERE BANK = ? AND SEASON = ?  AND CROPCODE = ? AND ENTEREDATE <= ?) "
																	+ "ORDER BY ENTEREDATE DESC";

		/**
		 * Only live accounts, status 'L', under products 'TL' and 'DL' are included.
		 */
		public static final String FETCH_TOTAL_LOAN_AMOUNT_FOR_CUSTOMER = " SELECT A.LIMITSANCTIONED,S.MULTIPLESOFAMT  MULTIPLESOFAMT   "
				+ "FROM ACCOUNTMASTER A, MODULETYPES M, SCHEMEDEFINITIONS S "
				+ "WHERE A.BANK = ?   AND M.PRODUCTTYPE IN ('TL', 'DL') AND A.ACCOUNTSTATUS = 'L' "
				+ "AND M.BANK = A.BANK AND A.MODULE = M.MODULE AND A.CUSTOMERISN = ? AND S.BANK = A.BANK  AND S.BRANCH = A.BRANCH  AND S.MODULE = A.MODULE AND S.SCHEME = A.SCHEME";

		/**
		 * The latest EFFECTIVE_DATE is taken across all classes. A class therefore returns a row
		 * only if it has an entry on that exact date.
		 */
		public static final String FETCH_MINPERCFORLOAN_FROM_SHARE_CLASS = "SELECT MINPERCFORLOAN "
																			+ "FROM SHARE_CLASS_DETAIL "
																			+ "WHERE EFFECTIVE_DATE = (SELECT MAX (EFFECTIVE_DATE) FROM SHARE_CLASS_DETAIL) "
																			+ "AND SHARE_CLASS = ?";

		/**
		 * Picks the smallest slab at or above the amount, within the latest effective date for
		 * that account and interest code. With slabs 50000 and 100000, an amount of 60000 selects
		 * 100000. Bind order is isn, code, isn, code, amount, isn, code.
		 */
		public static final String FETCH_DIFFERENTIAL_FROM_ADVACINTRATES = "SELECT  DIFFERENTIAL FROM ADVACINTRATES WHERE ACCOUNTISN = ? AND INTERESTCODE = ? AND SLABAMOUNT = "
																			+ "(SELECT MIN (SLABAMOUNT) FROM ADVACINTRATES WHERE ACCOUNTISN = ? AND INTERESTCODE = ? "
																			+ "AND SLABAMOUNT >= ? "
																			+ "AND EFFECTIVEDATE = (SELECT MAX (EFFECTIVEDATE) FROM ADVACINTRATES "
																			+ "WHERE ACCOUNTISN = ? "
																			+ "AND INTERESTCODE = ?))";


		public static final String DMSP_REBATE_AMOUNT = "{call DMSP_REBATE_CALCULATION (?,?,?,?,?,?,?,?,?,?,?,?)}";

		/**
		 * Uses the same filter and bind order as FETCH_SUGAR_FACTORY_MASTER, so the count matches
		 * the rows listed. Keep the two in step.
		 */
		public static final String FETCH_NO_OF_ROWS="SELECT COUNT (*) AS COUNT FROM SUGARINVOICEENTRY WHERE ENTEREDDATE =? "
																+ "AND OFFICERID IS NULL AND TXNSTATUS =? "
																+ "AND FACTCODE IN (SELECT FACTCODE FROM  SUGARFACTORYMST WHERE BANK= ?"
																+ " AND BRANCH = ?) ";

		public static final String FETCH_SUGAR_FACTORY_MASTER = "SELECT * FROM SUGARINVOICEENTRY WHERE ENTEREDDATE =? "
																+"AND OFFICERID IS NULL AND TXNSTATUS =? "
																+"AND FACTCODE IN (SELECT FACTCODE FROM  SUGARFACTORYMST WHERE BANK= ?" 
																+" AND BRANCH = ?) "
																+ "ORDER BY ENTRYNO";

		
		/**
		 * NOT IN returns nothing if any scheme selected from NPASCANDATES is null. Bind order is
		 * bank, module, bank, module, scan date.
		 */
		public static final String FETCH_NPA_DETAILS = " SELECT distinct (scheme) "
				+ "FROM npaschemeparam WHERE bank = ? "
				+ "AND module = ? "
				+ "and scheme not in (SELECT scheme from NPASCANDATES WHERE bank = ? AND module = ? and NPASCANDATE =?)";
		
		public static final String  FETCH_SCHEME_FOR_NPA = "select * from SCHEMEDEFINITIONS where SCHEME "
															+ "in(select scheme from NPASchemeParam "
															+ "where bank=? and branch=? and module=?)";

		public static final String FETCH_CROP_LOAN = " SELECT P.CROPLOAN FROM PACSLOANHEADER P ,DRAWLHEADER D "
											+"WHERE D.BANK = ? AND D.BRANCH = ? AND D.PACSCODE = ? "
											+" AND D.APPLICATIONNO = ? AND P.LOANAPPNO = D.APPLICATIONNO "
											+"AND P.BANK = D.BANK AND P.BRANCH = D.BRANCH AND "
											+" P.PACSCODE = D.PACSCODE ";
		
		public static final String FETCH_ACCT_NO_FOR_TD_PERIOD_CHANGE_AUTH =     "SELECT A.MODULE,A.SCHEME,A.ACCOUNTNO,A.ACCOUNTISN,A.NAMELONG,A.NAMESHORT FROM "
																				+"ACCOUNTMASTER A,VOUCHERHEADER V WHERE A.BANK= ? AND A.BRANCH=? AND "
																				+" A.MODULE = ? AND A.SCHEME = ? AND A.ACCOUNTISN = V.ACCOUNTISN "
																				+"AND V.TXNTYPE=? AND V.BANK=? AND V.BRANCH=? AND V.OFFICERID IS NULL";
		

		public static final String DMSP_REBATE_CALCULATE = "{call DMSP_REBATE(?,?,?,?,?,?,?,?,?,?)}";

		/**
		 * Each DECODE takes the same value in two binds. Passing 'ALL' compares the column with
		 * itself, which matches every row where that column is not null. Any other value must
		 * equal the column exactly.
		 */
		public static final String FETCH_REBATE_ACCOUNTS_COUNTS="SELECT COUNT(*) ROW_COUNT FROM REBATEDETAILSTMP WHERE BANK=? AND  BRANCH=? AND MODULE=?"
																+"AND SCHEME= DECODE (?, 'ALL', SCHEME, ?) AND ACCOUNTNO= DECODE (?, 'ALL', ACCOUNTNO, ?) AND REBATEAPPLIEDDATE=? AND REBATEAPPLIED=?";

		
		/**
		 * Same DECODE filter and bind order as FETCH_REBATE_ACCOUNTS_COUNTS, so the count and the
		 * list agree. Keep the two filters in step.
		 */
		public static final String FETCH_REBATE_ACCOUNTS_LIST="SELECT  * FROM REBATEDETAILSTMP WHERE BANK=? AND  BRANCH=? AND MODULE=?"
																+"AND SCHEME= DECODE (?, 'ALL', SCHEME, ?) AND ACCOUNTNO= DECODE (?, 'ALL', ACCOUNTNO, ?) AND REBATEAPPLIEDDATE=? AND REBATEAPPLIED=? ORDER BY ACCOUNTNO";

		/**
		 * The subquery binds run group, branch, bank, the reverse of the outer bank, branch,
		 * group.
		 */
		public static final String FETCH_GROUP_AREA_DESC= "SELECT J1.GROUP_NAME, J2.AREA_NAME "
															+" FROM JLG_GROUPMASTER J1, JLG_AREAMASTER J2"
															+" WHERE J1.BANK = ? AND J1.BRANCH = ? AND J1.GROUP_ID = ?"
															+" AND J2.AREA_ID = (SELECT AREA_ID FROM JLG_GROUPMASTER WHERE GROUP_ID = ? AND BRANCH = ? AND BANK = ?)"
															+"AND J1.BANK = J2.BANK"
															+" AND J1.BRANCH = J2.BRANCH ";
		
		//AGENT MASTER PART

		public static final String MAX_SUPERVISIOR_ID = "SELECT NVL (MAX (TO_NUMBER(SUPERVISOR_ID)),0)+1 SUPERVISOR_ID FROM JLG_SUPERVISORMASTER WHERE BANK = ? AND BRANCH = ?";	

		/**
		 * Same pattern as the supervisor id above. NVL makes the first id 1 in an empty branch,
		 * TO_NUMBER compares ids as numbers, and any non-numeric id makes the query fail.
		 */
		public static final String MAX_GROUP_ID = "SELECT NVL (MAX (TO_NUMBER (GROUP_ID)),0)+1 GROUP_ID FROM JLG_GROUPMASTER WHERE BANK = ? AND BRANCH = ?";

		public static final String MAX_AREA_ID = "SELECT NVL (MAX(TO_NUMBER(AREA_ID)),0)+1 AREA_ID FROM JLG_AREAMASTER WHERE BANK = ? AND BRANCH = ?";

		public static final String MAX_AGENT_ID = "SELECT NVL (MAX(TO_NUMBER(AGENT_ID)),0)+1 AGENT_ID FROM JLG_AGENTMASTER WHERE BANK = ? AND BRANCH = ?";


		public static final String DMSP_ACREPAYMTSCHEDULE = "{call DMSP_ACREPAYMTSCHEDULE(?,?,?,?,?,?,?,?)}";
				
		/**
		 * Oracle DECODE treats two NULLs as equal. A null account number therefore behaves like
		 * 'ALL' and matches every non-null ACCOUNTNO. Bind the account value twice.
		 */
		public static final String COUNT_FORTLREPAYMENT = "SELECT COUNT(*) COUNTS FROM REPAYMENTSCHDACHIST WHERE BANK=? AND  BRANCH=? AND MODULE=?" 
																  +"AND SCHEME= ? AND ACCOUNTNO= DECODE ("
																 + "?,  NULL, ACCOUNTNO, 'ALL', ACCOUNTNO, ?) ";
				
		/**
		 * Keeps rows 1 to 15 of the inner result. Changing the window means editing both the 15
		 * and the 0. The inner query has no ORDER BY, so which 15 rows come back is not fixed. The
		 * column aliased TRANSACTEDAMT holds the entered amount less the transacted amount, not
		 * the raw transacted amount.
		 */
		public static final String FETCH_CHANGESTXN_CHARGE_DETAILS = " SELECT * FROM (SELECT INNER_QRY.*, ROWNUM RUM FROM (SELECT A.BANK, A.BRANCH, A.CHARGECODE, ENTEREDDATE, (  DMSF_NVLDOUBLE (ENTEREDAMOUNT, 0) - DMSF_NVLDOUBLE (TRANSACTEDAMT, 0) ) TRANSACTEDAMT, B.DESCRIPTION, S.GLACCOUNTMODULE, S.GLACCOUNTSCHEME, S.GLACCOUNTNO, B.CHARGETYPE, S.SLABAMOUNT, S.CHARGERATE, S.MULTIPLEOF, S.PERMULTIPLECHARGES, S.APPLFORRECV "
								+"FROM CHANGESTXN A, CHARGESMASTER B, SCHEMECHARGES S WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.CHARGECODE = B.CHARGECODE AND A.BANK = ? AND A.BRANCH = ? AND A.ACCOUNTISN = ? AND A.STATUS <> 'A' "
								+"AND S.BANK = A.BANK AND S.BRANCH = A.BRANCH AND S.MODULE = A.MODULE AND S.SCHEME = A.SCHEME AND S.CHARGECODE = A.CHARGECODE) INNER_QRY WHERE ROWNUM <= 15) WHERE RUM > 0";

		public static final String FETCH_JLG_GROUP_MEMBER_ACCOUNT_MAP = "SELECT GM.CUSTOMERISN, GM.CUSTOMERID, GM.GROUP_MEMBER_NAME, GM.ENTEREDDATE, GM.SUPERVISOR_ID, GM.AGENT_ID, GM.SHARE_MEM_NO, GM.LIMITSANCTIONED, AM.MODULE, AM.SCHEME, AM.ACCOUNTNO FROM JLG_GROUPMEMBERDTL GM, JLG_ACCOUNTMAP AM, JLG_GROUPMASTER GR WHERE GR.BANK = ? AND GR.BRANCH = ? AND GR.GROUP_ID = ? AND GM.BANK = GR.BANK AND GM.BRANCH = GR.BRANCH AND GM.GROUP_ID = GR.GROUP_ID AND AM.BANK = GR.BANK AND AM.BRANCH = AM.BRANCH AND AM.GROUP_ID = GM.GROUP_ID AND GM.CUSTOMERISN = AM.CUSTOMERISN AND GM.CUSTOMERID = AM.CUSTOMERID";
		public static final String DMSP_RESCHEDULE = "{call DMSP_RESCHEDULE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
		
		public static final String DMSP_KCCFILEUPLOAD = "{call DMSP_KCCFILEUPLOAD(?,?,?,?,?,?,?)}";
	
}

/**
 * SQL strings for maintenance screens. Parameters are bound by position.
 */
public static class MMaintQC {

        public static final String FETCH_CONSTITUTION_CODE_DESC = "SELECT MC.DESCRIPTION AS DESCRIPTION FROM MISSUBCODES MC, FIXEDCODESLOOKUP FC "+
            "WHERE MC.BANK=FC.BANK AND MC.MISCODE=FC.MAINCODE AND MC.BANK = ? "+
            "AND FC.LOOKUPIDENTIFIER ='CONSTITUTION' AND MC.SUBCODE = ?";
        
        public static final String FETCH_INSTR_CODE_REMSERIAL_BRANCHWISE = "SELECT INSTRUMENTCODE,DESCRIPTION FROM INSTRUMENTTYPES "+
                          "WHERE BANK=? AND (OWREMITALLOWED =? OR IWREMITALLOWED = ?)";
        
    public static final String FETCH_BRCH_IBR_NUMERIC =
        "SELECT B.BRANCH,B.BRANCHNAME,I.IBRNUMERIC FROM BRANCHMASTER B, IBRMASTER I " + "WHERE B.BANK = ? " +
        "AND B.BANK = I.BANK " + "AND B.BRANCH = I.BRANCH ";
    public static final String FETCH_DESCRIPTION_FROM_MISSUBCODES =
        "SELECT DESCRIPTION FROM MISSUBCODES WHERE BANK = ? AND " +
        "MISCODE = (SELECT MAINCODE FROM FIXEDCODESLOOKUP WHERE BANK = ? AND LOOKUPIDENTIFIER = ?) " + "AND SUBCODE = ? ";
    public static final String DMSP_REPLICATEDATA = "{call DMSP_REPLICATEDATA(?,?,?,?,?,?,?,?,?)}";
    /**
     * Binds bank and branch twice: first for the ledger, then for the budget rows to exclude.
     * Results are sorted by module, scheme and account.
     */
    public static final String FETCH_GL_ACCOUNTS_FOR_BUDGET_MASTER =
        "SELECT BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, DESCRIPTION, GLTYPE " +
        "FROM GENERALLEDGER G " + "WHERE G.BANK=? " + "AND G.BRANCH=? " +
        "AND (G.BANK, G.BRANCH, G.MODULE, G.SCHEME, G.ACCOUNTNO) NOT IN (SELECT B.BANK, " +
        "B.BRANCH, B.MODULE, B.SCHEME, B.ACCOUNTNO FROM BUDGETMASTER B WHERE B.BANK=? AND B.BRANCH=?) " +
        "ORDER BY MODULE, SCHEME, ACCOUNTNO ";

    /**
     * Bound with the same four values as the fetch above, this counts the same ledger rows. The
     * subquery already fixes bank and branch, so only three columns are compared.
     */
    public static final String COUNT_GL_ACCOUNTS_FOR_BUDGET_MASTER =
        "SELECT COUNT(*) COUNTS FROM GENERALLEDGER G WHERE G.BANK=? AND G.BRANCH=? "+
        "AND (G.MODULE ,g.SCHEME, G.ACCOUNTNO) NOT IN (SELECT B.MODULE, B.SCHEME, B.ACCOUNTNO "+
        "FROM BUDGETMASTER B WHERE B.BANK=? AND B.BRANCH=?)";

    public static final String CUSTOMER_DETAILS = " SELECT NAMELONG ,CUSTOMERID FROM ACCOUNTMASTER "+ 
                                                  " WHERE BANK=? AND BRANCH=? AND MODULE=? "+
                                                  " AND SCHEME=? AND ACCOUNTNO=? ";
    /**
     * Nine values, bound in the column order listed.
     */
    public static final String ADD_REC_IN_BENEFICIARYACCOUNTS = "INSERT INTO ECSBENEFICIARY " +
                                 "(BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, CUSTOMERID, NAME," +
                                 "EMAILID, BENEFNO)" +
                                 "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?) " ;
    
    /**
     * LPAD pads the branch to four characters with '0', so '12' becomes '0012'; longer input is
     * cut to four. Only the 'EMA' contact with the highest serial number is returned.
     */
    public static final String CUSTOMER_EMAIL = "SELECT C.CONTACTNO FROM ACCOUNTMASTER A " +
                   ",CONTACTS C  WHERE A.BANK= ? AND A.BRANCH=LPAD(? ,4,0) " + 
                   "AND A.MODULE= ? AND A.SCHEME= ?  "	+
                   "AND A.ACCOUNTNO= ?  AND A.CUSTOMERISN=C.ISN  AND C.CONTACTCODE='EMA' " + 
                   "AND C.MODULE = A.MODULE  " + 
                   "AND C.SCHEME = A.SCHEME  " + 
                   "AND C.ACCOUNTNO = A.ACCOUNTNO  " +
                   "AND C.CONTACTSRLNO=(SELECT MAX(X.CONTACTSRLNO) FROM " + 
                   " CONTACTS X  " + 
                   " WHERE X.BANK=C.BANK  " + 
                   "AND X.BRANCH=C.BRANCH  " + 
                   "AND X.MODULE=C.MODULE AND X.SCHEME=C.SCHEME  " + 
                   "AND X.ISN=C.ISN  " + 
                   "AND X.CONTACTCODE= C.CONTACTCODE)" ;

    public static final String GET_USER_CURRENCY_AND_DESCRIPTION = "SELECT U.BASECURRENCY CURRENCYCODE, C.DESCRIPTION DESCR FROM USERMASTER U ," +
    																" CURRENCIES C WHERE U.BASECURRENCY = C.CURRENCYCODE" +
    																" AND U.PARENTBANK = C.BANK AND U.PARENTBANK = ?" +
    																" AND U.USERCODE = ? ";
    
        public static final String FETCH_COLUMN_NUMBER = " SELECT RT.COLUMNNO , RT.COLUMNNAME FROM RTNEFRMTMSTR RT , RTNEBNKDTLMSTR  RB" +
        " WHERE  RT.SERIALNO = RB.SERIALNO  AND RT.BANK = RB.BANK" +
        " AND RT.BRANCH = RB.BRANCH AND RT.BANK = ?" +
        " AND RT.BRANCH = ?  AND RT.SERIALNO = ? " + 
        " ORDER BY RB.SERIALNO ";
        
          /**
           * USER_TAB_COLUMNS covers only the current schema, and the table name must match the
           * stored case. NUMBER reports its precision, DATE a fixed 10, and other types
           * DATA_LENGTH. The four listed columns are left out.
           */
          public static final String FETCH_COLUMN_NAME =
              "SELECT COLUMN_NAME, DATA_TYPE, DECODE (DATA_TYPE, 'NUMBER', DATA_PRECISION, 'DATE', '10', DATA_LENGTH) DATA_LENGTH, "+ 
              " DATA_SCALE AS DECIMAL_PLACES FROM USER_TAB_COLUMNS WHERE TABLE_NAME = ? AND COLUMN_NAME NOT IN " +
              "('RECORDSTATUS','PROCESSNO','RETURNPROCESSNO','SRNO') ORDER BY COLUMN_ID";
          
          /**
           * Records of type 30 are excluded, and rows come in file sequence order.
           */
          public static final String FETCH_NACH_ACCOUNTMASTER_NAME =
              "SELECT * FROM NACHACCOUNTMASTER "+ 
              "WHERE BANK = ? AND BENEFBRANCH= ? "+  
              "AND PROCESSNO=? AND RECORDTYPE<>30 ORDER BY RECORDSEQNO";
		
              public static final String FETCH_NACH_ACCOUNTMASTER =
                  "SELECT * FROM NACHACCOUNTMASTER "+ 
                  "WHERE BANK = ? "+  
                  "AND PROCESSNO=? AND RECORDTYPE<>30 ORDER BY RECORDSEQNO";

              public static final String FETCH_APY_POLICY_DETAILS =
                  "SELECT * FROM APYPOLICYDETAILS "+ 
                  "WHERE BANK = ? AND BRANCH= ? "+  
                  "AND PROCESSNO=? AND STATUS='E' ORDER BY RECORDSEQNO";

              /**
               * Takes the residential address with the highest SRLNO for that ISN. The MAX
               * subquery ignores the customer id.
               */
              public static final String FETCH_ADDRESS_DETAILS =
                  "SELECT ADDRESS1, ADDRESS2, CITY, PINCODE, COUNTRYCODE FROM ADDRESSES A "+
                  "WHERE  A.CUSTOMERID = ? AND A.ADDRESSTYPE = 'RES' AND ISN = ? " +
                  "AND SRLNO = (SELECT MAX (B.SRLNO) FROM ADDRESSES B  WHERE B.ISN = A.ISN AND B.ADDRESSTYPE = 'RES')";    
              /**
               * Unallocated numbers only, lowest first.
               */
              public static final String FETCH_APYPRAN_NUMBER =
                  "SELECT PRANNUMBER FROM APYPRANMASTER "+ 
                  "WHERE BANK = ? AND STATUS= 'N' AND ALLOCATIONDATE IS NULL ORDER BY PRANNUMBER";  
    
    /**
     * DISTINCT removes duplicate rows from the four-table join. TO_NUMBER sorts ids numerically,
     * so 10 comes before 9. Any non-numeric GROUP_ID makes the query fail with an invalid-number
     * error.
     */
    public static final String FETCH_JLGGROUP_MASTER = 
        "SELECT DISTINCT GR.GROUP_ID, GR.GROUP_NAME, AR.AREA_ID, AR.AREA_NAME, SP.SUPERVISOR_ID, " +
        "SP.SUPERVISOR_NAME, AG.AGENT_ID, AG.AGENT_NAME FROM JLG_GROUPMASTER GR, JLG_AREAMASTER AR, " +
        "JLG_AGENTMASTER AG, JLG_SUPERVISORMASTER SP " +
        "WHERE     GR.BANK = ? AND GR.BRANCH = ? " +
        "AND GR.BANK = AR.BANK "+ 
        "AND GR.BANK = AG.BANK " +
        "AND GR.BANK = SP.BANK " +
        "AND GR.BRANCH = AR.BRANCH " + 
        "AND GR.BRANCH = AG.BRANCH " +
        "AND GR.BRANCH = SP.BRANCH " +
        "AND GR.AREA_ID = AR.AREA_ID " +
        "AND AR.BANK = AG.BANK " +
        "AND AR.BRANCH = AG.BRANCH " +
        "AND AR.AGENT_ID = AG.AGENT_ID " +
        "AND AG.BANK = SP.BANK " +
        "AND AG.BRANCH = SP.BRANCH " +
        "AND AG.SUPERVISOR_ID = SP.SUPERVISOR_ID " +
        // groups whose member count has not yet been reached
        "AND GR.NOOFMEM <> (SELECT COUNT (1) " +
        					   "FROM JLG_GROUPMEMBERDTL J "+
        					   "WHERE J.BANK = GR.BANK "+
        					   "AND J.GROUP_ID = GR.GROUP_ID "+
        					   "AND J.BRANCH = GR.BRANCH) "+
        "ORDER BY TO_NUMBER(GR.GROUP_ID) DESC";
        /**
         * Rows with RECORDIDFNO 31 are left out.
         */
        public static final String FETCH_NACH_ACCOUNTMASTER_OAC =
            "SELECT * FROM NACHACMASTEROAC "+ 
            "WHERE BANK=? AND PROCESSNO=? AND RECORDIDFNO <> 31";
        /**
         * Ids are ordered numerically, newest first. A non-numeric AGENT_ID makes the whole query
         * fail.
         */
        public static final String FETCH_AGENT_MASTER_RECORDS =
            "SELECT A.AGENT_ID, A.AGENT_NAME, A.SUPERVISOR_ID, S.SUPERVISOR_NAME " +
			"FROM JLG_AGENTMASTER A, JLG_SUPERVISORMASTER S " + 
			"WHERE A.BANK = ? AND A.BRANCH = ? " +
			"AND A.BANK = S.BANK  " +   
			"AND A.BRANCH = S.BRANCH " +
			"AND A.SUPERVISOR_ID = S.SUPERVISOR_ID " + 
			"ORDER BY TO_NUMBER(A.AGENT_ID) DESC" ;
            /**
             * Only areas whose agent and supervisor both exist are returned. Ids are ordered
             * numerically, and a non-numeric AREA_ID makes the query fail.
             */
            public static final String FETCH_AREA_AGENT_SUPERVISER_MASTER =
                "SELECT AR.AREA_ID, AR.AREA_NAME, A.AGENT_ID, A.AGENT_NAME, A.SUPERVISOR_ID, SP.SUPERVISOR_NAME " +
                "FROM JLG_AREAMASTER AR, JLG_AGENTMASTER A, JLG_SUPERVISORMASTER SP " +
                "WHERE     AR.BANK = ? AND AR.BRANCH = ? " +
                "AND AR.BANK = A.BANK " +
                "AND AR.BRANCH = A.BRANCH " +
                "AND AR.AGENT_ID = A.AGENT_ID " +
                "AND AR.BANK = SP.BANK " +
                "AND AR.BRANCH = SP.BRANCH " +
                "AND A.SUPERVISOR_ID = SP.SUPERVISOR_ID " +
                "ORDER BY TO_NUMBER(AR.AREA_ID) DESC" ;
        	/**
        	 * Same as the agent list, narrowed by a third parameter to a single supervisor.
        	 */
        	public static final String FETCH_AGENT_MASTER_RECORDS_REPORT =
                "SELECT A.AGENT_ID, A.AGENT_NAME, A.SUPERVISOR_ID, S.SUPERVISOR_NAME " +
    			"FROM JLG_AGENTMASTER A, JLG_SUPERVISORMASTER S " + 
    			"WHERE A.BANK = ? AND A.BRANCH = ? " +
    			"AND A.BANK = S.BANK  " +   
    			"AND A.BRANCH = S.BRANCH " +
    			"AND A.SUPERVISOR_ID = S.SUPERVISOR_ID " +
                "AND A.SUPERVISOR_ID = ? " +
    			"ORDER BY TO_NUMBER(A.AGENT_ID) DESC" ;
}

/**
 * Holds no queries, only the enclosing reference.
 */
public static class MenuQC {
}

public static class NDTLQC
{
	/** stored procedures */
	public static final String STMT77_GETBALANCE="{CALL RPWSP_STMT77_GETBALANCE(?,?,?,?,?,?,?)}";
	/**
	 * The number of placeholders in each call string must match the parameters the caller binds
	 * and registers, here eight.
	 */
	public static final String TB_CRRSLRU="{CALL TB_CRRSLRU(?,?,?,?,?,?,?,?)}";
	public static final String UPDATE_TEST="{CALL UPDATE_TEST(?,?,?)}";
	
	//STATEMENT QUERY
	public static final String FETCH_PROCESS_DATE="SELECT COUNT(1)COUNT FROM CALENDER_P WHERE " +
										  	   	  "BANK=? AND BRANCH=? AND PROCESSDATE=? " +
										  	   	  "AND SPECIALSTATUS = 'R'";
	
	public static final String FETCH_NEXT_PROCESS_DATE="SELECT COUNT(1)COUNT FROM CALENDER_P WHERE " +
													   "BANK=? AND BRANCH=? AND PROCESSDATE>?" +
													   " AND SPECIALSTATUS = 'R'";
	
	/**
	 * Header and detail rows are cleared by the same FRIDAY_DATE value.
	 */
	public static final String DELETE_CRRSLR_HEADER="DELETE FROM CRRSLR_HEADER WHERE FRIDAY_DATE = ?";
	public static final String DELETE_CRRSLR_DETAIL="DELETE FROM CRRSLR_DETAILS WHERE FRIDAY_DATE = ?";

}

/**
 * Holds SQL text and JDBC call strings as static constants. Every ? is positional, so callers must
 * bind values in the order they appear in the text.
 */
public static class RemitQC {

	/**
	 * Six binds: bank, branch, module, scheme, account number, transaction name.
	 */
	public final static String FETCH_REM_BRANCH_ITS_DESC = "SELECT a.REMOTEBRANCH, C.BRANCHNAME "
			+ "FROM BRANCHWISEGL a, inremregister b, BRANCHMASTER C "
			+ "WHERE a.module = b.benemodule AND a.scheme = b.benescheme AND a.accountno = b.beneaccountno AND A.REMOTEBRANCH=C.BRANCH "
			+ "AND a.bank = ? AND a.branch = ? AND A.MODULE = ? AND A.SCHEME = ? AND A.ACCOUNTNO = ? AND txnname = ?";

	/**
	 * Eight binds: four for INREMREGISTER, four for REMADVISEHEADER. A null RECSTATUS passes on
	 * the advice side. UNION ALL duplicates do not matter inside IN.
	 */
	public final static String FETCH_ENTRY_INSTR_CODE_N_DESC = "SELECT instrumentcode, description "
			+ "FROM instrumenttypes  "
			+ "WHERE instrumentcode IN ( "
			+ "SELECT instrumentcode FROM inremregister WHERE bank = ? and branch= ? AND recstatus = ? AND instrumentstatus = ? " 
			+ " union all  " 
			+ " SELECT INSTRUMENTCODE  FROM remadviseheader "
			+ "WHERE bank = ? AND branch = ? AND advicestatus = ? AND (RECSTATUS is null or RECSTATUS= ? ))";

	/**
	 * Seven binds. Unlike the entry query, a null RECSTATUS on the advice side does not match
	 * here.
	 */
	public final static String FETCH_AUTH_INSTR_CODE_N_DESC = "SELECT instrumentcode, description "
			+ "FROM instrumenttypes "
			+ "WHERE instrumentcode IN  "
			+ "(SELECT instrumentcode  FROM inremregister WHERE bank = ? AND branch = ? and recstatus = ? union all "
			+ " SELECT INSTRUMENTCODE  FROM remadviseheader WHERE bank = ? AND branch = ? AND advicestatus = ? and RECSTATUS =? )";

	public final static String FETCH_RESERVE_SEQ_NOS = "{CALL DMSP_RESERVESEQUENCENOS(?,?,?,?,?)}";

	/**
	 * 10 + 10 + 4 placeholders give the 24 parameters the procedure is called with.
	 */
	public final static String INSERT_IN_TRANSFER = "{CALL DMSP_INSTRANSFER(?,?,?,?,?,?,?,?,?,?"
			+ ",?,?,?,?,?,?,?,?,?,?"
			+ ",?,?,?,?)}";

	public final static String FETCH_APEX_ACCOUNT = "SELECT * FROM BRANCHMASTER_HO WHERE BRANCH=?";

	public final static String FETCH_INSTRUMENT_ACCOUNT = "SELECT INSTRBANK, INSTRBRANCH, INSTRMODULE, INSTRSCHEME, INSTRACCOUNTNO, INSTRMNTGLISN "
			+ "FROM INSTRUMENTTYPES "
			+ "WHERE BANK=? AND INSTRUMENTCODE=?";

	public final static String AUTHORISE_TXN = "{CALL DMSP_AUTHORISETXN(?,?,?,?,?,?,?,?,?,?)}";

	public final static String DMSP_AUTHREVALOUTREMINSTRUMENT = "{call DMSP_AuthRevalOutRemInstrument(?,?,?,?,?,?,?,?,?,?,?,?)}";

	public final static String DMSP_AUTHDUPINSTRUMENTISSUE = "{call DMSP_AuthDupInstrumentIssue(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";

	public final static String DMSP_CANCELAUTHOUTINST = "{call DMSP_CancelAuthOutInst(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";

	public final static String DMSP_TCGCINVENTORYAUTH = "{call DMSP_TCGCINVENTORYAUTH(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";

	/**
	 * Leaf count is inclusive, so STARTNO 101 and ENDNO 150 make a 50-leaf book. Books with any
	 * CHQLEAFDETAILS leaf already in their range are dropped. Nine binds: bank, branch, instrument
	 * type, series, book status and leaf count for the outer query, then bank, branch, instrument
	 * code and series for the subquery.
	 */
	public final static String FETCH_INSTRUMENT_STARTNO_ENDNO = "SELECT * FROM INVENTORYBOOKWISE J "
			+ " WHERE J.BANK = ? AND J.BRANCH = ? AND J.INSTRUMENTTYPE = ? AND J.SERIES = ? \tAND J.BOOKSTATUS = ? "
			+ " AND J.OFFICERID IS NOT NULL AND (J.ENDNO - J.STARTNO) + 1 = ? "
			+ " AND J.STARTNO NOT IN ( SELECT C.CHEQUENO"
			+ " FROM CHQLEAFDETAILS C "
			+ " WHERE C.BANK = ? "
			+ " AND C.BRANCH = ?"
			+ " AND C.INSTRUMENTCODE =?"
			+ " AND C.SERIES = ?" + " AND C.CHEQUENO "
			+ " BETWEEN J.STARTNO AND J.ENDNO)";

	/**
	 * DISTINCT leaves at most one row. An empty result means no book of that size exists for the
	 * series. Four binds.
	 */
	public final static String FETCH_NO_OF_LEAVES_PER_BOOK = "SELECT NOOFLEAVES FROM (SELECT DISTINCT (ENDNO-STARTNO+1) AS NOOFLEAVES FROM INVENTORYBOOKWISE WHERE BANK=? AND BRANCH=? AND SERIES=?) INVENTORYBOOK WHERE NOOFLEAVES = ?";

	/**
	 * Five binds: bank, branch, series, start number, expected leaf count.
	 */
	public final static String FETCH_LEAVES_PER_BOOK = "SELECT LEAVESPERBOOK"
			+ " FROM (SELECT (ENDNO-STARTNO+1) AS LEAVESPERBOOK"
			+ " FROM INVENTORYBOOKWISE "
			+ "WHERE BANK=? AND BRANCH=? AND SERIES=? AND STARTNO=?) INVENTORYBOOK WHERE LEAVESPERBOOK = ?";

	/**
	 * Detects overlap of two closed serial ranges with two tests. Stored 100-149 against a request
	 * of 50-109 is caught because 100 lies between 50 and 109. Against a request of 120-169 it is
	 * caught because 120 lies between 100 and 149. Binds: bank, branch, account ISN, from, to,
	 * from again.
	 */
	public final static String FETCH_SIMILAR_CHEQUE_NO = "SELECT * FROM CHQBOOKISSUE WHERE BANK=? AND BRANCH=? AND ACCOUNTISN=? AND (SERIALNOFROM BETWEEN ? AND ? OR ? BETWEEN SERIALNOFROM  AND SERIALNOTO)";

	/**
	 * Rows with a null series match whatever series is bound. Five binds.
	 */
	public final static String FETCH_OUTREM_REGISTER = "SELECT * FROM OUTREMREGISTER "
			+ "WHERE BANK = ? AND BRANCH = ? AND  INSTRUMENTCODE = ? AND  (INSTRUMENTSERIES= ? OR INSTRUMENTSERIES IS NULL)"
			+ "AND INSTRUMENTNO = ?";

	/**
	 * Written without the JDBC escape braces, so it reaches the database as native CALL syntax. 14
	 * parameters.
	 */
	public final static String DMSP_CHEQUEBOOK_ISSUE_AUTHORISE = "call DMSP_CHQBOOKISSUEAUTHORISE(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * The branch address columns are aliased so they do not collide with the bank's. Readers by
	 * name rely on these aliases.
	 */
	public final static String FETCH_APEXBANK_DETAIL = "SELECT C.MASBANK,C.MASBANKNAME,C.ADDRESS1,C.ADDRESS2,C.ADDRESS3,C.CITY,C.PINCODE "
			+ ",B.MASBRANCHNAME "
			+ ", B.ADDRESS1 MASBRANCHADDRESS1, B.ADDRESS2  MASBRANCHADDRESS2, B.ADDRESS3  MASBRANCHADDRESS3, B.CITY  MASBRANCHCITY, B.PINCODE  MASBRANCHPINCODE "
			+ "FROM MASBRANCHMASTER B, MASBANKMASTER C "
			+ "WHERE B.APEXBANK=C.MASBANK "
			+ "AND B.MASBANK =? "
			+ "AND B.MASBRANCH=? ";

	/**
	 * Must keep the same WHERE clause as FETCH_RECORDS_FOR_PAID_MARKING so the count matches the
	 * rows fetched. Null DEBITRECVSTATUS is let through explicitly because <> alone drops nulls.
	 * Seven binds: bank, branch, code, series, number, register serial, status.
	 */
	public final static String COUNT_RECORDS_FOR_PAID_MARKING = "SELECT "
			+ "COUNT(*) FROM OUTREMREGISTER O, INSTRUMENTTYPES I, OUTREMAIMAS OA WHERE "
			+ "O.BANK = I.BANK AND O.INSTRUMENTCODE = I.INSTRUMENTCODE AND O.BANK = ? AND O.BRANCH = ? "
			+ "AND I.INSTRUMENTOFTYPE IN ('A', 'M') AND O.BANK = OA.BANK AND O.BRANCH = OA.BRANCH AND O.INSTRUMENTCODE = OA.INSTRUMENTCODE "
			+ "AND O.INSTRUMENTNO = OA.INSTRUMENTNO AND O.REGISTERSRNO = OA.REGISTERSRNO AND O.DRAWBRANCH = OA.DRAWBRANCH AND "
			+ "O.INSTRUMENTCODE = ? AND O.INSTRUMENTSERIES = ? AND O.INSTRUMENTNO = ? AND O.REGISTERSRNO = ? AND "
			+ "(O.DEBITRECVSTATUS <> ? OR O.DEBITRECVSTATUS IS NULL) AND (OA.FORM4SEND = 'Y' OR OA.FORM4SEND IS NULL) ";

	/**
	 * Count counterpart of FETCH_RECORDS_FOR_PAID_MARKING_INST_CODE. Four binds: bank, branch,
	 * code, status.
	 */
	public final static String COUNT_RECORDS_FOR_PAID_MARKING_INST_CODE = "SELECT "
			+ "COUNT(1) FROM OUTREMREGISTER O, INSTRUMENTTYPES I, OUTREMAIMAS OA "
			+ "WHERE O.BANK = I.BANK AND O.INSTRUMENTCODE = I.INSTRUMENTCODE"
			+ " AND O.BANK = ? AND O.BRANCH = ? AND I.INSTRUMENTOFTYPE IN ('A', 'M') AND "
			+ "O.BANK = OA.BANK AND O.BRANCH = OA.BRANCH AND O.INSTRUMENTCODE = OA.INSTRUMENTCODE "
			+ "AND O.INSTRUMENTNO = OA.INSTRUMENTNO AND O.REGISTERSRNO = OA.REGISTERSRNO AND "
			+ "O.DRAWBRANCH = OA.DRAWBRANCH AND O.INSTRUMENTCODE = ?  "
			+ "AND (O.DEBITRECVSTATUS <> ? OR O.DEBITRECVSTATUS IS NULL) AND (OA.FORM4SEND = 'Y' OR OA.FORM4SEND IS NULL) ";

	/**
	 * Row counterpart of COUNT_RECORDS_FOR_PAID_MARKING. The two WHERE clauses must change
	 * together.
	 */
	public final static String FETCH_RECORDS_FOR_PAID_MARKING = "SELECT O.* "
			+ "FROM OUTREMREGISTER O, INSTRUMENTTYPES I, OUTREMAIMAS OA WHERE "
			+ "O.BANK = I.BANK AND O.INSTRUMENTCODE = I.INSTRUMENTCODE AND O.BANK = ? AND O.BRANCH = ? "
			+ "AND I.INSTRUMENTOFTYPE IN ('A', 'M') AND O.BANK = OA.BANK AND O.BRANCH = OA.BRANCH AND O.INSTRUMENTCODE = OA.INSTRUMENTCODE "
			+ "AND O.INSTRUMENTNO = OA.INSTRUMENTNO AND O.REGISTERSRNO = OA.REGISTERSRNO AND O.DRAWBRANCH = OA.DRAWBRANCH AND "
			+ "O.INSTRUMENTCODE = ? AND O.INSTRUMENTSERIES = ? AND O.INSTRUMENTNO = ? AND O.REGISTERSRNO = ? AND "
			+ "(O.DEBITRECVSTATUS <> ? OR O.DEBITRECVSTATUS IS NULL) AND (OA.FORM4SEND = 'Y' OR OA.FORM4SEND IS NULL) ";

	/**
	 * Keep in step with COUNT_RECORDS_FOR_PAID_MARKING_INST_CODE.
	 */
	public final static String FETCH_RECORDS_FOR_PAID_MARKING_INST_CODE = "SELECT "
			+ "O.* FROM OUTREMREGISTER O, INSTRUMENTTYPES I, OUTREMAIMAS OA "
			+ "WHERE O.BANK = I.BANK AND O.INSTRUMENTCODE = I.INSTRUMENTCODE "
			+ "AND O.BANK = ? AND O.BRANCH = ? AND I.INSTRUMENTOFTYPE IN ('A', 'M') AND "
			+ "O.BANK = OA.BANK AND O.BRANCH = OA.BRANCH AND O.INSTRUMENTCODE = OA.INSTRUMENTCODE "
			+ "AND O.INSTRUMENTNO = OA.INSTRUMENTNO AND O.REGISTERSRNO = OA.REGISTERSRNO AND O.DRAWBRANCH = OA.DRAWBRANCH AND "
			+ "O.INSTRUMENTCODE = ?  AND (O.DEBITRECVSTATUS <> ? "
			+ "OR O.DEBITRECVSTATUS IS NULL) AND (OA.FORM4SEND = 'Y' OR OA.FORM4SEND IS NULL) ";

	/**
	 * Pairs with FETCH_RECORDS_MARKED_PAID. Three binds: bank, branch, status.
	 */
	public final static String COUNT_RECORDS_MARKED_PAID = "SELECT "
			+ "COUNT(1) FROM OUTREMREGISTER O, INSTRUMENTTYPES I WHERE "
			+ "O.BANK = I.BANK AND O.INSTRUMENTCODE = I.INSTRUMENTCODE AND "
			+ "O.BANK = ? AND O.BRANCH = ? AND O.PAIDDATE IS NOT NULL "
			+ "AND O.DEBITRECVSTATUS = ? AND I.INSTRUMENTOFTYPE IN ('A', 'M')";

	public final static String FETCH_RECORDS_MARKED_PAID = "SELECT "
			+ "O.* FROM OUTREMREGISTER O, INSTRUMENTTYPES I WHERE "
			+ "O.BANK = I.BANK AND O.INSTRUMENTCODE = I.INSTRUMENTCODE AND "
			+ "O.BANK = ? AND O.BRANCH = ? AND O.PAIDDATE IS NOT NULL "
			+ "AND O.DEBITRECVSTATUS = ? AND I.INSTRUMENTOFTYPE IN ('A', 'M')";

	/**
	 * Pairs with FETCH_RECORDS_FOR_RECEIVING_CREDIT. A register serial is skipped while any
	 * history row for it still has no OFFICERID. Three binds.
	 */
	public final static String COUNT_RECORDS_FOR_RECEIVING_CREDIT = "SELECT"
			+ " COUNT(1) FROM OUTREMREGISTER O, INSTRUMENTTYPES I, OUTREMAIMAS OA WHERE"
			+ " O.BANK = I.BANK AND O.INSTRUMENTCODE = I.INSTRUMENTCODE AND"
			+ " O.BANK = ? AND O.BRANCH = ? AND O.INSTRUMENTSTATUS = ? AND"
			+ " I.INSTRUMENTOFTYPE IN ('A', 'M') AND O.BANK = OA.BANK AND O.BRANCH = OA.BRANCH AND O.INSTRUMENTCODE = OA.INSTRUMENTCODE AND"
			+ " O.INSTRUMENTNO = OA.INSTRUMENTNO AND O.REGISTERSRNO = OA.REGISTERSRNO AND"
			+ " O.DRAWBRANCH = OA.DRAWBRANCH AND (OA.CREDITRECVAUTH IS NULL OR OA.CREDITRECVAUTH = 'E')"
			+ " AND OA.FORM4SEND = 'Y' AND "
			+ " O.REGISTERSRNO NOT IN"
			+ " (SELECT OH.REGISTERSRNO FROM OUTREMHISTORY OH WHERE O.BANK = OH.BANK AND"
			+ " O.BRANCH = OH.BRANCH AND O.REGISTERSRNO = OH.REGISTERSRNO AND OH.OFFICERID IS NULL)";

	/**
	 * Keep the WHERE clause identical to COUNT_RECORDS_FOR_RECEIVING_CREDIT.
	 */
	public final static String FETCH_RECORDS_FOR_RECEIVING_CREDIT = "SELECT "
			+ "OA.*, O.DTOFISSUE FROM OUTREMREGISTER O, INSTRUMENTTYPES I, OUTREMAIMAS OA WHERE"
			+ " O.BANK = I.BANK AND O.INSTRUMENTCODE = I.INSTRUMENTCODE AND"
			+ " O.BANK = ? AND O.BRANCH = ? AND O.INSTRUMENTSTATUS = ? AND"
			+ " I.INSTRUMENTOFTYPE IN ('A', 'M') AND O.BANK = OA.BANK AND O.BRANCH = OA.BRANCH AND O.INSTRUMENTCODE = OA.INSTRUMENTCODE AND"
			+ " O.INSTRUMENTNO = OA.INSTRUMENTNO AND O.REGISTERSRNO = OA.REGISTERSRNO AND"
			+ " O.DRAWBRANCH = OA.DRAWBRANCH AND (OA.CREDITRECVAUTH IS NULL OR OA.CREDITRECVAUTH = 'E')"
			+ " AND OA.FORM4SEND = 'Y' AND "
			+ " O.REGISTERSRNO NOT IN"
			+ " (SELECT OH.REGISTERSRNO FROM OUTREMHISTORY OH WHERE O.BANK = OH.BANK AND"
			+ " O.BRANCH = OH.BRANCH AND O.REGISTERSRNO = OH.REGISTERSRNO AND OH.OFFICERID IS NULL)";

	/**
	 * Pairs with FETCH_RECORDS_FOR_CREDIT_RECEIVED. Three binds.
	 */
	public final static String COUNT_RECORDS_FOR_CREDIT_RECEIVED = "SELECT "
			+ "COUNT(1) FROM OUTREMREGISTER O, INSTRUMENTTYPES I, OUTREMAIMAS OA WHERE "
			+ "O.BANK = I.BANK AND O.INSTRUMENTCODE = I.INSTRUMENTCODE AND O.BANK = ? "
			+ "AND O.BRANCH = ? AND O.INSTRUMENTSTATUS = ? AND I.INSTRUMENTOFTYPE IN ('A', 'M') "
			+ "AND O.BANK = OA.BANK AND O.BRANCH = OA.BRANCH AND O.INSTRUMENTCODE = OA.INSTRUMENTCODE "
			+ "AND O.INSTRUMENTNO = OA.INSTRUMENTNO AND O.REGISTERSRNO = OA.REGISTERSRNO AND"
			+ " O.DRAWBRANCH = OA.DRAWBRANCH AND OA.CREDITRECVAUTH = 'E' AND "
			+ "OA.CREDITRECVDATE IS NOT NULL AND OA.FORM4SEND = 'Y'";

	public final static String FETCH_RECORDS_FOR_CREDIT_RECEIVED = "SELECT "
			+ "OA.*, O.DTOFISSUE FROM OUTREMREGISTER O, INSTRUMENTTYPES I, OUTREMAIMAS OA WHERE "
			+ "O.BANK = I.BANK AND O.INSTRUMENTCODE = I.INSTRUMENTCODE AND O.BANK = ? "
			+ "AND O.BRANCH = ? AND O.INSTRUMENTSTATUS = ? AND I.INSTRUMENTOFTYPE IN ('A', 'M') "
			+ "AND O.BANK = OA.BANK AND O.BRANCH = OA.BRANCH AND O.INSTRUMENTCODE = OA.INSTRUMENTCODE "
			+ "AND O.INSTRUMENTNO = OA.INSTRUMENTNO AND O.REGISTERSRNO = OA.REGISTERSRNO AND"
			+ " O.DRAWBRANCH = OA.DRAWBRANCH AND OA.CREDITRECVAUTH = 'E' AND "
			+ "OA.CREDITRECVDATE IS NOT NULL AND OA.FORM4SEND = 'Y'";

	/**
	 * Only entries with no FORM7 receive date or authorisation and no pending history row qualify.
	 * Six binds: bank, branch, code, number, series, register serial.
	 */
	public final static String FETCH_OUT_REM_DETAILS_FOR_FORM7_ENTRY = "SELECT A.INSTRUMENTSERIES, A.DRAWBRANCH, A.PAYEENAME,A.INSTRUMENTAMT ,"
			+ "A.INSTRUMENTSERIES, A.INSTRUMENTCODE, M.FORM6DATE, A.INSTRUMENTNO, A.PURCHASER, A.REGISTERSRNO,"
			+ "A.CURRENCYCODE, A.DTOFISSUE, M.FORM7RECVDATE, M.PAIDUNPAID, M.PAIDDATE"
			+ " FROM OUTREMREGISTER A, INSTRUMENTTYPES B, OUTREMAIMAS M"
			+ " WHERE A.BANK = ?" + " AND A.BRANCH = ?"
			+ " AND A.INSTRUMENTCODE = ?" + " AND A.INSTRUMENTNO = ?"
			+ " AND A.INSTRUMENTSERIES = ?" + " AND A.REGISTERSRNO = ?"
			+ " AND A.BANK = B.BANK" + " AND A.INSTRUMENTCODE = B.INSTRUMENTCODE"
			+ " AND A.CURRENCYCODE = B.CURRENCYCODE"
			+ " AND A.DRAWBRANCH = M.DRAWBRANCH"
			+ " AND A.REGISTERSRNO = M.REGISTERSRNO"
			+ " AND A.INSTRUMENTNO = M.INSTRUMENTNO"
			+ " AND A.INSTRUMENTCODE = M.INSTRUMENTCODE" + " AND A.BANK = M.BANK"
			+ " AND A.BRANCH = M.BRANCH"
			+ " AND M.FORM7AUTH IS NULL" + " AND M.FORM7RECVDATE IS NULL"
			+ " AND A.INSTRUMENTSTATUS ='L'"
			+ " AND A.REGISTERSRNO NOT IN"
			+ " (SELECT OH.REGISTERSRNO FROM OUTREMHISTORY OH WHERE A.BANK = OH.BANK"
			+ " AND A.BRANCH = OH.BRANCH AND A.REGISTERSRNO = OH.REGISTERSRNO AND OH.OFFICERID IS NULL)";

	/**
	 * Differs from the cancellation query only in IN versus NOT IN on an officer-approved 'L'
	 * history row. Keep the rest of the two in step. Three binds.
	 */
	public final static String FETCH_INSTRUMENT_SERIES_DETAILS_FOR_FORM5_LOST = "SELECT A.INSTRUMENTSERIES, A.INSTRUMENTNO, "
			+ "A.PURCHASER, A.REGISTERSRNO, A.CURRENCYCODE,A.DTOFISSUE, RVLDTNALLOWED, IWREMITALLOWED, "
			+ "OWREMITALLOWED, DENOMREQUIRED FROM OUTREMREGISTER A, INSTRUMENTTYPES B "
			+ " WHERE A.BANK = ? AND A.BRANCH = ? AND OFFICERID IS NOT NULL "
			+ " AND A.INSTRUMENTCODE = ?" + " AND A.INSTRUMENTSTATUS IN ('C')"
			+ " AND A.BANK = B.BANK" + " AND A.INSTRUMENTCODE = B.INSTRUMENTCODE"
			+ " AND A.CURRENCYCODE = B.CURRENCYCODE"
			+ " AND A.REGISTERSRNO NOT IN"
			+ "(SELECT OH.REGISTERSRNO FROM OUTREMHISTORY OH WHERE A.BANK = OH.BANK"
			+ " AND A.BRANCH = OH.BRANCH AND A.REGISTERSRNO = OH.REGISTERSRNO AND OH.OFFICERID IS NULL)"
			+ " AND A.REGISTERSRNO IN"
			+ "(SELECT OH1.REGISTERSRNO FROM OUTREMHISTORY OH1 WHERE A.BANK = OH1.BANK"
			+ " AND A.BRANCH = OH1.BRANCH AND A.REGISTERSRNO = OH1.REGISTERSRNO AND OH1.OFFICERID IS NOT NULL AND OH1.ACTION='L')"
			+ " ORDER BY A.INSTRUMENTNO ";

	/**
	 * The NOT IN on an approved 'L' history row is the only difference from the lost query.
	 */
	public final static String FETCH_INSTRUMENT_SERIES_DETAILS_FOR_FORM5_CANCELLATION = "SELECT A.INSTRUMENTSERIES, A.INSTRUMENTNO, "
			+ "A.PURCHASER, A.REGISTERSRNO, A.CURRENCYCODE,A.DTOFISSUE, RVLDTNALLOWED, IWREMITALLOWED, "
			+ "OWREMITALLOWED, DENOMREQUIRED FROM OUTREMREGISTER A, INSTRUMENTTYPES B "
			+ " WHERE A.BANK = ? AND A.BRANCH = ? AND OFFICERID IS NOT NULL "
			+ " AND A.INSTRUMENTCODE = ?" + " AND A.INSTRUMENTSTATUS IN ('C')"
			+ " AND A.BANK = B.BANK" + " AND A.INSTRUMENTCODE = B.INSTRUMENTCODE"
			+ " AND A.CURRENCYCODE = B.CURRENCYCODE"
			+ " AND A.REGISTERSRNO NOT IN"
			+ "(SELECT OH.REGISTERSRNO FROM OUTREMHISTORY OH WHERE A.BANK = OH.BANK"
			+ " AND A.BRANCH = OH.BRANCH AND A.REGISTERSRNO = OH.REGISTERSRNO AND OH.OFFICERID IS NULL)"
			+ " AND A.REGISTERSRNO NOT IN"
			+ "(SELECT OH1.REGISTERSRNO FROM OUTREMHISTORY OH1 WHERE A.BANK = OH1.BANK"
			+ " AND A.BRANCH = OH1.BRANCH AND A.REGISTERSRNO = OH1.REGISTERSRNO AND OH1.OFFICERID IS NOT NULL AND OH1.ACTION='L')"
			+ " ORDER BY A.INSTRUMENTNO ";

	/**
	 * Requires FORM7RECVDATE to be set, the reverse of the entry query. Seven binds, the last
	 * being the history action.
	 */
	public final static String FETCH_OUT_REM_DETAILS_FOR_FORM7_AUTH = "SELECT A.DRAWBRANCH , A.PAYEENAME,A.INSTRUMENTAMT ,"
			+ "A.INSTRUMENTSERIES ,  A.INSTRUMENTNO , A.REGISTERSRNO , A.INSTRUMENTCODE , "
			+ "M.FORM6DATE , M.FORM7RECVDATE, M.PAIDUNPAID , M.PAIDDATE"
			+ " FROM OUTREMREGISTER A, INSTRUMENTTYPES B, OUTREMHISTORY H ,OUTREMAIMAS M "
			+ " WHERE A.BANK = ?" + " AND A.BRANCH = ?"
			+ " AND A.INSTRUMENTCODE = ?" + " AND A.INSTRUMENTNO = ?"
			+ " AND A.INSTRUMENTSERIES = ?" + " AND A.REGISTERSRNO = ?"
			+ " AND A.BANK = B.BANK" + " AND A.INSTRUMENTCODE = B.INSTRUMENTCODE"
			+ " AND A.CURRENCYCODE = B.CURRENCYCODE" + " AND A.BANK = H.BANK"
			+ " AND A.BRANCH = H.BRANCH" + " AND A.INSTRUMENTCODE = H.INSTRUMENTCODE"
			+ " AND A.INSTRUMENTNO = H.INSTRUMENTNO"
			+ " AND A.INSTRUMENTSERIES = H.INSTRUMENTSERIES"
			+ " AND A.REGISTERSRNO = H.REGISTERSRNO" + " AND H.ACTION = ?"
			+ " AND A.DRAWBRANCH = M.DRAWBRANCH"
			+ " AND A.REGISTERSRNO = M.REGISTERSRNO"
			+ " AND A.INSTRUMENTNO = M.INSTRUMENTNO"
			+ " AND A.INSTRUMENTCODE = M.INSTRUMENTCODE" + " AND A.BANK = M.BANK"
			+ " AND A.BRANCH = M.BRANCH" + " AND M.FORM7AUTH IS NULL "
			+ " AND M.FORM7RECVDATE IS NOT NULL";

	/**
	 * If the account has no leaves, MAX is null and the comparison is unknown, so the count is 0.
	 * Six binds: series, account ISN, from, to, the value tested against the max, account ISN.
	 */
	public final static String FETCH_CHEQUES_LEAVES = "SELECT COUNT(1) TOTALRECORDS"
			+ " FROM CHQLEAFDETAILS"
			+ " WHERE SERIES= ? AND ACCOUNTISN = ? AND CHEQUENO BETWEEN ? AND ?"
			+ " AND ? <= (SELECT MAX(CHEQUENO) FROM CHQLEAFDETAILS WHERE ACCOUNTISN = ?) ";

	/**
	 * Same layout as the leaf count with a seventh bind for the excluded CHEQUESTATUS.
	 */
	public final static String FETCH_OTHER_THAN_ISSUED_CHEQUES = "SELECT COUNT(1) TOTALRECORDS"
			+ " FROM CHQLEAFDETAILS"
			+ " WHERE SERIES= ? AND ACCOUNTISN = ? AND CHEQUENO BETWEEN ? AND ?"
			+ " AND ? <= (SELECT MAX(CHEQUENO) FROM CHQLEAFDETAILS "
			+ "WHERE ACCOUNTISN = ?) AND CHEQUESTATUS <> ? ";

	/**
	 * Same six binds as the leaf count. Only leaves still lacking an officer are counted.
	 */
	public final static String FETCH_PENDING_CHEQUES_FOR_AUTHORISATION = "SELECT COUNT(1) TOTALRECORDS"
			+ " FROM CHQLEAFDETAILS"
			+ " WHERE SERIES= ? AND ACCOUNTISN = ? AND CHEQUENO BETWEEN ? AND ?"
			+ " AND ? <= (SELECT MAX(CHEQUENO) FROM CHQLEAFDETAILS WHERE ACCOUNTISN = ?)"
			+ " AND OFFICERID IS NULL ";

	/**
	 * Inside the subquery, B.BANK and B.BRANCH refer to the outer row. So bank and branch are each
	 * bound twice, and the max date is found per charge code. Four binds.
	 */
	public final static String FETCH_CHARGES_INFORMATION = "SELECT B.CHARGECODE,A.DESCRIPTION "
			+ " FROM CHARGESMASTER A,GLOBALCHARGES B"
			+ " WHERE A.BANK=B.BANK"
			+ " AND A.BRANCH=B.BRANCH"
			+ " AND A.CHARGECODE=B.CHARGECODE"
			+ " AND  B.BANK=? "
			+ " AND   B.BRANCH=? "
			+ " AND   B.EFFECTIVEDATE=(SELECT MAX(EFFECTIVEDATE) FROM "
			+ "GLOBALCHARGES C"
			+ " WHERE C.BANK=B.BANK"
			+ " AND  C.BRANCH=B.BRANCH"
			+ " AND   C.CHARGECODE=B.CHARGECODE"
			+ " AND  B.BANK=?"
			+ " AND  B.BRANCH=?)";

	/**
	 * Seventh bind is the instrument code to exclude.
	 */
	public final static String FETCH_CHEQUES_LEAVES_FOR_OTHER_INSTRUMENT_CODE = "SELECT COUNT(1)"
			+ " TOTALRECORDS"
			+ " FROM CHQLEAFDETAILS"
			+ " WHERE SERIES= ? AND ACCOUNTISN = ? AND CHEQUENO BETWEEN ? AND ? AND ?"
			+ " <= (SELECT MAX(CHEQUENO) FROM CHQLEAFDETAILS WHERE ACCOUNTISN = ?)"
			+ " AND INSTRUMENTCODE <> ? ";

	/**
	 * "I" + ".INSTRACCOUNTNO" joins to I.INSTRACCOUNTNO. Three binds: bank, instrument code,
	 * branch.
	 */
	public final static String FETCH_INSTRUMENT_INFORMATION = "SELECT G.ACCOUNTISN InstrumentGlIsn,"
			+ " I.* FROM GENERALLEDGER G,INSTRUMENTTYPES I"
			+ " WHERE I.BANK=? AND I.INSTRUMENTCODE=?"
			+ " AND G.BANK=I.BANK AND G.BRANCH=?"
			+ " AND G.MODULE=I.INSTRMODULE AND G.SCHEME=I.INSTRSCHEME AND G.ACCOUNTNO=I"
			+ ".INSTRACCOUNTNO";;

	public static final String FETCH_PENDING_ACCTS_FOR_STOP_PAYMENT_AUTH = " SELECT DISTINCT S.ACCOUNTNO,"
			+ " A.NAMELONG "
			+ " FROM STOPPAYMENTRGSTR S, ACCOUNTMASTER A "
			+ "WHERE S.ACCOUNTISN=A.ACCOUNTISN "
			+ " AND S.STOPOFFICER IS NULL"
			+ " AND S.BRANCH = ?"
			+ " AND S.MODULE = ?"
			+ " AND S.SCHEME = ? "
			+ " AND S.STOPPAYMENTDATE = ?";

	/**
	 * IN (?) holds exactly one value. A comma-separated string bound here is compared as a single
	 * string, not as a list. The surrender variant has two placeholders for two actions.
	 */
	public static final String FETCH_PENDING_CHQS_FOR_STOP_REVOKE_SURR_AUTH = "SELECT CH.DESCRIPTION, C.BANK, C.SERIES, "
			+ "C.CHEQUESTARTNO, C.CHEQUEENDNO, C.CHARGECODE, C.ACTIONCHARGES ,C.ACTION "
			+ "FROM CHQSTPRVKHDR C "
			+ "LEFT OUTER JOIN CHARGESMASTER CH ON C.CHARGECODE = CH.CHARGECODE AND C.BANK = CH.BANK AND C.BRANCH = CH.BRANCH "
			+ "WHERE C.BANK =? "
			+ "AND C.BRANCH =?  "
			+ "AND C.ACCOUNTISN =? "
			+ "AND C.STATUS =? " + "AND C.ACTION IN (?) " + "AND C.ACTIONDATE =? ";

	public static final String FETCH_ACCT_NO_FOR_CHQ_SURRENDER_AUTH = " SELECT DISTINCT C.ACCOUNTNO , A.NAMELONG  "
			+ "FROM CHQSTPRVKHDR C, ACCOUNTMASTER A  WHERE C.ACCOUNTISN = A.ACCOUNTISN  AND C.BRANCH = ? "
			+ "AND C.MODULE =? AND C.SCHEME = ? AND C.STATUS = ? AND C.ACTION IN ('U','C') AND  C.ACTIONDATE = ?";

	/**
	 * Bare CALL form with 12 parameters.
	 */
	public static final String DMSP_CHEQUE_SURRENDER_AUTHORISE = "call DMSP_CHQSURRENDERAUTHORISE(?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Bare CALL form with 13 parameters.
	 */
	public static final String DMSP_CHEQUE_STOP_PAYMENT_AUTHORISE = "call DMSP_AUTHSTOPPYMTINSTRUNCTION(?,?,?,?,?,?,?,?,?,?,?,?,?)";

	public static final String FETCH_PENDING_ACCTS_FOR_REVOKE_STOP_PAYMENT = " SELECT DISTINCT S.ACCOUNTNO, A.NAMELONG "
			+ " FROM STOPPAYMENTRGSTR S, ACCOUNTMASTER A"
			+

			" WHERE S.ACCOUNTISN=A.ACCOUNTISN "
			+

			" AND S.STOPOFFICER IS NOT NULL "
			+

			" AND S.REVOKEUSER IS NULL"
			+

			" AND S.BANK = ?"
			+

			" AND S.BRANCH = ?"
			+

			" AND S.MODULE = ?"
			+

			" AND S.SCHEME = ? ORDER BY S.ACCOUNTNO";

	/**
	 * Bare CALL form with 11 parameters.
	 */
	public static final String DMSP_CHQ_CHANGE_ACCT_AUTH = "call DMSP_CHQCHANGEACCTAUTHORISE(?,?,?,?,?,?,?,?,?,?,?)";

	public static final String FETCH_OTHER_THAN_ISSUED_OR_STOPPED_CHEQUES = "SELECT CHEQUENO"
			+ " FROM CHQLEAFDETAILS "
			+ " WHERE ACCOUNTISN = ?"
			+ " AND CHEQUESTATUS <> ?"
			+ " AND SERIES= ? AND INSTRUMENTCODE= ? "
			+ " AND CHEQUENO BETWEEN ? "
			+ " AND ?" + " ORDER BY CHEQUENO";

	public static final String FETCH_UNAUTHORISED_STOPPED_CHEQUES = "SELECT CHEQUENO "
			+ " FROM STOPPAYMENTRGSTR "
			+ " WHERE ACCOUNTISN = ?"
			+ " AND CHEQUENO BETWEEN ?"
			+ " AND ? " + " AND SERIES = ?" + " AND REVOKEOFFICER IS NULL"
			+ " AND STOPOFFICER IS NULL";

	public static final String FETCH_REVOKED_CHEQUES = "SELECT CHEQUENO"
			+ " FROM STOPPAYMENTRGSTR " + " WHERE ACCOUNTISN = ?"
			+ " AND CHEQUENO BETWEEN ? AND ?"
			+ " AND SERIES=?  AND REVOKEOFFICER IS NULL AND REVOKEUSER IS NOT NULL";

	/**
	 * Status list includes 'C' and an OUTREMAIMAS row is required, unlike
	 * FETCH_INSTRUMENT_SERIES_OF_OTHER_FOR_CANCEL_REMIT. Three binds.
	 */
	public static final String FETCH_INSTRUMENT_SERIES_OF_AIMAS_FOR_CANCEL_REMIT = "SELECT A.INSTRUMENTCODE , A.INSTRUMENTSERIES, A.INSTRUMENTNO, "
			+ "A.PURCHASER, A.REGISTERSRNO, A.CURRENCYCODE, A.DTOFISSUE, RVLDTNALLOWED, IWREMITALLOWED, "
			+ "OWREMITALLOWED, DENOMREQUIRED, INSTRUMENTOFTYPE FROM OUTREMREGISTER A, INSTRUMENTTYPES B, OUTREMAIMAS C"
			+ " WHERE A.BANK = ? AND A.BRANCH = ? AND A.INSTRUMENTCODE = ?"
			+ " AND A.INSTRUMENTSTATUS IN ('I','D','L','C')"
			+ " AND A.BANK = B.BANK AND A.INSTRUMENTCODE = B.INSTRUMENTCODE"
			+ " AND A.CURRENCYCODE = B.CURRENCYCODE"
			+ " AND A.BANK = C.BANK AND A.BRANCH = C.BRANCH AND A.INSTRUMENTCODE = C.INSTRUMENTCODE"
			+ " AND A.INSTRUMENTNO = C.INSTRUMENTNO AND A.REGISTERSRNO = C.REGISTERSRNO AND A.DRAWBRANCH = C.DRAWBRANCH";

	public static final String FETCH_INSTRUMENT_SERIES_OF_OTHER_FOR_CANCEL_REMIT = "SELECT A.INSTRUMENTSERIES, A.INSTRUMENTNO, A.PURCHASER, A.REGISTERSRNO, "
			+ "A.CURRENCYCODE, A.DTOFISSUE, RVLDTNALLOWED, IWREMITALLOWED, OWREMITALLOWED, DENOMREQUIRED, INSTRUMENTOFTYPE FROM OUTREMREGISTER A, INSTRUMENTTYPES B "
			+ "WHERE A.BANK = ? AND A.BRANCH = ? AND A.INSTRUMENTCODE = ? AND A.INSTRUMENTSTATUS IN ('I','D','L') "
			+ "AND A.BANK = B.BANK AND A.INSTRUMENTCODE = B.INSTRUMENTCODE AND A.CURRENCYCODE = B.CURRENCYCODE";

	/**
	 * The parentheses in DISTINCT(A.CHARGECODE) do not limit DISTINCT to that column. Rows are
	 * de-duplicated on code, description and TXNTYPE together.
	 */
	public static final String FETCH_CHARGE_CODES = "SELECT DISTINCT(A.CHARGECODE),B.DESCRIPTION, A.TXNTYPE FROM REMCHARGES A,CHARGESMASTER B "
			+ "WHERE A.BANK =? AND A.BRANCH=? AND A.INSTRUMENTCODE =? AND A.BANK=B.BANK AND A.BRANCH= B.BRANCH AND A.CHARGECODE =B.CHARGECODE";

	public static final String FETCH_INSTRUMENT_DETAILS_FOR_CANCEL_REMIT = "SELECT A.*,B.* FROM OUTREMREGISTER A,INSTRUMENTTYPES B WHERE A.BANK =? AND "
			+ "A.BRANCH =? AND A.INSTRUMENTCODE=? AND A.INSTRUMENTSERIES = ? AND A.INSTRUMENTSTATUS IN ('I','D','L') AND A.INSTRUMENTNO =? AND "
			+ "A.REGISTERSRNO =? AND B.SHORTDESCRIPTION=? AND B.OWREMITALLOWED='Y' AND B.DENOMREQUIRED ='N' AND A.BANK=B.BANK AND A.INSTRUMENTCODE=B.INSTRUMENTCODE";

	public final static String INWARD_PAYMENT_AUTH = "{call DMSP_AUTHINWARDPAYMENT"
			+ "(?,?,?,?,?,?,?,?,?,?,"
			+ "?,?,?,?,?,?)}";

	public static final String DMSP_REVOKE_STOP_PAYMENT_INST_AUTH = "{call DMSP_AUTHRESPPYMTINSTRUNCTION"
			+ "(?,?,?,?,?,?,?,?,?,?,"
			+ "?,?,?)}";

	/**
	 * Pairs with IS_PENDING_ACCTS_FOR_REVOKE_STOP_PAYMENT_AUTH, which adds the account number as a
	 * sixth bind.
	 */
	public static final String FETCH_PENDING_ACCTS_FOR_REVOKE_STOP_PAYMENT_AUTH = "SELECT DISTINCT X.ACCOUNTNO "
			+ " ,Y.NAMELONG  FROM STOPPAYMENTRGSTR X, ACCOUNTMASTER Y "
			+

			" WHERE  X.ACCOUNTISN=Y.ACCOUNTISN "
			+ " AND X.STOPOFFICER IS NOT NULL"
			+ " AND X.REVOKEOFFICER IS NULL "
			+

			" AND X.REVOKEUSER IS  NOT NULL"
			+ " AND X.BANK = ?"
			+ " AND X.BRANCH = ?"
			+ " AND X.MODULE = ? "
			+ " AND X.SCHEME = ?"
			+ " AND X.REVOKEDATE = ? ";

	public static final String IS_PENDING_ACCTS_FOR_REVOKE_STOP_PAYMENT_AUTH = "SELECT COUNT(1) TOTALCOUNT "
			+ " FROM STOPPAYMENTRGSTR X, ACCOUNTMASTER Y "
			+

			" WHERE  X.ACCOUNTISN=Y.ACCOUNTISN "
			+ " AND X.STOPOFFICER IS NOT NULL"
			+ " AND X.REVOKEOFFICER IS NULL "
			+

			" AND X.REVOKEUSER IS  NOT NULL"
			+ " AND X.BANK = ?"
			+ " AND X.BRANCH = ?"
			+ " AND X.MODULE = ? "
			+ " AND X.SCHEME = ?"
			+ " AND X.REVOKEDATE = ? AND X.ACCOUNTNO = ? ";

	/**
	 * Returns every slab of the latest effective date on or before the bound date, ascending by
	 * slab. If no date qualifies, MAX is null and no rows return. Binds: bank, branch, instrument
	 * code, charge code, then bank, branch, date, instrument code, charge code.
	 */
	public static final String FETCH_CHARGE_DETAILS_IF_TIRED = "SELECT * FROM REMCHARGES WHERE BANK= ? AND BRANCH= ? AND INSTRUMENTCODE = ? AND " +
																"  CHARGECODE = ? AND EFFECTIVEDATE =" +
																"(SELECT MAX(EFFECTIVEDATE) FROM " +
																" REMCHARGES WHERE BANK= ? AND BRANCH= ? AND EFFECTIVEDATE <= ? AND   " +
																" INSTRUMENTCODE = ? AND CHARGECODE = ? ) ORDER BY SLABAMOUNT ASC";

	/**
	 * Subquery A takes the latest date and the smallest slab at or above the amount, each as a
	 * separate aggregate over the rows that pass its filter. B keeps only the rows that carry both
	 * values. Example: slabs 1000, 5000 and 10000 on one date with amount 3000 give SLBAMT 5000.
	 * Binds: date, amount, bank, branch, instrument code, charge code, then bank, branch,
	 * instrument code, charge code for B.
	 */
	public static final String FETCH_CHARGE_DETAILS_IF_BRANDED = "SELECT * FROM (SELECT MAX(EFFECTIVEDATE) EFDATE,MIN(SLABAMOUNT) SLBAMT FROM REMCHARGES WHERE EFFECTIVEDATE <=?  AND SLABAMOUNT >= ? AND " +
																"BANK = ? AND BRANCH = ? " +
																"AND INSTRUMENTCODE =? AND CHARGECODE =? )A," +
																"(SELECT EFFECTIVEDATE DT,RATE,SLABAMOUNT SAMT,MULTIPLEFACTOR,RATESPER,MINCHARGES,MAXCHARGES  " +
																"FROM REMCHARGES WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE =? AND CHARGECODE =? )B WHERE EFDATE = DT AND SLBAMT = SAMT";

	public static final String FETCH_INSTRUMENT_SERIES_FOR_CANCEL_REMIT_AUTH_POPUP = "SELECT A.INSTRUMENTSERIES, A.INSTRUMENTNO, A.PURCHASER, A.REGISTERSRNO, "
			+ "A.CURRENCYCODE, A.DTOFISSUE, RVLDTNALLOWED, IWREMITALLOWED, OWREMITALLOWED, DENOMREQUIRED FROM OUTREMREGISTER A, INSTRUMENTTYPES B, OUTREMHISTORY C "
			+ "WHERE A.BANK = ? AND A.BRANCH = ? AND A.INSTRUMENTCODE = ? AND A.INSTRUMENTSTATUS ='C' AND A.BANK = B.BANK "
			+ "AND A.INSTRUMENTCODE = B.INSTRUMENTCODE AND A.CURRENCYCODE = B.CURRENCYCODE AND C.ACTION IN ('C') "
			+ "AND A.BANK = C.BANK AND A.BRANCH = C.BRANCH AND A.INSTRUMENTCODE = C.INSTRUMENTCODE AND A.INSTRUMENTSERIES = C.INSTRUMENTSERIES "
			+ "AND A.INSTRUMENTNO = C.INSTRUMENTNO AND (C.OFFICERID IS NULL OR C.OFFICERID ='')";

	/**
	 * The outer join keeps transfer lines with no ACCOUNTMASTER match, with NAMELONG null. Three
	 * binds.
	 */
	public static final String FETCH_BATCH_NO_FROM_TRANSFERDETAIL = "SELECT A.*,B.NAMELONG "
			+ "FROM TRANSFERDETAIL A LEFT OUTER JOIN ACCOUNTMASTER B  ON A.ACCOUNTISN = B.ACCOUNTISN "
			+ "WHERE A.BANK=? AND A.BRANCH=? AND A.BATCHNO= ? ";

	public static final String DMSP_LOSTAUTHOUTINST = "{call DMSP_AuthLostInstrMarkOrRevoke"
			+ "(?,?,?,?,?,?,?,?,?,?)}";

	/**
	 * Same matching as FETCH_OUTREM_REGISTER: a null series matches any bound series.
	 */
	public final static String FETCH_OUTREMREGISTER_FOR_DUPLICATE_ENTRY = "SELECT * FROM OUTREMREGISTER "
			+ "WHERE BANK = ? AND BRANCH = ? AND  INSTRUMENTCODE = ? AND  (INSTRUMENTSERIES= ? OR INSTRUMENTSERIES IS NULL) AND INSTRUMENTNO = ?";

	public final static String FETCH_GLACCOUNTISN_FOR_DUPLICATE_ENTRY = "SELECT DISTINCT GLACCOUNTISN "
			+ "FROM GLOBALCHARGES G , REMCHARGES R  WHERE  G.BANK = ? AND G.BRANCH = ? AND R.INSTRUMENTCODE = ? AND " +
			" G.CHARGECODE = R.CHARGECODE " +
			" AND G.BANK = R.BANK AND G.BRANCH = R.BRANCH";

	/**
	 * SUBSTR(T.TXNINDICATOR,3,2) takes characters three and four, so 'TRCR' yields 'CR' and only
	 * credit legs pass. Seven binds: bank, branch, date, bank, branch, instrument code, currency.
	 */
	public final static String FETCH_CHARGETXNLIST = "SELECT TXNNO,T.MODULE,T.SCHEME,T.ACCOUNTNO,T.ACCOUNTISN,DESCRIPTION,TXNINDICATOR,TXNAMOUNT, T.CURRENCYCODE,T.INSTRUMENTTYPE,T.EXCHANGERATE "
			+ "FROM TRANSACTIONS T,GENERALLEDGER G WHERE T.BANK =?  AND T.BRANCH = ? AND T.ENTEREDDATE =? AND T.ACCOUNTISN IN "
			+ "(SELECT DISTINCT GLACCOUNTISN FROM GLOBALCHARGES G , REMCHARGES R  WHERE  G.BANK = ? AND G.BRANCH = ? AND R.INSTRUMENTCODE = ? AND " +
			" G.CHARGECODE = R.CHARGECODE  " +
			"AND G.BANK = R.BANK AND G.BRANCH = R.BRANCH) AND T.CURRENCYCODE = ? AND T.TXNSTATUS IN ('A') AND  SUBSTR(T.TXNINDICATOR,3,2) = 'CR'  AND T.ACCOUNTISN = G.ACCOUNTISN ";

	/**
	 * Keeps only books whose start number has no OUTREMREGISTER row, in start-number order. Five
	 * binds.
	 */
	public final static String FETCH_INVENTORY_BOOKWISE_DETAILS = "SELECT * FROM INVENTORYBOOKWISE I "
			+ "WHERE I.BANK= ? "
			+ "AND I.BRANCH= ? "
			+ " AND I.SERIES = ? "
			+ "AND I.INSTRUMENTTYPE = ? "
			+ "AND BOOKSTATUS = ? "
			+ "AND OFFICERID IS NOT NULL "
			+ " AND NOT EXISTS ( SELECT * FROM OUTREMREGISTER O "
			+ "WHERE O.BANK = I.BANK "
			+ "AND O.BRANCH = I.BRANCH "
			+ " AND O.INSTRUMENTSERIES = I.SERIES "
			+ "AND O.INSTRUMENTNO = I.STARTNO"
			+ " AND  O.INSTRUMENTCODE = I.INSTRUMENTTYPE) ORDER BY I.STARTNO";

	public final static String FETCH_CHARGE_MASTER = "SELECT * FROM CHARGESMASTER "
			+ "WHERE BANK = ? "
			+ "AND BRANCH = ? "
			+ "AND CHARGECODE IN (SELECT CHARGECODE FROM INSTRCHRGTXNLNK WHERE BANK = ? AND BRANCH = ? AND INSTRTXNNO = ?)";

	/**
	 * Only the correspondence address, chosen by ADDRESSFORCORR, is joined. Two binds: bank,
	 * account ISN.
	 */
	public final static String FETCH_ACCOUNT_DETAILS = "SELECT A.CUSTOMERISN, NAMELONG, NAMESHORT, A. CUSTOMERID, LOCALLEDGERBALANCE,  LKLAVAILBAL, SHADOWBALDEBIT, SHADOWBALCREDIT, LJRBALFOREIGN, AVLBLBALFRGN, CURRENCYCODE,  "
			+ "C.DESCRIPTION ADDRESSES, B.ADDRESS1, B.ADDRESS2, B.ADDRESS3, B.CITY, B.PINCODE, B.STATECODE,  B.COUNTRYCODE "
			+ "FROM ACCOUNTMASTER A,ADDRESSES B, ADDRESSTYPES C, CUSTOMER D "
			+ "WHERE D.BANK = ?  "
			+ "AND A.ACCOUNTISN = ? "
			+ "AND D.CUSTOMERISN = A.CUSTOMERISN "
			+ "AND B.ISN = D.CUSTOMERISN  "
			+ "AND B.SRLNO = D.ADDRESSFORCORR "
			+ "AND C.BANK = A.BANK "
			+ "AND C.ADDRESSTYPE = B.ADDRESSTYPE";

	/**
	 * The subquery sits behind "=", so it must yield at most one BATCHNO for the given transaction
	 * number and date, or the statement fails at run time. Eight binds: bank, branch, indicator,
	 * date, then bank, branch, transaction number, date.
	 */
	public final static String FETCH_TRANSFER_DETAILS = "SELECT * FROM TRANSFERDETAIL "
			+ "WHERE BANK = ? AND BRANCH = ? "
			+ "AND TXNINDICATOR = ? "
			+ "AND BATCHCREATEDATE = ? "
			+ "AND BATCHNO = (SELECT BATCHNO FROM TRANSFERDETAIL "
			+ "WHERE BANK = ? AND BRANCH = ? "
			+ "AND TXNNO = ? AND BATCHCREATEDATE = ?)";

	/**
	 * Only credit legs with TXNSTATUS 'A' are returned, in TXNNO order. Five binds.
	 */
	public final static String FETCH_TRANSACTION_NO = "SELECT T.* FROM TRANSACTIONS T, GENERALLEDGER G "
			+ "WHERE T.BANK = ? "
			+ "AND T.BRANCH = ?  "
			+ "AND T.ENTEREDDATE = ? "
			+ "AND T.ACCOUNTISN = ? "
			+ "AND T.TXNSTATUS IN ('A') AND  SUBSTR(T.TXNINDICATOR,3,2) = 'CR' "
			+ "AND T.INSTRUMENTTYPE = ? "
			+ "AND T.ACCOUNTISN = G.ACCOUNTISN  "
			+ "AND T.BANK = G.BANK "
			+ "AND T.BRANCH = G.BRANCH ORDER BY TXNNO";

	public final static String FETCH_TCGC_SERIES = "SELECT DISTINCT(C.SERIES), T.DENOMVALUE, T.AVAILABLEQTY FROM TCGCINVENTORY C, TCGCHEADER T  "
			+ "WHERE C.BANK= ? "
			+ "AND C.BRANCH = ? "
			+ "AND C.AGENTCODE = ? "
			+ "AND C.INSTRUMENTCODE = ? "
			+ "AND  C.INSTRUMENTSTATUS = 'A' "
			+ "AND C.DENOMVALUE = T.DENOMVALUE "
			+ "AND T.BANK = C.BANK "
			+ "AND T.BRANCH = C.BRANCH "
			+ "AND T.AGENTCODE= C.AGENTCODE "
			+ "AND T.CURRENCYCODE= C.CURRENCYCODE "
			+ "AND T.INSTRUMENTCODE = C.INSTRUMENTCODE "
			+ "AND T.SERIES = C.SERIES "
			+ "AND T.AVAILABLEQTY > 0";

	public final static String FETCH_IBR_BANK = "SELECT DISTINCT I.BANK, B.BANKNAME FROM IBRMASTER I, BANKMASTER B WHERE I.BANK = B.BANK";

	public static final String INWARD_REM_STOP_PAYMENT_AUTH = "{call DMSP_AuthoriseInwRemStopPay"
			+ "(?,?,?,?,?,?,?,?,?)}";

	public static final String INWARD_REM_REVOKE_STOP_PAYMENT_AUTH = "{call DMSP_AuthoriseIRemRevokeStopP"
			+ "(?,?,?,?,?,?,?,?,?)}";

	public final static String DMSP_AUTHINSTRUMENTISSUE = "{CALL DMSP_AUTHINSTRUMENTISSUE"
			+ "(?,?,?,?,?,?,?,?,?,?,"
			+ "?,?,?)}";

	public final static String DMSP_AUTHTCGCISSUE = "{CALL DMSP_AUTHTCGCISSUE"
			+ "(?,?,?,?,?,?,?,?,?)}";

	public final static String FETCH_BATCH_DETAILS_FOR_OUTWARD_REMIT_TRANSFER_AUTH = " SELECT T.BATCHNO, T.INSTRUMENTTYPE,"
			+ " T.TOTALDEBITAMOUNT, I.DESCRIPTION"
			+ " FROM TRANSFERHEADER T, INSTRUMENTTYPES I"
			+ " WHERE T.BANK = ?"
			+ " AND T.BRANCH = ?"
			+ " AND T.STATUS = ?"
			+ " AND T.TXNTYPE = ?"
			+ " AND T.BATCHCREATEDATE = ?"
			+ " AND T.INSTRUMENTTYPE = I.INSTRUMENTCODE"
			+ " AND T.BANK = I.BANK ";

	/**
	 * Advices from the caller's own branch are excluded. Nine binds, three of them statuses.
	 */
	public final static String FETCH_INSTRUMENTS_FOR_DD_INWARD_PAYMENT = "SELECT B.FROMBRANCH, A.INSTRNO, A.INSTRSERIES,"
			+ " A.INSTRAMOUNT, A.BENEFICIARY, B.ADVREFNO"
			+ " FROM REMADVISEDETAIL A, REMADVISEHEADER B"
			+ " WHERE A.BANK = ?"
			+ " AND ( A.STATUS NOT IN(?,?,?) OR A.STATUS IS NULL )"
			+ " AND A.INSTRUMENTCODE = ?"

			+ " AND B.INSTRUMENTCODE = A.INSTRUMENTCODE"
			+ " AND B.BANK = ?"
			+ " AND B.FROMBRANCH != ?"
			+ " AND B.ENTEREDDATE <= ?"
			+ " AND A.ADVBATCHNO = B.ADVBATCHNO AND B.OFFICERID IS NOT NULL"
			+ " AND A.ADVBATCHDT = B.ADVDATE" + " AND B.BRANCH = ?"
			+ " AND A.BRANCH = B.BRANCH"
			+ " ORDER BY B.FROMBRANCH, A.INSTRNO";

	/**
	 * Ten binds: bank, two statuses, code, bank, from-branch, entered date, number, series,
	 * branch.
	 */
	public final static String FETCH_INSTRUMENTS_SERIES_FOR_DD_INWARD_PAYMENT = "SELECT B.FROMBANK, D.BANKNAME,"
			+ " B.FROMBRANCH, C.BRANCHNAME, B.ADVDATE ,A.INSTRAMOUNT,"
			+ " A.BENEFICIARY, A.STATUS FROM REMADVISEDETAIL A,"
			+ " REMADVISEHEADER B, BRANCHMASTER C, BANKMASTER D"
			+ " WHERE A.BANK = ? AND (  A.STATUS NOT IN (? ,?) OR A.STATUS IS NULL ) AND A.INSTRUMENTCODE = ?"
			+ " AND B.INSTRUMENTCODE = A.INSTRUMENTCODE"
			+ " AND B.BANK = ? AND B.FROMBRANCH != ?"
			+ " AND B.ENTEREDDATE <= ? AND A.INSTRNO = ?"
			+ " AND A.INSTRSERIES = ?" + " AND A.ADVBATCHNO = B.ADVBATCHNO"
			+ " AND C.BANK = B.FROMBANK" + " AND C.BRANCH = B.FROMBRANCH"
			+ " AND D.BANK = C.BANK AND B.OFFICERID IS NOT NULL "
			+ " AND A.ADVBATCHDT = B.ADVDATE" + " AND B.BRANCH = ?"
			+ " AND B.BRANCH = A.BRANCH";

	public final static String DMSP_OUTWARD_REMIT_TRANSFER_AUTH = "{CALL DMSP_OUTWARDREMITTRANSFERAUTH"
			+ "(?,?,?,?,?,?,?,?,?,?)}";

	/**
	 * The credit leg must post to the instrument type's own account. Four binds.
	 */
	public final static String FETCH_TXN_NOS_FROM_TRANSFERDETAIL = "SELECT T.TXNNO FROM TRANSFERDETAIL T, INSTRUMENTTYPES I "
			+ "WHERE T.BANK = ? "
			+ "AND T.BRANCH = ? "
			+ "AND T.BATCHCREATEDATE = ? "
			+ "AND T.BATCHNO = ? "
			+ "AND T.TXNINDICATOR = 'TRCR' "
			+ "AND T.BANK = I.BANK "
			+ "AND T.INSTRUMENTTYPE = I.INSTRUMENTCODE "
			+ "AND T.MODULE= I.INSTRMODULE "
			+ "AND T.SCHEME= I.INSTRSCHEME "
			+ "AND T.ACCOUNTNO = I.INSTRACCOUNTNO";

	/**
	 * Nine binds: bank, status, code, bank, from-branch, date, number, series, branch.
	 */
	public final static String FETCH_INSTRUMENTS_SERIES_FOR_MAS_INWARD_PAYMENT = "SELECT B.FROMBANK, D.MASBANKNAME, "
			+ "B.FROMBRANCH, C.MASBRANCHNAME,  "
			+ " B.ADVDATE, A.INSTRAMOUNT, A.BENEFICIARY "
			+ " FROM REMADVISEDETAIL A, REMADVISEHEADER B, MASBRANCHMASTER C, MASBANKMASTER D"
			+ " WHERE A.BANK = ? "
			+ "  AND (A.STATUS <> ? OR A.STATUS IS NULL)"
			+ "AND A.INSTRUMENTCODE = ? AND B.INSTRUMENTCODE = A.INSTRUMENTCODE AND B.BANK = ?"
			+ " AND B.FROMBRANCH != ? AND B.ENTEREDDATE <= ? AND A.INSTRNO = ? "
			+ "AND A.INSTRSERIES = ? AND A.ADVBATCHNO = B.ADVBATCHNO AND C.MASBANK = B.FROMBANK "
			+ "AND C.MASBRANCH  = B.FROMBRANCH AND D.MASBANK = B.FROMBANK AND B.OFFICERID IS NOT NULL AND A.ADVBATCHDT = B.ADVDATE AND B.BRANCH = ?"
			+ " AND B.BRANCH = A.BRANCH";

	/**
	 * Four binds: bank, two excluded short descriptions, OWREMITALLOWED flag.
	 */
	public final static String FETCH_RANGE_CONSTRAINT_INSTRUMENT_TYPE = "SELECT DISTINCT A.SHORTDESC, A.LONGDESC "
			+ "FROM RANGECONSTRAINTS  A, INSTRUMENTTYPES B "
			+ "WHERE B.BANK = ? "
			+ "AND A.TABLENAME = 'INSTRUMENTTYPES' "
			+ "AND A.COLUMNNAME = 'SHORTDESCRIPTION' "
			+ "AND A.SHORTDESC NOT IN(?,?)  "
			+ "AND A.SHORTDESC = B.SHORTDESCRIPTION "
			+ "AND OWREMITALLOWED= ?";

	/**
	 * MONTHS_BETWEEN yields fractional months and the test is strictly greater. With STALEPERIOD
	 * 3, the same day of the month three months on gives exactly 3 and is not yet stale; one day
	 * later gives about 3.03 and is. Five binds: bank, draw branch, branch, code, reference date.
	 */
	public final static String FETCH_INSTRUMENT_STALE_SERIES_FOR_POPUP = "SELECT A.BANK, A.DRAWBRANCH, A.INSTRUMENTSERIES, "
			+ "A.INSTRUMENTNO, A.REGISTERSRNO, A.PURCHASER, A.DTOFISSUE, A.INSTRUMENTAMT "
			+ "FROM OUTREMREGISTER A, INSTRUMENTTYPES B "
			+ "WHERE A.BANK = ? AND (A.DRAWBRANCH = ? "
			+ "OR A.BRANCH = ? ) AND A.INSTRUMENTCODE = ? AND A.BANK = B.BANK AND "
			+ "A.INSTRUMENTCODE = B.INSTRUMENTCODE AND "
			+ "A.INSTRUMENTSTATUS IN ('I','D') AND A.OFFICERID IS NOT NULL AND MONTHS_BETWEEN(?,A.DTOFISSUE) > b.STALEPERIOD ORDER BY  A.DRAWBRANCH, A.INSTRUMENTSERIES, A.INSTRUMENTNO";

	/**
	 * Same strict month test as the instrument popup, measured from the advice date. Four binds:
	 * bank, branch, code, reference date.
	 */
	public final static String FETCH_ADVICE_STALE_SERIES_FOR_POPUP = "SELECT A.BANK, B.FROMBRANCH, A.INSTRSERIES, A.INSTRNO,"
			+ " B.ADVREFNO, A.INSTRAMOUNT, B.ADVDATE ADVBATCHDT, A.BENEFICIARY "
			+ "FROM REMADVISEDETAIL A, REMADVISEHEADER B ,INSTRUMENTTYPES C "
			+ "WHERE A.BANK = ? AND A.BRANCH = ? AND A.INSTRUMENTCODE = ? AND A.BANK = B.BANK "
			+ "AND A.BRANCH = B.BRANCH AND A.INSTRUMENTCODE = B.INSTRUMENTCODE AND A.ADVBATCHNO = B.ADVBATCHNO "
			+ "AND A.ADVBATCHDT = B.ADVDATE AND (A.STATUS NOT IN ('P','T') OR A.STATUS IS NULL) "
			+ "AND B.FROMBRANCH != A.BRANCH AND B.OFFICERID IS NOT NULL AND C.BANK = A.BANK "
			+ "AND C.INSTRUMENTCODE  = A.INSTRUMENTCODE AND MONTHS_BETWEEN(?,B.ADVDATE) > C.STALEPERIOD ORDER BY B.FROMBRANCH, A.INSTRSERIES, A.INSTRNO";

	/**
	 * Same staleness rule, narrowed to one instrument. Eight binds, the last being the reference
	 * date for MONTHS_BETWEEN.
	 */
	public final static String FETCH_INSTRUMENT_STALE_SERIES_DETAILS = "SELECT A.* FROM OUTREMREGISTER A, INSTRUMENTTYPES B "
			+ "WHERE A.BANK = ? AND (A.DRAWBRANCH = ? OR A.BRANCH = ?) "
			+ "AND A.INSTRUMENTCODE = ? AND A.INSTRUMENTSERIES = ? AND A.INSTRUMENTNO = ? AND A.DTOFISSUE = ? AND A.BANK = B.BANK AND "
			+ "A.INSTRUMENTCODE = B.INSTRUMENTCODE AND "
			+ "A.INSTRUMENTSTATUS IN ('I','D') AND A.OFFICERID IS NOT NULL  AND MONTHS_BETWEEN(?,A.DTOFISSUE) > b.STALEPERIOD";

	/**
	 * Seven binds: bank, branch, code, series, number, advice batch date, reference date.
	 */
	public final static String FETCH_ADVICE_STALE_SERIES_DETAILS = "SELECT A.*, B.FROMBANK ,B.FROMBRANCH, B.ADVREFNO, B.ADVDATE "
			+ "FROM REMADVISEDETAIL A, REMADVISEHEADER B ,INSTRUMENTTYPES C WHERE A.BANK = ? AND "
			+ "A.BRANCH = ? AND A.INSTRUMENTCODE = ? AND A.INSTRSERIES = ? AND A.INSTRNO = ? "
			+ "AND A.ADVBATCHDT = ? AND A.ADVBATCHDT = B.ADVDATE AND "
			+ "A.ADVBATCHNO = B.ADVBATCHNO AND "
			+ "A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.INSTRUMENTCODE = B.INSTRUMENTCODE "
			+ "AND (A.STATUS NOT IN ('P','T') OR A.STATUS IS NULL) AND B.FROMBRANCH != A.BRANCH "
			+ "AND B.OFFICERID IS NOT NULL AND C.BANK = A.BANK AND C.INSTRUMENTCODE  = A.INSTRUMENTCODE AND MONTHS_BETWEEN(?,B.ADVDATE) > C.STALEPERIOD";

	/**
	 * VOUCHERHEADER columns are matched to instrument identity. ACCOUNTNO pairs with
	 * INSTRUMENTCODE, ACCOUNTISN with INSTRUMENTNO, RENEWALACCOUNTNO with the series, and
	 * RENEWALBANK/RENEWALBRANCH with drawee bank and draw branch. Changing either side breaks the
	 * link. Eight binds.
	 */
	public final static String FETCH_AUTH_PENDING_INSTRUMENT_STALE_SERIES_FOR_POPUP = "SELECT A.BANK, A.DRAWBRANCH, A.INSTRUMENTSERIES, "
			+ "A.INSTRUMENTNO, "
			+ " A.REGISTERSRNO, A.PURCHASER, A.DTOFISSUE, A.INSTRUMENTAMT "
			+ "FROM VOUCHERHEADER C, OUTREMREGISTER A "
			+ "WHERE C.BANK = ? AND C.BRANCH = ? AND (A.DRAWBRANCH = ? OR A.BRANCH = ?) "
			+ "AND A.INSTRUMENTCODE = ? "
			+ " AND C.TXNTYPE = ? AND A.INSTRUMENTSTATUS = ? AND C.EFFECTIVEDATE = ? AND C.OFFICERID IS NULL AND"
			+ " C.BANK = A.BANK AND C.ACCOUNTNO = A.INSTRUMENTCODE "
			+ " AND A.INSTRUMENTNO = C.ACCOUNTISN AND A.INSTRUMENTSERIES = C.RENEWALACCOUNTNO AND"
			+ " C.RENEWALBANK = A.DRAWEEBANK AND C.RENEWALBRANCH = A.DRAWBRANCH"
			+ " ORDER BY A.DRAWBRANCH, A.INSTRUMENTSERIES, A.INSTRUMENTNO";

	/**
	 * Advice form of the voucher link. RENEWALBANK/RENEWALBRANCH pair with the advice's from-bank
	 * and from-branch, RENEWALACCOUNTNO with the series, and ACCOUNTISN with the instrument
	 * number. Six binds.
	 */
	public final static String FETCH_AUTH_PENDING_ADVICE_STALE_SERIES_FOR_POPUP = "SELECT A.BANK, B.FROMBRANCH, A.INSTRSERIES, A.INSTRNO,"
			+ " B.ADVREFNO,  A.INSTRAMOUNT, B.ADVDATE ADVBATCHDT, A.BENEFICIARY "
			+ "FROM REMADVISEDETAIL A, REMADVISEHEADER B, VOUCHERHEADER C "
			+ "WHERE C.BANK = ? AND C.BRANCH = ? AND A.INSTRUMENTCODE = ? "
			+ " AND C.TXNTYPE = ? AND A.STATUS = ?  AND C.EFFECTIVEDATE = ? "
			+ "AND C.BANK = A.BANK AND C.BRANCH = A.BRANCH    AND C.ACCOUNTNO = A.INSTRUMENTCODE "
			+ "AND B.BANK = A.BANK AND  B.BRANCH = A.BRANCH AND B.INSTRUMENTCODE = A.INSTRUMENTCODE"
			+ " AND A.ADVBATCHNO = B.ADVBATCHNO AND A.ADVBATCHDT = B.ADVDATE AND C.OFFICERID IS NULL AND "
			+ "C.RENEWALBANK = B.FROMBANK "
			+ "AND C.RENEWALBRANCH= B.FROMBRANCH AND  C.RENEWALACCOUNTNO = A.INSTRSERIES AND C.ACCOUNTISN= A.INSTRNO "
			+ "ORDER BY B.FROMBRANCH, A.INSTRSERIES, A.INSTRNO";

	/**
	 * Same voucher-to-instrument pairing as the popup, narrowed to one instrument. PAYMENTMODE is
	 * read back as OLD_INSTR_STATUS. Ten binds: bank, draw branch, branch, code, series, number,
	 * issue date, transaction type, status, effective date.
	 */
	public final static String FETCH_AUTH_PENDING_INSTRUMENT_STALE_SERIES = "SELECT A.BANK, A.BRANCH, A.DRAWEEBANK, "
			+ "A.DRAWBRANCH, A.INSTRUMENTSERIES, A.INSTRUMENTNO, A.INSTRUMENTSTATUS, A.REGISTERSRNO, A.PURCHASER, "
			+ "A.DTOFISSUE, A.INSTRUMENTAMT, A.DTOFISSUE, A.PAYEENAME, C.XFRBATCHNO, C.USERID, C.PAYMENTMODE OLD_INSTR_STATUS "
			+ "FROM VOUCHERHEADER C, OUTREMREGISTER A "
			+ "WHERE C.BANK = ? AND (A.DRAWBRANCH = ? OR A.BRANCH = ? ) "
			+ "AND A.INSTRUMENTCODE = ? " + " AND A.INSTRUMENTSERIES = ?"
			+ " AND A.INSTRUMENTNO = ?" + " AND A.DTOFISSUE = ?"
			+ " AND C.TXNTYPE = ? " + "AND A.INSTRUMENTSTATUS = ? "
			+ "AND C.EFFECTIVEDATE = ? AND C.OFFICERID IS NULL "
			+ "AND C.BANK = A.BANK AND C.ACCOUNTNO =" + " A.INSTRUMENTCODE  "
			+ "AND A.INSTRUMENTNO = C.ACCOUNTISN "
			+ "AND A.INSTRUMENTSERIES = C.RENEWALACCOUNTNO "
			+ "AND C.RENEWALBANK = A.DRAWEEBANK" + " AND C.RENEWALBRANCH = A.DRAWBRANCH";

	/**
	 * PAYMENTMODE comes back as OLD_INSTR_STATUS, as in the instrument form. Nine binds: bank,
	 * branch, code, series, number, batch date, transaction type, status, effective date.
	 */
	public final static String FETCH_AUTH_PENDING_ADVICE_STALE_SERIES = "SELECT A.BANK, A.BRANCH, A.INSTRSERIES, A.INSTRNO, A.STATUS,"
			+ " A.INSTRAMOUNT, A.BENEFICIARY, "
			+ " B.ADVBATCHNO, B.ADVDATE, B.FROMBRANCH, B.ADVREFNO, B.FROMBANK, C.XFRBATCHNO, C.USERID, C.PAYMENTMODE OLD_INSTR_STATUS "
			+ "FROM REMADVISEDETAIL A, REMADVISEHEADER B, VOUCHERHEADER C "
			+ " WHERE C.BANK = ? AND C.BRANCH = ? AND A.INSTRUMENTCODE = ?"
			+ " AND A.INSTRSERIES = ? AND A.INSTRNO = ? AND A.ADVBATCHDT = ? AND A.ADVBATCHDT = B.ADVDATE AND A.ADVBATCHNO = B.ADVBATCHNO"
			+ " AND C.TXNTYPE = ? AND A.STATUS = ?  AND C.EFFECTIVEDATE = ? AND C.BANK = A.BANK AND C.BRANCH = A.BRANCH "
			+ " AND C.ACCOUNTNO = A.INSTRUMENTCODE AND B.BANK = A.BANK AND B.BRANCH = A.BRANCH AND B.INSTRUMENTCODE = A.INSTRUMENTCODE AND C.OFFICERID IS NULL AND "
			+ "C.RENEWALBANK = B.FROMBANK  "
			+ "AND C.RENEWALBRANCH= B.FROMBRANCH AND C.RENEWALACCOUNTNO = A.INSTRSERIES AND C.ACCOUNTISN= A.INSTRNO";

	public final static String FETCH_TRANSFERHEADERBATCH_NOS = " SELECT DISTINCT (T.BATCHNO)" + " FROM INSTRUMENTTYPES I,"
			+ "TRANSFERHEADER T" + " WHERE T.BANK = ? AND T.BRANCH = ?"
			+ " AND T.BATCHCREATEDATE = ? AND T.TXNTYPE = ?"
			+ " AND T.OFFICERID IS NULL AND I.BANK=T.BANK "
			+ " AND I.INSTRUMENTCODE =T.INSTRUMENTTYPE";
	
	public final static String FETCH_REM_CHARGES = "SELECT R.SLABAMOUNT,R.EFFECTIVEDATE,R.MULTIPLEFACTOR,R.RATESPER,R.MINCHARGES,R.MAXCHARGES,C.DESCRIPTION "
			+ "FROM REMCHARGES R , CHARGESMASTER C WHERE R.BANK = ? AND R.BRANCH = ? AND R.INSTRUMENTCODE = ? AND R.EFFECTIVEDATE <= ? AND R.TXNTYPE = ? "
			+ "AND R.CHARGECODE = C.CHARGECODE AND R.BANK = C.BANK AND R.BRANCH= C.BRANCH";

	/**
	 * TXNTYPE filters only the outer rows. The MAX date is taken across all transaction types, so
	 * if that latest date has no row for the bound type, nothing returns. Ten binds in text order.
	 */
	public static final String FETCH_NEW_CHARGE_DETAILS_IF_TIRED = "SELECT * FROM REMCHARGES WHERE BANK= ? AND BRANCH= ? AND INSTRUMENTCODE = ? AND "
																+ "  CHARGECODE = ? AND TXNTYPE =? AND EFFECTIVEDATE =(SELECT MAX(EFFECTIVEDATE) FROM " 
																+ " REMCHARGES WHERE BANK= ? AND BRANCH= ? AND EFFECTIVEDATE <= ? AND   " 
																+ " INSTRUMENTCODE = ? AND CHARGECODE = ? ) ORDER BY SLABAMOUNT ASC";

	/**
	 * Same shape as the branded query, with TXNTYPE as the seventh bind inside A only. B then
	 * takes bank, branch, instrument code and charge code, 11 binds in all.
	 */
	public static final String FETCH_NEW_CHARGE_DETAILS_IF_BRANDED = "SELECT * FROM (SELECT MAX(EFFECTIVEDATE) EFDATE,MIN(SLABAMOUNT) SLBAMT FROM REMCHARGES WHERE EFFECTIVEDATE <=?  AND SLABAMOUNT >= ? AND " + 
																"BANK = ? AND BRANCH = ? " + 
																"AND INSTRUMENTCODE =? AND CHARGECODE =?  AND TXNTYPE =? )A," + 
																"(SELECT EFFECTIVEDATE DT,RATE,SLABAMOUNT SAMT,MULTIPLEFACTOR,RATESPER,MINCHARGES,MAXCHARGES  " + 
																"FROM REMCHARGES WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE =? AND CHARGECODE =? )B WHERE EFDATE = DT AND SLBAMT = SAMT";
	
	public final static String FETCH_AIMS_INSTRUMENT_CODES = "SELECT INSTRUMENTCODE, DESCRIPTION FROM " +
			"INSTRUMENTTYPES WHERE IWREMITALLOWED = ? and INSTRUMENTCODE IN" +
			" (SELECT INSTRUMENTCODE FROM REMADVISEHEADER WHERE BANK = ? AND " +
			" IWDRRECSTATUS IS NULL " +
			" AND INSTSTATUS = ? AND INSTAUTH = ?)";
	
	public final static String FETCH_AIMS_INSTRUMENT_CODES_FOR_AURH = "SELECT INSTRUMENTCODE, DESCRIPTION FROM " +
			"INSTRUMENTTYPES WHERE IWREMITALLOWED = ? and INSTRUMENTCODE IN" +
			" (SELECT INSTRUMENTCODE FROM REMADVISEHEADER WHERE BANK = ? AND " +
			" IWDRRECSTATUS =? " +
			" AND IWDRRECDATE = ?)";
	
	public final static String FETCH_SCHARGE_CHARGE_CODES = "SELECT * FROM SCHARGEMASTER " +
	        "WHERE BANK=? AND BRANCH=? AND SCHARGECODE=?";

	/**
	 * The scalar COUNT subquery comes first in the text, so its three binds (bank, branch,
	 * instrument code) fill the first three placeholders and the outer query's same three fill the
	 * next three. Every row carries the total number of matching header/detail pairs.
	 */
	public static final String FETCH_REM_ADVISE_HEADER_DETAIL_ENTRY = " SELECT H.INSTRUMENTCODE, D.BANK, D.BRANCH, C.MASBRANCHNAME, "
			+ "D.ADVBATCHNO, D.SRLNO, D.ADVBATCHDT, H.STATEMENTDATE, H.FROMBANK, H.FROMBRANCH, D.INSTRSERIES, D.INSTRNO, "
			+ "H.ADVREFNO, D.INSTRAMOUNT, H.ADVDATE, "
			+ " (SELECT COUNT (*) FROM REMADVISEHEADER H, REMADVISEDETAIL D "
			+ "WHERE H.BANK = ? AND H.BRANCH = ? AND H.INSTRUMENTCODE = ? "
			+ "AND H.FORM4DATE IS NOT NULL  AND H.ADVICESTATUS = 'A' "
			+ "AND H.BANK = D.BANK AND H.BRANCH = D.BRANCH  AND H.INSTRUMENTCODE = D.INSTRUMENTCODE  "
			+ "AND H.ADVBATCHNO = D.ADVBATCHNO AND ((((H.RECSTATUS IS NULL) OR (H.RECSTATUS = 'N'))"
			+ "AND ((D.RECSTATUS IS NULL) OR (D.RECSTATUS = 'N'))))) COUNT FROM REMADVISEHEADER H, REMADVISEDETAIL D, MASBRANCHMASTER C "
			+ "WHERE H.BANK = ? AND H.BRANCH = ? AND H.INSTRUMENTCODE = ? " + " AND H.FORM4DATE IS NOT NULL "
			+ " AND H.ADVICESTATUS = 'A' AND H.BANK = D.BANK AND H.BRANCH = D.BRANCH "
			+ " AND H.INSTRUMENTCODE = D.INSTRUMENTCODE " + " AND H.ADVBATCHNO = D.ADVBATCHNO "
			+ " AND ((((H.RECSTATUS IS NULL) OR (H.RECSTATUS = 'N')) AND ((D.RECSTATUS IS NULL) OR (D.RECSTATUS = 'N')))) "
			+ " AND C.MASBANK = H.FROMBANK AND C.MASBRANCH = H.FROMBRANCH "
			+ " AND C.MEMBERTYPE = 'A'";

	/**
	 * Same bind layout as the entry variant: three for the COUNT subquery, then three for the
	 * outer query. Both levels need RECSTATUS 'E' on header and detail, where the entry variant
	 * takes null or 'N'.
	 */
	public static final String FETCH_REM_ADVISE_HEADER_DETAIL_AUTH = " SELECT H.INSTRUMENTCODE, D.BANK, D.BRANCH, C.MASBRANCHNAME, "
			+ "D.ADVBATCHNO, D.SRLNO, D.ADVBATCHDT, H.STATEMENTDATE, H.FROMBANK, H.FROMBRANCH, D.INSTRSERIES, D.INSTRNO, "
			+ "H.ADVREFNO, D.INSTRAMOUNT, H.ADVDATE, "
			+ " (SELECT COUNT (*) FROM REMADVISEHEADER H, REMADVISEDETAIL D "
			+ "WHERE H.BANK = ? AND H.BRANCH = ? AND H.INSTRUMENTCODE = ? "
			+ "AND H.FORM4DATE IS NOT NULL  AND H.ADVICESTATUS = 'A' "
			+ "AND H.BANK = D.BANK AND H.BRANCH = D.BRANCH  AND H.INSTRUMENTCODE = D.INSTRUMENTCODE  "
			+ "AND H.ADVBATCHNO = D.ADVBATCHNO AND H.RECSTATUS = 'E' AND D.RECSTATUS = 'E') COUNT FROM REMADVISEHEADER H, REMADVISEDETAIL D, MASBRANCHMASTER C "
			+ "WHERE H.BANK = ? AND H.BRANCH = ? AND H.INSTRUMENTCODE = ? " + " AND H.FORM4DATE IS NOT NULL "
			+ " AND H.ADVICESTATUS = 'A' AND H.BANK = D.BANK AND H.BRANCH = D.BRANCH "
			+ " AND H.INSTRUMENTCODE = D.INSTRUMENTCODE " + " AND H.ADVBATCHNO = D.ADVBATCHNO "
			+ " AND H.RECSTATUS = 'E' AND D.RECSTATUS = 'E' "
			+ " AND C.MASBANK = H.FROMBANK AND C.MASBRANCH = H.FROMBRANCH "
			+ " AND C.MEMBERTYPE = 'A'";

	/**
	 * TXNSTATUS IN (?) takes one value. Rows are grouped per batch and account, with count and sum
	 * of amounts. Six binds.
	 */
	public static final String FETCH_BATCH_NO = "SELECT  T.BATCHNO,COUNT(T.TXNNO) NOOFREC, T.MODULE, T.SCHEME, T.ACCOUNTNO,"
			+ " T.ACCOUNTISN, DESCRIPTION,  TXNINDICATOR,SUM(T.TXNAMOUNT)TXNAMOUNT, T.CURRENCYCODE,"
			+ " T.INSTRUMENTTYPE, T.PARTICULARS"
			+ " FROM TRANSACTIONS T, GENERALLEDGER G "
			+ " WHERE T.BANK = ?"
			+ " AND T.BRANCH = ?"
			+ " AND T.ENTEREDDATE = ?"
			+ " AND T.ACCOUNTISN = ?"
			+ " AND INSTRUMENTTYPE = ? "
			+ " AND T.TXNSTATUS IN (?)"
			+ " AND SUBSTR (T.TXNINDICATOR, 3, 2) = 'CR'"
			+ " AND T.ACCOUNTISN = G.ACCOUNTISN "
			+ " AND T.BANK = G.BANK"
			+ " AND T.BRANCH = G.BRANCH GROUP BY T.BATCHNO,T.MODULE, T.SCHEME,"
			+ " T.ACCOUNTNO, T.ACCOUNTISN, DESCRIPTION,TXNINDICATOR, T.CURRENCYCODE,"
			+ " T.INSTRUMENTTYPE,T.PARTICULARS";

	public static final String FETCH_DRAWEE_BRANCH = "SELECT A.IBRALPHA, A.IBRNUMERIC, A.BRANCH, B.BRANCHNAME FROM IBRMASTER A, BRANCHMASTER B"
			+ " WHERE A.BANK = ?"
			+ " AND A.IBRNUMERIC = ?"
			+ " AND A.BANK = B.BANK"
			+ " AND A.BRANCH = B.BRANCH";

	public static final String FETCH_DRAWEE_BANK = "SELECT I.BANK, B.BANKNAME "
			+ "FROM IBRMASTER I, BANKMASTER B WHERE I.BANK= B.BANK AND I.BANK = ? ";

	/**
	 * ACTION IN (?,?) needs both placeholders bound. Pass the same action twice to match only one.
	 */
	public static final String FETCH_PENDING_CHQS_FOR_SURR_AUTH = "SELECT CH.DESCRIPTION, C.BANK, C.SERIES, "
			+ "C.CHEQUESTARTNO, C.CHEQUEENDNO, C.CHARGECODE, C.ACTIONCHARGES ,C.ACTION "
			+ "FROM CHQSTPRVKHDR C "
			+ "LEFT OUTER JOIN CHARGESMASTER CH ON C.CHARGECODE = CH.CHARGECODE AND C.BANK = CH.BANK AND C.BRANCH = CH.BRANCH "
			+ "WHERE C.BANK =? "
			+ "AND C.BRANCH =?  "
			+ "AND C.ACCOUNTISN =? "
			+ "AND C.STATUS =? " + "AND C.ACTION IN (?,?) " + "AND C.ACTIONDATE =? ";
	
	/**
	 * Ten binds, in the same order as FETCH_INSTRUMENTS_SERIES_FOR_DD_INWARD_PAYMENT.
	 */
	public final static String FETCH_INSTRUMENTS_FOR_DD_REVALIDATION = "SELECT B.FROMBANK, D.BANKNAME,"
			+ " B.FROMBRANCH, C.BRANCHNAME, B.ADVDATE ,A.INSTRAMOUNT,"
			+ " A.BENEFICIARY, A.STATUS, B.ADVBATCHNO, B.ADVREFNO, B.ADVAMOUNT, A.INSTRUMENTCODE, A.INSTRNO, A.INSTRSERIES, A.SRLNO,B.ADVDATE"
			+ " FROM REMADVISEDETAIL A,"
			+ " REMADVISEHEADER B, BRANCHMASTER C, BANKMASTER D"
			+ " WHERE A.BANK = ? AND ( A.STATUS NOT IN(?,?)  OR A.STATUS IS NULL ) AND A.INSTRUMENTCODE = ?"
			+ " AND B.INSTRUMENTCODE = A.INSTRUMENTCODE"
			+ " AND B.BANK = ? AND B.FROMBRANCH != ?"
			+ " AND B.ENTEREDDATE <= ? AND A.INSTRNO = ?"
			+ " AND A.INSTRSERIES = ?" + " AND A.ADVBATCHNO = B.ADVBATCHNO"
			+ " AND C.BANK = B.FROMBANK" + " AND C.BRANCH = B.FROMBRANCH"
			+ " AND D.BANK = C.BANK AND B.OFFICERID IS NOT NULL"
			+ " AND A.ADVBATCHDT = B.ADVDATE" + " AND B.BRANCH = ?"
			+ " AND B.BRANCH = A.BRANCH";
	
	/**
	 * Advice lines that already have a REMADVHISTORY row are left out. Nine binds.
	 */
	public final static String FETCH_INSTRUMENTS_FOR_REVALIDATE_ADVICE = "SELECT B.FROMBRANCH, A.INSTRNO, A.INSTRSERIES,"
			+ " A.INSTRAMOUNT, A.BENEFICIARY, B.ADVREFNO"
			+ " FROM REMADVISEDETAIL A, REMADVISEHEADER B"
			+ " WHERE A.BANK = ?"
			+ " AND ( A.STATUS NOT IN(?,?) OR A.STATUS IS NULL )"
			+ " AND A.INSTRUMENTCODE = ?"

			+ " AND B.INSTRUMENTCODE = A.INSTRUMENTCODE"
			+ " AND B.BANK = ?"
			+ " AND B.FROMBRANCH != ?"
			+ " AND B.ENTEREDDATE <= ?"
			+ " AND A.ADVBATCHNO = B.ADVBATCHNO AND B.OFFICERID IS NOT NULL"
			+ " AND A.ADVBATCHDT = B.ADVDATE" + " AND B.BRANCH = ?"
			+ " AND A.BRANCH = B.BRANCH "
			+ " AND NOT EXISTS (SELECT * FROM REMADVHISTORY C WHERE C.BANK = A.BANK AND C.BRANCH = A.BRANCH AND C.ADVDATE = A.ADVBATCHDT"
			+ " AND C.ADVBATCHNO = A.ADVBATCHNO AND C.SRLNO = A.SRLNO)"
			+ " ORDER BY B.FROMBRANCH, A.INSTRNO";

	public static final String DMSP_PERCHQBOOKISSUEAUTH = "{call DMSP_PERCHQBOOKISSUEAUTH(?,?,?,?,?,?)}";
	
	/**
	 * TRUNC removes the time part, so entries made at any hour of the bound day match. Three
	 * binds.
	 */
	public final static String DELETE_INW_CLEARING_ERROR = "DELETE FROM IWCLGREGERROR " +
	            "WHERE DRAWEEBANK = ? AND DRAWEEBRANCH = ? AND TRUNC(ENTEREDTIME) = ? AND MICRCODE = 'CU'";
	
	/**
	 * Has no WHERE clause, so every row of TMPPERCHQREQ is removed.
	 */
	public final static String DELETE_TEMP_PERSONAL_CHEQUE_REQUEST = "DELETE FROM TMPPERCHQREQ";
	
	public final static String FETCH_DISCRIPTION_ON_REQNO = "SELECT DISTINCT c.bank, c.branch, c.module, "
			+ "c.scheme, c.accountno,\t"
			+ "m.description, s.NAME, a.namelong "
			+ "FROM chqbookrequest c, moduletypes m, schemedefinitions s, accountmaster a\t"
			+ "WHERE c.requestno =? AND c.bank = a.bank AND c.branch = a.branch\t"
			+ "AND c.module = a.module AND c.scheme = a.scheme AND c.accountno = a.accountno\t"
			+ "AND m.bank = c.bank AND m.module =c.module AND s.bank = c.bank AND s.branch = c.branch\t"
			+ "AND s.module = c.module AND s.scheme =c.scheme";
	
	/**
	 * Inward and outward rows are paired on paid date, amount, issue date and instrument identity.
	 * Five binds.
	 */
	public final static String FETCH_IN_REM_REGISTER_DETAILS = "SELECT A.INSTRUMENTSTATUS FROM INREMREGISTER A, OUTREMREGISTER B " +
			"WHERE A.BANK = ? AND  A.BRANCH = ? AND A.INSTRUMENTNO = ? AND A.INSTRUMENTSERIES = ? AND A.INSTRUMENTCODE =  ? " +
			"AND A.PAYMENTDATE = B.PAIDDATE AND A.INSTRUMENTAMT = B.INSTRUMENTAMT AND A.BANK =  B.BANK AND A.BRANCH = B.BRANCH " +
			"AND A.INSTRUMENTCODE = B.INSTRUMENTCODE " +
			"AND A.INSTRUMENTNO =  B.INSTRUMENTNO AND A.DTOFISSUE = B.DTOFISSUE";

}

public static class ReportQC
{
	public static final String JOINT_HOLDER="SELECT c.NAME FROM jointholders a ,customer c WHERE " +
                                  	 	    "c.CUSTOMERISN = a.JOINTHLDRCUSTISN AND a.ACCOUNTISN=?";
	
	/**
	 * Binds accountisn twice, once per table, then the row limit. Sorting happens in the inner
	 * query before ROWNUM is applied, so a limit of 10 gives the ten most recent entries; moving
	 * the ROWNUM test inside would cut rows before sorting.
	 */
	public static final String TRANSACTIONS="SELECT ENTEREDDATE,PARTICULARS, TXNINDICATOR,TXNAMOUNT FROM (SELECT * FROM " +
									  		"(SELECT * FROM TRANSACTIONS WHERE accountisn=?  UNION ALL SELECT * FROM " +
									  		"TxnHistory WHERE accountisn=?)ORDER BY EnteredDate DESC ," +
									  		" TxnNo DESC) WHERE ROWNUM<=?";
	
	public static final String DMSP_REJECTSIGNATURE="{call dmsp_rejectsignature(?,?,?,?,?,?,?)}";
	public static final String RDMSP_NOTICE="{call RDMSP_NOTICE (?,?,?,?,?,?,?)}";
	public static final String RDMSP_REGNOTICE_NEW="{call RDMSP_REGNOTICE_NEW (?,?,?,?,?,?,?)}";
	
	//REPORT_DISPLAY
	public static final String FETCH_REPORT_DISPLAY="SELECT * from REPORTDISPLAY";
	
	//RECON OUTWARD RESPONSE REPORT QUERY
	public static final String FETCH_FILE_NAME_FROM_NACHFILELOG  = "SELECT FILENAME FROM NACHFILELOG " +
													" WHERE PROCESSEDBY = ? AND PROCESSNO = " +
													"(SELECT MAX (PROCESSNO) FROM NACHFILELOG)";
	
	public static final String FETCH_FILE_NAME_FOR_INPUT_FILE="SELECT FILENAME FROM NACHFILELOG " +
       										  " WHERE PROCESSDATE = ? AND PROCESSNO = ? ";

	public static final String FETCH_FILE_NAME_FOR_RESP_FILE = "SELECT ORIGINATORCODE,RESPONDERCODE FROM NACHACCOUNTMASTER " +
														" WHERE PROCESSNO = ? AND FILETYPE = ? ";
	public static final String FETCH_FILE_NAME_FOR_RESPONSE_FILE="SELECT FILENAME FROM NACHFILELOG " +
	  											 " WHERE RETURNPROCESSNO = ? ";

}

public static class SIQC
{
	public static final String DMSP_AUTHSIENTRY="{call DMSP_AUTHSIENTRY(?,?,?,?,?,?,?,?)}";
    
    public static final String DMSP_SIREVOKEAUTH="{call DMSP_SIREVOKEAUTH(?,?,?,?,?,?,?,?)}";

    /**
     * This shares its FROM and WHERE with FETCH_SIHEADER so the count matches the fetched rows;
     * change both together. Binds are bank, branch, the due-date cutoff and the expiry cutoff.
     */
    public static final String GET_TOTAL_COUNT_FOR_SIHEADER="SELECT COUNT(DISTINCT(D.SINO))FROM SIDETAIL A, SIHEADER D, " +
	 "ACCOUNTMASTER C, MODULETYPES B, BRANCHPARAMETERS E, BRANCHPARAMETERS F, MODULETYPES G " +
	 "WHERE A.DRBANK = ? AND A.DRBRANCH = ? AND A.NEXTDUEDATE <= ? AND D.DRBANK = A.DRBANK AND " +
	 "D.DRBRANCH = A.DRBRANCH AND D.SINO = A.SINO AND D.EXPIRYDATE >= ? AND C.ACCOUNTISN(+) = D.DRACCOUNTISN AND " +
	 "B.BANK = A.DRBANK AND B.MODULE = D.DRMODULE AND D.DRBANK = C.BANK(+) AND D.DRMODULE = C.MODULE(+) " +
	 "AND E.BANK = A.DRBANK AND E.BRANCH = A.DRBRANCH  AND F.BANK = A.CRBANK AND F.BRANCH = A.CRBRANCH AND " +
	 "G.BANK = A.DRBANK AND G.MODULE = A.CRMODULE";


 /**
  * DISTINCT collapses the several detail rows of one SINO into one header row.
  */
 public static final String FETCH_SIHEADER="SELECT DISTINCT D.SINO, D.DRMODULE, D.DRSCHEME, D.DRACCOUNTNO " +
						 	"FROM SIDETAIL A, SIHEADER D, " +
						 	"ACCOUNTMASTER C, MODULETYPES B, BRANCHPARAMETERS E, BRANCHPARAMETERS F, MODULETYPES G " +
						 	"WHERE A.DRBANK = ? AND A.DRBRANCH = ? AND A.NEXTDUEDATE <= ? AND D.DRBANK = A.DRBANK AND " +
						 	"D.DRBRANCH = A.DRBRANCH AND D.SINO = A.SINO AND D.EXPIRYDATE >= ? AND C.ACCOUNTISN(+) = D.DRACCOUNTISN AND " +
						 	"B.BANK = A.DRBANK AND B.MODULE = D.DRMODULE AND D.DRBANK = C.BANK(+) AND D.DRMODULE = C.MODULE(+) " +
						 	"AND E.BANK = A.DRBANK AND E.BRANCH = A.DRBRANCH  AND F.BANK = A.CRBANK AND F.BRANCH = A.CRBRANCH AND " +
						 	"G.BANK = A.DRBANK AND G.MODULE = A.CRMODULE";

 public static final String DMSP_SIEXCUTE="{call DMSP_SIEXCUTE(?,?,?,?,?,?)}";

 public static final String FETCH_ECS_REFERENCE_NO="SELECT E.ECSREFNO, E.MODULE, E.SCHEME, E.ACCOUNTNO, A.NAMELONG " +
								   "FROM ECSMANDATE E, ACCOUNTMASTER A " +
								   "WHERE E.BANK=? AND E.BRANCH=? AND E.STATUS=? AND A.BANK=E.BANK AND " +
								   "A.BRANCH=E.BRANCH AND A.ACCOUNTISN=E.ACCOUNTISN ORDER BY ECSREFNO";

 /**
  * The status list is fixed in the text, so this takes only bank and branch.
  */
 public static final String FETCH_ECS_REFERENCE_NO_FOR_MODIFY="SELECT E.ECSREFNO, E.MODULE, E.SCHEME, E.ACCOUNTNO, A.NAMELONG " +
									  "FROM ECSMANDATE E, ACCOUNTMASTER A " +
									  "WHERE E.BANK=? AND E.BRANCH=? AND E.STATUS IN ('E','A') AND A.BANK=E.BANK AND " +
									  "A.BRANCH=E.BRANCH AND A.ACCOUNTISN=E.ACCOUNTISN ORDER BY ECSREFNO";

 /**
  * This reads the history table and also filters on entered date, so it takes four binds.
  */
 public static final String FETCH_ECS_REFERENCE_NO_FOR_AUTH="SELECT E.ECSREFNO, E.MODULE, E.SCHEME, E.ACCOUNTNO, A.NAMELONG " +
								    "FROM ECSMANDATEHIST E, ACCOUNTMASTER A " +
								    "WHERE E.BANK=? AND E.BRANCH=? AND E.STATUS=? AND E.ENTEREDDATE=? AND A.BANK=E.BANK AND " +
								    "A.BRANCH=E.BRANCH AND A.ACCOUNTISN=E.ACCOUNTISN ORDER BY ECSREFNO";
 
 public static final String VALIDATE_BATCH_NO ="SELECT COUNT(1) AS rows_count " +
						 "FROM TRANSFERHEADER T , INSTRUMENTTYPES I " +
						 " WHERE T.BANK = I.BANK AND T.INSTRUMENTTYPE = I.INSTRUMENTCODE " +
						 " AND T.BANK= ? AND T.BRANCH = ? AND T.STATUS = ? " +
						 " AND T.TXNTYPE =? AND T.BATCHCREATEDATE=? AND T.BATCHNO = ?";
 
 public static final String FETCH_LOCKER_NO=" SELECT L1.BANK, L1.BRANCH, L1.LOCKERNO, L1.LOCKERSTATUS, L2.CUSTOMERID " +
						     ", L2.PRIMARYNAME " +
						     "FROM LOCKERNMBRMASTER L1 , LCKHIREREGISTER L2 " +
						     "WHERE L1.BANK = ? AND L1.BRANCH = ? " +
						     "AND L1.LOCKERTYPE = ? AND L1.BANK = L2.BANK AND L1.BRANCH = L2.BRANCH " +
						     "AND L1.LOCKERTYPE = L2.LOCKERTYPE AND L1.LOCKERNO = L2.LOCKERNO";
 
 public static final String FETCH_ECS_BENEFICIARY_NO="SELECT BENEFNO, NAME, BANK, BRANCH FROM ECSBENEFICIARY " +
							 " WHERE BANK = ?AND BRANCH = ? " +
							 "  ORDER BY BENEFNO";

 /**
  * The subquery is tied to the outer SINO, so DISTINCT reduces it to at most one value, as the
  * single-value equality requires.
  */
 public static final String FETCH_UNAUTHORIZED_SIHEADERS="SELECT  A.SINO, A.PARTICULARS FROM SIHEADER A " +
						  "WHERE A.DRBANK = ? AND A.DRBRANCH = ?  AND A.SINO = " +
						  "(SELECT DISTINCT SINO FROM SIDETAIL B " +
						  "WHERE B.DRBANK = B.DRBANK AND " +
						  "B.DRBRANCH =  A.DRBRANCH AND " +
						  "B.SINO = A.SINO AND B.REVOKEDATE = ? AND B.REVOKEOFFICER IS NULL) " +
						  "ORDER BY SINO";				

}

public static class TradefinQC
{

}

/*
 * SQL query and stored-procedure call strings for transaction, account, schedule,
 * denomination and cashier lookups.
 */
public static class TranQC 
    { 

    /**
     * Binds are user code, currency code and bank, in that order. The join on DENOMINATIONCODE
     * already drops rows where it is null.
     */
    public  static final String USER_DENOM_CODE_VALUE           = "SELECT USERCODE,B.DENOMINATIONTYPE,B.DENOMINATIONDESC," + 
                                                                  "NVL(A.DENOMINATIONCODE,'0') DENOMINATIONCODE, " + 
                                                                  "NVL(A.DENOMINATIONQTY,'0') DENOMINATIONQTY, " + 
                                                                  "NVL( B.DENOMINATIONVALUE,'0') VALUE " + 
                                                                  "FROM USERDENOM A, DENOMINATIONS B " + 
                                                                  "WHERE A.USERCODE= ? AND A.CURRENCYCODE=? " + 
                                                                  "AND A.CURRENCYCODE = B.CURRENCYCODE " + 
                                                                  "AND A.DENOMINATIONCODE = B.DENOMINATIONCODE " +
                                                                  "AND B.BANK = ? " +
                                                                  "ORDER BY DENOMINATIONCODE";
    
    // For getting Denom info for entered batch No
    public static final String BATCH_DENOM_CODE_VALUE           = " SELECT C.QUANTITY , C.DENOMINATIONCODE DENOMCODE, C.CASHTYPE, D.DENOMINATIONVALUE " +
                                                                  "FROM CASHTXNDENOM C, DENOMINATIONS D " +
                                                                  "WHERE C.BATCHNO = ? AND C.BRANCH = ? AND  C.TXNDATE = ? " +
                                                                  "AND C.CURRENCYCODE =D.CURRENCYCODE " +
                                                                  "AND C.DENOMINATIONCODE = D.DENOMINATIONCODE " +
                                                                  "ORDER BY D.DENOMINATIONVALUE DESC";
    
    /**
     * COUNT always returns one row. Zero means the account carries no code for that lookup
     * identifier.
     */
    public static final String IS_IDENTIFIER_PRESENT_FOR_ACCT   = "SELECT COUNT(1) NOOFRECORDS " +
                                                                  "FROM ACMISCODES AC, FIXEDCODESLOOKUP FL " +
                                                                  "WHERE AC.ACCOUNTISN = ? AND AC.MAINCODE = FL.MAINCODE " +
                                                                  "AND AC.BANK = FL.BANK AND AC.SUBCODE = FL.SUBCODE " +
                                                                  "AND FL.LOOKUPIDENTIFIER = ?";
       
    /**
     * Binds are bank, branch, clearing type and schedule number. No row comes back if the clearing
     * type has no description for that branch.
     */
    public static final String CHECK_SCHEDULE_NO                = "SELECT a.clearingtype, a.scheduledate, a.schedulestatus, b.description " + 
                                                                  "FROM owschedules a, clearingtypecodes b " + 
                                                                  "WHERE a.bank=? AND a.branch=? AND a.clearingtype = ? AND a.scheduleno = ? " + 
                                                                  "AND a.clearingtype = b.clearingtype AND a.bank=b.bank AND a.branch=b.branch";
    
    /**
     * Inner joins exclude instruments whose bank, branch, instrument type or clearing type has no
     * master row.
     */
    public static final String CHECK_INSTRUMENT_DETAILS         = "SELECT a.batchno " + 
                                                                  "FROM owinstruments a, bankmaster b, branchmaster c, instrumenttypes d, clearingtypecodes e " + 
                                                                  "WHERE a.bank=? AND a.branch=? AND a.clearingtype =? AND a.scheduleno =? " + 
                                                                  "AND a.bank = b.bank AND a.bank = c.bank AND a.bank=d.bank AND a.bank=e.bank " + 
                                                                  "AND a.branch = c.branch AND a.branch = e.branch AND a.clearingtype= e.clearingtype AND a.instrumenttype= d.instrumentcode";  

    
    /**
     * Binds are bank, branch, clearing type, schedule number and batch number. More than one row
     * comes back if the batch holds slips from modules of different product types.
     */
    public static final String FETCH_PRODUCT_TYPE               = "SELECT DISTINCT m.producttype " + 
                                                                  "FROM owpayinslips o,moduletypes m " + 
                                                                  "WHERE o.bank=? AND o.branch=? AND o.clearingtype=? AND o.scheduleno = ? AND o.batchno=? " + 
                                                                  "AND m.bank=o.bank AND m.module=o.module"; 
    /**
     * Same as CHECK_PAYIN_SLIP but matches the account in GENERALLEDGER. The account may sit at
     * the slip's own branch or its remote branch.
     */
    public static final String CHECK_PAYIN_SLIP_FOR_OT          = "SELECT COUNT(1) as payinslipdata " + 
                                                                  "FROM owpayinslips o, moduletypes m, generalledger a " + 
                                                                  "WHERE o.bank=? AND o.branch=? AND o.clearingtype=? AND o.scheduleno = ? AND o.batchno=? " + 
                                                                  "AND m.bank=o.bank AND m.module=o.module " + 
                                                                  "AND a.bank = o.bank AND (a.branch = o.remotebranch OR a.branch = o.branch ) " + 
                                                                  "AND a.module = o.module AND a.scheme = o.scheme AND a.accountno = o.accountno";
    
    /**
     * A count of 0 means no slip of the batch has a matching customer account.
     */
    public static final String CHECK_PAYIN_SLIP                 = "SELECT COUNT(1) as payinslipdata " + 
                                                                  "FROM owpayinslips o,moduletypes m,accountmaster a " + 
                                                                  "WHERE o.bank=? AND o.branch=? AND o.clearingtype=? AND o.scheduleno = ? AND o.batchno=? " + 
                                                                  "AND m.bank=o.bank AND m.module=o.module " + 
                                                                  "AND a.bank = o.bank AND (a.branch = o.remotebranch OR a.branch = o.branch ) " + 
                                                                  "AND a.module = o.module AND a.scheme = o.scheme AND a.accountno = o.accountno";
			
    /**
     * Nine placeholders. DMSP_REGULARISE has the same arity.
     */
    public static final String DMSP_REGULARISE_SB               = "{call DMSP_REGULARISE_SB(?,?,?,?,?,?,?,?,?)}";
    /**
     * Each instrument is paired with every pay-in slip of its batch. TOT is the slip amount when
     * the summed instrument amounts in the partition equal it, otherwise the instrument amount.
     * The outer CASEs blank whichever side repeats across rows. For example, slip 300 with
     * instruments 100 and 200 gives rows (100, 300) and (200, null). Instrument 300 with slips 100
     * and 200 gives (300, 100) and (null, 200). AND binds tighter than OR, so both outer tests
     * mean the same thing. Binds are branch, schedule number, remote branch and clearing type.
     */
    public static final String OW_SCHEDULE_CHECK                = "SELECT BATCHNO, INSTRUMENTNO, MODULE, SCHEME, ACCOUNTNO, NAMELONG," + 
                                                                  "CASE WHEN (INSTRUMENTAMOUNT = TOT AND SRNO = 1) OR INSTRUMENTAMOUNT != TOT THEN INSTRUMENTAMOUNT END INSTRUMENTAMOUNT," + 
                                                                  "CASE WHEN PAYINSLIPAMOUNT = TOT AND SRNO = 1 OR PAYINSLIPAMOUNT != TOT THEN PAYINSLIPAMOUNT END PAYINSLIPAMOUNT " + 
                                                                  "FROM (" + 
                                                                  "SELECT   A.BATCHNO, A.INSTRUMENTNO, B.MODULE, B.SCHEME, B.ACCOUNTNO, C.NAMELONG, A.INSTRUMENTAMOUNT,  " + 
                                                                  "B.PAYINSLIPAMOUNT, " + 
                                                                  "CASE WHEN SUM (A.INSTRUMENTAMOUNT) OVER (PARTITION BY A.BATCHNO) = B.PAYINSLIPAMOUNT " + 
                                                                  "THEN B.PAYINSLIPAMOUNT ELSE A.INSTRUMENTAMOUNT END TOT," + 
                                                                  "CASE  WHEN A.INSTRUMENTAMOUNT = CASE WHEN SUM (A.INSTRUMENTAMOUNT) OVER (PARTITION BY A.BATCHNO) = B.PAYINSLIPAMOUNT " + 
                                                                  "THEN B.PAYINSLIPAMOUNT " + 
                                                                  "ELSE A.INSTRUMENTAMOUNT " + 
                                                                  "END THEN ROW_NUMBER () OVER (PARTITION BY A.BATCHNO ORDER BY A.BATCHNO, A.INSTRUMENTAMOUNT) ELSE ROW_NUMBER () OVER (PARTITION BY A.BATCHNO ORDER BY A.BATCHNO, B.PAYINSLIPAMOUNT) END SRNO " + 
                                                                  "FROM OWINSTRUMENTS A, OWPAYINSLIPS B, ACCOUNTMASTER C " + 
                                                                  "WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.BATCHNO = B.BATCHNO " + 
                                                                  "AND B.ACCOUNTISN = C.ACCOUNTISN AND A.BRANCH = ? AND A.SCHEDULENO = ? AND B.REMOTEBRANCH = ? AND B.CLEARINGTYPE = ? AND A.SCHEDULENO = B.SCHEDULENO AND A.CLEARINGTYPE = B.CLEARINGTYPE " + 
                                                                  "ORDER BY A.BATCHNO) ORDER BY BATCHNO, PAYINSLIPAMOUNT, INSTRUMENTAMOUNT ";
	
    /**
     * Only transactions with a matching INWARDBATCHDETAILBACK row (same batch, date, account and
     * transaction number) appear. The filter and joins must stay identical to the ORDER_BY_TXN_NO
     * variant.
     */
    public static final String FETCH_TXNHISTORY_PARTICULARS_ORDER_BY_ACCT_NO    = "SELECT B.BRANCH, B.ENTEREDDATE, A.MODULE, A.SCHEME, A.ACCOUNTNO, A.NAMELONG, B.TXNAMOUNT, B.INSTRUMENTNO, B.PARTICULARS, B.TXNINDICATOR, B.TXNNO, C.CHQIMGFILENAME  " + 
                                                                                  "FROM ACCOUNTMASTER A, TXNHISTORY B, INWARDBATCHDETAILBACK C " + 
                                                                                  "WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.MODULE = B.MODULE AND A.SCHEME = B.SCHEME AND A.ACCOUNTNO = B.ACCOUNTNO " + 
                                                                                  "AND B.BANK = ? AND B.BRANCH = ? AND B.TXNINDICATOR = ? AND B.ENTEREDDATE = ? AND B.BATCHNO = ? " +
                                                                                  "AND C.BATCHNO = B.BATCHNO AND B.BANK = C.BANK AND B.ENTEREDDATE = C.BATCHDATE AND B.MODULE = C.MODULE AND B.SCHEME = C.SCHEME  " + 
                                                                                  "AND B.ACCOUNTNO = C.ACCOUNTNO AND B.TXNNO = C.TXNNO ORDER BY B.BRANCH, A.MODULE, A.SCHEME, A.ACCOUNTNO";
    
    /**
     * Differs from the ORDER_BY_ACCT_NO variant only in its ORDER BY.
     */
    public static final String FETCH_TXNHISTORY_PARTICULARS_ORDER_BY_TXN_NO    = "SELECT B.BRANCH, B.ENTEREDDATE, A.MODULE, A.SCHEME, A.ACCOUNTNO, A.NAMELONG, B.TXNAMOUNT, B.INSTRUMENTNO, B.PARTICULARS, B.TXNINDICATOR, B.TXNNO, C.CHQIMGFILENAME  " + 
                                                                                  "FROM ACCOUNTMASTER A, TXNHISTORY B, INWARDBATCHDETAILBACK C " + 
                                                                                  "WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.MODULE = B.MODULE AND A.SCHEME = B.SCHEME AND A.ACCOUNTNO = B.ACCOUNTNO " + 
                                                                                  "AND B.BANK = ? AND B.BRANCH = ? AND B.TXNINDICATOR = ? AND B.ENTEREDDATE = ? AND B.BATCHNO = ? " + 
                                                                                  "AND C.BATCHNO = B.BATCHNO AND B.BANK = C.BANK AND B.ENTEREDDATE = C.BATCHDATE AND B.MODULE = C.MODULE AND B.SCHEME = C.SCHEME  " + 
                                                                                  "AND B.ACCOUNTNO = C.ACCOUNTNO AND B.TXNNO = C.TXNNO ORDER BY B.BRANCH, B.TXNNO";
   
    /**
     * Gives the quantity times value of cash type 'A' minus that of type 'P' for one batch. For
     * example, A = 2×500 + 1×100 = 1100 and P = 1×1000 gives 100. A zero result means both sides
     * balance. Each inner branch aggregates without GROUP BY, so it always yields exactly one row.
     * The eight binds are bank, branch, currency and batch number, repeated for each side.
     */
    public static final String CALC_DENOM_TOTAL                 = "SELECT SUM(a.casha) - SUM(a.cashp) diff FROM(SELECT DMSF_NVLDOUBLE(SUM(DMSF_NVLINT(CASHTXNDENOM.QUANTITY,0) * DMSF_NVLDOUBLE(DENOMINATIONS.DENOMINATIONVALUE,0)),0) casha,0 cashp " +
                                                                  " FROM CASHTXNDENOM,DENOMINATIONS WHERE CASHTXNDENOM.BANK= ? AND CASHTXNDENOM.BRANCH= ? " +
                                                                  "AND CASHTXNDENOM.CURRENCYCODE= ?AND CASHTXNDENOM.BATCHNO= ?  AND DENOMINATIONS.BANK= CASHTXNDENOM.BANK AND " +
                                                                  " DENOMINATIONS.CURRENCYCODE = CASHTXNDENOM.CURRENCYCODE AND DENOMINATIONS.DENOMINATIONCODE= CASHTXNDENOM.DENOMINATIONCODE " +
                                                                  "AND CASHTYPE ='A' UNION ALL SELECT 0 casha,DMSF_NVLDOUBLE(SUM(DMSF_NVLINT(CASHTXNDENOM.QUANTITY,0) * DMSF_NVLDOUBLE(DENOMINATIONS.DENOMINATIONVALUE,0)),0) cashp " +
                                                                  "FROM CASHTXNDENOM, DENOMINATIONS WHERE CASHTXNDENOM.BANK= ? AND CASHTXNDENOM.BRANCH= ?" +
                                                                  "AND CASHTXNDENOM.CURRENCYCODE= ? AND CASHTXNDENOM.BATCHNO= ? AND DENOMINATIONS.BANK= CASHTXNDENOM.BANK AND DENOMINATIONS.CURRENCYCODE = CASHTXNDENOM.CURRENCYCODE " +
                                                                  "AND DENOMINATIONS.DENOMINATIONCODE = CASHTXNDENOM.DENOMINATIONCODE AND CASHTYPE ='P') a";


    /**
     * Characters 3 and 4 of TXNINDICATOR decide the column. Any value other than CR or DR leaves
     * both amounts null. The indicator bind is a LIKE pattern, so the caller supplies any
     * wildcards. BETWEEN includes both dates.
     */
    public static final String FETCH_STATEMENT_OF_ACCT = "SELECT TXNNO ,ENTEREDDATE, PARTICULARS, INSTRUMENTNO, (CASE WHEN SUBSTR(TXNINDICATOR,3,2) = 'CR' THEN TXNAMOUNT END) CREDITAMT, " + 
                                                          "(CASE WHEN SUBSTR(TXNINDICATOR,3,2) = 'DR' THEN TXNAMOUNT END) DEBITAMT, BALANCE " + 
                                                          "FROM TXNHISTORY " + 
                                                          "WHERE ACCOUNTISN = ? AND  TXNINDICATOR LIKE ? AND ENTEREDDATE BETWEEN ? AND ? ORDER BY ENTEREDDATE ,TXNNO ASC ";

    /**
     * Same columns as FETCH_STATEMENT_OF_ACCT but also reads TRANSACTIONS. The four binds are
     * repeated for each table, eight in total. UNION ALL keeps a row that exists in both tables
     * twice.
     */
    public static final String FETCH_STATEMENT_OF_ACCT_WEB_SERVICE = "SELECT * FROM ( SELECT TXNNO , ENTEREDDATE, PARTICULARS, INSTRUMENTNO, (CASE WHEN SUBSTR(TXNINDICATOR,3,2) = 'CR' THEN TXNAMOUNT END) CREDITAMT, " + 
                                                                     "(CASE WHEN SUBSTR(TXNINDICATOR,3,2) = 'DR' THEN TXNAMOUNT END) DEBITAMT, BALANCE " + 
                                                                     "FROM TXNHISTORY " + 
                                                                     "WHERE ACCOUNTISN = ? AND  TXNINDICATOR LIKE ? AND ENTEREDDATE BETWEEN ? AND ? " + 
                                                                     "UNION ALL " + 
                                                                     "SELECT TXNNO ,ENTEREDDATE, PARTICULARS, INSTRUMENTNO, (CASE WHEN SUBSTR(TXNINDICATOR,3,2) = 'CR' THEN TXNAMOUNT END) CREDITAMT, " + 
                                                                     "(CASE WHEN SUBSTR(TXNINDICATOR,3,2) = 'DR' THEN TXNAMOUNT END) DEBITAMT, BALANCE " + 
                                                                     "FROM TRANSACTIONS " + 
                                                                     "WHERE ACCOUNTISN = ? AND  TXNINDICATOR LIKE ? AND ENTEREDDATE BETWEEN ? AND ? " + 
                                                                     ") ORDER BY ENTEREDDATE ,TXNNO ASC ";



    /**
     * Last 15 entries across both tables. ROWNUM must sit outside the sorted subquery. At the same
     * level it would cut rows before ORDER BY ran, returning 15 arbitrary rows. There is no date
     * range, and the four binds are ISN and indicator pattern, twice.
     */
    public static final String FETCH_STATEMENT_OF_ACCT_RECORDS = "SELECT * FROM (SELECT   * " + 
                                                                 "FROM (SELECT ENTEREDDATE, PARTICULARS, INSTRUMENTNO, TXNNO, (CASE WHEN SUBSTR (TXNINDICATOR, 3, 2) = 'CR' THEN TXNAMOUNT " + 
                                                                 "END ) CREDITAMT, (CASE WHEN SUBSTR (TXNINDICATOR, 3, 2) = 'DR' THEN TXNAMOUNT END ) DEBITAMT, BALANCE FROM TXNHISTORY " + 
                                                                 "WHERE ACCOUNTISN = ? AND TXNINDICATOR LIKE ? " +
                                                                 "UNION ALL " + 
                                                                 "SELECT ENTEREDDATE, PARTICULARS, INSTRUMENTNO, TXNNO, (CASE WHEN SUBSTR (TXNINDICATOR, 3, 2) = 'CR' THEN TXNAMOUNT " + 
                                                                 "END ) CREDITAMT, (CASE WHEN SUBSTR (TXNINDICATOR, 3, 2) = 'DR' THEN TXNAMOUNT END ) DEBITAMT, BALANCE FROM TRANSACTIONS " + 
                                                                 "WHERE ACCOUNTISN = ? AND TXNINDICATOR LIKE ?" + 
                                                                 ") ORDER BY ENTEREDDATE DESC, TXNNO DESC) WHERE ROWNUM < = 15";
    
    public static final String DMSP_RECONPROCESS                  = "{call DMSP_RECONPROCESS(?,?,?,?,?,?,?)}";    
    /**
     * Binds are bank, branch and a recon branch to leave out. A null third bind makes != unknown,
     * so no rows come back.
     */
    public static final String FETCH_RECON_BRANCH                 = "SELECT A.RECONBRANCH RECONBRANCH, B.BRANCHNAME BRANCHNAME " + 
                                                                    "FROM RECONGLPARAMETER A, BRANCHMASTER B " + 
                                                                    "WHERE A.BANK = B.BANK AND A.RECONBRANCH=B.BRANCH " + 
                                                                    "AND A.BANK = ? AND A.BRANCH = ? AND A.RECONBRANCH !=?";
                                                                 
    /**
     * Builds one row per batch by adding an instrument-side row (amount sum, count) to a slip-side
     * row (amount sum, count). INSTRUMENTNO and PAYINSLIPNO hold counts, not numbers. For example,
     * instruments 100 and 200 with one slip of 300 gives TALLIED, 300, 2, 300, 1. A batch with
     * instruments but no slips has a slip sum of 0, so it is UNTALLIED unless its instruments also
     * sum to 0. The eight binds are bank, branch, clearing type and schedule number, once for each
     * side.
     */
    public static final String FETCH_OW_SCHEDULE_DETAILS          = "SELECT AA.BATCHNO ,CASE WHEN SUM(INSTRUMENTAMOUNT) = SUM(PAYINSLIPAMOUNT) THEN 'TALLIED' ELSE 'UNTALLIED' END OWCLNGSTATUS," + 
                                                                    "SUM(AA.INSTRUMENTAMOUNT)INSTRUMENTAMOUNT,SUM(AA.INSTRUMENTNO)INSTRUMENTNO,SUM(AA.PAYINSLIPAMOUNT)PAYINSLIPAMOUNT," + 
                                                                    "SUM(AA.PAYINSLIPNO)PAYINSLIPNO FROM (" + 
                                                                    "SELECT BATCHNO BATCHNO , SUM(INSTRUMENTAMOUNT)INSTRUMENTAMOUNT ,COUNT(INSTRUMENTNO)INSTRUMENTNO,0 PAYINSLIPAMOUNT,0 PAYINSLIPNO " +
                                                                    "FROM OWINSTRUMENTS WHERE BANK=? AND BRANCH=? AND CLEARINGTYPE=? AND SCHEDULENO=? GROUP BY BATCHNO " +
                                                                    "UNION " +
                                                                    "SELECT BATCHNO ,0,0,SUM(PAYINSLIPAMOUNT) ,COUNT(PAYINSLIPAMOUNT) FROM OWPAYINSLIPS WHERE BANK=? " +
                                                                    "AND BRANCH=? AND CLEARINGTYPE =? AND SCHEDULENO=? " +
                                                                    " GROUP BY BATCHNO,OWCLNGSTATUS) AA GROUP BY BATCHNO ORDER BY BATCHNO";
        
    /**
     * Unlike CHECK_SCHEDULE_NO, the code table is not matched on branch. Several rows can come
     * back when more than one branch defines the clearing type.
     */
    public static final String FETCH_SCHEDULE_STATUS              = "SELECT O.SCHEDULEDATE, O.SCHEDULESTATUS,C.DESCRIPTION FROM OWSCHEDULES O,CLEARINGTYPECODES C  WHERE O.BANK=? AND O.BRANCH=? " +
                                                                    "AND O.CLEARINGTYPE = ? AND O.SCHEDULENO =?  AND O.BANK=C.BANK AND O.CLEARINGTYPE = C.CLEARINGTYPE";
            
    public static final String DMSP_REGULARISE                    = "{call DMSP_REGULARISE(?,?,?,?,?,?,?,?,?)}";
    public static final String DMSP_POSTING                       = "{call DMSP_POSTING(?,?,?,?,?,?,?,?)}";
    /**
     * Same eight-placeholder arity as DMSP_POSTING.
     */
    public static final String DMSP_POSTING_SB                    = "{call DMSP_POSTING_SB(?,?,?,?,?,?,?,?)}";

    /**
     * A returned row means a null balance or a balance below the scheme's cheque-book minimum. An
     * empty result means the account qualifies.
     */
    public static final String CHK_MIN_BALANCE_FOR_CHEQUE_BOOK    = "SELECT A.SCHEME,A.ACCOUNTNO FROM ACCOUNTMASTER A, SCHEMEDEFINITIONS S " +
                                                                    "WHERE S.BANK=A.BANK AND S.BRANCH=A.BRANCH AND S.MODULE=A.MODULE AND S.SCHEME=A.SCHEME " +
                                                                    "AND (A.LOCALLEDGERBALANCE IS NULL OR A.LKLAVAILBAL IS NULL OR A.LOCALLEDGERBALANCE < S.MINBALWITHCHQBK OR " +
                                                                    "A.LKLAVAILBAL < S.MINBALWITHCHQBK) AND A.BANK=? AND A.BRANCH=? AND A.MODULE=? AND A.SCHEME=? AND A.ACCOUNTNO=?";
    
    public static final String DMSP_USERLIMITSCHECKS              = "{call DMSP_USERLIMITSCHECKS(?,?,?,?,?,?,?,?,?)}";
    /**
     * The first placeholder is the function's return value and must be registered as an out
     * parameter. Seven inputs follow.
     */
    public static final String DMSF_ACCOUNTTODCHECKCLG            = "{? = call DMSF_ACCOUNTTODCHECKCLG(?,?,?,?,?,?,?)}";
    
    /**
     * Customer accounts take their name from ACCOUNTMASTER, and ledger accounts take their
     * description from GENERALLEDGER. The six binds repeat for each half. ORDER BY sorts the
     * combined result, and UNION drops identical rows.
     */
    public static final String FETCH_BATCH_NOS_FOR_INW_CLEARING_DELETE  = "SELECT A.INWARDTXNNO, A.MODULE, A.SCHEME, A.ACCOUNTNO, B.NAMELONG, A.INSTRUMENTNO, A.INSTRUMENTAMOUNT " +
                                                                          "FROM INWARDBATCHDETAIL A, ACCOUNTMASTER B WHERE A.BANK=? AND A.BRANCH=? AND A.CLEARINGTYPE=? AND A.BATCHNO=? " +
                                                                          "AND A.BATCHDATE=? AND A.STATUS=? AND A.ACCOUNTISN=B.ACCOUNTISN  " +
                                                                          "UNION " +
                                                                          "SELECT A.INWARDTXNNO, A.MODULE,A.SCHEME,A.ACCOUNTNO,B.DESCRIPTION, A.INSTRUMENTNO,A.INSTRUMENTAMOUNT " +
                                                                          "FROM INWARDBATCHDETAIL A, GENERALLEDGER B " +
                                                                          "WHERE A.BANK= ? AND A.BRANCH=? AND A.CLEARINGTYPE=? AND A.BATCHNO=? " +
                                                                          "AND A.BATCHDATE=? AND A.STATUS=? AND A.ACCOUNTISN=B.ACCOUNTISN ORDER BY INWARDTXNNO";
		
    public static final String DMSP_REMOTEAUTHORISETXN            = "{call DMSP_REMOTEAUTHORISETXN(?,?,?,?,?,?,?,?,?,?)}";

    /**
     * The constant name differs from the procedure it calls. It takes 11 placeholders.
     */
    public static final String DMSP_CALCULATE_INTEREST_AMT        = "{call DMSP_DAYENDINTCALCULATE(?,?,?,?,?,?,?,?,?,?,?)}";
    
    /**
     * Shares its filter with IS_CASHIERS_HEADCASHIER, so change both together.
     */
    public static final String FETCH_CASHIERS_HEADCASHIER         = "SELECT USERCODE, NAMELONG FROM USERMASTER WHERE (ISHEADCASHIER = 'Y' OR CASHIER = 'Y' ) AND SYSTEMLOCKED = 'N' AND VAULT = 'N' AND PARENTBANK = ? AND PARENTBRANCH = ? ";
    /**
     * Returns 1 or more only if the user passes the same filter as FETCH_CASHIERS_HEADCASHIER.
     */
    public static final String IS_CASHIERS_HEADCASHIER            = "SELECT COUNT(1) AS COUNT FROM USERMASTER WHERE (ISHEADCASHIER = 'Y' OR CASHIER = 'Y' ) AND SYSTEMLOCKED = 'N' AND VAULT = 'N' AND PARENTBANK = ? AND PARENTBRANCH = ? AND USERCODE = ?" ;
    
    public static final String DMSP_INWARDPOSTING                 = "{call DMSP_INWARDPOSTING(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
    public static final String DMSP_BCTT                          = "{ call DMSP_BCTT (?,?,?,?,?,?,?,?,?,?,?)}";

/*
 * SQL statement and stored procedure call constants for transaction, cheque,
 * clearing and ledger queries.
 */
	
	/**
	 * Bind order is bank, branch, txn date and batch no, then bank and branch again for
	 * BCTTMASTER. The count subquery is cross joined, so no row comes back unless BCTTMASTER has a
	 * row for the branch. Otherwise there is one row per account, with its CSDR lines summed.
	 */
	public static final String CHECK_BCTT_APPLIED = "SELECT A.TXNAMOUNT , A.ACCOUNTISN FROM (SELECT SUM(C.TXNAMOUNT) TXNAMOUNT,C.BANK BANK,C.BRANCH BRANCH,C.ACCOUNTISN ACCOUNTISN FROM CASHTXNBATCHLINE C ,MODULETYPES M WHERE " + "  C.BANK = ? AND C.BANK = M.BANK AND C.BRANCH = ? AND C.TXNDATE = ? AND C.BATCHNO = ? AND C.TXNINDICATOR = 'CSDR' AND C.MODULE = M.MODULE AND M.MICRCODE <> '10'" + "\tAND M.PRODUCTTYPE <> 'OT' GROUP BY C.BANK ,C.BRANCH ,C.ACCOUNTISN ) A ,(SELECT COUNT (BANK) CNT1 FROM BCTTMASTER WHERE BANK = ? AND BRANCH = ?) B WHERE B.CNT1 > 0";
	/**
	 * JDBC escape call syntax. The placeholder count must equal the procedure's parameter count,
	 * including any OUT parameters the caller registers.
	 */
	public static final String DMSP_INCASH = "{call DMSP_INSCASH(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
	/**
	 * Twelve binds: bank, branch, clearing type and schedule no, repeated three times. The first
	 * set is for the instrument subquery, the second for the pay-in slips, the third for
	 * instruments with no pay-in slip. Those batches come back with a pay-in slip amount of 0.
	 */
	public static final String FETCH_OW_CLREAING_BATCH_NO = "SELECT a.remotebranch, a.batchno, SUM (payinslipamount) payinslipamount, "     + "NVL (SUM (instrumentamount), 0) instrumentamount " + "FROM (SELECT i.bank, i.scheduleno, i.batchno, i.branch, remotebranch, SUM (payinslipamount) payinslipamount, "  + "(SELECT   SUM (instrumentamount) "  + "FROM owinstruments J "   + "WHERE J.bank = ? AND J.branch = ? AND J.clearingtype = ? AND J.scheduleno = ? AND J.BATCHNO = I.BATCHNO " + "GROUP BY J.bank, J.batchno, J.branch, J.scheduleno) instrumentamount "   + "FROM owpayinslips i "   + "WHERE i.bank = ? AND i.branch = ? AND i.clearingtype = ? AND i.scheduleno = ? "   + "GROUP BY remotebranch, i.bank, i.batchno, i.branch, i.scheduleno) a "    + "GROUP BY a.remotebranch, a.bank, a.batchno UNION "   + "SELECT   branch, batchno, 0, instrumentamount "   + "FROM owinstruments i "   + "WHERE i.bank = ? AND i.branch = ? AND i.clearingtype = ? AND i.scheduleno = ? AND NOT EXISTS " + "( SELECT * FROM owpayinslips o "   + "WHERE i.bank = o.bank AND i.branch = o.branch AND i.clearingtype = o.clearingtype AND i.scheduleno = o.scheduleno AND i.batchno = o.batchno AND i.scheduledate = o.scheduledate) "  + "ORDER BY batchno Desc ";
	/**
	 * Returns no row unless the user's parent bank also holds the currency.
	 */
	public static final String FETCH_USER_AND_CURRENCY_DETAILS = "SELECT A.NAMESHORT NAMESHORT ,B.DESCRIPTION   DESCRIPTION FROM USERMASTER A ,CURRENCIES B WHERE A.USERCODE = ? AND B.CURRENCYCODE= ?  AND A.PARENTBANK = ? AND A.PARENTBRANCH = ? AND A.PARENTBANK = B.BANK ";
	/**
	 * LPAD pads the recon code to four characters, so '12' matches branch '0012'. BETWEEN includes
	 * both dates. The last bind is the bank again, for BRANCHMASTER.
	 */
	public static final String FETCH_BRANCH_RECON_DETAILS = "SELECT BR.*, BM.BRANCHNAME BRANCHNAME FROM BRANCHRECON BR, BRANCHMASTER BM WHERE BR.BANK = ? AND BR.BRANCH = ? AND BR.ENTEREDDATE BETWEEN  ? AND ? AND BM.BANK = ? AND LPAD(BR.RECONBRCODE,4,'0')= BM.branch";
	public static final String FETCH_DENOM_DETAILS = "SELECT A.*, B.DENOMINATIONVALUE, B.DENOMINATIONDESC FROM CASHXFRDENOM A,DENOMINATIONS B WHERE " + " A.BANK = B.BANK  AND A.DENOMINATIONCODE = B.DENOMINATIONCODE AND A.CURRENCYCODE =  B.CURRENCYCODE " + " AND A.BANK = ?  AND A.BRANCH=? AND A.TXNDATE = ? AND A.DENOMTXNNO = ? ORDER BY B.DENOMINATIONVALUE DESC";
	public static final String FETCH_REMOTE_TXN_GL = "SELECT  REMOTETXNGLMODULE, REMOTETXNGLSCHEME, REMOTETXNGLACCNO, G.ACCOUNTISN FROM BANKPARAMETERS B, GENERALLEDGER G WHERE B.BANK = ? AND " + "G.BANK = B.BANK AND G.BRANCH = ? AND G.MODULE = B.REMOTETXNGLMODULE AND G.SCHEME = B.REMOTETXNGLSCHEME AND G.ACCOUNTNO = B.REMOTETXNGLACCNO";
	public static final String DMSP_AUTHECS = "{call DMSP_AUTHECS(?,?,?,?,?,?,?,?)}";
	/**
	 * Four branches with 3, 4, 3 and 4 binds, fourteen in all: authorise flag, clearing type and
	 * txn date, plus branch in the remote-batch branches. Account names come from ACCOUNTMASTER in
	 * the first two branches and from the GL description in the last two. UNION ALL keeps
	 * duplicate rows.
	 */
	public static final String FETCH_ECS_VOUCHERS = "SELECT T.BRANCH, T.MODULE, T.SCHEME, T.ACCOUNTNO, C.NAMELONG ACCTNAME, T.TXNINDICATOR, T.CURRENCYCODE, T.TXNAMOUNT, T.PARTICULARS, T.OFFICERID, T.BATCHNO FROM ECSFILE E," + " TRANSACTIONS T,ACCOUNTMASTER C WHERE E.AUTHORISEFLAG = ? AND E.CURRBATCHNO = T.BATCHNO AND E.TXNDATE = T.ENTEREDDATE" + " AND T.ACCOUNTISN=C.ACCOUNTISN AND E.MEMBERBANK=T.BANK "  + " AND E.MEMBERBRANCH=T.BRANCH AND E.CLEARINGTYPE=? AND E.TXNDATE = ? AND E.CURRBATCHNO IS NOT NULL" + " UNION ALL SELECT T.BRANCH, T.MODULE, T.SCHEME, T.ACCOUNTNO, C.NAMELONG ACCTNAME,T.TXNINDICATOR, T.CURRENCYCODE, T.TXNAMOUNT, T.PARTICULARS," + " T.OFFICERID, T.BATCHNO FROM ECSFILE E , TRANSACTIONS T,ACCOUNTMASTER C WHERE E.AUTHORISEFLAG = ? AND E.REMOTEBATCHNO = T.BATCHNO" + " AND E.TXNDATE = T.ENTEREDDATE AND T.ACCOUNTISN=C.ACCOUNTISN"  + " AND E.MEMBERBANK=T.BANK  AND E.MEMBERBRANCH=T.REMOTEBRANCH AND E.CLEARINGTYPE=? AND E.TXNDATE = ?" + " AND E.REMOTEBATCHNO IS NOT NULL AND T.BRANCH = ? UNION ALL SELECT T.BRANCH, T.MODULE, T.SCHEME, T.ACCOUNTNO, C.DESCRIPTION ACCTNAME,T.TXNINDICATOR, T.CURRENCYCODE, T.TXNAMOUNT," + " T.PARTICULARS, T.OFFICERID, T.BATCHNO FROM ECSFILE E, TRANSACTIONS T, GENERALLEDGER C WHERE E.AUTHORISEFLAG = ? AND E.CURRBATCHNO = T.BATCHNO AND E.TXNDATE= T.ENTEREDDATE" + " AND T.ACCOUNTISN=C.ACCOUNTISN "  + " AND E.MEMBERBANK=T.BANK AND "  + " E.MEMBERBRANCH=T.BRANCH AND E.CLEARINGTYPE=? AND E.TXNDATE = ? AND E.CURRBATCHNO IS NOT NULL UNION ALL SELECT "  + " T.BRANCH, T.MODULE, T.SCHEME, T.ACCOUNTNO, C.DESCRIPTION ACCTNAME,T.TXNINDICATOR, T.CURRENCYCODE, T.TXNAMOUNT, T.PARTICULARS, T.OFFICERID," + " T.BATCHNO FROM ECSFILE E, TRANSACTIONS T, GENERALLEDGER C WHERE E.AUTHORISEFLAG = ? AND E.REMOTEBATCHNO = T.BATCHNO AND E.TXNDATE = T.ENTEREDDATE" + " AND T.ACCOUNTISN=C.ACCOUNTISN "  + " AND E.MEMBERBANK=T.BANK AND E.MEMBERBRANCH=T.REMOTEBRANCH AND E.CLEARINGTYPE=? AND E.TXNDATE = ? AND E.REMOTEBATCHNO IS NOT NULL AND T.BRANCH = ?" + " ORDER BY BRANCH, BATCHNO";
	public static final String DMSP_INSTRANSFER = "{call DMSP_INSTRANSFER(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
	public static final String DMSP_AUTHORISETXN = "{call DMSP_AUTHORISETXN(?,?,?,?,?,?,?,?,?,?)}";
	/**
	 * Opening balance of the cash-on-hand GL account for the branch's base currency.
	 */
	public static final String FETCH_OPENING_BALANCE = "SELECT A.OPENINGBALANCE AS OPENINGBALANCE " + " FROM GENERALLEDGER A, CURRENCYWISEGL B,BRANCHPARAMETERS C WHERE " + " A.BANK=C.BANK AND A.BRANCH=C.BRANCH AND A.ACCOUNTISN = B.CASHONHANDGLISN AND B.CURRENCYCODE=C.BASECURRENCY AND A.BANK = ? AND A.BRANCH = ?";
	/**
	 * Leaves out batches already recorded in ARREARSCALCHIST as type 'C' for the same bank, branch
	 * and date.
	 */
	public static final String FETCH_CASH_BATCH_NOS = "SELECT BANK, BATCHNO, TXNAMOUNT, LCYEQUIVALENT, REMOTEBRANCH, REMOTETXNID FROM CASHTXNBATCHHDR C WHERE BANK=? AND BRANCH=? AND TXNSTATUS=? AND TXNTYPE=? AND TXNINDICATOR=? AND TXNDATE=? AND BATCHNO NOT IN (SELECT BATCHNO FROM ARREARSCALCHIST WHERE TXNTYPE ='C' AND TXNDATE=C.TXNDATE AND BANK=C.BANK AND BRANCH=C.BRANCH) ORDER BY BATCHNO";
	/**
	 * Only authorised batches that have no CASHTXNDENOM row for the same date. Bank and branch are
	 * bound again for the subquery.
	 */
	public static final String FETCH_CASH_BATCH_NOS_PENDING_FOR_DENOM = "SELECT BANK, BATCHNO, TXNAMOUNT, LCYEQUIVALENT, REMOTEBRANCH, REMOTETXNID FROM CASHTXNBATCHHDR C WHERE BANK=? AND BRANCH=? AND TXNSTATUS=? AND TXNINDICATOR=? AND TXNDATE=?"+" AND AUTHORISERID IS NOT NULL AND BATCHNO NOT IN (SELECT BATCHNO FROM CASHTXNDENOM WHERE BANK = ? "+" AND BRANCH = ? "+" AND BANK = C.BANK "+" AND BRANCH = C.BRANCH AND TXNDATE = C.TXNDATE) ORDER BY BATCHNO";
	public static final String FETCH_BRANCH_RECON_RECORDS = "SELECT A.*, B.PARTICULARS, BR.BRANCHNAME BRANCHNAME FROM BRANCHRECON A, STDPARTICULARS B, BRANCHMASTER BR WHERE A.BANK = ? AND A.BRANCH = ? AND A.BATCHNO = ? AND A.TXNTYPE = ? AND A.ENTEREDDATE = ? AND A.TRANSCODE = B.TRANSCODE AND BR.BANK=A.BANK AND LPAD(A.RECONBRCODE,4,'0')=BR.BRANCH";
	/**
	 * The first four binds pick transfer vouchers whose header points back to the cash batch. The
	 * last three bind bank, branch and batch no for the cash batch's own lines.
	 */
	public static final String FETCH_OIR_VOUCHERS_AFTER_CASH_AUTH = "SELECT D.BANK, D.BRANCH, D.MODULE, D.SCHEME, D.ACCOUNTNO, D.TXNINDICATOR, D.CURRENCYCODE, D.TXNAMOUNT, D.PARTICULARS, D.REMOTETXNID, D.REMOTEBRANCH, H.OFFICERID USERCODE "+" FROM TRANSFERHEADER H, TRANSFERDETAIL D WHERE H.BANK=D.BANK AND H.BRANCH=D.BRANCH AND H.BATCHNO=D.BATCHNO AND H.BANK=? AND H.BRANCH=? AND H.ORGBATCHNO=? AND H.ORGTXNTYPE=? AND H.BATCHCREATEDATE=D.BATCHCREATEDATE AND H.BATCHNO=D.BATCHNO"+" UNION ALL SELECT BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, TXNINDICATOR, CURRENCYCODE, TXNAMOUNT, PARTICULARS, REMOTETXNID, REMOTEBRANCH, OFFICERID USERCODE FROM CASHTXNBATCHLINE WHERE BANK=? AND BRANCH=? AND BATCHNO=?";
	/**
	 * Same shape as the cash variant, but the second half reads TRANSFERDETAIL. USERCODE and
	 * REMOTEBRANCH come in a different column order here.
	 */
	public static final String FETCH_OIR_VOUCHERS_AFTER_TRANSFER_AUTH = "SELECT D.BANK, D.BRANCH, D.MODULE, D.SCHEME, D.ACCOUNTNO, D.TXNINDICATOR, D.CURRENCYCODE, D.TXNAMOUNT, D.PARTICULARS, H.OFFICERID USERCODE, D.REMOTEBRANCH FROM TRANSFERHEADER H, TRANSFERDETAIL D WHERE H.BANK=D.BANK AND H.BRANCH=D.BRANCH AND H.BATCHNO=D.BATCHNO AND H.BANK=? AND H.BRANCH=? AND H.ORGBATCHNO=? AND H.ORGTXNTYPE=? AND H.BATCHCREATEDATE=D.BATCHCREATEDATE AND H.BATCHNO=D.BATCHNO UNION ALL SELECT BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, TXNINDICATOR, CURRENCYCODE, TXNAMOUNT, PARTICULARS, OFFICERID USERCODE, REMOTEBRANCH FROM TRANSFERDETAIL WHERE BANK=? AND BRANCH=? AND BATCHNO=?";
	/**
	 * Counts leaves whose number is in the second range but not the first. The range binds are
	 * from and to, first range then second.
	 */
	public static final String FETCH_NO_OF_ISSUED_CHEQUES = "SELECT COUNT(1) TOTALRECORDS FROM CHQLEAFDETAILS WHERE SERIES=? AND ACCOUNTISN=? AND INSTRUMENTCODE=? AND CHEQUESTATUS=? AND CHEQUENO NOT IN (SELECT CHEQUENO FROM CHQLEAFDETAILS WHERE CHEQUENO BETWEEN ? AND ?) AND CHEQUENO IN (SELECT CHEQUENO FROM CHQLEAFDETAILS WHERE CHEQUENO BETWEEN ? AND ?)";
	/**
	 * Matches the text anywhere in PARTICULARS. SUM yields null when no line matches.
	 */
	public static final String FETCH_RD_PENAL_CHARGES = "SELECT SUM(TXNAMOUNT) TOTALTXNAMT FROM CASHTXNBATCHLINE WHERE BANK=? AND BRANCH=? AND BATCHNO=? AND PARTICULARS LIKE '%RD PNL CHRG%'";
	public static final String FETCH_RECON_BRANCH_RECORD = "SELECT  A.BRANCH FROM IBRMASTER A, BRANCHMASTER B WHERE A.BANK =? AND A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.BRANCH=?";
	/**
	 * A book qualifies only while no leaf in its serial range for that account has a status other
	 * than 'I'.
	 */
	public static final String FETCH_ISSUED_CHEQUE_SERIES = "SELECT CB.MODULE,CB.SCHEME,CB.ACCOUNTNO, CB.SERIALNOFROM, CB.SERIALNOTO FROM CHQBOOKISSUE CB WHERE CB.BANK=? AND CB.BRANCH=? AND CB.SERIES=? AND INSTRUMENTCODE=? AND CB.BOOKSTATUS IN ('A', 'K') AND CB.OFFICERID IS NOT NULL AND " + " NOT EXISTS (SELECT ACCOUNTISN FROM CHQLEAFDETAILS CL WHERE CB.BANK=CL.BANK AND CB.BRANCH=CL.BRANCH AND CB.ACCOUNTISN=CL.ACCOUNTISN AND CHEQUESTATUS<>'I' AND CHEQUENO BETWEEN" + " CB.SERIALNOFROM AND CB.SERIALNOTO) ORDER BY CB.SERIALNOFROM";
	/**
	 * Same rule as the series list, for one exact serial range. A count of 0 means that range is
	 * not available.
	 */
	public static final String IS_CHEQUE_SERIES_AVAILABLE = "SELECT COUNT(1) TOTALCOUNT FROM CHQBOOKISSUE CB WHERE CB.BANK=?  AND CB.BRANCH=? AND CB.SERIES=? AND INSTRUMENTCODE=? AND CB.SERIALNOFROM=? AND CB.SERIALNOTO=? AND " + " CB.BOOKSTATUS IN ('A', 'K') AND CB.OFFICERID IS NOT NULL AND " + " NOT EXISTS (SELECT ACCOUNTISN FROM CHQLEAFDETAILS CL WHERE CB.BANK=CL.BANK AND CB.BRANCH=CL.BRANCH AND CB.ACCOUNTISN=CL.ACCOUNTISN AND CHEQUESTATUS<>'I' AND CHEQUENO BETWEEN" + " CB.SERIALNOFROM AND CB.SERIALNOTO)";
	public static final String DMSP_OUTWARDAUTHORISE = "{call DMSP_OUTWARDAUTHORISE(?,?,?,?,?,?,?,?,?,?,?)}";
	/**
	 * Matches the recon branch to BRANCHMASTER through the same four-character LPAD.
	 */
	public static final String FETCH_BRANCHRECON_DETAILS = "SELECT  BR.*,BM.BRANCHNAME,ST.PARTICULARS FROM BRANCHRECON BR, BRANCHMASTER BM, STDPARTICULARS ST WHERE BR.BANK = ?  AND BR.BRANCH = ? AND BR.BATCHNO =? AND BR.IWTXNNO = ? AND ENTEREDDATE= ? AND  BM.BANK=BR.BANK AND BM.BRANCH = LPAD(BR.RECONBRCODE,4,'0')AND ST.TRANSCODE=BR.TRANSCODE";
	public static final String FETCH_RECORDS_FOR_CHQ_CHANGE_ACCOUNT_AUTH = "SELECT DISTINCT CCH.MODULETO,CCH.SCHEMETO, CCH.ACCOUNTNOTO, CCH.MODULEFROM, CCH.SCHEMEFROM, CCH.ACCOUNTNOFROM, CCH.CHEQUESERIES, CCH.CHEQUENOFROM, CCH.CHEQUENOTO, CBE.INSTRUMENTCODE FROM CHQCHANGEHISTORY CCH, CHQBOOKISSUE CBE WHERE CCH.BANKFROM = ? AND CCH.BRANCHFROM = ? AND CCH.XFRSTATUS = ? AND CCH.BANKFROM = CBE.BANK AND CCH.BRANCHFROM = CBE.BRANCH AND CCH.ACCOUNTISNFROM = CBE.ACCOUNTISN AND CCH.CHEQUESERIES = CBE.SERIES AND CCH.CHEQUENOFROM = CBE.SERIALNOFROM AND CCH.CHEQUENOTO = CBE.SERIALNOTO ";
	public static final String DMSP_CASHDEPAUTHORISE = "{call DMSP_CASHDEPAUTHORISE(?,?,?,?,?,?,?,?,?,?,?)}";
	/**
	 * The join with MODULETYPES drops rows whose module has no entry for the bank.
	 */
	public static final String FETCH_INWARD_BATCH_DETAILS = "SELECT I.* FROM INWARDBATCHDETAIL I, MODULETYPES M WHERE I.BANK = ? AND I.BRANCH = ? AND I.CLEARINGTYPE = ? AND I.BATCHNO = ? AND I.BATCHDATE = ? " + " AND M.BANK = I.BANK AND M.MODULE = I.MODULE " + " ORDER BY I.INWARDTXNNO";
	/**
	 * Branch is not bound, so rows from every branch of the bank are returned.
	 */
	public static final String FETCH_INWARD_BATCH_DETAILS_FOR_SERVICE_BRACH = "SELECT I.* FROM INWARDBATCHDETAIL I, MODULETYPES M WHERE I.BANK = ? AND I.CLEARINGTYPE = ? AND I.BATCHNO = ? AND I.BATCHDATE = ? " + " AND M.BANK = I.BANK AND M.MODULE = I.MODULE " + " ORDER BY I.INWARDTXNNO";
	public static final String FETCH_ITEM_SQUENCE_AND_INSTRU_NO_FROM_INWARD_BATCH_DETAIL = "select A.BANK, A.BRANCH, A.BATCHDATE, A.CLEARINGTYPE, A.BATCHNO, A.INWARDTXNNO, A.ITEMSEQNO, A.USERID, " + " A.INSTRUMENTNO from INWARDBATCHDETAIL A, TEMPIWCLGREG B where A.BATCHNO = ? and A.CLEARINGTYPE = ? " + " and A.BATCHDATE = ? and A.INSTRUMENTNO = B.INSTRUMENTNO and " + " A.ITEMSEQNO = B.ITEMSEQNO";
	/**
	 * Takes every TEMPIWCLGREG column positionally plus 'Y' for PASSED. That table's column order
	 * must match the seventeen listed columns.
	 */
	public static final String ADD_RECORD_IN_SUBMEMBER_REJECTION = "INSERT INTO SUBMEMREJECTIONS (PRESEBANKCITY, " + " PRESEBANK, PRESEBRANCH, DRAWEEBANKCITY, DRAWEEBANK, DRAWEEBRANCH," + "CLEARINGDT,INSTRUMENTAMT, DECIMAL_NO,INSTRUMENTNO,ITEMSEQNO, TXNCODE," + "OPERATORID, ENTEREDTIME,TXNSTATUS,MICRCODE,CHEQUEFILENAME, PASSED) " + "select A.*,'Y' from TEMPIWCLGREG A";
	public static final String FETCH_ITEM_SEQUENCENO_FROM_INW_BTCH_DTL = "SELECT DISTINCT A.* FROM INWARDBATCHDETAIL A, TEMPIWCLGREG B WHERE A.BATCHNO = ? AND A.CLEARINGTYPE =? AND A.INSTRUMENTNO = B.INSTRUMENTNO AND A.PRESEBANK = B.PRESEBANK AND A.PRESEBRANCH = B.PRESEBRANCH AND A.TRANSCODE = B.TXNCODE AND A.BANK = B.DRAWEEBANK AND A.BRANCH = B.DRAWEEBRANCH AND B.CHEQUEFILENAME =?";

/*
 * Each constant's ? markers are bound by position, so any edit to a string must be matched by the
 * code that binds it.
 */
		/**
		 * Procedure calls use the JDBC call escape, and the number of ? must equal the procedure's
		 * parameter count, here eighteen.
		 */
		public final static String DMSP_AUTHORISEINWCLRTXNSB = "{call DMSP_AUTHORISEINWCLRTXNSB(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
		/**
		 * Only the stored names are upper-cased, so callers must pass upper-case table and column
		 * names.
		 */
		public final static String FETCH_RATE_TYPE_DETAILS = "SELECT * FROM RANGECONSTRAINTS WHERE UPPER(TABLENAME) = ? AND UPPER(COLUMNNAME)= ? ORDER BY SHORTDESC";		
		public final static String DMSP_UPDDVDNT ="{call DMSP_UPDDVDNT(?,?,?,?,?,?,?)}";
			
		/**
		 * BETWEEN includes both dates. Bank is bound twice, at positions 1 and 4.
		 */
		public final static String FETCH_BRANCH_PROCESS_RECON_DETAILS="SELECT BRANCH " +
																             ",RECONBRCODE" +
																             ", ADVICENO" +
																             ", ENTEREDDATE" +
																             ", TXNAMOUNT" +
																             ", TXNDRCR" +
																             ", RECONSTATUS " +
																           "FROM BRANCHRECON " +
																          "WHERE BANK = ? " +
																            "AND ENTEREDDATE BETWEEN ? AND ?  " + 
																            "AND TXNACCOUNTISN IN(SELECT RECONACCOUNTISN FROM RECONGLPARAMETER WHERE BANK = ?) " +
																            "AND RECONDATE = ?";
		
		/**
		 * Eleven binds: bank, branch, from, to, account, recon date for the first half, then bank,
		 * branch, from, to, recon date for the second half. UNION drops duplicate rows.
		 */
		public final static String FETCH_BRANCH_WISE_PROCESS_RECON_DETAILS=	"SELECT RECONBRCODE" +
																		   	  ", ADVICENO" +
			                                                                  ", ENTEREDDATE" +
			                                                                  ", TXNAMOUNT" +
			                                                                  ", TXNDRCR" +
			                                                                  ", RECONSTATUS " +
			                                                                 "FROM BRANCHRECON " +
			                                                                "WHERE BANK =  ? " +
			                                                                  "AND BRANCH = ?  " + 
			                                                                  "AND ENTEREDDATE BETWEEN  ? AND ?  " + 
			                                                                  "AND TXNACCOUNTISN = ? " +
			                                                                  "AND RECONDATE =  ? " +
			                                                                "UNION " +
			                                                                "SELECT RECONBRCODE" +
			                                                                  ", ADVICENO" +
			                                                                  ", ENTEREDDATE" +
			                                                                  ", TXNAMOUNT" +
			                                                                  ", TXNDRCR" +
			                                                                  ", RECONSTATUS " +
			                                                                 "FROM BRANCHRECON " +
			                                                                "WHERE BANK =  ? " +
			                                                                  "AND BRANCH = ?  " + 
			                                                                  "AND ENTEREDDATE BETWEEN  ? AND ? " + 
			                                                                  "AND RECONDATE =  ?";
		/**
		 * The SELECT ? FROM DUAL branch adds one branch to the IN list even when the EXISTS check
		 * finds no parameter row, so that branch is always counted. The DECODE value is never
		 * read, since EXISTS only tests whether a row exists. Eleven binds in order: date,
		 * clearing type, member bank, process no, bank, submember, bank, branch, data-centre flag,
		 * service branch, extra branch.
		 */
		public final static String FETCH_COUNT_ECSFILE_AUTH_RECORD = "SELECT COUNT (1) AS ROWS_COUNT "
																	   	  + "FROM ECSFILE "
																	  	 + "WHERE SCHEME IS NULL "
																	   	   + "AND TXNDATE = ? "
																	   	   + "AND CLEARINGTYPE = ? "
																	   	   + "AND MEMBERBANK = ? "
																	   	   + "AND PROCESSNO = ? "
																	   	   + "AND MEMBERBRANCH IN ( "
																		   	  + "SELECT BRANCH "
																		   	    + "FROM BRANCHMASTER "
																		   	   + "WHERE BANK = ? "
																		   	     + "AND SUBMEMBER = ? "
																				 + "AND EXISTS ( "
																				    + "SELECT DECODE (B.ISDATACENTRE, 'N', M.SERVICEBRANCH, 'N') "
																				    + "FROM BRANCHPARAMETERS B, BRANCHMASTER M "
																				   + "WHERE B.BANK = ? "
																				     + "AND B.BRANCH = ? "
																				     + "AND B.BANK = M.BANK "
																				     + "AND B.BRANCH = M.BRANCH "
																				     + "AND (B.ISDATACENTRE = ? OR M.SERVICEBRANCH = ?)" 
																				+ ") "
																				+ "UNION "
																				+ "SELECT ? "
																				  + "FROM DUAL"
																				+")";
		
		/**
		 * Takes the same eleven binds in the same order as the count queries. The (+) outer join
		 * keeps ECSFILE rows that have no ACCOUNTMASTER match, with NAMELONG null.
		 */
		public final static String FETCH_ECSFILE_AUTH_RECORD = "SELECT a.namelong, e.* "
															 	+ "FROM ecsfile e, accountmaster a "
															 	+"WHERE txndate = ? "
																+  "AND e.officerid IS NULL "
																+  "AND e.clearingtype = ? "
																+  "AND e.memberbank = ? "
																+  "AND e.processno = ? "
															 	+  "AND e.accountisn = a.accountisn(+) "
																+  "AND e.memberbranch IN ( "
																   	+ "SELECT branch "
																   	  + "FROM branchmaster "
																   	 + "WHERE bank = ? "
																   	   + "AND submember = ? "
																   	   +"AND EXISTS ( "
																	     	+ "SELECT DECODE (b.isdatacentre, 'N', m.servicebranch, 'N') "
																	     	 	+ "FROM branchparameters b, branchmaster m "
																	     	  +"WHERE b.bank = ? "
																	     	 	+ "AND b.branch = ? "
																	     	 	+ "AND b.bank = m.bank "
																	     	 	+ "AND b.branch = m.branch "
																	     	 	+ "AND (b.isdatacentre = ? OR m.servicebranch = ?)" 
																		+ ") "
																		+ "UNION "
																		+ "SELECT ? "
																		  + "FROM DUAL"
																	+")"
  																 ;  	
		
		/**
		 * Counts the rows FETCH_ECSFILE_AUTH_RECORD returns, so the filters of both must change
		 * together. The first count query filters on SCHEME instead of OFFICERID.
		 */
		public final static String FETCH_TOT_ECSFILE_AUTH_RECORD = "SELECT COUNT (1) AS ROWS_COUNT "
																	   	  + "FROM ECSFILE "
																	  	 +"WHERE TXNDATE = ? "
																	   	   +"AND OFFICERID IS NULL "
																	   	   +"AND CLEARINGTYPE = ? "
																	   	   +"AND MEMBERBANK = ? "
																	   	   +"AND PROCESSNO = ? "
																	   	   +"AND MEMBERBRANCH IN ( "
																		   	  +"SELECT BRANCH "
																		   	    +"FROM BRANCHMASTER "
																		   	   +"WHERE BANK = ? "
																		   	     +"AND SUBMEMBER = ? "
																				 +"AND EXISTS ( "
																				    +"SELECT DECODE (B.ISDATACENTRE, 'N', M.SERVICEBRANCH, 'N') "
																				    +"FROM BRANCHPARAMETERS B, BRANCHMASTER M "
																				   +"WHERE B.BANK = ? "
																				     +"AND B.BRANCH = ? "
																				     +"AND B.BANK = M.BANK "
																				     +"AND B.BRANCH = M.BRANCH "
																				     +"AND (B.ISDATACENTRE = ? OR M.SERVICEBRANCH = ?)" 
																				+ ") "
																				+ "UNION "
																				+ "SELECT ? "
																				  + "FROM DUAL"
																				+")";
		public final static String DMSP_ECSRETCHRAC = "{call DMSP_ECSRETCHRAC(?,?,?,?,?,?,?,?)}";
		
		public final static String DMSP_INWARDTOOUTWARD = "{call DMSP_INWARDTOOUTWARD(?,?,?,?,?,?,?,?,?)}";
		/**
		 * Eight binds: bank and branch, then bank, clearing type, batch no and batch date, then
		 * bank and submember.
		 */
		public final static String DISTINCT_ACCTISN_FOR_SB_IWD_TALLY = "SELECT DISTINCT ACCOUNTISN ACCTISN FROM BRANCHWISEGL WHERE BANK=? AND BRANCH=? "
				+ "AND TXNNAME='SERVICEBRANCH' AND REMOTEBRANCH IN (SELECT BRANCH INSTRUMENTTOTAL FROM INWARDBATCHDETAIL WHERE BANK=? "
				+ "AND CLEARINGTYPE=? AND BATCHNO=? AND BATCHDATE=? AND BRANCH IN (SELECT DISTINCT BRANCH FROM BRANCHMASTER "
				+ "WHERE BANK=? AND SUBMEMBER=?) GROUP BY BRANCH)";
		/**
		 * SUM gives null, not zero, when no detail row matches, and callers must handle that null.
		 */
		public final static String INSTRUAMT_SUM_FOR_SB_IWD_TALLY = "SELECT SUM(INSTRUMENTAMOUNT) INSTRUMENTTOTAL FROM INWARDBATCHDETAIL WHERE BANK=? "
				+ "AND CLEARINGTYPE=? AND BATCHNO=? AND BATCHDATE=? AND BRANCH IN ( SELECT REMOTEBRANCH FROM BRANCHWISEGL WHERE BANK=? AND BRANCH=? "
				+ "AND TXNNAME='SERVICEBRANCH' AND ACCOUNTISN=? AND REMOTEBRANCH IN (SELECT DISTINCT BRANCH FROM BRANCHMASTER WHERE BANK=? AND "
				+ "SUBMEMBER=?))";
		public final static String DISTINCT_BATCHNO_FROM_INWARDBATCHHEADERBACK = "SELECT DISTINCT BATCHNO FROM INWARDBATCHHEADERBACK WHERE BANK=? "
																					+ "AND BRANCH=?  AND CLEARINGTYPE=?";
		public final static String INSERT_BANK_BACK_DATED_TXN = "{call DMSP_Insertbcktrans(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
		/**
		 * The first ? is the function's return value and must be registered as an out parameter.
		 * The six inputs start at index 2.
		 */
		public final static String DMSF_ACCOUNTTODCHECK="{? = call DMSF_ACCOUNTTODCHECK(?,?,?,?,?,?)}";
		public final static String DMSP_USERLIMITDENOMCHECK = "{call DMSP_USERLIMITDENOMCHECK(?,?,?,?,?,?,?,?,?)}";
		/**
		 * Returns temp rows of the given file whose instrument already exists in
		 * INWARDBATCHDETAIL, matched on drawee, presenter, instrument number and transaction code.
		 */
		public final static String FETCH_REC_EXIST_INWARDBATCHDETAIL = "SELECT * FROM TEMPIWCLGREG A WHERE EXISTS (SELECT B.* FROM INWARDBATCHDETAIL B WHERE B.BANK= A.DRAWEEBANK AND B.BRANCH= A.DRAWEEBRANCH " 
																		+ "AND B.PRESEBANK= A.PRESEBANK AND B.PRESEBRANCH= A.PRESEBRANCH AND B.INSTRUMENTNO= A.INSTRUMENTNO "
																		+ "AND B.TRANSCODE=A.TXNCODE) AND CHEQUEFILENAME=? ";
		/*Submember upload*/
		public final static String DMSP_SUBMEMBERUPLOADRBI="{call DMSP_SUBMEMBERUPLOADRBI(?,?,?,?,?,?,?,?)}";
		/*Instrument Charges transaction*/
		public final static String FETCH_CASHTXNBATCHLINE_DETAILS="SELECT * FROM CASHTXNBATCHLINE WHERE BANK=? AND BRANCH=? AND BATCHNO=? AND TXNDATE=? AND SERIALNO NOT IN"+
																"(SELECT CHARGETRANSNO FROM INSTRCHRGTXNLNK  WHERE  BANK=? AND BRANCH=? AND BATCHNO=?)";
		/**
		 * Sums the charge lines linked to one instrument plus the line whose SERIALNO is given as
		 * the last bind. SUM is null when nothing matches.
		 */
		public final static String FETCH_TOTAL_TXN_AMT="SELECT SUM(TXNAMOUNT) SUMTXNAMOUNT FROM CASHTXNBATCHLINE WHERE  BANK =  ?  AND BRANCH =  ? AND TXNTYPE = ?  "+
															"AND BATCHNO = ? AND (SERIALNO IN (SELECT CHARGETRANSNO FROM INSTRCHRGTXNLNK  "+
															"WHERE  BANK =  ? AND BRANCH =  ?   AND BATCHNO = ? AND INSTRUMENTSRLNO = ?) OR SERIALNO = ?)";
		public final static String FETCH_INSTRUMENT_CODE = "SELECT DISTINCT A.LONGDESC, B.SHORTDESCRIPTION SHORTDESC "
														  +  "FROM RANGECONSTRAINTS A,INSTRUMENTTYPES B "
														  +  "WHERE A.TABLENAME='INSTRUMENTTYPES' AND A.COLUMNNAME='SHORTDESCRIPTION'  AND B.BANK=? AND B.INSTRUMENTINVENTORY = ? AND B.SHORTDESCRIPTION=A.SHORTDESC AND B.DENOMREQUIRED= ?" ;
														 
		/**
		 * A stored range matches when it lies within the requested bounds or holds either bound,
		 * so the bounds are bound twice, at positions 5-6 and again at 7-8. For example, stored
		 * 101-150 and requested 120-200 match because 120 falls inside.
		 */
		public final static String FETCH_INVENTORY_LOT = "SELECT INVENTORYSTATUS FROM INVENTORYLOTWISE " 
														+"WHERE BANK=?  "
														+"AND BRANCH=? "
														+"AND INSTRUMENTTYPE=? "
														+"AND SERIES=? "
														+"AND ((STARTNO >= ? AND ENDNO <= ? ) OR  (? BETWEEN STARTNO AND ENDNO OR ? BETWEEN STARTNO AND ENDNO))";
																
		/**
		 * Uses the same overlap test as FETCH_INVENTORY_LOT, applied to books instead of lots.
		 */
		public final static String FETCH_INVENTORY_BOOK = "SELECT BOOKSTATUS FROM INVENTORYBOOKWISE " 
														+"WHERE BANK=?  "
														+"AND BRANCH=? "
														+"AND INSTRUMENTTYPE=? "
														+"AND SERIES=? "
														+"AND ((STARTNO >= ? AND ENDNO <= ? ) OR  (? BETWEEN STARTNO AND ENDNO OR ? BETWEEN STARTNO AND ENDNO))" ;
		public final static String FETCH_TEMP_INWARD_CLEARING ="SELECT * FROM TEMPIWCLGREG";
		/**
		 * INSTAMT joins the whole amount and DECIMAL_NO as text, padding a one-digit DECIMAL_NO
		 * with a zero: 250 and 5 give '250.05', while 250 and 50 give '250.50'. Rows with a null
		 * TXNCODE match neither code test and are dropped. Binds: cheque file name, then drawee
		 * bank.
		 */
		public final static String FETCH_TEMP_INWARD_CLEARING_CHEQUE ="SELECT T.PRESEBANKCITY, T.PRESEBANK, T.PRESEBRANCH, T.DRAWEEBANKCITY, T.DRAWEEBANK, T.DRAWEEBRANCH, T.CLEARINGDT,T.INSTRUMENTAMT, T.DECIMAL_NO, T.INSTRUMENTNO,DECODE(LENGTH(T.DECIMAL_NO),1,T.INSTRUMENTAMT||'.0'||T.DECIMAL_NO,T.INSTRUMENTAMT||'.'||T.DECIMAL_NO) INSTAMT, T.ITEMSEQNO, T.TXNCODE, T.OPERATORID, T.ENTEREDTIME, T.MICRCODE, T.CHEQUEFILENAME,T.SERIALNO, (SELECT B.SUBMEMBER FROM BRANCHMASTER B WHERE B.BANK=T.DRAWEEBANK AND B.BRANCH=T.DRAWEEBRANCH) SUBMEMBER, T.CHQIMGFILENAME, T.UDKNO, T.PAYEENAME,T.ACNUMBER FROM TEMPIWCLGREG T WHERE T.CHEQUEFILENAME=? AND T.DRAWEEBANK=? AND ((T.TXNCODE NOT IN ('12','16')  ) OR T.TXNCODE IN('29','30','31'))ORDER BY T.SERIALNO";
		public final static String FETCH_INSTRUMENT_DETAILS = "SELECT C.BRANCH, C.SERIES, C.MODULE, C.SCHEME, C.ACCOUNTNO, C.ACCOUNTISN, C.CHEQUENO, C.INSTRUMENTCODE, C.CHEQUESTATUS FROM CHQLEAFDETAILS C, ACCOUNTMASTER A WHERE C.BANK=? AND C.BRANCH=? AND C.CHEQUENO=? AND C.ACCOUNTISN=A.ACCOUNTISN AND C.MODULE IN (SELECT MODULE FROM MICRMODULE WHERE MICRCODE = ?) AND A.BANK = C.BANK AND A.BRANCH = C.BRANCH AND A.MODULE = C.MODULE AND A.SCHEME = C.SCHEME AND A.ACCOUNTNO = C.ACCOUNTNO";
		public final static String DMSP_CLEARINGBATCHPOST ="{call DMSP_CLEARINGBATCHPOST(?,?,?,?,?,?,?,?)}"; 
		public final static String DMSP_MARKPENDINGBATCH ="{call DMSP_MARKPENDINGBATCH(?,?,?,?,?,?,?,?)}"; 
		public final static String DMSP_SUBMEMUPLOADNOVAL = "{call DMSP_SUBMEMUPLOADNOVAL(?,?,?,?,?,?,?,?,?)}";	
		/**
		 * If INVENTORYLOTWISE has no row for the series, MAX is null, the last test is unknown and
		 * no row is returned. There are eleven binds, with series, bank, branch and type bound
		 * again for the subquery.
		 */
		public final static String FETCH_INVENTORYBOOKWISE = "SELECT * FROM INVENTORYBOOKWISE WHERE BANK=? AND BRANCH=? AND INSTRUMENTTYPE=? AND OFFICERID IS NOT NULL AND BOOKSTATUS IN('L','I') "
															+"AND SERIES = ? AND (STARTNO  BETWEEN ? AND ?) AND ? <= (SELECT MAX(ENDNO) FROM INVENTORYLOTWISE WHERE SERIES=? AND BANK=? AND BRANCH=? AND INSTRUMENTTYPE=? )";
		/**
		 * Codes 29, 30 and 31 are returned whatever DRAWEEBANKCITY is. All other codes except 12
		 * and 16 must match the city. Binds: file name, drawee bank, city.
		 */
		public final static String FETCH_DISTINCT_TXN_CODE =  "SELECT DISTINCT(T.TXNCODE) TXNCODE FROM TEMPIWCLGREG T WHERE T.CHEQUEFILENAME=? AND T.DRAWEEBANK=? AND ((T.TXNCODE NOT IN ('12','16')"+
				" AND T.DRAWEEBANKCITY = ?) OR T.TXNCODE IN('29','30','31'))";
		
		/**
		 * Takes only TXNCODE 12 and 16, the codes the cheque query leaves out. INSTAMT is built
		 * the same way.
		 */
		public final static String FETCH_TEMP_INWARD_CLEARING_REMIT = "SELECT T.PRESEBANKCITY, T.PRESEBANK, T.PRESEBRANCH, T.DRAWEEBANKCITY, T.DRAWEEBANK, T.DRAWEEBRANCH, T.CLEARINGDT,T.INSTRUMENTAMT, T.DECIMAL_NO, T.INSTRUMENTNO,DECODE(LENGTH(T.DECIMAL_NO),1,T.INSTRUMENTAMT||'.0'||T.DECIMAL_NO,T.INSTRUMENTAMT||'.'||T.DECIMAL_NO) INSTAMT, T.ITEMSEQNO, T.TXNCODE, T.OPERATORID, T.ENTEREDTIME, T.MICRCODE, T.CHEQUEFILENAME,T.SERIALNO, (SELECT B.SUBMEMBER FROM BRANCHMASTER B WHERE B.BANK=T.DRAWEEBANK AND B.BRANCH=T.DRAWEEBRANCH) SUBMEMBER, T.CHQIMGFILENAME, T.UDKNO, T.PAYEENAME,T.ACNUMBER FROM TEMPIWCLGREG T WHERE T.CHEQUEFILENAME=? AND T.DRAWEEBANK=? AND TXNCODE IN ('12', '16')ORDER BY T.SERIALNO";
		
		/**
		 * A lot is listed only if it has no deletion waiting (LOTDLTAUTHBY null) and at least one
		 * book in status 'A'. INST_ISSUED_LOST is 'Y' when any of its books is in another status.
		 * Binds: bank, branch, type, series.
		 */
		public final static String FETCH_INVENTORY_LOT_WISE_DETAIL = "SELECT   I.*, (CASE WHEN ((SELECT COUNT (1) AS COUNT_ROWS "
																		+  "FROM INVENTORYBOOKWISE "
																		+  "WHERE BANK = I.BANK "
																		+  "AND BRANCH = I.BRANCH "
																		+  "AND INSTRUMENTTYPE = I.INSTRUMENTTYPE "
																		+  "AND SERIES = I.SERIES "
																		+  "AND STARTNO >= I.STARTNO "
																		+  "AND ENDNO <= I.ENDNO AND BOOKSTATUS <> 'A') > 0 ) THEN 'Y' " 
																		+  "ELSE 'N' END ) INST_ISSUED_LOST "
																		+	"FROM INVENTORYLOTWISE I "
																		+	"WHERE I.BANK = ? "
																		+		"AND I.BRANCH = ? "
																		+		"AND I.INSTRUMENTTYPE = ? "
																		+		"AND I.SERIES = ? "
																		+		"AND I.INVENTORYSTATUS = 'A' "
																		+		"AND (SELECT COUNT (1) AS COUNTROWS "
																		+			"FROM DLTDINSTINVNTRY D "
																		+			"WHERE D.BANK = I.BANK "
																		+				"AND D.BRANCH = I.BRANCH "
																		+				"AND D.INSTRUMENTTYPE = I.INSTRUMENTTYPE "
																		+				"AND D.SERIES = I.SERIES "
																		+				"AND D.STARTNO BETWEEN I.STARTNO AND I.ENDNO "
																		+				"AND D.ENDNO BETWEEN I.STARTNO AND I.ENDNO AND D.LOTDLTAUTHBY IS NULL) = 0 "
																		+ "AND (SELECT COUNT (1) AS COUNTROWS "
																		+	"FROM INVENTORYBOOKWISE B "
																		+			"WHERE B.BANK = I.BANK "
																		+			"AND B.BRANCH = I.BRANCH "
																		+			"AND B.INSTRUMENTTYPE = I.INSTRUMENTTYPE "
																		+			"AND B.SERIES = I.SERIES "
																		+			"AND B.STARTNO BETWEEN I.STARTNO AND I.ENDNO "
																		+			"AND B.ENDNO BETWEEN I.STARTNO AND I.ENDNO "
																		+			"AND B.BOOKSTATUS = 'A') > 0 "
																		+	"ORDER BY I.STARTNO";
		
		/**
		 * DISTINCT keeps one row per batch and instrument type, so a batch with lines of two
		 * instrument types appears twice.
		 */
		public final static String FETCH_CASH_BATCH_NO_FOR_REMITTANCE_AUTH = "SELECT DISTINCT A.BANK,A.BATCHNO, A.TXNAMOUNT,B.INSTRUMENTTYPE,C.DESCRIPTION FROM CASHTXNBATCHHDR A, CASHTXNBATCHLINE B,INSTRUMENTTYPES C WHERE A.BANK = ? "
		                                                     	+ "AND A.BRANCH = ?  AND A.TXNSTATUS = ?  AND A.TXNTYPE = ? AND A.TXNINDICATOR =? AND A.TXNDATE= ? "
		                                                     	+ "AND A.BATCHNO = B.BATCHNO AND A.BANK=B.BANK AND A.BRANCH=B.BRANCH AND B.BANK=C.BANK "
		                                                     	+ " AND B.INSTRUMENTTYPE=C.INSTRUMENTCODE ORDER BY A.BATCHNO";
		public final static String FETCH_CASH_DEP_REMITTANCE_DETAILS = "SELECT M.DESCRIPTION MODULENAME, S.NAME SCHEMENAME, G.DESCRIPTION ACCTNAME, C.* FROM "
                  													 +"CASHTXNBATCHLINE C, MODULETYPES M, SCHEMEDEFINITIONS S, GENERALLEDGER G WHERE C.BANK = ? AND C.BRANCH = ? "
                  		 											 +"AND C.BATCHNO = ? AND C.TXNDATE = ? AND C.SERIALNO NOT IN ( SELECT CHARGETRANSNO FROM INSTRCHRGTXNLNK WHERE BANK = ? "
                  		 											 +"AND BRANCH = ? AND BATCHNO = ?) AND M.BANK = C.BANK AND M.MODULE = C.MODULE AND S.BANK = C.BANK AND S.BRANCH = C.BRANCH "
                  		 											 +"AND S.MODULE = C.MODULE AND S.SCHEME = C.SCHEME AND G.BANK = C.BANK AND G.BRANCH = C.BRANCH AND G.ACCOUNTISN = C.ACCOUNTISN ";
		//Query to get the inventory lots to be deleted
		public final static String FETCH_INVENTORY_LOT_TO_BE_FULL_DELETED = "SELECT *  FROM INVENTORYLOTWISE I WHERE I.BANK = ? AND I.BRANCH = ? "
																		    +"AND I.INSTRUMENTTYPE = ? AND I.SERIES = ?  AND I.NOOFBOOKS = "
																		    +"(SELECT COUNT (1) AS COUNT_ROWS FROM DLTDINSTINVNTRY D WHERE D.BANK = I.BANK "
																		    +"AND D.BRANCH = I.BRANCH  AND D.INSTRUMENTTYPE = I.INSTRUMENTTYPE  AND D.SERIES = I.SERIES "
																		    +"AND D.STARTNO BETWEEN I.STARTNO AND I.ENDNO AND D.ENDNO BETWEEN I.STARTNO AND I.ENDNO "
																		    +"AND D.LOTDLTAUTHBY IS NOT NULL)";

// String constants holding SQL queries and stored-procedure calls for transfers, inventory,
// charges, batches and reconciliation.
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

// SQL queries and stored-procedure call statements for transfer transactions, branch
// reconciliation, ECS mandates, demand lists, service tax and related banking records.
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

// SQL query and stored-procedure call constants covering inward, outward, demand,
// salary code, NACH, APBS and RTGS/NEFT lookups.

		/**
		 * Takes 14 binds, the same seven twice and in the same order: bank, branch, clearing type,
		 * batch number, batch date, status, processed flag. The first half names account rows from
		 * ACCOUNTMASTER and the second names ledger rows from GENERALLEDGER.
		 */
		public final static String FETCH_INWARD_TXN_NO =	"SELECT DISTINCT A.BRANCH,A.INWARDTXNNO,A.MODULE,A.SCHEME,A.ACCOUNTNO,B.NAMELONG, "+
																				"A.INSTRUMENTNO,A.INSTRUMENTAMOUNT FROM INWARDBATCHDETAIL A, ACCOUNTMASTER B WHERE "+
																				"A.BANK=? AND A.BRANCH=? AND A.CLEARINGTYPE=? AND A.BATCHNO=? AND A.BATCHDATE=? AND A.STATUS=? "+
																				"AND A.PROCESSEDOW = ? AND A.ACCOUNTISN=B.ACCOUNTISN   "+
																		  "UNION ALL "+
																		  "SELECT DISTINCT A.BRANCH,A.INWARDTXNNO,A.MODULE,A.SCHEME,A.ACCOUNTNO,B.DESCRIPTION,"+
																		  "A.INSTRUMENTNO,A.INSTRUMENTAMOUNT FROM INWARDBATCHDETAIL A, GENERALLEDGER B  "+
																		  "WHERE A.BANK=? AND A.BRANCH=? AND A.CLEARINGTYPE=? AND A.BATCHNO=? AND A.BATCHDATE=? AND A.STATUS=? "+
																		  "AND A.PROCESSEDOW = ? AND A.ACCOUNTISN=B.ACCOUNTISN "+
																		  "ORDER BY BRANCH,INWARDTXNNO";

		public final static String DMSP_MARK_RETURN_AS_ENTERED =	"{call DMSP_MARKRETASENTERED(?,?,?,?,?,?,?,?,?,?,?)}";

	    public final static String CALL_PROC_RTNE_DIRECT_ENTRY="{ call DMSP_RTNEUPLOADDIRECT(?,?,?,?,?,?,?)}";

	    public final static String CALL_PROC_RTNE_DIRECT_AUTH ="{ call DMSP_RTNEDIRECTAUTH(?,?,?,?,?,?,?,?,?,?)}";

	    /**
	     * LIKE without wildcards compares exactly, so these filters behave as equality.
	     */
	    public final static String FETCH_SALARY_CODES = 	"SELECT DISTINCT A.VALUE, B.NAMELONG, B.CUSTOMERID "+
	    																		"FROM ADDITIONALINFOVALUES A,  "+
	    																		"ACCOUNTMASTER B, COLUMNMASTER C, " +
	    																		"CUSTOMER D "+
	    																		"WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH "+
	    																		"AND A.IDENTITYISN = B.ACCOUNTISN   "+
	    																		"AND A.BANK = C.BANK AND A.COLUMNNO = C.COLUMNNO "+
	    																		"AND B.BANK = D.BANK "+
	    																		"AND B.CUSTOMERISN = D.CUSTOMERISN "+
	    																		"AND B.CUSTOMERID = D.CUSTOMERID "+
	    																		"AND A.BANK = ? AND A.BRANCH = ? "+
	    																		"AND A.TXNTYPE LIKE 'ACCT' "+
	    																		"AND  C.COLUMNNAME LIKE 'SALARY CODE'";

	    public final static String DMSP_DIMANDACATTACH = "{call DMSP_DIMANDACATTACH(?,?,?,?,?,?,?)}";
	    public final static String DMSP_CREATEDEMANDPRATHA = "{call DMSP_CREATEDEMANDPRATHA(?,?,?,?,?,?)}";

	    /**
	     * Same as FETCH_SALARY_CODES but with a third bind that narrows the result to one salary
	     * code.
	     */
	    public final static String FETCH_SAL_CODE =  "SELECT DISTINCT A.VALUE ,"+
																			"B.NAMELONG ,"+
																			"B.CUSTOMERID "+
																			"FROM ADDITIONALINFOVALUES A,  "+
																			"ACCOUNTMASTER B, COLUMNMASTER C,"+
																			" CUSTOMER D "+
																			"WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH "+
																			"AND A.IDENTITYISN = B.ACCOUNTISN   "+
                                                                                                                                                                                                                                           			"AND A.BANK = C.BANK AND A.COLUMNNO = C.COLUMNNO "+
																			"AND B.BANK = D.BANK "+
																			"AND B.CUSTOMERISN = D.CUSTOMERISN "+
																			"AND B.CUSTOMERID = D.CUSTOMERID "+
																			"AND A.BANK = ? AND A.BRANCH = ? "+
																			"AND A.TXNTYPE LIKE 'ACCT' AND A.VALUE =  ? "+
																			" AND  C.COLUMNNAME LIKE 'SALARY CODE'";

	    public final static String DMSP_ADHARUPLOAD ="{call DMSP_ADHARUPLOAD(?,?,?,?,?,?,?,?)}";

	    public final static String FETCH_RTNE_INW_BAT_DET = "SELECT TXNSTATUS, TXNTYPE, BANK, BRANCH, SENDERBANK "+
																							 "FROM RTNEIWBATDTL WHERE  BANK = ? "+
																							 "AND BRANCH = ? "+
																							 "AND BATCHNO = ? AND TXNDATE = ?";

	    /**
	     * Takes eight binds, bank, branch, entered date and status twice, first for TXNHISTORY and
	     * then for TRANSACTIONS.
	     */
	    public final static String FETCH_BATCH_NO_FOR_REVERSAL = "SELECT DISTINCT(BATCHNO), OPERATORID, OFFICERID FROM "+
																						"(SELECT DISTINCT(BATCHNO), OPERATORID ,OFFICERID  FROM TXNHISTORY "+
																						"WHERE BANK = ? AND BRANCH = ? AND ENTEREDDATE = ? AND TXNSTATUS = ? "+
																						"AND TXNINDICATOR LIKE 'TR%' AND REMOTETXNID IS NULL  "+
																						"UNION ALL "+
																						"SELECT DISTINCT(BATCHNO) , OPERATORID ,OFFICERID FROM TRANSACTIONS "+
																						"WHERE BANK = ? AND BRANCH = ? AND ENTEREDDATE = ?  AND TXNSTATUS = ? "+
																						"AND TXNINDICATOR LIKE 'TR%' AND REMOTETXNID IS NULL) "+
																						"ORDER BY BATCHNO";

	    //demand

	    public final static String FETCH_CUST_DETAILS="SELECT DISTINCT AC.BRANCH, AC.MODULE, AC.SCHEME, AC.ACCOUNTNO, AC.ACCOUNTISN, N.SUBCODE, N.DESCRIPTION ,AC.MAINCODE "+
																				 "FROM ACMISCODES AC, ACCOUNTMASTER AM, MISCODES M, MISSUBCODES N WHERE AM.BANK = ? AND  AM.BRANCH = ? "+
																				 "AND AM.CUSTOMERID = ? AND AM.ACCOUNTSTATUS = 'L'  AND AC.ACCOUNTISN = AM.ACCOUNTISN AND AC.BANK = AM.BANK "+
																				 "AND AC.BRANCH = AM.BRANCH AND AC.MAINCODE = M.MISCODE  AND M.DESCRIPTION = 'DEMANDFOR' "+
																				 "AND M.MISCODE = N.MISCODE AND AC.SUBCODE = N.SUBCODE";

	    /**
	     * Takes five binds identifying one account; only ACCOUNTSTATUS 'L' rows with a DEMANDFOR
	     * code are returned.
	     */
	    public final static String FETCH_ACCT_DETAILS="SELECT DISTINCT AC.BRANCH, AC.MODULE, AC.SCHEME, AC.ACCOUNTNO, AC.ACCOUNTISN, N.SUBCODE, N.DESCRIPTION ,AC.MAINCODE FROM "+
																					"ACMISCODES AC, ACCOUNTMASTER AM, MISCODES M, MISSUBCODES N WHERE AM.BANK = ? AND  AM.BRANCH = ? AND AM.MODULE = ? "+
																					"AND AM.SCHEME = ?  AND AM.ACCOUNTNO = ? AND AM.ACCOUNTSTATUS = 'L' AND AC.ACCOUNTISN = AM.ACCOUNTISN AND AC.BANK = AM.BANK"+
																					" AND AC.BRANCH = AM.BRANCH AND AC.MAINCODE = M.MISCODE AND "+
																					"M.DESCRIPTION = 'DEMANDFOR' AND M.MISCODE = N.MISCODE   AND AC.SUBCODE = N.SUBCODE";

	    /**
	     * The demand number ties a salary code to DEMANDDETAIL through the account and the
	     * SALARYCODE column.
	     */
	    public final static String FETCH_SAL_CODES =	  "SELECT  DISTINCT A.VALUE , B.NAMELONG "+
																				"FROM ADDITIONALINFOVALUES A, "+
																				"ACCOUNTMASTER B,COLUMNMASTER C ,  "+
																				"CUSTOMER D, DEMANDDETAIL E "+
																				"WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH "+
																				"AND A.IDENTITYISN = B.ACCOUNTISN "+
																				"AND  A.BANK = C.BANK AND A.COLUMNNO = C.COLUMNNO "+
																				"AND B.BANK = D.BANK "+
																				"AND B.CUSTOMERISN = D.CUSTOMERISN "+
																				"AND B.CUSTOMERID = D.CUSTOMERID "+
																				"AND A.BANK = ? AND A.BRANCH = ? "+
																				"AND A.TXNTYPE LIKE 'ACCT' "+
																				"AND C.COLUMNNAME  LIKE 'SALARY CODE' "+
																				"AND E.ACCOUNTISN=B.ACCOUNTISN "+
																				"AND E.DEMANDNO = ? AND A.VALUE = E.SALARYCODE ";

	    public final static String FETCH_DESC_DETAILS="SELECT N.DESCRIPTION AS DESCRIPTION , N.SUBCODE AS SUBCODE FROM "+
																		   "MISCODES M, MISSUBCODES N WHERE M.BANK=N.BANK  AND M.BANK = ? AND M.MISCODE = N.MISCODE AND M.DESCRIPTION ='DEMANDFOR' ";

	    /**
	     * Takes nine binds. Customer id is bound twice; passing 0 in the first slot makes DECODE
	     * return the column itself, so every customer matches. COUNT always returns exactly one
	     * row, 0 when nothing matches.
	     */
	    public final static String FETCH_DEMAND_NO_SALARY_COUNT	=	"SELECT COUNT(1) as rows_count FROM DEMANDDETAIL "+
																		  "WHERE BANK = ? AND BRANCH = ? AND DEMANDDATE = ? AND DEMANDNO = ? "+
																		  "AND STATUS IN (?,?) "+
																		  "AND CUSTOMERID = DECODE (? , 0 , CUSTOMERID, ? ) AND SALARYCODE = ? ";

	    /**
	     * Same nine binds and customer-id wildcard as the count query above; only the ORDER BY
	     * differs among these three.
	     */
	    public final static String FETCH_DEMAND_NO_FOR_SR_NO_SALARY_CODE = 	"SELECT * FROM DEMANDDETAIL "+
																		  "WHERE BANK = ? AND BRANCH = ? AND DEMANDDATE = ? AND DEMANDNO = ? "+
																		  "AND STATUS IN (?,?) "+
																		  "AND CUSTOMERID = DECODE (? , 0 , CUSTOMERID, ? ) AND SALARYCODE = ?  ORDER BY DEMANDSRNO";

	    public final static String FETCH_DEMAND_NO_FOR_CUST_ID_SALARY_CODE = 	"SELECT * FROM DEMANDDETAIL "+
																		  "WHERE BANK = ? AND BRANCH = ? AND DEMANDDATE = ? AND DEMANDNO = ? "+
																		  "AND STATUS IN (?,?) "+
																		  "AND CUSTOMERID = DECODE (? , 0 , CUSTOMERID, ? ) AND SALARYCODE = ?  ORDER BY CUSTOMERID";

	    public final static String FETCH_DEMAND_NO_FOR_BOTH_SALARY_CODE = 		"SELECT * FROM DEMANDDETAIL "+
																		  "WHERE BANK = ? AND BRANCH = ? AND DEMANDDATE = ? AND DEMANDNO = ? "+
																		  "AND STATUS IN (?,?) "+
																		  "AND CUSTOMERID = DECODE (? , 0 , CUSTOMERID, ? ) AND SALARYCODE = ? ORDER BY DEMANDSRNO,CUSTOMERID";


	    public final static String DMSP_OUTWARDUPLOADCTS = 	"{call DMSP_OUTWARDUPLOADCTS(?,?,?,?,?,?)}";

	    /**
	     * Has no WHERE clause, so it clears every row in TEMPOWUPLOAD.
	     */
	    public final static String DELETE_TEMP_OUTWARD_UPLOAD = "DELETE FROM TEMPOWUPLOAD";


 /**
  * Module and scheme are each bound twice; the string '0' in the first slot turns that filter off.
  * Seven binds in all: bank, branch, module twice, scheme twice, account number.
  */
 public final static String FETCH_ACCOUNTMASTER_FOR_RTGS_NEFT  = " SELECT * FROM "+
													                " ACCOUNTMASTER WHERE BANK = ? "+
													                " AND  BRANCH = ? AND MODULE = DECODE (? , '0' , MODULE, ?)"+
                                                                                                                                                                                                             " AND SCHEME = DECODE (? , '0' , SCHEME, ?) "+
													                " AND ACCOUNTNO =  ? AND"+
													                " ACCOUNTSTATUS = 'L' AND (FREEZECODE ='N' OR FREEZECODE IS NULL) ";

 /**
  * Binds a month number as text; e.g. '03' gives MAR in the session's date language.
  */
 public final static String FETCH_MONTH      = "SELECT TO_CHAR(TO_DATE( ? , 'MM'), 'MON') AS MONTHNAME FROM DUAL";

 /**
  * Takes no binds and returns one row for every branch marked as reconciliation branch.
  */
 public final static String FETCH_RTNE_CUSTCODE = " SELECT R.HEADERREQ, R.FOOTERREQ , R.CUSTOMERCODE "+
				 	                    "\tFROM RTGSNEFTPARAMETER R, BRANCHPARAMETERS B"+ 
				 	                    " WHERE R.BANK = B.BANK"+
				 	                    " AND R.BRANCH = B.BRANCH"+
				 	                    " AND B.RECONBRANCH = 'Y' " ;

 /**
  * NVL makes an empty table give 0 instead of NULL.
  */
 public final static String GET_APBSUSERBENEFMASTER_SR_NO = "SELECT NVL(MAX(SRNO),0) AS SRNO FROM APBSUSERBENEFMASTER";

 /**
  * Reads the highest USERID but returns it under the alias SRNO; NVL gives 0 on an empty table.
  */
 public final static String GET_APBSUSERMASTER_SR_NO      = "SELECT NVL(MAX(USERID),0) AS SRNO FROM APBSUSERMASTER";

 public final static String GET_APBSUSERBENEFTXN_SR_NO    = "SELECT NVL(MAX(SRNO),0) AS SRNO FROM APBSUSERBENEFTXN";

 public final static String  FETCH_NEXT_PROCESSNO     = "SELECT SEQ_RTGSNEFTLOG.NEXTVAL PROCESSNO FROM DUAL";


  /**
   * TXNDATE is truncated to midnight, so the bound date must carry no time part.
   */
  public final static String FETCH_RELATEDREFNO = "SELECT DISTINCT(RELATEDREFNO) "+
      											"FROM RTGSNEFTUPLODTEMP WHERE RELATEDREFNO=? "+
      											"AND TRUNC(TXNDATE)=?" ;

  /**
   * Takes nine binds: bank, branch, instrument type, series and book status for the books, then
   * bank, branch, instrument code and series for the leaves. A book is skipped when any leaf in
   * its STARTNO..ENDNO range equals its start number. MIN returns one row with a null STARTNO when
   * no book qualifies.
   */
  public final static String FETCH_SERIES_NO_FROM = "SELECT MIN(STARTNO) AS STARTNO "+
		  					                "FROM INVENTORYBOOKWISE J "+
		  					                " WHERE J.BANK = ? "+
		  					                "AND J.BRANCH = ? "+
		  					                "AND J.INSTRUMENTTYPE = ? "+
		  					                "AND J.SERIES = ? "+
		  					                "AND J.BOOKSTATUS = ? "+
		  					                "AND J.OFFICERID IS NOT NULL "+
		  					                "AND J.STARTNO NOT IN ( "+
		  					                "SELECT C.CHEQUENO FROM CHQLEAFDETAILS C "+
		  					                " WHERE C.BANK = ?  "+
		  					                "AND C.BRANCH = ? "+
		  					                "AND C.INSTRUMENTCODE = ? "+
		  					                "AND C.SERIES = ? "+
		  					                "AND C.CHEQUENO  "+
		  					                "BETWEEN J.STARTNO AND J.ENDNO)";

  /**
   * TO_NUMBER makes the serial numbers sort numerically, so 2 comes before 10; a non-numeric
   * serial raises an error when sorted.
   */
  public final static String FETCH_SB_OUTWARD_BOUNCING_INSTRUMENT_DETAILS="SELECT OI.CLEARINGSRLNO, OI.INSTRUMENTNO, "+
																	"OI.PAYEENAME, OI.INSTRUMENTAMOUNT, B.BRANCH REMOTEBRANCH, B.BRANCHNAME, OI.OWCLNGSTATUS "+
																	"FROM OWSCHEDULES OS, OWPAYINSLIPS OP, OWINSTRUMENTS OI, BRANCHMASTER B "+
																	"WHERE OS.BANK = ? AND OS.BRANCH = ? "+
																	"AND OS.CLEARINGTYPE = ? "+
																	"AND OS.SCHEDULENO = ? "+
																	"AND OP.BANK = OS.BANK AND OP.BRANCH = OS.BRANCH "+
																	"AND OP.CLEARINGTYPE = OS.CLEARINGTYPE AND OP.SCHEDULENO = OS.SCHEDULENO "+
																	"AND OP.SCHEDULEDATE = OS.SCHEDULEDATE "+
																	"AND OI.BANK = OP.BANK AND OI.BRANCH = OP.BRANCH "+
																	"AND OI.CLEARINGTYPE = OP.CLEARINGTYPE "+
																	"AND OI.SCHEDULENO = OP.SCHEDULENO AND OI.SCHEDULEDATE = OP.SCHEDULEDATE "+
																	"AND OI.BATCHNO = OP.BATCHNO "+
																	"AND OI.BANK = B.BANK AND B.BRANCH = OP.REMOTEBRANCH "+
																	"ORDER BY TO_NUMBER (OI.CLEARINGSRLNO), TO_NUMBER (B.BANK)";

   public final static String DMSP_AUTHAPBS =	"{call DMSP_AUTHAPBS(?,?,?,?,?,?,?,?)}";

   /**
    * Takes only the bank; every branch marked as reconciliation branch is returned.
    */
   public final static String FETCH_RECON_BRANCH_IFSC="SELECT BR.IFSC IFSC, BR.APBSUSERCODE APBSUSERCODE "+
		   										"FROM BRANCHPARAMETERS BP,BRANCHMASTER BR "+
		   										"WHERE  BP.BANK = ? "+
		   										"AND BP.RECONBRANCH = 'Y' "+
		   										"AND BP.BANK = BR.BANK "+
		   										"AND BP.BRANCH = BR.BRANCH";

	/**
	 * Takes 16 binds, the same eight twice (current transactions, then history): bank, branch,
	 * type code, direction, low amount, high amount, from date, to date. A type code other than
	 * 'T', 'S' or 'L' makes DECODE yield NULL, so LIKE matches no rows; direction 'ALL' compares
	 * the indicator with itself. Both BETWEEN ranges include their ends.
	 */
	public final static String FETCH_SUMMARY_FOR_LIKE_TXN_AMOUNT =	"SELECT * FROM ((SELECT INNER_QRY.* FROM "+
			  "((SELECT * "+
			  "FROM (SELECT t.*,a.NAMELONG FROM TRANSACTIONS t,ACCOUNTMASTER a WHERE "+
			  "t.BANK =? AND t.BRANCH = ? AND t.ACCOUNTISN=a.ACCOUNTISN  AND t.TXNINDICATOR LIKE "+
			  "(DECODE(?,'T','TR%','S','CS%','L','CL%')) AND t.TXNINDICATOR LIKE "+
			  "(DECODE(?,'CR','%CR','DR','%DR','ALL',t.TXNINDICATOR)) "+
			  "AND t.TXNAMOUNT BETWEEN ? AND ? AND t.ENTEREDDATE "+
			  "BETWEEN ? AND ? ORDER BY t.ENTEREDDATE , "+
			  "t.TXNNO ) TXN) "+
			  " UNION ALL"+
			  "(SELECT * "+
			  "FROM (SELECT tx.*,a.NAMELONG FROM TXNHISTORY tx,ACCOUNTMASTER a WHERE "+
			  "tx.BANK =? AND tx.BRANCH = ? AND tx.ACCOUNTISN=a.ACCOUNTISN AND "+
			  " tx.TXNINDICATOR LIKE "+
			  "(DECODE(?,'T','TR%','S','CS%','L','CL%')) AND tx.TXNINDICATOR LIKE "+
			  "(DECODE(?,'CR','%CR','DR','%DR','ALL',tx.TXNINDICATOR)) "+
			  "AND tx.TXNAMOUNT BETWEEN ? AND ? AND tx.ENTEREDDATE "+
			  "BETWEEN ? AND ? ORDER BY  tx.ENTEREDDATE ,tx.TXNNO )TXN )) INNER_QRY))";


   /**
    * Takes six binds: three transaction codes, clearing type, process number and file date.
    */
   public final static String FETCH_ECS_UPLOAD_APBS =  										
													"SELECT EU.*, E.AUTHORISEFLAG AUTHORISEFLAG "+
													"FROM ECSUPLOAD EU, ECSFILE E WHERE EU.TRANSCODE IN"+
													"(?, ?, ?) AND EU.CLEARINGTYPE = ? AND EU.PROCESSNO = ?  "+
													"AND E.PROCESSNO = EU.PROCESSNO "+
													"AND E.CLEARINGTYPE = EU.CLEARINGTYPE "+
													"AND E.TXNDATE = ? "+
													"AND E.TXNCODE = EU.TRANSCODE "+
													"AND EU.ITEMSEQNUM = E.ITEMSEQUENCENO "+
													"ORDER BY E.SRNO ";

   /**
    * TRUNC drops the time from BATCHCREATEDATE, so bind a date without time. Only statuses 'E' and
    * 'N' are returned.
    */
   public final static String FETCH_RTNE_PENDING_RECORDS = "SELECT * "+
   			                                             "FROM RTNEUPLOADDTL WHERE "+
		                                                 "BANK = ? AND "+
		                                                 "BRANCH = ? AND "+
		                                                 "TRUNC(BATCHCREATEDATE) = ? "+
		                                                 "AND STATUS IN ('E', 'N') "+
		                                                 "AND TXNTYPE = ?" ;

   /**
    * Pads the next sequence value with zeros to 11 characters, e.g. 42 becomes 00000000042. LPAD
    * also cuts longer values down to 11 characters.
    */
   public final static String GET_NEXT_UMRNO = "SELECT LPAD(UNIQUEMANDATEREFNO_SEQ.NEXTVAL,11,0) UMRN FROM DUAL";
   public final static String GET_NACHUSERBENEFMASTER_SR_NO = "SELECT NVL(MAX(SRNO),0) AS SRNO FROM NACHUSERBENEFMASTER "
																+" WHERE BANK = ? AND UMRN = ? ";


   //INWARD CLEARED INSTRUMENTS

   public final static String GET_INWARD_CLEARED_CHEQUES  = "SELECT BATCHDATE, INSTRUMENTNO, INSTRUMENTDATE, INSTRUMENTAMOUNT, "+
   													 "PARTICULARS FROM INWARDBATCHDETAIL WHERE BANK = ? "+
													 "AND BRANCH = ? AND MODULE = ? AND SCHEME = ? "+
													 "AND ACCOUNTNO = ?"  ;

   /**
    * A null pending-till date is replaced by a fixed early date, parsed with the session's default
    * date format, so callers always get a date back.
    */
   public final static String GET_OUTWARD_CLEARED_CHEQUES = "SELECT   OP.SCHEDULEDATE, OP.SCHEDULENO, "+
													"OW.INSTRUMENTBANK || '-' || OW.INSTRUMENTBRANCH BANKBR, "+
													"BM.BANKNAME, OW.SERIES,  OW.INSTRUMENTNO, OW.INSTRUMENTDATE, "+
													"OW.INSTRUMENTAMOUNT, OW.DRAWERNAME, "+
													"DECODE(OW.PENDINGTILLDATE,NULL,"+
													"TO_DATE('01-JAN-1111'),OW.PENDINGTILLDATE)PENDINGTILLDATE "+
													"FROM OWPAYINSLIPS OP,  OWINSTRUMENTS OW, BANKMASTER BM "+
													"WHERE OP.BANK = ? AND OP.BRANCH = ? AND OP.MODULE = ? AND  "+
													"OP.SCHEME = ? AND OP.ACCOUNTNO = ? "+
													"AND OW.OWCLNGSTATUS IN ('A', 'P') AND OP.BANK = OW.BANK "+
													"AND  OP.BRANCH = OW.BRANCH "+
													"AND OP.CLEARINGTYPE = OW.CLEARINGTYPE "+
													"AND OP.SCHEDULEDATE = OW.SCHEDULEDATE AND  OP.SCHEDULENO = OW.SCHEDULENO "+
													"AND OP.BATCHNO = OW.BATCHNO "+
													"AND BM.BANK = OW.INSTRUMENTBANK ORDER BY  OP.CLEARINGTYPE, OP.SCHEDULENO, OP.BATCHNO";

// SQL statements and stored procedure calls used by transaction, RTGS/NEFT, NACH and general ledger processing.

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

// SQL text constants for the transaction queries, and a constructor that keeps a reference to the
// enclosing query collection.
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
}

public static class WireQC
{
/**
 * Each correlated subquery returns a null description when nothing matches and fails if more than
 * one master row matches.
 */
public static final String FETCH_LINE_NO_FOR_WIRE_MAIN_TEMPLATE_POPUP="SELECT LINENUMBER, WIRECODELIAB," +
	"(SELECT DESCRIPTION FROM WIRESMASTER WHERE BANK = A.BANK AND BRANCH = A.BRANCH AND TEMPLATEID = A.TEMPLATEID AND WIRECODE = A.WIRECODELIAB) " +
	"DESCRIPTIONLIAB, " +
	"WIRECODEASST, (SELECT DESCRIPTION FROM WIRESMASTER WHERE BANK = A.BANK AND BRANCH = A.BRANCH AND TEMPLATEID = A.TEMPLATEID AND WIRECODE = A.WIRECODEASST) " +
	"DESCRIPTIONASST, " +
	"INNEROUTER, INNOUTERASST FROM WIREMAINTEMPLATE A WHERE " +
	"BANK = ? AND BRANCH = ? AND TEMPLATEID = ? " +
	"ORDER BY LINENUMBER";

/**
 * The same wire code is bound twice so a row matches on either side.
 */
public static final String FETCH_WIRE_MAIN_TEMPLATE="SELECT * FROM WIREMAINTEMPLATE WHERE BANK = ? AND BRANCH = ? " +
										   "AND TEMPLATEID = ? AND (WIRECODELIAB = ? OR WIRECODEASST = ?) ";

/**
 * WIRESMASTER is joined twice, once per side; inner joins drop an adjustment whose asset or
 * liability code has no master row.
 */
public static final String FETCH_WIRES_FOR_ADJUSTMENT="SELECT W.BANK, W.BRANCH, W.TEMPLATEID, W.SUMMATION, W.WIRECODEFORASSET, " +
											 "WA.DESCRIPTION WIRECODEASSETDESC, W.WIRECODEFORLIAB, WL.DESCRIPTION WIRECODELIABDESC " +
											 "FROM WIRESFORADJUSTMENT W, WIRESMASTER WA, WIRESMASTER WL " +
											 "WHERE W.BANK = WA.BANK AND W.BRANCH = WA.BRANCH AND " +
											 "W.TEMPLATEID = WA.TEMPLATEID AND W.WIRECODEFORASSET = WA.WIRECODE AND " +
											 "W.BANK = WL.BANK AND W.BRANCH = WL.BRANCH AND W.TEMPLATEID = WL.TEMPLATEID " +
											 "AND W.WIRECODEFORLIAB = WL.WIRECODE AND " +
											 "W.BANK = ? AND W.BRANCH = ? AND W.TEMPLATEID = ?";

public static final String FETCH_WIRES="SELECT WIRECODE, DESCRIPTION, WIREFORSIGN, " +
							"(SELECT DESCRIPTION FROM WIRESMASTER WHERE BANK = A.BANK AND " +
							"BRANCH = A.BRANCH AND TEMPLATEID = A.TEMPLATEID AND WIRECODE = A.WIREFORSIGN) " +
							"WIREFORSIGNDESC FROM WIRESMASTER A " +
							"WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ? AND GLTYPE = ? AND AGGREGRATEWIRES = ? ";

public static final String FETCH_TEMPLATES="SELECT T.*, B.BRANCHNAME  " +
								 "FROM TEMPLATEMASTER T, BRANCHMASTER B " +
								 "WHERE B.BANK = T.BANK AND B.BRANCH = T.BRANCH " +
								 "AND T.BANK = ?";

/**
 * Uses the same filter as FETCH_WIRE_CODES_FOR_ASSET; keep the two in step so the total agrees
 * with the fetched list.
 */
public static final String COUNT_WIRE_CODES_FOR_ASSET="SELECT COUNT(DISTINCT WA.WIRECODEFORASSET)  TOTAL_RECS FROM WIRESMASTER W, WIRESFORADJUSTMENT WA " +
									"WHERE WA.BANK = ? AND WA.BRANCH = ? " +
									" AND WA.TEMPLATEID = ? AND WA.BANK = W.BANK AND WA.BRANCH = W.BRANCH " +
									" AND WA.TEMPLATEID = W.TEMPLATEID AND WA.WIRECODEFORASSET = W.WIRECODE";

public static final String FETCH_WIRE_CODES_FOR_ASSET="SELECT DISTINCT WA.WIRECODEFORASSET WIRECODE, W.DESCRIPTION DESCRIPTION, W.GLTYPE GLTYPE FROM " +
							    "WIRESMASTER W, WIRESFORADJUSTMENT WA WHERE " +
							    "WA.BANK = ? AND WA.BRANCH = ? AND WA.TEMPLATEID = ? AND WA.BANK = W.BANK AND " +
							    "WA.BRANCH = W.BRANCH AND WA.TEMPLATEID = W.TEMPLATEID AND WA.WIRECODEFORASSET = W.WIRECODE";

public static final String FETCH_WIRE_CODES_FOR_LIABILITY ="SELECT DISTINCT WA.WIRECODEFORLIAB WIRECODE,  W.DESCRIPTION DESCRIPTION FROM " +
								    "WIRESMASTER W, WIRESFORADJUSTMENT WA WHERE " +
								    "WA.BANK = ?  AND WA.BRANCH = ? AND WA.TEMPLATEID = ? AND " +
								    "WA.WIRECODEFORASSET = ? " +
								    " AND WA.BANK = W.BANK " +
								    "AND WA.BRANCH = W.BRANCH AND WA.TEMPLATEID = W.TEMPLATEID AND " +
								    " WA.WIRECODEFORLIAB = W.WIRECODE";

/**
 * Takes seven binds, the last two being period values. A row is counted when either value lies
 * within its inclusive range, so an existing range of 30 to 90 is counted for the pair 10 and 60.
 */
public static final String COUNT_WIRES_TD_CLASSIFY="SELECT COUNT(1) TOTALWIRES FROM WIRESTDCLASSIFY W " +
								"WHERE W.BANK = ? AND W.BRANCH = ? AND W.TEMPLATEID = ? " +
								"AND W.WIRECODE = ? AND W.UOP = ? AND " +
								        "(? BETWEEN W.PERIODGREATER AND W.PERIODUPTO OR " +
								        "? BETWEEN W.PERIODGREATER AND W.PERIODUPTO) ";

/**
 * Each account row must match on module, scheme, number and ISN together; results come back sorted
 * by module, scheme and account number.
 */
public static final String FETCH_WIRES_FOR_AC="SELECT  A.ACMODULE MODULE, D.DESCRIPTION ACMODULEDESC, A.ACSCHEME SCHEME, E.NAME ACSCHEMEDESC, " +
								    "A.ACCOUNTNO ACCTNO,  C.NAMELONG ACCTNODESC, A.ACCOUNTISN ACCTISN, A.SCHEMEWISEGRPING, " +
								    "A.ADJUSTWIRES, A.TOTALBAL, A.PREVTOTALBAL FROM WIRESFORAC A, WIRESMASTER B, " +
								    " ACCOUNTMASTER C, MODULETYPES D, SCHEMEDEFINITIONS E " +
								    "WHERE A.BANK = ? AND A.BRANCH = ? AND A.TEMPLATEID = ? AND A.WIRECODE = ?" +
								    "AND A.WIRECODE = B.WIRECODE AND A.BANK = B.BANK " +
								    " AND A.BRANCH = B.BRANCH " +
								    " AND A.TEMPLATEID = B.TEMPLATEID " +
								    "AND A.BANK = C.BANK " +
								    " AND A.BRANCH = C.BRANCH " +
								    " AND A.ACCOUNTISN = C.ACCOUNTISN " +
								    "AND A.ACMODULE = C.MODULE " +
								    " AND A.ACSCHEME = C.SCHEME " +
								    "AND A.ACCOUNTNO = C.ACCOUNTNO " +
								    "AND A.BANK = D.BANK " +
								    " AND A.ACMODULE = D.MODULE " +
								    "AND A.BANK = E.BANK " +
								    " AND A.BRANCH = E.BRANCH " +
								    "AND  A.ACMODULE = E.MODULE " +
								    " AND A.ACSCHEME = E.SCHEME " +
								    " ORDER BY A.ACMODULE, A.ACSCHEME, A.ACCOUNTNO";

}
}
