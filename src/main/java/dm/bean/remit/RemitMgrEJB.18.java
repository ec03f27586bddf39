package dm.bean.remit;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.trans.IInstrumentMgr;
import dm.bean.trans.IInstrumentMgrHome;
import dm.bean.trans.ITransferMgr;
import dm.bean.trans.ITransferMgrHome;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.AuditTrail;
import dm.persist.common.IBRMaster;
import dm.persist.remit.InRemRegister;
import dm.persist.remit.LostInstrument;
import dm.persist.remit.OutRemRegister;
import dm.persist.remit.TCGCHeader;
import dm.persist.remit.TCGCInventory;
import dm.persist.remit.TCGCIssueDetails;
import dm.persist.remit.TCGCSchedules;
import dm.persist.trans.InwardBatchDetail;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;

import javax.ejb.CreateException;

public class RemitMgrEJB extends DMBean {
    private void verifyInventoryForIssue(TCGCHeader header, long instrumentNo) throws RemoteException {
        // Only a row with status "A" can be issued. If none is found, nothing is updated.
        TCGCInventory inventory = fetchTcgcInventory(header, "A");
        if (inventory == null) {
            throw new DMEjbException(new ExCode("no.tc.denom.available.inside.inventory.for.issue"));
        }

        // The number of the first inventory row with status "A" becomes the start of the block
        // that is set to "I". The caller's instrumentNo is written into BatchNo of every row in
        // that block, not used as the range start.
        updateInventoryStatus(header, inventory.getInstrumentNo(), instrumentNo, "I");
    }

    private void updateInventoryStatus(TCGCHeader header, long instrumentNo, long batchNo, String status)
            throws RemoteException {
        // update the inventory
        TCGCInventory updateValues = new TCGCInventory();
        // Only BatchNo, ScheduleNumber and InstrumentStatus are set on the update values. The rest
        // keep what initPrimitivesAsNull gives them.
        updateValues.initPrimitivesAsNull();
        updateValues.setBatchNo(batchNo);
        updateValues.setScheduleNumber(header.getScheduleNumber());
        updateValues.setInstrumentStatus(status);

        QueryByExample exampleQuery = new QueryByExample();
        TCGCInventory tcgcInventory = (TCGCInventory) exampleQuery
                .makeExamplePO(tcgcInventoryClass == null ? (tcgcInventoryClass = classForName("dm.persist.remit.TCGCInventory"))
                        : tcgcInventoryClass);
        tcgcInventory.setBank(header.getBank());
        tcgcInventory.setBranch(header.getBranch());
        tcgcInventory.setAgentCode(header.getAgentCode());
        tcgcInventory.setSeries(header.getSeries());
        tcgcInventory.setInstrumentCode(header.getInstrumentCode());
        tcgcInventory.setDenomValue(header.getDenomValue());
        tcgcInventory.setInstrumentNo(instrumentNo);
        // restrict to the block of instruments covering the required quantity
        exampleQuery.addRestriction("InstrumentNo", 13, new Object[] {new Long(instrumentNo),
                new Long((instrumentNo + header.getRequiredQuantity()) - 1)});

        try {
            getDataMgr().updatePO(updateValues, exampleQuery);
        }
        catch (SQLException sqle) {
            Object arg[] = { "TCGCINVENTORY" };
            throw new DMEjbException(new ExCode("error.upd.table", arg), sqle);
        }
    }

