/*
 * Declares the remote operations of an enterprise bean that stores and reads customer
 * identification data. The operations cover code checks that return a String, lookups that return
 * a RowSet, Vector, ArrayList or Hashtable, and add, modify, insert, delete and update calls, many
 * of which return a boolean. Clients obtain an instance only through AddModCustIdCtlrHome.create
 * and then call these methods through the container's stub, so each argument and result crosses a
 * remote boundary. Several operations exist twice: in an earlier form taking Hashtable, DHash or
 * ArrayList collections, and in a later block taking Map parameters. Neither form states which
 * keys those collections must carry; that is fixed by the bean behind this interface.
 */
package dm.ejb.cust;

import dm.ejb.utils.DHash;
import dm.persist.cust.Customer;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

/**
 * Because this extends EJBObject, every method is a remote method and declares RemoteException.
 * Any Hashtable, Vector, ArrayList, Map or RowSet passed or returned must hold serializable
 * contents at runtime, or RMI cannot carry it.
 */
public  interface AddModCustIdCtlr extends EJBObject
{

   //*************************** CUSTOMER IDENTIFICATION *****************************************//
	
	
    RowSet getSchemeDocuInfo(String bankCode, String orgCode, String custType, long custRef) throws RemoteException, Exception;
	
	/**
	 * Returns a String rather than a boolean, as do the other single-code checks in this block.
	 * Callers must read the returned text themselves to tell an accepted code from a rejected one.
	 */
	String chkAddressTypeCode(String typeCode, String bankCode) throws RemoteException, Exception;
	
	String chkCountryCode(String countryCode) throws RemoteException, Exception;
	
	/**
	 * Takes the country code alongside the state code. Both are Strings, so passing them in the
	 * wrong order still compiles.
	 */
	String chkStateCode(String countryCode, String stateCode) throws RemoteException, Exception;
	
	/**
	 * Like most add methods in this block, it takes the rows in one Hashtable and identifying
	 * values in a separate keys Hashtable. Apart from thrown exceptions, the boolean is the only
	 * outcome the caller sees.
	 */
	boolean addCustomerAddresses(Hashtable addrCol, Hashtable keys) throws RemoteException, Exception;
	
	String chkContactType(String contactTypeCode, String bankCode) throws RemoteException, Exception;
	
	boolean addCustomerContacts(Hashtable contactCol, Hashtable keys) throws RemoteException, Exception;
	
	boolean addPartnerOfficial(Hashtable poCol, Hashtable keys) throws RemoteException, Exception;
	
	/**
	 * The customer id is typed as a String here, while many lookups in this interface take a long.
	 * Callers holding a long must convert it before calling; chkNominee has the same shape.
	 */
	String chkGuardianDetails(String code, String custId, String mode) throws RemoteException, Exception;
	
	boolean addGuardianDetails(Hashtable guardCol, Hashtable keys) throws RemoteException, Exception;
	
	/**
	 * Unlike the add methods around it, this takes two Hashtables and no separate keys table.
	 */
	boolean chkJointHolder(Hashtable orgCol, Hashtable jointHolderCol) throws RemoteException, Exception;
	
	boolean addJointHolder(Hashtable jhCol, Hashtable keys) throws RemoteException, Exception;
	
	String chkNominee(String code, String custId, String mode) throws RemoteException, Exception;
	
	boolean addNominee(Hashtable nomCol, Hashtable keys) throws RemoteException, Exception;
	
	/**
	 * Takes ten separate values instead of one collection and returns a Hashtable. Several
	 * neighbouring parameters share the String type, so swapping mobileNo and altMobileNo, or
	 * introducerCode and introAcName, compiles silently.
	 */
	Hashtable setIntroducerDetails(long intCustId,String intAcctCode,String introducerCode,String introAcName, String guardianName, String guardianAddress, long id, String isdCode, String mobileNo, String altMobileNo)  throws RemoteException, Exception;
	
	ArrayList getModuleMisReqmtInfo(String bankCode, String orgCode, String orgTypeCode) throws RemoteException , Exception ;
	
	Hashtable getMISCodesInfo(String bankCode, String orgCode, String custType) throws RemoteException , Exception ;
	
