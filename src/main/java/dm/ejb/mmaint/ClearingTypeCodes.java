/*
 * Serves the clearing type codes master screen through XML requests and responses. getParameters
 * refuses a branch with no general ledger accounts or a bank without master access. Otherwise it
 * returns the branch's clearing types, merged with role-based field access, together with the
 * branch's OT-module GL accounts. setParameters inserts, modifies or deletes a row, and a delete
 * first runs a stored procedure. Both public methods null the shared bean and processor fields in
 * finally, so the private helpers work only while a public call is running.
 */
package dm.ejb.mmaint;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;

import java.util.HashMap;
import java.util.Vector;

import javax.sql.RowSet;

public class ClearingTypeCodes extends Master {

    /**
     * Set at the start of each public call and nulled in its finally block, so a helper used
     * outside that window finds it null.
     */
    private DataCtlr dataCtlr = null;
    private DataCtlrHome dataCtlrHome = null;
    private XMLProcessor xmlProcessor;
    private MasterXMLProcessor masterXmlProcessor;

    /**
     * The early return for a missing bean sits outside the try with finally. Later returns
     * evaluate their exception XML before finally nulls xmlProcessor, so the processor is still
     * usable when the reply is built.
     */
    public String getParameters(String xmlMsg) throws Exception {
        RowSet rs = null;
        String retValue,tmp;
        int a;
        long b;
        HashMap hmBank = null;
        String bank ="";
        String user = "";
        String dba = "";
        String desc = "";
        String code = "";
        String branch = "";
        String sMsg = "";
        String sFetchMasterAccess = "";
        xmlProcessor = new XMLProcessor();
        masterXmlProcessor = new MasterXMLProcessor();

        /* Obtain an instance of DataCtlr Home */
        try{
            dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
            dataCtlr =  dataCtlrHome.create();
        } catch (Exception e) {
            return xmlProcessor.generateExceptionXML(e);
        }
        /*download the stuff from client*/
        try {
            // A request without NEW under CLEARINGTYPECODES leaves hmBank null, and the
            // containsKey below throws into the catch.
            xmlProcessor.setParseDoc(xmlMsg);
            // take the hashmap which contains user selection
            hmBank = (HashMap)xmlProcessor.getChildElements("CLEARINGTYPECODES").get("NEW");
            /* get the parameters */
            if (hmBank.containsKey("BANK")){
                bank = (String)hmBank.get("BANK");
            }
            if (hmBank.containsKey("DBA")){
                dba = (String)hmBank.get("DBA");
            }

            /* The branch must have GL accounts */
            boolean boolVal = hasGeneralLedgerAccounts(hmBank);

            // The GL check comes before the access check. A branch with zero GL accounts gets
            // NOGLDEFINED even when access would also fail.
            if(!boolVal) {
                return xmlProcessor.generateExceptionXML(new Exception("NOGLDEFINED"));
            }


            if (!valMasterAccess(bank,"CLEARINGTYPECODES")) {
                return xmlProcessor.generateExceptionXML(new Exception("NOMASTERACCESS"));
            }

            // This helper throws a RuntimeException instead of returning empty, so a failed fetch
            // aborts the whole response through the catch below.
            String sClearingTypeCodes = fetchClearingTypeRows(hmBank);

            /*get the master access, the status of the fields*/
            /* For SUPER*/
            if(dba.equalsIgnoreCase("SUPER")) {
                // SUPER reads HOMODIFIABLE Y rows and DBA reads N rows. Any other value leaves the
                // query empty.
                sFetchMasterAccess = "Select * from MasterAccess where Bank='"+escapeSql(bank)+"' AND TableName = 'CLEARINGTYPECODES' AND HOMODIFIABLE='Y'";
            }
            /* for DBA*/
            if(dba.equalsIgnoreCase("DBA")) {
                sFetchMasterAccess = "Select * from MasterAccess where Bank='"+escapeSql(bank)+"' AND TableName = 'CLEARINGTYPECODES' AND HOMODIFIABLE='N'";
            }

            RowSet rs1 = dataCtlr.getRowSet(sFetchMasterAccess);

            // The XML is built before rs1 is closed, because the merge reads the open row set.
            sFetchMasterAccess = masterXmlProcessor.generateMasterAccessXML(sClearingTypeCodes,rs1);
            /* Close the RowSet */
            rs1.close();
            rs1 = null;
            // Called after the merge, while the shared fields are still set. Its failures also
            // abort the response.
            String sGlAccounts = fetchGeneralLedgerAccounts(hmBank);

            /* build the response Xml from xmlProcessor*/
            xmlProcessor.setDatamateDoc();
            xmlProcessor.setTransaction("CLEARINGTYPECODES");
            // The response has two sections in this order: merged clearing type rows, then GL
            // accounts.
            String[] alClearingTypeDetails = new String[2];
            alClearingTypeDetails[0] = sFetchMasterAccess;
            alClearingTypeDetails[1] = sGlAccounts;

            // The assignments that follow clear locals only; the fields are cleared in finally.
            retValue = xmlProcessor.fetchXML(alClearingTypeDetails);
            rs1 = null;
            rs = null;
            sFetchMasterAccess = null;
            bank = user = dba = desc = "";
            code = branch = "";
            tmp = null;
            hmBank = null;

        } catch(Exception e){
            // Exceptions here include the RuntimeExceptions thrown by the helpers, so every helper
            // failure ends as exception XML with the original cause.
            e.printStackTrace();
            return xmlProcessor.generateExceptionXML(e);
        }finally{
            // Runs after the return value has been computed, including on the early NOGLDEFINED
            // and NOMASTERACCESS returns.
            xmlProcessor = null;
            masterXmlProcessor = null;
            dataCtlrHome = null;
            dataCtlr = null;
            xmlProcessor = null;
            masterXmlProcessor = null;
        }
        return retValue;
    }

