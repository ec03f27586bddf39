/*
 * Serves an XML-driven maintenance screen for instrument types. getParameters reads the NEW child
 * of the request's INSTRUMENTTYPES element and gathers the bank's lookup data (currencies, general
 * ledgers, short-description constraints, bank parameters and bank types) into one reply.
 * setParameters copies the same element onto an InstrumentType object and inserts, modifies or
 * deletes it. Both public methods first get a DataCtlr bean through EJBHomeCache and store it,
 * with fresh XML processors, in instance fields that the private query helpers read, so the
 * helpers work only between that setup and the finally block that clears the fields. Each
 * XML-producing helper builds SQL text with request values passed through escapeSqlLiteral and
 * swallows its own failures.
 */
package dm.ejb.mmaint;

import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.remit.InstrumentType;

import java.sql.SQLException;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Instrument-type maintenance handler; getIDataMgr, used for the persistence calls in
 * setParameters, is reached through the Master superclass.
 */
public class InstrumentTypes extends Master {
    
    /**
     * Session bean used by every query helper. It is assigned in each public method before any
     * helper runs and reset to null in that method's finally block, so a helper called outside
     * those methods would find null here.
     */
    private DataCtlr dataCtlr=null;
    private DataCtlrHome dataCtlrHome = null;
    /**
     * Per-request processor that parses the input, turns row sets into XML and builds exception
     * replies. It is recreated at the start of each public method and cleared afterwards.
     */
    private XMLProcessor xmlProcessor=null;
    /**
     * Builds the super-access section from the instrument-type XML and the caller's DBA value.
     * Like the other fields, it lives for only one public call.
     */
    private MasterXMLProcessor masterXmlProcessor=null;
    /**
     * Static cache of the InstrumentType class object. loadClass fills it the first time a MODIFY
     * or DELETE builds its example object, and later calls on any instance reuse it.
     */
    public static Class instrumentTypeClass;
   
    /**
     * Builds the lookup reply for the screen. After getting the bean, it parses strXML and reads
     * the NEW map, and it stops early when the bank has no currency rows. Otherwise the helpers
     * run in turn, each returning an XML fragment, and six fragments go to fetchXML as one
     * INSTRUMENTTYPES transaction. The instrument-type list is not sent as its own fragment; it
     * feeds generateSuperAccessXML together with the DBA value.
     */
    public String getParameters(String strXML) throws Exception {

        // Temporary Variables
        RowSet rsRemitDialogs = null;
        String strBank = "";
        String strBranch = "";
        String strDBA = "";
        String strBankTypes = "";
        String strInstrumentTypes= "";
        String strMaxAmount= "";
        String strShortDesc= "";
        String strSuperAccess= "";
        String strCurrencies= "";
        String strGeneralLedgers= "";
        String strBankParams="";
        String strNodatafound = "";
        int iCurrency=0;
        String strNoCurrency="";

        // Create the XML Processor
        xmlProcessor = new XMLProcessor();
        masterXmlProcessor=new MasterXMLProcessor();
            
        try
        {
            //Create the DataCtlr Home Interface
            dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
                
            // Get the EJB Instance
            dataCtlr = dataCtlrHome.create();
        }
        catch(Exception eEventThrown3)
        {
            // If the bean cannot be reached, the call ends here with exception XML, so the lookup
            // helpers never run without a bean.
            return xmlProcessor.generateExceptionXML(eEventThrown3);        
        }

        try
        {
            xmlProcessor.setParseDoc(strXML);
		    
            HashMap hTags     = xmlProcessor.getChildElements("INSTRUMENTTYPES");
            // All later lookups read BANK, BRANCH and DBA from this one map. If the request has no
            // NEW element, the map is null, and the first containsKey throws; the catch below then
            // reports it as exception XML.
            HashMap hTagVal   = (HashMap) hTags.get("NEW");
           
            if (hTagVal.containsKey("DBA"))
            {
                strDBA = (String) hTagVal.get("DBA");
            }
            
            // This check runs before any other query. A bank with zero currency rows gets an
            // exception reply with the message NOCURRENCY and no lookup data. A query failure
            // inside hasCurrencies surfaces as IllegalStateException and lands in the catch below
            // instead.
            if (!hasCurrencies(hTagVal)){
                return xmlProcessor.generateExceptionXML(new Exception("NOCURRENCY"));
            }
            strInstrumentTypes=getInstrumentTypes(hTagVal);
            strBankTypes=getBankTypes(hTagVal);
    
            // The super-access section is built from the instrument-type XML, so
            // getInstrumentTypes must run first. With no DBA tag, strDBA stays empty and no
            // instrument-type query runs.
            strSuperAccess=masterXmlProcessor.generateSuperAccessXML(strInstrumentTypes,strDBA);
            strCurrencies=getCurrencies(hTagVal);
            strGeneralLedgers=getGeneralLedgers(hTagVal);
            strShortDesc=getShortDescConstraints();
            strBankParams=getBankParameters(hTagVal);
            
            // Called only after every fragment has been built with the same processor.
            xmlProcessor.setDatamateDoc();
                
            // Set our transaction name, and populate the results to the XML Processor

            xmlProcessor.setTransaction("INSTRUMENTTYPES");
            rsRemitDialogs = null;
            // A helper that failed contributes an empty string here rather than aborting the whole
            // reply.
            return xmlProcessor.fetchXML(new String[] {strSuperAccess,
                                                        strCurrencies,
                                                        strGeneralLedgers,
                                                        strShortDesc,
                                                        strBankParams,
                                                        strBankTypes
                                                        });
        }
        catch (Exception eEventThrown1)
        {
            eEventThrown1.printStackTrace();
            return xmlProcessor.generateExceptionXML(eEventThrown1);
        }
        finally
        {
            // Clears the per-call state on every exit from the second try, success or failure, so
            // the next call starts by rebuilding the bean reference and the processors.
            dataCtlrHome = null;
            dataCtlr = null;
            xmlProcessor = null;
            masterXmlProcessor=null;
        }
    } //public String getParameters(String strXML)
    
