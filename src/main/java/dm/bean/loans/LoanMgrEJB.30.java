package dm.bean.loans;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DLAccount;
import dm.persist.accounts.InterestHistory;
import dm.persist.common.AuditTrail;
import dm.persist.common.CasteMaster;
import dm.persist.common.SPInfo;
import dm.persist.loans.AccountSuite;
import dm.persist.loans.DrawalHeader;
import dm.persist.loans.DrawlHeaderInfo;
import dm.persist.loans.LoanInstallments;
import dm.persist.loans.Pacs;
import java.rmi.RemoteException;
import java.sql.Date;

/**
 * The loan manager bean handles drawal headers, installment schedules, drawing power, society and
 * caste lookups, the uncharged-interest procedure, and account suite actions.
 */
public class LoanMgrEJB extends DMBean {
  /**
   * The Class fields are shared by all instances and filled on first use through loadClassByName.
   * Every query below reads them through the same null check.
   */
  public static Class borrowerClass;
  public static Class caseMasterClass;
  public static Class caseRegInfoClass;
  public static Class loanScrutinyInfoClass;
  public static Class accountSuiteClass;
  public static Class groupMemberDtlClass;
  public static Class drawalHeaderClass;
  public static Class pacsClass;
  public static Class interestHistoryClass;
  public static Class loanInstallmentsClass;
  public static Class dlAccountClass;
  public static Class casteMasterClass;
  private DrawalHeader[] fetchDrawalHeaders(AccountKey ak,int startRowNo,int endRowNo) throws java.rmi.RemoteException {
    QueryByExample qbe = new QueryByExample();
    // The example row is matched on bank, branch, module, scheme and account number, and ordered
    // by the database column for DrawalNo.
    DrawalHeader drawalHeaderSample =
      (DrawalHeader)qbe.makeExamplePO(drawalHeaderClass == null ? (drawalHeaderClass = loadClassByName("dm.persist.loans.DrawalHeader")) : drawalHeaderClass);
    drawalHeaderSample.setBank(ak.getBank());
    drawalHeaderSample.setBranch(ak.getBranch());
    drawalHeaderSample.setModule(ak.getModule());
    drawalHeaderSample.setScheme(ak.getScheme());
    drawalHeaderSample.setAcctNo(ak.getAcctNo());

    qbe.setOrderByFields(new String[] {drawalHeaderSample.getDbColumnFor("DrawalNo")});

    DrawalHeader[] drawalHeaders = null;
    String tableName[] = {"DRAWLHEADER"};
    try {
      drawalHeaders = (DrawalHeader[]) getDataMgr().getRowsInRange(qbe,startRowNo,endRowNo);
      // A null result becomes a "no records" error, so callers never receive null.
      if (drawalHeaders == null) { throw new DMEjbException(new ExCode("no.recs.in.table",tableName)); }
    } catch(java.sql.SQLException se) {
      throw new DMEjbException(new ExCode("error.fetch.table", tableName), se);
    }
    return(drawalHeaders);
  }

  private int countDrawalHeaders(AccountKey ak) throws java.rmi.RemoteException {
    QueryByExample qbe = new QueryByExample();
    int cnt = 0;
    DrawalHeader drawalHeaderSample =
      (DrawalHeader)qbe.makeExamplePO(drawalHeaderClass == null ? (drawalHeaderClass = loadClassByName("dm.persist.loans.DrawalHeader")) : drawalHeaderClass);
    drawalHeaderSample.setBank(ak.getBank());
    drawalHeaderSample.setBranch(ak.getBranch());
    drawalHeaderSample.setModule(ak.getModule());
    drawalHeaderSample.setScheme(ak.getScheme());
    drawalHeaderSample.setAcctNo(ak.getAcctNo());

    try {
      cnt = getDataMgr().getCountRows(qbe);
    } catch(java.sql.SQLException se) {
      throw new DMEjbException(new ExCode("error.fetch.count.rows"), se);
    }
    return(cnt);
  }


