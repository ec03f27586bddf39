package dm.bean.remit;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.utils.WhereCondition;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.GeneralLedger;
import dm.persist.common.Charge;
import dm.persist.common.FixedCodeLookup;
import dm.persist.common.GlobalCharge;
import dm.persist.remit.ForeignExchangeAgent;
import dm.persist.remit.InRemRegister;
import dm.persist.remit.OutRemAIMas;
import dm.persist.remit.OutRemHistory;
import dm.persist.remit.OutRemRegister;
import dm.persist.remit.RemitCancelInfo;
import dm.persist.remit.TCGCIssueDetails;
import dm.persist.remit.TCGCSchedules;
import dm.persist.reports.ReportFormInfo;

import java.rmi.RemoteException;
import java.sql.SQLException;
import javax.sql.RowSet;

public class RemitMgrEJB extends DMBean {

    // Lazily resolved persistence classes used to build query-by-example POs
    public static Class persistClass;
    public static Class examplePoClass;
    public static Class instrumentTypeClass2;
    public static Class outRemAIMasClass;
    public static Class outRemHistoryClass;
    public static Class tcgcIssueDetailsClass;
    public static Class forexAgentClass;

    private static String quoteLiteral(String value) {
        return "'" + (value == null ? value : value.replaceAll("'", "''")) + "'";
    }

    private String buildOutRemRegisterQuery(OutRemRegister outRemRegister) {
        WhereCondition whereCondition = new WhereCondition("A.BANK", quoteLiteral(String.valueOf(outRemRegister.getBank())));
        whereCondition.addAndClause("A.BRANCH", quoteLiteral(String.valueOf(outRemRegister.getBranch())));
        whereCondition.addAndClause("A.INSTRUMENTCODE", quoteLiteral(String.valueOf(outRemRegister.getInstrumentCode())));
        whereCondition.addAndClause("A.INSTRUMENTSERIES", quoteLiteral(String.valueOf(outRemRegister.getInstrumentSeries())));
        whereCondition.addAndClause("A.INSTRUMENTSTATUS", 0, "('I','D','L')");
        whereCondition.addAndClause("A.INSTRUMENTNO", quoteLiteral(String.valueOf(outRemRegister.getInstrumentNo())));
        whereCondition.addAndClause("A.REGISTERSRNO", quoteLiteral(String.valueOf(outRemRegister.getRegisterSerialNo())));
        whereCondition.addAndClause("B.SHORTDESCRIPTION", quoteLiteral(String.valueOf(outRemRegister.getShortDesc())));
        whereCondition.addAndClause("B.OWREMITALLOWED", "'Y'");
        whereCondition.addAndClause("B.DENOMREQUIRED", "'N'");
        whereCondition.addAndClause("A.BANK", "B.BANK");
        whereCondition.addAndClause("A.INSTRUMENTCODE", "B.INSTRUMENTCODE");
        String query = new StringBuffer().append("SELECT A.*,B.* FROM OUTREMREGISTER A,INSTRUMENTTYPES B ").append(
                whereCondition.toString()).toString();
        return query;
    }

    private RemitCancelInfo buildCancelInfo(RowSet rowSet, OutRemRegister outRemRegister, String homeCountryCode,
            String homeStateCode) throws SQLException, RemoteException {
        RemitCancelInfo cInfo = new RemitCancelInfo();
        checkCancellable(rowSet, outRemRegister);
        long lodgmentTimes = countHistoryLodgements(outRemRegister);
        OutRemAIMas outRemAIMas = null;

        if (lodgmentTimes > 0) { // Lodged Cancellation
            if (this.hasAIMasRecord(outRemRegister, "U")) {
                outRemAIMas = new OutRemAIMas();
                outRemAIMas.setIsForm4Send(true);
            } else {
                throw new DMEjbException(new ExCode("entry.can.not.be.cancelled."
                        + "plz.revoke.lost.marking.or."
                        + "do.form7.entry.or.instrument.is.paid"));
            }
        } else if (lodgmentTimes >= 0) { // UnLodged Cancellation
            outRemAIMas = new OutRemAIMas();
            outRemAIMas.setIsForm4Send(false);
        }

        if (rowSet.getString("countrycode") == null || rowSet.getString("countrycode").trim().equals("")) {
            outRemRegister.setStateCode(homeStateCode);
            outRemRegister.setCountryCode(homeCountryCode);
        }
        cInfo.setOutRemRegister(outRemRegister);
        cInfo.setOutRemAIMas(outRemAIMas);
        return cInfo;
    }

