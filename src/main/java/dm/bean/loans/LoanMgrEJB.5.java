package dm.bean.loans;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.common.DMPersist;
import dm.persist.cust.Address;
import dm.persist.cust.AddressType;
import dm.persist.loans.Borrower;
import dm.persist.loans.BorrowerGuarantorInfo;
import dm.persist.loans.CaseInwardDoc;
import dm.persist.loans.CaseMaster;
import dm.persist.loans.DrawalDetail;
import dm.persist.loans.DrawalHeader;
import dm.persist.loans.LoanScrutinyInfo;
import dm.persist.loans.OtherBankLoan;
import dm.persist.loans.ScrutinyCriteria;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import javax.sql.RowSet;

/**
 * Loan scrutiny and drawal helpers. The persistence Class fields are static and filled on first
 * use by whichever method needs them first, and are then shared by all instances.
 */
public class LoanMgrEJB extends DMBean {

  // Persistence classes, loaded lazily for query-by-example lookups
  public static Class borrowerGuarantorInfoClass=null;
  /**
   * Inserts run in array order. The first SQLException stops the loop and is rethrown as
   * DMEjbException, and the rows already inserted are not undone in this method. An empty array
   * inserts nothing.
   */
  private void insertCaseInwardDocs(CaseInwardDoc[] caseInwardDoc) throws RemoteException
  {
    logDebug("LoanMgrEJB.createCaseInwardDocDetail()... ");
    IDataMgr datamgr = getDataMgr();
    int length = caseInwardDoc.length;
    for(int i=0; i < length; i++)
    {
      try
      {
        datamgr.insertPO( caseInwardDoc[i] );
      }
      catch(SQLException sqlEx)
      {
        ExCode excode = new ExCode("error.insert.inward.doc");
        throw new DMEjbException(excode,sqlEx);
      }
    }
  }

  private void updateCoBorrGuarCompanyInfos(BorrowerGuarantorInfo[] coBorrGuarCmps ) throws RemoteException
  {
    logDebug("LoanMgrEJB.updateCoBorrGuarCmpInfo()... ");
    IDataMgr datamgr = getDataMgr();

    int length = coBorrGuarCmps.length;
    for(int i=0; i < length;  i++)
    {
      try
      {
        BorrowerGuarantorInfo coBorrGuarCmp = coBorrGuarCmps[i];
        // A fresh example is built for every element, because it carries that row's own keys. The
        // update matches on bank, branch, case, inward and serial number, then writes
        // coBorrGuarCmp's values into the matching rows.
        QueryByExample qbe = new QueryByExample();
        if(borrowerGuarantorInfoClass==null)borrowerGuarantorInfoClass=loadClassByName("dm.persist.loans.BorrowerGuarantorInfo");
        BorrowerGuarantorInfo result = (BorrowerGuarantorInfo) qbe.makeExamplePO(borrowerGuarantorInfoClass);

        result.setBank(coBorrGuarCmp.getBank());
        result.setBranch(coBorrGuarCmp.getBranch());
        result.setCaseNo(coBorrGuarCmp.getCaseNo());
        result.setInwardNo(coBorrGuarCmp.getInwardNo());
        result.setSerialNumber(coBorrGuarCmp.getSerialNumber());

        datamgr.updatePO(coBorrGuarCmp,qbe);
      }
      catch(SQLException sqlEx)
      {
        ExCode excode = new ExCode("error.updating.coborrguar.cmp.detail");
        throw new DMEjbException(excode,sqlEx);
      }
    }
  }

  public static Class borrowerClass=null;
  /**
   * The match key is bank, branch, case and inward number with no serial number, so every borrower
   * row under that inward is updated. The share and business updates below use the same key.
   */
  private void updateBorrowerCompanyDetails(Borrower borrCompany) throws RemoteException
  {
    logDebug("LoanMgrEJB.updateBorrowerCompanyDetails()... ");
    IDataMgr datamgr = getDataMgr();
    try
    {
      QueryByExample qbe = new QueryByExample();
      if(borrowerClass==null) borrowerClass = loadClassByName("dm.persist.loans.Borrower");
      Borrower result = (Borrower) qbe.makeExamplePO(borrowerClass);

      result.setBank(borrCompany.getBank());
      result.setBranch(borrCompany.getBranch());
      result.setCaseNo(borrCompany.getCaseNo());
      result.setInwardNo(borrCompany.getInwardNo());

      datamgr.updatePO(borrCompany,qbe);
    }
    catch(SQLException sqlEx)
    {
      ExCode excode = new ExCode("error.updating.borrower.company.detail");
      throw new DMEjbException(excode,sqlEx);
    }
  }

