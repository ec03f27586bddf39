package dm.bean.bills;

import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.bills.BillChargeHist;
import dm.persist.bills.BillCustMaster;
import dm.persist.bills.BillPmtCondnDtl;
import dm.persist.bills.BillStatusHist;
import dm.persist.bills.BillsDocument;
import dm.persist.bills.BillsKey;
import dm.persist.bills.BillsParameter;
import dm.persist.bills.BillsRegister;
import dm.persist.bills.BillsSchemeParam;
import dm.persist.bills.MerchandiseDtl;
import dm.persist.bills.OBCInfo;
import dm.persist.trans.TransferDetail;

import java.rmi.RemoteException;
import java.sql.SQLException;

/**
 * Keeps outward bill (OBC) entries in step across the register, status history, charges,
 * documents, payment conditions, merchandise and transfer tables, through the data manager.
 */
@SuppressWarnings("unchecked")
public class BillMgrEJB extends DMBean {
    /**
     * The Class fields are filled lazily by the loadClass ternaries on first use; being static,
     * one value is shared by every instance.
     */
    public static Class billsRegisterClass = null;
    public static Class billChargeHistClass = null;
    public static Class billsSchemeParamClass = null;
    public static Class billCustMasterClass = null;
    public static Class billsParameterClass = null;
    public static Class billInfoClass = null;
    public static Class merchandiseDtlClass = null;
    public static Class billPmtCondnDtlClass = null;
    public static Class billsDocumentClass = null;
    public static Class billStatusHistClass = null;
    public static Class billsChargeClass = null;
    
    /**
     * Creates a new entry when the key's serial is "NEW", otherwise updates the stored one; either
     * way it then auto-authorises when the scheme does not require entry authorisation.
     */
    public OBCInfo createOBCEntry(OBCInfo obcInfo) throws RemoteException {
        BillsRegister billsRegister = obcInfo.getBillsRegister();
        long newTxnTimeStamp = 0;
        // Runs before the new/existing split, so both paths get the flag; getBillCheque() must not
        // be null here, unlike the null-guarded checks further down.
        billsRegister = this.applyOBCEntryFlags(billsRegister, "OBC_ENTRY_TXN");
        // "NEW" is compared case-insensitively; the key's serial must not be null or this throws.
        boolean isNewPurchaseEntry = obcInfo.getBillsRegister().getBillsKey().getBillSerialNo().equalsIgnoreCase("NEW");
        if (isNewPurchaseEntry) {
            BillsParameter billsParameter = this.fetchBillsParameter(billsRegister.getBank(), billsRegister.getBranch(), billsRegister.getBillChequeType());
            BillsSchemeParam billsSchemeParam = this.fetchBillsSchemeParam(billsRegister);
            // The last-serial counter is incremented and written back before the register row
            // exists, so the number is consumed even if a later insert fails.
            String billSerialNo = this.generateBillSerialNo(billsSchemeParam,billsParameter);
            // The key keeps the trimmed serial while the register field keeps it as built; later
            // steps read one or the other.
            obcInfo.getBillsRegister().getBillsKey().setBillSerialNo(billSerialNo.trim());
            obcInfo.getBillsRegister().setBillSerialNo(billSerialNo);
            if ((obcInfo.getTransferDetails() != null) && (obcInfo.getTransferDetails().length >= 0))
            {
                // Batch number for the transfer rows; if the details array is null it stays 0 and
                // that 0 is stored as the temp batch number.
                newTxnTimeStamp = this.getTransferMgr().generateBatchNo(obcInfo.getBankCode(), obcInfo.getBranchCode(), "B");
            }
            billsRegister.setTempBatchNo(newTxnTimeStamp);
            obcInfo.setBillsRegister(billsRegister);
            // The status history must carry the new serial before saveOBCEntryDetails inserts it.
            obcInfo.getBillStatusHist().setBillSerialNo(obcInfo.getBillsRegister().getBillSerialNo());
            // getTransferHead() must be non-null here even when there are no transfer details.
            obcInfo.getTransferHead().setBatchNo(newTxnTimeStamp);
            obcInfo = this.saveOBCEntryDetails(obcInfo);
        } else {
            // Copies the key's serial into the register field so both hold the same value for the
            // updates below.
            obcInfo.getBillsRegister().setBillSerialNo(obcInfo.getBillsRegister().getBillsKey().getBillSerialNo());
            // An edit reuses the batch number stored at creation; no new one is generated.
            long originalTxnTimeStamp = obcInfo.getBillsRegister().getTempBatchNo();
            this.updateBillsRegister(billsRegister);
            obcInfo.getBillStatusHist().setBillSerialNo(obcInfo.getBillsRegister().getBillsKey().getBillSerialNo());
            this.updateBillStatusHist(obcInfo.getBillStatusHist());
            this.updateBillCharges(obcInfo.getBillChargesHist(), obcInfo.getBillsRegister().getBillsKey().getBillSerialNo());
            if ((obcInfo.getBillsRegister().getBillCheque() != null)
                    && (obcInfo.getBillsRegister().getBillCheque().equalsIgnoreCase("B")))//Bills
            {
                // Document rows exist only for bills ("B") in documentary mode ("D"); payment
                // conditions and merchandise apply to every bill.
                if ((obcInfo.getBillsRegister().getBillMode() != null) && (obcInfo.getBillsRegister().getBillMode().equalsIgnoreCase("D")))//Documentary
                {
                    this.updateBillDocuments(obcInfo.getBillDocumentDetails(), obcInfo.getBillsRegister().getBillsKey().getBillSerialNo());
                }
                this.updatePaymentCondDetails(obcInfo.getPaymentCondDetails(), obcInfo.getBillsRegister().getBillsKey().getBillSerialNo());
                this.updateMerchandiseDetails(obcInfo.getMerchandiseDetails(), obcInfo.getBillsRegister().getBillsKey().getBillSerialNo());
            }
            // Unlike creation, both the details and the head must be present before anything
            // transfer-related is written.
            if ((obcInfo.getTransferDetails() != null) && (obcInfo.getTransferHead() != null))
            {
                this.updateTransferDetails(obcInfo.getTransferDetails(), originalTxnTimeStamp, obcInfo.getBillsRegister().getBillSerialNo());
                obcInfo.getTransferHead().setBatchNo(originalTxnTimeStamp);
                this.getTransferMgr().updateTransferHeader(obcInfo.getTransferHead());
            }
        }
        // The scheme parameter is read again from the saved register, so the authorisation
        // decision uses the current scheme row.
        BillsSchemeParam entrySchemeParam = this.fetchBillsSchemeParam(obcInfo.getBillsRegister());
        boolean authReqdFlag = entrySchemeParam.isBillEntryAuthReqd();
        if (!authReqdFlag) {
            // "A" authorises the entry straight away when the scheme needs no separate
            // authorisation step.
            this.authRejectIbcObcEntry(obcInfo.getBillsRegister(), obcInfo.getUserCode(), "A");
        }
        return obcInfo;
    }