    private void checkCancellable(RowSet rowSet, OutRemRegister outRemRegister) throws RemoteException, SQLException {
        if (rowSet.getString("OFFICERID") == null || rowSet.getString("OFFICERID").trim().equals("")) {
            throw new DMEjbException(new ExCode("instrument.entered.not.authorized"));
        }
        if (rowSet.getString("INSTRUMENTOFTYPE") != null && rowSet.getString("INSTRUMENTOFTYPE").equalsIgnoreCase("A")
                && this.hasAIMasRecord(outRemRegister, "P")) {
            throw new DMEjbException(new ExCode("entry.can.not.be.cancelled.as.instrument.is.already.paid"));
        }
    }

    private long getGlAcctIsn2(String bankCode, String branchCode, String glAcctModule, String glAcctScheme,
            String glAcctNo) throws RemoteException {
        AccountKey accKey = new AccountKey();
        accKey.setBank(bankCode);
        accKey.setBranch(branchCode);
        accKey.setModule(glAcctModule);
        accKey.setScheme(glAcctScheme);
        accKey.setAcctNo(glAcctNo);
        GeneralLedger generalLedger = this.getAccountMgr().getGLAcctDetails(accKey);
        return generalLedger.getAcctIsn();
    }

    private GlobalCharge calcSlabCharge(String bankCode, String branchCode, String instrumentCode, double chargePOsAmount,
            Charge chargeCode) throws RemoteException {
        double sum = 0;
        String currDate = DateUtil.formatDate(AppParams.getBranchParam(bankCode, branchCode).getCurrentDay(),
                AppParams.getBankParam(bankCode).getDateFormat());

        Object[] args = new Object[9];
        int cnt = 0;
        args[cnt] = bankCode;      cnt = cnt + 1;
        args[cnt] = branchCode;     cnt = cnt + 1;
        args[cnt] = instrumentCode;     cnt = cnt + 1;
        args[cnt] = chargeCode.getChargeCode();      cnt = cnt + 1;
        args[cnt] = bankCode;      cnt = cnt + 1;
        args[cnt] = branchCode;        cnt = cnt + 1;
        args[cnt] = currDate;       cnt = cnt + 1;
        args[cnt] = instrumentCode;       cnt = cnt + 1;
        args[cnt] = chargeCode.getChargeCode();      cnt = cnt + 1;

        RowSet rowSet;
        try {
            rowSet = getDataMgr().getRowSet(
                    "SELECT * FROM REMCHARGES WHERE "
                            + "BANK= ? AND "
                            + "BRANCH= ? AND "
                            + "INSTRUMENTCODE = ? AND "
                            + "  CHARGECODE = ? AND "
                            + "EFFECTIVEDATE =(SELECT MAX(EFFECTIVEDATE) FROM  REMCHARGES WHERE "
                            + "BANK= ? AND "
                            + "BRANCH= ? AND "
                            + "EFFECTIVEDATE <= ? AND "
                            + "   INSTRUMENTCODE = ? AND "
                            + "CHARGECODE = ? "
                            + ") ORDER BY SLABAMOUNT ASC" , args);
            if (rowSet == null || !rowSet.first()) {
                Object[] noRecsTab = { "REMCHARGES" };
                throw new DMEjbException(new ExCode("no.recs.in.table", noRecsTab));
            }
            sum = sumSlabCharges(rowSet, chargePOsAmount);
            return populateChargeGl(bankCode, branchCode, chargeCode.getChargeCode(), sum);
        } catch (SQLException sqle) {
            Object[] sysErrTab = { "REMCHARGES" };
            throw new DMEjbException(new ExCode("error.fetch.table", sysErrTab));
        }
    }

