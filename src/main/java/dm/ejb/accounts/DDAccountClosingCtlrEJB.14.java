package dm.ejb.accounts;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountsCancelled;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

import unnamed.TransactionGenerator;

/**
 * Session bean for account closing. It checks for pending outward entries, sets account status,
 * records cancellations, and closes a term deposit for renewal.
 */
public class DDAccountClosingCtlrEJB implements SessionBean {

    private SessionContext sessionContext;
    public static Class homeClass2;
    public static Class remoteClass2;
    /**
     * @param lngAcctISN in param.
     * @throws Exception .
     * Method which checks all the OW PaySlips which are still pending and are not made authorised.
     * In case such record is present, throws Exception.
     */

    public void checkOWPayinslipsStatus(long lngAcctISN) throws Exception
    {
        DataCtlr facadeRemote          = null;
        DataCtlrHome facadeHome        = null;
        EJBHomeCache homeRef           = null;
        RowSet rowSet                  = null;
        Vector inputs                  = null;
        Vector dataTypes               = null;
        try 
        {

            // A DataCtlr home is looked up and a new remote is created on every call. Nothing is
            // kept between calls.
            facadeHome = (DataCtlrHome)new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome","DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
            facadeRemote = (DataCtlr) facadeHome.create();

            int paramQueryNo = 9381;
            inputs = new Vector();
            dataTypes = new Vector();
            inputs.addElement(new Long(lngAcctISN));
            dataTypes.addElement("long");
            rowSet = facadeRemote.getRowSet(paramQueryNo, dataTypes, inputs);

            // Any row at all blocks the closing. A null or empty result means there are no pending
            // outward entries, and the method returns normally.
            if(rowSet!=null && rowSet.first())
            {
                throw new Exception("Account cannot be closed as Account Selected For Closing is Having Pending Outward Entry");
            }

        }
        finally 
        {
            homeRef           = null;
            facadeHome        = null;
            facadeRemote       = null;
            rowSet            = null;
            inputs            = null;
        }
    }

    /**
     * Updates the Account Status field with the new value, i.e CURRENT or CLOSED
     * @param lngAcctISN Long
     * @param strStatus String
     * @param strReason String
     * @param dtCloseDate Date
     * @throws Exception
     */
    private void setAccountStatus(String strStatus,String strReason,long lngAcctISN, Date dtCloseDate) throws Exception {
        DataCtlr facadeRemote          = null;
        DataCtlrHome facadeHome        = null;
        Hashtable transHash            = null;
        Vector inputs                  = null;
        Vector dataTypes               = null;
        try{
            facadeHome = (DataCtlrHome)new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome","DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
            facadeRemote = (DataCtlr) facadeHome.create();

             inputs = new Vector();
             dataTypes= new Vector();  
            int paramQueryNo = 10252;
            // inputs and dataTypes are matched by position, so the order Date, String, String,
            // long must stay the same in both.
            inputs.add(dtCloseDate);
            inputs.add(strStatus);
            inputs.add(strReason);
            inputs.add(new Long(lngAcctISN));
            dataTypes.add("Date");
            dataTypes.add("String");
            dataTypes.add("String");
            dataTypes.add("long");
            // A zero update count means no row matched this AccountISN. The failure is raised as
            // an EJBException, not a checked exception.
            if (facadeRemote.updateRecord(paramQueryNo, dataTypes, inputs)==0)
                throw new EJBException("Could not set AccountStatus for AccountISN  : " + lngAcctISN);

         }finally{
             inputs = null;
             dataTypes=null;
             transHash = null;
             facadeRemote = null;
             facadeHome = null;
        }
     }

    /**
     * Updates the DetailsEntered and Authorised field in AccountsNew Table with Value 'Y'
     */
    public void updateAccountNew(long lngAcctISN) throws Exception {
            DataCtlr facadeRemote = null;
            DataCtlrHome facadeHome = null;
            String strQuery = "update AccountsNew set DetailsEntered = 'Y' ,Authorised = 'Y' where AccountISN = "+lngAcctISN+"";
            int ret=0;
        try{
            facadeHome = (DataCtlrHome)new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome","DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
            facadeRemote = (DataCtlr) facadeHome.create();
            ret = facadeRemote.updateRecord(strQuery);



            // Zero rows updated means no AccountsNew row exists for this ISN.
            if(ret==0)
                throw new EJBException("Could not set DetailsEntered,Authorised fot AccountISN:"+lngAcctISN);
        }finally{
            facadeHome=null;
            facadeRemote =null;
        }
    }

