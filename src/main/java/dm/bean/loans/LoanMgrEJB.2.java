package dm.bean.loans;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.common.DMPersist;
import dm.persist.common.Module;
import dm.persist.common.Scheme;
import dm.persist.loans.Borrower;
import dm.persist.loans.BorrowerGuarantorInfo;
import dm.persist.loans.CaseInwardDoc;
import dm.persist.loans.CaseMaster;
import dm.persist.loans.CaseRegInfo;
import dm.persist.loans.CaseWiseActivity;
import dm.persist.loans.DrawalDetail;
import dm.persist.loans.DrawalHeader;
import dm.persist.loans.DrawalInfo;
import dm.persist.loans.LoanScrutinyInfo;
import dm.persist.loans.OtherBankLoan;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

/**
 * <p>Description: session bean for loan cases and drawals.</p>
 */
public class LoanMgrEJB extends DMBean {

  // persist classes, loaded lazily for query-by-example lookups
  public static Class classRefA;
  public static Class classRefB;
  public static Class classRefC;
  public static Class borrowerClass;
  public static Class caseMasterClass;
  public static Class classRefF;
  public static Class BorrowerGuarantorInfoClass;
  public static Class drawalDetailClass;
  public static Class classRefI;
  public static Class pacsLoanHeaderClass;

  /**
   * Fetches the case, its inward number and the documents of that inward.
   * @param caseDetail LoanScrutinyInfo -for particular case detail
   * @return
   * @throws java.rmi.RemoteException
   */
  public LoanScrutinyInfo getDocumentDetail(LoanScrutinyInfo caseDetail) throws
      RemoteException {
    logDebug("LoanMgrEJB.getDocumentDetail()... ");
    RowSet rs;
    IDataMgr idm = getDataMgr();
    String bank = caseDetail.getBank();
    String branch = caseDetail.getBranch();
    String caseNo = caseDetail.getCaseNo();
    String inwardno = "";
    int i = 0;
    CaseMaster CaseDetail1;
    CaseInwardDoc doc[] = null;
    CaseDetail1 = getLoanCaseDetail(bank, branch, caseNo);
    caseDetail.setCaseMaster(CaseDetail1);
    try {
      // The inward number returned here is stored back into caseDetail, and the document query
      // reads it from there. The documents therefore belong to this inward, whatever inward number
      // the caller passed in.
      inwardno = getBorrowerInwardNo(bank, branch, caseNo);
      caseDetail.setInwardNo(inwardno);
      caseDetail.setPurpose(CaseDetail1.getMisSubCodeDesc());
      String sql = "SELECT B.DOCUMENTCODE ," +
          "B.DOCUMENTREMARK ," +
          "B.DOCUMENTDATE," +
          "B.EXPIERYDATE," +
          "(SELECT DESCRIPTION FROM DOCUMENTTYPES A WHERE A.BANK=B.BANK AND A.DOCUMENTCODE=B.DOCUMENTCODE)DESCRIPTION" +
          " FROM CASEINWARDDOC B" +
          " WHERE BANK=? AND " +
          "BRANCH = ? AND " +
          "CASENO = ? " +
          "AND INWARDNO = ?";

      rs = idm.getRowSet(sql, new Object[] {bank,
                                       branch, caseNo, caseDetail.getInwardNo()});
      // The row count sizes the array. last() then getRow() gives the number of rows, or 0 when
      // there are none, and beforeFirst() rewinds for the loop. This needs a scrollable RowSet.
      rs.last();
      doc = new CaseInwardDoc[rs.getRow()];
      rs.beforeFirst();
      while (rs.next()) {
        doc[i] = new CaseInwardDoc();
        doc[i].setDocumentCode(rs.getString("DOCUMENTCODE"));
        doc[i].setDocumentDesc(rs.getString("DESCRIPTION"));
        doc[i].setDocumentDate(rs.getDate("DOCUMENTDATE"));
        doc[i].setDocumentValidity(rs.getDate("EXPIERYDATE"));
        // The index moves on only with the last setter, so each row fills one whole element before
        // the next begins.
        doc[i++].setDocumentRemark(rs.getString("DOCUMENTREMARK"));
      }
      caseDetail.setCaseInwardDoc(doc);
    } catch (SQLException sqlex) {
      throw new DMEjbException(new ExCode("error.getting.inward.doc"), sqlex);
    }
    return caseDetail;
  }

