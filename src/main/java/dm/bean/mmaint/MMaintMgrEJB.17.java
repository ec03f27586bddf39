package dm.bean.mmaint;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.common.AreaMaster;
import dm.persist.common.AuditTrail;
import dm.persist.common.JlgAccountMap;
import dm.persist.common.JlgAgentMaster;
import dm.persist.common.JlgGroupMaster;
import dm.persist.common.SuperVisorMaster;
import dm.persist.mmaint.CustomerKycDocument;
import dm.persist.mmaint.KycDocumentType;
import dm.persist.rtgs.RtNeRejectionCode;
import dm.persist.trans.NachAccountMasterOAC;
import dm.persist.trans.NachFileLog;
import java.rmi.RemoteException;
import java.sql.SQLException;
import javax.sql.RowSet;

public class MMaintMgrEJB extends DMBean {

  /**
   * These Class fields are caches filled on first use by the conditional expression in each
   * method. They are not synchronized: concurrent first calls simply repeat the lookup and store
   * the same Class that Class.forName returns.
   */
  public static Class cachedClassB;

  public static Class cachedClassE;

  public static Class superVisorMasterClass;

  public static Class areaMasterClass;

  public static Class groupMasterClass;

  public static Class agentMasterClass;

  public static Class nachAccountMasterOACClass;

  public static Class accountMapClass;

  public static Class customerKycDocumentClass;

  public static Class kycDocumentTypeClass;

  public static Class rtNeRejectionCodeClass;

  /**
   * Returns the supervisor name for bank, branch and supervisor id, read from the row getPO
   * returns.
   */
  public String fetchSuperViserDesc(String bank, String branch, String superVisorId) throws RemoteException {

    /* Fetching all the required resources */
    IDataMgr db = getDataMgr();
    SuperVisorMaster superVisorMaster = null;

    /* Initiating an example object to make more flexible queries */
    QueryByExample qbe = new QueryByExample();

    /* Setting the example class for the query */
    superVisorMaster = (SuperVisorMaster) qbe.makeExamplePO((superVisorMasterClass != null) ? superVisorMasterClass
        : (superVisorMasterClass = loadClassByName("dm.persist.common.SuperVisorMaster")));

    /* Setting the criteria for the query */
    superVisorMaster.setBank(bank);
    superVisorMaster.setBranch(branch);
    superVisorMaster.setSupervisorId(superVisorId);

    try {
      superVisorMaster = (SuperVisorMaster) db.getPO(qbe);
    }
    catch (SQLException exSql) {
      Object params[] = { "JLG_SUPERVISORMASTER" };
      throw new DMEjbException(new ExCode("error.fetch.table", params));
    }

    return superVisorMaster.getSupervisorName();
  }

  public String fetchAreaIDDesc(String bank, String branch, String areaId) throws RemoteException {

    /* Fetching all the required resources */
    IDataMgr db = getDataMgr();
    AreaMaster areaMaster = null;

    /* Initiating an example object to make more flexible queries */
    QueryByExample qbe = new QueryByExample();

    /* Setting the example class for the query */
    areaMaster = (AreaMaster) qbe.makeExamplePO((areaMasterClass != null) ? areaMasterClass
        : (areaMasterClass = loadClassByName("dm.persist.common.AreaMaster")));

    /* Setting the criteria for the query */
    areaMaster.setBank(bank);
    areaMaster.setBranch(branch);
    areaMaster.setAreaId(areaId);

    try {
      areaMaster = (AreaMaster) db.getPO(qbe);
    }
    catch (SQLException exSql) {
      Object params[] = { "JLG_AREAMASTER" };
      throw new DMEjbException(new ExCode("error.fetch.table", params));
    }

    return areaMaster.getAreaName();
  }

