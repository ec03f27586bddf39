/*
 * Answers a mini statement request. The constructor checks the request for its required fields and
 * builds a BalanceInquiryInfo from it. generateResponse then loads the account and its recent
 * transactions through two EJB components, and populateResponse builds a response with the action
 * code, both balances and a fixed-width transaction list. responseCode is the shared state: each
 * failing step overwrites it before throwing, and the balance and statement data are written only
 * while it is still 000.
 */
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
    /**
     * Stays 000 unless a step in processTransaction fails; it is always sent as the action code.
     */
    private String responseCode = "000";
    public Transaction[] transactions;
    /**
     * Cached Class object for javax.ejb.EJBHome, loaded by classForName on first use and shared by
     * all instances.
     */
    public static Class ejbHomeClass;
    
    /** Creates a new instance of MiniStmtHandler */
    public MiniStmtHandler(ISOMsg request)throws ISOException, IOException,Exception
    {
        this.request = request;
        // An incomplete request aborts construction with an ISOException, so no handler exists for
        // it.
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
            // A failure here is printed and swallowed, and the error code it left in responseCode
            // still goes back in the response.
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
            // Both homes are looked up and both beans created before any data is read; any failure
            // in this block becomes code 911.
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
            // Passes the account's ISN and the count from ISOEnv.getNoOfTransactions; a
            // RemoteException gives 911.
            transactions=txnMgrObject.getTransactions(customerAccount.getAcctIsn(),ISOEnv.getNoOfTransactions());
        }
        catch(RemoteException ex)
        {
            responseCode="911";
            throw new ISOException("Error in getting transaction details ",ex); 
        }
        
        
        
        // Balances are copied only after both remote reads succeed.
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
        response.set(new ISOField(ISOConstant.FLD_ACTION_CODE, responseCode));
        
        StringBuffer sb=new StringBuffer();
        if(responseCode.equals("000"))
        {
            // Two signed balances, each left-padded by padNumber to 16 characters, then a literal
            // tail; a ledger balance of 1250.5 becomes a plus sign, 10 spaces and 1250.5.
            response.set(ISOConstant.FLD_ADDI_DATA_PRIVATE, "+" + padNumber(balanceInfo.getLedgerBal(),17)+ "+" + padNumber(balanceInfo.getAvailableBal(),17) + "356              ");
            // An empty transactions array leaves sb empty, so the private field is still set, to
            // an empty string.
            for(int i=0;i<transactions.length;i++)
            {
                String enteredDate=DateUtil.formatDate(transactions[i].getEnteredDate(),"dd/MM/yyyy");
                String transactiontype="";
                // TRCR and CSCR map to Cr, and CSDR and TRDR map to Dr, ignoring case; any other
                // indicator leaves the type empty and makes that entry two characters shorter.
                if(transactions[i].getTransactionIndicator().equalsIgnoreCase("TRCR") || transactions[i].getTransactionIndicator().equalsIgnoreCase("CSCR"))
                {
                    transactiontype="Cr";
                }
                if(transactions[i].getTransactionIndicator().equalsIgnoreCase("CSDR") || transactions[i].getTransactionIndicator().equalsIgnoreCase("TRDR"))
                {
                    
                    transactiontype="Dr";
                }
                // Each entry is a 10-character date, the type, a 16-character amount and 39
                // characters of particulars, separated by single spaces; entries are joined with
                // no delimiter.
                sb.append(enteredDate + " "+ transactiontype + " " +padNumber(transactions[i].getTransactionAmount(),17) + " " + 
                padOrTruncate(transactions[i].getParticulars(),40));
            }
        }
        
        
        
        response.set(new ISOField(ISOConstant.FLD_PRIVATE, sb.toString())); // Mini Statement Details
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
        
        // All 15 listed fields must be present; only their presence is checked.
        if(request.hasField(ISOConstant.FLD_PRI_ACC_NO) && request.hasField(ISOConstant.FLD_PROCESSING_CODE) && request.hasField(ISOConstant.FLD_AMT_TRAN) && request.hasField(ISOConstant.FLD_SYS_TRACE_AUDIT_NO) &&
        request.hasField(ISOConstant.FLD_DATE_AND_TIME) && request.hasField(ISOConstant.FLD_DATE) && request.hasField(ISOConstant.FLD_FUN_CODE) && request.hasField(ISOConstant.FLD_ACQ_INSTI_ID_CODE) &&
        request.hasField(ISOConstant.FLD_TRACK_2_DATA) && request.hasField(ISOConstant.FLD_RETRI_REF_NO) && request.hasField(ISOConstant.FLD_CARD_ACCEP_NAME_LOCATION) && request.hasField(ISOConstant.FLD_TRAN_CURRENCY_CODE) &&
        request.hasField(ISOConstant.FLD_ACC_ID_1) && request.hasField(ISOConstant.FLD_DELI_CHAN_CONTR_ID) && request.hasField(ISOConstant.FLD_ADDI_DATA_YEARS))
        {
            status = true;
        }
        
        return status;
    }
    
    /**
     * Brings str to exactly length-1 characters: with length 40, ABC gets 36 spaces appended to
     * reach 39, and a 50-character string is cut to its first 39.
     */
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
    
    /**
     * Left-pads the plain decimal form of data to length-1 characters and never truncates.
     * toPlainString avoids exponent notation, so 1.0E7 is written as 10000000, and with length 17
     * the value 1250.5 gets 10 leading spaces.
     */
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
    
    /**
     * Turns ClassNotFoundException into the unchecked NoClassDefFoundError so the call can sit
     * inside an expression.
     */
    public static Class classForName(String className){
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
