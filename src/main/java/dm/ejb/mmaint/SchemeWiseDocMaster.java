/*
 * Serves the SCHEMEWISEDOC master. getParameters reads bank, branch and user from the "NEW"
 * element, loads the stored document rows through buildSchemeDocXml, and wraps them with
 * generateSuperAccessXML. It then appends module types and active schemes whose module has product
 * type TL or DL. setParameters sends INSERT, MODIFY and DELETE to the inherited master methods,
 * keyed on bank, branch, module and scheme. Each public call creates a new data controller into
 * the instance fields, which buildSchemeDocXml then reads, so it must run after that creation.
 */
package dm.ejb.mmaint;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;

import java.util.HashMap;

import javax.sql.RowSet;

public class SchemeWiseDocMaster extends Master 
{
	
	private DataCtlr dataController;
	private DataCtlrHome dataControllerHome;
	private XMLProcessor xmlProcessor;	
	private	MasterXMLProcessor masterXmlProcessor;
	
    public String getParameters(String strXML) throws Exception 
    {
    	String strFinXML = null;
    	String strBankCode ="";
		String strBranchCode ="";
		String strUserId ="";
		String strHQBranchCode ="";
		String strOprtnAllwd ="";
		String strDocxml = "";
    	xmlProcessor = new XMLProcessor();
		masterXmlProcessor = new MasterXMLProcessor();
		
	try
	{
		// If the controller cannot be created, exception XML is returned before the request is
		// parsed.
		dataControllerHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dataController = dataControllerHome.create();
	}catch(Exception e)
	{
		return xmlProcessor.generateExceptionXML(e);
	}
	    	
    	try 
		{
    		// setDatamateDoc and setTransaction are called only after the document XML has been
    		// built from this parsed request.
    		xmlProcessor.setParseDoc(strXML);
    		HashMap hashCondFlds = (HashMap) xmlProcessor.getChildElements("SCHEMEWISEDOC").get("NEW");
    		if (hashCondFlds.containsKey("BANK")) {
    			strBankCode = (String) hashCondFlds.get("BANK");
    		}
    		if (hashCondFlds.containsKey("BRANCH")) {
    			strBranchCode = (String) hashCondFlds.get("BRANCH");
    		}
    		if (hashCondFlds.containsKey("DBA")) {
    			strUserId = (String) hashCondFlds.get("DBA");
    		}
    		
    		// Relies on xmlProcessor and dataController having just been set by this call.
    		strDocxml = buildSchemeDocXml(hashCondFlds);
    		// strUserId is the empty string when the request has no DBA key.
    		strFinXML = masterXmlProcessor.generateSuperAccessXML(strDocxml, strUserId);
    		
    		xmlProcessor.setDatamateDoc();
    		xmlProcessor.setTransaction("SCHEMEWISEDOC");  
    		String strQry = "";
    		RowSet rsResSet = null;
    		
    		strQry = "SELECT MODULE,DESCRIPTION FROM MODULETYPES WHERE BANK='"+escapeSql(strBankCode)+"' AND (PRODUCTTYPE ='TL' OR PRODUCTTYPE ='DL')";
    		
    		String strrsMod = "";
	   		
	   		rsResSet = dataController.getRowSet(strQry);
	   		strrsMod = xmlProcessor.buildResultSet(rsResSet,"MODULETYPES");
	   		// Only schemes for this bank and branch that are implemented and not deactivated,
	   		// limited to the TL/DL modules selected by the nested query.
	   		strQry = "SELECT MODULE,SCHEME,NAME FROM SCHEMEDEFINITIONS WHERE BANK='"+escapeSql(strBankCode)+"' AND BRANCH ='"+escapeSql(strBranchCode)+"' AND IMPLEMENTED = 'Y' AND SCHEMEDEACTIVATED = 'N' AND MODULE IN(SELECT MODULE FROM MODULETYPES WHERE BANK='"+escapeSql(strBankCode)+"' AND (PRODUCTTYPE='TL' OR PRODUCTTYPE='DL') )";
	   		String strrsSch = "";
   		
	   		rsResSet = dataController.getRowSet(strQry);
	   		strrsSch = xmlProcessor.buildResultSet(rsResSet,"SCHEMEDEFINITIONS");
    		
	   		// Merged in order: access-wrapped document rows, module types, schemes.
	   		strFinXML = xmlProcessor.fetchXML(new String[]{strFinXML,strrsMod,strrsSch});
	   		
	   				
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			return xmlProcessor.generateExceptionXML(e);	
		}
    	
        return strFinXML ;
    }

    
    /**
     * A missing OPERATION throws a NullPointerException inside the try and comes back as exception
     * XML; an unrecognised operation returns an empty string.
     */
    public String setParameters(String strXML) throws Exception 
    {
    	String strOprtn = "";
    	xmlProcessor = new XMLProcessor();
    	
	try
	{
		dataControllerHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dataController = dataControllerHome.create();
	}catch(Exception e)
	{
		return xmlProcessor.generateExceptionXML(e);
	}
		
    	try
    	{
    		
    		xmlProcessor.setParseDoc(strXML);
    		HashMap hmMainTables= (HashMap)xmlProcessor.getChildElements("SCHEMEWISEDOC").get("NEW");
			strOprtn = (String)hmMainTables.get("OPERATION");
    		// For MODIFY and DELETE this holds TABLE plus the four key columns.
    		HashMap hshKeyFieldsValues = new HashMap();
    		hshKeyFieldsValues.put("TABLE","SCHEMEWISEDOC");
    		hmMainTables.put("TABLE","SCHEMEWISEDOC");
    		
    		if (strOprtn.equalsIgnoreCase("INSERT"))
    		{
    			hmMainTables.remove("OPERATION");
    			hmMainTables.remove("DBA");
    			return super.insertMaster(hmMainTables, strXML);
    		}
    		else if(strOprtn.equalsIgnoreCase("MODIFY"))
    		{
    			System.out.println("*************in master MODIFY**************");
    			hmMainTables.remove("OPERATION");
    			hmMainTables.remove("DBA");
    			hshKeyFieldsValues.put("BANK",(String)hmMainTables.get("BANK"));
    			hshKeyFieldsValues.put("BRANCH",(String)hmMainTables.get("BRANCH"));
    			hshKeyFieldsValues.put("MODULE",(String)hmMainTables.get("MODULE"));
    			hshKeyFieldsValues.put("SCHEME",(String)hmMainTables.get("SCHEME"));
    			System.out.println("*************in master MODIFY**************");
    			return super.updateMaster(hmMainTables, hshKeyFieldsValues, strXML);
    		}
    		else if(strOprtn.equalsIgnoreCase("DELETE"))
    		{
    			hmMainTables.remove("OPERATION");
    			hmMainTables.remove("DBA");
    			hshKeyFieldsValues.put("BANK",(String)hmMainTables.get("BANK"));
    			hshKeyFieldsValues.put("BRANCH",(String)hmMainTables.get("BRANCH"));
    			hshKeyFieldsValues.put("MODULE",(String)hmMainTables.get("MODULE"));
    			hshKeyFieldsValues.put("SCHEME",(String)hmMainTables.get("SCHEME"));
    			// Unlike MODIFY, delete receives only the key map and not the full field map.
    			return super.deleteMaster(hshKeyFieldsValues, strXML);
    		}
    		else
    			return "";	    		
    		}
	    	catch (Exception e)
	    	{
		    	return xmlProcessor.generateExceptionXML(e);
		    }
    
    }
    