  private void updateBorrowerShareDetails(Borrower borrShare) throws RemoteException
  {
    logDebug("LoanMgrEJB.updateBorrowerShareDetails()... ");
    IDataMgr datamgr = getDataMgr();
    try
    {
      QueryByExample qbe = new QueryByExample();
      if(borrowerClass==null) borrowerClass = loadClassByName("dm.persist.loans.Borrower");
      Borrower result = (Borrower) qbe.makeExamplePO(borrowerClass);

      result.setBank(borrShare.getBank());
      result.setBranch(borrShare.getBranch());
      result.setCaseNo(borrShare.getCaseNo());
      result.setInwardNo(borrShare.getInwardNo());

      datamgr.updatePO(borrShare,qbe);
    }
    catch(SQLException sqlEx)
    {
      ExCode excode = new ExCode("error.updating.borrower.share.detail");
      throw new DMEjbException(excode,sqlEx);
    }
  }

  private void updateBorrowerBusinessDetails(Borrower borrBusinness) throws RemoteException
  {
    logDebug("LoanMgrEJB.updateBorrowerBusinessDetails()... ");
    IDataMgr datamgr = getDataMgr();
    try
    {
      QueryByExample qbe = new QueryByExample();
      if(borrowerClass==null)borrowerClass = loadClassByName("dm.persist.loans.Borrower");
      Borrower result = (Borrower) qbe.makeExamplePO(borrowerClass);

      result.setBank(borrBusinness.getBank());
      result.setBranch(borrBusinness.getBranch());
      result.setCaseNo(borrBusinness.getCaseNo());
      result.setInwardNo(borrBusinness.getInwardNo());

      datamgr.updatePO(borrBusinness,qbe);
    }
    catch(SQLException sqlEx)
    {
      ExCode excode = new ExCode("error.updating.borrower.business.detail");
      throw new DMEjbException(excode,sqlEx);
    }
  }

  private void updateCoBorrGuarShareInfos(BorrowerGuarantorInfo[] coBorrGuarShare ) throws RemoteException
  {
    logDebug("LoanMgrEJB.updateCoBorrGuarShareInfo()... ");
    IDataMgr datamgr = getDataMgr();

    int length = coBorrGuarShare.length;
    for(int i=0; i<length ;  i++)
    {
      BorrowerGuarantorInfo coBorrGuar = coBorrGuarShare[i];
      try
      {
        QueryByExample qbe = new QueryByExample();
        if(borrowerGuarantorInfoClass==null)borrowerGuarantorInfoClass=loadClassByName("dm.persist.loans.BorrowerGuarantorInfo");
        BorrowerGuarantorInfo result = (BorrowerGuarantorInfo) qbe.makeExamplePO(borrowerGuarantorInfoClass);

        result.setBank(coBorrGuar.getBank());
        result.setBranch(coBorrGuar.getBranch());
        result.setCaseNo(coBorrGuar.getCaseNo());
        result.setInwardNo(coBorrGuar.getInwardNo());
        result.setSerialNumber(coBorrGuar.getSerialNumber());

        datamgr.updatePO(coBorrGuar,qbe);
      }
      catch(SQLException sqlEx)
      {
        ExCode excode = new ExCode("error.updating.coborrguar.detail");
        throw new DMEjbException(excode,sqlEx);
      }
    }
  }

