/*
 * Declares the remote operations of the bean reached through LockerHireCtlrHome: lookups that
 * return Hashtable, Vector or RowSet, and updates that report a boolean. Many come as overloads
 * that differ by parameter count or type. The imported Date is java.sql.Date, so the Date
 * parameters of getLockerInfo and updatedTDAcctDetail reject a plain java.util.Date at compile
 * time. Arguments are copied across the remote call, so Hashtable and ArrayList inputs stay as the
 * caller built them, and results arrive only as return values.
 */
package dm.ejb.accounts;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

public interface LockerHireCtlr extends EJBObject
{
	public Hashtable getLockerParamInfo(String pBrCode) throws RemoteException,Exception;

	public Hashtable getLockerParamInfo(String pBrCode, String pFieldName) throws RemoteException,Exception;

	public Hashtable getLockerAvailableDet(String pBrCode) throws RemoteException,Exception;

	public Hashtable getLockerAvailableDet(String pLockerSize, String pUnit, String pCounter) throws RemoteException,Exception;

	public Hashtable getLockerNoDet(String pLockerSize, int pLockerNo) throws RemoteException,Exception;

	public Hashtable getLockerNoDet(String pLockerSize, int pLockerNo, String pUnitName, String pCounterName) throws RemoteException,Exception;

	/**
	 * A boolean result and the declared exceptions are the only outcomes the caller sees. The
	 * Hashtable cannot hold null keys or values, so absent fields must be omitted.
	 */
	public boolean addLockerHireDet(Hashtable pHireDet) throws RemoteException,Exception;

	/**
	 * chkLockerForSurrender has this four-argument form and a five-argument form further down that
	 * adds brCode; both return a Hashtable.
	 */
	public Hashtable chkLockerForSurrender(String pCounter, int pLockerNo, String pLockerType, String pCustNo) throws RemoteException,Exception;

	public Hashtable getLockerInfo(String pLockerType, int pLockerNo) throws RemoteException,Exception;

	/**
	 * pDate is a java.sql.Date; convert a java.util.Date d with new Date(d.getTime()).
	 */
	public Hashtable getLockerInfo(String pLockerType, int pLockerNo, String pCounter, String pDump1, Date pDate) throws RemoteException,Exception;

	public Hashtable getLockerInfoForHire(String pLockerType, int pLockerNo, String pCounter, String pBrCode, String pCustNo) throws RemoteException,Exception;

	public boolean addLockerSurrenderDet(Hashtable pSurDet) throws RemoteException,Exception;

	public Hashtable getLckAvaiDetForAuth(String pBrCode) throws RemoteException,Exception;

	public Hashtable getLckAvaiDetForAuth(String pLockerSize, String pUnit, String pCounter) throws RemoteException,Exception;

	public Hashtable getLockerJointHolderInfo(String pLockerType, int pLockerNo) throws RemoteException,Exception;

	public Hashtable getLockerJointHolderInfo(String pLockerType, int pLockerNo, String pUnitName, String pCounterName) throws RemoteException,Exception;

	public boolean rejectLockerHire(String pLockerType, int pLockerNo) throws RemoteException,Exception;

	public boolean rejectLockerHire(String pBrCode, int pLockerNo, String pCounter, String pCustNo) throws RemoteException,Exception;

	public boolean acceptLockerHire(Hashtable pLockerDet) throws RemoteException,Exception;

	/**
	 * The Vector results here and in getJtHldDetForAuth are raw, so callers cast each element.
	 */
	public Vector getUnauthorisedLockerDet() throws RemoteException,Exception;

	public Vector getUnauthorisedLockerDet(String pBrCode, String pTableName) throws RemoteException,Exception;

	/**
	 * pHireSeqNo is a String here but an int in getLckJtHderInfo and getLockerHireRegisterInfo, so
	 * an int value 42 used there is passed here as "42".
	 */
	public Vector getJtHldDetForAuth(String pBrCode, String pHireSeqNo) throws RemoteException,Exception;

	public boolean getLockerModuleImplemented(String pFieldName) throws RemoteException,Exception;

	public boolean getLockerModuleImplemented(String pLockerType, String pCustType) throws RemoteException,Exception;

	public Hashtable getKeyInfo(String pLockerType, int pLockerNo) throws RemoteException,Exception;

	public Hashtable getKeyInfo(String pBrCode, int pLockerNo, String pCounter, String pField) throws RemoteException,Exception;

	public boolean swapKeyFromPool(Hashtable pKeyDet) throws RemoteException,Exception;

	public boolean swapKeyFromLockerNumber(Hashtable pKeyDet) throws RemoteException,Exception;

	public boolean modDbtDetForLckHire(Hashtable pDetails) throws RemoteException,Exception;

	public boolean modCustDetForLckHire(Hashtable pDetails) throws RemoteException,Exception;

	public boolean modJtHdrDetForLckHire(Hashtable pDetails) throws RemoteException,Exception;

	public boolean addJtHdrDetForLckHire(Hashtable pDetails) throws RemoteException,Exception;

	public RowSet getMainCode(String pFieldName) throws RemoteException,Exception;

	public RowSet getSubCode(String pCode, String pFieldName) throws RemoteException,Exception;

	public boolean insertLckHireRegister(Hashtable pDetails) throws RemoteException,Exception;

	public boolean updateLckKeyRegister(Hashtable pDetails) throws RemoteException,Exception;

	public boolean updateLockerNmbrMaster(Hashtable pDetails) throws RemoteException,Exception;

	public boolean insertLckJointOperator(Hashtable pDetails) throws RemoteException,Exception;
	
	public Hashtable authLockerHire(DHash hireDetails)	throws RemoteException,Exception;

	public RowSet getLckJtHderInfo(String pLckType, int pHireSeqNo, String fileSeqNo, String brCode)throws RemoteException,Exception;
	
	public Hashtable getLockerHireRegisterInfo(String pLckType, int pHireSeqNo, String brCode, String custNo) throws RemoteException,Exception;
	
	public boolean hireLocker(Hashtable data) throws RemoteException,Exception;
	
	/**
	 * jointDetails is a raw ArrayList whose elements must be Serializable to travel with the call.
	 */
	public boolean hireLockerWithJointHolder(Hashtable lockerInfo, ArrayList jointDetails) throws RemoteException,Exception;
	
	public Hashtable chkLockerForSurrender(String pCounter, int pLockerNo, String pLockerType, String pCustNo,String brCode) throws RemoteException,Exception;

	/**
	 * Only RemoteException is declared. siDate is a java.sql.Date, fdacctSeqNum and batchNo are
	 * long, and fdacctNo is a String.
	 */
	public void updatedTDAcctDetail(String acctType,String fdacctNo,String fldName,long fdacctSeqNum,String fromCustType,String fromCustNo,String fromCurrCode,long batchNo,Date siDate)
	throws RemoteException;
}
