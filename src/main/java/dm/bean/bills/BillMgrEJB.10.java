package dm.bean.bills;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.ISearchMgr;
import dm.bean.common.ISearchMgrHome;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.common.NumberUtil;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.bills.BillCustMaster;
import dm.persist.bills.BillPmtCondnDtl;
import dm.persist.bills.BillPurchaseHist;
import dm.persist.bills.BillsDocument;
import dm.persist.bills.BillsParameter;
import dm.persist.bills.BillsRegister;
import dm.persist.bills.BillsSchemeParam;
import dm.persist.bills.MerchandiseDtl;
import dm.persist.bills.OBCInfo;
import dm.persist.common.BankMaster;
import dm.persist.common.BranchMaster;
import dm.persist.common.Product;
import dm.persist.common.SchemeInterestRates;
import dm.persist.common.SchemeProductLink;
import dm.persist.cust.Address;
import dm.persist.trans.BranchRecon;
import dm.persist.trans.OWInstrument;
import dm.persist.trans.OWPayInSlip;
import dm.persist.trans.ReconInfo;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;

import javax.ejb.CreateException;

/**
 * This is the EJB facade to the bill related services.
 */
public class BillMgrEJB extends DMBean {
  public static Class billsRegisterClass;
  public static Class billChargeHistClass;
  public static Class billsSchemeParamClass;
  public static Class billCustMasterClass;
  public static Class billsParameterClass;
  public static Class addressClass;
  public static Class docTypeClass;
  public static Class billsChargeClass2;
  public static Class owPayInSlipClass;
  public static Class owInstrumentClass;
  public static Class billPurchaseHistClass;

  public OBCInfo calculateInterestDetailForBP(OBCInfo obcInfo) throws RemoteException {
    double normalInterest = 0.0;
    BillsRegister billsRegister = obcInfo.getBillsRegister();
    BillsSchemeParam billsSchParam = obcInfo.getBillsSchParam();

    long factor = AppParams.getBranchParam(billsRegister.getBank(), billsRegister.getBranch())
        .getRoundOffLocalCurrencyFactor();

    SchemeProductLink schemeProductLink = fetchSchemeProductLink(billsRegister, Product.BILL_PRODUCT,
        SchemeInterestRates.BILL_INTEREST_CODE);
    obcInfo.setSchemeProductLink(schemeProductLink);
    // When interest is not collected up front, the register is left unchanged; only the scheme
    // product link is stored on obcInfo.
    if (billsSchParam.isInterestUpFront()) {
      normalInterest = getAccountMgr().calculateSlabWiseInterest(billsRegister.getCustomerAccount(),
          schemeProductLink, billsRegister.getBillAmount(), SchemeInterestRates.BILL_INTEREST_CODE);
      if (!billsRegister.isObcToBp()) {
        String billCheque = billsRegister.getBillCheque();
        String sightOrUsance = billsRegister.getSightOrUsance();

        if (billCheque.equalsIgnoreCase("B") && sightOrUsance.equalsIgnoreCase("U")) {
          // Usance bills on the normal purchase path are charged per day to due. Example: a slab
          // result of 2.0 over 30 days becomes 60.0, then is rounded with the branch factor.
          int days = calculateDaysToDue(billsRegister, obcInfo.getCurrentDate());
          normalInterest = normalInterest * days;
          normalInterest = NumberUtil.getRoundOffAmount(factor, "N", normalInterest);
        }
      }
      // This multiplication also applies when the usance one above already ran, so the result is
      // slab interest times days to due times minimum days. Example: 2.0 × 30 days × 3 minimum
      // days gives 180.0 before rounding.
      long minDaysForRealization = billsSchParam.getMinDaysForInt();
      if (minDaysForRealization > 0) {
        normalInterest = normalInterest * minDaysForRealization;
        normalInterest = NumberUtil.getRoundOffAmount(factor, "N", normalInterest);
      }
      billsRegister.setNormalInterest(normalInterest);
      obcInfo.setBillsRegister(billsRegister);
    }
    return obcInfo;
  }

