package dm.ejb.common;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Session bean base with empty life cycle methods. Subclasses add ejbCreate and override only the
 * methods they need.
 */
public abstract class SessionAdapter implements SessionBean {

   /**
    * Set by the container through setSessionContext.
    */
   protected SessionContext ctx_;

   public void ejbActivate() throws EJBException {
   }

   public void ejbPassivate() throws EJBException {
   }

   public void ejbRemove() throws EJBException {
   }

   public void setSessionContext(SessionContext ctx) throws EJBException {
      ctx_ = ctx;
   }
}
