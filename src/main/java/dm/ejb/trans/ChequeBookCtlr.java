/*
 * Declares the remote operations of the ChequeBookCtlr bean, which clients reach through
 * ChequeBookCtlrHome.create(). Every method declares RemoteException and Exception, and many also
 * declare SQLException, so callers must handle Exception itself. Most arguments are DHash,
 * Hashtable or Vector bundles rather than typed fields, so their keys and contents are fixed only
 * by the bean and not by the compiler. Several operations appear in pairs with identical parameter
 * lists under different names, so callers choose by name alone. Methods named with auth end with
 * an int followed by two Strings whose order differs between methods.
 */
package dm.ejb.trans;

import dm.ejb.utils.DHash;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

/**
* This interface provides definitions for the EJB object methods of the
* ChequeBookCtlrBean.
*/
public interface ChequeBookCtlr extends EJBObject
{

	public ArrayList getCheqBkFacility(DHash criteria)
		throws java.rmi.RemoteException, java.sql.SQLException, Exception;
		
	/**
	 * Like every RowSet result in this interface, the returned object crosses RMI, so the bean's
	 * implementation must be serializable for the call to complete.
	 */
	public RowSet getInstrumentCode(String branchCode, String currencyCode, String productCode)
	throws java.rmi.RemoteException, java.sql.SQLException, Exception;
	
	public String getInstrumentDetails(DHash criteria, String currencyCode, String productCode, String leafNo, boolean flag)
	throws java.rmi.RemoteException, java.sql.SQLException, Exception;
	
	public DHash getChequeDetails(DHash criteria, DHash dhchq, boolean firstTime)
	throws java.rmi.RemoteException, java.sql.SQLException, Exception;
	
	public boolean updateChqIssueDet(DHash key, DHash value,String remarks)
   	throws java.rmi.RemoteException, java.sql.SQLException, Exception;
	
	public RowSet getBookDetails(DHash key, boolean all)
	throws java.rmi.RemoteException, java.sql.SQLException, Exception;
	  
	public Hashtable getAuthChqIssueDet(Hashtable instrDet, String userID, String remarks, int noofLeavs)
	throws java.rmi.RemoteException, java.sql.SQLException, Exception;
	
	/**
	 * The trailing order here is int, userId, then remarks. authStpPayDetails instead puts remarks
	 * before the authorising user, and both are Strings, so a swap compiles unnoticed.
	 */
	public boolean authChqIssueDetails(Hashtable instrDet, Hashtable statDet, Hashtable subsidDet, int bkSrlNo, String userId, String remarks)
	throws java.rmi.RemoteException, java.sql.SQLException, Exception;
	
	public boolean rejectChqIssueDetails(Hashtable instrDet, Hashtable statDet, String remarks)
	throws java.rmi.RemoteException, java.sql.SQLException, Exception;
	
	/**
	 * Has the same (Hashtable, Hashtable, String) shape as addRvkStpPayDetails; only the name
	 * selects the operation.
	 */
	public boolean addStpPayDetails(Hashtable key, Hashtable values,String userId)
	throws java.rmi.RemoteException, java.sql.SQLException, Exception;
  
	public Hashtable getAuthStpPayDet(Hashtable key, Hashtable batchHt, String userid)
	throws java.rmi.RemoteException, java.sql.SQLException, Exception;
	
 	public boolean authStpPayDetails(Hashtable instrDet, Hashtable custDet, Hashtable authDet, int authSeq, String remarks, String authBy)
	throws java.rmi.RemoteException, java.sql.SQLException, Exception;
  
  
	/**
	 * rejectStpPayDet and rejectRvkStpPayDet share (Hashtable, long, long, String), and
	 * getRvkStpPayDet and getAuthRvkStpPayDet share (Hashtable, long, long). All four take the two
	 * longs in the order dbinstruCode, then cdinstruCode.
	 */
	public boolean rejectStpPayDet(Hashtable key, long dbinstruCode, long cdinstruCode, String remarks)
	throws java.rmi.RemoteException, java.sql.SQLException, Exception;
	
