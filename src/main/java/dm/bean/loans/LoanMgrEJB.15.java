package dm.bean.loans;

import dm.bean.accounts.AccountFactory;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.utils.WhereCondition;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.ChangesTxn;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.SecurityCode;
import dm.persist.accounts.TLAccount;
import dm.persist.accounts.TermLoansData;
import dm.persist.common.AuditTrail;
import dm.persist.common.SPInfo;
import dm.persist.cust.MisCode;
import dm.persist.cust.MisSubCode;
import dm.persist.loans.DrawalHeader;
import dm.persist.loans.Inspection;
import dm.persist.loans.MisSecurityLink;
import dm.persist.loans.NPASchemeParam;
import dm.persist.trans.TransferDetail;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import javax.sql.RowSet;

/**
 * LoanMgrEJB Loan object management session Bean
 *
 */
public class LoanMgrEJB extends DMBean {
  public static Class firstCachedClass;
  public static Class secondCachedClass;
  public static Class thirdCachedClass;
  public static Class fourthCachedClass;
  /**
   * Class objects are filled on first use by the "== null ? x = loadClass(...) : x" pattern in the
   * methods below. Being static, they are shared by every bean instance.
   */
  public static Class drawalHeaderClass;
  public static Class changesTxnClass;
  public static Class tlAccountClass;
  public static Class inspectionClass;
  public static Class npaSchemeParamClass;
  public static Class misSecurityLinkClass;
  public static Class misCodeClass;

  private ChangesTxn[] fetchChangesTxns(String a, String b,
                                        long acctIsn, String sts) throws
      RemoteException {
    QueryByExample qbe = new QueryByExample();
    ChangesTxn changesTxn = (ChangesTxn) qbe.makeExamplePO(changesTxnClass == null ?
        changesTxnClass =
        loadClass("dm.persist.accounts.ChangesTxn") : changesTxnClass);
    ChangesTxn[] changesTxnArray;
    changesTxn.setBank(a);
    changesTxn.setBranch(b);
    changesTxn.setAcctIsn(acctIsn);
    changesTxn.setStatus(sts);
    qbe.setOrderByFields(new String[] {
                         changesTxn.getDbColumnFor("BatchNo")});
    // For status "I" the rows are ordered by entered date instead of batch number. sts must not be
    // null.
    if (sts.equalsIgnoreCase("I"))
      qbe.setOrderByFields(new String[] {
                           changesTxn.getDbColumnFor("EnteredDate")});
    qbe.addRestriction("Options", 10);
    try {
      changesTxnArray = (ChangesTxn[]) getDataMgr().getPOList(qbe);
      // A null list is raised as an error, so callers always get an array back.
      if (changesTxnArray == null) {
        throw new DMEjbException(new ExCode("no.recs.in.table",
            new Object[] {"CHANGESTXN"}));
      }
    } catch (SQLException exp) {
      throw new DMEjbException(new ExCode("error.fetch.table",
                                          new Object[] {"CHANGESTXN"}),
                               exp);
    }
    return changesTxnArray;
  }

  /**
   * Keeps only transfer lines whose indicator is "TRDR" (any case), in the order returned, and
   * stores them on the given changesTxn, which is also returned. Every line needs a non-null
   * indicator.
   */
  private ChangesTxn collectDebitTransactions(ChangesTxn changesTxn,
                                              Date actionDate) throws
      RemoteException {
    String bank = changesTxn.getBank();
    String branch = changesTxn.getBranch();
    long batchNo = changesTxn.getBatchNo();
    TransferDetail[] detailArray;
    ArrayList array = new ArrayList();
    detailArray = getTransferMgr().getTransferBatchLines(bank, branch, batchNo,
        actionDate);
    if (detailArray == null) {
      throw new DMEjbException(new ExCode("no.recs.in.table",
                                          new Object[] {"TRANSFERDETAIL"}));
    }
    for (int idx = 0; idx < detailArray.length; idx++) {
      if (detailArray[idx].getTransactionIndicator().equalsIgnoreCase("TRDR")) {
        array.add(detailArray[idx]);
      }
    }
    // With no debit lines an empty array is stored, not null.
    changesTxn.setDrTransactions( (TransferDetail[]) array.toArray(new TransferDetail[0]));
    return changesTxn;
  }

