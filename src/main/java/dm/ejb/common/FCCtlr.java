/*
 * Declares the remote interface that clients use to call the FCCtlr enterprise bean. Because it
 * extends EJBObject, every call goes through the container rather than straight to a bean
 * instance, and a client must first get an instance from FCCtlrHome.create. Most methods take a
 * DHash, an ArrayList, a Vector or plain bank and branch strings. They return a RowSet, Hashtable,
 * DHash, ArrayList, primitive or nothing. Every method declares both RemoteException and
 * Exception, so callers always handle the broad Exception type.
 */
package dm.ejb.common;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

/**
 * This interface declares methods for the FCCtlrBean. 
 */

public interface FCCtlr extends EJBObject
{
	/**
	 * RemoteException is a subclass of Exception, so the extra Exception clause means a caller
	 * that catches only RemoteException will not compile; it must catch or rethrow Exception.
	 */
	public ArrayList getFCChargeInfo(ArrayList branch)throws RemoteException, Exception;
  public boolean updateRemRegister(DHash dh)throws RemoteException, Exception;
  public void setTotalChargesNew(DHash dh)throws RemoteException, Exception;
  public void setTotalChargesOld(DHash dh)throws RemoteException, Exception;
  public void performFCBooking(ArrayList list)throws RemoteException, Exception;
  public void getFCMaxNo(ArrayList list)throws RemoteException, Exception;
  /**
   * Unlike most methods here, this one takes a RowSet as its input instead of returning one, so
   * the caller must build the RowSet before the call.
   */
  public ArrayList getCharges(RowSet rs)throws RemoteException, Exception;
	/**
	 * calculateLoss and calculateGain take the same three double parameters, so swapping any two
	 * arguments still compiles; the compiler cannot catch a wrong order, and only the parameter
	 * names show the intended one.
	 */
	public DHash calculateLoss(double cmltve,double tglmt,double coverRate)throws RemoteException, Exception;
	public DHash calculateGain(double cmltve,double tglmt,double coverRate)throws RemoteException, Exception;
  public Hashtable performTransaction(ArrayList list)throws RemoteException, Exception;
  public void performUpdations(DHash ht)throws RemoteException, Exception;
    public RowSet getFCRgstrInfo(DHash branch)throws RemoteException, Exception;
    public RowSet getChargesInfo(DHash values)throws RemoteException, Exception;
    public int addFCR(DHash branch)throws RemoteException, Exception;
    public RowSet getFCR(DHash details)throws RemoteException, Exception;
    /**
     * The extra int argument is passed through as is; this interface defines no named values for
     * it, so callers must agree with the implementing bean on what each number means.
     */
    public int deleteFCR(DHash details,int modType)throws RemoteException, Exception;
    public int addForeignCR(DHash details)throws RemoteException, Exception;
    public RowSet getForeignCR(DHash details)throws RemoteException, Exception;
    public int deleteForeignCR(DHash details)throws RemoteException, Exception;
    public int addLCADetail(DHash details)throws RemoteException, Exception;
    public int getMaxAmendNo(String bnkCd,String brnCd,String strTxn)throws RemoteException, Exception;
    public RowSet getLCrecdAmendDet(DHash details)throws RemoteException, Exception;
    public int deleteLCrecdAmendDet(DHash details)throws RemoteException, Exception;
    /**
     * This method and deleteTransferHdDet take the same pair of arguments, a DHash and an int
     * named maxSrNG.
     */
    public RowSet getTransferDtlInfo(DHash details,int maxSrNG)throws RemoteException, Exception;
    public int  deleteTransferHdDet(DHash details,int maxSrNG)throws RemoteException, Exception;
    public Vector allTransFC(String bankCode,String branchCode,DHash details)throws RemoteException, Exception;
    public RowSet getFCChargesInfo(DHash branch)throws RemoteException, Exception;
    /**
     * Both Hashtable parameters have the same type, so passing lessAccDtl and ledgerMap in swapped
     * order compiles without error.
     */
    public void fcChargesTrans(DHash values,RowSet rs,
													Hashtable lessAccDtl,Hashtable ledgerMap,String batchNo,boolean modify)throws RemoteException, Exception;
		public void crInsertDtl(DHash values)throws RemoteException, Exception;
		public void drInsertDtl(DHash values)throws RemoteException, Exception;
    public RowSet  getChargesMaster(String crCode,String bankCode,String branchCode)throws RemoteException, Exception;
    public RowSet  getFCCharges(String crCode,String custCode,String contractNo,String bankCode)
														throws RemoteException, Exception;
    public Hashtable getFCMaxSrlNo(ArrayList branchDatLst)throws RemoteException, Exception;

