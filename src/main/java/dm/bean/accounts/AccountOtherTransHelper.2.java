/*
 * Posts transfer-in transactions for accounts that arrive from another branch, and validates and
 * authorizes changes in loan limits. Each public process method has its own flow for its kind of
 * account. It updates the account master, writes the supporting loan or term-loan records, and
 * posts balancing voucher pairs between the customer account and a head-office or general-ledger
 * key. It then records the transfer history and, when present, branch reconciliation details.
 * Every voucher passes through postTransferVoucher, which stamps the shared TransferInInfo and
 * hands it to vouchersForTrfInTxn. Because of this, p_info is mutable state shared by all steps,
 * and its particulars must be set before each voucher they should describe.
 */
package dm.bean.accounts;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AccountProduct;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.LimitRenewalHist;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.TLAccount;
import dm.persist.accounts.TermLoansData;
import dm.persist.accounts.TransferInInfo;
import dm.persist.common.Module;
import dm.persist.common.ProductMaster;
import dm.persist.common.SPInfo;
import dm.persist.common.Scheme;
import dm.persist.loans.LoanDisbursement;
import dm.persist.trans.ReconInfo;
import dm.persist.trans.TransferHistory;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Vector;
import javax.sql.RowSet;

public class AccountOtherTransHelper extends DMBean {

  /**
   * The sign of the balance picks the flow. A negative balance debits the customer leg and credits
   * the head-office key. A positive balance posts the head-office voucher first, then the customer
   * leg with the opposite indicator. A zero balance posts no vouchers but still writes history and
   * reconciliation. Example: balance -500 with advice 500 posts TRDR 500 on the customer leg, then
   * TRCR 500 to the head-office key.
   */
  public void processForDLDDTrfInTxn(TransferInInfo p_info) 
      throws RemoteException {
    if (p_info.getBalanceAmt() < 0.0) {
      // The customer leg uses whatever particulars the caller left on p_info; the head-office
      // particulars are set only after this call.
      postTransferLeg(p_info, "TRDR", p_info.getAdviceAmt());
      AccountKey hoKey = p_info.getHOAcctKey();
      p_info.setParticulars("By Transfer In " + p_info.getTransferBatchNo());
      postTransferVoucher(p_info, hoKey, "TRCR", 
          p_info.getAdviceAmt());
    } else if (p_info.getBalanceAmt() > 0.0) {
      String moduleType = p_info.getModule().getProductType();
      String creditIndicator = "TRDR";
      AccountKey hoKey = p_info.getHOAcctKey();
      // Product type 2 reverses the pair: the head-office side is credited here, and the customer
      // leg below is debited.
      if (Module.compareProductType(moduleType, 2)) {
        creditIndicator = "TRCR";
      }
      // a credit balance is posted against the customer's own account
      if(p_info.getTypeOfBalance()!=null) {
        if(p_info.getTypeOfBalance().equalsIgnoreCase("C")) {
          // Under type "C" this voucher goes to the customer's own account. postTransferLeg makes
          // the matching switch to the head-office key, so the two legs trade accounts.
          hoKey = p_info.getAcctOpenInfo().getCustomerAccount().getAcctKey(); 
          creditIndicator = "TRCR";
          p_info.setParticulars("By Transfer "+p_info.getTransferBranch());
        }
      }
      postTransferVoucher(p_info, hoKey, creditIndicator, p_info.getAdviceAmt());
      // Reset after the first voucher so the customer leg carries the transfer-batch particulars,
      // not the head-office ones.
      p_info.setParticulars("By Transfer In " + p_info.getTransferBatchNo());
      String trfLegIndicator = "TRCR";
      if (Module.compareProductType(moduleType, 2))
        trfLegIndicator = "TRDR";
      
      if(p_info.getTypeOfBalance()!=null) {
        if(p_info.getTypeOfBalance().equalsIgnoreCase("C")) {
          trfLegIndicator = "TRDR"; 
          // hoKey now holds the customer's own account key, so these particulars name that
          // account.
          p_info.setParticulars("To Transfer "+hoKey.getModule()+" "+hoKey.getScheme()+" "+hoKey.getAcctNo());
        }
      }
      
      postTransferLeg(p_info, trfLegIndicator, p_info.getAdviceAmt());
    }
    // Runs for every balance sign, including zero. Term-loan data is written only when the module
    // matches type 2 and the scheme's interest flag is "A".
    if (p_info.getModule().matchModuleType(2) && p_info
        .getScheme().getInterestAsAndWhen().equalsIgnoreCase("A")) 
        saveTermLoansData(p_info);
    // Transfer In has been done, update these values in the History table.
    saveTransferHistory(p_info);
    // Reconciliation is optional. The constants 1L, "" and 0L are passed unchanged for every
    // transfer-in.
    ReconInfo ri = p_info.getReconcilationInfo();
    if (ri != null) 
      getTxnMgr().insertBranchReconDetails(ri, p_info.getTransferBatchNo(), 
          1L, "", 0L);
  }

