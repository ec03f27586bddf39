/*
 * Serves a branch-parameters maintenance screen through XML strings. getParameters parses a
 * request and stops with an error code unless the bank and branch have ledger accounts, the bank
 * has currencies and valMasterAccess passes. It then runs a series of lookups (branch parameters,
 * master-access rows, countries, states, bank parameters, ledger accounts, currencies, users,
 * master bank and branch lists, plus batch numbers for non-SUPER callers) and merges the fragments
 * into one response. setParameters copies the request fields into a BranchParam object and inserts
 * or updates it through getIDataMgr. Both public methods first create the dataCtlr bean and the
 * XML processors held in instance fields, which every private helper then uses, and they clear
 * those fields in finally; helpers print and swallow their own exceptions, so a failed query
 * becomes an empty fragment or a false result rather than an error.
 */
package dm.ejb.mmaint;

import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.BranchParam;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Relies on getIDataMgr, valMasterAccess and toDateString, none of which is declared here, so they
 * come from Master or above. Because each request's bean and processors live in instance fields,
 * one instance handles one request at a time: a second call on the same instance would overwrite
 * those fields, and its finally block would null them.
 */
public class BranchParameters extends Master
{
     /**
      * Bean handle that every private query helper uses. It is only set between the setup block at
      * the start of getParameters or setParameters and that method's finally block, so the helpers
      * must only run inside one of those calls.
      */
     private dm.ejb.common.DataCtlr dataCtlr;     
     /**
      * Home looked up in EJBHomeCache under the name DataCtlr; it is kept only long enough to
      * create dataCtlr.
      */
     private dm.ejb.common.DataCtlrHome dataCtlrHome;
     
     /**
      * Same lifetime as dataCtlr: created per call and nulled in finally, so every call builds
      * fresh processors.
      */
     private XMLProcessor xmlProcessor;
     /**
      * Used in getParameters to turn the branch-parameter XML and the MasterAccess row set into
      * the master-access fragment.
      */
     private MasterXMLProcessor masterXmlProcessor;