    /**
     * Inserts a record into AccountsCancelled from the given parameters.
     * @param hshParam Hashtable
     * @throws Exception
     */
    public void createAcctsCancelled(Hashtable hshParam) throws Exception {
        DataCtlr facadeRemote = null;
        DataCtlrHome facadeHome = null;
        String strBank =(String)hshParam.get("Bank");
        String strBranch =(String)hshParam.get("Branch");
        String strModule =(String)hshParam.get("Module");
        String strScheme =(String)hshParam.get("Scheme");
        String strAcctNo =(String)hshParam.get("AccountNo");
        // AccountISN must be present as a Long. Otherwise the method fails before any lookup or
        // insert takes place.
        long lngAcctIsn = ((Long)hshParam.get("AccountISN")).longValue();
        Date dtCancel = null;
        String strCancelReason=null;
        String strOperatorID =null;
       String strPattern ="dd-MMM-yyyy";
       SimpleDateFormat sdfDate = new SimpleDateFormat(strPattern);

        try{
            facadeHome = (DataCtlrHome)new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome","DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
            facadeRemote = (DataCtlr) facadeHome.create();
            // CancelDate must be a java.sql.Date, because the cast is to that type, not
            // java.util.Date.
            dtCancel = (Date) hshParam.get("CancelDate");
            String strCancelDate = sdfDate.format(dtCancel);
             strCancelReason =(String)hshParam.get("CancelReason");
            strOperatorID =(String)hshParam.get("OperatorID");
            AccountsCancelled objAcltsCancelled = new AccountsCancelled();
            /**
             * Set the input Hashatabel to object's properties for inserting ,updating or deleting in Database
             */

            objAcltsCancelled.setBank(strBank);
            objAcltsCancelled.setBranch(strBranch);
            objAcltsCancelled.setModule(strModule);
            objAcltsCancelled.setScheme(strScheme);
            objAcltsCancelled.setAcctNo(strAcctNo);
            objAcltsCancelled.setAcctIsn(lngAcctIsn);
            objAcltsCancelled.setCancelDate(dtCancel);
            objAcltsCancelled.setCancelReason(strCancelReason);
            objAcltsCancelled.setOperatorId(strOperatorID);
            // A zero return from insertPO means the AccountsCancelled row was not written.
            if (getDataMgr().insertPO(objAcltsCancelled) == 0) {
                throw new EJBException("Could not Create Record in AccountsCancelled ");
            }

        }finally{
            strBank = null;
            strBranch = null;
            strModule = null;
            strScheme = null;
            strAcctNo = null;
            dtCancel = null;
            strCancelReason=null;
            strOperatorID =null;
            facadeRemote = null;
            facadeHome= null;
        }
    }

