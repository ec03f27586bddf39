/*
 * Remote EJB business interface: callers pass scheme codes, frequencies, start and maturity dates
 * and rounding modes, and get back dates or double amounts, with each call able to throw
 * RemoteException.
 */
package dm.ejb.common;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.Hashtable;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

public interface MaturityCtlr extends EJBObject
{
  public Date getNextDueDate(Date startDate,String roundingMode,int freq)throws Exception,RemoteException;
  public double getInterestInfo(String schemeCode,int freq,Date startDate,Date matDate,double prevFreq,String roundingMode)throws Exception,RemoteException;
  /**
   * Takes the same arguments as the shorter overload, with branch and module codes added before
   * the scheme code.
   */
  public double getInterestInfo(String branchCode,String moduleCode,String schemeCode,int freq,Date startDate,Date matDate,double prevFreq,String roundingMode)throws Exception,RemoteException;
  public double getMaturityValue(String schemeCode,int freq,Date startDate,Date matDate,double prevFreq,String roundingMode,RowSet schemeRs,RowSet acInfoRs,double disbAmt)throws Exception,RemoteException;
  /**
   * Both Hashtable forms take all their inputs in one untyped table rather than as separate
   * arguments.
   */
  public double getMaturityValue(Hashtable tdFinContDetail)throws RemoteException,Exception;
  public double calMaturityValue(Hashtable tdFinContDetail)throws RemoteException,Exception;
} // end of MaturityCtlr interface