  public String fetchAgentName(String bank, String branch, String agentId) throws RemoteException {

    /* Fetching all the required resources */
    IDataMgr db = getDataMgr();
    JlgAgentMaster agentMaster = null;

    /* Initiating an example object to make more flexible queries */
    QueryByExample qbe = new QueryByExample();

    /* Setting the example class for the query */
    agentMaster = (JlgAgentMaster) qbe.makeExamplePO((agentMasterClass != null) ? agentMasterClass
        : (agentMasterClass = loadClassByName("dm.persist.common.JlgAgentMaster")));

    /* Setting the criteria for the query */
    agentMaster.setBank(bank);
    agentMaster.setBranch(branch);
    agentMaster.setAgentId(agentId);

    try {
      agentMaster = (JlgAgentMaster) db.getPO(qbe);
    }
    catch (SQLException exSql) {
      Object params[] = { "JLG_AGENTMASTER" };
      throw new DMEjbException(new ExCode("error.fetch.table", params));
    }

    return agentMaster.getAgentName();
  }

  public void updateAreaMaster(String bank, String branch, String areaId, String agentId) throws RemoteException {

    /* Initiating an example object to make more flexible queries */
    QueryByExample qbe = new QueryByExample();

    /* Setting the example class for the query */
    AreaMaster areaMaster = (AreaMaster) qbe.makeExamplePO((areaMasterClass != null) ? areaMasterClass
        : (areaMasterClass = loadClassByName("dm.persist.common.AreaMaster")));

    /* Setting the criteria for the query */
    areaMaster.setBank(bank);
    areaMaster.setBranch(branch);
    areaMaster.setAreaId(areaId);

    /* Setting the update data */
    areaMaster = new AreaMaster();
    areaMaster.initPrimitivesAsNull();
    areaMaster.setAgentId(agentId);

    try {
      /* Getting the resources */
      IDataMgr db = getDataMgr();

      /* Updating data using the datamgr implementation */
      db.updatePO(areaMaster, qbe);
    }
    catch (SQLException exSql) {
      /* Throws an exception when the table is not updated properly */
      Object params[] = { "JLG_AREAMASTER" };
      throw new DMEjbException(new ExCode("error.upd.table", params), exSql);
    }
  }

