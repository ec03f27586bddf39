/*
 * Remote interface of the CommonPCCtlrEJB bean, which has matching signatures. Each method takes
 * its keys in a DHash and returns a long, an update count or a RowSet.
 */
package dm.ejb.common;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;

import javax.sql.RowSet;

public interface CommonPCCtlr extends javax.ejb.EJBObject
{
	public long getNextPCSrlNo(DHash dhPCLcID) throws Exception, RemoteException;
	public int updateNextPCsrlNo(DHash dhPCLcID) throws Exception, RemoteException;
	public RowSet getPCSchemeName(DHash dhPCBase) throws Exception, RemoteException;
	RowSet getPCSheme(DHash dhPCBase) throws Exception, RemoteException;
	public RowSet getPCSrlNo(DHash dhPCLcID) throws Exception, RemoteException;
	public RowSet getPCAccount(DHash dhPCLcID) throws Exception, RemoteException;
}
