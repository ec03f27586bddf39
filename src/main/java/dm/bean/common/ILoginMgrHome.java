package dm.bean.common;

/**
 * The ILoginMgrHome defines the # home interface that will accept client requests to construct business session bean
 * objects. # The class must implement the methods of the javax.ejb.EJBHome interface.
 * 
 */
public interface ILoginMgrHome extends javax.ejb.EJBHome {

  /**
   * Creates an instance of the Session bean class and returns # an EJB object which is unique to the created bean.
   * 
   */
  public ILoginMgr create() throws java.rmi.RemoteException, javax.ejb.CreateException;

}