  /**
   * Writes the transferred interest and principal figures onto the account master row matched by
   * account ISN only. The update object comes from the factory for the module's product type.
   * initPrimitivesAsNull clears its primitives first, so the values set below are the new ones.
   * The same transfer date fills both the interest-charged date and the last-interest-provided
   * date.
   */
  private void updateTdInterest(TransferInInfo p_info) 
      throws RemoteException {
    QueryByExample queryByExample = new QueryByExample();
    AccountFactory factory = new AccountFactory();
    queryByExample.setPOFactory(factory);
    TDAccount example = (TDAccount)queryByExample.makeExamplePO(
        TDAccount.class);
    example.setAcctIsn(p_info.getAcctOpenInfo().getCustomerAccount()
        .getAcctIsn());
    CustomerAccount ca = (CustomerAccount)factory.makeInstance(p_info
        .getModule().getProductType());
    ca.initPrimitivesAsNull();
    // set new values of interest paid, interest payable, principal,
    // open date and interest dates
    ca.setInterestPaidLocal(p_info.getInterestPaid());
    ca.setInterestPayableLocal(p_info.getInterestAmt());
    ca.setPrincipleAmountLocal(p_info.getPrincipalAmt());
    ca.setOpenDate(p_info.getAcctOpenInfo().getCustomerAccount()
        .getOpenDate());
    ca.setInterestPayChargedDate(p_info.getIntrstPayChrgDate());
    ca.setLastInterestProvidedDate(p_info.getIntrstPayChrgDate());
    try {
      getDataMgr().updatePO(ca, queryByExample);
    } catch (SQLException e) {
      ExCode exCode = new ExCode("error.updating.accountmaster");
      throw new DMEjbException(exCode, e);
    }
  }

  /**
   * Uses the same match-by-ISN update as updateTdInterest. It carries the recurring-deposit
   * counters (installments paid, overdue, amount due) and the account's interest-paid date.
   */
  private void updateRdInstallments(TransferInInfo p_info) 
      throws RemoteException {
    QueryByExample queryByExample = new QueryByExample();
    AccountFactory factory = new AccountFactory();
    queryByExample.setPOFactory(factory);
    TDAccount examplePO = (TDAccount)queryByExample.makeExamplePO(
        TDAccount.class);
    examplePO.setAcctIsn(p_info.getAcctOpenInfo().getCustomerAccount()
        .getAcctIsn());
    CustomerAccount ca = (CustomerAccount)factory.makeInstance(p_info
        .getModule().getProductType());
    ca.initPrimitivesAsNull();
    ca.setInterestPayChargedDate(p_info.getAcctIntPaidDate());
    ca.setRdInstallmentsPaid(p_info.getRdNumInstallPaid());
    ca.setRdInstallmentOverdue(p_info.getRdInstallDue());
    ca.setRdAmountDue(p_info.getRdAmtDue());
    try {
      getDataMgr().updatePO(ca, queryByExample);
    } catch (SQLException e) {
      ExCode exCode = new ExCode("error.updating.accountmaster");
      throw new DMEjbException(exCode, e);
    }
  }