    private void deductHeaderQuantity(TCGCHeader header) throws RemoteException {
        TCGCHeader updateValues = new TCGCHeader();
        updateValues.initPrimitivesAsNull();
        // The new quantity comes from the header object the caller passed in, not from a fresh
        // read of the row. For example, 100 available and 30 required writes 70.
        updateValues.setAvailableQuantity(header.getAvailableQuantity() - header.getRequiredQuantity());

        QueryByExample exampleQuery = new QueryByExample();
        // The match has no schedule number and includes the currency code, so every header row
        // with these seven keys gets the same quantity.
        TCGCHeader tcgcHeader = (TCGCHeader) exampleQuery
                .makeExamplePO(tcgcHeaderClass == null ? (tcgcHeaderClass = classForName("dm.persist.remit.TCGCHeader"))
                        : tcgcHeaderClass);
        tcgcHeader.setBank(header.getBank());
        tcgcHeader.setBranch(header.getBranch());
        tcgcHeader.setAgentCode(header.getAgentCode());
        tcgcHeader.setSeries(header.getSeries());
        tcgcHeader.setCurrencyCode(header.getCurrencyCode());
        tcgcHeader.setInstrumentCode(header.getInstrumentCode());
        tcgcHeader.setDenomValue(header.getDenomValue());

        try {
            getDataMgr().updatePO(updateValues, exampleQuery);
        }
        catch (SQLException sqle) {
            Object arg[] = { "TCGCHEADER" };
            throw new DMEjbException(new ExCode("error.upd.table", arg), sqle);
        }
    }

    private TCGCIssueDetails buildIssueDetails(TCGCHeader header) {
        TCGCIssueDetails iss = new TCGCIssueDetails();
        iss.setBank(header.getBank());
        iss.setBranch(header.getBranch());
        iss.setDenomValue(header.getDenomValue());
        iss.setExchangeRate(header.getExchangeRate());
        iss.setAgentCode(header.getAgentCode());
        iss.setScheduleNumber(header.getScheduleNumber());
        iss.setInstrumentCode(header.getInstrumentCode());
        iss.setCurrencyCode(header.getCurrencyCode());
        // The issued quantity is the header's required quantity. setQuatity is the persistence
        // setter as named.
        iss.setQuatity(header.getRequiredQuantity());
        return iss;
    }

    private void insertIssueDetails(TCGCIssueDetails issueDetails) throws RemoteException {
        try {
            getDataMgr().insertPO(issueDetails);
        }
        catch (SQLException sqle) {
            Object arg[] = { "TCGCISSUEDETAILS" };
            throw new DMEjbException(new ExCode("error.ins.table", arg), sqle);
        }
    }

    private long getLastBatchNo(String bank, String branch, String agentCode, long scheduleNo, String scheduleStatus)
            throws RemoteException {
        QueryByExample exampleQuery = new QueryByExample();
        TCGCSchedules tcgcSchedules = null;
        tcgcSchedules = (TCGCSchedules) exampleQuery
                .makeExamplePO(transactionClass == null ? (transactionClass = classForName("dm.persist.remit.TCGCSchedules"))
                        : transactionClass);
        tcgcSchedules.setBank(bank);
        tcgcSchedules.setBranch(branch);
        tcgcSchedules.setAgentCode(agentCode);
        tcgcSchedules.setScheduleNo(scheduleNo);
        tcgcSchedules.setScheduleStatus(scheduleStatus);

        try {
            tcgcSchedules = (TCGCSchedules) getDataMgr().getPO(exampleQuery);
        }
        catch (SQLException sqle) {
            Object arg[] = { "TCGCSCHEDULES" };
            throw new DMEjbException(new ExCode("error.fetch.table", arg), sqle);
        }
        // A missing schedule row is an error rather than a zero batch number.
        if (tcgcSchedules == null) {
            Object arg[] = { "TCGCSCHEDULES" };
            throw new DMEjbException(new ExCode("no.recs.in.table", arg));
        }
        return tcgcSchedules.getLastBatchNo();
    }

    private void resetScheduleBatchNo(String bank, String branch, String agentCode, long scheduleNo, String scheduleStatus)
            throws RemoteException {
        // update the schedule table
        TCGCSchedules updateValues = new TCGCSchedules();
        updateValues.initPrimitivesAsNull();
        // LastBatchNo is the only column this update sets. It is both named in setSelfIncrement
        // and given 1.
        updateValues.setSelfIncrement("LastBatchNo");
        updateValues.setLastBatchNo(1L);

        QueryByExample exampleQuery = new QueryByExample();
        TCGCSchedules tcgcSchedule = (TCGCSchedules) exampleQuery
                .makeExamplePO(transactionClass == null ? (transactionClass = classForName("dm.persist.remit.TCGCSchedules"))
                        : transactionClass);
        tcgcSchedule.setBank(bank);
        tcgcSchedule.setBranch(branch);
        tcgcSchedule.setAgentCode(agentCode);
        tcgcSchedule.setScheduleNo(scheduleNo);
        tcgcSchedule.setScheduleStatus(scheduleStatus);

        try {
            getDataMgr().updatePO(updateValues, exampleQuery);
        }
        catch (SQLException sqle) {
            Object arg[] = { "TCGCSCHEDULES" };
            throw new DMEjbException(new ExCode("error.upd.table", arg), sqle);
        }
    }

