/*
 * Declares the remote EJB view through which a client asks a server-side bean for lookup data:
 * code lists, account, batch, series and process numbers, a few counts, one String result and one
 * void validation. Most methods return an ISupportLookup array. Five near the top return a raw
 * ArrayList, and a few return typed bean arrays, a long, an int or a String. Filters arrive either
 * as separate Strings, numbers, booleans and java.sql.Date values, or as one persistence bean that
 * carries the criteria. Because the interface extends EJBObject, a client gets it through the
 * bean's home, and every call is a remote invocation declaring RemoteException.
 */
package dm.bean.common;

import dm.common.DMEjbException;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AccountStatusHistory;
import dm.persist.accounts.ChequeBookControl;
import dm.persist.accounts.ChequeChangeHist;
import dm.persist.accounts.CustAcctInfo;
import dm.persist.accounts.CustCloseRgstr;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.EmailRegistrationPopup;
import dm.persist.accounts.FreezeRegister;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.InsuranceDetails;
import dm.persist.accounts.JointHolderHistHdr;
import dm.persist.accounts.LeaseItemCodes;
import dm.persist.accounts.PopAccountParam;
import dm.persist.accounts.TDAccountPopUp;
import dm.persist.accounts.TDInterestRateTemp;
import dm.persist.bills.BillsParameter;
import dm.persist.bills.RealisationBatchHeader;
import dm.persist.common.ApyStateCode;
import dm.persist.common.AreaMaster;
import dm.persist.common.DeafModule;
import dm.persist.common.HighMarkActypeMaster;
import dm.persist.common.ISupportLookup;
import dm.persist.common.IfscMaster;
import dm.persist.common.JlgAgentMaster;
import dm.persist.common.JlgGroupMaster;
import dm.persist.common.JlgPopUpInfo;
import dm.persist.common.LOSFile;
import dm.persist.common.Module;
import dm.persist.common.PopInfo;
import dm.persist.common.SaviFixSubAcct;
import dm.persist.common.Scheme;
import dm.persist.common.SuperVisorMaster;
import dm.persist.common.User;
import dm.persist.cust.Customer;
import dm.persist.cust.CustomerPopUp;
import dm.persist.cust.LockerHireRegister;
import dm.persist.cust.LockerNumber;
import dm.persist.loans.AccountLimitsReg;
import dm.persist.loans.AdhocLimitsReg;
import dm.persist.loans.AgriLoanDemandInspecDetail;
import dm.persist.loans.AgriLoanDisbScheduleApplPop;
import dm.persist.loans.DraweeLimit;
import dm.persist.loans.InterestSubsidyHistory;
import dm.persist.loans.SchemeSecurityLnk;
import dm.persist.loans.SuitFiled;
import dm.persist.mmaint.ApbsUserMaster;
import dm.persist.mmaint.BCMaster;
import dm.persist.mmaint.CustomerKycDocument;
import dm.persist.mmaint.Ecsbeneficiary;
import dm.persist.mmaint.NachUserMaster;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.InstrumentTypeForShortDesc;
import dm.persist.remit.InstrumentTypePopUp;
import dm.persist.remit.InventoryBookPopup;
import dm.persist.remit.RemAdviseDetailDDPopUp;
import dm.persist.remit.TCGCInventory;
import dm.persist.reports.ReportSql;
import dm.persist.rtgs.RtNeUploadDetail;
import dm.persist.rtgs.RtgsNeftFileLog;
import dm.persist.rtgs.RtneIWBatchDetail;
import dm.persist.si.ECSMandate;
import dm.persist.si.SIHeader;
import dm.persist.si.SIHeaderRevokePopup;
import dm.persist.trans.ApbsFileLog;
import dm.persist.trans.ApyFileLog;
import dm.persist.trans.ArrearsCalcHistory;
import dm.persist.trans.BranchRecon;
import dm.persist.trans.CashTxnBatchHdr;
import dm.persist.trans.CashTxnBatchHdrAdditionalPopUp;
import dm.persist.trans.CashTxnBatchHeaderPopUp;
import dm.persist.trans.ChequeBookIssuePopup;
import dm.persist.trans.ChqStopRevokeHeader;
import dm.persist.trans.ChqStopRevokeHeaderPopup;
import dm.persist.trans.ClearingTypeCode;
import dm.persist.trans.DemandDetail;
import dm.persist.trans.DemandHeader;
import dm.persist.trans.ElectronicClearingSystem;
import dm.persist.trans.EmployeeSignature;
import dm.persist.trans.InsuranceCoMaster;
import dm.persist.trans.InsuranceCompany;
import dm.persist.trans.InwardBatchDetail;
import dm.persist.trans.InwardBatchDetailPopup;
import dm.persist.trans.InwardDifference;
import dm.persist.trans.NachFileLog;
import dm.persist.trans.NominalTransaction;
import dm.persist.trans.OWInstrument;
import dm.persist.trans.PMJBFileLog;
import dm.persist.trans.PMJBNomineeRelation;
import dm.persist.trans.PMJBPolicyDetails;
import dm.persist.trans.ReconGLParameter;
import dm.persist.trans.SalaryCodeEntry;
import dm.persist.trans.ShareMember;
import dm.persist.trans.Token;
import dm.persist.trans.Transaction;
import dm.persist.trans.TransferTransactions;
import dm.persist.trans.TxnHistoryPopup;
import dm.persist.trans.TxnPopup;
import dm.persist.trans.UserCurrency;
import dm.persist.trans.UserWiseToken;
import dm.persist.wires.Wires;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;

import javax.ejb.EJBObject;

/**
 * Interface for SearchMgr.
 */
public interface ISearchMgr extends EJBObject {
    /**
     * Returns a raw ArrayList, so its elements reach the caller typed as Object and must be cast
     * to whatever type the bean stores. The five String filters match, in type and order, those of
     * getUnauthorisedAcctsForSignature below, so one argument list serves both calls.
     */
    public ArrayList getUnauthorisedAcctsForPartWithdrawal(
        String branchCode, String moduleCode, String currency, String custId,
        String acctNo) throws RemoteException;

    /**
     * Every filter is a String, including custId and acctNo, so a numeric id must be turned into
     * text before the call. Because all five share one type, the compiler cannot catch arguments
     * passed in the wrong order.
     */
    public ArrayList getUnauthorisedAcctsForSignature(
        String branchCode, String moduleCode, String currency, String custId,
        String acctNo) throws RemoteException;

    /**
     * Like the two methods above it, this one returns an untyped ArrayList. Its four filters are
     * also all Strings, so their order has to be checked by eye rather than by the compiler.
     */
    public ArrayList getUnauthorisedAcctsForTDReceipt(
        String includedBranch, String selectedOption, String acctType,
        String schemeCode) throws RemoteException;

    /**
     * Shares its name with the ISupportLookup-returning getAcctsForEnteredModSch further down.
     * This form takes one PopAccountParam bean and returns a raw ArrayList, so moving between the
     * two changes both the argument shape and how the result is read.
     */
    public ArrayList getAcctsForEnteredModSch(PopAccountParam popAccountParam)
        throws RemoteException;

    /**
     * Takes moduleCode first and branchCode second, the reverse of getRangeConstraints. Both are
     * Strings, so passing them in the other method's order still compiles and sends the values
     * exchanged.
     */
    public ArrayList getRangeConstraintsData(String moduleCode,
        String branchCode) throws RemoteException;

    /**
     * Both filters are plain Strings named codes and schemes. The result is an array, so its
     * length is fixed once it reaches the caller, and adding entries means copying into a new
     * collection.
     */
    public ISupportLookup[] getNoTODModules(String codes, String schemes)
        throws RemoteException;

    /**
     * Takes the same kind of single codes String that getNonGLModules and getBaseCodes accept, but
     * the three are separate methods, and which one runs depends only on the name called.
     */
    public ISupportLookup[] getDailyDepositModules(String codes)
        throws RemoteException;

    /**
     * Takes a Module bean as its whole filter. getInsuranceModule accepts the same bean type, so
     * one populated Module instance can be passed to either call.
     */
    public ISupportLookup[] getModules(Module module) throws RemoteException;

    /**
     * method to get schemes.
     */
    public ISupportLookup[] getSchemes(Scheme scheme)
        throws RemoteException;

    /**
     * Adds an activeOnly flag to the single-argument getSchemes. With three overloads sharing the
     * name, a Scheme plus one boolean binds here, a Scheme alone binds to the one-argument form,
     * and a Scheme plus two booleans binds to the next overload.
     */
    public ISupportLookup[] getSchemes(Scheme scheme, boolean activeOnly)
        throws RemoteException;

    /**
     * The widest getSchemes overload adds fixedSchType after activeOnly. Both are primitive
     * booleans, so swapping them compiles; callers must keep activeOnly first and fixedSchType
     * second.
     */
    public ISupportLookup[] getSchemes(Scheme scheme, boolean activeOnly,
        boolean fixedSchType) throws RemoteException;

    /**
     * active is a primitive boolean, so it cannot be null and the caller must choose true or
     * false. fetchBranchesInNetwork has the same parameter types and return type but is a distinct
     * method.
     */
    public ISupportLookup[] getBranches(String branchCode, boolean active)
        throws RemoteException;

    /**
     * entryDate is a java.sql.Date, imported above, not a java.util.Date. A caller holding a
     * java.util.Date must convert it, for example new java.sql.Date(utilDate.getTime()), which
     * keeps the millisecond value.
     */
    public ISupportLookup[] fetchPendingAuthAccounts(String branchCode,
        String moduleCode, String schemeCode, String accountNo,
        Date entryDate) throws RemoteException;

    /**
     * Takes no arguments, so the caller cannot narrow the result in the call; any filtering has to
     * happen on the returned array.
     */
    public ISupportLookup[] getCountries() throws RemoteException;

    /**
     * Like getCountries, this is a no-argument lookup whose result cannot be narrowed in the call.
     */
    public ISupportLookup[] getContactTypes() throws RemoteException;

    /**
     * The single codes String is the only filter. Callers passing several codes must build that
     * one String in whatever form the bean expects, since the signature accepts no array.
     */
    public ISupportLookup[] getNonGLModules(String codes)
        throws RemoteException;

    /**
     * status is a String here. fetchNominalMembers types a status as int, so a status value cannot
     * be moved between the two without conversion.
     */
    public ISupportLookup[] getClearingTypes(String branchCode, String status)
        throws RemoteException;

    /**
     * method to get clearing types on schedule status.
     */
    public ISupportLookup[] getClearingTypesOnScheduleStatus(String codes,
        String status) throws RemoteException;

    /**
     * Mixes three String filters with an int autoVerify. The int cannot be null, so a caller
     * without a value must still pass a concrete number.
     */
    public ISupportLookup[] getScheduleNos(String branchCode, String pDaily,
        String authStatus, int autoVerify) throws RemoteException;

    /**
     * Takes advocAppno before branchCode, while getCaseNos takes branchCode first and advocAppno
     * second. All are Strings, so reusing an argument list between the two calls compiles but
     * exchanges the values.
     */
    public ISupportLookup[] getAdvocateNos(String advocAppno,
        String branchCode) throws RemoteException;

    /**
     * method to get the case nos for a selected advocate.
     */
    public ISupportLookup[] getCaseNos(String branchCode, String advocAppno,
        String pType) throws RemoteException;

    /**
     * method to validate gl account.
     */
    public void validateGLAcct(AccountKey accountKey) throws RemoteException;

    /**
     * A no-argument lookup; the full result comes back in one array with no filtering by the
     * caller.
     */
    public ISupportLookup[] getBanks() throws RemoteException;

    /**
     * Its single String filter is named countryCode. It returns the same ISupportLookup array type
     * as getCountries, so both can feed the same kind of display.
     */
    public ISupportLookup[] getStates(String countryCode)
        throws RemoteException;

    /**
     * Takes only a branch code. getSubLimitCodes below adds a second String, so the two differ by
     * one argument.
     */
    public ISupportLookup[] getLimitCodes(String branchCode)
        throws RemoteException;

