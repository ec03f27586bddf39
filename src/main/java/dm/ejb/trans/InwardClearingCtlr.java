/*
 * Declares the remote operations that a client calls on the inward clearing session bean through
 * its EJB stub; the interface holds no state and sets no call order. Data crosses the boundary as
 * Hashtable, Vector, ArrayList, HashMap, DHash and RowSet values, with a single ChargeOption
 * return. Every method declares RemoteException, and all but three also declare Exception, so most
 * callers must handle a checked Exception. Many operations are overloaded or differ only by one
 * letter or its case, so the exact signature decides which bean method runs.
 */
package dm.ejb.trans;

import dm.ejb.utils.DHash;
import dm.persist.accounts.ChargeOption;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

/**
 * The Remote Interface for Session bean: InwardClearingCtlr
 * This interface provides the methods required for Authorisation/Inquiry of Inward Clearing Module
 */
public interface InwardClearingCtlr extends EJBObject {
	/**
	 * The batch number is an int here, as in markPending and getMaxSerialNo.
	 * getInstrumentTotalForBatch takes a long, while checkBatchStatus, deleteInwardBatchDetail,
	 * getInwrdDetails and valBatchExists take a String, so callers must convert between these
	 * forms.
	 */
	public ArrayList markPendingBatchVal(ArrayList arrInsts, 
	String strBankCode,String strBranchCode,
	String strBatchType,int iBatchNo,Date dTranDate,
	String strInstrCode,String strNewInstrCode, String strUserId)
	throws java.rmi.RemoteException, Exception;
	
	public boolean markInwdPendingBatch(ArrayList	arrServerUpdateBatchNo, Vector vPayingInst,
	String strBankCode,String strBranchCode,
	String strBatchType,String strUserId,
	int iInwBatchNo,Date dIntTranDate)
	throws java.rmi.RemoteException, Exception;
	
	/**
	 * doInwardPosting and doInwardClearingAuthorisation take a Vector, while
	 * doInwardClearingAuthorisationNew and doInwardClearingRealisation take a Hashtable; all four
	 * return a Hashtable.
	 */
	public Hashtable doInwardPosting(Vector vInwTxnInfo) 
		throws java.rmi.RemoteException, Exception;
	
	public Hashtable getClearingTypeDesc(
			String strBnkCode, String strBrnCode, 
		    String strModType, Date dTrnDate ) 
		throws java.rmi.RemoteException,Exception;

	/**
	 * This form looks up by clearing type alone. The overload further down also takes bank and
	 * branch, and getClearingTypeInfoRW takes the same three values but returns a RowSet.
	 */
	public Hashtable getClearingTypeInfo(
		String strClrType) 
		throws java.rmi.RemoteException, Exception;
	
	/**
	 * The overload that takes an account ISN returns an ArrayList instead of a Hashtable, and
	 * getInwardHeaderInfo takes those same five values but returns a RowSet.
	 */
	public Hashtable getInwrdHdrInfo(String strBnkCode, String strBrnCode,
			String strModType, Date dtTxnDate)
			throws java.rmi.RemoteException,Exception;

	/**
	 * The overload with a trailing scheme code otherwise has this same parameter list and
	 * Hashtable result.
	 */
	public Hashtable getInwrdDetInfo(String strBnkCode, String strBrnCode,
			String strBatchType, long lBatchIsn, Date dTxnDate, double dTxnAmt)
			throws java.rmi.RemoteException, Exception;
	
	public Hashtable getAccountDetails(String strBnkCode, String strBrnCode, 
			String strModType, String strSchemeCode, String strSBAccountNo)
    	throws java.rmi.RemoteException,Exception;
	
	/**
	 * Declares only RemoteException, as do getAfterBalance and insertNonRecoverCharges, so callers
	 * need not handle a checked Exception.
	 */
	public boolean valSaviFixApplicable(String strSchemeCode)
			throws java.rmi.RemoteException;
	
		
	/**
	 * The transaction type is passed as a double, not as a code string, followed by three amounts.
	 */
	public double getAfterBalance(double dTransactionType, double dDbTxnAmt, double dCrTxnAmt, 
		double dClearAmt )
		throws java.rmi.RemoteException;
	
