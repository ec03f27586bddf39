package dm.ejb.common;
import dm.common.DateUtil;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean used to update the transfer header, the transfer detail
 * and the contra account amounts.
 *<p>
 */
public class BtchHdrCtlrEJB implements SessionBean {

    /**
     * These fields are public. dateFormat must be non-null before either contra-entry method runs.
     */
    public String bankCode;
    public String branchCode2;    
    public SimpleDateFormat  dateFormat;

    /**
    This method creates Contra entries using the DHashs(credit & debit Vouchers) list passed.
    Upon successful transaction it returns a boolean true value
    */
    public boolean createContraEntriesN(ArrayList trVouchersListN) throws Exception {
        String cDrCode = "TRCR";
        String dDrCode = "TRDR";
        
        double dblExchanteRate = 1.00D;

        new EJBHomeCache();
        DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        ValidatorCtlr validatorCtlr = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();


        DHash creditVoucher = (DHash)trVouchersListN.get(0);
        DHash debitVoucher = (DHash)trVouchersListN.get(1);
        DHash valuesVoucher = (DHash)trVouchersListN.get(2);
        int retValue1 = ((Integer)trVouchersListN.get(3)).intValue();

        // Table code for both detail inserts, credit and debit alike.
        int tableCode1 = 10365;
        long batchNo = creditVoucher.getLong("BatchNo");
        int creditSrNo = creditVoucher.getInt("CreditSr");
        java.util.Date currentDate = creditVoucher.getDate("CurrentDay");
        String crIndicator = creditVoucher.getString("CrInd");
        String strTxnType = creditVoucher.getString("strTxnType");
        String bank = creditVoucher.getString("Bank");
        String branch = creditVoucher.getString("Branch");
        String creditModule = creditVoucher.getString("CreditModule");
        String creditScheme = creditVoucher.getString("CreditScheme");
        String creditAcctNo = creditVoucher.getString("CreditAccno");
        long creditAcctIsn = creditVoucher.getLong("CreditAccountISN");
        String currencyCode = creditVoucher.getString("BaseCurrency");
        double dblTxnAmount = creditVoucher.getDouble("Amount");
        double dbleuivAmount = creditVoucher.getDouble("Amount");
        String instrumentType = creditVoucher.getString("InstrumentType");
        String particulars = creditVoucher.getString("Particulars");
        String transStatus = creditVoucher.getString("TransStatus");
        String exceptionCode = creditVoucher.getString("ExceptionalTxn");
        String operatorId = creditVoucher.getString("UserId");
        String exceptionRouting = "";
        if (creditVoucher.containsKey("strExcpCode"))
          exceptionRouting = (String)creditVoucher.get("strExcpCode");

        String strSeries = "";
        if (creditVoucher.containsKey("Series"))
        {
            strSeries = creditVoucher.getString("Series");
        }
        System.out.println(" got series%%%%%%%%%"+strSeries);
        // dateFormat must be set before this call, or a NullPointerException is thrown.
        String currentDate2 = dateFormat.format(currentDate);
        java.util.Date batchTime = new java.util.Date();
        String format = "hh:mm a";
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        String enteredTime = formatter.format(batchTime);
        enteredTime = currentDate2 + enteredTime;
        appendTimestamp(currentDate2);

        // The type at each index describes the value at the same index in columnValues2 (25
        // entries). The debit insert reuses these types, so debitColumnValues2 must keep exactly
        // this order and length.
        Vector columnTypes2 = new Vector();
        Vector columnValues2 = new Vector();
        columnTypes2.addElement("long");
        columnTypes2.addElement("int");
        columnTypes2.addElement("Date");
        columnTypes2.addElement("String");
        columnTypes2.addElement("String");
        columnTypes2.addElement("String");
        columnTypes2.addElement("String");
        columnTypes2.addElement("String");
        columnTypes2.addElement("String");
        columnTypes2.addElement("String");
        columnTypes2.addElement("long");
        columnTypes2.addElement("String");
        columnTypes2.addElement("double");
        columnTypes2.addElement("double");
        columnTypes2.addElement("double");
        columnTypes2.addElement("String");
        columnTypes2.addElement("String");
        columnTypes2.addElement("String");
        columnTypes2.addElement("Date");
        columnTypes2.addElement("String");
        columnTypes2.addElement("String");
        columnTypes2.addElement("Date");
        columnTypes2.addElement("String");
        columnTypes2.addElement("String");
        columnTypes2.addElement("String");
        // Numeric values are passed as their String.valueOf text, paired with the type name at the
        // same index.
        columnValues2.addElement(String.valueOf(batchNo));
        columnValues2.addElement(String.valueOf(creditSrNo));
        columnValues2.addElement(currentDate);
        columnValues2.addElement(crIndicator);
        columnValues2.addElement(strTxnType);
        columnValues2.addElement(bank);
        columnValues2.addElement(branch);
        columnValues2.addElement(creditModule);
        columnValues2.addElement(creditScheme);
        columnValues2.addElement(creditAcctNo);
        columnValues2.addElement(String.valueOf(creditAcctIsn));
        columnValues2.addElement(currencyCode);
        columnValues2.addElement(String.valueOf(dblTxnAmount));
        columnValues2.addElement(String.valueOf(dblExchanteRate));
        columnValues2.addElement(String.valueOf(dbleuivAmount));
        columnValues2.addElement(instrumentType);
        columnValues2.addElement(particulars);
        columnValues2.addElement(transStatus);
        columnValues2.addElement(currentDate);
        columnValues2.addElement(exceptionCode);
        columnValues2.addElement(operatorId);
        columnValues2.addElement(DateUtil.getTimestamp(currentDate));
        columnValues2.addElement("N");
        columnValues2.addElement(exceptionRouting);
        columnValues2.addElement(strSeries);

        System.out.println(" Going to add transfer detail=================\n" +columnValues2);

        int insertedRecords = 0;
        // A zero or negative amount skips the insert and counts as one record written. A one-sided
        // voucher therefore writes no detail row and does not raise.
        if (dblTxnAmount > 0.0D) {
           insertedRecords = dataCtlr.addNewRecord(tableCode1, columnTypes2, columnValues2);
        }
        else {
          insertedRecords = 1;
        }

        // addNewRecord returning 0 is the only failure signal checked. The EJBException is a
        // system exception, so a container-managed transaction is marked for rollback.
        if (insertedRecords == 0) {
          throw new EJBException("Failed to Insert Record In Transfer Detail ");
        }
        // Batch number, date, bank, branch and operator come from the credit voucher only, so both
        // detail rows share them.
        int debitSrNo = debitVoucher.getInt("DebitSr");
        String dbIndicator = debitVoucher.getString("CrInd");
        String strTxnTypeDebit = debitVoucher.getString("strTxnType");
        String debitModule = debitVoucher.getString("DebitModule");
        String debitScheme = debitVoucher.getString("DebitScheme");
        String debitAcctNo = debitVoucher.getString("DebitAccno");
        long debitAcctIsn = debitVoucher.getLong("DebitAccountISN");
        String currencyCode1 = debitVoucher.getString("BaseCurrency");
        double dblTxnAmount1 = debitVoucher.getDouble("Amount");
        String strinstrumentType = debitVoucher.getString("InstrumentType");
        String strparticulars = debitVoucher.getString("Particulars");
        String strTransStatus = debitVoucher.getString("TransStatus");
        String strExceptionCode = debitVoucher.getString("ExceptionalTxn");
        String exceptionRouting1 = "";
        if (debitVoucher.containsKey("strExcpCode"))
          exceptionRouting1 = (String)debitVoucher.get("strExcpCode");

        Vector debitColumnValues2 = new Vector();

        debitColumnValues2.addElement(String.valueOf(batchNo));
        debitColumnValues2.addElement(String.valueOf(debitSrNo));
        debitColumnValues2.addElement(currentDate);
        debitColumnValues2.addElement(dbIndicator);
        debitColumnValues2.addElement(strTxnTypeDebit);
        debitColumnValues2.addElement(bank);
        debitColumnValues2.addElement(branch);
        debitColumnValues2.addElement(debitModule);
        debitColumnValues2.addElement(debitScheme);
        debitColumnValues2.addElement(debitAcctNo);
        debitColumnValues2.addElement(String.valueOf(debitAcctIsn));
        debitColumnValues2.addElement(currencyCode1);
        debitColumnValues2.addElement(String.valueOf(dblTxnAmount1));
        debitColumnValues2.addElement(String.valueOf(dblExchanteRate));
        debitColumnValues2.addElement(String.valueOf(dblTxnAmount1));
        debitColumnValues2.addElement(strinstrumentType);
        debitColumnValues2.addElement(strparticulars);
        debitColumnValues2.addElement(strTransStatus);
        debitColumnValues2.addElement(currentDate);
        debitColumnValues2.addElement(strExceptionCode);
        debitColumnValues2.addElement(operatorId);
        debitColumnValues2.addElement(DateUtil.getTimestamp(currentDate));
        debitColumnValues2.addElement("N");
        debitColumnValues2.addElement(exceptionRouting1);
        debitColumnValues2.addElement(strSeries);
        if (dblTxnAmount1 > 0.0D)
        {
            insertedRecords = dataCtlr.addNewRecord(tableCode1, columnTypes2, debitColumnValues2);
        }
        else
        {
            insertedRecords = 1;
        }

        if (insertedRecords == 0) {
          throw new EJBException(" Failed to Insert Record In Transfer Detail ");
        }

        // The totals voucher supplies the header sums and last serial numbers. They are written as
        // given and not recomputed from the two legs.
        double dblTotalDebitAmount = valuesVoucher.getDouble("TotalDebitAmount");
        double dblTotalCreditAmount = valuesVoucher.getDouble("TotalCreditAmount");
        int intDebitSrlNo = valuesVoucher.getInt("DebitSrlNo");
        int intCreditSrlNo = valuesVoucher.getInt("CreditSrlNo");
        String strStatus = valuesVoucher.getString("Status");
        String strInstrumentType = valuesVoucher.getString("InstrumentType");
        String strInstrumentCurr = valuesVoucher.getString("InstrumentCurr");
        String strTxnType1 = valuesVoucher.getString("TxnType");

        // Each type is added next to its value so the two header vectors cannot drift apart.
        Vector headerColumnTypes = new Vector();
        Vector headerColumnValues = new Vector();
        headerColumnTypes.addElement("String");
        headerColumnValues.addElement(bank);
        headerColumnTypes.addElement("String");
        headerColumnValues.addElement(branch);
        headerColumnTypes.addElement("long");
        headerColumnValues.addElement(String.valueOf(batchNo));
        headerColumnTypes.addElement("double");
        headerColumnValues.addElement(String.valueOf(dblTotalDebitAmount));
        headerColumnTypes.addElement("double");
        headerColumnValues.addElement(String.valueOf(dblTotalCreditAmount));
        headerColumnTypes.addElement("Date");
        headerColumnValues.addElement(currentDate);
        headerColumnTypes.addElement("Date");
        headerColumnValues.addElement(DateUtil.getTimestamp(currentDate));
        headerColumnTypes.addElement("int");
        headerColumnValues.addElement(String.valueOf(intDebitSrlNo));
        headerColumnTypes.addElement("int");
        headerColumnValues.addElement(String.valueOf(intCreditSrlNo));
        headerColumnTypes.addElement("String");
        headerColumnValues.addElement(strStatus);
        headerColumnTypes.addElement("String");
        headerColumnValues.addElement(strInstrumentType);
        headerColumnTypes.addElement("String");
        headerColumnValues.addElement(strInstrumentCurr);
        headerColumnTypes.addElement("String");
        headerColumnValues.addElement(operatorId);
        headerColumnTypes.addElement("String");
        headerColumnValues.addElement(strTxnType1);

        // updateRecord receives these eight values positionally. Reordering them changes which
        // column gets which value.
        Vector updateColumnTypes = new Vector();
        Vector updateColumnValues = new Vector();
        updateColumnTypes.addElement("double");
        updateColumnValues.addElement(String.valueOf(dblTotalDebitAmount));
        updateColumnTypes.addElement("double");
        updateColumnValues.addElement(String.valueOf(dblTotalDebitAmount));
        updateColumnTypes.addElement("int");
        updateColumnValues.addElement(String.valueOf(intDebitSrlNo));
        updateColumnTypes.addElement("int");
        updateColumnValues.addElement(String.valueOf(intCreditSrlNo));
        updateColumnTypes.addElement("String");
        updateColumnValues.addElement(bank);
        updateColumnTypes.addElement("String");
        updateColumnValues.addElement(branch);
        updateColumnTypes.addElement("long");
        updateColumnValues.addElement(String.valueOf(batchNo));
        updateColumnTypes.addElement("Date");
        updateColumnValues.addElement(currentDate);

        // The header and both account-master updates happen only when the total debit amount is
        // positive. Otherwise only the detail rows above are written.
        if ((dblTotalDebitAmount > 0.0D) || (dblTotalDebitAmount > 0.0D))
        {
          // A retValue1 of 0 inserts a new header. Any other value updates the header through code
          // 7006 with updateColumnValues.
          if (retValue1 == 0) {
            insertedRecords = dataCtlr.addNewRecord(10366, headerColumnTypes, headerColumnValues);
            if (insertedRecords == 0) {
              throw new EJBException(" Failed to Insert Record In Transfer Header ");
            }
          }
          else
          {
            dataCtlr.updateRecord(7006, updateColumnTypes, updateColumnValues);
          }
          RowSet rowSet = null;

            // quoteLiteral doubles embedded quotes so the value stays inside the SQL literal; A'B
            // becomes A''B. A null bank or module is concatenated as the text null.
            String moduleQuery = "select producttype from ModuleTypes where bank='" + quoteLiteral(bank) + "' and module='" + quoteLiteral(debitModule) + "'";
            // Any failure of the lookup or of valCheckRowSet surfaces as this one message, and the
            // original cause is not kept.
            try {
                rowSet = dataCtlr.getRowSet(moduleQuery);
                validatorCtlr.valCheckRowSet(rowSet);
            } catch (Exception Ex) {
              throw new EJBException("Record not found in ModuleTypes");
            }

            // Only the first matching row is read. Modules whose product type is OT, compared
            // case-insensitively, skip the account-master update.
            rowSet.first();
            if (!rowSet.getString("ProductType").equalsIgnoreCase("OT")) {
                DHash dhash = new DHash();
                dhash.putString("strBank", bank);
                dhash.putDouble("dblAmount", dblTxnAmount1);
                dhash.putString("Module", debitModule);
                dhash.putLong("AccountISN", debitAcctIsn);
                // The debit leg posts with TRDR and the debit voucher amount. The credit leg below
                // posts with TRCR.
                dhash.putString("TxnIndicator", dDrCode);
                boolean result = updateAccountMaster(dhash);
            }

            moduleQuery = "select producttype from ModuleTypes where bank='" + quoteLiteral(bank) + "' and module='" + quoteLiteral(creditModule) + "'";
            try {
                rowSet = dataCtlr.getRowSet(moduleQuery);
                validatorCtlr.valCheckRowSet(rowSet);
            } catch (Exception Ex) {
              throw new EJBException("Record not found in ModuleTypes");
            }

            rowSet.first();
            if (!rowSet.getString("ProductType").equalsIgnoreCase("OT")) {
                // AccountISN is a long, so it is appended without quotes.
                String acctCurrQry = "select CurrencyCode from AccountMaster where AccountISN=" + creditAcctIsn;
                rowSet = null;
                try {
                    rowSet = dataCtlr.getRowSet(acctCurrQry);
                    validatorCtlr.valCheckRowSet(rowSet);
                } catch (Exception Ex) {
                    // Unlike the module lookups, this rethrows with the original exception
                    // message.
                    throw new EJBException(Ex.getMessage());
                }
                rowSet.first();
                if (!rowSet.getString(1).equalsIgnoreCase(currencyCode)) {
                    dblTxnAmount = dbleuivAmount;
                }
                DHash dhash = new DHash();
                dhash.putString("strBank", bank);
                dhash.putString("TxnIndicator", cDrCode);
                dhash.putDouble("dblAmount", dblTxnAmount);
                dhash.putLong("AccountISN", creditAcctIsn);
                dhash.putString("Module", creditModule);
                boolean result = updateAccountMaster(dhash);
            }
        }
        trVouchersListN = null;
        creditVoucher = null;
        debitVoucher = null;
        valuesVoucher = null;
        return true;
    }


