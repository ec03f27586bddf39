/*
 * Declares the remote business methods for standing instructions, called through references that
 * ISiMgrHome creates. The calls cover reading SI headers and details, maintenance and its
 * authorisation, revocation and its authorisation, paged listing and execution of due
 * instructions, and ECS mandate entry, authorisation and modification. Each method throws
 * RemoteException, so any call can fail in transport as well as on the server. Arguments to remote
 * EJB calls pass by value, so changes the server makes to them reach the caller only through a
 * return value.
 */
package dm.bean.si;

import dm.persist.accounts.AccountKey;
import dm.persist.common.SPInfo;
import dm.persist.si.ECSMandate;
import dm.persist.si.SIDetail;
import dm.persist.si.SIHeader;
import dm.persist.si.SIMaintenanceInfo;

import java.rmi.RemoteException;
import java.sql.Date;

/**
* Represents session bean remote business methods 

*/

public interface ISiMgr extends javax.ejb.EJBObject {

	public dm.persist.accounts.TDInterestSI fetchTermDepositInterestSI(long SIIdentityNo)
		throws java.rmi.RemoteException;

	public int deleteTDInterestSI(String moduleCode, String SIAcctNo, long SIIdentityNo)
		throws java.rmi.RemoteException;

	public dm.persist.si.SIHeader fetchSiHeader(String moduleCode, String accountNo, long SINo)
		throws java.rmi.RemoteException;

	public dm.persist.si.SIDetail[] fetchSiDetails(String moduleCode, String accountNo, long SINo)
		throws java.rmi.RemoteException;

	public dm.persist.common.RangeConstraints[] fetchSIFrequency(String moduleCode, String acctNo)
		throws java.rmi.RemoteException;

	public long fetchMaxSerialNo(long acctISN, String moduleCode, String schemeCode)
		throws java.rmi.RemoteException;

	public void updateSIHeader(dm.persist.si.SIHeader poSIHeader)
		throws java.rmi.RemoteException;

	public long doSIMaintenance(dm.persist.si.SIMaintenanceInfo poSIMaintenanceInfo, java.lang.String userId)
		throws java.rmi.RemoteException;

	public long fetchGlIsnFromInstrumentType(AccountKey accountKey, String frMsgTypeCode, String instCurrcd)
		throws java.rmi.RemoteException;

	public String getInstrumentCodeDesc(String instTypeCode, String scheme, boolean bNonPrincipalRequired) throws java.rmi.RemoteException;

	public SIHeader[] fetchSINoList(AccountKey accountKey, boolean bAssociated)
		throws java.rmi.RemoteException;

	public SIDetail fetchSINo(AccountKey acctKey) throws java.rmi.RemoteException;

	/**
	 * Returns a filled SIMaintenanceInfo, and callers must use that returned object because the
	 * passed one is not updated across the remote call. The same holds for the other fetch methods
	 * here that take and return SIMaintenanceInfo.
	 */
	public SIMaintenanceInfo fetchSIHeaderDetails(SIMaintenanceInfo siMaintenanceInfo)
		throws java.rmi.RemoteException;

	/**
	 * Like callProcedureSIRevokeAuth, takes the authorising user's id separately from the info and
	 * returns an SPInfo result.
	 */
	public SPInfo callProcedureForAuthSIEntry(SIMaintenanceInfo siMaintenanceInfo, String authUserId)
		throws java.rmi.RemoteException;

	public SIMaintenanceInfo fetchValidateInstCode(SIMaintenanceInfo siMaintenanceInfo)
		throws java.rmi.RemoteException;
	
	public String[] getInstModSchAcctNo(String module, String acctNo) throws java.rmi.RemoteException;

	public SIMaintenanceInfo fetchSIHeaderDetailsForRevoke(SIMaintenanceInfo siMaintenanceInfo)
		throws java.rmi.RemoteException;

	public SPInfo callProcedureSIRevokeAuth(SIMaintenanceInfo siMaintenanceInfo, String authUserId)
		throws java.rmi.RemoteException;

	public SIMaintenanceInfo fetchRevokeSIDetails(SIMaintenanceInfo siMaintenanceInfo)
		throws java.rmi.RemoteException;

	public void doSIRevoke(SIMaintenanceInfo siMaintenanceInfo, Date revokeDate, String userId)
		throws java.rmi.RemoteException;

	public SIMaintenanceInfo fetchLockerDetails(SIMaintenanceInfo siMaintenanceInfo)
		throws java.rmi.RemoteException;

	/**
	 * Takes the same order, filter and due-date arguments as fetchSiHeaderForExecution, so a
	 * caller can size the result before paging through it.
	 */
	public int fetchCountOfSiHeader(String orderBy, String whereClause, Date siDueDate)
		throws java.rmi.RemoteException;

	public SIHeader[] fetchSiHeaderForExecution(String orderBy, String whereClause, Date siDueDate, int startPage,
		int endPage) throws java.rmi.RemoteException;

	public String doSiExecute(String module, String scheme, Date fromDate, String userId)
		throws java.rmi.RemoteException;

	public void processECSMandate(ECSMandate mandate, String moduleCode, Date mandateDate)
		throws java.rmi.RemoteException;

	/**
	 * Overloaded: this form looks a mandate up by module, account number and user id, while the
	 * next takes an existing mandate and a mandate date.
	 */
	public ECSMandate fetchECSMandate(String module, String acctNo, String userId)
		throws java.rmi.RemoteException;

	public ECSMandate fetchECSMandate(ECSMandate poMandate, Date pmMandateDate)
		throws java.rmi.RemoteException;

	public void processECSMandateAuth(ECSMandate poMandate, String moduleCode, Date pmMandateDate, String AuthuserId)
		throws java.rmi.RemoteException;

	/**
	 * Receives both the current and the previous mandate, so both versions reach the server in one
	 * call.
	 */
	public void processECSMandateModify(ECSMandate currMandate, ECSMandate prevMandate, String moduleCode, Date pmMandateDate, String AuthuserId)
		throws java.rmi.RemoteException;
	/**
	 * The upper date bound pmToDt is passed as a long, not as a Date like the other date arguments
	 * here.
	 */
	public SIDetail[] fetchUnRevokedSiDetails(
		String module,
		String where,
		long pmToDt)
		throws RemoteException;

	public String doPmsbyPmjbySISxecution(java.lang.String module, java.lang.String reportName, java.sql.Date SINoList)
		throws RemoteException;			
	}