  public CaseInwardDoc[] getCaseInwardDocs(String bank, String branch,
                                           String caseNo, String inwardNo) throws
      RemoteException {
    RowSet rs=null;
    int i = 0;
    CaseInwardDoc doc[] = null;
    try {
      rs = getCaseInwardDocs2(bank, branch, caseNo, inwardNo);
      // The row count sizes the array, as in getDocumentDetail. The document date is not copied
      // here.
      rs.beforeFirst();
      rs.last();
      int RowCount=rs.getRow();
      rs.beforeFirst();
      doc = new CaseInwardDoc[RowCount];
      while (rs.next()) {
      doc[i] = new CaseInwardDoc();
      doc[i].setDocumentCode(rs.getString("DOCUMENTCODE"));
      doc[i].setDocumentDesc(rs.getString("DESCRIPTION"));
      doc[i].setDocumentRemark(rs.getString("DOCUMENTREMARK"));
      doc[i++].setDocumentValidity(rs.getDate("EXPIERYDATE"));
    }
  } catch (SQLException sqle) {
      throw new DMEjbException(new ExCode("error.getting.inward.doc"), sqle);
    }
    return doc;
  }

  public CaseRegInfo[] getCaseActivityReg(String bank, String branch,
                                          String caseNo) throws RemoteException {
    RowSet rs;
    CaseRegInfo crInfo,arr[];
    int i =0;
    try {
      rs = this.getCaseActivityRowSet(bank, branch, caseNo);
      rs.beforeFirst();
      rs.last();
      // The array is sized from the last row number and holds one entry per activity row. An empty
      // result gives a zero-length array.
      arr= new CaseRegInfo[rs.getRow()];
      rs.beforeFirst();
      while (rs.next()) {
        crInfo = new CaseRegInfo();
        crInfo.setCaseNo(rs.getString("CASENO"));
        crInfo.setBorrowerName(rs.getString("BORROWERNAME"));
        crInfo.setActivityCode(rs.getString("ACTIVITYCODE"));
        crInfo.setActivityDesc(rs.getString("ACTIVITYDESC"));
        crInfo.setActivityDt(rs.getDate("ACTIVITYDATE"));
        crInfo.setRemarks(rs.getString("REMARKS"));
        arr[i++]=crInfo;
      }
    }
    catch (SQLException sqlex) {
      throw new DMEjbException(new ExCode("error.fetch.case.activity"), sqlex);
    }
    return arr;
  }
  /**
   * Fetches the loans of a case; with flag "other" the loan bank is restricted
   * with restriction type 3.
   * @param otherLoanInfo OtherBankLoan
   * @param flag String
   * @return
   * @throws java.rmi.RemoteException
   */
  public OtherBankLoan[] getOtherBankLoanDetails(OtherBankLoan otherLoanInfo,
                                                 String flag) throws RemoteException {
    logDebug("LoanMgrEJB.getLoanFromBankInfo()... ");
    DMPersist[] po = null;

    try {
      QueryByExample qByExample = new QueryByExample();
      // flag must not be null, or equalsIgnoreCase throws. Only "other", in any case, adds the
      // LoanBank restriction of type 3.
      if (flag.equalsIgnoreCase("other")) {
        logDebug(flag.toUpperCase() + " Loan bank");
        qByExample.addRestriction("LoanBank", 3);
      }
      // The persist class is loaded on first use and kept in the static field. Values set on the
      // example object become the criteria that qByExample carries to getLoanPOs.
      OtherBankLoan newOtherBankLoanInfo = (OtherBankLoan) qByExample.
          makeExamplePO( (classRefF == null) ?
                        (classRefF = loadClassByName(
          "dm.persist.loans.OtherBankLoan")) : classRefF);

      newOtherBankLoanInfo.setBank(otherLoanInfo.getBank());
      newOtherBankLoanInfo.setBranch(otherLoanInfo.getBranch());
      newOtherBankLoanInfo.setLoanBank(otherLoanInfo.getLoanBank());
      newOtherBankLoanInfo.setCaseNo(otherLoanInfo.getCaseNo());
      newOtherBankLoanInfo.setInwardNo(otherLoanInfo.getInwardNo());

      po = getLoanPOs(qByExample, otherLoanInfo.getBank());
      return toOtherBankLoans(po);
    }
    catch (SQLException sqlex) {
      // A SQL failure is reported with the bank code as the message argument.
      throw new DMEjbException(new ExCode("no.loan.info.for.bank", new Object[] {
                                          otherLoanInfo.getBank()}));
    }
  }

