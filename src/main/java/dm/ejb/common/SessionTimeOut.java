/*
 * Session attribute that tidies up when unbound from an HTTP session: setValue must first store
 * the lock handle, menu controller and user code, and valueUnbound then may log the user out and
 * always drops the lock reference.
 */
package dm.ejb.common;

import dm.ejb.utils.LockHandleCtlr;

import java.io.Serializable;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

public class SessionTimeOut implements HttpSessionBindingListener, Serializable{
	public LockHandleCtlr lockHandle = null;
	public MenuSysCtlr menuSys = null;
	public String userCode = null;

	public SessionTimeOut(){
	}

	public void valueBound(HttpSessionBindingEvent event){
	}

	public void setValue(LockHandleCtlr lockHandle, MenuSysCtlr menuSys, String userCode){
		this.lockHandle = lockHandle;
		this.menuSys = menuSys;
		this.userCode = userCode;
	}

	public void valueUnbound(HttpSessionBindingEvent event){
		// used to release handles if time out happens
		HttpSession sessionObj = event.getSession();
		try{
			// Logout runs only if this throws, as getValue does once the session is invalidated.
			sessionObj.getValue("userCode");
		}catch(Exception e){
			try{
				this.menuSys.logOut(this.userCode);
			}catch(Exception ex){
			}
		}
		try{
			if(lockHandle.fetchAttribs().strHandleID != null)
				lockHandle.releaseLock();
		}catch(Exception e){
		}finally{
			this.lockHandle = null;
		}
	}
}
