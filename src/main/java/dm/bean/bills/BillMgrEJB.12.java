package dm.bean.bills;

import dm.bean.accounts.AccountFactory;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.bills.BillChargeHist;
import dm.persist.bills.BillsCharge;
import dm.persist.bills.BillsKey;
import dm.persist.bills.BillsRegister;
import dm.persist.bills.BillsSchemeParam;
import dm.persist.bills.OBCInfo;
import dm.persist.bills.RealisationBatchHeader;
import dm.persist.common.BranchParam;
import dm.persist.common.Module;
import dm.persist.common.RangeConstraints;
import dm.persist.common.SPInfo;
import dm.persist.common.SchemeProductLink;
import dm.persist.remit.InstrumentType;
import dm.persist.trans.BranchRecon;
import dm.persist.trans.OWInstrument;
import dm.persist.trans.TransferDetail;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * This session bean handles
 * <ul>
 * <li>Bills collection operations
 * <li>Bills realisation operations
 * </ul>
 */
public class BillMgrEJB extends DMBean
{
	 /**
	  * The bill amount always goes to the instant credit account. The interest total goes to the
	  * regular interest account only when it is positive. Both postings debit the customer.
	  */
	 private void postInstantCreditVouchers(String tranType, BranchParam branchParam, OBCInfo outwardBillsCollInfo)
    throws RemoteException {

        BillsSchemeParam schemeParams = outwardBillsCollInfo.getBillsSchParam();
        BillsRegister entry = outwardBillsCollInfo.getBillsRegister();
        AccountKey instantCreditAcctKey = new AccountKey(schemeParams.getBank(), schemeParams.getBranch(), schemeParams.getInstCrModule(), schemeParams.getInstCrScheme(), schemeParams.getInstCrAcctNo());
        instantCreditAcctKey.setAcctISN(schemeParams.getInstCrGlisn());
        // add the transfer records for instant credit transactions
        addInstantCreditTransfers(tranType, entry.getBillAmount(), branchParam, outwardBillsCollInfo,instantCreditAcctKey);
        // now for the interest amount
        double crAmount = outwardBillsCollInfo.getTotCrAmt();
        if (crAmount > 0) {
            instantCreditAcctKey = new AccountKey(schemeParams.getBank(), schemeParams.getBranch(), schemeParams.getInterestAcctRugularModule(), schemeParams.getInterestAcctRugularScheme(), schemeParams.getInterestAcctRugularAcctNo());
            instantCreditAcctKey.setAcctISN(schemeParams.getInterestAcctRugularIsn());
            addInstantCreditTransfers(tranType, crAmount, branchParam, outwardBillsCollInfo,instantCreditAcctKey);
        }
    }

    /**
     * Writes one balanced pair for the same amount: a debit (TRDR) to the customer account and a
     * credit (TRCR) to the given account. Both carry the bill's instrument code and series.
     */
    private void addInstantCreditTransfers(String tranIndicator, double amount, BranchParam branchParam, OBCInfo outwardBillsInfo, AccountKey instantCreditAcctKey)
    throws RemoteException {

        BillsRegister outwardBills = outwardBillsInfo.getBillsRegister();
        TransferDetail[] transferDetail = new TransferDetail[2];
        // transfer to customer's account
        AccountKey customerAccountKey = new AccountKey(outwardBills.getBank(), outwardBills.getBranch(), outwardBills.getCustModule(), outwardBills.getCustScheme(), outwardBills.getCustAcctNo());
        customerAccountKey.setAcctISN(outwardBills.getCustAcctIsn());
        transferDetail[0] = buildTransferDetail(tranIndicator, customerAccountKey, branchParam, amount, outwardBills);
        transferDetail[0].setInstrumentType(outwardBills.getInstrumentCode());
        transferDetail[0].setSeries(outwardBills.getSeries());
        transferDetail[0].setTransactionIndicator("TRDR");
        // transfer to the instant credit account
        transferDetail[1] = buildTransferDetail(tranIndicator, instantCreditAcctKey, branchParam, amount, outwardBills);
        transferDetail[1].setInstrumentType(outwardBills.getInstrumentCode());
        transferDetail[1].setSeries(outwardBills.getSeries());
        transferDetail[1].setTransactionIndicator("TRCR");

        transferDetail[0].setInstrumentCode(outwardBills.getInstrumentCode());
        transferDetail[1].setInstrumentCode(outwardBills.getInstrumentCode());
        transferDetail[0].setParticulars("ToInstantCrforOBC");
        transferDetail[1].setParticulars("ByInstantCrforOBC");
        // add the transfers to DB
        getTransferMgr().addTransferVouchersInTransferDetail(transferDetail);
    }