    private double sumSlabCharges(RowSet rowSet, double chargePOsAmount) throws SQLException {
        double sum = 0;
        double calcAmount = 0;
        double slabAmount = 0, slabMaxAmount = 0;
        int chunkFlag = 0;
        GlobalCharge globalCharge;

        rowSet.beforeFirst();
        while (rowSet.next()) {
            globalCharge = new GlobalCharge(rowSet);
            slabAmount = rowSet.getDouble("SLABAMOUNT");
            if (chunkFlag == 1) {
                break;
            }
            if ((chargePOsAmount - slabAmount) > 0) {
                calcAmount = computeSlabAmount(rowSet, slabMaxAmount);
                sum = sum + calcAmount;
            } else {
                if (rowSet.getDouble("RATE") > 0) {
                    calcAmount = Math.ceil((chargePOsAmount - slabMaxAmount) * rowSet.getDouble("RATE"));
                    calcAmount = calcAmount / 100;
                    calcAmount = clampToRange(calcAmount, rowSet.getDouble("MINCHARGES"), rowSet.getDouble("MAXCHARGES"));
                } else {
                    calcAmount = Math.ceil((chargePOsAmount - slabMaxAmount) * rowSet.getDouble("RATESPER")
                            / rowSet.getDouble("MULTIPLEFACTOR"));
                    calcAmount = clampToRange(calcAmount, rowSet.getDouble("MINCHARGES"), rowSet.getDouble("MAXCHARGES"));
                }
                sum = sum + calcAmount;
                chunkFlag = 1;
            }
            slabMaxAmount = slabAmount;
        }
        if ((chargePOsAmount - slabAmount) > 0.00) {
            calcAmount = 0;
            throw new DMEjbException(new ExCode("slab.amount.out.of.range"));
        }
        rowSet.close();
        return sum;
    }

    private GlobalCharge loadRateCharge(String bankCode, String branchCode, String instrumentCode, double chargePOsAmount,
            Charge chargeCode) throws RemoteException {

        RowSet rowSet = null;
        String currDate = DateUtil.formatDate(AppParams.getBranchParam(bankCode, branchCode).getCurrentDay(),
                AppParams.getBankParam(bankCode).getDateFormat());

        Object[] args = new Object[10];
        int cnt = 0;
        args[cnt] = currDate;cnt = cnt + 1;
        args[cnt] = new Double(chargePOsAmount);cnt = cnt + 1;
        args[cnt] = bankCode;cnt = cnt + 1;
        args[cnt] = branchCode;cnt = cnt + 1;
        args[cnt] = instrumentCode;cnt = cnt + 1;
        args[cnt] = chargeCode.getChargeCode();cnt = cnt + 1;
        args[cnt] = bankCode;cnt = cnt + 1;
        args[cnt] = branchCode;cnt = cnt + 1;
        args[cnt] = instrumentCode;cnt = cnt + 1;
        args[cnt] = chargeCode.getChargeCode();

        try {
            rowSet = getDataMgr().getRowSet(
                    "SELECT * FROM (SELECT MAX(EFFECTIVEDATE) EFDATE,MIN(SLABAMOUNT) SLBAMT "
                            + "FROM REMCHARGES WHERE EFFECTIVEDATE <=? "
                            + " AND SLABAMOUNT >= ? AND BANK = ? AND BRANCH = ? AND INSTRUMENTCODE =? AND CHARGECODE =? )A,"
                            + "(SELECT EFFECTIVEDATE DT,RATE,SLABAMOUNT SAMT,MULTIPLEFACTOR,RATESPER,MINCHARGES,MAXCHARGES "
                            + " FROM REMCHARGES WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE =? "
                            + "AND CHARGECODE =? )B WHERE EFDATE = DT AND SLBAMT = SAMT" , args);

            if (rowSet == null || !rowSet.first()) {
                Object[] noRecsTab = { "REMCHARGES" };
                throw new DMEjbException(new ExCode("no.recs.in.table", noRecsTab));
            }
            return applyRateCharge(rowSet, bankCode, branchCode, chargePOsAmount, chargeCode);
        } catch (SQLException sqle) {
            Object[] sysErrTab = { "REMCHARGES" };
            throw new DMEjbException(new ExCode("error.fetch.table", sysErrTab));
        }
    }