  /**
   * Stamps the record with the branch's current business day from AppParams, not the advice date.
   * The advice date is stored as the last interest paid date instead.
   */
  private void saveTransferHistory(TransferInInfo p_info) throws RemoteException {
    Date postDate = AppParams.getBranchParam(p_info.getBank(), 
        p_info.getBranch()).getCurrentDay();
    TransferHistory historyPO = new TransferHistory();
    historyPO.setTransferIndicator("I"); // I : Transfer In
    historyPO.setTransactionDate(postDate);
    historyPO.setBank(p_info.getBank());
    historyPO.setBranch(p_info.getBranch());
    historyPO.setModule(p_info.getModuleName());
    historyPO.setScheme(p_info.getSchemeName());
    historyPO.setAcctNo(p_info.getAcctOpenInfo().getCustomerAccount()
        .getAcctNo());
    historyPO.setAcctIsn(p_info.getAcctOpenInfo().getCustomerAccount()
        .getAcctIsn());
    historyPO.setInterestPayable(p_info.getInterestAmt());
    historyPO.setInterestPaid(p_info.getInterestPaid());
    historyPO.setLastInterestPaidDate(p_info.getAdviceDate());
    historyPO.setAdviceAmount(p_info.getAdviceAmt());
    historyPO.setOtherBranch(p_info.getTransferBranch());
    historyPO.setUserId(p_info.getUserCode());
    historyPO.setTransferReason(p_info.getTransferReason());
    getTxnMgr().addTransferHistory(historyPO);
  }

  /**
   * Posts the customer-side voucher and adds p_amt to the shadow balance of the customer account's
   * ISN. This holds even when type "C" sends the voucher to the head-office key.
   */
  private void postTransferLeg(TransferInInfo p_info, String p_txnIndicator, 
      double p_amt) 
      throws RemoteException {
    AccountKey accountKey = p_info.getAcctOpenInfo().getCustomerAccount()
        .getAcctKey();
    if(p_info.getTypeOfBalance()!=null) {
    if(p_info.getTypeOfBalance().equalsIgnoreCase("C")) {
      accountKey =  p_info.getHOAcctKey() ;
    }
    }
    String option = p_info.getScheme().getOirintapply();
    // With "Y" the leg is split into principal and interest vouchers, and p_amt is used only for
    // the shadow balance. Example: principal 900, interest 100 and p_amt 1000 post vouchers of 900
    // and 100 and raise the shadow balance by 1000.
    boolean separateOirIntSchemeExists = (option.equalsIgnoreCase("Y")) ? true
        : false;
    
    if (separateOirIntSchemeExists) {
      postTransferVoucher(p_info, accountKey, p_txnIndicator, p_info
          .getPrincipalAmt());
      // The interest GL is looked up by the scheme of accountKey. Under type "C" that is the
      // head-office key's scheme.
      AccountKey tmpKey2 = fetchNpaGlKey(accountKey.getScheme(), p_info
          .getBranch(), p_info.getBank());
      postTransferVoucher(p_info, tmpKey2, p_txnIndicator, p_info
          .getInterestAmt());
    } else {
      postTransferVoucher(p_info, accountKey, p_txnIndicator, p_amt);
    }
    // update shadowbalance in customer account master
    double shadowBal = p_amt * (1.0);
    long acctIsn = p_info.getAcctOpenInfo().getCustomerAccount().getAcctIsn();
    String moduleType = p_info.getModule().getProductType();
    if(p_info.getTypeOfBalance()!=null) {
      if(p_info.getTypeOfBalance().equalsIgnoreCase("C")) {
         p_txnIndicator = "TRCR";
      }
      }
    // Under type "C" the shadow balance is always credited, whatever indicator the caller passed.
    updateAccountShadowBalance(acctIsn, p_txnIndicator, moduleType, 
        shadowBal);
  }