    public LostInstrument fetchLostInstruDetails(LostInstrument lostInstrument) throws RemoteException {
        String bank = lostInstrument.getBank();
        String instrumentCode = lostInstrument.getInstrumentCode();
        String instrumentSeries = lostInstrument.getInstrumentSeries();
        String shortDescription = lostInstrument.getShortDesc();
        long instrumentNo = lostInstrument.getInstrumentNo();
        String instrumentStatus = lostInstrument.getInstrumentStatus();

        getInstrumentMgr().isValidInstrumentCode(bank, instrumentCode, shortDescription);

        lostInstrument = fetchLostInstrument(bank, instrumentCode, instrumentSeries, instrumentNo, instrumentStatus);

        checkInstrumentNotAuthorised(lostInstrument, instrumentNo);

        // Only the returned object gets the IBR alpha branch code. Nothing is stored here, and the
        // original branch is kept if no IBR row is found.
        IBRMaster ibrMaster = fetchIBRMasterDetails("", lostInstrument.getBranch());
        if (ibrMaster != null) {
            lostInstrument.setBranch(ibrMaster.getIbrAlpha());
        }

        return lostInstrument;
    }

    private LostInstrument fetchLostInstrument(String bank, String instrumentCode, String instrumentSeries,
            long instrumentNo, String instrumentStatus) throws RemoteException {
        LostInstrument lostInstrument = null;
        QueryByExample exampleQuery = new QueryByExample();
        lostInstrument = (LostInstrument) exampleQuery.makeExamplePO(lostInstrumentClass == null
                ? (lostInstrumentClass = classForName("dm.persist.remit.LostInstrument")) : lostInstrumentClass);

        lostInstrument.setBank(bank);
        lostInstrument.setInstrumentCode(instrumentCode);
        lostInstrument.setInstrumentSeries(instrumentSeries);
        lostInstrument.setInstrumentNo(instrumentNo);
        lostInstrument.setInstrumentStatus(instrumentStatus);
        try {
            lostInstrument = (LostInstrument) getDataMgr().getPO(exampleQuery);
        }
        catch (SQLException sqle) {
            Object arg[] = { "LOSTINSTRUMENTS" };
            throw new DMEjbException(new ExCode("error.fetch.table", arg), sqle);
        }
        return lostInstrument;
    }

    private boolean checkInstrumentNotAuthorised(LostInstrument obj, long instrumentNo) throws DMEjbException {
        if (obj == null) {
            Object arg[] = { new Long(instrumentNo) };
            throw new DMEjbException(new ExCode("invalid.instrument.no", arg));
        }
        else if ((obj.getOfficerId() != null) && (!obj.getOfficerId().trim().equals(""))
                && (obj.getOfficerId().trim().length() > 0)) {
            throw new DMEjbException(new ExCode("instrument.already.authorised"));
        }
        return true;
    }

    public void performAuthRejectForInwardRemStopPmt(LostInstrument obj, String oneOfOptions) throws RemoteException {
        int type[] = { Types.INTEGER, Types.VARCHAR };
        Object options[] = { obj.getBank(), obj.getBranch(), oneOfOptions, obj.getUserId(), obj.getInstrumentCode(),
                obj.getInstrumentSeries(), new Long(obj.getInstrumentNo()) };

        try {
            // The call has nine markers against seven values in options and two entries in type.
            // The options must stay in the order the procedure expects: bank, branch, option,
            // user, code, series, number.
            getDataMgr().callProcedure("{call DMSP_AuthoriseInwRemStopPay(?,?,?,?,?,?,?,?,?)}", options, type);
        }
        catch (SQLException sqle) {
            throw new DMEjbException(new ExCode("authorization.failed"), sqle);
        }
    }

