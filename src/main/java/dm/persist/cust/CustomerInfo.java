/*
 * Carries a customer together with related records: accounts, locker hires, types, nominees,
 * attendance and joint operators, joint holders, partner officials, address and contact. It also
 * holds memo, freeze, death-letter and selection details. It has no logic of its own. Each field
 * is read and written only through its own getter and setter, nothing is validated or derived, and
 * related fields are not kept in step with each other.
 */
package dm.persist.cust;

import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.JointHolder;
import dm.persist.accounts.PartnerOfficial;
import dm.persist.common.DMInfo;

import java.sql.Date;

/**
 * Every field starts as null, or false for the boolean flags, until its setter is called.
 */
public class CustomerInfo extends DMInfo {

    private AccountKey acctKey;
    private Customer customer;
    private String moduleDesc;
    private String schemeName;
    private Address address;
    /**
     * Held apart from the customer field; nothing here keeps this string equal to any id inside
     * that object.
     */
    private String customerID;
    /**
     * Paired with newMemo; the two are set independently and neither is derived from the other.
     */
    private String oldMemo;
    private String acctNoDesc;
    private boolean tabDisable;
    /**
     * Arrays are stored and returned by reference, so a caller that changes an element after
     * setCustomerAccts or getCustomerAccts changes what this object holds.
     */
    private CustomerAccount[] customerAccts;
    private LockerHire[] lockerHires;
    private LockerJointOperator[] lockerJointOperators;
    private JointHolder[] jointHolders;
    private PartnerOfficial[] partnerOfficials;
    private String freezeReason;
    private Date deathLetterDate;
    private String deathLetterNo;
    private String newMemo;
    private Date dateOfDeath;
    /**
     * Four independent selection flags, one each for accounts, joint holders, lockers and
     * partners; setting one has no effect on the others or on the matching arrays.
     */
    private boolean custAcctsSelected;
    private boolean jointHoldersSel;
    private boolean lockersSelected;
    private boolean partnersSelected;
    private Date acctOpenDate;
    private Contact contact;
    private String documentDesc;
    private LockerType[] lockerTypes;
    /**
     * Single-record counterparts of the customerAccts, lockerHires and lockerTypes arrays above;
     * each single field and its array are separate fields and are not linked.
     */
    private CustomerAccount customerAcct;
    private LockerHire lockerHire;
    private LockerType lockerType;
    private LockerNominee[] lockerNominees;
    private LockerAttendenceReg[] lockerAttendenceReg;
    /**
     * A further CustomerAccount slot, separate from both customerAcct and the customerAccts array.
     */
    private CustomerAccount tdCustomerAccount;
    private LockerRentHistory lockerRentHistory;

    public AccountKey getAcctKey() {
        return acctKey;
    }

