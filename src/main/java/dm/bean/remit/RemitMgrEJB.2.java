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
import dm.persist.accounts.WarningInfo;
import dm.persist.common.Charge;
import dm.persist.common.FixedCodeLookup;
import dm.persist.common.GlobalCharge;
import dm.persist.cust.MisSubCode;
import dm.persist.remit.InstrumentChargeTxnLink;
import dm.persist.remit.InstrumentTxnLink;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.OutRemAIMas;
import dm.persist.remit.OutRemHistory;
import dm.persist.remit.OutRemRegister;
import dm.persist.remit.RemitCancelInfo;
import dm.persist.trans.ReconInfo;
import dm.persist.trans.Voucher;
import dm.persist.trans.VoucherInfo;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

public class RemitMgrEJB extends DMBean {

    // Persistence classes, loaded lazily on first use
    public static Class instrumentTypeClass;
    public static Class outRemRegisterClass;
    public static Class instrumentChargeTxnLinkClass;
    public static Class instrumentTypeClass2;
    public static Class outRemAIMasClass;
    public static Class instrumentTxnLinkClass;
    public static Class outRemHistoryClass;
    public static Class generalLedgerClass;
    public static Class chargeClass;
    public static Class fixedCodeLookupClass;

    public RemitCancelInfo fetchInstrumentInfoToBeCancelledOut(
            OutRemRegister outRemRegister) throws RemoteException {
        RowSet rowSet = null;
        InstrumentType instrumentType = null;
        RemitCancelInfo remitCancelInfo = new RemitCancelInfo();
        OutRemRegister outRemRegisterDB = null;
        String sql = buildOutRemRegisterQuery(outRemRegister);
        String countryCodeDesc = "";
        String stateCodeDesc = "";
        String modeOfPayment = "";
        long acctIsn = 0;
        // Country and state come from the branch defaults, not from the register row, and feed
        // both the descriptions and buildCancelInfo.
        String countryCode = AppParams.getBranchParam(outRemRegister.getBank(), outRemRegister.getBranch()).getDefaultCountry();
        String stateCode = AppParams.getBranchParam(outRemRegister.getBank(), outRemRegister.getBranch()).getDefaultState();

        try {
            rowSet = getDataMgr().getRowSet(sql, null);
            // An empty result is an error. Otherwise the cursor is rewound so the loop starts at
            // the first row.
            if (rowSet == null || !rowSet.first()) {
                Object[] args = {"OUTREMREGISTER"};
                throw new DMEjbException(new ExCode("no.recs.in.table", args));
            } else {
                rowSet.beforeFirst();
                while (rowSet.next()) {

                    outRemRegisterDB = new OutRemRegister(rowSet);
                    modeOfPayment = outRemRegisterDB.getModeOfPayment();
                    instrumentType = new InstrumentType(rowSet);
                    countryCodeDesc = getMainMgr().getCountryDesc(countryCode);
                    stateCodeDesc = getMainMgr().getStateDesc(stateCode, countryCode);
                    // When the query returns several rows, each pass replaces remitCancelInfo and
                    // outRemRegister, so the last row's values are the ones returned.
                    remitCancelInfo = buildCancelInfo(rowSet, outRemRegister, countryCode, stateCode);
                    //set ShortDesc just in OutRemRegister bean
                    outRemRegister = remitCancelInfo.getOutRemRegister();
                    outRemRegisterDB.setShortDesc(outRemRegister.getShortDesc());
                    OutRemRegister finalOutRemRegister = applyRowSetBankDetails(outRemRegister, rowSet, outRemRegisterDB);
                    OutRemAIMas anOutRemAIMas = remitCancelInfo.getOutRemAIMas();

                    remitCancelInfo.setStateCodeDesc(stateCodeDesc);
                    remitCancelInfo.setCountryCodeDesc(countryCodeDesc);

                    remitCancelInfo.setOutRemRegister(finalOutRemRegister);
                    remitCancelInfo.setOutRemAIMas(anOutRemAIMas);

                    acctIsn = getGlAcctIsn2(outRemRegister.getBank(),
                            outRemRegister.getBranch(), instrumentType.getInstrumentModule(),
                            instrumentType.getInstrumentScheme(),
                            instrumentType.getInstrumentAcctNo());
                    remitCancelInfo.setGlAcctIsn(acctIsn);
                    remitCancelInfo.setInstrumentType(instrumentType);
                    // acctIsn is switched from the GL account to the register's account here. Only
                    // this value decides whether fillAccountInfo runs below.
                    acctIsn = finalOutRemRegister.getAcctIsn();
                }

                rowSet.close();
            }
        } catch (SQLException sqlEx) {
            Object[] args = {"OUTREMREGISTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), sqlEx);
        }
        // Account details are filled only for transfer mode "T" with a non-zero register account,
        // for example mode " t " with account 0 skips the lookup.
        if (modeOfPayment.trim().equalsIgnoreCase("T") && acctIsn != 0) {
            remitCancelInfo = fillAccountInfo(acctIsn, remitCancelInfo);

        }
        return remitCancelInfo;
    }

    /**
     * Returns outRemRegisterDB, changed in place, not the caller's register.
     */
    private OutRemRegister applyRowSetBankDetails(OutRemRegister outRemRegister, RowSet rowSet, OutRemRegister outRemRegisterDB) throws RemoteException, SQLException {
        String[] bankBranchName;

        // State and country from the caller are copied only when both are present, so a
        // half-filled pair never replaces the stored values.
        if (outRemRegister.getCountryCode() == null || outRemRegister.getStateCode() == null) {
        } else {
            outRemRegisterDB.setStateCode(outRemRegister.getStateCode());
            outRemRegisterDB.setCountryCode(outRemRegister.getCountryCode());
        }

        // After this step the bank and branch fields hold the names returned by
        // fetchBankAndBranchNames (index 0 bank, 1 branch), not codes. They are left as read when
        // either drawee column is null.
        if (rowSet.getString("DRAWEEBANK") == null || rowSet.getString("DRAWBRANCH") == null) {
        } else {
            bankBranchName = fetchBankAndBranchNames(rowSet.getString("DRAWEEBANK"), rowSet.getString("DRAWBRANCH"));
            outRemRegisterDB.setBank(bankBranchName[0]);
            outRemRegisterDB.setBranch(bankBranchName[1]);
        }
        return outRemRegisterDB;
    }

    // Generates the vouchers for a cancelled remittance and records the cancellation
    public RemitCancelInfo generateVouchersForCancelRemit(RemitCancelInfo remitCancelInfo, String userId) throws RemoteException {
        OutRemRegister oRegister = remitCancelInfo.getOutRemRegister();
        Date currentDay = AppParams.getBranchParam(oRegister.getBank(), oRegister.getBranch()).getCurrentDay();
        Voucher[] voucherArr = remitCancelInfo.getVoucher();
        long transferBatchNo = 0;
        long cashBatchNo = 0;
        // With no vouchers nothing is posted or updated, and remitCancelInfo is returned as it
        // came in.
        if (voucherArr != null) {
            VoucherInfo voucherInfo = new VoucherInfo();
            voucherInfo.setAcctCurrency(oRegister.getCurrencyCode());
            voucherInfo.setTxnCurrency(oRegister.getCurrencyCode());
            voucherInfo.setBaseCurrency(oRegister.getCurrencyCode());
            voucherInfo.setBranchCurrDate(currentDay);
            voucherInfo.setUserCode(userId);
            voucherInfo.setVouchers(voucherArr);
            voucherInfo.setTokenNo(remitCancelInfo.getTokenNo());
            AccountKey accountKey = new AccountKey();
            accountKey.setBank(oRegister.getBank());
            accountKey.setBranch(oRegister.getBranch());
            accountKey.setModule(oRegister.getModule());
            accountKey.setScheme(oRegister.getScheme());

            // The exchange rate is fixed at 1.0 because account, transaction and base currency are
            // all the register's currency.
            voucherInfo = getAccountMgr().voucherGeneration(voucherInfo, accountKey, 1.0, true);
            // The returned vouchers are read at the same index as voucherArr, so voucherGeneration
            // must hand them back in the same order and count. The first two characters of the
            // indicator pick the batch ("TR" transfer, "CS" cash), and a later voucher of the same
            // kind overwrites the earlier batch number.
            for (int vouchCnt = 0; vouchCnt < voucherInfo.getVouchers().length; vouchCnt++) {
                String indicatorString = voucherArr[vouchCnt].getTxnIndicatorString();
                if (indicatorString.substring(0, 2).equalsIgnoreCase("TR")) {
                    transferBatchNo = Long.parseLong(voucherInfo.getVouchers()[vouchCnt].getBatchNo());
                } else if (indicatorString.substring(0, 2).equalsIgnoreCase("CS")) {
                    cashBatchNo = Long.parseLong(voucherInfo.getVouchers()[vouchCnt].getBatchNo());
                }
            }
            remitCancelInfo.setTransferBatchNo(transferBatchNo);
            remitCancelInfo.setCashBatchNo(cashBatchNo);
            // Vouchers are generated before any table is touched because the charge link, history,
            // instrument link and recon rows all read the transfer or cash batch number set just
            // above. Any exception in this block, including a NumberFormatException from the IBR
            // code, is rethrown as error.upd.table.
            try {
                String instrumentOfType = remitCancelInfo.getInstrumentType().getInstrumentOfType();
                // The AI master flag is updated only for instrument types "A" and "M".
                if (instrumentOfType.equalsIgnoreCase("A")
                        || instrumentOfType.equalsIgnoreCase(
                        "M")) {
                    updateForm4Send(remitCancelInfo.getOutRemRegister(),
                            remitCancelInfo.getOutRemAIMas().isForm4Send());
                }
                cancelOutRemRegister(oRegister.getBank(), oRegister.getBranch(),
                        oRegister.getDraweeBank(), oRegister.getDraweeBranch(),
                        oRegister.getRegisterSerialNo(), oRegister.getInstrumentSeries(),
                        oRegister.getInstrumentNo(), oRegister.getParticulars());
                // A charge link row is inserted only when the cancellation carries a new charge.
                if (remitCancelInfo.isNewCharge()) {
                    insertInstrumentChargeLink(remitCancelInfo);
                }
                insertOutRemHistory(remitCancelInfo, userId);
                insertInstrumentTxnLink(remitCancelInfo);
                ReconInfo reconInfo = remitCancelInfo.getReconcilationInfo();
                // Branch reconciliation is recorded only when recon details exist, and it is tied
                // to the transfer batch.
                if (reconInfo != null && reconInfo.getBranchRecons() != null) {
                    getTxnMgr().insertBranchReconDetails(reconInfo, remitCancelInfo.getTransferBatchNo(), 0L, "", 0L);

                }
            } catch (java.lang.Exception dmEx) {
                Object[] args = {"OUTREMREGISTER"};
                throw new DMEjbException(new ExCode("error.upd.table", args), dmEx);
            }
        }
        return remitCancelInfo;
    }

    /** This method inserts chargeCode entry at time of saving the record*/

    private void insertInstrumentChargeLink(RemitCancelInfo remitCancelInfo) throws RemoteException {
        InstrumentChargeTxnLink instrumentChargeTxnLink = null;
        QueryByExample qbe =
                new QueryByExample();
        instrumentChargeTxnLink = (InstrumentChargeTxnLink) qbe.makeExamplePO((instrumentChargeTxnLinkClass == null
                ? (instrumentChargeTxnLinkClass =
                classForName("dm.persist.remit.InstrumentChargeTxnLink")) : instrumentChargeTxnLinkClass));

        OutRemRegister oRegister = remitCancelInfo.getOutRemRegister();
        GlobalCharge globalCharge = remitCancelInfo.getGlobalCharge();
        instrumentChargeTxnLink.setBank(oRegister.getBank());
        instrumentChargeTxnLink.setBranch(oRegister.getBranch());
        instrumentChargeTxnLink.setTransactionType("T");
        instrumentChargeTxnLink.setGlIsn(globalCharge.getGlAcctIsn());
        instrumentChargeTxnLink.setModule(globalCharge.getGlAcctModule());
        instrumentChargeTxnLink.setScheme(globalCharge.getGlAcctScheme());
        instrumentChargeTxnLink.setAcctNo(globalCharge.getGlAcctNo());
        // The charge link always uses the transfer batch, whatever the mode of payment.
        instrumentChargeTxnLink.setBatchNo(remitCancelInfo.getTransferBatchNo());
        // Serial number, transaction number and charge transfer number are fixed values here, not
        // taken from the register.
        instrumentChargeTxnLink.setInstrumentSerialNo(1L);
        instrumentChargeTxnLink.setInstrumentTransactionNo(0L);
        instrumentChargeTxnLink.setChargeTransferNo(4L);
        instrumentChargeTxnLink.setChargeCode(remitCancelInfo.getChargeCode());
        // The default amount records the actual charge, and the charged amount records the
        // calculated one.
        instrumentChargeTxnLink.setDefaultChargeAmount(remitCancelInfo.getActualCharge());
        instrumentChargeTxnLink.setChargeAmount(remitCancelInfo.getCalculatedCharge());
        instrumentChargeTxnLink.setInstrumentCode(oRegister.getInstrumentCode());

        try {
            getDataMgr().insertPO(
                    instrumentChargeTxnLink);
        } catch (SQLException sqlEx) {
            Object[] args = {"INSTRCHRGTXNLNK"};
            throw new DMEjbException(new ExCode("error.ins.table", args), sqlEx);
        }
    }

    private void updateForm4Send(OutRemRegister oRegister, boolean boolForm4Send)
            throws RemoteException {
        OutRemAIMas outRemAIMas = null;
        QueryByExample qbe =
                null;
        qbe = new QueryByExample();
        outRemAIMas = (OutRemAIMas) qbe.makeExamplePO((outRemAIMasClass == null ?
                (outRemAIMasClass = classForName("dm.persist.remit.OutRemAIMas")) :
                outRemAIMasClass));

        // Only fields set on outRemAIMasForUpdate are meant to change. initPrimitivesAsNull clears
        // the primitive defaults, and isForm4Send is named explicitly through forceUpdate.
        OutRemAIMas outRemAIMasForUpdate = new OutRemAIMas();
        outRemAIMasForUpdate.initPrimitivesAsNull();
        outRemAIMasForUpdate.setIsForm4Send(boolForm4Send);
        outRemAIMasForUpdate.forceUpdate("isForm4Send");
        // The rows to update are selected by bank, branch, instrument number and code, register
        // serial number and drawee branch.
        outRemAIMas.setBank(oRegister.getBank());
        outRemAIMas.setBranch(oRegister.getBranch());
        outRemAIMas.setInstrumentNo(oRegister.getInstrumentNo());
        outRemAIMas.setInstrumentCode(oRegister.getInstrumentCode());
        outRemAIMas.setRegisterSerialNo(oRegister.getRegisterSerialNo());
        outRemAIMas.setDraweeBranch(oRegister.getDraweeBranch());

        try {
            getDataMgr().updatePO(
                    outRemAIMasForUpdate, qbe);
        } catch (SQLException sqlEx) {
            Object[] args = {"OUTREMAIMAS"};
            throw new DMEjbException(new ExCode("error.upd.table", args), sqlEx);
        }
    }

    private void cancelOutRemRegister(String bank, String branch, String draweeBank,
                                      String draweeBranch, String registerSerialNo, String instrumentSeries, long instrumentNo, String particulars)
            throws RemoteException {


        QueryByExample qbe =
                null;
        OutRemRegister oRegisterReal =
                null;
        OutRemRegister oRegisterForUpdate =
                null;
        qbe = new QueryByExample();
        oRegisterReal =
                (OutRemRegister) qbe.makeExamplePO((outRemRegisterClass == null ?
                        (outRemRegisterClass =
                                classForName("dm.persist.remit.OutRemRegister")) :
                        outRemRegisterClass));
        // Status becomes "C" and particulars are replaced. No other register column is written.
        oRegisterForUpdate = new OutRemRegister();
        oRegisterForUpdate.initPrimitivesAsNull();
        oRegisterForUpdate.setInstrumentStatus("C");
        oRegisterForUpdate.setParticulars(particulars);
        // Matches on bank, branch, drawee bank and branch, register serial, series and number.
        // Instrument code is not part of this key.
        oRegisterReal.setBank(bank);
        oRegisterReal.setBranch(branch);
        oRegisterReal.setDraweeBank(draweeBank);
        oRegisterReal.setDraweeBranch(draweeBranch);
        oRegisterReal.setRegisterSerialNo(registerSerialNo);
        oRegisterReal.setInstrumentSeries(instrumentSeries);
        oRegisterReal.setInstrumentNo(instrumentNo);
        try {
            getDataMgr().updatePO(
                    oRegisterForUpdate, qbe);
        } catch (SQLException sqlEx) {
            Object[] args = {"OUTREMREGISTER"};
            throw new DMEjbException(new ExCode("error.upd.table", args), sqlEx);
        }
    }

    private void insertInstrumentTxnLink(RemitCancelInfo remitCancelInfo) throws RemoteException {
        InstrumentTxnLink instrumentTxnLink = null;
        QueryByExample quryExamp = new QueryByExample();
        instrumentTxnLink = (InstrumentTxnLink) quryExamp.makeExamplePO((instrumentTxnLinkClass == null
                ? (instrumentTxnLinkClass = classForName("dm.persist.remit.InstrumentTxnLink")) : instrumentTxnLinkClass));
        OutRemRegister oRegister = remitCancelInfo.getOutRemRegister();
        Date currentDay = AppParams.getBranchParam(oRegister.getBank(), oRegister.getBranch()).getCurrentDay();
        instrumentTxnLink.setBank(oRegister.getBank());
        instrumentTxnLink.setBranch(oRegister.getBranch());
        instrumentTxnLink.setInstrumentCode(oRegister.getInstrumentCode());
        // Transfer modes "T" and "R" link to the transfer batch, and every other mode links to the
        // cash batch. insertOutRemHistory applies the same rule.
        if (oRegister.getModeOfPayment().equalsIgnoreCase("T") || oRegister.getModeOfPayment().equalsIgnoreCase("R")) { //For Transfer
            instrumentTxnLink.setBatchNo(remitCancelInfo.getTransferBatchNo());
        } else {
            instrumentTxnLink.setBatchNo(remitCancelInfo.getCashBatchNo());
        }
        instrumentTxnLink.setBatchDate(currentDay);
        instrumentTxnLink.setSerialNo(1L);
        instrumentTxnLink.setTransactionType("T");
        // A blank or null IBR code leaves the branch code unset. A non-numeric one throws
        // NumberFormatException.
        if (remitCancelInfo.getIbrCode() != null && !remitCancelInfo.getIbrCode().trim().equals("")) {
            instrumentTxnLink.setIbrBranchCode(Long.parseLong(remitCancelInfo.getIbrCode()));
        }
        instrumentTxnLink.setFavourOf(remitCancelInfo.getFavourCode());
        try {
            getDataMgr().insertPO(
                    instrumentTxnLink);
        } catch (SQLException sqlEx) {
            Object[] args = {"INSTRTXNLNK"};
            throw new DMEjbException(new ExCode("error.ins.table", args), sqlEx);
        }
    }




    private void insertOutRemHistory(RemitCancelInfo remitCancelInfo, String userId) throws RemoteException {
        OutRemHistory outRemHistory = null;
        QueryByExample quryExamp = new QueryByExample();
        outRemHistory = (OutRemHistory) quryExamp.makeExamplePO((outRemHistoryClass == null ? (outRemHistoryClass = classForName("dm.persist.remit.OutRemHistory")) : outRemHistoryClass));
        OutRemRegister oRegister = remitCancelInfo.getOutRemRegister();
        Date currentDay = AppParams.getBranchParam(oRegister.getBank(), oRegister.getBranch()).getCurrentDay();

        outRemHistory.setBank(oRegister.getBank());
        outRemHistory.setBranch(oRegister.getBranch());
        outRemHistory.setInstrumentCode(oRegister.getInstrumentCode());
        outRemHistory.setShortDesc(oRegister.getShortDesc());
        outRemHistory.setInstrumentSeries(oRegister.getInstrumentSeries());
        outRemHistory.setInstrumentNo(oRegister.getInstrumentNo());
        outRemHistory.setRegisterSerialNo(oRegister.getRegisterSerialNo());
        outRemHistory.setAction("C");
        outRemHistory.setActionDate(currentDay);
        outRemHistory.setActionReason(remitCancelInfo.getActionReason());
        outRemHistory.setSanctionBy("R");
        outRemHistory.setSanctionDate(currentDay);
        // isIndentityBond is forced into the insert along with the other fields.
        outRemHistory.setIsIndentityBond(remitCancelInfo.isIdemnityBond());
        outRemHistory.forceUpdate("isIndentityBond");
        if (oRegister.getModeOfPayment().equalsIgnoreCase("T") || oRegister.getModeOfPayment().equalsIgnoreCase("R")) { //For Transfer
            outRemHistory.setActionTransactionNo(remitCancelInfo.getTransferBatchNo());
        } else {
            outRemHistory.setActionTransactionNo(remitCancelInfo.getCashBatchNo());
        }
        outRemHistory.setUserId(userId);
        outRemHistory.setOfficerId("");
        // Commission and other charges are both recorded as the actual charge.
        outRemHistory.setActionCommission(remitCancelInfo.getActualCharge());
        outRemHistory.setActionOtherChanges(remitCancelInfo.getActualCharge());
        outRemHistory.setWaiverReason(remitCancelInfo.getWaiverReason());
        outRemHistory.setWaiverAmount(remitCancelInfo.getWaiverAmount());
        outRemHistory.setModeOfPayment(oRegister.getModeOfPayment());
        // Action time is the system timestamp, while the action and sanction dates use the
        // branch's current business day.
        outRemHistory.setActionTime(DateUtil.getTimestamp(DateUtil.getSysDate()));
        outRemHistory.setParticulars(oRegister.getParticulars());
        try {
            getDataMgr().insertPO(outRemHistory);
        } catch (SQLException sqlEx) {
            Object[] args = {"OUTREMHISTORY"};
            throw new DMEjbException(new ExCode("error.ins.table", args), sqlEx);
        }
    }

    /**
     * Any failure in validation is swallowed, and null is returned in place of the warning.
     */
    private WarningInfo getAccountWarning(AccountKey accountKey) {
        WarningInfo warningInfo = null;
        try {
            warningInfo = getMainMgr().validateAccount(accountKey, "D");
        } catch (Exception ex) {

        }
        return warningInfo;
    }

    public GeneralLedger fetchGeneralLedger(String bank, String branch, long acctIsn) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        GeneralLedger generalLedger = (GeneralLedger) qbe.makeExamplePO(generalLedgerClass == null ?
                (generalLedgerClass = classForName("dm.persist.accounts.GeneralLedger")) : generalLedgerClass);
        generalLedger.setBank(bank);
        generalLedger.setBranch(branch);
        generalLedger.setAcctIsn(acctIsn);
        Object[] args = {"GENERALLEDGER"};
        try {
            // A missing ledger is reported as no.recs.in.table, so the method never returns null.
            generalLedger = (GeneralLedger) getDataMgr().getPO(qbe);
            if (generalLedger == null) {
                throw new DMEjbException(new ExCode("no.recs.in.table", args));
            }

        } catch (SQLException sqlEx) {
            throw new DMEjbException(new ExCode("error.fetch.table", args), sqlEx);
        }
        return generalLedger;
    }

