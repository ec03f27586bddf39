package dm.bean.trans;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;

/**
 * Session bean for cheque instruments: it validates and records surrender or cancellation of
 * cheque ranges, posts their charges, and changes cheque leaf status. The static fields hold
 * classes loaded for query examples.
 */
public class InstrumentMgrEJB extends dm.bean.common.DMBean {
    public static Class inventoryBookClass;
    public static Class chequeLeafClass;
    public static Class chequeBookIssueClass;
    public static Class cachedClassE;
    public static Class instrumentTypeClass;
    public static Class cachedClassI;
    public static Class chqStopRevokeHeaderClass;

    /**
     * Posts two vouchers for the same absolute action charges. Index 0 debits the customer account
     * ("TRDR") and index 1 credits the charge GL ("TRCR"). It reads the global charge, warning,
     * batch number, particulars and transaction type from info, so these must be set first. The
     * details are added before the header.
     */
    private void postChargeVouchers(dm.persist.trans.ChequeBookDetailInfo info)
            throws java.rmi.RemoteException {
        dm.persist.trans.TransferDetail details[] =
                new dm.persist.trans.TransferDetail[2];
        details[0] = buildCustomerChargeDetail(info);
        details[1] = buildGlChargeDetail(info);

        String bank = info.getCustAcct().getBank();
        String branch = info.getCustAcct().getBranch();
        java.sql.Date branchCurrDate = info.getBranchCurrDate();
        String transactionType = info.getTransactionType();
        long transferBatchNo = info.getChqStopRevokeHeader().getTransferBatchNo();
        String currencyCode = fetchInstrumentType(info.getCustAcct().getBank(),
                info.getChqStopRevokeHeader().getInstrumentCode(),
                (String) null).getCurrencyCode();
        for (int i = 0; i < 2; i++) {
            details[i].setBank(bank);
            details[i].setBranch(branch);
            details[i].setBatchNo(transferBatchNo);
            details[i].setBatchCreateDate(branchCurrDate);
            details[i].setValueDatingDate(branchCurrDate);
            details[i].setTransactionStatus("E");
            details[i].setTransactionType(transactionType);
            details[i].setIsReversal(false);
            details[i].setTransactionAmount(
                    Math.abs(info.getChqStopRevokeHeader().getActionCharges()));
            details[i].setOperatorId(info.getUserCode());
            details[i].setInstrumentCurrency(currencyCode);
        }
        ensureTimingStorage().addTransferVouchersInTransferDetail(details);
        dm.persist.trans.TransferHeader header =
                buildTransferHeader(bank, branch, info.getUserCode(),currencyCode,info.getChqStopRevokeHeader());
        // Replaces the "T" set in buildTransferHeader. The details keep the transaction type from
        // info.
        header.setTransactionType("CHS");
        header.setBatchCreateDate(branchCurrDate);
        ensureTimingStorage().addTransferVoucherInTransferHeader(header);
    }

    private dm.persist.trans.TransferDetail buildCustomerChargeDetail(
            dm.persist.trans.ChequeBookDetailInfo info) throws java.rmi.RemoteException {
        dm.persist.accounts.CustomerAccount custAcct = info.getCustAcct();
        String bank = custAcct.getBank();
        String branch = custAcct.getBranch();
        String baseCurrency = dm.bean.cache.AppParams.getBranchParam(
                bank, branch).getBaseCurrency();
        double rate = fetchExchangeRate(bank, branch,
                custAcct.getCurrencyCode(), baseCurrency);
        // A positive rate on info overrides the fetched rate. A zero or negative rate keeps the
        // fetched one. With charges 50 and rate 2, the local equivalent is 100.
        rate = (info.getExchangeRate() > 0) ? info.getExchangeRate() : rate;
        dm.persist.accounts.WarningInfo warningInfo = custAcct.getWarningInfo();
        dm.persist.accounts.WarningInfo warnInfo = info.getWarnInfo();
        boolean hasException = false;
        // The debit is exceptional when either the account's own warning or the one built by
        // applyChargeWarning holds non-blank exception codes. Null or blank codes on both leave it
        // false.
        if ((warningInfo != null
                && warningInfo.getExceptionCodes() != null
                && !warningInfo.getExceptionCodes().trim().equals(""))
                || (warnInfo != null
                && warnInfo.getExceptionCodes() != null
                && !warnInfo.getExceptionCodes().trim().equals(""))) {
            hasException = true;
        }
        dm.persist.trans.TransferDetail detail =
                new dm.persist.trans.TransferDetail();
        detail.setTransactionIndicator("TRDR");
        detail.setModule(custAcct.getModule());
        detail.setScheme(custAcct.getScheme());
        detail.setAcctNo(custAcct.getAcctNo());
        detail.setAcctIsn(custAcct.getAcctIsn());
        detail.setCurrencyCode(custAcct.getCurrencyCode());
        detail.setIsExceptionalTransaction(hasException);
        detail.setParticulars("TO " + info.getParticulars());
        detail.setExchangeRate(Math.abs(rate));
        detail.setLocalCurrencyEquivalent(
                Math.abs(info.getChqStopRevokeHeader().getActionCharges() * rate));
        return detail;
    }

