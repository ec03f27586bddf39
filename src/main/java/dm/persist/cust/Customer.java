/*
 * Customer record that adds account links, ledger and account-status values, a three-line address
 * with city and pin code, descriptive labels, and display-range and search state on top of
 * CustomerBase, and that serves as a lookup entry. As a lookup it gives the customer id as the
 * code and the name as the description. It can also add seven extra columns whose values and
 * localized headers line up by index, but only while needDisplayCol is set. The constants hold the
 * single-letter codes for customer type, status, marital status and KYC state.
 */
package dm.persist.cust;

import dm.common.TextUtil;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.common.ISupportLookup;

public class Customer extends CustomerBase implements ISupportLookup {
  public AccountKey acctKey;
  public double localLedgerBalance;
  public String acctStatus;
  /**
   * Display range, total count and search text are only stored and returned here; nothing in this
   * class checks that start does not exceed end or relates them to recordCount.
   */
  private int displayStart;
  private int displayEnd;
  private long recordCount;
  private String searchWithCriteria;
  public static final String VALUE_ALL = "ALL";
  private String address1;
  private String address2;
  private String address3;
  private String city;
  private String pinCode;
  /**
   * Null, not an empty array, when the list setter receives no accounts; the array setter can
   * leave an empty array instead.
   */
  private CustomerAccount[] custAccounts;
  /**
   * Gates both getLookupAdditionalDisplay and getAdditionalDataHeaders, so the two either both
   * return null or both return seven entries; defaults to false.
   */
  private boolean needDisplayCol;
  public static final String CUSTOMER_TYPE_IND = "I";
  public static final String CUSTOMER_TYPE_ORG = "O";
  public static final String CUSTOMER_STATUS_PENDING_FOR_AUTH = "P";
  public static final String MARITAL_STATUS_MARRIED = "M";
  public static final String MARITAL_STATUS_SINGLE = "S";
  public static final String MARITAL_STATUS_WIDOW = "W";
  public static final String CUSTOMER_TYPE_CANVASSED = "C";
  public static final String CUSTOMER_STATUS_AUTHORIZED = "A";
  public static final String CUSTOMER_STATUS_DEATH_MARKED = "D";
  public static final String CUSTOMER_STATUS_UNUSABLE = "U";
  public static final String CUSTOMER_STATUS_CANVASSED = "C";
  public static final String CUSTOMER_TITLE_TYPE_IND = "TITLEFORIND";
  public static final String CUSTOMER_TITLE_TYPE_ORG = "TITLEFORORG";
  public static final String CUSTOMER_OCCUPATION_SER = "SER";
  public static final String CUSTOMER_STATUS_FREEZE = "F";
  public static final String CUSTOMER_FRAUDCUST = "Y";
  public static final String KYC_INCOMPLETE = "I";
  public static final String KYC_COMPLETE = "C";
  private String maritalStatusDesc;
  private String professionalDesc;
  private String occupationDesc;
  private String agentName;
  private boolean custDetailsEntered;
  private String factoryName;