  private void createCoBorrGuarDetails(BorrowerGuarantorInfo[] coBorrGuarDetailPOArray) throws RemoteException
  {
    logDebug("LoanMgrEJB.createCoBorrGuarDetail()... ");
    IDataMgr datamgr = getDataMgr();
    int length = coBorrGuarDetailPOArray.length;
    for(int i=0; i < length; i++)
    {
      try
      {
        datamgr.insertPO(coBorrGuarDetailPOArray[i]);
      }
      catch(SQLException sqlEx)
      {
        ExCode excode = new ExCode("error.insert.coborrguar.detail");
        throw new DMEjbException(excode,sqlEx);
      }
    }
  }

  /**
   * Addresses are created first. Then exactly one of the company or business update runs, because
   * the second test is the negation of the first. The profession match ignores case, and a null
   * profession throws before any detail is updated.
   */
  private void saveBorrowerDetails(LoanScrutinyInfo scrutinyDetail) throws RemoteException
  {
    Address[] borrAddress = null;
    Borrower borrCompany, borrBusinness, borrShare=null;

    logDebug("Saving Borrower Address... ");
    borrAddress = new Address[scrutinyDetail.getBorrAddrs().size()];
    borrAddress = (Address[]) scrutinyDetail.getBorrAddrs().toArray(borrAddress);
    createAddresses(borrAddress);

    if( (scrutinyDetail.getProfession()).equalsIgnoreCase("salaried"))
    {
      logDebug("Updating Borrower Company Detail... ");
      borrCompany = scrutinyDetail.getBorrCompany();
      updateBorrowerCompanyDetails(borrCompany);
    }
    else if(! (scrutinyDetail.getProfession()).equalsIgnoreCase("salaried") )
    {
      logDebug("Updating Borrower Business Detail... ");
      borrBusinness = scrutinyDetail.getBorrBusiness();
      updateBorrowerBusinessDetails(borrBusinness);
    }

    logDebug("Updating Borrower Share Detail... ");
    borrShare = scrutinyDetail.getBorrowerShare();
    // A borrower with no share detail ends here, after the address and company/business saves have
    // already run.
    if(borrShare==null) return;
    updateBorrowerShareDetails(borrShare);
  }

  /**
   * Co-borrower/guarantor rows are inserted before the company and share updates run. Those
   * updates match on bank, branch, case, inward and serial number, so an entry keyed like a row
   * inserted above finds that row. The company list must not be null, but the share list may be
   * null or empty.
   */
  private void saveCoBorrowerGuarantorDetails(LoanScrutinyInfo scrutinyDetail) throws RemoteException
  {
    logDebug("Saving Co-Borrower/Guarantor Detail ... ");
    ArrayList  al = scrutinyDetail.getCoBorrGuars();
    BorrowerGuarantorInfo[] coBorrGuars = new BorrowerGuarantorInfo[al.size()];
    coBorrGuars = (BorrowerGuarantorInfo[]) al.toArray(coBorrGuars);
    createCoBorrGuarDetails(coBorrGuars);

    logDebug("Saving Co-Borrower/Guarantor Address ... ");
    scrutinyDetail.getCoBorrGuarAddrs();
    Address[] coBorrGuarAdr = new Address[scrutinyDetail.getCoBorrGuarAddrs().size()];
    coBorrGuarAdr = (Address[])  scrutinyDetail.getCoBorrGuarAddrs().toArray(coBorrGuarAdr);
    createAddresses(coBorrGuarAdr);

    logDebug("Saving Co-Borrower/Guarantor Company Detail ... ");
    al = scrutinyDetail.getCoBorrGuarCmps();
    coBorrGuars = null; coBorrGuars= new BorrowerGuarantorInfo[al.size()];
    coBorrGuars = (BorrowerGuarantorInfo[]) al.toArray(coBorrGuars);
    updateCoBorrGuarCompanyInfos(coBorrGuars);

    logDebug("Saving Co-Borrower/Guarantor Share Detail ... ");
    al = scrutinyDetail.getCoBorrowerShares() ;
    coBorrGuars = null;
    if(al!=null && al.size()>0)
    {
      coBorrGuars = new BorrowerGuarantorInfo[al.size()];
      coBorrGuars = (BorrowerGuarantorInfo[]) al.toArray(coBorrGuars);
      updateCoBorrGuarShareInfos(coBorrGuars);
    }
  }