  public LoanInstallments[] fetchLoanInstallments(String bank, String branch, long acctIsn,long drawalNo) throws java.rmi.RemoteException {

    QueryByExample qbe = new QueryByExample();
    // The query is matched on bank, branch, account ISN and drawal number, and ordered by
    // Instsrno. The result may be null; getDLLoanInstallments turns that into an error.
    LoanInstallments installmentsSample = (LoanInstallments)qbe.makeExamplePO(loanInstallmentsClass == null ? (loanInstallmentsClass = loadClassByName("dm.persist.loans.LoanInstallments")) : loanInstallmentsClass);

    installmentsSample.setBank(bank);
    installmentsSample.setBranch(branch);
    installmentsSample.setAcctIsn(acctIsn);
    installmentsSample.setDrawalNo(drawalNo);

    qbe.setOrderByFields(new String[] {installmentsSample.getDbColumnFor("Instsrno")});

    LoanInstallments[] installments = null;
    String tableName[] = {"LOANINSTALLMENTS"};
    try {
      installments = (LoanInstallments[]) getDataMgr().getPOList(qbe);
    } catch(java.sql.SQLException se) {
      throw new DMEjbException(new ExCode("error.fetch.table", tableName), se);
    }

    return(installments);

  }

  /**
   * Reconciles the old and new repayment schedules after a repay. Pairs are matched by index, so
   * newInstallments must be at least as long as oldInstallments whenever oldInstallments is not
   * null. Only pairs where equals holds and the new entry has action 2 are compared. The return
   * value reflects the insert step alone: it is false when no entry qualified for insertion, even
   * if rows were deleted or updated.
   */
  public boolean doInstallmentRePaySchedule(DrawlHeaderInfo drawalHeaderInfo,AuditTrail auditTrail) throws java.rmi.RemoteException {
    boolean insertStatus = false;
    int i = 0;
    LoanInstallments[] oldInstallments = drawalHeaderInfo.getOldLoanInstallments();
    LoanInstallments[] newInstallments = drawalHeaderInfo.getNewLoanInstallments();
    ArrayList updateInstallmentsList = new ArrayList();
    ArrayList deleteInstallmentsList = new ArrayList();

    //Filter out uneffected records
    if (oldInstallments != null){
      for (i=0; i< oldInstallments.length; i++) {
        // A pair is updated if the amount, the balance or the date changed, or if a positive
        // amount now has a zero balance. Otherwise, an entry whose new amount is 0 is deleted,
        // which here means the old amount was 0 too. An unchanged nonzero entry is left alone.
        if (oldInstallments[i].equals(newInstallments[i]) && newInstallments[i].getAction() == 2 ) {
          if (oldInstallments[i].getInstamt() != newInstallments[i].getInstamt() ||
              oldInstallments[i].getInstbalance() != newInstallments[i].getInstbalance() ||
              (oldInstallments[i].getInstamt() > 0 && newInstallments[i].getInstbalance() == 0) ||
              oldInstallments[i].getInstdate().compareTo(newInstallments[i].getInstdate()) != 0) {
            updateInstallmentsList.add(newInstallments[i]);
          } else if (newInstallments[i].getInstamt() == 0) {
            deleteInstallmentsList.add(newInstallments[i]);
          }
        }
      }
    }
    // Insert new installment records
    insertStatus = insertInstallments(newInstallments,auditTrail);
    // Delete details records which are not required to modified
    deleteInstallments(deleteInstallmentsList,auditTrail);
    // Modify installment records which are effected by REPAY
    updateInstallments(updateInstallmentsList,oldInstallments,newInstallments,auditTrail);
    return(insertStatus);
  }

  private boolean insertInstallments(LoanInstallments[] newInstallments,AuditTrail auditTrail) throws java.rmi.RemoteException {
    int i = 0;
    boolean status = false;
    LoanInstallments[] matchingInstallments = selectInstallmentsToInsert(newInstallments);
    if (matchingInstallments != null && matchingInstallments.length != 0) {
      try {
        getDataMgr().insertPOBatch(matchingInstallments);
        status = true;
        insertInstallmentAuditTrails(matchingInstallments,auditTrail);
      } catch(java.sql.SQLException se) {
        String tableName[] = {"LOANINSTALLMENTS"};
        throw new DMEjbException(new ExCode("error.ins.table",tableName),se);
      }
    }
    return(status);
  }