	ArrayList getMISSubCodesInfo(String bankCode, String misCode) throws RemoteException , Exception ;
	
	ArrayList getCustomerMIScodeInfo(String accountCode, String custId) throws RemoteException , Exception ;
	
	/**
	 * All five parameters are Strings, so argument order is checked by nothing but the caller.
	 * Note that accountNo and acctCode sit apart in the list.
	 */
	String getMisRelationInfo(String fieldValue, String accountNo, String custId, String acctCode,String custType) throws RemoteException, Exception;
	
	String getCodeLookupInfo(String acctCode, String executive, String tableName) throws RemoteException, Exception;
	
	Vector getCategoryInfo(String bankCode, String orgCode)	throws RemoteException, Exception;
	
	/**
	 * Returns its result as a Hashtable rather than a single id. Callers must take the value they
	 * need out of the table by key.
	 */
	Hashtable getNextCustomer(String bankCode, String currencyCode) throws RemoteException, Exception;
	
	String getCustType(String accountNo) throws RemoteException, Exception;
	
	/**
	 * Overloaded with the Customer-typed addNewCust below. The compiler picks between them by the
	 * argument's static type.
	 */
	boolean addNewCust(Hashtable params) throws RemoteException, Exception;

	boolean addNewCust(dm.persist.cust.Customer customerRecord) throws RemoteException, Exception;

	boolean addNewCustomerRecord(Hashtable params) throws RemoteException, Exception;
	
	/**
	 * Unlike the Hashtable overload above, this form also takes a String flag.
	 */
	boolean addNewCustomerRecord(dm.persist.cust.Customer customerRecord, String wmlFlag) throws RemoteException, Exception;
	
	Vector getShareHolderInfo(String orgCode, String orgTypeCode,long orgCustomerId)	throws RemoteException, Exception;
	
	boolean addCustomerShareHolding(Hashtable shareCol, Hashtable keys) throws RemoteException, Exception;
	
	/**
	 * Takes the current rows and the modified rows as two tables plus a keys table. The same
	 * existing-then-new-then-keys order recurs in the modify methods that follow.
	 */
	boolean modifyCustomerShareHolding(Hashtable shareCol, Hashtable modshareCol, Hashtable keys) throws RemoteException, Exception;
	
	Vector getDependentDet(String orgCode, String bankCode, long orgCustomerId)	throws RemoteException, Exception;
	
	boolean addDependentDet(Hashtable newDependentCol, Hashtable keys) throws RemoteException, Exception;

	boolean modifyDependentDet(Hashtable existingDepCol, Hashtable modifyDepCol, Hashtable keys) throws RemoteException, Exception;
	
	Vector getAddressInfo(String orgCode, String orgBank, String accountCode, long orgCustomerId) throws RemoteException, Exception;
	
	boolean addAddressDet(Hashtable newAddressCol, Hashtable keys) throws RemoteException, Exception;
	
	/**
	 * A Map-typed modifyAddressDet exists in the Map block. When all three arguments are
	 * Hashtables, Java chooses this overload because Hashtable implements Map and is more
	 * specific. A HashMap in any position leaves only the Map form applicable.
	 */
	boolean modifyAddressDet(Hashtable existingAdressCol, Hashtable newAddressCol, Hashtable keys) throws RemoteException, Exception;
	
	Vector getContactsInfo(String orgCode, String orgBank, String accountCode, long orgCustomerId) throws RemoteException, Exception;
	
	boolean addContactsDet(Hashtable newContactsCol, Hashtable keys) throws RemoteException, Exception;
	
	boolean modifyContactsDet(Hashtable existingContactsCol, Hashtable newContactsCol, Hashtable keys) throws RemoteException, Exception;
	
	Hashtable getPersonalInfo(String bankCode, String accountType, long custId)	throws RemoteException, Exception;
	
	/**
	 * Parameter order here is new-then-existing, the reverse of the modify methods above. Swapping
	 * the two tables still compiles.
	 */
	boolean addModifyPersonalDet(Hashtable newPersonalCol, Hashtable existingPersonalCol, Hashtable keys) throws RemoteException, Exception;
	