  /**
   * Finds the interest GL account set up for a scheme in NPASCHEMEPARAM, using the row with the
   * latest effective date. An empty result throws the specific "not properly defined" code. An SQL
   * failure is wrapped as a fetch error naming NPASchemeParam.
   */
  private AccountKey fetchNpaGlKey(String schmCode, String branch, String bank) 
      throws RemoteException {
    AccountKey key = null;
    RowSet rowSet = null;
    // The order must match the placeholders: branch for G.BRANCH, then bank, scheme and class code
    // for the N columns.
    Object[] args = {branch, bank, schmCode, "001"};
    try {
      rowSet = getDataMgr().getRowSet("SELECT G.BANK, G.BRANCH, "
          + "G.MODULE, G.SCHEME, G.ACCOUNTNO, G.ACCOUNTISN "
          + "FROM GENERALLEDGER G, NPASCHEMEPARAM N " + "WHERE G.BANK = "
          + "N.BANK AND G.BRANCH = ? AND "
          + "G.MODULE = N.OIRMODULE AND G.SCHEME = N.OIRSCHEME AND "
          + "G.ACCOUNTNO = N.OIRACCOUNTNO AND N.EFFECTIVEDATE = "
          + "(SELECT MAX (NSC.EFFECTIVEDATE) "
          + "FROM NPASCHEMEPARAM NSC WHERE "
          + "NSC.BANK = N.BANK AND NSC.MODULE = N.MODULE "
          + "AND NSC.SCHEME = N.SCHEME  AND N.NPACLASSCODE = N.NPACLASSCODE) "
          + "AND N.BANK = ? AND N.SCHEME = ? "
          + "AND N.NPACLASSCODE = ?", args);
      if (_rsetIsEmpty(rowSet)) {
        throw new DMEjbException(new ExCode(
            "oir.gl.is.not.properly.defined.in.npaschemeparam"));
      }
      key = readAccountKey(rowSet);
    } catch (SQLException e) {
      Object[] objStr = {"NPASchemeParam"};
      ExCode exCode = new ExCode("error.fetch.table", objStr);
      throw new DMEjbException(exCode, e);
    }
    return key;
  }

  private AccountKey readAccountKey(RowSet rset) 
      throws SQLException {
    // Rewinds the cursor and moves to the first row, so only that row is read, wherever the
    // emptiness check left the cursor.
    rset.beforeFirst();
    rset.next();
    AccountKey key = new AccountKey();
    key.setBank(rset.getString("BANK"));
    key.setBranch(rset.getString("BRANCH"));
    key.setModule(rset.getString("MODULE"));
    key.setScheme(rset.getString("SCHEME"));
    key.setAcctNo(rset.getString("ACCOUNTNO"));
    key.setAcctISN(rset.getLong("ACCOUNTISN"));
    return key;
  }

  /**
   * The last two characters of the indicator pick the column: "TRCR" gives "CR" and "TRDR" gives
   * "DR". Any other suffix sends an update with neither column set. An indicator shorter than four
   * characters throws StringIndexOutOfBoundsException. Returns the row count reported by updatePO.
   */
  public int updateAccountShadowBalance(long p_acctIsn, String p_indicator, 
      String p_moduleType, double p_shadowBal) 
      throws RemoteException {
    int c_rows = 0;
    QueryByExample queryByExample = new QueryByExample();
    AccountFactory factory = new AccountFactory();
    queryByExample.setPOFactory(factory);
    DDAccount examplePO = (DDAccount)queryByExample.makeExamplePO(
        DDAccount.class);
    examplePO.setAcctIsn(p_acctIsn);
    CustomerAccount ca = (CustomerAccount)factory.makeInstance(p_moduleType);
    ca.initPrimitivesAsNull();
    // The column is zeroed, marked with setSelfIncrement, then set to 0 plus p_shadowBal. So the
    // update object carries exactly the amount for that column.
    if (p_indicator.substring(2, 4).equalsIgnoreCase("CR")) {
      ca.setShadowBalanceCredit(0.0);
      ca.setSelfIncrement("ShadowBalanceCredit");
      ca.setShadowBalanceCredit(ca.getShadowBalanceCredit() + p_shadowBal);
    } else if (p_indicator.substring(2, 4).equalsIgnoreCase("DR")) {
      ca.setShadowBalanceDebit(0.0);
      ca.setSelfIncrement("ShadowBalanceDebit");
      ca.setShadowBalanceDebit(ca.getShadowBalanceDebit() + p_shadowBal);
    }
    try {
      c_rows = getDataMgr().updatePO(ca, queryByExample);
    } catch (SQLException e) {
      ExCode exCode = new ExCode("error.updating.accountmaster");
      throw new DMEjbException(exCode, e);
    }
    return c_rows;
  }