  private LoanInstallments[] selectInstallmentsToInsert(LoanInstallments[] newInstallments) {
    if (newInstallments == null || newInstallments.length == 0) { return(null); }
    int i = 0;
    ArrayList matchingInstallments = new ArrayList();
    for (i=0; i<newInstallments.length; i++) {
      // Only entries with action 1 and a positive amount qualify, so zero-amount rows are never
      // inserted. The array elements are changed in place: a new row starts with its balance equal
      // to its amount, so 500 gives a balance of 500.
      if (newInstallments[i].getInstamt() > 0 && newInstallments[i].getAction() == 1) {
        newInstallments[i].setInstamt(newInstallments[i].getInstamt());
        newInstallments[i].setInstbalance(newInstallments[i].getInstamt());
        matchingInstallments.add(newInstallments[i]);
      }
    }
    return((LoanInstallments[]) matchingInstallments.toArray(new LoanInstallments[0]));
  }

  private void insertInstallmentAuditTrails(LoanInstallments[] installments,AuditTrail auditTrail) throws java.rmi.RemoteException {
    int i = 0;
    for (i=0; i<installments.length; i++) {
      getMainMgr().insertColumnWiseAuditTrailsForCreate(installments[i],auditTrail);
    }
  }


  private void deleteInstallments(ArrayList deleteInstallmentsList,AuditTrail auditTrail) throws java.rmi.RemoteException {
    int i = 0;
    // Each row is deleted by its full key, including the serial number, and its delete audit is
    // written right after.
    if (deleteInstallmentsList.size() == 0) { return; }
    LoanInstallments[] deleteInstallments = (LoanInstallments[])deleteInstallmentsList.toArray(new LoanInstallments[0]);

    for (i=0;i<deleteInstallments.length;i++) {
      deleteInstallment(deleteInstallments[i].getBank(),deleteInstallments[i].getBranch(),deleteInstallments[i].getAcctIsn(),deleteInstallments[i].getDrawalNo(),deleteInstallments[i].getInstsrno());
      getMainMgr().insertColumnWiseAuditTrailsForDelete(deleteInstallments[i],auditTrail);
    }
  }


  private void deleteInstallment(String bank, String branch,long accountIsn,long drawalNo,int instSrno) throws java.rmi.RemoteException {

    QueryByExample qbe = new QueryByExample();
    LoanInstallments installments = (LoanInstallments)qbe.makeExamplePO(loanInstallmentsClass == null ? (loanInstallmentsClass = loadClassByName("dm.persist.loans.LoanInstallments")) : loanInstallmentsClass);
    installments.setBank(bank);
    installments.setBranch(branch);
    installments.setAcctIsn(accountIsn);
    installments.setDrawalNo(drawalNo);
    installments.setInstsrno(instSrno);

    try {
       getDataMgr().deletePO(qbe);
    } catch(java.sql.SQLException se) {
       String tableName[] = {"LOANINSTALLMENTS"};
       throw new DMEjbException(new ExCode("error.del.table",tableName),se);
    }
  }


  private void updateInstallments(ArrayList updateInstallmentsList,LoanInstallments[] oldInstallments,LoanInstallments[] newInstallments,AuditTrail auditTrail) throws java.rmi.RemoteException{
      int i = 0;
      if (updateInstallmentsList.size() == 0) { return; }
      LoanInstallments[] updateInstallments = (LoanInstallments[])updateInstallmentsList.toArray(new LoanInstallments[0]);

       // update amount, credit, balance and date of the changed installment records
      updateInstallmentAmounts(updateInstallments);

      // The update audit is written for every old/new pair by index, not only for the entries in
      // updateInstallmentsList.
      for (i = 0; i < oldInstallments.length; i++) {
        getMainMgr().insertColumnWiseAuditTrailsForUpdate(newInstallments[i], oldInstallments[i], auditTrail);
      }
 }

