/*
 * Declares the remote business methods a client can invoke on an enterprise bean through its
 * component object. Because the interface extends EJBObject, each call is routed by the container
 * over Java RMI rather than made on a local instance. Callers pass records as RowSet, DHash or
 * Hashtable values, or plain dates, numbers and strings. Most methods answer with a boolean, and a
 * few return a Boolean, String, int, double, DHash or nothing. Every method declares both
 * RemoteException and the broader Exception, so callers must handle Exception; catching
 * RemoteException first separates a transport or container failure from any other failure the bean
 * raises. Many names are overloaded, and overloads are told apart only by their parameter lists,
 * even where their return types differ.
 */
package dm.ejb.common;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.util.Hashtable;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

/**
 * This is the remote interface of the EJBObject, the client sees.
 * It contains the methods that can be invoked by the client.
 */
public interface ValidatorCtlr extends EJBObject
{   

	
	/**
	 * Every object argument, RowSet here, crosses the RMI boundary, so the value passed and all
	 * the data it holds must be serializable. If marshalling fails, the call ends in a
	 * RemoteException on the caller's side before the bean method runs. The parameter is an object
	 * type, so null can be sent, and the interface says nothing about how null is treated.
	 */
	public boolean valCheckRowSet(RowSet records) throws RemoteException, Exception ;

	public boolean valParameter(RowSet records) throws RemoteException, Exception ;

	public boolean valScheme(RowSet rsScheme) throws RemoteException, Exception;
	
	/**
	 * The function string, like the fun, method and operation strings on later methods, is free
	 * text. The interface sets no allowed values, so caller and bean must agree on them outside
	 * the type system, and a misspelt value still compiles.
	 */
	public boolean valAccStatus(RowSet records,String function) throws RemoteException, Exception;

	/**
	 * changeCurrencyCode is a primitive boolean, so it can't be null. Both RowSets share one type,
	 * so passing account data first and scheme data second compiles without complaint; the
	 * declared order is scheme, then account.
	 */
	public boolean valAccountStatus(RowSet rsScheme,RowSet rsAccount,boolean changeCurrencyCode) throws RemoteException, Exception;

	/**
	 * The leaf count is a boxed Integer, unlike the primitive counts used elsewhere, so a caller
	 * may pass null, and the interface gives no rule for that case. A plain int such as 50 is
	 * boxed automatically at the call.
	 */
	public boolean valCheqStartNo(RowSet rsCustomer,Integer iCheqLeaves) throws RemoteException, Exception ;

	public boolean valInstruStatus(RowSet records,String fun) throws RemoteException, Exception;

	/**
	 * Takes no arguments, so the call carries nothing from the caller; whatever it checks must
	 * come from the bean instance or from sources the bean reaches itself. valCustLimit,
	 * valPeriod, valPayableAmount and the other no-argument methods below share this shape.
	 */
	public boolean valInstrumentAmt() throws RemoteException, Exception;

	public boolean valSubCode(RowSet rsAcctBill) throws RemoteException, Exception ;

	public boolean valFreezeStatus(RowSet records,String fun) throws RemoteException, Exception;

	/**
	 * Both parameters are Strings, so passing them as (fun, status) instead of (status, fun)
	 * compiles and reaches the bean with the roles swapped. The same risk applies to every method
	 * below that has two or more parameters of one type.
	 */
	public boolean valCustInfo(String status,String fun) throws RemoteException, Exception;

	public boolean valAcctInfo(RowSet rsStopPayment) throws RemoteException, Exception;

	public boolean valPayMode(String payMode) throws RemoteException, Exception;

	public boolean valCustLimit() throws RemoteException, Exception;

	public boolean valPeriod() throws RemoteException, Exception;

	public boolean valCustAlive(RowSet records) throws RemoteException, Exception;

	public boolean valBatchStatus(RowSet records,String fun) throws RemoteException, Exception;

	/**
	 * valUserID and valUserIDForActivity take the same (RowSet, String) parameter list, so the
	 * compiler gives no help in choosing between them; which check runs is decided only by the
	 * method name the caller writes.
	 */
	public boolean valUserID(RowSet records,String userID) throws RemoteException, Exception;

	public boolean valUserIDForActivity(RowSet records,String userID) throws RemoteException, Exception;

	public boolean valCurrDesc(RowSet rsCurrency) throws RemoteException, Exception;

	public boolean valSameUser(String createdBy,String modifiedBy) throws RemoteException, Exception;

	public boolean valAuthzAmount(RowSet rsSchemeRef,RowSet rsAcctSchemeBal) throws RemoteException, Exception;

	/**
	 * Returns the wrapper java.lang.Boolean rather than a primitive boolean, unlike its
	 * neighbours, so a null result is possible at the type level. Assigning the result straight to
	 * a boolean unboxes it, and that throws NullPointerException on the caller's side if null
	 * comes back.
	 */
	public java.lang.Boolean valInterestAmount() throws RemoteException, Exception;

	public boolean valPeriodDet() throws RemoteException, Exception;

