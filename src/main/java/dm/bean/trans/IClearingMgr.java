/*
 * Declares the remote EJB component interface for clearing work: outward schedules, instruments
 * and pay-in slips, inward batches, electronic clearing uploads, responses and returns, sub-member
 * and service-branch data, and reconciliation entries. A client obtains an instance through
 * IClearingMgrHome.create() and calls these methods across the container boundary, so every method
 * declares RemoteException and arguments and results are passed as in RMI. The interface holds no
 * state of its own. What carries over between calls is the set of aggregate objects it passes in
 * and out, such as OutClearingInfo, InwardClearingInfo, OWSchedule and ElectronicClearingSystem,
 * where the result of one call is the argument type of another.
 */
package dm.bean.trans;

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

import javax.ejb.EJBObject;
import javax.sql.RowSet;

/**
 * Extending EJBObject gives clients the container's getHandle, getPrimaryKey, isIdentical and
 * remove operations as well, and EJB remote methods must declare RemoteException for the
 * container's stubs.
 */
public interface IClearingMgr extends EJBObject {
  /**
   * Takes a whole OWInstrument rather than a key, so the caller has to fill in the instrument's
   * identifying fields before calling.
   */
  public InstrumentType getInstrumentType(OWInstrument owInstrument) throws
      RemoteException;

  /**
   * The outcome comes back in an SPInfo, the same result type that uploadCTSOutwardClearingTxns
   * returns.
   */
  public SPInfo regulariseScheduleDetails(OutClearingInfo outClearingInfo) throws
      RemoteException;

  /**
   * The schedule is named by the composite of bank code, branch code, clearing type and schedule
   * number, and the user id is passed alongside it; the array return lets one schedule yield
   * several OutClearingInfo entries.
   */
  public OutClearingInfo[] getScheduleCheckDetails(String bankCode,
                                                 String branchCode,
                                                 String clgType, long scheduleNo,
                                                 String userId) throws RemoteException;

  /**
   * All three dates are java.sql.Date and so carry no time of day; the parameter named description
   * is one of them, so it is passed as a date and not as text.
   */
  public ParticularsInfo[] getParticulars(String bankCode,
                                          String branchCode, Date description,
                                          long acctNo, String type,
                                          Date scheduleDate) throws
      RemoteException;

  /**
   * Declares no return value, so RemoteException is the only declared way this write can report
   * failure.
   */
  public void updateParticulars(String bankCode,
                                String branchCode,
                                ParticularsInfo[] particularsInfo,
                                Date scheduleDate) throws RemoteException;

  /**
   * Only a String comes back, keyed by bank code, a genType value and a code; the caller gets no
   * structured clearing-type object.
   */
  public String getDescOfClearingType(String bankCode,
                                      String genType,
                                      String code) throws RemoteException;

  /**
   * Keyed by a whole OutClearingInfo, while the pay-in slip counterpart below is keyed only by
   * service branch code and schedule number.
   */
  public OWInstrument[] fetchOWInstruments(OutClearingInfo outClearingInfo) throws
      RemoteException;

  public OWPayInSlip[] fetchOWPayInSlipList(String srvcBranchCode,
                                            long scheduleNo) throws
      RemoteException;

  /**
   * Picks one inward batch by batch number, bank code and transaction date; getInwardBatchDetail
   * further down pages rows with start and end record indexes instead.
   */
  public InwardBatchDetail[] fetchInwardBatchDetail(long batchNo,
      String bankCode, Date txnDate) throws RemoteException;

  /**
   * Keyed by the account number alone, with no bank or branch code, unlike most lookups in this
   * interface.
   */
  public ChequeDepositInfo unclearedChequeDetails(long acctNo) throws
      RemoteException;

  /**
   * The generated schedule number comes back as a long, the same type that validScheduleNo and
   * getScheduleCheckDetails take as scheduleNo.
   */
  public long generateSchedule(OWSchedule owSchedule) throws
      RemoteException;

  /**
   * Declares no return value, so a schedule number can only be rejected through the declared
   * RemoteException.
   */
  public void validScheduleNo(String bankCode, String branchCode,
                              String clearingType, long scheduleNo) throws
      RemoteException;

