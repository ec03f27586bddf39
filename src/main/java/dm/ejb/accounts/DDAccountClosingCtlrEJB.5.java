package dm.ejb.accounts;
import dm.common.DateUtil;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

import unnamed.TransactionGenerator;

public class DDAccountClosingCtlrEJB implements SessionBean {
  private SessionContext sessionContext;
  public static Class cachedClass;

  /**
   * Doubles each single quote so the value can sit inside a SQL string literal, e.g. O'Neil
   * becomes O''Neil; a null argument becomes the text "null".
   */
  private static String quoteLiteral(String strValue) {
    return String.valueOf(strValue).replace("'", "''");
  }

  /**
   * Posts one cash debit (indicator CSDR) for an account. It adds a batch header, then a batch
   * line using the serial numbers the header call returns, then runs update 7011. Any failure is
   * rethrown as an EJBException.
   */
  private void postCashTransaction(String strAccBank, String strAccBranch,
                                   String strAccModule, String strAccScheme,
                                   String strAccAcctNo, long lngAccAcctISN,
                                   double dblTxnAmt, String strCurrCode,
                                   String strLccCurrCode, double dblLCYEqv,
                                   double dblExRate, double dblNotnlRate,
                                   String strUserID, Date dtCurrentday,
                                   long lngInstrNo, Date dtChqDate,
                                   String strPartls, int intCount,
                                   long lngBatchNo, long lngTrfrBatchNo,
                                   long lngTokenNo, String strMemoCharge,
                                   String strExCode) throws Exception {
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    sdf.format(dtCurrentday);
    String strAcctCurrency = strCurrCode;
    String strBank = strAccBank;
    String strBranch = strAccBranch;
    String strModule = strAccModule;
    String strScheme = strAccScheme;
    String strAccountNo = strAccAcctNo;
    DataCtlr dm = null;
    BtchHdrCtlr bh = null;
    MainCtlr mn = null;
    ValidatorCtlr vc = null;
    RowSet rsSchemeDefn = null;
    RowSet rsCurCodAcc = null;
    RowSet rsDetails = null;
    RowSet rs = null;
    RowSet rsDBDetails = null;
    try {
      EJBHomeCache homeCache = new EJBHomeCache();
      dm = ((DataCtlrHome) homeCache.getHome("dm.ejb.common.DataCtlrHome",
                                             "DataCtlr", DMServers.SERVERIP,
                                             DMServers.PORTNO,
                                             DMServers.SERVERNAME)).create();
      bh = ((BtchHdrCtlrHome) homeCache.getHome("dm.ejb.common.BtchHdrCtlrHome",
                                                "BtchHdrCtlr", DMServers.SERVERIP,
                                                DMServers.PORTNO,
                                                DMServers.SERVERNAME)).create();
      mn = ((MainCtlrHome) homeCache.getHome("dm.ejb.common.MainCtlrHome",
                                             "MainCtlr", DMServers.SERVERIP,
                                             DMServers.PORTNO,
                                             DMServers.SERVERNAME)).create();
      vc = ((ValidatorCtlrHome) homeCache.getHome("dm.ejb.common.ValidatorCtlrHome",
          "ValidatorCtlr", DMServers.SERVERIP, DMServers.PORTNO,
          DMServers.SERVERNAME)).create();
      // For product types other than OT, the account currency is read from accountmaster and
      // replaces strCurrCode. For OT the passed currency code stays in use.
      if (!((String) mn.getModuleInfo(strAccModule, strBank).get("ProductType")).
          equalsIgnoreCase("OT")) {
        String strcurrencyDb =
            "select currencycode from accountmaster where accountisn=" +
            lngAccAcctISN;
        rsCurCodAcc = dm.getRowSet(strcurrencyDb);
        rsCurCodAcc.beforeFirst();
        rsCurCodAcc.next();
        strAcctCurrency = rsCurCodAcc.getString("CurrencyCode");
      }
      long lngNostroAcctISN = 0;
      String strSQLSchemeDefn =
          "Select  * from schemedefinitions where BANK=? and BRANCH=? and module=? and Scheme=?";
      Object[] schemeDefnParams = {strBank, strBranch, strModule, strScheme};
      rsSchemeDefn = getDataMgr().getRowSet(strSQLSchemeDefn, schemeDefnParams);
      try {
        // Any failure of the row check is rethrown as an EJBException naming schemedefinitions, so
        // posting stops before any batch is touched.
        vc.valCheckRowSet(rsSchemeDefn);
      } catch (Exception e) {
        throw new EJBException("records not found in schemedefintions  \n" +
                               e.getMessage());
      }
      // Only the first matching scheme row supplies the nostro account ISN. The cursor is reset
      // afterwards.
      rsSchemeDefn.beforeFirst();
      rsSchemeDefn.next();
      lngNostroAcctISN = rsSchemeDefn.getLong("NostroAcctISN");
      rsSchemeDefn.beforeFirst();
      // This is always true here, so the header hashtable is always built and never null.
      boolean blnUseBatch = true;
      String strTranStatus = "";
      String strTxnIndicator = "CSDR";
      String strUserCode = strUserID;
      String strExTran;
      String strOfferID = "";
      String strInstrumentType = "";
      // A positive count marks the line as an exception transaction, which triggers the
      // exception-code update at the end.
      if (intCount > 0) strExTran = "Y";
      else strExTran = "N";
      strTranStatus = "E";
      String strBankCode = strBank;
      Date dt = dtCurrentday;
      String strBatchType = "";
      String strNostroAcctCur = strCurrCode;
      String strCashTxnCurrency = strLccCurrCode;
      // The batch type is "Normal" only when the account, nostro and cash currencies all match,
      // ignoring case. Otherwise an empty type goes to checkBatchCurrency.
      if (strAcctCurrency.equalsIgnoreCase(strCashTxnCurrency)) {
        if (strNostroAcctCur.equalsIgnoreCase(strAcctCurrency)) {
          strBatchType = "Normal";
        }
      }
      long lngTransferBatchNo = lngTrfrBatchNo;
      double dblExchangeRate = dblExRate;
      double dblAmount = dblTxnAmt;
      long lngInstrument = lngInstrNo;
      Date dtInstrument = dtChqDate;
      long lngNostroAccISN = lngNostroAcctISN;
      double dblLccEquivalent = dblLCYEqv;
      String strTxnType = strMemoCharge;
      String strPrntBank = strBankCode, strPrntBranch = strBranch;
      double dblNotnlRt = dblNotnlRate;
      String strBtchLnCur;
      // The batch's strInUpdt value decides which header fields are sent. "I", matched
      // case-sensitively, adds status, token, user and offer. Any other value adds the parent bank
      // and branch.
      String strInUpdTstatus = (String) bh.getBatchDetails(lngBatchNo,
          strBank, strBranch, dtCurrentday).get("strInUpdt");
      long tmpBtchNo = lngBatchNo;
      strBtchLnCur = bh.checkBatchCurrency(strAcctCurrency, strNostroAcctCur,
                                           strCashTxnCurrency, strBatchType);
      Hashtable btchhdrhtbl = null;
      if (blnUseBatch) {
        btchhdrhtbl = new Hashtable();
        btchhdrhtbl.put("strAccBank", strAccBank);
        btchhdrhtbl.put("strAccBranch", strAccBranch);
        btchhdrhtbl.put("strTxnIndicator", strTxnIndicator);
        btchhdrhtbl.put("lngBatchNo", new Long(tmpBtchNo));
        btchhdrhtbl.put("lngTrfrBatchNo", new Long(lngTransferBatchNo));
        btchhdrhtbl.put("dblTxnAmt", new Double(dblAmount));
        btchhdrhtbl.put("strTxnType", strTxnType);
        btchhdrhtbl.put("dtCurrentday", dt);
        btchhdrhtbl.put("dblLCYEqv", new Double(dblLccEquivalent));
        if (strInUpdTstatus.equals("I")) {
          btchhdrhtbl.put("strTranStatus", strTranStatus);
          btchhdrhtbl.put("lngTokenNo", new Long(lngTokenNo));
          btchhdrhtbl.put("strUserID", strUserCode);
          btchhdrhtbl.put("strOffrID", strOfferID);

        }
        else {
          btchhdrhtbl.put("strPrntBank", strPrntBank);
          btchhdrhtbl.put("strPrntBranch", strPrntBranch);
        }
      }
      // The returned table must hold Integer values under intCRSrNo, intDRSrNo and intSrNo. A
      // missing key fails on unboxing and surfaces as an EJBException.
      Hashtable hsBatchNo = bh.addCshTransBtchHdrNew(btchhdrhtbl,
          strInUpdTstatus, blnUseBatch);
      int intCRLstNo = ( (Integer) hsBatchNo.get("intCRSrNo")).intValue();
      int intDrLstNo = ( (Integer) hsBatchNo.get("intDRSrNo")).intValue();
      int intScrollNo = ( (Integer) hsBatchNo.get("intSrNo")).intValue();
      Hashtable btchlnhtbl = new Hashtable();
      btchlnhtbl.put("strAccBank", strAccBank);
      btchlnhtbl.put("strAccBranch", strAccBranch);
      btchlnhtbl.put("strAccModule", strAccModule);
      btchlnhtbl.put("strAccScheme", strAccScheme);
      btchlnhtbl.put("strAccAcctNo", strAccAcctNo);
      btchlnhtbl.put("lngAccAcctISN", new Long(lngAccAcctISN));
      btchlnhtbl.put("lngBatchNo", new Long(tmpBtchNo));
      btchlnhtbl.put("dtCurrentDay", dt);
      btchlnhtbl.put("strCurrCode", strCashTxnCurrency);
      btchlnhtbl.put("dblTxnAmt", new Double(dblAmount));
      btchlnhtbl.put("dblExRate", new Double(dblExchangeRate));
      btchlnhtbl.put("dblLCYEqv", new Double(dblLccEquivalent));
      btchlnhtbl.put("lngNostroAcctISN", new Long(lngNostroAccISN));
      btchlnhtbl.put("lngInstrNo", new Long(lngInstrument));
      btchlnhtbl.put("dtChqDate", dtInstrument);
      btchlnhtbl.put("strInstrType", strInstrumentType);
      btchlnhtbl.put("strTxnIndicator", strTxnIndicator);
      btchlnhtbl.put("strPartls", strPartls);
      btchlnhtbl.put("strTranStatus", strTranStatus);
      btchlnhtbl.put("strExTran", strExTran);
      btchlnhtbl.put("strUserID", strUserCode);
      btchlnhtbl.put("strOffrID", strOfferID);
      btchlnhtbl.put("strTxnType", strTxnType);
      btchlnhtbl.put("intCRSrNo", new Integer(intCRLstNo));
      btchlnhtbl.put("intDRSrNo", new Integer(intDrLstNo));
      btchlnhtbl.put("intSrNo", new Integer(intScrollNo));
      btchlnhtbl.put("strPrntBank", strPrntBank);
      btchlnhtbl.put("strPrntBranch", strPrntBranch);
      btchlnhtbl.put("lngTrfrBatchNo", new Long(lngTransferBatchNo));
      btchlnhtbl.put("dblNotnlRate", new Double(dblNotnlRt));
      btchlnhtbl.put("strTranInd", strTxnIndicator);

      // This must follow the header call, because the line carries the serial numbers that call
      // produced.
      bh.addCshTransBtchLnNew(btchlnhtbl, strBtchLnCur,
                              blnUseBatch, strAcctCurrency, strNostroAcctCur,
                              strCashTxnCurrency, lngNostroAcctISN);
      Vector vtInpQryParams = new Vector();
      Vector vtInpQryVals = new Vector();
      vtInpQryParams.add("double");
      vtInpQryParams.add("long");
      // The value is the transaction amount times the exchange rate, sent as text, e.g. 100 × 1.5
      // gives "150.0".
      vtInpQryVals.add(String.valueOf(dblTxnAmt * dblExRate));
      vtInpQryVals.add(String.valueOf(lngAccAcctISN));
      dm.updateRecord(7011, vtInpQryParams, vtInpQryVals);
      if (strExTran.equalsIgnoreCase("Y")) {
        // This sets the exception code on every CASHTXNBATCHLINE row with this account ISN, not
        // only the line just added.
        String strQuery =
            "update CASHTXNBATCHLINE set EXCEPTIONCODE='" +
            quoteLiteral(strExCode) + "' where accountisn=" + lngAccAcctISN;
        dm.updateRecord(strQuery);
      }
    } catch (Exception e) {
      // Every failure, including the EJBException thrown above, is rewrapped with its message
      // only. The original cause is not attached.
      throw new EJBException(e.getMessage());
    }
    finally {
      dm = null;
      bh = null;
      mn = null;
      vc = null;
      rsSchemeDefn = null;
      rsCurCodAcc = null;
      rsDetails = null;
      rs = null;
      rsDBDetails = null;
    }
  }

