package dm.ejb.accounts;
import dm.bean.cache.AppParams;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.trans.GenerateTransferFromClosingCtlr;
import dm.ejb.trans.GenerateTransferFromClosingCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.trans.VoucherHeader;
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
 * Session bean whose one operation posts every entry of an account closure within a single call.
 * Apart from the session context, all state lives in local variables of that call.
 */
public class DDAccountClosingCtlrEJB implements SessionBean {
    private SessionContext sessionContext;

    public static Class remoteClass2;

    /**
     * Closes a DL account in one call. It posts charges, interest, OIR and charge-balance entries,
     * then the closing entry, then records the closure and, unless told otherwise, authorises it
     * at once. prmAL is positional:
     */
    public Hashtable addTransactionDL(ArrayList prmAL)throws Exception{
        System.out.println("First line of ADDTRANSACTIONDL for DDAccountClosingCtlrEJB");

        // A batch number of 0 means no header exists yet. Every header creation below is guarded
        // by ==0, so one call opens at most one transfer batch and one cash batch, and all
        // postings share them.
        long lngTxnBatchNo          =   0; // TxnBatchNo
        long lngCashBatchNo         =   0; // CashBatchNo
        Hashtable htblAcctDetails   =   (Hashtable)prmAL.get(0);
        ArrayList  vecTxnAccts      =   (ArrayList)prmAL.get(1);
        ArrayList   vecAddCharges   =   (ArrayList)prmAL.get(2);
        Hashtable htblParams        =   (Hashtable)prmAL.get(3);
        ArrayList   vecIntTxnAccts  =   (ArrayList)prmAL.get(4);
        ArrayList vecUncheckedIntTxnAccts = (ArrayList)prmAL.get(5);
        DHash dhExep                  = (DHash)prmAL.get(6);
        String strRemoteTrans = "";
        String remoteTransactionId = "";
        String strRemoteBranchDL ="";
        String strDLBLClosing = "";

        Hashtable htblOIRTable = (Hashtable)prmAL.get(7);
        // Absent keys keep these defaults. The keys read further down have no default, and a
        // missing one fails the closure.
        String strOIRIntApply = "N" ;
        if(htblParams.containsKey("OIRIntApply")){
            strOIRIntApply =(String)htblParams.get("OIRIntApply");
        }
        String strAsAndWhen="N";
        if(htblParams.containsKey("AsAndWhen")){
           strAsAndWhen=(String)htblParams.get("AsAndWhen");
        }
        long longToken=0;
        if(htblParams.containsKey("TokenNo")) {
            longToken=((Long)htblParams.get("TokenNo")).longValue();
        }
        double dblAmountForAsAndWhen=0;
        if(htblParams.containsKey("PayableAmountForAsAndWhen")){
           dblAmountForAsAndWhen=((Double)htblParams.get("PayableAmountForAsAndWhen")).doubleValue();
        }
        double dblChargeBalance=0;
        if(htblParams.containsKey("ChargeBalance")){
           dblChargeBalance=((Double)htblParams.get("ChargeBalance")).doubleValue();
        }
        Hashtable successHash = new Hashtable();
        Hashtable daMapTxn          =   null;
        Hashtable daMapCharges      =   null;
        Hashtable daMapParams       =   null;

        // Created outside the try, so a failed lookup or create is thrown as it is rather than
        // wrapped in EJBException.
        DataCtlr DC           =   ((DataCtlrHome) new EJBHomeCache().
                                            getHome("dm.ejb.common.DataCtlrHome",
                                            "DataCtlr",
                                            DMServers.SERVERIP,
                                            DMServers.PORTNO,
                                            DMServers.SERVERNAME)).create();
        System.out.println(""+"Inside fn addTransactionDL for DDAccountClosingCtlrEJB");
        try{
            EJBHomeCache ejbHLookUp        =   new EJBHomeCache();
            MainCtlr MC           =   ((MainCtlrHome) ejbHLookUp.
                                        getHome("dm.ejb.common.MainCtlrHome",
                                        "MainCtlr",
                                        DMServers.SERVERIP,
                                        DMServers.PORTNO,
                                        DMServers.SERVERNAME)).create();
            TransactionGenerator objTxnGen      = new TransactionGenerator();
            GenerateTransferFromClosingCtlr accHome = ((GenerateTransferFromClosingCtlrHome)ejbHLookUp.getHome("dm.ejb.trans.GenerateTransferFromClosingCtlrHome",
                    "GenerateTransferFromClosingCtlr",DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME)).create();

            String  strBank             =   (String)htblAcctDetails.get("Bank");
            String  strBranch           =   (String)htblAcctDetails.get("Branch");
            String  strModule           =   (String)htblAcctDetails.get("Module");
            String  strScheme           =   (String)htblAcctDetails.get("Scheme");
            String  strAccountNo        =   (String)htblAcctDetails.get("AccountNo");
            // Particulars use the trimmed number; the account keys keep the untrimmed one.
            String  strTrimmedAccountNo =   strAccountNo.trim();
            long    lngAccountISN       =   ((Long)htblAcctDetails.get("AccountISN")).longValue();
            String  strUserCode         =   (String)htblAcctDetails.get("UserCode");// For Reference Numbers

            String  strTxnMode          =   (String)htblParams.get("strMode"); // "Cash" OR "Transfer"
            String  strCurrentCurrCode  =   (String)htblParams.get("strCurrCode");

            double  dblPaybleAmount     =   (((Double)htblParams.get("PayableAmount")).doubleValue());
            // Written into the caller's table. The as-and-when and cash paths overwrite it before
            // headers are made.
            htblAcctDetails.put("PayableAmtForIndicator",new Double(dblPaybleAmount));

            if(htblAcctDetails.containsKey("strRemoteBranchDL")){
                strRemoteBranchDL = (String)htblAcctDetails.get("strRemoteBranchDL");
            }

            if(htblAcctDetails.containsKey("DLBLClosing")){
               strDLBLClosing= (String)htblAcctDetails.get("DLBLClosing");
            }

            // a closing from a remote branch takes a new remote transaction id from the sequence
            if(strDLBLClosing != null && !strDLBLClosing.equalsIgnoreCase("") && strDLBLClosing.equalsIgnoreCase("TRUE")&&
            (strRemoteBranchDL!=null && !strRemoteBranchDL.equalsIgnoreCase("")) && !strBranch.equalsIgnoreCase(strRemoteBranchDL) &&
                            (remoteTransactionId == null || remoteTransactionId.trim().length()<=0)){
                       // remoteTransactionId is always empty when this runs, so the last test
                       // always passes. An id generated here later triggers the voucher header
                       // update at the end of the method.
                       remoteTransactionId = generateSequenceNumber(strBank,strBranch);
            }

            double  dblExRate           =   (((Double)htblParams.get("dblExRate")).doubleValue());
            String  strCheckInterest    =   (String)htblParams.get("strCheckInterest");
            String  strUnchecked        =   (String)htblParams.get("strUnch");
            String strLoanSettlement    =   "F";
            double dblEarlyClosureCharges = (((Double)htblParams.get("dblEarlyClosureCharges")).doubleValue());
            double dblCommitCharges = (((Double)htblParams.get("dblCommitmentCharges")).doubleValue());
            double dblOtherCharges = (((Double)htblParams.get("dblOtherCharges")).doubleValue());
            double dblMinBal = (((Double)htblParams.get("dblMinBal")).doubleValue());
            double dblFolioCharges = (((Double)htblParams.get("dblFolioCharges")).doubleValue());
            double dblCalEarlyClosureCharges = (((Double)htblParams.get("dblCalEarlyClosureCharges")).doubleValue());
            double dblCalCommitCharges = (((Double)htblParams.get("dblCalCommitmentCharges")).doubleValue());
            double dblCalOtherCharges = (((Double)htblParams.get("dblCalOtherCharges")).doubleValue());
            double dblCalMinBal = (((Double)htblParams.get("dblCalMinBal")).doubleValue());
            double dblCalFolioCharges = (((Double)htblParams.get("dblCalFolioCharges")).doubleValue());
            // Read per bank. It decides whether account-side amounts are posted leg by leg or
            // gathered into the payable for the single closing posting.
            boolean bdirectVouch=AppParams.getBankParam(strBank).isLnClsDirectVouch();
            System.out.println("Loan Direct voucher in BANKPAREMETERS is : "+bdirectVouch);

            // Defaults to a single space, not an empty string, when no reason is given.
            String strWaiverReason = " ";
            if(htblParams.get("WaiverReason")!=null) strWaiverReason = (String)htblParams.get("WaiverReason");

            if(vecTxnAccts.size()>0){//checking for addcharges
                for(int intIndexAC=0;intIndexAC<vecTxnAccts.size();intIndexAC++) {

                        // The flag is set for every entry, even one whose charge is zero. It later
                        // causes the transfer batch number to be recorded for actualAddition.
                        strLoanSettlement="TRUE";
                        daMapCharges = (Hashtable)vecTxnAccts.get(intIndexAC);
                        long lngGLISN = ((Long) daMapCharges.get("GLAccountISN")).longValue();
                        // vecAddCharges must be at least as long as vecTxnAccts. Entry i holds the
                        // charge for GL account i.
                        double dblChargeAmount = ((Double) ((Hashtable) vecAddCharges.get(intIndexAC)).get("Charges")).doubleValue();

                        if (dblChargeAmount > 0) {
                            RowSet rsAdditionalCharges = null;
                            try{
                                // Any failure is replaced by a single message naming the bank and
                                // branch, and the original exception is dropped.
                                rsAdditionalCharges = getGL(daMapCharges,lngGLISN);
                                }
                              catch(Exception e){
                                 throw new Exception("No general Ledger Details found for Charges AT " + strBank + " and " + strBranch);
                              }

                            // The test reduces to "not direct vouching, or transfer mode". Without
                            // direct vouching a transfer batch is always opened. With direct
                            // vouching it is opened only in transfer mode. For example, direct
                            // vouching in cash mode leaves lngTxnBatchNo at 0, and that 0 is what
                            // goes into TransBatchNo below. The same test guards the charge,
                            // interest and OIR blocks further down.
                            if(lngTxnBatchNo==0 && (bdirectVouch?(!bdirectVouch?true:(bdirectVouch && strTxnMode.equalsIgnoreCase("transfer"))):true))
                            {
                            //Generate TransBatchNo
                                lngTxnBatchNo = createTransferHeader(htblAcctDetails,strUserCode);
                            }
                            // In cash mode a cash batch is opened with or without direct vouching,
                            // and a transfer batch may be opened as well.
                            if(lngCashBatchNo==0 && strTxnMode.equalsIgnoreCase("cash"))
                              lngCashBatchNo = createCashHeader(htblAcctDetails, strUserCode,longToken);

                            //Putting details into the hashtable for processing
                                rsAdditionalCharges.beforeFirst();
                                // The first row supplies module, scheme and account number.
                                rsAdditionalCharges.next();
                                String  strGLModuleCharges = rsAdditionalCharges.getString("Module");
                                String  strGLSchemeCharges = rsAdditionalCharges.getString("Scheme");
                                String  strGLAccountNoCharges = rsAdditionalCharges.getString("AccountNo");
                                daMapParams     =   new Hashtable();
                                daMapParams.put("Bank",strBank);
                                daMapParams.put("Branch",strBranch);
                                daMapParams.put("Module",strGLModuleCharges);
                                daMapParams.put("Scheme",strGLSchemeCharges);
                                daMapParams.put("AccountNo",strGLAccountNoCharges);
                                daMapParams.put("AccountISN",new Long(lngGLISN));
                                daMapTxn    =   new Hashtable();
                                daMapTxn.put("TransBatchNo",new Long(lngTxnBatchNo));
                                daMapTxn.put("InterestAmount",new Double(dblChargeAmount));
                                daMapTxn.put("Particulars","By Transfer:Charge On");
                                daMapTxn.put("ExRate",new Double(dblExRate));
                                daMapTxn.put("dhExep", dhExep);
                                // With direct vouching, only the charge GL credit is posted here
                                // and the amount is added to the payable, so the account side is
                                // carried into the closing amount. Without direct vouching, the
                                // account debit and the GL credit are posted as a pair now.
                                if(bdirectVouch){
                                    if(strTxnMode.equalsIgnoreCase("transfer"))
                                    {
                                        objTxnGen.generateTransferCredit(htblAcctDetails,daMapParams,daMapTxn,strUserCode);
                                        dblPaybleAmount +=dblChargeAmount;
                                    }
                                    else
                                    {
                                        Hashtable htblCashTransfer= new Hashtable();
                                        htblCashTransfer.put("TransBatchNo" , new Long(lngTxnBatchNo));
                                        htblCashTransfer.put("BatchNo",new Long(lngCashBatchNo));
                                        htblCashTransfer.put("PayableAmount",new Double(dblChargeAmount));
                                        htblCashTransfer.put("InstrumentCode","C");
                                        htblCashTransfer.put("TokenNo",new Long(longToken));
                                        htblCashTransfer.put("ExRate",new Double(dblExRate));
                                        htblCashTransfer.put("dhExep", dhExep);
                                        htblCashTransfer.put("ParticularsForLoanSettle","By Transfer:Charge On");
                                        objTxnGen.postCashClosure(htblAcctDetails, daMapParams, htblCashTransfer, strUserCode);
                                        dblPaybleAmount +=dblChargeAmount;
                                    }
                                }
                                else
                                {
                                    objTxnGen.postInterestDebit(htblAcctDetails,htblAcctDetails, daMapTxn,strUserCode);
                                    objTxnGen.generateTransferCredit(htblAcctDetails, daMapParams, daMapTxn,strUserCode);
                                }//direct vouching if else condition closed
                        } //if condition closed for charge amount >0
                    }//for loop closed
                }//for if condition for arraylist size

            if(dblEarlyClosureCharges > 0) {
                if(lngTxnBatchNo==0 && (bdirectVouch?(!bdirectVouch?true:(bdirectVouch && strTxnMode.equalsIgnoreCase("transfer"))):true))
                {
                //Generate TransBatchNo
                    lngTxnBatchNo = createTransferHeader(htblAcctDetails,strUserCode);
                }
                if(lngCashBatchNo==0 && strTxnMode.equalsIgnoreCase("cash"))
                    lngCashBatchNo = createCashHeader(htblAcctDetails, strUserCode,longToken);

                String strChargeDescription = new String("EARLYCLOSURECHARGES");

                //Checking Corresponding Scheme For modules in ChargeGL
                int intQuery = 9343;
                Vector vecColumns = new Vector();
                Vector vecFields = new Vector();
                vecColumns.addElement("String");
                vecColumns.addElement("String");
                vecColumns.addElement("String");
                vecColumns.addElement("String");
                vecColumns.addElement("String");

                vecFields.addElement(strBank);
                vecFields.addElement(strBranch);
                vecFields.addElement(strModule);
                vecFields.addElement(strScheme);
                vecFields.addElement(strChargeDescription);

                // Query 9343 binds five strings in this order: bank, branch, module, scheme,
                // charge description. The type and value vectors must keep the same count and
                // order. If no row comes back, the charge has no GL and the whole closure fails.
                RowSet rsDefChargeGL = DC.getRowSet(intQuery, vecColumns, vecFields);

                rsDefChargeGL.beforeFirst();
                if (!rsDefChargeGL.next()) {
                    throw new Exception("Early Closure Charges not defined in ChargeGL");
                }
                rsDefChargeGL.beforeFirst();
                rsDefChargeGL.next(); //if record, set to first
                daMapParams = new Hashtable();
                daMapParams.put("Bank",strBank);
                daMapParams.put("Branch",strBranch);
                daMapParams.put("Module",rsDefChargeGL.getString("CHARGEGLMODULE"));
                daMapParams.put("Scheme",rsDefChargeGL.getString("CHARGEGLSCHEME"));
                daMapParams.put("AccountNo",rsDefChargeGL.getString("CHARGEGLACCTNO"));
                daMapParams.put("AccountISN", new Long(rsDefChargeGL.getLong("CHARGEGLACCTISN")));

                System.out.println("htblParam ++++ "+daMapParams);

                //Putting details into the hashtable for processing
                daMapTxn    =   new Hashtable();
                daMapTxn.put("TransBatchNo",new Long(lngTxnBatchNo));
                daMapTxn.put("InterestAmount",new Double(dblEarlyClosureCharges));
                daMapTxn.put("ExRate",new Double(dblExRate));
                daMapTxn.put("dhExep", dhExep);
                String strDefGLModule = (String)daMapParams.get("Module");
                String strDefGLScheme = (String)daMapParams.get("Scheme");
                String strDefGLAccountNo = (String)daMapParams.get("AccountNo");

                // Without direct vouching, the account debit carries this "To:" text, and
                // Particulars is switched to the "By:" text before the GL credit. The two calls
                // must stay in that order.
                daMapTxn.put("Particulars", "To: " + strChargeDescription + " " + strDefGLModule+"/"+strDefGLScheme+"/"+strDefGLAccountNo);
                if(bdirectVouch){
                    if(strTxnMode.equalsIgnoreCase("transfer"))
                    {
                        String  strGLModule = (String)htblAcctDetails.get("Module");
                        String  strGLScheme = (String)htblAcctDetails.get("Scheme");
                        String  strGLAccountNo = (String)htblAcctDetails.get("AccountNo");
                        daMapTxn.put("Particulars", "By: " + strChargeDescription + " "
                                + strGLModule+"/"+strGLScheme+"/"+strGLAccountNo);
                        objTxnGen.generateTransferCredit(htblAcctDetails,daMapParams, daMapTxn,strUserCode);
                        dblPaybleAmount +=dblEarlyClosureCharges;
                    }
                    else
                    {
                        Hashtable htblCashTransfer= new Hashtable();
                        htblCashTransfer.put("TransBatchNo" , new Long(lngTxnBatchNo));
                        htblCashTransfer.put("BatchNo",new Long(lngCashBatchNo));
                        htblCashTransfer.put("PayableAmount",new Double(dblEarlyClosureCharges));
                        htblCashTransfer.put("InstrumentCode","C");
                        htblCashTransfer.put("TokenNo",new Long(longToken));
                        htblCashTransfer.put("ExRate",new Double(dblExRate));
                        htblCashTransfer.put("dhExep", dhExep);
                        htblCashTransfer.put("ParticularsForLoanSettle","By: Early Closure");
                        objTxnGen.postCashClosure(htblAcctDetails, daMapParams, htblCashTransfer, strUserCode);
                        dblPaybleAmount +=dblEarlyClosureCharges;
                    }
                }
                else
                {
                    objTxnGen.postInterestDebit(htblAcctDetails,htblAcctDetails,daMapTxn,strUserCode);//Debiting the module,scheme and accno

                    String  strGLModule = (String)htblAcctDetails.get("Module");
                    String  strGLScheme = (String)htblAcctDetails.get("Scheme");
                    String  strGLAccountNo = (String)htblAcctDetails.get("AccountNo");
                    daMapTxn.put("Particulars", "By: " + strChargeDescription + " " + strGLModule+"/"+strGLScheme+"/"+strGLAccountNo);

                    objTxnGen.generateTransferCredit(htblAcctDetails,
                        daMapParams,//crediting the charge GL
                        daMapTxn,strUserCode);
                }
                // These keys are overwritten by each charge block, so each
                // insertEarlyClosureDetails call records only its own charge. ChargeCode is always
                // empty.
                htblAcctDetails.put("CalAmount", new Double(dblCalEarlyClosureCharges));
                htblAcctDetails.put("ChargesAmount", new Double(dblEarlyClosureCharges));
                htblAcctDetails.put("ChargeDesc", new String("EARLYCLOSURECHARGES"));
                String strChargeCode = "";
                htblAcctDetails.put("ChargeCode", strChargeCode);
                htblAcctDetails.put("WaiverReason",strWaiverReason);
                daMapParams.remove("Module");
                daMapParams.remove("Scheme");
                daMapParams.remove("AccountNo");
                daMapParams.remove("AccountISN");
                daMapParams.put("Module",strModule);
                daMapParams.put("Scheme",strScheme);
                daMapParams.put("AccountNo",strAccountNo);
                daMapParams.put("AccountISN", new Long(lngAccountISN));
                insertEarlyClosureDetails(htblAcctDetails);
            }//checking for early closure charges

            if(dblCommitCharges > 0) {
                if(lngTxnBatchNo==0 && (bdirectVouch?(!bdirectVouch?true:(bdirectVouch && strTxnMode.equalsIgnoreCase("transfer"))):true))
                {
                //Generate TransBatchNo
                    lngTxnBatchNo = createTransferHeader(htblAcctDetails,strUserCode);
                }
                if(lngCashBatchNo==0 && strTxnMode.equalsIgnoreCase("cash"))
                    lngCashBatchNo = createCashHeader(htblAcctDetails, strUserCode,longToken);

                String strChargeDescription = new String("COMMITMENTCHARGES");

                //Checking Corresponding Scheme For modules in ChargeGL
                int intQuery = 9343;
                Vector vecColumns = new Vector();
                Vector vecFields = new Vector();
                vecColumns.addElement("String");
                vecColumns.addElement("String");
                vecColumns.addElement("String");
                vecColumns.addElement("String");
                vecColumns.addElement("String");

                vecFields.addElement(strBank);
                vecFields.addElement(strBranch);
                vecFields.addElement(strModule);
                vecFields.addElement(strScheme);
                vecFields.addElement(strChargeDescription);

                RowSet rsDefChargeGL = DC.getRowSet(intQuery, vecColumns, vecFields);

                rsDefChargeGL.beforeFirst();
                if (!rsDefChargeGL.next()) {
                    throw new Exception("Commitment Charges not defined in ChargeGL");
                }
                rsDefChargeGL.beforeFirst();
                rsDefChargeGL.next(); //if record, set to first
                daMapParams = new Hashtable();
                daMapParams.put("Bank",strBank);
                daMapParams.put("Branch",strBranch);
                daMapParams.put("Module",rsDefChargeGL.getString("CHARGEGLMODULE"));
                daMapParams.put("Scheme",rsDefChargeGL.getString("CHARGEGLSCHEME"));
                daMapParams.put("AccountNo",rsDefChargeGL.getString("CHARGEGLACCTNO"));
                daMapParams.put("AccountISN", new Long(rsDefChargeGL.getLong("CHARGEGLACCTISN")));

                System.out.println("htblParam ++++ "+daMapParams);

                //Putting details into the hashtable for processing
                daMapTxn    =   new Hashtable();
                daMapTxn.put("TransBatchNo",new Long(lngTxnBatchNo));
                daMapTxn.put("InterestAmount",new Double(dblCommitCharges));
                daMapTxn.put("ExRate",new Double(dblExRate));
                daMapTxn.put("dhExep", dhExep);
                String strDefGLModule = (String)daMapParams.get("Module");
                String strDefGLScheme = (String)daMapParams.get("Scheme");
                String strDefGLAccountNo = (String)daMapParams.get("AccountNo");

                daMapTxn.put("Particulars", "To: " + strChargeDescription + " " + strDefGLModule+"/"+strDefGLScheme+"/"+strDefGLAccountNo);
                if(bdirectVouch){
                    if(strTxnMode.equalsIgnoreCase("transfer"))
                    {
                        String  strGLModule = (String)htblAcctDetails.get("Module");
                        String  strGLScheme = (String)htblAcctDetails.get("Scheme");
                        String  strGLAccountNo = (String)htblAcctDetails.get("AccountNo");
                        daMapTxn.put("Particulars", "By: " + strChargeDescription + " "
                                + strGLModule+"/"+strGLScheme+"/"+strGLAccountNo);
                        objTxnGen.generateTransferCredit(htblAcctDetails,daMapParams, daMapTxn,strUserCode);
                        dblPaybleAmount +=dblCommitCharges;
                    }
                    else
                    {
                        Hashtable htblCashTransfer= new Hashtable();
                        htblCashTransfer.put("TransBatchNo" , new Long(lngTxnBatchNo));
                        htblCashTransfer.put("BatchNo",new Long(lngCashBatchNo));
                        htblCashTransfer.put("PayableAmount",new Double(dblCommitCharges));
                        htblCashTransfer.put("InstrumentCode","C");
                        htblCashTransfer.put("TokenNo",new Long(longToken));
                        htblCashTransfer.put("ExRate",new Double(dblExRate));
                        htblCashTransfer.put("dhExep", dhExep);
                        htblCashTransfer.put("ParticularsForLoanSettle","By: Commitment Charges");
                        objTxnGen.postCashClosure(htblAcctDetails, daMapParams, htblCashTransfer, strUserCode);
                        dblPaybleAmount +=dblCommitCharges;
                    }
                }
                else
                {
                    objTxnGen.postInterestDebit(htblAcctDetails,htblAcctDetails,daMapTxn,strUserCode);//Debiting the module,scheme and accno

                    String  strGLModule = (String)htblAcctDetails.get("Module");
                    String  strGLScheme = (String)htblAcctDetails.get("Scheme");
                    String  strGLAccountNo = (String)htblAcctDetails.get("AccountNo");
                    daMapTxn.put("Particulars", "By: " + strChargeDescription + " " + strGLModule+"/"+strGLScheme+"/"+strGLAccountNo);

                    objTxnGen.generateTransferCredit(htblAcctDetails,
                        daMapParams,//crediting the charge GL
                        daMapTxn,strUserCode);
                }
                htblAcctDetails.put("CalAmount", new Double(dblCalCommitCharges));
                htblAcctDetails.put("ChargesAmount", new Double(dblCommitCharges));
                htblAcctDetails.put("ChargeDesc", new String("COMMITMENTCHARGES"));
                String strChargeCode = "";
                htblAcctDetails.put("ChargeCode", strChargeCode);
                htblAcctDetails.put("WaiverReason",strWaiverReason);
                daMapParams.remove("Module");
                daMapParams.remove("Scheme");
                daMapParams.remove("AccountNo");
                daMapParams.remove("AccountISN");
                daMapParams.put("Module",strModule);
                daMapParams.put("Scheme",strScheme);
                daMapParams.put("AccountNo",strAccountNo);
                daMapParams.put("AccountISN", new Long(lngAccountISN));
                insertEarlyClosureDetails(htblAcctDetails);
            }//checking for commitment charges

            if(dblOtherCharges > 0) {
                if(lngTxnBatchNo==0 && (bdirectVouch?(!bdirectVouch?true:(bdirectVouch && strTxnMode.equalsIgnoreCase("transfer"))):true))
                {
                //Generate TransBatchNo
                    lngTxnBatchNo = createTransferHeader(htblAcctDetails,strUserCode);
                }
                if(lngCashBatchNo==0 && strTxnMode.equalsIgnoreCase("cash"))
                    lngCashBatchNo = createCashHeader(htblAcctDetails, strUserCode,longToken);

                String strChargeDescription = new String("OTHERCHARGES");

                //Checking Corresponding Scheme For modules in ChargeGL
                int intQuery = 9343;
                Vector vecColumns = new Vector();
                Vector vecFields = new Vector();
                vecColumns.addElement("String");
                vecColumns.addElement("String");
                vecColumns.addElement("String");
                vecColumns.addElement("String");
                vecColumns.addElement("String");

                vecFields.addElement(strBank);
                vecFields.addElement(strBranch);
                vecFields.addElement(strModule);
                vecFields.addElement(strScheme);
                vecFields.addElement(strChargeDescription);

                RowSet rsDefChargeGL = DC.getRowSet(intQuery, vecColumns, vecFields);

                rsDefChargeGL.beforeFirst();
                if (!rsDefChargeGL.next()) {
                    throw new Exception("Other Charges not defined in ChargeGL");
                }
                rsDefChargeGL.beforeFirst();
                rsDefChargeGL.next(); //if record, set to first
                System.out.println("Inside gap region");
                daMapParams = new Hashtable();
                daMapParams.put("Bank",strBank);
                daMapParams.put("Branch",strBranch);
                daMapParams.put("Module",rsDefChargeGL.getString("CHARGEGLMODULE"));
                daMapParams.put("Scheme",rsDefChargeGL.getString("CHARGEGLSCHEME"));
                daMapParams.put("AccountNo",rsDefChargeGL.getString("CHARGEGLACCTNO"));
                daMapParams.put("AccountISN", new Long(rsDefChargeGL.getLong("CHARGEGLACCTISN")));

                System.out.println("htblParam ++++ "+daMapParams);

                //Putting details into the hashtable for processing
                daMapTxn    =   new Hashtable();
                daMapTxn.put("TransBatchNo",new Long(lngTxnBatchNo));
                daMapTxn.put("InterestAmount",new Double(dblOtherCharges));
                daMapTxn.put("ExRate",new Double(dblExRate));
                daMapTxn.put("dhExep", dhExep);
                if(bdirectVouch){
                    if(strTxnMode.equalsIgnoreCase("transfer"))
                    {
                        String  strGLModule = (String)htblAcctDetails.get("Module");
                        String  strGLScheme = (String)htblAcctDetails.get("Scheme");
                        String  strGLAccountNo = (String)htblAcctDetails.get("AccountNo");
                        daMapTxn.put("Particulars", "By: " + strChargeDescription + " "
                                + strGLModule+"/"+strGLScheme+"/"+strGLAccountNo);
                        objTxnGen.generateTransferCredit(htblAcctDetails,daMapParams, daMapTxn,strUserCode);
                        dblPaybleAmount +=dblOtherCharges;
                    }
                    else
                    {
                        Hashtable htblCashTransfer= new Hashtable();
                        htblCashTransfer.put("TransBatchNo" , new Long(lngTxnBatchNo));
                        htblCashTransfer.put("BatchNo",new Long(lngCashBatchNo));
                        htblCashTransfer.put("PayableAmount",new Double(dblOtherCharges));
                        htblCashTransfer.put("InstrumentCode","C");
                        htblCashTransfer.put("TokenNo",new Long(longToken));
                        htblCashTransfer.put("ExRate",new Double(dblExRate));
                        htblCashTransfer.put("dhExep", dhExep);
                        htblCashTransfer.put("ParticularsForLoanSettle","By: Other Charges");
                        objTxnGen.postCashClosure(htblAcctDetails, daMapParams, htblCashTransfer, strUserCode);
                        dblPaybleAmount +=dblOtherCharges;
                    }
                }
                else
                {
                    String strDefGLModule = (String)daMapParams.get("Module");
                    String strDefGLScheme = (String)daMapParams.get("Scheme");
                    String strDefGLAccountNo = (String)daMapParams.get("AccountNo");

                    daMapTxn.put("Particulars", "To: " + strChargeDescription + " " +
                        strDefGLModule + "/" + strDefGLScheme + "/" + strDefGLAccountNo);
                    objTxnGen.postInterestDebit(htblAcctDetails,htblAcctDetails,daMapTxn,strUserCode);//Debiting the module,scheme and accno

                    String  strGLModule = (String)htblAcctDetails.get("Module");
                    String  strGLScheme = (String)htblAcctDetails.get("Scheme");
                    String  strGLAccountNo = (String)htblAcctDetails.get("AccountNo");

                    daMapTxn.put("Particulars", "By: " + strChargeDescription + " " + strGLModule+"/"+strGLScheme+"/"+strGLAccountNo);

                    objTxnGen.generateTransferCredit(htblAcctDetails,
                        daMapParams,//crediting the charge GL
                        daMapTxn,strUserCode);
                }
                htblAcctDetails.put("CalAmount", new Double(dblCalOtherCharges));
                htblAcctDetails.put("ChargesAmount", new Double(dblOtherCharges));
                htblAcctDetails.put("ChargeDesc", new String("OTHERCHARGES"));
                String strChargeCode = "";
                htblAcctDetails.put("ChargeCode", strChargeCode);
                htblAcctDetails.put("WaiverReason",strWaiverReason);
                daMapParams.remove("Module");
                daMapParams.remove("Scheme");
                daMapParams.remove("AccountNo");
                daMapParams.remove("AccountISN");
                daMapParams.put("Module",strModule);
                daMapParams.put("Scheme",strScheme);
                daMapParams.put("AccountNo",strAccountNo);
                daMapParams.put("AccountISN", new Long(lngAccountISN));
                insertEarlyClosureDetails(htblAcctDetails);
            }//checking for other charges

            if(dblMinBal > 0) {
                if(lngTxnBatchNo==0 && (bdirectVouch?(!bdirectVouch?true:(bdirectVouch && strTxnMode.equalsIgnoreCase("transfer"))):true))
                {
                //Generate TransBatchNo
                    lngTxnBatchNo = createTransferHeader(htblAcctDetails,strUserCode);
                }
                if(lngCashBatchNo==0 && strTxnMode.equalsIgnoreCase("cash"))
                    lngCashBatchNo = createCashHeader(htblAcctDetails, strUserCode,longToken);

                String strChargeDescription = new String("MINBALCHARGES");

                //Checking Corresponding Scheme For modules in ChargeGL
                int intQuery = 9343;
                Vector vecColumns = new Vector();
                Vector vecFields = new Vector();
                vecColumns.addElement("String");
                vecColumns.addElement("String");
                vecColumns.addElement("String");
                vecColumns.addElement("String");
                vecColumns.addElement("String");

                vecFields.addElement(strBank);
                vecFields.addElement(strBranch);
                vecFields.addElement(strModule);
                vecFields.addElement(strScheme);
                vecFields.addElement(strChargeDescription);

                RowSet rsDefChargeGL = DC.getRowSet(intQuery, vecColumns, vecFields);

                rsDefChargeGL.beforeFirst();
                if (!rsDefChargeGL.next()) {
                    throw new Exception("Minimum Balance Charges not defined in ChargeGL");
                }
                rsDefChargeGL.beforeFirst();
                rsDefChargeGL.next(); //if record, set to first
                System.out.println("Inside gap region");
                daMapParams = new Hashtable();
                daMapParams.put("Bank",strBank);
                daMapParams.put("Branch",strBranch);
                daMapParams.put("Module",rsDefChargeGL.getString("CHARGEGLMODULE"));
                daMapParams.put("Scheme",rsDefChargeGL.getString("CHARGEGLSCHEME"));
                daMapParams.put("AccountNo",rsDefChargeGL.getString("CHARGEGLACCTNO"));
                daMapParams.put("AccountISN", new Long(rsDefChargeGL.getLong("CHARGEGLACCTISN")));

                System.out.println("htblParam ++++ "+daMapParams);

                //Putting details into the hashtable for processing
                daMapTxn    =   new Hashtable();
                daMapTxn.put("TransBatchNo",new Long(lngTxnBatchNo));
                daMapTxn.put("InterestAmount",new Double(dblMinBal));
                daMapTxn.put("ExRate",new Double(dblExRate));
                daMapTxn.put("dhExep", dhExep);
                if(bdirectVouch){
                    if(strTxnMode.equalsIgnoreCase("transfer"))
                    {
                        String  strGLModule = (String)htblAcctDetails.get("Module");
                        String  strGLScheme = (String)htblAcctDetails.get("Scheme");
                        String  strGLAccountNo = (String)htblAcctDetails.get("AccountNo");
                        daMapTxn.put("Particulars", "By: " + strChargeDescription + " "
                                + strGLModule+"/"+strGLScheme+"/"+strGLAccountNo);
                        objTxnGen.generateTransferCredit(htblAcctDetails,daMapParams, daMapTxn,strUserCode);
                        dblPaybleAmount +=dblMinBal;
                    }
                    else
                    {
                        Hashtable htblCashTransfer= new Hashtable();
                        htblCashTransfer.put("TransBatchNo" , new Long(lngTxnBatchNo));
                        htblCashTransfer.put("BatchNo",new Long(lngCashBatchNo));
                        htblCashTransfer.put("PayableAmount",new Double(dblMinBal));
                        htblCashTransfer.put("InstrumentCode","C");
                        htblCashTransfer.put("TokenNo",new Long(longToken));
                        htblCashTransfer.put("ExRate",new Double(dblExRate));
                        htblCashTransfer.put("dhExep", dhExep);
                        htblCashTransfer.put("ParticularsForLoanSettle","By: MinBalance Charges");
                        objTxnGen.postCashClosure(htblAcctDetails, daMapParams, htblCashTransfer, strUserCode);
                        dblPaybleAmount +=dblMinBal;
                    }
                }
                else
                {
                    String strDefGLModule = (String)daMapParams.get("Module");
                    String strDefGLScheme = (String)daMapParams.get("Scheme");
                    String strDefGLAccountNo = (String)daMapParams.get("AccountNo");

                    daMapTxn.put("Particulars", "To: " + strChargeDescription + " " +
                        strDefGLModule + "/" + strDefGLScheme + "/" + strDefGLAccountNo);
                    objTxnGen.postInterestDebit(htblAcctDetails,htblAcctDetails,daMapTxn,strUserCode);//Debiting the module,scheme and accno

                    String  strGLModule = (String)htblAcctDetails.get("Module");
                    String  strGLScheme = (String)htblAcctDetails.get("Scheme");
                    String  strGLAccountNo = (String)htblAcctDetails.get("AccountNo");
                    daMapTxn.put("Particulars", "By: " + strChargeDescription + " " + strGLModule+"/"+strGLScheme+"/"+strGLAccountNo);

                    objTxnGen.generateTransferCredit(htblAcctDetails,
                        daMapParams,//crediting the charge GL
                        daMapTxn,strUserCode);
                }
                htblAcctDetails.put("CalAmount", new Double(dblCalMinBal));
                htblAcctDetails.put("ChargesAmount", new Double(dblMinBal));
                htblAcctDetails.put("ChargeDesc", new String("MINBALCHARGES"));
                String strChargeCode = "";
                htblAcctDetails.put("ChargeCode", strChargeCode);
                htblAcctDetails.put("WaiverReason",strWaiverReason);
                daMapParams.remove("Module");
                daMapParams.remove("Scheme");
                daMapParams.remove("AccountNo");
                daMapParams.remove("AccountISN");
                daMapParams.put("Module",strModule);
                daMapParams.put("Scheme",strScheme);
                daMapParams.put("AccountNo",strAccountNo);
                daMapParams.put("AccountISN", new Long(lngAccountISN));
                insertEarlyClosureDetails(htblAcctDetails);
            }//checking for minimum balance charges

            if(dblFolioCharges > 0) {
                if(lngTxnBatchNo==0 && (bdirectVouch?(!bdirectVouch?true:(bdirectVouch && strTxnMode.equalsIgnoreCase("transfer"))):true))
                {
                //Generate TransBatchNo
                    lngTxnBatchNo = createTransferHeader(htblAcctDetails,strUserCode);
                }
                if(lngCashBatchNo==0 && strTxnMode.equalsIgnoreCase("cash"))
                    lngCashBatchNo = createCashHeader(htblAcctDetails, strUserCode,longToken);

                String strChargeDescription = new String("FOLIOCHARGES");

                //Checking Corresponding Scheme For modules in ChargeGL
                int intQuery = 9343;
                Vector vecColumns = new Vector();
                Vector vecFields = new Vector();
                vecColumns.addElement("String");
                vecColumns.addElement("String");
                vecColumns.addElement("String");
                vecColumns.addElement("String");
                vecColumns.addElement("String");

                vecFields.addElement(strBank);
                vecFields.addElement(strBranch);
                vecFields.addElement(strModule);
                vecFields.addElement(strScheme);
                vecFields.addElement(strChargeDescription);

                RowSet rsDefChargeGL = DC.getRowSet(intQuery, vecColumns, vecFields);

                rsDefChargeGL.beforeFirst();
                if (!rsDefChargeGL.next()) {
                    throw new Exception("Folio Charges not defined in ChargeGL");
                }
                rsDefChargeGL.beforeFirst();
                rsDefChargeGL.next(); //if record, set to first
                daMapParams = new Hashtable();
                daMapParams.put("Bank",strBank);
                daMapParams.put("Branch",strBranch);
                daMapParams.put("Module",rsDefChargeGL.getString("CHARGEGLMODULE"));
                daMapParams.put("Scheme",rsDefChargeGL.getString("CHARGEGLSCHEME"));
                daMapParams.put("AccountNo",rsDefChargeGL.getString("CHARGEGLACCTNO"));
                daMapParams.put("AccountISN", new Long(rsDefChargeGL.getLong("CHARGEGLACCTISN")));

                //Putting details into the hashtable for processing
                daMapTxn    =   new Hashtable();
                daMapTxn.put("TransBatchNo",new Long(lngTxnBatchNo));
                daMapTxn.put("InterestAmount",new Double(dblFolioCharges));
                daMapTxn.put("ExRate",new Double(dblExRate));
                daMapTxn.put("dhExep", dhExep);
                if(bdirectVouch){
                    if(strTxnMode.equalsIgnoreCase("transfer"))
                    {
                        String  strGLModule = (String)htblAcctDetails.get("Module");
                        String  strGLScheme = (String)htblAcctDetails.get("Scheme");
                        String  strGLAccountNo = (String)htblAcctDetails.get("AccountNo");
                        daMapTxn.put("Particulars", "By: " + strChargeDescription + " "
                                + strGLModule+"/"+strGLScheme+"/"+strGLAccountNo);
                        objTxnGen.generateTransferCredit(htblAcctDetails,daMapParams, daMapTxn,strUserCode);
                        dblPaybleAmount +=dblFolioCharges;
                    }
                    else
                    {
                        Hashtable htblCashTransfer= new Hashtable();
                        htblCashTransfer.put("TransBatchNo" , new Long(lngTxnBatchNo));
                        htblCashTransfer.put("BatchNo",new Long(lngCashBatchNo));
                        htblCashTransfer.put("PayableAmount",new Double(dblFolioCharges));
                        htblCashTransfer.put("InstrumentCode","C");
                        htblCashTransfer.put("TokenNo",new Long(longToken));
                        htblCashTransfer.put("ExRate",new Double(dblExRate));
                        htblCashTransfer.put("dhExep", dhExep);
                        htblCashTransfer.put("ParticularsForLoanSettle","By: Folio Charges");
                        objTxnGen.postCashClosure(htblAcctDetails, daMapParams, htblCashTransfer, strUserCode);
                        dblPaybleAmount +=dblFolioCharges;
                    }
                }
                else
                {
                    String strDefGLModule = (String)daMapParams.get("Module");
                    String strDefGLScheme = (String)daMapParams.get("Scheme");
                    String strDefGLAccountNo = (String)daMapParams.get("AccountNo");

                    daMapTxn.put("Particulars", "To: " + strChargeDescription + " " +
                        strDefGLModule + "/" + strDefGLScheme + "/" + strDefGLAccountNo);
                    objTxnGen.postInterestDebit(htblAcctDetails,htblAcctDetails,daMapTxn,strUserCode);//Debiting the module,scheme and accno

                    String  strGLModule = (String)htblAcctDetails.get("Module");
                    String  strGLScheme = (String)htblAcctDetails.get("Scheme");
                    String  strGLAccountNo = (String)htblAcctDetails.get("AccountNo");
                    daMapTxn.put("Particulars", "By: " + strChargeDescription + " " + strGLModule+"/"+strGLScheme+"/"+strGLAccountNo);

                    objTxnGen.generateTransferCredit(htblAcctDetails,
                        daMapParams,//crediting the charge GL
                        daMapTxn,strUserCode);
                }
                htblAcctDetails.put("CalAmount", new Double(dblCalFolioCharges));
                htblAcctDetails.put("ChargesAmount", new Double(dblFolioCharges));
                htblAcctDetails.put("ChargeDesc", new String("FOLIOCHARGES"));
                String strChargeCode = "";
                htblAcctDetails.put("ChargeCode", strChargeCode);
                htblAcctDetails.put("WaiverReason",strWaiverReason);
                daMapParams.remove("Module");
                daMapParams.remove("Scheme");
                daMapParams.remove("AccountNo");
                daMapParams.remove("AccountISN");
                daMapParams.put("Module",strModule);
                daMapParams.put("Scheme",strScheme);
                daMapParams.put("AccountNo",strAccountNo);
                daMapParams.put("AccountISN", new Long(lngAccountISN));
                insertEarlyClosureDetails(htblAcctDetails);
            }//checking for folio charges

            // strCheckInterest and strUnch must be present. Only "true", in any case, runs the
            // loops.
            if(strCheckInterest.equalsIgnoreCase("true")) {
                for( int intIndexI = 0; intIndexI < vecIntTxnAccts.size(); intIndexI++) {

                    strLoanSettlement = "TRUE";
                    daMapCharges=(Hashtable)vecIntTxnAccts.get(intIndexI);
                    String strIntProdCode   =   (String)daMapCharges.get("strProductCodeProd");
                    long lngTxnIntGLISN     =   ((Long)daMapCharges.get("lngIntGLISN")).longValue();
                    String strIntGLModule   =   (String)daMapCharges.get("strIntGLModule");
                    String strIntGLScheme   =   (String)daMapCharges.get("strIntGLScheme");
                    String strIntGLAccountNo=   (String)daMapCharges.get("strIntGLAccountNo");
                    String strDebitCredit   =   (String)daMapCharges.get("strDebitCredit");
                    double dblTxnAmount  =   ((Double)daMapCharges.get("dblTotalInterestAmount")).doubleValue();
                    if(dblTxnAmount>0)
                    {
                        try{
                            getGL(htblAcctDetails, lngTxnIntGLISN);
                        }
                        catch(Exception e){
                           throw new Exception("No general Ledger Details found for Interest AT " + strBank + " and " + strBranch);
                        }

                        // In as-and-when mode the batch depends on the mode alone, not on direct
                        // vouching. Transfer mode opens a transfer batch and cash mode a cash
                        // batch.
                        if(strAsAndWhen.equalsIgnoreCase("A")){
                           if(strTxnMode.equalsIgnoreCase("transfer"))
                           {
                             if(lngTxnBatchNo==0)
                                {
                                //Generate TransBatchNo
                                lngTxnBatchNo = createTransferHeader(htblAcctDetails,strUserCode);
                                }
                            }
                            else if(strTxnMode.equalsIgnoreCase("cash"))
                            {
                               if(lngCashBatchNo==0)
                                {
                                // This value is overwritten only when this step opens the cash
                                // batch, so the cash header is made with the as-and-when amount.
                                // It is set again before the final cash posting.
                                htblAcctDetails.put("PayableAmtForIndicator",new Double(dblAmountForAsAndWhen));
                                lngCashBatchNo = createCashHeader(htblAcctDetails, strUserCode,longToken);
                                }
                            }
                        }
                        else if(lngTxnBatchNo==0 && (bdirectVouch?(!bdirectVouch?true:(bdirectVouch && strTxnMode.equalsIgnoreCase("transfer"))):true))
                        {
                        //Generate TransBatchNo
                            lngTxnBatchNo = createTransferHeader(htblAcctDetails,strUserCode);
                        }

                        if(lngCashBatchNo==0 && strTxnMode.equalsIgnoreCase("cash"))
                            lngCashBatchNo = createCashHeader(htblAcctDetails, strUserCode,longToken);

                        //Putting details into the hashtable for processing
                        System.out.println("lngTxnBatchNo 0000000 111111111 2222222 ================================>"+lngTxnBatchNo);
                        daMapTxn    =   new Hashtable();
                        daMapTxn.put("TransBatchNo",new Long(lngTxnBatchNo));
                        daMapTxn.put("InterestAmount",new Double(Math.abs(dblTxnAmount)));
                        daMapTxn.put("Particulars","By Trf:Int-" + strModule+"/"+strScheme+"/"+strTrimmedAccountNo);
                        daMapTxn.put("ExRate",new Double(dblExRate));
                        daMapTxn.put("dhExep", dhExep);
                        daMapParams     =   new Hashtable();
                        daMapParams.put("Bank",strBank);
                        daMapParams.put("Branch",strBranch);
                        daMapParams.put("Module",strIntGLModule);
                        daMapParams.put("Scheme",strIntGLScheme);
                        daMapParams.put("AccountNo",strIntGLAccountNo);
                        daMapParams.put("AccountISN",new Long(lngTxnIntGLISN));

                        // "D" and "C" are compared case-sensitively. Any other flag posts nothing
                        // for the row, although batches may already have been opened for it. "D"
                        // credits the interest GL; the account side is either posted here or added
                        // to the payable.
                        if(strDebitCredit.equals("D"))
                        {
                            // Remote keys are attached only to debit-side interest postings of a
                            // DLBL closing. strRemoteTrans is still "" at this point.
                            if(strDLBLClosing != null && !strDLBLClosing.equalsIgnoreCase("") && strDLBLClosing.equalsIgnoreCase("TRUE")){
                                daMapTxn.put("RemoteTxnId",remoteTransactionId);
                                daMapTxn.put("RemoteTransBranch1",strRemoteBranchDL);
                                daMapTxn.put("RemoteTransBranch",strBranch);
                                daMapTxn.put("remoteTrans",strRemoteTrans);
                                daMapTxn.put("DLBLClosing",strDLBLClosing);
                            }

                            // The payable is not raised here, because in as-and-when mode the
                            // closing amount comes from PayableAmountForAsAndWhen.
                            if(strAsAndWhen.equalsIgnoreCase("A"))
                            {
                                if(strTxnMode.equalsIgnoreCase("transfer"))
                                {
                                   daMapTxn.put("Particulars","By Trf:Int-" + strModule+"/"+strScheme+"/"+strTrimmedAccountNo);
                                   objTxnGen.generateTransferCredit(htblAcctDetails, daMapParams,
                                          daMapTxn,strUserCode);
                                }
                                else
                                {
                                    Hashtable htblCashTransfer= new Hashtable();
                                    htblCashTransfer.put("TransBatchNo" , new Long(lngTxnBatchNo));
                                    htblCashTransfer.put("BatchNo",new Long(lngCashBatchNo));
                                    htblCashTransfer.put("PayableAmount",new Double(dblTxnAmount));
                                    htblCashTransfer.put("InstrumentCode","C");
                                    htblCashTransfer.put("TokenNo",new Long(longToken));
                                    htblCashTransfer.put("ExRate",new Double(dblExRate));
                                    htblCashTransfer.put("dhExep", dhExep);
                                    htblCashTransfer.put("ParticularsForLoanSettle","By Cash:Int-" + strModule+"/"+strScheme+"/"+strTrimmedAccountNo);
                                    objTxnGen.postCashClosure(htblAcctDetails, daMapParams, htblCashTransfer, strUserCode);
                                }
                            }
                            else if(bdirectVouch){
                                if(strTxnMode.equalsIgnoreCase("transfer"))
                                {
                                    if(lngTxnBatchNo==0)
                                    {
                                    //Generate TransBatchNo
                                         lngTxnBatchNo = createTransferHeader(htblAcctDetails,strUserCode);
                                    }

                                   daMapTxn.put("Particulars","By Trf:Int-" + strModule+"/"+strScheme+"/"+strTrimmedAccountNo);
                                   objTxnGen.generateTransferCredit(htblAcctDetails, daMapParams, daMapTxn,strUserCode);
                                   dblPaybleAmount +=dblTxnAmount;
                                }
                                else
                                {
                                    Hashtable htblCashTransfer= new Hashtable();
                                    htblCashTransfer.put("TransBatchNo" , new Long(lngTxnBatchNo));
                                    htblCashTransfer.put("BatchNo",new Long(lngCashBatchNo));
                                    htblCashTransfer.put("PayableAmount",new Double(dblTxnAmount));
                                    htblCashTransfer.put("InstrumentCode","C");
                                    htblCashTransfer.put("TokenNo",new Long(longToken));
                                    htblCashTransfer.put("ExRate",new Double(dblExRate));
                                    htblCashTransfer.put("dhExep", dhExep);
                                    htblCashTransfer.put("ParticularsForLoanSettle","By Cash:Int-" + strModule+"/"+strScheme+"/"+strTrimmedAccountNo);
                                    objTxnGen.postCashClosure(htblAcctDetails, daMapParams, htblCashTransfer, strUserCode);
                                    dblPaybleAmount +=dblTxnAmount;
                                }
                            }
                            else{
                                // Without direct vouching, the GL credit is posted before the
                                // account debit, the reverse of the order used in the charge
                                // blocks.
                                daMapTxn.put("Particulars","By Trf:Int-" + strModule+"/"+strScheme+"/"+strTrimmedAccountNo);
                                objTxnGen.generateTransferCredit(htblAcctDetails, daMapParams, daMapTxn,strUserCode);
                                daMapTxn.put("Particulars","To Trf:Int-" + strModule+"/"+strScheme+"/"+strTrimmedAccountNo);
                                objTxnGen.postInterestDebit(htblAcctDetails,htblAcctDetails,daMapTxn,strUserCode);//Debiting the module,scheme and accno
                            }

                        }//end of DR

                        // This side debits the interest GL and credits the account. It ignores
                        // direct vouching and as-and-when mode and leaves the payable unchanged.
                        if(strDebitCredit.equals("C"))
                        {
                            daMapTxn.put("Particulars","To Trf:Int-" + strModule+"/"+strScheme+"/"+strTrimmedAccountNo);
                            objTxnGen.generateTransferDebit(htblAcctDetails, daMapParams, daMapTxn,strUserCode);
                            daMapTxn.put("Particulars","By Trf:Int-" + strModule+"/"+strScheme+"/"+strTrimmedAccountNo);
                            objTxnGen.postInterestCredit(htblAcctDetails,htblAcctDetails,daMapTxn,strUserCode);
                        }//end of CR
                    }//end of txnamt>0
                }// for closed
            }// outer if closed

            if(strUnchecked.equalsIgnoreCase("true")){
                for( int intIndexI = 0; intIndexI < vecUncheckedIntTxnAccts.size(); intIndexI++) {

                    strLoanSettlement = "TRUE";
                    daMapCharges = (Hashtable)vecUncheckedIntTxnAccts.get(intIndexI);
                    String strIntProdCode =   (String)daMapCharges.get("ProductCode");
                    long lngUncheckedTxnISN  =   ((Long)daMapCharges.get("GLISN")).longValue();
                    String strUIntGLModule   =   (String)daMapCharges.get("Module");
                    String strUIntGLScheme   =   (String)daMapCharges.get("Scheme");
                    String strUIntGLAcctNo   =   (String)daMapCharges.get("AccountNo");
                    String strUDebitCredit   =   (String)daMapCharges.get("DRCRFLAG");
                    double dblTxnAmount  =  ((Double)daMapCharges.get("InterestAmount")).doubleValue();

                    if(dblTxnAmount>0)
                    {
                        //checking for GLISN
                        try{
                            getGL(htblAcctDetails, lngUncheckedTxnISN);
                        }
                        catch(Exception e){
                           throw new Exception("No general Ledger Details found for Uncharge Interest AT " + strBank + " and " + strBranch);
                        }

                        if(strAsAndWhen.equalsIgnoreCase("A")){
                           if(strTxnMode.equalsIgnoreCase("transfer"))
                           {
                             if(lngTxnBatchNo==0)
                                {
                                //Generate TransBatchNo
                                lngTxnBatchNo = createTransferHeader(htblAcctDetails,strUserCode);
                                }
                            }
                            else if(strTxnMode.equalsIgnoreCase("cash"))
                            {
                               if(lngCashBatchNo==0)
                                {
                               lngCashBatchNo = createCashHeader(htblAcctDetails, strUserCode,longToken);
                                }
                            }
                        }
                        else if(lngTxnBatchNo==0 && (bdirectVouch?(!bdirectVouch?true:(bdirectVouch && strTxnMode.equalsIgnoreCase("transfer"))):true))
                        {
                        //Generate TransBatchNo
                            lngTxnBatchNo = createTransferHeader(htblAcctDetails,strUserCode);
                        }

                        if(lngCashBatchNo==0 && strTxnMode.equalsIgnoreCase("cash"))
                                lngCashBatchNo = createCashHeader(htblAcctDetails, strUserCode,longToken);

                        //Putting details into the hashtable for processing
                        daMapTxn    =   new Hashtable();
                        daMapTxn.put("TransBatchNo",new Long(lngTxnBatchNo));
                        daMapTxn.put("InterestAmount",new Double(dblTxnAmount));
                        daMapTxn.put("ExRate",new Double(dblExRate));
                        daMapTxn.put("dhExep", dhExep);
                        daMapParams     =   new Hashtable();
                        daMapParams.put("Bank",strBank);
                        daMapParams.put("Branch",strBranch);
                        daMapParams.put("Module",strUIntGLModule);
                        daMapParams.put("Scheme",strUIntGLScheme);
                        daMapParams.put("AccountNo",strUIntGLAcctNo);
                        daMapParams.put("AccountISN",new Long(lngUncheckedTxnISN));

                        if(strUDebitCredit.equals("D"))
                        {
                            if(strAsAndWhen.equalsIgnoreCase("A")){
                                if(strTxnMode.equalsIgnoreCase("transfer"))
                                {
                                    daMapTxn.put("Particulars","By Trf:UnchIntOn");
                                    objTxnGen.generateTransferCredit(htblAcctDetails, daMapParams, daMapTxn,strUserCode);
                                }
                                else
                                {
                                    Hashtable htblCashTransfer= new Hashtable();
                                    htblCashTransfer.put("TransBatchNo" , new Long(lngTxnBatchNo));
                                    htblCashTransfer.put("BatchNo",new Long(lngCashBatchNo));
                                    htblCashTransfer.put("PayableAmount",new Double(dblTxnAmount));
                                    htblCashTransfer.put("InstrumentCode","C");
                                    htblCashTransfer.put("TokenNo",new Long(longToken));
                                    htblCashTransfer.put("ExRate",new Double(dblExRate));
                                    htblCashTransfer.put("dhExep", dhExep);
                                    htblCashTransfer.put("ParticularsForLoanSettle","By Cash:Int-" + strModule+"/"+strScheme+"/"+strTrimmedAccountNo);
                                    objTxnGen.postCashClosure(htblAcctDetails, daMapParams, htblCashTransfer, strUserCode);
                                }
                            }
                            else if(bdirectVouch){
                                if(strTxnMode.equalsIgnoreCase("transfer"))
                                {
                                    daMapTxn.put("Particulars","By Trf:UnchIntOn");
                                    objTxnGen.generateTransferCredit(htblAcctDetails, daMapParams, daMapTxn,strUserCode);
                                    dblPaybleAmount +=dblTxnAmount;
                                }
                                else
                                {
                                    Hashtable htblCashTransfer= new Hashtable();
                                    htblCashTransfer.put("TransBatchNo" , new Long(lngTxnBatchNo));
                                    htblCashTransfer.put("BatchNo",new Long(lngCashBatchNo));
                                    htblCashTransfer.put("PayableAmount",new Double(dblTxnAmount));
                                    htblCashTransfer.put("InstrumentCode","C");
                                    htblCashTransfer.put("TokenNo",new Long(longToken));
                                    htblCashTransfer.put("ExRate",new Double(dblExRate));
                                    htblCashTransfer.put("dhExep", dhExep);
                                    htblCashTransfer.put("ParticularsForLoanSettle","By Trf:UnchIntOn");
                                    objTxnGen.postCashClosure(htblAcctDetails, daMapParams, htblCashTransfer, strUserCode);
                                    dblPaybleAmount +=dblTxnAmount;
                                }
                            }
                            else
                            {
                                daMapTxn.put("Particulars","ToTrf:UnchIntOn");
                                objTxnGen.postInterestDebit(htblAcctDetails,htblAcctDetails,daMapTxn,strUserCode);

                                daMapTxn.put("Particulars","By Trf:UnchIntOn");
                                objTxnGen.generateTransferCredit(htblAcctDetails, daMapParams, daMapTxn,strUserCode);
                            }//if else closure

                        }//end of DR

                        if(strUDebitCredit.equals("C"))
                        {
                            daMapTxn.put("Particulars","By Trf:UnchIntOn");
                            objTxnGen.postInterestCredit(htblAcctDetails,htblAcctDetails,daMapTxn,strUserCode);

                            daMapTxn.put("Particulars","To Trf:UnchIntOn");
                            objTxnGen.generateTransferDebit(htblAcctDetails, daMapParams, daMapTxn,strUserCode);
                        }//end of CR
                    }//end of txnamt>0
                }// for closed
            }// outer unch if closed

            // This flag is compared case-sensitively, unlike the others. Once it is "Y",
            // dblOIRIntBal, InterestHandleMethod, NPAClassCode (an Integer) and
            // CurrentIntAmtForOIR must all be present, whichever method applies.
            if(strOIRIntApply.equals("Y")){

              double dblOIRIntBal = ((Double)htblParams.get("dblOIRIntBal")).doubleValue();
              String strInterestHandleMethod = (String)htblOIRTable.get("InterestHandleMethod");
              int intNpaClassCode = ((Integer)htblOIRTable.get("NPAClassCode")).intValue();
              double dblCurrentIntAmtForOir = ((Double)htblOIRTable.get("CurrentIntAmtForOIR")).doubleValue();

              // Method "04" with an NPA class above 1 credits OIR, debits NPA adjustment and
              // credits the GL head. With class 1 or below, it credits OIR and sets the account
              // against it. "06" moves CurrentIntAmtForOIR from OIR to NPA adjustment without
              // touching the payable. Any other method follows the three-leg pattern, and "07"
              // first splits the balance.
              if(strInterestHandleMethod.equalsIgnoreCase("04")){
                    if(intNpaClassCode>1){
                        if(dblOIRIntBal > 0.0){
                            if(lngTxnBatchNo==0 && (bdirectVouch?(!bdirectVouch?true:(bdirectVouch && strTxnMode.equalsIgnoreCase("transfer"))):true))
                            {
                                    lngTxnBatchNo = createTransferHeader(htblAcctDetails,strUserCode);
                            }
                            if(lngCashBatchNo==0 && strTxnMode.equalsIgnoreCase("cash"))
                               lngCashBatchNo = createCashHeader(htblAcctDetails, strUserCode,longToken);

                            daMapTxn    =   new Hashtable();
                            daMapTxn.put("TransBatchNo",new Long(lngTxnBatchNo));
                            daMapTxn.put("InterestAmount",new Double(dblOIRIntBal));
                            daMapTxn.put("ExRate",new Double(dblExRate));
                            daMapTxn.put("dhExep", dhExep);
                            daMapParams = new Hashtable();

                            daMapParams.put("Bank",strBank);
                            daMapParams.put("Branch",strBranch);
                            daMapParams.put("Module",htblOIRTable.get("OIRMODULE"));
                            daMapParams.put("Scheme",htblOIRTable.get("OIRSCHEME"));
                            daMapParams.put("AccountNo",htblOIRTable.get("OIRACCOUNTNO"));
                            daMapParams.put("AccountISN",htblOIRTable.get("OIRACCOUNTISN"));
                            String strPartys = "By Party's A/c No-" + strModule+"/"+strScheme+"/"+strTrimmedAccountNo+"/"+lngAccountISN;
                            // The prefix "By Party's A/c No-" is 18 characters long, which leaves
                            // 27 for module/scheme/account/ISN. A longer tail is cut from the end,
                            // so the ISN is lost first.
                            if(strPartys.length()>=45)
                              strPartys = strPartys.substring(0,45);

                            daMapTxn.put("Particulars",strPartys);
                            objTxnGen.generateTransferCredit(htblAcctDetails, daMapParams, daMapTxn,strUserCode);

                            daMapParams = new Hashtable();

                            daMapParams.put("Bank",strBank);
                            daMapParams.put("Branch",strBranch);
                            daMapParams.put("Module",htblOIRTable.get("NPAADJMODULE"));
                            daMapParams.put("Scheme",htblOIRTable.get("NPAADJSCHEME"));
                            daMapParams.put("AccountNo",htblOIRTable.get("NPAADJACCNO"));
                            daMapParams.put("AccountISN",htblOIRTable.get("NPAADJGLISN"));
                            String strToPartys = "To Party's A/c No-" + strModule+"/"+strScheme+"/"+strTrimmedAccountNo+"/"+lngAccountISN;
                            if(strToPartys.length()>=45)
                              strToPartys = strToPartys.substring(0,45);

                            daMapTxn.put("Particulars",strToPartys);
                            objTxnGen.generateTransferDebit(htblAcctDetails, daMapParams, daMapTxn,strUserCode);

                            daMapParams = new Hashtable();

                            daMapParams.put("Bank",htblOIRTable.get("GLHeadBank"));
                            daMapParams.put("Branch",htblOIRTable.get("GLHeadBranch"));
                            daMapParams.put("Module",htblOIRTable.get("GLHeadModule"));
                            daMapParams.put("Scheme",htblOIRTable.get("GLHeadScheme"));
                            daMapParams.put("AccountNo",htblOIRTable.get("GLHeadAcctNo"));
                            daMapParams.put("AccountISN",htblOIRTable.get("GLHeadAcctISN"));

                            if(bdirectVouch){
                                if(strTxnMode.equalsIgnoreCase("transfer"))
                                {
                                    daMapTxn.put("Particulars",strPartys);
                                    daMapTxn.put("TL","C");
                                    objTxnGen.generateTransferCredit(htblAcctDetails,daMapParams, daMapTxn,strUserCode);
                                    dblPaybleAmount += dblOIRIntBal;
                                }
                                else
                                {
                                    Hashtable htblCashTransfer = new Hashtable();
                                    htblCashTransfer.put("TransBatchNo" , new Long(lngTxnBatchNo));
                                    htblCashTransfer.put("BatchNo",new Long(lngCashBatchNo));
                                    htblCashTransfer.put("PayableAmount",new Double(dblOIRIntBal));
                                    htblCashTransfer.put("InstrumentCode","C");
                                    htblCashTransfer.put("TokenNo",new Long(longToken));
                                    htblCashTransfer.put("ExRate",new Double(dblExRate));
                                    htblCashTransfer.put("dhExep", dhExep);
                                    htblCashTransfer.put("ParticularsForLoanSettle",strPartys);
                                    objTxnGen.postCashClosure(htblAcctDetails, daMapParams, htblCashTransfer, strUserCode);
                                    dblPaybleAmount += dblOIRIntBal;
                                }
                            }
                            else
                            {
                                daMapTxn.put("Particulars","To Interest");
                                // daMapTxn is shared by the legs, so TL is set before each call.
                                // It is "OIR" for the account debit, then set back to "C" so the
                                // GL head credit does not carry "OIR".
                                daMapTxn.put("TL","OIR");
                                objTxnGen.postInterestDebit(htblAcctDetails,htblAcctDetails,daMapTxn,strUserCode);//Debiting the module,scheme and accno
                                daMapTxn.put("Particulars",strPartys);
                                daMapTxn.put("TL","C");
                                objTxnGen.generateTransferCredit(htblAcctDetails,//crediting the GL head
                                    daMapParams,daMapTxn,strUserCode);
                            }
                        }
                    }
                    else{
                        if(dblOIRIntBal > 0.0){
                            if(lngTxnBatchNo==0 && (bdirectVouch?(!bdirectVouch?true:(bdirectVouch && strTxnMode.equalsIgnoreCase("transfer"))):true))
                            {
                            //Generate TransBatchNo
                                lngTxnBatchNo = createTransferHeader(htblAcctDetails,strUserCode);
                            }
                            if(lngCashBatchNo==0 && strTxnMode.equalsIgnoreCase("cash"))
                               lngCashBatchNo = createCashHeader(htblAcctDetails, strUserCode,longToken);

                            daMapTxn    =   new Hashtable();
                            daMapTxn.put("TransBatchNo",new Long(lngTxnBatchNo));
                            daMapTxn.put("InterestAmount",new Double(dblOIRIntBal));
                            daMapTxn.put("ExRate",new Double(dblExRate));
                            daMapTxn.put("dhExep", dhExep);

                            daMapParams = new Hashtable();

                            daMapParams.put("Bank",strBank);
                            daMapParams.put("Branch",strBranch);
                            daMapParams.put("Module",htblOIRTable.get("OIRMODULE"));
                            daMapParams.put("Scheme",htblOIRTable.get("OIRSCHEME"));
                            daMapParams.put("AccountNo",htblOIRTable.get("OIRACCOUNTNO"));
                            daMapParams.put("AccountISN",htblOIRTable.get("OIRACCOUNTISN"));

                            String strPartys = "By Party's A/c No-" + strModule+"/"+strScheme+"/"+strTrimmedAccountNo+"/"+lngAccountISN;
                            if(strPartys.length()>=45)
                                strPartys = strPartys.substring(0,45);

                            if(bdirectVouch){
                                if(strTxnMode.equalsIgnoreCase("transfer"))
                                {
                                    daMapTxn.put("Particulars", strPartys);
                                    objTxnGen.generateTransferCredit(htblAcctDetails, daMapParams, daMapTxn,strUserCode);
                                    dblPaybleAmount += dblOIRIntBal;
                                }
                                else
                                {
                                    Hashtable htblCashTransfer = new Hashtable();
                                    htblCashTransfer.put("TransBatchNo" , new Long(lngTxnBatchNo));
                                    htblCashTransfer.put("BatchNo",new Long(lngCashBatchNo));
                                    htblCashTransfer.put("PayableAmount",new Double(dblOIRIntBal));
                                    htblCashTransfer.put("InstrumentCode","C");
                                    htblCashTransfer.put("TokenNo",new Long(longToken));
                                    htblCashTransfer.put("ExRate",new Double(dblExRate));
                                    htblCashTransfer.put("dhExep", dhExep);
                                    htblCashTransfer.put("ParticularsForLoanSettle",strPartys);
                                    objTxnGen.postCashClosure(htblAcctDetails, daMapParams, htblCashTransfer, strUserCode);
                                    dblPaybleAmount += dblOIRIntBal;
                                }
                            }
                            else
                            {
                                daMapTxn.put("Particulars", strPartys);
                                objTxnGen.generateTransferCredit(htblAcctDetails, daMapParams, daMapTxn,strUserCode);

                                daMapTxn.put("Particulars","To Interest");
                                daMapTxn.put("TL","OIR");
                                objTxnGen.postInterestDebit(htblAcctDetails,htblAcctDetails,daMapTxn,strUserCode);//Debiting the module,scheme and accno
                            }
                        }
                    }
              }
              else if(strInterestHandleMethod.equalsIgnoreCase("06")){

                    if(dblCurrentIntAmtForOir>0.0){
                        // A transfer batch is opened whatever the mode or direct vouching, because
                        // both legs here are transfers.
                        if(lngTxnBatchNo==0)
                        {
                        //Generate TransBatchNo
                            lngTxnBatchNo = createTransferHeader(htblAcctDetails,strUserCode);
                        }
                        if(lngCashBatchNo==0 && strTxnMode.equalsIgnoreCase("cash"))
                            lngCashBatchNo = createCashHeader(htblAcctDetails, strUserCode,longToken);

                        daMapTxn    =   new Hashtable();
                        daMapTxn.put("TransBatchNo",new Long(lngTxnBatchNo));
                        daMapTxn.put("InterestAmount",new Double(dblCurrentIntAmtForOir));
                        daMapTxn.put("ExRate",new Double(dblExRate));
                        daMapTxn.put("dhExep", dhExep);
                        daMapParams = new Hashtable();

                        daMapParams.put("Bank",strBank);
                        daMapParams.put("Branch",strBranch);
                        daMapParams.put("Module",htblOIRTable.get("OIRMODULE"));
                        daMapParams.put("Scheme",htblOIRTable.get("OIRSCHEME"));
                        daMapParams.put("AccountNo",htblOIRTable.get("OIRACCOUNTNO"));
                        daMapParams.put("AccountISN",htblOIRTable.get("OIRACCOUNTISN"));

                        String strPartys = "To Party's A/c No-" + strModule+"/"+strScheme+"/"+strTrimmedAccountNo+"/"+lngAccountISN;

                        if(strPartys.length()>=45)
                            strPartys = strPartys.substring(0,45);

                        daMapTxn.put("Particulars",strPartys);
                        objTxnGen.generateTransferDebit(htblAcctDetails, daMapParams, daMapTxn,strUserCode);

                        daMapParams = new Hashtable();

                        daMapParams.put("Bank",strBank);
                        daMapParams.put("Branch",strBranch);
                        daMapParams.put("Module",htblOIRTable.get("NPAADJMODULE"));
                        daMapParams.put("Scheme",htblOIRTable.get("NPAADJSCHEME"));
                        daMapParams.put("AccountNo",htblOIRTable.get("NPAADJACCNO"));
                        daMapParams.put("AccountISN",htblOIRTable.get("NPAADJGLISN"));

                        strPartys = "By Party's A/c No-" + strModule+"/"+strScheme+"/"+strTrimmedAccountNo+"/"+lngAccountISN;
                        if(strPartys.length()>=45)
                          strPartys = strPartys.substring(0,45);
                        daMapTxn.put("Particulars",strPartys);
                        objTxnGen.generateTransferCredit(htblAcctDetails, daMapParams, daMapTxn,strUserCode);
                    }
              }
              else{
                    double dblOIRCrAmt = dblOIRIntBal;
                    double dblPenalAmt = 0.0;

                    if(strInterestHandleMethod.equalsIgnoreCase("07")){
                        // The normal part replaces the full balance for the OIR legs. The penal
                        // part is posted on its own to the penal OIR GL below.
                        Hashtable htblSplitInterest = calculateInterestSplit(htblAcctDetails , dblOIRIntBal);
                        dblPenalAmt =  ((Double)htblSplitInterest.get("PenalInterestAmount")).doubleValue();
                        dblOIRCrAmt =  ((Double)htblSplitInterest.get("NormalInterestAmount")).doubleValue();
                    }

                    if(dblOIRCrAmt > 0.0){

                        if(lngTxnBatchNo==0 && (bdirectVouch?(!bdirectVouch?true:(bdirectVouch && strTxnMode.equalsIgnoreCase("transfer"))):true))
                        {
                        //Generate TransBatchNo
                            lngTxnBatchNo = createTransferHeader(htblAcctDetails,strUserCode);
                        }
                        if(lngCashBatchNo==0 && strTxnMode.equalsIgnoreCase("cash"))
                            lngCashBatchNo = createCashHeader(htblAcctDetails, strUserCode,longToken);

                        daMapTxn    =   new Hashtable();
                        daMapTxn.put("TransBatchNo",new Long(lngTxnBatchNo));
                        daMapTxn.put("InterestAmount",new Double(dblOIRCrAmt));
                        daMapTxn.put("ExRate",new Double(dblExRate));
                        daMapTxn.put("dhExep", dhExep);
                        daMapParams = new Hashtable();

                        daMapParams.put("Bank",strBank);
                        daMapParams.put("Branch",strBranch);
                        daMapParams.put("Module",htblOIRTable.get("OIRMODULE"));
                        daMapParams.put("Scheme",htblOIRTable.get("OIRSCHEME"));
                        daMapParams.put("AccountNo",htblOIRTable.get("OIRACCOUNTNO"));
                        daMapParams.put("AccountISN",htblOIRTable.get("OIRACCOUNTISN"));

                        String strPartys = "By Party's A/c No-" + strModule+"/"+strScheme+"/"+strTrimmedAccountNo+"/"+lngAccountISN;

                        if(strPartys.length()>=45)
                            strPartys = strPartys.substring(0,45);

                        daMapTxn.put("Particulars",strPartys);
                        objTxnGen.generateTransferCredit(htblAcctDetails, daMapParams, daMapTxn,strUserCode);

                        daMapParams = new Hashtable();

                        daMapParams.put("Bank",strBank);
                        daMapParams.put("Branch",strBranch);
                        daMapParams.put("Module",htblOIRTable.get("NPAADJMODULE"));
                        daMapParams.put("Scheme",htblOIRTable.get("NPAADJSCHEME"));
                        daMapParams.put("AccountNo",htblOIRTable.get("NPAADJACCNO"));
                        daMapParams.put("AccountISN",htblOIRTable.get("NPAADJGLISN"));

                        String strToPartys = "To Party's A/c No-" + strModule+"/"+strScheme+"/"+strTrimmedAccountNo+"/"+lngAccountISN;

                        if(strToPartys.length()>=45)
                            strToPartys = strToPartys.substring(0,45);

                        daMapTxn.put("Particulars",strToPartys);
                        objTxnGen.generateTransferDebit(htblAcctDetails, daMapParams, daMapTxn,strUserCode);

                        daMapParams = new Hashtable();

                        daMapParams.put("Bank",htblOIRTable.get("GLHeadBank"));
                        daMapParams.put("Branch",htblOIRTable.get("GLHeadBranch"));
                        daMapParams.put("Module",htblOIRTable.get("GLHeadModule"));
                        daMapParams.put("Scheme",htblOIRTable.get("GLHeadScheme"));
                        daMapParams.put("AccountNo",htblOIRTable.get("GLHeadAcctNo"));
                        daMapParams.put("AccountISN",htblOIRTable.get("GLHeadAcctISN"));

                        if(bdirectVouch){
                            if(strTxnMode.equalsIgnoreCase("transfer"))
                            {
                                if(lngTxnBatchNo==0)
                                {
                                //Generate TransBatchNo
                                    lngTxnBatchNo = createTransferHeader(htblAcctDetails,strUserCode);
                                }

                                daMapTxn.put("Particulars",strPartys);
                                daMapTxn.put("TL","C");
                                objTxnGen.generateTransferCredit(htblAcctDetails,daMapParams, daMapTxn,strUserCode);
                                dblPaybleAmount += dblOIRCrAmt;
                            }
                            else
                            {
                                Hashtable htblCashTransfer= new Hashtable();
                                htblCashTransfer.put("TransBatchNo" , new Long(lngTxnBatchNo));
                                htblCashTransfer.put("BatchNo",new Long(lngCashBatchNo));
                                htblCashTransfer.put("PayableAmount",new Double(dblOIRCrAmt));
                                htblCashTransfer.put("InstrumentCode","C");
                                htblCashTransfer.put("TokenNo",new Long(longToken));
                                htblCashTransfer.put("ExRate",new Double(dblExRate));
                                htblCashTransfer.put("dhExep", dhExep);
                                htblCashTransfer.put("ParticularsForLoanSettle",strPartys);
                                objTxnGen.postCashClosure(htblAcctDetails, daMapParams, htblCashTransfer, strUserCode);
                                dblPaybleAmount +=dblOIRCrAmt;
                            }
                        }
                        else
                        {
                            daMapTxn.put("Particulars","To Interest");
                            daMapTxn.put("TL","OIR");
                            objTxnGen.postInterestDebit(htblAcctDetails,htblAcctDetails,daMapTxn,strUserCode);
                            daMapTxn.put("Particulars",strPartys);
                            daMapTxn.put("TL","C");
                            objTxnGen.generateTransferCredit(htblAcctDetails,daMapParams, daMapTxn,strUserCode);
                        }
                    }

                    if(dblPenalAmt > 0.0){
                        if(lngTxnBatchNo==0 && (bdirectVouch?(!bdirectVouch?true:(bdirectVouch && strTxnMode.equalsIgnoreCase("transfer"))):true))
                        {
                            lngTxnBatchNo = createTransferHeader(htblAcctDetails,strUserCode);
                        }
                        if(lngCashBatchNo==0 && strTxnMode.equalsIgnoreCase("cash"))
                            lngCashBatchNo = createCashHeader(htblAcctDetails, strUserCode,longToken);

                        daMapTxn    =   new Hashtable();
                        daMapTxn.put("TransBatchNo",new Long(lngTxnBatchNo));
                        daMapTxn.put("InterestAmount",new Double(dblPenalAmt));
                        daMapTxn.put("ExRate",new Double(dblExRate));
                        daMapTxn.put("dhExep", dhExep);
                        daMapParams     =   new Hashtable();
                        daMapParams.put("Bank",strBank);
                        daMapParams.put("Branch",strBranch);
                        daMapParams.put("Module",htblOIRTable.get("OIRMODULEFORPENAL"));
                        daMapParams.put("Scheme",htblOIRTable.get("OIRSCHEMEFORPENAL"));
                        daMapParams.put("AccountNo",htblOIRTable.get("OIRACCOUNTNOFORPENAL"));
                        daMapParams.put("AccountISN",htblOIRTable.get("OIRACCOUNTISNFORPENAL"));

                        // The 20-character prefix leaves 25 characters for module/scheme/account.
                        String strPartys = "BY PENAL INT CREDIT " + strModule+"/"+strScheme+"/"+strTrimmedAccountNo;

                        if(strPartys.length()>=45)
                            strPartys = strPartys.substring(0,45);

                        if(bdirectVouch){
                            if(strTxnMode.equalsIgnoreCase("transfer"))
                            {
                                if(lngTxnBatchNo==0)
                                {
                                    lngTxnBatchNo = createTransferHeader(htblAcctDetails,strUserCode);
                                }

                                daMapTxn.put("Particulars",strPartys);
                                daMapTxn.put("TL","C");
                                objTxnGen.generateTransferCredit(htblAcctDetails,daMapParams, daMapTxn,strUserCode);
                                dblPaybleAmount += dblPenalAmt;
                            }
                            else
                            {
                                Hashtable htblCashTransfer= new Hashtable();
                                htblCashTransfer.put("TransBatchNo" , new Long(lngTxnBatchNo));
                                htblCashTransfer.put("BatchNo",new Long(lngCashBatchNo));
                                htblCashTransfer.put("PayableAmount",new Double(dblPenalAmt));
                                htblCashTransfer.put("InstrumentCode","C");
                                htblCashTransfer.put("TokenNo",new Long(longToken));
                                htblCashTransfer.put("ExRate",new Double(dblExRate));
                                htblCashTransfer.put("dhExep", dhExep);
                                htblCashTransfer.put("ParticularsForLoanSettle",strPartys);
                                objTxnGen.postCashClosure(htblAcctDetails, daMapParams, htblCashTransfer, strUserCode);
                                dblPaybleAmount += dblPenalAmt;
                            }
                        }
                        else
                        {
                            daMapTxn.put("Particulars","TO PENAL INT DEBIT:OIR");
                            daMapTxn.put("TL","OIR");
                            objTxnGen.postInterestDebit(htblAcctDetails,htblAcctDetails,daMapTxn,strUserCode);//Debiting the module,scheme and accno

                            daMapTxn.put("Particulars",strPartys);
                            daMapTxn.put("TL","C");
                            objTxnGen.generateTransferCredit(htblAcctDetails,daMapParams, daMapTxn,strUserCode);
                        }
                    }
              }//end of else part for modifiedinthandlemethod
            }

            if(dblChargeBalance > 0.0){

                ArrayList chargeBalanceList = (ArrayList)htblParams.get("ChargeBalanceList");

                for( int intIndexI = 0; intIndexI < chargeBalanceList.size(); intIndexI++) {
                    Hashtable chargeBalance = (Hashtable)chargeBalanceList.get(intIndexI);

                    double dblEnteredAmount = ((Double)chargeBalance.get("EnteredAmount")).doubleValue();
                    double dblTransactedAmount = ((Double)chargeBalance.get("TransactedAmount")).doubleValue();
                    double dblRecievableSeq = ((Double)chargeBalance.get("RecievableSequence")).doubleValue();
                    String strChargeCode = (String)chargeBalance.get("ChargeCode");

                    // For example, an entered amount of 500 with 200 transacted gives 300 to post.
                    // Each entry is posted at its own balance; only the total ChargeBalance
                    // decides whether the loop runs. ChargeBalanceList must be present whenever
                    // that total is above 0.
                    double dblChargeBalanceForCharge = (dblEnteredAmount - dblTransactedAmount);

                    if(lngCashBatchNo==0 && strTxnMode.equalsIgnoreCase("cash"))
                            lngCashBatchNo = createCashHeader(htblAcctDetails, strUserCode,longToken);

                    daMapTxn    =   new Hashtable();
                    daMapTxn.put("TransBatchNo",new Long(lngTxnBatchNo));
                    daMapTxn.put("InterestAmount",new Double(dblChargeBalanceForCharge));
                    daMapTxn.put("ExRate",new Double(dblExRate));
                    daMapTxn.put("dhExep", dhExep);

                    daMapParams = new Hashtable();

                    String strApplForRecv = (String)chargeBalance.get("APPLFORRECV");

                    String strStatusValue = (String)chargeBalance.get("STATUS");

                    // With APPLFORRECV "Y", the entry posts through the receivable and payable
                    // GLs. With "N", it posts only when STATUS is "I". A missing or other value
                    // posts nothing for the entry.
                    if(strApplForRecv!=null && strApplForRecv.equalsIgnoreCase("Y")){

                        if(lngTxnBatchNo==0)
                        {
                            //Generate TransBatchNo
                            lngTxnBatchNo = createTransferHeader(htblAcctDetails,strUserCode);
                        }

                        daMapParams.put("Bank",strBank);
                        daMapParams.put("Branch",strBranch);
                        daMapParams.put("Module",chargeBalance.get("RCBLGLModule"));
                        daMapParams.put("Scheme",chargeBalance.get("RCBLGLScheme"));
                        daMapParams.put("AccountNo",chargeBalance.get("RCBLGLAccountNo"));
                        daMapParams.put("AccountISN",chargeBalance.get("RCBLGLAccountISN"));
                        String strPartys = "BY CHARGES CREDIT:FROM A/C - " + strModule+"/"+strScheme+"/"+strTrimmedAccountNo;

                        daMapTxn.put("Particulars",strPartys);
                        objTxnGen.generateTransferCredit(htblAcctDetails,daMapParams, daMapTxn,strUserCode);

                        daMapParams = new Hashtable();

                        daMapParams.put("Bank",strBank);
                        daMapParams.put("Branch",strBranch);
                        daMapParams.put("Module",chargeBalance.get("PYBLGLModule"));
                        daMapParams.put("Scheme",chargeBalance.get("PYBLGLScheme"));
                        daMapParams.put("AccountNo",chargeBalance.get("PYBLGLAccountNo"));
                        daMapParams.put("AccountISN",chargeBalance.get("PYBLGLAccountISN"));
                        String strFromParty = "TO CHARGES DEBIT:FROM A/C - " + strModule+"/"+strScheme+"/"+strTrimmedAccountNo;

                        daMapTxn.put("Particulars",strFromParty);
                        objTxnGen.generateTransferDebit(htblAcctDetails,daMapParams, daMapTxn,strUserCode);

                        // With RecievableSequence 998, only the receivable/payable pair is posted.
                        // Any other value also debits the account and credits the charge GL.
                        if(dblRecievableSeq!=998){

                            daMapTxn.put("Particulars","TO CHARGES DEBIT:FOR CHARGE CODE-" + strChargeCode);
                            // TL "OCR" marks only the account debit. It is removed before the
                            // charge GL credit reuses the map.
                            daMapTxn.put("TL","OCR");
                            objTxnGen.postInterestDebit(htblAcctDetails,htblAcctDetails,daMapTxn,strUserCode);//Debiting the module,scheme and accno

                            daMapTxn.remove("TL");

                            daMapParams = new Hashtable();

                            daMapParams.put("Bank",strBank);
                            daMapParams.put("Branch",strBranch);
                            daMapParams.put("Module",chargeBalance.get("GLModule"));
                            daMapParams.put("Scheme",chargeBalance.get("GLScheme"));
                            daMapParams.put("AccountNo",chargeBalance.get("GLAccountNo"));
                            daMapParams.put("AccountISN",chargeBalance.get("GLAccountISN"));
                            String strFromParty1 = "BY CHARGES CREDIT:FROM A/C - " + strModule+"/"+strScheme+"/"+strTrimmedAccountNo;

                            daMapTxn.put("Particulars",strFromParty1);
                            objTxnGen.generateTransferCredit(htblAcctDetails,daMapParams, daMapTxn,strUserCode);
                        }
                    }
                    else if(strApplForRecv!=null && strApplForRecv.equalsIgnoreCase("N")){
                        if(lngTxnBatchNo==0 && (bdirectVouch?(!bdirectVouch?true:(bdirectVouch && strTxnMode.equalsIgnoreCase("transfer"))):true))
                        {
                        //Generate TransBatchNo
                            lngTxnBatchNo = createTransferHeader(htblAcctDetails,strUserCode);
                        }
                        if(strStatusValue!=null && strStatusValue.equalsIgnoreCase("I")){

                            daMapParams = new Hashtable();

                            daMapParams.put("Bank",strBank);
                            daMapParams.put("Branch",strBranch);
                            daMapParams.put("Module",chargeBalance.get("GLModule"));
                            daMapParams.put("Scheme",chargeBalance.get("GLScheme"));
                            daMapParams.put("AccountNo",chargeBalance.get("GLAccountNo"));
                            daMapParams.put("AccountISN",chargeBalance.get("GLAccountISN"));

                            if(bdirectVouch){
                                if(strTxnMode.equalsIgnoreCase("transfer"))
                                {
                                    daMapTxn.remove("TL");
                                    String strFromParty2 = "BY CHARGES CREDIT:FROM A/C - " + strModule+"/"+strScheme+"/"+strTrimmedAccountNo;
                                    daMapTxn.put("Particulars",strFromParty2);
                                    objTxnGen.generateTransferCredit(htblAcctDetails,daMapParams, daMapTxn,strUserCode);
                                    dblPaybleAmount = dblPaybleAmount + dblChargeBalanceForCharge;
                                }
                                else
                                {
                                    // The cash fields go into daMapTxn itself, which already
                                    // carries InterestAmount and ExRate.
                                    daMapTxn.put("TransBatchNo" , new Long(lngTxnBatchNo));
                                    daMapTxn.put("BatchNo",new Long(lngCashBatchNo));
                                    daMapTxn.put("PayableAmount",new Double(dblChargeBalanceForCharge));
                                    daMapTxn.put("InstrumentCode","C");
                                    daMapTxn.put("TokenNo",new Long(longToken));
                                    daMapTxn.put("ExRate",new Double(dblExRate));
                                    daMapTxn.put("dhExep", dhExep);
                                    daMapTxn.put("ParticularsForLoanSettle","BY CHARGES CREDIT:FROM A/C - " + strModule+"/"+strScheme+"/"+strTrimmedAccountNo);
                                    objTxnGen.postCashClosure(htblAcctDetails, daMapParams, daMapTxn, strUserCode);

                                    dblPaybleAmount = dblPaybleAmount + dblChargeBalanceForCharge;
                                }
                            }
                            else
                            {
                                daMapTxn.put("Particulars","TO CHARGE CODE-" + strChargeCode +
                                    "A/C-" + chargeBalance.get("GLModule") + "/" + chargeBalance.get("GLScheme") + "/" +
                                    chargeBalance.get("GLAccountNo"));
                                daMapTxn.put("TL","C");
                                objTxnGen.postInterestDebit(htblAcctDetails,htblAcctDetails,daMapTxn,strUserCode);//Debiting the module,scheme and accno

                                daMapTxn.remove("TL");
                                String strFromParty = "BY CHARGES CREDIT:FROM A/C - " + strModule+"/"+strScheme+"/"+strTrimmedAccountNo;
                                daMapTxn.put("Particulars",strFromParty);
                                objTxnGen.generateTransferCredit(htblAcctDetails,daMapParams, daMapTxn,strUserCode);
                            }
                        }
                    }//else
                }
            }

            String strTransferModuleCls = "";
            String strTransferAcctCls = "";
            String strTransferSchemeCls = "";
            RowSet rsClosingTemp = accHome.getClosingTemp(strBank,strBranch,lngAccountISN);

            if(rsClosingTemp!=null){
                    rsClosingTemp.beforeFirst();
                    if(rsClosingTemp.next()){
                        strTransferModuleCls =rsClosingTemp.getString("TransferModule");//Module
                        // strTransferAcctCls holds the scheme and strTransferSchemeCls the account
                        // number, so the text reads module/scheme/account. With no row, it is
                        // "-//".
                        strTransferAcctCls =rsClosingTemp.getString("TransferScheme");//Scheme
                        strTransferSchemeCls =rsClosingTemp.getString("TRANSFERACCOUNTNO").trim();
                    }
            }
            String strDisplayCls = "-" +strTransferModuleCls +"/"+strTransferAcctCls +"/"+strTransferSchemeCls;
            // This test runs before the charges are taken off. With direct vouching, a payable of
            // 0 and folio charges of 20 gives 20 here, so the branch is entered. After the
            // subtraction it ends at 0, so neither side is posted below, but generateClosing still
            // runs. In as-and-when mode a payable of 0 skips the closing entirely, whatever
            // PayableAmountForAsAndWhen holds.
            if(dblPaybleAmount>0||dblPaybleAmount<0)
            {
                if(strTxnMode.equalsIgnoreCase("transfer"))
                {
                    if(lngTxnBatchNo==0)
                    {
                    //Generate TransBatchNo
                        lngTxnBatchNo = createTransferHeader(htblAcctDetails,strUserCode);
                    }

                    daMapTxn    =   new Hashtable();
                    daMapTxn.put("TransBatchNo",new Long(lngTxnBatchNo));
                    // With direct vouching, the five fixed charges were added to the payable
                    // amount while they were posted. They are taken off again here, so the closing
                    // posting leaves them out. Amounts from the add-charge list, interest, OIR and
                    // charge balances stay in. Without direct vouching nothing was added for the
                    // fixed charges, so the amount simply drops: a payable of 1000 with 50 of
                    // early closure charges gives 950.
                    dblPaybleAmount = dblPaybleAmount - dblCommitCharges - dblEarlyClosureCharges - dblOtherCharges - dblMinBal - dblFolioCharges;
                    daMapTxn.put("ExRate",new Double(dblExRate));
                    daMapTxn.put("dhExep", dhExep);
                    double dblClosingAmount = dblPaybleAmount;
                    // In as-and-when mode the closing posting uses PayableAmountForAsAndWhen net
                    // of the five charges, while DLInterestAmount below still carries the payable
                    // amount. For example, with an as-and-when amount of 800, a payable of 900 and
                    // no charges, 800 is posted here and 900 goes to htblAcctDetails.
                    if(strAsAndWhen.equalsIgnoreCase("A")){
                        dblClosingAmount = dblAmountForAsAndWhen - dblCommitCharges - dblEarlyClosureCharges - dblOtherCharges - dblMinBal - dblFolioCharges;
                    }
                    // The amount is always posted as a positive number, and its sign picks the
                    // side. A positive amount debits the account ("To Cl"), a negative one credits
                    // it ("By Cl"), and zero posts nothing.
                    daMapTxn.put("InterestAmount",new Double(Math.abs(dblClosingAmount)));
                    if(strDLBLClosing != null && !strDLBLClosing.equalsIgnoreCase("") && strDLBLClosing.equalsIgnoreCase("TRUE")){
                        daMapTxn.put("RemoteTxnId",remoteTransactionId);
                        daMapTxn.put("RemoteTransBranchDL",strRemoteBranchDL);
                        daMapTxn.put("RemoteTransBranch",strBranch);
                        daMapTxn.put("remoteTrans",strRemoteTrans);
                        daMapTxn.put("DLBLClosing",strDLBLClosing);
                    }
                    if(dblClosingAmount > 0){
                        daMapTxn.put("Particulars","To Cl:" + strDisplayCls);
                        objTxnGen.postInterestDebit(htblAcctDetails,htblAcctDetails,daMapTxn,strUserCode);
                    }
                    else if(dblClosingAmount < 0){
                        daMapTxn.put("Particulars","By Cl:" + strDisplayCls);
                        objTxnGen.postInterestCredit(htblAcctDetails,htblAcctDetails,daMapTxn,strUserCode);
                    }
                    // Reset to the full payable amount. DLInterestAmount and the remote keys go
                    // into htblAcctDetails before that table is passed to generateClosing.
                    daMapTxn.put("InterestAmount",new Double(Math.abs(dblPaybleAmount)));
                    htblAcctDetails.put("dhExep",dhExep);
                    htblAcctDetails.put("DLInterestAmount",new Double(Math.abs(dblPaybleAmount)));
                    if(htblAcctDetails.containsKey("strRemoteBranchDL")){
                        strRemoteBranchDL = (String)htblAcctDetails.get("strRemoteBranchDL");
                    }
                    if(strDLBLClosing != null && !strDLBLClosing.equalsIgnoreCase("") && strDLBLClosing.equalsIgnoreCase("TRUE")){
                        htblAcctDetails.put("RemoteTxnId",remoteTransactionId);
                        htblAcctDetails.put("RemoteTransBranch",strRemoteBranchDL);
                        htblAcctDetails.put("remoteTrans","true");
                        daMapTxn.put("DLBLClosing",strDLBLClosing);
                    }
                    generateClosing(lngTxnBatchNo, htblAcctDetails, strUserCode);
                }
                else
                {
                    // In cash mode the amount handed over is the payable, or
                    // PayableAmountForAsAndWhen in as-and-when mode, net of the five charges. For
                    // example, 1050 with 50 of charges posts 1000. Tokens are updated only when
                    // the amount is above 0.
                    double dblPayableAmtForIndicator = dblPaybleAmount;
                    if(strAsAndWhen.equalsIgnoreCase("A")){
                        dblPayableAmtForIndicator = dblAmountForAsAndWhen;
                    }
                    if(dblPayableAmtForIndicator > 0.0){
                        Hashtable htblAcctKey = new Hashtable();
                        htblAcctKey.put("Bank",strBank);
                        htblAcctKey.put("Branch",strBranch);
                        htblAcctKey.put("Module","ALL");
                        htblAcctKey.put("Scheme",strScheme);
                        htblAcctKey.put("AccountNo",strAccountNo);
                        htblAcctKey.put("AccountISN",new Long(lngAccountISN));
                        htblAcctKey.put("UserCode",strUserCode);

                        getTokens(longToken,htblAcctKey,true);
                    }
                    // The value is set again so that the cash header, if it is first opened here,
                    // and postCashClosure both see the final amount.
                    htblAcctDetails.put("PayableAmtForIndicator",new Double(dblPayableAmtForIndicator));
                    if(lngCashBatchNo==0)
                    {
                        //Generate CashBatchNo
                        lngCashBatchNo = createCashHeader(htblAcctDetails, strUserCode,longToken);
                    }

                    daMapTxn    =   new Hashtable();
                    daMapTxn.put("TransBatchNo",new Long(lngTxnBatchNo));
                    daMapTxn.put("BatchNo",new Long(lngCashBatchNo));
                    // The payable is lowered here too, so the PayableAmount recorded by
                    // actualAddition is net of the five charges.
                    dblPaybleAmount = dblPaybleAmount - dblCommitCharges - dblEarlyClosureCharges - dblOtherCharges - dblMinBal - dblFolioCharges;
                    daMapTxn.put("PayableAmount",new Double(dblPayableAmtForIndicator - dblCommitCharges - dblEarlyClosureCharges - dblOtherCharges - dblMinBal - dblFolioCharges));
                    daMapTxn.put("InstrumentCode","C");
                    daMapTxn.put("TokenNo",new Long(longToken));
                    daMapTxn.put("ExRate",new Double(dblExRate));
                    daMapTxn.put("dhExep", dhExep);

                    objTxnGen.postCashClosure(htblAcctDetails,htblAcctDetails,daMapTxn,strUserCode);
                }
            }
            else if(dblPaybleAmount != 0)
            {
                // reached only when the payable amount is not a number
                if(lngTxnBatchNo==0)
                {
                    lngTxnBatchNo = createTransferHeader(htblAcctDetails,strUserCode);
                }
                daMapTxn    =   new Hashtable();
                daMapTxn.put("TransBatchNo",new Long(lngTxnBatchNo));
                dblPaybleAmount = dblPaybleAmount - dblCommitCharges - dblEarlyClosureCharges - dblOtherCharges - dblMinBal - dblFolioCharges;
                daMapTxn.put("InterestAmount",new Double(dblPaybleAmount));
                daMapTxn.put("Particulars","By Cl:" + strDisplayCls);
                daMapTxn.put("ExRate",new Double(dblExRate));
                daMapTxn.put("dhExep", dhExep);

                objTxnGen.postInterestCredit(htblAcctDetails,htblAcctDetails,daMapTxn,strUserCode);
                htblAcctDetails.put("dhExep",dhExep);
                htblAcctDetails.put("DLInterestAmount",new Double(Math.abs(dblPaybleAmount)));
                generateClosing(lngTxnBatchNo, htblAcctDetails, strUserCode);
            }
            System.out.println("MY8");

            String  strCustomerId   =   (String)htblParams.get("strCustId");
            String  strReason       =   (String)htblParams.get("strReason");
            long    lngCustomerISN  =   ((Long)htblParams.get("CustomerISN")).longValue();
            double dblTotalCharges1  = (((Double)htblParams.get("dblTotalCharges")).doubleValue());

            double dblTotalCreditAmount = (((Double)htblParams.get("dblTotalCreditAmount")).doubleValue());
            double dblTotalDebitAmount = (((Double)htblParams.get("dblTotalDebitAmount")).doubleValue());

            // For example, credits of 120 and debits of 20 record 100 as interest. More debits
            // than credits record a negative amount.
            double dblInterestAmt = dblTotalCreditAmount-dblTotalDebitAmount;

            Hashtable htblAcctKey = new Hashtable();
            htblAcctKey.put("CustomerID", strCustomerId);
            htblAcctKey.put("CustomerISN", new Long(lngCustomerISN));

            Hashtable reasonTable = new Hashtable();
            reasonTable.put("UserID", strUserCode);
            reasonTable.put("Reason", strReason);

            Hashtable IntBeforeTaxTable = new Hashtable();
            IntBeforeTaxTable.put("InterestAmount",new Double(dblInterestAmt));
            IntBeforeTaxTable.put("PenalInterest",new Double(dblTotalCharges1));
            IntBeforeTaxTable.put("PayableAmount",new Double(dblPaybleAmount));
            IntBeforeTaxTable.put("CashBatchNo",new Long(lngCashBatchNo));
            System.out.println("MY9");
            // "T" when no cash batch was opened in this call, "C" otherwise.
            if(lngCashBatchNo==0)
            {
            IntBeforeTaxTable.put("PaymentMode","T");
            }
            else
            {
            IntBeforeTaxTable.put("PaymentMode","C");
            }
            // When lngTxnBatchNo is 0, both branches record 0. The check below records any
            // positive batch number whatever the settlement flag says.
            if(strLoanSettlement.equalsIgnoreCase("TRUE") || strTxnMode.equalsIgnoreCase("transfer"))
            {
                IntBeforeTaxTable.put("TransBatchNo",new Long(lngTxnBatchNo));
            }
            else{
                IntBeforeTaxTable.put("TransBatchNo",new Long(0));
            }
            if(lngTxnBatchNo > 0){
                IntBeforeTaxTable.put("TransBatchNo",new Long(lngTxnBatchNo));
            }

            actualAddition(htblAcctDetails,htblAcctKey,reasonTable,IntBeforeTaxTable);

            String strCloseAuthreqd = (String)htblParams.get("strCloseAuthReqd");
            Date dtCurrentDate = (Date)htblParams.get("dtCurrentDate");
            String TxnName = (String)htblParams.get("TxnName");

            //authorise the closure at once unless it comes from a DL transfer out or needs authorisation
            if (TxnName==null || TxnName!=null && !TxnName.equalsIgnoreCase("FromDLTransferOut"))
            {
            // strCloseAuthReqd must be present. "Y" leaves the closure for later authorisation and
            // skips locking, authorisation and the account close updates.
            if(!(strCloseAuthreqd.equalsIgnoreCase("Y")))
            {
                    String strPrev = (String)htblParams.get("strAccountStatus");
                    // The same handle string keys the lock request and is the first element of
                    // vecKey1, so both must change together.
                    String strLockHandleId="erer";
                    DHash dhsLockQPD = new DHash();

                    // Only batches opened in this call are locked; a batch number of 0 is left
                    // out.
                    if(lngTxnBatchNo != 0)  {
                        dhsLockQPD.putLong("TrBtchNo",lngTxnBatchNo);
                    }
                    System.out.println("MY10");
                    if(lngCashBatchNo != 0) {
                        dhsLockQPD.putLong("CshBtchNo",lngCashBatchNo);
                    }
                    dhsLockQPD.putString("strBank",strBank);
                    dhsLockQPD.putString("strBranch",strBranch);
                    dhsLockQPD.putDate("dtCurrentDate",dtCurrentDate);
                    dhsLockQPD.putString("strLockHandleID",strLockHandleId);

                    // Posting details come back at index 0 and cheque details at index 1. Together
                    // with the key and its types, they make up the four-element list passed to
                    // authClose in this order.
                    ArrayList vecLockRowsDetails = MC.getToBeLockedRows(dhsLockQPD);
                    DHash dhsjVecPostingDetails = (DHash)vecLockRowsDetails.get(0);
                    DHash dhsjVecChqDetails     = (DHash)vecLockRowsDetails.get(1);

                    Vector vecKey1 = new Vector();
                    Vector vecColumn1 = new Vector();

                    vecKey1.addElement(strLockHandleId);
                    vecKey1.addElement("lockrows");

                    vecColumn1.addElement("String");
                    vecColumn1.addElement("String");

                    ArrayList arPostingDetails          =   new ArrayList();
                    arPostingDetails.add(dhsjVecPostingDetails);
                    arPostingDetails.add(dhsjVecChqDetails);
                    arPostingDetails.add(vecKey1);
                    arPostingDetails.add(vecColumn1);

                    DHash dhsReq = new DHash();
                    dhsReq.putString("strBank",strBank);
                    dhsReq.putString("strBranch",strBranch);
                    dhsReq.putDate("dtCurrentDate",dtCurrentDate);
                    dhsReq.putString("strAuthCan","A");
                    dhsReq.putString("strUserID",strUserCode);
                    dhsReq.putLong("lngAcctISN",lngAccountISN);
                    dhsReq.putString("strPrevious",strPrev);

                    Hashtable htblAutKey = authClose(dhsReq,arPostingDetails);

                    // A Code of "-1" fails the whole closure. The account close updates below run
                    // only after a successful authorisation.
                    if (((String)htblAutKey.get("Code")).equals("-1")){
                        throw new Exception("Authorisation / Rejection Process failed");
                    }

                    // Two updates run in order: first by bank, user and account ISN, then by the
                    // current date.
                    updateACCloseDetails(
                                    strBank,
                                    strUserCode,
                                    lngAccountISN);

                    DHash dhsCloseAccount = new DHash();
                    dhsCloseAccount.putString("strBank",strBank);
                    dhsCloseAccount.putDate("dtCurrDate",dtCurrentDate);
                    dhsCloseAccount.putLong("lngAccountISN",lngAccountISN);

                    updateACCloseDetails(dhsCloseAccount);
            }
            }

            if(htblParams.containsKey("InstrumentSeries")) {
                String strInstrumentSeries = (String)htblParams.get("InstrumentSeries");
                long lngInstrumentNo = ((Long)htblParams.get("InstrumentNo")).longValue();
                System.out.println("InstrumentNo ===============>"+lngInstrumentNo);
                // InstrumentNo must be present whenever InstrumentSeries is, and 0 skips the
                // cheque update. The batch number follows the mode.
                if(lngInstrumentNo!=0) {

                    DHash qpData = new DHash();
                    qpData.putString("strBank",strBank);
                    qpData.putString("strBranch",strBranch);
                    qpData.putString("InstrumentSeries",strInstrumentSeries);
                    qpData.putString("ModeOfOperation",strTxnMode);
                    qpData.putLong("lngAccountISN",lngAccountISN);
                    if(strTxnMode.equalsIgnoreCase("transfer")){
                        qpData.putLong("BatchNo",lngTxnBatchNo);
                    }
                    else{
                        qpData.putLong("BatchNo",lngCashBatchNo);
                    }
                    qpData.putLong("InstrumentNo",lngInstrumentNo);
                    qpData.putDate("CurrentDate",dtCurrentDate);
                    qpData.putDate("ChequeDate",dtCurrentDate);

                    System.out.println("b4 updateChequeDetails ==========>"+qpData);

                    updateChequeDetails(qpData);

                    System.out.println("after updateChequeDetails ==========>");
                }
            }

            if(htblParams.containsKey("SumOfAllActualCharges"))
            {
                updateTotalAddCharges(
                                strBank,
                                lngAccountISN,
                                ((Double)htblParams.get("SumOfAllActualCharges")).doubleValue());
            }

            successHash.put("lngCash",new Long(lngCashBatchNo));
            System.out.println("lngTxnBatchNo 99999 10101010 11111111 ================================>"+lngTxnBatchNo);
            successHash.put("lngTrans",new Long(lngTxnBatchNo));

            DHash dhsIWTxnLogEntry = (DHash)prmAL.get(8);
            // prmAL index 8 must hold a DHash. An empty one skips both the log entry and the
            // balance update.
            if(dhsIWTxnLogEntry.size() > 0 && dhsIWTxnLogEntry != null)
            {
                DHash dhsTxnLog = new DHash();
                dhsTxnLog.putString("Bank",strBank);
                dhsTxnLog.putString("Branch",strBranch);
                dhsTxnLog.putString("TxnType","T");
                // Uses the transfer batch when one was opened, otherwise the cash batch.
                if(lngTxnBatchNo > 0)
                    dhsTxnLog.putLong("BatchNo",lngTxnBatchNo);
                else
                    dhsTxnLog.putLong("BatchNo",lngCashBatchNo);
                dhsTxnLog.putString("Status","E");
                dhsTxnLog.putString("action","I");
                // Bank and branch are set on the caller's entry before it is logged and inserted.
                dhsIWTxnLogEntry.putString("Bank",strBank);
                dhsIWTxnLogEntry.putString("Branch",strBranch);

                dhsTxnLog.putLong("IwTxnNo",createIwTxnLogEntry(dhsIWTxnLogEntry, lngTxnBatchNo));

                ArrayList alTxnLogEntries = new ArrayList();
                alTxnLogEntries.add(dhsIWTxnLogEntry);

                MC.insertGLRec(alTxnLogEntries,dhsTxnLog);

                // This is the same condition as the immediate authorisation above. Query 9906
                // takes seven values matched by position to the seven types, the last being the
                // transfer batch.
                if((TxnName==null ||(TxnName!=null && !TxnName.equalsIgnoreCase("FromDLTransferOut")))
                        && !(strCloseAuthreqd.equalsIgnoreCase("Y")))
                {
                    Vector params= new Vector();
                    params.addElement("String");
                    params.addElement("String");
                    params.addElement("String");
                    params.addElement("String");
                    params.addElement("Date");
                    params.addElement("String");
                    params.addElement("long");
                    Vector values=new Vector();
                    values.addElement("A");
                    values.addElement(strUserCode);
                    values.addElement(strBank);
                    values.addElement(strBranch);
                    values.addElement(dtCurrentDate);
                    values.addElement("T");
                    values.addElement(new Long(lngTxnBatchNo));

                    MC.addUpdateDeleteBalance(9906,params,values);
                }
            }

            // Non-empty only when a remote id was generated at the start.
            if(remoteTransactionId!=null && !remoteTransactionId.trim().equalsIgnoreCase(""))
            {
                VoucherHeader vchHead = new VoucherHeader();
                vchHead.setBank(strBank);
                vchHead.setBranch(strBranch);
                vchHead.setTransferBatchNo(lngTxnBatchNo);
                vchHead.setEffectiveDate(dtCurrentDate);
                vchHead.setRemoteTransactionId(remoteTransactionId);
                vchHead.setRemoteBranch(strRemoteBranchDL);
                updateVoucherHeader(vchHead);
            }
        }
        catch(Exception e){
            // Only the message is kept; the original exception type and stack trace are lost.
            throw new EJBException(e.getMessage());
        }
        return successHash;
    }
}