    public InstrumentType fetchInstrumentTypeInfo(String bank, String branch, String instrumentCode, String ibrBranch) throws RemoteException {
        // The IBR branch is checked before the instrument type, so an unknown IBR is reported
        // first.
        validateIbrBranch(bank, ibrBranch);
        QueryByExample qbe = new QueryByExample();
        InstrumentType clsInstrumentTypes = (InstrumentType) qbe.makeExamplePO((instrumentTypeClass == null ? (instrumentTypeClass = classForName("dm.persist.remit.InstrumentType")) : instrumentTypeClass));
        String remitBranch = AppParams.getBranchParam(bank, branch).getRemitBranch();
        clsInstrumentTypes.setBank(bank);
        clsInstrumentTypes.setInstrumentCode(instrumentCode);
        // Only instrument types that allow both outward remittance and transfer credit match.
        clsInstrumentTypes.setIsOutwardRemitAllowed(true);
        clsInstrumentTypes.setIsTransferCreditAllowed(true);
        Object[] args = {"INSTRUMENTTYPES"};

        try {
            clsInstrumentTypes = (InstrumentType) getDataMgr().getPO(qbe);
            if (clsInstrumentTypes == null) {
                throw new DMEjbException(new ExCode("no.recs.in.table", args));
            }

            // The same-branch check runs only after an instrument type is found, so a missing type
            // is reported ahead of it. The DMEjbException is not caught by the SQLException
            // handler.
            if (ibrBranch.equals(remitBranch)) {
                throw new DMEjbException(new ExCode("ibr.branch.cannot.be.same.as.remit.branch"));
            }

        } catch (SQLException sqlEx) {
            throw new DMEjbException(new ExCode("error.fetch.table", args), sqlEx);
        }

        return clsInstrumentTypes;
    }



