package dm.bean.loans;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.common.AuditTrail;
import dm.persist.common.Crop;
import dm.persist.common.Module;
import dm.persist.common.Scheme;
import dm.persist.loans.AgriLoanDemandInspecHeader;
import dm.persist.loans.AgriLoanDemandInspectInfo;
import dm.persist.loans.AgriLoanLandDetail;
import dm.persist.loans.AgriLoanParameter;
import dm.persist.loans.Pacs;
import dm.persist.loans.PacsInfo;
import dm.persist.loans.PacsLoanDetail;
import dm.persist.loans.PacsLoanHeader;
import dm.persist.loans.PacsLoanKey;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import javax.sql.RowSet;

/**
 * EJB-style manager for PACS loan applications and agricultural loan demand inspections. It reads
 * and updates loan headers and details, allocates inspection loan numbers from AGRILOANPARAMETER,
 * and writes column-wise audit trails when existing rows are modified.
 */
public class LoanMgrEJB extends DMBean {

  /** lazily resolved persistence classes used as query-by-example templates */
  public static Class cachedClass;
  public static Class loadedClass;
  public static Class classHandle;
  public static Class resolvedClass;
  public static Class classRef;
  public static Class pacsLoanDetailClass;
  public static Class pacsLoanHeaderClass;
  public static Class agriLoanParameterClass;
  public static Class agriLoanDemandInspecHeaderClass;

  /**
   * Rows without a matching PACSMEMMASTER member are dropped by the inner join. CROPMASTER is
   * outer-joined (+), so a detail with no crop is still returned with a null DESCRIPTION. Rows
   * come back in MEMBERNO order, which is the order of the array built from them.
   */
  private static final String SQL_FETCH_PACSLOANDETAIL = "SELECT M.MEMBERNAME, P.*, C.DESCRIPTION, (SELECT A.DESCRIPTION FROM MISSUBCODES A, FIXEDCODESLOOKUP B WHERE A.BANK = P.BANK AND A.MISCODE = B.MAINCODE AND A.SUBCODE = P.PURPOSE AND LOOKUPIDENTIFIER = 'DRPURPOSE') PURPOSEDESC, (SELECT A.DESCRIPTION FROM MISSUBCODES A, FIXEDCODESLOOKUP B WHERE A.BANK = P.BANK AND A.MISCODE = B.MAINCODE AND A.SUBCODE = P.ACTIVITYCODE AND LOOKUPIDENTIFIER = 'AGRACTIVITY') ACTIVITYDESC FROM PACSLOANDETAIL P, PACSMEMMASTER M, CROPMASTER C WHERE P.BANK = ? AND P.BRANCH = ? AND P.PACSCODE = ? AND P.LOANAPPNO = ? AND M.BANK = P.BANK AND M.BRANCH = P.BRANCH AND M.PACSCODE = P.PACSCODE AND M.MEMBERNO = P.MEMBERNO AND C.CROPCODE(+) = P.CROPCODE ORDER BY P.MEMBERNO";

