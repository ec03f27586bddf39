package dm.bean.trans;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * The home interface for the InstrumentMgr bean
 */

public interface IInstrumentMgrHome extends EJBHome {
	/**
	 * Each call returns a new remote reference; CreateException means the container could not
	 * create the bean.
	 */
	IInstrumentMgr create() throws RemoteException, CreateException;
}
