/*
 * Serves changes to term-deposit accounts: moving the open (effective) date, recalculating rate,
 * maturity date and maturity value, changing the interest rate for one account or in batch, and
 * recording each change in AuditTrail. Most methods read ACCOUNTMASTER, SCHEMEDEFINITIONS and
 * BRANCHPARAMETERS rows through a DataCtlr remote, keyed by bank, branch, module, scheme and
 * account number. They pass those rows to ValidatorCtlr, MaturityCtlr or AccValCtlr. Validators
 * reject by throwing, so the boolean checks either return true or fail. The writing paths call the
 * audit methods before updating ACCOUNTMASTER, and their inputs travel in Hashtable or DHash maps
 * whose key names differ from method to method.
 */
package dm.ejb.accounts;

import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.IMainMgr;
import dm.bean.common.IMainMgrHome;
import dm.common.DMEjbException;
import dm.common.DMException;
import dm.common.DMRuntimeException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MaturityCtlr;
import dm.ejb.common.MaturityCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.AuditTrail;
import dm.persist.common.SPInfo;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;
import dm.common.Utils;

/**
 * Session bean whose lifecycle callbacks are all empty. Each business method looks up its own
 * remote collaborators through EJBHomeCache and drops the references in finally, so no method
 * relies on an earlier call having prepared anything. The five instance fields are never assigned
 * by the methods here.
 */
public class TdCdChangeCtlrEJB implements SessionBean
{
    private String bankCode = "";
    private String branchCode = "";
    private String moduleCode = "";
    private String schemeCode = "";
    public SessionContext EJB_Context = null;

    /**
     * Nothing needs preparing at creation, because every method fetches its remotes per call.
     */
    public void ejbCreate() throws Exception
    {
    };

    /**
     * Validates a term-deposit date change. It loads the scheme definition, the account's maturity
     * date and the branch's CURRENTDAY, then lets ValidatorCtlr.ValMSTDOnDtChng decide. The
     * validator signals rejection by throwing, so this method only ever returns true; every
     * failure, including a missing row, reaches the caller as an EJBException that carries just
     * the original message. Expects the Hashtable keys strBank, strBranch, strModule, strScheme,
     * strProductType and strAccountNo, plus Long values under lngAccountISN and lngCustomerISN.
     */
    public boolean getValModuleScheme(Hashtable hshParams) throws Exception
    {
        String strInterestPaymentMode = "";
        Date systemDate = null;
        Date dtmMaturityDate = null;

        String strQuery = "";
        int iPeriod = 0, iIntPayFreq = 0;

        int iCount = 0;

        // The remotes are created before the try, so a lookup or create failure propagates as the
        // raw exception instead of being wrapped in EJBException.
        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlrRemote = dataCtlrHome.create();

        ValidatorCtlrHome valCtlrHome = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
        ValidatorCtlr validatorRemote = valCtlrHome.create();

        try
        {
            String strBank = (String) hshParams.get("strBank");
            String strBranch = (String) hshParams.get("strBranch");
            String strModule = (String) hshParams.get("strModule");
            String strScheme = (String) hshParams.get("strScheme");
            String strProductType = (String) hshParams.get("strProductType");
            String strAccountNo = (String) hshParams.get("strAccountNo");
            // Both ISN values are unboxed from Long. An absent key throws NullPointerException
            // inside the try, which the outer catch turns into an EJBException.
            long lngAccountISN = ((Long) hshParams.get("lngAccountISN")).longValue();
            long lngCustomerISN = ((Long) hshParams.get("lngCustomerISN")).longValue();


            strQuery = "Select  * from schemedefinitions where BANK=? and " +
                    "BRANCH=? and " +
                    "MODULE=? and " +
                    "SCHEME=?";
            RowSet rsSchemeDef = dataCtlrRemote.getRowSet(strQuery, Utils.convertToArrayList(new Object[] {strBank, strBranch, strModule, strScheme}));
            try
            {
                // Probe-and-rewind idiom used throughout this class: next() proves at least one
                // row exists, and beforeFirst() restores the cursor so later loops see every row.
                // The local throw, or any failure of next() itself, is caught at once and replaced
                // by an EJBException that names the table.
                if (rsSchemeDef.next())
                    rsSchemeDef.beforeFirst();
                else
                    throw new Exception("No Record Found");
            }
            catch (Exception ExNoRecords)
            {
                throw new EJBException("NO MATCHING  RECORDS FOUND IN SCHEME DEFINITIONS");
            }

            strQuery = "Select  * from AccountMaster where BANK=? and " +
                    "BRANCH=? and " +
                    "MODULE=? and " +
                    "SCHEME=? and " +
                    "ACCOUNTNO=?";
            RowSet rsAccountMaster = dataCtlrRemote.getRowSet(strQuery, Utils.convertToArrayList(new Object[] {strBank, strBranch, strModule, strScheme, strAccountNo}));
            try
            {
                if (rsAccountMaster.next())
                    rsAccountMaster.beforeFirst();
                else
                    throw new Exception("No Record Found");
            }
            catch (Exception ExNoRecords)
            {
                throw new EJBException("NO MATCHING RECORDS FOUND IN ACCOUNTMASTER");
            }

            rsAccountMaster.beforeFirst();
            // If the query returned several rows, the loop keeps overwriting, so the last row's
            // MATURITYDATE is the one validated.
            while (rsAccountMaster.next())
            {
                dtmMaturityDate = rsAccountMaster.getDate("MATURITYDATE");
            }

            strQuery = "SELECT CURRENTDAY FROM BRANCHPARAMETERS where BANK=? and  BRANCH=?";
            RowSet rsGeneralLedger = dataCtlrRemote.getRowSet(strQuery, Utils.convertToArrayList(new Object[] {strBank, strBranch}));
            try
            {
                if (rsGeneralLedger.next())
                    rsGeneralLedger.beforeFirst();
                else
                    throw new Exception("No Record Found");
            }
            catch (Exception ex)
            {
                throw new EJBException("Failed to extract CURRENTDAY from BRANCHPARAMETERS table");
            }
            rsGeneralLedger.beforeFirst();
            // As with the account row, the last BRANCHPARAMETERS row supplies CURRENTDAY, which
            // acts as the system date for the check.
            while (rsGeneralLedger.next())
            {
                systemDate = rsGeneralLedger.getDate("CURRENTDAY");
            }

            // All three rowsets are rewound so the validator receives the scheme rowset positioned
            // before its first row, whatever the loops above left behind.
            rsSchemeDef.beforeFirst();
            rsAccountMaster.beforeFirst();
            rsGeneralLedger.beforeFirst();

            // Throws when the date change is not allowed for this scheme, maturity date, current
            // day and product type. A normal return means the change passed.
            validatorRemote.ValMSTDOnDtChng(rsSchemeDef, dtmMaturityDate, systemDate, strProductType);

            rsSchemeDef = null;
            rsAccountMaster = null;
            rsGeneralLedger = null;
        }
        catch (Exception ex)
        {
            // This catch also catches the table-specific EJBExceptions thrown above and re-creates
            // them, so the message survives but the cause chain does not.
            throw new EJBException(ex.getMessage());
        }
        finally
        {
            // The finally block only clears local references and the parameter variable. The
            // caller's Hashtable itself is left untouched.
            dataCtlrRemote = null;
            validatorRemote = null;
            strInterestPaymentMode = "";
            dtmMaturityDate = null;
            hshParams = null;
        }

        return true;
    }

    /**
     * Runs AccValCtlr's account validation with the fixed operation "D". It first determines the
     * branch base currency and the account's category and principal in the right currency. The
     * validator's result list comes back with an extra Hashtable inserted at index 3, holding
     * strCategoryAV and dblPrnAmtAV. Failures in the first two lookups surface as table-specific
     * EJBExceptions, and failures in the validation block are re-wrapped with their message.
     * Errors from getRowSet before those probes propagate unwrapped, because the outer try has
     * only a finally.
     */
    public ArrayList getAccountVal(Hashtable hshParams) throws SQLException, Exception
    {
        String strOperation = "D";
        Hashtable hsh = new Hashtable();
        String strBaseCurrency = "";
        String strCurrencyCode = "";
        double dblPrnAmtAV = 0;
        long lngAccountISN = 0;
        Hashtable hshSchemeDefinitions = new Hashtable();
        Hashtable hshBranchParameters = new Hashtable();
        int intPeriod = 0;
        String strBaseQuery = " ";
        String strSubQuery = " ";
        ArrayList alAccountVal = new ArrayList();

        String strBank = (String) hshParams.get("strBank");
        String strBranch = (String) hshParams.get("strBranch");
        String strModule = (String) hshParams.get("strModule");
        String strScheme = (String) hshParams.get("strScheme");
        String strAccountNo = (String) hshParams.get("strAccountNo");

        strBaseQuery = "SELECT BaseCurrency FROM BRANCHPARAMETERS where BANK=? and  BRANCH=?";

        // Both remotes are created outside any try, so their failures reach the caller as thrown.
        AccValCtlrHome accValCtlrHome = (AccValCtlrHome) EJBHomeCache.getHome("AccValCtlr");
        AccValCtlr accValCtlrRemote = accValCtlrHome.create();

        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlrRemote = dataCtlrHome.create();

        try
        {
            RowSet rs = dataCtlrRemote.getRowSet(strBaseQuery, Utils.convertToArrayList(new Object[] {strBank, strBranch}));
            try
            {
                if (rs.next())
                    rs.beforeFirst();
                else
                    throw new Exception("No Record Found");
            }
            catch (Exception ExNoRecords)
            {
                throw new EJBException("Failed to extract from BRANCHPARAMETERS table");
            }
            rs.beforeFirst();
            // The last BRANCHPARAMETERS row wins. A NULL BaseCurrency makes every account count as
            // foreign below, because equalsIgnoreCase(null) is false.
            while (rs.next())
            {
                strBaseCurrency = rs.getString("BaseCurrency");
            }

            strSubQuery = "Select  *  from AccountMaster where BANK=? and BRANCH=? and MODULE=? and SCHEME=? and ACCOUNTNO=?";
            RowSet rsAcc = dataCtlrRemote.getRowSet(strSubQuery, Utils.convertToArrayList(new Object[] {strBank, strBranch, strModule, strScheme, strAccountNo}));
            try
            {
                if (rsAcc.next())
                    rsAcc.beforeFirst();
                else
                    throw new Exception("No Record Found");
            }
            catch (Exception ExNoRecords)
            {
                throw new EJBException("Failed to extract AccountISN from AccountMaster table for AccVal");
            }
            rsAcc.beforeFirst();
            while (rsAcc.next())
            {
                lngAccountISN = rsAcc.getLong("AccountISN");
                String strCurrCode = rsAcc.getString("CURRENCYCODE");
                String strCategAV = rsAcc.getString("Category");
                double dblPrnAmtAV1 = 0;
                // Chooses the principal column by comparing currencies case-insensitively. With
                // base "USD", an account in "usd" reads PRNCPLAMTLOCAL, while an account in "EUR"
                // reads PRNCPLAMTFORGN. A NULL CURRENCYCODE makes this call throw
                // NullPointerException.
                if (!strCurrCode.equalsIgnoreCase(strBaseCurrency))
                    dblPrnAmtAV1 = rsAcc.getDouble("PRNCPLAMTFORGN");
                else
                    dblPrnAmtAV1 = rsAcc.getDouble("PRNCPLAMTLOCAL");
                // Only one Hashtable is reused across rows, so after the loop it holds the
                // category and principal of the last account row.
                hsh.put("strCategoryAV", strCategAV);
                hsh.put("dblPrnAmtAV", new Double(dblPrnAmtAV1));
            }
            rsAcc = null;

            try
            {
                String strBankParams = "SELECT * From BankParameters WHERE Bank =?";
                RowSet rsBankParams = dataCtlrRemote.getRowSet(strBankParams, Utils.convertToArrayList(new Object[] {strBank}));

                String strBranchParams = "SELECT * FROM BranchParameters WHERE Bank=? and Branch=?";
                RowSet rsBranchParams = dataCtlrRemote.getRowSet(strBranchParams, Utils.convertToArrayList(new Object[] {strBank, strBranch}));

                String strModuleTypesParams = "SELECT * FROM ModuleTypes WHERE Bank=? and Module=?";
                RowSet rsModuleTypesParams = dataCtlrRemote.getRowSet(strModuleTypesParams, Utils.convertToArrayList(new Object[] {strBank, strModule}));

                String strSchemeDef = "SELECT * FROM SchemeDefinitions WHERE Bank=? and Branch=? and Module=? and Scheme=?";
                RowSet rsSchemeDef = dataCtlrRemote.getRowSet(strSchemeDef, Utils.convertToArrayList(new Object[] {strBank, strBranch, strModule, strScheme}));

                String strAccM = "SELECT * FROM AccountMaster WHERE Bank=? and Branch=? and Module=? and Scheme=? and AccountNo=?";
                RowSet rsAccM = dataCtlrRemote.getRowSet(strAccM, Utils.convertToArrayList(new Object[] {strBank, strBranch, strModule, strScheme, strAccountNo}));

                String strGenLedger = "SELECT * FROM GeneralLedger WHERE Bank=? and Branch=? and Module=? and Scheme=? and AccountNo=?";
                RowSet rsGenLedger = dataCtlrRemote.getRowSet(strGenLedger, Utils.convertToArrayList(new Object[] {strBank, strBranch, strModule, strScheme, strAccountNo}));

                // The AcMinors query depends on lngAccountISN from the AccountMaster loop above,
                // so it must stay after that loop. The ISN is joined into the SQL text, while bank
                // and branch are bound.
                String strAcMinors = "SELECT * FROM AcMinors WHERE Bank=? and Branch=? and AccountISN=" + lngAccountISN + "";
                RowSet rsAcMinors = dataCtlrRemote.getRowSet(strAcMinors, Utils.convertToArrayList(new Object[] {strBank, strBranch}));

                // The seven rowsets are handed over exactly as returned, with no emptiness probe.
                // Any emptiness checks are left to performAccountValidation.
                alAccountVal = accValCtlrRemote.performAccountValidation(rsBankParams, rsBranchParams, rsModuleTypesParams, rsSchemeDef, rsAccM, rsGenLedger, rsAcMinors, strOperation);
                // ArrayList.add(index, element) requires the list to hold at least three elements
                // already. The new map then sits at index 3, and the validator's later entries
                // shift one place right. A shorter list throws IndexOutOfBoundsException, which
                // the catch turns into an EJBException.
                alAccountVal.add(3, hsh);
            }
            catch (Exception ex)
            {
                throw new EJBException(ex.getMessage());
            }
        }
        finally
        {
            accValCtlrRemote = null;
            strBranch = "";
            strModule = "";
            strScheme = "";
            strAccountNo = "";
            strOperation = "";
            strBaseQuery = "";
        }

        // The list is returned as performAccountValidation built it, plus the inserted map.
        return alAccountVal;
    }