	public boolean valBatchAuthSchedule(RowSet rsttlmainBk,RowSet rsschedule) throws RemoteException, Exception;

	public boolean valOutwardInstrInfo(RowSet records) throws RemoteException, Exception;

	public boolean valCGPostDate(RowSet rsBatch,java.sql.Date postDate) throws RemoteException, Exception;

	public boolean valOutTallyScheduleNo(RowSet rsInstr,RowSet rsSchdlTally) throws RemoteException, Exception;

	/**
	 * The double amount comes first and the RowSet second, the reverse of several RowSet-first
	 * methods above. Because the two types differ, a swapped call fails to compile rather than
	 * passing silently.
	 */
	public boolean valEstimatedInterest(double beforeInt,RowSet rsValidateInter) throws RemoteException, Exception;

	public boolean valInterestPaid(double interestPaid,RowSet records) throws RemoteException, Exception;
	
	public boolean valTDSDeducted(double tdsAmt, RowSet records) throws RemoteException, Exception;
	
	public boolean valBouncingSchedule(RowSet records) throws RemoteException, Exception;

	public boolean valBouncingClearing() throws RemoteException, Exception;
	
	public boolean valModuleScheme() throws RemoteException, Exception;
	
	public boolean valPayableAmount() throws RemoteException, Exception;
	
	public boolean valCreditAllowed(RowSet rsAcctBill,RowSet rsScheme) throws RemoteException, Exception;
	
	/**
	 * Overload of valCreditAllowed with a trailing errMsg String. A call with two RowSets selects
	 * the form above; adding any String, even null, selects this one.
	 */
	public boolean valCreditAllowed(RowSet rsAcctBill,RowSet rsScheme,String errMsg) throws RemoteException, Exception;
	
	public boolean valAccountTL(RowSet records,String fun) throws RemoteException, Exception;
	
	public boolean valMinor(RowSet rsAccount,RowSet rsAcctAccessor,RowSet rsAcctNominee,RowSet rsScheme)  throws RemoteException, Exception;
	
	public boolean valAccMatforClosing(RowSet rsAcctRec,RowSet rsAcctBill,RowSet rsAcctBase,String fun) throws RemoteException, Exception;
	
	public boolean valFlexiStatus(RowSet rsAcctRec) throws RemoteException, Exception ;
	
	public boolean valPayinSlipInfo(RowSet records,RowSet rsTransaction) throws RemoteException, Exception;

	public boolean valIPDConfirm() throws RemoteException, Exception;

	public boolean valDormantInoperative(RowSet rsAccount) throws RemoteException, Exception;

	public boolean valMaturityDate(RowSet records) throws RemoteException, Exception;

	public boolean valAccountClosing(RowSet rsAccount) throws RemoteException, Exception;

	public boolean valFreezeType(RowSet records) throws RemoteException, Exception;

	public boolean valCashDepositTranAmount() throws RemoteException, Exception;

	/**
	 * valInTellerLimit is overloaded. This form takes one cash amount, and the later form takes a
	 * debit and a credit amount, so a call with one double picks this form and a call with two
	 * picks the other.
	 */
	public boolean valInTellerLimit(double cashAmount) throws RemoteException, Exception;
	
	public boolean valLockerImplemented(RowSet rsAccount) throws RemoteException, Exception;
	public boolean valLockerKeyInfo(RowSet rsAccount) throws RemoteException, Exception;

	public boolean valFreezeAmount(RowSet records,double freezeAmt,String fun) throws RemoteException, Exception;
	
    public boolean valShadowWarning(RowSet rsAcctDetail) throws RemoteException, Exception;
    public boolean valShadowWarning(RowSet rsAcctDetail,String col) throws RemoteException, Exception;
    
	public boolean valClearBalanceTD(RowSet rsAcctDetail,RowSet rsScheme,double amt,String errMsg)throws RemoteException, Exception;
	public boolean valClearBalanceLoan(RowSet rsAcctDetail,RowSet rsScheme,double amt,String acctFromDB)throws RemoteException, Exception;
	public boolean valMinBalanceChequebook(RowSet rshSchemeAgri,RowSet rsDetailAgri,double balance)throws RemoteException, Exception;
	/**
	 * Overload that adds a String tdPayMode after the balance. It lists Exception before
	 * RemoteException, the reverse of its sibling; the order of a throws clause has no effect on
	 * how callers must handle either exception.
	 */
	public boolean valMinBalanceChequebook(RowSet rshSchemeAgri,RowSet rsDetailAgri,double balance,String tdPayMode)throws Exception,RemoteException;
    
    public boolean valInsufficientBal(RowSet rsAcctDetail,double amount,String sysMode) throws RemoteException, Exception;
	
    public boolean valInsufficientBalEarMarked(RowSet rsAcctDetail,double amount,String sysMode) throws RemoteException, Exception;
	
    public boolean valClearBalance(RowSet rsAcctDetail,double amount,String sysMode) throws RemoteException, Exception;
    