  private void updateInstallmentAmounts(LoanInstallments[] installments) throws java.rmi.RemoteException {
    QueryByExample[] qbeEx = new QueryByExample[installments.length];
    LoanInstallments[] installmentsEx = new LoanInstallments[installments.length];
    LoanInstallments[] installmentsVal = new LoanInstallments[installments.length];
    for (int i=0; i<installments.length; i++) {
      qbeEx[i] = new QueryByExample();
      installmentsEx[i] = (LoanInstallments)qbeEx[i].makeExamplePO(loanInstallmentsClass == null ? (loanInstallmentsClass = loadClassByName("dm.persist.loans.LoanInstallments")) : loanInstallmentsClass);
      installmentsEx[i].setBank(installments[i].getBank());
      installmentsEx[i].setBranch(installments[i].getBranch());
      installmentsEx[i].setAcctIsn(installments[i].getAcctIsn());
      installmentsEx[i].setDrawalNo(installments[i].getDrawalNo());
      installmentsEx[i].setInstsrno(installments[i].getInstsrno());
      installmentsVal[i] = new LoanInstallments();
      // The value object starts with its primitives initialised as null. Only amount, credit,
      // balance and date are set on it, while the key fields go in the matching example.
      installmentsVal[i].initPrimitivesAsNull();
      installmentsVal[i].setInstamt(installments[i].getInstamt());
      installmentsVal[i].setInstcredit(installments[i].getInstcredit());
      // The stored balance is recomputed as amount minus credit, ignoring the incoming balance.
      // For example, amount 1000 and credit 250 give a balance of 750.
      installmentsVal[i].setInstbalance(installments[i].getInstamt() - installments[i].getInstcredit());
      installmentsVal[i].setInstdate(installments[i].getInstdate());
    }
    try {
      getDataMgr().updatePOBatch(installmentsVal, qbeEx);
    } catch(java.sql.SQLException se) {
      String tableName[] = {"ACCOUNTMASTER"};
      throw new DMEjbException(new ExCode("error.upd.table",tableName), se);
     }

  }

  private void recalculateDrawingPower(CustomerAccount customerAccount,double oldCredit,double toCredit,java.sql.Date lastTranDate) throws java.rmi.RemoteException {
    double dp = 0.0;
    // The drawing power is moved by the difference in credit and then kept within 0 and the
    // sanctioned limit. For example, DP 8000 - 1000 + 3000 = 10000 is capped to a limit of 9000.
    // The procedure then runs with the last transaction date.
    dp = customerAccount.getDrawingPower() - oldCredit + toCredit;
    if (dp > customerAccount.getLimitSanctioned()) { dp = customerAccount.getLimitSanctioned(); }
    if (dp < 0) { dp = 0.0; }
    updateDrawingPower(customerAccount.getBank(),customerAccount.getBranch(),customerAccount.getAcctIsn(),dp);
    runAutoDpCalcProcedure(customerAccount.getBank(),customerAccount.getBranch(),lastTranDate,customerAccount.getAcctIsn());
  }

   private void runAutoDpCalcProcedure(String bank,String branch,java.sql.Date toDate,long acctIsn) throws java.rmi.RemoteException {
    SPInfo spInfo = null;
    // The four input values and the two entries in typeArray together fill the six placeholders.
    String qryStmt = "{call DMSP_AUTODPCALCAC(?,?,?,?,?,?)}";
    Object valueArray[] = {bank, branch, toDate, new Long(acctIsn)};
    int typeArray[] = {4, 12};

    try {
      spInfo = getDataMgr().callProcedure(qryStmt, valueArray, typeArray);
    } catch(java.sql.SQLException se) {
      throw new DMEjbException(new ExCode("proc.call.exception"), se);
    }
  }