    private dm.persist.trans.TransferDetail buildGlChargeDetail(
            dm.persist.trans.ChequeBookDetailInfo info) throws java.rmi.RemoteException {
        dm.persist.common.GlobalCharge globalCharge = info.getGlobalCharge();
        String bank = info.getCustAcct().getBank();
        String branch = info.getCustAcct().getBranch();
        String baseCurrency = dm.bean.cache.AppParams.getBranchParam(
                bank, branch).getBaseCurrency();
        String currencyCode = getAccountMgr().fetchGLCurrencyCode(
                bank, branch, globalCharge.getGlAcctIsn());
        double rate = fetchExchangeRate(bank, branch,
                currencyCode, baseCurrency);
        // Uses the same override rule as the customer debit: a positive rate on info wins over the
        // rate fetched for the GL currency.
        rate = (info.getExchangeRate() > 0) ? info.getExchangeRate() : rate;
        dm.persist.trans.TransferDetail detail =
                new dm.persist.trans.TransferDetail();
        detail.setTransactionIndicator("TRCR");
        detail.setModule(globalCharge.getGlAcctModule());
        detail.setScheme(globalCharge.getGlAcctScheme());
        detail.setAcctNo(globalCharge.getGlAcctNo());
        detail.setAcctIsn(globalCharge.getGlAcctIsn());
        detail.setCurrencyCode(currencyCode);
        // The GL side is never flagged exceptional.
        detail.setIsExceptionalTransaction(false);
        detail.setParticulars("BY " + info.getParticulars());
        detail.setExchangeRate(Math.abs(rate));
        detail.setLocalCurrencyEquivalent(
                Math.abs(info.getChqStopRevokeHeader().getActionCharges() * rate));
        return detail;
    }

    private dm.persist.trans.TransferHeader buildTransferHeader(String bank,
            String branch,
            String operatorId,
            String instrumentCurrency,
            dm.persist.trans.ChqStopRevokeHeader header) {
        // The parameter named header is the revoke header, and header1 is the new transfer header.
        // The amount is the action charges as stored.
        dm.persist.trans.TransferHeader header1 =
                new dm.persist.trans.TransferHeader();
        header1.setBatchNo(header.getTransferBatchNo());
        header1.setBank(bank);
        header1.setBranch(branch);
        header1.setTransactionAmount(header.getActionCharges());
        header1.setStatus("E");
        header1.setOperatorId(operatorId);
        header1.setTransactionType("T");
        header1.setInstrumentCurrency(instrumentCurrency);
        return header1;
    }

    private int[] insertStopPaymentRegs(dm.persist.accounts.AccountKey key,
            dm.persist.trans.ChqStopRevokeHeader header,
            String stopUser,
            java.sql.Date currDate) throws java.rmi.RemoteException {
        // Uses the same inclusive count as for cheque leaves. There is one register row per cheque
        // number from start to end, all sharing the header's date, series, amount, payee and
        // particulars.
        int totChqs = new Long(header.getChequeEndNo() - header.getChequeStartNo() + 1).intValue();
        dm.persist.trans.StopPaymentReg[] stopPayments =
                new dm.persist.trans.StopPaymentReg[totChqs];
        for (int i = 0; i < totChqs; i++) {
            stopPayments[i] = new dm.persist.trans.StopPaymentReg();
            stopPayments[i].setBank(key.getBank());
            stopPayments[i].setBranch(key.getBranch());
            stopPayments[i].setModule(key.getModule());
            stopPayments[i].setScheme(key.getScheme());
            stopPayments[i].setAcctNo(key.getAcctNo());
            stopPayments[i].setAcctIsn(key.getAcctISN());
            stopPayments[i].setChequeNo(header.getChequeStartNo() + i);
            stopPayments[i].setStopPaymentDate(currDate);
            stopPayments[i].setStopPaymentTime(
                    dm.common.DateUtil.getTimestamp(currDate));
            stopPayments[i].setStopUser(stopUser);
            stopPayments[i].setSeries(header.getSeries());
            stopPayments[i].setChequeDate(header.getChequeDate());
            stopPayments[i].setAmount(header.getAmount());
            stopPayments[i].setPayeeName(header.getPayeeName());
            stopPayments[i].setParticulars(header.getParticulars());
        }
        int stopPayi[] = null;
        try {
            stopPayi = getDataMgr().insertPOBatch(stopPayments);
        } catch (java.sql.SQLException e) {
            // A SQL failure is wrapped in DMEjbException naming the table, with the SQLException
            // kept as the cause.
            Object[] args = {"STOPPAYMENTRGSTR"};
            ExCode exCode = new ExCode("error.ins.table", args);
            throw new DMEjbException(exCode, e);
        }
        return stopPayi;
    }

