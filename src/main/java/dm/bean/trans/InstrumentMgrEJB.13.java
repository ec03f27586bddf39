package dm.bean.trans;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.ChangesTxn;
import dm.persist.common.AuditTrail;
import dm.persist.common.BranchMaster;
import dm.persist.common.IBRMaster;
import dm.persist.common.SPInfo;
import dm.persist.remit.InventoryBook;
import dm.persist.trans.ChequeBookDetailInfo;
import dm.persist.trans.ChequeBookIssue;
import dm.persist.trans.ChqBookRequest;
import dm.persist.trans.InwardClearingRegError;
import dm.persist.trans.TempPersonalChequeRequest;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import javax.sql.RowSet;

public class InstrumentMgrEJB extends DMBean {
    /**
     * Persistent classes are loaded on first use through loadClass and cached in these fields. The
     * lazy assignment is not synchronized, so two threads may both load a class; both get the same
     * Class object.
     */
    public static Class inventoryBookClass;
    public static Class chequeLeafClass;
    public static Class chequeBookIssueClass;
    public static Class lostInventoryClass;
    public static Class chequeBookControlClass;
    public static Class chqBookRequestClass;
    public static Class branchMasterClass;
    public static Class changesTxnClass;
    public static Class ibrMasterClass;

    /**
     * Builds the issue record for the customer account. Account fields come from the customer's
     * account key; range, book and instrument fields come from the request.
     */
    private ChequeBookIssue buildChequeBookIssue(ChequeBookDetailInfo pChequeBookDetailInfo) throws RemoteException{
        ChqBookRequest chqBookRequest = pChequeBookDetailInfo.getChqBookRequest();
        validateInstrumentCodeExists(chqBookRequest.getBank(),chqBookRequest.getInstrumentCode());
        validateInventoryAvailable(chqBookRequest);
        issueChequeBookFromRequest(chqBookRequest);
        AccountKey custAcctKey =  pChequeBookDetailInfo.getCustAcct().getAcctKey();
        String acctBank = custAcctKey.getBank();
        ChequeBookIssue chequeBookIssue = new ChequeBookIssue();
        chequeBookIssue.setModule(custAcctKey.getModule());
        chequeBookIssue.setScheme(custAcctKey.getScheme());
        chequeBookIssue.setAcctNo(custAcctKey.getAcctNo());
        chequeBookIssue.setAcctIsn(custAcctKey.getAcctISN());
        chequeBookIssue.setSerialNoFrom(chqBookRequest.getSerialNoFrom());
        chequeBookIssue.setSerialNoTo(chqBookRequest.getSerialNoTo());
        chequeBookIssue.setLeavesPerBook(chqBookRequest.getLeavesPerBook());
        chequeBookIssue.setNumChequeBooks(chqBookRequest.getNumChequeBooks());
        chequeBookIssue.setInstrumentCode(chqBookRequest.getInstrumentCode());
        chequeBookIssue.setBank(chqBookRequest.getBank());
        chequeBookIssue.setBranch(chqBookRequest.getBranch());
        chequeBookIssue.setSeries(chqBookRequest.getSeries());
        boolean issueSingleLeaf =  pChequeBookDetailInfo.isSingleLeaf();
        // A starting serial number of 0 skips every serial-range check and returns the issue with
        // the request's range as is.
        if(chqBookRequest.getSerialNoFrom()!= 0){
            // Inventory validations
            validateInventoryForIssue(acctBank,chequeBookIssue,issueSingleLeaf);
            // computeSerialNoTo may return a different object, so the reassigned one is what is
            // stored on the detail info and checked below.
            chequeBookIssue = computeSerialNoTo(chequeBookIssue, issueSingleLeaf);
            int requestNo =0;
            if (pChequeBookDetailInfo.getRequestNo() != null
                && !pChequeBookDetailInfo.getRequestNo().equalsIgnoreCase("")){
                requestNo = Integer.parseInt(pChequeBookDetailInfo.getRequestNo());
                // Set before countChqBookRequests so the count matches on this number. A
                // non-numeric value throws NumberFormatException, while null or empty keeps the
                // request's own number.
                chqBookRequest.setRequestNo(requestNo);
            }
            pChequeBookDetailInfo.setChequeBookIssue(chequeBookIssue);
            // Inventory is checked here only when no request with this bank, branch, request
            // number, series and serial range is recorded yet; an existing request skips
            // checkInventoryForIssue.
            if (countChqBookRequests(chqBookRequest) == 0){
                checkInventoryForIssue(acctBank,chequeBookIssue,pChequeBookDetailInfo.isSingleLeaf());
            }
            // Other validations
            if (issueSingleLeaf) {
                // A single leaf also needs the individual cheque to be unissued; the range check
                // below applies in both cases.
                checkChequeNotIssued(chequeBookIssue);
            }
            checkChequeRangeUnissued(chequeBookIssue);
        }
        return chequeBookIssue;
    }