    /**
     * Extends getLimitCodes with a second String named campmone. Both parameters are Strings, so
     * their order must be kept as declared.
     */
    public ISupportLookup[] getSubLimitCodes(String branchCode,
        String campmone) throws RemoteException;

    /**
     * Carries both a String named active and a primitive boolean activeOnly. They are separate
     * parameters of different types, so the caller supplies each, and setting one does not set the
     * other.
     */
    public ISupportLookup[] getInstrCodes(String codes, String active,
        boolean activeOnly) throws RemoteException;

    /**
     * Takes a single branch code, like getConditionCodes below, which has the same signature under
     * another name.
     */
    public ISupportLookup[] getDocuementCodes(String branchCode)
        throws RemoteException;

    public ISupportLookup[] getConditionCodes(String branchCode)
        throws RemoteException;

    /**
     * A no-argument lookup, like getCropCodes, getCropNatureCodes and getFarmerCategoryCodes
     * further down.
     */
    public ISupportLookup[] getMerchandiseCodes() throws RemoteException;

    /**
     * cbd is a String here. Elsewhere in this interface a parameter of that name is typed
     * java.sql.Date, long or int, so values cannot be passed between those methods unchanged.
     */
    public ISupportLookup[] getPacsCodes(String branchCode, String cbd)
        throws RemoteException;

    /**
     * authStatus is a primitive int and cannot be null. getLoanApplicationNo below takes the same
     * branchCode, pCode and int authStatus, followed by a String loanType.
     */
    public ISupportLookup[] getPacsMemberNo(String branchCode, String pCode,
        int authStatus) throws RemoteException;

    /**
     * Adds a String loanType to the parameters of getPacsMemberNo.
     * fetchPacsLoanApplicationNosWithAmt takes a loanType as int instead, so the two values are
     * not directly interchangeable.
     */
    public ISupportLookup[] getLoanApplicationNo(String branchCode, String pCode,
        int authStatus, String loanType) throws RemoteException;

    /**
     * A no-argument lookup; its siblings getCropNatureCodes and getFarmerCategoryCodes follow with
     * the same empty signature.
     */
    public ISupportLookup[] getCropCodes() throws RemoteException;

    public ISupportLookup[] getCropNatureCodes() throws RemoteException;

    public ISupportLookup[] getFarmerCategoryCodes() throws RemoteException;

    /**
     * Takes a LockerNumber bean as its only filter. fetchLockerNumberForKeyLostBroken accepts the
     * same type, so one bean can serve both calls.
     */
    public ISupportLookup[] fetchLockerNumber(LockerNumber lockerNumber)
        throws RemoteException;

    /**
     * availableOnly is a String, not a boolean, while custAuthReq is a primitive boolean. Passing
     * true for availableOnly will not compile.
     */
    public ISupportLookup[] getLockerType(String branchCode, String availableOnly,
        boolean custAuthReq) throws RemoteException;

    /**
     * method to get all villages.
     */
    public ISupportLookup[] getVillages() throws RemoteException;

    /**
     * method to get all the nature of land types available is the system.
     */
    public ISupportLookup[] getLandTypeCodes() throws RemoteException;

    /**
     * Four String filters end with reqFor. Being positional Strings, they depend on the caller
     * keeping the declared order.
     */
    public ISupportLookup[] getAccountsForChangeInLimitAuth(
        String branchCode, String moduleCode, String schemeCode, String reqFor)
        throws RemoteException;

    /**
     * Overloaded with getUsers(String, String). A single User argument binds here, and a literal
     * null as the only argument also binds here, because no other one-argument getUsers exists.
     */
    public ISupportLookup[] getUsers(User user) throws RemoteException;

    /**
     * method to get the misCodes for the selected mis code.
     */
    public ISupportLookup[] getMisSubCodes(String pBranchCode, String misCode)
        throws RemoteException;

    /**
     * method to get the transaction codes of all current transactions of an
     * account.
     */
    public ISupportLookup[] getTransactionNos(Transaction transaction)
        throws RemoteException;

    /**
     * Takes two Strings, branchCode and designType, and returns the usual lookup array.
     */
    public ISupportLookup[] getCrSubsidyBatchNos(String branchCode, String designType)
        throws RemoteException;

    /**
     * The two-String getUsers overload. cbd is a String here, unlike the java.sql.Date, long and
     * int forms of the same name elsewhere.
     */
    public ISupportLookup[] getUsers(String cbd, String subCode)
        throws RemoteException;

    /**
     * method to get the mis codes for the branch selected in mesage codes
     * form.
     */
    public ISupportLookup[] getMisMainCode(String pBranchCode)
        throws RemoteException;

    /**
     * method to get the ibr serial nos.
     */
    public ISupportLookup[] getIBRDetails(String noSegNumNet)
        throws RemoteException;

    /**
     * method for getting accounts for the entered module and scheme.
     */
    public ISupportLookup[] getAcctsForEnteredModSch(
        CustomerAccount customerAccount, int cbd, int authStatus,
        String toSeq) throws RemoteException;

    /**
     * method for getting gl accounts for the entered module and scheme.
     */
    public ISupportLookup[] getGLAcctsForEnteredModSch(
        GeneralLedger generalLedger, int cbd, int authStatus, String toSeq)
        throws RemoteException;

    /**
     * method to get the no of accounts.
     */
    public long getNoOfAccts(AccountKey accountKey, String branchCode,
        String moduleCode, String docAgent, String schemeCode, String constId,
        String parentAcct) throws RemoteException;

    /**
     * Takes a BranchRecon bean, the same type that fetchAdviceNos accepts, so one populated
     * BranchRecon can be sent to both calls.
     */
    public ISupportLookup[] getReconBranch(BranchRecon branchRecon)
        throws RemoteException;

    /**
     * custId is a primitive long here, while many other methods take a customer id as a String.
     * getSecurityCodeOfCustID also takes it as long.
     */
    public ISupportLookup[] getGuarantorsName(long custId)
        throws RemoteException;

    /**
     * method to get the token numbers.
     */
    public ISupportLookup[] getTokenNo(Token token) throws RemoteException;

    /**
     * The two-String overload of getTCGCScheduleNo. The three-String form is declared further
     * down, so adding or dropping one String argument silently changes which overload is called.
     */
    public ISupportLookup[] getTCGCScheduleNo(String branchCode, String codes)
        throws RemoteException;

    /**
     * One of many methods that take a PopInfo bean as their whole filter. The same bean type
     * serves unrelated lookups, so the fields a caller sets have to match what this particular
     * call reads.
     */
    public ISupportLookup[] getBatchNoForTokenPay(PopInfo popInfo)
        throws RemoteException;

    /**
     * Shares the UserWiseToken parameter type with the cash-payment and cash-withdrawal variants,
     * so one filter bean can be sent to any of the three.
     */
    public ISupportLookup[] getUserWiseTokenNo(UserWiseToken userWiseToken)
        throws RemoteException;

    /**
     * method to get the token no of user for cash payment.
     */
    public ISupportLookup[] getUserWiseTokenNoForCashPayment(
        UserWiseToken userWiseToken) throws RemoteException;

    /**
     * Takes only a branch code. getCurrencyCode further down reaches currencies through a
     * UserCurrency bean instead and declares an extra checked exception.
     */
    public ISupportLookup[] getCurrencies(String branchCode)
        throws RemoteException;

    /**
     * Another PopInfo-driven lookup. Its result type matches getBatchNoForTokenPay, so both can
     * feed the same kind of display.
     */
    public ISupportLookup[] getBatchNoForInwardPending(PopInfo popInfo)
        throws RemoteException;

    /**
     * Takes an InstrumentType bean. fetchInstrCodeForCancelOutRemit accepts the same type, so one
     * bean can back both lookups.
     */
    public ISupportLookup[] fetchInstrumentCodes(InstrumentType instrumentType)
        throws RemoteException;

    /**
     * method to get the chequebook series.
     */
    public ISupportLookup[] fetchSeries(String branchCode, String currency,
        String registerType, String statusStatus) throws RemoteException;

    /**
     * method to get the no of pages constitute the book.
     */
    public ISupportLookup[] fetchLeavesPerBook(ChequeBookControl chequeBookControl)
        throws RemoteException;

    /**
     * Takes an InventoryBookPopup bean as the sole filter and returns the shared lookup array
     * type.
     */
    public ISupportLookup[] fetchInstrStartNoEndNo(InventoryBookPopup inventoryBookPopup)
        throws RemoteException;

    /**
     * Takes an SIHeader bean. fetchRevokeAuthSiNo accepts the same type, while fetchRevokeSiNo
     * takes an SIHeaderRevokePopup, so the revoke and revoke-auth lookups cannot share one
     * argument object.
     */
    public ISupportLookup[] fetchSiNo(SIHeader siHeader)
        throws RemoteException;

    /**
     * status is a String. fetchSchemeChargeCode below adds currency, schemeCode and moduleCode but
     * drops status.
     */
    public ISupportLookup[] fetchChargeCode(String branchCode, String status)
        throws RemoteException;

    /**
     * Four Strings in the order branchCode, currency, schemeCode, moduleCode. fetchDocCode-style
     * calls such as getDocCode place moduleCode before schemeCode, so argument lists copied
     * between them need reordering.
     */
    public ISupportLookup[] fetchSchemeChargeCode(String branchCode,
        String currency, String schemeCode, String moduleCode)
        throws RemoteException;

    /**
     * Takes an InwardBatchDetail bean. fetchBatchNoForInwardClearing and fetchInwardTxnNo accept
     * the same type, so one populated bean can drive all three.
     */
    public ISupportLookup[] fetchInwTxnNosForInwClearingDelete(
        InwardBatchDetail inwardBatchDetail) throws RemoteException;

    /**
     * active is a primitive boolean. fetchInstrumentCodeForRemitCharges has the identical
     * signature under another name.
     */
    public ISupportLookup[] fetchInstrumentCodeForSI(String branchCode,
        boolean active) throws RemoteException;

    /**
     * Same four String parameter names and types as fetchSeries, declared just above, but a
     * separate method chosen by name.
     */
    public ISupportLookup[] getInstrumentSeries(String branchCode,
        String currency, String registerType, String statusStatus)
        throws RemoteException;

    /**
     * Three Strings: branchCode, currency, registerType. getInstrSeriesForForm5Cancellation below
     * has the identical signature.
     */
    public ISupportLookup[] getInstrumentSeriesForForm5Lost(String branchCode,
        String currency, String registerType) throws RemoteException;

    /**
     * Identical parameter list to getInstrumentSeriesForForm5Lost; only the method name selects
     * which lookup runs.
     */
    public ISupportLookup[] getInstrSeriesForForm5Cancellation(
        String branchCode, String currency, String registerType)
        throws RemoteException;

    /**
     * cheque is a primitive long, while instrSerialNoFrom is a String.
     * fetchChequesForRevokeStopPayment takes the same two, in the same order, without branchCode.
     */
    public ISupportLookup[] getChequeNos(String branchCode, long cheque,
        String instrSerialNoFrom) throws RemoteException;

    /**
     * Returns typed CustAcctInfo objects rather than lookup rows. branchCode is a String array, so
     * several branches travel in one call. The signature alone does not say how an empty array
     * differs from null. seqNo is a primitive int.
     */
    public CustAcctInfo[] getAcctsForCustomerId(
        PopAccountParam popAccountParam, String[] branchCode, int seqNo)
        throws RemoteException;

    /**
     * method to get pending accounts for lein authorisation.
     */
    public ISupportLookup[] getAccountsForLienAuth(AccountKey accountKey,
        String branchCode, Date chequeDate, String status)
        throws RemoteException;

    /**
     * branchCode comes third here, after status. getAccountsForLienAuth takes it second and
     * getAccountsForLienRevokeAuth fourth, so the three lien calls cannot share an argument order.
     */
    public ISupportLookup[] getAccountsForLienRevoke(AccountKey accountKey,
        String status, String branchCode) throws RemoteException;

    /**
     * Takes AccountKey, status, a java.sql.Date chequeDate and then branchCode. The date sits
     * third here but third-after-branch in getAccountsForLienAuth, so positions must be matched
     * per method.
     */
    public ISupportLookup[] getAccountsForLienRevokeAuth(
        AccountKey accountKey, String status, Date chequeDate,
        String branchCode) throws RemoteException;

