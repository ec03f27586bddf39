package dm.bean.bills;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.ChangesTxn;
import dm.persist.accounts.CustomerAccount;
import dm.persist.bills.BillChargeHist;
import dm.persist.bills.BillCustMaster;
import dm.persist.bills.BillInfo;
import dm.persist.bills.BillStatusHist;
import dm.persist.bills.BillsCharge;
import dm.persist.bills.BillsRegister;
import dm.persist.bills.BillsSchemeParam;
import dm.persist.bills.BillsSchemeParamKey;
import dm.persist.bills.OBCInfo;
import dm.persist.bills.RealisationBatch;
import dm.persist.bills.RealisationBatchHeader;
import dm.persist.common.BranchParam;
import dm.persist.cust.Address;
import dm.persist.loans.DraweeLimit;
import dm.persist.trans.TransferDetail;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;

public class BillMgrEJB extends DMBean
{
    // lazily loaded persistence classes used as query-by-example templates
    public static Class billsRegisterClass;
    public static Class billChargeHistClass;
    public static Class billsSchemeParamClass;
    public static Class billCustMasterClass;
    public static Class billsParameterClass;
    public static Class addressClass;
    public static Class billInfoClass;
    public static Class draweeLimitClass;

    private BillCustMaster fetchBuyerSellerMaster(String bank, long buyerSellerCode) throws RemoteException
    {
        QueryByExample qbe = new QueryByExample();

        if (billCustMasterClass == null)
            billCustMasterClass = loadClass("dm.persist.bills.BillCustMaster");

        BillCustMaster billCustProcess = (BillCustMaster)qbe.makeExamplePO(billCustMasterClass);

        billCustProcess.setBank(bank);
        billCustProcess.setBuyerSellerCode(buyerSellerCode);

        BillCustMaster billCustMaster = null;

        try
        {
            billCustMaster = (BillCustMaster)getDataMgr().getPO(qbe);
        }
        catch (SQLException ex)
        {
            Object[] values = {billCustProcess.getTableName()};
            throw new DMEjbException(new ExCode("error.ins.table", values), ex);
        }

        return billCustMaster;
    }

    /**
     * Other-bank drawees come from the buyer/seller master after their code is checked; all others
     * come from the drawee account. Either path must leave a non-null address, since it is read
     * afterwards.
     */
    public BillInfo fetchDraweeDetails(BillInfo billInfo) throws RemoteException
    {
        String draweeType = billInfo.getDraweeType();
        DraweeLimit draweeLimit = billInfo.getDraweeLimit();

        if (draweeType != null && draweeType.equalsIgnoreCase("otherBank"))
        {
            // Rejects the code unless a local ("L") buyer ("B") row exists for it. The master
            // fetch below filters only by bank and code.
            validateBuyerSellerCode(billInfo.getBankCode(),draweeLimit.getImporterCode());

            BillCustMaster billCustmaster = fetchBuyerSellerMaster(billInfo.getBankCode(), draweeLimit.getImporterCode());

            Address customerAddress = new Address();
            customerAddress.setAddr1(billCustmaster.getAddr1());
            customerAddress.setAddr2(billCustmaster.getAddr2());
            customerAddress.setAddr3(billCustmaster.getAddr3());
            customerAddress.setCity(billCustmaster.getCityName());
            customerAddress.setPincode(billCustmaster.getPincode());
            customerAddress.setCountryCode(billCustmaster.getCountryCode());
            customerAddress.setStateCode(billCustmaster.getStateCode());

            billInfo.setDraweeName(billCustmaster.getName());
            billInfo.setAddress(customerAddress);
        }
        else
        {
            if (draweeType != null && draweeType.equalsIgnoreCase("otherBranch"))
            {
                // The result is not used; only the call matters.
                getMainMgr().fetchBranchMaster(draweeLimit.getBank(), draweeLimit.getDraweeBranch());
            }

            // These results are not used either.
            AppParams.getModule(draweeLimit.getBank(), draweeLimit.getDraweeModule());
            AppParams.getImplementedScheme(draweeLimit.getBank(), draweeLimit.getDraweeBranch(), draweeLimit.getDraweeModule(), draweeLimit.getDraweeScheme());

            billInfo = fetchDraweeFromAccount(billInfo);
        }

        Address addressPo = billInfo.getAddress();

        if (addressPo.getCountryCode() != null)
        {
            addressPo.setCountryCodeDesc(getMainMgr().getCountryDesc(addressPo.getCountryCode()));
        }

        if (addressPo.getStateCode() != null)
        {
            // The state description lookup also takes the country code, which may be null here.
            addressPo.setStateCodeDesc(getMainMgr().getStateDesc(addressPo.getStateCode(), addressPo.getCountryCode()));
        }

        return billInfo;
    }