	ArrayList getJointHolderInfo(String bankCode, String accountNo,long custId) throws RemoteException, Exception;
	
	boolean modifyJointHolder(Hashtable jointHolderCol, Hashtable newJointHolderCol, Hashtable keys) throws RemoteException, Exception;
	
	ArrayList getNomineeInfo(String bankCode, String ifscCode,	long custId) throws RemoteException, Exception;
	
	boolean modifyNominee(Hashtable nomineeCol, Hashtable newNomineeCol, Hashtable keys) throws RemoteException, Exception;
	
	String chkDocumentCode(String documentCode, String docTypeCode, String mode) throws RemoteException, Exception;
	
	boolean addDocumentDet(Hashtable docCol, Hashtable keys) throws RemoteException, Exception;
	
	boolean addGuarantorsDet(Hashtable gtCol, Hashtable keys) throws RemoteException, Exception;
	
	/**
	 * One of the few add methods taking a single DHash instead of a data table paired with a keys
	 * table.
	 */
	boolean addInsurance(DHash insDet)   throws RemoteException, Exception;
	
	boolean addSecurity(DHash secDet)	throws RemoteException, Exception;
	
	/**
	 * Takes three java.util.Date values of the same type, so their order is enforced only by the
	 * caller.
	 */
	boolean chkExpDate(Date dtInsSDt, Date dtInsEDt, Date dtPDueDt) throws RemoteException, Exception;
	
	/**
	 * Returns a RowSet, whereas getAddressInfo returns a Vector and takes a different
	 * first-to-third argument list. Callers switching between the two must change how they read
	 * rows.
	 */
	RowSet getAddressInfoNew(String org, String acc, String at, long custId)
	throws RemoteException, Exception;

	RowSet getContactsInfoNew(String org, String acc, String at, long custId)
	throws RemoteException, Exception;

	boolean addJointHolderWithNewAccount(Hashtable jointHolder,Hashtable keys) throws RemoteException, Exception;
	
	boolean addContactsWithNewAccount(Hashtable contDetails,Hashtable keys) throws RemoteException, Exception;

	boolean addAddressWithNewAccount(Hashtable addrTble,Hashtable keys) throws RemoteException, Exception;
	
    /**
     * Reports its outcome as an int, unlike the boolean results of the neighbouring add methods.
     */
    int addNewTDIntrstSIDetail(Hashtable tdIntSiDet) throws RemoteException, Exception;

	ArrayList getNomineeDetails(String orgCode,String orgBranchCode,long customerId) throws RemoteException,Exception;
	
	ArrayList getJointHolderDetails(String orgCode,String orgBranchCode,long customerId) throws RemoteException,Exception;
	
	boolean addAcMISCodesWithNewAccount(Hashtable micCodes, Hashtable keys) throws RemoteException, Exception;

	
	boolean addNomineeWithNewAccount(Hashtable nmiDetails,Hashtable keys) throws RemoteException, Exception;

	boolean addGuarantorDetails(Hashtable guarntr,Hashtable keys) throws RemoteException, Exception;
	
	public RowSet getGuarantorInfo(String bankCode, String accountType,	long custId) throws RemoteException, Exception;
	
	/**
	 * Takes old values, new values and extra values as three DHash maps, in that order.
	 */
	boolean modGuarantorDet(DHash oldguarntr, DHash newguarntr, DHash extras) throws RemoteException, Exception; 
	
	RowSet getNomineeDet(String bankCode, String accountType,	long custId) throws RemoteException, Exception;
	
	boolean modifyGuardian(DHash guarndata,	DHash newguarndata,	DHash regdata) throws RemoteException, Exception;
	
	/**
	 * Overloaded with the single-long getGuardianDetails below. Passing the two codes selects this
	 * form.
	 */
	RowSet getGuardianDetails(String orgCode, String orgBankCode,	long customerId) throws RemoteException, Exception;
	
	RowSet getGuardianDetails(long customerId) throws RemoteException, Exception;
	
	/**
	 * Overloaded with the three-argument getPartnerOfficial further down. Passing only a customer
	 * id selects this one.
	 */
	RowSet getPartnerOfficial(long customerId) throws RemoteException, Exception;