    /**
     * Three Strings: branchCode, moduleCode, schemeCode, with moduleCode before schemeCode, the
     * reverse of fetchSchemeChargeCode.
     */
    public ISupportLookup[] getDocCode(String branchCode, String moduleCode,
        String schemeCode) throws RemoteException;

    /**
     * Takes one codes String. fetchProductCode(String) below has the same shape under another
     * name.
     */
    public ISupportLookup[] fetchInterestCode(String codes)
        throws RemoteException;

    /**
     * The single-String overload of fetchProductCode. The four-String overload further down takes
     * cbd, currency, select and date instead, so the argument count alone picks which one runs.
     */
    public ISupportLookup[] fetchProductCode(String codes)
        throws RemoteException;

    /**
     * Same parameter and return type as the one-argument getSchemes but declared as a separate
     * method. The two are not overloads of each other, so the caller selects one by name.
     */
    public ISupportLookup[] fetchSchemes(Scheme scheme)
        throws RemoteException;

    /**
     * moduleCode is a primitive long here, while most methods take a module code as a String. A
     * String code must be parsed before this call.
     */
    public ISupportLookup[] getInstrumentBank(String branchCode, String codes,
        String instrSerialNoFrom, long moduleCode) throws RemoteException;

    /**
     * Takes an OWInstrument bean. fetchClearingSrlNoAccWise also accepts one, alongside a PopInfo.
     */
    public ISupportLookup[] getInstrumentBranch(OWInstrument owInstrument)
        throws RemoteException;

    /**
     * curDate and authStatus are primitive ints, not java.sql.Date, so neither can be null, and a
     * date must be supplied in whatever numeric form the bean expects.
     */
    public ISupportLookup[] getCustomerIds(Customer customer, String userId,
        int curDate, int authStatus) throws RemoteException;

    /**
     * Returns a long count rather than rows. It takes the same Customer bean type as
     * getCustomerIds above and getCustomerId further down, plus a loginBrCode String.
     */
    public long getCustCount(Customer customer, String loginBrCode)
        throws RemoteException;

    /**
     * Takes only a branch code and returns the shared lookup array.
     */
    public ISupportLookup[] getConstitution(String branchCode)
        throws RemoteException;

    /**
     * Overloaded with getInstrumentTypeCodes(String, String). Two boolean arguments bind here. A
     * second argument of type String binds to the other overload, and a bare null as the second
     * argument does as well, because a primitive boolean cannot be null.
     */
    public ISupportLookup[] getInstrumentTypeCodes(String branchCode,
        boolean clearing, boolean remittance) throws RemoteException;

    /**
     * clearing is a primitive long, while batchNo, instrType and instrSerialNoFrom are Strings.
     */
    public ISupportLookup[] getOWClearingBatchNo(String batchNo,
        String instrType, String instrSerialNoFrom, long clearing)
        throws RemoteException;

    /**
     * method to get the cash batch numbers.
     */
    public ISupportLookup[] getBatchNosForCashIn(PopInfo popInfo)
        throws RemoteException;

    /**
     * A single codes String, like getNonGLModules and getDailyDepositModules, but a distinct
     * method.
     */
    public ISupportLookup[] getBaseCodes(String codes) throws RemoteException;

    /**
     * Takes only a branch code.
     */
    public ISupportLookup[] getIntCategory(String branchCode)
        throws RemoteException;

    /**
     * Five Strings ending in scheme and prod. fetchTransferInAuthPendingAccounts has exactly this
     * parameter list, so one set of arguments fits both.
     */
    public ISupportLookup[] fetchAccountsForChequeBookIssueAuth(
        String branchCode, String currency, String product, String scheme,
        String prod) throws RemoteException;

    /**
     * Three Strings. getActiveAgentCodes further down takes codes and status as Strings and adds a
     * primitive boolean.
     */
    public ISupportLookup[] getAgentCode(String branchCode, String status,
        String agentType) throws RemoteException;

    /**
     * Four Strings ending in registerType and status. getInstrumentSeries uses the same first
     * three names in the same order.
     */
    public ISupportLookup[] getScheduleNoForOWBatchAuth(String branchCode,
        String currency, String registerType, String status)
        throws RemoteException;

    /**
     * bank is a primitive int and includeSelfBranch a primitive boolean. fetchMasAimasBranches
     * further down takes an int bankCode and the same locnCode String.
     */
    public ISupportLookup[] getMASBranches(int bank, String locnCode,
        boolean includeSelfBranch) throws RemoteException;

    /**
     * Takes only locnCode. getMASBranches takes the same String as its second argument.
     */
    public ISupportLookup[] getMASBanks(String locnCode)
        throws RemoteException;

    /**
     * branchCode and currency Strings only.
     */
    public ISupportLookup[] getRejectionCodes(String branchCode, String currency)
        throws RemoteException;

    /**
     * Both parameters are Strings, branchCode then productCode.
     */
    public ISupportLookup[] getBranchesExcludingLoginBranch(String branchCode,
        String productCode) throws RemoteException;

    /**
     * method to get the various land types available in the system.
     */
    public ISupportLookup[] getLandCodes() throws RemoteException;

    /**
     * One of three no-argument column-name lookups, alongside fetchColumnName and
     * fetchColumnsName. They share signature and return type and differ only by name.
     */
    public ISupportLookup[] getColumnNames() throws RemoteException;

    /**
     * method to get the instrument types.
     */
    public ISupportLookup[] getInstrumentTypeCodes(String branchCode,
        String codes) throws RemoteException;

    /**
     * Takes branchCode first and moduleCode second, the reverse of getRangeConstraintsData.
     * fetchRangeConstraints adds a rangeCode between them and returns a single String.
     */
    public ISupportLookup[] getRangeConstraints(String branchCode,
        String moduleCode) throws RemoteException;

    /**
     * Ends with a primitive boolean activeOnly. fetchInstrumentSeriesForForm7 differs by its
     * get/fetch prefix and takes four Strings instead.
     */
    public ISupportLookup[] getInstrumentSeriesForForm7(
        String branchCode, String currency, String codes, boolean activeOnly)
        throws RemoteException;

    /**
     * Four Strings ending in instrumentType and status. getAdviseRefNoForCancellationAuth has the
     * identical list.
     */
    public ISupportLookup[] getAdviseRefNoForCancellationEntry(
        String branchCode, String currency, String instrumentType,
        String status) throws RemoteException;

    /**
     * Identical signature to the cancellation-entry variant above. The method name alone decides
     * which lookup runs.
     */
    public ISupportLookup[] getAdviseRefNoForCancellationAuth(
        String branchCode, String currency, String instrumentType,
        String status) throws RemoteException;

    /**
     * endDate is a String here, not a java.sql.Date, so a date must be formatted as text in
     * whatever form the bean expects.
     */
    public ISupportLookup[] getBillSerialNo(String branchCode,
        String currency, String status, String endDate, String billNo)
        throws RemoteException;

    /**
     * authDate is a String, like endDate in getBillSerialNo.
     */
    public ISupportLookup[] getInstNoFromRemAdviceDetail(String branchCode,
        String currency, String instrgroupCode, String auth, String authDate)
        throws RemoteException;

    /**
     * Takes an InterestSubsidyHistory bean as its whole filter.
     */
    public ISupportLookup[] getSchemesForInterestSubsidyEntry(
        InterestSubsidyHistory interestSubsidyHistory) throws RemoteException;

    /**
     * method to fetch accounts from freeze register table.
     */
    public ISupportLookup[] getFreezeAcctNo(AccountKey accountKey)
        throws RemoteException;

    /**
     * method to get the different types of securities available in the system.
     */
    public ISupportLookup[] getTypeOfSecurity() throws RemoteException;

    /**
     * Takes only a branch code. getSecurityCodeOfCustID adds a long customer id.
     */
    public ISupportLookup[] getSecurityCode(String branchCode)
        throws RemoteException;

    /**
     * method to fetch the transaction nos.
     */
    public ISupportLookup[] fetchTransNo(String branchCode, String pTag,
        long cbd) throws RemoteException;

    /**
     * branchCode and currency Strings only.
     */
    public ISupportLookup[] fetchSanctionAuthority(String branchCode,
        String currency) throws RemoteException;

    /**
     * PopInfo-driven. The cash-batch lookups here and in getBatchNosForCashIn and
     * fetchCashBatchNosPendingForDenom all accept the same bean type.
     */
    public ISupportLookup[] fetchCashBatchNos(PopInfo popInfo)
        throws RemoteException;

    /**
     * method to fetch serial nos.
     */
    public ISupportLookup[] fetchSerialNoFrom(String branchCode,
        long accountNo, String docNo, String pNameOfAuthority,
        String acctType) throws RemoteException;

    /**
     * method to get account details for hearing utility.
     */
    public ISupportLookup[] getAccountNoForHearing(String branchCode,
        String currency, String reportFmt, String accountStatus)
        throws RemoteException;

    /**
     * cbd is a primitive long here, as in fetchTransNo, rather than the java.sql.Date used by many
     * other methods.
     */
    public ISupportLookup[] fetchOWBatchNoAuth(String branchCode,
        String currency, String registerType, long cbd)
        throws RemoteException;

    /**
     * regFmt is a primitive long, while the other three filters are Strings.
     */
    public ISupportLookup[] fetchOWClearingSrlNoAuth(String branchCode,
        String currency, String instrType, long regFmt)
        throws RemoteException;

    /**
     * accountNo is a primitive long. Callers holding a String account number must parse it first.
     */
    public ISupportLookup[] fetchSeriesFromChequeLeafDetails(
        String branchCode, long accountNo) throws RemoteException;

    /**
     * method to get the purpose codes.
     */
    public ISupportLookup[] fetchPurposeCodeDetails(String pBranchCode)
        throws RemoteException;

    /**
     * Another PopInfo-driven lookup.
     */
    public ISupportLookup[] fetchClosedAccounts(PopInfo popInfo)
        throws RemoteException;

    /**
     * method to fetch the accounts pending for stop payment authorisation.
     */
    public ISupportLookup[] fetchAcctsPendingForStopPaymentAuth(
        String branchCode, String repFmtType, String custId, Date cbd)
        throws RemoteException;

    /**
     * Returns a long count. It takes the same ReportSql bean and branchCode String as
     * getReportNames, which adds two int parameters, bCode and sno.
     */
    public long getReportCount(ReportSql reportSql, String branchCode)
        throws RemoteException;

    /**
     * Shares its first two parameters with getReportCount. bCode and sno are primitive ints and
     * cannot be null.
     */
    public ISupportLookup[] getReportNames(ReportSql reportSql,
        String branchCode, int bCode, int sno) throws RemoteException;

    /**
     * method to get various notice codes available in the system.
     */
    public ISupportLookup[] getNoticeCodes(String branchCode)
        throws RemoteException;

    /**
     * Takes a ChqStopRevokeHeader bean. fetchAcctNoForChqSurrenderAuth takes the related
     * ChqStopRevokeHeaderPopup type instead, so the two cannot share one argument object.
     */
    public ISupportLookup[] fetchChqTxnStopRevokeSurrender(
        ChqStopRevokeHeader chqStopRevokeHeader) throws RemoteException;

    /**
     * method to get the securitycode of the entered custid.
     */
    public ISupportLookup[] getSecurityCodeOfCustID(String branchCode,
        long custId) throws RemoteException;

    /**
     * method to fetch the account nos for cheque surrender auth.
     */
    public ISupportLookup[] fetchAcctNoForChqSurrenderAuth(
        ChqStopRevokeHeaderPopup chqStopRevokeHeaderPopup)
        throws RemoteException;

    /**
     * Three Strings, tallyEntryState, pBranchCode and status, with the branch code in the middle.
     */
    public ISupportLookup[] fetchSchNosForUploadOWReturn(
        String tallyEntryState, String pBranchCode, String status)
        throws RemoteException;

    /**
     * Three Strings: branchCode, currency, siMsg.
     */
    public ISupportLookup[] fetchSeriesOfInstrument(String branchCode,
        String currency, String siMsg) throws RemoteException;