    /**
     * Returns true or throws and never returns false. The IBR number must exist for the bank and
     * its branch must have a BRANCHMASTER row.
     */
    private boolean validateIbrBranch(String bank, String ibrCode) throws RemoteException {
        WhereCondition whereCondition = new WhereCondition("A.BANK", sqlLiteral(bank));
        whereCondition.addAndClause("A.IBRNUMERIC", sqlLiteral(ibrCode));
        whereCondition.addAndClause("A.BANK", "B.BANK");
        whereCondition.addAndClause("A.BRANCH", "B.BRANCH");
        String oraSql = "SELECT A.IBRALPHA, A.IBRNUMERIC, A.BRANCH, B.BRANCHNAME FROM IBRMASTER A, BRANCHMASTER B "
                + whereCondition.toString();
        RowSet rowSet = null;
        Object[] args = new Object[]{"IBRMASTER"};
        try {
            rowSet = getDataMgr().getRowSet(oraSql, null);
            if (rowSet == null || !rowSet.first()) {
                throw new DMEjbException(new ExCode("no.recs.in.table", args));
            }
            return true;

        } catch (SQLException sqlEx) {
            throw new DMEjbException(new ExCode("error.fetch.table", args), sqlEx);
        }
    }

    // Quotes a value as an SQL string literal, doubling embedded quotes
    private static String sqlLiteral(String value) {
        String escaped = value == null ? null : value.replace("'", "''");
        return "'" + escaped + "'";
    }

