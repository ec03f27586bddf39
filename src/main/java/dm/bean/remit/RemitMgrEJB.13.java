package dm.bean.remit;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.GeneralLedger;
import dm.persist.common.Charge;
import dm.persist.common.GlobalCharge;
import dm.persist.common.Module;
import dm.persist.common.User;
import dm.persist.remit.InstrumentChargeTxnLink;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.RemitInstrumentInfo;
import dm.persist.trans.ReconInfo;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;
import dm.persist.trans.Voucher;
import dm.persist.trans.VoucherInfo;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;

public class RemitMgrEJB extends DMBean {

    /**
     * Computes the "T" type charges for an outward remittance and stores their totals on
     * remitInfo.
     */
    public RemitInstrumentInfo fetchOWRemitInstrumentCharges(RemitInstrumentInfo remitInfo) throws RemoteException {
        InstrumentType instType = remitInfo.getInstrumentType();
        TransferDetail transferDetail = remitInfo.getTransferDetail();
        Charge[] instChargeCodes = fetchChargeCodes(instType.getBank(),remitInfo.getBranchCode(),instType.getInstrumentCode());

        String bankCode = remitInfo.getBankCode();
        String branchCode = remitInfo.getBranchCode();
        String instCode = instType.getInstrumentCode();
        double defaultChgAmt = 0;
        double actualChgAmt = 0;
        double txnAmount = transferDetail.getTransactionAmount();
        InstrumentChargeTxnLink[] instChargeTxnLink = null;
        GlobalCharge[] globalCharges = null;
        int cnt = 0;
        int ctr2 = 0;
        String transType = "";
        String chargeCode = "";
        if (instType != null && instType.getMultipleInst().equalsIgnoreCase("Y") && remitInfo.getNoOfInstruments() > 0) {
            // Charges are computed on the amount of a single instrument. Example: 900 over 3
            // instruments gives 300. The count check prevents division by zero.
            txnAmount = txnAmount / remitInfo.getNoOfInstruments();
        }
        if(instChargeCodes != null && instChargeCodes.length > 0) {
            for(int i =0;i<instChargeCodes.length;i++) {
                if (instChargeCodes[i].getTransactionType().equalsIgnoreCase("T")) {
                    cnt++;
                }
            }
            // The arrays are sized to the number of "T" charge codes, and ctr2 fills them in
            // order.
            if (cnt > 0) {
                int instChgCount = cnt;
                globalCharges = new GlobalCharge[instChgCount];
                instChargeTxnLink = new InstrumentChargeTxnLink[instChgCount];
                for(int i =0;i<instChargeCodes.length;i++) {
                    if (instChargeCodes[i].getTransactionType().equalsIgnoreCase("T")) {
                        transType = instChargeCodes[i].getTransactionType();
                        globalCharges[ctr2] = new GlobalCharge();
                        instChargeTxnLink[ctr2] = new InstrumentChargeTxnLink();
                        // ctr2 never exceeds i, so this overwrite only reaches positions the loop
                        // has already read.
                        instChargeCodes[ctr2] = fetchChargesInfo(bankCode, branchCode, instChargeCodes[i].getChargeCode());
                        globalCharges[ctr2] = fetchNewChargeDetails(bankCode,branchCode,instCode,txnAmount,instChargeCodes[i].getChargeCode(),transType);
                        instChargeTxnLink[ctr2] = populateInstrumentCharges(globalCharges[ctr2]);
                        defaultChgAmt += globalCharges[ctr2].getChargeAmount();
                        actualChgAmt  = defaultChgAmt;
                        ctr2++;
                    }
                }
            }
        }
        // When there are no "T" charge codes, the charge fields of remitInfo are left unchanged.
        if (instChargeTxnLink != null && instChargeTxnLink.length > 0) {
            remitInfo.setGlobalCharges(globalCharges);
            remitInfo.setInstrChargesTxns(instChargeTxnLink);
            remitInfo.setTotalDefaultChargeAmt(defaultChgAmt);
            remitInfo.setTotalActualChargeAmt(actualChgAmt);
        }
        return remitInfo;
    }

