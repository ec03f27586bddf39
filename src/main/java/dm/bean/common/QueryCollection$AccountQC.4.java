package dm.bean.common;

/*
 * SQL and stored-procedure call string constants used for account lookups,
 * interest and penalty calculations, and related updates.
 */
public class QueryCollection$AccountQC {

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

}