  /**
   * Nothing is saved when the other-bank loan list is null or empty.
   */
  private void saveOtherBankLoans(LoanScrutinyInfo scrutinyDetail) throws RemoteException
  {
    logDebug("Saving Other bank loan Detail ... ");
    ArrayList al = scrutinyDetail.getOtherBankLoans();
    if( (al != null) && (al.size() > 0)) {
      OtherBankLoan[] bankLoans= new OtherBankLoan[al.size()];
      bankLoans = (OtherBankLoan[]) al.toArray(bankLoans);
      createOtherBankLoanDetails(bankLoans);
    }
  }

  /**
   * The inward document list must not be null; an empty list inserts nothing.
   */
  private void saveCaseInwardDocs(LoanScrutinyInfo scrutinyDetail) throws RemoteException
  {
    logDebug("Saving Case Inward Document Detail ... ");
    ArrayList al = scrutinyDetail.getCaseInwardDocs();
    CaseInwardDoc[] caseInwardDocs = new CaseInwardDoc[al.size()];
    caseInwardDocs = (CaseInwardDoc[]) al.toArray(caseInwardDocs);
    insertCaseInwardDocs(caseInwardDocs);
  }


  /**
   * Returns one more than the header's LASTSUBDRAWAL, e.g. 4 gives 5. The header row is not
   * updated here, so the caller has to store the new number.
   */
  private long getNextSubDrawalNo(DrawalDetail drawalDetail) throws RemoteException
  {
    RowSet rowset;
    try
    {
      Object[] params = new Object[]{
        drawalDetail.getBank(),
        drawalDetail.getBranch(),
        new Long(drawalDetail.getBatchNo()),
        new Long(drawalDetail.getTransactionNo()),
        drawalDetail.getTransactionDate(),
        new Long(drawalDetail.getDrawalNo())
      };
      String qry = "SELECT LASTSUBDRAWAL FROM DRAWLHEADER WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? "
      +"AND TXNNO = ? AND TXNDATE = ? AND DRAWLNO = ?";

      rowset = getDataMgr().getRowSet(qry,params);
      rowset.first();
      long lastsubdrawlno = rowset.getLong("LASTSUBDRAWAL");
      return lastsubdrawlno+1;
    }
    catch(SQLException sqe)
    {
      ExCode excode = new ExCode("error.updating.last.subdrawal.no");
      throw new DMEjbException(excode,sqe);
    }
  }

  /**
   * Returns true when the drawal fits within limitAmount and false when it would exceed it; a
   * total exactly equal to the limit passes. With batchAmount the current DRAWLNO is left out of
   * the sum, so a stored drawal being edited is not counted twice. Example: other drawals 600,
   * this one 300: limit 1000 gives true, limit 800 gives false.
   */
  private boolean checkDrawalAmountExceeds(DrawalHeader drawalHeader,
                                          double limitAmount,
                                          boolean batchAmount)
                                          throws RemoteException
  {
    RowSet rowset = null;
    double drawlamt  = drawalHeader.getDrawalAmount();
    double totdrawlamt = 0.00;

    try
    {
      if(batchAmount)
      {
        Object[] params = new Object[]{
          drawalHeader.getBank(),
          drawalHeader.getBranch(),
          new Long(drawalHeader.getBatchNo()),
          new Long(drawalHeader.getTransactionNo()),
          drawalHeader.getTransactionDate(),
          new Long(drawalHeader.getDrawalNo())
        };

        String qry = "SELECT TXNNO, NVL(SUM(DRAWLAMOUNT),0)TOTALDRWLAMOUNT FROM DRAWLHEADER "
        +"WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND TXNNO = ? "
        +"AND TXNDATE = ? AND DRAWLNO!=? GROUP BY TXNNO";

        rowset = getDataMgr().getRowSet(qry,params);
      }
      else
      {
        Object[] params = new Object[]{
          drawalHeader.getBank(),
          drawalHeader.getBranch(),
          new Long(drawalHeader.getBatchNo()),
          new Long(drawalHeader.getTransactionNo()),
          drawalHeader.getTransactionDate()
        };

        String qry = "SELECT TXNNO, NVL(SUM(DRAWLAMOUNT),0)TOTALDRWLAMOUNT FROM DRAWLHEADER "
        +"WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND TXNNO = ? "
        +"AND TXNDATE = ? GROUP BY TXNNO";

        rowset = getDataMgr().getRowSet(qry,params);
      }

      if( (rowset != null) && rowset.first())
      {
        totdrawlamt = rowset.getDouble("TOTALDRWLAMOUNT");
        if((totdrawlamt+drawlamt) > limitAmount)
          return false;
      }
      else
      {
        if(drawlamt > limitAmount)
          return false;
      }
    }
    catch(SQLException sqe)
    {
      ExCode excode = new ExCode("error.while.checking.amount.exceeds");
      throw new DMEjbException(excode,sqe);
    }
    return true;
  }