  /**
   * @param bankGo BorrowerGuarantorInfo
   * @return
   * @throws java.rmi.RemoteException
   */
  public BorrowerGuarantorInfo[] getBorrowerGurantorInfo(BorrowerGuarantorInfo
      bankGo) throws RemoteException {

    DMPersist[] po = null;

    try {
      QueryByExample qByExample = new QueryByExample();
      BorrowerGuarantorInfo newBorrowerGuarantorInfo = (
          BorrowerGuarantorInfo) qByExample.makeExamplePO( (
          BorrowerGuarantorInfoClass == null) ?
          (BorrowerGuarantorInfoClass = loadClassByName(
          "dm.persist.loans.BorrowerGuarantorInfo")) :
          BorrowerGuarantorInfoClass);
      newBorrowerGuarantorInfo.setBank(bankGo.getBank());
      newBorrowerGuarantorInfo.setBranch(bankGo.getBranch());
      newBorrowerGuarantorInfo.setCaseNo(bankGo.getCaseNo());
      newBorrowerGuarantorInfo.setInwardNo(bankGo.getInwardNo());
      newBorrowerGuarantorInfo.setCoborrGuarantor(bankGo.getCoborrGuarantor());

      // Guarantor rows are fetched for the bank of the example, matched on branch, case, inward
      // and co-borrower/guarantor type.
      po = getBorrowerGuarantorPOs(qByExample, bankGo.getBank());

      return toBorrowerGuarantorInfos(po);
    }
    catch (SQLException sqlex) {

      throw new DMEjbException(new ExCode("no.borrower.guarantor.info.for.bank",
          new Object[] {
          bankGo.getBank()}));
    }
  }

  /**
   * @param bank
   * @param branch
   * @param caseno
   * @param inwardno
   * @return
   * @throws java.rmi.RemoteException
   */
  public Borrower getBorrowerDetail(String bank, String branch, String caseno,
                                    String inwardno) throws RemoteException {
    IDataMgr idm = getDataMgr();
    Borrower borrower = null;
    QueryByExample qByExample = new QueryByExample();
    Borrower newBorrower = (Borrower) qByExample.makeExamplePO( (
        borrowerClass == null) ?
        (borrowerClass = loadClassByName("dm.persist.loans.Borrower")) :
        borrowerClass);
    newBorrower.setBank(bank);
    newBorrower.setBranch(branch);
    newBorrower.setCaseNo(caseno);
    newBorrower.setInwardNo(inwardno);
    try {
      borrower = (Borrower) idm.getPO(qByExample);
    }
    catch (SQLException e) {

      throw new DMEjbException(new ExCode("no.borrower.info.available.for.bank",
          new Object[] {
          bank}));
    }
    // A missing borrower raises the same error as a SQL failure, so callers never receive null.
    if (borrower == null) {
      throw new DMEjbException(new ExCode("no.borrower.info.available.for.bank",
          new Object[] {
          bank}));
    }
    return borrower;
  }