  private int calculateDaysToDue(BillsRegister billsRegister, Date currentDate) {
    int daysDue = 0;
    Date dueFrom = null;
    String dueDateFrom = billsRegister.getDueDateFrom();
    int usance = billsRegister.getUsanceDays();
    // "B", "A" and "D" pick the bill, acceptance or dispatch date as the start. Any other value
    // leaves dueFrom null for DateUtil.addDate, and a null dueDateFrom fails on the
    // equalsIgnoreCase call. Example: a 90-day usance counts 90 days from the chosen date, and
    // diffDays against the current date gives the multiplier.
    if (dueDateFrom.equalsIgnoreCase("B")) {
      dueFrom = billsRegister.getBillDate();
    } else if (dueDateFrom.equalsIgnoreCase("A")) {
      dueFrom = billsRegister.getAcceptanceDate();
    } else if (dueDateFrom.equalsIgnoreCase("D")) {
      dueFrom = billsRegister.getDispatchDate();
    }
    Date dueDate = DateUtil.addDate(dueFrom, usance);
    daysDue = DateUtil.diffDays(dueDate, currentDate);
    return daysDue;
  }

  /**
   * method to create a bill check purchase transaction.
   * 
   * @param obcInfo
   *          data type consisting of all the input, validation and reversal
   *          information.
   * @exception RemoteException
   *              exception encountered while calling the remote method.
   * @return data input object as the return parameter
   */
  public OBCInfo createBillCheqPurchEntry(OBCInfo obcInfo) throws RemoteException {
    BillsRegister billRegister = null;
    String serialNo = "";
    long transferBatchNo = 0;
    OBCInfo outputObj = null;
    billRegister = obcInfo.getBillsRegister();
    // "NEW" marks a first save: a serial and a batch are allocated here. Any other serial is
    // treated as an edit of a stored bill.
    if (billRegister.getBillSerialNo().equalsIgnoreCase("NEW")) {
      BillsParameter billsParameter = fetchBillsParameter(billRegister.getBank(), billRegister.getBranch(),
          billRegister.getBillChequeType());
      serialNo = generateBillSerialNo(fetchBillsSchemeParam(billRegister), billsParameter);
      // The key gets the trimmed serial, while the register field keeps the generated string as
      // is.
      billRegister.getBillsKey().setBillSerialNo(serialNo.trim());
      billRegister.setBillSerialNo(serialNo);

      transferBatchNo = getTransferMgr().generateBatchNo(obcInfo.getBankCode(), obcInfo.getBranchCode(), "B");
      billRegister.setTempBatchNo(transferBatchNo);
      obcInfo.getBillStatusHist().setRlsnBatchNo(transferBatchNo);
      obcInfo.getBillStatusHist().setRlsnBatchDate(obcInfo.getCurrentDate());

      obcInfo.setBillsRegister(billRegister);
      // The purchase must be completed first, because postReconDetails looks up the transfer
      // detail serial that saveTransferDetails writes for this batch.
      outputObj = completeBillCheqPurch(obcInfo);
      if (outputObj.getReconInfo() != null) {
        BranchRecon[] branchRecons = outputObj.getReconInfo().getBranchRecons();
        if (branchRecons != null) {
          // Only the first branch recon row is given the bill amount, so a non-null array is
          // expected to hold at least one element.
          branchRecons[0].setTransactionAmount(billRegister.getBillAmount());
          outputObj.getReconInfo().setBranchRecons(branchRecons);
        }
        postReconDetails(billRegister, outputObj.getReconInfo());
      }
    } else {
      outputObj = updateBillCheqPurch(obcInfo);
      if (outputObj.getReconInfo() != null) {
        BranchRecon[] branchRecons = outputObj.getReconInfo().getBranchRecons();
        if (branchRecons != null) {
          branchRecons[0].setTransactionAmount(billRegister.getBillAmount());
          outputObj.getReconInfo().setBranchRecons(branchRecons);
        }
        postReconDetails(billRegister, outputObj.getReconInfo());
      }
    }
    return outputObj;
  }

