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
import dm.persist.common.Scheme;
import java.sql.Date;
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
 * Session bean handling the closure of demand deposit accounts.
 */
public class DDAccountClosingCtlrEJB implements SessionBean {
    private SessionContext sessionContext;
    public static Class homeClass2;
    public static Class remoteClass2;

    /**
     * Closes a pygmy deposit account: posts the charge, interest, maturity and transfer entries,
     * records the closure and, where no closing authorisation is required, authorises it at once.
     *
     * @param hashlist account details, GL rows, charges, closing details, transfer accounts,
     *                 early closure details, exception hash and token/GL hash, in that order
     * @return Hashtable holding the cash ("lngCash") and transfer ("lngTrans") batch numbers
     * @exception Exception, EJBException.
     */
    public Hashtable addTransactionPygmy( ArrayList hashlist ) throws Exception
    {
        System.out.println("Start of Method addTransactionPygmy() Method ===========>");

        // A batch number of 0 means that batch has not been opened yet. The transfer header is
        // created lazily by whichever posting needs it first, and all later postings share it.
        long     lngTrBtchNo =0,lngCaBtchNo =0;
        long     lngTxnNo = 0;
        String strRemoteTrans = "";
        String strRemoteTxnId = "", strBank = "", strBranch = "", strModule = "";
        String strScheme = "", strAccountNo = "";
        String strTransferModule = "", strTransferScheme = "", strTransferAccountNo = "", strInstrumentCode ="";
        String strOtherBranch = "";
        Hashtable hsremote = new Hashtable();

        // hashlist order: 0 is account details, 1 is GL rows, 2 is charges, 3 is closing details,
        // 4 is transfer accounts, 5 is early closure details, 6 is the exception hash passed as
        // dhExep, and 7 is the token or exception GL hash.
        Hashtable  accountInfo  = (Hashtable) hashlist.get(0);
        ArrayList glRows        = (ArrayList) hashlist.get(1);
        ArrayList charges       = (ArrayList)hashlist.get(2);
        Hashtable  closeInfo    = (Hashtable) hashlist.get(3);
        ArrayList transferAccounts = (ArrayList) hashlist.get(4);
        HashMap CloseDtl           = (HashMap) hashlist.get(5);
        DHash   txnDate          = (DHash)     hashlist.get(6);
        String strChargeFlag="false";
        DHash       dhExep =null;
        Hashtable   VReturnVal   = new Hashtable();

        try{
            EJBHomeCache EJBHomes = new EJBHomeCache();

            MainCtlrHome mainHome = (MainCtlrHome) EJBHomes.getHome("dm.ejb.common.MainCtlrHome",
                                                                      "MainCtlr", DMServers.SERVERIP,
                                                                      DMServers.PORTNO, DMServers.SERVERNAME);
            MainCtlr mainCtlr = (MainCtlr) mainHome.create();

            TransactionGenerator txnGenerator = new TransactionGenerator();

            GenerateTransferFromClosingCtlrHome homeclose = (GenerateTransferFromClosingCtlrHome)
                                                                    EJBHomes.getHome("dm.ejb.trans.GenerateTransferFromClosingCtlrHome",
                                                                                         "GenerateTransferFromClosingCtlr", DMServers.SERVERIP,
                                                                                         DMServers.PORTNO, DMServers.SERVERNAME);

            GenerateTransferFromClosingCtlr closectlr = (GenerateTransferFromClosingCtlr) homeclose.create();

            DataCtlrHome dataHome = (DataCtlrHome) EJBHomes.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr",
                                                                        DMServers.SERVERIP, DMServers.PORTNO,
                                                                        DMServers.SERVERNAME);
            DataCtlr dataCtlr = (DataCtlr) dataHome.create();
            //Hashtable accountInfo is passed,as a parameter which has the account to be closed details.
            strBank   = (String) accountInfo.get("Bank");
            strBranch = (String) accountInfo.get("Branch");
            strModule = (String) accountInfo.get("Module");
            strScheme = (String) accountInfo.get("Scheme");
            strAccountNo = (String) accountInfo.get("AccountNo");
            // The trimmed number is used in the interest and commission particulars. The untrimmed
            // number is used in the token request and the maturity particulars.
            String strAccountNoTrim = strAccountNo.trim();
            long    lngAccountISN   = ((Long)accountInfo.get("AccountISN")).longValue();
            String  strUserCode     = (String) accountInfo.get("UserCode");
            String  pygmyClosing    = (String) accountInfo.get("pygmyClosing");
            strOtherBranch  = (String) accountInfo.get("OtherBranch");
            //Hashtable closeinfo holds values of the account for which the closure process to be done.
            String strMode = (String) closeInfo.get("strMode");
            String strCurrCode = (String) closeInfo.get("strCurrCode");
            double dblPayableAmount = ((Double)closeInfo.get("PayableAmount")).doubleValue();
            double dblInterestPaid  = ((Double)closeInfo.get("InterestPaid")).doubleValue();
            double dblCommissionPaid = ((Double) closeInfo.get("CommissionAmt")).doubleValue();
            double dblExRate  = ((Double) closeInfo.get("dblExRate")).doubleValue();
            String strCheckInterest = (String) closeInfo.get("strCheckInterest");
            String strInterest = "F";
            String strWaiverReason = (String) closeInfo.get("WaiverReason");
            String strChargeCode = " ";
            String strPreMatureClosure = (String) closeInfo.get("preMatureClosure");
            Hashtable tokenInfo = new Hashtable();

            tokenInfo.put("Bank",strBank);
            tokenInfo.put("Branch",strBranch);
            tokenInfo.put("Module","ALL");
            tokenInfo.put("Scheme",strScheme);
            tokenInfo.put("AccountNo",strAccountNo);
            tokenInfo.put("AccountISN", new Long(lngAccountISN));
            tokenInfo.put("UserCode", strUserCode);

            // Index 7 serves two purposes. With exactly one entry it carries the token number, and
            // the tokens are fetched for the account with module "ALL". With more than one entry
            // it is treated as exception GL data near the end of the method.
            DHash dhTokenNo = (DHash)hashlist.get(7);
            if (dhTokenNo.size() == 1)
                getTokens(dhTokenNo.getLong("TokenNo"),tokenInfo, true);

            String status = "N";
            if( glRows.size() > 0  ){
                Hashtable remoteDtl = new Hashtable();
                // Remote handling applies only when pygmyClosing is "TRUE" and OtherBranch is set
                // and differs from the account's branch, compared case-insensitively. The same
                // test is repeated before every remote posting.
                if( pygmyClosing != null && !pygmyClosing.equalsIgnoreCase("") && pygmyClosing.equalsIgnoreCase("TRUE")&& strOtherBranch !=null &&!strOtherBranch.equalsIgnoreCase("")&& !strBranch.equalsIgnoreCase(strOtherBranch) ){

                    // strRemoteTxnId is still empty here, so a fresh id is always drawn. It is the
                    // branch followed by the next "O" sequence number; for example, branch "012"
                    // and sequence 345 give "012345".
                    if (strRemoteTxnId == null || strRemoteTxnId.trim().length() <= 0)
                    {

                        long lngSeqNo = 0;

                        lngSeqNo  = getMainMgr().getNextSequenceNumber("O", strBank, strBranch);

                        strRemoteTxnId = strBranch + lngSeqNo;
                    }
                    remoteDtl.put("RemoteTxnId",strRemoteTxnId);
                    remoteDtl.put("RemoteTransBranch",strOtherBranch);
                    remoteDtl.put("remoteTrans",strRemoteTrans);
                    remoteDtl.put("pygmyClosing",pygmyClosing);
                    // hsremote keeps the remote id so that the transfer-row loop can reuse the
                    // same id.
                    hsremote.put("RemTxnId",strRemoteTxnId );


                }
                // glRows and charges are paired by index, so charges needs at least as many rows
                // as glRows. Row 0 is interest paid, row 1 is commission reversal, row 2 is
                // stationery charges and row 3 is other charges. Any later rows are posted with
                // blank particulars.
                for (int i = 0; i < glRows.size(); i++)
                {
                    // strInterest becomes "TRUE" as soon as any GL row exists. That alone makes
                    // the transfer batch number get recorded in the closing record, even in cash
                    // mode.
                    strInterest = "TRUE";

                    String strGLModule = "", strGLScheme = "", strGLAccountNo = "";

                    Hashtable hsGL = (Hashtable) glRows.get(i);
                    long lngGlISN  = ((Long) hsGL.get("GLAccountISN")).longValue();
                    String strIntesretFlag = (String) hsGL.get("strIntesretFlag");

                    Hashtable hsChargeRow = (Hashtable) charges.get(i);
                    double dblCharges = ((Double)hsChargeRow.get("Charges")).doubleValue();
                    double dbloldCharges = ((Double)hsChargeRow.get("OldCharges")).doubleValue();
                    // Any non-zero charge, negative ones included, sets strChargeFlag to "true".
                    // That flag decides two things later: whether the closing-temp transfer rows
                    // are posted and updated, and whether the direct transfer closure below is
                    // skipped.
                    if( dblCharges != 0 ) {
                        strChargeFlag="true";
                    }
                    String strReason = " ";
                    String strReason1 = " ";
                    String strChargeDesc = " ";
                    Hashtable chargeInfo = new Hashtable();
                    if (i == 0)
                    {
                        strReason  = "By Trf:Int Paid";
                        strReason1 = "To Trf:Int Paid";
                    }
                    else if (i == 1)
                    {
                        strReason  = "By Trf:Comm Rev" + ":" + strModule + "/" + strScheme + "/" + strAccountNoTrim;
                        strReason1 = "To Trf:Comm Rev" + ":" + strModule + "/" + strScheme + "/" + strAccountNoTrim;
                    }
                    else if (i == 2)
                    {
                        strChargeDesc = "STATIONARYCHARGES";
                        strReason  = "By Trf:Stn Chrgs";
                        strReason1 = "To Trf:Stn Chrgs";
                    }
                    else if (i == 3)
                    {
                        strChargeDesc = "OTHERCHARGES";
                        strReason  = "By Trf:Oth Chrgs";
                        strReason1 = "To Trf:Oth Chrgs";
                    }

                    // Only positive charges are posted. A zero charge reaches the posting branch
                    // below only on a premature interest row.
                    if (dblCharges > 0)
                    {
                        RowSet resultSet = null;
                        try
                        {
                            resultSet = getGL(hsGL, lngGlISN);
                        }
                        catch (Exception ex)
                        {
                            // The original lookup error is replaced by this message naming the
                            // bank and branch.
                            throw new EJBException("No general Ledger Details found for Charges AT " + strBank + " and " + strBranch );
                        }

                        // Only the first GL row returned is used.
                        resultSet.beforeFirst();
                        resultSet.next();
                        strGLModule = resultSet.getString("Module");
                        strGLScheme = resultSet.getString("Scheme");
                        strGLAccountNo = resultSet.getString("AccountNo");

                        chargeInfo.put("Bank",strBank);
                        chargeInfo.put("Branch",strBranch);
                        chargeInfo.put("Module",strGLModule);
                        chargeInfo.put("Scheme",strGLScheme);
                        chargeInfo.put("AccountNo",strGLAccountNo);
                        chargeInfo.put("AccountISN",new Long(lngGlISN));

                        if( lngTrBtchNo == 0 )
                            lngTrBtchNo = createTransferHeader(accountInfo , strUserCode);

                        // remoteDtl is reused for every GL row, and each pass overwrites its keys.
                        // Particulars is switched between the "By" and "To" text before each leg.
                        // TL and strTxnStatus stay in place from earlier rows.
                        remoteDtl.put("TransBatchNo", new Long(lngTrBtchNo));
                        remoteDtl.put("InterestAmount", new Double(dblCharges));
                        remoteDtl.put("Particulars",strReason1);
                        remoteDtl.put("ExRate",new Double(dblExRate));
                        remoteDtl.put("dhExep",txnDate);
                        Date txnDte = (Date) closeInfo.get("dtCurrentDate");
                        if( pygmyClosing != null && !pygmyClosing.equalsIgnoreCase("") && pygmyClosing.equalsIgnoreCase("TRUE")&&strOtherBranch !=null && !strOtherBranch.equalsIgnoreCase("")&&!strBranch.equalsIgnoreCase(strOtherBranch))
                            addTransferTxn(chargeInfo ,  accountInfo , remoteDtl , strUserCode,txnDte);

                        // Flag "Y" credits interest to the account and debits the GL account. On a
                        // premature closure ("Y"), that posting is replaced by distributeInterest
                        // with newCalcInterest set to this charge. Flags "N" and "Comm" post
                        // identically: debit the account and credit the GL account. Any other flag
                        // value posts nothing for this row.
                        if(strIntesretFlag.equals("Y"))
                        {
                            remoteDtl.put("strTxnStatus","PYG");

                            if(strPreMatureClosure != null && strPreMatureClosure.equalsIgnoreCase("Y"))
                            {
                                closeInfo.put("newCalcInterest", new Double(dblCharges));
                                distributeInterest(closeInfo , accountInfo , remoteDtl);
                            }
                            else
                            {
                                remoteDtl.put("Particulars",strReason);
                                txnGenerator.postInterestCredit(accountInfo, accountInfo,remoteDtl, strUserCode);
                                remoteDtl.put("Particulars",strReason1);
                                remoteDtl.put("TL", "PYG");
                                txnGenerator.generateTransferDebit(accountInfo,chargeInfo, remoteDtl, strUserCode);

                            }
                        }
                        else if(strIntesretFlag.equals("N"))
                        {
                            remoteDtl.put("strTxnStatus","PYG");
                            txnGenerator.postInterestDebit(accountInfo, accountInfo,remoteDtl, strUserCode);
                            remoteDtl.put("Particulars",strReason);
                            remoteDtl.put("TL", "PYG");
                            txnGenerator.generateTransferCredit(accountInfo,chargeInfo, remoteDtl, strUserCode);
                        }
                        else if(strIntesretFlag.equals("Comm"))
                        {
                            remoteDtl.put("strTxnStatus","PYG");
                            txnGenerator.postInterestDebit(accountInfo, accountInfo,remoteDtl, strUserCode);
                            remoteDtl.put("Particulars",strReason);
                            remoteDtl.put("TL", "PYG");
                            txnGenerator.generateTransferCredit(accountInfo,chargeInfo, remoteDtl, strUserCode);
                        }

                    }
                    else if(dblCharges == 0 && strIntesretFlag.equals("Y") && strPreMatureClosure.equalsIgnoreCase("Y"))
                    {
                        if( lngTrBtchNo == 0 )
                            lngTrBtchNo = createTransferHeader(accountInfo , strUserCode);

                        remoteDtl.put("TransBatchNo", new Long(lngTrBtchNo));
                        remoteDtl.put("InterestAmount", new Double(dblCharges));
                        remoteDtl.put("Particulars",strReason1);
                        remoteDtl.put("ExRate",new Double(dblExRate));
                        remoteDtl.put("dhExep",txnDate);
                        closeInfo.put("newCalcInterest", new Double(dblCharges));
                        distributeInterest(closeInfo , accountInfo , remoteDtl);
                    }
                    // Stationery and other charges are recorded as early-closure details even when
                    // fully waived, as long as the old charge was positive. CalAmount holds the
                    // old charge and ChargesAmount the charge actually levied. chargeInfo is
                    // refilled with the closed account's own identifiers first.
                    if( (i == 2 || i == 3) && ( dblCharges > 0 || dbloldCharges > 0 ) )
                    {
                        chargeInfo.put("Bank",strBank);
                        chargeInfo.put("Branch",strBranch);
                        chargeInfo.put("Module",strModule);
                        chargeInfo.put("Scheme",strScheme);
                        chargeInfo.put("AccountNo",strAccountNo);
                        chargeInfo.put("AccountISN",new Long(lngAccountISN));
                        chargeInfo.put("ChargeDesc",strChargeDesc);
                        chargeInfo.put("ChargeCode",strChargeCode);
                        chargeInfo.put("CalAmount",new Double(dbloldCharges));
                        chargeInfo.put("ChargesAmount",new Double(dblCharges));
                        chargeInfo.put("WaiverReason",strWaiverReason);

                        insertEarlyClosureDetails(chargeInfo);
                    }
                }

            }

            // when the ledger balance is nil, the maturity amount is posted through the
            // matured deposits account of the scheme
            double dblLocalLgrBal = ((Double) closeInfo.get("dblLocalLedgerBalance")).doubleValue();
            double dblTdAmtPay = ((Double) closeInfo.get("tdAmountPayable")).doubleValue();
            double dblMaturityAmount = 0;
            String Matured = (String)closeInfo.get("processForMat");
            double dlbSpOpTdIntPay = ((Double) closeInfo.get("dblInterestPayable")).doubleValue();

            // Maturity is posted only when the ledger balance is exactly zero, processForMat is
            // "Y" and tdAmountPayable is positive. For example, a balance of 0 with 1500 payable
            // posts 1500.
            if( dblLocalLgrBal == 0 && ( Matured != null && !Matured.trim().equalsIgnoreCase("") )&& Matured.equalsIgnoreCase("Y") && dblTdAmtPay > 0 ){
                dblMaturityAmount = dblTdAmtPay ;
            }
            if( dblMaturityAmount > 0 ){



                Scheme oSchemePrd = null;
                // The matured deposits GL account comes from the implemented scheme for this bank,
                // branch, module and scheme.
                oSchemePrd = AppParams.getImplementedScheme( strBank, strBranch, strModule, strScheme);

                Hashtable principalInfo = new Hashtable();

                principalInfo.put("Bank",strBank);
                principalInfo.put("Branch",strBranch);
                RowSet resultSet = null;
                try
                {
                    // The message names charges here too, although the lookup is for the matured
                    // deposits account.
                    resultSet = getGL(principalInfo, oSchemePrd.getMaturedDepAcctIsn());
                }
                catch (Exception ex)
                {
                    throw new EJBException("No general Ledger Details found for Charges AT " + strBank + " and " + strBranch );
                }

                resultSet.beforeFirst();
                resultSet.next();
                String strGLModule = resultSet.getString("Module");
                String strGLScheme = resultSet.getString("Scheme");
                String strGLAccountNo = resultSet.getString("AccountNo");
                Hashtable hsPrincipal = new Hashtable();

                hsPrincipal.put("Bank",strBank);
                hsPrincipal.put("Branch",strBranch);
                hsPrincipal.put("Module",strGLModule);
                hsPrincipal.put("Scheme",strGLScheme);
                hsPrincipal.put("AccountNo",strGLAccountNo);
                hsPrincipal.put("AccountISN",new Long(oSchemePrd.getMaturedDepAcctIsn()));

                if( lngTrBtchNo == 0 )
                    lngTrBtchNo = createTransferHeader(accountInfo , strUserCode);

                Hashtable hmPrincipal = new Hashtable();
                if( pygmyClosing != null && !pygmyClosing.equalsIgnoreCase("") && pygmyClosing.equalsIgnoreCase("TRUE")&&strOtherBranch !=null && !strOtherBranch.equalsIgnoreCase("")&&!strBranch.equalsIgnoreCase(strOtherBranch)){
                    hmPrincipal.put("RemoteTxnId",strRemoteTxnId);
                    hmPrincipal.put("RemoteTransBranch",strOtherBranch);
                    hmPrincipal.put("remoteTrans",strRemoteTrans);
                    hmPrincipal.put("pygmyClosing",pygmyClosing);
                    hsremote.put("RemTxnId",strRemoteTxnId );
                }

                hmPrincipal.put("TransBatchNo",new Long(lngTrBtchNo));
                hmPrincipal.put("InterestAmount", new Double(dblMaturityAmount));
                hmPrincipal.put("ExRate",new Double(dblExRate));
                hmPrincipal.put("dhExep",txnDate);
                hmPrincipal.put("strTxnStatus","PYG");
                hmPrincipal.put("Particulars","BY:TRF " + strModule + "/" + strScheme+ "/" + strAccountNo);
                // The account is credited with the maturity amount, and the scheme's matured
                // deposits GL account is debited.
                txnGenerator.postInterestCredit(accountInfo,accountInfo, hmPrincipal , strUserCode);
                hmPrincipal.put("Particulars","TO:TRF " + strModule + "/" + strScheme+ "/" + strAccountNo);
                hmPrincipal.put("TL", "PYG");
                txnGenerator.generateTransferDebit(accountInfo,hsPrincipal , hmPrincipal ,strUserCode);
            }


            ArrayList transDetails = new ArrayList();
            transDetails.add(new Long(lngTrBtchNo));
            transDetails.add(new Double(dblExRate));

            RowSet closedAccountsData = null;
            // Each closing-temp row pays one transfer account. TRANSFERACCOUNTNO,
            // TRANSFERACCOUNTISN and TRANSAMT are trimmed, so they must not be null. TRANSAMT and
            // the ISN must also parse as numbers, or the failure surfaces as an EJBException.
            closedAccountsData = closectlr.getClosingTemp(strBank, strBranch, lngAccountISN);//pass branch and Bank and accountISN
            if( closedAccountsData != null) {
                closedAccountsData.beforeFirst();
                while(closedAccountsData.next() )
                {
                    String strTransferBranch = closedAccountsData.getString("TRANSFERBRANCH");
                    System.out.println("strTransferBranch  "+strTransferBranch);
                    strTransferModule = closedAccountsData.getString("TransferModule");
                    strTransferScheme = closedAccountsData.getString("TransferScheme");
                    strTransferAccountNo = closedAccountsData.getString("TRANSFERACCOUNTNO");
                    strTransferAccountNo = strTransferAccountNo.trim();
                    strInstrumentCode = closedAccountsData.getString("instrumentcode");
                    Date txnDte = (Date) closeInfo.get("dtCurrentDate");
                    String strtransferaccntisn = closedAccountsData.getString("TRANSFERACCOUNTISN");
                    strtransferaccntisn = strtransferaccntisn.trim();
                    String strtransfertranamt = closedAccountsData.getString("TRANSAMT");
                    strtransfertranamt = strtransfertranamt.trim();



                    Hashtable hsTransferAccnt = new Hashtable();

                    hsTransferAccnt.put("Bank",strBank);
                    hsTransferAccnt.put("Branch",strBranch);
                    hsTransferAccnt.put("Module",strTransferModule);
                    hsTransferAccnt.put("Scheme",strTransferScheme);
                    hsTransferAccnt.put("AccountNo",strTransferAccountNo);
                    hsTransferAccnt.put("AccountISN",new Long(strtransferaccntisn));

                    // When the transfer account lives in another branch, its base identifiers and
                    // branch are passed as remote keys.
                    if(strBranch !=null && !strBranch.equalsIgnoreCase("") && !strBranch.equalsIgnoreCase(strTransferBranch))
                    {
                        hsTransferAccnt.put("baseModule",strTransferModule);
                        hsTransferAccnt.put("baseScheme",strTransferScheme);
                        hsTransferAccnt.put("baseaccNo",strTransferAccountNo);
                        hsTransferAccnt.put("remBranch",strTransferBranch);
                    }
                    Hashtable hmPrincipal = new Hashtable();

                    // From this point strRemoteTrans stays "REMOTE" for all later postings. Before
                    // this loop it is empty, so the charge and maturity postings carry an empty
                    // remoteTrans.
                    strRemoteTrans = "REMOTE";
                    strRemoteTxnId = (String)hsremote.get("RemTxnId");
                    // Unlike the other remote checks, this one does not test pygmyClosing. Any
                    // differing OtherBranch adds the remote keys to the transfer posting.
                    if( strOtherBranch !=null && !strOtherBranch.equalsIgnoreCase("") && !strBranch.equalsIgnoreCase(strOtherBranch)){
                        hmPrincipal.put("RemoteTxnId",strRemoteTxnId);
                        hmPrincipal.put("RemoteTransBranch",strOtherBranch);
                        hmPrincipal.put("remoteTrans",strRemoteTrans);
                        hmPrincipal.put("pygmyClosing",pygmyClosing);
                    }

                    hmPrincipal.put("TransBatchNo",new Long(lngTrBtchNo));
                    hmPrincipal.put("InterestAmount", new Double(strtransfertranamt));
                    hmPrincipal.put("ExRate",new Double(dblExRate));
                    hmPrincipal.put("dhExep",txnDate);
                    hmPrincipal.put("strTxnStatus","PYG");
                    hmPrincipal.put("Particulars","TO:TRF " + strTransferModule + "/" + strTransferScheme+ "/" + strTransferAccountNo);
                    // A transfer row is debited and credited only when a transfer batch exists and
                    // some charge was non-zero. When no charge was non-zero, the payable amount is
                    // posted once through the direct transfer closure further down.
                    if( lngTrBtchNo != 0 && !strChargeFlag.equalsIgnoreCase("false")){
                        txnGenerator.postInterestDebit(accountInfo,accountInfo, hmPrincipal , strUserCode);
                    }
                    hmPrincipal.put("Particulars","BY:TRF " + strModule + "/" + strScheme+ "/" + strAccountNo);
                    if(strInstrumentCode != null)
                    {
                        hmPrincipal.put("strInstrumentCode", strInstrumentCode);
                        hmPrincipal.put("dtCurrentDay", txnDte);
                    }
                    hmPrincipal.put("TL", "PYG");
                    if( lngTrBtchNo !=0 && !strChargeFlag.equalsIgnoreCase("false")){
                        txnGenerator.generateTransferCredit(hsTransferAccnt,hsTransferAccnt , hmPrincipal ,strUserCode);
                    }
                    String strTransInd = closedAccountsData.getString("TransInd");
                    double dblFCYTrnAmt = closedAccountsData.getDouble("FCYTrnAmt");
                    Vector v = new Vector();
                    Vector pValue = new Vector();
                    v.add("double");
                    v.add("long");
                    pValue.add(String.valueOf(dblFCYTrnAmt));
                    pValue.add(String.valueOf(strtransferaccntisn));
                    // The record update uses a type-name vector matched by position with a
                    // string-value vector: the FCY amount is a double and the transfer ISN is a
                    // long. TRCR rows use update 7010 and all other rows use 7011. The update runs
                    // only when strChargeFlag is "true".
                    if(strChargeFlag != null && strChargeFlag.equalsIgnoreCase("true")){
                        if(strTransInd != null && strTransInd.equalsIgnoreCase("TRCR")){
                            dataCtlr.updateRecord(7010, v, pValue);
                        }
                        else {
                            dataCtlr.updateRecord(7011, v, pValue);
                        }
                    }

                }


            }

            // Interest payable is moved out of the scheme's interest provision account only when
            // preMatureClosure is explicitly "N". A null value skips this step.
            if(dlbSpOpTdIntPay > 0 && (strPreMatureClosure != null && strPreMatureClosure.equalsIgnoreCase("N")))
            {
                if( lngTrBtchNo == 0 )
                    lngTrBtchNo = createTransferHeader(accountInfo , strUserCode);

                // Only the first scheme row is read; it supplies the default currency and the
                // interest provision account.
                RowSet resultSet = getSchemeRs(strBank, strBranch, strModule, strScheme);
                resultSet.beforeFirst();
                resultSet.next();
                String strDfltCur = resultSet.getString("DefaultCurrencyId");

                Hashtable depositInfo = new Hashtable();

                depositInfo.put("TransBatchNo",new Long(lngTrBtchNo));

                depositInfo.put("Particulars","To Trf:Int-" + strScheme+ "/" + strAccountNoTrim);

                // The closing exchange rate is used only when the closing currency differs from
                // the scheme's default currency. Otherwise the rate is 1.0. The amount is the same
                // in both cases.
                if (!strCurrCode.equals(strDfltCur))
                {
                    depositInfo.put("ExRate",new Double(dblExRate));
                    depositInfo.put("dblNotnlRate",new Double(dblExRate));
                    depositInfo.put("InterestAmount", new Double(dlbSpOpTdIntPay));
                }
                else
                {
                    depositInfo.put("ExRate",new Double(1.0d));
                    depositInfo.put("dblNotnlRate",new Double(1.0d));
                    depositInfo.put("InterestAmount", new Double(dlbSpOpTdIntPay));
                }
                depositInfo.put("dhExep",txnDate);

                Hashtable principalInfo = new Hashtable();

                principalInfo.put("Bank",strBank);
                principalInfo.put("Branch",strBranch);
                principalInfo.put("Module",resultSet.getString("INTPRVNMODULE"));
                principalInfo.put("Scheme",resultSet.getString("INTPRVNSCHEME"));
                principalInfo.put("AccountNo",resultSet.getString("INTPRVNACCOUNTNO"));
                principalInfo.put("AccountISN",new Long(resultSet.getLong("INTPRVNACISN")));
                if( pygmyClosing != null && !pygmyClosing.equalsIgnoreCase("") && pygmyClosing.equalsIgnoreCase("TRUE")&&strOtherBranch !=null && !strOtherBranch.equalsIgnoreCase("")&&!strBranch.equalsIgnoreCase(strOtherBranch)){
                    depositInfo.put("RemoteTxnId",strRemoteTxnId);
                    depositInfo.put("RemoteTransBranch",strOtherBranch);
                    depositInfo.put("remoteTrans",strRemoteTrans);
                    depositInfo.put("pygmyClosing",pygmyClosing);
                    hsremote.put("RemTxnId",strRemoteTxnId );


                }
                // The provision account is debited first and the account credited second, with the
                // same depositInfo. Only the particulars are changed between the two legs.
                txnGenerator.generateTransferDebit(accountInfo,principalInfo , depositInfo ,strUserCode);

                depositInfo.put("Particulars","By Trf: Int Payable");
                depositInfo.put("dhExep",txnDate);

                txnGenerator.postInterestCredit(accountInfo,accountInfo, depositInfo , strUserCode);

            }


            // This takes its values from the last closing-temp row. With no rows it reads "-//".
            String strTransferDesc  =   "-" + strTransferModule + "/" + strTransferScheme+ "/" + strTransferAccountNo;
            // A positive payable amount is settled by transfer only when no charge was non-zero.
            // Any mode other than "transfer" pays in cash, which needs TokenNo in closeInfo and
            // opens its own cash batch.
            if( dblPayableAmount > 0 )
            {
                if ( strMode.equalsIgnoreCase("transfer") )
                {
                    if(strChargeFlag != null && strChargeFlag.equalsIgnoreCase("false")){
                        if ( lngTrBtchNo == 0 )
                            lngTrBtchNo = createTransferHeader(accountInfo , strUserCode);

                        Hashtable principalInfo = new Hashtable();

                        if( pygmyClosing != null && !pygmyClosing.equalsIgnoreCase("") && pygmyClosing.equalsIgnoreCase("TRUE")&&strOtherBranch!=null && !strOtherBranch.equalsIgnoreCase("")&&!strBranch.equalsIgnoreCase(strOtherBranch)){
                            if ( strRemoteTxnId == null || strRemoteTxnId.trim().length() <= 0)
                            {
                                long lngSeqNo = 0;
                                lngSeqNo  = getMainMgr().getNextSequenceNumber("O", strBank, strBranch);
                                strRemoteTxnId = strBranch + lngSeqNo;

                            }
                            principalInfo.put("RemoteTxnId",strRemoteTxnId);
                            principalInfo.put("RemoteTransBranch",strOtherBranch);
                            principalInfo.put("remoteTrans",strRemoteTrans);
                            principalInfo.put("pygmyClosing",pygmyClosing);
                            hsremote.put("RemTxnId",strRemoteTxnId );


                        }

                        principalInfo.put("TransBatchNo", new Long(lngTrBtchNo));
                        principalInfo.put("InterestAmount", new Double(dblPayableAmount));
                        principalInfo.put("Particulars","To Cl:"+ strTransferDesc);
                        principalInfo.put("ExRate",new Double(dblExRate));
                        principalInfo.put("dhExep",txnDate);
                        principalInfo.put("strTxnStatus","PYG");
                        // The caller's accountInfo is changed in place. It gains dhExep, TL, the
                        // remote keys and, for cash, TxnType.
                        accountInfo.put("dhExep",txnDate);
                        Date txnDte = (Date) closeInfo.get("dtCurrentDate");
                        if( pygmyClosing != null && !pygmyClosing.equalsIgnoreCase("") && pygmyClosing.equalsIgnoreCase("TRUE")&&strOtherBranch!=null && !strOtherBranch.equalsIgnoreCase("")&&!strBranch.equalsIgnoreCase(strOtherBranch))
                            addTransferTxn(accountInfo,accountInfo,principalInfo ,strUserCode,txnDte );

                        txnGenerator.postInterestDebit(accountInfo,accountInfo, principalInfo , strUserCode);

                        accountInfo.put("TL", "PYG");
                        if( strRemoteTxnId != null && !strRemoteTxnId.equalsIgnoreCase("")){
                            accountInfo.put("RemoteTxnId",strRemoteTxnId);
                        }
                        if( strOtherBranch !=null && !strOtherBranch.equalsIgnoreCase("")){
                            accountInfo.put("RemoteTransBranch",strOtherBranch);
                        }
                        if( strRemoteTrans!= null && !strRemoteTrans.equalsIgnoreCase("")&& strRemoteTxnId != null && !strRemoteTxnId.equalsIgnoreCase(""))
                            accountInfo.put("remoteTrans",strRemoteTrans);
                        if( pygmyClosing != null && !pygmyClosing.equalsIgnoreCase("") && strRemoteTxnId != null && !strRemoteTxnId.equalsIgnoreCase(""))
                            accountInfo.put("pygmyClosing",pygmyClosing);

                        // The account is closed against the same transfer batch that carries the
                        // postings above.
                        generateClosing(lngTrBtchNo,accountInfo,strUserCode);
                    }
                }
                else
                {
                    long lngToken = ((Long) closeInfo.get("TokenNo")).longValue();

                    accountInfo.put("TxnType","PYG");
                    lngCaBtchNo = createCashHeader(accountInfo , strUserCode , lngToken);

                    Hashtable principalInfo = new Hashtable();

                    // This may be 0 when no transfer posting preceded the cash payment.
                    principalInfo.put("TransBatchNo", new Long(lngTrBtchNo));
                    principalInfo.put("BatchNo", new Long(lngCaBtchNo));
                    principalInfo.put("PayableAmount", new Double(dblPayableAmount));
                    principalInfo.put("InstrumentCode", "C");
                    principalInfo.put("TokenNo", new Long(lngToken));
                    principalInfo.put("ExRate", new Double(dblExRate));
                    principalInfo.put("dhExep",txnDate);
                    principalInfo.put("TxnType", "PYG");

                    txnGenerator.postCashClosure(accountInfo,accountInfo, principalInfo , strUserCode);
                }
            }

            double dblTotalCreditAmount = ((Double) closeInfo.get("dblTotalCreditAmount")).doubleValue();
            double dblTotalDebitAmount = ((Double) closeInfo.get("dblTotalDebitAmount")).doubleValue();
            String strCustID = (String) closeInfo.get("strCustId");
            String strReason = (String) closeInfo.get("strReason");
            long lngCustISN = ((Long) closeInfo.get("CustomerISN")).longValue();
            double dblTotalCharges = ((Double) closeInfo.get("dblTotalCharges")).doubleValue();
            double dblInterestAmount = ((Double) closeInfo.get("InterestAmount")).doubleValue();

            Hashtable customerDtl = new Hashtable();

            customerDtl.put("CustomerID",strCustID );
            customerDtl.put("CustomerISN",new Long(lngCustISN));
            customerDtl.put("TxnType","PYG");

            Hashtable otherDtl = new Hashtable();

            otherDtl.put("UserID",strUserCode);
            otherDtl.put("Reason",strReason);

            Hashtable  principal = new Hashtable();

            principal.put("InterestAmount",new Double(dblInterestAmount));

            principal.put("PenalInterest",new Double(dblTotalCharges));
            principal.put("PayableAmount",new Double(dblPayableAmount));
            principal.put("CashBatchNo",new Long(lngCaBtchNo));
            principal.put("InterestPaid",new Double(dblInterestPaid));
            principal.put("CommissionAmt",new Double(dblCommissionPaid));

            // A closure with no cash batch is recorded as a transfer payment.
            if(lngCaBtchNo == 0)
                principal.put("PaymentMode","T");
            else
                principal.put("PaymentMode","C");

            // The transfer batch is recorded when any GL row was processed or the mode is
            // transfer. Otherwise it is recorded as 0.
            if (strInterest.equalsIgnoreCase("TRUE") || strMode.equalsIgnoreCase("transfer"))
                principal.put("TransBatchNo",new Long(lngTrBtchNo));
            else
                principal.put("TransBatchNo",new Long(0));

            insertClosingRecords( accountInfo,  customerDtl,  otherDtl,  principal);//passing some details required for closing;

            String strAuthReq  = (String) closeInfo.get("strCloseAuthReqd");
            java.sql.Date dtCurrentDate = (java.sql.Date) closeInfo.get("dtCurrentDate");

            // closeInfo must carry strCloseAuthReqd. Any value other than "Y" authorises the
            // closure within this same call.
            if(!strAuthReq.equalsIgnoreCase("Y"))
            {
                String strAccountStatus = (String) closeInfo.get("strAccountStatus");

                // The same lock handle id goes into the lock request and into the lock column
                // values below.
                String strLockHandleID = "erer";

                DHash dhCash = new DHash();

                // Batch keys are added only for batches that were actually created.
                if(lngTrBtchNo != 0)
                dhCash.putLong("TrBtchNo", lngTrBtchNo);
                if(lngCaBtchNo != 0)
                dhCash.putLong("CshBtchNo",lngCaBtchNo);
                dhCash.putString("strBank",strBank);
                dhCash.putString("strBranch",strBranch);
                dhCash.putDate("dtCurrentDate",dtCurrentDate);
                dhCash.putString("strLockHandleID",strLockHandleID);

                // The first element holds the cash rows to lock and the second holds the transfer
                // rows.
                ArrayList arrayListRet = mainCtlr.getToBeLockedRows(dhCash);

                DHash oCashReturnHash = (DHash) arrayListRet.get(0);
                DHash oTransReturnHash = (DHash) arrayListRet.get(1);

                // Add the Lock Handle ID to the Hash
                Vector vColvalues = new Vector();
                Vector columns = new Vector();

                vColvalues.addElement( strLockHandleID );
                vColvalues.addElement("lockrows");

                columns.addElement("String");
                columns.addElement("String");


                // authClose reads this list by position: cash hash, transfer hash, lock values,
                // then lock column types.
                ArrayList arrayList = new ArrayList();
                arrayList.add(oCashReturnHash);
                arrayList.add(oTransReturnHash);
                arrayList.add(vColvalues);
                arrayList.add(columns);

                DHash oAuthDataHash = new DHash();

                oAuthDataHash.putString("strBank",strBank);
                oAuthDataHash.putString("strBranch",strBranch);
                oAuthDataHash.putDate("dtCurrentDate",dtCurrentDate);
                oAuthDataHash.putString("strAuthCan","A");
                oAuthDataHash.putString("strUserID",strUserCode);
                oAuthDataHash.putLong("lngAcctISN",lngAccountISN);
                oAuthDataHash.putString("strPrevious",strAccountStatus);

                // Authorise the closure right away
                Hashtable htReturnVal = authClose(oAuthDataHash,arrayList);

                // A return code of "-1" aborts the closure. The resulting exception is wrapped
                // below as an EJBException.
                if(((String)htReturnVal.get("Code")).equals("-1"))
                {
                    throw new Exception("Authorisation / Rejection Process failed");

                }

                // Both close-detail updates run only after a successful authorisation.
                updateACCloseDetails(strBank,strUserCode,lngAccountISN);

                DHash dhInfo = new DHash();
                dhInfo.putString("strBank",strBank);
                dhInfo.putDate("dtCurrDate", dtCurrentDate);
                dhInfo.putLong("lngAccountISN", lngAccountISN);

                updateACCloseDetails(dhInfo);


            }



            VReturnVal.put("lngCash",new Long(lngCaBtchNo));
            VReturnVal.put("lngTrans",new Long(lngTrBtchNo));

            dhExep = (DHash)hashlist.get(7);

            // Only an index-7 hash with more than one entry is inserted as an exception GL record.
            // A single-entry hash is the token case handled at the start. The batch number is the
            // transfer batch when one exists, otherwise the cash batch.
            if(dhExep.size() > 1 && dhExep != null){

                DHash dhInputs = new DHash();
                dhInputs.putString("Bank",strBank);
                dhInputs.putString("Branch",strBranch);
                dhInputs.putString("TxnType","PYG");
                if ( lngTrBtchNo > 0 )
                    dhInputs.putLong("BatchNo",lngTrBtchNo);
                else
                    dhInputs.putLong("BatchNo",lngCaBtchNo);
                dhInputs.putString("Status","E");
                dhInputs.putString("action","I");

                dhExep.putString("Bank",strBank);
                dhExep.putString("Branch",strBranch);
                // The serial number is taken against the transfer batch even when only a cash
                // batch exists.
                lngTxnNo = getSerialNo(dhExep , lngTrBtchNo);
                dhInputs.putLong("IwTxnNo",lngTxnNo);
                ArrayList alist = new ArrayList();
                alist.add(dhExep);

                mainCtlr.insertGLRec(alist,dhInputs);
            }
        }
        catch (Exception e) {
            // Every failure reaches the caller as an EJBException that carries only the original
            // message.
            throw new EJBException(e.getMessage());
        } finally {
            glRows        = null;
            charges       = null;
            closeInfo     = null;
            accountInfo = null;
            transferAccounts = null;
        }
        System.out.println("End of  Method addTransactionPygmy() Method ===========>");
       return VReturnVal;
    }






}
