/*
 * Answers the instrument-types maintenance transaction (INSTRUMENTTYPESSB). getParameters parses
 * the request and reads the bank and branch from its NEW element. It takes the base master XML
 * from Master, adds module types, scheme definitions and instrument types for that bank, and joins
 * the four fragments into one response. setParameters reads OPERATION from the same element and
 * passes the record to Master's insertMaster, updateMaster or deleteMaster. Errors raised inside
 * their try blocks come back as exception XML instead of being thrown.
 */
package dm.ejb.mmaint;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;

import java.util.HashMap;

import javax.sql.RowSet;

public class InstrumentTypesSBMaster extends Master 
{
	/**
	 * Created once in the constructor and kept for the life of the instance, so every
	 * getParameters call on it uses the same controller.
	 */
	private DataCtlr dataCtlr;
	private DataCtlrHome dataCtlrHome;
	private XMLProcessor xmlProcessor;
	private MasterXMLProcessor masterXmlProcessor;
	/**
	 * The DataCtlr is obtained once per instance and reused by every getParameters call. A failed
	 * lookup is ignored here and retried by getParameters, which returns the real cause as
	 * exception XML.
	 */
	public InstrumentTypesSBMaster()
	{
		try
		{
			dataCtlrHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			dataCtlr=dataCtlrHome.create();
		}
		catch(Exception e)
		{}
		masterXmlProcessor =new MasterXMLProcessor();
	}
	public String getParameters(String fetchXml)throws Exception
	{
		RowSet rowSet_types=null,rowSet_mod=null,rowSet_scheme=null;
		String instrumentsTypesSBXML="";
		String moduleTypesXML="";
		String schemeDefinitionsXML="";
		String instrumentTypesXML="";
		HashMap instrTypesSBHashMap = null;
		String instrBank="";
		String instrBranch="";
		
		XMLProcessor xp = new XMLProcessor();
		try
		{
			xp.setDatamateDoc();
			xp.setTransaction("INSTRUMENTTYPESSB");
			xp.setParseDoc(fetchXml);
			// A request without a NEW element under INSTRUMENTTYPESSB gives null here. The
			// containsKey call that follows then throws into the catch, which returns exception
			// XML.
			instrTypesSBHashMap=(HashMap)xp.getChildElements("INSTRUMENTTYPESSB").get("NEW");
			if(instrTypesSBHashMap.containsKey("INSTRBANK"))
				instrBank = (String)instrTypesSBHashMap.get("INSTRBANK");
			if(instrTypesSBHashMap.containsKey("INSTRBRANCH"))
				instrBranch = (String)instrTypesSBHashMap.get("INSTRBRANCH");
			// Base data for this transaction from Master; it is the first fragment in the combined
			// response.
			instrumentsTypesSBXML=super.getParameters(fetchXml);
			// Retries the lookup the constructor may have swallowed; if it fails again, the
			// exception is returned as XML.
			if(dataCtlr==null)
			{
				dataCtlrHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
				dataCtlr=dataCtlrHome.create();
			}
			String querStr1 ="SELECT DISTINCT PRODUCTTYPE, MODULE," +
							"DESCRIPTION FROM MODULETYPES WHERE BANK='"+escapeSql(instrBank)+"'";
			rowSet_types =  dataCtlr.getRowSet(querStr1);
			moduleTypesXML = xp.buildResultSet(rowSet_types ,"MODULETYPES");
			
			// Schemes are limited to the bank and branch, and also to modules that bank has in
			// MODULETYPES, so a scheme on a module missing there is left out.
			String querStr2 = "SELECT MODULE,SCHEME,NAME,IMPLEMENTED,SCHEMEDEACTIVATED FROM SCHEMEDEFINITIONS WHERE " +
						  "BANK='"+escapeSql(instrBank)+"'AND BRANCH = '"+escapeSql(instrBranch)+"'"+
						  " AND MODULE IN(SELECT MODULE FROM MODULETYPES WHERE BANK='"+escapeSql(instrBank)+"')";
			rowSet_scheme = dataCtlr.getRowSet(querStr2);
			schemeDefinitionsXML = xp.buildResultSet(rowSet_scheme,"SCHEMEDEFINITIONS");

			String querStr3="SELECT INSTRUMENTCODE,DESCRIPTION, " +
								"SHORTDESCRIPTION FROM INSTRUMENTTYPES WHERE BANK='"+escapeSql(instrBank)+"'";
			rowSet_mod = dataCtlr.getRowSet(querStr3);
			instrumentTypesXML = xp.buildResultSet(rowSet_mod,"INSTRUMENTTYPES");
		     // Fragment order in the response is base data, module types, scheme definitions, then
		     // instrument types.
		     fetchXml = xp.fetchXML(new String[]{instrumentsTypesSBXML,moduleTypesXML,schemeDefinitionsXML,instrumentTypesXML});
		}catch(Exception e)
		{
			return xp.generateExceptionXML(e);
		}
		return fetchXml; 
	}	
	public String setParameters(String fetchXml) throws Exception
	{
		xmlProcessor = new XMLProcessor();
		xmlProcessor.setDatamateDoc();
		xmlProcessor.setTransaction("INSTRUMENTTYPESSB");
		
		HashMap keyObj = new HashMap();		
		String xml = fetchXml;
		String operation = "";
	
		xmlProcessor.setParseDoc(xml);
		
		HashMap instrumentTypesSBHashMap = new HashMap();
		// If OPERATION is absent the value is null and the equalsIgnoreCase call below throws; the
		// outer catch turns that into exception XML.
		instrumentTypesSBHashMap=(HashMap)xmlProcessor.getChildElements("INSTRUMENTTYPESSB").get("NEW");

		operation =(String)instrumentTypesSBHashMap.get("OPERATION");
		// Table name put in the same map that Master receives, for all three operations.
		instrumentTypesSBHashMap.put("TABLE","INSTRUMENTTYPESSB"); 
		try
		{
			if (operation.equalsIgnoreCase("INSERT"))
			{
				// Insert and modify strip OPERATION and DBA from the map before handing it to
				// Master; the delete path leaves them in.
				instrumentTypesSBHashMap.remove("OPERATION");
				instrumentTypesSBHashMap.remove("DBA");
				try
				{
					operation = super.insertMaster(instrumentTypesSBHashMap,xml);
				}
				catch(Exception e)
				{
					return xmlProcessor.generateExceptionXML(e);
				}
			}
			else if (operation.equalsIgnoreCase("MODIFY"))
			{
				instrumentTypesSBHashMap.remove("OPERATION");
				instrumentTypesSBHashMap.remove("DBA");
				// Record key for the update: bank, branch and instrument code, taken from the
				// submitted values.
				keyObj.put("INSTRBANK",(String)instrumentTypesSBHashMap.get("INSTRBANK"));
				keyObj.put("INSTRBRANCH",(String)instrumentTypesSBHashMap.get("INSTRBRANCH"));
				keyObj.put("INSTRUMENTCODE",(String)instrumentTypesSBHashMap.get("INSTRUMENTCODE"));				
				try
				{
					operation = super.updateMaster(instrumentTypesSBHashMap,keyObj,xml);						
				}
				catch(Exception e)
				{
					return xmlProcessor.generateExceptionXML(e);
				}
			}
			else{
				// Any operation other than INSERT or MODIFY, including DELETE and unknown words,
				// ends here and deletes the keyed record.
				operation =""; // Initialize to Blank String
				keyObj = new HashMap();
				keyObj.put("INSTRBANK",(String)instrumentTypesSBHashMap.get("INSTRBANK"));
				keyObj.put("INSTRBRANCH",(String)instrumentTypesSBHashMap.get("INSTRBRANCH"));
				keyObj.put("INSTRUMENTCODE",(String)instrumentTypesSBHashMap.get("INSTRUMENTCODE"));
				
				operation = super.deleteMaster(instrumentTypesSBHashMap,keyObj,xml);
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