    private void insertRevokeHeader(dm.persist.trans.ChqStopRevokeHeader revokeHeader,
            String recordedBranch,
            String operatorId,
            java.sql.Date currDate)
            throws java.rmi.RemoteException {
        // Overwrites action date and time, recorded branch, operator and status on the caller's
        // header before the insert. The caller's object keeps these values.
        revokeHeader.setActionDate(currDate);
        revokeHeader.setActionTime(dm.common.DateUtil.getTimestamp(currDate));
        revokeHeader.setRecordedBranch(recordedBranch);
        revokeHeader.setOperatorId(operatorId);
        revokeHeader.setStatus("E");
        try {
            getDataMgr().insertPO(revokeHeader);
        } catch (java.sql.SQLException e) {
            Object[] args = {"CHQSTPRVKHDR"};
            ExCode exCode = new ExCode("error.ins.table", args);
            throw new DMEjbException(exCode,e);
        }
    }

    /**
     * This method sets the status of every cheque leaf in the given range.
     */
    private int[] updateChequeLeafStatus3(long chequeStartNo,
            long chequeEndNo,
            long acctIsn,
            String cStatus) throws java.rmi.RemoteException {
        // Gives the number of leaves in the inclusive range: 101 to 105 gives 5, and an end one
        // below the start gives an empty batch. An end further below the start makes the size
        // negative, and creating the array throws NegativeArraySizeException.
        int totalLeaves = new Long(chequeEndNo - chequeStartNo + 1).intValue();
        dm.persist.trans.ChequeLeaf updObjs[] =
                new dm.persist.trans.ChequeLeaf[totalLeaves];
        QueryByExample exampleCols[] =
                new QueryByExample[totalLeaves];
        dm.persist.trans.ChequeLeaf example[] =
                new dm.persist.trans.ChequeLeaf[totalLeaves];
        for (int i = 0; i < totalLeaves; i++) {
            exampleCols[i] = new QueryByExample();
            // Builds one example per leaf, matched on account ISN and cheque number. Each is
            // paired by index with an update object that is given only the new status.
            example[i] =
                    (dm.persist.trans.ChequeLeaf)
                    exampleCols[i].makeExamplePO(
                    (chequeLeafClass == null)
                    ? (chequeLeafClass = loadClass("dm.persist.trans.ChequeLeaf"))
                    : chequeLeafClass);
            example[i].setAcctIsn(acctIsn);
            example[i].setChequeNo(chequeStartNo + i);
            updObjs[i] = new dm.persist.trans.ChequeLeaf();
            updObjs[i].initPrimitivesAsNull();
            updObjs[i].setChequeStatus(cStatus);
        }
        int[] updatedRecs = null;
        try {
            updatedRecs = getDataMgr().updatePOBatch(updObjs, exampleCols);
        } catch (java.sql.SQLException e) {
            Object[] args = {"CHQLEAFDETAILS"};
            ExCode exCode = new ExCode("error.upd.table", args);
            throw new DMEjbException(exCode,e);
        }
        return updatedRecs;
    }

    public dm.persist.trans.ChequeBookDetailInfo validateInstruAndCalculateCharges(
            dm.persist.trans.ChequeBookDetailInfo chequeBookDetailInfo)
            throws java.rmi.RemoteException {
        // Validation runs first, so a currency mismatch or an already marked range throws before
        // any charge is computed.
        chequeBookDetailInfo = calculateCharges(
                validateInstrument2(chequeBookDetailInfo));
        return chequeBookDetailInfo;
    }

