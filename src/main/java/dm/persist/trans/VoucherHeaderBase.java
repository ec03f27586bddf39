/*
 * Maps the VOUCHERHEADER table onto a persistable bean. A static ordered map ties each logical
 * property name to its column name and getter name, and the DMPersist contract methods answer
 * table, field, column, getter and modifiability queries from it. A reverse column-to-property map
 * is built from the same entries on first use and cached in a static field shared by all
 * instances. The RowSet constructor hands row data to DMPersist, and the fields below hold one
 * row's values with plain accessors. No primary key fields are declared.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class VoucherHeaderBase extends DMPersist
{
	/**
	 * Shared by every instance and filled once in the static block. getLogicalFields takes its
	 * keys through getOrderedKeyList, so its order is whatever that list yields.
	 */
	private static DmHashArray dbFieldMappings = new DmHashArray();
	/**
	 * Maps column name to logical name and is built lazily by getReverseMapping. It is volatile
	 * and assigned only after the map is filled, so a thread that sees the reference sees every
	 * entry. Two threads may both build it, which yields equal maps.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "VOUCHERHEADER";
	/**
	 * Logical property names. Each is a key in dbFieldMappings, and the same name prefixed with
	 * "get" is the getter recorded for it, for example "AcctNo" and "getAcctNo".
	 */
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_CUST_ID = "CustId";
	public static final String PROP_RENEWAL_BANK = "RenewalBank";
	public static final String PROP_RENEWAL_BRANCH = "RenewalBranch";
	public static final String PROP_RENEWAL_MODULE = "RenewalModule";
	public static final String PROP_RENEWAL_SCHEME = "RenewalScheme";
	public static final String PROP_RENEWAL_ACCT_NO = "RenewalAcctNo";
	public static final String PROP_RENEWAL_ACCT_ISN = "RenewalAcctIsn";
	public static final String PROP_RENEWAL_CUST_ID = "RenewalCustId";
	public static final String PROP_INTEREST_PAYABLE = "InterestPayable";
	public static final String PROP_INTEREST_AMOUNT = "InterestAmount";
	public static final String PROP_PENAL_CHARGES = "PenalCharges";
	public static final String PROP_TDS_AMOUNT = "TdsAmount";
	public static final String PROP_PAYABLE_AMOUNT = "PayableAmount";
	public static final String PROP_RENEWAL_AMOUNT = "RenewalAmount";
	public static final String PROP_EFFECTIVE_DATE = "EffectiveDate";
	public static final String PROP_EXCESS_INTEREST = "ExcessInterest";
	public static final String PROP_ADD_INTEREST = "AddInterest";
	public static final String PROP_USER_ID = "UserId";
	public static final String PROP_OFFICER_ID = "OfficerId";
	public static final String PROP_TRANSACTION_TYPE = "TransactionType";
	public static final String PROP_PAYMENT_MODE = "PaymentMode";
	public static final String PROP_CASH_BATCH_NO = "CashBatchNo";
	public static final String PROP_TRANSFER_BATCH_NO = "TransferBatchNo";
	public static final String PROP_DETAILS_OF_SUBSIDY = "DetailsOfSubsidy";
	public static final String PROP_REMOTE_BRANCH = "RemoteBranch";
	public static final String PROP_REMOTE_TRANSACTION_ID = "RemoteTransactionId";
	
	/**
	 * Empty, so getPrimaryKeyFields reports no key columns, and every call returns this same
	 * shared array.
	 */
	private static final String[] noPrimaryKeys = {};


	/**
	 * All 32 entries pass true as their last argument. Column names do not always follow the
	 * property name: PenalCharges is PENALCHRGS, TransferBatchNo is XFRBATCHNO and
	 * RemoteTransactionId is REMOTETXNID. A new field needs its exact column name here, plus a
	 * getter whose name matches the string given.
	 */
	static
	{
		dbFieldMappings.put(PROP_BANK, 					new DbFieldMap(PROP_BANK, 					"BANK", 						"getBank", true));
		dbFieldMappings.put(PROP_BRANCH, 					new DbFieldMap(PROP_BRANCH, 				"BRANCH", 						"getBranch", true));
		dbFieldMappings.put(PROP_MODULE, 					new DbFieldMap(PROP_MODULE, 				"MODULE", 						"getModule", true));
		dbFieldMappings.put(PROP_SCHEME, 					new DbFieldMap(PROP_SCHEME, 				"SCHEME", 						"getScheme", true));
		dbFieldMappings.put(PROP_ACCT_NO, 					new DbFieldMap(PROP_ACCT_NO, 				"ACCOUNTNO", 					"getAcctNo", true));
		dbFieldMappings.put(PROP_ACCT_ISN, 				new DbFieldMap(PROP_ACCT_ISN, 				"ACCOUNTISN", 					"getAcctIsn", true));
		dbFieldMappings.put(PROP_CUST_ID, 					new DbFieldMap(PROP_CUST_ID, 				"CUSTOMERID", 					"getCustId", true));
		dbFieldMappings.put(PROP_RENEWAL_BANK, 			new DbFieldMap(PROP_RENEWAL_BANK, 			"RENEWALBANK", 					"getRenewalBank", true));
		dbFieldMappings.put(PROP_RENEWAL_BRANCH, 			new DbFieldMap(PROP_RENEWAL_BRANCH, 		"RENEWALBRANCH", 				"getRenewalBranch", true));
		dbFieldMappings.put(PROP_RENEWAL_MODULE, 			new DbFieldMap(PROP_RENEWAL_MODULE, 		"RENEWALMODULE", 				"getRenewalModule", true));
		dbFieldMappings.put(PROP_RENEWAL_SCHEME, 			new DbFieldMap(PROP_RENEWAL_SCHEME, 		"RENEWALSCHEME", 				"getRenewalScheme", true));
		dbFieldMappings.put(PROP_RENEWAL_ACCT_NO, 			new DbFieldMap(PROP_RENEWAL_ACCT_NO, 		"RENEWALACCOUNTNO", 			"getRenewalAcctNo", true));
		dbFieldMappings.put(PROP_RENEWAL_ACCT_ISN, 			new DbFieldMap(PROP_RENEWAL_ACCT_ISN, 		"RENEWALACCOUNTISN", 			"getRenewalAcctIsn", true));
		dbFieldMappings.put(PROP_RENEWAL_CUST_ID, 			new DbFieldMap(PROP_RENEWAL_CUST_ID, 		"RENEWALCUSTID", 				"getRenewalCustId", true));
		dbFieldMappings.put(PROP_INTEREST_PAYABLE, 		new DbFieldMap(PROP_INTEREST_PAYABLE, 		"INTERESTPAYABLE", 				"getInterestPayable", true));
		dbFieldMappings.put(PROP_INTEREST_AMOUNT, 			new DbFieldMap(PROP_INTEREST_AMOUNT, 		"INTERESTAMOUNT", 				"getInterestAmount", true));
		dbFieldMappings.put(PROP_PENAL_CHARGES, 			new DbFieldMap(PROP_PENAL_CHARGES, 			"PENALCHRGS", 					"getPenalCharges", true));
		dbFieldMappings.put(PROP_TDS_AMOUNT, 				new DbFieldMap(PROP_TDS_AMOUNT, 			"TDSAMT", 						"getTdsAmount", true));
		dbFieldMappings.put(PROP_PAYABLE_AMOUNT, 			new DbFieldMap(PROP_PAYABLE_AMOUNT, 		"PAYABLEAMT", 					"getPayableAmount", true));
		dbFieldMappings.put(PROP_RENEWAL_AMOUNT, 			new DbFieldMap(PROP_RENEWAL_AMOUNT, 		"RENEWALAMT", 					"getRenewalAmount", true));
		dbFieldMappings.put(PROP_EFFECTIVE_DATE, 			new DbFieldMap(PROP_EFFECTIVE_DATE, 		"EFFECTIVEDATE", 				"getEffectiveDate", true));
		dbFieldMappings.put(PROP_EXCESS_INTEREST, 			new DbFieldMap(PROP_EXCESS_INTEREST, 		"EXCESSINTEREST", 				"getExcessInterest", true));
		dbFieldMappings.put(PROP_ADD_INTEREST, 			new DbFieldMap(PROP_ADD_INTEREST, 			"ADDINT", 						"getAddInterest", true));
		dbFieldMappings.put(PROP_USER_ID, 					new DbFieldMap(PROP_USER_ID, 				"USERID", 						"getUserId", true));
		dbFieldMappings.put(PROP_OFFICER_ID, 				new DbFieldMap(PROP_OFFICER_ID, 			"OFFICERID", 					"getOfficerId", true));
		dbFieldMappings.put(PROP_TRANSACTION_TYPE, 		new DbFieldMap(PROP_TRANSACTION_TYPE, 		"TXNTYPE", 						"getTransactionType", true));
		dbFieldMappings.put(PROP_PAYMENT_MODE, 			new DbFieldMap(PROP_PAYMENT_MODE, 			"PAYMENTMODE", 					"getPaymentMode", true));
		dbFieldMappings.put(PROP_CASH_BATCH_NO, 			new DbFieldMap(PROP_CASH_BATCH_NO, 			"CASHBATCHNO", 					"getCashBatchNo", true));
		dbFieldMappings.put(PROP_TRANSFER_BATCH_NO, 		new DbFieldMap(PROP_TRANSFER_BATCH_NO, 		"XFRBATCHNO", 					"getTransferBatchNo", true));
		dbFieldMappings.put(PROP_DETAILS_OF_SUBSIDY, 		new DbFieldMap(PROP_DETAILS_OF_SUBSIDY, 	"DETAILSOFSUBSIDY", 			"getDetailsOfSubsidy", true));
		dbFieldMappings.put(PROP_REMOTE_BRANCH, 			new DbFieldMap(PROP_REMOTE_BRANCH, 			"REMOTEBRANCH", 				"getRemoteBranch", true));
		dbFieldMappings.put(PROP_REMOTE_TRANSACTION_ID, 	new DbFieldMap(PROP_REMOTE_TRANSACTION_ID, 	"REMOTETXNID", 					"getRemoteTransactionId", true));
		
	}

	// -------------------- MANDATORY METHODS --------------------------------

	public String[] getPrimaryKeyFields()
	{
		return noPrimaryKeys;
	}

	public String getTableName()
	{
		return TABLE_NAME;
	}

	public String[] getLogicalFields()
	{
		// The cast to String[] holds because only the String PROP_ constants are used as keys.
		return (String[]) (dbFieldMappings.getOrderedKeyList().toArray(new String[0]));
	}

	public String getDbColumnFor(String logicalFieldName)
	{
		// Looks the logical name up in dbFieldMappings, for example "AcctNo" gives "ACCOUNTNO".
		// Callers should pass PROP_ constants, since only those are keys.
		return ((DbFieldMap)dbFieldMappings.get(logicalFieldName)).getDbColName();
	}

	public boolean isModifiable(String logicalFieldName)
	{
		return ((DbFieldMap)dbFieldMappings.get(logicalFieldName)).isModifiable();
	}

	/**
	 * Returns the getter name as text, for example "CashBatchNo" gives "getCashBatchNo". That name
	 * must match a public method declared below.
	 */
	public String getGetterMethodFor(String logicalFieldName)
	{
		return  ((DbFieldMap)dbFieldMappings.get(logicalFieldName)).getGetterMethodName();
	}

	/**
	 * Inverts dbFieldMappings, so "XFRBATCHNO" maps to "TransferBatchNo". getLogicalFields runs
	 * before the cache check, so the field list is built on every call even when the cached map is
	 * returned. The returned HashMap is the shared static one, so a caller that changes it changes
	 * it for every instance.
	 */
	public HashMap getReverseMapping()
	{
		// here we will cache the result so that we don't have to build it again every time this function is called.
		String[] logicalFields = getLogicalFields();

		if(logicalFields == null)
			return null;

		if(reverseMapping == null)
		{
			// Filled in a local map and assigned only once complete. A repeated column name would
			// let a later field overwrite an earlier one, but all 32 column names in the static
			// block are distinct.
			HashMap map = new HashMap(logicalFields.length);
			for(int ii=0; ii < logicalFields.length; ii++)
			{
				String currLogicalField = logicalFields[ii];
				String currDbField = getDbColumnFor(currLogicalField);
				map.put(currDbField, currLogicalField);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	//-------------------- END OF MANDATORY METHODS -------------------------------

	//------------------- CONSTRUCTORS FOLLOW ------------------------------------

	public VoucherHeaderBase()
	{

	}

	/**
	 * Hands the RowSet to DMPersist; this class reads no columns itself.
	 */
	public VoucherHeaderBase(RowSet data)
	{
		super(data);
	}

	// ------------ TABLE FIELDS AND ACCESSORS -------------------------------

	private String bank;
	/**
	 * Each field has a PROP_ entry and a same-named getter and setter. Numeric fields start at 0
	 * and the others at null until set.
	 */
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	private long acctIsn;
	private String custId;
	private String renewalBank;
	private String renewalBranch;
	private String renewalModule;
	private String renewalScheme;
	private String renewalAcctNo;
	private long renewalAcctIsn;
	private String renewalCustId;
	private double interestPayable;
	private double interestAmount;
	private double penalCharges;
	private double tdsAmount;
	private double payableAmount;
	private double renewalAmount;
	private Date effectiveDate;
	private double excessInterest;
	private double addInterest;
	private String userId;
	private String officerId;
	private String transactionType;
	/**
	 * VoucherHeader defines "C" for cash and "T" for transfer as payment mode codes and shows this
	 * value in its batch lookup view.
	 */
	private String paymentMode;
	/**
	 * VoucherHeader shows this through Long.toString, so an unset batch of 0 appears as "0".
	 */
	private long cashBatchNo;
	private long transferBatchNo;
	private String detailsOfSubsidy;
	private String remoteBranch;
	private String remoteTransactionId;

	/**
	 * The getter names below are referenced as strings in the static block. Renaming one without
	 * changing its DbFieldMap entry breaks that mapping.
	 */
	public String getBank() {
    return bank;
	}


	public void setBank(String bank) {
    this.bank = bank;
	}


	public String getBranch() {
    return branch;
	}


	public void setBranch(String branch) {
    this.branch = branch;
	}


	/**
	 * Returns the stored value with null kept as null, unlike Voucher.getModule. VoucherHeader's
	 * lookup methods rely on that null to pick their view.
	 */
	public String getModule() {
    return module;
	}


	public void setModule(String module) {
    this.module = module;
	}


	public String getScheme() {
    return scheme;
	}


	public void setScheme(String scheme) {
    this.scheme = scheme;
	}


	public String getAcctNo() {
    return acctNo;
	}


	public void setAcctNo(String acctNo) {
    this.acctNo = acctNo;
	}


	public long getAcctIsn() {
    return acctIsn;
	}


	public void setAcctIsn(long acctIsn) {
    this.acctIsn = acctIsn;
	}


	public String getCustId() {
    return custId;
	}


	public void setCustId(String custId) {
    this.custId = custId;
	}


	public String getRenewalBank() {
    return renewalBank;
	}


	public void setRenewalBank(String renewalBank) {
    this.renewalBank = renewalBank;
	}


	public String getRenewalBranch() {
    return renewalBranch;
	}


	public void setRenewalBranch(String renewalBranch) {
    this.renewalBranch = renewalBranch;
	}


	public String getRenewalModule() {
    return renewalModule;
	}


	public void setRenewalModule(String renewalModule) {
    this.renewalModule = renewalModule;
	}


	public String getRenewalScheme() {
    return renewalScheme;
	}


	public void setRenewalScheme(String renewalScheme) {
    this.renewalScheme = renewalScheme;
	}


	public String getRenewalAcctNo() {
    return renewalAcctNo;
	}


	public void setRenewalAcctNo(String renewalAcctNo) {
    this.renewalAcctNo = renewalAcctNo;
	}


	public long getRenewalAcctIsn() {
    return renewalAcctIsn;
	}


	public void setRenewalAcctIsn(long renewalAcctIsn) {
    this.renewalAcctIsn = renewalAcctIsn;
	}


	public String getRenewalCustId() {
    return renewalCustId;
	}


	public void setRenewalCustId(String renewalCustId) {
    this.renewalCustId = renewalCustId;
	}


	public double getInterestPayable() {
    return interestPayable;
	}


	public void setInterestPayable(double interestPayable) {
    this.interestPayable = interestPayable;
	}


	public double getInterestAmount() {
    return interestAmount;
	}


	public void setInterestAmount(double interestAmount) {
    this.interestAmount = interestAmount;
	}


	public double getPenalCharges() {
    return penalCharges;
	}


	public void setPenalCharges(double penalCharges) {
    this.penalCharges = penalCharges;
	}


	public double getTdsAmount() {
    return tdsAmount;
	}


	public void setTdsAmount(double tdsAmount) {
    this.tdsAmount = tdsAmount;
	}


	public double getPayableAmount() {
    return payableAmount;
	}


	public void setPayableAmount(double payableAmount) {
    this.payableAmount = payableAmount;
	}


	public double getRenewalAmount() {
    return renewalAmount;
	}


	public void setRenewalAmount(double renewalAmount) {
    this.renewalAmount = renewalAmount;
	}


	public Date getEffectiveDate() {
    return effectiveDate;
	}


	public void setEffectiveDate(Date effectiveDate) {
    this.effectiveDate = effectiveDate;
	}


	public double getExcessInterest() {
    return excessInterest;
	}


	public void setExcessInterest(double excessInterest) {
    this.excessInterest = excessInterest;
	}


	public double getAddInterest() {
    return addInterest;
	}


	public void setAddInterest(double addInterest) {
    this.addInterest = addInterest;
	}


	public String getUserId() {
    return userId;
	}


	public void setUserId(String userId) {
    this.userId = userId;
	}


	public String getOfficerId() {
    return officerId;
	}


	public void setOfficerId(String officerId) {
    this.officerId = officerId;
	}


	public String getTransactionType() {
    return transactionType;
	}


	/**
	 * Accepts any text. VoucherHeader's TXN_TYPE_ constants list the codes it names, but nothing
	 * here checks the value against them.
	 */
	public void setTransactionType(String transactionType) {
    this.transactionType = transactionType;
	}


	public String getPaymentMode() {
    return paymentMode;
	}


	public void setPaymentMode(String paymentMode) {
    this.paymentMode = paymentMode;
	}


	/**
	 * Recorded in the column map as the getter for CASHBATCHNO.
	 */
	public long getCashBatchNo() {
    return cashBatchNo;
	}


	public void setCashBatchNo(long cashBatchNo) {
    this.cashBatchNo = cashBatchNo;
	}


	/**
	 * Recorded in the column map as the getter for XFRBATCHNO, a column name that differs from the
	 * property name.
	 */
	public long getTransferBatchNo() {
    return transferBatchNo;
	}


	public void setTransferBatchNo(long transferBatchNo) {
    this.transferBatchNo = transferBatchNo;
	}


	public String getDetailsOfSubsidy() {
    return detailsOfSubsidy;
	}


	public void setDetailsOfSubsidy(String detailsOfSubsidy) {
    this.detailsOfSubsidy = detailsOfSubsidy;
	}


	public String getRemoteBranch() {
    return remoteBranch;
	}


	public void setRemoteBranch(String remoteBranch) {
    this.remoteBranch = remoteBranch;
	}


	/**
	 * Recorded as "getRemoteTransactionId" in the static block for REMOTETXNID, so the two names
	 * must stay in step.
	 */
	public String getRemoteTransactionId() {
    return remoteTransactionId;
	}


	/**
	 * Set independently of remoteBranch. Unlike Voucher, nothing here picks a branch according to
	 * whether this id is blank.
	 */
	public void setRemoteTransactionId(String remoteTransactionId) {
    this.remoteTransactionId = remoteTransactionId;
	}
}
