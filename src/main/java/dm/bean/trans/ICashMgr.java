/*
 * Remote business interface of the cash manager bean, the contract clients call for teller cash
 * work. It covers deposits and withdrawals, denomination and user-currency balances, cash batch
 * headers and lines, tokens, authorisation and reversal, cash remittances, finger prints,
 * as-and-when credits, reconciliation and cash handling charges. Every method declares
 * RemoteException, so any call can fail in transport as well as in the logic behind it. Many
 * operations take a carrier object (CashInfo, CashierInfo, CashAuthInfo, AsAndWhenInfo) and return
 * one of the same type.
 */
package dm.bean.trans;

import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.FingerInfo;
import dm.persist.accounts.InterestHistory;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.Module;
import dm.persist.common.RangeConstraints;
import dm.persist.common.SPInfo;
import dm.persist.common.SchemeChargeInfo;
import dm.persist.common.User;
import dm.persist.cust.Customer;
import dm.persist.remit.InstrumentChargeTxnLink;
import dm.persist.remit.InstrumentType;
import dm.persist.trans.AccountTxnCharges;
import dm.persist.trans.ArrearsCalcHistory;
import dm.persist.trans.AsAndWhenInfo;
import dm.persist.trans.BranchRecon;
import dm.persist.trans.CashAuthInfo;
import dm.persist.trans.CashDepositInfo;
import dm.persist.trans.CashHandlingCharges;
import dm.persist.trans.CashInfo;
import dm.persist.trans.CashTxnBatchHdr;
import dm.persist.trans.CashTxnBatchLine;
import dm.persist.trans.CashTxnDenom;
import dm.persist.trans.CashierInfo;
import dm.persist.trans.DenomInfo;
import dm.persist.trans.Finger;
import dm.persist.trans.InterestOnProducts;
import dm.persist.trans.ReconInfo;
import dm.persist.trans.ShareParam;
import dm.persist.trans.Token;
import dm.persist.trans.UserCurrency;
import dm.persist.trans.UserDenom;
import dm.persist.trans.UserWiseToken;
import dm.persist.trans.Voucher;
import dm.persist.trans.VoucherHeader;
import dm.persist.trans.VoucherInfo;

import java.rmi.RemoteException;
import java.sql.Date;

import javax.ejb.EJBObject;

public interface ICashMgr extends EJBObject
{
	/**
	 * Interface fields are implicitly public static final: 0 is declared for deposit and 1 for
	 * withdrawal. Four methods take txnType as an int (updateUserDenom, updateUserCurrency,
	 * rejectDenomEntry, fetchOIRVouchers). The txnType parameters typed String or String[]
	 * elsewhere cannot take these values.
	 */
	public final static int TXN_TYPE_DEPOSIT  = 0;
	public final static int TXN_TYPE_WITHDRAW = 1; 
	
	/**
	 * It has no return value, so a failed match can reach the caller only as a thrown exception.
	 */
	public void matchCurrencyAndUserDenom(String branchCode,String userCode,String currencyCode) throws RemoteException;
	
	/**
	 * Returns a primitive double, so no null can come back for a user with no record; the caller
	 * always gets a number.
	 */
	public double getUserClosingCash(String branchCode,String userCode) throws RemoteException;
	
	public void createUserCurrency(String branchCode,String userCode) throws RemoteException;
	
	/**
	 * Across a remote call the CashInfo argument is serialized, so the caller sees values the bean
	 * fills in only through the returned object. The same holds for the other carrier-in,
	 * carrier-out methods here.
	 */
	public CashInfo populateBatchDetails(CashInfo cashinfo) throws RemoteException;
	
	public String validateLedgerContraBalance(AccountKey glAccountKey,double contraBalance) throws RemoteException;

	public CashInfo populateAccountDetails(CashInfo cashinfo) throws RemoteException;
	
	public CashInfo validateAmountForDeposit(CashInfo cashinfo) throws RemoteException;

	public CashInfo doDeposit(CashInfo cashinfo) throws RemoteException;

	public CashInfo updateCashDepositTxns(CashInfo cashinfo) throws RemoteException;
	