  /**
   * Returns true when the sub-drawal total stays within limitAmount. With poAmount the current
   * SUBDRAWLNO is excluded from the stored sum, so an edited sub-drawal is not counted twice. The
   * stored sum is read from the first row only.
   */
  private boolean checkSubDrawalAmountExceeds(DrawalDetail aDrawalDetail,
                                              double limitAmount,
                                              boolean poAmount)
                                              throws RemoteException
  {
    double subdrawlamt  = aDrawalDetail.getSubDrawalAmount();
    double totsubdrawlamount = subdrawlamt;

    try
    {
      RowSet rowSet = null;

      if(!poAmount)
      {
        Object[] params = new Object[]{
          aDrawalDetail.getBank(),
          aDrawalDetail.getBranch(),
          new Long(aDrawalDetail.getBatchNo()),
          new Long(aDrawalDetail.getTransactionNo()),
          aDrawalDetail.getTransactionDate()
        };

        String qry = "SELECT DRAWLNO, NVL(SUM(SUBDRAWLAMOUNT),0)TOTALSUBDRWLAMOUNT FROM DRAWLDETAIL "
        +"WHERE BANK=? AND BRANCH=? AND BATCHNO=? AND TXNNO=? "
        +"AND TXNDATE=? GROUP BY DRAWLNO";

        rowSet = getDataMgr().getRowSet(qry,params);
      }
      else
      {
        Object[] params = new Object[]{
          aDrawalDetail.getBank(),
          aDrawalDetail.getBranch(),
          new Long(aDrawalDetail.getBatchNo()),
          new Long(aDrawalDetail.getTransactionNo()),
          aDrawalDetail.getTransactionDate(),
          new Long(aDrawalDetail.getSubDrawalNo())
        };

        String qry = "SELECT DRAWLNO, NVL(SUM(SUBDRAWLAMOUNT),0)TOTALSUBDRWLAMOUNT FROM DRAWLDETAIL "
        +"WHERE BANK=? AND BRANCH=? AND BATCHNO=? AND TXNNO=? "
        +"AND TXNDATE=? AND SUBDRAWLNO!=? GROUP BY DRAWLNO";

        rowSet = getDataMgr().getRowSet(qry,params);
      }

      if( (rowSet!=null) && rowSet.first() )
      {
        totsubdrawlamount = rowSet.getDouble("TOTALSUBDRWLAMOUNT");
        totsubdrawlamount+=subdrawlamt;
      }

      if(totsubdrawlamount > limitAmount)
        return false;
    }
    catch(SQLException sqe)
    {
      ExCode excode = new ExCode("error.while.checking.amount.exceeds");
      throw new DMEjbException(excode);
    }
    return true;
  }

  /**
   * Only a null result from getPOList raises the error; an empty array is returned as is.
   */
  private DMPersist[] getBorrowerGuarantorPOs(QueryByExample qbe,String bank) throws SQLException,RemoteException
  {
    DMPersist[] borrGuarPOs = getDataMgr().getPOList(qbe);
    if(borrGuarPOs==null)
    {
      Object[] args = new Object[]{bank};
      throw new DMEjbException(new ExCode("no.borrower.guarantor.info.for.bank",args));
    }
    return borrGuarPOs;
  }