    /**
     * Transfer detail rows for the realisation batch are deleted before their header. After that
     * the charges are rebuilt as history, then the register and shadow balances are updated.
     */
    private void resetRealisationCharges(OBCInfo outwardBillsInfo)
    throws RemoteException {

        BillsRegister realisationInfo = outwardBillsInfo.getBillsRegister();
        // delete existing transfer records from the database
        getTransferMgr().deleteTransferDetail(realisationInfo.getBank(), realisationInfo.getBranch(), realisationInfo.getRlsnBatchNo());
        // delete the header as well
        getTransferMgr().deleteTransferHeader(realisationInfo.getBank(), realisationInfo.getBranch(), realisationInfo.getRlsnBatchNo());
        // and now set and update in the database the realisation charges
        BillsCharge[] billCharges = outwardBillsInfo.getBillsCharge();
        BillChargeHist[] billChargesHist = buildChargeHists(billCharges, outwardBillsInfo.getBillOptions(), outwardBillsInfo.getBranchCurrDate(), realisationInfo.getRlsnBatchNo(), realisationInfo.getBillSerialNo());
        updateBillCharges(billChargesHist, realisationInfo.getBillSerialNo());
        updateBillsRegister(realisationInfo);
        // update the shadow balance if applicable
        updateOBCShadowBalances(realisationInfo);
    }

    /**
     * The bill amount is converted into the branch base currency before it is posted. For example,
     * a bill of 1000 at a rate of 2 gives 2000.
     */
    private void updateOBCShadowBalances(BillsRegister outwardBill)
    throws RemoteException {

        BranchParam branchParam = AppParams.getBranchParam(outwardBill.getBank(), outwardBill.getBranch());
        CustomerAccount customerAccount = outwardBill.getCustomerAccount();
        // get the exchange rate conversion value for this account's currency
        double exchangeRate = fetchExchangeRate(outwardBill.getBank(), outwardBill.getBranch(), customerAccount.getCurrencyCode(), branchParam.getBaseCurrency());
        double amount = outwardBill.getBillAmount() * exchangeRate;
        // fetch the customer's account module info from the cache
        Module module = AppParams.getModule(outwardBill.getBank(), customerAccount.getModule());
        // Both sides get the same converted amount on the same account, debit first and then
        // credit.
        updateShadowBalance("TRDR", amount, customerAccount.getAcctIsn(), module.getProductType());

        updateShadowBalance("TRCR", amount, customerAccount.getAcctIsn(), module.getProductType());
    }

    /**
     * Adds the amount to one shadow balance side of the account with the given ISN. The row is
     * selected through a DDAccount template, whatever the product type. The instance written comes
     * from the product type.
     */
    private void updateShadowBalance(String tranIndicator, double amount, long accountIsn, String prodType)
    throws RemoteException {

        QueryByExample queryExample = new QueryByExample();
        AccountFactory poFactory = new AccountFactory();
        queryExample.setPOFactory(poFactory);
        DDAccount templateDDAccount = (DDAccount)queryExample.makeExamplePO(DDAccount.class);
        templateDDAccount.setAcctIsn(accountIsn);
        // the po instance that's going to be updated depends on the product type
        CustomerAccount custAccount = (CustomerAccount)poFactory.makeInstance(prodType);
        // All primitives start unset, so only the shadow field marked for self-increment carries a
        // value. That value is just the delta, 0 + amount, never a balance read from the table.
        custAccount.initPrimitivesAsNull();
        custAccount.setShadowBalanceCredit(0);
        custAccount.setShadowBalanceDebit(0);
        if (tranIndicator.equalsIgnoreCase("TRCR")) {
            custAccount.setSelfIncrement("ShadowBalanceCredit");
            custAccount.setShadowBalanceCredit(custAccount.getShadowBalanceCredit() + amount);
        } else {
            custAccount.setSelfIncrement("ShadowBalanceDebit");
            custAccount.setShadowBalanceDebit(custAccount.getShadowBalanceDebit() + amount);
        }
        // update the account master table
        try {
            // A SQLException becomes a DMEjbException, so callers see one failure type for a
            // failed master update.
            getDataMgr().updatePO(custAccount, queryExample);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.updating.accountmaster"), e);
        }
    }