    public InRemRegister getInRemDetailsForStopPayment(InRemRegister obj, long accWithBankNo) throws RemoteException {
        IInstrumentMgr instrumentMgr = getInstrumentMgr();
        instrumentMgr.isValidInstrumentCode(obj.getBank(), obj.getInstrumentCode(), obj.getShortDescription());

        IBRMaster ibrMaster = fetchIbrMaster(obj.getBank(), accWithBankNo);

        OutRemRegister regOutRemRegister = null;
        // The series is passed as null here, so this lookup does not narrow by series.
        // updateStopPayment passes the series.
        regOutRemRegister = fetchOutRemRegisterByKey(obj.getBank(), obj.getBranch(), obj.getInstrumentCode(), null, obj
                .getInstrumentNo());

        if (regOutRemRegister == null) {
            Object arg[] = { new Long(obj.getInstrumentNo()) };
            throw new DMEjbException(new ExCode("invalid.instrument.no", arg));
        }

        // An instrument already at "S" in the outward register cannot be stopped again.
        if (regOutRemRegister.getInstrumentStatus().equalsIgnoreCase("S")) {
            throw new DMEjbException(new ExCode("instrument.already.marked.as.stop.payment"));
        }

        // The lost-instrument check uses the branch from the IBR master for accWithBankNo, not
        // obj's own branch. That same branch is handed back in IbrBranch.
        LostInstrument lostSearch = fetchLostInstrumentByBranch(obj.getBank(), ibrMaster.getBranch(), obj.getInstrumentCode(), obj
                .getInstrumentSeries(), obj.getInstrumentNo());
        if (lostSearch != null && lostSearch.getInstrumentStatus().equalsIgnoreCase("S")) {
            throw new DMEjbException(new ExCode("instrument.already.marked.as.stop.payment"));
        }
        obj.setIbrBranch(ibrMaster.getBranch());
        return obj;
    }

    public void updateStopPayment(InRemRegister inRemRegister) throws RemoteException {
        String instrumentStatus = "S"; // Stop Payment
        // fetch serial no from out rem register
        OutRemRegister regOutRemRegister = fetchOutRemRegisterByKey(inRemRegister.getBank(), inRemRegister.getBranch(),
                inRemRegister.getInstrumentCode(), inRemRegister.getInstrumentSeries(), inRemRegister.getInstrumentNo());
        // The register status is set to "S" before the lost-instrument row is inserted. The serial
        // number comes from the register row found with the series included.
        updateOutRemStatus(inRemRegister, regOutRemRegister.getRegisterSerialNo(), instrumentStatus);
        insertStopPaymentInstrument(inRemRegister);
    }

    private void updateOutRemStatus(InRemRegister inRemRegister, String registerSerialNo, String instrumentStatus)
            throws RemoteException {
        QueryByExample exampleQuery = new QueryByExample();
        OutRemRegister outRemRegister = (OutRemRegister) exampleQuery.makeExamplePO(outRemRegisterClass == null
                ? (outRemRegisterClass = classForName("dm.persist.remit.OutRemRegister")) : outRemRegisterClass);
        outRemRegister.setBank(inRemRegister.getBank());
        outRemRegister.setBranch(inRemRegister.getBranch());
        // The register serial number narrows the update to the one register row found by the
        // caller.
        outRemRegister.setRegisterSerialNo(registerSerialNo);
        outRemRegister.setInstrumentCode(inRemRegister.getInstrumentCode());
        outRemRegister.setInstrumentSeries(inRemRegister.getInstrumentSeries());
        outRemRegister.setInstrumentNo(inRemRegister.getInstrumentNo());

        OutRemRegister updateOutRemRegister = new OutRemRegister();
        updateOutRemRegister.initPrimitivesAsNull();
        updateOutRemRegister.setInstrumentStatus(instrumentStatus);

        try {
            getDataMgr().updatePO(updateOutRemRegister, exampleQuery);
        }
        catch (SQLException sqle) {
            Object arg[] = { "OUTREMREGISTER" };
            throw new DMEjbException(new ExCode("error.upd.table", arg), sqle);
        }
    }

