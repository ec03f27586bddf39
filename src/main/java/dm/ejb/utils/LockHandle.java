package dm.ejb.utils;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
*  An application can create 'locks' which identify a particular record in the database.
*  A user can obtain a lock after which no other user can obtain the lock for the same handles.
*/

public class LockHandle implements SessionBean {

  public DataCtlrHome home = null;    //Data Controller object used to interact with the database
  public DataCtlr dataCtlr = null;
  
  public LockAttrib lockAttrib = null;
  public EJBHomeCache homeCache;

  public LockHandle() {
  }

  // Doubles single quotes so the value can be embedded in a SQL string literal
  private static String escape(String value) {
    return value == null ? null : value.replace("'", "''");
  }

  public void ejbCreate() throws Exception {
    try{                  
    homeCache = new EJBHomeCache();
    String datactlrHome = "dm.ejb.common.DataCtlrHome";
    String serverIP = DMServers.SERVERIP;   // Ip Address of the server running the EJB Container
    String portNo = DMServers.PORTNO;
    home = (DataCtlrHome)homeCache.getHome(datactlrHome,"DataCtlr",serverIP,portNo,DMServers.SERVERNAME);    
	dataCtlr = home.create();
	}catch(Exception e){   
		throw new EJBException("Message from ejbcreate"+e.getMessage());
	}
}

	/**
	* This Function obtains a lock for the handle in the given attributes.
	* If the handle is already locked for the transaction type an exception is thrown.
	* Otherwise a record is inserted into the lock table and the function returns true
	*/
	public boolean obtainLock(LockAttrib lockAttrib)throws Exception{
		try{
			this.lockAttrib=lockAttrib;
			String strQuery = "select * from LockTable where HandleID='"+escape(lockAttrib.strHandleID)+"' and TransType='"+escape(lockAttrib.strTransactionType)+"'";
			RowSet rowset = dataCtlr.getRowSet(strQuery);
			rowset.beforeFirst();
			if(rowset.next()){
				throw new Exception("Cannnot Proceed ur transaction an user has already locked the record reffered by u");
			}
			 String strQuery1 = "insert into LockTable(Bank,Branch,UserCode,TransType,HandleID) values('"+escape(lockAttrib.strBank)+"' , '"+escape(lockAttrib.strBranch)+"' , '"+escape(lockAttrib.strUser)+"' , '"+escape(lockAttrib.strTransactionType)+"' , '"+escape(lockAttrib.strHandleID)+"')";
			 dataCtlr.addNewRecord(strQuery1);
			
				return true;
		}catch(Exception e){  
				throw e;
		}
			
	}

	/**
	* this function releases the lock last obtained, identified by user, transaction type and handle
	*/
	public boolean releaseLock() throws Exception{
		String strQuery = "delete from LockTable "+" where UserCode='"+escape(lockAttrib.strUser)+"' and TransType='"+escape(lockAttrib.strTransactionType)+"' and HandleID='"+escape(lockAttrib.strHandleID)+"'";
		dataCtlr.deleteRecord(strQuery);
  		return true;
	}
	
	public void ejbRemove() {}

	public void ejbActivate() {}

	public void ejbPassivate() {}
	
	public void setSessionContext(SessionContext ctx) {}

}
