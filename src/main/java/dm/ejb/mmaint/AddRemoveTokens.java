/*
 * Creates or deletes a numbered range of token rows for a bank and branch from an XML request, and
 * records each change in the audit trail; it also returns a branch's tokens together with the
 * bank's module types as XML. Both public methods first obtain a DataCtlr bean, then parse the
 * request with a fresh XMLProcessor kept in a field that their finally blocks clear, so each call
 * must set it up again at its start. setParameters runs the token SQL as one batch through
 * DataCtlr and then writes the audit entries through the remote IDataMgr returned by getDataMgr.
 * Errors come back as exception XML rather than being thrown.
 */
package dm.ejb.mmaint;

import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.AuditTrail;

import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.sql.RowSet;

public class AddRemoveTokens extends Master
{
    
    /**
     * Bean handle and its home are replaced at the start of each public call, and all SQL of both
     * methods runs through this bean.
     */
    private DataCtlr            dataCtlr;
    private DataCtlrHome        dataCtlrHome;
    private XMLProcessor        xmlProcessor ;
    /**
     * Reads OPERATION, FROMTOKEN, TOTOKEN, BANK, BRANCH and MODULE from the NEW element under
     * TOKENS. A missing OPERATION or a non-numeric token bound throws inside the try and comes
     * back as exception XML. An operation other than INSERT or DELETE does nothing and returns the
     * empty string, which is also what a successful call returns.
     */
    public String setParameters(String xmlString) throws Exception
    {
	String output = "";
        ArrayList mylist   = new ArrayList();
        xmlProcessor = new XMLProcessor();
        HashMap       primaryKeys = null;
	   AuditTrail    temp = null;
	   int count=0;
	   int count1 =0;
	    long serialNo  = 0; 
	    try
        {
	       // If the bean cannot be looked up or created, the call ends here, before the request is
	       // parsed.
	       dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
  	       dataCtlr = dataCtlrHome.create();    
        }
	    catch(Exception ex)
 	    {
 	    	output = xmlProcessor.generateExceptionXML(ex);
		    return output;
	    }	   
	    try
	    { 
	       xmlProcessor.setDatamateDoc();	       
	       xmlProcessor.setTransaction("TOKENS");		   
            xmlProcessor.setParseDoc(xmlString);
            HashMap Hash = new HashMap();
	        Hash = xmlProcessor.getChildElements("TOKENS");
		    HashMap hmNew = (HashMap)Hash.get("NEW");
		    String opertaion = (String)hmNew.get("OPERATION");
		    int from = Integer.parseInt((String)hmNew.get("FROMTOKEN"));
		    int to = Integer.parseInt((String)hmNew.get("TOTOKEN"));
		    String bank    = (String)hmNew.get("BANK");
		    String branch        = (String)hmNew.get("BRANCH");
		    String module    = (String)hmNew.get("MODULE");
		if(opertaion.equalsIgnoreCase("INSERT"))
		{ 
		    // A null or empty module is stored as ALL. Null is caught by the second test, because
		    // equalsIgnoreCase(null) returns false.
		    if("".equalsIgnoreCase(module) || module == null)
		    {
     		    module = "ALL";
     	    }
				 // Bounds are inclusive: FROMTOKEN 5 and TOTOKEN 7 queue three inserts, for tokens
				 // 5, 6 and 7, each with status A.
				 for(int i = from; i <= to; i++)
				 {
				        String Sql = "";
                        StringBuffer SQL =new StringBuffer(Sql);
                        SQL = SQL.append("Insert into TOKENS(BANK,BRANCH,MODULE,TOKENNO,TOKENSTATUS) values('");
                        SQL = SQL.append(escapeSql(bank));
	                    SQL = SQL.append("','");
	                    SQL = SQL.append(escapeSql(branch));
 	                    SQL = SQL.append("','");
	                    SQL = SQL.append(escapeSql(module));
 	                    SQL = SQL.append("','");
	                    SQL = SQL.append(i);
	                    SQL = SQL.append("','");
	                    SQL = SQL.append("A");
	                    SQL = SQL.append("')");
	                    Sql = SQL.toString();
                        mylist.add(Sql);
				   }
				   // All inserts go in one batch. If any statement reports zero rows, the result
				   // becomes a FAIL exception XML and no audit entry is written.
				   int abc[] = dataCtlr.executeBatch(mylist);
				for(int k = 0; k<abc.length; k++)
				{
					if(abc[k]==0)
					{
					  output = xmlProcessor.generateExceptionXML(new Exception("FAIL"));
					  return output;
					}
				}
				String userName = "";
			long srNo = 0;
			AuditTrail  tempArray[];
			String module1 = "";
			ArrayList moduleList = new ArrayList();
			int ctr = 1;		
			// The next audit serial number is the current maximum plus one, and every entry of
			// this request shares it; with a maximum of 41, all entries get 42.
			RowSet rsMax = dataCtlr.getRowSet("select max(SERIALNO) srno from AUDITTRAIL");
			rsMax.next();
			srNo = rsMax.getLong("srno");
			RowSet rsUser = null;	 
			Vector columnName_007 = new Vector();
			Vector columnValue_007 = new Vector();
			SimpleDateFormat sdf_007 = new SimpleDateFormat("dd-MMM-yyyy");

			columnName_007.addElement("String");
			columnValue_007.addElement(bank);
			columnName_007.addElement("String");
			columnValue_007.addElement(branch);
			// Query 4008 runs with bank and branch as two String parameters. When it returns a
			// row, its CURRENTDAY is formatted; otherwise today's date is.
			rsUser = dataCtlr.getRowSet(4008, columnName_007, columnValue_007);
			userName = "";
			String curDay = "";
			if(rsUser.next())
			{
				curDay = sdf_007.format(rsUser.getDate("CURRENTDAY"));
			}
			else 
			{	
				curDay = sdf_007.format(new java.util.Date());
			}
			java.sql.Date sysDate = DateUtil.getSysDate();
			java.sql.Date currentDate = DateUtil.getSysDate();
			SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");
			String curTime = timeFormat.format(sysDate);
			String appDt = curDay+ " " + curTime;
			serialNo = srNo +1;
					
		// one audit entry for the module plus one per token
		tempArray = new AuditTrail[((to-from)+2)];
		temp = new AuditTrail();
		int z = 0;
		// System date and system time both come from one DateUtil date, so every entry of the
		// batch carries the same timestamp.
		Timestamp temp1 = DateUtil.getTimestamp(currentDate);
		temp.setSystemDate(currentDate);
		temp.setSystemTime(temp1);
		temp.setBank(bank);
		temp.setBranch(branch);
		temp.setSerialNo(serialNo);
		temp.setColumnTableName((String)hmNew.get("TABLE"));
		temp.setColumnName("MODULE");
		// Old value Created with change indicator A marks an addition. The module entry records
		// the module name, and the token entries record each token number.
		temp.setOldValue("Created");
		temp.setNewValue(module);
		temp.setApplicationDate(currentDate);
		temp.setOperatorId((String)hmNew.get("USER"));
		temp.setAuthoriserId((String)hmNew.get("USER"));
		temp.setMachineId((String)hmNew.get("MACHINE"));
		temp.setChangeIndicator("A");
		tempArray[z] = temp;
		// z restarts counting from 1 here, so token i lands in slot i - from + 1.
		for(int i = from; i <= to; i++ )
		{
			z = z +1;
			AuditTrail temp10 = new AuditTrail();
			temp10.setSystemDate(currentDate);
			temp10.setSystemTime(temp1);
			temp10.setBank(bank);
			temp10.setBranch(branch);
			temp10.setSerialNo(serialNo);
			temp10.setColumnTableName((String)hmNew.get("TABLE"));
			temp10.setColumnName("TOKENNO");
			temp10.setOldValue("Created");
			temp10.setNewValue(String.valueOf(i));
			temp10.setApplicationDate(currentDate);
			temp10.setOperatorId((String)hmNew.get("USER"));
			temp10.setAuthoriserId((String)hmNew.get("USER"));
			temp10.setMachineId((String)hmNew.get("MACHINE"));
			temp10.setChangeIndicator("A");
			tempArray[z] = temp10;
		}

		// Audit entries go to the remote data manager as one batch, and a zero in any returned
		// count yields FAIL exception XML, just as for the token batch.
		int intSuccess[] = getDataMgr().insertPOBatch(tempArray);
		for(int k = 0; k<intSuccess.length; k++)
		{
			if(intSuccess[k]==0)
			{
			  output = xmlProcessor.generateExceptionXML(new Exception("FAIL"));
			  return output;
			}
		}	
	 return output;
}

		// Deletion matches bank, branch and token number only, so every row in that token range is
		// removed whatever its MODULE; the module value appears only in the audit entry.
		if(opertaion.equalsIgnoreCase("DELETE"))
		{ 
			for(int i = from; i <= to; i++ )
            {     
                   String Sql = "";
                   StringBuffer SQL =new StringBuffer(Sql);
                   SQL = SQL.append("Delete from TOKENS where bank='");
                   SQL = SQL.append(escapeSql(bank));
                   SQL = SQL.append("'and branch='");
	               SQL = SQL.append(escapeSql(branch));
	               SQL = SQL.append("'and tokenno='");
	               SQL = SQL.append(i);
	               SQL = SQL.append("'");
	               Sql = SQL.toString();
                   mylist.add(Sql);
            }
				   
				   // A zero count from any delete returns FAIL before any audit entry is written.
				   int abc[] = dataCtlr.executeBatch(mylist);
				for(int k = 0; k<abc.length; k++)
				{
					if(abc[k]==0)
					{
					  output = xmlProcessor.generateExceptionXML(new Exception("FAIL"));
					  return output;
					}
				}				  
				String user = "";
			long srNo = 0;
			AuditTrail  tempArray[];
			String module1 = "";
			ArrayList moduleList = new ArrayList();
			int ctr = 1;		
			// Serial numbering works as in the insert branch: the maximum plus one is shared by
			// all entries of this request.
			RowSet rsMax = dataCtlr.getRowSet("select max(SERIALNO) srno from AUDITTRAIL");
			rsMax.next();
			srNo = rsMax.getLong("srno");
			RowSet rsUser = null;	 
			Vector columnName_007 = new Vector();
			Vector columnValue_007 = new Vector();
			SimpleDateFormat sdf_007 = new SimpleDateFormat("dd-MMM-yyyy");
			columnName_007.addElement("String");
			columnValue_007.addElement(bank);
			columnName_007.addElement("String");
			columnValue_007.addElement(branch);
			rsUser = dataCtlr.getRowSet(4008, columnName_007, columnValue_007);
			user = "";
			String curDay = "";
			if(rsUser.next())
			{
				curDay = sdf_007.format(rsUser.getDate("CURRENTDAY"));
			}
			else 
			{
				curDay = sdf_007.format(new java.util.Date());
			}
			java.util.Date date = new java.util.Date();
			SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");
			String curTime = timeFormat.format(date);
			String appDt = curDay+ " " + curTime;
			serialNo = srNo +1;
			 java.sql.Date sysDate = DateUtil.getSysDate();
 
		// one audit entry for the module plus one per token
		tempArray = new AuditTrail[((to-from)+2)];
		temp = new AuditTrail();
		int z = 0;
		 // Delete entries use the DateUtil date for system date, time and application date, with
		 // old value Deleted and indicator D.
		 java.sql.Timestamp temp1 = DateUtil.getTimestamp(sysDate);

		temp.setSystemDate(sysDate);
		temp.setSystemTime(temp1);
		temp.setBank(bank);
		temp.setBranch(branch);
		temp.setSerialNo(serialNo);
		temp.setColumnTableName((String)hmNew.get("TABLE"));
		temp.setColumnName("MODULE");
		temp.setOldValue("Deleted");
		temp.setNewValue(module);
		temp.setApplicationDate(sysDate);
		temp.setOperatorId((String)hmNew.get("USER"));
		temp.setAuthoriserId((String)hmNew.get("USER"));
		temp.setMachineId((String)hmNew.get("MACHINE"));
		temp.setChangeIndicator("D");
		tempArray[z] = temp;

		for(int i = from; i <= to; i++ )
		{

			z = z +1;
			AuditTrail temp10 = new AuditTrail();
			temp10.setSystemDate(sysDate);
			temp10.setSystemTime(temp1);
			temp10.setBank(bank);
			temp10.setBranch(branch);
			temp10.setSerialNo(serialNo);
			temp10.setColumnTableName((String)hmNew.get("TABLE"));
			temp10.setColumnName("TOKENNO");
			temp10.setOldValue("Deleted");
			temp10.setNewValue(String.valueOf(i));
			temp10.setApplicationDate(sysDate);
			temp10.setOperatorId((String)hmNew.get("USER"));
			temp10.setAuthoriserId((String)hmNew.get("USER"));
			temp10.setMachineId((String)hmNew.get("MACHINE"));
			temp10.setChangeIndicator("D");
			tempArray[z] = temp10;
		}


		int intSuccess[] = getDataMgr().insertPOBatch(tempArray);
		for(int k = 0; k<intSuccess.length; k++)
		{
			if(intSuccess[k]==0)
			{
			  output = xmlProcessor.generateExceptionXML(new Exception("FAIL"));
			  return output;
			}
		}	

			}
		
	    return output;    
	  }
	 catch ( Exception ex )
      {
         ex.printStackTrace();
	     output = xmlProcessor.generateExceptionXML(ex);
         return output;
      }
	  finally
	   {
	    xmlProcessor = null;
	    }    
       
 	    
 	}
// end of setparameters stat....     
    