  public Date getScheduleDate(OWSchedule owSchedule) throws RemoteException;

  /**
   * Reports the update as a boolean rather than returning the changed schedule.
   */
  public boolean updateScheduleDates(OWSchedule owSchedule
                                     ) throws RemoteException;

  /**
   * Takes and returns OutClearingInfo, so the returned object, not the argument, holds whatever
   * the server set during posting or regularisation.
   */
  public OutClearingInfo postingOrRegulariseSchedule(OutClearingInfo outClearinginfo) throws
      RemoteException;

  public OutClearingInfo[] getOWScheduleDetails(OWSchedule owSchedule) throws
      RemoteException;

  /**
   * Returns a single OutClearingInfo for the schedule, where getOWScheduleDetails above returns an
   * array.
   */
  public OutClearingInfo getOWScheduleClosingDetails(
      OWSchedule owSchedule
      ) throws RemoteException;

  public void updateOWSchedule(OWSchedule owSchedule) throws RemoteException;

  /**
   * First of three getInwardBatchDetails overloads: this one takes a batch header and cleardText,
   * the second an InwardClearingInfo, and the third raw bank, branch, transaction type, batch
   * number and a String date.
   */
  public InwardClearingInfo getInwardBatchDetails(
      InwardBatchHeader inBatchHeader, String cleardText) throws
      RemoteException;

  /**
   * Both batch-creation methods return InwardClrInfo, a type distinct from InwardClearingInfo; the
   * second also takes a ClearingTypeCode and cleardText.
   */
  public InwardClrInfo createInwardClearingBatch(InwardBatchHeader inBatchHeader) throws
      RemoteException;

  public InwardClrInfo createAnotherInwardClearingBatch(InwardBatchHeader
      inBatchHeader, ClearingTypeCode clearingTypeCode,
      String cleardText) throws RemoteException;

  public void updateOWInstrument(OWInstrument owInstrument,
                                 OutClearingInfo outCheck) throws
      RemoteException;

  /**
   * Old and new pay-in slips travel together with the enclosing OutClearingInfo, so the server
   * receives both versions in one call.
   */
  public void updateOWPayInSlip(OWPayInSlip oldOWPayInSlip, OWPayInSlip
                                owPayInSlip, OutClearingInfo outClg) throws
      RemoteException;

  /**
   * Deletion is keyed by an OutClearingInfo alone, while deleteOWPayInSlip takes the slip itself
   * plus the clearing info.
   */
  public void deleteOWInstrument(OutClearingInfo outCheck) throws
      RemoteException;

  public void deleteOWPayInSlip(OWPayInSlip owPayInSlip,
                                OutClearingInfo outClearingCheck) throws
      RemoteException;

  /**
   * Returns a long, whereas saveOWPayInSlip below returns nothing.
   */
  public long saveOWInstrument(OWInstrument owInstrument) throws
      RemoteException;

  public void saveOWPayInSlip(OWPayInSlip owPayInSlip) throws
      RemoteException;

  public InwardBatchDetail fetchTransactionDetails(InwardBatchDetail
      batchDetail) throws RemoteException;

  public void deleteInwardClearingTxn(InwardBatchDetail inTxnDetail) throws
      RemoteException;

  public Date fetchScheduleDateToIncreaseReturnDate(OWSchedule owSchedule) throws
      RemoteException;

  /**
   * The account number is a String here, while other methods take account numbers as long; days is
   * a plain int count.
   */
  public void modifyPendingTillDate(OWSchedule owSchedule, String actNo,
                                    String remarks, int days) throws
      RemoteException;

  /**
   * The clearingTypes array lets one call count pay-in slips of a schedule across several clearing
   * types.
   */
  public int countEnteredAuthorisedTalliedOWPayInSlips(long scheduleNo,
      String[] clgTypes) throws RemoteException;

  public InwardClearingInfo getInwardBatchDetails(InwardClearingInfo
      inwardClearingInfo) throws RemoteException;

  public InwardClearingInfo getInwardTxnInfo(
      InwardBatchHeader inBatchHeader,
      String cleardText) throws RemoteException;

