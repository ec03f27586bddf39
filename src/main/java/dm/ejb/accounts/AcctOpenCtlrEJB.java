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
        vForValues_DD.add((String) strNameLong);
        vForValues_DD.add((String) strNameShort);
        vForValues_DD.add((String) strCustID);
        // Nominee and joint holders come from the old account's AccountMaster row, not from
        // hstParam.
        vForValues_DD.add((String) strNominee);
        vForValues_DD.add((String) strjointHolders);
        vForValues_DD.add((Date) dtOpenDay);
        vForValues_DD.add((String) strUOP);
        vForValues_DD.add(new Integer(iPeriod));
        vForValues_DD.add((Date) dtMaturity);
        vForValues_DD.add((String) strIntPayMode);
        vForValues_DD.add((String) strSIModule);
        vForValues_DD.add((String) strSIScheme);
        vForValues_DD.add((String) strSIAcNo);
        vForValues_DD.add(new Double(dInterestRate));
        // The 22nd slot takes the foreign-currency deposit amount ("DepositAmount"). The
        // local-currency amount goes in the 31st slot, after the exchange rate.
        vForValues_DD.add(new Double(dDepAmtFCY));
        vForValues_DD.add(new Double(dMaturityVal));
        vForValues_DD.add(new Double(dInstAmt));
        vForValues_DD.add((String) strOperatorId);
        vForValues_DD.add((String) strAuthorise);
        vForValues_DD.add((Date) dtInterestPayment);
        vForValues_DD.add((String) strDiscount);
        vForValues_DD.add((String) strCurId);
        vForValues_DD.add(new Double(dExRt));
        vForValues_DD.add(new Double(dLcyDepAmt));
        vForValues_DD.add((String) strIntBranch);
        vForValues_DD.add((String) strIntModule);
        vForValues_DD.add((String) strIntScheme);
        vForValues_DD.add((String) strIntAcNo);
        vForValues_DD.add(new Long(lIntAcISN));
        vForValues_DD.add((String) strIntName);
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
                // Any failure returns the list in whatever state it is in. Since filling happens
                // only after the loop, that is an empty list, and AcMISCodes rows already inserted
                // stay as they are.
                return alstAcOP;
            }

        }
        finally
        {
            // finalizing LocalObject Referenced
            ctlr = null;
        }

    }

   

}//end of class