	/**
	 * Returns nothing, so a failure can reach the caller only as a thrown exception.
	 */
	void addIntroducerDetails(Hashtable intd,Hashtable keys) throws RemoteException, Exception;

	void modifyJntHldrAudit (Hashtable jhData,Hashtable modjhData,Hashtable h) throws RemoteException, Exception;
	
	RowSet getIntroducerInfo(String bankCode, String custType,	long custId) throws RemoteException, Exception;
	
	void addIntroducerAuditTrail (Hashtable intData,Hashtable moData,Hashtable h)  throws RemoteException, Exception;
	
	String getDescSubCode(String bankCode, String mode, String subCode) throws RemoteException, Exception;
	
	Hashtable getLookups(Hashtable params, String mode)	throws RemoteException, Exception;
	
	boolean insertOperationMode(Hashtable addrCol) throws RemoteException, Exception;
	
	/**
	 * One of three deleteAddressDet overloads: by id alone, by id plus an int, and by five Strings
	 * plus an id. For example, deleteAddressDet(42L, 1) selects the (long, int) form.
	 */
	boolean deleteAddressDet(long customerId)throws RemoteException,Exception;
	
	boolean deleteAddressDet(long customerId,int srno) throws RemoteException, Exception;
	
	/**
	 * The two trailing int parameters are adjacent and of the same type, so their order is
	 * unchecked by the compiler.
	 */
	boolean updateAddressDet(String bankCode, long customerId, int addressSrNo, int corresAddr)throws RemoteException,Exception;
	
	boolean insertAddressDet(ArrayList mopar, DHash bopar)throws RemoteException,Exception;
	
	boolean deleteContactDet(long customerId)throws RemoteException,Exception;
	
	boolean insertContactDet(ArrayList mopar, DHash bopar)throws RemoteException, Exception;
	
	/**
	 * Overloaded with the two-argument insertJointHolderDet below. The extra ArrayList picks this
	 * form.
	 */
	boolean insertJointHolderDet(DHash bopar, ArrayList mopar, ArrayList arrsub) throws RemoteException, Exception;

	boolean insertJointHolderDet(DHash bopar, ArrayList mopar) throws RemoteException, Exception;
	
	boolean insertGuarantorDet(DHash bopar, ArrayList mopar, ArrayList gainfo) throws RemoteException, Exception;
	
	boolean insertGuardianDet(DHash bopar, ArrayList mopar, ArrayList gainfo) throws RemoteException, Exception;
	
	boolean insertNomineeDet(DHash bopar, ArrayList mopar, ArrayList arrsub) throws RemoteException, Exception;
	
	boolean insertPartnerOfficialDet(DHash bopar, ArrayList mopar, ArrayList arrsub) throws RemoteException, Exception;
	
	Hashtable getACMiscCode(String bankCode,long customerId) throws RemoteException, Exception;
	
	boolean insertJtHderDetInAuit(DHash bopar, ArrayList mopar) throws RemoteException, Exception;

	boolean insertPatOffDetInAuit(DHash bopar, ArrayList mopar) throws RemoteException,	Exception;
	
	RowSet getAccountAddressInfo(String orgCode, String acctType,long accountNo,String exeIfsc,String custId, String accNumbr) throws RemoteException,Exception;
	
	/**
	 * The widest deleteAddressDet overload: five String codes then the long id. Mixing up the five
	 * Strings still compiles.
	 */
	boolean deleteAddressDet(String acTypCde,String bnkCde,String orgCde,String oprnMod,String exeIfsc,long custId) throws RemoteException,Exception;

	RowSet getDependentDetNew(String orgCode, String bankCode, long orgCustomerId) throws RemoteException, Exception;

	RowSet getShareHolderInfoNew(String orgCode, String orgTypeCode,long orgCustomerId) throws RemoteException, Exception;
	
	RowSet getAssetInfo(String acctType, long custId) throws RemoteException, Exception;

	boolean addCustAsset(Hashtable assetdet, Hashtable keys) throws RemoteException, Exception;

	boolean modifyCustomerAssets(Hashtable oldAssetCol, Hashtable newAssetCol, Hashtable keys) throws RemoteException, Exception;