    /**
     * This method records the surrender or cancellation of a cheque range,
     * posting the charges, if any, and updating the cheque leaves.
     */
    public dm.persist.trans.ChequeBookDetailInfo surrenderCheque(
            dm.persist.trans.ChequeBookDetailInfo chequeBookDetailInfo)
            throws java.rmi.RemoteException {
        dm.persist.accounts.AccountKey accountKey =
                chequeBookDetailInfo.getCustAcct().getAcctKey();
        dm.persist.trans.ChqStopRevokeHeader revokeHeader =
                chequeBookDetailInfo.getChqStopRevokeHeader();
        // The warning is built before posting because buildCustomerChargeDetail reads it to flag
        // the debit as exceptional. applyChargeWarning may also round the action charges and write
        // them back, so the next check and the posted amounts see the rounded value.
        if (revokeHeader.getActionCharges() > 0) {
            chequeBookDetailInfo = applyChargeWarning(chequeBookDetailInfo);
        }
        if (revokeHeader.getActionCharges() > 0) {
            // The batch number, particulars and transaction type are set before posting because
            // postChargeVouchers copies them into every voucher.
            revokeHeader.setTransferBatchNo(
                    getMainMgr().getNextSequenceNumber(
                    "B", accountKey.getBank(), accountKey.getBranch()));
            chequeBookDetailInfo.setParticulars(
                    dm.common.TextUtil.getLocalizedLabel("surrender.charges"));
            chequeBookDetailInfo.setTransactionType("CHU");
            postChargeVouchers(chequeBookDetailInfo);
        }
        revokeHeader.setParticulars(
                dm.common.TextUtil.getLocalizedLabel("unsurrender"));
        // The particulars label is the same for both actions. Only the action code tells cancel
        // ("C") from unsurrender ("U").
        if (chequeBookDetailInfo.isChequeCancle()) {
            revokeHeader.setAction("C");
        } else {
            revokeHeader.setAction("U");
        }
        revokeHeader.setActionDate(chequeBookDetailInfo.getBranchCurrDate());
        revokeHeader.setPayeeName(
                chequeBookDetailInfo.getCustAcct().getNameShort());
        insertRevokeHeader(revokeHeader, chequeBookDetailInfo.getBranchCode(),
                chequeBookDetailInfo.getUserCode(), chequeBookDetailInfo.getBranchCurrDate());
        // Leaves are set to "U" whether the action is "C" or "U".
        updateChequeLeafStatus3(revokeHeader.getChequeStartNo(),
                revokeHeader.getChequeEndNo(), revokeHeader.getAcctIsn(), "U");
        // Zero here means no leaf of the book outside the handled range is still in status "I", so
        // the account's cheque book count is updated.
        if (chequeBookDetailInfo.getTotChqsIssued() == 0) {
            getAccountMgr().updateNoOfChequeBooksOfAccounts(accountKey,
                    chequeBookDetailInfo.getCustAcct().getNumChequeBooks());
        }
        return chequeBookDetailInfo;
    }

    /**
     * This method checks that the instrument currency matches the account currency
     * and that the cheques are not already marked, then counts the issued cheques
     * and validates the cheque series.
     */
    private dm.persist.trans.ChequeBookDetailInfo validateInstrument2(
            dm.persist.trans.ChequeBookDetailInfo chequeBookDetailInfo)
            throws java.rmi.RemoteException {
        dm.persist.accounts.AccountKey accountKey =
                chequeBookDetailInfo.getCustAcct().getAcctKey();
        dm.persist.accounts.CustomerAccount customerAccount =
                chequeBookDetailInfo.getCustAcct();
        dm.persist.trans.ChqStopRevokeHeader revokeHeader =
                chequeBookDetailInfo.getChqStopRevokeHeader();
        dm.persist.remit.InstrumentType instrumentType =
            fetchInstrumentType(customerAccount.getBank(),
                revokeHeader.getInstrumentCode(), (String) null);
        // With no instrument type, the currency check and description are skipped. A type without
        // a currency matches any account, and the comparison ignores case.
        if (instrumentType != null) {
            if (instrumentType.getCurrencyCode() != null
                    && !instrumentType.getCurrencyCode().equalsIgnoreCase(
                    customerAccount.getCurrencyCode())) {
                throw new DMEjbException(
                        new ExCode("inst.curr.not.same.as.acct.curr"));
            }
            chequeBookDetailInfo.setInstrumentCodeDesc(
                    instrumentType.getDesc());
        }
        // Throws if a record for the range already exists on this date. The returned true is not
        // used.
        checkNotAlreadyMarked(revokeHeader, accountKey, chequeBookDetailInfo.getBranchCurrDate());
        revokeHeader.setModule(accountKey.getModule());
        revokeHeader.setScheme(accountKey.getScheme());
        revokeHeader.setAcctNo(accountKey.getAcctNo());
        chequeBookDetailInfo.setTotChqsIssued(
                countChequesInBook(revokeHeader));
        validateChequeSeries(revokeHeader.getInstrumentCode(),
                revokeHeader.getSeries(), customerAccount.getAcctIsn(),
                revokeHeader.getChequeStartNo(),
                revokeHeader.getChequeEndNo());
        return chequeBookDetailInfo;
    }

