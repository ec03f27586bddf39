/*
 * Maintains KEYSTORE rows. getParameters returns every KEYSTORE row together with the KEYTYPE
 * descriptions held in rangeconstraints. setParameters builds an INSERT, UPDATE or DELETE
 * statement from the DMKEY, VALUE and KEYTYPE of the NEW element and sends it through DataCtlr. It
 * answers with success XML when at least one row changed, and with an empty string when none did
 * or the operation is unknown. When the database call fails, it answers with exception XML
 * carrying a fixed code. Each call looks up a fresh DataCtlr.
 */
package dm.ejb.mmaint;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;

import java.util.HashMap;

import javax.sql.RowSet;

public class KeyStore extends Master
{
	private DataCtlr dataCtlr;
	private DataCtlrHome dataCtlrHome;
	private XMLProcessor xmlProcessor;
	
	public String getParameters(String fetchXml)throws Exception 
	{
		xmlProcessor = new XMLProcessor();
		
		try
		{
			dataCtlrHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			dataCtlr=dataCtlrHome.create();
		}
		catch(Exception e)
		{
			return xmlProcessor.generateExceptionXML(e);
		}
		
		String keyStore="";
		String rangeConstraints="";
		String bankCode=" ";
		String branchCode =" ";
		Object baseObj=null;
		HashMap keyStoreHashMap = new HashMap();
		String[] masterStrArr=new String[2];
		
		try
		{
			xmlProcessor.setDatamateDoc();
			xmlProcessor.setTransaction("KEYSTORE");
			xmlProcessor.setParseDoc(fetchXml);
			keyStoreHashMap=(HashMap)xmlProcessor.getChildElements("KEYSTORE").get("NEW");
			// Unfiltered: all rows of the table, whatever the request names.
			RowSet rowSet1 =  dataCtlr.getRowSet("Select * from KEYSTORE");
			keyStore = xmlProcessor.buildResultSet(rowSet1 ,"KEYSTORE");
			
			// Descriptions that rangeconstraints holds for the KEYSTORE.KEYTYPE column.
			RowSet rowSet2 =  dataCtlr.getRowSet("Select SHORTDESC,LONGDESC from rangeconstraints WHERE TABLENAME='KEYSTORE' AND COLUMNNAME='KEYTYPE'");
			rangeConstraints = xmlProcessor.buildResultSet(rowSet2 ,"RANGECONSTRAINTS");
		
			masterStrArr[0]=keyStore;
			masterStrArr[1]=rangeConstraints;
			fetchXml=xmlProcessor.fetchXML(masterStrArr);
		}
		catch(Exception e)
		{
			return xmlProcessor.generateExceptionXML(e);
		}	
		finally
		{
			// Runs after the return value has been built, so clearing the processor does not
			// affect the XML already being returned.
			xmlProcessor=null;
		}
		return fetchXml;
	}

	public String setParameters(String fetchXml)throws Exception  
	{
		xmlProcessor = new XMLProcessor();
		try
		{
			dataCtlrHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			dataCtlr=dataCtlrHome.create();
		}
		catch(Exception e)
		{
			return xmlProcessor.generateExceptionXML(e);
		}
		
		xmlProcessor.setDatamateDoc();
		xmlProcessor.setTransaction("KEYSTORE");
		xmlProcessor.setParseDoc(fetchXml);
		String operation="";
		HashMap keyStoreHashMap=new HashMap();
		keyStoreHashMap=(HashMap)xmlProcessor.getChildElements("KEYSTORE").get("NEW");
		// A missing OPERATION gives null here; the equalsIgnoreCase below then throws, and the
		// outer catch returns exception XML.
		operation =(String)keyStoreHashMap.get("OPERATION");
		
		String dmKey="";
		String value="";
		String keyType="";
		
		dmKey=(String)keyStoreHashMap.get("DMKEY");
		keyType=(String)keyStoreHashMap.get("KEYTYPE");
		value=(String)keyStoreHashMap.get("VALUE");
		
		try
		{
			if (operation.equalsIgnoreCase("INSERT"))
			{
				int stat;
				String sql="Insert into keystore(dmkey,value,keytype) "+" values('"+escapeSql(dmKey)+"','"+escapeSql(value)+"','"+escapeSql(keyType)+"')";
				try
				{
					stat =  dataCtlr.addNewRecord(sql);
					// A statement that touched no row answers with an empty string rather than
					// failure XML.
					if(stat >0)
						operation = xmlProcessor.generateSuccessXML("INSERTSUCCESS");
					else
						operation = "";
				}
				catch(Exception e)
				{
					e.printStackTrace();
					// The database error is only printed; the caller sees the fixed code
					// INSERTFAIL, and likewise UPDATEFAIL and DELETEFAIL below.
					operation  = xmlProcessor.generateExceptionXML(new Exception("INSERTFAIL"));	
				}
			}
			else if (operation.equalsIgnoreCase("MODIFY"))
			{
				int stat;
				// The row is found by the same DMKEY and KEYTYPE that the SET writes back, so in
				// effect only VALUE changes.
				String query = "UPDATE KEYSTORE SET DMKEY='"+escapeSql(dmKey)+"',VALUE='"+escapeSql(value)+"',KEYTYPE='"+escapeSql(keyType)+"'" +
						" WHERE DMKEY='"+escapeSql(dmKey)+"' and keytype='"+escapeSql(keyType)+"'";
				try
				{
					stat =  dataCtlr.updateRecord(query);
					if(stat >0)
						operation = xmlProcessor.generateSuccessXML("UPDATESUCCESS");
					else
						operation = "";
				}
				catch(Exception e)
				{
					e.printStackTrace();
					operation  = xmlProcessor.generateExceptionXML(new Exception("UPDATEFAIL"));	
				}
			}
			else if(operation.equalsIgnoreCase("DELETE"))
			{
				String query1 = "Delete from KEYSTORE WHERE DMKEY='"+escapeSql(dmKey)+"' and keytype='"+escapeSql(keyType)+"'";
				int stat=0;				
				try
				{
					stat =  dataCtlr.deleteRecord(query1);
					if(stat >0)
						operation = xmlProcessor.generateSuccessXML("DELETESUCCESS");
					else
						operation = "";
				}
				catch(Exception e)
				{
					e.printStackTrace();
					operation  = xmlProcessor.generateExceptionXML(new Exception("DELETEFAIL"));	
				}
			}
			else
			{
				// Unknown operation: no statement runs and the empty string is returned.
				operation = "";
			}
		}
		catch(Exception e)
		{
			return xmlProcessor.generateExceptionXML(e);
		}
		return operation;
	}

	// Doubles single quotes so a value cannot end the SQL string literal.
	private static String escapeSql(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}
}