	String chkAssetCode(String assetCode, String bankCode) throws RemoteException, Exception;

	String chkLoanCode(String loanCode, String bankCode) throws RemoteException, Exception;

	RowSet getLoanAvailedInfo(String acctType, long custId) throws RemoteException, Exception;

	boolean addCustLoanAvailed(Hashtable availdet, Hashtable keys) throws RemoteException, Exception;

	boolean modifyCustomerLoanAvailed(Hashtable oldAssetCol, Hashtable newAvailCol, Hashtable keys) throws RemoteException, Exception;

	RowSet getLoanIntInfo(String acctType,	long custId) throws RemoteException, Exception;

	boolean addCustLoanInt(Hashtable availdet, Hashtable keys) throws RemoteException, Exception;

	boolean modifyCustomerLoanInt(Hashtable oldAvailCol, Hashtable newAvailCol, Hashtable keys) throws RemoteException, Exception;

	boolean modifyCustOtherBank(Hashtable oCredCol, Hashtable oLCol, Hashtable keys) throws RemoteException, Exception;

	boolean addCustOthBank(Hashtable oCredCol, Hashtable oLCol) throws RemoteException, Exception;

	RowSet getCustOtherBankInfo(String org, long custid) throws RemoteException, Exception;
	
	boolean insertAddressAudit(DHash bopar, ArrayList mopar, ArrayList arrsub) throws RemoteException, Exception;
	
	/**
	 * Overloaded with the five-argument insertAuditTrial further down, which takes one DHash and
	 * four Strings.
	 */
	boolean insertAuditTrial(DHash bopar, DHash mopar, DHash imopar, DHash other) throws RemoteException, Exception;
	
	/**
	 * Takes a RowSet as an argument, so the RowSet must itself be serializable to reach the bean.
	 * The DL, TL, BD and TD variants below share this need.
	 */
	boolean updateAccountMaster(DHash bopar, RowSet ars)throws RemoteException, Exception;
	
	boolean insertContactAudit(DHash bopar, ArrayList mopar, ArrayList arrsub) throws RemoteException, Exception;

	boolean deleteJointHolder(DHash bopar) throws RemoteException, Exception;

	boolean insertJointAudit(DHash bopar, ArrayList mopar, ArrayList arrsub) throws RemoteException, Exception;
	
	RowSet getPartnerOfficial(String bankCode, String accountType,long customerId) throws RemoteException, Exception;
	
	boolean deletePartnerOfficial(String accountCode, String branchCode,long customerId) throws RemoteException, Exception;
	
	boolean insertPartnerAudit(DHash bopar, ArrayList mopar, ArrayList arrsub) throws RemoteException, Exception;
	
	boolean insertGuarantorAudit(DHash bopar, ArrayList mopar, ArrayList gainfo)throws RemoteException, Exception;
	
	boolean deleteGuarantor(String acType,String branch,long custId)throws RemoteException, Exception;
    
	boolean insertNomineeAudit(DHash bopar, ArrayList mopar, ArrayList arrsub)throws RemoteException, Exception;

    boolean deleteNominee(String acType,String branch,long custId) throws RemoteException, Exception;

    boolean insertGuardianAudit(DHash bopar, ArrayList mopar, ArrayList gainfo) throws RemoteException, Exception;

    boolean deleteGuardian(String acType,String branch,long custId) throws RemoteException, Exception;
    
    boolean minorTurnsMajor(DHash recData, String familycode,String childISDCode) throws RemoteException, Exception;

    /**
     * Same parameter list as updateAccountMaster. Only the method name decides which variant runs.
     */
    boolean updateAccountMasterDL(DHash bopar, RowSet ars)throws RemoteException, Exception;

    boolean updateAccountMasterTL(DHash bopar, RowSet ars)throws RemoteException, Exception;

    boolean updateAccountMasterBD(DHash bopar, RowSet ars)throws RemoteException, Exception;
    
    boolean deleteDocuments(String orgCode, String orgBank, long custId) throws RemoteException, Exception;

    /**
     * Takes the RowSet first and the DHash second, the reverse of the updateAccountMaster methods.
     */
    boolean insertDocumentAudit(RowSet ars, DHash arrsmch) throws RemoteException, Exception;
    