  /**
   * The instrumentType array travels beside the inBatch array, and nothing in the declaration ties
   * their lengths or order together.
   */
  public InwardBatchDetail[] doTransPostInward(InwardBatchDetail[] inBatch,
      String[] instrumentType,
      String cleardText) throws
      RemoteException;

  /**
   * Returns an InwardBatchDetail array of the same type it receives, together with the batch
   * header and cleardText.
   */
  public InwardBatchDetail[] updatePending(InwardBatchDetail[] inBatch,
                                           InwardBatchHeader batchHeader,
                                           String cleardText) throws
      RemoteException;

  public OutClearingInfo doOWClearingEntryOrModify(
      OutClearingInfo outClearingInfo) throws RemoteException;

  public OWSchedule getScheduleTallyDetails(OWSchedule owSchedule) throws
      RemoteException;

  /**
   * The tally is a double, so any comparison against it is subject to binary floating-point
   * rounding.
   */
  public OutClearingInfo modifyTallyTransaction(OWSchedule owSchedule,
                                                double tally) throws
      RemoteException;

  /**
   * This method and getPayInSlipDetails each take an extra boolean flag next to the object being
   * looked up.
   */
  public OWInstrument getInstrumentDetails(OWInstrument owInstrument,
                                           boolean flag) throws
      RemoteException;

  public OWPayInSlip getPayInSlipDetails(OWPayInSlip owPayInSlip,
                                         boolean flag) throws RemoteException;

  /**
   * The InwardClearingInfo returned here is the same type that uploadECS takes as its second
   * argument.
   */
  public InwardClearingInfo validateClearingTypeForECS(String bankCode,
      String branchCode, String
      clearingType) throws RemoteException;

  public void uploadECS(ElectronicClearingSystem[] electronicClearingSystem,
                        InwardClearingInfo inwardClearingInfo) throws
      RemoteException;

  public InwardClearingInfo validateBranchToModifyECSData(InwardClearingInfo
      inwardClearingInfo) throws RemoteException;

  /**
   * Returns a String, while updateECSForSubMember, updateStatus and updateReasonCode take the same
   * old and new record pair but return nothing.
   */
  public String updateECS(ElectronicClearingSystem oldElectronicClearingSystem,
                          ElectronicClearingSystem electronicClearingSystem) throws
      RemoteException;

  public Module[] fetchModules(String cleardText) throws RemoteException;

  public InwardClearingInfo validateToAuthoriseECSData(
      InwardClearingInfo inwardClearingInfo) throws RemoteException;

  /**
   * One ElectronicClearingSystem record and an array of them arrive in the same call.
   */
  public void authoriseECSData(ElectronicClearingSystem
                               electronicClearingSystem,
                               ElectronicClearingSystem[] electronicClearingSystemArr) throws
      RemoteException;

  /**
   * startRecord and endRecord select a page of transactions; fetchCountOfInwardBatchDetail below
   * returns an int total for a header of the same type.
   */
  public InwardClearingInfo fetchInwardTxnInformation(
      InwardBatchHeader inBatchHeader,
      String cleardText, int startRecord, int endRecord) throws
      RemoteException;

  public int fetchCountOfInwardBatchDetail(InwardBatchHeader inHeader) throws
      RemoteException;

  /**
   * inTxnInfo and actNo are separate arrays sharing one date, and the declaration leaves their
   * pairing to the caller.
   */
  public void updateKeepPending(InwardBatchDetail[] inTxnInfo,
                                String[] actNo,
                                Date date) throws RemoteException;

  /**
   * The amount is a double, while getNoOfCheques returns a long for the same header type and
   * updateClearingHouseAmount takes that header back.
   */
  public double getClearingHouseAmount(InwardBatchHeader inwardBatchHeader) throws
      RemoteException;

  public long getNoOfCheques(InwardBatchHeader inwardBatchHeader) throws
      RemoteException;

  public void updateClearingHouseAmount(InwardBatchHeader inwardBatchHeader) throws
      RemoteException;