    /**
     * Validates the instrument type for outward remittance in a fixed order, then attaches its
     * general ledger account.
     */
    public RemitInstrumentInfo fetchOutwardRemitInstrument(RemitInstrumentInfo remitInstInfo) throws RemoteException {
        InstrumentType inputInstType = remitInstInfo.getInstrumentType();
        InstrumentType instType = null;
        String bankCode  = remitInstInfo.getBankCode();
        String instrCode = inputInstType.getInstrumentCode();
        String previousCurrencyCode = remitInstInfo.getPrevCurrCode();

        instType = fetchInstrumentType(bankCode,instrCode);
        checkShortDescMatches(instType, remitInstInfo.getShortDesc());
        // The first instrument fixes the currency. Every later instrument must match that currency
        // exactly, including case.
        remitInstInfo = applyPreviousCurrency(instType, previousCurrencyCode, remitInstInfo);
        checkOutwardRemitAllowed(instType);
        String modName = instType.getInstrumentModule();
        Module module = AppParams.getModule(instType.getInstrumentBank(),modName);
        if(module == null) {
            Object[] params = {instrCode};
            throw new DMEjbException(new ExCode("gl.info.not.defined.for.instrument.code",params));
        }else if(!Module.compareProductType(module.getProductType(), 0)) {
            throw new DMEjbException(new ExCode("instrument.gl.head.not.defined"));
        }

        checkForeignCurrencyForBranch(bankCode, remitInstInfo.getBranchCode(), instType);
        checkForeignCurrencyForUser(remitInstInfo.getUserCode(),remitInstInfo.getBranchCode(), instType);
        // This flag sends the debit and credit transfers through the general ledger key instead of
        // a customer account.
        remitInstInfo.setOTProdType(true);
        remitInstInfo.setInstrumentType(instType);
        // attachGlAccount reads the instrument type from remitInstInfo, so it must be set first.
        remitInstInfo = attachGlAccount(remitInstInfo);
        remitInstInfo.setInstrumentType(instType);
        return remitInstInfo;
    }

    private void checkShortDescMatches(InstrumentType instType, String shortDesc) {
        if(!shortDesc.equalsIgnoreCase(instType.getShortDesc())) {
            throw new DMEjbException(new ExCode("selected.inst.type.and.instcode.type.doesnot.match"));
        }
    }

    private RemitInstrumentInfo applyPreviousCurrency(InstrumentType instType, String previousCurrencyCode, RemitInstrumentInfo remitInstInfo) {
        if(previousCurrencyCode != null){
            if(!previousCurrencyCode.equals(instType.getCurrencyCode())) {
                throw new DMEjbException(new ExCode("please.select.inst.of.same.currency.as.that.of.previous.inst"));
            }
        }else {
            remitInstInfo.setPrevCurrCode(instType.getCurrencyCode());
        }
        return remitInstInfo;
    }

    private void checkForeignCurrencyForBranch(String bankCode, String branchCode, InstrumentType instType) {
        String basecurrencyCode = AppParams.getBranchParam(bankCode,branchCode).getBaseCurrency();
        boolean multiCurrenceAllowed = AppParams.getBranchParam(bankCode,branchCode).isMultiCurrency();
        // The instrument is rejected only when all three hold: its currency differs from the
        // branch base, it allows foreign currency, and the branch is not multi-currency.
        if(!instType.getCurrencyCode().equalsIgnoreCase(basecurrencyCode) && instType.isForeignCurrencyAllowed() && !multiCurrenceAllowed) {
            throw new DMEjbException(new ExCode("other.currency.inst.not.allowed.in.this.branch"));
        }
    }

    private void checkForeignCurrencyForUser(String userCode, String branchCode, InstrumentType instType) throws RemoteException{
        User user = ensureTimingStorage().fetchUserDetails(null, userCode);
        String basecurrencyCode = AppParams.getBranchParam(instType.getBank(),branchCode).getBaseCurrency();
        // This is the same rule as for the branch, but using the user's multi-currency flag.
        if(!instType.getCurrencyCode().equalsIgnoreCase(basecurrencyCode) && instType.isForeignCurrencyAllowed() && !user.isMultiCurrency()) {
            throw new DMEjbException(new ExCode("other.currency.inst.not.allowed.for.this.user"));
        }
    }

