/*
 * Home interface whose no-argument create() hands clients a new LockerAttendenceCtlr remote
 * reference.
 */
package dm.ejb.accounts;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface LockerAttendenceCtlrHome extends EJBHome {

	LockerAttendenceCtlr create() throws RemoteException, CreateException,Exception;
}
