/*
 * Reads and maintains rows of SCHSCRUTINYCRITERIA from an XML document whose NEW child carries
 * bank, branch, DBA role and field values. getParameters builds the criteria XML through
 * fetchCriteriaXml, wraps it with super-access information for the role, and adds lists of TL and
 * DL modules and of their active schemes. setParameters leaves the writing to the inherited Master
 * insert, update and delete methods, keyed by bank, branch, module and scheme. Each public method
 * creates a fresh XMLProcessor and DataCtlr first, and fetchCriteriaXml relies on getParameters
 * having set both fields before it is called.
 */
package dm.ejb.mmaint;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;

import java.util.HashMap;

import javax.sql.RowSet;

public class SchScrutCriteriaMaster extends Master
{

    private DataCtlr dataCtlr;
    private DataCtlrHome dataCtlrHome;
    private XMLProcessor xmlProcessor;
    private MasterXMLProcessor masterXmlProcessor;
    /**
     * Does no lookup here; each public method creates its own DataCtlr, so a lookup failure comes
     * back as exception XML instead of failing construction.
     */
    public SchScrutCriteriaMaster()
    {
    }

    /**
     * Parses the document and builds the criteria XML before setDatamateDoc and setTransaction are
     * called. The three fragments passed to fetchXML are, in order, the super-access criteria, the
     * modules and the schemes.
     */
    public String getParameters(String parsedDoc)
            throws Exception
    {
        String moduleXml = "";
        String schemeXml = "";
        String report = "";
        String superAccessXml = "";
        String criteriaXml = "";
        String bank = "";
        String branch = "";
        String dba = "";
        String query = "";
        RowSet rsQuery = null;
        xmlProcessor = new XMLProcessor();
        masterXmlProcessor = new MasterXMLProcessor();
        try
        {
            dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
            dataCtlr = dataCtlrHome.create();
        }
        catch(Exception e)
        {
            return xmlProcessor.generateExceptionXML(e);
        }
        try
        {
            xmlProcessor.setParseDoc(parsedDoc);
            HashMap hs = (HashMap)xmlProcessor.getChildElements("SCHSCRUTINYCRITERIA").get("NEW");
            if(hs.containsKey("BANK"))
                bank = (String)hs.get("BANK");
            if(hs.containsKey("BRANCH"))
                branch = (String)hs.get("BRANCH");
            if(hs.containsKey("DBA"))
                dba = (String)hs.get("DBA");
            criteriaXml = fetchCriteriaXml(hs);
            // Receives the criteria XML together with the raw DBA role.
            superAccessXml = masterXmlProcessor.generateSuperAccessXML(criteriaXml, dba);
            xmlProcessor.setDatamateDoc();
            xmlProcessor.setTransaction("SCHSCRUTINYCRITERIA");
            // Lists only modules whose product type is TL or DL.
            query = "SELECT MODULE,DESCRIPTION FROM MODULETYPES WHERE BANK='" + escapeSql(bank) + "' AND (PRODUCTTYPE " + "='TL' OR " + "PRODUCTTYPE ='DL')";
            rsQuery = dataCtlr.getRowSet(query);
            moduleXml = xmlProcessor.buildResultSet(rsQuery, "MODULETYPES");
            // Lists schemes for the bank and branch that are implemented and not deactivated,
            // limited to the same TL and DL modules.
            query = "SELECT MODULE,SCHEME,NAME FROM SCHEMEDEFINITIONS WHERE BANK='" + escapeSql(bank) + "' AND " + "BRANCH ='" + escapeSql(branch) + "' AND " + "IMPLEMENTED = 'Y' " + "AND SCHEMEDEACTIVATED = 'N' " + "AND MODULE IN(SELECT MODULE FROM MODULETYPES WHERE BANK='" + escapeSql(bank) + "' AND " + "(PRODUCTTYPE='TL' " + "OR PRODUCTTYPE='DL') )";
            rsQuery = dataCtlr.getRowSet(query);
            schemeXml = xmlProcessor.buildResultSet(rsQuery, "SCHEMEDEFINITIONS");
            String strExceptionArray[] = {
                    superAccessXml, moduleXml, schemeXml
            };
            report = xmlProcessor.fetchXML(strExceptionArray);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return xmlProcessor.generateExceptionXML(e);
        }
        return report;
    }

