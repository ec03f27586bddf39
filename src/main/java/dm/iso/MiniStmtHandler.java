package dm.iso;

import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.trans.ITxnMgr;
import dm.bean.trans.ITxnMgrHome;
import dm.common.DateUtil;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.BalanceInquiryInfo;
import dm.persist.accounts.CustomerAccount;
import dm.persist.trans.Transaction;

import java.io.IOException;
import java.math.BigDecimal;
import java.rmi.RemoteException;

import javax.rmi.PortableRemoteObject;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOField;
import org.jpos.iso.ISOMsg;

public class MiniStmtHandler extends FinMsgHandler
{   
    private ISOMsg request = null;
    private BalanceInquiryInfo balanceInfo;
    private String responseCode = "000";
    public Transaction[] transactions;
    public static Class ejbHomeClass;
    
    /** Creates a new instance of MiniStmtHandler */
    public MiniStmtHandler(ISOMsg request)throws ISOException, IOException,Exception
    {
        this.request = request;
        if(!validateResponse())
        {
            responseCode="904";
            throw new ISOException("Message Does Not have required feilds");
        }
        balanceInfo = new BalanceInquiryInfo(this.request);
    }
    
    public ISOMsg generateResponse() throws ISOException
    {
       
        try
        {
            processTransaction();
        }
        catch (ISOException e)
        {
            e.printStackTrace();
        }
        
        return populateResponse();
        
    }
    
    public void processTransaction() throws ISOException
    {
        Object remoteObject = null;
        
        IAccountMgr accMgrObject = null;
        ITxnMgr txnMgrObject = null;
        try
        {
            remoteObject = getRemoteComponent("IAccountMgr");
            IAccountMgrHome accMgrHome = (IAccountMgrHome)PortableRemoteObject.narrow(remoteObject, ((ejbHomeClass==null)?(ejbHomeClass = classForName("javax.ejb.EJBHome")):ejbHomeClass));
            accMgrObject = accMgrHome.create();
            
            remoteObject = getRemoteComponent("ITxnMgr");
            ITxnMgrHome txnHome = (ITxnMgrHome)PortableRemoteObject.narrow(remoteObject, ((ejbHomeClass==null)?(ejbHomeClass = classForName("javax.ejb.EJBHome")):ejbHomeClass));
            txnMgrObject = txnHome.create();
        }
        catch(Exception e)
        {
            responseCode="911";
            throw new ISOException("Error in getting Remote componant",e);
        }
        
        CustomerAccount customerAccount = null;
        try
        {
            customerAccount = accMgrObject.getCustomerAccount(new AccountKey(balanceInfo.getBank(), balanceInfo.getBranch(),
            balanceInfo.getModule(), balanceInfo.getScheme(), balanceInfo.getAccountNo()), true);
        }
        catch(RemoteException ex)
        {
            responseCode="114";
            throw new ISOException("Error in getting account details",ex); 
        }
        
        try
        {
            transactions=txnMgrObject.getTransactions(customerAccount.getAcctIsn(),ISOEnv.getNoOfTransactions());
        }
        catch(RemoteException ex)
        {
            responseCode="911";
            throw new ISOException("Error in getting transaction details ",ex); 
        }
        
        
        
        balanceInfo.setAvailableBal(customerAccount.getLocalAvailableBalance());
        balanceInfo.setLedgerBal(customerAccount.getLocalLedgerBalance());
        
    }
    
    /**
     * Populates the response with the required balance details
     *
     */
    public ISOMsg populateResponse() throws ISOException
    {
        System.out.println(" before ;;;");
        ISOMsg response = populateResponseFromRequest(request);
        System.out.println(" after ;;;");
        response.set(new ISOField(39, responseCode));
        
        StringBuffer sb=new StringBuffer();
        if(responseCode.equals("000"))
        {
            response.set(48, "+" + padNumber(balanceInfo.getLedgerBal(),17)+ "+" + padNumber(balanceInfo.getAvailableBal(),17) + "356              ");
            for(int i=0;i<transactions.length;i++)
            {
                String enteredDate=DateUtil.formatDate(transactions[i].getEnteredDate(),"dd/MM/yyyy");
                String transactiontype="";
                if(transactions[i].getTransactionIndicator().equalsIgnoreCase("TRCR") || transactions[i].getTransactionIndicator().equalsIgnoreCase("CSCR"))
                {
                    transactiontype="Cr";
                }
                if(transactions[i].getTransactionIndicator().equalsIgnoreCase("CSDR") || transactions[i].getTransactionIndicator().equalsIgnoreCase("TRDR"))
                {
                    
                    transactiontype="Dr";
                }
                sb.append(enteredDate + " "+ transactiontype + " " +padNumber(transactions[i].getTransactionAmount(),17) + " " + 
                padOrTruncate(transactions[i].getParticulars(),40));
            }
        }
        
        
        
        response.set(new ISOField(125, sb.toString())); // Mini Statement Details
        response.dump(System.out, "-->");
        
        return response;
    }
    
    /**
     * Checks if the request contains all reqd fields
     *
     */
    public boolean validateResponse()
    {
        boolean status = false;
        
        if(request.hasField(2) && request.hasField(3) && request.hasField(4) && request.hasField(11) &&
        request.hasField(12) && request.hasField(17) && request.hasField(24) && request.hasField(32) &&
        request.hasField(35) && request.hasField(37) && request.hasField(43) && request.hasField(49) &&
        request.hasField(102) && request.hasField(123) && request.hasField(126))
        {
            status = true;
        }
        
        return status;
    }
    
    private String padOrTruncate(String str, int length)
    {
        int len = str.length();
        if(len < length-1)
        {
            for(int i = 1; i < (length-len); i++)
            {
                str = str + " ";
            }
        }
        else if(len > length-1)
        {
            str = str.substring(0, length-1);
        }
        
        return str;
    }
    
    private String padNumber(double data, int length)
    {
        String str = BigDecimal.valueOf(data).toPlainString();
        int len = str.length();
        
        if(len < length-1)
        {
            for(int i = 1; i < (length-len); i++)
            {
                str = " " + str;
            }
        }
        
        return str;
    }
    
    public static Class classForName(String className){
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
