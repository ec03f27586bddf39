package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistent base for rows of the COREBATCHTXN table. The static tables below describe how each
 * logical property maps to a column and a getter, and every instance of every subclass shares
 * them.
 */
public abstract class CoreBatchTransactionBase extends DMPersist {
	/**
	 * Keyed by logical property name. getLogicalFields reads the keys back through
	 * getOrderedKeyList, so every put in the static block below adds a property to that list.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();

	/**
	 * Column-to-property map, built on the first getReverseMapping call and then reused. Because
	 * it is static, the first instance of any subclass to call that method decides its contents
	 * for all the others.
	 */
	private static volatile HashMap reverseMapping = null;

	/**
	 * Returned by getTableName. It must match the physical table that the column names in the
	 * static block belong to.
	 */
	public static final String TABLE_NAME = "COREBATCHTXN";

	
	public static final String PROP_ORG_TXN_NO = "OrgTxnNo";
	public static final String PROP_ORG_BANK = "OrgBank";
	public static final String PROP_ORG_BRANCH = "OrgBranch";
	public static final String PROP_ORG_MODULE = "OrgModule";
	public static final String PROP_ORG_SCHEME = "OrgScheme";
	public static final String PROP_ORG_ACCOUNT_NO = "OrgAccountNo";
	public static final String PROP_ORG_ACCOUNT_ISN = "OrgAccountIsn";
	public static final String PROP_ORG_TXN_DATE = "OrgTxnDate";
	public static final String PROP_RES_BANK = "ResBank";
	public static final String PROP_RES_BRANCH = "ResBranch";
	public static final String PROP_RES_MODULE = "ResModule";
	public static final String PROP_RES_SCHEME = "ResScheme";
	public static final String PROP_RES_ACCOUNT_NO = "ResAccountNo";
	public static final String PROP_RES_ACCOUNT_ISN = "ResAccountIsn";
	public static final String PROP_CR_DR_TXN = "CrDrTxn";
	public static final String PROP_RES_TXN_DATE = "ResTxnDate";
	public static final String PROP_STATUS = "Status";
	public static final String PROP_ORG_USER = "OrgUser";
	public static final String PROP_RES_USER = "ResUser";
	public static final String PROP_AUTH_REQD = "AuthReqd";
	public static final String PROP_NO_OF_PRCS = "NoOfPrcs";
	public static final String PROP_RES_TXN_NO = "ResTxnNo";
	public static final String PROP_TRANSACTION_AMOUNT = "TransactionAmount";
	public static final String PROP_HO_TXN_NO = "HoTxnNo";
	public static final String PROP_APPLICATION_TYPE = "ApplicationType";
	public static final String PROP_PARTICULAR = "Particular";
	public static final String PROP_PARTICULARS = "Particulars";
	public static final String PROP_ORG_BATCH_NO = "OrgBatchNo";
	
	/**
	 * These are logical property names, not column names. They are the only four entries
	 * registered with the modifiable flag set to false, so keep the two lists in step when a key
	 * changes.
	 */
	private static final String[] primaryKeyFields = {"OrgTxnNo", "OrgBank", "OrgBranch", "OrgTxnDate"};

	private long orgTxnNo;
    private String orgBank;
    private String orgBranch;
    private String orgModule;
    private String orgScheme;
    private String orgAccountNo;
    private long orgAccountIsn;
    /**
     * Part of the primary key, so a row cannot be identified by transaction number, bank and
     * branch alone.
     */
    private java.sql.Date orgTxnDate;
    private String resBank;
    private String resBranch;
    private String resModule;
    private String resScheme;
    private String resAccountNo;
    private long resAccountIsn;
    private String crDrTxn;
    private java.sql.Date resTxnDate;
    private String status;
    private String orgUser;
    private String resUser;
    private String authReqd;
    private int noOfPrcs;
    private long resTxnNo;
    private double transactionAmount;
    private long hoTxnNo;
    private String applicationType;
    private String particular;
    private String particulars;
    private long orgBatchNo;
	
