package dm.ejb.accounts;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.trans.GenerateTransferFromClosingCtlr;
import dm.ejb.trans.GenerateTransferFromClosingCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

import unnamed.TransactionGenerator;

public class DDAccountClosingCtlrEJB
  implements SessionBean
{
  private SessionContext sessionContext;
  public static Class homeClass2;
  public static Class remoteClass2;

  /**
   * Expects inputList in a fixed order: 0 account details, 1 charge GL entries, 2 charges, 3
   * closing details, 4 interest entries, 5 DD charge map, 6 exception hash, 7 token/GL hash.
   * Returns strTypeOfTxn, lngCash and lngTrans.
   */
  public Hashtable addTransactionDD(ArrayList inputList)
    throws Exception
  {
    System.out.println("IN METHOD ADDTRANSACTIONDD==============>");
    // Zero means no transfer header exists yet; the first voucher that needs one creates it, and
    // every later voucher shares that batch.
    long transferBatchNo = 0L;
    long cashBatchNo = 0L;
    DHash exceptionHash = null;
    RowSet schemeRowSet = null;
    Hashtable tokenDetails = null;
    Hashtable accountDetails = (Hashtable)inputList.get(0);
    ArrayList chargeGLList = (ArrayList)inputList.get(1);
    ArrayList chargeList = (ArrayList)inputList.get(2);
    Hashtable closingDetails = (Hashtable)inputList.get(3);
    ArrayList interestList = (ArrayList)inputList.get(4);
    HashMap ddChargeMap = (HashMap)inputList.get(5);
    exceptionHash = (DHash)inputList.get(6);
    Hashtable result = new Hashtable();
    TransactionGenerator generator = null;
    String transferParticulars = "";
    try
    {
      EJBHomeCache homeCache = new EJBHomeCache();
      MainCtlrHome mainCtlrHome = (MainCtlrHome)homeCache.getHome("dm.ejb.common.MainCtlrHome", "MainCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      MainCtlr mainCtlr = mainCtlrHome.create();
      generator = new TransactionGenerator();
      GenerateTransferFromClosingCtlrHome closingCtlrHome = (GenerateTransferFromClosingCtlrHome)homeCache.getHome("dm.ejb.trans.GenerateTransferFromClosingCtlrHome", "GenerateTransferFromClosingCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      GenerateTransferFromClosingCtlr closingCtlr = closingCtlrHome.create();
      String bank = (String)accountDetails.get("Bank");
      String branch = (String)accountDetails.get("Branch");
      String module = (String)accountDetails.get("Module");
      String scheme = (String)accountDetails.get("Scheme");
      String accountNo = (String)accountDetails.get("AccountNo");
      String trimmedAccountNo = accountNo.trim();
      long accountISN = ((Long)accountDetails.get("AccountISN")).longValue();
      String userCode = (String)accountDetails.get("UserCode");
      String mode = (String)closingDetails.get("strMode");
      String currCode = (String)closingDetails.get("strCurrCode");
      double payableAmount = ((Double)closingDetails.get("PayableAmount")).doubleValue();
      double exRate = ((Double)closingDetails.get("dblExRate")).doubleValue();
      String checkInterest = (String)closingDetails.get("strCheckInterest");
      String vouchersPosted = "F";
      double bcttAmount = 0.0D;
      if (closingDetails.containsKey("BCTTAmount")) {
        bcttAmount = ((Double)closingDetails.get("BCTTAmount")).doubleValue();
      }
      String query = "";
      // quotes in the values are doubled so they stay inside the SQL literals
      query = "SELECT NVL(DAILYDEPOSIT,'N') DAILYDEPOSIT FROM SCHEMEDEFINITIONS WHERE BANK ='" + String.valueOf(bank).replace("'", "''") + "' AND    BRANCH = '" + String.valueOf(branch).replace("'", "''") + "' AND MODULE ='" + String.valueOf(module).replace("'", "''") + "' AND SCHEME ='" + String.valueOf(scheme).replace("'", "''") + "'";
      DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
      schemeRowSet = dataCtlrHome.create().getRowSet(query);
      schemeRowSet.first();
      // NVL makes a null flag read as N. Only the first row is read, and the type is stored in
      // accountDetails as well, where the later postings read it.
      if (schemeRowSet.getString("DAILYDEPOSIT").equalsIgnoreCase("Y"))
      {
        accountDetails.put("strTypeOfTxn", "PYG");
        result.put("strTypeOfTxn", "PYG");
      }
      else
      {
        accountDetails.put("strTypeOfTxn", "C");
        result.put("strTypeOfTxn", "C");
      }
      tokenDetails = new Hashtable();
      tokenDetails.put("Bank", bank);
      tokenDetails.put("Branch", branch);
      // Tokens are fetched across all modules, not just the account's.
      tokenDetails.put("Module", "ALL");
      tokenDetails.put("Scheme", scheme);
      tokenDetails.put("AccountNo", accountNo);
      tokenDetails.put("AccountISN", new Long(accountISN));
      tokenDetails.put("UserCode", userCode);
      DHash tokenHash = (DHash)inputList.get(7);
      // Index 7 plays two roles by size: exactly one entry carries a token number to fetch, more
      // than one is a GL record inserted at the end.
      if (tokenHash.size() == 1) {
        getTokens(tokenHash.getLong("TokenNo"), tokenDetails, true);
      }
      if (chargeGLList.size() > 0)
      {
        for (int i = 0; i < chargeGLList.size(); i++)
        {
          // Set on every entry, even when the amount is not positive, so a non-empty list alone
          // marks vouchers as posted.
          vouchersPosted = "TRUE";
          Hashtable chargeGL = (Hashtable)chargeGLList.get(i);
          long glAccountISN = ((Long)chargeGL.get("GLAccountISN")).longValue();
          // Charges are matched to GL entries by the same index, so chargeList must be at least as
          // long as chargeGLList.
          double charges = ((Double)((Hashtable)chargeList.get(i)).get("Charges")).doubleValue();
          if (charges > 0.0D)
          {
            RowSet glRowSet = null;
            try
            {
              glRowSet = getGL(chargeGL, glAccountISN);
            }
            catch (Exception e)
            {
              // Any lookup failure is reported as missing GL details for this bank and branch.
              throw new EJBException("No general Ledger Details found for Charges AT " + bank + " and " + branch);
            }
            // Moves to the first row; only that row's GL head is used.
            glRowSet.beforeFirst();
            glRowSet.next();
            String glModule = glRowSet.getString("Module");
            String glScheme = glRowSet.getString("Scheme");
            String glAccountNo = glRowSet.getString("AccountNo");
            Hashtable glAccount = new Hashtable();
            glAccount.put("Bank", bank);
            glAccount.put("Branch", branch);
            glAccount.put("Module", glModule);
            glAccount.put("Scheme", glScheme);
            glAccount.put("AccountNo", glAccountNo);
            glAccount.put("AccountISN", new Long(glAccountISN));
            if (transferBatchNo == 0L) {
              transferBatchNo = createTransferHeader(accountDetails, userCode);
            }
            System.out.println("after createtransferheader" + transferBatchNo);
            Hashtable chargeVoucher = new Hashtable();
            chargeVoucher.put("TransBatchNo", new Long(transferBatchNo));
            chargeVoucher.put("InterestAmount", new Double(charges));
            chargeVoucher.put("Particulars", "To Transfer:Charge On");
            chargeVoucher.put("ExRate", new Double(exRate));
            chargeVoucher.put("dhExep", exceptionHash);
            generator.postInterestDebit(accountDetails, accountDetails, chargeVoucher, userCode);
            // The same hash is reused for both legs, so the debit must be posted before
            // Particulars is overwritten for the credit.
            chargeVoucher.put("Particulars", "By Transfer:Charge On");
            generator.generateTransferCredit(accountDetails, glAccount, chargeVoucher, userCode);
          }
        }
      }
      ArrayList chargeArgs = new ArrayList();
      chargeArgs.add(new Long(transferBatchNo));
      chargeArgs.add(new Double(exRate));
      // Cheques are surrendered before DD charges are posted.
      surrCheque(bank, branch, accountISN);
      // postDDCharges receives the current batch number (possibly 0) and returns the one to use
      // from here on, so it may create the transfer header itself.
      transferBatchNo = postDDCharges(chargeArgs, ddChargeMap, accountDetails, exceptionHash);
      // Interest is posted only when the flag reads true, ignoring case.
      if (checkInterest.equalsIgnoreCase("true")) {
        for (int i = 0; i < interestList.size(); i++)
        {
          vouchersPosted = "TRUE";
          Hashtable interestDetails = (Hashtable)interestList.get(i);
          String productCode = (String)interestDetails.get("strProductCodeProd");
          long intGLISN = ((Long)interestDetails.get("lngIntGLISN")).longValue();
          String intGLModule = (String)interestDetails.get("strIntGLModule");
          String intGLScheme = (String)interestDetails.get("strIntGLScheme");
          String intGLAccountNo = (String)interestDetails.get("strIntGLAccountNo");
          String debitCredit = (String)interestDetails.get("strDebitCredit");
          double interestAmount = ((Double)interestDetails.get("dblTotalInterestAmount")).doubleValue();
          if (interestAmount > 0.0D)
          {
            try
            {
              getGL(accountDetails, intGLISN);
            }
            catch (Exception e)
            {
              throw new Exception("No general Ledger Details found for Interest AT " + bank + " and " + branch);
            }
            if (transferBatchNo == 0L) {
              transferBatchNo = createTransferHeader(accountDetails, userCode);
            }
            Hashtable interestVoucher = new Hashtable();
            interestVoucher.put("TransBatchNo", new Long(transferBatchNo));
            interestVoucher.put("InterestAmount", new Double(interestAmount));
            interestVoucher.put("Particulars", "By Trf:Int-" + module + "/" + scheme + "/" + trimmedAccountNo);
            interestVoucher.put("ExRate", new Double(exRate));
            interestVoucher.put("dhExep", exceptionHash);
            Hashtable intGLAccount = new Hashtable();
            intGLAccount.put("Bank", bank);
            intGLAccount.put("Branch", branch);
            intGLAccount.put("Module", intGLModule);
            intGLAccount.put("Scheme", intGLScheme);
            intGLAccount.put("AccountNo", intGLAccountNo);
            intGLAccount.put("AccountISN", new Long(intGLISN));
            // D debits the account and credits the interest GL; C does the reverse; any other
            // value posts nothing for this entry.
            if (debitCredit.equals("D"))
            {
              interestVoucher.put("Particulars", "To Trf:Int-" + module + "/" + scheme + "/" + trimmedAccountNo);
              generator.postInterestDebit(accountDetails, accountDetails, interestVoucher, userCode);
              interestVoucher.put("Particulars", "BY Trf:Int-" + module + "/" + scheme + "/" + trimmedAccountNo);
              generator.generateTransferCredit(accountDetails, intGLAccount, interestVoucher, userCode);
            }
            if (debitCredit.equals("C"))
            {
              interestVoucher.put("Particulars", "By Trf:Int-" + module + "/" + scheme + "/" + trimmedAccountNo);
              generator.postInterestCredit(accountDetails, accountDetails, interestVoucher, userCode);
              interestVoucher.put("Particulars", "To Trf:Int-" + module + "/" + scheme + "/" + trimmedAccountNo);
              generator.generateTransferDebit(accountDetails, intGLAccount, interestVoucher, userCode);
            }
          }
        }
      }
      System.out.println("-----------bcttAmount in acct closing ---------------" + bcttAmount);
      // The tax is debited from the account and credited to the GL head supplied in the closing
      // details.
      if (bcttAmount > 0.0D)
      {
        if (transferBatchNo == 0L) {
          transferBatchNo = createTransferHeader(accountDetails, userCode);
        }
        System.out.println("-----------lngTransferBatchNo in acct closing ---------------" + transferBatchNo);
        Date bcttDate = (Date)closingDetails.get("dtCurrentDate");
        AccountKey bcttGLHead = (AccountKey)closingDetails.get("BCTTGLHead");
        Hashtable bcttVoucher = new Hashtable();
        bcttVoucher.put("TransBatchNo", new Long(transferBatchNo));
        bcttVoucher.put("InterestAmount", new Double(bcttAmount));
        bcttVoucher.put("ExRate", new Double(exRate));
        bcttVoucher.put("dhExep", exceptionHash);
        System.out.println("-----------b4 voucher of account TRDR in acct closing ---------------");
        bcttVoucher.put("Particulars", "To Trf: Cash Trans. Tax");
        generator.postInterestDebit(accountDetails, accountDetails, bcttVoucher, userCode);
        System.out.println("-----------after voucher of account TRDR in acct closing---------------");
        Hashtable bcttGLAccount = new Hashtable();
        bcttGLAccount.put("Bank", bcttGLHead.getBank());
        bcttGLAccount.put("Branch", bcttGLHead.getBranch());
        bcttGLAccount.put("Module", bcttGLHead.getModule());
        bcttGLAccount.put("Scheme", bcttGLHead.getScheme());
        bcttGLAccount.put("AccountNo", bcttGLHead.getAcctNo());
        bcttGLAccount.put("AccountISN", new Long(bcttGLHead.getAcctISN()));
        bcttVoucher.put("Particulars", "By Trf: " + module + "/" + scheme + "/" + trimmedAccountNo);
        generator.generateTransferCredit(accountDetails, bcttGLAccount, bcttVoucher, userCode);
      }
      String transferModule = "";
      String transferScheme = "";
      String transferAccountNo = "";
      // The transfer target may be absent (null or no rows); the particulars then carry empty
      // parts.
      RowSet closingTemp = closingCtlr.getClosingTemp(bank, branch, accountISN);
      if (closingTemp != null)
      {
        closingTemp.beforeFirst();
        if (closingTemp.next())
        {
          transferModule = closingTemp.getString("TransferModule");
          transferScheme = closingTemp.getString("TransferScheme");
          transferAccountNo = closingTemp.getString("TRANSFERACCOUNTNO").trim();
        }
      }
      // Example: module SB, scheme 01, account 123 give "-SB/01/123"; with no closing temp row
      // this is "-//".
      transferParticulars = "-" + transferModule + "/" + transferScheme + "/" + transferAccountNo;
      if (payableAmount > 0.0D) {
        if (mode.equalsIgnoreCase("transfer"))
        {
          if (transferBatchNo == 0L) {
            transferBatchNo = createTransferHeader(accountDetails, userCode);
          }
          Hashtable closingVoucher = new Hashtable();
          closingVoucher.put("TransBatchNo", new Long(transferBatchNo));
          closingVoucher.put("InterestAmount", new Double(payableAmount));
          closingVoucher.put("Particulars", "To Cl:" + transferParticulars);
          closingVoucher.put("ExRate", new Double(exRate));
          closingVoucher.put("dhExep", exceptionHash);
          // generateClosing receives accountDetails, not the voucher, so the exception hash is
          // copied there too.
          accountDetails.put("dhExep", exceptionHash);
          generator.postInterestDebit(accountDetails, accountDetails, closingVoucher, userCode);
          generateClosing(transferBatchNo, accountDetails, userCode);
        }
        else
        {
          // the tax already posted by transfer is not paid out in cash
          if (bcttAmount > payableAmount) {
            bcttAmount = payableAmount;
          }
          double cashAmount = payableAmount - bcttAmount;
          // Read before the amount check, so TokenNo must be present in every non-transfer closing
          // with a positive payable amount.
          long tokenNo = ((Long)closingDetails.get("TokenNo")).longValue();
          if (cashAmount > 0.0D)
          {
            cashBatchNo = createCashHeader(accountDetails, userCode, tokenNo);
            Hashtable cashVoucher = new Hashtable();
            // Also carries the transfer batch number, which may be 0.
            cashVoucher.put("TransBatchNo", new Long(transferBatchNo));
            cashVoucher.put("BatchNo", new Long(cashBatchNo));
            cashVoucher.put("PayableAmount", new Double(cashAmount));
            cashVoucher.put("InstrumentCode", "C");
            cashVoucher.put("TokenNo", new Long(tokenNo));
            cashVoucher.put("ExRate", new Double(exRate));
            cashVoucher.put("dhExep", exceptionHash);
            generator.postCashClosure(accountDetails, accountDetails, cashVoucher, userCode);
          }
        }
      }
      double totalCredit = ((Double)closingDetails.get("dblTotalCreditAmount")).doubleValue();
      double totalDebit = ((Double)closingDetails.get("dblTotalDebitAmount")).doubleValue();
      String custId = (String)closingDetails.get("strCustId");
      String reason = (String)closingDetails.get("strReason");
      long customerISN = ((Long)closingDetails.get("CustomerISN")).longValue();
      double totalCharges = ((Double)closingDetails.get("dblTotalCharges")).doubleValue();
      // Example: credits 150 and debits 20 give 130.
      double netInterest = totalCredit - totalDebit;
      Hashtable customerDetails = new Hashtable();
      customerDetails.put("CustomerID", custId);
      customerDetails.put("CustomerISN", new Long(customerISN));
      Hashtable userDetails = new Hashtable();
      userDetails.put("UserID", userCode);
      userDetails.put("Reason", reason);
      Hashtable closeDetails = new Hashtable();
      closeDetails.put("InterestAmount", new Double(netInterest));
      closeDetails.put("PenalInterest", new Double(totalCharges));
      closeDetails.put("PayableAmount", new Double(payableAmount));
      closeDetails.put("CashBatchNo", new Long(cashBatchNo));
      // Mode is C only when a cash header was created; a cash closing whose amount nets to zero is
      // recorded as T.
      if (cashBatchNo == 0L) {
        closeDetails.put("PaymentMode", "T");
      } else {
        closeDetails.put("PaymentMode", "C");
      }
      // The batch number is recorded only when a charge or interest list had an entry or the mode
      // is transfer; otherwise 0 is stored, even if postDDCharges or the tax step created a batch.
      if ((vouchersPosted.equalsIgnoreCase("TRUE")) || (mode.equalsIgnoreCase("transfer"))) {
        closeDetails.put("TransBatchNo", new Long(transferBatchNo));
      } else {
        closeDetails.put("TransBatchNo", new Long(0L));
      }
      this.actualAddition(accountDetails, customerDetails, userDetails, closeDetails);
      String closeAuthReqd = (String)closingDetails.get("strCloseAuthReqd");
      Date currentDate = (Date)closingDetails.get("dtCurrentDate");
      String txnName = (String)closingDetails.get("TxnName");
      // no separate authorisation needed: lock the batch rows and authorise the closing here
      if (((txnName == null) || ((txnName != null) && (!txnName.equalsIgnoreCase("FromDDTransferOut")))) && (!closeAuthReqd.equalsIgnoreCase("Y")))
      {
        // A null TxnName counts as not FromDDTransferOut; closings from that transaction are never
        // authorised here.
        String accountStatus = (String)closingDetails.get("strAccountStatus");
        String lockHandleID = "erer";
        DHash lockRequest = new DHash();
        // Only batches actually created are sent for locking; a zero batch number is left out.
        if (transferBatchNo != 0L) {
          lockRequest.putLong("TrBtchNo", transferBatchNo);
        }
        if (cashBatchNo != 0L) {
          lockRequest.putLong("CshBtchNo", cashBatchNo);
        }
        lockRequest.putString("strBank", bank);
        lockRequest.putString("strBranch", branch);
        lockRequest.putDate("dtCurrentDate", currentDate);
        lockRequest.putString("strLockHandleID", lockHandleID);
        ArrayList lockedRows = mainCtlr.getToBeLockedRows(lockRequest);
        // The first two entries of the locked-row list are handed to authClose together with the
        // lock handle.
        DHash firstLockHash = (DHash)lockedRows.get(0);
        DHash secondLockHash = (DHash)lockedRows.get(1);
        Vector lockArgs = new Vector();
        Vector lockArgTypes = new Vector();
        lockArgs.addElement(lockHandleID);
        lockArgs.addElement("lockrows");
        lockArgTypes.addElement("String");
        lockArgTypes.addElement("String");
        ArrayList authArgs = new ArrayList();
        authArgs.add(firstLockHash);
        authArgs.add(secondLockHash);
        authArgs.add(lockArgs);
        authArgs.add(lockArgTypes);
        DHash authHash = new DHash();
        authHash.putString("strBank", bank);
        authHash.putString("strBranch", branch);
        authHash.putDate("dtCurrentDate", currentDate);
        authHash.putString("strAuthCan", "A");
        authHash.putString("strUserID", userCode);
        authHash.putLong("lngAcctISN", accountISN);
        authHash.putString("strPrevious", accountStatus);
        Hashtable authResult = authClose(authHash, authArgs);
        String authCode = (String)authResult.get("Code");
        // Code -1 aborts the whole method through the catch below.
        if (authCode.equals("-1")) {
          throw new Exception("Authorisation / Rejection Process failed");
        }
        updateACCloseDetails(bank, userCode, accountISN);
        DHash closeUpdateHash = new DHash();
        closeUpdateHash.putString("strBank", bank);
        closeUpdateHash.putDate("dtCurrDate", currentDate);
        closeUpdateHash.putLong("lngAccountISN", accountISN);
        updateACCloseDetails(closeUpdateHash);
      }
      result.put("lngCash", new Long(cashBatchNo));
      result.put("lngTrans", new Long(transferBatchNo));
      DHash glHash = (DHash)inputList.get(7);
      if (glHash.size() > 1)
      {
        if (glHash != null)
        {
          DHash glHeader = new DHash();
          glHeader.putString("Bank", bank);
          glHeader.putString("Branch", branch);
          glHeader.putString("TxnType", "T");
          // The transfer batch is preferred; the cash batch is used only when no transfer batch
          // exists, while TxnType stays T.
          if (transferBatchNo > 0L) {
            glHeader.putLong("BatchNo", transferBatchNo);
          } else {
            glHeader.putLong("BatchNo", cashBatchNo);
          }
          glHeader.putString("Status", "E");
          glHeader.putString("action", "I");
          // Bank and Branch are set on the record before getSerialNo reads it.
          glHash.putString("Bank", bank);
          glHash.putString("Branch", branch);
          glHeader.putLong("IwTxnNo", getSerialNo(glHash, transferBatchNo));
          ArrayList glRecords = new ArrayList();
          glRecords.add(glHash);
          mainCtlr.insertGLRec(glRecords, glHeader);
        }
      }
    }
    catch (Exception e)
    {
      // Every failure, including the checked ones thrown above, reaches the caller only as an
      // EJBException carrying the message.
      throw new EJBException(e.getMessage());
    }
    finally
    {
      chargeGLList = null;
      chargeList = null;
      interestList = null;
      ddChargeMap = null;
    }
    System.out.println("IN METHOD ADDTRANSACTIONDD END OF METHOD ================>");
    return result;
  }

}
