/*
 * Serves MIS relations maintenance. getParameters parses the request and reads BANK and a DBA flag
 * from its NEW element. It loads that bank's MISRelations rows and wraps them through
 * generateSuperAccessXML with the flag, then adds the bank's MIS codes and sub-codes and joins the
 * three fragments. setParameters reads OPERATION and sends INSERT, MODIFY or DELETE to Master,
 * keyed by bank and the two code pairs. The controller and processors sit in instance fields that
 * each public method fills at its start and clears in finally. The private builders read them, so
 * they work only inside getParameters.
 */
package dm.ejb.mmaint;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;

import java.util.HashMap;

import javax.sql.RowSet;

public class MISRelations extends Master
{
	/**
	 * Set at the start of each public call and nulled in its finally block; the build helpers rely
	 * on it being set.
	 */
	private DataCtlr dataCtlr;
	private DataCtlrHome dataCtlrHome;
	private XMLProcessor xmlProcessor;
	private MasterXMLProcessor masterXmlProcessor;
	public String getParameters(String fetchXml) throws Exception
	{
		String parameterXML = "";
		String relationsXML = "";
		String branchXML="";
		String bank = "";
		String branch;
		String dba = "";
		String supID="";
		String supPass="";
		int temp;
		
		HashMap misRelHashMap = null;
		RowSet rowSet;
		String superAccessXML = "";
		String misCodeXML = "";
		String misSubCodeXML = "";
		
		xmlProcessor = new XMLProcessor();
		masterXmlProcessor = new MasterXMLProcessor();
		try
		{
			dataCtlrHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			dataCtlr=dataCtlrHome.create();
		}
		catch(Exception e)
		{
			return xmlProcessor.generateExceptionXML(e);
		}
		try
		{
			xmlProcessor.setParseDoc(fetchXml);
			misRelHashMap=(HashMap)xmlProcessor.getChildElements("MISRELATIONS").get("NEW");
				
			// DBA stays empty when the request lacks it, and buildRelationsXML then runs no query.
			if(misRelHashMap.containsKey("DBA"))
				dba = (String)misRelHashMap.get("DBA");
			// Each builder catches its own errors and returns an empty string, so one failed query
			// does not stop the others.
			relationsXML=buildRelationsXML(misRelHashMap);
			// Relations fragment and DBA flag go to MasterXMLProcessor, whose output is the first
			// part of the response.
			superAccessXML = masterXmlProcessor.generateSuperAccessXML(relationsXML,dba);
			misCodeXML = buildMisCodesXML(misRelHashMap);
			misSubCodeXML = buildMisSubCodesXML(misRelHashMap);
			
			// The datamate document and transaction are set only here, after parsing and the three
			// queries, just before the fragments are joined.
			xmlProcessor.setDatamateDoc(); 
			xmlProcessor.setTransaction("MISRELATIONS");
			fetchXml=xmlProcessor.fetchXML(new String[]{superAccessXML,misCodeXML,misSubCodeXML});
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return xmlProcessor.generateExceptionXML(e);
		}
		finally
		{
			dataCtlrHome=null;
			dataCtlr=null;
			xmlProcessor=null;
			masterXmlProcessor = null;
		}
		return fetchXml;
	}	
	