	/**
	 * Differs from updateAccountmaster only in the case of one letter, and Java treats the two as
	 * separate methods; this one takes separate values, while the other takes a DHash.
	 */
	public boolean updateAccountMaster(double dAfterBal, String strSbAccNo,
			long lAccntISN,boolean blnFlag)
			throws java.rmi.RemoteException, Exception;
	
	/**
	 * Like several create, update and check methods here, it lists SQLException explicitly,
	 * although the declared Exception already covers it.
	 */
	public int createInwardDifference(Hashtable htClrDet) 
		throws java.rmi.RemoteException, java.sql.SQLException, Exception;

	public double getInstrumentTotalForBatch(String strBnkCode, String strBrnCode,
			String strBatchType, long lBatchNo, Date dBatchDate)
			throws java.rmi.RemoteException, Exception;
	
	public boolean checkBatchInfo(ArrayList arrInsts)
		throws java.rmi.RemoteException, Exception;

	/**
	 * createTransaction, createTrans and createTransactions are three separate methods that take a
	 * Hashtable, a Hashtable and a DHash respectively, and each returns an int.
	 */
	public int createTransaction(Hashtable arrTrnDetInfo)
		throws java.rmi.RemoteException, java.sql.SQLException, Exception;

	public int createTransferHeader(Hashtable arrTrnDetInfo)
			throws java.rmi.RemoteException, java.sql.SQLException, Exception;

	/**
	 * createTransferDetails and createTransferDetail differ only by the final s and both take a
	 * Hashtable, so a call with either spelling compiles and reaches the method of that name.
	 */
	public int createTransferDetails(Hashtable arrTrnDetInfo)
			throws java.rmi.RemoteException, java.sql.SQLException, Exception;

	public int updateInwrdbtchhdr(Hashtable arrTrnDetInfo)
			throws java.rmi.RemoteException, java.sql.SQLException, Exception;
	
	public boolean checkRvrcblAmt(double dTxnAmt, double dClrAmt)
		throws java.rmi.RemoteException, java.sql.SQLException, Exception;
	
	public boolean checkAmount(double dAllowableAmt, double dClear_Amt, double dAvalBal , double dInwrdDiff )
		throws java.rmi.RemoteException, java.sql.SQLException, Exception;
	
	public ArrayList getInwrdHdrInfo(String strBnkCode, String strBrnCode,
			long lAccISN, String strModType, Date dtTransDate)
			throws java.rmi.RemoteException, java.sql.SQLException, Exception;

	public boolean checkBatchStatus(String strBatchNo)
		throws java.rmi.RemoteException, Exception; 

	public long getModuleSchemeAccountValidated(String strBankCode,
			String strBranchCode, String strModType, String strSchemeCode,
			String strSbaccntNo) throws java.rmi.RemoteException, Exception;
	
	public boolean checkModuleifGL(String strModule)
		throws java.rmi.RemoteException, Exception;
	
	public int setShadowBalDebit(String strBankCode,String strBranchCode,long lAcctIsn,double dTxnAmt)
		throws java.rmi.RemoteException, Exception;
	
	/**
	 * The batch type is an int here, while other batch methods take it as a String.
	 */
	public int deleteInwardBatchDetail(String strBankCode,String strBranchCode,String strBatchNo,int iBatchType,int iSerialNumber,Date dBatchDate)
		throws java.rmi.RemoteException, Exception;
	
	public ArrayList getInwrdDetails(String strBankCode,String strBranchCode,String strBatchNo,long lBatchISN,Date dTrnDate)
		throws java.rmi.RemoteException, Exception;
	
	/**
	 * The date range is passed as two long values rather than as Date objects.
	 */
	public ArrayList getInwrdBackDetails(String strBankCode,String strBranchCode,String strBatchType,long lFromDate,long lToDate)
		throws java.rmi.RemoteException, Exception;		

	public RowSet getInwrdDetailsRW(String strBankCode,String strBranchCode,
		String strModType,double dTxnAmt,
		Date dTrnDate) 
		throws java.rmi.RemoteException, Exception;		

	/**
	 * First of three markPending overloads. This one has no bank or branch, the next adds them,
	 * and the third also adds a module code, takes strRevInst in place of strChNo and ends with a
	 * boolean flag.
	 */
	public int markPending(String strChNo,int iBatchNo,int iSerialNo,Date dTrnDate)
		throws java.rmi.RemoteException, Exception; 


	public int markPending(String strBankCode,String strBranchCode,String strChNo,int iBatchNo,int iSerialNo, Date dTrnDate)
		throws java.rmi.RemoteException, Exception; 