    /**
     * Takes seven parameters: three RowSets, then amount, tranAmount, a String sysMode and
     * drawingPower. Three of them are doubles, so passing drawingPower where amount belongs, or
     * amount where tranAmount belongs, compiles cleanly. Only the position in the argument list
     * tells the bean which value is which.
     */
    public boolean valUserCashOnhand(RowSet rsAcctDetail,RowSet rsUsercashTran,RowSet rsLovCashLimit,double amount,double tranAmount,String sysMode,double drawingPower) throws RemoteException, Exception;

    public boolean valDrawingPower(RowSet rsAcctDetail,double amount,String sysMode) throws RemoteException, Exception;

    public boolean valDrawingPowerAdhoc(RowSet rsAcctDetail,double amount,String sysMode) throws RemoteException, Exception;
	
	public boolean valTODAllowed(RowSet rsAcctDetail,RowSet rsAcctRecurr,RowSet rsScheme,double amount,String logginFromTrn,String sysMode) throws RemoteException, Exception;
	
	public boolean valMaxCashPayable(RowSet rsDDBillSettement,double amount,String logginFromTrn) throws RemoteException, Exception;
    
	public boolean valTLClose(RowSet rsSchemeProps,RowSet rsAcctDetail,String sysMode,String currenyCodeFromDB,double amount) throws RemoteException, Exception;
	
	public boolean valNewAccountCreditDebit(RowSet rsAgri,RowSet rsSchemeCIL,RowSet rsSchemeShadow,RowSet rsShadowTran,double cramount,String txnMode) throws RemoteException, Exception;
	
	public boolean valMinorMaxCreditDebit(RowSet rsAcctDetail,RowSet rsScheme,double cramount,String txnMode) throws RemoteException, Exception;
	/**
	 * valTransAmount here and valTransAmt further down differ only in the end of their names and
	 * have unrelated parameter lists. This one takes three RowSets, a debit amount and two
	 * Strings.
	 */
	public boolean valTransAmount(RowSet rsDDBillShadow,RowSet rsModuleSchmInfo,RowSet rsAcctDtl,double drAmount,String operation,String tranOperation) throws RemoteException, Exception;
	
	public boolean valPendingTrans(RowSet rsDDBillSettement,RowSet rsTransSucc,RowSet rsTransFail,double amount,String requiredMode,String tranMode) throws Exception,RemoteException;
	
    public boolean valLockerForSurrender(RowSet rsAcctLease,String requiredVal,java.sql.Date currentDate) throws RemoteException, Exception;
    
    public boolean valJointOperator(RowSet rsSchemeProds)throws RemoteException, Exception;
    
    public boolean valLockerRentDetails(RowSet rsSchemeBal,RowSet rsAcctBase,RowSet rsAcctLease)throws RemoteException, Exception;
    public boolean valAccBalDet(RowSet rsAcctDtl)throws RemoteException, Exception;
    
	/**
	 * Takes a primitive int index and a date; the index can't be null, and the interface sets no
	 * range for it.
	 */
	public boolean valChequeDetails(int index,java.sql.Date effectiveDate)throws RemoteException, Exception;
	
	public boolean valCreditDebitTotal()throws RemoteException, Exception;
	
	public boolean valLockerSignatureInfo(RowSet records)throws RemoteException, Exception;
	
	public boolean valInTellerLimit(double drAmount,double crAmount)throws RemoteException, Exception;
	public boolean valTxnDate(RowSet records,String wayBill,String schemeType,java.sql.Date clearingDate)throws RemoteException, Exception;

	public boolean valAction(RowSet records,String method)throws RemoteException, Exception; 
	
	public boolean valAccMatforPreMat(RowSet rsAcctRec,RowSet rsAcctBill,RowSet rsSlabs,String fun) throws RemoteException, Exception;

	public boolean valAcctFreeze(RowSet rsAccount,String amtTxnCode)   throws RemoteException, Exception;
	
	public boolean valNewAccount(RowSet rsAgri,RowSet rsIndShr,RowSet rsInst )  throws RemoteException, Exception; 
	
	public boolean valAcctMatured(RowSet rsAcctBill,RowSet rsAcctBase,String fun)   throws RemoteException, Exception; 
	
	public boolean valAcctOverDue(RowSet rsAcctRec,RowSet rsAcctBill,RowSet rsCshFlw)   throws RemoteException, Exception; 
	
	public boolean valNewAcctDep(RowSet rsAgri,RowSet rsIndShr,RowSet rsInst,String fun )   throws RemoteException, Exception; 
	
	public boolean valTxnAllowed(RowSet records) throws RemoteException, Exception ;
	
	public boolean valToken(RowSet records) throws RemoteException, Exception ;
	
	public boolean valUserToken(RowSet records) throws RemoteException, Exception ;
	
	public boolean valUserTokenForTokenEntry(RowSet records) throws RemoteException, Exception;
	
	public boolean valTokensForTokenEntry(RowSet records) throws RemoteException, Exception;
	
	/**
	 * Credit comes before debit, both as doubles, so swapping them compiles. A String and then a
	 * RowSet follow them.
	 */
	public boolean valTxnAmt(double credit,double debit,String userCashTranTableNameForValidation,RowSet fromDB) throws RemoteException, Exception;