	public Hashtable getRvkStpPayDet(Hashtable key, long dbinstruCode, long cdinstruCode)
	throws java.rmi.RemoteException, java.sql.SQLException, Exception;
	
	public boolean addRvkStpPayDetails(Hashtable key, Hashtable values,String userId)
	throws java.rmi.RemoteException, java.sql.SQLException, Exception;
	
	public Hashtable getAuthRvkStpPayDet(Hashtable key, long dbinstruCode, long cdinstruCode)
	throws java.rmi.RemoteException, java.sql.SQLException, Exception;
	
	/**
	 * Puts userid before remarks, as do authChqIssueDetails and authSurrenderChq.
	 * authStpPayDetails, authStpDetails, authRvkStpDetails and authSurrender put remarks first.
	 */
	public boolean authRvkStpPayDetails(Hashtable key, Hashtable values, Hashtable authdetails, int authseq, String userid, String remarks)
	throws java.rmi.RemoteException, java.sql.SQLException, Exception;
	
	public boolean rejectRvkStpPayDet(Hashtable key, long dbinstruCode, long cdinstruCode, String remarks)
	throws java.rmi.RemoteException, java.sql.SQLException, Exception;
   
   public Hashtable getChqDetForSurr(Hashtable surrHt, Hashtable accountHt)
   throws java.rmi.RemoteException, java.sql.SQLException, Exception;
   
   public boolean addSurrenderDetails(Hashtable surrHt, Hashtable accountHt, String userid)
   throws java.rmi.RemoteException, java.sql.SQLException, Exception;
	  
   public Hashtable getAuthChqDetForSurr(Hashtable surrHt, Hashtable accountHt)
   throws java.rmi.RemoteException, java.sql.SQLException, Exception;
	   
   public boolean authSurrenderChq(Hashtable key, Hashtable accountHt, Hashtable authdetails, int authseqno, String userId, String remarks)
   throws java.rmi.RemoteException, java.sql.SQLException, Exception;
	   
   public boolean rejectSurrenderChq(Hashtable surrHt, Hashtable accountHt)
   throws java.rmi.RemoteException, java.sql.SQLException, Exception;
	   
   /**
    * AccountException is declared alongside Exception, so a caller may catch it separately before
    * a general handler.
    */
   public ArrayList accountValidate(DHash criterias)
   throws java.rmi.RemoteException, dm.ejb.accounts.AccountException, java.sql.SQLException, Exception;
	  
   public Hashtable getModeOfOperation(DHash acctType, String custNo)
   throws java.rmi.RemoteException, Exception;
   
   public ArrayList amountValidate(Hashtable accountType, double chequeAmount , String currencyCode, double amount)
   throws java.rmi.RemoteException, java.sql.SQLException, Exception;
   
   /**
    * ChqSurrAuthReject, stopPaymentAuth and rvkStopPaymentAuth all take (Vector, Vector, DHash)
    * and return a Hashtable, so nothing in their types tells the three apart.
    */
   public Hashtable ChqSurrAuthReject(Vector key,Vector chequedetails,DHash authDetail)
   throws java.rmi.RemoteException, java.sql.SQLException, Exception;
   
   public boolean getChequeBookIssueDet(String branchCode, String acctNo, String instruCode, int leafCount, int bkSrlNo)
   throws java.rmi.RemoteException, Exception;
   
   public String getChqLeafDetails(String match, String instruCode, int leafNo)
   throws java.rmi.RemoteException, Exception;

   public boolean checkChequeNumbers(String matchField, String from, int noOfLeaves, int bookType, String accountType)
   throws java.rmi.RemoteException, Exception;
   
   /**
    * createChqChangeHistory and createChqChngHstry have the same Hashtable-to-int signature; only
    * the name distinguishes them.
    */
   public int createChqChangeHistory(Hashtable CqHstryDet)
   throws java.rmi.RemoteException, Exception;
   
   public Hashtable getAccountDetails(Hashtable SavingExc)
   throws java.rmi.RemoteException, Exception;
   
   public Hashtable getChqChangeHistoryDetails(Hashtable CurrentExc)
   throws java.rmi.RemoteException, Exception;
   
   public int updateChqBookIssue(Hashtable CurrentExcList)
   throws java.rmi.RemoteException, Exception;
   