    private void updateChqBookRequestWithAudit(ChqBookRequest dbChequeBookRequest, ChqBookRequest oldChequeBookRequest, AuditTrail pAuditTrail) throws RemoteException{
        QueryByExample queryByExample = new QueryByExample();
        ChqBookRequest chqBookRequestExample =
            (ChqBookRequest)queryByExample.makeExamplePO(chqBookRequestClass == null ? chqBookRequestClass = loadClass("dm.persist.trans.ChqBookRequest"):chqBookRequestClass);
        chqBookRequestExample.setBank(oldChequeBookRequest.getBank());
        chqBookRequestExample.setBranch(oldChequeBookRequest.getBranch());
        // Rows are matched by the old request's bank, branch and request number, and this update
        // does not change those key fields.
        chqBookRequestExample.setRequestNo(oldChequeBookRequest.getRequestNo());
        ChqBookRequest chqBookRequestToUpdate = new ChqBookRequest();
        // Fields not set below stay out of the update. forceUpdate keeps the two boolean flags in
        // the update whatever their value.
        chqBookRequestToUpdate.initPrimitivesAsNull();
        chqBookRequestToUpdate.setIssuedDate(dbChequeBookRequest.getIssuedDate());
        chqBookRequestToUpdate.setOperatorId(dbChequeBookRequest.getOperatorId());
        chqBookRequestToUpdate.setInstrumentCode(dbChequeBookRequest.getInstrumentCode());
        chqBookRequestToUpdate.setSeries(dbChequeBookRequest.getSeries());
        chqBookRequestToUpdate.setNumChequeBooks(dbChequeBookRequest.getNumChequeBooks());
        chqBookRequestToUpdate.setLeavesPerBook(dbChequeBookRequest.getLeavesPerBook());
        chqBookRequestToUpdate.setSerialNoFrom(dbChequeBookRequest.getSerialNoFrom());
        chqBookRequestToUpdate.setSerialNoTo(dbChequeBookRequest.getSerialNoTo());
        chqBookRequestToUpdate.setIsAtPar(dbChequeBookRequest.isAtPar());
        chqBookRequestToUpdate.forceUpdate("isAtPar");
        chqBookRequestToUpdate.setChargeCode(dbChequeBookRequest.getChargeCode());
        chqBookRequestToUpdate.setIsRecoverLater(dbChequeBookRequest.isRecoverLater());
        chqBookRequestToUpdate.forceUpdate("isRecoverLater");
        chqBookRequestToUpdate.setActualCharges(dbChequeBookRequest.getActualCharges());
        chqBookRequestToUpdate.setCalcCharges(dbChequeBookRequest.getCalcCharges());
        try{
            getDataMgr().updatePO(chqBookRequestToUpdate, queryByExample);
        }catch(SQLException sqlException){
            throw new DMEjbException(new ExCode("error.upd.table",new Object[]{"CHQBOOKREQUEST"}),
                sqlException);
        }// end try..catch
        // Add column wise audit trails for the changed fields
        getMainMgr().insertColumnWiseAuditTrailsForUpdate(
            chqBookRequestToUpdate,
            oldChequeBookRequest,
            pAuditTrail);
    }// end method updateChqBookRequestWithAudit

