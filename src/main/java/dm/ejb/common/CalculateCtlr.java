/*
 * Remote business interface of a session bean reached through CalculateCtlrHome.create(). Most
 * calculations return a primitive double or long, while others return a Vector, ArrayList,
 * Hashtable, String or RowSet for the caller to read. Inputs arrive either as loose bank and
 * branch code strings or bundled in a Hashtable or DHash. Every method declares Exception
 * alongside RemoteException, so the checked type alone does not separate transport errors from
 * bean errors.
 */
package dm.ejb.common;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.sql.RowSet;

public interface CalculateCtlr extends javax.ejb.EJBObject
{
	/**
	 * INTERESTCOMPOUNDED is written in capitals like a constant, but it is an ordinary String
	 * argument supplied on each call.
	 */
	public double getRDInterestDetails(Hashtable htbRecord, String bankCode, String branchCode, String INTERESTCOMPOUNDED)throws Exception ,RemoteException;
	public double getIntOnDiaryDetails(Hashtable htbRecord, String bankCode, String branchCode )throws Exception ,RemoteException;
	public Hashtable getAdditionIntAmtDet(Hashtable htblIntDet,Hashtable htblData, String strPrepaid, String dateFormat)throws Exception ,RemoteException ;
	public Vector getInterestDetails(Hashtable htbRecord, String bankCode, String branchCode,String INTERESTCOMPOUNDED)throws Exception ,RemoteException;
	/**
	 * getNextNo has two overloads. This one takes three codes; the later one adds dDate,
	 * strLastApplsno and strFDMaxTraceIDApls as Strings. Both return a long.
	 */
	public long getNextNo(String bankCode, String branchCode, String analCode) throws Exception , RemoteException;
	public String checkNextCustID(String bankCode, String branchCode)throws Exception,RemoteException;
	public long checkNextISN(String bankCode, String branchCode)throws Exception,RemoteException;
	public double getCalIntDetails(Hashtable htbRecord, String bankCode, String branchCode, String lastcalDate, String strCheck)throws Exception ,RemoteException;	
	public Vector getTDPrematureInterest(Hashtable HTDetails, String bankCode, String branchCode, String tdfRate)throws Exception ,RemoteException;
	public double getTDPrematureIntForTD(Hashtable HTDetails, Hashtable pendingInterest, String bankCode, String branchCode, String accNo, String dateFormat)throws Exception ,RemoteException;
	public double getTDPrematureIntForRD(Hashtable objInterestHash, Hashtable objPendingInt, String clgDate, String branchCode, String rateVar)throws Exception ,RemoteException;
	public Hashtable getPendingInterest(Hashtable HTDetails, String strBankCode, String strBran,String strTDRATEVAR)throws Exception ,RemoteException ;
	public double getUnchargedInterest(Hashtable HTDetails, String strBankCode, String strBran)throws Exception ,RemoteException;
	/**
	 * Takes lastAcNo along with the same three codes as getNextNo, but returns a String instead of
	 * a long.
	 */
	public String getNextAccNo(String bankCode, String branchCode, String analCode, String lastAcNo) throws Exception , RemoteException;	
	/**
	 * calRoundedAmount is overloaded on its leading keys: bank and branch codes here, and
	 * lngTraceID1 with strUserName in the next one. Both take and return a double amount.
	 */
	public double calRoundedAmount(String bankCode, String branchCode, double dblAmount) throws Exception , RemoteException;	
	public double calRoundedAmount(long lngTraceID1, String strUserName, double dblAmount) throws Exception , RemoteException;
	public double getSlabInfo(DHash dhsNew) throws RemoteException, Exception;
	public double calculateIntrest(DHash dhsNew,RowSet rsNew)throws RemoteException, Exception ;
	public ArrayList getIntrestAmount(DHash dhsNew)throws RemoteException, Exception ;
	/**
	 * The boolean falseIsSimpleIntr is the only difference from the one-argument getIntrestAmount.
	 */
	public ArrayList getIntrestAmount(DHash dhsNew, boolean falseIsSimpleIntr) throws RemoteException, Exception;
	public String getLastSrNo(String bankCode,String brCode,String accNo,String interestAcc,String tblType)throws RemoteException,Exception;
	/**
	 * Adds strToDate and strFromDate, both passed as Strings rather than Date objects.
	 */
	public String getLastSrNo(String bankCode,String brCode,String accNo,String interestAcc,String tblType,String strToDate,String strFromDate)throws RemoteException,Exception;
	public double getInterestRate(DHash dhsNew) throws RemoteException, Exception;
	public double getTDSAmount(DHash dhsNew) throws RemoteException, Exception;
	/**
	 * These three TDS lookups return RowSet, while the three update methods after them return
	 * double or boolean.
	 */
	public RowSet getCustomerForTDS(DHash dhsNew) throws RemoteException, Exception;
	public RowSet getCustomerAcsForTDS(DHash dhsNew) throws RemoteException, Exception;
	public RowSet getTDSrateMaster(DHash dhsNew) throws RemoteException, Exception;
	public double updateCustomerForTDS(DHash dhsNew) throws RemoteException, Exception;
	public boolean UpdateCustomer(DHash dhsNew) throws RemoteException, Exception;
	public boolean UpdateCustomerAcsForTDS(DHash dhsNew) throws RemoteException, Exception;
	public RowSet getTdInterestDetails(DHash dhsNew) throws RemoteException, Exception;
	public double calculateInterestProcedure(DHash dhsNew) throws RemoteException, Exception;
	public double calIntPreMat(DHash dhsNew) throws RemoteException, Exception;
	public double calTDSAmount(DHash dhsNew) throws RemoteException, Exception;
	public double calTDInterestAmount(DHash dhsNew) throws RemoteException, Exception;
	public Hashtable calBPIntProcedure(DHash dhsNew) throws RemoteException, Exception;
	public Hashtable ClosingIntCalculateProcedure(DHash dhsNew) throws RemoteException, Exception;
	public RowSet getIntOnProd(String prodCode,String bankCode,String brCode,String type)throws RemoteException,Exception;
	public long getNextNo(String bankCode, String branchCode, String analCode, String dDate, String strLastApplsno, String strFDMaxTraceIDApls) throws Exception , RemoteException;
	public String caltdseligibility(DHash dhsNew) throws RemoteException, Exception;
	public double updateCustIdForTds(DHash dhsPCIFA) throws RemoteException, Exception;
	public double getCalculatedTDSAmount(DHash dhsPCIFA) throws RemoteException, Exception;
}