    /**
     * Collects the display values of one account into a Hashtable: identity, name, period, dates,
     * rate, discount flag and amounts. The principal reported under dblPrnAmtAV depends on the
     * currency and on the scheme's DPSTORINSTLMNTFRQ. There is no catch, so the table-specific
     * EJBExceptions and any other failure propagate unchanged. Requires lngAccountISN to hold a
     * Long, because it is unboxed before the first query.
     */
    public Hashtable getAccVal(Hashtable hshParams) throws Exception
    {
        String strQuery = "";

        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlrRemote = null;

        Hashtable hshData = new Hashtable();

        try
        {
            // Unlike most methods here, the DataCtlr remote is created inside the try, though that
            // only matters for the finally, since nothing is caught.
            dataCtlrRemote = dataCtlrHome.create();

            String strBank = (String) hshParams.get("strBank");
            String strBranch = (String) hshParams.get("strBranch");
            String strModule = (String) hshParams.get("strModule");
            String strScheme = (String) hshParams.get("strScheme");
            String strAccountNo = (String) hshParams.get("strAccountNo");
            long lngAccountISN = ((Long) hshParams.get("lngAccountISN")).longValue();

            String strTranstype = (String) hshParams.get("strTranstype");
            String strVldtFr = (String) hshParams.get("strValidateFor");
            String strBaseCur = "Select basecurrency from branchparameters where BANK=? and BRANCH=?";
            RowSet rsBaseCur = dataCtlrRemote.getRowSet(strBaseCur, Utils.convertToArrayList(new Object[] {strBank, strBranch}));
            try
            {
                if (rsBaseCur.next())
                    rsBaseCur.beforeFirst();
                else
                    throw new Exception("No Record Found");
            }
            catch (Exception ExNoRecords)
            {
                throw new EJBException("Failed to extract values from BranchParameters table");
            }
            rsBaseCur.beforeFirst();
            // After the probe, the cursor is rewound and moved to the first row. Only that row's
            // BaseCurrency is used, even if several rows match.
            rsBaseCur.next();
            String strBaseCurrency = rsBaseCur.getString("BaseCurrency");

            strQuery = "Select  *  from AccountMaster where BANK=? and " +
                    "BRANCH=? and " +
                    "MODULE=? and " +
                    "SCHEME=? and " +
                    "ACCOUNTNO=?";

            RowSet rsAccountMaster = dataCtlrRemote.getRowSet(strQuery, Utils.convertToArrayList(new Object[] {strBank, strBranch, strModule, strScheme, strAccountNo}));
            try
            {
                if (rsAccountMaster.next())
                    rsAccountMaster.beforeFirst();
                else
                    throw new Exception("No Record Found");
            }
            catch (Exception ExNoRecords)
            {
                throw new EJBException("Failed to extract values from AccountMaster table");
            }
            rsAccountMaster.beforeFirst();
            // Only the first matching account row is read. The reads below all take values from
            // this row.
            rsAccountMaster.next();

            double dblPrincAmt = 0.0;
            String strModuleAv = rsAccountMaster.getString("MODULE");
            String strSchemeAv = rsAccountMaster.getString("SCHEME");
            String strAcctnoAv = rsAccountMaster.getString("ACCOUNTNO");
            long lngAccountISNAv = rsAccountMaster.getLong("ACCOUNTISN");
            String strNameLongAV = rsAccountMaster.getString("NameLong");
            String strUnitOfPeriodAV = rsAccountMaster.getString("UnitOfPeriod");
            String strCategoryAV = rsAccountMaster.getString("Category");
            String strCurrencyCodeAV = rsAccountMaster.getString("CURRENCYCODE");
            int intPeriodAV = rsAccountMaster.getInt("Period");
            Date dtOpenDateAV = rsAccountMaster.getDate("OpenDate");
            double dblPrnAmtAv = 0.0;

            String strInstFrq = "select DPSTORINSTLMNTFRQ FROM SCHEMEDEFINITIONS WHERE BANK=? AND BRANCH=? AND MODULE = ? AND SCHEME=?";
            RowSet rsInstFrq = dataCtlrRemote.getRowSet(strInstFrq, Utils.convertToArrayList(new Object[] {strBank, strBranch, strModule, strScheme}));

            try
            {
                if (rsInstFrq.next())
                    rsInstFrq.beforeFirst();
                else
                    throw new Exception("No Record Found In Scheme Definition");
            }
            catch (Exception ExNoRecords)
            {
                throw new EJBException("Dpstorinstlmntfrq Flag Is Not Set In SCHEMEDEFINITIONS");
            }
            // The probe left the cursor before the first row, so this next() lands on the first
            // scheme row.
            rsInstFrq.next();
            String strInstFrqCode = rsInstFrq.getString("DPSTORINSTLMNTFRQ");

            // The if/else nesting gives three cases. Take base currency "USD". An account in "EUR"
            // with frequency "M" reads INSTLMNTAMTLCL. An account in "EUR" with frequency "I" or
            // "i" reads PRNCPLAMTFORGN. An account in "USD" reads PRNCPLAMTLOCAL, whatever the
            // frequency. A NULL frequency on a foreign-currency account throws
            // NullPointerException.
            if (!strCurrencyCodeAV.equalsIgnoreCase(strBaseCurrency))
                if (!strInstFrqCode.equalsIgnoreCase("I"))
                    dblPrincAmt = rsAccountMaster.getDouble("INSTLMNTAMTLCL");
                else
                    dblPrincAmt = rsAccountMaster.getDouble("PRNCPLAMTFORGN");
            else
                dblPrincAmt = rsAccountMaster.getDouble("PRNCPLAMTLOCAL");

            double dblMatPyLclAV = rsAccountMaster.getDouble("MATAMTPYBLELOCAL");
            double dblIntPdLclAV = rsAccountMaster.getDouble("INTPAIDLOCAL");
            double dblIntPyLclAV = rsAccountMaster.getDouble("INTPAYABLELOCAL");
            Date dtMatDateAV = rsAccountMaster.getDate("MATURITYDATE");
            double dblExistingInterest = rsAccountMaster.getDouble("INTERESTRATE");
            String strTdApplyDiscnt = rsAccountMaster.getString("TDAPPLYDISCNT");
            // The open date is read a second time as text. strAcctOpenDate carries whatever string
            // the RowSet produces for that date column, not a dd-MMM-yyyy rendering.
            String strAcctOpenDate = rsAccountMaster.getString("OpenDate");

            // Hashtable rejects null values, so a NULL in any column put here, such as
            // TDAPPLYDISCNT or MATURITYDATE, makes put throw NullPointerException straight to the
            // caller.
            hshData.put("strTdApplyDiscnt", strTdApplyDiscnt);
            hshData.put("strModuleAV", strModuleAv);
            hshData.put("strSchemeAV", strSchemeAv);
            hshData.put("strAcctnoAV", strAcctnoAv);
            hshData.put("strNameLongAV", strNameLongAV);
            hshData.put("strUnitOfPeriodAV", strUnitOfPeriodAV);
            hshData.put("strCategoryAV", strCategoryAV);
            hshData.put("intPeriodAV", new Integer(intPeriodAV));
            hshData.put("dtOpenDateAV", dtOpenDateAV);
            hshData.put("dblPrnAmtAV", new Double(dblPrincAmt));
            hshData.put("dblMatPyLclAV", new Double(dblMatPyLclAV));
            hshData.put("dblIntPdLclAV", new Double(dblIntPdLclAV));
            hshData.put("dblIntPyLclAV", new Double(dblIntPyLclAV));
            hshData.put("dtMatDateAV", dtMatDateAV);
            hshData.put("dblExistingInterest", new Double(dblExistingInterest));
            hshData.put("strAcctOpenDate", strAcctOpenDate);
        }
        finally
        {
            // Only references are cleared. The Hashtable built above is still returned intact.
            dataCtlrRemote = null;
            hshParams = null;
        }
        return hshData;
    }

    /**
     * Recomputes the figures for a proposed new open date. It reads scheme interest settings, the
     * branch base currency and current day, and the account row. It checks that the new open date
     * is not after the current day, then asks MaturityCtlr for the next due date (reported as the
     * new maturity date), the interest rate and the maturity value. The result map also echoes the
     * principal, period, compounding basis, posting frequency, days-in-year and category. Coded
     * DMEjbExceptions pass through unchanged, and every other failure becomes a plain Exception
     * carrying only the message.
     */
    public Hashtable getMaturityValue(Hashtable hshParams) throws Exception
    {
        long lngAccountISN = 0;

        Hashtable hshData = new Hashtable();
        Hashtable hshCalcParams = new Hashtable();

        String strIntCmpndngBasis = "", strIntPostingFreq = "";
        double dblPrncplAmtLocal = 0.0, dblPrncplAmtForgn = 0.0, dblTDIntRate = 0.0, dblCalculatedMaturityValue = 0.0;
        String strCategory = "", currencyCode = "";

        Date dtMatDate = null;
        Date dtmNextIntPayDate = null;
        int intDaysInYear = 0;

        // Three remotes are created up front, outside the try. A failure here propagates as
        // thrown, not as the plain Exception produced by the catch below.
        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlrRemote = dataCtlrHome.create();

        MaturityCtlrHome maturityCtlrHome = (MaturityCtlrHome) EJBHomeCache.getHome("MaturityCtlr");
        MaturityCtlr maturityRemote = maturityCtlrHome.create();

        ValidatorCtlrHome valCtlrHome = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
        ValidatorCtlr validatorRemote = valCtlrHome.create();


        try
        {
            String modTableName = "ACCOUNTMASTER";
            String colTableName = "OPENDATE";
            String strUnitOfPeriod = "";
            String strCurrentDay = "";
            int intPeriod1 = 0;
            String strProductType = "";
            String strBaseCurrency = "";
            Date systemDate = null;

            String strBank = (String) hshParams.get("strBank");
            String strBranch = (String) hshParams.get("strBranch");
            String strModule = (String) hshParams.get("strModule");
            String strScheme = (String) hshParams.get("strScheme");
            String strAccountNo = (String) hshParams.get("strAccountNo");
            String uid = (String) hshParams.get("strUserId");
            // dtNewOpenDate must be a java.sql.Date, and lngAccountISN and dblPrnAmtAV must be
            // present, or the cast or unboxing fails inside the try.
            Date tmNewOpenDate = (Date) hshParams.get("dtNewOpenDate");
            lngAccountISN = ((Long) hshParams.get("lngAccountISN")).longValue();
            SimpleDateFormat sd = new SimpleDateFormat("dd-MMM-yyyy");
            String time = sd.format(tmNewOpenDate);
            double PrnAmt = ((Double) hshParams.get("dblPrnAmtAV")).doubleValue();
            String ipAddr = InetAddress.getLocalHost().getHostAddress();

            String now = "";
            String strIntPmtFr = "Select IntPostingFreq,DpstOrInstlmntFrq,LstQtrDorMplusD, IntCmpndngBasis, DefaultCurrencyId,INTCMPNDNGBASIS,DAYSINYEAR  from SchemeDefinitions "
                    + " Where scheme = ? and bank = ? and branch=? and module = ?";
            // The scheme row is fetched now but not read until the calculation block rewinds it. A
            // missing row only shows up there, as a cursor error wrapped in "Failed to
            // getMaturityValue".
            RowSet rsIntPmtFr = dataCtlrRemote.getRowSet(strIntPmtFr, Utils.convertToArrayList(new Object[] {strScheme, strBank, strBranch, strModule}));

            String basequry = "SELECT BaseCurrency,CURRENTDAY FROM BRANCHPARAMETERS where BANK=? and  BRANCH=?";
            RowSet rs = dataCtlrRemote.getRowSet(basequry, Utils.convertToArrayList(new Object[] {strBank, strBranch}));
            // This branch query is not probed for emptiness. With no row, systemDate stays null
            // and strBaseCurrency stays empty, and both are passed on to the validator and the
            // currency comparison.
            rs.beforeFirst();
            while (rs.next())
            {
                systemDate = rs.getDate("CURRENTDAY");
                Object obj = new SimpleDateFormat("dd-MMM-yyyy");
                now = ((SimpleDateFormat) obj).format(systemDate);
                strBaseCurrency = rs.getString("BaseCurrency");
            }

            String strQuery = "Select  * from AccountMaster where BANK=? and " +
                    "BRANCH=? and " +
                    "MODULE=? and " +
                    "SCHEME=? and " +
                    "ACCOUNTNO=?";
            RowSet rsAcc = dataCtlrRemote.getRowSet(strQuery, Utils.convertToArrayList(new Object[] {strBank, strBranch, strModule, strScheme, strAccountNo}));
            rsAcc.beforeFirst();
            // The account query is not probed either. With no row, currencyCode stays empty and
            // both principal amounts stay 0.0. The last matching row supplies all the values.
            while (rsAcc.next())
            {
                String strBankCode = rsAcc.getString("BANK");
                String strBranchCode = rsAcc.getString("BRANCH");
                String strModuleCode = rsAcc.getString("MODULE");
                String strSchemeCode = rsAcc.getString("SCHEME");
                String strAccountNumber = rsAcc.getString("ACCOUNTNO");
                long lngAccountNo = rsAcc.getLong("ACCOUNTISN");
                long lngCustomerIsn = rsAcc.getLong("CustomerIsn");
                strUnitOfPeriod = rsAcc.getString("UNITOFPERIOD");
                intPeriod1 = rsAcc.getInt("PERIOD");
                Date dtOpenDate1 = rsAcc.getDate("OpenDate");
                strCategory = rsAcc.getString("Category");
                strProductType = rsAcc.getString("TDpaymentMode");
                strCurrentDay = rsAcc.getString("TDapplyDiscnt");
                dtMatDate = rsAcc.getDate("MaturityDate");
                dblPrncplAmtLocal = rsAcc.getDouble("PrncplAmtLocal");
                dblPrncplAmtForgn = rsAcc.getDouble("PrncplAmtForgn");
                currencyCode = rsAcc.getString("CurrencyCode");
                Object obj1 = new SimpleDateFormat("dd-MMM-yyyy");
                String opendate = ((SimpleDateFormat) obj1).format(dtOpenDate1);
            }

            // b starts as true and is replaced by the validator's answer. The maturity calculation
            // below runs only when ValNewOpenDate returns true.
            boolean b = true;
            try
            {
                b = validatorRemote.ValNewOpenDate(tmNewOpenDate, systemDate);
            }
            catch (Exception ex)
            {
                // Any exception from ValNewOpenDate is reported as the date-after-current-day
                // rejection. Callers that put tdAsOnDateChangeFlag in the map (any value) get a
                // coded DMEjbException, which the catch below rethrows unchanged. Other callers
                // get a plain Exception with the English text.
                if (hshParams.containsKey("tdAsOnDateChangeFlag"))
                    throw new DMEjbException(new ExCode("new.effective.date.can.not.be.greater.than.current.date"));
                throw new Exception("New Open Date can not be greater than Current Date.");
            }

            double PrncAmt;
            // The same case-insensitive currency rule as elsewhere: a foreign account uses
            // PrncplAmtForgn, otherwise PrncplAmtLocal. With an empty currencyCode and a non-empty
            // base currency, the foreign amount is chosen.
            if (!currencyCode.equalsIgnoreCase(strBaseCurrency))
                PrncAmt = dblPrncplAmtForgn;
            else
                PrncAmt = dblPrncplAmtLocal;

            if (b == true)
            {
                // The new maturity date is derived from the new open date plus the account's unit
                // and number of periods. It is both returned as dtNewMatDt and used as the
                // maturity date for the value calculation.
                dtmNextIntPayDate = maturityRemote.getNextDueDate(tmNewOpenDate, strUnitOfPeriod, intPeriod1);
                try
                {
                    // The rate lookup is given the account's stored maturity date, not the newly
                    // derived one, along with the chosen principal and category.
                    dblTDIntRate = maturityRemote.getInterestInfo(strBank, strBranch, strUnitOfPeriod, intPeriod1, tmNewOpenDate, dtMatDate, PrncAmt, strCategory);
                }
                catch (Exception ex)
                {
                    throw new Exception("Failed to getInterestInfo" + ex.getMessage());
                }

                try
                {
                    // Both rowsets are rewound and stepped to their first row, because the earlier
                    // loop left rs past its end and rsIntPmtFr has not been read yet.
                    rsIntPmtFr.beforeFirst();
                    rsIntPmtFr.next();
                    rs.beforeFirst();
                    rs.next();
                    String strDpstOrInstlmntFrq1 = rsIntPmtFr.getString("DpstOrInstlmntFrq");
                    strIntPostingFreq = rsIntPmtFr.getString("IntPostingFreq");
                    String strDefaultCurrencyId = rsIntPmtFr.getString("DefaultCurrencyId");
                    String strLstQtrDorMplusD = rsIntPmtFr.getString("LstQtrDorMplusD");
                    strIntCmpndngBasis = rsIntPmtFr.getString("INTCMPNDNGBASIS");
                    intDaysInYear = rsIntPmtFr.getInt("DAYSINYEAR");
                    // Only 360 and 365 are accepted. A scheme with DAYSINYEAR 366 fails with "Days
                    // in year should be 360 or 365 in SchemeDefinitions table." That message is
                    // then wrapped as "Failed to getMaturityValue ..." and rethrown by the outer
                    // catch with the same text.
                    if (intDaysInYear == 360 || intDaysInYear == 365)
                    {
                    }
                    else
                        throw new Exception("Days in year should be 360 or 365 in SchemeDefinitions table.");

                    Hashtable hshIntParams = new Hashtable();
                    hshIntParams.put("strBaseCurrency", rs.getString("BaseCurrency"));
                    hshIntParams.put("strLstQtrDorMplusD", rsIntPmtFr.getString("LstQtrDorMplusD"));
                    hshIntParams.put("strIntCmpndngBasis", rsIntPmtFr.getString("IntCmpndngBasis"));
                    hshIntParams.put("strDefaultCurrencyId", rsIntPmtFr.getString("DefaultCurrencyId"));
                    hshIntParams.put("strUnitOfPeriod", strUnitOfPeriod);
                    hshIntParams.put("intPeriod", new Integer(intPeriod1));
                    hshIntParams.put("dtOpenDate", tmNewOpenDate);
                    hshIntParams.put("dtMaturityDate", dtMatDate);
                    hshIntParams.put("dblPrncplAmtLocal", new Double(PrncAmt));
                    hshIntParams.put("strCategory", strCategory);
                    hshIntParams.put("dblTDIntRate", new Double(dblTDIntRate));
                    hshIntParams.put("strDpstOrInstlmntFrq", strDpstOrInstlmntFrq1);
                    hshIntParams.put("strIntPostingFreq", strIntPostingFreq);

                    // Only null or a single space counts as missing. An empty string or a longer
                    // run of spaces passes this check.
                    if (strDpstOrInstlmntFrq1 == null || strDpstOrInstlmntFrq1.equals(" "))
                        throw new Exception("Data missing for strDpstOrInstlmntFrq");
                    else
                    {
                    }

                    // The calculation map mixes scheme settings, account period data and the new
                    // open date, with the derived next due date under dtMaturityDate.
                    // intDaysInYear and the posting frequency go in here as well.
                    hshCalcParams.put("strBaseCurrency", strBaseCurrency);
                    hshCalcParams.put("strLstQtrDorMplusD", strLstQtrDorMplusD);
                    hshCalcParams.put("strIntCmpndngBasis", strIntCmpndngBasis);
                    hshCalcParams.put("strDefaultCurrencyId", strDefaultCurrencyId);
                    hshCalcParams.put("strUnitOfPeriod", strUnitOfPeriod);
                    hshCalcParams.put("intPeriod", new Integer(intPeriod1));
                    hshCalcParams.put("dtOpenDate", tmNewOpenDate);
                    hshCalcParams.put("dtMaturityDate", dtmNextIntPayDate);
                    hshCalcParams.put("dblPrncplAmtLocal", new Double(PrncAmt));
                    hshCalcParams.put("strCategory", strCategory);
                    hshCalcParams.put("dblTDIntRate", new Double(dblTDIntRate));
                    hshCalcParams.put("strDpstOrInstlmntFrq", strDpstOrInstlmntFrq1);
                    hshCalcParams.put("intDaysInYear", new Integer(intDaysInYear));
                    hshCalcParams.put("strIntPostingFreq", strIntPostingFreq);

                    // The computed value is returned under dblMatValue. Any failure inside this
                    // block is prefixed with "Failed to getMaturityValue ".
                    dblCalculatedMaturityValue = maturityRemote.calMaturityValue(hshCalcParams);
                }
                catch (Exception ex)
                {
                    throw new Exception("Failed to getMaturityValue " + ex.getMessage());
                }
            }

            // strDiscountRate carries the account's TDapplyDiscnt column and strPayMode its
            // TDpaymentMode column, because those were read into strCurrentDay and strProductType.
            hshData.put("strIntCmpndngBasis", strIntCmpndngBasis);
            hshData.put("strIntPostingFreq", strIntPostingFreq);
            hshData.put("strDiscountRate", strCurrentDay);
            hshData.put("strPayMode", strProductType);
            hshData.put("dblPrnAmt", new Double(PrncAmt));
            hshData.put("intPeriod", new Integer(intPeriod1));
            hshData.put("strUnitPeriod", strUnitOfPeriod);
            hshData.put("intDaysInYear", new Integer(intDaysInYear));
            hshData.put("dblMatValue", new Double(dblCalculatedMaturityValue));
            hshData.put("dblIntRate", new Double(dblTDIntRate));
            hshData.put("dtNewMatDt", dtmNextIntPayDate);
            hshData.put("strCategory", strCategory);
        }
        catch (DMEjbException ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            // Every other failure loses its type and cause chain. Only the message text reaches
            // the caller.
            throw new Exception(ex.getMessage());
        }
        finally
        {
            dataCtlrRemote = null;
            hshParams = null;
        }
        return hshData;
    }