	/**
	 * Takes the transaction date as a String, while getCashBatchLines and
	 * fetchCashTxnBatchLineDetails take a java.sql.Date, so callers must supply whichever form
	 * each signature asks for.
	 */
	public UserDenom[] poppulateDenomDetails(String branchCode,String userCode,long batchNo,String txnDate,String currencyCode) throws RemoteException;

	/**
	 * The whole array goes over in one remote call, and txnType is an int like TXN_TYPE_DEPOSIT
	 * and TXN_TYPE_WITHDRAW.
	 */
	public void updateUserDenom(UserDenom[] userdenomArr,int txnType) throws RemoteException;

	public void saveDenom(DenomInfo denominfo,long batchNo) throws RemoteException;
	
	/**
	 * amount and maxClosingBal are adjacent doubles, so a swapped pair still compiles; pass them
	 * in the declared order.
	 */
	public void updateUserCurrency(String branchCode,String userCode,double amount,double maxClosingBal,int txnType) throws RemoteException;
	
	public void rejectDenomEntry(String branchCode,String userCode,String txnDate,long batchNo,int txnType) throws RemoteException;

	/**
	 * Mixes both date forms: txnDate is a String and userBatchDt a java.sql.Date.
	 */
	public CashTxnBatchHdr getCashBatchHeader(String branchCode,String txnDate,long batchNo,Date userBatchDt) throws RemoteException;

	public CashTxnBatchLine[] getCashBatchLines(String branchCode,String userCode,long batchNo,Date batchDate) throws RemoteException;
	
	public CashTxnBatchLine[] fetchCashTxnBatchLineDetails(String userCode,long batchNo,Date batchDate) throws RemoteException;
	
	public void issueTokensToUser(Token tokenPO) throws RemoteException;
	
	/**
	 * Gives its outcome as a boolean, unlike validateTokenForWithdrawal, which returns nothing and
	 * can signal only by exception.
	 */
	public boolean validateTokens(String branchCode,String userCode,String txnDate) throws RemoteException;
	
	public DenomInfo getDenom(String branchCode,String userCode,String currencyCode,String txnDate) throws RemoteException;

	public void updateDenom(String branchCode,double remoteAmt,String txnDate,UserDenom[] userDenomArr,boolean flag) throws RemoteException;

	public CashInfo getBatchDetails(String moduleId,String userCode,long batchNo,long serialNo,String txnDate) throws RemoteException;
	
	public void updateDisbursement(CashInfo cashinfo) throws RemoteException;
	
	public DenomInfo createNewCashOutCustomer(DenomInfo denominfo) throws RemoteException;
	
	/**
	 * Takes branch and user codes with a java.sql.Date, whereas revertCashWithdrawalEntries takes
	 * a module id, a String date and a batch number.
	 */
	public void revertCashDepositEntries(String branchCode,String userCode,long batchNo,Date txnDate) throws RemoteException;
	
	public boolean isUserExistsInUserCurrency(String branchCode,String userCode) throws RemoteException;

	public CashInfo doWithdrawalForATM(CashInfo cashinfo) throws RemoteException;

	public CashInfo doWithdrawal(CashInfo cashinfo) throws RemoteException;

	public void surrenderTokens(Token tokenPO,UserWiseToken userWiseTokenPO) throws RemoteException;

	public CashInfo populateAccountDetailsForWithdrawal(CashInfo cashinfo,User user) throws RemoteException;

	/**
	 * A void method, so a token that fails this check can only be reported by a thrown exception.
	 */
	public void validateTokenForWithdrawal(AccountKey accountKey,long tokenno) throws RemoteException;

	public void saveWithdrawalData(CashInfo cashinfo) throws RemoteException;
	
	public CashInfo populateWithdrawalBatchDetails(CashInfo cashinfo) throws RemoteException;
	
	public void revertCashWithdrawalEntries(String moduleId,String txnDate,long batchNo) throws RemoteException;

	public CashInfo getDetailsForWithdrawal(CashInfo cashinfo) throws RemoteException;
	
	public CashInfo doWithdrawalModification(CashInfo cashinfo) throws RemoteException;

	public CashierInfo getVaultUser(CashierInfo cashierinfo) throws RemoteException;