  private void postReconDetails(BillsRegister billRegister, ReconInfo reconInfo) throws RemoteException {
    TransferDetail transferDetail = new TransferDetail();
    transferDetail.setBank(billRegister.getBank());
    transferDetail.setBranch(billRegister.getBranch());
    transferDetail.setBatchCreateDate(billRegister.getBillDate());
    transferDetail.setBatchNo(billRegister.getTempBatchNo());
    transferDetail.setAcctIsn(billRegister.getGeneralLedger().getAcctKey().getAcctISN());
    long transferDetailSrlNo = getTransferMgr().fetchTransferDetailSrlNo(transferDetail);
    // Existing recon rows for the batch and transfer detail serial are deleted before the insert.
    // This keeps a repeated save from leaving duplicate rows.
    getTxnMgr().deleteBranchReconDetails(billRegister.getBank(), billRegister.getBranch(), 4,
        billRegister.getTempBatchNo(), transferDetailSrlNo);
    getTxnMgr().insertBranchReconDetails(reconInfo, billRegister.getTempBatchNo(), transferDetailSrlNo, "", 0);
  }

  private OBCInfo updateBillCheqPurch(OBCInfo obcInfo) throws RemoteException {
    long transferBatchNo = 0;
    BillsRegister billsRegister = obcInfo.getBillsRegister();
    billsRegister.setBillSerialNo(billsRegister.getBillsKey().getBillSerialNo());
    transferBatchNo = billsRegister.getTempBatchNo();
    updateBillsRegister(billsRegister);
    obcInfo.getBillStatusHist().setBillSerialNo(billsRegister.getBillsKey().getBillSerialNo());
    updateBillStatusHist(obcInfo.getBillStatusHist());
    updateBillCharges(obcInfo.getBillChargesHist(), billsRegister.getBillsKey().getBillSerialNo());
    updateBillPurchaseHist(obcInfo.getBillPurchaseHist());
    // The same "B" and "D" rules as saveBillDetails apply when updating detail rows.
    if (billsRegister.getBillCheque() != null && billsRegister.getBillCheque().equalsIgnoreCase("B")) {
      if (billsRegister.getBillMode() != null && billsRegister.getBillMode().equalsIgnoreCase("D")) {
        updateBillDocuments(obcInfo.getBillDocumentDetails(), billsRegister.getBillsKey().getBillSerialNo());
      }
      updatePaymentCondDetails(obcInfo.getPaymentCondDetails(), billsRegister.getBillsKey().getBillSerialNo());
      updateMerchandiseDetails(obcInfo.getMerchandiseDetails(), billsRegister.getBillsKey().getBillSerialNo());
    }
    // Backs out the batch's current debit and credit totals before the transfer details are
    // rewritten. The totals are read from the stored batch, so this must run while the old rows
    // are still there.
    updateAccountShadowBalances(billsRegister, obcInfo.getBranchCurrDate(), true);
    updateTransferDetails(obcInfo.getTransferDetails(), transferBatchNo, billsRegister.getBillSerialNo());
    obcInfo.getTransferHead().setBatchNo(transferBatchNo);
    getTransferMgr().updateTransferHeader(obcInfo.getTransferHead());

    // Reapplies the batch totals only after the transfer details and header are rewritten, so the
    // shadow balance reflects the edited amounts. Moving this above the transfer update would add
    // back the old totals.
    updateAccountShadowBalances(billsRegister, obcInfo.getBranchCurrDate(), false);
    return obcInfo;
  }

