package dm.bean.remit;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.common.BranchParam;
import dm.persist.common.DMPersist;
import dm.persist.common.MASBranchMaster;
import dm.persist.common.SPInfo;
import dm.persist.remit.InRemRegister;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.LostInstrument;
import dm.persist.remit.OutRemRegister;
import dm.persist.remit.RemitInstrumentInfo;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Hashtable;
import javax.sql.RowSet;

public class RemitMgrEJB extends DMBean {

    /**
     * Submits the recon transaction for authorisation under type "A". lastSeqNo is the number
     * obtained from reserveSequenceNos. The eight values fill the first eight placeholders, and
     * the two entries in parmtypes type the last two.
     */
    private void authoriseReconTxn(InRemRegister inremreg, int lastSeqNo) throws RemoteException {
        String txndesc, txntype, userid, bank, erroritem, branch;
        bank = inremreg.getBank();
        branch = inremreg.getBranch();
        // Example: series "AB" and number 123 give "TO DD RECON AB, 123". The same text is built
        // in insertTransferHeader and insertTransferDetail.
        txndesc = "TO DD RECON " + inremreg.getInstrumentSeries() + ", " + inremreg.getInstrumentNo();
        txntype = "A";
        userid = inremreg.getUserId();
        erroritem = "";
        Object[] parms = {bank, branch, inremreg.getRecdate(), txntype, userid, new Integer(lastSeqNo),
            "T", erroritem};
        int[] parmtypes = {Types.INTEGER, Types.VARCHAR};
        try {
            IDataMgr dataMgr = getDataMgr();
            SPInfo spinfo = dataMgr.callProcedure("{CALL DMSP_AUTHORISETXN(?,?,?,?,?,?,?,?,?,?)}", parms, parmtypes);
        } catch (SQLException ex) {
            Object[] args = {"AUTHORISETXN"};
            throw new DMEjbException(new ExCode("proc.call.exception", args), ex);
        }
    }

    /**
     * Writes the "HDR" row of a transfer against the head office account. The 24 values must stay
     * in the order of the 24 placeholders.
     */
    private void insertTransferHeader(InRemRegister inremreg, int cnt,
            String txntype) throws RemoteException {
        String bank, branch, remarks;
        bank = inremreg.getBank();
        branch = inremreg.getBranch();
        remarks = "TO DD RECON " + inremreg.getInstrumentSeries() + ", " + inremreg.getInstrumentNo();
        AccountKey acc = fetchHeadOfficeAccountKey(bank);
        // The first value tells the procedure whether this is a header ("HDR") or a detail ("DTL")
        // row. cnt is passed through unchanged.
        Object[] parms = {"HDR", new Integer(cnt), inremreg.getRecdate(), txntype, bank, branch,
            acc.getModule(), acc.getScheme(), acc.getAcctNo(), new Long(acc.getAcctISN()),
            inremreg.getCurrencyCode(), new Double(inremreg.getInstrumentAmount()), new Long(1),
            inremreg.getCurrencyCode(), new Double(inremreg.getInstrumentAmount()),
            inremreg.getInstrumentCode(), new Long(inremreg.getInstrumentNo()),
            inremreg.getStatementdate(), remarks, "E", inremreg.getRecdate(), "N", "N", inremreg.getUserId()
        };
        int[] parmtypes = {};
        try {
            IDataMgr dataMgr = getDataMgr();
            SPInfo spinfo = dataMgr.callProcedure(
                    "{CALL DMSP_INSTRANSFER(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}", parms, parmtypes);
        } catch (SQLException ex) {
            Object[] args = {"TRANSFERHEADER"};
            throw new DMEjbException(new ExCode("error.ins.table", args), ex);
        }
    }