    /**
     * Closes a term deposit for renewal: posts the closing entries, transfers the renewal
     * amount to the new account and records the addition.
     * @param objAL ArrayList
     * @return Hashtable
     * @throws Exception
     */
    public Hashtable addTransactionTDRenewal(ArrayList objAL) throws Exception {


        // objAL must hold at least three elements. Index 0 is the account identity (Bank, Branch,
        // Module, Scheme, AccountNo, AccountISN, UserCode). Index 1 holds the amounts and renewal
        // details. Index 2 is the DHash passed along with every posting.
        Hashtable hshclosure = (Hashtable) objAL.get(0);
        Hashtable hshclosure1 = (Hashtable) objAL.get(1);
        DHash dhExep = (DHash) objAL.get(2);
        TransactionGenerator transactionGenerator = null;
        DataCtlr facadeRemote = null;
        DataCtlrHome facadeHome = null;
        EJBHomeCache homeRef = null;
        long lngTransBatchNo = 0;
        long lngCashNo = 0;

        long lngFromAcctIsn = 0;
        long lngTOAcctIsn = 0;
        long lngInterestAcISN = 0;
        RowSet rsTableDetails = null;
        RowSet rsGlDetails = null;
        RowSet rsTOGlDetails = null;
        RowSet rsTDGlDetails = null;


        Hashtable hshFromHead = new Hashtable();
        Hashtable hshTOHead = new Hashtable();
        Hashtable hshParaFrom = new Hashtable();
        Hashtable hshParaTo = new Hashtable();
        Hashtable hash = new Hashtable();

        try {

            homeRef = new EJBHomeCache();
            transactionGenerator = new TransactionGenerator();
            String strBank = (String) hshclosure.get("Bank");
            String strBranch = (String) hshclosure.get("Branch");
            String strModule = (String) hshclosure.get("Module");
            String strScheme = (String) hshclosure.get("Scheme");
            String strAccNo = (String) hshclosure.get("AccountNo");
            long lngAcctISN = ((Long) hshclosure.get("AccountISN")).longValue();
            String strUserId = (String) hshclosure.get("UserCode");
            String strMode = (String) hshclosure1.get("strMode");
            String strCurrCode = (String) hshclosure1.get("strCurrCode");
            // Each Double or Long read from hshclosure1 must be present with that exact type. A
            // missing key throws NullPointerException on unboxing, and a wrong type throws
            // ClassCastException. The outer catch turns either into an EJBException.
            double dblExRate = ((Double) hshclosure1.get("dblExRate")).doubleValue();
            double dblintpayablelocal = ((Double) hshclosure1.get("dblintpayablelocal")).doubleValue();
            double dblTDAmountPayable = ((Double) hshclosure1.get("dblTDAmountPayable")).doubleValue();
            double dblTDInterest = ((Double) hshclosure1.get("dblTDInterest")).doubleValue();
            double bblFinalInterestAmount = ((Double) hshclosure1.get("bblFinalInterestAmount")).doubleValue();
            long lngNewAcctIsn = ((Long) hshclosure1.get("NewAccountISN")).longValue();
            String strNewAcctNo = (String) hshclosure1.get("NewAccountNo");
            String strRenewalInstCode = "F";
            //*******ADD TRANSACTION********/
            double dblPenalInterest = 0;

            long lngCashBatchNo = 0;
            long intCashType = 0;
            double dblRenewalAmount = 0.0;
            double dblInterestAmountFirst = 0.0;
            double dblInterestAmountSecond = 0.0;

            // Generate The header Entry 
            lngTransBatchNo = createTransferHeader(hshclosure, strUserId);

            // To Gather Details Scheme which set's some value to lngFromAcctIsn,lngTOAcctIsn,lngInterestAcISN
            rsTableDetails = getSchemeRs(strBank, strBranch, strModule, strScheme);
            // Only the first row of the scheme details is read. The three account ISNs below all
            // come from it.
            rsTableDetails.beforeFirst();
            rsTableDetails.next();
            // Get The Scheme Details From Scheme Master
            // Provision Head Account ISN
            lngFromAcctIsn = rsTableDetails.getLong("IntPrvnAcISN");
            // Interest Account Isn
            lngInterestAcISN = rsTableDetails.getLong("InterestAcISN");
            // To Maturity When Interest Get Transfer To Savings Account - Maturity Head
            lngTOAcctIsn = rsTableDetails.getLong("MatDepAccountISN");
            // Details From
            try {
                // Each head gets its own message because the outer catch passes on only the
                // message text. The message is the only sign of which head was missing.
                rsGlDetails = getGL(hshclosure, lngFromAcctIsn);

            } catch (Exception ex2) {
                throw new Exception("Records Not found in General LedgerTable For Provision Head");

            }
            rsGlDetails.beforeFirst();
            rsGlDetails.next();
            // Details To
            try {
                rsTOGlDetails = getGL(hshclosure, lngInterestAcISN);
            } catch (Exception ex2) {
                throw new Exception("Records Not found in General LedgerTable For Interest");
            }
            rsTOGlDetails.beforeFirst();
            rsTOGlDetails.next();
            // TD Details
            try {
                rsTDGlDetails = getGL(hshclosure, lngTOAcctIsn);
            } catch (Exception ex2) {
                throw new Exception("Records Not found in General LedgerTable For Maturity Head");
            }
            rsTDGlDetails.beforeFirst();
            rsTDGlDetails.next();


            /***********************************************************************************************************
             *                                    TRANSACTION1
             ***********************************************************************************************************/

            if (dblTDAmountPayable > 0) {
                String strNoseekAClosure = "TRUE";
                String strTableModule = rsTDGlDetails.getString("Module");
                String strTableScheme = rsTDGlDetails.getString("Scheme");
                String strTableAccNo = rsTDGlDetails.getString("AccountNo");
                long lngTableAcISN = rsTDGlDetails.getLong("AccountISN");
                hshParaFrom = new Hashtable();
                hshParaFrom.put("Bank", strBank);
                hshParaFrom.put("Branch", strBranch);
                hshParaFrom.put("Module", strTableModule);
                hshParaFrom.put("AccountNo", strTableAccNo);
                hshParaFrom.put("Scheme", strTableScheme);
                hshParaFrom.put("AccountISN", new Long(lngTableAcISN));
                hshParaTo = new Hashtable();
                hshParaTo.put("TransBatchNo", new Long(lngTransBatchNo));
                hshParaTo.put("InterestAmount", new Double(dblTDAmountPayable));
                hshParaTo.put("Particulars", "To Transfer:Account Closed On");
                hshParaTo.put("ExRate", new Double(dblExRate));
                hshParaTo.put("dhExep", dhExep);
                transactionGenerator.generateTransferDebit(hshclosure, hshParaFrom, hshParaTo, strUserId);

//TRANSACTION14
                hshParaTo.put("Particulars", "By Transfer:Account Closed On");
                // hshParaTo is reused with only Particulars changed. The closed account is debited
                // with the same amount and batch as the maturity head debit above.
                transactionGenerator.postInterestDebit(hshclosure, hshclosure, hshParaTo, strUserId);

            }

            /***********************************************************************************************************
             *                                    TRANSACTION2
             ***********************************************************************************************************/

            if (dblTDInterest > 0) {


                /***********************************************************************************************************
                 *                                    TRANSACTION3
                 ***********************************************************************************************************/

                if (dblintpayablelocal == 0) {
                    // Source account for the whole interest amount is the interest account
                    // (InterestAcISN).
                    hshParaFrom = new Hashtable();
                    hshParaFrom.put("Bank", strBank);
                    hshParaFrom.put("Branch", strBranch);
                     String strTableModule = rsTOGlDetails.getString("Module");
                    hshParaFrom.put("Module", strTableModule);
                    hshParaFrom.put("AccountNo", rsTOGlDetails.getString("AccountNo"));
                    hshParaFrom.put("Scheme", rsTOGlDetails.getString("Scheme"));
                    hshParaFrom.put("AccountISN", new Long(rsTOGlDetails.getLong("AccountISN")));

                    hshParaTo = new Hashtable();
                    hshParaTo.put("TransBatchNo", new Long(lngTransBatchNo));
                    hshParaTo.put("InterestAmount", new Double(dblTDInterest));
                    hshParaTo.put("Particulars", "ToTransfer:InterestOn");
                    hshParaTo.put("ExRate", new Double(dblExRate));
                     hshParaTo.put("dhExep", dhExep);
                    transactionGenerator.generateTransferDebit(hshclosure, hshParaFrom, hshParaTo, strUserId);


                } else if (dblTDInterest > dblintpayablelocal) {


////TRANSACTION3

                    double dblAmount = dblTDInterest - dblintpayablelocal;
                    hshParaFrom = new Hashtable();
                    hshParaFrom.put("Bank", strBank);
                    hshParaFrom.put("Branch", strBranch);
                     String strTableModule = rsTOGlDetails.getString("Module");
                    hshParaFrom.put("Module", strTableModule);
                    hshParaFrom.put("AccountNo", rsTOGlDetails.getString("AccountNo"));
                    hshParaFrom.put("Scheme", rsTOGlDetails.getString("Scheme"));
                    hshParaFrom.put("AccountISN", new Long(rsTOGlDetails.getLong("AccountISN")));

                    hshParaTo = new Hashtable();
                    hshParaTo.put("TransBatchNo", new Long(lngTransBatchNo));
                    hshParaTo.put("InterestAmount", new Double(dblAmount));
                    hshParaTo.put("Particulars", "ToTransfer:InterestOn");
                    hshParaTo.put("ExRate", new Double(dblExRate));
                     hshParaTo.put("dhExep", dhExep);
                    if (dblAmount > 0) {
                        transactionGenerator.generateTransferDebit(hshclosure, hshParaFrom, hshParaTo, strUserId);
                    }


                    // This time the source is the provision head (IntPrvnAcISN), for the locally
                    // payable part.
                    hshParaFrom = new Hashtable();
                    hshParaFrom.put("Bank", strBank);
                    hshParaFrom.put("Branch", strBranch);
                     String strTableModule1 = rsGlDetails.getString("Module");
                    hshParaFrom.put("Module", strTableModule1);
                    hshParaFrom.put("AccountNo", rsGlDetails.getString("AccountNo"));
                    hshParaFrom.put("Scheme", rsGlDetails.getString("Scheme"));
                    hshParaFrom.put("AccountISN", new Long(rsGlDetails.getLong("AccountISN")));

                    hshParaTo = new Hashtable();
                    hshParaTo.put("TransBatchNo", new Long(lngTransBatchNo));
                    hshParaTo.put("InterestAmount", new Double(dblintpayablelocal));
                    hshParaTo.put("Particulars", "ToTransfer:InterestOn");
                    hshParaTo.put("ExRate", new Double(dblExRate));
                     hshParaTo.put("dhExep", dhExep);

                    if (dblintpayablelocal > 0) {
                        transactionGenerator.generateTransferDebit(hshclosure, hshParaFrom, hshParaTo, strUserId);
                    }


                }

                //TRANSACTION 13
                hshParaTo = new Hashtable();
                hshParaTo.put("TransBatchNo", new Long(lngTransBatchNo));
                hshParaTo.put("InterestAmount", new Double(dblTDInterest));
                hshParaTo.put("Particulars", "ByTransfer:InterestOn");
                hshParaTo.put("ExRate", new Double(dblExRate));
                 hshParaTo.put("dhExep", dhExep);
                transactionGenerator.postInterestCredit(hshclosure, hshclosure, hshParaTo, strUserId);


            }//End If

            // If there is no TD interest but local interest is payable, the amount is moved from
            // the interest account (debit) to the provision head (credit) in the same batch. Debit
            // and credit use the same amount, so the batch stays balanced.
            if ((dblTDInterest == 0) && (dblintpayablelocal > 0)) {

                hshParaFrom = new Hashtable();
                hshParaFrom.put("Bank", strBank);
                hshParaFrom.put("Branch", strBranch);
                String strTableModule1 = rsTOGlDetails.getString("Module");
                hshParaFrom.put("Module", strTableModule1);
                hshParaFrom.put("AccountNo", rsTOGlDetails.getString("AccountNo"));
                hshParaFrom.put("Scheme", rsTOGlDetails.getString("Scheme"));
                hshParaFrom.put("AccountISN", new Long(rsTOGlDetails.getLong("AccountISN")));


                hshParaTo = new Hashtable();
                hshParaTo.put("Bank", strBank);
                hshParaTo.put("Branch", strBranch);
                String strTableModule2 = rsGlDetails.getString("Module");
                hshParaTo.put("Module", strTableModule2);
                hshParaTo.put("AccountNo", rsGlDetails.getString("AccountNo"));
                hshParaTo.put("Scheme", rsGlDetails.getString("Scheme"));
                hshParaTo.put("AccountISN", new Long(rsGlDetails.getLong("AccountISN")));

//TRANSACTION6
                Hashtable hshDebitPara = new Hashtable();
                hshDebitPara.put("TransBatchNo", new Long(lngTransBatchNo));
                hshDebitPara.put("InterestAmount", new Double(dblintpayablelocal));
                hshDebitPara.put("Particulars", "ToTransfer:InterestOn");
                hshDebitPara.put("ExRate", new Double(dblExRate));
                 hshDebitPara.put("dhExep", dhExep);
                transactionGenerator.generateTransferDebit(hshclosure, hshParaFrom, hshDebitPara, strUserId);

//TRANSACTION7
                Hashtable hshCreditPara = new Hashtable();
                hshCreditPara.put("TransBatchNo", new Long(lngTransBatchNo));
                hshCreditPara.put("InterestAmount", new Double(dblintpayablelocal));
                hshCreditPara.put("Particulars", "ToTransfer:InterestOn");
                hshCreditPara.put("ExRate", new Double(dblExRate));
                 hshCreditPara.put("dhExep", dhExep);
                transactionGenerator.generateTransferCredit(hshclosure, hshParaTo, hshCreditPara, strUserId);
            }

            // No payout entries and no closing entries are posted when the final amount is zero or
            // less.
            if (bblFinalInterestAmount > 0) {

                // strMode is read only when there is a final amount to pay out. Any mode other
                // than CASH, ignoring case, is paid by transfer and followed by the closing
                // entries.
                if (strMode.equalsIgnoreCase("CASH")) {

                    // In cash mode intTokenNo must be present as a Long. The same value is used as
                    // the cash type for the cash header and as the TokenNo of the posting.
                    intCashType = ((Long) hshclosure1.get("intTokenNo")).longValue();

                    // The cash payout gets its own batch, separate from lngTransBatchNo. Both
                    // numbers are returned to the caller.
                    lngCashBatchNo = createCashHeader(hshclosure, strUserId, intCashType);


                    //TRANSACTION4
                    hshParaTo = new Hashtable();
                    hshParaTo.put("TransBatchNo", new Long(lngTransBatchNo));
                    hshParaTo.put("BatchNo", new Long(lngCashBatchNo));
                    hshParaTo.put("PayableAmount", new Double(bblFinalInterestAmount));
                    hshParaTo.put("InstrumentCode", "C");
                    hshParaTo.put("TokenNo", new Long(intCashType));
                    hshParaTo.put("ExRate", new Double(dblExRate));
                     hshParaTo.put("dhExep", dhExep);

                    transactionGenerator.postCashClosure(hshclosure, hshclosure, hshParaTo, strUserId);

                } else {

                    //TRANSACTION5
                    hshParaTo = new Hashtable();
                    hshParaTo.put("TransBatchNo", new Long(lngTransBatchNo));
                    hshParaTo.put("InterestAmount", new Double(bblFinalInterestAmount));
                    hshParaTo.put("Particulars", "To Transfer:AccountClosure");
                    hshParaTo.put("ExRate", new Double(dblExRate));
                     hshParaTo.put("dhExep", dhExep);

                    // This writes dhExep into the caller's closure hashtable. That is how it
                    // reaches generateClosing, which gets no other handle to it.
                    hshclosure.put("dhExep", dhExep);
                    transactionGenerator.postInterestDebit(hshclosure, hshclosure, hshParaTo, strUserId);
                    //----------------------------------------------------------
                    //Transaction8
                    generateClosing(lngTransBatchNo, hshclosure, strUserId);


                }//End else if
            }//End mainif

/*******************************************************************************************************Renewal************************************************************************************/

            hash = new Hashtable();

            // The new account is looked up by Bank and ISN before any renewal posting is made to
            // it.
            hash.put("Bank", strBank);
            hash.put("lngAccountISN", new Long(lngNewAcctIsn));

            //******* Look up the new account ********
            getNewAcct(hash);
//************
            rsTableDetails = getSchemeRs(strBank, strBranch, strModule, strScheme);


            //
            hshFromHead = new Hashtable();
            hshTOHead = new Hashtable();
            hshFromHead.put("Bank", strBank);
            hshFromHead.put("Branch", strBranch);
            hshFromHead.put("Module", strModule);
            hshFromHead.put("Scheme", strScheme);
            hshFromHead.put("AccountNo", strNewAcctNo);
            hshFromHead.put("AccountISN", new Long(lngNewAcctIsn));
            // Renewal postings share the transfer batch of the closing, so the closing and the
            // renewal are in one batch.
            hshTOHead.put("TransBatchNo", new Long(lngTransBatchNo));

            hshTOHead.put("Particulars", "ByRenewal:AccountClosedOn");
            hshTOHead.put("dhExep", dhExep);
            dblRenewalAmount = ((Double) hshclosure1.get("dblRenewalAmount")).doubleValue();


            dblInterestAmountFirst = ((Double) hshclosure1.get("dblInterestAmountFirst")).doubleValue();

            // The first interest amount is capped at the renewal amount. For example, with 150 and
            // 100, 100 is posted. The capped value is written back, so the check below and both
            // renewal postings use it.
            if (dblInterestAmountFirst > dblRenewalAmount) {
                hshTOHead.put("InterestAmount", new Double(dblRenewalAmount));
                dblInterestAmountFirst = dblRenewalAmount;
            } else {
                hshTOHead.put("InterestAmount", new Double(dblInterestAmountFirst));
            }
            hshTOHead.put("ExRate", new Double(dblExRate));

            if (dblInterestAmountFirst > 0) {

//TRANSACTION9
                transactionGenerator.postInterestCredit(hshclosure, hshFromHead, hshTOHead, strUserId);

                hshTOHead.put("Particulars", "ToRenewal:AccountClosedOn");

//TRANSACTION10
                transactionGenerator.postInterestDebit(hshclosure, hshclosure, hshTOHead, strUserId);
            }


            String strCustId = (String) hshclosure1.get("strCustId");
            String strReason = (String) hshclosure1.get("strReason");
            long lngCustomerISN = ((Long) hshclosure1.get("CustomerISN")).longValue();
            double dblInterest = ((Double) hshclosure1.get("dblInterest")).doubleValue();
            double dblIntHolidayAmount = ((Double) hshclosure1.get("dblIntHolidayAmount")).doubleValue();
            Hashtable hashTemp = new Hashtable();
            hashTemp.put("AccountNo", strNewAcctNo);
            hashTemp.put("AccountISN", new Long(lngNewAcctIsn));
            hash = new Hashtable();
            hash.put("CustomerID", strCustId);
            hash.put("CustomerISN", new Long(lngCustomerISN));
            Hashtable hashUser = new Hashtable();
            hashUser.put("UserID", strUserId);
            hashUser.put("Reason", strReason);
            Hashtable hashTemp1 = new Hashtable();
            hashTemp1.put("InterestAmount", new Double(dblInterest));
            // dblPenalInterest is always 0 on this path.
            hashTemp1.put("PenalInterest", new Double(dblPenalInterest));
            hashTemp1.put("PayableAmount", new Double(bblFinalInterestAmount));
            hashTemp1.put("RenewalAmount", new Double(dblRenewalAmount));
            hashTemp1.put("TransBatchNo", new Long(lngTransBatchNo));
            hashTemp1.put("CashBatchNo", new Long(lngCashBatchNo));


            hashTemp1.put("Additional", new Double(dblIntHolidayAmount));

            // lngCashBatchNo stays 0 unless the cash branch ran, so "C" marks a cash payout and
            // "T" marks a transfer.
            if (lngCashBatchNo > 0) {
                hashTemp1.put("PaymentMode", "C");
            } else {
                hashTemp1.put("PaymentMode", "T");
            }
            // The addition record for the new account gets the amounts, both batch numbers and the
            // payment mode.
            actualAdditionNew(hshclosure, hashTemp, hash, hashUser, hashTemp1);

            Hashtable hshTemp = new Hashtable();

            hshTemp.put("lngCash", new Long(lngCashBatchNo));
            hshTemp.put("lngTrans", new Long(lngTransBatchNo));

            // lngCash is 0 when the payout was not made in cash.
            return hshTemp;


        } catch (Exception exception) {

            // Every failure, including a missing or mistyped key, leaves as an EJBException
            // carrying only the original message. Under container-managed transactions this system
            // exception rolls back the postings made so far.
            throw new EJBException(exception.getMessage());
        } finally {
            transactionGenerator = null;
            facadeRemote = null;
            facadeHome = null;
            homeRef = null;
            rsTableDetails = null;
            hshFromHead = null;
            hshTOHead = null;
            hshParaFrom = null;
            hshParaTo = null;
            hash = null;
        }

    }
}