    /**
     * The mode value is stored as the batch status before the header is fetched.
     */
    private RealisationBatchHeader newRealisationBatchHeader(String bankId, String branchId, long batchNo, Date batchDate, String mode)
    throws RemoteException {

        RealisationBatchHeader realisationBatchHdr = new RealisationBatchHeader();
        realisationBatchHdr.setBank(bankId);
        realisationBatchHdr.setBranch(branchId);
        realisationBatchHdr.setRlsnBatchNo(batchNo);
        realisationBatchHdr.setRlsnBatchDate(batchDate);
        realisationBatchHdr.setBatchStatus(mode);
        return fetchBatchHeader(realisationBatchHdr);
    }

    /**
     * The four user-entered values survive the reload, which replaces the register with the loaded
     * one. The caller's object also ends up with a null bill status and cheque.
     */
    private BillsRegister copyBillRegister(BillsRegister billRegister)
    throws RemoteException {

        double protestCharge = billRegister.getOtherBankCharges();
        String instrumentCode = billRegister.getInstrumentCode();
        String series = billRegister.getSeries();
        String remarks = billRegister.getRemarks();
        // clear the bill status and cheque before fetching the register
        billRegister.setBillStatus(null);
        billRegister.setBillCheque(null);
        billRegister = loadBillsRegister(billRegister);
        billRegister.setOtherBankCharges(protestCharge);
        billRegister.setInstrumentCode(instrumentCode);
        billRegister.setSeries(series);
        billRegister.setRemarks(remarks);
        return billRegister;
    }

    /**
     * The instrument type is looked up in the branch base currency. Fails when none is found.
     */
    private void checkInstrumentCodeAvailable(BillsRegister billRegister)
    throws RemoteException {

        BranchParam branchParam = AppParams.getBranchParam(billRegister.getBank(),
                                                             billRegister.getBranch());
        InstrumentType instrumentType = getInstrumentMgr().fetchInstrumentType(billRegister.getBank(),
                                                                                 billRegister.getInstrumentCode(),
                                                                                 branchParam.getBaseCurrency(),
                                                                                 true, true);
        if (instrumentType == null) {
            throw new DMEjbException(new ExCode("no.instrument.code.available.for.selected.currency/pay.mode"));
        }
    }

    /**
     * One range entry is added per instrument type of the bank. The other-bank entry is added
     * separately, only when other bank charges are positive.
     */
    private OBCInfo populateInstrumentRanges(OBCInfo outwardBillsInfo)
    throws RemoteException {

        BillsRegister billRegister = outwardBillsInfo.getBillsRegister();
        InstrumentType[] instrumentTypes = getAccountMgr().fetchInstrumentType(billRegister.getBank());
        ArrayList rangeConstraints = new ArrayList();

        for (int i = 0; i < instrumentTypes.length; i++) {
           RangeConstraints range = new RangeConstraints();
           range.setShortDesc(instrumentTypes[i].getShortDesc());
           range.setLongDesc(instrumentTypes[i].getDesc());
           rangeConstraints.add(range);
        }
        // now, the protest and other bank charges
        if (billRegister.getOtherBankCharges() > 0) {
            outwardBillsInfo = addOtherBankRange(outwardBillsInfo);
        }
        outwardBillsInfo.setRangeConsrt(rangeConstraints);

        return outwardBillsInfo;
    }

    private OBCInfo addOtherBankRange(OBCInfo outwardBillsInfo)
    throws RemoteException {

        BillsRegister billRegister = outwardBillsInfo.getBillsRegister();
        InstrumentType instrumentType = getRemitMgr().fetchInstrumentType(billRegister.getBank(), billRegister.getInstrumentCode());
        RangeConstraints outBnkCharges = new RangeConstraints();
        outBnkCharges.setShortDesc(instrumentType.getShortDesc());
        outBnkCharges.setLongDesc(instrumentType.getDesc());
        outwardBillsInfo.setRangeConstraints(outBnkCharges);
        return outwardBillsInfo;
    }

    

