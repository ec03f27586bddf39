package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountClosingInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AccountProduct;
import dm.persist.accounts.ChargeOption;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.Lien;
import dm.persist.accounts.ServiceChargesInfo;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.TDInterestDiary;
import dm.persist.accounts.TDPrematureClosureInfo;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.BranchParam;
import dm.persist.common.Product;
import dm.persist.common.RangeConstraints;
import dm.persist.common.Scheme;
import dm.persist.common.SchemeProductLink;
import dm.persist.trans.BranchRecon;
import dm.persist.trans.ReconInfo;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHistory;
import dm.persist.trans.Voucher;
import dm.persist.trans.VoucherHeader;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;

/**
 * Term deposit closing and transfer-out helpers. Persistence classes are loaded by name on first
 * use and cached in the static fields.
 */
public class AccountClosingEJBHelper extends DMBean {

 /**
  * Each field is null until its first query loads the class, and it is reused afterwards.
  */
 public static Class customerAccountClass = null;
 public static Class tdAccountClass = null;
 public static Class chequeLeafClass = null;
 public static Class transferDetailClass = null;
 public static Class schemeClass = null;
 public static Class cachedTLAccountClass = null;
 public static Class branchParamClass = null;
 public static Class lienClass = null;
 public static Class accountProductClass = null;


 public static Class tdInterestDiaryClass = null;
 public static Class chargeOptionClass = null;


 /**
  *
  * @param acctInfo TDAccount
  * @param header VoucherHeader
  * @param txnType int
  * @param batchNo long
  */
 private void postClosingEntries(TDAccount acctInfo, VoucherHeader header,
                                 int txnType, long batchNo) throws RemoteException
 {
  AccountKey acctdetails = acctInfo.getAcctKey();

  String bank = acctdetails.getBank();
  String schemeModule = acctdetails.getModule();
  Scheme scheme = AppParams.getImplementedScheme(bank,
                                                 acctdetails.getBranch(),
                                                 schemeModule,
                                                 acctdetails.getScheme());
  // update the branch reconciliation details for the batch
  BranchRecon reconRec = new BranchRecon();
  reconRec.setBank(acctdetails.getBank());
  reconRec.setBranch(acctdetails.getBranch());
  reconRec.setBatchNo(batchNo);
  reconRec.setEnteredDate(acctdetails.getBranchCurrDate());
  reconRec.setTransactionType("T");
  reconRec.setStatus("A");
  reconRec.setOfficerId(acctdetails.getUserCode());
  getTxnMgr().updateBranchReconDetails(reconRec);

  // record an exceptional entry when the payable exceeds the maturity amount
  if (txnType == 64) {
   // Only for transaction type 64, when the header payable is above the local maturity amount
   // payable.
   if (header.getPayableAmount() > acctInfo.getMatAmountPayableLocal()) {
    getTxnMgr().insertExceptionalTxns(acctdetails, acctdetails
                                      .getBranchCurrDate(), batchNo,
     header.getPayableAmount());
   }
  }
  // tds not applicable but tds receivable exists
  if (!scheme.isTdsApplicable() && acctInfo.getTdsReceivable() > 0.0) {
   updateAcCloseRegisterOfficer(bank, acctdetails.getUserCode(),
                                acctdetails.getAcctISN());
  }
 }

 /**
  *
  * @param acctInfo TDAccount
  * @param batchNo long
  * @param denomSerialNo long
  */

 private void rejectCashEntries(TDAccount acctInfo, long batchNo,
                                long denomSerialNo) throws
  RemoteException {
  AccountKey acctdetails = acctInfo.getAcctKey();
  String bank = acctdetails.getBank();
  String branch = acctdetails.getBranch();
  boolean isCashModule = AppParams.getBranchParam(bank, branch).
   isCashModuleImplemented();
  // The batch's branch recon row is always deleted, while denominations are rejected only where
  // the cash module is implemented.
  deleteBranchRecon(bank, branch, batchNo);
  if (isCashModule) {
   String localCurrCode = AppParams.getBranchParam(bank, branch).
    getBaseCurrency();
   getCashMgr().rejectDenomEntry(bank, branch, localCurrCode, denomSerialNo,
                                 1);
  }
 }