    private void insertStopPaymentInstrument(InRemRegister inRegister) throws RemoteException {
        Date sysDate = AppParams.getBranchParam(inRegister.getBank(), inRegister.getBranch()).getCurrentDay();
        // OfficerId is left unset. checkInstrumentNotAuthorised and checkInstrumentRevocable read
        // a blank OfficerId as not yet authorised.
        LostInstrument lostInstrument = new LostInstrument();
        lostInstrument.setBank(inRegister.getBank());
        lostInstrument.setBranch(inRegister.getBranch());
        lostInstrument.setInstrumentCode(inRegister.getInstrumentCode());
        lostInstrument.setInstrumentSeries(inRegister.getInstrumentSeries());
        lostInstrument.setInstrumentNo(inRegister.getInstrumentNo());
        lostInstrument.setInstrumentDate(inRegister.getDateOfIssue());
        lostInstrument.setInstrumentStatus("S");
        lostInstrument.setUserId(inRegister.getUserId());
        // Entered date and time come from the branch's current business day, not the machine
        // clock. The audit entries below use DateUtil.getSysDate instead.
        lostInstrument.setEnteredDate(sysDate);
        lostInstrument.setEnteredTime(DateUtil.getTimestamp(sysDate));
        lostInstrument.setReason(inRegister.getRemarks());
        try {
            getDataMgr().insertPO(lostInstrument);
        }
        catch (SQLException sqle) {
            Object arg[] = { "LOSTINSTRUMENTS" };
            throw new DMEjbException(new ExCode("error.ins.table", arg), sqle);
        }
    }

    public LostInstrument fetchLostInstruDetailsForInRemRvkStopPmtAuth(LostInstrument lostInstrument) throws RemoteException {
        String bank = lostInstrument.getBank();
        String instrumentCode = lostInstrument.getInstrumentCode();
        String instrumentSeries = lostInstrument.getInstrumentSeries();
        long instrumentNo = lostInstrument.getInstrumentNo();
        String instrumentStatus = "S";
        validateBankInstrumentCode(bank, instrumentCode);

        // The series is checked on its own first, so an unknown series reports
        // invalid.instru.series rather than invalid.instrument.no.
        checkInstrumentSeriesExists(bank, instrumentCode, instrumentSeries, instrumentStatus);

        lostInstrument = fetchRevokedInstrument(bank, instrumentCode, instrumentSeries, instrumentNo, instrumentStatus);

        checkInstrumentRevocable(lostInstrument, instrumentNo);

        return lostInstrument;
    }

    private boolean checkInstrumentSeriesExists(String bank, String instrumentCode, String instrumentSeries,
            String instrumentStatus) throws RemoteException {
        LostInstrument lostInstrument = null;
        int count = 0;
        QueryByExample exampleQuery = new QueryByExample();
        lostInstrument = (LostInstrument) exampleQuery.makeExamplePO(lostInstrumentClass == null
                ? (lostInstrumentClass = classForName("dm.persist.remit.LostInstrument")) : lostInstrumentClass);

        lostInstrument.setBank(bank);
        lostInstrument.setInstrumentCode(instrumentCode);
        lostInstrument.setInstrumentSeries(instrumentSeries);
        lostInstrument.setInstrumentStatus(instrumentStatus);
        try {
            count = getDataMgr().getCountRows(exampleQuery);
        }
        catch (SQLException sqle) {
            Object arg[] = { "LOSTINSTRUMENTS" };
            throw new DMEjbException(new ExCode("error.fetch.table", arg), sqle);
        }
        // Counts stop-payment rows for the series across all instrument numbers. Zero rows means
        // the series is rejected.
        if (count <= 0) {
            throw new DMEjbException(new ExCode("invalid.instru.series"));
        }
        return true;
    }