  /**
   * An untyped Object array means element types go unchecked at compile time, so a wrong element
   * surfaces only at run time on the server side; uploadServiceBranchOWRejections and
   * uploadCTSOutwardClearing take the same shape.
   */
  public void uploadServiceBranchOWClg(Object[] record) throws
      RemoteException;

  /**
   * The existence checks here and below answer with a boolean instead of returning the stored
   * record.
   */
  public boolean isExistOWPayInSlip(OWPayInSlip owPayInSlip) throws
      RemoteException;

  public boolean isExistOWInstrument(OWInstrument owInstrument) throws
      RemoteException;

  public void validateClearingType(String bankCode, String branchCode,
                                   String clearingType) throws RemoteException;

  public void validateScheduleDate(String bankCode, String branchCode,
                                   String clearingType,
                                   Date scheduleDate) throws RemoteException;

  public void deleteECS(ElectronicClearingSystem electronicClearingSystem) throws
      RemoteException;

  public boolean isExistInSubMemOWInstrument(SubMemOWInstrument
                                             subMemOWInstrument) throws
      RemoteException;

  public void uploadServiceBranchOWRejections(Object[] rec) throws
      RemoteException;

  /**
   * Takes and returns OWSchedule, so the serial number arrives inside the returned schedule
   * object.
   */
  public OWSchedule fetchClearingSerialNo(OWSchedule owSchedule) throws
      RemoteException;

  public void updateClearingSrlNo(OWSchedule owSchedule) throws
      RemoteException;

  /**
   * Differs by one letter from fetchSubMemOWInstrument below: this one takes bank, branch and
   * sub-member codes, that one txtMicrCode and a code.
   */
  public SubMemOWInstrument[] fetchSubMemOWInstruments(String bankCode,
      String branchCode,
      String submem) throws RemoteException;

  public void authSubMemberBouncing(String bankCode, String branchCode,
                                    String subMemberCode,
                                    String cleardText) throws RemoteException;

  public int fetchTotalSubMemOWInstrument(String bankCode, String branchCode) throws
      RemoteException;

  public SubMemOWInstrument[] fetchSubMemOWInstrument(String txtMicrCode,
      String code) throws RemoteException;

  public void updateSubMemberBouncing(
      SubMemOWInstrument[] subMemOWInstrument) throws RemoteException;

  /**
   * Returns the schedule itself for the given key, where validScheduleNo only signals rejection
   * through an exception.
   */
  public OWSchedule getValidatedOWSchedule(String bankCode,
                                           String branchCode, String clearingType,
                                           long scheduleSerialNo) throws
      RemoteException;

  public InwardClearingInfo getInwardBatchClgInfo(InwardClearingInfo
      inwardClearingInfo) throws RemoteException;

  public InwardClearingInfo getInwardClearingAccountInfo(InwardClearingInfo intiate) throws
      RemoteException;

  /**
   * The result is a long, not an InwardClearingInfo.
   */
  public long createInwardClearingEntryModification(InwardClearingInfo
      inwardClearingInfo) throws RemoteException;

  public OutClearingInfo fetchOWBatchDetailsForAuth(OutClearingInfo
      outClearingInfo) throws RemoteException;

  /**
   * The outcome of authorising or rejecting the batch comes back as a String.
   */
  public String authorizeOrRejectOWBatch(
      OutClearingInfo outClearingInfo, String cleardText) throws
      RemoteException;

  public OutClearingInfo getPayInslipDetailsOfOWPayInSlips(
      OutClearingInfo outClearingInfo) throws RemoteException;

  public OutClearingInfo getInstrumentDetailsOfOWInstrument(
      OutClearingInfo outClearingInfo) throws RemoteException;

  /**
   * A bare boolean named variable accompanies the batch details array.
   */
  public void modifyInwardBatchDetails(InwardBatchDetail[] inwardBatchDetail,
                                       boolean variable) throws RemoteException;

  public void uploadECSReturn(ElectronicClearingReturn[] eReturn) throws
      RemoteException;

  /**
   * Same parameter list and String result as applyNACHACHReturnChargesAccountWise at the end of
   * the interface; both take the date range as java.sql.Date.
   */
  public String applyECSReturnChargesAccountWise(String bankCode,
                                                 String branchCode,
                                                 String clearingType,
                                                 Date fromDate,
                                                 Date todate,
                                                 long acctNo) throws
      RemoteException;