  private void updateBillPurchaseHist(BillPurchaseHist billPurchHist) throws RemoteException {
    BillPurchaseHist chqueryVO = null;
    QueryByExample qbe = new QueryByExample();
    // The class object is loaded on first use and then reused from the static field.
    chqueryVO = (BillPurchaseHist) qbe.makeExamplePO(((billPurchaseHistClass == null)
        ? (billPurchaseHistClass = loadClass("dm.persist.bills.BillPurchaseHist")) : billPurchaseHistClass));
    // These five fields form the match condition. The passed history object supplies the values
    // that are written.
    chqueryVO.setBank(billPurchHist.getBank());
    chqueryVO.setBranch(billPurchHist.getBranch());
    chqueryVO.setBillChequeType(billPurchHist.getBillChequeType());
    chqueryVO.setBillScheme(billPurchHist.getBillScheme());
    chqueryVO.setBillSerialNo(billPurchHist.getBillSerialNo());
    IDataMgr datamgr = getDataMgr();
    try {
      datamgr.updatePO(billPurchHist, qbe);
    } catch (SQLException eSql) {
      Object[] args = { "BILLPURCHASEHIST" };
      throw new DMEjbException(new ExCode("error.upd.table", args), eSql);
    }
  }

  /*
   * Creates the drawee master if needed, records the status, charges and
   * purchase history, stores the bill and posts the transfer details.
   */
  private OBCInfo completeBillCheqPurch(OBCInfo obcInfo) throws RemoteException {
    BillCustMaster billCust = null;
    BillsRegister billsRegister = obcInfo.getBillsRegister();
    BillPurchaseHist billPurchHist = obcInfo.getBillPurchaseHist();
    // A buyer/seller code of 0 means no drawee master exists yet. One is created, and its code is
    // copied to the register before anything is stored.
    if (billsRegister.getBuyerSellerCode() == 0) {
      billCust = createDraweeMaster(obcInfo.getBillsRegister());
      obcInfo.getBillsRegister().setBuyerSellerCode(billCust.getBuyerSellerCode());
    }
    obcInfo.getBillStatusHist().setBillSerialNo(billsRegister.getBillSerialNo());
    saveBillStatusHist(obcInfo.getBillStatusHist());
    insertBillCharges(obcInfo.getBillChargesHist(), obcInfo.getBillsRegister().getBillSerialNo());
    billPurchHist.setBillSerialNo(billsRegister.getBillSerialNo());
    insertBillPurchaseHist(billPurchHist);
    String obcSerialNo = billsRegister.getObcSerialNo();
    String obcScheme = billsRegister.getObcScheme();
    boolean clgChqeToPurchase = obcInfo.isClgChqeToPurchase();
    // If both OBC references are present, or a clearing cheque is being purchased, processObcBill
    // writes the register row. Otherwise the register and its detail rows are inserted here.
    if ((obcSerialNo != null && obcScheme != null) || (clgChqeToPurchase == true)) {
      obcInfo = processObcBill(obcInfo);
    } else {
      insertBillsRegister(billsRegister);
      saveBillDetails(billsRegister, obcInfo.getMerchandiseDetails(), obcInfo.getPaymentCondDetails(),
          obcInfo.getBillDocumentDetails());
    }
    saveTransferDetails(obcInfo.getTransferDetails(), obcInfo.getTransferHead(), billsRegister.getTempBatchNo(),
        billsRegister.getBillSerialNo());
    // A new entry has no earlier totals to back out, so the batch totals are only applied.
    updateAccountShadowBalances(billsRegister, obcInfo.getBranchCurrDate(), false);
    return obcInfo;
  }

  private BillsRegister setBillDueDates(BillsRegister billsRegister, Date instDate, int maxRealsnDays) {
    billsRegister.setBillMode(billsRegister.getBillCheque());
    billsRegister.setDueDateFrom("B");
    // "BP" bills become sight bills due maxRealsnDays after the instrument date. Example: an
    // instrument on day 1 with 7 days falls due on day 8. Every other type is usance, due on the
    // instrument date itself.
    if (billsRegister.getBillChequeType().equalsIgnoreCase("BP")) {
      billsRegister.setSightOrUsance("S");
      Date dueDate = DateUtil.addDate(instDate, maxRealsnDays);
      billsRegister.setDueDate(dueDate);
    } else {
      billsRegister.setSightOrUsance("U");
      billsRegister.setDueDate(instDate);
    }
    return billsRegister;
  }