    /**
     * Applies one insert, modify or delete to INSTRUMENTTYPES. It gets the bean, parses strXML and
     * copies each recognised tag of the NEW element into a fresh InstrumentType, converting
     * numeric tags and Y/N flags along the way. The OPERATION tag, compared case-insensitively,
     * picks the persistence call. Success returns an empty string. A DMEjbException comes back as
     * exception XML with its own detail, while any other exception, such as a malformed number,
     * becomes a generic FAIL reply.
     */
    public String setParameters(String strXML) throws Exception 
    {
        // Local Variables
        String     strTable              = "";
        String     strOperation = "";
        HashMap hTags         = null,
               hTagVal       = null,
                hPK           = null;

        // Create the XML Processor & mXML Processor
        
        xmlProcessor = new XMLProcessor();
        masterXmlProcessor=new MasterXMLProcessor();
            
         try
         {
             //Create the DataCtlr Home Interface
             dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");

             // Get the EJB Instance
            dataCtlr = dataCtlrHome.create();
         }
         catch(Exception eEventThrown3)
         {
               return xmlProcessor.generateExceptionXML(eEventThrown3);
        }
            
        try
        {
            xmlProcessor.setParseDoc(strXML);
                
            hTags = xmlProcessor.getChildElements("INSTRUMENTTYPES");
            hTagVal = (HashMap) hTags.get("NEW");
                
            //Operation has to be in one of the following cases.
            //		1)INSERT				2)DELETE		3)MODIFY
                
            //Get the Operation Information first.
            strOperation = (String) hTagVal.get("OPERATION");
                
                
            // Add the Table Information
            hPK = new HashMap();
            
            // strTable also serves as the table name placed in the error codes raised below.
            hPK.put("TABLE",strTable="INSTRUMENTTYPES");
            hTagVal.put("TABLE",strTable="INSTRUMENTTYPES" );
            
            InstrumentType insTypePO = new InstrumentType();
            insTypePO.setBank((String)hTagVal.get("BANK"));
            insTypePO.setContraAssetAcctNo((String)hTagVal.get("CAACCOUNTNO"));
            insTypePO.setContraAssetBank((String)hTagVal.get("CABANK"));
            insTypePO.setContraAssetBranch((String)hTagVal.get("CABRANCH"));
            insTypePO.setContraAssetModule((String)hTagVal.get("CAMODULE"));
            insTypePO.setContraAssetScheme((String)hTagVal.get("CASCHEME"));
            // A numeric column is set only when its tag is present and non-blank; otherwise the
            // setter is skipped and the object keeps its own default. A value such as "12a" makes
            // Long.parseLong throw NumberFormatException, which ends the whole call with FAIL.
            if( (String)hTagVal.get("CONTRAGLASSETHEADISN")!=null && 
                 !(((String)hTagVal.get("CONTRAGLASSETHEADISN")).trim()).equals("") ){
                    insTypePO.setContraGlAssetHeadIsn( Long.parseLong((String)hTagVal.get("CONTRAGLASSETHEADISN")) );
            }
            if( (String)hTagVal.get("CONTRAGLLIABILITYHEAD")!=null && 
                 !(((String)hTagVal.get("CONTRAGLLIABILITYHEAD")).trim()).equals("") ){
                    insTypePO.setContraGlLiabilityHead( Long.parseLong((String)hTagVal.get("CONTRAGLLIABILITYHEAD")) );
            }
            insTypePO.setContraLiabilityBank((String)hTagVal.get("CLBANK"));
            insTypePO.setContraLiabilityBranch((String)hTagVal.get("CLBRANCH"));
            insTypePO.setContraLiabilityAcctNo((String)hTagVal.get("CLACCOUNTNO"));
            insTypePO.setContraLiabilityModule((String)hTagVal.get("CLMODULE"));
            insTypePO.setContraLiabilityScheme((String)hTagVal.get("CLSCHEME"));
            insTypePO.setCreditGlAcctNo((String)hTagVal.get("CRGLACCOUNTNO"));
            insTypePO.setCreditGlBank((String)hTagVal.get("CRGLBANK"));
            insTypePO.setCreditGlBranch((String)hTagVal.get("CRGLBRANCH"));
            if( (String)hTagVal.get("CREDITGLISN")!=null && 
                 !(((String)hTagVal.get("CREDITGLISN")).trim()).equals("") ){
                    insTypePO.setCreditGlIsn( Long.parseLong((String)hTagVal.get("CREDITGLISN")) );
            }
            insTypePO.setCreditGlModule((String)hTagVal.get("CRGLMODULE"));
            insTypePO.setCreditGlScheme((String)hTagVal.get("CRGLSCHEME"));
            insTypePO.setCurrencyCode((String)hTagVal.get("CURRENCYCODE"));
            if( (String)hTagVal.get("DEBITGL")!=null && 
                 !(((String)hTagVal.get("DEBITGL")).trim()).equals("") ){
                    insTypePO.setDebitGl( Long.parseLong((String)hTagVal.get("DEBITGL")) );
            }
            insTypePO.setDebitGlAcctNo((String)hTagVal.get("DRGLACCOUNTNO"));
            insTypePO.setDebitGlBank((String)hTagVal.get("DRGLBANK"));
            insTypePO.setDebitGlBranch((String)hTagVal.get("DRGLBRANCH"));
            insTypePO.setDebitGlModule((String)hTagVal.get("DRGLMODULE"));
            insTypePO.setDebitGlScheme((String)hTagVal.get("DRGLSCHEME"));
            insTypePO.setDesc((String)hTagVal.get("DESCRIPTION"));
            insTypePO.setExadvGlAcct((String)hTagVal.get("EXADVGLACCT"));
            insTypePO.setExadvGlBank((String)hTagVal.get("EXADVGLBANK"));
            insTypePO.setExadvGlBranch((String)hTagVal.get("EXADVGLBRANCH"));
            if( (String)hTagVal.get("EXADVGLISN")!=null && 
                 !(((String)hTagVal.get("EXADVGLISN")).trim()).equals("") ){
                    insTypePO.setExadvGlIsn( Long.parseLong((String)hTagVal.get("EXADVGLISN")) );
            }
            insTypePO.setExadvGlModule((String)hTagVal.get("EXADVGLMODULE"));
            insTypePO.setExadvGlScheme((String)hTagVal.get("EXADVGLSCHEME"));
            insTypePO.setExchangeRateAsPer((String)hTagVal.get("EXCHANGERATEASPER"));
            insTypePO.setInstrumentAcctNo((String)hTagVal.get("INSTRACCOUNTNO"));
            insTypePO.setInstrumentBank((String)hTagVal.get("INSTRBANK"));
            insTypePO.setInstrumentBranch((String)hTagVal.get("INSTRBRANCH"));
            insTypePO.setInstrumentCode((String)hTagVal.get("INSTRUMENTCODE"));
            if( (String)hTagVal.get("INSTRMNTGLISN")!=null && 
                 !(((String)hTagVal.get("INSTRMNTGLISN")).trim()).equals("") ){
                    insTypePO.setInstrumentGlIsn( Long.parseLong((String)hTagVal.get("INSTRMNTGLISN")) );
            }
            insTypePO.setInstrumentModule((String)hTagVal.get("INSTRMODULE"));
            insTypePO.setInstrumentOfType((String)hTagVal.get("INSTRUMENTOFTYPE"));
            insTypePO.setInstrumentScheme((String)hTagVal.get("INSTRSCHEME")); 
            // Flags are stored as booleans through isFlagOn, so only Y or y counts as true, and a
            // missing tag or N gives false. Each flag setter is followed by forceUpdate naming the
            // same property; keep that pairing when adding a flag.
            insTypePO.setIsCashPayAllowed( isFlagOn((String)hTagVal.get("CAHPAYALLOWED")) );
            insTypePO.forceUpdate("isCashPayAllowed");
            insTypePO.setIsCashReceiptsAllowed( isFlagOn((String)hTagVal.get("CSHRCPTSALLOWED")) );
            insTypePO.forceUpdate("isCashReceiptsAllowed");
            insTypePO.setIsClearingDebitAllowed( isFlagOn((String)hTagVal.get("CLRNGDBTALLOWED")) );
            insTypePO.forceUpdate("isClearingDebitAllowed");
            insTypePO.setIsClearingGcrdAllowed( isFlagOn((String)hTagVal.get("CLRNGCRDALLOWED")) );
            insTypePO.forceUpdate("isClearingGcrdAllowed");
            insTypePO.setIsDenomRequired( isFlagOn((String)hTagVal.get("DENOMREQUIRED")) );
            insTypePO.forceUpdate("isDenomRequired");
            insTypePO.setIsForeignCurrencyAllowed( isFlagOn((String)hTagVal.get("FRGNCURRALLOWED")) );
            insTypePO.forceUpdate("isForeignCurrencyAllowed");
            insTypePO.setIsInstrumentInventory( isFlagOn((String)hTagVal.get("INSTRUMENTINVENTORY")) );
            insTypePO.forceUpdate("isInstrumentInventory");
            insTypePO.setIsInstrumentPrinting( isFlagOn((String)hTagVal.get("INSTRMNTPRINTING")) );
            insTypePO.forceUpdate("isInstrumentPrinting");
            insTypePO.setIsInwardRemitAllowed( isFlagOn((String)hTagVal.get("IWREMITALLOWED")) );
            insTypePO.forceUpdate("isInwardRemitAllowed");
            insTypePO.setIsOutwardRemitAllowed( isFlagOn((String)hTagVal.get("OWREMITALLOWED")) );
            insTypePO.forceUpdate("isOutwardRemitAllowed");
            insTypePO.setIsPassContract( isFlagOn((String)hTagVal.get("PASSCONTRA")) );
            insTypePO.forceUpdate("isPassContract");
            insTypePO.setIsPaymentBeforeRcptdradv( isFlagOn((String)hTagVal.get("PMTBFRRCPTDRADV")) );
            insTypePO.forceUpdate("isPaymentBeforeRcptdradv");
            insTypePO.setIsReminderToIssuingBankDraftsPaid( isFlagOn((String)hTagVal.get("RMNDRISNGBNKDRPD")) );
            insTypePO.forceUpdate("isReminderToIssuingBankDraftsPaid");
            insTypePO.setIsRevalidationAllowed( isFlagOn((String)hTagVal.get("RVLDTNALLOWED")) );
            insTypePO.forceUpdate("isRevalidationAllowed");
            insTypePO.setIsTransferCreditAllowed( isFlagOn((String)hTagVal.get("TRNSFRCRALLOWED")) );
            insTypePO.forceUpdate("isTransferCreditAllowed");
            insTypePO.setIsTransferDebitAllowed( isFlagOn((String)hTagVal.get("TRNSFRDBTALLOWED")) );
            insTypePO.forceUpdate("isTransferDebitAllowed");
            insTypePO.setIsValueDatingAllowed( isFlagOn((String)hTagVal.get("VALUEDATINGALLOWED")) );
            insTypePO.forceUpdate("isValueDatingAllowed");
            if( (String)hTagVal.get("MAXAMTPERINSTRMNT")!=null && 
                 !(((String)hTagVal.get("MAXAMTPERINSTRMNT")).trim()).equals("") ){
                    // Amounts are parsed as doubles, so "2500.75" becomes 2500.75, while a blank
                    // or absent tag leaves the amount unset.
                    insTypePO.setMaxAmountPerInstrument( Double.parseDouble((String)hTagVal.get("MAXAMTPERINSTRMNT")) );
            }
            if( (String)hTagVal.get("MINAMTFRISNGDRADV")!=null && 
                 !(((String)hTagVal.get("MINAMTFRISNGDRADV")).trim()).equals("") ){
                    insTypePO.setMinAmountForIssuingDrawingAdvice( Double.parseDouble((String)hTagVal.get("MINAMTFRISNGDRADV")) );
            }
            insTypePO.setPrefix((String)hTagVal.get("PREFIX"));
            if( (String)hTagVal.get("SERIALNO")!=null && 
                 !(((String)hTagVal.get("SERIALNO")).trim()).equals("") ){
                    insTypePO.setSerialNo( Long.parseLong((String)hTagVal.get("SERIALNO")) );
            }
            insTypePO.setSerialNoBranchWise((String)hTagVal.get("SRLNOBRNCHWISE"));
            insTypePO.setShortDesc((String)hTagVal.get("SHORTDESCRIPTION"));
            if( (String)hTagVal.get("STALEPERIOD")!=null && 
                 !(((String)hTagVal.get("STALEPERIOD")).trim()).equals("") ){
                    // The stale period is an int, so a value beyond the Integer range fails
                    // parsing just as a non-numeric one does.
                    insTypePO.setStalePeriod( Integer.parseInt((String)hTagVal.get("STALEPERIOD")) );
            }
            insTypePO.setSuffix((String)hTagVal.get("SUFFIX"));
            
            // A value matching none of INSERT, MODIFY or DELETE falls through every branch, and
            // the call still returns an empty string without touching the database.
            if(strOperation.equalsIgnoreCase("INSERT"))
            {
                //Remove the control entries from the tag values before inserting.
                hTagVal.remove("OPERATION");
                hTagVal.remove("DBA");
                    // Control tags are stripped from the map, but the insert is driven by
                    // insTypePO, which was already filled above.
                    hTagVal.remove("BRANCH");
                try {
                    // A SQLException is rethrown as DMEjbException with code error.ins.table and
                    // the table name, so the outer catch returns its detail instead of FAIL.
                    getIDataMgr().insertPO(insTypePO);
                    insTypePO = null; 
                    insTypePO = null;
                }catch( SQLException se) {
                    Object[] args = {strTable};
                    ExCode exCode = new ExCode("error.ins.table", args);
                    throw new DMEjbException(exCode, se);
                }
            }
            else if(strOperation.equalsIgnoreCase("MODIFY"))
            {
                hTagVal.remove("OPERATION");
                hTagVal.remove("DBA");
                hTagVal.remove("BRANCH");
                hPK.put("BANK",(String)hTagVal.get("BANK"));
                hPK.put("INSTRUMENTCODE",(String)hTagVal.get("INSTRUMENTCODE"));
                // match the record to update by bank and instrument code
                QueryByExample oPkg = new QueryByExample();
                // The ternary loads the InstrumentType class only while the static cache is empty
                // and stores the result, so later calls reuse it. The example object returned by
                // makeExamplePO gets only bank and instrument code, and updatePO receives oPkg
                // rather than the example itself.
                InstrumentType example = (InstrumentType) oPkg.makeExamplePO(instrumentTypeClass != null ? instrumentTypeClass : (instrumentTypeClass = loadClass("dm.persist.remit.InstrumentType")));
                example.setBank(insTypePO.getBank());
                example.setInstrumentCode(insTypePO.getInstrumentCode());                
                try {
                    // insTypePO supplies the column values; a SQLException maps to error.upd.table
                    // with the table name.
                    getIDataMgr().updatePO(insTypePO, oPkg);
                    oPkg = null;
                    example = null;
                    insTypePO = null;                 
                }catch( SQLException se) {
                    Object[] args = {strTable};
                    ExCode exCode = new ExCode("error.upd.table", args);
                    throw new DMEjbException(exCode, se);
                }                
            }
            else if(strOperation.equalsIgnoreCase("DELETE"))
            {
                // The delete keys come from the same BANK and INSTRUMENTCODE tags. Unlike INSERT
                // and MODIFY, this branch leaves the control tags in hTagVal.
                hPK.put("BANK",(String)hTagVal.get("BANK"));
                hPK.put("INSTRUMENTCODE",(String)hTagVal.get("INSTRUMENTCODE"));
                QueryByExample delPo = new QueryByExample();
                InstrumentType example = (InstrumentType) delPo.makeExamplePO(instrumentTypeClass != null ? instrumentTypeClass : (instrumentTypeClass = loadClass("dm.persist.remit.InstrumentType")));//PK
                example.setBank(insTypePO.getBank());
                example.setInstrumentCode(insTypePO.getInstrumentCode());
                try {
                    // deletePO receives only delPo, whose example carries the bank and instrument
                    // code copied just above; a SQLException maps to error.del.table.
                    getIDataMgr().deletePO(delPo);
                    example = null;
                    insTypePO = null;
                }catch( SQLException se) {
                    Object[] args = {strTable};
                    ExCode exCode = new ExCode("error.del.table", args);
                    throw new DMEjbException(exCode, se);
                }   
            }
                
            hTagVal  = null;
            hPK      = null;
            hTags = null;    
            return "";
        }
        catch(Exception eEventThrown){
            eEventThrown.printStackTrace();
            // Only DMEjbException, raised by the three persistence branches, keeps its own detail
            // in the reply. Every other failure is reduced to the fixed message FAIL.
            if (eEventThrown instanceof DMEjbException) {
                return xmlProcessor.generateExceptionXML(eEventThrown);
            }
            return xmlProcessor.generateExceptionXML(new Exception("FAIL"));
        }
        finally
        {
            dataCtlrHome = null;
            dataCtlr = null;
            xmlProcessor = null;
            masterXmlProcessor=null;
        }
    } //public String setParameters(String strXML)
    