 /**
  *
  * @param bank String
  * @param branch String
  * @param bankTo String
  * @throws RemoteException
  */
 private void checkBranchesForDayEnd(String bank, String branch, String bankTo
                                     ) throws RemoteException {
  getMainMgr().fetchBranchMaster(bank, branch);
  boolean branchReadyForDayEd = AppParams.getBranchParam(bank, branch).
   isReadyForDayEnd();
  boolean dayEndCompleted = AppParams.getBranchParam(bank, branch).
   hasDayEndCompleted();
  boolean dayBeginCompleted = AppParams.getBranchParam(bank, branch).
   hasDayBeginCompleted();

  // Closing needs a branch whose day has begun, has not ended and is not marked ready for day end.
  // Any one failure raises the same error.
  if (branchReadyForDayEd || dayEndCompleted ||
      !dayBeginCompleted) {
   // error branch is ready for day end
   throw new DMEjbException(new ExCode("entered.branch.is.ready.for.day.end"));
  }

  // get branch current date and check both branches are using the same date
  Date branchCurrDate = AppParams.getBranchParam(bank, branch).
   getCurrentDay();
  Date currentDay = AppParams.getBranchParam(bank, bankTo).
   getCurrentDay();
  // Returns normally only when both dates are non-null and neither is after nor before the other,
  // i.e. equal. A null branch date falls through to the error.
  if (branchCurrDate != null && !currentDay.after(branchCurrDate) &&
      !currentDay.before(branchCurrDate)) {
   return;
  }
  throw new DMEjbException(new ExCode("date.of.both.branch.not.same"));
 }

 /**
  *
  * @param acctdetails AccountKey
  * @return AccountClosingInfo
  */
 public AccountClosingInfo getTDTransferOutInfo(AccountKey acctdetails,
  String transferBranch, long tdReceiptSerial) throws RemoteException {
  AccountClosingInfo acctclose = new AccountClosingInfo();
  String bank = acctdetails.getBank();
  String branch = acctdetails.getBranch();
  BranchParam branchParam = AppParams.getBranchParam(bank, branch);
  Date branchCurrDate = branchParam.getCurrentDay();
  String localCurrCode = branchParam.getBaseCurrency();
  // The transaction currency here is always the branch base currency.
  String txnCurrencyCode = localCurrCode;
  // A non-zero receipt serial replaces the key's account number with that TD account's number
  // before the customer account lookup. Zero keeps the number already in the key.
  if (tdReceiptSerial != 0) {
   TDAccount tdAcct = getTermDepositMgr().fetchTDAccount(acctdetails,
                                     tdReceiptSerial);
   acctdetails.setAcctNo(tdAcct.getAcctNo());

  }
  CustomerAccount currAccount = getAccountMgr().getCustomerAccount(acctdetails,
   true);
  checkAccountBelongsToCustomer(transferBranch,currAccount.getCustId());
  // The caller's key is updated in place with the resolved account number and ISN.
  acctdetails.setAcctNo(currAccount.getAcctNo());
  acctdetails.setAcctISN(currAccount.getAcctIsn());
  getCustomerMgr().getActiveCustomer(bank, currAccount.getCustId());
  // validate the account and populate the closing details
  acctclose = populateClosingInfo(acctclose, currAccount);
  RangeConstraints[] rateTypes=fetchExchangeRateConstraints();

  acctclose = fillClosingInfo(acctclose);
  // delete temp records from transfertxn
  getTxnMgr().deleteTempXfrTxn(acctdetails);
  // get the exchange rate
  double exRate = getExchangeRateForClosing(bank, branch, localCurrCode,
                                            currAccount.getCurrencyCode(),
                                            branchCurrDate);
  // The exchange rate is stored without its sign.
  exRate = Math.abs(exRate);

  acctclose.setAcctKey(acctdetails);
  acctclose.setRateTypes(rateTypes);
  acctclose.setCustAccount(currAccount);
  acctclose.setExRate(exRate);
  acctclose.setBranchCurrDate(branchCurrDate);
  acctclose.setBaseCurrency(localCurrCode);
  acctclose.setTxnCurrencyCode(txnCurrencyCode);

  return acctclose;
 }

