/*
 * Serves part of the clearing manager's remote interface against the clearing tables, through the
 * data manager that DMBean supplies. Single-row look-ups put key fields on an example object from
 * a QueryByExample and pass it to getPO. Counts and maxima build parameterised SQL and read the
 * first column of the returned RowSet. Each SQLException caught here is wrapped in a
 * DMEjbException whose ExCode names the table involved. validateClearingType is built on
 * fetchClearingType. The class keeps no fields, so calls share no state and may come in any order.
 */
package dm.bean.trans;

import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.ChequeDepositInfo;
import dm.persist.common.DMPersist;
import dm.persist.common.Module;
import dm.persist.common.SPInfo;
import dm.persist.remit.InstrumentType;
import dm.persist.trans.ApbsUserBenefTxn;
import dm.persist.trans.ClearingChequeInfoLite;
import dm.persist.trans.ClearingTypeCode;
import dm.persist.trans.ElectronicClearingReturn;
import dm.persist.trans.ElectronicClearingSystem;
import dm.persist.trans.ElectronicClearingSystemUpload;
import dm.persist.trans.InwardBatchDetail;
import dm.persist.trans.InwardBatchHeader;
import dm.persist.trans.InwardClearingInfo;
import dm.persist.trans.InwardClearingRegError;
import dm.persist.trans.InwardClrInfo;
import dm.persist.trans.InwardDifference;
import dm.persist.trans.InwardReturn;
import dm.persist.trans.NachAccountMaster;
import dm.persist.trans.NachAccountMasterOAC;
import dm.persist.trans.NachUserBeneficiaryTxn;
import dm.persist.trans.OWInstrument;
import dm.persist.trans.OWPayInSlip;
import dm.persist.trans.OWSchedule;
import dm.persist.trans.OutClearingInfo;
import dm.persist.trans.OutwardBranchPresMicr;
import dm.persist.trans.ParticularsInfo;
import dm.persist.trans.ReconInfo;
import dm.persist.trans.RejectionCode;
import dm.persist.trans.ServiceBranchInfo;
import dm.persist.trans.SubMemOWInstrument;
import dm.persist.trans.SubMemRejections;
import dm.persist.trans.TempInwardClearing;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

/**
 * Session bean for IClearingMgr. The members the other managers call (clearing type, schedule and
 * instrument type look-ups, the schedule's batch and clearing serial numbers, the count of pending
 * outward pay-in slips of an account and the batch insert of pay-in slips) are served here; every
 * other method of the remote interface refuses with method.not.available.
 */
public class ClearingMgrEJB extends DMBean {

