/*
 * Remote interface, extending EJBObject, of the debit transfer controller that CreateTxfCtlrEJB
 * obtains in ejbCreate through DebitTransCtlrHome. It declares lookups of transfer and
 * multi-currency settings, account and amount checks, cheque validation, creation of transfer
 * batches and headers, remote-branch updates and status changes. Several operations come as
 * overloads that add or reorder parameters, so the argument list decides which version runs. Every
 * method declares both Exception and RemoteException, so callers must handle both.
 */
package dm.ejb.trans;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBObject;

public interface DebitTransCtlr extends EJBObject {

    public String getTransferPmtAllwd(String bank, String branch, String module, String scheme) throws Exception , java.rmi.RemoteException  ;

    public Hashtable getMultipleCurrencyAll(String bank, String branch) throws Exception , java.rmi.RemoteException  ;

    /**
     * getAccountValidation and getAmountValidation return nothing, so a caller learns their
     * outcome only by whether they return or throw; checkAccountValidation and
     * checkAmountValidation return an ArrayList instead.
     */
    public void getAccountValidation(String bank, String branch, String module, String scheme, String accountNo, long accountISN) throws Exception , java.rmi.RemoteException  ;    

    public void getAmountValidation(String bank, String branch , String module ,
			 	String scheme , String accountNo ,
			 	long accountISN , double txnAmt, String currCode, double lcyAmt)
			 	throws Exception , java.rmi.RemoteException ;

    /**
     * The three valChequeDetails overloads differ in argument order as well as count: this one
     * starts with batchNo, the next with chequeNo and the operator, and the third with chequeNo
     * and batchNo.
     */
    public Hashtable valChequeDetails(long batchNo, long instrNo, Date batchDate,
			    Date instrDate, String bank, String branch, String module,
			 	String scheme, String accountNo, String operatorId)
			 	throws Exception ,java.rmi.RemoteException ;	
    
    public Hashtable valChequeDetails(long chequeNo, String opeartor, long batchNo ,  Date batchDate , 
			Date instrDate, String fromBank, String fromBranch,
			String fromAcctNo,String module,String scheme,
			String user,String password,String operatorId, String langCode)
			throws Exception,java.rmi.RemoteException ;	
    
    public Hashtable valChequeDetails(long chequeNo, long batchNo ,  Date batchDate , 
			Date instrDate, String opeartor, String fromBank, String fromBranch,
			String fromAccount,String user,String password, String operatorId)
			throws Exception,java.rmi.RemoteException ;	

    /**
     * The first two addNewTransferBatch overloads share the same nine leading arguments; the
     * second adds exchRate and an int lcyamt.
     */
    public Hashtable addNewTransferBatch(String bank, String branch, String operatorId,
			    long batchNo, Hashtable txnBatchHdr, double txfHdrAmt, long txnCount, 
			    String particulars, String currCode)
			    throws Exception ,java.rmi.RemoteException ;
    
    public Hashtable addNewTransferBatch(String bank, String branch, String operatorId,
			    long batchNo, Hashtable txnBatchHdr, double txfHdrAmt, long txnCount, 
			    String particulars, String currCode, double exchRate ,int lcyamt)
			    throws Exception ,java.rmi.RemoteException ;

    /**
     * These two overloads take their batch data as DHash and Hashtable objects; the longer one
     * adds two more DHash arguments.
     */
    public Hashtable addNewTransferBatch(DHash details, Hashtable clTrBatchHdr, DHash clTrBatchAvgBal)
			    throws Exception ,java.rmi.RemoteException ;

    public Hashtable addNewTransferBatch(DHash details, Hashtable clTrBatchHdr, DHash clTrBatchAvgBal, DHash clTrClTrAvgCrReL, DHash RBTrRBTrAvgCrReL)
			    throws Exception ,java.rmi.RemoteException ;

    public ArrayList checkAccountValidation(String bank, String branch, String module, String scheme, String accountNo, long accountISN)
			    throws Exception ,java.rmi.RemoteException ;
    
    public ArrayList checkAmountValidation(String bank, String branch, String module, String scheme, String accountNo, long accountISN, double txnAmount, String aliasCode,double lcyamt)
			    throws Exception ,java.rmi.RemoteException ;
    
    /**
     * Same as the previous checkAmountValidation overload, plus cheqBookType as the last argument.
     */
    public ArrayList checkAmountValidation(String bank, String branch, String module, String scheme, String accountNo, long accountISN, double txnAmount, String aliasCode,double lcyamt, String cheqBookType)
    throws Exception ,java.rmi.RemoteException ;

    public ArrayList checkAccountValidation(String bank, String branch, String module, String scheme, String accountNo, long accountISN, String operatorId)
			    throws Exception ,java.rmi.RemoteException ;
    
    public Hashtable addTransferBatchHeader(String bank, String branch, String operatorId,
			    long batchNo, Hashtable txnBatchHdr, long txnCount, 
			    String aliasCode, String currCode, String langCode)
			    throws Exception ,java.rmi.RemoteException ;
    
    public Hashtable addRemoteTransferBatch(DHash clTrBatchDetails, Hashtable clTrBatchDetHdr, DHash clTrClTrBatchAvgBal)
    	    throws Exception ,java.rmi.RemoteException ;
    
    public boolean updateRemoteBranchTrans(DHash clTrClTrBatchDetBal)
    	    throws Exception ,java.rmi.RemoteException ;
    
    public void EnteredTotalDebitCredit(DHash cyTxfClTrBatchNoCBranch)
    	    throws Exception ,java.rmi.RemoteException ;
    
/////////////////MUTIPLE CURRENCY/////////////////////////////
    public void doMultiCurrencytransfer(ArrayList dclcyClTrAvgCrReLDetails,ArrayList debitclcyAvgBalDetails,ArrayList creditclcyCurrExchPrcDetails)
    																																											  throws Exception ,java.rmi.RemoteException ;
	/**
	 * batchNo is a String here, while the batch methods above take it as a long.
	 */
	public void updateTransferStatus(String batchNo, String status)	throws Exception ,java.rmi.RemoteException ;
	
}