 /**
  *
  * @param acctclose AccountClosingInfo
  * @return AccountClosingInfo
  * @throws RemoteException
  */
 private AccountClosingInfo fillClosingInfo(AccountClosingInfo acctclose) throws RemoteException {
  // calculate the following
  CustomerAccount acctInfo = acctclose.getCustAccount();
  Scheme scheme = AppParams.getImplementedScheme(acctInfo.getBank(),
   acctInfo.getBranch(), acctInfo.getModule(), acctInfo.getScheme());
  boolean isRecurring = scheme.isRecurringDeposit();
  double totalInterest = 0.0;
  int noOfHolidays = 0;
  double holidayIntAmount = 0.0;
  double amountToPay = 0.0;
  double penalInterestAmount = 0.0;
  double TDInterestAmt = 0.0;
  double TDSAmount = 0.0;
  double payableAmount = 0.0;
  penalInterestAmount = calculatePenalInterest(acctInfo);
  // calculate the premature closing
  totalInterest = calculateTotalInterest(acctInfo, isRecurring);
  // calculate the fd holiday interest
  double[] holidayInt = computeMaturityInterest(acctInfo);
  holidayIntAmount = holidayInt[0];
  noOfHolidays = (int) holidayInt[1];
  // calculate the payable
  payableAmount = calculatePayableAmount(acctInfo, isRecurring, totalInterest,
                                         penalInterestAmount,
                                         holidayIntAmount);
  amountToPay = totalInterest + acctInfo.getInterestPayableLocal() +
   acctInfo.getCashInterest() + holidayIntAmount;
  //calculate the TDS
  TDSAmount = calculateTdsAmount(acctInfo,
                                 (totalInterest + holidayIntAmount));

  // get the sum from interest diary
  if (!isRecurring) {
   TDInterestAmt = sumInterestDiaries(acctInfo.getAcctKey());
  } else {
   // recurring get the sum calculate for account
   TDInterestAmt = calculateRecurringInterest(acctInfo);
  }
  acctclose.setNoOfHolidays(noOfHolidays);
  acctclose.setPayableAmount(payableAmount);
  acctclose.setHolidayIntAmount(holidayIntAmount);
  acctclose.setPenalInterestAmount(penalInterestAmount);
  acctclose.setTotalInterest(totalInterest);
  acctclose.setTDInterestAmt(TDInterestAmt);
  acctclose.setAmountToPay(amountToPay);
  acctclose.setTDSAmount(TDSAmount);

  return acctclose;
 }

 /**
  *
  * @param acctInfo CustomerAccount
  * @param isRecurring boolean
  * @param totalInterest double
  * @param penalInterestAmount double
  * @param holidayIntAmount double
  * @return double
  */
 private double calculatePayableAmount(CustomerAccount acctInfo,
                                       boolean isRecurring,
                                       double totalInterest,
                                       double penalInterestAmount,
                                       double holidayIntAmount) {
  // calculate  payable amount
  double payableAmount = acctInfo.getLocalAvailableBalance() +
   acctInfo.getTdAmountPayable() - penalInterestAmount;
  if (!isRecurring) {
   payableAmount += acctInfo.getCashInterest() +
    totalInterest + acctInfo.getInterestPayableLocal() + holidayIntAmount;
  }
  // The same sum is worked out again in fillClosingInfo as amountToPay. Keep the two formulas
  // equal.
  double amountToPay = totalInterest + acctInfo.getInterestPayableLocal() +
                       acctInfo.getCashInterest() + holidayIntAmount;
  // Recurring with penal above total interest: the ledger balance replaces the base, so the penal
  // and TD payable terms drop out. With ledger 12000 and an amount to pay of 200, the result is
  // 12200.
  if (isRecurring && (penalInterestAmount > totalInterest)) {
   payableAmount = acctInfo.getLocalLedgerBalance();
  }
  if (isRecurring) {
   payableAmount += amountToPay;
  }
  return payableAmount;
 }

 /**
  *
  * @param acctInfo CustomerAccount
  * @param amountToConsider double
  * @return double
  */
 private double calculateTdsAmount(CustomerAccount acctInfo,
                                   double amountToConsider) throws RemoteException {
  // calculate the TDS
  double TDSAmount = 0.0;
  Scheme scheme = AppParams.getImplementedScheme(acctInfo.getBank(),
   acctInfo.getBranch(), acctInfo.getModule(), acctInfo.getScheme());
  boolean isRecurring = scheme.isRecurringDeposit();
  Date branchCurrDate = AppParams.getBranchParam(acctInfo.getBank(), acctInfo.
   getBranch()).getCurrentDay();
  // With TDS applicable, only non-recurring accounts with a positive amount are taxed, so
  // recurring accounts get 0. Without it, the existing TDS receivable is returned whatever the
  // amount.
  if (scheme.isTdsApplicable()) {
   if (!isRecurring && amountToConsider > 0) {
    TDSAmount = fetchTdsAmount(acctInfo,
                               amountToConsider, branchCurrDate, true);
   }
  } else {
   TDSAmount = acctInfo.getTdsReceivable();
  }
  return TDSAmount;
 }

 private double calculateTotalInterest(CustomerAccount acctInfo,
                                       boolean isRecurring) throws
  RemoteException
 {
  // calculate the interest amount
  double amount = 0.0;
  BranchParam branchParam = AppParams.getBranchParam(acctInfo.getBank(),
   acctInfo.getBranch());
  // Non-recurring interest is the closure value minus the principal.
  if (!isRecurring) {
   amount = calculateClosureAmountOrZero(acctInfo) - acctInfo.
    getPrincipleAmountLocal();
  } else {
   amount = calculateClosingInterest(acctInfo, false, false);
  }

  // round off the interest as per branch settings
  if (amount != 0.0) {
   amount = getAccountMgr().interestRoundingAmount(branchParam.
    getRoundOffLocalCurrencyFlag(),
    branchParam.getRoundOffLocalCurrencyFactor(), amount);
  }
  return amount;
 }

