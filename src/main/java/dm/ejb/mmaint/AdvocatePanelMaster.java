/*
 * Reads and maintains advocate panel rows for a bank and branch from XML requests under
 * ADVOCATEPANEL. A read selects the rows through DataCtlr, converts them to XML, and passes them
 * with the DBA value to MasterXMLProcessor before wrapping them in the response document. A write
 * strips the request-only OPERATION and DBA fields and hands the insert, update or delete to
 * Master, keyed by BANK, BRANCH and ADVOCATENO. The bean and processors are held in fields that
 * each public call creates again at its start.
 */
package dm.ejb.mmaint;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;

import java.util.HashMap;

import javax.sql.RowSet;

   public class AdvocatePanelMaster extends Master
{
    /**
     * fetchAdvocatePanel uses these fields, so getParameters must set dataCtlr and xmlProcessor
     * before calling it.
     */
    private DataCtlr                dataCtlr;
    private DataCtlrHome        dataCtlrHome;
    private XMLProcessor        xmlProcessor;
    private MasterXMLProcessor  masterXmlProcessor;

    /**
     * The DBA value in the request selects the access level. It is used both by the row fetch and
     * by generateSuperAccessXML, and stays empty when absent.
     */
    public String getParameters(String xmlString) throws Exception
    {
        String              output              = "";
        RowSet              rs                  = null;
        HashMap             transactionHash     = null,
                            primaryKeys         =  null;
        String              bank                = "",
                            dba                 = "",
                            tableName           = "",
                            branch              = "",
                            advocateNo          = "",
                            advocatePanelXML    = "",
                            superAccessXML      = "";
                                  
        xmlProcessor        = new XMLProcessor();
        masterXmlProcessor  = new MasterXMLProcessor();
        
		try
		{
			dataCtlrHome= (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			dataCtlr= dataCtlrHome.create();			  
		}
		catch(Exception ex)
    	{
    		return xmlProcessor.generateExceptionXML(ex);
    	}
    	
    	try
    	{
    	    // Failures in parsing, fetching or building are printed and returned as exception XML.
    	    xmlProcessor.setParseDoc(xmlString);
    	    
    	    transactionHash = xmlProcessor.getChildElements("ADVOCATEPANEL");
	    	transactionHash = (HashMap)transactionHash.get("NEW");
	        
	        if(transactionHash.containsKey("BANK"))
	            bank = (String)transactionHash.get("BANK");
	        if(transactionHash.containsKey("DBA"))
	            dba = (String)transactionHash.get("DBA");
	        
            advocatePanelXML = fetchAdvocatePanel(transactionHash);
            superAccessXML = masterXmlProcessor.generateSuperAccessXML( advocatePanelXML, dba );
	        
            xmlProcessor.setDatamateDoc();
            xmlProcessor.setTransaction("ADVOCATEPANEL");
		    String[] xmlArray = new String[1];
		    xmlArray[0] = superAccessXML;
	        output = xmlProcessor.fetchXML(xmlArray);
	    }
        catch ( Exception ex )
        {
             ex.printStackTrace();
    		 output =  xmlProcessor.generateExceptionXML(ex);
        }
 	    
        return output;
    }

    public String setParameters(String xmlString) throws Exception
    {
        String              output              = "";
        HashMap             transactionHash     =  null,
                            primaryKeys         =  null;
        String              user                = "",
                            operation           = "",
                            tableName           = "";
                            
        xmlProcessor = new XMLProcessor();
        
		try
		{
			dataCtlrHome= (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			dataCtlr= dataCtlrHome.create();			  
		}
		catch(Exception ex)
    	{
    		return xmlProcessor.generateExceptionXML(ex);
    	}
    	
    	try
    	{
    	    xmlProcessor.setParseDoc(xmlString);
    	    
    	    transactionHash =  xmlProcessor.getChildElements("ADVOCATEPANEL");
	    	transactionHash = (HashMap)transactionHash.get("NEW");
	        
	        // A missing OPERATION throws at the comparison below and is returned as exception XML.
	        // An unrecognised one leaves output empty.
	        operation = (String)transactionHash.get("OPERATION");
            
            primaryKeys = new HashMap();
            // TABLE names the target table both in the key map and in the field map handed to
            // Master.
            primaryKeys.put("TABLE", "ADVOCATEPANEL");
            transactionHash.put("TABLE", "ADVOCATEPANEL");
	        
            if ( operation.equalsIgnoreCase("INSERT") )
            {
				// OPERATION and DBA are request fields, not table columns, so they are removed
				// before the map serves as column values.
				transactionHash.remove("OPERATION");
				transactionHash.remove("DBA");
                output = super.insertMaster( transactionHash, xmlString );
            }
            else if ( operation.equalsIgnoreCase("MODIFY") )
            {
                transactionHash.remove("OPERATION");
				transactionHash.remove("DBA");
                	
                // Update and delete identify the row by three key columns taken from the request;
                // a missing one is put in as null.
                primaryKeys.put("BANK", (String)transactionHash.get("BANK"));
                
                primaryKeys.put("BRANCH", (String)transactionHash.get("BRANCH"));
                
                primaryKeys.put("ADVOCATENO", (String)transactionHash.get("ADVOCATENO"));
                
    		    output = super.updateMaster( transactionHash, primaryKeys, xmlString );
            }
            else if ( operation.equalsIgnoreCase("DELETE") )
            {
				transactionHash.remove("OPERATION");
				transactionHash.remove("DBA");
                    
                primaryKeys.put("BANK",(String)transactionHash.get("BANK"));
                
                primaryKeys.put("BRANCH", (String)transactionHash.get("BRANCH"));
               
                primaryKeys.put("ADVOCATENO", (String)transactionHash.get("ADVOCATENO"));
                    
        	    output = super.deleteMaster( primaryKeys, xmlString );
            }

	    }
        catch ( Exception ex )
        {
    		 output =  xmlProcessor.generateExceptionXML(ex);
        }
 	     return output;
    }
    
    /**
     * DBA and SUPER both run the same query for the bank and branch, while any other department
     * value runs none and leaves rs null. Any failure is printed, and the method returns whatever
     * XML was assigned before it, or empty if none.
     */
    private String fetchAdvocatePanel(HashMap transactionHash)
    {
        String          advocatePanelXML    =   "";
        String          bank                =   "";
        String          branch              =   "";
        String          department          =   "";
        String          bankGlCode          =   "";
        RowSet          rs                  = null;
        
        try
        {
            if(transactionHash.containsKey("BANK"))
	            bank = (String)transactionHash.get("BANK");
            if(transactionHash.containsKey("BRANCH"))
    			branch = (String)transactionHash.get("BRANCH");
    		if(transactionHash.containsKey("DBA"))
                department = (String)transactionHash.get("DBA");
        		
        	if(department.equalsIgnoreCase("DBA"))
        	{
        	    String sql = new StringBuffer().append("select * from ADVOCATEPANEL where BANK='").append(escapeSql(bank)).append("'")
        	        .append(" AND BRANCH = '").append(escapeSql(branch)).append("'")
        	        .toString();
                rs = dataCtlr.getRowSet( sql );
            }
            else
    	    if (department.equalsIgnoreCase("SUPER"))
        	{
        	    String sql = new StringBuffer().append("select * from ADVOCATEPANEL where BANK='").append(escapeSql(bank)).append("'")
    	                .append(" AND BRANCH = '").append(escapeSql(branch)).append("'")
    	                .toString();
                rs = dataCtlr.getRowSet( sql );
        	}
        	
        	advocatePanelXML = xmlProcessor.buildResultSet(rs, "ADVOCATEPANEL");
        	rs.close();rs=null;
    	}
    	catch(Exception exce)
        {
            exce.printStackTrace();
            rs=null;
        }
        finally
        {
            rs=null;
        }
    	return advocatePanelXML;
    }

    // doubles single quotes so a value cannot break out of its SQL string literal
    private static String escapeSql(String value)
    {
        // Example: a'b becomes a''b, and null passes through unchanged.
        return value == null ? null : value.replace("'", "''");
    }
}