    private void updateInventoryBookStatus(ChqBookRequest pChqBookRequest,String inventoryBookStatus) throws RemoteException{
        QueryByExample queryByExample = new QueryByExample();
        InventoryBook inventoryBookExample =
            (InventoryBook)queryByExample.makeExamplePO(inventoryBookClass == null ? inventoryBookClass = loadClass("dm.persist.remit.InventoryBook"):inventoryBookClass);
        inventoryBookExample.setBank(pChqBookRequest.getBank());
        inventoryBookExample.setBranch(pChqBookRequest.getBranch());
        // The request's instrument code is matched against the inventory's instrument type.
        inventoryBookExample.setInstrumentType(pChqBookRequest.getInstrumentCode());
        inventoryBookExample.setSeries(pChqBookRequest.getSeries());
        inventoryBookExample.setStartNo(pChqBookRequest.getSerialNoFrom());
        // StartNo and EndNo are matched with restriction codes 9 and 8; the other fields are
        // matched exactly.
        queryByExample.addRestriction("StartNo",9);
        inventoryBookExample.setEndNo(pChqBookRequest.getSerialNoTo());
        queryByExample.addRestriction("EndNo",8);
        InventoryBook inventoryBookToUpdate = new InventoryBook();
        inventoryBookToUpdate.initPrimitivesAsNull();
        inventoryBookToUpdate.setBookStatus(inventoryBookStatus);
        try{
            getDataMgr().updatePO(inventoryBookToUpdate, queryByExample);
        }catch(SQLException sqlException){
            throw new DMEjbException(new ExCode("error.upd.table",new Object[]{"INVENTORYBOOKWISE"}),
                sqlException);
        }// end try..catch
    }// end method updateInventoryBookStatus

    public void deleteChqRequisition(ChqBookRequest pChqBookRequest, AuditTrail pAuditTrail) throws RemoteException{
        // The inventory range of the request is set back to status A before the request row is
        // deleted.
        updateInventoryBookStatus(pChqBookRequest,"A");
        QueryByExample queryByExample = new QueryByExample();
        ChqBookRequest chqBookRequestExample =
            (ChqBookRequest)queryByExample.makeExamplePO(chqBookRequestClass == null ? chqBookRequestClass = loadClass("dm.persist.trans.ChqBookRequest"):chqBookRequestClass);
        chqBookRequestExample.setBank(pChqBookRequest.getBank());
        chqBookRequestExample.setBranch(pChqBookRequest.getBranch());
        chqBookRequestExample.setRequestNo(pChqBookRequest.getRequestNo());
        try{
            getDataMgr().deletePO(queryByExample);
        }catch(SQLException sqlException){
            throw new DMEjbException(new ExCode("error.del.table",new Object[]{"CHQBOOKREQUEST"}),
                sqlException);
        }// end try catch
        // Insert Audit Trails for columns lost during delete of the record.
        auditChqBookRequestChanges(pChqBookRequest,pAuditTrail);
    }// end method deleteChqRequisition

    private void auditChqBookRequestChanges(ChqBookRequest pChqBookRequest, AuditTrail pAuditTrail) throws RemoteException{
        pAuditTrail.setColumnName(pChqBookRequest.getDbColumnFor("Bank"));
        pAuditTrail.setOldValue(pChqBookRequest.getBank());
        pAuditTrail.setColumnName(pChqBookRequest.getDbColumnFor("Branch"));
        pAuditTrail.setOldValue(pChqBookRequest.getBranch());
        pAuditTrail.setColumnName(pChqBookRequest.getDbColumnFor("RequestNo"));
        pAuditTrail.setOldValue(String.valueOf(pChqBookRequest.getRequestNo()));
        logAuditTrail(pAuditTrail);
    }// end auditChqBookRequestChanges

    /**
     * Wraps a RemoteException from the audit insert in DMEjbException, so callers need no handling
     * of their own.
     */
    private void logAuditTrail(AuditTrail pAuditTrail) {
        try{
            getMainMgr().insertAuditTrail(pAuditTrail);
        }catch(RemoteException remoteException){
            throw new DMEjbException(
                new ExCode("error.ins.table",new Object[]{"AUDITTRAIL"}),
                remoteException);
        }// end try..catch
    }// end logAuditTrail