 /**
  *
  * @param acctInfo CustomerAccount
  * @return double
  */
 private double calculateRecurringInterest(CustomerAccount acctInfo) throws
  RemoteException {
  int i, j;
  int noComp = 0;
  double principal = 0.0;
  double currIntAmt = 0.0;

  String bank = acctInfo.getBank();
  String branch = acctInfo.getBranch();
  long acctIsn = acctInfo.getAcctIsn();

  Scheme scheme = AppParams.getImplementedScheme(acctInfo.getBank(),
   acctInfo.getBranch(), acctInfo.getModule(), acctInfo.getScheme());
  String interestCompoundingBasis = scheme.getInterestCompoundingBasis();
  AccountProduct[] acctProd = null;
  String productCode = "";
  // The product code depends on whether the installments times the rounds cover the ledger
  // balance.
  if (acctInfo.getInstallmentAmountLocal() * acctInfo.getRoundsOfInstallments()
      >= acctInfo.getLocalLedgerBalance()) {
   productCode = AccountProduct.RD_NORMAL;
  } else {
   productCode = "013";
  }
  acctProd = getAccountMgr().getProductSummery(bank, branch, productCode,
                                               acctIsn, false);
  // No product rows means no recurring interest; 0.0 is returned.
  if (acctProd == null || acctProd.length < 1) {
   return currIntAmt;
  }

  // Keys other than M, Q, H and Y give zero, so the loop adds nothing and the result stays 0.0.
  noComp = checkKey(interestCompoundingBasis);

  if (noComp == 0) {
   principal = 0.0;
  }

  for (i = 0; i < acctProd.length; i++) {
   if (noComp > 0) {
    for (j = 1; j <= noComp; j++) {
     principal = principal + currIntAmt + acctProd[i].getProductAmount();
    }

    // Each product adds its amount, plus the previous interest, to a running principal once per
    // compounding month, then interest is principal × rate / 1200, the annual percentage spread
    // over twelve months. With rate 12, noComp 1 and two products of 1000: principal 1000 gives
    // 10, then 1000 + 10 + 1000 = 2010 gives 20.1, which is returned.
    currIntAmt = (principal * acctInfo.getInterestRate() /
                  1200.0);
   }
  }

  return currIntAmt;
 }

 /**
  * Maps the compounding key to months per period: M 1, Q 3, H 6, Y 12. Anything else gives 0. A
  * null key throws NullPointerException.
  */
 private int checkKey(String intCompKey) {
  int noCompound = 0;
  if (intCompKey.equals("M")) {
   noCompound = 1;
  } else if (intCompKey.equals("Q")) {
   noCompound = 3;
  } else if (intCompKey.equals("H")) {
   noCompound = 6;
  } else if (intCompKey.equals("Y")) {
   noCompound = 12;
  }

  return noCompound;
 }

 /**
  *
  * @param acctInfo AccountKey
  * @throws RemoteException
  * @return double
  */
 private double sumInterestDiaries(AccountKey acctInfo) throws RemoteException {
  double amt = 0.0;
  TDInterestDiary[] interestDetails = fetchInterestDiaries(acctInfo.getBank(),
   acctInfo.getBranch(), acctInfo.getAcctISN(),
   false);
  // A null or empty result sums to 0.0.
  if (interestDetails != null && interestDetails.length >= 1) {
   for (int i = 0; i < interestDetails.length; i++) {
    amt += interestDetails[i].getInterestAmount();
   }
  }
  return amt;
 }

 /**
  *
  * @param bank String
  * @param branch String
  * @param acctIsn long
  * @param postedFlag boolean
  * @throws RemoteException
  * @return TDInterestDiary[]
  */
 private TDInterestDiary[] fetchInterestDiaries(String bank, String branch,
  long acctIsn, boolean postedFlag) throws RemoteException {
  // Only diary rows whose posted flag matches postedFlag are returned. SQL errors are rethrown
  // naming TDINTRSTDIARY.
  TDInterestDiary[] interestDetails = null;
  QueryByExample qbe = null;
  qbe = new QueryByExample();
  TDInterestDiary tifpo = (TDInterestDiary) qbe.makeExamplePO(tdInterestDiaryClass ==
   null ? (tdInterestDiaryClass = loadClassByName("dm.persist.accounts.TDInterestDiary")) : tdInterestDiaryClass);
  tifpo.setBank(bank);
  tifpo.setBranch(branch);
  tifpo.setAcctIsn(acctIsn);
  tifpo.forceUpdate("postedFlag");
  tifpo.setPostedFlag(postedFlag);
  try {
   interestDetails = (TDInterestDiary[]) getDataMgr().getPOList(qbe);
  }

  catch (SQLException sqle) {
   Object[] obj = {
    "TDINTRSTDIARY"
   };
   // Every table fetch in this class wraps SQLException in DMEjbException with the table name as
   // argument.
   throw new DMEjbException(new ExCode("error.fetch.table", obj), sqle);
  }

  return interestDetails;
 }

