package dm.persist.accounts;

import dm.persist.common.DMInfo;
import dm.persist.cust.LockerHire;
import dm.persist.cust.LockerStatusHist;

/**
 * Carries the inputs and results of a freeze operation. Arrays are stored and returned by
 * reference, and each field stays null, 0 or false until its setter runs.
 */
public class AccountFreezeInfo extends DMInfo {
	/**
	 * This is the single account being handled. The similarly named customerAccount below is an
	 * array.
	 */
	private CustomerAccount customerAcct;
	private FreezeRegister freezeRegister;
	private String freezeMessage;
	private CustomerAccount[] customerAccount;
	private CustomerAccount[] lockerAcct;
	private CustomerAccount[] lockerJointAcct;
	private CustomerAccount[] jointAcct;
	private CustomerAccount[] partnerAcct;
	/**
	 * lockerHireRegister and lockerJointOperator share the LockerHire type but are set and read
	 * separately.
	 */
	private LockerHire[] lockerHireRegister;
	private FreezeRegister[] freezeAccounts ;
	private LockerHire[] lockerJointOperator;
	private LockerStatusHist[] lockerStatusHist;
	private PartnerOfficial[] partnerOfficial ;
	private JointHolder[] jointHolder ;
	private  String custName;
	private String freezeCode;
	private String freezeReason;
	/**
	 * Defaults to 0.0 until set.
	 */
	private double freezeAmount;
	private String memo;
	/**
	 * Kept apart from the single memo string, and neither one is derived from the other.
	 */
	private String[] freezeMemo;
	private boolean customerSelected;
	/**
	 * Nothing here keeps lockerJointHolder and lockerJointCustId the same length or aligned by
	 * index.
	 */
	private String[] lockerJointHolder;
	private String[] lockerJointCustId;
	private String customerId;
	/**
	 * Reads 0 until setBatchNo is called.
	 */
	private long batchNo;
	
	
	/**
	 * @return Returns the customerAcct.
	 */
	public CustomerAccount getCustomerAcct() {
		return customerAcct;
	}
	/**
	 * @param customerAcct The customerAcct to set.
	 */
	public void setCustomerAcct(CustomerAccount customerAcct) {
		this.customerAcct = customerAcct;
	}
	/**
	 * @return Returns the freezeMessage.
	 */
	public String getFreezeMessage() {
		return freezeMessage;
	}
	/**
	 * @param freezeMessage The freezeMessage to set.
	 */
	public void setFreezeMessage(String freezeMessage) {
		this.freezeMessage = freezeMessage;
	}
	/**
	 * @return Returns the freezeRegister.
	 */
	public FreezeRegister getFreezeRegister() {
		return freezeRegister;
	}
	/**
	 * @param freezeRegister The freezeRegister to set.
	 */
	public void setFreezeRegister(FreezeRegister freezeRegister) {
		this.freezeRegister = freezeRegister;
	}
	/**
	 * @return Returns the customerAccount.
	 */
	public CustomerAccount[] getCustomerAccount() {
		return customerAccount;
	}
	/**
	 * @param customerAccount The customerAccount to set.
	 */
	public void setCustomerAccount(CustomerAccount[] customerAccount) {
		this.customerAccount = customerAccount;
	}
	/**
	 * @return Returns the jointAcct.
	 */
	public CustomerAccount[] getJointAcct() {
		return jointAcct;
	}
	/**
	 * @param jointAcct The jointAcct to set.
	 */
	public void setJointAcct(CustomerAccount[] jointAcct) {
		this.jointAcct = jointAcct;
	}
	/**
	 * @return Returns the lockerAcct.
	 */
	public CustomerAccount[] getLockerAcct() {
		return lockerAcct;
	}
	/**
	 * @param lockerAcct The lockerAcct to set.
	 */
	public void setLockerAcct(CustomerAccount[] lockerAcct) {
		this.lockerAcct = lockerAcct;
	}
	/**
	 * @return Returns the partnerAcct.
	 */
	public CustomerAccount[] getPartnerAcct() {
		return partnerAcct;
	}
	/**
	 * @param partnerAcct The partnerAcct to set.
	 */
	public void setPartnerAcct(CustomerAccount[] partnerAcct) {
		this.partnerAcct = partnerAcct;
	}
	/**
	 * @return Returns the lockerHireRegister.
	 */
	public LockerHire[] getLockerHireRegister() {
		return lockerHireRegister;
	}
	/**
	 * @param lockerHireRegister The lockerHireRegister to set.
	 */
	public void setLockerHireRegister(LockerHire[] lockerHireRegister) {
		this.lockerHireRegister = lockerHireRegister;
	}
	/**
	 * @return Returns the lockerJointAcct.
	 */
	public CustomerAccount[] getLockerJointAcct() {
		return lockerJointAcct;
	}
	/**
	 * @param lockerJointAcct The lockerJointAcct to set.
	 */
	public void setLockerJointAcct(CustomerAccount[] lockerJointAcct) {
		this.lockerJointAcct = lockerJointAcct;
	}
	/**
	 * @return Returns the lockerJointOperator.
	 */
	public LockerHire[] getLockerJointOperator() {
		return lockerJointOperator;
	}
	/**
	 * @param lockerJointOperator The lockerJointOperator to set.
	 */
	public void setLockerJointOperator(LockerHire[] lockerJointOperator) {
		this.lockerJointOperator = lockerJointOperator;
	}
	/**
	 * @return Returns the custName.
	 */
	public String getCustName() {
		return custName;
	}
	/**
	 * @param custName The custName to set.
	 */
	public void setCustName(String custName) {
		this.custName = custName;
	}
	/**
	 * @return Returns the freezeAmount.
	 */
	public double getFreezeAmount() {
		return freezeAmount;
	}
	/**
	 * @param freezeAmount The freezeAmount to set.
	 */
	public void setFreezeAmount(double freezeAmount) {
		this.freezeAmount = freezeAmount;
	}
	/**
	 * @return Returns the freezeReason.
	 */
	public String getFreezeReason() {
		return freezeReason;
	}
	/**
	 * @param freezeReason The freezeReason to set.
	 */
	public void setFreezeReason(String freezeReason) {
		this.freezeReason = freezeReason;
	}
	/**
	 * @return Returns the freezeCode.
	 */
	public String getFreezeCode() {
		return freezeCode;
	}
	/**
	 * @param freezeCode The freezeCode to set.
	 */
	public void setFreezeCode(String freezeCode) {
		this.freezeCode = freezeCode;
	}
	/**
	 * @return Returns the memo.
	 */
	public String getMemo() {
		return memo;
	}
	/**
	 * @param memo The memo to set.
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}
	/**
	 * @return Returns the customerSelected.
	 */
	public boolean isCustomerSelected() {
		return customerSelected;
	}
	/**
	 * @param customerSelected The customerSelected to set.
	 */
	public void setCustomerSelected(boolean customerSelected) {
		this.customerSelected = customerSelected;
	}
	/**
	 * @return Returns the lockerJointCustId.
	 */
	public String[] getLockerJointCustId() {
		return lockerJointCustId;
	}
	/**
	 * @param lockerJointCustId The lockerJointCustId to set.
	 */
	public void setLockerJointCustId(String[] lockerJointCustId) {
		this.lockerJointCustId = lockerJointCustId;
	}
	/**
	 * @return Returns the lockerJointHolder.
	 */
	public String[] getLockerJointHolder() {
		return lockerJointHolder;
	}
	/**
	 * @param lockerJointHolder The lockerJointHolder to set.
	 */
	public void setLockerJointHolder(String[] lockerJointHolder) {
		this.lockerJointHolder = lockerJointHolder;
	}
	/**
	 * @return Returns the lockerStatusHist.
	 */
	public LockerStatusHist[] getLockerStatusHist() {
		return lockerStatusHist;
	}
	/**
	 * @param lockerStatusHist The lockerStatusHist to set.
	 */
	public void setLockerStatusHist(LockerStatusHist[] lockerStatusHist) {
		this.lockerStatusHist = lockerStatusHist;
	}
	/**
	 * @return Returns the freezeAccounts.
	 */
	public FreezeRegister[] getFreezeAccounts() {
		return freezeAccounts;
	}
	/**
	 * @param freezeAccounts The freezeAccounts to set.
	 */
	public void setFreezeAccounts(FreezeRegister[] freezeAccounts) {
		this.freezeAccounts = freezeAccounts;
	}
	/**
	 * @return Returns the freezeMemo.
	 */
	public String[] getFreezeMemo() {
		return freezeMemo;
	}
	/**
	 * @param freezeMemo The freezeMemo to set.
	 */
	public void setFreezeMemo(String[] freezeMemo) {
		this.freezeMemo = freezeMemo;
	}
	/**
	 * @return Returns the jointHolder.
	 */
	public JointHolder[] getJointHolder() {
		return jointHolder;
	}
	/**
	 * @param jointHolder The jointHolder to set.
	 */
	public void setJointHolder(JointHolder[] jointHolder) {
		this.jointHolder = jointHolder;
	}
	/**
	 * @return Returns the partnerOfficial.
	 */
	public PartnerOfficial[] getPartnerOfficial() {
		return partnerOfficial;
	}
	/**
	 * @param partnerOfficial The partnerOfficial to set.
	 */
	public void setPartnerOfficial(PartnerOfficial[] partnerOfficial) {
		this.partnerOfficial = partnerOfficial;
	}
	/**
	 * @return Returns the customerId.
	 */
	public String getCustomerId() {
		return customerId;
	}
	/**
	 * @param customerId The customerId to set.
	 */
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	/**
	 * @return Returns the batchNo.
	 */
	public long getBatchNo() {
		return batchNo;
	}
	/**
	 * @param batchNo The batchNo to set.
	 */
	public void setBatchNo(long batchNo) {
		this.batchNo = batchNo;
	}
}