    /**
     * Writes a "DTL" row. Type "TRDR", in any case, posts to the head office account. Every other
     * type posts to the instrument's own account.
     */
    private void insertTransferDetail(InRemRegister inremreg, int cnt, String txntype) throws RemoteException {
        String bank, branch, remarks;
        bank = inremreg.getBank();
        branch = inremreg.getBranch();
        remarks = "TO DD RECON " + inremreg.getInstrumentSeries() + ", " + inremreg.getInstrumentNo();
        AccountKey acc = null;
        if (txntype.equalsIgnoreCase("TRDR")) {
            acc = fetchHeadOfficeAccountKey(bank);
        } else {
            acc = fetchInstrumentAccountKey(bank, inremreg.getInstrumentCode());
            // Only the first "TO" changes, which is the prefix. "TO DD RECON AB, 123" becomes "BY
            // DD RECON AB, 123".
            remarks = remarks.replaceFirst("TO", "BY");
        }
        Object[] parms = {"DTL", new Integer(cnt), inremreg.getRecdate(), txntype, bank, branch,
            acc.getModule(), acc.getScheme(), acc.getAcctNo(), new Long(acc.getAcctISN()),
            inremreg.getCurrencyCode(), new Double(inremreg.getInstrumentAmount()), new Long(1),
            inremreg.getCurrencyCode(), new Double(inremreg.getInstrumentAmount()),
            inremreg.getInstrumentCode(), new Long(inremreg.getInstrumentNo()),
            inremreg.getStatementdate(), remarks, "E", inremreg.getRecdate(), "N", "N", inremreg.getUserId()
        };
        int[] parmtypes = {};
        try {
            IDataMgr dataMgr = getDataMgr();
            SPInfo spinfo = dataMgr.callProcedure(
                    "{CALL DMSP_INSTRANSFER(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}", parms, parmtypes);
        } catch (SQLException ex) {
            Object[] args = {"TRANSFERDETAIL"};
            throw new DMEjbException(new ExCode("error.ins.table", args), ex);
        }
    }