    /**
     * The lookup matches on bank, branch and interest code. A SQLException is reported with the
     * table name.
     */
    private SchemeProductLink fetchSchemeProductByInterest(String bank, String branch, String interestCode)
    throws RemoteException {

        QueryByExample queryExample       = new QueryByExample();
        SchemeProductLink templateSPLink  = null;
        templateSPLink = (SchemeProductLink)queryExample.makeExamplePO(SchemeProductLink.class);
        templateSPLink.setBank(bank);
        templateSPLink.setBranch(branch);
        templateSPLink.setInterestCode(interestCode);
        try {
            return (SchemeProductLink)getDataMgr().getPO(queryExample);
        } catch (SQLException e) {
            Object[] errParams = {"SCHEMEPRODUCTLINK"};
            throw new DMEjbException(new ExCode("error.fetch.table", errParams), e);
        }
    }

    /**
     * Fails when no scheme is linked to the interest code.
     */
    private void checkInterestSchemeExists(String bank, String branch, String interestCode)
    throws RemoteException {

        SchemeProductLink interestSchemeLink = fetchSchemeProductByInterest(bank, branch, interestCode);
        if (interestSchemeLink == null) {
            Object[] errParams = {interestCode};
            throw new DMEjbException(new ExCode(" No Scheme Info available for this Interest code"));
        }
    }

