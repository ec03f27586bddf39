package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistent record of one loan settlement, mapped to LOANSETTLEMENTHISTORY. Each PROP_ key names
 * a logical field, and the static block links it to a column and a getter.
 */
public class LoanSettlementHist extends DMPersist {
	
	public static final String TABLE_NAME = "LOANSETTLEMENTHISTORY";
	
	/**
	 * Shared by all instances and filled once in the static block; the per-instance lookup methods
	 * only read it.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Filled lazily by getReverseMapping and then kept for the life of the class.
	 */
	private static volatile HashMap reverseMapping = null;
	
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_SETTLEMENT_AMOUNT = "SettlementAmount";
	public static final String PROP_CUST_ID = "CustId";
	public static final String PROP_PRINCIPLE_ARREARS = "PrincipleArrears";
	public static final String PROP_INTEREST_ARREARS = "InterestArrears";
	public static final String PROP_CHARGES_ARREARS = "ChargesArrears";
	public static final String PROP_UNCHARGED_INTEREST = "UnchargedInterest";
	public static final String PROP_RECEIVABLE_INTEREST = "ReceivableInterest";
	public static final String PROP_TRANSFER_BATCH_NO = "TransferBatchNo";
	public static final String PROP_CASH_BATCH_NO = "CashBatchNo";
	public static final String PROP_SETTLEMENT_DATE = "SettlementDate";
	public static final String PROP_USER_ID = "UserId";
	public static final String PROP_OFFICER_ID = "OfficerId";
	
	/**
	 * Rows are keyed on the account ISN alone, which is also the only field registered as not
	 * modifiable.
	 */
	private static final String[] primaryKeyFields = {	PROP_ACCT_ISN };
	
	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	private long acctIsn;
	private double settlementAmount;
	private String custId;
	private double principleArrears;
	private double interestArrears;
	private double chargesArrears;
	private double unchargedInterest;
	private double receivableInterest;
	private long transferBatchNo;
	private long cashBatchNo;
	private Date settlementDate;
	private String userId;
	private String officerId;
	
	public LoanSettlementHist( ) {
	}
	
	public LoanSettlementHist( RowSet res ) {
		super( res );
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}
	
	public String getTableName( ) {
		return TABLE_NAME;
	}
	