  private OBCInfo processObcBill(OBCInfo obcInfo) throws RemoteException {
    BillsRegister customerBill = obcInfo.getBillsRegister();
    // False means an OBC bill is being converted to a purchase. True means a clearing cheque is
    // being purchased.
    boolean forAddBillIsFalse = obcInfo.isClgChqeToPurchase();
    if (forAddBillIsFalse == false) {
      // The OBC register object takes the purchase bill's key, so the inserted row and the two
      // updates below all point at the same serial.
      BillsRegister obcBill = copyBillKeyFields(customerBill, obcInfo.getOBCBillsRegister());
      insertBillsRegister(obcBill);
      // This marks the new purchase row with the conversion flag, purchase type and amount, and
      // the OBC references.
      updateObcBillToPurchase(customerBill);
      // This flags the original "OBC" row, located by the OBC scheme and serial held on the
      // purchase bill.
      updateObcBillRegister(customerBill);
    } else {
      boolean otCustomer = customerBill.isOTTypeCustomer();
      if (otCustomer == false) {
        customerBill = setBillDueDates(customerBill, obcInfo.getOWInstrument().getInstrumentDate(), obcInfo
            .getBillsSchParam().getMaxRealsnDays());
        obcInfo.setBillsRegister(customerBill);
        // populateBillFromInstrument fills the same register held in obcInfo, so the row inserted
        // next is customerBill carrying the instrument's amount, date and number.
        BillsRegister obwBillsRegister = populateBillFromInstrument(obcInfo);
        insertBillsRegister(obwBillsRegister);
      } else {
        insertBillsRegister(customerBill);
      }
      // The instrument and its pay-in slip are linked back to the bill's serial on both branches.
      updateOWInstrumentCpSerial(obcInfo.getOWInstrument(), customerBill.getBillSerialNo());
      updateOWPayInSlip(customerBill, obcInfo.getOWInstrument());
    }
    return obcInfo;
  }

  private void saveTransferDetails(TransferDetail[] transferDetail, TransferHeader transferHead, long transferBatchNo,
      String billSerialNo) throws RemoteException {
    // Details and header are stored under the same batch number, so the header always matches its
    // details.
    insertTransferDetails(transferDetail, transferBatchNo, billSerialNo);
    transferHead.setBatchNo(transferBatchNo);
    saveTransferHeader(transferHead);
  }

  private void saveBillDetails(BillsRegister billsRegister, MerchandiseDtl[] merchandiseDetail,
      BillPmtCondnDtl[] payCondDtls, BillsDocument[] billDocumentDetail) throws RemoteException {
    // Detail rows are written only for "B" records. Documents are written only when the bill mode
    // is "D"; a null flag skips everything.
    if (billsRegister.getBillCheque() != null && billsRegister.getBillCheque().equalsIgnoreCase("B")) {
      if (billsRegister.getBillMode() != null && billsRegister.getBillMode().equalsIgnoreCase("D")) {
        insertBillDocuments(billsRegister.getBillsKey(), billDocumentDetail);
      }
      insertPaymentCondDetails(billsRegister.getBillsKey(), payCondDtls);
      insertMerchandiseDetails(billsRegister.getBillsKey(), merchandiseDetail);
    }
  }

