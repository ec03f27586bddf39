/*
 * Home interface whose create() returns a remote ISwiftMgr reference from the EJB container.
 */
package dm.bean.swift;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ISwiftMgrHome extends EJBHome
{
	public ISwiftMgr create() throws RemoteException, CreateException;

}