	static {
		// Each entry is logical name, column name, getter name and whether the column may be
		// updated. Getter names are plain strings, so renaming a getter below must be matched
		// here. Column names differ from keys in places, e.g. AcctNo to ACCOUNTNO and
		// TransferBatchNo to XFRBATCHNO.
		fieldMap.put( PROP_BANK, new DbFieldMap( PROP_BANK, "BANK", "getBank", true ) );
		fieldMap.put( PROP_BRANCH, new DbFieldMap( PROP_BRANCH, "BRANCH", "getBranch", true ) );
		fieldMap.put( PROP_MODULE, new DbFieldMap( PROP_MODULE, "MODULE", "getModule", true ) );
		fieldMap.put( PROP_SCHEME, new DbFieldMap( PROP_SCHEME, "SCHEME", "getScheme", true ) );
		fieldMap.put( PROP_ACCT_NO, new DbFieldMap( PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true ) );
		// Registered with false so the key column is not reported as modifiable.
		fieldMap.put( PROP_ACCT_ISN, new DbFieldMap( PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", false ) );
		fieldMap.put( PROP_SETTLEMENT_AMOUNT, new DbFieldMap( PROP_SETTLEMENT_AMOUNT, "SETTLEMENTAMOUNT", "getSettlementAmount", true ) );
		fieldMap.put( PROP_CUST_ID, new DbFieldMap( PROP_CUST_ID, "CUSTOMERID", "getCustId", true ) );
		fieldMap.put( PROP_PRINCIPLE_ARREARS, new DbFieldMap( PROP_PRINCIPLE_ARREARS, "PRINCIPLEARREARS", "getPrincipleArrears", true ) );
		fieldMap.put( PROP_INTEREST_ARREARS, new DbFieldMap( PROP_INTEREST_ARREARS, "INTERESTARREARS", "getInterestArrears", true ) );
		fieldMap.put( PROP_CHARGES_ARREARS, new DbFieldMap( PROP_CHARGES_ARREARS, "CHARGESARREARS", "getChargesArrears", true ) );
		fieldMap.put( PROP_UNCHARGED_INTEREST, new DbFieldMap( PROP_UNCHARGED_INTEREST, "UNCHARGEDINTEREST", "getUnchargedInterest", true ) );
		fieldMap.put( PROP_RECEIVABLE_INTEREST, new DbFieldMap( PROP_RECEIVABLE_INTEREST, "RECEIVABLEINTEREST", "getReceivableInterest", true ) );
		fieldMap.put( PROP_TRANSFER_BATCH_NO, new DbFieldMap( PROP_TRANSFER_BATCH_NO, "XFRBATCHNO", "getTransferBatchNo", true ) );
		fieldMap.put( PROP_CASH_BATCH_NO, new DbFieldMap( PROP_CASH_BATCH_NO, "CASHBATCHNO", "getCashBatchNo", true ) );
		fieldMap.put( PROP_SETTLEMENT_DATE, new DbFieldMap( PROP_SETTLEMENT_DATE, "SETTLEMENTDATE", "getSettlementDate", true ) );
		fieldMap.put( PROP_USER_ID, new DbFieldMap( PROP_USER_ID, "USERID", "getUserId", true ) );
		fieldMap.put( PROP_OFFICER_ID, new DbFieldMap( PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true ) );
	}
	
	public String[] getLogicalFields( ) {
		// toArray returns a new array, so changing the returned array does not change fieldMap.
		return (String[]) fieldMap.getOrderedKeyList( ).toArray( new String[0]);
	}
	
	/**
	 * logicalField must be one of the PROP_ keys registered in the static block; isModifiable and
	 * getGetterMethodFor below have the same requirement.
	 */
	public String getDbColumnFor( String logicalField ) {
		DbFieldMap map = (DbFieldMap) fieldMap.get( logicalField );
		return map.getDbColName( );
	}
	
	public boolean isModifiable( String logicalField ) {
		DbFieldMap map = (DbFieldMap) fieldMap.get( logicalField );
		return map.isModifiable( );
	}
	
	public String getGetterMethodFor( String logicalField ) {
		DbFieldMap map = (DbFieldMap) fieldMap.get( logicalField );
		return map.getGetterMethodName( );
	}
	
	/**
	 * @return map from db column name to logical field name
	 */
	public HashMap getReverseMapping( ) {
		// Reverses the field map, e.g. column ACCOUNTISN maps back to AcctIsn. If two keys shared
		// a column, only the later one would remain.
		String[] logicalFields = getLogicalFields( ); 
		if ( logicalFields == null ) {
			return null;
		}
		// Built on first call and cached in a static field, so every instance gets back the same
		// map object; a caller that modifies it changes it for all instances.
		if ( reverseMapping == null ) {
			// Sized to the field count, 18 entries here.
			HashMap map = new HashMap( logicalFields.length );
			for (int i = 0; i < logicalFields.length; i++) {
				String key = logicalFields[i];
				String value = getDbColumnFor( key );
				map.put( value, key );
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	/**
	 * @return Returns the bank.
	 */
	public String getBank() {
		return bank;
	}	
	
	/**
	 * @param bank The bank to set.
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}	
	
	/**
	 * @return Returns the branch.
	 */
	public String getBranch() {
		return branch;
	}
	
	/**
	 * @param branch The branch to set.
	 */
	public void setBranch(String branch) {
		this.branch = branch;
	}
	
	/**
	 * @return Returns the module.
	 */
	public String getModule() {
		return module;
	}
	
	/**
	 * @param module The module to set.
	 */
	public void setModule(String module) {
		this.module = module;
	}
	
	/**
	 * @return Returns the scheme.
	 */
	public String getScheme() {
		return scheme;
	}
	
	/**
	 * @param scheme The scheme to set.
	 */
	public void setScheme(String scheme) {
		this.scheme = scheme;
	}
	
	/**
	 * @return Returns the acctNo.
	 */
	public String getAcctNo() {
		return acctNo;
	}
	
	/**
	 * @param acctNo The acctNo to set.
	 */
	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}
	
	/**
	 * @return Returns the acctIsn.
	 */
	public long getAcctIsn() {
		return acctIsn;
	}
	
	/**
	 * @param acctIsn The acctIsn to set.
	 */
	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}
	
	/**
	 * @return Returns the settlementAmount.
	 */
	public double getSettlementAmount() {
		return settlementAmount;
	}
	
	/**
	 * @param settlementAmount The settlementAmount to set.
	 */
	public void setSettlementAmount(double settlementAmount) {
		this.settlementAmount = settlementAmount;
	}
	
	/**
	 * @return Returns the custId.
	 */
	public String getCustId() {
		return custId;
	}
	
	/**
	 * @param custId The custId to set.
	 */
	public void setCustId(String custId) {
		this.custId = custId;
	}
	
	/**
	 * @return Returns the principleArrears.
	 */
	public double getPrincipleArrears() {
		return principleArrears;
	}
	
	/**
	 * @param principleArrears The principleArrears to set.
	 */
	public void setPrincipleArrears(double principleArrears) {
		this.principleArrears = principleArrears;
	}
	
	/**
	 * @return Returns the interestArrears.
	 */
	public double getInterestArrears() {
		return interestArrears;
	}
	
	/**
	 * @param interestArrears The interestArrears to set.
	 */
	public void setInterestArrears(double interestArrears) {
		this.interestArrears = interestArrears;
	}
	
	/**
	 * @return Returns the chargesArrears.
	 */
	public double getChargesArrears() {
		return chargesArrears;
	}	
	
	/**
	 * @param chargesArrears The chargesArrears to set.
	 */
	public void setChargesArrears(double chargesArrears) {
		this.chargesArrears = chargesArrears;
	}
	
	/**
	 * @return Returns the unchargedInterest.
	 */
	public double getUnchargedInterest() {
		return unchargedInterest;
	}
	
	/**
	 * @param unchargedInterest The unchargedInterest to set.
	 */
	public void setUnchargedInterest(double unchargedInterest) {
		this.unchargedInterest = unchargedInterest;
	}	
	
	/**
	 * @return Returns the receivableInterest.
	 */
	public double getReceivableInterest() {
		return receivableInterest;
	}
	
	/**
	 * @param receivableInterest The receivableInterest to set.
	 */
	public void setReceivableInterest(double receivableInterest) {
		this.receivableInterest = receivableInterest;
	}
	
	/**
	 * @return Returns the transferBatchNo.
	 */
	public long getTransferBatchNo() {
		return transferBatchNo;
	}	
	
	/**
	 * @param transferBatchNo The transferBatchNo to set.
	 */
	public void setTransferBatchNo(long transferBatchNo) {
		this.transferBatchNo = transferBatchNo;
	}
	
	/**
	 * @return Returns the cashBatchNo.
	 */
	public long getCashBatchNo() {
		return cashBatchNo;
	}
	
	/**
	 * @param cashBatchNo The cashBatchNo to set.
	 */
	public void setCashBatchNo(long cashBatchNo) {
		this.cashBatchNo = cashBatchNo;
	}
	
	/**
	 * @return Returns the settlementDate.
	 */
	public Date getSettlementDate() {
		return settlementDate;
	}
	
	/**
	 * @param settlementDate The settlementDate to set.
	 */
	public void setSettlementDate(Date settlementDate) {
		this.settlementDate = settlementDate;
	}

	/**
	 * @return Returns the userId.
	 */
	public String getUserId() {
		return userId;
	}
	
	/**
	 * @param userId The userId to set.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	/**
	 * @return Returns the officerId.
	 */
	public String getOfficerId() {
		return officerId;
	}	
	
	/**
	 * @param officerId The officerId to set.
	 */
	public void setOfficerId(String officerId) {
		this.officerId = officerId;
	}
		
}