    RowSet getAcDocuments(String accCode, String bankCode, long customerId) throws RemoteException, Exception;
    
    RowSet getSchemeDocuInfo(String accCode, String bankCode,String custType) throws RemoteException, Exception;
    
    /**
     * Overload of insertAuditTrial chosen when the caller passes four Strings after the DHash,
     * instead of three more DHash maps.
     */
    boolean insertAuditTrial(DHash docdata,String bankCode, String accNo, String branch, String typ) throws RemoteException, Exception;
    
    /**
     * Returns the customer id as a String, though many methods here take it as a long. Callers
     * must parse it before passing it on.
     */
    String getCustomerId(String accCodeIfsc,long accNo)throws RemoteException, Exception;

    boolean updateAccountMasterTD(DHash nlRecVal, RowSet nlRSet) throws RemoteException, Exception;
    
    String getCustomerName(String custId, String orgCode)throws RemoteException, Exception;
    
    RowSet getIntroducerDet(String bankCode, String custType,long custId) throws RemoteException, Exception;
    
    /**
     * Pairs a DHash with a String and returns a boolean.
     */
    boolean updateCategory(DHash nlRecValind, String vet) throws RemoteException, Exception;
    
    boolean updateIntroducer(DHash nlRecVal, RowSet nlRSet) throws RemoteException, Exception;
    
	// END OF CUSTOMER IDENTIFICATION
    
  //*************************** CUSTOMER IDENTIFICATION - USING MAPS *****************************************//

	boolean modifyAddressDet(Map addrExCol, Map addrNewCol, Map keys)throws RemoteException,Exception;
	
	/**
	 * Reached only when at least one argument is not a Hashtable, for instance a HashMap. With two
	 * Hashtables, or two null literals, Java picks addAddressDet(Hashtable, Hashtable) because
	 * Hashtable is the more specific type.
	 */
	boolean addAddressDet(Map newAddrCol, Map keys)throws RemoteException,Exception;

	/**
	 * Same rule as the other Map overloads: two Hashtable arguments select
	 * addContactsDet(Hashtable, Hashtable) instead.
	 */
	boolean addContactsDet(Map contactsCol, Map keys)throws RemoteException,Exception;

	boolean modifyContactsDet(Map contactsColOld, Map contactsColNew, Map keys)throws RemoteException,Exception;
	
	boolean addCustAsset(Map assetDet, Map keys)throws RemoteException,Exception;

	boolean modifyCustomerAssets(Map assetColOld, Map assetColNew, Map keys)throws RemoteException,Exception;
	
	boolean addDependentDet(Map dependentCol, Map keys) throws RemoteException, Exception;

	boolean modifyDependentDet(Map records, Map newDetails, Map keys) throws RemoteException, Exception;
	
	boolean addCustLoanAvailed(Map djtRcrds, Map criteria)	throws RemoteException, Exception;

	boolean modifyCustomerLoanAvailed(Map mdb, Map values, Map qd) throws RemoteException, Exception;
	
	boolean addCustLoanInt(Map djtRcrds, Map criteria) throws RemoteException, Exception;

	boolean modifyCustomerLoanInt(Map mdb, Map values, Map qd) throws RemoteException, Exception;

	boolean modifyCustOtherBank(Map djtRcrds, Map values, Map qd) throws RemoteException, Exception;
	
	boolean addCustOthBank(Map djtRcrds, Map criteria) throws RemoteException, Exception;
	
	/**
	 * Map form of addModifyPersonalDet. Note its first two tables are named differently from the
	 * Hashtable overload, though the call shape is the same.
	 */
	boolean addModifyPersonalDet(Map personalDetails, Map addrData, Map criteria) throws RemoteException, Exception;

	boolean modifyCustomerShareHolding(Map shareCol, Map modshareCol, Map hashids) throws RemoteException, Exception;

	boolean deleteMISCode(String bankCode, String acType, long customerId) throws RemoteException, Exception;

	/**
	 * Overloaded with getCustOtherBankInfo(String, long). Passing only the id selects this form.
	 */
	RowSet getCustOtherBankInfo(long custid) throws RemoteException, Exception;