  public String launchInwardReturnToOWSchedule(OWPayInSlip txttallysummary
                                               , String cleardText,
                                               Date scheduleDate) throws
      RemoteException;

  /**
   * scheduleNo is a String here, unlike the long schedule numbers used elsewhere, and startRecord
   * with endRecord page the rows.
   */
  public InwardBatchDetail[] getInwardBatchDetail(String subMemberCode,
                                                  String scheduleNo,
                                                  int startRecord,
                                                  int endRecord,
                                                  InwardBatchDetail
                                                  inwardBatchDetail) throws
      RemoteException;

  /**
   * Three separate arrays arrive together, and nothing in the declaration ties their lengths or
   * order together.
   */
  public void updateInwardReturnManual(InwardBatchDetail[] inTxnInfo,
                                       InwardReturn[] inwardReturn,
                                       SubMemRejections[] subMemRejections) throws
      RemoteException;

  public InwardClearingInfo validateAndFetchECSDataForSubMember(
	      InwardClearingInfo inwardClearingInfo) throws RemoteException;
  
  public void updateECSForSubMember(ElectronicClearingSystem oldElectronicClearingSystem,
	      ElectronicClearingSystem electronicClearingSystem) throws
	      RemoteException;

  /**
   * Takes the common DMPersist supertype, so any persist object array compiles here.
   */
  public void insertPOBatch(DMPersist[] obj) throws RemoteException;

  public void deleteTempInwardClearing(String userId) throws RemoteException;

  public InwardClearingInfo fetchValidDataFromTempIwClg(InwardClearingInfo inwardClearingInfo) throws
      RemoteException;

  public InwardClearingRegError[] fetchInwardClearingRegError(long batchNo,
	      String bankCode) throws RemoteException;

  /**
   * The date is java.sql.Date, passed beside the InwardClearingInfo rather than inside it.
   */
  public void uploadTxnForSubMemberReturn(InwardClearingInfo inwardclearingInfo,
	      Date date) throws RemoteException;
  
  public OWSchedule fetchOWScheduleDetail(OWSchedule owschedule) throws RemoteException;

  public OutClearingInfo doOutwardTally(OutClearingInfo outClearingInfo) throws RemoteException;
  
  public InwardDifference[] fetchInwardDifferences(InwardDifference differenceAlias) throws
      RemoteException;

  public void updateInwardDifference(InwardDifference difference) throws RemoteException;
  
  /**
   * Returns an int count keyed by a CMC string and a detail object.
   */
  public int countIWBatchDetails(String stringgetCMC, InwardBatchDetail inwardBatchDetail) throws
      RemoteException;
  
  public boolean saveSubMemberPressMicrEntry(SubMemOWInstrument
          subMemOWInstrument, String bankCode, String branchCode) throws
		 RemoteException;

  /**
   * Posting and mark-pending both report their outcome as a String.
   */
  public String inwardBatchPosting(InwardBatchHeader inwardBatchHeader, String userId) throws
      RemoteException;

  public String inwardMarkPending(InwardBatchHeader inBatchHeader, String cleardText) throws RemoteException;

  /**
   * The batch header number is a long passed beside the sub-member instrument and user id.
   */
  public String subMemberUpload(SubMemOWInstrument sub,
                                          long batchHeaderNo , String userId)
             		  throws RemoteException ;
  
  /**
   * Takes two user ids, an authStr string and an array of TempInwardClearing rows.
   */
  public void serviceBranchUpload(String userID, String authUserId,String authStr, TempInwardClearing[]
              tics) throws RemoteException ;
  
  /**
   * Both service-branch methods take and return ServiceBranchInfo.
   */
  public ServiceBranchInfo uploadTransaction(ServiceBranchInfo transactionInfo) throws
      RemoteException;
  
  public ServiceBranchInfo performServiceBranchUpload(ServiceBranchInfo
          serviceBranchInfo)
throws RemoteException;
  
  public void saveInwardDifferenceDetails(InwardDifference inwardDifferenceAlias,
          String cleardText) throws RemoteException;

