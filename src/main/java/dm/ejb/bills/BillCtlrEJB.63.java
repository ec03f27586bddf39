package dm.ejb.bills;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class BillCtlrEJB implements SessionBean{
  private MainCtlr mainCtlr;
  private CalculateCtlr calculateCtlr;
  private String billTypeCode = "C";
  /**
   * coll must hold, in order: core data, credit base account, the EEFC account (may be empty),
   * credits in groups of eight, GRs in groups of five, and created charge contracts. coreData
   * carries the parameters for every helper, so each put before a helper call sets what that call
   * reads. Later steps see values left by earlier ones. The same map is returned with those
   * changes.
   */
  public DHash addFBPRealise(ArrayList coll) throws Exception
  {
    System.out.println("::::::::::::::::::::INSIDE ADFBPREALISE:::::::::::::::::::57863");
    DHash coreData = (DHash)coll.get(0);
    DHash creditBaseAccount = (DHash)coll.get(1);
    DHash addEefcAc = (DHash)coll.get(2);
    DHash addCredits = (DHash) coll.get(3);
    DHash addGrs = (DHash) coll.get(4);
    ArrayList collContractsCreated = (ArrayList)coll.get(5);
    System.out.println("::::::::::::::::::::INSIDE ADFBPREALISE:::::::::::::::::::57870");
    long lngRlsnBatchNo = coreData.getLong("lngRlsnBatchNo");
    long lngXfrBatchNo = 0;
    String strBank = coreData.getString("strBank");
    String strBranch = coreData.getString("strBranch");
    String strShortRealisation = coreData.getString("strShortRealisation");
    String strFullRealised = coreData.getString("strFullRealised");
    String strChargesFrom = coreData.getString("strChargesFrom");
    String strCUF = coreData.getString("strCOMMUPFRONT");
    String strGoodsReceived = coreData.getString("strDP");
    System.out.println("::::::::::::::::::::INSIDE ADFBPREALISE:::::::::::::::::::57879");
    String strModule="";
    String strScheme = "";
    String strAccountNo = "";
    long strGLAccountISN=0;
    String trantype = "";
    String entrytype="";
    long lngAccountISN = 0;
    String strBatchStatus = coreData.getString("strAdhocPurchase");
    String strBillStatus = coreData.getString("strPurchaseInd");
    double dblAdjustReverse = 0;
    String strCredit = coreData.getString("strCredit");
    int intCount = coreData.getInt("intCount");
    double dblBillRealiseAmt = coreData.getDouble("dblBillRealiseAmt");
    double dblCreditBaseAmount = 0;
    double dblEEFCAmount = 0;
    double dblTotalFc=0;
    double dblContractAmtUtilised=0;

    dblCreditBaseAmount = creditBaseAccount.getDouble("dblCreditBaseAmount");
    dblEEFCAmount = 0;
    if (addEefcAc.size() > 0)
      dblEEFCAmount = addEefcAc.getDouble("dblEEFCAmount");
    System.out.println("::::::::::::::::::::INSIDE ADFBPREALISE:::::::::::::::::::57896");
    dblTotalFc = coreData.getDouble("dblTotalFc");
    dblContractAmtUtilised = coreData.getDouble("dblContractAmtUtilised");
    double dblTotalOFCreditExchRate = 0;
    double dblTotalDFCreditExchRate = 0;
    double dblTotalFcntrtBasedOnExrate = coreData.getDouble("dblActTotalRealise");
    boolean blnRealised = coreData.getBoolean("blnPart");
    String FCrateUsed = "";
    String rowsContract = "";
    String rowsFC = "";
      String sysDate="";
    String strEntryType="";
    DHash creditBaseAmount=null;
    sysDate = new SimpleDateFormat("dd-MMM-yyyy").format((Date)coreData.getDate("dtBatchDate"));
    DHash prodParaCode = null;
    DHash billChargesParaCode = null;
    RowSet rsBillSchPara = (RowSet)coreData.get("rsBillSchPara");
    RowSet rsChargesRealiseDebit = ((RowSet)coreData.get("rsChargesRealise"));
    // This rewind runs before the try, so a failure here, or in the date formatting above, leaves
    // the method without the EJBException wrapping.
    rsChargesRealiseDebit.beforeFirst();
    System.out.println("::::::::::::::::::::INSIDE ADFBPREALISE:::::::::::::::::::57913");
    try
    {
      // The first bill of a batch (intCount 1) takes new realisation ("R") and transfer ("B")
      // numbers. Later bills reuse the ones carried in coreData.
      if(intCount==1)
      {
        lngRlsnBatchNo  = calculateCtlr.getNextNo("R", strBank, strBranch);
        lngXfrBatchNo = calculateCtlr.getNextNo("B", strBank, strBranch);
      }
      else
      {
        lngXfrBatchNo = coreData.getLong("lngXfrBatchNo");
      }
      coreData.putLong("lngRlsnBatchNo",lngRlsnBatchNo);
      coreData.putLong("lngXfrBatchNo",lngXfrBatchNo);
      // lngBatchNo is the transfer batch number under the key the detail helpers read.
      coreData.putLong("lngBatchNo",lngXfrBatchNo);
      // Only the first bill writes the batch header; later bills add their realise amount to the
      // existing batch total.
      if (intCount == 1)
      {
        createRlsnBatchHeader(coreData);
      }
      else
      {
        lngXfrBatchNo = coreData.getLong("lngXfrBatchNo");
        setTotalRslnAmt(dblBillRealiseAmt ,lngRlsnBatchNo);
      }
      coreData.putString("strModule",creditBaseAccount.getString("strCreditBaseModule"));
      coreData.putString("strScheme",creditBaseAccount.getString("strCreditBaseScheme"));
      coreData.putString("strAccountNo",creditBaseAccount.getString("strCreditBaseAccountNo"));
      coreData.putLong("lngAccountISN",creditBaseAccount.getLong("lngCreditBaseAccountISN"));
      coreData.putDouble("dblAcctCurrExRate",1);
      coreData.putString("strFCrateUsed","N");
      coreData.putString("strTxnType","FBP");
      System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::57810");
      rowsContract = "rsContract";
      rowsFC="rsFC";
      // rsContract and rsFC are read in step and the loop stops when either runs out, so row n of
      // one must match row n of the other. Each row posts the smaller of its unused tag (TAGAMOUNT
      // minus UTILISEDAMOUNT) and dblContractAmtUtilised. For example, tag 1000 with 400 used
      // leaves 600: a utilised total of 250 posts 250, and 800 posts 600. The cap is the full
      // utilised total on every row; it is not reduced as rows are posted.
      if(dblTotalFc>0 && dblContractAmtUtilised>0)
      {
        double dblAmount=0;
        RowSet rsContractTag = (RowSet)coreData.get(rowsContract);
        rsContractTag.beforeFirst();
        RowSet rsFCContract = (RowSet)coreData.get(rowsFC);
        rsFCContract.beforeFirst();
        while(rsContractTag.next() && rsFCContract.next())
        {
          double dblUnutilized = rsFCContract.getDouble("TAGAMOUNT")-rsFCContract.getDouble("UTILISEDAMOUNT");
          if(dblUnutilized>dblContractAmtUtilised)
            dblAmount = dblContractAmtUtilised;
          else
            dblAmount =rsFCContract.getDouble("TAGAMOUNT")-rsFCContract.getDouble("UTILISEDAMOUNT");
          coreData.putDouble("dblRealisedAmt",dblAmount);
          coreData.putDouble("dblBaseCurrExRate",rsContractTag.getDouble("ExchangeRate"));
          FCrateUsed ="Y";
          coreData.putString("strFCrateUsed",FCrateUsed);
          addRealisationBatchDetails(coreData);
        }
      }
      System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::57834");
      // The remainder of the credit base amount goes at the bill exchange rate, e.g. 5000 - 1200
      // contract-covered = 3800. strFCrateUsed goes back to "N" because the contract loop leaves
      // it at "Y".
      coreData.putDouble("dblRealisedAmt",dblCreditBaseAmount-dblContractAmtUtilised);
      coreData.putDouble("dblBaseCurrExRate",coreData.getDouble("dblBillExchangeRate"));
      coreData.putDouble("dblAcctCurrExRate",1);
      FCrateUsed = "N";
      coreData.putString("strFCrateUsed",FCrateUsed);
      addRealisationBatchDetails(coreData);
      System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::57843");
      // For the EEFC account, the bill rate is used as both base and account rate.
      if(dblEEFCAmount>0)
      {
        coreData.putString("strModule",addEefcAc.getString("strEEFCModule"));
        coreData.putString("strScheme",addEefcAc.getString("strEEFCScheme"));
        coreData.putString("strAccountNo",addEefcAc.getString("strEEFCAccountNo"));
        coreData.putLong("lngAccountISN",addEefcAc.getLong("lngEEFCAccountISN"));
        coreData.putDouble("dblRealisedAmt",addEefcAc.getDouble("dblEEFCAmount"));
        coreData.putDouble("dblBaseCurrExRate",coreData.getDouble("dblBillExchangeRate"));
        coreData.putDouble("dblAcctCurrExRate",coreData.getDouble("dblBillExchangeRate"));
        addRealisationBatchDetails(coreData);
      }
      System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::57873");
      // The number of accounts is size / 8 with integer division, so 16 entries give accounts 0
      // and 1, and a partial group is ignored.
      if(addCredits.size() > 0)
      {
        // each credit account takes eight entries in addCredits
        for(int i=0; i < (addCredits.size()/8); i++)
        {
          coreData.putString("strModule",addCredits.getString("strCreditModule"+i));
          coreData.putString("strScheme",addCredits.getString("strCreditScheme"+i));
          coreData.putString("strAccountNo",addCredits.getString("strCreditAccountNo"+i));
          coreData.putLong("lngAccountISN",addCredits.getLong("lngAccountISN"+i));
          coreData.putDouble("dblRealisedAmt",addCredits.getDouble("dblCreditAmount" + i));
          coreData.putDouble("dblBaseCurrExRate",coreData.getDouble("dblBillExchangeRate"));
          coreData.putDouble("dblAcctCurrExRate",addCredits.getDouble("dblAcctToBaseExrate" + i));
          addRealisationBatchDetails(coreData);
        }
      }
      System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::57888");
      // Status history is written after all realisation details are added.
      addRecordToStatusHistoryFibc(coreData);
      System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::57893");
      // Vouchers are raised only when strCredit is "Y". They repeat the detail rows above,
      // contract rows first, then the remainder, EEFC and credits, with the same amounts.
      if(strCredit.equals("Y"))
      {
        rowsContract = "rsContract";
        rowsFC="rsFC";
        if(dblTotalFc>0 && dblContractAmtUtilised>0)
        {
          double dblAmount=0;
          RowSet rsContractTag = (RowSet)coreData.get(rowsContract);
          rsContractTag.beforeFirst();
          RowSet rsFCContract = (RowSet)coreData.get(rowsFC);
          rsFCContract.beforeFirst();
          while(rsContractTag.next() && rsFCContract.next())
          {
            double dblUnutilized = rsFCContract.getDouble("TAGAMOUNT")-rsFCContract.getDouble("UTILISEDAMOUNT");
            if(dblUnutilized>dblContractAmtUtilised)
              dblAmount = dblContractAmtUtilised;
            else
              dblAmount =rsFCContract.getDouble("TAGAMOUNT")-rsFCContract.getDouble("UTILISEDAMOUNT");
            coreData.putDouble("dblTxnAmount",dblAmount);
            coreData.putDouble("dblContractExRate",rsContractTag.getDouble("ExchangeRate"));
            coreData.putString("strCreditBaseModule",creditBaseAccount.getString("strCreditBaseModule"));
            coreData.putString("strCreditBaseScheme",creditBaseAccount.getString("strCreditBaseScheme"));
            coreData.putString("strCreditBaseAccountNo",creditBaseAccount.getString("strCreditBaseAccountNo"));
            coreData.putLong("lngCreditBaseAccountISN",creditBaseAccount.getLong("lngCreditBaseAccountISN"));
            createRealEntryVouchers(coreData);
          }
        }
        coreData.putString("strCreditBaseModule",creditBaseAccount.getString("strCreditBaseModule"));
        coreData.putString("strCreditBaseScheme",creditBaseAccount.getString("strCreditBaseScheme"));
        coreData.putString("strCreditBaseAccountNo",creditBaseAccount.getString("strCreditBaseAccountNo"));
        coreData.putLong("lngCreditBaseAccountISN",creditBaseAccount.getLong("lngCreditBaseAccountISN"));
        coreData.putDouble("dblTxnAmount",dblCreditBaseAmount - dblContractAmtUtilised);
        coreData.putDouble("dblContractExRate",coreData.getDouble("dblBillExchangeRate"));
        // Only the remainder voucher gets a credit base currency code; the contract vouchers above
        // are raised before it is set.
        coreData.putString("strCreditBaseCurrencyCode",creditBaseAccount.getString("strCreditBaseCurrencyCode"));
        System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58054");
        createRealEntryVouchers(coreData);
        System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58056");
        if(dblEEFCAmount>0)
        {
          coreData.putString("strEEFCScheme",addEefcAc.getString("strEEFCScheme"));
          coreData.putString("strEEFCModule",addEefcAc.getString("strEEFCModule"));
          coreData.putString("strEEFCAccountNo",addEefcAc.getString("strEEFCAccountNo"));
          coreData.putLong("lngEEFCAccountISN",addEefcAc.getLong("lngEEFCAccountISN"));
          coreData.putString("strEEFCCurrencyCode",addEefcAc.getString("strEEFCCurrencyCode"));
          coreData.putDouble("dblEEFCAmount",addEefcAc.getDouble("dblEEFCAmount"));
          coreData.putDouble("dblEEFCExRate",coreData.getDouble("dblBillExchangeRate"));
          createEEFCForFOBCRealise(coreData);
        }
        System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::57618");
        if(addCredits.size() > 0)
        {
          for(int i=0; i < (addCredits.size()/8); i++)
          {
            coreData.putString("strModule",addCredits.getString("strCreditModule"+i));
            coreData.putString("strScheme",addCredits.getString("strCreditScheme"+i));
            coreData.putString("strAccountNo",addCredits.getString("strCreditAccountNo"+i));
            coreData.putLong("lngAccountISN",addCredits.getLong("lngAccountISN"+i));
            coreData.putDouble("dblCrAmount",addCredits.getDouble("dblCreditAmount" + i));
            coreData.putDouble("dblCrExRate",addCredits.getDouble("dblAcctToBaseExrate" + i));
            coreData.putDouble("dblCrNotRate",addCredits.getDouble("dblAcctToBaseNotionalRate" + i));
            // Each credit is tagged with the bill currency, not a currency of its own.
            coreData.putString("strCreditCurrencyCode",coreData.getString("strBillCurrencyCode"));
            System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::57632");
            createOtherAccountForFOBCRealise(coreData);
            System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::57634");
          }
        }
      }
      // If strCOMMUPFRONT is "Y", the charges debit is only dblActTotalRealise; otherwise
      // dblActTotalEntry is added. If strChargesFrom is "D" and the realise total is positive, the
      // debit is the realise total alone. With realise 150 and entry 50: "N" gives 200, "D" gives
      // 150.
      double dblDebitChargeAmount = 0;
      if(strCUF.equals("Y"))
        dblDebitChargeAmount  = dblTotalFcntrtBasedOnExrate;
      else
        dblDebitChargeAmount  = dblTotalFcntrtBasedOnExrate +coreData.getDouble("dblActTotalEntry");
      if(strChargesFrom.equals("D") && dblTotalFcntrtBasedOnExrate>0)
      {
        dblDebitChargeAmount  = dblTotalFcntrtBasedOnExrate;
      }
      coreData.putDouble("dblDebitCharges",dblDebitChargeAmount);
      if(dblDebitChargeAmount > 0)
      {
        // A positive realise total always sends the charge debit to the credit base account,
        // whatever strChargesFrom holds. Only a zero or negative realise total outside "P" falls
        // through to the mirror account.
        if(strChargesFrom.equals("P") || dblTotalFcntrtBasedOnExrate > 0)
        {
          coreData.putString("strDebitModule",creditBaseAccount.getString("strCreditBaseModule"));
          coreData.putString("strDebitScheme",creditBaseAccount.getString("strCreditBaseScheme"));
          coreData.putString("strDebitAccountNo",creditBaseAccount.getString("strCreditBaseAccountNo"));
          coreData.putLong("lngDebitAccountISN",creditBaseAccount.getLong("lngCreditBaseAccountISN"));
          System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::57987");
          createChargesDebit(coreData);
        }
        else
        {
          // debit the bank's mirror account for the bill currency
          Vector statementName = new Vector();
          Vector statementFields = new Vector();
          statementName.addElement("String");
          statementName.addElement("String");
          statementFields.addElement(strBank);
          statementFields.addElement(coreData.getString("strBillCurrencyCode"));
          // Only the first row for this bank and bill currency is used. If there is no row,
          // reading the columns throws and the whole call fails through the catch below.
          RowSet rsMirrorAccount = mainCtlr.getGenericRowSet(2072,statementName,statementFields);
          rsMirrorAccount.beforeFirst();
          rsMirrorAccount.next();
          coreData.putString("strDebitModule",rsMirrorAccount.getString("MIRRORMODULE"));
          coreData.putString("strDebitScheme",rsMirrorAccount.getString("MIRRORSCHEME"));
          coreData.putString("strDebitAccountNo",rsMirrorAccount.getString("MIRRORACCOUNTNO"));
          coreData.putLong("lngDebitAccountISN",rsMirrorAccount.getLong("MIRRORGLISN"));
          createChargesDebit(coreData);
          System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58136");

        }
      }
      // Charge entries in collContractsCreated start at index 3; indexes 0 to 2 are not read here.
      // They pair by position with rsChargesRealise rows, which were rewound before the try, and
      // the loop stops at whichever runs out first.
      int iloop1 = 3;
      while ((rsChargesRealiseDebit.next()) && (iloop1 < collContractsCreated.size()))
      {
        billChargesParaCode =  (DHash)collContractsCreated.get(iloop1);
        coreData.putString("GLACCOUNTMODULE",rsChargesRealiseDebit.getString("GLACCOUNTMODULE"));
        coreData.putString("GLACCOUNTSCHEME",rsChargesRealiseDebit.getString("GLACCOUNTSCHEME"));
        coreData.putString("GLACCOUNTNO",rsChargesRealiseDebit.getString("GLACCOUNTNO"));
        coreData.putLong("GLACCOUNTISN",rsChargesRealiseDebit.getLong("GLACCOUNTISN"));
        coreData.putDouble("dblActTotal",billChargesParaCode.getDouble("dblActAmount"));
        System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58150");
        createChargesPLEntry(coreData);
      }
      // Every created charge is stamped with the realisation batch number before the totals are
      // written.
      for(int iloop=3; iloop < (collContractsCreated.size()); iloop++)
      {
        billChargesParaCode = (DHash)collContractsCreated.get(iloop);
        billChargesParaCode.putLong("lngRlsnBatchNo",lngRlsnBatchNo);
        collContractsCreated.set(iloop, billChargesParaCode);
      }
        setTotalChargesNew(collContractsCreated);
      String strPartyModule;
      String strPartyScheme;
      String strPartyAccountNo;
      long lngPartyAccountISN;
      // The party account is the ad hoc account from the first scheme parameter row when
      // strAdhocPurchase is "Y", otherwise the customer account. The credit base fields are the
      // same in both branches.
      if(strBatchStatus.equals("Y"))
      {
        rsBillSchPara.beforeFirst();
        rsBillSchPara.next();
        strPartyModule = rsBillSchPara.getString("AdhocAcModule");
        strPartyScheme = rsBillSchPara.getString("AdhocAcScheme");
        strPartyAccountNo = rsBillSchPara.getString("AdhocAcctNo");
        lngPartyAccountISN = rsBillSchPara.getLong("AdhocAcISN");
        strModule = creditBaseAccount.getString("strCreditBaseModule");
        strScheme = creditBaseAccount.getString("strCreditBaseScheme");
        strAccountNo = creditBaseAccount.getString("strCreditBaseAccountNo");
        lngAccountISN = creditBaseAccount.getLong("lngCreditBaseAccountISN");
      }
      else
      {
        strPartyModule = coreData.getString("strCustomerModule");
        strPartyScheme = coreData.getString("strCustomerScheme");
        strPartyAccountNo = coreData.getString("strCustomerAcctNo");
        lngPartyAccountISN = coreData.getLong("lngCustomerAcctISN");
        strModule = creditBaseAccount.getString("strCreditBaseModule");
        strScheme = creditBaseAccount.getString("strCreditBaseScheme");
        strAccountNo = creditBaseAccount.getString("strCreditBaseAccountNo");
        lngAccountISN = creditBaseAccount.getLong("lngCreditBaseAccountISN");
      }
      System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58180");
      // These two cases need opposite strCredit values, so at most one sets dblAdjustReverse.
      // Short realisation example: bill 1000 at rate 82 against purchase 80000 gives 82000 - 80000
      // = 2000. Zero or negative results post nothing.
      if(!blnRealised && (strBillStatus.equals("F") && strCredit.equals("Y")))
      {
        dblAdjustReverse = dblBillRealiseAmt*coreData.getDouble("dblPurchaseExRate");
      }
      if ((strShortRealisation.equals("Y") && strCredit.equals("N")))
      {
        dblAdjustReverse = coreData.getDouble
          ("dblBillAmount")*coreData.getDouble("dblExrate")-coreData.getDouble("dblPurchaseAmt");
      }
		// The amount is already multiplied by a rate, so the rate is 1 for the reversal.
		// Afterwards it is set to dblExrate, not to its value before the call. rsBill stays
		// pointing at rsBillFBP for every later step.
		if(dblAdjustReverse>0)
      {
        System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58198");
        coreData.putDouble("dblTxnAmount",dblAdjustReverse);
        coreData.putDouble("dblBillExchangeRate",1);
        coreData.put("rsBill",((RowSet)coreData.get("rsBillFBP")));
        reverseFullContraFOBCRealise(coreData);
        System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58202");
        coreData.putDouble("dblBillExchangeRate",coreData.getDouble("dblExrate"));
      }
      double dblRegularMargin = coreData.getDouble("dblRegularMargin");

      // The margin amount and account fields are stored even when the margin is zero, so they stay
      // in the returned map.
      coreData.putDouble("dblTxnAmount",dblRegularMargin);
      coreData.putString("strModule",strModule);
      coreData.putString("strScheme",strScheme);
      coreData.putString("strAccountNo",strAccountNo);
      coreData.putLong("lngAccountISN", lngAccountISN);
      if(dblRegularMargin > 0)
        debitMarginHead(coreData);
      double dblExcessCredit = coreData.getDouble("dblExcessCredit");
      // The excess credit is posted twice with the same amount, once to the party account and once
      // to the credit base account below.
      if ( strCredit.equals("Y") && dblExcessCredit > 0)
      {
        strEntryType = "C";
        coreData.putString("strEntryType",strEntryType);
        coreData.putString("strModule",strPartyModule);
        coreData.putString("strScheme",strPartyScheme);
        coreData.putString("strAccountNo",strPartyAccountNo);
        coreData.putLong("lngAccountISN", lngPartyAccountISN);
        coreData.putDouble("dblTransAmount",dblExcessCredit);
        coreData.putString("strParticulars", "By FBP Realise");
        coreData.putString("strInd", "TRCR");
        System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58223");
        creditdebitFBPRealise(coreData);
        System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58225");
      }
      if ( strCredit.equals("Y") && dblExcessCredit > 0 )
      {
        strEntryType = "C";
        coreData.putString("strEntryType",strEntryType);
        coreData.putString("strModule",creditBaseAccount.getString("strCreditBaseModule"));
        coreData.putString("strScheme",creditBaseAccount.getString("strCreditBaseScheme"));
        coreData.putString("strAccountNo",creditBaseAccount.getString("strCreditBaseAccountNo"));
        coreData.putLong("lngAccountISN", creditBaseAccount.getLong("lngCreditBaseAccountISN"));
        coreData.putDouble("dblTransAmount",dblExcessCredit);
        coreData.putString("strParticulars", "By FBP Realise");
        coreData.putString("strInd", "TRCR");
        System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58239");
        creditdebitFBPRealise(coreData);
        System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58241");
      }
      double dblDifference = coreData.getDouble("dblDifference");
      String strOverDue = coreData.getString("strOverDue");
      // For a part realisation marked short, the credit base account is debited dblDifference
      // converted at dblExrate.
      if ((blnRealised && strShortRealisation.equals("Y")))
      {
        strEntryType = "D";
        coreData.putString("strEntryType",strEntryType);
        coreData.putString("strModule",creditBaseAccount.getString("strCreditBaseModule"));
        coreData.putString("strScheme",creditBaseAccount.getString("strCreditBaseScheme"));
        coreData.putString("strAccountNo",creditBaseAccount.getString("strCreditBaseAccountNo"));
        coreData.putLong("lngAccountISN", creditBaseAccount.getLong("lngCreditBaseAccountISN"));
        coreData.putDouble("dblTransAmount",dblDifference*coreData.getDouble("dblExrate"));
        coreData.putString("strParticulars", "To FBP Realise");
        coreData.putString("strInd", "TRDR");
        System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58256");
        creditdebitFBPRealise(coreData);
        System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58258");
      }
      // Exactly one overdue entry is always posted: a debit when strOverDue is "Y", otherwise a
      // credit of dblOverDueAmount, which may be zero.
      if(strOverDue.equals("Y"))
      {
        strEntryType = "D";
        coreData.putString("strEntryType",strEntryType);
        double dblOverDueAmount  = coreData.getDouble("dblOverDueAmount");
        coreData.putString("strModule",creditBaseAccount.getString("strCreditBaseModule"));
        coreData.putString("strScheme",creditBaseAccount.getString("strCreditBaseScheme"));
        coreData.putString("strAccountNo",creditBaseAccount.getString("strCreditBaseAccountNo"));
        coreData.putLong("lngAccountISN", creditBaseAccount.getLong("lngCreditBaseAccountISN"));
        coreData.putDouble("dblTransAmount",dblOverDueAmount);
        coreData.putString("strParticulars", "To FBP Realise");
        coreData.putString("strInd", "TRDR");
        System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58272");
        creditdebitFBPRealise(coreData);
        System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58274");
      }
      else
      {
        strEntryType = "C";
        coreData.putString("strEntryType",strEntryType);
        double dblOverDueAmount  = coreData.getDouble("dblOverDueAmount");
        coreData.putString("strModule",creditBaseAccount.getString("strCreditBaseModule"));
        coreData.putString("strScheme",creditBaseAccount.getString("strCreditBaseScheme"));
        coreData.putString("strAccountNo",creditBaseAccount.getString("strCreditBaseAccountNo"));
        coreData.putLong("lngAccountISN", creditBaseAccount.getLong("lngCreditBaseAccountISN"));
        coreData.putDouble("dblTransAmount",dblOverDueAmount);
        coreData.putString("strParticulars", "To FBP Realise");
        coreData.putString("strInd", "TRCR");
        System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58287");
        creditdebitFBPRealise(coreData);
        System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58289");
      }
      // The EEFC fields are set again so the register update sees the EEFC account, not values
      // left by earlier steps.
      if(dblEEFCAmount > 0)
      {
        coreData.putString("strEEFCModule",addEefcAc.getString("strEEFCModule"));
        coreData.putString("strEEFCScheme",addEefcAc.getString("strEEFCScheme"));
        coreData.putString("strEEFCAccountNo", addEefcAc.getString("strEEFCAccountNo"));
        coreData.putLong("lngEEFCAccountISN",addEefcAc.getLong("lngEEFCAccountISN"));
      }
      updateBillsRegisterFOBCRealise(coreData);
      if(addGrs.size() > 0)
      {
        // each GR takes five entries in addGrs
        for(int i=0;i<(addGrs.size()/5);i++)
        {
          coreData.putDouble("dblGrRealised",addGrs.getDouble("dblGrRealisation" + i));
          coreData.putLong("lngDocumentNo",addGrs.getLong("lngGrNo" + i));

          // When strDP is "N", the bill reference is taken from the first rsBillFBP row and typed
          // "OBC". Otherwise the GR update uses whatever bill fields coreData already holds.
          if(strGoodsReceived.equals("N"))
          {
            RowSet rsDetails = (RowSet)coreData.get("rsBillFBP");
            rsDetails.first();
            coreData.putString("strBillChequeType", "OBC");
            coreData.putString("strBillScheme", rsDetails.getString("OBCScheme"));
            coreData.putString("strBillSrlNo", rsDetails.getString("OBCSrlNo"));
            updateGrDetails(coreData);
          }
          else
          {
            updateGrDetails(coreData);
          }
        }
      }
      return(coreData);
    }
    catch(Exception e)
    {
      // Only the message goes into the EJBException, joined with no separator; the cause and its
      // stack trace are not passed on.
      throw new EJBException("In addFBPRealise"+ e.getMessage());
    }
  }
}
