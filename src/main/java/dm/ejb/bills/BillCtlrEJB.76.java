package dm.ejb.bills;
import dm.ejb.common.DataCtlr;
import dm.ejb.trans.OutClearCtlr;
import dm.ejb.utils.DHash;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 *
 * <p>Title: Bill Controller EJB</p>
 *
 */
public class BillCtlrEJB implements SessionBean{
    private DataCtlr dataCtlr;
 
    private OutClearCtlr outClearCtlr;

    private String pendingCode = "P";

    private String clearingModeCode = "L";

    private String billTypeCode = "C";

    public static Class cachedClass;

   /**
    * Realises the amounts of outward bill transactions.
    * @param alstOBNRealise ArrayList
    *        [0]  -- DHash for Header Level 1
    *        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; alstBillSrlNo        ArrayList
    *        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; alstBillChequeType   ArrayList
    *        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; alstAmtToRealise     ArrayList
    *        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; alstReason ArrayList
    *        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; alstOverDueIntAmt    ArrayList
    *        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; alstOtherBnkCharges  ArrayList
    *        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; alstTotalAmt         ArrayList
    *        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; dblActTotal Double
    *        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; dblCalTotal Double
    *        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; strBankOBC  String
    *        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; strBranchOBC        String
    *        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; strCurrentDtOBC     java.sql.Date
    *        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; strChargesFrom      String
    *        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; strRealisationMode  String
    *        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; strBillChkTypeHdr   String
    *        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; strPartial  String
    *        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; strUserCode String
    *        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; strInstType         String
    *        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; strShortRlsn        String
    *        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; strFullRealised     String
    *        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; strInstCodeTy       String
    *        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; vecModifyClg        Vector
    *        [1]  -- DHash dhBatchNo
    *        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;strModeOfTxn          String
    *        [2]  -- DHash dhRowSets
    *        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;rsChargeGL rowset
    *        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;rsBillCharges rowset
    *        [OPTIONAL 3] -- DHash for clearing SchDtls
    *        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;strClearingType      String
    *        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;lngSchNo     long
    *        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;lngClrgSrlNo long
    *        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;lngLastBtchNo long
    *        &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;dtSchDate    java.sql.Date
    * @param blnModify boolean
    * @return DHash
    * @throws Exception
    */
    public DHash obnRealiseTxn(ArrayList alstOBNRealise,boolean blnModify) throws
        Exception{
        // Flow of one call: in clearing mode ("Clg") the adjustment instruments are posted first,
        // then each bill in alstBillSrlNo is released and gets a batch-detail row, and only after
        // every bill a single batch-header row is written. Any exception along the way leaves the
        // method as an EJBException.
        System.out.println("obnRealiseTxn for alstOBNRealise " + alstOBNRealise);
        System.out.println("obnRealiseTxn for blnModify " + blnModify);

        // Returned to the caller. It gathers the generated realisation and transfer/cash batch
        // numbers, the clearing schedule, batch and serial numbers, and the total amount to
        // realise.
        DHash dhBillAdvice = new DHash();
        // Never reassigned in this method, so every clearing transaction added below gets the same
        // misc reference.
        String strMiscRef = "";
        try{
            // Indexes 0 to 2 are required. A shorter list throws IndexOutOfBoundsException, which
            // surfaces as an EJBException. Index 3 is read only in clearing mode.
            DHash dhBillRealise     = (DHash)alstOBNRealise.get(0);
            DHash dhBatchNo         = (DHash)alstOBNRealise.get(1);
            DHash dhRowSets         = (DHash)alstOBNRealise.get(2);
            System.out.println("obnRealiseTxn for dHash " + dhBillRealise);
            System.out.println("obnRealiseTxn for dhBatchNo " + dhBatchNo);
            System.out.println("obnRealiseTxn for dhRowSets " + dhRowSets);
            
            int intCount                = 1;
            double dblRHTotal           = 0.0;
            double dblAdviceAmt         = 0.0;
            double dblTotalRl           = 0.0;
            double dblRlmntAmt          = 0.0;
            // This mode comes from dhBatchNo, but per-bill and header processing read
            // "strRealisationMode" from dhBillRealise. The caller must keep the two equal, or the
            // clearing adjustment and the bill processing follow different modes.
            String strRealisationMode   = dhBatchNo.getString("strModeOfTxn");
            DHash dhGeneratedNo;
            // Never reassigned here, so "lngInstrNo" is always 0 in both the release data and the
            // batch header.
            long lngAcctInstr = 0;
            // Batch numbers are generated only for a new realisation. On modify, "lngRlsnBatchNo"
            // and, for Tr/Ch, "lngTrCashBatchNo" must already be in dhBillRealise, because they
            // are read back later in the loop and the header.
            if (blnModify == false) {
                dhGeneratedNo = this.getGeneratedNos(dhBatchNo);
                long lngRlsnBatchNo = dhGeneratedNo.getLong("lngRlsnBatchNo");
                dhBillRealise.putLong("lngRlsnBatchNo",lngRlsnBatchNo);
                dhBillAdvice.putLong("lngRlsnBatchNo",lngRlsnBatchNo);
                // Only transfer ("Tr") and cash ("Ch") take a transfer batch number. Matching
                // ignores case, so "tr" and "TR" behave the same. Clearing uses the schedule batch
                // from index 3 instead.
                if (strRealisationMode.equalsIgnoreCase("Tr") ||
                    strRealisationMode.equalsIgnoreCase("Ch")) {
                    long lngXfrBatchNo = dhGeneratedNo.getLong("lngXfrBatchNo");
                    dhBillRealise.putLong("lngTrCashBatchNo",lngXfrBatchNo);
                    dhBillAdvice.putLong("lngTrCashBatchNo",lngXfrBatchNo);

                }
            }
            System.out.println("obnRealiseTxn for strRealisationMode " + strRealisationMode);

            // If this is a clearing adjustment transaction
            if(strRealisationMode.equalsIgnoreCase("Clg")){
                    ArrayList alstInstrAdj = new ArrayList();
                    alstInstrAdj = (ArrayList)dhBillRealise.get("alstInstr");
                    if(blnModify == false){
                        // Each vector holds: 0 clearing serial (Long), 1 clearing type, 2 customer
                        // sim status (Long), 3 schedule date, 4 account number, 5 reason, 7 second
                        // reason, 8 instrument type, 9 amount (Double), 10 account ISN (Long), 11
                        // GL ISN (Long), 12 module, 13 posting date. Index 6 is not read. A value
                        // of the wrong type throws ClassCastException.
                        for(int i = 0; i < alstInstrAdj.size();i++){
                            Vector vecAdjust = new Vector();
                            vecAdjust = (Vector)alstInstrAdj.get(i);
                            //put up the transaction in Outward clearing
                            String strOBCBank = dhBillRealise.getString("strBankOBC");
                            String strOBCBranch = dhBillRealise.getString(
                                "strBranchOBC");
                            long lngAcctISN = ((Long)vecAdjust.get(10)).longValue();
                            long lngGLISN = ((Long)vecAdjust.get(11)).longValue();
                            String strModule = (String)vecAdjust.get(12);
                            long lngClgSrlNo = ((Long)vecAdjust.get(0)).longValue();
                            String strClgType = (String)vecAdjust.get(1);
                            long lngCustomerSimStatus = ((Long)vecAdjust.get(2)).
                                longValue();
                            java.sql.Date schDate = (java.sql.Date)vecAdjust.get(3);
                            String strAcctNo = (String)vecAdjust.get(4);
                            String strReason = (String)vecAdjust.get(5);
                            String strReason1 = (String)vecAdjust.get(7);
                            String strInstType = (String)vecAdjust.get(8);
                            double dblAmt = ((Double)vecAdjust.get(9)).doubleValue();
                            java.sql.Date dtPostDate = (java.sql.Date)vecAdjust.get(13);
                            String strUserId = dhBillRealise.getString("strUserCode");
                            
                            // For each instrument the transaction is added first and the scheme
                            // balance for the same module and account ISN is updated after it, one
                            // pair per entry in "alstInstr".
                            outClearCtlr.addNewTrans(strOBCBank, strOBCBranch,
                                lngAcctISN, lngGLISN,strModule,
                                lngClgSrlNo, strClgType, lngCustomerSimStatus,
                                strMiscRef, schDate, strAcctNo, strReason, strReason1, strInstType,
                                dblAmt, dtPostDate, strUserId);
        
                            // update the owscheme balance
                            System.out.println("b4 outRemote.updateOwSch");
                            outClearCtlr.updateOwSch(strOBCBank, strOBCBranch,
                                strModule, lngAcctISN);
        
                            RowSet rsInstrumentData = null;
    
                        }
                    }// if a modify for Clg Realisation
                    else {
                        // If this is modification of an AdjustmentReversal in Clearing Realisation
                        Vector vecModifyClg = new Vector();
                        // Layout: 0 list of reversal numbers, 1 document code, 2 account number, 3
                        // account ISN (Long), 4 list of instruments. The instrument list from
                        // index 4 replaces the one read from "alstInstr".
                        vecModifyClg = (Vector)dhBillRealise.get("vecModifyClg");

                        String strOBCBank = dhBillRealise.getString("strBankOBC");
                        String strOBCBranch = dhBillRealise.getString(
                            "strBranchOBC");

                        ArrayList alstReversalNo = new ArrayList();
                        alstReversalNo = (ArrayList)vecModifyClg.get(0);
                        String strDocCode = (String)vecModifyClg.get(1);
                        String strAcctNo = (String)vecModifyClg.get(2);
                        long lngAcctISN = ((Long)vecModifyClg.get(3)).longValue();
                        alstInstrAdj = (ArrayList)vecModifyClg.get(4);
                        // update the transactions in Clearing
                        outClearCtlr.updateModTrans(strOBCBank, strOBCBranch,
                                              alstReversalNo, strDocCode, strAcctNo,
                                              lngAcctISN);

                        // Delete Instrument data from OW Scheme
                        System.out.println(" *** b4 outRemote.deleteInstrument ");
                        // Runs after updateModTrans, so the reversal transactions are updated
                        // before their instrument data is removed.
                        outClearCtlr.deleteInstrument(alstInstrAdj,
                            strOBCBank, strOBCBranch);
                    }
                }
            /********************************************************
             *         Processing of Realisation for Outward Bills
             ********************************************************/

            ArrayList alstBillChkNo     = (ArrayList)dhBillRealise.get(
                "alstBillSrlNo");
                ArrayList alstBillChkType   = (ArrayList)dhBillRealise.get(
                    "alstBillChequeType");
                    ArrayList alstBillScheme    = (ArrayList)dhBillRealise.get(
                        "alstBillScheme");
                        ArrayList alstAmtToRealise  = (ArrayList)dhBillRealise.get(
                            "alstAmtToRealise");

                            ArrayList alstOverDueIntRate     = (ArrayList)dhBillRealise.get("alstOverDueIntRate");
                            ArrayList alstOverDueIntAmt      = (ArrayList)dhBillRealise.get("alstOverDueIntAmt");
                            ArrayList alstDiscount = (ArrayList)dhBillRealise.get(
                                "alstDiscount");
                                ArrayList alstOtherBnkCharges = (ArrayList)dhBillRealise.get(
                                    "alstOtherBnkCharges");

                                    ArrayList alstReason = (ArrayList)dhBillRealise.get("alstReason");
                                    ArrayList alstTotalAmt = (ArrayList)dhBillRealise.get("alstTotalAmt");

                                    // Customer details for paying to the customer
                                    ArrayList alstCustomerModule    = (ArrayList) dhBillRealise.get("alstCustomerModule");
                                    ArrayList alstCustomerScheme    = (ArrayList) dhBillRealise.get("alstCustomerScheme");
                                    ArrayList alstCustomerAcNo      = (ArrayList) dhBillRealise.get("alstCustomerAcNo");
                                    ArrayList alstCustomerAcISN     = (ArrayList) dhBillRealise.get("alstCustomerAcISN");


                                    // Customer warning and exception details
                                    ArrayList alstCustWarning   = (ArrayList)dhBillRealise.get("alstCustWarning");
                                    ArrayList alstCustExcpCd = (ArrayList)dhBillRealise.get("alstCustExcpCd");

                                    long lngTrCashBatchNo = 0;

                                    double dblPayableAmt = 0.0;
                                    // Uses the default locale's month abbreviations. Both the
                                    // schedule date put in the release data and the one in the
                                    // header are formatted with it.
                                    SimpleDateFormat sdfFormat = new SimpleDateFormat("dd-MMM-yyyy");
                                    for(int i = 0; i < alstBillChkNo.size(); i++){
                                        // Header-level totals, identical for every bill in the
                                        // loop.
                                        double dblActualTotal   = dhBillRealise.getDouble(
                                            "dblActTotal");
                                        double dblCalTotal      = dhBillRealise.getDouble(
                                            "dblCalTotal");
                                        double dblDiscamt       = 0.00;

                                        double dblAmtToRealise  = ((Double)alstAmtToRealise.get(
                                            i)).doubleValue();
                                            double dblBnkChrgs      = ((Double)alstOtherBnkCharges.get(
                                                i)).doubleValue();

                                                String strChargesFrom = dhBillRealise.getString("strChargesFrom");
                                                // With charges from "D", the payable amount also
                                                // drops the actual charge total. Example: amount
                                                // 10000, actual total 150 and bank charges 50 give
                                                // 9800 with "D", otherwise 9950.
                                                if(strChargesFrom.equals("D")){
                                                    dblPayableAmt = dblAmtToRealise -
                                                        (dblActualTotal + dblBnkChrgs);
                                                }else{
                                                    dblPayableAmt = dblAmtToRealise - (dblBnkChrgs);
                                                }


                                                double dblBillAmt = dhBillRealise.getDouble("dblBillAmt");

                                                String strOBCBank = dhBillRealise.getString("strBankOBC");
                                                String strOBCBranch = dhBillRealise.getString("strBranchOBC");
                                                String strBillChkType = (String)alstBillChkType.get(i);

                                                // Overwritten for every bill. "strTxnType" below
                                                // reads the current bill's type, and the batch
                                                // header after the loop gets the last bill's type.
                                                dhBillRealise.putString("strBillChkTypeHdr",strBillChkType);

                                                String strBillScheme = (String)alstBillScheme.get(i);
                                                String strBillSrlNo  = (String)alstBillChkNo.get(i);

                                                // Passed as "blnForModify" ("Y"/"N") to both
                                                // getBillRec and getBillSchemeInfo.
                                                String strEditNonElig = "N";

                                                if(blnModify){
                                                    strEditNonElig = "Y";

                                                }

                                                DHash dhQualifiersForBill = new DHash();
                                                dhQualifiersForBill.putString("strBank",strOBCBank);
                                                dhQualifiersForBill.putString("strBranch",strOBCBranch);
                                                dhQualifiersForBill.putString("strBillChequeType",
                                                                      strBillChkType);
                                                dhQualifiersForBill.putString("strBillScheme",strBillScheme);
                                                dhQualifiersForBill.putString("strBillSrlNo",strBillSrlNo);
                                                dhQualifiersForBill.putString("blnForModify",strEditNonElig);

                                                System.out.println("apBill.jsp, first block, b4 :: getBillSrlNo :"+dhQualifiersForBill);

                                                RowSet rsGetBillBiDetails = this.getBillRec(dhQualifiersForBill);
                                                // The result of first() is not checked. An empty
                                                // result leaves no current row, and the column reads
                                                // that follow fail.
                                                rsGetBillBiDetails.first();
                                                String strPartial = "N";

                                                String strBillToPay = rsGetBillBiDetails.getString("OBCTOBP");
                                                double dblRealised = rsGetBillBiDetails.getDouble("REALISEDAMOUNT");

                                                // The realisation batch number, either generated
                                                // above or supplied by the caller on modify. It is
                                                // distinct from lngRlsnBatchNo below, which becomes
                                                // "lngTempBatchNo".
                                                long BatchNo = dhBillRealise.getLong("lngRlsnBatchNo");

                                                long lngRlsnBatchNo = 0;
                                                // On modify the temp batch number is the TXNBATCHNO
                                                // of the caller's "rsRlsnBatchHdr" rowset. Otherwise
                                                // it is the bill's own Tempbatchno. Only the last
                                                // bill's value reaches the header.
                                                if(blnModify)
                                                {
                                                    // If this is a Modification, query on the RealisationBatchHeader
                                                    RowSet rsRlsnBatchHdr = (RowSet) dhRowSets.get("rsRlsnBatchHdr");
                                                    rsRlsnBatchHdr.first();
                                                    lngRlsnBatchNo = rsRlsnBatchHdr.getLong("TXNBATCHNO");
                                                }
                                                else{
                                                    lngRlsnBatchNo = rsGetBillBiDetails.getLong("Tempbatchno");
                                                }

                                                dhBillRealise.putLong("lngTempBatchNo",lngRlsnBatchNo);

                                                // Overwritten per bill. On modify the header's
                                                // instrument code is taken from this key, so the
                                                // last bill's instrument code wins.
                                                dhBillRealise.putString("strInstCodeTy",
                                                    rsGetBillBiDetails.getString("INSTRUMENTCODE"));


                                                // Despite its name, the key holds a java.sql.Date.
                                                // It is used as the realisation date for status
                                                // history, charges and batch details.
                                                java.sql.Date CDate = (java.sql.Date)dhBillRealise.getDate("strCurrentDtOBC");

                                                String strCurrentDt = sdfFormat.format(CDate);


                                                // Customer Config Details
                                                String strCustomerModule = (String) alstCustomerModule.get(i);
                                                String strCustomerScheme = (String) alstCustomerScheme.get(i);
                                                String strCustomerAcNo   = (String) alstCustomerAcNo.get(i);
                                                long lngCustomerAcISN    = ((Long) alstCustomerAcISN.get(i)).longValue();

                                                // Customer Excp Details
                                                String strCustExcpCd   = (String) alstCustExcpCd.get(i);
                                                String strCustExcpMsg="N";


                                                // Trimmed, so a code of only spaces counts as no
                                                // exception. A null code throws
                                                // NullPointerException.
                                                if(!strCustExcpCd.trim().equals("")){
                                                    strCustExcpMsg="Y";
                                                }


                                                // Discount and Over Due Int Details
                                                dblDiscamt = ((Double) alstDiscount.get(i)).doubleValue();
                                                double dblOverDueAmt = ((Double) alstOverDueIntAmt.get(i)).doubleValue();


                                                double dblRemcharges = 0.0;
                                                double dblRemAmt = 0.0;

                                                double dblPurchaseAmt = 0.0;

                                                double dblMargin = 0.0;
                                                // The exchange rates stay 1 and "strFcRateUsed"
                                                // stays "N". No rate is looked up in this method,
                                                // and these values go unchanged into the batch
                                                // details.
                                                long lngBaseCurExRate = 1;
                                                long lngAcctCurExRate = 1;
                                                String strFcRateUsed = "N";

                                                long lngEventBatchNo = 0;

                                                String strInstantCredit = "N";

                                                // Database Values To use
                                                RowSet rsBillScheme = getBillSchemeInfo(dhQualifiersForBill);
                                                rsBillScheme.first();

                                                long lngContraLiabISN     = rsBillScheme.getLong("ContraLiabGLISN");
                                                long lngContraAssetISN      = rsBillScheme.getLong("ContraAssetGLISN");
                                                String strRevPart          = rsBillScheme.getString("ReversePartLiab");
                                                String strContraModule      = rsBillScheme.getString("ContraLiabModule");
                                                String strContraScheme      = rsBillScheme.getString("ContraLiabScheme");

                                                String strContraAccountNo   = rsBillScheme.getString("ContraLiabAccno");

                                                long   lngClgGLISN            = rsBillScheme.getLong("ClgSuspGLISN");
                                                String strClgModule           = rsBillScheme.getString("ClgSuspModule");
                                                String strClgScheme          = rsBillScheme.getString("ClgSuspScheme");
                                                String strClgAcctNo         = rsBillScheme.getString("ClgSuspAccno");
                                                String strRlsnMode = dhBillRealise.getString("strRealisationMode");
                                                String strUserId   = dhBillRealise.getString("strUserCode");

                                                String strFullRealised = dhBillRealise.getString("strPartial");
                                            String strInstrType = dhBillRealise.getString("strInstType");
                                            lngTrCashBatchNo = 0;
                                            // Reset for every bill, so modes other than Tr/Ch
                                            // always carry batch number 0.
                                            if(strRlsnMode.equalsIgnoreCase("Tr") || strRlsnMode.equalsIgnoreCase("Ch"))
                                                lngTrCashBatchNo = dhBillRealise.getLong("lngTrCashBatchNo");

                                            String strPartRlsnAmt = dhBillRealise.getString("strShortRlsn");
                                            dblTotalRl= rsGetBillBiDetails.getDouble("BillAmount");
                                            dblRlmntAmt = rsGetBillBiDetails.getDouble("RealisedAmount");

                                            dblAdviceAmt = dblAmtToRealise;
                                            // Realising a part amount pays the outstanding bill amount
                                            if(strPartRlsnAmt.equals("Y")){
                                                // Example: bill amount 10000 with 4000 already
                                                // realised gives an advice amount of 6000, whatever
                                                // amount was entered.
                                                dblAdviceAmt = dblTotalRl - dblRlmntAmt;
                                            }

                                            String instrType = dhBillRealise.getString("strInstType");

                                        // On modify the earlier realisation of this bill ("R"
                                        // status history for the same batch and date) is looked
                                        // up. Only the difference is passed as
                                        // "dblBillUpAmtToRls". Example: earlier 6000, now 6500,
                                        // gives 500. A new realisation passes the full amount.
                                        if(blnModify == true){
                                            int intNoOfAdvice = dhBillRealise.getInt("intCount");
                                            DHash dhButStatus = new DHash();
                                            dhButStatus.putString("strBank",strOBCBank);
                                            dhButStatus.putString("strBranch",strOBCBranch);
                                            dhButStatus.putString("strBillChequeType",
                                                                  strBillChkType);
                                            dhButStatus.putString("strBillScheme",strBillScheme);
                                            dhButStatus.putString("strBillSrlNo",strBillSrlNo);
                                            dhButStatus.putLong("lngBatchNo",BatchNo);
                                            dhButStatus.putString("strBillStatus","R");
                                            dhButStatus.putDate("dtCurrentDate",CDate);
                                            RowSet rsGetBillStatusHist =  getRSBillStatusHist(dhButStatus);
                                            // Same unchecked first() as above. With no matching
                                            // history row, the read of ACTIONAMOUNT fails.
                                            rsGetBillStatusHist.first();
                                            dblRemAmt = rsGetBillStatusHist.getDouble("ACTIONAMOUNT");
                                            dblRHTotal = dblAmtToRealise - dblRemAmt;

                                            // Charges Implementation

                                            DHash dhCharges = new DHash();
                                            dhCharges.putString("Bank",strOBCBank);
                                            dhCharges.putString("Branch",strOBCBranch);
                                            dhCharges.putString("BillChequeType",
                                                                strBillChkType);
                                            dhCharges.putString("BillScheme",strBillScheme);
                                            dhCharges.putString("BillSrlNo",strBillSrlNo);
                                            dhCharges.putLong("RlsnBatchNo",BatchNo);
                                            dhCharges.putDate("RlsnBatchDt",(java.sql.Date) CDate);

                                            RowSet rsBillCharges = getBillCharges(dhCharges);
                                            rsBillCharges.first();

                                            double dblChgs      = rsBillCharges.getDouble("CHARGEDAMOUNT");

                                            // Example: earlier action amount 6000 and charged
                                            // amount 100 give 5900 left after charges.
                                            dblRemcharges =dblRemAmt - dblChgs;

                                            // Example with "D": amount 6500, actual total 150,
                                            // bank charges 50 and overdue 20 give 6280.
                                            // Subtracting the 5900 above then leaves 380. Without
                                            // "D" the bill amount replaces the amount to realise.
                                            if(strChargesFrom.equals("D")){
                                                dblPayableAmt = dblAmtToRealise - dblActualTotal - dblBnkChrgs - dblOverDueAmt;
                                            }else{
                                                dblPayableAmt = dblTotalRl - dblActualTotal - dblBnkChrgs - dblOverDueAmt;
                                            }

                                            dblPayableAmt = dblPayableAmt - dblRemcharges;
                                        }
                                        else{
                                            dblRHTotal = dblAmtToRealise;
                                        }

                                        //build a Hashtable containing the data required for
                                        //Release of the bill


                                        Hashtable htRlsnData = new Hashtable();
                                        htRlsnData.put("strFullRealised",dhBillRealise.getString(
                                            "strFullRealised"));
                                            htRlsnData.put("strRlsnMode",strRlsnMode);
                                            String strBillStatus = "";
                                            // A clearing realisation marks the bill "U". Every
                                            // other mode marks it "R".
                                            if(strRlsnMode.equalsIgnoreCase("Clg"))
                                                strBillStatus = "U";
                                                else
                                                    strBillStatus = "R";

                                            htRlsnData.put("strBillStatus",strBillStatus);


                                            htRlsnData.put("strUserId",strUserId);
                                            htRlsnData.put("strBank",strOBCBank);
                                            htRlsnData.put("strBranch",strOBCBranch);
                                            // Both the ISN and GLISN keys get the same scheme GL
                                            // ISN, for liability here and for asset below.
                                            htRlsnData.put("lngContraLiabISN",new Long(lngContraLiabISN));
                                            htRlsnData.put("lngContraLiabGLISN",new Long(lngContraLiabISN));
                                            // Contra Asset ISN
                                            htRlsnData.put("lngContraAssetISN",new Long(lngContraAssetISN));
                                            htRlsnData.put("lngContraAssetGLISN",new Long(lngContraAssetISN));
                                            // GL HashTable
                                            RowSet rsChargesGl = (RowSet)dhRowSets.get("rsChargeGL");
                                            RowSet rsBillCharges = (RowSet)dhRowSets.get("rsBillCharges");
                                            htRlsnData.put("rsChargesGl",rsChargesGl);
                                            htRlsnData.put("rsBillCharges",rsBillCharges);

                                            htRlsnData.put("Bank",strOBCBank);
                                            htRlsnData.put("Branch",strOBCBranch);
                                            htRlsnData.put("Module",strContraModule);
                                            htRlsnData.put("Scheme",strContraScheme);
                                            htRlsnData.put("AccountNo",strContraAccountNo);
                                            htRlsnData.put("AccountISN",new Long(lngContraLiabISN));

                                            htRlsnData.put("strAcctNo",strCustomerAcNo);
                                            htRlsnData.put("lngAcctISN",new Long(lngCustomerAcISN));

                                            htRlsnData.put("strInstrType",strInstrType);
                                            htRlsnData.put("lngBatchNo",new Long(BatchNo));
                                            // Clearing has no transfer batch, so it passes 0.
                                            if(strRlsnMode.equalsIgnoreCase("Tr") || strRlsnMode.equalsIgnoreCase("Ch")){
                                                htRlsnData.put("XfrBatchNo",new Long(lngTrCashBatchNo));
                                            }
                                            else
                                                htRlsnData.put("XfrBatchNo",new Long(0));

                                            htRlsnData.put("dblPayableAmt",new Double(dblAdviceAmt));

                                            htRlsnData.put("strInstrCode",instrType);
                                            htRlsnData.put("lngInstrNo",new Long(lngAcctInstr));
                                            htRlsnData.put("intTokenNo",new Integer(0));
                                            // For Optional Generation and
                                            // Posting required for Receivables
                                            // and Payables module
                                            // It is same as the Amount that has to
                                            // be Realised
                                            htRlsnData.put("dblAmtToRls",new Double(
                                                dblAmtToRealise));
                                            htRlsnData.put("dblNetCreditAmount",new Double(
                                                dblAmtToRealise));
                                            htRlsnData.put("dblPurAmt",new Double(dblAdviceAmt));
                                            htRlsnData.put("dblMargin",new Double(
                                                dblAmtToRealise));

                                            htRlsnData.put("dblBillUpAmtToRls",new Double(
                                                dblRHTotal));
                                            htRlsnData.put("strSrlNo",strBillSrlNo);
                                            htRlsnData.put("strBillChkType",strBillChkType);
                                            htRlsnData.put("strBillScheme",strBillScheme);
                                            htRlsnData.put("strCurrentDay",CDate);
                                            htRlsnData.put("dblCharges",new Double(dblActualTotal));
                                            htRlsnData.put("dblCalAmt",new Double(dblCalTotal));

                                                htRlsnData.put("dblDiscount",new Double(dblDiscamt));

                                                htRlsnData.put("strReason",(String)alstReason.get(i));

                                                htRlsnData.put("strShortRlsn",strPartRlsnAmt);

                                                DHash dhClearing = new DHash();

                                            // Clearing requires index 3 of the input list. The
                                            // schedule type, number, batch, serial and date are
                                            // copied into dhBillRealise because the batch header
                                            // reads them back from there after the loop. They are
                                            // put only here, inside the loop.
                                            if(strRlsnMode.equalsIgnoreCase("Clg")){
                                                DHash dhServer  = (DHash)alstOBNRealise.get(3);
                                                String strClrgType = dhServer.getString("strClearingType");
                                                htRlsnData.put("strClgType", strClrgType );
                                                dhBillRealise.putString("strClgType",strClrgType);
                                                dhClearing.putString("strClgType",strClrgType);

                                                long lngClgScheduleNo = dhServer.getLong("lngSchNo");
                                                htRlsnData.put("lngScheduleNo",new Long(lngClgScheduleNo));
                                                dhBillRealise.putLong("lngScheduleNo",lngClgScheduleNo);
                                                dhClearing.putLong("lngScheduleNo",lngClgScheduleNo);
                                                dhBillAdvice.putLong("lngScheduleNo",lngClgScheduleNo);

                                                long lngClrgBatchNo  = dhServer.getLong("lngLastBtchNo");
                                                htRlsnData.put("lngClgBatchNo",new Long(lngClrgBatchNo));
                                                dhBillRealise.putLong("lngClgBatchNo",lngClrgBatchNo);
                                                dhClearing.putLong("lngClgBatchNo",lngClrgBatchNo);

                                                dhBillAdvice.putLong("lngClgBatchNo",lngClrgBatchNo);
                                                long lngClrgSrlNo = dhServer.getLong("lngClrgSrlNo");
                                                dhBillRealise.putLong("lngClgSrlNo",lngClrgSrlNo);
                                                dhBillAdvice.putLong("lngClgSrlNo",lngClrgSrlNo);
                                                dhClearing.putLong("lngClgSrlNo",lngClrgSrlNo);
                                                java.sql.Date dtSechdulDt = (java.sql.Date) dhServer.getDate("dtSchDate");
                                                dhBillRealise.putDate("dtClgScheduleDt",dtSechdulDt);
                                                // Stored both as a date and as a dd-MMM-yyyy string
                                                // in dhBillRealise.
                                                String strSchDate = sdfFormat.format(dtSechdulDt);
                                                dhBillRealise.putString("strClgScheduleDt",strSchDate);
                                                dhClearing.putString("strClgScheduleDt",strSchDate);

                                                dhClearing.putString("strBank",dhBillRealise.getString("strBankOBC"));
                                                dhClearing.putString("strBranch",dhBillRealise.getString("strBranchOBC"));


                                            }



                                            htRlsnData.put("lngClgGLISN",new Long(lngClgGLISN));
                                            htRlsnData.put("strClgScheme",strClgScheme);
                                            htRlsnData.put("strClgModule",strClgModule);

                                            htRlsnData.put("strClgAcctNo",strClgAcctNo);
                                            htRlsnData.put("dblRlsnAmt",new Double(dblAmtToRealise));

                                            htRlsnData.put("dblActualChgAmt",new Double(dblActualTotal));
                                            double dblOverDueIntRate = ((Double)alstOverDueIntRate.get(i)).doubleValue();
                                            htRlsnData.put("dblOverDueIntRate",
                                                           new Double(dblOverDueIntRate));
                                            htRlsnData.put("dblOverDueIntAmt",new Double(dblOverDueAmt));
                                            htRlsnData.put("strChrgOption","R");
                                            htRlsnData.put("dtCurrDay",CDate);
                                            // Reads the type set for the current bill a few lines
                                            // above.
                                            htRlsnData.put("strTxnType",dhBillRealise.getString("strBillChkTypeHdr"));

                                            htRlsnData.put("strInstantCredit",strInstantCredit);
                                            htRlsnData.put("strOBCtoBP",strBillToPay);


                                            htRlsnData.put("rsBillSchemePara",rsBillScheme);

                                            /* The source is the customer and the payment is made to the customer */

                                            // Instruments Data
                                            htRlsnData.put("strInstrModule",strCustomerModule );
                                            htRlsnData.put("strInstrScheme",strCustomerScheme);
                                            htRlsnData.put("strInstrAccountNo",strCustomerAcNo );
                                            htRlsnData.put("lngInstrAccountISN",new Long(lngCustomerAcISN) );

                                            // Credit Data
                                            htRlsnData.put("strCreditModule",strCustomerModule );
                                            htRlsnData.put("strCreditScheme",strCustomerScheme);
                                            htRlsnData.put("strCreditAccountNo",strCustomerAcNo );
                                            htRlsnData.put("lngCreditAccountISN",new Long(lngCustomerAcISN) );

                                            // Base Data
                                            htRlsnData.put("strBaseModule",strCustomerModule );
                                            htRlsnData.put("strBaseScheme",strCustomerScheme);
                                            htRlsnData.put("strBaseAccountNo",strCustomerAcNo );
                                            htRlsnData.put("lngBaseAccountISN",new Long(lngCustomerAcISN) );

                                            // Each bill is released before its batch-detail row is
                                            // written, and both happen before the header after the
                                            // loop.
                                            releaseBill(htRlsnData, blnModify);

                                            // release bill over


                                            // DO the realisation batchDetails related processing
                                            DHash dhBillAdvDetails = new DHash();
                                            dhBillAdvDetails.putString("REALISATIONMODE",strRlsnMode);
                                            dhBillAdvDetails.putString("strBank",strOBCBank);
                                            dhBillAdvDetails.putString("strBranch",strOBCBranch);
                                            dhBillAdvDetails.putString("strBillChkType",
                                                                       strBillChkType);
                                            dhBillAdvDetails.putString("strBillScheme",strBillScheme);
                                            dhBillAdvDetails.putString("BILLSRLNO",strBillSrlNo);
                                            dhBillAdvDetails.putLong("lngRlsnBatchNo",BatchNo);
                                            dhBillAdvDetails.putDate("strCurrentDay",CDate);
                                            dhBillAdvDetails.putString("strModule",
                                                                       strCustomerModule);
                                            dhBillAdvDetails.putString("strScheme",strCustomerScheme);
                                            dhBillAdvDetails.putString("strAccountNo",
                                                                       strCustomerAcNo);
                                            dhBillAdvDetails.putLong("lngAccountISN",
                                                                     lngCustomerAcISN);
                                            dhBillAdvDetails.putDouble("dblRealisedAmt",
                                                                       dblAmtToRealise);
                                            dhBillAdvDetails.putLong("lngBaseCurExRate",lngBaseCurExRate);
                                            dhBillAdvDetails.putLong("lndAcctCurExRate",lngAcctCurExRate);
                                            dhBillAdvDetails.putString("strFcRateUsed",strFcRateUsed);


                                            // The modify flag is passed through, so the callee
                                            // handles both the new and the modified realisation.
                                            clearOBCRealisationBatchDetails(dhBillAdvDetails,blnModify);

                                        }// End of for

                                        // DO the Realisation Batch Header Table related Job

                                        DHash dhBillHeaderDetails = new DHash();
                                        // The header row is not tied to one bill, so the serial
                                        // number is a single space.
                                        dhBillHeaderDetails.putString("BILLSRLNO"," ");
                                        String strRlsnmode  = dhBillRealise.getString("strRealisationMode");
                                        dhBillHeaderDetails.putString("REALISATIONMODE"
                                                                      ,strRlsnmode);
                                        // Mapping: "Tr" to "T", "Clg" to "L", "Ch" to "C",
                                        // ignoring case. Any other mode leaves MODE empty.
                                        String strModeOfTxn = "";
                                        if(strRlsnmode.equalsIgnoreCase("Tr"))
                                            strModeOfTxn = "T";
                                        if(strRlsnmode.equalsIgnoreCase("Clg"))
                                            strModeOfTxn = "L";
                                        if(strRlsnmode.equalsIgnoreCase("Ch"))
                                            strModeOfTxn = "C";

                                        dhBillHeaderDetails.putString("MODE",strModeOfTxn);
                                        String strBankOBC  = dhBillRealise.getString("strBankOBC");
                                        dhBillHeaderDetails.putString("BANK",strBankOBC);
                                        dhBillHeaderDetails.putString("BRANCH",dhBillRealise.getString("strBranchOBC"));
                                        // The same batch number that the detail rows used as
                                        // "lngRlsnBatchNo".
                                        dhBillHeaderDetails.putLong("BATCHNO",dhBillRealise.getLong("lngRlsnBatchNo"));

                                        dhBillHeaderDetails.putLong("lngTempBatchNo",dhBillRealise.
                                                                    getLong("lngTempBatchNo"));
                                        // Batch date is the current date
                                        java.sql.Date dtBatchDt = (java.sql.Date)dhBillRealise.getDate("strCurrentDtOBC");
                                        dhBillHeaderDetails.putDate("BATCHDT",dtBatchDt);

                                        String strBillChkTypeHdr = dhBillRealise.getString("strBillChkTypeHdr");
                                        dhBillHeaderDetails.putString("strBillChkType",strBillChkTypeHdr);

                                        dhBillHeaderDetails.putLong("lngInstrNo",lngAcctInstr);
                                        double dblAdviceAmtTmp = 0.0;
                                        // ADVICEAMT sums the amounts as entered. The
                                        // outstanding-balance advice amount used for short
                                        // realisation is not applied here. Example: 1000, 2500 and
                                        // 500 give 4000, which is also returned as
                                        // "dblTotalAmtToRealise".
                                        for( int i = 0 ;i < alstAmtToRealise.size();i++){
                                            dblAdviceAmtTmp = dblAdviceAmtTmp + ((Double)alstAmtToRealise.get(i)).doubleValue();
                                        }

                                        dhBillHeaderDetails.putDouble("ADVICEAMT",dblAdviceAmtTmp);

                                        double dblTotalRealise = dblAdviceAmtTmp;

                                        long lngClearingBatchNo = 0;
                                    // Only Tr/Ch take the transfer batch. Every other mode is
                                    // treated as clearing and reads the clearing keys that were
                                    // put in the loop.
                                    if(strRlsnmode.equalsIgnoreCase("Tr") || strRlsnmode.equalsIgnoreCase("Ch")){
                                        lngClearingBatchNo = dhBillRealise.getLong("lngTrCashBatchNo");

                                        dhBillHeaderDetails.putLong("XFRBATCHNO",lngClearingBatchNo);
                                        dhBillHeaderDetails.putString("strClgType", " ");
                                        dhBillHeaderDetails.putLong("lngScheduleNo", 0 );
                                        dhBillHeaderDetails.putString("strClgScheduleDt", "");


                                    }
                                    else{
                                        lngClearingBatchNo = dhBillRealise.getLong("lngClgBatchNo");
                                        dhBillHeaderDetails.putLong("XFRBATCHNO",lngClearingBatchNo);

                                    dhBillHeaderDetails.putString("strClgType",
                                                      dhBillRealise.getString("strClgType"));
                                    dhBillHeaderDetails.putLong("lngScheduleNo",dhBillRealise.
                                            getLong("lngScheduleNo"));

                                    dhBillHeaderDetails.putDate("dtClgScheduleDt",
                                                        dhBillRealise.getDate(
                                                                "dtClgScheduleDt"));
                                            String strSchDate = sdfFormat.format(
                                                    dhBillRealise.getDate("dtClgScheduleDt"));
                                    dhBillHeaderDetails.putString("strClgScheduleDt",
                                                                  strSchDate);
                                        }


                                        // The same user code is written under both USERID and
                                        // USERCODE.
                                        String strUserId = dhBillRealise.getString("strUserCode");
                                        dhBillHeaderDetails.putString("USERID",strUserId);

                                    dhBillHeaderDetails.putString("USERCODE",strUserId);
                                        String strINS = "";

                                    // On modification the instrument code is taken from the bill record
                                    if (blnModify) {
                                      strINS = dhBillRealise.getString("strInstCodeTy");
                                    }else{
                                      strINS = dhBillRealise.getString("strInstType");
                                    }




                                    // With an instrument code, the header account comes from that
                                    // instrument's definition for the bank. Without one, it comes
                                    // from the "...FORDR" keys the caller supplies. A null code
                                    // throws NullPointerException.
                                    if(!strINS.equals("")){
                                        RowSet rsInstrumentDesc = getInstrumentDesc(strBankOBC,strINS);
                                        rsInstrumentDesc.first();
                                        String strInstrModule = rsInstrumentDesc.getString("InstrModule");
                                        String strInstrScheme = rsInstrumentDesc.getString("InstrScheme");
                                        String strInstrAccountNo = rsInstrumentDesc.getString("InstrAccountNo");
                                        long lngInstrmntGlisn = rsInstrumentDesc.getLong("InstrmntGLISN");
                                        dhBillHeaderDetails.putString("MODULE",strInstrModule);
                                        dhBillHeaderDetails.putString("SCHEME",strInstrScheme);
                                        dhBillHeaderDetails.putString("ACCOUNTNO",strInstrAccountNo);
                                        dhBillHeaderDetails.putLong("ACCOUNTISN",lngInstrmntGlisn);

                                    }else{
                                        dhBillHeaderDetails.putString("MODULE",dhBillRealise.getString("INSTRMODULEFORDR"));
                                        dhBillHeaderDetails.putString("SCHEME",dhBillRealise.getString("INSTRSCHEMEFORDR"));
                                        dhBillHeaderDetails.putString("ACCOUNTNO",dhBillRealise.getString("INSTRACCOUNTNOFORDR"));
                                        dhBillHeaderDetails.putLong("ACCOUNTISN",dhBillRealise.getLong("INSTRACCOUNTISNFORDR"));

                                                                     // Update the cheque leaf status when a cheque number is given
                                                                                                  if(dhBillRealise.getLong("lngChequeNo")>0){
                                                                                                       String strAsOfDate = sdfFormat.format(dhBillRealise.getDate("dtChequeDate"));


                                                                                                  // Selects the stored update in dataCtlr. The values
                                                                                                  // that follow must match its parameters in order:
                                                                                                  // as-of date, debit account ISN, cheque number. All
                                                                                                  // three are passed as strings.
                                                                                                  int intQueryTypeOfAcc = 160;

                                                                                                  Vector vecTempData = new Vector();
                                                                                                  Vector vecTempDataType = new Vector();
                                                                                                  vecTempDataType.addElement("String");
                                                                                                  vecTempDataType.addElement("long");
                                                                                                  vecTempDataType.addElement("long");

                                                                                                  vecTempData.addElement(strAsOfDate);
                                        vecTempData.addElement(String.valueOf(dhBillRealise.getLong(
                                                "INSTRACCOUNTISNFORDR")));
                                        vecTempData.addElement(String.valueOf(dhBillRealise.getLong(
                                                "lngChequeNo")));

                                        int intUpdateStatuslef =
                                                dataCtlr.updateRecord(
                                                        intQueryTypeOfAcc,
                                                        vecTempDataType,
                                                        vecTempData);

                                        // If no row is updated, the cheque leaf was not found, and
                                        // the whole realisation fails.
                                        if (intUpdateStatuslef == 0) {
                                            throw new Exception(
                                                    "Cheque Leaf details updation failed");
                                        }
                                    }



                                    }


                                        // Written once, after every bill has been released and
                                        // detailed.
                                        this.clearRealisationBatchHeader(dhBillHeaderDetails,blnModify);

                                        dhBillAdvice.putDouble("dblTotalAmtToRealise",dblTotalRealise);

                                        return dhBillAdvice;
                                }catch(Exception e){
                                    throw new EJBException("Realisation failed. Reason: " +
                                                           e.getMessage());
                                }
    }

}
