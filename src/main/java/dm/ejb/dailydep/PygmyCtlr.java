/*
 * Remote business interface listing the calls clients may make on the bean returned by
 * PygmyCtlrHome.create. Each method declares RemoteException, as EJB remote interfaces require,
 * and also plain Exception, so callers must catch Exception. Inputs are mostly strings such as
 * type, agent code, account number and dates, or DHash, Hashtable and Vector maps. Results come
 * back as RowSet, Hashtable, DHash, ArrayList, primitives, String or nothing.
 */
package dm.ejb.dailydep;

import dm.ejb.utils.DHash;
import dm.ejb.utils.LockAttrib;
import dm.ejb.utils.LockHandleCtlr;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

public interface PygmyCtlr extends EJBObject
{
    /**
     * Takes the customer ISN as an int and returns a long, while the other ISN parameters here are
     * long or String.
     */
    public long accountisn(DHash data,int customerisn) throws RemoteException, Exception;
    public boolean delrecd(DHash data) throws RemoteException,Exception;

    /**
     * getAgentCode is overloaded: this form takes no arguments, and the later form filters by
     * agent code, client and agency type.
     */
    public RowSet getAgentCode() throws RemoteException,Exception;
    public RowSet getAgentDetails() throws Exception,RemoteException;
    public RowSet getAgentCode1(String agcode,String type) throws Exception,RemoteException;
    /**
     * Returns an int, unlike the boolean results of the update and insert calls beside it.
     */
    public int deleteAgentDetails(String type,String agentcode,String deptcode) throws Exception,RemoteException;
    public boolean updateAgentDetails(DHash data) throws Exception,RemoteException;
    public RowSet getAgentPersonalInfo(String type,String agentcode,String deptcode) throws Exception,RemoteException;
    public boolean insertAgentDetails(DHash data) throws Exception,RemoteException;
    public RowSet popAgentCode(String type,String agcode) throws Exception,RemoteException;
    /**
     * Returns nothing, so a failure reaches the caller only as an exception.
     */
    public void validateAgentCode(String type,String agentcode,String deptcode)throws Exception,RemoteException;
	/**
	 * Takes a password together with type, agent code and a code, and answers with an int.
	 */
	public int authAgent(String type,String agentCode,String password,String code) throws Exception,RemoteException;
	public RowSet getAgentmsa(String scheme) throws RemoteException,Exception;

	public Hashtable getDDAccOpening(Hashtable custdata, Hashtable accountdata, boolean existing_customer,
		Hashtable limit) throws RemoteException,Exception;
	/**
	 * This overload adds a LockHandleCtlr, a LockAttrib and a lockFlag to the customer, account
	 * and limit tables of the four-argument form.
	 */
	public Hashtable getDDAccOpening(Hashtable custdata, Hashtable accountdata, boolean existing_customer,Hashtable limit, LockHandleCtlr passLockHandleRemote,LockAttrib passLockAttribRemote, boolean lockFlag)throws RemoteException,Exception;
	public String getpygmycustid(String agcode,String pygmycust) throws RemoteException, Exception;
	public long getpygmycustisn(String agentcode,String pygmycust)throws RemoteException,Exception;
    public boolean insertAccountNew(Hashtable accountdata) throws RemoteException, Exception;
	public boolean insCustMisCd(String code,String mis1_code,String mis_desc,long cusisn,String type,long acctisn)throws RemoteException,Exception;
	/**
	 * Unlike insCustMisCd, which takes single values and returns a boolean, this takes whole
	 * customer and account tables and returns an ArrayList.
	 */
	public ArrayList insAcMisCd(Hashtable cust_data,Hashtable acc_data)throws RemoteException,Exception;
	public void updtagentcaode(String agentcode,String agentname) throws RemoteException,Exception;
	public RowSet agntadd(String type) throws RemoteException,Exception;