		public RowSet getFrgnIssueEncashList(DHash values)throws RemoteException, Exception;
		/**
		 * Two overloads share this name, and Java picks one at compile time from the argument
		 * types: three values (String, String, long) bind here, while a single DHash binds to the
		 * next declaration.
		 */
		public RowSet  getAcctCorrAddress(String bankCode,String cd,long id)throws RemoteException, Exception;
		public RowSet  getAcctCorrAddress(DHash branch)throws RemoteException, Exception;
		public RowSet getPassportDetails(DHash values)throws RemoteException, Exception;
		public Hashtable  addNewIssueEncash(DHash values)throws RemoteException, Exception;
		public DHash  createCredit(DHash values)throws RemoteException, Exception;
		public void  createDebit(DHash values)throws RemoteException, Exception;
		public RowSet  getFrgnDetails(DHash values)throws RemoteException, Exception;
		public ArrayList  generateTxnForExpLCAdv(DHash results)throws RemoteException, Exception;
		public void createNormalIntTrans(DHash results)throws RemoteException, Exception;
		public int  updatePCDisbHistory(DHash results)throws RemoteException, Exception;
		public long getNextTransferBatchNo(String bnk,String brn,String fromCur)throws RemoteException, Exception;
		public int upDateLCOrderReg(DHash dh)throws RemoteException, Exception;
		public DHash getTxnForAdvLCAmend(DHash dh)throws RemoteException, Exception;
		/**
		 * These two overloads differ only in the type of lcNo. For example, getLCOrderReg(bank,
		 * branch, 42) binds to the long version, because an int literal widens to long and is not
		 * a String. Passing "42" binds to this String version. A bare null also binds here,
		 * because null cannot convert to a primitive long.
		 */
		public RowSet getLCOrderReg(String bankCode,String branchCode,String lcNo)throws RemoteException, Exception;
		public RowSet getLCOrderReg(String bankCode,String branchCode,long lcNo)throws RemoteException, Exception;
		    
