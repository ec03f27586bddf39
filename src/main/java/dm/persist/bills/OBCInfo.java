/*
 * Holds the working state of a bill entry in the bills module as one object passed between layers,
 * extending DMInfo. It bundles persist records (register, scheme parameters, charges, transfer
 * header and details, outward pay-in slip, schedule and instrument), display strings, per-section
 * boolean flags and running totals. Most members store and return the reference they were given.
 * Several detail collections (bill documents, payment conditions, merchandise, bills registers,
 * deleted registers) are kept as raw ArrayLists that are created on first use, edited by position
 * and read back as typed arrays.
 */
package dm.persist.bills;

import dm.common.Utils;
import dm.persist.common.BankMaster;
import dm.persist.common.BranchMaster;
import dm.persist.common.DMInfo;
import dm.persist.common.RangeConstraints;
import dm.persist.common.SchemeProductLink;
import dm.persist.cust.Address;
import dm.persist.remit.InstrumentType;
import dm.persist.trans.ChequeLeaf;
import dm.persist.trans.OWInstrument;
import dm.persist.trans.OWPayInSlip;
import dm.persist.trans.OWSchedule;
import dm.persist.trans.ReconInfo;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;

import java.sql.Date;
import java.util.ArrayList;

/**
 * Defines no table name or field mapping of its own. Any such behaviour can only come from DMInfo.
 */
public class OBCInfo extends DMInfo {

    private String billModeAllow;
    private String implemented;
    /**
     * Set only through setLocalForeign(String), which turns a code letter into this flag, so
     * callers never pass the boolean itself.
     */
    private boolean localForeign; //true for Local, false for Foreign
    private boolean directPurchase;
    private String bankName;
    private String otherBranchSel;
    private String otherBank;
    private String ourBranch;
    private String readOnly;
    private String disabled;
    private String defState;
    private String defCountry;
    private String countryDesc;
    private String stateDesc;
    private String defCity;
    private String billCheque;
    private String billSchemeDesc;
    private String accountHolder;
    private String usanceFrom;
    private String otherBranch;
    /**
     * Primitive int, so it reads 0 until setDraweeCode is called; 0 cannot be told apart from an
     * unset code.
     */
    private int draweeCode;

    private String productType;

    private String  exceptionCode;
    private String  warningMessage;

    /**
     * Read and written through getBillScheme and setBillScheme. The list reference is stored as
     * given, so later changes by the caller show up here.
     */
    private ArrayList billSchemes;
    private long billSrlNo;
    private BranchMaster otherBranchDetail;
    private Address draweeAddress;
    private Address drawerAddress;

    private Date currentDate;
    private Date notionalDate;
    private String accountHolderOf;
    private ArrayList rangeConstraintList;

    private String drawerAcctHolderOf;

    //Persist objects referred directly by OBCInfo
    private BillsRegister billsRegister;
    private BillsSchemeParam billsSchemeParam;
    private RangeConstraints rangeConstraints;

    private ArrayList warningList;
    private String acctMemo;
    private String acctHolderName;
    /**
     * Both charge arrays are held by reference with no copy. An element changed through the array
     * returned by the getter changes the array held here.
     */
    private BillsCharge [] billsCharges;
    private BillChargeHist[] billChargesHist;

    private double totalCalAmt;
    private double totalChargeAmt;

    /**
     * Backs only getBillDoc and setBillDoc. It is a separate list from billDocumentDetailList,
     * which the add, replace and remove document methods edit.
     */
    private ArrayList  billDocList;
    /**
     * This list and the two after it start null. They are created by the typed getter or the add
     * method, and setting them replaces the whole list.
     */
    private ArrayList  billDocumentDetailList;
    private ArrayList  paymentCondDetailList;
    private ArrayList  merchandiseDetailList;

    /**
     * A third holder of bill documents, independent of both lists above. Setting one of the three
     * never updates the others.
     */
    private BillsDocument[] billDocs;