    /**
     * Country and state are validated before the serial number is read or anything is written. The
     * owning account comes from the account key. billInfo's customer account must be non-null even
     * for other-bank drawees, because the currency is read from it.
     */
    public void insertDraweeDetails(BillInfo billInfo) throws RemoteException
    {
        DraweeLimit draweeLimit = billInfo.getDraweeLimit();
        CustomerAccount customerAccount = billInfo.getCustAccount();
        AccountKey acctKey = billInfo.getAcctKey();

        getAccountMgr().fetchAndValidateCountryCode(draweeLimit.getCountryCode());
        getAccountMgr().fetchAndValidateStateCode(draweeLimit.getCountryCode(), draweeLimit.getStateCode());

        long maxSerialNo = fetchMaxSerialNo(acctKey.getAcctISN());

        draweeLimit.setBank(acctKey.getBank());
        draweeLimit.setBranch(acctKey.getBranch());
        draweeLimit.setModule(acctKey.getModule());
        draweeLimit.setScheme(acctKey.getScheme());
        draweeLimit.setAcctNo(acctKey.getAcctNo());
        draweeLimit.setAcctIsn(acctKey.getAcctISN());
        if (billInfo.getDraweeType() != null && billInfo.getDraweeType().equalsIgnoreCase("otherBank"))
        {
            // A drawee at another bank has no account here, so it gets ISN 0 and a null number.
            // AcctNo and AcctIsn are forced into the write.
            draweeLimit.setDraweeAcctIsn(0);
            draweeLimit.setDraweeAcctNo(null);
            draweeLimit.forceUpdate("AcctNo");
            draweeLimit.forceUpdate("AcctIsn");
        }
        else
        {
            draweeLimit.setDraweeAcctIsn(customerAccount.getAcctIsn());
            draweeLimit.setDraweeAcctNo(customerAccount.getAcctNo());
        }
        // Next serial for this account; new rows start in status "E".
        draweeLimit.setSerialNo(maxSerialNo + 1);
        draweeLimit.setCurrencyCode(customerAccount.getCurrencyCode());
        draweeLimit.setStatus("E");

        try
        {
            getDataMgr().insertPO(draweeLimit);
        }
        catch (SQLException ex)
        {
            Object[] values = {draweeLimit.getTableName()};
            throw new DMEjbException(new ExCode("error.ins.table", values), ex);
        }
    }

    private BillInfo fetchDraweeFromAccount(BillInfo billInfo) throws RemoteException
    {
        DraweeLimit draweeLimit = billInfo.getDraweeLimit();
        CustomerAccount customerAccount = null;

        // Bank comes from the drawee limit's own bank; branch, module, scheme and account number
        // come from its drawee fields.
        AccountKey acctKey = new AccountKey();

        acctKey.setBank(draweeLimit.getBank());
        acctKey.setBranch(draweeLimit.getDraweeBranch());
        acctKey.setModule(draweeLimit.getDraweeModule());
        acctKey.setScheme(draweeLimit.getDraweeScheme());
        acctKey.setAcctNo(draweeLimit.getDraweeAcctNo());

        customerAccount = getAccountMgr().getCustomerAccount(acctKey, true);

        // set customer name and address
        billInfo.setAddress(fetchCustomerAddress2(customerAccount.getCustIsn()));
        billInfo.setDraweeName(customerAccount.getNameLong());
        billInfo.setCustAccount(customerAccount);
        return billInfo;
    }