  private void insertInspections(Inspection[] inspections) throws
      RemoteException {
    // A null or empty array is a no-op with no database call.
    if (inspections != null && inspections.length > 0) {
      try {
        getDataMgr().insertPOBatch(inspections);
      }
      catch (SQLException e) {
        throw new DMEjbException(new ExCode("error.ins.table",
            new Object[] {"INSPECTIONS"}), e);
      }
    }
  }

  /**
   * The record is keyed by security code, customer ISN and inspection date. Only details and
   * status are set on the update record, after its primitive fields are marked null.
   */
  private void updateInspection(Inspection inspection) throws RemoteException {
    QueryByExample qbe = new QueryByExample();
    Inspection poKey = (Inspection) qbe.makeExamplePO(inspectionClass == null
        ? inspectionClass = loadClass("dm.persist.loans.Inspection") : inspectionClass);
    Inspection poUpdate = new Inspection();

    poKey.setSecurityCode(inspection.getSecurityCode());
    poKey.setCustIsn(inspection.getCustIsn());
    poKey.setDateOfInspection(inspection.getDateOfInspection());

    poUpdate.initPrimitivesAsNull();
    poUpdate.setInspectionDetails(inspection.getInspectionDetails());
    poUpdate.setInspectionStatus(inspection.getInspectionStatus());

    try {
      getDataMgr().updatePO(poUpdate, qbe);
    }
    catch (SQLException expSQL) {
      throw new DMEjbException(new ExCode("error.upd.table",
          new Object[] {"INSPECTIONS"}), expSQL);
    }
  }