	public CashierInfo getUserCurrency(CashierInfo cashierinfo) throws RemoteException;

	public boolean validateTxnAmt(String moduleId,String branchcode,Date txndate,String txnCurrency,double amount,double customerId) throws RemoteException;

	public CashierInfo getCashierProcessDetails(CashierInfo cashierinfo) throws RemoteException;

	/**
	 * flag and flag2 are positional booleans, so swapping them compiles without warning.
	 */
	public double getBcttAmt(AccountKey accountKey,boolean flag,boolean flag2,double customerId) throws RemoteException;
	
	public InterestOnProducts[] getMinInterestRecoveryAmount(AccountKey acctKey,Date txndate) throws RemoteException;
	public CashierInfo getCashInUserDetails(String moduleid,String txndate,String userCode,long batchcode) throws RemoteException;
	
	public CashierInfo doCashInProcessDetails(CashierInfo cashinfo) throws RemoteException;
	
	/**
	 * It returns nothing, so any pending entries found can only be reported to the caller by an
	 * exception.
	 */
	public void arePendingEntriesExists(String cashInBranchCode,String cashInUserCode,String cashInTxnDt) throws RemoteException;

	public void authorizeWithdrawalTxn(CashInfo cashinfo) throws RemoteException;
	
	public CashAuthInfo fetchBatchInfoForDepositPaymentAuth(CashAuthInfo cashauthinfo) throws RemoteException;
	
	/**
	 * Overloads getDenom with three Strings instead of four; every parameter is a String, so only
	 * the argument count picks the method, and arguments in the wrong order still compile.
	 */
	public DenomInfo getDenom(String moduleId,String cashoutTxndate,String cashoutusercode) throws RemoteException;
	
	public Voucher[] fetchOIRVouchers(String moduleId,String voucherDt,long batchcode,String userCode,int txnType) throws RemoteException;
	
	public long doAuthoriseCashTxn(CashAuthInfo cashauthinfo) throws RemoteException;

	public int updateTokenStatusOfUserWiseToken(AccountKey accountKey,long tokenNo,String status,String updateBy) throws RemoteException;

	public int[] addVouchersInCashTxnBatchLine(CashTxnBatchLine[] cashTxnBatchLineArr) throws RemoteException;

	public int addCashTxnBatchHeader(CashTxnBatchHdr cashtxnbatchhdrPo) throws RemoteException;
	
	/**
	 * Returns a primitive long, so an empty batch cannot come back as null; the implementation
	 * fixes the value in that case.
	 */
	public long fetchLastSrlNoFromCashTxnBatchLine(String branchCode,String userCode,Date batchDt,long batchNo) throws RemoteException;
	
	public int addCashTxnBatchLine(CashTxnBatchLine cashTxnBatchLine) throws RemoteException;
	
	/**
	 * localAmount and remoteAmount are adjacent doubles and isBatchFlush a bare boolean, so
	 * argument order is the only guard against mix-ups.
	 */
	public int updateCashTxnBatchHeader(CashTxnBatchHdr cashTxnBatchHdrPo,double localAmount,double remoteAmount,
						boolean isBatchFlush) throws RemoteException;
	
	/**
	 * Returns a plain int count rather than a boolean; callers test it against zero themselves.
	 */
	public int countBatchNoInCashBatchHdr(String branchCode,String cashInBranch,Date batchDt,long batchNo) throws RemoteException;
	
	public CashTxnBatchLine[] fetchCashBatchLineList(String branchCode,String txnType,Date batchDt,long batchNo) throws RemoteException;
	
	public boolean validateTokenNo(String branchCode, String batchDt, long tokenNo) throws RemoteException;

	public void deleteTxnFromBatch(CashAuthInfo cashauthinfo) throws RemoteException;
	
	public AsAndWhenInfo doAsAndWhenTransaction(AsAndWhenInfo asandwheninfo) throws RemoteException;
	
	/**
	 * Has the same parameter types as getCashBatchHeader and differs only by name; here the second
	 * String is named batchCode, not a date.
	 */
	public CashTxnBatchHdr fetchCashBatchHeader(String branchCode,String batchCode,long batchNo,Date batchDt) throws RemoteException;