  /**
   * Both the MIS code and its sub code must exist for the case's bank. The sub code is looked up
   * under that same MIS code, so a sub code from another code fails.
   */
  private void validateMisCodes(CaseMaster caseMaster)
  throws SQLException, RemoteException
  {
    IDataMgr datamgr = getDataMgr();

    String bank = caseMaster.getBank();
    String misCode =  caseMaster.getMisCode();
    String misSubCode = caseMaster.getMisSubCode();

    String qry = "SELECT * FROM MISCODES WHERE BANK = ? AND MISCODE = ?";
    RowSet rowset = datamgr.getRowSet(qry, new Object[]{bank,misCode});
    if( rowset == null || !rowset.first())
      throw new DMEjbException( new ExCode("miscode.does.not.exist") );

    qry = "SELECT * FROM MISSUBCODES WHERE BANK = ? AND MISCODE = ? AND SUBCODE = ?";
    rowset = datamgr.getRowSet(qry, new Object[]{bank,misCode,misSubCode});
    if( rowset == null || !rowset.first())
      throw new DMEjbException( new ExCode("missubcode.does.not.exist") );
  }


  /**
   * Builds an update template for a case inward document. Codes 006 to 009 each force one
   * send/receive flag to be written as true. Any other code returns a template with no flag set,
   * with the activity code only logged.
   */
  private  CaseInwardDoc checkKey(String activityCode)
  {
    CaseInwardDoc caseInwardDoc= new CaseInwardDoc();
    if(activityCode.equals("006"))
    {
      caseInwardDoc.forceUpdate("sendToHeadOffice");
      caseInwardDoc.setSendToHeadOffice(true);
    }
    else if(activityCode.equals("007"))
    {
      caseInwardDoc.forceUpdate("receiveFromHeadOffice");
      caseInwardDoc.setReceiveFromHeadOffice(true);
    }
    else if(activityCode.equals("008"))
    {
      caseInwardDoc.forceUpdate("sendToAdvocate");
      caseInwardDoc.setSendToAdvocate(true);
    }
    else if(activityCode.equals("009"))
    {
      caseInwardDoc.forceUpdate("receiveFromAdvocate");
      caseInwardDoc.setReceiveFromAdvocate(true);
    }
    logDebug("Activity Code :: "+activityCode);
    caseInwardDoc.setCaseIsn(-1L);
    return caseInwardDoc;
  }

  /**
   * Raises case.no.not.exist when no case master matches bank, branch and case number.
   */
  private void validateCaseExists(String bank, String branch, String caseNo)
  throws SQLException,RemoteException
  {
    IDataMgr datamgr = getDataMgr();
    QueryByExample qbe = new QueryByExample();
    if(caseMasterClass==null)caseMasterClass=loadClassByName("dm.persist.loans.CaseMaster");
    CaseMaster caseMaster = (CaseMaster)qbe.makeExamplePO(caseMasterClass);
    caseMaster.setBank(bank);
    caseMaster.setBranch(branch);
    caseMaster.setCaseNo(caseNo);
    caseMaster.setCaseIsn(-1L);
    caseMaster = (CaseMaster)datamgr.getPO(qbe);
    if(caseMaster==null)
      throw new DMEjbException(new ExCode("case.no.not.exist"));
  }


  /**
   * Returns the inward number of the borrower found for the case, or "" when there is none. An
   * SQLException surfaces as no.borrower.info.available.for.bank.
   */
  private String getBorrowerInwardNo(String bank, String branch, String caseNo)
  throws RemoteException
  {
    IDataMgr datamgr = getDataMgr();
    String enteredCaseNo = "";
    Borrower enteredBorrower=null;
    QueryByExample qbe = new QueryByExample();
    if(borrowerClass==null)borrowerClass = loadClassByName("dm.persist.loans.Borrower");
    Borrower borrower = (Borrower)qbe.makeExamplePO(borrowerClass);
    borrower.setBank(bank);
    borrower.setBranch(branch);
    borrower.setCaseNo(caseNo);
    borrower.setCaseIsn(-1L);
    borrower.setAveragePurchasePerMonth(-1.0);
    borrower.setAverageSalePerMonth(-1.0);
    borrower.setBudgetedPurchase(-1.0);
    borrower.setBudgetedSales(-1.0);
    try
    {
      enteredBorrower = (Borrower)datamgr.getPO(qbe);
    }
    catch(SQLException sqle)
    {
      Object obj[]={borrower.getBank()};
      throw new DMEjbException(new ExCode("no.borrower.info.available.for.bank",obj));
    }
    if(enteredBorrower!=null){
    enteredCaseNo = enteredBorrower.getInwardNo();}
    return enteredCaseNo;
  }