 /**
  *
  * @param acctclose AccountClosingInfo
  * @param acctInfo CustomerAccount
  * @throws RemoteException
  * @return AccountClosingInfo
  */
 private AccountClosingInfo populateClosingInfo(AccountClosingInfo acctclose,
                                                CustomerAccount acctInfo) throws
  RemoteException
 {
  AccountKey acctdetails = acctInfo.getAcctKey();
  String bank = acctdetails.getBank();
  String branch = acctdetails.getBranch();
  // fetch branch param info to get the current date
  BranchParam branchInfo = AppParams.getBranchParam(bank, branch);
  Date currDate = branchInfo.getCurrentDay();
  // Checks run in this order: status, transfer closure, activation, pending balances, maturity,
  // lien. The first failure aborts the rest.
  checkAccountStatus(acctInfo.getAcctStatus());
  checkClosedWithTransfer(acctInfo);
  // check account is activated
  WarningInfo warnInfo = getMainMgr().validateAccount(acctdetails, "");

  checkNoPendingBalances(acctInfo);
  // check for maturity date
  if (isOnOrAfter(acctInfo.getMaturityDate(), currDate)) {
   // The message argument is module/scheme/account number, with the number trimmed.
   Object[] obj = { new StringBuffer().append(acctdetails.getModule()).append("/").append(acctdetails.
    getScheme()).append("/").append(acctdetails.getAcctNo().trim()).toString()};
   throw new DMEjbException(new ExCode("account.is.matured", obj));
  }
  // check account is marked for lien
  ensureNoLien(acctdetails.getBank(), acctdetails.getAcctISN(),
               "L");
  acctclose.setCustAccount(acctInfo);
  acctclose.setAcctKey(acctdetails);
  acctclose = setGLAccountKeys(acctclose);
  // The warning may be null, in which case it is stored as null without a name.
  if (warnInfo != null) {
   warnInfo.setName(acctInfo.getNameShort());
  }
  acctclose.setWarnInfo(warnInfo);
  return acctclose;
 }

 /**
  *
  * @param bank String
  * @param acctIsn long
  * @param lienType String
  * @throws RemoteException
  * @return boolean
  */
 private boolean ensureNoLien(String bank,
                              long acctIsn, String lienType) throws
  RemoteException {
  // Returns true or throws; false is never returned.
  Lien[] lienDetails = fetchLiens(bank, acctIsn, lienType);
  if (lienDetails != null && lienDetails.length >= 1) {
   // error if exist a lien for account
   throw new DMEjbException(new ExCode("account.is.marked.lien"));
  }
  return true;
 }

 /**
  *
  * @param bank String
  * @param acctIsn long
  * @param lienType String
  * @throws RemoteException
  * @return Lien[]
  */
 private Lien[] fetchLiens(String bank,
                           long acctIsn, String lienType) throws RemoteException {
  Lien[] lienDetails = null;
  QueryByExample qbe = null;
  qbe = new QueryByExample();
  Lien lienpo = (Lien) qbe.makeExamplePO(lienClass ==
                                         null ?
                                         (lienClass =
                                          loadClassByName(
                                           "dm.persist.accounts.Lien")) :
                                         lienClass);
  lienpo.setBank(bank);
  lienpo.setAcctIsn(acctIsn);
  lienpo.setStatus(lienType);
  try {
   lienDetails = (Lien[]) getDataMgr().getPOList(qbe);
  }

  catch (SQLException sqle) {
   Object[] obj = { "LIENREGISTER" };
   throw new DMEjbException(new ExCode("error.fetch.table", obj), sqle);
  }
  return lienDetails;
 }

 /**
  *
  * @param acctInfo CustomerAccount
  * @return double
  */
 private double calculatePenalInterest(CustomerAccount acctInfo) {
  double tempAmount = 0.0;
  try {
   tempAmount = calculateSlabInterest(acctInfo, Product.RD_PENAL);
  } catch (Exception e) {
  }
  return tempAmount;
 }

