/*
 * Handles account operations outside ordinary postings: creating RD products through a stored
 * procedure, maintaining account memos, reading TD payment, interest and receipt data, computing
 * overdue amounts, and updating TD period values and term-loan pending interest. Most methods
 * follow one pattern. They build a QueryByExample around an example persistent object, set the key
 * fields that act as match criteria, and call the IDataMgr from getDataMgr. Any SQLException is
 * rethrown as a DMEjbException whose ExCode names the table involved. The example-object classes
 * are resolved once and kept in the static Class fields at the end of the class.
 */
package dm.bean.accounts;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.bean.loans.ILoanMgr;
import dm.bean.loans.ILoanMgrHome;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AccountMemo;
import dm.persist.accounts.AccountProduct;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.InterestHistory;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.TDInterestPayHist;
import dm.persist.accounts.TLAccount;
import dm.persist.accounts.TermLoansData;
import dm.persist.common.Module;
import dm.persist.common.SPInfo;
import dm.persist.common.Scheme;
import dm.persist.remit.TDRecptInventory;
import dm.persist.trans.TDPaymentDetail;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;

import javax.ejb.CreateException;
import javax.sql.RowSet;

/**
 * Builds on DMBean, from which getDataMgr, getAccountMgr, getMainCtlr and classForName are
 * inherited, since none of them is declared here.
 */
public class AccountOtherTransHelper extends DMBean {

  @SuppressWarnings("unused")
  private void cancelDuplicateReceipt(TDRecptInventory recptInv) throws RemoteException {
    // A value of zero or less means this receipt duplicates no other, so there is nothing to
    // cancel.
    long duplicateOf = recptInv.getDuplicateOfRecpt();
    if (duplicateOf <= 0)
      return;
    // The object passed as update values carries only status "D", the reason and the account ISN.
    // The original receipt row is selected by bank, branch, ISN and the duplicated receipt number.
    TDRecptInventory cancelRecpt = new TDRecptInventory();
    cancelRecpt.setReceiptStatus("D");
    cancelRecpt.setReason(recptInv.getReason());
    cancelRecpt.setAcctIsn(recptInv.getAcctIsn());
    QueryByExample query1 = new QueryByExample();
    // The ternary resolves the Class on first use, caches it in the static field and reuses it
    // after that. qEx1 is the example held by query1, so each setter on it below becomes a match
    // condition.
    TDRecptInventory qEx1 = (TDRecptInventory) query1.makeExamplePO(tdRecptInventoryClass == null ? (tdRecptInventoryClass = classForName("dm.persist.remit.TDRecptInventory")) : tdRecptInventoryClass);
    qEx1.setBank(recptInv.getBank());
    qEx1.setBranch(recptInv.getBranch());
    qEx1.setAcctIsn(recptInv.getAcctIsn());
    qEx1.setReceiptNo(duplicateOf);
    IDataMgr datamgr = getDataMgr();
    try {
      datamgr.updatePO(cancelRecpt, query1);
    } catch (SQLException udEx) {
      Object[] sqlParams = {"TDReceiptInventory"};
      throw new DMEjbException(new ExCode("error.upd.table", sqlParams), udEx);
    }
  }

  /**
   * Matches on the full account key plus ISN and receipt number, and returns whatever getPO
   * yields; other callers in this class treat a null result as no matching row.
   */
  private TDRecptInventory fetchReceiptInventory(AccountKey acctKey, long receiptNo) throws RemoteException {
    TDRecptInventory recptInv = null;
    QueryByExample query1 = new QueryByExample();
    TDRecptInventory qEx1 = (TDRecptInventory) query1.makeExamplePO(tdRecptInventoryClass == null ? (tdRecptInventoryClass = classForName("dm.persist.remit.TDRecptInventory")) : tdRecptInventoryClass);
    qEx1.setBank(acctKey.getBank());
    qEx1.setBranch(acctKey.getBranch());
    qEx1.setModule(acctKey.getModule());
    qEx1.setScheme(acctKey.getScheme());
    qEx1.setAcctNo(acctKey.getAcctNo());
    qEx1.setAcctIsn(acctKey.getAcctISN());
    qEx1.setReceiptNo(receiptNo);
    IDataMgr datamgr = getDataMgr();
    try {
      recptInv = (TDRecptInventory) datamgr.getPO(query1);
    } catch (SQLException fdEx) {
      Object[] sqlParams = {"TDReceiptInventory"};
      throw new DMEjbException(new ExCode("error.fetch.table", sqlParams), fdEx);
    }
    return recptInv;
  }