    /**
     * Options default to "E" when none are given. A new entry has its charges calculated from the
     * bill amount and branch date; an existing one reads back the stored amounts.
     */
    public OBCInfo populateCharges(OBCInfo obcInfo) throws RemoteException {
        String optionsCode=obcInfo.getBillOptions();
        if(optionsCode==null)
            optionsCode="E";
        boolean isNewPurchaseEntry = obcInfo.getBillsRegister().getBillsKey().getBillSerialNo().equalsIgnoreCase("NEW");
        if(isNewPurchaseEntry) {
            obcInfo.setBillsCharge(this.calculateCharges(this.fetchChargeDescriptions(obcInfo.getBillsRegister().getBillsKey(),optionsCode), obcInfo.getBillsRegister().getBillsKey(), obcInfo.getBillsRegister().getBillAmount(), obcInfo.getBranchCurrDate()));
        } else {
            obcInfo.setBillsCharge(this.fetchChargesWithAmounts(obcInfo.getBillsRegister().getBillsKey(),optionsCode));
        }
        return obcInfo;
    }

    //Saves the details of a new OBC entry.
    private OBCInfo saveOBCEntryDetails(OBCInfo oi) throws RemoteException {
        BillsRegister billsRegister = oi.getBillsRegister();
        BillCustMaster billCustMaster;
        // A buyer/seller code of 0 means the drawee is not on file yet.
        if(billsRegister.getBuyerSellerCode() == 0)
        {
            billCustMaster = this.createDraweeMaster(billsRegister);
            oi.getBillsRegister().setBuyerSellerCode(billCustMaster.getBuyerSellerCode());
        }
        this.insertBillsRegister(oi.getBillsRegister());
        this.saveBillStatusHist(oi.getBillStatusHist());
        this.insertBillCharges(oi.getBillChargesHist(), oi.getBillsRegister().getBillSerialNo());
        if ((oi.getBillsRegister().getBillCheque() != null)
                && (oi.getBillsRegister().getBillCheque().equalsIgnoreCase("B")))//Bills
        {
            if ((oi.getBillsRegister().getBillMode() != null) && (oi.getBillsRegister().getBillMode().equalsIgnoreCase("D")))//Documentary
            {
                this.insertBillDocuments(oi.getBillsRegister().getBillsKey(), oi.getBillDocumentDetails());
            }
            this.insertPaymentCondDetails(oi.getBillsRegister().getBillsKey(), oi.getPaymentCondDetails());
            this.insertMerchandiseDetails(oi.getBillsRegister().getBillsKey(), oi.getMerchandiseDetails());
        }
        if ((oi.getTransferDetails() != null) && (oi.getTransferDetails().length >= 0))
        {
            // Transfer rows are saved with the temp batch number that createOBCEntry set on the
            // register.
            this.saveTransferDetails(oi.getTransferDetails(), oi.getBillsRegister().getTempBatchNo(),oi.getBillsRegister().getBillSerialNo());
            this.saveTransferHeader(oi.getTransferHead());
        }
        return oi;
    }

