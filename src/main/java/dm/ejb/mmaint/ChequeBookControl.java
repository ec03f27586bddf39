/*
 * Serves the cheque book control master screen, taking an XML request and answering with XML.
 * getParameters gets a DataCtlr bean, reads the NEW element of the request and checks master
 * access for the bank. It then gathers the branch's cheque book rows with the role's field-access
 * rows and four lookup lists into one response. setParameters sends an INSERT, MODIFY or DELETE to
 * the inherited Master methods. The private fetch helpers use the dataCtlr and xmlProcessor
 * fields, so they work only after a public method has set those fields in the same call.
 */
package dm.ejb.mmaint;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;

import java.util.HashMap;

import javax.sql.RowSet;

public class ChequeBookControl extends Master {
    
    /**
     * Reassigned at the start of each public call from the cached home, so the helpers query
     * through whichever bean the latest call created.
     */
    private DataCtlr dataCtlr = null;
    private DataCtlrHome dataCtlrHome = null;
    private XMLProcessor xmlProcessor;
    private MasterXMLProcessor masterXmlProcessor;

    /**
     * Most failures come back as exception XML rather than as a thrown exception. Each lookup
     * helper returns an empty string on its own failure, so one failed lookup leaves its section
     * empty without failing the whole response.
     */
    public String getParameters(String xmlMsg) throws Exception {
        RowSet rs = null;
        String retValue;
        String sFetchMasterAccess = "";
        String tmp;
        int a;
        String b;
        String bank = "";
        String user = "";
        String dba = "";
        String code = "";
        String sMsg = "";
        HashMap hmBank = null;
        String descr = "";
        // Both processors are rebuilt on each call, so parse state from an earlier request is not
        // reused.
        xmlProcessor = new XMLProcessor();
        masterXmlProcessor = new MasterXMLProcessor();

        /* Obtain an instance of DataCtlr Home */
        try{
            // This try sits outside the main one, so a failure to reach the bean returns before
            // the request is parsed.
            dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
            dataCtlr =  dataCtlrHome.create();
        } catch (Exception e) {
            return xmlProcessor.generateExceptionXML(e);
        }
        /*download from client*/
        try {
            // If the request has no NEW element under CHEQUEBOOKCONTROL, hmBank is null and the
            // containsKey below throws; the catch turns that into exception XML.
            xmlProcessor.setParseDoc(xmlMsg);
            // take the hashmap which contains user selection
            hmBank = (HashMap)xmlProcessor.getChildElements("CHEQUEBOOKCONTROL").get("NEW");
            /* get the parameters */
            if (hmBank.containsKey("BANK")){
                bank = (String)hmBank.get("BANK");
            }
            if (hmBank.containsKey("DBA")){
                dba = (String)hmBank.get("DBA");
            }

            // The access check runs before any table is read, so a bank without access gets
            // NOMASTERACCESS and no other data.
            if (!valMasterAccess(bank,"CHEQUEBOOKCONTROL")) {
                return xmlProcessor.generateExceptionXML(new Exception("NOMASTERACCESS"));
            }
           
            /* fetch the cheque book detail rows*/
            String sChequeBookControlDetails = fetchChequeBookRows(hmBank);
            /*get the master access, the status of the fields*/
            /* For SUPER*/
            if(dba.equalsIgnoreCase("SUPER")) {
                // SUPER gets the MasterAccess rows marked HOMODIFIABLE Y and DBA gets those marked
                // N. For any other DBA value the query string stays empty and is still passed to
                // getRowSet.
                sFetchMasterAccess = "Select * from MasterAccess where Bank='"+escapeSql(bank)+"' AND TableName = 'CHEQUEBOOKCONTROL' AND HOMODIFIABLE='Y'";
            }
            /* for DBA*/
            if(dba.equalsIgnoreCase("DBA")) {
                sFetchMasterAccess = "Select * from MasterAccess where Bank='"+escapeSql(bank)+"' AND TableName = 'CHEQUEBOOKCONTROL' AND HOMODIFIABLE='N'";
            }

            rs = dataCtlr.getRowSet(sFetchMasterAccess);
            // Merges the cheque book rows with the field-access rows into one XML string, which
            // then becomes the first section of the response.
            sFetchMasterAccess = masterXmlProcessor.generateMasterAccessXML(sChequeBookControlDetails,rs);
            String sInstrumentTypes = fetchInstrumentTypes(hmBank);
            String sGlAccounts = fetchGeneralLedger(hmBank);
            String sModuleTypes = fetchModuleTypes(hmBank);
            String sSchemeCodes = fetchSchemeDefinitions(hmBank);

            /* build the response Xml from xmlProcessor*/
            xmlProcessor.setDatamateDoc();
            xmlProcessor.setTransaction("CHEQUEBOOKCONTROL");
            // The five sections go in this fixed order: merged control rows, instrument types, GL
            // accounts, module types, scheme codes.
            String[] alChequeBookDetails = new String[5];
            alChequeBookDetails[0] = sFetchMasterAccess;
            alChequeBookDetails[1] = sInstrumentTypes;
            alChequeBookDetails[2] = sGlAccounts;
            alChequeBookDetails[3] = sModuleTypes;
            alChequeBookDetails[4] = sSchemeCodes;

            retValue = xmlProcessor.fetchXML(alChequeBookDetails);
        } catch(Exception e){
            e.printStackTrace();
            return xmlProcessor.generateExceptionXML(e);
        }
        return retValue;
    }

