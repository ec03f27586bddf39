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

/**
 * This class provides Controller Utility services for AccountOpening
 * Module. One can Pick up Details For Account Opening and Authorising New
 * Account
 */
public class AcctOpenCtlrEJB extends DMObject implements SessionBean {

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
            String strSQL = "Select  NAME,CUSTOMERID,CUSTOMERISN  from customer  where BANK='" + strBankBP + "'and CUSTOMERID='" + strCustIdCust + "'";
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
                    + "'" + strBankBP + "','" + strBranchBP + "','" + strModuleSD + "','" + strSchemeSD + "','" + strNextAccNo + "','" + strNameCust + "','" + strNameShort + "','" + strSecuredNature + "',"
                    + "'" + strCustIdCst + "','" + strNominee + "','" + strJointHld + "','" + strCurday + "','" + strUserId + "','" + "Y" + "',"
                    + "" + lngCustIsnCst + "," + lngBPNextISN + ",'" + strLmtSncDt + "','" + strCategory + "',"
                    + "'" + strIntroducerBranch + "','" + strIntroducerModule + "','" + strIntroducerScheme + "','" + strIntroducerAcNo + "',"
                    + "" + lngIntroducerISN + ",'" + strIntroducerName + "','" + strDefCurrID + "',"
                    + "" + intDocGracePeriod + ",'" + strSanctionLetter + "','" + dblDrawPower + "',"
                    + "'" + strLimitCode + "','" + strSubLimitCode + "','N','" + strReviewDate + "',"
                    + "'" + strStatFreq + "','" + strConsortium + "','" + strLdBank + "',"
                    + "" + dblLmtSanc + ",'" + strAcctWiseIntRt + "',"
                    + "'" + strDocSubFreq + "','" + strDocSubPeriod + "',"
                    + "" + dblOurBnkShare + "," + dblLedBnkShare + ",'" + strOwnDposit + "',"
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

            String strSQL = "Select  Bank ,NAME , CUSTOMERID , CUSTOMERISN from customer where BANK='" + strBankBP + "'and CUSTOMERID='" + strCustIdCust + "'";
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
                    + "'" + strBankBP + "','" + strBranchBP + "','" + strModule + "','" + strSchemeSD + "','" + strNextAccNoMin + "','" + strNameCust + "','" + strCustId + "'," + lngCustIsnCust + ","
                    + "" + lngBPNextISNMin + ",'" + strUserId + "','" + strCurdayBD + "','" + strAcctIntroBranch + "','" + strAcctIntroModule + "','" + strAcctIntroScheme + "'"
                    + ",'" + strIntroducerAcNo + "'," + lngIntroducerISN + ",'" + strIntrName + "','" + strDefCurrID + "'"
                    + ",'Y','" + strNameShort + "','N')";

            if (DC.addNewRecord(strInsStmt) == 0) {

                throw new Exception("Failed to insert into AccountMaster table");
            }


            String strInertStmt2 = "insert into AccountsNew"
                    + "(BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTNAME,"
                    + "ACCOUNTISN,CustomerID,CustomerISN,CUSTOMERNAME,DATEENTERED "
                    + ",DetailsEntered,authorised) "
                    + " values("
                    + "'" + strBankBP + "','" + strBranchBP + "','" + strModuleSD + "','" + strSchemeSD + "',"
                    + "'" + strNextAccNoMin + "','" + strNameCust + "'," + lngBPNextISNMin + ",'" + strCustId + "',"
                    + "" + lngCustIsnCust + ",'" + strNameCust + "','" + strCurdayBD + "','" + strAllMentriciant + "',"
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
                strSQL = "Select  * from AccountsNew where CUSTOMERID='" + strCustId + "' and  DetailsEntered='" + "Y" + "'"
                        + " and Authorised='" + strAuthorised + "'" + " and Bank= '" + strBank + "'"
                        + "and Branch= '" + strBranch + "'";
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
}
