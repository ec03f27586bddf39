/*
 * Extends the DEMANDDETAIL row bean with extra values that are not in the base class's column
 * mapping: names, debit-account parts, paging numbers, totals and particulars. It also gives
 * lookups the customer id as a code and the account name as a description. Apart from these two
 * lookup methods, every method is a plain accessor with no derived logic, and only the salary-code
 * pair overrides base accessors.
 */
package dm.persist.trans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class DemandDetail extends DemandDetailBase implements ISupportLookup {

	/**
	 * Neither of these names is a key in the base class's field mapping, so the mapping-driven
	 * methods there have no column, getter or modifiable flag for them.
	 */
	public static final String PROP_ACCT_NAME = "AcctName";
	public static final String PROP_PARTICULAR = "Particular";

	/**
	 * These single-letter codes are grouped by constant name; nothing in this class reads or
	 * checks them.
	 */
	public static final String DEMAND_SR_NO_ORDER = "D";
	public static final String CUSTOMER_WISE_ORDER = "C";
	public static final String ACCOUNT_WISE_ORDER = "A";
	public static final String DEMAND_FOR = "ALL";
	public static final String DEMAND_FLAG_GROUP = "G";
	public static final String DEMAND_FLAG_S = "S";
	public static final String DEMAND_STATUS_AUTH = "A";
	public static final String DEMAND_STATUS_REJECT = "R";

	private String acctName;
	private String modifyFor;
	private String particular;
	private String drAcModule;
	private String drAcScheme;
	private String drAcctNo;
	/**
	 * This is a separate field from the base class's receivedAmt, as demandAmount is from
	 * demandAmt, so setting one never changes the other.
	 */
	private double receivedAmount;
	private String orderByDisplay;
	private String userId;
	/**
	 * Paging values are stored exactly as given; no method here derives one from another or checks
	 * their ranges.
	 */
	private int count;
	private int firstIndex;
	private int lastIndex;
	private String description;
	private String modifyForReceipt;
	private String accountName;
	private String custName;
	private String salaryCode2;
	private double grandTotal;
	private int lastPage;
	private int pageSize;
	private double demandAmount;
	private String creditParticular;

	public double getDemandAmount() {
		return demandAmount;
	}

	public void setDemandAmount(double demandAmount) {
		this.demandAmount = demandAmount;
	}

	public int getLastPage() {
		return lastPage;
	}

	public void setLastPage(int lastPage) {
		this.lastPage = lastPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public double getGrandTotal() {
		return grandTotal;
	}

	public void setGrandTotal(double grandTotal) {
		this.grandTotal = grandTotal;
	}

	/**
	 * This overrides the base getter, so any caller of getSalaryCode, including the getter name
	 * registered for SalaryCode in the base mapping, receives salaryCode2 and not the base class's
	 * salaryCode field.
	 */
	public String getSalaryCode() {
		return salaryCode2;
	}

	/**
	 * This writes only salaryCode2; the base salaryCode field keeps whatever value it already had.
	 */
	public void setSalaryCode(String salaryCode) {
		this.salaryCode2 = salaryCode;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getModifyForReceipt() {
		return modifyForReceipt;
	}

	public void setModifyForReceipt(String modifyForReceipt) {
		this.modifyForReceipt = modifyForReceipt;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public DemandDetail() {
		super();
	}

	public DemandDetail(javax.sql.RowSet rs) {
		super(rs);
	}

	/**
	 * String.valueOf on a null custId returns the four-character text "null", not null.
	 */
	public String getLookupCode() {
		return String.valueOf(getCustId());
	}

	/**
	 * This reads acctName, not the separate accountName field, so setAccountName has no effect on
	 * the lookup description.
	 */
	public String getLookupDesc() {
		return getAcctName();
	}

	public String getAcctName() {
		return acctName;
	}

	public void setAcctName(String acctName) {
		this.acctName = acctName;
	}

	public String getModifyFor() {
		return modifyFor;
	}

	public void setModifyFor(String modifyFor) {
		this.modifyFor = modifyFor;
	}

	public String getParticular() {
		return particular;
	}

	public void setParticular(String particular) {
		this.particular = particular;
	}

	public String getDrAcModule() {
		return drAcModule;
	}

	public void setDrAcModule(String drAcModule) {
		this.drAcModule = drAcModule;
	}

	public String getDrAcScheme() {
		return drAcScheme;
	}

	public void setDrAcScheme(String drAcScheme) {
		this.drAcScheme = drAcScheme;
	}

	public String getDrAcctNo() {
		return drAcctNo;
	}

	public void setDrAcctNo(String drAcctNo) {
		this.drAcctNo = drAcctNo;
	}

	public double getReceivedAmount() {
		return receivedAmount;
	}

	public void setReceivedAmount(double receivedAmount) {
		this.receivedAmount = receivedAmount;
	}

	public String getOrderByDisplay() {
		return orderByDisplay;
	}

	public void setOrderByDisplay(String orderByDisplay) {
		this.orderByDisplay = orderByDisplay;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getFirstIndex() {
		return firstIndex;
	}

	public void setFirstIndex(int firstIndex) {
		this.firstIndex = firstIndex;
	}

	public int getLastIndex() {
		return lastIndex;
	}

	public void setLastIndex(int lastIndex) {
		this.lastIndex = lastIndex;
	}

	public String getCreditParticular() {
		return creditParticular;
	}

	public void setCreditParticular(String creditParticular) {
		this.creditParticular = creditParticular;
	}

}