	boolean addCustomerShareHolding(Map newShareCol, Map keys) throws RemoteException, Exception;

	RowSet getAcctModAuth(long refno) throws RemoteException, Exception;
	
	boolean modifyAddrForCorres(Map mapOld,	Map mapNew, Map criteria) throws RemoteException, Exception;
	
	/**
	 * Returns nothing, so any failure surfaces only as an exception.
	 */
	void updateCust(Map data) throws RemoteException, Exception;

	DHash getAddressDesc(DHash recs) throws RemoteException, Exception;
	
	String getDesc(int eod, DHash recs)	throws RemoteException, Exception;

	boolean updateAuditTrail(long ref, String status) throws RemoteException, Exception;
	
	/**
	 * Returns an int rather than a boolean or a row set.
	 */
	int selectAddrForCurr(String sc, String bcode) throws RemoteException,	Exception;

	boolean updateAddrForCurr(String bank, String acctype, int index) throws RemoteException, Exception;
	
	/**
	 * Takes five Strings and returns an int. Its argument order is guarded only by the caller.
	 */
	int checkMinor(String storedEJB, String bcode, String raisingEjb, String fieldValue,String label) throws RemoteException, Exception;
	
	/**
	 * Returns a long count and takes a Hashtable of parameters plus a criteria String.
	 */
	long getNoOfJointHolders(Hashtable param, String criteria) throws RemoteException, Exception;
	
	boolean modDocumentDet(DHash bopar, ArrayList arrsub, RowSet mopar) throws RemoteException, Exception;

	Hashtable getDefaults(String accNo, String bankCode) throws RemoteException, Exception;

	Hashtable getCategoryAcc(String accNo, long refno) throws RemoteException, Exception;

	RowSet getSchemeDocuInfoLast(String acctCatCode, String custTypeCode,String riskCategory, long referenceNo) throws RemoteException, Exception;

	void deleteRecDoc(long referenceNo)	throws RemoteException, Exception;
	
	/**
	 * Takes a String and two longs with no result. Swapping the two longs still compiles.
	 */
	void duplicateAdd(String inst, long ref, long refP)	throws RemoteException, Exception;
	
	boolean checkAuth(long refNo) throws RemoteException, Exception;
	
	/**
	 * Like authCustomer and accountOpenAuth, returns nothing, so callers learn of failure only
	 * through a thrown exception.
	 */
	void doAuthOfCust(ArrayList moparR, String bankCodeR) throws RemoteException, Exception;
	
	void authCustomer(Map criteria) throws RemoteException, Exception;

	RowSet getMISCode(String bankCode, String productCode,String accNum, String mis) throws RemoteException, Exception;

	RowSet getCustMISCodes(String bankCode,String custId) throws RemoteException, Exception;

	/**
	 * Takes the whole customer as a single Hashtable and returns a boolean.
	 */
	boolean addCustomerWrapper(Hashtable customer) throws RemoteException, Exception;

	boolean checkMISCode(String acctNo, String bankCode,String micCode, String mis) throws RemoteException, Exception;

	/**
	 * The only method here taking a java.util.List, which must hold serializable elements to cross
	 * the remote call.
	 */
	RowSet getLookUpId(String name, List criterias) throws RemoteException, Exception;

	/**
	 * Takes a HashMap rather than a Map or Hashtable, so callers must pass that concrete type or a
	 * subclass of it.
	 */
	void accountOpenAuth(ArrayList moparR, HashMap by) throws RemoteException, Exception;
	
	RowSet getIntroducerDetails(long custid, boolean historyreq) throws RemoteException, Exception;

	RowSet getGuarantorDetails(long custid,boolean historyrequired) throws RemoteException, Exception;

	RowSet getJointHoldrDetails(long custid, boolean historyrequired) throws RemoteException, Exception;

	void upDateOthr(DHash recV)	throws RemoteException, Exception;
	
	/**
	 * Like the other insert*Details methods below, takes one DHash and two ArrayLists in that
	 * order.
	 */
	boolean insertNomineeDetails(DHash orgData, ArrayList newData, ArrayList cmsData) throws RemoteException, Exception;