    private void checkOutwardRemitAllowed(InstrumentType instType) {
        if(!instType.isOutwardRemitAllowed()) {
           throw new DMEjbException(new ExCode("outward.remittances.not.allowed.for.this.instrument.type"));
        }
        if(!instType.isTransferCreditAllowed()) {
            throw new DMEjbException(new ExCode("transfer.credit.is.not.allowed.for.this.instrument"));
        }
    }

    /**
     * Posts the debit side of an outward transfer, or rewrites it when it is being modified.
     */
    public RemitInstrumentInfo doOWRemitDebitTransfer(RemitInstrumentInfo remitInfo) throws RemoteException {
        TransferDetail transferDetail = remitInfo.getTransferDetail();
        Voucher[] vouchers = null;
        AccountKey acctKey = new AccountKey();
        VoucherInfo voucherInfo = null;

        // Customer-account instruments post to the customer account; all others post to the
        // general ledger account set by fetchOutwardRemitInstrument.
        if(!remitInfo.isOTProdType()) {
            acctKey = remitInfo.getCustAccount().getAcctKey();
        }else {
            acctKey = remitInfo.getGeneralLedgerDetails().getAcctKey();
        }

        // A new entry generates a single voucher. A modification instead adjusts the existing line
        // and the batch totals.
        if(!remitInfo.isOWXfrRemitModify()) {
            vouchers = new Voucher[1];
            transferDetail.setSerialNo(0);
            vouchers[0] = new Voucher(transferDetail);
            voucherInfo = new VoucherInfo();
            voucherInfo.setAcctCurrency(remitInfo.getAcctCurrencyCode());
            voucherInfo.setBaseCurrency(remitInfo.getBaseCurrency());
            voucherInfo.setTxnCurrency(remitInfo.getTxnCurrencyCode());
            voucherInfo.setBranchCurrDate(remitInfo.getBranchCurrDate());
            voucherInfo.setUserCode(remitInfo.getUserCode());
            voucherInfo.setVouchers(vouchers);

            remitInfo.setVoucherInfo(getAccountMgr().voucherGeneration(voucherInfo,acctKey,transferDetail.getExchangeRate(),false));
        }else {
            remitInfo = reverseAndReapplyTransfer(remitInfo);
        }
        // The cheque leaf is marked "P" only when an instrument number is present.
        if (transferDetail.getInstrumentNo() > 0) {
            getChequeMgr().updateChequeLeafStatus(transferDetail.getAcctIsn(), transferDetail.getInstrumentNo(), transferDetail.getSeries(),"P");
        }
        // Recon details are written after the voucher or line update so that the serial lookup
        // sees the current batch.
        updateBranchRecons(remitInfo);
        return remitInfo;
    }

    private void updateBranchRecons(RemitInstrumentInfo remitInfo) throws RemoteException {
        long linNo = 0;
        ReconInfo reconInfo = remitInfo.getReconInfo();
        TransferDetail transferDetail = remitInfo.getTransferDetail();
        // reconInfo is cleared once handled, even when it has no branch recons, so a later call
        // does not insert it again.
        if (reconInfo != null) {
            if (reconInfo.getBranchRecons() != null) {
                linNo = computeReconSerialNo(remitInfo.getGlobalCharges(),transferDetail,remitInfo.isOWXfrRemitModify(),remitInfo.getOldTransferDetail());
                // Only the first branch recon entry gets the amount and direction.
                reconInfo.getBranchRecons()[0].setTransactionAmount(transferDetail.getTransactionAmount());
                // Any indicator other than "TRDR" is recorded as a credit.
                String txnDrCr = transferDetail.getTransactionIndicator().equals("TRDR") ? "D" : "C";
                reconInfo.getBranchRecons()[0].setTransactionDrCr(txnDrCr);
                getTxnMgr().insertBranchReconDetails(reconInfo, transferDetail.getBatchNo(),linNo, "", 0);
            }
            remitInfo.setReconInfo(null);
        }
    }