    /**
     * For "C" entries isFastCollection is forced into the write so an unset value still overwrites
     * the column.
     */
    private BillsRegister applyOBCEntryFlags(BillsRegister br, String txnName) {
        if(txnName.equalsIgnoreCase("OBC_ENTRY_TXN")) {
            if(br.getBillCheque().equalsIgnoreCase("C")) {
                //force isFastCollection to be written even when unset
                br.forceUpdate("isFastCollection");
            }
        }
        return br;
    }
    
    /**
     * Each document is stamped with the bill's key fields before insert, whatever values it came
     * with. An empty array inserts nothing; a null array throws.
     */
    private void insertBillDocuments(BillsKey billsKey, BillsDocument[] billsDocuments) throws RemoteException
    {
        BillsDocument billsDocument = null;
        if(billsDocuments.length > 0) {
            for(int count = 0; count < billsDocuments.length; count++) {
                billsDocument = billsDocuments[count];
                billsDocument.setBank(billsKey.getBank());
                billsDocument.setBranch(billsKey.getBranch());
                billsDocument.setBillChequeType(billsKey.getBillChequeType());
                billsDocument.setBillScheme(billsKey.getBillScheme());
                billsDocument.setBillSerialNo(billsKey.getBillSerialNo());
                this.insertBillDocument(billsDocument);
            }
        }

    }

    private void insertBillDocument(BillsDocument billsDocument) throws RemoteException {
        IDataMgr pm = getDataMgr();
        try {
            pm.insertPO(billsDocument);
        }catch (SQLException s) {
            Object[] args = { (billsDocument.getTableName()) };
            // SQL failures are rethrown as DMEjbException with the table name as the message
            // argument; rows inserted before the failure are not undone here.
            throw new DMEjbException(new ExCode("error.ins.table", args), s);
        }
    }

    private void insertMerchandiseDetails(BillsKey billsKey, MerchandiseDtl[] merchandiseDtls) throws RemoteException {
        MerchandiseDtl merchandiseDtl = null;
        if(merchandiseDtls.length > 0) {
            for(int count = 0; count < merchandiseDtls.length; count++) {
                merchandiseDtl = merchandiseDtls[count];
                merchandiseDtl.setBank(billsKey.getBank());
                merchandiseDtl.setBranch(billsKey.getBranch());
                // Merchandise rows hold the bill type, scheme and serial in their letter-of-credit
                // fields.
                merchandiseDtl.setLetterOfCreditBillType(billsKey.getBillChequeType());
                merchandiseDtl.setLetterOfCreditBillScheme(billsKey.getBillScheme());
                merchandiseDtl.setLetterOfCreditBillSerialNo(billsKey.getBillSerialNo());
                this.insertMerchandiseDetail(merchandiseDtl);
            }
        }
    }