    /**
     * Throws invalid.buyer.seller.code with the code when no row matches. Otherwise it always
     * returns true, so callers rely on the exception.
     */
    private boolean validateBuyerSellerCode(String bankCode, long buyerSellerCode) throws RemoteException
    {
        QueryByExample qbe = new QueryByExample();

        if (billCustMasterClass == null)
            billCustMasterClass = loadClass("dm.persist.bills.BillCustMaster");

        BillCustMaster billCustProcess = (BillCustMaster)qbe.makeExamplePO(billCustMasterClass);

        billCustProcess.setBank(bankCode);
        billCustProcess.setLocalForeign("L");
        billCustProcess.setBuyerSeller("B");
        billCustProcess.setBuyerSellerCode(buyerSellerCode);

        int count = 0;
        try
        {
            count = getDataMgr().getCountRows(qbe);
        }
        catch (SQLException ex)
        {
            Object[] values = {billCustProcess.getTableName()};
            throw new DMEjbException(new ExCode("error.ins.table", values), ex);
        }

        if (count == 0)
        {
            Object[] values = {String.valueOf(buyerSellerCode)};
            throw new DMEjbException(new ExCode("invalid.buyer.seller.code", values));
        }

        return true;
    }

    private long fetchMaxSerialNo(long acctIsn) throws RemoteException
    {
        long serialNo = 0;
        DraweeLimit draweeLimit = null;
        QueryByExample qbe = new QueryByExample();

        if (draweeLimitClass == null)
            draweeLimitClass = loadClass("dm.persist.loans.DraweeLimit");

        draweeLimit = (DraweeLimit)qbe.makeExamplePO(draweeLimitClass);
        draweeLimit.setAcctIsn(acctIsn);

        // Aliasing max() to the column's own name lets the result map back onto SerialNo.
        qbe.setSelectFields(new String[]{"max(" + draweeLimit.getDbColumnFor("SerialNo") + ") " + draweeLimit.getDbColumnFor("SerialNo")});

        try
        {
            draweeLimit = (DraweeLimit)getDataMgr().getPO(qbe);
        }
        catch (SQLException ex)
        {
            Object[] values = {draweeLimit.getTableName()};
            throw new DMEjbException(new ExCode("error.ins.table", values), ex);
        }

        // With no PO returned, the serial stays 0, so the first drawee limit for an account gets
        // 1. For example, existing serials 1, 2 and 5 give 5, and the next insert uses 6.
        if (draweeLimit != null)
        {
            serialNo = draweeLimit.getSerialNo();
        }

        return serialNo;
    }

    /**
     * Only the customer's address with serial 1 is read.
     */
    private Address fetchCustomerAddress2(long custIsn) throws RemoteException
    {
        QueryByExample qbe = new QueryByExample();

        if (addressClass == null)
            addressClass = loadClass("dm.persist.cust.Address");

        Address addressProcess = (Address)qbe.makeExamplePO(addressClass);

        addressProcess.setCustIsn(custIsn);
        addressProcess.setSerialNo(1);

        Address address = null;

        try
        {
            address = (Address)getDataMgr().getPO(qbe);
        }
        catch (SQLException ex)
        {
            Object[] values = {addressProcess.getTableName()};
            throw new DMEjbException(new ExCode("error.ins.table", values), ex);
        }

        return address;
    }

    private BillsSchemeParam fetchBillsSchemeParam(BillsRegister billRegister) throws RemoteException
    {
        BillsSchemeParam billsSchemeParam = null;
        BillsSchemeParamKey billsSchemeParamKey = new BillsSchemeParamKey();
        billsSchemeParamKey.setBank(billRegister.getBank());
        billsSchemeParamKey.setBranch(billRegister.getBranch());
        billsSchemeParamKey.setBillChequeType(billRegister.getBillChequeType());
        billsSchemeParamKey.setBillScheme(billRegister.getBillScheme());
        billsSchemeParam = new BillsSchemeParam();
        billsSchemeParam.setBillSchParamKey(billsSchemeParamKey);
        billsSchemeParam.setBillModeAllowed("D','C");
        billsSchemeParam = this.getBillSchemeParamDetail(billsSchemeParam);
        return billsSchemeParam;
    }