  private void updateDrawingPower(String bank,String branch,long acctIsn,double dp) throws java.rmi.RemoteException {
    QueryByExample qbe = new QueryByExample();
    DLAccount dlAccSample = (DLAccount)qbe.makeExamplePO(dlAccountClass == null ? (dlAccountClass =loadClassByName("dm.persist.accounts.DLAccount")) : dlAccountClass);

    DLAccount dlAccount = new DLAccount();
    dlAccount.initPrimitivesAsNull();
    dlAccount.setDrawingPower(dp);

    // set key value
    dlAccSample.setBank(bank);
    dlAccSample.setBranch(branch);
    dlAccSample.setAcctIsn(acctIsn);

    try {
      getDataMgr().updatePO(dlAccount,qbe);
    } catch(java.sql.SQLException se) {
      String tableName[] = {"ACCOUNTMASTER"};
      throw new DMEjbException(new ExCode("error.upd.table",tableName), se);
    }
  }


  // Get society name from society code and bank_code and branch_code
  public String fetchPacsName(String bankCode,String branchCode,int pacsCode) throws java.rmi.RemoteException {
    Pacs pacsObj = null;
    QueryByExample qbe = new QueryByExample();
    Pacs pacsSample = (Pacs)qbe.makeExamplePO(pacsClass == null ? (pacsClass = loadClassByName("dm.persist.loans.Pacs")) : pacsClass);
    pacsSample.setBankCode(bankCode);
    pacsSample.setBranchCode(branchCode);
    pacsSample.setPacsCode(pacsCode);

    try {
      pacsObj = (Pacs)getDataMgr().getPO(qbe);
    } catch (java.sql.SQLException se) {
      String[] tableName = { "PACSMASTER" };
      throw new DMEjbException((new ExCode("error.fetch.table",tableName)), se);
    }
    // A missing society is reported as an invalid code rather than as null.
    if (pacsObj == null) {
      throw new DMEjbException(new ExCode("invalid.society.code"));
    }
    return(pacsObj.getPacsName());
  }


  // Check whether borrower, category and caste exist or not
  public void validatePacsCategoryAndCustomer(String bankCode,String customerId,int categoryCode,int casteCode) throws java.rmi.RemoteException {
    // A null or blank customer id skips the customer check, and a caste code of 0 or less skips
    // the caste check. The category is always validated.
    if (customerId !=null && customerId.trim().length()>0) {
      validateCustomer(bankCode,customerId);
    }
    validateCategoryCode(categoryCode);
    if (casteCode>0) {
      validateCasteCode(bankCode,casteCode);
    }
  }

  private void validateCasteCode(String bankCode,int casteCode) throws java.rmi.RemoteException {
   CasteMaster casteMaster = null;
   QueryByExample qbe = new QueryByExample();
   CasteMaster casteSample = (CasteMaster) qbe.makeExamplePO(casteMasterClass == null ? (casteMasterClass = loadClassByName("dm.persist.common.CasteMaster")) : casteMasterClass);
   casteSample.setBank(bankCode);
   casteSample.setCasteCode(casteCode);
   try {
      casteMaster = (CasteMaster) getDataMgr().getPO(qbe);
    } catch (java.sql.SQLException se) {
      String[] tableName = { "CASTMASTER" };
      throw new DMEjbException( (new ExCode("error.fetch.table",tableName)), se);
    }
    if (casteMaster == null) {
      throw new DMEjbException(new ExCode("invalid.caste.code"));
    }
  }


  // Check and apply npa unrealized accrued interest in due
  public long checkAndApplyLoanUnchargedInt(AccountKey accountKey, String toDate) throws java.rmi.RemoteException {
    long ledgerBalance = 0;
    // The account number "ALL", in any case, skips per-account validation and is passed to the
    // procedure as it is.
    if (!accountKey.getAcctNo().equalsIgnoreCase("ALL")) {
      validateInterestAccount(accountKey);
    }
    SPInfo spInfo = null;
    // The six input values and the three entries in typeArray together fill the nine placeholders.
    String qryStmt = "{call DMSP_NPAINT_KCC(?,?,?,?,?,?,?,?,?)}";
    Object valueArray[] = {accountKey.getBank(), accountKey.getBranch(), accountKey.getModule(),accountKey.getScheme(),accountKey.getAcctNo(), toDate};
    int typeArray[] = {-5, 4, 12};
    try {
      spInfo = getDataMgr().callProcedure(qryStmt, valueArray, typeArray);
    } catch(java.sql.SQLException sle) {
      throw new DMEjbException(new ExCode("proc.call.exception"),sle);
    }
    // A return code of -1 fails with the procedure's display message. A return code that is not
    // numeric throws NumberFormatException. When the return value is null, the result stays 0.
    if (Integer.parseInt(spInfo.getReturnCode()) == -1) {
      Object args[] = {spInfo.getDisplayMessage()};
      throw new DMEjbException(new ExCode("proc.failed.with.reason",args));
    } else {
      if (spInfo.getReturnValue() != null) {
        ledgerBalance = spInfo.getLong();
      }
    }
    return(ledgerBalance);
  }

