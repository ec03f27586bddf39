/*
 * Remote EJB business interface for flexi unit closure. Clients hold it as an EJBObject, and each
 * call goes through the container, so arguments and results travel by value. Every method declares
 * both RemoteException and a broad Exception, so callers must handle general failures as well.
 * getFlexiParaInfo returns a Hashtable, the same type that the unit, interest, closure, mark and
 * voucher methods take as paraValues.
 */
package dm.ejb.common;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

public interface FlexiUnitClosureCtlr extends EJBObject
{
	public Hashtable getFlexiParaInfo(String accountNo, String postingBranch, String voucherNo,String date) throws RemoteException,Exception;
public boolean checkFlexiParaInfo(String accountNo, String voucherNo) throws RemoteException,Exception;

public ArrayList getUnitInfo(Hashtable paraValues) throws RemoteException,Exception;
public double getTotalUnitInfo(Hashtable paraValues,double penalRate) throws RemoteException,Exception;
public double makeClosed(double interestAmount, double rebate, double totalUnitValue, double amountToVoucher, Hashtable paraValues) throws RemoteException,Exception ;

public Hashtable calculateInterestForClosure(Hashtable paraValues,Hashtable unitDetails) throws RemoteException,Exception;

public ArrayList getUnitInfoForMark(Hashtable paraValues) throws RemoteException,Exception;
public double getTotalUnitMarkInfo(Hashtable paraValues) throws RemoteException,Exception;
/**
 * Unlike makeClosed, this reports its outcome as a boolean rather than as a computed amount.
 */
public boolean makeClosedMark(Hashtable paraValues, double noOfUnits, double totalAmount) throws RemoteException,Exception ;

public Hashtable getUnitOfPeriod(long paraPeriod) throws RemoteException,Exception ; 
public double getUnitAmount(String ipacctno,double serviceTax,double noOfUnits) throws RemoteException,Exception;  
public double getMaturityValue(Hashtable paraValues,double unitAmount,String type,long bal_month,double floorRate) throws RemoteException,Exception;

public boolean insertVoucherDetails(Hashtable paraValues)throws RemoteException,Exception;
 /**
  * Filters by branch and function identifiers plus numeric period, status and auth codes; the
  * voucher lookup below takes its period as a String instead.
  */
 public ArrayList getSaviAuth(String BranchCode,String Function_Id,long Period,long Status,long Auth)throws Exception,RemoteException;
	    public RowSet getVoucherAuth(String Function_Id,String Period)throws Exception,RemoteException;
	    public boolean updateSaviAuth(DHash VoucherDetails)throws Exception,RemoteException;


}
