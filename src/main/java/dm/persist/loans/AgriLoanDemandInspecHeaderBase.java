package dm.persist.loans;

import dm.persist.common.DbFieldMap;

/**
 * Base object for AgriLoanDemandInspecHeader object.
 *
 */
public abstract class AgriLoanDemandInspecHeaderBase extends dm.persist.common.DMPersist {

	/**
	 * A map from logical property names to their database field mappings.
	 */
	private static dm.bean.utils.DmHashArray fieldMap = new dm.bean.utils.DmHashArray();
	/**
	 * Built from fieldMap on the first call to getReverseMapping and then reused by every instance
	 * for the life of the class, so columns added to fieldMap afterwards never appear in it.
	 */
	private static volatile java.util.HashMap reverseMapCache = null;
	
	/**
	 * This is the physical table name; the PROP_ constants below are logical names, mapped to its
	 * columns in the static block.
	 */
	public static final java.lang.String TABLE_NAME = "AGRILOANDEMNDINSPECHEADER";

	/**
	 * Property name for bank
	 */
	public static final java.lang.String PROP_BANK = "Bank";

	/**
	 * Property name for branch
	 */
	public static final java.lang.String PROP_BRANCH = "Branch";

	/**
	 * Property name for loanno
	 */
	public static final java.lang.String PROP_LOANNO = "Loanno";

	/**
	 * Property name for applicationNo
	 */
	public static final java.lang.String PROP_APPLICATION_NO = "ApplicationNo";

	/**
	 * Property name for inspectionDate
	 */
	public static final java.lang.String PROP_INSPECTION_DATE = "InspectionDate";

	/**
	 * Property name for pacsCode
	 */
	public static final java.lang.String PROP_PACS_CODE = "PacsCode";

	/**
	 * Property name for loanDemandAmount
	 */
	public static final java.lang.String PROP_LOAN_DEMAND_AMOUNT = "LoanDemandAmount";

	/**
	 * Property name for loanDemandDate
	 */
	public static final java.lang.String PROP_LOAN_DEMAND_DATE = "LoanDemandDate";

	/**
	 * Property name for inspAmount
	 */
	public static final java.lang.String PROP_INSP_AMOUNT = "InspAmount";

	/**
	 * Property name for dueDate
	 */
	public static final java.lang.String PROP_DUE_DATE = "DueDate";

	/**
	 * Property name for disbAmount
	 */
	public static final java.lang.String PROP_DISB_AMOUNT = "DisbAmount";

	/**
	 * Property name for inspectionRemark
	 */
	public static final java.lang.String PROP_INSPECTION_REMARK = "InspectionRemark";

	/**
	 * Property name for module
	 */
	public static final java.lang.String PROP_MODULE = "Module";

	/**
	 * Property name for scheme
	 */
	public static final java.lang.String PROP_SCHEME = "Scheme";

	/**
	 * Property name for acctNo
	 */
	public static final java.lang.String PROP_ACCT_NO = "AcctNo";

	/**
	 * Property name for inspectBy
	 */
	public static final java.lang.String PROP_INSPECT_BY = "InspectBy";

	/**
	 * Property name for officer
	 */
	public static final java.lang.String PROP_OFFICER = "Officer";

	/**
	 * Property name for authStatus
	 */
	public static final java.lang.String PROP_AUTH_STATUS = "AuthStatus";

	/**
	 * Property name for nabardModule
	 */
	public static final java.lang.String PROP_NABARD_MODULE = "NabardModule";

	/**
	 * Property name for nabardScheme
	 */
	public static final java.lang.String PROP_NABARD_SCHEME = "NabardScheme";

	/**
	 * Property name for nabardAcctNo
	 */
	public static final java.lang.String PROP_NABARD_ACCT_NO = "NabardAcctNo";

	/**
	 * Primary key for this class.
	 */
	private static final java.lang.String[] primaryKeyFields = new String[] {PROP_BANK,PROP_BRANCH,PROP_LOANNO,PROP_APPLICATION_NO};
	