    /**
     * method to get the series of issued cheques.
     */
    public ISupportLookup[] fetchIssuedChequeSeries(
        ChequeBookIssuePopup chequeBookIssuePopup) throws RemoteException;

    /**
     * A no-argument lookup.
     */
    public ISupportLookup[] fetchTransactionCode() throws RemoteException;

    /**
     * Takes a ChequeChangeHist bean as its whole filter.
     */
    public ISupportLookup[] fetchChangedAcctOfChqSeries(
        ChequeChangeHist chequeChangeHist) throws RemoteException;

    /**
     * Ends with a primitive boolean active. fetchInstruSeriesForInwardPaymentAuth has the same
     * four Strings without the boolean.
     */
    public ISupportLookup[] fetchInstruSeriesForInwardPayment(
        String branchCode, String registerType, String instrType,
        String currency, boolean active) throws RemoteException;

    /**
     * Four Strings with no branch code among them.
     */
    public ISupportLookup[] fetchAcctsPendingForRevokeStopPayment(
        String currency, String scheme, String select, String instrType)
        throws RemoteException;

    /**
     * cheque is a primitive long, instrSerialNoFrom a String, matching the last two parameters of
     * getChequeNos.
     */
    public ISupportLookup[] fetchChequesForRevokeStopPayment(long cheque,
        String instrSerialNoFrom) throws RemoteException;

    /**
     * The same four Strings as fetchInstruSeriesForInwardPayment, minus its active flag.
     */
    public ISupportLookup[] fetchInstruSeriesForInwardPaymentAuth(
        String branchCode, String registerType, String instrType,
        String currency) throws RemoteException;

    /**
     * Three Strings with instrType before currency. fetchInstrumentSeriesForCancelOutRemitAuth
     * takes currency second, so positions differ between the two.
     */
    public ISupportLookup[] fetchInstrumentSeriesForCancelOutRemit(
        String branchCode, String instrType, String currency)
        throws RemoteException;

    /**
     * Ends with a java.sql.Date cbd after four Strings.
     */
    public ISupportLookup[] fetchRevokeStopPmtInstructionAuthAccts(
        String branchCode, String registerType, String instrType,
        String currency, Date cbd) throws RemoteException;

    /**
     * Three Strings ending in instrType.
     */
    public ISupportLookup[] fetchAcctsForProvisionChargesRecoveryAuth(
        String branchCode, String registerType, String instrType)
        throws RemoteException;

    /**
     * method to get the transfer header batch nos.
     */
    public ISupportLookup[] fetchTransferHeaderBatchNos(String currency,
        String product, Date cbd, String status) throws RemoteException;

    /**
     * method to get instr code for cancel outward remittance.
     */
    public ISupportLookup[] fetchInstrCodeForCancelOutRemit(
        InstrumentType instrumentType) throws RemoteException;

    /**
     * method to fetch instrument series for form 7.
     */
    public ISupportLookup[] fetchInstrumentSeriesForForm7(String branchCode,
        String currency, String acctType, String reportFmt)
        throws RemoteException;

    /**
     * Takes a CashTxnBatchHdrAdditionalPopUp bean. fetchTransferAsAndWhenBatchs takes a
     * CashTxnBatchHdr, and fetchCashAsAndWhenBatchs takes separate values, so the three batch
     * lookups each need a differently shaped argument.
     */
    public ISupportLookup[] fetchAsAndWhenBatchs(
        CashTxnBatchHdrAdditionalPopUp cashTxnBatchHdrAdditionalPopUp)
        throws RemoteException;

    /**
     * A single codes String.
     */
    public ISupportLookup[] getSubMemberBranches(String codes)
        throws RemoteException;

    /**
     * pBranchCode and status Strings.
     */
    public ISupportLookup[] fetchMisSubCode(String pBranchCode,
        String status) throws RemoteException;

    /**
     * method to fetch batch no for inward clearing.
     */
    public ISupportLookup[] fetchBatchNoForInwardClearing(
        InwardBatchDetail inwardBatchDetail) throws RemoteException;

    /**
     * Pairs a PopInfo bean with a primitive boolean activeOnly.
     */
    public ISupportLookup[] fetchInstrumentCodeForRemittanceMode(
        PopInfo popInfo, boolean activeOnly) throws RemoteException;

    /**
     * Same signature as fetchBrchIbrNumeric further down; only the name differs.
     */
    public ISupportLookup[] fetchIbrNumerics(String branchCode)
        throws RemoteException;

    /**
     * Three Strings in the order branchCode, currency, regFmt.
     */
    public ISupportLookup[] fetchInstrumentSeriesForCancelOutRemitAuth(
        String branchCode, String currency, String regFmt)
        throws RemoteException;

    /**
     * Takes an SIHeaderRevokePopup, not the SIHeader accepted by fetchSiNo and
     * fetchRevokeAuthSiNo.
     */
    public ISupportLookup[] fetchRevokeSiNo(SIHeaderRevokePopup siHeaderRevokePopup)
        throws RemoteException;

    /**
     * Takes an SIHeader, the same type as fetchSiNo.
     */
    public ISupportLookup[] fetchRevokeAuthSiNo(SIHeader siHeader)
        throws RemoteException;

    /**
     * method to fetch inward batch detail for inward batch difference.
     */
    public ISupportLookup[] fetchBatchNoFromInwardDifference(
        InwardDifference inwardDifference) throws RemoteException;

    /**
     * Four Strings, with registerType last. fetchLostInstrumentNo further down takes registerType
     * third and statusStatus last.
     */
    public ISupportLookup[] fetchLostInstrumentSeries(String branchCode,
        String currency, String thinnerEntState, String registerType)
        throws RemoteException;

    /**
     * matTDate is a String, not a date type.
     */
    public ISupportLookup[] getAccountsForTDReceiptAuth(
        String currency, String product, String scheme, String matTDate)
        throws RemoteException;

    /**
     * method to fetch income tax pan gir no of a particular customer.
     */
    public ISupportLookup[] fetchIncomeTaxPanGirNo(
        CustomerPopUp customerPopUp, String criteria, int fromSeq, int toSeq)
        throws RemoteException;

    /**
     * method to fetch the instrument start nos.
     */
    public ISupportLookup[] fetchInstrumentStartNo(String branchCode,
        String currency, String instrType, String registerType,
        String instrSerialNo) throws RemoteException;

    /**
     * Identical parameter names and types to fetchInstrumentStartNo above and
     * fetchInventoryBookStartNo below.
     */
    public ISupportLookup[] fetchInstrumentEndNo(String branchCode,
        String currency, String instrType, String registerType,
        String instrSerialNo) throws RemoteException;

    /**
     * method to fetch batch no for txn date.
     */
    public ISupportLookup[] fetchBatchNoForTxnDate(
        ArrearsCalcHistory arrearsCalcHistory) throws RemoteException;

    /**
     * method to get buyer and seller codes.
     */
    public ISupportLookup[] fetchBuyerSellerCode(PopInfo popInfo)
        throws RemoteException;

    /**
     * Takes a CashTxnBatchHeaderPopUp bean as its whole filter.
     */
    public ISupportLookup[] fetchBatchNoForCashRemittanceAuth(
        CashTxnBatchHeaderPopUp cashTxnBatchHeaderPopUp)
        throws RemoteException;

    /**
     * Three Strings ending in instrType.
     */
    public ISupportLookup[] fetchInventoryBookSeries(String branchCode,
        String currency, String instrType) throws RemoteException;

    /**
     * Same five Strings as fetchInstrumentStartNo and fetchInstrumentEndNo, in the same order.
     */
    public ISupportLookup[] fetchInventoryBookStartNo(String branchCode,
        String currency, String instrType, String registerType,
        String instrSerialNo) throws RemoteException;

    /**
     * Takes only a branch code.
     */
    public ISupportLookup[] getServiceChargeTypeCodes(String branchCode)
        throws RemoteException;

    /**
     * method to fetch charges transaction number.
     */
    public ISupportLookup[] fetchChargesTxnNo(String branchCode, String currency,
        Date cbd, String instrumentNoFrom, String type) throws RemoteException;

    /**
     * Three Strings with endDate as text. fetchBillSchemes further down takes a PopInfo instead,
     * and the two names differ by spelling, so each is reached only by its exact name.
     */
    public ISupportLookup[] fetchBillScemes(String currency, String scheme,
        String endDate) throws RemoteException;

    /**
     * Four Strings ending in srlNo and endDate.
     */
    public ISupportLookup[] fetchBillsChargeCodes(String currency,
        String status, String srlNo, String endDate) throws RemoteException;

    /**
     * method to fetch batch no's for cash transaction reversal.
     */
    public ISupportLookup[] fetchBatchNoForCashRevarsal(String branchCode, String currency,
        String lockerNo, Date cbd) throws RemoteException;

    /**
     * Takes an InstrumentTypePopUp. fetchInstCodesForShortDesc takes an
     * InstrumentTypeForShortDesc, so the short-description lookups need different bean types.
     */
    public ISupportLookup[] fetchInstrumentCodesWithShortDesc(
        InstrumentTypePopUp instrumentTypePopUp) throws RemoteException;

    /**
     * method to fetch service branches.
     */
    public ISupportLookup[] fetchServiceBranches(PopInfo popInfo)
        throws RemoteException;

    /**
     * branchCode and status Strings.
     */
    public ISupportLookup[] fetchSolvencyChargeCodes(String branchCode,
        String status) throws RemoteException;

    /**
     * method to get the chargescode based on charge type.
     */
    public ISupportLookup[] getChargesMaster(String branchCode, String chargesCode)
        throws RemoteException;

    /**
     * branchCode and currency Strings.
     */
    public ISupportLookup[] fetchTokenNoForMarkUnmark(String branchCode,
        String currency) throws RemoteException;

    /**
     * method to fetch the cheque series of an account.
     */
    public ISupportLookup[] fetchChequeSeriesOfAcct(AccountKey accountKey,
        String instrType) throws RemoteException;

    /**
     * Same signature as fetchInstrumentCodeForSI: a branch code and a primitive boolean.
     */
    public ISupportLookup[] fetchInstrumentCodeForRemitCharges(
        String branchCode, boolean active) throws RemoteException;

    /**
     * method to fetch security codes.
     */
    public ISupportLookup[] fetchSecurityCodeFromSchemeSecurityLnk(
        SchemeSecurityLnk schemeSecurityLnk) throws RemoteException;

    /**
     * batchNo is a primitive int. fetchDisbursementLoanApplNo, fetchPacsLoanApplicationNo and
     * fetchAgriInspectLoanApplNo take the first three parameters without select.
     */
    public ISupportLookup[] fetchLoanApplNo(String branchType,
        String branchCode, int batchNo, String select) throws RemoteException;

    /**
     * Returns a single String, not an array. Together with getRangeConstraintsData (ArrayList) and
     * getRangeConstraints (ISupportLookup array), the three range-constraint methods differ in
     * return type, so the caller's handling changes with the one chosen.
     */
    public String fetchRangeConstraints(String branchCode,
        String rangeCode, String moduleCode) throws RemoteException;

    /**
     * Three Strings ending in registerType.
     */
    public ISupportLookup[] fetchBatchNoForAcceptCashXfr(
        String branchCode, String currency, String registerType)
        throws RemoteException;

    /**
     * Takes only a branch code.
     */
    public ISupportLookup[] fetchInstrCodeRemSerlBrchWise(String branchCode)
        throws RemoteException;

    /**
     * Same signature as fetchIbrNumerics.
     */
    public ISupportLookup[] fetchBrchIbrNumeric(String branchCode)
        throws RemoteException;

    /**
     * A no-argument lookup.
     */
    public ISupportLookup[] fetchTalukaCode() throws RemoteException;

    /**
     * villageNo is a primitive long and cannot be null.
     */
    public ISupportLookup[] fetchVillageCodes(long villageNo)
        throws RemoteException;

    /**
     * Two-argument overload of fetchSeasonCropCodes. The three-argument form adds a trailing
     * currency String, so the argument count selects the overload.
     */
    public ISupportLookup[] fetchSeasonCropCodes(
        String branchCode, Date cbd) throws RemoteException;

