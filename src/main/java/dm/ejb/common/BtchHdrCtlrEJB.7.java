package dm.ejb.common;

import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.common.TextUtil;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.BankParam;
import dm.persist.trans.TransferDetail;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Hashtable;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean whose public fields carry batch-level values between calls. Callers set the batch,
 * amount and instrument fields before an insert, and each insert overwrites the account fields
 * from its input table.
 */
public class BtchHdrCtlrEJB implements SessionBean {

  // Instance Variables
  public String bankCode;
  /**
   * In addTransferDetail, branchCode receives strScheme and branchCode2 receives the padded
   * strAcctNo.
   */
  public String branch, module, branchCode, branchCode2;
  public long accAcctIsn;
  public long batchNo2;
  public int serialNo;
  public Date batchCreateDate;
  public String currencyCode;
  public double txnAmount, exchangeRate, lcyEquivalent;
  public long instrumentNo;
  public Date instrumentDate;
  public String instrumentType, txnIndicator, particulars;
  public String tranStatus, exceptionalTxn, operatorId;
  public String txnType, batchCreateDateText, instrumentDateText;

  public int altSerialNumber;
  public String glBank, glBranch, glModule, glScheme, description;
  public long glAccountIsn;
  public double notRate, lcyEquivalentNotRate;
  public String legacyRef;

