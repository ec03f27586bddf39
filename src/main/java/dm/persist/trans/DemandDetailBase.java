package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistent base for rows of the DEMANDDETAIL table. Its static mapping tables are private to
 * this class, so they are separate from those of other persistent bases and are shared only by
 * this class's subclasses.
 */
public abstract class DemandDetailBase extends DMPersist {
	private static DmHashArray fieldMappings = new DmHashArray();

	/**
	 * Built on the first getReverseMapping call and reused from then on by every subclass
	 * instance.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "DEMANDDETAIL";

	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_DEMAND_FOR = "DemandFor";
	public static final String PROP_DEMAND_NO = "DemandNo";
	public static final String PROP_DEMAND_SR_NO = "DemandSrNo";
	public static final String PROP_DEMAND_DATE = "DemandDate";
	public static final String PROP_DEMAND_BRANCH = "DemandBranch";
	public static final String PROP_DEMAND_MODULE = "DemandModule";
	public static final String PROP_DEMAND_SCHEME = "DemandScheme";
	public static final String PROP_DEMAND_ACCT_NO = "DemandAcctNo";
	public static final String PROP_CUST_ID = "CustId";
	public static final String PROP_ORG_DEMAND = "OrgDemand";
	public static final String PROP_DEMAND_AMT = "DemandAmt";
	public static final String PROP_RECEIVED_AMT = "ReceivedAmt";
	public static final String PROP_STATUS = "Status";
	public static final String PROP_SALARY_CODE = "SalaryCode";
	public static final String PROP_EMI_INSTALLMENT_AMOUNT = "EmiInstallmentAmount";
	public static final String PROP_PRIORITY = "Priority";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_CUST_ISN = "CustIsn";

	/**
	 * A demand row is identified by all five of these properties together. Each one is registered
	 * with the modifiable flag set to false.
	 */
	private static final String[] primaryKeyFields = { "Bank", "Branch", "DemandNo", "DemandSrNo", "DemandDate" };

	private String bank;
	private String branch;
	private String demandFor;
	/**
	 * Part of the primary key together with demandSrNo and demandDate, so one demand number can
	 * occur on several rows.
	 */
	private long demandNo;
	private long demandSrNo;
	private java.sql.Date demandDate;
	private String demandBranch;
	private String demandModule;
	private String demandScheme;
	private String demandAcctNo;
	private String custId;
	private double orgDemand;
	private double demandAmt;
	private double receivedAmt;
	private String status;
	private String salaryCode;
	private double emiInstallmentAmount;
	private int priority;
	private long acctIsn;
	private long custIsn;

	static {
		fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
		fieldMappings.put(PROP_DEMAND_FOR, new DbFieldMap(PROP_DEMAND_FOR, "DEMANDFOR", "getDemandFor", true));
		fieldMappings.put(PROP_DEMAND_NO, new DbFieldMap(PROP_DEMAND_NO, "DEMANDNO", "getDemandNo", false));
		fieldMappings.put(PROP_DEMAND_SR_NO, new DbFieldMap(PROP_DEMAND_SR_NO, "DEMANDSRNO", "getDemandSrNo", false));
		fieldMappings.put(PROP_DEMAND_DATE, new DbFieldMap(PROP_DEMAND_DATE, "DEMANDDATE", "getDemandDate", false));
		// DemandBranch, DemandModule, DemandScheme and DemandAcctNo use abbreviated DE* columns,
		// so none of these column names can be derived from the property name.
		fieldMappings.put(PROP_DEMAND_BRANCH, new DbFieldMap(PROP_DEMAND_BRANCH, "DEBRANCH", "getDemandBranch", true));
		fieldMappings.put(PROP_DEMAND_MODULE, new DbFieldMap(PROP_DEMAND_MODULE, "DEMODULE", "getDemandModule", true));
		fieldMappings.put(PROP_DEMAND_SCHEME, new DbFieldMap(PROP_DEMAND_SCHEME, "DESCHEME", "getDemandScheme", true));
		fieldMappings.put(PROP_DEMAND_ACCT_NO, new DbFieldMap(PROP_DEMAND_ACCT_NO, "DEACCOUNTNO", "getDemandAcctNo", true));
		// CustId is stored in CUSTOMERID and CustIsn in CUSTOMERISN. Both names differ from their
		// property names.
		fieldMappings.put(PROP_CUST_ID, new DbFieldMap(PROP_CUST_ID, "CUSTOMERID", "getCustId", true));
		fieldMappings.put(PROP_ORG_DEMAND, new DbFieldMap(PROP_ORG_DEMAND, "ORGDEMAND", "getOrgDemand", true));
		fieldMappings.put(PROP_DEMAND_AMT, new DbFieldMap(PROP_DEMAND_AMT, "DEMANDAMT", "getDemandAmt", true));
		fieldMappings.put(PROP_RECEIVED_AMT, new DbFieldMap(PROP_RECEIVED_AMT, "RECEIVEDAMT", "getReceivedAmt", true));
		fieldMappings.put(PROP_STATUS, new DbFieldMap(PROP_STATUS, "STATUS", "getStatus", true));
		fieldMappings.put(PROP_SALARY_CODE, new DbFieldMap(PROP_SALARY_CODE, "SALARYCODE", "getSalaryCode", true));
		// EmiInstallmentAmount is stored in the shortened column EMIINSTALAMT.
		fieldMappings.put(PROP_EMI_INSTALLMENT_AMOUNT, new DbFieldMap(PROP_EMI_INSTALLMENT_AMOUNT, "EMIINSTALAMT", "getEmiInstallmentAmount", true));
		fieldMappings.put(PROP_PRIORITY, new DbFieldMap(PROP_PRIORITY, "PRIORITY", "getPriority", true));
		fieldMappings.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", true));
		fieldMappings.put(PROP_CUST_ISN, new DbFieldMap(PROP_CUST_ISN, "CUSTOMERISN", "getCustIsn", true));
	}

