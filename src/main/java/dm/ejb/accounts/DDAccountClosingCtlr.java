/*
 * Remote EJB contract for closing DD-type accounts and posting the closing transactions, obtained
 * through DDAccountClosingCtlrHome.create(). Lookups return RowSet or Hashtable results, and
 * header creators return long sequence numbers that other calls take as seqNo or tlHdrNo. Many
 * operations come as overload pairs, one with positional arguments and one with a single DHash or
 * ArrayList bundle. Apart from the two methods that declare only RemoteException, every method
 * also throws Exception, so callers catch Exception.
 */
package dm.ejb.accounts;

import dm.ejb.utils.DHash;
import dm.persist.accounts.AccountKey;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

public interface DDAccountClosingCtlr
    extends EJBObject {

  public boolean checkScheme(String scheme) throws RemoteException,Exception;

  public ArrayList getChargeInfo(String bCode, String schemeCode, String accType,
                                 String userId) throws RemoteException,
      Exception;

  /**
   * The caller supplies the query string along with the branch and two scheme values; the RowSet
   * comes back by value across the remote call.
   */
  public RowSet getSchemeRs(String query, String BranchCode, String scheme,
                            String scheme1) throws
      RemoteException,Exception;

  public RowSet getAcctRs(Hashtable accDetailsCloseValidate) throws
      RemoteException,Exception;

  public RowSet getUserRs(String bcode, String UserId) throws
      RemoteException,Exception;

  public RowSet getBranchRs(String bcode,
                            String bcode1) throws
      RemoteException,Exception;

  public Hashtable getIntDetails(Hashtable intDet) throws RemoteException,Exception;

  public double getTotalCharges(ArrayList chargeDetails) throws RemoteException,
      Exception;

  public ArrayList getChargeInterestDetails(Hashtable chargeDetails,
                                            String query, ArrayList list) throws
      RemoteException,Exception;

  /**
   * All four arguments are doubles, including the day counts, so whole-day values are widened from
   * int or long when passed.
   */
  public double getActualInterest(double principal, double rate, double prevDays,
                                  double curDate) throws RemoteException,Exception;

  /**
   * Four Hashtable parameters of the same type; the compiler cannot catch them being passed in the
   * wrong order.
   */
  public boolean actualAddition(Hashtable acctDetailsCloseValidate,
                                Hashtable AmtDetails, Hashtable intDetails,
                                Hashtable accountDetails) throws
      RemoteException,Exception;

  public boolean actualAdditionIntRec(Hashtable accDetCloseIntRec,
                                      Hashtable ratesIntRec,
                                      Hashtable ratesAddition,
                                      Hashtable acIntRecDetails) throws
      RemoteException,Exception;

  public ArrayList getchequeDetails(String bCode, String currCode,
                                    long accNo) throws RemoteException,Exception;

  public boolean surrCheque(String bcode, String curr,
                            long accno) throws RemoteException,Exception;

  public boolean getMulti(String acct, String cod) throws RemoteException,Exception;

  public Hashtable multiCurr(Hashtable text, Hashtable sumRs,
                             String glChargeAccCr) throws RemoteException,
      Exception;

  /**
   * int overload. Java picks the overload from the static type of the first argument: getTokens(5,
   * token, true) binds here, while getTokens(5L, token, true) binds to the long form below.
   */
  public int getTokens(int totalPigmyDeposit,Hashtable token,boolean acctWithAgent) throws
      RemoteException,Exception;

  /**
   * long overload; it is chosen when the first argument is a long, and it also returns a long.
   */
  public long getTokens(long totalPigmyDeposit,Hashtable token,boolean acctWithAgent) throws
      RemoteException,Exception;

  public Hashtable getCreditDetails(Hashtable acctDetailsCloseValidate,
                                    Hashtable AmtDetails, Hashtable CashDetails) throws
      RemoteException,Exception;

  /**
   * Returns a long header number; bDate is passed as a String, while getCashHdr takes a
   * java.sql.Date.
   */
  public long createTransferHeader(Hashtable hdr, String bDate) throws
      RemoteException,Exception;

  /**
   * Returns a long that callers can use as the seqNo for getCashHdr.
   */
  public long createCashHeader(Hashtable cashHdrMap, String userId, long n) throws
      RemoteException,Exception;

  /**
   * Hashtable-based getGL; the overload further below takes a String sequence and a tlHdrNo
   * instead.
   */
  public RowSet getGL(Hashtable amtDet, long seqNo) throws RemoteException,Exception;

  public void generateClosing(long accNo, Hashtable amtDet, String remarks) throws
      RemoteException,Exception;

  /**
   * The listed SQLException is already covered by Exception, so one catch of Exception handles
   * every declared failure.
   */
  public boolean valBaseAccount(String accountNo1, long ratePeriod) throws
      RemoteException,SQLException,Exception;

  public boolean chkSavifixAccount(String schemecode,
                                   long bseqNo) throws RemoteException,SQLException,Exception;

  public RowSet getVoucherDetailsCust(String bCode, String accNo, String curr) throws
      RemoteException,Exception;

  public RowSet getVoucherDetailsIntRecCust(String bCode, String glavbal,
                                            String custId) throws
      RemoteException,Exception;

  public RowSet getVoucherDetailsAcct(String bCode, String currency, long accNo) throws
      RemoteException,Exception;

  public RowSet getVoucherDetailsIntRecAcct(String bCode, String currency,
                                            long accNo) throws
      RemoteException,Exception;

  /**
   * Four-argument overload. A call with (String, String, long) binds to the three-parameter form
   * above, and adding a String fourth argument selects this one.
   */
  public RowSet getVoucherDetailsAcct(String bCode, String key, long accNo, String acct1) throws
      RemoteException,Exception;

  public RowSet getAcCloseDetails(String bCode, String currency, long accNo) throws
      RemoteException,Exception;

  public RowSet getAcCloseIntRecDetails(String detailsQuery, String bCode,
                                        long accNo) throws
      RemoteException,Exception;

  public RowSet getchequeDetailsAuth(String bCode, String currency, long accNo) throws
      RemoteException,Exception;

  public boolean updateACCloseDetails(String bcode,
                                      String updatebcode, long accno) throws
      RemoteException,Exception;

  /**
   * DHash overload of updateACCloseDetails; the positional form above takes two branch Strings and
   * an account number.
   */
  public boolean updateACCloseDetails(DHash updateDet) throws
      RemoteException,Exception;

  public boolean updateAccIntRecCloseDetails(String detFormattedString,
                                             String queryUpdate,
                                             long queryUpdateNo) throws
      RemoteException,Exception;

  /**
   * DHash overload; the positional form above takes a formatted String, a query String and a long.
   */
  public boolean updateAccIntRecCloseDetails(DHash queryUpdate) throws
      RemoteException,Exception;

  public boolean updateCheque(long seqNo) throws RemoteException,Exception;

  public boolean updateAcct(long accNo, String bcode, String curr) throws
      RemoteException,Exception;

  public boolean updateAcctIntRec(long accNo, String acct, String acct1) throws
      RemoteException,Exception;

  /**
   * The long is the first parameter, named i, and the String second is accCloseInd.
   */
  public boolean deleteAc(long i, String accCloseInd) throws RemoteException,Exception;

  public Hashtable interstCalculation(DHash dvalues) throws
      RemoteException,Exception;

  /**
   * Returns nothing. With pass-by-value remote calls, changes the bean makes to the Hashtables are
   * not seen by a remote caller.
   */
  public void generateTransFirstFor(Hashtable acctDetailsCloseValidate,
                                    Hashtable accountDetails, Hashtable amtDet,
                                    String userId) throws RemoteException,Exception;

  public void generateTransSecondFor(Hashtable params, Hashtable acctDetailsCloseValidate,
                                     Hashtable accountDetails, String userId) throws
      RemoteException,Exception;

  public void generateCashFirstFor(Hashtable params, Hashtable acctDetailsCloseValidate,
                                   Hashtable accountDetails, String userId) throws
      RemoteException,Exception;

  public void generateDebitIntChrgFor(Hashtable intDetails, Hashtable amtDet,
                                      Hashtable accountDetails,
                                      String userId) throws RemoteException,Exception;

  public void generateCreditIntChrgFor(Hashtable amtDetails, Hashtable intDetails,
                                       Hashtable accountDetails,
                                       String userId) throws RemoteException,Exception;

  public RowSet getCashHdr(long seqNo, String bCode, String acctBal,
                           Date glBackDateValue) throws RemoteException,Exception;

  public RowSet getGL(String sequence, long tlHdrNo) throws RemoteException,Exception;

  public RowSet getTransfer(long tlHdrNo, Date glBackDateValue,
                            String customerDoc, String custId) throws
      RemoteException,Exception;

  public RowSet getCash(long tlHdrNo, Date glBackDateValue, String struserId,
                        String userId) throws RemoteException,Exception;

  /**
   * rowOfGL is a caller-built ArrayList passed with the DHash; the outcome comes back as a
   * Hashtable.
   */
  public Hashtable authClose(DHash dv, ArrayList rowOfGL) throws
      RemoteException,Exception;

  public Hashtable authIntRecClose(DHash dv, ArrayList rowOfGL) throws
      RemoteException,Exception;

  public RowSet getTransferHeader(long tlHdrNo, Date glBackDateValue, String bCode,
                                  String currency) throws RemoteException,Exception;

  public void generateTrans(Hashtable acIntRecDetails, Hashtable amtDet,
                            Hashtable intCreditMap, String userId) throws
      RemoteException,Exception;

  public RowSet getNewAcct(Hashtable parameter) throws RemoteException,Exception;

  public void actualAdditionNew(Hashtable ratesAddition,
                                Hashtable accountDetails, Hashtable amtDet,
                                Hashtable acIntRecDetails, Hashtable text) throws
      RemoteException,Exception;

  public boolean insertTDInterest(DHash dh) throws RemoteException,Exception;

  /**
   * Each addTransaction variant takes an ArrayList bundle and returns a Hashtable, so the caller
   * must build the list in the layout the chosen variant expects.
   */
  public Hashtable addTransactionDD(ArrayList al) throws RemoteException,Exception;

  public Hashtable addTransactionDL(ArrayList al) throws RemoteException,Exception;

  public Hashtable addTransactionDLIntRec(ArrayList al) throws
      RemoteException,Exception;

  public Hashtable addTransactionBPBDBGLC(ArrayList al) throws
      RemoteException,Exception;

  public Hashtable addTransactionTL(ArrayList al) throws RemoteException,Exception;

  public Hashtable addTransactionTLIntRec(ArrayList al) throws RemoteException,Exception;

  public Hashtable addTransactionTD(ArrayList al) throws RemoteException,Exception;

  public Hashtable addTransactionTDRenewal(ArrayList al) throws
      RemoteException,Exception;

  public Hashtable addTransactionTDPreMat(ArrayList al) throws RemoteException,Exception;

  /**
   * Unlike the other addTransaction variants, this one takes a Hashtable plus a separate seqNo1
   * and returns nothing.
   */
  public void addTransactionCancel(Hashtable al, long seqNo1) throws
      RemoteException,Exception;

  /**
   * Returns a long, unlike the Hashtable returned by the addTransaction variants.
   */
  public long doTransTDTransferOut(ArrayList cashIntPayDetails) throws
      RemoteException,Exception;

 /**
  * These three seqNo methods return void, so a caller learns only whether the call completed or
  * threw.
  */
 public void getTransactionDetails(long seqNo)throws RemoteException,Exception;
 public void getTransferDetails(long seqNo)throws RemoteException,Exception;
 public void getCashXactionBatchLineDetails(long seqNo)throws RemoteException,Exception;

  public void updateAccountNew(long accNo)throws RemoteException,Exception;

  public void createAcctsCancelled(Hashtable hm)throws RemoteException,Exception;

  /**
   * DHash overload of getChargeInfo; the positional form near the top takes branch, scheme,
   * account type and userId Strings.
   */
  public ArrayList getChargeInfo(DHash dh)throws RemoteException,Exception;

  public Hashtable addTransactionTDPreMatNew(ArrayList inArray)throws RemoteException,Exception;
  public Hashtable addTransactionTDRenew(ArrayList inArray)throws RemoteException,Exception;
  public Hashtable addTransForTDAmtPayable(ArrayList inArray)throws RemoteException,Exception;
  public long getProducts(DHash dh)throws RemoteException,Exception;
  public void updationAcc(long productCode,String accnt)throws RemoteException,Exception;
  public void updationAccIntRec(long productCode,String accnt)throws RemoteException,Exception;

  public Hashtable getRDCharges(Hashtable rdDet)throws RemoteException,Exception;
  public Hashtable getRDPenalCharges(Hashtable rdDet)throws RemoteException,Exception;

  public Hashtable addTransactionTDClose(ArrayList inArray)throws RemoteException,Exception;
  public Hashtable addTransactionTDsRenew(ArrayList inArray)throws RemoteException,Exception;
  public void insertEarlyClosureDetails(Hashtable earlyDet)throws RemoteException,Exception;
  /**
   * The charge amount is looked up from detailList by the chargeHead String and returned as a
   * double.
   */
  public double getChrgAmt(ArrayList detailList, String chargeHead)throws RemoteException,Exception;
  public void checkOWPayinslipsStatus(long accountNo)throws RemoteException,Exception;

  public void calcProduct( DHash dh)throws RemoteException,Exception;
  public void chkChequePendingAcctClosing( Hashtable inDet)throws RemoteException,Exception;
  public void ValidateCharges(DHash dh)throws RemoteException,Exception;
   public Hashtable addTransactionPygmy(ArrayList inArray)throws RemoteException,Exception;
   /**
    * Returns a HashMap, while most other methods here return a Hashtable.
    */
   public HashMap   getAcctDetails( DHash dh)throws RemoteException,Exception;

  /**
   * noOfUnusedLeaves is a long and chargeType is an int, and they come last in an eight-argument
   * positional list.
   */
  public double calculateUnusedLeafCharges(String bCode,String scheme,String accType,
              String key,long accNo1,String glchargeAcctCr,
              long noOfUnusedLeaves,int chargeType) throws RemoteException,Exception ;

  public boolean updateChequeStatus(long accNo, Date balDate, long seqNo) throws Exception,RemoteException;
  /**
   * The AccountKey result crosses the remote boundary by value, so it has to be serializable.
   */
  public AccountKey fetchBCTTGLHead(String coaBranch,String coaCurr,long baseAccNo,Date date) throws Exception,RemoteException;
  public ArrayList fetchChargeBalGL(String bankCode,String src,long acNo)throws Exception,RemoteException;
  /**
   * Declares only RemoteException, so callers need not catch Exception; balBackDate is a
   * java.sql.Date.
   */
  public Hashtable intCalculateForClosure(AccountKey accountKey,Date balBackDate)throws RemoteException;
}
