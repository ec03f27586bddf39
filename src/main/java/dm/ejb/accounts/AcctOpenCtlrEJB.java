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
import javax.ejb.SessionContext;
import javax.sql.RowSet;
import dm.ejb.common.MaturityCtlr;
import dm.ejb.common.MaturityCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import java.sql.SQLException;
import dm.bean.cache.AppParams;
import dm.ejb.utils.DHash;
import javax.ejb.EJBException;
import dm.bean.common.IDataMgr;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.utils.LockAttrib;
import dm.ejb.utils.LockHandleCtlr;
import dm.persist.common.SPInfo;
import java.sql.Types;
import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import dm.bean.accounts.AccountFactory;
import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.QueryByExample;
import dm.ejb.cust.AddModCustIdCtlr;
import dm.ejb.cust.AddModCustIdCtlrHome;
import dm.ejb.utils.DMServers;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.TDAccount;
import dm.persist.common.Scheme;
import java.rmi.RemoteException;
import java.util.HashMap;
import javax.ejb.CreateException;

/**
 * AcctOpenCtlrEJB Class This is supposed to act as a Bucket for Account
 * Opening related methods
 */
public class AcctOpenCtlrEJB extends DMObject implements SessionBean
{
    public SessionContext EJB_Context = null;
    public static Class beanClass;

    public AcctOpenCtlrEJB() {
      super();
    }
    
    public int  loggerCategoryRequired()
    {
        return 0;
    }

    public void ejbCreate() throws Exception
    {
        
    }

    /**
     * Doubles single quotes so a value can sit inside a SQL string literal.
     */
    private static String escapeSqlLiteral(String value)
    {
        // Returns null for null input; string concatenation at the call sites then writes the four
        // letters null between the quotes. Only single quotes are changed.
        return value == null ? null : value.replace("'", "''");
    }

    public int addNewAccount(Hashtable introTabSS, Hashtable hstParam)
            throws Exception
    {
        // The trailing space in the pattern is part of every formatted date. The month
        // abbreviation follows the default locale.
        SimpleDateFormat sdfrmt = new SimpleDateFormat("dd-MMM-yyyy ");
        String strLetter = (String) hstParam.get("Sndrmndrltr");
        String strBank = (String) hstParam.get("Bank");
        String strBranch = (String) hstParam.get("Branch");
        String strModule = (String) hstParam.get("Module");
        String strScheme = (String) hstParam.get("Scheme");
        String strNewAcNo = (String) hstParam.get("NewAcNo");
        // The boxed values ("NewISN", "CustomerISN", "Period", the Double amounts, and "OldISN"
        // below) must be present and of exactly these types. A missing key fails on unboxing and a
        // wrong type fails on the cast.
        long intACISN = ((Long) hstParam.get("NewISN")).longValue();
        long intCISN = ((Long) hstParam.get("CustomerISN")).longValue();
        String strNameLong = (String) hstParam.get("NameLong");
        String strNameShort = (String) hstParam.get("NameShort");
        String strCustID = (String) hstParam.get("CustomerId");
        Date dtOpenDay = (Date) hstParam.get("CurrentDay");
        // Formatting makes "CurrentDay", "MaturityDate" and "IntPayChargedDate" mandatory, because
        // a null date makes the format call throw.
        String strOpenDay = sdfrmt.format(dtOpenDay);
        String strUOP = (String) hstParam.get("UnitOfPeriod");
        int iPeriod = ((Integer) hstParam.get("Period")).intValue();
        Date dtMaturity = (Date) hstParam.get("MaturityDate");
        String strMaturityDt = sdfrmt.format(dtMaturity);
        String strIntPayMode = (String) hstParam.get("InterestPayMode");
        String strSIModule = (String) hstParam.get("SIModuleCode");
        String strSIScheme = (String) hstParam.get("SISchemeCode");
        String strSIAcNo = (String) hstParam.get("SIAccountNo");
        double dInterestRate = ((Double) hstParam.get("InterestRate"))
                .doubleValue();
        double dLcyDepAmt = ((Double) hstParam.get("LCYDepositAmount"))
                .doubleValue();
        double dMaturityVal = ((Double) hstParam.get("MaturityValue"))
                .doubleValue();
        double dInstAmt = ((Double) hstParam.get("InstalmentAmount"))
                .doubleValue();
        String strOperatorId = (String) hstParam.get("UserId");
        String strAuthorise = "Y";
        Date dtInterestPayment = (Date) hstParam.get("IntPayChargedDate");
        String strInterestPayment = sdfrmt.format(dtInterestPayment);
        String strDiscount = (String) hstParam.get("DiscountedAppl");
        String strCurId = (String) hstParam.get("CurrencyCode");
        double dExRt = ((Double) hstParam.get("ExchangeRate")).doubleValue();
        double dDepAmtFCY = ((Double) hstParam.get("DepositAmount"))
                .doubleValue();
        String strCategory = (String) hstParam.get("Category");
        String strOldAcNo = (String) introTabSS.get("OldAcNo");
        long lIntISN = ((Long) introTabSS.get("OldISN")).longValue();
        // Only the presence of "Ren" matters, not its value. Its presence forces the stored
        // instalment amount to 0.
        if (hstParam.containsKey("Ren"))
        {
            dInstAmt = 0;
        }
        String strRenewal = "N";
        String strRenewalType = "N";
        // Hashtable cannot hold null values, so a key that is present always yields a non-null
        // string. A key that is absent leaves "N".
        if (hstParam.containsKey("strRenewal"))
        {
            strRenewal = (String) hstParam.get("strRenewal");
        }
        if (hstParam.containsKey("RenewalType"))
        {
            strRenewalType = (String) hstParam.get("RenewalType");
        }
        //adding introducer into the introducer Tab
        String strIntSql = "Select IntroducerBranch, IntroducerModule, IntroducerScheme, IntroducerAcNo, IntroducerISN, IntroducerName,Nominee,JointHolders from AccountMaster where AccountISN = "
                + lIntISN;
        String strIntBranch = null, strIntModule = null, strIntScheme = null, strIntAcNo = null;
        String strIntName = null, strNominee = null, strjointHolders = null;
        long lIntAcISN = 0;

        DataCtlrHome ctlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr ctlr = ctlrHome.create();
        RowSet rset = ctlr.getRowSet(strIntSql);
        rset.beforeFirst();
        try
        {
            // Any failure in this probe, including an empty result, surfaces only as "Introducer
            // Information not Found"; the original message is dropped. The beforeFirst call above
            // sits outside the try, so its failure propagates as it is.
            int iSize = rset.next() ? 1 : 0;
            if (iSize == 0)
            {
                throw new Exception("No Record Found");
            }
            else
                rset.beforeFirst();
        }
        catch (Exception exceSize)
        {
            throw new Exception("Introducer Information not Found");
        }
        // Only the first row is read if the ISN matches more than one.
        rset.first();
        strIntBranch = rset.getString("IntroducerBranch");
        strIntModule = rset.getString("IntroducerModule");
        strIntScheme = rset.getString("IntroducerScheme");
        strIntAcNo = rset.getString("IntroducerAcNo");
        lIntAcISN = rset.getLong("IntroducerISN");
        strIntName = rset.getString("IntroducerName");
        // JDBC column labels are matched case-insensitively, so the upper-case names find the
        // mixed-case columns in the select.
        strNominee = rset.getString("NOMINEE");
        strjointHolders = rset.getString("JOINTHOLDERS");
        // For AccountMaster Insertion Process
        Vector vForAcMast_DD = new Vector();
        Vector vForValues_DD = new Vector();
        vForAcMast_DD.addElement("String");
        vForAcMast_DD.addElement("String");
        vForAcMast_DD.addElement("String");
        vForAcMast_DD.addElement("String");
        vForAcMast_DD.addElement("String");
        vForAcMast_DD.addElement("long");
        vForAcMast_DD.addElement("long");
        vForAcMast_DD.addElement("String");
        vForAcMast_DD.addElement("String");
        vForAcMast_DD.addElement("String");
        vForAcMast_DD.addElement("String");
        vForAcMast_DD.addElement("String");
        vForAcMast_DD.addElement("Date");
        vForAcMast_DD.addElement("String");
        vForAcMast_DD.addElement("int");
        vForAcMast_DD.addElement("Date");
        vForAcMast_DD.addElement("String");
        vForAcMast_DD.addElement("String");
        vForAcMast_DD.addElement("String");
        vForAcMast_DD.addElement("String");
        vForAcMast_DD.addElement("Double");
        vForAcMast_DD.addElement("Double");
        vForAcMast_DD.addElement("Double");
        vForAcMast_DD.addElement("Double");
        vForAcMast_DD.addElement("String");
        vForAcMast_DD.addElement("String");
        vForAcMast_DD.addElement("Date");
        vForAcMast_DD.addElement("String");
        vForAcMast_DD.addElement("String");
        vForAcMast_DD.addElement("Double");
        vForAcMast_DD.addElement("Double");
        vForAcMast_DD.addElement("String");
        vForAcMast_DD.addElement("String");
        vForAcMast_DD.addElement("String");
        vForAcMast_DD.addElement("String");
        vForAcMast_DD.addElement("long");
        vForAcMast_DD.addElement("String");
        vForAcMast_DD.addElement("String");
        vForAcMast_DD.addElement("String");
        vForAcMast_DD.addElement("String");
        vForAcMast_DD.addElement("String");
        vForAcMast_DD.addElement("String");
        vForAcMast_DD.addElement("String");
        vForValues_DD.add(strBank);
        vForValues_DD.add(strBranch);
        vForValues_DD.add(strModule);
        vForValues_DD.add(strScheme);
        vForValues_DD.add(strNewAcNo);
        vForValues_DD.add(new Long(intACISN));
        vForValues_DD.add(new Long(intCISN));
        vForValues_DD.add(strNameLong);
        vForValues_DD.add(strNameShort);
        vForValues_DD.add(strCustID);
        // Nominee and joint holders come from the old account's AccountMaster row, not from
        // hstParam.
        vForValues_DD.add(strNominee);
        vForValues_DD.add(strjointHolders);
        vForValues_DD.add(dtOpenDay);
        vForValues_DD.add(strUOP);
        vForValues_DD.add(new Integer(iPeriod));
        vForValues_DD.add(dtMaturity);
        vForValues_DD.add(strIntPayMode);
        vForValues_DD.add(strSIModule);
        vForValues_DD.add(strSIScheme);
        vForValues_DD.add(strSIAcNo);
        vForValues_DD.add(new Double(dInterestRate));
        // The 22nd slot takes the foreign-currency deposit amount ("DepositAmount"). The
        // local-currency amount goes in the 31st slot, after the exchange rate.
        vForValues_DD.add(new Double(dDepAmtFCY));
        vForValues_DD.add(new Double(dMaturityVal));
        vForValues_DD.add(new Double(dInstAmt));
        vForValues_DD.add(strOperatorId);
        vForValues_DD.add(strAuthorise);
        vForValues_DD.add(dtInterestPayment);
        vForValues_DD.add(strDiscount);
        vForValues_DD.add(strCurId);
        vForValues_DD.add(new Double(dExRt));
        vForValues_DD.add(new Double(dLcyDepAmt));
        vForValues_DD.add(strIntBranch);
        vForValues_DD.add(strIntModule);
        vForValues_DD.add(strIntScheme);
        vForValues_DD.add(strIntAcNo);
        vForValues_DD.add(new Long(lIntAcISN));
        vForValues_DD.add(strIntName);
        vForValues_DD.add(strCategory);
        vForValues_DD.add("N");
        vForValues_DD.add("N");
        vForValues_DD.add(strLetter);
        vForValues_DD.add(strRenewal);
        vForValues_DD.add(strRenewalType);
        try
        {
            // The two vectors are matched by position: entry n of the type vector describes entry
            // n of the value vector. Both hold 43 entries, and reordering one without the other
            // misaligns every later column.
            int iNoofRecords = ctlr.addNewRecord(10269, vForAcMast_DD,
                    vForValues_DD);
            vForAcMast_DD = null;
            vForValues_DD = null;
            return iNoofRecords;
        }
        finally
        {
            vForAcMast_DD = null;
            vForValues_DD = null;
        }
    }

    
    /**
     * Checks whether CustomerDetailsEntry is to be captured or not
     * 
     * @param bBank
     * @throws Exception
     */
    public boolean checkCustEntry(String bBank) throws Exception
    {
        String strNewReqd = "Y";
        String strSql = "";
        String strNew = "";
        RowSet rset = null;
        boolean blnFlag = true;
        DataCtlr ctlr = null;
        int iCount = 0;
        DataCtlrHome ctlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        ctlr = ctlrHome.create();
        try
        {
            strSql = "SELECT CUSTDTLENTRYNOW from BankParameters where BANK='"
                    + escapeSqlLiteral(bBank) + "'";
            rset = ctlr.getRowSet(strSql);
            rset.beforeFirst();
            while (rset.next())
            {
                strNew = rset.getString("CUSTDTLENTRYNOW");
            }
            if (strNew.equalsIgnoreCase(strNewReqd))
            {
                blnFlag = true;
            }
            else
                blnFlag = false;
        }
        catch (Exception ex)
        {
            // Rethrows with the message only, so the original exception type and stack are lost. A
            // null column value fails on equalsIgnoreCase and ends up here.
            throw new Exception(ex.getMessage());
        }
        finally
        {
            strSql = null;
            rset = null;
        }
        return blnFlag;
    }

    /**
     * This method inserts into the records Operation Mode
     * 
     * @param hstbParams
     * @throws Exception
     */
    public boolean insertAcOperationMode(Hashtable hstbParams) throws Exception
    {
        String strBank = (String) hstbParams.get("strBank");
        String strBranch = (String) hstbParams.get("strBranch");
        String strModule = (String) hstbParams.get("strModule");
        String strScheme = (String) hstbParams.get("strScheme");
        String strAcNo = (String) hstbParams.get("strAccountNo");
        long lISN = ((Long) hstbParams.get("lngAccountISN")).longValue();
        String strOpMode = (String) hstbParams.get("strModeOfOperation");
        String strUser = (String) hstbParams.get("strUserId");
        String strSql = "Insert into AcOperationMode(Bank,Branch,Module,Scheme,AccountNo,AccountISN,ModeOfOperation,OperatorId) values('"
                + escapeSqlLiteral(strBank)
                + "','"
                + escapeSqlLiteral(strBranch)
                + "','"
                + escapeSqlLiteral(strModule)
                + "','"
                + escapeSqlLiteral(strScheme)
                + "','"
                + escapeSqlLiteral(strAcNo)
                + "',"
                + lISN
                + ",'"
                + escapeSqlLiteral(strOpMode)
                + "','" + escapeSqlLiteral(strUser) + "')";
        DataCtlrHome ctlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr ctlr = ctlrHome.create();
        try
        {
            ctlr.addNewRecord(strSql);
            strSql = null;
        }

        catch (Exception ex)
        {
            // Any insert failure is reported with this fixed message; the cause is not kept.
            throw new Exception("Could not Insert into AcOperationMode table");
        }
        finally
        {
            strSql = null;
        }
        return true;
    }

  
    /**
     * @param hstParam
     * @param introTabSS
     * @param isContraRefBASE_CURR_FCY
     * @param hstMIS_Cd
     * @throws Exception
     */
    public Hashtable getDDAccOpening(Hashtable hstParam, Hashtable introTabSS,
            boolean isContraRefBASE_CURR_FCY, Hashtable hstMIS_Cd)
            throws Exception
    {
        String strBank = (String) hstParam.get("strBank");
        String strBranch = (String) hstParam.get("strBranch");
        String strModule = (String) hstParam.get("strModule");
        String strScheme = (String) hstParam.get("strScheme");
        logStartTime("OldOpenAccount_" + strBank + " " + strBranch + " " + strModule + " " + strScheme);
        logStartTime("OldOpenAccount_AcctMaster_" + strBank + " " + strBranch + " " + strModule + " " + strScheme);
        Hashtable hshOpAcctRes = new Hashtable();
        String strAuthorise = "Y";
        String strAuth = "L";
        long lBPNextISN = 0;
        String strAcMast = "", strAcNo = "";
        long lCustIsn = 0;
        String strContraAcNo = "", strContraCurr = "";
        SimpleDateFormat sdfrmt = new SimpleDateFormat("dd-MMM-yyyy ");
        // "blnIsLookupOthers" must be present as a Boolean. It decides whether an AcOperationMode
        // row is written.
        boolean isAOMode = ((Boolean) hstParam.get("blnIsLookupOthers"))
                .booleanValue();
        String strModeOfOper = (String) hstParam.get("strModeOfOperation");
        String strNameShort = (String) hstParam.get("strNameShort");
        Date dtCurday = (Date) hstParam.get("dtCurday");
        String strCurday = sdfrmt.format(dtCurday);
        String strToday = strCurday;
        // A supplied "dtAcctOpenDate" changes only the OpenDate written to AccountMaster. The
        // procedure call below still receives the formatted "dtCurday".
        if (hstParam.containsKey("dtAcctOpenDate"))
        {
            Date dtOpnDt = new Date(0, 0, 0);
            dtOpnDt = (Date) hstParam.get("dtAcctOpenDate");
            strToday = sdfrmt.format(dtOpnDt);
        }
        String strAuthReq = (String) hstParam.get("strAuthReq");
        String strDefCurrID = (String) hstParam.get("strDefCurrID");
        String strCustIdCust = (String) hstParam.get("strCustIdCust");
        String strNameCust = (String) hstParam.get("strNameLong");
        String strUserId = (String) hstParam.get("strUserId");
        String strUManDisp = (String) hstParam.get("strOfficerId");
        String strNominee = (String) hstParam.get("strNominee");
        String strJh = (String) hstParam.get("strJointHld");
        String strCategory = (String) hstParam.get("strCategory");
        String strSweepOut = (String) hstParam.get("strSweepOutFcl");
        String strFOF = (String) hstParam.get("strSeqType");
        String strStatFreq = (String) hstParam.get("StatFreq");
        //Introducer
        String strImbBank = (String) introTabSS.get("IntroducerBank");
        String strImbBranch = (String) introTabSS.get("IntroducerBranch");
        String strImbModule = (String) introTabSS.get("IntroducerModule");
        String strImbScheme = (String) introTabSS.get("IntroducerScheme");
        String strImbAccount = (String) introTabSS.get("IntroducerAcNo");
        String strImbCust = (String) introTabSS.get("IntroducerCustID");
        String strImbName = (String) introTabSS.get("IntroducerName");
        long lngImbISN = ((Long) introTabSS.get("IntroducerISN")).longValue();

        String strNameCum = (String) hstParam.get("strCustName");
        long lngCustISN = ((Long) hstParam.get("lngCustISN")).longValue();
        String strCustIdCst = strCustIdCust;
        long lngCustIsnCst = lngCustISN;
        String strNameCst = strNameCum;

        DataCtlrHome ctlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr ctlr = ctlrHome.create();

        CalculateCtlrHome ctlrHr = (CalculateCtlrHome) EJBHomeCache
                .getHome("CalculateCtlr");
        CalculateCtlr ctlrCal = ctlrHr.create();
        String strAgentCode = (String) hstParam.get("strAgentCode");

        try
        {
            // ****************generate next account number and ISN*****************
            strAcNo = ctlrCal.getNextAccNo(strBank, strBranch, strModule, strScheme);
            lBPNextISN = ctlrCal.checkNextISN(strBank, strBranch);
            // *****************AccountMaster*****************

            strAcMast = "insert into AccountMaster (BANK, BRANCH, MODULE,"
                    + "SCHEME, ACCOUNTNO, NameLong ,NameShort," + "CustomerID,"
                    + " Nominee,JointHolders," + "OpenDate,USERID,"
                    + "ApplyInterest,CustomerISN," + "ACCOUNTISN,"
                    + "Category," + "IntroducerBranch, IntroducerModule,"
                    + " IntroducerScheme, IntroducerAcNo, IntroducerISN,"
                    + " IntroducerName,CURRENCYCODE,SaviFixApplicable,FREEZECODE,STATEMENTOFACFREQ,agentcode) " + " values  ('"
                    + escapeSqlLiteral(strBank)
                    + "','"
                    + escapeSqlLiteral(strBranch)
                    + "','"
                    + escapeSqlLiteral(strModule)
                    + "','"
                    + escapeSqlLiteral(strScheme)
                    + "','"
                    + escapeSqlLiteral(strAcNo)
                    + "','"
                    + escapeSqlLiteral(strNameCst)
                    + "','"
                    + escapeSqlLiteral(strNameShort)
                    + "','"
                    + escapeSqlLiteral(strCustIdCst)
                    + "','"
                    + escapeSqlLiteral(strNominee)
                    + "','"
                    + escapeSqlLiteral(strJh)
                    + "','"
                    + strToday
                    + "','"
                    + escapeSqlLiteral(strUserId)
                    + "','"
                    + "Y"
                    + "',"
                    + lngCustIsnCst
                    + ","
                    + lBPNextISN
                    + ",'"
                    + escapeSqlLiteral(strCategory)
                    + "','"
                    + escapeSqlLiteral(strImbBranch)
                    + "','"
                    + escapeSqlLiteral(strImbModule)
                    + "','"
                    + escapeSqlLiteral(strImbScheme)
                    + "','"
                    + escapeSqlLiteral(strImbAccount)
                    + "',"
                    + lngImbISN
                    + ",'"
                    + escapeSqlLiteral(strImbName)
                    + "','"
                    + escapeSqlLiteral(strDefCurrID)
                    + "','"
                    + escapeSqlLiteral(strSweepOut)
                    + "','"
                    + "N"
                    + "','"
                    + escapeSqlLiteral(strStatFreq) + "','"+escapeSqlLiteral(strAgentCode)+"'" + ")";

            try{
                int iNoOfRec = ctlr.addNewRecord(strAcMast);
                if (iNoOfRec == 0)
                {
                    throw new Exception("records not inserted in AccountMaster");
                }
                // strAuthReq must be non-null. Only "N", ignoring case, triggers the procedure,
                // while line 543 treats any value other than "Y" as direct authorisation.
                if (strAuthReq.equalsIgnoreCase("N"))
                {
                    String strAuth1 = "A";
                    String sStoreProc = "";
                    
                    // These seven types pair by position with the seven values below.
                    Vector vFieldType = new Vector();
                    vFieldType.addElement("String");
                    vFieldType.addElement("String");
                    vFieldType.addElement("Date");
                    vFieldType.addElement("String");
                    vFieldType.addElement("String");
                    vFieldType.addElement("long");
                    vFieldType.addElement("String");
                    
                    Vector vFieldValue = new Vector();
                    vFieldValue.addElement(strBank);
                    vFieldValue.addElement(strBranch);
                    vFieldValue.addElement(strCurday);
                    vFieldValue.addElement(strAuth1);
                    vFieldValue.addElement(strUserId);
                    vFieldValue.addElement(String.valueOf(lBPNextISN));
                    vFieldValue.addElement(sStoreProc);
                    
                    ctlr.callProcedure(9004, vFieldType, vFieldValue);
                    vFieldType = vFieldValue = null;
                }
            }
                catch (Exception e)
                {
                    // A failed insert, a zero row count or a failed procedure call all surface as
                    // this one message.
                    throw new Exception("DD:Failed to insert into AccountMaster table");
                }
            finally
            {
                // The end time is logged even on failure, so every start entry has a matching end
                // entry.
                logEndTime("OldOpenAccount_AcctMaster_" + strBank + " " + strBranch + " "
                + strModule + " " + strScheme);
                strAuth = null;
                strAcMast = null;
            }
            logStartTime("OldOpenAccount_AcctsNew_" + strBank + " " + strBranch + " " + strModule + " " + strScheme);
            //******************Setting values to hstParam for the new account
            // record**************************/
            hstParam.put("strBank", strBank);
            hstParam.put("strBranch", strBranch);
            hstParam.put("strModule", strModule);
            hstParam.put("strScheme", strScheme);
            hstParam.put("strAccountNo", strAcNo);
            hstParam.put("lngAccountISN", new Long(lBPNextISN));
            hstParam.put("strNameCust",strNameCst);
            hstParam.put("lngCustISN", new Long(lngCustIsnCst));
            hstParam.put("strCustId",strCustIdCst);

            //Set to Authorise Directly
            if (!strAuthReq.equalsIgnoreCase("Y"))
            {
                hstParam.put("strAuthorise","Y");
            }
            
            insertAccountNew(hstParam);
            logEndTime("OldOpenAccount_AcctsNew_" + strBank + " " + strBranch +" "+ strModule + " " + strScheme);
           /* ************************Account Operation
             * Mode***************************/
            Hashtable hstAoMode = new Hashtable();
            hstAoMode.put("strBank", strBank);
            hstAoMode.put("strBranch",strBranch);
            hstAoMode.put("strModule",strModule);
            hstAoMode.put("strScheme",strScheme);
            hstAoMode.put("strAccountNo",strAcNo);
            hstAoMode.put("lngAccountISN",new Long(lBPNextISN));
            hstAoMode.put("strModeOfOperation",strModeOfOper);
            hstAoMode.put("strUserId",strUserId);
            if (isAOMode)
            {
                insertAcOperationMode(hstAoMode);
            }
            logStartTime("OldOpenAccount_MISCode_" + strBank + " " + strBranch + " " + strModule + " " + strScheme);
            Hashtable hstParam1 = new Hashtable();
            hstParam1.put("strBankBP",strBank);
            hstParam1.put("strBranchBP",strBranch);
            hstParam1.put("strModuleSD",strModule);
            hstParam1.put("strSchemeSD",strScheme);
            hstParam1.put("strNextAccNo",strAcNo);
            hstParam1.put("lngBPNextISN",new Long(lBPNextISN));
            // hstMIS_Cd must be non-null. An empty table skips all MIS code work.
            if (hstMIS_Cd.size() > 0)
            {
                // The list holds, in order, the ISN table, the main codes and the sub codes. The
                // key suffixes run from 1 to the number of "C" codes.
                ArrayList alstAcOp = insAcMisCd(hstParam1, hstMIS_Cd);
                Hashtable hst = (Hashtable) alstAcOp.get(0);
                Hashtable strMainCodeAL = (Hashtable) alstAcOp.get(1);
                Hashtable strSubCodeAL = (Hashtable) alstAcOp.get(2);
                try
                {
                    int iSize = hst.size();
                    for (int i = 1; i <= iSize; i++)
                    {
                        // Each lngAccIsnAL entry is built as 0 in insAcMisCd, so that is the ISN
                        // passed here.
                        insCustMisCd(strBank,(String) strMainCodeAL
                                .get("strMainCodeAL" + i),
                                (String) strSubCodeAL.get("strSubCodeAL" + i),
                                ((Long) hst.get("lngAccIsnAL" + i)).longValue(),
                                strCustIdCst,lngCustIsnCst);

                    }
                }
                catch (Exception dm)
                {
                    // The cause is kept only as text in the message.
                    throw new Exception("Error while inserting MIS Code : "+ dm);
                }
            }
            logEndTime("OldOpenAccount_MISCode_" + strBank + " " + strBranch + " " + strModule + " " + strScheme);
            
            hshOpAcctRes.put("strNextAccNo",strAcNo);
            hshOpAcctRes.put("strCustIdCst",strCustIdCst);
            hshOpAcctRes.put("strNameCust",strNameCst);
            hshOpAcctRes.put("lngBPNextISN", new Long(lBPNextISN));
            hshOpAcctRes.put("lngCustIsnCst", new Long(lngCustIsnCst));
            logEndTime("OldOpenAccount_"+strBank+" "+strBranch+" "+strModule+" "+strScheme);
            return hshOpAcctRes;
        }
        finally
        {
            // finalizing LocalObject Referenced
            ctlr = null;
            ctlrHr = null;
            ctlrCal = null;
        }
    }

    /**
     * This method Inserts into MIS Code table
     * 
     * @throws Exception
     */
    public ArrayList insAcMisCd(Hashtable hstParam, Hashtable hstMIS) throws Exception
    {
        int i = 0;
        String strMainCode = "";
        String strSubCode = "";
        ArrayList alstAcOP = new ArrayList();
        Hashtable hst = new Hashtable();
        Hashtable strMainCodeAL = new Hashtable();
        Hashtable strSubCodeAL = new Hashtable();
        String strAppFor;
        int cntAl = 0;
        strAppFor = null;
        strMainCode = null;
        strSubCode = null;

        DataCtlr ctlr = null;
        DataCtlrHome ctlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        ctlr = ctlrHome.create();
       
        try
        {
            try
            {
                String strBankBP = (String) hstParam.get("strBankBP");
                String strBranchBP = (String) hstParam.get("strBranchBP");
                String strModuleSD = (String) hstParam.get("strModuleSD");
                String strSchemeSD = (String) hstParam.get("strSchemeSD");
                String strNextANcNo = (String) hstParam.get("strNextAccNo");
                long lAccountISN = ((Long) hstParam.get("lngBPNextISN")).longValue();
                String strSql = "";
                // Half the table size gives the pair count: 6 entries read M0..M2 and S0..S2. A
                // gap in the numbering yields a null code.
                for (i = 0; i < hstMIS.size()/2; i++)
                {

                    strMainCode = (String) hstMIS.get("M" + i);
                    strSubCode = (String) hstMIS.get("S" + i);
                    RowSet rset = ctlr.getRowSet("Select  APPLICABLEFOR from MIScodes Where BANK='"+escapeSqlLiteral(strBankBP)+"' And MISCODE = '"+escapeSqlLiteral(strMainCode)+"'");
                    // Only the first matching MIScodes row is used. With no match, reading the
                    // column throws.
                    rset.first();
                    strAppFor = rset.getString("APPLICABLEFOR");
                    System.out.println("575 strAppFor === " + strAppFor);
                    if (strAppFor.equalsIgnoreCase("A"))
                    {
                        System.out.println("598 Inside strAppFor A === ");
                        // Sub code "NIL" means no row is written for this main code.
                        if (!strSubCode.equals("NIL"))
                        {
                            try
                            {
                                strSql = "insert into AcMISCodes(BANK,BRANCH,"
                                        + "MODULE,SCHEME,ACCOUNTNO,"
                                        + "ACCOUNTISN,MAINCODE,SUBCODE) "
                                        + " values  ('" + escapeSqlLiteral(strBankBP)
                                        + "','" + escapeSqlLiteral(strBranchBP)
                                        + "','" + escapeSqlLiteral(strModuleSD)
                                        + "','" + escapeSqlLiteral(strSchemeSD)
                                        + "','" + escapeSqlLiteral(strNextANcNo)
                                        + "'," + lAccountISN
                                        + ",'" + escapeSqlLiteral(strMainCode)
                                        + "','" + escapeSqlLiteral(strSubCode) + "')";
                                int iRec = ctlr.addNewRecord(strSql);
                                if (iRec == 0)
                                {
                                    throw new Exception("records not inserted in AcMISCodes");
                                }
                            }
                            catch (Exception e)
                            {
                                // This exception and every other one in the loop are caught at
                                // line 709.
                                throw new Exception("Failed to insert into AcMISCodes table");
                            }
                        }

                    }
                    else if (strAppFor.equalsIgnoreCase("C"))
                    {
                        System.out.println("598 Inside strAppFor C === ");
                        // The counter is raised before use, so the first collected code is stored
                        // under suffix 1. All three tables share that suffix.
                        cntAl++;
                        hst.put("lngAccIsnAL" + cntAl, new Long(0));
                        strMainCodeAL.put("strMainCodeAL" + cntAl,strMainCode);
                        strSubCodeAL.put("strSubCodeAL" + cntAl,strSubCode);

                    }
                }
                System.out.println("634 Adding to alstAcOp");

                // The list is filled only after the whole loop succeeds.
                alstAcOP.add(0, hst);
                alstAcOP.add(1, strMainCodeAL);
                alstAcOP.add(2, strSubCodeAL);
                return alstAcOP;
            }

            catch (Exception e)
            {
                // Any failure is passed on to the caller. AcMISCodes rows already inserted stay as
                // they are.
                throw e;
            }

        }
        finally
        {
            // finalizing LocalObject Referenced
            ctlr = null;
        }

    }

/*
 * Session bean that opens accounts. Each method creates its helper beans from cached homes on
 * every call. Values are placed in SQL text through sqlText. The finally blocks only clear local
 * references.
 */

/**
 * Doubles single quotes so a value can sit inside a quoted SQL literal; null is returned unchanged
 * and concatenates as the text null.
 */
	/**
	 * Doubles single quotes so that a value can stand inside a quoted SQL
	 * string literal.
	 */
	/**
	 * Doubles single quotes so a value can sit inside a quoted SQL literal, e.g. O'Neil becomes
	 * O''Neil. A null argument becomes the text "null".
	 */
    /**
     * Doubles each single quote so the value stays inside its quoted SQL literal, for example it's
     * becomes it''s. Null is returned unchanged, and StringBuffer and string concatenation then
     * write the four letters null into the statement, not SQL NULL.
     */
	/**
	 * Doubles single quotes so the value fits inside a SQL literal, so "it's" becomes "it''s". A
	 * null stays null and is concatenated as the text "null".
	 */
	/**
	 * Doubles each single quote so the value can sit inside a single-quoted SQL literal; for
	 * example O'Brien becomes O''Brien. A null input returns null, and string concatenation then
	 * writes the text null between the quotes.
	 */
	/**
	 * Returns the value as the body of a quoted SQL string literal.
	 */
private static String sqlText(String strValue)
	{
		// A null value stays null. When concatenated between quotes, Java writes it as the
		// four-character text null inside the literal.
		if (strValue == null)
			return null;
		StringBuffer sbValue = new StringBuffer(strValue.length());
		for (int i = 0; i < strValue.length(); i++)
		{
			char c = strValue.charAt(i);
			// Each single quote is doubled so it stays inside the literal, e.g. it's becomes
			// it''s.
			if (c == '\'')
				sbValue.append('\'');
			sbValue.append(c);
		}
		return sbValue.toString();
	}

public boolean insCustMisCd(String strBank,String mainCode,String subCode,long l,String id,long accountISN)throws Exception {
	boolean flag=false;
	String query="";
   DataCtlr  dCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
   RowSet prs1=null;
   try {
    // The result only matters for whether at least one row exists; any failure while reading it is
    // treated as "no record" by the inner catch.
    prs1=dCtlr.getRowSet("SELECT *  FROM CustomerMisCodes  where BANK='"+sqlText(strBank)+"' and CustomerISN="+accountISN+ "and  MainCode='"+sqlText(mainCode)+"'");
     try{

       if (!prs1.next()) {
             throw new Exception("No Record Found");
       }
	prs1.beforeFirst();

	  flag=true;
	  }catch (Exception ex) {
			 flag=false;
		}

	// Insert the MIS code only when none exists yet and a real sub code is given
	if(!flag  && !(subCode.equals("NIL"))){
		 try{
			 query = "insert into CustomerMISCodes(CustomerISN,BANK,CustomerID,MAINCODE,SUBCODE)  values  ("
						+accountISN+",'"+sqlText(strBank)+"','"+sqlText(id)+"','"+sqlText(mainCode)+"','"+sqlText(subCode)+"')";
			  int diff=-1;
				 diff = dCtlr.addNewRecord(query);
				 // A zero row count counts as failure, but the inner catch replaces every insert
				 // error with one generic message.
				 if (diff==0) throw  new Exception("records not inserted in CustomerMISCodes");
		 }catch (Exception ex1){
			 throw new Exception("Failed to insert into CustomerMISCcodes table");
		 }
	 }
    } catch (Exception ex) {
        // Rethrowing keeps only the message, so the original exception type and stack are lost to
        // the caller.
        throw new Exception(ex.getMessage());
    }finally {
        prs1 = null;
        dCtlr = null;
    }

   return  flag;
}

	public boolean  saviFix(Hashtable ht) throws Exception {
		int x=0;
		String query="";
		String saviFixedType="";
		boolean valFlag=false;
		DataCtlr  dCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		ValidatorCtlr validatorCtlr=((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
		RowSet prs1=null;
		try {

			String bank =(String)ht.get("strBank");
			String branch=(String)ht.get("strBranch");
			String module=(String)ht.get("strModuleSF");
			String type=(String)ht.get("strProductTypeSF");
			String scheme=(String)ht.get("strSchemeSF");

			prs1= dCtlr.getRowSet("Select SAVIFIXEDTYPE from schemedefinitions where BANK='"+sqlText(bank)+ "'and module='"+sqlText(module)+"'and Scheme='"+sqlText(scheme)+"' and branch='"+sqlText(branch)+"'");
			prs1.beforeFirst();
			// Only the last matching row's type survives; with no rows the empty string goes to
			// the validator.
			while (prs1.next()) {
				saviFixedType =prs1.getString("SAVIFIXEDTYPE");
			}

			valFlag=validatorCtlr.valSchemeSaviFix(type,saviFixedType);
			if(!valFlag) throw new Exception("SaviFix is not allowed for this TD Scheme.");

			String SchDefCurrID=(String)ht.get("strDefCurrID");
			String ParaDDCurrCode=(String)ht.get("strDDCurrCode");
			// Throws NullPointerException if strDefCurrID is absent; the currency check runs only
			// after the scheme type passes.
			if(!SchDefCurrID.equals(ParaDDCurrCode))
				throw new Exception("Scheme Should Have the same CurrencyCode - "+ParaDDCurrCode);
	   } catch (Exception ex) {
			throw ex;
	   }finally {
			prs1 = null;
			dCtlr = null;
			validatorCtlr=null;
			query = null;
    	}
		// Every failed check throws, so this only ever returns true.
		return valFlag;
	}

	public Hashtable getNextMatDate(Hashtable ht) throws Exception{
	    Hashtable ht1= new Hashtable();
		TDCommonCtlr tdCommonCtlr = ((TDCommonCtlrHome)EJBHomeCache.getHome("TDCommonCtlr")).create();
	    try {
			String bank  =(String)ht.get("strBank");
			String branch=(String)ht.get("strBranch");
			String module=(String)ht.get("strModuleSF");
			String scheme=(String)ht.get("strSchemeSF");
			String uop =(String)ht.get("strUnitOfPeriod");
			Date dtCD=(Date)ht.get("dtCurrentDay");
			Integer NPr= (Integer)ht.get("intPeriod");

			Hashtable ht2= tdCommonCtlr.getNextMaturityDate( bank,branch,module,scheme,dtCD,uop,NPr);
			Date ND=(Date)ht2.get("dtnextMatDate");
		    // The pattern ends in a space, so the text is day, month abbreviation in the default
		    // locale and four-digit year, followed by a trailing space.
		    SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy ");
			String nxtMatDate = formatter.format(ND);

		    ht1.put("dtnextMatDate",ND);
			ht1.put("strNextMatDate",nxtMatDate);

		  }catch (Exception e) {
				 throw new Exception(e.getMessage());
		   } finally {
				tdCommonCtlr = null;
			}

		  return ht1;
	}


	public void getIntPayMode(Hashtable ht) throws Exception{

	TDCommonCtlr  tdCommonCtlr=((TDCommonCtlrHome)EJBHomeCache.getHome("TDCommonCtlr")).create();
	try {

		String scheme  =(String)ht.get("strSchemeSF");
		String module  =(String)ht.get("strModuleSF");
		String bank    =(String)ht.get("strBank");
		String branch  =(String)ht.get("strBranch");
		tdCommonCtlr.getInterestPayMode( scheme,module,bank,branch);
	 } catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			tdCommonCtlr = null;
		}

  return;

	}

	public Hashtable getPayHead(Hashtable ht) throws Exception {
		Hashtable ht2=new Hashtable();
		TDCommonCtlr tdCommonCtlr=((TDCommonCtlrHome)EJBHomeCache.getHome("TDCommonCtlr")).create();
	    try {
			String bank  =(String)ht.get("strBank");
			String branch=(String)ht.get("strBranch");
			String module=(String)ht.get("strModuleSF");
			String scheme=(String)ht.get("strSchemeSF");

		   Hashtable ht1=tdCommonCtlr.getPayableHeadInfo(bank,branch,module,scheme);

			 ht2.put("strSIModule",ht1.get("strSIModule"));
			 ht2.put("strSIScheme",ht1.get("strSIScheme"));
			 ht2.put("strSIAccountNo",ht1.get("strSIAccountNo"));
			 // Throws NullPointerException if the controller returns no lngSIAccountISN; only
			 // these four keys are copied.
			 ht2.put("lngSIAccountISN",new Long(((Long)ht1.get("lngSIAccountISN")).longValue()));
	     } catch (Exception e) {
	    		throw new Exception(e.getMessage());
	    	} finally {
				tdCommonCtlr = null;
			}

        return  ht2;
	}

	public Hashtable getInstrInfo(String strInstrCode) throws Exception{
		Hashtable ht2=new Hashtable();
		TDCommonCtlr  tdCommonCtlr=((TDCommonCtlrHome)EJBHomeCache.getHome("TDCommonCtlr")).create();
	    try {
			Hashtable ht1=tdCommonCtlr.getInstrumentInfo(strInstrCode);

			ht2.put("strSIModule",ht1.get("strSIModule"));
			ht2.put("strSIScheme",ht1.get("strSIScheme"));
			ht2.put("strSIAccountNo",ht1.get("strSIAccountNo"));
		    // Same rule as getPayHead: a missing lngSIAccountISN throws before anything is
		    // returned.
		    ht2.put("lngSIAccountISN",new Long(((Long)ht1.get("lngSIAccountISN")).longValue() ));

	    } catch (Exception e) {
	    		throw new Exception(e.getMessage());
	    	} finally {
				tdCommonCtlr = null;
			}

        return  ht2;
	}

	public boolean insNewSIDet(Hashtable htSIDet ) throws Exception {

 	String strBank = (String) htSIDet.get("strBank");
 	String strBranch= (String) htSIDet.get("strBranch");
 	String strModule= (String) htSIDet.get("strModule");
  String strScheme= (String) htSIDet.get("strScheme");
  String strAcctNo= (String) htSIDet.get("strAcctNo");
  // Both ISNs must be present as Long values or the unboxing throws before any insert.
  long lngAcctISN = ((Long) htSIDet.get("lngAcctISN")).longValue();
  String logCashSI = (String) htSIDet.get("logCashSI");
  String logRemmitanceSI = (String) htSIDet.get("logRemmitanceSI");
  String strSIBranch="";
  // The SI branch defaults to an empty string when the key is absent; the SI bank is always the
  // account's own bank.
  if (htSIDet.containsKey("strSIBranch")) {
     strSIBranch = (String) htSIDet.get("strSIBranch");
  }
  String strSIModule= (String) htSIDet.get("strSIModule");
  String strSIScheme= (String) htSIDet.get("strSIScheme");
  String strSIAccountNo= (String) htSIDet.get("strSIAccountNo");
  long lngSIAccountISN = ((Long) htSIDet.get("lngSIAccountISN")).longValue();
  String strInstrCode= (String) htSIDet.get("strInstrCode");
  String strDraweeBank= (String) htSIDet.get("strDraweeBank");
  String strDraweeBranch= (String) htSIDet.get("strDraweeBranch");
  String strPurchaseDetails= (String) htSIDet.get("strPurchaseDetails");
  String strParticulars= (String) htSIDet.get("strParticulars");

	 DataCtlr dataCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
	 try {
	  String query ="Insert Into TDintrstSIDetail\t(Bank, Branch, Module, Scheme, AccountISN, AccountNo, CashSI, "+
                                                  "RemmitanceSI,SIBANK,SIBRANCH, SIModule, SIScheme, SIAccountNo, SIAccountISN, "+
                                                  "InstrumentCode, DraweeBank, DraweeBranch, PurchaseDetails, Particulars) "+
                                  "values ('"+sqlText(strBank)+"', '"+sqlText(strBranch)+"', '"+sqlText(strModule)+"', '"+sqlText(strScheme)+"', "+lngAcctISN+", "+
                                  "'"+sqlText(strAcctNo)+"', '"+sqlText(logCashSI)+"', '"+sqlText(logRemmitanceSI)+"','"+sqlText(strBank)+"','"+sqlText(strSIBranch)+"',"+
                                  "'"+sqlText(strSIModule)+"', '"+sqlText(strSIScheme)+"', '"+sqlText(strSIAccountNo)+"', "+lngSIAccountISN+", '"+sqlText(strInstrCode)+"', "+
                                  "'"+sqlText(strDraweeBank)+"', '"+sqlText(strDraweeBranch)+"', '"+sqlText(strPurchaseDetails)+"', '"+sqlText(strParticulars) +"')";
    int diff=dataCtlr.addNewRecord(query);
       if (diff==0) throw  new Exception("records not inserted in TDintrstSIDetail");
     }
	  catch (Exception e) {
			 throw e ;
	  }finally{
				dataCtlr=null;
			}
 // Reaching here means one row was written; every failure throws instead of returning false.
 return true;
 }

	  public Hashtable getDepPrtlDet(String strBank ,String strBranch,  String strModule,String strScheme) throws Exception {

	  Hashtable ht1=new Hashtable();
	  TDCommonCtlr  tdCommonCtlr=((TDCommonCtlrHome)EJBHomeCache.getHome("TDCommonCtlr")).create();
	 try {
	   Hashtable ht2 =tdCommonCtlr.getDepParticlrDet(strBank,strBranch,strModule,strScheme);
	   String strBaseCurrency =(String)ht2.get("BaseCurrency");
	   String strDpstInOthrCrncy =(String)ht2.get("DpstInOthrCrncy");
	   String strSaviFixedType =(String)ht2.get("SaviFixedType");
	   String strDpstOrInstlmntFrq =(String)ht2.get("DpstOrInstlmntFrq");
	   Date dtCurDay=(Date)ht2.get("CurrentDay");

	  // Keys are renamed with a type prefix, so callers read strBaseCurrency rather than
	  // BaseCurrency.
	  ht1.put("strBaseCurrency",strBaseCurrency);
	  ht1.put("strDpstInOthrCrncy",strDpstInOthrCrncy);
	  ht1.put("strSaviFixedType",strSaviFixedType);
	  ht1.put("strDpstOrInstlmntFrq",strDpstOrInstlmntFrq);
     ht1.put("strDpstOrInstlmntFrq",strDpstOrInstlmntFrq);
     ht1.put("dtCurDay",dtCurDay);

	  }catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			tdCommonCtlr = null;
		}

        return  ht1;
	  }

	public int getDaysOfYear( String strBank,String strBranch, String strModule,String strScheme) throws Exception{
	int i=0;
	String query="";
	DataCtlr  dataCtlr =((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
	try {
	 	i=0;
		query = "Select DaysInYear from SchemeDefinitions  Where module = '"+sqlText(strModule)+"' and scheme = '"+sqlText(strScheme)+"'";
		query +="and bank = '"+sqlText(strBank)+"' and branch='"+sqlText(strBranch)+"' ";
         RowSet prs=dataCtlr.getRowSet(query);
		 // Only the first matching row is read; with no row, first() is false and getInt throws.
		 prs.first();
		 i=prs.getInt("DaysInYear");
	 } catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			dataCtlr = null;
	 	}
      return i;
	}

	public Hashtable getCurrInfo(String strCurr,Date dtCD) throws Exception{

 	Hashtable ht1=new Hashtable();
 	TDCommonCtlr  tdCommonCtlr=((TDCommonCtlrHome)EJBHomeCache.getHome("TDCommonCtlr")).create();
    ht1.put("strCurrCodeFrn",strCurr);
    String strDescription="";
    double   dblRate=0;
    try {
  	  Hashtable ht2= tdCommonCtlr.getCurrencyInfo(strCurr,dtCD);
  	  strDescription=(String)ht2.get("strDescription");
  	  // A missing rate unboxes to NullPointerException, which reaches the caller as a plain
  	  // Exception with that message.
  	  dblRate=((Double)ht2.get("dblRate")).doubleValue();

   	  ht1.put("strDescription",strDescription);
      ht1.put("dblExchRate",new Double(dblRate));


	 }catch (Exception e) {
			throw new Exception(e.getMessage());
		} finally {
			tdCommonCtlr = null;
		}
    return ht1 ;
  }

	public Hashtable getMatInfo(Hashtable ht) throws Exception {
	Hashtable ht1= new Hashtable();
	MaturityCtlr maturityCtlr =null;
	RowSet prs1 = null;
	 	double dblInterestRate=0,dblMatAmount=0;
	 	String  strUOP=(String)ht.get("strUnitPeriod");
	 	// Period and amount are unboxed before any lookup, so a missing key fails before the
	 	// scheme or branch queries run.
	 	int period = ((Integer)ht.get("intPeriod")).intValue();
	 	String strBank =(String)ht.get("strBank");
	 	String strSchemeSF =(String)ht.get("strSchemeSF");
	 	String strModuleSF =(String)ht.get("strModuleSF");
	 	String strBranch =(String) ht.get("strBranch");
	 	String strCat=(String)ht.get("strCategory");
	 	Date dtOpen=(Date)ht.get("dtOpenDate");
	 	Date dtnextMatDate=(Date)ht.get("dtnextMatDate");
		double dblAmt=((Double)ht.get("dblAmt")).doubleValue();
	 	double intResult=0,matResult=0;
	 	DataCtlr  dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
	 	maturityCtlr = ((MaturityCtlrHome)EJBHomeCache.getHome("MaturityCtlr")).create();

		String query="Select  *  from schemedefinitions where BANK='"+sqlText(strBank)+"'and BRANCH='"+sqlText(strBranch)+"'";
		query+="and MODULE='"+sqlText(strModuleSF)+"'and SCHEME='"+sqlText(strSchemeSF)+"'";

	    try {
		  prs1 = dataCtlr.getRowSet(query);
	      RowSet bpsrs2 = dataCtlr.getRowSet("SELECT * FROM BRANCHPARAMETERS where BANK='"+sqlText(strBank)+"'"+"and  BRANCH='"+sqlText(strBranch)+"'");


		  try{
			 // Interest is computed first because its result is an input to the maturity value.
			 intResult=maturityCtlr.getInterestInfo(strBank,strBranch,strUOP,period,dtOpen,dtnextMatDate,dblAmt,strCat);
		  }catch (Exception e1) {
		   		throw new Exception(e1.getMessage());

		  }

		 try{
		  	// Both row sets are rewound so getMaturityValue reads them from the first row.
		  	prs1.beforeFirst();
		 	bpsrs2.beforeFirst();
			matResult=maturityCtlr.getMaturityValue(strUOP,period,dtOpen,dtnextMatDate,dblAmt,strCat,prs1,bpsrs2,intResult );
		 }catch (Exception er) {
			   // The underlying cause is dropped; callers only see this fixed message.
			   throw new Exception("Failed to getMaturityValue");
		 }

	 	ht1.put("dblInterestRate",new Double(intResult));
	 	ht1.put("dblMatValue",new Double(matResult));
	 }finally {
			prs1 = null;
			dataCtlr = null;
			maturityCtlr = null;
			query = null;
	 }

   return ht1;

	}

/*
 * Bean implementation class for Enterprise Bean: AcctOpenCtlr
 */
  /**
   * Doubles each single quote so the value can sit inside a quoted SQL literal. For example, it's
   * becomes it''s. A null input stays null, and concatenation then writes the text null into the
   * statement.
   */
private static String escapeSql(String value) {
    return value == null ? null : value.replaceAll("'", "''");
  }

public ArrayList insSaviFix(Hashtable SaviFixPara) throws Exception{
	long lngCustIsn = 0L;

	String strOpenDate = "";

	String strBank = "";
	String strBranch = "";
	String strModule = "";
	String strScheme = "";
	String strCustId = "";
	String strNominee = "";
	String strJointHolder = "";
	String strUserId = "";
	String strTDPayMode = "";
	String strTDApplyDisc = "";
	String strSendRemndr = "";
	String strCategory = "";

	String strUnitOfPeriod = "";

	String strAcctNo = "";
	String strCustName = "";
	
	int intPeriod =0;

	RowSet rs = null;
	RowSet rsMisCodes = null;
	
	Hashtable htForBP = new Hashtable();
	
	
	/*local var*/
	Hashtable htCntMisCodes 	= null;
	Hashtable htCntAcctISN 	= null;
	Hashtable htCntSubCodes = null;
	ArrayList al 			= null;
	
	int recCounter = 0;
	int ret =0;
	
	String  strBankBP = "";
	String 	strBranchBP = "";
	
	long currISN = 0;
	
	CalculateCtlr calcCtlrObj = null;
    CalculateCtlrHome calcCtlrHome = null;
    DataCtlr dataCtlrObj = null;
    DataCtlrHome dataCtlrHome = null;
    
    al=new ArrayList();
    htCntMisCodes = new Hashtable();
    htCntAcctISN = new Hashtable();
    htCntSubCodes = new Hashtable();
     
    calcCtlrHome = (CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr");
    calcCtlrObj = calcCtlrHome.create();
    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dataCtlrObj = dataCtlrHome.create();    
    
	try {
		/* For Saving */
				
		strBank = (String) SaviFixPara.get("strBank");
		strBranch = (String) SaviFixPara.get("strBranch");
		strModule = (String) SaviFixPara.get("strModuleSF");
		strScheme = (String) SaviFixPara.get("strSchemeSF");
		strNominee = (String) SaviFixPara.get("strNominee");
		strJointHolder = (String) SaviFixPara.get("strJointHld");
		strUserId = (String) SaviFixPara.get("strUserId");
		strTDPayMode = (String) SaviFixPara.get("strTDpayMode");
		strTDApplyDisc = (String) SaviFixPara.get("strTDapplDisc");
		strSendRemndr = (String) SaviFixPara.get("strSendRemndr");
		strCategory = (String) SaviFixPara.get("strCategory");
		strCustId = (String) SaviFixPara.get("strCustId");
		
		int intTDexemptRenewal = ((Integer)SaviFixPara.get("intTDexemptRen")).intValue();
		
		double pdblInterestRate = ((Double) SaviFixPara.get("dblInterestRate")).doubleValue();
		strUnitOfPeriod = (String) SaviFixPara.get("strUnitPeriod");
		intPeriod = ((Long) SaviFixPara.get("intPeriod")).intValue();
		
		/* 
		 * Bank and branch under which the account records are written
		 */
		
		strBankBP = (String) SaviFixPara.get("strBankBP");
		strBranchBP = (String) SaviFixPara.get("strBranchBP");
				
		java.sql.Date dtCurrentDay = (java.sql.Date) SaviFixPara
				.get("dtCurrentDay");
		SimpleDateFormat smplDate1 = new SimpleDateFormat("dd-MMM-yyyy ");

		strOpenDate = smplDate1.format(dtCurrentDay);
	
		try {
		/*Savings & FIxed*/
		try{
			strAcctNo = calcCtlrObj.getNextAccNo(strBank, strBranch, strModule, strScheme);
		}catch(Exception e){
			throw new Exception("AccountNo generation failed");
		}
		try{
			currISN = calcCtlrObj.checkNextISN(strBank, strBranch);
		}catch(Exception e){
			throw new Exception("AccountISN generation failed");
		}

		rs = dataCtlrObj
				.getRowSet("Select CUSTOMERID,CUSTOMERISN,NAME  from customer where BANK='" + escapeSql(strBank)
						+ "'and CUSTOMERID='" + escapeSql(strCustId) + "'");
		rs.beforeFirst();
		while (rs.next()) {
			strCustId = rs.getString("CUSTOMERID");
			strCustName = rs.getString("NAME");
			lngCustIsn = rs.getLong("CUSTOMERISN");			
		}
		ret = dataCtlrObj.addNewRecord(
	  	  		"insert into AccountMaster (BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,NameLong ,CustomerID,Nominee,JointHolders," +
	  	  		"OpenDate,USERID,ApplyInterest,CustomerISN,ACCOUNTISN,UnitOfPeriod,Period,TDPaymentMode,TDapplyDiscnt," +
	  	  		"InterestRate,SndRmndrLtr,TDexemptRenewal,Category,FREEZECODE) " +
	  			" values  ('"
				+escapeSql(strBankBP)+"','"+escapeSql(strBranchBP)+"','"+escapeSql(strModule)+"','"+escapeSql(strScheme)+"','"+escapeSql(strAcctNo)+"','"+escapeSql(strCustName)
				+"','"+escapeSql(strCustId)+"','"+escapeSql(strNominee)+"','"+escapeSql(strJointHolder)+"','"+escapeSql(strOpenDate)+"','"+escapeSql(strUserId)
				+"','"+'Y'+"',"+lngCustIsn+","+currISN+",'"+escapeSql(strUnitOfPeriod)+"',"+intPeriod+",'"
				+escapeSql(strTDPayMode)+"','"+escapeSql(strTDApplyDisc)+"',"+pdblInterestRate+",'"+escapeSql(strSendRemndr)+"',"+intTDexemptRenewal+
				",'"+escapeSql(strCategory)+"','N')" 
				);
				
		if (ret == 0) {
			throw new Exception("Failed to insert into AccountMaster table");
		}
		ret = dataCtlrObj.addNewRecord(
				 "insert into AccountsNew(BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,CustomerID,CustomerISN,AccountISN,DetailsEntered) " +
				 " values  ('"
				+escapeSql(strBankBP)+"','"+escapeSql(strBranchBP)+"','"+escapeSql(strModule)+"','"+escapeSql(strScheme)+"','"+escapeSql(strAcctNo)+"','"+escapeSql(strCustId)
				+"',"+lngCustIsn+","+currISN+",'"+'Y'+"')" 
				);
		if(ret==0){
			throw new Exception("Failed to insert into AccountsNew table");
		}
		
		/*Savings & FIxed*/
		
		rsMisCodes = dataCtlrObj
				.getRowSet("SELECT *  FROM AcMIScodes where BANK='" + escapeSql(strBankBP)
						+ "'and  AccountISN="
						+ currISN + "");
		try {
			rsMisCodes.beforeFirst();
		} catch (Exception e1) {
			throw new Exception("Failed to extract fields from AcMIScodes table");
		}
		rsMisCodes.beforeFirst();

		if (null != rsMisCodes) {
			 while (rsMisCodes.next()) {
					recCounter++;
			if (null != new Long(rsMisCodes.getLong("AccountISN"))) {
			htCntAcctISN.put("lngAccIsnAL" + recCounter, new Long(rsMisCodes.getLong("AccountISN")));
					}
			if (null != rsMisCodes.getString("MAINCODE")) {
			htCntMisCodes.put("strMainCodeAL" + recCounter, rsMisCodes.getString("MAINCODE"));
					}
			if (null != rsMisCodes.getString("SUBCODE")) {
			htCntSubCodes.put("strSubCodeAL" + recCounter, rsMisCodes.getString("SUBCODE"));
					}
			}
					/*
				 	 * after while loop
				 	 */
					al.add(0, htCntAcctISN);
					al.add(1, htCntMisCodes);
					al.add(2, htCntSubCodes);

		}
				htForBP.put("strBankBP",strBankBP);
				htForBP.put("strBranchBP",strBranchBP);
				htForBP.put("lngCustIsnCust",new Long(lngCustIsn));
				htForBP.put("strCustIdCust",strCustId);
				htForBP.put("lngBPNextISN",new Long(currISN));
				htForBP.put("strAcctNoNext",strAcctNo);
				

				al.add(3, htForBP);
			
		return al;
	
		} catch (Exception exp) {
			String errMessage = exp.getMessage();
			throw new Exception(errMessage);
		}
	} 
	finally{
		calcCtlrObj = null;
		dataCtlrObj = null;
		calcCtlrHome = null;
		dataCtlrHome = null;
		htCntMisCodes 	= null;
		htCntAcctISN 	= null;
		htCntSubCodes 	= null;
	}
}	

public Hashtable insSaviFix1(Hashtable SaviFixPara) throws Exception {

	String strBank = "";
	String strBranch = "";
	String strModule = "";
	String strScheme = "";
	String strNominee = "";
	String strJointHolder = "";
	String strUserId = "";
	String strTDPayMode = "";
	String strTDApplyDisc = "";
	String strSendRemndr = "";
	String strCategory = "";
	String strCustId = "";
	String strTDExmptRen = "";
	String strUnitOfPeriod = "";
	String strCurrencyCode = "";

	String strAcctNo = "";
	String strCustName = "";
	String strOpenDate = "";
	String strCustId_Cust = "";
	String strMatDate ="";

	long currISN = 0L;
	long lngCustIsn = 0L;

	int intPeriod = 0;

	RowSet rs = null;
	
	Hashtable htCntMisCodes = null;
	Hashtable htCntAcctISN = null;
	Hashtable htCntSubCodes = null;
	Hashtable htForBP = null;
	Hashtable htSaviFix = null;
	Hashtable retData = null;
	
	ArrayList al = null;
	
	CalculateCtlr calcCtlrObj = null;
    CalculateCtlrHome calcCtlrHome = null;
    DataCtlr dataCtlrObj = null;
    DataCtlrHome dataCtlrHome = null;
	
    Vector paramName = null;
    Vector valueParam = null;
    
    int ret = 0;
    
    htCntMisCodes = new Hashtable();
    htCntAcctISN = new Hashtable();
    htCntSubCodes = new Hashtable();
    htForBP = new Hashtable();
    htSaviFix = new Hashtable();
    
    al = new ArrayList();

    /* For Saving */

    strBank = (String) SaviFixPara.get("strBank");
    strBranch = (String) SaviFixPara.get("strBranch");
    strModule = (String) SaviFixPara.get("strModuleSF");
    strScheme = (String) SaviFixPara.get("strSchemeSF");
    strNominee = (String) SaviFixPara.get("strNominee");
    strJointHolder = (String) SaviFixPara.get("strJointHld");
    strUserId = (String) SaviFixPara.get("strUserId");
    strTDPayMode = (String) SaviFixPara.get("strTDpayMode");
    strTDApplyDisc = (String) SaviFixPara.get("strTDapplDisc");
    strSendRemndr = (String) SaviFixPara.get("strSendRemndr");
    strCategory = (String) SaviFixPara.get("strCategory");
    strCustId = (String) SaviFixPara.get("strCustId");
    strTDExmptRen = (String) SaviFixPara.get("strTDExmptRen");

    double pdblInterestRate = ((Double) SaviFixPara.get("dblInterestRate"))
            .doubleValue();
    strUnitOfPeriod = (String) SaviFixPara.get("strUnitPeriod");
    intPeriod = ((Long) SaviFixPara.get("intPeriod")).intValue();
    strCurrencyCode = (String) SaviFixPara.get("strSFDefCurrID");

    java.sql.Date dtCurrentDay = (java.sql.Date) SaviFixPara
            .get("dtCurrentDay");
    SimpleDateFormat smplDate1 = new SimpleDateFormat("dd-MMM-yyyy ");
    strOpenDate = smplDate1.format(dtCurrentDay);
    
    java.sql.Date dtMatDate = (java.sql.Date)SaviFixPara.get("dtMatDate");
    strMatDate = smplDate1.format(dtMatDate);
    
    calcCtlrHome = (CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr");
    calcCtlrObj = calcCtlrHome.create();
    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dataCtlrObj = dataCtlrHome.create();


    try {
        strAcctNo = calcCtlrObj.getNextAccNo(strBank, strBranch, strModule, strScheme);
    } catch (Exception bException) {
        throw new Exception("Failed to getNextAcctNO");
    }
    try {
        currISN = calcCtlrObj.checkNextISN(strBank, strBranch);
    } catch (Exception bException) {
        throw new Exception("Failed to GetNextISN");
    }

    rs = dataCtlrObj.getRowSet("Select CUSTOMERID,CUSTOMERISN,NAME  from customer" + " where BANK='" + escapeSql(strBank) + "'and CUSTOMERID='" + escapeSql(strCustId) + "'");
    rs.beforeFirst();

    if (!rs.next()) {
        throw new Exception("Failed to extract fields from Customer table");
    } else {
        rs.first();

        strCustId_Cust = rs.getString("CUSTOMERID");
        strCustName = rs.getString("NAME");
        lngCustIsn = rs.getLong("CUSTOMERISN");
    }

    ret = dataCtlrObj.addNewRecord("insert into AccountMaster (BANK,BRANCH,MODULE"
            + ",SCHEME,ACCOUNTNO,NameLong ,CustomerID,Nominee,JointHolders," + "OpenDate,USERID,ApplyInterest,"
            + "CustomerISN,ACCOUNTISN,UnitOfPeriod,Period," + "TDPaymentMode,TDapplyDiscnt,InterestRate,"
            + "SndRmndrLtr,TDexemptRenewal,Category,CURRENCYCODE,FREEZECODE,MaturityDate) "
            + " values  ('" + escapeSql(strBank) + "','" + escapeSql(strBranch) + "','" + escapeSql(strModule)
            + "','" + escapeSql(strScheme) + "','" + escapeSql(strAcctNo) + "','"
            + escapeSql(strCustName) + "','" + escapeSql(strCustId_Cust) + "','" + escapeSql(strNominee) + "','"
            + escapeSql(strJointHolder) + "','" + escapeSql(strOpenDate) + "'" + ",'"
            + escapeSql(strUserId) + "'" + ",'" + 'Y' + "'," + lngCustIsn + ","
            + currISN + ",'" + escapeSql(strUnitOfPeriod) + "'," + intPeriod + ",'"
            + escapeSql(strTDPayMode) + "','" + escapeSql(strTDApplyDisc) + "',"
            + pdblInterestRate + ",'" + escapeSql(strSendRemndr) + "','"
            + escapeSql(strTDExmptRen) + "','" + escapeSql(strCategory) + "','"+escapeSql(strCurrencyCode)+"','N','"+escapeSql(strMatDate)+"')");

    if (0 == ret) {
        throw new Exception("records not inserted in AccountMaster");
    }

    ret = dataCtlrObj.addNewRecord("insert into AccountsNew"
            + "(BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO," + "CustomerID,CustomerISN,"
            + "AccountISN,DetailsEntered) " + " values  ('" + escapeSql(strBank)
            + "','" + escapeSql(strBranch) + "','" + escapeSql(strModule) + "','" + escapeSql(strScheme)
            + "','" + escapeSql(strAcctNo) + "','" + escapeSql(strCustId_Cust) + "',"
            + lngCustIsn + "," + currISN + "," + "'Y')");

    if (0 == ret) {
        throw new Exception("records not inserted in AccountsNew");
    }

	/*
	 * Scheme Authorisation Procedure 9004 in DM_pkgselect
	 */
			RowSet rsSchemeAuth = dataCtlrObj.getRowSet("select OPENAUTHREQD from schemedefinitions where bank='"+ escapeSql(strBank) +"' and branch='"+escapeSql(strBranch)+"' and module='"
					+ escapeSql(strModule) + "' and scheme='" + escapeSql(strScheme) + "'");
			rsSchemeAuth.beforeFirst();
			if(rsSchemeAuth.next()){
				rsSchemeAuth.first();
				String sAuth = rsSchemeAuth.getString("OPENAUTHREQD");
				if(sAuth.equalsIgnoreCase("N")){
					paramName = new Vector();
					paramName.addElement("String");
					paramName.addElement("String");
					paramName.addElement("Date");
					paramName.addElement("String");
					paramName.addElement("String");
					paramName.addElement("long");
					paramName.addElement("String");
					
					valueParam = new Vector();
					valueParam.addElement(strBank);
					valueParam.addElement(strBranch);
					valueParam.addElement(strOpenDate);
					valueParam.addElement("A");
					valueParam.addElement(strUserId);
					valueParam.addElement(String.valueOf(currISN));
					valueParam.addElement(" ");
					
					dataCtlrObj.callProcedure(9004, paramName, valueParam);
				}
			}else{
					throw new Exception("Selected Scheme  : "+strScheme+" not defined for Bank : "+strBank+" and branch  : "+strBranch);
		}
			/*
			 * Scheme Authorisation Procedure 9004 in DM_pkgselect
			 */
	
	htCntAcctISN.put("lngCustIsnCst", new Long(lngCustIsn));
	htCntAcctISN.put("strCustIdCst", strCustId_Cust);
	htCntAcctISN.put("lngBPNextISN", new Long(currISN));
	htCntAcctISN.put("strAcctNoNext", strAcctNo);
	
	retData = htCntAcctISN;

	paramName = null;
	valueParam = null;
	
	rs = null;
	dataCtlrHome = null;
	dataCtlrObj = null;
	calcCtlrObj = null;
	calcCtlrHome = null;
	
	return retData;
}

	public boolean updSaviFix(String abank, String astrBranch, String astrModule,
		String astrScheme, long lngCustISN, String astrCustId, 
		String astrMAINCODE, String astrMISCODE, long lngacctisn   ) throws Exception{
		
		
		String str = 
			"insert into AcMISCodes(BANK,BRANCH,MODULE" 
			+ ",SCHEME,ACCOUNTISN," + "MAINCODE,SUBCODE) " 
			+ " values ('" + escapeSql(abank) + "','" + escapeSql(astrBranch)
			+ "','" + escapeSql(astrModule) + "','"+ escapeSql(astrScheme) + "',"
			+ lngacctisn + ",'" + escapeSql(astrMAINCODE) + "','"+ escapeSql(astrMISCODE) + "')";
		
		
		
		DataCtlr dataCtlrObj = null;
	    DataCtlrHome dataCtlrHome = null;
	    
	    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
	    dataCtlrObj = dataCtlrHome.create();
	    
		try	{
		int ret = dataCtlrObj.addNewRecord(str);
		if (ret == 0) {
			throw new Exception("Failed to insert into AcMISCodes table");
		}
		RowSet rsCustMisCodes = dataCtlrObj
				.getRowSet("SELECT *  FROM CustomerMisCodes  where CustomerISN="
						+ lngCustISN
						+ "and  MainCode='"
						+ escapeSql(astrMAINCODE)
						+ "'");
		try {
			if (rsCustMisCodes.next()) {
				return true;
			}
		} catch (Exception e) {
			throw new Exception(
					"Failed to extract fields from AcMIScodes table");
		}

		ret = dataCtlrObj
				.addNewRecord("insert into CustomerMISCodes(CustomerISN,BANK,CustomerID,MAINCODE,SUBCODE) "
						+ " values  ("
						+ lngCustISN
						+ ",'"
						+ escapeSql(abank)
						+ "','"
						+ escapeSql(astrCustId) + "','" + escapeSql(astrMAINCODE) + "','" + escapeSql(astrMISCODE) + "')");
		if (ret == 0) {
			throw new Exception(
					"Failed to insert into CustomerMISCcodes table");
		}
	
	        return true;
		}	
		finally{			
			dataCtlrHome = null;
			dataCtlrObj = null;
		}
	}
	
	public Hashtable getSaviFix(Hashtable SaviFixUnit) throws Exception{
		
		String strQry;
		String strBank = "";
		String strBranch = "";
		String strModule = "";
		String strScheme = "";
		long lngPeriodMths = 0L;
		long lngPeriodDays = 0L;
		double unitMult = 0.0D;
		double minimumBalanceSI = 0.0D;
		int intPeriod = 0;
		boolean blnPeriodDet = false;
		
		Hashtable ht = null;
		
		ht = new Hashtable();
		
		strBank = (String)SaviFixUnit.get("strBank");
		strBranch = (String)SaviFixUnit.get("strBranch");
		strModule = (String)SaviFixUnit.get("strModuleSF");
		strScheme = (String)SaviFixUnit.get("strSchemeSF");
		lngPeriodMths = ((Long)SaviFixUnit.get("lngPeriodMth")).longValue();
		lngPeriodDays = ((Long)SaviFixUnit.get("lngPeriodDays")).longValue();
		intPeriod = ((Integer)SaviFixUnit.get("intPeriod")).intValue();
		
		strQry = "SELECT * FROM SaviFixUnitPara where BANK='" + escapeSql(strBank)
				+ "'and BRANCH='" + escapeSql(strBranch) + "'and MODULE='" + escapeSql(strModule)
				+ "'and SCHEME='" + escapeSql(strScheme) + "'";
		
		DataCtlr dataCtlrObj = null;
	    DataCtlrHome dataCtlrHome = null;
	    
		ValidatorCtlr valCtlrObj=null;
		ValidatorCtlrHome valCtlrHome=null;
	    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
	    dataCtlrObj = dataCtlrHome.create();
		valCtlrHome=(ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
		valCtlrObj=valCtlrHome.create();	
	    
		try{
		RowSet rs = dataCtlrObj.getRowSet(strQry);
		rs.beforeFirst();
		if (!(rs.next())) {
			throw new Exception("No Record Found in SaviFixUnitPara for Entered Savifix Module and Scheme");
		} else {
			rs.beforeFirst();
			while (rs.next()) {
				unitMult = rs.getDouble("UNITMULT");
				minimumBalanceSI = rs.getDouble("MINIMUMBALSI");
			}
		
		rs.beforeFirst();
		try {
			blnPeriodDet = valCtlrObj.valPeriodDet(rs,
					lngPeriodMths,lngPeriodDays,intPeriod);
		} catch (Exception e) {
			throw new Exception("Failed to valPeriodDet");
		}
		}
		ht.put("dblUnMlt",new Double(unitMult));
		ht.put("dblMinBalSi",new Double(minimumBalanceSI));
		ht.put("blnPeriodDet",new Boolean(blnPeriodDet));

		return ht;
		
		}finally{
			ht = null;
			dataCtlrHome = null;
			dataCtlrObj = null;
			valCtlrHome = null;
			valCtlrObj = null;
		}
		
	}
	public Hashtable getSaviFix(String abank, String astrBranch , String astrModule,
						String astrScheme) throws Exception {
		
		double unitMult = 0.0D;
		double minimumBalanceSI = 0.0D;
		String strQry = "SELECT UNITMULT, MINIMUMBALSI FROM SaviFixUnitPara where BANK='" + escapeSql(abank)
		+ "'and BRANCH='" + escapeSql(astrBranch) + "'and MODULE='" + escapeSql(astrModule)
		+ "'and SCHEME='" + escapeSql(astrScheme) + "'";

		Hashtable ht = new Hashtable();
		
		DataCtlr dataCtlrObj = null;
	    DataCtlrHome dataCtlrHome = null;
	    
	    dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
	    dataCtlrObj = dataCtlrHome.create();
		
		try{
		RowSet rs = dataCtlrObj.getRowSet(strQry);
		rs.beforeFirst();
		if (!(rs.next())) {
			throw new Exception("No Record Found in SaviFixUnitPara for Entered Savifix Module and Scheme");
		} else {
			rs.beforeFirst();
			while (rs.next()) {
				unitMult = rs.getDouble("UNITMULT");
				minimumBalanceSI = rs.getDouble("MINIMUMBALSI");
				
		}
		ht.put("dblUnMlt",new Double(unitMult));
		ht.put("dblMinBalSi",new Double(minimumBalanceSI));
		}
		return ht;
		}finally{
			dataCtlrHome = null;
			dataCtlrObj = null;
			ht = null;
		}
	
		
	}

/*
* This session bean contains methods for opening accounts.
*/

	/**
	 * Inserts a SaviFixBaseAc record and returns the current and next due
	 * dates together with the base and SaviFix account details.
	 **/
	public Hashtable getSaviFixIns(Hashtable ht)
			throws Exception {

		// Variables Declaration
		String tableName = "SaviFixBaseAc", strQry = "";
		String strCurrDt = "";
		String strNextDueDt = "";
		Date dtCurrDt = null;
		Date dtNextDueDt = null;

		Hashtable htParams = new Hashtable();

		// Getting Parameters From Hashtable
		String strBankSF = (String) ht.get("strBank");
		String strBranchSF = (String) ht.get("strBranch");
		String strModuleSF = (String) ht.get("strModuleSF");
		String strSchemeSF = (String) ht.get("strSchemeSF");
		String strAcctNoSF = (String) ht.get("strAcctNoNextSF");
		// A missing key or a value of the wrong type fails here, before anything is written. The
		// same holds for the other unboxed values.
		long lngBPNextISNSF = ((Long) ht.get("lngBPNextISNSF")).longValue();
		String strBankDD = (String) ht.get("strBankDD");
		String strBranchDD = (String) ht.get("strBranchDD");
		String strModuleDD = (String) ht.get("strModuleDD");
		String strSchemeDD = (String) ht.get("strSchemeDD");
		String strAcctNoDD = (String) ht.get("strNextAccNoDD");
		long lngBPNextISNDD = ((Long) ht.get("lngBPNextISNDD")).longValue();
		String strBankMat = (String) ht.get("strBankMAT");
		String strBranchMat = (String) ht.get("strBranchMAT");
		String strModuleMat = (String) ht.get("strModuleMAT");
		String strSchemeMat = (String) ht.get("strSchemeMAT");
		String strAcctNoMat = (String) ht.get("strAcctNoMAT");
		long lngBPNextISNMat = ((Long) ht.get("lngAccountISNMAT")).longValue();
		String strUnitOfPeriodMat = (String) ht.get("strUnitPeriod");
		int intPeriodMat = ((Integer) ht.get("intPeriod")).intValue();
		// Forming Insert Query For SaviFixBaseAc
		strQry = "insert into " + tableName + "(";
		strQry += "FLEXIBANK,FLEXIBRANCH,FLEXIMODULE,FLEXISCHEME,FLEXIACCOUNTNO,FLEXIACCOUNTISN,BASEBANK,BASEBRANCH,BASEMODULE,BASESCHEME,BASEACCOUNTNO,BASEACCOUNTISN,";
		strQry += "MATBANK,MATBRANCH,MATMODULE,MATSCHEME,MATACCOUNTNO,MATACCOUNTISN,UNITOFPERIOD,PERIOD";
		strQry += ") ";
		strQry += " values ";
		strQry += " (";
		strQry += "'" + sqlText(strBankSF) + "',";
		strQry += "'" + sqlText(strBranchSF) + "',";
		strQry += "'" + sqlText(strModuleSF) + "',";
		strQry += "'" + sqlText(strSchemeSF) + "',";
		strQry += "'" + sqlText(strAcctNoSF) + "',";
		// Unary plus keeps the ISN numeric, so it goes in unquoted.
		strQry += + lngBPNextISNSF + ",";

		strQry += "'" + sqlText(strBankDD) + "',";
		strQry += "'" + sqlText(strBranchDD) + "',";
		strQry += "'" + sqlText(strModuleDD) + "',";
		strQry += "'" + sqlText(strSchemeDD) + "',";
		strQry += "'" + sqlText(strAcctNoDD) + "',";
		strQry += +lngBPNextISNDD + ",";

		strQry += "'" + sqlText(strBankMat) + "',";
		strQry += "'" + sqlText(strBranchMat) + "',";
		strQry += "'" + sqlText(strModuleMat) + "',";
		strQry += "'" + sqlText(strSchemeMat) + "',";
		strQry += "'" + sqlText(strAcctNoMat) + "',";
		strQry += + lngBPNextISNMat + ",";

		// Unit of period and period
		strQry += " '" + sqlText(strUnitOfPeriodMat) + "',";
		// Period is the last value and takes no trailing comma.
		strQry += + intPeriodMat;
		strQry += ")";
		// Creating Object of dm.ejb.common.DataCtlr
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

		try {

			// Executing Add New Record For SaviFixBaseAc
			if (dataCtlr.addNewRecord(strQry) == 0) {
				throw new Exception("Insertion on " + tableName + " failed");
			}

			// The database computes the next due date as the branch's current day plus one.
			String strCrDayNextDay = "SELECT CURRENTDAY,(CURRENTDAY+1) NextDueDt FROM BRANCHPARAMETERS where BANK='"
					+ sqlText(strBankSF) + "'and  BRANCH='" + sqlText(strBranchSF) + "'";

			RowSet rsGetNextDueDt = dataCtlr.getRowSet(strCrDayNextDay);
			try {
				// This probes for at least one row and rewinds. The catch below replaces any
				// error, including the empty case, with its own message and drops the original.
				if (rsGetNextDueDt.next() == false) {
					throw new Exception("No Record Found");
				}
				rsGetNextDueDt.beforeFirst();

			} catch (Exception ex) {
				throw new Exception("Failed to extract fields from "
						+ "SaviFixUnitPara table");
			}
			rsGetNextDueDt.beforeFirst();
			// With several matching rows, the last one's values stay in htParams.
			while (rsGetNextDueDt.next()) {
				dtCurrDt = rsGetNextDueDt.getDate("CURRENTDAY");
				dtNextDueDt = rsGetNextDueDt.getDate("NextDueDt");

				// The pattern ends in a space, so both dates carry a trailing blank into the SQL
				// built by addNewSIDet. Month abbreviations follow the JVM's default locale.
				SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy ");
				// A null CURRENTDAY or NextDueDt makes format fail.
				strCurrDt = df.format(dtCurrDt);
				strNextDueDt = df.format(dtNextDueDt);
				htParams.put("strCurday", strCurrDt);
				htParams.put("strNextDueDt", strNextDueDt);
			}

			// Base account details
			String strBaseAcctDet = "SELECT BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN FROM AccountMaster  where BANK='" + sqlText(strBankSF) + "'and BRANCH='" + sqlText(strBranchSF) + "'and ACCOUNTISN=" + lngBPNextISNDD + "";
			RowSet rsGetBaseAccountDet = dataCtlr.getRowSet(strBaseAcctDet);
			try {
				if (rsGetBaseAccountDet.next() == false) {
					throw new Exception("No Record Found");
				}
				rsGetBaseAccountDet.beforeFirst();

			} catch (Exception ex) {
				throw new Exception("Failed to extract fields from "
						+ "AccountMaster table");
			}

			rsGetBaseAccountDet.beforeFirst();

			while (rsGetBaseAccountDet.next()) {
				htParams.put("strBaseBank", rsGetBaseAccountDet.getString("BANK"));
				htParams.put("strBaseBranch", rsGetBaseAccountDet.getString("BRANCH"));
				htParams.put("strBaseModule", rsGetBaseAccountDet.getString("MODULE"));
				htParams.put("strBaseScheme", rsGetBaseAccountDet.getString("SCHEME"));
				htParams.put("strBaseAccountNo", rsGetBaseAccountDet.getString("ACCOUNTNO"));
				htParams.put("lngBaseAccountISN", new Long(rsGetBaseAccountDet.getLong("ACCOUNTISN")));
			}

			// SaviFix account details
			String strSavifixAcctDet = "SELECT BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,OpenDate,MaturityDate FROM AccountMaster  where BANK='" + sqlText(strBankSF) + "'and BRANCH='" + sqlText(strBranchSF) + "'and ACCOUNTISN=" + lngBPNextISNSF + "";

			RowSet rsGetSavifixAccountDet = dataCtlr.getRowSet(strSavifixAcctDet);
			try {
				if (rsGetSavifixAccountDet.next() == false) {
					throw new Exception("No Record Found");
				}
				rsGetSavifixAccountDet.beforeFirst();

			} catch (Exception ex) {
				throw new Exception("Failed to extract fields from "
						+ "AccountMaster table");
			}

			rsGetSavifixAccountDet.beforeFirst();

			while (rsGetSavifixAccountDet.next()) {
				htParams.put("strSaviFixBank", rsGetSavifixAccountDet.getString("BANK"));
				htParams.put("strSaviFixBranch", rsGetSavifixAccountDet.getString("BRANCH"));
				htParams.put("strSaviFixModule", rsGetSavifixAccountDet.getString("MODULE"));
				htParams.put("strSaviFixScheme", rsGetSavifixAccountDet.getString("SCHEME"));
				htParams.put("strSaviFixAccountNo", rsGetSavifixAccountDet.getString("ACCOUNTNO"));
				htParams.put("lngSaviFixAccountISN", new Long(rsGetSavifixAccountDet.getLong("ACCOUNTISN")));

				Date dtOpenDate = rsGetSavifixAccountDet.getDate("OpenDate");
				Date dtMaturityDate = rsGetSavifixAccountDet.getDate("MaturityDate");
				SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy ");
				String strOpenDate = df.format(dtOpenDate);
				String strMaturityDate = df.format(dtMaturityDate);
				htParams.put("strOpenDate", strOpenDate);
				htParams.put("strMaturityDate", strMaturityDate);
			}

			// These three keys, with the base and SaviFix details and both formatted dates above,
			// use the same names that addNewSIDet reads, so this method's result can be passed to
			// it directly.
			htParams.put("strBankSF", strBankSF);
			htParams.put("strBranchSF", strBranchSF);
			htParams.put("lngBPNextISNSF", new Long(lngBPNextISNSF));

			// Clearing these locals does not change the returned table.
			strBankSF = null;
			strBranchSF = null;

			strModuleSF = null;
			strSchemeSF = null;
			strAcctNoSF = null;
			strBankDD = null;
			strBranchDD = null;
			strModuleDD = null;
			strSchemeDD = null;
			strAcctNoDD = null;
			tableName = null;
			strQry = null;
			dataCtlr = null;

			rsGetNextDueDt = null;
			rsGetBaseAccountDet = null;
			rsGetSavifixAccountDet = null;

		} finally {
			// Clearing Variables/Objects.
			tableName = null;
			strQry = null;
			dataCtlr = null;
		}
		return htParams;

	}

	/**
	* This method add new SIAccSF Details.
	* @throws java.lang.Exception
	*/

	public long addNewSIDet(Hashtable ht) throws java.lang.Exception {

		String strTableSIUnitPara = "SaviFixUnitSI";
		String strQry = "";
		DataCtlr oDataCtlr = null;
		double dblUnMlt = 0.0;
		double dblMinBalSi = 0.0;
		String strBaseModule = "";
		String strBaseScheme = "";
		String strBaseAccountNo = "";
		String strSaviFixModule = "";
		String strSaviFixScheme = "";
		String strSaviFixAccountNo = "";
		String strNarrationDr = "";
		String strNarrationCr = "";

		// Getting Parameters From Hashtable
		String strBaseBank = (String) ht.get("strBaseBank");
		String strBaseBranch = (String) ht.get("strBaseBranch");
		strBaseModule = (String) ht.get("strBaseModule");
		strBaseScheme = (String) ht.get("strBaseScheme");
		strBaseAccountNo = (String) ht.get("strBaseAccountNo");
		long lngBaseAccountNo = ((Long) ht.get("lngBaseAccountISN")).longValue();
		String strSaviFixBank = (String) ht.get("strSaviFixBank");
		String strSaviFixBranch = (String) ht.get("strSaviFixBranch");
		strSaviFixModule = (String) ht.get("strSaviFixModule");
		strSaviFixScheme = (String) ht.get("strSaviFixScheme");
		strSaviFixAccountNo = (String) ht.get("strSaviFixAccountNo");
		long lngSaviFixAccountNo = ((Long) ht.get("lngSaviFixAccountISN")).longValue();
		String strOpenDate = (String) ht.get("strOpenDate");
		String strMaturityDate = (String) ht.get("strMaturityDate");
		String strCurDay = (String) ht.get("strCurday");
		String strNextDueDt = (String) ht.get("strNextDueDt");
		String strUserId = (String) ht.get("strUserId");

		String strBkCd = (String) ht.get("strBankSF");
		String strBrCd = (String) ht.get("strBranchSF");
		long lngISN = ((Long) ht.get("lngBPNextISNSF")).longValue();
		String strSeqCode = (String) ht.get("strSeqType");
		dblUnMlt = ((Double) ht.get("dblUnMlt")).doubleValue();
		dblMinBalSi = ((Double) ht.get("dblMinBalSi")).doubleValue();
		long lngSiNo = 0;

		// Narration for debit and credit
		strNarrationDr = "To SI" + strSaviFixModule + strSaviFixScheme + strSaviFixAccountNo;
		strNarrationCr = "To SI" + strBaseModule + strBaseScheme + strBaseAccountNo;
		CalculateCtlr calculateCtlr = ((CalculateCtlrHome) EJBHomeCache.getHome(
				"CalculateCtlr")).create();
		oDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

		try {

			try {
				// The SI number is drawn first because it is written both to SaviFixUnitSI and to
				// SaviFixBaseAc. A failure is rethrown without its cause.
				lngSiNo = calculateCtlr.getNextNo(strSeqCode, strBkCd, strBrCd);

			} catch (Exception ex) {
				throw new Exception("Failed to GetNextNO");
			}

			// Insert query for the standing instruction
			strQry = "insert into " + strTableSIUnitPara + "(";
			strQry += "BASEBANK,BASEBRANCH,BASEMODULE,BASESCHEME,BASEACCOUNTNO,BASEACCOUNTISN,DEBITPARTICULARS,";
			strQry += "SAVIFIXBANK,SAVIFIXBRANCH,SAVIFIXMODULE,SAVIFIXSCHEME,SAVIFIXACCOUNTNO,SAVIFIXACCOUNTISN,CREDITPARTICULARS,";
			strQry += "STARTDATE,EXPIRYDATE,NEXTDUEDATE,SIRECORDDATE,MULTIPLESOF,MINBALVARIABLE,";
			strQry += "USERID,SINO";
			strQry += ")";
			strQry += "values ";
			strQry += " (";

			strQry += "'" + sqlText(strBaseBank) + "',";
			strQry += "'" + sqlText(strBaseBranch) + "',";
			strQry += "'" + sqlText(strBaseModule) + "',";
			strQry += "'" + sqlText(strBaseScheme) + "',";
			strQry += "'" + sqlText(strBaseAccountNo) + "',";
			strQry += lngBaseAccountNo + ",";
			strQry += "'" + sqlText(strNarrationDr) + "',";

			strQry += "'" + sqlText(strSaviFixBank) + "',";
			strQry += "'" + sqlText(strSaviFixBranch) + "',";
			strQry += "'" + sqlText(strSaviFixModule) + "',";
			strQry += "'" + sqlText(strSaviFixScheme) + "',";
			strQry += "'" + sqlText(strSaviFixAccountNo) + "',";
			strQry += lngSaviFixAccountNo + ",";
			strQry += "'" + sqlText(strNarrationCr) + "',";

			// Dates go in as the formatted strings from getSaviFixIns, leaving the database to
			// parse them.
			strQry += "'" + sqlText(strOpenDate) + "',";
			strQry += "'" + sqlText(strMaturityDate) + "',";
			strQry += "'" + sqlText(strNextDueDt) + "',";
			strQry += "'" + sqlText(strCurDay) + "',";
			// Doubles are written with Double.toString. For example, 100 becomes 100.0 and ten
			// million becomes 1.0E7.
			strQry += dblUnMlt + ",";
			strQry += dblMinBalSi + ",";

			strQry += "'" + sqlText(strUserId) + "',";
			strQry += lngSiNo;

			strQry += ")";

			if (oDataCtlr.addNewRecord(strQry) == 0) {
				throw new Exception("Failed to insert into "
						+ strTableSIUnitPara + " table");
			}

			// Only BaseBank and BaseAccountISN are matched, so every SaviFixBaseAc row for that
			// base account gets this SINO and unit amount. Matching no row throws.
			strQry = "update SaviFixBaseAc ";
			strQry += "  set SINO=" + lngSiNo;
			strQry += ",UNITMULTIPLEAMT=" + dblUnMlt;
			strQry += " where BaseBank='" + sqlText(strBaseBank) + "'" +
					" and BaseAccountISN=" + lngBaseAccountNo + "";

			// addNewRecord also runs the update, and zero affected rows counts as failure.
			if ((oDataCtlr.addNewRecord(strQry)) == 0) {
				throw new Exception(
						"SF:Failed to update SaviFixBaseAc table");
			}

		} finally {
			// Clearing Variables/Objects.
			strBaseBank = null;
			strBaseBranch = null;
			strBaseModule = null;
			strBaseScheme = null;
			strBaseAccountNo = null;
			lngBaseAccountNo = 0;
			strSaviFixBank = null;
			strSaviFixBranch = null;
			strSaviFixModule = null;
			strSaviFixScheme = null;
			strSaviFixAccountNo = null;
			lngSaviFixAccountNo = 0;
			strOpenDate = null;
			strMaturityDate = null;
			strCurDay = null;
			strNextDueDt = null;
			strUserId = null;
			strTableSIUnitPara = null;
			strQry = null;
			oDataCtlr = null;
			lngISN = 0;
		} // end try-finally

		// The caller receives the SI number stored in both tables.
		return lngSiNo;
	}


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
                " where BANK=" + "'" + sqlText(strBank) + "'" + "and CUSTOMERID=" + "'" + sqlText(strCustIdCust) + "'";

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
                append(sqlText(strBank)).append("','").
                append(sqlText(strBranch)).append("','").
                append(sqlText(strModuleTD)).append("','").
                append(sqlText(strSchemeTD)).append("','").
                append(sqlText(acNo)).append("',").
                append(acISN).append(",").
                append(lngCustIsnCst).append(",'").
                append(sqlText(strNameLong)).append("','").
                append(sqlText(strNameShort)).append("','").
                append(sqlText(strCustIdCst)).append("','").
                append(sqlText(strNominee)).append("','").
                append(sqlText(strJointHolder)).append("','").
                append(strCurDate).append("','").
                append(sqlText(strUnitOfPeriod)).append("',").
                append(intPeriod).append(",'").
                append(sqlText(strNextMatDate)).append("','").
                append(sqlText(strIntPayMode)).append("','").
                append(sqlText(strSIModule)).append("','").
                append(sqlText(strSIScheme)).append("','").
                append(sqlText(strSIAccountNo)).append("',").
                append(dblInterestRate).append(",").
                append(dblLCYDepAmt).append(",").
                append(dblMatValue).append(",").
                append(dblLCYInstlAmt).append(",'").
                append(sqlText(strUserId)).append("','").
                append("Y").append("','").
                append(strCurDate).append("','").
                append(sqlText(strTDapplyDiscnt)).append("','").
                append(sqlText(strCurrencyCode)).append("',").
                append(dblExchRate).append(",").
                append(dblDepAmt).append(",'").
                append(sqlText(strIntrBranch)).append("','").
                append(sqlText(strIntrModule)).append("','").
                append(sqlText(strIntrScheme)).append("','").
                append(sqlText(strIntrAcNo)).append("',").
                append(lngIntrAcctISN).append(",'").
                append(sqlText(strIntrName)).append("','").
                append(sqlText(strCategory)).append("','").
                append(sqlText(strSndRmndr)).append("','").
                append(sqlText(strTDExmptRen)).append("','").
                append("N").append("','").
                append("N").append("','").
                append(sqlText(StatFreq)).append("',").
                append(intRdnofinst).append(",'").
                append(sqlText(strAgentCode)).append("')").toString();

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

/*
 * Session bean that opens an account (the messages call it TL) from an input table plus MIS
 * details, and optionally a linked interest account.
 */

	/**
	 * Writes the AccountMaster row, authorisation, operation mode and MIS codes, then returns the
	 * new account number, ISN and customer keys. Any key unboxed below (Boolean, Long, Integer,
	 * Double) must be present, or a NullPointerException is thrown before anything is written.
	 */
	public Hashtable getTLAccOpening(Hashtable htblGetTLIp,Hashtable htMISDetailsIn) throws Exception
	{
		String strApplyInt = "Y";
		Date dtLmtSncDt = new Date(0,0,0);
		Hashtable htOutData = new Hashtable();
		String strQry = "";
		String strAcNo = "";
		String strModeOfOperation="";
		String strNominee = "";
		String strJoint = "";
		long lngBaseAccISN=0;
		String strSancltr ="";
		String strLimitCode = "";
		String strSubLimitCode = "";
		long lngIntrISNMod=0;
		CalculateCtlr objCalCtlr = null;
		int iPeriod = 0;
		int iMoraPer = 0;
	    DataCtlr objData = null;
		String strAuthReq = "";
		String strStatementFreq="";
		String strOwnDeposit="";
		String strSecuredNature="";
		double dblLimitScantioned = 0.0d;
		double dblDrawPower = 0.0d;
		double dblMrgPercent = 0.0d;
		String strCategory = "";
		String strModOfInterest="";
		String strLdBank = "";
		String strCustID= "";
		long lngIsn = 0;
		String strCustNam ="";
		String strConsortium="";

		boolean blnIsLookupOthers = ((Boolean)htblGetTLIp.get("blnIsLookupOthers")).booleanValue();
		strModeOfOperation = (String)htblGetTLIp.get("strModeOfOperation");
		String strNameShort=(String)htblGetTLIp.get("strNameShort");
		String strBankBP = (String)htblGetTLIp.get("strBankBP");
		String strBranchBP = (String)htblGetTLIp.get("strBranchBP");
		String strModuleSD = (String)htblGetTLIp.get("strModuleSD");
		String strSchemeSD=(String)htblGetTLIp.get("strSchemeSD");


		Date date1 = (java.sql.Date)htblGetTLIp.get("dtCurday");
		// The pattern ends in a space, so every formatted date carries a trailing blank. The month
		// is a locale-dependent abbreviation.
		SimpleDateFormat sdFormat = new SimpleDateFormat("dd-MMM-yyyy ");
		String strSysDate = sdFormat.format(date1);
		String strDate = strSysDate;


		// The open date can be overridden by the caller. strSysDate stays the current day and is
		// still used for authorisation and for the interest account's open date.
		if(htblGetTLIp.containsKey("dtAcctOpenDate"))
		{
			Date dtAcctOpenDate = new Date(0,0,0);
			strDate = sdFormat.format((Date)htblGetTLIp.get("dtAcctOpenDate"));
		}
		String strDefCurrID = (String)htblGetTLIp.get("strDefCurrID");
		String strCustIdCust = (String)htblGetTLIp.get("strCustIdCust");
		String strUserId = (String)htblGetTLIp.get("strUserId");
		long lngCustIsnCust = ((Long)htblGetTLIp.get("lngCustIsnCust")).longValue();

		Date dtLmtSncDt1 = (java.sql.Date)htblGetTLIp.get("dtLmtSncDt");
		iPeriod = ((Integer)htblGetTLIp.get("intPeriod")).intValue();
		iMoraPer = ((Integer)htblGetTLIp.get("intMoratPeriodMths")).intValue();
		Date dtDueDt1 = (java.sql.Date)htblGetTLIp.get("dtDueDt");
		String strIntPayRepayMode = (String)htblGetTLIp.get("strIntPayRepay");
		strCategory = (String)htblGetTLIp.get("strCategory");


		dblLimitScantioned = ((Double)htblGetTLIp.get("dblLmtSanc")).doubleValue();
		strNominee = (String)htblGetTLIp.get("strNominee");
		strJoint = (String)htblGetTLIp.get("strJointHld");
		strSancltr=(String)htblGetTLIp.get("strSanctionLetter");
		strLimitCode = (String)htblGetTLIp.get("strLimitCode");
		strSubLimitCode = (String)htblGetTLIp.get("strSubLimitCode");
		strAuthReq = (String)htblGetTLIp.get("strAuthReq");
		strStatementFreq = (String)htblGetTLIp.get("StatFreq");
		dblDrawPower = ((Double)htblGetTLIp.get("dblDrawPower")).doubleValue();
		strOwnDeposit = (String)htblGetTLIp.get("OwnDeposit");
		strSecuredNature = (String)htblGetTLIp.get("securedNature");
		strModOfInterest = (String)htblGetTLIp.get("strAcctWiseIntRt");
		dblMrgPercent = ((Double)htblGetTLIp.get("MarginAppl")).doubleValue();
		strLdBank = (String)htblGetTLIp.get("LdBank");
		strConsortium = (String)htblGetTLIp.get("Consortium");
		double dblLedBnkShare = ((Double)htblGetTLIp.get("dblLedBnkShare")).doubleValue();
		double dblOurBnkShare = ((Double)htblGetTLIp.get("dblOurBnkShare")).doubleValue();
		System.out.println(" Extracted extra data ==============" + strLdBank);
		System.out.println(" Extracted extra data ==============" + strConsortium);

		Hashtable htblIntrDetails=(Hashtable)htblGetTLIp.get("htblIntrDetails");

		String strIntrBankMod =(String)htblIntrDetails.get("IntroducerBank");
		String strIntrBranchMod =(String)htblIntrDetails.get("IntroducerBranch");
		String strIntrModuleMod =(String)htblIntrDetails.get("IntroducerModule");
		String strIntrSchemeMod =(String)htblIntrDetails.get("IntroducerScheme");
		String strIntrAcNoMod =(String)htblIntrDetails.get("IntroducerAcNo");
		String strIntrCustIDMod =(String)htblIntrDetails.get("IntroducerCustID");
		String strIntrNameMod =(String)htblIntrDetails.get("IntroducerName");
		// Unboxed to long, so IntroducerISN must not be null.
		lngIntrISNMod  =(Long)htblIntrDetails.get("IntroducerISN");
		SimpleDateFormat sdf =  new SimpleDateFormat("dd-MMM-yyyy ");
		// dtLmtSncDt and dtDueDt are required; formatting a null date throws.
		String strLimSansDt = sdf.format(dtLmtSncDt1);
		String strReviewDt = sdf.format(dtDueDt1);
		CalculateCtlrHome objCalCtlrHome = (CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr");
		objCalCtlr = objCalCtlrHome.create();
		DataCtlrHome objDataHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		objData = objDataHome.create();
		try
		{

			RowSet rsIntr = objData.getRowSet("Select  NAME,CUSTOMERID,CUSTOMERISN  from customer  where BANK='" + sqlText(strBankBP) + "'and CUSTOMERID='" + sqlText(strCustIdCust) + "'");

			try
			{
				// Any failure here, including a SQL error, is rethrown with one generic message
				// and the cause is dropped.
				if(!rsIntr.next())
					throw new Exception("No Record Found");
				else
					rsIntr.beforeFirst();
			}

			catch(Exception exception)
			{
				throw new Exception("Failed to extract fields from customer table");
			}

			rsIntr.beforeFirst();

			// If several rows match, the last row's name, ID and ISN win.
			while(rsIntr.next())
			{
				strCustNam = rsIntr.getString("NAME");
				strCustID = rsIntr.getString("CUSTOMERID");
				lngIsn = rsIntr.getLong("CUSTOMERISN");
			}

			try
			{
			strAcNo = objCalCtlr.getNextAccNo(strBankBP,strBranchBP,strModuleSD,strSchemeSD);
			}
			catch(Exception exception)
			{
				throw new Exception("Failed to getNextAcctNO");
			}

			try
			{
			lngBaseAccISN = objCalCtlr.checkNextISN(strBankBP,strBranchBP);
			}
			catch(Exception exception)
			{
				throw new Exception("Failed to GetNextISN");
			}

			try
			{
				strQry = "insert into AccountMaster " +
						 "(bank,branch,module,scheme,accountno,namelong,nameshort,securednature,customerid,nominee,jointholders," +
						 "opendate,userid,applyinterest,customerisn,accountisn,limitsanctiondate,period,moratoriumperiod," +
						 "reviewdate,limitsanctioned,intpayrepaymode,category, introducerbranch, introducermodule, introducerscheme," +
						 " introduceracno, introducerisn, introducername, currencycode, sanctionletter,drawingpower,limitcode,sublimitcode," +
						 "freezecode,unitofperiod,statementofacfreq,loanagainstfd,consortiumadvance,consortiumleadbank," +
						 "acctwiseintrate,marginpc,Ourbankshare,Leadbankshare) "+
						 " values " +
						 " ('" + sqlText(strBankBP) +"','"+ sqlText(strBranchBP) +"','"+ sqlText(strModuleSD) +"','"+sqlText(strSchemeSD) +"','"+ sqlText(strAcNo) +"','"+sqlText(strCustNam) +"','"+
						 sqlText(strNameShort) + "','"+ sqlText(strSecuredNature) + "','" + sqlText(strCustID) + "','" + sqlText(strNominee) + "','" +
						 sqlText(strJoint) + "','"+ sqlText(strDate) + "','"+ sqlText(strUserId) + "','" +	"Y"+"',"+ lngIsn + "," +
						 lngBaseAccISN + ",'"+ sqlText(strLimSansDt) +"',"+ iPeriod +"," + iMoraPer + ",'" + sqlText(strReviewDt) + "'," +
						 dblLimitScantioned + ",'" + sqlText(strIntPayRepayMode) +"','" + sqlText(strCategory) +"','" + sqlText(strIntrBranchMod) +"','" + sqlText(strIntrModuleMod) + "','" +
						 sqlText(strIntrSchemeMod) + "','" + sqlText(strIntrAcNoMod) + "'," + lngIntrISNMod + ",'" + sqlText(strIntrNameMod) + "','" + sqlText(strDefCurrID) + "','"
						 + sqlText(strSancltr) + "','" + dblDrawPower + "','" + sqlText(strLimitCode) + "','" + sqlText(strSubLimitCode) +
						 "',"+"'N','M','" +sqlText(strStatementFreq) + "','" + sqlText(strOwnDeposit) + "','"+sqlText(strConsortium)+"','"+
						 sqlText(strLdBank)+"','" + sqlText(strModOfInterest) + "','" + dblMrgPercent + "'," + dblOurBnkShare + "," + dblLedBnkShare + ")";

				// The insert must affect exactly one row.
				if(objData.addNewRecord(strQry)!= 1)
					throw new Exception("records not inserted in AccountMaster");

				// Only when authorisation is not required, procedure 9004 is called at once with
				// option "A". vTypes and vValues are positional and must keep the same length and
				// order. The "Date" slot receives the formatted string, and the "long" slot
				// receives the ISN as text.
				if(strAuthReq.equalsIgnoreCase("N")) {
					String strAuthID = "";
					String strAuthOpt = "A";

					Vector vTypes=new Vector();
	                vTypes.addElement("String");
	                vTypes.addElement("String");
	                vTypes.addElement("Date");
	                vTypes.addElement("String");
	                vTypes.addElement("String");
	                vTypes.addElement("long");
	                vTypes.addElement("String");

	                Vector vValues=new Vector();
	                vValues.addElement(strBankBP) ;
	                vValues.addElement(strBranchBP);
	                vValues.addElement(strSysDate);
	                vValues.addElement(strAuthOpt);
	                vValues.addElement(strUserId);
	                vValues.addElement(String.valueOf(lngBaseAccISN));
	                vValues.addElement(strAuthID);
	                objData.callProcedure(9004,vTypes,vValues);
				}
			}
			catch(Exception e1)
			{
				throw new Exception("TL:Failed to insert into AccountMaster table");
			}

			// The caller's input table is modified in place. These keys feed insertAccountNew and
			// stay visible to the caller afterwards.
			htblGetTLIp.put("strBank",strBankBP);
			htblGetTLIp.put("strBranch",strBranchBP);
			htblGetTLIp.put("strModule",strModuleSD);
			htblGetTLIp.put("strScheme",strSchemeSD);
			htblGetTLIp.put("strAccountNo",strAcNo);
			htblGetTLIp.put("lngAccountISN",new Long(lngBaseAccISN));
			htblGetTLIp.put("strNameCust", strCustNam);
			htblGetTLIp.put("strNameLong",strCustNam);
			htblGetTLIp.put("lngCustISN",new Long(lngIsn));
			htblGetTLIp.put("strCustId",strCustID); //Customer key

			// strAuthorise is set only on this path; otherwise the key is left as the caller
			// supplied it.
			if(strAuthReq.equalsIgnoreCase("N"))
				htblGetTLIp.put("strAuthorise","Y");

			insertAccountNew(htblGetTLIp);
			Hashtable htblAcOprModeIn=new Hashtable();

			htblAcOprModeIn.put("strBank",strBankBP);
			htblAcOprModeIn.put("strBranch",strBranchBP);
			htblAcOprModeIn.put("strModule",strModuleSD);
			htblAcOprModeIn.put("strScheme",strSchemeSD);
			htblAcOprModeIn.put("strAccountNo",strAcNo);
			htblAcOprModeIn.put("lngAccountISN",new Long(lngBaseAccISN));
			htblAcOprModeIn.put("strModeOfOperation",strModeOfOperation);
			htblAcOprModeIn.put("strUserId",strUserId);

			// The operation-mode row is written only when the caller asked for it.
			if(blnIsLookupOthers)
			{
				insertAcOperationMode(htblAcOprModeIn);
			}

			Hashtable htblInputMIS = new Hashtable();
			htblInputMIS.put("strBankBP",strBankBP);
			htblInputMIS.put("strBranchBP",strBranchBP);
			htblInputMIS.put("strModuleSD",strModuleSD);
			htblInputMIS.put("strSchemeSD",strSchemeSD);
			htblInputMIS.put("strNextAccNo",strAcNo);
			htblInputMIS.put("lngBPNextISN",new Long(lngBaseAccISN));
			// The list holds three tables: index 0 account ISNs, 1 main codes, 2 sub codes. Their
			// keys are suffixed 1..n.
			ArrayList alMIS  = insAcMisCd(htblInputMIS,htMISDetailsIn);
			Hashtable hAccIsn = (Hashtable) alMIS.get(0);
			Hashtable hMainCode = (Hashtable) alMIS.get(1);
			Hashtable hSubCode = (Hashtable) alMIS.get(2);


			try
			{
				// The count comes from hAccIsn. hMainCode and hSubCode are assumed to carry the
				// same suffixes, e.g. size 2 reads strMainCodeAL1 and strMainCodeAL2.
				for(int j = 1; j<=hAccIsn.size(); j++)
				{
					insCustMisCd(strBankBP,(String)hMainCode.get("strMainCodeAL"+j),(String)hSubCode.get("strSubCodeAL"+j),
					(Long)hAccIsn.get("lngAccIsnAL"+j),strCustID,lngIsn);
				}
			}

			catch(Exception e)
			{
				throw new Exception("Error while inserting MIS Code : "+e);
			}

			htOutData.put("strNextAccNo",strAcNo);
			htOutData.put("strCustIdCst", strCustID);
			htOutData.put("strNameCust", strCustNam);
			htOutData.put("lngBPNextISN",new Long(lngBaseAccISN));
			htOutData.put("lngCustIsnCst", new Long(lngIsn));
			// Saved before lngBaseAccISN is reused for the interest account. From here on,
			// lngBaseAccountIsn is the base account and lngBaseAccISN is the interest account.
			String strBaseAccountNo = strAcNo;
			long lngBaseAccountIsn = lngBaseAccISN;

			// open the interest account and link the base account to it
			if(isSupportsInterestScheme(strBankBP,strBranchBP,strModuleSD,strSchemeSD))
			{
				// This overwrites the introducer table, whose values were already read. If null is
				// returned, module and scheme stay empty strings.
				htblIntrDetails = getIntrestModScheme(strBankBP,strBranchBP,strModuleSD,strSchemeSD);
				String strIntrAcModule = "";
				String strIntrAcScheme = "";

				if(htblIntrDetails != null)
				{
					strIntrAcModule = (String)htblIntrDetails.get("strIntAcModule");
					strIntrAcScheme = (String)htblIntrDetails.get("strIntAcScheme");
				}

				try
				{
					// A fresh ISN for the interest account; the base ISN is kept in
					// lngBaseAccountIsn.
					lngBaseAccISN = objCalCtlr.checkNextISN(strBankBP,strBranchBP);
				}
				catch(Exception exception)
				{
					throw new Exception("AccountISN generation failed");
				}

				// The interest account reuses the base account number under the interest module
				// and scheme, and points back to the base account.
				strQry = "insert into AccountMaster (BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,"+
						 "NameLong,NameShort,CustomerID,Nominee,JointHolders,OpenDate,USERID,"+
						 "ApplyInterest,CustomerISN,ACCOUNTISN,LimitSanctionDate,Period ,"+
						 "MoratoriumPeriod,ReviewDate,LimitSanctioned,IntPayRepayMode,Category," +
						 "CURRENCYCODE," +
						 "BaseBranch,BaseModule,BaseScheme,BaseAccountNo,BaseAccountISN,FREEZECODE)"
						 +" values " +
						 " ('" + sqlText(strBankBP) +"','"+ sqlText(strBranchBP) +"','"+ sqlText(strIntrAcModule) +"','"+ sqlText(strIntrAcScheme) +"','"+ sqlText(strAcNo) +"','"+
						 sqlText(strCustNam) +"','"+ sqlText(strNameShort) + "','" + sqlText(strCustID) + "','" + sqlText(strNominee) + "','" +
						 sqlText(strJoint) + "','"+ sqlText(strSysDate) + "','"+ sqlText(strUserId) + "','" +
						 "Y"+"',"+ lngIsn + "," + lngBaseAccISN + ",'"+ sqlText(strLimSansDt) +"',"+
						 iPeriod +"," + iMoraPer + ",'" + sqlText(strReviewDt) + "'," + dblLimitScantioned + "," +
						 "'" + sqlText(strIntPayRepayMode) +"','" + sqlText(strCategory) +"','" + sqlText(strDefCurrID) + "','" +
						 sqlText(strBranchBP) + "','" + sqlText(strModuleSD) + "','" + sqlText(strSchemeSD) + "','" +
						 sqlText(strBaseAccountNo)  +"'," + lngBaseAccountIsn + ",'N')";

				System.out.println(" Query for insertion ==============\n" + strQry);

				// Unlike the first insert, only zero rows is treated as failure here.
				if(objData.addNewRecord(strQry)==0)
					throw new Exception("records not inserted in AccountMaster");

				if(strAuthReq.equalsIgnoreCase("N"))
				{
					String strAuthID = "";
					String strAuthOpt = "A";

					Vector vTypes=new Vector();
	                vTypes.addElement("String");
	                vTypes.addElement("String");
	                vTypes.addElement("Date");
	                vTypes.addElement("String");
	                vTypes.addElement("String");
	                vTypes.addElement("long");
	                vTypes.addElement("String");

	                Vector vValues=new Vector();
	                vValues.addElement(strBankBP) ;
	                vValues.addElement(strBranchBP);
	                vValues.addElement(strSysDate);
	                vValues.addElement(strAuthOpt);
	                vValues.addElement(strUserId);
	                vValues.addElement(String.valueOf(lngBaseAccISN));
	                vValues.addElement(strAuthID);

					objData.callProcedure(9004,vTypes,vValues);
				}

				// This completes the two-way link: the base row (found by its own ISN) now
				// references the interest account's ISN, module, scheme and number. If no row is
				// updated, an SQLException is thrown.
				if(objData.updateRecord(
								"\tUpdate AccountMaster set " +
								"BaseAccountISN = " + lngBaseAccISN + " , " +
								"BaseBranch= '" + sqlText(strBranchBP) + "'  " +
								", BaseModule= '" + sqlText(strIntrAcModule) + "'  " +
								", BaseScheme= '" + sqlText(strIntrAcScheme) + "'\t" +
								", BaseAccountNo ='" + sqlText(strAcNo) + "' " +
								"where Bank = '"+ sqlText(strBankBP) +"' and " +
								"AccountISN = " + lngBaseAccountIsn) == 0 )
					throw new SQLException("Error during updation of Account Master.");

				// Present only when an interest account was opened; it holds the interest
				// account's ISN, not the base one.
				htOutData.put("BaseAccountISN",new Long(lngBaseAccISN));
			}


		}//...End of TRY



		finally
		{
			// Only the local references are cleared here; the bean instances are not removed.
			objCalCtlrHome = null;
			objCalCtlr = null;
			objDataHome = null;
			objData = null;
		}
		return htOutData;
	}

/*
 * This class provides Controller Utility services for AccountOpening
 * Module. One can Pick up Details For Account Opening and Authorising New
 * Account
 */

    public Hashtable getDLAccOpening(Hashtable hshtRecord, Hashtable hshtMISCouples) throws Exception {
        Hashtable hshtAccDtls = new Hashtable();
        String strAllMentriciant = "Y";
        String strListInLookup = "L";

        java.sql.Date dtDate = new java.sql.Date(0, 0, 0);

        String strBPGlCode = "";
        String strRetunIcon = "";
        String strBPRetConst = "";
        String strBPTypeCust = "";
        String strBPPostalConst = "";
        String strBPTypeInd = "";
        long lngBPNextISN = 0;
        String strNextAccNo = "";
        String strMISDesc = "";
        String strBankCust = "";
        long lngCustIsnCust = 0;
        RowSet rs = null;
        String strVillageCust = "";
        RowSet rsMISCodes = null;
        String strCityCust = "";
        String strNameCst = "";
        String strCreditRate = "";
        String strCreditRateAccrualFreq = "";
        String strCustType = "";
        String strCustIdCst = "";
        long lngCustIsnCst = 0;
        String strNameCust = "";
        double dblODBalanceLA = 0.0;
        double dblODBalanceUL = 0.0;
        String strStatementAddress = "";
        String strInterestLA = "";
        String strInterestUL = "";
        boolean blnIsLookupOthers = ((Boolean) hshtRecord.get("blnIsLookupOthers")).booleanValue();

        String strModeOfOperation;
        String strNameShort;
        String strBankBP;
        String strBranchBP;
        Date dtCurday;
        String strCurday;
        String strCurBD;
        java.sql.Date dtAcctOpenDate;
        String strAcctOpenDate;
        String strModuleSD;
        String strSchemeSD;
        String strAuthReq;
        String strDefCurrID;
        int intDocGracePeriod;
        String strRenewalPeriod;
        String strSanctionLetter;
        String strLimitCode;
        String strSubLimitCode;
        String strCustIdCust;
        String strUserId;
        String strSecuredNature;
        String strAcctWiseIntRt;
        Hashtable htblIntrDetails;
        double dblMarginAppl;
        String strOwnDposit;
        java.sql.Date dtLmtSncDt;
        String strLmtSncDt;
        java.sql.Date dtReviewDate;
        String strReviewDate;
        String strCategory;
        String strNominee;
        String strJointHld;
        String strStatFreq;
        double dblDrawPower;

        strModeOfOperation = (String) hshtRecord.get("strModeOfOperation");
        strNameShort = (String) hshtRecord.get("strNameShort");

        strBankBP = (String) hshtRecord.get("strBankBP");
        strBranchBP = (String) hshtRecord.get("strBranchBP");
        dtCurday = (Date) hshtRecord.get("dtCurday");
        SimpleDateFormat sdfToday = new SimpleDateFormat("dd-MMM-yyyy ");
        strCurBD = sdfToday.format(dtCurday);
        strCurday = strCurBD;
        if (hshtRecord.containsKey("dtAcctOpenDate")) {
            dtAcctOpenDate = new java.sql.Date(0, 0, 0);
            dtAcctOpenDate = ((java.sql.Date) hshtRecord.get("dtAcctOpenDate"));
            strAcctOpenDate = sdfToday.format(dtAcctOpenDate);
            strCurday = strAcctOpenDate;
        }
        strModuleSD = (String) hshtRecord.get("strModule");
        strSchemeSD = (String) hshtRecord.get("strSchemeSD");
        strAuthReq = (String) hshtRecord.get("strAuthReq");
        strDefCurrID = (String) hshtRecord.get("strDefCurrID");
        intDocGracePeriod = ((Integer) hshtRecord.get("intDocGracePeriod")).intValue();
        strRenewalPeriod = (String) hshtRecord.get("strRenewalPeriod");
        strSanctionLetter = (String) hshtRecord.get("strSanctionLetter");
        strLimitCode = (String) hshtRecord.get("strLimitCode");
        strSubLimitCode = (String) hshtRecord.get("strSubLimitCode");
        strCustIdCust = (String) hshtRecord.get("strCustIdCust");
        strUserId = (String) hshtRecord.get("strUserId");
        lngCustIsnCust = ((Long) hshtRecord.get("lngCustIsnCust")).longValue();

        strSecuredNature = (String) hshtRecord.get("securedNature");
        strAcctWiseIntRt = (String) hshtRecord.get("strAcctWiseIntRt");
        htblIntrDetails = (Hashtable) hshtRecord.get("htblIntrDetails");
        dblMarginAppl = ((Double) hshtRecord.get("MarginAppl")).doubleValue();
        strOwnDposit = (String) hshtRecord.get("OwnDeposit");
        dtLmtSncDt = (java.sql.Date) hshtRecord.get("dtLmtSncDt");
        strLmtSncDt = sdfToday.format(dtLmtSncDt);
        dtReviewDate = (java.sql.Date) hshtRecord.get("dtReviewDate");
        strReviewDate = sdfToday.format(dtReviewDate);
        strCategory = (String) hshtRecord.get("strCategory");
        strNominee = (String) hshtRecord.get("strNominee");
        strJointHld = (String) hshtRecord.get("strJointHld");
        strStatFreq = (String) hshtRecord.get("StatFreq");
        dblDrawPower = ((Double) hshtRecord.get("dblDrawPower")).doubleValue();
        System.out.println(" Extracted extra data #############################");

        String strDocSubFreq = (String) hshtRecord.get("strDocSubFreq");
        String strDocSubPeriod = (String) hshtRecord.get("strDocSubPeriod");
        String strLdBank = (String) hshtRecord.get("LdBank");
        String strConsortium = (String) hshtRecord.get("Consortium");

        double dblLmtSanc = ((Double) hshtRecord.get("dblLmtSanc")).doubleValue();
        double dblLedBnkShare = ((Double) hshtRecord.get("dblLedBnkShare")).doubleValue();
        double dblOurBnkShare = ((Double) hshtRecord.get("dblOurBnkShare")).doubleValue();

        String strIntroducerBank = (String) htblIntrDetails.get("IntroducerBank");
        String strIntroducerBranch = (String) htblIntrDetails.get("IntroducerBranch");
        String strIntroducerModule = (String) htblIntrDetails.get("IntroducerModule");
        String strIntroducerScheme = (String) htblIntrDetails.get("IntroducerScheme");
        String strIntroducerAcNo = (String) htblIntrDetails.get("IntroducerAcNo");
        String strIntroducerCustID = (String) htblIntrDetails.get("IntroducerCustID");
        String strIntroducerName = (String) htblIntrDetails.get("IntroducerName");
        long lngIntroducerISN = ((Long) htblIntrDetails.get("IntroducerISN")).longValue();

        CalculateCtlr calCtlr = ((CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr")).create();
        DataCtlr DC = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

        try {
            String strSQL = "Select  NAME,CUSTOMERID,CUSTOMERISN  from customer  where BANK='" + sqlText(strBankBP) + "'and CUSTOMERID='" + sqlText(strCustIdCust) + "'";
            rs = DC.getRowSet(strSQL);
            rs.beforeFirst();
            while (rs.next()) {
                strNameCust = rs.getString("NAME");
                strCustIdCst = rs.getString("CUSTOMERID");
                lngCustIsnCst = rs.getLong("CUSTOMERISN");
            }

            try {
                strNextAccNo = calCtlr.getNextAccNo(strBankBP, strBranchBP, strModuleSD, strSchemeSD);
            } catch (Exception e) {
                throw new Exception("Failed to generate Next AccountNo");
            }

            try {
                lngBPNextISN = calCtlr.checkNextISN(strBankBP, strBranchBP);
            } catch (Exception e) {
                throw new Exception("Failed to generate Next Account ISN");
            }

            String strInsStmt = "insert into AccountMaster("
                    + "bank,branch,module,scheme,accountno,NameLong,NameShort,SecuredNature,"
                    + "CustomerID,Nominee,JointHolders,OpenDate,userid,applyinterest,"
                    + "customerisn,accountisn,limitsanctiondate,category,introducerbranch, "
                    + "introducermodule, introducerscheme, introduceracno, "
                    + "introducerisn, introducername, currencycode, "
                    + "graceperioddocs, sanctionletter, drawingpower,limitcode, "
                    + "sublimitcode, freezecode, reviewdate, statementofacfreq,"
                    + "consortiumadvance,consortiumleadbank,LimitSanctioned,\tacctwiseintrate,unitofperiod,period,Ourbankshare,"
                    + "Leadbankshare,loanagainstfd,marginpc"
                    + ") values ("
                    + "'" + sqlText(strBankBP) + "','" + sqlText(strBranchBP) + "','" + sqlText(strModuleSD) + "','" + sqlText(strSchemeSD) + "','" + sqlText(strNextAccNo) + "','" + sqlText(strNameCust) + "','" + sqlText(strNameShort) + "','" + sqlText(strSecuredNature) + "',"
                    + "'" + sqlText(strCustIdCst) + "','" + sqlText(strNominee) + "','" + sqlText(strJointHld) + "','" + strCurday + "','" + sqlText(strUserId) + "','" + "Y" + "',"
                    + "" + lngCustIsnCst + "," + lngBPNextISN + ",'" + strLmtSncDt + "','" + sqlText(strCategory) + "',"
                    + "'" + sqlText(strIntroducerBranch) + "','" + sqlText(strIntroducerModule) + "','" + sqlText(strIntroducerScheme) + "','" + sqlText(strIntroducerAcNo) + "',"
                    + "" + lngIntroducerISN + ",'" + sqlText(strIntroducerName) + "','" + sqlText(strDefCurrID) + "',"
                    + "" + intDocGracePeriod + ",'" + sqlText(strSanctionLetter) + "','" + dblDrawPower + "',"
                    + "'" + sqlText(strLimitCode) + "','" + sqlText(strSubLimitCode) + "','N','" + strReviewDate + "',"
                    + "'" + sqlText(strStatFreq) + "','" + sqlText(strConsortium) + "','" + sqlText(strLdBank) + "',"
                    + "" + dblLmtSanc + ",'" + sqlText(strAcctWiseIntRt) + "',"
                    + "'" + sqlText(strDocSubFreq) + "','" + sqlText(strDocSubPeriod) + "',"
                    + "" + dblOurBnkShare + "," + dblLedBnkShare + ",'" + sqlText(strOwnDposit) + "',"
                    + "" + dblMarginAppl + ")";
            if (DC.addNewRecord(strInsStmt) == 0) {
                throw new Exception("records not inserted in AccountMaster");
            }
            // Set the authorisation state of the new record when no authorisation is required
            if (strAuthReq.equalsIgnoreCase("N")) {
                Vector vctColumns = new Vector();
                String strAuth = "";
                String strFunction = "A";
                Vector vctDataTypes = new Vector();
                vctDataTypes.addElement("String");
                vctDataTypes.addElement("String");
                vctDataTypes.addElement("Date");
                vctDataTypes.addElement("String");
                vctDataTypes.addElement("String");
                vctDataTypes.addElement("long");
                vctDataTypes.addElement("String");

                vctColumns.addElement(strBankBP);
                vctColumns.addElement(strBranchBP);
                vctColumns.addElement(strCurBD);
                vctColumns.addElement(strFunction);
                vctColumns.addElement(strUserId);
                vctColumns.addElement(String.valueOf(lngBPNextISN));
                vctColumns.addElement(strAuth);

                DC.callProcedure(9004, vctDataTypes, vctColumns);
            }

            hshtRecord.put("strBank", strBankBP);
            hshtRecord.put("strBranch", strBranchBP);
            hshtRecord.put("strModule", strModuleSD);
            hshtRecord.put("strScheme", strSchemeSD);
            hshtRecord.put("strAccountNo", strNextAccNo);

            hshtRecord.put("lngAccountISN", new Long(lngBPNextISN));

            hshtRecord.put("strNameCust", strNameCust);
            hshtRecord.put("strNameLong", strNameCust);
            hshtRecord.put("lngCustISN", new Long(lngCustIsnCst));
            hshtRecord.put("strCustId", strCustIdCst);

            if (!strAuthReq.equalsIgnoreCase("Y")) {
                hshtRecord.put("strAuthorise", "Y");
            }

            insertAccountNew(hshtRecord);

            Hashtable hshtMode = new Hashtable();
            hshtMode.put("strBank", strBankBP);
            hshtMode.put("strBranch", strBranchBP);
            hshtMode.put("strModule", strModuleSD);
            hshtMode.put("strScheme", strSchemeSD);
            hshtMode.put("strAccountNo", strNextAccNo);
            hshtMode.put("lngAccountISN", new Long(lngBPNextISN));
            hshtMode.put("strModeOfOperation", strModeOfOperation);
            hshtMode.put("strUserId", strUserId);

            if (blnIsLookupOthers) {
                insertAcOperationMode(hshtMode);
            }

            Hashtable hshtMIS = new Hashtable();
            hshtMIS.put("strBankBP", strBankBP);
            hshtMIS.put("strBranchBP", strBranchBP);
            hshtMIS.put("strModuleSD", strModuleSD);
            hshtMIS.put("strSchemeSD", strSchemeSD);
            hshtMIS.put("strNextAccNo", strNextAccNo);
            hshtMIS.put("lngBPNextISN", new Long(lngBPNextISN));
            if (hshtMISCouples.size() > 0) {
                ArrayList arrMISList = insAcMisCd(hshtMIS, hshtMISCouples);
                Hashtable hshtAccIsnAL = (Hashtable) arrMISList.get(0);
                Hashtable hshtMainCodeAL = (Hashtable) arrMISList.get(1);
                Hashtable hshtSubCodeAL = (Hashtable) arrMISList.get(2);

                try {
                    for (int i = 1; i <= hshtAccIsnAL.size(); i++) {
                        insCustMisCd(strBankBP, (String) hshtMainCodeAL.get("strMainCodeAL" + i), (String) hshtSubCodeAL.get("strSubCodeAL" + i), ((Long) hshtAccIsnAL.get("lngAccIsnAL" + i)).longValue(), strCustIdCst, lngCustIsnCst);
                    }
                } catch (Exception e) {
                    throw new Exception("Error while inserting MIS Code : " + e);
                }
            }

            hshtAccDtls.put("strNextAccNo", strNextAccNo);
            hshtAccDtls.put("strCustIdCst", strCustIdCst);
            hshtAccDtls.put("strNameCust", strNameCust);
            hshtAccDtls.put("lngBPNextISN", new Long(lngBPNextISN));
            hshtAccDtls.put("lngCustIsnCst", new Long(lngCustIsnCst));

            return hshtAccDtls;
        } finally {
            strNextAccNo = null;
            strNameCust = null;
            calCtlr = null;
            rs = null;
        }
    }

    public Hashtable getAcctOpenMin(Hashtable hshtBPDtls, Hashtable hshtAuthorized, boolean blnForeign) throws Exception {
        String strAllMentriciant = "N";

        Hashtable hshtAccDtls = new Hashtable();

        String strIntrBank = "";
        String strAcctIntroBranch = "";
        String strAcctIntroModule = "";
        String strAcctIntroScheme = "";
        String strIntroducerAcNo = "";
        String strIntrCustId = "";
        String strIntrName = "";
        long lngIntroducerISN = 0;
        long lngBPNextISNMin = 0;
        String strNextAccNoMin = "";
        String strNameCust = "";
        String strCustId = "";
        long lngCustIsnCust = 0;
        String strBankCust = "";

        String strBankBP;
        String strBranchBP;
        java.sql.Date dtCurdayBD;
        String strCurdayBD;
        String strModuleSD;
        String strSchemeSD;
        String strDefCurrID;
        String strBank;
        String strBranch;
        String strModule;
        String strScheme;
        String strCustIdCust;
        String strUserId;
        String strNameShort;

        CalculateCtlr calCtlr = ((CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr")).create();
        DataCtlr DC = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

        RowSet rs;

        try {

            strBankBP = (String) hshtBPDtls.get("strBankBP");
            strBranchBP = (String) hshtBPDtls.get("strBranchBP");
            dtCurdayBD = (Date) hshtBPDtls.get("dtCurday");
            SimpleDateFormat sdfDayBegin = new SimpleDateFormat("dd-MMM-yyyy ");
            strCurdayBD = sdfDayBegin.format(dtCurdayBD);

            strModuleSD = (String) hshtBPDtls.get("strModule");
            strSchemeSD = (String) hshtBPDtls.get("strSchemeSD");
            strDefCurrID = (String) hshtBPDtls.get("strDefCurrID");

            strBank = (String) hshtBPDtls.get("strBank");
            strBranch = (String) hshtBPDtls.get("strBranch");
            strModule = (String) hshtBPDtls.get("strModule");
            strScheme = (String) hshtBPDtls.get("strScheme");
            strCustIdCust = (String) hshtBPDtls.get("strCustIdCust");
            strUserId = (String) hshtBPDtls.get("strUserId");
            strNameShort = (String) hshtBPDtls.get("strNameShort");

            if (blnForeign) {
                strIntrBank = (String) hshtAuthorized.get("IntroducerBank");
                strAcctIntroBranch = (String) hshtAuthorized.get("IntroducerBranch");
                strAcctIntroModule = (String) hshtAuthorized.get("IntroducerModule");
                strAcctIntroScheme = (String) hshtAuthorized.get("IntroducerScheme");
                strIntroducerAcNo = (String) hshtAuthorized.get("IntroducerAcNo");
                strIntrCustId = (String) hshtAuthorized.get("IntroducerCustID");
                strIntrName = (String) hshtAuthorized.get("IntroducerName");
                lngIntroducerISN = ((Long) hshtAuthorized.get("IntroducerISN")).longValue();
            } else {
                if (hshtAuthorized != null) {
                    strIntrBank = (String) hshtAuthorized.get("strBank");
                    strAcctIntroBranch = (String) hshtAuthorized.get("strBranch");
                    strAcctIntroModule = (String) hshtAuthorized.get("strModule");
                    strAcctIntroScheme = (String) hshtAuthorized.get("strScheme");
                    strIntroducerAcNo = (String) hshtAuthorized.get("strIntrAcctNo");
                    strIntrCustId = (String) hshtAuthorized.get("strCustId");
                    strIntrName = (String) hshtAuthorized.get("strIntrName");
                    lngIntroducerISN = ((Long) hshtAuthorized.get("lngIntrAcctISN")).longValue();

                }

            }

            String strSQL = "Select  Bank ,NAME , CUSTOMERID , CUSTOMERISN from customer where BANK='" + sqlText(strBankBP) + "'and CUSTOMERID='" + sqlText(strCustIdCust) + "'";
            rs = DC.getRowSet(strSQL);
            try {
                if (!(rs.next())) {

                    throw new Exception("No Record Found");
                }
                rs.beforeFirst();
            } catch (Exception e) {
                throw new Exception("Failed to extract fields from customer table");
            }
            rs.beforeFirst();
            while (rs.next()) {
                strBankCust = rs.getString("Bank");

                strNameCust = rs.getString("NAME");
                strCustId = rs.getString("CUSTOMERID");
                lngCustIsnCust = rs.getLong("CUSTOMERISN");
            }

            try {
                strNextAccNoMin = calCtlr.getNextAccNo(strBank, strBranch, strModule, strScheme);
            } catch (Exception e) {
                throw new Exception("Failed to getNextAcctNO");
            }

            try {
                lngBPNextISNMin = calCtlr.checkNextISN(strBank, strBranch);
            } catch (Exception e) {
                throw new Exception("Failed to GetNextISN");
            }

            String strInsStmt = "insert into AccountMaster "
                    + "(BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,NameLong "
                    + ",CustomerID,CustomerISN,ACCOUNTISN,UserID,OpenDate,"
                    + "IntroducerBranch, IntroducerModule, IntroducerScheme,"
                    + "IntroducerAcNo,IntroducerISN,IntroducerName,CURRENCYCODE,"
                    + "ApplyInterest ,NameShort,FREEZECODE)  values  ("
                    + "'" + sqlText(strBankBP) + "','" + sqlText(strBranchBP) + "','" + sqlText(strModule) + "','" + sqlText(strSchemeSD) + "','" + sqlText(strNextAccNoMin) + "','" + sqlText(strNameCust) + "','" + sqlText(strCustId) + "'," + lngCustIsnCust + ","
                    + "" + lngBPNextISNMin + ",'" + sqlText(strUserId) + "','" + strCurdayBD + "','" + sqlText(strAcctIntroBranch) + "','" + sqlText(strAcctIntroModule) + "','" + sqlText(strAcctIntroScheme) + "'"
                    + ",'" + sqlText(strIntroducerAcNo) + "'," + lngIntroducerISN + ",'" + sqlText(strIntrName) + "','" + sqlText(strDefCurrID) + "'"
                    + ",'Y','" + sqlText(strNameShort) + "','N')";

            if (DC.addNewRecord(strInsStmt) == 0) {

                throw new Exception("Failed to insert into AccountMaster table");
            }


            String strInertStmt2 = "insert into AccountsNew"
                    + "(BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTNAME,"
                    + "ACCOUNTISN,CustomerID,CustomerISN,CUSTOMERNAME,DATEENTERED "
                    + ",DetailsEntered,authorised) "
                    + " values("
                    + "'" + sqlText(strBankBP) + "','" + sqlText(strBranchBP) + "','" + sqlText(strModuleSD) + "','" + sqlText(strSchemeSD) + "',"
                    + "'" + sqlText(strNextAccNoMin) + "','" + sqlText(strNameCust) + "'," + lngBPNextISNMin + ",'" + sqlText(strCustId) + "',"
                    + "" + lngCustIsnCust + ",'" + sqlText(strNameCust) + "','" + strCurdayBD + "','" + strAllMentriciant + "',"
                    + "'" + strAllMentriciant + "')";

            if (DC.addNewRecord(strInertStmt2) == 0) {
                throw new Exception("records not inserted in AccountsNew");
            }

            hshtAccDtls.put("strCustId", strCustId);
            hshtAccDtls.put("strNextAccNoMin", strNextAccNoMin);
            hshtAccDtls.put("lngBPNextISNMin", new Long(lngBPNextISNMin));
            hshtAccDtls.put("strBankCust", strBankCust);
            hshtAccDtls.put("lngCustIsnCust", new Long(lngCustIsnCust));

        } catch (Exception E) {
            throw new Exception(E.getMessage());
        } finally {
            strNextAccNoMin = null;
            calCtlr = null;
            DC = null;
            rs = null;
        }
        return hshtAccDtls;
    }

    /**
     * Returns the new accounts awaiting authorisation, looked up either by
     * customer id or by account ISN.
     *
     * @return ArrayList
     */
    public ArrayList getNewAcctAuth(Hashtable hshtBPDtls, boolean blnIsCustomerId) throws Exception {
        String strDetailsEntered = "Y";
        String strAuthorised = "N";
        String strSQL = null;
        long lngAccountISN;

        ArrayList arrNewAccts = new ArrayList();
        String strCustId = "";

        String strBank = (String) hshtBPDtls.get("strBank");
        String strBranch = (String) hshtBPDtls.get("strBranch");
        DataCtlr DC = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try {
            RowSet rs;
            if (!blnIsCustomerId) {
                strCustId = (String) hshtBPDtls.get("strCustomerId");
                strSQL = "Select  * from AccountsNew where CUSTOMERID='" + sqlText(strCustId) + "' and  DetailsEntered='" + "Y" + "'"
                        + " and Authorised='" + strAuthorised + "'" + " and Bank= '" + sqlText(strBank) + "'"
                        + "and Branch= '" + sqlText(strBranch) + "'";
                rs = DC.getRowSet(strSQL);

                try {
                    if (!(rs.next())) {
                        throw new Exception("No Record Found");
                    } else {
                        rs.beforeFirst();
                    }

                } catch (Exception e) {
                    throw new Exception("No New Account for Authorisation.");
                }
            } else {
                lngAccountISN = ((Long) hshtBPDtls.get("lngAccountISN")).longValue();
                strSQL = "Select  * from AccountsNew where AccountISN=" + lngAccountISN + " and Bank= '" + strBank + "'"
                        + "and Branch= '" + strBranch + "'";
                rs = DC.getRowSet(strSQL);
                try {
                    if (!(rs.next())) {
                        throw new Exception("No Record Found");
                    } else {
                        rs.beforeFirst();
                    }
                } catch (Exception e) {
                    throw new Exception("This Account is already Authorised/Rejected.");
                }
                rs.first();
                if (rs.getString("DetailsEntered").equalsIgnoreCase(strAuthorised)) {
                    throw new Exception("No Details For " + "New Account");
                }
                if (rs.getString("Authorised").equalsIgnoreCase("Y")) {
                    throw new Exception("Account Already Authorised");
                }
            }

            int intIndex = 0;
            rs.beforeFirst();
            while (rs.next()) {
                Hashtable hshtAccDtls = new Hashtable();
                hshtAccDtls.put("Bank", rs.getString("Bank"));
                hshtAccDtls.put("BRANCH", rs.getString("BRANCH"));
                hshtAccDtls.put("MODULE", rs.getString("MODULE"));
                String strSQ = "SELECT ProductType FROM ModuleTypes WHERE Bank='" + strBank + "' and Module='" + rs.getString("MODULE") + "'";
                RowSet rsPT = DC.getRowSet(strSQ);
                String strProductType = " ";
                rsPT.first();
                hshtAccDtls.put("PRODUCTTYPE", rsPT.getString(1));
                hshtAccDtls.put("SCHEME", rs.getString("SCHEME"));
                hshtAccDtls.put("ACCOUNTNO", rs.getString("ACCOUNTNO"));
                hshtAccDtls.put("ACCOUNTISN", new Long(rs.getLong("ACCOUNTISN")));
                hshtAccDtls.put("CUSTOMERISN", new Long(rs.getLong("CUSTOMERISN")));
                hshtAccDtls.put("ACCOUNTNAME", rs.getString("ACCOUNTNAME"));
                hshtAccDtls.put("CUSTOMERID", rs.getString("CUSTOMERID"));
                hshtAccDtls.put("CUSTOMERNAME", rs.getString("CUSTOMERNAME"));
                arrNewAccts.add(intIndex, hshtAccDtls);
                intIndex = intIndex + 1;
            }
        } finally {
            strBank = null;
            strBranch = null;
        }

        return arrNewAccts;
    }

/*
 * Each business method creates a DataCtlr from the cached home on every call and keeps nothing
 * between calls. For that reason the lifecycle methods below have nothing to do.
 */

  /**
   *method for extracting the details of new accounts created for information entry.
   */
  public java.util.ArrayList getAcOpDetEntry(Hashtable htAccdetails,
                                             boolean boolIsFromXrefOpen) throws
      Exception {
    String strBank = "", strBranch = "";
    String strCustomerId = "", strSql = "";
    long lngAccountIsn = 0;
    String strValueDetailsEntered = "N";
    ArrayList arList = new ArrayList();
    //
    strBank = (String) htAccdetails.get("strBank");
    strBranch = (String) htAccdetails.get("strBranch");
    DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome(
        "DataCtlr");
    DataCtlr dataCtlr = dataCtlrHome.create();
    try {
      /**
       * separate searches for boolIsFromXrefOpen TRUE/FALSE
       * boolIsFromXrefOpen==FALSE ---> search by the CustomerId from the Hashtable.
       */
      if (boolIsFromXrefOpen == false) {
        strCustomerId = (String) htAccdetails.get("strCustomerId");
        strSql =
            "Select  * from AccountsNew where CUSTOMERID='" +
            escapeSql(strCustomerId) +
            "' and  DetailsEntered='" +
            strValueDetailsEntered + "'" + "and Bank= '" + escapeSql(strBank) + "'" +
            "and Branch= '" + escapeSql(strBranch) + "'";
      } //end of if
      else {
        /**
         * Get the AccountISN and open recordset for this account independent
         * of CustomerId.
         */
        lngAccountIsn = ( (Long) htAccdetails.get("lngAccountISN")).longValue();
        strSql =
            "Select  * from AccountsNew where AccountISN=" + lngAccountIsn +
            " and  DetailsEntered='" +
            strValueDetailsEntered + "'" + "and Bank= '" + escapeSql(strBank) + "'" +
            "and Branch= '" + escapeSql(strBranch) + "'";
      }
      RowSet rowset = dataCtlr.getRowSet(strSql);
      int i = 0;
      try {
        if (rowset.next()) {
        } else {
          throw new Exception("No Record Found");
        }
        rowset.beforeFirst();
      }
      catch (Exception err) {
        throw new Exception("No New Account for a Detail Entry.");
      }
      // This loop reads the row already checked above; the check left the cursor after the first
      // row, and beforeFirst() on this line rewinds it. Each row becomes its own Hashtable whose
      // keys carry the row index, such as "Bank0" and "ACCOUNTNO0" for the first row and "Bank1"
      // for the second, so the list position matches the key suffix.
      for (rowset.beforeFirst(); rowset.next(); ) {
        Hashtable htResult = new Hashtable();
        htResult.put("Bank" + i, rowset.getString("Bank"));
        htResult.put("BRANCH" + i, rowset.getString("BRANCH"));
        htResult.put("MODULE" + i, rowset.getString("MODULE"));
        htResult.put("SCHEME" + i, rowset.getString("SCHEME"));
        htResult.put("ACCOUNTNO" + i, rowset.getString("ACCOUNTNO"));
        htResult.put("ACCOUNTISN" + i,
                     new Long(rowset.getLong("ACCOUNTISN")));
        htResult.put("CUSTOMERISN" + i,
                     new Long(rowset.getLong("CUSTOMERISN")));
        htResult.put("ACCOUNTNAME" + i, rowset.getString("ACCOUNTNAME"));
        htResult.put("CUSTOMERID " + i, rowset.getString("CUSTOMERID"));
        htResult.put("CUSTOMERNAME" + i, rowset.getString("CUSTOMERNAME"));

        arList.add(i, htResult);
        i++; //incremented for multi row processing
      } //end of loop
    } //end of try for main
    finally {
      // Clearing these local references only affects this call. The DataCtlr is not removed here.
      dataCtlrHome = null;
      dataCtlr = null;
    }
    return arList;
  } //end of method getAcOpDetEntry

  /*
   * Update accounts master and Account Master New for the updataion done
   * in the information entry .....
   */
  public boolean insUpdDetEntry(Hashtable htAsNwUpdDet) throws Exception {
    String strAccountReq = "Y";
    String strUpdateAccountNew = "", strUpdateAccount = "";
    String strCategory = "";
    String strBank = "", strNominee = "", strJointHolder = "", strUserId = "";
    String strAuthReq = "N";
    long lngAcctNo = 0;
    String strOpenDate = "";
    Date dtCurDate;
    String strCurCode = "";

    strBank = (String) htAsNwUpdDet.get("strBank");
    lngAcctNo = ( (Long) htAsNwUpdDet.get("lngAccountISN")).longValue();
    strNominee = (String) htAsNwUpdDet.get("strNominee");
    strJointHolder = (String) htAsNwUpdDet.get("strJointHld");
    strUserId = (String) htAsNwUpdDet.get("strUserId");
    dtCurDate = (Date) htAsNwUpdDet.get("dtCurday");
    // The pattern gives day, abbreviated month name and four-digit year in the default locale,
    // with the trailing space inside the pattern. The result is placed inside quotes in the
    // update.
    strOpenDate = new java.text.SimpleDateFormat("dd-MMM-yyyy ").format(
        dtCurDate);
    strCategory = (String) htAsNwUpdDet.get("strCategory");
    strAuthReq = (String) htAsNwUpdDet.get("strAuthReq");
    strCurCode = (String) htAsNwUpdDet.get("strCurrencyCode"); //CurrencyCode
    DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome(
        "DataCtlr");
    DataCtlr dataCtlr = dataCtlrHome.create();
    try {
      // strAuthReq must not be null, or this call throws before any update is sent. Any value
      // other than "Y", in any case, takes the no-authorisation branch.
      if (strAuthReq.equalsIgnoreCase("Y")) {
        /* To update the account in account master
           with the new values entered, when authorisation is required
         */
        strUpdateAccount =
            "update accountmaster set NOMINEE='" + escapeSql(strNominee) +
            "',JOINTHOLDERS='" + escapeSql(strJointHolder) + "',OPENDATE='" + strOpenDate +
            "',USERID='" + escapeSql(strUserId) + "',ApplyInterest='" + strAccountReq +
            "',Category='" + escapeSql(strCategory) + "' Where BANK='" + escapeSql(strBank) +
            "'and  ACCOUNTISN=" + lngAcctNo + "";
      }
      else {
        /* To update the account in account master with the new values entered and
           without authorisation; status code set to L
         */
        strUpdateAccount =
            "update accountmaster set NOMINEE='" + escapeSql(strNominee) +
            "',JOINTHOLDERS='" + escapeSql(strJointHolder) + "',OPENDATE='" + strOpenDate +
            "',USERID='" + escapeSql(strUserId) + "',ApplyInterest='" + strAccountReq +
            "',Category='" + escapeSql(strCategory) + "', " +
            "AccountStatus = 'L', OfficerId = '" + escapeSql(strUserId) +
            "', CurrencyCode = '" + escapeSql(strCurCode) + "'  " + "Where BANK='" + escapeSql(strBank) +
            "'and  ACCOUNTISN=" + lngAcctNo + "";
      }
      // A return value of zero is treated as "no row updated", so an ISN with no match for this
      // bank ends the method here. In that case AccountsNew is not touched.
      if (dataCtlr.addNewRecord(strUpdateAccount) == 0) {
        throw new Exception("Failed to update accountmaster table");
      }
      /** To update the account in AccountsNew.
          if authorisation required marked the Details Entered to YEs else Yes & Authorised
          to Yes both.
       */
      if (strAuthReq.equalsIgnoreCase("Y")) {
        strUpdateAccountNew =
            "update AccountsNew   set DETAILSENTERED ='Y' Where BANK='" +
            escapeSql(strBank) + "' and ACCOUNTISN=" + lngAcctNo + "";
      }
      else {
        strUpdateAccountNew =
            "update AccountsNew   set DETAILSENTERED ='Y', AUTHORISED='Y' Where BANK='" +
            escapeSql(strBank) + "' and ACCOUNTISN=" + lngAcctNo + "";
      }
      // By this point the accountmaster update has already been sent. An exception here is raised
      // after that statement.
      if (dataCtlr.addNewRecord(strUpdateAccountNew) == 0) {
        throw new Exception("Failed to update AccountsNew table");
      }
    } //end of try for main
    finally {
      dataCtlrHome = null;
      dataCtlr = null;

    }
    return true;
  } //end of method insUpdDetEntry

  // the method use Validator Control
  public boolean getSanctDateChk(java.sql.Date opendt, java.sql.Date strFrmDt,
                                 java.sql.Date strToDt) throws Exception {
    int inCount = 0;
    ValidatorCtlrHome vldctlEjbHome = null;
    ValidatorCtlr vldCtlr = null;
    try {
      vldctlEjbHome = (ValidatorCtlrHome) EJBHomeCache.getHome(
          "ValidatorCtlr");
      vldCtlr = vldctlEjbHome.create();
      try {
        return vldCtlr.valSanctDt(opendt, strFrmDt, strToDt);
      }
      catch (Exception e) {
        // Only the message is kept. The exception type and stack trace of the validator failure do
        // not reach the caller.
        throw new Exception(e.getMessage());
      }
    } //end of main try
    finally {
      vldctlEjbHome = null;
      vldCtlr = null;

    }
  } //end of method #getSanctDateChk

  public int getAgeForMajorStatus(String strBank) throws Exception {
    // to get the Age For Major Account Status
    int iAge = 0;
    String strSQL = "";
    strSQL =
        "select AgeForMajorStatus from BankParameters where bank = '" + escapeSql(strBank) +
        "'";

    DataCtlrHome dataHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    DataCtlr dataCtlr = dataHome.create();
    try {
      RowSet rowset = dataCtlr.getRowSet(strSQL);
      // Reads the first row only. The result of first() is not checked before the column is read.
      rowset.first();
      iAge = rowset.getInt("AgeForMajorStatus");
    } //end of try
    finally {
      dataHome = null;
      dataCtlr = null;

    }
    return iAge;
  } //end of method #getAgeForMajorStatus

  /**
   * This method checks whether Interest Scheme is Supported for the given
   * module & scheme (or not ). If it is supported, it returns true else false
   */

  private boolean isSupportsInterestScheme(String strBank, String strBranch,
                                           String strModule, String strScheme) throws
      Exception {
    String strSql = "";

    strSql = "Select SprtIntrstScheme from SchemeDefinitions where Bank = '" +
        escapeSql(strBank) +
        "' and Branch =  '" + escapeSql(strBranch) + "' and Module = '" + escapeSql(strModule) +
        "' and Scheme =  '" + escapeSql(strScheme) + "'";
    DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome(
        "DataCtlr");
    DataCtlr dataCtlr = dataCtlrHome.create();
    try {
      RowSet rowSet = dataCtlr.getRowSet(strSql);
      boolean bln = false;;
      if (rowSet.next()) {
        bln = true;
      }
      else {
        throw new Exception("No Record Found");
      }
      rowSet.beforeFirst();
      if (bln) {
        rowSet.beforeFirst();
        rowSet.first();
        // A NULL column means the interest scheme is not supported. Only an exact, case-sensitive
        // "Y" returns true, and a missing scheme row throws instead of returning false.
        if (rowSet.getString("SprtIntrstScheme") == null) {
          return false;
        }
        else {
          return rowSet.getString("SprtIntrstScheme").equals("Y") ? true : false;
        }
      }
      return false;
    }finally {
      dataCtlrHome = null;
      dataCtlr = null;

    }
  } // End of method isSupportsInterestScheme

  /**
   *method for taking intrest ModuleandSchemepopup.
   */
  public Hashtable getIntrestModScheme(String strBank, String strBranch,
                                       String strModule, String strScheme) throws
      Exception {
    Hashtable htIMS = new Hashtable();
    String strSQLStatement = "", strIntAcModule = "", strIntAcScheme = "";
    strSQLStatement =
        "Select IntAcmodule,IntAcScheme from SchemeDefinitions where Bank = '" +
        escapeSql(strBank) +
        "' and Branch =  '" + escapeSql(strBranch) + "' and Module = '" + escapeSql(strModule) +
        "' and Scheme =  '" + escapeSql(strScheme) + "'";
    DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome(
        "DataCtlr");
    DataCtlr dataCtlr = dataCtlrHome.create();
    try {
      RowSet rowSet = dataCtlr.getRowSet(strSQLStatement);
      boolean isSupported = false;
      if (rowSet.next()) {
        isSupported = true;
      }
      else {
        // A scheme with no SchemeDefinitions row is an error here, not an empty result.
        throw new Exception("Record Not present in SchemeDefinitions for Given Data.");
      }
      rowSet.beforeFirst();
      rowSet.first();
      strIntAcModule = rowSet.getString("IntAcmodule");
      strIntAcScheme = rowSet.getString("IntAcScheme");
      // Hashtable rejects null values, so a NULL IntAcmodule or IntAcScheme makes put throw
      // NullPointerException.
      htIMS.put("strIntAcModule", strIntAcModule);
      htIMS.put("strIntAcScheme", strIntAcScheme);
    }
    finally {
      dataCtlrHome = null;
      dataCtlr = null;
    }
    return htIMS;
  }

  /**
   * This method checks whether given module & scheme has AutoSweepOut option or not.
   */

  public boolean isAutoSweepOut(Hashtable htScheme) throws Exception {
    String strBank = (String) htScheme.get("strBank");
    String strBranch = (String) htScheme.get("strBranch");
    String strModuleSF = (String) htScheme.get("strModuleSF");
    String strSchemeSF = (String) htScheme.get("strSchemeSF");
    String strAutoSweepOut = "N";
    boolean blnAutoSweepOut = false;

    String strSQLStatement =
        "SELECT * FROM SaviFixUnitPara " +
        "where BANK='" + escapeSql(strBank) + "'and BRANCH='" + escapeSql(strBranch) + "'" +
        "and MODULE='" + escapeSql(strModuleSF) + "'and SCHEME='" + escapeSql(strSchemeSF) + "'";

    DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome(
        "DataCtlr");

    DataCtlr dataCtlr = dataCtlrHome.create();
    try {
      RowSet rowSet = dataCtlr.getRowSet(strSQLStatement);
      try {
        // A missing parameter row is reported as an extraction failure instead of returning false.
        if (rowSet.next()) {
        }
        else {
          throw new Exception("No Record Found");
        }
      }
      catch (Exception err) {
        throw new Exception("Failed to extract AutoSweepOut from SaviFixUnitPara");
      }
      rowSet.beforeFirst();
      if (rowSet.next()) {
        strAutoSweepOut = rowSet.getString("AutoSweepOut");
      }
      // strAutoSweepOut must be non-null here, so a NULL AutoSweepOut column causes a
      // NullPointerException. Only an exact "Y" counts as enabled.
      if (strAutoSweepOut.equals("Y")) {
        blnAutoSweepOut = true;
      }
    }
    finally {
      dataCtlrHome = null;
      dataCtlr = null;
    }
    return blnAutoSweepOut;
  } // End of method isAutoSweepOut

  /**
   * Checks whether this Account is used as Base Account for another Account
   */

  public boolean chkBaseAccount(Hashtable htBaseAcc) throws Exception {
    String strBank = (String) htBaseAcc.get("strBank");
    String strBranch = (String) htBaseAcc.get("strBranch");
    String strModule = (String) htBaseAcc.get("strModule");
    String strScheme = (String) htBaseAcc.get("strScheme");
    String strAccountNo = (String) htBaseAcc.get("strAccountNo");
    long lngAccountISN = ( (Long) htBaseAcc.get("lngAccountISN")).longValue();

    String strSQL = "";
    int intCount = 0;

    strSQL = "Select count(*) Count from AccountMaster a, ModuleTypes b, " +
        "SchemeDefinitions c where a.Bank = '" + escapeSql(strBank) + "' " +
        "And a.BaseAccountISN = " + lngAccountISN + " And a.Module = b.Module " +
        "And a.Scheme = c.Scheme And b.bank = '" + escapeSql(strBank) + "' And c.Bank = '" +
        escapeSql(strBank) + "' And c.Branch = '" + escapeSql(strBranch) + "' " +
        "And b.ProductType = 'TD' And c.SaviFixedType = 'Y' And a.AccountStatus != 'C' ";

    DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome(
        "DataCtlr");
    DataCtlr dataCtlr = dataCtlrHome.create();
    try {
      RowSet rowSet = dataCtlr.getRowSet(strSQL);
      try {
        if (rowSet.next()) {

        }
        else {
          throw new Exception("No Record Found");
        }
      }
      catch (Exception err) {
        throw new Exception("Failed to extract Base Details");
      }
      rowSet.beforeFirst();
      if (rowSet.next()) {
        intCount = rowSet.getInt("Count");
      }

      // Any open (status not 'C') TD savings-fixed account whose BaseAccountISN is this account
      // blocks the operation. The method returns true or throws, never false.
      if (intCount > 0) {
        throw new Exception("This Account is used as Base Account.");
      }
    }
    finally {
      dataCtlrHome = null;
      dataCtlr = null;
    }
    return true;
  } // End of method chkBaseAccount

  /**
   * For selected Savings Fixed schemes, Periods(Days or Months) should be in
   * multiples of a number. Checks whether Entered Period is in the multiples
   * of number extracted from SchemeDefinitions or SaviFixUnitPara table for
   * given Bank, Branch, Module and Scheme.
   */

  public boolean chkPeriodForMultiples(Hashtable htMultiples) throws Exception {
    String strBank = (String) htMultiples.get("strBank");
    String strBranch = (String) htMultiples.get("strBranch");
    String strModule = (String) htMultiples.get("strModule");
    String strScheme = (String) htMultiples.get("strScheme");
    String strUnitOfPeriod = (String) htMultiples.get("strUnitOfPeriod");
    int intPeriod = ( (Integer) htMultiples.get("intPeriod")).intValue();
    String strTableName = (String) htMultiples.get("TableName");
    String strSQL = "";
    String strUnits = "";
    int intCount = 0;

    DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome(
        "DataCtlr");
    DataCtlr dataCtlr = dataCtlrHome.create();
    try {
      // The table name is compared without regard to case, and any other name reads
      // SaviFixUnitPara. Only "D" means days, and every other unit is treated as months.
      if (strTableName.equalsIgnoreCase("SchemeDefinitions")) {
        if (strUnitOfPeriod.equals("D")) {
          strUnits = "Days";
          strSQL = "Select MultiplesOfDays Count from SchemeDefinitions " +
              "where Bank = '" + escapeSql(strBank) + "' and Branch = '" + escapeSql(strBranch) + "' " +
              "and Module = '" + escapeSql(strModule) + "' and Scheme = '" + escapeSql(strScheme) +
              "'";
        }
        else {
          strUnits = "Months";
          strSQL = "Select MultiplesOfMonths Count from SchemeDefinitions " +
              "where Bank = '" + escapeSql(strBank) + "' and Branch = '" + escapeSql(strBranch) + "' " +
              "and Module = '" + escapeSql(strModule) + "' and Scheme = '" + escapeSql(strScheme) +
              "'";
        }
      }
      else {
        if (strUnitOfPeriod.equals("D")) {
          strUnits = "Days";
          strSQL =
              "Select MultOfDays Count from SaviFixUnitPara where Bank = '" +
              escapeSql(strBank) +
              "' and Branch = '" + escapeSql(strBranch) + "' " + "and Module = '" +
              escapeSql(strModule) +
              "' and Scheme = '" + escapeSql(strScheme) + "'";
        }
        else {
          strUnits = "Months";
          strSQL =
              "Select MultOfMonths Count from SaviFixUnitPara where Bank = '" +
              escapeSql(strBank) +
              "' and Branch = '" + escapeSql(strBranch) + "' " + "and Module = '" +
              escapeSql(strModule) +
              "' and Scheme = '" + escapeSql(strScheme) + "'";
        }
      }
      RowSet rowSet = dataCtlr.getRowSet(strSQL);
      if (rowSet.next()) {

      }
      else {
        throw new Exception("No details found in " + strTableName +
                            " for entered Scheme");
      }
      rowSet.beforeFirst();
      if (rowSet.next()) {
        intCount = rowSet.getInt("Count");
      }
      // A multiple of 0, which includes a NULL column because getInt returns 0 for it, means no
      // restriction. This test also keeps the modulo below from dividing by zero. For example,
      // with a multiple of 3, a period of 12 passes and a period of 10 throws "...Multiples of 3
      // Months".
      if (intCount != 0) {
        if (intPeriod % intCount != 0) {
          throw new Exception("For Entered Scheme Period Value should be in " +
                              "Multiples of " + intCount + " " + strUnits);
        }
      }
    }
    finally {
      dataCtlrHome = null;
      dataCtlr = null;
    }
    // This method never returns false. A failed check is always reported by an exception.
    return true;
  } // End of method chkPeriodForMultiples

  public void ejbActivate() {
  }

  public void ejbPassivate() {
  }

  public void ejbRemove() {
  }

  public void setSessionContext(SessionContext sc) {
  }

/*
* Session bean used to make entries in the account master, MIS account and customer tables
* whenever a new account is opened.
*/

    /**
     * Opens a new account by writing rows to AccountMaster and AccountsNew and then adding MIS
     * codes for the customer. Every input key read with an unboxing cast (lngCustISN,
     * lngBaseAccountISN, dblMarginPercent) must be present, or the call fails before anything is
     * written. strAuthReq and the three dates must also be non-null. The caller's arrHshValues is
     * changed in place, and a new table with five keys is returned.
     */
    public Hashtable billAccountOpening(Hashtable arrHshValues, Hashtable arrHshCustValues) throws Exception
    {
        final String strIntApplyFlag = "Y";
        final String strBlankString = "";
        // This separator closes the current quoted literal, adds a comma and opens the next one.
        // Every value placed between two separators therefore ends up as quoted SQL text.
        final String strSepBySpace = "','";

        String strRemainderLetter = "";

        double dblLimitSanction = 0.0;

        // declaring homes
        CalculateCtlrHome calculateCtlrHome = null;
        DataCtlrHome dataCtlrHome = null;
        CalculateCtlr calculateCtlr = null;
        DataCtlr dataCtlr = null;

        try {
            // For Getting Values from Hashtable
            String strCurrencyID = (String) arrHshValues.get("strDefCurrId");
            String strCustId = (String) arrHshValues.get("strCustId");
            long lngCustISN = ((Long) arrHshValues.get("lngCustISN")).longValue();
            String strNewAccBnk = (String) arrHshValues.get("strBank");
            String strNewAccBran = (String) arrHshValues.get("strBranch");

            Date dtCurday = (Date) arrHshValues.get("dtCurrentDate");

            String strNewModule = (String) arrHshValues.get("strModule");
            String strNewScheme = (String) arrHshValues.get("strScheme");

            String strAuthorReq = (String) arrHshValues.get("strAuthReq");
            String strUserID = (String) arrHshValues.get("strUserId");
            Date dtLimit = (Date) arrHshValues.get("dtLmtSncDt");
            Date dtReviewDate = (Date) arrHshValues.get("dtDueDate");
            String strCategory = (String) arrHshValues.get("strCategory");
            String strNominee = (String) arrHshValues.get("strNominee");
            String strJointHld = (String) arrHshValues.get("strJointHld");
            long lngBaseAccountISN = ((Long) arrHshValues.get("lngBaseAccountISN")).longValue();
            String strBaseModule = (String) arrHshValues.get("strBaseModule");
            String strBaseScheme = (String) arrHshValues.get("strBaseScheme");
            String strBaseAccountNo = (String) arrHshValues.get("strBaseAccountNo");
            double dblMarginPercent = ((Double) arrHshValues.get("dblMarginPercent")).doubleValue();
            String strCustName = (String) arrHshValues.get("strCustomerName");
            String strCustNameShort = (String) arrHshValues.get("strNameShort");
            String strSanctionLett = (String) arrHshValues.get("strSanctionLetter");
            String strLimitCode = (String) arrHshValues.get("strLimitCode");
            String strSubLimitCode = (String) arrHshValues.get("strSubLimitCode");
            String strStFreq = (String) arrHshValues.get("StatFreq");
            // The sanctioned limit is optional. When it is absent, zero is written to both
            // limitsanctioned and drawingpower.
            if (arrHshValues.containsKey("dblLimitSanction")) {
                dblLimitSanction = ((Double) arrHshValues.get("dblLimitSanction")).doubleValue();
            }
            else {
                dblLimitSanction = 0;
            }

            // converting Date values to String
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy ");
            String strDt = formatter.format(dtCurday);
            String strLimitSancDate = formatter.format(dtLimit);
            String strReviewDate = formatter.format(dtReviewDate);

            // converting bean homes to stub object
            calculateCtlrHome = (CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr");
            dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");

            // creates bean implementor object
            calculateCtlr = calculateCtlrHome.create();
            dataCtlr = dataCtlrHome.create();

            // generating new Account no and new ISN No
            String strNewAccNo = strBlankString;
            long lngAcctISN = 0;

            // The account number is generated before the ISN. Each failure is rethrown with only
            // its message kept, so the original exception type and stack trace are lost.
            try {
                strNewAccNo = calculateCtlr.getNextAccNo(strNewAccBnk, strNewAccBran, strNewModule, strNewScheme);
            }
            catch (Exception e) {
                throw new Exception("Problem while generating Account no : " + e.getMessage());
            }

            try {
                lngAcctISN = calculateCtlr.checkNextISN(strNewAccBnk, strNewAccBran);
            }
            catch (Exception e) {
                throw new Exception("Problem while generating Account ISN : " + e.getMessage());
            }

            try {

                // inserting values into AccountMaster table

                StringBuffer strBsql = new StringBuffer();
                strBsql.append("insert into AccountMaster");
                strBsql.append("\t\t\t\t\t\t\t\t\t");
                strBsql.append("\t(bank,branch,module,scheme,accountno,");
                strBsql.append("nameshort,namelong,customerid,");
                strBsql.append("nominee,jointholders,opendate,");
                strBsql.append("userid,applyinterest,customerisn,");
                strBsql.append("accountisn,limitsanctiondate,");
                strBsql.append("category,currencycode,baseaccountisn,");
                strBsql.append("basebranch,basemodule,basescheme,");
                strBsql.append("baseaccountno,");
                strBsql.append("marginpc,SanctionLetter,LimitCode,SubLimitCode,freezecode");
                strBsql.append(",statementofacfreq,limitsanctioned,drawingpower,reviewdate");
                // The values below must follow the column list above exactly in position. A new
                // column needs its value added at the same place, with the matching quote pattern.
                strBsql.append(") values ('");
                strBsql.append(sqlText(strNewAccBnk));
                strBsql.append(strSepBySpace);
                strBsql.append(sqlText(strNewAccBran));
                strBsql.append(strSepBySpace);
                strBsql.append(sqlText(strNewModule));
                strBsql.append(strSepBySpace);
                strBsql.append(sqlText(strNewScheme));
                strBsql.append(strSepBySpace);
                strBsql.append(sqlText(strNewAccNo));
                strBsql.append(strSepBySpace);
                strBsql.append(sqlText(strCustNameShort));
                strBsql.append(strSepBySpace);
                strBsql.append(sqlText(strCustName));
                strBsql.append(strSepBySpace);
                strBsql.append(sqlText(strCustId));
                strBsql.append(strSepBySpace);
                strBsql.append(sqlText(strNominee));
                strBsql.append(strSepBySpace);
                strBsql.append(sqlText(strJointHld));
                strBsql.append(strSepBySpace);
                // Date strings come from the formatter and are appended without sqlText.
                strBsql.append(strDt);
                strBsql.append(strSepBySpace);
                strBsql.append(sqlText(strUserID));
                strBsql.append(strSepBySpace);
                // The interest flag is always Y. The "'," after it closes the string so the two
                // ISNs that follow go in as unquoted numbers.
                strBsql.append(strIntApplyFlag);
                strBsql.append("',");
                strBsql.append(lngCustISN);
                strBsql.append(",");
                strBsql.append(lngAcctISN);
                strBsql.append(",'");
                strBsql.append(strLimitSancDate);
                strBsql.append(strSepBySpace);
                strBsql.append(sqlText(strCategory));
                strBsql.append(strSepBySpace);
                strBsql.append(sqlText(strCurrencyID));
                strBsql.append("',");
                strBsql.append(lngBaseAccountISN);
                strBsql.append(",'");
                // basebranch takes the new account's branch. No separate base branch is read from
                // the input.
                strBsql.append(sqlText(strNewAccBran));
                strBsql.append(strSepBySpace);
                strBsql.append(sqlText(strBaseModule));
                strBsql.append(strSepBySpace);
                strBsql.append(sqlText(strBaseScheme));
                strBsql.append(strSepBySpace);
                strBsql.append(sqlText(strBaseAccountNo));
                strBsql.append("',");
                // StringBuffer.append(double) uses Double.toString. For example, 12.5 gives 12.5,
                // but 10000000.0 gives 1.0E7, so values of ten million or more reach the SQL in
                // exponent form. The same applies to dblLimitSanction below.
                strBsql.append(dblMarginPercent);
                strBsql.append(",'");
                strBsql.append(sqlText(strSanctionLett));
                strBsql.append(strSepBySpace);
                strBsql.append(sqlText(strLimitCode));
                strBsql.append(strSepBySpace);
                strBsql.append(sqlText(strSubLimitCode));
                strBsql.append(strSepBySpace);
                // A new account is always written with freezecode N.
                strBsql.append("N");
                strBsql.append(strSepBySpace);
                strBsql.append(sqlText(strStFreq));
                strBsql.append("',");
                // The same sanctioned amount fills both limitsanctioned and drawingpower, so a new
                // account starts with drawing power equal to its limit.
                strBsql.append(dblLimitSanction);
                strBsql.append(",");
                strBsql.append(dblLimitSanction);
                strBsql.append(",'");
                strBsql.append(strReviewDate);
                strBsql.append("')");

                int intNoinsert = dataCtlr.addNewRecord(strBsql.toString());

                if (intNoinsert == 0) {
                    throw new Exception("records not inserted in AccountMaster");
                }

                // Procedure 9004 runs only when authorisation is not required, matched as N in any
                // case. The type names in sProcedureName pair with sInputValue by position, so
                // both vectors must change together. The date goes in as the formatted string, the
                // ISN as its decimal text, and the remainder letter is always empty here.
                if (strAuthorReq.equalsIgnoreCase("N")) {
                    if (strAuthorReq.equalsIgnoreCase("N")) {
                        String sTemplateidS = "A";
                        Vector sProcedureName = new Vector();
                        sProcedureName.addElement("String");
                        sProcedureName.addElement("String");
                        sProcedureName.addElement("Date");
                        sProcedureName.addElement("String");
                        sProcedureName.addElement("String");
                        sProcedureName.addElement("long");
                        sProcedureName.addElement("String");
                        Vector sInputValue = new Vector();
                        sInputValue.addElement(strNewAccBnk);
                        sInputValue.addElement(strNewAccBran);
                        sInputValue.addElement(strDt);
                        sInputValue.addElement(sTemplateidS);
                        sInputValue.addElement(strUserID);
                        sInputValue.addElement(String.valueOf(lngAcctISN));
                        sInputValue.addElement(strRemainderLetter);
                        dataCtlr.callProcedure(9004, sProcedureName, sInputValue);
                    }
                }

            }
            catch (Exception e) {
                // Wraps any failure from the AccountMaster insert or the procedure call, including
                // the zero-row case above. The original message is joined with no separator.
                throw new Exception("Failed to insert into AccountMaster table" + e.getMessage());

            }

            // These are the keys insertAccountNew reads, so they must be in place before the call
            // at 247. They overwrite the caller's entries.
            arrHshValues.put("strBank", strNewAccBnk);
            arrHshValues.put("strBranch", strNewAccBran);
            arrHshValues.put("strModule", strNewModule);

            arrHshValues.put("strScheme", strNewScheme);
            arrHshValues.put("strAccountNo", strNewAccNo);
            arrHshValues.put("lngAccountISN", new Long(lngAcctISN));

            arrHshValues.put("strNameCust", strCustName);
            arrHshValues.put("lngCustISN", new Long(lngCustISN));
            arrHshValues.put("strCustId", strCustId);
            arrHshValues.put("strNameLong", strCustName);

            arrHshValues.put("dtCurday", dtCurday);

            // strAuthorise is set to Y only when no authorisation is required. Otherwise
            // insertAccountNew falls back to N, unless the caller already put strAuthorise into
            // arrHshValues, in which case that value passes through unchanged.
            if (strAuthorReq.equalsIgnoreCase("N")) {
                arrHshValues.put("strAuthorise", "Y");
            }

            // The boolean result is ignored, because failures arrive as exceptions. By this point
            // the AccountMaster row has already been inserted.
            insertAccountNew(arrHshValues);

            Hashtable arrHshRetValues = new Hashtable();
            arrHshRetValues.put("strNewAccountNo", strNewAccNo);
            arrHshRetValues.put("strCustIdCst", strCustId);
            arrHshRetValues.put("strNameCust", strCustName);
            arrHshRetValues.put("lngNewAccountISN", new Long(lngAcctISN));
            arrHshRetValues.put("lngCustIsnCst", new Long(lngCustISN));

            // to insert particular customer MIS table if Account MIS table
            // exists
            Hashtable hshValues = new Hashtable();
            hshValues.put("strBankBP", strNewAccBnk);
            hshValues.put("strBranchBP", strNewAccBran);
            hshValues.put("strModuleSD", strNewModule);
            hshValues.put("strSchemeSD", strNewScheme);
            hshValues.put("strNextAccNo", strNewAccNo);
            hshValues.put("lngBPNextISN", new Long(lngAcctISN));
            // insAcMisCd returns three tables at positions 0, 1 and 2, keyed with suffixes counted
            // from 1. The loop below relies on that layout.
            ArrayList arlValues = insAcMisCd(hshValues, arrHshCustValues);

            Hashtable arrHshAcctIsn = (Hashtable) arlValues.get(0);
            Hashtable arrHshMainCode = (Hashtable) arlValues.get(1);
            Hashtable arrHshSubCode = (Hashtable) arlValues.get(2);
            try {
                // Numbering starts at 1 and runs to the size of the ISN table. Each i needs
                // lngAccIsnAL, strMainCodeAL and strSubCodeAL entries, and an empty table means no
                // MIS rows are inserted.
                for (int i = 1; i <= arrHshAcctIsn.size(); i++) {
                    insCustMisCd(strNewAccBnk, (String) arrHshMainCode.get("strMainCodeAL" + i), (String) arrHshSubCode
                            .get("strSubCodeAL" + i), ((Long) arrHshAcctIsn.get("lngAccIsnAL" + i)).longValue(), strCustId,
                            lngCustISN);
                }
            }
            catch (Exception e) {
                throw new Exception("Error while inserting MIS Code : " + e.getMessage());
            }
            return arrHshRetValues;
        }
        finally {
            // Clears the local references on every exit path, including when an exception is
            // thrown.
            calculateCtlr = null;
            dataCtlr = null;
            calculateCtlrHome = null;
            dataCtlrHome = null;
        }
    }

    /**
     * Writes one AccountsNew row from the keys set by billAccountOpening. strNameCust fills both
     * AccountName and CUSTOMERNAME, and DetailsEntered is always Y. Returns true or throws; it
     * never returns false.
     */
    public boolean insertAccountNew(Hashtable arrHshValues) throws Exception
    {
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy ");

        String strBsql;

        String strNewAccBnk = (String) arrHshValues.get("strBank");
        String strNewAccBran = (String) arrHshValues.get("strBranch");
        String strNewModule = (String) arrHshValues.get("strModule");
        String strNewScheme = (String) arrHshValues.get("strScheme");

        String strNewAccNo = (String) arrHshValues.get("strAccountNo");
        String strCustName = (String) arrHshValues.get("strNameCust");

        // lngAccountISN and lngCustISN must be present as Long, or unboxing fails before the
        // insert.
        long lngAcctISN = ((Long) arrHshValues.get("lngAccountISN")).longValue();
        String strCustId = (String) arrHshValues.get("strCustId");
        long lngCustISN = ((Long) arrHshValues.get("lngCustISN")).longValue();
        String strNameCust = (String) arrHshValues.get("strNameCust");

        Date dtCurday = (Date) arrHshValues.get("dtCurday");
        String strdt = formatter.format(dtCurday);
        // Defaults to N when the key is absent.
        String strAuthorise = "N";
        if (arrHshValues.containsKey("strAuthorise")) {
            strAuthorise = (String) arrHshValues.get("strAuthorise");
        }
        strBsql = "insert into AccountsNew(" + " BANK," + " BRANCH," + " MODULE," + " SCHEME," + " ACCOUNTNO," + " AccountName,"
                + " ACCOUNTISN," + " CustomerID," + " CustomerISN," + "CUSTOMERNAME," + "DATEENTERED,"
                + "DetailsEntered," + "Authorised)" + " " + " values " + " ('" + sqlText(strNewAccBnk) + "','"
                + sqlText(strNewAccBran) + "','"
                + sqlText(strNewModule) + "','" + sqlText(strNewScheme) + "','" + sqlText(strNewAccNo) + "','"
                + sqlText(strCustName) + "'," + lngAcctISN + ",'" + sqlText(strCustId) + "'," + lngCustISN + ",'"
                + sqlText(strNameCust) + "','" + strdt
                + "','Y','" + sqlText(strAuthorise) + "')";

        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlr = dataCtlrHome.create();
        try {
            int intNoinsert = dataCtlr.addNewRecord(strBsql);

            // A zero row count is treated as a failure.
            if (intNoinsert == 0) {
                throw new Exception("Failed to insert into AccountsNew table");
            }
        }
        finally {
            dataCtlr = null;
            dataCtlrHome = null;
        }
        return true;
    }

    /**
     * Reads the AccountMaster row for the ISN and copies module-specific columns into a table. The
     * module code is matched ignoring case, except PC. An unrecognised module returns an empty
     * table, but only after the row has been found. Throws "No Record Found" when there is no row.
     */
    public Hashtable AcctOpenAuthDisplay(String strModule, long lngAccountISN) throws Exception
    {
        final String strBlank = " ";
        final String strdd = "DD";
        final String strtd = "TD";
        final String strdl = "DL";
        final String strtl = "TL";
        final String strbg = "BG";
        final String strlc = "LC";
        final String strbl = "BL";
        final String strpc = "PC";

        RowSet rsAccountMaster = null;
        String strSelectQuery = "";

        strSelectQuery = "select * from AccountMaster where AccountISN=" + lngAccountISN;

        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlr = dataCtlrHome.create();
        try {
            try {
                rsAccountMaster = dataCtlr.getRowSet(strSelectQuery);
                // next() is used only to test whether a row exists. The cursor is then rewound,
                // and first() at 371 positions it on the first row. Any failure here is rethrown
                // with only its message.
                if (!rsAccountMaster.next()) {

                    throw new Exception("No Record Found");
                }
                rsAccountMaster.beforeFirst();
            }
            catch (Exception e) {
                throw new Exception(e.getMessage());
            }
            rsAccountMaster.first();
            Hashtable arrHshValue = new Hashtable();
            if (strModule.equalsIgnoreCase(strdd)) {

                arrHshValue.put("AccountNo", rsAccountMaster.getString("AccountNo"));
                arrHshValue.put("NameLong", rsAccountMaster.getString("NameLong"));
                arrHshValue.put("NameShort", rsAccountMaster.getString("NameShort"));
                arrHshValue.put("CustomerId", rsAccountMaster.getString("CustomerId"));
                arrHshValue.put("Nominee", rsAccountMaster.getString("Nominee"));

                arrHshValue.put("JointHolders", rsAccountMaster.getString("JointHolders"));
                arrHshValue.put("SaviFixApplicable", rsAccountMaster.getString("SaviFixApplicable"));
                arrHshValue.put("IntroducerBranch", rsAccountMaster.getString("IntroducerBranch"));
                arrHshValue.put("IntroducerModule", rsAccountMaster.getString("IntroducerModule"));
                arrHshValue.put("IntroducerScheme", rsAccountMaster.getString("IntroducerScheme"));
                arrHshValue.put("IntroducerAcNo", rsAccountMaster.getString("IntroducerAcNo"));
                arrHshValue.put("IntroducerISN", new Long(rsAccountMaster.getLong("IntroducerISN")));
                arrHshValue.put("IntroducerName", rsAccountMaster.getString("IntroducerName"));
                arrHshValue.put("agentCode", rsAccountMaster.getString("agentCode"));
            }
            else if (strModule.equalsIgnoreCase(strtd)) {
                // A missing SaviFixBaseAc row is not an error for TD and produces blank and zero
                // defaults. Any query failure, whatever its cause, is reported as "Record not
                // found".
                String strBQry = "select MatBank,MatBranch,MatModule,MatScheme,MatAccountNo,MatAccountISN,UnitMultipleAmt,"
                        + "LastUnitNo,UnitOfPeriod,Period,SIno from SaviFixBaseAc where FlexiAccountISN=" + lngAccountISN;
                RowSet rsMat = null;
                try {
                    rsMat = dataCtlr.getRowSet(strBQry);
                }
                catch (Exception e) {
                    throw new Exception("Record not found in SaviFixBaseAc");
                }
                // Only the first matching row is used. first() re-establishes that position after
                // next().
                if (rsMat.next()) {
                    rsMat.first();
                    arrHshValue.put("MatBank", rsMat.getString("MatBank"));
                    arrHshValue.put("MatBranch", rsMat.getString("MatBranch"));
                    arrHshValue.put("MatModule", rsMat.getString("MatModule"));
                    arrHshValue.put("MatScheme", rsMat.getString("MatScheme"));
                    arrHshValue.put("MatAccountNo", rsMat.getString("MatAccountNo"));
                    arrHshValue.put("MatAccountISN", new Long(rsMat.getLong("MatAccountISN")));
                    arrHshValue.put("UnitMultipleAmt", new Double(rsMat.getDouble("UnitMultipleAmt")));
                    arrHshValue.put("LastUnitNo", new Long(rsMat.getLong("LastUnitNo")));
                    arrHshValue.put("MatUnitOfPeriod", rsMat.getString("UnitOfPeriod"));
                    arrHshValue.put("MatPeriod", new Long(rsMat.getLong("Period")));
                    arrHshValue.put("SIno", new Long(rsMat.getLong("SIno")));
                }
                else {
                    // Blank defaults are a single space, not an empty string.
                    arrHshValue.put("MatBank", strBlank);
                    arrHshValue.put("MatBranch", strBlank);
                    arrHshValue.put("MatModule", strBlank);
                    arrHshValue.put("MatScheme", strBlank);
                    arrHshValue.put("MatAccountNo", strBlank);
                    arrHshValue.put("MatAccountISN", new Long(0));
                    arrHshValue.put("UnitMultipleAmt", new Double(0.0));
                    arrHshValue.put("LastUnitNo", new Long(0));
                    arrHshValue.put("MatUnitOfPeriod", strBlank);
                    arrHshValue.put("MatPeriod", new Long(0));
                    arrHshValue.put("SIno", new Long(0));

                }
                // Putting on hash Table

                arrHshValue.put("AccountNo", rsAccountMaster.getString("AccountNo"));
                arrHshValue.put("NameLong", rsAccountMaster.getString("NameLong"));
                arrHshValue.put("NameShort", rsAccountMaster.getString("NameShort"));
                arrHshValue.put("CustomerId", rsAccountMaster.getString("CustomerId"));
                arrHshValue.put("Nominee", rsAccountMaster.getString("Nominee"));
                arrHshValue.put("JointHolders", rsAccountMaster.getString("JointHolders"));
                arrHshValue.put("MaturityDate", rsAccountMaster.getDate("MaturityDate"));

                arrHshValue.put("TDreceiptNo", new Long(rsAccountMaster.getLong("TDreceiptNo")));
                arrHshValue.put("UnitOfPeriod", rsAccountMaster.getString("UnitOfPeriod"));
                arrHshValue.put("Period", new Long(rsAccountMaster.getLong("Period")));
                arrHshValue.put("TDpaymentMode", rsAccountMaster.getString("TDpaymentMode"));
                arrHshValue.put("BaseModule", rsAccountMaster.getString("BaseModule"));
                arrHshValue.put("BaseScheme", rsAccountMaster.getString("BaseScheme"));
                arrHshValue.put("BaseAccountNo", rsAccountMaster.getString("BaseAccountNo"));
                arrHshValue.put("InterestRate", new Double(rsAccountMaster.getDouble("InterestRate")));
                arrHshValue.put("PrncplAmtLocal", new Double(rsAccountMaster.getDouble("PrncplAmtLocal")));
                // The key uses mixed case while the column label is upper case. JDBC matches
                // column labels without regard to case.
                arrHshValue.put("MatAmtPybleLocal", new Double(rsAccountMaster.getDouble("MATAMTPYBLELOCAL")));
                arrHshValue.put("InstlmntAmtLcl", new Double(rsAccountMaster.getDouble("InstlmntAmtLcl")));
                arrHshValue.put("SndRmndrLtr", rsAccountMaster.getString("SndRmndrLtr"));
                arrHshValue.put("TDapplyDiscnt", rsAccountMaster.getString("TDapplyDiscnt"));
                arrHshValue.put("CurrencyCode", rsAccountMaster.getString("CurrencyCode"));
                arrHshValue.put("ExchangeRate", new Double(rsAccountMaster.getDouble("ExchangeRate")));
                arrHshValue.put("PrncplAmtForgn", new Double(rsAccountMaster.getDouble("PrncplAmtForgn")));
                arrHshValue.put("IntroducerBranch", rsAccountMaster.getString("IntroducerBranch"));
                arrHshValue.put("IntroducerModule", rsAccountMaster.getString("IntroducerModule"));
                arrHshValue.put("IntroducerScheme", rsAccountMaster.getString("IntroducerScheme"));
                arrHshValue.put("IntroducerAcNo", rsAccountMaster.getString("IntroducerAcNo"));
                arrHshValue.put("IntroducerISN", new Long(rsAccountMaster.getLong("IntroducerISN")));
                arrHshValue.put("IntroducerName", rsAccountMaster.getString("IntroducerName"));
                arrHshValue.put("Category", rsAccountMaster.getString("Category"));
                arrHshValue.put("agentCode", rsAccountMaster.getString("agentCode"));
                arrHshValue.put("OpenDate", rsAccountMaster.getDate("OpenDate"));
            }
            else if (strModule.equalsIgnoreCase(strdl)) {
                arrHshValue.put("AccountNo", rsAccountMaster.getString("AccountNo"));
                arrHshValue.put("NameLong", rsAccountMaster.getString("NameLong"));
                arrHshValue.put("NameShort", rsAccountMaster.getString("NameShort"));
                arrHshValue.put("CustomerId", rsAccountMaster.getString("CustomerId"));
                arrHshValue.put("Nominee", rsAccountMaster.getString("Nominee"));
                arrHshValue.put("JointHolders", rsAccountMaster.getString("JointHolders"));

                arrHshValue.put("UnitOfPeriod", rsAccountMaster.getString("UnitOfPeriod"));
                arrHshValue.put("Period", new Long(rsAccountMaster.getLong("Period")));
                arrHshValue.put("SanctionLetter", rsAccountMaster.getString("SanctionLetter"));
                arrHshValue.put("ReviewDate", rsAccountMaster.getDate("ReviewDate"));
                arrHshValue.put("IntroducerBranch", rsAccountMaster.getString("IntroducerBranch"));
                arrHshValue.put("IntroducerModule", rsAccountMaster.getString("IntroducerModule"));
                arrHshValue.put("IntroducerScheme", rsAccountMaster.getString("IntroducerScheme"));
                arrHshValue.put("IntroducerAcNo", rsAccountMaster.getString("IntroducerAcNo"));
                arrHshValue.put("IntroducerISN", new Long(rsAccountMaster.getLong("IntroducerISN")));
                arrHshValue.put("IntroducerName", rsAccountMaster.getString("IntroducerName"));

                arrHshValue.put("Drawingpower", new Double(rsAccountMaster.getDouble("Drawingpower")));
                arrHshValue.put("LimitSanctioned", new Double(rsAccountMaster.getDouble("LimitSanctioned")));
                // ACCTWISEINTRATE is returned as a string, while INTERESTRATE for TL is returned
                // as a Double.
                arrHshValue.put("ACCTWISEINTRATE", rsAccountMaster.getString("ACCTWISEINTRATE"));

                // These output keys differ from their column names, for example Consortium comes
                // from consortiumadvance. Callers depend on the key names.
                arrHshValue.put("Consortium", rsAccountMaster.getString("consortiumadvance"));
                arrHshValue.put("consortiumLeadBank", rsAccountMaster.getString("consortiumleadbank"));
                arrHshValue.put("OurBankShare", rsAccountMaster.getString("ourbankShare"));
                arrHshValue.put("LeadBankShare", rsAccountMaster.getString("Leadbankshare"));

            }
            else if (strModule.equalsIgnoreCase(strtl)) {
                arrHshValue.put("AccountNo", rsAccountMaster.getString("AccountNo"));
                arrHshValue.put("NameLong", rsAccountMaster.getString("NameLong"));
                arrHshValue.put("NameShort", rsAccountMaster.getString("NameShort"));
                arrHshValue.put("CustomerId", rsAccountMaster.getString("CustomerId"));
                arrHshValue.put("Nominee", rsAccountMaster.getString("Nominee"));

                arrHshValue.put("JointHolders", rsAccountMaster.getString("JointHolders"));
                arrHshValue.put("SanctionLetter", rsAccountMaster.getString("SanctionLetter"));
                arrHshValue.put("ReviewDate", rsAccountMaster.getDate("ReviewDate"));
                arrHshValue.put("UnitOfPeriod", rsAccountMaster.getString("UnitOfPeriod"));
                arrHshValue.put("Period", new Long(rsAccountMaster.getLong("Period")));
                arrHshValue.put("MoratoriumPeriod", new Long(rsAccountMaster.getLong("MoratoriumPeriod")));
                arrHshValue.put("Category", rsAccountMaster.getString("Category"));
                arrHshValue.put("IntroducerBranch", rsAccountMaster.getString("IntroducerBranch"));
                arrHshValue.put("IntroducerModule", rsAccountMaster.getString("IntroducerModule"));
                arrHshValue.put("IntroducerScheme", rsAccountMaster.getString("IntroducerScheme"));
                arrHshValue.put("IntroducerAcNo", rsAccountMaster.getString("IntroducerAcNo"));
                arrHshValue.put("IntroducerISN", new Long(rsAccountMaster.getLong("IntroducerISN")));
                arrHshValue.put("IntroducerName", rsAccountMaster.getString("IntroducerName"));

                arrHshValue.put("LimitSanctioned", new Double(rsAccountMaster.getDouble("LimitSanctioned")));
                arrHshValue.put("INTERESTRATE", new Double(rsAccountMaster.getDouble("INTERESTRATE")));
                arrHshValue.put("ACCTWISEINTRATE", rsAccountMaster.getString("ACCTWISEINTRATE"));
                // OwnDeposit comes from loanagainstfd and MarginAppl from marginpc.
                arrHshValue.put("OwnDeposit", rsAccountMaster.getString("loanagainstfd"));
                arrHshValue.put("MarginAppl", new Double(rsAccountMaster.getDouble("marginpc")));
                // A null or blank intpayrepaymode becomes a single space. Otherwise the stored
                // value is kept untrimmed.
                String strIntpayRepaymode = " ";
                if (rsAccountMaster.getString("intpayrepaymode") != null) {
                    if (!rsAccountMaster.getString("intpayrepaymode").trim().equals("")) {
                        strIntpayRepaymode = rsAccountMaster.getString("intpayrepaymode");
                    }
                }
                arrHshValue.put("IntPayRepayMode", strIntpayRepaymode);
                arrHshValue.put("Consortium", rsAccountMaster.getString("consortiumadvance"));
                arrHshValue.put("consortiumLeadBank", rsAccountMaster.getString("consortiumleadbank"));
                arrHshValue.put("OurBankShare", rsAccountMaster.getString("ourbankShare"));
                arrHshValue.put("LeadBankShare", rsAccountMaster.getString("Leadbankshare"));
            }
            else if (strModule.equalsIgnoreCase(strbg) || strModule.equalsIgnoreCase(strlc)
                    || strModule.equalsIgnoreCase(strbl) || strModule.equals(strpc)) {
                arrHshValue.put("AccountNo", rsAccountMaster.getString("AccountNo"));
                arrHshValue.put("NameLong", rsAccountMaster.getString("NameLong"));
                arrHshValue.put("NameShort", rsAccountMaster.getString("NameShort"));
                arrHshValue.put("CustomerId", rsAccountMaster.getString("CustomerId"));
                arrHshValue.put("Nominee", rsAccountMaster.getString("Nominee"));
                arrHshValue.put("JointHolders", rsAccountMaster.getString("JointHolders"));

                arrHshValue.put("SanctionLetter", rsAccountMaster.getString("SanctionLetter"));
                arrHshValue.put("ReviewDate", rsAccountMaster.getDate("ReviewDate"));

                arrHshValue.put("IntroducerBranch", rsAccountMaster.getString("IntroducerBranch"));
                arrHshValue.put("IntroducerModule", rsAccountMaster.getString("IntroducerModule"));
                arrHshValue.put("IntroducerScheme", rsAccountMaster.getString("IntroducerScheme"));
                arrHshValue.put("IntroducerAcNo", rsAccountMaster.getString("IntroducerAcNo"));
                arrHshValue.put("IntroducerISN", new Long(rsAccountMaster.getLong("IntroducerISN")));
                arrHshValue.put("IntroducerName", rsAccountMaster.getString("IntroducerName"));

            }
            return arrHshValue;
        }
        finally {
            dataCtlr = null;
            dataCtlrHome = null;
        }

    }

/*
 * Session bean for account-opening data work. Each method looks up the DataCtlr home, creates its
 * own DataCtlr and runs literal SQL through it. The finally blocks only drop the local references.
 */
	public static Class cachedClass;

	/**
	 * Returns the Nominee, JointHolders and SaviFixApplicable columns of one account. It throws
	 * "No Record Found" when the ISN matches no row.
	 */
	public Hashtable AcctOpenAuthDisplay(long ISN) throws Exception {

		String strSQL = "select Nominee,JointHolders,SaviFixApplicable from AccountMaster where AccountISN=" + ISN;

		DataCtlrHome objDataCtlrHome = null;
		DataCtlr objDataCtlr = null;
		RowSet objRowSet = null;
		Hashtable objAcctOpenAuthDisplayTable = null;

		try {
			objDataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");

			objDataCtlr = objDataCtlrHome.create();

			try {
				objRowSet = objDataCtlr.getRowSet(strSQL);
				// next() is used only to detect an empty result. The cursor is then rewound so
				// first() can read the row. Only the first row is ever read.
				if (!objRowSet.next())
					throw new Exception("No Record Found");
				objRowSet.beforeFirst();
			} catch (Exception exRowSet) {
				// Any failure in the query or the empty check is rethrown as a plain Exception,
				// keeping the message but not the original type.
				throw new Exception(exRowSet.getMessage());
			}
			objRowSet.first();
			objAcctOpenAuthDisplayTable = new Hashtable();
			objAcctOpenAuthDisplayTable.put("Nominee", objRowSet.getString("Nominee"));
			objAcctOpenAuthDisplayTable.put("JointHolders", objRowSet.getString("JointHolders"));
			objAcctOpenAuthDisplayTable.put("SaviFixApplicable", objRowSet.getString("SaviFixApplicable"));

			return objAcctOpenAuthDisplayTable;

		} finally {
			objDataCtlr = null;
			objDataCtlrHome = null;
		}

	}

	/**
	 * Marks the account as SaviFix applicable. It returns true or throws, so false is never
	 * returned.
	 */
	public boolean updateSaviFixStatus(long ISN) throws Exception {

		String strSQL = "Update AccountMaster set SaviFixApplicable = 'Y' where AccountISN=" + ISN;
		DataCtlrHome objDataCtlrHome = null;
		DataCtlr objDataCtlr = null;
		boolean flag = false;

		try {
			objDataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = objDataCtlrHome.create();

			try {
				// Zero rows updated means the ISN matched no account, and it is reported as an
				// error.
				if (objDataCtlr.updateRecord(strSQL) == 0)
					throw new SQLException("Error during updation of Account Master for SaviFixApplicable = Y");
				else {
					flag = true;
				}
			} catch (Exception exp) {
				throw new Exception(exp.getMessage());
			}
		} finally {
			objDataCtlr = null;
			objDataCtlrHome = null;

		}
		return flag;
	}

	/**
	 * Returns the number of CustIDforTDS rows for the customer in the branch's current financial
	 * year, not a category value. Zero means no row exists yet.
	 */
	public int getTDSCat(String strBank, String strBranch, long lngCustomerISN) throws Exception {

		int intFinYr = getFinancialYear(strBank, strBranch);
		String strSQL;
		String strSQL1 = "";

		dm.persist.common.BankParam objAppParams = null;
		String sqlBankWise = "N";
		objAppParams = AppParams.getBankParam(strBank);
		sqlBankWise = objAppParams.getBankWiseTds();
		// With bank-wise TDS off ("N"), rows are counted per branch. Any other value counts across
		// every branch of the bank.
		if (sqlBankWise.equalsIgnoreCase("N")) {
			strSQL1 = "select count(*) from CustIDforTDS where bank='" + sqlText(strBank) + "' and branch='" + sqlText(strBranch)
					+ "' and CustomerISN=" + lngCustomerISN + " and FinancialYear=" + intFinYr;
		} else {
			strSQL1 = "select count(*) from CustIDforTDS where bank='" + sqlText(strBank) + "' and CustomerISN="
					+ lngCustomerISN + " and FinancialYear=" + intFinYr;
		}

		strSQL = strSQL1;

		DataCtlrHome objDataCtlrHome = null;
		DataCtlr objDataCtlr = null;
		RowSet objRowSet = null;
		int intRet = 0;

		try {
			objDataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = objDataCtlrHome.create();
			try {
				objRowSet = objDataCtlr.getRowSet(strSQL);
				if (!objRowSet.next())
					throw new Exception("No Record Found");
				objRowSet.beforeFirst();
			} catch (Exception exRowSet) {
				throw new Exception("Record not found int custIdforTDS");
			}
			objRowSet.first();

			intRet = objRowSet.getInt(1);
			return intRet;
		} finally {
			objDataCtlr = null;
			objDataCtlrHome = null;
		}
	}

	public int getFinancialYear(String strBank, String strBranch) throws Exception {

		String strSQL = "select YEARBEGINDATE from BranchParameters where bank='" + sqlText(strBank) + "' and branch='"
				+ sqlText(strBranch) + "'";

		DataCtlrHome objDataCtlrHome = null;
		DataCtlr objDataCtlr = null;
		RowSet objRowSet = null;
		int intRet = 0;

		try {

			objDataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");

			objDataCtlr = objDataCtlrHome.create();

			try {
				objRowSet = objDataCtlr.getRowSet(strSQL);
				if (!objRowSet.next()) {
					throw new Exception("No Record Found");
				}
				objRowSet.beforeFirst();
				objRowSet.next();
				// getYear() counts years from 1900, so adding 1900 gives the calendar year of
				// YEARBEGINDATE. A missing row or a null date ends up as the same "not found"
				// message.
				intRet = objRowSet.getDate(1).getYear() + 1900;
				return intRet;
			} catch (Exception exRowSet) {
				throw new Exception("YearBeginDate not found in BranchParameter ");
			}

		} finally {
			objDataCtlr = null;
			objDataCtlrHome = null;
		}
	}

	/**
	 * Every key read below must be present. lngCustIsnCust must be a Long, or the unboxing throws.
	 */
	public boolean insertCustIDforTDS(Hashtable obj) throws Exception {

		String strSQL;
		long lngRows;
		String strBank = (String) obj.get("strBank"); 
		String strBranch = (String) obj.get("strBranch");
		String strCustIdCust = (String) obj.get("strCustIdCust"); 
		long lngCustIsnCust = ((Long) obj.get("lngCustIsnCust")).longValue();
		String strTDSCategory = (String) obj.get("strTDSCategory"); 
		String strFinYear = "";
		String strTAXEXEMPTED = (String) obj.get("strTDSExmptd"); 
		String strTDSEXMPTREASON = (String) obj.get("strTDSExmRes"); 
		String strDATEOFEXEMPTION = (String) obj.get("strTDSExmDt"); 

		String strSQLFinyr = "select YEARBEGINDATE from BranchParameters where bank='" + sqlText(strBank) + "' and branch='"
				+ sqlText(strBranch) + "'";

		DataCtlrHome objDataCtlrHome = null;
		DataCtlr objDataCtlr = null;
		RowSet objRowSet = null;

		try {
			objDataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = objDataCtlrHome.create();

			objRowSet = objDataCtlr.getRowSet(strSQLFinyr);
			objRowSet.first();
			// FinancialYear uses the same YEARBEGINDATE year rule as getFinancialYear, so
			// getTDSCat counts the rows written here.
			strFinYear = (objRowSet.getDate(1).getYear() + 1900) + "";

			strSQL = "insert into CustIDforTDS(Bank,Branch,CustomerId,CustomerISN,"
					+ "FinancialYear,TDSCategory,TAXEXEMPTED,TDSEXEMPTREASON,DATEOFEXEMPTION)" +
					" values('" + sqlText(strBank) + "','" + sqlText(strBranch) + "','" + sqlText(strCustIdCust) + "'," + lngCustIsnCust + ","
					+ strFinYear + ",'" // financial year is taken from YEARBEGINDATE
					+ sqlText(strTDSCategory) + "','" + sqlText(strTAXEXEMPTED) + "','" + sqlText(strTDSEXMPTREASON) + "','" + sqlText(strDATEOFEXEMPTION)
					+ "')";
			lngRows = objDataCtlr.addNewRecord(strSQL);
			if (lngRows == 0) {
				throw new Exception("Could not insert Record in CustIDforTDS");
			} else {
				return true;
			}
		} finally {
			objDataCtlr = null;
			objDataCtlrHome = null;
			objRowSet = null;
		}
	}

	/**
	 * Returns a two-element list. Index 0 holds the CS/TR/CL debit and credit totals and voucher
	 * counts for one entered date. Index 1 holds the opening balance of the base-currency
	 * cash-on-hand GL.
	 */
	public ArrayList getGLTally(String strBank, String strBranch, Date eDate) throws Exception { 
		String strSQL =
				"SELECT SUBSTR(TxnIndicator,1,2)," + "(CASE SUBSTR(TxnIndicator,1,2) WHEN 'CS'  "
						+ "THEN SUM((CASE TxnIndicator  WHEN 'CSDR'  THEN NVL(LCYequivalent,0) ELSE 0 END)) "
						+ "ELSE  0 end) Dramt,COUNT(case when TxnIndicator='CSDR' then a.Bank else NULL end) CSDRvoucherCt, (case SUBSTR(TxnIndicator,1,2) WHEN 'CS'  THEN " + 
						" SUM((CASE TxnIndicator  WHEN 'CSCR' THEN NVL(LCYequivalent,0) ELSE 0 end)) "
						+ "ELSE null end) CrAmt,COUNT(case when TxnIndicator='CSCR' then a.bank else NULL end) CSCRvoucherCt"
						+ "  FROM TRANSACTIONS a,BranchParameters b "
						+ " WHERE a.bank = b.bank "
						+ " AND a.branch = b.branch"
						+ " AND a.bank = ? "
						+ " AND a.branch = ?" 
						+ " AND a.EnteredDate = ?"
						+ " and SUBSTR(TxnIndicator,1,2) = 'CS'"
						+ " AND a.CurrencyCode = b.BaseCurrency  "
						+ " GROUP BY a.bank,a.branch,SUBSTR(TxnIndicator,1,2)"

						+ " UNION ALL"

						+ " SELECT SUBSTR(TxnIndicator,1,2),"
						+ " (CASE SUBSTR(TxnIndicator,1,2) WHEN 'TR'  THEN SUM((CASE TxnIndicator WHEN 'TRDR' THEN NVL(LCYequivalent,0) ELSE 0 END)) "
						+ "ELSE  0 END) TrDrAmt, COUNT(case when TxnIndicator='TRDR' then a.Bank else NULL end) TRDRvoucherCt, (CASE SUBSTR(TxnIndicator,1,2) WHEN 'TR' THEN SUM((CASE TxnIndicator  WHEN 'TRCR'  THEN NVL(LCYequivalent,0) ELSE 0 END)) "
						+ "ELSE null end) TrCrAmt, COUNT(case when TxnIndicator='TRCR' then a.bank else NULL end) TRCRvoucherCt"

						+ " FROM TRANSACTIONS a "
						+ " WHERE a.bank = ?" 
						+ " AND a.branch = ?"
						+ " AND a.EnteredDate = ?"
						+ " and SUBSTR(TxnIndicator,1,2) = 'TR'"
						+ " GROUP BY bank,a.branch,SUBSTR(TxnIndicator,1,2)"

						+ " UNION ALL"

						+ " SELECT SUBSTR(TxnIndicator,1,2),"
						+ " (CASE SUBSTR(TxnIndicator,1,2) WHEN 'CL' THEN SUM((CASE TxnIndicator  WHEN 'CLDR'  THEN NVL(LCYequivalent,0) ELSE 0 END)) "
						+ "ELSE  0 END) ClDrAmt, COUNT(case when TxnIndicator='CLDR' then a.Bank else NULL end) CLDRvoucherCt , (CASE SUBSTR(TxnIndicator,1,2) WHEN 'CL' THEN SUM((CASE TxnIndicator WHEN 'CLCR'  THEN NVL(LCYequivalent,0) ELSE 0 END)) "
						+ "ELSE null END) ClCrAmt, COUNT(case when TxnIndicator='CLCR' then a.bank else NULL end ) CLCRvoucherCt"

						+ " FROM TRANSACTIONS a  "
						+ " WHERE a.bank = ?" 
						+ " AND a.branch = ?"
						+ " AND a.EnteredDate = ?" 
						+ " and SUBSTR(TxnIndicator,1,2) = 'CL'"
						+ " GROUP BY  a.bank,a.branch,SUBSTR(TxnIndicator,1,2)";

		String strSQL2 = "SELECT NVL(a.OPENINGBALANCE,0) " + "FROM   "
				+ " GENERALLEDGER a, CURRENCYWISEGL b,BranchParameters c  ";
		strSQL2 += " WHERE a.AccountISN = b.CashOnHandGLisn   ";
		strSQL2 += " AND a.bank = b.bank ";
		strSQL2 += " AND a.branch = b.branch ";
		strSQL2 += " AND a.bank = c.bank ";
		strSQL2 += " AND a.branch = c.branch ";
		strSQL2 += " AND a.CurrencyCode = c.Basecurrency ";
		strSQL2 += " AND b.CurrencyCode = c.Basecurrency ";
		strSQL2 += " AND c.bank = b.bank ";
		strSQL2 += " AND c.branch = b.branch ";
		strSQL2 += " AND a.bank = '" + sqlText(strBank) + "'  ";
		strSQL2 += " AND a.branch = '" + sqlText(strBranch) + "' ";

		DataCtlrHome objDataCtlrHome = null;
		DataCtlr objDataCtlr = null;
		RowSet objRowSet = null;
		RowSet objRSet = null;

		ArrayList objResultList = null;

		try {
			objDataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = objDataCtlrHome.create();
		
			// Nine parameters, one bank/branch/date triple per UNION ALL branch, in the order of
			// the placeholders.
			Object[] values = {strBank, strBranch, eDate, strBank, strBranch, eDate, strBank, strBranch, eDate};

			objRSet = getDataMgr().getRowSet(strSQL, values);
			
			objRowSet = objDataCtlr.getRowSet(strSQL2);

			objResultList = new ArrayList();

			objResultList.add(objRSet);
			objResultList.add(objRowSet); 

			return objResultList;
		} finally {
			objDataCtlr = null;
			objDataCtlrHome = null;
			objRowSet = null;
		}
	} 

	/**
	 * PROFITLOSS is the R total plus the E total. For example, R = -500 and E = 300 gives -200.
	 */
	public RowSet getBLBalance(String strBank, String strBranch, String strFromCurr, String strToCurr) 
			throws Exception {
		String strSQL = "SELECT SUM(" + getDataMgr().convertToCase("DECODE(GLTYPE,'A',OPENINGBALANCE,0)")
				+ ") ASSETTOTAL,SUM("
				+ getDataMgr().convertToCase("DECODE(GLTYPE,'L',OPENINGBALANCE,0)") + ") LIABILITYTOTAL" + " ,"
				+ "SUM(" + getDataMgr().convertToCase("DECODE(GLTYPE,'R',OPENINGBALANCE,0)") + ") PROFITTOTAL,"
				+ "SUM(" + getDataMgr().convertToCase("DECODE(GLTYPE,'E',OPENINGBALANCE,0)") + ") LOSSTOTAL,"
				+ "SUM(" + getDataMgr().convertToCase("DECODE(GLTYPE,'R',OPENINGBALANCE,0)") + ") + SUM("
				+ getDataMgr().convertToCase("DECODE(GLTYPE,'E',OPENINGBALANCE,0)") + ")  PROFITLOSS,"
				+ "SUM(OPENINGBALANCE) TOTALBALANCE," + "SUM(" + getDataMgr().convertToCase("DECODE(GLTYPE,'M',OPENINGBALANCE,0)") + ") MISASSET,"
				+ "SUM(" + getDataMgr().convertToCase("DECODE(GLTYPE,'T',OPENINGBALANCE,0)") + ") MISLIABILITY "
				+ "FROM GENERALLEDGER " + "WHERE BANK='" + sqlText(strBank) + "' " + "AND BRANCH='" + sqlText(strBranch) + "' ";

		RowSet objRowSet = null;
		DataCtlrHome objDataCtlrHome = null;
		DataCtlr objDataCtlr = null;

		try {
			objDataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = objDataCtlrHome.create();
			objRowSet = objDataCtlr.getRowSet(strSQL);
			return objRowSet;
		} finally {
			objDataCtlr = null;
			objDataCtlrHome = null;
			objRowSet = null;
		}
	}

	/**
	 * Replaces the account's securities. All existing ACCOUNTSECURITY rows for the ISN are deleted
	 * first, so an empty list leaves none.
	 */
	public void addSecurityDetails(ArrayList objSeqDetailList, DHash hshRecord) throws Exception {

		String strAcctBank = sqlText(hshRecord.getString("strAcctBank"));
		String strAcctBranch = sqlText(hshRecord.getString("strAcctBranch"));
		String strAcctModule = sqlText(hshRecord.getString("strAcctModule"));
		String strAcctScheme = sqlText(hshRecord.getString("strAcctScheme"));
		String strAcctAccountNo = sqlText(hshRecord.getString("strAcctAccountNo"));
		long lngAcctISN = hshRecord.getLong("lngAcctISN");
		
		hshRecord.getString("strCustomerId");
		hshRecord.getLong("lngCustomerISN");

		String strSQL = "delete from ACCOUNTSECURITY where ACCOUNTISN=" + lngAcctISN;

		DataCtlrHome objDataCtlrHome = null;
		DataCtlr objDataCtlr = null;

		try {
			objDataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = objDataCtlrHome.create();
			objDataCtlr.deleteRecord(strSQL);

			for (int i = 0; i < objSeqDetailList.size(); i++) {
				Hashtable hshTemp = (Hashtable) objSeqDetailList.get(i);

				String strSecurityCode = sqlText((String) hshTemp.get("SecurityCode"));
				// MarketValue and Margin must be non-null Doubles in every entry.
				double dblMarketValue = ((Double) hshTemp.get("MarketValue")).doubleValue();
				double dblMargin = ((Double) hshTemp.get("Margin")).doubleValue();
				String strMemo = sqlText((String) hshTemp.get("Memo"));
				String strSecurityType = sqlText((String) hshTemp.get("SecurityType"));

				StringBuffer sb = new StringBuffer(200);
				sb.append("insert into accountsecurity");
				sb.append(" (bank,branch,module,scheme,accountno,accountisn,securitycode,");
				sb.append("marketvalue,margin,memo,securitytype)");
				sb.append(" values ");
				sb.append("(");

				sb.append("'");
				sb.append(strAcctBank);
				sb.append("'");

				sb.append(",'");
				sb.append(strAcctBranch);
				sb.append("'");

				sb.append(",'");
				sb.append(strAcctModule);
				sb.append("'");

				sb.append(",'");
				sb.append(strAcctScheme);
				sb.append("'");

				sb.append(",'");
				sb.append(strAcctAccountNo);
				sb.append("'");

				sb.append(",");
				sb.append(lngAcctISN);

				sb.append(",'");
				sb.append(strSecurityCode);
				sb.append("'");

				sb.append(",");
				sb.append(dblMarketValue);

				sb.append(",");
				sb.append(dblMargin);

				sb.append(",'");
				sb.append(strMemo);
				sb.append("'");

				sb.append(",'");
				sb.append(strSecurityType);
				sb.append("'");

				sb.append(")");

				objDataCtlr.addNewRecord(sb.toString());
			}
		} finally {
			objDataCtlr = null;
			objDataCtlrHome = null;
		}
	}

	/**
	 * Rewrites lien rows, then sets the account interest rate and AdvAcIntRates rows. Deletes come
	 * before inserts, so a repeat run replaces rather than duplicates.
	 */
	public void addLienDetails(ArrayList objLienDetailList, DHash hshRecord) throws Exception {

		String strEffectiveDate;
		String strLienTime;
		long lngRows;
		String strSQL = "";

		String strAcctBank = hshRecord.getString("strAcctBank");
		String strAcctBranch = hshRecord.getString("strAcctBranch");
		String strAcctModule = hshRecord.getString("strAcctModule");
		String strAcctScheme = hshRecord.getString("strAcctScheme");
		String strAcctAccountNo = hshRecord.getString("strAcctAccountNo");
		long lngAcctISN = hshRecord.getLong("lngAcctISN");
		
		hshRecord.getString("strCustomerId");
		hshRecord.getLong("lngCustomerISN");

		String strUserID = hshRecord.getString("strUserID");

		Date dtCurrDate = (Date) hshRecord.getDate("dtCurrDate");
		// The pattern ends with a space, and appendTimestamp adds another, so the lien time has two
		// spaces between date and time. The same trailing-space string is the effectivedate used
		// by the AdvAcIntRates delete and inserts, so the two stay equal.
		strEffectiveDate = new SimpleDateFormat("dd-MMM-yyyy ").format(dtCurrDate);
		strLienTime = appendTimestamp(strEffectiveDate);

		String strMultLien = hshRecord.getString("MultiLienAllowed");

		// Inserted rows store this account in the lien* columns. On modification, the rows this
		// account created are removed. Otherwise, the rows where this account is the liened side
		// are removed.
		if (hshRecord.containsKey("strFromModification")) {
			strSQL = "delete lienregister where lienaccountisn=" + lngAcctISN;
		} else {
			strSQL = "delete lienregister where accountisn=" + lngAcctISN;
		}

		DataCtlrHome objDataCtlrHome = null;
		DataCtlr objDataCtlr = null;
		String strSQLLienMast = "";
		String strSQLInterest = "";

		try {

			objDataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = objDataCtlrHome.create();
			objDataCtlr.deleteRecord(strSQL);

			for (int i = 0; i < objLienDetailList.size(); i++) {
				Hashtable hshTemp = (Hashtable) objLienDetailList.get(i);

				String strLienAcctBranch = (String) hshTemp.get("Branch");
				String strLienAcctModule = (String) hshTemp.get("Module");
				String strLienAcctScheme = (String) hshTemp.get("Scheme");
				String strLienAcctAccountNo = (String) hshTemp.get("AccountNo");
				long lngLienAcctISN = ((Long) hshTemp.get("AccountISN")).longValue();
				double dblLienAmount = 0.0;
				double dblPrincipalAmount = 0.0;
				// Multi-lien requires "dblLienAmount" in each entry, while "LienAmount" is
				// optional and defaults to 0. On modification, a present "dblOldLienAmt" overrides
				// it.
				if (strMultLien.equals("Y")) {
					if (hshTemp.containsKey("LienAmount")) {
						dblLienAmount = ((Double) hshTemp.get("LienAmount")).doubleValue();
					}
					dblPrincipalAmount = ((Double) hshTemp.get("dblLienAmount")).doubleValue();

					if (hshRecord.containsKey("strFromModification")) {
						if (hshTemp.containsKey("dblOldLienAmt")) {
							dblLienAmount = ((Double) hshTemp.get("dblOldLienAmt")).doubleValue();
						}
					}
				} else {
					// Without multi-lien, the lien amount and the principal are both the local
					// principal amount.
					dblLienAmount = ((Double) hshTemp.get("PrncplAmtLocal")).doubleValue();
					dblPrincipalAmount = dblLienAmount;
				}

				StringBuffer sb = new StringBuffer(200);
				sb.append("insert into lienregister");
				sb.append(" (bank,branch,module,scheme,accountno,accountisn,");
				sb.append("lienbank,lienbranch,lienmodule,lienscheme,");
				sb.append("lienaccountno,lienaccountisn,lienamount,");
				sb.append("Status,liendate,lientime,lienuserid)");
				sb.append(" values ");
				sb.append("(");

				sb.append("'");
				// The linked account's bank is this account's bank. Only branch and the following
				// columns come from the entry.
				sb.append(sqlText(strAcctBank)); // Linked Acct -------
				sb.append("'");

				sb.append(",'");
				sb.append(sqlText(strLienAcctBranch)); // Linked Acct -------
				sb.append("'");

				sb.append(",'");
				sb.append(sqlText(strLienAcctModule)); // Linked Acct -------
				sb.append("'");

				sb.append(",'");
				sb.append(sqlText(strLienAcctScheme)); // Linked Acct -------
				sb.append("'");

				sb.append(",'");
				sb.append(sqlText(strLienAcctAccountNo)); // Linked Acct -------
				sb.append("'");

				sb.append(",");
				sb.append(lngLienAcctISN); // Linked Acct -------

				sb.append(",'");
				sb.append(sqlText(strAcctBank));
				sb.append("'");

				sb.append(",'");
				sb.append(sqlText(strAcctBranch));
				sb.append("'");

				sb.append(",'");
				sb.append(sqlText(strAcctModule));
				sb.append("'");

				sb.append(",'");
				sb.append(sqlText(strAcctScheme));
				sb.append("'");

				sb.append(",'");
				sb.append(sqlText(strAcctAccountNo));
				sb.append("'");

				sb.append(",");
				sb.append(lngAcctISN);

				sb.append(",");
				// The register stores the principal amount. AccountMaster receives dblLienAmount,
				// which can differ under multi-lien.
				sb.append(dblPrincipalAmount);

				sb.append(",'");
				sb.append("L");
				sb.append("'");

				sb.append(",'");
				sb.append(strEffectiveDate);
				sb.append("'");

				sb.append(",");
				// lien time in 12 hour format
				sb.append("TO_DATE('");
				sb.append(strLienTime);
				sb.append("','");
				// This mask must match appendTimestamp's "hh:mm:ss a" output, which is 12-hour time with
				// an AM/PM marker.
				sb.append("DD-MON-YYYY HH:MI:SS AM");
				sb.append("')");

				sb.append(",'");
				sb.append(sqlText(strUserID));
				sb.append("'");

				sb.append(")");

				lngRows = objDataCtlr.addNewRecord(sb.toString());
				// A failed insert or a missing linked account aborts the remaining entries.
				if (lngRows == 0) {
					throw new EJBException("Fail to Insert Record in LienRegister ");
				} else {
					strSQLLienMast = "update AccountMaster set liened='Y', LienAmount=" + dblLienAmount + " where ACCOUNTISN=" + lngLienAcctISN;
					lngRows = objDataCtlr.updateRecord(strSQLLienMast);
					if (lngRows == 0) {
						throw new EJBException("Fail to Update AccountMaster for Liened Account");
					}
				}

			}
			
			double dblInterestRate = hshRecord.getDouble("dblInterestRate");

			String strIntCode = "014";
			
			boolean blnIsDL = hshRecord.containsKey("ProductTypeDL");
			
			String strApplyOn = hshRecord.getString("IntApplyOn");

			// the account's own interest rate is updated only when it is not applied on slabs
			if ((!blnIsDL && !strApplyOn.equalsIgnoreCase("SLB")) || (blnIsDL && !strApplyOn.equalsIgnoreCase("SLB"))) {
				strSQLInterest = "update AccountMaster set InterestRate=" + dblInterestRate + " " + " where ACCOUNTISN=" + lngAcctISN;
				
				lngRows = objDataCtlr.updateRecord(strSQLInterest);
				if (lngRows == 0) {
					throw new EJBException("Fail to Update Interest Rate For  New Account");
				}
			}

			strSQLInterest = "delete from advacintrates where bank='" + sqlText(strAcctBank) + "' " + "and branch='"
					+ sqlText(strAcctBranch) + "' " + "and module='" + sqlText(strAcctModule) + "' " + "and scheme='" + sqlText(strAcctScheme)
					+ "' " + " and  accountno='" + sqlText(strAcctAccountNo) + "' " + " and  accountisn=" + lngAcctISN
					+ "  and effectivedate='" + strEffectiveDate + "'";

			// Clears rates for the same effective date only. Finding no rows is not an error.
			objDataCtlr.deleteRecord(strSQLInterest);

			if (hshRecord.getString("IntApplyOn").equalsIgnoreCase("SLB")) {
				if (blnIsDL) {
					// Slab rows use code 001 for DL products and 014 otherwise. The non-slab
					// insert always uses 014.
					strIntCode = "001";
				}
				double dblSlabAmt = 0.0;
				double dblSlabAmtFC = 0.0;
				double dblTotalSlabAmt = 0.0;
				double dblSchDefIntRate = hshRecord.getDouble("SchDefIntRate");
				try {
					for (int i = 0; i < objLienDetailList.size(); i++) {
						Hashtable hshTemp = (Hashtable) objLienDetailList.get(i);

						double dblDiffIntRate = ((Double) hshTemp.get("dblInterestRate")).doubleValue();
						// The stored differential is the entry's rate plus the scheme default. For
						// example, 1.5 + 9.0 = 10.5.
						dblDiffIntRate = dblDiffIntRate + dblSchDefIntRate;
						dblSlabAmt = (((Double) hshTemp.get("PrncplAmtLocal")).doubleValue());
						// slabamount is cumulative, so list order matters. Principals of 10000
						// then 5000 store 10000 and 15000.
						dblTotalSlabAmt += dblSlabAmt;

						StringBuffer sb = new StringBuffer(150);
						sb.append("insert into advacintrates ");
						sb.append("(bank,branch,module,scheme,accountno,accountisn,");
						sb.append("interestcode, effectivedate, ");
						sb.append("differential, slabamount) ");
						sb.append("values (");

						sb.append("'");
						sb.append(sqlText(strAcctBank));
						sb.append("'");

						sb.append(",'");
						sb.append(sqlText(strAcctBranch));
						sb.append("'");

						sb.append(",'");
						sb.append(sqlText(strAcctModule));
						sb.append("'");

						sb.append(",'");
						sb.append(sqlText(strAcctScheme));
						sb.append("'");

						sb.append(",'");
						sb.append(sqlText(strAcctAccountNo));
						sb.append("'");

						sb.append(",");
						sb.append(lngAcctISN);

						sb.append(",'");
						sb.append(strIntCode);
						sb.append("'");

						sb.append(",'");
						sb.append(strEffectiveDate);
						sb.append("'");

						sb.append(",");
						sb.append(dblDiffIntRate);

						sb.append(",");
						sb.append(dblTotalSlabAmt);
						sb.append(")");
						lngRows = objDataCtlr.addNewRecord(sb.toString());
						if (lngRows == 0) {
							throw new EJBException("Fail to Insert Record in AdvAcIntRate");
						}
					}

				} catch (Exception exp) {
					throw exp;
				}

			} else {
				int nRecordType = 9727;
				Vector types = new Vector();
				// types and values are parallel vectors: element n of each describes the same
				// column.
				Vector values = new Vector();

				types.addElement("String");
				values.addElement(strAcctBank);

				types.addElement("String");
				values.addElement(strAcctBranch);

				types.addElement("String");
				values.addElement(strAcctModule);

				types.addElement("String");
				values.addElement(strAcctScheme);

				types.addElement("String");
				values.addElement(strAcctAccountNo);

				types.addElement("long");
				// The long ISN is passed as its String form, while its type entry says "long".
				values.addElement(String.valueOf(lngAcctISN));

				types.addElement("String");
				values.addElement("014");

				types.addElement("String");
				values.addElement(strEffectiveDate);

				types.addElement("double");
				values.addElement(new Double(dblInterestRate));

				try {
					objDataCtlr.addNewRecord(nRecordType, types, values);
				} catch (Exception exp) {
					System.out.println("in catch block========>" + exp.getMessage());
					// The underlying message is only printed. The caller sees a fixed message.
					throw new Exception(" Fail To Insert Record In AdvAcIntRates !");
				}
			}

			// record the lien officer on the lien register
			if (hshRecord.containsKey("UpdateLienRegister")) {
				long l = lngAcctISN;
				String strUpdateLienRegSQL = "update lienregister  set lienofficerid ='" + sqlText(strUserID)
						+ "' where lienaccountisn = " + l;
				// The row count is not checked, so no matching lien rows is accepted.
				lngRows = objDataCtlr.updateRecord(strUpdateLienRegSQL);
			}

		} finally {
			objDataCtlr = null;
			objDataCtlrHome = null;
		}
	}

	private String appendTimestamp(String date) throws Exception {
		String currentTime;
		// Time comes from the server clock at the call. The date part comes from the caller's
		// dtCurrDate.
		String currTime = new SimpleDateFormat("hh:mm:ss a").format(new java.util.Date()); // time in 12 hour format

		currentTime = date + " " + currTime;
		return currentTime;
	}

	/**
	 * Sets the account rate or throws when no AccountMaster row has the ISN.
	 */
	public void insertInterestRates(double dblInterestRate, long lngAcctISN) throws Exception {

		String strSQL = "update accountmaster set interestrate=" + dblInterestRate + " where accountisn=" + lngAcctISN;
		DataCtlrHome objDataCtlrHome = null;
		DataCtlr objDataCtlr = null;

		try {
			objDataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");

			objDataCtlr = objDataCtlrHome.create();
			try {
				if (objDataCtlr.updateRecord(strSQL) == 0) {
					throw new Exception("Updation of Interest Rate Unsuccessful");
				}
			} catch (Exception exp) {
				throw exp;
			}
		} finally {
			objDataCtlr = null;
			objDataCtlrHome = null;
		}
	}


	public ArrayList getTLInterestRates(DHash dhash) throws Exception {
		ArrayList alstReturn = new ArrayList();
		String strBank = dhash.getString("Bank");
		String strBranch = dhash.getString("Branch");
		String strModule = dhash.getString("strModule");
		String strScheme = dhash.getString("strScheme");
		String strProductCode = dhash.getString("ProductCode");
		String strAccountWise = dhash.getString("AccountWise");
		Date dtCurDate = (Date) dhash.get("Currentdate"); //java.sql.Date
		double dbllocalledgerbal = dhash.getDouble("SlabAmount");
		long lngAccIsn = dhash.getLong("lngAccountISN");
		DataCtlr objData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		MainCtlrHome maintHome = (MainCtlrHome) EJBHomeCache.getHome("MainCtlr");
		MainCtlr maintctlr = maintHome.create();
		try {
			// String.valueOf turns a null input into the text null, so the query still runs and
			// matches nothing.
			String strSQL = "SELECT  PRODUCTCODE,TieredOrBanded,InterestCode FROM SCHEMEPRODUCTLINK WHERE   Bank = '" + String.valueOf(strBank).replace("'", "''") + "' AND Branch='" + String.valueOf(strBranch).replace("'", "''") + "' AND  Module='" + String.valueOf(strModule).replace("'", "''") + "' And Scheme='" + String.valueOf(strScheme).replace("'", "''") + "' And ProductCode = '" + String.valueOf(strProductCode).replace("'", "''") + "'";
			RowSet objRS = null;
			objRS = objData.getRowSet(strSQL);
			// With no rowset, an empty list is returned rather than an error.
			if (objRS != null) {
				objRS.beforeFirst();
			} else {
				return alstReturn;
			}
			String strInterestCode = "", strTieredOrBanded = "";
			String strDescription = "";
			int intType = 0;
			while (objRS.next()) {
				intType = 0;
				DHash dhshInt = new DHash();
				strInterestCode = objRS.getString("interestcode");
				strTieredOrBanded = objRS.getString("tieredorbanded");
				ArrayList alstColumns = new ArrayList();
				ArrayList alstcolname = new ArrayList();
				ArrayList alstdatatype = new ArrayList();
				ArrayList alstValues = new ArrayList();
				alstColumns.add("DESCRIPTION");
				alstcolname.add("BANK");
				alstcolname.add("INTERESTCODE");
				alstdatatype.add("String");
				alstdatatype.add("String");
				alstValues.add(strBank);
				alstValues.add(strInterestCode);
				RowSet objInterestRS = maintctlr.genericSelect("INTERESTMASTER", alstColumns, alstcolname, alstdatatype, alstValues);
				// Every interest code linked to the product must exist in INTERESTMASTER for the
				// bank. Otherwise the whole call fails.
				if (objInterestRS == null) {
					throw new Exception("Interest Code :  " + strInterestCode + " not defined in InterestMaster");
				} else {
					objInterestRS.beforeFirst();
					if (!objInterestRS.next()) {
						throw new Exception("Interest Code :  " + strInterestCode + " not defined in InterestMaster");
					}
					// next() has already moved to the first row. first() makes the read position
					// explicit.
					objInterestRS.first();
					strDescription = objInterestRS.getString("description");
				}
				dhshInt.putString("strInterestCode", strInterestCode);
				dhshInt.putString("strTieredBanded", strTieredOrBanded);
				dhshInt.putString("strDescription", strDescription);
				// only the scheme default rate queries mark the interest code for processing
				RowSet objRateRS = null;
				if (strTieredOrBanded.equalsIgnoreCase("B")) {
					if (strAccountWise.equalsIgnoreCase("Y")) {
						strSQL = "SELECT efdate EffectiveDate,slbamt SlabAmount,Differential AdditionalInterestRate,MultipleFactor,RatesPer,c.RATE BaseRate,d.Description BaseCode,Differential + c.RATE EffectiveRate "
								+ "FROM ( SELECT MAX(EffectiveDate) efdate,MIN(SlabAmount) slbamt FROM ADVACINTRATES WHERE TRUNC(EffectiveDate)<=? AND SlabAmount>=? AND  AccountIsn=? AND interestcode=?) a, "
								+ "(SELECT EffectiveDate dt,Differential,SlabAmount samt,MultipleFactor,RatesPer,BaseCode,bank FROM ADVACINTRATES WHERE  AccountIsn = ? AND interestcode=?) b,"
								+ "BaseInterestRates c,BaseRateMaster d WHERE efdate = dt AND slbamt = samt AND c.Bank = b.Bank AND "
								+ "\tc.RATECODE = b.BASECODE AND d.Bank = b.Bank AND d.BaseCODE = b.BASECODE AND     c.Effectivedate  = (SELECT MAX(EffectiveDate) FROM BaseInterestRates WHERE   Bank=? AND ratecode = c.RateCode AND EffectiveDate<=?)";
						// Account-wise banded rates take the latest effective date on or before
						// the current date and the smallest slab amount at or above the balance.
						// With slabs of 10000 and 50000 and a balance of 20000, the 50000 slab is
						// chosen.
						Object[] listValues = {dtCurDate, new Double(dbllocalledgerbal), new Long(lngAccIsn), strInterestCode, new Long(lngAccIsn), strInterestCode, strBank, dtCurDate};
						objRateRS = getDataMgr().getRowSet(strSQL, listValues);
					} else {
						// With a zero balance, no slab can be chosen. All slabs on the latest
						// effective date are read instead.
						if (dbllocalledgerbal == 0) {
							intType = 2;
							strSQL = "SELECT * FROM SCHDEFINTRATES WHERE BANK=? AND BRANCH=? AND MODULE=? AND scheme=? AND INTCODE=? AND EffectiveDate=(SELECT MAX(EffectiveDate) FROM SCHDEFINTRATES WHERE bank=? AND branch=? AND MODULE=? AND SCHEME=? AND INTCODE=?)";
							Object[] obj = {strBank, strBranch, strModule, strScheme, strInterestCode, strBank, strBranch, strModule, strScheme, strInterestCode};
							objRateRS = getDataMgr().getRowSet(strSQL, obj);
						} else {
							// This is the same slab rule, applied to the scheme defaults. The base
							// rate joined in is the latest one dated on or before the current
							// date.
							strSQL = "SELECT efdate EffectiveDate,slbamt SlabAmount,Differential AdditionalInterestRate,MultipleFactor,RatesPer,c.RATE BaseRate,d.Description BaseCode,Differential + c.RATE EffectiveRate"
									+ " FROM(SELECT MAX(EffectiveDate) efdate,MIN(SlabAmount) slbamt FROM\tSCHDEFINTRATES WHERE TRUNC(EffectiveDate)<=? AND SlabAmount>=? AND  Bank=? AND Branch=? AND MODULE=? AND Scheme=? AND IntCode=?) a,"
									+ "(SELECT EffectiveDate dt,Differential,SlabAmount samt,MultipleFactor,RatesPer,BaseCode,bank\tFROM SCHDEFINTRATES\t WHERE Bank=? AND Branch=? AND MODULE=? AND Scheme=? AND IntCode=?)b,"
									+ "BaseInterestRates c,BaseRateMaster d WHERE efdate = dt AND slbamt = samt AND c.Bank = b.Bank AND c.RATECODE = b.BASECODE AND d.Bank = b.Bank "
									+ "AND d.BaseCODE = b.BASECODE AND c.Effectivedate  = (SELECT MAX(EffectiveDate) FROM BaseInterestRates WHERE Bank=? AND ratecode = b.BaseCode AND EffectiveDate<=?)";
							Object[] obj = {dtCurDate, new Double(dbllocalledgerbal), strBank, strBranch, strModule, strScheme, strInterestCode, strBank, strBranch, strModule, strScheme, strInterestCode, strBank, dtCurDate};
							objRateRS = getDataMgr().getRowSet(strSQL, obj);
						}
					}
				} else {
					if (strAccountWise.equalsIgnoreCase("Y")) {
						strSQL = "SELECT a.EffectiveDate,SlabAmount,Differential AdditionalInterestRate,MultipleFactor,RatesPer,b.RATE BaseRate,c.Description BaseCode, Differential + b.RATE EffectiveRate"
								+ "\tFROM ADVACINTRATES a,BaseInterestRates b,BaseRateMaster c WHERE \tAccountIsn=? AND InterestCode=? AND b.Bank = a.Bank "
								+ "AND b.RATECODE=a.BASECODE AND c.Bank=b.Bank AND c.BaseCODE = b.rateCODE AND" + " a.EffectiveDate = (SELECT  MAX(EffectiveDate) FROM ADVACINTRATES WHERE AccountIsn=?  "
								+ "AND InterestCode=? AND EffectiveDate<=?) AND b.Effectivedate=(SELECT MAX(EffectiveDate) FROM BaseInterestRates WHERE Bank=? AND ratecode = a.BaseCode AND EffectiveDate<=?)";
						Object[] obj = {new Long(lngAccIsn), strInterestCode, new Long(lngAccIsn), strInterestCode, dtCurDate, strBank, dtCurDate};
						objRateRS = getDataMgr().getRowSet(strSQL, obj);
					} else {
						intType = 4;
						strSQL = "SELECT * FROM SCHDEFINTRATES WHERE BANK=? AND BRANCH=? AND MODULE=? AND scheme=? AND INTCODE=? AND EffectiveDate=(SELECT MAX(EffectiveDate) FROM SCHDEFINTRATES WHERE bank=? AND branch=? AND MODULE=? AND SCHEME=? AND INTCODE=? )";
						Object[] obj = {strBank, strBranch, strModule, strScheme, strInterestCode, strBank, strBranch, strModule, strScheme, strInterestCode};
						objRateRS = getDataMgr().getRowSet(strSQL, obj);
					}
				}
				strSQL = "";
				// intType is reset for each interest code, so only codes whose own query set it
				// are collected into the result.
				if (intType != 0) {
					String strEffectiveDate = "";
					SimpleDateFormat dtFormat = (SimpleDateFormat) dhash.get("formatter");
					String strDesc = null;
					int intCount = 0;
					RowSet rscDesc = null;
					String strDesc1 = "";
					// Values are stored under indexed keys (basecode0, baserate0, slbamount0, and
					// so on). rowCount tells the caller how many indexes exist.
					while (objRateRS.next()) {
						String strbasecode = objRateRS.getString("BASECODE");
						dhshInt.putString("basecode" + intCount, strbasecode);
						//calcuate baserate Start
						Date dtEffticeDate = objRateRS.getDate("EffectiveDate");
						// The base rate used is the one in force at the rate row's own effective
						// date: the latest base rate dated on or before it.
						String strRate = "SELECT RATE FROM baseinterestrates WHERE bank=? AND ratecode=? AND EffectiveDate=(SELECT MAX(EffectiveDate) FROM baseinterestrates WHERE bank=? AND ratecode=? AND EffectiveDate<=?)";
						Object[] listbaserate = {strBank, strbasecode, strBank, strbasecode, dtEffticeDate};
						RowSet rstrate = getDataMgr().getRowSet(strRate, listbaserate);
						double dblrate = 0;
						// A base code with no rate on or before that date is stored as 0 instead
						// of failing the call.
						if (rstrate.first()) {
							dblrate = rstrate.getDouble("RATE");
							dhshInt.putDouble("baserate" + intCount, dblrate);
						} else {
							dhshInt.putDouble("baserate" + intCount, 0);
						}
						strDesc1 = "Select Description from BaseRateMaster where bank='" + String.valueOf(strBank).replace("'", "''") + "'and BaseCode='" + String.valueOf(strbasecode).replace("'", "''") + "'";
						// A failed description lookup is only printed. rscDesc then keeps the
						// result from the previous row.
						try {
							rscDesc = objData.getRowSet(strDesc1);
						} catch (Exception e) {
							System.out.println(e.getMessage());
						}
						if (rscDesc != null) {
							if (rscDesc.first()) {
								strDesc = rscDesc.getString("DESCRIPTION");
								// strDesc is a single key, so only the description from the last
								// row read is kept.
								dhshInt.putString("strDesc", strDesc);
							}
						}
						dhshInt.putString("strEffectiveDate" + intCount, strEffectiveDate);
						dhshInt.putDouble("slbamount" + intCount, objRateRS.getDouble("SLABAMOUNT"));
						dhshInt.putDouble("differential" + intCount, objRateRS.getDouble("DIFFERENTIAL"));
						dhshInt.putDouble("multiplefactor" + intCount, objRateRS.getDouble("MULTIPLEFACTOR"));
						dhshInt.putDouble("ratesper" + intCount, objRateRS.getDouble("RATESPER"));
						intCount++;
						System.out.println("- - - - - - - - - - - - - - - -  " + intCount);
					}
					dhshInt.putInt("rowCount", intCount);
					alstReturn.add(dhshInt);
				}
			}
			System.out.println("- - - - - -  B 4 FINAL RETURN - - - - - - - - - -  ");
			objData = null;
			objRS = null;
			maintHome = null;
			maintctlr = null;
			return alstReturn;
		} catch (Exception e) {
			objData = null;
			maintHome = null;
			maintctlr = null;
			throw e;
		}
	}

	public Hashtable getDDAccOpening(Hashtable hashInputs, Hashtable htbSystem, boolean sysChgsReqd, Hashtable sysPreferences, LockHandleCtlr objLock, LockAttrib lockData, boolean locationChanged) throws Exception {
		Date curDate = null;
		curDate = (Date) hashInputs.get("dtCurday");
		String bank = (String) hashInputs.get("strBank");
		String branch = (String) hashInputs.get("strBranch");
		try {
			Hashtable returnHash = getDDAccOpening(hashInputs, htbSystem, sysChgsReqd, sysPreferences);
			// The four-argument call must return lngBPNextISN as a Long, or the cast fails before
			// any lock is taken.
			long bpisn = ((Long) returnHash.get("lngBPNextISN")).longValue();
			String strUniqueKey = "ACC";
			strUniqueKey += bank;
			strUniqueKey += branch;
			strUniqueKey += String.valueOf(bpisn);
			String transactionType = "E";
			// getDate is the day of the month, getMonth counts from 0, and getYear counts from
			// 1900, hence the +1 and +1900.
			long tmpDate = (long) curDate.getDate();
			long tmpMonth = curDate.getMonth() + 1;
			long tmpYear = curDate.getYear() + 1900;
			String strMonth = "";
			String strDay = "";
			String strYear = "";
			strMonth = strMonth + tmpMonth;
			strDay = strDay + tmpDate;
			if (tmpMonth < 10) {
				strMonth = "0" + tmpMonth;
			}
			if (tmpDate < 10) {
				strDay = "0" + strDay;
			}
			strYear = strYear + tmpYear;
			// The key is "ACC" + bank + branch + BP ISN + yyyyMMdd. For bank "B1", branch "BR",
			// ISN 42 and month 3, day 5, it reads "ACCB1BR42" followed by the four-digit year and
			// "0305".
			strUniqueKey += strYear + strMonth + strDay;
			//check lock status and take action.
			if (!lockData.strHandleID.trim().equals("") && !strUniqueKey.equals(lockData.strHandleID) && locationChanged) {
				objLock.releaseLock();
			}
			lockData.strHandleID = strUniqueKey;
			lockData.strTransactionType = transactionType;
			objLock.obtainLock(lockData);
			return returnHash;
		} catch (Exception e) {
			// On any failure the handle is cleared and only the message is kept in the
			// EJBException.
			lockData.strHandleID = "";
			throw new EJBException(e.getMessage());
		}
	}

	public double getTLInterestRateFromTD(ArrayList alstTDAcc, String strIntApplyOn) throws Exception {
		System.out.println("---- Interest Applied on strIntApplyOn---:" + strIntApplyOn);
		System.out.println("---- Interest Applied on alstTDAcc-------:" + alstTDAcc);
		double dblReturn = 0;
		double dblAvg = 0;
		// An empty list, or a mode other than AVG, MIN, MAX or WTD, returns 0. Mode matching
		// ignores case and surrounding spaces.
		if (alstTDAcc.size() > 0) {
			if (strIntApplyOn.trim().equalsIgnoreCase("AVG")) // Avg
			{
				for (int i = 0; i < alstTDAcc.size(); i++) {
					// Each entry must be a Hashtable holding a Double under dblInterestRate. WTD
					// also needs a Double under LocalLedgerBalance.
					dblAvg += (((Double) ((Hashtable) alstTDAcc.get(i)).get("dblInterestRate")).doubleValue());
				}
				dblReturn = dblAvg / alstTDAcc.size();
				System.out.println("---- be fore Return avg. ---" + dblReturn);
			}
			if (strIntApplyOn.trim().equalsIgnoreCase("MIN")) // minimum
			{
				double dblMin = ((Double) ((Hashtable) alstTDAcc.get(0)).get("dblInterestRate")).doubleValue();
				for (int i = 0; i < alstTDAcc.size(); i++) {
					dblMin = Math.min(dblMin, (((Double) ((Hashtable) alstTDAcc.get(i)).get("dblInterestRate")).doubleValue()));
				}
				System.out.println("---- be fore Return Min. ---" + dblMin);
				dblReturn = dblMin;
			}
			if (strIntApplyOn.trim().equalsIgnoreCase("MAX")) // maximum
			{
				double dblMax = ((Double) ((Hashtable) alstTDAcc.get(0)).get("dblInterestRate")).doubleValue();
				for (int i = 0; i < alstTDAcc.size(); i++) {
					dblMax = Math.max(dblMax, (((Double) ((Hashtable) alstTDAcc.get(i)).get("dblInterestRate")).doubleValue()));
				}
				System.out.println("---- be fore Return Max. ---" + dblMax);
				dblReturn = dblMax;
			}
			if (strIntApplyOn.trim().equalsIgnoreCase("WTD")) // Weighted Avg. Interest
			{
				double dblBalance = 0, dblRate = 0, dblTotalBalance = 0, dblTotalRate = 0;
				for (int i = 0; i < alstTDAcc.size(); i++) {
					Hashtable hst = (Hashtable) alstTDAcc.get(i);
					dblBalance = ((Double) hst.get("LocalLedgerBalance")).doubleValue();
					dblTotalBalance += dblBalance;
					dblRate = ((Double) hst.get("dblInterestRate")).doubleValue();
					dblTotalRate += dblRate;
					dblAvg += dblBalance * dblRate;
				}
				// Weighted average is the sum of balance × rate divided by total balance. For
				// balances 1000 at 6 and 3000 at 8: (6000 + 24000) / 4000 = 7.5. A zero total
				// balance gives NaN or infinity, not an exception.
				dblReturn = dblAvg / dblTotalBalance;
				System.out.println("------dblReturn-------:" + dblReturn);
			}
		}
		return dblReturn;
	}
	
	private void insertTDPaymentDetails(Hashtable htbTDDetails) throws Exception {
		DataCtlr objData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		System.out.println("in function" + htbTDDetails);
		String strBank = (String) htbTDDetails.get("strBank");
		String strBranch = (String) htbTDDetails.get("strBranch");
		String strModule = (String) htbTDDetails.get("strModule");
		String strScheme = (String) htbTDDetails.get("strScheme");
		String strAccountNo = (String) htbTDDetails.get("strAccountNo");
		long lngAccountISN = ((Long) htbTDDetails.get("lngAccountISN")).longValue();
		double dblClrAmt = ((Double) htbTDDetails.get("dblClrAmt")).doubleValue();
		double dblTfrAmt = ((Double) htbTDDetails.get("dblTfrAmt")).doubleValue();
		double dblCashAmt = ((Double) htbTDDetails.get("dblCashAmt")).doubleValue();
		String strUserId = (String) htbTDDetails.get("strUserId");
		String strSQL = null;
		int changed = -1;
		// Values follow the column order cash, transfer, clearing, not the order in which they
		// were read. Quotes are doubled inside string literals, and a null string is written as
		// the text null.
		strSQL = "insert into TDPAYMENTDETAILS(bank,branch,module,scheme,accountno,accountisn,amtbycash,amtbytransfer,amtbyclearing,modifiedby) values('" + String.valueOf(strBank).replace("'", "''") + "','" + String.valueOf(strBranch).replace("'", "''") + "','" + String.valueOf(strModule).replace("'", "''") + "','" + String.valueOf(strScheme).replace("'", "''") + "','" + String.valueOf(strAccountNo).replace("'", "''") + "'," + lngAccountISN + " ," + dblCashAmt + "," + dblTfrAmt + "," + dblClrAmt + " ,'" + String.valueOf(strUserId).replace("'", "''") + "')";
		changed = objData.addNewRecord(strSQL);
		// An insert reporting zero rows changed is treated as failure.
		if (changed == 0) {
			throw new Exception("Failed to insert into TDPaymentDetails");
		}
	}
	
	public Hashtable dispSecurityDetails(long lngAccountISN) throws Exception {
		DataCtlr data = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		Hashtable securityTable = new Hashtable();
		RowSet rstValues = null;
		Vector hashes = new Vector();
		Vector blocks = new Vector();
		hashes.addElement("long");
		blocks.addElement(String.valueOf(lngAccountISN));
		System.out.println("First Rowset");
		// All three numbered queries take the same single long account ISN.
		rstValues = data.getRowSet(9366, hashes, blocks);
		rstValues.beforeFirst();
		// Each query must return at least one row, or the call fails. The rowsets are stored
		// positioned on their first row.
		if (!rstValues.next()) {
			throw new Exception("No Security Details Entered");
		}
		securityTable.put("strTotal", rstValues);
		rstValues = null;
		System.out.println("Second Rowset");
		rstValues = data.getRowSet(9367, hashes, blocks);
		rstValues.beforeFirst();
		if (!rstValues.next()) {
			throw new Exception("No Security Details Entered");
		}
		securityTable.put("strSecCol", rstValues);
		rstValues = null;
		System.out.println("Third Rowset");
		rstValues = data.getRowSet(9368, hashes, blocks);
		rstValues.beforeFirst();
		if (!rstValues.next()) {
			throw new Exception("No Security Details Entered");
		}
		securityTable.put("strSecDP", rstValues);
		rstValues = null;
		return securityTable;
	}
	
	public Hashtable displaySecurityDetails(long lngAccountISN) throws Exception {
		DataCtlr data = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		Hashtable securityTable = new Hashtable();
		RowSet rstValues = null;
		Vector hashes = new Vector();
		Vector blocks = new Vector();
		hashes.addElement("long");
		blocks.addElement(String.valueOf(lngAccountISN));
		// DECODE shows P as PRIMARY and C as COLLATERAL and passes any other value through. Rows
		// whose TYPEOFSECURITY is a single blank are left out.
		String strNew="SELECT s.Description,TYPEOFSECURITY SECURITY,DISPLAYCOL \"SECURITY COLUMNS\", "+getDataMgr().convertToCase("DECODE(DISPLAYCOLVAL,'P','PRIMARY','C','COLLATERAL',DISPLAYCOLVAL)")+" \"COLUMN VALUES\" FROM ACSECURITYDTL,securitycodes s WHERE ACCOUNTISN =? AND TYPEOFSECURITY != ' ' "+"and s.SECURITYCODE =ACSECURITYDTL.SECURITYCODE and s.bank= ACSECURITYDTL.bank "+" ORDER BY ACSECURITYDTL.SECURITYCODE";
		rstValues = data.getRowSet(strNew, hashes, blocks);
		rstValues.beforeFirst();
		// As in dispSecurityDetails, an empty result fails the call, and the stored rowset sits on
		// its first row.
		if (!rstValues.next()) {
			throw new Exception("No Security Details Entered");
		}
		securityTable.put("strSecCol", rstValues);
		rstValues = null;
		rstValues = data.getRowSet(10202, hashes, blocks);
		rstValues.beforeFirst();
		if (!rstValues.next()) {
			throw new Exception("No Security Details Entered");
		}
		securityTable.put("strSecDP", rstValues);
		rstValues = null;
		return securityTable;
	}

	   public double IntrestRndgAmt(Hashtable htbInterest) throws Exception
	    {
	        DataCtlr data = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
	        
	        double dblTotalIntAmount=0.0;
	        Hashtable parameters=new Hashtable();
	   
	        String strInstlMntRndFlag=(String)htbInterest.get("strInstlMntRndFlag");
	        // The round-off factor must arrive as a Long and the value as a Double. Any other type
	        // fails the cast before the function is called.
	        long lngRoundOffLcyFactor=((Long)htbInterest.get("lngRoundOffLcyFactor")).longValue();
	        double dblValue=((Double)htbInterest.get("dblValue")).doubleValue();
	        Object ParamVal[] = {strInstlMntRndFlag,new Long(lngRoundOffLcyFactor), new Double(dblValue)};
	        int type[]=new int[0];
	        SPInfo spInfo=null;
	        try
	        {
	        	IDataMgr store = getDataMgr();
	        	RowSet userInfo = null;
	            // DMSF_ROUNDING receives the rounding flag, the round-off factor and the value, in
	            // that order, and returns a double.
	            spInfo = store.callFunction("{? = call DMSF_ROUNDING(?,?,?)}", ParamVal, Types.DOUBLE, type);
	        } 
	        catch (SQLException exception)
	        {
	            throw new DMEjbException(new ExCode("failed.to.calculate.interest.rounding.amt"), exception);
	        }
	        System.out.println("dblTotalInterestAmount>>"+spInfo.getDouble());
	        return spInfo.getDouble();
	    }

/*
 * Bean implementation class for Enterprise Bean: AcctOpenCtlr
 */

	public RowSet showAddress(String customerId,String countryCode,String stateCode) throws Exception
	{
		DataCtlr data=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr"))
			.create();
		RowSet lrsAddress=null;
		String strSQL=null;
		System.out.println("hxcgf jhcy  customer id is =====>"+customerId);
		 // The address row is chosen by ADDRESSFORCORR, defaulting to serial 1. The country and
		 // state codes passed in apply only where the address row has none.
		 strSQL="select A.CUSTOMERID,D.NAME,"
				+"DECODE(D.CUSTOMERTYPE,'I','INDIVIDUAL','O','ORGANISATION','CANVASSED') CUSTOMERTYPE,"
				+"ADDRESS1,ADDRESS2,ADDRESS3,CITY,PINCODE,c.description State,b.description Country "
				+"from addresses a,countries b,states c,customer d where "
				+"D.CUSTOMERID = '"+sqlText(customerId)+"' "
				+"AND a.isn = D.CUSTOMERISN and " 
				+"a.srlno = nvl(d.ADDRESSFORCORR,1) and "
				+"nvl(a.COUNTRYCODE,'"+sqlText(countryCode)+"') = b.COUNTRYCODE "
				+"and c.COUNTRYCODE = NVL(a.COUNTRYCODE,'"+sqlText(countryCode)+"') and "
				+"nvl(a.statecode,'"+sqlText(stateCode)+"') = c.STATECODE";
			try{
				lrsAddress=data.getRowSet(strSQL);
			}
			catch(Exception e)
			{
					// Only the message survives the wrap into EJBException.
					throw new EJBException(e.getMessage());
			}
			System.out.println("555555555555555555555555555555");
		return lrsAddress;	}
	
	public RowSet getNewAcctAuth(Hashtable htAccEdit) throws Exception{
		
		String strBank=(String)htAccEdit.get("strBank");
		String strBranch=(String)htAccEdit.get("strBranch");
		String strModule=(String)htAccEdit.get("strModule");
		String strScheme=(String)htAccEdit.get("strScheme");
		String strAcctno=(String)htAccEdit.get("strAcctno");
		
		RowSet lrsAc=null;
		DataCtlr lctlrData = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr"))
										.create();
		StringBuffer strSQL = new StringBuffer();
		try{
			strSQL.append("Select authorised from AccountsNew where Bank= '");
			strSQL.append(sqlText(strBank));
			strSQL.append("'and Branch= '");
			strSQL.append(sqlText(strBranch));
			strSQL.append("' and Module='");
			strSQL.append(sqlText(strModule));
			strSQL.append("' and Scheme='");
			strSQL.append(sqlText(strScheme));
			strSQL.append("' and Accountno='");
			strSQL.append(sqlText(strAcctno));
			strSQL.append("' ");
			lrsAc=lctlrData.getRowSet(strSQL.toString());
			// Rewinds so the caller reads from the first row. A failure is printed and passed on
			// to the caller.
			lrsAc.beforeFirst();
			}
		catch(Exception e)
		{
			System.out.println(e);
			throw e;
		}
		return lrsAc;
	}
	
	
		public Hashtable getDDAccountOpening(Hashtable htAcctDetails,Hashtable htIntroducerDetails,boolean blnEarop, Hashtable htAccName) 
			throws Exception
	{
		/************************************************************************************
		Function 	:- To store Demand Deposit Account In AccountMaster

		Input   	:-  Hashtable htAcctDetails- (Values form AccountDetails)
							   Bank,Branch,Module,Scheme,Account no,Nominee,Joint 
							   Holders Name,User Id,Custmer ISN
						   Hashtable htIntroducerDetails- (Vlaues from Introducer Details)
							   Introducer Module,Scheme,Branch,Introducer Number,
							   Introducer ISN
						   Hashtable htAccName- MIS codes of the account
	************************************************************************************/
		
		Hashtable htDDNextNo = new Hashtable();
		
		// This "Y" is stored in the ApplyInterest column.
		String           strEnteredBy             = "Y";
		String           strExeEar									= "L";
		long             lngBPNextISN							= 0;
		
	
		String           strPODRenewal            = "";
		String           strAccStatus             = "";

		long             lngCustISNST             = 0;
		
		String           strTDRenewalAccNo        = "";
		String           strTDRenewalBank         = "";
		String           strTDRenewalBranch       = "";
		String           strDefFromAcc            = " ";
		String           strGlCode                =" ";

		
		Date             dtCurday;
		
		
		SimpleDateFormat	sdfFrDate;
		sdfFrDate = new SimpleDateFormat("dd-MMM-yyyy ");	
		
		ObjectInputStream      in     = null;
		ByteArrayInputStream input  = null;
		
		// A missing blnIsLookupOthers key throws NullPointerException on unboxing. The same
		// happens at IntroducerISN and lngCustISN.
		boolean blnLookupOthers = ((Boolean)htAcctDetails.get("blnIsLookupOthers")).booleanValue();
		String strModOfOper =  (String) htAcctDetails.get("strModeOfOperation");
		String strNameShort=   (String) htAcctDetails.get("strNameShort");
		String strBank     =   (String) htAcctDetails.get("strBank");
		String strBranch     = (String) htAcctDetails.get("strBranch");
	    dtCurday            = (Date) htAcctDetails.get("dtCurday");
		// Formats the date as dd-MMM-yyyy with a trailing space. This text is passed to the
		// procedure where the type list says Date.
		String sDate=sdfFrDate.format(dtCurday);
		String strModule     =   (String) htAcctDetails.get("strModule");
		String strScheme  = (String) htAcctDetails.get("strScheme");
		String strAuthReq =   (String) htAcctDetails.get("strAuthReq");
		String strCurrency =   (String) htAcctDetails.get("strDefCurrID");
		String strCustIDCst = (String) htAcctDetails.get("strCustIdCust");
		String strNameLongAcc  =  (String) htAcctDetails.get("strNameLong");

		String strUserID    =   (String) htAcctDetails.get("strUserId");

		String strOfficerId = (String) htAcctDetails.get("strOfficerId");
		String strNominee =  (String) htAcctDetails.get("strNominee");
		String strJointHolder =  (String) htAcctDetails.get("strJointHld");
		String strCategory =  (String) htAcctDetails.get("strCategory");
		String strVia =  (String) htAcctDetails.get("strSweepOutFcl");
		String strFolioAcc =    (String) htAcctDetails.get("strSeqType");
		String strFreqOfStat =    (String) htAcctDetails.get("StatFreq");
		
		String strIntroBank = (String)htIntroducerDetails.get("IntroducerBank");
		String strIntroBranch = (String)htIntroducerDetails.get("IntroducerBranch");
		String strIntroModule = (String)htIntroducerDetails.get("IntroducerModule");
		String strIntroScheme = (String)htIntroducerDetails.get("IntroducerScheme");
		String strIntroAcNo = (String)htIntroducerDetails.get("IntroducerAcNo");
		String strIntroCustID = (String)htIntroducerDetails.get("IntroducerCustID");
		String strIntroName = (String)htIntroducerDetails.get("IntroducerName");
		long lngIntroAcISN = (Long)htIntroducerDetails.get("IntroducerISN");
	
		long lngIntroISN = lngIntroAcISN;
	
		String strNameLong =   (String) htAcctDetails.get("strCustName");
		long lngCustISN  =     ((Long)htAcctDetails.get("lngCustISN")).longValue(); 
		String strCustID    =    strCustIDCst;
		String strCustName  =    strNameLong; 
		long   lngCustISNCst =   lngCustISN;

		
		DataCtlr lctlrData = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr"))
					                               .create();
		
		CalculateCtlr lctlrCalc = ((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr"))
					                                         .create();
		
		try
		{
				String strAccNoDD=(String)htAcctDetails.get("strAccountNo");
				String strAcStatus= (String) htAcctDetails.get("strStatus"); 
 				
  				String strInOpDt = (String) htAcctDetails.get("strOpenDate");
				String strDorDate = (String) htAcctDetails.get("strDormantDt");
				System.out.println("--------------------------------------------------->"+strDorDate);
				String strDORInOp = " ";
				if( strAcStatus.equalsIgnoreCase("I")){
						strDORInOp = "INOPERATIVEDATE";
				}
				else if(strAcStatus.equalsIgnoreCase("D")){
						strDORInOp = "DORMANCYDATE";
				}
				if( strDORInOp.trim().equals("")  ){
					strDorDate = "";
				}
				// The column name is always INOPERATIVEDATE from here on. The status test above
				// only decides whether the dormant date is kept or blanked.
				strDORInOp = "INOPERATIVEDATE";
				System.out.println("--------------------------------------------------->"+strDorDate);
				// This ISN becomes accountisn and is also sent to the procedure, to
				// insertAccountNew, to the MIS code rows and to the lock handle. It must be
				// fetched before the insert.
				lngBPNextISN=lctlrCalc.checkNextISN(strBank,strBranch);
				
				
			try
				{
					String strInCmd="";
					
						strInCmd="insert into AccountMaster (bank, branch, module,scheme, accountno, NameLong ,"
						+"NameShort,CustomerID, Nominee,JointHolders,OpenDate,userid,ApplyInterest,CustomerISN,"
						+"accountisn,Category,IntroducerBranch, IntroducerModule, IntroducerScheme, IntroducerAcNo"
						+", IntroducerISN, IntroducerName,currencycode,SaviFixApplicable,freezecode,statementofacfreq,accountstatus,"+strDORInOp+")  values "
						+" ('"+sqlText(strBank)+"','"+sqlText(strBranch)+"','"+sqlText(strModule)+"','"+sqlText(strScheme)+"','"+sqlText(strAccNoDD)+"','"+sqlText(strCustName)+"',"
						+"'"+sqlText(strNameShort)+"','"+sqlText(strCustIDCst)+"','"+sqlText(strNominee)+"','"+sqlText(strJointHolder)+"','"+sqlText(strInOpDt)+"',"
						+"'"+sqlText(strUserID)+"','"+strEnteredBy+"',"+lngCustISNCst+","+lngBPNextISN+",'"+sqlText(strCategory)+"','"+sqlText(strIntroBranch)+"',"
						+"'"+sqlText(strIntroModule)+"','"+sqlText(strIntroScheme)+"','"+sqlText(strIntroAcNo)+"',"+lngIntroISN+",'"+sqlText(strIntroName)+"',"
						+"'"+sqlText(strCurrency)+"','"+sqlText(strVia)+"',"+"'N','"+sqlText(strFreqOfStat)+"','"+sqlText(strAcStatus)+"','"+sqlText(strDorDate)+"')";
					
					System.out.println("" + strInCmd);


					// A zero row count counts as a failure. It is then rethrown with the generic
					// message below.
					if(lctlrData.addNewRecord(strInCmd)==0)
					{
						throw new Exception ("records not inserted in AccountMaster");
					}
					// Only an exact "N", in any case, calls the procedure. The seven type names
					// and seven values are matched by position, so both vectors must change
					// together.
					if (strAuthReq.equalsIgnoreCase("N"))
					{
						String strDate = "";						
						String strAuthFlag = "A";//Authorise flag is 'A'
					  
					  	Vector vcColumnTypes=new Vector();				
  
						vcColumnTypes.addElement("String");
						vcColumnTypes.addElement("String");
						vcColumnTypes.addElement("Date");
  
						vcColumnTypes.addElement("String");
						vcColumnTypes.addElement("String");
 						vcColumnTypes.addElement("long");
						vcColumnTypes.addElement("String");
  
						Vector vcColumnValues=new Vector();
						vcColumnValues.addElement(strBank);
						vcColumnValues.addElement(strBranch);
						vcColumnValues.addElement(sDate);
  
						vcColumnValues.addElement(strAuthFlag);
						vcColumnValues.addElement(strUserID);
						// The ISN is passed as text, while its type entry says long.
						vcColumnValues.addElement(""+lngBPNextISN);						
  						vcColumnValues.addElement(strDate);
  
						lctlrData.callProcedure(9004, vcColumnTypes, vcColumnValues);
					}
				}
				catch(Exception err)
				{
					// Any failure in the insert or the procedure call reaches the caller only as
					// this fixed message. The original exception is dropped.
					throw new Exception ("DD:Failed to insert into AccountMaster table");
				}
		

	// Pass the new account's details on to insertAccountNew
	
		htAcctDetails.put("strBank",strBank);
		htAcctDetails.put("strBranch",strBranch);
		htAcctDetails.put("strModule",strModule);
		htAcctDetails.put("strScheme",strScheme);
		htAcctDetails.put("strAccountNo",strAccNoDD);
		htAcctDetails.put("lngAccountISN",new Long(lngBPNextISN));
		htAcctDetails.put("strNameCust",strCustName);
		htAcctDetails.put("lngCustISN",new Long(lngCustISNCst));
		htAcctDetails.put("strCustId",strCustIDCst);
		
		// Any value other than "Y" marks the account authorised, including a null-safe "N". This
		// test is not the mirror of the "N" test above.
		if(!strAuthReq.equalsIgnoreCase("Y"))
		{
			htAcctDetails.put("strAuthorise","Y");
		}
		insertAccountNew(htAcctDetails);
		
			//Record the account's mode of operation
		
			Hashtable htIACM = new Hashtable();
			htIACM.put("strBank",strBank);
			htIACM.put("strBranch",strBranch);
			htIACM.put("strModule",strModule);
			htIACM.put("strScheme",strScheme);
			htIACM.put("strAccountNo",strAccNoDD);
			htIACM.put("lngAccountISN",new Long(lngBPNextISN));
			htIACM.put("strModeOfOperation",strModOfOper);
			htIACM.put("strUserId",strUserID);
			// The mode of operation is recorded only when blnIsLookupOthers is true.
			if(blnLookupOthers)
				insertAcOperationMode(htIACM);
     		
			//To insert MIS Code
			Hashtable htAu = new Hashtable();
			htAu.put("strBankBP",strBank);
			htAu.put("strBranchBP",strBranch);
			htAu.put("strModuleSD",strModule);
			htAu.put("strSchemeSD",strScheme);
			htAu.put("strNextAccNo",strAccNoDD);
			htAu.put("lngBPNextISN",new Long(lngBPNextISN));
			
			// MIS codes are written only when htAccName has entries. insAcMisCd must return the
			// ISN, main code and sub code tables in positions 0, 1 and 2.
			if (htAccName.size() > 0)
			{	
				ArrayList alMC = insAcMisCd(htAu,htAccName);
				
				//Retreiving Account Isn from ArrayList returned by insAcMisCd(), and storing in Hashtable
				Hashtable htIsnAL = (Hashtable) alMC.get(0);
				
				//Retreiving Main Code from ArrayList returned by insAcMisCd(), and storing in Hashtable
				Hashtable htMCAl = (Hashtable) alMC.get(1);
				
				//Retreiving Sub Code from ArrayList returned by insAcMisCd(), and storing in Hashtable
				Hashtable htSCAl = (Hashtable) alMC.get(2);
				
				try
				{
					// Keys are suffixed from 1 up to the ISN table size. The main code and sub
					// code tables must hold the same suffixes, or a null code is passed.
					for(int z=1 ; z<= htIsnAL.size() ; z++)
					{
						insCustMisCd( strBank, 
											  (String) htMCAl.get("strMainCodeAL"+z),
											  (String) htSCAl.get("strSubCodeAL"+z),
											  (Long)   htIsnAL.get("lngAccIsnAL"+z),
											  strCustID,
											  lngCustISNCst);
					}
				}				
				catch(Exception err)
				{
					throw new Exception("Error while inserting MIS Code : "+err);
				}
			}
			
		htDDNextNo.put("strNextAccNo",strAccNoDD);
		htDDNextNo.put("strCustIdCst",strCustIDCst);
		htDDNextNo.put("strNameCust",strCustName);
		htDDNextNo.put("lngBPNextISN",new Long(lngBPNextISN));
		htDDNextNo.put("lngCustIsnCst",new Long(lngCustISNCst));
		
			return htDDNextNo;
		}
		finally
		{
			in = null;
			input = null;
		}
	}
	
	// Opens the DD account and then locks it under a handle built from branch, account ISN and date
	public Hashtable getDDAccountOpening(Hashtable htDDDetails, Hashtable htAccName, boolean blnEarOp,Hashtable htCustMis,LockHandleCtlr lctlrLockObj,LockAttrib lockObj,boolean blnAccount)throws Exception
	{

		ArrayList alResult=null;
		Hashtable htAccDetails=null;
		long lngBPNextISN=0L;
		String strHandleID = "";

		String strAppContextName = "ACC" ;
		
		Date dt = (Date)htDDDetails.get("dtCurday");
		String strBank = (String)htDDDetails.get("strBank");
		String strBranch = (String)htDDDetails.get("strBranch");
		try
		{
			// The second argument is read as the introducer details and htCustMis as the MIS
			// codes. htAccName must therefore carry the Introducer* keys, including a Long under
			// IntroducerISN.
			htAccDetails=getDDAccountOpening(htDDDetails,htAccName,blnEarOp,htCustMis);
			lngBPNextISN=((Long)htAccDetails.get("lngBPNextISN")).longValue();

		// This is the account ISN as text, not the account number.
		String strAccountNo=String.valueOf(lngBPNextISN);
		String strLockPrefix =  strAppContextName + strBank + strBranch ; 
		String strTransactionType = "E";
			
			long lngDay=0;
			long lngMonth=0;
			long lngYear=0;
			
			// java.sql.Date getters are 1900-based for the year and 0-based for the month. That is
			// why 1900 and 1 are added.
			lngDay = dt.getDate();
			lngMonth = dt.getMonth()+1;
			lngYear = dt.getYear() + 1900;
			
			String strYear = ""+lngYear+"";
			String strMonth = ""+lngMonth+"";
			String strDay = ""+lngDay+"";
			if(lngMonth < 10)
			{
				strMonth = "0"+lngMonth+"";
			}
			if ( lngDay < 10 )
			{
				strDay = "0"+strDay+"";
			}
			// The handle is "ACC" + bank + branch + account ISN + yyyyMMdd. For example, ISN 1234
			// with month 3 and day 7 ends in "1234", then the four-digit year, then "0307".
			strHandleID = strLockPrefix + strAccountNo+ "" +strYear +""+strMonth+strDay;	
			
			// A different handle already held is released before the new lock is taken, but only
			// when blnAccount is set. An empty held handle skips the release.
			if ( !lockObj.strHandleID.trim().equals("") && !strHandleID.equals( lockObj.strHandleID ) )
							{
								if ( blnAccount )
								{
									lctlrLockObj.releaseLock();
								}
							}
							lockObj.strHandleID = strHandleID;
							lockObj.strTransactionType = strTransactionType;
							lctlrLockObj.obtainLock(lockObj);	

			return htAccDetails;

		}catch(Exception e)
		{
				// Any failure, including one from the account insert, leaves lockObj without a
				// handle.
				lockObj.strHandleID = "";
				throw new EJBException( e.getMessage() );
		}
	}


	/**
	 *Inserts the new account in AccountMaster, together with its operation mode and MIS codes,
	 *and returns the account number, customer ID, customer name, account ISN and customer ISN
	 */

	public Hashtable getDLAccountOpening(Hashtable htblAccountOpeningDT,Hashtable htblMISCodeCollnDT) throws Exception
	{
		CalculateCtlr calculateDM = ((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr")).create();
		DataCtlr dataDM = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

		 boolean blnIsLookupOthers = ((Boolean) htblAccountOpeningDT.get("blnIsLookupOthers")).booleanValue();
		 String strModeOfOperation = (String) htblAccountOpeningDT.get("strModeOfOperation");
		 String strNameShort = (String) htblAccountOpeningDT.get("strNameShort");
		 String strBankBP = (String) htblAccountOpeningDT.get("strBankBP");
		 String strBranchBP = (String) htblAccountOpeningDT.get("strBranchBP");
		 Date dtOpen = (Date)htblAccountOpeningDT.get("dtCurday");
		 SimpleDateFormat myformatter = new SimpleDateFormat("dd-MMM-yyyy ");
		 String strSysDt = myformatter.format(dtOpen);
		 String strModuleSD = (String) htblAccountOpeningDT.get("strModule");
		 String strSchemeSD = (String) htblAccountOpeningDT.get("strSchemeSD");
		 String strAuthReq = (String)htblAccountOpeningDT.get("strAuthReq");
		 String strCurrencyCode = (String) htblAccountOpeningDT.get("strDefCurrID");
		 int intGracePeriodDocs = ((Integer)htblAccountOpeningDT.get("intDocGracePeriod")).intValue();
		 String strRenewalPeriod = (String) htblAccountOpeningDT.get("strRenewalPeriod");
		 String strNotionalSanctionLetter= (String) htblAccountOpeningDT.get("strSanctionLetter");
		 String strLimitCode=(String) htblAccountOpeningDT.get("strLimitCode");
		 String strSubLimitCode=(String) htblAccountOpeningDT.get("strSubLimitCode");
		 String strCustomerID=(String)htblAccountOpeningDT.get("strCustIdCust");
		 String strUserID = (String) htblAccountOpeningDT.get("strUserId");
		 long lngCustISNCust = ((Long)htblAccountOpeningDT.get("lngCustIsnCust")).longValue();
		 String strSecuredNature = (String)htblAccountOpeningDT.get("securedNature");

		 String acctwiseintrate = (String)htblAccountOpeningDT.get("strAcctWiseIntRt");
		 Hashtable IntroducerDetails = (Hashtable)htblAccountOpeningDT.get("htblIntrDetails");
		 String strLimitSanctionDate =  myformatter.format((Date)htblAccountOpeningDT.get("dtLmtSncDt"));
		 String strReviewDate =  myformatter.format((Date)htblAccountOpeningDT.get("dtReviewDate"));
		 String strCategory = (String)htblAccountOpeningDT.get("strCategory");
		 String strNominee = (String)htblAccountOpeningDT.get("strNominee");
		 String strJointHolder = (String)htblAccountOpeningDT.get("strJointHld");
		 String StatFreq = (String)htblAccountOpeningDT.get("StatFreq");
		 double dblDrawPower = ((Double)htblAccountOpeningDT.get("dblDrawPower")).doubleValue();
		 System.out.println(" Extracted extra data #############################");
		 String strDocSubFreq = (String) htblAccountOpeningDT.get("strDocSubFreq");
		 String strDocSubPeriod = (String) htblAccountOpeningDT.get("strDocSubPeriod");
		 System.out.println(" securednature &&&&&&&&&&&==============>"+strDocSubFreq);
		 System.out.println(" securednature &&&&&&&&&&&============>"+strDocSubPeriod);
		 String strLdBank = (String) htblAccountOpeningDT.get("LdBank");
		 double dblLimitSanctioned =((Double)htblAccountOpeningDT.get("dblLmtSanc")).doubleValue();
		 double LeadBankShare =((Double)htblAccountOpeningDT.get("LdBkShare")).doubleValue();
		 double OurBankShare =((Double)htblAccountOpeningDT.get("OurBkShare")).doubleValue();
		 String strLoanAgainstFD = (String)htblAccountOpeningDT.get("strOwnDeposit");
		 String strConsortiumAdvance = (String)htblAccountOpeningDT.get("Consortium");
	     System.out.println(" Extracted extra data =============="+strLdBank);
	     System.out.println(" Extracted extra data =============="+strConsortiumAdvance);
	     String strIntrBnk =(String)IntroducerDetails.get("IntroducerBank");
		 String strIntrBrn =(String)IntroducerDetails.get("IntroducerBranch");
		 String strIntrMod =(String)IntroducerDetails.get("IntroducerModule");
		 String strIntrSch =(String)IntroducerDetails.get("IntroducerScheme");
		 String strIntrAcc =(String)IntroducerDetails.get("IntroducerAcNo");
	     String strIntrCustID =(String)IntroducerDetails.get("IntroducerCustID");
		 String strIntrName =(String)IntroducerDetails.get("IntroducerName");
		 long   lngIntrISN  =(Long)IntroducerDetails.get("IntroducerISN");

			try
			{

				String strSelectName= "Select  NAME,CUSTOMERID,CUSTOMERISN  from customer  where BANK='" + sqlText(strBankBP) + "'and CUSTOMERID='"+ sqlText(strCustomerID)+"'";

				String strName ="";
				String strCustID ="";
				long lngCustISN = 0L;

				RowSet rs = dataDM.getRowSet(strSelectName);
				rs.beforeFirst();
				while (rs.next()) {
					strName  = rs.getString("NAME");
					strCustID  = rs.getString("CUSTOMERID");
					lngCustISN = rs.getLong("CUSTOMERISN");
				}
				 String strNextAccountNo = "";
				 String strStatus = "";
				 String dtOpenDateNew = "";
				 String dtDormantDt = "";

				 try
				 {
					 strNextAccountNo = (String) htblAccountOpeningDT.get("strAccountNo");
					 strStatus        = (String) htblAccountOpeningDT.get("strStatus");
					 dtOpenDateNew    = (String) htblAccountOpeningDT.get("strOpenDate");
					 dtDormantDt      = (String) htblAccountOpeningDT.get("strDormantDt");
				 }catch(Exception e)
				 {
					 throw new Exception("Failed to generate Next AccountNo");
				 }

				 long lngNextAccountISN;
				 try
				{
					 lngNextAccountISN = calculateDM.checkNextISN(strBankBP,strBranchBP);
				}catch(Exception e)
				{
					 throw new Exception("Failed to generate Next Account ISN");
				}
				// The status date is kept only for inoperative or dormant accounts
				String strStatusDt="";

				if(strStatus.equalsIgnoreCase("I"))
					strStatusDt="INOPERATIVEDATE";
				else if(strStatus.equalsIgnoreCase("D"))
					strStatusDt="DORMANCYDATE";

				String strNewStatusDt="INOPERATIVEDATE";

				if(strStatusDt.trim().equals(""))
				  dtDormantDt="";

				long lngAccIsnNew = lngNextAccountISN;
				System.out.println("--------------------------------------------------->"+dtDormantDt);
				 String INSERTSQL = "insert into AccountMaster(bank,branch,module,scheme,accountno,NameLong,NameShort,"
					+ "SecuredNature,CustomerID,Nominee,JointHolders,OpenDate,userid,applyinterest,customerisn,accountisn,limitsanctiondate,"
					+ "category,introducerbranch, introducermodule, introducerscheme, introduceracno, introducerisn, introducername,"
					+ " currencycode, graceperioddocs, sanctionletter, drawingpower,limitcode, sublimitcode, freezecode, reviewdate, statementofacfreq,"
					+ "consortiumadvance,consortiumleadbank,LEADBANKSHARE,OURBANKSHARE, LimitSanctioned,\tacctwiseintrate,"
					+ " unitofperiod, period, accountstatus,loanagainstfd," + strNewStatusDt + ") values ('" + sqlText(strBankBP) + "','"
					+ sqlText(strBranchBP) + "','"	+ sqlText(strModuleSD) + "','" + sqlText(strSchemeSD) + "','" + sqlText(strNextAccountNo) + "','"
					+ sqlText(strName) + "','" + sqlText(strNameShort) + "','" + sqlText(strSecuredNature)+ "','" + sqlText(strCustID) + "','"
					+ sqlText(strNominee) + "','" + sqlText(strJointHolder) +"','" + sqlText(dtOpenDateNew) + "','" + sqlText(strUserID) + "','"
					+ "Y" + "'," + lngCustISN + "," + lngAccIsnNew + ",'" + sqlText(strLimitSanctionDate) + "','"
					+ sqlText(strCategory) + "','" + sqlText(strIntrBrn) + "','" + sqlText(strIntrMod) + "','"
					+ sqlText(strIntrSch)  + "','" + sqlText(strIntrAcc) + "'," + lngIntrISN + ",'" + sqlText(strIntrName) + "','"
					+ sqlText(strCurrencyCode) + "'," + intGracePeriodDocs + ",'" + sqlText(strNotionalSanctionLetter) + "','"+dblDrawPower+"','"+sqlText(strLimitCode) + "','" + sqlText(strSubLimitCode) +"','N','" + sqlText(strReviewDate) + "','" + sqlText(StatFreq)
					+ "','" + sqlText(strConsortiumAdvance) + "','" + sqlText(strLdBank) + "',"+LeadBankShare+"," + OurBankShare + "," + dblLimitSanctioned  + ",'"
					+ sqlText(acctwiseintrate) + "','" + sqlText(strDocSubFreq) + "','" + sqlText(strDocSubPeriod) + "','" + sqlText(strStatus) + "','" + sqlText(strLoanAgainstFD) + "','" + sqlText(dtDormantDt) +"')";

				long lngErrCd = dataDM.addNewRecord(INSERTSQL);
				if(lngErrCd==0)
				{
					throw new Exception("records not inserted in AccountMaster");
				}
				//---------------  Authorisation Process ---------------------------------------------------------------
				if(strAuthReq.equalsIgnoreCase("N"))
				{
					String strPrc = "";
					String strAtt = "A" ;
					Vector parameterSpec = new Vector();
		 			parameterSpec.addElement("String");			// Bank
					parameterSpec.addElement("String");			// Branch
					parameterSpec.addElement("Date");				// System Date
					parameterSpec.addElement("String");			// Authorisation Status.
					parameterSpec.addElement("String");			// UserID
					parameterSpec.addElement("long");			// isn code
					parameterSpec.addElement("String");			// Process Name
					Vector data = new Vector();
					data.addElement(strBankBP);
					data.addElement(strBranchBP);
					data.addElement(strSysDt);
					data.addElement(strAtt);
					data.addElement(strUserID);
					data.addElement(String.valueOf(lngAccIsnNew));
					data.addElement(strPrc);   // Process Name - empty
					dataDM.callProcedure(9004,parameterSpec,data);
				}

	//------------------------------------------------Insert Account Data and Operation Mode---------------------------//
			   htblAccountOpeningDT.put("strBank",strBankBP);
			   htblAccountOpeningDT.put("strBranch",strBranchBP);
			   htblAccountOpeningDT.put("strModule",strModuleSD);
			   htblAccountOpeningDT.put("strScheme",strSchemeSD);
			   htblAccountOpeningDT.put("strAccountNo",strNextAccountNo);
			   htblAccountOpeningDT.put("lngAccountISN",new Long(lngNextAccountISN));
			   htblAccountOpeningDT.put("strNameCust",strName);
			   htblAccountOpeningDT.put("strNameLong",strName);
			   htblAccountOpeningDT.put("lngCustISN",new Long(lngCustISN));
			   htblAccountOpeningDT.put("strCustId",strCustID);


				 // Mark the account as authorised when no authorisation is required
				if(!strAuthReq.equalsIgnoreCase("Y")){
					 htblAccountOpeningDT.put("strAuthorise","Y");
				}

				///Insert Account Data

				boolean bAccount = insertAccountNew(htblAccountOpeningDT);
				Hashtable htblOperMode = new Hashtable();
				htblOperMode.put("strBank",strBankBP);
			    htblOperMode.put("strBranch",strBranchBP);
			    htblOperMode.put("strModule",strModuleSD);
			    htblOperMode.put("strScheme",strSchemeSD);
			    htblOperMode.put("strAccountNo",strNextAccountNo);
			    htblOperMode.put("lngAccountISN",new Long(lngNextAccountISN));
			    htblOperMode.put("strModeOfOperation",strModeOfOperation);
			    htblOperMode.put("strUserId",strUserID);
			    if(blnIsLookupOthers)
			     insertAcOperationMode(htblOperMode);//insert mode of operation for new account

			//-------------------**************Code for MISCODE COLLN ****************----------

	 		Hashtable hstMisMainSub= new Hashtable();

 			hstMisMainSub.put("strBankBP", strBankBP);
		    hstMisMainSub.put("strBranchBP", strBranchBP);
			hstMisMainSub.put("strModuleSD", strModuleSD);
			hstMisMainSub.put("strSchemeSD", strSchemeSD);
			hstMisMainSub.put("strNextAccNo", strNextAccountNo);
		    hstMisMainSub.put("lngBPNextISN", new Long(lngNextAccountISN));

			//if MIS codes were given, insert them for the account and then for the customer
			if(htblMISCodeCollnDT.size() > 0)
			{
				ArrayList aListMis= insAcMisCd(hstMisMainSub, htblMISCodeCollnDT);
				Hashtable hstAccIsnAL=(Hashtable) aListMis.get(0);
				Hashtable hstMainCdAL= (Hashtable) aListMis.get(1);
				Hashtable hstSubCdAL=(Hashtable)aListMis.get(2);;
				try
				{
					int intRow=hstAccIsnAL.size();
					for(int cnt=1;cnt<=intRow;cnt++)
					{
						/********Calling method for insert MIS Code data******************/
						insCustMisCd(strBankBP, (String)hstMainCdAL.get("strMainCodeAL"+ cnt), (String)hstSubCdAL.get("strSubCodeAL"+ cnt),
									(Long)hstAccIsnAL.get("lngAccIsnAL"+ cnt), strCustID, lngCustISN);
					}


				}
				catch(Exception e)
				{
					throw new Exception("Error while inserting MIS Code : "+ e);
				}
			}

			hstMisMainSub= new Hashtable();
			hstMisMainSub.put("strNextAccNo", strNextAccountNo);
			hstMisMainSub.put("strCustIdCst", strCustID);
			hstMisMainSub.put("strNameCust", strName);
			hstMisMainSub.put("lngBPNextISN", new Long(lngNextAccountISN));
			hstMisMainSub.put("lngCustIsnCst",new Long (lngCustISN));

			rs = null;
			dataDM = null;
			calculateDM = null;

			 return hstMisMainSub;
		   }
		catch(Exception ex)
		{
			 throw ex;
		}  //end of catch
		finally
		{
				dataDM = null;
				calculateDM = null;
		}
	 	}

/*
 * Session bean that opens term loan accounts and writes the related master, operation mode and MIS
 * code rows.
 */

	/**
	 * Opens a term loan account. When the scheme supports an interest
	 * scheme, a linked interest account is opened as well.
	 * 
	 * @param tlInput
	 * @param htblMisData
	 * @return Hashtable
	 * @exception Exception
	 */
	public Hashtable getTLAccountOpening(Hashtable tlInput,Hashtable htblMisData) throws Exception
	{

		Date  dt = new Date(0,0,0);
		ArrayList  alMis = null;
		String approve="Y";
		RowSet rst = null;

		Hashtable  htblRet = new Hashtable();

		String strBankAM = "";
		String strBranchAM = "";
		String strModuleAM = "";
		String strSchemeAM = "";
		String strAccountNoAM = "";
		long   lngAccountISNAM = 0;
		String strNameShortAM="";
		String strNameLong="";
		String strBaseAccountNo = "";
		String strOpenDate = "";
		String strDormantDate = "";

		String strAcctWiseIntRate = "";
		double dgblOurShare = 0.0;
		double dblLdBkShare = 0.0;
		String strLdBank = "";
		String strConsortium = ""; 
		String strStatus = "";
		String strOwnDeposit = "";
		long  lngCustIsnCust = 0;

		String strDrawPower="";
		String strSecuredNature="";
		String strSanctionLetter="";
		String strLimitCode="";
		String strSubLimitCode="";
		
		
		int periodInDays=0;
		
		// These unboxing casts throw NullPointerException when a key is missing and
		// ClassCastException when a value has a different type.
		boolean blIsLookupOthers = ((Boolean) tlInput.get("blnIsLookupOthers")).booleanValue();
		String strModeOfoperation = (String) tlInput.get("strModeOfOperation");
		String strNameShort = (String) tlInput.get("strNameShort");
		String strBank = (String) tlInput.get("strBankBP");
		String strBranch = (String) tlInput.get("strBranchBP");
		String strModule = (String) tlInput.get("strModuleSD");
		String strScheme = (String) tlInput.get("strSchemeSD");
		Date dt2 = (Date)tlInput.get("dtCurday");		
		// The pattern ends with a space, so every formatted date carries a trailing blank. Month
		// abbreviations follow the default locale.
		String strCurday = new SimpleDateFormat("dd-MMM-yyyy ").format(dt2);	
		
		String strCurcode = (String) tlInput.get("strDefCurrID");
		String strnametxt = (String) tlInput.get("strCustIdCust");	
		String strUserId = (String) tlInput.get("strUserId");
		long lngCustIsn = ((Long)tlInput.get("lngCustIsnCust")).longValue();
		Date strlimitsdt = (Date) tlInput.get("dtLmtSncDt");
		int strPeriod= ((Integer) tlInput.get("intPeriod")).intValue();
		int strMPeriod= ((Integer) tlInput.get("intMoratPeriodMths")).intValue();
		Date strdtReviewDate = (Date) tlInput.get("dtDueDt");
		String strIntrPayRep = (String) tlInput.get("strIntPayRepay");
		String strCategory = (String) tlInput.get("strCategory");
		double strLmtSancAmt = ((Double) tlInput.get("dblLmtSanc")).doubleValue();
		String strNomination = (String) tlInput.get("strNominee");
		String strJointHolder = (String) tlInput.get("strJointHld");

		strSanctionLetter = (String) tlInput.get("strSanctionLetter");
		strLimitCode = (String) tlInput.get("strLimitCode");
		strSubLimitCode = (String)tlInput.get("strSubLimitCode");
		String StrAuthReq = (String) tlInput.get("strAuthReq");
		
		String StrStatFreq = (String) tlInput.get("StatFreq");
		// Stored as the double's text form; for example, 5000 becomes "5000.0".
		strDrawPower  =  ((Double) tlInput.get("dblDrawPower")).doubleValue() +"";
		strOwnDeposit = (String)tlInput.get("OwnDeposit");
		strSecuredNature = (String)tlInput.get("securedNature");
		
		strAcctWiseIntRate = (String) tlInput.get("strAcctWiseIntRt");
		
		strLdBank = (String)tlInput.get("LdBank");
		dgblOurShare = ((Double) tlInput.get("OurBkShare")).doubleValue();
		dblLdBkShare = ((Double) tlInput.get("LdBkShare")).doubleValue();
		strConsortium = (String)tlInput.get("Consortium");
		
		periodInDays = ((Integer) tlInput.get("periodInDays")).intValue();
System.out.println(" Extracted extra data ==============" +strLdBank);
System.out.println(" Extracted extra data ==============" +strConsortium );
					

		// htblIntrDetails must be present, and IntroducerISN must hold a Long.
		Hashtable dtOpening =  (Hashtable)tlInput.get("htblIntrDetails");	
		
		String IntroBank = (String)dtOpening.get("IntroducerBank");			
		String IntroBranch = (String)dtOpening.get("IntroducerBranch");			
		String IntroModule = (String)dtOpening.get("IntroducerModule");			
		String IntroScheme = (String)dtOpening.get("IntroducerScheme");			
		String IntroAcntNo = (String)dtOpening.get("IntroducerAcNo");		
		String IntroCustomerId = (String)dtOpening.get("IntroducerCustID");			
		String IntroName = (String)dtOpening.get("IntroducerName");			
		long IntroDocNo = ((Long)dtOpening.get("IntroducerISN")).longValue();			

		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy ");
		String strlimitsdt1 = sdf.format(strlimitsdt);			
		String strdtReviewDate1 = sdf.format(strdtReviewDate);
		// Both beans are created before the try block, and the finally block only drops these
		// references.
		CalculateCtlr calculateCtlr = ((CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr")).create();
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

		try
		{		
			// Fetch the customer's name, ID and ISN
			rst = dataCtlr.getRowSet("Select "+" NAME,CUSTOMERID,CUSTOMERISN "+
				" from customer "+				
				" where BANK='"+sqlText(strBank)+"'and CUSTOMERID='"+sqlText(strnametxt)+"'");
			
			try
			{	
				// At least one customer row must exist. The catch below replaces "No Record Found"
				// with its own message, so callers only ever see "Failed to extract fields from
				// customer table".
				if(rst.next())
				{
					rst.beforeFirst();
				}
				else
				{
					throw new Exception("No Record Found");
				}
			}
			catch(Exception e)
			{
				throw new Exception("Failed to extract fields from customer table");
			}			
			rst.beforeFirst();
			
			// If more than one customer row matches, the values from the last row are the ones
			// kept.
			while(rst.next())
			{
				strNameLong =rst.getString("NAME");
				// This overwrites the customer ID passed in with the ID stored in the customer
				// table.
				strnametxt  =rst.getString("CUSTOMERID");
				lngCustIsnCust =rst.getLong("CUSTOMERISN");
			}
			
			try
			{				
				strAccountNoAM = (String) tlInput.get("strAccountNo");				
				strStatus = (String)tlInput.get("strStatus");
				strOpenDate = (String)tlInput.get("strOpenDate");
				strDormantDate = (String)tlInput.get("strDormantDt");
			}
			catch(Exception e)
			{
				throw new Exception("Failed to getNextAcctNO");
			}
			try
			{				
				lngAccountISNAM = calculateCtlr.checkNextISN(strBank,strBranch);
			}
			catch(Exception e)
			{
				throw new Exception("Failed to GetNextISN");
			}
				String strCharge="";
				if (strStatus.equalsIgnoreCase("I"))
					strCharge="INOPERATIVEDATE";
				else if (strStatus.equalsIgnoreCase("D"))
					strCharge="DORMANCYDATE";			
			if (strCharge.trim().equals("")) 
			{
					strDormantDate="";
			}
			strCharge="INOPERATIVEDATE";	
			System.out.println("--------------------------------------------------->"+strDormantDate);
                        try
			{
				StringBuffer sbInAcnt = new StringBuffer();
				sbInAcnt.append("insert into AccountMaster (BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,NameLong,NameShort,SecuredNature,CustomerID,Nominee,JointHolders,OpenDate,USERID,ApplyInterest,CustomerISN,ACCOUNTISN,LimitSanctionDate,Period,MoratoriumPeriod,ReviewDate,LimitSanctioned,IntPayRepayMode,Category, IntroducerBranch, IntroducerModule, IntroducerScheme, IntroducerAcNo, IntroducerISN, IntroducerName, CURRENCYCODE, SanctionLetter,DrawingPower,LimitCode,SubLimitCode,FREEZECODE,UNITOFPERIOD,STATEMENTOFACFREQ,LOANAGAINSTFD,Consortiumadvance,Consortiumleadbank,LEADBANKSHARE,OURBANKSHARE,ACCTWISEINTRATE,accountstatus,"+strCharge+",PERIODDAYS) ");
				sbInAcnt.append(" values ");
				sbInAcnt.append(" ('"+sqlText(strBank)+"','"+sqlText(strBranch)+"','"+sqlText(strModule)+"','"+sqlText(strScheme)+"','"+sqlText(strAccountNoAM)+"','"+sqlText(strNameLong)+"','"+sqlText(strNameShort)+"','"+sqlText(strSecuredNature)+"','"+sqlText(strnametxt)+"','"+sqlText(strNomination)+"','"+sqlText(strJointHolder)+"','"+sqlText(strOpenDate)+"','"+sqlText(strUserId)+"','"+approve+"',"+lngCustIsnCust+","+lngAccountISNAM+",'"+strlimitsdt1+"',"+strPeriod+","+strMPeriod+",'"+strdtReviewDate1+"',"+strLmtSancAmt+",'"+sqlText(strIntrPayRep)+"','"+sqlText(strCategory)+"','"+sqlText(IntroBranch)+"','"+sqlText(IntroModule)+"','"+sqlText(IntroScheme)+"','"+sqlText(IntroAcntNo)+"',"+IntroDocNo+",'"+sqlText(IntroName)+"','"+sqlText(strCurcode)+"','"+sqlText(strSanctionLetter)+"','"+strDrawPower+"','"+sqlText(strLimitCode)+"','"+sqlText(strSubLimitCode)+"','N','M','"+sqlText(StrStatFreq)+"','"+sqlText(strOwnDeposit)+"','"+sqlText(strConsortium)+"','"+sqlText(strLdBank)+"',"+dblLdBkShare+","+dgblOurShare+",'"+sqlText(strAcctWiseIntRate)+"','"+sqlText(strStatus)+"','"+sqlText(strDormantDate)+"','"+periodInDays+"')");
				
			System.out.println(" executing qry for accoutopening TL===============\n" + sbInAcnt.toString());
	    
				// Exactly one inserted row counts as success, and any other count throws. The
				// catch below also replaces failures from callProcedure, so an authorisation error
				// surfaces as "TL:Failed to insert into AccountMaster table".
				if (dataCtlr.addNewRecord(sbInAcnt.toString()) == 1)
	    		{
	    			// Compared case-insensitively. A null strAuthReq throws NullPointerException
	    			// here.
	    			if(StrAuthReq.equalsIgnoreCase("N"))
	    			{
	    				// Authorise the new account right away
	    				String strRemarks = "";
	    				String strAuthStatus = "A";
	    				// vecTypes and vecValues are parallel lists of seven entries, and their
	    				// order must match procedure 9004's parameters. The date goes in as the
	    				// formatted strCurday text and the ISN as a String, even though the
	    				// declared types are Date and long.
	    				Vector vecTypes = new Vector();
	    				vecTypes.addElement("String");
	    				vecTypes.addElement("String");
	    				vecTypes.addElement("Date");
	    				vecTypes.addElement("String");
	    				vecTypes.addElement("String");
	    				vecTypes.addElement("long");
	    				vecTypes.addElement("String");
	    				Vector vecValues = new Vector();
	    				vecValues.addElement(strBank);
	    				vecValues.addElement(strBranch);
	    				vecValues.addElement(strCurday);
	    				vecValues.addElement(strAuthStatus);
	    				vecValues.addElement(strUserId);
	    				vecValues.addElement(String.valueOf(lngAccountISNAM));
	    				vecValues.addElement(strRemarks);
	    				dataCtlr.callProcedure(9004,vecTypes,vecValues);
	    			}							
	    		}
				else		    		
	    			throw new Exception("records not inserted in AccountMaster"); 		    	
			} 
			catch(Exception e)
			{	
					throw new Exception("TL:Failed to insert into AccountMaster table");
			}
			
			// The caller's tlInput is changed in place with these keys before it is passed to
			// insertAccountNew.
			tlInput.put("strBank",strBank);
			tlInput.put("strBranch",strBranch);
			tlInput.put("strModule",strModule);
			tlInput.put("strScheme",strScheme);
			tlInput.put("strAccountNo",strAccountNoAM);
			tlInput.put("lngAccountISN",new Long(lngAccountISNAM));
			tlInput.put("strNameCust",strNameLong);
			tlInput.put("strNameLong",strNameLong);
			tlInput.put("lngCustISN",new Long(lngCustIsnCust)); 
			tlInput.put("strCustId",strnametxt);
			// strAuthorise is set only when the account was authorised immediately above.
			if(StrAuthReq.equalsIgnoreCase("N"))
				tlInput.put("strAuthorise","Y");

			insertAccountNew(tlInput);	
			
			Hashtable htblAcOprMode = new Hashtable();
			htblAcOprMode.put("strBank",strBank);
			htblAcOprMode.put("strBranch",strBranch);
			htblAcOprMode.put("strModule",strModule);
			htblAcOprMode.put("strScheme",strScheme);
			htblAcOprMode.put("strAccountNo",strAccountNoAM);
			htblAcOprMode.put("lngAccountISN",new Long(lngAccountISNAM));
			htblAcOprMode.put("strModeOfOperation",strModeOfoperation);		
			htblAcOprMode.put("strUserId",strUserId);
					
			// The operation mode row is written only when blnIsLookupOthers is true.
			if(blIsLookupOthers)
				insertAcOperationMode(htblAcOprMode);
			
			Hashtable htblAcMisCode = new Hashtable();
			htblAcMisCode.put("strBankBP",strBank);
			htblAcMisCode.put("strBranchBP",strBranch);
			htblAcMisCode.put("strModuleSD",strModule);
			htblAcMisCode.put("strSchemeSD",strScheme);
			htblAcMisCode.put("strNextAccNo",strAccountNoAM);
			htblAcMisCode.put("lngBPNextISN",new Long(lngAccountISNAM));

			alMis = insAcMisCd(htblAcMisCode,htblMisData);
			// insAcMisCd must return at least three tables, in this order: ISNs, main codes, sub
			// codes. Their keys are numbered from 1, and the ISN table's size sets the count. For
			// example, a size of 2 reads lngAccIsnAL1 and lngAccIsnAL2, together with the matching
			// main and sub code keys.
			Hashtable htblAlAccISN = (Hashtable)alMis.get(0) ;
			Hashtable htblAlMAinCode = (Hashtable)alMis.get(1);
			Hashtable htblAlSubCode = (Hashtable)alMis.get(2);

			try
			{
			for(int i=1;i<=htblAlAccISN.size();i++)			
				insCustMisCd(strBank,(String)htblAlMAinCode.get("strMainCodeAL"+i),(String)htblAlSubCode.get("strSubCodeAL"+i),((Long)htblAlAccISN.get("lngAccIsnAL"+i)).longValue(),strnametxt,lngCustIsnCust);	
			
			}
			catch(Exception e)
			{
				throw new Exception("Error while inserting MIS Code : "+e);
			}
			htblRet.put("strNextAccNo",strAccountNoAM);
			htblRet.put("strCustIdCst",strnametxt);
			htblRet.put("strNameCust",strNameLong);
			htblRet.put("lngBPNextISN",new Long(lngAccountISNAM));
			htblRet.put("lngCustIsnCst",new Long(lngCustIsnCust));

			strBankAM=strBank;
			strBranchAM=strBranch;
			strBaseAccountNo = strAccountNoAM;
			strModuleAM="";			
			strSchemeAM="";
			strNameShortAM=strNameShort; 
			// Keep the loan account's ISN here, because lngAccountISNAM is reused below for the
			// interest account. The back-link update and the BaseAccountISN column need the loan
			// ISN.
			long OLdLngAccountISNAM = lngAccountISNAM;	 
			// Open the linked interest account when the scheme has one
			if(isSupportsInterestScheme(strBankAM,strBranchAM,strModule,strScheme))
			{
				// A null mapping leaves the interest module and scheme as empty strings.
				Hashtable intrestModScheme = getIntrestModScheme(strBankAM,strBranchAM,strModule,strScheme);
				strModuleAM="";			
				strSchemeAM="";
				if(intrestModScheme!=null)
				{
					strModuleAM = (String)intrestModScheme.get("strIntAcModule");		
					strSchemeAM = (String)intrestModScheme.get("strIntAcScheme");
				}

				try
				{				
				  // The interest account gets its own ISN from the same bank and branch sequence.
				  lngAccountISNAM = calculateCtlr.checkNextISN(strBankAM,strBranchAM);
				}
				catch(Exception e)
				{
					throw new Exception("AccountISN generation failed");
				}	
				
				StringBuffer sbInAcnt1 = new StringBuffer();
				sbInAcnt1.append("insert into AccountMaster (BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,NameLong,NameShort,CustomerID,Nominee,JointHolders,OpenDate,USERID,ApplyInterest,CustomerISN,ACCOUNTISN,LimitSanctionDate,Period ,MoratoriumPeriod,ReviewDate,LimitSanctioned,IntPayRepayMode,Category,CURRENCYCODE,BaseBranch,BaseModule,BaseScheme,BaseAccountNo,BaseAccountISN,FREEZECODE,accountstatus,"+strCharge+") ");
				sbInAcnt1.append(" values ");
				// The interest account takes the same account number as the loan account. Its Base
				// columns point to the loan account's branch, module, scheme and ISN.
				sbInAcnt1.append(" ('"+sqlText(strBankAM)+"','"+sqlText(strBranchAM)+"','"+sqlText(strModuleAM)+"','"+sqlText(strSchemeAM)+"','"+sqlText(strAccountNoAM)+"','"+sqlText(strNameLong)+"','"+sqlText(strNameShortAM)+"','"+sqlText(strnametxt)+"','"+sqlText(strNomination)+"','"+sqlText(strJointHolder)+"','"+sqlText(strOpenDate)+"','"+sqlText(strUserId)+"','"+approve+"',"+lngCustIsnCust+","+lngAccountISNAM+",'"+strlimitsdt1+"',"+strPeriod+","+strMPeriod+",'"+strdtReviewDate1+"',"+strLmtSancAmt+",'"+sqlText(strIntrPayRep)+"','"+sqlText(strCategory)+"','"+sqlText(strCurcode)+"','"+sqlText(strBranch)+"','"+sqlText(strModule)+"','"+sqlText(strScheme)+"','"+sqlText(strBaseAccountNo)+"',"+OLdLngAccountISNAM+",'N','"+sqlText(strStatus)+"','"+sqlText(strDormantDate)+"')");
				
				System.out.println(" Query for insertion ==============\n"+sbInAcnt1.toString());		
			
	    		// Unlike the first insert, any non-zero row count is accepted here.
	    		if (dataCtlr.addNewRecord(sbInAcnt1.toString()) != 0)
		    	{
		    		if(StrAuthReq.equalsIgnoreCase("N"))	
		    		{
		    			String strRemarks = "";
		    			String strAuthStatus = "A";
		    			Vector vecTypes = new Vector();
		    			vecTypes.addElement("String");
		    			vecTypes.addElement("String");
		    			vecTypes.addElement("Date");
		    			vecTypes.addElement("String");
		    			vecTypes.addElement("String");
		    			vecTypes.addElement("long");
		    			vecTypes.addElement("String");
		    			Vector vecValues = new Vector();
		    			vecValues.addElement(strBank);
		    			vecValues.addElement(strBranch);
		    			vecValues.addElement(strCurday);
		    			vecValues.addElement(strAuthStatus);
		    			vecValues.addElement(strUserId);
		    			vecValues.addElement(String.valueOf(lngAccountISNAM));
		    			vecValues.addElement(strRemarks);
		    			dataCtlr.callProcedure(9004,vecTypes,vecValues);
					}
		    	}
				else		{
		    		throw new Exception("records not inserted in AccountMaster"); 
		    	}
				
				
				// Link the loan account to its interest account
				StringBuffer sbAM = new StringBuffer();
				// Links the loan account row, found by bank and the saved loan ISN, back to the
				// new interest account. If no row is updated, this throws SQLException.
				sbAM.append("\tUpdate AccountMaster set BaseAccountISN = "+lngAccountISNAM);
				sbAM.append(" , BaseBranch= '"+sqlText(strBranchAM)+"' " );
				sbAM.append(" , BaseModule= '"+sqlText(strModuleAM)+"' " );
				sbAM.append(" , BaseScheme= '"+sqlText(strSchemeAM)+"'");
				sbAM.append("\t, BaseAccountNo ='"+sqlText(strBaseAccountNo)+"' where Bank = '"+sqlText(strBankAM)+"' and AccountISN = "+OLdLngAccountISNAM);

		    	if (dataCtlr.updateRecord(sbAM.toString()) == 0)
				throw new SQLException("Error during updation of Account Master.");
							
				// BaseAccountISN appears in the result only when an interest account was opened.
				htblRet.put("BaseAccountISN",new Long(lngAccountISNAM));	
			}
		}
		finally
		{
			rst = null;
			calculateCtlr = null;
			dataCtlr = null;
		}		
		return htblRet;
	}

/*
 * This is a session con-troller bean.
 */

	/**This method is used to open a TD account.<BR>
	 *@param htblTDAcOp Hashtable with the account opening details; it also receives the keys of the new account
	 *@param htblIntroDetails Hashtable with the introducer details
	 *@param blnTDSpresent selects the Introducer* keys of htblIntroDetails instead of the str* keys
	 *@param htblMISCode Hashtable with the MIS codes
	 *@param htblSIDetails Hashtable with the standing instruction details
	 *@return return hashtable with keys strNextAccNo,strCustIdCst,strNameCust,lngBPNextISN,lngCustIsnCst
	 *@exception Exception;
	 */
	public Hashtable getTDAccountOpening(Hashtable htblTDAcOp,Hashtable htblIntroDetails,boolean blnTDSpresent,
		Hashtable htblMISCode, Hashtable htblSIDetails)throws Exception
	{
		try
		{
			String strBooleanYes = "Y";
			String strAnnualized = "M";
			String strInOperative = "I";
			Hashtable htblReturn = new Hashtable();
			String strIntPayChargeDate="";
			long varAmountDue=0;
			String RefNo="";
			String strRelatedTo="";
			String strRemarks1="";
			String strRemarks2="";
			String strBP="";
			String strBankCode="";
			String strBranchCode="";
			String strCurrencyCode="";
			String strUserId="";
			String strOfficerId="";
			String strTrnsCode="";
			long varBPNextISN=0;
			String strNextAccNo ="";
			long varLongAccISN=0;
			String strWithdrawalMode="";
			String strCustIdCst="";
			long varCustIsnCst=0l;
			String strNameCust="";
			// These values are unboxed directly, so each key must be present with the stated
			// wrapper type or the call fails before any insert.
			boolean blnIsLookupOthers=((Boolean)htblTDAcOp.get("blnIsLookupOthers")).booleanValue();
			String strModeOfOperation=(String)htblTDAcOp.get("strModeOfOperation");
			int intCustCount=((Integer)htblTDAcOp.get("intCustCount")).intValue();
			String strTDSCategory=(String)htblTDAcOp.get("strTDSCategory");
			String strTDSExmptd=(String)htblTDAcOp.get("strTDSExmptd");
			Date TDSExmDt=(Date) htblTDAcOp.get("dtTDSExmDt");
			// The pattern gives a two-digit day, the month name abbreviated in the JVM's default
			// locale, and a four-digit year. dtTDSExmDt and dtCurday are formatted
			// unconditionally, so both must be present even when no exemption applies.
			java.text.SimpleDateFormat obj= new java.text.SimpleDateFormat("dd-MMM-yyyy");
			String dtTDSExmDt=obj.format(TDSExmDt);
			String strTDSExmRes=(String)htblTDAcOp.get("strTDSExmRes");
		    String strBankBP=(String)htblTDAcOp.get("strBankBP");
		    String strBranchBP=(String)htblTDAcOp.get("strBranchBP");
		    Date curDate=(Date)htblTDAcOp.get("dtCurday");
		    String strCurday=obj.format(curDate);
		    String strTDExmptRen=(String)htblTDAcOp.get("strTDExmptRen");
		    String strSndRmndr=(String)htblTDAcOp.get("strSndRmndr");
		    String strModuleTD=(String)htblTDAcOp.get("strModuleTD");
		    String strSchemeTD=(String)htblTDAcOp.get("strSchemeTD");
		    String strCustIdCust=(String)htblTDAcOp.get("strCustIdCust");
		    String strNameLong=(String)htblTDAcOp.get("strNameLong");
		    String strNameShort=(String)htblTDAcOp.get("strNameShort");
		    String strNominee=(String)htblTDAcOp.get("strNominee");
		    String strJointHld=(String)htblTDAcOp.get("strJointHld");
		    String strUserId1=(String)htblTDAcOp.get("strUserId");
		    String strOfficerId1=(String)htblTDAcOp.get("strOfficerId");
		    String strUnitOfPeriod=(String)htblTDAcOp.get("strUnitOfPeriod");
		    String strIntPayMode=(String)htblTDAcOp.get("strIntPayMode");
		    String strOpenDeposit=(String)htblTDAcOp.get("strOpenDeposit");
		    String strSIApplicable=(String)htblTDAcOp.get("strSIApplicable");
		    String strTDapplyDiscnt=(String)htblTDAcOp.get("strTDapplyDiscnt");
		    String strCurrencyCode1=(String)htblTDAcOp.get("strCurrencyCode");
		    double dblLCYDepAmt=((Double)htblTDAcOp.get("dblLCYDepAmt")).doubleValue();
		    int intPeriod=((Integer)htblTDAcOp.get("intPeriod")).intValue();
		    int intRdnofinst=((Integer)htblTDAcOp.get("intRdnofinst")).intValue();
		    long lngCustIsnCust=((Long)htblTDAcOp.get("lngCustIsnCust")).longValue();
		    String strCategory=(String)htblTDAcOp.get("strCategory");
		    double dblDepAmt=((Double)htblTDAcOp.get("dblDepAmt")).doubleValue();
		    double dblLCYInstlAmt=((Double)htblTDAcOp.get("dblLCYInstlAmt")).doubleValue();
		    String strAuthReq=(String)htblTDAcOp.get("strAuthReq");
		    String strTDSApplicable=(String)htblTDAcOp.get("strTDSApplicable");
		    String strNextMatDate = (String)htblTDAcOp.get("strNextMatDate");
		    String strSIModule = (String)htblTDAcOp.get("strSIModule");
		    String strSIScheme = (String)htblTDAcOp.get("strSIScheme");
		    String strSIAccountNo = (String)htblTDAcOp.get("strSIAccountNo");
		    double dblInterestRate = ((Double)htblTDAcOp.get("dblInterestRate")).doubleValue();
		    double dblMatValue = ((Double)htblTDAcOp.get("dblMatValue")).doubleValue();
		    double dblExchRate = ((Double)htblTDAcOp.get("dblExchRate")).doubleValue();
		    String strStatFreq = (String)htblTDAcOp.get("StatFreq");
		    String strAgentCode=" ";
		   	String strAccountNo1 ="";
			String strStatus="";
			String strOpenDate="";
			String strDormantDt="";
			// A single space is the agent code when the caller supplies none.
			if(htblTDAcOp.containsKey("strAgentCode"))
			strAgentCode =(String)htblTDAcOp.get("strAgentCode");

			CalculateCtlr objCalculateCtlr = (((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr")).create());
			DataCtlr objDataCtlr=(((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
			RowSet objrsCustomer;
			try
			{
					String strBank="";
					String strBranch="";
					String strModule="";
					String strScheme="";
					String strIntrAcctNo="";
					String strCustId="";
					String strIntrName="";
					long lngIntrAcctISN=0l;
					// The flag only selects which key names are read. The introducer ISN must be
					// present as a Long under the chosen key.
					if(blnTDSpresent)
					{
						  strBank=(String) htblIntroDetails.get("IntroducerBank");
						  strBranch=(String) htblIntroDetails.get("IntroducerBranch");
						  strModule=(String) htblIntroDetails.get("IntroducerModule");
						  strScheme=(String) htblIntroDetails.get("IntroducerScheme");
						  strIntrAcctNo=(String) htblIntroDetails.get("IntroducerAcNo");
						  strCustId=(String) htblIntroDetails.get("IntroducerCustID");
						  strIntrName=(String) htblIntroDetails.get("IntroducerName");
						  lngIntrAcctISN=((Long) htblIntroDetails.get("IntroducerISN")).longValue();
					 }
					else
					{
						 strBank=(String) htblIntroDetails.get("strBank");
						 strBranch=(String) htblIntroDetails.get("strBranch");
						 strModule=(String) htblIntroDetails.get("strModule");
						 strScheme=(String) htblIntroDetails.get("strScheme");
						 strIntrAcctNo=(String) htblIntroDetails.get("strIntrAcctNo");
						 strCustId=(String) htblIntroDetails.get("strCustId");
						 strIntrName=(String) htblIntroDetails.get("strIntrName");
						 lngIntrAcctISN=((Long) htblIntroDetails.get("lngIntrAcctISN")).longValue();
					}
					// Quotes in the bank and customer id are doubled by sqlText before they are
					// placed in the statement.
					objrsCustomer=objDataCtlr.getRowSet("Select  NAME,CUSTOMERID,CUSTOMERISN " +" from customer "  +" where BANK='" +sqlText(strBankBP) +"'"+"and CUSTOMERID='"+sqlText(strCustIdCust)+"'"
					);
					objrsCustomer.beforeFirst();
					// If several rows match, the last one wins. If none match, the name and id
					// stay empty and the ISN stays 0, and those values are inserted into
					// AccountMaster.
					while(objrsCustomer.next())

					{

						strNameCust=objrsCustomer.getString("NAME");
						strCustIdCst=objrsCustomer.getString("CUSTOMERID");
						varCustIsnCst=objrsCustomer.getLong("CUSTOMERISN");



					}

				//****  Inserting records to AccountMaster ****///

						try
						{
							// A value under these keys that is not a String fails the cast. Any
							// such error is reported only as "Failed to getNextAcctNO".
							strAccountNo1 =(String)htblTDAcOp.get("strAccountNo1");
							strStatus =(String)htblTDAcOp.get("strStatus");
							strOpenDate =(String)htblTDAcOp.get("strOpenDate");
							strDormantDt =(String)htblTDAcOp.get("strDormantDt");
							
						}
						catch(Exception ex)
						{
							throw new Exception("Failed to getNextAcctNO");
						}
						
						String strDateCoulmn="";
						
						// Only status "I" (inoperative) or "D" (dormant) keeps the dormant date. A
						// null strStatus throws here, after the customer lookup has already run.
						if (strStatus.equalsIgnoreCase(strInOperative))
						    strDateCoulmn="INOPERATIVEDATE";
						     
						else if (strStatus.equalsIgnoreCase("D"))
					         strDateCoulmn="DORMANCYDATE";
					     
					     
					     // Any other status blanks strDormantDt, so a stale date from the caller
					     // is never stored for an active account. The column it goes to is fixed
					     // below either way.
					     if (strDateCoulmn.trim().equals(""))
					         strDormantDt="";

						
						// the dormant date is always written to the INOPERATIVEDATE column
						String strDate = "INOPERATIVEDATE";
						System.out.println("--------------------------------------------------->"+strDormantDt);
						try
						{
							// The new account ISN comes from the bank/branch counter. The original
							// cause of a failure is dropped from the rethrown exception.
							varLongAccISN = objCalculateCtlr.checkNextISN(strBankBP, strBranchBP);
						}
						catch(Exception ex)
						{
							throw new Exception("Failed to GetNextISN");
						}
					try
					{
						// The insert must report exactly one row. Any other count, or any failure
						// of procedure 9004 below, reaches the catch and is rethrown with the
						// "TD:Failed to insert into AccountMaster table" prefix.
						if(objDataCtlr.addNewRecord("insert into AccountMaster (BANK, BRANCH, MODULE, " +
						"SCHEME, ACCOUNTNO, ACCOUNTISN, CustomerISN, NameLong, NameShort, " +
						"CustomerID, Nominee, JointHolders, REVIEWDATE, UNITOFPERIOD, Period, MaturityDate, " +
						"TDPAYMENTMODE, BaseModule, BaseScheme, BaseAccountNo, " +
						"InterestRate, PrncplAmtForgn, MATAMTPYBLELOCAL, INSTLMNTAMTLCL, USERID, ApplyInterest," +
						" INTPAYCHARGEDDATE, TDAPPLYDISCNT, CURRENCYCODE, EXCHANGERATE, PRNCPLAMTLOCAL," +
						" IntroducerBranch, IntroducerModule, IntroducerScheme," +
						" IntroducerAcNo, IntroducerISN, IntroducerName, Category,"+
						" SNDRMNDRLTR, TDEXEMPTRENEWAL, FREEZECODE, PRCSSDFRMTRTY"+
						", STATEMENTOFACFREQ, RDNOFINSTLMNTS,accountstatus,OPENDATE,"+strDate+",agentcode) values " +
						"('"+sqlText(strBankBP)+"','"+sqlText(strBranchBP)+"','"+sqlText(strModuleTD)+"','"+sqlText(strSchemeTD)+"'," +
						"'"+sqlText(strAccountNo1)+"',"+varLongAccISN+","+varCustIsnCst+",'"+sqlText(strNameLong)+"','"+sqlText(strNameShort)+"'," +
						"'"+sqlText(strCustIdCst)+"','"+sqlText(strNominee)+"','"+sqlText(strJointHld)+"'," +
						"'"+sqlText(strCurday)+"','"+sqlText(strUnitOfPeriod)+"',"+intPeriod+"," +
						"'"+sqlText(strNextMatDate)+"','"+sqlText(strIntPayMode)+"','" +sqlText(strSIModule)+"'," +
						"'"+sqlText(strSIScheme)+"','"+sqlText(strSIAccountNo)+"',"+dblInterestRate+"," +
						""+dblLCYDepAmt+","+dblMatValue+","+dblLCYInstlAmt+"," +
						"'"+sqlText(strUserId1)+"','Y','"+sqlText(strIntPayChargeDate)+"'," +
						"'"+sqlText(strTDapplyDiscnt)+"','"+sqlText(strCurrencyCode1)+"',"+dblExchRate+","+dblDepAmt+"," +
						"'"+sqlText(strBranch)+"','"+sqlText(strModule)+"'," +
						"'"+sqlText(strScheme)+"','"+sqlText(strIntrAcctNo)+"',"+lngIntrAcctISN+"," +
						"'"+sqlText(strIntrName)+"','"+sqlText(strCategory)+"'," +
						"'"+sqlText(strSndRmndr)+"','"+sqlText(strTDExmptRen)+"','N','N'," +
						"'"+sqlText(strStatFreq)+"',"+intRdnofinst+",'"+sqlText(strStatus)+"','"+sqlText(strOpenDate)+"','"+sqlText(strDormantDt)+"','"+sqlText(strAgentCode)+"')") != 1)
						{
							throw new Exception("records not inserted in AccountMaster");
						}
						  // When no authorisation is required, the account is authorised
						  // immediately with status "A" and empty remarks.
						  if (strAuthReq.equalsIgnoreCase("N") )
							{
								String strAuthRemarks="";
								String strAuthStatus="A";
								// Procedure 9004 takes seven parameters, matched by position. The
								// type vector and the value vector must keep the same length and
								// order. The "Date" slot gets the dd-MMM-yyyy string, and the
								// "long" slot gets the ISN as a String.
								Vector vecRemoveDataType= new Vector();
								vecRemoveDataType.addElement("String");
								vecRemoveDataType.addElement("String");
								vecRemoveDataType.addElement("Date");
								vecRemoveDataType.addElement("String");
								vecRemoveDataType.addElement("String");
								vecRemoveDataType.addElement("long");
								vecRemoveDataType.addElement("String");

								Vector vecRemoveValue = new Vector();
								vecRemoveValue.addElement(strBankBP);
								vecRemoveValue.addElement(strBranchBP);
								vecRemoveValue.addElement(strCurday);
								vecRemoveValue.addElement(strAuthStatus);
								vecRemoveValue.addElement(strUserId1);
								vecRemoveValue.addElement(String.valueOf(varLongAccISN));
								vecRemoveValue.addElement(strAuthRemarks);
								objDataCtlr.callProcedure(9004,vecRemoveDataType,vecRemoveValue);

							}

					}
					catch(Exception ex)
					{
						throw new Exception("TD:Failed to insert into AccountMaster table"+ex.getMessage());

					}
					//************ Calling insertAccountNew *********//
					htblTDAcOp.put("strBank",strBankBP);
					htblTDAcOp.put("strBranch",strBranchBP);
					htblTDAcOp.put("strModule",strModuleTD);
					htblTDAcOp.put("strScheme",strSchemeTD);
					htblTDAcOp.put("strAccountNo",strAccountNo1);
					htblTDAcOp.put("lngAccountISN",new Long(varLongAccISN));
					
					htblTDAcOp.put("strNameCust",strNameCust);
					htblTDAcOp.put("lngCustISN",new Long(varCustIsnCst));
					htblTDAcOp.put("strCustId",strCustIdCst);

					// strAuthorise is only ever set to "Y" here. When authorisation is required,
					// whatever the caller put under that key is passed on unchanged.
					if(strAuthReq.equalsIgnoreCase("N"))
					{
						htblTDAcOp.put("strAuthorise","Y");
					}
					insertAccountNew(htblTDAcOp);
//****************** Calling insertTDPaymentDetails *************************//
				System.out.println("htblTDAcOp in function"+htblTDAcOp);
				// These three amounts must be present as Double. A missing one throws only after
				// the AccountMaster insert and insertAccountNew have already run.
				double dblClrAmt = ((Double) htblTDAcOp.get("dblClrAmt")).doubleValue();
				double dblTfrAmt = ((Double) htblTDAcOp.get("dblTfrAmt")).doubleValue();
				double dblCashAmt = ((Double) htblTDAcOp.get("dblCashAmt")).doubleValue();
				Hashtable htblTDPaymentDetails=new Hashtable();
				htblTDPaymentDetails.put("strBank",strBankBP);
				htblTDPaymentDetails.put("strBranch",strBranchBP);
				htblTDPaymentDetails.put("strModule",strModuleTD);
				htblTDPaymentDetails.put("strScheme",strSchemeTD);
				htblTDPaymentDetails.put("strAccountNo",strAccountNo1);
				htblTDPaymentDetails.put("lngAccountISN",new Long(varLongAccISN));
				htblTDPaymentDetails.put("dblClrAmt",new Double(dblClrAmt));
				htblTDPaymentDetails.put("dblTfrAmt",new Double(dblTfrAmt));
				htblTDPaymentDetails.put("dblCashAmt",new Double(dblCashAmt));
				htblTDPaymentDetails.put("strUserId",strUserId1);
				System.out.println("before call"+htblTDPaymentDetails);
				insertTDPaymentDetails(htblTDPaymentDetails);
//*********************** Calling insertAcOperationMode ************//
				Hashtable htblAcOperationMode=new Hashtable();
				htblAcOperationMode.put("strBank",strBankBP);
				htblAcOperationMode.put("strBranch",strBranchBP);
				htblAcOperationMode.put("strModule",strModuleTD);
				htblAcOperationMode.put("strScheme",strSchemeTD);
				htblAcOperationMode.put("strAccountNo",strAccountNo1);
				htblAcOperationMode.put("lngAccountISN",new Long(varLongAccISN));
				htblAcOperationMode.put("strModeOfOperation",strModeOfOperation);
				htblAcOperationMode.put("strUserId",strUserId1);

				// The operation-mode row is written only when blnIsLookupOthers is true. The
				// Hashtable is built either way.
				if(blnIsLookupOthers)
					insertAcOperationMode(htblAcOperationMode);

				//************** To Calling insAcMisCd *************//
				Hashtable htblInsAcMisCd=new Hashtable();
				htblInsAcMisCd.put("strBankBP",strBankBP);
				htblInsAcMisCd.put("strBranchBP",strBranchBP);
				htblInsAcMisCd.put("strModuleSD",strModuleTD);
				htblInsAcMisCd.put("strSchemeSD",strSchemeTD);
				htblInsAcMisCd.put("strNextAccNo",strAccountNo1);
				htblInsAcMisCd.put("lngBPNextISN",new Long(varLongAccISN));
				// insAcMisCd returns three Hashtables in a fixed order: ISNs, main codes, sub
				// codes.
				ArrayList htshInsAcMisCd = insAcMisCd(htblInsAcMisCd,htblMISCode);
				Hashtable htshLongIsn = (Hashtable) htshInsAcMisCd.get(0);
				Hashtable htshMainCode = (Hashtable) htshInsAcMisCd.get(1);
				Hashtable htshSubCode = (Hashtable) htshInsAcMisCd.get(2);

				//***************** Calling insCustMisCd****************//
				try
				{
					// Keys are suffixed from 1 to n, e.g. lngAccIsnAL1 to lngAccIsnAL3 for three
					// entries. The ISN table sets the count, so the code tables must hold the same
					// suffixes.
					for(int intCnt = 1; intCnt <= htshLongIsn.size(); intCnt++)
					{
						insCustMisCd(strBankBP,(String) htshMainCode.get("strMainCodeAL"+intCnt),(String)
						htshSubCode.get("strSubCodeAL"+intCnt),((Long)
						(htshLongIsn.get("lngAccIsnAL"+intCnt))).longValue(),strCustIdCst,varCustIsnCst);
					}
				}
				catch(Exception exptn)
					{
						throw new Exception("Error while inserting MIS Code : "+ exptn.getMessage());
					}

				//************ To insert the customer TDS details ************//
				if(strTDSApplicable.equalsIgnoreCase("Y") && intCustCount==0)
				{
							Hashtable htbCustIdforTDS=new Hashtable();
							htbCustIdforTDS.put("strBank",strBankBP);
							htbCustIdforTDS.put("strBranch",strBranchBP);
							htbCustIdforTDS.put("strCustIdCust",strCustIdCust);
							htbCustIdforTDS.put("lngCustIsnCust",new Long(lngCustIsnCust));
							htbCustIdforTDS.put("strTDSCategory",strTDSCategory);
							htbCustIdforTDS.put("strTDSExmptd",strTDSExmptd);
							System.out.println("strTDSExmptd12345"+strTDSExmptd);
						// The exemption date is sent only for an exempted customer. Otherwise an
						// empty string goes in its place.
						if(strTDSExmptd.equalsIgnoreCase("Y"))
						{
							htbCustIdforTDS.put("strTDSExmDt",dtTDSExmDt);
						}
						else
					  {
							 htbCustIdforTDS.put("strTDSExmDt","");
						 }
					  htbCustIdforTDS.put("strTDSExmRes",strTDSExmRes);
					   insertCustIDforTDS(htbCustIdforTDS);
				}

					//************** To Insert standing Instructions ****************//
					htblSIDetails.put("strAcctNo",strAccountNo1);
					htblSIDetails.put("lngAcctISN",new Long(varLongAccISN));
					// A standing instruction is created only if SI applies, the deposit is not an
					// open deposit, and the interest pay mode is not "O".
					if(strSIApplicable.equalsIgnoreCase("Y") && !strOpenDeposit.equalsIgnoreCase("Y") && !strIntPayMode.equalsIgnoreCase("O"))
					{
						 insNewSIDet(htblSIDetails);
					}

				htblReturn.put("strNextAccNo",strAccountNo1);
				htblReturn.put("strCustIdCst",strCustIdCst);
				htblReturn.put("strNameCust",strNameCust);
				htblReturn.put("lngBPNextISN",new Long(varLongAccISN));
				htblReturn.put("lngCustIsnCst",new Long(varCustIsnCst));
				objCalculateCtlr=null;
				objDataCtlr=null;
			}
			finally
			{
				objCalculateCtlr=null;
				objDataCtlr=null;
			}
			return htblReturn;
		}
		catch(Throwable e)
		{
			throw e;
		}
	}

	/**It is used to insert the interest rates for a time deposit account.
	 *
	 *@param list an ArrayList of DHash entries containing the interest details
	 *@param hashtable hashtable containing the values for the columns Bank,Branch,Module,Scheme,AccountNo,AccountISN
	 *@exception Exception  if the DataCtlr bean cannot be created; insert errors are only printed
	 */
	public void insertAcctWiseIntRate(ArrayList list,DHash hashtable)throws Exception
	{
       // Each list entry becomes one insert into table 9404, combining the account keys from
       // hashtable with that entry's rate fields.
       DataCtlr objDataCtlr=(((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
        System.out.println("000000000000000000000000000000->"+list+"=="+hashtable);

		 Vector vecDataType= new Vector();
		 Vector vecValue = new Vector();

		DHash objDHash1 = new DHash();
		int intRowCount=0;
		intRowCount = list.size();
		// The thirteen type/value pairs below must stay in the column order table 9404 expects.
		int intDMISInterestRatesTableNo = 9404;
		 try
		{
			for(int i=0;i<intRowCount;i++)
			{
			objDHash1 = (DHash) list.get(i);
			// The vectors are reused, so they are cleared for each row to keep exactly thirteen
			// pairs.
			vecDataType.clear();
			vecValue.clear();
			vecDataType.addElement("String");
			vecValue.addElement(hashtable.getString("BANK"));
			vecDataType.addElement("String");
			vecValue.addElement(hashtable.getString("BRANCH"));
			vecDataType.addElement("String");
			vecValue.addElement(hashtable.getString("MODULE"));
			vecDataType.addElement("String");
			vecValue.addElement(hashtable.getString("SCHEME"));
			vecDataType.addElement("String");
			vecValue.addElement(hashtable.getString("ACCOUNTNO"));
			vecDataType.addElement("long");
			vecValue.addElement(String.valueOf(hashtable.getLong("ACCOUNTISN")));
			vecDataType.addElement("String");
			vecValue.addElement(objDHash1.getString("InterestCode"));
			vecDataType.addElement("String");
			vecValue.addElement(objDHash1.getString("EffDate"));
			vecDataType.addElement("String");
			vecValue.addElement(objDHash1.getString("BaseCode"));
			vecDataType.addElement("double");
			vecValue.addElement(new Double(objDHash1.getDouble("Diffrential")));
			vecDataType.addElement("double");
			vecValue.addElement(new Double(objDHash1.getDouble("SlabAmount")));
			vecDataType.addElement("double");
			vecValue.addElement(new Double(objDHash1.getDouble("MultipleFact")));
			vecDataType.addElement("double");
			vecValue.addElement(new Double(objDHash1.getDouble("RatesPer")));
			try
			{
				// Rows before a failing one stay inserted, and rows after it are skipped. The
				// outer catch prints the error, so the caller sees no exception. An empty list
				// inserts nothing.
				objDataCtlr.addNewRecord(intDMISInterestRatesTableNo,vecDataType,vecValue);
			}
			catch(Exception e)
			{
				System.out.println("in catch block========>"+e.getMessage());
				throw new Exception(" Fail To Insert Record  ");
			}
			}

			  vecDataType.clear();
			  vecValue.clear();


		}

		catch(Exception e)
		{
		 System.out.println("@@@@@@@@@@@@===>"+e.getMessage());
	   }
	}

	/**
			 * Sets the liened flag to 'N' and the lien amount to the original lien amount
			 * less the given lien amount.
			 *
			*/
			public void updateLienDetails(Hashtable htblCheckSplAttr)throws Exception
			{
				DataCtlr objDataCtlr=(((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create());
				RowSet prnRset =null;
				String strSql ="";
				try
				{
					 long lngAccISN=((Long)htblCheckSplAttr.get("AccountISN")).longValue();
					 double dblLienedAmt=0;
					 double dblOrgLienAmt=((Double)htblCheckSplAttr.get("dblOrgLienAmount")).doubleValue();
					 double dblcurrentLiendAmt=((Double)htblCheckSplAttr.get("dblLienAmount")).doubleValue();
					 // The stored amount is the original lien less the amount released, e.g.
					 // 5000.0 - 2000.0 = 3000.0.
					 double dblLienedAmount=(dblOrgLienAmt-dblcurrentLiendAmt);


					try
					{
						 // The liened flag is set to 'N' even when the remaining amount is not
						 // zero.
						 strSql = "update AccountMaster set liened='N', LienAmount="+dblLienedAmount+" where ACCOUNTISN="+lngAccISN+"";
						 // No matching AccountISN updates zero rows, and that is raised as an
						 // EJBException.
						 if(objDataCtlr.updateRecord(strSql) == 0)
							 throw new EJBException("Fail to Update AccountMaster for Liened Account");
					}
					finally
					{
						prnRset =null;
					}

				}
				finally
				{
					prnRset =null;
				}
			}

/*
 * Session bean for account opening.
 */

    /**
     * Opens an account: inserts it into AccountMaster, authorises it where no
     * authorisation is required, and stores its MIS codes.
     *
     * @param  aTable   Hashtable contains parameters related to an account.
     * @param  misTable Hashtable contains the MIS codes of the account.
     *
     * @return Hashtable Contains strNewAccountNo, strCustIdCst, strNameCust,
     *                   lngNewAccountISN and lngCustIsnCst.
     */
    public Hashtable BGAccountOpening(Hashtable aTable, Hashtable misTable) throws Exception {
        double limitSanctioned = 0.0;

        String applyInterest = "Y";

        double dblMarginPercent = 0;
        long lngBaseAccountISN = 0;

        String strFreezeCode = "N";
        long nextISN = 0;

        String strDefCurrId = (String) aTable.get("strDefCurrId");
        String strCustId = (String) aTable.get("strCustId");
        String strNextAccNo = "";

        // lngCustISN, lngBaseAccountISN and dblMarginPercent are unboxed directly and are required
        // keys. dblLimitSanction is optional and defaults to 0.0.
        long lngCustISN = ((Long) aTable.get("lngCustISN")).longValue();
        String strBank = (String) aTable.get("strBank");
        String strBranch = (String) aTable.get("strBranch");

        Date dtCurday = (java.sql.Date) aTable.get("dtCurrentDate");

        String strModule = (String) aTable.get("strModule");
        String strScheme = (String) aTable.get("strScheme");
        String strAccountNo = (String) aTable.get("strAccountNo");
        String strAuthReq = (String) aTable.get("strAuthReq");
        String strUserId = (String) aTable.get("strUserId");

        Date dtLmtSncDt = (java.sql.Date) aTable.get("dtLmtSncDt");

        Date dtDueDate = (java.sql.Date) aTable.get("dtDueDate");

        String strCategory = (String) aTable.get("strCategory");

        String strNominee1 = (String) aTable.get("strNominee");
        String strJointHolders1 = (String) aTable.get("strJointHld");

        lngBaseAccountISN = ((Long) aTable.get("lngBaseAccountISN")).longValue();

        String basemodule = (String) aTable.get("strBaseModule");
        String basescheme = (String) aTable.get("strBaseScheme");
        String baseaccno = (String) aTable.get("strBaseAccountNo");

        dblMarginPercent = ((Double) aTable.get("dblMarginPercent")).doubleValue();

        String customerName = (String) aTable.get("strCustomerName");
        String nameShort = (String) aTable.get("strNameShort");

        String strSanctionLetter = (String) aTable.get("strSanctionLetter");

        String strLimitCode1 = (String) aTable.get("strLimitCode");
        String strSubLimitCode1 = (String) aTable.get("strSubLimitCode");

        String freq = (String) aTable.get("StatFreq");

        if (aTable.containsKey("dblLimitSanction")) {
            limitSanctioned = ((Double) aTable.get("dblLimitSanction")).doubleValue();
        }
        java.sql.Date openDate = (java.sql.Date) aTable.get("openDate");
        String status = (String) aTable.get("status");

        // The pattern ends with a space, so every formatted date carries a trailing blank into the
        // SQL. openDate, dtCurrentDate and dtLmtSncDt must be present, because formatting a null
        // date throws.
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy ");
        String openDate1 = sdf1.format(openDate);
        String opDate = sdf1.format(dtCurday);
        String limitSancDate = sdf1.format(dtLmtSncDt);
        strNextAccNo = strAccountNo;
        int retval = 0;

        // All three controllers are created before the try block, so a failure here propagates
        // unwrapped.
        CalculateCtlr CalCtlr = ((CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr")).create();
        DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        AddModCustIdCtlr addCtlr = ((AddModCustIdCtlrHome) EJBHomeCache.getHome("AddModCustIdCtlr")).create();

        try {
            // Generating the ISN of the new account.
            try {
                // The ISN is generated per bank and branch, and a failure is rethrown with its
                // message kept.
                nextISN = CalCtlr.checkNextISN(strBank, strBranch);
            } catch (Exception exp8) {
                throw new Exception("Problem while generating Account ISN : " + exp8.getMessage());
            }

            try {
                // The ISN must already exist here, because it is written as accountisn. The base
                // branch always takes the account's own branch. The sanctioned limit fills both
                // LIMITSANCTIONED and DRAWINGPOWER.
                retval = dataCtlr.addNewRecord("insert into AccountMaster"
                        + "\t\t\t\t\t\t\t\t\t\t(bank,branch,module,scheme,accountno,nameshort,namelong,customerid,nominee,jointholders,opendate,userid,applyinterest,customerisn,accountisn,limitsanctiondate,"
                        + "category,currencycode,baseaccountisn,basebranch,basemodule,basescheme,baseaccountno,marginpc,SanctionLetter,LimitCode,SubLimitCode,FREEZECODE,STATEMENTOFACFREQ,LIMITSANCTIONED,DRAWINGPOWER,accountstatus) values "
                        + "('" + escapeQuotes(strBank) + "',"
                        + "'" + escapeQuotes(strBranch) + "',"
                        + "'" + escapeQuotes(strModule) + "',"
                        + "'" + escapeQuotes(strScheme) + "',"
                        + "'" + escapeQuotes(strNextAccNo) + "',"
                        + "'" + escapeQuotes(nameShort) + "',"
                        + "'" + escapeQuotes(customerName) + "',"
                        + "'" + escapeQuotes(strCustId) + "',"
                        + "'" + escapeQuotes(strNominee1) + "',"
                        + "'" + escapeQuotes(strJointHolders1) + "',"
                        + "'" + escapeQuotes(openDate1) + "',"
                        + "'" + escapeQuotes(strUserId) + "',"
                        + "'" + escapeQuotes(applyInterest) + "',"
                        + lngCustISN + ","
                        + nextISN + ","
                        + "'" + escapeQuotes(limitSancDate) + "',"
                        + "'" + escapeQuotes(strCategory) + "',"
                        + "'" + escapeQuotes(strDefCurrId) + "',"
                        + lngBaseAccountISN + ","
                        + "'" + escapeQuotes(strBranch) + "',"
                        + "'" + escapeQuotes(basemodule) + "',"
                        + "'" + escapeQuotes(basescheme) + "',"
                        + "'" + escapeQuotes(baseaccno) + "',"
                        + dblMarginPercent + ","
                        + "'" + escapeQuotes(strSanctionLetter) + "',"
                        + "'" + escapeQuotes(strLimitCode1) + "',"
                        + "'" + escapeQuotes(strSubLimitCode1) + "',"
                        + "'" + escapeQuotes(strFreezeCode) + "',"
                        + "'" + escapeQuotes(freq) + "',"
                        + limitSanctioned + ","
                        + limitSanctioned + ","
                        + "'" + escapeQuotes(status) + "')");
                // An update count of 0 means no row was written, so the opening stops before any
                // authorisation or MIS step.
                if (retval == 0) {
                    throw new Exception("records not inserted in AccountMaster");
                }

                // Authorisation runs only after the row exists, and only when no separate
                // authorisation is required. Its failures also surface under the AccountMaster
                // insert message.
                if (strAuthReq.equalsIgnoreCase("N")) {
                    if (strAuthReq.equalsIgnoreCase("N")) {
                        String strAuthorizeBy = "";

                        String authAction = "A";
                        Vector vParamTypes = new Vector(5);
                        Vector vParamValues = new Vector(5);
                        vParamTypes.addElement("String");
                        vParamTypes.addElement("String");
                        vParamTypes.addElement("Date");
                        vParamTypes.addElement("String");
                        vParamTypes.addElement("String");
                        vParamTypes.addElement("long");
                        vParamTypes.addElement("String");

                        // Values are positional and must keep the same order and count as
                        // vParamTypes above: seven entries.
                        vParamValues.addElement(strBank);
                        vParamValues.addElement(strBranch);
                        vParamValues.addElement(opDate);
                        vParamValues.addElement(authAction);
                        vParamValues.addElement(strUserId);
                        vParamValues.addElement(String.valueOf(nextISN));
                        vParamValues.addElement(strAuthorizeBy);

                        // Procedure 9004 authorises the new account.
                        dataCtlr.callProcedure(9004, vParamTypes, vParamValues);
                    }
                }
            } catch (Exception ex) {
                throw new Exception("Failed to insert into AccountMaster table" + ex.getMessage());
            }
            // insertAccountNew reads its inputs from aTable, so these entries must be written
            // before that call. This overwrites the caller's table, and the new ISN is stored
            // under lngAccountISN.
            aTable.put("strBank", strBank);
            aTable.put("strBranch", strBranch);
            aTable.put("strModule", strModule);
            aTable.put("strScheme", strScheme);
            aTable.put("strAccountNo", strNextAccNo);
            aTable.put("lngAccountISN", new Long(nextISN));
            aTable.put("strNameCust", customerName);
            aTable.put("lngCustISN", new Long(lngCustISN));
            aTable.put("strCustId", strCustId);
            aTable.put("strNameLong", customerName);
            aTable.put("dtCurday", dtCurday);

            // strAuthorise is set only when the account is authorised here. Otherwise the key is
            // left as the caller supplied it.
            if (strAuthReq.equalsIgnoreCase("N")) {
                aTable.put("strAuthorise", "Y");
            }
            // Calling the method "insertAccountNew" to insert the account
            // information in the table.
            insertAccountNew(aTable);

            // put "strNewAccountNo", "strCustIdCst" and "strNameCust" into
            // the hashtable.
            // strNewAccountNo is the account No of the new A/c
            // strCustIdCst is the Customer Id
            // strNameCust is the name of the account owner (Customer)
            // lngNewAccountISN a long value Account ISN of the new A/c
            // lngCustIsnCst is a long variable Customer ISN

            Hashtable hsPutCall = new Hashtable();

            hsPutCall.put("strNewAccountNo", strNextAccNo);
            hsPutCall.put("strCustIdCst", strCustId);
            hsPutCall.put("strNameCust", customerName);
            hsPutCall.put("lngNewAccountISN", new Long(nextISN));
            hsPutCall.put("lngCustIsnCst", new Long(lngCustISN));

            Hashtable hsIsnVec = new Hashtable();

            hsIsnVec.put("strBankBP", strBank);
            hsIsnVec.put("strBranchBP", strBranch);
            hsIsnVec.put("strModuleSD", strModule);
            hsIsnVec.put("strSchemeSD", strScheme);
            hsIsnVec.put("strNextAccNo", strNextAccNo);
            hsIsnVec.put("lngBPNextISN", new Long(nextISN));

            // Importing the MISCodes.
            ArrayList vec = insAcMisCd(hsIsnVec, misTable);
            Hashtable hIsn = (Hashtable) vec.get(0);
            Hashtable hMainCodeAL = (Hashtable) vec.get(1);
            Hashtable hSubCodeAL = (Hashtable) vec.get(2);

            // Insert the MIS Information in the Table.
            try {
                // MIS entries are numbered from 1 to hIsn.size(). For every index, hMainCodeAL,
                // hSubCodeAL and hIsn must all hold the matching suffixed key.
                for (int i = 1; i <= hIsn.size(); i++) {
                    insCustMisCd(strBank,
                            (String) hMainCodeAL.get("strMainCodeAL" + i),
                            (String) hSubCodeAL.get("strSubCodeAL" + i),
                            ((Long) hIsn.get("lngAccIsnAL" + i)).longValue(),
                            strCustId,
                            lngCustISN);
                }
            } catch (Exception exp1) {
                // Any failure in the loop, including a missing key, ends the whole opening with
                // this message.
                throw new Exception("Error while inserting MIS Code : " + exp1.getMessage());
            }

            ArrayList objAcctOpen = new ArrayList();
            String comments = "A";
            String reason = " ";
            HashMap placeMap = new HashMap();
            placeMap.put("bankCode", strBank);
            placeMap.put("branchCode", strBranch);
            placeMap.put("userCode", strUserId);
            placeMap.put("currentDate", dtCurday);
            placeMap.put("AccountISN", new Long(nextISN));
            placeMap.put("action1", comments);
            placeMap.put("cancelreason", reason);
            placeMap.put("status", status);

            // The auth record uses action A with a single-space cancel reason, and passes an empty
            // list.
            addCtlr.accountOpenAuth(objAcctOpen, placeMap);
            vec = null;
            hIsn = null;
            hMainCodeAL = null;
            hSubCodeAL = null;

            return hsPutCall;
        } finally {
            limitSancDate = null;
            nameShort = null;
            customerName = null;
            opDate = null;
            sdf1 = null;
            openDate1 = null;
        }
    }

    /**
     * Updates the audit PAN of a bank branch through procedure 9893.
     */
    public int updatePAN(String bank, String branch, String auditpan) throws Exception {

        MainCtlr mainctlr;
        int upStatus = 0;

        mainctlr = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();


        System.out.println("------inside updatePAN---------------");
        Vector paramTypes = new Vector();
        Vector paramValues = new Vector();

        paramTypes.add("String");
        paramTypes.add("String");
        paramTypes.add("String");

        // The audit PAN goes first, then bank and branch, matching the order procedure 9893
        // expects.
        paramValues.add(auditpan);
        paramValues.add(bank);
        paramValues.add(branch);

        System.out.println("-------checking 9893 with mainRemote----:" + mainctlr + "--------:" + paramValues);
        // The returned count from procedure 9893 is passed straight back to the caller.
        upStatus = mainctlr.addUpdateDeleteBalance(9893, paramTypes, paramValues);
        System.out.println("-------upStatus-------:" + upStatus);
        mainctlr = null;
        paramTypes = null;
        paramValues = null;
        return upStatus;
    }

    /**
     * Lists, as an HTML table, the module, scheme and account number of every lien with status L
     * held against the given lien account.
     */
    public StringBuffer LienValidate(String strLienBankPL, String strLienBranchPL, long lngLienAccountISNPL) throws RemoteException {
        RowSet rs = null;
        StringBuffer strBufStr = new StringBuffer("");

        // Only quotes in the string arguments are escaped. The ISN is numeric and is appended as
        // is.
        String lienvalidatingsql = "select module, scheme, accountno from lienregister "
                + "where lienbank='" + escapeQuotes(strLienBankPL) + "' "
                + "and lienbranch='" + escapeQuotes(strLienBranchPL) + "' "
                + "and lienaccountisn=" + lngLienAccountISNPL + " "
                + "and status='L'";
        try {
            DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

            rs = dataCtlr.getRowSet(lienvalidatingsql);
            boolean flag = false;
            // The header row and the closing tag are written only when at least one lien exists.
            // With no active liens the result is an empty buffer.
            if (rs != null && rs.next() == true) {
                flag = true;

                strBufStr.append("<table width='100%' border='1' cellspacing='1' cellpadding='1'"
                        + "\tbordercolor='#FFFFFF'>");
                strBufStr.append("<tr bordercolor='#CCCCCC'>");

                strBufStr.append("<td><b> Module </b></td>");
                strBufStr.append("<td><b> Scheme </b></td>");
                strBufStr.append("<td><b> AccountNo </b></td>");
                strBufStr.append("</tr>");
            }
            // The check above already consumed the first row, so the cursor is rewound before
            // every row is listed.
            rs.beforeFirst();
            while (rs.next()) {
                strBufStr.append("<tr bordercolor='#CCCCCC'>");

                strBufStr.append("<td class='fortd'>");
                strBufStr.append(rs.getString("module"));
                strBufStr.append("</td>");
                strBufStr.append("<td class='fortd'>");
                strBufStr.append(rs.getString("scheme"));
                strBufStr.append("</td>");
                strBufStr.append("<td class='fortd'>");
                strBufStr.append(rs.getString("accountno"));
                strBufStr.append("</td>");
                strBufStr.append("</tr>");
            }
            if (flag == true) {
                strBufStr.append("</table>");
            }
        } catch (CreateException eCreate) {
            throw new DMEjbException("Error while creating remote reference !");
        } catch (SQLException eSQL) {
            throw new DMEjbException("Error while fetching LienRegister table !");
        }

        return strBufStr;
    }

    /**
     * Single quotes are doubled so that a value can sit inside an SQL string literal. A null value
     * comes back as null, which string concatenation then writes as the text null.
     */
    private static String escapeQuotes(String value) {
        return (value == null) ? null : value.replaceAll("'", "''");
    }

    /**
     * A new IDataMgr is created from the configured server on every call. RemoteException and
     * CreateException are mapped to DMEjbException codes.
     */
    private IDataMgr getDataMgr() {
        try {

            return ((IDataMgrHome) new EJBHomeCache().getHome("dm.bean.common.IDataMgrHome", "IDataMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME)).create();
        } catch (java.rmi.RemoteException re) {
            throw new DMEjbException(new ExCode("remote.call.failed"));
        } catch (javax.ejb.CreateException ce) {
            throw new DMEjbException(new ExCode("no.data.ctrl"));
        }
    }

    /**
     * This method  is used for calculating the Interest Amount on the balance.
     * @params:
     * strPayMode : Frequency of Interest Payment like monthly,quaterly etc.
     * balance : Balance od A/c
     * rateOfInterest : Rate of Interest of A/c.
     */
    private double calculateInterestForPeriod(String strPayMode
            , double balance
            , double rateOfInterest
            , String applyInterest) throws java.rmi.RemoteException {
        double decIntAmt = 0d;
        double decDiscRate = 0d;



        if (strPayMode.equals("M") && applyInterest.equalsIgnoreCase("Y")) {
            // For a discounted monthly deposit, the annual percentage rate r becomes
            // r*1200/(1200+r). With r = 12 this gives 14400/1212, about 11.8812, before rounding.
            // If IntrestRndgAmt throws, the unrounded rate is kept.
            decDiscRate = (rateOfInterest * 1200) / (1200 + rateOfInterest);
            try {
                Hashtable ht = new Hashtable();
                ht.put("strInstlMntRndFlag", "o");
                ht.put("lngRoundOffLcyFactor", new Long(2));
                ht.put("dblValue", new Double(decDiscRate));
                decDiscRate = IntrestRndgAmt(ht);
            } catch (Exception e) {
            }
            // Dividing by 1200 turns an annual percentage into one month's share: 12 months times
            // 100. For example, 10000 at about 11.8812 gives about 99.01 a month.
            decIntAmt = (balance * decDiscRate) / 1200;
        } else if (strPayMode.equals("M") && applyInterest.equalsIgnoreCase("N")) {
            decIntAmt = (balance * rateOfInterest) / 1200;
        } else if (strPayMode.equals("Q")) {
            // Quarterly, half-yearly and yearly modes take 3, 6 and 12 months of simple interest.
            // For example, 10000 at 12 per cent quarterly gives 10000*12*3/1200 = 300.
            decIntAmt = balance * rateOfInterest * 3 / 1200;
        } else if (strPayMode.equals("H")) {
            decIntAmt = balance * rateOfInterest * 6 / 1200;
        } else if (strPayMode.equals("Y")) {
            decIntAmt = balance * rateOfInterest * 12 / 1200;
        }
        // Any other pay mode, or a monthly mode whose flag is neither Y nor N, returns 0.
        return decIntAmt;

    }

    public void updateRdAmountDueForTDRenewal(Hashtable hashTDAccountUpdate) throws RemoteException {
        String Bank = (String) hashTDAccountUpdate.get("Bank");
        String Branch = (String) hashTDAccountUpdate.get("Branch");
        String Module = (String) hashTDAccountUpdate.get("Module");
        String Scheme = (String) hashTDAccountUpdate.get("Scheme");
        String NewAcno = (String) hashTDAccountUpdate.get("NewAcNo");
        // NewISN, Period, DepositAmount and InterestRate are unboxed directly and must be present.
        long NewAcISN = ((Long) hashTDAccountUpdate.get("NewISN")).longValue();
        String UnitofPeriod = (String) hashTDAccountUpdate.get("UnitOfPeriod");
        int Period = ((Integer) hashTDAccountUpdate.get("Period")).intValue();
        String InterestPayMode = (String) hashTDAccountUpdate.get("InterestPayMode");
        String DiscAppl = (String) hashTDAccountUpdate.get("DiscountedAppl");
        double Amount = ((Double) hashTDAccountUpdate.get("DepositAmount")).doubleValue();
        double roi = ((Double) hashTDAccountUpdate.get("InterestRate")).doubleValue();

        // The pay mode and the discounted flag decide the per-period interest. That interest,
        // after the scheme's rounding, becomes the RD amount due of the new account.
        double DepositAmount = calculateInterestForPeriod(InterestPayMode, Amount, roi, DiscAppl);

        Scheme sch = AppParams.getImplementedScheme(Bank, Branch, Module, Scheme);

        DepositAmount = getAccountMgr().interestRoundingAmount(sch.getInterestRoundOffFlag()
                , sch.getInterestRoundingFactor(), DepositAmount);
        updateRdAmountDue(NewAcISN, Bank, Module, DepositAmount);
    }

    /**
     * A new IAccountMgr is created on every call, and its failures are wrapped with the cause
     * kept.
     */
    private IAccountMgr getAccountMgr() {
        IAccountMgr acctMgr = null;

        try {
            acctMgr = ((IAccountMgrHome) new dm.ejb.utils.EJBHomeCache().getHome("dm.bean.accounts.IAccountMgrHome", "IAccountMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME)).create();
        } catch (RemoteException re) {
            throw new DMEjbException(new ExCode("remote.call.failed"), re);
        } catch (CreateException ce) {
            throw new DMEjbException(new ExCode("home.create.failed"), ce);
        }

        return acctMgr;

    }

    /**
     * Stores the RD amount due of the account with the given ISN in ACCOUNTMASTER.
     */
    private void updateRdAmountDue(long acctIsn, String bank, String module, double rdAmountDue) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        // The TDAccount class is loaded on first use and then reused from the static field.
        TDAccount exampleAcct = (TDAccount) qbe.makeExamplePO((beanClass == null) ? (beanClass = loadClassByName("dm.persist.accounts.TDAccount")) : beanClass);

        // The example row selects by account ISN alone, and acctObj carries the value to write.
        // The bank and module choose the product type of the instance.
        AccountFactory kueryPOFactory = new AccountFactory();
        qbe.setPOFactory(kueryPOFactory);

        CustomerAccount acctObj = (CustomerAccount) kueryPOFactory.makeInstance(AppParams.getModule(bank, module).getProductType());
        acctObj.initPrimitivesAsNull();

        exampleAcct.setAcctIsn(acctIsn);
        acctObj.setRdAmountDue(rdAmountDue);
        try {
            // An SQLException is reported as an update error on ACCOUNTMASTER.
            getDataMgr().updatePO(acctObj, qbe);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.upd.table", new Object[]{"ACCOUNTMASTER"}), e);
        }
    }

    /**
     * The checked ClassNotFoundException is turned into an unchecked NoClassDefFoundError, so
     * callers need not declare it.
     */
    public static Class loadClassByName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

   

}//end of class