    private void insertMerchandiseDetail(MerchandiseDtl merchandiseDetail) throws RemoteException {
        IDataMgr pm = getDataMgr();
        try {
            pm.insertPO(merchandiseDetail);
        }catch (SQLException s) {
            Object[] args = { (merchandiseDetail.getTableName()) };
            throw new DMEjbException(new ExCode("error.ins.table", args), s);
        }
    }

    private void insertPaymentCondDetails(BillsKey billsKey, BillPmtCondnDtl[] paymentConditionDetails) throws RemoteException {
        BillPmtCondnDtl paymentCondDetail = null;
        if(paymentConditionDetails.length > 0) {
            for(int count = 0; count < paymentConditionDetails.length; count++) {
                paymentCondDetail = paymentConditionDetails[count];
                paymentCondDetail.setBank(billsKey.getBank());
                paymentCondDetail.setBranch(billsKey.getBranch());
                paymentCondDetail.setBillChequeType(billsKey.getBillChequeType());
                paymentCondDetail.setBillScheme(billsKey.getBillScheme());
                paymentCondDetail.setBillSerialNo(billsKey.getBillSerialNo());
                this.insertPaymentCondDetail(paymentCondDetail);
            }
        }
    }

    private void insertPaymentCondDetail(BillPmtCondnDtl paymentCondDetail) throws RemoteException {
        IDataMgr pm = getDataMgr();
        try {
            pm.insertPO(paymentCondDetail);
        }catch (SQLException s) {
            Object[] args = { (paymentCondDetail.getTableName()) };
            throw new DMEjbException(new ExCode("error.ins.table", args), s);
        }
    }

    /**
     * Builds a new drawee from the name and address fields on the register, always as a local
     * ("L") buyer ("B").
     */
    private BillCustMaster createDraweeMaster(BillsRegister br) throws RemoteException {
        BillCustMaster billCustMaster = new BillCustMaster();
        billCustMaster.setBank(br.getBillsKey().getBank());
        billCustMaster.setName(br.getDraweeName());
        billCustMaster.setAddr1(br.getDraweeAddr1());
        billCustMaster.setAddr2(br.getDraweeAddr2());
        billCustMaster.setAddr3(br.getDraweeAddr3());
        billCustMaster.setCityName(br.getDraweeCity());
        billCustMaster.setCountryCode(br.getDraweeCountry());
        billCustMaster.setStateCode(br.getDraweeState());
        billCustMaster.setPincode(br.getDraweePincode());
        billCustMaster.setBuyerSeller("B");
        billCustMaster.setLocalForeign("L");
        // The next code is read and the row inserted in two separate calls.
        billCustMaster.setBuyerSellerCode(this.fetchNextBuyerSellerCode(billCustMaster.getBank()));
        this.insertCustMaster(billCustMaster);
        return billCustMaster;
    }

    private void insertBillsRegister(BillsRegister billsRegister) throws RemoteException {
        IDataMgr pm = getDataMgr();
        try {
            pm.insertPO(billsRegister);
        }catch (SQLException s) {
            Object[] args = { (billsRegister.getTableName()) };
            throw new DMEjbException(new ExCode("error.ins.table", args), s);
        }
    }

    private void deleteBillCharges(BillsRegister billsRegister) throws RemoteException {
        QueryByExample query = new QueryByExample();
        BillChargeHist billChargeHist = (BillChargeHist)query.makeExamplePO(this.billChargeHistClass == null ? this.billChargeHistClass = loadClass("dm.persist.bills.BillChargeHist") : this.billChargeHistClass);
        billChargeHist.setBank(billsRegister.getBank());
        billChargeHist.setBranch(billsRegister.getBranch());
        billChargeHist.setBillChequeType(billsRegister.getBillChequeType());
        billChargeHist.setBillScheme(billsRegister.getBillScheme());
        // A register whose own serial is still "NEW" is matched through the serial in its key.
        if(billsRegister.getBillSerialNo().equalsIgnoreCase("NEW")) {
            billChargeHist.setBillSerialNo(billsRegister.getBillsKey().getBillSerialNo());
        } else {
            billChargeHist.setBillSerialNo(billsRegister.getBillSerialNo());
        }
        billChargeHist.setOptions(billsRegister.getBillChargesOption());
        IDataMgr pm = getDataMgr();
        try {
            pm.deletePO(query);
        }catch (SQLException s) {
            Object[] args = { (billChargeHist.getTableName()) };
            throw new DMEjbException(new ExCode("error.deleting.record.from.table", args), s);
        }
    }