   public int updateChqLeafDetails(Hashtable CurrentExcList)
   throws java.rmi.RemoteException, Exception;
   
    public int updateChqLeafDetailsAcctType(Hashtable checkUpdateChqLeafDetails2)
    throws java.rmi.RemoteException, Exception;
	 
	public int updateChqChangeHistory(String match, String balTotal, String chequeFormat, int instCode, int bookSrlNo)
	throws java.rmi.RemoteException, Exception;
	
	public int deleteChqChangeHistory(String matchField, String matchValue1, int matchValue2, int matchValue4)
	throws java.rmi.RemoteException, Exception;
		   
	public Hashtable getChqBookIssueDetails(String matchField, String matchField2, int matchValue, int matchValue1, String matchValue3)
	throws java.rmi.RemoteException, Exception;
	
	public Hashtable getChqBookIssueDetailsNew(String chqBook, String instrNo, int fromNo, int toNo, String accountNo)
    throws java.rmi.RemoteException, Exception;
	
	public boolean getSameLeafs(String instrNo, String prodCode, int fromNo, int toNo, long subInstrCode)
	throws java.rmi.RemoteException, Exception;
	
	public boolean checkChequeNumbersNew(String matchField, String matchValue, long cheqCount)
	throws java.rmi.RemoteException, Exception;
	 
	public boolean checkChqNoAcctType(String matchField, String matchValue, String matchValue2, String instCode, String matchValue4, int matchValue5)
	throws java.rmi.RemoteException, Exception;
	 
	public int createChqChngHstry(Hashtable CqHstryDet)
	throws java.rmi.RemoteException, Exception;
	 
	 
	public int updateChqChangeHistoryAcctType(Hashtable CurrentExc)
	throws java.rmi.RemoteException, Exception;
	
	public int deleteChqChangeHistoryAcctType(Hashtable SavingExc)
	throws java.rmi.RemoteException, Exception;
	
	public ArrayList performAccountValidation(Hashtable SavingExc) 
	throws java.rmi.RemoteException, Exception;
	
	/**
	 * The first range bound is a long while the second is a String. getRevokeCheques mixes the two
	 * types in the same way, so callers must convert each bound separately.
	 */
	public RowSet getStopLeafs(long fromMicrNo, String toMicrNo, String aux, String branch)
	throws java.rmi.RemoteException, Exception;
	
	/**
	 * The RowSet argument, like the one taken by getInstrumentCurrencyCode, travels to the bean
	 * over RMI, so a client must pass a serializable implementation.
	 */
	public boolean valCheques(RowSet rsChequeNos, long chequeNoFrom, long chequeNoTo)
	throws java.rmi.RemoteException, Exception;

	 public int addRevokehdr(Hashtable values)
	 throws java.rmi.RemoteException, Exception;
	 
	 public int setRevoke(Hashtable values)
	 throws java.rmi.RemoteException, Exception;
	 
	public RowSet getRevokeCheques(long chequeNumFrom, String chequeNumTo, String addr3, Date chequeDate)
	throws java.rmi.RemoteException, Exception;
	
	public RowSet getChargeGLHead(String debitAcctIn, String fromNo, String chequeType)
	throws java.rmi.RemoteException, Exception;
	 
	public int setChequeStatus(String branchCode, java.sql.Date toDt, long frNo, long toNo, long statusCode)
	throws java.rmi.RemoteException, Exception;
	
	public int setRevokeOfficer(String addr1, long chequeNumFrom, long chequeNumTo, long cdInstruCode, java.sql.Date chequeDate)
	throws java.rmi.RemoteException, Exception;
	  
	public long getNextNo(String matchField, String instCode, String chequeNoStr)
	throws java.rmi.RemoteException, Exception;
		
	public int delChqStpRvkHdr(long cdInstruCode, long chequeNumFrom, long chequeNumTo)
	throws java.rmi.RemoteException, Exception;
	