    /**
     * This method inserts the Audit Trail entries for the open date, maturity date, interest rate and
     * maturity value of the Deposit account.
     *
     * @param hshParams - Contains the params from the UI
     * @throws Exception
     */
    public int insertAuditTrial(Hashtable hshParams) throws Exception
    {
        // Writes four audit rows, in order: open date, maturity date, interest rate and maturity
        // value. Each row pairs a current ACCOUNTMASTER value with the new value from hshParams.
        // The method returns only the result of the last insert. Reading dtNewOpenDate,
        // dtNewMatDt, dblIntNewRate and dblMatNewValue, and the getAllValues lookup, all happen
        // before the try, so failures there reach the caller unwrapped.
        int serialno = 0;
        SimpleDateFormat delimiter = new SimpleDateFormat("dd-MMM-yyyy ");

        String modTableName = "ACCOUNTMASTER";
        String colTableName = "INTERESTRATE";
        String currentDay = "MatAmtPybleLocal";
        String strOpenDate1 = "OPENDATE";
        String strMaturityDate1 = "MATURITYDATE";
        String strCurday = "";
        String strOldOpenDate = "", strMaturityDate = "";

        double dblOldRate = 0.0;
        double MaturityValue = 0.0;

        Date dtmLastIntPayDate = null, dtmTransactionDate = null;
        DataCtlr dataCtlrRemote = null;
        Hashtable ret = null;

        Hashtable hsh = new Hashtable();

        String strBank = (String) hshParams.get("strBank");
        String strBranch = (String) hshParams.get("strBranch");
        String strModule = (String) hshParams.get("strModule");
        String strScheme = (String) hshParams.get("strScheme");
        String strAccountNo = (String) hshParams.get("strAccountNo");

        Date dtNewOpenDate = (Date) hshParams.get("dtNewOpenDate");
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        // Both new dates are rendered as dd-MMM-yyyy text, which is the form stored in the
        // NewValue column.
        String strNewOpenDate = sdf.format(dtNewOpenDate);

        Date dtNewMatDt = (Date) hshParams.get("dtNewMatDt");
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy");
        String strNewMatDate = sdf1.format(dtNewMatDt);

        // Auto-unboxing of the Double values. A missing key throws NullPointerException before the
        // try.
        double dblNewRate = (Double) hshParams.get("dblIntNewRate");
        double dblNewMaturityValue = (Double) hshParams.get("dblMatNewValue");

        Hashtable prm = new Hashtable();
        prm.put("Bank", strBank);
        prm.put("Branch", strBranch);
        prm.put("Module", strModule);
        prm.put("Scheme", strScheme);
        prm.put("AccountNo", strAccountNo);

        Hashtable hshValues = new Hashtable();
        // getAllValues throws a plain Exception naming the first empty table, so after this call
        // each of the three rowsets holds at least one row.
        hshValues = getAllValues(prm);

        RowSet rs = (RowSet) hshValues.get("ACCOUNTMASTER");
        RowSet rsSchemeDefinitions = (RowSet) hshValues.get("SCHEMEDEFINITIONS");
        RowSet rs2 = (RowSet) hshValues.get("BRANCHPARAMETERS");

        try
        {
            long lngCustomerISN1 = 0;
            rs.beforeFirst();
            // The last account row supplies the customer ISN, the old rate, the old maturity value
            // and both old dates. A NULL OpenDate or MaturityDate makes format fail, and the catch
            // turns that into an EJBException.
            while (rs.next())
            {
                lngCustomerISN1 = rs.getLong("CustomerIsn");
                dblOldRate = rs.getDouble("InterestRate");
                MaturityValue = rs.getDouble("MatAmtPybleLocal");
                Date tmp = rs.getDate("OpenDate");
                sdf = new SimpleDateFormat("dd-MMM-yyyy");
                strOldOpenDate = sdf.format(tmp);
                Date tmp1 = rs.getDate("MaturityDate");
                sdf1 = new SimpleDateFormat("dd-MMM-yyyy");
                strMaturityDate = sdf1.format(tmp1);
            }
            rs2.beforeFirst();
            // strCurday is formatted dd-MMM-yyyy with sdf1. insertAuditAsOnDt parses it back with
            // that same pattern, so the two must stay in step.
            while (rs2.next())
                strCurday = sdf1.format(rs2.getDate("CURRENTDAY"));

            // Insert for Open Date field start
            hsh.clear();
            // One map is reused for all four rows. Later steps overwrite only the column name and
            // the old and new values, while the table name, customer ISN and current day carry
            // over.
            hsh.put("strACCOUNTMASTER", modTableName);
            hsh.put("lngCustomerISN", new Long(lngCustomerISN1));
            hsh.put("strCurday", strCurday);
            hsh.put("strCOLUMNNAME", strOpenDate1);
            hsh.put("OldValue", strOldOpenDate);
            hsh.put("NewValue", strNewOpenDate);
            int intRes = 0;
            // The result of this insert and the next two is discarded. Only the maturity-value
            // insert determines the return value.
            insertAuditAsOnDt(hshParams, hsh);
            // Insert for Open Date field end

            // Insert for Maturity Date field start
            hsh.put("strCOLUMNNAME", strMaturityDate1);
            hsh.put("OldValue", strMaturityDate);
            hsh.put("NewValue", strNewMatDate);
            insertAuditAsOnDt(hshParams, hsh);
            // Insert for Maturity Date field end

            // Insert for Interest field start
            hsh.put("strCOLUMNNAME", colTableName);
            // Numbers are stored as Java double text, so a rate of 7.5 is recorded as "7.5" and a
            // rate of 8 as "8.0".
            hsh.put("OldValue", String.valueOf(dblOldRate));
            hsh.put("NewValue", String.valueOf(dblNewRate));
            insertAuditAsOnDt(hshParams, hsh);
            // Insert for Interest field end

            // Insert for Maturity Value field start
            hsh.put("strCOLUMNNAME", currentDay);
            hsh.put("OldValue", String.valueOf(MaturityValue));
            hsh.put("NewValue", String.valueOf(dblNewMaturityValue));
            intRes = insertAuditAsOnDt(hshParams, hsh);
            // Insert for Maturity Value field end

            return intRes;
        }
        catch (Exception ex)
        {
            // Failures from any of the four inserts are re-wrapped with their message only.
            throw new EJBException(ex.getMessage());
        }
    }

    /**
     * This method inserts an Audit Trail entry for a changed column of the Deposit account.
     *
     * @param hshParams - Contains the params from the UI
     * @param hshData   - Contains the column Name, Old Value, New value, etc
     * @throws Exception
     */
    public int insertAuditAsOnDt(Hashtable hshParams, Hashtable hshData) throws Exception
    {
        // Writes one audit row unconditionally, with no comparison of old and new values, through
        // IMainMgr.insertAuditTrail. It returns that call's result.
        int intRes = 0;

        AuditTrail auditTrailObj = new AuditTrail();

        // System date and time come from DateUtil, while the application date comes from the
        // caller-supplied business day below.
        Date systemDate = DateUtil.getSysDate();
        Timestamp systemTime = DateUtil.getTimestamp(systemDate);

        String strCurday = (String) hshData.get("strCurday");
        // strCurday must be in dd-MMM-yyyy form, such as the value insertAuditTrial formats from
        // CURRENTDAY.
        Date applicationDate = DateUtil.parseSqlDate(strCurday, "dd-MMM-yyyy");

        String strBank = (String) hshParams.get("strBank");
        String strBranch = (String) hshParams.get("strBranch");
        String strModule = (String) hshParams.get("strModule");
        String strScheme = (String) hshParams.get("strScheme");
        String strAccountNo = (String) hshParams.get("strAccountNo");
        String strOperatorId = (String) hshParams.get("strUserId");
        // The account ISN comes from the request parameters, while the customer ISN comes from the
        // per-row data map, so the two may come from different sources.
        long lngAccountISN = ((Long) hshParams.get("lngAccountISN")).longValue();

        String strTABLENAME = (String) hshData.get("strACCOUNTMASTER");
        String strCOLUMNNAME = (String) hshData.get("strCOLUMNNAME");
        long lngCustisn = ((Long) hshData.get("lngCustomerISN")).longValue();
        String strOldValue = (String) hshData.get("OldValue");
        String strNewValue = (String) hshData.get("NewValue");

        // The machine id defaults to this server's address. When the request carries ClientIP,
        // that value is used instead, and it cannot be null because Hashtable stores no nulls.
        String strIpAddress = InetAddress.getLocalHost().getHostAddress();
        if (hshParams.containsKey("ClientIP"))
        {
            strIpAddress = (String) hshParams.get("ClientIP");
        }

        auditTrailObj.setSystemDate(systemDate);
        auditTrailObj.setSystemTime(systemTime);
        auditTrailObj.setBank(strBank);
        auditTrailObj.setBranch(strBranch);
        auditTrailObj.setModule(strModule);
        auditTrailObj.setScheme(strScheme);
        auditTrailObj.setAcctNo(strAccountNo);
        auditTrailObj.setAcctIsn(lngAccountISN);
        auditTrailObj.setCustIsn(lngCustisn);
        auditTrailObj.setColumnTableName(strTABLENAME);
        auditTrailObj.setColumnName(strCOLUMNNAME);
        auditTrailObj.setOldValue(strOldValue);
        auditTrailObj.setNewValue(strNewValue);
        auditTrailObj.setOperatorId(strOperatorId);
        // The operator id is recorded as both operator and authoriser.
        auditTrailObj.setAuthoriserId(strOperatorId);
        auditTrailObj.setApplicationDate(applicationDate);
        auditTrailObj.setChangeIndicator("M");
        auditTrailObj.setMachineId(strIpAddress);

        // getMainMgr runs outside the try, so its DMException or DMRuntimeException reaches the
        // caller unchanged.
        IMainMgr mainMgr = getMainMgr();

        try
        {
            // Only failures of the insert itself are wrapped as EJBException with their message.
            intRes = mainMgr.insertAuditTrail(auditTrailObj);
        }
        catch (Exception e)
        {
            throw new EJBException(e.getMessage());
        }

        return intRes;
    }