    /**
     * method to fetch ids for template master.
     */
    public ISupportLookup[] fetchIDForTemplateMaster(String moduleCode,
        String templateType) throws RemoteException;

    /**
     * method to fetch the source LineNo in WireMainTemplate.
     */
    public ISupportLookup[] fetchLineNoForWireMainTemplate(
        String branchCode, String lineId, String operation)
        throws RemoteException;

    /**
     * Four Strings: codes, wireTempCode, wireDesc, status.
     */
    public ISupportLookup[] fetchWireCodeForWireMaster(String codes,
        String wireTempCode, String wireDesc, String status)
        throws RemoteException;

    /**
     * Takes a NominalTransaction. fetchNominalReconcileTransaction accepts the same type.
     */
    public ISupportLookup[] fetchNominalTransaction(
        NominalTransaction nominalTransaction) throws RemoteException;

    /**
     * method to fetch inward batch number form inward batch detail table.
     */
    public ISupportLookup[] fetchBatchNoFromInwardBatchDetail(
        InwardBatchDetailPopup inwardBatchDetailPopup) throws RemoteException;

    /**
     * method to fetch agri loan inspection details loanNo for entry form.
     */
    public ISupportLookup[] fetchAgriLoanInspectLoanNo(String branchCode,
        String currency, long loanNo, String loanType) throws RemoteException;

    /**
     * method to get the TCGC scheduleno.
     */
    public ISupportLookup[] getTCGCScheduleNo(String branchCode,
        String glStatus, String status) throws RemoteException;

    /**
     * method to get the TCGC series.
     */
    public ISupportLookup[] getTCGCSeries(TCGCInventory tcgcInventory)
        throws RemoteException;

    /**
     * method to fetch the series of books in a rangeof start no and end no.
     */
    public ISupportLookup[] getInventoryBookStartNo(String branchCode,
        String currency, String series, String bookType, String option)
        throws RemoteException;

    /**
     * method to get ibr banks.
     */
    public ISupportLookup[] getIBRBanks() throws RemoteException;

    /**
     * Not the same as getTransactionNos, which takes a Transaction bean. This one takes a
     * java.sql.Date cbd, a primitive long transNo and a flag String.
     */
    public ISupportLookup[] getTransactionNo(String batchNo,
        String currency, Date cbd, long transNo, String flagCashXfrAuth)
        throws RemoteException;

    /**
     * A no-argument lookup, separate from getLandTypeCodes and getLandCodes, which also take no
     * arguments.
     */
    public ISupportLookup[] getLandTypeMasterCodes() throws RemoteException;

    /**
     * method to fetch loan application nos for disbursement.
     */
    public ISupportLookup[] fetchDisbursementLoanApplNo(String branchType,
        String branchCode, int batchNo) throws RemoteException;

    /**
     * method to get the agri loan disbursement loanNo.
     */
    public ISupportLookup[] fetchAgriLoanDisbursementLoanNo(String branchType,
        String branchCode, long loanNo, long loanId) throws RemoteException;

    /**
     * method to get sugar factory code.
     */
    public ISupportLookup[] getSugerFactoryCode() throws RemoteException;

    /**
     * method to get sugar go down no for entry form.
     */
    public ISupportLookup[] getSugerGoDownNo(String branchCode)
        throws RemoteException;

    /**
     * method to get sugar product no for entry form.
     */
    public ISupportLookup[] getSugerProductNo(String branchCode)
        throws RemoteException;

    /**
     * method to fetch the sugar receipt no for entry form.
     */
    public ISupportLookup[] fetchSugarRecieptEntryNo(Date cbd)
        throws RemoteException;

    /**
     * method to get sugar season code.
     */
    public ISupportLookup[] getSugarSeasonCode(String branchCode)
        throws RemoteException;

    /**
     * method to get the pacs loan serial nos.
     */
    public ISupportLookup[] getPacsLoanSerialNo(
        AgriLoanDisbScheduleApplPop agriLoanDisbScheduleApplPop)
        throws RemoteException;

    /**
     * method to get batch no for refund loan amt entry form.
     */
    public ISupportLookup[] fetchBatchNoForRefundUnusedLoanAmt(
        String type, String branchCode, String registerType)
        throws RemoteException;

    /**
     * method to get the member nos.
     */
    public ISupportLookup[] fetchMemberNo(
        AgriLoanDemandInspecDetail agriLoanDemandInspecDetail)
        throws RemoteException;

    /**
     * Three Strings. fetchInstruSeriesForInwardRemRevokeStopPaymentAuth further down has the
     * identical list.
     */
    public ISupportLookup[] fetchInstruSeriesForInwardRemStopPayment(
        String branchCode, String currency, String instrumentType)
        throws RemoteException;

    /**
     * method to get account no for voucher header.
     */
    public ISupportLookup[] getAcctForVoucherHeader(PopInfo popInfo)
        throws RemoteException;

    /**
     * method to get the untalied batch no.
     */
    public ISupportLookup[] fetchUntaliedBatchNo(String branchCode,
        String currency, String cashRegStatus, Date cbd)
        throws RemoteException;

    /**
     * method to fetch transfer auth batch no.
     */
    public ISupportLookup[] fetchTransferAuthBatchNo(PopInfo popInfo)
        throws RemoteException;

    /**
     * Same three Strings as the inward stop-payment series lookup above.
     */
    public ISupportLookup[] fetchInstruSeriesForInwardRemRevokeStopPaymentAuth(
        String branchCode, String currency, String instrumentType)
        throws RemoteException;

    /**
     * method to get the recovery types.
     */
    public ISupportLookup[] getRecoveryCode() throws RemoteException;

    /**
     * method to get all the batch numbers for all credits entered using
     * realisation batch header.
     */
    public ISupportLookup[] fetchRlsnBatchNos(String branchCode,
        String currency, String registerType, String threads)
        throws RemoteException;

    /**
     * method to get the application nos.
     */
    public ISupportLookup[] fetchApplicationNo(String branchCode,
        String currency, int batchNo, String lsgFinIntr)
        throws RemoteException;

    /**
     * Takes the same three parameters, branchType, branchCode and an int batchNo, as
     * fetchAgriInspectLoanApplNo.
     */
    public ISupportLookup[] fetchPacsLoanApplicationNo(String branchType,
        String branchCode, int batchNo) throws RemoteException;

    /**
     * Four Strings with statusStatus last.
     */
    public ISupportLookup[] fetchLostInstrumentNo(String branchCode,
        String currency, String registerType, String statusStatus)
        throws RemoteException;

    /**
     * Identical signature to fetchPacsLoanApplicationNo.
     */
    public ISupportLookup[] fetchAgriInspectLoanApplNo(String branchType,
        String branchCode, int batchNo) throws RemoteException;

    /**
     * The four-argument overload of fetchDraweeSerialNo. A bare null as the only argument binds to
     * the PopInfo overload, because no other one-argument form exists.
     */
    public ISupportLookup[] fetchDraweeSerialNo(String codes,
        String instrumentNoFrom, Date cbd, long txnNoFrom)
        throws RemoteException;

    /**
     * The three-argument overload of fetchSeasonCropCodes, adding currency after the
     * java.sql.Date.
     */
    public ISupportLookup[] fetchSeasonCropCodes(String branchCode,
        Date cbd, String currency) throws RemoteException;

    /**
     * method to fetch drawee serial nos.
     */
    public ISupportLookup[] fetchDraweeSerialNo(PopInfo popInfo)
        throws RemoteException;

    /**
     * method to fetch agri inspect loan appl no.
     */
    public ISupportLookup[] fetchAgriInspectModifyLoanApplNo(
        String branchCode, String currency, int batchNo)
        throws RemoteException;

    /**
     * method to fetch batch nos for cash only.
     */
    public ISupportLookup[] fetchCashAsAndWhenBatchs(String branchCode,
        String currency, String registerType, String productCode,
        Date batchNo) throws RemoteException;

    /**
     * currency and scheme Strings, with no branch code.
     */
    public ISupportLookup[] fetchServiceChargeCodes(String currency,
        String scheme) throws RemoteException;

    /**
     * Four Strings ending in productCode.
     */
    public ISupportLookup[] fetchAccountsForCancelAdhocLimits(
        String branchCode, String currency, String registerType,
        String productCode) throws RemoteException;

    /**
     * mehod to get the exchange rates for different currency nos.
     */
    public ISupportLookup[] getExchangeRates(PopInfo popInfo)
        throws RemoteException;

    /**
     * Takes a User bean. getUsers(User), getUsersForChangeStatus and fetchUserCode accept the same
     * type under different names.
     */
    public ISupportLookup[] fetchUsers(User user) throws RemoteException;

    /**
     * The four-String overload of fetchWireCodes. The Wires-bean overload further down is chosen
     * when a Wires instance is passed.
     */
    public ISupportLookup[] fetchWireCodes(String branchCode,
        String currency, String wireCode, String productCode)
        throws RemoteException;

    /**
     * method to get cust ids for adhoc limit authorisation.
     */
    public ISupportLookup[] fetchCustIdForAdhocLimitAuth(String branchCode,
        Date cbd) throws RemoteException;

    /**
     * method to get cust ids for account limit authorisation.
     */
    public ISupportLookup[] fetchCustIdForAccountLimitAuth(String branchCode,
        Date cbd) throws RemoteException;

    /**
     * method to get module codes for adhoc limit authorisation.
     */
    public ISupportLookup[] fetchModuleForAdhocLimitAuth(String branchCode,
        Date cbd) throws RemoteException;

    /**
     * method to get module codes for account limit authorisation.
     */
    public ISupportLookup[] fetchModuleForAccountLimitAuth(String branchCode,
        Date cbd) throws RemoteException;

    /**
     * method to get scheme codes for adhoc limit authorisation.
     */
    public ISupportLookup[] fetchSchemeForAdhocLimitAuth(String custId,
        String branchCode, Date cbd) throws RemoteException;

    /**
     * method to get scheme codes for account limit authorisation.
     */
    public ISupportLookup[] fetchSchemeForAccountLimitAuth(String custId,
        String branchCode, Date cbd) throws RemoteException;

    /**
     * method to get acct nos for adhoc limit authorisation.
     */
    public ISupportLookup[] fetchAcctNoForAdhocLimitAuth(String custId,
        String branchCode, String codes, Date cbd) throws RemoteException;

    /**
     * method to get acct nos for account limit authorisation.
     */
    public ISupportLookup[] fetchAcctNoForAccountLimitAuth(String custId,
        String branchCode, String codes, Date cbd) throws RemoteException;

    /**
     * method to get adhoc limits for auth.
     */
    public AdhocLimitsReg[] fetchAcctsForAdhocLimits(
        AdhocLimitsReg adhocLimitsReg) throws RemoteException;

    /**
     * method to get account limits for auth.
     */
    public AccountLimitsReg[] fetchAcctsForAccountLimits(
        AccountLimitsReg accountLimitsReg) throws RemoteException;

    /**
     * Five Strings ending in registerType.
     */
    public ISupportLookup[] fetchAcctNoForTLDisbursementAuth(
        String branchCode, String currency, String productCode,
        String schemeCode, String registerType) throws RemoteException;

    /**
     * The Wires-bean overload of fetchWireCodes. A single null argument binds here, because no
     * other one-argument overload exists.
     */
    public ISupportLookup[] fetchWireCodes(Wires wires)
        throws RemoteException;

    /**
     * Takes a RealisationBatchHeader. fetchRlsnBatchNoForRlsnAuth accepts the same type.
     */
    public ISupportLookup[] fetchRealisationBatchNos(
        RealisationBatchHeader realisationBatchHeader) throws RemoteException;

    /**
     * Another User-bean lookup under its own name.
     */
    public ISupportLookup[] getUsersForChangeStatus(User user)
        throws RemoteException;

    /**
     * method to get the various lockers number available in the system.
     */
    public ISupportLookup[] fetchLockerNoForLockerSwap(String branchCode,
        String currency, String lockerNo, String lockerStatus)
        throws RemoteException;