	/**
	 * Overloaded by a later form that appends a java.sql.Date. Both forms take three longs, the
	 * instrument code first, and both return a Vector.
	 */
	public Vector checkRevokeStatus(long cdInstruCode, long chequeNumFrom, long chequeNumTo)
	throws java.rmi.RemoteException, Exception;
	   

	 
	public ArrayList getChequeLeafDetails(DHash chqLeafkeys, DHash chqLeafVals)
	throws java.rmi.RemoteException, Exception;
	
	public RowSet getChequeLeafStatus(DHash dh)
	throws java.rmi.RemoteException, java.sql.SQLException, Exception;
	
	public RowSet getInstrumentCurrencyCode(DHash dh, RowSet rsInstru)
	throws java.rmi.RemoteException, java.sql.SQLException, Exception;
	
	/**
	 * Shares the (DHash, DHash, String) to boolean signature with insertSurrenderRec; only the
	 * name selects between them.
	 */
	public boolean insertSurrenderDetails(DHash surrht, DHash accndt, String remarks)
	throws java.rmi.RemoteException, java.sql.SQLException, Exception;
   
	public RowSet getAcctRs(DHash dacct)
	throws java.rmi.RemoteException, Exception;
	   
	public boolean insertChqStpRvk(DHash stphst, DHash accndt, String remarks)
	throws java.rmi.RemoteException, java.sql.SQLException, Exception;

	public RowSet getChequeSurrendered(long cheno)
	throws java.rmi.RemoteException, java.sql.SQLException, Exception;
	
	 
	public ArrayList getAuthChqSurr(DHash dhash)
	throws java.rmi.RemoteException, Exception;

  
	public DHash getChqLeafs(long cdInstru, long cdLeafNoTo, long cdLeaveNoFrom, long amtTranNo)
	throws java.rmi.RemoteException, java.sql.SQLException, Exception;

   public RowSet getGLDetails(DHash dhash, long year)
   throws java.rmi.RemoteException, Exception;
   
   /**
    * Takes java.util.Date rather than the imported java.sql.Date. Because java.sql.Date extends
    * java.util.Date, a java.sql.Date value can still be passed here.
    */
   public int updateChqLeaf(long cdLeafNoTo, long cdLeafNoFrom, long cdInstru, java.util.Date stphst)
   throws java.rmi.RemoteException, Exception;
   
   public int updateChqStpRvk(long cdInstru, long cdLeafNoFrom, long cdLeafNoTo, String remarks)
   throws java.rmi.RemoteException, java.sql.SQLException, Exception;
  
   public boolean deleteChqStpRvkHdr(DHash accndt)
   throws java.rmi.RemoteException, java.sql.SQLException, Exception;

   public boolean addChqStpRvkHdr(Hashtable revhst, Hashtable accndt, String userId, String remarks, String auxCode)
   throws java.rmi.RemoteException, java.sql.SQLException, Exception;
   
   public RowSet getEnteredChequeBookForAccount(String instrCode, String excpCode, long cheqCount)
   throws java.rmi.RemoteException, java.sql.SQLException, Exception;
   
   public Hashtable getLeafsAcct(DHash formFlds)
   throws java.rmi.RemoteException, java.sql.SQLException, Exception;
   
   public RowSet getPendingChange(long cdInstru, String cdLeafNoFrom, boolean all)
   throws java.rmi.RemoteException, java.sql.SQLException, Exception;
   
   public Hashtable performChqChngAuth(DHash params)
   throws java.rmi.RemoteException, java.sql.SQLException, Exception;
   
   public RowSet getAuthStpDet(DHash formFlds)
    throws java.rmi.RemoteException, Exception;
	
   public boolean authStpDetails(Hashtable OperHstry, Hashtable OperStopHstry, Hashtable params, int stopFromInstru, String remarks, String authby)
    throws java.rmi.RemoteException, java.sql.SQLException, Exception;
		 
	public boolean authRvkStpDetails(Hashtable revokePh, Hashtable ChqStopPh, Hashtable params, int cdInstruCode, String remarks, String authby)
	throws java.rmi.RemoteException, java.sql.SQLException, Exception;
	 
	public boolean insertSurrenderRec(DHash surrByOther, DHash accndt, String remarks)
    throws java.rmi.RemoteException, java.sql.SQLException, Exception;
	   
