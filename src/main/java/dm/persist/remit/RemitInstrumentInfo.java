/*
 * A mutable data holder extending DMInfo that carries everything a remittance instrument operation
 * needs in one object: account, register, ledger, charge, transfer and voucher records, plus
 * balances, totals, flags, descriptions and paging counters. Almost every member is a plain
 * getter/setter pair that stores or returns the value as given, with no validation and no fields
 * derived from others. The only logic is the TCGC header list, which is built lazily by
 * addTCGCHeader or setTCGCHeader, read as a fresh array by getTCGCHeader, and reset to null by
 * removeTCGCHeader. Unset references stay null, numbers 0 and booleans false.
 */
package dm.persist.remit;

import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.DMInfo;
import dm.persist.common.GlobalCharge;
import dm.persist.common.LockInfo;
import dm.persist.common.RangeConstraints;
import dm.persist.trans.InwardBatchHeader;
import dm.persist.trans.ReconInfo;
import dm.persist.trans.RejectionCode;
import dm.persist.trans.Transaction;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.VoucherInfo;

import java.util.ArrayList;

public class RemitInstrumentInfo extends DMInfo {

    /**
     * Defaults to 0 until setTxnType is called, and nothing in this class checks its range.
     */
    private int txnType;

    /**
     * Both arrays are kept by reference, so later changes the caller makes to their slots show
     * through the getters.
     */
    private RangeConstraints[] rangeConstraints;
    private GlobalCharge[] globalCharges;

    private OutRemRegister outRemRegister;
    private InwardBatchHeader inwardBatchHdr;
    private GeneralLedger generalLedgerDetails;
    private InstrumentType instrumentType;

    private InRemRegister inRemRegister;
    private RejectionCode rejectionCode;

    private CustomerAccount custAccount;

    private OutRemAIMas outRemAIMas;
    private WarningInfo warningInfo;

    private VoucherInfo voucherInfo;
    private RemAdviseDetail remAdviseDetails;
    private AccountKey remitAcctKey;
    private TransferDetail transferDetail;
    /**
     * Separate from the single transferDetail above, and its length is not tied to totalNoOfInst,
     * noOfInstruments or selectedOWRemitTrIndex by any code here.
     */
    private TransferDetail[] transferDetails;

    private ReconInfo reconInfo;
    /**
     * A second TransferDetail slot, independent of transferDetail, so two detail records can be
     * held side by side.
     */
    private TransferDetail oldTransferDetail;

    private InstrumentChargeTxnLink[] instrChargesTxns;
    private Transaction transaction;

    private ForeignExchangePurposeCode[] foreignExchPurposeCode;

    private InventoryBook[] inventoryBook;
    /**
     * Raw list that only the four TCGC header methods touch, so every element is a TCGCHeader or a
     * null passed in; null means no header has been added since creation or the last
     * removeTCGCHeader.
     */
    private ArrayList tcgcHeaders;
    private OutRemHistory outRemHistory;
    private TCGCInventory[] tcgcInventory;
    private TCGCPurchaseHeader tcgcPurchaseHeader;
    /**
     * C-style array declarator; the type is the same as TCGCIssueDetails[].
     */
    private TCGCIssueDetails tcgcIssueDetails[];

    private OutRemRegister[] outRemRegisters;
    /**
     * These six balances default to 0.0, and no code here computes one from another or from
     * custAccount.
     */
    private double ljrBalForeign;
    private double lklAvailbal;
    private double localLedgerBalance;
    private double shadowBalCredit;
    private double shadowBalDebit;
    private double avlblBalFrgn;

    private String addressType;
    private boolean addressDetailExist;
    private String prevCurrCode;
    private AccountKey drAcctKey;

    // pagination variables
    private int startRow = 0;
    /**
     * The explicit zeros equal the Java defaults; nothing here checks that startRow, endRow and
     * totalRow are in order or non-negative.
     */
    private int endRow = 0;
    private int totalRow = 0;
    /**
     * Set only through setChargeCount; it is not computed from the length of globalCharges or
     * instrChargesTxns.
     */
    private int chargeCount;

