package dm.ejb.bills;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class BillCtlrEJB implements SessionBean
{
    private MainCtlr mainCtlr;
    private BtchHdrCtlr batchHdrCtlr;

  /**
   * Modifies a Foreign Bills Realisation FO/BC batch.
   * @param list A ArrayList object
   * @return DHash
   * @exception Exception
   */
  public DHash ModifyaddNewRealisationBatchFOBCREALISE(ArrayList list) throws Exception{
    // Elements 0 to 3 are required and element 4 is optional. These reads and the rewind below sit
    // outside the try, so a short or mistyped list fails here with its own exception, not
    // EJBException.
    DHash data = (DHash)list.get(0);            // some data
    DHash dhashGlDetails = (DHash)list.get(1);  // Other credit account details
    DHash dhashGrDetails = (DHash)list.get(2);  // gr details
    ArrayList alProfitLoss = (ArrayList)list.get(3); // Charges P/L Entry

    ArrayList alChargesTotals = new ArrayList();
    if (list.size() > 4)
      alChargesTotals = (ArrayList)list.get(4);   // charges and Balancing Entry

    long lngRlsnBatchNo = data.getLong("lngRlsnBatchNo");
    long lngProfitLossTotal = 0;

    String strBank = data.getString("strBank");
    String strBranch = data.getString("strBranch");
    String strReversePartLiab = data.getString("strReversePartLiab");
    String strShortRealisation = data.getString("strShortRealisation");
    String strFullRealised = data.getString("strFullRealised");
    String strCOMMUPFRONT = data.getString("strCOMMUPFRONT");
    String strChargesFrom = data.getString("strChargesFrom");

    int intCount = data.getInt("intCount");
    double dblBillRealiseAmount = data.getDouble("dblBillRealiseAmount");
    double dblTotalFc = data.getDouble("dblTotalFc");
    double dblContractAmtUtilised =data.getDouble("dblContractAmtUtilised");
    double dblBaseCreditAmount = data.getDouble("dblBaseCreditAmount");
    double dblEEFCAmount = data.getDouble("dblEEFCAmount");
    double dblTotalCharges = 0;
    double dblTotalOtherCredit = 0;
    double dblTotalOtherDebit = 0;
    double dblActTotalRealise = data.getDouble("dblActTotalRealise");

    SimpleDateFormat printformat=new SimpleDateFormat("dd-MMM-yyyy");
    Date date = (Date) data.getDate("dtBatchDate");
    // The month abbreviation follows the default locale.
    String strBatchCreatedDate = printformat.format(date);

    Vector key = null;
    Vector value = null;
    Vector Result=null;

    // Charges P/L Entry or Customer Charges Entry
    RowSet rsChargesRealise = (RowSet) data.get("rsChargesRealise");
    rsChargesRealise.beforeFirst();

    try {
      // Batch Details
      long lngXfrBatchNo = data.getLong("lngXfrBatchNo");
      // The data map is changed in place and also returned. lngBatchNo mirrors the transfer batch
      // number.
      data.putLong("lngRlsnBatchNo",lngRlsnBatchNo);
      data.putLong("lngXfrBatchNo",lngXfrBatchNo);
      data.putLong("lngBatchNo",lngXfrBatchNo);
      data.putString("strBillCheque","B");

      // When intCount is 1, the transfer details, header, realisation details, header and history
      // are all deleted and the realisation header is rebuilt. Otherwise the realisation header is
      // kept and only its total is reset.
      if (intCount == 1) {
        data.putDate("dtBatchCreateDate",date);

        // Updating Account Master Summary
        RowSet rsAcctMasterSum = batchHdrCtlr.selectBatchRec(data);
        batchHdrCtlr.updateAccountMaster(strBank,rsAcctMasterSum);

        delTransferDetailsInfo(lngXfrBatchNo,strBank,strBranch);

        // Deleting old batch header record
        delTransHeaderInfo(lngXfrBatchNo);
        // Delete FIBC Realisation batch details, header and status history
        delFIBCRlsnBatchDetailInfo(data);
        delFIBCRlsnBatchHeaderInfo("OBC",lngRlsnBatchNo);
        delFIBCBillStatusHistInfo(data);

        // Updating bills register
        updateBillsRegisterFOBCRealiseMod(data);

        // Inserting Realisation Batch Header Info
        createRlsnBatchHeader(data);
      }
      else {

        // Delete FIBC Realisation batch details and status history
        delFIBCRlsnBatchDetailInfo(data);
        delFIBCBillStatusHistInfo(data);

        // Updating bills register
        updateBillsRegisterFOBCRealiseMod(data);
        // The transfer batch number is re-read from data after the register update, so later steps
        // use whatever value data holds at that point.
        lngXfrBatchNo = data.getLong("lngXfrBatchNo");

        setTotalRslnAmt(dblBillRealiseAmount,lngRlsnBatchNo);

      }

      // Base amount credit to bills register as per Bill Amount Settle
      data.putString("strModule",data.getString("strCreditBaseModule"));
      data.putString("strScheme",data.getString("strCreditBaseScheme"));
      data.putString("strAccountNo",data.getString("strCreditBaseAccountNo"));
      data.putLong("lngAccountISN",data.getLong("lngCreditBaseAccountISN"));

      // Inserting Batch Details Data ----------------
      data.putDouble("dblAcctCurrExRate",1);    // in case there is no Contract Amount Utilised then exchange rate is one
      data.putString("strFCrateUsed","N"); // FC Flag is No as this is base entries only
      data.putString("strTxnType","FOBC"); // For entry in Realisation Batch Details Table

      // Contract Effect
      if (dblTotalFc> 0 && dblContractAmtUtilised>0 ) {
        RowSet rsContract = (RowSet)data.get("rsContract");
        rsContract.beforeFirst();

        RowSet rsFC = (RowSet)data.get("rsFC");
        rsFC.beforeFirst();

        double dblRealisedAmt = 0;
        // Contract and FC rows are paired by position, and the loop stops at the shorter set. Each
        // row is capped separately, because dblContractAmtUtilised is never reduced. Example:
        // TAGAMOUNT 1000, UTILISEDAMOUNT 400, utilised 500 gives min(600, 500) = 500. A tie takes
        // the available amount.
        while (rsContract.next() && rsFC.next()) {
          if (rsFC.getDouble("TAGAMOUNT") - rsFC.getDouble("UTILISEDAMOUNT") > dblContractAmtUtilised )
            dblRealisedAmt = dblContractAmtUtilised;
          else
            dblRealisedAmt = rsFC.getDouble("TAGAMOUNT") - rsFC.getDouble("UTILISEDAMOUNT");

          data.putDouble("dblRealisedAmt",dblRealisedAmt);
          data.putDouble("dblBaseCurrExRate",rsContract.getDouble("ExchangeRate"));
          data.putString("strFCrateUsed","Y");
          addRealisationBatchDetails(data);
        }
      }

      // Base Amount Credit
      data.putDouble("dblRealisedAmt",dblBaseCreditAmount - dblContractAmtUtilised);
      data.putDouble("dblBaseCurrExRate",data.getDouble("dblBillExchangeRate"));
      data.putDouble("dblAcctCurrExRate",1);
      data.putString("strFCrateUsed","N");
      addRealisationBatchDetails(data);

      // EEFC
      if (dblEEFCAmount > 0) {
        data.putString("strModule",data.getString("strEEFCModule"));
        data.putString("strScheme",data.getString("strEEFCScheme"));
        data.putString("strAccountNo",data.getString("strEEFCAccountNo"));
        data.putLong("lngAccountISN",data.getLong("lngEEFCAccountISN"));
        data.putDouble("dblRealisedAmt",data.getDouble("dblEEFCAmount"));
        data.putDouble("dblBaseCurrExRate",data.getDouble("dblBillExchangeRate"));
        data.putDouble("dblAcctCurrExRate",data.getDouble("dblEEFCExRate"));
        addRealisationBatchDetails(data);
      }

      // Other credit accounts, eight entries per account
      if (dhashGlDetails.size() > 0 ) {
        // Each account uses eight suffixed keys, numbered 0 to n-1. The integer division ignores
        // an incomplete trailing set.
        for (int a = 0;a<dhashGlDetails.size()/8;a++) {
          data.putString("strModule",dhashGlDetails.getString("strCreditModule"+(a)));
          data.putString("strScheme",dhashGlDetails.getString("strCreditScheme"+(a)));
          data.putString("strAccountNo",dhashGlDetails.getString("strCreditAcctNo"+(a)));
          data.putLong("lngAccountISN",dhashGlDetails.getLong("lngAccountISN"+(a)));
          data.putDouble("dblRealisedAmt",dhashGlDetails.getDouble("dblCreditAmount"+(a)));
          data.putDouble("dblBaseCurrExRate",data.getDouble("dblBillExchangeRate"));
          data.putDouble("dblAcctCurrExRate",dhashGlDetails.getDouble("dblCreditExRate"+(a)));
          addRealisationBatchDetails(data);
        }
      }
      // Insert into Bill status history FIBC
      addRecordToStatusHistoryFibc(data);

      // Reversal Entries  debit
      if (strReversePartLiab.equals("Y") && strShortRealisation.equals("N") && strFullRealised.equals("N")) {
        data.putDouble("dblTxnAmount",dblBillRealiseAmount);
        reverseFullContraFOBCRealise(data);
      }
      if (strShortRealisation.equals("Y") || strFullRealised.equals("Y")) {
        data.putDouble("dblTxnAmount",data.getDouble("dblBillAmount"));
        reverseFullContraFOBCRealise(data);
      }

      // Contract Effect Vouchers
      if (dblTotalFc> 0 && dblContractAmtUtilised > 0  ) {
        RowSet rsContract = (RowSet)data.get("rsContract");
        rsContract.beforeFirst();

        RowSet rsFC = (RowSet)data.get("rsFC");
        rsFC.beforeFirst();

        double dblRealisedAmt = 0;
        // This uses the same positional pairing and cap as the batch-detail loop, so the vouchers
        // match the detail rows written earlier. Both row sets are rewound first because the
        // earlier loop left them at the end.
        while (rsContract.next() && rsFC.next()) {
          if (rsFC.getDouble("TAGAMOUNT") - rsFC.getDouble("UTILISEDAMOUNT") > dblContractAmtUtilised )
            dblRealisedAmt = dblContractAmtUtilised;
          else
            dblRealisedAmt = rsFC.getDouble("TAGAMOUNT") - rsFC.getDouble("UTILISEDAMOUNT");

          data.putDouble("dblTxnAmount",dblRealisedAmt);
          data.putDouble("dblContractExRate",rsContract.getDouble("ExchangeRate"));
          createRealEntryVouchers(data);
        }
      }

      // Balancing Entry
      data.putDouble("dblTxnAmount",dblBaseCreditAmount - dblContractAmtUtilised);
      data.putDouble("dblContractExRate",data.getDouble("dblBillExchangeRate"));
      createRealEntryVouchers(data);

      // Commission/Charges Entry
      if (strCOMMUPFRONT.equals("Y")) {
        dblTotalOtherCredit = dblActTotalRealise;
      }else {
        dblTotalOtherCredit = dblActTotalRealise + data.getDouble("dblActTotalEntry");
      }

      if (strChargesFrom.equals("D"))
        if (dblActTotalRealise > 0)
          dblTotalOtherCredit = dblActTotalRealise;

      dblTotalCharges = dblTotalOtherCredit;

      data.putDouble("dblDebitCharges",dblTotalCharges);

      if (dblTotalCharges > 0) {
        // Charges go to the bank's mirror account, else to the base credit account
        if (!strChargesFrom.equals("P") && !(dblActTotalRealise > 0)) {
          String strCurrencyCode = data.getString("strBillCurrencyCode");


          Vector vctColumn = new Vector();
          Vector vctData = new Vector();
          // For Bank Charges Micr No
          vctColumn.addElement("String");
          vctColumn.addElement("String");
          vctData.addElement(strBank);
          vctData.addElement(strCurrencyCode);
          RowSet rsBankChrgs = mainCtlr.getGenericRowSet(2072,vctColumn,vctData);
          rsBankChrgs.beforeFirst();
          rsBankChrgs.next();

          data.putString("strDebitModule",rsBankChrgs.getString("MIRRORMODULE"));
          data.putString("strDebitScheme",rsBankChrgs.getString("MIRRORSCHEME"));
          data.putString("strDebitAccountNo",rsBankChrgs.getString("MIRRORACCOUNTNO"));
          data.putLong("lngDebitAccountISN",rsBankChrgs.getLong("MIRRORGLISN"));

          createChargesDebit(data);
        }else {
            data.putString("strDebitModule",data.getString("strCreditBaseModule"));
            data.putString("strDebitScheme",data.getString("strCreditBaseScheme"));
            data.putString("strDebitAccountNo",data.getString("strCreditBaseAccountNo"));
            data.putLong("lngDebitAccountISN",data.getLong("lngCreditBaseAccountISN"));
            createChargesDebit(data);
        }
      }

      // EEFC
      if (dblEEFCAmount > 0) {
        createEEFCForFOBCRealise(data);
      }
      // Other credit accounts, eight entries per account
      if (dhashGlDetails.size() > 0 ) {
        for (int a = 0;a<dhashGlDetails.size()/8;a++) {
          data.putString("strModule",dhashGlDetails.getString("strCreditModule"+(a)));
          data.putString("strScheme",dhashGlDetails.getString("strCreditScheme"+(a)));
          data.putString("strAccountNo",dhashGlDetails.getString("strCreditAcctNo"+(a)));
          data.putLong("lngAccountISN",dhashGlDetails.getLong("lngAccountISN"+(a)));
          data.putDouble("dblCrAmount",dhashGlDetails.getDouble("dblCreditAmount"+(a)));
          data.putDouble("dblCrExRate",dhashGlDetails.getDouble("dblCreditExRate" + (a)));
          data.putDouble("dblCrNotRate",dhashGlDetails.getDouble("dblCreditNotRate" + (a)));
          data.putString("strCreditCurrencyCode",dhashGlDetails.getString("strCreditCurrencyCode" + (a)));
          createOtherAccountForFOBCRealise(data);
        }
      }

      // Commission/Charges P/L Entry
      int x = 3;
      while (rsChargesRealise.next() && x < alProfitLoss.size()) {
        DHash dhashProfitLossCharges = (DHash)alProfitLoss.get(x);
        data.putString("GLACCOUNTMODULE",rsChargesRealise.getString("GLACCOUNTMODULE"));
        data.putString("GLACCOUNTSCHEME",rsChargesRealise.getString("GLACCOUNTSCHEME"));
        data.putString("GLACCOUNTNO",rsChargesRealise.getString("GLACCOUNTNO"));
        data.putLong("GLACCOUNTISN",rsChargesRealise.getLong("GLACCOUNTISN"));
        data.putDouble("dblActTotal",dhashProfitLossCharges.getDouble("dblActAmount"));
        createChargesPLEntry(data);
        x++;
      }
      int r = 3;
      if (strCOMMUPFRONT.equals("N")) {
        // Customer Charges Entry
        RowSet rsChargesEntry = (RowSet) data.get("rsChargesEntry");
        rsChargesEntry.beforeFirst();
        // If the list had only four elements, alChargesTotals is empty and no customer charge
        // entries are made.
        while (rsChargesEntry.next() && r < alChargesTotals.size()) {
          DHash dhashChargesEntry = (DHash)alChargesTotals.get(r);
          data.putString("GLACCOUNTMODULE",rsChargesEntry.getString("GLACCOUNTMODULE"));
          data.putString("GLACCOUNTSCHEME",rsChargesEntry.getString("GLACCOUNTSCHEME"));
          data.putString("GLACCOUNTNO",rsChargesEntry.getString("GLACCOUNTNO"));
          data.putLong("GLACCOUNTISN",rsChargesEntry.getLong("GLACCOUNTISN"));
          data.putDouble("dblActTotal",dhashChargesEntry.getDouble("dblActAmount"));
          createChargesPLEntry(data);
          r++;
        }
      }
      // Updating lngRlsnBatchNo for setting batch total
      int len = alProfitLoss.size();
      // Each charge entry from index 3 is stamped with the realisation batch number before the
      // totals are set from the list.
      for (int a = 3 ; a < len ; a++ ) {
        DHash billSettlement = (DHash) alProfitLoss.get(a);
        billSettlement.putLong("lngRlsnBatchNo",lngRlsnBatchNo);
        alProfitLoss.set(a,billSettlement);
      }
      // Setting Batch Total Charges Amount
      setTotalChargesNew(alProfitLoss);

      // Updating lngRlsnBatchNo for setting batch total
      if (strCOMMUPFRONT.equals("N")) {
        len = alChargesTotals.size();
        for (int a = 3 ; a < len ; a++ ) {
          DHash billSettlement = (DHash) alChargesTotals.get(a);
          billSettlement.putLong("lngRlsnBatchNo",lngRlsnBatchNo);
          alChargesTotals.set(a,billSettlement);
        }
        // Setting Batch Total Charges Amount
        setTotalChargesNew(alChargesTotals);
      }
      // Updating bills register
      updateBillsRegisterFOBCRealise(data);

      if (dhashGrDetails.size() > 0 ) {
        // Each GR entry uses three suffixed keys, and an incomplete trailing set is ignored.
        for (int a = 0;a<dhashGrDetails.size()/3;a++) {
          data.putDouble("dblGrRealised",dhashGrDetails.getDouble("dblGrRealised"+a));
          data.putLong("lngDocumentNo",dhashGrDetails.getLong("lngDocumentNo"+a));
          updateGrDetails(data);
        }
      }
      // lngRlsnBatchNo briefly holds the transfer batch number for EnteredTotalDebitCredit. The
      // next line restores the realisation number, so the returned data carries it. Keep both
      // lines together and in this order.
      data.putLong("lngRlsnBatchNo",lngXfrBatchNo);
      data.putString("strBatchCreatedDate",strBatchCreatedDate);
      EnteredTotalDebitCredit(data);
      data.putLong("lngRlsnBatchNo",lngRlsnBatchNo);

    } catch   (Exception e) {
      // Any failure inside the try reaches the caller as EJBException with this fixed message.
      throw new EJBException(" Transaction Failed .......................................");
    } // Catch


    return data;
  }

}