	public String setParameters(String fetchXml) throws Exception
	{
		String xml="";
		xmlProcessor = new XMLProcessor();
		masterXmlProcessor = new MasterXMLProcessor();
			
		try
		{
			dataCtlrHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			dataCtlr=dataCtlrHome.create();
		}
		catch(Exception e)
		{
		return xmlProcessor.generateExceptionXML(e);
		}

		try
		{
			xmlProcessor.setParseDoc(fetchXml);
			HashMap misRelHashMap;

			misRelHashMap=(HashMap)xmlProcessor.getChildElements("MISRELATIONS").get("NEW");
			String operation = (String)misRelHashMap.get("OPERATION");
			HashMap keyObj = new HashMap();
			// The key map carries the table name too, because the delete call below receives only
			// this map and the request XML.
			keyObj.put("TABLE","MISRELATIONS");
			misRelHashMap.put("TABLE","MISRELATIONS");
			if (operation.equalsIgnoreCase("INSERT"))
			{
				misRelHashMap.remove("OPERATION");
				misRelHashMap.remove("DBA");
				// Insert and modify also drop BRANCH, so it is not among the values given to
				// Master.
				misRelHashMap.remove("BRANCH");
				super.insertMaster(misRelHashMap,fetchXml);
			}
			else if (operation.equalsIgnoreCase("MODIFY"))
			{	
				misRelHashMap.remove("OPERATION");
				misRelHashMap.remove("DBA");
				misRelHashMap.remove("BRANCH");
				
				// Key of five values: bank plus the first and second MIS code and sub-code pairs.
				keyObj.put("BANK",(String)misRelHashMap.get("BANK"));
				keyObj.put("FIRSTPAIRMISCODE",(String)misRelHashMap.get("FIRSTPAIRMISCODE"));
				keyObj.put("FIRSTPAIRSUBCODE",(String)misRelHashMap.get("FIRSTPAIRSUBCODE"));
				keyObj.put("SECONDPAIRMISCODE",(String)misRelHashMap.get("SECONDPAIRMISCODE"));
				keyObj.put("SECONDPAIRSUBCODE",(String)misRelHashMap.get("SECONDPAIRSUBCODE"));
				
				super.updateMaster(misRelHashMap,keyObj,fetchXml);
			}
			else if (operation.equalsIgnoreCase("DELETE"))
			{
				keyObj.put("BANK",(String)misRelHashMap.get("BANK"));
				keyObj.put("FIRSTPAIRMISCODE",(String)misRelHashMap.get("FIRSTPAIRMISCODE"));
				keyObj.put("FIRSTPAIRSUBCODE",(String)misRelHashMap.get("FIRSTPAIRSUBCODE"));
				keyObj.put("SECONDPAIRMISCODE",(String)misRelHashMap.get("SECONDPAIRMISCODE"));
				keyObj.put("SECONDPAIRSUBCODE",(String)misRelHashMap.get("SECONDPAIRSUBCODE"));
				
				super.deleteMaster(keyObj,fetchXml);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return xmlProcessor.generateExceptionXML(e);
		}
		finally
		{
			dataCtlrHome=null;
			dataCtlr=null;
			xmlProcessor=null;
			masterXmlProcessor = null;
		}
		return xml;
	}		
	
	/**
	 * Loads MISRelations rows for the record's bank, but only when the DBA flag is DBA or SUPER.
	 * With any other flag no query runs. Every exception is printed and swallowed.
	 */
	private String buildRelationsXML(HashMap record)
	{
		String rowStr = "";
		String bank ="";
		String dba = "";
		String fetchXml="";
		RowSet rowSet = null;
		String query;
		
		try
		{	
		if (record.containsKey("BANK"))
			bank = (String)record.get("BANK");
		
		if (record.containsKey("DBA"))
			dba = (String)record.get("DBA");
		
		// Both accepted flags run the same bank-filtered query.
		if(dba.equalsIgnoreCase("DBA"))
			{
			   query="select * from MISRelations where BANK='"+escapeSql(bank)+"'";
			   rowSet=dataCtlr.getRowSet(query);
			}		
		else if(dba.equalsIgnoreCase("SUPER"))
			{
			   query="select * from MISRelations where BANK='"+escapeSql(bank)+"'";
			   rowSet=dataCtlr.getRowSet(query);
			}
	
			rowStr = xmlProcessor.buildResultSet(rowSet,"MISRELATIONS");
			// Row set closed once its XML is built; if an exception comes first, it is only
			// dropped.
			rowSet.close();
			rowSet=null;
			query=null;
		}
		catch (Exception e)
		{
			rowSet = null;
			query = null;
			e.printStackTrace();
		}
		finally
		{
			rowSet = null;
			query = null;
		}
		return rowStr;
	}
	
	/**
	 * Returns the bank's MISCodes rows as a MISCODES fragment, or an empty string if the query or
	 * build fails.
	 */
	private String buildMisCodesXML(HashMap record)
	{
		String misRelMiscodes = "";
		String bank = "";
		RowSet rowSet = null;
		String query;
	
		try
		{
			if (record.containsKey("BANK"))
				bank = (String)record.get("BANK");

			query="select * from MISCodes where BANK='"+escapeSql(bank)+"'";
			rowSet=dataCtlr.getRowSet(query);
			
			misRelMiscodes = xmlProcessor.buildResultSet(rowSet,"MISCODES");
			rowSet.close();
			rowSet=null;
			query=null;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			rowSet = null;
			query = null;
		}
		finally
		{
			rowSet = null;
			query = null;
		}
		return misRelMiscodes;
	}
	
	/**
	 * Same pattern as buildMisCodesXML, reading MISSubCodes into a MISSUBCODES fragment.
	 */
	private String buildMisSubCodesXML(HashMap record)
	{
		String misRelSubCodes = "";
		String bank = "";
		RowSet rowSet = null;
		String query;

		try
		{
			if (record.containsKey("BANK"))
				bank = (String)record.get("BANK");

			query="select * from MISSubCodes where BANK='"+escapeSql(bank)+"'";
			rowSet=dataCtlr.getRowSet(query);
			
			misRelSubCodes = xmlProcessor.buildResultSet(rowSet,"MISSUBCODES");
			rowSet.close();
			rowSet = null;
			query = null;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			rowSet = null;
			query = null;
		}
		finally
		{
			rowSet = null;
			query = null;
		}
		return misRelSubCodes;
	}

	// Doubles single quotes so a value cannot end the SQL string literal.
	private static String escapeSql(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}
}