  /**
   * startRecord and endRecord page the differences for one bank code; countInwardDifference
   * returns an int for a filter of the same type.
   */
  public InwardClearingInfo fetchInwardDifferenceDetails(String bankCode,
	      int startRecord, int endRecord) throws RemoteException;

  public InwardDifference getInwardDifferenceDescDetail(
	      InwardDifference difference) throws RemoteException;
 
  public void deleteInwardDifferenceDetails(InwardDifference differenceAlias) throws
		      RemoteException;

  /**
   * Two InwardDifference objects arrive together with bank code, user id and a separate bCode
   * string.
   */
  public void modifyInDiffDetails(InwardDifference inward,
                                   InwardDifference diff, String bankCode,
                                   String userId, String bCode) throws RemoteException;

  public InwardClearingRegError[] fetchInwardClearingError(String bankCode,
          long batchNo, String cleardText) throws
          RemoteException;
  
  public ClearingTypeCode fetchClearingType(String cmc, String clgType,
          String tUser) throws RemoteException;
  
  /**
   * The maximum serial or batch number is returned as a long.
   */
  public long fetchMaxClearingSrlNoBatchNo(OWInstrument instrumentAlias, String tUser) throws
          RemoteException;
  
  public OutClearingInfo fetchOWScheduleDetailsForAuth(OutClearingInfo
          clearingInfo) throws RemoteException;
  
  public String authorizeOWSchedule(OutClearingInfo outClearingInfo,
          String cleardText) throws RemoteException;
  
  /**
   * The transaction date is a String here, while every other date parameter in this interface is
   * java.sql.Date.
   */
  public InwardClearingInfo getInwardBatchDetails (
			String
			bankCode, String branchCode,String tranType,long
			batchHeaderNo,String tranDate)
throws RemoteException;
  
  /**
   * Each signature method takes an extra boolean beside its main argument.
   */
  public InwardClearingInfo getInwardBatchDetailForSignature(InwardBatchHeader inwardBatchHeader, boolean clBool) throws RemoteException;
  
  public InwardClearingInfo markPendingForSignature(InwardClearingInfo cInfo, boolean cinfo) throws RemoteException;
  
  /**
   * The bouncing methods below each take and return OutClearingInfo, so a caller can feed one
   * result into the next call.
   */
  public OutClearingInfo fetchOWBouncingDetails(OutClearingInfo outClearingInfo) throws
          RemoteException;

  public OutClearingInfo fetchRejectionCodeDetails(OutClearingInfo
          outClearingInfo) throws RemoteException;

  public OutClearingInfo fetchAcctWaringForBouncing(OutClearingInfo
          outClearingInfo) throws RemoteException;
  
  public OutClearingInfo callProcedureForBouncing(OutClearingInfo obj) throws
          RemoteException;
  
  public ServiceBranchInfo validateTallyDetails(InwardBatchHeader inBatchHeader) throws
	      RemoteException;

  public int countInwardDifference(InwardDifference inwardDifferenceAlias) throws
	      RemoteException;

  /**
   * The account is passed as a String in bactNo, with a boolean switch for the local check.
   */
  public ClearingTypeCode validateLocalClearingType(String bactNo, String scheme,
                                                String desc, boolean localChkBoolean) throws
      RemoteException;

  public OWInstrument fetchOWInstrument(OWInstrument owInst) throws RemoteException;

  /**
   * The balance is a double and the posting date a java.sql.Date; no result is returned.
   */
  public void doLocalClearing(OWInstrument owInstrument,
                           String cmc, String authUserId, double bal,
                           Date postingDate) throws RemoteException;

  /**
   * Takes and returns RejectionCode, so the computed charges reach the caller inside the returned
   * object.
   */
  public RejectionCode calculateReturnCharges(OWInstrument owInstrument,
                           RejectionCode rejectionCode) throws RemoteException;

  public OWSchedule fetchOWSchedule(String bankCode, String cmc, String cleardText,
          long scheduleNo, String tUser) throws RemoteException;

