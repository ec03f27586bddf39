/*
 * Home interface whose create call gives clients a FlexiUnitClosureCtlr remote reference.
 */
package dm.ejb.common;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface FlexiUnitClosureCtlrHome extends EJBHome
	{
		public FlexiUnitClosureCtlr create() throws RemoteException,CreateException,Exception;
	}