	/**
	 * Returns void and takes no arguments, so the only thing a caller learns from the call is
	 * whether it returned normally or threw.
	 */
	public void valTDmaturityInterestRate() throws RemoteException, Exception ;
	
	/**
	 * Two plain doubles: the sanctioned amount first and the application's sanctioned limit
	 * second. For example, valSanctionedLimit(500000.0, 400000.0) and valSanctionedLimit(400000.0,
	 * 500000.0) both compile, with the roles reversed.
	 */
	public boolean valSanctionedLimit(double sanctionedAmount,double applicationSancLimit) throws RemoteException, Exception;
	
	public boolean valDisbDate(java.sql.Date validSanctDate,java.sql.Date disbDate) throws RemoteException, Exception;
	
	public boolean valTransferRecieptAllowed(RowSet rsChild)throws RemoteException, Exception;
	
	public boolean valMultipleCurrencyAll(RowSet rsChild)throws RemoteException, Exception;
	
	public boolean valSchemeSaviFix(String schemeCode,String errMsg) throws RemoteException, Exception;
	
	/**
	 * Overload of valPeriodDet that takes a RowSet and two longs. A call such as valPeriodDet(rs,
	 * 6, 12) selects this form, because the int literals widen to long and only this overload has
	 * three parameters; valPeriodDet(rs, 6, 12, 1) selects the four-parameter form on the next
	 * declaration.
	 */
	public boolean valPeriodDet(RowSet records,long period,long value) throws RemoteException, Exception;
	
	public boolean valPeriodDet(RowSet rsPayment,long minPeriod,long maxPeriod,int value) throws RemoteException, Exception;

    /**
     * The current date is passed here as a String, unlike the java.sql.Date parameters on most
     * date methods. The interface sets no text format, so caller and bean must agree on one
     * outside the type system.
     */
    public boolean valLiened(String CurrDt) throws RemoteException, Exception ;
	
	public boolean valLienedRevoke(String FullLien) throws RemoteException, Exception ;
	
	public boolean valRevokeLienStatus(String Status) throws RemoteException, Exception ;
    
	public boolean valModule(String module) throws RemoteException, Exception ;
    
    public boolean valChequeStatus(RowSet records,String fun) throws RemoteException, Exception;
    
    public boolean valInstrumentDate(java.sql.Date expiryDate,int maxLegalAge,java.sql.Date currentDate) throws RemoteException, Exception;
    
    public boolean valNewLimit(double sactionedLimit,double amount) throws RemoteException, Exception;
    
    public boolean valHearingDetails(java.sql.Date hearingDt,java.sql.Date constitutedDt,java.sql.Date disposalDate) throws RemoteException, Exception;
    
    public boolean valMultipleCurrency(RowSet rsParent)throws RemoteException, Exception;
	
    public boolean valAccDocDetails(java.sql.Date currDate,java.sql.Date docDate,java.sql.Date closDate) throws RemoteException, Exception;
    
    public boolean valNPADate(java.sql.Date npaStartDt,java.sql.Date effectFromDt,java.sql.Date processDate) throws RemoteException, Exception;
	
    public boolean valPADate(java.sql.Date npaStartDt,java.sql.Date effectFromDt) throws RemoteException, Exception;

    public boolean valInspectionDate(java.sql.Date inspctionDt,java.sql.Date currDt) throws RemoteException, Exception;
    
    public boolean valSubsidyAmt(double subAmount,double depositAmount) throws RemoteException, Exception;

    public boolean valEffectiveFrom(java.sql.Date effectFromDt,java.sql.Date lastInstDt,java.sql.Date disbursmentDt) throws RemoteException, Exception;
	
    public boolean valTransAllowed(RowSet rsACBaseProps)throws RemoteException, Exception;
	
    public boolean valBaseCurrencyCode(RowSet rsACBaseProps,String curr) throws RemoteException, Exception; 
   
	public boolean valChequePostDate(java.sql.Date ChqPostdate,java.sql.Date currentDate) throws RemoteException, Exception;

	public boolean valSchemeType(RowSet rsHeader,String description) throws RemoteException, Exception;
	
	public boolean valCashier(String accOccType,String validateFor) throws RemoteException, Exception;

	public boolean valDisburseAmt(double amt,double transAmt,double termLoan,double workingCapital,boolean is_denoMinationEntryRequired) throws RemoteException, Exception;
	
	/**
	 * Two-argument overload of valDisburseAmt. The five-argument form above adds term-loan and
	 * working-capital amounts and a primitive boolean. valTransAmt, two declarations below, has
	 * the same (double, double) shape under another name.
	 */
	public boolean valDisburseAmt(double amt,double tranAmt) throws RemoteException, Exception;
	
	public boolean valTransAmt(double amt,double tranAmt) throws RemoteException, Exception;
	
	public boolean valMarginAmount(double cashMargin,double noncCshMarginAmt) throws RemoteException, Exception;
	
