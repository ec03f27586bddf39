/*
 * Home interface whose create() returns a remote BtchHdrCtlr bean reference.
 */
package dm.ejb.common;

public interface BtchHdrCtlrHome extends javax.ejb.EJBHome
{
	public BtchHdrCtlr create()throws Exception, java.rmi.RemoteException, javax.ejb.CreateException;
}