  /**
   * Overwrites the transaction fields on the shared p_info for every voucher, so each call
   * replaces the previous voucher's values. The equivalent amount always uses the customer
   * account's exchange rate, even when p_key is a head-office or GL key. Example: 1000 at rate 0.5
   * gives 500.
   */
  private void postTransferVoucher(TransferInInfo p_info, AccountKey p_key, 
      String p_indicator, double p_amt) 
      throws RemoteException {
    p_info.setTxnType("I");
    p_info.setExceptionalTrans(false);
    p_info.setTxnIndicator(p_indicator);
    p_info.setTxnAmt(p_amt);
    p_info.setTxnStatus("E");
    p_info.setEquivalentAmt(p_amt * (p_info.getAcctOpenInfo()
        .getCustomerAccount().getExchangeRate()));
    vouchersForTrfInTxn(p_info, p_key);
  }

  /**
   * Wraps any SQL failure in an insert error that names the PRODUCTS table.
   */
  private void insertProduct(AccountProduct p_product) 
      throws RemoteException {
    try {
      getDataMgr().insertPO(p_product);
    } catch (SQLException e) {
      Object[] objStr = {"PRODUCTS"};
      ExCode exCode = new ExCode("error.ins.table", objStr);
      throw new DMEjbException(exCode, e);
    }
  }

  /**
   * Splits the advice amount into principal and interest credits. Example: advice 1200 with
   * interest 200 credits 1000 to the head-office key and 200 to the scheme's interest account. The
   * interest key is built from the scheme's account fields plus its ISN.
   */
  private void postInterestTransfer(TransferInInfo p_info) 
      throws RemoteException {
    double principal = p_info.getAdviceAmt() - p_info.getInterestAmt();
    Scheme scheme = p_info.getScheme();
    AccountKey interestAcctKey = new AccountKey(p_info.getBank(), p_info
        .getBranch(), scheme.getInterestAcctModule(), scheme
        .getInterestAcctScheme(), scheme.getInterestAcctNo());
    interestAcctKey.setAcctISN(scheme.getInterestAcctIsn());
    AccountKey principalAcctKey = p_info.getHOAcctKey();
    postTransferVoucher(p_info, principalAcctKey, "TRCR", principal);
    postTransferVoucher(p_info, interestAcctKey, "TRCR", p_info
        .getInterestAmt());
  }

  /**
   * Matches the term-loan master row by account ISN. The disbursement date fills both the
   * disbursement and limit-sanction dates, and the disbursed amount fills both the disbursement
   * amount and the limit sanctioned.
   */
  private void updateTlAccount(TransferInInfo p_info) 
      throws RemoteException {
    QueryByExample queryByExample = null;
    AccountFactory factory = null;
    queryByExample = new QueryByExample();
    factory = new AccountFactory();
    queryByExample.setPOFactory(factory);
    TLAccount examplePO = (TLAccount)queryByExample.makeExamplePO(
        TLAccount.class);
    examplePO.setAcctIsn(p_info.getAcctOpenInfo().getCustomerAccount()
        .getAcctIsn());
    CustomerAccount ca = (CustomerAccount)factory.makeInstance(p_info
        .getModule().getProductType());
    ca.initPrimitivesAsNull();
    // set new values disburse date, limit sanctioned date, disbursment amt,
    // limit sanctioned, principal amount, next installment due date,
    // installment amount, interest balance
    ca.setDisbursementDate(p_info.getDisburseDate());
    ca.setDisbursementAmount(p_info.getDisburseAmt());
    ca.setLimitSanctionDate(p_info.getDisburseDate());
    ca.setLimitSanctioned(p_info.getDisburseAmt());
    ca.setPrincipleAmountLocal(p_info.getPrincipalAmt());
    ca.setNextInstallmentDueDate(p_info.getNextDueDate());
    ca.setInstallmentAmountLocal(p_info.getInstallment());
    ca.setInterestBalance(p_info.getInterestAmt());
    try {
      getDataMgr().updatePO(ca, queryByExample);
    } catch (SQLException e) {
      ExCode exCode = new ExCode("error.updating.accountmaster");
      throw new DMEjbException(exCode, e);
    }
  }