    /**
     * paymentConds and merchandise are separate from paymentCondDetailList and
     * merchandiseDetailList. getPaymentCond and getMerchandise return these fields, not the detail
     * lists.
     */
    private ArrayList  paymentConds;
    private ArrayList  merchandise;
    private BillsParameter billsParam;
    private String currCode;
    /**
     * Reached by getTransferDetList and setTransferDetList. The similarly named getTransferDetails
     * and setTransferDetails use the array field transferDetailArray instead.
     */
    private ArrayList  transferDetails;
    private TransferHeader transferHeader;
    private TransferDetail transferDetail;
    private TransferDetail [] transferDetailArray;
    /**
     * Both totals start at 0 and change only through their setters. Nothing in this class sums
     * transfer details into them.
     */
    private double totDrAmt = 0;
    private double totCrAmt = 0;

    private BillStatusHist billStatusHist;

    private BillsKey billsKey;

    /**
     * The explicit false on these flags matches the Java default for boolean fields. Each flag
     * changes only through its own setter.
     */
    private boolean billInfo = false;
    private boolean sentDraweeBank = false;
    private boolean customer = false;
    private boolean drawerBank = false;
    private boolean obcEntryCharges = false;
    private boolean billDocument = false;

    private BillPurchaseHist billPurchaseHist;
    private boolean fromBP = false;
    private boolean clgChqeToPurchase = false;

    /**
     * Both margin values start at 0 and are plain stored numbers. Neither is derived from the
     * other here, so a caller that changes one must set the other itself.
     */
    private double marginePercentage = 0;

    private double margineAmount = 0;

    private boolean obcBillDetail = false;
    private boolean limitExceed = false;

    /**
     * A register separate from billsRegister, reached through getOBCBillsRegister and
     * setOBCBillsRegister. Setting one never changes the other.
     */
    private BillsRegister obcBillsRegister;
    private OWPayInSlip owPayInSlip;
    private OWSchedule owSchedule;
    private OWInstrument owInstrument;
    private SchemeProductLink schemeProductLink;
    private boolean usanceDetail = false;
    private BankMaster bankMaster;
    private BranchMaster branchMaster;
    private Date openDate;
    private RealisationBatchHeader realisationBatchHeader;
    private boolean realisationModify = false; //This boolean variable is to check Realisation
                                              // Amount is modified or not

    private ArrayList billsRegisterList;
    private ReconInfo reconInfo;
    private double totalRlsnAmt;

    private double recoverCharges;
    private String billOptions;

    /**
     * Array form held apart from the billsRegisterList list. setBillsRegisters and
     * getBillsRegisters never read or write that list.
     */
    private BillsRegister[] billsRegisters;
    private String draweeAcctHolderOf;
    private boolean colTabDisabled;
    private String instrumentDesc;
    private ChequeLeaf chequeLeaf;
    private long transferBatchNo;
    /**
     * Created by addDeletedBillsRegister when absent. It can also be replaced wholesale, including
     * with null, through setDeletedBillsRegisters.
     */
    private ArrayList deletedBillsRegisters;
    private InstrumentType instrumentType;

    private String remoteBranch;
    private String remoteTxnId;
    private boolean remoteFlag;

    public static final String REALISE_MODE_ACCT = "ACCT";

    /**
     * Leaves every field at its declared or Java default: null references, 0 numbers and false
     * flags.
     */
    public OBCInfo() {
    }

    public BillsKey getBillsKey() {
        return billsKey;
    }

    public void setBillsKey(BillsKey billsKey) {
        this.billsKey = billsKey;
    }

    public String getCurrCode() {
        return currCode;
    }

    public void setCurrCode(String value) {
        currCode=value;
    }

    public ArrayList getMerchandise()  {
        return merchandise;
    }

    public void setMerchandise(ArrayList  merchandise) {
        this.merchandise = merchandise;
    }

    /**
     * Returns billDocList as stored, which can be null. Unlike getBillDocumentDetails, it never
     * creates a list.
     */
    public ArrayList  getBillDoc() {
        return billDocList;
    }

