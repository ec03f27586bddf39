/*
 * Home interface whose create call returns a remote GetCrAccTransferCtlr reference.
 */
package dm.ejb.trans;

public interface GetCrAccTransferCtlrHome extends javax.ejb.EJBHome { 
	/**
	 * Create a GetCrAccTransferCtlr bean
	 */ 
	public GetCrAccTransferCtlr create() throws java.rmi.RemoteException, javax.ejb.CreateException, Exception;
}