  /**
   * Records a single disbursement whose schedule date equals the disbursement date.
   */
  private void saveLoanDisbursement(TransferInInfo p_info) 
      throws RemoteException {
    LoanDisbursement ld = new LoanDisbursement();
    ld.setBank(p_info.getBank());
    ld.setBranch(p_info.getBranch());
    ld.setModule(p_info.getModuleName());
    ld.setScheme(p_info.getSchemeName());
    ld.setAcctNo(p_info.getAcctOpenInfo().getCustomerAccount().getAcctNo());
    ld.setAcctIsn(p_info.getAcctOpenInfo().getCustomerAccount().getAcctIsn());
    // A customer ISN of 0 on the transfer customer means none was given, so the account's own
    // customer ISN is used.
    if (p_info.getTransferCust().getCustIsn() != 0) 
      ld.setCustIsn(p_info.getTransferCust().getCustIsn()); 
    else 
      ld.setCustIsn(p_info.getAcctOpenInfo().getCustomerAccount().getCustIsn());
    ld.setDisburseDate(p_info.getDisburseDate());
    ld.setDisburseAmount(p_info.getDisburseAmt());
    ld.setDisburseUserId(p_info.getUserCode());
    ld.setScheduleDate(p_info.getDisburseDate());
    ensureTimingStorage().addLoanDisbursement(ld);
  }

  /**
   * The principal recorded is the disbursed amount, not principalAmt. The installment fills both
   * the demand-recovery and EMI amounts, and the overdue amount becomes the principal arrears.
   */
  private void saveTermLoansData(TransferInInfo p_info) 
      throws RemoteException {
    TermLoansData tm = new TermLoansData();
    tm.setBank(p_info.getBank());
    tm.setBranch(p_info.getBranch());
    tm.setModule(p_info.getModuleName());
    tm.setScheme(p_info.getSchemeName());
    tm.setAcctNo(p_info.getAcctOpenInfo().getCustomerAccount().getAcctNo());
    tm.setAcctIsn(p_info.getAcctOpenInfo().getCustomerAccount().getAcctIsn());
    tm.setCustIsn(p_info.getAcctOpenInfo().getCustomerAccount().getCustIsn());
    tm.setNextDueDate(p_info.getNextDueDate());
    tm.setPrincipalAmount(p_info.getDisburseAmt());
    tm.setAdviceInstallment(p_info.getAdvInstallmentPaid());
    tm.setInterestCharged(p_info.getInterestAmt());
    tm.setDemandRecovery(p_info.getInstallment());
    tm.setEmiInstallmentAmount(p_info.getInstallment());
    tm.setArrearsPrinciple(p_info.getOverdueAmount());
    ensureTimingStorage().addTermLoansData(tm);
  }

  /**
   * Writes the loan records and account update before any voucher. It then debits the customer leg
   * by the full advice amount and credits the other side, either split into principal and interest
   * or as one head-office voucher. Unlike the DL/DD path, the balance sign is never checked.
   */
  public void processForTLTrfInTxn(TransferInInfo p_info) 
      throws RemoteException {
    saveTermLoansData(p_info);
    saveLoanDisbursement(p_info);
    updateTlAccount(p_info);
    postTransferLeg(p_info, "TRDR", p_info.getAdviceAmt());
    p_info.setParticulars("By Transfer In " + p_info.getTransferBatchNo());
    if (p_info.getScheme().isSeparateInterestScheme()) {
      postInterestTransfer(p_info);
    } else {
      AccountKey hoKey = p_info.getHOAcctKey();
      postTransferVoucher(p_info, hoKey, "TRCR", p_info.getAdviceAmt());
    }
    saveTransferHistory(p_info);
    ReconInfo ri = p_info.getReconcilationInfo();
    if (ri != null) 
      getTxnMgr().insertBranchReconDetails(ri, p_info.getTransferBatchNo(), 
          1L, "", 0L);
  }