    /**
     * This method calculates the charge on cheque surrender.
     */
    private dm.persist.trans.ChequeBookDetailInfo calculateCharges(
            dm.persist.trans.ChequeBookDetailInfo chequeBookDetailInfo)
            throws java.rmi.RemoteException {
        dm.persist.accounts.AccountKey accountKey =
                    chequeBookDetailInfo.getCustAcct().getAcctKey();
        dm.persist.trans.ChqStopRevokeHeader revokeHeader =
                chequeBookDetailInfo.getChqStopRevokeHeader();
        if (revokeHeader.getChargeCode() != null
            && revokeHeader.getChargeCode().trim().length() > 0) {
            dm.persist.common.GlobalCharge globalCharge =
                    loadChargeWithGlDetails(accountKey.getBank(),
                    accountKey.getBranch(),
                    revokeHeader.getChargeCode());
            // The default charge is the per-cheque charge times the count: 10 each for 3 cheques
            // gives 30. With a null or blank charge code nothing is set, and the global charge on
            // info stays as it was.
            revokeHeader.setDefaultCharges(globalCharge.getChargeAmount()
                    * revokeHeader.getNoOfChequesToBeSurrendered());
            chequeBookDetailInfo.setChqStopRevokeHeader(revokeHeader);
            chequeBookDetailInfo.setGlobalCharge(globalCharge);
        }
        return chequeBookDetailInfo;
    }

    /**
     * This method fetches from the ChqStopRevokeHeader table.
     */
    private dm.persist.trans.ChqStopRevokeHeader fetchRevokeHeader(
            dm.persist.accounts.AccountKey accountKey, long chequeStartNo, long chequeEndNo,
            java.sql.Date transDate) throws java.rmi.RemoteException {
        Object[] args = null;
        QueryByExample exampleCols =
                new QueryByExample();
        dm.persist.trans.ChqStopRevokeHeader recs =
            (dm.persist.trans.ChqStopRevokeHeader)
                exampleCols.makeExamplePO(
                (chqStopRevokeHeaderClass == null) ?
                (chqStopRevokeHeaderClass = loadClass(
                "dm.persist.trans.ChqStopRevokeHeader")) :
                chqStopRevokeHeaderClass);
        recs.setBank(accountKey.getBank());
        recs.setBranch(accountKey.getBranch());
        recs.setAcctIsn(accountKey.getAcctISN());
        recs.setChequeStartNo(chequeStartNo);
        recs.setChequeEndNo(chequeEndNo);
        recs.setAction("'U','C'");
        exampleCols.addRestriction("Action", 0);
        recs.setActionDate(transDate);
        // Only the action column is selected. That is the only value checkNotAlreadyMarked reads.
        exampleCols.setSelectFields(new String[]{recs.getDbColumnFor("Action")});
        try {
            recs = (dm.persist.trans.ChqStopRevokeHeader) getDataMgr().getPO(exampleCols);
        } catch (java.sql.SQLException e) {
            Object[] args1 = {"CHQSTPRVKHDR"};
            ExCode exCode = new ExCode("error.fetch.table", args1);
            throw new DMEjbException(exCode, e);
        }
        return recs;
    }

