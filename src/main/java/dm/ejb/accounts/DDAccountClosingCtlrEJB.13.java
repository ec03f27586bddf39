package dm.ejb.accounts;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.trans.GenerateTransferFromClosingCtlr;
import dm.ejb.trans.GenerateTransferFromClosingCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

import unnamed.BankAccountService;
import unnamed.TransactionGenerator;

public class DDAccountClosingCtlrEJB implements SessionBean {
  public static Class remoteClass2;
  public static Class homeClass2;

  // ------------------------------------------------------------------
  // Transaction posting for closing
  // ------------------------------------------------------------------
  /**
   * Posts the closing transactions of a term deposit: charges, maturity amount,
   * interest and the payout (mode "transfer" posts by transfer, any other mode by cash).
   * When no closing authorisation is required the closing is authorised at once.
   */

  public Hashtable addTransactionTD(
      ArrayList arrList
  ) throws Exception {
    int i;
    long lngCash = 0;
    GenerateTransferFromClosingCtlr generateTransfer = null;

    long lngTrans = 0;
    Hashtable tblGL = new Hashtable();

    // The argument list is positional: 0 base details, 1 GL rows for charges, 2 charge amounts, 3
    // interest and closing details, 4 the exception hash passed to every posting. The GL list and
    // the charge list are read in parallel by index, so the charge list needs at least as many
    // entries as the GL list.
    Hashtable baseDetail = (Hashtable) arrList.get(0);
    ArrayList glTable = (ArrayList) arrList.get(1);
    ArrayList chargeTable = (ArrayList) arrList.get(2);
    Hashtable interestDetail = (Hashtable) arrList.get(3);
    DHash dhExcep = (DHash) arrList.get(4);

    MainCtlr      mainCtlr    = null;

    try {
      EJBHomeCache ch = new EJBHomeCache();
      MainCtlrHome      mainHome          = (MainCtlrHome) ch.getHome("dm.ejb.common.MainCtlrHome", "MainCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      mainCtlr = mainHome.create();
      TransactionGenerator tr = new TransactionGenerator();
      GenerateTransferFromClosingCtlrHome genTransferHome = (GenerateTransferFromClosingCtlrHome) ch.getHome("dm.ejb.trans.GenerateTransferFromClosingCtlrHome", "GenerateTransferFromClosingCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      generateTransfer = genTransferHome.create();
      String strBank = (String) baseDetail.get("Bank");
      String strBranch = (String) baseDetail.get("Branch");
      String strModule = (String) baseDetail.get("Module");
      String strScheme = (String) baseDetail.get("Scheme");
      String strAcctNo = (String) baseDetail.get("AccountNo");
      // AccountISN must be a Long and every amount below must be a Double, or the cast throws
      // ClassCastException and the whole call fails with an EJBException.
      long lngAccountISN = ((Long) baseDetail.get("AccountISN")).longValue();
      String strLogUser = (String) baseDetail.get("UserCode");
      String strMode1 = (String) interestDetail.get("strMode");
      String strCurrCode = (String) interestDetail.get("strCurrCode");
      double strPayableAmt3 = ((Double) interestDetail.get("PayableAmount")).doubleValue();
      double dblExRate = ((Double) interestDetail.get("dblExRate")).doubleValue();
      String strCheck = (String) interestDetail.get("strCheckInterest");
      String strUnchbl = (String) interestDetail.get("strUnch");
      double totalCharge = ((Double) interestDetail.get("dblTotalCharges")).doubleValue();
      double totalExtraInt = ((Double) interestDetail.get("dblExtraCharges")).doubleValue();
      double intAmtPayLocal = ((Double) interestDetail.get("dblintpayablelocal")).doubleValue();
      double intAmtPay = ((Double) interestDetail.get("dblTotalInterestAmount")).doubleValue();
      double tdPayableAmount = ((Double) interestDetail.get("dblTDAmountPayable")).doubleValue();
      String strGenerate = "F";
      // One transfer batch is opened before anything is posted, and every transfer leg below
      // carries this batch number. It is opened even when no leg is posted.
      lngTrans = createTransferHeader(baseDetail, strLogUser);
      // Charges are posted only when the payable amount still exceeds all charges. For example,
      // payable 1000, charges 50 and extra 20 leave 930 > 0, so the charges are posted.
      if ((strPayableAmt3 - (totalCharge + totalExtraInt)) > 0.0 && glTable.size() > 0) {
        for (i = 0; i < glTable.size(); i++) {
          // This is set as soon as the loop runs, even when every charge is zero and nothing is
          // posted for it.
          strGenerate = "TRUE";
          Hashtable tempHashAmt = (Hashtable) glTable.get(i);
          long lngGLIntChargesGLISN = ((Long) tempHashAmt.get("GLAccountISN")).longValue();
          double dblCharges = ((Double) ((Hashtable) chargeTable.get(i)).get("Charges")).doubleValue();
          // Charge rows of zero or less are skipped, so their GL row is never read.
          if (dblCharges > 0.00) {
            RowSet             rsGL;

            try {
              rsGL = getGL(tempHashAmt, lngGLIntChargesGLISN);
            } catch (Exception sqlE) {
              throw new Exception("No general Ledger Details found for Charges AT " + strBank + " and " + strBranch);
            }
            // Only the first GL row is used. If the lookup returns no rows, reading the columns
            // throws.
            rsGL.beforeFirst();
            rsGL.next();
            String strGLModule = rsGL.getString("Module");
            String strGLScheme = rsGL.getString("Scheme");
            String strGLAcctNo = rsGL.getString("AccountNo");
            Hashtable acctHash = new Hashtable();
            acctHash.put("Bank", strBank);
            acctHash.put("Branch", strBranch);
            acctHash.put("Module", strGLModule);
            acctHash.put("Scheme", strGLScheme);
            acctHash.put("AccountNo", strGLAcctNo);
            acctHash.put("AccountISN", new Long(lngGLIntChargesGLISN));
            Hashtable interestBaseDetails = new Hashtable();
            interestBaseDetails.put("TransBatchNo", new Long(lngTrans));
            interestBaseDetails.put("InterestAmount", new Double(dblCharges));
            interestBaseDetails.put("Particulars", "To Transfer:Charge On");
            interestBaseDetails.put("ExRate", new Double(dblExRate));
            interestBaseDetails.put("dhExep", dhExcep);

            tr.postInterestDebit(baseDetail, baseDetail, interestBaseDetails, strLogUser);

            interestBaseDetails.put("Particulars", "By Transfer:Charge On");

            tr.generateTransferCredit(baseDetail, acctHash, interestBaseDetails, strLogUser);
          }

        }
      }

      RowSet rsSch    = getSchemeRs(strBank, strBranch, strModule, strScheme);

      rsSch.beforeFirst();
      rsSch.next();
      // The scheme row supplies three GL heads: provision, interest payable and maturity deposit.
      long strIntProvHeadGLISN = rsSch.getLong("IntPrvnAcISN");
      long strINTPAYGLISN      = rsSch.getLong("InterestAcISN");
      long strMaturityGLISN    = rsSch.getLong("MatDepAccountISN");
      RowSet rsMatHead = null;

      try {
        // rsMatHead holds the provision head row, and rsPrmHead below holds the maturity head row.
        // The interest legs below use rsMatHead.
        rsMatHead = getGL(baseDetail, strIntProvHeadGLISN);
      } catch (Exception esqle) {
        throw new Exception("Records Not found in General LedgerTable For Provision Head");
      }
      rsMatHead.beforeFirst();
      rsMatHead.next();
      RowSet rsIntHead = null;
      try {
        rsIntHead = getGL(baseDetail, strINTPAYGLISN);
      } catch (Exception esqle) {
        throw new Exception("Records Not found in General LedgerTable For Interest");
      }
      rsIntHead.beforeFirst();
      rsIntHead.next();
      RowSet rsPrmHead = null;
      try {
        rsPrmHead = getGL(baseDetail, strMaturityGLISN);
      } catch (Exception esqle) {
        throw new Exception("Records Not found in General LedgerTable For Maturity Head");
      }
      rsPrmHead.beforeFirst();
      rsPrmHead.next();
      System.out.println("00000000000000000000000000");
      String strTransferModule = "";
      String strTransferScheme = "";
      String strTransferAccNo  = "";
      // The transfer target comes from the closing temp row. When there is none, the particulars
      // read "-//". For example, "SB", "01" and "123" give "-SB/01/123".
      RowSet rsClosTmp = generateTransfer.getClosingTemp(strBank, strBranch, lngAccountISN);
      if (rsClosTmp != null) {
        rsClosTmp.beforeFirst();
        if (rsClosTmp.next()) {
          strTransferModule = rsClosTmp.getString("TransferModule");
          strTransferScheme = rsClosTmp.getString("TransferScheme");
          strTransferAccNo  = rsClosTmp.getString("TRANSFERACCOUNTNO").trim();
        }
      }
      String strParticular = "-" + strTransferModule + "/" + strTransferScheme + "/" + strTransferAccNo;
      System.out.println("00000000000000000000000000->strParticular=>" + strParticular);
      // The deposit amount payable is debited to the maturity head and posted to the account,
      // using the same "Cl:" particulars.
      if (tdPayableAmount > 0) {
        strGenerate = "TRUE";
        String strGLModule = rsPrmHead.getString("Module");
        String strGLScheme = rsPrmHead.getString("Scheme");
        String strGLAcctNo = rsPrmHead.getString("AccountNo");
        long lngGlAcctISN = rsPrmHead.getLong("AccountISN");
        Hashtable deboltAcct = new Hashtable();
        deboltAcct.put("Bank", strBank);
        deboltAcct.put("Branch", strBranch);
        deboltAcct.put("Module", strGLModule);
        deboltAcct.put("AccountNo", strGLAcctNo);
        deboltAcct.put("Scheme", strGLScheme);
        deboltAcct.put("AccountISN", new Long(lngGlAcctISN));
        Hashtable crIntAmtDtls = new Hashtable();
        crIntAmtDtls.put("TransBatchNo", new Long(lngTrans));
        crIntAmtDtls.put("InterestAmount", new Double(tdPayableAmount));
        crIntAmtDtls.put("Particulars", "To Cl:" + strParticular);
        crIntAmtDtls.put("ExRate", new Double(dblExRate));
        crIntAmtDtls.put("dhExep", dhExcep);

        tr.generateTransferDebit(baseDetail, deboltAcct, crIntAmtDtls, strLogUser);

        crIntAmtDtls.put("Particulars", "By Cl:" + strParticular);

        tr.postInterestDebit(baseDetail, baseDetail, crIntAmtDtls, strLogUser);

      }
      // When no part of the interest is local, all of it is debited to the interest head.
      // Otherwise, and only when the total exceeds the local part, the difference comes from the
      // interest head and the local part from the provision head. For example, 150 total with 100
      // local debits 50 and 100. The account is credited with the full total either way.
      if (intAmtPay > 0) {
        strGenerate = "TRUE";
        if (intAmtPayLocal == 0) {
          Hashtable debitAcct = new Hashtable();
          debitAcct.put("Bank", strBank);
          debitAcct.put("Branch", strBranch);
          debitAcct.put("Module", rsIntHead.getString("Module"));
          debitAcct.put("AccountNo", rsIntHead.getString("AccountNo"));
          debitAcct.put("Scheme", rsIntHead.getString("Scheme"));
          debitAcct.put("AccountISN", new Long(rsIntHead.getLong("AccountISN")));
          Hashtable debitAmt = new Hashtable();
          debitAmt.put("TransBatchNo", new Long(lngTrans));
          debitAmt.put("InterestAmount", new Double(intAmtPay));
          debitAmt.put("Particulars", "To Transfer:Interest On");
          debitAmt.put("ExRate", new Double(dblExRate));
          debitAmt.put("dhExep", dhExcep);

          tr.generateTransferDebit(baseDetail, debitAcct, debitAmt, strLogUser);
        } else {
          if (intAmtPay > intAmtPayLocal) {
            double lngDueNetAmt = (intAmtPay - intAmtPayLocal);
            Hashtable debitAcct = new Hashtable();
            debitAcct.put("Bank", strBank);
            debitAcct.put("Branch", strBranch);
            debitAcct.put("Module", rsIntHead.getString("Module"));
            debitAcct.put("AccountNo", rsIntHead.getString("AccountNo"));
            debitAcct.put("Scheme", rsIntHead.getString("Scheme"));
            debitAcct.put("AccountISN", new Long(rsIntHead.getLong("AccountISN")));
            Hashtable debitAmt = new Hashtable();
            debitAmt.put("TransBatchNo", new Long(lngTrans));
            debitAmt.put("InterestAmount", new Double(lngDueNetAmt));
            debitAmt.put("Particulars", "To Transfer:Interest On");
            debitAmt.put("ExRate", new Double(dblExRate));
            debitAmt.put("dhExep", dhExcep);

            tr.generateTransferDebit(baseDetail, debitAcct, debitAmt, strLogUser);
            Hashtable debitAcct1 = new Hashtable();
            debitAcct1.put("Bank", strBank);
            debitAcct1.put("Branch", strBranch);
            debitAcct1.put("Module", rsMatHead.getString("Module"));
            debitAcct1.put("AccountNo", rsMatHead.getString("AccountNo"));
            debitAcct1.put("Scheme", rsMatHead.getString("Scheme"));
            debitAcct1.put("AccountISN", new Long(rsMatHead.getLong("AccountISN")));
            Hashtable debitAmt1 = new Hashtable();
            debitAmt1.put("TransBatchNo", new Long(lngTrans));
            debitAmt1.put("InterestAmount", new Double(intAmtPayLocal));
            debitAmt1.put("Particulars", "To Transfer:Interest On");
            debitAmt1.put("ExRate", new Double(dblExRate));
            debitAmt1.put("dhExep", dhExcep);

            tr.generateTransferDebit(baseDetail, debitAcct1, debitAmt1, strLogUser);
          }
        }

        Hashtable crdtAmt = new Hashtable();
        crdtAmt.put("TransBatchNo", new Long(lngTrans));
        crdtAmt.put("InterestAmount", new Double(intAmtPay));
        crdtAmt.put("Particulars", " By Transfer:Interest On");
        crdtAmt.put("ExRate", new Double(dblExRate));
        crdtAmt.put("dhExep", dhExcep);

        tr.postInterestCredit(baseDetail, baseDetail, crdtAmt, strLogUser);
      }
      if (strPayableAmt3 > 0) {
        // This check is case-sensitive and must be exactly "transfer". Any other mode, including
        // null-safe variants in other case, takes the cash path. The TransBatchNo check below
        // ignores case.
        if (strMode1.equals("transfer")) {
          Hashtable crdtAmt = new Hashtable();
          crdtAmt.put("TransBatchNo", new Long(lngTrans));
          crdtAmt.put("InterestAmount", new Double(strPayableAmt3));
          crdtAmt.put("Particulars", "To Cl:" + strParticular);
          crdtAmt.put("ExRate", new Double(dblExRate));
          crdtAmt.put("dhExep", dhExcep);

          tr.postInterestDebit(baseDetail, baseDetail, crdtAmt, strLogUser);
          baseDetail.put("dhExep", dhExcep);
          System.out.println("before generate closing in addTransactionTL 4$$$$$$$$$$$$$$$$$$$$$$");
          // The exception hash is added to the base details before generateClosing, so that call
          // receives it through baseDetail.
          generateClosing(lngTrans, baseDetail, strLogUser);
        } else {
          // TokenNo is read only on the cash path, and it must be present there as a Long.
          long lngTokenNo = ((Long) interestDetail.get("TokenNo")).longValue();
          lngCash = createCashHeader(baseDetail, strLogUser, lngTokenNo);
          Hashtable cashDetail = new Hashtable();
          cashDetail.put("TransBatchNo", new Long(lngTrans));
          cashDetail.put("BatchNo", new Long(lngCash));
          cashDetail.put("PayableAmount", new Double(strPayableAmt3));
          cashDetail.put("InstrumentCode", "C");
          cashDetail.put("TokenNo", new Long(lngTokenNo));
          cashDetail.put("ExRate", new Double(dblExRate));
          cashDetail.put("dhExep", dhExcep);

          tr.postCashClosure(baseDetail, baseDetail, cashDetail, strLogUser);
        }
      }
      // When no interest is payable but a local amount exists, that amount is moved from the
      // interest head to the provision head. The account itself is not touched.
      if (intAmtPay == 0 && intAmtPayLocal > 0) {
        strGenerate = "TRUE";
        Hashtable debitAcct = new Hashtable();
        debitAcct.put("Bank", strBank);
        debitAcct.put("Branch", strBranch);
        debitAcct.put("Module", rsIntHead.getString("Module"));
        debitAcct.put("AccountNo", rsIntHead.getString("AccountNo"));
        debitAcct.put("Scheme", rsIntHead.getString("Scheme"));
        debitAcct.put("AccountISN", new Long(rsIntHead.getLong("AccountISN")));
        Hashtable creditAcct = new Hashtable();
        creditAcct.put("Bank", strBank);
        creditAcct.put("Branch", strBranch);
        creditAcct.put("Module", rsMatHead.getString("Module"));
        creditAcct.put("AccountNo", rsMatHead.getString("AccountNo"));
        creditAcct.put("Scheme", rsMatHead.getString("Scheme"));
        creditAcct.put("AccountISN", new Long(rsMatHead.getLong("AccountISN")));
        Hashtable debitAmt = new Hashtable();
        debitAmt.put("TransBatchNo", new Long(lngTrans));
        debitAmt.put("InterestAmount", new Double(intAmtPayLocal));
        debitAmt.put("Particulars", "To Transfer:Interest On");
        debitAmt.put("ExRate", new Double(dblExRate));
        debitAmt.put("dhExep", dhExcep);
        Hashtable crdtAmt = new Hashtable();
        crdtAmt.put("TransBatchNo", new Long(lngTrans));
        crdtAmt.put("InterestAmount", new Double(intAmtPayLocal));
        crdtAmt.put("Particulars", "By Transfer:Interest On");
        crdtAmt.put("ExRate", new Double(dblExRate));
        crdtAmt.put("dhExep", dhExcep);

        tr.generateTransferDebit(baseDetail, debitAcct, debitAmt, strLogUser);
        tr.generateTransferCredit(baseDetail, creditAcct, crdtAmt, strLogUser);
      }
      String strCustId = (String) interestDetail.get("strCustId");
      String strReason = (String) interestDetail.get("strReason");
      long lngCustomerISN = ((Long) interestDetail.get("CustomerISN")).longValue();
      Hashtable primCustomer = new Hashtable();
      primCustomer.put("CustomerID", strCustId);
      primCustomer.put("CustomerISN", new Long(lngCustomerISN));
      Hashtable authRejInfo = new Hashtable();
      authRejInfo.put("UserID", strLogUser);
      authRejInfo.put("Reason", strReason);
      Hashtable dtnAmt = new Hashtable();
      dtnAmt.put("InterestAmount", new Double(intAmtPay));
      dtnAmt.put("PenalInterest", new Double(totalCharge));
      dtnAmt.put("PayableAmount", new Double(strPayableAmt3));
      dtnAmt.put("CashBatchNo", new Long(lngCash));
      // The payment mode follows whether a cash batch was created, not the requested mode.
      if (lngCash == 0)
        dtnAmt.put("PaymentMode", "T");
      else
        dtnAmt.put("PaymentMode", "C");

      // The transfer batch is recorded only when some leg set strGenerate or the mode is transfer.
      // Otherwise 0 is stored, although a header was created.
      if (strGenerate.equalsIgnoreCase("TRUE") || strMode1.equalsIgnoreCase("transfer"))
        dtnAmt.put("TransBatchNo", new Long(lngTrans));
      else
        dtnAmt.put("TransBatchNo", new Long(0));

      // The closing details are recorded before authorisation, so they exist even when
      // authorisation fails below.
      actualAddition(baseDetail, primCustomer, authRejInfo, dtnAmt);
      String strCloseAuthReqd = (String) interestDetail.get("strCloseAuthReqd");
      Date dateCurrentDate = (Date) interestDetail.get("dtCurrentDate");

      // Any value other than "Y", in any case, authorises the closing at once. A missing value
      // throws NullPointerException.
      if (!strCloseAuthReqd.equalsIgnoreCase("Y")) {
        String strAccountStatus = (String) interestDetail.get("strAccountStatus");
        // The same handle string goes into both the lock request and the locking field values. The
        // two must match.
        String strLockHandleID  = "erer";
        DHash dataToBeLocked = new DHash();
        // Batch numbers are added only when that batch was created. 0 means none.
        if (lngTrans != 0)
          dataToBeLocked.putLong("TrBtchNo", lngTrans);
        if (lngCash != 0)
          dataToBeLocked.putLong("CshBtchNo", lngCash);
        dataToBeLocked.putString("strBank", strBank);
        dataToBeLocked.putString("strBranch", strBranch);
        dataToBeLocked.putDate("dtCurrentDate", dateCurrentDate);
        dataToBeLocked.putString("strLockHandleID", strLockHandleID);

        // Element 0 of the result holds the rows to delete and element 1 the rows to insert.
        // forLocking must keep the order deletes, inserts, field values, types. The values and
        // types vectors are parallel.
        ArrayList toBeUpdated = mainCtlr.getToBeLockedRows(dataToBeLocked);
        DHash tobeDeleted = (DHash) toBeUpdated.get(0);
        DHash toBeInserted = (DHash) toBeUpdated.get(1);
        Vector fieldValues = new Vector();
        Vector types = new Vector();
        fieldValues.addElement(strLockHandleID);
        fieldValues.addElement("lockrows");
        types.addElement("String");
        types.addElement("String");
        ArrayList forLocking = new ArrayList();
        forLocking.add(tobeDeleted);
        forLocking.add(toBeInserted);
        forLocking.add(fieldValues);
        forLocking.add(types);
        DHash dhArgs = new DHash();
        dhArgs.putString("strBank", strBank);
        dhArgs.putString("strBranch", strBranch);
        dhArgs.putDate("dtCurrentDate", dateCurrentDate);
        dhArgs.putString("strAuthCan", "A");
        dhArgs.putString("strUserID", strLogUser);
        dhArgs.putLong("lngAcctISN", lngAccountISN);
        dhArgs.putString("strPrevious", strAccountStatus);
        Hashtable hshRet = authClose(dhArgs, forLocking);
        String strRet = (String) hshRet.get("Code");
        // "-1" is the only failure code checked. Any other code goes on to update the close
        // details.
        if (strRet.equals("-1")) {
          throw new Exception("Authorisation / Rejection Process failed");
        } else {
          // Both update overloads run, one keyed by bank and user and the other by a DHash
          // carrying the current date. Their result is not checked.
          updateACCloseDetails(strBank, strLogUser, lngAccountISN);
          DHash dhTxn = new DHash();
          dhTxn.putString("strBank", strBank);
          dhTxn.putDate("dtCurrDate", dateCurrentDate);
          dhTxn.putLong("lngAccountISN", lngAccountISN);
          boolean boolStatus = updateACCloseDetails(dhTxn);
        }
      }

      // The caller receives both batch numbers. A cash batch of 0 means the payout went by
      // transfer.
      tblGL.put("lngCash", new Long(lngCash));
      tblGL.put("lngTrans", new Long(lngTrans));
    } catch (Exception e) {
      // Every failure is rethrown as an EJBException carrying only the message, so the original
      // exception type and stack are not kept.
      throw new EJBException(e.getMessage());
    } finally {
      chargeTable = null;
      glTable = null;
      generateTransfer = null;
      mainCtlr = null;
    }
    return tblGL;
  }

  /**
   * Returns true on success. A failure in the service propagates as an exception, so false is
   * never returned.
   */
  public boolean insertTDInterest(
      DHash tdDetail
  ) throws Exception {
    BankAccountService baService = new BankAccountService();
    try {
      baService.addTdIntPayHistory(tdDetail);
      return true;
    } finally {
      baService = null;
    }
  }

  /**
   * This is a guard despite its name. It throws when any Transactions row exists for the account
   * and returns normally when there are none.
   */
  public void getTransactionDetails(long lngAcctISN) throws Exception {
    DataCtlr          dataCtlr     = null;
    DataCtlrHome      dataHome     = null;
    RowSet            glxactionDetail = null;
    String            strSQL       = null;
    EJBHomeCache      hc           = null;

    try {
      hc = new EJBHomeCache();
      dataHome = (DataCtlrHome)hc.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      dataCtlr = dataHome.create();
      // The ISN is a long concatenated into the SQL, so no quoting applies.
      strSQL = "select * from Transactions where AccountISN =" + lngAcctISN;
      glxactionDetail = dataCtlr.getRowSet(strSQL);

      glxactionDetail.beforeFirst();
      if(glxactionDetail.next()) {
        throw new Exception("Transactions exist for the account");
      }
    } finally {
      hc = null;
    }
  }

  /**
   * This guard works like the one above, but it ignores TransferDetail rows whose TXNSTATUS is
   * 'R'.
   */
  public void getTransferDetails(long lngAcctISN) throws Exception {
    DataCtlr          dataCtlr     = null;
    DataCtlrHome      dataHome     = null;
    String            strSQL       = null;
    EJBHomeCache      hc           = null;
    RowSet            rsTDetail= null;

    try {
      hc = new EJBHomeCache();
      dataHome = (DataCtlrHome)hc.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      dataCtlr = dataHome.create();
      strSQL = "select * from TransferDetail where AccountISN =" + lngAcctISN+" AND TXNSTATUS <> 'R'";
      rsTDetail = dataCtlr.getRowSet(strSQL);

      rsTDetail.beforeFirst();
      if(rsTDetail != null && rsTDetail.next()) {
        throw new Exception("Transactions exist for the account");
      }
    } finally {
      hc          = null;
    }
  }

  /**
   * This guard works like the one above for CashTxnBatchLine, again ignoring status 'R'.
   */
  public void getCashXactionBatchLineDetails(long lngAcctISN)  throws Exception {
    DataCtlr          dataCtlr        = null;
    DataCtlrHome      dataHome        = null;
    RowSet            cashTxnLine = null;
    String            strSQL          = null;
    EJBHomeCache      hc              = null;

    try {
      hc = new EJBHomeCache();
      dataHome = (DataCtlrHome)hc.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      dataCtlr = dataHome.create();
      strSQL = "select * from CashTxnBatchLine where AccountISN =" + lngAcctISN+" AND TXNSTATUS <> 'R'";
      // A failed query is treated as no rows, so only a successful query that returns a row blocks
      // the account.
      try {
        cashTxnLine = dataCtlr.getRowSet(strSQL);
      } catch (Exception e) {
        cashTxnLine = null;
      }

      // first() returns false on an empty set, so an empty result passes the guard.
      if(cashTxnLine!=null && (cashTxnLine.first())) {
        throw new Exception("Transactions exist for the account");
      }
    } finally {
      hc = null;
    }
  }

}