     public void setBillDoc(ArrayList  billDocument) {
        this.billDocList = billDocument;
    }

    public BillsDocument[] getBillDocs() {
        return this.billDocs;
    }

    public void setBillDocs(BillsDocument[] billDocs) {
        this.billDocs = billDocs;
    }

    public String getBillModeAllow() {
        return billModeAllow;
    }

    public void setBillModeAllow(String billModeAllow) {
        this.billModeAllow = billModeAllow;
    }

    public String getAccountHolder() {
        return accountHolder;
    }

    public void setAccountHolder(String accountHolder) {
        this.accountHolder = accountHolder;
    }

    public String getImplemented() {
        return implemented;
    }

    public void setImplemented(String implemented) {
        this.implemented = implemented;
    }

    /**
     * The getter returns a boolean while the setter takes a String, so the pair is asymmetric.
     */
    public boolean getLocalForeign() {
        return localForeign;
    }

    /**
     * Only "L" in either case yields true. "F", "X" or "" all yield false, and a null argument
     * throws NullPointerException because equalsIgnoreCase is called on it.
     */
    public void setLocalForeign(String localForeign) {
        if(localForeign.equalsIgnoreCase("L"))
            this.localForeign= true;
        else
            this.localForeign= false;
    }

    /**
     * Boolean accessors named with getIs and setIs, so callers must use these exact names rather
     * than isDirectPurchase.
     */
    public boolean getIsDirectPurchase() {
        return directPurchase;
    }

    public void setIsDirectPurchase(boolean directPurchase) {
        this.directPurchase = directPurchase;
    }

    public String getBillCheque() {
        return billCheque;
    }

    public void setBillCheque(String billCheque) {
        this.billCheque = billCheque;
    }

    public String getBillSchemeDesc() {
        return billSchemeDesc;
    }

    public void setBillSchemeDesc(String billSchemeDesc) {
        this.billSchemeDesc = billSchemeDesc;
    }

    public Date getCurrentDate() {
        return this.currentDate;
    }

    public void setCurrentDate(Date currentDate) {
         this.currentDate = currentDate;
    }

    public Date getNotionalDate() {
        return this.notionalDate;
    }

    public void setNotionalDate(Date notionalDate) {
         this.notionalDate = notionalDate;
    }

    public String getReadOnly() {
        return this.readOnly;
    }

    public void setReadOnly(String readOnly) {
        this.readOnly = readOnly;
    }

    public String getDisabled() {
        return this.disabled;
    }

    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    public String getDefCity() {
        return this.defCity;
    }

    public void setDefCity(String defCity) {
        this.defCity = defCity;
    }

    public String getCountryDesc() {
        return this.countryDesc;
    }

    public void setCountryDesc(String countryDesc) {
         this.countryDesc = countryDesc;
    }

    public String getDefCountry() {
        return this.defCountry;
    }

    public void setDefCountry(String defCountry) {
        this.defCountry = defCountry;
    }

    public String getDefState() {
        return this.defState;
    }

    public void setDefState(String defState) {
        this.defState = defState;
    }