  /**
   * A null or empty array does nothing. Each product is changed in place, marked as not
   * interest-posted, then inserted.
   */
  public void saveProducts(TransferInInfo p_info) 
      throws RemoteException {
    AccountProduct [] products = p_info.getProduct();
    if (products != null && products.length > 0) {
      for (int i = 0; i < products.length; i++) {
        AccountProduct product = products[i];
        product.setInterestPosted("N");
        ProductMaster pm = ensureTimingStorage().fetchProductMaster(
            (products[i]).getBank(), (products[i]).getProductCode());
        String calculationMethod = "";
        // DD_NORMAL defaults to monthly calculation and every other code to daily. A product
        // master found for the bank and code overrides either default.
        if ((products[i]).getProductCode().equalsIgnoreCase(
            AccountProduct.DD_NORMAL)) {
          calculationMethod = AccountProduct.CALC_METHOD_MONTHLY;
        } else 
          calculationMethod = AccountProduct.CALC_METHOD_DAILY;
        if (pm != null) {
          calculationMethod = pm.getProductCalculationMethod();
        }
        product.setProductCalculationMethod(calculationMethod);
        insertProduct(product);
      }
    }
  }

  /**
   * Debits the head-office key by the full advice amount, credits the customer leg with the
   * principal only, and credits the interest to the scheme's interest-provision account. Example:
   * advice 1050, principal 1000 and interest 50 post TRDR 1050, TRCR 1000 and TRCR 50.
   */
  public void processForTDTrfInTxn(TransferInInfo p_info) 
      throws RemoteException {
    updateTdInterest(p_info);
    // Installment counters are updated only for recurring-deposit schemes, after the interest
    // figures are written.
    if (p_info.getScheme().isRecurringDeposit()) 
      updateRdInstallments(p_info);
    AccountKey hoKey = p_info.getHOAcctKey();
    postTransferVoucher(p_info, hoKey, "TRDR", p_info.getAdviceAmt());
    p_info.setParticulars("By Transfer: Transfer In " + p_info
        .getTransferBatchNo());
    double principalAmt = p_info.getPrincipalAmt();
    postTransferLeg(p_info, "TRCR", principalAmt);
    // Interest of zero or less posts no provision voucher.
    if (p_info.getInterestAmt() > 0) {
      Scheme scheme = p_info.getScheme();
      AccountKey key = new AccountKey(p_info.getBank(), p_info.getBranch(), 
          scheme.getInterestProvisionModule(), scheme
              .getInterestProvisionScheme(), scheme
              .getInterestProvisionAcctNo());
      key.setAcctISN(scheme.getInterestProvisionAcctIsn());
      p_info.setParticulars("By Transfer: " + "Transfer In " + p_info
          .getTransferBatchNo());
      postTransferVoucher(p_info, key, "TRCR", p_info.getInterestAmt());
    }
    // Transfer In has been done, update these values in the History table.
    saveTransferHistory(p_info);
    ReconInfo ri = p_info.getReconcilationInfo();
    if (ri != null) 
      getTxnMgr().insertBranchReconDetails(ri, p_info.getTransferBatchNo(), 
          1L, "", 0L);
  }

