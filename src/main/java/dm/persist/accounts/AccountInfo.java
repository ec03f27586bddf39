/*
 * Carries the data for one customer account and everything attached to it while the account is
 * filled in and read back. That includes scheme and module, the customer, parties such as
 * nominees, joint holders, guarantors, partner officials and a guardian, and liens, securities,
 * charges, TDS and share details. Most members are plain accessors over private fields. The logic
 * lives in the int-typed address and contact accessors, which route a party-type code to the
 * matching party object or to this object's own lists, and in lazily created collections.
 * Repeating records sit in raw ArrayLists: adds create the list on first use, array getters copy
 * it out, and replace and remove expect it to exist. Two predicates turn the numeric txnType into
 * flags.
 */
package dm.persist.accounts;

import dm.common.Utils;
import dm.persist.common.DMInfo;
import dm.persist.common.DMList;
import dm.persist.common.Module;
import dm.persist.common.SaviFixBaseAcct;
import dm.persist.common.SaviFixUnitParam;
import dm.persist.common.Scheme;
import dm.persist.common.SchemeCharge;
import dm.persist.common.SchemeProductLink;
import dm.persist.cust.CustShareHolding;
import dm.persist.cust.Customer;
import dm.persist.cust.CustomerKycDocumentDetail;
import dm.persist.cust.CustomerMisCode;
import dm.persist.cust.CustomerTDS;
import dm.persist.cust.CustomerTDSTemp;
import dm.persist.cust.DocForScheme;
import dm.persist.cust.IContainAddresses;
import dm.persist.cust.IContainContacts;
import dm.persist.cust.MisCode;
import dm.persist.cust.MisSubCode;
import dm.persist.loans.AccountLimitsReg;
import dm.persist.trans.AdharDetails;
import dm.persist.trans.ShareMember;
import dm.persist.trans.Voucher;

import java.sql.Date;
import java.util.ArrayList;

/**
 * Implements the address and contact container interfaces in two ways. The no-argument accessors
 * reach this object's own lists. The int overloads reach the lists of whichever party object is
 * currently selected.
 */
