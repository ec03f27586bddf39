/*
 * Maps each logical property of an e-mail registration history row to its EMAILREGHIST column,
 * getter name and flag, and holds the row's values in plain fields. A static block fills the
 * shared fieldMap once when the class loads. getDbColumnFor, isModifiable and getGetterMethodFor
 * each look a property key up in that map, and getReverseMapping inverts it from column to key on
 * first use. getTableName, getPrimaryKeyFields and getLogicalFields describe the table and its
 * key. Rows are keyed by branch, registration number and status, so AcctIsn is not part of the key
 * and several rows may share it.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistent record for the EMAILREGHIST table: one history row per authorisation event of an
 * e-mail registration, with the same columns as EMAILREGISTRATION.
 */
public abstract class EmailReghistBase extends DMPersist {

	/**
	 * Shared by every instance. Its keys are the PROP_ names and its values are DbFieldMap
	 * entries, and it is filled only by the static block below.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Column-to-property map that getReverseMapping builds on first use and every instance then
	 * reuses. It is volatile, so a thread that sees it non-null also sees the entries put in
	 * before the assignment.
	 */
	private static volatile HashMap reverseMapping = null;
	public static final String TABLE_NAME = "EMAILREGHIST";

	/**
	 * These values double as the fieldMap keys. The five boolean keys start with a lower-case
	 * "is", unlike the rest.
	 */
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_CUST_ID = "CustId";
	public static final String PROP_CUST_NAME = "CustName";
	public static final String PROP_EMAIL_ID = "EmailId";
	public static final String PROP_IS_BALANCE_ENQUIRY = "isBalanceEnquiry";
	public static final String PROP_IS_CREDIT_TRANS = "isCreditTrans";
	public static final String PROP_IS_DEBIT_TRANS = "isDebitTrans";
	public static final String PROP_IS_BIRTHDAY = "isBirthday";
	public static final String PROP_IS_SALARY_CR_TRANS = "isSalaryCrTrans";
	public static final String PROP_REGIDATE = "Regidate";
	public static final String PROP_REGISTRATIONNO = "Registrationno";
	public static final String PROP_REGISTATUS = "Registatus";
	public static final String PROP_AUTH_ID = "AuthId";
	public static final String PROP_USER_ID = "UserId";
	public static final String PROP_STATEMENT_OF_ACCT_FREQ = "StatementOfAcctFreq";
	public static final String PROP_FRQ_DAILY = "FrqDaily";
	public static final String PROP_FRQ_WEEKLY = "FrqWeekly";
	public static final String PROP_FRQ_MONTHLY = "FrqMonthly";
	public static final String PROP_FRQ_QUATERLY = "FrqQuaterly";
	public static final String PROP_FRQ_HALF_YEARLY = "FrqHalfYearly";
	public static final String PROP_FRQ_YEARLY = "FrqYearly";


	/**
	 * The composite key of a history row. The static block gives a false last argument to exactly
	 * these three entries, while AcctIsn, the key column of EMAILREGISTRATION, gets true here.
	 */
	private static final String primaryKeyFields[] = {
			PROP_BRANCH,
			PROP_REGISTRATIONNO,
			PROP_REGISTATUS,
		};
	private String branch;
	private long acctIsn;
	private String module;
	private String scheme;
	private String acctNo;
	private String custId;
	private String custName;
	private String emailId;
	/**
	 * The alert flags start false on a new instance. Their columns drop the "is" prefix, e.g.
	 * isBalanceEnquiry maps to BALANCEENQUIRY.
	 */
	private boolean isBalanceEnquiry;
	private boolean isCreditTrans;
	private boolean isDebitTrans;
	private boolean isBirthday;
	private boolean isSalaryCrTrans;
	/**
	 * The registration date is kept as a String rather than a date type, so this class neither
	 * checks nor converts its format.
	 */
	private String regidate;
	/**
	 * Forms the key together with branch and registatus, and holds 0 on a new instance until set.
	 */
	private long registrationno;
	private String registatus;
	private String authId;
	private String userId;
	private String statementOfAcctFreq;
	private String frqDaily;
	private String frqWeekly;
	private String frqMonthly;
	private String frqQuaterly;
	private String frqHalfYearly;
	private String frqYearly;

