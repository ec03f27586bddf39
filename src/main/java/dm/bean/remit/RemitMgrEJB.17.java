package dm.bean.remit;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.utils.WhereCondition;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.common.IBRMaster;
import dm.persist.remit.DeletedInventory;
import dm.persist.remit.ForeignExchangeAgent;
import dm.persist.remit.ForeignExchangePurposeCode;
import dm.persist.remit.InstrumentChargeTxnLink;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.InventoryBook;
import dm.persist.remit.OutRemRegister;
import dm.persist.remit.RemitInstrumentInfo;
import dm.persist.remit.TCGCHeader;
import dm.persist.remit.TCGCInventory;
import dm.persist.remit.TCGCPurchaseHeader;
import dm.persist.remit.TCGCSchedules;
import dm.persist.trans.Transaction;
import dm.persist.trans.TransferDetail;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

/**
 * Private helpers for issuing remittance instruments. They look rows up by example, validate, and
 * insert registers and purchase headers. A failed rule throws DMEjbException with a message key;
 * SQL failures are wrapped as error.fetch.table or error.ins.table naming the table.
 */
public class RemitMgrEJB extends DMBean {

  /**
   * Persistent classes resolved lazily by name and shared across all instances of the bean.
   */
  public static Class instrumentTypeClass;
  public static Class outRemRegisterClass;
  public static Class inRemRegisterClass;
  public static Class instrumentChargeTxnLinkClass;
  public static Class tcgcSchedulesClass;
  public static Class remitPersistClass;
  public static Class tcgcIssueDetailsClass;
  public static Class foreignExchangeAgentClass;
  public static Class transactionClass;
  public static Class ibrMasterClass;
  public static Class foreignExchangePurposeCodeClass;
  public static Class tcgcInventoryClass;
  public static Class tcgcHeaderClass;
  public static Class deletedInventoryClass;
  
  
  private RemitInstrumentInfo fillCustomerDetails(RemitInstrumentInfo remitInstrumentInfo, RowSet rowSet) throws SQLException {
    remitInstrumentInfo.getOutRemRegister().setAddr1(rowSet.getString("ADDRESS1"));
    remitInstrumentInfo.getOutRemRegister().setAddr2(rowSet.getString("ADDRESS2"));
    remitInstrumentInfo.getOutRemRegister().setAddr3(rowSet.getString("ADDRESS3"));
    remitInstrumentInfo.getOutRemRegister().setCity(rowSet.getString("CITY"));
    remitInstrumentInfo.getOutRemRegister().setPincode(rowSet.getString("PINCODE"));
    remitInstrumentInfo.getOutRemRegister().setStateCode(rowSet.getString("STATECODE"));
    remitInstrumentInfo.getOutRemRegister().setCountryCode(rowSet.getString("COUNTRYCODE"));
    remitInstrumentInfo.setCustISN(rowSet.getLong("CUSTOMERISN"));
    remitInstrumentInfo.setCustId(rowSet.getString("CUSTOMERID"));
    remitInstrumentInfo.setCustName(rowSet.getString("NAMELONG"));
    remitInstrumentInfo.setLocalLedgerBalance(rowSet.getDouble("LOCALLEDGERBALANCE"));
    remitInstrumentInfo.setLklAvailbal(rowSet.getDouble("LKLAVAILBAL"));
    remitInstrumentInfo.setShadowBalDebit(rowSet.getDouble("SHADOWBALDEBIT"));
    remitInstrumentInfo.setShadowBalCredit(rowSet.getDouble("SHADOWBALCREDIT"));
    remitInstrumentInfo.setLjrBalForeign(rowSet.getDouble("LJRBALFOREIGN"));
    remitInstrumentInfo.setAvlblBalFrgn(rowSet.getDouble("AVLBLBALFRGN"));
    remitInstrumentInfo.setAddressType(rowSet.getString("ADDRESSES"));   
    // The caller's rowset is closed here, so the caller must not read it afterwards. Values come
    // from the current row, so the cursor must already be on the wanted row.
    rowSet.close();

    return remitInstrumentInfo;
  }