  private void deleteInspection(Inspection inspection) throws RemoteException {
    QueryByExample qbeInsp = new QueryByExample();
    Inspection poInsp = (Inspection) qbeInsp.makeExamplePO(inspectionClass == null
        ? inspectionClass = loadClass("dm.persist.loans.Inspection") : inspectionClass);

    poInsp.setCustIsn(inspection.getCustIsn());
    poInsp.setDateOfInspection(inspection.getDateOfInspection());
    poInsp.setSecurityCode(inspection.getSecurityCode());
    try {
      getDataMgr().deletePO(qbeInsp);
    }
    catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.del.table",
          new Object[] {"INSPECTIONS"}), e);
    }
  }

  /**
   * Writes one audit row per changed field. The comparison ignores case, so a change in letter
   * case only is not audited. Old values must be non-null; a null new value counts as a change.
   */
  private void auditInspectionChanges(Inspection inspection) throws
      RemoteException {
    if (!inspection.getOldDetail().equalsIgnoreCase(inspection.
        getInspectionDetails())) {
      insertInspectionAuditTrail(inspection, "InspectionDetails",
                                 inspection.getOldDetail(),
                                 inspection.getInspectionDetails(), "M");
    }
    if (!inspection.getOldStatus().equalsIgnoreCase(inspection.
        getInspectionStatus())) {
      insertInspectionAuditTrail(inspection, "InspectionStatus",
                                 inspection.getOldStatus(),
                                 inspection.getInspectionStatus(), "M");
    }
  }

  private void insertInspectionAuditTrail(Inspection inspection,
                                          String columnName, String oldVal,
                                          String newVal,
                                          String changeIndicator) throws
      RemoteException {
    AuditTrail auditRec = new AuditTrail();

    auditRec.setSystemDate(DateUtil.getSysDate());
    auditRec.setSystemTime(DateUtil.getTimestamp(DateUtil.getSysDate()));
    auditRec.setBank(inspection.getBank());
    auditRec.setBranch(inspection.getBranch());
    auditRec.setCustIsn(inspection.getCustIsn());
    auditRec.setColumnTableName(inspection.getTableName());
    auditRec.setColumnName(columnName);
    auditRec.setOldValue(oldVal);
    auditRec.setNewValue(newVal);
    auditRec.setOperatorId(inspection.getOperatorId());
    auditRec.setMachineId(inspection.getMachineID());
    auditRec.setChangeIndicator(changeIndicator);
    getMainMgr().insertAuditTrail(auditRec);
  }

  private void setSubsidyFlag(TermLoansData data, boolean oldSubsidyInProducts,
                              Date applicationDate, String operatorId,
                              String machineId) throws
      RemoteException {
    TLAccount tlAcc = null;
    CustomerAccount accMaster = null;
    QueryByExample qbe = null;
    String productType = null;

    productType = AppParams.getModule(data.getBank(),
                                      data.getModule()).getProductType();
    qbe = new QueryByExample();
    AccountFactory fact = new AccountFactory();
    qbe.setPOFactory(fact);
    tlAcc = (TLAccount) qbe.makeExamplePO(tlAccountClass == null ?
                                          tlAccountClass =
                                          loadClass(
        "dm.persist.accounts.TLAccount")
                                          : tlAccountClass);

    tlAcc.setBank(data.getBank());
    tlAcc.setBranch(data.getBranch());
    tlAcc.setAcctIsn(data.getAcctIsn());
    // The update target is built for the module's product type, while the key comes from the
    // TLAccount example made through the same factory.
    accMaster = (CustomerAccount) fact.makeInstance(productType);

    accMaster.initPrimitivesAsNull();
    accMaster.setIsSubsidyInProducts(data.isSubsidyInProducts());
    // The flag is a primitive that initPrimitivesAsNull has marked as null, so it is forced into
    // the update explicitly.
    accMaster.forceUpdate("isSubsidyInProducts");
    try {
      getDataMgr().updatePO(accMaster, qbe);
    }
    catch (SQLException sqle) {
      throw new DMEjbException(new ExCode("error.updating.accountmaster"), sqle);
    }
    // The audit row is written only after the account update succeeds; a failed update throws
    // before it.
    insertSubsidyAuditTrail(data, oldSubsidyInProducts, applicationDate,
                            operatorId, machineId);
  }

  private void insertSubsidyAuditTrail(TermLoansData data,
                                       boolean oldSubsidyInProducts,
                                       Date applicationDate,
                                       String operatorId, String machineId) throws
      RemoteException {
    AuditTrail auditTrail = new AuditTrail();
    auditTrail.setSystemDate(DateUtil.getSysDate());
    auditTrail.setSystemTime(DateUtil.getTimestamp(DateUtil.getSysDate()));
    auditTrail.setBank(data.getBank());
    auditTrail.setBranch(data.getBranch());
    auditTrail.setModule(data.getModule());
    auditTrail.setScheme(data.getScheme());
    auditTrail.setAcctNo(data.getAcctNo());
    auditTrail.setAcctIsn(data.getAcctIsn());
    auditTrail.setCustIsn(data.getCustIsn());
    auditTrail.setColumnTableName("ACCOUNTMASTER");
    auditTrail.setOperatorId(operatorId);
    // The operator is recorded as authoriser too.
    auditTrail.setAuthoriserId(operatorId);
    auditTrail.setApplicationDate(applicationDate);
    auditTrail.setMachineId(machineId);
    auditTrail.setChangeIndicator("M");
    auditTrail.setColumnName("SUBSIDYINPROD");
    // Booleans are stored in the audit trail as "Y" or "N".
    auditTrail.setOldValue( (oldSubsidyInProducts == true) ? "Y" : "N");
    auditTrail.setNewValue( (data.isSubsidyInProducts() == true) ? "Y" : "N");
    getMainMgr().insertAuditTrail(auditTrail); //insert audit trail in AuditTrail
  }

  /**
   * Any row matching bank, branch, account, purpose, repayment frequency and transaction date
   * raises the error. The check has to run before the header is inserted, or it would count the
   * header itself.
   */
  private void checkDuplicateDrawal(DrawalHeader header, boolean setDrawalNo) throws
      RemoteException {
    QueryByExample qbe = new QueryByExample();
    DrawalHeader drawal =
        (DrawalHeader) qbe.makeExamplePO(drawalHeaderClass == null ?
                                         drawalHeaderClass =
                                         loadClass(
        "dm.persist.loans.DrawalHeader") :
                                         drawalHeaderClass);
    drawal.setBank(header.getBank());
    drawal.setBranch(header.getBranch());
    drawal.setAcctIsn(header.getAcctIsn());
    drawal.setPurpose(header.getPurpose());
    drawal.setDrawalRepayFrq(header.getDrawalRepayFrq());
    drawal.setTransactionDate(header.getTransactionDate());
    // The drawal number is only part of the match when setDrawalNo is true; otherwise drawals
    // differing only in number count as duplicates.
    if (setDrawalNo) {
      qbe.addRestriction("DrawalNo", 3);
      drawal.setDrawalNo(header.getDrawalNo());
    }

    int count = 0;
    try {
      count = getDataMgr().getCountRows(qbe);
    }
    catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table",
                                          new Object[] {"DRAWLHEADER"}), e);
    }

    if (count > 0) {
      throw new DMEjbException(new ExCode(
          "entered.booth.collection.already.exist"));
    }
  }

  public String applyRebate(AccountKey acctKey, String operatorId,
                            String rebateType, Date dateRepayFrom,
                            Date dateRepayTo) throws RemoteException {
    String procError = null;
    Object[] query = null;
    Date sysDate = null;

    // The date passed as SYSDATE is the branch's current business day from AppParams, not the
    // machine clock.
    sysDate = AppParams.getBranchParam(acctKey.getBank(),
                                       acctKey.getBranch()).getCurrentDay();

    int[] sqlTypes = new int[] {Types.INTEGER, Types.VARCHAR};

    // A null or blank account number becomes "ALL" before the call. This writes into the caller's
    // acctKey, so the caller sees the change afterwards.
    if (acctKey.getAcctNo() == null ||
        acctKey.getAcctNo().trim().equals("")) {
      acctKey.setAcctNo("ALL");
    }

    query = new Object[] {acctKey.getBank(), //BANK
            acctKey.getBranch(), //BRANCH
            acctKey.getModule(), //MODULE
            acctKey.getScheme(), //SCHEME
            acctKey.getAcctNo(), //ACCTNO
            rebateType, //REBATETYPE
            dateRepayFrom, //DATESFROM
            dateRepayTo, //DATESTO
            sysDate, //SYSDATE
            operatorId //OPERID
    };

    SPInfo spInfo = null;
    try {
      // The call string has twelve placeholders, while query holds ten values; the two left over
      // line up with the two entries in sqlTypes, an INTEGER and a VARCHAR. Adding an input means
      // adding a placeholder as well.
      spInfo = getDataMgr().callProcedure("{call DMSP_REBATEAPPLICATION(?,?,?,?,?,?,?,?,?,?,?,?)}",
                                          query, sqlTypes);
    }
    catch (SQLException sqle) {

      throw new DMEjbException(new ExCode("proc.call.exception",
                                          new Object[] {
                                          "DMSP_REBATEAPPLICATION"}),
                               sqle);
    }
    procError = spInfo.getDisplayMessage();
    return procError;
  }

  /**
   * Returns null when the query yields no row. Only the first row is read.
   */
  public String fetchNPAClassCodeOfNPAHistory(long acctIsn,
                                              Date asOnDate,
                                              java.lang.String aBank) throws
      RemoteException {
    String classCode = null;
    RowSet rs = null;
    String sql = buildNpaHistoryQuery(acctIsn, asOnDate, aBank);
    try {
      rs = getDataMgr().getRowSet(sql, null);
      if (rs != null) {
        if (rs.first()) {
          classCode = rs.getString("NPACLASSCODE");
          rs.close();
        }
      }
    }
    catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table",
                                          new Object[] {"NPAHISTORY"}), e);
    }
    return classCode;
  }

  /**
   * Builds a query for the class code at the account's latest position date in NPAHISTORY. With
   * asOnDate set, it adds a date clause and a class code of "001". With acctIsn 1234 the inner
   * query is SELECT MAX(POSITIONDATE) FROM NPAHISTORY with an ACCOUNTISN condition on "1234".
   */
  private String buildNpaHistoryQuery(long acctIsn,
                                      Date asOnDate, String bank) {
    String nonPerformingAssetClassCode = null;
    StringBuffer strBuff = new StringBuffer();
    String accIsn = "" + acctIsn + "";
    WhereCondition whr = new WhereCondition("ACCOUNTISN", accIsn);
    String queryStr_1 = "SELECT MAX(POSITIONDATE) FROM NPAHISTORY" +
        whr.toString();

    strBuff = new StringBuffer();
    WhereCondition condition = new WhereCondition("ACCOUNTISN", accIsn);
    condition.addAndClause("POSITIONDATE", "(" + queryStr_1 + ")");
    if (asOnDate != null) {
      nonPerformingAssetClassCode = "001";

      String dateFormat = AppParams.getBankParam(bank).getDateFormat();
      // The date is written as a quoted literal in the bank's own date format.
      condition.addAndClause("POSITIONDATE", 8,
                             "'" + DateUtil.formatDate(asOnDate, dateFormat) +
                             "'");
      condition.addAndClause("NPACLASSCODE", 3,
                             "'" + nonPerformingAssetClassCode + "'");
    }
    String whereClause = condition.toString();
    String queryStr_2 = "SELECT NPACLASSCODE FROM NPAHISTORY" + whereClause;

    strBuff.append(queryStr_2);

    return strBuff.toString();
  }

  /**
   * Returns the lowest class code for the bank, module and scheme. No record raises
   * no.recs.in.table rather than returning null.
   */
  public String fetchNPAClassCodeOfNPASchParam(String bank, String mod,
                                             String scheme) throws
         RemoteException {
    NPASchemeParam obj = null;
    NPASchemeParam aPO = null;
    QueryByExample qbeEmpGrpLnk = null;
    qbeEmpGrpLnk = new QueryByExample();
    obj = (NPASchemeParam) qbeEmpGrpLnk.makeExamplePO(npaSchemeParamClass == null
        ?
        npaSchemeParamClass =
        loadClass("dm.persist.loans.NPASchemeParam") :
        npaSchemeParamClass);
    obj.setBank(bank);
    obj.setModule(mod);
    obj.setScheme(scheme);
    StringBuffer strbff = new StringBuffer();
    // The minimum is aliased back to the class code column, e.g. Min(X)X, so the result fills the
    // class code property of the returned record.
    strbff.append("Min(")
        .append(obj.getDbColumnFor("NonPerformingAssetClassCode"))
        .append(")")
        .append(obj.getDbColumnFor("NonPerformingAssetClassCode"));
    qbeEmpGrpLnk.setSelectFields(new String[] {strbff.toString()});
    try {
      aPO = (NPASchemeParam) getDataMgr().getPO(qbeEmpGrpLnk);
      if (aPO != null) {
        obj = aPO;
      }
      else {
        throw new DMEjbException(new ExCode("no.recs.in.table",
                                            new Object[] {"NPASCHEMEPARAM"}));
      }
    }
    catch (SQLException sqle) {
      throw new DMEjbException(new ExCode("error.fetch.table",
                                          new Object[] {"NPASCHEMEPARAM"}),
                               sqle);
    }
    return obj.getNonPerformingAssetClassCode();
  }

  public NPASchemeParam fetchNPASchemeParam(String bank, String mod,
                                            String scheme,
                                            String nonPerformingAssetClassCode,
                                            Date effectiveDate) throws
      RemoteException {
    NPASchemeParam obj = null;
    NPASchemeParam aPO = null;
    QueryByExample qbeEmpGrpLnk = null;
    qbeEmpGrpLnk = new QueryByExample();
    obj = (NPASchemeParam) qbeEmpGrpLnk.makeExamplePO(npaSchemeParamClass == null
        ?
        npaSchemeParamClass =
        loadClass("dm.persist.loans.NPASchemeParam") :
        npaSchemeParamClass);
    obj.setBank(bank);
    obj.setModule(mod);
    obj.setScheme(scheme);
    obj.setNonPerformingAssetClassCode(nonPerformingAssetClassCode);
    obj.setEffectiveDate(effectiveDate);
    qbeEmpGrpLnk.addRestriction("EffectiveDate", 8);
    // Results are ordered by effective date, and the single record from getPO is returned; none
    // raises no.recs.in.table.
    qbeEmpGrpLnk.setOrderByFields(new String[] {"EffectiveDate"});
    try {
      aPO = (NPASchemeParam) getDataMgr().getPO(qbeEmpGrpLnk);
      if (aPO != null) {
        obj = aPO;
      }
      else {
        throw new DMEjbException(new ExCode("no.recs.in.table",
                                            new Object[] {"NPASCHEMEPARAM"}));
      }
    }
    catch (SQLException sqle) {
      throw new DMEjbException(new ExCode("error.fetch.table",
                                          new Object[] {"NPASCHEMEPARAM"}),
                               sqle);
    }
    return obj;
  }

  public NPASchemeParam[] fetchNPASchemesOnNPAClassCode(String bank,
      String nonPerformingAssetClassCode) throws RemoteException {
    NPASchemeParam nPASchemeParam = null;
    NPASchemeParam[] obj = null;
    QueryByExample qbeEmpGrpLnk = null;
    qbeEmpGrpLnk = new QueryByExample();
    nPASchemeParam = (NPASchemeParam) qbeEmpGrpLnk.makeExamplePO(
        npaSchemeParamClass == null ?
        npaSchemeParamClass =
        loadClass("dm.persist.loans.NPASchemeParam") :
        npaSchemeParamClass);
    nPASchemeParam.setBank(bank);
    nPASchemeParam.setNonPerformingAssetClassCode(nonPerformingAssetClassCode);
    // Only the three Oir columns are selected, so other properties of the returned records are not
    // filled from the table.
    qbeEmpGrpLnk.setSelectFields(new String[] {
                                 nPASchemeParam.getDbColumnFor("OirModule"),
                                 nPASchemeParam.getDbColumnFor("OirScheme"),
                                 nPASchemeParam.getDbColumnFor("OirAcctNo")});
    try {
      obj = (NPASchemeParam[]) getDataMgr().getPOList(qbeEmpGrpLnk);
    }
    catch (SQLException sqle) {
      throw new DMEjbException(new ExCode("error.fetch.table",
                                          new Object[] {"NPASCHEMEPARAM"}),
                               sqle);
    }
    return obj;
  }

  public MisSecurityLink[] fetchMisCodeAndSecurityCode(int start, int end,
                                                       String bank) throws
         RemoteException {
    MisSecurityLink[] misSecurityLink = null;
    String queryString = null;
    int idx = 0;
    RowSet rs = null;

    // Distinct pairs give one row per MIS code and bank, however many links the code has. The
    // listed records therefore carry only miscode, bank and the joined description.
    String selects = "(SELECT DISTINCT miscode, bank FROM MISSECURITYLINK)";
    StringBuffer strBuff = new StringBuffer();
    strBuff.append("SELECT a.*, b.description FROM ")
        .append(selects);

    WhereCondition whrCondition = new WhereCondition("a.miscode","b.miscode");

    whrCondition.addAndClause("A.BANK","B.BANK");
    // quotes in the bank code are doubled so it stays one SQL literal
    whrCondition.addAndClause("A.BANK",
        "'" + (bank == null ? null : bank.replace("'", "''")) + "'");
    String whereClause = whrCondition.toString();
    queryString = strBuff.append("a,MISCODES b")
        .append(whereClause)
        .toString();

    try {
      // Only rows start to end of the joined result are fetched. The set must allow last() and
      // beforeFirst() for the sizing below.
      rs = getDataMgr().getRowsInRange(queryString,start,end);
      rs.last(); // move to the last row to count the records
      // On an empty result last() leaves no current row, so getRow() gives 0 and an empty array is
      // returned rather than null.
      misSecurityLink = new MisSecurityLink[rs.getRow()];
      rs.beforeFirst(); //reset
      while (rs.next()) {
        misSecurityLink[idx] = new MisSecurityLink(rs);
        misSecurityLink[idx].setMisCodeDesc(rs.getString("DESCRIPTION"));
        idx++;
      }
      rs.close();
    }
    catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table",
                                          new Object[] {"MISSECURITYLINK"}), e);
    }
    return misSecurityLink;
  }

  public int getCountMisSecurityLink(String bank) throws RemoteException {
    int misSecCount = 0;
    String queryString = null;

    String selects = "MISSECURITYLINK";
    StringBuffer strBuff = new StringBuffer();
    strBuff.append("SELECT count(*) FROM ")
        .append(selects)
        .append(" A, MISCODES B ");
    WhereCondition whrCondition = new WhereCondition("A.BANK", "B.BANK");
    whrCondition.addAndClause("A.MISCODE", "B.MISCODE");
    // quotes in the bank code are doubled so it stays one SQL literal
    whrCondition.addAndClause("A.BANK",
        "'" + (bank == null ? null : bank.replace("'", "''")) + "'");
    String queryStr = whrCondition.toString();
    queryString = strBuff.append(queryStr).toString();
    String sqlQuery = queryString;
    RowSet rs = null;
    String entity = "MISSECURITYLINK";

    try {
      rs = getDataMgr().getRowSet(sqlQuery, null);
      // A missing or empty result set is reported as mis.code.not.available, apart from the
      // zero-count error below.
      if (rs == null || !rs.first()) {
        throw new DMEjbException(new ExCode("mis.code.not.available"));
      }
      misSecCount = rs.getInt(1);
      rs.close();
      // A zero count is raised as an error, so this method only ever returns a positive number.
      if (misSecCount == 0) {
        throw new DMEjbException(new ExCode("no.record.found.in.table",
                                 new Object[] {entity}));
      }
    }
    catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table",
                                          new Object[] {entity}), e);
    }
    return misSecCount;
  }

  /**
   * Returns null when no link exists. Otherwise descriptions are added and the codes are replaced
   * by those held in the lookup tables.
   */
  public MisSecurityLink fetchMisSecurityLink(String bank, String misCode) throws
      RemoteException {
    MisSecurityLink po = null;
    QueryByExample qbeEmpGrpLnk = null;
    MisSecurityLink mis = null;
    MisCode misCodeAndDesc = null;
    MisSubCode misSubCodeAndDesc = null;
    SecurityCode securityCodeAndDesc = null;
    qbeEmpGrpLnk = new QueryByExample();
    mis = (MisSecurityLink) qbeEmpGrpLnk.makeExamplePO(
        misSecurityLinkClass == null ?
        misSecurityLinkClass =
        loadClass("dm.persist.loans.MisSecurityLink") :
        misSecurityLinkClass);

    mis.setBank(bank);
    mis.setMisCode(misCode);
    try {
      po = (MisSecurityLink) getDataMgr().getPO(qbeEmpGrpLnk);
    }
    catch (SQLException sqle) {
      throw new DMEjbException(new ExCode("error.fetch.table",
                                          new Object[] {"MISSECURITYLINK"}),
                               sqle);
    }
    if (po != null) {
      mis = po;
      misCodeAndDesc = fetchMisCode(mis.getBank(), mis.getMisCode());
      misSubCodeAndDesc = findMisSubCode(mis.getBank(), mis.getMisCode(),
                                         mis.getMisSubCode());
      securityCodeAndDesc = findSecurityCode(mis.getBank(),
          mis.getSecurityCode());

      mis.setMisCodeDesc(misCodeAndDesc.getDesc());
      mis.setMisSubCodeDesc(misSubCodeAndDesc.getDesc());
      mis.setSecCodeDesc(securityCodeAndDesc.getDesc());

      mis.setMisCode(misCodeAndDesc.getMisCode());
      mis.setMisSubCode(misSubCodeAndDesc.getSubCode());
      mis.setSecurityCode(securityCodeAndDesc.getSecurityCode());
    }
    // po and mis are the same object here, so the descriptions set above are on the returned
    // record.
    return po;
  }

  public void insertMisSecurityLink(MisSecurityLink misSecurityLink) throws
      RemoteException {
    try {
      // The link is checked before the insert; if the check throws, nothing is inserted.
      checkMisSecurityLink(misSecurityLink.getBank(),
                           misSecurityLink.getMisCode(),
                           misSecurityLink.getMisSubCode(),
                           misSecurityLink.getSecurityCode());
      getDataMgr().insertPO(misSecurityLink);
    }
    catch (SQLException exp) {
      throw new DMEjbException(new ExCode("error.ins.table",
          new Object[] {"MISSECURITYLINK"}), exp);
    }
  }

  public void deleteMisSecLnkAndInsertAuditTrail(MisSecurityLink
      oldMissecurityLink, MisSecurityLink newMissecurityLink,
      AuditTrail auditTrail) throws RemoteException {
    QueryByExample qbeEmpGrpLnk = new QueryByExample();
    MisSecurityLink poKey = (MisSecurityLink) qbeEmpGrpLnk.makeExamplePO(
        misSecurityLinkClass == null ?
        misSecurityLinkClass =
        loadClass("dm.persist.loans.MisSecurityLink") :
        misSecurityLinkClass);

    // The delete matches on all four codes of the old link.
    poKey.setBank(oldMissecurityLink.getBank());
    poKey.setMisCode(oldMissecurityLink.getMisCode());
    poKey.setMisSubCode(oldMissecurityLink.getMisSubCode());
    poKey.setSecurityCode(oldMissecurityLink.getSecurityCode());

    try {
      getDataMgr().deletePO(qbeEmpGrpLnk);
      // The audit trail is written only after the delete succeeds. A SQLException from either step
      // is reported as a delete error.
      writeMisSecurityLinkAuditTrail(oldMissecurityLink, newMissecurityLink,
                                     auditTrail);
    }
    catch (SQLException exp) {
      throw new DMEjbException(new ExCode("error.del.table",
          new Object[] {"MISSECURITYLINK"}), exp);
    }
  }

  public void updateMisSecLnkAndInsertAuditTrail(MisSecurityLink
      oldMissecurityLink, MisSecurityLink newMissecurityLink,
      AuditTrail auditTrail) throws RemoteException {
    QueryByExample qbeEmpGrpLnk = null;

    // The new codes are validated before anything is written, so an unknown MIS code stops the
    // update.
    validateMisSecurityLink(newMissecurityLink.getBank(),
                            newMissecurityLink.getMisCode(),
                            newMissecurityLink.getMisSubCode(),
                            newMissecurityLink.getSecurityCode());

    qbeEmpGrpLnk = new QueryByExample();
    MisSecurityLink poKey = (MisSecurityLink) qbeEmpGrpLnk.makeExamplePO(
        misSecurityLinkClass == null ?
        misSecurityLinkClass =
        loadClass("dm.persist.loans.MisSecurityLink") :
        misSecurityLinkClass);

    // The update matches on bank and MIS code only, not on sub-code or security code.
    poKey.setBank(newMissecurityLink.getBank());
    poKey.setMisCode(newMissecurityLink.getMisCode());

    try {
      getDataMgr().updatePO(newMissecurityLink, qbeEmpGrpLnk);
      writeMisSecurityLinkAuditTrail(oldMissecurityLink, newMissecurityLink,
                                      auditTrail);
    }
    catch (SQLException exp) {
      throw new DMEjbException(new ExCode("error.upd.table",
          new Object[] {"MISSECURITYLINK"}), exp);
    }
  }

  private void validateMisSecurityLink(String bank, String misCode,
                                       String misSubCode, String securityCode) throws
      RemoteException {
    // Each lookup must succeed in turn. An unknown MIS code raises miscode.does.not.exist.
    fetchMisCode(bank, misCode);
    findMisSubCode(bank, misCode, misSubCode);
    findSecurityCode(bank, securityCode);
  }

  /**
   * Returns the stored MISCODES record for bank and code. A missing one raises an error instead of
   * returning null.
   */
  private MisCode fetchMisCode(String bank, String misCode) throws
      RemoteException {
    QueryByExample qbeEmpGrpLnk = null;
    MisCode mis = null;
    MisCode po = null;
    qbeEmpGrpLnk = new QueryByExample();
    mis = (MisCode) qbeEmpGrpLnk.makeExamplePO(misCodeClass == null ?
                                               misCodeClass =
                                               loadClass(
        "dm.persist.cust.MisCode")
                                               :misCodeClass);

    mis.setBank(bank);
    mis.setMisCode(misCode);
    try {
      po = (MisCode) getDataMgr().getPO(qbeEmpGrpLnk);
      if (po != null) {
        mis = po;
      }
      else {
        throw new DMEjbException(new ExCode("miscode.does.not.exist",
                                            new Object[] {"MISCODES"}));
      }
    }
    catch (SQLException sqle) {
      throw new DMEjbException(new ExCode("error.fetch.table",
                                          new Object[] {"MISCODES"}),
                               sqle);
    }
    return mis;
  }

}