 /**
  *
  * @param acctInfo CustomerAccount
  * @param productCode String
  * @return double
  */
 private double calculateSlabInterest(CustomerAccount acctInfo,
                                      String productCode) throws
  RemoteException
 {
  double intAmount = 0.0;
  AccountKey acctdetails = acctInfo.getAcctKey();

  // Bank comes from the account, while branch, module, scheme and ISN come from its key.
  String bank = acctInfo.getBank();
  String branch = acctdetails.getBranch();
  String schemeModule = acctdetails.getModule();
  String scheme = acctdetails.getScheme();
  long acctIsn = acctdetails.getAcctISN();
  // get the scheme product link for the product

  SchemeProductLink spLink = getMainMgr().
   fetchSchemeProductLink(bank,
                          branch, schemeModule, scheme, productCode);
  // get the product details for payment
  AccountProduct acctProduct = fetchAccountProduct(bank, branch,
   acctIsn, spLink.getLastAppliedDate(), productCode);
  // With no product row for the last applied date, the slab interest is worked out on a principal
  // of 1.0.
  double principlAmount = (acctProduct == null) ? 1.0 : acctProduct.
                          getProductAmount();
  // now calcualte the interest amount
  intAmount = getAccountMgr().calculateSlabWiseInterest(acctInfo, spLink,
   principlAmount, spLink.getInterestCode());

  return intAmount;
 }

 /**
  *
  * @param bank String
  * @param branch String
  * @param acctIsn long
  * @param lastAppDate Date
  * @param productCode String
  * @throws RemoteException
  * @return AccountProduct
  */
 private AccountProduct fetchAccountProduct(String bank, String branch,
  long acctIsn, Date lastAppDate, String productCode) throws RemoteException {
  AccountProduct acctProd = null;
  QueryByExample qbe = null;
  qbe = new QueryByExample();
  AccountProduct myPO = (AccountProduct) qbe.makeExamplePO(
   accountProductClass == null ?
   (accountProductClass = loadClassByName(
    "dm.persist.accounts.AccountProduct")) : accountProductClass);
  myPO.setBank(bank);
  myPO.setBranch(branch);
  myPO.setAcctIsn(acctIsn);
  myPO.setProductCode(productCode);
  myPO.setProductDate(lastAppDate);
  qbe.addRestriction("ProductDate", 9);
  // Only the product date and amount columns are read into the returned object.
  qbe.setSelectFields(new String[] {
                      myPO.getDbColumnFor("ProductDate"),
                      myPO.getDbColumnFor("ProductAmount")});
  try {
   acctProd = (AccountProduct) getDataMgr().getPO(qbe);
  }

  catch (SQLException sqle) {
   Object[] obj = { "PRODUCTS" };
   throw new DMEjbException(new ExCode("error.fetch.table", obj), sqle);
  }
  return acctProd;
 }

 /**
  * Returns the transfer out charge options of the account's scheme,
  * or null when none are defined. Each option's GL account must exist.
  * @param acctKey AccountKey
  * @throws RemoteException
  * @return ServiceChargesInfo
  */
 public ServiceChargesInfo getChargesAppliedForXfrOut(AccountKey acctKey) throws
  RemoteException
 {
  String chargeOption = "XFROUT";
  ChargeOption[] chargeOptions = null;
  ServiceChargesInfo serviceChDet = null;
  chargeOptions = fetchChargeOptions(acctKey, chargeOption);
  if (chargeOptions != null && chargeOptions.length >= 1) {
   serviceChDet = new ServiceChargesInfo();
   // Every option's GL account is checked before any is attached. The first missing one aborts,
   // and nothing is returned.
   for (int idx = 0; idx < chargeOptions.length; idx++) {
    if (getAccountMgr().fetchGLAccount(chargeOptions[idx].
     getBank(), chargeOptions[idx].getBranch(), chargeOptions[idx].
     getGlAcctModule(), chargeOptions[idx].getGlAcctScheme(),
     chargeOptions[idx].getGlAcctNo()) == null) {
     Object[] obj={" ","GENERALLEDGER"};
     throw new DMEjbException(new ExCode("gl.acct.not.defined.properly",obj));
    }
   }
   // Null is returned when the scheme has no XFROUT options.
   serviceChDet.setChargeOptions(chargeOptions);

  }
  return serviceChDet;
 }

 /**
  *
  * @param acctKey AccountKey
  * @param serviceCode String
  * @throws RemoteException
  * @return ChargeOption[]
  */
 private ChargeOption[] fetchChargeOptions(AccountKey acctKey,
                                           String serviceCode) throws
  RemoteException {
  ChargeOption[] chargeOptions = null;
  QueryByExample qbe = null;
  qbe = new QueryByExample();
  ChargeOption chOption = (ChargeOption) qbe.makeExamplePO(chargeOptionClass == null ?
   (chargeOptionClass = loadClassByName("dm.persist.accounts.ChargeOption")) : chargeOptionClass);
  chOption.setBank(acctKey.getBank());
  chOption.setBranch(acctKey.getBranch());
  chOption.setModule(acctKey.getModule());
  chOption.setScheme(acctKey.getScheme());
  chOption.setOptions(serviceCode);

  try {
   chargeOptions = (ChargeOption[]) getDataMgr().getPOList(qbe);
  }

  catch (SQLException sqle) {
   Object[] obj = { "CHARGEOPTIONS" };
   throw new DMEjbException(new ExCode("error.fetch.table", obj), sqle);
  }
  return chargeOptions;

 }