	static{
		// Each DbFieldMap gets the property key, the column name, the getter name as a string and
		// a flag. Column names differ from keys in places, e.g. AcctIsn maps to ACCOUNTISN and
		// CustName to CUSTOMERNAME.
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
		fieldMap.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", true));
		fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
		fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
		fieldMap.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
		fieldMap.put(PROP_CUST_ID, new DbFieldMap(PROP_CUST_ID, "CUSTOMERID", "getCustId", true));
		fieldMap.put(PROP_CUST_NAME, new DbFieldMap(PROP_CUST_NAME, "CUSTOMERNAME", "getCustName", true));
		fieldMap.put(PROP_EMAIL_ID, new DbFieldMap(PROP_EMAIL_ID, "EMAILID", "getEmailId", true));
		fieldMap.put(PROP_IS_BALANCE_ENQUIRY, new DbFieldMap(PROP_IS_BALANCE_ENQUIRY, "BALANCEENQUIRY", "isBalanceEnquiry", true));
		fieldMap.put(PROP_IS_CREDIT_TRANS, new DbFieldMap(PROP_IS_CREDIT_TRANS, "CREDITTRANS", "isCreditTrans", true));
		fieldMap.put(PROP_IS_DEBIT_TRANS, new DbFieldMap(PROP_IS_DEBIT_TRANS, "DEBITTRANS", "isDebitTrans", true));
		fieldMap.put(PROP_IS_BIRTHDAY, new DbFieldMap(PROP_IS_BIRTHDAY, "BIRTHDAY", "isBirthday", true));
		fieldMap.put(PROP_IS_SALARY_CR_TRANS, new DbFieldMap(PROP_IS_SALARY_CR_TRANS, "SALARYCRTRANS", "isSalaryCrTrans", true));
		fieldMap.put(PROP_REGIDATE, new DbFieldMap(PROP_REGIDATE, "REGIDATE", "getRegidate", true));
		fieldMap.put(PROP_REGISTRATIONNO, new DbFieldMap(PROP_REGISTRATIONNO, "REGISTRATIONNO", "getRegistrationno", false));
		fieldMap.put(PROP_REGISTATUS, new DbFieldMap(PROP_REGISTATUS, "REGISTATUS", "getRegistatus", false));
		fieldMap.put(PROP_AUTH_ID, new DbFieldMap(PROP_AUTH_ID, "AUTHID", "getAuthId", true));
		fieldMap.put(PROP_USER_ID, new DbFieldMap(PROP_USER_ID, "USERID", "getUserId", true));
		fieldMap.put(PROP_STATEMENT_OF_ACCT_FREQ, new DbFieldMap(PROP_STATEMENT_OF_ACCT_FREQ, "STATEMENTOFACCTFREQ", "getStatementOfAcctFreq", true));
		fieldMap.put(PROP_FRQ_DAILY, new DbFieldMap(PROP_FRQ_DAILY, "FRQDAILY", "getFrqDaily", true));
		fieldMap.put(PROP_FRQ_WEEKLY, new DbFieldMap(PROP_FRQ_WEEKLY, "FRQWEEKLY", "getFrqWeekly", true));
		fieldMap.put(PROP_FRQ_MONTHLY, new DbFieldMap(PROP_FRQ_MONTHLY, "FRQMONTHLY", "getFrqMonthly", true));
		fieldMap.put(PROP_FRQ_QUATERLY, new DbFieldMap(PROP_FRQ_QUATERLY, "FRQQUATERLY", "getFrqQuaterly", true));
		fieldMap.put(PROP_FRQ_HALF_YEARLY, new DbFieldMap(PROP_FRQ_HALF_YEARLY, "FRQHALFYEARLY", "getFrqHalfYearly", true));
		fieldMap.put(PROP_FRQ_YEARLY, new DbFieldMap(PROP_FRQ_YEARLY, "FRQYEARLY", "getFrqYearly", true));
	}

	/**
	 * Leaves every field at its Java default: null for strings, 0 for the two longs and false for
	 * the five flags.
	 */
	public EmailReghistBase(){
		super();
	}