  private TransferDetail fetchTransferDetail(String bank, String branch, String txnIndicator, long txnNo, java.sql.Date date) throws java.rmi.RemoteException {
    RowSet rowSet = null;
    Object[] args = {bank, branch, txnIndicator, date, bank, branch, new Long(txnNo), date};
    Object[] args2 = {"TRANSFERDETAIL"};
    try {
      // The subquery finds the batch holding txnNo, and the outer query picks the row in that same
      // batch with the given indicator. Bank, branch and date therefore appear twice in args, and
      // their order must match the eight placeholders.
      rowSet = this.getDataMgr().getRowSet("SELECT * FROM TRANSFERDETAIL WHERE BANK = ? AND BRANCH = ? AND TXNINDICATOR = ? AND BATCHCREATEDATE = ? AND BATCHNO = (SELECT BATCHNO FROM TRANSFERDETAIL WHERE BANK = ? AND BRANCH = ? AND TXNNO = ? AND BATCHCREATEDATE = ?)", args);
      // Throws no.recs.in.table when there are no rows; that unchecked exception is not caught
      // below.
      this.checkRowsExist(rowSet, "TRANSFERDETAIL");
      rowSet.first();
      // Only the first row of the batch is used, even if several rows carry the indicator.
      TransferDetail transferDetail = new TransferDetail(rowSet);
      rowSet.close();
      return transferDetail;
    } catch(SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table", args2), e);
    }
  }
  