 /**
  *
  * @param acctclose AccountClosingInfo
  * @throws RemoteException
  * @return AccountClosingInfo
  */
 private AccountClosingInfo setGLAccountKeys(AccountClosingInfo acctclose) throws
  RemoteException {

  AccountKey acctdetails = acctclose.getAcctKey();
  String bank = acctdetails.getBank();
  String branch = acctdetails.getBranch();
  BranchParam branchInfo = AppParams.getBranchParam(bank, branch);
  Scheme scheme = AppParams.getImplementedScheme(bank, branch,
   acctdetails.getModule(), acctdetails.getScheme());
  long glAcctIsn = 0;
  // check the interest provision gl account defined or not
  AccountKey glAcctKey = new AccountKey(bank, branch,
                                        scheme.getInterestProvisionModule(),
                                        scheme.getInterestProvisionScheme(),
                                        scheme.getInterestProvisionAcctNo());
  // The provision, interest and head office GL heads must all exist, checked in that order. The
  // first missing head raises its own error code.
  glAcctIsn = fetchGlAcctIsn(glAcctKey, "int.provision.gl.head.not.exist.in.gl");
  glAcctKey.setAcctISN(glAcctIsn);
  acctclose.setInterestProvisionGLAcctKey(glAcctKey);
  // check the interest gl account defined or not
  glAcctKey = new AccountKey(bank, branch, scheme.getInterestAcctModule(),
                             scheme.getInterestAcctScheme(),
                             scheme.getInterestAcctNo());
  glAcctIsn = fetchGlAcctIsn(glAcctKey, "int.gl.head.not.exist.in.gl");
  glAcctKey.setAcctISN(glAcctIsn);
  acctclose.setInterestGLAcctKey(glAcctKey);

  // check the head office gl account defined or not
  glAcctKey = new AccountKey(bank, branch,
                             branchInfo.getHeadOfficeAcctModule(),
                             branchInfo.getHeadOfficeAcctScheme(),
                             branchInfo.getHeadOfficeAcctNo());
  glAcctIsn = fetchGlAcctIsn(glAcctKey, "tds.payable.gl.head.in.branch.param.not.exist.in.gl");
  glAcctKey.setAcctISN(glAcctIsn);
  acctclose.setHOGLAcctKey(glAcctKey);
  return acctclose;
 }

 /**
  * individual transfer out
  * @param acctclose AccountClosingInfo
  * @param voucherInformation Voucher[]
  * @return AccountClosingInfo
  */
 public AccountClosingInfo doTDAccountTransferOut(AccountClosingInfo acctclose,
  Voucher[] voucherInformation) throws RemoteException {

  AccountKey acctdetails = acctclose.getCustAccount().getAcctKey();

  // set all vouchers to acctclose
  if (voucherInformation != null) {
   acctclose = attachVouchers(acctclose, voucherInformation, false);
  }

  // insert into transfer history
  recordTransferHistory(acctclose);
  // set account status to closed
  markAccountClosed(acctdetails, acctclose.getBranchCurrDate());
  // The voucher header is written with transaction type O, then the type is set to C for the later
  // steps.
  acctclose.setTxnType("O");
  insertVoucherHeader(acctclose, acctclose.getTotalInterest(),
                      acctclose.getAmountToPay());
  acctclose.setTxnType("C");
  ReconInfo reconInfo = acctclose.getReconcillationDetails();
  // Recon rows are inserted only when recon info and its branch recon list are both present.
  if (reconInfo != null && reconInfo.getBranchRecons() != null) {
   getTxnMgr().insertBranchReconDetails(reconInfo, acctclose.
                                        getTransferBatchNo(), 0, "", 0);
  }
  // update closure as interbranch
  updateAccountClosureType(acctdetails, "C");

  // get the realization for TD account transfer
  return getVouchersOfCashAndTransfer(acctclose);
 }

 /**
  *
  * @param acctInfo AccountClosingInfo
  * @throws RemoteException
  */
 private void recordTransferHistory(AccountClosingInfo acctInfo) throws
  RemoteException {
  AccountKey acctdetails = acctInfo.getCustAccount().getAcctKey();
  // The history date is the branch's current day from the branch parameters, not the date carried
  // in the key.
  Date branchCurrDate = AppParams.getBranchParam(acctdetails.getBank(),
   acctdetails.getBranch()).getCurrentDay();
  // add history to banktransferhistory table
  TransferHistory acctBHist = new TransferHistory();
  acctBHist.setTransferIndicator("O");
  acctBHist.setTransactionDate(branchCurrDate);
  acctBHist.setBank(acctdetails.getBank());
  acctBHist.setBranch(acctdetails.getBranch());
  acctBHist.setModule(acctdetails.getModule());
  acctBHist.setScheme(acctdetails.getScheme());
  acctBHist.setAcctNo(acctdetails.getAcctNo());
  acctBHist.setAcctIsn(acctdetails.getAcctISN());
  acctBHist.setInterestAccrued(acctInfo.getTotalInterest());
  acctBHist.setLastInterestPaidDate(acctInfo.getCustAccount().
                                    getInterestPayChargedDate());
  acctBHist.setAdviceAmount(acctInfo.getAdviceAmount());
  acctBHist.setOtherBranch(acctInfo.getTransferBranch());
  acctBHist.setUserId(acctInfo.getUserCode());
  acctBHist.setTransferReason(acctInfo.getReason());
  getTxnMgr().addTransferHistory(acctBHist);
 }

