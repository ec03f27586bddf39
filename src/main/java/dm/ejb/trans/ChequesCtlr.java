/*
 * Remote interface of a bean serving cheque data. It offers lookups of cheque info, either from
 * request and audit tables or by account, batch, indicator and date range, and instrument info by
 * type. It also validates cheque details through three overloads. Every method declares
 * RemoteException because clients call it across the container boundary.
 */
package dm.ejb.trans;

import dm.ejb.utils.DHash;

import java.sql.Date;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.List;

import javax.ejb.EJBObject;

public interface ChequesCtlr extends EJBObject 
{
	public Hashtable getChequeInfo(Hashtable reqInfo,Hashtable adtInfo) 
	throws java.rmi.RemoteException,SQLException,Exception;
	
	public Hashtable getChequeInfo(long accountISN,long batchNo,String txnIndicator,	Date fromDate,Date toDate)
	throws java.rmi.RemoteException,SQLException,Exception;
	
	public Hashtable getInstrumentInfo(Hashtable h,String instrType,Date tranDate) 
	throws java.rmi.RemoteException,SQLException,Exception;
	
	public Hashtable getInstrumentInfo(String instrType) 
	throws java.rmi.RemoteException,SQLException,Exception;
	
	public Hashtable valChequeDetails(long accountISN,long chequeNo,Date chequeDate,Date txnDate, String bank, String branch,String module,String scheme,String acctNo,String currCode,String instrType) 
	throws java.rmi.RemoteException,Exception;
	
	
	public Hashtable valChequeDetails(long accNumber ,String tranType, long chequeNum, Date chequeDate, Date valueDate, String bank, String Brank, String module, String scheme, String currencyCode, String instType, String orgBank) 
	throws java.rmi.RemoteException,Exception;

	/**
	 * Takes a raw List of accounts and answers with a DHash rather than a Hashtable; the signature
	 * does not fix the element type.
	 */
	public DHash valChequeDetails(List accounts)
	throws java.rmi.RemoteException, Exception;
}