	static{
		fieldMappings.put(PROP_ORG_TXN_NO, new DbFieldMap(PROP_ORG_TXN_NO, "ORGTXNNO", "getOrgTxnNo", false));
		fieldMappings.put(PROP_ORG_BANK, new DbFieldMap(PROP_ORG_BANK, "ORGBANK", "getOrgBank", false));
		fieldMappings.put(PROP_ORG_BRANCH, new DbFieldMap(PROP_ORG_BRANCH, "ORGBRANCH", "getOrgBranch", false));
		fieldMappings.put(PROP_ORG_MODULE, new DbFieldMap(PROP_ORG_MODULE, "ORGMODULE", "getOrgModule", true));
		fieldMappings.put(PROP_ORG_SCHEME, new DbFieldMap(PROP_ORG_SCHEME, "ORGSCHEME", "getOrgScheme", true));
		fieldMappings.put(PROP_ORG_ACCOUNT_NO, new DbFieldMap(PROP_ORG_ACCOUNT_NO, "ORGACCOUNTNO", "getOrgAccountNo", true));
		fieldMappings.put(PROP_ORG_ACCOUNT_ISN, new DbFieldMap(PROP_ORG_ACCOUNT_ISN, "ORGACCOUNTISN", "getOrgAccountIsn", true));
		fieldMappings.put(PROP_ORG_TXN_DATE, new DbFieldMap(PROP_ORG_TXN_DATE, "ORGTXNDATE", "getOrgTxnDate", false));
		fieldMappings.put(PROP_RES_BANK, new DbFieldMap(PROP_RES_BANK, "RESBANK", "getResBank", true));
		fieldMappings.put(PROP_RES_BRANCH, new DbFieldMap(PROP_RES_BRANCH, "RESBRANCH", "getResBranch", true));
		fieldMappings.put(PROP_RES_MODULE, new DbFieldMap(PROP_RES_MODULE, "RESMODULE", "getResModule", true));
		fieldMappings.put(PROP_RES_SCHEME, new DbFieldMap(PROP_RES_SCHEME, "RESSCHEME", "getResScheme", true));
		fieldMappings.put(PROP_RES_ACCOUNT_NO, new DbFieldMap(PROP_RES_ACCOUNT_NO, "RESACCOUNTNO", "getResAccountNo", true));
		fieldMappings.put(PROP_RES_ACCOUNT_ISN, new DbFieldMap(PROP_RES_ACCOUNT_ISN, "RESACCOUNTISN", "getResAccountIsn", true));
		fieldMappings.put(PROP_CR_DR_TXN, new DbFieldMap(PROP_CR_DR_TXN, "CRDRTXN", "getCrDrTxn", true));
		fieldMappings.put(PROP_RES_TXN_DATE, new DbFieldMap(PROP_RES_TXN_DATE, "RESTXNDATE", "getResTxnDate", true));
		fieldMappings.put(PROP_STATUS, new DbFieldMap(PROP_STATUS, "STATUS", "getStatus", true));
		fieldMappings.put(PROP_ORG_USER, new DbFieldMap(PROP_ORG_USER, "ORGUSER", "getOrgUser", true));
		fieldMappings.put(PROP_RES_USER, new DbFieldMap(PROP_RES_USER, "RESUSER", "getResUser", true));
		fieldMappings.put(PROP_AUTH_REQD, new DbFieldMap(PROP_AUTH_REQD, "AUTHREQD", "getAuthReqd", true));
		fieldMappings.put(PROP_NO_OF_PRCS, new DbFieldMap(PROP_NO_OF_PRCS, "NOOFPRCS", "getNoOfPrcs", true));
		fieldMappings.put(PROP_RES_TXN_NO, new DbFieldMap(PROP_RES_TXN_NO, "RESTXNNO", "getResTxnNo", true));
		// This is the one column that does not just upper-case the property name.
		// TransactionAmount is stored in TXNAMOUNT, so the name cannot be derived from the
		// property name.
		fieldMappings.put(PROP_TRANSACTION_AMOUNT, new DbFieldMap(PROP_TRANSACTION_AMOUNT, "TXNAMOUNT", "getTransactionAmount", true));
		fieldMappings.put(PROP_HO_TXN_NO, new DbFieldMap(PROP_HO_TXN_NO, "HOTXNNO", "getHoTxnNo", true));
		fieldMappings.put(PROP_APPLICATION_TYPE, new DbFieldMap(PROP_APPLICATION_TYPE, "APPLICATIONTYPE", "getApplicationType", true));
		// Particular and Particulars are separate properties with separate columns. The reverse
		// map keeps them apart only because their column strings differ.
		fieldMappings.put(PROP_PARTICULAR, new DbFieldMap(PROP_PARTICULAR, "PARTICULAR", "getParticular", true));
		fieldMappings.put(PROP_PARTICULARS, new DbFieldMap(PROP_PARTICULARS, "PARTICULARS", "getParticulars", true));
		fieldMappings.put(PROP_ORG_BATCH_NO, new DbFieldMap(PROP_ORG_BATCH_NO, "ORGBATCHNO", "getOrgBatchNo", true));
	}