    public String getParameters(String xmlString) throws Exception
    {
        // Returns two result sets in this order: TOKENS rows for the bank and branch, then the
        // bank's MODULETYPES module and description. fetchXML combines both into one document.
        String[] output = new String[2];
        RowSet rs     = null,rs1       = null;
        xmlProcessor = new XMLProcessor();
        String bank = "";
        String branch         = "";
        String token   = "";
        String department  = "";
        String tableName    = "";
        try 
         {
	        dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
	        dataCtlr = dataCtlrHome.create();    

        }
        catch(Exception ex)
        {
        	output[0] = xmlProcessor.generateExceptionXML(ex);
   	        return output[0];
        }	   
        try
        {
		    xmlProcessor.setDatamateDoc();	       
		    xmlProcessor.setTransaction("TOKENS");	
		    HashMap  primaryKeys = null;	    
    	    xmlProcessor.setParseDoc(xmlString);
    	    HashMap Hash = new HashMap();
	        Hash = xmlProcessor.getChildElements("TOKENS");
    		HashMap hmNew = (HashMap)Hash.get("NEW");
	    	// A missing BANK or BRANCH stays an empty string, which the queries then match
	    	// literally.
	    	if(hmNew.containsKey("BANK"))
	            bank = (String)hmNew.get("BANK");
            if(hmNew.containsKey("BRANCH"))
    			branch = (String)hmNew.get("BRANCH");
    		String sql1 = "";
    	    sql1 =  new StringBuffer().append("Select * from TOKENS where BANK='")
    		    .append(escapeSql(bank)).append("' AND BRANCH='")
    		    .append(escapeSql(branch)).append("'")
    		    .toString();
        	rs=dataCtlr.getRowSet(sql1);
            String       Tokens             = xmlProcessor.buildResultSet(rs, "TOKENS");  
    		String sql2 = "";
    	    sql2 =  new StringBuffer().append("Select module,description from moduletypes where BANK='")
    		    .append(escapeSql(bank)).append("'")
    		    .toString();
        	rs1=dataCtlr.getRowSet(sql2);
            String          ModTypes              = xmlProcessor.buildResultSet(rs1, "MODULETYPES");
            output[0] =   Tokens;
            output[1] =   ModTypes;
            return      xmlProcessor.fetchXML(output);
         }
        catch(Exception ex)
        {
 	    	return xmlProcessor.generateExceptionXML(ex);
		}
		finally
	    {
		    rs = null;
		    rs1 = null;
			dataCtlrHome = null;		    
			xmlProcessor = null;
	    }
	}
    /**
     * Looks up the remote IDataMgr home on the server that DMServers names and creates a bean on
     * every call. Remote and create failures are rethrown as DMEjbException with codes
     * remote.call.failed and no.data.ctrl.
     */
    private IDataMgr getDataMgr()
	{
		try
		{
		IDataMgrHome home =
		(IDataMgrHome)new EJBHomeCache().getHome("dm.bean.common.IDataMgrHome",
		"IDataMgr",
		DMServers.SERVERIP,
		DMServers.PORTNO,
		DMServers.SERVERNAME);
		return home.create();
		}
		catch(RemoteException re)
		{
		throw new DMEjbException(new ExCode("remote.call.failed"), re);
		}
		catch(CreateException ce)
		{
		throw new DMEjbException(new ExCode("no.data.ctrl"), ce);
		}
	}

    // doubles single quotes so a value cannot break out of its SQL string literal
    private static String escapeSql(String value)
    {
        // Example: a'b becomes a''b. A null value passes through, and StringBuffer.append then
        // writes the four characters null into the statement.
        return value == null ? null : value.replace("'", "''");
    }
}
