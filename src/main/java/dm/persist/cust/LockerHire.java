package dm.persist.cust;

import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * Adds display values to LockerHireBase for lookups and forms: descriptions, locker size, joint
 * holders and POA flags. None of these values are registered as mapped fields in this file.
 */
public class LockerHire extends LockerHireBase implements ISupportLookup{

	public LockerHire(){
	}

	public LockerHire(RowSet rowset){
		super(rowset);
	}

	/**
	 * Minimum No of Joint Holder.
	 */
	private long minNoOfJointHolder = 0;

	/**
	 * Maximum No of Joint Holder.
	 */
	private long maxNoOfJointHolder = 0;

	/**
	 * Type of Joint Holder Allowed
	 */
	private String typeOfJointHolderAllowed;

	/**
	 * No Of Joint Operator in the combo.
	 */
	private int numberOfJointOperator;

	/**
	 * String to hold the Description of TD Module.
	 */
	private String tdModuleDesc;

	/**
	 * String to hold the Description of TD Scheme.
	 */
	private String tdSchemeDesc;

	/**
	 * String to hold the Description of TD Account No.
	 */
	private String tdAcctNoDesc;

	/**
	 * String to hold the Description of Debit Module.
	 */
	private String debitModuleDesc;

	/**
	 * String to hold the Description of Debit Scheme.
	 */
	private String debitSchemeDesc;

	/**
	 * String to hold the Description of Debit Account No.
	 */
	private String debitAcctNoDesc;

	/**
	 * getLockTypeDesc overwrites this value on every call.
	 */
	private String lockTypeDesc;
	private String unitOfMeasure;
	private double sizeWidth;
	private double sizeDepth;
	private double sizeHeight;

	/**
	 * Contains all the Joint Holder Details
	 */
	private LockerJointOperator[] lockerJointOperator;
	
	private String orderBy;
	private boolean displayCol;
	
	
	
	private String customerName;
	
	private String custId;
	
	private long custIsn;
	
	private String customerPrimaryName;
	
	/**
	 * AUTH and AVAILABLE share the code "A", so a status of "A" matches both.
	 */
	public static final String LOCKER_STATUS_AUTH = "A";
	public static final String LOCKER_STATUS_HIRED = "H";
	public static final String LOCKER_STATUS_SURRENDERED = "S";
	public static final String LOCKER_STATUS_SEALED = "L";
	public static final String LOCKER_STATUS_REJECT = "R";
	public static final String LOCKER_STATUS_AVAILABLE = "A";
	public static final String LOCKER_STATUS_WITH_BANK = "W";
	
	
	/**
	 * Sets the No of Joint Operator in the Combo.
	 * @param val int
	 */
	public void setNumberOfJointOperator(int val){
		this.numberOfJointOperator = val;
	}

	/**
	 * Gets the No of Joint Operator in the Combo.
	 * @return int
	 */
	public int getNumberOfJointOperator(){
		return this.numberOfJointOperator;
	}

	/**
	 * Gets the Maximum No of Joint Holder.
	 * @return long
	 */
	public long getMaxNoOfJointHolder() {
		return maxNoOfJointHolder;
	}

	/**
	 * Sets the Maximum No of Joint Holder.
	 * @param maxNoOfJointHolder The maxNoOfJointHolder to set
	 */
	public void setMaxNoOfJointHolder(long maxNoOfJointHolder) {
		this.maxNoOfJointHolder = maxNoOfJointHolder;
	}

	/**
	 * Gets the Minimum No of Joint Holder.
	 * @return long
	 */
	public long getMinNoOfJointHolder() {
		return minNoOfJointHolder;
	}

	/**
	 * Sets the Minimum No of Joint Holder.
	 * @param minNoOfJointHolder The minNoOfJointHolder to set
	 */
	public void setMinNoOfJointHolder(long minNoOfJointHolder) {
		this.minNoOfJointHolder = minNoOfJointHolder;
	}

	/**
	 * Gets the Type of Joint Holder Allowed.
	 * @return String
	 */
	public String getTypeOfJointHolderAllowed() {
		return typeOfJointHolderAllowed;
	}

	/**
	 * Sets the Type of Joint Holder Allowed.
	 * @param typeOfJointHolderAllowed The typeOfJointHolderAllowed to set
	 */
	public void setTypeOfJointHolderAllowed(String typeOfJointHolderAllowed) {
		this.typeOfJointHolderAllowed = typeOfJointHolderAllowed;
	}

	/**
	 * Gets the Description of TD Account No.
	 * @return String
	 */
	public String getTdAcctNoDesc() {
		return tdAcctNoDesc;
	}

	/**
	 * Sets the Description of TD Account No.
	 * @param tdAcctNoDesc The tdAcctNoDesc to set
	 */
	public void setTdAcctNoDesc(String tdAcctNoDesc) {
		this.tdAcctNoDesc = tdAcctNoDesc;
	}

	/**
	 * Gets the Description of TD Module.
	 * @return String
	 */
	public String getTdModuleDesc() {
		return tdModuleDesc;
	}