    private void deleteBillStatusHist(BillsRegister billsRegister) throws RemoteException {
        QueryByExample query = new QueryByExample();
        BillStatusHist billStatusHist = (BillStatusHist)query.makeExamplePO(this.billStatusHistClass == null ? this.billStatusHistClass = loadClass("dm.persist.bills.BillStatusHist") : this.billStatusHistClass);
        billStatusHist.setBank(billsRegister.getBank());
        billStatusHist.setBranch(billsRegister.getBranch());
        billStatusHist.setBillChequeType(billsRegister.getBillChequeType());
        billStatusHist.setBillScheme(billsRegister.getBillScheme());
        if(billsRegister.getBillSerialNo().equalsIgnoreCase("NEW")) {
            billStatusHist.setBillSerialNo(billsRegister.getBillsKey().getBillSerialNo());
        }else {
            billStatusHist.setBillSerialNo(billsRegister.getBillSerialNo());
        }
        IDataMgr pm = getDataMgr();
        try {
            pm.deletePO(query);
        }catch (SQLException s) {
            Object[] args = { (billStatusHist.getTableName()) };
            throw new DMEjbException(new ExCode("error.deleting.record.from.table", args), s);
        }
    }

    /**
     * Every charge row gets the given serial, overwriting its own; an empty array inserts nothing
     * and the first failing insert stops the loop.
     */
    private void insertBillCharges(BillChargeHist[] billChargesHist, String billSerialNo) throws RemoteException {
        IDataMgr pm = getDataMgr();
        BillChargeHist billChargeHist;
        for(int loop = 0; loop < billChargesHist.length; loop++) {
            billChargeHist = new BillChargeHist();
            billChargeHist = billChargesHist[loop];
            billChargeHist.setBillSerialNo(billSerialNo);
            try {
                pm.insertPO(billChargeHist);
            }catch (SQLException s) {
                Object[] args = { billChargeHist.getTableName() };
                throw new DMEjbException(new ExCode("error.ins.table", args), s);
            }
        }
    }

    private void insertCustMaster(BillCustMaster billCustMaster) throws RemoteException {
        IDataMgr pm = getDataMgr();
        try {
            pm.insertPO(billCustMaster);
        }catch (SQLException s) {
            Object[] args = { (billCustMaster.getTableName()) };
            throw new DMEjbException(new ExCode("error.ins.table", args), s);
        }
    }

    private long fetchNextBuyerSellerCode(String bank) throws RemoteException {
        BillCustMaster billCustMaster = null;
        IDataMgr pm = getDataMgr();
        QueryByExample query = null;
        try {
            query = new QueryByExample();
            billCustMaster = (BillCustMaster)query.makeExamplePO(this.billCustMasterClass == null ? this.billCustMasterClass = loadClass("dm.persist.bills.BillCustMaster") : this.billCustMasterClass);
            billCustMaster.setBank(bank);
            // Selects MAX(column + 1) aliased back to the column name, so the result lands in the
            // BuyerSellerCode property. With codes 4 and 9 for the bank this returns 10.
            String selectStatement = "MAX ("+billCustMaster.getDbColumnFor("BuyerSellerCode")+" + 1) AS "+billCustMaster.getDbColumnFor("BuyerSellerCode");
            query.setSelectFields(new String[] {selectStatement});
            billCustMaster = (BillCustMaster)pm.getPO(query);
            // An absent result and an SQL failure both end in the same error code.
            if(billCustMaster == null) {
                throw new DMEjbException(new ExCode("error.fetch.buyer.seller.code.for.drawee.code"));
            }
        } catch (SQLException s) {
            throw new DMEjbException(new ExCode("error.fetch.buyer.seller.code.for.drawee.code"), s);
        }
        return billCustMaster.getBuyerSellerCode();
    }

    private String generateBillSerialNo(BillsSchemeParam schemeParam, BillsParameter billsParameter)  throws RemoteException {
        String lastSerialNo = "";
        String billSerialNo = "";

        // The scheme's own counter is used when the scheme requires a serial number; otherwise the
        // bank/branch/cheque-type parameter counter is.
        if(schemeParam.isSerialNoRequired()) {
            lastSerialNo = this.incrementSerialNo(schemeParam.getLastSerialNo());
            this.updateSchemeLastSerialNo(schemeParam, lastSerialNo);
        } else {
            lastSerialNo = this.incrementSerialNo(billsParameter.getLastSerialNo());
            this.updateParameterLastSerialNo(billsParameter, lastSerialNo);
        }
        billSerialNo = this.buildBillSerialNo(schemeParam, billsParameter, lastSerialNo);
        return billSerialNo;
    }