    /**
     * Both the DBA and SUPER users (matched in any case) run the same bank-and-branch query. For
     * any other user no query runs and rsRes stays null; the exception that follows is caught
     * here, so the method returns the empty string unless buildResultSet had already returned.
     * Errors are printed and never propagate.
     */
    private String buildSchemeDocXml(HashMap hshCond){
    	String strDocXml = "";
    	String strQry ="";
    	String strBankCode ="";
		String strBranchCode ="";
		String strUserId ="";
    	RowSet rsRes = null;
		try {
			
			if (hshCond.containsKey("BANK")) {
				strBankCode = (String) hshCond.get("BANK");
			}
			if (hshCond.containsKey("BRANCH")) {
				strBranchCode = (String) hshCond.get("BRANCH");
			}
			if (hshCond.containsKey("DBA")) {
				strUserId = (String) hshCond.get("DBA");
			}
			if (strUserId.equalsIgnoreCase("DBA")) 
	    	{
				strQry = "select * from SCHEMEWISEDOC where BANK='" + escapeSql(strBankCode) + "'" + " AND BRANCH = '"+ escapeSql(strBranchCode) + "'";
	    		rsRes = dataController.getRowSet(strQry);
			} 
			else if (strUserId.equalsIgnoreCase("SUPER")) 
			{
				strQry = "select * from SCHEMEWISEDOC where BANK='" + escapeSql(strBankCode) + "'" + " AND BRANCH = '"+ escapeSql(strBranchCode) + "'";
				rsRes = dataController.getRowSet(strQry);
			}
			strDocXml = xmlProcessor.buildResultSet(rsRes, "SCHEMEWISEDOC");
			rsRes.close();
			rsRes = null;
			strQry =null;
			strUserId =null;
			
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
			strQry =null;
			strUserId =null;
		}
		finally
		{
			strQry =null;
			strUserId =null;
		}
    	return strDocXml;
    }

    // Doubles single quotes so a value cannot end the SQL string literal
    private static String escapeSql(String value)
    {
    	// For example O'Brien becomes O''Brien; null passes through unchanged.
    	return value == null ? null : value.replace("'", "''");
    }

	
    }
