/*
 * Holds one row of the NACHUSERBENEFMASTER table as a MaintainablePO subclass, with one private
 * field plus a getter and setter per column. A static fieldMap, filled once in the static block,
 * ties each logical property name to its database column, the name of its getter and a modifiable
 * flag. getDbColumnFor, isModifiable, getGetterMethodFor and getLogicalFields all answer by
 * reading that map. getReverseMapping inverts it into column-to-property form, building it on
 * first use and keeping it in a static field. The row is keyed by Bank, Branch, Umrn and SerialNo,
 * and those four plus DateCreated are the entries flagged not modifiable.
 */
package dm.persist.mmaint;

import dm.persist.common.DbFieldMap;

public abstract class NachUserBenefMasterBase extends dm.persist.mmaint.MaintainablePO  {
	/**
	 * Shared by every instance and written only by the static block below; keys are the PROP_
	 * logical names and values are DbFieldMap entries.
	 */
	private static dm.bean.utils.DmHashArray fieldMap = new dm.bean.utils.DmHashArray();
	/**
	 * Column-name-to-property-name map, null until the first getReverseMapping call builds it;
	 * volatile so a map stored by one thread is seen by other threads.
	 */
	private static volatile java.util.HashMap reverseMapping = null;
	public static final String TABLE_NAME = "NACHUSERBENEFMASTER";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_UMRN = "Umrn";
	public static final String PROP_SPONSOR_BANK_IIN_NO = "SponsorBankIinNo";
	public static final String PROP_USER_NO = "UserNo";
	public static final String PROP_USER_NAME = "UserName";
	public static final String PROP_USER_DEBIT_REF = "UserDebitRef";
	public static final String PROP_SERIAL_NO = "SerialNo";
	public static final String PROP_BENEFICIARY_BANK = "BeneficiaryBank";
	public static final String PROP_BENEFICIARY_BRANCH = "BeneficiaryBranch";
	public static final String PROP_BENEF_AC_TYPE = "BenefAcType";
	public static final String PROP_BENEF_ACCOUNT_NO = "BenefAccountNo";
	public static final String PROP_BENEF_ACCOUNT_NAME = "BenefAccountName";
	public static final String PROP_MANDATE_AMOUNT = "MandateAmount";
	public static final String PROP_ORG_SR_NO = "OrgSrNo";
	public static final String PROP_ADHAR_CARD_NO = "AdharCardNo";
	public static final String PROP_PAN_CARD_NO = "PanCardNo";
	public static final String PROP_OUT_STANDING_AMOUNT = "OutStandingAmount";
	public static final String PROP_OUT_STANDING_AS_ON_DATE = "OutStandingAsOnDate";
	public static final String PROP_REPRESENT_OUT_STANDING = "RepresentOutStanding";
	public static final String PROP_CREATED_BY = "CreatedBy";
	public static final String PROP_DATE_CREATED = "DateCreated";
	public static final String PROP_LAST_UPDATE_NO = "LastUpdateNo";
	public static final String PROP_BENEFICIARY_BANK_IIN_NO = "BeneficiaryBankIinNo";
	/**
	 * These are logical property names, not column names: SerialNo is stored in column SRNO. Each
	 * of them is registered with modifiable false in the static block.
	 */
	private static final String[] primaryKeyFields = new String[] {"Bank","Branch","Umrn","SerialNo",};
	private String bank;
	private String branch;
	private String umrn;
	private String sponsorBankIinNo;
	private String userNo;
	private String userName;
	private String userDebitRef;
	/**
	 * Numeric fields such as this one read back as 0 when never set, while String and Date fields
	 * start as null.
	 */
	private long serialNo;
	private String beneficiaryBank;
	private String beneficiaryBranch;
	private String benefAcType;
	private String benefAccountNo;
	private String benefAccountName;
	private double mandateAmount;
	private long orgSrNo;
	private long adharCardNo;
	private String panCardNo;
	private double outStandingAmount;
	private java.sql.Date outStandingAsOnDate;
	private String representOutStanding;
	private String createdBy;
	private java.sql.Date dateCreated;
	private int lastUpdateNo;
	private String beneficiaryBankIinNo;
	static {

		// Each entry gives the logical name, column name, getter method name and modifiable flag.
		// The getter string must match a method declared in this class, e.g. getBank.
		fieldMap.put(PROP_BANK,new DbFieldMap(PROP_BANK,"BANK","getBank",false));
		fieldMap.put(PROP_BRANCH,new DbFieldMap(PROP_BRANCH,"BRANCH","getBranch",false));
		fieldMap.put(PROP_UMRN,new DbFieldMap(PROP_UMRN,"UMRN","getUmrn",false));
		fieldMap.put(PROP_SPONSOR_BANK_IIN_NO,new DbFieldMap(PROP_SPONSOR_BANK_IIN_NO,"SPONSORBANKIINNO","getSponsorBankIinNo",true));
		fieldMap.put(PROP_USER_NO,new DbFieldMap(PROP_USER_NO,"USERNO","getUserNo",true));
		fieldMap.put(PROP_USER_NAME,new DbFieldMap(PROP_USER_NAME,"USERNAME","getUserName",true));
		fieldMap.put(PROP_USER_DEBIT_REF,new DbFieldMap(PROP_USER_DEBIT_REF,"USERDEBITREF","getUserDebitRef",true));
		// Here the column name differs from the property: SerialNo maps to SRNO, so
		// getDbColumnFor("SerialNo") returns "SRNO".
		fieldMap.put(PROP_SERIAL_NO,new DbFieldMap(PROP_SERIAL_NO,"SRNO","getSerialNo",false));
		fieldMap.put(PROP_BENEFICIARY_BANK,new DbFieldMap(PROP_BENEFICIARY_BANK,"BENEFBANK","getBeneficiaryBank",true));
		fieldMap.put(PROP_BENEFICIARY_BRANCH,new DbFieldMap(PROP_BENEFICIARY_BRANCH,"BENEFBRANCH","getBeneficiaryBranch",true));
		fieldMap.put(PROP_BENEF_AC_TYPE,new DbFieldMap(PROP_BENEF_AC_TYPE,"BENEFACTYPE","getBenefAcType",true));
		fieldMap.put(PROP_BENEF_ACCOUNT_NO,new DbFieldMap(PROP_BENEF_ACCOUNT_NO,"BENEFACCOUNTNO","getBenefAccountNo",true));
		fieldMap.put(PROP_BENEF_ACCOUNT_NAME,new DbFieldMap(PROP_BENEF_ACCOUNT_NAME,"BENEFACCOUNTNAME","getBenefAccountName",true));
		fieldMap.put(PROP_MANDATE_AMOUNT,new DbFieldMap(PROP_MANDATE_AMOUNT,"MANDATEAMOUNT","getMandateAmount",true));
		fieldMap.put(PROP_ORG_SR_NO,new DbFieldMap(PROP_ORG_SR_NO,"ORGSRNO","getOrgSrNo",true));
		fieldMap.put(PROP_ADHAR_CARD_NO,new DbFieldMap(PROP_ADHAR_CARD_NO,"ADHARCARDNO","getAdharCardNo",true));
		fieldMap.put(PROP_PAN_CARD_NO,new DbFieldMap(PROP_PAN_CARD_NO,"PANCARDNO","getPanCardNo",true));
		fieldMap.put(PROP_OUT_STANDING_AMOUNT,new DbFieldMap(PROP_OUT_STANDING_AMOUNT,"OUTSTANDINGAMOUNT","getOutStandingAmount",true));
		fieldMap.put(PROP_OUT_STANDING_AS_ON_DATE,new DbFieldMap(PROP_OUT_STANDING_AS_ON_DATE,"OUTSTANDINGASONDATE","getOutStandingAsOnDate",true));
		fieldMap.put(PROP_REPRESENT_OUT_STANDING,new DbFieldMap(PROP_REPRESENT_OUT_STANDING,"REPRESENTOUTSTANDING","getRepresentOutStanding",true));
		fieldMap.put(PROP_CREATED_BY,new DbFieldMap(PROP_CREATED_BY,"CREATEDBY","getCreatedBy",true));
		// DateCreated is the only non-key entry flagged not modifiable.
		fieldMap.put(PROP_DATE_CREATED,new DbFieldMap(PROP_DATE_CREATED,"DATECREATED","getDateCreated",false));
		fieldMap.put(PROP_LAST_UPDATE_NO,new DbFieldMap(PROP_LAST_UPDATE_NO,"LASTUPDATENO","getLastUpdateNo",true));
		fieldMap.put(PROP_BENEFICIARY_BANK_IIN_NO,new DbFieldMap(PROP_BENEFICIARY_BANK_IIN_NO,"BENEFBANKIINNO","getBeneficiaryBankIinNo",true));
	}
	public NachUserBenefMasterBase() {
	}
	/**
	 * Passes the row to the MaintainablePO constructor; this class sets none of its own fields
	 * here.
	 */
	public NachUserBenefMasterBase(javax.sql.RowSet persistRow) {
		super(persistRow);
	}
	/**
	 * Returns the static array itself, so any change a caller makes to it is seen by every later
	 * caller.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName()  {
		return TABLE_NAME;
	}

	/**
	 * Builds a new array on each call, in the order getOrderedKeyList yields the names put in the
	 * static block.
	 */
	public String[] getLogicalFields() {
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[]{});
	}
	/**
	 * Looks the name up in fieldMap. If the name was never registered and fieldMap.get returns
	 * null, the cast succeeds and the call throws NullPointerException. The same holds for
	 * isModifiable and getGetterMethodFor.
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
	 * Inverts fieldMap so a database column name finds its property, e.g. "BENEFBANK" maps to
	 * "BeneficiaryBank" and "SRNO" to "SerialNo". The map is built from getLogicalFields and
	 * getDbColumnFor and stored in the static field. Later calls return that same object, so a
	 * caller's changes to it affect every other caller.
	 */
	public java.util.HashMap getReverseMapping() {
		String[] fields = getLogicalFields();
		if(fields == null) {
			return null;
		}
		// Two threads can both find null and each build a map; both maps hold the same entries,
		// and whichever is stored last is kept.
		if(reverseMapping == null) {
			java.util.HashMap map = new java.util.HashMap(fields.length);
			for(int i = 0; i< fields.length; i++) {
				String logicalField =  fields[i];
				String dbColumn = getDbColumnFor(fields[i]);
				// Keyed by column, so two properties sharing a column would leave only the later
				// one; no two entries here share a column.
				map.put(dbColumn,logicalField);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}
	/**
	 * The getters below are the methods named in fieldMap, so renaming one requires changing its
	 * getter string in the static block.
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
	public String getUmrn () {
		return umrn;
	}
	public void setUmrn (String value) {
		umrn = value;
	}
	public String getSponsorBankIinNo () {
		return sponsorBankIinNo;
	}
	public void setSponsorBankIinNo (String value) {
		sponsorBankIinNo = value;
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
	public String getUserDebitRef () {
		return userDebitRef;
	}
	public void setUserDebitRef (String value) {
		userDebitRef = value;
	}
	public long getSerialNo () {
		return serialNo;
	}
	public void setSerialNo (long value) {
		serialNo = value;
	}
	public String getBeneficiaryBank () {
		return beneficiaryBank;
	}
	public void setBeneficiaryBank (String value) {
		beneficiaryBank = value;
	}
	public String getBeneficiaryBranch () {
		return beneficiaryBranch;
	}
	public void setBeneficiaryBranch (String value) {
		beneficiaryBranch = value;
	}
	public String getBenefAcType () {
		return benefAcType;
	}
	public void setBenefAcType (String value) {
		benefAcType = value;
	}
	public String getBenefAccountNo () {
		return benefAccountNo;
	}
	public void setBenefAccountNo (String value) {
		benefAccountNo = value;
	}
	public String getBenefAccountName () {
		return benefAccountName;
	}
	public void setBenefAccountName (String value) {
		benefAccountName = value;
	}
	public double getMandateAmount () {
		return mandateAmount;
	}
	public void setMandateAmount (double value) {
		mandateAmount = value;
	}
	public long getOrgSrNo () {
		return orgSrNo;
	}
	public void setOrgSrNo (long value) {
		orgSrNo = value;
	}
	public long getAdharCardNo () {
		return adharCardNo;
	}
	public void setAdharCardNo (long value) {
		adharCardNo = value;
	}
	public String getPanCardNo () {
		return panCardNo;
	}
	public void setPanCardNo (String value) {
		panCardNo = value;
	}
	public double getOutStandingAmount () {
		return outStandingAmount;
	}
	public void setOutStandingAmount (double value) {
		outStandingAmount = value;
	}
	public java.sql.Date getOutStandingAsOnDate () {
		return outStandingAsOnDate;
	}
	public void setOutStandingAsOnDate (java.sql.Date value) {
		outStandingAsOnDate = value;
	}
	public String getRepresentOutStanding () {
		return representOutStanding;
	}
	public void setRepresentOutStanding (String value) {
		representOutStanding = value;
	}
	public String getCreatedBy () {
		return createdBy;
	}
	public void setCreatedBy (String value) {
		createdBy = value;
	}
	/**
	 * isModifiable reports false for DateCreated, but this setter does not check that flag.
	 */
	public java.sql.Date getDateCreated () {
		return dateCreated;
	}
	public void setDateCreated (java.sql.Date value) {
		dateCreated = value;
	}
	public int getLastUpdateNo () {
		return lastUpdateNo;
	}
	public void setLastUpdateNo (int value) {
		lastUpdateNo = value;
	}
	/**
	 * Stored in column BENEFBANKIINNO, the last entry registered in the static block.
	 */
	public String getBeneficiaryBankIinNo () {
		return beneficiaryBankIinNo;
	}
	public void setBeneficiaryBankIinNo (String value) {
		beneficiaryBankIinNo = value;
	}
}