    public void setAcctKey(AccountKey acctKey) {
        this.acctKey = acctKey;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public String getModuleDesc() {
        return moduleDesc;
    }

    public void setModuleDesc(String moduleDesc) {
        this.moduleDesc = moduleDesc;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getOldMemo() {
        return oldMemo;
    }

    public void setOldMemo(String oldMemo) {
        this.oldMemo = oldMemo;
    }

    public String getAcctNoDesc() {
        return acctNoDesc;
    }

    public void setAcctNoDesc(String acctNoDesc) {
        this.acctNoDesc = acctNoDesc;
    }

    public boolean isTabDisable() {
        return tabDisable;
    }

    public void setTabDisable(boolean tabDisable) {
        this.tabDisable = tabDisable;
    }

    public CustomerAccount[] getCustomerAccts() {
        return customerAccts;
    }

    /**
     * Keeps the caller's array itself; no copy is made, and null is accepted.
     */
    public void setCustomerAccts(CustomerAccount[] customerAccts) {
        this.customerAccts = customerAccts;
    }

    public LockerHire[] getLockerHires() {
        return lockerHires;
    }

    public void setLockerHires(LockerHire[] lockerHires) {
        this.lockerHires = lockerHires;
    }

    public LockerJointOperator[] getLockerJointOperators() {
        return lockerJointOperators;
    }

    public void setLockerJointOperators(LockerJointOperator[] lockerJointOperators) {
        this.lockerJointOperators = lockerJointOperators;
    }

    public JointHolder[] getJointHolders() {
        return jointHolders;
    }

    public void setJointHolders(JointHolder[] jointHolders) {
        this.jointHolders = jointHolders;
    }

    public PartnerOfficial[] getPartnerOfficials() {
        return partnerOfficials;
    }

    public void setPartnerOfficials(PartnerOfficial[] partnerOfficials) {
        this.partnerOfficials = partnerOfficials;
    }
    /**
    * @return Returns the deathLetterDate.
    */
    public Date getDeathLetterDate() {
        return deathLetterDate;
    }
    /**
     * @param deathLetterDate The deathLetterDate to set.
     */
    public void setDeathLetterDate(Date deathLetterDate) {
        this.deathLetterDate = deathLetterDate;
    }
    /**
     * @return Returns the deathLetterNo.
     */
    public String getDeathLetterNo() {
        return deathLetterNo;
    }
    /**
     * @param deathLetterNo The deathLetterNo to set.
     */
    public void setDeathLetterNo(String deathLetterNo) {
        this.deathLetterNo = deathLetterNo;
    }

    public String getFreezeReason() {
        return freezeReason;
    }

    public void setFreezeReason(String freezeReason) {
        this.freezeReason = freezeReason;
    }

    public String getNewMemo() {
        return newMemo;
    }

    public void setNewMemo(String newMemo) {
        this.newMemo = newMemo;
    }

    public Date getDateOfDeath() {
        return dateOfDeath;
    }

    public void setDateOfDeath(Date dateOfDeath) {
        this.dateOfDeath = dateOfDeath;
    }

    public boolean isCustAcctsSelected() {
        return custAcctsSelected;
    }

    public void setCustAcctsSelected(boolean custAcctsSelected) {
        this.custAcctsSelected = custAcctsSelected;
    }

    public boolean isJointHoldersSel() {
        return jointHoldersSel;
    }

    public void setJointHoldersSel(boolean jointHoldersSel) {
        this.jointHoldersSel = jointHoldersSel;
    }

    public boolean isLockersSelected() {
        return lockersSelected;
    }

    public void setLockersSelected(boolean lockersSelected) {
        this.lockersSelected = lockersSelected;
    }

    public boolean isPartnersSelected() {
        return partnersSelected;
    }

    public void setPartnersSelected(boolean partnersSelected) {
        this.partnersSelected = partnersSelected;
    }

    public Date getAcctOpenDate() {
        return acctOpenDate;
    }

    public void setAcctOpenDate(Date acctOpenDate) {
        this.acctOpenDate = acctOpenDate;
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public String getDocumentDesc() {
        return documentDesc;
    }

    public void setDocumentDesc(String documentDesc) {
        this.documentDesc = documentDesc;
    }

    public LockerType[] getLockerTypes() {
        return lockerTypes;
    }

    public void setLockerTypes(LockerType[] lockerTypes) {
        this.lockerTypes = lockerTypes;
    }

    public CustomerAccount getCustomerAcct() {
        return customerAcct;
    }

    public void setCustomerAcct(CustomerAccount customerAcct) {
        this.customerAcct = customerAcct;
    }

    public LockerHire getLockerHire() {
        return lockerHire;
    }

    public void setLockerHire(LockerHire lockerHire) {
        this.lockerHire = lockerHire;
    }

    public LockerType getLockerType() {
        return lockerType;
    }

    public void setLockerType(LockerType lockerType) {
        this.lockerType = lockerType;
    }

    public LockerNominee[] getLockerNominees() {
        return lockerNominees;
    }

    /**
     * Stores the nominee array as given, with the same sharing by reference as the other array
     * setters.
     */
    public void setLockerNominees(LockerNominee[] lockerNominees) {
        this.lockerNominees = lockerNominees;
    }

    public LockerAttendenceReg[] getLockerAttendenceReg() {
        return lockerAttendenceReg;
    }

    public void setLockerAttendenceReg(LockerAttendenceReg[] lockerAttendenceReg) {
        this.lockerAttendenceReg = lockerAttendenceReg;
    }

    public CustomerAccount getTdCustomerAccount() {
        return tdCustomerAccount;
    }

    /**
     * Writes only the tdCustomerAccount slot; customerAcct and customerAccts are left untouched.
     */
    public void setTdCustomerAccount(CustomerAccount tdCustomerAccount) {
        this.tdCustomerAccount = tdCustomerAccount;
    }

    public LockerRentHistory getLockerRentHistory() {
        return lockerRentHistory;
    }

    /**
     * Holds one LockerRentHistory record, unlike the locker nominee and attendance fields, which
     * hold arrays.
     */
    public void setLockerRentHistory(LockerRentHistory lockerRentHistory) {
        this.lockerRentHistory = lockerRentHistory;
    }
}