    /**
     * OPERATION selects one of the inherited Master methods, and its result is returned directly.
     * An unrecognised operation returns an empty string, while a null one throws inside the try
     * and comes back as exception XML.
     */
    public String setParameters(String parseDoc)
            throws Exception
    {
        String xml = "";
        xmlProcessor = new XMLProcessor();
        try
        {
            dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
            dataCtlr = dataCtlrHome.create();
        }
        catch(Exception e)
        {
            return xmlProcessor.generateExceptionXML(e);
        }
        try
        {
            xmlProcessor.setParseDoc(parseDoc);
            HashMap attValues = (HashMap)xmlProcessor.getChildElements("SCHSCRUTINYCRITERIA").get("NEW");
            String operation = (String)attValues.get("OPERATION");
            // Holds the table name plus the bank, branch, module and scheme key. For MODIFY,
            // attValues supplies the new values and ctrlValues the match; DELETE passes only
            // ctrlValues.
            HashMap ctrlValues = new HashMap();
            ctrlValues.put("TABLE", "SCHSCRUTINYCRITERIA");
            attValues.put("TABLE", "SCHSCRUTINYCRITERIA");
            if(operation.equalsIgnoreCase("INSERT"))
            {
                attValues.remove("OPERATION");
                attValues.remove("DBA");
                return super.insertMaster(attValues, parseDoc);
            }
            if(operation.equalsIgnoreCase("MODIFY"))
            {
                System.out.println("*************in master MODIFY**************");
                attValues.remove("OPERATION");
                attValues.remove("DBA");
                ctrlValues.put("BANK", (String)attValues.get("BANK"));
                ctrlValues.put("BRANCH", (String)attValues.get("BRANCH"));
                ctrlValues.put("MODULE", (String)attValues.get("MODULE"));
                ctrlValues.put("SCHEME", (String)attValues.get("SCHEME"));
                System.out.println("*************in master MODIFY**************");
                return super.updateMaster(attValues, ctrlValues, parseDoc);
            }
            if(operation.equalsIgnoreCase("DELETE"))
            {
                attValues.remove("OPERATION");
                attValues.remove("DBA");
                ctrlValues.put("BANK", (String)attValues.get("BANK"));
                ctrlValues.put("BRANCH", (String)attValues.get("BRANCH"));
                ctrlValues.put("MODULE", (String)attValues.get("MODULE"));
                ctrlValues.put("SCHEME", (String)attValues.get("SCHEME"));
                return super.deleteMaster(ctrlValues, parseDoc);
            }
        }
        catch(Exception e)
        {
            return xmlProcessor.generateExceptionXML(e);
        }
        return xml;
    }

    private static String escapeSql(String value)
    {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Queries the criteria only for the DBA or SUPER role. For any other role rsQuery stays null,
     * and the exception from close, or from buildResultSet, is caught and swallowed, so the method
     * returns whatever criteriaXml holds at that point. For DBA and SUPER, any failure is rethrown
     * as a RuntimeException, which getParameters catches and turns into exception XML.
     */
    private String fetchCriteriaXml(HashMap hs)
    {
        String criteriaXml = "";
        String bank = "";
        String role = "";
        String user = "";
        String branch = "";
        String query = "";
        RowSet rsQuery = null;
        try
        {
            if(hs.containsKey("BANK"))
                bank = (String)hs.get("BANK");
            if(hs.containsKey("BRANCH"))
                branch = (String)hs.get("BRANCH");
            if(hs.containsKey("DBA"))
                role = (String)hs.get("DBA");
            if(role.equalsIgnoreCase("DBA") || role.equalsIgnoreCase("SUPER"))
            {
                // Rows are ordered by SCRUTINYCODE, which fixes the order of the rows in the
                // resulting XML.
                query = "select * from SCHSCRUTINYCRITERIA where BANK='" + escapeSql(bank) + "' AND BRANCH = '" + escapeSql(branch) + "' " + "ORDER BY SCRUTINYCODE";
                rsQuery = dataCtlr.getRowSet(query);
            }
            criteriaXml = xmlProcessor.buildResultSet(rsQuery, "SCHSCRUTINYCRITERIA");
            rsQuery.close();
            rsQuery = null;
            query = null;
        }
        catch(Exception e)
        {
            e.printStackTrace();
            rsQuery = null;
            query = null;
            if("DBA".equalsIgnoreCase(role) || "SUPER".equalsIgnoreCase(role))
                throw new RuntimeException(e);
        }
        return criteriaXml;
    }
}