	boolean deleteNomineeMast(String accNo,String code, long customerId) throws RemoteException, Exception;

	boolean insertJointHolderDetails(DHash orgData,ArrayList newData,ArrayList cmsData) throws RemoteException, Exception;

	/**
	 * Like the other add*Det and add*Off methods below, takes a data Hashtable plus a second
	 * Hashtable.
	 */
	boolean addJointHolderDetails(Hashtable jntHold,Hashtable oprMode) throws RemoteException, Exception;
	
	boolean deleteJointHolderMast(DHash orgData) throws RemoteException, Exception;
	
	boolean insertGuarantorDetails(DHash orgData,ArrayList newData,ArrayList cmsData) throws RemoteException, Exception;
	
	boolean addGuarantorDet(Hashtable guar,Hashtable oprMode) throws RemoteException, Exception;
	
	boolean deleteGuarantorMast(String accNo,String branch, long customerId) throws RemoteException, Exception;
	
	boolean insertGuardianDetails(DHash orgData,ArrayList newData, ArrayList cmsData) throws RemoteException, Exception;
	
	boolean addGuardianDet(Hashtable guard,Hashtable oprMode) throws RemoteException, Exception;
	
	boolean deleteGuardianMast(String orgCode,String orgBankCode, long customerId) throws RemoteException, Exception;
	
	boolean insertPartnerOfficialDetails(DHash orgData,ArrayList newData,ArrayList cmsData) throws RemoteException, Exception;
	
	boolean addPartnerOff(Hashtable partnOff,Hashtable oprMode)  throws RemoteException, Exception;
	
	boolean deletePartnerOfficialMast(String orgCode,String orgBankCode, long customerId) throws RemoteException, Exception;

	/**
	 * Returns nothing; failures reach the caller only as exceptions, as for the other void calls
	 * in this block.
	 */
	void updateAcctProprietor(DHash map) throws RemoteException, Exception;

	void insertNominee(DHash map) throws RemoteException, Exception;

	String getAssetCode(DHash criteriaMap) throws RemoteException, Exception;

	void updateSIDetails(Hashtable siData) throws RemoteException, Exception;

	void deletePOADetails(DHash paramMap) throws RemoteException, Exception;

	/**
	 * The three String parameters share a type, so their order is unchecked by the compiler.
	 */
	void deleteCustContects(String branch, String accCode, String deviceCode) throws Exception, RemoteException;

	boolean addGuardianWithNewAccount(Hashtable grdn, Hashtable oprMode)throws RemoteException, Exception;

	/**
	 * Declares only RemoteException. Callers need not catch Exception, and the bean cannot pass
	 * any other checked exception back through this method.
	 */
	boolean deleteDependantRecord(Hashtable data, int frmLo) throws RemoteException;

	/**
	 * Like deleteDependantRecord, declares only RemoteException, so no other checked exception can
	 * reach the caller from here.
	 */
	boolean deleteAssetRecord(DHash mDet, Hashtable nsnSp, int lotType) throws RemoteException;

	boolean updateAssetRecord(DHash asstam,	Hashtable nlRSid,int callrm) throws RemoteException, Exception;

	/**
	 * The only method declaring SQLException and not Exception, so callers must handle
	 * SQLException and RemoteException explicitly.
	 */
	boolean deleteLoanAvailRecord(DHash irec, Hashtable toDte) throws SQLException, RemoteException;

	boolean deleteLoanIntentedRecord(DHash params, Hashtable fromDate) throws RemoteException;

	/**
	 * Declares only RemoteException, as do the other single-exception delete methods above.
	 */
	boolean deleteOtherBankRecord(DHash recList, Hashtable selected) throws RemoteException;

	/**
	 * Unlike the delete methods above, also declares Exception, so callers must catch the broader
	 * type here.
	 */
	boolean updateDependantRecord(Hashtable paramMap, int i) throws RemoteException, Exception;


	
	/**
	 * Returns nothing after taking one Hashtable, so failure is visible only as an exception.
	 */
	void addAccountsNewWithNewAccount(Hashtable cacctDetails) throws RemoteException,Exception;
}
