/*
 * Maintains scheme interest-rate master rows for the SCHDEFINTRATES screen, driven by an XML
 * document whose SCHDEFINTRATES element holds a NEW child of field values. setParameters turns
 * those values into a SchemeInterestRates object and, depending on OPERATION, inserts, updates or
 * deletes it through a remote IDataMgr bean fetched by getDataMgr; it returns exception XML on
 * failure and an empty string otherwise. getParameters checks master access for the bank, runs a
 * series of queries through the DataCtlr bean that the constructor creates, and joins five XML
 * fragments through fetchXML. Each public method creates its own XMLProcessor at the start, so the
 * xmlProcessor field carries nothing from one call to the next.
 */
package dm.ejb.mmaint;

import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.SchemeInterestRates;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.ejb.CreateException;
import javax.sql.RowSet;

public class SchDefIntRates extends Master {

    private DataCtlr dataCtlr;
    private DataCtlrHome dataCtlrHome;
    private XMLProcessor xmlProcessor;
    private MasterXMLProcessor masterXmlProcessor;
    /**
     * Lazily filled class handle used to build QueryByExample example objects for MODIFY and
     * DELETE; it is static, so the first call to classForName fills it for every instance.
     */
    public static Class schemeInterestRatesClass = null;

    /**
     * Looks up the DataCtlr home and creates the bean; any failure becomes a DMEjbException coded
     * no.data.ctrl, so an instance never exists without a data controller.
     */
    public  SchDefIntRates()
    {
        try
        {
            dataCtlrHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
            dataCtlr=dataCtlrHome.create();
            masterXmlProcessor = new MasterXMLProcessor();
        }
        catch(Exception e)
        {
            throw new DMEjbException(new ExCode("no.data.ctrl"), e);
        }


    }