	public boolean valCreditAmount(double cashMarginPerc,double advncPayAmt) throws RemoteException, Exception;

	public boolean valDisbInfo(double cashMarginAmt,double disbAmt) throws RemoteException, Exception;
	
	public boolean valReceiptStatus(RowSet records,String operation)throws RemoteException, Exception;
	
	public boolean valReceiptNo(long nextChqNo,long oldIndex)throws RemoteException, Exception;
	
	public boolean valLockerStatus(RowSet records,String fun) throws RemoteException, Exception;
	
	public boolean valCheqBkFacility(RowSet rsSch) throws RemoteException, Exception;
	
	public boolean valInstruInvent(RowSet records) throws RemoteException, Exception;
	
	public boolean valCurrencyCode(RowSet records,String schemeBaseCurCode) throws RemoteException, Exception;
	
	public boolean valChequeNumbers(RowSet rsRetain,long newFromNo,long newToNo) throws RemoteException, Exception;
	
	public boolean valChequeLeaves(RowSet rsChqNumbers,int cheqLeaves) throws RemoteException, Exception;
	
	public boolean valBookStatus(RowSet records,String fun) throws RemoteException, Exception;
	
	public boolean valInstruNumbers(RowSet rsScheme,long fromInstrNo,long toInstrNo) throws RemoteException, Exception;
	
	public boolean valSeries(RowSet rsSch,String currentSeries) throws RemoteException, Exception;

	/**
	 * Takes two longs followed by two ints, mode and iApplicator. The interface gives no accepted
	 * values for the ints, so they reach the bean exactly as the caller sets them.
	 */
	public boolean valInstruInfo(long lFromInstrNo,long lToInstrNo,int mode,int iApplicator) throws RemoteException, Exception;

	public boolean valInfo(java.lang.String call) throws java.rmi.RemoteException, java.lang.Exception ;
	
	/**
	 * ValMSTDOnDtChng and ValMSTDOnDtChng1 further down both start with a capital V and share the
	 * same parameter types: a RowSet, two dates and a String. They are separate methods rather
	 * than overloads, so the caller's choice of name, not the arguments, decides which runs.
	 */
	public boolean ValMSTDOnDtChng(RowSet rs_TDMasters,java.sql.Date opDt,java.sql.Date effFromDt,String loggingFromTrn) throws RemoteException, Exception;
	
	public boolean valMasterBranch(String branchCode,String remarks)throws RemoteException, Exception;

	/**
	 * Takes a raw java.util.Hashtable, so the compiler checks neither key types nor value types,
	 * and every key and value stored in it must be serializable for the call to be marshalled.
	 * Hashtable rejects null keys and values, so an absent entry has to be left out rather than
	 * stored as null.
	 */
	public boolean valAccountISN(java.util.Hashtable ht_Account)
			throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valLimitCodes(java.util.Hashtable ht_Agri)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean ValNewOpenDate(java.sql.Date new_Open_Date,java.sql.Date current_Date)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valSetCurrency(RowSet rsAccDetail,RowSet rsDailyScheme)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean ValVMSTDEffDt(double lastInterestAmt,String validMode1,String validMode2)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valExcessAmount(double oldDisbAmt,double newDisbAmt)
	throws java.rmi.RemoteException, java.lang.Exception;

	public boolean valCashDepAllowed(RowSet rsScheme)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valSchemeMultipleCurrencyAll(RowSet rsScheme)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valCashTotalAmount(double crAmount,double drAmount)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valCashPaymentAllowed(RowSet rsScheme)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valTokenDisburseTransStatus(RowSet rsDemandDraft)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valDisburseTransStatus(String txnStatus,String subModMethod)
	throws java.lang.Exception,java.rmi.RemoteException;
	
	public boolean valAuthTransStatus(RowSet rsRemitCashTran)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valMultiCurrencyAllowed(RowSet rsSchemeChild,RowSet rsSchemeParent,String schemeCode)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	
	public boolean valCashRemitTransAllowed(String txnStatus)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valForeignCurrencyAllowed(String status,String proposalNo,String description)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valCashDepRemitAllowed(String enabledFrom,String enabledTo)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valCashRemitInstrAmount(double forexAmount,double instLimitAmount)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valCashRemitCurrency(String oldCurrCode,String exchCurrCode)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valMultiCurrencyCondtn(String multiCurrAllowed, String fun, String groupName,String accStatus)
	throws java.lang.Exception,java.rmi.RemoteException;

	public boolean valCashRemitChargeAmount(double minChargePer,double maxChargePer,double forAnountOs,double forAnountPtm)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valTDCommonPayMode(String payModeBank, String payModeRepay)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valNextMatDatePeriod(RowSet rsCustomer,int idx, int idxPeriod, String moduleId)
	throws java.rmi.RemoteException, java.lang.Exception;

	public boolean valTransferPmtAllowed(RowSet rsSchemeChild)
	throws java.rmi.RemoteException, java.lang.Exception;

	public boolean valUserMultiCurrency(String enabledFrom,String enabledTo,String currencyStatus)
	throws java.rmi.RemoteException, java.lang.Exception;