    public String getStateDesc() {
        return this.stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public String getUsanceFrom() {
        return this.usanceFrom;
    }

    public void setUsanceFrom(String usanceFrom) {
        this.usanceFrom = usanceFrom;
    }

    public String getOtherBranch() {
        return this.otherBranch;
    }

    public void setOtherBranch(String otherBranch) {
        this.otherBranch = otherBranch;
    }

    public int getDraweeCode() {
        return this.draweeCode;
    }

    public void setDraweeCode(int draweeCode) {
        this.draweeCode = draweeCode;
    }

    public String getProductType() {
        return this.productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getExceptionCode(){
        return exceptionCode;
    }

    public void setExceptionCode(String exceptionCode) {
         this.exceptionCode = exceptionCode;
    }

    public String getWarningMessage() {
        return warningMessage;
    }

    public void setWarningMessage(String warningMessage) {
        this.warningMessage = warningMessage;
    }

    /**
     * Method names shorten the field name otherBranchDetail to OtherBrDetail.
     */
    public BranchMaster getOtherBrDetail() {
        return this.otherBranchDetail;
    }

    public void setOtherBrDetail(BranchMaster otherBranchDetail) {
        this.otherBranchDetail = otherBranchDetail;
    }

    /**
     * The field is a long, so serial numbers beyond the int range are kept intact.
     */
    public long getBillSrlNo() {
        return this.billSrlNo;
    }

    public void setBillSrlNo(long billNo) {
        this.billSrlNo = billNo;
    }

    public ArrayList getBillScheme() {
        return this.billSchemes;
    }

    public void setBillScheme(ArrayList billScheme) {
        this.billSchemes = billScheme;
    }

    public void setBankName(String value) {
        this.bankName = value;
    }
    public String getBankName() {
        return this.bankName;
    }
    public void setOtherBranchSel(String value) {
        this.otherBranchSel = value;
    }
    public String getOtherBranchSel() {
        return this.otherBranchSel;
    }
    public void setOtherBank(String value) {
        this.otherBank = value;
    }
    public String getOtherBank() {
        return this.otherBank;
    }
    public void setOurBranch(String value) {
        this.ourBranch = value;
    }
    public String getOurBranch() {
        return this.ourBranch;
    }

    public void setDraweeAddr(Address draweeAddress) {
        this.draweeAddress = draweeAddress;
    }
    public Address getDraweeAddr() {
        return this.draweeAddress;
    }
    public void setDrawerAddr(Address drawerAddress) {
        this.drawerAddress = drawerAddress;
    }
    public Address getDrawerAddr() {
        return this.drawerAddress;
    }

    public String getAccountHolderOf() {
        return accountHolderOf;
    }

    public void setAccountHolderOf(String value) {
         this.accountHolderOf = value;
    }

    /**
     * Holds a list of range constraints, separate from the single RangeConstraints object reached
     * by getRangeConstraints.
     */
    public ArrayList getRangeConsrt() {
        return rangeConstraintList;
    }

    public void setRangeConsrt(ArrayList rangeConstraintList) {
        this.rangeConstraintList = rangeConstraintList;
    }

    public String getDrawerAcctHolderOf() {
        return drawerAcctHolderOf;
    }
    public void setDrawerAcctHolderOf(String value) {
         this.drawerAcctHolderOf = value;
    }

    public BillsRegister getBillsRegister(){
        return billsRegister;
    }

    public void setBillsRegister(BillsRegister billsRegister){
        this.billsRegister = billsRegister;
    }

    public BillsSchemeParam getBillsSchParam(){
        return billsSchemeParam;
    }
    public void setBillsSchParam(BillsSchemeParam billsSchemeParam){
        this.billsSchemeParam = billsSchemeParam;
    }

    public RangeConstraints getRangeConstraints(){
        return rangeConstraints;
    }
    public void setRangeConstraints(RangeConstraints rangeConstraints){
        this.rangeConstraints = rangeConstraints;
    }

    public ArrayList getWarningList() {
        return warningList;
    }

    public void setWarningList(ArrayList warningList) {
        this.warningList = warningList;
    }

    public String getAcctMemo() {
        return acctMemo;
    }

    public void setAcctMemo(String value) {
        this.acctMemo = value;
    }

    public String getAcctHolderName() {
        return acctHolderName;
    }

    public void setAcctHolderName(String value) {
         this.acctHolderName = value;
    }

    public BillsCharge [] getBillsCharge() {
        return billsCharges;
    }

    public void setBillsCharge(BillsCharge [] billsCharges) {
        this.billsCharges = billsCharges;
    }

    public double getTotalCalAmt() {
        return totalCalAmt;
    }

    public void setTotalCalAmt(double totalCalAmt) {
         this.totalCalAmt = totalCalAmt;
    }

    public double getTotalChargeAmt() {
        return totalChargeAmt;
    }

    public void setTotalChargeAmt(double totalChargeAmt) {
         this.totalChargeAmt = totalChargeAmt;
    }

    public BillChargeHist[] getBillChargesHist() {
        return billChargesHist;
    }

    public void setBillChargesHist(BillChargeHist[] billChargesHist) {
         this.billChargesHist = billChargesHist;
    }

    public ArrayList getPaymentCond() {
        return paymentConds;
    }

    public void setPaymentCond(ArrayList paymentCond) {
        this.paymentConds = paymentCond;
    }

    public BillsParameter getBillsParam() {
        return billsParam;
    }

    public void setBillsParam(BillsParameter billsParameter) {
        this.billsParam = billsParameter;
    }

    public ArrayList getTransferDetList() {
        return transferDetails;
    }
    public void setTransferDetList(ArrayList transferDetailArr) {
        this.transferDetails = transferDetailArr;
    }

    public TransferHeader getTransferHead() {
        return transferHeader;
    }
    public void setTransferHead(TransferHeader transferHead) {
        this.transferHeader = transferHead;
    }

    public double getTotCrAmt() {
        return totCrAmt;
    }

    public void setTotCrAmt(double totCrAmt) {
         this.totCrAmt = totCrAmt;
    }

    public double getTotDrAmt() {
        return totDrAmt;
    }

    public void setTotDrAmt(double totDrAmt) {
         this.totDrAmt = totDrAmt;
    }

    public BillStatusHist getBillStatusHist() {
        return billStatusHist;
    }

    public void setBillStatusHist(BillStatusHist billStatusHist) {
        this.billStatusHist = billStatusHist;
    }

    public TransferDetail getTransferDetail() {
        return transferDetail;
    }
    public void setTransferDetail(TransferDetail transferDetail) {
        this.transferDetail = transferDetail;
    }

    /**
     * Returns the array field, not the transferDetails list. The plural name matches the list
     * field but not what is returned.
     */
    public TransferDetail [] getTransferDetails() {
        return transferDetailArray;
    }
    public void setTransferDetails(TransferDetail [] transferDetails) {
        this.transferDetailArray = transferDetails;
    }

    /**
     * Creates an empty list on first call, so the result is never null. toArray fills a new array
     * each call, e.g. two stored documents give a length-2 array and none gives length 0.
     * Reordering that array does not change the list, but the element objects are shared.
     */
    public BillsDocument[] getBillDocumentDetails() {
        if (null == billDocumentDetailList) {
            billDocumentDetailList = new ArrayList();
        }
        return (BillsDocument[]) billDocumentDetailList.toArray(
                new BillsDocument[0]);
    }
    /**
     * Replaces the whole list with what Utils.convertToArrayList builds from the array, dropping
     * any earlier entries.
     */
    public void setBillDocumentDetails(BillsDocument[] draws) {
        billDocumentDetailList = Utils.convertToArrayList(draws);
    }
    /**
     * Inserts at a position and shifts later entries up. The index must be between 0 and the
     * current size, e.g. with two entries index 2 appends while index 3 throws
     * IndexOutOfBoundsException.
     */
    public void addBillDocument(int index, BillsDocument draw) {
        if (null == billDocumentDetailList) {
            billDocumentDetailList = new ArrayList();
        }
        billDocumentDetailList.add(index, draw);
    }
    /**
     * Does not create the list, so a get, set or add must run first or this throws
     * NullPointerException. The index must be between 0 and size minus 1.
     */
    public void replaceBillDocument(int index, BillsDocument draw) {
        billDocumentDetailList.set(index, draw);
    }
    /**
     * Also needs an existing list. Removal shifts later entries down by one, so removing several
     * by ascending index skips entries unless the index is adjusted.
     */
    public void removeBillDocument(int index) {
        billDocumentDetailList.remove(index);
    }

    /**
     * Same lazy creation and fresh-array copy as getBillDocumentDetails, applied to payment
     * condition details.
     */
    public BillPmtCondnDtl[] getPaymentCondDetails() {
        if (null == paymentCondDetailList) {
            paymentCondDetailList = new ArrayList();
        }
        return (BillPmtCondnDtl[]) paymentCondDetailList.toArray(
                new BillPmtCondnDtl[0]);
    }
    public void setPaymentCondDetails(BillPmtCondnDtl[] draws) {
        paymentCondDetailList = Utils.convertToArrayList(draws);
    }
    /**
     * Same index rules as addBillDocument. replacePaymentCond and removePaymentCond below likewise
     * need the list to exist first.
     */
    public void addPaymentCond(int index, BillPmtCondnDtl draw) {
        if (null == paymentCondDetailList) {
            paymentCondDetailList = new ArrayList();
        }
        paymentCondDetailList.add(index, draw);
    }
    public void replacePaymentCond(int index, BillPmtCondnDtl draw) {
        paymentCondDetailList.set(index, draw);
    }
    public void removePaymentCond(int index) {
        paymentCondDetailList.remove(index);
    }

    /**
     * Same lazy creation and fresh-array copy as getBillDocumentDetails, applied to merchandise
     * details.
     */
    public MerchandiseDtl[] getMerchandiseDetails() {
        if (null == merchandiseDetailList) {
            merchandiseDetailList = new ArrayList();
        }
        return (MerchandiseDtl[]) merchandiseDetailList.toArray(
                new MerchandiseDtl[0]);
    }

    public void setMerchandiseDetails(MerchandiseDtl[] draws) {
        merchandiseDetailList = Utils.convertToArrayList(draws);
    }
    /**
     * Same insert rules as addBillDocument. The replace and remove methods that follow do not
     * create the list.
     */
    public void addMerchandise(int index, MerchandiseDtl draw) {
        if (null == merchandiseDetailList) {
            merchandiseDetailList = new ArrayList();
        }
        merchandiseDetailList.add(index, draw);
    }
    public void replaceMerchandise(int index, MerchandiseDtl draw) {
        merchandiseDetailList.set(index, draw);
    }
    public void removeMerchandise(int index) {
        merchandiseDetailList.remove(index);
    }

    public void setBillInfo(boolean value){
        this.billInfo = value;
    }
    public boolean isBillInfo() {
        return this.billInfo;
    }

    public void setSentDraweeBank(boolean value) {
        this.sentDraweeBank = value;
    }
    public boolean isSentDraweeBank() {
        return this.sentDraweeBank;
    }

    public void setBillDocument(boolean value) {
        this.billDocument = value;
    }
    public boolean isBillDocument() {
        return this.billDocument;
    }

    public void setCustomer(boolean value){
        this.customer = value;
    }
    public boolean isCustomer() {
        return this.customer;
    }

    public void setDrawerBank(boolean value) {
        this.drawerBank = value;
    }
    public boolean isDrawerBank() {
        return this.drawerBank;
    }

    public void setOBCEntryCharges(boolean value) {
        this.obcEntryCharges = value;
    }
    public boolean isOBCEntryCharges() {
        return this.obcEntryCharges;
    }

    public String getBillOptions() {
        return billOptions;
    }
    public void setBillOptions(String value) {
        this.billOptions = value;
    }

    public RealisationBatchHeader getRlsnBatchHdr() {
        return realisationBatchHeader;
    }
    public void setRlsnBatchHdr(RealisationBatchHeader realisationBatchHeader) {
        this.realisationBatchHeader = realisationBatchHeader;
    }

    public void setRealisationModify(boolean value) {
        this.realisationModify = value;
    }
    public boolean isRealisationModify() {
        return this.realisationModify;
    }

     public void setOpenDate(Date openDate) {
         this.openDate = openDate;
    }
    public Date getOpenDate() {
        return this.openDate;
    }

    public void setBillsRegisters(BillsRegister[] billsRegisters) {
        this.billsRegisters = billsRegisters;
    }

    public BillsRegister[] getBillsRegisters() {
        return billsRegisters;
    }

    /**
     * Reads and writes a field declared further down, which Java allows for instance fields.
     */
    public void setTallyRlsnAmt(boolean tallyRlsnAmt) {
        this.tallyRlsnAmt = tallyRlsnAmt;
    }
    public boolean isTallyRlsnAmt() {
        return tallyRlsnAmt;
    }

     public void setTallyOWAmt(boolean tallyOWAmt) {
        this.tallyOWAmt = tallyOWAmt;
    }
    public boolean isTallyOWAmt() {
        return tallyOWAmt;
    }

    /**
     * Appends at the end after creating the list on first use. Duplicates and null entries are
     * accepted.
     */
    public void addBillsRegister(BillsRegister billsRegisters) {
        if (null== this.billsRegisterList) {
            billsRegisterList = new ArrayList();
        }
        this.billsRegisterList.add(billsRegisters);
    }

    /**
     * The guard skips only a null or empty list. A non-empty list still throws
     * IndexOutOfBoundsException for a bad index, e.g. size 1 with index 1.
     */
    public void removeBillsRegister(int index) {
        if ((null != billsRegisterList) && !billsRegisterList.isEmpty()) {
             billsRegisterList.remove(index);
        }
    }

    /**
     * Returns null until the first add, whereas the document, condition and merchandise getters
     * return an empty array. An existing but empty list gives a length-0 array.
     */
    public BillsRegister [] getBillsRegistersList() {
        if (null == this.billsRegisterList) {
            return null;
        }
        return (BillsRegister[]) this.billsRegisterList.toArray(new BillsRegister[0]);
    }
    /**
     * Takes no argument and drops billsRegisterList, not the billsRegister field that the
     * one-argument overload sets. It acts only on a non-empty list, so an empty list stays and
     * getBillsRegistersList then returns an empty array rather than null.
     */
    public void setBillsRegister() {
        if ((null != billsRegisterList) && !billsRegisterList.isEmpty()) {
            this.billsRegisterList = null;
        }
    }

    public void setReconInfo(ReconInfo reconInfo) {
        this.reconInfo = reconInfo;
    }
    public ReconInfo getReconInfo() {
        return reconInfo;
    }

    public double getTotalRlsnAmt() {
        return totalRlsnAmt;
    }
    public void setTotalRlsnAmt(double totalRlsnAmt) {
        this.totalRlsnAmt = totalRlsnAmt;
    }

    public String getDraweeAcctHolderOf() {
        return draweeAcctHolderOf;
    }
    public void setDraweeAcctHolderOf(String value) {
         this.draweeAcctHolderOf = value;
    }

    /**
     * Named with getIs and setIs, like the direct-purchase flag.
     */
    public boolean getIsColTabDisabled() {
        return colTabDisabled;
    }
    public void setIsColTabDisabled(boolean value) {
        this.colTabDisabled = value;
    }

    /**
     * Declared after the accessors that use them. They are still set to false before the
     * constructor body runs.
     */
    private boolean tallyRlsnAmt = false;
    private boolean tallyOWAmt = false;

    public BillPurchaseHist getBillPurchaseHist() {
        return this.billPurchaseHist;
    }

    public void setBillPurchaseHist(BillPurchaseHist billPurchaseHist) {
         this.billPurchaseHist = billPurchaseHist;
    }

    public void setFromBP(boolean value) {
        this.fromBP = value;
    }

    public boolean isFromBP() {
        return this.fromBP;
    }

    public void setClgChqeToPurchase(boolean value) {
        this.clgChqeToPurchase = value;
    }

    public boolean isClgChqeToPurchase() {
        return this.clgChqeToPurchase;
    }

    public double getMarginePercentage() {
        return this.marginePercentage;
    }

    public void setMarginePercentage(double value) {
        this.marginePercentage = value;
    }

    public void setOBCBillDetail(boolean value) {
        this.obcBillDetail = value;
    }

    public boolean isOBCBillDetail() {
        return this.obcBillDetail;
    }

    public BillsRegister getOBCBillsRegister() {
        return this.obcBillsRegister;
    }

    public void setOBCBillsRegister(BillsRegister value) {
        this.obcBillsRegister = value;
    }

    public OWPayInSlip getOWPayInSlip() {
        return this.owPayInSlip;
    }

    public void setOWPayInSlip(OWPayInSlip value) {
        this.owPayInSlip = value;
    }

    public OWSchedule getOWSchedule() {
        return this.owSchedule;
    }

    public void setOWSchedule(OWSchedule value) {
        this.owSchedule = value;
    }

    public OWInstrument getOWInstrument() {
        return this.owInstrument;
    }

    public void setOWInstrument(OWInstrument value) {
        this.owInstrument = value;
    }

    public double getMargineAmount() {
        return this.margineAmount;
    }

    public void setMargineAmount(double value) {
        this.margineAmount = value;
    }

    public void setLimitExceed(boolean value) {
        this.limitExceed = value;
    }

    public boolean isLimitExceed() {
        return this.limitExceed;
    }

    public SchemeProductLink getSchemeProductLink() {
        return this.schemeProductLink;
    }

    public void setSchemeProductLink(SchemeProductLink value) {
         this.schemeProductLink = value;
    }

    public boolean isUsanceDetail() {
        return this.usanceDetail;
    }
    public void setUsanceDetail(boolean value) {
        this.usanceDetail = value;
    }

    public BankMaster getBankMaster() {
        return this.bankMaster;
    }
    public void setBankMaster(BankMaster value) {
         this.bankMaster = value;
    }

    public BranchMaster getBranchMaster() {
        return this.branchMaster;
    }
    public void setBranchMaster(BranchMaster value) {
        this.branchMaster = value;
    }

    public String getInstrumentDesc() {
        return instrumentDesc;
    }
    public void setInstrumentDesc(String value) {
        this.instrumentDesc = value;
    }

    public ChequeLeaf getChequeLeaf() {
         return chequeLeaf;
    }
    public void setChequeLeaf(ChequeLeaf value) {
        this.chequeLeaf = value;
    }
    public long getTransferBatchNo() {
        return transferBatchNo;
    }
    public void setTransferBatchNo(long transferBatchNo) {
        this.transferBatchNo = transferBatchNo;
    }

    public ArrayList getDeletedBillsRegisters() {
         return deletedBillsRegisters;
    }
    public void setDeletedBillsRegisters(ArrayList value) {
         this.deletedBillsRegisters = value;
    }

    /**
     * Creates the list on first use and appends. The same register can be added more than once.
     */
    public void addDeletedBillsRegister(BillsRegister value) {
         if (deletedBillsRegisters == null){
             deletedBillsRegisters = new ArrayList();
         }
         deletedBillsRegisters.add(value);
    }

     /**
      * Same guard as removeBillsRegister: skipped when the list is null or empty, but a bad index
      * on a non-empty list still throws.
      */
     public void removeDeletedBillsRegister(int index) {
        if ( (null != deletedBillsRegisters) && !deletedBillsRegisters.isEmpty()) {
             deletedBillsRegisters.remove(index);
        }
    }

     public InstrumentType getInstrumentType() {
         return this.instrumentType;
    }
    public void setInstrumentType(InstrumentType value) {
        this.instrumentType = value;
    }

    public String getRemoteBranch() {
        return this.remoteBranch;
    }
    public void setRemoteBranch(String value) {
         this.remoteBranch = value;
    }

    public String getRemoteTxnId() {
        return this.remoteTxnId;
    }
    public void setRemoteTxnId(String value) {
        this.remoteTxnId = value;
    }

    public double getRecoverCharges() {
        return this.recoverCharges;
    }
    public void setRecoverCharges(double value) {
        this.recoverCharges = value;
    }
    
    public boolean isRemoteFlag() {
        return remoteFlag;
    }

    public void setRemoteFlag(boolean remoteFlag) {
        this.remoteFlag = remoteFlag;
    }
    

}