    private long computeReconSerialNo(GlobalCharge[] charges, TransferDetail transferDetail, boolean owXfrRemitModify, TransferDetail oldTransferDetail) throws RemoteException{
        long linNo = 0;
        // For a credit with charges, the charge lines follow the instrument line. Subtracting the
        // charge count from the last serial gives the instrument line. Example: last serial 7 with
        // 2 charges gives 5.
        long lastSlNo = getTransferMgr().fetchLastSrlNoFromTransDetail(transferDetail.getBank(),transferDetail.getBranch(),transferDetail.getBatchNo(),transferDetail.getBatchCreateDate());
        int chargLength = charges != null ? charges.length : 0;
        if (chargLength > 0 && transferDetail.getTransactionIndicator().equals("TRCR")) {
             lastSlNo = (lastSlNo - chargLength);
        }
        else if(transferDetail.getTransactionIndicator().equals("TRDR") && owXfrRemitModify) {
            lastSlNo = transferDetail.getSerialNo();
        }

        // The recon row stored under the old serial is deleted here. The caller inserts the new
        // row only after this returns.
        if(owXfrRemitModify) {
            getTxnMgr().deleteBranchReconDetails(transferDetail.getBank(), transferDetail.getBranch(),-1,transferDetail.getBatchNo(),oldTransferDetail.getSerialNo());
        }
        return lastSlNo;
    }

    private RemitInstrumentInfo reverseAndReapplyTransfer(RemitInstrumentInfo remitInfo) throws RemoteException {
        TransferDetail transferDetail = remitInfo.getTransferDetail();
        TransferDetail oldTransferDetail = remitInfo.getOldTransferDetail();
        String moduleType = "";

        if(!remitInfo.isOTProdType()) {
            // The old shadow entry is reversed by posting its negated amount. Only
            // customer-account instruments carry a shadow entry.
            moduleType = AppParams.getModule(oldTransferDetail.getBank(),oldTransferDetail.getModule()).getProductType();
            //reverse the account shadow entry
            getAccountMgr().updateAccountShadowBalance(oldTransferDetail.getAcctIsn(),oldTransferDetail.getTransactionIndicator(),moduleType, -oldTransferDetail.getTransactionAmount());
        }
        //fetch the batch header
        TransferHeader transferHeader = getTransferMgr().fetchTransferHeader(transferDetail.getBank(), transferDetail.getBranch(),
                                                                             transferDetail.getBatchNo(),transferDetail.getBatchCreateDate());
        double totDebit = 0.0;
        // The old amount in the batch debit total is replaced by the new one. Example: total 1000,
        // old 200 and new 250 give 1050.
        totDebit = transferHeader.getTotalDebitAmount() - oldTransferDetail.getTransactionAmount() + transferDetail.getTransactionAmount();
        transferHeader.setTotalDebitAmount(totDebit);
        remitInfo.setTotalDebitAmt(totDebit);

        //Updating the Transaction header and Transaction details
        getTransferMgr().updateTransferHeader(transferHeader, true);
        getTransferMgr().updateTransferDetail(transferDetail);

        // The old cheque leaf goes back to "I" before the caller marks the current leaf "P". A
        // changed cheque number therefore releases the old leaf.
        if (oldTransferDetail.getInstrumentNo() > 0) {
            getChequeMgr().updateChequeLeafStatus(oldTransferDetail.getAcctIsn(), oldTransferDetail.getInstrumentNo(), oldTransferDetail.getSeries(),"I");
        }
        if(!remitInfo.isOTProdType()) {
            // The module is looked up again for the new detail, because its module can differ from
            // the old one.
            moduleType = AppParams.getModule(transferDetail.getBank(),transferDetail.getModule()).getProductType();
            //corresponding shadow entry
            getAccountMgr().updateAccountShadowBalance(transferDetail.getAcctIsn(), transferDetail.getTransactionIndicator(),moduleType, transferDetail.getTransactionAmount());
        }
        return remitInfo;
    }