    /**
     * method to get the acct nos for mark suit.
     */
    public ISupportLookup[] fetchMarkSuitAcctNos(String branchCode,
        String currency, String archivalNo, String lockerNo)
        throws RemoteException;

    /**
     * A PopInfo-driven lookup.
     */
    public ISupportLookup[] getCustomerIdforLokerNo(PopInfo popInfo)
        throws RemoteException;

    /**
     * Four Strings. The wireDesc position matches fetchWireCodeForWireMaster's third parameter.
     */
    public ISupportLookup[] fetchWireCodesWithAgggregateWire(
        String branchCode, String currency, String wireDesc,
        String productCode) throws RemoteException;

    /**
     * Ends with a primitive boolean cancel. fetchInstruSeriesForDDInwardPayment also ends with
     * one.
     */
    public ISupportLookup[] fetchInstruCodeForShortDesc(String branchCode,
        String registerType, String instrType, boolean cancel)
        throws RemoteException;

    /**
     * Two Strings and a primitive boolean. getAgentCode has three Strings instead.
     */
    public ISupportLookup[] getActiveAgentCodes(String codes, String status,
        boolean active) throws RemoteException;

    /**
     * Same RealisationBatchHeader parameter as fetchRealisationBatchNos.
     */
    public ISupportLookup[] fetchRlsnBatchNoForRlsnAuth(
        RealisationBatchHeader realisationBatchHeader)
        throws RemoteException;

    /**
     * Pairs a SaviFixSubAcct bean with a java.sql.Date txnDate.
     */
    public ISupportLookup[] fetchFlexiUnitClosureAccts(
        SaviFixSubAcct saviFixSubAcct, Date txnDate) throws RemoteException;

    /**
     * glType is a primitive boolean following three Strings.
     */
    public ISupportLookup[] fetchWireCodesWithGLType(String branchCode,
        String currency, String lscParam, boolean glType)
        throws RemoteException;

    /**
     * A no-argument lookup.
     */
    public ISupportLookup[] fetchPortCode() throws RemoteException;

    /**
     * Takes one codes String.
     */
    public ISupportLookup[] getNabardCodes(String codes)
        throws RemoteException;

    /**
     * accountNo is a String here, unlike the long account numbers taken by fetchSerialNoFrom and
     * fetchSeriesFromChequeLeafDetails.
     */
    public ISupportLookup[] fetchRegisterSerialNo(String branchCode,
        String registerType, String accountNo, String cancel)
        throws RemoteException;

    /**
     * Five Strings, starting with batchNo and ending with taxPayorId.
     */
    public ISupportLookup[] fetchBatchNoForInstrumentIssueAuth(
        String batchNo, String instrType, String instrSerialNoFrom,
        String statusStatus, String taxPayorId) throws RemoteException;

    /**
     * cbd is a String here, one of several types that name takes across the interface.
     */
    public ISupportLookup[] fetchBatchNosForOutwardRemitTransferAuth(
        String taxPayorId, String cbd, String instrSerialNoFrom, String pTotalNet)
        throws RemoteException;

    /**
     * loanType is a primitive int here, while getLoanApplicationNo takes it as a String.
     */
    public ISupportLookup[] fetchPacsLoanApplicationNosWithAmt(
        String branchCode, String currency, int loanType, String pacsScheme)
        throws RemoteException;

    /**
     * Takes a TDAccountPopUp bean as its whole filter.
     */
    public ISupportLookup[] fetchTDReceiptNos(
        TDAccountPopUp tdAccountPopUp) throws RemoteException;

    /**
     * Same five-String list as fetchAccountsForChequeBookIssueAuth.
     */
    public ISupportLookup[] fetchTransferInAuthPendingAccounts(
        String branchCode, String currency, String product, String scheme,
        String prod) throws RemoteException;

    /**
     * Two Strings followed by a primitive boolean active.
     */
    public ISupportLookup[] getInstrumentCodesForInwardPayment(
        String branchCode, String select, boolean active)
        throws RemoteException;

    /**
     * Takes a RemAdviseDetailDDPopUp. fetchRevalidateInstruments accepts the same type.
     */
    public ISupportLookup[] getInstrumentsForDDInwardPayment(
        RemAdviseDetailDDPopUp remAdviseDetailDDPopUp) throws RemoteException;

    /**
     * A no-argument lookup.
     */
    public ISupportLookup[] fetchCities() throws RemoteException;

    /**
     * Four Strings and a primitive boolean cancel at the end.
     */
    public ISupportLookup[] fetchInstruSeriesForDDInwardPayment(
        String branchCode, String currency, String instrType,
        String registerType, boolean cancel) throws RemoteException;

    /**
     * Five Strings, including a date passed as text.
     */
    public ISupportLookup[] fetchNabardAccountNos(String branchCode,
        String currency, String select, String date, String resched)
        throws RemoteException;

    /**
     * branchCode and currency Strings.
     */
    public ISupportLookup[] fetchCustIdForLockerInfo(String branchCode,
        String currency) throws RemoteException;

    /**
     * Three Strings ending in lockerNo.
     */
    public ISupportLookup[] fetchLockerNoForModify(String branchCode,
        String currency, String lockerNo) throws RemoteException;

    /**
     * A PopInfo-driven lookup.
     */
    public ISupportLookup[] fetchBookNoFromReceiptInventry(PopInfo popInfo)
        throws RemoteException;

    /**
     * method to get batch nos for transfer entry.
     */
    public ISupportLookup[] fetchTransferBatchNo(PopInfo popInfo)
        throws RemoteException;

    /**
     * Three Strings ending in registerType.
     */
    public ISupportLookup[] fetchBookNo(String branchCode, String currency,
        String registerType) throws RemoteException;

    /**
     * Four Strings. fetchAgentReceiptNo below inserts an int between remForm3 and statusStatus.
     */
    public ISupportLookup[] fetchAgentBookNo(String branchCode, String currency,
        String remForm3, String statusStatus) throws RemoteException;

    /**
     * registerType is a primitive int here, while most methods take it as a String.
     */
    public ISupportLookup[] fetchAgentReceiptNo(String branchCode, String currency,
        String remForm3, int registerType, String statusStatus)
        throws RemoteException;

    /**
     * branchCode and pCode Strings.
     */
    public ISupportLookup[] fetchSalaryGroupCode(String branchCode, String pCode)
        throws RemoteException;

    /**
     * Takes a PopInfo. fetchClearingSrNo and fetchClearingSrlNo share the same signature and
     * differ only in name.
     */
    public ISupportLookup[] fetchClearingSrlNo(PopInfo popInfo)
        throws RemoteException;

    /**
     * The PopInfo-based scheme lookup, distinct by spelling from fetchBillScemes.
     */
    public ISupportLookup[] fetchBillSchemes(PopInfo popInfo)
        throws RemoteException;

    /**
     * A PopInfo-driven lookup.
     */
    public ISupportLookup[] fetchDishonourBatchNo(PopInfo popInfo)
        throws RemoteException;

    /**
     * queueType is a primitive long between Strings.
     */
    public ISupportLookup[] fetchClearingSerialNo(String branchCode,
        String currency, String instrType, long queueType, String instrumentNoFrom)
        throws RemoteException;

    /**
     * Takes a CashTxnBatchHdr, unlike the popup type accepted by fetchAsAndWhenBatchs.
     */
    public ISupportLookup[] fetchTransferAsAndWhenBatchs(
        CashTxnBatchHdr cashTxnBatchHdr) throws RemoteException;

    /**
     * Pairs an AccountKey with an instrSerialNoFrom String.
     */
    public ISupportLookup[] getChequeLeafChequeSeries(AccountKey accountKey,
        String instrSerialNoFrom) throws RemoteException;

    /**
     * Five Strings ending in companyCode.
     */
    public ISupportLookup[] fetchIBCRealisationNos(String branchCode,
        String codes, String transferEntry, String instrType, String companyCode)
        throws RemoteException;

    /**
     * A PopInfo-driven lookup.
     */
    public ISupportLookup[] fetchCasteCode(PopInfo popInfo)
        throws RemoteException;

    /**
     * Takes an InstrumentTypeForShortDesc bean.
     */
    public ISupportLookup[] fetchInstCodesForShortDesc(
        InstrumentTypeForShortDesc instrumentTypeForShortDesc)
        throws RemoteException;

    /**
     * Takes an AccountStatusHistory bean as its whole filter.
     */
    public ISupportLookup[] fetchAcctStatusHistory(
        AccountStatusHistory accountStatusHistory) throws RemoteException;

    /**
     * Another User-bean lookup.
     */
    public ISupportLookup[] fetchUserCode(User user) throws RemoteException;

    /**
     * Takes only a branch code.
     */
    public ISupportLookup[] fetchGatewayCode(String branchCode)
        throws RemoteException;

    /**
     * branchCode and currency Strings.
     */
    public ISupportLookup[] fetchMessageCode(String branchCode, String currency)
        throws RemoteException;

    /**
     * Four Strings without a branch code.
     */
    public ISupportLookup[] fetchUnchargedInterestAccountNos(
        String currency, String scheme, String accountNoFrom, String status)
        throws RemoteException;

    /**
     * Shares the BranchRecon parameter type with getReconBranch.
     */
    public ISupportLookup[] fetchAdviceNos(BranchRecon branchRecon)
        throws RemoteException;

    /**
     * Three Strings and a java.sql.Date. The stale-advice lookup and both auth-pending variants
     * below share this exact parameter list.
     */
    public ISupportLookup[] fetchStaleInstrumentSeries(String branchCode,
        String currency, String instrType, Date cbd) throws RemoteException;

    /**
     * Same parameters as fetchStaleInstrumentSeries.
     */
    public ISupportLookup[] fetchStaleAdviceSeries(String branchCode,
        String currency, String instrType, Date cbd) throws RemoteException;

    /**
     * Same parameters as the two stale lookups above.
     */
    public ISupportLookup[] fetchAuthPendingStaleInstrumentSeries(
        String branchCode, String currency, String instrType, Date cbd)
        throws RemoteException;

    /**
     * Identical signature to the three stale-series methods above it.
     */
    public ISupportLookup[] fetchAuthPendingStaleAdviceSeries(
        String branchCode, String currency, String instrType, Date cbd)
        throws RemoteException;

    /**
     * Takes a LockerNumber bean, like fetchLockerNumber.
     */
    public ISupportLookup[] fetchLockerNumberForKeyLostBroken(
        LockerNumber lockerNumber) throws RemoteException;

    /**
     * Returns typed DraweeLimit objects rather than lookup rows. currCashDep is a primitive long
     * among Strings.
     */
    public DraweeLimit[] fetchDraweeLimitDetails(
        String pacsBranchLimits, String taxPaidTenPrcnt, long currCashDep,
        String takaInput) throws RemoteException;

    /**
     * method to fetch micr sort code for a branch.
     */
    public ISupportLookup[] fetchMicrSortCode(String branchCode)
        throws RemoteException;

    /**
     * A PopInfo-driven lookup.
     */
    public ISupportLookup[] fetchCashBatchNosPendingForDenom(PopInfo popInfo)
        throws RemoteException;

    /**
     * A PopInfo-driven lookup.
     */
    public ISupportLookup[] getLockerDetailsForSignature(PopInfo popInfo)
        throws RemoteException;

    /**
     * Takes an ECSMandate. fetchECSReferenceNoAuth accepts the same type.
     */
    public ISupportLookup[] fetchECSReferenceNo(ECSMandate ecsMandate)
        throws RemoteException;

    /**
     * Same ECSMandate parameter as fetchECSReferenceNo.
     */
    public ISupportLookup[] fetchECSReferenceNoAuth(ECSMandate ecsMandate)
        throws RemoteException;

    /**
     * A PopInfo-driven lookup.
     */
    public ISupportLookup[] fetchAccountSuiteAcctNo(PopInfo popInfo)
        throws RemoteException;

    /**
     * Takes a ReconGLParameter bean.
     */
    public ISupportLookup[] fetchReconAccts(ReconGLParameter reconGLParameter)
        throws RemoteException;