	public boolean authSurrender(Hashtable surrht, Hashtable accndt, Hashtable params, int stopFromInstru, String remarks, String authby)
    throws java.rmi.RemoteException, java.sql.SQLException, Exception;
			 
	public int updateChqLeafSurrender(long cdInstru, long cdLeafNoFrom, long cdLeafNoTo, String remarks, String authby)
	throws java.rmi.RemoteException, Exception;
	
	public Hashtable getChqChangeDtls(String matchField, String matchValue, int matchValue1, int matchValue2, String matchValue3)
	throws java.rmi.RemoteException, Exception;
   
 	 /**
 	  * Returns void and takes only Strings and primitives, so a caller sees nothing from it except
 	  * a thrown exception.
 	  */
 	 public void getChqChangeStatus(String bkTyp, String accountNo, int fromNo, int toNo, long instrCode)
	 throws java.rmi.RemoteException, Exception;
   
 	public Hashtable chqIssueAuth(DHash params)
	 throws java.rmi.RemoteException, Exception;
	 
	 public Vector checkRevokeStatus(long cdInstru, long cdLeafNoFrom, long cdLeafNoTo, Date chqIssDate)
  	 throws java.rmi.RemoteException, Exception;
	 
  public int getNoOfLeavesThisYr(long cdInstru, String cdLeafNoFrom, String cdLeafNoTo)
  throws java.rmi.RemoteException, Exception;
  
  public int getNoUnUsedCheques(long cdInstru, boolean cdLeafNoFrom)
  throws java.rmi.RemoteException, Exception;
  
  /**
   * rvkStopPayment returns nothing, while rvkStopPaymentTxn takes the same ArrayList and returns a
   * long. surrenderChq and surrenderChqTxn pair the same way.
   */
  public void rvkStopPayment(ArrayList alDetls)
  throws java.rmi.RemoteException, Exception;
  
  public void surrenderChq(ArrayList cQdetails)
  throws java.rmi.RemoteException, Exception;
  
  public Hashtable stopPaymentAuth(Vector keys, Vector values, DHash ht)
  throws java.rmi.RemoteException, Exception;
   
 public Hashtable rvkStopPaymentAuth(Vector keys, Vector values, DHash ht)
  throws java.rmi.RemoteException, Exception;
  
  public long chkBookIssueTxn(DHash stopPayht, DHash accTh, String remarks, boolean auth)
  throws java.rmi.RemoteException, Exception;
  
  public boolean createTransactionCDNew(DHash cdhash)
  throws java.rmi.RemoteException, Exception;
  
  /**
   * The first three parameters line up with chkBookIssueTxn, but this method uses Hashtables where
   * that one uses DHash, and it has no trailing boolean.
   */
  public long stopPayInstruTxn(Hashtable stopPayht, Hashtable accTh, String remarks)
  throws java.rmi.RemoteException, Exception;
  
  public long rvkStopPaymentTxn(ArrayList alDetls)
  throws java.rmi.RemoteException, Exception;
  
  public long surrenderChqTxn(ArrayList cQdetails)
  throws java.rmi.RemoteException, Exception;
  
  public void chkIlliterate(DHash metaData, String accountType)
  throws java.rmi.RemoteException, Exception;
  
  public RowSet getAuthoriseInventory(String branchCode, String userid, String authStage, String productCode, long inventoryNo)
  throws java.rmi.RemoteException, Exception;

  /**
   * Takes five Strings and no other types, so the compiler cannot catch a transposition.
   * branchCode sits fourth here, whereas most methods in this interface take it first.
   */
  public RowSet getSeries(String instrumentType, String currencyCode, String utilisation,String branchCode,String bookType)
  throws java.rmi.RemoteException, Exception;

  /**
   * The two long serial bounds are separated by the String cbsNo, so srlNoFrom and srlNoTo are not
   * adjacent.
   */
  public RowSet validateSeries(String productCode, String seriesCode, long srlNoFrom, String cbsNo, long srlNoTo)
  throws java.rmi.RemoteException, Exception;
  
  public boolean chkBalDetails(String branchcode, String accountnumber, String currencycode, String accountstatus,String productCatg)
  throws java.rmi.RemoteException, Exception;
}
