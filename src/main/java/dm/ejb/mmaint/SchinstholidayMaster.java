/*
 * Maintains SCHINSTHOLIDAY records from XML requests. getParameters merges the inherited parameter
 * XML with the bank's TL/DL module types and all schemes in those modules, including their
 * implemented and deactivated flags. setParameters sends INSERT and MODIFY to the inherited
 * insertMaster and updateMaster. Every other operation is treated as a delete keyed on bank,
 * branch, module, scheme and holiday month.
 */
package dm.ejb.mmaint;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;

import java.util.HashMap;

import javax.sql.RowSet;

public class SchinstholidayMaster extends Master {

private DataCtlr dataController;
private DataCtlrHome dataControllerHome;
private XMLProcessor xmlProcessor;
private	MasterXMLProcessor masterXmlProcessor;
	
   public SchinstholidayMaster(){
       super();
	masterXmlProcessor = new MasterXMLProcessor();
   }

/**
 * Without BANK, strBank stays null and both queries compare BANK with the literal text null;
 * failures return exception XML.
 */
public String getParameters(String inputXML) throws Exception 
	{
    	
    	String strXML = null;
    	String strQry = null;
    	String strBank=null;
    	XMLProcessor xmlProcess = new XMLProcessor();
	try
	{
	    	xmlProcess.setDatamateDoc();
	    	xmlProcess.setTransaction("SCHINSTHOLIDAY");
	    	xmlProcess.setParseDoc(inputXML);	
		HashMap hashSCHINSTHOLIDAY = (HashMap)xmlProcess.getChildElements("SCHINSTHOLIDAY").get("NEW");
		
    		if (hashSCHINSTHOLIDAY.containsKey("BANK")) 
    		{
    			strBank = (String) hashSCHINSTHOLIDAY.get("BANK");
    		}
	    	String strPrmtrs = super.getParameters(inputXML);
	
	    	strQry = "SELECT DISTINCT PRODUCTTYPE, MODULE,DESCRIPTION FROM MODULETYPES WHERE BANK='"+escapeSql(strBank)+"' AND (PRODUCTTYPE ='TL' OR PRODUCTTYPE ='DL')";
	    
	    	// This call creates the controller if needed; the second query below reads the field
	    	// directly and relies on it having been set here.
	    	RowSet rsMod = ensureDataController().getRowSet(strQry);
	    	String strrsMod = xmlProcess.buildResultSet(rsMod,"MODULETYPES");

	    	System.out.println("*****************  strrsMod  *******************"+strrsMod);
	    	// No branch, implemented or deactivated filter is applied; those flags are returned as
	    	// columns instead.
	    	strQry = "SELECT MODULE,SCHEME,NAME,IMPLEMENTED,SCHEMEDEACTIVATED FROM SCHEMEDEFINITIONS WHERE BANK='"+escapeSql(strBank)+"' AND MODULE IN(SELECT MODULE FROM MODULETYPES WHERE BANK='"+escapeSql(strBank)+"' AND (PRODUCTTYPE='TL' OR PRODUCTTYPE='DL'))";

	    	String strrsSch = "";
	    	RowSet rsSch = dataController.getRowSet(strQry);
	    	strrsSch = xmlProcess.buildResultSet(rsSch,"SCHEMEDEFINITIONS");
	    	System.out.println("before buildResultSet=============");
	    	strXML = xmlProcess.fetchXML(new String[]{strPrmtrs,strrsMod,strrsSch});
	    	
	}
	catch (Exception ex)
	{	    	
	    	return xmlProcess.generateExceptionXML(ex);	    	
	}	
    return strXML;
}

    /**
     * Parsing runs before the try, so malformed XML or a missing NEW element throws to the caller;
     * a missing OPERATION is caught and returned as exception XML.
     */
    public String setParameters(String inputXML) throws Exception {
    	
    	xmlProcessor = new XMLProcessor();
	xmlProcessor.setDatamateDoc();
	xmlProcessor.setTransaction("SCHINSTHOLIDAY");
	HashMap fieldsList = new HashMap();
	xmlProcessor.setParseDoc(inputXML);
	HashMap deleteHashFields=new HashMap();
		HashMap newFieldList = (HashMap)  xmlProcessor.getChildElements("SCHINSTHOLIDAY").get("NEW");
		String operation = (String) newFieldList.get("OPERATION");
		newFieldList.put("TABLE","SCHINSTHOLIDAY");
		try
		{
			if (operation.equalsIgnoreCase("INSERT")) 
			{
				newFieldList.remove("OPERATION");
				newFieldList.remove("DBA");
				try
				{	
					return super.insertMaster(newFieldList,inputXML);
				} catch (Exception e) {
						return xmlProcessor.generateExceptionXML(e);
					    	}
			} 
		    else if (operation.equalsIgnoreCase("MODIFY")) 
		    {
				
				newFieldList.remove("OPERATION");
				newFieldList.remove("DBA");
				fieldsList.put("BANK", (String) newFieldList.get("BANK"));
				fieldsList.put("BRANCH", (String) newFieldList.get("BRANCH"));
				fieldsList.put("MODULE", (String) newFieldList.get("MODULE"));
				fieldsList.put("SCHEME", (String) newFieldList.get("SCHEME"));
				// The holiday month is part of the key, so one scheme can hold a row per month.
				fieldsList.put("HOLIDAYMTH", (String) newFieldList.get("HOLIDAYMTH"));
				try
				{	
					return super.updateMaster(newFieldList, fieldsList, inputXML);
				} catch (Exception e) {
						return xmlProcessor.generateExceptionXML(e);
					    	}
			}
			else 
			{
				
				// Reached by DELETE and by any unrecognised operation; OPERATION and DBA stay in
				// newFieldList here.
				deleteHashFields.put("BANK", (String) newFieldList.get("BANK"));
				deleteHashFields.put("BRANCH", (String) newFieldList.get("BRANCH"));
				deleteHashFields.put("MODULE", (String) newFieldList.get("MODULE"));
				deleteHashFields.put("SCHEME", (String) newFieldList.get("SCHEME"));
				deleteHashFields.put("HOLIDAYMTH", (String) newFieldList.get("HOLIDAYMTH"));
				return super.deleteMaster(newFieldList, deleteHashFields, inputXML);
			}
			
		}
		catch (Exception ex) 
		{		
			return xmlProcessor.generateExceptionXML(ex);
		}
		
	
	
    }

    // Creates the data controller on first use, so a failure to create it propagates
    private DataCtlr ensureDataController() throws Exception
    {
    	if (dataController == null)
    	{
    		dataControllerHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
    		dataController = dataControllerHome.create();
    	}
    	return dataController;
    }

    // Doubles single quotes so a value cannot end the SQL string literal
    private static String escapeSql(String value)
    {
    	// For example O'Brien becomes O''Brien; null passes through unchanged.
    	return value == null ? null : value.replace("'", "''");
    }
}