    /**
     * Four Strings.
     */
    public ISupportLookup[] getSignatureDetailsForLocker(String cashFlowId,
        String accSerialNo, String option, String approvedBy)
        throws RemoteException;

    /**
     * Takes a TransferTransactions bean.
     */
    public ISupportLookup[] fetchTrfTransactionBatches(
        TransferTransactions transferTransactions) throws RemoteException;

    /**
     * Takes a BillsParameter bean.
     */
    public ISupportLookup[] fetchBillTypes(BillsParameter billsParameter)
        throws RemoteException;

    /**
     * A PopInfo-driven lookup.
     */
    public ISupportLookup[] getGroupTransMasterCode(PopInfo popInfo)
        throws RemoteException;

    /**
     * branchCode and currency Strings.
     */
    public ISupportLookup[] getPacsCustIDs(String branchCode, String currency)
        throws RemoteException;

    /**
     * Same signature as getBranches, under a different name.
     */
    public ISupportLookup[] fetchBranchesInNetwork(String branchCode,
        boolean active) throws RemoteException;

    /**
     * Takes a ClearingTypeCode bean.
     */
    public ISupportLookup[] fetchLocalClearingCodes(
        ClearingTypeCode clearingTypeCode) throws RemoteException;

    /**
     * method to fetch auction header number.
     */
    public ISupportLookup[] fetchAuctionHeader(String branchCode, String currency)
        throws RemoteException;

    /**
     * method to get the types of gold.
     */
    public ISupportLookup[] fetchGoldType() throws RemoteException;

    /**
     * method to get the types of gold.
     */
    public ISupportLookup[] getGoldType() throws RemoteException;

    /**
     * Takes a CustCloseRgstr bean.
     */
    public ISupportLookup[] fetchXfrBatchNo(CustCloseRgstr custCloseRgstr)
        throws RemoteException;

    /**
     * locnCode is a primitive int here, while getMASBanks and others take it as a String. This
     * method shares branchCode and sNo with getNoOfShareMemNos.
     */
    public ISupportLookup[] getShareMemberNo(ShareMember shareMember,
        String branchCode, int locnCode, int authStatus, String pStatus, String sNo)
        throws RemoteException;

    /**
     * Returns a long count. It shares branchCode and sNo, in the first and last positions, with
     * getShareMemberNo.
     */
    public long getNoOfShareMemNos(String branchCode, String pSeqNo, String sNo)
        throws RemoteException;

    /**
     * Takes a LeaseItemCodes bean.
     */
    public ISupportLookup[] getLeaseItemCodes(LeaseItemCodes leaseItemCodes)
        throws RemoteException;

    /**
     * Puts branchCode before a CustomerAccount bean.
     */
    public ISupportLookup[] processCustId(String branchCode,
        CustomerAccount customerAccount) throws RemoteException;

    /**
     * method to get clearing serial no. for the selected clearing batch no.
     */
    public ISupportLookup[] fetchClearingSrlNoAccWise(PopInfo popInfo,
        OWInstrument owInstrument) throws RemoteException;

    /**
     * Takes an EmployeeSignature bean.
     */
    public ISupportLookup[] getEmplCode(EmployeeSignature employeeSignature)
        throws RemoteException;

    /**
     * Takes an InsuranceCoMaster. getInsuranceType takes an InsuranceCompany instead.
     */
    public ISupportLookup[] getCompanyCode(InsuranceCoMaster insuranceCoMaster)
        throws RemoteException;

    /**
     * Takes an InsuranceDetails bean.
     */
    public ISupportLookup[] getInsuranceAcctNo(InsuranceDetails insuranceDetails)
        throws RemoteException;

    /**
     * Takes a Module bean, like getModules.
     */
    public ISupportLookup[] getInsuranceModule(Module module)
        throws RemoteException;

    /**
     * The four-String overload of fetchProductCode, where cbd is a String.
     */
    public ISupportLookup[] fetchProductCode(String cbd, String currency,
        String select, String date) throws RemoteException;

    /**
     * Three Strings. fetchEmailAuthPendingRecords has the identical list.
     */
    public ISupportLookup[] fetchSmsAuthPendingRecords(String slNo,
        String merchandise, String month) throws RemoteException;

    /**
     * method to fetch inward batch detail for a particular day.
     */
    public ISupportLookup[] fetchInwardBatchDetailBack(String branchCode,
        Date auth, String currency, Date retroValueDate) throws RemoteException;

    /**
     * Same parameters as fetchSmsAuthPendingRecords.
     */
    public ISupportLookup[] fetchEmailAuthPendingRecords(String slNo,
        String merchandise, String month) throws RemoteException;

    /**
     * Four Strings with codes first and lockerNo last.
     */
    public ISupportLookup[] fetchLockerNo1(String codes, String branchCode,
        String currency, String lockerNo) throws RemoteException;

    /**
     * method to fetch the ecs beneficiary no.
     */
    public ISupportLookup[] fetchEcsBeneficiaryNo(Ecsbeneficiary ecsbeneficiary)
        throws RemoteException;

    /**
     * Four Strings and a primitive boolean clearing.
     */
    public ISupportLookup[] fetchInstruSeriesForCancelInwardPayment(
        String branchId, String instrNoFrom, String data, String instrType,
        boolean clearing) throws RemoteException;

    /**
     * Four Strings.
     */
    public ISupportLookup[] getUserCode(String branchCode, String locnCode,
        String pBeforeTransfer, String statusStatus) throws RemoteException;

    /**
     * branchCode and locnCode Strings.
     */
    public ISupportLookup[] getRepSchemeGroupId(String branchCode,
        String locnCode) throws RemoteException;

    /**
     * Two Strings.
     */
    public ISupportLookup[] getUserCodes(String pTally, String userCodeSession1)
        throws RemoteException;

    /**
     * The only method here whose throws clause names a checked exception besides RemoteException.
     * Callers must catch or declare DMEjbException too.
     */
    public ISupportLookup[] getCurrencyCode(UserCurrency userCurrency)
        throws RemoteException, DMEjbException;

    /**
     * method to fetch instrument series for other bank stop.
     */
    public ISupportLookup[] fetchInstruSeriesForOtherBankStop(PopInfo popInfo)
        throws RemoteException;

    public ISupportLookup[] fetchNominalReconcileTransaction(
        NominalTransaction nominalTransaction) throws RemoteException;

    /**
     * A no-argument lookup. getMASBanks instead takes a locnCode.
     */
    public ISupportLookup[] fetchMasAimasBanks() throws RemoteException;

    /**
     * bankCode is a primitive int, like bank in getMASBranches.
     */
    public ISupportLookup[] fetchMasAimasBranches(int bankCode,
        String locnCode) throws RemoteException;

    /**
     * Ends with a java.sql.Date named auth.
     */
    public ISupportLookup[] getInstrCodesForAims(String branchCode,
        boolean active, Date auth) throws RemoteException;

    /**
     * currency and accountNoFrom Strings.
     */
    public ISupportLookup[] fetchChargeCodes(String currency,
        String accountNoFrom) throws RemoteException;

    /**
     * fromSeq and toSeq are Strings, while pSeqNo and status are primitive ints.
     * fetchNominalMembersRowCount takes the same two leading Strings.
     */
    public ISupportLookup[] fetchNominalMembers(String fromSeq, String toSeq,
        int pSeqNo, int status) throws RemoteException;

    /**
     * Returns an int count, not a long as the other count methods do. It takes the same fromSeq
     * and toSeq as fetchNominalMembers.
     */
    public int fetchNominalMembersRowCount(String fromSeq, String toSeq)
        throws RemoteException;

    /**
     * Takes only a branch code.
     */
    public ISupportLookup[] fetchCustomerId(String branchCode)
        throws RemoteException;

    /**
     * accountNo is a primitive long, and cbd a java.sql.Date.
     */
    public ISupportLookup[] fetchBatchNo(String batchNo, String currency,
        Date cbd, long accountNo, String statusStatus) throws RemoteException;

    /**
     * Same RemAdviseDetailDDPopUp parameter as getInstrumentsForDDInwardPayment.
     */
    public ISupportLookup[] fetchRevalidateInstruments(
        RemAdviseDetailDDPopUp remAdviseDetailDDPopUp) throws RemoteException;

    /**
     * method to fetch the ifsc code of a branch.
     */
    public ISupportLookup[] fetchBranchIfsc(String branchCode)
        throws RemoteException;

    /**
     * Four Strings.
     */
    public ISupportLookup[] fetchInstruSeriesForRevalidateAdviceAuth(
        String branchCode, String currency, String instrumentNoFrom,
        String instrType) throws RemoteException;

    /**
     * Three Strings ending in schemeCode.
     */
    public ISupportLookup[] fetchNpaSchemeParam(String branchCode,
        String currency, String schemeCode) throws RemoteException;

    /**
     * Five Strings, with two branch-code parameters, branchCode and brCode.
     */
    public ISupportLookup[] fetchAccountsForChequeBookRequisitionAuth(
        String branchCode, String brCode, String custId, String acctType,
        String status) throws RemoteException;

    /**
     * fromDate is a java.sql.Date after three Strings.
     */
    public ISupportLookup[] fetchChequeBookRequestNo(String branchCode,
        String currency, String scheduleType, Date fromDate)
        throws RemoteException;

    /**
     * Takes an RtneIWBatchDetail bean.
     */
    public ISupportLookup[] fetchRtgsNeftTransferBatchNo(RtneIWBatchDetail rtneIWBatchDetail)
        throws RemoteException;

    /**
     * A single instrumentNo String.
     */
    public ISupportLookup[] fetchBenificiaryName(String instrumentNo)
        throws RemoteException;

    /**
     * Takes only a branch code.
     */
    public ISupportLookup[] fetchRegionCode(String branchCode)
        throws RemoteException;

    /**
     * Takes a SuitFiled bean.
     */
    public ISupportLookup[] fetchSuitFiledAcctNo(SuitFiled suitFiled)
        throws RemoteException;

    /**
     * Takes a DemandHeader. fetchDemandNo and fetchDemandNumberForStatus accept the same type
     * under different names.
     */
    public ISupportLookup[] fetchDemandNumber(DemandHeader demandHeader)
        throws RemoteException;

    /**
     * Five Strings ending in value.
     */
    public ISupportLookup[] fetchAcctNoForTdPeriodChangeAuth(
        String branchCode, String currency, String acctType, String status,
        String value) throws RemoteException;

    /**
     * Same DemandHeader parameter as fetchDemandNumber.
     */
    public ISupportLookup[] fetchDemandNo(DemandHeader demandHeader)
        throws RemoteException;

    /**
     * Takes a DemandDetail bean.
     */
    public ISupportLookup[] fetchCustDemandDetail(DemandDetail demandDetail)
        throws RemoteException;

    /**
     * A third DemandHeader-based lookup.
     */
    public ISupportLookup[] fetchDemandNumberForStatus(DemandHeader demandHeader)
        throws RemoteException;

    /**
     * Returns typed Customer objects. retroValueDate is a primitive int here, while
     * fetchInwardBatchDetailBack takes a value of that name as java.sql.Date.
     */
    public Customer[] getCustomerId(Customer customer, String branchCode,
        int authStatus, int retroValueDate) throws RemoteException;

    /**
     * Takes an InwardBatchDetail bean, like fetchBatchNoForInwardClearing.
     */
    public ISupportLookup[] fetchInwardTxnNo(InwardBatchDetail inwardBatchDetail)
        throws RemoteException;

    /**
     * Takes an InwardBatchDetailPopup, like fetchBatchNoFromInwardBatchDetail.
     */
    public ISupportLookup[] fetchBatchNoForIwdReturn(
        InwardBatchDetailPopup inwardBatchDetailPopup) throws RemoteException;

    /**
     * Takes a JointHolderHistHdr bean.
     */
    public ISupportLookup[] fetchAccountNoForAuth(JointHolderHistHdr jointHolderHistHdr)
        throws RemoteException;

    /**
     * Takes a SalaryCodeEntry. fetchSalCode has the same signature under another name.
     */
    public ISupportLookup[] fetchSalaryCode(SalaryCodeEntry salaryCodeEntry)
        throws RemoteException;

