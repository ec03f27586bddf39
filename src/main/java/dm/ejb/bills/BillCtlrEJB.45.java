package dm.ejb.bills;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean for FIBC bill realisation. batchHdrCtlr and calculateCtlr must be set before
 * addFibcRealiseMod runs.
 */
public class BillCtlrEJB implements SessionBean {
    private BtchHdrCtlr batchHdrCtlr=null;
    private  CalculateCtlr calculateCtlr=null;

    /**
     * FIBC realisation entry.
     *
     * @param vector parameters, debit details, debit realise details, realise charges and entry charges
     *
     * @return the updated parameters
     *
     * @exception Exception
     */
    public DHash addFibcRealiseMod(ArrayList vector) throws Exception {
        // The list layout is fixed: 0 is the parameters, 1 the base debit, 2 the extra debits, 3
        // the realisation charges, and 4 the entry charges.
        DHash hshParam1 = (DHash) vector.get(0);
        DHash hshDebit = (DHash) vector.get(1);
        DHash hshDebitRealise = (DHash) vector.get(2);
        ArrayList ListCharges = (ArrayList) vector.get(3);
        ArrayList ListEntryCharges = (ArrayList) vector.get(4);
        RowSet rsChargesEntry = null;
        RowSet rsFC = null;
        RowSet rsEntryCharges = null;

        long lngRlsnBatchNo = hshParam1.getLong("lngRlsnBatchNo");
        long lngXfrBatchNo = 0;

        String strCompanyCode = hshParam1.getString("strBank");
        String strLocationCode = hshParam1.getString("strBranch");
        hshParam1.getString("strReversePartLiab");

        String strShortRealisation = hshParam1.getString("strShortRealisation");

        String strFullRealised = hshParam1.getString("strFullRealised");

        String strChargesFrom = hshParam1.getString("strChargesFrom");

        int intCount = hshParam1.getInt("intCount");

        double dblAmountToRealise = 0;
        double dblBillAmount = 0;
        double dblTotalFc = 0;
        double dblFcAmount = 0;
     double dblContractAmtUtilised =0;
        boolean blnPartLiab = false;

        Date dtBatchDate = null;

        String dtBatchCreateDate = "";

        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        dblAmountToRealise = hshParam1.getDouble("dblAmountToRealise");
        dblBillAmount = hshParam1.getDouble("dblBillAmount");
        dblTotalFc = hshParam1.getDouble("dblTotalFc");
        dblFcAmount = hshParam1.getDouble("dblFcAmount");
        hshParam1.getDouble("dblActTotalRealise");
       dblContractAmtUtilised = hshParam1.getDouble("dblContractAmtUtilised");
        blnPartLiab = hshParam1.getBoolean("blnPartLiab");
        dtBatchDate = (Date) hshParam1.getDate("dtBatchDate");
        // dtBatchDate must be present, because it is formatted here before any work is done.
        dtBatchCreateDate = formatter.format(dtBatchDate);
       
        // The "rsChargesRealise" rowset is paired with ListCharges, and the "rsChargesEntry"
        // rowset is paired with ListEntryCharges.
        rsChargesEntry = (RowSet) hshParam1.get("rsChargesRealise");
        rsChargesEntry.beforeFirst();
        rsEntryCharges = (RowSet) hshParam1.get("rsChargesEntry");

        try {
         
            // A batch number of 0 means a new realisation, so a realisation number and a transfer
            // number are both drawn. Otherwise the caller's transfer number is reused.
            if (lngRlsnBatchNo == 0) {
                lngRlsnBatchNo = calculateCtlr.getNextNo("R", strCompanyCode, strLocationCode);
                //This method will fetch next available
                //transaction numbers......
                lngXfrBatchNo = calculateCtlr.getNextNo("B", strCompanyCode, strLocationCode);
            } else {
                lngXfrBatchNo = hshParam1.getLong("lngXfrBatchNo");
            }

            hshParam1.putLong("lngRlsnBatchNo", lngRlsnBatchNo);

            hshParam1.putLong("lngXfrBatchNo", lngXfrBatchNo);

            // Later steps read lngBatchNo, which must carry the transfer batch number, not the
            // realisation number.
            hshParam1.putLong("lngBatchNo", lngXfrBatchNo);
            
            // A first pass (intCount 1) restores account balances from the old batch and deletes
            // its transfer and realisation records before writing a new header. Later passes only
            // clear details and status history, then reset the batch total.
            if (intCount == 1) {
                // selectBatchRec reads its keys from hshParam1, so the batch date and batch
                // numbers must be in the map before this call.
                hshParam1.putDate("dtBatchCreateDate", dtBatchDate);
                RowSet resultset1 = this.batchHdrCtlr.selectBatchRec(hshParam1);
                this.batchHdrCtlr.updateAccountMaster(strCompanyCode, resultset1);
                delTransferDetailsInfo(lngXfrBatchNo, strCompanyCode, strLocationCode);
                delTransHeaderInfo(lngXfrBatchNo);
                this.delFIBCRlsnBatchDetailInfo(hshParam1);
                this.delFIBCRlsnBatchHeaderInfo("IBC", lngRlsnBatchNo);
                this.delFIBCBillStatusHistInfo(hshParam1);
                this.createRlsnBatchHeader(hshParam1);
            } else {
                  this.delFIBCRlsnBatchDetailInfo(hshParam1);
                this.delFIBCBillStatusHistInfo(hshParam1);
                lngXfrBatchNo = hshParam1.getLong("lngXfrBatchNo");
                setTotalRslnAmt(dblAmountToRealise, lngRlsnBatchNo);
            }
    
            hshParam1.putString("strModule", hshDebit.getString("strDebitModule"));
            hshParam1.putString("strScheme", hshDebit.getString("strDebitScheme"));
            hshParam1.putString("strAccountNo", hshDebit.getString("strDebitAcctNo"));
            hshParam1.putLong("lngAccountISN", hshDebit.getLong("lngAccountISN"));

            hshParam1.putDouble("dblAcctCurrExRate", 1);
    
            hshParam1.putString("strFCrateUsed", "N");
            
            hshParam1.putString("strTxnType", "FIBC");
                double dblDebitAmount = hshDebit.getDouble("dblDebitAmount") - dblTotalFc;
                
             // Contract rates are used only when there is both an FC total and a utilised contract
             // amount. Otherwise the whole debit goes at the bill rate.
             if( (dblTotalFc > 0 && dblContractAmtUtilised > 0 )) {
                rsFC = (RowSet) hshParam1.get("rsContract");
                rsFC.beforeFirst();

                RowSet rsTempFCUtilz = (RowSet) hshParam1.get("rsFC");
                rsTempFCUtilz.beforeFirst();
              
                // The contract and utilisation rowsets are read in step, row by row, and the loop
                // ends when either one runs out.
                while( rsFC.next() && rsTempFCUtilz.next()){

                    double dblRealisedAmt = 0.00;
                
                // realise at most the contract amount still available
                if((rsTempFCUtilz.getDouble("TAGAMOUNT")-rsTempFCUtilz.getDouble("UTILISEDAMOUNT"))> dblContractAmtUtilised) {
                    // The amount realised is the smaller of the contract's free amount and
                    // dblContractAmtUtilised. For example, TAGAMOUNT 1000 and UTILISEDAMOUNT 400
                    // leave 600 free. A utilised amount of 500 realises 500, while 700 realises
                    // 600.
                    dblRealisedAmt = dblContractAmtUtilised;
                    // Each row recomputes dblDebitAmount from the full debit amount, so after the
                    // loop it holds the value from the last row read.
                    dblDebitAmount = hshDebit.getDouble("dblDebitAmount") - dblRealisedAmt;
                }else {
                    dblRealisedAmt = rsTempFCUtilz.getDouble("TAGAMOUNT")-rsTempFCUtilz.getDouble("UTILISEDAMOUNT");
                    dblDebitAmount = hshDebit.getDouble("dblDebitAmount") - dblRealisedAmt;
                }

                hshParam1.putDouble("dblRealisedAmt", dblRealisedAmt);

                hshParam1.putDouble("dblBaseCurrExRate", rsFC.getDouble("ExchangeRate"));
                hshParam1.putString("strFCrateUsed", "Y");
                // Contract rows with nothing left to realise produce no batch detail.
                if(dblRealisedAmt > 0) {
                this.addRealisationBatchDetails(hshParam1); //Call inserting Batch Details
                }
            }
		}
            
            // The remaining debit is posted at the bill exchange rate. The rate fields are reset
            // because the contract loop overwrote them.
            hshParam1.putDouble("dblRealisedAmt", dblDebitAmount);
            hshParam1.putDouble("dblBaseCurrExRate", hshParam1.getDouble("dblBillExchangeRate"));
            hshParam1.putDouble("dblAcctCurrExRate",1);
            hshParam1.putString("strFCrateUsed", "N");
            this.addRealisationBatchDetails(hshParam1); //Call inserting Batch Details

            if (hshDebitRealise.size() > 0) {
                // hshDebitRealise holds nine keys per extra debit, suffixed 1 to n, so size()/9 is
                // the number of debits. For example, 18 entries give k = 1 and 2. A debit with a
                // missing or extra key would throw this count off.
                for (int k = 1; k <= (hshDebitRealise.size() / 9); k++) {
                    hshParam1.putString("strModule", hshDebitRealise.getString("strDebitModule" + k));
                    hshParam1.putString("strScheme", hshDebitRealise.getString("strDebitScheme" + k));
                    hshParam1.putString("strAccountNo", hshDebitRealise.getString("strDebitAcctNo" + k));
                    hshParam1.putLong("lngAccountISN", hshDebitRealise.getLong("lngAccountISN" + k));
                    hshParam1.putDouble("dblRealisedAmt", hshDebitRealise.getDouble("dblDebitAmount" + k));
                    hshParam1.putDouble("dblBaseCurrExRate", hshParam1.getDouble("dblBillExchangeRate"));
                    hshParam1.putDouble("dblAcctCurrExRate", hshDebitRealise.getDouble("dblDebitExRate" + k));
                    // Extra debits with a zero or negative amount are left out of the batch
                    // details.
                    if(hshDebitRealise.getDouble("dblDebitAmount" + k)>0){
                       this.addRealisationBatchDetails(hshParam1); //Call inserting Batch Details
                    }
                }
            }
            this.addRecordToStatusHistoryFibc(hshParam1);

            // Both reversals can run in one call: the first for the amount being realised, the
            // second for the whole bill amount.
            if(blnPartLiab) {
                hshParam1.putDouble("dblTxnAmount",dblAmountToRealise);
                this.reverseFullContraFOBCRealise(hshParam1);
            }

            // Both flags must be present in the parameters, since equals is called on them
            // directly.
            if (strShortRealisation.equals("Y") || strFullRealised.equals("Y")) {
                 hshParam1.putDouble("dblTxnAmount",dblBillAmount);
                this.reverseFullContraFOBCRealise(hshParam1);
            }
        
             // This is the part of the FC amount not covered by contracts. For example, 1000 FC
             // with 300 under contract leaves 700 to post without a contract.
             double dblTotalFcAmount = dblFcAmount - dblTotalFc;
          
         
            if((dblTotalFc > 0 &&  dblContractAmtUtilised > 0)) {
                rsFC = (RowSet) hshParam1.get("rsContract");
                rsFC.beforeFirst();

                RowSet rsTempFCUtilz = (RowSet) hshParam1.get("rsFC");
                rsTempFCUtilz.beforeFirst();

                while( rsFC.next() && rsTempFCUtilz.next()){

                    double dblRealisedAmt = 0.00;

                    // The same capped amount as in the batch detail loop is posted here as a
                    // contract-rate entry.
                    if((rsTempFCUtilz.getDouble("TAGAMOUNT")-rsTempFCUtilz.getDouble("UTILISEDAMOUNT"))>dblContractAmtUtilised) {
                        dblRealisedAmt = dblContractAmtUtilised;
                        dblTotalFcAmount = dblFcAmount - dblRealisedAmt;
                    }else {
                        dblRealisedAmt = rsTempFCUtilz.getDouble("TAGAMOUNT")-rsTempFCUtilz.getDouble("UTILISEDAMOUNT");
                        dblTotalFcAmount = dblFcAmount - dblRealisedAmt;
                    }


                hshParam1.putString("strDebitBaseModule", hshDebit.getString("strDebitModule"));
                hshParam1.putString("strDebitBaseScheme", hshDebit.getString("strDebitScheme"));
                hshParam1.putString("strDebitBaseAccountNo", hshDebit.getString("strDebitAcctNo"));
                hshParam1.putLong("lngAccountISN", hshDebit.getLong("lngAccountISN"));
                hshParam1.putString("strDebitCurrencyCode", hshDebit.getString("strDebitCurrencyCode"));
                hshParam1.putDouble("dblTxnAmount", dblRealisedAmt);
                hshParam1.putDouble("dblContractExRate", rsFC.getDouble("ExchangeRate"));
                hshParam1.putInt("IntExpCounter", hshDebit.getInt("intExceptionalCounter"));

                if(dblRealisedAmt > 0) {
                this.createRealnForAmountWithoutContract(hshParam1);
                }
             }
            }
            
            hshParam1.putString("strDebitBaseModule", hshDebit.getString("strDebitModule"));
            hshParam1.putString("strDebitBaseScheme", hshDebit.getString("strDebitScheme"));
            hshParam1.putString("strDebitBaseAccountNo", hshDebit.getString("strDebitAcctNo"));
            hshParam1.putLong("lngAccountISN", hshDebit.getLong("lngAccountISN"));
            hshParam1.putString("strDebitCurrencyCode", hshDebit.getString("strDebitCurrencyCode"));
            hshParam1.putDouble("dblTxnAmount", dblTotalFcAmount);
            hshParam1.putDouble("dblContractExRate", hshParam1.getDouble("dblBillExchangeRate"));
            hshParam1.putInt("IntExpCounter", hshDebit.getInt("intExceptionalCounter"));
            System.out.println("::::::::::::::::::Calling createRealnForAmountWithoutContract");
            // Nothing is posted when contracts cover the whole FC amount.
            if(dblTotalFcAmount > 0) {
                this.createRealnForAmountWithoutContract(hshParam1);
            }
            System.out.println("::::::::::::::::::Completed createRealnForAmountWithoutContract");

            if (hshParam1.containsKey("strEEFCSelected")) {
                hshParam1.putString("strEEFC", "Yes");
            }
    
            if (hshDebitRealise.size() > 0) {
                for (int k = 1; k <= (hshDebitRealise.size() / 9); k++) {
                    hshParam1.putString("strDebitModule", hshDebitRealise.getString("strDebitModule" + k));
                    hshParam1.putString("strDebitScheme", hshDebitRealise.getString("strDebitScheme" + k));
                    hshParam1.putString("strDebitAccountNo", hshDebitRealise.getString("strDebitAcctNo" + k));
                    hshParam1.putLong("lngAccountISN", hshDebitRealise.getLong("lngAccountISN" + k));
                    hshParam1.putString("strDebitCurrencyCode",hshDebitRealise.getString("strDebitCurrencyCode"+k));
                    hshParam1.putDouble("dblTxnAmount", hshDebitRealise.getDouble("dblDebitAmount" + k));
                    hshParam1.putDouble("dblDebitExRate", hshDebitRealise.getDouble("dblDebitExRate" + k));
                    hshParam1.putDouble("dblDebitNotRate", hshDebitRealise.getDouble("dblDebitNotRate" + k));
                    hshParam1.putInt("IntExpCounter", hshDebitRealise.getInt("intExceptionalCounter" + k));
                    if(hshDebitRealise.getDouble("dblDebitAmount" + k)>0){
                        System.out.println("::::::::::::::::::Calling RealEntryVouchers");
                        this.createRealEntryVouchersFIBC((hshParam1));
                        System.out.println("::::::::::::::::::Completed RealEntryVouchers");
                        // strEEFC is reset after the first positive voucher, so only the first
                        // extra debit posted is flagged "Yes".
                        hshParam1.putString("strEEFC", "No");
                    }
                }
            }
            
           
            if (strChargesFrom.equals("D")) {

                hshParam1.putString("strDebitModule", hshDebit.getString("strDebitModule"));
                hshParam1.putString("strDebitScheme", hshDebit.getString("strDebitScheme"));
                hshParam1.putString("strDebitAccountNo", hshDebit.getString("strDebitAcctNo"));
                hshParam1.putLong("lngAccountISN", hshDebit.getLong("lngAccountISN"));
                hshParam1.putDouble("dblActAmountRealised", hshParam1.getDouble("dblActTotalRealise"));
                hshParam1.putDouble("dblActAmountEntry", hshParam1.getDouble("dblActTotalEntry"));
                System.out.println("::::::::::::::::::Calling createChargesImporterFromBase");
                this.createChargesImporterFromBase(hshParam1);
                System.out.println("::::::::::::::::::COMPLETED createChargesImporterFromBase");

                // Charge rows start at list index 3, and rowset rows are matched to list entries
                // in order. The loop stops at whichever runs out first.
                for (int i = 3; rsEntryCharges.next() && i < ListEntryCharges.size(); i++) {
                    DHash hshPLParam = (DHash) ListEntryCharges.get(i);
                    hshParam1.putString("strChargeScheme", rsEntryCharges.getString("GLACCOUNTSCHEME"));
                    hshParam1.putString("strChargeModule", rsEntryCharges.getString("GLACCOUNTMODULE"));
                    hshParam1.putString("strChargeAccountNo", rsEntryCharges.getString("GLACCOUNTNO"));
                    hshParam1.putLong("lngChargeAccountISN", rsEntryCharges.getLong("GLACCOUNTISN"));
                    hshParam1.putDouble("dblActualChrg", hshPLParam.getDouble("dblActAmount"));
                    this.createChargesPLEntryFIBC(hshParam1);
                }

                for (int j = 3; rsChargesEntry.next() && j < ListCharges.size(); j++) {
                    DHash hshPLParam = (DHash) ListCharges.get(j);
                    hshParam1.putString("strChargeScheme", rsChargesEntry.getString("GLACCOUNTSCHEME"));
                    hshParam1.putString("strChargeModule", rsChargesEntry.getString("GLACCOUNTMODULE"));
                    hshParam1.putString("strChargeAccountNo", rsChargesEntry.getString("GLACCOUNTNO"));
                    hshParam1.putLong("lngChargeAccountISN", rsChargesEntry.getLong("GLACCOUNTISN"));
                    hshParam1.putDouble("dblActualChrg", hshPLParam.getDouble("dblActAmount"));
                    this.createChargesPLEntryFIBC(hshParam1);
                }
            }
            
            // the first three entries of a charges list are not charge rows
            for (int i = 3; i < ListCharges.size(); i++) {
                DHash chr1 = (DHash) ListCharges.get(i);
                // Each charge row is stamped with the realisation batch number before its totals
                // are saved.
                chr1.putLong("lngRlsnBatchNo", lngRlsnBatchNo);
                ListCharges.set(i,chr1);
            }
            
            setTotalChargesNew(ListCharges);
            if (strChargesFrom.equals("D")) {
                for (int i = 3; i < ListEntryCharges.size(); i++) {
                   DHash chr2 = (DHash) ListEntryCharges.get(i);
                   chr2.putLong("lngRlsnBatchNo", lngRlsnBatchNo);
                   ListEntryCharges.set(i,chr2);
                }
                setTotalChargesNew(ListEntryCharges);
            }
            
            if (hshParam1.containsKey("strEEFCSelected")) {
                // EEFC details always come from the first extra debit, suffix 1.
                hshParam1.putString("strEEFCModule", hshDebitRealise.getString("strDebitModule1"));
                hshParam1.putString("strEEFCScheme", hshDebitRealise.getString("strDebitScheme1"));
                hshParam1.putString("strEEFCAccountNo", hshDebitRealise.getString("strDebitAcctNo1"));
                hshParam1.putLong("lngEEFCAccountISN", hshDebitRealise.getLong("lngAccountISN1"));
                hshParam1.putDouble("dblEEFCAmount", hshDebitRealise.getDouble("dblDebitAmount1"));
            }

             this.updateBillsRegisterFIBC(hshParam1);
            // EnteredTotalDebitCredit reads the batch number from lngRlsnBatchNo, so the transfer
            // batch number is put there for that call only. Line 324 puts the realisation number
            // back, and that is the value the caller gets in the returned map.
            hshParam1.putLong("lngRlsnBatchNo", lngXfrBatchNo);
            hshParam1.putString("strBatchCreatedDate",dtBatchCreateDate);
            EnteredTotalDebitCredit(hshParam1);
            hshParam1.putLong("lngRlsnBatchNo", lngRlsnBatchNo);

            return hshParam1;

        } catch (Exception e) {
            // Any failure surfaces as an EJBException, which the container treats as a system
            // exception and which marks a container-managed transaction for rollback.
            throw new EJBException("Transaction Failed................");
        }
    }
}