    /**
     * This method calculates the maturity value of the account for the new interest rate.
     *
     * @param hshParams - Contains the params from the UI to identify the specific account, the new rate and the principal amount
     * @throws Exception
     */
    public Hashtable interestAuditTr(Hashtable hshParams) throws Exception
    {
        // Despite the audit wording in its name, this method writes nothing. It recomputes the
        // maturity value from the account's stored period and dates, using the caller's new rate
        // (dblIntNewRate) and principal (dblPrnAmt), and returns both figures. Failures before the
        // calculation block propagate unwrapped, because the outer try has no catch.
        String modTableName = "ACCOUNTMASTER";
        String colTableName = "INTERESTRATE";

        Hashtable hshData = new Hashtable();

        String strCurrentDay = "", strIntPostingFreq = "", strCompndgFreq = "";
        long lngAccountISN = 0, lngIntFreqId = 0, lngCustomerISN = 0;
        double dlbIntRate = 0.0, dlbDepositAmount = 0.0, dblPrincAmt = 0.0;
        Date dtmValueDt = null, dtmOldAppDt = null;
        double dblMatRate = 0;

        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlrRemote = null;

        MaturityCtlrHome maturityCtlrHome = (MaturityCtlrHome) EJBHomeCache.getHome("MaturityCtlr");
        MaturityCtlr maturityRemote = null;

        try
        {
            // Both remotes are created inside the try, so the finally clears the DataCtlr
            // reference even when creation fails.
            dataCtlrRemote = dataCtlrHome.create();
            maturityRemote = maturityCtlrHome.create();

            String strBank = (String) hshParams.get("strBank");
            String strBranch = (String) hshParams.get("strBranch");
            String strModule = (String) hshParams.get("strModule");
            String strScheme = (String) hshParams.get("strScheme");
            String strAccountNo = (String) hshParams.get("strAccountNo");
            String uid = (String) hshParams.get("strUserId");
            // dblIntNewRate and dblPrnAmt must be Doubles. They, not the stored INTERESTRATE or
            // PRNCPLAMTLOCAL, drive the calculation.
            double newinterestrate = ((Double) hshParams.get("dblIntNewRate")).doubleValue();
            double PrnAmt = ((Double) hshParams.get("dblPrnAmt")).doubleValue();
            String now = "";

            String strQuery = "Select  *  from AccountMaster where BANK=? and " +
                    "BRANCH=? and " +
                    "MODULE=? and " +
                    "SCHEME=? and " +
                    "ACCOUNTNO=?";
            RowSet rsAcc = dataCtlrRemote.getRowSet(strQuery, Utils.convertToArrayList(new Object[] {strBank, strBranch, strModule, strScheme, strAccountNo}));
            // first() positions the cursor on the first matching account row, and every read below
            // comes from that row.
            rsAcc.first();

            String strBankCode = rsAcc.getString("BANK");
            String strBranchCode = rsAcc.getString("BRANCH");
            String strModuleCode = rsAcc.getString("MODULE");
            String strSchemeCode = rsAcc.getString("SCHEME");
            String strAccountNumber = rsAcc.getString("ACCOUNTNO");
            long lngAccountNo = rsAcc.getLong("ACCOUNTISN");
            String strUnitOfPeriod1 = rsAcc.getString("UNITOFPERIOD");
            int iPeriod1 = rsAcc.getInt("PERIOD");
            long lngCustIsn = rsAcc.getLong("CustomerIsn");
            String strCategory = rsAcc.getString("Category");
            double dblinterestrate = rsAcc.getDouble("INTERESTRATE");
            double principalamount = rsAcc.getDouble("PRNCPLAMTLOCAL");
            Date dtMaturitydate = rsAcc.getDate("MaturityDate");
            Date dtOpenDate1;
            // A NULL or blank OpenDate falls back to REVIEWDATE as the start date for the
            // calculation.
            if (rsAcc.getString("OpenDate") == null || rsAcc.getString("OpenDate").trim().equals(""))
                dtOpenDate1 = rsAcc.getDate("REVIEWDATE");
            else
                dtOpenDate1 = rsAcc.getDate("OpenDate");

            Date systemDate = null;
            String basequry = "SELECT BaseCurrency,CURRENTDAY FROM BRANCHPARAMETERS where BANK=? and  BRANCH=?";
            RowSet rs = dataCtlrRemote.getRowSet(basequry, Utils.convertToArrayList(new Object[] {strBank, strBranch}));
            // The first branch row supplies BaseCurrency. Its CURRENTDAY is only formatted into a
            // local string.
            rs.first();
            systemDate = rs.getDate("CURRENTDAY");
            Object obj1 = new SimpleDateFormat("dd-MMM-yyyy ");
            now = ((SimpleDateFormat) obj1).format(systemDate);

            String strInterestPayFreqQuery = "Select DpstOrInstlmntFrq,LstQtrDorMplusD, IntCmpndngBasis, DefaultCurrencyId,DAYSINYEAR  from SchemeDefinitions " +
                    " Where scheme = ? and bank = ? and branch=? and module = ?";
            RowSet rsInterestPayFreq = dataCtlrRemote.getRowSet(strInterestPayFreqQuery, Utils.convertToArrayList(new Object[] {strScheme, strBank, strBranch, strModule}));
            try
            {
                rsInterestPayFreq.first();

                // The parameter map holds scheme settings, the account's unit, period and dates,
                // and the caller's new rate and principal. DAYSINYEAR is passed through here
                // without the 360/365 check that getMaturityValue applies.
                Hashtable hshParameters = new Hashtable();
                hshParameters.put("strDpstOrInstlmntFrq", rsInterestPayFreq.getString("DpstOrInstlmntFrq"));
                hshParameters.put("strIntCmpndngBasis", rsInterestPayFreq.getString("IntCmpndngBasis"));
                hshParameters.put("strLstQtrDorMplusD", rsInterestPayFreq.getString("LstQtrDorMplusD"));
                hshParameters.put("intDaysInYear", new Integer(rsInterestPayFreq.getInt("DAYSINYEAR")));

                hshParameters.put("strUnitOfPeriod", strUnitOfPeriod1);
                hshParameters.put("intPeriod", new Integer(iPeriod1));
                hshParameters.put("dtOpenDate", dtOpenDate1);

                hshParameters.put("dtMaturityDate", dtMaturitydate);
                hshParameters.put("dblTDIntRate", new Double(newinterestrate));
                hshParameters.put("strDefaultCurrencyId", rsInterestPayFreq.getString("DefaultCurrencyId"));
                hshParameters.put("strBaseCurrency", rs.getString("BaseCurrency"));
                hshParameters.put("dblPrncplAmtLocal", new Double(PrnAmt));
                dblMatRate = maturityRemote.calMaturityValue(hshParameters);

            }
            catch (Exception ex)
            {
                // Any failure in reading the scheme row or in the calculation becomes an
                // EJBException prefixed with "Failed to getMaturityValue".
                throw new EJBException("Failed to getMaturityValue" + ex.getMessage());
            }

            // dblIntRate simply echoes the input rate, so callers receive the rate and the value
            // it produced together.
            hshData.put("dblMatRate", new Double(dblMatRate));
            hshData.put("dblIntRate", new Double(newinterestrate));


        }
        finally
        {
            dataCtlrRemote = null;
            hshParams = null;
        }
        return hshData;
    }

    /**
     * This method inserts the Audit Trail entries for a change in the interest rate and maturity value of the account.
     *
     * @param hshParams - Contains the params from the UI to identify the specific account
     * @throws Exception
     */

    public int insertAuditIntRateChg(Hashtable hshParams) throws Exception
    {
        // Records an interest-rate change as up to two audit rows, INTERESTRATE and
        // MatAmtPybleLocal, through insertAuditIntRate. That method skips a row whose old and new
        // values are equal. Old values come from the current account row and new ones from
        // dblIntNewRate and dblMatNewValue. The return value is that of the second call only. For
        // example, a rate change from 7.0 to 7.5 with an unchanged maturity value writes one row
        // and returns 0.
        int serialno = 0;
        Hashtable hsh = new Hashtable();

        String modTableName = "ACCOUNTMASTER";
        String colTableName = "INTERESTRATE";
        String currentDay = "MatAmtPybleLocal";
        String strCurrentDate = "";
        Hashtable prm = new Hashtable();
        double dblOldRate = 0.0;
        double dblOldMaturityValue = 0.0;

        String strBank = (String) hshParams.get("strBank");
        String strBranch = (String) hshParams.get("strBranch");
        String strModule = (String) hshParams.get("strModule");
        String strScheme = (String) hshParams.get("strScheme");
        String strAccountNo = (String) hshParams.get("strAccountNo");
        // Both new values must be present as Doubles. They are unboxed before the try, so a
        // missing key throws NullPointerException to the caller.
        double dblNewRate = (Double) hshParams.get("dblIntNewRate");
        double dblNewMaturityValue = (Double) hshParams.get("dblMatNewValue");

        prm.put("Bank", strBank);
        prm.put("Branch", strBranch);
        prm.put("Module", strModule);
        prm.put("Scheme", strScheme);
        prm.put("AccountNo", strAccountNo);

        Hashtable hshValues = new Hashtable();
        // Every rowset returned by getAllValues holds at least one row, so both loops below run at
        // least once.
        hshValues = getAllValues(prm);
        RowSet rs = (RowSet) hshValues.get("ACCOUNTMASTER");
        RowSet rsSchemeDefinitions = (RowSet) hshValues.get("SCHEMEDEFINITIONS");
        RowSet rs2 = (RowSet) hshValues.get("BRANCHPARAMETERS");

        SimpleDateFormat delimiter = new SimpleDateFormat("dd-MMM-yyyy ");

        long lngCustomerISN1 = 0;

        try
        {
            rs.beforeFirst();
            // The last account row supplies the customer ISN, the old rate and the old maturity
            // value.
            while (rs.next())
            {
                lngCustomerISN1 = rs.getLong("CustomerIsn");
                dblOldRate = rs.getDouble("InterestRate");
                dblOldMaturityValue = rs.getDouble("MatAmtPybleLocal");
            }
            rs2.beforeFirst();

            while (rs2.next())
                strCurrentDate = delimiter.format(rs2.getDate("CURRENTDAY"));

            hsh.clear();
            hsh.put("strACCOUNTMASTER", modTableName);
            hsh.put("strCOLUMNNAME", colTableName);
            hsh.put("lngCustomerISN", new Long(lngCustomerISN1));
            // Old and new values are stored as Doubles because insertAuditIntRate unboxes them
            // with a Double cast.
            hsh.put("OldValue", new Double(dblOldRate));
            hsh.put("NewValue", new Double(dblNewRate));
            hsh.put("strCurday", strCurrentDate);
            int intRes = insertAuditIntRate(hshParams, hsh);
            // The second call reuses the map and changes only the column name and values, so the
            // table name, customer ISN and current day carry over.
            hsh.put("strCOLUMNNAME", currentDay);
            hsh.put("OldValue", new Double(dblOldMaturityValue));
            hsh.put("NewValue", new Double(dblNewMaturityValue));
            intRes = insertAuditIntRate(hshParams, hsh);
            return intRes;

        }
        catch (Exception ex)
        {
            throw new EJBException(ex.getMessage());
        }
    }

    /**
     * This method inserts the Audit Trail entries for a change in the interest rate and maturity value during the batch.
     *
     * @param hshParams - Contains the params to identify the specific account
     * @throws Exception
     */
    public int insertAuditIntRateChgForBatch(Hashtable hshParams) throws Exception
    {
        // Batch counterpart of insertAuditIntRateChg. It reads bank and branch from the keys Bank
        // and Branch and the user from strUserID, not the strBank, strBranch and strUserId used by
        // the interactive path. The rate and maturity-value pairs go into one map, and
        // insertBatchAuditRecords writes both rows with SQL text.
        int serialno = 0;
        Hashtable hsh = new Hashtable();

        String modTableName = "ACCOUNTMASTER";
        String colTableName = "INTERESTRATE";
        String currentDay = "MatAmtPybleLocal";
        String strCurrentDate = "";
        Hashtable prm = new Hashtable();
        double dblOldRate = 0.0;
        double dblOldMaturityValue = 0.0;


        // These key names must match insertBatchAuditRecords, which reads the same Bank, Branch
        // and strUserID keys from the same map.
        String strBank = (String) hshParams.get("Bank");
        String strBranch = (String) hshParams.get("Branch");
        String strModule = (String) hshParams.get("strModule");
        String strScheme = (String) hshParams.get("strScheme");
        String strAccountNo = (String) hshParams.get("strAccountNo");
        String uid = (String) hshParams.get("strUserID");
        double dblNewRate = (Double) hshParams.get("dblIntNewRate");
        double dblNewMaturityValue = (Double) hshParams.get("dblMatNewValue");

        prm.put("Bank", strBank);
        prm.put("Branch", strBranch);
        prm.put("Module", strModule);
        prm.put("Scheme", strScheme);
        prm.put("AccountNo", strAccountNo);

        Hashtable hshValues = new Hashtable();
        hshValues = getAllValues(prm);
        RowSet rs = (RowSet) hshValues.get("ACCOUNTMASTER");
        RowSet rsSchemeDefinitions = (RowSet) hshValues.get("SCHEMEDEFINITIONS");
        RowSet rs2 = (RowSet) hshValues.get("BRANCHPARAMETERS");


        SimpleDateFormat delimiter = new SimpleDateFormat("dd-MMM-yyyy ");


        long lngCustomerISN1 = 0;

        try
        {
            rs.beforeFirst();
            while (rs.next())
            {
                lngCustomerISN1 = rs.getLong("CustomerIsn");
                dblOldRate = rs.getDouble("InterestRate");
                dblOldMaturityValue = rs.getDouble("MatAmtPybleLocal");
            }
            rs2.beforeFirst();

            while (rs2.next())
                strCurrentDate = delimiter.format(rs2.getDate("CURRENTDAY"));

            hsh.clear();
            hsh.put("strACCOUNTMASTER", modTableName);
            hsh.put("strCOLUMNNAME", colTableName);
            hsh.put("lngCustomerISN", new Long(lngCustomerISN1));
            hsh.put("OldValue", new Double(dblOldRate));
            hsh.put("NewValue", new Double(dblNewRate));
            // The maturity pair travels under its own keys, so one call to insertBatchAuditRecords
            // can write both rows.
            hsh.put("OldMaturityValue", new Double(dblOldMaturityValue));
            hsh.put("NewMaturityValue", new Double(dblNewMaturityValue));
            hsh.put("strCurday", strCurrentDate);

            // The result is whatever the batch writer returns: the count from the last insert it
            // ran, or 0 when neither value changed.
            return insertBatchAuditRecords(hshParams, hsh);
        }
        catch (Exception ex)
        {
            throw new EJBException(ex.getMessage());
        }
    }

    /**
     * This method inserts a records into Audit Trail table.
     *
     * @param hshParams - Contains the params from the UI to identify the specific account
     * @param hshData   - Contains the column Name, old and new values of the interest rate and maturity value, etc
     * @throws Exception
     */
    private int insertBatchAuditRecords(Hashtable hshParams, Hashtable hshData) throws Exception
    {
        // Writes the batch audit rows directly with SQL INSERT statements. There is one row for
        // INTERESTRATE and one for MatAmtPybleLocal, each written only when its old and new values
        // differ under double != comparison. SYSTEMDATE is today's date truncated to the day, and
        // SYSTEMTIME is the current time to the second, both taken from the database clock.
        int intRet = 0;

        String strBank = (String) hshParams.get("Bank");
        String strBranch = (String) hshParams.get("Branch");
        String strModule = (String) hshParams.get("strModule");
        String strScheme = (String) hshParams.get("strScheme");
        String strAccountNo = (String) hshParams.get("strAccountNo");
        String strUserId = (String) hshParams.get("strUserID");
        // lngAccountISN comes from the parameter map, not the account row, so the batch caller
        // must supply it as a Long.
        long lngAccountISN = ((Long) hshParams.get("lngAccountISN")).longValue();

        //Getting the data to be inserted from the input data object
        String strTABLENAME = (String) hshData.get("strACCOUNTMASTER");
        String strColumnName = (String) hshData.get("strCOLUMNNAME");
        long lngCustisn = ((Long) hshData.get("lngCustomerISN")).longValue();
        double dblOldValue = ((Double) hshData.get("OldValue")).doubleValue();
        double dblNewValue = ((Double) hshData.get("NewValue")).doubleValue();
        String strCurday = (String) hshData.get("strCurday");

        String strIpAddress = InetAddress.getLocalHost().getHostAddress();
        if (hshParams.containsKey("ClientIP"))
            strIpAddress = (String) hshParams.get("ClientIP");

        String colTableName = "MatAmtPybleLocal";
        String now = "";
        now = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a").format(new java.util.Date());

        // These keys are set only by insertAuditIntRateChgForBatch. A map from any other builder
        // throws NullPointerException here.
        double OldMaturityValue = ((Double) hshData.get("OldMaturityValue")).doubleValue();
        double NewMaturityValue = ((Double) hshData.get("NewMaturityValue")).doubleValue();
        int count = 0;

        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlrRemote = dataCtlrHome.create();

        // Both inserts bind the same eight values in order: bank, branch, module, scheme, account
        // number, operator, authoriser and machine. The ISNs, the serial number 0, the table and
        // column names, the numeric values and the current-day text are written into the SQL
        // string itself. intRet holds the count from the last insert that ran. For example, an old
        // rate of 7.0 and a new rate of 7.0 with a maturity change from 10700.0 to 10750.0 writes
        // only the maturity row.
        try
        {
            // the account, user and machine of both audit rows, bound in their order
            ArrayList auditValues = Utils.convertToArrayList(new Object[] {strBank, strBranch, strModule, strScheme, strAccountNo, strUserId, strUserId, strIpAddress});
            //inserting records into the audit trail table for the updated interest rate
            if ((dblOldValue != dblNewValue))
                intRet = dataCtlrRemote.addNewRecord("insert into AuditTrail (SYSTEMDATE,SYSTEMTIME,BANK,BRANCH,module,scheme,accountno,ACCOUNTISN,CUSTOMERISN,SERIALNO,TABLENAME,COLUMNNAME,OldValue,NewValue,OperatorID,APPLICATIONDATE,AUTHORISERID,ChangeIndicator,MACHINEID) " +
                        " values (to_date(to_char(sysdate,'DD-MON-YYYY'),'DD-MON-YYYY') ,TO_DATE(TO_CHAR(SYSDATE,'DD-MON-YYYY HH:MI:SS PM'),'DD-MON-YYYY HH:MI:SS PM')," +
                        "?,?,?,?,?," + lngAccountISN + "," + lngCustisn + ", " + count +
                        ",'" + strTABLENAME + "','" + strColumnName + "'," + dblOldValue + "," + dblNewValue + "," +
                        "?,'" + strCurday + "',?,'M',?)", auditValues);
            //inserting records into the audit trail table for the Maturity Value
            if (OldMaturityValue != NewMaturityValue)
                intRet = dataCtlrRemote.addNewRecord("insert into AuditTrail (SYSTEMDATE,SYSTEMTIME,BANK,BRANCH,module,scheme,accountno,ACCOUNTISN,CUSTOMERISN,SERIALNO,TABLENAME,COLUMNNAME,OldValue,NewValue,OperatorID,APPLICATIONDATE,AUTHORISERID,ChangeIndicator,MACHINEID) " +
                        " values (to_date(to_char(sysdate,'DD-MON-YYYY'),'DD-MON-YYYY'),TO_DATE(TO_CHAR(SYSDATE,'DD-MON-YYYY HH:MI:SS PM'),'DD-MON-YYYY HH:MI:SS PM')," +
                        "?,?,?,?,?," + lngAccountISN + "," + lngCustisn + ", " + count +
                        ",'" + strTABLENAME + "','" + colTableName + "'," + OldMaturityValue + "," + NewMaturityValue + "," +
                        "?,'" + strCurday + "',?,'M',?)", auditValues);

        }
        catch (Exception ex)
        {
            // Insert failures surface as EJBException with the database message.
            throw new EJBException(ex.getMessage());
        }
        finally
        {
            dataCtlrRemote = null;
            strBranch = "";
            strModule = "";
            strScheme = "";
            strAccountNo = "";

        }
        return intRet;
    }