    /**
     * Posts the credit side together with one line per positive charge, then adds the voucher
     * header.
     */
    public RemitInstrumentInfo doOWRemitCreditTransfer(RemitInstrumentInfo remitInfo, RemitInstrumentInfo voucherInfo) throws RemoteException {
        TransferDetail transferDetail = remitInfo.getTransferDetail();
        AccountKey acctKey = new AccountKey();

        if(!remitInfo.isOTProdType()) {
            acctKey = remitInfo.getCustAccount().getAcctKey();
        }else {
            acctKey = remitInfo.getGeneralLedgerDetails().getAcctKey();
        }
        if(!remitInfo.isOWXfrRemitModify()){
            remitInfo = createTransferBatch(transferDetail.getBatchNo(), acctKey, remitInfo);
        }else {
            // A modification first removes the old instrument and charge lines, then rebuilds them
            // in the same batch.
            reverseInstrumentCharges(remitInfo);
            remitInfo = createTransferBatch(transferDetail.getBatchNo(), acctKey, remitInfo);
        }
        addVoucherHeader(voucherInfo, remitInfo);
        return remitInfo;
    }

    private RemitInstrumentInfo createTransferBatch(long batchNo, AccountKey acctKey, RemitInstrumentInfo remitInfo) throws RemoteException {
        TransferDetail transferDetail = remitInfo.getTransferDetail();
        long newBatchNo = 0;
        // A batch number of 0 means a new batch, and one is taken from the "B" sequence for the
        // bank and branch.
        if(transferDetail.getBatchNo() == 0) {
            newBatchNo = getMainMgr().getNextSequenceNumber("B", remitInfo.getBankCode(), remitInfo.getBranchCode());
        }else {
            newBatchNo = transferDetail.getBatchNo();
        }
        Voucher[] vouchers = buildVouchers(remitInfo.getGlobalCharges(),transferDetail, newBatchNo);
        VoucherInfo voucherInfo = new VoucherInfo();
        voucherInfo.setAcctCurrency(remitInfo.getAcctCurrencyCode());
        voucherInfo.setBaseCurrency(remitInfo.getBaseCurrency());
        voucherInfo.setTxnCurrency(remitInfo.getTxnCurrencyCode());
        voucherInfo.setBranchCurrDate(remitInfo.getBranchCurrDate());
        voucherInfo.setUserCode(remitInfo.getUserCode());
        voucherInfo.setVouchers(vouchers);

        VoucherInfo retVoucherInfo = getAccountMgr().voucherGeneration(voucherInfo, acctKey,transferDetail.getExchangeRate(), false);
        remitInfo.setVoucherInfo(retVoucherInfo);
        remitInfo.setBatchNo(newBatchNo);
        transferDetail.setBatchNo(newBatchNo);
        String bankCode = remitInfo.getBankCode();
        String branchCode = remitInfo.getBranchCode();
        remitInfo.setTransferDetail(transferDetail);
        //Fetch the Transfer lines and populate the Instrument Charges Transaction with new batch number where ever required
        TransferDetail[] retTransferDetails = null;
        // Lines are read with the branch date returned by voucher generation, not the date the
        // caller supplied.
        retTransferDetails = getTransferMgr().getTransferBatchLines(bankCode,branchCode,remitInfo.getBatchNo(),retVoucherInfo.getBranchCurrDate());
        remitInfo.setTransferDetails(retTransferDetails);
        //populate the charge transactions numbers in the charge transaction lines
        assignChargeTxnNumbers(remitInfo,retVoucherInfo);
       //update the corresponding Branch recon details
        updateBranchRecons(remitInfo);
        return remitInfo;
    }