    /**
     * Result is prefix + number + suffix, each affix taken from the scheme when its flag is set,
     * else from the parameter, and left out when null. Prefix "OB", number "42", suffix "X" give
     * "OB42X".
     */
    private String buildBillSerialNo(BillsSchemeParam schemeParam, BillsParameter billsParameter, String lastSerialNo) {
        String acceptBillSerialNo = "";
        String prefix = "";
        String suffix = "";
        if(schemeParam.isSuffixRequired()) {
            suffix = schemeParam.getSuffix();
        } else {
            suffix = billsParameter.getSuffix();
        }
        if(schemeParam.isPrefixRequired()) {
            prefix = schemeParam.getPrefix();
        } else {
            prefix = billsParameter.getPrefix();
        }
        if(suffix != null) {
            acceptBillSerialNo = lastSerialNo + suffix;
        } else {
            acceptBillSerialNo = lastSerialNo;
        }
        if(prefix != null) {
            acceptBillSerialNo = prefix + acceptBillSerialNo;
        }
        return acceptBillSerialNo;
    }

    private String incrementSerialNo(String lastSerialNo) {
        // The stored value must be a plain decimal number or Long.parseLong throws
        // NumberFormatException; leading zeros are lost, so "0099" becomes "100".
        long serialNo = Long.parseLong(lastSerialNo);
        serialNo++;
        Long lastNo = new Long(serialNo);
        lastSerialNo = lastNo.toString();
        return lastSerialNo;
    }

    private void updateSchemeLastSerialNo(BillsSchemeParam billsSchemeParam, String lastSerialNo) throws RemoteException {
        QueryByExample query = new QueryByExample();
        BillsSchemeParam billsSchemeParamAny = (BillsSchemeParam)query.makeExamplePO(this.billsSchemeParamClass == null ? this.billsSchemeParamClass = loadClass("dm.persist.bills.BillsSchemeParam") : this.billsSchemeParamClass);
        billsSchemeParamAny.setBank(billsSchemeParam.getBillSchParamKey().getBank());
        billsSchemeParamAny.setBranch(billsSchemeParam.getBillSchParamKey().getBranch());
        billsSchemeParamAny.setBillChequeType(billsSchemeParam.getBillSchParamKey().getBillChequeType());
        billsSchemeParamAny.setBillScheme(billsSchemeParam.getBillSchParamKey().getBillScheme());
        // The caller's object is changed as well as the row; the whole object is written, matched
        // on its four key fields.
        billsSchemeParam.setLastSerialNo(lastSerialNo);
        IDataMgr pm = getDataMgr();
        try {
            pm.updatePO(billsSchemeParam, query);
        }catch (SQLException s) {
            Object[] args = { billsSchemeParam.getTableName() };
            throw new DMEjbException(new ExCode("error.upd.table", args), s);
        }
    }

    private void updateBillsRegister(BillsRegister billsRegister) throws RemoteException {
        QueryByExample query = new QueryByExample();
        BillsRegister billsRegisterAny = (BillsRegister)query.makeExamplePO(this.billsRegisterClass == null ? this.billsRegisterClass = loadClass("dm.persist.bills.BillsRegister") : this.billsRegisterClass);
        billsRegisterAny.setBank(billsRegister.getBillsKey().getBank());
        billsRegisterAny.setBranch(billsRegister.getBillsKey().getBranch());
        billsRegisterAny.setBillChequeType(billsRegister.getBillsKey().getBillChequeType());
        billsRegisterAny.setBillScheme(billsRegister.getBillsKey().getBillScheme());
        billsRegisterAny.setBillSerialNo(billsRegister.getBillsKey().getBillSerialNo());

        IDataMgr pm = getDataMgr();
        try {
            pm.updatePO(billsRegister, query);
        }catch (SQLException s) {
            Object[] args = { billsRegister.getTableName() };
            throw new DMEjbException(new ExCode("error.upd.table", args), s);
        }
    }