    private GlobalCharge applyRateCharge(RowSet rowSet, String bankCode, String branchCode, double chargePOsAmount,
            Charge chargeCode) throws RemoteException, SQLException {

        GlobalCharge globalChargeGL = null;
        double amount = 0;
        rowSet.beforeFirst();
        while (rowSet.next()) {
            globalChargeGL = new GlobalCharge(rowSet);
            if (rowSet.getDouble("RATE") > 0) {
                amount = chargePOsAmount * rowSet.getDouble("RATE");
                amount = amount / 100;
                amount = clampToRange(amount, rowSet.getDouble("MINCHARGES"), rowSet.getDouble("MAXCHARGES"));
                globalChargeGL = populateChargeGl(bankCode, branchCode, chargeCode.getChargeCode(), amount);
            }
            if (rowSet.getDouble("RATE") == 0) {
                amount = Math.ceil(chargePOsAmount / rowSet.getDouble("MULTIPLEFACTOR")) * rowSet.getDouble("RATESPER");
                amount = clampToRange(amount, rowSet.getDouble("MINCHARGES"), rowSet.getDouble("MAXCHARGES"));
                globalChargeGL = populateChargeGl(bankCode, branchCode, chargeCode.getChargeCode(), amount);
            }
        }
        rowSet.close();
        return globalChargeGL;
    }

    private GlobalCharge populateChargeGl(String bankCode, String branchCode, String chargeCode, double amount)
            throws RemoteException {
        GlobalCharge globalCharge = null;
        GeneralLedger generalLedger = null;

        globalCharge = getMainMgr().fetchGlobalCharge(bankCode, branchCode, chargeCode);
        if (globalCharge != null) {
            generalLedger = fetchGeneralLedger(bankCode, branchCode, globalCharge.getGlAcctIsn());
            if (generalLedger != null) {
                globalCharge.setGlAcctModule(generalLedger.getModule());
                globalCharge.setGlAcctScheme(generalLedger.getScheme());
                globalCharge.setGlAcctNo(generalLedger.getAcctNo());
                globalCharge.setGlAcctIsn(generalLedger.getAcctIsn());
            }
            globalCharge.setChargeAmount(amount);
            globalCharge.setChargeCodeDesc(globalCharge.getChargeCodeDesc());
            System.out.println("total--------------------------:->" + amount);
            return globalCharge;
        } else {
            Object[] noRecsArray = { chargeCode, "GLOBALCHARGES" };
            throw new DMEjbException(new ExCode("charge.gl.head.not.defined.for.chargecode", noRecsArray));
        }
    }

    private double computeSlabAmount(RowSet rowSet, double calcMaxAmount) throws SQLException {
        double slabAmount = 0;

        if (rowSet.getDouble("rate") > 0) {
            slabAmount = (rowSet.getDouble("slabamount") - calcMaxAmount) * rowSet.getDouble("rate");
            slabAmount = slabAmount / 100;
            slabAmount = clampToRange(slabAmount, rowSet.getDouble("minCharges"), rowSet.getDouble("maxCharges"));
        } else {
            slabAmount = (rowSet.getDouble("slabamount") - calcMaxAmount) / rowSet.getDouble("MultipleFactor")
                    * rowSet.getDouble("ratesper");
            slabAmount = clampToRange(slabAmount, rowSet.getDouble("minCharges"), rowSet.getDouble("maxCharges"));
        }
        return slabAmount;
    }

    private double clampToRange(double amount, double minCharges, double maxCharges) {
        if (minCharges > 0 && minCharges > amount) {
            amount = minCharges;
        }
        if (maxCharges > 0 && maxCharges < amount) {
            amount = maxCharges;
        }
        return amount;
    }