  /**
   * Checks that the account's module and scheme allow a limit change, loads the customer account,
   * and runs the debit-transaction account check with an empty last argument. Any exception from
   * that check is rethrown as a DMEjbException carrying only the message, taken from the cause
   * when there is one.
   */
  public CustomerAccount validateForChangeInLimit(AccountKey p_key) 
      throws RemoteException {
    validateLoanAccount(p_key);
    CustomerAccount ca = getAccountMgr().getCustomerAccount(p_key, true);
    ArrayList transDetails = null;
    try {
      transDetails = getDebitTransCtlr().checkAccountValidation(
          p_key.getBank(), p_key.getBranch(), p_key.getModule(),
          p_key.getScheme(), ca.getAcctNo(), ca.getAcctIsn(), "");
    } catch (Exception e) {
      if (e.getCause() != null)
        throw new DMEjbException(e.getCause().getMessage());
      else
        throw new DMEjbException(e.getMessage());
    }
    // The first element of the result is a Vector of warnings, and only its first warning is
    // attached to the returned account.
    if (!transDetails.isEmpty()) {
      Vector vecWarn = (Vector)transDetails.get(0);
      logDebug("vecWarn.size() ==" + vecWarn.size());
      if (vecWarn.size() > 0) {
        ca.getWarningContainer().addWarning((String)vecWarn.get(0));
      }
    }
    return ca;
  }

  /**
   * The method declares no throws clause, so DMEjbException is unchecked here. Only modules of
   * product type 2 or 4 pass. Loan type "D" schemes that lend against the customer's own deposit
   * are rejected. Type 4 schemes of scheme type "I" are rejected.
   */
  private void validateLoanAccount(AccountKey p_key) {
    String moduleType = AppParams.getModule(p_key.getBank(), 
        p_key.getModule()).getProductType();
    if (!Module.compareProductType(moduleType, 2) 
        && !Module.compareProductType(moduleType, 4)) 
      throw new DMEjbException(new ExCode("only.dl.tl.allowed"));
    String type = AppParams.getImplementedScheme(p_key.getBank(), p_key
        .getBranch(), p_key.getModule(), p_key.getScheme()).getSchemeType();
    // To check for loan against deposit
    Scheme schemeVal = AppParams.getImplementedScheme(p_key.getBank(), 
        p_key.getBranch(), p_key.getModule(), p_key.getScheme());
    String loan = schemeVal.getLoanType();
    boolean isLoanAgnOwnDepo = schemeVal.isLoanAgnOwnDepo();
    if (loan != null && !loan.equalsIgnoreCase("") && loan
        .equalsIgnoreCase("D")) {
      if (isLoanAgnOwnDepo) 
        throw new DMEjbException(new ExCode(
            "not.allowes.for.loan.against.deposit.schemes"));
    }
    // Interest scheme type is not allowed for term loans
    if (Module.compareProductType(moduleType, 4) 
        && type.equalsIgnoreCase("I")) 
      throw new DMEjbException(new ExCode(
          "tl.dusbursement.not.allow.to.interest.schemetype"));
  }

  /**
   * Passes bank, branch, the branch's current business day, the authorizer's id and password, and
   * the account ISN as six inputs. The call string has eight placeholders, and two SQL types,
   * INTEGER and VARCHAR, are supplied alongside the arguments. Any SQL failure becomes a
   * proc.call.exception naming the procedure.
   */
  public SPInfo callProcedureForChangeInLimitAuth(LimitRenewalHist p_hist, 
      String p_authorizerId, String p_authorizerPwd) 
      throws RemoteException {
    String proc = null;
    Object[] objArgs = {p_hist.getBank(), p_hist.getBranch(), 
        AppParams.getBranchParam(p_hist.getBank(), p_hist.getBranch())
            .getCurrentDay(), p_authorizerId, p_authorizerPwd, 
        new Long(p_hist.getAcctIsn())};
    int [] sqlTypes = {Types.INTEGER, Types.VARCHAR};
    proc = "{call DMSP_AUTHCHANGEINLIMIT(?,?,?,?,?,?,?,?)}";
    try {
      return getDataMgr().callProcedure(proc, objArgs, sqlTypes);
    } catch (SQLException e) {
      Object[] objStr = {"DMSP_AUTHCHANGEINLIMIT"};
      ExCode exCode = new ExCode("proc.call.exception", objStr);
      throw new DMEjbException(exCode);
    }
  }
}