	/**
	 * Overloads getCashBatchLines with a fifth String[] argument. The four-argument form takes a
	 * user code second, while this one takes a String batch date there.
	 */
	public CashTxnBatchLine[] getCashBatchLines(String branchCode,String batchDt,long batchNo,Date serialNo,String[] txnType) throws RemoteException;

	public VoucherInfo[] getMultipleVoucherDetails(String branchcode,String batchDt,long[] batchNo,Date voucherNo,VoucherInfo[] voucherinfoArr) throws RemoteException;
	
	public int updateTxnIndicatoreInCashBatchHdr(CashTxnBatchHdr cashtxnbatchhdrpo,String txnIndicator) throws RemoteException;

	public void doCashDepositAuthorisation(CashInfo cashinfo) throws RemoteException;
	
	public int checkTODForCash(String moduleId,String batchDate,Date serialNo,long batchNo,String userCode) throws RemoteException;
	
	public SPInfo checkUserLimits(String modId,String branchCode,Date batchDate,long batchNo,String userCode,
									long srlNo) throws RemoteException;
	
	public void updateCashTxnStatus(String branchCode,String batchDate,long batchNo,String userCode) throws RemoteException;
	
	public CashierInfo fetchInstrumentDetails(CashierInfo cashierinfo) throws RemoteException;

	public CashierInfo fetchBatchDetailsForCashRemitEntry(CashierInfo cashierinfo) throws RemoteException;
	
	public CashierInfo fetchChargesDetails(CashierInfo cashierinfo) throws RemoteException;
	
	public CashierInfo saveCashRemittanceDetails(CashierInfo cashierinfo,CashierInfo cashierinfo2) throws RemoteException;
	
	public CashierInfo fetchBatchDetailsForCashRemitModification(CashierInfo cashierinfo) throws RemoteException;
	
	public CashierInfo modifyCashRemittanceDetails(CashierInfo cashierinfo) throws RemoteException;
	
	public double fetchTotalActualChargeAmount(CashierInfo cashierinfo) throws RemoteException;
	
	public CashierInfo createInstrumentDetails(CashierInfo cashierinfo) throws RemoteException;
	
	public void insertFingerPrints(Finger[] fingerArr) throws RemoteException;	
	
	public void updateFingerPrints(Finger fingerPo) throws RemoteException;
	
	public void deleteFingerPrints(FingerInfo fingerinfo) throws RemoteException;
	
	public Finger[] fetchFingers(String possoId,String customerName,long serialNo,String batchType) throws RemoteException;
	
	public Finger[] fetchFingersForScanning(String branchCode,String batchDt,long batchNo,String regNo) throws RemoteException;
	
	public CashTxnBatchLine[] fetchCashDepRemittanceDetails(String branchCode,String batchDt,long batchNo,Date serialNo,String txnType) throws RemoteException;
	
	public InstrumentChargeTxnLink[] fetchCashRemitChargesDetails(String regType,String userName,long instrumentNo,String currencyType) throws RemoteException;
	
	public InstrumentChargeTxnLink[] cashRemitAuthReject(int intType,String regNo,Date totalAmt,CashTxnBatchLine cashtxnbatchlinePo) throws RemoteException;
	
	public void doCashRevarsal(CashTxnBatchHdr cashtxnbatchhdrPo,String batchDt,String serialNo) throws RemoteException;
	
	public CashierInfo fetchBatchDetails(CashierInfo cashierinfo) throws RemoteException;
	
	public CashTxnBatchLine[] fetchCashTxnBatchLine(String possoId,String customerName,long serialNo,String batchType) throws RemoteException;
	
	/**
	 * Same parameter types and order as fetchCashBatchLineList; only the method name tells the two
	 * apart.
	 */
	public CashTxnBatchLine[] fetchCashBatchLine(String branchCode,String txnType,Date batchDt,long batchNo) throws RemoteException;
	
	public CashAuthInfo getCashAsAndWhenAuth(String branchCode,String batchCode,long batchno,Date txnDt,String txnForm) throws RemoteException;
	
	/**
	 * authIndicator is a plain int, and this interface declares no constant for its values.
	 */
	public void authOrRejectCashAsAndWhen(ArrearsCalcHistory[] calcHistArr,String userCode,String branchCode,int authIndicator) throws RemoteException;