	/**
	 * Overload of valUserMultiCurrency with four Strings; the form above has three. A call with
	 * three String arguments selects the earlier form, and a call with four selects this one.
	 */
	public boolean valUserMultiCurrency(String enabledFrom, String enabledTo,String exchCurrCode, String par)
	throws java.lang.Exception,java.rmi.RemoteException;

	/**
	 * valAmountUser has three overloads. This one takes two Strings, two doubles and a String; the
	 * later ones take (String, double, double, String) and a seven-parameter form ending with an
	 * int and a String. For example, valAmountUser("A", "B", 10.0, 20.0, "G") resolves here.
	 */
	public boolean valAmountUser(String fromApp,String toApp,double enteredAmount,double maxLoanAmount,String groupName)
	throws java.rmi.RemoteException, java.lang.Exception;

	public boolean valNextCustID(long customerNo,long lastIssuedNo)
	throws java.rmi.RemoteException, java.lang.Exception;

	public boolean valNextISN(long accountNo,long lastIssuedNo)
	throws java.rmi.RemoteException, java.lang.Exception;

	public boolean valChequeBookIssd(long maxChequeNo,long currentChequeNo)
	throws java.rmi.RemoteException, java.lang.Exception;

	public boolean valWithdrawalSlip(String enableFromSlip,long currentSlipNo)
	throws java.rmi.RemoteException, java.lang.Exception;

	public boolean valCustID(String email,String fatherName)
	throws java.rmi.RemoteException, java.lang.Exception;

	public boolean valScheduleNo(String scheduleReqFrom,String scheduleReqTo)
	throws java.rmi.RemoteException, java.lang.Exception;

	public boolean valClearingSerialNo(String serialNo)
	throws java.rmi.RemoteException, java.lang.Exception;

	public boolean valOutInstrumentNo(String instrumentType)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valOutInstrDate(java.sql.Date instDate,java.sql.Date currentDt, int expPeriod)
	throws java.rmi.RemoteException, java.lang.Exception;

	/**
	 * Its return type differs from the three-parameter form, but the compiler picks the overload
	 * by its arguments only. valOutInstrDate(d1, d2, 30) yields a boolean and valOutInstrDate(d1,
	 * d2, 30, true) yields an int, so a caller switching between them must also change the
	 * variable that receives the result.
	 */
	public int valOutInstrDate(java.sql.Date instDate1,java.sql.Date instDate2, int value, boolean flag)
	throws java.rmi.RemoteException, java.lang.Exception;

	public boolean valOwInstrInfo(String instType,java.sql.Date clearingDate,java.sql.Date maxValidDate)
	throws java.rmi.RemoteException, java.lang.Exception;

	public boolean valInstrPaySlipCrDrTotal(double payslipcrAmount,double paySlipdrAmount)
	throws java.rmi.RemoteException, java.lang.Exception;

	public boolean valPostingDate(java.sql.Date PostBatch1,java.sql.Date dt)
	throws java.rmi.RemoteException, java.lang.Exception;

	public boolean valSchTallyDate(java.sql.Date stalemMax,java.sql.Date PostBatch)
	throws java.rmi.RemoteException, java.lang.Exception;

	public boolean valBouncedInstr(String relatedContra)
	throws java.rmi.RemoteException, java.lang.Exception;

	public boolean valBatchInfo(String status)
	throws java.rmi.RemoteException, java.lang.Exception;

	/**
	 * valStatus has three overloads: (RowSet, String) here, and (RowSet, boolean) and (RowSet)
	 * further down. A call valStatus(rs, null) binds to this String form, because null can't
	 * convert to a primitive boolean, while valStatus(rs, false) binds to the boolean form.
	 */
	public boolean valStatus(RowSet rsInstrument,String moduleId)
	throws java.rmi.RemoteException, java.lang.Exception;

	public boolean valCashDepositTtlAmt(double paySlipcrAmount,double payslipdrAmount)
	throws java.rmi.RemoteException, java.lang.Exception;

	public boolean valCheckAuthorisation(RowSet rsCashWithdraw)
	throws java.rmi.RemoteException, java.lang.Exception;

	public boolean valAcctFreezePartial(RowSet rsDocument,String txnCode)
	throws java.rmi.RemoteException, java.lang.Exception;

	public boolean valSelOutInstrument(String clgType)
	throws java.rmi.RemoteException, java.lang.Exception;

	public boolean valSelOutInstrumentAuth(String clgType)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	/**
	 * staleBillDays is a long here, while valStale and valStaleDt below take their day counts as
	 * int. An int argument widens to long automatically, but a long passed to those methods needs
	 * an explicit cast.
	 */
	public boolean valRemitInstrStale(java.sql.Date dueDate,java.sql.Date currDate,long staleBillDays)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	/**
	 * Takes a single DHash whose required contents the interface does not state. Like other object
	 * arguments, it has to be marshalled to reach the bean.
	 */
	public boolean valAddMargin(DHash data)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public String valMarginPerc(DHash data)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valBillStatusAll(String sysMode,String logginFromScr,String viaBillsRculnStr1)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valCreditAmountForFOBC(double maxRcoAmount,double advnPymtAmount)
	throws java.rmi.RemoteException, java.lang.Exception;