    private String[] fetchBankAndBranchNames(String bank, String branch) throws RemoteException {
        WhereCondition whereCondition = new WhereCondition("A.BANK", "?");
        whereCondition.addAndClause("B.BRANCH", "?");
        whereCondition.addAndClause("A.BANK", "B.BANK");

        String query = new StringBuffer().append("SELECT A.BANKNAME,B.BRANCHNAME FROM BANKMASTER A,BRANCHMASTER B ")
                .append(whereCondition.toString()).toString();
        RowSet rowSet;
        String names[] = null;
        try {
            rowSet = getDataMgr().getRowSet(query, new Object[] { bank, branch });

            names = new String[rowSet.getMetaData().getColumnCount()];
            rowSet.beforeFirst();
            while (rowSet.next()) {
                names[0] = rowSet.getString(1);
                names[1] = rowSet.getString(2);
            }
        } catch (SQLException sqle) {
            Object[] sysErrTab = { "BANKMASTER" };
            throw new DMEjbException(new ExCode("error.fetch.bank.masters", sysErrTab), sqle);
        }
        return names;
    }

    private boolean hasAIMasRecord(OutRemRegister outRemRegister, String status) throws RemoteException {
        // checks if an outremaimas entry with the given paid/unpaid status exists
        int count = 0;
        QueryByExample example = new QueryByExample();
        OutRemAIMas outRemAIMas = (OutRemAIMas) example.makeExamplePO(outRemAIMasClass == null ? outRemAIMasClass = classForName("dm.persist.remit.OutRemAIMas") : outRemAIMasClass);

        outRemAIMas.setBank(outRemRegister.getBank());
        outRemAIMas.setBranch(outRemRegister.getBranch());
        outRemAIMas.setInstrumentCode(outRemRegister.getInstrumentCode());
        outRemAIMas.setInstrumentNo(outRemRegister.getInstrumentNo());
        outRemAIMas.setRegisterSerialNo(outRemRegister.getRegisterSerialNo());
        outRemAIMas.setPaidUnpaid(status);

        try {
            count = getDataMgr().getCountRows(example);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.fetch.count.rows"));
        }
        return (count == 0) ? false : true;
    }

    private int countHistoryLodgements(OutRemRegister outRemRegister) throws RemoteException {
        // returns no of times instrument has been lodged
        // returns 0 if instrument has not been lodged

        QueryByExample example = new QueryByExample();
        OutRemHistory outRemHistory = (OutRemHistory) example.makeExamplePO(outRemHistoryClass == null ? outRemHistoryClass = classForName("dm.persist.remit.OutRemHistory") : outRemHistoryClass);
        outRemHistory.setBank(outRemRegister.getBank());
        outRemHistory.setBranch(outRemRegister.getBranch());
        outRemHistory.setInstrumentCode(outRemRegister.getInstrumentCode());
        outRemHistory.setInstrumentNo(outRemRegister.getInstrumentNo());
        outRemHistory.setInstrumentSeries(outRemRegister.getInstrumentSeries());
        outRemHistory.setRegisterSerialNo(outRemRegister.getRegisterSerialNo());
        outRemHistory.setAction("L");

        int count = 0;
        try {
            count = getDataMgr().getCountRows(example);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.fetch.count.rows"));
        }
        return count;
    }

    private FixedCodeLookup fetchSanctionAuthority(String bank) {
        FixedCodeLookup fixedCodeLookup = null;
        Object[] noRecsTab = { "FIXEDCODESLOOKUP" };
        try {
            fixedCodeLookup = getCustMgr().fetchFixedCodeLookup(bank, "SANCTIONAUTHORITY");
            if (fixedCodeLookup == null) {
                throw new DMEjbException(new ExCode("no.recs.in.table", noRecsTab));
            }
        } catch (Exception e) {
            throw new DMEjbException(new ExCode("error.fetch.table", noRecsTab), e);
        }
        return fixedCodeLookup;
        // fetch sanction authority
    }