  /**
   * Returns the INSTRUMENTTYPES row of the instrument's bank and instrument code, or null when
   * there is none.
   */
  public InstrumentType getInstrumentType(OWInstrument owInstrument) throws
      RemoteException {
    // Each look-up starts from a fresh QueryByExample. makeExamplePO hands back an example of the
    // requested class, and the look-up is keyed on the fields set on it next.
    QueryByExample qbe = new QueryByExample();
    InstrumentType instrumentType = (InstrumentType) qbe.makeExamplePO(InstrumentType.class);
    instrumentType.setBank(owInstrument.getBank());
    // The outward instrument's instrument type goes into the example's instrumentCode field. That
    // field is what is matched as the code, alongside the bank.
    instrumentType.setInstrumentCode(owInstrument.getInstrumentType());
    try {
      // A null from getPO is passed straight back. Callers must test for it, whereas
      // fetchClearingSerialNo turns the same case into an exception.
      return (InstrumentType) getDataMgr().getPO(qbe);
    } catch (SQLException e) {
      // The ExCode's single argument is the table name, so the message names INSTRUMENTTYPES. The
      // SQLException is passed along with it.
      throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"INSTRUMENTTYPES"}), e);
    }
  }

  /**
   * Counts the outward pay-in slips of the account (its AccountISN) whose clearing status is one
   * of clgTypes.
   */
  public int countEnteredAuthorisedTalliedOWPayInSlips(long scheduleNo,
      String[] clgTypes) throws RemoteException {
    // The IN list is grown at run time, so any number of status codes can be matched in one
    // statement. Each code is bound as a parameter, not pasted into the text.
    StringBuffer sql = new StringBuffer("select count(*) from OWPAYINSLIPS where ACCOUNTISN = ? and OWCLNGSTATUS in (");
    // The array has one slot for the account value plus one per status code. For example, clgTypes
    // {"X","Y","Z"} gives a four-slot array.
    Object[] params = new Object[clgTypes.length + 1];
    // The scheduleNo argument is bound to the first placeholder, ACCOUNTISN. It is boxed as a Long
    // because params holds Objects.
    params[0] = new Long(scheduleNo);
    for (int i = 0; i < clgTypes.length; i++) {
      // The first placeholder gets no comma and later ones are prefixed with one. Two codes
      // "X","Y" give "... in (?,?" with params [scheduleNo, "X", "Y"], so placeholder and slot
      // positions stay paired.
      sql.append(i == 0 ? "?" : ",?");
      params[i + 1] = clgTypes[i];
    }
    // The list is closed after the loop. With an empty clgTypes the text ends "in ()" and only the
    // account value is bound.
    sql.append(")");
    try {
      RowSet rs = getDataMgr().getRowSet(sql.toString(), params);
      // count(*) without grouping yields one row, so the 0 branch only covers a RowSet that comes
      // back with no rows.
      return rs.next() ? rs.getInt(1) : 0;
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"OWPAYINSLIPS"}), e);
    }
  }

  /**
   * Throws invalid.clearing.type when the bank has no such clearing type.
   */
  public void validateClearingType(String bankCode, String branchCode,
                                   String clearingType) throws RemoteException {
    // A failed fetch surfaces from fetchClearingType as error.fetch.table. Only a lookup that
    // finds no row reaches the invalid.clearing.type throw.
    if (fetchClearingType(bankCode, branchCode, clearingType) == null) {
      // The message argument carries the clearing type alone. Bank and branch are not reported.
      throw new DMEjbException(new ExCode("invalid.clearing.type", new Object[] {clearingType}));
    }
  }

  /**
   * Returns the OWSCHEDULES row of the schedule's bank, branch, clearing type and schedule
   * number (with its status, date, last batch and clearing serial numbers).
   */
  public OWSchedule fetchClearingSerialNo(OWSchedule owSchedule) throws
      RemoteException {
    // Only the four key parts are copied from the argument. Any other fields the caller filled in
    // take no part in the match.
    QueryByExample qbe = new QueryByExample();
    OWSchedule example = (OWSchedule) qbe.makeExamplePO(OWSchedule.class);
    example.setBank(owSchedule.getBank());
    example.setBranch(owSchedule.getBranch());
    example.setClearingType(owSchedule.getClearingType());
    example.setScheduleNo(owSchedule.getScheduleNo());
    // The variable is declared outside the try so the null check below can run after the catch.
    OWSchedule schedule = null;
    try {
      schedule = (OWSchedule) getDataMgr().getPO(qbe);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"OWSCHEDULES"}), e);
    }
    // A missing schedule is an error here. So a caller can read the returned row's batch and
    // serial numbers without testing for null.
    if (schedule == null) {
      throw new DMEjbException(new ExCode("no.recs.in.table", new Object[] {"OWSCHEDULES"}));
    }
    // The returned object is the row as read, not the argument. The argument is only read through
    // getters and is left as it was.
    return schedule;
  }

  /**
   * Hands the whole array to the data manager's batch insert in a single call. On failure the
   * message names only the first element's table, so a mixed batch is reported under obj[0]'s
   * table.
   */
  public void insertPOBatch(DMPersist[] obj) throws RemoteException {
    try {
      getDataMgr().insertPOBatch(obj);
    } catch (SQLException e) {
      // With an empty array the table name in the message is an empty string, so building the
      // message never indexes past the end.
      throw new DMEjbException(new ExCode("error.ins.table", new Object[] {obj.length > 0 ? obj[0].getTableName() : ""}), e);
    }
  }

  /**
   * Callers pass bank, branch and clearing type in that order. Returns the CLEARINGTYPECODES row
   * of the bank, branch and clearing type, or null when there is none.
   */
  public ClearingTypeCode fetchClearingType(String cmc, String clgType,
          String tUser) throws RemoteException {
    // The arguments go by position: cmc is set as bank, clgType as branch and tUser as clearing
    // type. Callers must pass the values in that order, whatever the parameter names say.
    QueryByExample qbe = new QueryByExample();
    ClearingTypeCode example = (ClearingTypeCode) qbe.makeExamplePO(ClearingTypeCode.class);
    example.setBank(cmc);
    example.setBranch(clgType);
    example.setClearingType(tUser);
    try {
      // A null here means no matching row. validateClearingType relies on this null to raise
      // invalid.clearing.type.
      return (ClearingTypeCode) getDataMgr().getPO(qbe);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"CLEARINGTYPECODES"}), e);
    }
  }

  /**
   * The instrument's schedule's last batch number (tUser "B") or clearing serial number (any
   * other tUser, "S") from OWSCHEDULES.
   */
  public long fetchMaxClearingSrlNoBatchNo(OWInstrument instrumentAlias, String tUser) throws
          RemoteException {
    // Case is ignored, so "b" also selects LASTBATCHNO. A null tUser or any other value selects
    // CLEARINGSRLNO. Only these two constants are concatenated into the SQL; tUser itself never
    // is.
    String column = "B".equalsIgnoreCase(tUser) ? "LASTBATCHNO" : "CLEARINGSRLNO";
    // The order must match the placeholders: bank, branch, clearing type, then schedule number,
    // which is boxed as a Long.
    Object[] params = {instrumentAlias.getBank(), instrumentAlias.getBranch(),
        instrumentAlias.getClearingType(), new Long(instrumentAlias.getScheduleNo())};
    try {
      // max() runs over every row that matches the four keys. With one schedule row it is that
      // row's value; with no match it is SQL NULL.
      RowSet rs = getDataMgr().getRowSet("select max(" + column + ") from OWSCHEDULES where BANK = ? and BRANCH = ? and CLEARINGTYPE = ? and SCHEDULENO = ?", params);
      // JDBC's getLong reads SQL NULL as 0. So a schedule that does not exist and a stored 0 both
      // come back as 0; for example, an unknown schedule number returns 0 rather than an error.
      return rs.next() ? rs.getLong(1) : 0;
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"OWSCHEDULES"}), e);
    }
  }

  /**
   * From here to the end each method throws the same way. The ExCode is method.not.available, with
   * "IClearingMgr." plus the method name as its one argument. No argument is read and no table is
   * touched.
   */
  public SPInfo regulariseScheduleDetails(OutClearingInfo outClearingInfo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.regulariseScheduleDetails"}));
  }

  /**
   * No array is returned, not even an empty one. A caller that loops over the result never reaches
   * the loop, because the throw comes first.
   */
  public OutClearingInfo[] getScheduleCheckDetails(String bankCode, String branchCode, String clgType, long scheduleNo, String userId) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.getScheduleCheckDetails"}));
  }

  /**
   * All six parameters, both Date values included, are ignored. Passing nulls gives the same
   * exception as passing real values.
   */
  public ParticularsInfo[] getParticulars(String bankCode, String branchCode, Date description, long acctNo, String type, Date scheduleDate) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.getParticulars"}));
  }

  /**
   * No row is updated. The particularsInfo array is never read, so its length and contents have no
   * effect.
   */
  public void updateParticulars(String bankCode, String branchCode, ParticularsInfo[] particularsInfo, Date scheduleDate) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.updateParticulars"}));
  }

  /**
   * Callers get the exception, never null or an empty description. A null check on the result does
   * not cover this path.
   */
  public String getDescOfClearingType(String bankCode, String genType, String code) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.getDescOfClearingType"}));
  }

  /**
   * The outClearingInfo argument is not inspected. A null argument and a filled one end the same
   * way.
   */
  public OWInstrument[] fetchOWInstruments(OutClearingInfo outClearingInfo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.fetchOWInstruments"}));
  }

  /**
   * Neither the branch code nor the schedule number is checked, so a zero or negative scheduleNo
   * gives the same exception.
   */
  public OWPayInSlip[] fetchOWPayInSlipList(String srvcBranchCode, long scheduleNo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.fetchOWPayInSlipList"}));
  }

  /**
   * batchNo and txnDate are not read, so no range or date check takes place before the throw.
   */
  public InwardBatchDetail[] fetchInwardBatchDetail(long batchNo, String bankCode, Date txnDate) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.fetchInwardBatchDetail"}));
  }

  /**
   * No ChequeDepositInfo is built, whatever the account number, including 0.
   */
  public ChequeDepositInfo unclearedChequeDetails(long acctNo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.unclearedChequeDetails"}));
  }

  /**
   * No schedule number is produced. The long result is never returned, so a caller cannot mistake
   * a 0 for a generated number.
   */
  public long generateSchedule(OWSchedule owSchedule) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.generateSchedule"}));
  }

  /**
   * validateClearingType throws only when a row is missing. This method throws for every input,
   * valid schedule numbers included.
   */
  public void validScheduleNo(String bankCode, String branchCode, String clearingType, long scheduleNo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.validScheduleNo"}));
  }

  /**
   * No date is read from OWSCHEDULES. fetchClearingSerialNo returns the schedule row with its date
   * for callers that need it.
   */
  public Date getScheduleDate(OWSchedule owSchedule) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.getScheduleDate"}));
  }

  /**
   * Neither true nor false is returned; the exception is the only outcome.
   */
  public boolean updateScheduleDates(OWSchedule owSchedule) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.updateScheduleDates"}));
  }

  /**
   * The outClearinginfo argument is returned neither changed nor unchanged. The caller's copy
   * keeps the state it had before the call.
   */
  public OutClearingInfo postingOrRegulariseSchedule(OutClearingInfo outClearinginfo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.postingOrRegulariseSchedule"}));
  }

  /**
   * No array of schedule details is produced for any owSchedule, null included.
   */
  public OutClearingInfo[] getOWScheduleDetails(OWSchedule owSchedule) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.getOWScheduleDetails"}));
  }

  public OutClearingInfo getOWScheduleClosingDetails(OWSchedule owSchedule) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.getOWScheduleClosingDetails"}));
  }

  /**
   * The schedule row is not written. The argument's fields are never read, so nothing it holds
   * reaches the database.
   */
  public void updateOWSchedule(OWSchedule owSchedule) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.updateOWSchedule"}));
  }

  /**
   * Three overloads of getInwardBatchDetails share the argument text
   * IClearingMgr.getInwardBatchDetails. The message alone does not say which overload was called.
   */
  public InwardClearingInfo getInwardBatchDetails(InwardBatchHeader inBatchHeader, String cleardText) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.getInwardBatchDetails"}));
  }

  /**
   * No batch header is created and no batch number is assigned. The inBatchHeader argument is left
   * untouched.
   */
  public InwardClrInfo createInwardClearingBatch(InwardBatchHeader inBatchHeader) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.createInwardClearingBatch"}));
  }

  /**
   * The clearingTypeCode argument is not compared with anything. A code returned by
   * fetchClearingType gets the same exception as null.
   */
  public InwardClrInfo createAnotherInwardClearingBatch(InwardBatchHeader inBatchHeader, ClearingTypeCode clearingTypeCode, String cleardText) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.createAnotherInwardClearingBatch"}));
  }

  /**
   * The instrument and the clearing info are both ignored, so no OWInstrument row changes.
   */
  public void updateOWInstrument(OWInstrument owInstrument, OutClearingInfo outCheck) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.updateOWInstrument"}));
  }

  /**
   * Neither the old nor the new pay-in slip is read. No comparison of the two takes place before
   * the throw.
   */
  public void updateOWPayInSlip(OWPayInSlip oldOWPayInSlip, OWPayInSlip owPayInSlip, OutClearingInfo outClg) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.updateOWPayInSlip"}));
  }

  public void deleteOWInstrument(OutClearingInfo outCheck) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.deleteOWInstrument"}));
  }

  /**
   * Nothing is deleted from OWPAYINSLIPS, so countEnteredAuthorisedTalliedOWPayInSlips counts the
   * same rows before and after the call.
   */
  public void deleteOWPayInSlip(OWPayInSlip owPayInSlip, OutClearingInfo outClearingCheck) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.deleteOWPayInSlip"}));
  }

  /**
   * No row is saved and no long key is handed back. In this class, insertPOBatch is the method
   * that writes persist objects.
   */
  public long saveOWInstrument(OWInstrument owInstrument) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.saveOWInstrument"}));
  }

  /**
   * The pay-in slip is not stored. A later count by account and status through
   * countEnteredAuthorisedTalliedOWPayInSlips therefore does not change because of this call.
   */
  public void saveOWPayInSlip(OWPayInSlip owPayInSlip) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.saveOWPayInSlip"}));
  }

  public InwardBatchDetail fetchTransactionDetails(InwardBatchDetail batchDetail) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.fetchTransactionDetails"}));
  }

  /**
   * No inward transaction is removed, whatever inTxnDetail holds.
   */
  public void deleteInwardClearingTxn(InwardBatchDetail inTxnDetail) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.deleteInwardClearingTxn"}));
  }

  public Date fetchScheduleDateToIncreaseReturnDate(OWSchedule owSchedule) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.fetchScheduleDateToIncreaseReturnDate"}));
  }

  /**
   * The days argument is not applied to any date, so zero, negative and positive values all end in
   * the same exception.
   */
  public void modifyPendingTillDate(OWSchedule owSchedule, String actNo, String remarks, int days) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.modifyPendingTillDate"}));
  }

  /**
   * This is the overload taking InwardClearingInfo. Its error text is identical to the other two
   * getInwardBatchDetails overloads.
   */
  public InwardClearingInfo getInwardBatchDetails(InwardClearingInfo inwardClearingInfo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.getInwardBatchDetails"}));
  }

  public InwardClearingInfo getInwardTxnInfo(InwardBatchHeader inBatchHeader, String cleardText) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.getInwardTxnInfo"}));
  }

  /**
   * The input arrays are not touched. Each element of inBatch keeps whatever state the caller gave
   * it.
   */
  public InwardBatchDetail[] doTransPostInward(InwardBatchDetail[] inBatch, String[] instrumentType, String cleardText) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.doTransPostInward"}));
  }

  /**
   * No element is marked pending, and no array is returned in place of inBatch.
   */
  public InwardBatchDetail[] updatePending(InwardBatchDetail[] inBatch, InwardBatchHeader batchHeader, String cleardText) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.updatePending"}));
  }

  /**
   * Neither the entry path nor the modify path is chosen; no field of outClearingInfo is read to
   * pick one.
   */
  public OutClearingInfo doOWClearingEntryOrModify(OutClearingInfo outClearingInfo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.doOWClearingEntryOrModify"}));
  }

  /**
   * No tally figures are read. fetchClearingSerialNo is the look-up here that returns an
   * OWSCHEDULES row.
   */
  public OWSchedule getScheduleTallyDetails(OWSchedule owSchedule) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.getScheduleTallyDetails"}));
  }

  /**
   * The double tally value is not compared or stored, so any amount, 0 or negative, gives the same
   * exception.
   */
  public OutClearingInfo modifyTallyTransaction(OWSchedule owSchedule, double tally) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.modifyTallyTransaction"}));
  }

  /**
   * The boolean flag selects nothing, because the body throws before any branch.
   */
  public OWInstrument getInstrumentDetails(OWInstrument owInstrument, boolean flag) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.getInstrumentDetails"}));
  }

  public OWPayInSlip getPayInSlipDetails(OWPayInSlip owPayInSlip, boolean flag) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.getPayInSlipDetails"}));
  }

  /**
   * For a plain clearing-type check, validateClearingType and fetchClearingType are the methods
   * here that query CLEARINGTYPECODES.
   */
  public InwardClearingInfo validateClearingTypeForECS(String bankCode, String branchCode, String clearingType) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.validateClearingTypeForECS"}));
  }

  /**
   * No ECS rows are uploaded, however many elements the array holds, including none.
   */
  public void uploadECS(ElectronicClearingSystem[] electronicClearingSystem, InwardClearingInfo inwardClearingInfo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.uploadECS"}));
  }

  public InwardClearingInfo validateBranchToModifyECSData(InwardClearingInfo inwardClearingInfo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.validateBranchToModifyECSData"}));
  }

  /**
   * No status string is returned, so callers testing the result for a value never see one.
   */
  public String updateECS(ElectronicClearingSystem oldElectronicClearingSystem, ElectronicClearingSystem electronicClearingSystem) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.updateECS"}));
  }

  /**
   * No Module array is built for any cleardText value.
   */
  public Module[] fetchModules(String cleardText) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.fetchModules"}));
  }

  public InwardClearingInfo validateToAuthoriseECSData(InwardClearingInfo inwardClearingInfo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.validateToAuthoriseECSData"}));
  }

  public void authoriseECSData(ElectronicClearingSystem electronicClearingSystem, ElectronicClearingSystem[] electronicClearingSystemArr) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.authoriseECSData"}));
  }

  /**
   * startRecord and endRecord are not checked against each other, so a reversed or negative range
   * gives the same exception as a valid one.
   */
  public InwardClearingInfo fetchInwardTxnInformation(InwardBatchHeader inBatchHeader, String cleardText, int startRecord, int endRecord) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.fetchInwardTxnInformation"}));
  }

  /**
   * No count is taken. Unlike countEnteredAuthorisedTalliedOWPayInSlips, which returns 0 for an
   * empty result, this method gives no number at all.
   */
  public int fetchCountOfInwardBatchDetail(InwardBatchHeader inHeader) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.fetchCountOfInwardBatchDetail"}));
  }

  public void updateKeepPending(InwardBatchDetail[] inTxnInfo, String[] actNo, Date date) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.updateKeepPending"}));
  }

  public double getClearingHouseAmount(InwardBatchHeader inwardBatchHeader) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.getClearingHouseAmount"}));
  }

  /**
   * The cheque count is never computed, for a null header or any other.
   */
  public long getNoOfCheques(InwardBatchHeader inwardBatchHeader) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.getNoOfCheques"}));
  }

  public void updateClearingHouseAmount(InwardBatchHeader inwardBatchHeader) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.updateClearingHouseAmount"}));
  }

  /**
   * The Object array is not read. Its length and element types have no effect on the outcome.
   */
  public void uploadServiceBranchOWClg(Object[] record) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.uploadServiceBranchOWClg"}));
  }

  /**
   * No existence test runs on OWPAYINSLIPS. The count query above is the query on that table that
   * returns a value.
   */
  public boolean isExistOWPayInSlip(OWPayInSlip owPayInSlip) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.isExistOWPayInSlip"}));
  }

  /**
   * No boolean comes back for any instrument, existing or not.
   */
  public boolean isExistOWInstrument(OWInstrument owInstrument) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.isExistOWInstrument"}));
  }

  /**
   * Every scheduleDate, null included, triggers the same exception. No date comparison takes
   * place.
   */
  public void validateScheduleDate(String bankCode, String branchCode, String clearingType, Date scheduleDate) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.validateScheduleDate"}));
  }

  public void deleteECS(ElectronicClearingSystem electronicClearingSystem) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.deleteECS"}));
  }

  /**
   * No lookup of the sub-member instrument runs, so neither true nor false is ever returned.
   */
  public boolean isExistInSubMemOWInstrument(SubMemOWInstrument subMemOWInstrument) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.isExistInSubMemOWInstrument"}));
  }

  public void uploadServiceBranchOWRejections(Object[] rec) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.uploadServiceBranchOWRejections"}));
  }

  /**
   * No serial number is updated. fetchMaxClearingSrlNoBatchNo only reads CLEARINGSRLNO and does
   * not change it.
   */
  public void updateClearingSrlNo(OWSchedule owSchedule) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.updateClearingSrlNo"}));
  }

  public SubMemOWInstrument[] fetchSubMemOWInstruments(String bankCode, String branchCode, String submem) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.fetchSubMemOWInstruments"}));
  }

  public void authSubMemberBouncing(String bankCode, String branchCode, String subMemberCode, String cleardText) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.authSubMemberBouncing"}));
  }

  /**
   * No total is computed for the bank and branch; the result is never 0 or any other number.
   */
  public int fetchTotalSubMemOWInstrument(String bankCode, String branchCode) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.fetchTotalSubMemOWInstrument"}));
  }

  public SubMemOWInstrument[] fetchSubMemOWInstrument(String txtMicrCode, String code) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.fetchSubMemOWInstrument"}));
  }

  public void updateSubMemberBouncing(SubMemOWInstrument[] subMemOWInstrument) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.updateSubMemberBouncing"}));
  }

  /**
   * The schedule is neither validated nor fetched. fetchClearingSerialNo gives the
   * validated-by-existence row, throwing no.recs.in.table when absent.
   */
  public OWSchedule getValidatedOWSchedule(String bankCode, String branchCode, String clearingType, long scheduleSerialNo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.getValidatedOWSchedule"}));
  }

  public InwardClearingInfo getInwardBatchClgInfo(InwardClearingInfo inwardClearingInfo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.getInwardBatchClgInfo"}));
  }

  public InwardClearingInfo getInwardClearingAccountInfo(InwardClearingInfo intiate) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.getInwardClearingAccountInfo"}));
  }

  /**
   * No modification number is generated; the long result is never produced.
   */
  public long createInwardClearingEntryModification(InwardClearingInfo inwardClearingInfo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.createInwardClearingEntryModification"}));
  }

  public OutClearingInfo fetchOWBatchDetailsForAuth(OutClearingInfo outClearingInfo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.fetchOWBatchDetailsForAuth"}));
  }

  /**
   * The authorise-or-reject choice is never made. The result string is never returned, whichever
   * outcome the caller expects.
   */
  public String authorizeOrRejectOWBatch(OutClearingInfo outClearingInfo, String cleardText) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.authorizeOrRejectOWBatch"}));
  }

  public OutClearingInfo getPayInslipDetailsOfOWPayInSlips(OutClearingInfo outClearingInfo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.getPayInslipDetailsOfOWPayInSlips"}));
  }

  public OutClearingInfo getInstrumentDetailsOfOWInstrument(OutClearingInfo outClearingInfo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.getInstrumentDetailsOfOWInstrument"}));
  }

  /**
   * The boolean variable argument selects no mode, since the throw precedes any use of it.
   */
  public void modifyInwardBatchDetails(InwardBatchDetail[] inwardBatchDetail, boolean variable) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.modifyInwardBatchDetails"}));
  }

  public void uploadECSReturn(ElectronicClearingReturn[] eReturn) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.uploadECSReturn"}));
  }

  /**
   * fromDate and todate are not compared, so a reversed range gives the same exception as a valid
   * one.
   */
  public String applyECSReturnChargesAccountWise(String bankCode, String branchCode, String clearingType, Date fromDate, Date todate, long acctNo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.applyECSReturnChargesAccountWise"}));
  }

  public String launchInwardReturnToOWSchedule(OWPayInSlip txttallysummary , String cleardText, Date scheduleDate) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.launchInwardReturnToOWSchedule"}));
  }

  /**
   * scheduleNo arrives here as a String and is not parsed, so malformed text causes no
   * number-format error before the throw.
   */
  public InwardBatchDetail[] getInwardBatchDetail(String subMemberCode, String scheduleNo, int startRecord, int endRecord, InwardBatchDetail inwardBatchDetail) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.getInwardBatchDetail"}));
  }

  /**
   * None of the three arrays is read, and their lengths need not match for the call to end the
   * same way.
   */
  public void updateInwardReturnManual(InwardBatchDetail[] inTxnInfo, InwardReturn[] inwardReturn, SubMemRejections[] subMemRejections) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.updateInwardReturnManual"}));
  }

  public InwardClearingInfo validateAndFetchECSDataForSubMember(InwardClearingInfo inwardClearingInfo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.validateAndFetchECSDataForSubMember"}));
  }

  public void updateECSForSubMember(ElectronicClearingSystem oldElectronicClearingSystem, ElectronicClearingSystem electronicClearingSystem) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.updateECSForSubMember"}));
  }

  /**
   * Nothing is deleted for the userId, null included.
   */
  public void deleteTempInwardClearing(String userId) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.deleteTempInwardClearing"}));
  }

  public InwardClearingInfo fetchValidDataFromTempIwClg(InwardClearingInfo inwardClearingInfo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.fetchValidDataFromTempIwClg"}));
  }

  /**
   * batchNo is not checked for 0 or negative values before the exception.
   */
  public InwardClearingRegError[] fetchInwardClearingRegError(long batchNo, String bankCode) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.fetchInwardClearingRegError"}));
  }

  public void uploadTxnForSubMemberReturn(InwardClearingInfo inwardclearingInfo, Date date) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.uploadTxnForSubMemberReturn"}));
  }

  /**
   * No schedule detail is fetched. fetchClearingSerialNo is the OWSCHEDULES read that works.
   */
  public OWSchedule fetchOWScheduleDetail(OWSchedule owschedule) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.fetchOWScheduleDetail"}));
  }

  public OutClearingInfo doOutwardTally(OutClearingInfo outClearingInfo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.doOutwardTally"}));
  }

  public InwardDifference[] fetchInwardDifferences(InwardDifference differenceAlias) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.fetchInwardDifferences"}));
  }

  /**
   * The difference row is not updated; the argument's fields are never read.
   */
  public void updateInwardDifference(InwardDifference difference) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.updateInwardDifference"}));
  }

  public int countIWBatchDetails(String stringgetCMC, InwardBatchDetail inwardBatchDetail) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.countIWBatchDetails"}));
  }

  public boolean saveSubMemberPressMicrEntry(SubMemOWInstrument subMemOWInstrument, String bankCode, String branchCode) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.saveSubMemberPressMicrEntry"}));
  }

  /**
   * No posting takes place and no result string comes back for the header and user given.
   */
  public String inwardBatchPosting(InwardBatchHeader inwardBatchHeader, String userId) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.inwardBatchPosting"}));
  }

  public String inwardMarkPending(InwardBatchHeader inBatchHeader, String cleardText) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.inwardMarkPending"}));
  }

  public String subMemberUpload(SubMemOWInstrument sub, long batchHeaderNo , String userId) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.subMemberUpload"}));
  }

  /**
   * The TempInwardClearing array and the three strings are all ignored; no upload row is written.
   */
  public void serviceBranchUpload(String userID, String authUserId,String authStr, TempInwardClearing[] tics) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.serviceBranchUpload"}));
  }

  public ServiceBranchInfo uploadTransaction(ServiceBranchInfo transactionInfo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.uploadTransaction"}));
  }

  /**
   * The serviceBranchInfo argument is neither changed nor returned.
   */
  public ServiceBranchInfo performServiceBranchUpload(ServiceBranchInfo serviceBranchInfo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.performServiceBranchUpload"}));
  }

  public void saveInwardDifferenceDetails(InwardDifference inwardDifferenceAlias, String cleardText) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.saveInwardDifferenceDetails"}));
  }

  /**
   * The paging bounds are not validated, so startRecord greater than endRecord reaches the same
   * throw.
   */
  public InwardClearingInfo fetchInwardDifferenceDetails(String bankCode, int startRecord, int endRecord) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.fetchInwardDifferenceDetails"}));
  }

  public InwardDifference getInwardDifferenceDescDetail(InwardDifference difference) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.getInwardDifferenceDescDetail"}));
  }

  public void deleteInwardDifferenceDetails(InwardDifference differenceAlias) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.deleteInwardDifferenceDetails"}));
  }

  /**
   * Neither the old nor the new InwardDifference is read, so no change is compared or applied.
   */
  public void modifyInDiffDetails(InwardDifference inward, InwardDifference diff, String bankCode, String userId, String bCode) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.modifyInDiffDetails"}));
  }

  public InwardClearingRegError[] fetchInwardClearingError(String bankCode, long batchNo, String cleardText) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.fetchInwardClearingError"}));
  }

  /**
   * No details for authorisation are gathered for any clearingInfo.
   */
  public OutClearingInfo fetchOWScheduleDetailsForAuth(OutClearingInfo clearingInfo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.fetchOWScheduleDetailsForAuth"}));
  }

  /**
   * No schedule is authorised, and no result text is produced for the caller to inspect.
   */
  public String authorizeOWSchedule(OutClearingInfo outClearingInfo, String cleardText) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.authorizeOWSchedule"}));
  }

  /**
   * This overload takes tranDate as a String. It is not parsed, so a badly formed date causes no
   * parse error before the shared getInwardBatchDetails exception.
   */
  public InwardClearingInfo getInwardBatchDetails(String bankCode, String branchCode,String tranType,long batchHeaderNo,String tranDate) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.getInwardBatchDetails"}));
  }

  public InwardClearingInfo getInwardBatchDetailForSignature(InwardBatchHeader inwardBatchHeader, boolean clBool) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.getInwardBatchDetailForSignature"}));
  }

  /**
   * Both the InwardClearingInfo and the boolean are ignored.
   */
  public InwardClearingInfo markPendingForSignature(InwardClearingInfo cInfo, boolean cinfo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.markPendingForSignature"}));
  }

  public OutClearingInfo fetchOWBouncingDetails(OutClearingInfo outClearingInfo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.fetchOWBouncingDetails"}));
  }

  public OutClearingInfo fetchRejectionCodeDetails(OutClearingInfo outClearingInfo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.fetchRejectionCodeDetails"}));
  }

  public OutClearingInfo fetchAcctWaringForBouncing(OutClearingInfo outClearingInfo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.fetchAcctWaringForBouncing"}));
  }

  /**
   * No stored procedure is invoked, and obj comes back neither as a result nor altered.
   */
  public OutClearingInfo callProcedureForBouncing(OutClearingInfo obj) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.callProcedureForBouncing"}));
  }

  public ServiceBranchInfo validateTallyDetails(InwardBatchHeader inBatchHeader) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.validateTallyDetails"}));
  }

  /**
   * No count is returned for the difference alias, whatever its fields hold.
   */
  public int countInwardDifference(InwardDifference inwardDifferenceAlias) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.countInwardDifference"}));
  }

  /**
   * No ClearingTypeCode is returned. fetchClearingType is the source of ClearingTypeCode rows in
   * this class.
   */
  public ClearingTypeCode validateLocalClearingType(String bactNo, String scheme, String desc, boolean localChkBoolean) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.validateLocalClearingType"}));
  }

  public OWInstrument fetchOWInstrument(OWInstrument owInst) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.fetchOWInstrument"}));
  }

  /**
   * No local-clearing postings are made, so the bal amount and postingDate never reach any table.
   */
  public void doLocalClearing(OWInstrument owInstrument, String cmc, String authUserId, double bal, Date postingDate) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.doLocalClearing"}));
  }

  /**
   * No charges are calculated, and the rejectionCode argument is not filled in or returned.
   */
  public RejectionCode calculateReturnCharges(OWInstrument owInstrument, RejectionCode rejectionCode) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.calculateReturnCharges"}));
  }

  /**
   * tUser is not consulted here the way fetchMaxClearingSrlNoBatchNo consults it, because the
   * throw comes first.
   */
  public OWSchedule fetchOWSchedule(String bankCode, String cmc, String cleardText, long scheduleNo, String tUser) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.fetchOWSchedule"}));
  }

  /**
   * No RowSet is opened, so there is nothing for the caller to close or read.
   */
  public RowSet checkModuleSchemeAcctNo(boolean flagType, String cmc, String cleardText, String module, String scheme, String cleaedText) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.checkModuleSchemeAcctNo"}));
  }

  /**
   * None of the balance or number arguments is stored; zero and negative values give the same
   * exception.
   */
  public void insertReconDetails(ReconInfo reconInfo, String bankCode, double balance, String sMaster, long outwardBatchHeaderNo, long instrumentNo,long scheduleSerialNo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.insertReconDetails"}));
  }

  public void updateBranchrecon(String bankCode, long scheduleSerialNo, String branchCode, Date scheduleDate) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.updateBranchrecon"}));
  }

  /**
   * No RowSet comes back for any combination of the three strings.
   */
  public RowSet checkForValidateRecord(String bCodaString, String pCodeString, String itemTyp) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.checkForValidateRecord"}));
  }

  public void updateRecodInBranchrecon(ReconInfo reconInfoAlias, String branchCode, long outwardBatchHeaderNo, long instrumentNo, long scheduleSrlNo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.updateRecodInBranchrecon"}));
  }

  /**
   * Like insertReconDetails, nothing is inserted, whatever the balance and serial numbers are.
   */
  public void insertReconDetailsForTDPayment(ReconInfo reconInfo, String bankCode, double balance, String sMaster, long iwBatchHeaderNo, long clearingSrlNo, long payslipSrlNo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.insertReconDetailsForTDPayment"}));
  }

  /**
   * Takes no arguments and still throws on every call, so repeated calls never return the ECS
   * array.
   */
  public dm.persist.trans.ElectronicClearingSystem[] fetchEcsFile() throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.fetchEcsFile"}));
  }

  /**
   * Declared void, and it throws, so no MICR detail reaches the caller by any route.
   */
  public void getMicrCodeDetails(String bankCode, String branchCode, long micrNo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.getMicrCodeDetails"}));
  }

  public String fetchReconGlParameter(String bankCode, String genType) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.fetchReconGlParameter"}));
  }

  /**
   * No charge array is returned, not even an empty one. retBalance1 and rCode are not examined.
   */
  public double[] fetchReturnCharges(AccountKey accKey, double retBalance1, String rCode, String cityCode, Date date) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.fetchReturnCharges"}));
  }

  /**
   * No audit trail row is written for the deleted instrument, and none of the four arguments is
   * read.
   */
  public void insertInAuditTrailForDeletionOfIstrument(OWInstrument outCheck , String cleardText, OWPayInSlip owPayInSlip , OutClearingInfo outClearingCheck) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.insertInAuditTrailForDeletionOfIstrument"}));
  }

  public InwardClearingInfo getAcctAndInstrumentDetails(InwardBatchDetail batchDetailAlias) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.getAcctAndInstrumentDetails"}));
  }

  /**
   * inTxnDetail is not processed for any tUser value, null included.
   */
  public void porcessInwardReturnEntered(InwardBatchDetail inTxnDetail,String tUser) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.porcessInwardReturnEntered"}));
  }

  /**
   * No upload batch number is returned. The long result is never produced for any array, including
   * an empty one.
   */
  public long uploadABPS(ElectronicClearingSystemUpload[] electronicClearingSystemUploadAlias, InwardClearingInfo timeInfo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.uploadABPS"}));
  }

  public ElectronicClearingSystemUpload[] fetchEcsUpload(String cMC, long ecsUploadBatchNo, Date ecsUploadDate) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.fetchEcsUpload"}));
  }

  /**
   * currentPageNo and roundingValue are not applied, so any page or rounding value gives the same
   * exception.
   */
  public InwardClearingInfo validateClearingTypeABPS(ElectronicClearingSystem electronicClearingSystem, String initiate, int currentPageNo, int roundingValue, String tUser) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.validateClearingTypeABPS"}));
  }

  public void insertEcsReturn(ElectronicClearingSystem elecClearing,String cmc, String module) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.insertEcsReturn"}));
  }

  /**
   * No MICR rows are uploaded, whatever the array holds.
   */
  public void uploadPresMicr(OutwardBranchPresMicr[] outwardBranchPresMicrAlias) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.uploadPresMicr"}));
  }

  public void authoriseABPSData(dm.persist.trans.ElectronicClearingSystem[] electronicClearingSystemAlias) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.authoriseABPSData"}));
  }

  /**
   * The rec array is untyped, but since it is never read, element types do not matter.
   */
  public void uploadCTSOutwardClearing(java.lang.Object[] rec) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.uploadCTSOutwardClearing"}));
  }

  public SPInfo uploadCTSOutwardClearingTxns(SubMemOWInstrument subMemOWInstrument, String cleardText) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.uploadCTSOutwardClearingTxns"}));
  }

  /**
   * No log count is produced, so callers never see 0 as the answer for an empty log.
   */
  public int getCountFromApbsLog(String moduleCode, InwardClearingInfo inwardClearingInfo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.getCountFromApbsLog"}));
  }

  public void uploadAPBSResponse(ApbsUserBenefTxn[] apbsUserBenefTxn, InwardClearingInfo inwardClearingInfo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.uploadAPBSResponse"}));
  }

  /**
   * No cleared cheques are listed for the account key, and no array, empty or filled, is returned.
   */
  public ClearingChequeInfoLite[] getClearedCheques(AccountKey acctKey, String cShewA) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.getClearedCheques"}));
  }

  /**
   * Like uploadABPS, the long batch number result is never produced.
   */
  public long uploadNACH(dm.persist.trans.ElectronicClearingSystemUpload[] elecClearing, InwardClearingInfo inClearInfo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.uploadNACH"}));
  }

  public InwardClearingInfo validateClearingTypeNACH(dm.persist.trans.ElectronicClearingSystem electronicClearingSystemAlias, String initiateUpload, int currentPageNo, int roundingValue, String tUserAlias) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.validateClearingTypeNACH"}));
  }

  /**
   * No NACH data is authorised, for an empty array or any other.
   */
  public void authoriseNACHData(dm.persist.trans.ElectronicClearingSystem[] electronicClearingSystemAlias) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.authoriseNACHData"}));
  }

  public void updateStatus(ElectronicClearingSystem oldElectronicClearingSystem, ElectronicClearingSystem electronicClearingSystem) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.updateStatus"}));
  }

  public void updateReasonCode(ElectronicClearingSystem oldElectronicClearingSystem, ElectronicClearingSystem electronicClearingSystem) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.updateReasonCode"}));
  }

  /**
   * SQLException is also declared, yet the body throws only the DMEjbException. A caller's
   * SQLException handler is never reached from this method.
   */
  public int getCountFromNachLog(String moduleCode, InwardClearingInfo inwardClearingInfo) throws RemoteException, SQLException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.getCountFromNachLog"}));
  }

  public void uploadNACHResponse(NachUserBeneficiaryTxn[] nachUserBeneficiaryTxn, InwardClearingInfo inwardClearingInfo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.uploadNACHResponse"}));
  }

  /**
   * No upload data is fetched for the given batch number and date.
   */
  public dm.persist.trans.ElectronicClearingSystemUpload[] fetchNACHUploadData(String cmc, long ecsBatchNo, Date ecsUploadDate) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.fetchNACHUploadData"}));
  }

  public void updateMarkPending(dm.persist.trans.InwardBatchDetail[] inwardBatchDetail, InwardClearingInfo clearInfoAlias) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.updateMarkPending"}));
  }

  /**
   * No DBTL response rows are stored; the fileData array is not read.
   */
  public void uploadDBTLResponse(NachAccountMaster[] fileData,InwardClearingInfo clearInfoAlias) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.uploadDBTLResponse"}));
  }

  public InwardClearingInfo uploadDBTLInward(dm.persist.trans.NachAccountMaster[] nachAccountMasterAlias, InwardClearingInfo inClearInfo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.uploadDBTLInward"}));
  }

  /**
   * No amount check runs, so any amount passes into the same exception rather than a validation
   * error.
   */
  public void chkAmountValidations(AccountKey acctKey, String cmc, double amount,String moduleCode) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.chkAmountValidations"}));
  }

  public long uploadNECS(ElectronicClearingSystemUpload[] elecClearing, InwardClearingInfo inClearInfo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.uploadNECS"}));
  }

  /**
   * The temporary clearing rows are not updated, whatever their count.
   */
  public void serviceBranchUpdate(TempInwardClearing[] tempInwardClearingAlias) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.serviceBranchUpdate"}));
  }

  public void authoriseOwnSubData(dm.persist.trans.ElectronicClearingSystem[] electronicClearingSystemAlias) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.authoriseOwnSubData"}));
  }

  public InwardClearingInfo uploadOAC(NachAccountMasterOAC[] nachAccountMasterOACAlias, InwardClearingInfo inInfoAlias) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.uploadOAC"}));
  }

  /**
   * As with applyECSReturnChargesAccountWise, fromDate and toDate are not compared and the account
   * number is not checked. Every input ends in this same exception.
   */
  public String applyNACHACHReturnChargesAccountWise(String bankCode, String branchCode, String clearingType, Date fromDate, Date toDate, long acctNo) throws RemoteException {
  	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"IClearingMgr.applyNACHACHReturnChargesAccountWise"}));
  }
}