  /**
   * Returns a RowSet, so callers read columns whose names and order are set on the server;
   * cleardText and cleaedText are separate parameters.
   */
  public RowSet checkModuleSchemeAcctNo(boolean flagType, String cmc,
          String cleardText, String module, String scheme, String cleaedText)
          throws RemoteException;
  
  /**
   * Identifies the entry by three long numbers: outward batch header, instrument and schedule
   * serial.
   */
  public void insertReconDetails(ReconInfo reconInfo, String bankCode,
          double balance, String sMaster, long outwardBatchHeaderNo,
         long instrumentNo,long scheduleSerialNo)
    throws RemoteException;
  
  public void updateBranchrecon(String bankCode, long scheduleSerialNo,
	      String branchCode, Date scheduleDate) throws RemoteException;

  public RowSet checkForValidateRecord(String bCodaString, String pCodeString,
                                       String itemTyp) throws RemoteException;
  
  public void updateRecodInBranchrecon(ReconInfo reconInfoAlias,
	      String branchCode, long outwardBatchHeaderNo, long instrumentNo,
	      long scheduleSrlNo)throws RemoteException;
 
  /**
   * Same shape as insertReconDetails, with inward batch header, clearing serial and pay-slip
   * serial numbers as the long identifiers.
   */
  public void insertReconDetailsForTDPayment(ReconInfo reconInfo, String bankCode,
          double balance, String sMaster, long iwBatchHeaderNo,
                                              long clearingSrlNo, long payslipSrlNo)
          throws RemoteException;

  /**
   * Takes no arguments, so any filter is fixed on the server side.
   */
  public dm.persist.trans.ElectronicClearingSystem[] fetchEcsFile() throws RemoteException;

  /**
   * Declares no return value, so despite the get prefix the caller receives no MICR details.
   */
  public void getMicrCodeDetails(String bankCode,
                            String branchCode,
                            long micrNo) throws RemoteException;
  public String fetchReconGlParameter(String bankCode, String genType)
	throws RemoteException;
  
  /**
   * Returns a double array, while the declaration gives no fixed length.
   */
  public double[] fetchReturnCharges(AccountKey accKey, double retBalance1, String rCode, String cityCode, Date date) 
          throws RemoteException; 
  
  public void insertInAuditTrailForDeletionOfIstrument(OWInstrument outCheck
        , String cleardText, OWPayInSlip owPayInSlip
        , OutClearingInfo outClearingCheck)
          throws RemoteException;
  
  public InwardClearingInfo getAcctAndInstrumentDetails(InwardBatchDetail
          batchDetailAlias) throws RemoteException;

  public void porcessInwardReturnEntered(InwardBatchDetail inTxnDetail,String tUser) 
          throws RemoteException;
 
  /**
   * uploadABPS, uploadNACH and uploadNECS share this shape: an ElectronicClearingSystemUpload
   * array plus an InwardClearingInfo in, and a long out.
   */
  public long uploadABPS(ElectronicClearingSystemUpload[] electronicClearingSystemUploadAlias, InwardClearingInfo timeInfo)
        throws RemoteException;

  /**
   * Keyed by CMC, a long upload batch number and an upload date, like fetchNACHUploadData.
   */
  public ElectronicClearingSystemUpload[] fetchEcsUpload(String cMC, long ecsUploadBatchNo, Date ecsUploadDate)
        throws RemoteException;

  /**
   * Same parameter shape as validateClearingTypeNACH, including int currentPageNo and
   * roundingValue.
   */
  public InwardClearingInfo validateClearingTypeABPS(ElectronicClearingSystem electronicClearingSystem, String initiate, int currentPageNo, int roundingValue, String tUser)
        throws RemoteException;
  public void insertEcsReturn(ElectronicClearingSystem elecClearing,String cmc, String module) throws RemoteException;
  public void uploadPresMicr(OutwardBranchPresMicr[] outwardBranchPresMicrAlias)
        throws RemoteException;

  /**
   * The ABPS, NACH and own-sub authorisation methods each take an array of
   * ElectronicClearingSystem records and return nothing.
   */
  public void authoriseABPSData(dm.persist.trans.ElectronicClearingSystem[] electronicClearingSystemAlias)
        throws RemoteException;