  public static Class scrutinyCriteriaClass=null;
  /**
   * Returns null, not an empty array, when no criteria match bank, branch and scheme, so callers
   * must check for null.
   */
  private ScrutinyCriteria[] getScrutinyCriteria(String bank, String branch, String loanScheme)
  throws SQLException,RemoteException
  {
    IDataMgr datamgr = getDataMgr();
    DMPersist[] poArray = null;
    ScrutinyCriteria[] scrutinyCriteria = null;
    int length;
    QueryByExample qbe = new QueryByExample();
    if(scrutinyCriteriaClass==null)scrutinyCriteriaClass=loadClassByName("dm.persist.loans.ScrutinyCriteria");
    ScrutinyCriteria scriteria = (ScrutinyCriteria)qbe.makeExamplePO(scrutinyCriteriaClass);
    scriteria.setBank(bank);
    scriteria.setBranch(branch);
    scriteria.setScheme(loanScheme);

    poArray = datamgr.getPOList(qbe);
    if(poArray!=null)
    {
      length = poArray.length;
      scrutinyCriteria= new ScrutinyCriteria[length];
      for(int i=0; i < length; i++)
      {
        scrutinyCriteria[i] = (ScrutinyCriteria)poArray[i];
      }
    }
    else logDebug("Scrutiny Criteria detail not found");
    return scrutinyCriteria;
  }

  /**
   * Every element must be an AddressType, or the cast throws ClassCastException. The
   * toBorrowerGuarantorInfos and toOtherBankLoans methods below follow the same rule.
   */
  private AddressType[] toAddressTypes(DMPersist[] dmPersists)
  {
    int length = dmPersists.length;
    AddressType[] addrTypes = new AddressType[length];
    for(int i=0; i < length; i++)
    {
      addrTypes[i] = (AddressType)dmPersists[i];
    }
    return addrTypes;
  }

  /**
   * Precedence is sanction condition, then reject, then forward to head office. Null or
   * whitespace-only values count as absent, and the result is "" when none is set.
   */
  private String getSanctionActivityCode(LoanScrutinyInfo loanScrutinyInfo)
  {
    String sanctionCondition = loanScrutinyInfo.getSanctionCondition();
    String forwardToHeadOffice = loanScrutinyInfo.getForwardToHeadOffice();
    String reject = loanScrutinyInfo.getReject();
    String acticityCode="";
    if(sanctionCondition!=null && !(sanctionCondition.trim()).equals(""))
    {
      acticityCode = "003";
    }
    else if(reject!=null && !(reject.trim()).equals(""))
    {
      acticityCode = "004";
    }
    else if(forwardToHeadOffice!=null && !(forwardToHeadOffice.trim()).equals(""))
    {
      acticityCode = "005";
    }
    return acticityCode;
  }


  /**
   * Covers the same four codes as checkKey. Any other code yields null, so callers must test the
   * result before throwing it.
   */
  private ExCode getActivityErrorCode(String activityCode)
  {
    ExCode excode= null;
    if( activityCode.equalsIgnoreCase("006") )
    {
      excode = new ExCode("loan.case.already.forwarded.to.ho");
    }
    else if( activityCode.equalsIgnoreCase("007") )
    {
      excode = new ExCode("loan.case.already.recived.ho");
    }
    else if( activityCode.equalsIgnoreCase("008") )
    {
      excode = new ExCode("doc.already.sent.for.leagal.advice");
    }
    else  if( activityCode.equalsIgnoreCase("009") )
    {
      excode = new ExCode("doc.already.received.from.advocate");
    }
    return excode;
  }


