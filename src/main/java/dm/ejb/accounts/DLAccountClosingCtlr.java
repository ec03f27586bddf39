/*
 * Remote EJB contract for closing DL-type accounts, obtained through
 * DLAccountClosingCtlrHome.create(). It covers charge and interest lookups, cash and transfer
 * detail creation, and record updates. The methods mostly pass Hashtable bundles and return RowSet
 * or Hashtable results, and every method declares both RemoteException and Exception.
 */
package dm.ejb.accounts;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

public interface DLAccountClosingCtlr extends EJBObject {
  public ArrayList getChargeInfo(String bCode, String schemeCode, String accType,
                                   String accNo) throws RemoteException,
      Exception;

  public boolean checkScheme(String scheme) throws RemoteException, Exception;

  public RowSet getSchemeRs(String query, String bCode, String scheme,
                              String scheme1) throws
      RemoteException, Exception;

  public RowSet getAcctRs(Hashtable accDetailsCloseValidate) throws
      RemoteException, Exception;

  public RowSet getUserRs(String bCode, String userId) throws
      RemoteException, Exception;

  public RowSet getBranchRs(String bCode,
                              String bCode1) throws
      RemoteException, Exception;

  public RowSet getGL(Hashtable amtDet, long accNo) throws RemoteException,
      Exception;

  public Hashtable getIntDetails(Hashtable intDet) throws RemoteException,
      Exception;

  public double getTotalCharges(ArrayList chargeDetails) throws RemoteException,
      Exception;

  public ArrayList getChargeInterestDetails(Hashtable ratesIntRec,
                                            String schemeForDet,
                                            ArrayList chargeDetails) throws
      RemoteException, Exception;

  /**
   * The four parameters a, b, days and x are all doubles and positional, so swapping them is not
   * caught by the compiler.
   */
  public double getActualInterest(double a, double b, double days, double x) throws
      RemoteException, Exception;

  public ArrayList getChequeDetails(String bCode, String curr,
                                      long accNo) throws RemoteException,
      Exception;

  public boolean surrCheque(String bCode, String curr,
                              long accNo) throws RemoteException,
      Exception;

  public boolean actualAddition(Hashtable accDetailsCloseValidate,
                                  Hashtable amtDet, Hashtable intDetails,
                                  Hashtable accountDetails) throws
      RemoteException, Exception;

  public boolean getMulti(String bCode, String gli) throws RemoteException,
      Exception;

  public Hashtable multiCurr(Hashtable accDetails, Hashtable curr, String key) throws
      RemoteException, Exception;

  /**
   * Only an int overload exists here, so a long count must be narrowed with a cast such as (int) n
   * before the call, which truncates values above Integer.MAX_VALUE.
   */
  public int getTokens(int left, Hashtable rows,boolean acctWithAgent) throws
      RemoteException, Exception;

  public Hashtable getDebitDetails(Hashtable accDetailsCloseValidate,
                                   Hashtable AmtDetails,
                                   Hashtable CashDetails) throws
      RemoteException, Exception;

  public Hashtable getCreditDetails(Hashtable accDetailsCloseValidate,
                                    Hashtable AmtDetails,
                                    Hashtable CashDetails) throws
      RemoteException, Exception;

  /**
   * The third argument, docCode, is a long; the returned long is the cash header number.
   */
  public long createCashHeader(Hashtable address, String userId, long docCode) throws
      RemoteException, Exception;

  /**
   * Takes a single double amount and answers with a boolean.
   */
  public boolean checkPayableAmount(double bAmt) throws RemoteException, Exception;

  public boolean checkCurrency(String dlmeth, String branchCode, String curr) throws
      RemoteException, Exception;

  public void generateClosing(long accNo, Hashtable amtDet,String userId) throws
      RemoteException, Exception;

  /**
   * Returns nothing; the Hashtables are copied to the bean under remote semantics, so any
   * additions made there are not seen by the caller.
   */
  public void createTransferDetail(Hashtable detailsOld, Hashtable amtDet,String userId) throws
      RemoteException, Exception;

  public void createCashDetail(Hashtable detailsNew, Hashtable amtDet, String userId) throws
      RemoteException, Exception;

  public RowSet getVoucherDetailsCust(String query, String bCode,
                                        String custId) throws
      RemoteException, Exception;

  public RowSet getVoucherDetailsAcct(String query, String accCurr,
                                        long accNo) throws
      RemoteException, Exception;

  public RowSet getAcCloseDetails(String bCode, String curr, long lineNo) throws
      RemoteException, Exception;

  public RowSet getchequeDetailsAuth(String bCode, String curr,
                                       long accNo) throws RemoteException, Exception;

  public boolean updateACCloseDetails(String bCode, String accCurr,
                                        long accNo) throws RemoteException,
      Exception;

  /**
   * DHash overload; a call with (String, String, long) binds to the positional form above.
   */
  public boolean updateACCloseDetails(DHash queryUpdate) throws RemoteException, Exception;

  public boolean updateCheque(long lineNo) throws RemoteException,
      Exception;

  public boolean updateAcct(long accNo, String branch, String accCurr) throws
      RemoteException, Exception;

  /**
   * The long comes first and is named accCloseInd, and the String second is accDetailsClose.
   */
  public boolean deleteAc(long accCloseInd, String accDetailsClose) throws
      RemoteException, Exception;

  /**
   * Takes a DHash and returns an ArrayList of results.
   */
  public ArrayList getUnchargeInterest(DHash dv) throws RemoteException,
      Exception;

  /**
   * Returns nothing, so the caller sees only completion or an exception.
   */
  public void updateTransferHistory(DHash dvFinal) throws RemoteException,
      Exception;
}