  /**
   * Mutates the caller's receipt object by clearing its reason and stamping officer and issue
   * date, then writes the whole object back to the row matched by bank, branch, ISN and its own
   * receipt number.
   */
  private void issueReceipt(TDRecptInventory recptInv, String officerId, java.sql.Date curDate) throws RemoteException {
    IDataMgr datamgr = getDataMgr();
    recptInv.setReason("");
    recptInv.setOfficerId(officerId);
    recptInv.setDateOfIssue(curDate);
    QueryByExample query1 = new QueryByExample();
    TDRecptInventory qEx1 = (TDRecptInventory) query1.makeExamplePO(tdRecptInventoryClass == null ? (tdRecptInventoryClass = classForName("dm.persist.remit.TDRecptInventory")) : tdRecptInventoryClass);
    qEx1.setBank(recptInv.getBank());
    qEx1.setBranch(recptInv.getBranch());
    qEx1.setAcctIsn(recptInv.getAcctIsn());
    qEx1.setReceiptNo(recptInv.getReceiptNo());
    try {
      datamgr.updatePO(recptInv, query1);
    } catch (SQLException udEx) {
      Object[] sqlParams = {"TDReceiptInventory"};
      throw new DMEjbException(new ExCode("error.upd.table", sqlParams), udEx);
    }
  }

  /**
   * Only a non-payment flow on an existing receipt with status "E" is rejected; a null receipt or
   * any payment flow passes straight through.
   */
  private void checkReceiptNotPending(TDRecptInventory recpt, boolean isPayment) {
    if (recpt == null)
      return;
    if (isPayment)
      return;
    if (recpt.getReceiptStatus().equals("E"))
      throw new DMEjbException(new ExCode("recpt.issue.pending.for.auth"));
    return;
  }

  @SuppressWarnings("unused")
  private void checkSameCurrency(String instCurr, String accCurr) {
    if (instCurr == null || accCurr == null)
      return;
    if (!instCurr.trim().equalsIgnoreCase(accCurr.trim()))
      throw new DMEjbException(new ExCode("inst.curr.not.same.as.acct.curr"));
  }

  /**
   * Creating the Account product(DMSP_RDPRODUCTCREATION).
   */

  public SPInfo createProductForRD(AccountProduct product, String operatorId) throws RemoteException {
    // Order matters: module and scheme are validated first, then the account is loaded. Its number
    // and ISN are copied into product because the stored procedure reads them from there. The
    // controller check and the duplicate check run only after that.
    validateRdProduct(product);
    // acctKey keeps the account number as supplied, and productExists below uses this key rather
    // than the number copied back from customerAcc.
    AccountKey acctKey = new AccountKey(product.getBank(), product.getBranch(), product.getModule(), product.getScheme(), product.getAcctNo());
    IAccountMgr accountMgr = getAccountMgr();
    CustomerAccount customerAcc = accountMgr.getCustomerAccount(acctKey, true);
    product.setAcctNo(customerAcc.getAcctNo());
    product.setAcctIsn(customerAcc.getAcctIsn());
    try {
      getMainCtlr().checkAccountValidation(acctKey.getBank(), acctKey.getBranch(), acctKey.getModule(), acctKey.getScheme(), customerAcc.getAcctNo(), customerAcc.getAcctIsn(), "");
    } catch (Exception cexEx) {
      throw new DMEjbException(cexEx.getMessage());
    }
    if (productExists(acctKey)) {
      throw new DMEjbException(new ExCode("products.exist"));
    }
    return (callRdProductCreation(product, operatorId));
  }

