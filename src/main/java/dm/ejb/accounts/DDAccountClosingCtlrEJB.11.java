package dm.ejb.accounts;
import dm.bean.cache.AppParams;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.SearchCtlr;
import dm.ejb.common.SearchCtlrHome;
import dm.ejb.trans.GenerateTransferFromClosingCtlr;
import dm.ejb.trans.GenerateTransferFromClosingCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.BankParam;
import dm.persist.trans.TransferHeader;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

import unnamed.TransactionGenerator;

/**
 * Session bean that closes a term loan account. It posts each charge, interest, OIR, penal and
 * charge-balance leg, settles what remains, records the closure event and, when no separate
 * authorisation is required, authorises it at once.
 */
public class DDAccountClosingCtlrEJB implements SessionBean {

    private SessionContext sessionContext;
    public static Class homeClass2, remoteClass2;

    // Posts the charge, interest, OIR and charge balance legs of a term loan closure,
    // settles the remaining balance and closes the account
    public Hashtable addTransactionTL(ArrayList alStore) throws Exception
    {
        System.out.println("inside addTransactionTL");
        // Both batch numbers use 0 to mean "not opened yet". Every leg checks for 0 before
        // creating a header, so each is created at most once per call. All transfer legs then
        // share one transfer batch and all cash legs share one cash batch. A header is only opened
        // once some leg needs it, so a closure with nothing to post can end with both still 0.
        long lngBTrans = 0;
        long lngACash = 0;
        //Get all pointers from the collection object passed
        Hashtable hshAccountInfo        = (Hashtable) alStore.get(0);
        // alStore is positional. Index 0 holds account info, 1 the charges, 2 the charge GL info,
        // 3 the transaction items, 4 the calculated interest, 5 the unchecked interest and 6 the
        // exception DHash. Index 7 is read later as the interest detail and index 8 as the GL post
        // record. The charge GL list is indexed with the charge list's counter, so it must be at
        // least as long and in the same order.
        ArrayList alLnChrgs             = (ArrayList) alStore.get(1);
        ArrayList alLnChrgsGLInfo       = (ArrayList) alStore.get(2);
        Hashtable hshTxnItems           = (Hashtable) alStore.get(3);
        ArrayList alInterestCalculated  = (ArrayList) alStore.get(4);
        ArrayList alUncheckedInterest   = (ArrayList) alStore.get(5);
        DHash dhExep = (DHash)alStore.get(6);

        Hashtable returnHash = new Hashtable();

        try {
            System.out.println("inside addTransactionTL try ");
            System.out.println("inside addTransactionTL");
            EJBHomeCache ejbHomeCache = new EJBHomeCache();
            // All remote beans are created before any posting. If a home cannot be found, the call
            // fails before anything is written.
            MainCtlrHome mnHome1 = (MainCtlrHome)ejbHomeCache.getHome("dm.ejb.common.MainCtlrHome","MainCtlr",DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
            MainCtlr mnCtlr1 = mnHome1.create();

            // Every ledger leg in this method is posted through this generator. Its map arguments
            // carry the batch numbers, the amount under InterestAmount or PayableAmount, the
            // exchange rate and the particulars.
            TransactionGenerator tg = new TransactionGenerator();
            GenerateTransferFromClosingCtlrHome transferClosingHome = (GenerateTransferFromClosingCtlrHome)ejbHomeCache.getHome("dm.ejb.trans.GenerateTransferFromClosingCtlrHome","GenerateTransferFromClosingCtlr",DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
            GenerateTransferFromClosingCtlr tf = transferClosingHome.create();

            SearchCtlrHome srchHome = (SearchCtlrHome)ejbHomeCache.getHome("dm.ejb.common.SearchCtlrHome","SearchCtlr",DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
            SearchCtlr sr = srchHome.create();

            String strBank              = (String)hshAccountInfo.get("Bank");
            String strBranch            = (String)hshAccountInfo.get("Branch");
            String strAccountModule     = (String)hshAccountInfo.get("Module");
            String strAccountScheme     = (String)hshAccountInfo.get("Scheme");
            String strAccountNo         = (String)hshAccountInfo.get("AccountNo");
            // The trimmed number is used in particulars and in the loan-account leg of the "06"
            // OIR branch. The untrimmed number goes into the early-closure records and the token
            // details.
            String strTrimmedAccountNo  = strAccountNo.trim();
            long lngAccountISN          = ((Long)hshAccountInfo.get("AccountISN")).longValue();
            String strUserCode          = (String)hshAccountInfo.get("UserCode");
            String strMode              = (String)hshTxnItems.get("strMode");
            String strCurrencyCode      = (String)hshTxnItems.get("strCurrCode");
            // This starts from the caller's payable amount, and direct-voucher legs add to it. Its
            // final sign chooses between debiting and crediting the account at settlement: a
            // positive balance is debited and a negative one credited.
            double dblPayableAmount     = ((Double)hshTxnItems.get("PayableAmount")).doubleValue();
            double dblExRate            = ((Double)hshTxnItems.get("dblExRate")).doubleValue();
            String strCheckInterest     = (String)hshTxnItems.get("strCheckInterest");
            String strUnch              = (String)hshTxnItems.get("strUnch");
            RowSet rsSchm               = (RowSet)hshTxnItems.get("rsSch");
            // When no waiver reason is supplied, a single space is stored with each charge record.
            String strReason = " ";
            if(hshAccountInfo.containsKey("WaiverReason"))
                strReason = (String)hshAccountInfo.get("WaiverReason");
            // The interest balance is used only by OIR handle method "06" when the agri, OIR and
            // as-and-when condition is not met.
            double dblInterestBal       = ((Double)hshAccountInfo.get("InterestBal")).doubleValue();
            BankParam bp = AppParams.getBankParam(strBank);
            String strAgriFlag = "N";
            if(hshTxnItems.containsKey("strAgriFlag"))
            {
                strAgriFlag = (String)hshTxnItems.get("strAgriFlag");
            }

            // The bank's direct-voucher setting decides how every charge, interest, OIR and penal
            // leg is settled. When it is true, the leg goes straight to the GL through a transfer
            // credit or cash closure and is added to dblPayableAmount. When it is false, the leg
            // is debited to the loan account itself and credited to the GL. In that case the
            // payable total is not increased.
            boolean booLnDirect = bp.isLnClsDirectVouch();
            System.out.println("Loan Direct voucher in BANKPAREMETERS is : "+booLnDirect);

            // rsIntAcc is read only when IntAcc is "Y"; otherwise the row set stays null. Every
            // branch that finds SprtIntrstScheme "y" reads rsAdditionalInterestAccount. For such
            // schemes the caller has to send IntAcc "Y" together with rsIntAcc. The IntAcc key
            // itself must always be present.
            String strAdditionIntLiquidATInterestToInterestRate = (String)hshTxnItems.get("IntAcc");
            RowSet rsAdditionalInterestAccount = null;
            if (strAdditionIntLiquidATInterestToInterestRate.equalsIgnoreCase("Y"))
            {
                rsAdditionalInterestAccount = (RowSet)hshTxnItems.get("rsIntAcc");
            }
            double dblSeperateLabelAmount   = ((Double)hshTxnItems.get("dblSeperate")).doubleValue();
            double dblTotalCreditAmount     = ((Double)hshTxnItems.get("dblTotalCreditAmount")).doubleValue();
            double dblTotalDebitAmount      = ((Double)hshTxnItems.get("dblTotalDebitAmount")).doubleValue();
            Hashtable hstInterestDetail     = (Hashtable) alStore.get(7);
            // Optional keys fall back to defaults: OIR "N", as-and-when "N", token 0, as-and-when
            // payable 0 and charge balance 0. A missing key therefore turns the related step off
            // instead of failing.
            String strOIRIntApply = "N";
            if(hshTxnItems.containsKey("OIRIntApply"))
            {
                strOIRIntApply = (String)hshTxnItems.get("OIRIntApply");
            }
            // With AsAndWhen 'A', two running totals are kept. Charge, OIR and penal legs are
            // added to both dblPayableAmount and dblPayableAmountForAsAndWhen. Checked and
            // unchecked interest legs are added to neither. The settlement step and the event
            // record then use the as-and-when total, while dblPayableAmount still decides whether
            // a settlement happens at all.
            String strAsAndWhen = "N";
            if(hshTxnItems.containsKey("AsAndWhen"))
            {
                strAsAndWhen = (String)hshTxnItems.get("AsAndWhen");
            }
            // Token 0 is passed unchanged to every cash header and cash leg when no TokenNo key is
            // sent.
            long lngTokenNo = 0;
            if(hshTxnItems.containsKey("TokenNo"))
            {
                lngTokenNo = ((Long)hshTxnItems.get("TokenNo")).longValue();
            }
            double dblPayableAmountForAsAndWhen = 0;
            if(hshTxnItems.containsKey("PayableAmountForAsAndWhen"))
            {
                dblPayableAmountForAsAndWhen = ((Double)hshTxnItems.get("PayableAmountForAsAndWhen")).doubleValue();
            }
            double dblChargeBalance = 0;
            if(hshTxnItems.containsKey("ChargeBalance"))
            {
                dblChargeBalance = ((Double)hshTxnItems.get("ChargeBalance")).doubleValue();
            }
            // strCharge becomes "TRUE" as soon as any charge, checked-interest or
            // unchecked-interest item is iterated, even if its amount is zero and nothing is
            // posted. It is only read when the account event is built, to decide whether the
            // transfer batch number is recorded.
            String strCharge = "F";
            // These GL fields keep the values of the last charge the first charge loop read. The
            // cash branches of the OIR and penal postings look up this same GL.
            String strGLModule      = "";
            String strGLScheme      = "";
            String strGLAccountNo   = "";
            String strDescription   = " ";
            String chargeCode       = "";

            if(alLnChrgs.size()>0)//if Charges list is not equal to zero
            {
                //for each charge in List
                for (int iCount = 0; iCount < alLnChrgs.size(); iCount++)
                {
                    strCharge = "TRUE";
                    HashMap hshLoanChrgsGL = (HashMap)alLnChrgsGLInfo.get(iCount);
                    double dblChrge = ((Double)hshLoanChrgsGL.get("ChargeAmountNew")).doubleValue();
                    strGLModule = (String)hshLoanChrgsGL.get("GLModule");
                    strGLScheme = (String)hshLoanChrgsGL.get("GLScheme");
                    strGLAccountNo = (String)hshLoanChrgsGL.get("GLAccountNo");
                    chargeCode  = (String)hshLoanChrgsGL.get("ChargeCode");
                    strDescription  = (String)hshLoanChrgsGL.get("Description");
                    // A charge whose new amount is not positive posts nothing here. The second
                    // loop can still record it.
                    if (dblChrge > 0)
                    {
                        if (booLnDirect)
                        {
                            // In direct transfer mode the charge GL is credited from the transfer
                            // batch. The loan account is reached later through the settlement of
                            // the increased payable amount.
                            if(strMode.equalsIgnoreCase("transfer"))
                            {
                                //getting GL details
                                DHash dhGlDetails = new DHash();
                                dhGlDetails.putString("strBank",strBank);
                                dhGlDetails.putString("strBranch",strBranch);
                                dhGlDetails.putString("strModule",strGLModule);
                                dhGlDetails.putString("strScheme",strGLScheme);
                                dhGlDetails.putString("strAccountNo",strGLAccountNo);
                                RowSet rsGlDetails = null;
                                try
                                {
                                    rsGlDetails = sr.getGLInfo(dhGlDetails);
                                }
                                catch(Exception e)
                                {
                                    // The lookup's own exception is replaced, so only this
                                    // message, with bank and branch, reaches the caller.
                                    throw new Exception("No general Ledger Details found for Charges AT " + strBank + " and " + strBranch);
                                }
                                //If Batch No is Zero then get the new Trans Batch No
                                if (lngBTrans == 0)
                                {
                                    lngBTrans = createTransferHeader(hshAccountInfo, strUserCode);
                                }

                                // Only the first row is used. An empty result makes getLong throw,
                                // which ends the whole closure through the outer catch.
                                rsGlDetails.beforeFirst();
                                rsGlDetails.next();

                                long temp = rsGlDetails.getLong("AccountISN");

                                String strParticular = "By:"+chargeCode+"/"+strDescription;

                                // hashtable for Account
                                Hashtable hashLoanAccountDepositDetail = new Hashtable();
                                hashLoanAccountDepositDetail.put("Bank",strBank);
                                hashLoanAccountDepositDetail.put("Branch",strBranch);
                                hashLoanAccountDepositDetail.put("Module",strGLModule);
                                hashLoanAccountDepositDetail.put("Scheme",strGLScheme);
                                hashLoanAccountDepositDetail.put("AccountNo",strGLAccountNo);
                                hashLoanAccountDepositDetail.put("AccountISN",new Long(temp));

                                Hashtable hashLoanDeposit = new Hashtable();
                                hashLoanDeposit.put("TransBatchNo", new Long(lngBTrans));
                                hashLoanDeposit.put("InterestAmount",new Double(dblChrge));
                                hashLoanDeposit.put("ExRate",new Double(dblExRate));
                                hashLoanDeposit.put("dhExep",dhExep);
                                hashLoanDeposit.put("Particulars",strParticular);
                                tg.generateTransferCredit(hshAccountInfo, hashLoanAccountDepositDetail, hashLoanDeposit, strUserCode);

                                dblPayableAmount += dblChrge;
                                if(strAsAndWhen.equalsIgnoreCase("A"))
                                {
                                    dblPayableAmountForAsAndWhen += dblChrge;
                                }
                            }
                            else
                            {
                                DHash dhGlDetails = new DHash();
                                dhGlDetails.putString("strBank",strBank);
                                dhGlDetails.putString("strBranch",strBranch);
                                dhGlDetails.putString("strModule",strGLModule);
                                dhGlDetails.putString("strScheme",strGLScheme);
                                dhGlDetails.putString("strAccountNo",strGLAccountNo);
                                RowSet rsGlDetails = null;
                                try {
                                    rsGlDetails = sr.getGLInfo(dhGlDetails);
                                }
                                catch(Exception e) {
                                    throw new Exception("No general Ledger Details found for Charges AT " + strBank + " and " + strBranch);
                                }
                                rsGlDetails.beforeFirst();
                                rsGlDetails.next();
                                long temp = rsGlDetails.getLong("AccountISN");

                                String strParticular2 = "To:"+chargeCode+"/"+strDescription;

                                // A direct cash leg carries both batch numbers, so both headers
                                // are opened before the first cash posting.
                                if (lngBTrans == 0) {
                                    lngBTrans = createTransferHeader(hshAccountInfo, strUserCode);
                                }

                                if (lngACash == 0) {
                                    lngACash = createCashHeader(hshAccountInfo, strUserCode,lngTokenNo);
                                }

                                Hashtable hashLoanPrinciple = new Hashtable();
                                hashLoanPrinciple.put("Bank",strBank);
                                hashLoanPrinciple.put("Branch",strBranch);
                                hashLoanPrinciple.put("Module",strGLModule);
                                hashLoanPrinciple.put("Scheme",strGLScheme);
                                hashLoanPrinciple.put("AccountNo",strGLAccountNo);
                                hashLoanPrinciple.put("AccountISN",new Long(temp));

                                Hashtable hshParamsForCashJei = new Hashtable();
                                hshParamsForCashJei.put("TransBatchNo", new Long(lngBTrans));
                                hshParamsForCashJei.put("BatchNo",new Long(lngACash));
                                hshParamsForCashJei.put("PayableAmount",new Double(dblChrge));
                                hshParamsForCashJei.put("InstrumentCode","C");
                                hshParamsForCashJei.put("TokenNo",new Long(lngTokenNo));
                                hshParamsForCashJei.put("ExRate",new Double(dblExRate));
                                hshParamsForCashJei.put("dhExep",dhExep);
                                hshParamsForCashJei.put("ParticularsForLoanSettle",strParticular2);

                                tg.postCashClosure(hshAccountInfo, hashLoanPrinciple, hshParamsForCashJei, strUserCode);

                                // The cash leg's amount is added to the payable total just as in
                                // transfer mode, so the settlement covers it.
                                dblPayableAmount += dblChrge;
                                if(strAsAndWhen.equalsIgnoreCase("A"))
                                {
                                    dblPayableAmountForAsAndWhen += dblChrge;
                                }
                            }
                        }
                        else
                        {
                            // In non-direct mode the charge is debited to the loan account and
                            // credited to its GL in the transfer batch. The payable total stays
                            // unchanged in both modes.
                            DHash dhGlDetails = new DHash();
                            dhGlDetails.putString("strBank",strBank);
                            dhGlDetails.putString("strBranch",strBranch);
                            dhGlDetails.putString("strModule",strGLModule);
                            dhGlDetails.putString("strScheme",strGLScheme);
                            dhGlDetails.putString("strAccountNo",strGLAccountNo);
                            RowSet rsGlDetails = null;
                            try
                            {
                                rsGlDetails = sr.getGLInfo(dhGlDetails);
                            }
                            catch(Exception e)
                            {
                                throw new Exception("No general Ledger Details found for Charges AT " + strBank + " and " + strBranch);
                            }
                            if (lngBTrans == 0)
                            {
                                lngBTrans = createTransferHeader(hshAccountInfo, strUserCode);
                            }

                            rsGlDetails.beforeFirst();
                            rsGlDetails.next();
                            long temp = rsGlDetails.getLong("AccountISN");

                            String strParticular = "By:"+chargeCode+"/"+strDescription;
                            String strParticular2 = "To:"+chargeCode+"/"+strDescription;

                            // hashtable for Account
                            Hashtable hashLoanAccountDepositDetail = new Hashtable();
                            hashLoanAccountDepositDetail.put("Bank",strBank);
                            hashLoanAccountDepositDetail.put("Branch",strBranch);
                            hashLoanAccountDepositDetail.put("Module",strGLModule);
                            hashLoanAccountDepositDetail.put("Scheme",strGLScheme);
                            hashLoanAccountDepositDetail.put("AccountNo",strGLAccountNo);
                            hashLoanAccountDepositDetail.put("AccountISN",new Long(temp));

                            Hashtable hashLoanDeposit = new Hashtable();
                            hashLoanDeposit.put("TransBatchNo", new Long(lngBTrans));
                            hashLoanDeposit.put("InterestAmount", new Double(dblChrge));
                            hashLoanDeposit.put("ExRate",new Double(dblExRate));
                            hashLoanDeposit.put("dhExep",dhExep);
                            hashLoanDeposit.put("Particulars",strParticular2);
                            // The same map is used for both legs, and only Particulars changes
                            // between them. The "To:" debit on the loan account must be posted
                            // before the "By:" particulars are put back for the GL credit.
                            tg.postInterestDebit(hshAccountInfo, hshAccountInfo, hashLoanDeposit, strUserCode);

                            hashLoanDeposit.put("Particulars",strParticular);
                            tg.generateTransferCredit(hshAccountInfo, hashLoanAccountDepositDetail, hashLoanDeposit, strUserCode);
                        }
                    }
                }

                // record each charge against the account being closed
                for (int iCount = 0; iCount < alLnChrgs.size(); iCount++) {
                    strCharge = "TRUE";
                    HashMap hshLoanChrgsGL = (HashMap)alLnChrgsGLInfo.get(iCount);
                    double dblChrgNew = ((Double)hshLoanChrgsGL.get("ChargeAmountNew")).doubleValue();
                    double dblChargeAmount = ((Double)hshLoanChrgsGL.get("ChargeAmount")).doubleValue();
                    strDescription  = (String)hshLoanChrgsGL.get("Description");
                    chargeCode  = (String)hshLoanChrgsGL.get("ChargeCode");
                    // A charge is recorded if either its new or its calculated amount is positive.
                    // A waived charge, with a new amount of 0 and a positive calculated amount, is
                    // therefore still stored with its waiver reason.
                    if( dblChrgNew>0 || dblChargeAmount > 0)
                    {
                        Hashtable hashCommonInformation = new Hashtable();
                        hashCommonInformation.put("Bank", strBank);
                        hashCommonInformation.put("Branch", strBranch);
                        hashCommonInformation.put("Module", strAccountModule);
                        hashCommonInformation.put("Scheme", strAccountScheme);
                        hashCommonInformation.put("AccountNo",strAccountNo);
                        hashCommonInformation.put("AccountISN",new Long(lngAccountISN));
                        hashCommonInformation.put("ChargeDesc", strDescription);
                        hashCommonInformation.put("ChargeCode", chargeCode);
                        hashCommonInformation.put("CalAmount", new Double(dblChargeAmount));
                        hashCommonInformation.put("ChargesAmount", new Double(dblChrgNew));
                        hashCommonInformation.put("WaiverReason",strReason);
                        // This runs after all charge postings, so a failure in any posting leaves
                        // no early-closure record from this call.
                        insertEarlyClosureDetails(hashCommonInformation);
                    }
                }
            }

            //if Interest List Flag is true
            if (strCheckInterest.equalsIgnoreCase("true"))
            {
                //for each item in list in alInterestCalculated
                for (int iCount = 0; iCount < alInterestCalculated.size(); iCount++)
                {
                    strCharge = "TRUE";
                    //get the hashtable in list
                    Hashtable hashInterest = (Hashtable) alInterestCalculated.get(iCount);

                    String strSlabProductCodeProd = (String)hashInterest.get("strProductCodeProd");
                    String strInterestHandleMethod = (String)hstInterestDetail.get("InterestHandleMethod");
                    // Unlike strOIRIntApply, this reads OIRIntApply with no default. While checked
                    // interest is being posted, the key has to be present in hshTxnItems.
                    String strOIRIntApplyFlag = (String)hshTxnItems.get("OIRIntApply");
                    long lngAdditionalInterestGLISN = 0;
                    String strAdditionalInterestModule = null;
                    String strAdditionalInterestScheme = null;
                    String strAdditionalInterestAccountNo = null;

                    // Only the combination of OIR "Y" and interest handle method "07" can send a
                    // slab to a different GL. Every other combination uses the slab's own interest
                    // GL ISN, module, scheme and account from hashInterest.
                    if(strOIRIntApplyFlag.equalsIgnoreCase("Y") && strInterestHandleMethod.equalsIgnoreCase("07"))
                    {
                        //NPA rebate account for products 015 and 016
                        if(strSlabProductCodeProd.equalsIgnoreCase("015") || strSlabProductCodeProd.equalsIgnoreCase("016")){
                            strAdditionalInterestModule    = (String)hstInterestDetail.get("NPAADJMODULE1");
                            strAdditionalInterestScheme    = (String)hstInterestDetail.get("NPAADJSCHEME1");
                            strAdditionalInterestAccountNo = (String)hstInterestDetail.get("NPAADJACCNO1");
                            lngAdditionalInterestGLISN     = ((Long)hstInterestDetail.get("NPAADJGLISN1")).longValue();
                        }else{
                            lngAdditionalInterestGLISN = ((Long)hashInterest.get("lngIntGLISN")).longValue();
                            strAdditionalInterestModule = (String)hashInterest.get("strIntGLModule");
                            strAdditionalInterestScheme = (String)hashInterest.get("strIntGLScheme");
                            strAdditionalInterestAccountNo = (String)hashInterest.get("strIntGLAccountNo");
                        }
                    }
                    else
                    {
                        lngAdditionalInterestGLISN = ((Long)hashInterest.get("lngIntGLISN")).longValue();
                        strAdditionalInterestModule = (String)hashInterest.get("strIntGLModule");
                        strAdditionalInterestScheme = (String)hashInterest.get("strIntGLScheme");
                        strAdditionalInterestAccountNo = (String)hashInterest.get("strIntGLAccountNo");
                    }

                    String strParticular = null;
                    String strParticular2 = null;
                    String strDebitCredit = (String)hashInterest.get("strDebitCredit");
                    // Slabs with zero or negative interest are skipped entirely, with no header
                    // and no GL check.
                    double dblIntAmount = ((Double)hashInterest.get("dblTotalInterestAmount")).doubleValue();

                    //if No interest Amount for this slab then continue further
                    if (dblIntAmount > 0)
                    {
                        // In as-and-when mode only the header for the current mode is opened. In
                        // cash mode the transfer batch can stay 0, and the deposit map then
                        // carries TransBatchNo 0.
                        if(strAsAndWhen.equalsIgnoreCase("A"))
                        {
                            if(strMode.equalsIgnoreCase("transfer") && lngBTrans==0)
                            {
                                lngBTrans = createTransferHeader(hshAccountInfo, strUserCode);
                            }
                            else if(strMode.equalsIgnoreCase("cash") && lngACash==0){
                                lngACash = createCashHeader(hshAccountInfo, strUserCode,lngTokenNo);
                            }
                        }
                        else if (lngBTrans == 0)
                        {
                            lngBTrans = createTransferHeader(hshAccountInfo, strUserCode);
                        }

                        Hashtable hashInterestDeposit = new Hashtable();
                        hashInterestDeposit.put("TransBatchNo", new Long(lngBTrans));
                        hashInterestDeposit.put("InterestAmount",new Double(dblIntAmount));
                        strParticular = "By Trf:Int-"+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo;
                        hashInterestDeposit.put("Particulars",strParticular);
                        hashInterestDeposit.put("ExRate", new Double(dblExRate));
                        hashInterestDeposit.put("dhExep",dhExep);

                        try {
                            // The returned GL details are not used. The call only has to succeed
                            // for the slab's GL ISN, and on failure the message is replaced.
                            getGL(hshAccountInfo, lngAdditionalInterestGLISN);
                        }
                        catch(Exception e) {
                            throw new Exception("No general Ledger Details found for Interest AT " + strBank + " and " + strBranch);
                        }

                        Hashtable hashInterestAccount = new Hashtable();
                        hashInterestAccount.put("Bank",strBank);
                        hashInterestAccount.put("Branch",strBranch);
                        hashInterestAccount.put("Module",strAdditionalInterestModule);
                        hashInterestAccount.put("Scheme",strAdditionalInterestScheme);
                        hashInterestAccount.put("AccountNo",strAdditionalInterestAccountNo);
                        hashInterestAccount.put("AccountISN",new Long(lngAdditionalInterestGLISN));

                        // Direct mode: a "D" slab credits the interest GL and is paid by transfer
                        // or cash. A "C" slab debits the interest GL and credits either the
                        // separate interest account or the loan account.
                        if (booLnDirect) {
                            // A debit/credit flag other than "D" or "C" posts nothing for the
                            // slab, although a header may already have been opened above.
                            if (strDebitCredit.equals("D")) {
                                if(strAsAndWhen.equalsIgnoreCase("A"))
                                {
                                    if(strMode.equalsIgnoreCase("transfer"))
                                    {
                                        strParticular2 = "By Trf:Int-"+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo;
                                        hashInterestDeposit.put("Particulars",strParticular2);
                                        tg.generateTransferCredit(hshAccountInfo, hashInterestAccount, hashInterestDeposit, strUserCode);
                                    }
                                    else
                                    {//Mode is Cash
                                        Hashtable hashCashParam = new Hashtable();
                                        hashCashParam.put("TransBatchNo", new Long(lngBTrans));
                                        hashCashParam.put("BatchNo",new Long(lngACash));
                                        hashCashParam.put("PayableAmount",new Double(dblIntAmount));
                                        hashCashParam.put("InstrumentCode","C");
                                        hashCashParam.put("TokenNo",new Long(lngTokenNo));
                                        hashCashParam.put("ExRate",new Double(dblExRate));
                                        hashCashParam.put("dhExep",dhExep);
                                        strParticular2 = "By Cash:Int-"+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo;
                                        hashCashParam.put("ParticularsForLoanSettle",strParticular2);

                                        tg.postCashClosure(hshAccountInfo, hashInterestAccount, hashCashParam, strUserCode);
                                    }
                                }
                                else
                                {
                                    if(strMode.equalsIgnoreCase("transfer"))
                                    {
                                        strParticular2 = "By Trf:Int-"+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo;
                                        hashInterestDeposit.put("Particulars",strParticular2);
                                        tg.generateTransferCredit(hshAccountInfo, hashInterestAccount, hashInterestDeposit, strUserCode);
                                        // Only outside as-and-when mode does a direct interest leg
                                        // add to the payable total.
                                        dblPayableAmount += dblIntAmount;
                                    }
                                    else
                                    {//Mode is Cash
                                        Hashtable hashCashParam = new Hashtable();
                                        hashCashParam.put("TransBatchNo", new Long(lngBTrans));
                                        hashCashParam.put("BatchNo",new Long(lngACash));
                                        hashCashParam.put("PayableAmount",new Double(dblIntAmount));
                                        hashCashParam.put("InstrumentCode","C");
                                        hashCashParam.put("TokenNo",new Long(lngTokenNo));
                                        hashCashParam.put("ExRate",new Double(dblExRate));
                                        hashCashParam.put("dhExep",dhExep);
                                        strParticular2 = "By Cash:Int-"+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo;
                                        hashCashParam.put("ParticularsForLoanSettle",strParticular2);

                                        tg.postCashClosure(hshAccountInfo, hashInterestAccount, hashCashParam, strUserCode);
                                        dblPayableAmount += dblIntAmount;
                                    }
                                }
                            }

                            //for credit posting
                            if (strDebitCredit.equals("C"))
                            {
                                strParticular2 = "To Trf:Int-"+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo;
                                hashInterestDeposit.put("Particulars",strParticular2);
                                tg.generateTransferDebit(hshAccountInfo, hashInterestAccount, hashInterestDeposit, strUserCode);

                                // rsSchm is read repeatedly in this method, so the cursor is moved
                                // back to the first row before each read.
                                rsSchm.first();
                                String strspecialIntSchemeCheck = rsSchm.getString("SprtIntrstScheme");

                                if(strspecialIntSchemeCheck.equalsIgnoreCase("y"))
                                {
                                    rsAdditionalInterestAccount.first();
                                    Hashtable hashAdditionalInterestAccount = new Hashtable();
                                    hashAdditionalInterestAccount.put("Bank",strBank);
                                    hashAdditionalInterestAccount.put("Branch",strBranch);
                                    hashAdditionalInterestAccount.put("Module",rsAdditionalInterestAccount.getString("Module"));
                                    hashAdditionalInterestAccount.put("Scheme",rsAdditionalInterestAccount.getString("Scheme"));
                                    hashAdditionalInterestAccount.put("AccountNo",rsAdditionalInterestAccount.getString("AccountNo"));
                                    hashAdditionalInterestAccount.put("AccountISN",new Long(rsAdditionalInterestAccount.getLong("AccountISN")));

                                    strParticular2 = "By Trf:Int-"+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo;
                                    hashInterestDeposit.put("Particulars",strParticular2);
                                    tg.postInterestCredit(hshAccountInfo, hashAdditionalInterestAccount, hashInterestDeposit, strUserCode);
                                } else {
                                    strParticular2 = "By Trf:Int-"+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo;
                                    hashInterestDeposit.put("Particulars",strParticular2);
                                    tg.postInterestCredit(hshAccountInfo, hshAccountInfo, hashInterestDeposit, strUserCode);
                                }
                            }
                        } else {
                            // Non-direct mode outside as-and-when: a "D" slab credits the interest
                            // GL and debits the separate interest account when the scheme has one,
                            // otherwise the loan account. Nothing is added to the payable total.
                            if (strDebitCredit.equals("D")) {
                                if(strAsAndWhen.equalsIgnoreCase("A"))
                                {
                                    if(strMode.equalsIgnoreCase("transfer"))
                                    {
                                        strParticular2 = "By Trf:Int-"+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo;
                                        hashInterestDeposit.put("Particulars",strParticular2);
                                        tg.generateTransferCredit(hshAccountInfo, hashInterestAccount, hashInterestDeposit, strUserCode);
                                    }
                                    else {
                                        Hashtable hashCashParam = new Hashtable();
                                        hashCashParam.put("TransBatchNo", new Long(lngBTrans));
                                        hashCashParam.put("BatchNo",new Long(lngACash));
                                        hashCashParam.put("PayableAmount",new Double(dblIntAmount));
                                        hashCashParam.put("InstrumentCode","C");
                                        hashCashParam.put("TokenNo",new Long(lngTokenNo));
                                        hashCashParam.put("ExRate",new Double(dblExRate));
                                        hashCashParam.put("dhExep",dhExep);
                                        strParticular2 = "By Cash:Int-"+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo;
                                        hashCashParam.put("ParticularsForLoanSettle",strParticular2);

                                        tg.postCashClosure(hshAccountInfo, hashInterestAccount, hashCashParam, strUserCode);
                                    }
                                }
                                else
                                {
                                    strParticular2 = "By Trf:Int-"+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo;
                                    hashInterestDeposit.put("Particulars",strParticular2);
                                    tg.generateTransferCredit(hshAccountInfo, hashInterestAccount, hashInterestDeposit, strUserCode);
                                    rsSchm.first();
                                    String strspecialIntSchemeCheck = rsSchm.getString("SprtIntrstScheme");
                                    if(strspecialIntSchemeCheck.equalsIgnoreCase("y"))
                                    {
                                        rsAdditionalInterestAccount.first();
                                        Hashtable hashAdditionalInterestAccount = new Hashtable();
                                        hashAdditionalInterestAccount.put("Bank",strBank);
                                        hashAdditionalInterestAccount.put("Branch",strBranch);
                                        hashAdditionalInterestAccount.put("Module",rsAdditionalInterestAccount.getString("Module"));
                                        hashAdditionalInterestAccount.put("Scheme",rsAdditionalInterestAccount.getString("Scheme"));
                                        hashAdditionalInterestAccount.put("AccountNo",rsAdditionalInterestAccount.getString("AccountNo"));
                                        hashAdditionalInterestAccount.put("AccountISN",new Long(rsAdditionalInterestAccount.getLong("AccountISN")));

                                        // These debit particulars contain scheme and trimmed
                                        // account number only, for example "To Trf:Int-TL01/123"
                                        // for scheme TL01 and account 123.
                                        strParticular2 = "To Trf:Int-"+strAccountScheme+"/"+strTrimmedAccountNo;
                                        hashInterestDeposit.put("Particulars",strParticular2);
                                        tg.postInterestDebit(hshAccountInfo, hashAdditionalInterestAccount, hashInterestDeposit, strUserCode);
                                    }
                                    else
                                    {
                                        strParticular2 = "To Trf:Int-"+strAccountScheme+"/"+strTrimmedAccountNo;
                                        hashInterestDeposit.put("Particulars",strParticular2);
                                        tg.postInterestDebit(hshAccountInfo, hshAccountInfo, hashInterestDeposit, strUserCode);
                                    }
                                }
                            }

                            //for credit posting
                            if (strDebitCredit.equals("C")) {
                                strParticular2 = "To Trf:Int-"+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo;
                                hashInterestDeposit.put("Particulars",strParticular2);
                                tg.generateTransferDebit(hshAccountInfo, hashInterestAccount, hashInterestDeposit, strUserCode);
                                rsSchm.first();
                                String strspecialIntSchemeCheck = rsSchm.getString("SprtIntrstScheme");

                                if(strspecialIntSchemeCheck.equalsIgnoreCase("y"))
                                {
                                    rsAdditionalInterestAccount.first();
                                    Hashtable hashAdditionalInterestAccount = new Hashtable();
                                    hashAdditionalInterestAccount.put("Bank",strBank);
                                    hashAdditionalInterestAccount.put("Branch",strBranch);
                                    hashAdditionalInterestAccount.put("Module",rsAdditionalInterestAccount.getString("Module"));
                                    hashAdditionalInterestAccount.put("Scheme",rsAdditionalInterestAccount.getString("Scheme"));
                                    hashAdditionalInterestAccount.put("AccountNo",rsAdditionalInterestAccount.getString("AccountNo"));
                                    hashAdditionalInterestAccount.put("AccountISN",new Long(rsAdditionalInterestAccount.getLong("AccountISN")));

                                    strParticular2 = "By Trf:Int-"+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo;
                                    hashInterestDeposit.put("Particulars",strParticular2);
                                    tg.postInterestCredit(hshAccountInfo, hashAdditionalInterestAccount, hashInterestDeposit, strUserCode);
                                } else {
                                    strParticular2 = "By Trf:Int-"+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo;
                                    hashInterestDeposit.put("Particulars",strParticular2);
                                    tg.postInterestCredit(hshAccountInfo, hshAccountInfo, hashInterestDeposit, strUserCode);
                                }
                            }
                        }
                    }
                }
            }

            //if Unchecked Interest Flag is true
            if (strUnch.equalsIgnoreCase("true"))
            {
                // Unchecked interest follows the same posting pattern as checked interest. The GL
                // details come from each item's own GLISN, Module, Scheme and AccountNo.
                for (int iCount = 0; iCount < alUncheckedInterest.size(); iCount++)
                {
                    strCharge = "TRUE";
                    Hashtable hashUnchInterest = (Hashtable) alUncheckedInterest.get(iCount);
                    String strUnchProductCode = (String)hashUnchInterest.get("ProductCode");
                    long lngUnchGLISN = ((Long)hashUnchInterest.get("GLISN")).longValue();
                    String strUnchModule = (String)hashUnchInterest.get("Module");
                    String strUnchScheme = (String)hashUnchInterest.get("Scheme");
                    String strUnchAccountNo = (String)hashUnchInterest.get("AccountNo");
                    String strUnchDebitCredit = (String)hashUnchInterest.get("DRCRFLAG");
                    double dblUnchIntAmount = ((Double)hashUnchInterest.get("InterestAmount")).doubleValue();

                    if (dblUnchIntAmount > 0)
                    {
                        if(strAsAndWhen.equalsIgnoreCase("A"))
                        {
                            if(strMode.equalsIgnoreCase("transfer") && lngBTrans==0)
                            {
                                lngBTrans = createTransferHeader(hshAccountInfo, strUserCode);
                            }
                            else if(strMode.equalsIgnoreCase("cash") && lngACash==0){
                                lngACash = createCashHeader(hshAccountInfo, strUserCode,lngTokenNo);
                            }
                        }
                        else if (lngBTrans == 0)
                        {
                            lngBTrans = createTransferHeader(hshAccountInfo, strUserCode);
                        }

                        Hashtable hashUnchDeposit = new Hashtable();
                        hashUnchDeposit.put("TransBatchNo", new Long(lngBTrans));
                        hashUnchDeposit.put("InterestAmount",new Double(dblUnchIntAmount));
                        hashUnchDeposit.put("ExRate", new Double(dblExRate));
                        hashUnchDeposit.put("dhExep",dhExep);

                        try {
                            getGL(hshAccountInfo, lngUnchGLISN);
                        }
                        catch(Exception e) {
                            throw new Exception("No general Ledger Details found for Uncharge Interest AT " + strBank + " and " + strBranch);
                        }

                        Hashtable hashUnchAccount = new Hashtable();
                        hashUnchAccount.put("Bank",strBank);
                        hashUnchAccount.put("Branch",strBranch);
                        hashUnchAccount.put("Module",strUnchModule);
                        hashUnchAccount.put("Scheme",strUnchScheme);
                        hashUnchAccount.put("AccountNo",strUnchAccountNo);
                        hashUnchAccount.put("AccountISN",new Long(lngUnchGLISN));

                        if (booLnDirect) {
                            if (strUnchDebitCredit.equals("D")) {
                                if(strAsAndWhen.equalsIgnoreCase("A"))
                                {
                                    if(strMode.equalsIgnoreCase("transfer"))
                                    {
                                        hashUnchDeposit.put("Particulars","By Trf:UnchIntOn");
                                        tg.generateTransferCredit(hshAccountInfo, hashUnchAccount, hashUnchDeposit, strUserCode);
                                    }
                                    else
                                    {
                                        Hashtable hashCashParam = new Hashtable();
                                        hashCashParam.put("TransBatchNo", new Long(lngBTrans));
                                        hashCashParam.put("BatchNo",new Long(lngACash));
                                        hashCashParam.put("PayableAmount",new Double(dblUnchIntAmount));
                                        hashCashParam.put("InstrumentCode","C");
                                        hashCashParam.put("TokenNo",new Long(lngTokenNo));
                                        hashCashParam.put("ExRate",new Double(dblExRate));
                                        hashCashParam.put("dhExep",dhExep);
                                        hashCashParam.put("ParticularsForLoanSettle","By Cash:Int-"+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo);

                                        tg.postCashClosure(hshAccountInfo, hashUnchAccount, hashCashParam, strUserCode);
                                    }
                                }
                                else
                                {
                                    // Outside as-and-when, this direct debit path opens both the
                                    // transfer and the cash header whatever the mode.
                                    if (lngBTrans == 0) {
                                        lngBTrans = createTransferHeader(hshAccountInfo, strUserCode);
                                    }
                                    if (lngACash == 0) {
                                        lngACash = createCashHeader(hshAccountInfo, strUserCode,lngTokenNo);
                                    }
                                    if(strMode.equalsIgnoreCase("transfer"))
                                    {
                                        hashUnchDeposit.put("Particulars","By Trf:UnchIntOn");
                                        tg.generateTransferCredit(hshAccountInfo, hashUnchAccount, hashUnchDeposit, strUserCode);
                                        dblPayableAmount += dblUnchIntAmount;
                                    }
                                    else
                                    {
                                        Hashtable hashCashParam = new Hashtable();
                                        hashCashParam.put("TransBatchNo", new Long(lngBTrans));
                                        hashCashParam.put("BatchNo",new Long(lngACash));
                                        hashCashParam.put("PayableAmount",new Double(dblUnchIntAmount));
                                        hashCashParam.put("InstrumentCode","C");
                                        hashCashParam.put("TokenNo",new Long(lngTokenNo));
                                        hashCashParam.put("ExRate",new Double(dblExRate));
                                        hashCashParam.put("dhExep",dhExep);
                                        hashCashParam.put("ParticularsForLoanSettle","By Cash:Int-"+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo);

                                        tg.postCashClosure(hshAccountInfo, hashUnchAccount, hashCashParam, strUserCode);
                                        dblPayableAmount += dblUnchIntAmount;
                                    }
                                }
                            }

                            //for credit posting
                            if (strUnchDebitCredit.equals("C"))
                            {
                                hashUnchDeposit.put("Particulars","To Trf:UnchIntOn");
                                tg.generateTransferDebit(hshAccountInfo, hashUnchAccount, hashUnchDeposit, strUserCode);
                                rsSchm.first();
                                if(rsSchm.getString("SprtIntrstScheme").equalsIgnoreCase("y"))
                                {
                                    rsAdditionalInterestAccount.first();
                                    Hashtable hashAdditionalInterestAccount = new Hashtable();
                                    hashAdditionalInterestAccount.put("Bank",strBank);
                                    hashAdditionalInterestAccount.put("Branch",strBranch);
                                    hashAdditionalInterestAccount.put("Module",rsAdditionalInterestAccount.getString("Module"));
                                    hashAdditionalInterestAccount.put("Scheme",rsAdditionalInterestAccount.getString("Scheme"));
                                    hashAdditionalInterestAccount.put("AccountNo",rsAdditionalInterestAccount.getString("AccountNo"));
                                    hashAdditionalInterestAccount.put("AccountISN",new Long(rsAdditionalInterestAccount.getLong("AccountISN")));

                                    hashUnchDeposit.put("Particulars","By Trf:UnchIntOn");
                                    tg.postInterestCredit(hshAccountInfo, hashAdditionalInterestAccount, hashUnchDeposit, strUserCode);
                                }
                                else
                                {
                                    hashUnchDeposit.put("Particulars","By Trf:UnchIntOn");
                                    tg.postInterestCredit(hshAccountInfo, hshAccountInfo, hashUnchDeposit, strUserCode);
                                }
                            }
                        } else {
                            if (strUnchDebitCredit.equals("D")) {
                                if(strAsAndWhen.equalsIgnoreCase("A"))
                                {
                                    if(strMode.equalsIgnoreCase("transfer"))
                                    {
                                        hashUnchDeposit.put("Particulars","By Trf:UnchIntOn");
                                        tg.generateTransferCredit(hshAccountInfo, hashUnchAccount, hashUnchDeposit, strUserCode);
                                    }
                                    else
                                    {
                                        Hashtable hashCashParam = new Hashtable();
                                        hashCashParam.put("TransBatchNo", new Long(lngBTrans));
                                        hashCashParam.put("BatchNo",new Long(lngACash));
                                        hashCashParam.put("PayableAmount",new Double(dblUnchIntAmount));
                                        hashCashParam.put("InstrumentCode","C");
                                        hashCashParam.put("TokenNo",new Long(lngTokenNo));
                                        hashCashParam.put("ExRate",new Double(dblExRate));
                                        hashCashParam.put("dhExep",dhExep);
                                        hashCashParam.put("ParticularsForLoanSettle","By Cash:Int-"+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo);

                                        tg.postCashClosure(hshAccountInfo, hashUnchAccount, hashCashParam, strUserCode);
                                    }
                                }
                                else
                                {
                                    hashUnchDeposit.put("Particulars","By Trf:UnchIntOn");
                                    tg.generateTransferCredit(hshAccountInfo, hashUnchAccount, hashUnchDeposit, strUserCode);
                                    rsSchm.first();
                                    if(rsSchm.getString("SprtIntrstScheme").equalsIgnoreCase("y"))
                                    {
                                        rsAdditionalInterestAccount.first();
                                        Hashtable hashAdditionalInterestAccount = new Hashtable();
                                        hashAdditionalInterestAccount.put("Bank",strBank);
                                        hashAdditionalInterestAccount.put("Branch",strBranch);
                                        hashAdditionalInterestAccount.put("Module",rsAdditionalInterestAccount.getString("Module"));
                                        hashAdditionalInterestAccount.put("Scheme",rsAdditionalInterestAccount.getString("Scheme"));
                                        hashAdditionalInterestAccount.put("AccountNo",rsAdditionalInterestAccount.getString("AccountNo"));
                                        hashAdditionalInterestAccount.put("AccountISN",new Long(rsAdditionalInterestAccount.getLong("AccountISN")));

                                        hashUnchDeposit.put("Particulars","To Trf:UnchIntOn");
                                        tg.postInterestDebit(hshAccountInfo, hashAdditionalInterestAccount, hashUnchDeposit, strUserCode);
                                    }
                                    else
                                    {
                                        hashUnchDeposit.put("Particulars","ToTrf:UnchIntOn");
                                        tg.postInterestDebit(hshAccountInfo, hshAccountInfo, hashUnchDeposit, strUserCode);
                                    }
                                }
                            }

                            //for credit posting
                            if (strUnchDebitCredit.equals("C"))
                            {
                                hashUnchDeposit.put("Particulars","To Trf:UnchIntOn");
                                tg.generateTransferDebit(hshAccountInfo, hashUnchAccount, hashUnchDeposit, strUserCode);
                                rsSchm.first();
                                if(rsSchm.getString("SprtIntrstScheme").equalsIgnoreCase("y"))
                                {
                                    rsAdditionalInterestAccount.first();
                                    Hashtable hashAdditionalInterestAccount = new Hashtable();
                                    hashAdditionalInterestAccount.put("Bank",strBank);
                                    hashAdditionalInterestAccount.put("Branch",strBranch);
                                    hashAdditionalInterestAccount.put("Module",rsAdditionalInterestAccount.getString("Module"));
                                    hashAdditionalInterestAccount.put("Scheme",rsAdditionalInterestAccount.getString("Scheme"));
                                    hashAdditionalInterestAccount.put("AccountNo",rsAdditionalInterestAccount.getString("AccountNo"));
                                    hashAdditionalInterestAccount.put("AccountISN",new Long(rsAdditionalInterestAccount.getLong("AccountISN")));

                                    hashUnchDeposit.put("Particulars","By Trf:UnchIntOn");
                                    tg.postInterestCredit(hshAccountInfo, hashAdditionalInterestAccount, hashUnchDeposit, strUserCode);
                                }
                                else
                                {
                                    hashUnchDeposit.put("Particulars","By Trf:UnchIntOn");
                                    tg.postInterestCredit(hshAccountInfo, hshAccountInfo, hashUnchDeposit, strUserCode);
                                }
                            }
                        }
                    }
                }
            }

            //for a special interest scheme, post the difference between the interest account ledger balance and the debited interest
            rsSchm.first();
            String strspecialIntSchemeCheck = rsSchm.getString("SprtIntrstScheme");
            if(strspecialIntSchemeCheck.equalsIgnoreCase("y"))
            {
                // The adjustment is the separate interest account's ledger balance minus the total
                // debited interest. For example, 1500 - 1200 gives 300. The amount is posted as
                // its absolute value, always as a credit to the interest account and a debit to
                // the loan account. A balance of 1000 against 1250 debited therefore posts 250 in
                // the same direction. A difference of exactly 0 posts nothing and opens no header.
                double dblAdjInt = rsAdditionalInterestAccount.getDouble("localledgerbalance") - dblTotalDebitAmount;
                if(dblAdjInt!=0)
                {
                    if(lngBTrans == 0)
                    {
                        lngBTrans = createTransferHeader(hshAccountInfo, strUserCode);
                    }

                    Hashtable hashLoanAccountDepositDetail = new Hashtable();
                    hashLoanAccountDepositDetail.put("TransBatchNo", new Long(lngBTrans));
                    hashLoanAccountDepositDetail.put("InterestAmount",new Double(Math.abs(dblAdjInt)));
                    String strParticular = "By Trf:Int-"+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo;
                    hashLoanAccountDepositDetail.put("Particulars",strParticular);
                    hashLoanAccountDepositDetail.put("ExRate",new Double(dblExRate));
                    hashLoanAccountDepositDetail.put("dhExep",dhExep);

                    rsAdditionalInterestAccount.first();

                    Hashtable hashAdditionalInterestAccount = new Hashtable();
                    hashAdditionalInterestAccount.put("Bank",strBank);
                    hashAdditionalInterestAccount.put("Branch",strBranch);
                    hashAdditionalInterestAccount.put("Module",rsAdditionalInterestAccount.getString("Module"));
                    hashAdditionalInterestAccount.put("Scheme",rsAdditionalInterestAccount.getString("Scheme"));
                    hashAdditionalInterestAccount.put("AccountNo",rsAdditionalInterestAccount.getString("AccountNo"));
                    hashAdditionalInterestAccount.put("AccountISN",new Long(rsAdditionalInterestAccount.getLong("AccountISN")));

                    tg.postInterestCredit(hshAccountInfo, hashAdditionalInterestAccount, hashLoanAccountDepositDetail, strUserCode);
                    strParticular = "To Trf:Int-"+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo;
                    hashLoanAccountDepositDetail.put("Particulars",strParticular);
                    tg.postInterestDebit(hshAccountInfo, hshAccountInfo, hashLoanAccountDepositDetail, strUserCode);
                }
            }

            //If OIR Flag is Y then process Else Leave It Alone
            if (strOIRIntApply.equals("Y"))
            {
                // dblOIRIntBal, NPAClassCode and CurrentIntAmtForOIR are required whenever OIR is
                // "Y", because they are unboxed without a presence check. The check above is
                // case-sensitive, so only an uppercase "Y" enters this block.
                double dblOIRAmount = ((Double)hshTxnItems.get("dblOIRIntBal")).doubleValue();
                String strInterestHandleMethodOIR = (String)hstInterestDetail.get("InterestHandleMethod");
                int iNPAClassCodeOIR = ((Integer)hstInterestDetail.get("NPAClassCode")).intValue();
                double dblAmountNOIR = ((Double)hstInterestDetail.get("CurrentIntAmtForOIR")).doubleValue();
                // Handle method "04" with an NPA class code above 1 moves the OIR amount from the
                // arrears account to the OIR GL. It then settles it either through the GL head
                // (direct) or by debiting the loan account (non-direct).
                if(strInterestHandleMethodOIR.equalsIgnoreCase("04"))
                {
                    if(iNPAClassCodeOIR>1)
                    {
                        if(dblOIRAmount>0)
                        {
                            if(lngBTrans == 0)
                            {
                                lngBTrans = createTransferHeader(hshAccountInfo, strUserCode);
                            }
                            Hashtable hashLoanAccountDepositDetail = new Hashtable();
                            hashLoanAccountDepositDetail.put("TransBatchNo", new Long(lngBTrans));
                            hashLoanAccountDepositDetail.put("InterestAmount",new Double(dblOIRAmount));
                            hashLoanAccountDepositDetail.put("ExRate",new Double(dblExRate));
                            hashLoanAccountDepositDetail.put("dhExep",dhExep);

                            Hashtable hshIntGL = new Hashtable();
                            hshIntGL.put("Bank",strBank);
                            hshIntGL.put("Branch",strBranch);
                            hshIntGL.put("Module",hstInterestDetail.get("OIRMODULE"));
                            hshIntGL.put("Scheme",hstInterestDetail.get("OIRSCHEME"));
                            hshIntGL.put("AccountNo",hstInterestDetail.get("OIRACCOUNTNO"));
                            hshIntGL.put("AccountISN",hstInterestDetail.get("OIRACCOUNTISN"));

                            String strParticular = "By Party's A/c No-"+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo+"/"+lngAccountISN;
                            // Particulars are cut to their first 45 characters. For example,
                            // module "TL", scheme "TL001", account "0000123456789" and ISN 123456
                            // give a 47-character text, and the last two ISN digits are dropped. A
                            // text of exactly 45 characters is left unchanged.
                            if(strParticular.length()>=45)
                            {
                                strParticular = strParticular.substring(0,45);
                            }
                            hashLoanAccountDepositDetail.put("Particulars",strParticular);
                            tg.generateTransferCredit(hshAccountInfo, hshIntGL, hashLoanAccountDepositDetail, strUserCode);

                            //Now Adjust the Interest Arrears Account
                            Hashtable hshAccountInterest = new Hashtable();
                            hshAccountInterest.put("Bank",strBank);
                            hshAccountInterest.put("Branch",strBranch);
                            hshAccountInterest.put("Module",hstInterestDetail.get("NPAADJMODULE"));
                            hshAccountInterest.put("Scheme",hstInterestDetail.get("NPAADJSCHEME"));
                            hshAccountInterest.put("AccountNo",hstInterestDetail.get("NPAADJACCNO"));
                            hshAccountInterest.put("AccountISN",hstInterestDetail.get("NPAADJGLISN"));

                            String strParticular2 = "To Party's A/c No-"+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo+"/"+lngAccountISN;
                            if(strParticular2.length()>=45)
                            {
                                strParticular2 = strParticular2.substring(0,45);
                            }
                            hashLoanAccountDepositDetail.put("Particulars",strParticular2);
                            tg.generateTransferDebit(hshAccountInfo, hshAccountInterest, hashLoanAccountDepositDetail, strUserCode);

                            if(booLnDirect)
                            {
                                if (strMode.equalsIgnoreCase("transfer"))
                                {
                                    Hashtable hshGLHead = new Hashtable();
                                    hshGLHead.put("Bank",hstInterestDetail.get("GLHeadBank"));
                                    hshGLHead.put("Branch",hstInterestDetail.get("GLHeadBranch"));
                                    hshGLHead.put("Module",hstInterestDetail.get("GLHeadModule"));
                                    hshGLHead.put("Scheme",hstInterestDetail.get("GLHeadScheme"));
                                    hshGLHead.put("AccountNo",hstInterestDetail.get("GLHeadAcctNo"));
                                    hshGLHead.put("AccountISN",hstInterestDetail.get("GLHeadAcctISN"));

                                    hashLoanAccountDepositDetail.put("Particulars",strParticular);
                                    // TL is set only after the OIR GL credit and the arrears debit
                                    // have been posted, so those two legs go without it. Every
                                    // later call on this map carries "C" unless TL is overwritten.
                                    hashLoanAccountDepositDetail.put("TL","C");
                                    tg.generateTransferCredit(hshAccountInfo, hshGLHead, hashLoanAccountDepositDetail, strUserCode);
                                    dblPayableAmount += dblOIRAmount;
                                    if(strAsAndWhen.equalsIgnoreCase("A"))
                                    {
                                        dblPayableAmountForAsAndWhen += dblOIRAmount;
                                    }
                                }
                                else
                                {
                                    //Mode is cash
                                    DHash dhGlDetails = new DHash();
                                    dhGlDetails.putString("strBank",strBank);
                                    dhGlDetails.putString("strBranch",strBranch);
                                    // The looked-up ISN is not used; the lookup only has to find a
                                    // first row.
                                    dhGlDetails.putString("strModule",strGLModule);
                                    dhGlDetails.putString("strScheme",strGLScheme);
                                    dhGlDetails.putString("strAccountNo",strGLAccountNo);
                                    RowSet rsGlDetails = null;
                                    try {
                                        rsGlDetails = sr.getGLInfo(dhGlDetails);
                                    }
                                    catch(Exception e) {
                                        throw new Exception("No general Ledger Details found for Charges AT " + strBank + " and " + strBranch);
                                    }
                                    rsGlDetails.beforeFirst();
                                    rsGlDetails.next();
                                    rsGlDetails.getLong("AccountISN");

                                    if (lngBTrans == 0) {
                                        lngBTrans = createTransferHeader(hshAccountInfo, strUserCode);
                                    }
                                    if (lngACash == 0) {
                                        lngACash = createCashHeader(hshAccountInfo, strUserCode,lngTokenNo);
                                    }

                                    Hashtable hshGLHead = new Hashtable();
                                    hshGLHead.put("Bank",hstInterestDetail.get("GLHeadBank"));
                                    hshGLHead.put("Branch",hstInterestDetail.get("GLHeadBranch"));
                                    hshGLHead.put("Module",hstInterestDetail.get("GLHeadModule"));
                                    hshGLHead.put("Scheme",hstInterestDetail.get("GLHeadScheme"));
                                    hshGLHead.put("AccountNo",hstInterestDetail.get("GLHeadAcctNo"));
                                    hshGLHead.put("AccountISN",hstInterestDetail.get("GLHeadAcctISN"));

                                    Hashtable hshParamsForCashJei = new Hashtable();
                                    hshParamsForCashJei.put("TransBatchNo", new Long(lngBTrans));
                                    hshParamsForCashJei.put("BatchNo",new Long(lngACash));
                                    hshParamsForCashJei.put("PayableAmount",new Double(dblOIRAmount));
                                    hshParamsForCashJei.put("InstrumentCode","C");
                                    hshParamsForCashJei.put("TokenNo",new Long(lngTokenNo));
                                    hshParamsForCashJei.put("ExRate",new Double(dblExRate));
                                    hshParamsForCashJei.put("dhExep",dhExep);
                                    hshParamsForCashJei.put("ParticularsForLoanSettle",strParticular);

                                    tg.postCashClosure(hshAccountInfo, hshGLHead, hshParamsForCashJei, strUserCode);
                                    dblPayableAmount += dblOIRAmount;

                                    if(strAsAndWhen.equalsIgnoreCase("A"))
                                    {
                                        dblPayableAmountForAsAndWhen += dblOIRAmount;
                                    }
                                }
                            }
                            else{
                                hashLoanAccountDepositDetail.put("Particulars","To Interest");
                                hashLoanAccountDepositDetail.put("TL","OIR");
                                tg.postInterestDebit(hshAccountInfo, hshAccountInfo, hashLoanAccountDepositDetail, strUserCode);

                                Hashtable hshGLHead = new Hashtable();
                                hshGLHead.put("Bank",hstInterestDetail.get("GLHeadBank"));
                                hshGLHead.put("Branch",hstInterestDetail.get("GLHeadBranch"));
                                hshGLHead.put("Module",hstInterestDetail.get("GLHeadModule"));
                                hshGLHead.put("Scheme",hstInterestDetail.get("GLHeadScheme"));
                                hshGLHead.put("AccountNo",hstInterestDetail.get("GLHeadAcctNo"));
                                hshGLHead.put("AccountISN",hstInterestDetail.get("GLHeadAcctISN"));

                                hashLoanAccountDepositDetail.put("Particulars",strParticular);
                                hashLoanAccountDepositDetail.put("TL","C");
                                tg.generateTransferCredit(hshAccountInfo, hshGLHead, hashLoanAccountDepositDetail, strUserCode);
                            }
                        }
                    }
                    else if(dblOIRAmount>0)
                    {
                        if(lngBTrans == 0)
                        {
                            lngBTrans = createTransferHeader(hshAccountInfo, strUserCode);
                        }
                        Hashtable hashLoanAccountDepositDetail = new Hashtable();
                        hashLoanAccountDepositDetail.put("TransBatchNo", new Long(lngBTrans));
                        hashLoanAccountDepositDetail.put("InterestAmount",new Double(dblOIRAmount));
                        hashLoanAccountDepositDetail.put("ExRate",new Double(dblExRate));
                        hashLoanAccountDepositDetail.put("dhExep",dhExep);

                        Hashtable hshIntGL = new Hashtable();
                        hshIntGL.put("Bank",strBank);
                        hshIntGL.put("Branch",strBranch);
                        hshIntGL.put("Module",hstInterestDetail.get("OIRMODULE"));
                        hshIntGL.put("Scheme",hstInterestDetail.get("OIRSCHEME"));
                        hshIntGL.put("AccountNo",hstInterestDetail.get("OIRACCOUNTNO"));
                        hshIntGL.put("AccountISN",hstInterestDetail.get("OIRACCOUNTISN"));

                        String strParticular = "By Party's A/c No-"+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo+"/"+lngAccountISN;
                        if(strParticular.length()>=45)
                        {
                            strParticular = strParticular.substring(0,45);
                        }
                        hashLoanAccountDepositDetail.put("Particulars",strParticular);
                        tg.generateTransferCredit(hshAccountInfo, hshIntGL, hashLoanAccountDepositDetail, strUserCode);

                        hashLoanAccountDepositDetail.put("Particulars","To Interest");
                        hashLoanAccountDepositDetail.put("TL","OIR");
                        tg.postInterestDebit(hshAccountInfo, hshAccountInfo, hashLoanAccountDepositDetail, strUserCode);
                    }
                }
                else if(strInterestHandleMethodOIR.equalsIgnoreCase("06"))
                {
                    // OIRIntApply is already "Y" inside this block, so only the agri flag and
                    // as-and-when decide. The legs are reversed compared with "04": the OIR GL is
                    // debited and the arrears account credited with CurrentIntAmtForOIR.
                    if(strAgriFlag.equalsIgnoreCase("Y") && strOIRIntApply.equalsIgnoreCase("Y") && strAsAndWhen.equalsIgnoreCase("A"))
                    {
                        if (dblAmountNOIR>0)
                        {
                            if(lngBTrans == 0)
                            {
                                lngBTrans = createTransferHeader(hshAccountInfo, strUserCode);
                            }
                            Hashtable hashLoanAccountDepositDetail = new Hashtable();
                            hashLoanAccountDepositDetail.put("TransBatchNo", new Long(lngBTrans));
                            hashLoanAccountDepositDetail.put("InterestAmount",new Double(dblAmountNOIR));
                            hashLoanAccountDepositDetail.put("ExRate",new Double(dblExRate));
                            hashLoanAccountDepositDetail.put("dhExep",dhExep);

                            Hashtable hshIntGL = new Hashtable();
                            hshIntGL.put("Bank",strBank);
                            hshIntGL.put("Branch",strBranch);
                            hshIntGL.put("Module",hstInterestDetail.get("OIRMODULE"));
                            hshIntGL.put("Scheme",hstInterestDetail.get("OIRSCHEME"));
                            hshIntGL.put("AccountNo",hstInterestDetail.get("OIRACCOUNTNO"));
                            hshIntGL.put("AccountISN",hstInterestDetail.get("OIRACCOUNTISN"));

                            String strParticular = "To Party's A/c No-"+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo+"/"+lngAccountISN;
                            if(strParticular.length()>=45)
                            {
                                strParticular = strParticular.substring(0,45);
                            }
                            hashLoanAccountDepositDetail.put("Particulars",strParticular);
                            tg.generateTransferDebit(hshAccountInfo, hshIntGL, hashLoanAccountDepositDetail, strUserCode);

                            //Now Adjust the Interest Arrears Account
                            Hashtable hshAccountInterest = new Hashtable();
                            hshAccountInterest.put("Bank",strBank);
                            hshAccountInterest.put("Branch",strBranch);
                            hshAccountInterest.put("Module",hstInterestDetail.get("NPAADJMODULE"));
                            hshAccountInterest.put("Scheme",hstInterestDetail.get("NPAADJSCHEME"));
                            hshAccountInterest.put("AccountNo",hstInterestDetail.get("NPAADJACCNO"));
                            hshAccountInterest.put("AccountISN",hstInterestDetail.get("NPAADJGLISN"));

                            String strParticular2 = "By Party's A/c No-"+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo+"/"+lngAccountISN;
                            if(strParticular2.length()>=45)
                            {
                                strParticular2 = strParticular2.substring(0,45);
                            }
                            hashLoanAccountDepositDetail.put("Particulars",strParticular2);
                            tg.generateTransferCredit(hshAccountInfo, hshAccountInterest, hashLoanAccountDepositDetail, strUserCode);
                        }
                    }
                    else if (dblInterestBal>0)
                    {
                        if(lngBTrans == 0)
                        {
                            lngBTrans = createTransferHeader(hshAccountInfo, strUserCode);
                        }
                        Hashtable hashLoanAccountDepositDetail = new Hashtable();
                        hashLoanAccountDepositDetail.put("TransBatchNo", new Long(lngBTrans));
                        hashLoanAccountDepositDetail.put("InterestAmount",new Double(dblInterestBal));
                        hashLoanAccountDepositDetail.put("ExRate",new Double(dblExRate));
                        hashLoanAccountDepositDetail.put("dhExep",dhExep);

                        Hashtable hshIntGL = new Hashtable();
                        hshIntGL.put("Bank",strBank);
                        hshIntGL.put("Branch",strBranch);
                        hshIntGL.put("Module",hstInterestDetail.get("OIRMODULE"));
                        hshIntGL.put("Scheme",hstInterestDetail.get("OIRSCHEME"));
                        hshIntGL.put("AccountNo",hstInterestDetail.get("OIRACCOUNTNO"));
                        hshIntGL.put("AccountISN",hstInterestDetail.get("OIRACCOUNTISN"));

                        String strParticular = "BY TRF:INT-"+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo;
                        if(strParticular.length()>=45)
                        {
                            strParticular = strParticular.substring(0,45);
                        }
                        hashLoanAccountDepositDetail.put("Particulars",strParticular);
                        tg.generateTransferCredit(hshAccountInfo, hshIntGL, hashLoanAccountDepositDetail, strUserCode);

                        //Now Adjust the loan account itself
                        Hashtable hshAccountInterest = new Hashtable();
                        hshAccountInterest.put("Bank",strBank);
                        hshAccountInterest.put("Branch",strBranch);
                        hshAccountInterest.put("Module", strAccountModule);
                        hshAccountInterest.put("Scheme",strAccountScheme);
                        hshAccountInterest.put("AccountNo",strTrimmedAccountNo);
                        hshAccountInterest.put("AccountISN",new Long(lngAccountISN));

                        String strParticular2 = "TO TRF:INT -"+hstInterestDetail.get("OIRMODULE")+"/"+hstInterestDetail.get("OIRSCHEME")+"/"+hstInterestDetail.get("OIRACCOUNTNO");
                        if(strParticular2.length()>=45)
                        {
                            strParticular2 = strParticular2.substring(0,45);
                        }
                        hashLoanAccountDepositDetail.put("Particulars",strParticular2);
                        tg.generateTransferDebit(hshAccountInfo, hshAccountInterest, hashLoanAccountDepositDetail, strUserCode);
                    }
                }//end for Interest handle condition
                else
                {
                    // Any other handle method posts the whole OIR amount as normal interest.
                    // Method "07" first splits it with calculateInterestSplit and posts the normal
                    // and penal parts separately. Each part is skipped when it is not positive.
                    double dblAmountForPosting = dblOIRAmount;
                    double penalAmount = 0;
                    if(strInterestHandleMethodOIR.equalsIgnoreCase("07"))
                    {
                        Hashtable hshReturn2 = calculateInterestSplit(hshAccountInfo,dblOIRAmount);
                        penalAmount = ((Double)hshReturn2.get("PenalInterestAmount")).doubleValue();
                        dblAmountForPosting = ((Double)hshReturn2.get("NormalInterestAmount")).doubleValue();
                    }

                    //Normal postings
                    if(dblAmountForPosting>0)
                    {
                        if(lngBTrans == 0)
                        {
                            lngBTrans = createTransferHeader(hshAccountInfo, strUserCode);
                        }
                        Hashtable hashLoanAccountDepositDetail = new Hashtable();
                        hashLoanAccountDepositDetail.put("TransBatchNo", new Long(lngBTrans));
                        hashLoanAccountDepositDetail.put("InterestAmount",new Double(dblAmountForPosting));
                        hashLoanAccountDepositDetail.put("ExRate",new Double(dblExRate));
                        hashLoanAccountDepositDetail.put("dhExep",dhExep);

                        Hashtable hshIntGL = new Hashtable();
                        hshIntGL.put("Bank",strBank);
                        hshIntGL.put("Branch",strBranch);
                        hshIntGL.put("Module",hstInterestDetail.get("OIRMODULE"));
                        hshIntGL.put("Scheme",hstInterestDetail.get("OIRSCHEME"));
                        hshIntGL.put("AccountNo",hstInterestDetail.get("OIRACCOUNTNO"));
                        hshIntGL.put("AccountISN",hstInterestDetail.get("OIRACCOUNTISN"));

                        String strParticular = "By Party's A/c No-"+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo+"/"+lngAccountISN;
                        if(strParticular.length()>=45)
                        {
                            strParticular = strParticular.substring(0,45);
                        }
                        hashLoanAccountDepositDetail.put("Particulars",strParticular);
                        tg.generateTransferCredit(hshAccountInfo, hshIntGL, hashLoanAccountDepositDetail, strUserCode);

                        //Now Adjust the Interest Arrears Account
                        Hashtable hshAccountInterest = new Hashtable();
                        hshAccountInterest.put("Bank",strBank);
                        hshAccountInterest.put("Branch",strBranch);
                        hshAccountInterest.put("Module",hstInterestDetail.get("NPAADJMODULE"));
                        hshAccountInterest.put("Scheme",hstInterestDetail.get("NPAADJSCHEME"));
                        hshAccountInterest.put("AccountNo",hstInterestDetail.get("NPAADJACCNO"));
                        hshAccountInterest.put("AccountISN",hstInterestDetail.get("NPAADJGLISN"));

                        String strParticular2 = "To Party's A/c No-"+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo+"/"+lngAccountISN;
                        if(strParticular2.length()>=45)
                        {
                            strParticular2 = strParticular2.substring(0,45);
                        }
                        hashLoanAccountDepositDetail.put("Particulars",strParticular2);
                        tg.generateTransferDebit(hshAccountInfo, hshAccountInterest, hashLoanAccountDepositDetail, strUserCode);
                        if(booLnDirect)
                        {
                            if (strMode.equalsIgnoreCase("transfer"))
                            {
                                Hashtable hshGLHead = new Hashtable();
                                hshGLHead.put("Bank",hstInterestDetail.get("GLHeadBank"));
                                hshGLHead.put("Branch",hstInterestDetail.get("GLHeadBranch"));
                                hshGLHead.put("Module",hstInterestDetail.get("GLHeadModule"));
                                hshGLHead.put("Scheme",hstInterestDetail.get("GLHeadScheme"));
                                hshGLHead.put("AccountNo",hstInterestDetail.get("GLHeadAcctNo"));
                                hshGLHead.put("AccountISN",hstInterestDetail.get("GLHeadAcctISN"));

                                hashLoanAccountDepositDetail.put("Particulars",strParticular);
                                hashLoanAccountDepositDetail.put("TL","C");
                                tg.generateTransferCredit(hshAccountInfo, hshGLHead, hashLoanAccountDepositDetail, strUserCode);
                                dblPayableAmount += dblAmountForPosting;
                                if(strAsAndWhen.equalsIgnoreCase("A"))
                                {
                                    dblPayableAmountForAsAndWhen += dblAmountForPosting;
                                }
                            }
                            else
                            {
                                //Mode is cash
                                DHash dhGlDetails = new DHash();
                                dhGlDetails.putString("strBank",strBank);
                                dhGlDetails.putString("strBranch",strBranch);
                                dhGlDetails.putString("strModule",strGLModule);
                                dhGlDetails.putString("strScheme",strGLScheme);
                                dhGlDetails.putString("strAccountNo",strGLAccountNo);
                                RowSet rsGlDetails = null;
                                try {
                                    rsGlDetails = sr.getGLInfo(dhGlDetails);
                                }
                                catch(Exception e) {
                                    throw new Exception("No general Ledger Details found for Charges AT " + strBank + " and " + strBranch);
                                }
                                rsGlDetails.beforeFirst();
                                rsGlDetails.next();
                                rsGlDetails.getLong("AccountISN");

                                if (lngBTrans == 0) {
                                    lngBTrans = createTransferHeader(hshAccountInfo, strUserCode);
                                }
                                if (lngACash == 0) {
                                    lngACash = createCashHeader(hshAccountInfo, strUserCode,lngTokenNo);
                                }

                                Hashtable hshGLHead = new Hashtable();
                                hshGLHead.put("Bank",hstInterestDetail.get("GLHeadBank"));
                                hshGLHead.put("Branch",hstInterestDetail.get("GLHeadBranch"));
                                hshGLHead.put("Module",hstInterestDetail.get("GLHeadModule"));
                                hshGLHead.put("Scheme",hstInterestDetail.get("GLHeadScheme"));
                                hshGLHead.put("AccountNo",hstInterestDetail.get("GLHeadAcctNo"));
                                hshGLHead.put("AccountISN",hstInterestDetail.get("GLHeadAcctISN"));

                                Hashtable hshParamsForCashJei = new Hashtable();
                                hshParamsForCashJei.put("TransBatchNo", new Long(lngBTrans));
                                hshParamsForCashJei.put("BatchNo",new Long(lngACash));
                                hshParamsForCashJei.put("PayableAmount",new Double(dblAmountForPosting));
                                hshParamsForCashJei.put("InstrumentCode","C");
                                hshParamsForCashJei.put("TokenNo",new Long(lngTokenNo));
                                hshParamsForCashJei.put("ExRate",new Double(dblExRate));
                                hshParamsForCashJei.put("dhExep",dhExep);
                                hshParamsForCashJei.put("ParticularsForLoanSettle",strParticular);

                                tg.postCashClosure(hshAccountInfo, hshGLHead, hshParamsForCashJei, strUserCode);
                                dblPayableAmount += dblAmountForPosting;

                                if(strAsAndWhen.equalsIgnoreCase("A"))
                                {
                                    dblPayableAmountForAsAndWhen += dblAmountForPosting;
                                }
                            }
                        }
                        else
                        {
                            hashLoanAccountDepositDetail.put("Particulars","To Interest");
                            hashLoanAccountDepositDetail.put("TL","OIR");
                            tg.postInterestDebit(hshAccountInfo, hshAccountInfo, hashLoanAccountDepositDetail, strUserCode);

                            Hashtable hshGLHead = new Hashtable();
                            hshGLHead.put("Bank",hstInterestDetail.get("GLHeadBank"));
                            hshGLHead.put("Branch",hstInterestDetail.get("GLHeadBranch"));
                            hshGLHead.put("Module",hstInterestDetail.get("GLHeadModule"));
                            hshGLHead.put("Scheme",hstInterestDetail.get("GLHeadScheme"));
                            hshGLHead.put("AccountNo",hstInterestDetail.get("GLHeadAcctNo"));
                            hshGLHead.put("AccountISN",hstInterestDetail.get("GLHeadAcctISN"));

                            hashLoanAccountDepositDetail.put("Particulars",strParticular);
                            hashLoanAccountDepositDetail.put("TL","C");
                            tg.generateTransferCredit(hshAccountInfo, hshGLHead, hashLoanAccountDepositDetail, strUserCode);
                        }
                    }

                    // Penal interest goes to the penal OIR GL. Like normal OIR, it is added to the
                    // payable totals only in direct mode.
                    if(penalAmount>0)
                    {
                        if(lngBTrans == 0)
                        {
                            lngBTrans = createTransferHeader(hshAccountInfo, strUserCode);
                        }
                        Hashtable hashLoanAccountDepositDetail = new Hashtable();
                        hashLoanAccountDepositDetail.put("TransBatchNo", new Long(lngBTrans));
                        hashLoanAccountDepositDetail.put("InterestAmount",new Double(penalAmount));
                        hashLoanAccountDepositDetail.put("ExRate",new Double(dblExRate));
                        hashLoanAccountDepositDetail.put("dhExep",dhExep);
                        if(booLnDirect)
                        {
                            if (strMode.equalsIgnoreCase("transfer"))
                            {
                                Hashtable hshGLHead = new Hashtable();
                                hshGLHead.put("Bank",strBank);
                                hshGLHead.put("Branch",strBranch);
                                hshGLHead.put("Module",hstInterestDetail.get("OIRMODULEFORPENAL"));
                                hshGLHead.put("Scheme",hstInterestDetail.get("OIRSCHEMEFORPENAL"));
                                hshGLHead.put("AccountNo",hstInterestDetail.get("OIRACCOUNTNOFORPENAL"));
                                hshGLHead.put("AccountISN",hstInterestDetail.get("OIRACCOUNTISNFORPENAL"));

                                String strParticular = "BY PENAL INT CREDIT "+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo;
                                if(strParticular.length()>=45)
                                {
                                    strParticular = strParticular.substring(0,45);
                                }
                                hashLoanAccountDepositDetail.put("Particulars",strParticular);
                                hashLoanAccountDepositDetail.put("TL","C");
                                tg.generateTransferCredit(hshAccountInfo, hshGLHead, hashLoanAccountDepositDetail, strUserCode);
                                dblPayableAmount += penalAmount;
                                if(strAsAndWhen.equalsIgnoreCase("A"))
                                {
                                    dblPayableAmountForAsAndWhen+=penalAmount;
                                }
                            }
                            else
                            {
                                //Mode is cash
                                DHash dhGlDetails = new DHash();
                                dhGlDetails.putString("strBank",strBank);
                                dhGlDetails.putString("strBranch",strBranch);
                                dhGlDetails.putString("strModule",strGLModule);
                                dhGlDetails.putString("strScheme",strGLScheme);
                                dhGlDetails.putString("strAccountNo",strGLAccountNo);
                                RowSet rsGlDetails = null;
                                try {
                                    rsGlDetails = sr.getGLInfo(dhGlDetails);
                                }
                                catch(Exception e) {
                                    throw new Exception("No general Ledger Details found for Charges AT " + strBank + " and " + strBranch);
                                }
                                rsGlDetails.beforeFirst();
                                rsGlDetails.next();
                                rsGlDetails.getLong("AccountISN");

                                if (lngBTrans == 0) {
                                    lngBTrans = createTransferHeader(hshAccountInfo, strUserCode);
                                }

                                if (lngACash == 0)  {
                                    lngACash = createCashHeader(hshAccountInfo, strUserCode,lngTokenNo);
                                }

                                Hashtable hashLoanPrinciple = new Hashtable();
                                // In this cash leg the penal GL's bank and branch come from the GL
                                // head fields, while the transfer leg above uses the account's
                                // bank and branch.
                                hashLoanPrinciple.put("Bank",hstInterestDetail.get("GLHeadBank"));
                                hashLoanPrinciple.put("Branch",hstInterestDetail.get("GLHeadBranch"));
                                hashLoanPrinciple.put("Module",hstInterestDetail.get("OIRMODULEFORPENAL"));
                                hashLoanPrinciple.put("Scheme",hstInterestDetail.get("OIRSCHEMEFORPENAL"));
                                hashLoanPrinciple.put("AccountNo",hstInterestDetail.get("OIRACCOUNTNOFORPENAL"));
                                hashLoanPrinciple.put("AccountISN",hstInterestDetail.get("OIRACCOUNTISNFORPENAL"));

                                Hashtable hshParamsForCashJei = new Hashtable();
                                hshParamsForCashJei.put("TransBatchNo", new Long(lngBTrans));
                                hshParamsForCashJei.put("BatchNo",new Long(lngACash));
                                hshParamsForCashJei.put("PayableAmount",new Double(penalAmount));
                                hshParamsForCashJei.put("InstrumentCode","C");
                                hshParamsForCashJei.put("TokenNo",new Long(lngTokenNo));
                                hshParamsForCashJei.put("ExRate",new Double(dblExRate));
                                hshParamsForCashJei.put("dhExep",dhExep);
                                hshParamsForCashJei.put("ParticularsForLoanSettle","BY PENAL INT CREDIT "+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo);

                                tg.postCashClosure(hshAccountInfo, hashLoanPrinciple, hshParamsForCashJei, strUserCode);
                                dblPayableAmount += penalAmount;

                                if(strAsAndWhen.equalsIgnoreCase("A"))
                                {
                                    dblPayableAmountForAsAndWhen+=penalAmount;
                                }
                            }
                        }
                        else
                        {
                            hashLoanAccountDepositDetail.put("Particulars","TO PENAL INT DEBIT:OIR");
                            hashLoanAccountDepositDetail.put("TL","OIR");
                            tg.postInterestDebit(hshAccountInfo, hshAccountInfo, hashLoanAccountDepositDetail, strUserCode);
                            Hashtable hshGLHead = new Hashtable();
                            hshGLHead.put("Bank",strBank);
                            hshGLHead.put("Branch",strBranch);
                            hshGLHead.put("Module",hstInterestDetail.get("OIRMODULEFORPENAL"));
                            hshGLHead.put("Scheme",hstInterestDetail.get("OIRSCHEMEFORPENAL"));
                            hshGLHead.put("AccountNo",hstInterestDetail.get("OIRACCOUNTNOFORPENAL"));
                            hshGLHead.put("AccountISN",hstInterestDetail.get("OIRACCOUNTISNFORPENAL"));

                            String strParticular = "BY PENAL INT CREDIT "+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo;
                            if(strParticular.length()>=45)
                            {
                                strParticular = strParticular.substring(0,45);
                            }
                            hashLoanAccountDepositDetail.put("Particulars",strParticular);
                            hashLoanAccountDepositDetail.put("TL","C");
                            tg.generateTransferCredit(hshAccountInfo, hshGLHead, hashLoanAccountDepositDetail, strUserCode);
                        }
                    }
                }
            }

            //post the outstanding charge balances
            if(dblChargeBalance>0)
            {
                // When ChargeBalance is positive, the ChargeBalanceList key has to be present.
                ArrayList alChrgDetails = (ArrayList)hshTxnItems.get("ChargeBalanceList");
                for (int iCount = 0; iCount < alChrgDetails.size(); iCount++)
                {
                    Hashtable hash = (Hashtable)alChrgDetails.get(iCount);
                    double dblEntererdAmount    =  ((Double)hash.get("EnteredAmount")).doubleValue();
                    double dblTransactedAmount  =  ((Double)hash.get("TransactedAmount")).doubleValue();
                    double dblRecievableSeq     =  ((Double)hash.get("RecievableSequence")).doubleValue();
                    String strChargeCode        =  (String)hash.get("ChargeCode");

                    // The amount still to post is entered minus already transacted, for example
                    // 500 - 200 = 300. Its sign is not checked, and each row opens the transfer
                    // header even if it ends up posting nothing.
                    double dblAmountToBePostedPresentTransaction = dblEntererdAmount - dblTransactedAmount;
                    if(lngBTrans == 0){
                        lngBTrans = createTransferHeader(hshAccountInfo, strUserCode);
                    }
                    Hashtable hsh = new Hashtable();
                    hsh.put("TransBatchNo", new Long(lngBTrans));
                    hsh.put("InterestAmount",new Double(dblAmountToBePostedPresentTransaction));
                    hsh.put("ExRate",new Double(dblExRate));
                    hsh.put("dhExep",dhExep);

                    Hashtable hashItemInfo = new Hashtable();

                    String strIsAppForReceivable = (String)hash.get("APPLFORRECV");
                    String strchrgStatus = (String)hash.get("STATUS");

                    // For receivable charges, the receivable GL is credited and the payable GL
                    // debited. Unless the receivable sequence is 998, the loan account is also
                    // debited with TL "OCR" and the charge GL credited. This branch leaves the
                    // payable total unchanged.
                    if(strIsAppForReceivable!=null && strIsAppForReceivable.equalsIgnoreCase("Y"))
                    {
                        hashItemInfo.put("Bank",strBank);
                        hashItemInfo.put("Branch",strBranch);
                        hashItemInfo.put("Module",hash.get("RCBLGLModule"));
                        hashItemInfo.put("Scheme",hash.get("RCBLGLScheme"));
                        hashItemInfo.put("AccountNo",hash.get("RCBLGLAccountNo"));
                        hashItemInfo.put("AccountISN",hash.get("RCBLGLAccountISN"));

                        hsh.put("Particulars","BY CHARGES CREDIT:FROM A/C - "+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo);

                        tg.generateTransferCredit(hshAccountInfo, hashItemInfo, hsh, strUserCode);
                        Hashtable hshItemInfoP = new Hashtable();
                        hshItemInfoP.put("Bank",strBank);
                        hshItemInfoP.put("Branch",strBranch);
                        hshItemInfoP.put("Module",hash.get("PYBLGLModule"));
                        hshItemInfoP.put("Scheme",hash.get("PYBLGLScheme"));
                        hshItemInfoP.put("AccountNo",hash.get("PYBLGLAccountNo"));
                        hshItemInfoP.put("AccountISN",hash.get("PYBLGLAccountISN"));

                        hsh.put("Particulars","TO CHARGES DEBIT:FROM A/C - "+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo);

                        tg.generateTransferDebit(hshAccountInfo, hshItemInfoP, hsh, strUserCode);
                        if(dblRecievableSeq!=998)
                        {
                            hsh.put("Particulars","TO CHARGES DEBIT:FOR CHARGE CODE-"+strChargeCode);
                            hsh.put("TL", "OCR");
                            tg.postInterestDebit(hshAccountInfo, hshAccountInfo, hsh, strUserCode);
                            // TL is removed straight after the loan-account debit, so the
                            // following GL credit on the same map goes without it.
                            hsh.remove("TL");

                            Hashtable hshItemInfoG = new Hashtable();
                            hshItemInfoG.put("Bank",strBank);
                            hshItemInfoG.put("Branch",strBranch);
                            hshItemInfoG.put("Module",hash.get("GLModule"));
                            hshItemInfoG.put("Scheme",hash.get("GLScheme"));
                            hshItemInfoG.put("AccountNo",hash.get("GLAccountNo"));
                            hshItemInfoG.put("AccountISN",hash.get("GLAccountISN"));

                            hsh.put("Particulars","BY CHARGES CREDIT:FROM A/C - "+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo);
                            tg.generateTransferCredit(hshAccountInfo, hshItemInfoG, hsh, strUserCode);
                        }
                    }
                    else if(strIsAppForReceivable!=null && strIsAppForReceivable.equalsIgnoreCase("N") && strchrgStatus!=null && strchrgStatus.equalsIgnoreCase("I"))
                    {
                        if(booLnDirect)
                        {
                            if (strMode.equalsIgnoreCase("transfer"))
                            {
                                hsh.remove("TL");

                                Hashtable hshItemInfoP = new Hashtable();
                                hshItemInfoP.put("Bank",strBank);
                                hshItemInfoP.put("Branch",strBranch);
                                hshItemInfoP.put("Module",hash.get("GLModule"));
                                hshItemInfoP.put("Scheme",hash.get("GLScheme"));
                                hshItemInfoP.put("AccountNo",hash.get("GLAccountNo"));
                                hshItemInfoP.put("AccountISN",hash.get("GLAccountISN"));

                                hsh.put("Particulars","BY CHARGES CREDIT:FROM A/C - "+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo);
                                tg.generateTransferCredit(hshAccountInfo, hshItemInfoP, hsh, strUserCode);
                                dblPayableAmount += dblAmountToBePostedPresentTransaction;
                            }
                            else
                            {
                                DHash dhGlDetails = new DHash();
                                dhGlDetails.putString("strBank", strBank);
                                dhGlDetails.putString("strBranch", strBranch);
                                dhGlDetails.putString("strModule", strAccountModule);
                                dhGlDetails.putString("strScheme", strAccountScheme);
                                // This cash-mode lookup checks the loan account itself, not the
                                // charge GL. The ISN read here is not used.
                                dhGlDetails.putString("strAccountNo", strTrimmedAccountNo);
                                RowSet rsGlDetails = null;
                                try {
                                    rsGlDetails = sr.getGLInfo(dhGlDetails);
                                }
                                catch(Exception e) {
                                    throw new Exception("No general Ledger Details found for Charges AT " + strBank + " and " + strBranch);
                                }
                                rsGlDetails.beforeFirst();
                                rsGlDetails.next();
                                rsGlDetails.getLong("AccountISN");

                                if (lngBTrans == 0) {
                                    lngBTrans = createTransferHeader(hshAccountInfo, strUserCode);
                                }

                                if (lngACash == 0) {
                                    lngACash = createCashHeader(hshAccountInfo, strUserCode,lngTokenNo);
                                }

                                hsh.remove("TL");
                                Hashtable hshItemInfoP = new Hashtable();
                                hshItemInfoP.put("Bank",strBank);
                                hshItemInfoP.put("Branch",strBranch);
                                hshItemInfoP.put("Module",hash.get("GLModule"));
                                hshItemInfoP.put("Scheme",hash.get("GLScheme"));
                                hshItemInfoP.put("AccountNo",hash.get("GLAccountNo"));
                                hshItemInfoP.put("AccountISN",hash.get("GLAccountISN"));

                                Hashtable hshParamsForCashJei = new Hashtable();
                                hshParamsForCashJei.put("TransBatchNo", new Long(lngBTrans));
                                hshParamsForCashJei.put("BatchNo",new Long(lngACash));
                                hshParamsForCashJei.put("PayableAmount",new Double(dblAmountToBePostedPresentTransaction));
                                hshParamsForCashJei.put("InstrumentCode","C");
                                hshParamsForCashJei.put("TokenNo",new Long(lngTokenNo));
                                hshParamsForCashJei.put("ExRate",new Double(dblExRate));
                                hshParamsForCashJei.put("dhExep",dhExep);
                                hshParamsForCashJei.put("ParticularsForLoanSettle","BY CHARGES CREDIT:FROM A/C - "+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo);

                                tg.postCashClosure(hshAccountInfo, hshItemInfoP, hshParamsForCashJei, strUserCode);
                                dblPayableAmount += dblAmountToBePostedPresentTransaction;
                            }
                        }
                        else
                        {
                            String strParticular = "TO CHARGE CODE-"+strChargeCode+"A/C-"+hash.get("GLModule")+"/"+hash.get("GLScheme")+"/"+hash.get("GLAccountNo");

                            hsh.put("Particulars",strParticular);
                            hsh.put("TL","C");
                            tg.postInterestDebit(hshAccountInfo, hshAccountInfo, hsh, strUserCode);

                            hsh.remove("TL");

                            Hashtable hshItemInfoP = new Hashtable();
                            hshItemInfoP.put("Bank",strBank);
                            hshItemInfoP.put("Branch",strBranch);
                            hshItemInfoP.put("Module",hash.get("GLModule"));
                            hshItemInfoP.put("Scheme",hash.get("GLScheme"));
                            hshItemInfoP.put("AccountNo",hash.get("GLAccountNo"));
                            hshItemInfoP.put("AccountISN",hash.get("GLAccountISN"));

                            strParticular = "BY CHARGES CREDIT:FROM A/C - "+strAccountModule+"/"+strAccountScheme+"/"+strTrimmedAccountNo;
                            hsh.put("Particulars",strParticular);
                            tg.generateTransferCredit(hshAccountInfo, hshItemInfoP, hsh, strUserCode);
                        }
                    }
                }
            }

            String strClousureGL = "";
            String strClousureM = "";
            String strClousureS = "";

            // The closing-transfer record supplies the target account shown in the settlement
            // particulars. The three variables hold TransferModule, TransferScheme and the trimmed
            // TRANSFERACCOUNTNO in that order. With no row the particular is "-//"; module SB,
            // scheme SB01 and account 77 give "-SB/SB01/77".
            RowSet rsClosingTransferDetail = tf.getClosingTemp(strBank, strBranch, lngAccountISN);

            if(rsClosingTransferDetail!=null){
                rsClosingTransferDetail.beforeFirst();
                if(rsClosingTransferDetail.next()){
                    strClousureGL = rsClosingTransferDetail.getString("TransferModule");
                    strClousureM = rsClosingTransferDetail.getString("TransferScheme");
                    strClousureS = rsClosingTransferDetail.getString("TRANSFERACCOUNTNO").trim();
                }
            }

            String strSetalDueTRansfer = "-"+strClousureGL+"/"+strClousureM+"/"+strClousureS;
            // A payable total of exactly 0 skips the whole settlement, including the
            // closing-transfer generation and the cash token step. In transfer mode,
            // generateClosing only runs when some balance remains.
            if(dblPayableAmount != 0) //Still Any Balance is Remaining Let it AutoTransfer
            {
                if (strMode.equalsIgnoreCase("transfer"))
                {
                    //If Batch No is Zero then get the new Trans Batch No
                    if (lngBTrans == 0)
                    {
                        lngBTrans = createTransferHeader(hshAccountInfo, strUserCode);
                    }

                    System.out.println("%%%%%%%%%%%%%%%======dblPayableAmount========>"+dblPayableAmount);
                    Hashtable hashLoanDeposit = new Hashtable();
                    hashLoanDeposit.put("TransBatchNo", new Long(lngBTrans));
                    hashLoanDeposit.put("ExRate",new Double(dblExRate));
                    hashLoanDeposit.put("dhExep",dhExep);
                    // In as-and-when mode the amount is the as-and-when total, but the debit or
                    // credit direction still follows the sign of dblPayableAmount. For example,
                    // with a payable of 1200 and an as-and-when total of 300, the account gets a
                    // 300 debit marked "To Cl:". The value is taken with Math.abs, so a negative
                    // as-and-when total is posted as a positive amount.
                    double dblAmountForNCR = dblPayableAmount;
                    if(strAsAndWhen.equalsIgnoreCase("A"))
                    {
                        dblAmountForNCR = dblPayableAmountForAsAndWhen;
                    }
                    hashLoanDeposit.put("InterestAmount", new Double(Math.abs(dblAmountForNCR)));
                    if (dblPayableAmount > 0)
                    {
                        hashLoanDeposit.put("Particulars","To Cl:"+strSetalDueTRansfer);
                        tg.postInterestDebit(hshAccountInfo, hshAccountInfo, hashLoanDeposit, strUserCode);
                    }
                    else if (dblPayableAmount < 0)
                    {
                        hashLoanDeposit.put("Particulars","By Cl:"+strSetalDueTRansfer);
                        tg.postInterestCredit(hshAccountInfo, hshAccountInfo, hashLoanDeposit, strUserCode);
                    }

                    hashLoanDeposit.put("InterestAmount", new Double(Math.abs(dblPayableAmount)));
                    // generateClosing receives only the account map, batch number and user, so
                    // dhExep has to be put on the account map to reach it.
                    hshAccountInfo.put("dhExep",dhExep);
                    generateClosing(lngBTrans,hshAccountInfo, strUserCode);
                }
                else
                {
                    double dblPayableAmt1 = dblPayableAmount;
                    if(strAsAndWhen.equalsIgnoreCase("A"))
                    {
                        dblPayableAmt1 = dblPayableAmountForAsAndWhen;
                    }
                    if (dblPayableAmt1 > 0)
                    {
                        Hashtable hshTokenDetails = new Hashtable();
                        hshTokenDetails.put("Bank",strBank);
                        hshTokenDetails.put("Branch",strBranch);
                        hshTokenDetails.put("Module","ALL");
                        hshTokenDetails.put("Scheme",strAccountScheme);
                        hshTokenDetails.put("AccountNo",strAccountNo);
                        hshTokenDetails.put("AccountISN",new Long(lngAccountISN));
                        hshTokenDetails.put("UserCode",strUserCode);
                        // Tokens are processed only when there is a positive amount to collect in
                        // cash.
                        getTokens(lngTokenNo, hshTokenDetails, true);
                    }
                    // The amount is put on the account map before the cash header is created and
                    // before postCashClosure runs. Both calls receive hshAccountInfo, so this line
                    // must stay ahead of them.
                    hshAccountInfo.put("PayableAmtForIndicator", new Double(dblPayableAmt1));
                    if (lngACash == 0)
                    {
                        lngACash = createCashHeader(hshAccountInfo, strUserCode,lngTokenNo);
                    }

                    Hashtable hshCashTemp = new Hashtable();
                    hshCashTemp.put("TransBatchNo", new Long(lngBTrans));
                    hshCashTemp.put("BatchNo",new Long(lngACash));
                    hshCashTemp.put("PayableAmount",new Double(dblPayableAmt1));
                    hshCashTemp.put("InstrumentCode","C");
                    hshCashTemp.put("TokenNo",new Long(lngTokenNo));
                    hshCashTemp.put("ExRate",new Double(dblExRate));
                    hshCashTemp.put("dhExep",dhExep);

                    tg.postCashClosure(hshAccountInfo, hshAccountInfo, hshCashTemp, strUserCode);

                    // The event code follows the sign of the as-and-when cash amount, not of
                    // dblPayableAmount. A payable of 500 with an as-and-when total of 0 records
                    // "CSCR", because only a strictly positive amount gives "CSDR".
                    if(strAsAndWhen.equalsIgnoreCase("A"))
                    {
                        String strEventCode;
                        if(dblPayableAmt1 > 0)
                        {
                            strEventCode = "CSDR";
                        }
                        else
                        {
                            strEventCode = "CSCR";
                        }
                        insertAccountEvent(strBank,strBranch,lngACash,strEventCode);
                    }
                }
            }

            //Hashtables saving
            String strCustID = (String)hshTxnItems.get("strCustId");
            String strCloseReason = (String)hshTxnItems.get("strReason");
            long lngCustISN = ((Long)hshTxnItems.get("CustomerISN")).longValue();
            double dblTotalChargesAmount = ((Double)hshTxnItems.get("dblTotalCharges")).doubleValue();
            // The interest on the event is total credit minus total debit, for example 1500 - 400
            // = 1100.
            double dblInterestAmount = dblTotalCreditAmount - dblTotalDebitAmount;

            Hashtable hshCommon = new Hashtable();
            hshCommon.put("CustomerID",strCustID);
            hshCommon.put("CustomerISN",new Long(lngCustISN));

            Hashtable hshUser = new Hashtable();
            hshUser.put("UserID",strUserCode);
            hshUser.put("Reason",strCloseReason);

            Hashtable hshAcctEvent = new Hashtable();
            hshAcctEvent.put("InterestAmount",new Double(dblInterestAmount));
            hshAcctEvent.put("PenalInterest",new Double(dblTotalChargesAmount));
            if(strAsAndWhen.equalsIgnoreCase("A"))
            {
                hshAcctEvent.put("PayableAmount",new Double(dblPayableAmountForAsAndWhen));
            }
            else
            {
                hshAcctEvent.put("PayableAmount",new Double(dblPayableAmount));
            }
            hshAcctEvent.put("CashBatchNo",new Long(lngACash));
            // The payment mode follows whether a cash batch was opened, not strMode. The direct,
            // non-as-and-when unchecked-interest debit path opens a cash header even in transfer
            // mode, which gives "C" there.
            if(lngACash == 0)
            {
                hshAcctEvent.put("PaymentMode","T");
            }
            else
            {
                hshAcctEvent.put("PaymentMode","C");
            }
            // TransBatchNo is recorded as 0 only when no charge or interest item was iterated and
            // the mode is not transfer. In every other case the current transfer batch number is
            // stored, and it may itself still be 0.
            if(!strCharge.equalsIgnoreCase("TRUE") && !strMode.equalsIgnoreCase("transfer"))
            {
                hshAcctEvent.put("TransBatchNo",new Long(0));
            }
            else
            {
                hshAcctEvent.put("TransBatchNo",new Long(lngBTrans));
            }
            actualAddition(hshAccountInfo, hshCommon, hshUser, hshAcctEvent);

            // strCloseAuthReqd has to be present; any value other than "Y", in any case,
            // authorises the closure inside this call.
            String strAuthReq = (String)hshTxnItems.get("strCloseAuthReqd");
            Date dtCurrentDate = (Date)hshTxnItems.get("dtCurrentDate");
            //authorise the closure immediately when no separate authorisation is required
            if(!strAuthReq.equalsIgnoreCase("Y")){
                String strStatus = (String)hshTxnItems.get("strAccountStatus");
                // One variable feeds both the lock query and the first entry of vecName, so the
                // two always carry the same text.
                String strPickHandlerID = "erer";
                DHash dhWhere = new DHash();
                // A batch number is added to the lock criteria only when that batch was opened in
                // this call.
                if(lngBTrans != 0){
                    dhWhere.putLong("TrBtchNo",lngBTrans);
                }

                if(lngACash != 0){
                    dhWhere.putLong("CshBtchNo",lngACash);
                }

                dhWhere.putString("strBank",strBank);
                dhWhere.putString("strBranch",strBranch);
                dhWhere.putDate("dtCurrentDate",dtCurrentDate);
                dhWhere.putString("strLockHandleID",strPickHandlerID);

                ArrayList alRows = mnCtlr1.getToBeLockedRows(dhWhere);
                // The locked-rows result is positional: index 0 is the confirm record and index 1
                // the cache. alLockStore passes them on in the same order, followed by the names
                // and the types.
                DHash dhConfirm = (DHash)alRows.get(0);
                DHash dhCache   = (DHash)alRows.get(1);

                Vector vecName = new Vector();
                Vector vecType = new Vector();
                vecName.addElement(strPickHandlerID);
                vecName.addElement("lockrows");
                vecType.addElement("String");
                vecType.addElement("String");

                ArrayList alLockStore = new ArrayList();
                alLockStore.add(dhConfirm);
                alLockStore.add(dhCache);
                alLockStore.add(vecName);
                alLockStore.add(vecType);

                DHash dhRecord = new DHash();
                dhRecord.putString("strBank",strBank);
                dhRecord.putString("strBranch",strBranch);
                dhRecord.putDate("dtCurrentDate",dtCurrentDate);
                dhRecord.putString("strAuthCan","A");
                dhRecord.putString("strUserID",strUserCode);
                dhRecord.putLong("lngAcctISN",lngAccountISN);
                dhRecord.putString("strPrevious",strStatus);

                // A result code of "-1" stops the closure through the outer catch. The two
                // close-detail updates below therefore run only after a successful authorisation.
                if(((String)authClose(dhRecord, alLockStore).get("Code")).equals("-1")){
                    throw new Exception("Authorisation / Rejection Process failed");
                }
                updateACCloseDetails(strBank, strUserCode, lngAccountISN);
                DHash dhCloseDetails = new DHash();
                dhCloseDetails.putString("strBank",strBank);
                dhCloseDetails.putDate("dtCurrDate",dtCurrentDate);
                dhCloseDetails.putLong("lngAccountISN",lngAccountISN);
                updateACCloseDetails(dhCloseDetails);
            }

            // These are stored before the settlement advice step. lngTrans is therefore the batch
            // number as opened in this method, not the value later read back from the transfer
            // header.
            returnHash.put("lngCash",new Long(lngACash));
            returnHash.put("lngTrans",new Long(lngBTrans));

            //insert the GL record for the posted batch
            DHash dhGLPost = (DHash)alStore.get(8);
            if(dhGLPost!=null && dhGLPost.size()>0){
                DHash dhGLKey = new DHash();
                dhGLKey.putString("Bank",strBank);
                dhGLKey.putString("Branch",strBranch);
                dhGLKey.putString("TxnType","T");
                // The GL record is keyed on the transfer batch when one was opened, otherwise on
                // the cash batch. TxnType stays "T" in both cases.
                if(lngBTrans > 0)
                    dhGLKey.putLong("BatchNo",lngBTrans);
                else
                    dhGLKey.putLong("BatchNo",lngACash);

                dhGLKey.putString("Status", "E");
                dhGLKey.putString("action", "I");
                // Bank and branch are put on the GL record before getSerialNo receives it, so the
                // serial number is derived with them present.
                dhGLPost.putString("Bank",strBank);
                dhGLPost.putString("Branch",strBranch);
                dhGLKey.putLong("IwTxnNo", getSerialNo(dhGLPost,lngBTrans));

                ArrayList alGLPost = new ArrayList();
                alGLPost.add(dhGLPost);

                mnCtlr1.insertGLRec(alGLPost, dhGLKey);
            }

            //close the separate interest account as well
            rsSchm.first();
            strspecialIntSchemeCheck = rsSchm.getString("SprtIntrstScheme");

            if(strspecialIntSchemeCheck.equalsIgnoreCase("y"))
            {
                DataCtlrHome dataCtlrhome = (DataCtlrHome)ejbHomeCache.getHome("dm.ejb.common.DataCtlrHome","DataCtlr",DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
                DataCtlr mainDataEJB = dataCtlrhome.create();

                // The closing date is formatted as day, three-letter month and four-digit year,
                // using the default locale's month names.
                String strDate = new SimpleDateFormat("dd-MMM-yyyy").format(dtCurrentDate);

                String strBankForDepAcct = rsAdditionalInterestAccount.getString("bank");
                String strBranchForDepAcct = rsAdditionalInterestAccount.getString("branch");
                long lngAccISN = rsAdditionalInterestAccount.getLong("AccountISN");
                // Bank and branch pass through sqlLiteral because they sit inside quotes. The ISN
                // is a long and is written unquoted.
                mainDataEJB.updateRecord("update AccountMaster Set AccountStatus='C' , ClosingDate='"+strDate+"' where Bank='"+sqlLiteral(strBankForDepAcct)+"' and Branch='"+sqlLiteral(strBranchForDepAcct)+"' and AccountISN="+lngAccISN);
            }

            double dblSettlementAdviceAmount = 0;

            // In cash mode the advice amount comes from the cash batch header. Otherwise it comes
            // from the transfer header, and lngBTrans is replaced by that header's batch number
            // before postClosureInterest receives it.
            if(strMode!=null && !strMode.equalsIgnoreCase("") && strMode.equalsIgnoreCase("cash"))
            {
                dblSettlementAdviceAmount = fetchBatchHeaderAmount(strBank, strBranch, lngACash);
            }
            else
            {
                TransferHeader transH = fetchTransferHeader(hshAccountInfo,lngBTrans);
                if(transH!=null)
                {
                    dblSettlementAdviceAmount = transH.getTotalCreditAmount();
                    lngBTrans = transH.getBatchNo();
                }
            }

            // The scheme is fetched again from storage instead of reusing rsSchm or the
            // hshTxnItems flags. When several rows come back, the last row's values win. Closure
            // interest is posted only for INTERESTASANDWHEN "A" together with OIRINTAPPLY "N".
            RowSet rsSchmForAdvice = fetchSchemeRowSet(strBank, strBranch, strAccountModule, strAccountScheme);
            String asAndWhen = "";
            String oirApply = "";
            if(rsSchmForAdvice!=null)
            {
                while(rsSchmForAdvice.next())
                {
                    asAndWhen = rsSchmForAdvice.getString("INTERESTASANDWHEN");
                    oirApply = rsSchmForAdvice.getString("OIRINTAPPLY");
                }

                if((asAndWhen!=null && !asAndWhen.equalsIgnoreCase("")) && (oirApply!=null && !oirApply.equalsIgnoreCase(""))
                        && asAndWhen.equalsIgnoreCase("A") && oirApply.equalsIgnoreCase("N"))
                {
                    //interest as and when is applicable
                    postClosureInterest(alStore, lngBTrans, lngACash, dblSettlementAdviceAmount);
                }
            }
        } catch(Exception e) {
            // Every failure is rethrown as EJBException carrying only the message, including the
            // replacement messages thrown for missing GL details. The original exception is not
            // attached. Under a container-managed transaction, an EJBException makes the container
            // roll back, so legs posted earlier in this call are not kept on their own.
            throw new EJBException(e.getMessage());
        }

        return returnHash;
    }

    // Doubles single quotes so the value stays inside its SQL string literal
    private static String sqlLiteral(String value)
    {
        // null is returned unchanged; otherwise every single quote is doubled, so a'b becomes
        // a''b.
        return value == null ? null : value.replace("'", "''");
    }
}