  /**
   * Reads the customer's total TRDR and TRCR amounts in the bill's temp batch and adds them to the
   * shadow balance, or subtracts them when isReversal is true. Customers whose module product type
   * is "OT" are skipped entirely. A reversal on an existing bill takes the ISN from the account
   * key; every other call uses getAcctIsn.
   */
  private void updateAccountShadowBalances(BillsRegister billsRegister, Date currentdate, boolean isReversal)
      throws RemoteException {
    AccountKey acctKey = null;
    String moduleCode = AppParams.getModule(billsRegister.getBank(), billsRegister.getCustModule())
        .getProductType();
    boolean isOtAcct = moduleCode.equalsIgnoreCase("OT") ? true : false;
    if (isOtAcct == false) {
      acctKey = new AccountKey();
      acctKey.setBank(billsRegister.getBank());
      acctKey.setBranch(billsRegister.getBranch());
      if (!billsRegister.getBillSerialNo().equalsIgnoreCase("NEW") && isReversal) {
        acctKey.setAcctISN(billsRegister.getCustomerAccount().getAcctKey().getAcctISN());
      } else {
        acctKey.setAcctISN(billsRegister.getCustomerAccount().getAcctIsn());
      }
      double totDrAmt = getTransferMgr().fetchTotalCrOrDrAmtOfCust(acctKey, billsRegister.getTempBatchNo(),
          currentdate, "TRDR");
      double totCrAmt = getTransferMgr().fetchTotalCrOrDrAmtOfCust(acctKey, billsRegister.getTempBatchNo(),
          currentdate, "TRCR");
      if (isReversal) {
        getAccountMgr().updateAccountShadowBalance(acctKey.getAcctISN(), "TRDR", moduleCode, -totDrAmt);
        getAccountMgr().updateAccountShadowBalance(acctKey.getAcctISN(), "TRCR", moduleCode, -totCrAmt);
      } else {
        getAccountMgr().updateAccountShadowBalance(acctKey.getAcctISN(), "TRDR", moduleCode, totDrAmt);
        getAccountMgr().updateAccountShadowBalance(acctKey.getAcctISN(), "TRCR", moduleCode, totCrAmt);
      }
    }
  }

  /**
   * Copies key, margin, rate, status, batch and user fields onto the OBC bill object and returns
   * that same object.
   */
  private BillsRegister copyBillKeyFields(BillsRegister customerBill, BillsRegister obcBill) {
    obcBill.setBank(customerBill.getBank());
    obcBill.setBranch(customerBill.getBranch());
    obcBill.setBillChequeType(customerBill.getBillChequeType());
    obcBill.setBillScheme(customerBill.getBillScheme());
    obcBill.setBillSerialNo(customerBill.getBillSerialNo());
    obcBill.setMarginPercentage(customerBill.getMarginPercentage());
    obcBill.setExcessMargin(customerBill.getExcessMargin());
    obcBill.setLocalCurrencyEquivalent(customerBill.getLocalCurrencyEquivalent());
    obcBill.setExchangeRate(customerBill.getExchangeRate());
    obcBill.setBillStatus(customerBill.getBillStatus());
    obcBill.setTempBatchNo(customerBill.getTempBatchNo());
    obcBill.setEnteredUserId(customerBill.getEnteredUserId());
    obcBill.setEnteredOfficerId(customerBill.getEnteredOfficerId());
    return obcBill;
  }

  private BillsRegister populateBillFromInstrument(OBCInfo obcInfo) {
    BillsRegister obwBill = obcInfo.getBillsRegister();
    OWInstrument inst = obcInfo.getOWInstrument();
    BankMaster bankMaster = obcInfo.getBankMaster();
    BranchMaster branchMaster = obcInfo.getBranchMaster();
    Address addr = obcInfo.getDraweeAddr();
    // Customer and drawer address fields both come from the drawee address. The amount, date and
    // bill number are taken from the instrument.
    obwBill.setCustName(obwBill.getCustomerAccount().getNameLong());
    obwBill.setCustAddr1(addr.getAddr1());
    obwBill.setCustAddr2(addr.getAddr2());
    obwBill.setCustAddr3(addr.getAddr3());
    obwBill.setCustCity(addr.getCity());
    obwBill.setCustCountry(addr.getCountryCode());
    obwBill.setCustState(addr.getStateCode());
    obwBill.setCustPin(addr.getPincode());
    obwBill.setSentRecordBank(bankMaster.getBank());
    obwBill.setSentRecordBankName(bankMaster.getBankName());
    obwBill.setSentRecordBranch(branchMaster.getBranch());
    obwBill.setSentRecordBranchName(branchMaster.getBranchName());
    obwBill.setSentRecordBranchAddrs1(branchMaster.getAddr1());
    obwBill.setSentRecordBranchAddrs2(branchMaster.getAddr2());
    obwBill.setSentRecordBranchAddrs3(branchMaster.getAddr3());
    obwBill.setSentRecordBranchPincode(branchMaster.getPincode());
    obwBill.setSentRecordBranchCity(branchMaster.getCity());
    obwBill.setSentRecordBranchCountry(branchMaster.getCountryCode());
    obwBill.setSentRecordBranchState(branchMaster.getStateCode());
    obwBill.setDrawerName(inst.getDrawerName());
    obwBill.setDrawerAddr1(addr.getAddr1());
    obwBill.setDrawerAddr2(addr.getAddr2());
    obwBill.setDrawerAddr3(addr.getAddr3());
    obwBill.setDrawerPincode(addr.getPincode());
    obwBill.setDrawerCity(addr.getCity());
    obwBill.setDrawerCountry(addr.getCountryCode());
    obwBill.setDrawerState(addr.getStateCode());
    obwBill.setInstrumentCode(inst.getInstrumentType());
    obwBill.setBillNo(String.valueOf(inst.getInstrumentNo()));
    obwBill.setBillAmount(inst.getInstrumentAmount());
    obwBill.setBillDate(inst.getInstrumentDate());
    return obwBill;
  }