	public DemandDetailBase() {
		super();
	}

	public DemandDetailBase(javax.sql.RowSet rs) {
		super(rs);
	}

	/**
	 * Returns the shared static array itself. Any change made to it affects every instance.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Returns a new array on each call, with 20 entries for this table.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * The looked-up mapping is used without a null check, so this method only works for properties
	 * registered in the static block.
	 */
	public String getDbColumnFor(String propName) {
		return ((DbFieldMap) fieldMappings.get(propName)).getDbColName();
	}

	public boolean isModifiable(String propName) {
		return ((DbFieldMap) fieldMappings.get(propName)).isModifiable();
	}

	public String getGetterMethodFor(String propName) {
		return ((DbFieldMap) fieldMappings.get(propName)).getGetterMethodName();
	}

	/**
	 * Builds the column-to-property map from the logical fields, for example DEACCOUNTNO back to
	 * DemandAcctNo.
	 */
	public HashMap getReverseMapping() {

		String[] logicalFields = getLogicalFields();

		// toArray above always yields an array, so this guard matters only when a subclass
		// overrides getLogicalFields.
		if (logicalFields == null)
			return null;

		// Built only once. Mapping entries added after the first call never appear in the cached
		// map.
		if (reverseMapping == null) {
			HashMap map = new HashMap(logicalFields.length);

			String curProp = null;
			String curDbCol = null;

			for (int i = 0; i < logicalFields.length; i++) {
				curProp = logicalFields[i];
				curDbCol = getDbColumnFor(curProp);
				// If two properties map to the same column, the later one in logical-field order
				// overwrites the earlier.
				map.put(curDbCol, curProp);
			}
			reverseMapping = map;

		}

		return reverseMapping;
	}

	/**
	 * Returns the bank.
	 * 
	 * @return String
	 */
	public String getBank() {
		return bank;
	}

	/**
	 * Sets the bank.
	 * 
	 * @param bank
	 *            The bank to set
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}

	/**
	 * Returns the branch.
	 * 
	 * @return String
	 */
	public String getBranch() {
		return branch;
	}

	/**
	 * Sets the branch.
	 * 
	 * @param branch
	 *            The branch to set
	 */
	public void setBranch(String branch) {
		this.branch = branch;
	}

	/**
	 * Returns the demandFor.
	 * 
	 * @return String
	 */
	public String getDemandFor() {
		return demandFor;
	}

	/**
	 * Sets the demandFor.
	 * 
	 * @param demandFor
	 *            The demandFor to set
	 */
	public void setDemandFor(String demandFor) {
		this.demandFor = demandFor;
	}

	/**
	 * Returns the demandNo.
	 * 
	 * @return long
	 */
	public long getDemandNo() {
		return demandNo;
	}

	/**
	 * Sets the demandNo.
	 * 
	 * @param demandNo
	 *            The demandNo to set
	 */
	public void setDemandNo(long demandNo) {
		this.demandNo = demandNo;
	}

	/**
	 * Returns the demandSrNo.
	 * 
	 * @return long
	 */
	public long getDemandSrNo() {
		return demandSrNo;
	}

	/**
	 * Sets the demandSrNo.
	 * 
	 * @param demandSrNo
	 *            The demandSrNo to set
	 */
	public void setDemandSrNo(long demandSrNo) {
		this.demandSrNo = demandSrNo;
	}

	/**
	 * Returns the demandDate.
	 * 
	 * @return java.sql.Date
	 */
	public java.sql.Date getDemandDate() {
		return demandDate;
	}

	/**
	 * Sets the demandDate.
	 * 
	 * @param demandDate
	 *            The demandDate to set
	 */
	public void setDemandDate(java.sql.Date demandDate) {
		this.demandDate = demandDate;
	}