    public String setParameters(String parseDoc) throws Exception{
        xmlProcessor = new XMLProcessor();
        xmlProcessor.setDatamateDoc();//if doc to be framed
        xmlProcessor.setTransaction("SCHDEFINTRATES");
        xmlProcessor.setParseDoc(parseDoc);
        String operation="";
        String effDate="";
        SchemeInterestRates schemeInterestRates =null;
        HashMap values=new HashMap();

        // Runs before the try block, so a document with no NEW element fails here as a thrown
        // exception rather than returning exception XML.
        values=(HashMap)(xmlProcessor.getChildElements("SCHDEFINTRATES")).get("NEW");
        operation=(String)values.get("OPERATION");


        HashMap ctrlValues = new HashMap();
        values.put("TABLE","SCHDEFINTRATES");
        // A single space fails the later non-blank test for SLABFACTOR, so setSlabFactor is never
        // called with a value from the input.
        values.put("SLABFACTOR"," ");
        String bank = (String)values.get("BANK");
        schemeInterestRates =new SchemeInterestRates();
        schemeInterestRates.setBank((String)values.get("BANK"));
        schemeInterestRates.setBranch((String)values.get("BRANCH"));
        schemeInterestRates.setModule((String)values.get("MODULE"));
        schemeInterestRates.setScheme((String)values.get("SCHEME"));
        schemeInterestRates.setCategory((String)values.get("CATEGORY"));
        schemeInterestRates.setInterestCode((String)values.get("INTCODE"));


        /**** formatting the date (dd/MM/yyyy input) to dd-MMM-yyyy ****/
        SimpleDateFormat sdf =  new SimpleDateFormat("dd-MMM-yyyy");
        // Defaults to the current time but is stored on the object only when EFFECTIVEDATE is
        // non-blank, and in that case it has already been rebuilt from the input below.
        java.util.Date myDate = new java.util.Date();
        String aDate =  (String)values.get("EFFECTIVEDATE");
        String delimiter = "/";
        System.out.println("#####bEFORE FORMMATING DATE "+aDate);
        if(aDate != null && aDate.length()>0)
        {
            // Splits the dd/MM/yyyy input on slashes; a missing token throws
            // NoSuchElementException and a non-numeric one NumberFormatException, both outside the
            // try, so they reach the caller.
            StringTokenizer stkDate  = new StringTokenizer(aDate,delimiter);
            int    dt = Integer.parseInt(stkDate.nextToken());
            System.out.println("#####DATE "+dt);
            int    mon = Integer.parseInt(stkDate.nextToken());
            System.out.println("#####MON  "+mon);
            int    yr = Integer.parseInt(stkDate.nextToken());
            System.out.println("#####year  "+yr);
            // The deprecated Date constructor takes years since 1900 and a zero-based month, hence
            // yr-1900 and mon-1; for example month token 1 becomes index 0, which is January. It
            // is lenient, so a day of 32 rolls into the following month.
            myDate = new java.util.Date(yr-1900,mon-1,dt);


            // Month abbreviations follow the default locale, because the formatter was built with
            // only a pattern.
            String sDate = sdf.format(myDate);
            System.out.println("#####bEFORE FORMMATING DATE "+sDate);
            if(!"".equals(sDate.trim()) )
            {
                values.put("EFFECTIVEDATE",sDate);
            }
        }

        if((String)values.get("EFFECTIVEDATE") != null && !(((String)values.get("EFFECTIVEDATE")).trim()).equals("")){
            // Stores the Date object itself; the reformatted string placed in values only serves
            // as the non-blank test.
            schemeInterestRates.setEffectiveDate(DateUtil.parseSqlDate(myDate));
        }
        schemeInterestRates.setBaseCode((String)values.get("BASECODE"));

        // Each numeric field is set only when present and non-blank. Double.parseDouble accepts
        // surrounding whitespace, but Integer.parseInt below does not, so a padded integer field
        // throws NumberFormatException before the try.
        if((String)values.get("DIFFERENTIAL") != null && !(((String)values.get("DIFFERENTIAL")).trim()).equals("")){
            schemeInterestRates.setDifferential(Double.parseDouble((String)values.get("DIFFERENTIAL")));
        }
        if((String)values.get("SLABAMOUNT") != null && !(((String)values.get("SLABAMOUNT")).trim()).equals("")){
            schemeInterestRates.setSlabAmount(Double.parseDouble((String)values.get("SLABAMOUNT")));
        }
        if((String)values.get("SLABFACTOR") != null && !(((String)values.get("SLABFACTOR")).trim()).equals("")){
            schemeInterestRates.setSlabFactor(Integer.parseInt((String)values.get("SLABFACTOR")));
        }
        if((String)values.get("MULTIPLEFACTOR") != null && !(((String)values.get("MULTIPLEFACTOR")).trim()).equals("")){
            schemeInterestRates.setMultipleFactor(Integer.parseInt((String)values.get("MULTIPLEFACTOR")));
        }
        if((String)values.get("RATESPER") != null && !(((String)values.get("RATESPER")).trim()).equals("")){
            schemeInterestRates.setRatesPer(Integer.parseInt((String)values.get("RATESPER")));
        }
        if((String)values.get("MARGINPERCAPPLCBL") != null && !(((String)values.get("MARGINPERCAPPLCBL")).trim()).equals("")){
            schemeInterestRates.setMarginPercentApplicable(Integer.parseInt((String)values.get("MARGINPERCAPPLCBL")));
        }
        if((String)values.get("MONTHSUPTO") != null && !(((String)values.get("MONTHSUPTO")).trim()).equals("")){
            schemeInterestRates.setMonthsUpto(Integer.parseInt((String)values.get("MONTHSUPTO")));
        }
        if((String)values.get("DAYSUPTO") != null && !(((String)values.get("DAYSUPTO")).trim()).equals("")){
            schemeInterestRates.setDaysUpto(Integer.parseInt((String)values.get("DAYSUPTO")));
        }

        // Any exception inside this block, including the DMEjbException wrappers around
        // SQLException, is returned as exception XML. A null OPERATION also ends here, through the
        // NullPointerException from equalsIgnoreCase; an unrecognised one falls through to the
        // empty-string return.
        try {
            if(operation.equalsIgnoreCase("INSERT"))
            {
                values.remove("OPERATION");
                values.remove("DBA");

                try{
                    getDataMgr().insertPO(schemeInterestRates);
                }catch(SQLException sqe){
                    throw new DMEjbException(new ExCode("error.ins.table",
                            new String[]{"SCHEMEDEFINITIONS"}),sqe);
                }System.out.println("##############After insert method#########");

            }
            else if(operation.equalsIgnoreCase("MODIFY"))
            {
                values.remove("OPERATION");
                values.remove("DBA");
                System.out.println("####### Before Modify Button");
                // The example object is created from exPO and given bank, branch, module, scheme,
                // interest code, slab amount and effective date. Only exPO is then passed to
                // updatePO as the match, so category and the rate fields are not part of the key,
                // and the full schemeInterestRates supplies the new values.
                QueryByExample exPO = new QueryByExample();
                SchemeInterestRates attachTo = (SchemeInterestRates)exPO.makeExamplePO((this.schemeInterestRatesClass == null) ?
                        (this.schemeInterestRatesClass = classForName("dm.persist.common.SchemeInterestRates")):this.schemeInterestRatesClass);
                attachTo.setBank(schemeInterestRates.getBank());
                attachTo.setBranch(schemeInterestRates.getBranch());
                attachTo.setModule(schemeInterestRates.getModule());
                attachTo.setScheme(schemeInterestRates.getScheme());
                attachTo.setInterestCode(schemeInterestRates.getInterestCode());
                attachTo.setSlabAmount(schemeInterestRates.getSlabAmount());
                attachTo.setEffectiveDate(schemeInterestRates.getEffectiveDate());

                try{System.out.println("####### In Modification##########");
                getDataMgr().updatePO(schemeInterestRates,exPO);
                }catch(SQLException sqe){

                    throw new DMEjbException(new ExCode("error.upd.table",
                            new String[]{"SCHDEFINTRATES"}),sqe);

                }
            }
            else if(operation.equalsIgnoreCase("DELETE"))
            {
                // delete the rows matching the key fields of the example object
                QueryByExample exPO = new QueryByExample();
                // Uses the same seven key fields as MODIFY; deletePO receives only exPO, so the
                // rate values parsed above play no part in choosing the rows.
                SchemeInterestRates attachTo = (SchemeInterestRates)exPO.makeExamplePO((this.schemeInterestRatesClass == null) ?
                        (this.schemeInterestRatesClass = classForName("dm.persist.common.SchemeInterestRates")):this.schemeInterestRatesClass);
                attachTo.setBank(schemeInterestRates.getBank());
                attachTo.setBranch(schemeInterestRates.getBranch());
                attachTo.setModule(schemeInterestRates.getModule());
                attachTo.setScheme(schemeInterestRates.getScheme());
                attachTo.setInterestCode(schemeInterestRates.getInterestCode());
                attachTo.setSlabAmount(schemeInterestRates.getSlabAmount());
                attachTo.setEffectiveDate(schemeInterestRates.getEffectiveDate());

                try{
                    getDataMgr().deletePO(exPO);
                }catch(SQLException sqe){

                    throw new DMEjbException(new ExCode("error.del.table",
                            new String[]{"SCHDEFINTRATES"}),sqe);

                }

            }

        }
        catch(Exception e) {
            // The exception XML is computed before the finally block nulls xmlProcessor, so the
            // returned string is unaffected.
            return xmlProcessor.generateExceptionXML(e);
        } finally {
            xmlProcessor = null;
        }
        return "";

    }