  /**
   * For Returning CaseMaster; without a case number a new one is generated
   * @param bank
   * @param branch
   * @param caseNo
   * @return
   * @throws java.rmi.RemoteException
   */
  public CaseMaster getLoanCase(String bank, String branch, String caseNo) throws
      RemoteException {

    CaseMaster caseMaster = null;
    // A null or empty case number yields a new, unsaved CaseMaster with a generated number.
    // Nothing is written here.
    if (caseNo == null || caseNo.equals("")) {
      caseMaster = new CaseMaster();
      String ref_caseNo = generateCaseNo(bank, branch);
      caseMaster.setBank(bank);
      caseMaster.setBranch(branch);
      caseMaster.setCaseNo(ref_caseNo);
    }
    else {
      caseMaster = getLoanCaseDetail(bank, branch, caseNo);
      String module = caseMaster.getModule();
      String scheme = caseMaster.getScheme();
      // Module and scheme descriptions come from AppParams. The status is set to "N" on the
      // returned object only.
      Module mdl = AppParams.getModule(bank, module);
      Scheme schm = AppParams.getImplementedScheme(bank, branch, module, scheme);
      caseMaster.setModuleDescription(mdl.getDesc());
      caseMaster.setSchemeDescription(schm.getName());
      caseMaster.setCaseStatus("N");
    }
    return caseMaster;
  }

  /**
   * For new case creation
   * @param caseMaster CaseMaster
   * @return
   * @throws java.rmi.RemoteException
   */
  public int createNewCase(CaseMaster caseMaster) throws RemoteException {
    logDebug("LoanMgrEJB.createNewCase()... ");
    int row = 0;
    IDataMgr idm = getDataMgr();
    double actFee = 0.0;
    String bank = caseMaster.getBank();
    String branch = caseMaster.getBranch();
    String caseNo = caseMaster.getCaseNo();
    Date caseOpenDate = caseMaster.getCaseOpenDate();
    String act_code = caseMaster.getActivityCode();
    String userid = caseMaster.getCaseOpenedBy();
    String login_id = caseMaster.getCaseReferredBy();
    try {
      QueryByExample qByExample = new QueryByExample();
      CaseMaster newCaseMaster = (CaseMaster) qByExample.makeExamplePO( (
          caseMasterClass == null) ?
          (caseMasterClass = loadClassByName("dm.persist.loans.CaseMaster")) :
          caseMasterClass);
      newCaseMaster.setBank(bank);
      newCaseMaster.setBranch(branch);
      newCaseMaster.setCaseNo(caseNo);
      // The case ISN is generated only further down, so the duplicate check sets it to -1 and
      // relies on bank, branch and case number.
      newCaseMaster.setCaseIsn( -1L);

      CaseMaster casemasterbean = (CaseMaster) idm.getPO(qByExample);
      // A duplicate case number fails before validation, ISN generation or any write.
      if (casemasterbean != null) {
        throw new DMEjbException(new ExCode("record.already.present.for.case.no",
            new Object[] {
            caseNo}));
      }
      // Validation runs before an ISN is generated or anything is written.
      validateMisCodes(caseMaster);

      long caseIsn = generateCaseISN(bank);
      caseMaster.setCaseIsn(caseIsn);
      CaseWiseActivity caseWiseActivity = new CaseWiseActivity();
      caseWiseActivity.setBank(bank);
      caseWiseActivity.setBranch(branch);
      caseWiseActivity.setCaseNo(caseNo);
      caseWiseActivity.setCaseIsn(caseIsn);
      caseWiseActivity.setUserId(userid);
      caseWiseActivity.setRemarks(login_id);
      caseWiseActivity.setActivityDate(caseOpenDate);
      caseWiseActivity.setActivityFeeCollection(actFee);
      caseWiseActivity.setActivityCode(act_code);


      // The activity row is saved before the CaseMaster insert. Both carry the same caseIsn.
      saveCaseActivityDetails(caseWiseActivity);
      //insert into CaseMaster table
      row = idm.insertPO(caseMaster);

    }
    catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.creating.new.case"), e);
    }