    public GlobalCharge fetchChargeDetails(String bank, String branch, String currency, double amount, String chrgCode) throws RemoteException {
        Charge charge = null;
        GlobalCharge anGlobalCharge = null;
        try {
            charge = fetchChargesInfo(bank, branch, chrgCode);
            if (charge != null) {
                // "T" uses calcSlabCharge and "B" uses loadRateCharge. Any other value is
                // rejected.
                if (charge.getTieredOrBanded().equalsIgnoreCase("T")) {
                    anGlobalCharge = calcSlabCharge(bank, branch, currency, amount, charge);
                    anGlobalCharge.setChargeCodeDesc(charge.getDesc());
                } else if (charge.getTieredOrBanded().equalsIgnoreCase("B")) {
                    anGlobalCharge = loadRateCharge(bank, branch, currency, amount, charge);
                    anGlobalCharge.setChargeCodeDesc(charge.getDesc());
                } else {
                    Object[] args = {chrgCode};
                    throw new DMEjbException(new ExCode("gl.not.defined.for.chargecode", args));
                }
            }
        } catch (DMEjbException e) {
            Object[] args = {chrgCode};
            throw new DMEjbException(new ExCode("gl.not.defined.for.chargecode", args));
        }
        return anGlobalCharge;
    }

    public Charge[] fetchChargeCodes(String bank, String branch, String instrumentCode) throws RemoteException {
        Charge[] charges = null;
        // DISTINCT applies to the whole selected row, so one charge code can appear once per
        // transaction type.
        String sql = "SELECT DISTINCT(A.CHARGECODE),B.DESCRIPTION, A.TXNTYPE FROM REMCHARGES A,CHARGESMASTER B"
                + " WHERE A.BANK =? AND A.BRANCH=? AND A.INSTRUMENTCODE =? AND A.BANK=B.BANK AND A.BRANCH= B.BRANCH"
                + " AND A.CHARGECODE =B.CHARGECODE";
        Object[] primaryKeyValues = new Object[]{bank, branch, instrumentCode};
        RowSet rowSet = null;
        try {
            rowSet = getDataMgr().getRowSet(sql, primaryKeyValues);
            if (rowSet != null) {

                // Rows are counted by moving to the last one. An empty result gives a zero-length
                // array, and a null row set returns null.
                rowSet.last();
                charges = new Charge[rowSet.getRow()];
                int i = 0;
                rowSet.beforeFirst();
                while (rowSet.next()) {
                    Charge remChg = new Charge();

                    remChg.setChargeCode(rowSet.getString("CHARGECODE"));
                    remChg.setDesc(rowSet.getString("DESCRIPTION"));
                    remChg.setTransactionType(rowSet.getString("TXNTYPE"));
                    charges[i] = remChg;
                    i++;
                }
                rowSet.close();
            }


        } catch (SQLException sqlEx) {
            Object[] args = {"RemCharges"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), sqlEx);
        }
        return charges;
    }

    public Charge fetchChargesInfo(String bank, String branch, String chargeCode) throws RemoteException {
        QueryByExample qbe = new QueryByExample();

        Charge charges = (Charge) qbe.makeExamplePO((chargeClass == null ?
                (chargeClass = classForName("dm.persist.common.Charge")) : chargeClass));

        charges.setBank(bank);
        charges.setBranch(branch);
        charges.setChargeCode(chargeCode);

        try {
            // A missing charge throws, so callers never receive null from this method.
            charges = (Charge) getDataMgr().getPO(qbe);

            if (charges == null) {
                Object[] args = {"CHARGESMASTER"};
                throw new DMEjbException(new ExCode("no.recs.in.table", args));
            }

        } catch (SQLException sqlEx) {
            Object[] args = {"CHARGESMASTER"};

            throw new DMEjbException(new ExCode("error.fetch.table", args), sqlEx);

        }

        return charges;
    }


    public MisSubCode[] fetchMisSubCodes(String bank) throws RemoteException {
        // The MIS main code and sub code come from the sanction authority lookup for the bank, and
        // all three values are quoted through sqlLiteral.
        FixedCodeLookup fixedCodeLookUpPO = fetchSanctionAuthority(bank);
        MisSubCode[] misSubCodeArr = null;
        int temp = 0;
        WhereCondition whereCondition = new WhereCondition("BANK", sqlLiteral(bank));
        String misCode = fixedCodeLookUpPO.getMainCode();
        misCode = sqlLiteral(misCode);
        String subCode = fixedCodeLookUpPO.getSubCode();
        subCode = sqlLiteral(subCode);
        whereCondition.addAndClause("MISCODE", misCode);
        whereCondition.addAndClause("SUBCODE", subCode);
        String sql = "SELECT * FROM MISSUBCODES " + whereCondition.toString();


        RowSet rowSet = null;

        Object[] args = {"MISSUBCODES"};
        try {
            rowSet = getDataMgr().getRowSet(sql, null);

            // No matching sub codes is reported as an error rather than returned as an empty
            // array.
            if (rowSet == null || !rowSet.first()) {
                throw new DMEjbException(new ExCode("no.recs.in.table", args));
            }
            rowSet.last();
            misSubCodeArr = new MisSubCode[rowSet.getRow()];
            rowSet.beforeFirst();


            while (rowSet.next()) {
                MisSubCode misSubCodes = new MisSubCode(rowSet);
                misSubCodeArr[temp] = misSubCodes;
                temp++;
            }
            rowSet.close();
        } catch (SQLException sqlEx) {
            throw new DMEjbException(new ExCode("error.fetch.table", args), sqlEx);
        }

        return misSubCodeArr;

    }

}