    /**
     * This method inserts a records into Audit Trail table.
     *
     * @param hshParams - Contains the params from the UI to identify the specific account
     * @param hshData   - Contains the column Name, Old Value, New value, etc
     * @throws Exception
     */
    public int insertAuditIntRate(Hashtable hshParams, Hashtable hshData) throws Exception
    {
        // Writes one audit row only when the old and new doubles differ, through
        // DataCtlr.addNewRecord with the statement id 9947 and positional type and value vectors.
        // It returns that call's result, or 0 when the values are equal and nothing is written.
        int intRet = 0;

        String strBank = (String) hshParams.get("strBank");
        String strBranch = (String) hshParams.get("strBranch");
        String strModule = (String) hshParams.get("strModule");
        String strScheme = (String) hshParams.get("strScheme");
        String strAccountNo = (String) hshParams.get("strAccountNo");
        String strUserId = (String) hshParams.get("strUserId");
        long lngAccountISN = ((Long) hshParams.get("lngAccountISN")).longValue();

        //Getting the data to be inserted from the input data object
        String strTABLENAME = (String) hshData.get("strACCOUNTMASTER");
        String strColumnName = (String) hshData.get("strCOLUMNNAME");
        long lngCustisn = ((Long) hshData.get("lngCustomerISN")).longValue();
        double dblOldValue = ((Double) hshData.get("OldValue")).doubleValue();
        double dblNewValue = ((Double) hshData.get("NewValue")).doubleValue();
        String strCurday = (String) hshData.get("strCurday");

        // The current-day text from the caller becomes the APPLICATIONDATE as a java.sql.Date,
        // parsed with dd-MMM-yyyy.
        Date strApplicationDate = DateUtil.parseSqlDate(strCurday, "dd-MMM-yyyy");

        // The local host address is the default machine id, replaced by ClientIP when the request
        // carries one.
        String strIpAddress = InetAddress.getLocalHost().getHostAddress();
        if (hshParams.containsKey("ClientIP"))
            strIpAddress = (String) hshParams.get("ClientIP");

        String now = "";
        now = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a").format(new java.util.Date());

        int count = 0;

        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlrRemote = dataCtlrHome.create();

        try
        {
            //inserting records into the audit trail table for the updated value
            if ((dblOldValue != dblNewValue))
            {
                // The two vectors are parallel, with 17 entries each: the i-th type string
                // describes the i-th value. Adding, removing or reordering a value without
                // changing the matching type shifts every later binding. The operator id appears
                // twice, once as operator and once as authoriser, followed by the application
                // date, the machine id and "M".
                Vector inpTypes = new Vector();
                Vector inputValues = new Vector();

                inpTypes.add("String");
                inpTypes.add("String");
                inpTypes.add("long");
                inpTypes.add("String");
                inpTypes.add("String");
                inpTypes.add("String");
                inpTypes.add("long");
                inpTypes.add("Integer");
                inpTypes.add("String");
                inpTypes.add("String");
                inpTypes.add("Double");
                inpTypes.add("Double");
                inpTypes.add("String");
                inpTypes.add("String");
                inpTypes.add("Date");
                inpTypes.add("String");
                inpTypes.add("String");

                inputValues.add(strBank);
                inputValues.add(strBranch);
                inputValues.add(new Long(lngAccountISN));
                inputValues.add(strModule);
                inputValues.add(strScheme);
                inputValues.add(strAccountNo);
                inputValues.add(new Long(lngCustisn));
                inputValues.add(new Integer(count));
                inputValues.add(strTABLENAME);
                inputValues.add(strColumnName);
                inputValues.add(new Double(dblOldValue));
                inputValues.add(new Double(dblNewValue));
                inputValues.add(strUserId);
                inputValues.add(strUserId);
                inputValues.add(strApplicationDate);
                inputValues.add(strIpAddress);
                inputValues.add("M");

                // 9947 selects the statement that DataCtlr runs with these bindings.
                intRet = dataCtlrRemote.addNewRecord(9947, inpTypes, inputValues);
            }
        }
        catch (Exception ex)
        {
            // Failures are re-wrapped with their message. The finally only clears local
            // references.
            throw new EJBException(ex.getMessage());
        }
        finally
        {
            dataCtlrRemote = null;
            strBranch = "";
            strModule = "";
            strScheme = "";
            strAccountNo = "";

        }
        return intRet;
    }