	/**
	 * Sets the Description of TD Module.
	 * @param tdModuleDesc The tdModuleDesc to set
	 */
	public void setTdModuleDesc(String tdModuleDesc) {
		this.tdModuleDesc = tdModuleDesc;
	}

	/**
	 * Gets the Description of TD Scheme.
	 * @return String
	 */
	public String getTdSchemeDesc() {
		return tdSchemeDesc;
	}

	/**
	 * Sets the Description of TD Scheme.
	 * @param tdSchemeDesc The tdSchemeDesc to set
	 */
	public void setTdSchemeDesc(String tdSchemeDesc) {
		this.tdSchemeDesc = tdSchemeDesc;
	}

	/**
	 * Gets the Description of Debit Account No.
	 * @return String
	 */
	public String getDebitAcctNoDesc() {
		return debitAcctNoDesc;
	}

	/**
	 * Sets the Description of Debit Account No.
	 * @param debitAcctNoDesc The debitAcctNoDesc to set
	 */
	public void setDebitAcctNoDesc(String debitAcctNoDesc) {
		this.debitAcctNoDesc = debitAcctNoDesc;
	}

	/**
	 * Gets the Description of Debit Module.
	 * @return String
	 */
	public String getDebitModuleDesc() {
		return debitModuleDesc;
	}

	/**
	 * Sets the Description of Debit Module.
	 * @param debitModuleDesc The debitModuleDesc to set
	 */
	public void setDebitModuleDesc(String debitModuleDesc) {
		this.debitModuleDesc = debitModuleDesc;
	}

	/**
	 * Gets the Description of Debit Scheme.
	 * @return String
	 */
	public String getDebitSchemeDesc() {
		return debitSchemeDesc;
	}

	/**
	 * Sets the Description of Debit Scheme.
	 * @param debitSchemeDesc The debitSchemeDesc to set
	 */
	public void setDebitSchemeDesc(String debitSchemeDesc) {
		this.debitSchemeDesc = debitSchemeDesc;
	}

	/**
	 * Gets all the Joint Holder Details.
	 * @return LockerJointOperator[]
	 */
	public LockerJointOperator[] getLockerJointOperator() {
		return lockerJointOperator;
	}

	/**
	 * Sets the Joint Holder Details
	 * @param jointHolderDetails The jointHolderDetails to set
	 */
	public void setLockerJointOperator(LockerJointOperator[] jointHolderDetails) {
		this.lockerJointOperator = jointHolderDetails;
	}

	//below methods implements the interface
	public String getLookupCode(){
		// The lookup code is the custId held in this class.
		return this.getCustId();
	}

	public String getLookupDesc(){
		// The description comes from getPrimaryName, not from getPrimaryName_, which returns
		// customerPrimaryName.
		return this.getPrimaryName();
	}

	public Object[] getLookupAdditionalDisplay(){
		Object[] additionalInfo = null;
		// The date format is read from the bank's parameters, so the bank must be set before this
		// is called.
		String dateFormat =AppParams.getBankParam(this.getBank()).getDateFormat();
		
		// Values must keep the same order and count as getAdditionalDataHeaders: five when
		// displayCol is set, two otherwise.
		if(this.needDisplayCol()){
			
			additionalInfo = new Object[5];
			additionalInfo[0] = this.getLockerType();
			// The locker number is turned into text for display.
			additionalInfo[1] = String.valueOf(this.getLockerNo()); 
			// This value sits under the "locker.size" header and is rebuilt from the size fields.
			additionalInfo[2] = this.getLockTypeDesc();
			additionalInfo[3] = this.getLockerStatus();
			additionalInfo[4] = DateUtil.formatDate(this.getDateOfHire(),dateFormat);
			
		}else{
			additionalInfo = new Object[2];
			additionalInfo[0] = String.valueOf(this.getLockerNo());
			additionalInfo[1] = DateUtil.formatDate(this.getDateOfHire(),dateFormat);
			
		}
		
		return additionalInfo;
	}

	public String[] getAdditionalDataHeaders(){
		String[] headers = null;
		// Must take the same displayCol branch as getLookupAdditionalDisplay so that each header
		// lines up with its value.
		if(this.needDisplayCol()){
			headers = new String[5];
			headers[0] = TextUtil.getLocalizedLabel("locker.type");
			headers[1] = TextUtil.getLocalizedLabel("locker.no");
			headers[2] = TextUtil.getLocalizedLabel("locker.size");
			headers[3] = TextUtil.getLocalizedLabel("locker.status");
			headers[4] = TextUtil.getLocalizedLabel("date.of.hire");
		}else{
			headers = new String[2];
			headers[0] = TextUtil.getLocalizedLabel("locker.no");
			headers[1] = TextUtil.getLocalizedLabel("date.of.hire");
		}
		
		return headers;
	}