    // This is the row count returned by insertPO for the CaseMaster insert.
    return row;
  }

  /**
   * For AppliForLoan Applicaion
   * @param loanScrutinyInfo LoanScrutinyInfo
   * @throws java.rmi.RemoteException
   */
  public void applyForLoan(LoanScrutinyInfo loanScrutinyInfo) throws
      RemoteException {
    logDebug("LoanMgrEJB.applyForLoan()... ");
    IDataMgr idm = getDataMgr();
    CaseMaster caseObj = loanScrutinyInfo.getCaseMaster();
    Borrower bInfo = new Borrower();
    logDebug("Record inserting in BorrowerInformation table....");
    bInfo.setBank(caseObj.getBank());
    bInfo.setBranch(caseObj.getBranch());
    bInfo.setModule(caseObj.getModule());
    bInfo.setScheme(caseObj.getScheme());
    bInfo.setCaseNo(caseObj.getCaseNo());
    bInfo.setInwardNo(loanScrutinyInfo.getInwardNo());
    bInfo.setInwardDate(caseObj.getCaseOpenDate());
    bInfo.setProfession(loanScrutinyInfo.getProfession());
    try {
      // The borrower row is inserted first. If it fails, no activity or other detail is written by
      // this method.
      idm.insertPO(bInfo);
    }
    catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.ins.table",
                                          new Object[] {
                                          "BORROWERINFORMATION"}), e);
    }
    logDebug("Record inserting in CaseWiseActivity table....");
    CaseWiseActivity crActivity = new CaseWiseActivity();
    crActivity.setBank(caseObj.getBank());
    crActivity.setBranch(caseObj.getBranch());
    crActivity.setCaseNo(caseObj.getCaseNo());
    // The activity code is fixed here. Remarks carry the referred-by value, as in createNewCase.
    crActivity.setActivityCode("002");
    crActivity.setActivityDate(caseObj.getCaseOpenDate());
    crActivity.setUserId(caseObj.getUserId());
    crActivity.setRemarks(caseObj.getCaseReferredBy());
    crActivity.setActivityFeeCollection(0.0);
    crActivity.setCaseIsn(caseObj.getCaseIsn());
    // The order is activity, case status, borrower, co-borrower/guarantor, other bank loans, then
    // inward documents. Each step runs only if the previous one returned normally.
    saveCaseActivityDetails(crActivity);
    updateCaseMasterStatus(caseObj);
    saveBorrowerDetails(loanScrutinyInfo);
    saveCoBorrowerGuarantorDetails(loanScrutinyInfo);
    saveOtherBankLoans(loanScrutinyInfo);
    saveCaseInwardDocs(loanScrutinyInfo);
  }

  /**
   * @param objDrawalInfo DrawalInfo
   * @return
   * @throws java.rmi.RemoteException
   */
  public DrawalInfo fetchDrawalLimitAmt(DrawalInfo objDrawalInfo) throws
      RemoteException {
    RowSet rsChkTxn = null;
    Object[] criteria = new Object[] {
        objDrawalInfo.getBankCode(),
        objDrawalInfo.getBranchCode(),
        objDrawalInfo.getModule(),
        objDrawalInfo.getScheme(),
        objDrawalInfo.getAcctNo(),
        objDrawalInfo.getEnteredDate(),
        new Long(objDrawalInfo.getTxnNo())
    };
    try {
      String sql = "SELECT TXNNO, TXNINDICATOR, TXNSTATUS, TXNAMOUNT, BATCHNO, ENTEREDDATE FROM TRANSACTIONS" +
          " WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? AND ENTEREDDATE = ?" +
          " AND TXNNO = ? AND TXNNO IS NOT NULL ORDER BY TXNNO";
      rsChkTxn = getDataMgr().getRowSet(sql, criteria);
      // A null RowSet or a query with no row means no transaction matches all seven criteria. That
      // is reported as an invalid transaction number.
      if (rsChkTxn == null || !rsChkTxn.first()) {
        throw new DMEjbException(new ExCode("invalid.txn.no"));
      }
      rsChkTxn.first();
      String TxnIdi = rsChkTxn.getString("TXNINDICATOR");
      String TxnStatus = rsChkTxn.getString("TXNSTATUS");
      // The first two characters of TXNINDICATOR are dropped before validation; for example "12AB"
      // passes "AB". A null value or one shorter than two characters throws here.
      validateTxnType(TxnIdi.substring(2, TxnIdi.length()),
                      TxnStatus,
                      objDrawalInfo.isBoothTxn());
      objDrawalInfo.setTxnAmt(rsChkTxn.getDouble("TXNAMOUNT"));
      objDrawalInfo.setBatchNo(rsChkTxn.getLong("BATCHNO"));
      objDrawalInfo.setTxnDate(rsChkTxn.getDate("ENTEREDDATE"));
    }
    catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table",
                                          new Object[] {
                                          "TRANSACTIONS"}), e);

    }
    return objDrawalInfo;
  }

  /**
   * @param drawalHeader DrawalHeader
   * @return DrawalDetail[]
   * @throws java.rmi.RemoteException
   */
  public DrawalDetail[] getDrawalDetails(DrawalHeader drawalHeader) throws
      RemoteException {
    RowSet rsDrawalDetail = null;

    try {
      String mainCode = lookupMainCode(drawalHeader.getBank(), "DRACTIVITY");
      Object[] criteria = new Object[] {
          drawalHeader.getBank(), drawalHeader.getBranch(),
          new Long(drawalHeader.getBatchNo()),
          drawalHeader.getTransactionDate(),
          new Long(drawalHeader.getTransactionNo()),
          new Long(drawalHeader.getDrawalNo()), mainCode};

      // These are inner joins, so a detail row without a matching activity subcode under this main
      // code, or without a crop, is not returned.
      String query = "SELECT A.*, B.DESCRIPTION ACTIVITYDESC, C.DESCRIPTION CROPDESC" +
          " FROM DRAWLDETAIL A, MISSUBCODES B, CROPMASTER C" +
          " WHERE A.BANK = ? AND A.BRANCH = ? AND A.BATCHNO = ? AND A.TXNDATE = ? AND A.TXNNO = ? AND A.DRAWLNO = ?" +
          " AND A.BANK = B.BANK AND B.MISCODE = ? AND A.ACTIVITYCODE = B.SUBCODE AND A.CROPCODE = C.CROPCODE";

      rsDrawalDetail = getDataMgr().getRowSet(query, criteria);
      DrawalDetail[] drawalDetailArr = new DrawalDetail[0];
      // With no rows, a zero-length array is returned, never null.
      if (rsDrawalDetail == null || !rsDrawalDetail.first()) {
        return drawalDetailArr;
      }
      // The array built from the row count is replaced by the result of toDrawalDetails, which
      // receives the RowSet positioned on its last row.
      rsDrawalDetail.last();
      drawalDetailArr = new DrawalDetail[rsDrawalDetail.getRow()];
      drawalDetailArr = toDrawalDetails(rsDrawalDetail);
      return drawalDetailArr;
    }
    catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetching.sub.drawal.details"),
                               e);
    }
  }

  /**
   * @param info DrawalInfo
   * @return
   * @throws java.rmi.RemoteException
   */
  public DrawalHeader[] getDrawalHeaders(DrawalInfo info) throws
      RemoteException {
    boolean boothTxn = info.isBoothTxn();
    String code = "DRPURPOSE";
    // Booth transactions look up BOOTHCODE and fetch headers through fetchDrawalHeaders. All
    // others use DRPURPOSE and the lookup by transaction number.
    if (boothTxn == true) {
      code = "BOOTHCODE";
    }
    code = lookupMainCode(info.getBankCode(), code);
    if (boothTxn == true) {
      return fetchDrawalHeaders(info, code);
    }
    else {
      return fetchDrawalHeadersByTxnNo(info, code);
    }
  }

  /**
   * @param drawalHeader DrawalHeader
   * @param PrincpleRepayAmt double
   * @param isBoothTxn boolean
   * @throws java.rmi.RemoteException
   */
  public void createDrawalHeader(DrawalHeader drawalHeader,
                                 double PrincpleRepayAmt, boolean isBoothTxn) throws RemoteException {

    // Validation happens before a serial number is drawn, so a rejected header takes no number
    // from the "W" series of this bank and branch.
    validateDrawalHeader(drawalHeader, PrincpleRepayAmt, false, isBoothTxn);
    long drawalNo = getMainMgr().getNextSerialNo(drawalHeader.getBank(),
                                            drawalHeader.getBranch(), "W");
    try {
      // The drawal number is assigned here just before the insert. A failed insert does not hand
      // the number back in this method.
      drawalHeader.setDrawalNo(drawalNo);
      getDataMgr().insertPO(drawalHeader);
    }
    catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.ins.table",
                                          new Object[] {
                                          "DRAWLHEADER"}), e);
    }
  }

  /**
   * Deletes the drawal header together with its drawal details.
   * @param drawalHeader DrawalHeader
   * @throws java.rmi.RemoteException
   */
  public void deleteDrawalHeader(DrawalHeader drawalHeader) throws
      RemoteException {
    IDataMgr idm = getDataMgr();
    QueryByExample qByExample = new QueryByExample();
    DrawalDetail drawalDetailBean = (DrawalDetail) qByExample.makeExamplePO( (
        drawalDetailClass == null) ?
        (drawalDetailClass = loadClassByName("dm.persist.loans.DrawalDetail")) :
        drawalDetailClass);
    drawalDetailBean.setBank(drawalHeader.getBank());
    drawalDetailBean.setBranch(drawalHeader.getBranch());
    drawalDetailBean.setBatchNo(drawalHeader.getBatchNo());
    drawalDetailBean.setTransactionDate(drawalHeader.getTransactionDate());
    drawalDetailBean.setTransactionNo(drawalHeader.getTransactionNo());
    drawalDetailBean.setDrawalNo(drawalHeader.getDrawalNo());

    QueryByExample qByExampleHeader = new QueryByExample();
    DrawalHeader drawalHeaderBean = (DrawalHeader)
        qByExampleHeader.makeExamplePO( (classRefI == null) ?
                                       (classRefI = loadClassByName(
        "dm.persist.loans.DrawalHeader")) : classRefI);
    drawalHeaderBean.setBank(drawalHeader.getBank());
    drawalHeaderBean.setBranch(drawalHeader.getBranch());
    drawalHeaderBean.setBatchNo(drawalHeader.getBatchNo());
    drawalHeaderBean.setTransactionDate(drawalHeader.getTransactionDate());
    drawalHeaderBean.setTransactionNo(drawalHeader.getTransactionNo());
    drawalHeaderBean.setDrawalNo(drawalHeader.getDrawalNo());



    try {
      // Details are deleted before the header. Both use the same six-part key: bank, branch,
      // batch, transaction date, transaction number and drawal number.
      idm.deletePO(qByExample);
      idm.deletePO(qByExampleHeader);
    }
    catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.deleting.drawalheader.and.drawaldetail"), e);
    }
  }

  /**
   * @param drawalHeader DrawalHeader
   * @param PrincpleRepayableAmt double
   * @param isBoothTxn boolean
   * @throws java.rmi.RemoteException
   */
  public void updateDrawalHeader(DrawalHeader drawalHeader,
                                 double PrincpleRepayableAmt,
                                 boolean isBoothTxn) throws RemoteException {
    validateDrawalHeader(drawalHeader, PrincpleRepayableAmt, true, isBoothTxn);
    QueryByExample qByExample = new QueryByExample();
    DrawalHeader dh = (DrawalHeader)
        qByExample.makeExamplePO( (classRefI == null) ?
                                 (classRefI = loadClassByName(
        "dm.persist.loans.DrawalHeader")) : classRefI);
    // setDefaultValues
    drawalHeader.setAcctIsn( -1L);
    drawalHeader.setCustIsn( -1L);
    drawalHeader.setDrawalBalance( -1.0);
    drawalHeader.setTotalCredit( -1.0);
    drawalHeader.setDrawalOverdue( -1.0);
    drawalHeader.setDrawalInstLimit( -1.0);
    drawalHeader.setDrawalBalance( -1.0);
    drawalHeader.setLastSubDrawal( -1l);

    // These six fields form the update key. The values themselves come from drawalHeader.
    dh.setBank(drawalHeader.getBank());
    dh.setBranch(drawalHeader.getBranch());
    dh.setBatchNo(drawalHeader.getBatchNo());
    dh.setTransactionNo(drawalHeader.getTransactionNo());
    dh.setTransactionDate(drawalHeader.getTransactionDate());
    dh.setDrawalNo(drawalHeader.getDrawalNo());
    try {
      //updating in DrawalHeader
      getDataMgr().updatePO(drawalHeader, qByExample);
    }
    catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.upd.table",
                                          new Object[] {
                                          "DRAWLHEADER"}), e);
    }

  }

  /**
   * Inserts the drawal detail and increments the header's last sub drawal number.
   * @param drawalDetail DrawalDetail
   * @param AvailablePriciBalAmt double
   * @throws java.rmi.RemoteException
   */
  public void createDrawalDetail(DrawalDetail drawalDetail,
                                 double AvailablePriciBalAmt) throws
      RemoteException {
    validateDrawalDetail(drawalDetail, AvailablePriciBalAmt, false);
    // The sub drawal number is taken before the insert. The header counter is raised only after
    // the insert succeeds, so a failed insert leaves LastSubDrawal unchanged.
    long subDrawalNo = getNextSubDrawalNo(drawalDetail);
    drawalDetail.setSubDrawalNo(subDrawalNo);
    try {
      getDataMgr().insertPO(drawalDetail);
    }
    catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.ins.table",
                                          new Object[] {
                                          "DRAWLDETAIL"}), e);
    }

    //updating in DrawalHeader
    QueryByExample qByExample = new QueryByExample();
    DrawalHeader drawalHeader = (DrawalHeader)
        qByExample.makeExamplePO( (classRefI == null) ?
                                 (classRefI = loadClassByName(
        "dm.persist.loans.DrawalHeader")) : classRefI);

    // This fresh DrawalHeader carries only the values to write; the key stays on the example built
    // from qByExample. With LastSubDrawal marked as a self-increment by 1, the stored counter goes
    // from, say, 4 to 5 rather than being overwritten.
    DrawalHeader drawalHeaderBean = new DrawalHeader();
    drawalHeaderBean.setSelfIncrement("LastSubDrawal");
    drawalHeaderBean.setLastSubDrawal(1l);

    //setting default values
    drawalHeaderBean.setAcctIsn( -1L);
    drawalHeaderBean.setCustIsn( -1L);
    drawalHeaderBean.setDrawalBalance( -1.0);
    drawalHeaderBean.setTotalCredit( -1.0);
    drawalHeaderBean.setDrawalOverdue( -1.0);
    drawalHeaderBean.setDrawalInstLimit( -1.0);
    drawalHeaderBean.setDrawalBalance( -1.0);
    drawalHeaderBean.setDrawalAmount( -1.0);
    drawalHeaderBean.setDrawalUnits( -1l);
    drawalHeaderBean.setDrawalTenure( -1.0);

    drawalHeader.setBank(drawalDetail.getBank());
    drawalHeader.setBranch(drawalDetail.getBranch());
    drawalHeader.setBatchNo(drawalDetail.getBatchNo());
    drawalHeader.setTransactionNo(drawalDetail.getTransactionNo());
    drawalHeader.setTransactionDate(drawalDetail.getTransactionDate());
    drawalHeader.setDrawalNo(drawalDetail.getDrawalNo());
    try {
      getDataMgr().updatePO(drawalHeaderBean, qByExample);
    }
    catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.updating.last.serial.no"), e);
    }
  }

  /**
   * @param drawalDetail DrawalDetail
   * @throws java.rmi.RemoteException
   */
  public void deleteDrawalDetail(DrawalDetail drawalDetail) throws
      RemoteException {
    QueryByExample qByExample = new QueryByExample();
    DrawalDetail drawalDetailBean = (DrawalDetail) qByExample.makeExamplePO( (
        drawalDetailClass == null) ?
        (drawalDetailClass = loadClassByName("dm.persist.loans.DrawalDetail")) :
        drawalDetailClass);
    drawalDetailBean.setBank(drawalDetail.getBank());
    drawalDetailBean.setBranch(drawalDetail.getBranch());
    drawalDetailBean.setBatchNo(drawalDetail.getBatchNo());
    drawalDetailBean.setTransactionDate(drawalDetail.getTransactionDate());
    drawalDetailBean.setTransactionNo(drawalDetail.getTransactionNo());
    drawalDetailBean.setDrawalNo(drawalDetail.getDrawalNo());
    // Only one sub drawal is deleted, matched on the full key including the sub drawal number. The
    // header's LastSubDrawal is not changed here.
    drawalDetailBean.setSubDrawalNo(drawalDetail.getSubDrawalNo());
    try {
      getDataMgr().deletePO(qByExample);
    }
    catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.del.table",
                                          new Object[] {
                                          "DRAWLDETAIL"}), e);
    }
  }
}