	public ArrearsCalcHistory fetchArrearsCalcHistory(String branchCode,String batchDate,long batchNo) throws RemoteException;

	/**
	 * Overloads fetchArrearsCalcHistory with an AccountKey and serial number, where the other form
	 * takes branch, String batch date and batch number.
	 */
	public ArrearsCalcHistory fetchArrearsCalcHistory(AccountKey pMKey,long srlNo) throws RemoteException;
	
	public AccountTxnCharges[] fetchAccountTxnCharges(AccountKey accountKey,long inMemSerialNo) throws RemoteException;
	
	public Token isValidToken(AccountKey accountkey,long tokenno) throws RemoteException;

	public UserWiseToken validateToken(AccountKey key,long tokenno) throws RemoteException;

	public AsAndWhenInfo populateAsAndWhenAcctDetails(AsAndWhenInfo asandwheninfo) throws RemoteException;
	
	/**
	 * The second parameter's name equals its type's name. In an implementing body that simple name
	 * in expression context resolves to the variable, so static members of the type need the
	 * qualified name.
	 */
	public AsAndWhenInfo doCashCrAsAndWhen(AsAndWhenInfo asandwheninfo,SchemeChargeInfo SchemeChargeInfo) throws RemoteException;
	
	public AsAndWhenInfo fetchCashBatchDetails(AsAndWhenInfo asandwheninfo) throws RemoteException;
	
	public AsAndWhenInfo deleteCashAsAndWhenCr(AsAndWhenInfo asandwheninfo) throws RemoteException;
	
	public boolean isPenalAlreadyEntered(String branchcode,String txndate,long acctno) throws RemoteException;
	
	public CashDepositInfo getDenomEntryBatchDetails(CashDepositInfo cashdepositinfo) throws RemoteException;
	
	/**
	 * Overloads fetchCashTxnBatchLine: a long in last place selects this form, which returns one
	 * line, while a String there selects the array form.
	 */
	public CashTxnBatchLine fetchCashTxnBatchLine(String branchCode,String batchdate,long batchNo,long serialNo) throws RemoteException;

	/**
	 * A void method taking a User, so a teller not allowed to transact can only be reported by
	 * exception.
	 */
	public void validateTxnAllowedForTeller(String moduleId,String batchDate,User UserPO) throws RemoteException;

	public CashInfo doWithdrawalForLease(CashInfo cashinfo) throws RemoteException;
	
	public void insertCashTxnDenom(CashInfo cashinfo,String batchdate,String moduleId) throws RemoteException;

	public double getCurrencyLimit(String branchcode,String currencyPO) throws RemoteException;

 	public void insertReconDetails(ReconInfo reconinfo,String moduleId,double ledgerBalance,long serialNo) throws RemoteException;
 
	public BranchRecon[] fetchReconDetails(String branchCode,String batchCode,long batchNo) throws RemoteException;	
	
	/**
	 * Insert, update and delete each take a whole CashHandlingCharges object, and
	 * fetchCashHandlingCharges reads them back by module, currency and product code.
	 */
	public void insertCashHandlingCharges(CashHandlingCharges CashHandlingCharges) throws RemoteException;
	
	public void updateCashHandlingCharges(CashHandlingCharges CashHandlingCharges) throws RemoteException;
	
	public void deleteCashHandlingCharges(CashHandlingCharges CashHandlingCharges) throws RemoteException;
	
	public CashHandlingCharges[] fetchCashHandlingCharges(String moduleId,String currencyCode,String productCode) throws RemoteException;
	
	public RangeConstraints[] fetchProductType() throws RemoteException;
	
	public boolean enableInsuranceDetails(AccountKey acctKey) throws RemoteException;

	public void checkUserDenom(String moduleId,String txnDate,String userCode) throws RemoteException;
	
	/**
	 * Overloads getUserCurrency: a String argument returns a UserCurrency row, while a CashierInfo
	 * returns the carrier. A bare null argument is ambiguous between the two and needs a cast to
	 * compile.
	 */
	public UserCurrency getUserCurrency(String str) throws RemoteException;
	