    public void authRejectIbcObcEntry(BillsRegister entry, String userId, String modFlag)
    throws RemoteException {
        BillsKey key = entry.getBillsKey();
        BranchParam branchParam = AppParams.getBranchParam(key.getBank(),
                                                             key.getBranch());
        Object[] billsParams = {key.getBank(),
                               key.getBranch(),
                               branchParam.getCurrentDay(),
                               modFlag, userId,
                               key.getBillScheme().toUpperCase(),
                               key.getBillSerialNo(),
                               key.getBillChequeType(),
                               entry.getBillCheque()};

        // These are the two OUT parameter types, 4 (Types.INTEGER) and 12 (Types.VARCHAR). The
        // nine IN values plus these two fill the eleven placeholders.
        int[] outParams = {4, 12};
        SPInfo spInfo = null;
        try {
            spInfo = getDataMgr().callProcedure("{call DMSP_AuthBillEntry(?,?,?,?,?,?,?,?,?,?,?)}", billsParams, outParams);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("proc.call.exception"), e);
        }
        // A non-numeric return code raises NumberFormatException here. Only -1 is treated as
        // failure, with the procedure's display message attached.
        if (Integer.parseInt(spInfo.getReturnCode()) == -1) {
            Object[] params = {spInfo.getDisplayMessage()};
            throw new DMEjbException(new ExCode("proc.failed.with.reason", params));
        }
    }

    /**
     * The custAcctKey passed in is changed. On return it always holds the bill's customer module,
     * scheme and account number.
     */
    public BillsRegister getBillRegisterAndCharges(BillsKey billsKey, String fromScheme,
                                                     String fromType, AccountKey custAcctKey, String flag)
    throws RemoteException {

        BillsRegister billsRegister = fetchBillsRegisterDetails(billsKey, fromScheme, fromType);
        billsRegister.setIsEntryOption(true);

        BillsCharge[] billCharges = fetchRealisationChargesDetailForRlsn(billsRegister, true);
        billsRegister.setBillsCharges(billCharges);

        // whether the caller supplied a complete account key
        Boolean preDispCustAcctKey = new Boolean((custAcctKey.getModule() != null && !custAcctKey.getModule().equalsIgnoreCase("")) && (custAcctKey.getScheme() != null && !custAcctKey.getScheme().equalsIgnoreCase("")) && (custAcctKey.getAcctNo() != null && !custAcctKey.getAcctNo().equalsIgnoreCase("")));

        // otherwise use the customer account associated with this bill
        if (!preDispCustAcctKey.booleanValue()) {
            custAcctKey.setModule(billsRegister.getCustModule());
            custAcctKey.setScheme(billsRegister.getCustScheme());
            custAcctKey.setAcctNo(billsRegister.getCustAcctNo());
        }

        // The amount is checked against the caller's account when a complete key was given,
        // otherwise against the bill's customer account.
        checkAmountValidation(custAcctKey, billsRegister.getBillAmount());

        // re-use the acctKey with the bill's customer account for the cheque check
        if (preDispCustAcctKey.booleanValue()) {
            custAcctKey.setModule(billsRegister.getCustModule());
            custAcctKey.setScheme(billsRegister.getCustScheme());
            custAcctKey.setAcctNo(billsRegister.getCustAcctNo());
        }

        checkChequeStopped(custAcctKey, billsRegister.getBillCheque(), billsRegister.getBillNo(), billsRegister.getSeries());

        return billsRegister;
    }

    /**
     * The batch numbers are generated first, because the registers are stamped with them before
     * the procedure runs. The returned transfer batch number is non-zero only for cash.
     */
    public OBCInfo doIBCRealisation(OBCInfo obcInfo)
    throws RemoteException {

        long chequeNo              = obcInfo.getBillsRegister().getChequeNo();
        RealisationBatchHeader rlsnBatchHdr = obcInfo.getRlsnBatchHdr();
        BillsRegister[] allBillInfo        = obcInfo.getBillsRegistersList();
        long[] batchNumbers        = generateRealisationNos(obcInfo);
        long rlsnBatchNo           = batchNumbers[0];
        long tranBatchNo           = batchNumbers[1];

        updateRealisationRegisters(allBillInfo, rlsnBatchNo, tranBatchNo, obcInfo.isRealisationModify());

        /**
         * do the realisation now
         */
        long transferBatchNo = callIbcRealisationProcedure(obcInfo, rlsnBatchNo, tranBatchNo, chequeNo);

        obcInfo.setTransferBatchNo(transferBatchNo);
        // update the realisation header with the batch nos
        rlsnBatchHdr.setRlsnBatchNo(rlsnBatchNo);
        rlsnBatchHdr.setTransactionBatchNo(tranBatchNo);
        obcInfo.setRlsnBatchHdr(rlsnBatchHdr);
        return obcInfo;
    }

    /**
     * Returns {realisation batch no, transaction batch no}. A new realisation draws fresh numbers.
     * A modification reuses the header's numbers, so no sequence values are used up.
     */
    private long[] generateRealisationNos(OBCInfo obcInfo)
    throws RemoteException {

        long rlsnBatchNo;
        long tranBatchNo = 0;
        RealisationBatchHeader rlsnBatchHdr = obcInfo.getRlsnBatchHdr();
        if (!obcInfo.isRealisationModify()) {
            rlsnBatchNo = getMainMgr().getNextSequenceNumber("R",
                                                              rlsnBatchHdr.getBank(),
                                                              rlsnBatchHdr.getBranch());
            tranBatchNo = nextBatchNo(rlsnBatchHdr);

            // Clearing mode only: the outward instrument gets its next clearing serial number
            // before it is recorded against the new batch numbers.
            if (rlsnBatchHdr.getModeOfTransaction().equalsIgnoreCase("L")) {
                OWInstrument newOWI = rlsnBatchHdr.getOWInstrument();
                newOWI.setClearingSerialNo(getClearingMgr().fetchMaxClearingSrlNoBatchNo(newOWI, "S"));
                rlsnBatchHdr.setOWInstrument(newOWI);
                updateOutwardInstrumentRealisation(obcInfo, rlsnBatchNo, tranBatchNo);
            }
            BillsRegister billReg = obcInfo.getBillsRegister();
            long chequeNo = billReg.getChequeNo();
            // A cheque number of 0 means no cheque leaf, so the leaf status is left alone.
            if(chequeNo != 0){
            	getInstrumentMgr().modifyChequeStatusOfLeaf(billReg.getCustAcctIsn(), "P", rlsnBatchHdr.getRlsnBatchDate(), chequeNo);
            }
        } else {
            // get the original batch nos so that we don't need to issue a new one
            rlsnBatchNo = rlsnBatchHdr.getRlsnBatchNo();
            tranBatchNo = rlsnBatchHdr.getTransactionBatchNo();

            // now we need to update the deleted realisation record types as well
            BillsRegister[] allDeletedBillInfo = obcInfo.getDeletedBillsRegisters();
            updateBillRegisters(allDeletedBillInfo);
            // reverse the OW instrument realisation only if the mode of Transaction is by clearing
            if (rlsnBatchHdr.getModeOfTransaction().equalsIgnoreCase("L")) {
                reverseRealisation(obcInfo, rlsnBatchNo);
            }
        }
        long[] batchNo = new long[2];
        batchNo[0] = rlsnBatchNo;
        batchNo[1] = tranBatchNo;

        return batchNo;

    }

    /**
     * Calls the realisation procedure with 15 IN values plus 2 OUT types, matching its 17
     * placeholders. The order of the params array must match the procedure signature.
     */
    private long callIbcRealisationProcedure(OBCInfo obcInfo, long rlsnBatchNo, long tranBatchNo, long chequeNo)
    throws RemoteException {

        long transferBatchNo     = 0;
        int transferCode     = 0;
        String rcnBranch     = null;
        long adviceNo        = 0;
        int scheduleType     = 0;
        // Only the first BranchRecon is used. Without recon info the procedure gets 0 and null for
        // these values.
        if ((obcInfo.getReconInfo() != null) && (obcInfo.getReconInfo().getBranchRecons() != null)) {
            BranchRecon[] branchRecon = obcInfo.getReconInfo().getBranchRecons();
            transferCode = branchRecon[0].getTransferCode();
            rcnBranch    = branchRecon[0].getReconBranch();
            adviceNo     = branchRecon[0].getAdviceNo();
            scheduleType = branchRecon[0].getScheduleType();
        }
        RealisationBatchHeader rlsnBatchHdr = obcInfo.getRlsnBatchHdr();
        String modFlag                    = obcInfo.isRealisationModify() ? "M" : "E";
        String modeOfTran                 = rlsnBatchHdr.getModeOfTransaction();
        long debitAcctIsn                 = 0;
        // The debit ISN depends on the mode. T uses the transfer account and L uses the clearing
        // house head. Any other mode, including C, passes 0.
        if (modeOfTran.equalsIgnoreCase("T")) {
            debitAcctIsn = rlsnBatchHdr.getDebitAcctIsn();
            // if the debitAcctIsn is 0, get the debit account from the debit account key
            if (debitAcctIsn == 0) {
                AccountKey debitAcctKey = rlsnBatchHdr.getDrAcctKey();
                Module debitModule = AppParams.getModule(debitAcctKey.getBank(), debitAcctKey.getModule());
                // Product type OT is looked up as a general ledger account. Every other type is
                // looked up as a customer account.
                if (!debitModule.getProductType().equalsIgnoreCase("OT")) {
                    CustomerAccount custAcctInfo = getAccountMgr().getCustomerAccount(debitAcctKey, true);
                    if (custAcctInfo != null) {
                        debitAcctIsn = custAcctInfo.getAcctIsn();
                    }
                } else {
                    GeneralLedger glAcctInfo = getAccountMgr().getGLAcctDetails(debitAcctKey, true);
                    if (glAcctInfo != null) {
                        debitAcctIsn = glAcctInfo.getAcctIsn();
                    }
                }
            }
        } else if (modeOfTran.equalsIgnoreCase("L")) {
            debitAcctIsn = rlsnBatchHdr.getClearingTypeCode().getClearingHouseHeadIsn();
        }

        /* procedure call for realisation - transfer / cash / clearing
        */
        Object[] params = {rlsnBatchHdr.getBank(), rlsnBatchHdr.getBranch(),
                          new Long(rlsnBatchNo), new Long(tranBatchNo),
                          rlsnBatchHdr.getUserId(),
                          obcInfo.getBranchCurrDate(),
                          modFlag, rlsnBatchHdr.getModeOfTransaction(),
                          new Long(debitAcctIsn),
                          new Double(rlsnBatchHdr.getTotalRlsnAmount()),
                          new Long(chequeNo), new Integer(transferCode), rcnBranch,
                          new Long(adviceNo), new Integer(scheduleType)};
        int[] outParams = {4, 12};
        SPInfo spInfo = null;

        try {
            spInfo = getDataMgr().callProcedure("{call DMSP_IBC_REALISE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}", params, outParams);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("proc.call.exception"), e);
        }

        // For cash realisation the return code is read as the transfer batch number. For other
        // modes the method returns 0.
        if (modeOfTran.equalsIgnoreCase("C")) {
            transferBatchNo = Long.parseLong(spInfo.getReturnCode());
        }
        // now, update the transaction type if the realisation is by transfer
        updateTransactionTypeIfTransfer(obcInfo, tranBatchNo);
        return transferBatchNo;
    }

    private void updateTransactionTypeIfTransfer(OBCInfo obcInfo, long tranBatchNo)
    throws RemoteException {

        RealisationBatchHeader rlsnBatchHdr = obcInfo.getRlsnBatchHdr();
        // Only transfer realisations get their transaction type updated.
        if (rlsnBatchHdr.getModeOfTransaction().equalsIgnoreCase("T")) {
            updateRealisationTransactionType(rlsnBatchHdr);
        }
    }

    /**
     * T draws from sequence B and C from sequence C. Every other mode takes the clearing batch
     * number from the outward instrument.
     */
    private long nextBatchNo(RealisationBatchHeader rlsnBatchHdr)
    throws RemoteException {

        String bank            = rlsnBatchHdr.getBank();
        String branch          = rlsnBatchHdr.getBranch();
        String modeOfTran      = rlsnBatchHdr.getModeOfTransaction();
        long tranBatchNo             = 0;
        if (modeOfTran.equalsIgnoreCase("T")) {
            tranBatchNo = getMainMgr().getNextSequenceNumber("B", bank, branch);
        } else if (modeOfTran.equalsIgnoreCase("C")) {
            tranBatchNo = getMainMgr().getNextSequenceNumber("C", bank, branch);
        } else {
            tranBatchNo = getClearingMgr().fetchMaxClearingSrlNoBatchNo(rlsnBatchHdr.getOWInstrument(), "B");
        }
        return tranBatchNo;
    }

    /**
     * Instrument details are fetched using the date from the fetched clearing header, not the one
     * passed in.
     */
    public RealisationBatchHeader valdateIBCClearingDetails(RealisationBatchHeader rlsnBatchHdr)
    throws RemoteException {

        RealisationBatchHeader newRlsnBatchHdr = fetchClearingRealisaton(rlsnBatchHdr);
        return fetchInstrumentDetails(newRlsnBatchHdr, newRlsnBatchHdr.getRlsnBatchDate());
    }

    /**
     * Loads a realisation batch keyed on the branch's current date, together with each register's
     * realisation charges.
     */
    public OBCInfo getIBCBatchDetails(String bank, String branch, long rlsnBatchNo)
    throws RemoteException {

        OBCInfo obcInfo = new OBCInfo();
        String instrumentCode  = null;
        Date branchCurrentDate = AppParams.getBranchParam(bank, branch).getCurrentDay();
        // use the branch's current date as the part of the key
        RealisationBatchHeader rsnBatchHdr = buildEmptyRealisationHeader(bank, branch, rlsnBatchNo, branchCurrentDate);
        // Keeps the total as it stood on load, as the old realisation amount.
        rsnBatchHdr.setOldRealisationAmt(rsnBatchHdr.getTotalRlsnAmount());
        BillsRegister[] billsRegisters = fetchBillsRegisters(bank, branch, rlsnBatchNo, branchCurrentDate, false);
        // save the object
        obcInfo.setRlsnBatchHdr(rsnBatchHdr);
        for (int i = 0; billsRegisters != null && i < billsRegisters.length; i++) {
            BillsCharge[] billCharges = fetchBillChargesForRealisation(bank, branch, billsRegisters[i].getBillChequeType(), billsRegisters[i].getBillScheme(),billsRegisters[i].getBillSerialNo());
            billsRegisters[i].setBillsCharges(billCharges);
            // After the loop this holds the last register's code. It stays null when the batch has
            // no registers.
            instrumentCode = billsRegisters[i].getInstrumentCode();
            // now save each register as the part of the object
            obcInfo.addBillsRegister(billsRegisters[i]);
        }
        InstrumentType instrumentType = getRemitMgr().fetchInstrumentType(bank, instrumentCode);
        obcInfo.setInstrumentDesc(instrumentType.getDesc());
        obcInfo.setInstrumentType(instrumentType);
        if (billsRegisters != null && billsRegisters.length > 0) {
            // The cheque flag of the first register decides how the batch is filled. For C the
            // fetched registers are set directly, otherwise the realisation register is built from
            // the header.
            if (!billsRegisters[0].getBillCheque().equalsIgnoreCase("C")) {
                obcInfo = populateRealisationRegister(obcInfo);
            }
            // if the bills are collected by cheque, then set the registers here itself
            if (billsRegisters[0].getBillCheque().equalsIgnoreCase("C")) {
                obcInfo.setBillsRegisters(billsRegisters);
            }
        }
        return obcInfo;
    }

    private BillsCharge[] fetchBillChargesForRealisation(String bank, String branch, String chequeType, String billScheme, String chequeNo)
    throws RemoteException {

        BillChargeHist[] billChargesHist = fetchBillChargeHist(new BillsKey(bank, branch, chequeType, billScheme, chequeNo), "R");
        return toBillCharges(billChargesHist);
    }

    /**
     * Builds one charge per history row, so an empty array gives an empty array. The charged
     * amount becomes the charge amount.
     */
    private BillsCharge[] toBillCharges(BillChargeHist[] billChargesHist) {

        BillsCharge[] billCharges = new BillsCharge[billChargesHist.length];
        for (int i = 0; i < billChargesHist.length; i++) {
            billCharges[i] = new BillsCharge();
            billCharges[i].setBank(billChargesHist[i].getBank());
            billCharges[i].setBranch(billChargesHist[i].getBranch());
            billCharges[i].setBillChequeType(billChargesHist[i].getBillChequeType());
            billCharges[i].setBillScheme(billChargesHist[i].getBillScheme());
            billCharges[i].setChargeCode(billChargesHist[i].getChargeCode());
            billCharges[i].setChargeAmt(billChargesHist[i].getChargedAmount());
            billCharges[i].setCalculatedAmt(billChargesHist[i].getCalculatedAmount());
            billCharges[i].setOptions(billChargesHist[i].getOptions());
        }
        return billCharges;
    }

    /**
     * Builds the lookup key with batch status E before fetching the stored header.
     */
    private RealisationBatchHeader buildEmptyRealisationHeader(String bank, String branch, long rlsnBatchNo, Date date)
    throws RemoteException {

        RealisationBatchHeader rlsnHeader = new RealisationBatchHeader();
        rlsnHeader.setBank(bank);
        rlsnHeader.setBranch(branch);
        rlsnHeader.setRlsnBatchNo(rlsnBatchNo);
        rlsnHeader.setRlsnBatchDate(date);
        rlsnHeader.setBatchStatus("E");
        return fetchBatchHeader(rlsnHeader);
    }

    /**
     * T loads the register for the debit account ISN. L builds a register with only bank and
     * branch, and attaches the clearing type and outward instrument to the header. Any other mode
     * leaves an empty register.
     */
    private OBCInfo populateRealisationRegister(OBCInfo obcInfo)
    throws RemoteException {

        RealisationBatchHeader rlsnBatchHdr = obcInfo.getRlsnBatchHdr();
        BillsRegister newRegister  = new BillsRegister();
        if (rlsnBatchHdr.getModeOfTransaction().equalsIgnoreCase("T")) {
            newRegister = fetchAccountRegister(rlsnBatchHdr.getBank(), rlsnBatchHdr.getBranch(), rlsnBatchHdr.getDebitAcctIsn());
        } else if (rlsnBatchHdr.getModeOfTransaction().equalsIgnoreCase("L")) {
            newRegister.setBank(rlsnBatchHdr.getBank());
            newRegister.setBranch(rlsnBatchHdr.getBranch());
            OWInstrument outwardInstrument = fetchOWInstrumentForClearing(newRegister, rlsnBatchHdr.getClearingType(), rlsnBatchHdr.getClgScheduleNo(), rlsnBatchHdr.getClgScheduleDate(), rlsnBatchHdr.getTransactionBatchNo());
            rlsnBatchHdr.setClearingTypeCode(getClearingMgr().fetchClearingType(rlsnBatchHdr.getBank(), rlsnBatchHdr.getBranch(), rlsnBatchHdr.getClearingType()));
            rlsnBatchHdr.setOWInstrument(outwardInstrument);
        }
        obcInfo.setRlsnBatchHdr(rlsnBatchHdr);
        obcInfo.setBillsRegister(newRegister);
        return obcInfo;
    }
}
