package dm.ejb.accounts;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;
import unnamed.TransactionGenerator;

public class DDAccountClosingCtlrEJB
    implements SessionBean
{

    public static Class cachedHomeClass;
    public static Class cachedRemoteClass;

    public Hashtable addTransForTDAmtPayable(ArrayList list)
        throws Exception
    {
        long TransBatchNo = 0L;
        long CashBatchNo = 0L;
        Hashtable hTransactionDetails = (Hashtable)list.get(0);
        Hashtable hReceiptDetails = (Hashtable)list.get(1);
        ArrayList rsAccClosedDetails = (ArrayList)list.get(2);
        Hashtable hAccountDetails = (Hashtable)list.get(3);
        Hashtable hChequeDetails = (Hashtable)list.get(4);
        DHash dhExep = (DHash)list.get(5);
        TDAccountRenewalCtlr tdAccRenewalCtlr = null;
        TDAccountRenewalCtlrHome tdAccRenewalCtlrHome = null;
        RowSet rsScheme = null;
        RowSet rsBranch = null;
        RowSet rsAccMaster = null;
        Hashtable hRet = new Hashtable();
        try
        {
            EJBHomeCache accHome = new EJBHomeCache();
            tdAccRenewalCtlrHome = (TDAccountRenewalCtlrHome)accHome.getHome("dm.ejb.accounts.TDAccountRenewalCtlrHome", "TDAccountRenewalCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
            tdAccRenewalCtlr = tdAccRenewalCtlrHome.create();
            TransactionGenerator transGenerator = new TransactionGenerator();
            String strBank = (String)hTransactionDetails.get("Bank");
            String strBranch = (String)hTransactionDetails.get("Branch");
            String strModuleCode = (String)hTransactionDetails.get("Module");
            String strSchemeCode = (String)hTransactionDetails.get("Scheme");
            String strAccountNo = (String)hTransactionDetails.get("AccountNo");
            long lAccountISN = ((Long)hTransactionDetails.get("AccountISN")).longValue();
            String strUserCode = (String)hTransactionDetails.get("UserCode");
            String strModePayment = (String)hReceiptDetails.get("strModePayment");
            String strCurrCode = (String)hReceiptDetails.get("strCurrCode");
            double dblExchRate = ((Double)hReceiptDetails.get("dblExchRate")).doubleValue();
            double dblTotalInterest = ((Double)hReceiptDetails.get("dblTotalInterest")).doubleValue();
            double dblPayableAmount = ((Double)hReceiptDetails.get("dblPayableAmount")).doubleValue();
            double dblTotalCharges = ((Double)hReceiptDetails.get("dblTotalCharges")).doubleValue();
            double dblTDAmountPayable = ((Double)hReceiptDetails.get("dblTDAmountPayable")).doubleValue();
            double dblInterestAmount = ((Double)hReceiptDetails.get("InterestAmount")).doubleValue();
            double dblPayableInterest = ((Double)hReceiptDetails.get("PayableInterest")).doubleValue();
            double dblPenalAmount = ((Double)hReceiptDetails.get("dblPenalCharges")).doubleValue();
            double dblRenewalAmount = ((Double)hReceiptDetails.get("dblRenewalAmount")).doubleValue();
            double dblInterestPayable = ((Double)hReceiptDetails.get("dblInterestPayable")).doubleValue();
            double dblExcessAmount = ((Double)hReceiptDetails.get("dblExcessAmount")).doubleValue();
            String strClosureType = (String)hReceiptDetails.get("TypeOfClosure");
            double dblNotnlRate = dblExchRate;
            long lNewAccountISN = ((Long)hReceiptDetails.get("NewAccountISN")).longValue();
            String strNewAccountNo = (String)hReceiptDetails.get("NewAccountNo");
            rsScheme = getSchemeRs(strBank, strBranch, strModuleCode, strSchemeCode);
            rsScheme.first();
            rsBranch = getBranchRs(strBank, strBranch);
            rsBranch.first();
            String strDefaultCurrId = rsScheme.getString("DEFAULTCURRENCYID");
            Hashtable hCommonData = new Hashtable();
            rsAccMaster = getAcctRs(hTransactionDetails);
            Hashtable hDeposit = new Hashtable();
            hDeposit.put("Bank", strBank);
            hDeposit.put("Branch", strBranch);
            hDeposit.put("Module", rsScheme.getString("MATDEPMODULE"));
            hDeposit.put("Scheme", rsScheme.getString("MATDEPSCHEME"));
            hDeposit.put("AccountNo", rsScheme.getString("MATDEPACCOUNTNO"));
            hDeposit.put("AccountISN", new Long(rsScheme.getLong("MATDEPACCOUNTISN")));
            Hashtable hInterest = new Hashtable();
            hInterest.put("Bank", strBank);
            hInterest.put("Branch", strBranch);
            hInterest.put("Module", rsScheme.getString("INTACMODULE"));
            hInterest.put("Scheme", rsScheme.getString("INTACSCHEME"));
            hInterest.put("AccountNo", rsScheme.getString("INTACCOUNTNO"));
            hInterest.put("AccountISN", new Long(rsScheme.getLong("INTERESTACISN")));
            Hashtable hRollover = new Hashtable();
            hRollover.put("Bank", strBank);
            hRollover.put("Branch", strBranch);
            hRollover.put("Module", hReceiptDetails.get("strNewModule"));
            hRollover.put("Scheme", hReceiptDetails.get("strNewScheme"));
            hRollover.put("AccountNo", hReceiptDetails.get("strNewAccountNo"));
            hRollover.put("AccountISN", hReceiptDetails.get("lngNewlAccountISN"));
            rsAccMaster.first();
            double dblInterestPayableLocal = rsAccMaster.getDouble("INTPAYABLELOCAL");
            double InterestCashedLocal = rsAccMaster.getDouble("CASHINTEREST");
            // Whole payable amount goes to renewal plus interest: post everything as transfers
            if(dblTDAmountPayable == dblRenewalAmount + dblInterestAmount)
            {
                if(dblTDAmountPayable > 0.0D)
                {
                    if(TransBatchNo == 0L)
                        TransBatchNo = createTransferHeader(hTransactionDetails, strUserCode);
                    hCommonData.put("TransBatchNo", new Long(TransBatchNo));
                    hCommonData.put("InterestAmount", new Double(dblTDAmountPayable));
                    hCommonData.put("Particulars", "ToTransfer:AccountClosedOn");
                    hCommonData.put("dblNotnlRate", new Double(dblNotnlRate));
                    hCommonData.put("dhExep", dhExep);
                    if(!strCurrCode.equals(strDefaultCurrId))
                        hCommonData.put("ExRate", new Double(dblExchRate));
                    else
                        hCommonData.put("ExRate", new Double(1.0D));
                    hTransactionDetails.put("dhExep", dhExep);
                    transGenerator.generateTransferDebit(hTransactionDetails, hDeposit, hCommonData, strUserCode);
                }
                if(dblInterestAmount > 0.0D)
                {
                    if(TransBatchNo == 0L)
                        TransBatchNo = createTransferHeader(hTransactionDetails, strUserCode);
                    hCommonData.put("TransBatchNo", new Long(TransBatchNo));
                    hCommonData.put("InterestAmount", new Double(dblInterestAmount));
                    hCommonData.put("Particulars", "ToTransfer:AccountClosedOn");
                    hCommonData.put("dblNotnlRate", new Double(dblNotnlRate));
                    hCommonData.put("dhExep", dhExep);
                    if(!strCurrCode.equals(strDefaultCurrId))
                        hCommonData.put("ExRate", new Double(dblExchRate));
                    else
                        hCommonData.put("ExRate", new Double(1.0D));
                    hTransactionDetails.put("dhExep", dhExep);
                    transGenerator.generateTransferDebit(hTransactionDetails, hInterest, hCommonData, strUserCode);
                }
                if(dblRenewalAmount > 0.0D)
                {
                    if(TransBatchNo == 0L)
                        TransBatchNo = createTransferHeader(hTransactionDetails, strUserCode);
                    hCommonData.put("TransBatchNo", new Long(TransBatchNo));
                    hCommonData.put("InterestAmount", new Double(dblRenewalAmount));
                    hCommonData.put("Particulars", "ToTransfer:AccountRenewal");
                    hCommonData.put("dblNotnlRate", new Double(dblNotnlRate));
                    hCommonData.put("dhExep", dhExep);
                    if(!strCurrCode.equals(strDefaultCurrId))
                        hCommonData.put("ExRate", new Double(dblExchRate));
                    else
                        hCommonData.put("ExRate", new Double(1.0D));
                    hTransactionDetails.put("dhExep", dhExep);
                    transGenerator.processDebitAcTransfer(hTransactionDetails, hRollover, hCommonData, strUserCode);
                }
            } else
            if(strModePayment.equals("T"))
            {
                if(dblTDAmountPayable > 0.0D)
                {
                    if(TransBatchNo == 0L)
                        TransBatchNo = createTransferHeader(hTransactionDetails, strUserCode);
                    hCommonData.put("TransBatchNo", new Long(TransBatchNo));
                    hCommonData.put("InterestAmount", new Double(dblTDAmountPayable));
                    hCommonData.put("Particulars", "ToTransfer:AccountClosedOn");
                    hCommonData.put("dblNotnlRate", new Double(dblNotnlRate));
                    hCommonData.put("dhExep", dhExep);
                    if(!strCurrCode.equals(strDefaultCurrId))
                        hCommonData.put("ExRate", new Double(dblExchRate));
                    else
                        hCommonData.put("ExRate", new Double(1.0D));
                    hTransactionDetails.put("dhExep", dhExep);
                    transGenerator.generateTransferDebit(hTransactionDetails, hDeposit, hCommonData, strUserCode);
                }
                if(dblInterestAmount > 0.0D)
                {
                    if(TransBatchNo == 0L)
                        TransBatchNo = createTransferHeader(hTransactionDetails, strUserCode);
                    hCommonData.put("TransBatchNo", new Long(TransBatchNo));
                    hCommonData.put("InterestAmount", new Double(dblInterestAmount));
                    hCommonData.put("Particulars", "ToTransfer:AccountClosedOn");
                    hCommonData.put("dblNotnlRate", new Double(dblNotnlRate));
                    hCommonData.put("dhExep", dhExep);
                    if(!strCurrCode.equals(strDefaultCurrId))
                        hCommonData.put("ExRate", new Double(dblExchRate));
                    else
                        hCommonData.put("ExRate", new Double(1.0D));
                    hTransactionDetails.put("dhExep", dhExep);
                    transGenerator.generateTransferDebit(hTransactionDetails, hInterest, hCommonData, strUserCode);
                }
                if(dblRenewalAmount > 0.0D)
                {
                    if(TransBatchNo == 0L)
                        TransBatchNo = createTransferHeader(hTransactionDetails, strUserCode);
                    hCommonData.put("TransBatchNo", new Long(TransBatchNo));
                    hCommonData.put("InterestAmount", new Double(dblRenewalAmount));
                    hCommonData.put("Particulars", "ToTransfer:AccountRenewal");
                    hCommonData.put("dblNotnlRate", new Double(dblNotnlRate));
                    hCommonData.put("dhExep", dhExep);
                    if(!strCurrCode.equals(strDefaultCurrId))
                        hCommonData.put("ExRate", new Double(dblExchRate));
                    else
                        hCommonData.put("ExRate", new Double(1.0D));
                    hTransactionDetails.put("dhExep", dhExep);
                    transGenerator.processDebitAcTransfer(hTransactionDetails, hRollover, hCommonData, strUserCode);
                }
                generateClosing(TransBatchNo, hTransactionDetails, strUserCode);
            } else
            if(strModePayment.equals("C"))
            {
                int TokenNo = ((Integer)hReceiptDetails.get("intTokenNo")).intValue();
                CashBatchNo = createCashHeader(hTransactionDetails, strUserCode, (long)TokenNo);
                if(dblRenewalAmount > 0.0D)
                {
                    if(TransBatchNo == 0L)
                        TransBatchNo = createTransferHeader(hTransactionDetails, strUserCode);
                    hCommonData.put("TransBatchNo", new Long(TransBatchNo));
                    hCommonData.put("InterestAmount", new Double(dblRenewalAmount));
                    hCommonData.put("Particulars", "ToTransfer:AccountRenewal");
                    hCommonData.put("dblNotnlRate", new Double(dblNotnlRate));
                    hCommonData.put("dhExep", dhExep);
                    if(!strCurrCode.equals(strDefaultCurrId))
                        hCommonData.put("ExRate", new Double(dblExchRate));
                    else
                        hCommonData.put("ExRate", new Double(1.0D));
                    hTransactionDetails.put("dhExep", dhExep);
                    transGenerator.generateTransferDebit(hTransactionDetails, hDeposit, hCommonData, strUserCode);
                }
                if(dblRenewalAmount > 0.0D)
                {
                    if(TransBatchNo == 0L)
                        TransBatchNo = createTransferHeader(hTransactionDetails, strUserCode);
                    hCommonData.put("TransBatchNo", new Long(TransBatchNo));
                    hCommonData.put("InterestAmount", new Double(dblRenewalAmount));
                    hCommonData.put("Particulars", "ToTransfer:AccountRenewal");
                    hCommonData.put("dblNotnlRate", new Double(dblNotnlRate));
                    hCommonData.put("dhExep", dhExep);
                    if(!strCurrCode.equals(strDefaultCurrId))
                        hCommonData.put("ExRate", new Double(dblExchRate));
                    else
                        hCommonData.put("ExRate", new Double(1.0D));
                    hTransactionDetails.put("dhExep", dhExep);
                    transGenerator.processDebitAcTransfer(hTransactionDetails, hRollover, hCommonData, strUserCode);
                }
                Hashtable hCashDetails = new Hashtable();
                if(dblTDAmountPayable - dblRenewalAmount > 0.0D)
                {
                    hCashDetails.put("TransBatchNo", new Long(TransBatchNo));
                    hCashDetails.put("PayableAmount", new Double(dblTDAmountPayable - dblRenewalAmount));
                    hCashDetails.put("BatchNo", new Long(CashBatchNo));
                    hCashDetails.put("TokenNo", new Integer(TokenNo));
                    String Particulars = "ByCash:AccountClosedOn";
                    hCashDetails.put("InstrumentCode", " ");
                    hCashDetails.put("Particulars", Particulars);
                    hCashDetails.put("NotnlRate", new Double(dblNotnlRate));
                    hCashDetails.put("TxnIndicator", "CSDR");
                    hCashDetails.put("dhExep", dhExep);
                    if(strCurrCode.equals(strDefaultCurrId))
                        hCashDetails.put("ExRate", new Double(1.0D));
                    else
                        hCashDetails.put("ExRate", new Double(dblExchRate));
                    transGenerator.postCashClosure(hTransactionDetails, hDeposit, hCashDetails, strUserCode);
                }
                if(dblInterestAmount > 0.0D)
                {
                    hCashDetails.put("TransBatchNo", new Long(TransBatchNo));
                    hCashDetails.put("PayableAmount", new Double(dblInterestAmount));
                    hCashDetails.put("BatchNo", new Long(CashBatchNo));
                    hCashDetails.put("TokenNo", new Integer(TokenNo));
                    String Particulars = "ByCash:AccountClosedOn";
                    hCashDetails.put("InstrumentCode", " ");
                    hCashDetails.put("Particulars", Particulars);
                    hCashDetails.put("NotnlRate", new Double(dblNotnlRate));
                    hCashDetails.put("TxnIndicator", "CSDR");
                    hCashDetails.put("dhExep", dhExep);
                    if(strCurrCode.equals(strDefaultCurrId))
                        hCashDetails.put("ExRate", new Double(1.0D));
                    else
                        hCashDetails.put("ExRate", new Double(dblExchRate));
                    transGenerator.postCashClosure(hTransactionDetails, hInterest, hCashDetails, strUserCode);
                }
            }
            Date dtCurrentDate = (Date)hReceiptDetails.get("dtCurrentDate");
            tdAccRenewalCtlr.addNewClosedAccount(hAccountDetails);
            tdAccRenewalCtlr.closeAccount(strBank, strBranch, dtCurrentDate, lAccountISN);
            hChequeDetails.put("intCashBatchNo", new Integer((int)CashBatchNo));
            hChequeDetails.put("intXferBatchNo", new Integer((int)TransBatchNo));
            hChequeDetails.put("dblInterestPayable", new Double(dblInterestPayableLocal));
            hChequeDetails.put("dblExcessAmount", new Double(dblExcessAmount));
            tdAccRenewalCtlr.createVoucherHeader(hChequeDetails);
            hRet.put("lngCash", new Long(CashBatchNo));
            hRet.put("lngTrans", new Long(TransBatchNo));
            return hRet;
        }
        catch(Exception e)
        {
            throw new EJBException(e.getMessage());
        }
    }

    public void updationAcc(long acc_isn, String close_type)
        throws Exception
    {
        System.out.println(" inside updation Acct");
        EJBHomeCache dctlrHome = null;
        DataCtlrHome dataHome = null;
        DataCtlr dataCtlr = null;
        try
        {
            dctlrHome = new EJBHomeCache();
            dataHome = (DataCtlrHome)dctlrHome.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
            dataCtlr = dataHome.create();
            // Double single quotes so the value stays inside the SQL literal
            String safeCloseType = close_type == null ? null : close_type.replace("'", "''");
            String strQuery = "update accountmaster set TYPEOFCLOSURE='" + safeCloseType + "' WHERE ACCOUNTISN=" + acc_isn;
            int Vreds = dataCtlr.updateRecord(strQuery);
            if(Vreds == 0)
                throw new Exception("Updation of AccountMaster unsuccessful");
        }
        catch(Exception e)
        {
            throw new EJBException(e.getMessage());
        }
    }

    public void updationAccIntRec(long acc_isn, String close_type)
        throws Exception
    {
        System.out.println(" inside updation Acct");
        EJBHomeCache dctlrHome = null;
        DataCtlrHome dataHome = null;
        DataCtlr dataCtlr = null;
        try
        {
            dctlrHome = new EJBHomeCache();
            dataHome = (DataCtlrHome)dctlrHome.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
            dataCtlr = dataHome.create();
            String strQuery = "update accountmaster set TYPEOFCLOSURE=NULL WHERE ACCOUNTISN=" + acc_isn;
            int Vreds = dataCtlr.updateRecord(strQuery);
            if(Vreds == 0)
                throw new Exception("Updation of AccountMaster unsuccessful");
        }
        catch(Exception e)
        {
            throw new EJBException(e.getMessage());
        }
    }

    public void ejbRemove()
    {
    }

    public void ejbActivate()
    {
    }

    public void ejbPassivate()
    {
    }

    public void setSessionContext(SessionContext sessionContext)
    {
        this.sessionContext = sessionContext;
    }

    private SessionContext sessionContext;
}
