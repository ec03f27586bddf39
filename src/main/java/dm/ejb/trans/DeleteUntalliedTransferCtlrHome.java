package dm.ejb.trans;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
   This interface acts as the HOME interface - is implemented by the EJB container
*/
public interface DeleteUntalliedTransferCtlrHome extends EJBHome
{

 /**
  Creates the implementing object for the Transfer ctlr Session bean
 */
   public DeleteUntalliedTransferCtlr create()
	 throws RemoteException,CreateException,Exception;

}