	/**
	 * Returns the demandBranch.
	 * 
	 * @return String
	 */
	public String getDemandBranch() {
		return demandBranch;
	}

	/**
	 * Sets the demandBranch.
	 * 
	 * @param demandBranch
	 *            The demandBranch to set
	 */
	public void setDemandBranch(String demandBranch) {
		this.demandBranch = demandBranch;
	}

	/**
	 * Returns the demandModule.
	 * 
	 * @return String
	 */
	public String getDemandModule() {
		return demandModule;
	}

	/**
	 * Sets the demandModule.
	 * 
	 * @param demandModule
	 *            The demandModule to set
	 */
	public void setDemandModule(String demandModule) {
		this.demandModule = demandModule;
	}

	/**
	 * Returns the demandScheme.
	 * 
	 * @return String
	 */
	public String getDemandScheme() {
		return demandScheme;
	}

	/**
	 * Sets the demandScheme.
	 * 
	 * @param demandScheme
	 *            The demandScheme to set
	 */
	public void setDemandScheme(String demandScheme) {
		this.demandScheme = demandScheme;
	}

	/**
	 * Returns the demandAcctNo.
	 * 
	 * @return String
	 */
	public String getDemandAcctNo() {
		return demandAcctNo;
	}

	/**
	 * Sets the demandAcctNo.
	 * 
	 * @param demandAcctNo
	 *            The demandAcctNo to set
	 */
	public void setDemandAcctNo(String demandAcctNo) {
		this.demandAcctNo = demandAcctNo;
	}

	/**
	 * Returns the custId.
	 * 
	 * @return String
	 */
	public String getCustId() {
		return custId;
	}

	/**
	 * Sets the custId.
	 * 
	 * @param custId
	 *            The custId to set
	 */
	public void setCustId(String custId) {
		this.custId = custId;
	}

	/**
	 * Returns the orgDemand.
	 * 
	 * @return double
	 */
	public double getOrgDemand() {
		return orgDemand;
	}

	/**
	 * Sets the orgDemand.
	 * 
	 * @param orgDemand
	 *            The orgDemand to set
	 */
	public void setOrgDemand(double orgDemand) {
		this.orgDemand = orgDemand;
	}

	/**
	 * Returns the demandAmt.
	 * 
	 * @return double
	 */
	public double getDemandAmt() {
		return demandAmt;
	}

	/**
	 * Sets the demandAmt.
	 * 
	 * @param demandAmt
	 *            The demandAmt to set
	 */
	public void setDemandAmt(double demandAmt) {
		this.demandAmt = demandAmt;
	}

	/**
	 * Returns the receivedAmt.
	 * 
	 * @return double
	 */
	public double getReceivedAmt() {
		return receivedAmt;
	}

	/**
	 * Sets the receivedAmt.
	 * 
	 * @param receivedAmt
	 *            The receivedAmt to set
	 */
	public void setReceivedAmt(double receivedAmt) {
		this.receivedAmt = receivedAmt;
	}

	/**
	 * Returns the status.
	 * 
	 * @return String
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Sets the status.
	 * 
	 * @param status
	 *            The status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Returns the salaryCode.
	 * 
	 * @return String
	 */
	public String getSalaryCode() {
		return salaryCode;
	}

	/**
	 * Sets the salaryCode.
	 * 
	 * @param salaryCode
	 *            The salaryCode to set
	 */
	public void setSalaryCode(String salaryCode) {
		this.salaryCode = salaryCode;
	}

	/**
	 * Returns the emiInstallmentAmount.
	 * 
	 * @return double
	 */
	public double getEmiInstallmentAmount() {
		return emiInstallmentAmount;
	}

	/**
	 * Sets the emiInstallmentAmount.
	 * 
	 * @param emiInstallmentAmount
	 *            The emiInstallmentAmount to set
	 */
	public void setEmiInstallmentAmount(double emiInstallmentAmount) {
		this.emiInstallmentAmount = emiInstallmentAmount;
	}

	/**
	 * Returns the priority.
	 * 
	 * @return int
	 */
	public int getPriority() {
		return priority;
	}

	/**
	 * Sets the priority.
	 * 
	 * @param priority
	 *            The priority to set
	 */
	public void setPriority(int priority) {
		this.priority = priority;
	}

	/**
	 * Returns the acctIsn.
	 * 
	 * @return long
	 */
	public long getAcctIsn() {
		return acctIsn;
	}

	/**
	 * Sets the acctIsn.
	 * 
	 * @param acctIsn
	 *            The acctIsn to set
	 */
	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}

	/**
	 * Returns the custIsn.
	 * 
	 * @return long
	 */
	public long getCustIsn() {
		return custIsn;
	}

	/**
	 * Sets the custIsn.
	 * 
	 * @param custIsn
	 *            The custIsn to set
	 */
	public void setCustIsn(long custIsn) {
		this.custIsn = custIsn;
	}

}
