/*
 * Remote EJB contract for opening accounts and keeping their related data. A client gets a
 * reference from AcctOpenCtlrHome.create() and calls these methods on it. Data goes in and out as
 * Hashtable, ArrayList and DHash bundles, with RowSet results for some lookups. All but two
 * methods declare Exception as well as RemoteException, so callers must catch Exception, which
 * also covers the remote failure. Several operations come in a plain form and in an overloaded
 * locking form that adds a LockHandleCtlr, a LockAttrib and a lockRequired flag.
 */
package dm.ejb.accounts;

import dm.ejb.utils.DHash;
import dm.ejb.utils.LockAttrib;
import dm.ejb.utils.LockHandleCtlr;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

public interface AcctOpenCtlr extends EJBObject {
  public boolean checkCustEntry(String custId) throws RemoteException,
      Exception;

  /**
   * Plain form of getDDAccOpening; the overload with seven parameters adds lock arguments, and
   * Java chooses between the two by argument count, so a four-argument call always binds here.
   */
  public Hashtable getDDAccOpening(Hashtable TDHash, Hashtable TL, boolean type,
                                   Hashtable DLHash)
      throws RemoteException, Exception;

  public ArrayList insAcMisCd(Hashtable acTable, Hashtable TL) throws
      RemoteException, Exception;

  public boolean insCustMisCd(String reportCode, String entityCode,
                              String entityType, long oustId, String misc1,
                              long auth_num) throws
      RemoteException, Exception;

  public boolean saviFix(Hashtable savicode) throws RemoteException, Exception;

  public Hashtable getNextMatDate(Hashtable AccDet) throws RemoteException,
      Exception;

  /**
   * Returns nothing. Under remote pass-by-value rules, changes the bean makes to param are not
   * seen by a remote caller, so this call gives back only completion or an exception.
   */
  public void getIntPayMode(Hashtable param) throws RemoteException, Exception;

  public Hashtable getPayHead(Hashtable br) throws RemoteException, Exception;

  public Hashtable getInstrInfo(String prtlCode) throws RemoteException,
      Exception;

  public Hashtable getDepPrtlDet(String bcode, String scode, String icode,
                                 String ccode
                                 ) throws RemoteException, Exception;

  /**
   * boddate must be a java.sql.Date, so a java.util.Date has to be converted first, for example
   * with new java.sql.Date(d.getTime()).
   */
  public Hashtable getCurrInfo(String currency, java.sql.Date boddate) throws
        RemoteException, Exception;

  public Hashtable getMatInfo(Hashtable desInf) throws RemoteException,
      Exception;

  public boolean insNewSIDet(Hashtable desInf) throws RemoteException,
      Exception;

  public ArrayList insSaviFix(Hashtable desInf) throws RemoteException,
      Exception;

  /**
   * Takes the same single Hashtable as insSaviFix but returns a Hashtable instead of an ArrayList.
   * Java cannot overload on return type alone, so the two methods need distinct names.
   */
  public Hashtable insSaviFix1(Hashtable desInf) throws RemoteException,
      Exception;

  /**
   * seqno and intRate are both passed as long, and the three code and id values are Strings; all
   * nine arguments are positional, so their order has to match exactly.
   */
  public boolean updSaviFix(String bcode, String scode, String custId, String accno, long seqno,
                            String status,
                            String custmarks, String user, long intRate) throws
      RemoteException, Exception;

  public Hashtable getSaviFix(Hashtable desInf) throws RemoteException,
      Exception;

  /**
   * String-based overload of getSaviFix; a call with four Strings binds here, and a call with one
   * Hashtable binds to the overload above.
   */
  public Hashtable getSaviFix(String desInf, String custId,String currCode,String userId) throws
      RemoteException, Exception;

  public Hashtable getSaviFixIns(Hashtable desInf) throws RemoteException,
      Exception;

  public long addNewSIDet(Hashtable desInf) throws RemoteException, Exception;

  /**
   * Has the same parameter list as getTDAccountOpening, so the two cannot share a name; they are
   * told apart only by the spelling of the method name.
   */
  public Hashtable getTDAccOpening(Hashtable TDHash, Hashtable TL, boolean type,
                                   Hashtable DLHash, Hashtable unknowMonDetails
                                   ) throws RemoteException, Exception;

  public Hashtable getTLAccOpening(Hashtable TLHash, Hashtable TL) throws
      RemoteException, Exception;

  public Hashtable getDLAccOpening(Hashtable DLHash, Hashtable TL) throws
      RemoteException, Exception;

  public Hashtable getAcctOpenMin(Hashtable TDHash, Hashtable TL, boolean type) throws
        RemoteException, Exception;

  public ArrayList getAcOpDetEntry(Hashtable hd, boolean type) throws
      RemoteException, Exception;

  public boolean insUpdDetEntry(Hashtable hd) throws RemoteException,
      Exception;

  /**
   * All three dates are java.sql.Date values, which differs from getDaysOfYear, where the start
   * date is passed as a String.
   */
  public boolean getSanctDateChk(java.sql.Date sanctDate, java.sql.Date bfromDate,
                                 java.sql.Date btoDate) throws RemoteException, Exception;

  public int getAgeForMajorStatus(String custId) throws RemoteException, Exception;

  public boolean isAutoSweepOut(Hashtable desInf) throws RemoteException, Exception;

  public boolean chkBaseAccount(Hashtable desInf) throws RemoteException,
      Exception;

  public boolean chkPeriodForMultiples(Hashtable desInf) throws RemoteException,
      Exception;