    private void updateBillStatusHist(BillStatusHist billStatusHist) throws RemoteException {
        QueryByExample query = new QueryByExample();
        BillStatusHist billStatusHistAny = (BillStatusHist)query.makeExamplePO(this.billStatusHistClass == null ? this.billStatusHistClass = loadClass("dm.persist.bills.BillStatusHist") : this.billStatusHistClass);
        billStatusHistAny.setBank(billStatusHist.getBank());
        billStatusHistAny.setBranch(billStatusHist.getBranch());
        billStatusHistAny.setBillChequeType(billStatusHist.getBillChequeType());
        billStatusHistAny.setBillScheme(billStatusHist.getBillScheme());
        billStatusHistAny.setBillSerialNo(billStatusHist.getBillSerialNo());
        IDataMgr pm = getDataMgr();
        try {
            pm.updatePO(billStatusHist, query);
        }catch (SQLException s) {
            Object[] args = { billStatusHist.getTableName() };
            throw new DMEjbException(new ExCode("error.upd.table", args), s);
        }
    }

    /**
     * Each charge row is matched on the full bill key plus charge code and options, after its
     * serial is set to the given one.
     */
    private void updateBillCharges(BillChargeHist[] billChargesHist, String billSerialNo) throws RemoteException {
        IDataMgr pm = getDataMgr();
        for(int loop = 0; loop < billChargesHist.length; loop++) {
            QueryByExample query = new QueryByExample();
            BillChargeHist chargeHistAny = (BillChargeHist)query.makeExamplePO(this.billChargeHistClass == null ? this.billChargeHistClass = loadClass("dm.persist.bills.BillChargeHist") : this.billChargeHistClass);
            billChargesHist[loop].setBillSerialNo(billSerialNo);
            chargeHistAny.setBank(billChargesHist[loop].getBank());
            chargeHistAny.setBranch(billChargesHist[loop].getBranch());
            chargeHistAny.setBillChequeType(billChargesHist[loop].getBillChequeType());
            chargeHistAny.setBillScheme(billChargesHist[loop].getBillScheme());
            chargeHistAny.setBillSerialNo(billChargesHist[loop].getBillSerialNo());
            chargeHistAny.setChargeCode(billChargesHist[loop].getChargeCode());
            chargeHistAny.setOptions(billChargesHist[loop].getOptions());
            try {
                pm.updatePO(billChargesHist[loop], query);
            }catch (SQLException s) {
                Object[] args = { chargeHistAny.getTableName() };
                throw new DMEjbException(new ExCode("error.upd.table", args), s);
            }
        }
    }

    private void updateBillDocuments(BillsDocument[] billsDocuments, String billSerialNo)  throws RemoteException {
        IDataMgr pm = getDataMgr();
        for(int loop = 0; loop < billsDocuments.length; loop++) {
            QueryByExample query = new QueryByExample();
            BillsDocument billsDocumentAny = (BillsDocument)query.makeExamplePO(this.billsDocumentClass == null ? this.billsDocumentClass = loadClass("dm.persist.bills.BillsDocument") : this.billsDocumentClass);
            billsDocuments[loop].setBillSerialNo(billSerialNo);
            billsDocumentAny.setBank(billsDocuments[loop].getBank());
            billsDocumentAny.setBranch(billsDocuments[loop].getBranch());
            billsDocumentAny.setBillChequeType(billsDocuments[loop].getBillChequeType());
            billsDocumentAny.setBillScheme(billsDocuments[loop].getBillScheme());
            billsDocumentAny.setBillSerialNo(billsDocuments[loop].getBillSerialNo());
            try {
                
                if(billsDocuments[loop].getActionFlag() == 2) {
                    pm.updatePO(billsDocuments[loop], query);
                } else if (billsDocuments[loop].getActionFlag() == 2) {
                    pm.deletePO(query);
                }
                
            }catch (SQLException s) {
                Object[] args = { billsDocumentAny.getTableName() };
                throw new DMEjbException(new ExCode("error.upd.table", args), s);
            }
        }
    }