  /**
   * Loads every detail line of the application in the header's key, fills in the display names,
   * and sums three amounts in the same pass. Having no detail lines is an error here, not an empty
   * result.
   */
  private PacsInfo fillPacsLoanDetails(PacsInfo pacsInfo) throws RemoteException {
    PacsLoanDetail[] accLoanDetail = null;

    PacsLoanHeader pacsLoanHeader = pacsInfo.getPacsHeader();
    PacsLoanKey pacsLoanKey = pacsLoanHeader.getPacsLoanKey();

    Object sqlParams[] = new Object[] {pacsLoanKey.getBankCode(), pacsLoanKey.getBranchCode(), new Integer(pacsLoanKey.getPacsCode()), new Long(pacsLoanKey.getLoanApplicationNo())};

    /**
     * 'TOTALAPPLICATIONAMT' is the total of all the 'APPLICATIONAMT' column.
     * This is calculated at runtime(Not fetched from database).
     */
    RowSet rs = null;
    double totalLoanApplicationAmt = 0d;
    double totalSanctionAmt = 0d;
    double totalRecommendationAmt = 0d;
    try {
      rs = getDataMgr().getRowSet(SQL_FETCH_PACSLOANDETAIL, sqlParams);
      // first() is false when the query returns no rows, which leads to the
      // no.loan.details.available error below.
      if ((rs != null) && rs.first()) {
        // move to last record to get the total no. of records to initialise the
        // array
        int ctr = 0;
        rs.last();
        // After last(), getRow() is the row count, so the array is sized exactly. This relies on
        // the rowset being scrollable; beforeFirst() then rewinds for the fill loop.
        accLoanDetail = new PacsLoanDetail[rs.getRow()];

        // postioned before first record
        rs.beforeFirst();
        while (rs.next()) {
          // create instance of PacsLoanDetail in array
          accLoanDetail[ctr] = new PacsLoanDetail(rs);
          accLoanDetail[ctr].setMemberName(rs.getString("MEMBERNAME"));
          accLoanDetail[ctr].setCropName(rs.getString("DESCRIPTION"));
          accLoanDetail[ctr].setActivityDesc(rs.getString("ACTIVITYDESC"));
          accLoanDetail[ctr].setPurposeDesc(rs.getString("PURPOSEDESC"));

          totalLoanApplicationAmt += accLoanDetail[ctr].getLoanApplicationAmount();
          totalSanctionAmt += accLoanDetail[ctr].getLoanSanctionAmount();
          totalRecommendationAmt += accLoanDetail[ctr].getRecommendedAmt();

          ctr++;
        }
        rs.close();
      }
      else
        throw new DMEjbException(new ExCode("no.loan.details.available"));
    }
    catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { "PACSLOANDETAIL" }), e);
    }
    // The totals are set on the same PacsInfo that was passed in, and that object is returned with
    // the detail array attached to its header.
    PacsInfo tempPacsInfo = setPacsTotals(pacsInfo, totalLoanApplicationAmt, totalSanctionAmt, totalRecommendationAmt);
    tempPacsInfo.getPacsHeader().setPacsLoanDetails(accLoanDetail);
    return tempPacsInfo;
  }

  private PacsInfo setPacsTotals(PacsInfo pacsInfo, double totalLoanApplicationAmt, double totalSanctionAmt, double totalRecommendationAmt) {
    pacsInfo.setTotalLoanApplicationAmt(totalLoanApplicationAmt);
    pacsInfo.setTotalLoanSanctionAmt(totalSanctionAmt);
    pacsInfo.setTotalRecommendationAmt(totalRecommendationAmt);

    return pacsInfo;
  }

  /**
   * Writes only the approval columns of the header row. Mode "E" stores the recommendation fields
   * and "R" stores the sanction fields. The user and recommendation date come from the key, and
   * the rest comes from the header. mode must not be null.
   */
  private void updatePacsLoanApproval(PacsLoanHeader pacsLoanHeader, String mode) throws RemoteException {
    PacsLoanKey pacsLoanKey = pacsLoanHeader.getPacsLoanKey();

    /** in memory representation of a pacsloanheader table */
    QueryByExample qbe = new QueryByExample();

    /** make an example po and set the conditions. */
    PacsLoanHeader conditionPO = (PacsLoanHeader) qbe.makeExamplePO(pacsLoanHeaderClass == null ? (pacsLoanHeaderClass = loadClassByName("dm.persist.loans.PacsLoanHeader")) : pacsLoanHeaderClass);

    /**
     * new header holding only the columns to be updated; all other
     * primitives are left as null.
     */
    PacsLoanHeader pacsLoanHeaderNew = new PacsLoanHeader();
    pacsLoanHeaderNew.initPrimitivesAsNull();

    if (mode.equalsIgnoreCase("E")) {
      pacsLoanHeaderNew.setRecommendedBy(pacsLoanKey.getUserCode());
      pacsLoanHeaderNew.setRecommendationRemark(pacsLoanHeader.getRecommendationRemark());
      pacsLoanHeaderNew.setRecommendedDate(pacsLoanKey.getBranchCurrDate());
      pacsLoanHeaderNew.setRecommendedAmt(pacsLoanHeader.getRecommendedAmt());
    }
    else if (mode.equalsIgnoreCase("R")) {
      pacsLoanHeaderNew.setLoanSanctionBy(pacsLoanKey.getUserCode());
      pacsLoanHeaderNew.setLoanSanctionRemark(pacsLoanHeader.getLoanSanctionRemark());
      pacsLoanHeaderNew.setLoanSanctionAmount(pacsLoanHeader.getLoanSanctionAmount());
      pacsLoanHeaderNew.setMeetingDate(pacsLoanHeader.getMeetingDate());
      pacsLoanHeaderNew.setResolutionNo(pacsLoanHeader.getResolutionNo());
      pacsLoanHeaderNew.setLoansancdate(pacsLoanHeader.getLoansancdate());
    }
    /** set 'WHERE' conditions for update */
    conditionPO.setBank(pacsLoanKey.getBankCode());
    conditionPO.setBranch(pacsLoanKey.getBranchCode());
    conditionPO.setPacsCode(pacsLoanKey.getPacsCode());
    conditionPO.setLoanApplicationNo(pacsLoanKey.getLoanApplicationNo());

    try {
      getDataMgr().updatePO(pacsLoanHeaderNew, qbe);
    }
    catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.upd.table"), e);
    }
  }

  /**
   * The steps run in this order: header approval columns, then all detail rows in one batch, then
   * header status. When authorisationStatus is 2, each detail is audited against its stored values
   * before the batch overwrites them.
   */
  public PacsInfo updatePacsLoanDetails(PacsInfo pacsInfo, String mode, AuditTrail auditTrail, int authorisationStatus) throws RemoteException {
    PacsLoanHeader pacsLoanHeader = pacsInfo.getPacsHeader();
    updatePacsLoanApproval(pacsLoanHeader, mode);

    PacsLoanDetail accLoanDetail[] = pacsLoanHeader.getPacsLoanDetails();

    ArrayList qbeList = new ArrayList();
    ArrayList updatePoList = new ArrayList();

    // A null detail array throws here. An empty one still updates the header approval and status
    // and sends an empty batch.
    for (int i = 0; i < accLoanDetail.length; i++) {

      /** in memory representation of a pacsloandetail table */
      QueryByExample loanQbe = new QueryByExample();

      /** make an example po and set the conditions. */
      PacsLoanDetail pacsLoanDetailsConditionPO = (PacsLoanDetail) loanQbe.makeExamplePO(pacsLoanDetailClass == null ? (pacsLoanDetailClass = loadClassByName("dm.persist.loans.PacsLoanDetail")) : pacsLoanDetailClass);
      pacsLoanDetailsConditionPO.setBank(accLoanDetail[i].getBank());
      pacsLoanDetailsConditionPO.setBranch(accLoanDetail[i].getBranch());
      pacsLoanDetailsConditionPO.setPacsCode(accLoanDetail[i].getPacsCode());
      pacsLoanDetailsConditionPO.setLoanApplicationNo(accLoanDetail[i].getLoanApplicationNo());
      pacsLoanDetailsConditionPO.setMemberNo(accLoanDetail[i].getMemberNo());
      // qbeList and updatePoList are filled in step, so the batch pairs each condition with its
      // update by position. Keep both adds in the same iteration.
      qbeList.add(loanQbe);

      PacsLoanDetail accPacsLoanDetail = buildPacsLoanDetailUpdate(accLoanDetail[i], mode);
      updatePoList.add(accPacsLoanDetail);

      // The audit reads the old row from the database, so it has to happen before updatePOBatch
      // below. Moved after the batch, it would compare the new values with themselves.
      if (authorisationStatus == 2) {
        auditPacsLoanDetailUpdate(accLoanDetail[i], pacsLoanHeader.getPacsLoanKey(), auditTrail);
      }
    }
    try {
      PacsLoanDetail[] upadtePOs = (PacsLoanDetail[]) updatePoList.toArray(new PacsLoanDetail[0]);
      QueryByExample[] qbe = (QueryByExample[]) qbeList.toArray(new QueryByExample[0]);
      getDataMgr().updatePOBatch(upadtePOs, qbe);
    }
    catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.upd.table", new Object[] { "PACSLOANDETAIL" }), e);
    }

    updatePacsLoanStatus(pacsInfo.getPacsHeader(), mode, pacsInfo.getDrawlMaintenance());
    return pacsInfo;
  }

  private void auditPacsLoanDetailUpdate(PacsLoanDetail accPacsLoanDetail, PacsLoanKey custKey, AuditTrail auditTrail) throws RemoteException {

    // This sets the member number on the header's own key, which the caller shares across
    // iterations. After the loop the key holds the last member's number.
    custKey.setMemberNo(accPacsLoanDetail.getMemberNo());
    PacsLoanDetail pacsLoanDetailOld = fetchPacsLoanDetail(custKey, accPacsLoanDetail.getLoanApplicationSerialNo());
    getMainMgr().insertColumnWiseAuditTrailsForUpdate(accPacsLoanDetail, pacsLoanDetailOld, auditTrail);
  }

  /**
   * Builds an update-only detail with every primitive null. Only the amount and remark for the
   * given mode are set: recommendation for "E", sanction for "R".
   */
  private PacsLoanDetail buildPacsLoanDetailUpdate(PacsLoanDetail pacsLoanDetail, String mode) {
    PacsLoanDetail accPacsLoanDetail = new PacsLoanDetail();
    accPacsLoanDetail.initPrimitivesAsNull();

    if (mode.equalsIgnoreCase("E")) {
      accPacsLoanDetail.setRecommendedAmt(pacsLoanDetail.getRecommendedAmt());
      accPacsLoanDetail.setRecommendationRemark(pacsLoanDetail.getRecommendationRemark());
    }
    else if (mode.equalsIgnoreCase("R")) {
      accPacsLoanDetail.setLoanSanctionAmount(pacsLoanDetail.getLoanSanctionAmount());
      accPacsLoanDetail.setLoanSanctionRemark(pacsLoanDetail.getLoanSanctionRemark());
    }
    return accPacsLoanDetail;
  }

  /**
   * Moves the header status forward: mode "E" sets LOANSTATUS to "R", and mode "R" sets it to "S".
   * Repayment terms are copied only on sanction, only for non-crop loans, and only when
   * drawlMaintenance is "S" or "D". In mode "R" drawlMaintenance must not be null.
   */
  private void updatePacsLoanStatus(PacsLoanHeader pacsLoanHeader, String mode, String drawlMaintenance) throws RemoteException {
    /** in memory representation of a pacsloanheader table */
    QueryByExample qbe = new QueryByExample();

    /** make an example po and set the conditions. */
    PacsLoanHeader conditionPO = (PacsLoanHeader) qbe.makeExamplePO(pacsLoanHeaderClass == null ? (pacsLoanHeaderClass = loadClassByName("dm.persist.loans.PacsLoanHeader")) : pacsLoanHeaderClass);

    /**
     * new header holding only the columns to be updated; all other
     * primitives are left as null.
     */
    PacsLoanHeader pacsLoanHeaderNew = new PacsLoanHeader();
    pacsLoanHeaderNew.initPrimitivesAsNull();

    if (mode.equalsIgnoreCase("E")) {
      pacsLoanHeaderNew.setLoanStatus("R");
    }
    else if (mode.equalsIgnoreCase("R")) {
      pacsLoanHeaderNew.setLoanStatus("S");
      if ((drawlMaintenance.equals("S") || drawlMaintenance.equals("D")) && !pacsLoanHeader.cropLoan()) {
        pacsLoanHeaderNew.setPeriod(pacsLoanHeader.getPeriod());
        pacsLoanHeaderNew.setInstallmentFrequency(pacsLoanHeader.getInstallmentFrequency());
        pacsLoanHeaderNew.setFirstDueDate(pacsLoanHeader.getFirstDueDate());
      }
    }

    /** set 'WHERE' conditions for update */
    conditionPO.setBank(pacsLoanHeader.getBank());
    conditionPO.setBranch(pacsLoanHeader.getBranch());
    conditionPO.setPacsCode(pacsLoanHeader.getPacsCode());
    conditionPO.setLoanApplicationNo(pacsLoanHeader.getLoanApplicationNo());

    try {
      getDataMgr().updatePO(pacsLoanHeaderNew, qbe);
    }
    catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.upd.table"), e);
    }
  }

  /**
   * Returns null, not an empty array, when the query finds no land rows. The query is built as a
   * complete string, so no bind parameters are passed.
   */
  public AgriLoanLandDetail[] fetchAgriLoanLandDetails(PacsLoanKey pacsLoanKey, int agriLoanInspection) throws RemoteException {
    AgriLoanLandDetail agriLoanLandDetail[] = null;
    RowSet rs = null;

    String query = buildLoanLandDetailQuery(pacsLoanKey, agriLoanInspection);
    try {
      rs = getDataMgr().getRowSet(query, null);
      if ((rs != null) && rs.first()) {
        // move to last record to get the total no. of records to initialise the
        // array
        int ctr = 0;
        rs.last();
        agriLoanLandDetail = new AgriLoanLandDetail[rs.getRow()];

        rs.beforeFirst();
        while (rs.next()) {
          // create instance of AgriLoanLandDetail in array
          agriLoanLandDetail[ctr] = new AgriLoanLandDetail(rs);
          agriLoanLandDetail[ctr].setVillageName(rs.getString("VILLAGENAME"));
          agriLoanLandDetail[ctr].setTalukaName(rs.getString("TALUKANAME"));
          agriLoanLandDetail[ctr].setLandTypeName(rs.getString("DESCRIPTION"));
          agriLoanLandDetail[ctr].setTalukaCode(rs.getLong("TALUKACODE"));
          ctr++;
        }
        rs.close();
      }
    }
    catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { "AGRILOANLANDDETAILS" }), e);
    }
    return agriLoanLandDetail;
  }

  /**
   * The inspection header is looked up only when a loan number is given. For a new inspection
   * (loanno 0) it stays null, and the null passes validation.
   */
  public AgriLoanDemandInspectInfo getAgriLoanDemandInspecHeader(AgriLoanDemandInspecHeader demandInspecHeader, boolean isModifyBeforeVerification) throws RemoteException {
    PacsLoanKey pacsLoanKey = new PacsLoanKey(demandInspecHeader.getBank(), demandInspecHeader.getBranch(), demandInspecHeader.getPacsCode(), demandInspecHeader.getApplicationNo());
    String officer = demandInspecHeader.getInspectBy();

    PacsLoanHeader pacsLoanHeader = loadPacsLoanHeader(pacsLoanKey);
    AgriLoanDemandInspecHeader agriDemandInspectHeader = null;
    if (demandInspecHeader.getLoanno() != 0) {
      // This runs before the sanction check, so an authorised-officer error can be raised even
      // when the loan is not sanctioned.
      agriDemandInspectHeader = prepareInspecHeader(demandInspecHeader, pacsLoanHeader.getLoanStatus(), pacsLoanHeader.getNabardCode());
    }
    // Outside modify-before-verification, the application must already be sanctioned (status "S",
    // any case).
    checkLoanSanctioned(isModifyBeforeVerification, pacsLoanHeader.getLoanStatus());

    validateInspecHeader(agriDemandInspectHeader, isModifyBeforeVerification, officer);
    AgriLoanDemandInspectInfo agriLoanDemandInspectInfo = new AgriLoanDemandInspectInfo();
    agriLoanDemandInspectInfo.setPacsLoanHeader(pacsLoanHeader);
    agriLoanDemandInspectInfo.setAgriLoanDemandInspecHeader(agriDemandInspectHeader);
    return fillInspectInfoCustomer(agriLoanDemandInspectInfo);
  }

  private AgriLoanDemandInspectInfo fillInspectInfoCustomer(AgriLoanDemandInspectInfo loanDemandInspectInfo) throws RemoteException {
    PacsLoanHeader loanHeader = loanDemandInspectInfo.getPacsLoanHeader();
    // The key carries 0 as the application number. Only the bank, branch and PACS code are taken
    // from the header.
    Pacs pacs = fetchPacs2(new PacsLoanKey(loanHeader.getBank(), loanHeader.getBranch(), loanHeader.getPacsCode(), 0L));
    loanDemandInspectInfo.setCustID(pacs.getCustId());
    loanDemandInspectInfo.setPacsName(pacs.getPacsName());
    return loanDemandInspectInfo;
  }

  private AgriLoanDemandInspecHeader prepareInspecHeader(AgriLoanDemandInspecHeader demandInspecHeader, String loanStatus, int nabard) throws RemoteException {
    AgriLoanDemandInspecHeader agriLoanDemandInspectHeaderNew = fetchInspecHeader(demandInspecHeader,false);
    // This is a case-sensitive comparison, unlike checkLoanSanctioned. It rejects editing when the
    // loan is not in status "S" and an officer name (non-blank after trim) is already recorded.
    if (!loanStatus.equals("S") && (agriLoanDemandInspectHeaderNew.getOfficer() != null && !agriLoanDemandInspectHeaderNew.getOfficer().trim().equals("")))
      throw new DMEjbException("Modification not allowed, Application is already authorised.");
    agriLoanDemandInspectHeaderNew = fillInspecAccountDetails(agriLoanDemandInspectHeaderNew);
    // NABARD details are filled only for a positive NABARD code.
    if (nabard > 0) {
      agriLoanDemandInspectHeaderNew = fillNabardDetails(agriLoanDemandInspectHeaderNew);
    }
    return agriLoanDemandInspectHeaderNew;
  }

  private void checkLoanSanctioned(boolean isModifyBeforeVerification, String loanStatus) {
    if (!isModifyBeforeVerification && !loanStatus.equalsIgnoreCase("S")) {
      throw new DMEjbException(new ExCode("loan.not.sanctioned"));
    }
  }

  private PacsLoanHeader loadPacsLoanHeader(PacsLoanKey pacsLoanKey) throws RemoteException {
    PacsLoanHeader pacsLoanHeader = fetchPacsLoanHdr(pacsLoanKey);
    if (pacsLoanHeader == null) {
      throw new DMEjbException(new ExCode("no.recs.in.table", new Object[] { "PACSLOANHEADER" }));
    }
    pacsLoanHeader.setSeasonDesc(lookUpSubCodeDesc(pacsLoanKey.getBankCode(), "DRSEASON", pacsLoanHeader.getSeason()));
    int cropCode = 0;
    // A crop code of 0 means no crop. If the code is set but no crop is found, the description is
    // left unset.
    if ((cropCode = pacsLoanHeader.getCropCode()) != 0) {
      Crop crop = fetchCrop(cropCode);
      if (crop != null)
        pacsLoanHeader.setCropDesc(crop.getDesc());
    }
    return pacsLoanHeader;
  }

  private void validateInspecHeader(AgriLoanDemandInspecHeader agriDemandInspecHeader, boolean isModifyBeforeVerification, String officer) throws RemoteException {
    // A header with auth status "A" (any case) cannot be modified. A null header skips this check.
    if (agriDemandInspecHeader != null && agriDemandInspecHeader.getAuthStatus().equalsIgnoreCase("A")) {
      throw new DMEjbException(new ExCode("already.loan.demand.inspection.authorization.is.done"));
    }
    if (isModifyBeforeVerification)
      validateAgriHeaderMakerChecker(agriDemandInspecHeader, officer, 60);
    if (agriDemandInspecHeader != null && agriDemandInspecHeader.getAuthStatus().equalsIgnoreCase("A")) {
      throw new DMEjbException(new ExCode("already.loan.demand.inspection.authorization.is.done"));
    }
  }

  /**
   * With status 1, inserts a new inspection header and returns the newly allocated loan number.
   * With status 2, updates and audits the existing one and returns its current loan number. The
   * account number is resolved first in both cases.
   */
  public long addModifyAgriLoanDemandInspecHeader(AgriLoanDemandInspecHeader oldModuleDC, AgriLoanDemandInspecHeader newModuleDC, int authorisationStatus, AuditTrail auditTrail) throws RemoteException {
    long createdLoanNo = newModuleDC.getLoanno();
    newModuleDC.setAcctNo(resolveInspecAccountNo(newModuleDC));
    if (authorisationStatus == 1) {
      createdLoanNo = insertInspecHeader(newModuleDC);
    }
    else if (authorisationStatus == 2) {
      updateInspecHeader(oldModuleDC, newModuleDC, auditTrail);
      // After the update, newModuleDC holds the differences from the old values, so the PACS
      // header receives only the change. For example, old 5000 and new 8000 passes 3000. On insert
      // the full amounts pass through. The caller's object keeps these differences.
      newModuleDC.setInspAmount(newModuleDC.getInspAmount() - oldModuleDC.getInspAmount());
      newModuleDC.setLoanDemandAmount(newModuleDC.getLoanDemandAmount() - oldModuleDC.getLoanDemandAmount());
    }
    updatePacsLoanHeaderInspection(newModuleDC, auditTrail.getOperatorId());
    updatePacsLoanHeaderDemand(newModuleDC, auditTrail.getOperatorId());
    return createdLoanNo;
  }

  /**
   * synchronized only excludes concurrent calls on this same bean instance. The read-then-write of
   * the counter in nextLoanNo is two separate statements.
   */
  private synchronized long insertInspecHeader(AgriLoanDemandInspecHeader agriDemandInspecHeader) throws RemoteException {
    long loanNo = nextLoanNo(agriDemandInspecHeader.getBank(), agriDemandInspecHeader.getBranch(), agriDemandInspecHeader.getCurrentDate(), true);
    /** only this column is updated by the program, others set in application */
    agriDemandInspecHeader.setLoanno(loanNo);
    try {
      getDataMgr().insertPO(agriDemandInspecHeader);
    }
    catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.ins.table", new Object[] { "AGRILOANDEMNDINSPECHEADER" }), e);
    }
    return loanNo;
  }

  /**
   * Updates AGRILOANDEMNDINSPECHEADER table with the specified DC
   * 
   */
  private void updateInspecHeader(AgriLoanDemandInspecHeader oldModuleDC, AgriLoanDemandInspecHeader newModuleDC, AuditTrail auditTrail) throws RemoteException {
    QueryByExample qbe = new QueryByExample();
    AgriLoanDemandInspecHeader demandInspecHeader = (AgriLoanDemandInspecHeader) qbe.makeExamplePO(agriLoanDemandInspecHeaderClass == null ? (agriLoanDemandInspecHeaderClass = loadClassByName("dm.persist.loans.AgriLoanDemandInspecHeader")) : agriLoanDemandInspecHeaderClass);
    demandInspecHeader.setBank(newModuleDC.getBank());
    demandInspecHeader.setBranch(newModuleDC.getBranch());
    demandInspecHeader.setLoanno(newModuleDC.getLoanno());
    demandInspecHeader.setApplicationNo(newModuleDC.getApplicationNo());

    try {
      getDataMgr().updatePO(newModuleDC, qbe);
      auditInspecHeaderUpdate(oldModuleDC, newModuleDC, auditTrail);
    }
    catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.ins.table", new Object[] { "AGRILOANDEMNDINSPECHEADER" }), e);
    }
  }

  private void auditInspecHeaderUpdate(AgriLoanDemandInspecHeader oldModuleDC, AgriLoanDemandInspecHeader newModuleDC, AuditTrail auditTrail) throws RemoteException {
    auditTrail.setColumnTableName("AGRILOANDEMNDINSPECHEADER");

    getMainMgr().insertColumnWiseAuditTrailsForUpdate(newModuleDC, oldModuleDC, auditTrail);
  }

  private AgriLoanDemandInspecHeader fetchInspecHeader(AgriLoanDemandInspecHeader agriDemandInspecHeader, boolean editBeforeAuthorisation) throws RemoteException {
    AgriLoanDemandInspecHeader agriLoanDemandInspecHeader = null;
    QueryByExample qbe = new QueryByExample();

    AgriLoanDemandInspecHeader conditionPO = (AgriLoanDemandInspecHeader) qbe.makeExamplePO(agriLoanDemandInspecHeaderClass == null ? (agriLoanDemandInspecHeaderClass = loadClassByName("dm.persist.loans.AgriLoanDemandInspecHeader")) : agriLoanDemandInspecHeaderClass);

    conditionPO.setBank(agriDemandInspecHeader.getBank());
    conditionPO.setBranch(agriDemandInspecHeader.getBranch());
    conditionPO.setLoanno(agriDemandInspecHeader.getLoanno());
    conditionPO.setApplicationNo(agriDemandInspecHeader.getApplicationNo());
    if (editBeforeAuthorisation == true) {
      conditionPO.setPacsCode(agriDemandInspecHeader.getPacsCode());
    }

    try {
      agriLoanDemandInspecHeader = (AgriLoanDemandInspecHeader) getDataMgr().getPO(qbe);
    }
    catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.ins.table", new Object[] { "AGRILOANDEMNDINSPECHEADER" }), e);
    }

    if (agriLoanDemandInspecHeader == null) {
      throw new DMEjbException(new ExCode("no.recs.in.table", new Object[] { "AGRILOANDEMNDINSPECHEADER" }));
    }
    return agriLoanDemandInspecHeader;
  }

  /**
   * Takes the parameter row with the latest effective date on or before currDate and returns its
   * counter plus one. It also stores that value back in the same row. For example, a stored 41
   * returns 42 and stores 42. If no row applies, it throws.
   */
  private long nextLoanNo(String bankCode, String branchCode, Date currDate, boolean isLoanInspNo) throws RemoteException {
    /**
     * the counters for different functionality will be pulled-out &
     * incremented.
     */
    final String INSPECTION_LOAN_NO_QUERY = "SELECT (LASTINSPLOANNO + 1) AS LASTINSPLOANNO, EFFECTIVEDATE FROM AGRILOANPARAMETER WHERE BANK=? AND BRANCH=? AND EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM AGRILOANPARAMETER WHERE BANK=? AND BRANCH= ? and EFFECTIVEDATE <= ?)";
    final String LOAN_NO_QUERY = "SELECT (LASTLOANSRLNO + 1) AS LASTLOANSRLNO, EFFECTIVEDATE FROM AGRILOANPARAMETER WHERE BANK=? AND BRANCH=? AND EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM AGRILOANPARAMETER WHERE BANK=? AND BRANCH= ? and EFFECTIVEDATE <= ?)";
    RowSet rowSet = null;
    long nextLoanNo = 0l;
    String loanNoQuery = "";
    String columnName = "";
    Date effectiveDate = null;
    // Bank and branch appear twice because the outer query and the MAX subquery each bind them.
    Object params[] = new Object[] { bankCode, branchCode, bankCode, branchCode, currDate };

    if (isLoanInspNo) {
      loanNoQuery = INSPECTION_LOAN_NO_QUERY;
      columnName = "LASTINSPLOANNO";
    }
    else {
      loanNoQuery = LOAN_NO_QUERY;
      columnName = "LASTLOANSRLNO";
    }

    try {
      rowSet = getDataMgr().getRowSet(loanNoQuery, params);
      if ((rowSet == null) || (!rowSet.first())) {
        throw new DMEjbException(new ExCode("no.recs.in.table", new Object[] { "AGRILOANPARAMETER" }));
      }

      nextLoanNo = rowSet.getLong(columnName);
      effectiveDate = rowSet.getDate("EFFECTIVEDATE");
      rowSet.close();
    }
    catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { "AGRILOANPARAMETER" }), e);
    }
    // The effective date read above is passed so the update hits exactly the row the counter came
    // from, not the other dated rows for the branch.
    updateLoanParameterCounter(bankCode, branchCode, effectiveDate, nextLoanNo, isLoanInspNo);
    return nextLoanNo;
  }

  /**
   * Updates AGRILOANPARAMETER table with the specified next loan number.
   * 
   */
  private void updateLoanParameterCounter(String bankCode, String branchCode, Date effectiveDate, long nextNo, boolean isLoanInspNo) throws RemoteException {
    QueryByExample qbe = new QueryByExample();
    AgriLoanParameter loansNoCounter = new AgriLoanParameter();
    AgriLoanParameter contionPOLoanParam = (AgriLoanParameter) qbe.makeExamplePO(agriLoanParameterClass == null ? (agriLoanParameterClass = loadClassByName("dm.persist.loans.AgriLoanParameter")) : agriLoanParameterClass);
    contionPOLoanParam.setBank(bankCode);
    contionPOLoanParam.setBranch(branchCode);
    contionPOLoanParam.setEffectiveDate(effectiveDate);
    // With all primitives null, only the one counter column chosen below is written.
    loansNoCounter.initPrimitivesAsNull();
    if (isLoanInspNo) {
      loansNoCounter.setLastInspectionLoanNo(nextNo);
    }
    else {
      loansNoCounter.setLastLoanSrlNo(nextNo);
    }
    try {
      getDataMgr().updatePO(loansNoCounter, qbe);
    }
    catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.upd.table", new Object[] { "AGRILOANPARAMETER" }), e);
    }
  }

  /**
   * Fills descriptions and customer identifiers from cached module and scheme data and the
   * customer account. The account number is replaced with the one the account lookup returns.
   */
  private AgriLoanDemandInspecHeader fillInspecAccountDetails(AgriLoanDemandInspecHeader agriDemandInspecHeader) throws RemoteException {
    String bankCode = agriDemandInspecHeader.getBank();
    String branchCode = agriDemandInspecHeader.getBranch();
    AccountKey acctKey = new AccountKey();
    acctKey.setBank(bankCode);
    acctKey.setBranch(branchCode);
    acctKey.setModule(agriDemandInspecHeader.getModule());
    acctKey.setScheme(agriDemandInspecHeader.getScheme());
    acctKey.setAcctNo(agriDemandInspecHeader.getAcctNo());
    Module module = AppParams.getModule(bankCode, agriDemandInspecHeader.getModule());
    Scheme scheme = AppParams.getImplementedScheme(bankCode, branchCode, agriDemandInspecHeader.getModule(), agriDemandInspecHeader.getScheme());
    CustomerAccount customerAccount = getAccountMgr2().getCustomerAccount(acctKey, true);
    agriDemandInspecHeader.setModuleDesc(module.getDesc());
    agriDemandInspecHeader.setSchemeDesc(scheme.getName());
    agriDemandInspecHeader.setAccountDesc(customerAccount.getNameLong());
    agriDemandInspecHeader.setAcctNo(customerAccount.getAcctNo());
    agriDemandInspecHeader.setAcctIsn(customerAccount.getAcctIsn());
    agriDemandInspecHeader.setCustId(customerAccount.getCustId());
    agriDemandInspecHeader.setCustIsn(customerAccount.getCustIsn());
    return agriDemandInspecHeader;
  }
}