    private boolean checkAdviseMarked(ReportFormInfo reportFormInfo, long instrumentNo) throws RemoteException {
        WhereCondition whereCondition = new WhereCondition("A.BANK", "?");
        whereCondition.addAndClause("A.BRANCH", "?");
        whereCondition.addAndClause("A.INSTRUMENTCODE", "?");
        whereCondition.addAndClause("B.INSTRNO", "'" + instrumentNo + "'");
        whereCondition.addAndClause("A.INSTSTATUS", 0, "(" + reportFormInfo.getInstrumentStatus() + ")");
        whereCondition.addAndClause("A.BANK", "B.BANK");
        whereCondition.addAndClause("A.BRANCH", "B.BRANCH");
        whereCondition.addAndClause("A.INSTAUTH", "'A'");
        whereCondition.addAndClause("A.ADVBATCHNO", "B.ADVBATCHNO");
        whereCondition.addAndClause("A.OFFICERID",11,"");
        

        RowSet rowSet;
        String query = new StringBuffer().append(
                "SELECT   B.INSTRNO, B.INSTRSERIES, B.BENEFICIARY FROM REMADVISEHEADER A, REMADVISEDETAIL B ")
                .append(whereCondition.toString()).toString();
        Object[] args = { reportFormInfo.getBankCode(), reportFormInfo.getBranchCode(),
                reportFormInfo.getInstrumentCode() };

        try {
            rowSet = getDataMgr().getRowSet(query, args);
            if (rowSet == null || !rowSet.first()) {
                Object[] noRecsTab = { new Long(instrumentNo) };
                throw new DMEjbException(new ExCode("instrument.not.marked.or.lost.and.pending.for.authorisation", noRecsTab));
            } else {
                return true;
            }
        } catch (SQLException sqle) {
            Object[] sysErrTab = { "REMADVISEDETAIL" };
            throw new DMEjbException(new ExCode("error.fetch.table", sysErrTab), sqle);
        }
    }

    private boolean checkOutRemMarked(ReportFormInfo reportFormInfo, long instrumentNo) throws RemoteException {

        WhereCondition whereCondition = new WhereCondition("A.BANK", "?");
        whereCondition.addAndClause("A.BRANCH", "?");
        whereCondition.addAndClause("OFFICERID",11,"");
        whereCondition.addAndClause("A.INSTRUMENTCODE", "?");
        whereCondition.addAndClause("A.INSTRUMENTNO", "'" + instrumentNo + "'");
        whereCondition.addAndClause("A.INSTRUMENTSTATUS", 0, "(" + reportFormInfo.getInstrumentStatus() + ")");
        whereCondition.addAndClause("A.BANK", "B.BANK");
        whereCondition.addAndClause("A.INSTRUMENTCODE", "B.INSTRUMENTCODE");
        whereCondition.addAndClause("A.CURRENCYCODE", "B.CURRENCYCODE");
        String whereClause = whereCondition.toString();

        String query = new StringBuffer()
                .append(
                        "SELECT A.INSTRUMENTSERIES, A.INSTRUMENTNO, A.PURCHASER, A.REGISTERSRNO, A.CURRENCYCODE, A.DTOFISSUE, "
                                + "RVLDTNALLOWED, IWREMITALLOWED, OWREMITALLOWED, DENOMREQUIRED FROM OUTREMREGISTER A, INSTRUMENTTYPES B ")
                .append(whereClause).append(
                        " AND A.REGISTERSRNO NOT IN (SELECT OH.REGISTERSRNO FROM OUTREMHISTORY OH ")
                        .append("WHERE A.BANK = OH.BANK AND A.BRANCH = OH.BRANCH AND A.REGISTERSRNO = OH.REGISTERSRNO AND OH.OFFICERID IS NULL)").toString();
        Object[] args = { reportFormInfo.getBankCode(), reportFormInfo.getBranchCode(),
                reportFormInfo.getInstrumentCode() };

        RowSet rowSet;
        try {
            rowSet = getDataMgr().getRowSet(query, args);
            if (rowSet == null || !rowSet.first()) {
                Object[] noRecsTab = { new Long(instrumentNo) };
                ExCode eb = new ExCode("instrument.not.marked.or.lost.and.pending.for.authorisation", noRecsTab);
                if (reportFormInfo.getInstrumentStatus().equals("'I','D'")) {
                    eb = new ExCode("instrument.not.applicable.for.form4", noRecsTab);
                }
                throw new DMEjbException(eb);
            } else {
                return true;
            }
        } catch (SQLException sqle) {
            Object[] sysErrTab = { "OUTREMREGISTER" };
            throw new DMEjbException(new ExCode("error.fetch.table", sysErrTab), sqle);
        }
    }