    private int stalePeriod;
    private long tokenNo;
    /**
     * Three long fields in one declaration, each with its own getter and setter.
     */
    private long acctISN, batchNo, inwardTxnNo;

    private double exRate;

    /**
     * java.sql.Date is mutable and is kept by reference, so a caller changing the object after
     * setCurrentDate changes what getCurrentDate returns.
     */
    private java.sql.Date currentDate;

    private String draweeBankName;
    private String draweeBranchName;
    private String ibrCode;
    private String custId, custName;
    private long custISN;

    private String staleWarning;
    private String countryCodeDesc, stateCodeDesc, shortDesc, acctNameLong, instrumentCodeDesc, moduleDesc, schemeDesc;

    /**
     * userCode7 is reached only through getUserCode and setUserCode; no accessor carries the
     * field's own name.
     */
    private String purposeCode, agentCode, clearingType,
            userCode7, txnStatus, txnCurrencyCode, particulars,
            instrBank, acctCurrencyCode, txnIndicator, regSrlNo, adviceRefNo;
    private String reason;
    /**
     * The totals are stored as given; this class never adds up transferDetails or charges to fill
     * them.
     */
    private double totalDebitAmt, totalCreditAmt, totalInstCharges, totalDefaultChargeAmt, totalActualChargeAmt;
    private double saviFixBalance;
    /**
     * totalNoOfInst and noOfInstruments are separate fields with their own accessors, so setting
     * one leaves the other unchanged.
     */
    private int totalNoOfInst, selectedOWRemitTrIndex;
    private int action, noOfInstruments;
    /**
     * All these flags start false; each has its own is/set pair and none depends on another.
     */
    private boolean owXfrRemitModify, otProdType, oldOTProdType, doneEntry, remoteFlag, insert;
    private LockInfo lockInfo;
    private RemAdvHistory remAdvHistory;

    private boolean hoAcct, exAdviseMode;

    public int getTxnType() {
        return txnType;
    }

    public void setTxnType(int txnType) {
        this.txnType = txnType;
    }

    public RangeConstraints[] getRangeConstraints() {
        // Returns the stored array itself, not a copy; null if never set.
        return rangeConstraints;
    }

    public void setRangeConstraints(RangeConstraints[] rangeConstraints) {

        this.rangeConstraints = rangeConstraints;
    }

    public OutRemRegister getOutRemRegister() {
        return outRemRegister;
    }