	/**
	 * @return Returns the lockTypeDesc.
	 */
	public String getLockTypeDesc() {
		// Rebuilt from width, depth, height and unit on every call, replacing any value given to
		// setLockTypeDesc. Example: 10.0, 20.0, 30.5 and "cm" give "10.0 X 20.0 X 30.5 cm". A null
		// unit prints as "null".
		StringBuffer buff = new StringBuffer();
		buff.append(this.getSizeWidth()+"").append(" X ").append(this.getSizeDepth()+"").append(" X ").append(this.getSizeHeight()+"").append(" ").append(this.getUnitOfMeasure());
		this.lockTypeDesc =  buff.toString();
		return lockTypeDesc;
	}
	/**
	 * @param lockTypeDesc The lockTypeDesc to set.
	 */
	public void setLockTypeDesc(String lockTypeDesc) {
		// The value set here is lost on the next call to getLockTypeDesc.
		this.lockTypeDesc = lockTypeDesc;
	}
	/**
	 * @return Returns the sizeDepth.
	 */
	public double getSizeDepth() {
		return sizeDepth;
	}
	/**
	 * @param sizeDepth The sizeDepth to set.
	 */
	public void setSizeDepth(double sizeDepth) {
		this.sizeDepth = sizeDepth;
	}
	/**
	 * @return Returns the sizeHeight.
	 */
	public double getSizeHeight() {
		return sizeHeight;
	}
	/**
	 * @param sizeHeight The sizeHeight to set.
	 */
	public void setSizeHeight(double sizeHeight) {
		this.sizeHeight = sizeHeight;
	}
	/**
	 * @return Returns the sizeWidth.
	 */
	public double getSizeWidth() {
		return sizeWidth;
	}
	/**
	 * @param sizeWidth The sizeWidth to set.
	 */
	public void setSizeWidth(double sizeWidth) {
		this.sizeWidth = sizeWidth;
	}
	/**
	 * @return Returns the unitOfMeasure.
	 */
	public String getUnitOfMeasure() {
		return unitOfMeasure;
	}
	/**
	 * @param unitOfMeasure The unitOfMeasure to set.
	 */
	public void setUnitOfMeasure(String unitOfMeasure) {
		this.unitOfMeasure = unitOfMeasure;
	}
	
	/**
	 * Sets the orderby column
	 * @param orderBy
	 */
	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}
	
	public String getOrderBy() {
		return orderBy;
	}
	
	public void setNeedDisplayCol(boolean displayCol) {
		this.displayCol = displayCol;
	}

	/**
	 * Chooses between the five-column and the two-column lookup layout.
	 */
	public boolean needDisplayCol() {
		return this.displayCol;
	}
	/**
	 * @return Returns the customerName.
	 */
	public String getCustomerName() {
		return customerName;
	}
	/**
	 * @param customerName The customerName to set.
	 */
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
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
	 * @return Returns the custIsn.
	 */
	public long getCustIsn() {
		return custIsn;
	}
	/**
	 * @param custIsn The custIsn to set.
	 */
	public void setCustIsn(long custIsn) {
		this.custIsn = custIsn;
	}
	
	/**
	 * @return Returns the customerPrimaryName.
	 */
	public String getPrimaryName_() {
		// Kept separate from getPrimaryName; this returns customerPrimaryName.
		return customerPrimaryName;
	}
	/**
	 * @param customerPrimaryName The customerPrimaryName to set.
	 */
	public void setPrimaryName_(String customerPrimaryName) {
		this.customerPrimaryName = customerPrimaryName;
	}
	
	/**
	 * Stays false until setPOAModify is called.
	 */
	private boolean poaModify=false;
	/**
	 * This method is used to determine is POA code already exixst or not
	 * @return if poa modify then true esle false.
	 */
	public boolean isPOAModify() {
		return poaModify;
	}
	/**
	 * This method is used to set POA Modify.
	 * @param poaModify
	 */
	public void setPOAModify(boolean poaModify) {
		this.poaModify = poaModify;
	}
	
	private String machinId;
	
	/**
	 * This method is used to get machin id against which POA has been assigned.
	 * @return The machin Id
	 */
	public String getMachinId() {
		return machinId;
	}
	/**
	 * This poa is used to set machin id
	 * @param machinId- The machin id against which currently POA has been assigned 
	 */
	public void setMachinId(String machinId) {
		this.machinId = machinId;
	}
	
	private String modeOfOperationForPOA;
	
	/**
	 * This method is used to determine mode of operation assigned to POA
	 * @return Mode Of Operation eg.With POA
	 */
	public String getModeOfOperationForPOA() {
		return modeOfOperationForPOA;
	}
	/**
	 * This method is used to set mode of operation for POA
	 * @param modeOfOperationForPOA
	 */
	public void setModeOfOperationForPOA(String modeOfOperationForPOA) {
		this.modeOfOperationForPOA = modeOfOperationForPOA;
	}
	/**
	 * Stays false until setPOATab is called.
	 */
	private boolean POATab=false;
	/**
	 * This method is used to determine for which tab forward action is performed POA Tab or Summary Tab
	 * @return true in case od POA Tab false in case od Summary Tab.
	 */
	public boolean isPOATab() {
		return POATab;
	}
	/**
	 * This method is used to set POA tab.
	 * @param tab
	 */
	public void setPOATab(boolean tab) {
		POATab = tab;
	}
}