  private void insertBillPurchaseHist(BillPurchaseHist billPurchHist) throws RemoteException {
    IDataMgr datamgr = getDataMgr();
    try {
      datamgr.insertPO(billPurchHist);
    } catch (SQLException eSql) {
      Object[] args = { billPurchHist.getTableName() };
      throw new DMEjbException(new ExCode("error.ins.table", args), eSql);
    }
  }

  private void updateObcBillToPurchase(BillsRegister bpInstrument) throws RemoteException {
    BillsRegister billsRegister = new BillsRegister();
    billsRegister.initPrimitivesAsNull();
    BillsRegister billsRegisterWhere = null;
    QueryByExample qbe = new QueryByExample();

    billsRegisterWhere = (BillsRegister) qbe
        .makeExamplePO(((billsRegisterClass == null) ? (billsRegisterClass = loadClass("dm.persist.bills.BillsRegister"))
            : billsRegisterClass));
    billsRegister.setIsObcToBp(true);
    billsRegister.forceUpdate("isObcToBp");
    billsRegister.setPurchaseType(bpInstrument.getBillChequeType());
    billsRegister.setPurchaseAmount(bpInstrument.getBillAmount());
    billsRegister.setObcScheme(bpInstrument.getObcScheme());
    billsRegister.setObcSerialNo(bpInstrument.getObcSerialNo());

    billsRegisterWhere.setBank(bpInstrument.getBank());
    billsRegisterWhere.setBranch(bpInstrument.getBranch());
    billsRegisterWhere.setBillChequeType(bpInstrument.getBillChequeType());
    billsRegisterWhere.setBillScheme(bpInstrument.getBillScheme());
    billsRegisterWhere.setBillSerialNo(bpInstrument.getBillSerialNo());
    IDataMgr datamgr = getDataMgr();
    try {
      datamgr.updatePO(billsRegister, qbe);
    } catch (SQLException eSql) {
      Object[] args = { "BILLSREGISTER" };
      throw new DMEjbException(new ExCode("error.upd.table", args), eSql);
    }
  }

  private void updateObcBillRegister(BillsRegister bpInstrument) throws RemoteException {
    BillsRegister billsRegister = new BillsRegister();
    billsRegister.initPrimitivesAsNull();
    BillsRegister billsRegisterWhere = null;
    QueryByExample qbe = new QueryByExample();

    billsRegisterWhere = (BillsRegister) qbe
        .makeExamplePO(((billsRegisterClass == null) ? (billsRegisterClass = loadClass("dm.persist.bills.BillsRegister"))
            : billsRegisterClass));

    billsRegister.setIsObcToBp(true);
    billsRegister.forceUpdate("isObcToBp");
    billsRegisterWhere.setBank(bpInstrument.getBank());
    billsRegisterWhere.setBranch(bpInstrument.getBranch());
    billsRegisterWhere.setBillChequeType("OBC");
    billsRegisterWhere.setBillScheme(bpInstrument.getObcScheme());
    billsRegisterWhere.setBillSerialNo(bpInstrument.getObcSerialNo());
    IDataMgr datamgr = getDataMgr();
    try {
      datamgr.updatePO(billsRegister, qbe);
    } catch (SQLException eSql) {
      Object[] args = { "BILLSREGISTER" };
      throw new DMEjbException(new ExCode("error.upd.table", args), eSql);
    }
  }