	public CoreBatchTransactionBase() {
		super();
	}

	public CoreBatchTransactionBase(javax.sql.RowSet rs) {
		super(rs);
	}

	/**
	 * Returns the shared static array itself, not a copy. Writing into it would change the key
	 * list for every instance.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}
	
	/**
	 * Builds a new array on each call, so callers may change it freely. With the 28 entries
	 * registered above it has length 28.
	 */
	public String[] getLogicalFields(){
		return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
	}
	
	/**
	 * The result of get is dereferenced without a check, so a property name that has no entry in
	 * the static block cannot be looked up here.
	 */
	public String getDbColumnFor(String propName){
		return ((DbFieldMap) fieldMappings.get(propName)).getDbColName();
	}
	
	/**
	 * False only for the four primary-key properties. All other mapped properties report true.
	 */
	public boolean isModifiable(String propName){
		return ((DbFieldMap) fieldMappings.get(propName)).isModifiable();
	}
	
	public String getGetterMethodFor(String propName){
		return ((DbFieldMap) fieldMappings.get(propName)).getGetterMethodName();
	}
	
	/**
	 * Inverts the property-to-column mapping so that a column name read from the database can be
	 * turned back into its logical property name.
	 */
	public HashMap getReverseMapping(){
		
		String[] logicalFields = getLogicalFields();
		
		// The version here always builds an array with toArray, so this guard only comes into play
		// when a subclass overrides getLogicalFields.
		if(logicalFields == null)
			return null;
		
		// Filled only once. Any later change to the mappings, or a subclass override of
		// getDbColumnFor, does not reach an already built map.
		if(reverseMapping == null){
			// Sized to the number of logical fields, which is 28 for this table.
			HashMap map = new HashMap(logicalFields.length);
			
			String curProp = null;
			String curDbCol = null;
			
			for(int i=0; i < logicalFields.length; i++){
				curProp = logicalFields[i];
				curDbCol = getDbColumnFor(curProp);
				// If two properties ever map to the same column, the later one in logical-field
				// order silently replaces the earlier.
				map.put(curDbCol, curProp);
			}
			reverseMapping = map;
			
		}
		
		return reverseMapping;
	}


	/**
	 * Returns the orgTxnNo.
	 * @return long
	 */
	public long getOrgTxnNo() {
		return orgTxnNo;
	}

	/**
	 * Sets the orgTxnNo.
	 * @param orgTxnNo The orgTxnNo to set
	 */
	public void setOrgTxnNo(long orgTxnNo) {
		this.orgTxnNo = orgTxnNo;
	}

	/**
	 * Returns the orgBank.
	 * @return String
	 */
	public String getOrgBank() {
		return orgBank;
	}

	/**
	 * Sets the orgBank.
	 * @param orgBank The orgBank to set
	 */
	public void setOrgBank(String orgBank) {
		this.orgBank = orgBank;
	}

	/**
	 * Returns the orgBranch.
	 * @return String
	 */
	public String getOrgBranch() {
		return orgBranch;
	}

	/**
	 * Sets the orgBranch.
	 * @param orgBranch The orgBranch to set
	 */
	public void setOrgBranch(String orgBranch) {
		this.orgBranch = orgBranch;
	}