  private void validateInterestAccount(AccountKey accountKey) throws java.rmi.RemoteException {
    CustomerAccount customerAccount = getAccountMgr2().getCustomerAccount(accountKey, true);
    getMainMgr().validateAccount(customerAccount.getAcctKey(), "");
    // Interest must be flagged "Y", in any case, and at least one uncharged InterestHistory row
    // must exist. Otherwise the call fails before the procedure runs.
    if (!customerAccount.getApplyInterest().equalsIgnoreCase("Y")) {
      throw new DMEjbException(new ExCode("interest.will.not.be.applicable.for.acct"));
    }
    InterestHistory interestHistory = null;
    interestHistory = fetchPendingInterestHistory(accountKey);
    if (interestHistory == null ) {
      throw new DMEjbException(new ExCode("no.pending.interest.acct"));
    }
  }

   private InterestHistory fetchPendingInterestHistory(AccountKey ak) throws java.rmi.RemoteException {
    InterestHistory intHistory = null;
    QueryByExample qbe = new QueryByExample();
    InterestHistory interestHistorySample = (InterestHistory)qbe.makeExamplePO(interestHistoryClass == null ? (interestHistoryClass = loadClassByName("dm.persist.accounts.InterestHistory")) : interestHistoryClass);

    interestHistorySample.setBank(ak.getBank());
    interestHistorySample.setBranch(ak.getBranch());
    interestHistorySample.setModule(ak.getModule());
    interestHistorySample.setScheme(ak.getScheme());
    interestHistorySample.setAcctNo(ak.getAcctNo());
    // The match on isCharged equal to false is what makes this the pending record.
    interestHistorySample.forceUpdate("isCharged");
    interestHistorySample.setIsCharged(false);

    try {
      intHistory = (InterestHistory) getDataMgr().getPO(qbe);
    } catch(java.sql.SQLException se) {
      String tableName[] = {"INTERESTHISTORY"};
      throw new DMEjbException(new ExCode("error.fetch.table", tableName), se);
    }
    return(intHistory);
  }

  public Date getMaxLoanInstlDate(String bank,String branch,long accountIsn)  throws java.rmi.RemoteException {
    QueryByExample qbe = new QueryByExample();
    LoanInstallments loanSample = (LoanInstallments)qbe.makeExamplePO(loanInstallmentsClass == null ? (loanInstallmentsClass = loadClassByName("dm.persist.loans.LoanInstallments")) : loanInstallmentsClass);
    loanSample.setBank(bank);
    loanSample.setBranch(branch);
    loanSample.setAcctIsn(accountIsn);
    // MAX is aliased back to INSTDATE so the result lands in the instdate field. No drawal number
    // is set, so the maximum spans every drawal of the account.
    qbe.setSelectFields(new String[] {"MAX(INSTDATE) INSTDATE"});
    LoanInstallments loanInstallments = null;
    try {
      loanInstallments =  (LoanInstallments)getDataMgr().getPO(qbe);
    } catch(java.sql.SQLException se) {
      String tableName[] = {"LOANINSTALLMENTS"};
      throw new DMEjbException(new ExCode("error.fetch.table", tableName), se);
    }
    return(loanInstallments.getInstdate());
  }

