package dm.ejb.trans;
import dm.bean.common.DMBean;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.sql.RowSet;

public class CashCtlrEJB extends DMBean {

  private final String ISSUED_CODE = "D";

  public static Class voidClass;
  public static Class cachedClass;

  /**
   * Checks whether the logged-on user and the cash-in user are the same.
   * @param logonBank Logon User Bank
   * @param cashInUser Cash-in user
   */
  public boolean valSameCashInUser(String logonBank, String cashInUser) throws
      Exception {
    boolean sameCashInUser = false;
    // The comparison is case-sensitive, and a null logonBank throws a NullPointerException.
    if (logonBank.equals(cashInUser)) {
      sameCashInUser = true;
    }
    return sameCashInUser;
  }

  /**
   * This method will be used to insert records into CashTransfer  tables
   *
   * @param bank
   * @param branch
   * @param batchNo
   * @param batchCreateDate
   * @param batchTotal
   * @param xfrBranch
   * @param remoteTxnId
   * @param denomination
   * @param reason
   * @param userName not stored
   * @param currencyCode
   * @return boolean
   */
  public boolean addInDenomTrans(String bank, String branch, long batchNo,
                                 Date batchCreateDate, double batchTotal,
                                 String xfrBranch, String remoteTxnId,
                                 String denomination,
                                 String reason, String userName,
                                 String currencyCode) throws Exception {

    DataCtlr ctlr = (
        (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).
        create();
    boolean insertedInDenomTrans = false;
    Vector colData = new Vector();
    Vector colDataType = new Vector();
    // The ten type tags must stay in the same order as the values added to colData below; userName
    // is not among them.
    colDataType.add("String");
    colDataType.add("String");
    colDataType.add("Long");
    colDataType.add("Date");
    colDataType.add("Double");
    colDataType.add("String");
    colDataType.add("String");
    colDataType.add("String");
    colDataType.add("String");
    colDataType.add("String");
    colData.add(bank);
    colData.add(branch);
    colData.add(new Long(batchNo));
    colData.add(batchCreateDate);
    colData.add(new Double(batchTotal));
    colData.add(xfrBranch);
    colData.add(remoteTxnId);
    colData.add(denomination);
    colData.add(reason);
    colData.add(currencyCode);

    try {
      // A result of zero or less counts as a successful insert; a positive result returns false
      // without throwing.
      if (ctlr.addNewRecord(10178, colDataType, colData) <= 0) {
        insertedInDenomTrans = true;
      }
      else {
        insertedInDenomTrans = false;
      }
    }
    catch (Exception _ex) {
      // Any failure from addNewRecord is replaced by this fixed message, and the original message
      // is not carried.
      throw new EJBException(" Could not insert record into CashTransfer.  ");
    }
    finally {}
    return insertedInDenomTrans;
  }

  /**
   * Returns the batch numbers of the matching cash batch headers,
   * failing if the batch is missing or already authorised.
   * @param piI_Bank Bank details as string
   * @param piI_Branch Branch details as string
   * @param piI_TxnType Txn type details as string
   * @param piI_TxnIndicator Txn indicator details as string
   * @param piI_BatchNo Batch No
   */

  public Vector getAuthBatchInfo(String piI_Bank, String piI_Branch,
                                   String piI_TxnType, String piI_TxnIndicator,
                                   long piI_BatchNo) throws Exception {
    RowSet rs = null;
    DataCtlr ctlr = ((DataCtlrHome)
                     EJBHomeCache.getHome("DataCtlr")).create();
    ValidatorCtlr valCtlr = (
        (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
    Vector verdata = null;
    try {

      /* get details */
      String strSQLQry = "Select * from CashTxnBatchHdr " +
                         "where Bank = ? AND Branch = ?  AND TxnType = ? " +
                         "AND TxnIndicator = ? and BatchNo= ?";
      Object in_objQryInputValues[] = new Object[] {piI_Bank, piI_Branch,
          piI_TxnType, piI_TxnIndicator, new Long(piI_BatchNo)};
      rs = getDataMgr().getRowSet(strSQLQry, in_objQryInputValues);
      rs.beforeFirst();
      try {
        valCtlr.valCheckRowSet(rs);
      }
      catch (Exception _vex) {
        // CSCR selects the deposit message; any other indicator gets the payment message.
        if (piI_TxnIndicator.equals("CSCR")) {
          throw new Exception(" Not a Cash Deposit Transation .");
        }
        else {
          throw new Exception(" Not a Cash Payment Transation .");
        }
      }
      verdata = new Vector();
      while (rs.next()) {
        // A single authorised row fails the whole call, even if earlier rows were already
        // collected. The status is compared without regard to case.
        if (rs.getString("TxnStatus").equalsIgnoreCase("A")) {
          throw new Exception("Batch No. " +
                              piI_BatchNo +
                              " is  already authorised. ");
        }
        else {
          // Batch No is not authorised.
          verdata.addElement(new Long(rs.getLong("BatchNo")));

        }
      }
    }
    catch (Exception _ex) {
      // Only the message survives; the caller always gets a plain Exception.
      throw new Exception(_ex.getMessage());

    }
    finally {
      rs = null;
      ctlr = null;
      valCtlr = null;
    }
    return verdata;
  }

  /**
   * Reads the token number, transfer batch number, remote branch,
   * remote transaction id and transaction indicator of a cash batch header.
   * @param piI_Bank Bank details as string
   * @param piI_Branch Branch details as string
   * @param piI_BatchNo Batch No
   * @param piI_BatchCreateDate Batch created date details
   */

  public Hashtable getAuthTokenNo(String piI_Bank, String piI_Branch,
                                      long piI_BatchNo, Date piI_BatchCreateDate) throws
      Exception {
    RowSet rs = null;
    int intTmp = 0;
    long lngTmp = 0;
    ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    ValidatorCtlr valCtlr = (
        (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
    Hashtable verdata = null;
    try {

      SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
      String strBatchCreateDate = sdf.format(piI_BatchCreateDate);
      String strSQLQry = "Select * from CashTxnBatchHdr where Bank = ? AND Branch = ? AND  batchno= ? and txndate = ?";
      Object in_objQryInputValues[] = new Object[] {piI_Bank, piI_Branch, new Long(piI_BatchNo), piI_BatchCreateDate};
      rs = getDataMgr().getRowSet(strSQLQry,in_objQryInputValues);
      try {
        valCtlr.valCheckRowSet(rs);
      }
      catch (Exception _vex) {
        throw new Exception(" Please enter valid Batch No.");
      }
      try {
        // The rowset is reset after validation, so the first row is read from the start whatever
        // the validators did with the cursor.
        valCtlr.valAuthTransStatus(rs);
      }
      catch (Exception _cex) {
        throw new Exception(_cex.getMessage());
      }
      rs.beforeFirst();
      // Only the first matching header is read; any further rows are ignored.
      rs.next();
      lngTmp = rs.getLong("TokenNo");
      long lngXfrBatchNo = rs.getLong("XfrBatchNo");

      String strRemoteBranch = rs.getString("REMOTEBRANCH");
      String strRemoteTxnId = rs.getString("REMOTETXNID");
      String strTxnIndicator = rs.getString("TxnIndicator");
      rs.beforeFirst();
      verdata = new Hashtable();
      // The key says int, but the value is a Long, so callers must cast to Long.
      verdata.put("intTokenNo", new Long(lngTmp));
      verdata.put("lngXfrBatchNo", new Long(lngXfrBatchNo));
      verdata.put("strRemotebranch", strRemoteBranch);
      verdata.put("strRemotetxnid", strRemoteTxnId);
      verdata.put("strTxnIndicator", strTxnIndicator);
    }
    catch (SQLException se) {
      // Only the message is kept, so the SQL state and vendor code of the original exception are
      // not passed on.
      throw new SQLException(se.getMessage());

    }
    catch (Exception _ex) {
      throw new Exception(_ex.getMessage());

    }
    finally {
      rs = null;
      valCtlr = null;
      lngTmp = 0;
    }
    return verdata;
  }

  /* BEGIN DEPOSIT AUTH */
  /**
   * Loads the cash batch lines and, when a transfer batch number is given,
   * the transfer details of a batch. The list holds the batch lines first
   * and the transfer details (or null) second.
   */
  public ArrayList checkTxnDetlsForAuth(DHash dhash) throws Exception {

    String strBank = dhash.getString("strBank");
    String strBranch = dhash.getString("strBranch");
    String strOtherBranch = dhash.getString("strOtherBranch");
    String strMultiBranch = dhash.getString("strMultiBranch");
    String strTransType = dhash.getString("strTransType");
    long lngBatchNo = dhash.getLong("lngBatchNo");
    long lngXfrBatchNo = dhash.getLong("lngXfrBatchNo");
    Date dtCurrentDay = (Date) dhash.get("dtCurrentDay");
    String strBrnchBaseCurr = dhash.getString("strBrnchBaseCurr");
    String strUser = dhash.getString("strUser");
    String strOption = dhash.getString("strOption");
    ArrayList resultList = new ArrayList();
    RowSet rs = null;
    RowSet rsXfr = null;
    try {
      DHash in_dhash = new DHash();
      try {
        in_dhash.putString("strBank", strBank);
        in_dhash.putString("strBranch", strBranch);
        in_dhash.putLong("lngBatchNo", lngBatchNo);
        in_dhash.putString("strBrnchBaseCurr", strBrnchBaseCurr);
        in_dhash.putString("strOtherBranch", strOtherBranch);
        in_dhash.putString("strMultiBranch", strMultiBranch);
        in_dhash.putDate("dtCurrentDay", dtCurrentDay);
        in_dhash.putString("strUser", strUser);
        in_dhash.putString("strOption", strOption);
        rs = loadBatchLines(in_dhash);
        // Transfer details are loaded only for a positive transfer batch number; otherwise the
        // second list element stays null.
        if (lngXfrBatchNo > 0) {
          in_dhash.putLong("lngXfrBatchNo", lngXfrBatchNo);
          rsXfr = loadTransferDetails(in_dhash);
        }
        // Callers rely on this order: index 0 holds the batch lines and index 1 holds the transfer
        // details.
        resultList.add(rs);
        resultList.add(rsXfr);
        return resultList;
      }
      finally {
        in_dhash = null;
      }
    }
    catch (Exception _ex) {
      throw new Exception(_ex.getMessage());
    }
    finally {
      rs = null;
    }
  }

  private RowSet loadBatchLines(DHash dhash) throws Exception {

    String strBank = dhash.getString("strBank");
    String strBranch = dhash.getString("strBranch");
    long lngBatchNo = dhash.getLong("lngBatchNo");
    String strBrnchBaseCurr = dhash.getString("strBrnchBaseCurr");
    Date dtCurrentDay = (Date) dhash.get("dtCurrentDay");
    String strUser = dhash.getString("strUser");
    String strOption = dhash.getString("strOption");
    DataCtlr ctlr = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    String strOtherBranch = dhash.getString("strOtherBranch");
    String strMultiBranch = dhash.getString("strMultiBranch");
    RowSet rs = null;
    Object in_objQryInputValues[] = null;
    String strQry = "";
    String strDtCurrentDay = "";
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    // A null dtCurrentDay fails here with a NullPointerException, before the query runs.
    strDtCurrentDay = sdf.format(dtCurrentDay);
    try {
      strQry =
          "SELECT BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, CHEQUENO, CHEQUEDATE, INSTRUMENTTYPE, PARTICULARS, TXNNO, SERIALNO, EXCHANGERATE, TXNINDICATOR, TXNAMOUNT, LCYEQUIVALENT, EXCEPTIONALTXN, EXCEPTIONCODE, REMOTEBRANCH, REMOTETXNID,SERIES,WSNUMBER, DEPOSITORNAME, DEPOSITORADDRESS, DEPOSITORPAN " +
          " FROM CASHTXNBATCHLINE " +
          "WHERE BANK = ? AND BRANCH =  ? AND BATCHNO= ? AND TXNDATE = ?";
      in_objQryInputValues = new Object[] {
          strBank, strBranch, new Long(lngBatchNo), dtCurrentDay};
      rs =  getDataMgr().getRowSet(strQry, in_objQryInputValues);
      // An empty batch is an error rather than an empty result.
      if (!(rs.next())) {
        throw new Exception("No Records Present in CashTxnBatchLine");
      }
      // Only the first line's indicator is checked, so the other lines are taken to be of the same
      // kind.
      rs.beforeFirst();
      rs.next();
      // Only the exact value "Payment" expects CSDR. Any other non-null option is treated as a
      // deposit and expects CSCR.
      if (strOption.equals("Payment")) {
        if (rs.getString("TxnIndicator").equals("CSDR")) {
          // Retrieved record is of Cash Payment.
        }
        else {
          throw new Exception("Not A Cash Payment Transaction");
        }
      }
      else {
        String strTemp = "depAuth";
        if (rs.getString("TxnIndicator").equals("CSCR")) {
          // Retrieved record is of Cash Deposit.
        }
        else {
          throw new Exception("Not a Cash Deposit Transaction");
        }
      }
      // The cursor is rewound so the caller iterates from the first line.
      rs.beforeFirst();
      in_objQryInputValues = null;
      strQry = null;
      strDtCurrentDay = null;
      return rs;
    }
    catch (Exception _ex) {
      throw _ex;
    }
    finally {
    }
  }

  private RowSet loadTransferDetails(DHash dhash) throws Exception {

    String strBank = dhash.getString("strBank");
    String strBranch = dhash.getString("strBranch");
    String strBrnchBaseCurr = dhash.getString("strBrnchBaseCurr");
    Date dtCurrentDay = (Date) dhash.get("dtCurrentDay");
    long lngXfrBatchNo = dhash.getLong("lngXfrBatchNo");
    String strTransactionType = dhash.getString("strTransactionType");
    String strUser = dhash.getString("strUser");
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    String strdtCurrentDay = sdf.format(dtCurrentDay);
    DataCtlr ctlr = ( (DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    RowSet rs = null;

    try {
      String strQry =
          "Select Bank, Branch, Module, Scheme, " +
          "ACCOUNTNO, ACCOUNTISN, CurrencyCode, " +
          "INSTRUMENTNO, INSTRUMENTDATE, InstrumentType, Particulars, SerialNo, TxnNo, TxnAmount, " +
          "LCYequivalent, REMOTEBRANCH, REMOTETXNID from transferdetail " +
          "where Bank = ? AND Branch =  ? and batchno= ? " +
          "and BATCHCREATEDATE= ?";
      // The batch date is bound as day, three-letter month and four-digit year text. The month
      // name follows the default locale of SimpleDateFormat.
      Object in_objQryInputValues[] = new Object[] {
          strBank, strBranch, new Long(lngXfrBatchNo), strdtCurrentDay};
      rs = getDataMgr().getRowSet(strQry, in_objQryInputValues);
      if (!(rs.next())) {
        throw new Exception("No Records In Transferdetails");
      }
      // The cursor is rewound after the emptiness check so the caller sees every row.
      rs.beforeFirst();
      return rs;

    }
    catch (Exception _ex) {
      throw new Exception(_ex.getMessage());
    }
    finally {
    }
  }
  /* END DEPOSIT AUTH */

  //BEGIN:checkWithdrawalslipChqbookIssued
  /**
   * Check for WithdrawalslipChqbookIssued
   *
   * @param strschemealloballowed "Y" when the scheme allows withdrawal slips
   *
   * @param strschemecode This scheme code of ac
   *
   * @param intscheme number of cheque book isssued against ac
   *
   * @return a note that a chequebook is issued, or an empty string
   *
   * @exception Exception Throw exception
   *
   */

  public String checkWithdrawalslipChqbookIssued(String strschemealloballowed,
      String strschemecode,int intscheme) throws
      Exception {
    String strNostatembook = "";
    // Any positive count adds the chequebook note; zero or a negative count leaves it empty.
    if (intscheme>0) {
      strNostatembook = "This account has chequebook issued ";
    }
    else {
      strNostatembook = "";
    }
    // Any value other than "Y" always throws. The chequebook note is appended only when a
    // chequebook exists. A null flag throws a NullPointerException.
    if (!strschemealloballowed.equals("Y") && intscheme>0) {
      throw new Exception(" Withdrwal slip Not allowed For the Scheme  '" +
                          strschemecode + "'. " +
                          strNostatembook);
    }
    else if (!strschemealloballowed.equals("Y"))

    {
      throw new Exception(" Withdrwal slip Not allowed For the Scheme  '" +
                          strschemecode + "'. ");
    }
    // This is reached only when the scheme allows withdrawal slips; it returns the note or an
    // empty string.
    return strNostatembook;
  }

  //END:checkWithdrawalslipChqbookIssued

}