	/**
	 * Returns the orgModule.
	 * @return String
	 */
	public String getOrgModule() {
		return orgModule;
	}

	/**
	 * Sets the orgModule.
	 * @param orgModule The orgModule to set
	 */
	public void setOrgModule(String orgModule) {
		this.orgModule = orgModule;
	}

	/**
	 * Returns the orgScheme.
	 * @return String
	 */
	public String getOrgScheme() {
		return orgScheme;
	}

	/**
	 * Sets the orgScheme.
	 * @param orgScheme The orgScheme to set
	 */
	public void setOrgScheme(String orgScheme) {
		this.orgScheme = orgScheme;
	}

	/**
	 * Returns the orgAccountNo.
	 * @return String
	 */
	public String getOrgAccountNo() {
		return orgAccountNo;
	}

	/**
	 * Sets the orgAccountNo.
	 * @param orgAccountNo The orgAccountNo to set
	 */
	public void setOrgAccountNo(String orgAccountNo) {
		this.orgAccountNo = orgAccountNo;
	}

	/**
	 * Returns the orgAccountIsn.
	 * @return long
	 */
	public long getOrgAccountIsn() {
		return orgAccountIsn;
	}

	/**
	 * Sets the orgAccountIsn.
	 * @param orgAccountIsn The orgAccountIsn to set
	 */
	public void setOrgAccountIsn(long orgAccountIsn) {
		this.orgAccountIsn = orgAccountIsn;
	}

	/**
	 * Returns the orgTxnDate.
	 * @return java.sql.Date
	 */
	public java.sql.Date getOrgTxnDate() {
		return orgTxnDate;
	}

	/**
	 * Sets the orgTxnDate.
	 * @param orgTxnDate The orgTxnDate to set
	 */
	public void setOrgTxnDate(java.sql.Date orgTxnDate) {
		this.orgTxnDate = orgTxnDate;
	}

	/**
	 * Returns the resBank.
	 * @return String
	 */
	public String getResBank() {
		return resBank;
	}

	/**
	 * Sets the resBank.
	 * @param resBank The resBank to set
	 */
	public void setResBank(String resBank) {
		this.resBank = resBank;
	}

	/**
	 * Returns the resBranch.
	 * @return String
	 */
	public String getResBranch() {
		return resBranch;
	}

	/**
	 * Sets the resBranch.
	 * @param resBranch The resBranch to set
	 */
	public void setResBranch(String resBranch) {
		this.resBranch = resBranch;
	}

	/**
	 * Returns the resModule.
	 * @return String
	 */
	public String getResModule() {
		return resModule;
	}

	/**
	 * Sets the resModule.
	 * @param resModule The resModule to set
	 */
	public void setResModule(String resModule) {
		this.resModule = resModule;
	}

	/**
	 * Returns the resScheme.
	 * @return String
	 */
	public String getResScheme() {
		return resScheme;
	}

	/**
	 * Sets the resScheme.
	 * @param resScheme The resScheme to set
	 */
	public void setResScheme(String resScheme) {
		this.resScheme = resScheme;
	}

	/**
	 * Returns the resAccountNo.
	 * @return String
	 */
	public String getResAccountNo() {
		return resAccountNo;
	}

	/**
	 * Sets the resAccountNo.
	 * @param resAccountNo The resAccountNo to set
	 */
	public void setResAccountNo(String resAccountNo) {
		this.resAccountNo = resAccountNo;
	}

	/**
	 * Returns the resAccountIsn.
	 * @return long
	 */
	public long getResAccountIsn() {
		return resAccountIsn;
	}

	/**
	 * Sets the resAccountIsn.
	 * @param resAccountIsn The resAccountIsn to set
	 */
	public void setResAccountIsn(long resAccountIsn) {
		this.resAccountIsn = resAccountIsn;
	}

	/**
	 * Returns the crDrTxn.
	 * @return String
	 */
	public String getCrDrTxn() {
		return crDrTxn;
	}

	/**
	 * Sets the crDrTxn.
	 * @param crDrTxn The crDrTxn to set
	 */
	public void setCrDrTxn(String crDrTxn) {
		this.crDrTxn = crDrTxn;
	}