  /**
   * Remote-branch variant of createContraEntriesN, with the same four-element list layout. Rows
   * are written as TransferDetail and TransferHeader objects through insertPO and also record the
   * remote branch and remote transaction id.
   */
  public boolean RmtBrnchcreateContraEntriesN(ArrayList trVouchersListN)
    throws Exception
  {
    String cDrCode = "TRCR";
    String dDrCode = "TRDR";
    double dblExchanteRate = 1.0D;

    new EJBHomeCache();

    DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
    ValidatorCtlr validatorCtlr = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();

    


    // One TransferDetail object carries both rows. Every field set for the credit row is set again
    // before the debit insert. A new field must be set in both blocks, or the debit row silently
    // keeps the credit value.
    TransferDetail transferDetailPO = new TransferDetail();

    DHash creditVoucher = (DHash)trVouchersListN.get(0);
    DHash debitVoucher = (DHash)trVouchersListN.get(1);
    DHash valuesVoucher = (DHash)trVouchersListN.get(2);
    int retValue1 = ((Integer)trVouchersListN.get(3)).intValue();

    int tableCode1 = 6156;

    

    String strRmtBnchCode = creditVoucher.getString("strRemoteBranch");
    String strRmtBnchTxNo = creditVoucher.getString("strRemoteTxnId");

    String moduleQuery = "";
    RowSet rowSet = null;

    String particulars = "";
    java.sql.Date dtInstrumentDate = null;
    long intInstrumentNo = 0L;
    // The instrument number and date are copied only when the key exists and the number is above
    // 0. Otherwise the row gets 0 and a null date.
    if ((creditVoucher.containsKey("intInstrumentNo")) && (creditVoucher.getLong("intInstrumentNo") > 0L))
    {
      intInstrumentNo = creditVoucher.getLong("intInstrumentNo");
      // The cast needs the stored value to be a java.sql.Date. A plain java.util.Date throws
      // ClassCastException here.
      dtInstrumentDate = (java.sql.Date)creditVoucher.getDate("dtInstrustrumentDate");
    }

    long batchNo = creditVoucher.getLong("BatchNo");
    int creditSrNo = creditVoucher.getInt("CreditSr");
 
    // Same java.sql.Date requirement as the instrument date. currentDate is also the batch date,
    // the value-dating date and the source of the entered timestamp for every row.
    java.sql.Date currentDate = (java.sql.Date)creditVoucher.getDate("CurrentDay");
    String crIndicator = creditVoucher.getString("CrInd");
    String strTxnType = creditVoucher.getString("strTxnType");
    String bank = creditVoucher.getString("Bank");
    String branch1 = creditVoucher.getString("Branch");
    String creditModule = creditVoucher.getString("CreditModule");
    String creditScheme = creditVoucher.getString("CreditScheme");
    String creditAcctNo = creditVoucher.getString("CreditAccno");
    long creditAcctIsn = creditVoucher.getLong("CreditAccountISN");
    String currencyCode = creditVoucher.getString("BaseCurrency");
    double dblTxnAmount = creditVoucher.getDouble("Amount");
    double dbleuivAmount = creditVoucher.getDouble("Amount");

    String instrumentType = creditVoucher.getString("InstrumentType");
    String particulars1 = creditVoucher.getString("Particulars");
    String transStatus = creditVoucher.getString("TransStatus");
    String exceptionCode = creditVoucher.getString("ExceptionalTxn");
    String operatorId = creditVoucher.getString("UserId");
   

    String currentDate2 = this.dateFormat.format(currentDate);
    java.util.Date batchTime = new java.util.Date();
    String format = "hh:mm:ss a";
    SimpleDateFormat formatter = new SimpleDateFormat(format);
    String enteredTime = formatter.format(batchTime);
    enteredTime = currentDate2 + enteredTime;

    Vector columnTypes2 = new Vector();
    Vector columnValues2 = new Vector();

    transferDetailPO.setBatchNo(batchNo);
    transferDetailPO.setSerialNo(creditSrNo);
    transferDetailPO.setBatchCreateDate(currentDate);

    transferDetailPO.setTransactionIndicator(crIndicator);
    transferDetailPO.setTransactionType(strTxnType);
    transferDetailPO.setBank(bank);
    transferDetailPO.setBranch(branch1);
    transferDetailPO.setModule(creditModule);
    transferDetailPO.setScheme(creditScheme);
    transferDetailPO.setAcctNo(creditAcctNo);
    transferDetailPO.setAcctIsn(creditAcctIsn);
    transferDetailPO.setCurrencyCode(currencyCode);
    transferDetailPO.setTransactionAmount(dblTxnAmount);
    transferDetailPO.setExchangeRate(dblExchanteRate);
    transferDetailPO.setLocalCurrencyEquivalent(dbleuivAmount);

    transferDetailPO.setInstrumentType(instrumentType);
    transferDetailPO.setParticulars(particulars1);
    transferDetailPO.setTransactionStatus(transStatus);
    transferDetailPO.setValueDatingDate(currentDate);

    transferDetailPO.setExceptionCode(exceptionCode);
    transferDetailPO.setOperatorId(operatorId);
    // One timestamp is taken and shared by both detail rows and the header batch time, so all
    // three carry the same value.
    java.sql.Timestamp ts1 = DateUtil.getTimestamp(currentDate);
    transferDetailPO.setEnteredTime(ts1);

    transferDetailPO.setRemoteBranch(strRmtBnchCode);
    transferDetailPO.setRemoteTransactionId(strRmtBnchTxNo);
    // The forceUpdate and setIsReversal(false) pair is repeated for the debit row. Keep them
    // together in both blocks.
    transferDetailPO.forceUpdate("isReversal");
    transferDetailPO.setIsReversal(false);

    transferDetailPO.setInstrumentNo(intInstrumentNo);
    transferDetailPO.setInstrumentDate(dtInstrumentDate);

    int insertedRecords = 0;
    if (dblTxnAmount > 0.0D) {
      insertedRecords = getDataMgr().insertPO(transferDetailPO);
    }
    else {
      insertedRecords = 1;
    }

    if (insertedRecords == 0) {
      throw new EJBException("Failed to Insert Record In Transfer Detail LINE NO 3882");
    }

    int debitSrNo = debitVoucher.getInt("DebitSr");
    String dbIndicator = debitVoucher.getString("CrInd");
    String strTxnTypeDebit = debitVoucher.getString("strTxnType");
    String debitModule = debitVoucher.getString("DebitModule");
    String debitScheme = debitVoucher.getString("DebitScheme");
    String debitAcctNo = debitVoucher.getString("DebitAccno");
    long debitAcctIsn = debitVoucher.getLong("DebitAccountISN");
    String currencyCode1 = debitVoucher.getString("BaseCurrency");
    double dblTxnAmount1 = debitVoucher.getDouble("Amount");
    String strinstrumentType = debitVoucher.getString("InstrumentType");
    String strparticulars = debitVoucher.getString("Particulars");
    String strTransStatus = debitVoucher.getString("TransStatus");
    String strExceptionCode = debitVoucher.getString("ExceptionalTxn");
 
    String particulars2 = "";
    long intInstrumentNo1 = 0L;
    String remoteTransid = "";
    java.sql.Date dtInstrumentDate1 = null;
    if ((debitVoucher.containsKey("intInstrumentNo")) && (debitVoucher.getLong("intInstrumentNo") > 0L))
    {
      intInstrumentNo1 = debitVoucher.getLong("intInstrumentNo");
      dtInstrumentDate1 = (java.sql.Date)debitVoucher.getDate("dtInstrustrumentDate");
    }

    Vector debitColumnValues2 = new Vector();

    transferDetailPO.setBatchNo(batchNo);
    transferDetailPO.setSerialNo(debitSrNo);
    transferDetailPO.setBatchCreateDate(currentDate);

    transferDetailPO.setTransactionIndicator(dbIndicator);
    transferDetailPO.setTransactionType(strTxnTypeDebit);
    transferDetailPO.setBank(bank);
    transferDetailPO.setBranch(branch1);
    transferDetailPO.setModule(debitModule);
    transferDetailPO.setScheme(debitScheme);
    transferDetailPO.setAcctNo(debitAcctNo);
    transferDetailPO.setAcctIsn(debitAcctIsn);
    transferDetailPO.setCurrencyCode(currencyCode1);
    transferDetailPO.setTransactionAmount(dblTxnAmount1);
    transferDetailPO.setExchangeRate(dblExchanteRate);
    // Local equivalent = amount × fixed rate; 250.00 × 1.0 = 250.00. The credit row sets
    // dbleuivAmount directly instead.
    transferDetailPO.setLocalCurrencyEquivalent(dblTxnAmount1 * dblExchanteRate);

    transferDetailPO.setInstrumentType(strinstrumentType);
    transferDetailPO.setParticulars(strparticulars);
    transferDetailPO.setTransactionStatus(strTransStatus);
    transferDetailPO.setValueDatingDate(currentDate);

    transferDetailPO.setExceptionCode(strExceptionCode);
    transferDetailPO.setOperatorId(operatorId);
    transferDetailPO.setEnteredTime(ts1);

    transferDetailPO.setRemoteBranch(strRmtBnchCode);
    transferDetailPO.setRemoteTransactionId(strRmtBnchTxNo);
    transferDetailPO.forceUpdate("isReversal");
    transferDetailPO.setIsReversal(false);

    transferDetailPO.setInstrumentNo(intInstrumentNo1);
    transferDetailPO.setInstrumentDate(dtInstrumentDate1);

    // Reset so a value left from the credit insert cannot be mistaken for the debit result.
    insertedRecords = 0;
    if (dblTxnAmount1 > 0.0D)
    {
      insertedRecords = getDataMgr().insertPO(transferDetailPO);
    }
    else {
      insertedRecords = 1;
    }
    if (insertedRecords == 0) {
      throw new EJBException(" Failed to Insert Record In Transfer Detail LINE NO 3941");
    }

    double dblTotalDebitAmount = valuesVoucher.getDouble("TotalDebitAmount");
    double dblTotalCreditAmount = valuesVoucher.getDouble("TotalCreditAmount");
    int intDebitSrlNo = valuesVoucher.getInt("DebitSrlNo");
    int intCreditSrlNo = valuesVoucher.getInt("CreditSrlNo");
    String strStatus = valuesVoucher.getString("Status");
    String strInstrumentType = valuesVoucher.getString("InstrumentType");
    String strInstrumentCurr = valuesVoucher.getString("InstrumentCurr");
    String strTxnType1 = valuesVoucher.getString("TxnType");

    // Built every time but inserted only when the total debit amount is positive and retValue1 is
    // 0.
    TransferHeader transferHeaderPO = new TransferHeader();
    transferHeaderPO.setBank(bank);
    transferHeaderPO.setBranch(branch1);
    transferHeaderPO.setBatchNo(batchNo);
    transferHeaderPO.setTotalDebitAmount(dblTotalDebitAmount);
    transferHeaderPO.setTotalCreditAmount(dblTotalCreditAmount);
    transferHeaderPO.setBatchCreateDate(currentDate);
    transferHeaderPO.setBatchCreateTime(ts1);
    transferHeaderPO.setLastSerialNoDebit(intDebitSrlNo);
    transferHeaderPO.setLastSerialNoCredit(intCreditSrlNo);
    transferHeaderPO.setStatus(strStatus);
    transferHeaderPO.setInstrumentType(strInstrumentType);
    transferHeaderPO.setInstrumentCurrency(strInstrumentCurr);
    transferHeaderPO.setOperatorId(operatorId);
    transferHeaderPO.setTransactionType(strTxnType1);

    transferHeaderPO.setRemoteBranch(strRmtBnchCode);
    transferHeaderPO.setRemoteTransactionId(strRmtBnchTxNo);

    // Same type names and order as in createContraEntriesN. Here the values are boxed Double,
    // Integer and Long rather than their String text.
    Vector updateColumnTypes = new Vector();
    Vector updateColumnValues = new Vector();
    updateColumnTypes.addElement("double");
    updateColumnValues.addElement(new Double(dblTotalDebitAmount));
    updateColumnTypes.addElement("double");
    updateColumnValues.addElement(new Double(dblTotalDebitAmount));
    updateColumnTypes.addElement("int");
    updateColumnValues.addElement(new Integer(intDebitSrlNo));
    updateColumnTypes.addElement("int");
    updateColumnValues.addElement(new Integer(intCreditSrlNo));
    updateColumnTypes.addElement("String");
    updateColumnValues.addElement(bank);
    updateColumnTypes.addElement("String");
    updateColumnValues.addElement(branch1);
    updateColumnTypes.addElement("long");
    updateColumnValues.addElement(new Long(batchNo));
    updateColumnTypes.addElement("Date");
    updateColumnValues.addElement(currentDate);
    
     // IF MORE THAN ZERO THEN INSERT/UPDATE TRANSFER HEADER
    if ((dblTotalDebitAmount > 0.0D) || (dblTotalDebitAmount > 0.0D))
    {
      if (retValue1 == 0) {
        int tableCode2 = 6157;
        insertedRecords = getDataMgr().insertPO(transferHeaderPO);
        if (insertedRecords == 0) {
          throw new EJBException(" Failed to Insert Record In Transfer Header AT LINE 4065");
        }
      } else {
        dataCtlr.updateRecord(7006, updateColumnTypes, updateColumnValues);
      }
      // Account-master balances are touched only when the remote branch equals the voucher branch,
      // ignoring case. For any other branch, only the detail and header rows are written. A null
      // strRemoteBranch throws NullPointerException here.
      if (strRmtBnchCode.equalsIgnoreCase(branch1))
      {
        rowSet = null;

        moduleQuery = "select producttype from ModuleTypes where bank='" + quoteLiteral(bank) + "' and module='" + quoteLiteral(debitModule) + "'";
        try {
          rowSet = dataCtlr.getRowSet(moduleQuery);
          validatorCtlr.valCheckRowSet(rowSet);
        } catch (Exception Ex) {
          throw new EJBException("Record not found in ModuleTypes");
        }

        rowSet.first();
        if (!rowSet.getString("ProductType").equalsIgnoreCase("OT")) {
          DHash dhash = new DHash();
          dhash.putString("strBank", bank);
          dhash.putDouble("dblAmount", dblTxnAmount1);
          dhash.putString("Module", debitModule);
          dhash.putLong("AccountISN", debitAcctIsn);
          dhash.putString("TxnIndicator", dDrCode);
          boolean result = updateAccountMaster(dhash);
        }

        // Produces the same query text as the debit lookup, only for the credit module.
        moduleQuery = new StringBuffer().append("select producttype from ModuleTypes where bank='").append(quoteLiteral(bank)).append("' and module='").append(quoteLiteral(creditModule)).append("'").toString();
        try {
          rowSet = dataCtlr.getRowSet(moduleQuery);
          validatorCtlr.valCheckRowSet(rowSet);
        } catch (Exception Ex) {
          throw new EJBException("Record not found in ModuleTypes");
        }

        rowSet.first();
        if (!rowSet.getString("ProductType").equalsIgnoreCase("OT")) {
          DHash dhash = new DHash();
          dhash.putString("strBank", bank);
          dhash.putString("TxnIndicator", cDrCode);
          // No account-currency check is made here; the credit amount is posted as read from the
          // voucher.
          dhash.putDouble("dblAmount", dblTxnAmount);
          dhash.putLong("AccountISN", creditAcctIsn);
          dhash.putString("Module", creditModule);
          boolean result = updateAccountMaster(dhash);
        }
      }
    }
    trVouchersListN = null;
    creditVoucher = null;
    debitVoucher = null;
    valuesVoucher = null;
    return true;
  }

  /**
   * Doubles every single quote, so the result can sit inside a quoted SQL literal. Null is
   * returned as null.
   */
  private static String quoteLiteral(String value) {
    return value == null ? null : value.replace("'", "''");
  }
}