     /**
      * Lists instrument types for the request's bank as XML under INSTRUMENTTYPES. The DBA tag,
      * compared case-insensitively, must be DBA or SUPER for a query to run, and both values issue
      * the same bank filter. For any other value no query runs and the row set stays null.
      * Exceptions are printed and swallowed, so the caller receives whatever string was built.
      */
     private String getInstrumentTypes(HashMap hTagVal){           
            RowSet rsInstrumentTypes=null;
            String strInstrument="";
            String strBank="";
            String strBranch="";
            String strInstruType="";
            String strNoDataFoundException = "";
            String strSQLQuery="";
            String strDBA="";
            try{
                if (hTagVal.containsKey("BANK"))
                {
                    strBank = (String) hTagVal.get("BANK");
                }
                if (hTagVal.containsKey("BRANCH"))
                {
                    strBranch = (String) hTagVal.get("BRANCH");
                }
                if (hTagVal.containsKey("DBA"))
                {
                    strDBA = (String) hTagVal.get("DBA");
                }
                           
                if(strDBA.equalsIgnoreCase("DBA"))
                {
                    strSQLQuery = "SELECT * FROM INSTRUMENTTYPES  WHERE BANK='" + escapeSqlLiteral(strBank) + "'";
                    rsInstrumentTypes = dataCtlr.getRowSet(strSQLQuery);
                }
                else if(strDBA.equalsIgnoreCase("SUPER"))
                {
                    strSQLQuery = "SELECT * FROM INSTRUMENTTYPES WHERE BANK='" + escapeSqlLiteral(strBank) + "'";
                    rsInstrumentTypes = dataCtlr.getRowSet(strSQLQuery);
                }
                strInstrument=xmlProcessor.buildResultSet(rsInstrumentTypes,"INSTRUMENTTYPES");
                // The row set is closed only after its contents have been turned into XML.
                rsInstrumentTypes.close();
                rsInstrumentTypes = null;  
            }catch(Exception e){
                e.printStackTrace();
            }
            return strInstrument;
        } //getInstrumentTypes
           
            
        /**
       * Retrieves bankType from BankParameters table
         * @param hTagVal The HashMap for Bank , branch info
         * @return The XML Formatted rowset
       */
        private String getBankTypes(HashMap hTagVal){ 
                RowSet rsBankTypes=null;
                String strBank = "";
                String strBranch = "";
                String strBankT="";
                String strNoDataFoundException = "";
                String strSQLQuery = "";
                
                try{
                    if (hTagVal.containsKey("BANK")){
                        strBank = (String) hTagVal.get("BANK");
                    }
                    if (hTagVal.containsKey("BRANCH")){
                        strBranch = (String) hTagVal.get("BRANCH");
                    }
                    // DISTINCT collapses repeated bank types, so several BankParameters rows for a
                    // bank with the same BankType yield one row. Only the bank filters the rows.
                    strSQLQuery = "select Distinct BankType from "
                                    +"BankParameters "
                                    +"where BANK='" + escapeSqlLiteral(strBank) + "'";
                    // The query text is echoed to standard output on every call.
                    System.out.println("strQuery:=="+strSQLQuery);                            
                    rsBankTypes = dataCtlr.getRowSet(strSQLQuery);
                    // The result is wrapped under BANKPARAMETERSS, a tag distinct from the
                    // BANKPARAMETERS tag that getBankParameters uses on the same table.
                    strBankT = xmlProcessor.buildResultSet(rsBankTypes,"BANKPARAMETERSS");
                    rsBankTypes.close();
                    rsBankTypes = null;   
                }catch(Exception e){
                    e.printStackTrace();
                }
            return strBankT;            
        } //getBankTypes
            
