package dm.bean.remit;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.ChangesTxn;
import dm.persist.accounts.ChargeOption;
import dm.persist.accounts.CustomerAccount;
import dm.persist.common.AuditTrail;
import dm.persist.common.Charge;
import dm.persist.common.MASBankMaster;
import dm.persist.common.MASBranchMaster;
import dm.persist.common.SPInfo;
import dm.persist.common.SchemeCharge;
import dm.persist.remit.IncomeSeepage;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.OutRemRegister;
import dm.persist.remit.RemAdviseDetail;
import dm.persist.remit.RemAdviseHeader;
import dm.persist.remit.RemHdrDetailInfo;
import dm.persist.remit.RemitInstrumentInfo;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

public class RemitMgrEJB extends DMBean {

    /**
     * Each Class field starts null and is filled by classForName on first use. Later calls reuse
     * the resolved class through the same ternary pattern.
     */
    public static Class instrumentTypeClass;
    public static Class outRemRegisterClass;
    public static Class instrumentTypeClass2;
    public static Class cachedClassG;
    public static Class cachedClassI;
    public static Class chargeClass;
    public static Class tcgcIssueDetailsClass;
    public static Class masBranchMasterClass;
    public static Class remAdviseHeaderClass;
    public static Class remAdviseDetailClass;
    public static Class MASBankMasterClass;
    public static Class IncomeSeepageClass;
    public static Class changesTxnClass;
    public static Class schemeChargeClass;
    public static Class chargeOptionClass;