    public void setOutRemRegister(OutRemRegister outRemRegister) {
        this.outRemRegister = outRemRegister;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCountryCodeDesc() {
        return countryCodeDesc;
    }

    public void setCountryCodeDesc(String countryCodeDesc) {
        this.countryCodeDesc = countryCodeDesc;
    }

    public String getStateCodeDesc() {
        return stateCodeDesc;
    }

    public void setStateCodeDesc(String stateCodeDesc) {
        this.stateCodeDesc = stateCodeDesc;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public String getAcctNameLong() {
        return acctNameLong;
    }

    public void setAcctNameLong(String acctNameLong) {
        this.acctNameLong = acctNameLong;
    }

    public OutRemAIMas getOutRemAIMas() {
        return outRemAIMas;
    }

    public void setOutRemAIMas(OutRemAIMas outRemAIMas) {
        this.outRemAIMas = outRemAIMas;
    }


    public String getInstrumentCodeDesc() {
        return instrumentCodeDesc;
    }

    public void setInstrumentCodeDesc(String instrumentCodeDesc) {
        this.instrumentCodeDesc = instrumentCodeDesc;
    }

    public void setStalePeriod(int stalePeriod) {
        this.stalePeriod = stalePeriod;
    }

    public int getStalePeriod() {
        return this.stalePeriod;
    }

    public void setDraweeBankName(String draweeBankName) {
        this.draweeBankName = draweeBankName;
    }

    public String getDraweeBankName() {
        return this.draweeBankName;
    }

    public void setDraweeBranchName(String draweeBranchName) {
        this.draweeBranchName = draweeBranchName;
    }

    public String getDraweeBranchName() {
        return this.draweeBranchName;
    }

    public void setGlobalCharges(GlobalCharge[] globalCharges) {
        this.globalCharges = globalCharges;
    }

    public GlobalCharge[] getGlobalCharges() {
        return globalCharges;
    }

    public InRemRegister getInRemRegister() {
        return inRemRegister;
    }

    public void setInRemRegister(InRemRegister inRemRegister) {
        this.inRemRegister = inRemRegister;
    }

    public InstrumentType getInstrumentType() {
        return instrumentType;
    }

    public void setInstrumentType(InstrumentType instrumentType) {
        this.instrumentType = instrumentType;
    }

    public java.sql.Date getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(java.sql.Date currentDate) {
        this.currentDate = currentDate;
    }

    public GeneralLedger getGeneralLedgerDetails() {
        return generalLedgerDetails;
    }

    public void setGeneralLedgerDetails(GeneralLedger generalLedgerDetails) {
        this.generalLedgerDetails = generalLedgerDetails;
    }

    public String getAgentCode() {
        return agentCode;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public String getPurposeCode() {
        return purposeCode;
    }

    public void setPurposeCode(String purposeCode) {
        this.purposeCode = purposeCode;
    }

    public CustomerAccount getCustAccount() {
        return custAccount;
    }

    public void setCustAccount(CustomerAccount custAccount) {
        this.custAccount = custAccount;
    }

    public WarningInfo getWarningInfo() {
        return warningInfo;
    }

    public void setWarningInfo(WarningInfo warningInfo) {
        this.warningInfo = warningInfo;
    }

    public long getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(long batchNo) {
        this.batchNo = batchNo;
    }

    /**
     * @return the instrBank
     */
    public String getInstrBank() {
        return instrBank;
    }

    public void setInstrBank(String instrBank) {
        this.instrBank = instrBank;
    }

    public long getTokenNo() {
        return tokenNo;
    }

    public void setTokenNo(long tokenNo) {
        this.tokenNo = tokenNo;
    }

    public String getClearingType() {
        return clearingType;
    }

    public void setClearingType(String clearingType) {
        this.clearingType = clearingType;
    }

    /**
     * Reads userCode7, the only field behind this accessor pair.
     */
    public String getUserCode() {
        return userCode7;
    }

    /**
     * Writes userCode7, so getUserCode returns this value.
     */
    public void setUserCode(String userCode) {
        this.userCode7 = userCode;
    }

    public RemAdviseDetail getRemAdviseDetails() {
        return remAdviseDetails;
    }

    public void setRemAdviseDetails(RemAdviseDetail remAdviseDetails) {
        this.remAdviseDetails = remAdviseDetails;
    }

    public long getAcctISN() {
        return acctISN;
    }

    public void setAcctISN(long acctISN) {
        this.acctISN = acctISN;
    }

    public String getAcctCurrencyCode() {
        return acctCurrencyCode;
    }

    public void setAcctCurrencyCode(String acctCurrencyCode) {
        this.acctCurrencyCode = acctCurrencyCode;
    }

    public AccountKey getRemitAcctKey() {
        return remitAcctKey;
    }

    public void setRemitAcctKey(AccountKey remitAcctKey) {
        this.remitAcctKey = remitAcctKey;
    }

    public String getTxnIndicator() {
        return txnIndicator;
    }

    public void setTxnIndicator(String param) {
        txnIndicator = param;
    }

    public String getTxnStatus() {
        return txnStatus;
    }

    public void setTxnStatus(String param) {
        txnStatus = param;
    }

    public String getTxnCurrencyCode() {
        return txnCurrencyCode;
    }

    public void setTxnCurrencyCode(String param) {
        txnCurrencyCode = param;
    }

    public String getParticulars() {
        return particulars;
    }

    public void setParticulars(String param) {
        particulars = param;
    }

    /**
     * Returned exactly as set, with no rounding; 0.0 means it was never set or was set to zero.
     */
    public double getExRate() {
        return exRate;
    }

    /**
     * Any double is accepted, including zero, negatives and NaN.
     */
    public void setExRate(double param) {
        exRate = param;
    }

    /**
     * @return Returns the regSrlNo.
     */
    public String getRegSrlNo() {
        return regSrlNo;
    }

    /**
     * @param regSrlNo The regSrlNo to set.
     */
    public void setRegSrlNo(String regSrlNo) {
        this.regSrlNo = regSrlNo;
    }

    /**
     * @return Returns the inwardTxnNo.
     */
    public long getInwardTxnNo() {
        return inwardTxnNo;
    }

    /**
     * @param inwardTxnNo The inwardTxnNo to set.
     */
    public void setInwardTxnNo(long inwardTxnNo) {
        this.inwardTxnNo = inwardTxnNo;
    }

    /**
     * @return Returns the adviceRefNo.
     */
    public String getAdviceRefNo() {
        return adviceRefNo;
    }

    /**
     * @param adviceRefNo The adviceRefNo to set.
     */
    public void setAdviceRefNo(String adviceRefNo) {
        this.adviceRefNo = adviceRefNo;
    }

    /**
     * @param inwardBatchHdr the inwardBatchHdr to set
     */
    public void setInwardBatchHdr(InwardBatchHeader inwardBatchHdr) {
        this.inwardBatchHdr = inwardBatchHdr;
    }

    /**
     * @return the inwardBatchHdr
     */
    public InwardBatchHeader getInwardBatchHdr() {
        return inwardBatchHdr;
    }

    /**
     * @return Returns the action.
     */
    public int getAction() {
        return action;
    }

    /**
     * @param action The action to set.
     */
    public void setAction(int action) {
        this.action = action;
    }

    /**
     * @return Returns the rejectionCode.
     */
    public RejectionCode getRejectionCode() {
        return rejectionCode;
    }

    /**
     * @param rejectionCode The rejectionCode to set.
     */
    public void setRejectionCode(RejectionCode rejectionCode) {
        this.rejectionCode = rejectionCode;
    }

    /**
     * @return the transferDetail
     */
    public TransferDetail getTransferDetail() {
        return transferDetail;
    }

    /**
     * @param transferDetail the transferDetail to set
     */
    public void setTransferDetail(TransferDetail transferDetail) {
        this.transferDetail = transferDetail;
    }

    /**
     * @return the owXfrRemitModify
     */
    public boolean isOWXfrRemitModify() {
        return owXfrRemitModify;
    }

    /**
     * @param owXfrRemitModify the owXfrRemitModify to set
     */
    public void setOWXfrRemitModify(boolean owXfrRemitModify) {
        this.owXfrRemitModify = owXfrRemitModify;
    }

    /**
     * @return the totalCreditAmt
     */
    public double getTotalCreditAmt() {
        return totalCreditAmt;
    }

    /**
     * @param totalCreditAmt the totalCreditAmt to set
     */
    public void setTotalCreditAmt(double totalCreditAmt) {
        this.totalCreditAmt = totalCreditAmt;
    }

    /**
     * @return the totalDebitAmt
     */
    public double getTotalDebitAmt() {
        return totalDebitAmt;
    }

    /**
     * @param totalDebitAmt the totalDebitAmt to set
     */
    public void setTotalDebitAmt(double totalDebitAmt) {
        this.totalDebitAmt = totalDebitAmt;
    }

    /**
     * @return the transferDetails
     */
    public TransferDetail[] getTransferDetails() {
        return transferDetails;
    }

    /**
     * @param transferDetails the transferDetails to set
     */
    public void setTransferDetails(TransferDetail[] transferDetails) {
        this.transferDetails = transferDetails;
    }

    /**
     * @return the totalNoOfInst
     */
    public int getTotalNoOfInst() {
        return totalNoOfInst;
    }

    /**
     * @param totalNoOfInst the totalNoOfInst to set
     */
    public void setTotalNoOfInst(int totalNoOfInst) {
        this.totalNoOfInst = totalNoOfInst;
    }

    /**
     * @return the totalInstCharges
     */
    public double getTotalInstCharges() {
        return totalInstCharges;
    }

    /**
     * @param totalInstCharges the totalInstCharges to set
     */
    public void setTotalInstCharges(double totalInstCharges) {
        this.totalInstCharges = totalInstCharges;
    }

    /**
     * @return the selectedOWRemitTrIndex
     */
    public int getSelectedOWRemitTrIndex() {
        return selectedOWRemitTrIndex;
    }

    /**
     * @param selectedOWRemitTrIndex the selectedOWRemitTrIndex to set
     */
    public void setSelectedOWRemitTrIndex(int selectedOWRemitTrIndex) {
        this.selectedOWRemitTrIndex = selectedOWRemitTrIndex;
    }

    public double getTotalDefaultChargeAmt() {
        return totalDefaultChargeAmt;
    }

    public void setTotalDefaultChargeAmt(double totalDefaultChargeAmt) {
        this.totalDefaultChargeAmt = totalDefaultChargeAmt;
    }

    public double getTotalActualChargeAmt() {
        return totalActualChargeAmt;
    }

    public void setTotalActualChargeAmt(double totalActualChargeAmt) {
        this.totalActualChargeAmt = totalActualChargeAmt;
    }

    public double getSaviFixBalance() {
        return saviFixBalance;
    }

    public void setSaviFixBalance(double saviFixBalance) {
        this.saviFixBalance = saviFixBalance;
    }


    /**
     * @return the moduleDesc
     */
    public String getModuleDesc() {
        return moduleDesc;
    }

    /**
     * @param moduleDesc the moduleDesc to set
     */
    public void setModuleDesc(String moduleDesc) {
        this.moduleDesc = moduleDesc;
    }

    /**
     * @return the schemeDesc
     */
    public String getSchemeDesc() {
        return schemeDesc;
    }

    /**
     * @param schemeDesc the schemeDesc to set
     */
    public void setSchemeDesc(String schemeDesc) {
        this.schemeDesc = schemeDesc;
    }

    /**
     * @return the otProdType
     */
    public boolean isOTProdType() {
        return otProdType;
    }

    /**
     * @param otProdType the otProdType to set
     */
    public void setOTProdType(boolean otProdType) {
        this.otProdType = otProdType;
    }

    /**
     * @return the reconInfo
     */
    public ReconInfo getReconInfo() {
        return reconInfo;
    }

    /**
     * @param reconInfo the reconInfo to set
     */
    public void setReconInfo(ReconInfo reconInfo) {
        this.reconInfo = reconInfo;
    }

    /**
     * @return the voucherInfo
     */
    public VoucherInfo getVoucherInfo() {
        return voucherInfo;
    }

    /**
     * @param voucherInfo the voucherInfo to set
     */
    public void setVoucherInfo(VoucherInfo voucherInfo) {
        this.voucherInfo = voucherInfo;
    }

    /**
     * @return the oldTransferDetail
     */
    public TransferDetail getOldTransferDetail() {
        return oldTransferDetail;
    }

    /**
     * @param oldTransferDetail the oldTransferDetail to set
     */
    public void setOldTransferDetail(TransferDetail oldTransferDetail) {
        this.oldTransferDetail = oldTransferDetail;
    }

    /**
     * @return the instrChargesTxns
     */
    public InstrumentChargeTxnLink[] getInstrChargesTxns() {
        return instrChargesTxns;
    }

    /**
     * @param instrChargesTxns the instrChargesTxns to set
     */
    public void setInstrChargesTxns(InstrumentChargeTxnLink[] instrChargesTxns) {
        this.instrChargesTxns = instrChargesTxns;
    }

    /**
     * @return the oldOTProdType
     */
    public boolean isOldOTProdType() {
        return oldOTProdType;
    }

    /**
     * @param oldOTProdType the oldOTProdType to set
     */
    public void setOldOTProdType(boolean oldOTProdType) {
        this.oldOTProdType = oldOTProdType;
    }

    /**
     * @return the doneEntry
     */
    public boolean isDoneEntry() {
        return doneEntry;
    }

    /**
     * @param doneEntry the doneEntry to set
     */
    public void setDoneEntry(boolean doneEntry) {
        this.doneEntry = doneEntry;
    }

    /**
     * @return the lockInfo
     */
    public LockInfo getLockInfo() {
        return lockInfo;
    }

    /**
     * @param lockInfo the lockInfo to set
     */
    public void setLockInfo(LockInfo lockInfo) {
        this.lockInfo = lockInfo;
    }

    /**
     * @return the transaction
     */
    public Transaction getTransaction() {
        return transaction;
    }

    /**
     * @param transaction the transaction to set
     */
    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }

    /**
     * @return the foreignExchPurposeCode
     */
    public ForeignExchangePurposeCode[] getForeignExchPurposeCode() {
        return foreignExchPurposeCode;
    }

    /**
     * @param foreignExchPurposeCode the foreignExchPurposeCode to set
     */
    public void setForeignExchPurposeCode(ForeignExchangePurposeCode[] foreignExchPurposeCode) {
        this.foreignExchPurposeCode = foreignExchPurposeCode;
    }

    /**
     * @return the inventoryBook
     */
    public InventoryBook[] getInventoryBook() {
        return inventoryBook;
    }

    /**
     * @param inventoryBook the inventoryBook to set
     */
    public void setInventoryBook(InventoryBook[] inventoryBook) {
        this.inventoryBook = inventoryBook;
    }

    /**
     * Returns null rather than an empty array when the list does not exist. Otherwise it returns a
     * new array on each call, so changing its slots does not change the list, though the headers
     * themselves are shared. For example, after addTCGCHeader(a) then addTCGCHeader(b) it returns
     * [a, b].
     */
    public TCGCHeader[] getTCGCHeader() {
        if (tcgcHeaders == null)
            return null;
        // The cast holds because toArray fills and returns a TCGCHeader[] when the list fits in
        // the zero-length array or a new array of that type is made.
        return (TCGCHeader[]) tcgcHeaders.toArray(new TCGCHeader[0]);
    }

    /**
     * Creates the list on first use, then appends at the end; duplicates and nulls are kept, so
     * adding the same header twice yields it twice.
     */
    public void addTCGCHeader(TCGCHeader header) {
        if (tcgcHeaders == null)
            tcgcHeaders = new ArrayList();
        tcgcHeaders.add(header);
    }

    /**
     * Drops the whole list instead of clearing it, so getTCGCHeader goes back to returning null,
     * not an empty array.
     */
    public void removeTCGCHeader() {
        tcgcHeaders = null;
    }

    /**
     * ArrayList.set only replaces an existing position, so i must be from 0 to size minus 1. A
     * list created on this call is empty, so any index throws IndexOutOfBoundsException. After two
     * adds giving [a, b], setTCGCHeader(1, c) gives [a, c].
     */
    public void setTCGCHeader(int i, TCGCHeader header) {
        if (tcgcHeaders == null)
            tcgcHeaders = new ArrayList();
        tcgcHeaders.set(i, header);
    }

    /**
     * @return the ibrCode
     */
    public String getIbrCode() {
        return ibrCode;
    }

    /**
     * @param ibrCode the ibrCode to set
     */
    public void setIbrCode(String ibrCode) {
        this.ibrCode = ibrCode;
    }

    /**
     * @return the custId
     */
    public String getCustId() {
        return custId;
    }

    /**
     * @param custId the custId to set
     */
    public void setCustId(String custId) {
        this.custId = custId;
    }

    /**
     * @return the custName
     */
    public String getCustName() {
        return custName;
    }

    /**
     * @param custName the custName to set
     */
    public void setCustName(String custName) {
        this.custName = custName;
    }

    /**
     * @return the custISN
     */
    public long getCustISN() {
        return custISN;
    }

    /**
     * @param custISN the custISN to set
     */
    public void setCustISN(long custISN) {
        this.custISN = custISN;
    }

    /**
     * @return the ljrBalForeign
     */
    public double getLjrBalForeign() {
        return ljrBalForeign;
    }

    /**
     * @param ljrBalForeign the ljrBalForeign to set
     */
    public void setLjrBalForeign(double ljrBalForeign) {
        this.ljrBalForeign = ljrBalForeign;
    }

    /**
     * @return the lklAvailbal
     */
    public double getLklAvailbal() {
        return lklAvailbal;
    }

    /**
     * @param lklAvailbal the lklAvailbal to set
     */
    public void setLklAvailbal(double lklAvailbal) {
        this.lklAvailbal = lklAvailbal;
    }

    /**
     * @return the localLedgerBalance
     */
    public double getLocalLedgerBalance() {
        return localLedgerBalance;
    }

    /**
     * @param localLedgerBalance the localLedgerBalance to set
     */
    public void setLocalLedgerBalance(double localLedgerBalance) {
        this.localLedgerBalance = localLedgerBalance;
    }

    /**
     * @return the shadowBalCredit
     */
    public double getShadowBalCredit() {
        return shadowBalCredit;
    }

    /**
     * @param shadowBalCredit the shadowBalCredit to set
     */
    public void setShadowBalCredit(double shadowBalCredit) {
        this.shadowBalCredit = shadowBalCredit;
    }

    /**
     * @return the shadowBalDebit
     */
    public double getShadowBalDebit() {
        return shadowBalDebit;
    }

    /**
     * @param shadowBalDebit the shadowBalDebit to set
     */
    public void setShadowBalDebit(double shadowBalDebit) {
        this.shadowBalDebit = shadowBalDebit;
    }

    /**
     * @return the avlblBalFrgn
     */
    public double getAvlblBalFrgn() {
        return avlblBalFrgn;
    }

    /**
     * @param avlblBalFrgn the avlblBalFrgn to set
     */
    public void setAvlblBalFrgn(double avlblBalFrgn) {
        this.avlblBalFrgn = avlblBalFrgn;
    }

    /**
     * @return the addressType
     */
    public String getAddressType() {
        return addressType;
    }

    /**
     * @param addressType the addressType to set
     */
    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    /**
     * @return the outRemHistory
     */
    public OutRemHistory getOutRemHistory() {
        return outRemHistory;
    }

    /**
     * @param outRemHistory the outRemHistory to set
     */
    public void setOutRemHistory(OutRemHistory outRemHistory) {
        this.outRemHistory = outRemHistory;
    }

    /**
     * @return the addressDetailExist
     */
    public boolean isAddressDetailExist() {
        return addressDetailExist;
    }

    /**
     * @param addressDetailExist the addressDetailExist to set
     */
    public void setAddressDetailExist(boolean addressDetailExist) {
        this.addressDetailExist = addressDetailExist;
    }

    /**
     * @return the tcgcInventory
     */
    public TCGCInventory[] getTCGCInventory() {
        return tcgcInventory;
    }

    /**
     * @param tcgcInventory the tcgcInventory to set
     */
    public void setTCGCInventory(TCGCInventory[] tcgcInventory) {
        this.tcgcInventory = tcgcInventory;
    }

    /**
     * @return the tcgcPurchaseHeader
     */
    public TCGCPurchaseHeader getTCGCPurchaseHeader() {
        return tcgcPurchaseHeader;
    }

    /**
     * @param tcgcPurchaseHeader the tcgcPurchaseHeader to set
     */
    public void setTCGCPurchaseHeader(TCGCPurchaseHeader tcgcPurchaseHeader) {
        this.tcgcPurchaseHeader = tcgcPurchaseHeader;
    }

    /**
     * @return the tcgcIssueDetails
     */
    public TCGCIssueDetails[] getTCGCIssueDetails() {
        return tcgcIssueDetails;
    }

    /**
     * @param tcgcIssueDetails the tcgcIssueDetails to set
     */
    public void setTCGCIssueDetails(TCGCIssueDetails[] tcgcIssueDetails) {
        this.tcgcIssueDetails = tcgcIssueDetails;
    }

    /**
     * @return the ExAdviseMode
     */
    public boolean isExAdviseMode() {
        return exAdviseMode;
    }

    /**
     * @param exAdviseMode the exAdviseMode to set
     */
    public void setExAdviseMode(boolean exAdviseMode) {
        this.exAdviseMode = exAdviseMode;
    }

    /**
     * @return the outRemRegisters
     */
    public OutRemRegister[] getOutRemRegisters() {
        return outRemRegisters;
    }

    /**
     * @param outRemRegisters the outRemRegisters to set
     */
    public void setOutRemRegisters(OutRemRegister[] outRemRegisters) {
        this.outRemRegisters = outRemRegisters;
    }

    public int getEndRow() {
        return endRow;
    }

    /**
     * Stores any value, negative included, with no check against startRow or totalRow.
     */
    public void setEndRow(int endRow) {
        this.endRow = endRow;
    }

    public int getStartRow() {
        return startRow;
    }

    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(int totalRow) {
        // Stored as given; it is not derived from the length of any array held here.
        this.totalRow = totalRow;
    }

    /**
     * @return the chargeCount
     */
    public int getChargeCount() {
        return chargeCount;
    }

    /**
     * @param chargeCount the chargeCount to set
     */
    public void setChargeCount(int chargeCount) {
        // Independent of the charge arrays; changing an array does not update this count.
        this.chargeCount = chargeCount;
    }

    /**
     * @return the prevCurrCode
     */
    public String getPrevCurrCode() {
        return prevCurrCode;
    }

    /**
     * @param prevCurrCode the prevCurrCode to set
     */
    public void setPrevCurrCode(String prevCurrCode) {
        this.prevCurrCode = prevCurrCode;
    }

    /**
     * @return the drAcctKey
     */
    public AccountKey getDrAcctKey() {
        return drAcctKey;
    }

    /**
     * @param drAcctKey the drAcctKey to set
     */
    public void setDrAcctKey(AccountKey drAcctKey) {
        this.drAcctKey = drAcctKey;
    }

    /**
     * @param staleWarning the staleWarning to set
     */
    public void setStaleWarning(String staleWarning) {
        this.staleWarning = staleWarning;
    }

    /**
     * @return the staleWarning
     */
    public String getStaleWarning() {
        return staleWarning;
    }

    /**
     * @return the hoAcct
     */
    public boolean isHOAcct() {
        return hoAcct;
    }

    /**
     * @param hoAcct the hoAcct to set
     */
    public void setHOAcct(boolean hoAcct) {
        this.hoAcct = hoAcct;
    }

    /**
     * @param noOfInstruments the noOfInstruments to set
     */
    public void setNoOfInstruments(int noOfInstruments) {
        this.noOfInstruments = noOfInstruments;
    }

    /**
     * @return the noOfInstruments
     */
    public int getNoOfInstruments() {
        return noOfInstruments;
    }

    /**
     * @return the remAdvHistory
     */
    public RemAdvHistory getRemAdvHistory() {
        return remAdvHistory;
    }

    /**
     * @param remAdvHistory the remAdvHistory to set
     */
    public void setRemAdvHistory(RemAdvHistory remAdvHistory) {
        this.remAdvHistory = remAdvHistory;
    }

    public boolean isRemoteFlag() {
        return remoteFlag;
    }

    /**
     * Plain store of the flag; nothing else in this class reads remoteFlag.
     */
    public void setRemoteFlag(boolean param) {
        this.remoteFlag = param;
    }

    public boolean isInsert() {
        return insert;
    }

    /**
     * Stored as given; no method here branches on this flag.
     */
    public void setInsert(boolean insert) {
        this.insert = insert;
    }
}