  /**
   * The array must be non-empty for action 67, because the first element supplies the account key.
   * On that path, the rounds of installments are set from that element's drawal number, cast to
   * int. Any action other than 67 or 2 does nothing.
   */
  public void addUpdateLoanInstallments(LoanInstallments[] LoanInstallments,int action)  throws java.rmi.RemoteException {
    if(action == 67){
      insertInstallmentsBatch(LoanInstallments);
      updateRoundsOfInstallments(LoanInstallments[0].getBank(),LoanInstallments[0].getBranch(),LoanInstallments[0].getAcctIsn(),(int)LoanInstallments[0].getDrawalNo());
    }
    else if(action== 2){
      updateInstallmentsByKey(LoanInstallments);
    }
  }
  private void insertInstallmentsBatch(LoanInstallments[] loanInstallments) throws java.rmi.RemoteException {
    try {
      getDataMgr().insertPOBatch(loanInstallments);
    } catch(java.sql.SQLException se) {
      String tableName[] = {"LOANINSTALLMENTS"};
      throw new DMEjbException(new ExCode("error.ins.table",tableName),se);
    }
  }
  private void updateInstallmentsByKey(LoanInstallments[] installments) throws java.rmi.RemoteException {
    QueryByExample[] qbeEx = new QueryByExample[installments.length];
    LoanInstallments[] installmentsEx = new LoanInstallments[installments.length];
    LoanInstallments[] installmentsVal = new LoanInstallments[installments.length];
    for (int i=0; i<installments.length; i++) {
      qbeEx[i] = new QueryByExample();
      installmentsEx[i] = (LoanInstallments)qbeEx[i].makeExamplePO(loanInstallmentsClass == null ? (loanInstallmentsClass = loadClassByName("dm.persist.loans.LoanInstallments")) : loanInstallmentsClass);
      installmentsEx[i].setBank(installments[i].getBank());
      installmentsEx[i].setBranch(installments[i].getBranch());
      installmentsEx[i].setAcctIsn(installments[i].getAcctIsn());
      installmentsEx[i].setDrawalNo(installments[i].getDrawalNo());
      installmentsEx[i].setInstsrno(installments[i].getInstsrno());
      installmentsVal[i] = new LoanInstallments();
      installmentsVal[i].initPrimitivesAsNull();
      installmentsVal[i].setInstamt(installments[i].getInstamt());
      installmentsVal[i].setInstdate(installments[i].getInstdate());
      installmentsVal[i].setInstbalance(installments[i].getInstbalance());
    }
    try {
      getDataMgr().updatePOBatch(installments, qbeEx);
    } catch(java.sql.SQLException se) {
      String tableName[] = {"LOANINSTALLMENTS"};
      throw new DMEjbException(new ExCode("error.upd.table",tableName), se);
    }
  }

  private void updateRoundsOfInstallments(String bank, String branch,
      long accountIsn, int roundsOfInstallments) throws RemoteException {
    QueryByExample qbe = new QueryByExample();
    DLAccount dlAccount = (DLAccount)qbe.makeExamplePO(
        dlAccountClass == null ?
        (dlAccountClass = loadClassByName("dm.persist.accounts.DLAccount")) :
        dlAccountClass);
    dlAccount.setBank(bank);
    dlAccount.setBranch(branch);
    dlAccount.setAcctIsn(accountIsn);

    DLAccount dlAcc = new DLAccount();
    dlAcc.initPrimitivesAsNull();
    dlAcc.setRoundsOfInstallments(roundsOfInstallments);

    try {
      getDataMgr().updatePO(dlAcc,qbe);
    } catch(java.sql.SQLException se) {
      String[] tableName = {"ACCOUNTMASTER"};
      throw new DMEjbException( (new ExCode("error.upd.table",tableName)), se);
    }
  }


  //********************************Account Suite********************************
  public LoanInstallments[] getDLLoanInstallments(String bank,String branch,long acctIsn,long drawalNo) throws java.rmi.RemoteException {
    LoanInstallments[] instArray = fetchLoanInstallments(bank,branch,acctIsn,drawalNo);
    if (instArray == null) {
      String args[] = {"LOANINSTALLMENTS"};
      throw new DMEjbException(new ExCode("no.recs.in.table",args));
    }
    return(instArray);
  }