    /**
     * This method validates the effective date change of the TD account using the interest paid
     * and the OpenDeposit flag of the scheme.
     *
     * @param hshParams - Contains the params from the UI to identify the specific account
     * @throws Exception
     */
    public boolean getVMSTDEffDt(Hashtable hshParams) throws Exception
    {
        // Both lookups keep the last matching row: OpenDeposit from the scheme and INTPAIDLOCAL
        // from the account. ValidatorCtlr.ValVMSTDEffDt decides from those two values and the
        // caller's product type, throwing when the change is not allowed, so the method returns
        // true or throws.
        String strOpenDeposit = "";
        double dblIntPaidTilldate = 0.0;
        int iCount = 0;

        String strQuery		=	"";

        DataCtlrHome dataCtlrHome	=	(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        // Created before the try, so a remote lookup failure is not wrapped in EJBException.
        DataCtlr			 dataCtlrRemote		=	dataCtlrHome.create();

        ValidatorCtlrHome valCtlrHome	=	(ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
        ValidatorCtlr	     validatorRemote	=	valCtlrHome.create();



        try
        {
            String strBank			=	(String)hshParams.get("strBank");
            String strBranch		=	(String)hshParams.get("strBranch");
            String strModule		=	(String)hshParams.get("strModule");
            String strScheme		=	(String)hshParams.get("strScheme");
            String strProductType	=	(String)hshParams.get("strProductType");
            String strAccountNo		 =	(String)hshParams.get("strAccountNo");

            strQuery =	"Select  OpenDeposit "+
                    "from schemedefinitions "+
                    "where BANK=? "+
                    "and BRANCH=? "+
                    "and MODULE=? "+
                    "and SCHEME=?";

            // A missing scheme row becomes an EJBException whose text ends with the probe's "No
            // Record Found".
            RowSet rsSchemeDef  = dataCtlrRemote.getRowSet(strQuery, Utils.convertToArrayList(new Object[] {strBank, strBranch, strModule, strScheme}));
            try{
                if(rsSchemeDef.next())
                    rsSchemeDef.beforeFirst();
                else
                    throw new Exception("No Record Found");
            }
            catch(Exception ExNoRecords){
                throw new EJBException("Failed to extract fields from Schemedefinitions table"+ExNoRecords.getMessage());
            }

            rsSchemeDef.beforeFirst();
            while(rsSchemeDef.next())
            {
                strOpenDeposit = rsSchemeDef.getString("OpenDeposit");

            }

            strQuery =	"Select INTPAIDLOCAL "+
                    " from AccountMaster where BANK=? "+
                    "and BRANCH=? "+
                    "and MODULE=? "+
                    "and SCHEME=? "+
                    "and ACCOUNTNO=?";

            RowSet rsAccountMaster  = dataCtlrRemote.getRowSet(strQuery, Utils.convertToArrayList(new Object[] {strBank, strBranch, strModule, strScheme, strAccountNo}));
            try{
                if(rsAccountMaster.next())
                    rsAccountMaster.beforeFirst();
                else
                    throw new Exception("No Record Found");
            }
            catch(Exception ExNoRecords){
                throw new EJBException("Failed to extract fields from AccountMaster table"+ExNoRecords.getMessage());
            }

            rsAccountMaster.beforeFirst();
            while(rsAccountMaster.next())
                dblIntPaidTilldate=rsAccountMaster.getDouble("INTPAIDLOCAL");


            // The interest paid so far, the scheme's OpenDeposit flag and the product type are the
            // only inputs to this check.
            validatorRemote.ValVMSTDEffDt(dblIntPaidTilldate, strOpenDeposit, strProductType);


            rsSchemeDef = null;
            rsAccountMaster = null;
        }
        catch(Exception ex)
        {
            // The table-specific EJBExceptions thrown above pass through here too and are
            // re-created with the same message.
            throw new EJBException(ex.getMessage());
        }
        finally
        {
            dataCtlrRemote = null;
            validatorRemote = null;
            strQuery = "";
        }

        return true;
    }

    public Hashtable tdEffAdtTrail(Hashtable hshParams) throws Exception
    {
        // Validates a new effective date against the branch CURRENTDAY and, when ValNewOpenDate
        // returns true, writes one OPENDATE audit row with the old and new dates. The returned map
        // holds only dtNewDate. It is filled whether or not a row was written, but the whole
        // method throws if the validator throws. The scheme and branch lookups must each return a
        // row or the call fails with a table-specific EJBException.
        String strUnitOfPeriodAV = "";
        Date dtOpenDateAV = null;
        Date systemDate = null;
        Date dtNewDate = null;
        int periodAV = 0;

        String modTableName = "ACCOUNTMASTER";
        String colTableName = "OPENDATE";
        String strBank = "";
        String strBranch = "";
        String strModule = "";
        String strScheme = "";
        String strAccountNo = "";
        String strOfficerId = "";
        long lngAccountISN = 0;
        long lngCustisn = 0;
        int count = 0;

        String strCurrentDate = "";

        String strOpenDateAV = "";
        String strNewDate 	= "";

        Hashtable hshValues = new Hashtable();

        DataCtlrHome dataCtlrHome =	(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        DataCtlr	 dataCtlrRemote		=	dataCtlrHome.create();

        ValidatorCtlrHome valCtlrHome	=	(ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
        ValidatorCtlr	     validatorRemote	=	valCtlrHome.create();

        String strQuery = "";
        int intRes 		 = 	0;

        try
        {
            strBank			=	(String)hshParams.get("strBank");
            strBranch		=	(String)hshParams.get("strBranch");
            strModule			=	(String)hshParams.get("strModule");
            strScheme			=	(String)hshParams.get("strScheme");
            strAccountNo		=	(String)hshParams.get("strAccountNo");
            String uid = (String)hshParams.get("strUserId");
            strOfficerId	  = (String)hshParams.get("strOfficerId");

            // dtNewDate must be a java.sql.Date, lngAccountISN a Long and dblPrncplAmtLocal a
            // Double. A missing or mistyped value fails inside the try and is re-wrapped.
            dtNewDate = (Date)hshParams.get("dtNewDate");
            lngAccountISN = ((Long)hshParams.get("lngAccountISN")).longValue();
            SimpleDateFormat sd = new SimpleDateFormat("dd-MMM-yyyy ");
            // The pattern has a trailing space, so both old and new dates are stored as text like
            // "05-Jan-2020 ", including that space.
            strNewDate = sd.format(dtNewDate);

            String strCategoryAV = (String)hshParams.get("strCategoryAV");
            double PrnAmt = ((Double)hshParams.get("dblPrncplAmtLocal")).doubleValue();

            String ipAddr = InetAddress.getLocalHost().getHostAddress();

            strQuery =	"Select LstQtrDorMplusD, IntCmpndngBasis, DefaultCurrencyId  from SchemeDefinitions "+
                    " Where scheme = ? and bank = ? and branch=? and module = ?";

            RowSet rsSchemeDef  = dataCtlrRemote.getRowSet(strQuery, Utils.convertToArrayList(new Object[] {strScheme, strBank, strBranch, strModule}));
            try{
                if(rsSchemeDef.next())
                    rsSchemeDef.beforeFirst();
                else
                    throw new Exception("No Record Found");
            }
            catch(Exception ExNoRecords){
                throw new EJBException("Failed to extract fields from Schemedefinitions table"+ExNoRecords.getMessage());
            }

            strQuery =	"SELECT CURRENTDAY FROM BRANCHPARAMETERS where BANK=? and  BRANCH=?";

            RowSet rs2  = dataCtlrRemote.getRowSet(strQuery, Utils.convertToArrayList(new Object[] {strBank, strBranch}));
            try{
                if(rs2.next())
                    rs2.beforeFirst();
                else
                    throw new Exception("No Record Found");
            }
            catch(Exception ExNoRecords){
                throw new EJBException("Failed to extract CURRENTDAY from BRANCHPARAMETERS table"+ExNoRecords.getMessage());
            }

            rs2.beforeFirst();
            // The last branch row provides the current day, both as a Date for validation and as
            // text for APPLICATIONDATE.
            while(rs2.next())
            {
                systemDate = rs2.getDate("CURRENTDAY");
                SimpleDateFormat sd1 = new SimpleDateFormat("dd-MMM-yyyy ");
                strCurrentDate = sd1.format(systemDate);
            }

            strQuery = 	"Select  BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,CUSTOMERISN,OpenDate,UNITOFPERIOD,PERIOD  from AccountMaster where BANK=? and " +
                    "BRANCH=? and " +
                    "MODULE=? and " +
                    "SCHEME=? and " +
                    "ACCOUNTNO=?";

            RowSet rsAccountMaster  = dataCtlrRemote.getRowSet(strQuery, Utils.convertToArrayList(new Object[] {strBank, strBranch, strModule, strScheme, strAccountNo}));
            try
            {
                if(rsAccountMaster.next())
                    rsAccountMaster.beforeFirst();
                else
                    throw new Exception("No Record Found");
            }
            catch(Exception ExNoRecords){
                throw new EJBException("Failed to extract fields from AccountMaster table for Period"+ExNoRecords.getMessage());
            }

            rsAccountMaster.beforeFirst();
            // The account row overwrites the identifying variables with its own column values and
            // supplies the ISNs and the old open date. A NULL OpenDate makes the format call fail.
            while(rsAccountMaster.next())
            {
                strBank = rsAccountMaster.getString("BANK");
                strBranch = rsAccountMaster.getString("BRANCH");
                strModule = rsAccountMaster.getString("MODULE");
                strScheme = rsAccountMaster.getString("SCHEME");
                strAccountNo = rsAccountMaster.getString("ACCOUNTNO");
                lngAccountISN = rsAccountMaster.getLong("ACCOUNTISN");
                lngCustisn = rsAccountMaster.getLong("CustomerIsn");
                strUnitOfPeriodAV = rsAccountMaster.getString("UNITOFPERIOD");
                periodAV =	rsAccountMaster.getInt("PERIOD");

                dtOpenDateAV	=	rsAccountMaster.getDate("OpenDate");
                SimpleDateFormat sd2 = new SimpleDateFormat("dd-MMM-yyyy ");
                strOpenDateAV =	sd2.format(dtOpenDateAV);
            }

            //Performing Validations for OpenDate

            boolean b= false;
            // Runs outside the inner try, so a validator exception skips the insert and surfaces
            // through the outer catch as EJBException.
            b = validatorRemote.ValNewOpenDate(dtNewDate,systemDate);

            if(b==true)
            {
                try{
                    // SYSTEMDATE is the database sysdate. SYSTEMTIME is built from a time-only
                    // format, so its date part is whatever TO_DATE supplies for such a format.
                    // This insert records no authoriser and always uses this server's address as
                    // the machine id. Only bank, branch, module, scheme, account number and user
                    // are bound.
                    intRes = dataCtlrRemote.addNewRecord("insert into AuditTrail (SYSTEMDATE,SYSTEMTIME,BANK,BRANCH,module,scheme,accountno,ACCOUNTISN,CUSTOMERISN,SERIALNO,TABLENAME,COLUMNNAME,OldValue,NewValue,OperatorID,APPLICATIONDATE,MACHINEID,CHANGEINDICATOR)  values (sysdate,to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),?,?,?,?,?,"+lngAccountISN+","+lngCustisn+", "+count+",'"+modTableName+"','"+colTableName+"','"+strOpenDateAV+"', '"+strNewDate+"',?"+
                            ",'"+strCurrentDate +"','"+ipAddr+"','M')", Utils.convertToArrayList(new Object[] {strBank, strBranch, strModule, strScheme, strAccountNo, uid}));

                }
                catch(Exception ex)
                {
                    throw new EJBException("Month:Failed to insert into AuditTrail  table"+ex.getMessage());
                }

            }

            // The new date is echoed back so the caller can carry it into the next step.
            hshValues.put("dtNewDate",dtNewDate);
        }
        catch(Exception ex)
        {
            throw new EJBException(ex.getMessage());
        }
        finally
        {
            strUnitOfPeriodAV = "";
            dtOpenDateAV = null;

            strNewDate = "";
            strOpenDateAV 	= "";

            dataCtlrRemote = null;
            hshParams = null;
            systemDate = null;
        }
        return hshValues;
    }

    public boolean getValModuleSchemeCDChange(Hashtable hshParams) throws Exception
    {
        // Gatekeeper for a CD change, with three checks in order. The module's ProductType must
        // equal "TD" ignoring case. The scheme's OpenDeposit must equal "Y". The account's
        // IntPaidlocal must not be above zero. Each failed check throws an EJBException with its
        // own text. There is no catch, so these propagate unchanged, and the method returns true
        // only when all three pass.
        String strQuery = "";


        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlrRemote = null;


        try
        {
            dataCtlrRemote = dataCtlrHome.create();

            String strBank = (String) hshParams.get("strBank");
            String strBranch = (String) hshParams.get("strBranch");
            String strModule = (String) hshParams.get("strModule");
            String strScheme = (String) hshParams.get("strScheme");
            String strAccountNo = (String) hshParams.get("strAccountNo");

            strQuery = "Select  ProductType from ModuleTypes where BANK=? and " +
                    "MODULE=?";

            RowSet rsModuleType = dataCtlrRemote.getRowSet(strQuery, Utils.convertToArrayList(new Object[] {strBank, strModule}));
            try
            {
                if (rsModuleType.next())
                    rsModuleType.beforeFirst();
                else
                    throw new Exception("No Record Found");
            }
            catch (Exception ExNoRecords)
            {
                throw new EJBException("NO MATCHING RECORDS FOUND IN MODULETYPES");
            }
            rsModuleType.beforeFirst();
            rsModuleType.next();

            // A NULL ProductType throws NullPointerException rather than the term-deposit message.
            if (!rsModuleType.getString("producttype").equalsIgnoreCase("TD"))
                throw new EJBException("Module Must be of Term Deposit type");


            strQuery = "Select OpenDeposit from schemedefinitions where BANK=? and " +
                    "BRANCH=? and " +
                    "MODULE=? and " +
                    "SCHEME=?";

            RowSet rsSchemeDef = dataCtlrRemote.getRowSet(strQuery, Utils.convertToArrayList(new Object[] {strBank, strBranch, strModule, strScheme}));
            try
            {
                // The empty statement leaves the cursor on the first row. The beforeFirst() and
                // next() below land on that same row again.
                if (rsSchemeDef.next())
                    ;
                else
                    throw new Exception("No Record Found");
            }
            catch (Exception ExNoRecords)
            {
                throw new EJBException("NO MATCHING  RECORDS FOUND IN SCHEME DEFINITIONS");
            }

            rsSchemeDef.beforeFirst();
            rsSchemeDef.next();
            // A NULL OpenDeposit throws NullPointerException. Any other value than "Y" or "y" is
            // rejected.
            if (!rsSchemeDef.getString("OpenDeposit").equalsIgnoreCase("Y"))
                throw new EJBException("This scheme not allowed");

            strQuery = "Select  IntPaidlocal  from AccountMaster where BANK=? and " +
                    "BRANCH=? and " +
                    "MODULE=? and " +
                    "SCHEME=? and " +
                    "ACCOUNTNO=?";

            RowSet rsAccountMaster = dataCtlrRemote.getRowSet(strQuery, Utils.convertToArrayList(new Object[] {strBank, strBranch, strModule, strScheme, strAccountNo}));
            try
            {
                if (rsAccountMaster.next())
                    ;
                else
                    throw new Exception("No Record Found");
            }
            catch (Exception ExNoRecords)
            {
                throw new EJBException("NO MATCHING RECORDS FOUND IN ACCOUNTMASTER");
            }

            rsAccountMaster.beforeFirst();
            rsAccountMaster.next();
            // Strictly greater than zero is rejected. For example, 0.01 fails with "Interest
            // Already Paid to the account", while 0 passes, and so does a NULL, which getDouble
            // returns as 0.
            if (rsAccountMaster.getDouble("IntPaidlocal") > 0)
                throw new EJBException("Interest Already Paid to the account");
        }
        finally
        {
            dataCtlrRemote = null;
            strQuery = "";

        }

        return true;
    }

    /**
     * dt1 is the upper bound and dt2 the date being tested. Equal dates pass. For example, with
     * dt1 on 10 Jan and dt2 on 11 Jan, dt2.compareTo(dt1) is positive, so the method throws. With
     * dt2 on 9 or 10 Jan it returns true. Either argument being null throws NullPointerException.
     */
    public boolean checkDate(Date dt1, Date dt2) throws Exception
    {
        int result = dt2.compareTo(dt1);
        if (result > 0)
            throw new EJBException("Date Cannot be Greater than Current day");
        else
            return true;
    }

    public Hashtable getAllValues(Hashtable prm) throws Exception
    {
        // Loads the account, scheme-definition and branch-parameter rowsets for the prm keys Bank,
        // Branch, Module, Scheme and AccountNo. They are returned under ACCOUNTMASTER,
        // SCHEMEDEFINITIONS and BRANCHPARAMETERS, each positioned before its first row. An empty
        // table stops the method with a plain Exception naming that table, so callers can loop
        // without their own emptiness checks. The DataCtlr remote is created outside the try.
        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlrRemote = dataCtlrHome.create();

        Hashtable values = new Hashtable();

        String strBank = (String) prm.get("Bank");
        String strBranch = (String) prm.get("Branch");
        String strModule = (String) prm.get("Module");
        String strScheme = (String) prm.get("Scheme");
        String strAccNo = (String) prm.get("AccountNo");

        String strQ = "select * from accountmaster where bank=? and branch=? and module=? and scheme=? and accountno=?";

        try
        {
            // Each query is followed by the probe-and-rewind idiom, but here the replacement is a
            // plain Exception instead of an EJBException.
            RowSet rsAccountMaster = dataCtlrRemote.getRowSet(strQ, Utils.convertToArrayList(new Object[] {strBank, strBranch, strModule, strScheme, strAccNo}));
            try
            {
                if (rsAccountMaster.next())
                    rsAccountMaster.beforeFirst();
                else
                    throw new Exception("No Record Found");
            }
            catch (Exception ExNoRecords)
            {
                throw new Exception("NO RECORDS IN ACCOUNTMASTER");
            }

            strQ = "select * from schemedefinitions where bank=? and branch=? and module=? and scheme=?";

            RowSet rsSchemeDefinitions = dataCtlrRemote.getRowSet(strQ, Utils.convertToArrayList(new Object[] {strBank, strBranch, strModule, strScheme}));

            try
            {
                if (rsSchemeDefinitions.next())
                    rsSchemeDefinitions.beforeFirst();
                else
                    throw new Exception("No Record Found");
            }
            catch (Exception ExNoRecords)
            {
                throw new Exception("NO RECORDS IN SCHEMEDEFINITIONS");
            }

            strQ = "select * from branchparameters where bank=? and branch=?";
            RowSet rsBranchParameters = dataCtlrRemote.getRowSet(strQ, Utils.convertToArrayList(new Object[] {strBank, strBranch}));

            try
            {
                if (rsBranchParameters.next())
                    rsBranchParameters.beforeFirst();
                else
                    throw new Exception("No Record Found");
            }
            catch (Exception ExNoRecords)
            {
                throw new Exception("NO RECORDS IN BRANCH PARAMETERS");
            }

            // The rowsets are stored as returned by DataCtlr, already rewound by the probes.
            values.put("ACCOUNTMASTER", rsAccountMaster);
            values.put("SCHEMEDEFINITIONS", rsSchemeDefinitions);
            values.put("BRANCHPARAMETERS", rsBranchParameters);
        }
        finally
        {
            dataCtlrRemote = null;
            strQ = "";
            prm = null;
        }
        return values;
    }

    public boolean getValModuleScheme1(Hashtable hshParams) throws Exception
    {
        // Same flow as getValModuleScheme: probe the scheme, account and branch rows, take the
        // last maturity date and CURRENTDAY, and let the validator throw. The only difference is
        // that it calls ValidatorCtlr.ValMSTDOnDtChng1. It returns true unless something throws,
        // and every failure becomes an EJBException with the original message.
        String strInterestPaymentMode = "";
        Date dtmMaturityDate = null;
        Date systemDate = null;

        String strQuery = "";
        int iPeriod = 0, iIntPayFreq = 0;

        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlrRemote = dataCtlrHome.create();

        ValidatorCtlrHome valCtlrHome = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
        ValidatorCtlr validatorRemote = valCtlrHome.create();


        try
        {
            String strBank = (String) hshParams.get("strBank");
            String strBranch = (String) hshParams.get("strBranch");
            String strModule = (String) hshParams.get("strModule");
            String strScheme = (String) hshParams.get("strScheme");
            String strProductType = (String) hshParams.get("strProductType");
            String strAccountNo = (String) hshParams.get("strAccountNo");
            long lngAccountISN = ((Long) hshParams.get("lngAccountISN")).longValue();
            long lngCustomerISN = ((Long) hshParams.get("lngCustomerISN")).longValue();


            strQuery = "Select  * from schemedefinitions where BANK=? and " +
                    "BRANCH=? and " +
                    "MODULE=? and " +
                    "SCHEME=?";


            RowSet rsSchemeDef = dataCtlrRemote.getRowSet(strQuery, Utils.convertToArrayList(new Object[] {strBank, strBranch, strModule, strScheme}));
            try
            {
                if (rsSchemeDef.next())
                    rsSchemeDef.beforeFirst();
                else
                    throw new Exception("No Record Found");
            }
            catch (Exception ExNoRecords)
            {
                throw new EJBException("NO MATCHING  RECORDS FOUND IN SCHEME DEFINITIONS");
            }


            strQuery = "Select  * from AccountMaster where BANK=? and " +
                    "BRANCH=? and " +
                    "MODULE=? and " +
                    "SCHEME=? and " +
                    "ACCOUNTNO=?";
            RowSet rsAccountMaster = dataCtlrRemote.getRowSet(strQuery, Utils.convertToArrayList(new Object[] {strBank, strBranch, strModule, strScheme, strAccountNo}));
            try
            {
                if (rsAccountMaster.next())
                    rsAccountMaster.beforeFirst();
                else
                    throw new Exception("No Record Found");
            }
            catch (Exception ExNoRecords)
            {
                throw new EJBException("NO MATCHING RECORDS FOUND IN ACCOUNTMASTER");
            }

            rsAccountMaster.beforeFirst();
            // The last matching account row supplies the maturity date passed to the validator.
            while (rsAccountMaster.next())
            {
                dtmMaturityDate = rsAccountMaster.getDate("MATURITYDATE");
            }
            strQuery = "SELECT CURRENTDAY FROM BRANCHPARAMETERS where BANK=? and  BRANCH=?";


            RowSet rsGeneralLedger = dataCtlrRemote.getRowSet(strQuery, Utils.convertToArrayList(new Object[] {strBank, strBranch}));
            try
            {
                if (rsGeneralLedger.next())
                    rsGeneralLedger.beforeFirst();
                else
                    throw new Exception("No Record Found");
            }
            catch (Exception ex)
            {
                throw new EJBException("Failed to extract CURRENTDAY from BRANCHPARAMETERS table");
            }
            rsGeneralLedger.beforeFirst();
            while (rsGeneralLedger.next())
            {
                systemDate = rsGeneralLedger.getDate("CURRENTDAY");
            }


            // The rowsets are rewound before the call so the validator starts from the first
            // scheme row.
            rsSchemeDef.beforeFirst();
            rsAccountMaster.beforeFirst();
            rsGeneralLedger.beforeFirst();


            validatorRemote.ValMSTDOnDtChng1(rsSchemeDef, dtmMaturityDate, systemDate, strProductType);

            rsSchemeDef = null;
            rsAccountMaster = null;
            rsGeneralLedger = null;
        }
        catch (Exception ex)
        {
            throw new EJBException(ex.getMessage());
        }
        finally
        {
            dataCtlrRemote = null;
            validatorRemote = null;

            dtmMaturityDate = null;
            hshParams = null;
        }

        return true;
    }

    public Hashtable getAllValuesAccount(Hashtable hshParams) throws Exception
    {

        // Returns a snapshot of one account's period, dates, interest and amounts, with Amount
        // chosen by currency. Any failure, including a NULL column that Hashtable cannot store, is
        // re-thrown as EJBException carrying the message.
        Hashtable values = new Hashtable();
        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlrRemote = dataCtlrHome.create();

        String strQuery = "";

        try
        {
            String strBank = (String) hshParams.get("strBank");
            String strBranch = (String) hshParams.get("strBranch");
            String strModule = (String) hshParams.get("strModule");
            String strScheme = (String) hshParams.get("strScheme");
            String strAccountNo = (String) hshParams.get("strAccountNo");

            strQuery = "Select * from accountmaster where BANK=? and BRANCH=? and MODULE=? and SCHEME=? and accountno=?";
            RowSet rs = dataCtlrRemote.getRowSet(strQuery, Utils.convertToArrayList(new Object[] {strBank, strBranch, strModule, strScheme, strAccountNo}));
            rs.beforeFirst();
            // Only the first matching row is read, and no emptiness probe precedes it.
            rs.next();
            double dblPrncplAmtForgn1 = rs.getDouble("PrncplAmtForgn");
            double dblPrncplAmtLocal1 = rs.getDouble("PrncplAmtLocal");
            String strCurrencyCode1 = rs.getString("CurrencyCode");

            strQuery = "Select  BASECURRENCY from branchparameters where BANK=? and BRANCH=?";
            RowSet rsB = dataCtlrRemote.getRowSet(strQuery, Utils.convertToArrayList(new Object[] {strBank, strBranch}));
            rsB.beforeFirst();
            rsB.next();
            String strCurrencyCode = rsB.getString("BASECURRENCY");

            values.put("UnitOfPeriod", rs.getString("UnitOfPeriod"));
            // Period is returned as a Long here, while getAccVal returns it as an Integer under
            // intPeriodAV.
            values.put("Period", new Long(rs.getLong("Period")));
            values.put("openDate", rs.getDate("openDate"));
            values.put("MatAmtPybleLocal", new Double(rs.getDouble("MatAmtPybleLocal")));
            values.put("IntPaidLocal", new Double(rs.getDouble("IntPaidLocal")));
            values.put("IntPayableLocal", new Double(rs.getDouble("IntPayableLocal")));
            values.put("MaturityDate", rs.getDate("MaturityDate"));
            // The key contains a trailing space, so callers must look it up as "INTERESTRATE "
            // exactly.
            values.put("INTERESTRATE ", new Double(rs.getDouble("INTERESTRATE")));

            // Base currency equal to the account currency (ignoring case) gives PrncplAmtLocal,
            // otherwise PrncplAmtForgn. For example, base "USD" with account "usd" reports the
            // local amount.
            if (strCurrencyCode.equalsIgnoreCase(strCurrencyCode1))
                values.put("Amount", new Double(dblPrncplAmtLocal1));
            else
                values.put("Amount", new Double(dblPrncplAmtForgn1));
        }
        catch (Exception e)
        {
            throw new EJBException(e.getMessage());
        }
        finally
        {
            dataCtlrRemote = null;
        }
        return values;
    }

    public RowSet getAccountInfo(Hashtable newhsh) throws Exception
    {
        // Returns the AccountMaster rows opened on or after strEffectiveDate for a module and
        // scheme, positioned before the first row. An empty result raises EJBException. Dates
        // travel as strings, so the database's string-to-date conversion decides how they compare.
        String strModule = (String) newhsh.get("strModule");
        String strEffectiveDate = (String) newhsh.get("strEffectiveDate");
        String strScheme = (String) newhsh.get("strScheme");
        String query = "";
        ArrayList params = null;
        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlrRemote = dataCtlrHome.create();

        // Only the presence of strKey matters, not its value. With it, the search is limited to
        // one bank and branch, to accounts maturing after strCurrDate, and to accounts whose
        // intpaidlocal is NULL or 0.
        if (newhsh.containsKey("strKey"))
        {
            String strCurrDate = (String) newhsh.get("strCurrDate");
            String strBank = (String) newhsh.get("strBank");
            String strBranch = (String) newhsh.get("strBranch");

            query = "Select  * from AccountMaster where bank=? and branch=? and MODULE=? and SCHEME=? and OPENDATE>=? and maturitydate > ? and nvl(intpaidlocal,0)=0";
            params = Utils.convertToArrayList(new Object[] {strBank, strBranch, strModule, strScheme, strEffectiveDate, strCurrDate});

        }
        else
        {
            // Without strKey, rows from every bank and branch that share the module and scheme
            // codes are returned.
            query = "Select  * from AccountMaster where MODULE=? and SCHEME=? and OPENDATE>=?";
            params = Utils.convertToArrayList(new Object[] {strModule, strScheme, strEffectiveDate});
        }
        try
        {
            RowSet rs = dataCtlrRemote.getRowSet(query, params);
            try
            {
                // The probe rewinds on success, so the caller receives the rowset ready for a
                // next() loop.
                if (rs.next())
                    rs.beforeFirst();
                else
                    throw new Exception("No Record Found");
            }
            catch (Exception ExNoRecords)
            {
                throw new EJBException("NO MATCHING RECORDS FOUND IN ACCOUNTMASTER");
            }
            return rs;
        }
        finally
        {
            dataCtlrRemote = null;
            newhsh = null;
        }

    }

    public double getInterestRate(Hashtable hshParams) throws Exception
    {
        // Looks up the TD rate for a category and period from TDINTERESTRATES. Unit "M" matches
        // month bands and "D" matches day bands. Any other unit runs no query and returns 0.0.
        // lngPeriod must be a Long, and strEffectiveDate is compared as a string by the database.
        double dblRate = 0.0;
        String strCategory = "";
        String strInterestPaymentMode = "";
        String strUnitOfPeriod = "";
        long lngPeriod = 0;
        String strEffectiveDate = "";

        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlrRemote = dataCtlrHome.create();

        try
        {
            strCategory = (String) hshParams.get("strCategory");
            strUnitOfPeriod = (String) hshParams.get("strUnitOfPeriod");
            lngPeriod = ((Long) hshParams.get("lngPeriod")).longValue();

            strEffectiveDate = (String) hshParams.get("strEffectiveDate");
            String strQuery = "";
            if (strUnitOfPeriod.equals("M"))
            {
                // A band matches when FROM < period <= TO. For example, with bands 6–12 and 12–24
                // months, a 12-month deposit falls in 6–12, while a 13-month deposit falls in
                // 12–24. Among matching rows, the newest EFFECTIVEDATE on or before the given date
                // comes first.
                strQuery = "Select  INTERESTRATE from TDINTERESTRATES where INTERESTCATEGORY=? and " +
                        "MONTHSFROM <" + lngPeriod + " and " +
                        "MONTHSTO >=" + lngPeriod + " and " +
                        "EFFECTIVEDATE<=?" + " ORDER BY EFFECTIVEDATE DESC";
                RowSet rs = dataCtlrRemote.getRowSet(strQuery, Utils.convertToArrayList(new Object[] {strCategory, strEffectiveDate}));
                try
                {
                    // The empty statement keeps the cursor on that first, newest row, which
                    // getDouble reads next.
                    if (rs.next());
                    else
                        throw new Exception("No Record Found");
                }
                catch (Exception ExNoRecords)
                {
                    throw new EJBException("NO MATCHING RECORDS FOUND IN TDINTERESTRATES");
                }
                dblRate = rs.getDouble("INTERESTRATE");

            }
            else if (strUnitOfPeriod.equals("D"))
            {
                strQuery = "Select  INTERESTRATE from TDINTERESTRATES where INTERESTCATEGORY=? and " +
                        " DAYSFROM <" + lngPeriod + " and " +
                        "DAYSTO >=" + lngPeriod + " and " +
                        "EFFECTIVEDATE<=?" + " ORDER BY EFFECTIVEDATE DESC";

                RowSet rs = dataCtlrRemote.getRowSet(strQuery, Utils.convertToArrayList(new Object[] {strCategory, strEffectiveDate}));
                try
                {
                    if (rs.next());
                    else
                        throw new Exception("No Record Found");
                }
                catch (Exception ExNoRecords)
                {
                    throw new EJBException("NO MATCHING RECORDS FOUND IN TDINTERESTRATES");
                }
                dblRate = rs.getDouble("INTERESTRATE");

            }
        }
        finally
        {
            dataCtlrRemote = null;
            strCategory = "";
            dataCtlrRemote = null;
            strInterestPaymentMode = "";
            hshParams = null;
        }
        // The rate from the chosen band is returned, or 0.0 for an unrecognised unit.
        return dblRate;

    }

    public boolean updateAccForInerestRate(String strBank, long lngAccountISN, double dblRate, double dblMatVal) throws Exception
    {
        // Sets the rate and maturity value of one account identified by bank and ACCOUNTISN. Only
        // the bank is bound. The numbers are written in Java double form, so a rate of 7.25 and a
        // value of 10725.5 appear as "INTERESTRATE=7.25,MATAMTPYBLELOCAL=10725.5".
        String strQuery = "update ACCOUNTMASTER  set " +
                "INTERESTRATE=" + dblRate +
                ",MATAMTPYBLELOCAL=" + dblMatVal +
                " where bank=? and ACCOUNTISN=" + lngAccountISN;

        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlrRemote = dataCtlrHome.create();

        try
        {
            int intRes = dataCtlrRemote.updateRecord(strQuery, Utils.convertToArrayList(new Object[] {strBank}));
            // Zero updated rows means no account matched, and the method throws instead of
            // returning false. The method returns true or throws.
            if (intRes == 0)
                throw new EJBException("Updation into TDINTRSTSIDETAIL failed");
        }
        finally
        {
            dataCtlrRemote = null;
        }
        return true;

    }

    public boolean updateAccMaster(DHash newhsh) throws Exception
    {
        // The DHash must carry strBank, lngAccountISN, dblTDIntRate, strUnitOfPeriod, intPeriod,
        // strMaturityDate and dblMaturityValue. The maturity date stays a string and is bound as
        // one.
        String strBank = newhsh.getString("strBank");
        long lngAccountISN = newhsh.getLong("lngAccountISN");
        double interestrate = newhsh.getDouble("dblTDIntRate");
        String strUnitOfPeriod = newhsh.getString("strUnitOfPeriod");
        int iPeriod = newhsh.getInt("intPeriod");
        String strMaturityDate = newhsh.getString("strMaturityDate");
        double dblMaturityAmount = newhsh.getDouble("dblMaturityValue");

        // The rate, period and amount are written into the SQL text, while the unit, maturity date
        // and bank are bound in that order.
        String strQuery =
                "update ACCOUNTMASTER  set " +
                        "INTERESTRATE=" + interestrate +
                        ",UNITOFPERIOD = ?,PERIOD = " + iPeriod +
                        ", MATURITYDATE = ?, MATAMTPYBLELOCAL=" + dblMaturityAmount +
                        " where bank=? and ACCOUNTISN=" + lngAccountISN;

        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlrRemote = dataCtlrHome.create();

        try
        {
            int intRes = dataCtlrRemote.updateRecord(strQuery, Utils.convertToArrayList(new Object[] {strUnitOfPeriod, strMaturityDate, strBank}));
            // As in updateAccForInerestRate, an update that touches no row throws EJBException and
            // never returns false.
            if (intRes == 0)
                throw new EJBException("Updation of AccountMaster failed");
        }
        finally
        {
            dataCtlrRemote = null;
        }
        return true;
    }

    /**
     * The container callbacks have nothing to release or restore, because no method keeps remotes
     * between calls.
     */
    public void ejbActivate()
    {
    };

    public void ejbPassivate()
    {
    };

    public void ejbRemove()
    {
    };

    /**
     * The container's context is not stored, so EJB_Context keeps its initial null.
     */
    public void setSessionContext(SessionContext sessionContext)
    {
    };

    public void doTransTDASONDATEChange(ArrayList alParam) throws Exception
    {
        // Commits an as-on-date change. It writes the four audit rows first, reads the branch's
        // financial-year dates, and asks DMSF_GETTDDATE for a date from the caller's data vector.
        // It then updates the account through DataCtlr statement 10309 or 10310, chosen by the
        // interest payment frequency. When the scheme is TDS-applicable, it finally calls
        // DMSP_UPDINTDTLSINTDSTBL. alParam holds the parameter Hashtable at index 0 and the data
        // Vector at index 2; index 1 is cast to Vector too.
        SimpleDateFormat sdf  = new SimpleDateFormat("dd-MMM-yyyy");
        Hashtable 	hshParams		 	= (Hashtable)alParam.get(0);
        Vector		  vecTypes 	= (Vector)alParam.get(1);
        Vector		  vecData 	 	= (Vector)alParam.get(2);

        // The audit rows are written before any update. If this call throws, nothing below runs.
        // It also needs dblMatNewValue, while the code below separately reads dblNewMaturityValue,
        // so both keys must be present.
        insertAuditTrial(hshParams);

        String		strBank	 		 	= (String)hshParams.get("strBank");
        String		strBranch	 		= (String)hshParams.get("strBranch");

        String		strModule	 		= (String)hshParams.get("strModule");
        String		strScheme	 		= (String)hshParams.get("strScheme");
        long		 lngAccountISN	= ((Long)hshParams.get("lngAccountISN")).longValue();
        String		strAccountNo	 	= (String)hshParams.get("strAccountNo");

        String		strIntPmtFrequency 	= (String)hshParams.get("strIntPmtFrequency");
        Date				dtNewMatDt 					= (Date)hshParams.get("dtNewMatDt");
        Date				dtNewOpenDate 			= (Date)hshParams.get("dtNewOpenDate");
        double			dblNewRate		 				= ((Double)hshParams.get("dblIntNewRate")).doubleValue();
        String			strNewMatDate				= sdf.format(dtNewMatDt);
        String			strNewOpenDate			= sdf.format(dtNewOpenDate);
        double			dblNewMaturityValue = ((Double)hshParams.get("dblNewMaturityValue")).doubleValue();
        double			dblRdAmountDue 			= ((Double)hshParams.get("dblRdAmountDue")).doubleValue();

        DataCtlrHome dataCtlrHome	=	(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        DataCtlr			 dataCtlrRemote		=	dataCtlrHome.create();

        String query = "select * from branchparameters where bank=? and branch=?";
        RowSet rs = null;

        Date yearBeginDate = null;
        Date yearEndDate = null;
        Date applicationDate = null;
        try
        {
            rs = dataCtlrRemote.getRowSet(query, Utils.convertToArrayList(new Object[] {strBank, strBranch}));
            // first() takes the first branch row. YEARBEGINDATE and YEARENDDATE become the tenth
            // and eleventh arguments of the function call.
            rs.first();
            yearBeginDate = rs.getDate("YEARBEGINDATE");
            yearEndDate = rs.getDate("YEARENDDATE");
            DHash ddata = new DHash();
            ddata.putString("Bank", strBank);
            ddata.putString("Branch", strBranch);
            ddata.putString("Module", strModule);
            ddata.putString("Scheme", strScheme);
            ddata.putString("AccountNo", strAccountNo);
            ddata.putLong("AccountISN", lngAccountISN);
            ddata.putDate("dtNewOpenDate", dtNewOpenDate);

            // The new open date doubles as the application date for both the function call and the
            // update.
            applicationDate = dtNewOpenDate;
            System.out.println("B4 callProcedure 3093 vecData == " + vecData);
            SPInfo sPInfo = null;
            Date dtNewMaturityDate = null;
            try
            {
                // The argument order is vecData entries 0 to 8, year begin, year end, vecData
                // entry 9, then the application date: 13 values for 13 placeholders. vecData must
                // therefore hold at least ten entries.
                Object callFn[] = {vecData.get(0), vecData.get(1), vecData.get(2), vecData.get(3), vecData.get(4),
                                   vecData.get(5), vecData.get(6), vecData.get(7), vecData.get(8), yearBeginDate, yearEndDate,
                                   vecData.get(9), applicationDate};
                int intOutTypes[] = new int[0];
                int returnType = Types.DATE;
                IDataMgr dataMgr = getDataMgr();
                try
                {
                    // returnType DATE with no out parameters, so the only result is the function's
                    // date, read from SPInfo.
                    sPInfo = dataMgr.callFunction("{? = call DMSF_GETTDDATE(?,?,?,?,?,?,?,?,?,?,?,?,?)}", callFn, returnType, intOutTypes);
                }
                catch (SQLException e)
                {
                    throw new DMEjbException(new ExCode("failed.to.get.td.date"), e);
                }
                dtNewMaturityDate = sPInfo.getDate();

            }
            catch (Exception ex)
            {
                // This also catches the coded DMEjbException thrown just above and replaces it
                // with an EJBException carrying only its message.
                throw new EJBException(ex.getMessage());
            }
            String hardcode = "";

            // Both update variants begin with the same five bindings: new rate, new open date, new
            // maturity date, the function's date and the application date.
            Vector vecTypes1 = new Vector();
            Vector vecData1 = new Vector();
            vecTypes1.add("double");
            vecTypes1.add("Date");
            vecTypes1.add("Date");
            vecTypes1.add("Date");
            vecTypes1.add("Date");

            vecData1.add(new Double(dblNewRate));
            vecData1.add(dtNewOpenDate);
            vecData1.add(dtNewMatDt);
            vecData1.add(dtNewMaturityDate);
            vecData1.add(applicationDate);

            int procId = 0;


            // Frequency "O", in any case, also binds the new maturity value before the RD amount
            // due and the ISN, giving eight values for statement 10309. Any other value, including
            // a missing one, which would throw here as null, takes the seven-value 10310 path.
            if (strIntPmtFrequency.equalsIgnoreCase("O"))
            {
                vecTypes1.add("double");
                vecTypes1.add("double");
                vecTypes1.add("long");
                vecData1.add(new Double(dblNewMaturityValue));
                vecData1.add(new Double(dblRdAmountDue));
                vecData1.add(new Long(lngAccountISN));
                procId = 10309;
                dataCtlrRemote.updateRecord(procId, vecTypes1, vecData1);
            }
            else
            {
                vecTypes1.add("double");
                vecTypes1.add("long");
                vecData1.add(new Double(dblRdAmountDue));
                vecData1.add(new Long(lngAccountISN));
                procId = 10310;
                dataCtlrRemote.updateRecord(procId, vecTypes1, vecData1);
            }

            // These reads feed only the TDS procedure. dtOpenDateAV must be a String, PeriodAV an
            // Integer and dblExistingInterest a Double, or the cast fails.
            long lngAccountISN1 = ((Long)hshParams.get("lngAccountISN")).longValue();
            double prncplamt = ((Double)hshParams.get("dblPrnAmtAV")).doubleValue();
            String openDate = (String)hshParams.get("dtOpenDateAV");
            String strUnitOfPeriod = (String)hshParams.get("UnitOfPeriodAV");
            double intnewrate = ((Double)hshParams.get("dblIntNewRate")).doubleValue();
            double Existingrate = ((Double)hshParams.get("dblExistingInterest")).doubleValue();
            int period = ((Integer)hshParams.get("PeriodAV")).intValue();

            // nvl maps a NULL flag to 'N', and with no scheme row tdAppFlag keeps its "N" default,
            // so the TDS step is skipped in both cases.
            String qryTDS = "select nvl(tdsapplicable,'N') from schemedefinitions where Bank = ? and Branch = ? and Module=? and scheme=?";
            String tdsAppFlag = "N";
            RowSet tdsFlag = null;
            try
            {
                tdsFlag = dataCtlrRemote.getRowSet(qryTDS, Utils.convertToArrayList(new Object[] {strBank, strBranch, strModule, strScheme}));
            }
            catch (Exception ex)
            {
                throw ex;
            }

            tdsFlag.beforeFirst();
            if (tdsFlag.next())
                tdsAppFlag = tdsFlag.getString(1);

            if (tdsAppFlag.equalsIgnoreCase("Y"))
            {

                Hashtable htParams = new Hashtable();

                // Thirteen inputs: account ISN, old open date, principal, existing rate, unit and
                // period, then new open date, principal, new rate, unit and period, then two
                // zeros. With the two out types, that fills the 15 placeholders.
                Object callPrc[] = {new Long(lngAccountISN1), openDate, new Double(prncplamt), new Double(Existingrate), strUnitOfPeriod, new Integer(period),
                                           dtNewOpenDate, new Double(prncplamt), new Double(intnewrate), strUnitOfPeriod, new Integer(period), new Double(0.0),
                                           new Double(0.0)};


                int intOutTypes[] = {Types.INTEGER, Types.VARCHAR};
                try
                {
                    sPInfo = getDataMgr().callProcedure("{call DMSP_UPDINTDTLSINTDSTBL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}", callPrc, intOutTypes);
                    System.out.println("DMSP_UPDINTDTLSINTDSTBL....." + sPInfo.getDisplayMessage());
                }

                catch (SQLException e)
                {
                    // A database failure is reported with the coded error.upd.table message naming
                    // CUSTIDFORTDS and CUSTOMERACSFORTDS.
                    throw new DMEjbException(new ExCode("error.upd.table", new Object[]{"CUSTIDFORTDS", "CUSTOMERACSFORTDS"}), e);
                }

                if (!htParams.isEmpty())
                {
                    String strError = (String)htParams.get("Code");
                    String strDsc = (String)htParams.get("Msg");

                    if (strError == null || !(strError.equals("0") || strError.equals(" ")))
                        throw new EJBException(strDsc + " " + strError);
                }
            }
        }
        finally
        {
            dataCtlrRemote = null;
            alParam = null;
        }
    }


    public void tdIntRateChange(Hashtable hshParams, DHash dhIntRate) throws Exception
    {
        // Applies a single-account rate change. It audits first through insertAuditIntRateChg,
        // which takes the rate and value from hshParams, and then updates ACCOUNTMASTER with the
        // rate and value from the DHash. The two sources must agree for the audit to match the
        // update. When the DHash says strTDSApplicable is "Y" and OpenDateAV is non-blank, it also
        // calls DataCtlr procedure 9193.
        String strBank = dhIntRate.getString("strBank");
        long lngAccountISN = dhIntRate.getLong("lngAccountISNAV");
        double dblNewIntRate = dhIntRate.getDouble("dblNewIntrestRate");
        double dblNewMaturityValue = dhIntRate.getDouble("dblNewMaturityValue");
        String strTDSApplicable = "N";

        // Absence of strTDSApplicable means "N", so the TDS procedure is skipped.
        if (dhIntRate.containsKey("strTDSApplicable"))
            strTDSApplicable = dhIntRate.getString("strTDSApplicable");

        try
        {
            int intRes = insertAuditIntRateChg(hshParams);
            // Throws when no account row matches, which stops the TDS step. The audit rows written
            // just before are not removed here.
            boolean boolVal = updateAccForInerestRate(strBank, lngAccountISN, dblNewIntRate, dblNewMaturityValue);

            if (strTDSApplicable.equalsIgnoreCase("Y"))
            {

                // Keys used only by the TDS branch: lngAccountISN, dblPrnAmtAV, OpenDateAV
                // (String), strUnitOfPeriodAV, dblIntNewRate, dblExistingInterest and intPeriod
                // (Integer).
                long lngAccountISN1 = ((Long)hshParams.get("lngAccountISN")).longValue();
                double prncplamt = ((Double)hshParams.get("dblPrnAmtAV")).doubleValue();
                String openDate = (String)hshParams.get("OpenDateAV");
                String strUnitOfPeriod = (String)hshParams.get("strUnitOfPeriodAV");
                double intnewrate = ((Double)hshParams.get("dblIntNewRate")).doubleValue();
                double Existingrate = ((Double)hshParams.get("dblExistingInterest")).doubleValue();
                int period = ((Integer)hshParams.get("intPeriod")).intValue();


                // A null or all-blank open date skips the procedure without error.
                if (openDate != null && !openDate.trim().equals(""))
                {
                    // Thirteen types paired by position with the 13 values below. The same open
                    // date, principal, unit and period fill both the old and the new halves, and
                    // only the rate differs between them.
                    Vector types = new Vector();
                    types.addElement("long");
                    types.addElement("String");
                    types.addElement("double");
                    types.addElement("double");
                    types.addElement("String");
                    types.addElement("int");
                    types.addElement("String");
                    types.addElement("double");
                    types.addElement("double");
                    types.addElement("String");
                    types.addElement("int");
                    types.addElement("double");
                    types.addElement("double");


                    Vector vecData = new Vector();
                    vecData.addElement(new Long(lngAccountISN1));
                    vecData.addElement(openDate);
                    vecData.addElement(new Double(prncplamt));
                    vecData.addElement(new Double(Existingrate));
                    vecData.addElement(strUnitOfPeriod);
                    vecData.addElement(new Integer(period));

                    vecData.addElement(openDate);
                    vecData.addElement(new Double(prncplamt));
                    vecData.addElement(new Double(intnewrate));
                    vecData.addElement(strUnitOfPeriod);
                    vecData.addElement(new Integer(period));
                    vecData.addElement(new Double(0));
                    vecData.addElement(new Double(0));
                    DataCtlrHome dCHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
                    DataCtlr dCR = dCHome.create();
                    // A fresh DataCtlr remote is created just for this call. The failure of any
                    // step is re-thrown as EJBException with its message.
                    dCR.callProcedure(9193, types, vecData);

                }
            }
        }
        catch (Exception ex)
        {
            throw new EJBException(ex.getMessage());
        }


    }

    public void tdBatchIntRate(Hashtable hshParams, DHash dhIntRate) throws Exception
    {
        // Batch form of the rate change. It audits through insertAuditIntRateChgForBatch, updates
        // the rate and maturity value from the DHash keys lngAccountIsnAM, dblIntNewRate and
        // dblIntValue, then calls procedure 9193 whenever dtOpenDate is non-null. There is no
        // TDS-applicable check on this path.
        String strBank = dhIntRate.getString("strBank");
        long lngAccountISN = dhIntRate.getLong("lngAccountIsnAM");
        double dblNewIntRate = dhIntRate.getDouble("dblIntNewRate");
        double dblMaturityValue = dhIntRate.getDouble("dblIntValue");

        DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlrRemote = dataCtlrHome.create();

        try
        {
            int intRes = insertAuditIntRateChgForBatch(hshParams);
            boolean boolVal = updateAccForInerestRate(strBank, lngAccountISN, dblNewIntRate, dblMaturityValue);

            // lngAccountISN1 holds the principal from dblPrncplAmtLocal, despite its name. It
            // fills both principal slots of the procedure call.
            double lngAccountISN1 = ((Double)hshParams.get("dblPrncplAmtLocal")).doubleValue();
            String openDate = (String)hshParams.get("dtOpenDate");
            String strUnitOfPeriod = (String)hshParams.get("strUnitOfPeriod");
            double intnewrate = ((Double)hshParams.get("dblIntNewRate")).doubleValue();
            double Existingrate = ((Double)hshParams.get("dblIntRateOld")).doubleValue();
            int period = ((Integer)hshParams.get("intPeriod")).intValue();

            // Unlike tdIntRateChange, a blank but non-null open date still runs the procedure.
            if (openDate != null)
            {
                Vector types = new Vector();
                types.addElement("long");
                types.addElement("String");
                types.addElement("double");
                types.addElement("double");
                types.addElement("String");
                types.addElement("int");
                types.addElement("String");
                types.addElement("double");
                types.addElement("double");
                types.addElement("String");
                types.addElement("int");
                types.addElement("double");
                types.addElement("double");


                Vector vecData = new Vector();
                // The account ISN comes from the DHash and the new rate is dblNewIntRate from the
                // DHash. The old rate and the period data come from hshParams.
                vecData.addElement(new Long(lngAccountISN));
                vecData.addElement(openDate);
                vecData.addElement(new Double(lngAccountISN1));
                vecData.addElement(new Double(Existingrate));
                vecData.addElement(strUnitOfPeriod);
                vecData.addElement(new Integer(period));
                vecData.addElement(openDate);
                vecData.addElement(new Double(lngAccountISN1));
                vecData.addElement(new Double(dblNewIntRate));
                vecData.addElement(strUnitOfPeriod);
                vecData.addElement(new Integer(period));
                vecData.addElement(new Double(0));
                vecData.addElement(new Double(0));

                try
                {
                    dataCtlrRemote.callProcedure(9193, types, vecData);
                }
                catch (Exception ex)
                {
                    // This inner wrapping is wrapped again by the outer catch, and the message
                    // survives both.
                    throw new EJBException(ex.getMessage());
                }
            }
        }
        catch (Exception ex)
        {
            throw new EJBException(ex.getMessage());
        }
        finally
        {
            dataCtlrHome = null;
            dataCtlrRemote = null;

        }

    }

    public void insertAuditTrail(DHash dhAudit) throws Exception
    {
        // Writes one audit row through SQL only when the old and new text values differ. oldValue
        // must be non-null, or equals throws and the call fails as EJBException. The table name
        // comes from strTableName, not the strACCOUNTMASTER key used by the Hashtable-based
        // writers. The machine id is always this server's address.
        String strBank = dhAudit.getString("strBank");
        String strBranch = dhAudit.getString("strBranch");

        String strModule = dhAudit.getString("strModule");
        String strScheme = dhAudit.getString("strScheme");
        String strAccountNo = dhAudit.getString("strAccountNo");
        long lngAccountISN = dhAudit.getLong("lngAccountISN");
        long lngCustomerISN = dhAudit.getLong("lngCustomerISN");
        String strUserId = dhAudit.getString("strUserId");

        //Getting the data to be inserted from the input data object
        String strTABLENAME = dhAudit.getString("strTableName");
        String strColumnName = dhAudit.getString("strCOLUMNNAME");
        String oldValue = dhAudit.getString("oldValue");
        String strNewValue = dhAudit.getString("NewValue");
        String strCurday = dhAudit.getString("strCurday");
        int count = 0;

        String strIpAddress = InetAddress.getLocalHost().getHostAddress();

        String now = "";
        now = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a").format(new java.util.Date());

        DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlrRemote = dataCtlrHome.create();

        try
        {
            //inserting the record into the audit trail table only when the value has changed
            String strQuery = "";
            if (!oldValue.equals(strNewValue))
            {

                // Thirteen placeholders: five for the account, then table, column, old value, new
                // value, operator, application date and authoriser. 'M' follows as a literal, and
                // the machine id is last. The ISNs and the serial number 0 are written into the
                // text.
                strQuery = "insert into AuditTrail (SYSTEMDATE,SYSTEMTIME,BANK,BRANCH,module,scheme,accountno,ACCOUNTISN,CUSTOMERISN,SERIALNO,TABLENAME,COLUMNNAME,OldValue,NewValue,OperatorID,APPLICATIONDATE,AUTHORISERID,ChangeIndicator,MACHINEID) " +
                        " values (to_date(to_char(sysdate,'DD-MON-YYYY'),'DD-MON-YYYY') ,TO_DATE(TO_CHAR(SYSDATE,'DD-MON-YYYY HH:MI:SS PM'),'DD-MON-YYYY HH:MI:SS PM')," +
                        "?,?,?,?,?," + lngAccountISN +
                        "," + lngCustomerISN + ", " + count + ",?,?,?,?,?,?,?,'M',?)";
                // The bound list must keep the same 13-entry order as the placeholders. The insert
                // count is not used.
                int intRet = dataCtlrRemote.addNewRecord(strQuery, Utils.convertToArrayList(new Object[] {strBank, strBranch, strModule, strScheme, strAccountNo,
                        strTABLENAME, strColumnName, oldValue, strNewValue, strUserId, strCurday, strUserId, strIpAddress}));

            }
        }
        catch (Exception ex)
        {
            throw new EJBException(ex.getMessage());
        }
        finally
        {
            dataCtlrRemote = null;
            strBranch = "";
            strModule = "";
            strScheme = "";
            strAccountNo = "";

        }

    }

    private static IMainMgr getMainMgr() throws DMException
    {
        // Obtains an IMainMgr through a fresh EJBHomeCache lookup against the server address, port
        // and name in DMServers. A CreateException becomes a checked DMException with
        // no.main.ctrl. Any other failure, including RemoteException or a cast error, becomes an
        // unchecked DMRuntimeException with remote.call.failed.
        IMainMgrHome home = null;
        try
        {
            home = (IMainMgrHome)(new EJBHomeCache().getHome("dm.bean.common.IMainMgrHome",
                    "IMainMgr",
                    DMServers.SERVERIP,
                    DMServers.PORTNO,
                    DMServers.SERVERNAME));
            return home.create();

        }
        catch (CreateException ex1)
        {
            throw new DMException(new ExCode("no.main.ctrl"));
        }
        catch (Exception ex)
        {
            throw new DMRuntimeException(new ExCode("remote.call.failed"));
        }

    }

    /**
     * Returns the reference of DataMgr
     *
     * @return IDataMgr
     */
    private IDataMgr getDataMgr()
    {
        // Same lookup pattern as getMainMgr, for IDataMgr. The method declares no throws, so
        // DMEjbException must be unchecked. RemoteException maps to remote.call.failed and
        // CreateException to home.create.failed, while other runtime failures propagate as they
        // are.
        IDataMgrHome dataMgrHome = null;
        try
        {
            dataMgrHome = (IDataMgrHome)(new EJBHomeCache().getHome(
                    "dm.bean.common.IDataMgrHome",
                    "IDataMgr",
                    DMServers.SERVERIP,
                    DMServers.PORTNO,
                    DMServers.SERVERNAME));
            return dataMgrHome.create();
        }
        catch (RemoteException remoteException)
        {
            throw new DMEjbException(new ExCode("remote.call.failed"));
        }
        catch (CreateException createException)
        {
            throw new DMEjbException(new ExCode("home.create.failed"));
        }
    }
}