  /**
   * Accepts only modules whose product type matches 3, and rejects schemes whose
   * deposit-or-installment frequency is "I" in any case; every other frequency value is allowed.
   */
  private void validateRdProduct(AccountProduct product) {
    Module mod = AppParams.getModule(product.getBank(), product.getModule());
    if (!Module.compareProductType(mod.getProductType(), 3)) {
      throw new DMEjbException(new ExCode("only.td.type.module.allowed"));
    }
    Scheme scheme = AppParams.getNonImplementedScheme(product.getBank(), product.getBranch(), product.getModule(), product.getScheme());
    String depOrInstallment = scheme.getDepositOrInstallmentFreq();
    if (depOrInstallment.equalsIgnoreCase("I")) {
      throw new DMEjbException(new ExCode("only.rd.type.schemes.allowed"));
    }
  }

  /**
   * A product row is taken to exist when getPO returns any object for the bank, branch, module,
   * scheme and account number of the key.
   */
  private boolean productExists(AccountKey acctKey) throws RemoteException {
    AccountProduct accProd = new AccountProduct();
    QueryByExample query = new QueryByExample();
    AccountProduct qEx = (AccountProduct) query.makeExamplePO(accountProductClass == null ? (accountProductClass = classForName("dm.persist.accounts.AccountProduct")) : accountProductClass);
    qEx.setBank(acctKey.getBank());
    qEx.setBranch(acctKey.getBranch());
    qEx.setModule(acctKey.getModule());
    qEx.setScheme(acctKey.getScheme());
    qEx.setAcctNo(acctKey.getAcctNo());
    // Only the ISN column is selected, since the check needs a row to come back and never reads
    // its fields.
    query.setSelectFields(new String[] { accProd.getDbColumnFor("AcctIsn") });
    IDataMgr datamgr = getDataMgr();
    try {
      if ((AccountProduct) datamgr.getPO(query) != null) {
        return true;
      }
    } catch (SQLException gdEx) {
      Object[] sqlParams = { "PRODUCTS" };
      throw new DMEjbException(new ExCode("error.fetch.table", sqlParams), gdEx);
    }
    return false;
  }

  private SPInfo callRdProductCreation(AccountProduct product, String operatorId) throws RemoteException {
    // Seven inputs are passed in this order to a call with nine placeholders. The two codes in
    // types are the java.sql.Types values INTEGER and VARCHAR, which line up with the two extra
    // placeholders.
    Object inParams[] = { product.getBank(), product.getBranch(), product.getProductDate(), operatorId, product.getModule(), product.getScheme(), product.getAcctNo() };
    int types[] = { 4, 12 };
    SPInfo spInfo = null;
    IDataMgr datamgr = getDataMgr();
    try {
      spInfo = datamgr.callProcedure("{call DMSP_RDPRODUCTCREATION(?,?,?,?,?,?,?,?,?)}", inParams, types);
    } catch (SQLException spEx) {
      Object[] objs = new Object[1];
      objs[0] = product.getAcctNo();
      // The failure is reported with the account number as the message parameter so the caller can
      // tell which product creation failed.
      throw new DMEjbException(new ExCode("rd.product.creation.failed", objs));
    }
    return spInfo;
  }

  private void insertMemo(AccountMemo memo) throws RemoteException {
    IDataMgr datamgr = getDataMgr();
    try {
      datamgr.insertPO(memo);
    } catch (SQLException inEx) {
      Object[] sqlParams = { "ACCOUNTMEMO" };
      throw new DMEjbException(new ExCode("error.ins.table", sqlParams), inEx);
    }
  }

  private void updateMemo(AccountMemo memo) throws RemoteException {
    // A fresh object carries only memo text, operator, officer, entered date and customer ISN as
    // update values. The row itself is chosen by bank, account ISN, updatedBy and event number.
    AccountMemo accountMemo = new AccountMemo();
    accountMemo.setMemo(memo.getMemo());
    accountMemo.setOperatorId(memo.getOperatorId());
    accountMemo.setOfficerId(memo.getOfficerId());
    accountMemo.setEnteredDate(memo.getEnteredDate());
    accountMemo.setCustIsn(memo.getCustIsn());
    QueryByExample query = new QueryByExample();
    AccountMemo qEx = (AccountMemo) query.makeExamplePO(accountMemoClass == null ? (accountMemoClass = classForName("dm.persist.accounts.AccountMemo")) : accountMemoClass);
    qEx.setBank(memo.getBank());
    qEx.setAcctIsn(memo.getAcctIsn());
    qEx.setUpdatedBy(memo.getUpdatedBy());
    qEx.setEventNo(memo.getEventNo());
    IDataMgr datamgr = getDataMgr();
    try {
      datamgr.updatePO(accountMemo, query);
    } catch (SQLException inEx) {
      Object[] sqlParams = { "ACCOUNTMEMO" };
      throw new DMEjbException(new ExCode("error.ins.table", sqlParams), inEx);
    }
  }