    private LostInstrument fetchRevokedInstrument(String bank, String instrumentCode, String instrumentSeries,
            long instrumentNo, String instrumentStatus) throws RemoteException {
        LostInstrument lostInstrument = null;
        QueryByExample exampleQuery = new QueryByExample();
        lostInstrument = (LostInstrument) exampleQuery.makeExamplePO(lostInstrumentClass == null
                ? (lostInstrumentClass = classForName("dm.persist.remit.LostInstrument")) : lostInstrumentClass);

        lostInstrument.setBank(bank);
        lostInstrument.setInstrumentCode(instrumentCode);
        lostInstrument.setInstrumentSeries(instrumentSeries);
        lostInstrument.setInstrumentNo(instrumentNo);
        lostInstrument.setInstrumentStatus(instrumentStatus);
        // Besides the key fields, the match adds a condition on RevokeUserId.
        exampleQuery.addRestriction("RevokeUserId", 11);
        try {
            lostInstrument = (LostInstrument) getDataMgr().getPO(exampleQuery);
        }
        catch (SQLException sqle) {
            Object arg[] = { "LOSTINSTRUMENTS" };
            throw new DMEjbException(new ExCode("error.fetch.table", arg), sqle);
        }
        return lostInstrument;
    }

    private boolean checkInstrumentRevocable(LostInstrument obj, long instrumentNo) throws DMEjbException {
        if (obj == null) {
            Object arg[] = { new Long(instrumentNo) };
            throw new DMEjbException(new ExCode("invalid.instrument.no", arg));
        }
        else if (obj.getOfficerId() == null || obj.getOfficerId().trim().equals("")) {
            throw new DMEjbException(new ExCode("instru.entered.for.stop.payment.not.authorized"));
        }
        else if ((obj.getRevokeOfficerId() != null) && (!obj.getRevokeOfficerId().trim().equals(""))) {
            throw new DMEjbException(new ExCode("instrument.already.authorised"));
        }
        return true;
    }

    public void performAuthRejectForInRemRvkStopPmtAuth(LostInstrument obj, String oneOftheOprions) throws RemoteException {
        int type[] = { Types.INTEGER, Types.VARCHAR };
        Object options[] = { obj.getBank(), obj.getBranch(), oneOftheOprions, obj.getUserId(), obj.getInstrumentCode(),
                obj.getInstrumentSeries(), new Long(obj.getInstrumentNo()) };
        try {
            // Same layout as the stop-payment authorisation: seven values in options, two entries
            // in type, nine markers.
            getDataMgr().callProcedure("{call DMSP_AuthoriseIRemRevokeStopP(?,?,?,?,?,?,?,?,?)}", options, type);
        }
        catch (SQLException sqle) {
            throw new DMEjbException(new ExCode("authorization.failed"), sqle);
        }
    }

    private ITransferMgr getWebLogger() throws RemoteException {
        try {
            return ((ITransferMgrHome) (new EJBHomeCache()).getHome("dm.bean.trans.ITransferMgrHome", "ITransferMgr",
                    DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME)).create();
        }
        catch (CreateException e) {
            // The CreateException is not passed on as the cause. A RemoteException from the lookup
            // or create still propagates unchanged.
            throw new DMRuntimeException(new ExCode("remote.call.failed"));
        }
    }

    /**
     * A new EJBHomeCache is built on every call, and a new bean is created from the home each
     * time.
     */
    private IInstrumentMgr getInstrumentMgr() throws RemoteException {
        try {
            return ((IInstrumentMgrHome) (new EJBHomeCache()).getHome("dm.bean.trans.IInstrumentMgrHome", "IInstrumentMgr",
                    DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME)).create();
        }
        catch (CreateException e) {
            throw new DMRuntimeException(new ExCode("remote.call.failed"));
        }
    }