  /**
   * Adds the GL record to the TransferDetail table from the values in the given table.
   * @param htbInput the GL values of the transfer
   */
  private void insertGlTransferDetail(Hashtable htbInput) throws Exception {
    // Each call looks up the DataCtlr home and creates its own instance.
    EJBHomeCache homeCache = new EJBHomeCache();
    DataCtlrHome dataHome = (DataCtlrHome) homeCache.getHome("DataCtlr");
    DataCtlr dataMgr = dataHome.create();

    glBank = (String) htbInput.get("strBankGL");
    glBranch = (String) htbInput.get("strBranchGL");
    glModule = (String) htbInput.get("strModuleGL");
    glScheme = (String) htbInput.get("strSchemeGL");
    description = (String) htbInput.get("strAcctNoGL");
    // The GL account, rate and equivalent keys are required. A missing key fails with a
    // NullPointerException on unboxing.
    glAccountIsn = ((Long) htbInput.get("lngAccIsnGL")).longValue();
    lcyEquivalentNotRate = ((Double) htbInput.get("dblLCYEqvNotRate")).doubleValue();
    notRate = ((Double) htbInput.get("dblNotRate")).doubleValue();
    legacyRef = (String) htbInput.get("strTranIndCpl2");

    String reversal = "N";

    java.util.Vector vectClassList = new java.util.Vector();
    java.util.Vector vectObjectList = new java.util.Vector();

    int i = 0, sqlId = 0;
    // Each GL row takes a serial two above the previous one, and the field keeps the new value for
    // the next call. With altSerialNumber at 4 the row is stored with serial 6, and the next call
    // uses 8.
    altSerialNumber += 2;

    String instrDate = "";
    java.sql.Timestamp entdDate = null;

    appendTimestamp(batchCreateDateText);
    entdDate = DateUtil.getTimestamp(batchCreateDate);

    Date valueDatingDate = batchCreateDate;

    // A Hashtable holds no null values, so a present key always yields a date. When the key is
    // absent, the batch create date is used.
    if (htbInput.containsKey("valueDatingDate")) {
      valueDatingDate = (Date) htbInput.get("valueDatingDate");
    }
    // The SQL text is only built; the insert itself runs through the query id below
    if (instrumentNo != 0) {
      System.out.println("-----21------------------------------");
      StringBuffer sbfSql = new StringBuffer();
      sbfSql.append("Insert into TransferDetail (BATCHNO,SERIALNO,BATCHCREATEDATE,")
          .append("ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,")
          .append("ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,")
          .append("LCYEQUIVALENT,INSTRUMENTNO,INSTRUMENTDATE,")
          .append("INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,")
          .append("TXNSTATUS,EXCEPTIONALTXN,OPERATORID,TxnType,VALUEDATINGDATE,")
          .append("REVERSAL )values(")
          .append(batchNo2).append(",").append(altSerialNumber).append(", '")
          .append(batchCreateDateText).append("','").append(entdDate).append("','").append(glBank).append("','").append(glBranch)
          .append("','").append(glModule).append("','").append(glScheme).append("','").append(description).append("',")
          .append(glAccountIsn).append(",'").append(currencyCode).append("',")
          .append(txnAmount).append(",").append(notRate).append(",").append(lcyEquivalentNotRate).append(",")
          .append(instrumentNo).append(",'").append(instrumentDateText).append("','")
          .append(instrumentType)
          .append("','").append(legacyRef).append("', '")
          .append(particulars).append("','")
          .append(tranStatus).append("','").append(exceptionalTxn).append("', '").append(operatorId)
          .append("','")
          .append(txnType).append("','").append(valueDatingDate).append("','").append(reversal).append("')");

      // Query 10092 takes 25 parameters, including INSTRUMENTNO and INSTRUMENTDATE. The type list
      // and the value list must stay the same length and follow the statement's column order, or
      // values bind to the wrong columns.
      sqlId = 10092;
      vectClassList.add("long");
      vectClassList.add("int");
      vectClassList.add("Date");
      vectClassList.add("Timestamp");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("long");
      vectClassList.add("String");
      vectClassList.add("Double");
      vectClassList.add("Double");
      vectClassList.add("Double");
      vectClassList.add("long");
      vectClassList.add("Date");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("Date");
      vectClassList.add("String");

      vectObjectList.add(new Long(batchNo2));
      vectObjectList.add(new Integer(altSerialNumber));
      vectObjectList.add(batchCreateDate);
      vectObjectList.add(entdDate);
      vectObjectList.add(glBank);
      vectObjectList.add(glBranch);
      vectObjectList.add(glModule);
      vectObjectList.add(glScheme);
      vectObjectList.add(description);
      vectObjectList.add(new Long(glAccountIsn));
      vectObjectList.add(currencyCode);
      vectObjectList.add(new Double(txnAmount));
      // The exchange-rate and local-equivalent positions take notRate and lcyEquivalentNotRate
      // from the input, not the exchangeRate and lcyEquivalent fields.
      vectObjectList.add(new Double(notRate));
      vectObjectList.add(new Double(lcyEquivalentNotRate));
      vectObjectList.add(new Long(instrumentNo));
      vectObjectList.add(instrumentDate);
      vectObjectList.add(instrumentType);
      // The TXNINDICATOR position receives legacyRef from strTranIndCpl2, not the txnIndicator
      // field.
      vectObjectList.add(legacyRef);
      vectObjectList.add(particulars);
      vectObjectList.add(tranStatus);
      vectObjectList.add(exceptionalTxn);
      vectObjectList.add(operatorId);
      vectObjectList.add(txnType);
      vectObjectList.add(valueDatingDate);
      vectObjectList.add(reversal);
    } else {
      System.out.println("-----22------------------------------");
      StringBuffer sbfSql = new StringBuffer();
      sbfSql.append("Insert into TransferDetail (BATCHNO,SERIALNO,BATCHCREATEDATE,")
          .append("ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,")
          .append("ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,")
          .append("LCYEQUIVALENT,")
          .append("INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,")
          .append("TXNSTATUS,EXCEPTIONALTXN,OPERATORID,TxnType,VALUEDATINGDATE,")
          .append("REVERSAL )values(")
          .append(batchNo2).append(",").append(altSerialNumber).append(", '")
          .append(batchCreateDateText).append("','").append(entdDate).append("','").append(glBank).append("','").append(glBranch)
          .append("','").append(glModule).append("','").append(glScheme).append("','").append(description).append("',")
          .append(glAccountIsn).append(",'").append(currencyCode).append("',")
          .append(txnAmount).append(",").append(notRate).append(",").append(lcyEquivalentNotRate).append(",'")
          .append(instrumentType).append("','")
          .append(legacyRef).append("', '")
          .append(particulars).append("','")
          .append(tranStatus).append("','").append(exceptionalTxn).append("', '").append(operatorId).append("','")
          .append(txnType).append("','").append(valueDatingDate).append("','").append(reversal).append("')");

      // Query 10093 has no instrument columns, so both lists hold 23 entries. Any column added
      // here needs a matching type and value at the same position in each list.
      sqlId = 10093;
      vectClassList.add("long");
      vectClassList.add("int");
      vectClassList.add("Date");
      vectClassList.add("Timestamp");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("long");
      vectClassList.add("String");
      vectClassList.add("Double");
      vectClassList.add("Double");
      vectClassList.add("Double");

      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("String");
      vectClassList.add("Date");
      vectClassList.add("String");

      vectObjectList.add(new Long(batchNo2));
      vectObjectList.add(new Integer(altSerialNumber));
      vectObjectList.add(batchCreateDate);
      vectObjectList.add(entdDate);
      vectObjectList.add(glBank);
      vectObjectList.add(glBranch);
      vectObjectList.add(glModule);
      vectObjectList.add(glScheme);
      vectObjectList.add(description);
      vectObjectList.add(new Long(glAccountIsn));
      vectObjectList.add(currencyCode);
      vectObjectList.add(new Double(txnAmount));
      vectObjectList.add(new Double(notRate));
      vectObjectList.add(new Double(lcyEquivalentNotRate));

      vectObjectList.add(instrumentType);
      vectObjectList.add(legacyRef);
      vectObjectList.add(particulars);
      vectObjectList.add(tranStatus);
      vectObjectList.add(exceptionalTxn);
      vectObjectList.add(operatorId);
      vectObjectList.add(txnType);
      vectObjectList.add(valueDatingDate);
      vectObjectList.add(reversal);
    }

    i = dataMgr.addNewRecord(sqlId, vectClassList, vectObjectList);

    StringBuffer sbfMesg = new StringBuffer();
    sbfMesg.append("Inserted in TransferDetail with ExRateDrSr = ").append(i);

    vectClassList = null;
    vectObjectList = null;
    dataMgr = null;
  }

