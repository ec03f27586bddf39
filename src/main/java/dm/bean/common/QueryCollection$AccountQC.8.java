package dm.bean.common;

/**
 * Holds SQL and callable-statement text for account processing. Placeholders are positional, so
 * bind order must follow the order shown in each string.
 */
public class QueryCollection$AccountQC {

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

	// Enclosing query collection this account query set belongs to
	private final QueryCollection queryCollection;

	public QueryCollection$AccountQC(QueryCollection queryCollection) {
		this.queryCollection = queryCollection;
	}
}