  /**
   * Deletes every row matching bank, account ISN, updatedBy and event number; the other fields of
   * memo play no part.
   */
  private void deleteMemo(AccountMemo memo) throws RemoteException {
    QueryByExample query = new QueryByExample();
    AccountMemo qEx = (AccountMemo) query.makeExamplePO(accountMemoClass == null ? (accountMemoClass = classForName("dm.persist.accounts.AccountMemo")) : accountMemoClass);
    qEx.setBank(memo.getBank());
    qEx.setAcctIsn(memo.getAcctIsn());
    qEx.setUpdatedBy(memo.getUpdatedBy());
    qEx.setEventNo(memo.getEventNo());
    IDataMgr datamgr = getDataMgr();
    try {
      datamgr.deletePO(query);
    } catch (SQLException delEx) {
      Object[] sqlParams = { "ACCOUNTMEMO" };
      throw new DMEjbException(new ExCode("error.del.table", sqlParams), delEx);
    }
  }

  /**
   * Mode 1 inserts, 2 updates, and 3 deletes only when delete is true. Any other mode, and mode 3
   * with delete false, does nothing and raises no error.
   */
  public void saveMemo(AccountMemo memo, int mode, boolean delete) throws RemoteException {
    if (mode == 1) {
      insertMemo(memo);
    } else if (mode == 2) {
      updateMemo(memo);
    } else if (mode == 3 && delete) {
      deleteMemo(memo);
    }
  }

  /**
   * Reads the account-level memo, which is the row with updatedBy "M" and event number 0 for the
   * account's bank and ISN. It returns an empty string when there is no row or its memo is null.
   */
  public String getMemo(CustomerAccount customerAcc) throws RemoteException {
    String memoText = "";
    QueryByExample query = new QueryByExample();
    AccountMemo accMemo;
    query.setSelectFields(new String[] { "MEMO" });
    AccountMemo qEx = (AccountMemo) query.makeExamplePO(accountMemoClass == null ? (accountMemoClass = classForName("dm.persist.accounts.AccountMemo")) : accountMemoClass);
    qEx.setBank(customerAcc.getBank());
    qEx.setUpdatedBy("M");
    qEx.setEventNo(0);
    qEx.setAcctIsn(customerAcc.getAcctIsn());
    IDataMgr datamgr = getDataMgr();
    try {
      accMemo = (AccountMemo) datamgr.getPO(query);
    } catch (SQLException gdEx) {
      Object[] sqlParams = { "AccountMemo" };
      throw new DMEjbException(new ExCode("error.fetch.table", sqlParams), gdEx);
    }
    if (accMemo != null && accMemo.getMemo() != null) {
      memoText = accMemo.getMemo();
    }
    return memoText;
  }

  /**
   * Fetch the TD payment cash amount
   *
   * @param acctIsn account ISN
   * @return Cash payment for given account ISN
   */
  public double getTdPaymentCashAmt(long acctIsn) throws RemoteException {
    TDPaymentDetail tdPaymentDetail;
    QueryByExample query = new QueryByExample();
    TDPaymentDetail qEx = (TDPaymentDetail) query.makeExamplePO(tdPaymentDetailClass == null ? (tdPaymentDetailClass = classForName("dm.persist.trans.TDPaymentDetail")) : tdPaymentDetailClass);
    qEx.setAcctIsn(acctIsn);
    // Only the AMTBYCASH column is selected, and the row is matched by account ISN alone.
    query.setSelectFields(new String[] { "AMTBYCASH" });
    IDataMgr datamgr = getDataMgr();
    try {
      tdPaymentDetail = (TDPaymentDetail) datamgr.getPO(query);
    } catch (SQLException gdEx) {
      Object[] sqlParams = { "TDPAYMENTDETAILS" };
      throw new DMEjbException(new ExCode("error.fetch.table", sqlParams), gdEx);
    }
    return tdPaymentDetail.getAmountByCash();
  }