    /**
     * check if any of the requested cheques have already been marked for unsurrender/cancel
     */
    private boolean checkNotAlreadyMarked(dm.persist.trans.ChqStopRevokeHeader recs,
            dm.persist.accounts.AccountKey accountKey, java.sql.Date transDate)
            throws java.rmi.RemoteException {
        // Reassigning the parameter leaves the caller's header untouched. Any non-blank action
        // throws: "U" and "C" have their own messages, and anything else reports the cheque as
        // authorised. No record, or a blank action, passes.
        recs = fetchRevokeHeader(accountKey, recs.getChequeStartNo(), recs.getChequeEndNo(), transDate );
        if (recs != null && recs.getAction()!= null && recs.getAction().trim().length() > 0) {
            if (recs.getAction().equalsIgnoreCase("U"))
                throw new DMEjbException( new ExCode("cheque.is.already.marked.for.surrender"));
            else if (recs.getAction().equalsIgnoreCase("C"))
                throw new DMEjbException( new ExCode("cheque.is.already.marked.for.cancel"));
            else
                throw new DMEjbException( new ExCode("cheque.is.already.authorised"));
        }
        return true;
    }
    private dm.persist.common.GlobalCharge loadChargeWithGlDetails(String bank,
            final String branch,
            final String chargeCode) throws java.rmi.RemoteException {
        // Module and scheme are looked up by the charge's own bank and branch, not by the
        // arguments. getGlAccountName throws when the GL does not allow direct transactions, so
        // such a charge cannot be loaded.
        dm.persist.common.GlobalCharge globalCharge =
                fetchGlobalCharge3(bank, branch, chargeCode);
        globalCharge.setChargeCodeDesc(
                getMainMgr().fetchChargeCodeDesc(
                bank, branch, globalCharge.getChargeCode()));

        dm.persist.common.Module module =
                dm.bean.cache.AppParams.getModule(globalCharge.getBank(),
                                globalCharge.getGlAcctModule());
        dm.persist.common.Scheme scheme =
                dm.bean.cache.AppParams.getImplementedScheme(
                            globalCharge.getBank(), globalCharge.getBranch(),
                            globalCharge.getGlAcctModule(),
                            globalCharge.getGlAcctScheme());
        globalCharge.setGlModuleDesc(module.getDesc());
        globalCharge.setGlSchemeDesc(scheme.getName());
        globalCharge.setGlAcctName(getGlAccountName(
                globalCharge.getBank(), globalCharge.getBranch(),
                globalCharge.getGlAcctModule(),
                globalCharge.getGlAcctScheme(),
                globalCharge.getGlAcctNo()));
        return globalCharge;
    }

    private String getGlAccountName(String bank,
            String branch,
            String module,
            String scheme,
            String glAcctNo) throws java.rmi.RemoteException {
        dm.persist.accounts.AccountKey key =
                new dm.persist.accounts.AccountKey(
                bank, branch, module, scheme, glAcctNo);
        dm.persist.accounts.GeneralLedger ledger =
                getAccountMgr().getGLAcctDetails(key);
        if (!ledger.isTransactionAllowed()) {
            throw new DMEjbException(new ExCode("no.direct.txn.on.gl"));
        }
        return ledger.getDesc();
    }
    /**
     * Counts leaves with status "I" that lie in the inventory book holding the requested range but
     * outside that range. With a book of 1 to 50 and a request for 11 to 20, leaves 1 to 10 and 21
     * to 50 are counted. The count becomes TotChqsIssued. Throws when no inventory book matches
     * the range.
     */
    private int countChequesInBook(dm.persist.trans.ChqStopRevokeHeader revokeHeader)
            throws java.rmi.RemoteException {
        dm.persist.remit.InventoryBook inventoryBook =
                fetchInventoryBook(revokeHeader.getSeries(),
                revokeHeader.getInstrumentCode(),
                revokeHeader.getChequeStartNo(),
                revokeHeader.getChequeEndNo());
        return countMatchingLeaves(revokeHeader,
                inventoryBook.getStartNo(), inventoryBook.getEndNo(), "I");
    }