    private void reverseInstrumentCharges(RemitInstrumentInfo remitInfo) throws RemoteException {
        TransferDetail transferDetail = remitInfo.getTransferDetail();
        TransferDetail oldTransferDetail = remitInfo.getOldTransferDetail();
        String bank = transferDetail.getBank();
        String branch = transferDetail.getBranch();
        long batchNo = transferDetail.getBatchNo();
        long instLineNo = oldTransferDetail.getSerialNo();
        long chargeTxnNo = 0;
        double totAmt = 0.0;
        InstrumentChargeTxnLink[] instChrgLinks = null;

        // The old serial identifies both the instrument line and its charge links. The charge
        // links are fetched by it after the instrument line is deleted.
        deleteTransferDetail2(bank,branch,instLineNo,batchNo);
        instChrgLinks = fetchInstrumentChargesTxn(bank, branch,batchNo,null, instLineNo);
        if(instChrgLinks != null && instChrgLinks.length > 0) {
            for(int i = 0 ; i<instChrgLinks.length;i++) {
                chargeTxnNo = instChrgLinks[i].getChargeTransferNo();
                totAmt += instChrgLinks[i].getChargeAmount();
                deleteTransferDetail2(bank,branch,chargeTxnNo,batchNo);
            }
            deleteInstrumentChargesTxn(bank, branch, batchNo, "T", instLineNo);
        }
        //fetch the batch header
        TransferHeader transferHeader = getTransferMgr().fetchTransferHeader(transferDetail.getBank(), transferDetail.getBranch(),
                                                                             transferDetail.getBatchNo(),transferDetail.getBatchCreateDate());
        // The credit total drops by the old instrument amount plus all of its charges. Example:
        // 1500 - (1000 + 50) gives 450.
        transferHeader.setTotalCreditAmount(transferHeader.getTotalCreditAmount() - (totAmt + oldTransferDetail.getTransactionAmount()));
        getTransferMgr().updateTransferHeader(transferHeader, true);
        // The serial is cleared before createTransferBatch builds the replacement vouchers.
        transferDetail.setSerialNo(0);
    }

    private void deleteTransferDetail2(String bank,
                                       String branch,
                                       long serialNo,
                                       long batchNo) throws RemoteException {

        QueryByExample qbe  = null;
        TransferDetail example = null;
        IDataMgr dataMgr = getDataMgr();

        qbe = new QueryByExample();
        example = (TransferDetail) qbe
                .makeExamplePO(TransferDetail.class);
        example.setBank(bank);
        example.setBranch(branch);
        example.setSerialNo(serialNo);
        example.setBatchNo(batchNo);

        try {
            dataMgr.deletePO(qbe);
        }
        catch (SQLException e) {
            Object[] params = { example.getTableName() };
            throw new DMEjbException(new ExCode("error.deleting.record.from.table", params), e);
        }
    }

    /**
     * Builds the instrument voucher followed by one voucher per charge with a positive amount.
     */
    private Voucher[] buildVouchers(GlobalCharge[] globalCharges, TransferDetail transferDetail,long batchNo){
        int transportLength  = 1;
        int imputedLength = 0;
        int actualTransLength = 0;
        boolean hasInstrumentCharges = false;
        if(globalCharges != null && globalCharges.length > 0) {
            transportLength += globalCharges.length;
            hasInstrumentCharges = true;
        }
        if (globalCharges != null) {
            for (int i = 0; i < globalCharges.length; i++) {
                // Non-positive charges are counted so that no slot is reserved for them. This
                // matches addChargeVouchers, which adds only positive charges.
                if(globalCharges[i].getChargeAmount() <= 0) {
                   actualTransLength ++;
                }
            }
        }
        // Slot 0 is the instrument voucher and each charge with a positive amount gets one more
        // slot. Example: 3 charges, one of them zero, give 1 + 3 - 1 = 3 vouchers.
        imputedLength = transportLength - actualTransLength;
        Voucher[] vouchers = new Voucher[imputedLength];
        vouchers[0] = new Voucher(transferDetail);
        vouchers[0].setBatchNo(batchNo);
        if(hasInstrumentCharges == true) {
            vouchers = addChargeVouchers(globalCharges, vouchers,transferDetail,batchNo);
        }
        return vouchers;
    }

