/*
 * Implements customer deletion. It checks that a customer's status allows deletion and gathers
 * details, joint holdings, partner roles and lockers through other remote controllers. It then
 * sets the status to 'U' and records the change in the audit trail. ejbCreate creates five
 * controller remotes into public fields that the business methods use, so those calls depend on it
 * having succeeded. SQL is built as strings with values passed through escapeSql, and audit rows
 * are written either as a raw insert or as an AuditTrail object through IDataMgr.
 */
package dm.ejb.cust;

import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.accounts.SearchLockerCtlr;
import dm.ejb.accounts.SearchLockerCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.SearchCtlr;
import dm.ejb.common.SearchCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.AuditTrail;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

public class DelModCustIDCtlrEJB implements SessionBean
{
    /**
     * Remote controllers are created in ejbCreate and reused for the bean's lifetime; they stay
     * null until ejbCreate completes.
     */
    public DataCtlr dataCtlr = null;
    public ValidatorCtlr validatorCtlr = null;
    public SearchCtlr searchCtlr = null;
    public SearchJtHldPntOffCtlr searchJtHldPntOffCtlr = null;
    public SearchLockerCtlr searchLockerCtlr = null;
   
    public DataCtlrHome dataCtlrHome = null;
    public ValidatorCtlrHome validatorCtlrHome = null;
    public SearchCtlrHome searchCtlrHome = null;
    public SearchJtHldPntOffCtlrHome searchJtHldPntOffCtlrHome = null;
    public SearchLockerCtlrHome searchLockerCtlrHome = null;
    private SessionContext sessionContext;