    /**
     * Takes an RtNeUploadDetail bean.
     */
    public ISupportLookup[] fetchBatchDetailsForRBI(RtNeUploadDetail rtNeUploadDetail)
        throws RemoteException;

    /**
     * Three Strings and a java.sql.Date cbd.
     */
    public ISupportLookup[] fetchBatchNoForTransferRevarsal(String batchNo,
        String branchSrlFrom, String currency, Date cbd) throws RemoteException;

    /**
     * Same SalaryCodeEntry parameter as fetchSalaryCode.
     */
    public ISupportLookup[] fetchSalCode(SalaryCodeEntry salaryCodeEntry)
        throws RemoteException;

    /**
     * Takes a CustomerAccount. getCustomersForAccModAuth accepts the same type.
     */
    public ISupportLookup[] fetchAcctsForAccModAuth(CustomerAccount customerAccount)
        throws RemoteException;

    /**
     * A PopInfo-driven lookup.
     */
    public ISupportLookup[] fetchSiAcctDetails(PopInfo popInfo)
        throws RemoteException;

    /**
     * Two Strings, data and batchNo.
     */
    public ISupportLookup[] fetchNominalMemberNumber(String data, String batchNo)
        throws RemoteException;

    /**
     * Takes a TxnHistoryPopup, while fetchTxnNumber takes a TxnPopup, so the two need different
     * bean types.
     */
    public ISupportLookup[] fetchTxnNumberHistory(TxnHistoryPopup txnHistoryPopup)
        throws RemoteException;

    /**
     * Takes a TxnPopup bean.
     */
    public ISupportLookup[] fetchTxnNumber(TxnPopup txnPopup)
        throws RemoteException;

    /**
     * Same two-String signature as fetchNominiMemberNo; only the names differ.
     */
    public ISupportLookup[] fetchNominalMemberNo(String branchCode, String status)
        throws RemoteException;

    /**
     * Identical parameters to fetchNominalMemberNo.
     */
    public ISupportLookup[] fetchNominiMemberNo(String branchCode, String status)
        throws RemoteException;

    /**
     * flag is a primitive boolean between Strings.
     */
    public ISupportLookup[] fetchBGLCScheme(String branchCode, String pGlCode,
        boolean flag, String auth) throws RemoteException;

    /**
     * Four Strings, including a date passed as text.
     */
    public ISupportLookup[] fetchBGLCNo(String custId, String pGlCode,
        String branchCode, String date) throws RemoteException;

    /**
     * Takes only a branch code.
     */
    public ISupportLookup[] fetchDocGroupCode(String branchCode)
        throws RemoteException;

    /**
     * Takes a LockerHireRegister bean.
     */
    public ISupportLookup[] fetchLockerNo(LockerHireRegister lockerHireRegister)
        throws RemoteException;

    /**
     * Takes an EmailRegistrationPopup bean.
     */
    public ISupportLookup[] fetchRegistrationNumber(
        EmailRegistrationPopup emailRegistrationPopup) throws RemoteException;

    /**
     * Four Strings.
     */
    public ISupportLookup[] fetchSerialNo(String gsDownloadMisDb,
        String branchCode, String currency, String gsDbType)
        throws RemoteException;

    /**
     * remarks is a primitive int.
     */
    public ISupportLookup[] fetchColumnNo(String codes, String custName,
        int remarks) throws RemoteException;

    /**
     * A no-argument column-name lookup, alongside getColumnNames and fetchColumnsName.
     */
    public ISupportLookup[] fetchColumnName() throws RemoteException;

    /**
     * Takes the same CustomerAccount bean type as fetchAcctsForAccModAuth.
     */
    public ISupportLookup[] getCustomersForAccModAuth(
        CustomerAccount customerAccount) throws RemoteException;

    /**
     * Another no-argument column-name lookup.
     */
    public ISupportLookup[] fetchColumnsName() throws RemoteException;

    /**
     * Takes a single locnCode String.
     */
    public ISupportLookup[] fetchStateMaster(String locnCode)
        throws RemoteException;

    /**
     * Takes an ApbsUserMaster bean.
     */
    public ISupportLookup[] fetchApbsUserMaster(ApbsUserMaster apbsUserMaster)
        throws RemoteException;

    /**
     * txnNoFrom is a primitive long after three Strings.
     */
    public ISupportLookup[] fetchSBOutwardBouncingInstrumentDetails(
        String branchCode, String currency, String registerType, long txnNoFrom)
        throws RemoteException;

    /**
     * method to fetch the process number from table ApbsFileLog.
     */
    public ISupportLookup[] fetchProcessNo(ApbsFileLog apbsFileLog)
        throws RemoteException;

    /**
     * Takes an ApbsFileLog, like fetchProcessNo and fetchApbsInwProcessNo.
     */
    public ISupportLookup[] fetchInwardProcessNo(ApbsFileLog apbsFileLog)
        throws RemoteException;

    /**
     * method to fetch process nos from RtgsNeft File Log.
     */
    public ISupportLookup[] fetchRtgsNeftProcessNo(RtgsNeftFileLog rtgsNeftFileLog)
        throws RemoteException;

    /**
     * Takes a NachUserMaster bean.
     */
    public ISupportLookup[] fetchNachUserMaster(NachUserMaster nachUserMaster)
        throws RemoteException;

    /**
     * Takes a NachFileLog. fetchNachInwProcessNo, fetchNachInwOutProcessNo and
     * fetchOACInwardProcessNo accept the same type.
     */
    public ISupportLookup[] fetchNachInwardProcessNo(NachFileLog nachFileLog)
        throws RemoteException;

    /**
     * Takes an ElectronicClearingSystem bean.
     */
    public ISupportLookup[] fetchProcessNoForEcsReturn(
        ElectronicClearingSystem electronicClearingSystem)
        throws RemoteException;

    /**
     * method to fetch the NachUserNumber.
     */
    public ISupportLookup[] fetchNachUserNumber(String branchCode)
        throws RemoteException;

    /**
     * Another NachFileLog-based process lookup under its own name.
     */
    public ISupportLookup[] fetchNachInwProcessNo(NachFileLog nachFileLog)
        throws RemoteException;

    /**
     * branchCode and currency Strings.
     */
    public ISupportLookup[] fetchNachType(String branchCode, String currency)
        throws RemoteException;

    /**
     * A PopInfo lookup with the same signature as fetchClearingSrlNo.
     */
    public ISupportLookup[] fetchClearingSrNo(PopInfo popInfo)
        throws RemoteException;

    /**
     * Takes an IfscMaster bean.
     */
    public ISupportLookup[] fetchIFSCCodes(IfscMaster ifscMaster)
        throws RemoteException;

    /**
     * Takes a FreezeRegister bean.
     */
    public ISupportLookup[] fetchFreezeRegisterBatchNo(
        FreezeRegister freezeRegister) throws RemoteException;

    /**
     * Two Strings and a primitive boolean.
     */
    public ISupportLookup[] fetchUploadProcessNo(String branchCode,
        String currency, boolean active) throws RemoteException;

    /**
     * Takes a LOSFile bean.
     */
    public ISupportLookup[] getFileNumber(LOSFile losFile)
        throws RemoteException;

    /**
     * method to fetch process number from apbs inward file log.
     */
    public ISupportLookup[] fetchApbsInwProcessNo(ApbsFileLog apbsFileLog)
        throws RemoteException;

    /**
     * branchCode and registerType Strings.
     */
    public ISupportLookup[] fetchChargeCodeReq(String branchCode,
        String registerType) throws RemoteException;

    /**
     * A NachFileLog-based lookup.
     */
    public ISupportLookup[] fetchNachInwOutProcessNo(NachFileLog nachFileLog)
        throws RemoteException;

    /**
     * Takes a SuperVisorMaster bean.
     */
    public ISupportLookup[] fetchSupervisorMaster(
        SuperVisorMaster superVisorMaster) throws RemoteException;

    /**
     * Takes an AreaMaster. fetchAreaMasterReport accepts the same type.
     */
    public ISupportLookup[] fetchAreaMaster(AreaMaster areaMaster)
        throws RemoteException;

    /**
     * Takes a JlgPopUpInfo, while fetchJlgGroupMasterReport takes a JlgGroupMaster, so the two
     * cannot share one argument object.
     */
    public ISupportLookup[] fetchJlgGroupMaster(JlgPopUpInfo jlgPopUpInfo)
        throws RemoteException;

    /**
     * Takes a JlgAgentMaster. fetchAgentMasterReport accepts the same type.
     */
    public ISupportLookup[] fetchAgentMaster(JlgAgentMaster jlgAgentMaster)
        throws RemoteException;

    /**
     * Takes a HighMarkActypeMaster bean.
     */
    public ISupportLookup[] fetchHighMarkAcTypeMaster(
        HighMarkActypeMaster highMarkActypeMaster) throws RemoteException;

    /**
     * Takes an InsuranceCompany bean.
     */
    public ISupportLookup[] getInsuranceType(InsuranceCompany insuranceCompany)
        throws RemoteException;

    /**
     * Takes a BCMaster bean.
     */
    public ISupportLookup[] getBCDetails(BCMaster bcMaster)
        throws RemoteException;

    /**
     * Takes a PMJBNomineeRelation bean.
     */
    public ISupportLookup[] getPMJBNomineeDetails(
        PMJBNomineeRelation pmjbNomineeRelation) throws RemoteException;

    /**
     * method to fetch policy details for pmjb.
     */
    public ISupportLookup[] getPMJBPolicyDetails(PMJBPolicyDetails pmjbPolicyDetails)
        throws RemoteException;

    /**
     * Takes a PMJBFileLog bean.
     */
    public ISupportLookup[] getPMJBFileLog(PMJBFileLog pmjbFileLog)
        throws RemoteException;

    /**
     * Shares the UserWiseToken type with getUserWiseTokenNo and the cash-payment variant.
     */
    public ISupportLookup[] getUserWiseTokenNoForCashWithdrawal(
        UserWiseToken userWiseToken) throws RemoteException;

    /**
     * Takes a DeafModule bean.
     */
    public ISupportLookup[] fetchDeafModule(DeafModule deafModule)
        throws RemoteException;

    /**
     * Takes an ApyFileLog bean.
     */
    public ISupportLookup[] getApyProcessNo(ApyFileLog apyFileLog)
        throws RemoteException;

    /**
     * Takes an ApyStateCode bean.
     */
    public ISupportLookup[] getApyStateCode(ApyStateCode apyStateCode)
        throws RemoteException;

    /**
     * custId is a String here, unlike the long form in getGuarantorsName.
     */
    public ISupportLookup[] getFraudCustomer(String custId)
        throws RemoteException;

    /**
     * A NachFileLog-based lookup.
     */
    public ISupportLookup[] fetchOACInwardProcessNo(NachFileLog nachFileLog)
        throws RemoteException;

    /**
     * Same JlgAgentMaster type as fetchAgentMaster.
     */
    public ISupportLookup[] fetchAgentMasterReport(JlgAgentMaster jlgAgentMaster)
        throws RemoteException;

    /**
     * Same AreaMaster type as fetchAreaMaster.
     */
    public ISupportLookup[] fetchAreaMasterReport(AreaMaster areaMaster)
        throws RemoteException;

    /**
     * Takes a JlgGroupMaster bean.
     */
    public ISupportLookup[] fetchJlgGroupMasterReport(JlgGroupMaster jlgGroupMaster)
        throws RemoteException;

    /**
     * A PopInfo-driven lookup.
     */
    public ISupportLookup[] fetchTrfAuthBatchNoForRtNe(PopInfo popInfo)
        throws RemoteException;

    /**
     * A no-argument lookup.
     */
    public ISupportLookup[] getDocumentTypes() throws RemoteException;

    /**
     * Takes a CustomerKycDocument bean.
     */
    public ISupportLookup[] getKycDocument(CustomerKycDocument customerKycDocument)
        throws RemoteException;

    /**
     * Takes a TDInterestRateTemp bean as its whole filter.
     */
    public ISupportLookup[] getTdInterestRateTemp(
        TDInterestRateTemp tdInterestRateTemp) throws RemoteException;
}