	/**
	 * Maps an int code to a String. Any int can be passed, and the interface does not say what
	 * comes back for a code that has no description.
	 */
	public String getErrDescription(int errCode)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	/**
	 * valBillStatus has three overloads: (RowSet) here, (String, String) and (String). A bare
	 * valBillStatus(null) does not compile, because null fits both the RowSet form and the
	 * one-String form; the caller has to cast, as in valBillStatus((String) null).
	 */
	public boolean valBillStatus(RowSet rsBillSchemeDepndnt)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valBillStatus(String billStatus,String realisation)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valStale(java.sql.Date due,int staleBillDt,java.sql.Date currentDt,String valueFrom)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valAmountUser(String crAcc,double crAmount,double drAmount,String crAccNma)
	throws java.lang.Exception,java.rmi.RemoteException;

	public boolean valAmountUser(String fromApp,String toApp,double crAmount,double drAmount,String groupName,int noOfRecords,String groupDesc)
	throws java.lang.Exception,java.rmi.RemoteException;
	
	public boolean valCustStatus(String stage)
	throws java.rmi.RemoteException, java.lang.Exception;

	public boolean valCustStatusInfo(RowSet rsCustomer)
	throws java.rmi.RemoteException, java.lang.Exception;
			
	public boolean getValMinMaxCharges(double debitAmt,double maxChrgPer,double minChrgPer)
	throws java.rmi.RemoteException, java.lang.Exception;

	public boolean valSanctDt(java.sql.Date sactDt,java.sql.Date disbDt,java.sql.Date runDt)
	throws java.rmi.RemoteException, java.lang.Exception;

	public boolean valSanctionDate(java.sql.Date disbdate,java.sql.Date currentDate)
	throws java.rmi.RemoteException, java.lang.Exception;

	public boolean valReviewDate(java.sql.Date dt_Effective_From,java.sql.Date al_dt_Review,java.sql.Date al_dt_Stock_Stmt)
	throws java.rmi.RemoteException, java.lang.Exception;

	public boolean valEffectiveDateFrom(java.sql.Date losPeriod,java.sql.Date currentDate,java.sql.Date dt_Schedule)
	throws java.rmi.RemoteException, java.lang.Exception;

	public boolean valBaseAcct(RowSet rsChild)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valBaseAcctStatus(String baseAcctToBeChecked)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	/**
	 * Returns an int instead of a boolean, derived from the two dates passed; the interface gives
	 * no range for the value.
	 */
	public int valDOB(java.sql.Date dobOfShareHolder,java.sql.Date currentDate)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valDateWithCurrentDate(java.sql.Date effectiveFrom,java.sql.Date currentDate,String logginFromTrn)
	throws java.rmi.RemoteException, java.lang.Exception;

	public boolean ValMSTDOnDtChng1(RowSet rs_TDMasters,java.sql.Date opDt,java.sql.Date effFromDt,String validationFor)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valRealiseAmt(DHash dhash)
	throws java.rmi.RemoteException, java.lang.Exception;

	public boolean valRealiseAmount(DHash dhash)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valRealiseAmtNew(DHash dhash)
	throws java.rmi.RemoteException, java.lang.Exception;
	public boolean valCurrency(String currCode,String bankCurrCode,String billCurrCode)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	/**
	 * The exchange rate is a float, unlike the doubles used for amounts elsewhere. A double
	 * variable needs an explicit (float) cast, which can drop precision, so 83.12345678 arrives as
	 * the nearest float value.
	 */
	public boolean valExcRate(float exchRate)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valExpiryDt(java.sql.Date expiryDate,java.sql.Date billDt,int usanceDays)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valUsage(int usage,int maxUsance)
	throws java.rmi.RemoteException, java.lang.Exception;	
	
	public boolean valMargin(double fobValue,double faceValue,double billCreditAmt,double margin)
	throws java.rmi.RemoteException, java.lang.Exception;	
	
	public boolean valRSFCRgstr(String billType)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valRSFCRgstrForC(String billType)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valUsanceInfo(DHash dHash)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valCreditApplicable(DHash dHash)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valStaleDt(java.sql.Date billDt,int noOfstaleDays,java.sql.Date currentBisDt)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valEEFCPrcErr(double minCrDays,double maxCrDays)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valEEFCPrcWarn(double minPerc,double maxPerc)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	
	public boolean valRealisedAmount(DHash dhash)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valBillStatusForEAR(RowSet rsBillSchemeDepndnt)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valStatus(RowSet rsDocument,boolean flag )
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valStatus(RowSet rsDocument)
	throws java.rmi.RemoteException, java.lang.Exception;

	public boolean valPurchaseType(String purchaseType,String billStatusForBulk)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valBillRealisationAmount(double RealiseAmount,double billAmt)
	throws java.rmi.RemoteException, java.lang.Exception;
	public boolean valRealAmt(double realiseAmount,double advncAmt,double settlAmt)
	throws java.rmi.RemoteException, java.lang.Exception;	
	