  private BorrowerGuarantorInfo[] toBorrowerGuarantorInfos(DMPersist[] persists)
  {
    int length = persists.length;
    BorrowerGuarantorInfo[] borrGuarPOs = new BorrowerGuarantorInfo[length];
    for(int i=0; i < length; i++)
    {
      borrGuarPOs[i] = (BorrowerGuarantorInfo)persists[i];
    }
    return borrGuarPOs;
  }

  /**
   * Same rule as getBorrowerGuarantorPOs: null raises no.loan.info.for.bank, and an empty array is
   * returned.
   */
  private DMPersist[] getLoanPOs(QueryByExample qbe,String bank) throws SQLException,RemoteException
  {
    DMPersist[] loans = getDataMgr().getPOList(qbe);
    if(loans==null)
    {
      Object[] args = new Object[]{bank};
      throw new DMEjbException(new ExCode("no.loan.info.for.bank",args));
    }
    return loans;
  }

  private OtherBankLoan[] toOtherBankLoans(DMPersist[] persists)
  {
    int length = persists.length;
    OtherBankLoan[] bankLoans = new OtherBankLoan[length];
    for(int i=0; i < length; i++)
    {
      bankLoans[i] = (OtherBankLoan)persists[i];
    }
    return bankLoans;
  }

  /**
   * The returned rowset is already on its first row. A caller that starts with next() will skip
   * that row. A case with no activity rows raises no.case.info.for.bank instead of returning an
   * empty rowset.
   */
  private RowSet getCaseActivityRowSet(String bank, String branch ,String caseNo)
  throws SQLException,RemoteException
  {
    StringBuffer sb = new StringBuffer();
    sb.append("SELECT CM.CASENO,CM.BORROWERNAME,CWA.ACTIVITYCODE")
      .append(",(SELECT ACTIVITYDESC FROM ACTIVITYMASTER WHERE ACTIVITYCODE=CWA.ACTIVITYCODE)ACTIVITYDESC")
      .append(",CWA.ACTIVITYDATE,CWA.REMARKS,CWA.USERID ")
      .append("FROM CASEWISEACTIVITY CWA,CASEMASTER CM ")
      .append("WHERE CWA.CASENO=CM.CASENO AND CWA.BANK=CM.BANK AND CWA.BRANCH=CM.BRANCH ")
      .append("AND CM.BANK=? AND CM.BRANCH=? AND CM.CASENO=?");

    RowSet caseActivityRowSet = getDataMgr().getRowSet(sb.toString(), new Object[]{bank,branch,caseNo});
    if(caseActivityRowSet==null || !(caseActivityRowSet.first()))
    {
      Object[] args = new Object[]{bank};
      throw new DMEjbException(new ExCode("no.case.info.for.bank",args));
    }

    return caseActivityRowSet;
  }

  public static Class caseMasterClass=null;
  /**
   * Matches on bank, branch and case number. The passed CaseMaster is changed to status "I" before
   * the update, so the caller sees that status even if the update fails.
   */
  private void updateCaseMasterStatus(CaseMaster caseMaster) throws RemoteException
  {
    logDebug("Record updating in CaseMaster table....");
    IDataMgr datamgr = getDataMgr();
    QueryByExample qbe = new QueryByExample();
    if(caseMasterClass==null)
      caseMasterClass = loadClassByName("dm.persist.loans.CaseMaster");
    CaseMaster result = (CaseMaster)qbe.makeExamplePO(caseMasterClass);
    result.setBank(caseMaster.getBank());
    result.setBranch(caseMaster.getBranch());
    result.setCaseNo(caseMaster.getCaseNo());
    try
    {
      caseMaster.setStatusDate(caseMaster.getStatusDate());
      caseMaster.setCaseStatus("I");
      datamgr.updatePO(caseMaster,qbe);
    }
    catch(SQLException sqlEx)
    {
      Object[] errObj = new Object[]{"CASEMASTER"};
      throw new DMEjbException(new ExCode("error.upd.table",errObj),sqlEx);
    }
  }


}