  public void markRevokeAccountSuite(AccountSuite accountSuite) throws java.rmi.RemoteException {
    AccountKey accountKey = new AccountKey(accountSuite.getBank(),accountSuite.getBranch(),accountSuite.getModule(),accountSuite.getScheme(),accountSuite.getAccountNo());
    CustomerAccount customerAccount = getAccountMgr2().getCustomerAccount(accountKey, true);
    accountSuite.setAccountIsn(customerAccount.getAcctIsn());
    accountSuite.setAccountNo(customerAccount.getAcctNo());
    // The action codes are E (escalate), R, EA and RA. Any other code goes to processAccountSuite.
    // The suite takes the account ISN and the account number from the stored customer account
    // before any branch runs.
    if (accountSuite.getAction().equalsIgnoreCase("E")) {
      checkAccountRevocable(customerAccount);
      escalateAccountSuite(accountSuite);
    }
    else if (accountSuite.getAction().equalsIgnoreCase("R")) {
      // The user id is taken from the existing "EA" entry before that entry is deleted.
      accountSuite.setUserId(getSuiteUserId(accountSuite,"EA"));
      deleteAccountSuite(accountSuite.getBank(), accountSuite.getBranch(), accountSuite.getAccountIsn(),"EA");
      insertAccountSuite(accountSuite);
    }
    else if (accountSuite.getAction().equalsIgnoreCase("EA") || accountSuite.getAction().equalsIgnoreCase("RA")) {
      processAccountSuiteAction(accountSuite);
    }
    else {
        processAccountSuite(accountSuite);
    }
  }

  private void escalateAccountSuite(AccountSuite accountSuite) throws java.rmi.RemoteException {
    // The clone with action "EA" is used only for the existence check. The suite itself is
    // inserted with its own action.
    AccountSuite escalatedAccountSuite = (AccountSuite)accountSuite.clone();
    escalatedAccountSuite.setAction("EA");
    checkAccountSuiteNotExists(escalatedAccountSuite);
    insertAccountSuite(accountSuite);
  }

  private void checkAccountRevocable(CustomerAccount customerAccount) {
    if (!customerAccount.getAcctStatus().equalsIgnoreCase("L")) {
      throw new DMEjbException(new ExCode("acct.not.live"));
    }
    // Only live ("L") accounts in debit qualify. An available balance of exactly 0 counts as in
    // credit and is rejected.
    if (customerAccount.getLocalAvailableBalance() >= 0) {
      throw new DMEjbException(new ExCode("account.is.in.credit"));
    }
  }

  private void processAccountSuiteAction(AccountSuite accountSuite) throws java.rmi.RemoteException {
    CustomerAccount customerAccount =null;
    if (accountSuite.getAction().equalsIgnoreCase("EA")) {
      // The user id is read from the "E" entry before that entry is deleted. EA inserts, archives
      // and sets the filed flag to "Y".
      accountSuite.setUserId(getSuiteUserId(accountSuite, "E"));
      deleteAccountSuite(accountSuite.getBank(),accountSuite.getBranch(),accountSuite.getAccountIsn(),"E");
      insertAccountSuite(accountSuite);
      archiveAccountSuite(accountSuite);
      updateAccountSuiteFiled(accountSuite.getBank(),accountSuite.getBranch(),accountSuite.getModule(),accountSuite.getAccountIsn(),"Y");
    }
    else if(accountSuite.getAction().equalsIgnoreCase("RA")) {
      // RA reads the user id from the "R" entry, deletes that entry and archives without
      // inserting, then sets the flag to "N".
      accountSuite.setUserId(getSuiteUserId(accountSuite, "R"));
      deleteAccountSuite(accountSuite.getBank(),accountSuite.getBranch(),accountSuite.getAccountIsn(),"R");
      archiveAccountSuite(accountSuite);
      updateAccountSuiteFiled(accountSuite.getBank(),accountSuite.getBranch(),accountSuite.getModule(),accountSuite.getAccountIsn(),"N");
    }
  }

}