	public double populateTransactionInfo(AccountKey accountKey,Date txnDt,String txnCurrCode) throws RemoteException;
	
	public boolean getRecordExistsReconGLParameter(String moduleId,String branchCode,String txnCurrCode,String txnForm) throws RemoteException;
	
	public boolean isMinorAccount(CustomerAccount acctPO) throws RemoteException;

	public double getChangesTxnDetail(String moduleId,String branchCode,String txnCurrCode,String txnForm,String txnDt) throws RemoteException;
	
	public InstrumentType getInstrumentType(String instType,String branchCode) throws RemoteException;
	
	public VoucherHeader[] getVoucherHeader(String branchCode,String voucherCode,long voucherNo) throws RemoteException;
	
	public void updateVoucherHeader(CashierInfo chequeinfo,CashTxnBatchLine cashtxnbatchlinePo) throws RemoteException;
	
	public InstrumentChargeTxnLink[] fetchInstrumentChargeTxnLink(String regtypeNo,String regNo,long instrumentNo,String currencyType) throws RemoteException;
	
	public WarningInfo getWarningForAcctDrawingPower(CustomerAccount acctPO,WarningInfo wInfo)throws RemoteException;
	
	public CashTxnDenom[] getCashtxndenom(String moduleId,String userCode,long batchNo) throws RemoteException;

	/**
	 * Takes the amount and currency directly, with no carrier object, and returns a String whose
	 * content the implementation defines.
	 */
	public String doCashDeposit(AccountKey accountkey,String txnDate,double amt,String currencyCode) throws RemoteException;
	
	
	/**
	 * Spelled java.util.Date because the java.sql.Date import owns the simple name Date in this
	 * file. A java.sql.Date still fits here, since it extends java.util.Date.
	 */
	public String doChequeDeposit(AccountKey accountkey,String txnDate,long chequeNo,String chequeSeries,java.util.Date instDate,double amt) throws RemoteException;
	
	public ShareParam fetchShareParamFile(Date serialNo) throws RemoteException;
	
	/**
	 * A void method, so a freeze limit that is exceeded can surface only as a thrown exception.
	 */
	public void validateFreezeAmt(String txnDt,double instAmt,double chequeNo,CustomerAccount acctPo,Module modulePo)throws RemoteException;

	/**
	 * Returns nothing; a signature check that fails has only the exception path back to the
	 * caller.
	 */
	public void checkSignature(String signForTxnDt,String signForTxn,String userCode,String signatureType,String signCtg,long signBatchNo) throws RemoteException;
	
	public SPInfo calculateSchOverDue(String branchCode,String schCode,long serialno,Date schApplDt)throws RemoteException;

	public InterestHistory[] getInterestHistory(AccountKey accountKeyPO,Date lastTransactionDate) throws RemoteException;
	
	public double getTotalChangesTxnCharges(ArrearsCalcHistory arrCalcHisPO) throws RemoteException;

	/**
	 * Kiosk variants of reversal, disbursement, batch lookup and deposit update sit together here.
	 * The batch lookup starts from a CashTxnBatchHdr rather than separate keys.
	 */
	public CashInfo reverseKioskCashTransaction(CashInfo cashinfo) throws RemoteException;
	
	public void updateDisbursementForKiosk(CashInfo cashinfo) throws RemoteException;
	
	public CashInfo getBatchDetailsForKiosk(CashTxnBatchHdr cashtxnbatchhdr) throws RemoteException;
	
	public void updateCashDepositForKiosk(CashInfo cashinfo,String userCode) throws RemoteException;

	public Customer fetchCustomer(AccountKey acctKey) throws RemoteException;
	
	/**
	 * Returns nothing, so a disallowed transaction is signalled only by exception.
	 */
	public void checkKccTxnAllow(String branchCode,String txnDt,String currencyCode) throws RemoteException;
	
	/**
	 * Overloads checkKccTxnAllow by adding isCashTxn and returning a boolean, so the result comes
	 * back as a value instead of only through an exception.
	 */
	public boolean checkKccTxnAllow(String branchCode,String txnDt,String currencyCode,boolean isCashTxn) throws RemoteException;
	
}