    private void validateScheduleFor(TCGCSchedules schedule) {
        if (schedule.getScheduleFor() != null && schedule.getScheduleFor().equals("")) {
            throw new DMEjbException(new ExCode("schedule.for.parameter.is.not.defined"));
        }
    }

    private TCGCSchedules fetchSchedule(String bank, String branch, long scheduleNo) throws RemoteException {
        QueryByExample example = new QueryByExample();
        TCGCSchedules schedules = null;
        schedules = (TCGCSchedules) example.makeExamplePO(instrumentTypeClass2 == null ? instrumentTypeClass2 = classForName("dm.persist.remit.TCGCSchedules")
                : instrumentTypeClass2);
        schedules.setBank(bank);
        schedules.setBranch(branch);
        schedules.setScheduleStatus("O");
        schedules.setScheduleNo(scheduleNo);

        try {
            schedules = (TCGCSchedules) getDataMgr().getPO(example);
        } catch (SQLException e) {
            Object[] noRecsTab = { "TCGCSCHEDULES" };
            throw new DMEjbException(new ExCode("error.fetch.table", noRecsTab), e);
        }
        if (null == schedules) {
            Object[] noRecsTab = { "TCGCSCHEDULES" };
            throw new DMEjbException(new ExCode("no.recs.in.table", noRecsTab));
        }

        return schedules;
    }

    private void checkNoPendingIssue(String bank, String branch, long scheduleNo) throws RemoteException {
        QueryByExample qExample = new QueryByExample();
        TCGCIssueDetails tcgcIssueDetails = (TCGCIssueDetails) qExample.makeExamplePO(tcgcIssueDetailsClass == null ? tcgcIssueDetailsClass = classForName("dm.persist.remit.TCGCIssueDetails")
                : tcgcIssueDetailsClass);
        int rowCnt = 0;
        tcgcIssueDetails.setBank(bank);
        tcgcIssueDetails.setBranch(branch);
        tcgcIssueDetails.setScheduleNumber(scheduleNo);
        qExample.addRestriction("OfficerId", 10);
        try {
            rowCnt = getDataMgr().getCountRows(qExample);
        } catch (SQLException sqle) {
            Object[] noRecsTab = { "TCGCISSUEDETAILS" };
            throw new DMEjbException(new ExCode("error.fetch.table", noRecsTab), sqle);
        }
        if (rowCnt > 0) {
            throw new DMEjbException(new ExCode("issue.batch.is.pending.for.this.schedule"));
        }

    }

    public ForeignExchangeAgent fetchForexAgent(String bank, String branch, String agentCode) throws RemoteException {
        ForeignExchangeAgent agent = null;
        QueryByExample example = new QueryByExample();
        agent = (ForeignExchangeAgent) example.makeExamplePO(forexAgentClass == null ? forexAgentClass = classForName("dm.persist.remit.ForeignExchangeAgent") : forexAgentClass);
        agent.setBank(bank);
        agent.setBranch(branch);
        agent.setAgentCode(agentCode);
        try {
            agent = (ForeignExchangeAgent) getDataMgr().getPO(example);
        } catch (SQLException e) {
            Object[] noRecsTab = { "FOREXAGENTS" };
            throw new DMEjbException(new ExCode("error.fetch.table", noRecsTab), e);
        }
        return agent;
    }

    private int postRegisterEntries(InRemRegister inRemRegister) throws RemoteException {
        // debit and credit transfer details, then the header, all under one sequence number
        int seqNo = reserveSequenceNos(inRemRegister.getBank(), inRemRegister.getBranch());
        insertTransferDetail(inRemRegister, seqNo, "TRDR");
        insertTransferDetail(inRemRegister, seqNo, "TRCR");
        insertTransferHeader(inRemRegister, seqNo, "TRDR");
        authoriseReconTxn(inRemRegister, seqNo);

        return seqNo;
    }

}