	/**
	 * The key fields come first. The long, int and double fields default to 0, so an unset loanno,
	 * applicationNo, pacsCode or amount cannot be told apart from a stored zero.
	 */
	private java.lang.String bank;
	private java.lang.String branch;
	private long loanno;
	private long applicationNo;
	private java.sql.Date inspectionDate;
	private int pacsCode;
	private double loanDemandAmount;
	private java.sql.Date loanDemandDate;
	private double inspAmount;
	private java.sql.Date dueDate;
	private double disbAmount;
	private java.lang.String inspectionRemark;
	private java.lang.String module;
	private java.lang.String scheme;
	private java.lang.String acctNo;
	private java.lang.String inspectBy;
	private java.lang.String officer;
	private java.lang.String authStatus;
	private java.lang.String nabardModule;
	private java.lang.String nabardScheme;
	private java.lang.String nabardAcctNo;
	
	static {
		// Each entry maps a PROP_ constant to its column and getter name. The getter names are
		// plain strings and must match the methods below exactly. The last argument is the
		// modifiable flag: false for the four primary key columns, true for the rest.
		fieldMap.put("Bank", new DbFieldMap(PROP_BANK, "BANK", "getBank",false));
		fieldMap.put("Branch", new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch",false));
		fieldMap.put("Loanno", new DbFieldMap(PROP_LOANNO, "LOANNO", "getLoanno",false));
		fieldMap.put("ApplicationNo", new DbFieldMap(PROP_APPLICATION_NO, "APPLICATIONNO", "getApplicationNo",false));
		fieldMap.put("InspectionDate", new DbFieldMap(PROP_INSPECTION_DATE, "INSPECTIONDATE", "getInspectionDate",true));
		fieldMap.put("PacsCode", new DbFieldMap(PROP_PACS_CODE, "PACSCODE", "getPacsCode",true));
		fieldMap.put("LoanDemandAmount", new DbFieldMap(PROP_LOAN_DEMAND_AMOUNT, "LOANDEMANDAMOUNT", "getLoanDemandAmount",true));
		fieldMap.put("LoanDemandDate", new DbFieldMap(PROP_LOAN_DEMAND_DATE, "LOANDEMANDDATE", "getLoanDemandDate",true));
		fieldMap.put("InspAmount", new DbFieldMap(PROP_INSP_AMOUNT, "INSPAMOUNT", "getInspAmount",true));
		fieldMap.put("DueDate", new DbFieldMap(PROP_DUE_DATE, "DUEDATE", "getDueDate",true));
		fieldMap.put("DisbAmount", new DbFieldMap(PROP_DISB_AMOUNT, "DISBAMOUNT", "getDisbAmount",true));
		fieldMap.put("InspectionRemark", new DbFieldMap(PROP_INSPECTION_REMARK, "INSPECTIONREMARK", "getInspectionRemark",true));
		fieldMap.put("Module", new DbFieldMap(PROP_MODULE, "MODULE", "getModule",true));
		fieldMap.put("Scheme", new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme",true));
		// The column is ACCOUNTNO, not ACCTNO, so a column name cannot be derived from its
		// property name. The same holds for NabardAcctNo and NABARDACCOUNTNO.
		fieldMap.put("AcctNo", new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo",true));
		fieldMap.put("InspectBy", new DbFieldMap(PROP_INSPECT_BY, "INSPECTBY", "getInspectBy",true));
		fieldMap.put("Officer", new DbFieldMap(PROP_OFFICER, "OFFICER", "getOfficer",true));
		fieldMap.put("AuthStatus", new DbFieldMap(PROP_AUTH_STATUS, "AUTHSTATUS", "getAuthStatus",true));
		fieldMap.put("NabardModule", new DbFieldMap(PROP_NABARD_MODULE, "NABARDMODULE", "getNabardModule",true));
		fieldMap.put("NabardScheme", new DbFieldMap(PROP_NABARD_SCHEME, "NABARDSCHEME", "getNabardScheme",true));
		fieldMap.put("NabardAcctNo", new DbFieldMap(PROP_NABARD_ACCT_NO, "NABARDACCOUNTNO", "getNabardAcctNo",true));
	}

	/**
	 * Default constructor
	 */
	public AgriLoanDemandInspecHeaderBase() {
		super();
	}

	/**
	 * Construct an object with row set
	 *
	 * @param rowSet
	 */
	public AgriLoanDemandInspecHeaderBase(javax.sql.RowSet rowSet) {
		super(rowSet);
	}

	/**
	 * Returns primary key fields
	 */
	public String[] getPrimaryKeyFields() {
		// Returns the shared static array itself, so a caller that changes an element changes the
		// key for every instance.
		return primaryKeyFields;
	}

	/**
	 * Returns the table name for this class
	 */
	public String getTableName() {
		return TABLE_NAME; 
	}
  
	/**
	 * Returns the logical field names for this class.
	 */
	public String[] getLogicalFields() {
		// A new array is built on each call.
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String [0]);
	}

	/**
	 * Get the DB Column from Property
	 */
	public String getDbColumnFor(String logicalField) {
		// logicalField must be a key registered in the static block, that is one of the PROP_
		// values.
		DbFieldMap field = (DbFieldMap) fieldMap.get(logicalField);
		return field.getDbColName();
	}
 
	/**
	 * check is modifiable or not
	 */
	public boolean isModifiable(String logicalField) {
		// The four key properties report false here.
		DbFieldMap field = (DbFieldMap) fieldMap.get(logicalField);
		return field.isModifiable();
	}
 
	/**
	 * Get the getter method
	 */
	public String getGetterMethodFor(String logicalField) {
		// Returns only the method name as given in the static block, e.g. "getLoanDemandAmount"
		// for LoanDemandAmount.
		DbFieldMap field = (DbFieldMap) fieldMap.get(logicalField);
		return field.getGetterMethodName();
	}
 
	/**
	 * Get the reverse mapping from DB to Property
	 */
	public java.util.HashMap getReverseMapping() {
		// Maps column name to property name, e.g. "ACCOUNTNO" to "AcctNo". A null field list
		// returns null and leaves the cache unset.
		String[] logicalFields = getLogicalFields();
		if (logicalFields == null) {
			return null;
		 }
        
		// The cache is static, filled once and then returned as is. It is built by whichever
		// instance calls first, so a subclass overriding getLogicalFields or getDbColumnFor
		// decides the map for every class sharing this cache.
		if (reverseMapCache == null) {
			java.util.HashMap map = new java.util.HashMap(logicalFields.length);
			for (int idx = 0; idx < logicalFields.length; idx++) {
			  String logicalName = logicalFields[idx];
			  String dbName = getDbColumnFor(logicalName);
			  // Column names are unique in the static block, so no property is lost here; a
			  // repeated column would keep only the later property.
			  map.put(dbName, logicalName);
			}
			reverseMapCache = map;
		}
		return reverseMapCache;
	}
	
	/**
	 * Returns the value of bank
	 */
	public java.lang.String getBank() {
		return bank;
	}
	
	/**
	 * Sets the value of bank
	 */
	public void setBank(java.lang.String bank) {
		this.bank = bank;
	}

	/**
	 * Returns the value of branch
	 */
	public java.lang.String getBranch() {
		return branch;
	}
	
	/**
	 * Sets the value of branch
	 */
	public void setBranch(java.lang.String branch) {
		this.branch = branch;
	}

	/**
	 * Returns the value of loanno
	 */
	public long getLoanno() {
		return loanno;
	}
	
	/**
	 * Sets the value of loanno
	 */
	public void setLoanno(long loanno) {
		this.loanno = loanno;
	}

	/**
	 * Returns the value of applicationNo
	 */
	public long getApplicationNo() {
		return applicationNo;
	}
	
	/**
	 * Sets the value of applicationNo
	 */
	public void setApplicationNo(long applicationNo) {
		this.applicationNo = applicationNo;
	}

	/**
	 * Returns the value of inspectionDate
	 */
	public java.sql.Date getInspectionDate() {
		return inspectionDate;
	}
	
	/**
	 * Sets the value of inspectionDate
	 */
	public void setInspectionDate(java.sql.Date inspectionDate) {
		this.inspectionDate = inspectionDate;
	}

	/**
	 * Returns the value of pacsCode
	 */
	public int getPacsCode() {
		return pacsCode;
	}
	
	/**
	 * Sets the value of pacsCode
	 */
	public void setPacsCode(int pacsCode) {
		this.pacsCode = pacsCode;
	}

	/**
	 * Returns the value of loanDemandAmount
	 */
	public double getLoanDemandAmount() {
		return loanDemandAmount;
	}
	
	/**
	 * Sets the value of loanDemandAmount
	 */
	public void setLoanDemandAmount(double loanDemandAmount) {
		this.loanDemandAmount = loanDemandAmount;
	}

	/**
	 * Returns the value of loanDemandDate
	 */
	public java.sql.Date getLoanDemandDate() {
		return loanDemandDate;
	}
	
	/**
	 * Sets the value of loanDemandDate
	 */
	public void setLoanDemandDate(java.sql.Date loanDemandDate) {
		this.loanDemandDate = loanDemandDate;
	}

	/**
	 * Returns the value of inspAmount
	 */
	public double getInspAmount() {
		return inspAmount;
	}
	
	/**
	 * Sets the value of inspAmount
	 */
	public void setInspAmount(double inspAmount) {
		this.inspAmount = inspAmount;
	}

	/**
	 * Returns the value of dueDate
	 */
	public java.sql.Date getDueDate() {
		return dueDate;
	}
	
	/**
	 * Sets the value of dueDate
	 */
	public void setDueDate(java.sql.Date dueDate) {
		this.dueDate = dueDate;
	}

	/**
	 * Returns the value of disbAmount
	 */
	public double getDisbAmount() {
		return disbAmount;
	}
	
	/**
	 * Sets the value of disbAmount
	 */
	public void setDisbAmount(double disbAmount) {
		this.disbAmount = disbAmount;
	}

	/**
	 * Returns the value of inspectionRemark
	 */
	public java.lang.String getInspectionRemark() {
		return inspectionRemark;
	}
	
	/**
	 * Sets the value of inspectionRemark
	 */
	public void setInspectionRemark(java.lang.String inspectionRemark) {
		this.inspectionRemark = inspectionRemark;
	}

	/**
	 * Returns the value of module
	 */
	public java.lang.String getModule() {
		return module;
	}
	
	/**
	 * Sets the value of module
	 */
	public void setModule(java.lang.String module) {
		this.module = module;
	}

	/**
	 * Returns the value of scheme
	 */
	public java.lang.String getScheme() {
		return scheme;
	}
	
	/**
	 * Sets the value of scheme
	 */
	public void setScheme(java.lang.String scheme) {
		this.scheme = scheme;
	}

	/**
	 * Returns the value of acctNo
	 */
	public java.lang.String getAcctNo() {
		return acctNo;
	}
	
	/**
	 * Sets the value of acctNo
	 */
	public void setAcctNo(java.lang.String acctNo) {
		this.acctNo = acctNo;
	}

	/**
	 * Returns the value of inspectBy
	 */
	public java.lang.String getInspectBy() {
		return inspectBy;
	}
	
	/**
	 * Sets the value of inspectBy
	 */
	public void setInspectBy(java.lang.String inspectBy) {
		this.inspectBy = inspectBy;
	}

	/**
	 * Returns the value of officer
	 */
	public java.lang.String getOfficer() {
		return officer;
	}
	
	/**
	 * Sets the value of officer
	 */
	public void setOfficer(java.lang.String officer) {
		this.officer = officer;
	}

	/**
	 * Returns the value of authStatus
	 */
	public java.lang.String getAuthStatus() {
		return authStatus;
	}
	
	/**
	 * Sets the value of authStatus
	 */
	public void setAuthStatus(java.lang.String authStatus) {
		this.authStatus = authStatus;
	}

	/**
	 * Returns the value of nabardModule
	 */
	public java.lang.String getNabardModule() {
		return nabardModule;
	}
	
	/**
	 * Sets the value of nabardModule
	 */
	public void setNabardModule(java.lang.String nabardModule) {
		this.nabardModule = nabardModule;
	}

	/**
	 * Returns the value of nabardScheme
	 */
	public java.lang.String getNabardScheme() {
		return nabardScheme;
	}
	
	/**
	 * Sets the value of nabardScheme
	 */
	public void setNabardScheme(java.lang.String nabardScheme) {
		this.nabardScheme = nabardScheme;
	}

	/**
	 * Returns the value of nabardAcctNo
	 */
	public java.lang.String getNabardAcctNo() {
		return nabardAcctNo;
	}
	
	/**
	 * Sets the value of nabardAcctNo
	 */
	public void setNabardAcctNo(java.lang.String nabardAcctNo) {
		this.nabardAcctNo = nabardAcctNo;
	}

}