    public InwardBatchDetail fetchInwardCancelPaymentDtls(String bank, String branch, InRemRegister inRemRegister)
            throws RemoteException {
        InwardBatchDetail inwardBatchDetail = null;
        inRemRegister = fetchInRemRegister(bank, branch, inRemRegister.getInstrumentCode(), inRemRegister
                .getInstrumentNo(), inRemRegister.getInstrumentSeries());
        // Only mode "L" can be cancelled here. Anything else, including lower case "l" matched
        // ignoring case, is decided before the batch is looked up.
        if (!(inRemRegister.getModeOfPayment().equalsIgnoreCase("L"))) {
            throw new DMEjbException(new ExCode("mode.of.payment.must.be.clearing"));
        }
        // The inward batch must still be untallied ("U"). Otherwise the error carries the batch
        // number.
        checkBatchUntallied(fetchInwardBatchHeader(bank, branch, inRemRegister.getClearingTypeCode(), inRemRegister
                .getInwardBatchNo(), inRemRegister.getEffectiveDate()).getStatus(), inRemRegister.getInwardBatchNo());
        inwardBatchDetail = fetchInwardBatchDetail(bank, branch, inRemRegister);
        return inwardBatchDetail;
    }

    private boolean checkBatchUntallied(String status, long batchNo) {
        if (!status.equalsIgnoreCase("U")) {
            Object arg[] = { String.valueOf(batchNo) };
            throw new DMEjbException(new ExCode("batch.is.not.untallied", arg));
        }
        return true;
    }

    public void deleteCancelInwardPayment(InwardBatchDetail inwardBatchDetail, InRemRegister inRemRegister, AuditTrail auditTrail)
            throws RemoteException {
        // The batch detail, with its audit rows, is deleted before the inward register entry is
        // removed.
        deleteInwardBatchDetail(inwardBatchDetail, auditTrail);
        removeInRemRegister(inwardBatchDetail.getBank(), inwardBatchDetail.getBranch(), inRemRegister, auditTrail);
        // Bank and branch are copied from the batch detail only after both deletes. The
        // lost-instrument lookup and the register update below use these values.
        inRemRegister.setBank(inwardBatchDetail.getBank());
        inRemRegister.setBranch(inwardBatchDetail.getBranch());
        LostInstrument lostInstrument = fetchLostInstrumentByBranch(inRemRegister.getBank(), inRemRegister.getBranch(), inRemRegister
                .getInstrumentCode(), inRemRegister.getInstrumentSeries(), inRemRegister.getInstrumentNo());
        // Any status other than "L" or "S" on the lost row, or no lost row at all, maps the
        // register back to "I".
        String lostInstruStatus = "";
        if (lostInstrument == null) {
            lostInstruStatus = "I";
        }
        else {
            if (lostInstrument.getInstrumentStatus().trim().equalsIgnoreCase("L")) {
                lostInstruStatus = "L";
            }
            else if (lostInstrument.getInstrumentStatus().trim().equalsIgnoreCase("S")) {
                lostInstruStatus = "S";
            }
            else {
                lostInstruStatus = "I";
            }
        }

        clearOutRemPaidDate(inRemRegister, lostInstruStatus);
    }

    private void clearOutRemPaidDate(InRemRegister inRemRegister, String instrumentStatus) throws RemoteException {
        QueryByExample exampleQuery = new QueryByExample();
        OutRemRegister criteriaObj = (OutRemRegister) exampleQuery.makeExamplePO(outRemRegisterClass == null
                ? (outRemRegisterClass = classForName("dm.persist.remit.OutRemRegister")) : outRemRegisterClass);
        criteriaObj.setBank(inRemRegister.getBank());
        // The inward branch is matched against DraweeBranch, the branch the instrument is payable
        // at, not the issuing Branch.
        criteriaObj.setDraweeBranch(inRemRegister.getBranch());
        criteriaObj.setInstrumentCode(inRemRegister.getInstrumentCode());
        criteriaObj.setInstrumentSeries(inRemRegister.getInstrumentSeries());
        criteriaObj.setInstrumentNo(inRemRegister.getInstrumentNo());
        OutRemRegister updateObj = new OutRemRegister();
        updateObj.initPrimitivesAsNull();
        updateObj.setInstrumentStatus(instrumentStatus);
        updateObj.setPaidDate(null);
        // PaidDate is set to null and also named in forceUpdate, so the null is part of this
        // update together with the new status.
        updateObj.forceUpdate("PaidDate");

        try {
            getDataMgr().updatePO(updateObj, exampleQuery);
        }
        catch (SQLException sqle) {
            Object arg[] = { "OUTREMREGISTER" };
            throw new DMEjbException(new ExCode("error.upd.table", arg), sqle);
        }
    }