	/**
	 * Returns a String, and checkExcessAmt below returns a DHash. Both take a DHash, so these
	 * calls hand back data instead of a plain yes or no.
	 */
	public String valCreditTotal(DHash dhash)
	throws java.rmi.RemoteException, java.lang.Exception;
	public DHash checkExcessAmt(DHash dhash)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valEEFXMax(double fobValue,double billAmt,double lcAmt,double creditAmt,double compayLimit)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	
	public boolean valChequeStat(RowSet rsDDBill)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valCreditTotalFOCC(double enterTtlCrAmt,double payableAmt)
	throws java.rmi.RemoteException, java.lang.Exception;
	public boolean valCheckLCStatus(String LCStatus,String crRealisationType)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valCanceldays(java.sql.Date foblinkDt, int maxCanceldays,java.sql.Date lodgementDt)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valBGInvokeCurrCode(String lcCurrency,String crCurrCode)
	throws java.rmi.RemoteException, java.lang.Exception;
	public boolean valBGInvokeISN(long leadISN,long contraCreditISN)
	throws java.rmi.RemoteException, java.lang.Exception;
		
	public boolean valBGInvokeAmt(double realisedAmt,double invokedAmt,double payableAmt,double prevInvokedAmt)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valSightBillAll(String loginfromScr,String clearingType)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valClearingSerialNoForBouncing(String status)
	throws java.rmi.RemoteException, java.lang.Exception;		
	
	public boolean valClearingSerialNoForLateReturn(String status)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valRemitTrans(String status)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	/**
	 * Uses the imported simple name Hashtable, the same class that the fully qualified
	 * java.util.Hashtable parameters above refer to. The two doubles come first, additional margin
	 * before the previous one.
	 */
	public boolean valMarginamt(double additionalMargin,double prevAdditionalMargin, Hashtable ht)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valRevalAllowed(DHash data)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valBillStatusForD(RowSet rsBillSchemeDepndnt)
	throws java.rmi.RemoteException, java.lang.Exception;
	public boolean valBillStatusEA(RowSet rsBillSchemeDepndnt)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valLostInstrStatus(String status)
	throws java.lang.Exception,java.rmi.RemoteException;
	
	/**
	 * crAmount and chrgeAmt are passed as Strings, not doubles. The number format must therefore
	 * be agreed between caller and bean, and non-numeric text still compiles.
	 */
	public boolean valLostInstr(String documentStatus,String crAmount,String chrgeAmt)
	throws java.lang.Exception,java.rmi.RemoteException;
	
	public boolean valTotalDisb(double disbAmt,double TermLoanAmt, double workingCapitalAmt,double susequentAmt)
	throws java.lang.Exception,java.rmi.RemoteException;
	public boolean valLnLimit(double lnLiabilityTr,double sanctionedAmount, double ttlFactoringAmount)
	throws java.lang.Exception,java.rmi.RemoteException;

	public boolean valAmountFIBC(double invAmt,double finVal)
	throws java.rmi.RemoteException, java.lang.Exception;
	/**
	 * Returns a primitive double, so the result can't be null. The raw Hashtable again leaves key
	 * and value types unchecked.
	 */
	public double checkValidAmountFIBC(Hashtable data,double amtLimit)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valRealiseAmtFIBC(DHash dhash)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valBillStatus(String billStatus)
	throws java.lang.Exception,java.rmi.RemoteException;
	
	public boolean valCheckRemote(String branchCode,String disbursMode)
	throws java.lang.Exception,java.rmi.RemoteException;
	
	public boolean valOBCStale(java.sql.Date OBCDt,int noOfStaleDays,java.sql.Date currentDt,String paySlipNo)
	throws java.lang.Exception,java.rmi.RemoteException;
	
	public boolean checkAmount(double lcAmt,double realisedTotal,double selectedTotal)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valBillAuthStatus(RowSet rsDDBillSettement)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valBgRecExpiryDt(java.sql.Date bgDt,java.sql.Date expiryDt,int maxUsanceDays)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valCheckBGStatus(String bgStatus,String crRealisatnType)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valSystemLocked(String data)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valLoginPassword(String ltrnCode,String var)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valIsActive(String isActive)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valcashRemitAuthStatus(RowSet rsCashRemitTran)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean valCashPayModStatus(RowSet rsDemandDraft,String status)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	/**
	 * validateAsAndWhen is overloaded with different return types. This DHash form returns void,
	 * so the caller learns only whether it returned or threw. The form taking two longs and two
	 * Strings returns a boolean, and the argument types decide which one runs.
	 */
	public void validateAsAndWhen(DHash data)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public void validateGLHead(DHash dhash)
	throws java.rmi.RemoteException, java.lang.Exception;
	
	public boolean validateAsAndWhen(long scheduleRefNo,long acctISN,String clearingType,String instrType)
	throws java.rmi.RemoteException, java.lang.Exception;
	
}