    /**
     * Looks the register up by bank, branch, type and realisation batch number, not by bill
     * serial.
     */
    private BillsRegister fetchBillsRegister(BillsRegister billsRegisterKey) throws RemoteException
    {
        BillsRegister billsRegister = null;
        QueryByExample qbe = null;

        if (billsRegisterClass == null)
            billsRegisterClass = loadClass("dm.persist.bills.BillsRegister");

        qbe = new QueryByExample();
        billsRegister = (BillsRegister)qbe.makeExamplePO(billsRegisterClass);
        billsRegister.setBank(billsRegisterKey.getBank());
        billsRegister.setBranch(billsRegisterKey.getBranch());
        billsRegister.setBillChequeType(billsRegisterKey.getBillChequeType());
        billsRegister.setRlsnBatchNo(billsRegisterKey.getRlsnBatchNo());

        try
        {
            billsRegister = (BillsRegister)getDataMgr().getPO(qbe);
        }
        catch (SQLException ex)
        {
            Object[] values = {"BILLSREGISTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", values), ex);
        }

        return billsRegister;
    }

    private void insertChargeTransfers(String userId, BranchParam branchParam, OBCInfo obcInfo) throws RemoteException
    {
        BillsCharge[] billsCharge = obcInfo.getBillsCharge();
        TransferDetail[] transferDetail = null;
        int count = 0;

        for (int i = 0; i < billsCharge.length; i++)
        {
            if (billsCharge[i].getChargeAmt() > 0)
                count++;
        }

        // One slot per charge with a positive amount; zero-amount charges get no voucher.
        transferDetail = new TransferDetail[count];

        BillsRegister billsRegister = obcInfo.getBillsRegister();
        ChangesTxn changesTxn = new ChangesTxn();
        AccountKey accountKey = new AccountKey();
        // the customer debit for the total charges goes first
        if (obcInfo.getTotalChargeAmt() > 0)
        {
            // With a positive total charge, slot 0 holds the customer debit, so the array grows by
            // one. For example, charges of 50, 0 and 25 with a total of 75 give count 2 and three
            // slots: [0] debit 75, [1] credit 50, [2] credit 25.
            transferDetail = new TransferDetail[count + 1];
            accountKey = new AccountKey(billsRegister.getBank(), billsRegister.getBranch(), billsRegister.getCustModule(), billsRegister.getCustScheme(), billsRegister.getCustAcctNo());

            accountKey.setAcctISN(billsRegister.getCustAcctIsn());

            transferDetail[0] = buildTransferDetail(userId, accountKey, branchParam, obcInfo.getTotalChargeAmt(), billsRegister);
            transferDetail[0].setInstrumentType(billsRegister.getInstrumentCode());
            transferDetail[0].setTransactionIndicator("TRDR");
            transferDetail[0].setParticulars("TO DISHN CHRG " + billsRegister.getBillChequeType() + ":" + billsRegister.getBillScheme() + ":" + billsRegister.getBillSerialNo());
        }
        // the charge credits follow the customer debit
        int j = 1;
        // Credits always start at index 1, right after the debit slot. j advances only for
        // positive charges, so the credits stay contiguous and in charge order.
        for (int i = 0; i < billsCharge.length; i++)
        {
            if (billsCharge[i].getChargeAmt() > 0)
            {
                accountKey = new AccountKey(billsCharge[i].getBank(), billsCharge[i].getBranch(), billsCharge[i].getGlAcctModule(), billsCharge[i].getGlAcctScheme(), billsCharge[i].getGlAcctNo());

                accountKey.setAcctISN(billsCharge[i].getGlAcctIsn());

                transferDetail[j] = buildTransferDetail(userId, accountKey, branchParam, billsCharge[i].getChargeAmt(), billsRegister);
                transferDetail[j].setInstrumentType(billsRegister.getInstrumentCode());
                transferDetail[j].setTransactionIndicator("TRCR");
                transferDetail[j].setParticulars("BY DISHN CHRG " + billsRegister.getBillChequeType() + ":" + billsRegister.getBillScheme() + ":" + billsRegister.getBillSerialNo());
                j++;
            }
        }

        // Inside this block, remote bills switch the register's branch to the customer branch.
        // Afterwards the branch is set to the branch from branchParam, not back to its earlier
        // value. Every call in between sees the switched branch.
        if (billsCharge != null && billsCharge.length > 0)
        {
            if (obcInfo.isRemoteFlag())
                billsRegister.setBranch(billsRegister.getCustomerBranch());
            if (billsRegister.isRecoverLater())
                changesTxn = calculateChangesTxn(billsCharge, billsRegister, billsRegister.getRlsnBatchNo());
            recordChargeRecovery(billsRegister, obcInfo.getBillsCharge(), billsRegister.getRlsnBatchNo(), userId);
            // Written only for later recovery with a positive modified-charges figure.
            if (changesTxn.getCalculateModifiedCharges() > 0 && billsRegister.isRecoverLater())
                updateChangesTxn(changesTxn);
            billsRegister.setBranch(branchParam.getBranch());
        }
        getTransferMgr().addTransferVouchersInTransferDetail(transferDetail);
        // Remote bills have their transfer detail branch updated only after the vouchers are
        // added.
        if (obcInfo.isRemoteFlag())
        {
            updateTransferDetailBranch(billsRegister, obcInfo.getRemoteBranch(), branchParam.getCurrentDay());
        }
    }

    private OBCInfo processBillRealisation(OBCInfo obcInfo, String userId, Date businessDate) throws RemoteException
    {
        BillsRegister billsRegister = obcInfo.getBillsRegister();

        // Each call draws a fresh realisation batch number from sequence "B", scoped to bank and
        // branch.
        long realisationBatchNo = this.getMainMgr().getNextSequenceNumber("B", billsRegister.getBank(), billsRegister.getBranch());
        BillChargeHist[] billChargesHist = null;
        // A serial of "NEW" is a placeholder, and the real serial is read from the bills key.
        // insertBillStatusHist applies the same rule.
        if (billsRegister.getBillSerialNo().equalsIgnoreCase("NEW"))
        {
            billChargesHist = buildChargeHists(obcInfo.getBillsCharge(), obcInfo.getBillOptions(), businessDate, realisationBatchNo, billsRegister.getBillsKey().getBillSerialNo());
        }
        else
        {
            billChargesHist = buildChargeHists(obcInfo.getBillsCharge(), obcInfo.getBillOptions(), businessDate, realisationBatchNo, billsRegister.getBillSerialNo());
        }
        //delete the existing charges and hists
        deleteBillCharges(billsRegister);
        insertChargeHists(billChargesHist);
        deleteBillStatusHist(billsRegister);
        insertBillStatusHist(realisationBatchNo, businessDate, userId, obcInfo.getBillOptions(), billsRegister);
        insertRealisationBatchHeader(realisationBatchNo, userId, businessDate, billsRegister);
        insertRealisationBatch(realisationBatchNo, businessDate, billsRegister);
        // Must be set before the register update, which copies the batch number from the register
        // it is given.
        billsRegister.setRlsnBatchNo(realisationBatchNo);
        obcInfo.setBillsRegister(billsRegister);
        // Other-bank charges come from the register here; rebuildBillCharges passes the total
        // charge amount in this place instead.
        updateBillsRegisterRealisation(businessDate, userId, obcInfo.getBillOptions(), billsRegister.getOtherBankCharges(), billsRegister);
        return obcInfo;
    }

    private void insertChargeHists(BillChargeHist[] billChargesHist) throws RemoteException
    {
        try
        {
            getDataMgr().insertPOBatch(billChargesHist);
        }
        catch (SQLException ex)
        {
            Object[] values = {"BILLCHARGEHIST"};
            throw new DMEjbException(new ExCode("error.ins.table", values), ex);

        }
    }

    private void updateBillsRegisterRealisation(Date businessDate, String userId, String options, double otherBankCharge, BillsRegister billsRegisterKey) throws RemoteException
    {
        // The example matches one bill by bank, branch, type, scheme and serial.
        // updateBillsRegister carries only the new values.
        QueryByExample qbe = new QueryByExample();
        BillsRegister billsRegister = null;
        if (billsRegisterClass == null)
            billsRegisterClass = loadClass("dm.persist.bills.BillsRegister");
        billsRegister = (BillsRegister)qbe.makeExamplePO(billsRegisterClass);
        billsRegister.setBank(billsRegisterKey.getBank());
        billsRegister.setBranch(billsRegisterKey.getBranch());
        billsRegister.setBillChequeType(billsRegisterKey.getBillChequeType());
        billsRegister.setBillScheme(billsRegisterKey.getBillScheme());
        billsRegister.setBillSerialNo(billsRegisterKey.getBillSerialNo());
        BillsRegister updateBillsRegister = new BillsRegister();
        // Primitives start as null, so numeric fields not set below stay distinct from zero.
        updateBillsRegister.initPrimitivesAsNull();
        updateBillsRegister.setBillStatus(options);
        updateBillsRegister.setOtherBankCharges(otherBankCharge);
        updateBillsRegister.setRemarks(billsRegisterKey.getRemarks());
        updateBillsRegister.setRlsnBatchDate(businessDate);
        updateBillsRegister.setRealiseReturnUserId(userId);
        updateBillsRegister.setRlsnBatchNo(billsRegisterKey.getRlsnBatchNo());
        // Realisation date and batch date both take the business date.
        updateBillsRegister.setRealisationDate(businessDate);
        updateBillsRegister.setExchangeRate(billsRegisterKey.getExchangeRate());
        updateBillsRegister.setLocalCurrencyEquivalent(billsRegisterKey.getLocalCurrencyEquivalent());
        // For IBC bills, instrument code and series are left as they are.
        if (!billsRegisterKey.getBillChequeType().equalsIgnoreCase("IBC"))
        {
            updateBillsRegister.setInstrumentCode(billsRegisterKey.getInstrumentCode());
            updateBillsRegister.setSeries(billsRegisterKey.getSeries());
        }
        try
        {
            getDataMgr().updatePO(updateBillsRegister, qbe);
        }
        catch (SQLException ex)
        {
            Object[] values = {"BILLSREGISTER"};
            throw new DMEjbException(new ExCode("error.ins.table", values), ex);
        }
    }

    private void insertBillStatusHist(long rlsnBatchNo, Date businessDate, String userId, String options, BillsRegister billsRegister) throws RemoteException
    {
        BillStatusHist billStatusHist = new BillStatusHist();
        billStatusHist.setBank(billsRegister.getBank());
        billStatusHist.setBranch(billsRegister.getBranch());
        billStatusHist.setBillChequeType(billsRegister.getBillChequeType());
        billStatusHist.setBillScheme(billsRegister.getBillScheme());
        if (billsRegister.getBillSerialNo().equalsIgnoreCase("NEW"))
            billStatusHist.setBillSerialNo(billsRegister.getBillsKey().getBillSerialNo());
        else
            billStatusHist.setBillSerialNo(billsRegister.getBillSerialNo());
        billStatusHist.setAction(options);
        billStatusHist.setActionDate(businessDate);
        billStatusHist.setActionAmount(billsRegister.getBillAmount());
        billStatusHist.setActionExRate(billsRegister.getExchangeRate());
        billStatusHist.setActionUserId(userId);
        billStatusHist.setRlsnBatchNo(rlsnBatchNo);
        billStatusHist.setRlsnBatchDate(businessDate);
        try
        {
            getDataMgr().insertPO(billStatusHist);
        }
        catch (SQLException ex)
        {
            Object[] values = {"BILLSTATUSHIST"};
            throw new DMEjbException(new ExCode("error.ins.table", values), ex);
        }
    }

    /**
     * One hist per charge, zero-amount charges included, unlike the transfer vouchers, which skip
     * them. All rows share the options, batch number, date and serial passed in. An empty charge
     * array gives an empty result.
     */
    private BillChargeHist[] buildChargeHists(BillsCharge[] billCharges, String options, Date businessDate, long rlsnBatchNo, String billSerialNo)
    {
        BillChargeHist[] billChargeHist = new BillChargeHist[billCharges.length];
        for (int i = 0; i < billCharges.length; i++)
        {

            billChargeHist[i] = new BillChargeHist();
            billChargeHist[i].initPrimitivesAsNull();
            billChargeHist[i].setBank(billCharges[i].getBank());
            billChargeHist[i].setBranch(billCharges[i].getBranch());
            billChargeHist[i].setBillChequeType(billCharges[i].getBillChequeType());
            billChargeHist[i].setBillScheme(billCharges[i].getBillScheme());
            billChargeHist[i].setChargeCode(billCharges[i].getChargeCode());
            billChargeHist[i].setOptions(options);
            billChargeHist[i].setCalculatedAmount(billCharges[i].getCalculatedAmt());
            billChargeHist[i].setChargedAmount(billCharges[i].getChargeAmt());
            billChargeHist[i].setRlsnBatchDate(businessDate);
            billChargeHist[i].setRlsnBatchNo(rlsnBatchNo);
            billChargeHist[i].setBillSerialNo(billSerialNo);

        }
        return billChargeHist;
    }

    /**
     * Reuses the register's existing batch number instead of drawing a new one. The transfer
     * detail and header for that batch are deleted first.
     */
    private void rebuildBillCharges(OBCInfo obcInfo, Date businessDate, String userId) throws RemoteException
    {
        BillsRegister record = obcInfo.getBillsRegister();
        //delete the transfer header and transfer detail for branch and rlsn batch no
        getTransferMgr().deleteTransferDetail(record.getBank(), record.getBranch(), record.getRlsnBatchNo());
        getTransferMgr().deleteTransferHeader(record.getBank(), record.getBranch(), record.getRlsnBatchNo());
        //update the charges table
        BillChargeHist[] billChargesHist = null;
        billChargesHist = buildChargeHists(obcInfo.getBillsCharge(), obcInfo.getBillOptions(), businessDate, record.getRlsnBatchNo(), record.getBillSerialNo());
        updateBillCharges(billChargesHist, record.getBillSerialNo());
        updateBillsRegisterRealisation(businessDate, userId, obcInfo.getBillOptions(), obcInfo.getTotalChargeAmt(), record);
    }

    private void insertRealisationBatch(long rlsnBatchNo, Date businessDate, BillsRegister billsRegister) throws RemoteException
    {
        RealisationBatch realisationBatch = new RealisationBatch();
        realisationBatch.setBank(billsRegister.getBank());
        realisationBatch.setBranch(billsRegister.getBranch());
        realisationBatch.setRlsnBatchNo(rlsnBatchNo);
        realisationBatch.setRlsnBatchDate(businessDate);
        realisationBatch.setBillChequeType(billsRegister.getBillChequeType());
        realisationBatch.setBillScheme(billsRegister.getBillScheme());
        realisationBatch.setBillSerialNo(billsRegister.getBillSerialNo());
        realisationBatch.setModule(billsRegister.getCustModule());
        realisationBatch.setScheme(billsRegister.getCustScheme());
        realisationBatch.setAcctNo(billsRegister.getCustAcctNo());
        realisationBatch.setAcctIsn(billsRegister.getCustAcctIsn());
        // The full bill amount is recorded as realised.
        realisationBatch.setRealisedAmount(billsRegister.getBillAmount());
        // Both exchange rates take the register's single rate, with FcRateUsed "F".
        realisationBatch.setBaseCurrencyExRate(billsRegister.getExchangeRate());
        realisationBatch.setAcctCurrencyExRate(billsRegister.getExchangeRate());
        realisationBatch.setFcRateUsed("F");
        try
        {
            getDataMgr().insertPO(realisationBatch);
        }
        catch (SQLException ex)
        {
            Object[] values = {"RLSNBATCHDETAIL"};
            throw new DMEjbException(new ExCode("error.ins.table", values), ex);
        }
    }

    private void insertRealisationBatchHeader(long rlsnBatchNo, String userId, Date businessDate, BillsRegister billsRegister) throws RemoteException
    {
        RealisationBatchHeader realisationBatchHeader = new RealisationBatchHeader();
        realisationBatchHeader.setBank(billsRegister.getBank());
        realisationBatchHeader.setBranch(billsRegister.getBranch());
        realisationBatchHeader.setRlsnBatchNo(rlsnBatchNo);
        realisationBatchHeader.setRlsnBatchDate(businessDate);
        realisationBatchHeader.setBillChequeType(billsRegister.getBillChequeType());
        realisationBatchHeader.setModeOfTransaction("T");
        // The batch carries one bill, so its total is that bill's amount. It is created with
        // transaction batch 0 and status "E".
        realisationBatchHeader.setTotalRlsnAmount(billsRegister.getBillAmount());
        realisationBatchHeader.setTransactionBatchNo(0);
        realisationBatchHeader.setBatchStatus("E");
        realisationBatchHeader.setUserId(userId);
        try
        {
            getDataMgr().insertPO(realisationBatchHeader);
        }
        catch (SQLException ex)
        {
            Object[] values = {"RLSNBATCHHEADER"};
            throw new DMEjbException(new ExCode("error.ins.table", values), ex);
        }
    }

    private void postBillRealisationVouchers(String userId, BranchParam branchParam, OBCInfo obcInfo) throws RemoteException
    {
        BillsRegister billsRegister = obcInfo.getBillsRegister();
        // Two vouchers for the same bill amount, a debit to the contra liability GL and a credit
        // to the contra asset GL, so the pair balances.
        TransferDetail[] transferDetail = new TransferDetail[2];
        BillsSchemeParam billsSchParam = obcInfo.getBillsSchParam();
        AccountKey accountKey = new AccountKey(billsSchParam.getBank(), billsSchParam.getBranch(), billsSchParam.getContraLiableGlModule(), billsSchParam.getContraLiableGlScheme(), billsSchParam.getContraLiableGlAcctNo());
        accountKey.setAcctISN(billsSchParam.getContraLiableGlIsn());
        transferDetail[0] = buildTransferDetail(userId, accountKey, branchParam, billsRegister.getBillAmount(), billsRegister);
        transferDetail[0].setInstrumentType(billsRegister.getInstrumentCode());
        transferDetail[0].setSeries(billsRegister.getSeries());
        transferDetail[0].setTransactionIndicator("TRDR");
        accountKey = new AccountKey(billsSchParam.getBank(), billsSchParam.getBranch(), billsSchParam.getContraAssetModule(), billsSchParam.getContraAssetScheme(), billsSchParam.getContraAssetAcctNo());
        accountKey.setAcctISN(billsSchParam.getContraAssetGeneralLadgerIsn());
        transferDetail[1] = buildTransferDetail(userId, accountKey, branchParam, billsRegister.getBillAmount(), billsRegister);
        transferDetail[1].setInstrumentType(billsRegister.getInstrumentCode());
        transferDetail[1].setSeries(billsRegister.getSeries());
        transferDetail[1].setTransactionIndicator("TRCR");
        // Particulars are filled in only after both vouchers are built.
        transferDetail = assignContraParticulars(transferDetail);
        getTransferMgr().addTransferVouchersInTransferDetail(transferDetail);
        // Only IBC bills get a transfer header here, keyed by the register's batch number.
        if (billsRegister.getBillChequeType().equalsIgnoreCase("IBC"))
            addTransferHeader2(branchParam, userId, billsRegister.getRlsnBatchNo(), billsRegister.getBillAmount(), billsRegister.getBillChequeType(), null);
    }

}
