/*
 * Declares the remote operations of the bean reached through TDAccountClosingCtlrHome, exchanging
 * Hashtable, DHash, RowSet, ArrayList and Vector values. Remote arguments are copied, so methods
 * such as actualAddition and actualAdditionNew receive several Hashtables but return only a
 * boolean, and cannot hand changes back through those maps. Batch numbers are typed as long for
 * the createCashHeader and createTransferHeader results and for getGL and generateClosing, but as
 * String in the detail and generate methods, so callers convert between the two. The imported Date
 * is java.sql.Date.
 */
package dm.ejb.accounts;

import dm.ejb.utils.DHash;
import dm.persist.common.SPInfo;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

public interface TDAccountClosingCtlr extends EJBObject {

	/**
	 * /returns arraylist of charges records for particular scheme 
	 * */
	
	public ArrayList getChargeInfo(String schemeCode, String acctType, String currency, String almReqd)  throws RemoteException, Exception;
	
	/**
	 * checks the account type based on scheme 
	 * */
	public boolean checkScheme(String schemeCode) throws RemoteException, Exception;
	
	/**
	 * this method is used to get scheme details 
	 * */
	public RowSet getSchemeRs(String scheme, String brCode, String fromDate, String brType) throws RemoteException, Exception;
	
	/**
	 * this method returns the rowset of accounts of particular branch 
	 * */
	public RowSet getAcctRs(Hashtable tdDetailsFromGui) throws RemoteException, Exception;
	
	/**
	 * this method is used to  get the user details 
	 * */
	public RowSet getUserRs(String brCode, String userName) throws RemoteException, Exception;
	
	/**
	 * this method is used to get branch details
	 * */
	public RowSet getBranchRs(String brCode, String branch) throws RemoteException, Exception;
	
	/**
	 * this method is used to return tddetails in vector 
	 * */
	public Vector getIntDetails(Hashtable tdDetailsFromGui) throws RemoteException, Exception;
	
	
	
	/**
	 * This method is used to get the charges interest details 
	 * */
	
	public ArrayList getChargeInterestDetails(Hashtable tdDetailsFromGui,String evtType, ArrayList intDetails) throws RemoteException, Exception;
	
	/**
	 * This is used to get holiday interest,
	 * this returns the holiday interest details 
	 * */
	public Hashtable getHolInterest(Hashtable intDetails, Hashtable intRs, String maturityDate,String interestOn) throws RemoteException, Exception;
	
	/**
	 * this is used to calculate actual interest 
	 * */
	public double getActualInterest(double noOfdays,double holidayInterest, double intChrgPdMaster) throws RemoteException, Exception;
	
	/**
	 * this is used to add various interests and charges to get the actual interest to be paid to customer
	 * */
	public boolean actualAddition(Hashtable actAddition, Hashtable temp1, Hashtable temp2, Hashtable temp3) throws RemoteException, Exception;
	
	/**
	 * for making a cah transactioin or transfer trasaction 
	 * */
	public boolean getMulti(String mainAuthCode,String subAuthCode) throws RemoteException, Exception;
	
	/**
	 * txnDate is a String, not a Date, so the compiler does not check its format.
	 */
	public Hashtable multiCurr(Hashtable intDetails, Hashtable chargeHashTable, String txnDate) throws RemoteException, Exception;
	
	public int getTokens(int lastToken, Hashtable creditDetais, boolean creditFlag) throws RemoteException, Exception;
	
	public Hashtable getCreditDetails(Hashtable intDetails, Hashtable keepSame, Hashtable creditDetails) throws RemoteException, Exception;
	
	public Hashtable getDebitDetails(Hashtable creditDetails, Hashtable creditHashTable, Hashtable tempCreditDetails) throws RemoteException, Exception;
	
	/**
	 * The header creators return a long, while createTransferDetail and createCashDetail take
	 * batchNo as a String; passing one to the other needs a conversion, e.g. String.valueOf(1234L)
	 * gives "1234".
	 */
	public  long createCashHeader(Hashtable tellerDetails,String branchCode,long timeInMillis) throws RemoteException, Exception;
	
	public long createTransferHeader(Hashtable tellerDetails,String branchCode) throws RemoteException, Exception;
	
	public void createTransferDetail(Hashtable tellerDetails,Hashtable batchDetailList,String batchNo ) throws RemoteException, Exception;
	
	public void createCashDetail(Hashtable tellerDetails,Hashtable batchDetailList, String batchNo) throws RemoteException, Exception;
	
	public void generateClosing(long glBatchNo, Hashtable tempGL, String vchReqd) throws RemoteException, Exception;
	
	public double getTotalCharges(ArrayList chargeTotalArrayList) throws RemoteException, Exception;
	
	public Hashtable getAccountInfofmation(Hashtable searchCriteria) throws RemoteException, Exception;
	
	public boolean valMatIntOnClosure(Hashtable tdDetailsFromGui) throws RemoteException, Exception;
	
	public boolean checkPayableAmount(double payableAmt) throws RemoteException, Exception;