	public int markPending(String strBankCode,String strBranchCode,String strModType,String strRevInst,
		int iBatchNo,int iSerialNo, Date dTrnDate,boolean iRetDate)
		throws java.rmi.RemoteException, Exception;	

	public int createTrans(Hashtable vValues)
	    throws java.rmi.RemoteException, Exception;

	public int setStatus(Hashtable vValues)
	    throws java.rmi.RemoteException, Exception;

	public int getMaxSerialNo(String strBankCode,String strBranchCode,int iBatchNo,Date dBatDate,String strModType)
	    throws java.rmi.RemoteException, Exception;


	public int createTransferDetail(Hashtable vValues)
		throws java.rmi.RemoteException, Exception;

	public boolean checkTransferTransaction(String strLeadTrnRef)
		throws java.rmi.RemoteException, Exception;

	public int updateAcctMstr(String strBankCode,String strBranchCode,long lAccntISN,double dLockAmount,Date dTrnDate)
	    throws java.rmi.RemoteException,Exception;

	public long getNextNo(String strBnkCode, String strBrnCode, String strRevInst)
		throws java.rmi.RemoteException, Exception;

	public ArrayList performAmountValidation (Hashtable vIssChargeInfo)
	  throws java.rmi.RemoteException, Exception;

 	public Hashtable getChequeValidated(Hashtable vChequeInfo,Hashtable vAccInfo)
		throws java.rmi.RemoteException,Exception;

	public ArrayList performAccountValidation(Hashtable vChequeInfo)
		throws java.rmi.RemoteException,Exception;

	public int setChequeStatus(String strBnkCode, String strBrnCode, long lAccntISN,
				int iChStNo,Date dtTrnDate)
	throws java.rmi.RemoteException, Exception;

	/**
	 * This method and the ones below that take a DHash receive all their inputs in that one object
	 * rather than as separate parameters.
	 */
	public ArrayList getClrgTypeInwrdHdrInfo(DHash dhPostIwHdrInfo)
	throws java.rmi.RemoteException, Exception;
	
	public ArrayList getInwardDetInformation(DHash dhPostIwClrInfo)
	throws java.rmi.RemoteException, Exception;
	
	public int createTransactions(DHash dhTransactionInfo)
	throws java.rmi.RemoteException, Exception;
	
	public Hashtable getClearingTypeInfo(String strBnkCode, String strBrnCode,
    		String strClrType)throws java.rmi.RemoteException, Exception;
	
	public RowSet getClearingTypeInfoRW(String strBnkCode, String strBrnCode,
			String strClrType)  throws java.rmi.RemoteException, Exception;
	
	public String valBatchExists(String strBankCode,
			String strBranchCode,String strModule,String strBatchNo,Date dtBatchDt)
			throws java.rmi.RemoteException, Exception;
	
	public int updateAccountmaster(DHash dhAccMaster)
	throws java.rmi.RemoteException, Exception;
	
	/**
	 * The five-argument form adds scheme and charge codes to the three-argument overload below.
	 * fetchChargeOptions takes the same five values but returns a ChargeOption instead of a
	 * RowSet.
	 */
	public RowSet  getChargeOptions(String strBankCode,
			String strBranchCode,String strModuleCode,String strSchemeCode,String strChargeCode)
			throws java.rmi.RemoteException, Exception;
	
	public RowSet  getChargeOptions(String strBankCode,
			String strBranchCode,String strModuleCode)
			throws java.rmi.RemoteException, Exception;
	
	public RowSet getRejectionCodes(String strBnkCode, String strBrnCode,String strModCode)
	throws java.rmi.RemoteException, Exception;
		
	public double setRejectionCharges(RowSet rsRejectionDet,double dTotRejCharges,
			double dChargeAmount,boolean isCharged) 
	throws java.rmi.RemoteException, Exception;
	
	public Hashtable doInwardClearingAuthorisation(Vector vAuthInfo) 
	throws java.rmi.RemoteException, Exception;
	
	public double getSumDrCrAmt(DHash dhHvalues)
	throws java.rmi.RemoteException, Exception;
	
	public void updateTransHeader(DHash dhHvalues)
	throws java.rmi.RemoteException, Exception;
	