    private dm.persist.trans.ChequeBookDetailInfo applyChargeWarning(
            dm.persist.trans.ChequeBookDetailInfo chequeBookDetailInfo)
            throws java.rmi.RemoteException {
        dm.persist.accounts.CustomerAccount customerAccount =
                    chequeBookDetailInfo.getCustAcct();
        dm.persist.accounts.AccountKey accountKey =
                    customerAccount.getAcctKey();
        dm.persist.trans.ChqStopRevokeHeader revokeHeader =
                    chequeBookDetailInfo.getChqStopRevokeHeader();
        dm.persist.common.BranchParam branchParam =
                dm.bean.cache.AppParams.getBranchParam(
                accountKey.getBank(), accountKey.getBranch());
        double exchangeRate = chequeBookDetailInfo.getExchangeRate();
        // Only an exact zero triggers the lookup. A negative rate on info is used as given.
        if (exchangeRate == 0) {
            exchangeRate = fetchExchangeRate(accountKey.getBank(), accountKey.getBranch(),
                    customerAccount.getCurrencyCode(), branchParam.getBaseCurrency());
        }
        // Without rounding, charges of 25 at rate 1.5 give a local charge of 37.5. When the rate
        // is positive and the branch asks for rounding, the charges are rounded first and stored
        // back in the header. The local amount is then rounded from the rounded charges times the
        // rate.
        double localCharge = revokeHeader.getActionCharges() * exchangeRate;
        if (exchangeRate > 0 && branchParam.needRoundOffLocalCurrency()) {
            revokeHeader.setActionCharges(dm.common.NumberUtil.getRoundOffAmount(
                    branchParam.getRoundOffLocalCurrencyFactor(),
                    branchParam.getRoundOffLocalCurrencyFlag(),
                    revokeHeader.getActionCharges()));
            localCharge = dm.common.NumberUtil.getRoundOffAmount(
                    branchParam.getRoundOffLocalCurrencyFactor(),
                    branchParam.getRoundOffLocalCurrencyFlag(),
                    revokeHeader.getActionCharges() * exchangeRate);
        }
        chequeBookDetailInfo.setWarnInfo(
            validateChargeAmount(accountKey, revokeHeader.getActionCharges(), chequeBookDetailInfo.getUserCode(),
            localCharge, customerAccount.getNameLong()));
        return chequeBookDetailInfo;
    }

    private dm.persist.accounts.WarningInfo validateChargeAmount(
            final dm.persist.accounts.AccountKey accountKey, final double amount,
            String userCode, double localAmount, String nameLong)
            throws java.rmi.RemoteException {
        // Returns null when validateAmount gives no warning. Only a non-null warning gets the
        // account and name filled in.
        dm.persist.accounts.WarningInfo warningInfo =
                getMainMgr().validateAmount(accountKey,
                amount, userCode, "W", localAmount);
        if (warningInfo != null) {
            warningInfo.setModule(accountKey.getModule());
            warningInfo.setScheme(accountKey.getScheme());
            warningInfo.setAcctNo(accountKey.getAcctNo());
            warningInfo.setName(nameLong);
        }
        return warningInfo;
    }

    /**
     * This method fetches the inventory book whose range holds the given cheque numbers.
     */
    private dm.persist.remit.InventoryBook fetchInventoryBook(
            String series, String instrumentType,
            long startNo, long endNo) throws java.rmi.RemoteException {
        Object[] args = {"INVENTORYBOOKWISE"};
        dm.persist.remit.InventoryBook inventoryBook =
                new dm.persist.remit.InventoryBook();
        QueryByExample exampleCols =
                new QueryByExample();
        dm.persist.remit.InventoryBook example =
                (dm.persist.remit.InventoryBook)
                exampleCols.makeExamplePO(
                inventoryBookClass == null
                ? (inventoryBookClass = loadClass(
                "dm.persist.remit.InventoryBook"))
                : inventoryBookClass );
        example.setSeries(series);
        example.setInstrumentType(instrumentType);
        example.setStartNo(startNo);
        example.setEndNo(endNo);
        exampleCols.addRestriction("StartNo", 8);
        exampleCols.addRestriction("EndNo", 9);
        exampleCols.setSelectFields(
                new String[]{
                    example.getDbColumnFor("StartNo"),
                    example.getDbColumnFor("EndNo")
                });
        try {
            inventoryBook = (dm.persist.remit.InventoryBook) getDataMgr().getPO(exampleCols);
        } catch (java.sql.SQLException e) {
            throw new DMEjbException(
                    new ExCode("error.fetch.table", args), e);
        }
        // No matching book is an error, not an empty result. The same args name the table for both
        // error codes.
        if (inventoryBook == null) {
            throw new DMEjbException(
                    new ExCode("no.recs.in.table", args));
        }
        return inventoryBook;
    }

