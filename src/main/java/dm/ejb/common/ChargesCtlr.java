/*
 * Remote business interface of a session bean reached through ChargesCtlrHome.create(). Most
 * methods are lookups keyed by bank, branch and charge or currency codes, and they return a
 * Hashtable, DHash or RowSet. It also has set and get pairs: setCharges with getCharges, and
 * setTotalCharges with getTotalCharges. A get can read back what a set stored only if the
 * container sends both calls to the same bean instance, as it does for a stateful bean.
 */
package dm.ejb.common;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

import javax.sql.RowSet;

public interface ChargesCtlr extends javax.ejb.EJBObject
{
	public Hashtable getChargeInfo(String strBank,String strBranch,String lngChCode)throws RemoteException,Exception;
	public Hashtable getChargesDetails(String strBank,String strBranch,String strChargeCode,String strCurrencyCode,String strAcNo,Date dtInstrDate,double dblInstrAmt)throws RemoteException,Exception;
	public Hashtable getChargesDetails(String strBankCode, String strBranchCode, String lngChCode, Date dtInstrDate) throws RemoteException,Exception;
	public void setCharges(Hashtable ht) throws RemoteException,Exception;
	public ArrayList getCharges() throws RemoteException,Exception;
	/**
	 * One overload takes lngDecPosChg and total as long, the other as double. When int arguments
	 * are passed, Java picks the long version as the more specific match.
	 */
	public void setTotalCharges(String ccy, long lngDecPosChg,long total)throws RemoteException,Exception;
	public void setTotalCharges(String ccy, double dblDecPosChg, double total)throws RemoteException,Exception;
	public Hashtable getTotalCharges()throws RemoteException,Exception;
	public DHash getChargesCode(String strBankCode, String strBranchCode)throws RemoteException,Exception;
	public DHash getMinMaxCharges(String strBankCode, String strBranCode, Date dtInstmntDate, String strChgCode)throws RemoteException,Exception;
	/**
	 * Takes no bank or branch code, only the three amounts, and returns a boolean.
	 */
	public boolean getValMinMaxCharges(double dblMinChgAmt, double dblMaxChgAmt, double dblInstrAmt)throws RemoteException,Exception;
	public Hashtable getBillChargesDetails(DHash dhMain)throws RemoteException,Exception;
	public Hashtable getFCChargesDetails(DHash dhMain)throws RemoteException,Exception;
	public Hashtable getBGLCChargesDetails(DHash dhMain)throws RemoteException,Exception;
	public RowSet getChargeCodes(String strBankCode,String strBranchCode,String strCurrencyCode)throws RemoteException,Exception;
	public RowSet getWareHouseDtls(long lngRefNo, String strBnkCode)throws RemoteException,Exception;
	public RowSet getWareHouseMstr(long lngRefNo, String strBnkCode)throws RemoteException,Exception;
	public void addWareHouseDtls(DHash dhsN, DHash dhsHead)throws RemoteException,Exception;
	public void modifyWareHouseInspDtl(DHash dhsInspDtl,DHash dhsInspCode,DHash dhsBnkRef)throws RemoteException,Exception;
	public Hashtable getNewChargesDetails(String strBank,String strBranch,String lngChCode,String strCurrencyCode,String strAcNo,Date dtInstrDate,double dblInstrAmt,String strPMSCode)throws RemoteException,Exception;
}
