/*
 * Abstract base for session beans. It supplies empty EJB lifecycle callbacks, keeps the session
 * context the container hands in, and offers helpers that look up the data and main manager beans
 * through the EJB home cache. Lookup or create failures in these helpers become a DMEjbException
 * with a message code. Subclasses override only the callbacks they need.
 */
package dm.bean.common;

import dm.common.DMEjbException;
import dm.common.DMObject;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public abstract class DMBean extends DMObject implements SessionBean {

   /**
    * Set by the container through setSessionContext, so it is null until that call.
    */
   public SessionContext ctx_;

   public int loggerCategoryRequired() {
      return 0;
   }

   public void ejbCreate() {
   }

   // Empty implementation for the rest of the ejb life cycle methods
   // Child Session bean classes can override the methods which they need.

   public void ejbActivate() throws EJBException {
   }

   public void ejbPassivate() throws EJBException {
      // Clears the timing info held in the inherited DMObject state before the container
      // passivates this instance.
      this.clearTimingInfo();
   }

   public void ejbRemove() throws EJBException {
   }

   public void setSessionContext(SessionContext ctx) throws EJBException {
      ctx_ = ctx;
   }

	/**
	 * Each call builds a new EJBHomeCache, looks up the DataCtlr home and creates a new bean. A
	 * RemoteException maps to remote.call.failed and a CreateException maps to no.main.ctrl.
	 */
	public DataCtlr getDataRemote() {
		DataCtlr dataCtlr = null;
		try {
			DataCtlrHome home = (DataCtlrHome) new EJBHomeCache().getHome(
					"dm.ejb.common.DataCtlrHome", "DataCtlr",
					DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			dataCtlr = home.create();
		} catch (java.rmi.RemoteException re) {
			throw new DMEjbException(new ExCode("remote.call.failed"));
		} catch (CreateException ce) {
			throw new DMEjbException(new ExCode("no.main.ctrl"));
		}
		return dataCtlr;
	}
   

   /**
    * Trims the value and treats only N, in either case, as false, and null is also false. For
    * example " n " gives false, while "Y" and "X" give true.
    */
   public boolean getBool(String pbool) {
      return (pbool != null && !pbool.trim().equalsIgnoreCase("N") ? true : false);
   }

   /**
    * A remote failure maps to remote.call.failed and a create failure maps to no.data.ctrl, and
    * both wrap the caught exception as the cause.
    */
   public IDataMgr getDataMgr() {
      try {
         IDataMgrHome home =
            (IDataMgrHome) new EJBHomeCache().getHome("dm.bean.common.IDataMgrHome",
                                                      "IDataMgr",
                                                      DMServers.SERVERIP,
                                                      DMServers.PORTNO,
                                                      DMServers.SERVERNAME);
         return home.create();
      } catch (java.rmi.RemoteException re) {
         throw new DMEjbException(new ExCode("remote.call.failed"), re);
      } catch (CreateException ce) {
         throw new DMEjbException(new ExCode("no.data.ctrl"), ce);
      }
   }
   
   /**
    * Same lookup pattern as getDataMgr, except that a create failure maps to home.create.failed.
    */
   public IMainMgr getMainMgr() {
      try {
         IMainMgrHome home =
            (IMainMgrHome) new EJBHomeCache().getHome("dm.bean.common.IMainMgrHome",
                                                      "IMainMgr",
                                                      DMServers.SERVERIP,
                                                      DMServers.PORTNO,
                                                      DMServers.SERVERNAME);
         return home.create();
      } catch (java.rmi.RemoteException re) {
         throw new DMEjbException(new ExCode("remote.call.failed"), re);
      } catch (CreateException ce) {
         throw new DMEjbException(new ExCode("home.create.failed"), ce);
      }
   }

}