  public void uploadCTSOutwardClearing(java.lang.Object[] rec)
  throws RemoteException;

  public SPInfo uploadCTSOutwardClearingTxns(SubMemOWInstrument
          subMemOWInstrument,
          String cleardText) throws RemoteException;
  /**
   * Returns an int count; the NACH counterpart also declares SQLException.
   */
  public int getCountFromApbsLog(String moduleCode, InwardClearingInfo inwardClearingInfo)
          throws RemoteException;
  public void uploadAPBSResponse(ApbsUserBenefTxn[] apbsUserBenefTxn, InwardClearingInfo inwardClearingInfo)
                throws RemoteException;
  /**
   * cShewA is passed as a plain String alongside the AccountKey.
   */
  public ClearingChequeInfoLite[] getClearedCheques(AccountKey acctKey,
          String cShewA) throws RemoteException;
  
  public long uploadNACH(dm.persist.trans.ElectronicClearingSystemUpload[] elecClearing, InwardClearingInfo inClearInfo)
        throws RemoteException;

  public InwardClearingInfo validateClearingTypeNACH(dm.persist.trans.ElectronicClearingSystem electronicClearingSystemAlias, String initiateUpload, int currentPageNo, int roundingValue, String tUserAlias)
        throws RemoteException;

  public void authoriseNACHData(dm.persist.trans.ElectronicClearingSystem[] electronicClearingSystemAlias)
        throws RemoteException;
  public void updateStatus(ElectronicClearingSystem oldElectronicClearingSystem, ElectronicClearingSystem electronicClearingSystem) throws RemoteException;

  public void updateReasonCode(ElectronicClearingSystem oldElectronicClearingSystem, ElectronicClearingSystem electronicClearingSystem) throws RemoteException;
  /**
   * The only method here that also declares SQLException, so callers must catch or declare it as
   * well as RemoteException.
   */
  public int getCountFromNachLog(String moduleCode, InwardClearingInfo inwardClearingInfo)
         throws RemoteException, SQLException;
  public void uploadNACHResponse(NachUserBeneficiaryTxn[] nachUserBeneficiaryTxn, InwardClearingInfo inwardClearingInfo)
                throws RemoteException;

  public dm.persist.trans.ElectronicClearingSystemUpload[] fetchNACHUploadData(String cmc, long ecsBatchNo, Date ecsUploadDate)
        throws RemoteException;

  public void updateMarkPending(dm.persist.trans.InwardBatchDetail[] inwardBatchDetail, 
                InwardClearingInfo clearInfoAlias)  throws RemoteException;
  
  public void uploadDBTLResponse(NachAccountMaster[] fileData,InwardClearingInfo clearInfoAlias)
  								throws RemoteException;
  
  /**
   * Unlike uploadDBTLResponse, this returns an InwardClearingInfo.
   */
  public InwardClearingInfo uploadDBTLInward(dm.persist.trans.NachAccountMaster[] nachAccountMasterAlias, InwardClearingInfo inClearInfo)
        throws RemoteException;
  /**
   * Declares no return value, so a failed amount validation reaches the caller only as an
   * exception.
   */
  public void chkAmountValidations(AccountKey acctKey, String cmc, double amount,String moduleCode)throws RemoteException;
  public long uploadNECS(ElectronicClearingSystemUpload[] elecClearing,
		  InwardClearingInfo inClearInfo)throws RemoteException;
  
  public void serviceBranchUpdate(TempInwardClearing[] tempInwardClearingAlias) throws RemoteException;

  public void authoriseOwnSubData(dm.persist.trans.ElectronicClearingSystem[] electronicClearingSystemAlias)
  								throws RemoteException;	
  
  /**
   * Takes an NachAccountMasterOAC array and returns an InwardClearingInfo.
   */
  public InwardClearingInfo uploadOAC(NachAccountMasterOAC[] nachAccountMasterOACAlias, InwardClearingInfo inInfoAlias) throws RemoteException;
  public String applyNACHACHReturnChargesAccountWise(String bankCode, String branchCode,
          String clearingType, Date fromDate,
          Date toDate, long acctNo)
          throws RemoteException;

}