    private void deleteInwardBatchDetail(InwardBatchDetail inwardBatchDetailTemp, AuditTrail auditTrailTemp)
            throws RemoteException {
        QueryByExample exampleQuery = new QueryByExample();
        InwardBatchDetail inwardBatchDetail = (InwardBatchDetail) exampleQuery.makeExamplePO(inwardBatchDetailClass == null
                ? (inwardBatchDetailClass = classForName("dm.persist.trans.InwardBatchDetail")) : inwardBatchDetailClass);
        inwardBatchDetail.setBank(inwardBatchDetailTemp.getBank());
        inwardBatchDetail.setBranch(inwardBatchDetailTemp.getBranch());
        inwardBatchDetail.setClearingType(inwardBatchDetailTemp.getClearingType());
        inwardBatchDetail.setBatchNo(inwardBatchDetailTemp.getBatchNo());
        inwardBatchDetail.setInstrumentNo(inwardBatchDetailTemp.getInstrumentNo());
        inwardBatchDetail.setInstrumentType(inwardBatchDetailTemp.getInstrumentType());

        try {
            getDataMgr().deletePO(exampleQuery);
            // The audit rows are written only after deletePO returns without an exception. Only
            // deletePO can raise the SQLException caught here.
            auditDeletedBatchDetail(inwardBatchDetailTemp, auditTrailTemp);
        }
        catch (SQLException sqle) {
            Object arg[] = { "INWARDBATCHDETAIL" };
            throw new DMEjbException(new ExCode("error.del.table", arg), sqle);
        }
    }

    private void auditDeletedBatchDetail(InwardBatchDetail inwardBatchDetail, AuditTrail auditTrail) throws RemoteException {
        String batchNo = String.valueOf(inwardBatchDetail.getBatchNo());
        String deleted = "DELETED";
        // The same AuditTrail object is filled and inserted four times. After this method it holds
        // the BatchNo entry's values.
        insertAuditTrailEntry(inwardBatchDetail.getBank(), deleted, inwardBatchDetail.getDbColumnFor("Bank"), auditTrail);
        insertAuditTrailEntry(inwardBatchDetail.getBranch(), deleted, inwardBatchDetail.getDbColumnFor("Branch"), auditTrail);
        insertAuditTrailEntry(inwardBatchDetail.getClearingType(), deleted, inwardBatchDetail.getDbColumnFor("ClearingType"),
                auditTrail);
        insertAuditTrailEntry(batchNo, deleted, inwardBatchDetail.getDbColumnFor("BatchNo"), auditTrail);
    }

    private void insertAuditTrailEntry(String oldValue, String newValue, String columnName, AuditTrail auditTrail)
            throws RemoteException {
        // This overwrites the caller's AuditTrail fields. The old value is the deleted key and the
        // new value is the literal "DELETED".
        auditTrail.setSystemDate(DateUtil.getSysDate());
        auditTrail.setSystemTime(DateUtil.getTimestamp(DateUtil.getSysDate()));
        auditTrail.setColumnTableName("INWARDBATCHDETAIL");
        auditTrail.setColumnName(columnName);
        auditTrail.setOldValue(oldValue);
        auditTrail.setNewValue(newValue);
        auditTrail.setChangeIndicator("D");
        getMainMgr().insertAuditTrail(auditTrail);
    }

    /**
     * Class objects are loaded on first use and cached in these shared static fields. Two threads
     * racing only load the same class twice. transactionClass holds TCGCSchedules.
     */
    public static Class instrumentTypeClass;
    public static Class outRemRegisterClass;
    public static Class inRemRegisterClass;
    public static Class transactionClass;
    public static Class lostInstrumentClass;
    public static Class inwardBatchDetailClass;
    public static Class tcgcInventoryClass;
    public static Class tcgcHeaderClass;

}