    /**
     * Counts requests with the same bank, branch, request number, series and serial range.
     */
    private int countChqBookRequests(ChqBookRequest pChqBookRequest) throws RemoteException{
        int numChqBookRequests = 0;
        QueryByExample queryByExample = new QueryByExample();
        ChqBookRequest chqBookRequestExample =
            (ChqBookRequest)queryByExample.makeExamplePO(chqBookRequestClass == null ? chqBookRequestClass = loadClass("dm.persist.trans.ChqBookRequest"):chqBookRequestClass);
        chqBookRequestExample.setBank(pChqBookRequest.getBank());
        chqBookRequestExample.setBranch(pChqBookRequest.getBranch());
        chqBookRequestExample.setRequestNo(pChqBookRequest.getRequestNo());
        chqBookRequestExample.setSeries(pChqBookRequest.getSeries());
        chqBookRequestExample.setSerialNoFrom(pChqBookRequest.getSerialNoFrom());
        chqBookRequestExample.setSerialNoTo(pChqBookRequest.getSerialNoTo());
        try{
            numChqBookRequests = getDataMgr().getCountRows(queryByExample);
        }catch(SQLException sqlException){
            throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"CHQBOOKREQUEST"}),
                sqlException);
        }// end try..catch
        return numChqBookRequests;
    }// end method countChqBookRequests

    // Methods added for chequeBook Request feed
    public int uploadChequeRequest(TempPersonalChequeRequest [] tempPersonalChequeRequest,String bank,String houseBranch,Date clgDate) throws RemoteException {
        int errorRecordsCount =0;
        // Earlier errors for this bank, branch and day are removed first, so the count taken after
        // processing reflects this run.
        deleteChequeRegErrors(bank,houseBranch,clgDate);

        // Clears the entire temp table, not only this bank and branch, and does so before
        // validation, so a batch with errors leaves the table empty.
        deleteTempChequeRequests();

        for(int i=0;i<tempPersonalChequeRequest.length;i++){
            String processedBranch = processTempChequeRequest(tempPersonalChequeRequest[i],bank, houseBranch, clgDate);
            // Error rows written during processing still carry the incoming branch; only the rows
            // inserted below get the branch resolved from the branch master.
            tempPersonalChequeRequest[i].setBrachId(processedBranch);
        }
        // Counts all CU errors for the day, which after the earlier delete are this run's errors.
        errorRecordsCount = countChequeRegErrors(bank, houseBranch, clgDate);

        // All-or-nothing: rows reach TMPPERCHQREQ only when the whole batch produced no error
        // rows, so one bad record keeps every record out. The returned count tells the caller
        // which case happened, with 0 meaning the batch was inserted.
        if(errorRecordsCount == 0){
            for(int i=0;i < tempPersonalChequeRequest.length;i++){
                insertTempChequeRequest(tempPersonalChequeRequest[i]);
            }
        }
        return errorRecordsCount;
    }// end method uploadChequeRequest

    private void deleteChequeRegErrors(String draweeBank ,String draweebranch,Date enteredTime) throws RemoteException{
        Object[] args = {draweeBank ,draweebranch,enteredTime};
        try{
            getDataMgr().deleteRecord(
                "DELETE FROM IWCLGREGERROR WHERE DRAWEEBANK = ? AND DRAWEEBRANCH = ? AND TRUNC(ENTEREDTIME) = ? AND MICRCODE = 'CU'",args);
        }catch(SQLException sqlException){
            throw new DMEjbException(new ExCode("error.del.table",new Object[]{"IWCLGREGERROR"}),
                sqlException);
        }// end try..catch
    }// end method deleteChequeRegErrors

    private String processTempChequeRequest(TempPersonalChequeRequest tempPersonalChequeRequest,String drawee, String draweeBranch, Date enteredClgDate) throws RemoteException{
        int count = 0;
        String message ="";
        String requestedBranch = tempPersonalChequeRequest.getBrachId();
        tempPersonalChequeRequest.setBrachId(requestedBranch);
        Date clgDate = tempPersonalChequeRequest.getDataGenDate();
        long serialNo = tempPersonalChequeRequest.getRequestNo();
        String branchId = resolveBranchId(drawee,requestedBranch,tempPersonalChequeRequest.getIssueBranch());
        // A record is an error when no request exists for the resolved branch, with its data
        // generation date as send date and its request number.
        if (countChqBookRequestsByBranch(branchId,clgDate,serialNo) == 0){
            message = buildRequestMismatchMessage(branchId, clgDate, serialNo);
                insertChequeRegError(tempPersonalChequeRequest, message,drawee,draweeBranch,enteredClgDate);
        }
        return branchId;
    }// end method processTempChequeRequest

    private void deleteTempChequeRequests() throws RemoteException{
        // TMPPERCHQREQ
        Object[] args = {};
        try{
            getDataMgr().deleteRecord(
                "DELETE FROM TMPPERCHQREQ",args);
        }catch(SQLException sqlException){
            throw new DMEjbException(new ExCode("error.del.table",new Object[]{"TMPPERCHQREQ"}),
                sqlException);
        }// end try..catch
    }// end method deleteTempChequeRequests

    private String buildRequestMismatchMessage(String branchId,
        Date clgDate,
        long serialNo) throws RemoteException{
        int branchDateSerialNoMatch = 0;
        int branchSerialNoMatch =0;
        int branchDateMatch = 0;
        int branchMatch = 0;
        int dateMatch =0;
        int serialNoMatch = 0;
        String reqBranch = null;
        Date reqClgDate = null;
        long reqSerialNo = 0;
        String message = "";
        // The req* values stay null or 0 throughout, and a 0 serial number leaves the request
        // number out of the query. Each hit below overwrites message, so the last matching check
        // wins and a serial-number-only mismatch takes precedence over all others.
        branchDateSerialNoMatch = countChqBookRequestsByBranch(reqBranch,reqClgDate,serialNo);
        if (branchDateSerialNoMatch >0){
            message = TextUtil.getLocalizedMessage(new ExCode("branch.not.match"))+
             TextUtil.getLocalizedMessage(new ExCode("data.generation.date.not.match"));
        }
        branchSerialNoMatch = countChqBookRequestsByBranch(reqBranch,clgDate,reqSerialNo);
        if (branchSerialNoMatch >0){
            message = TextUtil.getLocalizedMessage(new ExCode("branch.not.match"))+
             TextUtil.getLocalizedMessage(new ExCode("serial.number.not.match"));
        }
        branchDateMatch = countChqBookRequestsByBranch(branchId,reqClgDate,reqSerialNo);
        if (branchDateMatch >0){
            message = TextUtil.getLocalizedMessage(new ExCode("data.generation.date.not.match"))+
            TextUtil.getLocalizedMessage(new ExCode("serial.number.not.match"));
        }
        branchMatch = countChqBookRequestsByBranch(reqBranch,clgDate,serialNo);
        if (branchMatch >0){
            message = TextUtil.getLocalizedMessage(new ExCode("branch.not.match"));
        }
        dateMatch = countChqBookRequestsByBranch(branchId,reqClgDate,serialNo);
        if (dateMatch >0){
            message = TextUtil.getLocalizedMessage(new ExCode("data.generation.date.not.match"));
        }
        serialNoMatch = countChqBookRequestsByBranch(branchId,clgDate,reqSerialNo);
        if (serialNoMatch >0){
            message = TextUtil.getLocalizedMessage(new ExCode("serial.number.not.match"));
        }
        // No combination matched, so all three reasons are reported together.
        if (branchMatch == 0&&dateMatch==0&&serialNoMatch==0 && branchDateSerialNoMatch ==0 && branchSerialNoMatch ==0 &&
        branchDateMatch ==0){
            message = TextUtil.getLocalizedMessage(new ExCode("branch.not.match"))+
            TextUtil.getLocalizedMessage(new ExCode("data.generation.date.not.match"))+
            TextUtil.getLocalizedMessage(new ExCode("serial.number.not.match"));
        }
        return message;
    }// end method buildRequestMismatchMessage

    private void insertChequeRegError(TempPersonalChequeRequest tempPersonalChequeRequest,String message, String drawee, String draweeBranch, Date enteredClgDate) throws RemoteException{
        // The reason is cut to at most 45 characters; the three-part message from
        // buildRequestMismatchMessage may be longer.
        if (message.length()>45)
            message = message.substring(0,45);
        InwardClearingRegError inwardClearingRegError = new InwardClearingRegError();
        inwardClearingRegError.setDraweeBank(drawee);
        inwardClearingRegError.setDraweeBranch(draweeBranch);
        inwardClearingRegError.setProcessedBranch(tempPersonalChequeRequest.getBrachId());
        // Stored as a timestamp of the clearing date given to the upload, which the
        // TRUNC(ENTEREDTIME) filters compare against.
        inwardClearingRegError.setEnteredTime(DateUtil.getTimestamp(enteredClgDate));
        inwardClearingRegError.setClearingDate(tempPersonalChequeRequest.getDataGenDate());
        inwardClearingRegError.setModule(null);
        inwardClearingRegError.setScheme(null);
        inwardClearingRegError.setAcctNo(tempPersonalChequeRequest.getCustMicrCode());
        inwardClearingRegError.setItemSequenceNo(tempPersonalChequeRequest.getRequestNo());
        inwardClearingRegError.setSeries(tempPersonalChequeRequest.getChqSeries());
        inwardClearingRegError.setBatchNo(tempPersonalChequeRequest.getBookSize());
        // These narrowing casts keep only the low 32 bits, so long values outside the int range
        // wrap around.
        inwardClearingRegError.setDecimalNo((int)tempPersonalChequeRequest.getNoOfBooks());
        inwardClearingRegError.setInstrumentNo((int)tempPersonalChequeRequest.getChqFrom());
        inwardClearingRegError.setTxnCode((int)tempPersonalChequeRequest.getRecSerialNo());
        inwardClearingRegError.setPendingReason(message);
        // CU is the marker that deleteChequeRegErrors and countChequeRegErrors filter on.
        inwardClearingRegError.setMicrCode("CU");
        try{
            getDataMgr().insertPO(inwardClearingRegError);
        }catch(SQLException sqlException){
            throw new DMEjbException(new ExCode("error.ins.table",new Object[]{"IWCLGREGERROR"}),
                sqlException);
        }// end try ..catch
    }// end method insertChequeRegError

    private int countChequeRegErrors(String draweeBank ,String draweebranch,Date enteredTime) throws RemoteException{
        Object[] args = {draweeBank ,draweebranch,enteredTime};
        int numChequeReqErrors = 0;
        try{
            numChequeReqErrors  =
                getDataMgr().getCountRows("IWCLGREGERROR",
                                          "DRAWEEBANK = ? AND DRAWEEBRANCH = ? AND TRUNC(ENTEREDTIME) = ? AND MICRCODE = 'CU'",args);
        }catch(SQLException sqlException){
            throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"IWCLGREGERROR"}),
                sqlException);
        }// end try..catch
        return numChequeReqErrors;
    }// end method countChequeRegErrors

    private int countChqBookRequestsByBranch(String branchId,Date clgDate, long serialNo) throws RemoteException{
        int numChqBookRequest = 0;
        QueryByExample queryByExample = new QueryByExample();
        ChqBookRequest chqBookRequestExample =
            (ChqBookRequest)queryByExample.makeExamplePO(chqBookRequestClass == null ? chqBookRequestClass = loadClass("dm.persist.trans.ChqBookRequest"):chqBookRequestClass);
        chqBookRequestExample.setBranch(branchId);
        chqBookRequestExample.setSendDate(clgDate);
        // A zero or negative request number is not used as a criterion, so only branch and send
        // date are matched.
        if (serialNo > 0 )
            chqBookRequestExample.setRequestNo(serialNo);
        try{
            numChqBookRequest = getDataMgr().getCountRows(queryByExample);
        }catch(SQLException sqlException){
            throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"CHQBOOKREQUEST"}),
                sqlException);
        }// end try..catch
        return numChqBookRequest;
    }// end method countChqBookRequestsByBranch

    private void insertTempChequeRequest(TempPersonalChequeRequest tempPersonalChequeRequest) throws RemoteException{
        try{
            getDataMgr().insertPO(tempPersonalChequeRequest);
        }catch(SQLException sqlException){
            throw new DMEjbException(new ExCode("error.ins.table",new Object[]{"TMPPERCHQREQ"}),
                sqlException);
        }// end try..catch
    }// end method insertTempChequeRequest



    public String callProcForChqRequest(String bank,String houseBranch,Date txnDate,String chequeRequest) throws RemoteException{
        // Procedure Parameters
        int[] outParam = {Types.INTEGER, Types.VARCHAR};
        new SPInfo();
        Object[] inParam = {bank,houseBranch,txnDate,chequeRequest};
        try
        {
            // Four in and two out parameters fill the six placeholders, with outParam ordered
            // INTEGER then VARCHAR. The out values are not read, and the same success message is
            // returned whenever the call does not throw.
            getDataMgr().callProcedure("{call DMSP_PERCHQBOOKISSUEAUTH(?,?,?,?,?,?)}",
                                inParam,outParam);
        }
        catch (SQLException sqlException)
                {
                    throw new DMEjbException(new ExCode("proc.call.exception",
                                                     new Object[] {
                                                     "DMSP_PERCHQBOOKISSUEAUTH"}),
                                          sqlException);
                }

           return  TextUtil.getLocalizedMessage(new ExCode("file.processing.done.successfully"));
    }

    private String resolveBranchId(String drawee, String requestedBranch, String issueBranch) throws RemoteException{
        String newBranch = "";
        // Takes characters 2 to 5 of the issue branch, e.g. "XX1234YY" gives "1234". A value
        // shorter than six characters throws StringIndexOutOfBoundsException, and null throws
        // NullPointerException.
        String issueBranchCode = issueBranch.substring(2,6);
        // The requested branch is passed as the MICR code. When no branch master matches, the
        // requested branch is used unchanged.
        BranchMaster branchMaster = findBranchMaster(drawee,requestedBranch,issueBranchCode);
        if(branchMaster != null){
            newBranch = branchMaster.getBranch();
        }else{
            newBranch = requestedBranch;
        }
        return newBranch;
    }// end method resolveBranchId

    private BranchMaster findBranchMaster(String drawee, String micrCode, String branch) throws RemoteException{
        QueryByExample queryByExample = new QueryByExample();
        BranchMaster branchMasterExample =
            (BranchMaster)queryByExample.makeExamplePO(branchMasterClass == null ? branchMasterClass = loadClass("dm.persist.common.BranchMaster"):branchMasterClass);
        queryByExample.setSelectFields(new String[]{branchMasterExample.getDbColumnFor("Branch")});
        branchMasterExample.setBank(drawee);
        branchMasterExample.setMicrCode(micrCode);
        branchMasterExample.setBranch(branch);
        BranchMaster branchMasterInfo= null;
        try{
            // resolveBranchId treats a null result here as no branch master match.
            branchMasterInfo = (BranchMaster)getDataMgr().getPO(queryByExample);
        }catch(SQLException sqlException){
            throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"BRANCHMASTER"}),
                sqlException);
        }// end try .. catch
        return branchMasterInfo;
    }// end method findBranchMaster

    private ChangesTxn findStopPayChangesTxn(AccountKey pAcctKey,String accountChargeCode) throws RemoteException{
        ChangesTxn changesTxnInfo = null;
        QueryByExample queryByExample = new QueryByExample();
        ChangesTxn changesTxnExample =
            (ChangesTxn)queryByExample.makeExamplePO(changesTxnClass == null ? changesTxnClass = loadClass("dm.persist.accounts.ChangesTxn"):changesTxnClass);
        changesTxnExample.setBank(pAcctKey.getBank());
        changesTxnExample.setBranch(pAcctKey.getBranch());
        changesTxnExample.setModule(pAcctKey.getModule());
        changesTxnExample.setScheme(pAcctKey.getScheme());
        changesTxnExample.setAcctNo(pAcctKey.getAcctNo());
        changesTxnExample.setOptions("STOPPAY");
        changesTxnExample.setChargeCode(accountChargeCode);
        changesTxnExample.setStatus("I");
        try{
            changesTxnInfo  = (ChangesTxn)getDataMgr().getPO(queryByExample);
        }catch (SQLException secqlException) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                                                 new Object[] {
                                                 "CHANGESTXN"}),
                                      secqlException);
        }// end try .. catch
        return changesTxnInfo;
    }// end method findStopPayChangesTxn

    public void validateRegionCode(String bank, String regionCode) throws RemoteException{
        QueryByExample queryByExample = new QueryByExample();
        IBRMaster ibrMasterExample =
            (IBRMaster)queryByExample.makeExamplePO(ibrMasterClass == null ? ibrMasterClass = loadClass("dm.persist.common.IBRMaster"):ibrMasterClass);
        ibrMasterExample.setBank(bank);
        ibrMasterExample.setRegionCode(regionCode);
        IBRMaster ibrMasterInfo = null;
        Object[] params = {"IBRMASTER"};
        try{
            ibrMasterInfo = (IBRMaster)getDataMgr().getPO(queryByExample);
            // A missing region is reported as no.recs.in.table. This exception is not an
            // SQLException, so it passes the catch below unchanged.
            if(ibrMasterInfo == null){
                throw new DMEjbException(new ExCode("no.recs.in.table",params));
            }
        }catch(SQLException sqlException){
            throw new DMEjbException(new ExCode("error.fetch.table",params), sqlException);
        }// end try .. catch
    }// end method validateRegionCode

    // This Method is to Load All the details on the basis of request number
    public String loadDetailsOnRequestNo(String requestNo) throws RemoteException{
        String details = null;
        RowSet rs = null;
        // A non-numeric or null request number throws NumberFormatException before the query runs.
        Object[] args = {new Long(requestNo)};
        try{
            rs = getDataMgr().getRowSet(
                    "SELECT DISTINCT c.bank, c.branch, c.module, c.scheme, c.accountno,"+
                    "\tm.description, s.NAME, a.namelong"+
                    " FROM chqbookrequest c, moduletypes m, schemedefinitions s, accountmaster a"+
                    "\tWHERE c.requestno =? AND c.bank = a.bank AND c.branch = a.branch"+
                    "\tAND c.module = a.module AND c.scheme = a.scheme AND c.accountno = a.accountno"+
                    "\tAND m.bank = c.bank AND m.module =c.module AND s.bank = c.bank AND s.branch = c.branch"+
                    "\tAND s.module = c.module AND s.scheme =c.scheme", args);
            if (!isEmptyRowSet(rs)) {
                            rs.last();
                            rs.beforeFirst();
                            // Each row overwrites details, so only the last row is returned, as
                            // bank#branch#module#scheme#accountno#description#name#namelong. With
                            // no rows the result is null.
                            while (rs.next()) {
                                details =
                                        rs.getString("bank") + "#" +
                                        rs.getString("branch")+"#"+
                                        rs.getString("module")+"#"+
                                        rs.getString("scheme")+"#"+
                                        rs.getString("accountno")+"#"+
                                        rs.getString("description")+"#"+
                                        rs.getString("name")+"#"+
                                        rs.getString("namelong");
                            }
                            rs.close();

            }
        }catch(SQLException sqlException){
            throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"CHQBOOKREQUEST"}),
                sqlException);
        }
        return details;
    }// end method loadDetailsOnRequestNo

    /**
     * Make sure that no pending chequebook issue record exists for the account for which chequebook is requested
     */

     private ChequeBookDetailInfo checkNoPendingChequeBookIssue(
         ChequeBookDetailInfo pChequeBookDetailInfo) throws RemoteException {

         QueryByExample queryByExample = new QueryByExample();
         ChequeBookIssue chequeBookExample =
             (ChequeBookIssue) queryByExample.makeExamplePO(chequeBookIssueClass==null ?
             chequeBookIssueClass=loadClass("dm.persist.trans.ChequeBookIssue"):chequeBookIssueClass);
             chequeBookExample.setBranch(pChequeBookDetailInfo.getCustAcct().getBranch());
             chequeBookExample.setModule(pChequeBookDetailInfo.getCustAcct().getModule());
             chequeBookExample.setScheme(pChequeBookDetailInfo.getCustAcct().getScheme());
             chequeBookExample.setAcctNo(pChequeBookDetailInfo.getCustAcct().getAcctNo());
             chequeBookExample.setAcctIsn(pChequeBookDetailInfo.getCustAcct().getAcctIsn());
             chequeBookExample.setBookStatus("E");
         int rowCount=0;
         try {
             rowCount = getDataMgr().getCountRows(queryByExample);
         } catch (SQLException ex) {
                 throw new DMEjbException(
                         new ExCode("error.fetch.table",
                                               new Object[] { "LIENREGISTER" }), ex);
         }
         // Any issue in status E for this account blocks the new request; otherwise the info is
         // returned unchanged.
         if (rowCount > 0) {
                 throw new DMEjbException(new ExCode("record.pending.for.auth"));
         }
     return pChequeBookDetailInfo;
     }

     /**
      * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so it can be
      * called inside the field-caching expressions without a try.
      */
     public static Class loadClass(String pClassName){
         try{
             return Class.forName(pClassName);
         }catch(ClassNotFoundException classNotFoundException){
             throw new NoClassDefFoundError(classNotFoundException.getMessage());
         }
     }
}