    public void checkDebitReceiveStatus(String bank, String branch, String instrumentCode, long instrumentNo) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        OutRemRegister outRegisterData = (OutRemRegister) qbe.makeExamplePO(outRemRegisterClass == null ?
                (outRemRegisterClass = classForName("dm.persist.remit.OutRemRegister")) : outRemRegisterClass);
        outRegisterData.setBank(bank);
        outRegisterData.setBranch(branch);
        outRegisterData.setInstrumentCode(instrumentCode);
        outRegisterData.setInstrumentNo(instrumentNo);
        // The select is limited to the one column that the check below reads.
        qbe.setSelectFields(new String[]{outRegisterData.getDbColumnFor("DebitReceiveStatus")});
        try {
            outRegisterData = (OutRemRegister) getDataMgr().getPO(qbe);
            // Only the DebitReceiveStatus column is fetched. "E" and "A" both block further
            // processing. With no matching row or any other status, the method returns normally.
            if (outRegisterData != null && outRegisterData.getDebitReceiveStatus().equals("E")) {
                throw new DMEjbException(new ExCode("debit.received.from.apex.bank.entry.pending.for.authorization"));
            } else if (outRegisterData != null && outRegisterData.getDebitReceiveStatus().equals("A")) {
                throw new DMEjbException(new ExCode("debit.received.from.apex.bank.entry.authorized"));
            }
        } catch (SQLException sqle) {
            Object errParams[] = {"OUTREMREGISTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", errParams), sqle);
        }

    }

    public SchemeCharge fetchSchemeCharge(String bank, String branch, String moduleCode, String schemeCode, String chargeCode) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        SchemeCharge schemeChargeData = (SchemeCharge) qbe.makeExamplePO(schemeChargeClass == null ?
                (schemeChargeClass = classForName("dm.persist.common.SchemeCharge")) : schemeChargeClass);
        schemeChargeData.setBank(bank);
        schemeChargeData.setBranch(branch);
        schemeChargeData.setModule(moduleCode);
        schemeChargeData.setScheme(schemeCode);
        schemeChargeData.setChargeCode(chargeCode);
        try {
            return (SchemeCharge) getDataMgr().getPO(qbe);
        } catch (SQLException e) {
            Object errParams[] = {"SCHEMECHARGES"};
            throw new DMEjbException(new ExCode("error.fetch.table", errParams), e);
        }
    }

    ////////////////////////////////
    // For AIMS
    ////////////////////////////////

    public void updateRemAdvHeader(RemAdviseHeader remAdvHeader[], String rows[]) throws RemoteException {
        QueryByExample qbeRemAdvHeaderArray[] = new QueryByExample[rows.length];
        RemAdviseHeader remAdvHeaderArray[] = new RemAdviseHeader[rows.length];
        RemAdviseHeader remAdvHeaderSet[] = new RemAdviseHeader[rows.length];
        int i;
        int k;
        Date cancelDate;
        try {
            for (i = 0; i < rows.length; i++) {
                qbeRemAdvHeaderArray[i] = new QueryByExample();
                remAdvHeaderArray[i] = (RemAdviseHeader) qbeRemAdvHeaderArray[i].makeExamplePO(remAdviseHeaderClass == null ?
                        (remAdviseHeaderClass = classForName("dm.persist.remit.RemAdviseHeader")) : remAdviseHeaderClass);
                // rows holds indexes into remAdvHeader as strings, so i walks the output arrays
                // and k the caller's array. A non-numeric entry throws NumberFormatException,
                // which the SQLException handler does not catch.
                k = Integer.parseInt(rows[i]);
                cancelDate = remAdvHeader[k].getCancelDate();

                // java.sql.Date.compareTo returns exactly -1 when the receipt date is strictly
                // earlier than the cancel date. An equal date passes the check.
                if (remAdvHeader[k].getIwdrrecDate().compareTo(cancelDate) == -1) {
                    throw new DMEjbException(new ExCode("iwdrrecdate.is.less.than.cancel.date"));
                }

                // The match is on bank, branch, batch number and advice date. Instrument code is
                // not part of it here, unlike doAuthoriseAims.
                remAdvHeaderArray[i].setBank(remAdvHeader[k].getBank());
                remAdvHeaderArray[i].setBranch(remAdvHeader[k].getBranch());
                remAdvHeaderArray[i].setAdvBatchNo(remAdvHeader[k].getAdvBatchNo());
                remAdvHeaderArray[i].setAdvDate(remAdvHeader[k].getAdvDate());

                // The set object carries only the receipt status "E" and the receipt date, so the
                // batch update writes just those columns.
                remAdvHeaderSet[i] = new RemAdviseHeader();
                remAdvHeaderSet[i].initPrimitivesAsNull();
                remAdvHeaderSet[i].setIwdrrecStatus("E");
                remAdvHeaderSet[i].setIwdrrecDate(remAdvHeader[k].getIwdrrecDate());
            }
            // All rows are validated in the loop before this single batch update. So one receipt
            // date earlier than its cancel date throws before any header is written.
            getDataMgr().updatePOBatch(remAdvHeaderSet, qbeRemAdvHeaderArray);
        } catch (SQLException e) {
            Object errParams[] = {"REMADVISEHEADER"};
            throw new DMEjbException(new ExCode("error.upd.table", errParams), e);
        }

    }

    private RemAdviseDetail[] fetchAdviseDetails(RemHdrDetailInfo remHdrDtlInfo) throws RemoteException {
        RemAdviseHeader remAdvHeader[] = remHdrDtlInfo.getRemAdviseHeader();
        RemAdviseDetail remAdvDtl[] = null;
        if (remAdvHeader != null) {
            // Entry j is the detail for header j, matched on bank, branch, instrument code and
            // batch number. The result is null when there are no headers.
            remAdvDtl = new RemAdviseDetail[remAdvHeader.length];
            try {
                for (int j = 0; j < remAdvHeader.length; j++) {
                    QueryByExample qbe = new QueryByExample();
                    RemAdviseDetail remAdvDtlData = (RemAdviseDetail) qbe.makeExamplePO(remAdviseDetailClass == null ?
                            (remAdviseDetailClass =
                                    classForName("dm.persist.remit.RemAdviseDetail")) : remAdviseDetailClass);
                    remAdvDtlData.setBank(remAdvHeader[j].getBank());
                    remAdvDtlData.setBranch(remAdvHeader[j].getBranch());
                    remAdvDtlData.setInstrumentCode(remAdvHeader[j].getInstrumentCode());
                    remAdvDtlData.setAdvBatchNo(remAdvHeader[j].getAdvBatchNo());
                    remAdvDtl[j] = (RemAdviseDetail) getDataMgr().getPO(qbe);
                }
            } catch (SQLException sqle) {
                Object errParams[] = {"REMADVISEDETAIL"};
                throw new DMEjbException(new ExCode("error.fetch.table", errParams), sqle);
            }
        }
        return remAdvDtl;
    }

    private RemAdviseHeader[] fetchAdviseHeaders(String bank, String branch, String instrumentCode, boolean selectNotCheck, Date dateIwdrrec) throws RemoteException {
        RemAdviseHeader remAdvHeaderData;
        QueryByExample qbe = new QueryByExample();
        remAdvHeaderData = (RemAdviseHeader) qbe.makeExamplePO(remAdviseHeaderClass == null ?
                (remAdviseHeaderClass = classForName("dm.persist.remit.RemAdviseHeader")) : remAdviseHeaderClass);
        // With selectNotCheck, the query picks headers entered with status "E" on the given
        // receipt date. Otherwise it picks instruments with status "C" and auth "A", together with
        // restriction 10 on IwdrrecStatus.
        if (selectNotCheck) {
            remAdvHeaderData.setBank(bank);
            remAdvHeaderData.setBranch(branch);
            remAdvHeaderData.setInstrumentCode(instrumentCode);
            remAdvHeaderData.setIwdrrecDate(dateIwdrrec);
            remAdvHeaderData.setIwdrrecStatus("E");
        } else {
            remAdvHeaderData.setBank(bank);
            remAdvHeaderData.setBranch(branch);
            remAdvHeaderData.setInstrumentCode(instrumentCode);
            remAdvHeaderData.setInstrumentStatus("C");
            remAdvHeaderData.setInstrumentAuth("A");
            qbe.addRestriction("IwdrrecStatus", 10);
        }
        try {
            return (RemAdviseHeader[]) getDataMgr().getPOList(qbe);
        } catch (SQLException e) {
            Object errParams[] = {"REMADVISEHEADER"};
            throw new DMEjbException(new ExCode("error.fetch.table", errParams), e);
        }

    }

    private MASBankMaster[] fetchBankMasters(RemHdrDetailInfo remHdrDtlInfo) throws RemoteException {
        RemAdviseHeader remAdvHeaders[] = remHdrDtlInfo.getRemAdviseHeader();
        MASBankMaster bankMaster[] = null;
        if (remAdvHeaders != null) {
            bankMaster = new MASBankMaster[remAdvHeaders.length];
            try {
                for (int j = 0; j < remAdvHeaders.length; j++) {
                    QueryByExample qbe = new QueryByExample();
                    MASBankMaster bankMasterData = (MASBankMaster) qbe.makeExamplePO(MASBankMasterClass == null ?
                            (MASBankMasterClass =
                                    classForName("dm.persist.common.MASBankMaster")) : MASBankMasterClass);
                    // FromBank is parsed as an int. A non-numeric value throws
                    // NumberFormatException, which escapes the SQLException handler.
                    bankMasterData.setMasterBank(Integer.parseInt(remAdvHeaders[j].getFromBank()));
                    bankMaster[j] = (MASBankMaster) getDataMgr().getPO(qbe);
                }
            } catch (SQLException sqle) {
                Object errParams[] = {"MASBANKMASTER"};
                throw new DMEjbException(new ExCode("error.fetch.table", errParams), sqle);
            }
        }
        return bankMaster;
    }

    private MASBranchMaster[] fetchBranchMasters(RemHdrDetailInfo remHdrDtlInfo) throws RemoteException {
        RemAdviseHeader remAdvHeaders[] = remHdrDtlInfo.getRemAdviseHeader();
        MASBranchMaster branchMaster[] = null;
        if (remAdvHeaders != null) {
            branchMaster = new MASBranchMaster[remAdvHeaders.length];
            try {
                for (int j = 0; j < remAdvHeaders.length; j++) {
                    QueryByExample qbe = new QueryByExample();
                    MASBranchMaster branchMasterData =
                            (MASBranchMaster) qbe.makeExamplePO(masBranchMasterClass == null ?
                                    (masBranchMasterClass = classForName("dm.persist.common.MASBranchMaster")) : masBranchMasterClass);
                    // Both FromBank and FromBranch must be numeric strings for this lookup.
                    branchMasterData.setMasterBank(Integer.parseInt(remAdvHeaders[j].getFromBank()));
                    branchMasterData.setMasterBranch(Integer.parseInt(remAdvHeaders[j].getFromBranch()));
                    branchMaster[j] = (MASBranchMaster) getDataMgr().getPO(qbe);
                }
            } catch (SQLException sqle) {
                Object errParams[] = {"MASBANKMASTER"};
                throw new DMEjbException(new ExCode("error.fetch.table", errParams), sqle);
            }
        }
        return branchMaster;
    }

    public RemHdrDetailInfo getAimsInstruments(String bank, String branch, String instrumentCode, boolean selectNotCheck, Date dateIwdrrec) throws RemoteException {
        // The instrument code is validated first, so an unknown code throws before any advice
        // header is queried.
        validateInstrumentType2(bank, instrumentCode);
        RemHdrDetailInfo remHdrDtlInfo = new RemHdrDetailInfo();
        // The headers must be stored on remHdrDtlInfo before the next three calls. Each of them
        // reads the headers back from it and returns an array parallel to them by index.
        remHdrDtlInfo.setRemAdviseHeader(fetchAdviseHeaders(bank, branch, instrumentCode, selectNotCheck, dateIwdrrec));
        remHdrDtlInfo.setRemAdviseDetail(fetchAdviseDetails(remHdrDtlInfo));
        remHdrDtlInfo.setMASBankMaster(fetchBankMasters(remHdrDtlInfo));
        remHdrDtlInfo.setMASBranchMaster(fetchBranchMasters(remHdrDtlInfo));
        return remHdrDtlInfo;
    }

    public void doAuthoriseAims(String authStatus, AuditTrail auditTrail, RemAdviseHeader remAdvHeader[], String rows[]) throws RemoteException {
        QueryByExample qbeRemAdvHeaderArray[] = new QueryByExample[rows.length];
        RemAdviseHeader remAdvHeaderArray[] = new RemAdviseHeader[rows.length];
        RemAdviseHeader remAdvHeaderSet[] = new RemAdviseHeader[rows.length];
        int k;
        try {
            for (int i = 0; i < rows.length; i++) {
                k = Integer.parseInt(rows[i]);
                qbeRemAdvHeaderArray[i] = new QueryByExample();
                remAdvHeaderArray[i] = (RemAdviseHeader) qbeRemAdvHeaderArray[i].makeExamplePO(remAdviseHeaderClass == null ?
                        (remAdviseHeaderClass = classForName("dm.persist.remit.RemAdviseHeader")) : remAdviseHeaderClass);
                remAdvHeaderArray[i].setBank(remAdvHeader[k].getBank());
                remAdvHeaderArray[i].setBranch(remAdvHeader[k].getBranch());
                remAdvHeaderArray[i].setInstrumentCode(remAdvHeader[k].getInstrumentCode());
                remAdvHeaderArray[i].setAdvBatchNo(remAdvHeader[k].getAdvBatchNo());
                // The whole test reduces to authStatus equal to "A" ignoring case. Any other
                // value, including null or empty, takes the clearing branch.
                if (authStatus != null && !authStatus.equalsIgnoreCase("") && authStatus.equalsIgnoreCase("A")) {
                    remAdvHeaderSet[i] = new RemAdviseHeader();
                    remAdvHeaderSet[i].initPrimitivesAsNull();
                    remAdvHeaderSet[i].setIwdrrecStatus("A");
                } else {
                    // Not authorised: clear the inward receipt date and status
                    remAdvHeaderSet[i] = new RemAdviseHeader();
                    remAdvHeaderSet[i].initPrimitivesAsNull();
                    remAdvHeaderSet[i].setIwdrrecDate(null);
                    // forceUpdate names each cleared column to be written even though its value is
                    // null.
                    remAdvHeaderSet[i].forceUpdate("IwdrrecDate");
                    remAdvHeaderSet[i].setIwdrrecStatus(null);
                    remAdvHeaderSet[i].forceUpdate("IwdrrecStatus");
                }
            }
            getDataMgr().updatePOBatch(remAdvHeaderSet, qbeRemAdvHeaderArray);
        } catch (SQLException e) {
            Object errParams[] = {"REMADVISEHEADER"};
            throw new DMEjbException(new ExCode("error.upd.table", errParams), e);
        }
        // Audit rows are written only on authorisation, and only after the batch update has been
        // issued. A failure here throws while the header update has already run.
        if (authStatus != null && !authStatus.equalsIgnoreCase("") && authStatus.equalsIgnoreCase("A")) {
            try {
                for (int i = 0; i < rows.length; i++) {
                    RemAdviseHeader oldHeader = remAdvHeader[Integer.parseInt(rows[i])];
                    // The audit compares the new set object with the caller's header at the same
                    // row index, so remAdvHeaderSet[i] and rows[i] must stay aligned.
                    getMainMgr().insertColumnWiseAuditTrailsForUpdate(remAdvHeaderSet[i], oldHeader, auditTrail);
                }
            } catch (Exception e) {
                Object errParams[] = {"AUDITTRAIL"};
                throw new DMEjbException(new ExCode("error.insert.audit.trail"), e);
            }
        }
    }

    private void validateInstrumentType2(String bank, String instrumentCode) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        InstrumentType instTypeData = (InstrumentType) qbe.makeExamplePO(instrumentTypeClass == null ?
                (instrumentTypeClass = classForName("dm.persist.remit.InstrumentType")) : instrumentTypeClass);
        instTypeData.setBank(bank);
        instTypeData.setInstrumentCode(instrumentCode);
        InstrumentType instType;
        try {
            instType = (InstrumentType) getDataMgr().getPO(qbe);
        } catch (SQLException sqle) {
            // A fetch failure maps to a generic instrument-code error without the SQL cause
            // attached.
            throw new DMEjbException(new ExCode("error.fetching.instrument.code"));
        }
        // No row for this bank and code means the code is rejected, and the code itself is passed
        // as the message parameter.
        if (instType == null) {
            Object codes[] = {instrumentCode};
            throw new DMEjbException(new ExCode("invalid.instrument.code", codes));
        }
    }

    public ChargeOption fetchChargeOptions(String bank, String branch, String moduleCode, String schemeCode, String chargeCode) throws Exception, RemoteException {
        QueryByExample qbe = new QueryByExample();
        ChargeOption chargeOpt = (ChargeOption) qbe.makeExamplePO(chargeOptionClass == null ?
                (chargeOptionClass = classForName("dm.persist.accounts.ChargeOption")) : chargeOptionClass);
        chargeOpt.setBank(bank);
        chargeOpt.setBranch(branch);
        chargeOpt.setModule(moduleCode);
        chargeOpt.setScheme(schemeCode);
        chargeOpt.setOptions(chargeCode);
        try {
            return (ChargeOption) getDataMgr().getPO(qbe);
        } catch (SQLException e) {
            Object errParams[] = {"CHARGEOPTIONS"};
            throw new DMEjbException(new ExCode("error.fetch.table", errParams), e);
        }
    }

    private String recoverCharges(AccountKey actKey, String chargeCode, String options, Date asOnDate) throws RemoteException {
        // The account number is padded before the lookup, and the padded value stays on actKey.
        // The customer fetch, validateAccount and the procedure all see the padded form.
        actKey.setAcctNo(getAccountMgr().padAccountNo(actKey));
        CustomerAccount custAcctData = getAccountMgr().fetchCustomerAccount(actKey);
        if (custAcctData == null) {
            Object errParams[] = {actKey.getAcctNo()};
            throw new DMEjbException(new ExCode("record.not.found.for.acct.no", errParams));

        }
        // The ISN taken from the customer account must be on the key before validateAccount and
        // before any later ISN-based update such as updateChargeTxn.
        actKey.setAcctISN(custAcctData.getAcctIsn());
        getMainMgr().validateAccount(actKey, "");

        Object params[] = {actKey.getBank(),
                actKey.getBranch(),
                actKey.getModule(),
                actKey.getScheme(),
                actKey.getAcctNo(),
                chargeCode,
                asOnDate,
                options};
        int types[] = {4, 12};

        SPInfo spInfo;

        try {
            // The call string has ten placeholders: the eight values in params are inputs, and
            // types lists the two trailing outputs as java.sql.Types codes 4 (INTEGER) and 12
            // (VARCHAR). Adding an input means adding a placeholder here as well, or the positions
            // shift onto the outputs.
            spInfo = getDataMgr().callProcedure("{call DMSP_RECOVERCHARGES(?,?,?,?,?,?,?,?,?,?)}", params, types);
        } catch (SQLException sqle) {
            Object errParams[] = {"DMSP_RECOVERCHATGES"};
            throw new DMEjbException(new ExCode("proc.call.exception", errParams), sqle);
        }
        // Only the display message from the procedure result is returned to the caller.
        return spInfo.getDisplayMessage();
    }

    private RowSet fetchSchargeMasterRows(String bank, String branch, String chargeCode) throws RemoteException {
        // Bank, branch and charge code are bound as parameters rather than joined into the SQL
        // text.
        String sql = "SELECT * FROM SCHARGEMASTER WHERE BANK=? AND BRANCH=? AND SCHARGECODE=?";
        Object params[] = {bank, branch, chargeCode};
        RowSet rows = null;
        try {
            rows = getDataMgr().getRowSet(sql, params);
        } catch (SQLException e) {
            Object errParams[] = {"CHARGESMASTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", errParams), e);
        }
        return rows;
    }

    private Charge fetchCharge(String bank, String branch, String chargeCode) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        Charge chargeData = (Charge) qbe.makeExamplePO(chargeClass == null ?
                (chargeClass = classForName("dm.persist.common.Charge")) : chargeClass);
        chargeData.setBank(bank);
        chargeData.setBranch(branch);
        chargeData.setChargeCode(chargeCode);
        Charge charge;
        try {
            charge = (Charge) getDataMgr().getPO(qbe);
        } catch (SQLException sqle) {
            Object errParams[] = {"CHARGESMASTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", errParams), sqle);
        }
        return charge;
    }

    public void insertNonRecoverChargeAmt(AccountKey actkey, long batchNo, String chargeCode, double entAmt, String options) throws RemoteException {
        try {
            // The income seepage row is inserted before the exceptional transaction. If the second
            // insert fails, the first has already been issued by this method.
            insertIntoIncomeseepage(actkey, entAmt, options, batchNo);
        } catch (Exception e) {
            Object errParams[] = {"INCOMESEEPAGE"};
            throw new DMEjbException(new ExCode("error.ins.table", errParams), e);
        }

        try {
            insertIntoExceptionalTxns(actkey, batchNo, chargeCode, entAmt);
        } catch (Exception e) {
            Object errParams[] = {"EXCEPTIONALTXNS"};
            throw new DMEjbException(new ExCode("error.ins.table", errParams), e);
        }

    }

    ////////////////////////////////
    // For DD
    ////////////////////////////////
    public OutRemRegister[] fetchOutRemRegForDD(OutRemRegister outRemData) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        OutRemRegister register = (OutRemRegister) qbe.makeExamplePO(outRemRegisterClass == null ?
                (outRemRegisterClass = classForName("dm.persist.remit.OutRemRegister")) : outRemRegisterClass);
        register.setBank(outRemData.getBank());
        register.setBranch(outRemData.getBranch());
        register.setInstrumentCode(outRemData.getInstrumentCode());
        register.setInstrumentNo(outRemData.getInstrumentNo());
        register.setInstrumentAmount(outRemData.getInstrumentAmount());
        register.setDraweeBank(outRemData.getDraweeBank());
        register.setDraweeBranch(outRemData.getDraweeBranch());
        try {
            return (OutRemRegister[]) getDataMgr().getPOList(qbe);
        } catch (SQLException e) {
            Object errParams[] = {"OUTREMREGISTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", errParams), e);
        }
    }

    public void updateOutRemRegForPendingDD(OutRemRegister outRemData[][]) throws RemoteException {
        OutRemRegister outRemRegisterData[] = null;
        for (int i = 0; i < outRemData.length; i++) {
            outRemRegisterData = outRemData[i];
            // A null inner array is skipped, so the outer array may contain gaps.
            if (outRemRegisterData != null) {
                for (int j = 0; j < outRemRegisterData.length; j++) {
                    // Rows with a null status are skipped. Only "Y", in any case, is marked paid,
                    // and each row is updated with its own call.
                    if (outRemRegisterData[j].getStatus() == null) continue;
                    if (outRemRegisterData[j].getStatus().equalsIgnoreCase("Y"))
                        updateRegisterAsPaid(outRemRegisterData[j]);
                }
            }
        }
    }

    private void updateRegisterAsPaid(OutRemRegister outRegisterData) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        OutRemRegister postData = (OutRemRegister) qbe.makeExamplePO(outRemRegisterClass == null ?
                (outRemRegisterClass = classForName("dm.persist.remit.OutRemRegister")) : outRemRegisterClass);

        postData.setBank(outRegisterData.getBank());
        postData.setBranch(outRegisterData.getBranch());
        postData.setInstrumentCode(outRegisterData.getInstrumentCode());
        postData.setInstrumentNo(outRegisterData.getInstrumentNo());
        // Register serial number and drawee branch narrow the match beyond the instrument key, so
        // only that register row is updated.
        postData.setRegisterSerialNo(outRegisterData.getRegisterSerialNo());
        postData.setDraweeBranch(outRegisterData.getDraweeBranch());

        OutRemRegister updateData = new OutRemRegister();
        updateData.initPrimitivesAsNull();

        updateData.setPaidDate(outRegisterData.getPaidDate());
        // Marking the register paid also sets DebitReceiveStatus to "A". After that,
        // checkDebitReceiveStatus rejects this instrument as authorized.
        updateData.setInstrumentStatus("P");
        updateData.setDebitReceiveStatus("A");

        try {
            getDataMgr().updatePO(updateData, qbe);
        } catch (SQLException e) {
            Object errParams[] = {"OUTREMREGISTER"};
            throw new DMEjbException(new ExCode("error.upd.table", errParams), e);
        }

    }

    private void updateChargeTxn(AccountKey actKey, long batchNo, String chargeCode, double entAmt, String options) throws RemoteException {
        IDataMgr iDmgr = getDataMgr();
        QueryByExample qbe = new QueryByExample();
        ChangesTxn updateChgTxnData = new ChangesTxn();
        updateChgTxnData.initPrimitivesAsNull();
        ChangesTxn chgTxnData = (ChangesTxn) qbe.makeExamplePO(changesTxnClass == null ?
                (changesTxnClass = classForName("dm.persist.accounts.ChangesTxn")) : changesTxnClass);
        chgTxnData.setBank(actKey.getBank());
        chgTxnData.setBranch(actKey.getBranch());
        // The match uses the account ISN, so actKey must already carry it, as recoverCharges sets
        // it.
        chgTxnData.setAcctIsn(actKey.getAcctISN());
        chgTxnData.setChargeCode(chargeCode);
        String str[] = {"ChargeCode"};
        // EnteredAmount and ModifiedAmount are marked with setSelfIncrement before their values
        // are set.
        updateChgTxnData.setSelfIncrement("EnteredAmount");
        updateChgTxnData.setSelfIncrement("ModifiedAmount");
        updateChgTxnData.setEnteredAmount(entAmt);
        updateChgTxnData.setModifiedAmount(entAmt);
        updateChgTxnData.setModifiedBy(actKey.getUserCode());
        updateChgTxnData.setOptions(options);
        updateChgTxnData.setChargeCode(chargeCode);
        updateChgTxnData.setBatchNo(batchNo);
        try {
            iDmgr.updatePO(updateChgTxnData, qbe, str);
        } catch (SQLException sqle) {
            Object errParams[] = {chgTxnData.getTableName()};
            throw new DMEjbException(new ExCode("error.upd.table", errParams), sqle);
        }
    }

    /**
     * Charge transactions are matched on bank, branch, account ISN, charge code and entered date.
     * The result may hold several rows.
     */
    private ChangesTxn[] fetchChangesTxns(String bank, String branch, long acctIsn, Date enteredDate, String chargeCode) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        ChangesTxn changesTxnData = (ChangesTxn) qbe.makeExamplePO(changesTxnClass == null ?
                (changesTxnClass = classForName("dm.persist.accounts.ChangesTxn")) : changesTxnClass);
        changesTxnData.setBank(bank);
        changesTxnData.setBranch(branch);
        changesTxnData.setAcctIsn(acctIsn);
        changesTxnData.setChargeCode(chargeCode);
        changesTxnData.setEnteredDate(enteredDate);
        try {
            return (ChangesTxn[]) getDataMgr().getPOList(qbe);
        } catch (SQLException e) {
            Object errParams[] = {"CHANGESTXN"};
            throw new DMEjbException(new ExCode("error.fetch.table", errParams), e);
        }
    }

    /**
     * Income seepage rows use the same five-part key as fetchChangesTxns.
     */
    private IncomeSeepage[] fetchIncomeSeepages(String bank, String branch, long acctIsn, Date enteredDate, String chargeCode) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        IncomeSeepage incomeSeepageData = (IncomeSeepage) qbe.makeExamplePO(IncomeSeepageClass == null ?
                (IncomeSeepageClass = classForName("dm.persist.remit.IncomeSeepage")) : IncomeSeepageClass);
        incomeSeepageData.setBank(bank);
        incomeSeepageData.setBranch(branch);
        incomeSeepageData.setAcctIsn(acctIsn);
        incomeSeepageData.setChargeCode(chargeCode);
        incomeSeepageData.setEnteredDate(enteredDate);
        try {
            return (IncomeSeepage[]) getDataMgr().getPOList(qbe);
        } catch (SQLException e) {
            Object errParams[] = {"INCOMESEEPAGE"};
            throw new DMEjbException(new ExCode("error.fetch.table", errParams), e);
        }
    }

    private void addVoucherHeader(RemitInstrumentInfo remInstrumentInfo, RemitInstrumentInfo prevRemInstrumentInfo) throws RemoteException {
        // The header is built from both the current and the previous instrument info, then added
        // in one step.
        addRecordInVoucherHeader(createVoucherHeader(remInstrumentInfo, prevRemInstrumentInfo));
    }


}
