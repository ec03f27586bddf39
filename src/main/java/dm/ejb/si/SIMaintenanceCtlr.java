/*
 * Remote interface for standing-instruction maintenance: lookups of lockers, ranges and rates,
 * issuing the next number, inserting debit and credit sides keyed by SI number, and deleting
 * headers. It extends EJBObject, so every call crosses the container boundary and can fail with
 * RemoteException as well as the declared Exception. Several inserts are overloaded or share
 * parameter lists, so the exact arguments and name pick the variant, and the void ones report
 * failure only by throwing.
 */
package dm.ejb.si;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

public interface SIMaintenanceCtlr extends EJBObject {

   public boolean getSIApplicable(String bank, String branch, String module, String scheme)
   throws RemoteException,Exception;

   /**
    * Returns nothing, so a caller learns of any problem only through a thrown exception.
    */
   public void compareLockerCustomer( DHash hshDetails)
                                    throws RemoteException,Exception;

   /**
    * getRange is filtered by a Hashtable of criteria while getRangeDetails takes no arguments, so
    * nothing in these signatures ties the two calls together.
    */
   public ArrayList getRange(Hashtable criteria)
                                  throws RemoteException,Exception;

   public Hashtable getRangeDetails()
                                    throws RemoteException,Exception;

   public boolean getMulti(String bank, String branch)
                               throws RemoteException, Exception;

   public String getBaseCurrency(String bank,
                               String branch)
                        		 throws RemoteException,Exception;

   public Hashtable getLockerDetails(String bank,String branch,long lockerNo,String type)
   							throws RemoteException,Exception;

   public Hashtable getLockerRates(String bank, String branch, Date businessDate)
   							throws RemoteException,Exception;

   /**
    * Returns a long, the same type every insert here takes as sINo.
    */
   public long getNextNo(String bank,String branch)
    					throws RemoteException,Exception;

/**
 * insertDebitDetailsOthers declares the same eighteen parameter types in the same order, so only
 * the method name tells the two apart.
 */
public boolean insertDebitDetails(long sINo,String drBank,String drBranch,String drModule,
                                    String drScheme,String drAccount,long drAccountISN,
                                    String particulars,String frequency, Date startDate,
                                    Date expiryDate,long noOfDaysOnTrial,String periodOfSI,
                                    String gracePeriod,String authorisationReqd, String allowIfDebit,
                                    double SICharges, String operatorID)
                                    	throws RemoteException,Exception;

/**
 * Overloaded by the next declaration with a trailing Date; eleven arguments select this form. Here
 * multiplesOfAmt is an int, while the Others inserts take a double.
 */
public boolean insertCreditDetails(long sINo,String crBank,String crBranch,String crModule,
                                    String crScheme,long crAccountISN, double dblSIAmountFixed,
                                    double dblMinBalVariable,int multiplesOfAmt,String particulars,
                                    String lockerType)
                                    throws RemoteException,Exception;

  public boolean insertCreditDetails(long sINo, String crBank, String crBranch, String crModule,
                                     String crScheme, long crAccountISN, double dblSIAmountFixed,
                                     double dblMinBalVariable, int multiplesOfAmt, String particulars,
                                     String lockerType, Date currentDate )
                                     throws Exception,RemoteException;

  /**
   * Overloaded at the end of the interface with a single Hashtable; two strings select this form.
   */
  public RowSet getInsDetails(String bank, String branch)
                            	throws RemoteException,Exception;

public boolean insertDebitDetailsOthers(long sINo, String drBank, String drBranch,
                                          String drModule, String drScheme, String drAcctNo,
                                          long drAccountIsn, String particulars, String frequency,
                                          Date startDate, Date expiryDate, long noofDaysOnTrials,
                                          String peridodOfSI, String gracePeriod, String authorisationReqd,
                                          String allowIfDebit, double SICharges, String operatorID)
                                          throws RemoteException,Exception;

/**
 * Returns boolean, while its two longer void overloads add currency, business date, rate and
 * instrument codes, and the last of them a DHash as well.
 */
public boolean insertCreditDetailsOthers( long sINo, String crBank, String crBranch,
                                          String crModule, String crScheme, String crAcctNo,
                                          long crAccountIsn, String particulars, String lockerType,
                                          double amountFixed, double dblMinBalVariable, double multiplesOfAmt,
                                          double maximumAmount, double postage, double commission,
                                          int executionPriority)
                                          throws RemoteException,Exception;
/**
 * Void, so success is a normal return and failure a thrown exception.
 */
void insertCreditDetailsOthers(long sINo, String crBank, String crBranch, String crModule,
                                      String crScheme, String crAcctNo, long crAccountIsn,
                                      String particulars, String lockerType, double amountFixed,
                                      double minBalVariable, double multiplesOfAmt, double maximumAmount,
                                      double postage, double commission, int executionPriority, String ccy,
                                      Date businsesdate, String rateCode, String instcode) throws RemoteException,Exception;

/**
 * Takes sINo as a String, unlike the long used elsewhere, so a caller holding a long must convert
 * it first.
 */
public RowSet getSelectedInsDetails(String CrBank, String CrBranch, String sINo)
                                   throws RemoteException,Exception;


/**
 * Both take their criteria as a Hashtable, so the keys they expect are not fixed by these
 * signatures.
 */
public ArrayList getSiHeaderDetails(Hashtable criteria)
                                      throws RemoteException,Exception;

public boolean deleteSiHeaderDetails(Hashtable criteria)
									throws RemoteException,Exception;

	public long doSIMaintenance(ArrayList sIList)
                              throws RemoteException,Exception;

/**
 * Third insertCreditDetails overload, with thirteen arguments: it identifies the credit side by
 * account number string and locker number rather than an account ISN, and adds a remarks string.
 */
public boolean insertCreditDetails(long sINo, String crBank, String crBranch, String crModule,
									String crScheme, String crAcctNo, String lockerType,
			                        long lockerNo, double amountFixed, double minBalVariable,
			                        int multiplesOfAmt, String particulars, String remarksIfProRent)
			                        throws RemoteException,Exception;

void insertCreditDetailsOthers(long sINo, String crBank, String crBranch, String crModule,
												String crScheme, String crAcctNo, long crAccountIsn,
												String particulars, String lockerType, double amountFixed,
												double minBalVariable, double multiplesOfAmt, double maximumAmount,
												double postage, double commission, int executionPriority, String ccy,
												Date businessDate, String rateCode, String instCode, DHash hshDetail) throws RemoteException,Exception;

public RowSet getLckhireregisterDetails(String bank, String branch, String module, long lockerNo) throws RemoteException,Exception;


public RowSet getInsDetails(Hashtable param)throws RemoteException,Exception;
}