	/**
	 * Each home is looked up by class name, JNDI name and the DMServers address, and its create()
	 * is called right after. Any lookup or create failure is rethrown as EJBException carrying
	 * only the original message.
	 */
	public void ejbCreate() throws Exception
	{
		try
		{
      		EJBHomeCache ejbHomeCache = new EJBHomeCache();

      		dataCtlrHome = (DataCtlrHome) ejbHomeCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
      		dataCtlr = dataCtlrHome.create();
      		validatorCtlrHome = (ValidatorCtlrHome) ejbHomeCache.getHome("dm.ejb.common.ValidatorCtlrHome", "ValidatorCtlr", DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
      		validatorCtlr = validatorCtlrHome.create();
      		searchCtlrHome = (SearchCtlrHome)ejbHomeCache.getHome("dm.ejb.common.SearchCtlrHome","SearchCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
      		searchCtlr = searchCtlrHome.create();    
      		searchJtHldPntOffCtlrHome = (SearchJtHldPntOffCtlrHome)ejbHomeCache.getHome("dm.ejb.cust.SearchJtHldPntOffCtlrHome","SearchJtHldPntOffCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME); 
      		searchJtHldPntOffCtlr = searchJtHldPntOffCtlrHome.create();
      		searchLockerCtlrHome = (SearchLockerCtlrHome)ejbHomeCache.getHome("dm.ejb.accounts.SearchLockerCtlrHome","SearchLockerCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
      		searchLockerCtlr = searchLockerCtlrHome.create(); 
        }
		catch(Exception e)
		{
	    	throw new EJBException(e.getMessage());
    	}		
	}

	public void ejbRemove() {}

	public void ejbActivate() {}

	public void ejbPassivate() {}

	public void setSessionContext(SessionContext sc)
	{
		this.sessionContext = sc;
	}

	/**
	 * Returns the status only when deletion is allowed. The codes P, D and U, matched ignoring
	 * case, are refused with an EJBException naming the reason, and any other value is returned; a
	 * null status comes back as the empty string. For example, a stored 'd' raises the
	 * death-marked message.
	 */
	public String getCustomerStatus(String bankCode,String customerId)throws Exception
	{
        Hashtable hashtable = new Hashtable();
        String status= "";
        try 
        {
            String queryString = "select status from customer where customerid='"+ escapeSql(customerId) +"' and bank='"+ escapeSql(bankCode) +"'";
            RowSet rs = null;
            try
            { 
                rs = dataCtlr.getRowSet(queryString);
                validatorCtlr.valCheckRowSet(rs);
            }
            catch(Exception e)
            {
                throw new EJBException("No Records found for this Customer.");
            }
            // The cursor is placed on the first row and only that row is read, so when rows are
            // duplicated the first one decides.
            rs.beforeFirst();
            rs.first();
         
            if(rs.getString("status")!=null)
                status = rs.getString("status");
            if(status.equalsIgnoreCase("P"))
                throw new EJBException("This Customer is Pending for Authorisation.  Cannot be deleted.");
            if(status.equalsIgnoreCase("D"))
                throw new EJBException("This Customer is already Death Marked.  Cannot be deleted.");
            if(status.equalsIgnoreCase("U"))
                throw new EJBException("This Customer is already unusable.  Cannot be deleted.");
            return status;
        }
        catch(Exception e)
        {
            // Every failure, including the refusals above, is rewrapped keeping only its message
            // text.
            throw new EJBException(e.getMessage());
        }		
	}
// Retrieves the customer details
	public ArrayList getDetails(String bank,String customerid)throws Exception
	{
        ArrayList alist =new ArrayList();
        try
        {
            // The callee takes the customer id first and the bank second, the reverse of this
            // method's parameter order.
            alist=searchCtlr.getCustomerDetails(customerid, bank);
        }
        catch(Exception e)
        {
            throw new EJBException(e.getMessage());
        }
        return alist;
    }

// Retrieves the JointHolders details
	public ArrayList getJointHolder(String bankCode,String customerid)throws Exception
	{
        ArrayList alist =new ArrayList();
        try
        {
            // Failures are swallowed, so the caller gets the empty list created above and cannot
            // tell a failed lookup from a customer with no joint holdings.
            alist=searchJtHldPntOffCtlr.getJointHolderDetails(customerid,bankCode);
        }
        catch(Exception e)
        {
        }
        return alist;
    }

// retrieves the partnersdetails    
	public ArrayList getJointHolderPartner(String bankCode,String customerid)throws Exception
	{
        ArrayList alist =new ArrayList();
        try
        {
            // As in getJointHolder, any exception yields an empty list.
            alist=searchJtHldPntOffCtlr.getPartnerOfficialDetails(customerid,bankCode);
        }
        catch(Exception e)
        {
        }
        return alist;
    }

// retrieves locker details    
	public ArrayList getLocker(String bankCode,String customerid)throws Exception
	{
        ArrayList alist =new ArrayList();
        try
        {
            // Unlike the joint-holder lookups, a failure here propagates as EJBException.
            alist=searchLockerCtlr.getLockerDetails(customerid,bankCode);
        }
        catch(Exception e)
        {
            throw new EJBException(e.getMessage());
        }
        return alist;
    }

// marks the customer as unusable (status 'U')    
	public boolean updaterecords(String bankCode,String customerid)throws Exception
	{
        try
        {
            // Returns true whenever updateRecord does not throw; the number of rows changed is not
            // checked.
            String queryString = "update customer set status ='U' where Bank='"+escapeSql(bankCode)+"' and CustomerID='"+escapeSql(customerid)+"'";
            dataCtlr.updateRecord(queryString);
            return true;
       }
       catch(Exception e)
       {
            throw new EJBException(e.getMessage());
       }
    }

// writes an audit trail entry for the status change to 'U', using the customer's master branch    
	public boolean insertrecords(String oValue,String bankCode,String customerid,String authId)throws Exception
	{
        try
        {
                String branchCode= " ";
                long isno =0;              
                String machineId = null;
                int serialNo = 0; 

    		
			// If several rows match, the loop keeps the last row's ISN and master branch; with no
			// match the ISN stays 0 and the branch a single space.
			String qString = "select customerisn,masterbranch  from customer where bank='" + escapeSql(bankCode) + "' AND customerid='" + escapeSql(customerid) + "'";
                        RowSet rs = dataCtlr.getRowSet(qString);
                        while(rs.next())
		        {
			    isno= rs.getLong(1);
			    branchCode= rs.getString("masterbranch");
			}
	        try
            {
                // MachineID is this server host's IP address, not the client's.
                InetAddress inetaddr = InetAddress.getLocalHost();
                machineId = inetaddr.getHostAddress();
            }
            catch(Exception e)
            {
    			throw new EJBException(e.getMessage());		
			}
			// SystemDate, SystemTime and ApplicationDate are derived from the database sysdate,
			// with the DD-MON-YYYY round trip dropping the time from ApplicationDate. SerialNo is
			// 0 in this overload and ChangeIndicator is 'D'.
			qString =  " Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,CustomerISN,SerialNo,Tablename,Columnname,OldValue,NewValue,AuthoriserID,ApplicationDate,MachineID,ChangeIndicator) ";
			qString += " Values (to_date(to_char(sysdate))," ;
			qString += "to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),";
			qString += "'"+escapeSql(bankCode)+"','"+escapeSql(branchCode)+"',"+isno+","+serialNo+",";
			qString += "'Customer','Status','"+escapeSql(oValue)+"' " ;
			qString += ",'U' ";
			qString += ",'"+escapeSql(authId)+"' ";
			qString += ",to_date(to_char(sysdate,'DD-MON-YYYY'),'DD-MON-YYYY'),";
			qString += "'"+machineId+"','D')";
			// A return of 0 from addNewRecord is taken as no row inserted.
			if(dataCtlr.addNewRecord(qString) == 0)
			    throw new EJBException("unable to insert");
			return true;            
        }
       catch(Exception e)
       {
            throw new EJBException(e.getMessage());
       }

    }

// writes an audit trail entry for the status change to 'U' for the given branch    
	public boolean insertrecords(String oValue,String bankCode,String branchCode,String customerid,String authId)throws Exception
	{
        try
        {
                String brCode= " ";
                long isno =0;
                long serial = 0;
                String machineId = null;
                int serialNo = 0; 
    		// The serial is one more than the current maximum across the whole audit table, so a
    		// highest SERIALNO of 41 gives 42; on an empty table max returns NULL and getLong
    		// yields 0.
    		RowSet rs1= dataCtlr.getRowSet("select max(SERIALNO+1) from audittrail");
                rs1.next();
                serial= rs1.getLong(1);
			String qString = "select customerisn,masterbranch  from customer where bank='" + escapeSql(bankCode) + "' AND customerid='" + escapeSql(customerid) + "'";
                        RowSet rs = dataCtlr.getRowSet(qString);
                        // Only the ISN is read, and the audit branch is the caller's branchCode;
                        // with several rows the last ISN wins, and with none it stays 0.
                        while(rs.next())
		        {
			    isno= rs.getLong(1);
			}
	        try
            {
                InetAddress inetaddr = InetAddress.getLocalHost();
                machineId = inetaddr.getHostAddress();
            }
            catch(Exception e)
            {
    			throw new EJBException(e.getMessage());		
			}
			// Unlike the four-argument overload, date and time come from DateUtil rather than the
			// database sysdate.
			java.sql.Date systemDate = DateUtil.getSysDate();
			java.sql.Timestamp systemTime = DateUtil.getTimestamp(systemDate);   			
			AuditTrail auditTrail = new AuditTrail();
			auditTrail.setSystemDate(systemDate);
			auditTrail.setSystemTime(systemTime);
			auditTrail.setBank(bankCode);
			auditTrail.setBranch(branchCode);
			auditTrail.setCustIsn(isno);
			auditTrail.setSerialNo(serial); 
			auditTrail.setColumnTableName("Customer");
			auditTrail.setColumnName("Status");
			auditTrail.setOldValue(oValue);
			auditTrail.setNewValue("U");
			auditTrail.setAuthoriserId(authId);
			auditTrail.setApplicationDate(systemDate);
			auditTrail.setMachineId(machineId);
			auditTrail.setChangeIndicator("D");
			
			// A fresh IDataMgr is created on each call, and an insertPO return of 0 counts as a
			// failed insert.
			IDataMgr dataMgr = getDataMgr();	
			if((dataMgr.insertPO(auditTrail)) == 0)
			    throw new EJBException("unable to insert");
			return true;            
        }
       catch(Exception e)
       {
            throw new EJBException(e.getMessage());
       }

    }
    /**
     * Sets the status to 'U' first and then writes the audit row through the five-argument
     * insertrecords, so the audit branch is the one passed in. The P, D and U refusals apply only
     * if the caller ran getCustomerStatus beforehand.
     */
    public void delCustomer(String bankCode,String branchCode,String customerId,String aId,String oldValue)throws Exception
	{
        try
        {
            boolean record = updaterecords(bankCode,customerId);
            if(!record)
                throw new EJBException("CUSTOMER TABLE NOT UPDATED");
            record = insertrecords(oldValue,bankCode,branchCode,customerId,aId);
            if(!record)
                throw new EJBException("INSERTION INTO AUDITTRAIL TABLE FAILED");         
        }
        catch (Exception e)
        {
			throw new EJBException(e.getMessage());
        }
    }
    /**
     * Builds a new EJBHomeCache on every call. It maps RemoteException to remote.call.failed and
     * CreateException to no.data.ctrl, both thrown as DMEjbException, which is unchecked because
     * the method declares no throws.
     */
    private IDataMgr getDataMgr(){
    	try{
    		EJBHomeCache ejbHomeCache = new EJBHomeCache();
    		IDataMgrHome dataMgrHome = (IDataMgrHome)ejbHomeCache.getHome("dm.bean.common.IDataMgrHome","IDataMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
    		return dataMgrHome.create();
    	}catch(RemoteException exe){
    		throw new DMEjbException(new ExCode("remote.call.failed"),exe); 
    	}
    	catch(CreateException exe){
    		throw new DMEjbException(new ExCode("no.data.ctrl"),exe);
    	}
    }

    // doubles single quotes so a value cannot end its SQL string literal; null stays null
    private static String escapeSql(String value)
    {
        if(value == null)
            return null;
        // For example O'Brien becomes O''Brien, which the database reads back as O'Brien inside
        // the quotes.
        return value.replace("'", "''");
    }
}