  /**
   * Returns the whole area row, or whatever getPO gives when nothing matches.
   */
  public AreaMaster fetchAreaMaster(String bank, String branch, String areaId) throws RemoteException {
    AreaMaster areaMaster = null;
    Object params[] = { "JLG_AREAMASTER" };

    /* Initiating an example object to make more flexible queries */
    QueryByExample qbe = new QueryByExample();

    /* Setting the example class for the query */
    areaMaster = (AreaMaster) qbe.makeExamplePO((areaMasterClass != null) ? areaMasterClass
        : (areaMasterClass = loadClassByName("dm.persist.common.AreaMaster")));

    /* Setting the example values for the query */
    areaMaster.setBank(bank);
    areaMaster.setBranch(branch);
    areaMaster.setAreaId(areaId);

    try {
      IDataMgr db = getDataMgr();
      areaMaster = (AreaMaster) db.getPO(qbe);
    }
    catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("error.fetch.table", params), sqlEx);
    }

    return areaMaster;
  }

  /**
   * Returns one page of NACHACMASTEROAC rows for a bank and vo's process number, in the order the
   * rows come back.
   */
  public NachAccountMasterOAC[] fetchNachAccttMasterOACRecords(String bank, int fromIndex, int toIndex,
      NachAccountMasterOAC vo, String branch) throws RemoteException {

    NachAccountMasterOAC[] result = null;
    RowSet rs = null;

    try {
      String fileNo = "";
      if (vo != null && vo.getFileType().equalsIgnoreCase("A")) {
        NachFileLog fileLogVo = fetchNachFileLog(bank, branch, Long.parseLong(vo.getProcessNo()));
        if (fileLogVo != null) {
          fileNo = String.valueOf(fileLogVo.getReturnProcessNo());
        }
      }
      IDataMgr dataMgr = getDataMgr();
      // Paging by fromIndex and toIndex is applied to this filtered query, so rows with
      // RECORDIDFNO 31 never appear on any page.
      String sqlQuery = "SELECT * FROM NACHACMASTEROAC WHERE BANK=? AND PROCESSNO=? AND RECORDIDFNO <> 31";
      Object paramValues[] = { bank, new Long(vo.getProcessNo()) };
      rs = dataMgr.getRowsInRange(sqlQuery, paramValues, fromIndex, toIndex);
      // Jumping to the last row makes getRow return the row count, which sizes the array. An empty
      // range has no current row, so getRow gives 0 and the result is an empty array.
      rs.last();
      result = new NachAccountMasterOAC[rs.getRow()];
      // Rewind so the loop below starts from the first row again.
      rs.beforeFirst();
      int discmasterCount = 0;
      rs.beforeFirst();
      while (rs.next()) {
        result[discmasterCount] = new NachAccountMasterOAC(rs);
        discmasterCount++;
      }
      rs.close(); // close the resultset after assigning into final vo.
    }
    catch (SQLException e) {
      Object[] params = { "NACHACMASTEROAC" };
      throw new DMEjbException(new ExCode("error.fetch.table", params), e);
    }
    return result;
  }

  public void updateNachAccountMasterOAC(NachAccountMasterOAC masterVo) throws RemoteException {

    Object[] params = { "PMJB_POLICYDETAILS" };
    NachAccountMasterOAC nachAccountMasterOAC = new NachAccountMasterOAC();
    QueryByExample qbe = new QueryByExample();
    NachAccountMasterOAC accountMasterOAC = (NachAccountMasterOAC) qbe
        .makeExamplePO((nachAccountMasterOACClass != null) ? nachAccountMasterOACClass : (nachAccountMasterOACClass = loadClassByName("dm.persist.trans.NachAccountMasterOAC")));
    // Criteria: bank, process number and reference number select the rows to change.
    accountMasterOAC.setBank(masterVo.getBank());
    accountMasterOAC.setProcessNo(masterVo.getProcessNo());
    accountMasterOAC.setReferenceNo(masterVo.getReferenceNo());
    // Only these five fields are placed on the fresh object as update values.
    nachAccountMasterOAC.setCbsAccountNo(masterVo.getCbsAccountNo());
    nachAccountMasterOAC.setCbsCustomerName(masterVo.getCbsCustomerName());
    nachAccountMasterOAC.setAccountFlag(masterVo.getAccountFlag());
    nachAccountMasterOAC.setRetReasonCode(masterVo.getRetReasonCode());
    nachAccountMasterOAC.setModifiedBy(masterVo.getModifiedBy());

    try {
      IDataMgr db = getDataMgr();
      db.updatePO(nachAccountMasterOAC, qbe);
    }
    catch (SQLException exSql) {
      throw new DMEjbException(new ExCode("error.fetch.table", params));
    }
  }

  /**
   * Returns the supervisor id stored on the agent row for bank, branch and agentId.
   */
  public String fetchSuperViserId(String bank, String branch, String agentId) throws RemoteException {

    /* Fetching all the required resources */
    IDataMgr db = getDataMgr();
    JlgAgentMaster agentMaster = null;

    /* Initiating an example object to make more flexible queries */
    QueryByExample qbe = new QueryByExample();

    /* Setting the example class for the query */
    agentMaster = (JlgAgentMaster) qbe.makeExamplePO((agentMasterClass != null) ? agentMasterClass
        : (agentMasterClass = loadClassByName("dm.persist.common.JlgAgentMaster")));

    /* Setting the criteria for the query */
    agentMaster.setBank(bank);
    agentMaster.setBranch(branch);
    agentMaster.setAgentId(agentId);

    try {
      agentMaster = (JlgAgentMaster) db.getPO(qbe);
    }
    catch (SQLException exSql) {
      Object params[] = { "JLG_AGENTMASTER" };
      throw new DMEjbException(new ExCode("error.fetch.table", params));
    }

    return agentMaster.getSupervisorId();
  }
  /**
   * Guard used before removing an area: throws fk.violated when any group row still references
   * bank, branch and areaId, and returns quietly when none do.
   */
  public void isExistAreaId(String bank, String branch, String areaId) throws RemoteException {

    /* Fetching all the required resources */
    IDataMgr db = getDataMgr();

    /* Initiating an example object to make more flexible queries */
    QueryByExample qbe = new QueryByExample();

    /* Setting the example class for the query */
    JlgGroupMaster groupMaster = (JlgGroupMaster) qbe.makeExamplePO((groupMasterClass != null) ? groupMasterClass
        : (groupMasterClass = loadClassByName("dm.persist.common.JlgGroupMaster")));

    /* Setting the example values for the query */
    groupMaster.setBank(bank);
    groupMaster.setBranch(branch);
    groupMaster.setAreaId(areaId);

    int count = 0;

    try {

      /* Fetching count for the query using the dataMgr Abstraction */
      count = db.getCountRows(qbe);

      // A single dependent row is enough to block; a count of zero falls through.
      if (0 < count) {
        Object params[] = { "JLG_GROUPMASTER" };
        throw new DMEjbException(new ExCode("fk.violated", params));
      }

    }
    catch (SQLException sqlEx) {
      Object params[] = { "JLG_GROUPMASTER" };
      throw new DMEjbException(new ExCode("error.fetch.table", params));
    }

  }

  /**
   * Guard for an agent: throws fk.violated while any area row still names the agent for this bank
   * and branch.
   */
  public void isExistAgentId(String bank, String branch, String agentId) throws RemoteException {

    /* Fetching all the required resources */
    IDataMgr db = getDataMgr();

    /* Initiating an example object to make more flexible queries */
    QueryByExample qbe = new QueryByExample();

    /* Setting the example class for the query */
    AreaMaster areaMaster = (AreaMaster) qbe.makeExamplePO((areaMasterClass != null) ? areaMasterClass
        : (areaMasterClass = loadClassByName("dm.persist.common.AreaMaster")));

    /* Setting the example values for the query */
    areaMaster.setBank(bank);
    areaMaster.setBranch(branch);
    areaMaster.setAgentId(agentId);

    int count = 0;

    try {

      /* Fetching count for the query using the dataMgr Abstraction */
      count = db.getCountRows(qbe);

      if (0 < count) {
        Object params[] = { "JLG_AREAMASTER" };
        throw new DMEjbException(new ExCode("fk.violated", params));
      }

    }
    catch (SQLException sqlEx) {
      Object params[] = { "JLG_AGENTMASTER" };
      throw new DMEjbException(new ExCode("error.fetch.table", params), sqlEx);
    }

  }

  /**
   * Guard for a group: throws fk.violated while any account map row still references the group.
   */
  public void isExistGroupId(String bank, String branch, String groupId) throws RemoteException {

    /* Fetching all the required resources */
    IDataMgr db = getDataMgr();

    /* Initiating an example object to make more flexible queries */
    QueryByExample qbe = new QueryByExample();

    /* Setting the example class for the query */
    JlgAccountMap accountMap = (JlgAccountMap) qbe.makeExamplePO((accountMapClass != null) ? accountMapClass
        : (accountMapClass = loadClassByName("dm.persist.common.JlgAccountMap")));

    /* Setting the example values for the query */
    accountMap.setBank(bank);
    accountMap.setBranch(branch);
    accountMap.setGroupId(groupId);

    int count = 0;

    try {

      /* Fetching count for the query using the dataMgr Abstraction */
      count = db.getCountRows(qbe);

      if (0 < count) {
        Object params[] = { "JLG_ACCOUNTMAP" };
        throw new DMEjbException(new ExCode("fk.violated", params));
      }

    }
    catch (SQLException sqlEx) {
      Object params[] = { "JLG_GROUPMASTER" };
      throw new DMEjbException(new ExCode("error.fetch.table", params), sqlEx);
    }

  }

  /**
   * Passes when no area matches, and also when the area's agent equals agentId ignoring case.
   * Throws only when an area exists and is linked to a different agent.
   */
  public void validateAgentId(String bank, String branch, String agentId, String areaId) throws RemoteException {

    /* Fetching all the required resources */
    IDataMgr db = getDataMgr();
    AreaMaster areaMaster = null;

    /* Initiating an example object to make more flexible queries */
    QueryByExample qbe = new QueryByExample();

    /* Setting the example class for the query */
    areaMaster = (AreaMaster) qbe.makeExamplePO((areaMasterClass != null) ? areaMasterClass
        : (areaMasterClass = loadClassByName("dm.persist.common.AreaMaster")));

    /* Setting the criteria for the query */
    areaMaster.setBank(bank);
    areaMaster.setBranch(branch);
    areaMaster.setAreaId(areaId);

    try {
      areaMaster = (AreaMaster) db.getPO(qbe);
    }
    catch (SQLException exSql) {
      Object params[] = { "JLG_AGENTMASTER" };
      throw new DMEjbException(new ExCode("error.fetch.table", params));
    }

    if (areaMaster != null && !areaMaster.getAgentId().equalsIgnoreCase(agentId)) {
      Object params[] = { agentId, areaId };
      throw new DMEjbException(new ExCode("agent.id.not.linked.with.area", params));
    }
  }

  /**
   * Copies the area name into every group row with the same bank, branch, area and agent. Groups
   * whose agent differs from areaMaster's keep their old name.
   */
  public void updateAreaName(AreaMaster areaMaster) throws RemoteException {

    /* Initiating an example object to make more flexible queries */
    QueryByExample qbe = new QueryByExample();

    /* Setting the example class for the query */
    JlgGroupMaster groupMaster = (JlgGroupMaster) qbe.makeExamplePO((groupMasterClass != null) ? groupMasterClass
        : (groupMasterClass = loadClassByName("dm.persist.common.JlgGroupMaster")));

    /* Setting the criteria for the query */
    groupMaster.setBank(areaMaster.getBank());
    groupMaster.setBranch(areaMaster.getBranch());
    groupMaster.setAreaId(areaMaster.getAreaId());
    groupMaster.setAgentId(areaMaster.getAgentId());

    /* Setting the update data */
    groupMaster = new JlgGroupMaster();
    groupMaster.initPrimitivesAsNull();
    groupMaster.setAreaName(areaMaster.getAreaName());

    try {
      /* Getting the resources */
      IDataMgr db = getDataMgr();

      /* Updating data using the datamgr implementation */
      db.updatePO(groupMaster, qbe);
    }
    catch (SQLException exSql) {
      /* Throws an exception when the table is not updated properly */
      Object params[] = { "JLG_GROUPMASTER" };
      throw new DMEjbException(new ExCode("error.upd.table", params), exSql);
    }
  }
  
  //document details work area here,

  public CustomerKycDocument[] fetchCustomerKycDocument(String bank, int fromIndex, int toIndex) throws RemoteException {

    CustomerKycDocument[] custKycDoc = null;
    QueryByExample qbe = new QueryByExample();
    // Only bank is set on the example, so the page covers all documents of that bank.
    CustomerKycDocument kycDoc = (CustomerKycDocument) qbe
        .makeExamplePO((customerKycDocumentClass != null) ? customerKycDocumentClass : (customerKycDocumentClass = loadClassByName("dm.persist.mmaint.CustomerKycDocument")));
    kycDoc.setBank(bank);

    try {
      custKycDoc = (CustomerKycDocument[]) getDataMgr().getRowsInRange(qbe, fromIndex, toIndex);
      // getRowsInRange may return null; it is passed on unchanged.
      if (null != custKycDoc) {
        KycDocumentType kycDocType = null;
        // One type lookup per row. A type with no matching row gets an empty description rather
        // than null, so callers can display it directly.
        for (int i = 0; i < custKycDoc.length; i++) {
          kycDocType = fetchKycDocumentType(bank, custKycDoc[i].getKycDocType());
          if (null != kycDocType) {
            custKycDoc[i].setDocTypeDesc(kycDocType.getKycDocTypeDesc());
          }
          else {
            custKycDoc[i].setDocTypeDesc("");
          }
        }
      }
    }
    catch (SQLException e) {
      Object[] params = { "CUSTKYCDOC" };
      throw new DMEjbException(new ExCode("error.fetch.table", params), e);
    }
    return custKycDoc;
  }

  public void addCustomerKycDocument(CustomerKycDocument vo, AuditTrail auditTrail) throws RemoteException {

    // The code has to be set before mmCreate, since the insert stores vo as it stands.
    vo.setDocCode(fetchNextDocCode(vo.getBank()));
    mmCreate(vo, auditTrail);
  }

  /**
   * nvo and ovo are both passed on to mmUpdate along with the audit trail.
   */
  public void modifyCustomerKycDocument(CustomerKycDocument nvo, CustomerKycDocument ovo, AuditTrail auditTrail) throws RemoteException {
    mmUpdate(nvo, ovo, auditTrail);
  }

  public void deleteCustomerKycDocument(CustomerKycDocument vo, AuditTrail auditTrail) throws RemoteException {
    mmDelete(vo, auditTrail);
  }

  public int customerKycDocumentRowCount(String bank) throws RemoteException {

    QueryByExample qbe = new QueryByExample();

    CustomerKycDocument kycDoc = (CustomerKycDocument) qbe
        .makeExamplePO((customerKycDocumentClass != null) ? customerKycDocumentClass : (customerKycDocumentClass = loadClassByName("dm.persist.mmaint.CustomerKycDocument")));
    // Scoped by bank only, matching fetchCustomerKycDocument, so the count fits its paging.
    kycDoc.setBank(bank);

    try {
      return getDataMgr().getCountRows(qbe);
    }
    catch (SQLException exSQL) {
      throw new DMEjbException(new ExCode("error.fetch.table"), exSQL);
    }
  }

  public CustomerKycDocument getCustomerKycDocumentDesc(CustomerKycDocument vo) throws RemoteException {

    CustomerKycDocument custKycDoc = null;
    KycDocumentType kycDocType = null;
    Object params[] = { "CUSTKYCDOC" };
    QueryByExample qbe = new QueryByExample();
    CustomerKycDocument kycDoc = (CustomerKycDocument) qbe
        .makeExamplePO((customerKycDocumentClass != null) ? customerKycDocumentClass : (customerKycDocumentClass = loadClassByName("dm.persist.mmaint.CustomerKycDocument")));

    kycDoc.setBank(vo.getBank());
    kycDoc.setKycDocType(vo.getKycDocType());
    kycDoc.setDocCode(vo.getDocCode());

    try {
      // When no document matches, custKycDoc stays null and null is returned without a type
      // lookup.
      custKycDoc = (CustomerKycDocument) getDataMgr().getPO(qbe);
      if (null != custKycDoc) {
        kycDocType = fetchKycDocumentType(custKycDoc.getBank(), custKycDoc.getKycDocType());
        if (null != kycDocType) {
          custKycDoc.setDocTypeDesc(kycDocType.getKycDocTypeDesc());
        }
        else {
          custKycDoc.setDocTypeDesc("");
        }
      }
    }
    catch (SQLException exSql) {
      throw new DMEjbException(new ExCode("error.fetch.table", params), exSql);
    }
    return custKycDoc;
  }

  /**
   * Next document code for one bank, one above its current highest; codes are numbered per bank,
   * not across all banks.
   */
  private int fetchNextDocCode(String bank) throws RemoteException {

    CustomerKycDocument custKycDoc = null;
    QueryByExample qbe = new QueryByExample();
    CustomerKycDocument kycDoc = (CustomerKycDocument) qbe
        .makeExamplePO((customerKycDocumentClass != null) ? customerKycDocumentClass : (customerKycDocumentClass = loadClassByName("dm.persist.mmaint.CustomerKycDocument")));

    // NVL turns a NULL maximum into 0, so this yields the next code per bank. With no rows for the
    // bank the result is 1; with highest code 7 it is 8. The alias DOCCODE lets the value load
    // into the field read below.
    qbe.setSelectFields(new String[] { " NVL(MAX(DOCCODE),0)+1 DOCCODE " });
    kycDoc.setBank(bank);

    try {
      custKycDoc = (CustomerKycDocument) getDataMgr().getPO(qbe);
      // 0 only when no row comes back at all; the aggregate select normally returns exactly one
      // row.
      return (custKycDoc == null) ? 0 : custKycDoc.getDocCode();
    }
    catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("error.fetch.serial.no"), sqlEx);
    }
  }

  public KycDocumentType[] fetchKycDocumentType(String bank) throws RemoteException {

    QueryByExample qbe = new QueryByExample();
    KycDocumentType kycDocType = (KycDocumentType) qbe
        .makeExamplePO((kycDocumentTypeClass != null) ? kycDocumentTypeClass : (kycDocumentTypeClass = loadClassByName("dm.persist.mmaint.KycDocumentType")));

    kycDocType.setBank(bank);

    try {
      // Returns all document types defined for the bank.
      return (KycDocumentType[]) getDataMgr().getPOList(qbe);
    }
    catch (SQLException exSQL) {
      Object params[] = { "KYCDOCTYPE" };
      throw new DMEjbException(new ExCode("error.fetch.table", params), exSQL);
    }
  }

  /**
   * Lookup of one type by bank and code. The description code above treats a null result as an
   * unknown type.
   */
  public KycDocumentType fetchKycDocumentType(String bank, String kycDocType) throws RemoteException {

    QueryByExample qbe = new QueryByExample();
    KycDocumentType kycDocTypePO = (KycDocumentType) qbe
        .makeExamplePO((kycDocumentTypeClass != null) ? kycDocumentTypeClass : (kycDocumentTypeClass = loadClassByName("dm.persist.mmaint.KycDocumentType")));

    kycDocTypePO.setBank(bank);
    kycDocTypePO.setKycDocType(kycDocType);

    try {
      return (KycDocumentType) getDataMgr().getPO(qbe);
    }
    catch (SQLException exSQL) {
      Object params[] = { "KYCDOCTYPE" };
      throw new DMEjbException(new ExCode("error.fetch.table", params), exSQL);
    }
  }
  
  //RTGS Rejection code Work Area
  public void deleteRtNeRejectionCode(RtNeRejectionCode rnvo) throws RemoteException{
    // Deletes every row matching bank and return code; there is no check on whether any row
    // existed.
    Object params[] = {"RTNEREJECTIONCODE"};
    QueryByExample qbe = new QueryByExample();
    RtNeRejectionCode rtgsNeRejectionCode = (RtNeRejectionCode)qbe.makeExamplePO((rtNeRejectionCodeClass != null) ? rtNeRejectionCodeClass
        : (rtNeRejectionCodeClass = loadClassByName("dm.persist.rtgs.RtNeRejectionCode")));
    rtgsNeRejectionCode.setBank(rnvo.getBank());
    rtgsNeRejectionCode.setReturnCode(rnvo.getReturnCode());
    
    try {
      getDataMgr().deletePO(qbe);
    }
    catch (SQLException sqlEx) {
      throw new DMEjbException(new ExCode("error.del.table", params), sqlEx);
    }
  }
  
  /**
   * Class.forName throws the checked ClassNotFoundException. It is rethrown as
   * NoClassDefFoundError, an unchecked Error, so the caching expressions in each method need no
   * try block. Only the message is kept, not the cause.
   */
  public static Class loadClassByName(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
