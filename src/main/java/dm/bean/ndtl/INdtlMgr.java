/*
 * Remote EJB operations on a bank and branch, each taking a reporting date and a from/to date
 * range; both return nothing and report failure by throwing DMException.
 */
package dm.bean.ndtl;

import dm.common.DMException;

import java.rmi.RemoteException;
import java.sql.Date;

import javax.ejb.EJBObject;

public interface INdtlMgr extends EJBObject {

	public void getCRRSLRCalculation(String bankCode,String branchCode,
			Date rptDate, Date frmDate, Date toDate)
			throws RemoteException, DMException;

	public void getReportingFridayDate(String bankCode,
			String brCode, Date rptDate, Date frmDate,
			Date toDate) throws RemoteException, DMException;
}