  public Customer(){
  }
  public Customer(javax.sql.RowSet parent){
    super(parent);
  }
  /**
   * Copies the list into a fresh array of the same size, casting each element, so one element of
   * another type throws ClassCastException partway through; a two-element list yields a length-two
   * array. A null or empty list leaves custAccounts null.
   */
  public void setCustAccounts(java.util.ArrayList accounts){
    if(accounts != null && accounts.size() > 0){
      this.custAccounts = new CustomerAccount[accounts.size()];
      for(int i=0;i<accounts.size();i++){
        custAccounts[i] = (CustomerAccount)accounts.get(i);
      }
    }else{
      this.custAccounts = null;
    }
  }
  public CustomerAccount[] getCustAccounts(){
    return custAccounts;
  }
  public String getLookupCode() {
    return String.valueOf(getCustId());
  }
  public String getLookupDesc() {
    return String.valueOf(getName());
  }
  /**
   * Keeps the given array reference itself, so later changes to that array show through
   * getCustAccounts, and an empty array stays empty rather than becoming null.
   */
  public void setCustAccounts(CustomerAccount[] accounts){
    this.custAccounts = accounts;
  }
  public String getProfessionalDesc() {
    return professionalDesc;
  }
  public void setProfessionalDesc(String professionalDesc) {
    this.professionalDesc = professionalDesc;
  }
  public String getMaritalStatusDesc() {
    return maritalStatusDesc;
  }
  public void setMaritalStatusDesc(String maritalStatusDesc) {
    this.maritalStatusDesc = maritalStatusDesc;
  }
  public String getOccupationDesc() {
    return occupationDesc;
  }
  public void setOccupationDesc(String occupationDesc) {
    this.occupationDesc = occupationDesc;
  }
  public String getAgentName() {
    return agentName;
  }
  public void setAgentName(String agentName) {
    this.agentName = agentName;
  }
  public boolean isCustDetailsEntered() {
    return custDetailsEntered;
  }
  public void setCustDetailsEntered(boolean custDetailsEntered) {
    this.custDetailsEntered = custDetailsEntered;
  }
  public String getFactoryName() {
    return factoryName;
  }
  public void setFactoryName(String factoryName) {
    this.factoryName = factoryName;
  }
  public AccountKey getAcctKey() {
    return acctKey;
  }
  public void setAcctKey(AccountKey acctKey) {
    this.acctKey = acctKey;
  }
  public String getAcctStatus() {
    return acctStatus;
  }
  public void setAcctStatus(String acctStatus) {
    this.acctStatus = acctStatus;
  }
  public double getLocalLedgerBalance() {
    return localLedgerBalance;
  }
  public void setLocalLedgerBalance(double localLedgerBalance) {
    this.localLedgerBalance = localLedgerBalance;
  }
  /**
   * Returns null while needDisplayCol is false; otherwise PAN/GIR number, three address lines,
   * city, pin code and registration number in that fixed order, any of which may be null.
   */
  public Object[] getLookupAdditionalDisplay() {
		Object[] row = null;
		if (needDisplayCol()) {
			row = new Object[7];
			row[0] = getPanGirNo();
			row[1] = getAddress1();
			row[2] = getAddress2();
			row[3] = getAddress3();
			row[4] = getCity();
			row[5] = getPinCode();
			row[6] = getRegNo();
		}
		return row;
	}
  /**
   * Header i labels value i of getLookupAdditionalDisplay, so adding or reordering a column means
   * changing both methods and both array sizes together.
   */
  public String[] getAdditionalDataHeaders() {
		String[] headers = null;
		if (needDisplayCol()) {
			headers = new String[7];
			headers[0] = TextUtil.getLocalizedLabel("pan.no");
			headers[1] = TextUtil.getLocalizedLabel("addr1");
			headers[2] = TextUtil.getLocalizedLabel("addr2");
			headers[3] = TextUtil.getLocalizedLabel("addr3");
			headers[4] = TextUtil.getLocalizedLabel("city");
			headers[5] = TextUtil.getLocalizedLabel("pin");
			headers[6] = TextUtil.getLocalizedLabel("reg.no");
		}
		return headers;
	}
  public void setNeedDisplayCol(boolean needDisplayCol) {
		this.needDisplayCol = needDisplayCol;
	}
	public boolean needDisplayCol() {
		return needDisplayCol;
	}
  public int getDisplayStart() {
    return displayStart;
  }
  public void setDisplayStart(int displayStart) {
    this.displayStart = displayStart;
  }
  public int getDisplayEnd() {
    return displayEnd;
  }
  public void setDisplayEnd(int displayEnd) {
    this.displayEnd = displayEnd;
  }
  public long getRecordCount() {
    return recordCount;
  }
  public void setRecordCount(long recordCount) {
    this.recordCount = recordCount;
  }
  public void setSearchWithCriteria(String searchCriteria) {
    searchWithCriteria = searchCriteria;
  }
  public String getSearchWithCriteria() {
    return searchWithCriteria;
  }
  public String getAddress1() {
    return address1;
  }
  public void setAddress1(String address1) {
    this.address1 = address1;
  }
  public String getAddress2() {
    return address2;
  }
  public void setAddress2(String address2) {
    this.address2 = address2;
  }
  public String getAddress3() {
    return address3;
  }
  public void setAddress3(String address3) {
    this.address3 = address3;
  }
  public String getCity() {
    return city;
  }
  public void setCity(String city) {
    this.city = city;
  }
  public String getPinCode() {
    return pinCode;
  }
  public void setPinCode(String pinCode) {
    this.pinCode = pinCode;
  }
}