	/**
	 * Passes the row set straight to DMPersist; this class reads no column from rs itself.
	 */
	public EmailReghistBase(RowSet rs){
		super(rs);
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Builds a new String array from fieldMap's ordered key list on each call, holding all 25
	 * properties registered in the static block.
	 */
	public String[] getLogicalFields(){
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * Looks the property key up in fieldMap and returns its column name, e.g. "CustId" gives
	 * "CUSTOMERID".
	 */
	public String getDbColumnFor(String key) {
		DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(key);
		return dbFieldMap.getDbColName();
	}

	/**
	 * Returns the flag held by the key's DbFieldMap. The static block passes false as the last
	 * argument only for the three primary-key properties and true for the other 22.
	 */
	public boolean isModifiable(String key){
		DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(key);
		return dbFieldMap.isModifiable();
	}

	/**
	 * Returns the getter name as a plain string, e.g. "isBirthday" for PROP_IS_BIRTHDAY. The
	 * compiler does not check it against the methods below, so renaming a getter means changing
	 * its string in the static block too.
	 */
	public String getGetterMethodFor(String key){
		DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(key);
		return dbFieldMap.getGetterMethodName();
	}

	/**
	 * Inverts fieldMap by putting column to property for each logical field, e.g. "ACCOUNTISN" to
	 * "AcctIsn". Two threads arriving while the cache is null may each build a map; both hold the
	 * same 25 entries and the later assignment stays.
	 */
	public HashMap getReverseMapping(){
		String[] logicalFields = getLogicalFields();
		if(logicalFields == null)
			return null;

		if(reverseMapping == null){
			HashMap map = new HashMap(logicalFields.length);
			for(int i = 0; i < logicalFields.length; i++){
				String logicalField = logicalFields[i];
				String dbField = getDbColumnFor(logicalField);
				map.put(dbField, logicalField);
			}
			// Assigned only after the loop ends, so no thread reads a half-filled map through the
			// volatile field.
			reverseMapping = map;
		}
		// Later calls return this same static map, so a change any caller makes to it is seen by
		// every instance.
		return reverseMapping;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch){
		this.branch = branch;
	}


	public long getAcctIsn() {
		return acctIsn;
	}

	public void setAcctIsn(long acctIsn){
		this.acctIsn = acctIsn;
	}


	public String getModule() {
		return module;
	}

	public void setModule(String module){
		this.module = module;
	}


	public String getScheme() {
		return scheme;
	}

	public void setScheme(String scheme){
		this.scheme = scheme;
	}


	public String getAcctNo() {
		return acctNo;
	}

	public void setAcctNo(String acctNo){
		this.acctNo = acctNo;
	}


	public String getCustId() {
		return custId;
	}

	public void setCustId(String custId){
		this.custId = custId;
	}


	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName){
		this.custName = custName;
	}


	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId){
		this.emailId = emailId;
	}


	public boolean isBalanceEnquiry() {
		return isBalanceEnquiry;
	}

	public void setIsBalanceEnquiry(boolean isBalanceEnquiry){
		this.isBalanceEnquiry = isBalanceEnquiry;
	}


	public boolean isCreditTrans() {
		return isCreditTrans;
	}

	public void setIsCreditTrans(boolean isCreditTrans){
		this.isCreditTrans = isCreditTrans;
	}


	public boolean isDebitTrans() {
		return isDebitTrans;
	}

	public void setIsDebitTrans(boolean isDebitTrans){
		this.isDebitTrans = isDebitTrans;
	}


	public boolean isBirthday() {
		return isBirthday;
	}

	public void setIsBirthday(boolean isBirthday){
		this.isBirthday = isBirthday;
	}


	public boolean isSalaryCrTrans() {
		return isSalaryCrTrans;
	}

	public void setIsSalaryCrTrans(boolean isSalaryCrTrans){
		this.isSalaryCrTrans = isSalaryCrTrans;
	}


	public String getRegidate() {
		return regidate;
	}

	public void setRegidate(String regidate){
		this.regidate = regidate;
	}


	public long getRegistrationno() {
		return registrationno;
	}

	public void setRegistrationno(long registrationno){
		this.registrationno = registrationno;
	}


	public String getRegistatus() {
		return registatus;
	}

	public void setRegistatus(String registatus){
		this.registatus = registatus;
	}


	public String getAuthId() {
		return authId;
	}

	public void setAuthId(String authId){
		this.authId = authId;
	}


	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId){
		this.userId = userId;
	}


	/**
	 * StatementOfAcctFreq is its own column beside the six Frq fields below, and nothing in this
	 * class ties its value to theirs.
	 */
	public String getStatementOfAcctFreq() {
		return statementOfAcctFreq;
	}

	public void setStatementOfAcctFreq(String statementOfAcctFreq){
		this.statementOfAcctFreq = statementOfAcctFreq;
	}


	/**
	 * Each of the six frequency fields from FrqDaily to FrqYearly is a separate String column that
	 * is set and read independently.
	 */
	public String getFrqDaily() {
		return frqDaily;
	}

	public void setFrqDaily(String frqDaily){
		this.frqDaily = frqDaily;
	}


	public String getFrqWeekly() {
		return frqWeekly;
	}

	public void setFrqWeekly(String frqWeekly){
		this.frqWeekly = frqWeekly;
	}


	public String getFrqMonthly() {
		return frqMonthly;
	}

	public void setFrqMonthly(String frqMonthly){
		this.frqMonthly = frqMonthly;
	}


	public String getFrqQuaterly() {
		return frqQuaterly;
	}

	public void setFrqQuaterly(String frqQuaterly){
		this.frqQuaterly = frqQuaterly;
	}


	public String getFrqHalfYearly() {
		return frqHalfYearly;
	}

	public void setFrqHalfYearly(String frqHalfYearly){
		this.frqHalfYearly = frqHalfYearly;
	}


	public String getFrqYearly() {
		return frqYearly;
	}

	public void setFrqYearly(String frqYearly){
		this.frqYearly = frqYearly;
	}


}