    /**
     * Reads the account linked to an instrument code. The account number is padded before it is
     * returned, so callers always get the padded form.
     */
    private AccountKey fetchInstrumentAccountKey(String bank, String inscode) throws RemoteException {
        String sql = "SELECT " + "INSTRBANK, INSTRBRANCH, INSTRMODULE, INSTRSCHEME, " +
                "INSTRACCOUNTNO, INSTRMNTGLISN FROM INSTRUMENTTYPES " + "WHERE BANK=? AND INSTRUMENTCODE=?";
        Object[] parms = {bank, inscode};
        AccountKey acc = null;
        try {
            IDataMgr dataMgr = getDataMgr();
            RowSet rs = dataMgr.getRowSet(sql, parms);
            rs.first();
            acc = new AccountKey();
            acc.setBank(rs.getString("INSTRBANK"));
            acc.setBranch(rs.getString("INSTRBRANCH"));
            acc.setModule(rs.getString("INSTRMODULE"));
            acc.setScheme(rs.getString("INSTRSCHEME"));
            acc.setAcctNo(rs.getString("INSTRACCOUNTNO"));
            acc.setAcctISN(rs.getLong("INSTRMNTGLISN"));
        } catch (SQLException ex) {
            Object[] args = {"INSTRUMENTTYPES"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
        // Padding runs after the row is read because it needs the whole key built from it.
        String padded = getAccountMgr().padAccountNo(acc);
        acc.setAcctNo(padded);
        return acc;
    }

    /**
     * The row is selected by the fixed branch code alone. The bank argument is only copied into
     * the key and plays no part in the lookup.
     */
    private AccountKey fetchHeadOfficeAccountKey(String bank) throws RemoteException {
        String sql = "SELECT * FROM BRANCHMASTER_HO WHERE BRANCH=?";
        String branch = "SCB";
        Object[] parms = {branch};
        AccountKey acc = null;
        try {
            IDataMgr dataMgr = getDataMgr();
            RowSet rs = dataMgr.getRowSet(sql, parms);
            rs.first();
            acc = new AccountKey();
            acc.setBank(bank);
            acc.setBranch(rs.getString("BRANCH"));
            acc.setModule(rs.getString("MODULE"));
            acc.setScheme(rs.getString("SCHEME"));
            acc.setAcctNo(rs.getString("ACCOUNTNO"));
            acc.setAcctISN(rs.getLong("ACCOUNTISN"));
        } catch (SQLException ex) {
            Object[] args = {"BRANCHMASTER_HO"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
        String padded = getAccountMgr().padAccountNo(acc);
        acc.setAcctNo(padded);
        return acc;
    }

    /**
     * Reserves one number (cnt is 1) from sequence "B" for the bank and branch. The first four
     * placeholders are inputs. The single INTEGER type pairs with the fifth, whose value getInt
     * returns.
     */
    private int reserveSequenceNos(String bank, String branch) {
        int cnt = 1;
        String sName = "B";
        IDataMgr dataMgr = getDataMgr();
        SPInfo spinfo = null;
        Object[] parms = {bank, branch, sName, new Integer(cnt)};
        int[] parmtypes = {Types.INTEGER};
        try {
            spinfo = dataMgr.callProcedure("{CALL DMSP_RESERVESEQUENCENOS(?,?,?,?,?)}", parms, parmtypes);
        } catch (Exception e) {
            throw new DMEjbException(new ExCode("error.generating.reserve.sequence.nos"));
        }
        return spinfo.getInt();
    }

    /**
     * With isAuthorised, this matches rows with instrument status "A" and record status "N".
     * Without it, only record status "E" is matched. Results are ordered by the branch-from value
     * passed through DMSF_CHARTONUMBERORDER.
     */
    private InRemRegister[] fetchInRemRegisters(String bank, String branch, String insCode,
            boolean isAuthorised) throws RemoteException {
        IDataMgr dataMgr = getDataMgr();
        DMPersist[] list = null;
        try {
            String[] orderbybrfrom = {"DMSF_CHARTONUMBERORDER(BRANCHFROM)"};
            QueryByExample qbe = new QueryByExample();
            Class CLS = InRemRegister.class;
            InRemRegister inremreg = (InRemRegister) qbe.makeExamplePO(CLS);
            inremreg.setBank(bank);
            inremreg.setBranch(branch);
            inremreg.setInstrumentCode(insCode);
            qbe.setOrderByFields(orderbybrfrom);
            if (isAuthorised) {
                inremreg.setInstrumentStatus("A");
                inremreg.setRecstatus("N");
            } else {
                inremreg.setRecstatus("E");
            }
            list = dataMgr.getPOList(qbe);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.fetching.recon.details"));
        }
        return loadBranchFromDescs(list);
    }

    /**
     * A null list returns null, not an empty array. Each entry gets its paid-by branch and its
     * branch-from description filled in.
     */
    private InRemRegister[] loadBranchFromDescs(DMPersist[] list) throws RemoteException {
        InRemRegister[] inremreg = null;
        if (list != null) {
            int count = list.length;
            inremreg = new InRemRegister[count];
            String branchdesc = "";
            for (int i = 0; i < count; i++) {
                inremreg[i] = (InRemRegister) list[i];
                inremreg[i] = fillPaidByBranch(inremreg[i]);
                // A non-empty branch-from must hold only digits, because Integer.parseInt throws
                // on anything else.
                if (inremreg[i].getBranchFrom().length() > 0) {
                    branchdesc = fetchMasterBranchName(Integer.parseInt(inremreg[i].getBranchFrom()));
                }
                inremreg[i].setBranchFromDesc(branchdesc);
            }
        }
        return inremreg;
    }

    /**
     * Only the first matching row is used. When nothing matches, the paid-by fields are left as
     * they were.
     */
    private InRemRegister fillPaidByBranch(InRemRegister inremreg) throws RemoteException {
        String sql = "SELECT a.REMOTEBRANCH, C.BRANCHNAME FROM BRANCHWISEGL a, inremregister b, " +
                "BRANCHMASTER C WHERE a.module = b.benemodule AND a.scheme = b.benescheme AND " +
                "a.accountno = b.beneaccountno AND A.REMOTEBRANCH=C.BRANCH AND " + "a.bank = ? AND a.branch = ? AND A.MODULE = ? " +
                "AND A.SCHEME = ? AND A.ACCOUNTNO = ? AND txnname = ?";
        Object[] parms = {inremreg.getBank(), inremreg.getBranch(), inremreg.getBeneficiaryModule(),
            inremreg.getBeneficiaryScheme(), inremreg.getBeneficiaryAcctNo(), "SERVICEBRANCH"
        };
        try {
            IDataMgr dataMgr = getDataMgr();
            RowSet rs = dataMgr.getRowSet(sql, parms);
            if (rs != null && rs.first()) {
                inremreg.setPaidByBranch(rs.getString("REMOTEBRANCH"));
                inremreg.setPaidByBranchDesc(rs.getString("BRANCHNAME"));
            }
        } catch (SQLException sqle) {
            throw new DMEjbException(new ExCode("error.fetching.remote.branch.name"));
        }
        return inremreg;
    }

    /**
     * Returns "" rather than failing when no master branch has that number.
     */
    private String fetchMasterBranchName(int masbranch) throws RemoteException {
        IDataMgr dataMgr = getDataMgr();
        MASBranchMaster branch = null;
        try {
            QueryByExample qbe = new QueryByExample();
            Class MASBRANCHMASTER = MASBranchMaster.class;
            branch = (MASBranchMaster) qbe.makeExamplePO(MASBRANCHMASTER);
            branch.setMasterBranch(masbranch);
            branch = (MASBranchMaster) dataMgr.getPO(qbe);
            if (branch == null) {
                return "";
            }
            return branch.getMasterBranchName();
        } catch (SQLException sqle) {
            Object[] parms = {new Integer(masbranch)};
            throw new DMEjbException(new ExCode("error.fetching.mas.branch.name", parms));
        }
    }

    /**
     * Reloads the stored outward register entry and returns it in info in place of the caller's
     * copy. Type 1 checks that the instrument can be marked lost. Type 2 checks that it can be
     * revoked and loads the lost reason. Any other type only fills in the names.
     */
    public RemitInstrumentInfo fetchLostOrRevokeInstrumentDetails(RemitInstrumentInfo info) throws RemoteException {
        OutRemRegister outrem = info.getOutRemRegister();
        OutRemRegister fromreg = null;
        String bank = outrem.getBank();
        String branch = outrem.getBranch();
        String currency = "";
        String bfrom = "";
        BranchParam bparam = AppParams.getBranchParam(bank, branch);
        // Fails unless the instrument code allows outward remittance.
        InstrumentType inst = fetchInstrumentTypeForOutward(bank, outrem.getInstrumentCode(), true);
        boolean currency_ok = validateCurrencyAllowed(bank, outrem.getInstrumentCode(), bparam.getBaseCurrency(), bparam.isMultiCurrency(),
                inst.getCurrencyCode());
        fromreg = fetchOutRemRegister4(outrem);
        // For instrument-of-type "A" or "M", the drawee bank and branch must be numeric strings.
        String drawnon = getDraweeBankName(fromreg.getDraweeBank(), inst.getInstrumentOfType());
        String drawnat = getBranchNameForMode(fromreg.getDraweeBank(), fromreg.getDraweeBranch(), inst.getInstrumentOfType());
        info.setDraweeBankName(drawnon);
        info.setDraweeBranchName(drawnat);
        // For mode "C" no account is read, so the long account name stays unset.
        if (!fromreg.getModeOfPayment().equals("C")) {
            AccountKey acc = new AccountKey(fromreg.getBank(), fromreg.getBranch(),
                    fromreg.getModule(), fromreg.getScheme(), fromreg.getAcctNo());
            info.setAcctNameLong(getAccountMgr().getAccount(acc, true).getNameLong());
        }
        info.setOutRemRegister(fromreg);
        if (info.getTxnType() == 1) { // mark instrument lost
            validateCancellable(fromreg.getInstrumentStatus(), fromreg.getOfficerId());
        } else if (info.getTxnType() == 2) { // revoke a lost instrument
            String reason = getLostInstrumentReason(bank, branch, fromreg.getInstrumentCode(),
                    fromreg.getInstrumentSeries(), fromreg.getInstrumentNo());
            info.setReason(reason);
            checkMarkedLost(fromreg.getInstrumentStatus());
        }
        return info;
    }

    private String getDraweeBankName(String draweebank, String instrumentOfType) throws RemoteException {
        if (instrumentOfType.equalsIgnoreCase("A") || instrumentOfType.equalsIgnoreCase("M")) {
            return getMainMgr().fetchMASBankMaster(Integer.parseInt(draweebank), instrumentOfType).getMasterBankName();
        }
        return getMainMgr().fetchBankMaster(draweebank).getBankName();
    }

    private String getBranchNameForMode(String bank, String branch, String modeofpay) throws RemoteException {
        if (modeofpay.equalsIgnoreCase("A") || modeofpay.equalsIgnoreCase("M")) {
            return getMainMgr().fetchMASBranchMaster(Integer.parseInt(bank), Integer.parseInt(branch), modeofpay).getMasterBranchName();
        }
        return getMainMgr().fetchBranchMaster(bank, branch).getBranchName();
    }

    /**
     * Fails first on an unknown instrument code. After that, a branch without multi-currency only
     * accepts an instrument currency equal to its base currency, compared without case. It never
     * returns false.
     */
    private boolean validateCurrencyAllowed(String bank, String instrumentCode,
            String baseCurr, boolean multitype, String currCode) throws RemoteException {
        validateInstrumentCode2(bank, instrumentCode);
        if (multitype == false && !currCode.equalsIgnoreCase(baseCurr)) {
            throw new DMEjbException(
                    new ExCode("foreign.currency.instrument.is.not.allowed.for.this.user"));
        }
        return true;
    }

    private boolean validateInstrumentCode2(String bank, String insCode) throws RemoteException {
        int recCount = 0;
        QueryByExample qbe = new QueryByExample();
        Class INSTRUMENTTYPE = InstrumentType.class;
        InstrumentType inst = (InstrumentType) qbe.makeExamplePO(INSTRUMENTTYPE);
        inst.setBank(bank);
        inst.setInstrumentCode(insCode);
        try {
            IDataMgr dataMgr = getDataMgr();
            recCount = dataMgr.getCountRows(qbe);
        } catch (SQLException ex) {
            Object[] args = {"INSTRUMENTTYPES"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
        if (recCount <= 0) {
            Object[] args = {insCode};
            throw new DMEjbException(new ExCode("invalid.instrument.code", args));
        }
        return true;
    }

    private InstrumentType fetchInstrumentTypeForOutward(String bank,
            String insCode, boolean forOutward) throws RemoteException {
        InstrumentType inst = null;
        QueryByExample qbe = new QueryByExample();
        Class INSTRUMENTTYPE = InstrumentType.class;
        inst = (InstrumentType) qbe.makeExamplePO(INSTRUMENTTYPE);
        inst.setBank(bank);
        inst.setInstrumentCode(insCode);
        inst.setIsOutwardRemitAllowed(forOutward);
        inst.forceUpdate("isOutwardRemitAllowed");
        try {
            IDataMgr dataMgr = getDataMgr();
            inst = (InstrumentType) dataMgr.getPO(qbe);
        } catch (SQLException ex) {
            Object[] args = {"INSTRUMENTTYPES"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
        if (inst == null) {
            Object[] args = {"INSTRUMENTTYPES"};
            throw new DMEjbException(new ExCode("no.recs.in.table", args));
        }
        return inst;
    }

    /**
     * Matches on bank, branch, series, code, number and register serial number. A missing row is
     * an error, never null.
     */
    private OutRemRegister fetchOutRemRegister4(OutRemRegister outreg) throws RemoteException {
        OutRemRegister fromreg = null;
        QueryByExample qbe = new QueryByExample();
        Class OUTREMREGISTER = OutRemRegister.class;
        fromreg = (OutRemRegister) qbe.makeExamplePO(OUTREMREGISTER);
        fromreg.setBank(outreg.getBank());
        fromreg.setBranch(outreg.getBranch());
        fromreg.setInstrumentSeries(outreg.getInstrumentSeries());
        fromreg.setInstrumentCode(outreg.getInstrumentCode());
        fromreg.setInstrumentNo(outreg.getInstrumentNo());
        fromreg.setRegisterSerialNo(outreg.getRegisterSerialNo());
        try {
            fromreg = (OutRemRegister) getDataMgr().getPO(qbe);
        } catch (SQLException ex) {
            Object[] args = {"OUTREMREGISTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
        if (fromreg == null) {
            Object[] args = {"OUTREMREGISTER"};
            throw new DMEjbException(new ExCode("no.recs.in.table", args));
        }
        return fromreg;
    }

    /**
     * Runs the status checks in order, so the first failing rule decides the message: cancelled,
     * paid, already lost, then issue not yet authorised.
     */
    private boolean validateCancellable(String instrumentStatus, String officerid) throws DMEjbException {
        checkKeyExists(instrumentStatus);
        checkNotPaid(instrumentStatus);
        checkNotLost(instrumentStatus);
        checkNoPendingIssue(instrumentStatus, officerid);
        return true;
    }

    private boolean checkKeyExists(String status) throws DMEjbException {
        if (status.equalsIgnoreCase("C")) {
            throw new DMEjbException(
                    new ExCode("instrument.entry.already.cancelled"));
        }
        return true;
    }

    private boolean checkNotPaid(String status) throws DMEjbException {
        if (status.equalsIgnoreCase("P")) {
            throw new DMEjbException(
                    new ExCode("instrument.entry.already.paid"));
        }
        return true;
    }

    private boolean checkNotLost(String status) throws DMEjbException {
        if (status.equalsIgnoreCase("L")) {
            throw new DMEjbException(
                    new ExCode("instrument.entry.is.marked.lost"));
        }
        return true;
    }

    /**
     * A blank status counts like "I" or "D". With no officer id, the issue is taken as still
     * waiting for authorisation.
     */
    private boolean checkNoPendingIssue(String status, String officerid) throws DMEjbException {
        if (status.equalsIgnoreCase("I") || status.equalsIgnoreCase("D") || status.trim().equals("")) {
            if (officerid.trim().equals("")) {
                throw new DMEjbException(
                        new ExCode("instrument.issue.for.this.instrument.has.been.pending.for.auth"));
            }
        }
        return true;
    }

    private String getLostInstrumentReason(String bank,
            String branch,
            String instrumentCode,
            String instrumentSeries,
            long instrumentNo) throws RemoteException {
        LostInstrument lost = fetchLostInstrument(bank, branch, instrumentCode, instrumentSeries,
                instrumentNo);
        if (lost == null) {
            throw new DMEjbException(new ExCode("no.such.instrument.entry.in.lost.instrument"));
        }
        checkLostInstrumentPending(lost.getOfficerId(), lost.getInstrumentStatus(), lost.getRevokeOfficerId());
        return lost.getReason();
    }

    /**
     * The order of these checks matters. A revoke ("R") that already has a revoke officer must be
     * reported as done before the general "R" check reports it as pending.
     */
    private boolean checkLostInstrumentPending(String officerid, String status, String revokeofficerid) throws DMEjbException {
        if (officerid.trim().equals("")) {
            throw new DMEjbException(new ExCode("instrument.marked.lost.is.pending.for.auth"));
        }
        if (status.equalsIgnoreCase("R") && !revokeofficerid.trim().equals("")) {
            throw new DMEjbException(new ExCode("instrument.is.already.revoked.and.authorised"));
        }
        if (status.equalsIgnoreCase("R")) {
            throw new DMEjbException(new ExCode("instrument.is.revoked.and.pending.for.auth"));
        }
        return true;
    }

    private boolean checkRevokable(String status) {
        checkNotPaid(status);
        checkKey(status);
        if (status.equalsIgnoreCase("L")) {
            throw new DMEjbException(new ExCode("instrument.entry.is.marked.lost"));
        }
        return true;
    }

    /**
     * The instrument must be neither cancelled nor paid, and must currently have status "L".
     */
    private boolean checkMarkedLost(String status) {
        checkKeyExists(status);
        checkNotPaid(status);
        if (!status.equalsIgnoreCase("L")) {
            throw new DMEjbException(new ExCode("instrument.entry.is.not.marked.lost"));
        }
        return true;
    }

    /**
     * Returns null when no lost entry matches. getLostInstrumentReason turns that into an error.
     */
    private LostInstrument fetchLostInstrument(String bank,
            String branch,
            String instrumentCode,
            String instrumentSeries,
            long instrumentNo) throws RemoteException {
        LostInstrument fromreg = null;
        QueryByExample qbe = new QueryByExample();
        Class LOSTINSTRUMENT = LostInstrument.class;
        fromreg = (LostInstrument) qbe.makeExamplePO(LOSTINSTRUMENT);
        fromreg.setBank(bank);
        fromreg.setBranch(branch);
        fromreg.setInstrumentCode(instrumentCode);
        fromreg.setInstrumentSeries(instrumentSeries);
        fromreg.setInstrumentNo(instrumentNo);
        try {
            fromreg = (LostInstrument) getDataMgr().getPO(qbe);
        } catch (SQLException ex) {
            Object[] args = {"LOSTINSTRUMENTS"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
        return fromreg;
    }

    /**
     * The lost entry is saved first for every type. Type 1 then marks the register entry lost and
     * updates the lost register. Type 2 revokes it. Other types stop after the save.
     */
    public void updateOrInertLostInstrument(RemitInstrumentInfo info) throws RemoteException {
        OutRemRegister outrem = info.getOutRemRegister();
        saveLostInstrument(outrem, info.getUserCode(), info.getReason(), info.getTxnType(),
                info.getShortDesc());
        if (info.getTxnType() == 1) {
            markInstrumentLost(outrem, info.getReason(), info.getUserCode());
            updateLostRegister(outrem);
        } else if (info.getTxnType() == 2) {
            revokeLostInstrument(outrem, info.getUserCode());
        }
    }

    /**
     * inreq carries the new values and inrem, built through qbe, is the row key. Keys missing from
     * updatetab give null values. Key "instrno1" must hold a Long: if it is missing the unboxing
     * throws NullPointerException, and any other type throws ClassCastException.
     */
    public void updateInrem(String bank, String branch, Hashtable updatetab) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        Class CLA = InRemRegister.class;
        InRemRegister inrem = (InRemRegister) qbe.makeExamplePO(CLA);
        InRemRegister inreq = new InRemRegister();
        // Primitive fields on inreq start as null so that only the fields set below count as new
        // values.
        inreq.initPrimitivesAsNull();
        inreq.setBankFrom((String) updatetab.get("bank1"));
        inreq.setBranchFrom((String) updatetab.get("branch1"));
        inreq.setBeneficiaryAddr1((String) updatetab.get("addr1"));
        inreq.setBeneficiaryAddr2((String) updatetab.get("addr2"));
        inreq.setBeneficiaryAddr3((String) updatetab.get("addr3"));
        inreq.setDateOfIssue((Date) updatetab.get("dateofissue"));
        inreq.setEffectiveDate((Date) updatetab.get("effectiveDate1"));
        inreq.setBeneficiaryState((String) updatetab.get("state1"));
        inreq.setBeneficiaryPinCode((String) updatetab.get("pincode"));
        inreq.setBeneficiaryCity((String) updatetab.get("city"));
        inreq.setBeneficiaryCountry((String) updatetab.get("country1"));
        inrem.setBank(bank);
        inrem.setBranch(branch);
        inrem.setInstrumentSeries((String) updatetab.get("insereis1"));
        inrem.setInstrumentNo(((Long) updatetab.get("instrno1")).longValue());
        inrem.setInstrumentCode((String) updatetab.get("inscode1"));
        try {
            getDataMgr().updatePO(inreq, qbe);
        } catch (SQLException ex) {
            Object[] args = {"INREMREGISTER"};
            throw new DMEjbException(new ExCode("error.upd.table", args), ex);
        }

    }
}
