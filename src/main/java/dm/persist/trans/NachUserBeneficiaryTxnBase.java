/*
 * Represents one row of the NACHUSERBENEFTXN table for the DMPersist layer, with 33 properties
 * mirrored as instance fields. A static registry filled at class load ties each property to a
 * column, a getter name and a modifiable flag. The lookup methods read from it, and
 * getReverseMapping inverts it once into a shared column-to-property map. The six key fields are
 * the only entries marked false. Several columns are shortened forms rather than the upper-cased
 * property name, so the registry alone decides each column.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class NachUserBeneficiaryTxnBase extends DMPersist {

	/**
	 * Keyed by the PROP_ names and filled only in the static block, so its 33 entries never change
	 * after class loading.
	 */
	private static DmHashArray fieldMap;

	/**
	 * Inverse of fieldMap from column to property, built lazily by getReverseMapping and shared
	 * across all instances; volatile, so a non-null read also sees every entry.
	 */
	private static volatile HashMap reverseMap = null;

	/**
	 * Returned by getTableName; every column named in the registry belongs to this table name.
	 */
	public static final String TABLE_NAME = "NACHUSERBENEFTXN";

	public static final String PROP_BANK = "Bank";

	public static final String PROP_BRANCH = "Branch";

	public static final String PROP_UMRN = "Umrn";

	public static final String PROP_USER_NO = "UserNo";

	public static final String PROP_USER_NAME = "UserName";

	public static final String PROP_USER_REFERENCE = "UserReference";

	/**
	 * Spelled SeriolNo here and in its getter, but registered against the SRNO column, so the
	 * reverse map turns SRNO back into SeriolNo.
	 */
	public static final String PROP_SERIOL_NO = "SeriolNo";

	public static final String PROP_MANDATE_DATE = "MandateDate";

	public static final String PROP_MANDATE_AMOUNT = "MandateAmount";

	public static final String PROP_BENEFICIARY_BANK = "BeneficiaryBank";

	public static final String PROP_BENEFICIARY_BRANCH = "BeneficiaryBranch";

	public static final String PROP_BENEFICIARY_AC_TYPE = "BeneficiaryAcType";

	public static final String PROP_BENEFICIARY_ACCOUNT_NO = "BeneficiaryAccountNo";

	public static final String PROP_BENEFICIARY_ACCOUNT_NAME = "BeneficiaryAccountName";

	public static final String PROP_MANDATE_CLOSE_DATE = "MandateCloseDate";

	public static final String PROP_ADHAR_CARD_NO = "AdharCardNo";

	public static final String PROP_ORG_SR_NO = "OrgSrNo";

	public static final String PROP_STATUS = "Status";

	public static final String PROP_CREATED_BY = "CreatedBy";

	public static final String PROP_DATE_CREATED = "DateCreated";

	public static final String PROP_BENEFICIARY_BANK_IIN_NO = "BeneficiaryBankIinNo";

	public static final String PROP_SPONSOR_BANK_IIN_NO = "SponsorBankIinNo";

	public static final String PROP_PROCESS_NO = "ProcessNo";

	public static final String PROP_RESPONSE_PROCESS_NO = "ResponseProcessNo";

	public static final String PROP_RESPONSE_STATUS = "ResponseStatus";

	public static final String PROP_OUT_STANDING_AMOUNT = "OutStandingAmount";

	public static final String PROP_REASON_CODE = "ReasonCode";

	public static final String PROP_USER_CREDIT_REFERENCE = "UserCreditReference";

	public static final String PROP_IIN_NO = "IinNo";

	public static final String PROP_ACH_ITEM_SEQ_NO = "AchItemSeqNo";

	public static final String PROP_ACH_CHECK_SUM = "AchCheckSum";

	public static final String PROP_HDR_ITEM_SEQ_NO = "HdrItemSeqNo";

	public static final String PROP_HDR_CHCK_SUM = "HdrChckSum";

	/**
	 * Literal copies of PROP_BANK, PROP_BRANCH, PROP_UMRN, PROP_USER_NO, PROP_SERIOL_NO and
	 * PROP_PROCESS_NO in that order, so a change to any of those constants needs the same change
	 * here; the same array is returned on each call, so callers must not write into it.
	 */
	private static final String[] primaryKeyColumns = new String[] { "Bank",
			"Branch", "Umrn", "UserNo", "SeriolNo", "ProcessNo" };

	private String bank;

	private String branch;

	private String umrn;

	private String userNo;

	private String userName;

	private String userReference;

	/**
	 * Like every long and double field here, this starts at 0 on a new object until set.
	 */
	private long seriolNo;

	private java.sql.Date mandateDate;

	private double mandateAmount;

	private String beneficiaryBank;

	private String beneficiaryBranch;

	private String beneficiaryAcType;

	private String beneficiaryAccountNo;

	private String beneficiaryAccountName;

	private java.sql.Date mandateCloseDate;

	private long adharCardNo;

	private long orgSrNo;

	private String status;

	private String createdBy;

	private java.sql.Date dateCreated;

	private String beneficiaryBankIinNo;

	private String sponsorBankIinNo;

	private long processNo;

	private long responseProcessNo;

	private String responseStatus;

	private double outStandingAmount;

	private String reasonCode;

	private String userCreditReference;

	private String iinNo;

	private long achItemSeqNo;

	private long achCheckSum;

	private long hdrItemSeqNo;

	private long hdrChckSum;

	static {
		// Entries give property, column, getter name and a flag that is false only for the six key
		// fields. Columns do not follow one rule: BeneficiaryBank goes to BENEFBANK,
		// ResponseProcessNo to RESPPROCESSNO and UserCreditReference to USERCREDITREF, so a new
		// entry must name its real column.
		fieldMap = new DmHashArray();
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
				"getBank", false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch", false));
		fieldMap.put(PROP_UMRN, new DbFieldMap(PROP_UMRN, "UMRN",
				"getUmrn", false));
		fieldMap.put(PROP_USER_NO, new DbFieldMap(PROP_USER_NO, "USERNO",
				"getUserNo", false));
		fieldMap.put(PROP_USER_NAME, new DbFieldMap(PROP_USER_NAME,
				"USERNAME", "getUserName", true));
		fieldMap.put(PROP_USER_REFERENCE, new DbFieldMap(PROP_USER_REFERENCE,
				"USERREFERENCE", "getUserReference", true));
		// Key field whose column, SRNO, is not its upper-cased property name.
		fieldMap.put(PROP_SERIOL_NO, new DbFieldMap(PROP_SERIOL_NO,
				"SRNO", "getSeriolNo", false));
		fieldMap.put(PROP_MANDATE_DATE, new DbFieldMap(PROP_MANDATE_DATE,
				"MANDATEDATE", "getMandateDate", true));
		fieldMap.put(PROP_MANDATE_AMOUNT, new DbFieldMap(PROP_MANDATE_AMOUNT,
				"MANDATEAMOUNT", "getMandateAmount", true));
		fieldMap.put(PROP_BENEFICIARY_BANK, new DbFieldMap(
				PROP_BENEFICIARY_BANK, "BENEFBANK", "getBeneficiaryBank",
				true));
		fieldMap.put(PROP_BENEFICIARY_BRANCH, new DbFieldMap(
				PROP_BENEFICIARY_BRANCH, "BENEFBRANCH",
				"getBeneficiaryBranch", true));
		fieldMap.put(PROP_BENEFICIARY_AC_TYPE, new DbFieldMap(
				PROP_BENEFICIARY_AC_TYPE, "BENEFACTYPE",
				"getBeneficiaryAcType", true));
		fieldMap.put(PROP_BENEFICIARY_ACCOUNT_NO, new DbFieldMap(
				PROP_BENEFICIARY_ACCOUNT_NO, "BENEFACCOUNTNO",
				"getBeneficiaryAccountNo", true));
		fieldMap.put(PROP_BENEFICIARY_ACCOUNT_NAME, new DbFieldMap(
				PROP_BENEFICIARY_ACCOUNT_NAME, "BENEFACCOUNTNAME",
				"getBeneficiaryAccountName", true));
		fieldMap.put(PROP_MANDATE_CLOSE_DATE, new DbFieldMap(
				PROP_MANDATE_CLOSE_DATE, "MANDATECLOSEDATE",
				"getMandateCloseDate", true));
		fieldMap.put(PROP_ADHAR_CARD_NO, new DbFieldMap(PROP_ADHAR_CARD_NO,
				"ADHARCARDNO", "getAdharCardNo", true));
		fieldMap.put(PROP_ORG_SR_NO, new DbFieldMap(PROP_ORG_SR_NO,
				"ORGSRNO", "getOrgSrNo", true));
		fieldMap.put(PROP_STATUS, new DbFieldMap(PROP_STATUS, "STATUS",
				"getStatus", true));
		fieldMap.put(PROP_CREATED_BY, new DbFieldMap(PROP_CREATED_BY,
				"CREATEDBY", "getCreatedBy", true));
		fieldMap.put(PROP_DATE_CREATED, new DbFieldMap(PROP_DATE_CREATED,
				"DATECREATED", "getDateCreated", true));
		fieldMap.put(PROP_BENEFICIARY_BANK_IIN_NO, new DbFieldMap(
				PROP_BENEFICIARY_BANK_IIN_NO, "BENEFBANKIINNO",
				"getBeneficiaryBankIinNo", true));
		fieldMap.put(PROP_SPONSOR_BANK_IIN_NO, new DbFieldMap(
				PROP_SPONSOR_BANK_IIN_NO, "SPONSORBANKIINNO",
				"getSponsorBankIinNo", true));
		// ProcessNo is the sixth key field and, unlike ResponseProcessNo below, is registered with
		// false.
		fieldMap.put(PROP_PROCESS_NO, new DbFieldMap(PROP_PROCESS_NO,
				"PROCESSNO", "getProcessNo", false));
		fieldMap.put(PROP_RESPONSE_PROCESS_NO, new DbFieldMap(
				PROP_RESPONSE_PROCESS_NO, "RESPPROCESSNO",
				"getResponseProcessNo", true));
		fieldMap.put(PROP_RESPONSE_STATUS, new DbFieldMap(PROP_RESPONSE_STATUS,
				"RESPONSESTATUS", "getResponseStatus", true));
		fieldMap.put(PROP_OUT_STANDING_AMOUNT, new DbFieldMap(
				PROP_OUT_STANDING_AMOUNT, "OUTSTANDINGAMOUNT",
				"getOutStandingAmount", true));
		fieldMap.put(PROP_REASON_CODE, new DbFieldMap(PROP_REASON_CODE,
				"REASONCODE", "getReasonCode", true));
		fieldMap.put(PROP_USER_CREDIT_REFERENCE, new DbFieldMap(
				PROP_USER_CREDIT_REFERENCE, "USERCREDITREF",
				"getUserCreditReference", true));
		fieldMap.put(PROP_IIN_NO, new DbFieldMap(PROP_IIN_NO, "IINNO",
				"getIinNo", true));
		fieldMap.put(PROP_ACH_ITEM_SEQ_NO, new DbFieldMap(PROP_ACH_ITEM_SEQ_NO,
				"ACHITEMSEQNO", "getAchItemSeqNo", true));
		fieldMap.put(PROP_ACH_CHECK_SUM, new DbFieldMap(PROP_ACH_CHECK_SUM,
				"ACHCHECKSUM", "getAchCheckSum", true));
		fieldMap.put(PROP_HDR_ITEM_SEQ_NO, new DbFieldMap(PROP_HDR_ITEM_SEQ_NO,
				"HDRITEMSEQNO", "getHdrItemSeqNo", true));
		fieldMap.put(PROP_HDR_CHCK_SUM, new DbFieldMap(PROP_HDR_CHCK_SUM,
				"HDRCHCKSUM", "getHdrChckSum", true));

	}

	/** constructor used for creating new objects */
	public NachUserBeneficiaryTxnBase() {
		super();
	}

	/** Constructor used for fetching existing objects from database */
	public NachUserBeneficiaryTxnBase(RowSet rs) {
		super(rs);
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyColumns;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Returns a new 33-element array copied from the registry's ordered key list; edits to it do
	 * not reach fieldMap.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * The name must be a registered PROP_ value, since the lookup result is cast and dereferenced
	 * directly; PROP_BENEFICIARY_ACCOUNT_NO gives BENEFACCOUNTNO.
	 */
	public String getDbColumnFor(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).getDbColName();
	}

	/**
	 * True for 27 of the 33 properties and false for the six that make up the primary key.
	 */
	public boolean isModifiable(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).isModifiable();
	}

	/**
	 * Returns the registered getter string, so SeriolNo gives getSeriolNo, which matches the
	 * method below; renaming a getter requires changing its string in the static block as well.
	 */
	public String getGetterMethodFor(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).getGetterMethodName();
	}

	/**
	 * Walks each logical field, asks getDbColumnFor for its column and stores column to property,
	 * so SRNO maps to SeriolNo and HDRCHCKSUM to HdrChckSum. All 33 columns differ, so no put
	 * overwrites another and the map ends with 33 entries. The result is cached statically and
	 * returned to every later caller on any instance.
	 */
	public HashMap getReverseMapping() {
		String[] flds = getLogicalFields();
		// Reached only if a subclass override of getLogicalFields returns null; the version here
		// always yields an array.
		if (flds == null) {
			return null;
		}
		// Concurrent first callers may each build a map; because fieldMap no longer changes, the
		// builds are identical, and whichever assignment lands last is kept.
		if (reverseMap == null) {
			int len = flds.length;
			HashMap map = new HashMap(len);

			for (int index = 0; index < len; index++) {
				String logicalField = flds[index];
				String dbCol = getDbColumnFor(logicalField);
				map.put(dbCol, logicalField);
			}
			// Assigned only after the loop finishes, so readers never get a partial map.
			reverseMap = map;
		}
		return reverseMap;
	}

	public String getBank() {
		return this.bank;
	}

	public void setBank(String aBank) {

		this.bank = aBank;
	}

	public String getBranch() {
		return this.branch;
	}

	public void setBranch(String aBranch) {

		this.branch = aBranch;
	}

	public String getUmrn() {
		return this.umrn;
	}

	public void setUmrn(String aUmrn) {

		this.umrn = aUmrn;
	}

	public String getUserNo() {
		return this.userNo;
	}

	public void setUserNo(String aUserNo) {

		this.userNo = aUserNo;
	}

	public String getUserName() {
		return this.userName;
	}

	public void setUserName(String aUserName) {

		this.userName = aUserName;
	}

	public String getUserReference() {
		return this.userReference;
	}

	public void setUserReference(String aUserReference) {

		this.userReference = aUserReference;
	}

	/**
	 * Named in the registry as the getter for the SRNO column.
	 */
	public long getSeriolNo() {
		return this.seriolNo;
	}

	public void setSeriolNo(long aSeriolNo) {

		this.seriolNo = aSeriolNo;
	}

	public java.sql.Date getMandateDate() {
		return this.mandateDate;
	}

	public void setMandateDate(java.sql.Date aMandateDate) {

		this.mandateDate = aMandateDate;
	}

	public double getMandateAmount() {
		return this.mandateAmount;
	}

	public void setMandateAmount(double aMandateAmount) {

		this.mandateAmount = aMandateAmount;
	}

	public String getBeneficiaryBank() {
		return this.beneficiaryBank;
	}

	public void setBeneficiaryBank(String aBeneficiaryBank) {

		this.beneficiaryBank = aBeneficiaryBank;
	}

	public String getBeneficiaryBranch() {
		return this.beneficiaryBranch;
	}

	public void setBeneficiaryBranch(String aBeneficiaryBranch) {

		this.beneficiaryBranch = aBeneficiaryBranch;
	}

	public String getBeneficiaryAcType() {
		return this.beneficiaryAcType;
	}

	public void setBeneficiaryAcType(String aBeneficiaryAcType) {

		this.beneficiaryAcType = aBeneficiaryAcType;
	}

	public String getBeneficiaryAccountNo() {
		return this.beneficiaryAccountNo;
	}

	public void setBeneficiaryAccountNo(String aBeneficiaryAccountNo) {

		this.beneficiaryAccountNo = aBeneficiaryAccountNo;
	}

	public String getBeneficiaryAccountName() {
		return this.beneficiaryAccountName;
	}

	public void setBeneficiaryAccountName(String aBeneficiaryAccountName) {

		this.beneficiaryAccountName = aBeneficiaryAccountName;
	}

	public java.sql.Date getMandateCloseDate() {
		return this.mandateCloseDate;
	}

	public void setMandateCloseDate(java.sql.Date aMandateCloseDate) {

		this.mandateCloseDate = aMandateCloseDate;
	}

	public long getAdharCardNo() {
		return this.adharCardNo;
	}

	public void setAdharCardNo(long aAdharCardNo) {

		this.adharCardNo = aAdharCardNo;
	}

	public long getOrgSrNo() {
		return this.orgSrNo;
	}

	public void setOrgSrNo(long aOrgSrNo) {

		this.orgSrNo = aOrgSrNo;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String aStatus) {

		this.status = aStatus;
	}

	public String getCreatedBy() {
		return this.createdBy;
	}

	public void setCreatedBy(String aCreatedBy) {

		this.createdBy = aCreatedBy;
	}

	public java.sql.Date getDateCreated() {
		return this.dateCreated;
	}

	public void setDateCreated(java.sql.Date aDateCreated) {

		this.dateCreated = aDateCreated;
	}

	public String getBeneficiaryBankIinNo() {
		return this.beneficiaryBankIinNo;
	}

	public void setBeneficiaryBankIinNo(String aBeneficiaryBankIinNo) {

		this.beneficiaryBankIinNo = aBeneficiaryBankIinNo;
	}

	public String getSponsorBankIinNo() {
		return this.sponsorBankIinNo;
	}

	public void setSponsorBankIinNo(String aSponsorBankIinNo) {

		this.sponsorBankIinNo = aSponsorBankIinNo;
	}

	/**
	 * Key value; a new object reports 0 until setProcessNo is called.
	 */
	public long getProcessNo() {
		return this.processNo;
	}

	public void setProcessNo(long aProcessNo) {

		this.processNo = aProcessNo;
	}

	/**
	 * Stored in RESPPROCESSNO and, unlike processNo, registered as modifiable.
	 */
	public long getResponseProcessNo() {
		return this.responseProcessNo;
	}

	public void setResponseProcessNo(long aResponseProcessNo) {

		this.responseProcessNo = aResponseProcessNo;
	}

	public String getResponseStatus() {
		return this.responseStatus;
	}

	public void setResponseStatus(String aResponseStatus) {

		this.responseStatus = aResponseStatus;
	}

	/**
	 * Primitive double, so a new object reports 0.0 until setOutStandingAmount is called.
	 */
	public double getOutStandingAmount() {
		return this.outStandingAmount;
	}

	public void setOutStandingAmount(double aOutStandingAmount) {

		this.outStandingAmount = aOutStandingAmount;
	}

	public String getReasonCode() {
		return this.reasonCode;
	}

	public void setReasonCode(String aReasonCode) {

		this.reasonCode = aReasonCode;
	}

	public String getUserCreditReference() {
		return this.userCreditReference;
	}

	public void setUserCreditReference(String aUserCreditReference) {

		this.userCreditReference = aUserCreditReference;
	}

	public String getIinNo() {
		return this.iinNo;
	}

	public void setIinNo(String aIinNo) {

		this.iinNo = aIinNo;
	}

	public long getAchItemSeqNo() {
		return this.achItemSeqNo;
	}

	public void setAchItemSeqNo(long aAchItemSeqNo) {

		this.achItemSeqNo = aAchItemSeqNo;
	}

	public long getAchCheckSum() {
		return this.achCheckSum;
	}

	public void setAchCheckSum(long aAchCheckSum) {

		this.achCheckSum = aAchCheckSum;
	}

	public long getHdrItemSeqNo() {
		return this.hdrItemSeqNo;
	}

	public void setHdrItemSeqNo(long aHdrItemSeqNo) {

		this.hdrItemSeqNo = aHdrItemSeqNo;
	}

	/**
	 * Registered as the getter for HDRCHCKSUM; its spelling must stay identical to the string in
	 * the static block.
	 */
	public long getHdrChckSum() {
		return this.hdrChckSum;
	}

	public void setHdrChckSum(long aHdrChckSum) {

		this.hdrChckSum = aHdrChckSum;
	}

}