  public int addNewAccount(Hashtable ArHashTable, Hashtable TL) throws
      RemoteException, Exception;

  public Hashtable billAccountOpening(Hashtable ArHashTable, Hashtable TL) throws
    RemoteException, Exception;
  public boolean insertAccountNew(Hashtable newAccDet) throws RemoteException,
      Exception;

  /**
   * Returns an ArrayList. The one-argument overload getNewAcctAuth(Hashtable) returns a RowSet
   * instead, so dropping the boolean changes the result type the caller receives.
   */
  public ArrayList getNewAcctAuth(Hashtable accopauth, boolean newRec) throws
      RemoteException, Exception;

  public Hashtable AcctOpenAuthDisplay(String uniqueId, long seqNo) throws
      RemoteException, Exception;

  /**
   * Overload keyed only by seqNo; the two-argument form also takes a uniqueId String.
   */
  public Hashtable AcctOpenAuthDisplay(long seqNo) throws
      RemoteException, Exception;

  public int getTDSCat(String branchCode, String custId, long accNo) throws
      RemoteException, Exception;

  /**
   * bfromDate is a String here, and its expected format is not fixed by this signature.
   */
  public int getDaysOfYear(String branchCode, String scheme, String accTypie, String bfromDate) throws
      RemoteException, Exception;

  public boolean insertCustIDforTDS(Hashtable param) throws
      RemoteException, Exception;

  public Hashtable getIntrestModScheme(String custId, String accNo, String intCreditAcc, String intDebitAcc) throws
      RemoteException, Exception;

  public boolean updateSaviFixStatus( long accNo) throws
  RemoteException, Exception;
  public ArrayList getGLTally(String userId,String currCode,Date accOpenDate) throws RemoteException,Exception;
  /**
   * The RowSet result crosses the remote boundary by value, so the bean has to return a
   * serializable, disconnected rowset for the caller to read it.
   */
  public RowSet getBLBalance(String branchCode,String productCode,String transType,String lineNo)throws RemoteException,Exception;
  public void addSecurityDetails(ArrayList listvetor,DHash dh)throws RemoteException,Exception;
  public void addLienDetails(ArrayList listvetor,DHash dh)throws RemoteException,Exception;
  public void insertInterestRates(double intrstrate,long schemecode)throws RemoteException,Exception;
  public ArrayList getTLInterestRates(DHash dh)throws RemoteException,Exception;

  /**
   * Locking overload of getDDAccOpening. It takes the same four Hashtable and boolean arguments
   * plus a lock handle, lock attributes and a lockRequired flag.
   */
  public Hashtable getDDAccOpening(Hashtable ddAcctSummaryDet,Hashtable custDet,boolean newFlag,Hashtable inDet,LockHandleCtlr lockHandle,LockAttrib lockAttrib,boolean lockRequired)throws RemoteException,Exception;
  public double getTLInterestRateFromTD(ArrayList tlIntRates , String userId)throws RemoteException,Exception;
  public Hashtable dispSecurityDetails(long lineNo)throws RemoteException,Exception;
  public double IntrestRndgAmt(Hashtable roundingHashTable)throws RemoteException,Exception;
  public RowSet showAddress(String custId,String branchCode,String headName)throws RemoteException,Exception;
  /**
   * One-argument overload that returns a RowSet, unlike the two-argument form that returns an
   * ArrayList.
   */
  public RowSet getNewAcctAuth(Hashtable accopauth) throws RemoteException,
      Exception;
      public Hashtable getDDAccountOpening(Hashtable ddAcctSummaryDet,Hashtable custDet,boolean newFlag,Hashtable inDet)throws RemoteException,Exception;
      /**
       * Locking counterpart of the four-argument getDDAccountOpening, with the same three extra
       * lock parameters as the getDDAccOpening overload.
       */
      public Hashtable getDDAccountOpening(Hashtable ddAcctSummaryDet,Hashtable custDet,boolean newFlag,Hashtable inDet,LockHandleCtlr lockHandle,LockAttrib lockAttrib,boolean lockRequired)throws RemoteException,Exception;
      public Hashtable getDLAccountOpening(Hashtable ddAcctSummaryDet,Hashtable custDet) throws RemoteException,Exception;
      public Hashtable getTLAccountOpening(Hashtable ddAcctSummaryDet,Hashtable custDet)throws RemoteException,Exception;
   public Hashtable getTDAccountOpening(Hashtable TDHash, Hashtable TL, boolean type,
                                        Hashtable DLHash, Hashtable unknowMonDetails
                                        ) throws RemoteException, Exception;
   public void insertAcctWiseIntRate(ArrayList intratewisedet,DHash dhash) throws RemoteException, Exception;
   public void updateLienDetails(Hashtable liendetails)throws RemoteException,Exception;
   public Hashtable BGAccountOpening(Hashtable ddAcctSummaryDet,Hashtable custDet) throws RemoteException,Exception;
   public int updatePAN(String bank,String uniqueId,String PAN) throws RemoteException,Exception;
  /**
   * Declares only RemoteException, so callers need not catch Exception here. The result is a
   * StringBuffer rather than a boolean.
   */
  public StringBuffer LienValidate(String custId,String lienCustId,long accNo)throws RemoteException;
   public Hashtable displaySecurityDetails(long lineNo)throws RemoteException,Exception;
   /**
    * Declares only RemoteException and returns nothing; any result the bean records in params is
    * not returned to a remote caller.
    */
   public void updateRdAmountDueForTDRenewal(Hashtable params)throws RemoteException;
}