		public RowSet getPCAcctRange(DHash dh)throws RemoteException, Exception;
		public ArrayList getProductsInDetails(DHash dha, RowSet rs)throws RemoteException, Exception;
		public void createTransNew(RowSet rs, DHash oct)throws RemoteException, Exception;
		/**
		 * From here, some methods list Exception before RemoteException; the order in a throws
		 * clause has no effect on callers.
		 */
		public RowSet  getPCAccounts(String bank,String branch,String Currency,String CustNo)throws Exception,RemoteException;		
		public RowSet  SelectedAcDetls(DHash details)throws Exception,RemoteException;
		public RowSet  getLastApplData(DHash dh)throws Exception,RemoteException;
		public double getProducts(DHash dha, RowSet rs)throws Exception, RemoteException;
		public RowSet  getECGCHead(String bank,String branch)throws Exception,RemoteException;
		/**
		 * Takes a DHash and a RowSet together and returns the result as an ArrayList, unlike
		 * createTrans just below, which takes only a DHash and returns nothing.
		 */
		public ArrayList generateTrans(DHash debits,RowSet credits)throws Exception,RemoteException;
		public void createTrans(DHash ledgerMap)throws Exception,RemoteException;
		public void debitPCAcc(RowSet rs, DHash dh)throws Exception, RemoteException;
		public void creditECGCPrem(DHash dh)throws Exception, RemoteException;
		public void Authorisebatch(DHash dh)throws Exception, RemoteException;
		public int UpdateLastapplDate(DHash dh)throws Exception, RemoteException;
		public RowSet getAuthLCExList(String bankCode,String branchCode)throws RemoteException, Exception;
		public RowSet getAuthLCExDetails(String bank,String branch,long accountNo)throws RemoteException, Exception;
		public RowSet getCurrency(String bank,String branch)throws RemoteException, Exception;
		public Hashtable authAmendExportLCAdv(DHash dh,ArrayList authList)throws RemoteException, Exception;
		
		
		public int insertFCChargeHist(Vector vTable)throws RemoteException, Exception;
		public boolean createChargeHist(DHash values)throws RemoteException, Exception;
		public int inertBGLCchargeHist(Vector vTable)throws RemoteException, Exception;
		public Hashtable authFCBookingAuth(DHash values)throws RemoteException, Exception;
		public boolean createTransactionCDNew(DHash values)throws RemoteException, Exception;
		/**
		 * Takes a Hashtable and also returns one; on a remote call, the caller should read the
		 * returned table rather than rely on changes to the argument it passed.
		 */
		public Hashtable addCshTransBtchHdr(Hashtable result,String batchstr,boolean cashCreated)throws RemoteException, Exception;
    public Hashtable authIssueEnhanceFCAuth(DHash values)throws RemoteException, Exception;
    public RowSet getFCRgstrInfoAuth(DHash branch)throws RemoteException, Exception;
		public Hashtable Authoexportlcadvising(DHash dh,ArrayList authList)throws RemoteException, Exception;
		public RowSet getLCRecAmend(String bnkCd,String brnCd,long accountNo)throws RemoteException, Exception;
		public boolean getLCRecAmendNo(String bnkCd,String brnCd,long accountNo)throws RemoteException, Exception;
		public Hashtable performTransactionNew(ArrayList list)throws RemoteException, Exception;
		public RowSet  getFCContractSrNo(DHash details)throws RemoteException, Exception;
		public void reverseShadowBalDebit(DHash dh)throws RemoteException, Exception;
		public Hashtable doForwardContractBooking(ArrayList result)throws RemoteException, Exception;
		/**
		 * doFCCancellation and doECGCCalculatePremium both take a single ArrayList and return a
		 * long.
		 */
		public long doFCCancellation(ArrayList authInfo)throws RemoteException, Exception;
		public long doECGCCalculatePremium(ArrayList excludeList)throws RemoteException, Exception;
		public RowSet getFCList(DHash branch)throws RemoteException, Exception;
		public RowSet chkFCList(DHash branch)throws RemoteException, Exception;
		public double getOutstandingTag(DHash branch)throws RemoteException, Exception;
		// methods specific to Tagging of Bills
		public RowSet getBillScheme(DHash toBill)throws RemoteException, Exception;
		/**
		 * The tagging group follows a fixed pattern: each get method takes a DHash named toBill
		 * and returns a RowSet, and each chk method takes the same DHash and returns a boolean.
		 */
		public RowSet getBillSrlNo(DHash toBill)throws RemoteException, Exception;
		public RowSet getLcScheme(DHash toBill)throws RemoteException, Exception;
		public RowSet getLcSrlNo(DHash toBill)throws RemoteException, Exception;
		public RowSet getLcRecdSrlNo(DHash toBill)throws RemoteException, Exception;
		public boolean chkBillScheme(DHash toBill)throws RemoteException, Exception;
		public boolean chkBillSrlNo(DHash toBill)throws RemoteException, Exception;
		public boolean chkLcScheme(DHash toBill)throws RemoteException, Exception;
		public boolean chkLcSrlNo(DHash toBill)throws RemoteException, Exception;
		public boolean chkLcRecdSrlNo(DHash toBill)throws RemoteException, Exception;
		/**
		 * The add and update methods in the tagging group also take the toBill DHash and return a
		 * boolean.
		 */
		public boolean addTagRecord(DHash toBill)throws RemoteException, Exception;
		public boolean updateBillContractNo(DHash toBill)throws RemoteException, Exception;
		public boolean updateLCContractNo(DHash toBill)throws RemoteException, Exception;
		public boolean updateAccContractNo(DHash toBill)throws RemoteException, Exception;
		public boolean updateLCOrdContractNo(DHash toBill)throws RemoteException, Exception;
		/**
		 * Unlike the rest of the tagging group, this method returns a DHash instead of a RowSet or
		 * boolean.
		 */
		public DHash doTagFCAmt(DHash toBill)throws RemoteException, Exception;
		/**
		 * Takes bank and branch strings directly instead of the toBill DHash that the other
		 * tagging methods use.
		 */
		public RowSet getTagSrlNo(String bank,String branch)throws RemoteException, Exception;
}