    /**
     * Collects, in fixed order, the access-filtered rate rows, the scheme and module list,
     * interest categories, interest codes and base rates; fetchXML receives all five fragments in
     * that order.
     */
    public String getParameters(String parseDoc) throws Exception {
        String[] strExceptionArray = new String[5];

        HashMap values=new HashMap();
        String role=null;
        String user=null;
        String bank=null;
        String branch=null;
        String query="";
        String accessQuery=null;
        String dba=null;
        String accessXML ="";

        try {
            xmlProcessor = new XMLProcessor();
            xmlProcessor.setDatamateDoc();//if doc to be framed
            xmlProcessor.setTransaction("SCHDEFINTRATES");
            xmlProcessor.setParseDoc(parseDoc);

            values=(HashMap)(xmlProcessor.getChildElements("SCHDEFINTRATES")).get("NEW");

            if(values.containsKey("BANK"))
                bank=(String)values.get("BANK");
            if(values.containsKey("BRANCH"))
                branch=(String)values.get("BRANCH");
            if(values.containsKey("DBA"))
                dba=(String)values.get("DBA");

            // valMasterAccess is inherited from Master; when it returns false, no queries run and
            // the caller gets exception XML with the message NOMASTERACCESS.
            if( !valMasterAccess(bank,"SCHDEFINTRATES")){
                return xmlProcessor.generateExceptionXML(new java.lang.Exception("NOMASTERACCESS"));
            }

            // A null bank or branch is concatenated as the text null, so the query then matches
            // the literal value null.
            query="Select * from SCHDEFINTRATES where BANK='"+escapeSql(bank)+"'"+"AND BRANCH='"+escapeSql(branch)+"'";

            RowSet rsSchRatesSet = dataCtlr.getRowSet(query);

            String strSchRatesXml = xmlProcessor.buildResultSet(rsSchRatesSet,"SCHDEFINTRATES");

            // SUPER selects MasterAccess rows with HOMODIFIABLE Y, and DBA those with N; any other
            // role leaves accessQuery null, and a null dba throws here and is returned as
            // exception XML.
            if(dba.equalsIgnoreCase("SUPER"))
                accessQuery = "Select * from MasterAccess where Bank='"+escapeSql(bank)+"' AND TableName = 'SCHDEFINTRATES' AND HOMODIFIABLE='Y'";


            if(dba.equalsIgnoreCase("DBA"))
                accessQuery = "Select * from MasterAccess where Bank='"+escapeSql(bank)+"' AND TableName = 'SCHDEFINTRATES' AND HOMODIFIABLE='N'";

            RowSet rsAccessSet = dataCtlr.getRowSet(accessQuery);
            // Combines the rate rows' XML with the matching MasterAccess rows into the first
            // fragment.
            accessXML = masterXmlProcessor.generateMasterAccessXML(strSchRatesXml,rsAccessSet);
            /**
             *To distinct the Rates Applicable
             **/
            String strReportQuery = "SELECT distinct a.FLTNGRATEAPLCBL,a.RATECODE,a.MODULE,a.SCHEME,a.name,b.description from SCHEMEDEFINITIONS a,moduletypes b where a.module=b.module and a.Bank='"+escapeSql(bank)+"' and a.Branch='"+escapeSql(branch)+"' and a.bank=b.bank "
                    +"and a.MODULE IN (SELECT MODULE FROM MODULETYPES WHERE "
                    +"BANK='"+escapeSql(bank)+"' AND PRODUCTTYPE NOT IN ('OT')) ";

            // Distinct scheme rows joined to their module types on module and bank, excluding
            // modules whose product type is OT; the result is rendered under the MODULETYPES tag.
            RowSet rsReportSet = dataCtlr.getRowSet(strReportQuery);

            String strSchemDefXml = xmlProcessor.buildResultSet(rsReportSet,"MODULETYPES");

            String strCategoryQuery = "SELECT CATEGORY,DESCRIPTION from INTERESTCATEGORY where BANK='"+escapeSql(bank)+"'";
            RowSet rsCategorySet = dataCtlr.getRowSet(strCategoryQuery);

            String strCategoryXml = xmlProcessor.buildResultSet(rsCategorySet,"INTERESTCATEGORY");

            String strIntCodeQuery = "SELECT INTERESTCODE,DESCRIPTION from INTERESTMASTER where BANK='"+escapeSql(bank)+"'";
            RowSet rsIntCodeSet = dataCtlr.getRowSet(strIntCodeQuery);

            String strIntCodeXml = xmlProcessor.buildResultSet(rsIntCodeSet,"INTERESTMASTER");

            String strIntRateQuery = "SELECT BASECODE,DESCRIPTION from BASERATEMASTER where BANK='"+escapeSql(bank)+"'";
            RowSet rsIntRateSet = dataCtlr.getRowSet(strIntRateQuery);

            String strIntRateXml = xmlProcessor.buildResultSet(rsIntRateSet,"BASERATEMASTER");

            strExceptionArray[0] = accessXML;
            strExceptionArray[1] = strSchemDefXml;
            strExceptionArray[2] = strCategoryXml;
            strExceptionArray[3] = strIntCodeXml;
            strExceptionArray[4] = strIntRateXml;

            return xmlProcessor.fetchXML(strExceptionArray);
        }catch(Exception ex) {
            return xmlProcessor.generateExceptionXML(ex);
        } finally {
            accessXML = null;
            values = null;
            role=null;
            user=null ;
            bank=null;
            branch=null ;
            query="";
            dba="";
            accessXML ="";
        }
    }
    /**
     * Builds a fresh IDataMgr on every call from the host, port and server name in DMServers. A
     * RemoteException is wrapped as remote.call.failed and a CreateException as no.data.ctrl; each
     * setParameters operation calls it once.
     */
    private IDataMgr getDataMgr() {

        IDataMgr iDataMgr = null;

        try {
            IDataMgrHome iDataMgrHome = (IDataMgrHome)new EJBHomeCache().getHome(
                    "dm.bean.common.IDataMgrHome","IDataMgr",
                    DMServers.SERVERIP,
                    DMServers.PORTNO,
                    DMServers.SERVERNAME);
            iDataMgr = iDataMgrHome.create();
        }
        catch(RemoteException remExcep) {
            throw new DMEjbException(
                    new ExCode("remote.call.failed"),remExcep
            );
        }
        catch(CreateException cExcep) {
            throw new DMEjbException(
                    new ExCode("no.data.ctrl"),cExcep);
        }

        return iDataMgr;
    }
    /**
     * Doubles every single quote so that the value stays inside the quoted SQL literal, for
     * example a'b becomes a''b; null is returned unchanged.
     */
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }
    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so that it can be
     * called inside the conditional expressions above without a throws clause.
     */
    public static Class classForName(String pClass){
        try{
            return Class.forName(pClass);
        }catch(ClassNotFoundException cnfe){throw new NoClassDefFoundError(cnfe.getMessage());}
    }
}