  /**
   * For each account with product codes 010 or 011 in the date range, posts each positive minimum
   * charge. The charge is debited from the account and credited to its GL account, each in a new
   * transfer batch. Returns the last batch code created, or 0 when none was.
   */
  public long getProducts(DHash hshParams) throws Exception {
    Date dtRefDate = new Date(-1900, 0, 0);
    String strBankAcquire = hshParams.getString("strBank");
    String strBranchAcquire = hshParams.getString("strBranch");
    String strSchemeAcquire = hshParams.getString("strScheme");
    String strModuleAcquire = hshParams.getString("strModule");
    Date dtFrom = (Date) hshParams.getDate("dtFromDate");
    Date dtTo = (Date) hshParams.getDate("dtToDate");
    String strUserCode = hshParams.getString("strUserCode");
    String strAutriseAcquire = hshParams.getString("strAuthorise");
    Date dtCloseDate = (Date) hshParams.getDate("dtCurrentDate");
    long lngBatchCode = 0;
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    // Formatting and reparsing as dd-MMM-yyyy drops the time of day, so a value at 14:30 becomes
    // midnight of the same day. The whole-day range then matches PRODUCTDATE. Month names follow
    // the default locale.
    String strFrom = sdf.format(dtFrom);
    dtFrom = DateUtil.parseSqlDate(sdf.parse(strFrom));
    String strto = sdf.format(dtTo);
    dtTo = DateUtil.parseSqlDate(sdf.parse(strto));
    DataCtlr dm = null;
    RowSet rs = null, rs1 = null;
    RowSet rsSchemeDefn = null;
    try {
      dm = ((DataCtlrHome) new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome",
                                                      "DataCtlr", DMServers.SERVERIP,
                                                      DMServers.PORTNO,
                                                      DMServers.SERVERNAME)).create();
      TransactionGenerator tg = new TransactionGenerator();
      String pdctdtq =
          "select max(PRODUCTDATE) from products where bank=? and BRANCH=? and MODULE=? and SCHEME=? and PRODUCTDATE>=? and PRODUCTDATE<=? and (PRODUCTCODE='010' OR PRODUCTCODE='011') AND INTERESTPOSTED='Y'";
      Date LstDt = null;
      RowSet rs3 = null;
      try {
        Object[] pdctdtparams = {strBankAcquire, strBranchAcquire,
            strModuleAcquire, strSchemeAcquire, dtFrom, dtTo};
        rs3 = getDataMgr().getRowSet(pdctdtq, pdctdtparams);
        rs3.first();
        LstDt = rs3.getDate(1);
      }
      catch (Exception e) {
        // A failure of this query aborts the run before any charge is posted.
        throw new Exception(e.getMessage());
      }
      String strProDtTyp =
          "select MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN from products where bank=? and BRANCH=? and MODULE=? and SCHEME=? and PRODUCTDATE>=? and PRODUCTDATE<=? and PRODUCTCODE IN ('010','011') group by MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN";
      try {
        Object[] params2 = {strBankAcquire, strBranchAcquire, strModuleAcquire,
            strSchemeAcquire, dtFrom, dtTo};
        rs = getDataMgr().getRowSet(strProDtTyp, params2);
        if (rs == null) {
          throw new Exception("No records in Products");
        }
        else {
          if (rs.first() == false) {
            throw new Exception("No records in Products");
          }
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      rs.beforeFirst();
      while (rs.next()) {
        long lngAccountISN = rs.getLong("ACCOUNTISN");
        String strAccountNo = rs.getString("ACCOUNTNO");
        Hashtable Hash = new Hashtable();
        Hash.put("Bank", strBankAcquire);
        Hash.put("Branch", strBranchAcquire);
        Hash.put("Module", strModuleAcquire);
        Hash.put("Scheme", strSchemeAcquire);
        Hash.put("AccountNo", strAccountNo);
        Hash.put("AccountISN", new Long(lngAccountISN));
        Hash.put("UserCode", strUserCode);
        ArrayList al = new ArrayList();
        // This overwrites lngAcctISN in the caller's hash on every pass, so afterwards it holds
        // the last account's ISN.
        hshParams.putLong("lngAcctISN", lngAccountISN);
        al = getChargeInfo(hshParams);
        RowSet rsGLDetails = null;
        String strGLModule = "", strGLscheme = "", strGLAccountNo = "";
        if (al.size() > 0) {
          for (int k = 0; k < al.size(); k++) {
            Hashtable hsh = (Hashtable) al.get(k);
            long glisn = ( (Long) hsh.get("GLAccountISN")).longValue();
            double dblMnmChrgs = ( (Double) hsh.get("MinimumCharges")).
                doubleValue();
            // Charges of zero or less are skipped, and no batch is created for them.
            if (dblMnmChrgs > 0) {
              try {
                rsGLDetails = getGL(hsh, glisn);
              }
              catch (Exception e) {
                throw new EJBException(
                    "No general Ledger Details found for Charges AT " +
                    strBankAcquire + " and " + strBranchAcquire);
              }
              rsGLDetails.beforeFirst();
              rsGLDetails.next();
              strGLModule = rsGLDetails.getString("Module");
              strGLscheme = rsGLDetails.getString("Scheme");
              strGLAccountNo = rsGLDetails.getString("AccountNo");
              Hashtable GLHash = new Hashtable();
              GLHash.put("Bank", strBankAcquire);
              GLHash.put("Branch", strBranchAcquire);
              GLHash.put("Module", strGLModule);
              GLHash.put("Scheme", strGLscheme);
              GLHash.put("AccountNo", strGLAccountNo);
              GLHash.put("AccountISN", new Long(glisn));
              // Each charge gets its own transfer header. lngBatchCode keeps only the latest, so
              // authorisation below covers only that batch.
              lngBatchCode = createTransferHeader(Hash, strUserCode);
              Hashtable hshDebitResp = new Hashtable();
              hshDebitResp.put("TransBatchNo", new Long(lngBatchCode));
              hshDebitResp.put("InterestAmount", new Double(dblMnmChrgs));
              hshDebitResp.put("Particulars", "To Transfer:Charge On");
              hshDebitResp.put("ExRate", new Double(1.00000));
              hshDebitResp.put("dhExep", new DHash());
              hshDebitResp.put("TL", "T");
              hshDebitResp.put("strTxnStatus", "T");
              // The same response table feeds the debit and the credit. They share batch number,
              // amount and rate 1.0, and only Particulars changes between the two calls.
              tg.postInterestDebit(Hash, Hash, hshDebitResp, strUserCode);
              hshDebitResp.put("Particulars", "By Transfer:Charge On");
              tg.generateTransferCredit(Hash, GLHash, hshDebitResp,
                                        strUserCode);
            }
          }
        }
      }
      if (strAutriseAcquire.equalsIgnoreCase("Y")) {
        // Authorisation runs only when the caller passed "Y" and at least one charge batch was
        // created.
        if (lngBatchCode != 0) {
          Vector params = new Vector();
          Vector paramvalue = new Vector();
          // The type list and the value list must stay in the same order and length. The eight
          // values are bank, branch, close date, "A", "SYS", batch code, "T" and an empty string.
          params.addElement("String");
          params.addElement("String");
          params.addElement("Date");
          params.addElement("String");
          params.addElement("String");
          params.addElement("long");
          params.addElement("String");
          params.addElement("String");
          paramvalue.addElement(strBankAcquire);
          paramvalue.addElement(strBranchAcquire);
          paramvalue.addElement(sdf.format(dtCloseDate));
          paramvalue.addElement("A");
          paramvalue.addElement("SYS");
          paramvalue.addElement(String.valueOf(lngBatchCode));
          paramvalue.addElement("T");
          paramvalue.addElement("");
          try {
            dm.callProcedure(9002, params, paramvalue);
          }
          catch (Exception e) {
            // The procedure's own message is dropped here.
            throw new EJBException("Failed TO Authorise");
          }
        }
      }
      // This runs whether or not anything was posted. "Y" comes first, followed by bank, branch,
      // module, scheme and the truncated date range.
      Vector vtWhereParams = new Vector();
      Vector vtWhereVals = new Vector();
      vtWhereParams.addElement("String");
      vtWhereParams.addElement("String");
      vtWhereParams.addElement("String");
      vtWhereParams.addElement("String");
      vtWhereParams.addElement("String");
      vtWhereParams.addElement("Date");
      vtWhereParams.addElement("Date");
      vtWhereVals.addElement("Y");
      vtWhereVals.addElement(strBankAcquire);
      vtWhereVals.addElement(strBranchAcquire);
      vtWhereVals.addElement(strModuleAcquire);
      vtWhereVals.addElement(strSchemeAcquire);
      vtWhereVals.addElement(dtFrom);
      vtWhereVals.addElement(dtTo);
      try {
        dm.updateRecord(10313, vtWhereParams, vtWhereVals);
      }
      catch (Exception e) {
        throw new Exception(e.getMessage());
      }
      return lngBatchCode;
    } finally {
      sdf = null;
      dm = null;
      rs = null;
      rsSchemeDefn = null;
    }
  }
}
