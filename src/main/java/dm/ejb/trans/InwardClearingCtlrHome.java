package dm.ejb.trans;

public interface InwardClearingCtlrHome extends javax.ejb.EJBHome { 
	/**
	 * Create a InwardClearing Controller bean
	 */ 
	public InwardClearingCtlr create() throws java.rmi.RemoteException, javax.ejb.CreateException, Exception;
}