  private void updateOWInstrumentCpSerial(OWInstrument instrument, String serialNo) throws RemoteException {
    OWInstrument owInstrument = new OWInstrument();
    owInstrument.initPrimitivesAsNull();
    OWInstrument owInstrumentWhere = null;
    QueryByExample qbe = new QueryByExample();

    owInstrumentWhere = (OWInstrument) qbe
        .makeExamplePO(((owInstrumentClass == null) ? (owInstrumentClass = loadClass("dm.persist.trans.OWInstrument"))
            : owInstrumentClass));
    owInstrument.setCpSerialNo(serialNo);

    // The instrument row is matched by bank, branch, clearing type, schedule number and date, and
    // clearing serial.
    owInstrumentWhere.setBank(instrument.getBank());
    owInstrumentWhere.setBranch(instrument.getBranch());
    owInstrumentWhere.setClearingType(instrument.getClearingType());
    owInstrumentWhere.setScheduleNo(instrument.getScheduleNo());
    owInstrumentWhere.setScheduleDate(instrument.getScheduleDate());
    owInstrumentWhere.setClearingSerialNo(instrument.getClearingSerialNo());
    IDataMgr datamgr = getDataMgr();
    try {
      datamgr.updatePO(owInstrument, qbe);
    } catch (SQLException eSql) {
      Object[] args = { "OWINSTRUMENTS" };
      throw new DMEjbException(new ExCode("error.upd.table", args), eSql);
    }
  }

  private void updateOWPayInSlip(BillsRegister drawee, OWInstrument instrument) throws RemoteException {
    OWPayInSlip owPaySlipKey = new OWPayInSlip();
    owPaySlipKey.initPrimitivesAsNull();
    owPaySlipKey.setBillChequeType(drawee.getBillChequeType());
    owPaySlipKey.setBillScheme(drawee.getBillScheme());
    owPaySlipKey.setBillSerialNo(drawee.getBillSerialNo());
    OWPayInSlip owPayInSlipWhere = null;
    QueryByExample qbe = new QueryByExample();

    owPayInSlipWhere = (OWPayInSlip) qbe
        .makeExamplePO(((owPayInSlipClass == null) ? (owPayInSlipClass = loadClass("dm.persist.trans.OWPayInSlip"))
            : owPayInSlipClass));
    // Pay-in slips are matched by bank, branch, clearing type, schedule and batch number, without
    // a schedule date. Every slip matching those values gets the bill reference.
    owPayInSlipWhere.setBank(instrument.getBank());
    owPayInSlipWhere.setBranch(instrument.getBranch());
    owPayInSlipWhere.setClearingType(instrument.getClearingType());
    owPayInSlipWhere.setScheduleNo(instrument.getScheduleNo());
    owPayInSlipWhere.setBatchNo(instrument.getBatchNo());
    try {
      getDataMgr().updatePO(owPaySlipKey, qbe);
    } catch (SQLException eSql) {
      Object[] args = { "OWPAYINSLIPS" };
      throw new DMEjbException(new ExCode("error.upd.table", args), eSql);
    }
  }

  private ISearchMgr getSearchMgr() throws RemoteException {
    try {
      EJBHomeCache ejbHomeCache = new EJBHomeCache();
      ISearchMgrHome searchHome = (ISearchMgrHome) ejbHomeCache.getHome("dm.bean.common.ISearchMgrHome",
          "ISearchMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      return searchHome.create();
    } catch (CreateException ex) {
      throw new DMRuntimeException(new ExCode("remote.call.failed"));
    }
  }
}