	/**
	 * The overload further down adds a RowSet after the DHash; both return a Vector.
	 */
	public Vector doPostInwNotMrkedPend(DHash dhHvalues)
	throws java.rmi.RemoteException, Exception;
	
	public double newInwEntry(ArrayList arrData)
	throws java.rmi.RemoteException, Exception;
	
	public long modInwEntry(DHash dhHvalues)
	throws java.rmi.RemoteException, Exception;
	
	/**
	 * inwardTally and inwardTallyTxn both take a DHash and return a DHash, but they are separate
	 * methods.
	 */
	public DHash inwardTally(DHash dhHvalues)
	throws java.rmi.RemoteException, Exception;
	
	
	public Hashtable doInwardClearingAuthorisationNew(Hashtable vAuthInfo) 
	throws java.rmi.RemoteException, Exception;
	
	public Hashtable doInwardClearingRealisation(Hashtable inwarAuthVect) 
	throws java.rmi.RemoteException, Exception;
	
	 public boolean valInwrdDetInfo(String strBankCode,String strBranchCode)
	 throws java.rmi.RemoteException, Exception;
	 
	 public RowSet getScheduleBatchNos(ArrayList al)
	 throws java.rmi.RemoteException, Exception;
	 
	 public boolean performOutwardClrgChanges(ArrayList inwardEntries,ArrayList inwStatus,
			 ArrayList outward,DHash data)
	 throws java.rmi.RemoteException, Exception;
	 
	 public boolean parse(ArrayList line,HashMap mapP) throws Exception,java.rmi.RemoteException ;

 	 /**
 	  * Unlike the rest of the interface, the date here is java.sql.Date. Because that class
 	  * extends java.util.Date, a java.sql.Date can also be passed to the other methods, but a
 	  * plain java.util.Date cannot be passed here.
 	  */
 	 public ArrayList findAndPerformMicrIwClgTxn (String bnk, String brn, long acIsn, String module, java.sql.Date date ) 
	 throws Exception, java.rmi.RemoteException;

 	 /**
 	  * The second performInwardMicrTxn overload takes an ArrayList and two HashMaps in place of
 	  * the bank, branch, module, date and ISN parameters.
 	  */
 	 public void performInwardMicrTxn(ArrayList arrTxnParamValue, String strBank, String strBranch, String strModuleCode, Date dtTrnDate, long lAccntISN) 
 	 throws Exception, java.rmi.RemoteException;
 	
     public RowSet getInwardDetails( String strBnkCode, String strBrnCode, String strModType,
 	    long lBatchIsn, Date dTrnDate ) 
 	 throws Exception, java.rmi.RemoteException;
 	 
 	 
 	 public List getInwrdTxnInfo(List lstInwrdTxnInfo) 
 	 throws Exception, java.rmi.RemoteException;
 	 
 	 
 	 public Vector doPostInwNotMrkedPend(DHash dhHvalues, RowSet rsInwHdr) 
 	 throws Exception, java.rmi.RemoteException;

 	 public Hashtable getInwrdDetInfo(String strBnkCode, String strBrnCode,
			String strBatchType, long lBatchIsn, Date dTxnDate, double dTxnAmt, String strScheme) 
			 throws Exception, java.rmi.RemoteException;
 	 
 	 public DHash inwardTallyTxn(DHash dhHvalues) 
 	 throws Exception, java.rmi.RemoteException;

 	 public RowSet getInwardHeaderInfo(String strBnkCode, String strBrnCode,
     		long lAccISN,String strModType, Date dtTransDate)
     		  throws Exception, java.rmi.RemoteException;
 	 
 	public void performInwardMicrTxn(ArrayList arrParamValues,HashMap mapMicrIwAcInfo,HashMap inPosNegMap)
 	throws Exception, java.rmi.RemoteException;
 	
 	public void checkOWClrStatus(String strBank, String strBranch, String strStatus ) 
 	throws Exception, java.rmi.RemoteException;

 	public void inwardPmtRejection(ArrayList arrInwdRejectedCheques) 
 		throws Exception, java.rmi.RemoteException;
 	 public ChargeOption fetchChargeOptions(String strBankCode,
 			String strBranchCode,String strModuleCode,String strSchemeCode,String strChargeCode)
 			throws Exception, java.rmi.RemoteException;
 	 
 	 public void insertNonRecoverCharges(ArrayList arrTransactionCharges , ArrayList  arr)
 	 		throws java.rmi.RemoteException;

}