    /* INSERT, UPDATE(MODIFY) AND REMOVE(DELETE) ON MASTER TABLE */
    public String setParameters(String xmlMsg)throws Exception {
        // The outer catch reports a generic FAIL, while a procedure failure during DELETE reports
        // the text from getErrorMessage.
        String sOperation = "";
        HashMap hmClearingTypeCodes = null;
        HashMap hmKeys = null;
        String retValue = "";
        xmlProcessor = new XMLProcessor();
        masterXmlProcessor = new MasterXMLProcessor();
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
            hmClearingTypeCodes = (HashMap)xmlProcessor.getChildElements("CLEARINGTYPECODES").get("NEW");
            // A missing OPERATION makes the comparison below throw, and the caller gets FAIL. An
            // unknown operation returns an empty string.
            sOperation = (String)hmClearingTypeCodes.get("OPERATION");
            /* For Insert, operation on Master Table */
            hmKeys = new HashMap();
            // The table name is added to both maps so the data map and the key map each carry it
            // into the Master methods.
            hmKeys.put("TABLE","CLEARINGTYPECODES");
            hmClearingTypeCodes.put("TABLE","CLEARINGTYPECODES");
            if(sOperation.equalsIgnoreCase("INSERT")) {

                hmClearingTypeCodes.remove("OPERATION");
                hmClearingTypeCodes.remove("DBA");
                retValue = super.insertMaster(hmClearingTypeCodes,xmlMsg);
                hmClearingTypeCodes = null;
                hmKeys = null;
            } else if(sOperation.equalsIgnoreCase("MODIFY")) {

                // A clearing type row is keyed by bank, branch and clearing type.
                hmClearingTypeCodes.remove("OPERATION");
                hmClearingTypeCodes.remove("DBA");
                hmKeys.put("BANK",(String)hmClearingTypeCodes.get("BANK"));
                hmKeys.put("BRANCH",(String)hmClearingTypeCodes.get("BRANCH"));
                hmKeys.put("CLEARINGTYPE",(String)hmClearingTypeCodes.get("CLEARINGTYPE"));
                retValue = super.updateMaster(hmClearingTypeCodes,hmKeys,xmlMsg);
                hmClearingTypeCodes = null;
                hmKeys = null;
            }  else if(sOperation.equalsIgnoreCase("DELETE")) {

                /* Run the delete procedure for the clearing type */
                Vector vTypes = new Vector();
                // vTypes and vValues are parallel: the three String types match the table name,
                // the column name and the where clause built below.
                vTypes.addElement("String");
                vTypes.addElement("String");
                vTypes.addElement("String");
                Vector vValues = new Vector();
                vValues.addElement("CLEARINGTYPECODES");
                vValues.addElement("CLEARINGTYPE");

                HashMap hmColumns = new HashMap();
                hmColumns.put("BANK",(String)hmClearingTypeCodes.get("BANK"));
                hmColumns.put("BRANCH",(String)hmClearingTypeCodes.get("BRANCH"));
                hmColumns.put("CLEARINGTYPE",(String)hmClearingTypeCodes.get("CLEARINGTYPE"));
                // The where clause is built by the inherited getWhereClause from the bank, branch
                // and clearing type columns.
                vValues.addElement(getWhereClause(hmColumns));
                // The procedure runs before the master row is removed. If it fails, the method
                // returns at once and deleteMaster is never called.
                try {
                    /* Execute Procedure  ClearingTypeCodes Delete */
                    dataCtlr.callProcedure(9104,vTypes,vValues);
                } catch (Exception e) {
                    return xmlProcessor.generateExceptionXML(new Exception(this.getErrorMessage(e)));
                }
                // The same three key values used for the procedure also pick the master row to
                // delete.
                hmKeys.put("BANK",(String)hmClearingTypeCodes.get("BANK"));
                hmKeys.put("BRANCH",(String)hmClearingTypeCodes.get("BRANCH"));
                hmKeys.put("CLEARINGTYPE",(String)hmClearingTypeCodes.get("CLEARINGTYPE"));

                retValue = super.deleteMaster(hmKeys,xmlMsg);
                hmClearingTypeCodes = null;
                hmKeys = null;
                vTypes = null;
                vValues = null;
                hmColumns = null;
            }

        } catch(Exception e) {
            e.printStackTrace();
            return xmlProcessor.generateExceptionXML(new Exception("FAIL"));
        }finally{
            xmlProcessor = null;
            dataCtlrHome = null;
            dataCtlr = null;
            xmlProcessor = null;
            masterXmlProcessor = null;
        }
        return retValue;
    }

    /* The following code should fetch the ClearingTypecodes */
    private String fetchClearingTypeRows(HashMap hmBank) {
        // rs stays null unless DBA is DBA or SUPER. In that case either buildResultSet or
        // rs.close() throws, and getParameters returns exception XML.
        String sClearingTypeCodes = "";
        String bank = "", dba = "", sFetchTransactionTyes = "";
        String branch = "";
        RowSet rs = null;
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
                // Both roles run the same query, so each sees every clearing type of the bank and
                // branch.
                sFetchTransactionTyes = "select * from ClearingTypeCodes where BANK='"+escapeSql(bank)+"' and BRANCH='"+escapeSql(branch)+"'";
                rs = dataCtlr.getRowSet(sFetchTransactionTyes);
            } else if(dba.equalsIgnoreCase("SUPER")) {
                sFetchTransactionTyes = "select * from ClearingTypeCodes where BANK='"+escapeSql(bank)+"' and BRANCH='"+escapeSql(branch)+"'";
                rs = dataCtlr.getRowSet(sFetchTransactionTyes);
            }
            sClearingTypeCodes = xmlProcessor.buildResultSet(rs,"CLEARINGTYPECODES");
            /* Close the RowSet */
            rs.close();
            rs = null;
        } catch (Exception e) {
            e.printStackTrace();
            // Wrapping in RuntimeException lets the error through a method that declares no
            // checked exceptions, and getParameters catches it as an Exception.
            throw new RuntimeException(e);
        }finally{
            rs = null;
        }
        return sClearingTypeCodes;
    } /* End of fetchClearingTypeRows */


    /* Is there any GL for this branch?*/
    private boolean hasGeneralLedgerAccounts(HashMap hmBank)
    {
        // Returns true only when the count is nonzero. A query failure is not treated as false: it
        // is rethrown wrapped.
        RowSet crsGeneralLedger = null;
        long lGeneralLedgerCount = 0;
        String sGeneralLedgerCount ="",bank = "",branch = "";
        if (hmBank.containsKey("BANK")) {
            bank = (String)hmBank.get("BANK");
        }
        if (hmBank.containsKey("BRANCH")) {
            branch = (String)hmBank.get("BRANCH");
        }

        try {
            sGeneralLedgerCount = "Select count(ACCOUNTISN) as ct from generalledger where Bank='"+escapeSql(bank)+"' and Branch='"+escapeSql(branch)+"'";
            crsGeneralLedger = dataCtlr.getRowSet(sGeneralLedgerCount);
            // A count query returns exactly one row, so a single next() places the cursor on it
            // before CT is read.
            crsGeneralLedger.next();
            lGeneralLedgerCount = crsGeneralLedger.getLong("CT");
            crsGeneralLedger.close();
            crsGeneralLedger = null;
            // With one account the count is 1 and the method returns true, skipping the local
            // cleanup below; with 0 it falls through to false.
            if(lGeneralLedgerCount != 0)
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        sGeneralLedgerCount = null;
        bank = branch = "";
        crsGeneralLedger = null;
        /* failure*/
        return false;
    } /* End of hasGeneralLedgerAccounts*/


    /* GET THE GL ACCOUNTS*/
    private String fetchGeneralLedgerAccounts(HashMap hmBank) {
        // Lists only GL accounts of the branch whose module has product type OT for the bank, with
        // five columns per account.
        String bank = "", branch = "",sFetchGeneralLedger = "";
        RowSet crsFetchGeneralLedger = null;
        String sGl = "";
        try {
            if (hmBank.containsKey("BANK")) {
                bank = (String)hmBank.get("BANK");
            }
            if (hmBank.containsKey("BRANCH")) {
                branch = (String)hmBank.get("BRANCH");
            }
            sFetchGeneralLedger = "select module,scheme,accountno,accountisn,description from generalledger where BANK='"+escapeSql(bank)+"' and Branch='"+escapeSql(branch)+"' and MODULE in(Select Module from MODULETYPES where BANK='"+escapeSql(bank)+"' and PRODUCTTYPE='OT')";
            crsFetchGeneralLedger = dataCtlr.getRowSet(sFetchGeneralLedger);
            sGl = xmlProcessor.buildResultSet(crsFetchGeneralLedger,"GENERALLEDGER");
            // Closed only after buildResultSet has read it. Any failure is rethrown wrapped, and
            // the finally clears the locals.
            crsFetchGeneralLedger.close();
            crsFetchGeneralLedger = null;
            sFetchGeneralLedger = null;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }finally{
            sFetchGeneralLedger = null;
            crsFetchGeneralLedger = null;
        }
        return sGl;
    } /* End of fetchGeneralLedgerAccounts*/

    /* Doubles single quotes so a value can sit inside a quoted SQL literal */
    private static String escapeSql(String value) {
        // For example, a bank value of A'B becomes A''B inside the quoted literal. A null value
        // passes through unchanged.
        return value == null ? null : value.replace("'", "''");
    }

}