 /**
  * Any exception, including RemoteException, yields 0.0 instead of propagating.
  */
 private double calculateClosureAmountOrZero(CustomerAccount acctInfo) {
  double amount = 0.0;
  try {
   amount = computePrematureClosure(acctInfo, true, true);
  }

  catch (Exception e) {
   amount = 0.0;
  }
  return amount;
 }

 /**
  * method to compute premature closure for recurring
  * @param acctInfo CustomerAccount
  * @param display boolean
  * @param compPenal boolean
  * @return double
  */
 private double computePrematureClosure(CustomerAccount acctInfo,
                                        boolean display, boolean compPenal) throws
  RemoteException
 {
  double amount = 0.0;
  double intrestRate = 0.0;
  AccountKey acctKey = acctInfo.getAcctKey();
  Date acctOpnDate = resolveOpenDate(acctInfo);
  Scheme scheme = AppParams.getImplementedScheme(acctKey.getBank(), acctKey.
   getBranch(), acctKey.getModule(), acctKey.getScheme());
  Date branchCurrDate = acctKey.getBranchCurrDate();
  int days = daysBetween(branchCurrDate, acctOpnDate);
  int period = 0;
  // The period is always passed in days.
  String unitOfPeriod = "D";

  CustomerAccount rateAccount = resolveInterestRate(acctInfo, compPenal);
  period = rateAccount.getPeriod();
  // The penal rate is used only when the scheme asks for penal interest on closure, and a negative
  // result is clamped to zero.
  if (scheme.isPenalInterestOnClosure()) {
   intrestRate = calculatePenalInterestRate(rateAccount, branchCurrDate);
  }
  if (intrestRate < 0) {
   intrestRate = 0;
  }
  // In display mode the account's own rate overrides any penal rate worked out above.
  if (display) {
   intrestRate = acctInfo.getInterestRate();
  }
  TDPrematureClosureInfo td = new TDPrematureClosureInfo();
  td.setPremature(compPenal);
  td.setUnitOfPeriod(unitOfPeriod);
  td.setPeriod(period);

  amount = computeMaturityValue(td, acctInfo,
                                scheme.getPrematureClosureCompoundOrSimple(),
                                intrestRate);
  // Display mode returns only interest not yet payable or paid. A maturity value of 10800, with
  // 100 payable and 200 paid, gives 10500.
  if (display) {
   amount -= (acctInfo.getInterestPayableLocal() +
              acctInfo.getInterestPaidLocal());
  }
  return amount;
 }

 /**
  *
  * @param transferDet TransferDetail
  * @return int
  */
 private int updateTransferDetail(TransferDetail transferDet) throws
  RemoteException {
  int count = 0;
  QueryByExample qbe = null;
  qbe = new QueryByExample();
  TransferDetail transferDetpo = null;
  TransferDetail transferDetSetpo = null;
  transferDetpo = (TransferDetail) qbe.makeExamplePO(transferDetailClass ==
   null ?
   (transferDetailClass = loadClassByName("dm.persist.trans.TransferDetail")) : transferDetailClass);
  transferDetpo.setBank(transferDet.getBank());
  transferDetpo.setBranch(transferDet.getBranch());
  transferDetpo.setBatchNo(transferDet.getBatchNo());
  transferDetpo.setBatchCreateDate(transferDet.getBatchCreateDate());
  qbe.addRestriction("RemoteBranch",
                     10);

  // The matched transfer rows get this branch as remote branch plus the given remote transaction
  // id. The count of updated rows is returned.
  transferDetSetpo = new TransferDetail();
  transferDetSetpo.initPrimitivesAsNull();
  transferDetSetpo.setRemoteBranch(transferDet.getBranch());
  transferDetSetpo.setRemoteTransactionId(transferDet.
                                          getRemoteTransactionId());
  try {
   count = getDataMgr().updatePO(transferDetSetpo, qbe);
  }
  catch (SQLException sqle) {
   Object[] obj = { "TRANSFERDETAIL" };
   throw new DMEjbException(new ExCode("error.upd.table", obj), sqle);
  }
  return count;
 }
}