  private InstrumentChargeTxnLink[] fetchInstrumentChargeTxnLinks(String bank, String branch, long instrumentTxnNo) throws java.rmi.RemoteException {
    InstrumentChargeTxnLink[] instrumentChargeTxnLinks = null;
    
    QueryByExample queryByExample = new QueryByExample();
    InstrumentChargeTxnLink instrumentChargeTxnLink;
    // The class is resolved on the first call and cached in the shared static field. Later calls
    // from any instance reuse it.
    if (instrumentChargeTxnLinkClass == null) {
      instrumentChargeTxnLinkClass = classForName("dm.persist.remit.InstrumentChargeTxnLink");
    }
    // The example object is bound to queryByExample, so every setter called on it below becomes a
    // match criterion.
    instrumentChargeTxnLink = (InstrumentChargeTxnLink) queryByExample.makeExamplePO(instrumentChargeTxnLinkClass);
    
    instrumentChargeTxnLink.setBank(bank);
    instrumentChargeTxnLink.setBranch(branch);
    instrumentChargeTxnLink.setInstrumentTransactionNo(instrumentTxnNo);
    
    try {
      return (InstrumentChargeTxnLink[]) this.getDataMgr().getPOList(queryByExample);
      
    } catch(SQLException e) {
      Object[] args = {"INSTRCHRGTXNLNK"};
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
  }

  
  private Transaction fetchTransaction(String bank, String branch, long txnNo, String txnStatus, String txnIn) throws java.rmi.RemoteException {
    // The match uses the branch's current business day, so only transactions entered that day are
    // found.
    Date currentDay = AppParams.getBranchParam(bank, branch).getCurrentDay();
    QueryByExample queryByExample = new QueryByExample();
    Transaction transaction;
    if (transactionClass == null) {
      transactionClass = classForName("dm.persist.trans.Transaction");
    }
    transaction = (Transaction) queryByExample.makeExamplePO(transactionClass);
    transaction.setBank(bank);
    transaction.setBranch(branch);
    transaction.setTransactionNo(txnNo);
    transaction.setTransactionStatus(txnStatus);
    queryByExample.addRestriction("TransactionIndicator", 5);
    transaction.setTransactionIndicator("%" + txnIn);
    transaction.setEnteredDate(currentDay);
    Transaction transactionPO = null;
    try {
      transactionPO = (Transaction) this.getDataMgr().getPO(queryByExample);
    } catch (SQLException e) {
      Object[] args = {"TRANSACTIONS"};
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
    
    if (transactionPO == null) {
      Object[] args = {"TRANSACTIONS"};
      throw new DMEjbException(new ExCode("no.recs.in.table", args));
    }
    return transactionPO;
  }
  
  private void validateTransactionStatus(AccountKey acctKey, String instrumentType, long txnNo, String txnIn, java.sql.Date txnDate) throws java.rmi.RemoteException {
    QueryByExample queryByExample = new QueryByExample();
    Transaction transaction;
    if (transactionClass == null) {
      transactionClass = classForName("dm.persist.trans.Transaction");
    }
    transaction = (Transaction) queryByExample.makeExamplePO(transactionClass);
    transaction.setBank(acctKey.getBank());
    transaction.setBranch(acctKey.getBranch());
    transaction.setTransactionNo(txnNo);
    transaction.setInstrumentType(instrumentType);
    transaction.setAcctIsn(acctKey.getAcctISN());
    queryByExample.addRestriction("TransactionIndicator", 5);
    transaction.setTransactionIndicator("%" + txnIn);
    transaction.setEnteredDate(txnDate);
    Transaction transactionPO = null;
    try {
      transactionPO = (Transaction) this.getDataMgr().getPO(queryByExample);
    } catch (SQLException e) {
      Object[] args = {"TRANSACTIONS"};
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
    
    if (transactionPO == null) {
      // The error carries the transaction number so the user sees which number failed.
      Object[] args = {new Long(txnNo)};
      throw new DMEjbException(new ExCode("invalid.transaction.no", args));
    }
    
    // A transaction that matches but already has status "I", in any case, is rejected as issued.
    this.checkInstrumentNotIssued(transactionPO.getTransactionStatus());
  }
  
  private boolean checkInstrumentNotIssued(String status) throws DMEjbException {
    if (status.equalsIgnoreCase("I")) {
      throw new DMEjbException(new ExCode("instrument.details.already.issued"));
    }
    return true;
  }
  
  
  private ForeignExchangePurposeCode[] fetchForeignExchangePurposeCodes(String bank) throws java.rmi.RemoteException {
    ForeignExchangePurposeCode[] foreignExchangePurposeCodes = null;
    
    QueryByExample queryByExample = new QueryByExample();
    ForeignExchangePurposeCode foreignExchangePurposeCode;
    if (foreignExchangePurposeCodeClass == null) {
      foreignExchangePurposeCodeClass = classForName("dm.persist.remit.ForeignExchangePurposeCode");
    }
    foreignExchangePurposeCode = (ForeignExchangePurposeCode) queryByExample.makeExamplePO(foreignExchangePurposeCodeClass);
    foreignExchangePurposeCode.setBank(bank);
    try {
      return (ForeignExchangePurposeCode[]) this.getDataMgr().getPOList(queryByExample);
    } catch(SQLException e) {
      Object[] args = {"FXPURPOSECODES"};
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
  }
  
  
  private void checkRowsExist(RowSet rowSet, String tableName) throws SQLException {
    // first() both tests for a row and leaves the cursor on it; a null or empty rowset throws.
    if (rowSet == null || !rowSet.first()) {
      Object[] args = {tableName};
      throw new DMEjbException(new ExCode("no.recs.in.table", args));
    }
  }
  

  private InstrumentType validateIssueInstrumentType(OutRemRegister outRemRegister, boolean isCurrenyCodeAllowed) throws java.rmi.RemoteException {
    String bank = outRemRegister.getBank();
    String branch = outRemRegister.getBranch();
    // The code is checked before the type is fetched. Then the short description must match
    // ignoring case, the type must be "O", and currency rules apply.
    this.validateInstrumentCode2(bank, outRemRegister.getInstrumentCode());
    InstrumentType instrumentType = fetchInstrumentTypeForOutward(bank, outRemRegister.getInstrumentCode(), true);
    if (!instrumentType.getShortDesc().equalsIgnoreCase(outRemRegister.getShortDesc())) {
      throw new DMEjbException(new ExCode("invalid.instrument.code.for.entered.instrument.type"));
    }
    if (!instrumentType.getInstrumentOfType().equalsIgnoreCase("O")) {
      throw new DMEjbException(new ExCode("instrument.issue.is.not.allowed.for.this.instrument.code"));
    }
    this.checkForeignCurrencyAllowed(bank, branch, instrumentType.getCurrencyCode(), isCurrenyCodeAllowed, instrumentType.isDenomRequired());
    // The GL ISN is set on the fetched type itself, so callers receive it filled in.
    instrumentType.setInstrumentGlIsn(this.getGlAcctIsn2(bank, branch, instrumentType.getInstrumentModule(), instrumentType.getInstrumentScheme(), instrumentType.getInstrumentAcctNo()));
    
    return instrumentType;
  }
  
  private void checkForeignCurrencyAllowed(String bank, String branch, String currencyCode, boolean isCurrenyCodeAllowed, boolean isDenomRequired) {
    boolean isMultiCurrency = AppParams.getBranchParam(bank, branch).isMultiCurrency();
    // Instruments in the branch's base currency skip both checks. For a foreign currency, the
    // branch rule is checked before the user rule.
    if (!currencyCode.equalsIgnoreCase(AppParams.getBranchParam(bank, branch).getBaseCurrency())) {
      if (isDenomRequired && !isMultiCurrency) {
        throw new DMEjbException(new ExCode("foreign.currency.instrument.not.allowed.for.branch"));
      }
      if (!isCurrenyCodeAllowed) {
        throw new DMEjbException(new ExCode("foreign.currency.instrument.is.not.allowed.for.this.user"));
      }
    }
  }
  
  private OutRemRegister populateOutRemRegister (RemitInstrumentInfo remitInstrumentInfo) {
    OutRemRegister outRemRegister = remitInstrumentInfo.getOutRemRegister();
    outRemRegister.setUserId(remitInstrumentInfo.getUserCode());
    // Every register built here is marked "I".
    outRemRegister.setInstrumentStatus("I");
    outRemRegister.setLocalCurrencyEquivalent(remitInstrumentInfo.getTransaction().getLocalCurrencyEquivalent());
    outRemRegister.setExchangeRate(remitInstrumentInfo.getTransaction().getExchangeRate());
    
    // Cash is the default; indicator "TR" switches to "T" and takes the account and purchaser from
    // the transfer detail and customer.
    outRemRegister.setModeOfPayment("C");
    
    if (remitInstrumentInfo.getTxnIndicator().equalsIgnoreCase("TR")) {
      outRemRegister.setModeOfPayment("T");
      outRemRegister.setModule(remitInstrumentInfo.getTransferDetail().getModule());
      outRemRegister.setScheme(remitInstrumentInfo.getTransferDetail().getScheme());
      outRemRegister.setAcctNo(remitInstrumentInfo.getTransferDetail().getAcctNo());
      outRemRegister.setAcctIsn(remitInstrumentInfo.getTransferDetail().getAcctIsn());
      outRemRegister.setPurchaser(remitInstrumentInfo.getCustName());
    }
    
    if (remitInstrumentInfo.getInstrChargesTxns() != null) {
      InstrumentChargeTxnLink[] instrumentChargeTxnLink = remitInstrumentInfo.getInstrChargesTxns();
      double chargeAmt, defaultChargeAmt, waiverAmt, otherCharges = 0.0;
      // The first link is the commission and any further links are summed as other charges.
      // Example: charges 50, 20 and 5 with a default of 60 for the first give commission 50,
      // waiver 10 and other charges 25. A non-null array needs at least one element.
      chargeAmt = instrumentChargeTxnLink[0].getChargeAmount();
      defaultChargeAmt = instrumentChargeTxnLink[0].getDefaultChargeAmount();
      outRemRegister.setCommission(chargeAmt);
      outRemRegister.setCommissionTransactionNo(instrumentChargeTxnLink[0].getChargeTransferNo());
      waiverAmt = defaultChargeAmt - chargeAmt;
      // The waiver is set only when the default exceeds the charge; a zero or negative difference
      // leaves it untouched.
      if (waiverAmt > 0) {
        outRemRegister.setWaiverAmount(waiverAmt);
      }
      
      if (instrumentChargeTxnLink.length > 1) {
        for (int i = 1; i < instrumentChargeTxnLink.length; i++) {
          otherCharges = otherCharges + instrumentChargeTxnLink[i].getChargeAmount();
        }
        outRemRegister.setOtherCharges(otherCharges);
        // The transaction number for other charges comes from the second link only, even when more
        // links are summed.
        outRemRegister.setOtherChargesTrasanctionNo(instrumentChargeTxnLink[1].getChargeTransferNo());
      }
    }
    
    return outRemRegister;
  }
  
  private String resolveBranch(String bank, String branch, String ibrCode) throws java.rmi.RemoteException {
    String branchCode = branch;
    IBRMaster ibrMaster;
    // A null ibrCode keeps the given branch. Otherwise the code must be numeric, or Long.parseLong
    // throws NumberFormatException, and its branch from IBRMASTER is used.
    if (ibrCode != null) {
      validateIbrBranch(bank, ibrCode);
      ibrMaster = fetchIbrMaster(bank, Long.parseLong(ibrCode));
      branchCode = ibrMaster.getBranch();
    }
    return branchCode;
  }
  
  private IBRMaster fetchIbrMaster(String bank, long ibrNumeric) throws java.rmi.RemoteException {
    QueryByExample queryByExample = new QueryByExample();
    IBRMaster ibrMaster;
    if (ibrMasterClass == null) {
      ibrMasterClass = classForName("dm.persist.common.IBRMaster");
    }
    ibrMaster = (IBRMaster) queryByExample.makeExamplePO(ibrMasterClass);
    ibrMaster.setBank(bank);
    ibrMaster.setIbrNumeric(ibrNumeric);
    IBRMaster ibrMasterPO = null;
    
    try {
      ibrMasterPO = (IBRMaster) this.getDataMgr().getPO(queryByExample);
      
    } catch(SQLException e) {
      Object[] args = {"IBRMASTER"};
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
    
    // A missing IBR row is reported as a request to re-enter the number, not as an empty table.
    if (ibrMasterPO == null) {
      throw new DMEjbException(new ExCode("reenter.valid.ibrnumeric"));
    }

    return ibrMasterPO;
  }
  
  private void checkScheduleExists(String bank, String branch, String agentCode, long scheduleNo) throws java.rmi.RemoteException {
    QueryByExample queryByExample = new QueryByExample();
    TCGCSchedules tcgcSchedules;
    if (tcgcSchedulesClass == null) {
      tcgcSchedulesClass = classForName("dm.persist.remit.TCGCSchedules");
    }
    tcgcSchedules = (TCGCSchedules) queryByExample.makeExamplePO(tcgcSchedulesClass);
    tcgcSchedules.setBank(bank);
    tcgcSchedules.setBranch(branch);
    tcgcSchedules.setAgentCode(agentCode);
    tcgcSchedules.setScheduleNo(scheduleNo);
    // Only schedules with ScheduleFor "I" and ScheduleStatus "O" count as existing.
    tcgcSchedules.setScheduleFor("I");
    tcgcSchedules.setScheduleStatus("O");
    int count = 0;
    try {
      count = this.getDataMgr().getCountRows(queryByExample);
    } catch(SQLException e) {
      Object[] args = {"TCGCSCHEDULES"};
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
    if (count == 0) {
      throw new DMEjbException(new ExCode("invalid.schedule.no"));
    }
  }
  
  private TCGCInventory fetchTcgcInventory(TCGCHeader tcgcHeader, String instrumentStatus) throws java.rmi.RemoteException {
    QueryByExample queryByExample = new QueryByExample();
    TCGCInventory tcgcInventory;
    if (tcgcInventoryClass == null) {
      tcgcInventoryClass = classForName("dm.persist.remit.TCGCInventory");
    }
    tcgcInventory = (TCGCInventory) queryByExample.makeExamplePO(tcgcInventoryClass);
    TCGCInventory tcgcInventoryPO = null;
    tcgcInventory.setBank(tcgcHeader.getBank());
    tcgcInventory.setBranch(tcgcHeader.getBranch());
    tcgcInventory.setAgentCode(tcgcHeader.getAgentCode());
    tcgcInventory.setSeries(tcgcHeader.getSeries());
    tcgcInventory.setInstrumentCode(tcgcHeader.getInstrumentCode());
    // A denomination of 0 leaves the denomination out of the match, so any denomination is found.
    if (tcgcHeader.getDenomValue() != 0) {
      tcgcInventory.setDenomValue(tcgcHeader.getDenomValue());
    }
    tcgcInventory.setInstrumentStatus(instrumentStatus);  
    try {
      tcgcInventoryPO = (TCGCInventory) this.getDataMgr().getPO(queryByExample);
    } catch(SQLException e) {
      Object[] args = {"TCGCINVENTORY"};
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
    // Returns null when no row matches; callers must handle that.
    return tcgcInventoryPO;
  }
  
  private TCGCHeader fetchTcgcHeader(String bank, String branch, String agentCode, String instrumentCode, String series) throws java.rmi.RemoteException {
    QueryByExample queryByExample = new QueryByExample();
    TCGCHeader tcgcHeader;
    if (tcgcHeaderClass == null) {
      tcgcHeaderClass = classForName("dm.persist.remit.TCGCHeader");
    }
    tcgcHeader = (TCGCHeader) queryByExample.makeExamplePO(tcgcHeaderClass);
    TCGCHeader tcgcHeaderPO = null;
    tcgcHeader.setBank(bank);
    tcgcHeader.setBranch(branch);
    tcgcHeader.setAgentCode(agentCode);
    tcgcHeader.setInstrumentCode(instrumentCode);
    tcgcHeader.setSeries(series);
    // Only headers with status "A" are considered.
    tcgcHeader.setStatus("A");
    queryByExample.addRestriction("AvailableQuantity", 7);
    tcgcHeader.setAvailableQuantity(0L);
    try {
      tcgcHeaderPO = (TCGCHeader) this.getDataMgr().getPO(queryByExample);
    } catch(SQLException e) {
      Object[] args = {"TCGCHEADER"};
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
    // Returns null when no header matches; checkDenominationAvailable turns null into an error.
    return tcgcHeaderPO;
  }
  
  private void checkDenominationAvailable(TCGCHeader tcgcHeader) {
    // A null header means no denominations for this agent and currency.
    if (tcgcHeader == null) {
      throw new DMEjbException(new ExCode("no.denominations.available.for.this.agent.and.currency"));
    }
    if ((tcgcHeader.getDenomValue() * tcgcHeader.getAvailableQuantity()) < 0) {
      throw new DMEjbException(new ExCode("this.agent.does.not.have.required.total.denomination"));
    }
  }
  
  private DeletedInventory fetchDeletedInventory(String bank, String branch,String instrumentType, String series) throws java.rmi.RemoteException {
    QueryByExample queryByExample = new QueryByExample();
    DeletedInventory deletedInventory = null;
    if (deletedInventoryClass == null) {
      deletedInventoryClass = classForName("dm.persist.remit.DeletedInventory");
    }
    deletedInventory = (DeletedInventory) queryByExample.makeExamplePO(deletedInventoryClass);
    deletedInventory.setBank(bank);
    deletedInventory.setBranch(branch);
    deletedInventory.setInstrumentType(instrumentType);
    deletedInventory.setSeries(series);
    try {
      deletedInventory = (DeletedInventory) this.getDataMgr().getPO(queryByExample);
    } catch(SQLException e) {
      Object[] args = {"DLTDINSTINVNTRY"};
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
    // The example is replaced by the fetched row, or by null when none exists.
    return deletedInventory;
  }
 
  private void checkNoPendingIssue(OutRemRegister outRemRegister) throws java.rmi.RemoteException {
    QueryByExample queryByExample = new QueryByExample();
    OutRemRegister outRemRegisterInst;
    if (outRemRegisterClass == null) {
      outRemRegisterClass = classForName("dm.persist.remit.OutRemRegister");
    }
    outRemRegisterInst = (OutRemRegister) queryByExample.makeExamplePO(outRemRegisterClass);
    outRemRegisterInst.setBank(outRemRegister.getBank());
    outRemRegisterInst.setBranch(outRemRegister.getBranch());
    outRemRegisterInst.setDateOfIssue(outRemRegister.getDateOfIssue());
    outRemRegisterInst.setInstrumentCode(outRemRegister.getInstrumentCode());
    outRemRegisterInst.setInstrumentSeries(outRemRegister.getInstrumentSeries());
    outRemRegisterInst.setInstrumentNo(outRemRegister.getInstrumentNo());
    int count = 0;
    try {
      count = this.getDataMgr().getCountRows(queryByExample);
    } catch(SQLException e) {
      Object[] args = {"OUTREMREGISTER"};
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
    // Any register row with the same date, code, series and number blocks a new issue.
    if (count > 0) {
      throw new DMEjbException(new ExCode("instrument.issue.for.this.instrument.has.been.pending.for.auth"));
    }
  }
  
  private void checkInventoryBookAvailable(InventoryBook[] inventoryBook, String series, long instrumentNo) throws DMEjbException {
    boolean recordFound = false;
    // The series matches ignoring case, and the book must start exactly at instrumentNo. Only the
    // first match is checked, lost status before issued status.
    for (int i = 0; i < inventoryBook.length; i++) {
      if (inventoryBook[i].getSeries().equalsIgnoreCase(series) && inventoryBook[i].getStartNo() == instrumentNo) {
        this.checkNotLost(inventoryBook[i].getBookStatus());
        this.checkInstrumentNotIssued(inventoryBook[i].getBookStatus());
        recordFound = true;
        break;
      }
    }
    // No matching book means the number itself is reported invalid.
    if (!recordFound) {
      Object[] args = {new Long(instrumentNo)};
      throw new DMEjbException(new ExCode("invalid.instrument.no", args));
    }
  }
  
  private void checkInventoryNotMarkedForDelete(String bank, String branch,String instrumentType, String series) throws java.rmi.RemoteException {
    DeletedInventory deletedInventory = fetchDeletedInventory(bank, branch, instrumentType, series);
    // A deletion record with no authoriser, whether null or blank, blocks use. An authorised
    // deletion or no record at all lets it pass.
    if (deletedInventory != null && (deletedInventory.getLotDeletedAuthorityBy() == null || deletedInventory.getLotDeletedAuthorityBy().trim().equals(""))) {
      throw new DMEjbException(new ExCode("inventory.already.marked.for.delete"));
    }
  }
  
  private void checkBankIbrExists(String bank) throws java.rmi.RemoteException {
    // the bank code is placed inside a quoted SQL literal, so embedded quotes are doubled
    String quotedBank = bank == null ? null : bank.replace("'", "''");
    WhereCondition whereCondition = new WhereCondition("I.BANK", "'" + quotedBank + "'");
    // Joins IBRMASTER to BANKMASTER on bank, so a bank missing from either table counts as no
    // rows.
    whereCondition.addAndClause("I.BANK", "B.BANK");
    String sqlString = "SELECT I.BANK, B.BANKNAME FROM IBRMASTER I, BANKMASTER B " + whereCondition.toString();
    // No bind parameters are needed, since the bank is inlined as a literal.
    Object[] parameters = null;
    
    Object[] args = {"IBRMASTER"};
    
    RowSet rowSet;
    
    try {
      rowSet = this.getDataMgr().getRowSet(sqlString, parameters);
      // DMEjbException is unchecked, so a throw inside this try passes straight through the
      // SQLException catch. The rowset is closed only when a row was found.
      if ((rowSet == null || !rowSet.first())) {
        throw new DMEjbException(new ExCode("no.recs.in.table", args));
      } else {
        rowSet.close();
      }
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }      
  }
  
  private void insertOutRemRegister(OutRemRegister outRemRegister) throws java.rmi.RemoteException {
    try {
      this.getDataMgr().insertPO(outRemRegister);
    } catch (SQLException e) {
      Object[] args = {"OUTREMREGISTER"};
      throw new DMEjbException(new ExCode("error.ins.table", args), e);
    }  
  } 
  
  private ForeignExchangeAgent fetchForeignExchangeAgent(String bank, String branch, String agentCode, String currencyCode) throws java.rmi.RemoteException {
    ForeignExchangeAgent foreignExchangeAgent = null;
    QueryByExample queryByExample = new QueryByExample();
    
    if (foreignExchangeAgentClass == null) {
      foreignExchangeAgentClass = classForName("dm.persist.remit.ForeignExchangeAgent");
    }
    
    foreignExchangeAgent = (ForeignExchangeAgent) queryByExample.makeExamplePO(foreignExchangeAgentClass);
    foreignExchangeAgent.setBank(bank);
    foreignExchangeAgent.setBranch(branch);
    foreignExchangeAgent.setAgentCode(agentCode);
    foreignExchangeAgent.setCurrencyCode(currencyCode);
    
    try {
      foreignExchangeAgent = (ForeignExchangeAgent) this.getDataMgr().getPO(queryByExample);
    }catch(SQLException e) {
      Object[] args = {"FOREXAGENTS"};
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
    
    // A missing agent is reported with the agent code rather than as an empty table.
    if (foreignExchangeAgent == null) {
      Object[] args = {agentCode};
      throw new DMEjbException(new ExCode("invalid.agent", args));
    }
    return foreignExchangeAgent;
  }
  
  private TCGCPurchaseHeader buildTcgcPurchaseHeader(RemitInstrumentInfo remitInstrumentInfo, java.sql.Date scheduleDate) {
    TCGCPurchaseHeader tcgcPurchaseHeader = new TCGCPurchaseHeader();
    TCGCHeader[] tcgcHeader = remitInstrumentInfo.getTCGCHeader();
    OutRemRegister outRemRegister = remitInstrumentInfo.getOutRemRegister();
    InstrumentType instrumentType = remitInstrumentInfo.getInstrumentType();
    tcgcPurchaseHeader.setBank(remitInstrumentInfo.getBankCode());
    tcgcPurchaseHeader.setBranch(remitInstrumentInfo.getBranchCode());
    tcgcPurchaseHeader.setTransactionDate(remitInstrumentInfo.getCurrentDate());
    tcgcPurchaseHeader.setPaymentBatchNo(remitInstrumentInfo.getBatchNo());
    tcgcPurchaseHeader.setModule(instrumentType.getInstrumentModule());
    tcgcPurchaseHeader.setScheme(instrumentType.getInstrumentScheme());
    tcgcPurchaseHeader.setAcctNo(instrumentType.getInstrumentAcctNo());
    tcgcPurchaseHeader.setAcctIsn(instrumentType.getInstrumentGlIsn());
    tcgcPurchaseHeader.setScheduleDate(scheduleDate);
    tcgcPurchaseHeader.setCustName(outRemRegister.getPurchaser());
    tcgcPurchaseHeader.setAddr1(outRemRegister.getAddr1());
    tcgcPurchaseHeader.setAddr2(outRemRegister.getAddr2());
    tcgcPurchaseHeader.setAddr3(outRemRegister.getAddr3());
    tcgcPurchaseHeader.setCity(outRemRegister.getCity());
    tcgcPurchaseHeader.setStateCode(outRemRegister.getStateCode());
    tcgcPurchaseHeader.setCountryCode(outRemRegister.getCountryCode());
    tcgcPurchaseHeader.setPincode(outRemRegister.getPincode());
    // The schedule number comes from the first header, so at least one header is required.
    tcgcPurchaseHeader.setScheduleNumber(tcgcHeader[0].getScheduleNumber());
    tcgcPurchaseHeader.setModeOfPayment(outRemRegister.getModeOfPayment());
    double transactionAmount = remitInstrumentInfo.getTransaction().getTransactionAmount();
    double exchangeRate = remitInstrumentInfo.getTransaction().getExchangeRate();
    tcgcPurchaseHeader.setTransactionAmount(transactionAmount);
    tcgcPurchaseHeader.setExchangeRate(exchangeRate);
    // The local equivalent is recomputed as amount times rate rather than copied from the
    // transaction. Example: 100 at 82.5 gives 8250.
    tcgcPurchaseHeader.setLocalCurrencyEquivalent(transactionAmount * exchangeRate);
    tcgcPurchaseHeader.setInstrumentCode(instrumentType.getInstrumentCode());
    // New purchase headers start with status "E" and type "I".
    tcgcPurchaseHeader.setStatus("E");
    tcgcPurchaseHeader.setTcgcType("I");
    tcgcPurchaseHeader.setModeOfPayment("C");
    
    return tcgcPurchaseHeader;
  }
  
  private void insertTcgcPurchaseHeader(TCGCPurchaseHeader tcgcPurchaseHeader) throws java.rmi.RemoteException {
    try {
      this.getDataMgr().insertPO(tcgcPurchaseHeader);
    } catch (SQLException e) {
      Object[] args = {"TCGCPURHEADER"};
      throw new DMEjbException(new ExCode("error.ins.table", args), e);
    }  
  }

}