       /**
      * Retrieves Currencies from Currencies table
        * @param hTagVal The HashMap for Bank , branch info
        * @return The XML Formatted rowset
      */
       private String getCurrencies(HashMap hTagVal){ 
            RowSet rsCurrencies=null;
            String strBank = "";
            String strBranch = "";
            String strCurrencies="";
            String strNoDataFoundException = "";
            String strSQLQuery="";
            
            try{
                if (hTagVal.containsKey("BANK")){
                    strBank = (String) hTagVal.get("BANK");
                }
                
                // Currencies are filtered by bank only. A request without BANK compares against an
                // empty bank value, because strBank keeps its empty default.
                strSQLQuery = "select CURRENCYCODE, DESCRIPTION from Currencies " 
                                +" where Bank='" + escapeSqlLiteral(strBank) + "'";
                rsCurrencies = dataCtlr.getRowSet(strSQLQuery);
                strCurrencies = xmlProcessor.buildResultSet(rsCurrencies,"CURRENCIES");
                rsCurrencies.close();
                rsCurrencies = null;   
            }catch(Exception e){
                e.printStackTrace();
            }
            return strCurrencies;
        } //getCurencies
             
        /**
         * Returns general-ledger accounts for the request's bank and branch as XML under
         * GENERALLEDGER. Only modules that MODULETYPES marks with product type OT for the same
         * bank are included. An absent BRANCH compares against an empty branch value. Failures are
         * printed and swallowed.
         */
        private String getGeneralLedgers(HashMap hTagVal){ 
                RowSet rsGeneralLedgers=null;
                String strBank = "";
                String strBranch = "";
                String strGeneralLedgers="";
                String strNoDataFoundException = "";
                String strSQLQuery="";
                
                try{
                    if (hTagVal.containsKey("BANK")){
                        strBank = (String) hTagVal.get("BANK");
                    }
                    if (hTagVal.containsKey("BRANCH")){
                        strBranch = (String) hTagVal.get("BRANCH");
                    }
                    // The bank value appears twice, escaped both times: once to filter the ledger
                    // rows and once inside the module subquery.
                    strSQLQuery = "select module,scheme,accountno,accountisn,description "
                            +"from generalledger "
                            +"where BANK='" + escapeSqlLiteral(strBank) + "' "
                            +"and Branch='" + escapeSqlLiteral(strBranch) + "' "
                            +"and MODULE in(Select Module from "
                            +"MODULETYPES where BANK='"+escapeSqlLiteral(strBank)+"'"
                            +" and PRODUCTTYPE='OT')";
                    rsGeneralLedgers = dataCtlr.getRowSet(strSQLQuery);
                    strGeneralLedgers = xmlProcessor.buildResultSet(rsGeneralLedgers,
                                                                    "GENERALLEDGER");
                    rsGeneralLedgers.close();
                    rsGeneralLedgers = null;   
                }catch(Exception e){
                    e.printStackTrace();
                }
                return strGeneralLedgers;
        }   //getGeneralLedgers       
        