    private Voucher[] addChargeVouchers(GlobalCharge[] globalCharges, Voucher[] vouchers, TransferDetail transferDetail, long batchNo) {
        TransferDetail chargeTransferDetail = null;
        int y = 0;
        for(int i =0 ; i<globalCharges.length;i++) {
            if(globalCharges[i].getChargeAmount() > 0) {
               // Each charge line is a clone, so the instrument detail keeps its own account and
               // amount.
               chargeTransferDetail = (TransferDetail)transferDetail.clone();
               chargeTransferDetail.setModule(globalCharges[i].getGlAcctModule());
               chargeTransferDetail.setScheme(globalCharges[i].getGlAcctScheme());
               chargeTransferDetail.setAcctNo(globalCharges[i].getGlAcctNo());
               chargeTransferDetail.setAcctIsn(globalCharges[i].getGlAcctIsn());
               chargeTransferDetail.setTransactionAmount(globalCharges[i].getChargeAmount());
               // Example: a charge of 20 at an exchange rate of 3.5 gives a local equivalent of
               // 70.
               chargeTransferDetail.setLocalCurrencyEquivalent(globalCharges[i].getChargeAmount() * transferDetail.getExchangeRate());
               // Charge lines are always credits, whatever the direction of the instrument line.
               chargeTransferDetail.setTransactionIndicator("TRCR");
               // y+1 is used because slot 0 already holds the instrument voucher.
               vouchers[y+1] = new Voucher(chargeTransferDetail);
               vouchers[y+1].setBatchNo(batchNo);
               vouchers[y+1].setInstrumentCharges(true);
               y++;
            }
        }
        return vouchers;
    }

    private void assignChargeTxnNumbers(RemitInstrumentInfo remitInfo,VoucherInfo vouInfo) throws RemoteException{

        InstrumentChargeTxnLink[] instChrgsTxns = remitInfo.getInstrChargesTxns();
        TransferDetail instTransferDetail = remitInfo.getTransferDetail();
        TransferDetail[] txnDetails = remitInfo.getTransferDetails();
        TransferDetail txnDetail = null;
        Voucher[] vouchers = vouInfo.getVouchers();
        if(instChrgsTxns!=null && instChrgsTxns.length > 0) {
            long serialNo = 0;
            long txnSerialNo = 0;
            // Index of the last batch line that comes before this call's vouchers. It assumes the
            // fetched lines end with those vouchers. Example: 6 lines and 3 vouchers give y = 2.
            // If that line has serial s, the instrument line is s+1 and the charges are numbered
            // s+2, s+3 and so on.
            int y = txnDetails.length - vouchers.length;
            y = y - 1;
            // When no earlier line exists, the instrument line is numbered 1 and charge numbers
            // start at 2.
            if(y<0) {
               serialNo += 1;
            }else if(y >= 0) {
                txnDetail = txnDetails[y];
                serialNo = txnDetail.getSerialNo() + 1;
            }
            txnSerialNo = serialNo + 1;
            for(int z=0;z<instChrgsTxns.length;z++) {
                instChrgsTxns[z].setBatchNo(instTransferDetail.getBatchNo());
                instChrgsTxns[z].setInstrumentCode(instTransferDetail.getInstrumentType());
                instChrgsTxns[z].setChargeTransferNo(txnSerialNo);
                txnSerialNo += 1;
                instChrgsTxns[z].setInstrumentSerialNo(serialNo);
                // Links with a non-positive amount still use up a charge transfer number, but
                // their default amount is set to zero.
                if (instChrgsTxns[z].getChargeAmount() <= 0.00) {
                    instChrgsTxns[z].setDefaultChargeAmount(0.00);
                }
            }
            insertInstrumentChargeTxns(instChrgsTxns);
        }
    }

    /**
     * Persists charge links, skipping those with no positive amount.
     */
    public void saveInstrumentChargeTxns(InstrumentChargeTxnLink[] instrChargeTxnLink) throws RemoteException{
        IDataMgr dataMgr = getDataMgr();
        try{
            int newlength = 0;
            long chargetranNo = 0l;
            int i = 0;
            // Only links with a positive amount are inserted. The first pass sizes the array and
            // the second fills it in order.
            for (int j = 0; j < instrChargeTxnLink.length; j++) {
                if (instrChargeTxnLink[j].getChargeAmount() > 0.00) {
                    newlength++;
                }
            }
            InstrumentChargeTxnLink[] instrChargeTxnLink2 = new InstrumentChargeTxnLink[newlength];
            for (int j = 0; j < instrChargeTxnLink.length; j++) {
                if (instrChargeTxnLink[j].getChargeAmount() > 0.00) {
                    instrChargeTxnLink2[i] = instrChargeTxnLink[j];
                    i++;
                }
            }

            dataMgr.insertPOBatch(instrChargeTxnLink2);
        }catch (SQLException ex) {
            Object[] params = {"INSTRCHRGTXNLNK"};
            throw new DMEjbException(new ExCode("error.ins.table", params), ex);
        }
    }

