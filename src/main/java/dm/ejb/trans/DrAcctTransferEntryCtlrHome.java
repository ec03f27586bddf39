package dm.ejb.trans;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home Interface for DrAcctTransferEntryCtlrEJB Bean
 */
public interface DrAcctTransferEntryCtlrHome extends javax.ejb.EJBHome{
    /**
     * The create method of the DrAcctTransferEntryCtlr Home interface
     * @return dm.ejb.trans.DrAcctTransferEntryCtlr
     * @throws CreateException
     * @throws RemoteException
     * @throws Exception
      */
    DrAcctTransferEntryCtlr create() throws java.rmi.RemoteException,
           javax.ejb.CreateException, Exception;
}