  /**
   * This method returns the over due amount of the given account
   */
  public double getOverDueAmount(CustomerAccount acctObject, String type, String chargeForPen, Date tranDate, boolean failIfNoTermLoanData) throws RemoteException {
    // The result depends on product type. Type 4 gives a value only for scheme type "R", and type
    // 2 gives one only after the review date. Every other type returns 0.
    double principleOverdue = 0.00D, interestOverdue = 0.00D, refundAmount = 0.00D;
    double overdueAmt = 0.00D;
    double availbleBal = acctObject.getLocalAvailableBalance();
    long acctIsn = acctObject.getAcctIsn();
    Date reviewDate = acctObject.getReviewDate();
    // For type 4 with scheme type "R": once the review date is before tranDate, the overdue amount
    // is the size of a negative available balance, so a balance of -2500 gives 2500 and a positive
    // one gives 0. Before that date it comes from the term loan arrears.
    if (Module.compareProductType(type, 4)) {
      Scheme scheme = (Scheme) AppParams.getImplementedScheme(acctObject.getBank(), acctObject.getBranch(), acctObject.getModule(), acctObject.getScheme());
      String schemeType = scheme.getSchemeType();
      if (schemeType.equalsIgnoreCase("R")) {
        if (reviewDate.before(tranDate)) {
          if (availbleBal < 0) {
            overdueAmt = Math.abs(availbleBal);
          } else {
            overdueAmt = 0.0D;
          }
        } else {
          TermLoansData tLoanData = ensureTimingStorage().fetchTermLoanData(acctObject.getBank(), acctObject.getBranch(), acctIsn);

          // With no term loan row, the failIfNoTermLoanData flag decides between raising
          // "no.term.loan.data" and returning the current total, which is still 0 here.
          if (tLoanData == null) {
            if (failIfNoTermLoanData)
              throw new DMEjbException(new ExCode("no.term.loan.data"));
            else
              return overdueAmt;
          }

          principleOverdue = tLoanData.getArrearsPrinciple();
          interestOverdue = tLoanData.getArrearsPenalInterest();
          refundAmount = tLoanData.getArrearsNormalInterest();

          // "P" takes principal arrears only, "I" penal plus normal interest, and "B" all three.
          // With principal 1000, penal 50 and normal 200, "B" gives 1250 and "I" gives 250. Any
          // other code leaves the amount at 0.
          if (chargeForPen.equalsIgnoreCase("P"))
            overdueAmt = principleOverdue;
          else if (chargeForPen.equalsIgnoreCase("I"))
            overdueAmt = interestOverdue + refundAmount;
          else if (chargeForPen.equalsIgnoreCase("B"))
            overdueAmt = interestOverdue + refundAmount + principleOverdue;
        }
      }
    } else if (Module.compareProductType(type, 2)) {
      // A missing review date defaults to one year after the open date and is written back into
      // acctObject, so the caller's object is changed.
      if (reviewDate == null) {
        reviewDate = DateUtil.addYear(acctObject.getOpenDate(), 1);
        acctObject.setReviewDate(reviewDate);
      }
      if (reviewDate.before(tranDate)) {
        if (availbleBal < 0) {
          overdueAmt = Math.abs(availbleBal);
        } else
          overdueAmt = 0.0D;
      }
    }

    return overdueAmt;
  }