public class AccountInfo extends DMInfo
   implements IContainAddresses, IContainContacts {
   /**
    * Party-type codes read by the int overloads of the address and contact accessors. TYPE_CUST
    * has no case of its own in those switches, so it and any unlisted code go to the default
    * branch and reach this object's own lists.
    */
   public static final int TYPE_CUST = 0;
   public static final int TYPE_GUARDIAN = 1;
   public static final int TYPE_PARTNER_OFFICIAL = 2;
   public static final int TYPE_NOMINEE = 11;
   public static final int TYPE_JOINT_HOLDER = 13;
   public static final int TYPE_GUARANTOR = 17;

   private Module module;
   private Scheme scheme;
   private CustomerAccount customerAccount;
   /**
    * Each old* field (this one, oldPanNo, oldPoa, oldGuardian, oldTanNo, oldAdharNo,
    * oldMandateDate, oldMandateflag, oldLeadBank) sits beside its current counterpart. Nothing in
    * this class copies between or compares the pairs, so keeping them in step is left to whoever
    * calls the setters.
    */
   private CustomerAccount oldCustomerAccount;
   private String oldPanNo;
   /**
    * String fields given a default here and below, such as accountType, acctTypeName, custType,
    * pageTitle, panNo and tanNo, return that text on a fresh instance. Most other String fields
    * start null, so callers reading them must allow for null until a setter runs.
    */
   private String accountType = "OTHER";
   private String acctTypeName = " ";
   private String introducerCustId;
   private String introducerBranchName;
   private String introducerModuleName;
   private String introducerSchemeName;
   private Date introducerDateOfBirth;
   private boolean canvassedIntrSelected = false;
   private boolean newCustSelected = false;
   private Customer newCust;
   /**
    * Every Date field in this class is java.sql.Date, as the import shows, so a java.util.Date
    * must be converted before these setters accept it.
    */
   private Date custDateOfBirth;
   private String custType = "I";
   private boolean nomineeReqd = false;
   private boolean jointHolderReqd = false;
   private boolean guardianReqd = false;
   /**
    * Both lists are null until the no-argument getters build them, and their element type comes
    * from the static class caches at the end of the class.
    */
   private DMList addressList;
   private DMList contactList;
   private ArrayList consortiumDetails;
   private String bank;
   private String branch;
   private String moduleName;
   private String schemeName;
   private String interestCategory;
   private MisCode[] misCodes;
   private MisSubCode[] misSubCodes;
   private AcctMisCode[] acctMisCode;
   private CustomerMisCode[] customerMisCode;
   /**
    * Raw ArrayList fields like this one hold repeating records. They stay null until the first add
    * or array read, and the ArrayList setters install the caller's list itself.
    */
   private ArrayList nominees;
   /**
    * The current party objects are built at construction so the typed address and contact
    * accessors can use them at once. The nominee and joint-holder getters rebuild theirs if it was
    * set to null; the guarantor and partner-official getters do not.
    */
   private Nominee currentNominee = new Nominee();
   private ArrayList jointHolder;
   private JointHolder currentJointHolder = new JointHolder();
   private ArrayList guarantor;
   private Guarantor currentGuarantor = new Guarantor();
   private ArrayList lienDetails;
   private ArrayList partnerOfficial;
   private PartnerOfficial currentPartnerOfficial = new PartnerOfficial();
   /**
    * Starts null, unlike the current party objects. The TYPE_GUARDIAN branches call methods on it
    * directly, so a guardian must be set before any typed access with that code.
    */
   private Guardian guardian;
   private TermDepositInfo termDeposit;
   private boolean securityReqd = false;
   private boolean lienReqd = false;
   private boolean consortiumReqd = false;
   private boolean powerOfAttorneyReqd = false;
   private boolean proprietorReqd = false;
   private PowerOfAttorney poa;
   private ArrayList acctWiseInt;
   private SecurityCode[] securityCode;
   private ArrayList acctSecurityDetail;
   private ArrayList accountSecurity;
   private ArrayList columnsForSecurity;
   private AcctDocument[] acctDoc;
   private double additionalIntRate = (double)0;
   private double tlIntRateFromTD = (double)0;
   private TDInterestSI siDetails = null;
   private double leadBankRateOfInt;
   private boolean reqdDetailsEntered = false;
   private DocForScheme[] docsForScheme;
   private boolean modifyOption = false;
   private boolean modifySecurityOption = false;
   private boolean introducerVisiable = false;
   private String oldLeadBank = "";
   private Date currentDate;
   private String pageTitle = "account.opening";
   private boolean transferIn;
   private boolean modifyPOAOption = false;
   private boolean modifyNomineeOption = false;
   private PowerOfAttorney oldPoa;
   private boolean viewOption = false;
   private boolean authOption = false;
   private SaviFixBaseAcct saviFixBaseAcct;
   private Scheme saviFixScheme;
   private String saviFixAcctCategory;
   private MisCode[] saviFixMisCodes;
   private AcctMisCode[] saviFixAcctMisCode;
   private SaviFixUnitParam saviFixUnitParam;
   private double minBalAmount = 0.0;
   /**
    * Read by needDataFetch and needDisabled through getTxnType. At its default of 0 both
    * predicates return false.
    */
   private int txnType = 0;
   private String rejectionReason = "";
   private String panNo = "";
   /**
    * Null until first read; getCustomerTds then builds an empty CustomerTDS and keeps it, so later
    * reads return the same object.
    */
   private CustomerTDS customerTds = null;
   private TDSCategory[] tdsCategoryList;
   private int custTDSCat;
   private boolean custAcctForTDSExist = false;
   private boolean disableAllTabs = false;
   private Guardian oldGuardian;
   private String agentName = "";
   private String baseAcctNoDesc = "";
   private String baseBranchDesc = "";
   private boolean interestDetailsConfirmed = false;
   private boolean needSIDetails = false;
   private String creditGLModuleDesc;
   private String creditGLSchemeDesc;
   private String creditGLAcctNoDesc;
   private AccountKey transferInAcctKey;
   private int userSelection = 0;
   private CCRenewalHistory ccRenewalHistory;
   private CCAccountInfo ccAccountInfo;
   private boolean generateAcNo;
   private boolean strCAModule;
   private boolean strCAScheme;
   private String prevMod;
   private String prevScheme;
   private String prevAccNo;
   private boolean hasGuarantor = false;
   private long transactionNo = (long) 0;
   private double transactionAmount = 0;
   private ShortAcopenDtls shortAcopenDtls;
   private double loanValueAbleAmount = (double)0;
   private boolean ischangeTdSiLoanAccount = false;
   private String npaClassCode;
   private String expectedRecoveryAmt;
   private String enteredBranch;
   private double totalLienEligibleAmount;
   private ArrayList jointHolderHistDtls;
   private JointHolderHistDtl currentJointHolderHistDtl = new JointHolderHistDtl();
   private ArrayList partnerOffHistDtls;
   private Lien lienDets;
   private double totalLienAmount;
   private String modeOfOperation;
   private String subCode;
   private String marginAllowed;
   private String decimalValueReq;
   private boolean copyExisSignReq;
   private String areaCode;
   private String groupId;
   private String supervisorId;
   private String agentId;
   private String groupName;
   private String tanNo = "";
   private String oldTanNo;
   private String initializeAccountTabs;
   private String areaName;
   private String superVisername;
   private String jlgAgentName;
   private String isShortAcctOpen;
   private String txnIndicator;
   private String particulars;
   private CustShareHolding custShareHolding;
   private TDCombSchData tdCombSchData;
   private SchemeCharge[] schemeCharges;
   private boolean chargesEntered;
   private long transferBatchNo;
   private Voucher[] vouchers;
   private double totActualCharges;
   private DamDuppatInterestRate damDupIntRate;
   private ArrayList accountwisePawnDetails;
   private AccountwisePawnDetails currentAccountwisePawnDetails;
   private Date lmtEffDate;
   private double interestRate;
   private boolean accLimitRegFlag;
   private AccountLimitsReg accountLimitRegister;
   private boolean shareHOlderSelected = false;
   private String shareHolderNo = "";
   private InsuranceDetails insuranceDetails;
   private GeneralLedger generalLedger;
   private boolean guarantorModified;
   private boolean modField = false;
   private boolean existingCustSelected = false;
   private boolean existingAcctSelected = false;
   private boolean modNewCustomer = false;
   private Date reviewDate;
   private Date tdOpenDate;
   private boolean shareExistingCustomer = false;
   private long introducerISN;
   private boolean shareCustExist = false;
   private boolean introducerSelected = false;
   private String shareHolderName = "";
   private String shareHolderCustType = "";
   private Date shareHolderBirthDate;
   private boolean introducerShareSelect = false;
   private String shareAmount;
   private String numberOfShares;
   private String membershipDate;
   private ShareMember shareMemberDetails;
   private String introShareHolderNo = "";
   private double differential;
   private AccountsNew acctNew;
   private boolean diableSameAddr = false;
   private SchemeProductLink[] penalInterest;
   private String normalDebitProduct;
   private TDAccount[] tdAccount;
   private double lienInterestRate;
   private String[] selectedCheckBox;
   private PartnerOffHistDtl currentPartnerOffHistDtl = new PartnerOffHistDtl();
   private boolean jointHolderHistHdrExist = false;
   private JointHolderLink jointHolderLink;
   private long adharNo;
   private Date mandateDate;
   private boolean nominalMemberSelected = false;
   private String nominalMemberNo;
   private long oldAdharNo;
   private Date oldMandateDate;
   private String warningMessage;
   private AdharDetails adharDetail;
   private CustomerTDSTemp customerTdsTemp;
   private String strFileNumber;
   private boolean losFileSelected = false;
   private long losFileISN;
   private String losCustomerId;
   private String mandateflag;
   private String oldMandateflag;
   /**
    * Declared with the brackets after the name, which Java treats exactly like
    * CustomerKycDocumentDetail[]. It is kept apart from the list in alstCustKycDetail;
    * convertListToArray turns a list into this array type but stores nothing.
    */
   private CustomerKycDocumentDetail custKycDocumentDetail[];
   private ArrayList alstCustKycDetail ;
   public static final String TL_INSTALLMENT_DATE_MIN = "MIN";
   public static final String TL_INSTALLMENT_DATE_MAX ="MAX";
   public static final String ACCOUNT_STATUS_LIVE = "L";

   /**
    * A single term-deposit account, held apart from the tdAccount array; neither field is derived
    * from the other.
    */
   private TDAccount tdAcct;
   
   public static final String ALL_INTEREST = "AllInterest";
   public static final String NORMAL_INTEREST = "normalInterest";

  public AccountLimitsReg getAccountLimitRegister() {
      return accountLimitRegister;
    }

  public void setAccountLimitRegister(AccountLimitsReg accountLimitRegister) {
      this.accountLimitRegister = accountLimitRegister;
    }

  public boolean isAccLimitRegFlag() {
      return accLimitRegFlag;
    }

  public void setAccLimitRegFlag(boolean accLimitRegFlag) {
      this.accLimitRegFlag = accLimitRegFlag;
    }

    public double getInterestRate() {
      return interestRate;
   }

  public void setInterestRate(double interestRate) {
      this.interestRate = interestRate;
   }



  /**
   * Picks the address list by party type. The nominee, joint-holder, guarantor and
   * partner-official cases read the current object, not an element of the matching repeating list,
   * unless the caller made that element current. For example, after setCurrentNominee(n),
   * getAddressList(TYPE_NOMINEE) returns n's list. Code 0, or a code such as 5, returns this
   * object's own list, created empty if needed.
   */
  public DMList getAddressList(int type) {
      DMList value = null;
      switch (type) {
      case TYPE_GUARDIAN:
         // No null check on guardian, so the guardian has to be set first or this call throws
         // NullPointerException.
         value = guardian.getAddressList();

        break;

      case TYPE_PARTNER_OFFICIAL:
         value = currentPartnerOfficial.getAddressList();

        break;

      case TYPE_NOMINEE:
         value = currentNominee.getAddressList();

        break;

      case TYPE_JOINT_HOLDER:
         value = currentJointHolder.getAddressList();

        break;

      // currentGuarantor is not rebuilt when null, so a prior setCurrentGuarantor(null) makes this
      // branch throw NullPointerException.
      case TYPE_GUARANTOR:
         value = currentGuarantor.getAddressList();

        break;

      // Delegates to the no-argument getter so the lazy creation there also applies when the list
      // is reached by type code.
      default:
         value = getAddressList();

        break;
      }

      return value;
   }

  /**
   * Mirrors getAddressList(int) case for case. The list is attached to the party object current at
   * call time, so making another object current later leaves the list with the earlier one.
   * Unlisted codes replace this object's own list, and passing null there lets the next read
   * rebuild it empty.
   */
  public void setAddressList(int type, DMList list) {
      switch (type) {
      case TYPE_GUARDIAN:
         guardian.setAddressList(list);

        break;

      case TYPE_PARTNER_OFFICIAL:
         currentPartnerOfficial.setAddressList(list);

        break;

      case TYPE_NOMINEE:
         currentNominee.setAddressList(list);

        break;

      case TYPE_JOINT_HOLDER:
         currentJointHolder.setAddressList(list);

        break;

      case TYPE_GUARANTOR:
         currentGuarantor.setAddressList(list);

        break;

      default:
         setAddressList(list);

        break;
      }
   }

  /**
   * Same routing as getAddressList(int), but for contact lists. The same preconditions hold: a
   * guardian must be set, and the current guarantor and partner official must not have been set to
   * null.
   */
  public DMList getContactList(int type) {
      DMList value = null;

      switch (type) {
      case TYPE_GUARDIAN:
         value = guardian.getContactList();

        break;

      case TYPE_PARTNER_OFFICIAL:
         value = currentPartnerOfficial.getContactList();

        break;

      case TYPE_NOMINEE:
         value = currentNominee.getContactList();

        break;

      case TYPE_JOINT_HOLDER:
         value = currentJointHolder.getContactList();

        break;

      case TYPE_GUARANTOR:
         value = currentGuarantor.getContactList();

        break;

      default:
         value = getContactList();

        break;
      }

      return value;
   }

  /**
   * Mirrors getContactList(int). The list goes onto whichever party object is current now, and the
   * default branch replaces this object's own list.
   */
  public void setContactList(int type, DMList list) {
      switch (type) {
      case TYPE_GUARDIAN:
         guardian.setContactList(list);

        break;

      case TYPE_PARTNER_OFFICIAL:
         currentPartnerOfficial.setContactList(list);

        break;

      case TYPE_NOMINEE:
         currentNominee.setContactList(list);

        break;

      case TYPE_JOINT_HOLDER:
         currentJointHolder.setContactList(list);

        break;

      case TYPE_GUARANTOR:
         currentGuarantor.setContactList(list);

        break;

      default:
         setContactList(list);

        break;
      }
   }

  public String getAccountType() {
      return accountType;
   }

  public void setAccountType(String accountType){
      this.accountType = accountType;
   }

  public String getAcctTypeName(){
      return acctTypeName;
   }

  public void setAcctTypeName(String acctTypeName){
      this.acctTypeName = acctTypeName;
   }

  public CustomerAccount getCustomerAccount(){
      return customerAccount;
   }

  public void setCustomerAccount(CustomerAccount customerAccount){
      this.customerAccount = customerAccount;
   }

  public String getIntroducerCustId(){
      return introducerCustId;
   }

  public void setIntroducerCustId(String introducerCustId){
      this.introducerCustId = introducerCustId;
   }

  public String getIntroducerBranchName(){
      return introducerBranchName;
   }

  public void setIntroducerBranchName(String introducerBranchName){
      this.introducerBranchName = introducerBranchName;
   }

  public String getIntroducerModuleName(){
      return introducerModuleName;
   }

  public void setIntroducerModuleName(String introducerModuleName){
      this.introducerModuleName = introducerModuleName;
   }

  public String getIntroducerSchemeName(){
      return introducerSchemeName;
   }

  public void setIntroducerSchemeName(String introducerSchemeName){
      this.introducerSchemeName = introducerSchemeName;
   }

  public boolean isNewCustSelected(){
      return newCustSelected;
   }

  public void setNewCustSelected(boolean newCustSelected){
      this.newCustSelected = newCustSelected;
   }

  public Module getModule(){
      return module;
   }

  public void setModule(Module module){
      this.module = module;
   }

  public Scheme getScheme(){
      return scheme;
   }

  public void setScheme(Scheme scheme){
      this.scheme = scheme;
   }

  public Date getCustDateOfBirth(){
      return custDateOfBirth;
   }

  public void setCustDateOfBirth(Date custDateOfBirth)
   {
      this.custDateOfBirth = custDateOfBirth;
   }

  public String getCustType()
   {
      return custType;
   }

  public void setCustType(String custType)
   {
      this.custType = custType;
   }

  public boolean isGuardianReqd()
   {
      return guardianReqd;
   }

  public void setGuardianReqd(boolean guardianReqd)
   {
      this.guardianReqd = guardianReqd;
   }

  public boolean isJointHolderReqd()
   {
      return jointHolderReqd;
   }

  public void setJointHolderReqd(boolean jointHolderReqd)
   {
      this.jointHolderReqd = jointHolderReqd;
   }

  public boolean isNomineeReqd()
   {
      return nomineeReqd;
   }

  public void setNomineeReqd(boolean nomineeReqd)
   {
      this.nomineeReqd = nomineeReqd;
   }

  /**
   * Created on first read, so callers can add to it without a null check. setAddressList(null)
   * resets it, and the next read creates a fresh empty list. The element class is looked up by
   * name once and cached in the static addressClass, which every instance shares. A class missing
   * at run time surfaces as NoClassDefFoundError from loadClass.
   */
  public DMList getAddressList()
   {
      if (addressList == null) {
         addressList = new DMList(
                               addressClass == null ? (addressClass = loadClass(
                                     "dm.persist.cust.Address"))
                               : addressClass);
      }

      return addressList;
   }

  public void setAddressList(DMList addressList)
   {
      this.addressList = addressList;
   }

  /**
   * Same lazy scheme as getAddressList, with its own cache, contactClass. The two caches fill
   * independently, so the first read of each list does its own class lookup.
   */
  public DMList getContactList()
   {
      if (contactList == null) {
         contactList = new DMList(
                             contactClass == null ? (contactClass = loadClass(
                                   "dm.persist.cust.Contact")) : contactClass);
      }

      return contactList;
   }

  /**
   * Passing null resets the list, and the next getContactList call builds a fresh empty one.
   */
  public void setContactList(DMList contactList)
   {
      this.contactList = contactList;
   }

  public String getBank(){
      return bank;
   }

  public void setBank(String bank){
      this.bank = bank;
   }

  public String getBranch(){
      return branch;
   }

  public void setBranch(String branch){
      this.branch = branch;
   }

  public String getModuleName(){
      return moduleName;
   }

  public void setModuleName(String moduleName){
      this.moduleName = moduleName;
   }

  public String getSchemeName(){
      return schemeName;
   }

  public void setSchemeName(String schemeName){
      this.schemeName = schemeName;
   }

  /**
   * Builds a new array from the list on each call. Writing into the returned array leaves the
   * stored list unchanged, although the elements are the same objects. If the raw list holds
   * anything other than Consortium objects, which the ArrayList setter permits, toArray throws
   * ArrayStoreException.
   */
  public Consortium[] getConsortiumDetails() {
      if (consortiumDetails == null)consortiumDetails = new ArrayList();

      return (Consortium[])consortiumDetails.toArray(new Consortium[0]);
   }

  public void setConsortiumDetails(Consortium[] consortiums) {
      // The stored list is whatever Utils.convertToArrayList returns for the given array.
      consortiumDetails = Utils.convertToArrayList(consortiums);
   }

  /**
   * Keeps the caller's own list, so later changes made through either reference are seen by both.
   */
  public void setConsortiumDetails(ArrayList consortiumDetails) {
      this.consortiumDetails = consortiumDetails;
   }

  public void addConsortium(Consortium consortium) {
      if (consortiumDetails == null) {
         consortiumDetails = new ArrayList();
      }

      consortiumDetails.add(consortium);
   }

  /**
   * Needs the list to exist: if nothing was ever added or set, this throws NullPointerException.
   * The index must lie in 0..size-1, or it throws IndexOutOfBoundsException.
   */
  public void replaceConsortium(int index, Consortium consortium) {
      consortiumDetails.set(index, consortium);
   }

  /**
   * Later entries shift left by one. Removing index 1 from [a, b, c] leaves [a, c], with c now at
   * index 1, so a caller removing several entries by index should work from the highest index
   * down.
   */
  public void removeConsortium(int index) {
      consortiumDetails.remove(index);
   }

  /**
   * Array fields such as this one are stored and returned as the same array object. A caller
   * writing into the returned array therefore changes this object's state, unlike the list-backed
   * getters, which hand out fresh copies.
   */
  public MisCode[] getMisCodes(){
      return misCodes;
   }

  public void setMisCodes(MisCode[] misCodes){
      this.misCodes = misCodes;
   }

  public MisSubCode[] getMisSubCodes(){
      return misSubCodes;
   }

  public void setMisSubCodes(MisSubCode[] misSubCodes){
      this.misSubCodes = misSubCodes;
   }

  public AcctMisCode[] getAcctMisCode(){
      return acctMisCode;
   }

  public void setAcctMisCode(AcctMisCode[] acctMisCode){
      this.acctMisCode = acctMisCode;
   }

  public void addNominee(Nominee nominee) {
      if (nominees == null) {
         nominees = new ArrayList();
      }

      nominees.add(nominee);
   }

  /**
   * Inserts at index and shifts later entries right; an index equal to the size appends. On a
   * fresh object the list is empty, so only 0 is accepted and 1 throws IndexOutOfBoundsException.
   * The add overloads take the item first and the index second, while the replace methods take the
   * index first.
   */
  public void addNominee(Nominee nominee, int index) {
      if (nominees == null) {
         nominees = new ArrayList();
      }

      nominees.add(index, nominee);
   }

  /**
   * Index comes first here, the reverse of the two-argument add. The list must already exist, and
   * the index must be below its size.
   */
  public void replaceNominee(int index, Nominee nominee) {
      nominees.set(index, nominee);
   }

  public void removeNominee(int index) {
      nominees.remove(index);
   }

  /**
   * Creating the list on read means later replace and remove calls no longer fail on null, even
   * when nothing was added; they fail on the index instead.
   */
  public Nominee[] getNominees(){
      if(nominees == null)nominees = new ArrayList();

      return (Nominee[])nominees.toArray(new Nominee[0]);
   }

  public void setNominees(ArrayList nominees){
      this.nominees = nominees;
   }

  /**
   * Rebuilds an empty Nominee if the field was set to null, so callers and the TYPE_NOMINEE
   * branches never get null from this getter. The field itself can still be null if it is read
   * directly before this getter runs.
   */
  public Nominee getCurrentNominee(){
	  
	  if(currentNominee == null){
		  currentNominee = new Nominee();
	  }
      
      return currentNominee;
   }

  public void setCurrentNominee(Nominee currentNominee){
      this.currentNominee = currentNominee;
   }

  public CustomerMisCode[] getCustomerMisCode(){
      return customerMisCode;
   }

  public void setCustomerMisCode(CustomerMisCode[] customerMisCode){
      this.customerMisCode = customerMisCode;
   }

  public void addJointHolder(JointHolder holder) {
      if (jointHolder == null) {
         jointHolder = new ArrayList();
      }

      jointHolder.add(holder);
   }

  public void addJointHolder(JointHolder holder, int index) {
      if (jointHolder == null) {
         jointHolder = new ArrayList();
      }

      jointHolder.add(index, holder);
   }

  public void replaceJointHolder(int index, JointHolder holder) {
      jointHolder.set(index, holder);
   }

  public void removeJointHolder(int index) {
      jointHolder.remove(index);
   }

  /**
   * Copies into a new JointHolder array each call, with the same ArrayStoreException risk as the
   * other array getters if a raw list of another type was installed.
   */
  public JointHolder[] getJointHolder(){
      if(jointHolder == null)jointHolder = new ArrayList();

      return (JointHolder[])jointHolder.toArray(new JointHolder[0]);
   }

  public void setJointHolder(ArrayList jointHolder){
      this.jointHolder = jointHolder;
   }

  /**
   * Null-safe like getCurrentNominee: a null field is replaced by a new JointHolder, and that
   * object is kept.
   */
  public JointHolder getCurrentJointHolder(){
	  if(currentJointHolder == null)currentJointHolder = new JointHolder();
      return currentJointHolder;
   }

  public void setCurrentJointHolder(JointHolder currentJointHolder){
      this.currentJointHolder = currentJointHolder;
   }

  public Customer getNewCust(){
      return newCust;
   }

  public void setNewCust(Customer newCust){
      this.newCust = newCust;
   }

  /**
   * The parameter shares the field's name, so this.guarantor refers to the list and the bare name
   * to the item being added.
   */
  public void addGuarantor(Guarantor guarantor)
   {
      if (this.guarantor == null) {
         this.guarantor = new ArrayList();
      }

      this.guarantor.add(guarantor);
   }

  public void addGuarantor(Guarantor guarantor, int index)
   {
      if (this.guarantor == null) {
         this.guarantor = new ArrayList();
      }

      this.guarantor.add(index, guarantor);
   }

  public void replaceGuarantor(int index, Guarantor guarantor)
   {
      this.guarantor.set(index, guarantor);
   }

  public void removeGuarantor(int index)
   {
      this.guarantor.remove(index);
   }

  /**
   * Returns an empty array when nothing was added; the list is then created and kept.
   */
  public Guarantor[] getGuarantor()
   {
      if(guarantor == null)guarantor = new ArrayList();

      return (Guarantor[])guarantor.toArray(new Guarantor[0]);
   }

  public void setGuarantor(ArrayList guarantor)
   {
      this.guarantor = guarantor;
   }

  /**
   * Returns the field as is with no rebuild, so it can return null after
   * setCurrentGuarantor(null).
   */
  public Guarantor getCurrentGuarantor()
   {
      return currentGuarantor;
   }

  public void setCurrentGuarantor(Guarantor currentGuarantor)
   {
      this.currentGuarantor = currentGuarantor;
   }

  public void addPartnerOfficial(PartnerOfficial official)
   {
      if (partnerOfficial == null) {
         partnerOfficial = new ArrayList();
      }

      partnerOfficial.add(official);
   }

  public void addPartnerOfficial(PartnerOfficial official, int index)
   {
      if (partnerOfficial == null) {
         partnerOfficial = new ArrayList();
      }

      partnerOfficial.add(index, official);
   }

  public void replacePartnerOfficial(int index, PartnerOfficial official)
   {
      partnerOfficial.set(index, official);
   }

  public void removePartnerOfficial(int index)
   {
      partnerOfficial.remove(index);
   }

  public PartnerOfficial[] getPartnerOfficial()
   {
      if(partnerOfficial == null)partnerOfficial = new ArrayList();

      return (PartnerOfficial[])partnerOfficial.toArray(new PartnerOfficial[0]);
   }

  public void setPartnerOfficial(ArrayList partnerOfficial)
   {
      this.partnerOfficial = partnerOfficial;
   }

  /**
   * Like the guarantor getter, this returns the stored object unchanged and can return null.
   */
  public PartnerOfficial getCurrentPartnerOfficial()
   {
      return currentPartnerOfficial;
   }

  public void setCurrentPartnerOfficial(PartnerOfficial currentPartnerOfficial)
   {
      this.currentPartnerOfficial = currentPartnerOfficial;
   }

  public Guardian getGuardian()
   {
      return guardian;
   }

  public void setGuardian(Guardian guardian)
   {
      this.guardian = guardian;
   }

  public boolean isCanvassedIntrSelected()
   {
      return canvassedIntrSelected;
   }

  public void setCanvassedIntrSelected(boolean canvassedIntrSelected)
   {
      this.canvassedIntrSelected = canvassedIntrSelected;
   }

  public boolean isConsortiumReqd()
   {
      return consortiumReqd;
   }

  public void setConsortiumReqd(boolean consortiumReqd)
   {
      this.consortiumReqd = consortiumReqd;
   }

  public boolean isLienReqd()
   {
      return lienReqd;
   }

  public void setLienReqd(boolean lienReqd)
   {
      this.lienReqd = lienReqd;
   }

  public boolean isPowerOfAttorneyReqd()
   {
      return powerOfAttorneyReqd;
   }

  public void setPowerOfAttorneyReqd(boolean powerOfAttorneyReqd)
   {
      this.powerOfAttorneyReqd = powerOfAttorneyReqd;
   }

  public boolean isProprietorReqd()
   {
      return proprietorReqd;
   }

  public void setProprietorReqd(boolean proprietorReqd)
   {
      this.proprietorReqd = proprietorReqd;
   }

  public boolean isSecurityReqd()
   {
      return securityReqd;
   }

  public void setSecurityReqd(boolean securityReqd)
   {
      this.securityReqd = securityReqd;
   }

  public PowerOfAttorney getPoa()
   {
      return poa;
   }

  public void setPoa(PowerOfAttorney poa)
   {
      this.poa = poa;
   }

  /**
   * Unlike the array getters, this returns the raw list itself, or null if nothing was added or
   * set. Changes made through the returned list alter this object's state.
   */
  public ArrayList getAcctWiseInt()
   {
      return acctWiseInt;
   }

  public void setAcctWiseInt(ArrayList acctWiseInt)
   {
      this.acctWiseInt = acctWiseInt;
   }

  /**
   * Creates the list on first use, so getAcctWiseInt stops returning null once a rate has been
   * added.
   */
  public void addLoanAcctIntRate(LoanAcctIntRate rate) {
      if (acctWiseInt == null) {
         acctWiseInt = new ArrayList();
      }

      acctWiseInt.add(rate);
   }

  public void addLoanAcctIntRate(LoanAcctIntRate rate, int index) {
      if (acctWiseInt == null) {
         acctWiseInt = new ArrayList();
      }

      acctWiseInt.add(index, rate);
   }

  public void replaceLoanAcctIntRate(int index, LoanAcctIntRate rate) {
      acctWiseInt.set(index, rate);
   }

  public void removeLoanAcctIntRate(int index) {
      acctWiseInt.remove(index);
   }

  /**
   * Returns the stored list, or null before the first addLien or setLienDetails call. Callers must
   * check for null before iterating.
   */
  public ArrayList getLienDetails() {
      return lienDetails;
   }

  public void setLienDetails(ArrayList lienDetails) {
      this.lienDetails = lienDetails;
   }

  public void addLien(Lien lien) {
      if (lienDetails == null) {
         lienDetails = new ArrayList();
      }

      lienDetails.add(lien);
   }

  public void addLien(Lien lien, int index) {
      if (lienDetails == null) {
         lienDetails = new ArrayList();
      }

      lienDetails.add(index, lien);
   }

  public void replaceLien(int index, Lien lien) {
      lienDetails.set(index, lien);
   }

  public void removeLien(int index) {
      if(lienDetails.size() == 0)lienDetails = null;

      lienDetails.remove(index);
   }

  public TermDepositInfo getTermDeposit() {
      return termDeposit;
   }

  public void setTermDeposit(TermDepositInfo termDeposit) {
      this.termDeposit = termDeposit;
   }

  public String getInterestCategory() {
      return interestCategory;
   }

  public void setInterestCategory(String interestCategory) {
      this.interestCategory = interestCategory;
   }

  public SecurityCode[] getSecurityCode() {
      return securityCode;
   }

  public void setSecurityCode(SecurityCode[] securityCode) {
      this.securityCode = securityCode;
   }

  public ArrayList getAcctSecurityDetail() {
      return acctSecurityDetail;
   }

  public void setAcctSecurityDetail(ArrayList acctSecurityDetail) {
      this.acctSecurityDetail = acctSecurityDetail;
   }

  public ArrayList getAccountSecurity() {
      return this.accountSecurity;
   }

  public void setAccountSecurity(ArrayList accountSecurity) {
      this.accountSecurity = accountSecurity;
   }

  public ArrayList getColumnsForSecurity() {
      return columnsForSecurity;
   }

  public void setColumnsForSecurity(ArrayList columnsForSecurity) {
      this.columnsForSecurity = columnsForSecurity;
   }

  public AcctDocument [] getAcctDoc() {
        return acctDoc;
   }

  public void setAcctDoc(AcctDocument [] acctDoc) {
        this.acctDoc = acctDoc;
   }

  public double getAdditionalIntRate() {
        return additionalIntRate;
   }

  public void setAdditionalIntRate(double additionalIntRate) {
        this.additionalIntRate = additionalIntRate;
   }

  public double getTlIntRateFromTD() {
        return tlIntRateFromTD;
   }

  public void setTlIntRateFromTD(double tlIntRateFromTD) {
        this.tlIntRateFromTD = tlIntRateFromTD;
   }

  public TDInterestSI  getSIDetails() {
      return siDetails;
   }

  public void setSIDetails(TDInterestSI siDetails) {
        this.siDetails = siDetails;
   }

  public double getLeadBankRateOfInt() {
      return leadBankRateOfInt;
   }

  public void setLeadBankRateOfInt(double leadBankRateOfInt) {
      this.leadBankRateOfInt = leadBankRateOfInt;
   }

  public void setReqdDetailsEntered(boolean reqdDetailsEntered) {
      this.reqdDetailsEntered = reqdDetailsEntered;
   }

  public boolean isReqdDetailsEntered() {
      return reqdDetailsEntered;
   }

  /**
   * The mode flags (modify, modify security, modify POA, modify nominee, view, auth) are
   * independent booleans. Nothing here keeps them mutually exclusive, so several can be true at
   * once, and callers decide which one wins.
   */
  public void setModifyOption(boolean modifyOption) {
      this.modifyOption = modifyOption;
   }

  public boolean isModifyOption() {
      return this.modifyOption;
   }

  public void setModifySecurityOption(boolean modifySecurityOption) {
      this.modifySecurityOption = modifySecurityOption;
   }

  public boolean isModifySecurityOption() {
      return this.modifySecurityOption;
   }

  public DocForScheme [] getDocsForScheme() {
      return this.docsForScheme;
   }

  public void setDocsForScheme(DocForScheme [] docs) {
      this.docsForScheme = docs;
   }

  public boolean isIntroducerVisiable() {
      return this.introducerVisiable;
   }

  public void setIntroducerVisiable(boolean introducerVisiable) {
      this.introducerVisiable = introducerVisiable;
   }

  /**
   * A plain flag, independent of transferInAcctKey; setting one leaves the other unchanged.
   */
  public boolean isTransferIn() {
      return this.transferIn;
   }

  public void setTransferIn(boolean transferIn) {
      this.transferIn = transferIn;
   }

  public String getOldLeadBank() {
      return this.oldLeadBank;
   }

  public void setOldLeadBank(String oldLeadBank) {
      this.oldLeadBank = oldLeadBank;
   }

  public CustomerAccount getOldCustomerAccount() {
      return this.oldCustomerAccount;
   }

  public void setOldCustomerAccount(CustomerAccount oldCustomerAccount) {
      this.oldCustomerAccount = oldCustomerAccount;
   }

  public Date getCurrentDate() {
      return currentDate;
   }

  public void setCurrentDate(Date currentDate) {
      this.currentDate = currentDate;
   }

  public String getPageTitle() {
      return pageTitle;
   }

  public void setPageTitle(String pageTitle) {
      this.pageTitle = pageTitle;
   }

  public void setModifyPOAOption(boolean modifyPOAOption) {
      this.modifyPOAOption = modifyPOAOption;
   }
  public boolean isModifyPOAOption() {
      return this.modifyPOAOption;
   }

  public void setModifyNomineeOption(boolean modifyNomineeOption) {
      this.modifyNomineeOption = modifyNomineeOption;
   }

  public boolean isModifyNomineeOption() {
      return this.modifyNomineeOption;
   }

  public PowerOfAttorney getOldPoa() {
      return this.oldPoa;
   }

  public void setOldPoa(PowerOfAttorney oldPoa) {
      this.oldPoa = oldPoa;
   }

  public void setViewOption(boolean viewOption) {
      this.viewOption = viewOption;
   }

  public boolean isViewOption() {
      return this.viewOption;
   }

  public void setAuthOption(boolean authOption) {
      this.authOption = authOption;
   }

  public boolean isAuthOption() {
      return this.authOption;
   }

  /**
   * Builds and keeps an empty SaviFixBaseAcct on first read, so callers can set fields on the
   * result without a null check.
   */
  public SaviFixBaseAcct getSaviFixBaseAcct() {
      if(saviFixBaseAcct == null)saviFixBaseAcct = new SaviFixBaseAcct();

      return saviFixBaseAcct;
   }

  public void setSaviFixBaseAcct(SaviFixBaseAcct saviFixBaseAcct) {
      this.saviFixBaseAcct = saviFixBaseAcct;
   }

  public Scheme getSaviFixScheme() {
      return saviFixScheme;
   }

  public void setSaviFixScheme(Scheme saviFixScheme) {
      this.saviFixScheme = saviFixScheme;
   }

  public String getSaviFixAcctCategory() {
      return saviFixAcctCategory;
   }

  public void setSaviFixAcctCategory(String saviFixAcctCategory) {
      this.saviFixAcctCategory = saviFixAcctCategory;
   }

  public int getTxnType() {
      return txnType;
   }

  public void setTxnType(int txnType) {
      this.txnType = txnType;
   }


  /**
   * True only when txnType is 2, 10 or 75. For example, txnType 2 gives true here but false from
   * needDisabled, while 10 and 75 give true from both, and 0 gives false from both.
   */
  public boolean needDataFetch() {
      if (getTxnType() == 2 || getTxnType() == 10
              ||getTxnType() == 75)

         return true;
      else
         return false;
   }

  /**
   * True only for txnType 10 or 75. Both values also make needDataFetch true, so every case this
   * reports also fetches data.
   */
  public boolean needDisabled() {
      if (getTxnType() == 10 || getTxnType() == 75)
         return true;
      else

         return false;
   }

  public String getRejectionReason() {
      return rejectionReason;
   }

  public void setRejectionReason(String rejectionReason) {
      this.rejectionReason = rejectionReason;
   }

  public MisCode[] getSaviFixMisCodes() {
      return saviFixMisCodes;
   }

  public void setSaviFixMisCodes(MisCode[] saviFixMisCodes) {
      this.saviFixMisCodes = saviFixMisCodes;
   }

  public AcctMisCode[] getSaviFixAcctMisCode() {
      return saviFixAcctMisCode;
   }

  public void setSaviFixAcctMisCode(AcctMisCode[] saviFixAcctMisCode) {
      this.saviFixAcctMisCode = saviFixAcctMisCode;
   }

  public SaviFixUnitParam getSaviFixUnitParam() {
      return saviFixUnitParam;
   }

  public void setSaviFixUnitParam(SaviFixUnitParam saviFixUnitParam) {
      this.saviFixUnitParam = saviFixUnitParam;
   }

  public double getMinBalAmount() {
      return minBalAmount;
   }

  public void setMinBalAmount(double minBalAmount) {
      this.minBalAmount = minBalAmount;
   }

  /**
   * Defaults to an empty string, while oldPanNo defaults to null, so comparing the two on a fresh
   * object must allow for null on one side.
   */
  public String getPanNo() {
      return panNo;
   }

  public void setPanNo(String panNo) {
      this.panNo = panNo;
   }

  /**
   * Lazily creates and keeps a CustomerTDS, like the other null-safe getters. setCustomerTds(null)
   * only clears it until the next read.
   */
  public CustomerTDS getCustomerTds() {
      if (customerTds == null)customerTds = new CustomerTDS();

      return customerTds;
   }

  public void setCustomerTds(CustomerTDS customerTds) {
      this.customerTds = customerTds;
   }

  public TDSCategory[] getTdsCategoryList() {
      return tdsCategoryList;
   }

  public void setTdsCategoryList(TDSCategory[] tdsCategoryList) {
      this.tdsCategoryList = tdsCategoryList;
   }

  public int getCustTDSCat() {
      return custTDSCat;
   }

  public void setCustTDSCat(int custTDSCat) {
      this.custTDSCat = custTDSCat;
   }

  public boolean isCustAcctForTDSExist() {
      return custAcctForTDSExist;
   }

  public void setCustAcctForTDSExist(boolean custAcctForTDSExist) {
      this.custAcctForTDSExist = custAcctForTDSExist;
   }

  public boolean isDisableAllTabs() {
      return disableAllTabs;
   }

  public void setDisableAllTabs(boolean disableAllTabs) {
      this.disableAllTabs = disableAllTabs;
   }

  public Guardian getOldGuardian() {
      return oldGuardian;
   }

  public void setOldGuardian(Guardian oldGuardian) {
      this.oldGuardian = oldGuardian;
   }

  public void setCustShareHolding(CustShareHolding custShareHolding) {
      this.custShareHolding = custShareHolding;
   }

  public CustShareHolding getCustShareHolding() {
      return this.custShareHolding;
   }

  public String getAgentName() {
      return this.agentName;
   }

  public void setAgentName(String agentName) {
      this.agentName = agentName;
   }

  public String getBaseAcctNoDesc() {
     return baseAcctNoDesc;
  }

  public void setBaseAcctNoDesc(String baseAcctNoDesc) {
     this.baseAcctNoDesc = baseAcctNoDesc;
  }

  public String getBaseBranchDesc() {
      return baseBranchDesc;
  }

  public void setBaseBranchDesc(String baseBranchDesc) {
      this.baseBranchDesc = baseBranchDesc;
  }

  public boolean isInterestDetailsConfirmed() {
     return interestDetailsConfirmed;
  }

  public void setInterestDetailsConfirmed(boolean interestDetailsConfirmed) {
     this.interestDetailsConfirmed = interestDetailsConfirmed;
  }

  /**
   * Java keeps fields and methods in separate namespaces, so this method can share its name with
   * the boolean field it returns.
   */
  public boolean needSIDetails() {
     return needSIDetails;
  }

  public void setNeedSIDetails(boolean needSIDetails) {
     this.needSIDetails = needSIDetails;
  }

  public TDCombSchData getTdCombSchData() {
     return tdCombSchData;
  }

  public void setTdCombSchData(TDCombSchData tdCombSchData) {
     this.tdCombSchData = tdCombSchData;
  }

  public String getCreditGLModuleDesc() {
     return creditGLModuleDesc;
  }

  public void setCreditGLModuleDesc(String creditGLModuleDesc) {
     this.creditGLModuleDesc = creditGLModuleDesc;
  }

  public String getCreditGLSchemeDesc() {
     return creditGLSchemeDesc;
  }

  public void setCreditGLSchemeDesc(String creditGLSchemeDesc) {
     this.creditGLSchemeDesc = creditGLSchemeDesc;
  }

  public String getCreditGLAcctNoDesc() {
     return creditGLAcctNoDesc;
  }

  public void setCreditGLAcctNoDesc(String creditGLAcctNoDesc) {
     this.creditGLAcctNoDesc = creditGLAcctNoDesc;
  }

  public AccountKey getTransferInAcctKey() {
     return transferInAcctKey;
  }

  public void setTransferInAcctKey(AccountKey transferInAcctKey) {
     this.transferInAcctKey = transferInAcctKey;
  }

  public SchemeCharge[] getSchemeCharges() {
     return schemeCharges;
  }

  public void setSchemeCharges(SchemeCharge[] schemeCharges) {
     this.schemeCharges = schemeCharges;
  }

  public boolean isChargesEntered() {
     return chargesEntered;
  }

  public void setChargesEntered(boolean chargesEntered) {
     this.chargesEntered = chargesEntered;
  }

  public String getParticulars() {
     return particulars;
  }

  public void setParticulars(String particulars) {
     this.particulars = particulars;
  }

    public String getTxnIndicator() {
      return txnIndicator;
   }

  public void setTxnIndicator(String txnIndicator) {
      this.txnIndicator = txnIndicator;
   }

  public long getTransferBatchNo() {
	return transferBatchNo;
   }

  public void setTransferBatchNo(long transferBatchNo) {
	this.transferBatchNo = transferBatchNo;
  }

  public Voucher[] getVouchers() {
      return vouchers;
   }

  public void setVouchers(Voucher[] vouchers) {
      this.vouchers = vouchers;
   }

  public double getTotActualCharges() {
      return totActualCharges;
   }

  public void setTotActualCharges(double totActualCharges) {
      this.totActualCharges = totActualCharges;
   }

  public int getUserSelection() {
	return userSelection;
   }

  public void setUserSelection(int userSelection) {
	this.userSelection = userSelection;
  }

  public DamDuppatInterestRate getDamDupIntRate() {
      return damDupIntRate;
   }

  public void setDamDupIntRate(DamDuppatInterestRate damDupIntRate) {
      this.damDupIntRate = damDupIntRate;
   }

  public CCRenewalHistory getCcRenewalHistory() {
      return ccRenewalHistory;
  }

  public void setCcRenewalHistory(CCRenewalHistory ccRenewalHistory) {
      this.ccRenewalHistory = ccRenewalHistory;
  }

  /**
   * The trailing underscore is part of the accessor name. Bean tools that derive property names
   * from get and set prefixes will see a property named ccAccountInfo_ rather than ccAccountInfo.
   */
  public CCAccountInfo getCcAccountInfo_() {
      return ccAccountInfo;
  }
  public void setCcAccountInfo_(CCAccountInfo ccAccountInfo) {
      this.ccAccountInfo = ccAccountInfo;
  }

  public boolean isGenerateAcNo_() {
      return generateAcNo;
  }

  public void setGenerateAcNo_(boolean generateAcNo) {
      this.generateAcNo = generateAcNo;
  }

  public boolean isStrCAModule() {
	return strCAModule;
  }

  public void setStrCAModule(boolean strCAModule) {
	this.strCAModule = strCAModule;
  }

  public boolean isStrCAScheme() {
      return strCAScheme;
  }

  public void setStrCAScheme(boolean strCAScheme) {
      this.strCAScheme = strCAScheme;
  }

  public String getPrevAccNo() {
     return prevAccNo;
  }

  public void setPrevAccNo(String prevAccNo) {
     this.prevAccNo = prevAccNo;
  }

  public String getPrevMod() {
     return prevMod;
  }

  public void setPrevMod(String prevMod) {
     this.prevMod = prevMod;
  }

  public String getPrevScheme() {
     return prevScheme;
  }

  public void setPrevScheme(String prevScheme) {
     this.prevScheme = prevScheme;
  }

  /**
   * Creates the pawn-detail list on first add, in the same way as the party lists.
   */
  public void addAccountwisePawnDetails(AccountwisePawnDetails details) {
      if (accountwisePawnDetails == null) {
         accountwisePawnDetails = new ArrayList();
      }

      accountwisePawnDetails.add(details);
   }

  public void addAccountwisePawnDetails(AccountwisePawnDetails details, int index) {
      if (accountwisePawnDetails == null) {
         accountwisePawnDetails = new ArrayList();
      }

      accountwisePawnDetails.add(index, details);
   }

  public void replaceAccountwisePawnDetails(int index, AccountwisePawnDetails details) {
      accountwisePawnDetails.set(index, details);
   }

  public void removeAccountwisePawnDetails(int index) {
      accountwisePawnDetails.remove(index);
   }

  /**
   * Returns a fresh array. An empty result means nothing was added, since a null list is replaced
   * by an empty one before copying.
   */
  public AccountwisePawnDetails[] getAccountwisePawnDetails() {
      if(accountwisePawnDetails == null)accountwisePawnDetails = new ArrayList();

      return (AccountwisePawnDetails[])accountwisePawnDetails.toArray(new AccountwisePawnDetails[0]);
   }

  /**
   * Stores whatever Utils.convertToArrayList returns for the array.
   */
  public void setAccountwisePawnDetails(AccountwisePawnDetails[] details) {
      this.accountwisePawnDetails = Utils.convertToArrayList(details);
   }

  /**
   * Installs the caller's list itself. The different method name keeps this apart from the array
   * setter above.
   */
  public void setAlstAccountwisePawnDetails(ArrayList accountwisePawnDetails) {
      this.accountwisePawnDetails = accountwisePawnDetails;
   }

  /**
   * Starts null and is never built here, unlike currentNominee and currentJointHolder.
   */
  public AccountwisePawnDetails getCurrentAccountwisePawnDetails() {
      return currentAccountwisePawnDetails;
   }

  public void setCurrentAccountwisePawnDetails(AccountwisePawnDetails currentAccountwisePawnDetails) {
      this.currentAccountwisePawnDetails = currentAccountwisePawnDetails;
   }

  public Date getLmtEffDate() {
      return lmtEffDate;
   }

  public void setLmtEffDate(Date lmtEffDate) {
      this.lmtEffDate = lmtEffDate;
   }

  public String getOldPanNo() {
      return oldPanNo;
   }

  public void setOldPanNo(String oldPanNo) {
      this.oldPanNo = oldPanNo;
   }

  /**
   * A stored flag, not derived from the guarantor list. It stays false even after guarantors are
   * added, unless set explicitly.
   */
  public boolean getHasGuarantor() {
      return hasGuarantor;
  }

  public void setHasGuarantor(boolean hasGuarantor) {
      this.hasGuarantor = hasGuarantor;
  }

  public long getTransactionNo() {
     return transactionNo;
  }

  public void setTransactionNo(long transactionNo) {
     this.transactionNo = transactionNo;
  }

  public double getTransactionAmount() {
      return transactionAmount;
  }

  public void setTransactionAmount(double transactionAmount) {
      this.transactionAmount = transactionAmount;
  }


  /**
   * The only setter for this field in the class is the setCcRenewalHistory overload that takes a
   * ShortAcopenDtls. Java chooses between the two overloads by argument type.
   */
  public ShortAcopenDtls getShortAcopenDtls() {
      return shortAcopenDtls;
  }

  /**
   * Although it shares its name with the CCRenewalHistory setter, this overload writes
   * shortAcopenDtls and leaves ccRenewalHistory unchanged.
   */
  public void setCcRenewalHistory(ShortAcopenDtls shortAcopenDtls) {
      this.shortAcopenDtls = shortAcopenDtls;
  }

  public boolean isShareHOlderSelected() {
      return shareHOlderSelected;
   }

  public void setShareHOlderSelected(boolean shareHOlderSelected) {
      this.shareHOlderSelected = shareHOlderSelected;
   }

  public String getShareHolderNo() {
      return shareHolderNo;
   }

  public void setShareHolderNo(String shareHolderNo) {
      this.shareHolderNo = shareHolderNo;
   }

  public InsuranceDetails getInsuranceDetails() {
      return insuranceDetails;
  }

  public void setInsuranceDetails(InsuranceDetails insuranceDetails) {
      this.insuranceDetails = insuranceDetails;
  }

  public GeneralLedger getGeneralLedger() {
      return generalLedger;
  }

  public void setGeneralLedger(GeneralLedger generalLedger) {
      this.generalLedger = generalLedger;
  }
  /**
   * @return Returns the introducerDateOfBirth.
   */
  public Date getIntroducerDateOfBirth() {
      return introducerDateOfBirth;
      
  }

  /**
   * @param introducerDateOfBirth The introducerDateOfBirth to set.
   */
  public void setIntroducerDateOfBirth(Date introducerDateOfBirth) {
      this.introducerDateOfBirth = introducerDateOfBirth;
  }
  
  /**
   * @return Returns the guarantorModified.
   */
  public boolean isGuarantorModified() {
      return guarantorModified;
  }

  /**
   * @param guarantorModified The guarantorModified to set.
   */
  public void setGuarantorModified(boolean guarantorModified) {
      this.guarantorModified = guarantorModified;
  }

  public double getLoanValueAbleAmount() {
	  return loanValueAbleAmount;
  }



  public void setLoanValueAbleAmount(double loanValueAbleAmount) {
	  this.loanValueAbleAmount = loanValueAbleAmount;
  }



   public boolean isModField() {
      return modField;
   }

   public void setModField(boolean modField) {
      this.modField = modField;
   }

   public boolean isExistingCustSelected() {
      return existingCustSelected;
   }

   public void setExistingCustSelected(boolean existingCustSelected) {
      this.existingCustSelected = existingCustSelected;
   }

   public boolean isExistingAcctSelected() {
      return existingAcctSelected;
   }

   public void setExistingAcctSelected(boolean existingAcctSelected) {
      this.existingAcctSelected = existingAcctSelected;
   }

   public boolean isModNewCustomer() {
      return modNewCustomer;
   }

   public void setModNewCustomer(boolean modNewCustomer) {
      this.modNewCustomer = modNewCustomer;
   }

	public Date getReviewDate() {
		return reviewDate;
	}

	public void setReviewDate(Date reviewDate) {
		this.reviewDate = reviewDate;
	}

	public Date getTdOpenDate() {
		return tdOpenDate;
	}

	public void setTdOpenDate(Date tdOpenDate) {
		this.tdOpenDate = tdOpenDate;
	}
	
	/**
	 * Stored independently of shareCustExist and shareHOlderSelected; no code here ties these
	 * flags together.
	 */
	public void setShareExistingCustomer(boolean shareExistingCustomer)
	{
	  this.shareExistingCustomer=shareExistingCustomer;
	  
	}
	public boolean isShareExistingCustomer()
	{
	   return shareExistingCustomer;
	}
	
	/**
	 * @return Returns the introducerISN.
	 */
	public long getIntroducerISN() {
	    return introducerISN;
	}
	
	/**
	 * @param introducerISN The introducerISN to set.
	 */
	public void setIntroducerISN(long introducerISN) {
	    this.introducerISN = introducerISN;
	}
	
	/**
	 * @return Returns the shareCustExist.
	 */
	public boolean isShareCustExist() {
	    return shareCustExist;
	}
	
	/**
	 * @param shareCustExist The shareCustExist to set.
	 */
	public void setShareCustExist(boolean shareCustExist) {
	    this.shareCustExist = shareCustExist;
	}
	
	/**
	 * @return Returns the introducerSelected.
	 */
	public boolean isIntroducerSelected() {
	    return introducerSelected;
	}
	/**
	 * @param introducerSelected The introducerSelected to set.
	 */
	public void setIntroducerSelected(boolean introducerSelected) {
	    this.introducerSelected = introducerSelected;
	}
	/**
	 * @return Returns the shareHolderName.
	 */
	public String getShareHolderName() {
	    return shareHolderName;
	}
	/**
	 * @param shareHolderName The shareHolderName to set.
	 */
	public void setShareHolderName(String shareHolderName) {
	    this.shareHolderName = shareHolderName;
	}
	
	/**
	 * @return Returns the shareHolderCustType.
	 */
	public String getShareHolderCustType() {
	    return shareHolderCustType;
	}
	
	/**
	 * @param shareHolderCustType The shareHolderCustType to set.
	 */
	public void setShareHolderCustType(String shareHolderCustType) {
	    this.shareHolderCustType = shareHolderCustType;
	}
	
	/**
	 * @return Returns the shareHolderBirthDate.
	 */
	public Date getShareHolderBirthDate() {
	    return shareHolderBirthDate;
	}
	/**
	 * @param shareHolderBirthDate The shareHolderBirthDate to set.
	 */
	public void setShareHolderBirthDate(Date shareHolderBirthDate) {
	    this.shareHolderBirthDate = shareHolderBirthDate;
	}
	
	/**
	 * @return Returns the introducerShareSelect.
	 */
	public boolean isIntroducerShareSelect() {
	    return introducerShareSelect;
	}
	
	/**
	 * @param introducerShareSelect The introducerShareSelect to set.
	 */
	public void setIntroducerShareSelect(boolean introducerShareSelect) {
	    this.introducerShareSelect = introducerShareSelect;
	}
	
	/**
	 * Share amount, share count and membership date are held as strings, so no numeric or date
	 * checking takes place on the way in.
	 */
	public String getShareAmount() {
	    return shareAmount;
	}
	
	public void setShareAmount(String shareAmount) {
	    this.shareAmount = shareAmount;
	}
	
	public String getNumberOfShares() {
	    return numberOfShares;
	}
	
	public void setNumberOfShares(String numberOfShares) {
	    this.numberOfShares = numberOfShares;
	}
	
	public String getMembershipDate() {
	    return membershipDate;
	}
	
	public void setMembershipDate(String membershipDate) {
	    this.membershipDate = membershipDate;
	}
	
	public String getIntroShareHolderNo() {
	    return introShareHolderNo;
	}
	
	public void setIntroShareHolderNo(String introShareHolderNo) {
	    this.introShareHolderNo = introShareHolderNo;
	}
	
	/**
	 * @return Returns the shareMemberDetails.
	 */
	public ShareMember getShareMemberDetails() {
	    return shareMemberDetails;
	}
	/**
	 * @param shareMemberDetails The shareMemberDetails to set.
	 */
	public void setShareMemberDetails(ShareMember shareMemberDetails) {
	    this.shareMemberDetails = shareMemberDetails;
	}

	public double getDifferential() {
	    return differential;
	}
	
	public void setDifferential(double differential) {
	    this.differential = differential;
	}
	
      public AccountsNew getAcctNew() {
	    return acctNew;
	}
	
	public void setAcctNew(AccountsNew acctNew) {
	    this.acctNew = acctNew;
	}
      public boolean isDiableSameAddr() {
           return diableSameAddr;
      }
      public void setDiableSameAddr(boolean diableSameAddr) {
           this.diableSameAddr = diableSameAddr;
      }
      
      public boolean isIschangeTdSiLoanAccount() {
	  return ischangeTdSiLoanAccount;
      }
      public void setIschangeTdSiLoanAccount(boolean ischangeTdSiLoanAccount) {
	  this.ischangeTdSiLoanAccount = ischangeTdSiLoanAccount;
      }
      
     public SchemeProductLink[] getPenalInterest() {
		return penalInterest;
	}
	public void setPenalInterest(
			SchemeProductLink[] penalInterest) {
		this.penalInterest = penalInterest;
	}
	public String getNormalDebitProduct() {
		return normalDebitProduct;
	}
	public void setNormalDebitProduct(String normalDebitProduct) {
		this.normalDebitProduct = normalDebitProduct;
	}
	
	public String getEnteredBranch() {
		return enteredBranch;
	}
	public void setEnteredBranch(String enteredBranch) {
		this.enteredBranch = enteredBranch;
	}
	
   /**
    * Returns the stored array itself, not a copy, so edits to its elements by callers are visible
    * here.
    */
   public TDAccount[] getTdAccount() {
	    return tdAccount;
   }
	
   public void setTdAccount(TDAccount[] tdAccount) {
	    this.tdAccount = tdAccount;
   }
   public double getLienInterestRate() {
	    return lienInterestRate;
   }
    public void setLienInterestRate(double lienInterestRate){
     this.lienInterestRate = lienInterestRate;
   }
    /**
     * The array passed in is kept as given, with no copy, so later changes by the caller show
     * through this getter.
     */
    public String[] getSelectedCheckBox() {
       return selectedCheckBox;
    }
    public void setSelectedCheckBox(String [] selectedCheckBox) {
        this.selectedCheckBox = selectedCheckBox;
    }
    
    public TDAccount getTdAcct() {
		return tdAcct;
	}
	public void setTdAcct(TDAccount tdAcct) {
		this.tdAcct = tdAcct;
	}
    
	public String getNpaClassCode() {
		return npaClassCode;
	}
	public void setNpaClassCode(String npaClassCode) {
		this.npaClassCode = npaClassCode;
	}
	public String getExpectedRecoveryAmt() {
		return expectedRecoveryAmt;
	}
	public void setExpectedRecoveryAmt(String expectedRecoveryAmt) {
		this.expectedRecoveryAmt = expectedRecoveryAmt;
	}
	public double getTotalLienEligibleAmount() {
		return totalLienEligibleAmount;
	}
	public void setTotalLienEligibleAmount(double totalLienEligibleAmount) {
		this.totalLienEligibleAmount = totalLienEligibleAmount;
	}
	/**
	 * Creates the history list on first add. Unlike the joint-holder list, this one has no indexed
	 * add or replace.
	 */
	public void addJointHolderHistDetail(JointHolderHistDtl jointHolderHistDtls) {
        if (this.jointHolderHistDtls == null) {
           this.jointHolderHistDtls = new ArrayList();
        }
        this.jointHolderHistDtls.add(jointHolderHistDtls);
        }
	
	/**
	 * Expects at least one earlier add: a null list throws NullPointerException. Later entries
	 * shift down by one, as with the other removals.
	 */
	public void removeJointHolderHistDetail(int index){
        this.jointHolderHistDtls.remove(index);
		
	}
	 /**
	  * Passes an array sized to the list, so toArray fills that array and returns it. The result
	  * is the same as with a zero-length array: a new array, empty when no history exists.
	  */
	 public JointHolderHistDtl[] getJointHolderHistDetail() {
	        if (jointHolderHistDtls == null) {
	           jointHolderHistDtls = new ArrayList();
	        }

	        return (JointHolderHistDtl[])jointHolderHistDtls.toArray(new JointHolderHistDtl[jointHolderHistDtls.size()]);
	     }
	 public void addPartnerOffHistDetail(PartnerOffHistDtl partnerOffHistDtls) {
	        if (this.partnerOffHistDtls == null) {
	           this.partnerOffHistDtls = new ArrayList();
	        }

	        this.partnerOffHistDtls.add(partnerOffHistDtls);
	     }
	 /**
	  * Index comes first. The list must exist already and the index must be below its size.
	  */
	 public void replacePartnerOffHistDetail(int index, PartnerOffHistDtl partnerOffHistDtls) {
	        this.partnerOffHistDtls.set(index, partnerOffHistDtls);
	     }
	 public void removePartnerOffHistDetail(int index) {
	        this.partnerOffHistDtls.remove(index);
	     }
	 /**
	  * Lazily creates the list and returns a new correctly sized array. Changes to the array do
	  * not reach the stored list.
	  */
	 public PartnerOffHistDtl[] getPartnerOffHistDetail() {
	        if (partnerOffHistDtls == null) {
	           partnerOffHistDtls = new ArrayList();
	        }

	        return (PartnerOffHistDtl[])partnerOffHistDtls.toArray(new PartnerOffHistDtl[partnerOffHistDtls.size()]);
	     }
	 /**
	  * A single Lien held apart from the lienDetails list. Setting one does not add to or replace
	  * anything in the other.
	  */
	 public Lien getLienDets() {
		return lienDets;
     }
	 public void setLienDets(Lien lienDets) {
		this.lienDets = lienDets;
     }
	 public double getTotalLienAmount() {
		return totalLienAmount;
     }
	 public void setTotalLienAmount(double totalLienAmount) {
		this.totalLienAmount = totalLienAmount;
	}
	public String getModeOfOperation() {
		return modeOfOperation;
	}
	public void setModeOfOperation(String modeOfOperation) {
		this.modeOfOperation = modeOfOperation;
	}
	public String getSubCode() {
		return subCode;
	}
	public void setSubCode(String subCode) {
		this.subCode = subCode;
	}
	/**
	 * Built at construction and returned without a null check, so it is non-null unless a caller
	 * stores null through the setter.
	 */
	public PartnerOffHistDtl getCurrentPartnerOffHistDtl() {
		return currentPartnerOffHistDtl;
	}
	public void setCurrentPartnerOffHistDtl(
			PartnerOffHistDtl currentPartnerOffHistDtl) {
		this.currentPartnerOffHistDtl = currentPartnerOffHistDtl;
	}
	public boolean isJointHolderHistHdrExist() {
		return jointHolderHistHdrExist;
	}
	public void setJointHolderHistHdrExist(boolean jointHolderHistHdrExist) {
		this.jointHolderHistHdrExist = jointHolderHistHdrExist;
	}
	public JointHolderLink getJointHolderLink() {
		return jointHolderLink;
	}
	public void setJointHolderLink(JointHolderLink jointHolderLink) {
		this.jointHolderLink = jointHolderLink;
	}
    /**
     * A primitive long, so an unset value reads as 0, not null. Callers cannot tell a missing
     * number from one stored as 0.
     */
    public long getAdharNo() {
		return adharNo;
	}
	public void setAdharNo(long adharNo) {
		this.adharNo = adharNo;
	}
	public Date getMandateDate() {
		return mandateDate;
	}
	public void setMandateDate(Date mandateDate) {
		this.mandateDate = mandateDate;
	}
	public String getMarginAllowed() {
		return marginAllowed;
	}
	public void setMarginAllowed(String marginAllowed) {
		this.marginAllowed = marginAllowed;
	}
	public String getNominalMemberNo() {
		return nominalMemberNo;
	}
	public void setNominalMemberNo(String nominalMemberNo) {
		this.nominalMemberNo = nominalMemberNo;
	}
	public boolean isNominalMemberSelected() {
		return nominalMemberSelected;
	}
	public void setNominalMemberSelected(boolean nominalMemberSelected) {
		this.nominalMemberSelected = nominalMemberSelected;
	}
	public long getOldAdharNo() {
		return oldAdharNo;
	}
	public void setOldAdharNo(long oldAdharNo) {
		this.oldAdharNo = oldAdharNo;
	}
	public Date getOldMandateDate() {
		return oldMandateDate;
	}
	public void setOldMandateDate(Date oldMandateDate) {
		this.oldMandateDate = oldMandateDate;
	}
	public String getWarningMessage() {
		return warningMessage;
	}
	public void setWarningMessage(String warningMessage) {
		this.warningMessage = warningMessage;
	}
	public AdharDetails getAdharDetail() {
		return adharDetail;
	}
	public void setAdharDetail(AdharDetails adharDetail) {
		this.adharDetail = adharDetail;
	}
	/**
	 * Lazily creates and keeps a CustomerTDSTemp, matching getCustomerTds. The two TDS objects are
	 * separate, and nothing here copies between them.
	 */
	public CustomerTDSTemp getCustomerTdsTemp() {
		 if (customerTdsTemp == null)customerTdsTemp = new CustomerTDSTemp();
		return customerTdsTemp;
	}
	public void setCustomerTdsTemp(CustomerTDSTemp customerTdsTemp) {
		this.customerTdsTemp = customerTdsTemp;
	}
		
	public String getDecimalValueReq() {
		return decimalValueReq;
	}
	public void setDecimalValueReq(String decimalValueReq) {
		this.decimalValueReq = decimalValueReq;
	}
	public String getStrFileNumber() {
		return strFileNumber;
	}
	public void setStrFileNumber(String strFileNumber) {
		this.strFileNumber = strFileNumber;
	}
	
	/**
	 * @return Returns the losFileSelected.
	 */
	public boolean isLOSFileSelected() {
	    return losFileSelected;
	}
	
	/**
	 * @param losFileSelected The losFileSelected to set.
	 */
	public void setLOSFileSelected(boolean losFileSelected) {
	    this.losFileSelected = losFileSelected;
	}
	
	/**
	 * @return Returns the lOSFileISN.
	 */
	public long getlOSFileISN() {
	    return losFileISN;
	}
	
	/**
	 * @param losFileISN The lOSFileISN to set.
	 */
	public void setlOSFileISN(long losFileISN) {
	    this.losFileISN = losFileISN;
	}
	
	/**
	 * @return Returns the lOSCustomerId.
	 */
	public String getlOSCustomerId() {
	    return losCustomerId;
	}
	
	/**
	 * @param losCustomerId The lOSCustomerId to set.
	 */
	public void setlOSCustomerId(String losCustomerId) {
	    this.losCustomerId = losCustomerId;
	}
	public boolean isCopyExisSignReq() {
		return copyExisSignReq;
	}
	public void setCopyExisSignReq(boolean copyExisSignReq) {
		this.copyExisSignReq = copyExisSignReq;
	}
	public String getAreaCode() {
		return areaCode;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	public String getGroupId() {
		return groupId;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	public String getSupervisorId() {
		return supervisorId;
	}
	public void setSupervisorId(String supervisorId) {
		this.supervisorId = supervisorId;
	}
	public String getAgentId() {
		return agentId;
	}
	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getTanNo() {
		return tanNo;
	}
	public void setTanNo(String tanNo) {
		this.tanNo = tanNo;
	}
	public String getOldTanNo() {
		return oldTanNo;
	}
	public void setOldTanNo(String oldTanNo) {
		this.oldTanNo = oldTanNo;
	}
	public String getInitializeAccountTabs() {
		return initializeAccountTabs;
	}
	public void setInitializeAccountTabs(String initializeAccountTabs) {
		this.initializeAccountTabs = initializeAccountTabs;
	}
	public String getAreaName() {
		return areaName;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public String getSuperVisername() {
		return superVisername;
	}
	public void setSuperVisername(String superVisername) {
		this.superVisername = superVisername;
	}
	public String getJlgAgentName() {
		return jlgAgentName;
	}
	public void setJlgAgentName(String jlgAgentName) {
		this.jlgAgentName = jlgAgentName;
	}
	public String getIsShortAcctOpen() {
		return isShortAcctOpen;
	}
	public void setIsShortAcctOpen(String isShortAcctOpen) {
		this.isShortAcctOpen = isShortAcctOpen;
	}
	public String getMandateflag() {
		return mandateflag;
	}
	public void setMandateflag(String mandateflag) {
		this.mandateflag = mandateflag;
	}
	public String getOldMandateflag() {
		return oldMandateflag;
	}
	public void setOldMandateflag(String oldMandateflag) {
		this.oldMandateflag = oldMandateflag;
	}
	public CustomerKycDocumentDetail[] getCustKycDocumentDetail() {
		return custKycDocumentDetail;
	}
	public void setCustKycDocumentDetail(
			CustomerKycDocumentDetail[] custKycDocumentDetail) {
		this.custKycDocumentDetail = custKycDocumentDetail;
	}
	/**
	 * Returns the raw list, or null if never set. Pass it to convertListToArray to get the typed
	 * array form.
	 */
	public ArrayList getAlstCustKycDetail() {
		return alstCustKycDetail;
	}
	public void setAlstCustKycDetail(ArrayList alstCustKycDetail) {
		this.alstCustKycDetail = alstCustKycDetail;
	}
	
	/**
	 * Returns null for a null list and a zero-length array for an empty one. Otherwise the array
	 * matches the list's size and order; a list of two details gives a two-element array. Neither
	 * the argument nor any field is changed. A raw list holding other types makes toArray throw
	 * ArrayStoreException.
	 */
	public CustomerKycDocumentDetail[] convertListToArray(ArrayList arrCustKycDetail){
    	if(arrCustKycDetail != null){
    		CustomerKycDocumentDetail arrCustKycDocDetail[] = new CustomerKycDocumentDetail[arrCustKycDetail.size()];
    		arrCustKycDetail.toArray(arrCustKycDocDetail);
    		return arrCustKycDocDetail;
    	}
    	return null;
    }
	
   /**
    * Public static caches shared by every instance and filled on first use by the address and
    * contact getters. Any code can assign them. A value stored here is used instead of the lookup
    * for lists built afterwards in every instance.
    */
   public static Class addressClass;
   public static Class contactClass;

   /**
    * Resolves a class by its fully qualified name with Class.forName, which also initialises the
    * class on first load.
    */
   public static Class loadClass(String name) {
      try {
         return Class.forName(name);
      }
      catch (ClassNotFoundException e) {
         // Turns the checked ClassNotFoundException into an Error that carries only the message,
         // not the original exception as its cause. Callers such as the lazy getters therefore
         // need no catch clause.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
