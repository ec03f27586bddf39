package dm.ejb.accounts;
import dm.common.DMObject;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class AcctOpenCtlrEJB extends DMObject implements SessionBean
{
    public static java.lang.Class beanClass;

    public Hashtable getTDAccOpening(Hashtable htb,Hashtable htblIntroID,boolean blnIsLookupOthers,Hashtable htblCustPKCodeHTable,Hashtable htblSIData) throws Exception
    {
        String strYes = "Y";
        String cPayModeM = "M";
        String INTRODUCER = "I";
        Hashtable htblTDAcOp = new Hashtable();
        long lngBPNextISN = 0;
        String strIntrBank = "";
        String strIntrBranch = "";
        String strIntrModule = "";
        String strIntrScheme = "";
        String strIntrAcNo = "";
        String strIntrCustID = "";
        String strIntrName = "";
        String strTDSExmDt = "";
        String strLookUpFunID = "";
        long lngIntrAcctISN = 0;
        String strCustIdCst = "";
        long lngCustIsnCst = 0;
        String strNameCust = "";

        boolean blnLookupOthers = ((Boolean)htb.get("blnIsLookupOthers")).booleanValue();
        String strModeOfOperation = (String)htb.get("strModeOfOperation");
        int intCustCount = ((Integer)htb.get("intCustCount")).intValue();
        String strTDSCategory = (String)htb.get("strTDSCategory");
        String strTDSExmptd = (String)htb.get("strTDSExmptd");
        System.out.println("dtTDSExmDt+++"+htb.get("dtTDSExmDt"));
        Date dtEntry = (Date)htb.get("dtTDSExmDt");
        System.out.println("dtEntry++++++::>:"+dtEntry);
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy");
        String strDate = sdf1.format(dtEntry);
        System.out.println("strDate"+strDate);
        String strTDSExmRes = (String)htb.get("strTDSExmRes");
        String strBank = (String)htb.get("strBankBP");
        String strBranch = (String)htb.get("strBranchBP");
        String strCurDate = sdf1.format((Date)htb.get("dtCurday"));
        String strTDExmptRen = (String)htb.get("strTDExmptRen");
        String strSndRmndr = (String)htb.get("strSndRmndr");
        String strModuleTD = (String)htb.get("strModuleTD");
        String strSchemeTD = (String)htb.get("strSchemeTD");
        String strCustIdCust = (String)htb.get("strCustIdCust");
        String strNameLong = (String)htb.get("strNameLong");
        String strNameShort = (String)htb.get("strNameShort");
        String strNominee = (String)htb.get("strNominee");
        String strJointHolder = (String)htb.get("strJointHld");
        String strUserId = (String)htb.get("strUserId");
        String strOfficerId = (String)htb.get("strOfficerId");
        String strUnitOfPeriod = (String)htb.get("strUnitOfPeriod");
        String strIntPayMode = (String)htb.get("strIntPayMode");
        String strOpenDeposit = (String)htb.get("strOpenDeposit");
        String strSIApplicable = (String)htb.get("strSIApplicable");
        String strTDapplyDiscnt = (String)htb.get("strTDapplyDiscnt");
        String strCurrencyCode = (String)htb.get("strCurrencyCode");
        double dblLCYDepAmt = ((Double)htb.get("dblLCYDepAmt")).doubleValue();
        int intPeriod = ((Integer)htb.get("intPeriod")).intValue();
        int intRdnofinst = ((Integer)htb.get("intRdnofinst")).intValue();
        long lngCustIsnCust = ((Long)htb.get("lngCustIsnCust")).longValue();
        String strCategory = (String)htb.get("strCategory");
        double dblDepAmt = ((Double)htb.get("dblDepAmt")).doubleValue();
        double dblLCYInstlAmt = ((Double)htb.get("dblLCYInstlAmt")).doubleValue();
        String strAuthReq = (String)htb.get("strAuthReq");
        String strTDSApplicable = (String)htb.get("strTDSApplicable");
        String strNextMatDate = (String)htb.get("strNextMatDate");
        String strSIModule = (String)htb.get("strSIModule");
        String strSIScheme = (String)htb.get("strSIScheme");
        String strSIAccountNo = (String)htb.get("strSIAccountNo");
        double dblInterestRate = ((Double)htb.get("dblInterestRate")).doubleValue();
        double dblMatValue = ((Double)htb.get("dblMatValue")).doubleValue();
        double dblExchRate = ((Double)htb.get("dblExchRate")).doubleValue();
        String StatFreq = (String)htb.get("StatFreq");
        String strAgentCode = (String)htb.get("strAgentCode");

        CalculateCtlr calc = ((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr")).create();
        DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        try
        {
            // introducer details come either from a lookup or from an introducer account
            if(blnIsLookupOthers)
            {
                strIntrBank=(String)htblIntroID.get("IntroducerBank");
                strIntrBranch=(String)htblIntroID.get("IntroducerBranch");
                strIntrModule=(String)htblIntroID.get("IntroducerModule");
                strIntrScheme=(String)htblIntroID.get("IntroducerScheme");
                strIntrAcNo=(String)htblIntroID.get("IntroducerAcNo");
                strIntrCustID=(String)htblIntroID.get("IntroducerCustID");
                strIntrName=(String)htblIntroID.get("IntroducerName");
                lngIntrAcctISN=((Long)htblIntroID.get("IntroducerISN")).longValue();
            }
            else
            {
                strIntrBank=(String)htblIntroID.get("strBank");
                strIntrBranch=(String)htblIntroID.get("strBranch");
                strIntrModule=(String)htblIntroID.get("strModule");
                strIntrScheme=(String)htblIntroID.get("strScheme");
                strIntrAcNo=(String)htblIntroID.get("strIntrAcctNo");
                strIntrCustID=(String)htblIntroID.get("strCustId");
                strIntrName=(String)htblIntroID.get("strIntrName");
                lngIntrAcctISN=((Long)htblIntroID.get("lngIntrAcctISN")).longValue();
            }

            String strSql="Select  NAME,CUSTOMERID,CUSTOMERISN  from customer "+
                " where BANK=" + "'" + strBank + "'" + "and CUSTOMERID=" + "'" + strCustIdCust + "'";

            RowSet objRS=dataCtlr.getRowSet(strSql);
            objRS.beforeFirst();
            while(objRS.next())
            {
                strNameCust=objRS.getString("NAME");
                strCustIdCst=objRS.getString("CUSTOMERID");
                lngCustIsnCst=objRS.getLong("CUSTOMERISN");
            }

            String acNo;
            try
            {
                acNo = calc.getNextAccNo(strBank,strBranch,strModuleTD,strSchemeTD);
            }
            catch (Exception e){
                throw new Exception("Failed to getNextAcctNO");
            }

            long acISN;
            try
            {
                acISN = calc.checkNextISN(strBank,strBranch);
            }
            catch (Exception e){
                throw new Exception("Failed to GetNextISN");
            }

            try
            {
                strSql=new StringBuffer().append("insert into AccountMaster (").
                append("bank, ").
                append("branch, ").
                append("module, ").
                append("scheme, ").
                append("accountno, ").
                append("accountisn, ").
                append("customerisn, ").
                append("namelong, ").
                append("nameshort, ").
                append("customerid, ").
                append("nominee, ").
                append("jointholders, ").
                append("reviewdate, ").
                append("unitofperiod, ").
                append("period, ").
                append("maturitydate, ").
                append("tdpaymentmode, ").
                append("basemodule, ").
                append("basescheme, ").
                append("baseaccountno, ").
                append("interestrate, ").
                append("prncplamtforgn, ").
                append("matamtpyblelocal, ").
                append("instlmntamtlcl, ").
                append("userid, ").
                append("applyinterest, ").
                append("intpaychargeddate, ").
                append("tdapplydiscnt, ").
                append("currencycode, ").
                append("exchangerate, ").
                append("prncplamtlocal, ").
                append("introducerbranch, ").
                append("introducermodule, ").
                append("introducerscheme, ").
                append("introduceracno, introducerisn, ").
                append("introducername, "+
                "category, "+
                "sndrmndrltr, " +
                "tdexemptrenewal, " +
                "freezecode, " +
                "prcssdfrmtrty, "+
                "statementofacfreq, "+
                "rdnofinstlmnts,agentcode) values ('").
                append(strBank).append("','").
                append(strBranch).append("','").
                append(strModuleTD).append("','").
                append(strSchemeTD).append("','").
                append(acNo).append("',").
                append(acISN).append(",").
                append(lngCustIsnCst).append(",'").
                append(strNameLong).append("','").
                append(strNameShort).append("','").
                append(strCustIdCst).append("','").
                append(strNominee).append("','").
                append(strJointHolder).append("','").
                append(strCurDate).append("','").
                append(strUnitOfPeriod).append("',").
                append(intPeriod).append(",'").
                append(strNextMatDate).append("','").
                append(strIntPayMode).append("','").
                append(strSIModule).append("','").
                append(strSIScheme).append("','").
                append(strSIAccountNo).append("',").
                append(dblInterestRate).append(",").
                append(dblLCYDepAmt).append(",").
                append(dblMatValue).append(",").
                append(dblLCYInstlAmt).append(",'").
                append(strUserId).append("','").
                append("Y").append("','").
                append(strCurDate).append("','").
                append(strTDapplyDiscnt).append("','").
                append(strCurrencyCode).append("',").
                append(dblExchRate).append(",").
                append(dblDepAmt).append(",'").
                append(strIntrBranch).append("','").
                append(strIntrModule).append("','").
                append(strIntrScheme).append("','").
                append(strIntrAcNo).append("',").
                append(lngIntrAcctISN).append(",'").
                append(strIntrName).append("','").
                append(strCategory).append("','").
                append(strSndRmndr).append("','").
                append(strTDExmptRen).append("','").
                append("N").append("','").
                append("N").append("','").
                append(StatFreq).append("',").
                append(intRdnofinst).append(",'").
                append(strAgentCode).append("')").toString();

                if(dataCtlr.addNewRecord(strSql)!=1)
                    throw new Exception("records not inserted in AccountMaster");

                // no authorisation needed: approve the new account right away
                if(strAuthReq.equalsIgnoreCase("N"))
                {
                    String strDescription = "";
                    String strAuthorise = "A";
                    Vector parms=new Vector();
                    parms.addElement("String");
                    parms.addElement("String");
                    parms.addElement("Date");
                    parms.addElement("String");
                    parms.addElement("String");
                    parms.addElement("long");
                    parms.addElement("String");

                    Vector vallist = new Vector();
                    vallist.addElement(strBank);
                    vallist.addElement(strBranch);
                    vallist.addElement(strCurDate);
                    vallist.addElement(strAuthorise);
                    vallist.addElement(strUserId);
                    vallist.addElement(String.valueOf(acISN));
                    vallist.addElement(strDescription);

                    dataCtlr.callProcedure(9004,parms,vallist);
                }
            }
            catch (Exception e){
                throw new Exception("TD:Failed to insert into AccountMaster table"+e.getMessage());
            }

            htb.put("strBank",strBank);
            htb.put("strBranch",strBranch);
            htb.put("strModule",strModuleTD);
            htb.put("strScheme",strSchemeTD);
            htb.put("strAccountNo",acNo);
            htb.put("lngAccountISN",new Long(acISN));
            htb.put("strNameCust",strNameCust);
            htb.put("lngCustISN",new Long(lngCustIsnCst));
            htb.put("strCustId",strCustIdCst);

            if(strAuthReq.equalsIgnoreCase("N"))
            {
                htb.put("strAuthorise","Y");
            }

            insertAccountNew(htb);

            System.out.println("htblTDAcOp in function"+htb);

            double dblClrAmt=((Double)htb.get("dblClrAmt")).doubleValue();
            double dblTfrAmt=((Double)htb.get("dblTfrAmt")).doubleValue();
            double dblCashAmt=((Double)htb.get("dblCashAmt")).doubleValue();

            Hashtable htblPayAmt = new Hashtable();

            htblPayAmt.put("strBank",strBank);
            htblPayAmt.put("strBranch",strBranch);
            htblPayAmt.put("strModule",strModuleTD);
            htblPayAmt.put("strScheme",strSchemeTD);
            htblPayAmt.put("strAccountNo",acNo);
            htblPayAmt.put("lngAccountISN",new Long(acISN));
            htblPayAmt.put("dblClrAmt",new Double(dblClrAmt));
            htblPayAmt.put("dblTfrAmt",new Double(dblTfrAmt));
            htblPayAmt.put("dblCashAmt",new Double(dblCashAmt));
            htblPayAmt.put("strUserId",strUserId);
            System.out.println("before call"+htblPayAmt);
            this.insertTDPaymentDetails(htblPayAmt);

            Hashtable htblOp = new Hashtable();

            htblOp.put("strBank",strBank);
            htblOp.put("strBranch",strBranch);
            htblOp.put("strModule",strModuleTD);
            htblOp.put("strScheme",strSchemeTD);
            htblOp.put("strAccountNo",acNo);
            htblOp.put("lngAccountISN",new Long(acISN));
            htblOp.put("strModeOfOperation",strModeOfOperation);
            htblOp.put("strUserId",strUserId);
            if(blnLookupOthers)
                this.insertAcOperationMode(htblOp);

            Hashtable htblMisCode=new Hashtable();
            htblMisCode.put("strBankBP",strBank);
            htblMisCode.put("strBranchBP",strBranch);
            htblMisCode.put("strModuleSD",strModuleTD);
            htblMisCode.put("strSchemeSD",strSchemeTD);
            htblMisCode.put("strNextAccNo",acNo);
            htblMisCode.put("lngBPNextISN", new Long(acISN));

            ArrayList arrMisLists=this.insAcMisCd(htblMisCode,htblCustPKCodeHTable);
            Hashtable htblMisAccISN=(Hashtable)arrMisLists.get(0);
            Hashtable htblMainCode=(Hashtable)arrMisLists.get(1);
            Hashtable htblSubCode=(Hashtable)arrMisLists.get(2);

            try
            {
                for(int iII=1;iII<=htblMisAccISN.size();iII++)
                {
                    insCustMisCd(strBank,(String)htblMainCode.get("strMainCodeAL"+iII),(String)htblSubCode.get("strSubCodeAL"+iII),((Long)htblMisAccISN.get("lngAccIsnAL"+iII)).longValue(),strCustIdCst,lngCustIsnCst);
                }
            }
            catch (Exception e){
                throw new Exception("Error while inserting MIS Code : "+e.getMessage());
            }

            if(strTDSApplicable.equalsIgnoreCase("Y") && intCustCount==0)
            {
                Hashtable htTDS=new Hashtable();
                htTDS.put("strBank",strBank);
                htTDS.put("strBranch",strBranch);
                htTDS.put("strCustIdCust",strCustIdCust);
                htTDS.put("lngCustIsnCust", new Long(lngCustIsnCust));
                htTDS.put("strTDSCategory",strTDSCategory);
                htTDS.put("strTDSExmptd", strTDSExmptd);
                System.out.println("strTDSExmptd12345"+strTDSExmptd);

                if(strTDSExmptd.equalsIgnoreCase("Y"))
                    htTDS.put("strTDSExmDt",strDate);
                else
                    htTDS.put("strTDSExmDt", "");

                htTDS.put("strTDSExmRes", strTDSExmRes);
                this.insertCustIDforTDS(htTDS);
            }

            htblSIData.put("strAcctNo",acNo);
            htblSIData.put("lngAcctISN",new Long(acISN));

            if((strSIApplicable.equalsIgnoreCase("Y")) &&(!strOpenDeposit.equalsIgnoreCase("Y"))&&(!strIntPayMode.equalsIgnoreCase("O")))
                this.insNewSIDet(htblSIData);

            htblTDAcOp.put("strNextAccNo",acNo);
            htblTDAcOp.put("strCustIdCst",strCustIdCst);
            htblTDAcOp.put("strNameCust",strNameCust);
            htblTDAcOp.put("lngBPNextISN", new Long(acISN));
            htblTDAcOp.put("lngCustIsnCst",new Long(lngCustIsnCst));

            return htblTDAcOp;
        }
        finally
        {
            calc=null;
            dataCtlr=null;
        }
    }

}