	public RowSet getGL(Hashtable txnDetails, long batchNo) throws RemoteException, Exception;
	
	/**
	 * acctNo is a long, and this is one of the few methods here that also lists SQLException,
	 * though Exception already covers it.
	 */
	public boolean LienValidate(String brCode, long acctNo) throws RemoteException, SQLException, Exception;

	/**
	 * expDate and tempDate are java.sql.Date. tdRowSet is sent by value, so it must be
	 * Serializable and the bean works on a copy.
	 */
	public boolean valRenewalDate(double daysInMonth, double daysInYear, Date expDate, Date tempDate, RowSet tdRowSet) throws RemoteException, Exception;
	
	public RowSet getNewAcct(Hashtable tdDetailsFromGui) throws RemoteException, Exception;
	
	public boolean actualAdditionNew(Hashtable temp1, Hashtable temp2, Hashtable temp3, Hashtable temp4, Hashtable temp5) throws RemoteException, Exception;

	public boolean getTransferBranchDetails(String boyBranch, String mobileBranch) throws RemoteException, Exception;
	
	public void generateTransCredit(Hashtable tellerDetails, Hashtable batchDetailList, Hashtable extraDetails, String batchNo) throws RemoteException, Exception;
	
	public void generateTransDebit(Hashtable tellerDetails, Hashtable batchDetailList, Hashtable extraDetails, String batchNo) throws RemoteException, Exception;
	
	public void generateDebitIntChrgFor(Hashtable tellerDetails, Hashtable batchDetailList, Hashtable extraDetails,String batchNo) throws RemoteException, Exception;
	
	public void generateCreditIntChrgFor(Hashtable tellerDetails, Hashtable batchDetailList, Hashtable extraDetails,String batchNo) throws RemoteException, Exception;
	
	/**
	 * amount is a long in the Acct and AcctRenew forms but a String in getVoucherDetailsCust, so a
	 * value like 1500.75 must be rounded to pass as a long, yet can travel as "1500.75" in the
	 * String form.
	 */
	public RowSet getVoucherDetailsAcctRenew(String voucherCode, String acctNo, long amount) throws RemoteException, Exception;
	
	public RowSet getVoucherDetailsCust(String voucherCode, String acctNo, String amount) throws RemoteException, Exception;
	
	public RowSet getVoucherDetailsAcct(String voucherCode, String acctNo, long amount) throws RemoteException, Exception;
	
	public RowSet getAcCloseDetails(String brCode, String acctType, long acctNo) throws RemoteException, Exception;
	
	/**
	 * updateACCloseDetails takes either a whole DHash or the triple (closingType, authBy,
	 * closingNo), with closingNo as a long; both report a boolean.
	 */
	public boolean updateACCloseDetails(DHash tdDetailsFromGuiHash) throws RemoteException, Exception;
	
	public boolean updateACCloseDetails(String closingType, String authBy, long closingNo) throws RemoteException, Exception;
	
	public boolean insertTDInterest(DHash intDetailsHash) throws RemoteException, Exception;
	
	public boolean deleteAc(long closingNo, String closingType) throws RemoteException, Exception;
	
	public void insertHistory(DHash tdDetailsFromGuiHash) throws RemoteException, Exception;
	
	public int addTransferHistory(DHash tdDetailsFromGuiHash) throws RemoteException, Exception;
	
	public boolean valTransferBranch(String brCode, String trfBranch) throws RemoteException, Exception;
	
	public int UpdateAcctMaster(DHash acctMasterUpdateHash) throws RemoteException, Exception;
	
	/**
	 * -add necessary information to main tables
	 * */
	public boolean addUpdateTDTransferOut(Hashtable tdDetailsFromGuiHash, Hashtable jtDetailsHash, Hashtable secDetailsHash, Hashtable masterUpdDetailHash) throws RemoteException, Exception;
	
	public double getPenalInterestAmt(DHash penalIntHash) throws RemoteException, Exception;
	
	public RowSet getTransferBranch(String routeMst, String routeKeyName, long routeKey, String brCode) throws RemoteException, Exception;
	
	public RowSet getVoucherDetailsAuth(String chargeCode, String glAcctType, long glAcctNo) throws RemoteException, Exception;
	
	public Hashtable doTrsfrOutAuth(DHash tdDetailsFromGuiHash) throws RemoteException, Exception;
	
	/**
	 * accounts is a raw ArrayList whose elements must be Serializable, and the outcome comes back
	 * as a single String.
	 */
	public String validateAccountForPendingTransations(ArrayList accounts) throws Exception,RemoteException ;
	
	public double calcInterestForPygmy(DHash accDetails) throws Exception,RemoteException;
	
	/**
	 * insertExceptionalTxns and callRdIntAmt declare only RemoteException, so other failures reach
	 * the caller as unchecked or container-reported exceptions.
	 */
	public void insertExceptionalTxns(DHash txnDetails) throws RemoteException;
	
	
	public SPInfo callRdIntAmt (String txnType,DHash details) throws RemoteException;
	
	
}