	public RowSet getAgentCode(String agentCode,String client,String agencyType) throws RemoteException,Exception;
	public RowSet chkExistsStatus(String status,String agentCode,String accNo,String type) throws RemoteException,Exception;
	/**
	 * getReceiptDetails is overloaded: this form takes a from and to receipt number, and the next
	 * form takes one receipt number.
	 */
	public RowSet getReceiptDetails(String type,String fromNo,String toNo) throws RemoteException,Exception;
	public RowSet getReceiptDetails(String type,String receiptNo) throws RemoteException,Exception;
	/**
	 * Takes two Vectors, receipt information and table information, and returns an int.
	 */
	public int InsertReceiptRecs(Vector receiptInfo,Vector tableInfo) throws Exception,RemoteException;
	/**
	 * Takes start, maxrec and totrec along with the type and agent code, so one call can cover
	 * part of a larger result.
	 */
	public RowSet getAgent(String type,String agentCode,int start,int maxrec,int totrec) throws RemoteException,Exception;
	public RowSet getAgentWiseDetails(String type,String agentCode,String accNo,String fromDate,String agencyType) throws RemoteException,Exception;
	public RowSet getAccDetails(String type,String agentCode,String accNo,String fromDate,String agencyType) throws RemoteException,Exception;
	public RowSet getAgentMast(String type,String agentCode,String accNo) throws RemoteException,Exception;
	/**
	 * getBookDetails is overloaded: this form takes a from and to range, and the next form takes
	 * an account number.
	 */
	public RowSet getBookDetails(String type,String from,String to) throws RemoteException,Exception;
	public RowSet getBookDetails(String type,String accNo) throws RemoteException,Exception;
	/**
	 * Takes month and installment as ints and the ISNs as longs, with an agency type; the result
	 * is a boolean.
	 */
	public boolean DeleteSlabRecord(int month,int installment,long cashAccisn,long cashcustisn,long trAccisn,String agencyType) throws RemoteException,Exception;
	public RowSet chkInventoryStatus(String bookNo,String status) throws RemoteException,Exception;
	public RowSet getReceipt(String type,String agentCode) throws RemoteException,Exception;
	public RowSet getBranchDet(String branchCode) throws RemoteException,Exception;
	/**
	 * Takes a commission amount, long ISNs and the savacctcode and trncode strings, and returns a
	 * boolean.
	 */
	public boolean DeleteAcctWise(String type,String agentCode,String agentAccNo,String toDate,double commission,long accountisn,long custisn,String savacctcode,String trncode) throws RemoteException,Exception;
	public RowSet getPygmyAccounts(DHash dh) throws RemoteException,Exception;
	public String getDescription(String type,String from,String to,String agencyType,String value) throws RemoteException,Exception;
	public RowSet getAgentExist(String type,String agencyType,String acCode) throws RemoteException,Exception;
	public RowSet getPyAccClosingProdDetails(String type,String agentCode,String agencyType,String date,String acCode,String seriesNo) throws RemoteException, Exception;
	public void addPygmyLienDetails(DHash dh) throws RemoteException, Exception;
	public RowSet getBookExist(String from,String date,String accNo,String desc,String to) throws RemoteException,Exception;
	public RowSet chkBookExist(String to,String flag,String accNo,String bookNo,String from,String desc) throws RemoteException,Exception;
	/**
	 * Takes the account, customer and MIS account ISNs as Strings rather than longs.
	 */
	public int updateBook(String savacctcode,String trncode,String accisn,String custisn,String misacctisn) throws RemoteException,Exception;
	/**
	 * Takes recovery principal and interest with a start and end slab, all as doubles, and returns
	 * a Hashtable.
	 */
	public Hashtable calRecoveryPrinCorInt(String code,double recoveryPrinc,double recoveryInt,double startSlab,double endSlab) throws RemoteException,Exception;
	public RowSet getAgentName(String code,String description,String agentCode) throws RemoteException,Exception;
        public RowSet getTDAccClosingProdDetails(String type,String agentCode,String agentName,String agencyType,String samplingDate) throws RemoteException,Exception ;
}