    private int countMatchingLeaves(
            dm.persist.trans.ChqStopRevokeHeader revokeHeader,
            long intStartNo, long intEndNo, String pChqStatus)
            throws java.rmi.RemoteException {
        javax.sql.RowSet rowSet = null;
        int intReturn = 0;
        Object[] args = {
            revokeHeader.getSeries(), new Long(revokeHeader.getAcctIsn()),
            revokeHeader.getInstrumentCode(),
            pChqStatus, new Long(revokeHeader.getChequeStartNo()),
            new Long(revokeHeader.getChequeEndNo()), new Long(intStartNo),
            new Long(intEndNo)
        };
        try {
            // The eight placeholders bind in the order of args: series, account ISN, instrument
            // code, status, then the requested start and end, then the book start and end.
            String sql = "SELECT COUNT(1) TOTALRECORDS FROM CHQLEAFDETAILS "
                    + "WHERE SERIES=? AND ACCOUNTISN=? AND INSTRUMENTCODE=? "
                    + "AND CHEQUESTATUS=? AND CHEQUENO NOT IN (SELECT CHEQUENO "
                    + "FROM CHQLEAFDETAILS WHERE CHEQUENO BETWEEN ? AND ?) "
                    + "AND CHEQUENO IN (SELECT CHEQUENO FROM CHQLEAFDETAILS "
                    + "WHERE CHEQUENO BETWEEN ? AND ?)";
            rowSet = getDataMgr().getRowSet(sql, args);
            // COUNT gives one row. If the row set is null or has no first row, the count stays 0.
            if (rowSet != null && rowSet.first()) {
                intReturn = rowSet.getInt("TOTALRECORDS");
            }
            rowSet.close();
            rowSet = null;
        } catch (java.sql.SQLException e) {
            Object args1[] = {"CHQLEAFDETAILS"};
            throw new dm.common.DMEjbException(
                    new dm.common.ExCode("error.fetch.table", args1), e);
        }
        return intReturn;
    }

    public dm.persist.remit.InstrumentType[] fetchInstrumentTypeList(
            String bank, String currencyCode,
            boolean isOutwardRemitAllowed, boolean isTransferCreditAllowed)
            throws java.rmi.RemoteException {
        QueryByExample exampleCols = null;
        dm.persist.remit.InstrumentType[] instrumentTypes = null;
        exampleCols = new QueryByExample();
        dm.persist.remit.InstrumentType example =
                (dm.persist.remit.InstrumentType)
                exampleCols.makeExamplePO(
                instrumentTypeClass == null
                ? (instrumentTypeClass = loadClass(
                "dm.persist.remit.InstrumentType"))
                : instrumentTypeClass);
        example.setBank(bank);
        example.forceUpdate("isOutwardRemitAllowed");
        example.setIsOutwardRemitAllowed(isOutwardRemitAllowed);
        example.forceUpdate("isTransferCreditAllowed");
        example.setIsTransferCreditAllowed(isTransferCreditAllowed);
        example.setCurrencyCode(currencyCode);
        try {
            instrumentTypes = (dm.persist.remit.InstrumentType[])
                    getDataMgr().getPOList(exampleCols);
        } catch (java.sql.SQLException e) {
            Object args[] = {"INSTRUMENTTYPES"};
            dm.common.ExCode exCode =
                    new dm.common.ExCode("error.fetch.table", args);
            throw new dm.common.DMEjbException(exCode, e);
        }
        return instrumentTypes;
    }

    public int modifyChequeStatusOfLeaf(dm.persist.accounts.AccountKey accountKey, String statusFrom,
            String statusTo, java.sql.Date statusDate, long chequeNo) throws java.rmi.RemoteException {
        int totUpdated = 0;
        QueryByExample exampleCols = new QueryByExample();
        dm.persist.trans.ChequeLeaf rec = (dm.persist.trans.ChequeLeaf) exampleCols.makeExamplePO(
                (chequeLeafClass == null) ? (chequeLeafClass = loadClass("dm.persist.trans.ChequeLeaf"))
                        : chequeLeafClass);
        rec.setBank(accountKey.getBank());
        rec.setBranch(accountKey.getBranch());
        rec.setAcctIsn(accountKey.getAcctISN());
        rec.setChequeStatus(statusFrom);
        // A cheque number of zero or less leaves the number out of the example, so every leaf of
        // the account in statusFrom moves to statusTo. Returns the number of rows updated.
        if (chequeNo > 0) {
            exampleCols.addRestriction("ChequeNo", 3);
            rec.setChequeNo(chequeNo);
        }
        dm.persist.trans.ChequeLeaf recUp = new dm.persist.trans.ChequeLeaf();
        recUp.initPrimitivesAsNull();
        recUp.setChequeStatus(statusTo);
        recUp.setChequeStatusDate(statusDate);
        try {
            totUpdated = getDataMgr().updatePO(recUp, exampleCols);
        } catch (java.sql.SQLException e) {
            Object args[] = { "CHQLEAFDETAILS" };
            dm.common.ExCode exCode = new dm.common.ExCode("error.upd.table", args);
            throw new dm.common.DMEjbException(exCode, e);
        }
        return totUpdated;
    }

}