    private void updatePaymentCondDetails(BillPmtCondnDtl[] paymentCondnDtls, String billSerialNo)  throws RemoteException {
        IDataMgr pm = getDataMgr();
        for(int loop = 0; loop < paymentCondnDtls.length; loop++) {
            QueryByExample query = new QueryByExample();
            BillPmtCondnDtl paymentCondnDtlAny = (BillPmtCondnDtl)query.makeExamplePO(this.billPmtCondnDtlClass == null ? this.billPmtCondnDtlClass = loadClass("dm.persist.bills.BillPmtCondnDtl") : this.billPmtCondnDtlClass);
            paymentCondnDtls[loop].setBillSerialNo(billSerialNo);
            paymentCondnDtlAny.setBank(paymentCondnDtls[loop].getBank());
            paymentCondnDtlAny.setBranch(paymentCondnDtls[loop].getBranch());
            paymentCondnDtlAny.setBillChequeType(paymentCondnDtls[loop].getBillChequeType());
            paymentCondnDtlAny.setBillScheme(paymentCondnDtls[loop].getBillScheme());
            paymentCondnDtlAny.setBillSerialNo(paymentCondnDtls[loop].getBillSerialNo());
            try {
                pm.updatePO(paymentCondnDtls[loop], query);
            }catch (SQLException s) {
                Object[] args = { paymentCondnDtlAny.getTableName() };
                throw new DMEjbException(new ExCode("error.upd.table", args), s);
            }
        }
    }

    private void updateMerchandiseDetails(MerchandiseDtl[] merchandiseDtls, String billSerialNo)  throws RemoteException {
        IDataMgr pm = getDataMgr();
        for(int loop = 0; loop < merchandiseDtls.length; loop++) {
            QueryByExample query = new QueryByExample();
            MerchandiseDtl merchandiseDtlAny = (MerchandiseDtl)query.makeExamplePO(this.merchandiseDtlClass == null ? this.merchandiseDtlClass = loadClass("dm.persist.bills.MerchandiseDtl") : this.merchandiseDtlClass);
            merchandiseDtls[loop].setLetterOfCreditBillSerialNo(billSerialNo);
            merchandiseDtlAny.setBank(merchandiseDtls[loop].getBank());
            merchandiseDtlAny.setBranch(merchandiseDtls[loop].getBranch());
            merchandiseDtlAny.setLetterOfCreditBillType(merchandiseDtls[loop].getLetterOfCreditBillType());
            merchandiseDtlAny.setLetterOfCreditBillScheme(merchandiseDtls[loop].getLetterOfCreditBillScheme());
            merchandiseDtlAny.setLetterOfCreditBillSerialNo(merchandiseDtls[loop].getLetterOfCreditBillSerialNo());
            try {
                pm.updatePO(merchandiseDtls[loop], query);
            }catch (SQLException s) {
                Object[] args = { merchandiseDtlAny.getTableName() };
                throw new DMEjbException(new ExCode("error.upd.table", args), s);
            }
        }
    }

    private void updateTransferDetails(TransferDetail[] transferDetails, long batchNo, String billSerialNo) throws RemoteException {
        // Serial numbers restart at 1 on every call, whatever was stored. The bill serial is
        // appended to the particulars as passed in.
        int origSrl = 0;
        for(int loop = 0; loop < transferDetails.length; loop++) {
            transferDetails[loop].setBatchNo(batchNo);
            transferDetails[loop].setSerialNo(++origSrl);
            String particulars = transferDetails[loop].getParticulars()+billSerialNo;
            transferDetails[loop].setParticulars(particulars);
            this.getTransferMgr().updateTransferDetail(transferDetails[loop]);
        }
    }

    private void updateParameterLastSerialNo(BillsParameter billsParameter, String lastSerialNo) throws RemoteException {
        QueryByExample query = new QueryByExample();
        BillsParameter billsParameterAny = (BillsParameter)query.makeExamplePO(this.billsParameterClass == null ? this.billsParameterClass = loadClass("dm.persist.bills.BillsParameter") : this.billsParameterClass);
        // Matched on bank, branch and cheque type only, so all schemes that fall back to this
        // counter share it.
        billsParameterAny.setBank(billsParameter.getBank());
        billsParameterAny.setBranch(billsParameter.getBranch());
        billsParameterAny.setBillChequeType(billsParameter.getBillChequeType());
        billsParameter.setLastSerialNo(lastSerialNo);
        IDataMgr pm = getDataMgr();
        try {
            pm.updatePO(billsParameter,query);
        }catch (SQLException s) {
            throw new DMEjbException(new ExCode("error.upd.last.srl.no"), s);
        }
    }

}
