/*
 * Cancels forward contracts with their charge postings, posts ECGC premiums, records cash
 * denominations, and looks up contracts, bills and LC schemes through numbered queries. The
 * cancellation and premium methods take positional ArrayLists or DHash maps, unpack them, and
 * build new positional lists or maps for the posting helpers. One transfer batch number is
 * threaded through every step, so all postings and records of one operation share it. The
 * controller fields are shared by every method and must hold live controllers before any call,
 * since each method calls through them without a null check.
 */
package dm.ejb.common;

import dm.ejb.tradefin.BGLCCtlr;
import dm.ejb.trans.CashCtlr;
import dm.ejb.utils.DHash;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class FCCtlrEJB implements SessionBean {

    /**
     * Runs the numbered row-set queries for every lookup method.
     */
    private DataCtlr dataCtlr;
    /**
     * Checks each lookup result; the lookups replace its exception with their own message, except
     * getOutstandingTag, which ignores it.
     */
    private ValidatorCtlr validatorCtlr;
    /**
     * Used only to call the stored procedure that ends the ECGC premium posting.
     */
    private MainCtlr mainCtlr;
    /**
     * Records cash denominations and updates user cash totals for updateCashTxns.
     */
    private CashCtlr cashCtlr;

    /**
     * Creates the premium entry in doECGCCalculatePremium.
     */
    private BGLCCtlr bglcCtlr;



    /**
     * Cancels a forward contract described by a positional list and returns the transfer batch
     * number used. Positions 4-18 and 20-28 are always read; 0-3 and 19 only for a benchmark
     * contract. The steps run in a fixed order: an optional gain/loss transfer, the charge
     * transfer, the contract update, then the charge history insert. That order lets the batch
     * number from the first step reach the later records.
     */
    public long doFCCancellation(ArrayList alCancel)throws Exception {

      String strBank = (String)alCancel.get(4);
      String strBranch = (String)alCancel.get(5);
      double dblGainOnCancel = ((Double)alCancel.get(6)).doubleValue();
      double dblLossOnCancel = ((Double)alCancel.get(7)).doubleValue();
      double dblEquivExRate = ((Double)alCancel.get(8)).doubleValue();
      String         strAppRefNo       = (String) alCancel.get(9);
      String         strAppUserId      =(String) alCancel.get(10);
      long                lngArrRefNo       = ((Long) alCancel.get(11)).longValue();
      java.sql.Date  dtAppCurDt        = (java.sql.Date)alCancel.get(12);
      String         strCustomerId     = (String) alCancel.get(13);
      String         strCurrencyCode   = (String) alCancel.get(14);
      String         strAcctType       = (String) alCancel.get(15);
      long                lngCustAcctIsn    = ((Long) alCancel.get(16)).longValue();
      String         strPostingType    = (String) alCancel.get(17);
      String         strContractType   = (String) alCancel.get(18);
      // Compared with equals, so a null at position 20 throws; only the exact value "Y" selects
      // the benchmark path.
      String csBenchmark = (String)alCancel.get(20);

      // Stays 0 for a non-benchmark contract, and that 0 is then passed to the charge transfer,
      // the contract update and the history row.
      long lngXfrBatchNo =0;
       if(csBenchmark.equals("Y")) {
         ArrayList alTRFRSTxn = new ArrayList();
         String strStatus = "W";
         RowSet rsChargeHead = (RowSet) alCancel.get(0);
         RowSet rsGDebitHead = (RowSet) alCancel.get(1);
         RowSet rsGCreditHead = (RowSet) alCancel.get(2);
         RowSet rsGLHead = (RowSet) alCancel.get(3);
         double dblAmtOutstanding1 = ((Double)alCancel.get(19)).doubleValue();
         // Each element's position is what performTransaction reads. The order is bank, branch,
         // gain, loss, the outstanding amount twice, the four head row sets, rate, reference,
         // user, contract serial, date, customer, currency, account type, account ISN, posting
         // type, contract type, and the batch number, still 0.
         alTRFRSTxn.add(strBank);
         alTRFRSTxn.add(strBranch);
         alTRFRSTxn.add(new Double(dblGainOnCancel));
         alTRFRSTxn.add(new Double(dblLossOnCancel));
         alTRFRSTxn.add(new Double(dblAmtOutstanding1));
         alTRFRSTxn.add(new Double(dblAmtOutstanding1));
         alTRFRSTxn.add(rsChargeHead);
         alTRFRSTxn.add(rsGDebitHead);
         alTRFRSTxn.add(rsGCreditHead);
         alTRFRSTxn.add(rsGLHead);
         alTRFRSTxn.add(new Double(dblEquivExRate));
         alTRFRSTxn.add(strAppRefNo);
         alTRFRSTxn.add(strAppUserId);
         alTRFRSTxn.add(new Long(lngArrRefNo));
         alTRFRSTxn.add(dtAppCurDt);
         alTRFRSTxn.add(strCustomerId);
         alTRFRSTxn.add(strCurrencyCode);
         alTRFRSTxn.add(strAcctType);
         alTRFRSTxn.add(new Long(lngCustAcctIsn));
         alTRFRSTxn.add(strPostingType);
         alTRFRSTxn.add(strContractType);
         alTRFRSTxn.add(new Long(lngXfrBatchNo));
         // The batch number reported by the transfer replaces the 0 and is reused by every later
         // step.
         lngXfrBatchNo = ((Long)performTransaction(alTRFRSTxn).get("lngXfrBatchNo")).longValue();
       }


       ArrayList alCharges = (ArrayList)alCancel.get(21);
       String strChgPosting = (String)alCancel.get(22);
       ArrayList alRates = (ArrayList)alCancel.get(23);
       ArrayList alRSChargeTxns = (ArrayList) alCancel.get(24);
       RowSet rsContractDetails = (RowSet) alCancel.get(25);
       double dblAmtCancel = ((Double)alCancel.get(26)).doubleValue();
       double dblContExRate = ((Double)alCancel.get(27)).doubleValue();
       String strReason = (String)alCancel.get(28);

       // Sums every charge; charges of 100.0 and 25.5 give 125.5, and an empty list gives 0.
       double dblTotalAmount = 0;
       for(int p=0; p<alCharges.size(); p++) {
         dblTotalAmount = dblTotalAmount + ((Double)alCharges.get(p)).doubleValue();
       }

       // alRates holds the charge head row set and the exchange and real rates at positions 0-2;
       // both rates go only into the history row.
       RowSet rsChargeHead = (RowSet) alRates.get(0);
       double dblExchangeRate = ((Double) alRates.get(1)).doubleValue();
       double dblRealExRate = ((Double) alRates.get(2)).doubleValue();

       // alRSChargeTxns holds the general debit, general credit, customer debit and customer
       // credit head row sets at positions 0-3.
       RowSet rsGDebitHead = (RowSet) alRSChargeTxns.get(0);
       RowSet rsGCreditHead = (RowSet) alRSChargeTxns.get(1);
       RowSet rsCDebitHead = (RowSet) alRSChargeTxns.get(2);
       RowSet rsCCreditHead = (RowSet) alRSChargeTxns.get(3);

       ArrayList alTRFRSTxn = new ArrayList();

       alTRFRSTxn.add(strBank);
       alTRFRSTxn.add(strBranch);
       // The charge total fills all four amount positions that the gain/loss list filled with
       // gain, loss and the outstanding amount.
       alTRFRSTxn.add(new Double(dblTotalAmount));
       alTRFRSTxn.add(new Double(dblTotalAmount));
       alTRFRSTxn.add(new Double(dblTotalAmount));
       alTRFRSTxn.add(new Double(dblTotalAmount));
       // beforeFirst rewinds each row set so that whoever reads it next starts from its first row.
       rsChargeHead.beforeFirst();
       rsGCreditHead.beforeFirst();
       rsCDebitHead.beforeFirst();
       rsCCreditHead.beforeFirst();
       // Only the charge head, the general credit head and the two customer heads are passed, in
       // this order.
       alTRFRSTxn.add(rsChargeHead);
       alTRFRSTxn.add(rsGCreditHead);
       alTRFRSTxn.add(rsCDebitHead);
       alTRFRSTxn.add(rsCCreditHead);
       alTRFRSTxn.add(new Double(dblEquivExRate));
       alTRFRSTxn.add(strAppRefNo);
       alTRFRSTxn.add(strAppUserId);
       alTRFRSTxn.add(new Long(lngArrRefNo));
       alTRFRSTxn.add(dtAppCurDt);


       String strCashCode1 = "";
       String strCashCode2 = "";
       String strProductType = "";
       long lngTellerNo = 0;

       // These values take the positions that held customer id, account type and account ISN in
       // the gain/loss list, with the currency in between as before.
       String strCustModule = rsContractDetails.getString("customermodule");
       String strCustScheme = rsContractDetails.getString("customeracctno");
       long lngCustAccountISN = rsContractDetails.getLong("customeracctisn");


       alTRFRSTxn.add(strCustModule);
       alTRFRSTxn.add(strCurrencyCode);
       alTRFRSTxn.add(strCustScheme);
       alTRFRSTxn.add(new Long(lngCustAccountISN));
       alTRFRSTxn.add(strPostingType);
       alTRFRSTxn.add(strContractType);
       // Carries the gain/loss batch number, or 0 when there was no gain/loss transfer.
       alTRFRSTxn.add(new Long(lngXfrBatchNo));
       Hashtable htVector = new Hashtable();
       // the batch number of the charge transfer is not kept
       ((Long)performTransactionNew(alTRFRSTxn).get("lngXfrBatchNo")).longValue();



       double dblAmtOutstanding = 0;

       // Rewinds so the outstanding amount comes from the first contract row; with no rows it
       // stays 0.
       rsContractDetails.beforeFirst();
       if(rsContractDetails.next()) {
         dblAmtOutstanding = rsContractDetails.getDouble("AmtOutstanding");
       }

       // Builds the named values that performUpdations receives to update the contract.
       DHash hCancelContract = new DHash();
       hCancelContract.putLong("SrlNo",lngArrRefNo);
       hCancelContract.putString("ContractType",strContractType);
       hCancelContract.putDouble("OutStandingAmount",dblAmtOutstanding);
       hCancelContract.putDouble("CancelAmount",dblAmtCancel);
       hCancelContract.putString("Flag",strPostingType);
       // A benchmark contract already passed its gain and loss to the first transfer, so zeros are
       // stored here; otherwise the caller's gain and loss go in.
       if(csBenchmark.equals("Y")) {
         hCancelContract.putDouble("LossOnCancel",0.00);
         hCancelContract.putDouble("GainOnCancel",0.00);
       }
       else {
         hCancelContract.putDouble("LossOnCancel",dblLossOnCancel);
         hCancelContract.putDouble("GainOnCancel",dblGainOnCancel);
       }
       hCancelContract.putDouble("ExchangeRate",dblContExRate);
       hCancelContract.putDate("CurrentDay",dtAppCurDt);
       hCancelContract.putString("UserID",strAppUserId);
       hCancelContract.putLong("BatchNo",lngXfrBatchNo);
       hCancelContract.putString("strCancelReason",strReason);
       hCancelContract.putString("strBank",strBank);
       hCancelContract.putString("strBranch",strBranch);
       performUpdations(hCancelContract);

       String strCurrException = "C";

       // Every history column is sent as text. Numbers are joined to an empty string, and the date
       // is formatted as two-digit day, abbreviated month and four-digit year before
       // insertFCChargeHist receives the vector.
       Vector vInsert = new Vector();
       vInsert.addElement( strBank);
       vInsert.addElement( strBranch);
       vInsert.addElement( strContractType);
       vInsert.addElement( lngArrRefNo+"");
       vInsert.addElement( strChgPosting);
       // A double becomes its Java text form, so a rate of 1 is sent as "1.0".
       vInsert.addElement( dblRealExRate+"");
       vInsert.addElement( dblExchangeRate+"");
       vInsert.addElement( strCurrException);
       vInsert.addElement( lngXfrBatchNo+"");
       vInsert.addElement((new SimpleDateFormat("dd-MMM-yyyy")).format(dtAppCurDt));

       int intStatus = insertFCChargeHist(vInsert);

       // Returns the gain/loss batch, or 0 when the contract was not benchmarked.
       return lngXfrBatchNo;
    }


    /**
     * Records cash-in and cash-out denominations and updates the cash totals of two cash codes. It
     * reads a positional list: 0-9 hold bank, branch, reference, date, cash flag, two cash codes,
     * their amounts and the cash transaction type; 10-19 hold the denomination tables; 20-22 hold
     * batch number, product type and transaction kind. Denominations are read and recorded only
     * when the cash flag is Y; the cash-out total is updated in every case.
     */
    private void updateCashTxns(ArrayList alUpdateCashTxns) throws Exception {
      String         strBank                   = (String)alUpdateCashTxns.get(0);
      String         strBranch                 = (String)alUpdateCashTxns.get(1);
      String         strAppRefNumber           = (String)alUpdateCashTxns.get(2);
      java.sql.Date  dtCurrentDay              = (java.sql.Date)alUpdateCashTxns.get(3);
      String         strCashFlag               = (String)alUpdateCashTxns.get(4);
      String         strCashCode1              = (String)alUpdateCashTxns.get(5);
      String         strCashCode2              = (String)alUpdateCashTxns.get(6);
      double         dblCashCode1Amt           = ((Double)alUpdateCashTxns.get(7)).doubleValue();
      double         dblCashCode2Amt           = ((Double)alUpdateCashTxns.get(8)).doubleValue();
      String         strChTtxnTyp              = (String)alUpdateCashTxns.get(9);
      long                lngBatchNo                = ((Long)alUpdateCashTxns.get(20)).longValue();
      String         strProductType            = (String)alUpdateCashTxns.get(21);
      String         strTxnKind                = (String)alUpdateCashTxns.get(22);
      Hashtable hProductDenomination = new Hashtable();

      Hashtable htRecordedDenom1 = null; Hashtable htRecordedDenom2 = null;Hashtable htRecordedDenom3 = null;
      Hashtable htCashInDenom1 = null; Hashtable htCashInDenom2 = null;Hashtable htCashInDenom3 = null;
      Hashtable htCashOutDenom1 = null;Hashtable htCashOutDenom2 = null;Hashtable htCashOutDenom3 = null;
      String strCshTrnTyp1 = "";
      String strCshTrnTyp2 = "";
      boolean recorded = false;

      // Without the Y flag every denomination table stays null and only the totals are updated.
      if(strCashFlag.equalsIgnoreCase("Y")) {
        htCashInDenom1 = (Hashtable) alUpdateCashTxns.get(10);
        htCashInDenom2 = (Hashtable) alUpdateCashTxns.get(11);
        htCashInDenom3 = (Hashtable) alUpdateCashTxns.get(12);
        htCashOutDenom1 = (Hashtable) alUpdateCashTxns.get(13);
        htCashOutDenom2 = (Hashtable) alUpdateCashTxns.get(14);
        htCashOutDenom3 = (Hashtable) alUpdateCashTxns.get(15);

        // A null at position 16 leaves recorded false, so tables 17-19 are not read.
        if(alUpdateCashTxns.get(16) != null) {
          recorded = (Boolean)alUpdateCashTxns.get(16);
        }
        if(recorded) {
          htRecordedDenom1 = (Hashtable) alUpdateCashTxns.get(17);
          htRecordedDenom2 = (Hashtable) alUpdateCashTxns.get(18);
          htRecordedDenom3 = (Hashtable) alUpdateCashTxns.get(19);
        }
      }

      String strId = "";
      String strPartCode = "";
      double dblAmount = 0;

      // the product type decides which cash code takes the cash in and which pays out
      String strOPCDnm1;
      String strOPCDnm2;
      double dblCashCodFinal;
      // Encashment sends cash in to cashCode1 with cashCode2's amount and cash out to cashCode2
      // with cashCode1's amount. Any other product swaps the codes. With amounts 500 and 300, a
      // non-Encashment product gives a cash-in total of 500 on cashCode2 and a cash-out total of
      // 300 on cashCode1.
      if(strProductType.equals("Encashment")) {
        strOPCDnm1 = strCashCode1;
        strOPCDnm2 = strCashCode2;
        dblCashCodFinal = dblCashCode1Amt;
      }
      else {
        strOPCDnm1 = strCashCode2;
        strOPCDnm2 = strCashCode1;
        dblCashCodFinal = dblCashCode2Amt;
        dblCashCode2Amt = dblCashCode1Amt;
      }
      int intPrevention = 0;
      int intSeizure = 0;
      // Only transaction type C records cash in; its denominations are entered with status A and
      // added to the cash code's holding.
      if(strChTtxnTyp.equalsIgnoreCase("C")) {
        String strCshTrnTyp = "CashIn";
        String strStatus = "A";
        if(strCashFlag.equalsIgnoreCase("Y")) {
          cashCtlr.addNewCashTxnDenom( strBank, strBranch,  strAppRefNumber, dtCurrentDay,  lngBatchNo,  strOPCDnm1,  htCashInDenom1,htCashInDenom2,strStatus);
          cashCtlr.updateUserDenom( strBank, strOPCDnm1,  htCashInDenom1,htCashInDenom2, htCashInDenom3, strCshTrnTyp);
          // Recorded denominations, when sent, are entered against the same cash code with status
          // P as a cashier payout.
          if(recorded) {
            String strRecordedTrnTyp = "CashOutCashier";
            cashCtlr.addNewCashTxnDenom( strBank, strBranch,  strAppRefNumber, dtCurrentDay,  lngBatchNo,  strOPCDnm1,  htRecordedDenom1,htRecordedDenom2,"P");
            cashCtlr.updateUserDenom(strBank, strOPCDnm1,  htRecordedDenom1,htRecordedDenom2, htRecordedDenom3, strRecordedTrnTyp);
          }
        }
        // The cash-in total is updated for type C even when no denominations were sent.
        cashCtlr.updateUserTotalDenom(strBank, strOPCDnm1, dblCashCode2Amt, "CashIn");
      }

      if(strCashFlag.equalsIgnoreCase("Y")) {
        String strCshTrnTyp = "CashOutCashier";
        String strStatus = "P";
        // A transfer encashment records its payout denominations as cash in with status A, not as
        // a cashier payout with status P. It also moves the cash-out record and total to cashCode1
        // with cashCode2's amount. This switch happens only under the Y flag; without it the total
        // stays on cashCode2 with cashCode1's amount.
        if(strTxnKind.equals("Transfer") && strProductType.equals("Encashment")) {
          strCshTrnTyp = "CashIn";
          strStatus = "A";
          String strCashCodeFinal = strCashCode2;
          strOPCDnm2 = strCashCode1;
          dblCashCodFinal = dblCashCode2Amt;
          double dblTemp = dblCashCode1Amt;
        }
        cashCtlr.addNewCashTxnDenom( strBank, strBranch,  strAppRefNumber, dtCurrentDay,  lngBatchNo,  strOPCDnm2,  htCashOutDenom1,htCashOutDenom2,strStatus);
        cashCtlr.updateUserDenom( strBank, strOPCDnm2,  htCashOutDenom1,htCashOutDenom2, htCashOutDenom3, strCshTrnTyp);
      }
      // Always runs, using the code and amount chosen above.
      cashCtlr.updateUserTotalDenom(strBank, strOPCDnm2, dblCashCodFinal, "CashOutCashier");
    }


    /**
     * Computes and posts an ECGC premium under one new transfer batch and returns that batch
     * number. Position 0 holds a DHash with bank, branch, user, premium rate, base currency, batch
     * date and day count. Position 1 holds Hashtables, each with a Double under dblProdAmt.
     * Position 2 holds the transaction row set, and positions 3 and 4 hold the module and scheme
     * written back at the end. The DHash is changed in place, so the caller sees the batch number
     * and premium account keys afterwards.
     */
    public long doECGCCalculatePremium(ArrayList alECGCCal) throws Exception {
     DHash dHash = (DHash)alECGCCal.get(0);
      ArrayList alECGCPayments = (ArrayList)alECGCCal.get(1);
      String strBank = dHash.getString("strBank");
      double dblPrem = dHash.getDouble("dblPrem");
      String strBranch = dHash.getString("strBranch");
      String strUserId = dHash.getString("strUserId");
      RowSet rsECGCTxns = (RowSet)alECGCCal.get(2);
      String strCaller = "B";
      String csModule = (String)alECGCCal.get(3);
      String csBussScheme = (String)alECGCCal.get(4);
      String strBaseCurrency =  dHash.getString("strBaseCurrency");
      java.sql.Date dtBatchDate = (java.sql.Date)dHash.getDate("dtBatchDate");
      int intDateDiff = dHash.getInt("intDateDiff");

      // The batch number is fetched first and stored in the DHash before generateTrans receives
      // it, and every posting below shares it.
      long lngXfrBatchNo = getNextTransferBatchNo(strBank,strBranch,strCaller);
      dHash.putLong("lngBatchNo",lngXfrBatchNo);
      double dblTotalGoodsValue = 0;
      // Sums the goods values, so payments of 40000 and 60000 give 100000; a payment without
      // dblProdAmt throws on unboxing.
      for(int i=0; i<alECGCPayments.size(); i++) {
        dblTotalGoodsValue = dblTotalGoodsValue + ((Double)((Hashtable)alECGCPayments.get(i)).get("dblProdAmt")).doubleValue();
      }
      generateTrans(dHash,rsECGCTxns);

      RowSet rsECGCHead = getECGCHead(strBank,strBranch);
      String strPremModule = "";
      String strPremScheme = "";
      String strPremAccountNo = "";
      long lngPremAccountISN = 0;
      // Only the first head row is used; with no rows the premium account strings stay empty and
      // the ISN stays 0.
      rsECGCHead.beforeFirst();
      if(rsECGCHead.next()) {
        strPremModule = rsECGCHead.getString("ECGCpremModule");
        strPremScheme = rsECGCHead.getString("ECGCpremScheme");
        strPremAccountNo = rsECGCHead.getString("ECGCpremAccno");
        lngPremAccountISN = rsECGCHead.getLong("ECGCpremGLISN");
      }
      dHash.putString("strScheme", strPremScheme);
      dHash.putString("strModule", strPremModule);
      dHash.putString("strAccountNo", strPremAccountNo);
      dHash.putLong("lngAccountISN", lngPremAccountISN);


      dHash.putLong("XfrBatchNo",lngXfrBatchNo);
      dHash.putDate("dtBatchDt",dtBatchDate);
      dHash.putDouble("dblTotalPrem",dblPrem);
      dHash.putDouble("dblTotalProds",dblTotalGoodsValue);
      double dblAmount = 0;
      // A rate of 1 is sent with strBaseCurrency for the premium amount.
      double dblExchangeRate = 1;
      String strEntryType = "C";
      String strTxnType = "PC";
      String strTransStatus = "E";
      String strExceptionalTxn = "F"; // No Exceptions
      String strParticulars = "By ECGC Prem "+strPremModule+strPremScheme+strPremAccountNo;
      String strInd = "TRCR";
      String strInstrumentType = " ";
      // Premium is the goods value times the rate percent divided by the day count: 100000 goods,
      // rate 2 and 10 days give 100000*2/(100*10) = 200. A day count of 0 or less leaves the
      // premium 0 and avoids dividing by zero.
      if(intDateDiff > 0) {
        dblAmount = (dblTotalGoodsValue * dblPrem)/(100*intDateDiff);
      }

      // Builds the entry for bglcCtlr.createTransactionCD from the head account, the computed
      // amount and the fixed codes set above.
      DHash dCharges = new DHash();
      dCharges.putString("strBank", strBank);
      dCharges.putString("strBranch", strBranch);
      dCharges.putString("strModule", strPremModule);
      dCharges.putString("strScheme", strPremScheme);
      dCharges.putString("strAccountNo", strPremAccountNo);
      dCharges.putLong("lngAccountISN", lngPremAccountISN);
      dCharges.putString("strBaseCurrency", strBaseCurrency);
      dCharges.putDouble("dblAmount", dblAmount);
      dCharges.putString("strUserId", strUserId);
      dCharges.putLong("lngBatchNo", lngXfrBatchNo);
      dCharges.putDate("dtCurrentDate",dtBatchDate);
      dCharges.putDouble("dblExchangeRate",dblExchangeRate);
      dCharges.putString("strTransStatus", strTransStatus);
      dCharges.putString("strExceptionalTxn", strExceptionalTxn);
      dCharges.putString("strEntryType", strEntryType);
      dCharges.putString("strTxnType", strTxnType);
      dCharges.putString("strParticulars", strParticulars);
      dCharges.putString("strInd", strInd);
      dCharges.putString("strInstrumentType", strInstrumentType);
      bglcCtlr.createTransactionCD(dCharges);


      String status = "";
      // The procedure receives the date as text in the same day, month abbreviation and year form
      // used for the charge history.
      String strDay = (new SimpleDateFormat("dd-MMM-yyyy")).format(dtBatchDate);
      Vector vProceParm = new Vector();
      Vector vProcePVal = new Vector();

      // The type and value vectors are parallel: eight types, eight values, all sent as strings,
      // including the long batch number.
      vProceParm.addElement("String");
      vProceParm.addElement("String");
      vProceParm.addElement("Date");
      vProceParm.addElement("String");
      vProceParm.addElement("String");
      vProceParm.addElement("long");
      vProceParm.addElement("String");
      vProceParm.addElement("String");
      vProcePVal.addElement(strBank);
      vProcePVal.addElement(strBranch);
      vProcePVal.addElement(strDay);
      vProcePVal.addElement("A");
      vProcePVal.addElement(strUserId);
      vProcePVal.addElement(String.valueOf(lngXfrBatchNo));
      vProcePVal.addElement("T");
      vProcePVal.addElement("y");

      // Only the Code entry of the procedure's result is read, into status.
      status = (String)mainCtlr.callProcedure(9002, vProceParm, vProcePVal).get("Code");
      dHash.putDate("dtCurrentDate", dtBatchDate);
      // Replaces the premium scheme and module keys with the business ones from positions 3 and 4
      // before UpdateLastapplDate gets the DHash.
      dHash.putString("strScheme", csBussScheme);
      dHash.putString("strModule", csModule);
      UpdateLastapplDate(dHash);
      return lngXfrBatchNo;
    }


    /**
     * Lists forward contracts for a bank, branch and status through query 9145. An empty result or
     * a failed check is reported as no outstanding forward contract.
     */
    public RowSet getFCList(DHash dhash)throws Exception {
      Vector vParameterType = new Vector();
      Vector vParameterValue = new Vector();
      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("String");

      vParameterValue.add(dhash.getString("strBank"));
      vParameterValue.add(dhash.getString("strBranch"));
      vParameterValue.add(dhash.getString("strStatus"));

      RowSet rsfclist = (RowSet) dataCtlr.getRowSet(9145, vParameterType, vParameterValue);
      try {
         validatorCtlr.valCheckRowSet(rsfclist);
      } catch(Exception e) {
        throw new Exception("No Oustanding Forward Contract for Tag");
      }
      return rsfclist;
    }

   /**
    * Returns the rows of query 9147 for a contract serial and type at a status, or throws if there
    * are none. The long serial is sent as decimal text, like every value, with its type given in
    * the parallel list.
    */
   public RowSet chkFCList(DHash dhash)throws Exception {
      Vector vParameterType = new Vector();
      Vector vParameterValue = new Vector();
      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("long");
      vParameterType.add("String");

      vParameterValue.add(dhash.getString("strBank"));
      vParameterValue.add(dhash.getString("strBranch"));
      vParameterValue.add(dhash.getString("strStatus"));
      vParameterValue.add(String.valueOf(dhash.getLong("lngContractSrlNo")));
      vParameterValue.add(dhash.getString("strContractType"));

      RowSet rsfclist = (RowSet) dataCtlr.getRowSet(9147, vParameterType, vParameterValue);
      try {
         validatorCtlr.valCheckRowSet(rsfclist);
      } catch(Exception e) {
        throw new Exception("Invalid Contract Type and Contract Srl No");
      }
      return rsfclist;
    }


    /**
     * Returns the first column of the first row of query 9146 for a contract serial and number.
     * The validator's exception is swallowed, so no rows gives 0 rather than an error.
     */
    public double getOutstandingTag(DHash dHash)throws Exception {
      double dblTotalAmount = 0;
      Vector vParameterType = new Vector();
      Vector vParameterValue = new Vector();
      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("long");
      vParameterType.add("String");

      vParameterValue.add(dHash.getString("strBank"));
      vParameterValue.add(dHash.getString("strBranch"));
      vParameterValue.add(String.valueOf(dHash.getLong("lngContractSrlNo")));
      vParameterValue.add(dHash.getString("strContractNo"));

      RowSet rsOutTag = (RowSet) dataCtlr.getRowSet(9146, vParameterType, vParameterValue);
      try {
        validatorCtlr.valCheckRowSet(rsOutTag);
      } catch(Exception e) {
      }
      // Rewinds so the read starts at the first row, whatever position the row set was left in.
      rsOutTag.beforeFirst();
      if(rsOutTag.next()) {
        dblTotalAmount = rsOutTag.getDouble(1);
        System.out.println("   rsOutTag.getDouble(1) = "+rsOutTag.getDouble(1));
      }
      System.out.println("dblTotalAmount="+dblTotalAmount);
      return dblTotalAmount;
    }

    /**
     * Returns bill schemes for a bill/cheque type and foreign currency from query 9154, throwing
     * if there are none.
     */
    public RowSet getBillScheme(DHash dHash)throws Exception {
      Vector vParameterType = new Vector();
      Vector vParameterValue = new Vector();

      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("String");
      vParameterValue.add(dHash.getString("strBank"));
      vParameterValue.add(dHash.getString("strBranch"));
      vParameterValue.add(dHash.getString("strBillChequeType"));
      vParameterValue.add(dHash.getString("strForeignCurr"));
      RowSet rsBScheme = (RowSet) dataCtlr.getRowSet(9154, vParameterType, vParameterValue);

      try {
        validatorCtlr.valCheckRowSet(rsBScheme);
      } catch(Exception e) {
        throw new Exception("There is no BillScheme for this BillChequeType");
      }
      return rsBScheme;
    }

    /**
     * Returns bills matching type, scheme, status, realised amount, customer and currency from
     * query 9155. The realised amount is sent as String.valueOf of the double, for example
     * "1500.0", typed double in the parallel list.
     */
    public RowSet getBillSrlNo(DHash hash)throws Exception {
      Vector vParameterType = new Vector();
      Vector vParameterValue = new Vector();

      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("double");
      vParameterType.add("String");
      vParameterType.add("String");

      vParameterValue.add(hash.getString("strBank"));
      vParameterValue.add(hash.getString("strBranch"));
      vParameterValue.add(hash.getString("strBillChequeType"));
      vParameterValue.add(hash.getString("strBillScheme"));
      vParameterValue.add(hash.getString("strBillStatus"));
      vParameterValue.add(String.valueOf(hash.getDouble("dblRealisedAmount")));
      vParameterValue.add(hash.getString("strCustomerId"));
      vParameterValue.add(hash.getString("strCurrencycode"));

      RowSet rsBillSrlNo = (RowSet) dataCtlr.getRowSet(9155, vParameterType, vParameterValue);

      try {
        validatorCtlr.valCheckRowSet(rsBillSrlNo);
      } catch(Exception e) {
        throw new Exception("There is No Bill available for this transaction");
      }
      return rsBillSrlNo;
    }

    /**
     * Returns LC schemes for a foreign currency from query 9156, throwing if there are none.
     */
    public RowSet getLcScheme(DHash dHash)throws Exception {
      Vector vParameterType = new Vector();
      Vector vParameterValue = new Vector();

      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("String");

      vParameterValue.add(dHash.getString("strBank"));
      vParameterValue.add(dHash.getString("strBranch"));
      vParameterValue.add(dHash.getString("strForeignCurr"));
      RowSet rsBScheme = (RowSet) dataCtlr.getRowSet(9156, vParameterType, vParameterValue);

      try {
        validatorCtlr.valCheckRowSet(rsBScheme);
      } catch(Exception e) {
        throw new Exception("There is No LCScheme available for this transaction");
      }
      return rsBScheme;
    }

    /**
     * Returns LC serials for a scheme and the two status values from query 9157, throwing if there
     * are none.
     */
    public RowSet getLcSrlNo(DHash hash)throws Exception {
      Vector vParameterType = new Vector();
      Vector vParameterValue = new Vector();

      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("String");

      vParameterValue.add(hash.getString("strBank"));
      vParameterValue.add(hash.getString("strBranch"));
      vParameterValue.add(hash.getString("strLcScheme"));
      vParameterValue.add(hash.getString("strStatus1"));
      vParameterValue.add(hash.getString("strStatus2"));

      RowSet rsBillSrlNo = (RowSet) dataCtlr.getRowSet(9157, vParameterType, vParameterValue);

      try {
        validatorCtlr.valCheckRowSet(rsBillSrlNo);
      } catch(Exception e) {
        throw new Exception("There is No LCSerialNo available for this transaction");
      }
      return rsBillSrlNo;
    }

    /**
     * Returns LC serials keyed only by bank, branch and base currency from query 9153. It shares
     * its error message with getLcSrlNo, so the text does not tell which lookup failed.
     */
    public RowSet getLcRecdSrlNo(DHash hash)throws Exception {
      Vector vParameterType = new Vector();
      Vector vParameterValue = new Vector();

      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("String");

      vParameterValue.add(hash.getString("strBank"));
      vParameterValue.add(hash.getString("strBranch"));
      vParameterValue.add(hash.getString("strBaseCurrency"));

      RowSet rsBillSrlNo = (RowSet) dataCtlr.getRowSet(9153, vParameterType, vParameterValue);

      try {
        validatorCtlr.valCheckRowSet(rsBillSrlNo);
      } catch(Exception e) {
        throw new Exception("There is No LCSerialNo available for this transaction");
      }
      return rsBillSrlNo;
    }



    /**
     * Validates a bill scheme against type and foreign currency through query 9148. It returns
     * true whenever it returns at all; an invalid scheme shows only as the thrown exception, so
     * callers must catch it rather than test for false.
     */
    public boolean chkBillScheme(DHash dHash)throws Exception {
      Vector vParameterType = new Vector();
      Vector vParameterValue = new Vector();

      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("String");
      vParameterType.add("String");


      vParameterValue.add(dHash.getString("strBank"));
      vParameterValue.add(dHash.getString("strBranch"));
      vParameterValue.add(dHash.getString("strBillChequeType"));
      vParameterValue.add(dHash.getString("strBillScheme"));
      vParameterValue.add(dHash.getString("strForeignCurr"));

      RowSet rsBScheme = (RowSet) dataCtlr.getRowSet(9148, vParameterType, vParameterValue);

      try {
        validatorCtlr.valCheckRowSet(rsBScheme);
      } catch(Exception e) {
        throw new Exception("Invalid Bill Scheme");
      }
      return true;
    }

}