        /**
         * Retrieves the short description constraints for instrument types
         * @return XML String  
         */
          
        private String getShortDescConstraints(){
            RowSet rsShortDesc=null;
            String strShort="";
            String strSQLQuery = "";
            try{
                // The query is fixed text with no request values, so it returns the same
                // SHORTDESCRIPTION constraints whichever bank is asked for.
                strSQLQuery= "select SHORTDESC, LONGDESC from RANGECONSTRAINTS  where COLUMNNAME='SHORTDESCRIPTION' and TABLENAME='INSTRUMENTTYPES'";
                rsShortDesc = dataCtlr.getRowSet(strSQLQuery);
                strShort = xmlProcessor.buildResultSet(rsShortDesc,"RANGECONSTRAINTS");
                rsShortDesc.close();
                rsShortDesc = null;  
            }catch(Exception e){
                e.printStackTrace();
            }
            return strShort;
        }   //getShortDescConstraints  
  
        /**
         * Returns the bank's BaseCurrency and MultiCurrency settings as XML under BANKPARAMETERS,
         * filtered by bank only. Failures are printed and swallowed.
         */
        private String getBankParameters(HashMap hTagVal){ 
            RowSet rsBankParams=null;
            String strBank = "";
            String strBranch = "";
            String strBankP="";
            String strNoDataFoundException = "";
            String strSQLQuery = "";
            
            try{
                if (hTagVal.containsKey("BANK")){
                    strBank = (String) hTagVal.get("BANK");
                }
                if (hTagVal.containsKey("BRANCH")){
                    strBranch = (String) hTagVal.get("BRANCH");
                }
                strSQLQuery = "select BaseCurrency,MultiCurrency from "
                                +"BankParameters "
                                +"where BANK='" + escapeSqlLiteral(strBank) + "'";
                                
                rsBankParams = dataCtlr.getRowSet(strSQLQuery);
                strBankP = xmlProcessor.buildResultSet(rsBankParams,"BANKPARAMETERS");
                rsBankParams.close();
                rsBankParams = null;  
            }catch(Exception e){
                e.printStackTrace();
            }
            return strBankP;
       
        }   //getBankParameters    
       /**
        * Counts the bank's currency rows and reports whether there is at least one. Unlike the XML
        * helpers, a failure is rethrown as IllegalStateException, so getParameters stops with an
        * exception reply instead of going on without knowing whether currencies exist.
        */
       private boolean hasCurrencies(HashMap hTagVal){         
            String strSQLQuery="";
            RowSet rsCurrency=null;
            boolean flag=false;
            String strBank="";
            String strBranch="";
            long l=0;
            if (hTagVal.containsKey("BANK")){
                strBank = (String) hTagVal.get("BANK");
            }
            if (hTagVal.containsKey("BRANCH")){
                strBranch = (String) hTagVal.get("BRANCH");
            }
            try{
                // COUNT(CURRENCYCODE) skips rows whose code is null. The aggregate always yields
                // one row, so a single next() positions on it, and the value is read through the
                // alias CT.
                strSQLQuery = "Select count(CURRENCYCODE) as ct from currencies"
                                +" where Bank='" + escapeSqlLiteral(strBank) + "'";
                rsCurrency = dataCtlr.getRowSet(strSQLQuery);
                rsCurrency.next();
                l=rsCurrency.getLong("CT");
                rsCurrency.close();
                rsCurrency = null;  
            }catch(Exception e){
                e.printStackTrace();
                throw new IllegalStateException(e.getMessage(), e);
            }
            if(l==0){
                return false;
            }else{
                return true;
            }
       
        }
       /**
        * Maps a Y/N tag to a boolean. "Y" and "y" give true; "N", any other text and null give
        * false, since equalsIgnoreCase on the literal accepts a null argument.
        */
       private boolean isFlagOn(String s){
             boolean flag=false;
             if("Y".equalsIgnoreCase(s)){
                 flag=true;
             }
             return flag;
        }

       // Doubles single quotes so a value can be placed inside a quoted SQL literal
       private static String escapeSqlLiteral(String value){
             // A null value passes through unchanged rather than throwing.
             if(value == null){
                 return null;
             }
             // For example, O'Neil becomes O''Neil, which fits between the quotes of the SQL
             // literals built above.
             return value.replace("'", "''");
        }
    
     /**
      * Resolves a class by its fully qualified name with Class.forName. A missing class is
      * rethrown as NoClassDefFoundError, which is an Error rather than an Exception, so it escapes
      * the catch (Exception) blocks in setParameters.
      */
     public static Class loadClass(String class_str) {
            try {
                return Class.forName(class_str);
            } 
            catch (ClassNotFoundException e) {
                        throw new NoClassDefFoundError(e.getMessage());
            }
        }
} // Class
