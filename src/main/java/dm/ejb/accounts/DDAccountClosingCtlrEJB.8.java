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
import javax.ejb.SessionContext;
import javax.sql.RowSet;

import unnamed.TransactionGenerator;

/**
 * Session bean that closes an account in one call: it posts charges, interest, OIR, outstanding
 * charge balances and the closing amount into shared transfer and cash batches, then optionally
 * authorises the closing.
 */
public class DDAccountClosingCtlrEJB implements SessionBean {
    private SessionContext sessionContext;
    public static Class cachedClass;

    /**
     * Returns "lngCash" and "lngTrans", the batch numbers used (0 when none was created). Also
     * writes keys into the caller's account master, transaction details and GL hash.
     */
    public Hashtable addTransactionDLIntRec(ArrayList arlAccount) throws Exception {

        System.out.println("First line of ADDTRANSACTIONDL for DDAccountClosingCtlrEJB");


        long lngTransBatchNo = 0;
        long lngCashBatchNo = 0;

        // Only "A" (any case) changes behaviour; any other value, including the default "N", takes
        // the plain transfer path.
        String strAsAndWhen = "N";
        double dblPayableAmountForAsAndWhen = 0d;
        // charge balance holding the charge amount which needs to be settled with a/c
        //when that a/c gets closed.
        double dblChargeBalance = 0d;


        // arlAccount is positional and must hold at least nine entries: 0 account master, 1 charge
        // GL allocations, 2 actual charges (parallel to 1), 3 transaction details, 4 interest
        // products, 5 uncharged interest, 6 exception hash, 7 OIR details, 8 GL hash (may be
        // null). These casts and the bean lookup below sit outside the try, so a wrong type or
        // failed lookup here surfaces unwrapped, not as EJBException.
        Hashtable htblAccountMaster = (Hashtable) arlAccount.get(0);
        ArrayList arlChargeAllocGL = (ArrayList) arlAccount.get(1);
        ArrayList arlActualCharges = (ArrayList) arlAccount.get(2);
        Hashtable htblTransactionDetails = (Hashtable) arlAccount.get(3);
        ArrayList arlIntProductDetails = (ArrayList) arlAccount.get(4);
        ArrayList arlUnchargedIntDetails = (ArrayList) arlAccount.get(5);
        DHash dhExep = (DHash) arlAccount.get(6);
        Hashtable htblOIRDetails = (Hashtable) arlAccount.get(7);

        // Unlike the other switches, OIR applies only on an exact, case-sensitive "Y".
        String strOIRIntApply = "N";
        if (htblTransactionDetails.containsKey("OIRIntApply")) {
            strOIRIntApply = (String) htblTransactionDetails.get("OIRIntApply");
        }
        if (htblTransactionDetails.containsKey("AsAndWhen")) {
            strAsAndWhen = (String) htblTransactionDetails.get("AsAndWhen");
        }

        // TokenNo defaults to 0 when absent and is passed as is to cash headers, token handling
        // and cash closure.
        long lngTokenNo = 0;
        if (htblTransactionDetails.containsKey("TokenNo")) {
            lngTokenNo = ((Long) htblTransactionDetails.get("TokenNo")).longValue();
        }

        if (htblTransactionDetails.containsKey("PayableAmountForAsAndWhen")) {
            dblPayableAmountForAsAndWhen = ((Double) htblTransactionDetails.get("PayableAmountForAsAndWhen")).doubleValue();
        }

        if (htblTransactionDetails.containsKey("ChargeBalance")) {
            dblChargeBalance = ((Double) htblTransactionDetails.get("ChargeBalance")).doubleValue();
        }


        RowSet rsGL = null;

        Hashtable hashFinalMap = new Hashtable();

        EJBHomeCache ejbHomeCache = null;
        MainCtlr mainCtlr = null;

        DataCtlrHome dcDataCtlrHome = (DataCtlrHome) new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
        DataCtlr dataCtlr = dcDataCtlrHome.create();

        System.out.println("Inside fn addTransactionDL for DDAccountClosingCtlrEJB");

        try {

            ejbHomeCache = new EJBHomeCache();
            MainCtlrHome mainCtlrHome = (MainCtlrHome) ejbHomeCache.getHome("dm.ejb.common.MainCtlrHome", "MainCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
            mainCtlr = mainCtlrHome.create();

            TransactionGenerator txnGen = new TransactionGenerator();

            GenerateTransferFromClosingCtlrHome generateTransferFromClosingCtlrHome = null;
            GenerateTransferFromClosingCtlr generateTransferFromClosingCtlr = null;

            generateTransferFromClosingCtlrHome = (GenerateTransferFromClosingCtlrHome) ejbHomeCache.getHome("dm.ejb.trans.GenerateTransferFromClosingCtlrHome", "GenerateTransferFromClosingCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
            generateTransferFromClosingCtlr = generateTransferFromClosingCtlrHome.create();

            String strBank = (String) htblAccountMaster.get("Bank");
            String strBranch = (String) htblAccountMaster.get("Branch");
            String strModule = (String) htblAccountMaster.get("Module");
            String strScheme = (String) htblAccountMaster.get("Scheme");
            String strAcctNo = (String) htblAccountMaster.get("AccountNo");
            // The trimmed number is used in narration text; the untrimmed one is used in posting
            // parameters.
            String strAcctNo1 = strAcctNo.trim();
            long lngAcctIsn = ((Long) htblAccountMaster.get("AccountISN")).longValue();
            String strUserId = (String) htblAccountMaster.get("UserCode");
            String strTransactionMode = (String) htblTransactionDetails.get("strMode");
            String strCurrCode = (String) htblTransactionDetails.get("strCurrCode");
            // These keys are mandatory; a missing one fails on unboxing with NullPointerException,
            // which is wrapped as EJBException.
            double dblPayableAmount = ((Double) htblTransactionDetails.get("PayableAmount")).doubleValue();
            double dblExRate = ((Double) htblTransactionDetails.get("dblExRate")).doubleValue();
            String strCheckInterest = (String) htblTransactionDetails.get("strCheckInterest");
            String strchkUnch = (String) htblTransactionDetails.get("strUnch");
            String flag = "F";

            double dblEarlyClosureCharges = ((Double) htblTransactionDetails.get("dblEarlyClosureCharges")).doubleValue();
            double dblCommCharges = ((Double) htblTransactionDetails.get("dblCommitmentCharges")).doubleValue();
            double dblOtherCharges = ((Double) htblTransactionDetails.get("dblOtherCharges")).doubleValue();
            double dblMinBalCharges = ((Double) htblTransactionDetails.get("dblMinBal")).doubleValue();
            double dblFolioCharges = ((Double) htblTransactionDetails.get("dblFolioCharges")).doubleValue();

            double dblCalEarlyClosureCharges = ((Double) htblTransactionDetails.get("dblCalEarlyClosureCharges")).doubleValue();
            double dblCalCommCharges = ((Double) htblTransactionDetails.get("dblCalCommitmentCharges")).doubleValue();
            double dblCalOtherCharges = ((Double) htblTransactionDetails.get("dblCalOtherCharges")).doubleValue();
            double dblCalMinBalCharges = ((Double) htblTransactionDetails.get("dblCalMinBal")).doubleValue();
            double dblCalFolioCharges = ((Double) htblTransactionDetails.get("dblCalFolioCharges")).doubleValue();

            String strWaiverReason = " ";
            if (htblTransactionDetails.get("WaiverReason") != null)
                strWaiverReason = (String) htblTransactionDetails.get("WaiverReason");


            if (arlChargeAllocGL.size() > 0) {


                for (int i = 0; i < arlChargeAllocGL.size(); i++) {
                    // flag becomes "TRUE" as soon as the list has entries, even when every charge
                    // is 0 and nothing is posted.
                    flag = "TRUE";
                    Hashtable htblChargeDetails = (Hashtable) arlChargeAllocGL.get(i);
                    long lngGlAccountISN = ((Long) htblChargeDetails.get("GLAccountISN")).longValue();
                    // arlActualCharges is read with the same index as arlChargeAllocGL, so it must
                    // be at least as long and in the same order; a shorter list throws
                    // IndexOutOfBoundsException.
                    double dblChargeAmount = ((Double) ((Hashtable) arlActualCharges.get(i)).get("Charges")).doubleValue();
                    if (dblChargeAmount > 0) {
                        try {
                            rsGL = getGL(htblChargeDetails, lngGlAccountISN);

                        } catch (Exception exc) {
                            // The original exception from getGL is replaced, so only bank and
                            // branch reach the caller, not the GL ISN that failed.
                            throw new Exception("No general Ledger Details found for Charges AT " + strBank + " and " + strBranch);
                        }

                        // Batch numbers of 0 mean "not created yet". Every posting block creates
                        // the transfer header only on first need, so all transfer legs of one
                        // closing share a single batch. A header is never created when nothing is
                        // posted.
                        if (lngTransBatchNo == 0) {
                            lngTransBatchNo = createTransferHeader(htblAccountMaster, strUserId);
                        }
                        // Rewinds so the first GL row is read even if getGL left the cursor
                        // elsewhere.
                        rsGL.beforeFirst();
                        rsGL.next();
                        String strMod = rsGL.getString("Module");
                        String strSch = rsGL.getString("Scheme");
                        String strGLAccNo = rsGL.getString("AccountNo");

                        Hashtable htblGLParam1 = new Hashtable();
                        htblGLParam1.put("Bank", strBank);
                        htblGLParam1.put("Branch", strBranch);
                        htblGLParam1.put("Module", strMod);
                        htblGLParam1.put("Scheme", strSch);
                        htblGLParam1.put("AccountNo", strGLAccNo);
                        htblGLParam1.put("AccountISN", new Long(lngGlAccountISN));

                        Hashtable chargeParam = new Hashtable();


                        chargeParam.put("TransBatchNo", new Long(lngTransBatchNo));
                        chargeParam.put("InterestAmount", new Double(dblChargeAmount));
                        chargeParam.put("Particulars", "By Transfer:Charge On");
                        chargeParam.put("ExRate", new Double(dblExRate));
                        chargeParam.put("dhExep", dhExep);

                        // Each charge is a balanced pair on the same batch: the account is debited
                        // and the allocated GL is credited with the same amount and exchange rate.
                        txnGen.postInterestDebit(htblAccountMaster, htblAccountMaster, chargeParam, strUserId);

                        txnGen.generateTransferCredit(htblAccountMaster, htblGLParam1, chargeParam, strUserId);


                    }


                }
            }


            // The five fixed charges below each follow the same pattern: look up the charge GL,
            // debit the account, credit the GL, then record the charge. They run in a fixed order
            // (early closure, commitment, other, minimum balance, folio), and each is skipped when
            // its amount is 0 or negative.
            if (dblEarlyClosureCharges > 0) {
                if (lngTransBatchNo == 0) {
                    lngTransBatchNo = createTransferHeader(htblAccountMaster, strUserId);
                }

                String strChargeCode = new String("EARLYCLOSURECHARGES");
                // Query 9343 takes bank, branch, module, scheme and charge code in that order; the
                // type and value vectors must stay aligned with it.
                int strQueryids = 9343;
                Vector vctTypes = new Vector();
                Vector vctValues = new Vector();
                vctTypes.addElement("String");
                vctTypes.addElement("String");
                vctTypes.addElement("String");
                vctTypes.addElement("String");
                vctTypes.addElement("String");

                vctValues.addElement(strBank);
                vctValues.addElement(strBranch);
                vctValues.addElement(strModule);
                vctValues.addElement(strScheme);
                vctValues.addElement(strChargeCode);


                RowSet rsChargeGL1 = dataCtlr.getRowSet(strQueryids, vctTypes, vctValues);

                rsChargeGL1.beforeFirst();

                // No ChargeGL row for this module, scheme and charge code aborts the whole
                // closing, including postings already made in this call.
                if (!rsChargeGL1.next()) {
                    throw new Exception("Early Closure Charges not defined in ChargeGL");
                }
                // The existence check moved the cursor, so it is rewound and the first row read
                // again before its columns are used.
                rsChargeGL1.beforeFirst();
                rsChargeGL1.next();
                Hashtable htblParam1 = new Hashtable();

                htblParam1.put("Bank", strBank);
                htblParam1.put("Branch", strBranch);
                htblParam1.put("Module", rsChargeGL1.getString("CHARGEGLMODULE"));
                htblParam1.put("Scheme", rsChargeGL1.getString("CHARGEGLSCHEME"));
                htblParam1.put("AccountNo", rsChargeGL1.getString("CHARGEGLACCTNO"));
                htblParam1.put("AccountISN", new Long(rsChargeGL1.getLong("CHARGEGLACCTISN")));

                System.out.println("htblParam ++++ " + htblParam1);

                Hashtable earlyClosureParam = new Hashtable();

                earlyClosureParam.put("TransBatchNo", new Long(lngTransBatchNo));
                earlyClosureParam.put("InterestAmount", new Double(dblEarlyClosureCharges));
                earlyClosureParam.put("ExRate", new Double(dblExRate));
                earlyClosureParam.put("dhExep", dhExep);
                earlyClosureParam.put("Particulars", "To: Early Closure");

                // chargeParam is reused for both legs, so Particulars must be switched after the
                // debit and before the credit, or the credit would carry the debit text.
                txnGen.postInterestDebit(htblAccountMaster, htblAccountMaster, earlyClosureParam, strUserId);

                earlyClosureParam.put("Particulars", "By: Early Closure");

                txnGen.generateTransferCredit(htblAccountMaster, htblParam1, earlyClosureParam, strUserId);

                // These keys are written into the caller's transaction-details table. Each later
                // charge overwrites them, so each insertEarlyClosureDetails call sees only its own
                // charge, and the caller sees the last one written.
                htblTransactionDetails.put("CalAmount", new Double(dblCalEarlyClosureCharges));
                htblTransactionDetails.put("ChargesAmount", new Double(dblEarlyClosureCharges));
                htblTransactionDetails.put("ChargeDesc", new String("EARLYCLOSURECHARGES"));
                String strChargesCode = "";
                htblTransactionDetails.put("ChargeCode", "");
                // The waiver reason defaults to a single space when none is given.
                htblTransactionDetails.put("WaiverReason", strWaiverReason);


                htblParam1.remove("Module");
                htblParam1.remove("Scheme");
                htblParam1.remove("AccountNo");
                htblParam1.remove("AccountISN");


                htblParam1.put("Module", strModule);
                htblParam1.put("Scheme", strScheme);
                htblParam1.put("AccountNo", strAcctNo);
                htblParam1.put("AccountISN", new Long(lngAcctIsn));

                insertEarlyClosureDetails(htblTransactionDetails);
            }
            // commitment charges
            if (dblCommCharges > 0) {
                if (lngTransBatchNo == 0) {
                    lngTransBatchNo = createTransferHeader(htblAccountMaster, strUserId);
                }

                String strChargeCode = new String("COMMITMENTCHARGES");
                int strQueryids = 9343;
                Vector vctTypes = new Vector();
                Vector vctValues = new Vector();
                vctTypes.addElement("String");
                vctTypes.addElement("String");
                vctTypes.addElement("String");
                vctTypes.addElement("String");
                vctTypes.addElement("String");

                vctValues.addElement(strBank);
                vctValues.addElement(strBranch);
                vctValues.addElement(strModule);
                vctValues.addElement(strScheme);
                vctValues.addElement(strChargeCode);

                RowSet rsChargeGL1 = dataCtlr.getRowSet(strQueryids, vctTypes, vctValues);
                rsChargeGL1.beforeFirst();
                if (!rsChargeGL1.next()) {
                    throw new Exception("Commitment Charges not defined in ChargeGL");
                }
                rsChargeGL1.beforeFirst();
                rsChargeGL1.next();
                Hashtable htblParam1 = new Hashtable();

                htblParam1.put("Bank", strBank);
                htblParam1.put("Branch", strBranch);
                htblParam1.put("Module", rsChargeGL1.getString("CHARGEGLMODULE"));
                htblParam1.put("Scheme", rsChargeGL1.getString("CHARGEGLSCHEME"));
                htblParam1.put("AccountNo", rsChargeGL1.getString("CHARGEGLACCTNO"));
                htblParam1.put("AccountISN", new Long(rsChargeGL1.getLong("CHARGEGLACCTISN")));

                System.out.println("htblParam ++++ " + htblParam1);

                Hashtable commCharges = new Hashtable();

                commCharges.put("TransBatchNo", new Long(lngTransBatchNo));
                commCharges.put("InterestAmount", new Double(dblCommCharges));
                commCharges.put("ExRate", new Double(dblExRate));
                commCharges.put("dhExep", dhExep);
                commCharges.put("Particulars", "To: Commitment Charges");

                txnGen.postInterestDebit(htblAccountMaster, htblAccountMaster, commCharges, strUserId);

                commCharges.put("Particulars", "By: Commitment Charges");

                txnGen.generateTransferCredit(htblAccountMaster, htblParam1, commCharges, strUserId);

                htblTransactionDetails.put("CalAmount", new Double(dblCalCommCharges));
                htblTransactionDetails.put("ChargesAmount", new Double(dblCommCharges));
                htblTransactionDetails.put("ChargeDesc", new String("COMMITMENTCHARGES"));
                String strChargesCode = "";
                htblTransactionDetails.put("ChargeCode", "");
                htblTransactionDetails.put("WaiverReason", strWaiverReason);

                htblParam1.remove("Module");
                htblParam1.remove("Scheme");
                htblParam1.remove("AccountNo");
                htblParam1.remove("AccountISN");

                htblParam1.put("Module", strModule);
                htblParam1.put("Scheme", strScheme);
                htblParam1.put("AccountNo", strAcctNo);
                htblParam1.put("AccountISN", new Long(lngAcctIsn));

                insertEarlyClosureDetails(htblTransactionDetails);
            }
//other charges
            if (dblOtherCharges > 0) {
                if (lngTransBatchNo == 0) {
                    lngTransBatchNo = createTransferHeader(htblAccountMaster, strUserId);
                }

                String strChargeCode = new String("OTHERCHARGES");
                int strQueryids = 9343;
                Vector vctTypes = new Vector();
                Vector vctValues = new Vector();
                vctTypes.addElement("String");
                vctTypes.addElement("String");
                vctTypes.addElement("String");
                vctTypes.addElement("String");
                vctTypes.addElement("String");

                vctValues.addElement(strBank);
                vctValues.addElement(strBranch);
                vctValues.addElement(strModule);
                vctValues.addElement(strScheme);
                vctValues.addElement(strChargeCode);

                RowSet rsChargeGL1 = dataCtlr.getRowSet(strQueryids, vctTypes, vctValues);
                rsChargeGL1.beforeFirst();
                if (!rsChargeGL1.next()) {
                    throw new Exception("Other Charges not defined in ChargeGL");
                }
                rsChargeGL1.beforeFirst();
                rsChargeGL1.next();
                Hashtable htblParam1 = new Hashtable();
                System.out.println("Inside gap region");
                htblParam1.put("Bank", strBank);
                htblParam1.put("Branch", strBranch);
                htblParam1.put("Module", rsChargeGL1.getString("CHARGEGLMODULE"));
                htblParam1.put("Scheme", rsChargeGL1.getString("CHARGEGLSCHEME"));
                htblParam1.put("AccountNo", rsChargeGL1.getString("CHARGEGLACCTNO"));
                htblParam1.put("AccountISN", new Long(rsChargeGL1.getLong("CHARGEGLACCTISN")));

                System.out.println("htblParam ++++ " + htblParam1);

                Hashtable otherCharges = new Hashtable();

                otherCharges.put("TransBatchNo", new Long(lngTransBatchNo));
                otherCharges.put("InterestAmount", new Double(dblOtherCharges));
                otherCharges.put("ExRate", new Double(dblExRate));
                otherCharges.put("dhExep", dhExep);
                otherCharges.put("Particulars", "To: Other Charges");

                txnGen.postInterestDebit(htblAccountMaster, htblAccountMaster, otherCharges, strUserId);

                otherCharges.put("Particulars", "By: Other Charges");

                txnGen.generateTransferCredit(htblAccountMaster, htblParam1, otherCharges, strUserId);

                htblTransactionDetails.put("CalAmount", new Double(dblCalOtherCharges));
                htblTransactionDetails.put("ChargesAmount", new Double(dblOtherCharges));
                htblTransactionDetails.put("ChargeDesc", new String("OTHERCHARGES"));
                String strChargesCode = "";
                htblTransactionDetails.put("ChargeCode", "");
                htblTransactionDetails.put("WaiverReason", strWaiverReason);

                htblParam1.remove("Module");
                htblParam1.remove("Scheme");
                htblParam1.remove("AccountNo");
                htblParam1.remove("AccountISN");

                htblParam1.put("Module", strModule);
                htblParam1.put("Scheme", strScheme);
                htblParam1.put("AccountNo", strAcctNo);
                htblParam1.put("AccountISN", new Long(lngAcctIsn));

                insertEarlyClosureDetails(htblTransactionDetails);
            }
//minimum balance charges
            if (dblMinBalCharges > 0) {
                if (lngTransBatchNo == 0) {
                    lngTransBatchNo = createTransferHeader(htblAccountMaster, strUserId);
                }

                String strChargeCode = new String("MINBALCHARGES");
                int strQueryids = 9343;
                Vector vctTypes = new Vector();
                Vector vctValues = new Vector();
                vctTypes.addElement("String");
                vctTypes.addElement("String");
                vctTypes.addElement("String");
                vctTypes.addElement("String");
                vctTypes.addElement("String");

                vctValues.addElement(strBank);
                vctValues.addElement(strBranch);
                vctValues.addElement(strModule);
                vctValues.addElement(strScheme);
                vctValues.addElement(strChargeCode);

                RowSet rsChargeGL1 = dataCtlr.getRowSet(strQueryids, vctTypes, vctValues);

                rsChargeGL1.beforeFirst();
                if (!rsChargeGL1.next()) {
                    throw new Exception("Minimum Balance Charges not defined in ChargeGL");
                }
                rsChargeGL1.beforeFirst();
                rsChargeGL1.next();
                Hashtable htblParam1 = new Hashtable();
                System.out.println("Inside gap region");
                htblParam1.put("Bank", strBank);
                htblParam1.put("Branch", strBranch);
                htblParam1.put("Module", rsChargeGL1.getString("CHARGEGLMODULE"));
                htblParam1.put("Scheme", rsChargeGL1.getString("CHARGEGLSCHEME"));
                htblParam1.put("AccountNo", rsChargeGL1.getString("CHARGEGLACCTNO"));
                htblParam1.put("AccountISN", new Long(rsChargeGL1.getLong("CHARGEGLACCTISN")));

                System.out.println("htblParam ++++ " + htblParam1);

                Hashtable minBalParam = new Hashtable();

                minBalParam.put("TransBatchNo", new Long(lngTransBatchNo));
                minBalParam.put("InterestAmount", new Double(dblMinBalCharges));
                minBalParam.put("ExRate", new Double(dblExRate));
                minBalParam.put("dhExep", dhExep);
                minBalParam.put("Particulars", "To: MinBalance Charges");

                txnGen.postInterestDebit(htblAccountMaster, htblAccountMaster, minBalParam, strUserId);

                minBalParam.put("Particulars", "By: MinBalance Charges");

                txnGen.generateTransferCredit(htblAccountMaster, htblParam1, minBalParam, strUserId);

                htblTransactionDetails.put("CalAmount", new Double(dblCalMinBalCharges));
                htblTransactionDetails.put("ChargesAmount", new Double(dblMinBalCharges));
                htblTransactionDetails.put("ChargeDesc", new String("MINBALCHARGES"));
                String strChargesCode = "";
                htblTransactionDetails.put("ChargeCode", "");
                htblTransactionDetails.put("WaiverReason", strWaiverReason);

                htblParam1.remove("Module");
                htblParam1.remove("Scheme");
                htblParam1.remove("AccountNo");
                htblParam1.remove("AccountISN");

                htblParam1.put("Module", strModule);
                htblParam1.put("Scheme", strScheme);
                htblParam1.put("AccountNo", strAcctNo);
                htblParam1.put("AccountISN", new Long(lngAcctIsn));

                insertEarlyClosureDetails(htblTransactionDetails);
            }
            if (dblFolioCharges > 0) {
                if (lngTransBatchNo == 0) {
                    lngTransBatchNo = createTransferHeader(htblAccountMaster, strUserId);
                }

                String strChargeCode = new String("FOLIOCHARGES");
                int strQueryids = 9343;
                Vector vctTypes = new Vector();
                Vector vctValues = new Vector();
                vctTypes.addElement("String");
                vctTypes.addElement("String");
                vctTypes.addElement("String");
                vctTypes.addElement("String");
                vctTypes.addElement("String");

                vctValues.addElement(strBank);
                vctValues.addElement(strBranch);
                vctValues.addElement(strModule);
                vctValues.addElement(strScheme);
                vctValues.addElement(strChargeCode);

                RowSet rsChargeGL1 = dataCtlr.getRowSet(strQueryids, vctTypes, vctValues);
                rsChargeGL1.beforeFirst();
                if (!rsChargeGL1.next()) {
                    throw new Exception("Folio Charges not defined in ChargeGL");
                }
                rsChargeGL1.beforeFirst();
                rsChargeGL1.next();

                Hashtable htblParam1 = new Hashtable();

                htblParam1.put("Bank", strBank);
                htblParam1.put("Branch", strBranch);
                htblParam1.put("Module", rsChargeGL1.getString("CHARGEGLMODULE"));
                htblParam1.put("Scheme", rsChargeGL1.getString("CHARGEGLSCHEME"));
                htblParam1.put("AccountNo", rsChargeGL1.getString("CHARGEGLACCTNO"));
                htblParam1.put("AccountISN", new Long(rsChargeGL1.getLong("CHARGEGLACCTISN")));


                Hashtable folioCharges = new Hashtable();

                folioCharges.put("TransBatchNo", new Long(lngTransBatchNo));
                folioCharges.put("InterestAmount", new Double(dblFolioCharges));
                folioCharges.put("ExRate", new Double(dblExRate));
                folioCharges.put("dhExep", dhExep);
                folioCharges.put("Particulars", "To: Folio Charges");

                txnGen.postInterestDebit(htblAccountMaster, htblAccountMaster, folioCharges, strUserId);

                folioCharges.put("Particulars", "By: Folio Charges");

                txnGen.generateTransferCredit(htblAccountMaster, htblParam1, folioCharges, strUserId);

                htblTransactionDetails.put("CalAmount", new Double(dblCalFolioCharges));
                htblTransactionDetails.put("ChargesAmount", new Double(dblFolioCharges));
                htblTransactionDetails.put("ChargeDesc", new String("FOLIOCHARGES"));
                String strChargesCode = "";
                htblTransactionDetails.put("ChargeCode", "");
                htblTransactionDetails.put("WaiverReason", strWaiverReason);

                htblParam1.remove("Module");
                htblParam1.remove("Scheme");
                htblParam1.remove("AccountNo");
                htblParam1.remove("AccountISN");

                htblParam1.put("Module", strModule);
                htblParam1.put("Scheme", strScheme);
                htblParam1.put("AccountNo", strAcctNo);
                htblParam1.put("AccountISN", new Long(lngAcctIsn));

                insertEarlyClosureDetails(htblTransactionDetails);
            }

            // strCheckInterest and strUnch must be present; a null value fails here before any
            // interest is posted.
            if (strCheckInterest.equalsIgnoreCase("true")) {
                for (int i = 0; i < arlIntProductDetails.size(); i++) {
                    flag = "TRUE";
                    Hashtable htblIntProductDetails = (Hashtable) arlIntProductDetails.get(i);
                    String strInterestProductCode = (String) htblIntProductDetails.get("strProductCodeProd");
                    long lngIntGLAcctISN = ((Long) htblIntProductDetails.get("lngIntGLISN")).longValue();
                    String strIntGLModule = (String) htblIntProductDetails.get("strIntGLModule");
                    String strIntGLScheme = (String) htblIntProductDetails.get("strIntGLScheme");
                    String strIntGLAcctNo = (String) htblIntProductDetails.get("strIntGLAccountNo");
                    String strDebitCredit = (String) htblIntProductDetails.get("strDebitCredit");
                    double dblIntAmount = ((Double) htblIntProductDetails.get("dblTotalInterestAmount")).doubleValue();

                    if (dblIntAmount > 0) {
                        try {
                            // The interest GL is looked up with the account master, not the
                            // product's own details, and only to prove it exists; the result is
                            // not read.
                            rsGL = getGL(htblAccountMaster, lngIntGLAcctISN);

                        } catch (Exception exc) {
                            throw new Exception("No general Ledger Details found for Interest AT " + strBank + " and " + strBranch);
                        }

                        // In as-and-when mode the batch depends on the mode: "transfer" opens a
                        // transfer batch and "cash" opens a cash batch. Any other mode opens none,
                        // and later legs then carry batch number 0.
                        if (strAsAndWhen.equalsIgnoreCase("A")) {

                            if (strTransactionMode.equalsIgnoreCase("transfer") && lngTransBatchNo == 0) {
                                lngTransBatchNo = createTransferHeader(htblAccountMaster, strUserId);
                            } else if (strTransactionMode.equalsIgnoreCase("cash") && lngCashBatchNo == 0) {
                                // The cash header reads PayableAmtForIndicator from the account
                                // master, so it must be set before createCashHeader.
                                htblAccountMaster.put("PayableAmtForIndicator", new Double(dblPayableAmountForAsAndWhen));
                                lngCashBatchNo = createCashHeader(htblAccountMaster, strUserId, lngTokenNo);
                            }
                        } else {
                            if (lngTransBatchNo == 0) {
                                lngTransBatchNo = createTransferHeader(htblAccountMaster, strUserId);
                            }
                        }
                        System.out.println("lngTxnBatchNo 0000000 111111111 2222222 ================================>" + lngTransBatchNo);

                        Hashtable htblParam14 = new Hashtable();
                        htblParam14.put("TransBatchNo", new Long(lngTransBatchNo));
                        // The amount is already known to be positive here, so abs leaves it
                        // unchanged.
                        htblParam14.put("InterestAmount", new Double(Math.abs(dblIntAmount)));
                        htblParam14.put("Particulars", "By Trf:Int-" + strModule + "/" + strScheme + "/" + strAcctNo1);

                        htblParam14.put("ExRate", new Double(dblExRate));
                        htblParam14.put("dhExep", dhExep);
                        Hashtable htblParam4 = new Hashtable();

                        htblParam4.put("Bank", strBank);
                        htblParam4.put("Branch", strBranch);
                        htblParam4.put("Module", strIntGLModule);
                        htblParam4.put("Scheme", strIntGLScheme);
                        htblParam4.put("AccountNo", strIntGLAcctNo);
                        htblParam4.put("AccountISN", new Long(lngIntGLAcctISN));

                        // "D" interest: in as-and-when transfer mode only the GL is credited. In
                        // as-and-when cash mode the GL is settled through a cash closure on the
                        // cash batch. Otherwise the GL is credited and the account debited, both
                        // on the transfer batch.
                        if (strDebitCredit.equals("D")) {


                            if (strAsAndWhen.equalsIgnoreCase("A")) {
                                if (strTransactionMode.equalsIgnoreCase("transfer")) {
                                    htblParam14.put("Particulars", "By Trf:Int-" + strModule + "/" + strScheme + "/" + strAcctNo1);
                                    txnGen.generateTransferCredit(htblAccountMaster, htblParam4, htblParam14, strUserId);
                                } else {
                                    // The cash leg carries both batch numbers; the transfer batch
                                    // may still be 0 if no transfer posting has happened.
                                    Hashtable htblParam27 = new Hashtable();
                                    htblParam27.put("TransBatchNo", new Long(lngTransBatchNo));
                                    htblParam27.put("BatchNo", new Long(lngCashBatchNo));
                                    htblParam27.put("PayableAmount", new Double(dblIntAmount));
                                    htblParam27.put("InstrumentCode", "C");
                                    htblParam27.put("TokenNo", new Long(lngTokenNo));
                                    htblParam27.put("ExRate", new Double(dblExRate));
                                    htblParam27.put("dhExep", dhExep);
                                    htblParam27.put("ParticularsForLoanSettle", "By Cash:Int-" + strModule + "/" + strScheme + "/" + strAcctNo1);
                                    txnGen.postCashClosure(htblAccountMaster, htblParam4, htblParam27, strUserId);
                                }
                            } else {
                                htblParam14.put("Particulars", "By Trf:Int-" + strModule + "/" + strScheme + "/" + strAcctNo1);
                                txnGen.generateTransferCredit(htblAccountMaster, htblParam4, htblParam14, strUserId);
                                htblParam14.put("Particulars", "To Trf:Int-" + strModule + "/" + strScheme + "/" + strAcctNo1);
                                txnGen.postInterestDebit(htblAccountMaster, htblAccountMaster, htblParam14, strUserId);
                            }
                        }
                        // "C" interest is handled the same in every mode: the GL is debited and
                        // the account credited. A flag other than "D" or "C" posts nothing, but
                        // any batch header opened above remains.
                        if (strDebitCredit.equals("C")) {
                            htblParam14.put("Particulars", "To Trf:Int-" + strModule + "/" + strScheme + "/" + strAcctNo1);
                            txnGen.generateTransferDebit(htblAccountMaster, htblParam4, htblParam14, strUserId);
                            htblParam14.put("Particulars", "By Trf:Int-" + strModule + "/" + strScheme + "/" + strAcctNo1);
                            txnGen.postInterestCredit(htblAccountMaster, htblAccountMaster, htblParam14, strUserId);
                        }
                    }
                }

            }


            if (strchkUnch.equalsIgnoreCase("true")) {

                // Same flow as the product interest loop, but for a "D" flag outside as-and-when
                // mode the account is debited before the GL is credited. Amounts are posted with
                // their own sign, not through abs.
                for (int i = 0; i < arlUnchargedIntDetails.size(); i++) {
                    flag = "TRUE";
                    Hashtable htblUnchargedDetails = (Hashtable) arlUnchargedIntDetails.get(i);
                    String strInterestProductCode = (String) htblUnchargedDetails.get("ProductCode");
                    long lngIntGLAcctISN = ((Long) htblUnchargedDetails.get("GLISN")).longValue();
                    String strIntGLModule = (String) htblUnchargedDetails.get("Module");
                    String strIntGLScheme = (String) htblUnchargedDetails.get("Scheme");
                    String strIntGLAcctNo = (String) htblUnchargedDetails.get("AccountNo");
                    String strDebitCredit = (String) htblUnchargedDetails.get("DRCRFLAG");
                    double dblIntAmount = ((Double) htblUnchargedDetails.get("InterestAmount")).doubleValue();

                    if (dblIntAmount > 0) {
                        try {
                            rsGL = getGL(htblAccountMaster, lngIntGLAcctISN);

                        } catch (Exception exc) {
                            throw new Exception("No general Ledger Details found for Uncharge Interest AT " + strBank + " and " + strBranch);
                        }

                        if (strAsAndWhen.equalsIgnoreCase("A")) {

                            if (strTransactionMode.equalsIgnoreCase("transfer") && lngTransBatchNo == 0) {
                                lngTransBatchNo = createTransferHeader(htblAccountMaster, strUserId);
                            } else if (strTransactionMode.equalsIgnoreCase("cash") && lngCashBatchNo == 0) {
                                // Unlike the product interest path, PayableAmtForIndicator is not
                                // set here, so the cash header sees whatever value the account
                                // master already holds.
                                lngCashBatchNo = createCashHeader(htblAccountMaster, strUserId, lngTokenNo);
                            }

                        } else {
                            if (lngTransBatchNo == 0) {
                                lngTransBatchNo = createTransferHeader(htblAccountMaster, strUserId);
                            }
                        }

                        Hashtable htblParam14 = new Hashtable();

                        htblParam14.put("TransBatchNo", new Long(lngTransBatchNo));
                        htblParam14.put("InterestAmount", new Double(dblIntAmount));
                        htblParam14.put("ExRate", new Double(dblExRate));
                        htblParam14.put("dhExep", dhExep);
                        Hashtable htblParam4 = new Hashtable();

                        htblParam4.put("Bank", strBank);
                        htblParam4.put("Branch", strBranch);
                        htblParam4.put("Module", strIntGLModule);
                        htblParam4.put("Scheme", strIntGLScheme);
                        htblParam4.put("AccountNo", strIntGLAcctNo);
                        htblParam4.put("AccountISN", new Long(lngIntGLAcctISN));


                        if (strDebitCredit.equals("D")) {
                            if (strAsAndWhen.equalsIgnoreCase("A")) {
                                if (strTransactionMode.equalsIgnoreCase("transfer")) {
                                    htblParam14.put("Particulars", "By Trf:UnchIntOn");
                                    txnGen.generateTransferCredit(htblAccountMaster, htblParam4, htblParam14, strUserId);
                                } else {//cash closure
                                    Hashtable htblParam27 = new Hashtable();
                                    htblParam27.put("TransBatchNo", new Long(lngTransBatchNo));
                                    htblParam27.put("BatchNo", new Long(lngCashBatchNo));
                                    htblParam27.put("PayableAmount", new Double(dblIntAmount));
                                    htblParam27.put("InstrumentCode", "C");
                                    htblParam27.put("TokenNo", new Long(lngTokenNo));
                                    htblParam27.put("ExRate", new Double(dblExRate));
                                    htblParam27.put("dhExep", dhExep);
                                    htblParam27.put("ParticularsForLoanSettle", "By Cash:Int-" + strModule + "/" + strScheme + "/" + strAcctNo1);
                                    txnGen.postCashClosure(htblAccountMaster, htblParam4, htblParam27, strUserId);
                                }
                            } else {
                                htblParam14.put("Particulars", "ToTrf:UnchIntOn");
                                txnGen.postInterestDebit(htblAccountMaster, htblAccountMaster, htblParam14, strUserId);
                                htblParam14.put("Particulars", "By Trf:UnchIntOn");
                                txnGen.generateTransferCredit(htblAccountMaster, htblParam4, htblParam14, strUserId);
                            }
                        }
                        if (strDebitCredit.equals("C")) {
                            htblParam14.put("Particulars", "By Trf:UnchIntOn");
                            txnGen.postInterestCredit(htblAccountMaster, htblAccountMaster, htblParam14, strUserId);
                            htblParam14.put("Particulars", "To Trf:UnchIntOn");
                            txnGen.generateTransferDebit(htblAccountMaster, htblParam4, htblParam14, strUserId);
                        }
                    }
                }
            }

            // dblOIRIntBal, InterestHandleMethod, NPAClassCode (an Integer) and
            // CurrentIntAmtForOIR must all be present when OIR applies.
            if (strOIRIntApply.equals("Y")) {
                double dblOIRIntAmt = ((Double) htblTransactionDetails.get("dblOIRIntBal")).doubleValue();
                String strInterestHandleMethod = (String) htblOIRDetails.get("InterestHandleMethod");
                int intNPAClassCode = ((Integer) htblOIRDetails.get("NPAClassCode")).intValue();
                double dblCurrentIntAmtForOir = ((Double) htblOIRDetails.get("CurrentIntAmtForOIR")).doubleValue();

                // Method "04" posts the OIR balance. When the NPA class is above 1, it adds the
                // NPA adjustment and GL-head legs; otherwise it only credits the OIR GL and debits
                // the account.
                if (strInterestHandleMethod.equalsIgnoreCase("04")) {
                    if (intNPAClassCode > 1) {
                        if (dblOIRIntAmt > 0) {
                            if (lngTransBatchNo == 0) {
                                lngTransBatchNo = createTransferHeader(htblAccountMaster, strUserId);
                            }

                            Hashtable htblParam14 = new Hashtable();
                            htblParam14.put("TransBatchNo", new Long(lngTransBatchNo));
                            htblParam14.put("InterestAmount", new Double(dblOIRIntAmt));
                            htblParam14.put("ExRate", new Double(dblExRate));
                            htblParam14.put("dhExep", dhExep);

                            Hashtable htblParam4 = new Hashtable();
                            htblParam4.put("Bank", strBank);
                            htblParam4.put("Branch", strBranch);
                            htblParam4.put("Module", htblOIRDetails.get("OIRMODULE"));
                            htblParam4.put("Scheme", htblOIRDetails.get("OIRSCHEME"));
                            htblParam4.put("AccountNo", htblOIRDetails.get("OIRACCOUNTNO"));
                            htblParam4.put("AccountISN", htblOIRDetails.get("OIRACCOUNTISN"));
                            String strParticular = "By Party's A/c No-" + strModule + "/" + strScheme + "/" + strAcctNo1 + "/" + lngAcctIsn;
                            // Narration is capped at 45 characters. For example, "By Party's A/c
                            // No-" (18) + "DD/SB01/000012345678/1234567" (28) is 46, so the last
                            // digit of the ISN is dropped.
                            if (strParticular.length() >= 45)
                                strParticular = strParticular.substring(0, 45);
                            htblParam14.put("Particulars", strParticular);
                            txnGen.generateTransferCredit(htblAccountMaster, htblParam4, htblParam14, strUserId);

                            Hashtable htblParam44 = new Hashtable();
                            htblParam44.put("Bank", strBank);
                            htblParam44.put("Branch", strBranch);
                            htblParam44.put("Module", htblOIRDetails.get("NPAADJMODULE"));
                            htblParam44.put("Scheme", htblOIRDetails.get("NPAADJSCHEME"));
                            htblParam44.put("AccountNo", htblOIRDetails.get("NPAADJACCNO"));
                            htblParam44.put("AccountISN", htblOIRDetails.get("NPAADJGLISN"));
                            String strParticular1 = "To Party's A/c No-" + strModule + "/" + strScheme + "/" + strAcctNo1 + "/" + lngAcctIsn;
                            if (strParticular1.length() >= 45)
                                strParticular1 = strParticular1.substring(0, 45);
                            htblParam14.put("Particulars", strParticular1);

                            txnGen.generateTransferDebit(htblAccountMaster, htblParam44, htblParam14, strUserId);

                            // htblParam14 is shared by all legs, so TL is set to "OIR" for the
                            // account debit and then to "C" for the GL-head credit; the order of
                            // these puts matters.
                            htblParam14.put("Particulars", "To Interest");
                            htblParam14.put("TL", "OIR");
                            txnGen.postInterestDebit(htblAccountMaster, htblAccountMaster, htblParam14, strUserId);

                            Hashtable htblParamGLHead = new Hashtable();
                            htblParamGLHead.put("Bank", htblOIRDetails.get("GLHeadBank"));
                            htblParamGLHead.put("Branch", htblOIRDetails.get("GLHeadBranch"));
                            htblParamGLHead.put("Module", htblOIRDetails.get("GLHeadModule"));
                            htblParamGLHead.put("Scheme", htblOIRDetails.get("GLHeadScheme"));
                            htblParamGLHead.put("AccountNo", htblOIRDetails.get("GLHeadAcctNo"));
                            htblParamGLHead.put("AccountISN", htblOIRDetails.get("GLHeadAcctISN"));

                            htblParam14.put("Particulars", strParticular);
                            htblParam14.put("TL", "C");
                            txnGen.generateTransferCredit(htblAccountMaster, htblParamGLHead, htblParam14, strUserId);
                        }
                    } else {
                        if (dblOIRIntAmt > 0) {
                            if (lngTransBatchNo == 0) {
                                lngTransBatchNo = createTransferHeader(htblAccountMaster, strUserId);
                            }

                            Hashtable htblParam14 = new Hashtable();
                            htblParam14.put("TransBatchNo", new Long(lngTransBatchNo));
                            htblParam14.put("InterestAmount", new Double(dblOIRIntAmt));
                            htblParam14.put("ExRate", new Double(dblExRate));
                            htblParam14.put("dhExep", dhExep);

                            Hashtable htblParam4 = new Hashtable();
                            htblParam4.put("Bank", strBank);
                            htblParam4.put("Branch", strBranch);
                            htblParam4.put("Module", htblOIRDetails.get("OIRMODULE"));
                            htblParam4.put("Scheme", htblOIRDetails.get("OIRSCHEME"));
                            htblParam4.put("AccountNo", htblOIRDetails.get("OIRACCOUNTNO"));
                            htblParam4.put("AccountISN", htblOIRDetails.get("OIRACCOUNTISN"));
                            String strParticular = "By Party's A/c No-" + strModule + "/" + strScheme + "/" + strAcctNo1 + "/" + lngAcctIsn;
                            if (strParticular.length() >= 45)
                                strParticular = strParticular.substring(0, 45);
                            htblParam14.put("Particulars", strParticular);
                            txnGen.generateTransferCredit(htblAccountMaster, htblParam4, htblParam14, strUserId);

                            htblParam14.put("Particulars", "To Interest");
                            htblParam14.put("TL", "OIR");
                            txnGen.postInterestDebit(htblAccountMaster, htblAccountMaster, htblParam14, strUserId);
                        }
                    }
                } else if (strInterestHandleMethod.equalsIgnoreCase("06")) {
                    if (dblCurrentIntAmtForOir > 0) {
                        if (lngTransBatchNo == 0) {
                            lngTransBatchNo = createTransferHeader(htblAccountMaster, strUserId);
                        }

                        Hashtable htblParam14 = new Hashtable();
                        htblParam14.put("TransBatchNo", new Long(lngTransBatchNo));
                        htblParam14.put("InterestAmount", new Double(dblCurrentIntAmtForOir));
                        htblParam14.put("ExRate", new Double(dblExRate));
                        htblParam14.put("dhExep", dhExep);

                        Hashtable htblParam4 = new Hashtable();
                        htblParam4.put("Bank", strBank);
                        htblParam4.put("Branch", strBranch);
                        htblParam4.put("Module", htblOIRDetails.get("OIRMODULE"));
                        htblParam4.put("Scheme", htblOIRDetails.get("OIRSCHEME"));
                        htblParam4.put("AccountNo", htblOIRDetails.get("OIRACCOUNTNO"));
                        htblParam4.put("AccountISN", htblOIRDetails.get("OIRACCOUNTISN"));
                        String strParticular2 = "To Party's A/c No-" + strModule + "/" + strScheme + "/" + strAcctNo1 + "/" + lngAcctIsn;
                        if (strParticular2.length() >= 45)
                            strParticular2 = strParticular2.substring(0, 45);
                        htblParam14.put("Particulars", strParticular2);
                        txnGen.generateTransferDebit(htblAccountMaster, htblParam4, htblParam14, strUserId);

                        Hashtable htblParam44 = new Hashtable();
                        htblParam44.put("Bank", strBank);
                        htblParam44.put("Branch", strBranch);
                        htblParam44.put("Module", htblOIRDetails.get("NPAADJMODULE"));
                        htblParam44.put("Scheme", htblOIRDetails.get("NPAADJSCHEME"));
                        htblParam44.put("AccountNo", htblOIRDetails.get("NPAADJACCNO"));
                        htblParam44.put("AccountISN", htblOIRDetails.get("NPAADJGLISN"));
                        String strParticular = "By Party's A/c No-" + strModule + "/" + strScheme + "/" + strAcctNo1 + "/" + lngAcctIsn;
                        if (strParticular.length() >= 45)
                            strParticular = strParticular.substring(0, 45);
                        htblParam14.put("Particulars", strParticular);
                        txnGen.generateTransferCredit(htblAccountMaster, htblParam44, htblParam14, strUserId);
                    }
                } else {
                    // Any method other than "04" or "06" posts the whole OIR balance as normal
                    // interest. Only "07" splits it, and the split's two parts are posted
                    // separately.
                    double dblNormalInt = dblOIRIntAmt;
                    double dblPenalInt = 0;
                    Hashtable htblForSplit = new Hashtable();
                    if (strInterestHandleMethod.equalsIgnoreCase("07")) {
                        htblForSplit = calculateInterestSplit(htblAccountMaster, dblOIRIntAmt);
                        dblPenalInt = ((Double) htblForSplit.get("PenalInterestAmount")).doubleValue();
                        dblNormalInt = ((Double) htblForSplit.get("NormalInterestAmount")).doubleValue();
                    }
                    if (dblNormalInt > 0) {
                        if (lngTransBatchNo == 0) {
                            lngTransBatchNo = createTransferHeader(htblAccountMaster, strUserId);
                        }

                        Hashtable htblParam14 = new Hashtable();
                        htblParam14.put("TransBatchNo", new Long(lngTransBatchNo));
                        htblParam14.put("InterestAmount", new Double(dblNormalInt));
                        htblParam14.put("ExRate", new Double(dblExRate));
                        htblParam14.put("dhExep", dhExep);

                        Hashtable htblParam4 = new Hashtable();
                        htblParam4.put("Bank", strBank);
                        htblParam4.put("Branch", strBranch);
                        htblParam4.put("Module", htblOIRDetails.get("OIRMODULE"));
                        htblParam4.put("Scheme", htblOIRDetails.get("OIRSCHEME"));
                        htblParam4.put("AccountNo", htblOIRDetails.get("OIRACCOUNTNO"));
                        htblParam4.put("AccountISN", htblOIRDetails.get("OIRACCOUNTISN"));
                        String strParticular = "By Party's A/c No-" + strModule + "/" + strScheme + "/" + strAcctNo1 + "/" + lngAcctIsn;
                        if (strParticular.length() >= 45)
                            strParticular = strParticular.substring(0, 45);
                        htblParam14.put("Particulars", strParticular);
                        txnGen.generateTransferCredit(htblAccountMaster, htblParam4, htblParam14, strUserId);

                        Hashtable htblParam44 = new Hashtable();
                        htblParam44.put("Bank", strBank);
                        htblParam44.put("Branch", strBranch);
                        htblParam44.put("Module", htblOIRDetails.get("NPAADJMODULE"));
                        htblParam44.put("Scheme", htblOIRDetails.get("NPAADJSCHEME"));
                        htblParam44.put("AccountNo", htblOIRDetails.get("NPAADJACCNO"));
                        htblParam44.put("AccountISN", htblOIRDetails.get("NPAADJGLISN"));
                        String strParticular1 = "To Party's A/c No-" + strModule + "/" + strScheme + "/" + strAcctNo1 + "/" + lngAcctIsn;
                        if (strParticular1.length() >= 45)
                            strParticular1 = strParticular1.substring(0, 45);
                        htblParam14.put("Particulars", strParticular1);

                        txnGen.generateTransferDebit(htblAccountMaster, htblParam44, htblParam14, strUserId);

                        htblParam14.put("Particulars", "To Interest");
                        htblParam14.put("TL", "OIR");
                        txnGen.postInterestDebit(htblAccountMaster, htblAccountMaster, htblParam14, strUserId);

                        Hashtable htblParamGLHead = new Hashtable();
                        htblParamGLHead.put("Bank", htblOIRDetails.get("GLHeadBank"));
                        htblParamGLHead.put("Branch", htblOIRDetails.get("GLHeadBranch"));
                        htblParamGLHead.put("Module", htblOIRDetails.get("GLHeadModule"));
                        htblParamGLHead.put("Scheme", htblOIRDetails.get("GLHeadScheme"));
                        htblParamGLHead.put("AccountNo", htblOIRDetails.get("GLHeadAcctNo"));
                        htblParamGLHead.put("AccountISN", htblOIRDetails.get("GLHeadAcctISN"));

                        htblParam14.put("Particulars", strParticular);
                        htblParam14.put("TL", "C");
                        txnGen.generateTransferCredit(htblAccountMaster, htblParamGLHead, htblParam14, strUserId);
                    }
                    // Penal interest debits the account and credits the separate penal OIR GL.
                    if (dblPenalInt > 0) {
                        if (lngTransBatchNo == 0) {
                            lngTransBatchNo = createTransferHeader(htblAccountMaster, strUserId);
                        }

                        Hashtable htblParam14 = new Hashtable();
                        htblParam14.put("TransBatchNo", new Long(lngTransBatchNo));
                        htblParam14.put("InterestAmount", new Double(dblPenalInt));
                        htblParam14.put("ExRate", new Double(dblExRate));
                        htblParam14.put("dhExep", dhExep);

                        htblParam14.put("Particulars", "TO PENAL INT DEBIT:OIR");
                        htblParam14.put("TL", "OIR");
                        txnGen.postInterestDebit(htblAccountMaster, htblAccountMaster, htblParam14, strUserId);

                        Hashtable htblParamGLHead1 = new Hashtable();
                        htblParamGLHead1.put("Bank", strBank);
                        htblParamGLHead1.put("Branch", strBranch);
                        htblParamGLHead1.put("Module", htblOIRDetails.get("OIRMODULEFORPENAL"));
                        htblParamGLHead1.put("Scheme", htblOIRDetails.get("OIRSCHEMEFORPENAL"));
                        htblParamGLHead1.put("AccountNo", htblOIRDetails.get("OIRACCOUNTNOFORPENAL"));
                        htblParamGLHead1.put("AccountISN", htblOIRDetails.get("OIRACCOUNTISNFORPENAL"));

                        String strParticular1 = "BY PENAL INT CREDIT " + strModule + "/" + strScheme + "/" + strAcctNo1;
                        if (strParticular1.length() >= 45)
                            strParticular1 = strParticular1.substring(0, 45);

                        htblParam14.put("Particulars", strParticular1);
                        htblParam14.put("TL", "C");
                        txnGen.generateTransferCredit(htblAccountMaster, htblParamGLHead1, htblParam14, strUserId);
                    }
                }
            }

            if (dblChargeBalance > 0) {

                // ChargeBalanceList must be present whenever ChargeBalance is positive; a missing
                // list fails with NullPointerException.
                ArrayList alRecvPay = (ArrayList) htblTransactionDetails.get("ChargeBalanceList");

                for (int j = 0; j < alRecvPay.size(); j++) {
                    Hashtable htblRecvPay = (Hashtable) alRecvPay.get(j);

                    double dblEnteredAmt = 0.0;
                    dblEnteredAmt = ((Double) htblRecvPay.get("EnteredAmount")).doubleValue();
                    double dblActualAmt = 0.0;
                    dblActualAmt = ((Double) htblRecvPay.get("TransactedAmount")).doubleValue();
                    double dblRsq = 0.0;
                    dblRsq = ((Double) htblRecvPay.get("RecievableSequence")).doubleValue();
                    String strChargeCode = "";
                    strChargeCode = (String) htblRecvPay.get("ChargeCode");

                    // The amount still outstanding is posted. For example, entered 500 and
                    // transacted 200 gives 300. A zero or negative result is not filtered out.
                    double dblRemanaingAmt = dblEnteredAmt - dblActualAmt;

                    // The transfer header is created before the APPLFORRECV check, so it exists
                    // even when that entry ends up posting nothing.
                    if (lngTransBatchNo == 0)
                        lngTransBatchNo = createTransferHeader(htblAccountMaster, strUserId);

                    Hashtable htblParam14 = new Hashtable();

                    htblParam14.put("TransBatchNo", new Long(lngTransBatchNo));
                    htblParam14.put("InterestAmount", new Double(dblRemanaingAmt));
                    htblParam14.put("ExRate", new Double(dblExRate));
                    htblParam14.put("dhExep", dhExep);
                    Hashtable htblParam4 = new Hashtable();

                    String strApplForRecv = (String) htblRecvPay.get("APPLFORRECV");
                    String strStatus = (String) htblRecvPay.get("STATUS");
                    // With APPLFORRECV "Y", the receivable GL is credited and the payable GL
                    // debited. With "N", only STATUS "I" posts, as an account debit and charge-GL
                    // credit. Any other or missing value posts nothing.
                    if (strApplForRecv != null && strApplForRecv.equalsIgnoreCase("Y")) {
                        htblParam4.put("Bank", strBank);
                        htblParam4.put("Branch", strBranch);
                        htblParam4.put("Module", htblRecvPay.get("RCBLGLModule"));
                        htblParam4.put("Scheme", htblRecvPay.get("RCBLGLScheme"));
                        htblParam4.put("AccountNo", htblRecvPay.get("RCBLGLAccountNo"));
                        htblParam4.put("AccountISN", htblRecvPay.get("RCBLGLAccountISN"));


                        htblParam14.put("Particulars", "BY CHARGES CREDIT:FROM A/C - " + strModule + "/" + strScheme + "/" + strAcctNo1);
                        txnGen.generateTransferCredit(htblAccountMaster, htblParam4, htblParam14, strUserId);

// Debit For Payable
                        Hashtable htblParam44 = new Hashtable();

                        htblParam44.put("Bank", strBank);
                        htblParam44.put("Branch", strBranch);
                        htblParam44.put("Module", htblRecvPay.get("PYBLGLModule"));
                        htblParam44.put("Scheme", htblRecvPay.get("PYBLGLScheme"));
                        htblParam44.put("AccountNo", htblRecvPay.get("PYBLGLAccountNo"));
                        htblParam44.put("AccountISN", htblRecvPay.get("PYBLGLAccountISN"));

                        htblParam14.put("Particulars", "TO CHARGES DEBIT:FROM A/C - " + strModule + "/" + strScheme + "/" + strAcctNo1);
                        txnGen.generateTransferDebit(htblAccountMaster, htblParam44, htblParam14, strUserId);

                        // A receivable sequence of exactly 998 skips the account debit and
                        // charge-GL credit, leaving only the receivable and payable legs.
                        if (dblRsq != 998) {
// Credit for actual Charge GL

                            htblParam14.put("Particulars", "TO CHARGES DEBIT:FOR CHARGE CODE-" + strChargeCode);
                            htblParam14.put("TL", "OCR");
                            txnGen.postInterestDebit(htblAccountMaster, htblAccountMaster, htblParam14, strUserId);

                            // TL is removed so the following GL credit is not tagged like the
                            // account debit.
                            htblParam14.remove("TL");

                            Hashtable htblParam1 = new Hashtable();

                            htblParam1.put("Bank", strBank);
                            htblParam1.put("Branch", strBranch);
                            htblParam1.put("Module", htblRecvPay.get("GLModule"));
                            htblParam1.put("Scheme", htblRecvPay.get("GLScheme"));
                            htblParam1.put("AccountNo", htblRecvPay.get("GLAccountNo"));
                            htblParam1.put("AccountISN", htblRecvPay.get("GLAccountISN"));

                            htblParam14.put("Particulars", "BY CHARGES CREDIT:FROM A/C - " + strModule + "/" + strScheme + "/" + strAcctNo1);
                            txnGen.generateTransferCredit(htblAccountMaster, htblParam1, htblParam14, strUserId);
                        }
                    } else if (strApplForRecv != null && strApplForRecv.equalsIgnoreCase("N")) {
                        if (strStatus != null && strStatus.equalsIgnoreCase("I")) {

                            htblParam14.put("Particulars", "TO CHARGE CODE-" + strChargeCode + "A/C-" + htblRecvPay.get("GLModule") + "/" + htblRecvPay.get("GLScheme") + "/" + htblRecvPay.get("GLAccountNo"));
                            htblParam14.put("TL", "C");
                            txnGen.postInterestDebit(htblAccountMaster, htblAccountMaster, htblParam14, strUserId);

                            htblParam14.remove("TL");

                            Hashtable htblParam1 = new Hashtable();

                            htblParam1.put("Bank", strBank);
                            htblParam1.put("Branch", strBranch);
                            htblParam1.put("Module", htblRecvPay.get("GLModule"));
                            htblParam1.put("Scheme", htblRecvPay.get("GLScheme"));
                            htblParam1.put("AccountNo", htblRecvPay.get("GLAccountNo"));
                            htblParam1.put("AccountISN", htblRecvPay.get("GLAccountISN"));

                            htblParam14.put("Particulars", "BY CHARGES CREDIT:FROM A/C - " + strModule + "/" + strScheme + "/" + strAcctNo1);
                            txnGen.generateTransferCredit(htblAccountMaster, htblParam1, htblParam14, strUserId);
                        }
                    }
                }
            }


            String StrClosingToSavAcctNo = "";
            String StrClosingToSavModule = "";
            String StrClosingToSavScheme = "";
            String StrClosingToAccountNo = "";
            // With no closing-temp row, the target module, scheme and account stay empty and the
            // narration suffix becomes "-//".
            RowSet rsClosingAccountDetails = generateTransferFromClosingCtlr.getClosingTemp(strBank, strBranch, lngAcctIsn);
            if (rsClosingAccountDetails != null) {

                rsClosingAccountDetails.beforeFirst();

                if (rsClosingAccountDetails.next()) {
                    StrClosingToSavModule = rsClosingAccountDetails.getString("TransferModule");
                    StrClosingToSavScheme = rsClosingAccountDetails.getString("TransferScheme");
                    StrClosingToAccountNo = rsClosingAccountDetails.getString("TRANSFERACCOUNTNO");
                    StrClosingToAccountNo = StrClosingToAccountNo.trim();
                }
            }

            // For example, TransferModule "SB", TransferScheme "01" and account "123" give
            // "-SB/01/123".
            StrClosingToSavAcctNo = "-" + StrClosingToSavModule + "/" + StrClosingToSavScheme + "/" + StrClosingToAccountNo;


            // A nonzero payable amount closes through transfer or cash according to the mode; zero
            // goes to the branch below.
            if ((dblPayableAmount > 0) || (dblPayableAmount < 0)) { //payableamount positive or negative
                if (strTransactionMode.equalsIgnoreCase("transfer")) {
                    if (lngTransBatchNo == 0) {
                        lngTransBatchNo = createTransferHeader(htblAccountMaster, strUserId);
                    }
                    Hashtable htblClosingParam = new Hashtable();
                    htblClosingParam.put("TransBatchNo", new Long(lngTransBatchNo));
                    // Charges already posted above are netted off. For example, payable 10,000
                    // with early closure 200 and folio 50 leaves 9,750.
                    dblPayableAmount = dblPayableAmount - dblCommCharges - dblEarlyClosureCharges - dblOtherCharges - dblMinBalCharges - dblFolioCharges;
                    htblClosingParam.put("ExRate", new Double(dblExRate));
                    htblClosingParam.put("dhExep", dhExep);

                    // the sign of the closing amount decides whether the account is debited or credited
                    double dblClosingAmt = dblPayableAmount;
                    // In as-and-when mode the closing leg uses the as-and-when amount, net of the
                    // same charges, while DLInterestAmount below still uses the netted payable
                    // amount.
                    if (strAsAndWhen.equalsIgnoreCase("A")) {
                        dblClosingAmt = dblPayableAmountForAsAndWhen - dblCommCharges - dblEarlyClosureCharges - dblOtherCharges - dblMinBalCharges - dblFolioCharges;
                    }
                    htblClosingParam.put("InterestAmount", new Double(Math.abs(dblClosingAmt)));
                    // A positive net debits the account ("To Cl:"), a negative one credits it ("By
                    // Cl:") using abs, and exactly 0 posts no closing leg but still generates the
                    // closing.
                    if (dblClosingAmt > 0) {
                        htblClosingParam.put("Particulars", "To Cl:" + StrClosingToSavAcctNo);
                        txnGen.postInterestDebit(htblAccountMaster, htblAccountMaster, htblClosingParam, strUserId);
                    } else if (dblClosingAmt < 0) {
                        htblClosingParam.put("Particulars", "By Cl:" + StrClosingToSavAcctNo);
                        txnGen.postInterestCredit(htblAccountMaster, htblAccountMaster, htblClosingParam, strUserId);
                    }
                    htblClosingParam.put("InterestAmount", new Double(Math.abs(dblPayableAmount)));
                    // generateClosing reads the exception hash and amount from the account master,
                    // so both are stored there first.
                    htblAccountMaster.put("dhExep", dhExep);
                    htblAccountMaster.put("DLInterestAmount", new Double(Math.abs(dblPayableAmount)));
                    generateClosing(lngTransBatchNo, htblAccountMaster, strUserId);
                } else {
                    double dblAmt = dblPayableAmount;
                    if (strAsAndWhen.equalsIgnoreCase("A")) {
                        dblAmt = dblPayableAmountForAsAndWhen;
                    }


                    // Tokens are handled only when the gross amount (before charges) is positive,
                    // with module "ALL".
                    if (dblAmt > 0) {
                        long lngTknNo = 0;
                        Hashtable htblParams = new Hashtable();
                        htblParams.put("Bank", strBank);
                        htblParams.put("Branch", strBranch);
                        htblParams.put("Module", "ALL");
                        htblParams.put("Scheme", strScheme);
                        htblParams.put("AccountNo", strAcctNo);
                        htblParams.put("AccountISN", new Long(lngAcctIsn));
                        htblParams.put("UserCode", strUserId);

//Token function called when closed thru cash.
                        getTokens(lngTokenNo, htblParams, true);
                    }

                    // The cash header indicator uses the gross amount, not the amount net of
                    // charges.
                    htblAccountMaster.put("PayableAmtForIndicator", new Double(dblAmt));
                    if (lngCashBatchNo == 0) {
                        lngCashBatchNo = createCashHeader(htblAccountMaster, strUserId, lngTokenNo);
                    }
                    Hashtable htblClosingParam = new Hashtable();
                    htblClosingParam.put("TransBatchNo", new Long(lngTransBatchNo));
                    htblClosingParam.put("BatchNo", new Long(lngCashBatchNo));
                    // dblPayableAmount is netted here only for the result map. The cash leg uses
                    // the gross amount (dblAmt) less the same charges; for example, 5,000 less 300
                    // gives 4,700.
                    dblPayableAmount = dblPayableAmount - dblCommCharges - dblEarlyClosureCharges - dblOtherCharges - dblMinBalCharges - dblFolioCharges;
                    htblClosingParam.put("PayableAmount", new Double(dblAmt - dblCommCharges - dblEarlyClosureCharges - dblOtherCharges - dblMinBalCharges - dblFolioCharges));
                    htblClosingParam.put("InstrumentCode", "C");

                    htblClosingParam.put("TokenNo", new Long(lngTokenNo));

                    htblClosingParam.put("ExRate", new Double(dblExRate));
                    htblClosingParam.put("dhExep", dhExep);
                    txnGen.postCashClosure(htblAccountMaster, htblAccountMaster, htblClosingParam, strUserId);
                }
            } else if (dblPayableAmount == 0) {
                if (lngTransBatchNo == 0) {
                    lngTransBatchNo = createTransferHeader(htblAccountMaster, strUserId);
                }
                Hashtable htblClosingParam = new Hashtable();
                htblClosingParam.put("TransBatchNo", new Long(lngTransBatchNo));
                // With a zero payable amount the net is the negative of the charges. For example,
                // charges of 250 give -250, which is posted with its sign, while DLInterestAmount
                // gets 250.
                dblPayableAmount = dblPayableAmount - dblCommCharges - dblEarlyClosureCharges - dblOtherCharges - dblMinBalCharges - dblFolioCharges;
                htblClosingParam.put("InterestAmount", new Double(dblPayableAmount));
                htblClosingParam.put("Particulars", "By Cl:" + StrClosingToSavAcctNo);

                htblClosingParam.put("ExRate", new Double(dblExRate));
                htblClosingParam.put("dhExep", dhExep);
                txnGen.postInterestCredit(htblAccountMaster, htblAccountMaster, htblClosingParam, strUserId);
                htblAccountMaster.put("dhExep", dhExep);
                htblAccountMaster.put("DLInterestAmount", new Double(Math.abs(dblPayableAmount)));
                generateClosing(lngTransBatchNo, htblAccountMaster, strUserId);
            }
            System.out.println("MY8");

            // These totals and customer keys are mandatory for every closing; missing ones fail on
            // unboxing.
            double dblCrInterestAmount = ((Double) htblTransactionDetails.get("dblTotalCreditAmount")).doubleValue();
            double dblDrInterestAmount = ((Double) htblTransactionDetails.get("dblTotalDebitAmount")).doubleValue();
            String strCustomerID = (String) htblTransactionDetails.get("strCustId");
            String strReasonCode = (String) htblTransactionDetails.get("strReason");
            long lngCustomerISN = ((Long) htblTransactionDetails.get("CustomerISN")).longValue();
            double dblPenalAmount = ((Double) htblTransactionDetails.get("dblTotalCharges")).doubleValue();

            // The net interest is credit minus debit. For example, 1,200 credit and 300 debit give
            // 900.
            double dblNetAmount = dblCrInterestAmount - dblDrInterestAmount;
            Hashtable htblCustomerParams = new Hashtable();
            htblCustomerParams.put("CustomerID", strCustomerID);
            htblCustomerParams.put("CustomerISN", new Long(lngCustomerISN));
            Hashtable htblUserParams = new Hashtable();
            htblUserParams.put("UserID", strUserId);
            htblUserParams.put("Reason", strReasonCode);

            Hashtable htblResultMapParams = new Hashtable();
            htblResultMapParams.put("InterestAmount", new Double(dblNetAmount));
            htblResultMapParams.put("PenalInterest", new Double(dblPenalAmount));
            htblResultMapParams.put("PayableAmount", new Double(dblPayableAmount));
            htblResultMapParams.put("CashBatchNo", new Long(lngCashBatchNo));
            System.out.println("MY9");

            //based on cashbatchno
            if (lngCashBatchNo == 0) {
                htblResultMapParams.put("PaymentMode", "T");
            } else {
                htblResultMapParams.put("PaymentMode", "C");
            }
            if (flag.equalsIgnoreCase("TRUE") || strTransactionMode.equalsIgnoreCase("transfer")) {
                htblResultMapParams.put("TransBatchNo", new Long(lngTransBatchNo));
            } else {
                htblResultMapParams.put("TransBatchNo", new Long(0l));
            }

            // Any transfer batch created above is reported, whatever the flag or mode.
            if (lngTransBatchNo > 0) {
                htblResultMapParams.put("TransBatchNo", new Long(lngTransBatchNo));
            }


            actualAdditionIntRec(htblAccountMaster, htblCustomerParams, htblUserParams, htblResultMapParams);

            String strCloseAuthReqd = (String) htblTransactionDetails.get("strCloseAuthReqd");
            Date dtCurrDate = (Date) htblTransactionDetails.get("dtCurrentDate");
            String strTxnName = null;
            if (htblTransactionDetails.get("TxnName") != null) {
                strTxnName = (String) htblTransactionDetails.get("TxnName");
            }

            // Authorisation, row locking and close updates run only when the transaction is not
            // "FromDLTransferOut" and close authorisation is not "Y". strCloseAuthReqd must be
            // non-null.
            if ((strTxnName == null || !strTxnName.equalsIgnoreCase("FromDLTransferOut")) && !strCloseAuthReqd.equalsIgnoreCase("Y")) {
                String strPrevious = (String) htblTransactionDetails.get("strAccountStatus");
                String strLockHandleId = "erer";
                DHash dhLock = new DHash();
                // Batch numbers go into the lock request only when the batch was created.
                if (lngTransBatchNo != 0) {
                    dhLock.putLong("TrBtchNo", lngTransBatchNo);
                }
                System.out.println("MY10");
                if (lngCashBatchNo != 0) {
                    dhLock.putLong("CshBtchNo", lngCashBatchNo);
                }
                dhLock.putString("strBank", strBank);
                dhLock.putString("strBranch", strBranch);
                dhLock.putDate("dtCurrentDate", dtCurrDate);
                dhLock.putString("strLockHandleID", strLockHandleId);
                ArrayList arlRows = mainCtlr.getToBeLockedRows(dhLock);
                // getToBeLockedRows must return at least two entries; they are passed to authClose
                // in that order, followed by the lock-handle values and their types.
                DHash dhLock1 = (DHash) arlRows.get(0);
                DHash dhLock2 = (DHash) arlRows.get(1);
                Vector vcValues = new Vector();
                // The lock handle id here must match the one put in dhLock above.
                vcValues.addElement(strLockHandleId);
                vcValues.addElement("lockrows");
                Vector vcValuesT = new Vector();
                vcValuesT.addElement("String");
                vcValuesT.addElement("String");
                ArrayList arlAuthAcct = new ArrayList();
                arlAuthAcct.add(dhLock1);
                arlAuthAcct.add(dhLock2);
                arlAuthAcct.add(vcValues);
                arlAuthAcct.add(vcValuesT);

                Hashtable hashMapParams = new Hashtable();
                DHash dhAuth = new DHash();
                dhAuth.putString("strBank", strBank);
                dhAuth.putString("strBranch", strBranch);
                dhAuth.putDate("dtCurrentDate", dtCurrDate);
                dhAuth.putString("strAuthCan", "A");
                dhAuth.putString("strUserID", strUserId);
                dhAuth.putLong("lngAcctISN", lngAcctIsn);
                dhAuth.putString("strPrevious", strPrevious);
                hashMapParams = authClose(dhAuth, arlAuthAcct);

                String strAuthCode = (String) hashMapParams.get("Code");
                // A result code of "-1" aborts the closing, which also rolls back the postings
                // through the catch below.
                if (strAuthCode.equals("-1"))
                    throw new Exception("Authorisation / Rejection Process failed");

                updateACCloseDetails(strBank, strUserId, lngAcctIsn);

                DHash dhAcctClose = new DHash();
                dhAcctClose.putString("strBank", strBank);
                dhAcctClose.putDate("dtCurrDate", dtCurrDate);
                dhAcctClose.putLong("lngAccountISN", lngAcctIsn);
                updateACCloseDetails(dhAcctClose);
            }

            if (htblTransactionDetails.containsKey("InstrumentSeries")) {
                String strIss = (String) htblTransactionDetails.get("InstrumentSeries");
                // When InstrumentSeries is present, InstrumentNo must be a Long; an instrument
                // number of 0 skips the cheque update.
                long lngInstrumentNo = ((Long) htblTransactionDetails.get("InstrumentNo")).longValue();
                System.out.println("InstrumentNo ===============>" + lngInstrumentNo);
                if (lngInstrumentNo != 0) {
                    DHash dhChequeDetails = new DHash();
                    dhChequeDetails.putString("strBank", strBank);
                    dhChequeDetails.putString("strBranch", strBranch);
                    dhChequeDetails.putString("InstrumentSeries", strIss);
                    dhChequeDetails.putString("ModeOfOperation", strTransactionMode);
                    dhChequeDetails.putLong("lngAccountISN", lngAcctIsn);

                    // The cheque is tied to the transfer batch in transfer mode and to the cash
                    // batch otherwise; the cheque date is always the current date.
                    if (strTransactionMode.equalsIgnoreCase("transfer")) {
                        dhChequeDetails.putLong("BatchNo", lngTransBatchNo);
                    } else {
                        dhChequeDetails.putLong("BatchNo", lngCashBatchNo);
                    }

                    dhChequeDetails.putLong("InstrumentNo", lngInstrumentNo);

                    dhChequeDetails.putDate("CurrentDate", dtCurrDate);
                    dhChequeDetails.putDate("ChequeDate", dtCurrDate);

                    System.out.println("b4 updateChequeDetails ==========>" + dhChequeDetails);
                    updateAccountMaster(dhChequeDetails);
                    System.out.println("after updateChequeDetails ==========>");
                }
            }


            double dblChargeAmount = 0d;
            if (htblTransactionDetails.containsKey("SumOfAllActualCharges")) {
                dblChargeAmount = ((Double) htblTransactionDetails.get("SumOfAllActualCharges")).doubleValue();
                // The stored charge amount is updated only when the caller supplies the sum; it is
                // not derived from the charges posted above.
                updateChargeAmount(strBank, lngAcctIsn, dblChargeAmount);
            }
            hashFinalMap.put("lngCash", new Long(lngCashBatchNo));
            System.out.println("lngTxnBatchNo 99999 10101010 11111111 ================================>" + lngTransBatchNo);
            hashFinalMap.put("lngTrans", new Long(lngTransBatchNo));

            // Entry 8 must exist even when it is null; a list of only eight entries throws
            // IndexOutOfBoundsException here.
            DHash dhGL = (DHash) arlAccount.get(8);

            if (dhGL != null && dhGL.size() > 0) {
                DHash dhRowParam = new DHash();
                dhRowParam.putString("Bank", strBank);
                dhRowParam.putString("Branch", strBranch);
                dhRowParam.putString("TxnType", "T");
                // The GL record goes on the transfer batch when one exists, otherwise on the cash
                // batch.
                if (lngTransBatchNo > 0) {
                    dhRowParam.putLong("BatchNo", lngTransBatchNo);
                } else {
                    dhRowParam.putLong("BatchNo", lngCashBatchNo);
                }
                dhRowParam.putString("Status", "E");
                dhRowParam.putString("action", "I");

                // Bank and branch are written into the caller's dhGL before the serial number is
                // taken from it.
                dhGL.putString("Bank", strBank);
                dhGL.putString("Branch", strBranch);

                dhRowParam.putLong("IwTxnNo", getSerialNo(dhGL, lngTransBatchNo));
                ArrayList arlParams1 = new ArrayList();
                arlParams1.add(dhGL);
                mainCtlr.insertGLRec(arlParams1, dhRowParam);

                // Uses the same condition as the authorisation step, so the balance update runs
                // only when the closing was authorised in this call.
                if ((strTxnName == null || !strTxnName.equalsIgnoreCase("FromDLTransferOut")) && !strCloseAuthReqd.equalsIgnoreCase("Y")) {
                    ArrayList arlRecords = null;
                    DHash dhBalance = null;
                    Vector vcTypes = new Vector();
                    vcTypes.addElement("String");
                    vcTypes.addElement("String");
                    vcTypes.addElement("String");
                    vcTypes.addElement("String");
                    vcTypes.addElement("Date");
                    vcTypes.addElement("String");
                    // Query 9906 takes status, user, bank, branch, date, type and batch in this
                    // order; the type names must stay aligned with the values.
                    vcTypes.addElement("long");

                    Vector vcValues = new Vector();
                    vcValues.addElement("A");
                    vcValues.addElement(strUserId);
                    vcValues.addElement(strBank);
                    vcValues.addElement(strBranch);
                    vcValues.addElement(dtCurrDate);
                    vcValues.addElement("T");
                    vcValues.addElement(new Long(lngTransBatchNo));

                    int intDM = 9906;

                    mainCtlr.addUpdateDeleteBalance(intDM, vcTypes, vcValues);
                }


            }
        } catch (Exception exce) {
            // Only the message of the failure is kept; the cause and its stack trace are dropped,
            // and a null message gives an EJBException with a null message. EJBException is a
            // system exception, so when this call runs in a container transaction, every posting
            // made above is rolled back together.
            throw new EJBException(exce.getMessage());
        }

        return hashFinalMap;

    }

}