    /* INSERT, UPDATE(MODIFY) AND REMOVE(DELETE) ON MASTER TABLE */
    public String setParameters(String xmlMsg)throws Exception {
        // An OPERATION other than INSERT, MODIFY or DELETE matches no branch and returns the empty
        // retValue. A missing OPERATION makes equalsIgnoreCase throw, and the catch returns
        // exception XML.
        String sOperation = "";
        HashMap hmChequeBookControl = null;
        HashMap hmKeys = null;
        String retValue = "";
        xmlProcessor = new XMLProcessor();
        /* Obtain an instance of DataCtlr Home */
        try{
            dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
            dataCtlr =  dataCtlrHome.create();
        } catch (Exception e) {
            return xmlProcessor.generateExceptionXML(e);
        }
        try {
            xmlProcessor.setParseDoc(xmlMsg);
            // take the hashmap which contains user selection
            hmChequeBookControl = (HashMap)xmlProcessor.getChildElements("CHEQUEBOOKCONTROL").get("NEW");
            sOperation = (String)hmChequeBookControl.get("OPERATION");
            /* For Insert, operation on Master Table */
            hmKeys = new HashMap();
            // Both the data map and the key map carry the table name, so each map handed to the
            // inherited Master methods names its table.
            hmKeys.put("TABLE","CHEQUEBOOKCONTROL");
            hmChequeBookControl.put("TABLE","CHEQUEBOOKCONTROL");
            if(sOperation.equalsIgnoreCase("INSERT")) {

                // OPERATION and DBA are control fields rather than table columns, so they are
                // dropped before the map is used as row data.
                hmChequeBookControl.remove("OPERATION");
                hmChequeBookControl.remove("DBA");
                retValue = super.insertMaster(hmChequeBookControl,xmlMsg);
            } else if(sOperation.equalsIgnoreCase("MODIFY")) {

                hmChequeBookControl.remove("OPERATION");
                hmChequeBookControl.remove("DBA");
                // A row is identified by six values: bank, branch, module, scheme, instrument type
                // and leaves per book. The same six serve as keys for DELETE.
                hmKeys.put("BANK",(String)hmChequeBookControl.get("BANK"));
                hmKeys.put("BRANCH",(String)hmChequeBookControl.get("BRANCH"));
                hmKeys.put("MODULE",(String)hmChequeBookControl.get("MODULE"));
                hmKeys.put("SCHEME",(String)hmChequeBookControl.get("SCHEME"));
                hmKeys.put("INSTRTYPE",(String)hmChequeBookControl.get("INSTRTYPE"));
                hmKeys.put("LEAVESPERBOOK",(String)hmChequeBookControl.get("LEAVESPERBOOK"));
                retValue = super.updateMaster(hmChequeBookControl,hmKeys,xmlMsg);
            }  else if(sOperation.equalsIgnoreCase("DELETE")) {
                // DELETE passes only the key map, so the OPERATION and DBA entries left in the
                // request map do no harm.
                hmKeys.put("BANK",(String)hmChequeBookControl.get("BANK"));
                hmKeys.put("BRANCH",(String)hmChequeBookControl.get("BRANCH"));
                hmKeys.put("MODULE",(String)hmChequeBookControl.get("MODULE"));
                hmKeys.put("SCHEME",(String)hmChequeBookControl.get("SCHEME"));
                hmKeys.put("INSTRTYPE",(String)hmChequeBookControl.get("INSTRTYPE"));
                hmKeys.put("LEAVESPERBOOK",(String)hmChequeBookControl.get("LEAVESPERBOOK"));
                retValue = super.deleteMaster(hmKeys,xmlMsg);
            }

        } catch(Exception e) {
            e.printStackTrace();
            return xmlProcessor.generateExceptionXML(e);
        }
        return retValue;
    }
    /*
    This method fetches the cheque book control rows of the branch
    */
    private String fetchChequeBookRows(HashMap hmBank) {
        // If DBA is neither DBA nor SUPER, rs stays null and is passed to buildResultSet as null.
        // An exception is printed and the initial empty string is returned.
        String bank = "", branch = "", dba = "", sFetchMasteraccess = "";
        RowSet rs = null;
        String sChequeBookControlDetails = "";
        try {
            if (hmBank.containsKey("BANK")) {
                bank = (String)hmBank.get("BANK");
            }
            if (hmBank.containsKey("BRANCH")) {
                branch = (String)hmBank.get("BRANCH");
            }
            if (hmBank.containsKey("DBA")){
                dba = (String)hmBank.get("DBA");
            }

            /* For DBA*/
            if(dba.equalsIgnoreCase("DBA")) {
                // The DBA and SUPER branches run the same query, so both roles see every cheque
                // book row for the bank and branch.
                sFetchMasteraccess = "select * from ChequeBookControl where BANK='"+escapeSql(bank)+"' and BRANCH='"+escapeSql(branch)+"'";
                rs = dataCtlr.getRowSet(sFetchMasteraccess);
            } else if(dba.equalsIgnoreCase("SUPER")) {
                sFetchMasteraccess = "select * from ChequeBookControl where BANK='"+escapeSql(bank)+"' and BRANCH='"+escapeSql(branch)+"'";
                rs = dataCtlr.getRowSet(sFetchMasteraccess);
            }
            sChequeBookControlDetails = xmlProcessor.buildResultSet(rs,"CHEQUEBOOKCONTROL");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sChequeBookControlDetails;
    }

    /*
    GET INSTRUMENTTYPES
    */
    private String fetchInstrumentTypes(HashMap hmBank) {
        // Reads BRANCH but filters only by bank and ShortDescription CH, so every branch sees the
        // same instrument list.
        String bank = "";
        String branch = "";
        String sFetchInstrumentTypes = "";
        RowSet crsFetchInstrumentTypes = null;
        try {
            if (hmBank.containsKey("BANK")) {
                bank = (String)hmBank.get("BANK");
            }
            if (hmBank.containsKey("BRANCH")) {
                branch = (String)hmBank.get("BRANCH");
            }
            sFetchInstrumentTypes = "Select Bank,InstrumentCode,ShortDescription, Description ,CurrencyCode from INSTRUMENTTYPES where BANK='"+escapeSql(bank)+"' and ShortDescription='CH'";
            crsFetchInstrumentTypes = dataCtlr.getRowSet(sFetchInstrumentTypes);
            sFetchInstrumentTypes = xmlProcessor.buildResultSet(crsFetchInstrumentTypes,"INSTRUMENTTYPES");
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a missing or failed row set, resets the result so the caller
            // gets an empty section.
            sFetchInstrumentTypes = "";
        }
        return sFetchInstrumentTypes;
    } /* End of fetchInstrumentTypes */

    /*
    GET GENERAL LEDGER
    */
    private String fetchGeneralLedger(HashMap hmBank) {
        String bank = "";
        String branch = "";
        String sFetchGeneralLedger = "";
        RowSet crsFetchGeneralLedger = null;
        try {
            if (hmBank.containsKey("BANK")) {
                bank = (String)hmBank.get("BANK");
            }
            if (hmBank.containsKey("BRANCH")) {
                branch = (String)hmBank.get("BRANCH");
            }
            // Only GL accounts whose module is of product type OT for the bank are listed, limited
            // to the branch.
            sFetchGeneralLedger = "select * from generalledger where BANK='"+escapeSql(bank)+"' and Branch='"+escapeSql(branch)+"' and MODULE in(Select Module from MODULETYPES where BANK='"+escapeSql(bank)+"' and PRODUCTTYPE='OT')";
            crsFetchGeneralLedger = dataCtlr.getRowSet(sFetchGeneralLedger);
            sFetchGeneralLedger = xmlProcessor.buildResultSet(crsFetchGeneralLedger,"GENERALLEDGER");
        } catch (Exception e) {
            e.printStackTrace();
            sFetchGeneralLedger = "";
        }
        return sFetchGeneralLedger;
    } /* End of fetchGeneralLedger*/

    /*
    GET MODULETYPES
    */
    private String fetchModuleTypes(HashMap hmBank) {
        String bank = "";
        String branch = "";
        String sFetchModuleTypes = "";
        RowSet crsFetchModuleTypes = null;
        try {
            if (hmBank.containsKey("BANK")) {
                bank = (String)hmBank.get("BANK");
            }
            if (hmBank.containsKey("BRANCH")) {
                branch = (String)hmBank.get("BRANCH");
            }
            // Modules of product type DD or DL are offered. fetchSchemeDefinitions uses the same
            // filter, so the scheme list matches these modules.
            sFetchModuleTypes = "Select MODULE,DESCRIPTION from MODULETYPES where BANK='"+escapeSql(bank)+"' and (PRODUCTTYPE='DD' or PRODUCTTYPE='DL')";
            crsFetchModuleTypes = dataCtlr.getRowSet(sFetchModuleTypes);
            sFetchModuleTypes = xmlProcessor.buildResultSet(crsFetchModuleTypes,"MODULETYPES");
        } catch (Exception e) {
            e.printStackTrace();
            sFetchModuleTypes = "";
        }
        return sFetchModuleTypes;
    } /* End of fetchModuleTypes */

    /*
    GET SCHEMEDEFINITIONS
    */
    private String fetchSchemeDefinitions(HashMap hmBank) {
        String bank = "";
        String branch = "";
        String sFetchSchemeDefintions = "";
        RowSet crsFetchScemeDefinitions = null;
        try {
            if (hmBank.containsKey("BANK")) {
                bank = (String)hmBank.get("BANK");
            }
            if (hmBank.containsKey("BRANCH")) {
                branch = (String)hmBank.get("BRANCH");
            }
            // Schemes are limited to the branch and to DD or DL modules and carry their
            // CHEQUEBOOKALLOWED flag.
            sFetchSchemeDefintions="Select MODULE,SCHEME,NAME,CHEQUEBOOKALLOWED,DEFAULTCURRENCYID from SCHEMEDEFINITIONS where Bank='"+escapeSql(bank)+"' and BRANCH='"+escapeSql(branch)+"' and MODULE in(Select MODULE from MODULETYPES where BANK='"+escapeSql(bank)+"' and (PRODUCTTYPE='DD' or PRODUCTTYPE='DL'))";
            crsFetchScemeDefinitions = dataCtlr.getRowSet(sFetchSchemeDefintions);
            sFetchSchemeDefintions = xmlProcessor.buildResultSet(crsFetchScemeDefinitions,"SCHEMEDEFINITIONS");
        } catch (Exception e) {
            e.printStackTrace();
            sFetchSchemeDefintions = "";
        }
        return sFetchSchemeDefintions;
    } /* End of fetchSchemeDefinitions */

    /* Doubles single quotes so a value can sit inside a quoted SQL literal */
    private static String escapeSql(String value) {
        // For example, O'Neil becomes O''Neil. A null value stays null, and concatenation then
        // writes the word null into the query.
        return value == null ? null : value.replace("'", "''");
    }

}