	/**
	 * Returns the resTxnDate.
	 * @return java.sql.Date
	 */
	public java.sql.Date getResTxnDate() {
		return resTxnDate;
	}

	/**
	 * Sets the resTxnDate.
	 * @param resTxnDate The resTxnDate to set
	 */
	public void setResTxnDate(java.sql.Date resTxnDate) {
		this.resTxnDate = resTxnDate;
	}

	/**
	 * Returns the status.
	 * @return String
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Sets the status.
	 * @param status The status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Returns the orgUser.
	 * @return String
	 */
	public String getOrgUser() {
		return orgUser;
	}

	/**
	 * Sets the orgUser.
	 * @param orgUser The orgUser to set
	 */
	public void setOrgUser(String orgUser) {
		this.orgUser = orgUser;
	}

	/**
	 * Returns the resUser.
	 * @return String
	 */
	public String getResUser() {
		return resUser;
	}

	/**
	 * Sets the resUser.
	 * @param resUser The resUser to set
	 */
	public void setResUser(String resUser) {
		this.resUser = resUser;
	}

	/**
	 * Returns the authReqd.
	 * @return String
	 */
	public String getAuthReqd() {
		return authReqd;
	}

	/**
	 * Sets the authReqd.
	 * @param authReqd The authReqd to set
	 */
	public void setAuthReqd(String authReqd) {
		this.authReqd = authReqd;
	}

	/**
	 * Returns the noOfPrcs.
	 * @return int
	 */
	public int getNoOfPrcs() {
		return noOfPrcs;
	}

	/**
	 * Sets the noOfPrcs.
	 * @param noOfPrcs The noOfPrcs to set
	 */
	public void setNoOfPrcs(int noOfPrcs) {
		this.noOfPrcs = noOfPrcs;
	}

	/**
	 * Returns the resTxnNo.
	 * @return long
	 */
	public long getResTxnNo() {
		return resTxnNo;
	}

	/**
	 * Sets the resTxnNo.
	 * @param resTxnNo The resTxnNo to set
	 */
	public void setResTxnNo(long resTxnNo) {
		this.resTxnNo = resTxnNo;
	}

	/**
	 * Returns the transactionAmount.
	 * @return double
	 */
	public double getTransactionAmount() {
		return transactionAmount;
	}

	/**
	 * Sets the transactionAmount.
	 * @param transactionAmount The transactionAmount to set
	 */
	public void setTransactionAmount(double transactionAmount) {
		this.transactionAmount = transactionAmount;
	}

	/**
	 * Returns the hoTxnNo.
	 * @return long
	 */
	public long getHoTxnNo() {
		return hoTxnNo;
	}

	/**
	 * Sets the hoTxnNo.
	 * @param hoTxnNo The hoTxnNo to set
	 */
	public void setHoTxnNo(long hoTxnNo) {
		this.hoTxnNo = hoTxnNo;
	}

	/**
	 * Returns the applicationType.
	 * @return String
	 */
	public String getApplicationType() {
		return applicationType;
	}

	/**
	 * Sets the applicationType.
	 * @param applicationType The applicationType to set
	 */
	public void setApplicationType(String applicationType) {
		this.applicationType = applicationType;
	}

	/**
	 * Returns the particular.
	 * @return String
	 */
	public String getParticular() {
		return particular;
	}

	/**
	 * Sets the particular.
	 * @param particular The particular to set
	 */
	public void setParticular(String particular) {
		this.particular = particular;
	}

	/**
	 * Returns the particulars.
	 * @return String
	 */
	public String getParticulars() {
		return particulars;
	}

	/**
	 * Sets the particulars.
	 * @param particulars The particulars to set
	 */
	public void setParticulars(String particulars) {
		this.particulars = particulars;
	}

	/**
	 * Returns the orgBatchNo.
	 * @return long
	 */
	public long getOrgBatchNo() {
		return orgBatchNo;
	}

	/**
	 * Sets the orgBatchNo.
	 * @param orgBatchNo The orgBatchNo to set
	 */
	public void setOrgBatchNo(long orgBatchNo) {
		this.orgBatchNo = orgBatchNo;
	}

}
