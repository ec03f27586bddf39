package dm.ejb.bills;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

// Bill controller session bean. addNewRealisationBatchFOCCREALISE builds the
// realisation batch details, the status history, the contract and charge
// vouchers and the other-account postings for a realised bill.
public class BillCtlrEJB implements SessionBean {

  private CalculateCtlr  calculateCtlr;
  private String strBillTypeCode = "C";

  /**
   * The list must hold, in order, the realisation input, the other-credit entries, the charge list
   * and the branch details keyed by account ISN. The returned hash is the same input, filled in as
   * the steps run. Failures before the try, such as a bad cast or a missing index, propagate as
   * they are.
   */
  public DHash addNewRealisationBatchFOCCREALISE(ArrayList alstArrayLists)throws Exception {
    DHash dhRealisationInput     = (DHash)alstArrayLists.get(0);
    DHash dhOtherCredit          = (DHash)alstArrayLists.get(1);
    ArrayList alstChargesRealise = (ArrayList)alstArrayLists.get(2);
    DHash dhBrachDetails         = (DHash)alstArrayLists.get(3);
    ArrayList alstTemp = new ArrayList();
    long lngRlsnBatchNo =dhRealisationInput.getLong("lngRlsnBatchNo");
    long lngXfrBatchNo  = 0;
    String strBank      = dhRealisationInput.getString("strBank");
    String strBranch    = dhRealisationInput.getString("strBranch");
    String strError     = "";
    // Month abbreviations follow the default locale.
    String strDate       = new SimpleDateFormat("dd-MMM-yyyy").format((Date)dhRealisationInput.getDate("dtBatchDate"));
    long lngBillNo      = 0;
    String strLCRefNo   = "";
    int  intCount       = dhRealisationInput.getInt("intCount");
    double dblBillRealiseAmount  = dhRealisationInput.getDouble("dblBillRealiseAmount");
    double dblTotalFc           = dhRealisationInput.getDouble("dblTotalFc");
    double dblContractAmtUtilised = dhRealisationInput.getDouble("dblContractAmtUtilised");
    double dblBaseCreditAmount  = dhRealisationInput.getDouble("dblBaseCreditAmount");
    double dblEEFCAmount        = dhRealisationInput.getDouble("dblEEFCAmount");
    double dblEEFCExRate        = 0;
    double dblActPLEntry        = 0;
    double dblActTotalRealise   = dhRealisationInput.getDouble("dblActTotalRealise");
    String strType ="FOCC";
    double dblActTotalCharges   = dhRealisationInput.getDouble("dblActTotalRealise");
    Object objBatchTotal        = null;
    Object objOthCreditBatchTotal = null;
    Object objbatchTxnTotal     = null;
    RowSet rs = (RowSet)dhRealisationInput.get("rsChargesRealise");
    // The charge rows are rewound here so that the P&L loop below starts from the first row.
    rs.beforeFirst();
    try
    {
      // A zero realisation batch number starts a new batch, and both numbers come from the "R" and
      // "B" counters. Otherwise the transfer batch number must already be in the input.
      if (lngRlsnBatchNo == 0)
      {
        lngRlsnBatchNo = calculateCtlr.getNextNo("R",strBank,strBranch);
        lngXfrBatchNo = calculateCtlr.getNextNo("B",strBank,strBranch);
      } else lngXfrBatchNo = dhRealisationInput.getLong("lngXfrBatchNo");

      System.out.println("\n\n $$$$$$$$$$$$$$ lngRlsnBatchNo :"+lngRlsnBatchNo);
      System.out.println("\n\n $$$$$$$$$$$$$$ lngXfrBatchNo :"+lngXfrBatchNo);
      // These are written back so that callees, and later calls for the same batch, use the same
      // numbers. lngBatchNo carries the transfer batch.
      dhRealisationInput.putLong("lngRlsnBatchNo",lngRlsnBatchNo);
      dhRealisationInput.putLong("lngXfrBatchNo",lngXfrBatchNo);
      dhRealisationInput.putLong("lngBatchNo",lngXfrBatchNo);
      // Only the first item creates the batch header. Later items add their realised amount to the
      // existing batch total.
      if (intCount == 1)
      {
        System.out.println("\n ########### calling createRlsnBatchHeader");
        createRlsnBatchHeader(dhRealisationInput);
      } else
      {
        lngXfrBatchNo = dhRealisationInput.getLong("lngXfrBatchNo");
        setTotalRslnAmt(dblBillRealiseAmount,lngRlsnBatchNo);
      }
      // Callees read the current account from strModule, strScheme, strAccountNo and
      // lngAccountISN. Each posting below overwrites them, so every step must set its own account
      // first.
      dhRealisationInput.putString("strModule",dhRealisationInput.getString("strCreditBaseModule"));
      dhRealisationInput.putString("strScheme",dhRealisationInput.getString("strCreditBaseScheme"));
      dhRealisationInput.putString("strAccountNo",dhRealisationInput.getString("strCreditBaseAccountNo"));
      dhRealisationInput.putLong("lngAccountISN",dhRealisationInput.getLong("lngCreditBaseAccountISN"));
      dhRealisationInput.putDouble("dblAcctCurrExRate",1);
      dhRealisationInput.putString("strFCrateUsed","N");
      dhRealisationInput.putString("strTxnType",strType);
      if (dblTotalFc > 0 && dblContractAmtUtilised > 0)
      {
        System.out.println("\n ########### Inside dblTotalFc > 0 && dblContractAmtUtilised > 0");
        RowSet rsContract = (RowSet)dhRealisationInput.get("rsContract");
        rsContract.beforeFirst();
        RowSet rsFC = (RowSet)dhRealisationInput.get("rsFC");
        rsFC.beforeFirst();
        // Contract and forward-cover rows are walked in step, and the loop stops when either runs
        // out.
        while (rsContract.next() && rsFC.next())
        {
          double dblRealisedAmount = 0;
          // Each paired row posts the lesser of the contract's unused balance and
          // dblContractAmtUtilised. With TAGAMOUNT 1000 and UTILISEDAMOUNT 400, 600 is unused. A
          // utilised amount of 500 posts 500, and one of 700 posts 600.
          if ((rsFC.getDouble("TAGAMOUNT") - rsFC.getDouble("UTILISEDAMOUNT")) > dblContractAmtUtilised)
            dblRealisedAmount = dblContractAmtUtilised;
          else dblRealisedAmount = (rsFC.getDouble("TAGAMOUNT") - rsFC.getDouble("UTILISEDAMOUNT"));
          dhRealisationInput.putDouble("dblRealisedAmt",dblRealisedAmount);
          dhRealisationInput.putDouble("dblBaseCurrExRate",rsContract.getDouble("ExchangeRate"));
          dhRealisationInput.putString("strFCrateUsed","Y");
          System.out.println("\n ########### calling addRealisationBatchDetails");
          addRealisationBatchDetails(dhRealisationInput);
        }
      }
      // The part not covered by forward contracts is posted at the bill exchange rate. With a base
      // credit of 1500 and 500 covered by contract, 1000 is posted here.
      dhRealisationInput.putDouble("dblRealisedAmt",(dblBaseCreditAmount-dblContractAmtUtilised));
      dhRealisationInput.putDouble("dblBaseCurrExRate",dhRealisationInput .getDouble("dblBillExchangeRate"));
      // These are reset because the contract loop left strFCrateUsed as "Y".
      dhRealisationInput.putDouble("dblAcctCurrExRate",1);
      dhRealisationInput.putString("strFCrateUsed","N");
      System.out.println("\n ########### Without Forward Contract addRealisationBatchDetails");
      addRealisationBatchDetails(dhRealisationInput);
      // The EEFC share is credited to the EEFC account at its own account rate, on top of the bill
      // rate.
      if (dblEEFCAmount > 0)
      {
        dhRealisationInput.putString("strModule",dhRealisationInput.getString("strEEFCModule"));
        dhRealisationInput.putString("strScheme",dhRealisationInput.getString("strEEFCScheme"));
        dhRealisationInput.putString("strAccountNo",dhRealisationInput.getString("strEEFCAccountNo"));
        dhRealisationInput.putLong("lngAccountISN",dhRealisationInput.getLong("lngEEFCAccountISN"));
        dhRealisationInput.putDouble("dblRealisedAmt",dhRealisationInput.getDouble("dblEEFCAmount"));
        dhRealisationInput.putDouble("dblBaseCurrExRate",dhRealisationInput.getDouble("dblBillExchangeRate"));
        dhRealisationInput.putDouble("dblAcctCurrExRate",dhRealisationInput.getDouble("dblEEFCExRate"));
        System.out.println("\n ########### Without dblEEFCAmount > 0");
        addRealisationBatchDetails(dhRealisationInput);
      }
      System.out.println("\n ########### dhOtherCredit :"+dhOtherCredit);
      if (dhOtherCredit.size() > 0)
      {
        // each other-credit account takes eight entries in dhOtherCredit
        for(int i=0;i<(dhOtherCredit.size()/8);i++)
        {
          System.out.println("\n ########### Other cre :"+i);
          dhRealisationInput.putString("strModule",dhOtherCredit.getString("strCreditModule"+i));
          dhRealisationInput.putString("strScheme",dhOtherCredit.getString("strCreditScheme"+i));
          dhRealisationInput.putString("strAccountNo",dhOtherCredit.getString("strCreditAcctNo"+i));
          dhRealisationInput.putLong("lngAccountISN",dhOtherCredit.getLong("lngAccountISN"+i));
          dhRealisationInput.putDouble("dblRealisedAmt",dhOtherCredit.getDouble("dblCreditAmount"+i));
          dhRealisationInput.putDouble("dblBaseCurrExRate",  dhRealisationInput.getDouble("dblBillExchangeRate"));
          dhRealisationInput.putDouble("dblAcctCurrExRate",dhOtherCredit.getDouble("dblCreditExRate"+i));
          addRealisationBatchDetails(dhRealisationInput);
        }// for
      }//if(dhotherCredit)
      System.out.println("\n ########### calling history addRecordToStatusHistoryFibc");
      addRecordToStatusHistoryFibc(dhRealisationInput);
      // The full contra reversal runs on the whole bill amount.
      dhRealisationInput.putDouble("dblTxnAmount",dhRealisationInput.getDouble("dblBillAmount"));
      System.out.println("\n ########### calling history reverseFullContraFOBCRealise");
      reverseFullContraFOBCRealise(dhRealisationInput);
      if(dblTotalFc > 0 && dblContractAmtUtilised > 0)
      {
        System.out.println("\n ########### Inside dblTotalFc > 0 && dblContractAmtUtilised > 0");
        RowSet rsContract = (RowSet)dhRealisationInput.get("rsContract");
        rsContract.beforeFirst();
        RowSet rsFC = (RowSet)dhRealisationInput.get("rsFC");
        rsFC.beforeFirst();
        while (rsContract.next() && rsFC.next())
        {
          double dblRealisedAmount = 0;
          if ((rsFC.getDouble("TAGAMOUNT") - rsFC.getDouble("UTILISEDAMOUNT")) > dblContractAmtUtilised)
            dblRealisedAmount = dblContractAmtUtilised;
          else dblRealisedAmount = (rsFC.getDouble("TAGAMOUNT") - rsFC.getDouble("UTILISEDAMOUNT"));
          dhRealisationInput.putDouble("dblTxnAmount",dblRealisedAmount);
          dhRealisationInput.putDouble("dblContractExRate",rsContract.getDouble("ExchangeRate"));
          System.out.println("\n ########### calling createRealEntryVouchers ");
          // The exception code is looked up in the branch details by the account ISN written as a
          // decimal string.
          dhRealisationInput.putString("strExceptionCode",dhBrachDetails.getString(String.valueOf(dhRealisationInput.getLong("lngCreditBaseAccountISN"))));
          createRealEntryVouchers(dhRealisationInput);
        }
      }
      dhRealisationInput.putDouble("dblTxnAmount",dblBaseCreditAmount-dblContractAmtUtilised);
      dhRealisationInput.putDouble("dblContractExRate",dhRealisationInput.getDouble("dblBillExchangeRate"));
      System.out.println("\n ########### calling createRealEntryVouchers ");
      dhRealisationInput.putString("strExceptionCode",dhBrachDetails.getString(String.valueOf(dhRealisationInput.getLong("lngCreditBaseAccountISN"))));
      createRealEntryVouchers(dhRealisationInput);
      System.out.println("\n ########### completed createRealEntryVouchers ");
      // Charges are debited from the base credit account.
      dhRealisationInput.putString("strDebitModule",dhRealisationInput.getString("strCreditBaseModule"));
      dhRealisationInput.putString("strDebitScheme",dhRealisationInput.getString("strCreditBaseScheme"));
      dhRealisationInput.putString("strDebitAccountNo",dhRealisationInput.getString("strCreditBaseAccountNo"));
      dhRealisationInput.putLong("lngDebitAccountISN",dhRealisationInput.getLong("lngCreditBaseAccountISN"));
      dhRealisationInput.putDouble("dblDebitCharges",dblActTotalCharges);
      System.out.println("\n ########### calling createChargesDebit dhBillInfo:"+dhRealisationInput);
      createChargesDebit(dhRealisationInput);
      System.out.println("\n ########### completed createChargesDebit ");
      if (dblEEFCAmount > 0)
      {
        System.out.println("\n ########### calling createEEFCForFOBCRealise ");
        String strEEFCExceptionCode = dhBrachDetails.getString(String.valueOf(dhRealisationInput.getLong("lngEEFCAccountISN")));
        createEEFCForFOBCRealise(dhRealisationInput);
        System.out.println("\n ########### completed createEEFCForFOBCRealise ");
      }
      if (dhOtherCredit.size() > 0)
      {
        for(int i=0;i<(dhOtherCredit.size()/8);i++)
        {
          dhRealisationInput.putString("strModule",dhOtherCredit.getString("strCreditModule"+i));
          dhRealisationInput.putString("strScheme",dhOtherCredit.getString("strCreditScheme"+i));
          dhRealisationInput.putString("strAccountNo",dhOtherCredit.getString("strCreditAcctNo"+i));
          dhRealisationInput.putLong("lngAccountISN",dhOtherCredit.getLong("lngAccountISN"+i));
          dhRealisationInput.putDouble("dblCrAmount",dhOtherCredit.getDouble("dblCreditAmount"+i));
          dhRealisationInput.putDouble("dblCrExRate",dhOtherCredit.getDouble("dblCreditExRate"+i));
          dhRealisationInput.putDouble("dblCrNotRate",dhOtherCredit.getDouble("dblCreditNotRate"+i));
          dhRealisationInput.putString("strCreditCurrencyCode",dhOtherCredit.getString("strCreditCurrencyCode"+i));
          dhRealisationInput.putString("strExceptionCode",dhBrachDetails.getString(String.valueOf(dhOtherCredit.getLong("lngAccountISN"+i))));
          createOtherAccountForFOBCRealise(dhRealisationInput);
        }
      }
      System.out.println("\n\n %%%%%%%%%%% Before call to alstChargesRealise :"+alstChargesRealise);
      // charge records in alstChargesRealise start at index 3
      int iChargeRecord = 3;
      // The k-th charge row in rs pairs with the charge record at index 3+k. The loop stops at
      // whichever ends first, so the two must list the charges in the same order.
      while(rs.next() && iChargeRecord < alstChargesRealise.size())
      {
        DHash dhCharge =(DHash)alstChargesRealise.get(iChargeRecord);
        dhRealisationInput.putString("GLACCOUNTMODULE",rs.getString("GLACCOUNTMODULE"));
        dhRealisationInput.putString("GLACCOUNTSCHEME",rs.getString("GLACCOUNTSCHEME"));
        dhRealisationInput.putString("GLACCOUNTNO",rs.getString("GLACCOUNTNO"));
        dhRealisationInput.putLong("GLACCOUNTISN",rs.getLong("GLACCOUNTISN"));
        dhRealisationInput.putDouble("dblActTotal",dhCharge.getDouble("dblActAmount"));
        System.out.println("\n ########### calling createChargesPLEntry ");
        createChargesPLEntry(dhRealisationInput);
        iChargeRecord++;
      }
      iChargeRecord = 3;
      int iSize = alstChargesRealise.size();
      // Every charge record is stamped with the realisation batch number before the totals are
      // set.
      for(int i=3;i<iSize;i++)
      {
        DHash dbTemp = (DHash)alstChargesRealise.get(i);
        dbTemp.putLong("lngRlsnBatchNo",lngRlsnBatchNo);
        alstChargesRealise.set(i,dbTemp);
      }
      setTotalChargesNew(alstChargesRealise);
      System.out.println("\n ########### calling updateBillsRegisterFOCCRealise ");
      updateBillsRegisterFOCCRealise(dhRealisationInput);
      // EnteredTotalDebitCredit reads the batch number from lngRlsnBatchNo, so the transfer batch
      // number is put there only for this call. Line 225 puts the realisation number back, and
      // that is what the caller gets.
      dhRealisationInput.putLong("lngRlsnBatchNo",lngXfrBatchNo);
      dhRealisationInput.putString("strBatchCreatedDate",strDate);
      EnteredTotalDebitCredit(dhRealisationInput);
      dhRealisationInput.putLong("lngRlsnBatchNo",lngRlsnBatchNo);
      return dhRealisationInput;
    } catch(Exception e)
    {
      // The cause is only printed. Callers get a generic EJBException without the original
      // exception attached.
      System.out.println("addNewRealisationBatchFOCCREALISE :"+e);
      throw new EJBException(" Transaction Failed .......................................");
    }
  }

}
