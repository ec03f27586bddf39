/*
 * Holds one row of NACHUSERMASTER as a MaintainablePO subclass, with one private field plus a
 * getter and setter per column. The static block fills fieldMap with the column name, getter name
 * and modifiable flag for each logical property. The column lookup, modifiable check, getter
 * lookup and logical-field list all read from that map. getReverseMapping derives a
 * column-to-property map from those same lookups on first use and caches it statically. The key is
 * Bank, Branch and Umrn; these three and DateCreated are the entries flagged not modifiable.
 */
package dm.persist.mmaint;

import dm.persist.common.DbFieldMap;

public abstract class NachUserMasterBase extends dm.persist.mmaint.MaintainablePO  {
	/**
	 * Static, so one map serves all instances; it is separate from the map of the same name in
	 * NachUserBenefMasterBase.
	 */
	private static dm.bean.utils.DmHashArray fieldMap = new dm.bean.utils.DmHashArray();
	/**
	 * Column-to-property map built lazily; volatile makes a map stored by one thread visible to
	 * the others.
	 */
	private static volatile java.util.HashMap reverseMapping = null;
	public static final String TABLE_NAME = "NACHUSERMASTER";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_USER_NO = "UserNo";
	public static final String PROP_USER_NAME = "UserName";
	public static final String PROP_USER_REFERENCE = "UserReference";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_GOV_SCHEME_CODE = "GovSchemeCode";
	public static final String PROP_STATE_CODE = "StateCode";
	public static final String PROP_MANDATE_AMOUNT = "MandateAmount";
	public static final String PROP_BENEFICIARY_MANDATE_LIMIT = "BeneficiaryMandateLimit";
	public static final String PROP_TAPE_INPUT_NO = "TapeInputNo";
	public static final String PROP_CREATED_BY = "CreatedBy";
	public static final String PROP_DATE_CREATED = "DateCreated";
	public static final String PROP_FREQ = "Freq";
	public static final String PROP_LAST_EXECUTION_DATE = "LastExecutionDate";
	public static final String PROP_NEXT_EXECUTION_DATE = "NextExecutionDate";
	public static final String PROP_UPDATION_REQD = "UpdationReqd";
	public static final String PROP_LAST_UPDATION_DATE = "LastUpdationDate";
	public static final String PROP_MANDATE_TYPE = "MandateType";
	public static final String PROP_UMRN = "Umrn";
	public static final String PROP_MANDATE_DATE = "MandateDate";
	public static final String PROP_MANDATE_CLOSE_DATE = "MandateCloseDate";
	public static final String PROP_SPONSOR_BANK_IIN_NO = "SponsorBankIinNo";
	public static final String PROP_STATUS = "Status";
	/**
	 * Three-part key made of logical names; unlike the beneficiary table's key, it has no SerialNo
	 * part.
	 */
	private static final String[] primaryKeyFields = new String[] {"Bank","Branch","Umrn",};
	private String bank;
	private String branch;
	private String userNo;
	private String userName;
	private String userReference;
	private String module;
	private String scheme;
	private String acctNo;
	/**
	 * acctIsn, stateCode, tapeInputNo and the amount fields are primitives, so an unset value
	 * reads back as 0, not null.
	 */
	private long acctIsn;
	private String govSchemeCode;
	private int stateCode;
	private double mandateAmount;
	private double beneficiaryMandateLimit;
	private long tapeInputNo;
	private String createdBy;
	private java.sql.Date dateCreated;
	private String freq;
	private java.sql.Date lastExecutionDate;
	private java.sql.Date nextExecutionDate;
	private String updationReqd;
	private java.sql.Date lastUpdationDate;
	private String mandateType;
	private String umrn;
	private java.sql.Date mandateDate;
	private java.sql.Date mandateCloseDate;
	private String sponsorBankIinNo;
	private String status;
	static {

		// The arguments are logical name, column name, getter name and modifiable flag. Bank and
		// Branch, as key parts, are registered with false.
		fieldMap.put(PROP_BANK,new DbFieldMap(PROP_BANK,"BANK","getBank",false));
		fieldMap.put(PROP_BRANCH,new DbFieldMap(PROP_BRANCH,"BRANCH","getBranch",false));
		fieldMap.put(PROP_USER_NO,new DbFieldMap(PROP_USER_NO,"USERNO","getUserNo",true));
		fieldMap.put(PROP_USER_NAME,new DbFieldMap(PROP_USER_NAME,"USERNAME","getUserName",true));
		fieldMap.put(PROP_USER_REFERENCE,new DbFieldMap(PROP_USER_REFERENCE,"USERREFERENCE","getUserReference",true));
		fieldMap.put(PROP_MODULE,new DbFieldMap(PROP_MODULE,"MODULE","getModule",true));
		fieldMap.put(PROP_SCHEME,new DbFieldMap(PROP_SCHEME,"SCHEME","getScheme",true));
		// Several properties use a different column name: AcctNo is ACCOUNTNO, AcctIsn is
		// ACCOUNTISN, BeneficiaryMandateLimit is BENEFMANDATELIMIT and Freq is FREQUENCY.
		fieldMap.put(PROP_ACCT_NO,new DbFieldMap(PROP_ACCT_NO,"ACCOUNTNO","getAcctNo",true));
		fieldMap.put(PROP_ACCT_ISN,new DbFieldMap(PROP_ACCT_ISN,"ACCOUNTISN","getAcctIsn",true));
		fieldMap.put(PROP_GOV_SCHEME_CODE,new DbFieldMap(PROP_GOV_SCHEME_CODE,"GOVSCHEMECODE","getGovSchemeCode",true));
		fieldMap.put(PROP_STATE_CODE,new DbFieldMap(PROP_STATE_CODE,"STATECODE","getStateCode",true));
		fieldMap.put(PROP_MANDATE_AMOUNT,new DbFieldMap(PROP_MANDATE_AMOUNT,"MANDATEAMOUNT","getMandateAmount",true));
		fieldMap.put(PROP_BENEFICIARY_MANDATE_LIMIT,new DbFieldMap(PROP_BENEFICIARY_MANDATE_LIMIT,"BENEFMANDATELIMIT","getBeneficiaryMandateLimit",true));
		fieldMap.put(PROP_TAPE_INPUT_NO,new DbFieldMap(PROP_TAPE_INPUT_NO,"TAPEINPUTNO","getTapeInputNo",true));
		fieldMap.put(PROP_CREATED_BY,new DbFieldMap(PROP_CREATED_BY,"CREATEDBY","getCreatedBy",true));
		// DateCreated is flagged not modifiable even though it is not a key field.
		fieldMap.put(PROP_DATE_CREATED,new DbFieldMap(PROP_DATE_CREATED,"DATECREATED","getDateCreated",false));
		fieldMap.put(PROP_FREQ,new DbFieldMap(PROP_FREQ,"FREQUENCY","getFreq",true));
		fieldMap.put(PROP_LAST_EXECUTION_DATE,new DbFieldMap(PROP_LAST_EXECUTION_DATE,"LASTEXECUTIONDATE","getLastExecutionDate",true));
		fieldMap.put(PROP_NEXT_EXECUTION_DATE,new DbFieldMap(PROP_NEXT_EXECUTION_DATE,"NEXTEXECUTIONDATE","getNextExecutionDate",true));
		fieldMap.put(PROP_UPDATION_REQD,new DbFieldMap(PROP_UPDATION_REQD,"UPDATIONREQD","getUpdationReqd",true));
		fieldMap.put(PROP_LAST_UPDATION_DATE,new DbFieldMap(PROP_LAST_UPDATION_DATE,"LASTUPDATIONDATE","getLastUpdationDate",true));
		// MandateType is read by NachUserMaster, which shows "C" as credit and "D" as debit,
		// ignoring case.
		fieldMap.put(PROP_MANDATE_TYPE,new DbFieldMap(PROP_MANDATE_TYPE,"MANDATETYPE","getMandateType",true));
		// Umrn is the third key part, registered with modifiable false even though it comes late
		// in the list.
		fieldMap.put(PROP_UMRN,new DbFieldMap(PROP_UMRN,"UMRN","getUmrn",false));
		fieldMap.put(PROP_MANDATE_DATE,new DbFieldMap(PROP_MANDATE_DATE,"MANDATEDATE","getMandateDate",true));
		fieldMap.put(PROP_MANDATE_CLOSE_DATE,new DbFieldMap(PROP_MANDATE_CLOSE_DATE,"MANDATECLOSEDATE","getMandateCloseDate",true));
		fieldMap.put(PROP_SPONSOR_BANK_IIN_NO,new DbFieldMap(PROP_SPONSOR_BANK_IIN_NO,"SPONSORBANKIINNO","getSponsorBankIinNo",true));
		fieldMap.put(PROP_STATUS,new DbFieldMap(PROP_STATUS,"STATUS","getStatus",true));
	}
	public NachUserMasterBase() {
	}
	/**
	 * Hands the row to the MaintainablePO constructor; no field of this class is set here.
	 */
	public NachUserMasterBase(javax.sql.RowSet persistRow) {
		super(persistRow);
	}
	/**
	 * Returns the static array, not a copy, so a caller that alters it alters it for all callers.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName()  {
		return TABLE_NAME;
	}

	/**
	 * Builds a new array on each call, taken from fieldMap's ordered key list.
	 */
	public String[] getLogicalFields() {
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[]{});
	}
	/**
	 * An unregistered name makes this throw NullPointerException if fieldMap.get returns null for
	 * it; isModifiable and getGetterMethodFor behave the same way. Example: getDbColumnFor("Freq")
	 * returns "FREQUENCY".
	 */
	public String getDbColumnFor(String fieldName) {
		return ((DbFieldMap)fieldMap.get(fieldName)).getDbColName();
	}
	public boolean isModifiable(String fieldName) {
		return ((DbFieldMap)fieldMap.get(fieldName)).isModifiable();
	}
	public String getGetterMethodFor(String fieldName) {
		return ((DbFieldMap)fieldMap.get(fieldName)).getGetterMethodName();
	}
	/**
	 * Builds column-to-property pairs such as "ACCOUNTNO" to "AcctNo" and "FREQUENCY" to "Freq"
	 * once. It then returns that same static HashMap on every call, so changes a caller makes to
	 * it persist.
	 */
	public java.util.HashMap getReverseMapping() {
		String[] fields = getLogicalFields();
		if(fields == null) {
			return null;
		}
		// Concurrent first calls may each build a map; the maps are equal, so whichever is stored
		// last wins with no effect on results.
		if(reverseMapping == null) {
			// Sized to the field count; there is one entry per registered property, since no two
			// properties share a column.
			java.util.HashMap map = new java.util.HashMap(fields.length);
			for(int i = 0; i< fields.length; i++) {
				String logicalField =  fields[i];
				String dbColumn = getDbColumnFor(fields[i]);
				map.put(dbColumn,logicalField);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}
	/**
	 * Each getter here must keep the name given for it in fieldMap, since getGetterMethodFor
	 * reports those strings.
	 */
	public String getBank () {
		return bank;
	}
	public void setBank (String value) {
		bank = value;
	}
	public String getBranch () {
		return branch;
	}
	public void setBranch (String value) {
		branch = value;
	}
	public String getUserNo () {
		return userNo;
	}
	public void setUserNo (String value) {
		userNo = value;
	}
	public String getUserName () {
		return userName;
	}
	public void setUserName (String value) {
		userName = value;
	}
	public String getUserReference () {
		return userReference;
	}
	public void setUserReference (String value) {
		userReference = value;
	}
	public String getModule () {
		return module;
	}
	public void setModule (String value) {
		module = value;
	}
	public String getScheme () {
		return scheme;
	}
	public void setScheme (String value) {
		scheme = value;
	}
	public String getAcctNo () {
		return acctNo;
	}
	public void setAcctNo (String value) {
		acctNo = value;
	}
	public long getAcctIsn () {
		return acctIsn;
	}
	public void setAcctIsn (long value) {
		acctIsn = value;
	}
	public String getGovSchemeCode () {
		return govSchemeCode;
	}
	public void setGovSchemeCode (String value) {
		govSchemeCode = value;
	}
	public int getStateCode () {
		return stateCode;
	}
	public void setStateCode (int value) {
		stateCode = value;
	}
	/**
	 * NachUserMaster formats this amount for display using the decimal places configured for the
	 * bank.
	 */
	public double getMandateAmount () {
		return mandateAmount;
	}
	public void setMandateAmount (double value) {
		mandateAmount = value;
	}
	public double getBeneficiaryMandateLimit () {
		return beneficiaryMandateLimit;
	}
	public void setBeneficiaryMandateLimit (double value) {
		beneficiaryMandateLimit = value;
	}
	public long getTapeInputNo () {
		return tapeInputNo;
	}
	public void setTapeInputNo (long value) {
		tapeInputNo = value;
	}
	public String getCreatedBy () {
		return createdBy;
	}
	public void setCreatedBy (String value) {
		createdBy = value;
	}
	public java.sql.Date getDateCreated () {
		return dateCreated;
	}
	public void setDateCreated (java.sql.Date value) {
		dateCreated = value;
	}
	public String getFreq () {
		return freq;
	}
	public void setFreq (String value) {
		freq = value;
	}
	public java.sql.Date getLastExecutionDate () {
		return lastExecutionDate;
	}
	public void setLastExecutionDate (java.sql.Date value) {
		lastExecutionDate = value;
	}
	public java.sql.Date getNextExecutionDate () {
		return nextExecutionDate;
	}
	public void setNextExecutionDate (java.sql.Date value) {
		nextExecutionDate = value;
	}
	public String getUpdationReqd () {
		return updationReqd;
	}
	public void setUpdationReqd (String value) {
		updationReqd = value;
	}
	public java.sql.Date getLastUpdationDate () {
		return lastUpdationDate;
	}
	public void setLastUpdationDate (java.sql.Date value) {
		lastUpdationDate = value;
	}
	/**
	 * Stored as given; NachUserMaster treats only "C" and "D" (in either case) as known types.
	 */
	public String getMandateType () {
		return mandateType;
	}
	public void setMandateType (String value) {
		mandateType = value;
	}
	public String getUmrn () {
		return umrn;
	}
	public void setUmrn (String value) {
		umrn = value;
	}
	/**
	 * NachUserMaster formats this date with the date format configured for this record's bank.
	 */
	public java.sql.Date getMandateDate () {
		return mandateDate;
	}
	public void setMandateDate (java.sql.Date value) {
		mandateDate = value;
	}
	public java.sql.Date getMandateCloseDate () {
		return mandateCloseDate;
	}
	public void setMandateCloseDate (java.sql.Date value) {
		mandateCloseDate = value;
	}
	public String getSponsorBankIinNo () {
		return sponsorBankIinNo;
	}
	public void setSponsorBankIinNo (String value) {
		sponsorBankIinNo = value;
	}
	/**
	 * Maps to column STATUS, the last property registered in the static block.
	 */
	public String getStatus () {
		return status;
	}
	public void setStatus (String value) {
		status = value;
	}
}