    private RemitInstrumentInfo attachGlAccount(RemitInstrumentInfo commInfo) throws RemoteException {
        InstrumentType instType = commInfo.getInstrumentType();
        AccountKey generalLedgerKey = new AccountKey(commInfo.getBankCode(), commInfo.getBranchCode(),
                                                     instType.getInstrumentModule(), instType.getInstrumentScheme(),instType.getInstrumentAcctNo());
        GeneralLedger glAcctDetails = getAccountMgr().getGLAcctDetails(generalLedgerKey, true);
        long retAcctISN = glAcctDetails.getAcctIsn();

        instType.setInstrumentGlIsn(retAcctISN);
        instType.setInstrGLDesc(glAcctDetails.getDesc());
        commInfo.setAcctCurrencyCode(glAcctDetails.getCurrencyCode());
        commInfo.setGeneralLedgerDetails(glAcctDetails);
        // The account counts as a head office account when its ISN equals the head office ISN
        // configured for the branch.
        commInfo.setHOAcct(isHeadOfficeAccount(retAcctISN, commInfo.getBankCode(), commInfo.getBranchCode()));
        return commInfo;
    }

    private boolean isHeadOfficeAccount(long acctIsn, String bank, String branchCode){
        boolean headOfficeAcctIsn = false;
        long headOfficeAcct = AppParams.getBranchParam(bank, branchCode).getHeadOfficeAcctIsn();
        if(acctIsn == headOfficeAcct){
            headOfficeAcctIsn = true;
        }
        return headOfficeAcctIsn;
    }

    /**
     * Sets the batch status from whether its debit and credit totals agree, and returns that
     * result.
     */
    public boolean performCrDrAmtTallyForOWXEntry(TransferDetail detail) throws RemoteException {
        String tJournalStatus = "";
        //fetch the Transfer header
        boolean isAmtTally = false;
        TransferHeader transferHeader = getTransferMgr().fetchTransferHeader(detail.getBank(),detail.getBranch(),detail.getBatchNo(),detail.getBatchCreateDate());
        // A batch whose debit and credit totals are equal is marked "T"; any other batch is marked
        // "U".
        if(transferHeader.getTotalDebitAmount() == transferHeader.getTotalCreditAmount()) {
            tJournalStatus = "T";
            isAmtTally = true;
        }else {
            tJournalStatus = "U";
        }
        updateTransferHeaderStatus(detail.getBank(),detail.getBranch(),detail.getBatchNo(),detail.getBatchCreateDate(),tJournalStatus);
        return isAmtTally;
    }

    private void updateTransferHeaderStatus(String bank, String branch, long batchNo, Date batchCreateDate, String status) throws RemoteException {
        TransferHeader transferHeader = new TransferHeader();
        QueryByExample qbe = null;
        // Primitive fields start out null and only the status is set. The example below selects
        // the header by bank, branch, batch and creation date.
        transferHeader.initPrimitivesAsNull();
        transferHeader.setStatus(status);
    	TransferHeader header = null;
        IDataMgr dataMgr = getDataMgr();
        qbe = new QueryByExample();
        header = (TransferHeader) qbe.makeExamplePO(TransferHeader.class);
        header.setBank(bank);
        header.setBranch(branch);
        header.setBatchNo(batchNo);
        header.setBatchCreateDate(batchCreateDate);
        try {
            dataMgr.updatePO(transferHeader,qbe);
        }
        catch (SQLException ex) {
            Object[] params = {"TRANSFERHEADER"};
            throw new DMEjbException(new ExCode("error.upd.table", params), ex);
        }
    }
}