  /**
   * Adds a record to the TransferDetail table as a TransferDetail object and links remote transactions.
   * @param htbInput the values of the transfer
   */
  private void addTransferDetail(java.util.Hashtable htbInput) throws Exception {
    EJBHomeCache homeCache = new EJBHomeCache();
    DataCtlrHome dataHome = (DataCtlrHome) homeCache.getHome("DataCtlr");
    DataCtlr dataMgr = dataHome.create();

    java.util.Vector vectClassList = new java.util.Vector();
    java.util.Vector vectObjectList = new java.util.Vector();

    int i = 0;

    System.out.println(new StringBuffer().append("addTransferDetail in").append(htbInput).toString());

    bankCode = (String) htbInput.get("strBank");
    this.branch = (String) htbInput.get("strBranch");
    System.out.println(new StringBuffer().append("strBranch....").append(this.branch).toString());
    module = (String) htbInput.get("strModule");
    branchCode = (String) htbInput.get("strScheme");

    branchCode2 = (String) htbInput.get("strAcctNo");
    BankParam bamAcctNo = null;
    bamAcctNo = AppParams.getBankParam(bankCode);
    // The account number is padded using the bank's parameters before it is stored and before the
    // pygmy-closing comparison with remAccNo.
    branchCode2 = TextUtil.doPadding(branchCode2, bamAcctNo.getAcctNoPadding(), bamAcctNo.getTotalLengthOfAcctNo());

    accAcctIsn = ((Long) htbInput.get("lngAccIsn")).longValue();
    exchangeRate = ((Double) htbInput.get("dblExRate")).doubleValue();
    lcyEquivalent = ((Double) htbInput.get("dblLCYEqv")).doubleValue();
    // This defaults to the own branch, so the "different branch" tests below stay false unless the
    // input names another branch. Later blocks overwrite it in order, and the last one to run
    // decides the stored remote branch.
    String otherBranch = this.branch;
    String remoteTrnId = "";
    String otherBranch2 = "";
    // Both keys must be present. OtherBranch alone does not change otherBranch here.
    if (htbInput.containsKey("OtherBranch") && htbInput.containsKey("RemoteTxnID")) {
      otherBranch = (String) htbInput.get("OtherBranch");
      if (htbInput.containsKey("RemoteTxnID"))
        remoteTrnId = (String) htbInput.get("RemoteTxnID");
      if (!this.branch.equals(otherBranch)) {
        if (remoteTrnId == null || remoteTrnId.trim().length() <= 0) {
          long txnNo = getMainMgr().getNextSequenceNumber("O", bankCode, this.branch);
          // The generated id is the own branch followed by the next "O" sequence number, with no
          // separator. Branch "012" and number 345 give "012345". An id already supplied is kept.
          remoteTrnId = new StringBuffer().append(this.branch).append(txnNo).toString();
        }
      }
    }
    if (htbInput.containsKey("tlDisburseRemoteCredtAcct")) {
      if (htbInput.containsKey("OtherBranchCr") && htbInput.containsKey("RemoteTxnIDCr"))
        otherBranch = (String) htbInput.get("OtherBranchCr");
      if (!this.branch.equals(otherBranch)) {
        // For a credit disbursement to another branch, remoteTransID replaces any id generated
        // above.
        if (htbInput.containsKey("remoteTransID"))
          remoteTrnId = (String) htbInput.get("remoteTransID");
      }
    }
    if (htbInput.containsKey("tlDisburseRemoteMarginAcct")) {
      if (htbInput.containsKey("RemoteBranch")) {
        otherBranch = (String) htbInput.get("RemoteBranch");
      }
      if (!this.branch.equals(otherBranch)) {
        if (htbInput.containsKey("remoteTransID"))
          remoteTrnId = (String) htbInput.get("remoteTransID");
      }
    }

    // RemoteBranch generates an id here only for transfers that are not margin disbursements.
    // Margin disbursements take theirs from remoteTransID in the block above.
    if (!htbInput.containsKey("tlDisburseRemoteMarginAcct")) {
      if (htbInput.containsKey("RemoteBranch")) {
        otherBranch = (String) htbInput.get("RemoteBranch");
        System.out.println(new StringBuffer().append("strBranch....").append(this.branch).toString());
        System.out.println(new StringBuffer().append("otherBranch....").append(otherBranch).toString());
        if (!this.branch.equals(otherBranch)) {
          if (remoteTrnId == null || remoteTrnId.trim().length() <= 0) {
            long txnNo = getMainMgr().getNextSequenceNumber("O", bankCode, this.branch);
            remoteTrnId = new StringBuffer().append(this.branch).append(txnNo).toString();
            System.out.println(new StringBuffer().append("remoteTxnId....").append(remoteTrnId).toString());
          }
        }
      }
    }

    String lckBranchCode = "";
    if (htbInput.containsKey("LockerBranch")) {
      lckBranchCode = (String) htbInput.get("LockerBranch");
    }

    if (htbInput.containsKey("LCKRemoteBranch")) {
      otherBranch = (String) htbInput.get("LCKRemoteBranch");

      // Without a LockerBranch entry, lckBranchCode never matches a nonempty branch. An id is then
      // generated whenever none exists yet, even if LCKRemoteBranch is the own branch.
      if (!this.branch.equals(otherBranch) || !this.branch.equals(lckBranchCode)) {
        if (remoteTrnId == null || remoteTrnId.trim().length() <= 0) {
          long txnNo = getMainMgr().getNextSequenceNumber("O", bankCode, this.branch);
          remoteTrnId = new StringBuffer().append(this.branch).append(txnNo).toString();
          System.out.println(new StringBuffer().append("LOCKER remoteTxnId....").append(remoteTrnId).toString());
        }
      }
    }

    String reversal = "N";

    String instrDate = "";
    Timestamp entdDate = DateUtil.getTimestamp(batchCreateDate);

    Date valueDatingDate = batchCreateDate;

    if (htbInput.containsKey("valueDatingDate")) {
      valueDatingDate = (Date) htbInput.get("valueDatingDate");
    }
    TransferDetail objTrfrDtl = new TransferDetail();
    // An instrument number of 0 means no instrument, so the instrument number and date are left
    // unset on the record.
    if (instrumentNo != 0) {
      System.out.println("-----23------------------------------");
      objTrfrDtl.setBatchNo(batchNo2);
      objTrfrDtl.setSerialNo(serialNo);
      objTrfrDtl.setBatchCreateDate(batchCreateDate);
      objTrfrDtl.setEnteredTime(DateUtil.getTimestamp(batchCreateDate));
      objTrfrDtl.setBank(bankCode);
      objTrfrDtl.setBranch(this.branch);
      objTrfrDtl.setModule(module);
      objTrfrDtl.setScheme(branchCode);
      objTrfrDtl.setAcctNo(branchCode2);
      objTrfrDtl.setAcctIsn(accAcctIsn);
      objTrfrDtl.setCurrencyCode(currencyCode);
      objTrfrDtl.setTransactionAmount(txnAmount);
      objTrfrDtl.setExchangeRate(exchangeRate);
      objTrfrDtl.setLocalCurrencyEquivalent(lcyEquivalent);
      objTrfrDtl.setInstrumentNo(instrumentNo);
      objTrfrDtl.setInstrumentDate(instrumentDate);
      objTrfrDtl.setInstrumentType(instrumentType);
      objTrfrDtl.setTransactionIndicator(txnIndicator);
      objTrfrDtl.setParticulars(particulars);
      objTrfrDtl.setTransactionStatus(tranStatus);
      objTrfrDtl.setTransactionType(txnType);
      // exceptionalTxn must not be null here. Any case of "Y" sets the flag.
      objTrfrDtl.setIsExceptionalTransaction(exceptionalTxn.equalsIgnoreCase("Y"));
      objTrfrDtl.forceUpdate("isExceptionalTransaction");
      objTrfrDtl.setOperatorId(operatorId);
      objTrfrDtl.setIsReversal(reversal.equalsIgnoreCase("Y"));
      objTrfrDtl.forceUpdate("isReversal");
      objTrfrDtl.setValueDatingDate(valueDatingDate);
      if (htbInput.containsKey("OtherBranch")) {
        objTrfrDtl.setRemoteBranch(otherBranch);
        objTrfrDtl.setRemoteTransactionId(remoteTrnId);
      }
      if (htbInput.containsKey("RemoteBranch")) {
        objTrfrDtl.setRemoteBranch(otherBranch);
        objTrfrDtl.setRemoteTransactionId(remoteTrnId);
      }
      if (htbInput.containsKey("LCKRemoteBranch")) {
        objTrfrDtl.setRemoteBranch(otherBranch);
        objTrfrDtl.setRemoteTransactionId(remoteTrnId);
      }
     //Link the transaction during pygmyAssetClosing
      String pygmyClosing = (String)htbInput.get("pygmyClosing");
      // A pygmy closing overrides the remote branch set above. It becomes RemoteTransferBranch
      // only when the remote module, scheme, account and branch all match this record, and the own
      // branch otherwise.
      if((pygmyClosing != null && !pygmyClosing.equalsIgnoreCase(""))&&pygmyClosing.equalsIgnoreCase("TRUE")){
      String remModule = (String)htbInput.get("remModule");
      String remScheme = (String)htbInput.get("remScheme");
      String remAccNo = (String)htbInput.get("remAccNo");
      String remBranch = (String)htbInput.get("remBranch");
      String remTrans = (String)htbInput.get("remTrans");
      String remId = (String)htbInput.get("RemId");//Get remId for remote transfer branch of dest.
      String remoteTransferBranch = (String)htbInput.get("RemoteTransferBranch");
      if((remTrans!= null ) && (!remTrans.equalsIgnoreCase(""))&& remTrans.equalsIgnoreCase("REMOTE")){ 
        if ((remModule!= null ) && (remScheme !=null ) &&(remAccNo !=null )&& (!remModule.equalsIgnoreCase(""))&& (!remScheme.equalsIgnoreCase(""))&&(!remAccNo.equalsIgnoreCase(""))&&(remBranch!=null)&&(!remBranch.equalsIgnoreCase(""))){
          //check source/dest. module,scheme,acc same or diff
          //if same then remBranch = remoteTransferBranch
          if (remModule.trim().equalsIgnoreCase(module.trim()) && remScheme.trim().equalsIgnoreCase(branchCode.trim()) && remAccNo.trim().equalsIgnoreCase(branchCode2.trim()) && remoteTransferBranch.trim().equalsIgnoreCase(remBranch.trim())) {
            if((remoteTransferBranch != null &&!remoteTransferBranch.equalsIgnoreCase(""))){
              objTrfrDtl.setRemoteBranch(remoteTransferBranch.trim());
            }
          }else{
              objTrfrDtl.setRemoteBranch(this.branch);
          }
        }
        else{
              objTrfrDtl.setRemoteBranch(this.branch);
        }
      }
      else{
              objTrfrDtl.setRemoteBranch(this.branch);
      }
      // A nonblank RemId replaces the remote transaction id. A missing or empty one leaves the
      // earlier id.
      if((remId != null &&!remId.equalsIgnoreCase(""))){
        objTrfrDtl.setRemoteTransactionId(remId);
      }
    }
      System.out.println("******* lngInstrno!=0     **************");
    } else {
      System.out.println("-----24------------------------------");
      objTrfrDtl.setBatchNo(batchNo2);
      objTrfrDtl.setSerialNo(serialNo);
      objTrfrDtl.setBatchCreateDate(batchCreateDate);
      objTrfrDtl.setEnteredTime(DateUtil.getTimestamp(batchCreateDate));
      objTrfrDtl.setBank(bankCode);
      objTrfrDtl.setBranch(this.branch);
      objTrfrDtl.setModule(module);
      objTrfrDtl.setScheme(branchCode);
      objTrfrDtl.setAcctNo(branchCode2);
      objTrfrDtl.setAcctIsn(accAcctIsn);
      objTrfrDtl.setCurrencyCode(currencyCode);
      objTrfrDtl.setTransactionAmount(txnAmount);
      objTrfrDtl.setExchangeRate(exchangeRate);
      objTrfrDtl.setLocalCurrencyEquivalent(lcyEquivalent);
      objTrfrDtl.setInstrumentType(instrumentType);
      objTrfrDtl.setTransactionIndicator(txnIndicator);
      objTrfrDtl.setParticulars(particulars);
      objTrfrDtl.setTransactionStatus(tranStatus);
      objTrfrDtl.setTransactionType(txnType);
      objTrfrDtl.setIsExceptionalTransaction(exceptionalTxn.equalsIgnoreCase("Y"));
      objTrfrDtl.forceUpdate("isExceptionalTransaction");
      objTrfrDtl.setOperatorId(operatorId);
      objTrfrDtl.setIsReversal(reversal.equalsIgnoreCase("Y"));
      objTrfrDtl.forceUpdate("isReversal");
      objTrfrDtl.setValueDatingDate(valueDatingDate);
      if (htbInput.containsKey("OtherBranch")) {
        objTrfrDtl.setRemoteBranch(otherBranch);
        objTrfrDtl.setRemoteTransactionId(remoteTrnId);
      }
      if (htbInput.containsKey("RemoteBranch")) {
        objTrfrDtl.setRemoteBranch(otherBranch);
        objTrfrDtl.setRemoteTransactionId(remoteTrnId);
      }
      // Only the path without an instrument links on OtherBranchCr.
      if (htbInput.containsKey("OtherBranchCr")) {
        objTrfrDtl.setRemoteBranch(otherBranch);
        objTrfrDtl.setRemoteTransactionId(remoteTrnId);
      }
      if (htbInput.containsKey("LCKRemoteBranch")) {
        objTrfrDtl.setRemoteBranch(otherBranch);
        objTrfrDtl.setRemoteTransactionId(remoteTrnId);
      }
     //Link the transaction during pygmyAssetClosing
      String pygmyClosing = (String)htbInput.get("pygmyClosing");
      if((pygmyClosing != null && !pygmyClosing.equalsIgnoreCase(""))&&pygmyClosing.equalsIgnoreCase("TRUE")){
      String remModule = (String)htbInput.get("remModule");
      String remScheme = (String)htbInput.get("remScheme");
      String remAccNo = (String)htbInput.get("remAccNo");
      String remBranch = (String)htbInput.get("remBranch");
      String remTrans = (String)htbInput.get("remTrans");
      String remoteTransferBranch = (String)htbInput.get("RemoteTransferBranch");
      if((remTrans!= null ) && (!remTrans.equalsIgnoreCase(""))&& remTrans.equalsIgnoreCase("REMOTE")){ 
        if ((remModule!= null ) && (remScheme !=null ) &&(remAccNo !=null )&& (!remModule.equalsIgnoreCase(""))&& (!remScheme.equalsIgnoreCase(""))&&(!remAccNo.equalsIgnoreCase(""))&&(remBranch!=null)&&(!remBranch.equalsIgnoreCase(""))){
          //check source/dest. module,scheme,acc same or diff
          //if same then the remote branch is remBranch
          if (remModule.trim().equalsIgnoreCase(module.trim()) && remScheme.trim().equalsIgnoreCase(branchCode.trim()) && remAccNo.trim().equalsIgnoreCase(branchCode2.trim()) ) {
            if((remoteTransferBranch != null &&!remoteTransferBranch.equalsIgnoreCase(""))){
              objTrfrDtl.setRemoteBranch(remBranch.trim());
            }
          }else{
              objTrfrDtl.setRemoteBranch(this.branch);
          }
        }
        else{
              objTrfrDtl.setRemoteBranch(this.branch);
        }
      }
      else{
              objTrfrDtl.setRemoteBranch(this.branch);
      }
      String remId = (String)htbInput.get("RemId");//Get remId for remote transfer.
      if((remId != null && !remId.equalsIgnoreCase(""))){
        objTrfrDtl.setRemoteTransactionId(remId);
      }
    }
    }
    String dlbl_fldds = (String)htbInput.get("DLBLClosing");
    // This runs after both paths, so a DLBL closing replaces any remote branch chosen above with
    // RemoteTransferBranch. That value is null when the key is absent.
    if((dlbl_fldds != null && !dlbl_fldds.equalsIgnoreCase(""))&&dlbl_fldds.equalsIgnoreCase("TRUE")){
      String remBranch = (String) htbInput.get("RemoteTransferBranch");
      if(htbInput.containsKey("DLBLClosing")){
        if(htbInput.containsKey("DLBLClosing")){
          objTrfrDtl.setRemoteBranch(remBranch);
          String remId = (String)htbInput.get("RemId");//Get remId for dest.
          if((remId != null && !remId.equalsIgnoreCase(""))){
            objTrfrDtl.setRemoteTransactionId(remId);
          }
        }
        if (!this.branch.equals(otherBranch)) {
          if (htbInput.containsKey("remoteTransID"))
            remoteTrnId = (String) htbInput.get("remoteTransID");
        }
      } else{
        objTrfrDtl.setRemoteBranch(this.branch);
      }
    }
    // The record is inserted before any of the linking and updates below, and those steps work on
    // the stored row through this same object.
    getPersistMgr().insertPO(objTrfrDtl);

    // Linking runs only when a block above generated or received a nonblank remote transaction id.
    // The DLBL step can still replace that id from remoteTransID first.
    if (remoteTrnId != null && remoteTrnId.trim().length() > 0) {
      updateAndLinkTransfer(objTrfrDtl);
    }

    // Only the first header row of this batch is read. A nonblank REMOTETXNID replaces the
    // record's remote id, and the stored row is updated.
    if (htbInput.containsKey("tlDisburseRemoteMarginAcct")) {
      String remoteStatus = "";
      java.util.Hashtable htbTxnRtv = getTrfrHdrBatchDetails(objTrfrDtl.getBatchNo(), objTrfrDtl.getBank(), objTrfrDtl.getBranch(), objTrfrDtl.getBatchCreateDate());
      RowSet rs = (RowSet) htbTxnRtv.get("rsTxnHdr");
      if (rs != null && rs.next()) {
        remoteStatus = rs.getString("REMOTETXNID");
      }
      if (remoteStatus != null && remoteStatus.trim().length() != 0) {
        objTrfrDtl.setRemoteTransactionId(remoteStatus);
        updateTransferRecords(objTrfrDtl);
      }
    }

    // Margin disbursements are excluded, so at most one of the two header lookups runs.
    if (!htbInput.containsKey("tlDisburseRemoteMarginAcct") && htbInput.containsKey("tlDisburseRemoteCredtAcct")) {
      String remoteStatus = "";
      java.util.Hashtable htbTxnRtv = getTrfrHdrBatchDetails(objTrfrDtl.getBatchNo(), objTrfrDtl.getBank(), objTrfrDtl.getBranch(), objTrfrDtl.getBatchCreateDate());
      RowSet rs = (RowSet) htbTxnRtv.get("rsTxnHdr");
      if (rs != null && rs.next()) {
        remoteStatus = rs.getString("REMOTETXNID");
      }
      if (remoteStatus != null && remoteStatus.trim().length() != 0) {
        objTrfrDtl.setRemoteTransactionId(remoteStatus);
        updateTransferRecords(objTrfrDtl);
      }
    }
    // For locker transfers the remote branch and id are written again after the insert and any
    // linking.
    if (htbInput.containsKey("LockerBranch")) {
      if (remoteTrnId != null && remoteTrnId.trim().length() > 0) {
        objTrfrDtl.setRemoteBranch(otherBranch);
        objTrfrDtl.setRemoteTransactionId(remoteTrnId);
        updateDetailRemoteBranch(objTrfrDtl);
      }
    }

    vectClassList = null;
    vectObjectList = null;
    dataMgr = null;
  }

}