  /**
   * Each call builds a new EJBHomeCache, looks up the loan manager home with the DMServers address
   * settings and creates a new bean. A CreateException becomes an unchecked DMRuntimeException.
   */
  private static ILoanMgr ensureTimingStorage() throws RemoteException {
    ILoanMgr timingHelper = null;
    try {
      ILoanMgrHome timingHome = (ILoanMgrHome) new EJBHomeCache().getHome("dm.bean.loans.ILoanMgrHome", "ILoanMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      timingHelper = timingHome.create();
    } catch (CreateException cexOuter) {
      throw new DMRuntimeException(new ExCode("home.create.failed"), cexOuter);
    }
    return timingHelper;
  }

  public double getTotalOverDueAmt(String bank, String branch, long custIsn, Date tranDate) throws RemoteException {

    SPInfo overDueAmt = null;
    // The database function takes bank, branch, customer ISN and date. Return type 8 is
    // java.sql.Types.DOUBLE, read back through getDouble, and the empty types array declares no
    // further outputs.
    Object obArray[] = { bank, branch, new Long(custIsn), tranDate };
    int types[] = {};
    int datatype = 8;
    IDataMgr datamgr = getDataMgr();
    try {
      overDueAmt = datamgr.callFunction("{? = call DMSF_GETCUSTOD(?,?,?,?)}", obArray, datatype, types);
    } catch (SQLException fnEx) {
      throw new DMEjbException(new ExCode("error.in.fetching.overdue.amt"), fnEx);
    }
    return overDueAmt.getDouble();
  }

  /**
   * Runs in two steps: first the TD account row matched by bank and ISN is updated, then
   * DMSP_UPDINTDTLSINTDSTBL is called. A failure in the first step stops the procedure call.
   */
  public void updateTDPeriodChangeValues(CustomerAccount custActs, double paidAmt, String actionType, int diff) throws RemoteException {
    IDataMgr datamgr = getDataMgr();
    QueryByExample query = new QueryByExample();
    TDAccount qEx = (TDAccount) query.makeExamplePO(tdAccountClass == null ? (tdAccountClass = classForName("dm.persist.accounts.TDAccount")) : tdAccountClass);
    qEx.setBank(custActs.getBank());
    qEx.setAcctIsn(custActs.getAcctIsn());
    TDAccount tdAcct = new TDAccount();
    // initPrimitivesAsNull runs before any setter, so the update object starts with its primitives
    // cleared and holds only the values set below, including status "M".
    tdAcct.initPrimitivesAsNull();
    tdAcct.setInterestRate(custActs.getInterestRate());
    tdAcct.setUnitOfPeriod(custActs.getUnitOfPeriod());
    tdAcct.setPeriod(custActs.getPeriod());
    tdAcct.setMaturityDate(custActs.getMaturityDate());
    tdAcct.setMatAmountPayableLocal(custActs.getMatAmountPayableLocal());
    tdAcct.setAcctStatus("M");

    Scheme scheme = AppParams.getImplementedScheme(custActs.getBank(), custActs.getBranch(), custActs.getModule(), custActs.getScheme());

    if (scheme != null) {
      String deprecatedTDAmt = scheme.getDepositOrInstallmentFreq();
      if (deprecatedTDAmt != null) {
        // For a scheme frequency of "M", the principal is recomputed as period times installment
        // and rounded. For example, 12 × 500.4 = 6004.8 is stored as 6005.
        if (deprecatedTDAmt.equalsIgnoreCase("M")) {
          tdAcct.setPrincipleAmountLocal(Math.round((custActs.getPeriod() * custActs.getInstallmentAmountLocal())));
        }
      }
      // The RD amount due is rounded with the scheme's own round-off flag and factor before it is
      // stored. The scheme null check only skips this step and the principal step; it does not
      // skip the update.
      double updTDValue = getAccountManager().interestRoundingAmount(scheme.getInterestRoundOffFlag(), scheme.getInterestRoundingFactor(), custActs.getRdAmountDue());
      tdAcct.setRdAmountDue(updTDValue);
    }

    try {
      datamgr.updatePO(tdAcct, query);
    } catch (SQLException udEx) {
      throw new DMEjbException(new ExCode("error.updating.accountmaster"));
    }
    // Thirteen inputs fill a fifteen-placeholder call, with open date and principal each passed
    // twice. The principal comes from custActs, not from the value recomputed into tdAcct above.
    Object[] procParams = { new Long(custActs.getAcctIsn()),
        custActs.getOpenDate(),
        new Double(custActs.getPrincipleAmountLocal()),
        new Double(paidAmt),
        actionType,
        new Integer(diff),
        custActs.getOpenDate(),
        new Double(custActs.getPrincipleAmountLocal()),
        new Double(custActs.getInterestRate()),
        custActs.getUnitOfPeriod(),
        new Integer(custActs.getPeriod()),
        new Double(0),
        new Double(0),
    };
    int[] procParamsType = { 4, 12 };
    String qry_ProcCall = "{call DMSP_UPDINTDTLSINTDSTBL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
    try {
      datamgr.callProcedure(qry_ProcCall, procParams, procParamsType);
    } catch (SQLException upEx) {
      Object[] params = { "CUSTIDFORTDS", "CUSTOMERACSFORTDS" };
      throw new DMEjbException(new ExCode("error.upd.table", params), upEx);
    }
  }

  /**
   * Update pending interest in term loan data
   *
   * @param termLoans term loans data
   */
  public void updatePendingInterest(TermLoansData termLoans) throws RemoteException {
    QueryByExample query = new QueryByExample();
    TermLoansData qEx = (TermLoansData) query.makeExamplePO(termLoansDataClass == null ? (termLoansDataClass = classForName("dm.persist.accounts.TermLoansData")) : termLoansDataClass);
    AccountKey acctKey = new AccountKey(termLoans.getBank(), termLoans.getBranch(), termLoans.getModule(), termLoans.getScheme(), termLoans.getAcctNo());
    IAccountMgr accountMgr = getAccountMgr();
    // The loaded account is cast to TLAccount, so the key must name a term loan account or the
    // cast fails before any update.
    TLAccount custAcct = (TLAccount) accountMgr.getCustomerAccount(acctKey, true);
    countAccountsByIsn(custAcct.getAcctIsn());
    double pendingInt = termLoans.getPendingInterest();
    TermLoansData tLoanData = new TermLoansData();
    // Starting from cleared primitives means pending interest is the only value supplied to the
    // update, which is matched by account ISN alone.
    tLoanData.initPrimitivesAsNull();
    tLoanData.setPendingInterest(pendingInt);
    qEx.setAcctIsn(custAcct.getAcctIsn());
    IDataMgr datamgr = getDataMgr();
    try {
      datamgr.updatePO(tLoanData, query);
    } catch (SQLException udEx) {
      throw new DMEjbException(new ExCode("error.updating.pending.int"), udEx);
    }
  }

  /**
   * Get the uncharged interest of an account
   *
   * @param acctKey account key
   * @return the uncharged interest
   */
  public double getUnchargedInterestOfNPAAcct(AccountKey acctKey) throws RemoteException {
    // Adds up interest amount minus amount recovered over the interest history rows not yet
    // charged for the account. For example, amounts 300 and 200 with 100 recovered give 400. The
    // result is 0 when no object comes back.
    double intAmount = 0.00D;
    try {

      QueryByExample query = new QueryByExample();
      InterestHistory qEx = (InterestHistory) query.makeExamplePO(interestHistoryClass == null ? (interestHistoryClass = classForName("dm.persist.accounts.InterestHistory")) : interestHistoryClass);
      qEx.setBank(acctKey.getBank());
      qEx.setBranch(acctKey.getBranch());
      qEx.setModule(acctKey.getModule());
      qEx.setScheme(acctKey.getScheme());
      qEx.setAcctNo(acctKey.getAcctNo());
      qEx.setIsCharged(false);
      query.addRestriction("isCharged", 12);
      StringBuffer sb = new StringBuffer();
      // Each column is wrapped in DMSF_NVLDOUBLE with 0 before summing. The expression is aliased
      // INTERESTAMOUNT so the sum is read back through getInterestAmount.
      sb.append("sum(DMSF_NVLDOUBLE(" + qEx.getDbColumnFor("InterestAmount") + ", 0))-");
      sb.append(" sum(DMSF_NVLDOUBLE(" + qEx.getDbColumnFor("AmountRecovered") + ", 0)) ");
      sb.append(" as INTERESTAMOUNT");
      query.setSelectFields(new String[] { sb.toString() });
      InterestHistory intHist = new InterestHistory();
      IDataMgr dataMgr = getDataMgr();
      intHist = (InterestHistory) dataMgr.getPO(query);
      if(intHist != null)
      intAmount = intHist.getInterestAmount();
    } catch (SQLException noHistFnd) {
      Object[] sqlParams = { "INTERESTHISTORY" };
      throw new DMEjbException(new ExCode("error.fetch.table", sqlParams), noHistFnd);
    }
    return intAmount;
  }

  /**
   * Fetch the TD Interest History for given bank, account ISN
   *
   * @param bank    the bank
   * @param acctIsn account isn
   * @return TD Interest Payment History
   */
  public TDInterestPayHist[] fetchTDIntPayHistory(String bank, long acctIsn) throws RemoteException {
    RowSet rs = null;
    // For each interest payment row of the bank and ISN, it looks up the credited account's name
    // in ACCOUNTMASTER and its description in GENERALLEDGER. The two are joined into ACCTNAME.
    String query = "SELECT INTCRMODULE, INTCRSCHEME, INTCRACCTNO, NAMELONG||DESCRIPTION ACCTNAME, INTPAYMENTDT, TDSAMOUNT, INTAMOUNT " + "FROM" + "(SELECT INTCRMODULE, INTCRSCHEME, INTCRACCTNO, (SELECT NAMELONG FROM ACCOUNTMASTER WHERE ACCOUNTISN=INTCRACCTISN AND MODULE=INTCRMODULE AND SCHEME=INTCRSCHEME AND ACCOUNTNO=INTCRACCTNO) NAMELONG," + "(SELECT DESCRIPTION FROM GENERALLEDGER WHERE ACCOUNTISN=INTCRACCTISN AND MODULE=INTCRMODULE AND SCHEME=INTCRSCHEME AND ACCOUNTNO=INTCRACCTNO) DESCRIPTION, " + "INTPAYMENTDT, INTAMOUNT, TDSAMOUNT, INTCRACCTISN " + "FROM TDINTPAYHIST WHERE BANK=? AND ACCOUNTISN=?) INTDETAIL";
    Object inParams[] = { bank, new Long(acctIsn) };
    IDataMgr datamgr = getDataMgr();
    try {
      rs = datamgr.getRowSet(query, inParams);
      // An empty result is reported as an error rather than returned as an empty array.
      if (isRowSetEmpty(rs)) {
        throw new DMEjbException(new ExCode("no.int.det.found.for.acct"));
      }

      TDInterestPayHist[] tdIntHistArray = toTdInterestPayHists(rs);
      return tdIntHistArray;
    } catch (SQLException rsEx) {
      Object[] sqlParams = { "TDINTPAYHIST" };
      throw new DMEjbException(new ExCode("error.fetch.table", sqlParams), rsEx);
    }
  }

  /**
   * The array is sized by moving to the last row and reading its row number, then rewound with
   * beforeFirst, so the RowSet must support scrolling. Three rows give an array of length 3,
   * filled at indexes 0 to 2.
   */
  private TDInterestPayHist[] toTdInterestPayHists(RowSet rs) throws SQLException {
    TDInterestPayHist[] tdIntHistArray;
    int j = 0;
    rs.last();
    tdIntHistArray = new TDInterestPayHist[rs.getRow()];
    rs.beforeFirst();
    while (rs.next()) {
      TDInterestPayHist tdIntPayHist = new TDInterestPayHist(rs);
      // ACCTNAME is set separately after the row constructor because it is a computed column of
      // the query.
      tdIntPayHist.setIntCreditAcctName(rs.getString("ACCTNAME"));
      tdIntHistArray[j] = tdIntPayHist;
      j++;
    }
    return tdIntHistArray;
  }

  /**
   * These Class references start out null and are filled on first use by the conditional
   * expressions in the methods above. As static fields they are shared by every instance of this
   * class.
   */
  public static Class customerAccountClass;
  public static Class accountKeyClass;
  public static Class cachedClassC;
  public static Class tdAccountClass;
  public static Class tdRecptInventoryClass;
  public static Class accountProductClass;
  public static Class accountMemoClass;
  public static Class tdPaymentDetailClass;
  public static Class termLoansDataClass;
  public static Class interestHistoryClass;

}
