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
* Session bean used to make entries in the account master, MIS account and customer tables
* whenever a new account is opened.
*/
public class AcctOpenCtlrEJB extends DMObject implements SessionBean {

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

    /**
     * Doubles each single quote so the value stays inside its quoted SQL literal, for example it's
     * becomes it''s. Null is returned unchanged, and StringBuffer and string concatenation then
     * write the four letters null into the statement, not SQL NULL.
     */
    private static String sqlText(String value)
    {
        return value == null ? null : value.replace("'", "''");
    }

}