    /**
     * Returns either one merged XML document or an exception XML document. The request must hold a
     * BRANCHPARAMETERS element whose NEW child map supplies BANK, BRANCH and DBA. Failures come
     * back as exception messages: NOGLDEFINED, NOCURRENCY, NOMASTERACCESS and, for non-SUPER
     * callers whose branch has no BranchParameters row, NOBRANCHPARA.
     */
    public String getParameters(String strBuff)throws Exception
    {
        RowSet rset=null;
        String bankVal="", branchVal="";
        String dbaVal="";        

        int recordCount=0;
        String resXml="";

        HashMap hmpXml;
        String strQuery="";
        
        // Setup sits in its own try so that a failure to find or create the DataCtlr bean is
        // reported as exception XML before any parsing starts. The processor is created first so
        // that this catch has something to format the error with.
        try
        {
            xmlProcessor = new XMLProcessor();
            dataCtlrHome = (dm.ejb.common.DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
            dataCtlr = dataCtlrHome.create();
             
            xmlProcessor = new XMLProcessor();
            masterXmlProcessor = new MasterXMLProcessor();
        }
        catch(Exception e)
        {
            return xmlProcessor.generateExceptionXML(e);
        }
        
        try
        {
            // Parses the whole request. A request without a NEW entry under BRANCHPARAMETERS
            // leaves hmpXml null, so the containsKey call below throws and the outer catch returns
            // exception XML.
            xmlProcessor.setParseDoc(strBuff);
            hmpXml=xmlProcessor.getChildElements("BRANCHPARAMETERS");
            hmpXml=(HashMap)hmpXml.get("NEW");
            
            // BANK and DBA stay empty strings when absent, which keeps the equalsIgnoreCase tests
            // below free of null.
            if(hmpXml.containsKey("BANK"))
                bankVal=(String)hmpXml.get("BANK");
            
            if(hmpXml.containsKey("DBA"))
                dbaVal=(String)hmpXml.get("DBA");
            
            // The checks run in this order, and the first failure decides the code: a bank with
            // neither ledger accounts nor currencies reports NOGLDEFINED. Because the helpers also
            // return false when their query throws, a database error here is reported as
            // NOGLDEFINED or NOCURRENCY.
            if(hasGeneralLedger(hmpXml)==false)//Check if general ledger exists
                return xmlProcessor.generateExceptionXML(new Exception("NOGLDEFINED"));
                
            if(hasCurrencies(hmpXml)==false)//Check if any currency is defined
                return xmlProcessor.generateExceptionXML(new Exception("NOCURRENCY"));
                 
              
            // valMasterAccess receives the bank and this table name. A false result stops the
            // request before any lookup data is fetched.
            if(valMasterAccess(bankVal,"BRANCHPARAMETERS")==false)
                return xmlProcessor.generateExceptionXML(new Exception("NOMASTERACCESS"));
                        
            // Built before the MasterAccess query because generateMasterAccessXML takes it as
            // input together with that row set.
            String branchParamXml=getBranchParametersXml(hmpXml);            
            
            // DBA selects which MasterAccess rows apply: SUPER reads rows with HOMODIFIABLE='Y',
            // and DBA reads rows with HOMODIFIABLE='N'. The comparison ignores case, so super or
            // dba match as well.
            if(dbaVal.equalsIgnoreCase("SUPER"))
                strQuery="Select * from MasterAccess where Bank='"+quoteValue(bankVal)+"' AND TableName = 'BRANCHPARAMETERS' AND HOMODIFIABLE='Y'";
                    
            if(dbaVal.equalsIgnoreCase("DBA"))
                strQuery="Select * from MasterAccess where Bank='"+quoteValue(bankVal)+"' AND TableName = 'BRANCHPARAMETERS' AND HOMODIFIABLE='N'";                

            // The row set is closed and dropped as soon as the fragment is built, before the next
            // helper queries through the same dataCtlr.
            rset=dataCtlr.getRowSet(strQuery);
            String strMasAccessXML=masterXmlProcessor.generateMasterAccessXML(branchParamXml,rset);
            rset.close();rset=null;
            
            // Each helper runs its own query and catches its own errors, so one failed lookup
            // leaves an empty fragment in the response instead of aborting it. getCountries and
            // getStates take the map but do not read it.
            String strCountries=getCountries(hmpXml);
            String strStates=getStates(hmpXml);
            
            String strBankParameters=getBankParameters(hmpXml);
            String strGeneralLedger=getGeneralLedger(hmpXml);                
            String strCurrencies=getCurrencies(hmpXml);
            String strUsers=getUsers(hmpXml);
            // These two read through getReportRowSet instead of getRowSet and apply no bank or
            // branch filter.
            String strMasBankMaster=getMasBankMaster();
            String strMasBranchMaster=getMasBranchMaster();
                
            // Switches xmlProcessor from the parsed request to a response document for this
            // transaction. The fragments built above are already plain strings, so they are
            // unaffected and are handed to fetchXML afterwards.
            xmlProcessor.setDatamateDoc();
            xmlProcessor.setTransaction("BRANCHPARAMETERS");
            
            String[] tableXml=null;
            
            // SUPER callers get nine fragments with no check that the branch exists. Any other DBA
            // value must pass branchExists and gets ten fragments, with the batch-number fragment
            // at index 5, so every later entry shifts up by one position.
            if(dbaVal.equalsIgnoreCase("SUPER"))
            {
                tableXml=new String[9];
                tableXml[0]=strMasAccessXML;
                tableXml[1]=strCountries;
                tableXml[2]=strStates;
                tableXml[3]=strBankParameters;
                tableXml[4]=strGeneralLedger;
                tableXml[5]=strCurrencies;
                tableXml[6]=strUsers;
                tableXml[7]=strMasBankMaster;
                tableXml[8]=strMasBranchMaster;
                
                return xmlProcessor.fetchXML(tableXml);
            }
            else
            {
                // branchExists also returns false when its count query fails, so a database error
                // here is reported as NOBRANCHPARA.
                if(branchExists(hmpXml))
                {
                    String batchNumbers=getBatchNumbers(hmpXml);
                
                    tableXml=new String[10];
                    tableXml[0]=strMasAccessXML;
                    tableXml[1]=strCountries;
                    tableXml[2]=strStates;
                    tableXml[3]=strBankParameters;
                    tableXml[4]=strGeneralLedger;
                    tableXml[5]=batchNumbers;
                    tableXml[6]=strCurrencies;
                    tableXml[7]=strUsers;
                    tableXml[8]=strMasBankMaster;
                    tableXml[9]=strMasBranchMaster;
                    
                    return xmlProcessor.fetchXML(tableXml);
                }
                else
                {
                    return xmlProcessor.generateExceptionXML(new Exception("NOBRANCHPARA"));
                }
            }
        }//try
        catch(Exception e)
        {
            // Anything thrown after setup, such as an unexpected null map or a failing dataCtlr
            // call, is printed and turned into exception XML instead of being propagated.
            e.printStackTrace();
            return xmlProcessor.generateExceptionXML(e);
        }
        finally
        {
            // Runs after the return value has been computed. It clears the shared fields so that
            // the next call on this instance starts from its own setup block.
            strQuery=null; bankVal=null;branchVal=null; dbaVal=null; resXml=null;
            hmpXml=null;rset=null;
            dataCtlrHome = null;
            dataCtlr = null;
            xmlProcessor=null;
            masterXmlProcessor=null; 
        }
    }//getParameters
    
    /**
     * Saves one BranchParameters record from the request and returns an empty string on success or
     * exception XML on failure. OPERATION must be INSERT or MODIFY in any case; any other value
     * still fills branchparamPO, but neither branch runs, so nothing is saved and the empty string
     * comes back. A missing OPERATION throws at the first equalsIgnoreCase and is returned as
     * exception XML.
     */
    public String setParameters(String strBuff)throws Exception
    {       
        String xmlData="";
        HashMap hmpQueryData,hmpXML;
        RowSet rset=null;
        
        try
        {
            // Same setup as getParameters: a failure to reach DataCtlr returns exception XML
            // before the request is parsed.
            xmlProcessor = new XMLProcessor();
            dataCtlrHome = (dm.ejb.common.DataCtlrHome)dm.ejb.utils.EJBHomeCache.getHome("DataCtlr");
            dataCtlr = dataCtlrHome.create();
             
            xmlProcessor = new XMLProcessor();
            masterXmlProcessor = new MasterXMLProcessor();
        }
        catch(Exception e)
        {
            return xmlProcessor.generateExceptionXML(e);
        }
             
        try
        {
            xmlProcessor.setParseDoc(strBuff);
                
            hmpXML=xmlProcessor.getChildElements("BRANCHPARAMETERS");                
            hmpXML=(HashMap)hmpXML.get("NEW");
            // Writes the entire request map, with every field value, to standard output on each
            // call.
            System.out.println("**************** hmpXML ****** --- >>>>" + hmpXML);
                
            String operation=(String)hmpXML.get("OPERATION");
                
            hmpQueryData=new HashMap();            
            hmpQueryData.put("TABLE","BRANCHPARAMETERS");
            hmpXML.put("TABLE","BRANCHPARAMETERS");

            String strBank=(String)hmpXML.get("BANK");
                
            // Pattern for the date strings after toDateString. A SimpleDateFormat built this way
            // reads MMM as a short month name in the JVM default locale and is lenient by default,
            // so an out-of-range day rolls over instead of failing.
            SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy");

            BranchParam branchparamPO=new BranchParam();
                                                
            // initPrimitivesAsNull is called only for MODIFY and before any setter, so it can only
            // affect fields that the setters below leave unset. INSERT skips it, so such fields
            // keep the object's defaults.
            if(operation.equalsIgnoreCase("MODIFY"))
            {
                branchparamPO.initPrimitivesAsNull();                
            }
                
            branchparamPO.setBank(strBank);
            branchparamPO.setBranch((String)hmpXML.get("BRANCH"));
            branchparamPO.setAcctNoDependOn((String)hmpXML.get("ACCNODEPDON"));
            branchparamPO.setAcctPrefix((String)hmpXML.get("ACCOUNTPREFIX"));
            branchparamPO.setAcctSuffix((String)hmpXML.get("ACCOUNTSUFFIX"));

            // This numeric pattern repeats for every number field: a missing or all-blank value
            // leaves the field unset, and otherwise the raw string is parsed. Integer.parseInt and
            // Long.parseLong do not trim, so a value of 7 with a leading space throws
            // NumberFormatException, which the outer catch returns as exception XML.
            if(((String)hmpXML.get("AGEOFBRFORSFXETC"))!=null && !((String)hmpXML.get("AGEOFBRFORSFXETC")).trim().equals(""))
            {
                branchparamPO.setAgeOfBranchForSuffixEtc(Integer.parseInt((String)hmpXML.get("AGEOFBRFORSFXETC")));
            }

            // Boolean flags: isFlagOn gives true only for Y, so a missing key or any other text
            // stores false. Each flag setter is followed by forceUpdate with a field name.
            branchparamPO.setAreCreatorAuthoriserSame(isFlagOn((String)hmpXML.get("CREATEAUTHSAME")));
            branchparamPO.forceUpdate("areCreatorAuthoriserSame");

            branchparamPO.setAreDenomsReqd(isFlagOn((String)hmpXML.get("DENOMINATIONSREQD")));
            branchparamPO.forceUpdate("areDenomsReqd");
                
	    branchparamPO.setIsReconBranch(isFlagOn((String)hmpXML.get("RECONBRANCH")));
            branchparamPO.forceUpdate("isReconBranch");

            branchparamPO.setAtmGlAcctNo((String)hmpXML.get("ATMGLACCOUNTNO"));

            // ISN values go through Long.parseLong, so they may exceed the int range but not the
            // long range; a larger value throws and fails the whole save.
            if(((String)hmpXML.get("ATMGLISN"))!=null && !((String)hmpXML.get("ATMGLISN")).trim().equals(""))
            {
                branchparamPO.setAtmGlIsn(Long.parseLong((String)hmpXML.get("ATMGLISN")));
            }

            branchparamPO.setAtmGlModule((String)hmpXML.get("ATMGLMODULE"));
            branchparamPO.setAtmGlScheme((String)hmpXML.get("ATMGLSCHEME"));
            branchparamPO.setAuthorisedDealerCode((String)hmpXML.get("AUTHDEALERCODE"));
            branchparamPO.setBankWiseTds((String)hmpXML.get("BANKWISETDS"));
            branchparamPO.setBaseCurrency((String)hmpXML.get("BASECURRENCY"));
            branchparamPO.setBranchManagerId((String)hmpXML.get("BRANCHMANAGERID"));
            branchparamPO.setBranchName((String)hmpXML.get("BRANCHNAME"));

            if(((String)hmpXML.get("CASHONHANDGLISN"))!=null && !((String)hmpXML.get("CASHONHANDGLISN")).trim().equals(""))
            {
                branchparamPO.setCashOnHandGlIsn(Long.parseLong((String)hmpXML.get("CASHONHANDGLISN")));
            }
                
            if(((String)hmpXML.get("CASHRETENTIONLIMIT"))!=null && !((String)hmpXML.get("CASHRETENTIONLIMIT")).trim().equals(""))
            {
                // Unlike the integer parsers, Double.parseDouble accepts leading and trailing
                // whitespace, so a padded amount still parses here.
                branchparamPO.setCashRetentionLimit(Double.parseDouble((String)hmpXML.get("CASHRETENTIONLIMIT")));
            }

            branchparamPO.setCityCode((String)hmpXML.get("CITYCODE"));
            branchparamPO.setClearingBranch((String)hmpXML.get("CLEARINGBRANCH"));
            branchparamPO.setDefaultCity((String)hmpXML.get("DEFAULTCITY"));
            branchparamPO.setDefaultCountry((String)hmpXML.get("DEFAULTCOUNTRY"));
            branchparamPO.setDefaultState((String)hmpXML.get("DEFAULTSTATE"));
                                
            branchparamPO.setHasCoreDayEndFailed(isFlagOn((String)hmpXML.get("COREDAYENDFAILED")));
            branchparamPO.forceUpdate("hasCoreDayEndFailed");

            branchparamPO.setHasDayBeginCompleted(isFlagOn((String)hmpXML.get("DAYBEGINCOMPLETED")));
            branchparamPO.forceUpdate("hasDayBeginCompleted");

            branchparamPO.setHasDayBeginStarted(isFlagOn((String)hmpXML.get("DAYBEGINSTARTED")));
            branchparamPO.forceUpdate("hasDayBeginStarted");

            branchparamPO.setHasDayEndCompleted(isFlagOn((String)hmpXML.get("DAYENDCOMPLETED")));
            branchparamPO.forceUpdate("hasDayEndCompleted");
                
                branchparamPO.setHasDayEndStarted(isFlagOn((String)hmpXML.get("DAYENDSTARTED")));
                branchparamPO.forceUpdate("hasDayEndStarted");

                if(((String)hmpXML.get("HOACISN"))!=null && !((String)hmpXML.get("HOACISN")).trim().equals(""))
                {
                    branchparamPO.setHeadOfficeAcctIsn(Long.parseLong((String)hmpXML.get("HOACISN")));
                }

                branchparamPO.setHeadOfficeAcctModule((String)hmpXML.get("HOACMODULE"));
                branchparamPO.setHeadOfficeAcctNo((String)hmpXML.get("HOACACCOUNTNO"));
                branchparamPO.setHeadOfficeAcctScheme((String)hmpXML.get("HOACSCHEME"));
                               
                branchparamPO.setIsAcctConsistencyChkReqd(isFlagOn((String)hmpXML.get("ACCONSISTENCY")));
                branchparamPO.forceUpdate("isAcctConsistencyChkReqd");

                branchparamPO.setIsAcctInfoReplicated(isFlagOn((String)hmpXML.get("ACINFOREPLICATED")));
                branchparamPO.forceUpdate("isAcctInfoReplicated");

                branchparamPO.setIsCashModuleImplemented(isFlagOn((String)hmpXML.get("CSHMDLIMPLMNTD")));
                branchparamPO.forceUpdate("isCashModuleImplemented");

                branchparamPO.setIsDataCentre(isFlagOn((String)hmpXML.get("ISDATACENTRE")));
                branchparamPO.forceUpdate("isDataCentre");

                branchparamPO.setIsDayBeginReport(isFlagOn((String)hmpXML.get("DAYBEGINREP")));
                branchparamPO.forceUpdate("isDayBeginReport");

                branchparamPO.setIsDayEndReport(isFlagOn((String)hmpXML.get("DAYENDREP")));
                branchparamPO.forceUpdate("isDayEndReport");

                branchparamPO.setIsGlConsistencyChkReqd(isFlagOn((String)hmpXML.get("LJRCNSISTCHKREQD")));
                branchparamPO.forceUpdate("isGlConsistencyChkReqd");

                branchparamPO.setIsHighLevelCreditUpdateQueue(isFlagOn((String)hmpXML.get("HIGHLVLUPDTCRQ")));
                branchparamPO.forceUpdate("isHighLevelCreditUpdateQueue");

                branchparamPO.setIsMultiCurrency(isFlagOn((String)hmpXML.get("MULTICURRENCY")));
                branchparamPO.forceUpdate("isMultiCurrency");

                branchparamPO.setIsNetworked(isFlagOn((String)hmpXML.get("NETWORKED")));
                branchparamPO.forceUpdate("isNetworked");

                branchparamPO.setIsPreDayEndChkReqd(isFlagOn((String)hmpXML.get("PREDYENDCHKREQD")));
                branchparamPO.forceUpdate("isPreDayEndChkReqd");

                branchparamPO.setIsReadyForDayBegin(isFlagOn((String)hmpXML.get("READYFORDAYBEGIN")));
                branchparamPO.forceUpdate("isReadyForDayBegin");

                branchparamPO.setIsTellerImplemented(isFlagOn((String)hmpXML.get("TELLERIMPLEMENTED")));
                branchparamPO.forceUpdate("isTellerImplemented");

                if(((String)hmpXML.get("MAXCASHPAYABLE"))!=null && !((String)hmpXML.get("MAXCASHPAYABLE")).trim().equals(""))
                {
                    branchparamPO.setMaxCashPayable(Double.parseDouble((String)hmpXML.get("MAXCASHPAYABLE")));
                }
                
                if(((String)hmpXML.get("MAXLENDINGRATE"))!=null && !((String)hmpXML.get("MAXLENDINGRATE")).trim().equals(""))
                {
                    branchparamPO.setMaxLendingRate(Double.parseDouble((String)hmpXML.get("MAXLENDINGRATE")));
                }

                branchparamPO.setModule((String)hmpXML.get("MODULE"));

                branchparamPO.setNeedDisbursePayment(isFlagOn((String)hmpXML.get("DISBURSEPAYMENT")));
                branchparamPO.forceUpdate("needDisbursePayment");

                branchparamPO.setNeedRoundOffLocalCurrency(isFlagOn((String)hmpXML.get("ROUNDOFFLCY")));
                branchparamPO.forceUpdate("needRoundOffLocalCurrency");
                
                branchparamPO.setPrintOnConsole(isFlagOn((String)hmpXML.get("PRINTONCONSOLE")));
                branchparamPO.forceUpdate("printOnConsole");

                branchparamPO.setProcessHolidaySi(isFlagOn((String)hmpXML.get("PRCESSHOLIDAYSI")));
                branchparamPO.forceUpdate("processHolidaySi");

                branchparamPO.setRemitBranch((String)hmpXML.get("REMITTANCESBRANCH"));
                
                // Unlike the other numeric fields, a blank rounding factor is written as 0
                // explicitly, so this field is always set, on MODIFY as well.
                if(((String)hmpXML.get("ROUNDOFFLCYFCTR"))!=null && !((String)hmpXML.get("ROUNDOFFLCYFCTR")).trim().equals(""))
                {
                    branchparamPO.setRoundOffLocalCurrencyFactor(Integer.parseInt((String)hmpXML.get("ROUNDOFFLCYFCTR")));
                }
                else
                {
                    branchparamPO.setRoundOffLocalCurrencyFactor(0);
                }

                branchparamPO.setRoundOffLocalCurrencyFlag((String)hmpXML.get("ROUNDOFFLCYFLAG"));
                branchparamPO.setScheme((String)hmpXML.get("SCHEME"));
                branchparamPO.setTdsPayableGlAcctNo((String)hmpXML.get("TDSPAYGLACCTNO"));             
                
                if(((String)hmpXML.get("TDSPAYGLISN"))!=null && !((String)hmpXML.get("TDSPAYGLISN")).trim().equals(""))
                {
                    branchparamPO.setTdsPayableGlIsn(Long.parseLong((String)hmpXML.get("TDSPAYGLISN")));
                }

                branchparamPO.setTdsPayableGlModule((String)hmpXML.get("TDSPAYGLMODULE"));
                branchparamPO.setTdsPayableGlScheme((String)hmpXML.get("TDSPAYGLSCHEME"));
                branchparamPO.setTdsRecoverableGlAcctNo((String)hmpXML.get("TDSRECOVGLACCTNO"));

                if(((String)hmpXML.get("TDSRECOVGLISN"))!=null && !((String)hmpXML.get("TDSRECOVGLISN")).trim().equals(""))
                {
                    branchparamPO.setTdsRecoverableGlIsn(Long.parseLong((String)hmpXML.get("TDSRECOVGLISN")));
                }

                branchparamPO.setTdsRecoverableGlModule((String)hmpXML.get("TDSRECOVGLMODULE"));
                branchparamPO.setTdsRecoverableGlScheme((String)hmpXML.get("TDSRECOVGLSCHEME"));
                branchparamPO.setUrlCentralServer((String)hmpXML.get("URLCENTRALSERVER"));
                branchparamPO.setUrlNextLocalLevelServer((String)hmpXML.get("URLNEXTLVLSERVER"));

                if(((String)hmpXML.get("WRITEOFFACCTISN"))!=null && !((String)hmpXML.get("WRITEOFFACCTISN")).trim().equals(""))
                {
                    branchparamPO.setWriteOffAcctIsn(Long.parseLong((String)hmpXML.get("WRITEOFFACCTISN")));
                }

                branchparamPO.setWriteOffAcctNo((String)hmpXML.get("WRITEOFFACCTNO"));
                branchparamPO.setWriteOffModule((String)hmpXML.get("WRITEOFFMODULE"));
                branchparamPO.setWriteOffScheme((String)hmpXML.get("WRITEOFFSCHEME"));
                
                // MAXGUARANTOR goes through Integer.parseInt, so a value above 2147483647 throws
                // and fails the save.
                if(((String)hmpXML.get("MAXGUARANTOR"))!=null && !((String)hmpXML.get("MAXGUARANTOR")).trim().equals(""))
                {
                    branchparamPO.setMaxGuarantor(Integer.parseInt((String)hmpXML.get("MAXGUARANTOR")));
                }

                if(((String)hmpXML.get("MAXSANCLIMIT"))!=null && !((String)hmpXML.get("MAXSANCLIMIT")).trim().equals(""))
                {
                    branchparamPO.setMaxSanctionLimit(Double.parseDouble((String)hmpXML.get("MAXSANCLIMIT")));
                }

                branchparamPO.setMasterBank((String)hmpXML.get("MASBANK"));
                branchparamPO.setMasterBranch((String)hmpXML.get("MASBRANCH"));
                
                // INSERT drops OPERATION and DBA from the map, converts the six date strings and
                // then inserts the record. All six date keys must be present, even if blank,
                // because trim is called on each value directly; a missing key throws
                // NullPointerException and the request ends as exception XML.
                if(operation.equalsIgnoreCase("INSERT"))
                {
                    hmpXML.remove("OPERATION");
                    hmpXML.remove("DBA");
                    String previousDay=(String)hmpXML.get("PREVIOUSDAY");
                    String currentDay=(String) hmpXML.get("CURRENTDAY");
                    String nextDay=(String) hmpXML.get("NEXTDAY");
                    String yearBeginDate=(String) hmpXML.get("YEARBEGINDATE");
                    String yearEndDate=(String) hmpXML.get("YEARENDDATE");
                    String branchOpeningDate=(String) hmpXML.get("BRANCHOPENINGDATE");
                    
                    // A blank date keeps its original text and is skipped below. A non-blank one
                    // is replaced in the map by the toDateString result, which the checks below
                    // read back.
                    if(!"".equals(previousDay.trim()))
                        hmpXML.put("PREVIOUSDAY",toDateString(previousDay));
                    
                    if(!"".equals(currentDay.trim()))
                        hmpXML.put("CURRENTDAY",toDateString(currentDay));
                    
                    if(!"".equals(nextDay.trim()))
                        hmpXML.put("NEXTDAY",toDateString(nextDay));
                    
                    if(!"".equals(yearBeginDate.trim()))
                        hmpXML.put("YEARBEGINDATE",toDateString(yearBeginDate));

                    if(!"".equals(yearEndDate.trim()))
                        hmpXML.put("YEARENDDATE",toDateString(yearEndDate));
                    
                    if(!"".equals(branchOpeningDate.trim()))
                        hmpXML.put("BRANCHOPENINGDATE",toDateString(branchOpeningDate));

                    // The value read back must match dd-MMM-yyyy, or sdf.parse throws
                    // ParseException, which the outer catch returns as exception XML.
                    // DateUtil.parseSqlDate then turns the parsed java.util.Date into the value
                    // the setter takes.
                    if(((String)hmpXML.get("PREVIOUSDAY"))!=null && !((String)hmpXML.get("PREVIOUSDAY")).trim().equals(""))
                    {
                         branchparamPO.setPreviousDay(DateUtil.parseSqlDate(sdf.parse((String)hmpXML.get("PREVIOUSDAY"))));
                    }

                     if(((String)hmpXML.get("CURRENTDAY"))!=null && !((String)hmpXML.get("CURRENTDAY")).trim().equals(""))
                    {
                         branchparamPO.setCurrentDay(DateUtil.parseSqlDate(sdf.parse((String)hmpXML.get("CURRENTDAY"))));
                    }

                     if(((String)hmpXML.get("NEXTDAY"))!=null && !((String)hmpXML.get("NEXTDAY")).trim().equals(""))
                    {
                         branchparamPO.setNextDay(DateUtil.parseSqlDate(sdf.parse((String)hmpXML.get("NEXTDAY"))));
                    }

                    if(((String)hmpXML.get("YEARBEGINDATE"))!=null && !((String)hmpXML.get("YEARBEGINDATE")).trim().equals(""))
                    {
                         branchparamPO.setYearBeginDate(DateUtil.parseSqlDate(sdf.parse((String)hmpXML.get("YEARBEGINDATE"))));
                    }

                     if(((String)hmpXML.get("YEARENDDATE"))!=null && !((String)hmpXML.get("YEARENDDATE")).trim().equals(""))
                    {
                         branchparamPO.setYearEndDate(DateUtil.parseSqlDate(sdf.parse((String)hmpXML.get("YEARENDDATE"))));
                    }

                    if(((String)hmpXML.get("BRANCHOPENINGDATE"))!=null && !((String)hmpXML.get("BRANCHOPENINGDATE")).trim().equals(""))
                    {
                         branchparamPO.setBranchOpeningDate(DateUtil.parseSqlDate(sdf.parse((String)hmpXML.get("BRANCHOPENINGDATE"))));
                    }

                    // A SQLException from the insert is wrapped in DMEjbException with the key
                    // error.ins.table and the table name as its argument. That exception then
                    // reaches the outer catch and comes back as exception XML instead of leaving
                    // the method.
                    try                                      
                    {
                        getIDataMgr().insertPO(branchparamPO);
                        branchparamPO=null;
                        
                        hmpXML=null;
                        hmpQueryData=null;
                    }
                    catch(SQLException se)
                    {
                        Object[] msgArgs={"BRANCHPARAMETERS"};
                        throw new DMEjbException(new ExCode("error.ins.table",msgArgs),se);
                    }
                }
                else if(operation.equalsIgnoreCase("MODIFY"))
                {
                    hmpXML.remove("OPERATION");
                    hmpXML.remove("DBA");
                    String previousDay=(String)hmpXML.get("PREVIOUSDAY");
                    String currentDay=(String) hmpXML.get("CURRENTDAY");
                    String nextDay=(String) hmpXML.get("NEXTDAY");
                    String yearBeginDate=(String) hmpXML.get("YEARBEGINDATE");
                    String yearEndDate=(String) hmpXML.get("YEARENDDATE");
                    String branchOpeningDate=(String) hmpXML.get("BRANCHOPENINGDATE");
                    
                    if(!"".equals(previousDay.trim()))
                        hmpXML.put("PREVIOUSDAY",toDateString(previousDay));
                    
                    if(!"".equals(currentDay.trim()))
                        hmpXML.put("CURRENTDAY",toDateString(currentDay));
                    
                    if(!"".equals(nextDay.trim()))
                        hmpXML.put("NEXTDAY",toDateString(nextDay));
                    
                    if(!"".equals(yearBeginDate.trim()))
                        hmpXML.put("YEARBEGINDATE",toDateString(yearBeginDate));

                    if(!"".equals(yearEndDate.trim()))
                        hmpXML.put("YEARENDDATE",toDateString(yearEndDate));
                    
                    if(!"".equals(branchOpeningDate.trim()))
                        hmpXML.put("BRANCHOPENINGDATE",toDateString(branchOpeningDate));

                    hmpQueryData.put("BANK",(String)hmpXML.get("BANK"));
                    hmpQueryData.put("BRANCH",(String)hmpXML.get("BRANCH"));

                     // The query-by-example object is built for the BranchParam class, and its
                     // example is given the bank and branch of the record being saved; qbe is then
                     // passed to updatePO along with branchparamPO.
                     QueryByExample qbe=new QueryByExample();
                     // branchParamClass is loaded through loadClass on first use and cached in the
                     // static field, so later MODIFY calls skip Class.forName.
                     BranchParam examplePO = (BranchParam)qbe.makeExamplePO(branchParamClass==null ? (branchParamClass=loadClass("dm.persist.common.BranchParam")) : branchParamClass);            
                     examplePO.setBank(branchparamPO.getBank());
                     examplePO.setBranch(branchparamPO.getBranch());
                     
                     try
                     {
                        // A SQLException is wrapped with the key error.upd.table and, as in the
                        // insert case, ends up as exception XML from the outer catch.
                        getIDataMgr().updatePO(branchparamPO,qbe);
                        branchparamPO=null;
                        examplePO=null;
                     
                        hmpXML=null;
                        hmpQueryData=null;
                     }
                     catch(SQLException se)
                     {
                         Object[] msgArgs={"BRANCHPARAMETERS"};
                         throw new DMEjbException(new ExCode("error.upd.table",msgArgs),se);
                     }                    
                }


        }
        catch(Exception e)
        {
            // Covers parse errors, number and date format errors, null maps or values and the
            // wrapped database errors; each one is printed and returned as exception XML.
            e.printStackTrace();
            return xmlProcessor.generateExceptionXML(e);
        }
        finally
        {
            // Clears the shared fields after either outcome. Even when the catch returns, this
            // block runs before the exception XML is handed back.
            hmpQueryData=null; hmpXML=null;rset=null;
            dataCtlrHome = null;
            dataCtlr = null;
            xmlProcessor=null;
            masterXmlProcessor=null;
        }
        // xmlData is never reassigned, so reaching this line always returns the empty string, and
        // callers can treat an empty result as success.
        return xmlData;        
    }
    
    /**
     * Fetches the BranchParameters row for this bank and branch as a BRANCHPARAMETERS fragment.
     * DBA and SUPER run the same query, and only those two DBA values set rset. On any exception
     * the error is printed and the method returns whatever resXml held at that point.
     */
    private String getBranchParametersXml(HashMap hmpXml)
    {
        String resXml="";
        String bankVal="",branchVal="",dbaVal="";
        String strQuery="";
        RowSet rset=null;

        try
        {
            if(hmpXml.containsKey("BANK"))
                bankVal=(String)hmpXml.get("BANK");

            if(hmpXml.containsKey("BRANCH"))
                branchVal=(String)hmpXml.get("BRANCH");
            
            if(hmpXml.containsKey("DBA"))
                dbaVal=(String)hmpXml.get("DBA");
        
            if(dbaVal.equalsIgnoreCase("DBA"))
            {
                strQuery="select * from BranchParameters where BANK='"+quoteValue(bankVal)+"' and BRANCH='"+quoteValue(branchVal)+"'";
                rset=dataCtlr.getRowSet(strQuery);
            }
            else if(dbaVal.equalsIgnoreCase("SUPER"))
            {
                strQuery="select * from BranchParameters where BANK='"+quoteValue(bankVal)+"' and BRANCH='"+quoteValue(branchVal)+"'";
                rset=dataCtlr.getRowSet(strQuery);
            }

            resXml=xmlProcessor.buildResultSet(rset,"BRANCHPARAMETERS");
            rset.close();rset=null;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            strQuery=null; bankVal=null;branchVal=null; dbaVal=null; rset=null;
        }   
        
        return resXml;
    }
    
    /**
     * Returns true when BranchParameters has at least one row for the bank and branch. The count
     * column is aliased ct and read as CT; any exception is printed and leaves the result false.
     */
    private boolean branchExists(HashMap hmpXml)
    {
        String strQuery="";
        RowSet rset=null;
        boolean bRetCode=false;
        long lCount=0;
        String bankVal="",branchVal="";
        
        try
        {
            if(hmpXml.containsKey("BANK"))
                bankVal=(String)hmpXml.get("BANK");

            if(hmpXml.containsKey("BRANCH"))
                branchVal=(String)hmpXml.get("BRANCH");

            strQuery="Select count(Branch) as ct from BranchParameters where Bank='"+quoteValue(bankVal)+"' and Branch='"+quoteValue(branchVal)+"'";
            
            rset=dataCtlr.getRowSet(strQuery);
            rset.next();
            lCount=rset.getLong("CT");
            rset.close(); rset=null;
            
            if(lCount!=0)
                bRetCode=true;
            else
                bRetCode=false;
        
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            strQuery=null; rset=null; bankVal=null; branchVal=null;
        }
        
        return bRetCode;
    }
    
    /**
     * Lists the BATCHNO values of CASHTXNBATCHHDR for the bank and branch as a CASHTXNBATCHHDR
     * fragment. getParameters asks for it only for non-SUPER callers, after branchExists succeeds.
     */
    private String getBatchNumbers(HashMap hmpXml)
    {
        String resXml="";
        String strQuery="";
        String bankVal="",branchVal="";
        RowSet rset=null;
    
        try
        {
            if(hmpXml.containsKey("BANK"))
                bankVal=(String)hmpXml.get("BANK");

            if(hmpXml.containsKey("BRANCH"))
                branchVal=(String)hmpXml.get("BRANCH");
            
            strQuery="select BATCHNO from CASHTXNBATCHHDR where BANK='"+quoteValue(bankVal)+"' and BRANCH='"+quoteValue(branchVal)+"'";            
            rset=dataCtlr.getRowSet(strQuery);
            resXml=xmlProcessor.buildResultSet(rset,"CASHTXNBATCHHDR");
            rset.close();
            rset=null;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            strQuery=null; bankVal=null; branchVal=null; rset=null;
        }
        return resXml;
    }
    
    /**
     * Reads only the BaseCurrency and MultiCurrency columns for the bank. The branch is not part
     * of this query, so every branch of a bank gets the same fragment.
     */
    private String getBankParameters(HashMap hmpXml)
    {
        String resXml="";
        String strQuery="";
        String bankVal="",branchVal="";
        RowSet rset=null;
        
        try
        {
            if(hmpXml.containsKey("BANK"))
                bankVal=(String)hmpXml.get("BANK");
            
            strQuery="select BaseCurrency,MultiCurrency from BankParameters where BANK='"+quoteValue(bankVal)+"'";
            rset=dataCtlr.getRowSet(strQuery);
            resXml=xmlProcessor.buildResultSet(rset,"BANKPARAMETERS");
            rset.close(); rset=null;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            strQuery=null; bankVal=null; branchVal=null; rset=null; 
        }
        return resXml;
    }
    
    /**
     * Returns every row of Countries. The map parameter is not used, so the list is the same for
     * every request.
     */
    private String getCountries(HashMap hmpXml)
    {
        String resXml="";
        String strQuery="";
        String bankVal="",branchVal="";
        
        RowSet rset=null;

        try
        {
            strQuery="Select * from Countries";
            rset=dataCtlr.getRowSet(strQuery);
            resXml=xmlProcessor.buildResultSet(rset,"COUNTRIES");
            rset.close(); rset=null;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            strQuery=null; bankVal=null; branchVal=null; rset=null; 
        }
        return resXml;
    }
    
    /**
     * Lists USERCODE values for users whose PARENTBANK and PARENTBRANCH match the request. A
     * request without BRANCH searches for an empty parent branch.
     */
    private String getUsers(HashMap hmpXml)
    {
        String resXml="";
        String strQuery="";
        String bankVal="",branchVal="";
        
        RowSet rset=null;

        try
        {
            if(hmpXml.containsKey("BANK"))
                bankVal=(String)hmpXml.get("BANK");

            if(hmpXml.containsKey("BRANCH"))
                branchVal=(String)hmpXml.get("BRANCH");

            strQuery="Select USERCODE from USERMASTER where PARENTBANK='"+quoteValue(bankVal)+"' and PARENTBRANCH='"+quoteValue(branchVal)+"'";
            rset=dataCtlr.getRowSet(strQuery);
            resXml=xmlProcessor.buildResultSet(rset,"USERMASTER");
            rset.close(); rset=null;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            strQuery=null; bankVal=null; branchVal=null;rset=null; 
        }
        return resXml;
    }
    
    /**
     * Returns the states whose CountryCode also appears in Countries, with no bank filter, so the
     * result lines up with the list from getCountries.
     */
    private String getStates(HashMap hmpXml)
    {
        String resXml="";
        String strQuery="";
        String bankVal="",branchVal="";
        RowSet rset=null;
        
        try
        {
            strQuery="Select * from States where CountryCode in(select CountryCode from countries)";
            
            rset=dataCtlr.getRowSet(strQuery);
            resXml=xmlProcessor.buildResultSet(rset,"STATES");
            rset.close(); rset=null;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            strQuery=null; bankVal=null; branchVal=null; rset=null; 
        }
        return resXml;
    }
    
    /**
     * Reads all MASBANKMASTER rows; a failure is printed and yields an empty fragment.
     */
    private String getMasBankMaster()
    {
        String strQuery="Select * from MASBANKMASTER";
        String result="";
        RowSet rset=null;
        try
        {            
            rset=dataCtlr.getReportRowSet(strQuery);
            result=xmlProcessor.buildResultSet(rset,"MASBANKMASTER");
            rset.close(); 
            rset=null;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * Returns the master branches whose MASBANK exists in MASBANKMASTER, so the result lines up
     * with the bank list from getMasBankMaster.
     */
    private String getMasBranchMaster()
    {
        String strQuery="Select * from MASBRANCHMASTER where MASBANK in (select MASBANK from MASBANKMASTER)";
        
        String result="";
        RowSet rset=null;
        try
        {            
            rset=dataCtlr.getReportRowSet(strQuery);
            result=xmlProcessor.buildResultSet(rset,"MASBRANCHMASTER");
            rset.close(); 
            rset=null;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }
    
    /**
     * Lists the ledger accounts of the bank and branch whose module has product type OT for that
     * bank. hasGeneralLedger counts rows without this module filter, so a branch can pass that
     * check and still get an empty fragment here.
     */
    private String getGeneralLedger(HashMap hmpXml)
    {
        String resXml="";
        String strQuery="";
        String bankVal="",branchVal="";
        
        RowSet rset=null;

        try
        {
            if(hmpXml.containsKey("BANK"))
                bankVal=(String)hmpXml.get("BANK");

            if(hmpXml.containsKey("BRANCH"))
                branchVal=(String)hmpXml.get("BRANCH");
            
            strQuery="select MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,DESCRIPTION from generalledger where BANK='"+quoteValue(bankVal)+"' and Branch='"+quoteValue(branchVal)+"'";
            // The leading space keeps the appended clause apart from the closing quote, so the
            // text reads Branch='x' and MODULE rather than Branch='x'and MODULE.
            strQuery=strQuery+" and MODULE in(Select Module from MODULETYPES where BANK='"+quoteValue(bankVal)+"' and PRODUCTTYPE='OT')";
            
            rset=dataCtlr.getRowSet(strQuery);
            resXml=xmlProcessor.buildResultSet(rset,"GENERALLEDGER");
            rset.close(); rset=null;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            strQuery=null; bankVal=null; branchVal=null; rset=null; 
        }
        
        return resXml;
        
    }
    
    /**
     * Lists CURRENCYCODE and DESCRIPTION for the bank's currencies. By the time getParameters
     * calls this, hasCurrencies has already found at least one.
     */
    private String getCurrencies(HashMap hmpXml)
    {
        String resXml="";
        String strQuery="";
        String bankVal="";
        
        RowSet rset=null;
        
        try
        {
            if(hmpXml.containsKey("BANK"))
                bankVal=(String)hmpXml.get("BANK");
            
            strQuery="Select CURRENCYCODE,DESCRIPTION from CURRENCIES where BANK='"+quoteValue(bankVal)+"'";
            
            rset=dataCtlr.getRowSet(strQuery);
            resXml=xmlProcessor.buildResultSet(rset,"CURRENCIES");
            rset.close(); rset=null;
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            strQuery=null; bankVal=null; rset=null; 
        }
        return resXml;
    }
    
    /**
     * Counts ACCOUNTISN values in generalledger for the bank and branch. SQL COUNT of a column
     * skips NULLs, so rows whose ACCOUNTISN is null do not make this true. Query errors are
     * printed and return false.
     */
    private boolean hasGeneralLedger(HashMap hmpXml)
    {
        String strQuery="";
        RowSet rset=null;
        boolean bRetCode=false;
        long lCount=0;
        String bankVal="",branchVal="";
        
        try
        {
            if(hmpXml.containsKey("BANK"))
                bankVal=(String)hmpXml.get("BANK");

            if(hmpXml.containsKey("BRANCH"))
                branchVal=(String)hmpXml.get("BRANCH");

            strQuery="Select count(ACCOUNTISN) as ct from generalledger where Bank='"+quoteValue(bankVal)+"' and Branch='"+quoteValue(branchVal)+"'";
            
            rset=dataCtlr.getRowSet(strQuery);
            rset.next();
            lCount=rset.getLong("CT");
            rset.close(); 
            rset=null;
            
            if(lCount!=0)
                bRetCode=true;
            else
                bRetCode=false;
        
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            strQuery=null; rset=null; bankVal=null; branchVal=null;
        }
        
        return bRetCode;
        
    }
    
    /**
     * Counts currency codes for the bank alone. The result is true for any nonzero count and false
     * for zero or any error.
     */
    private boolean hasCurrencies(HashMap hmpXml)
    {
        String strQuery="";
        
        RowSet rset=null;
        boolean bRetCode=false;
        long lCount=0;
        String bankVal="",branchVal="";
        
        try
        {
            if(hmpXml.containsKey("BANK"))
                bankVal=(String)hmpXml.get("BANK");

            strQuery="Select count(CURRENCYCODE) as ct from currencies where Bank='"+quoteValue(bankVal)+"'";
            rset=dataCtlr.getRowSet(strQuery);
            rset.next();
            lCount=rset.getLong("CT");
            rset.close();
            rset=null;
            
            if(lCount!=0)
                bRetCode=true;
            else
                bRetCode=false;
        
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            strQuery=null; rset=null; bankVal=null; branchVal=null;
        }
        
        return bRetCode;
    }//hasCurrencies    
    
    // Doubles single quotes so the value stays inside an SQL string literal
    private static String quoteValue(String value)
    {
        // A null value is returned as null, and string concatenation then puts the text null
        // inside the quotes of the query.
        if(value==null)
            return null;

        // The initial capacity is the input length, and each doubled quote makes the result one
        // character longer; for example, it's (4 characters) becomes it''s (5 characters).
        StringBuffer sb=new StringBuffer(value.length());
        for(int i=0;i<value.length();i++)
        {
            char c=value.charAt(i);
            if(c=='\'')
                sb.append('\'');
            sb.append(c);
        }
        return sb.toString();
    }

    // Returns true only for a "Y" flag (case-insensitive)
    private boolean isFlagOn(String strFlag)
    {
        boolean bRetVal=false;

        if(strFlag!=null && strFlag.equalsIgnoreCase("Y"))
            bRetVal=true;

        return bRetVal;
    }

    /**
     * Cache for the BranchParam class used by setParameters. It is public and static, so it is
     * shared by all instances and stays set once loaded.
     */
    public static Class branchParamClass;
    /**
     * Turns a ClassNotFoundException into NoClassDefFoundError, which is an Error and not an
     * Exception, so it passes through the catch(Exception) blocks in setParameters and leaves the
     * method.
     */
    public static Class loadClass(String x)
    {
        try
        {
            return Class.forName(x);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }//loadClass

}// Class BranchParameters
