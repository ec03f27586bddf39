/*
 * Computes interest, TDS amounts and serial numbers for deposit and loan accounts as an EJB
 * session bean. Most methods create their own helpers on each call: a DataCtlr from EJBHomeCache
 * for raw SQL, numbered queries and stored procedures, and an IDataMgr from getDataManager for
 * bound SQL, database functions and query-by-example lookups. Callers pass DHash or Hashtable maps
 * keyed by strings such as "strBank" or "AccountISN". Several methods write derived values back
 * into the same DHash so the next call can read them. getTDSAmount is the longest chain, running
 * account, bank, branch and scheme lookups, then the CustIDforTDS and CustomerAcsForTDS get and
 * update helpers in a fixed order. The only shared state is the two static Class fields, which are
 * filled lazily on first use.
 */
package dm.ejb.common;

import dm.bean.cache.AppParams;
import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.common.Utils;
import dm.ejb.accounts.AcctOpenCtlr;
import dm.ejb.accounts.AcctOpenCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountForTDS;
import dm.persist.accounts.TDInterestPayHist;
import dm.persist.common.SPInfo;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * The bean has no instance fields and all its lifecycle callbacks are empty. Each business method
 * therefore depends only on its arguments, the database rows it reads or writes, and the two
 * static Class caches below.
 */
public class CalculateCtlrEJB implements SessionBean {

    /**
     * Holds the Class for TDInterestPayHist, loaded by getInterestPayHistory on its first call
     * through loadClass and reused after that. The field is public, static and not final, so any
     * code that can see this class can read or replace it.
     */
    public static Class tdInterestPayHistClass;
    /**
     * Holds the Class for AccountForTDS, filled the same lazy way by getTdsDeductedSum on first
     * use and then reused as the template type for its query-by-example.
     */
    public static Class accountForTDSClass;

    /**
     * Container creation hook. It has nothing to initialise because the bean keeps no per-instance
     * state.
     */
    public void ejbCreate() {
    }

    /**
     * This method gets the TDS amount for the an account.
     */
    public double getTDSAmount(DHash details)
            throws Exception {
        // Works out the TDS for one interest credit and, when strStatus is offline, books it
        // against the customer and account TDS rows. It reads strBank, strBranch, strModule,
        // strScheme, strAccountNo, dtCurrentDate, dblInterestAmount and strStatus from details.
        // Then it loads the account's category, open date and customer ISN, the bank's TDS
        // settings, the branch year begin date and the scheme's TDSApplicable flag. A missing row
        // in any of these lookups fails with an EJBException. The running interest totals are
        // raised before TDS eligibility is decided, so they grow even when the result is 0.
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

        // Stays 0 unless the eligibility test below passes. The finally block does not touch it,
        // so an early exception never returns a partial value.
        double TDSAmount = 0;
        String bank = details.getString("strBank");
        String branch = details.getString("strBranch");
        String module = details.getString("strModule");
        String scheme = details.getString("strScheme");
        String accountNo = details.getString("strAccountNo");
        details.getLong("lngAccountISN");
        Date currentDate = (Date) details.getDate("dtCurrentDate");
        double InterestAmount = details.getDouble("dblInterestAmount");
        String status = details.getString("strStatus");

        // The five placeholders are bound in order: bank, branch, module, scheme, account number.
        String strSQL =
                    "select CATEGORY,OpenDate,CustomerISN from accountmaster where bank=?"
                    + " and branch=? and module=? and scheme=? and accountno=?";

        RowSet rsCustomerForTDS = null;
        RowSet rsTDSrateMaster = null;
        try {
            RowSet rsAccountsMaster = getDataManager().getRowSet(strSQL,
                    new Object[]{bank, branch, module, scheme, accountNo});
            try {
                // The probe next() only proves a row exists. Any failure inside, whether a missing
                // row or a driver error, becomes the same EJBException, so the message does not
                // tell the two apart.
                if (!rsAccountsMaster.next()) {
                    throw new Exception("No Record Found");
                }
                rsAccountsMaster.beforeFirst();
            } catch (Exception e) {
                throw new EJBException("NO RECORDS IN ACCOUNTMASTER Table");
            }
            // The cursor is rewound and moved to the first row explicitly. If several
            // accountmaster rows match, only the first one is used.
            rsAccountsMaster.beforeFirst();
            rsAccountsMaster.first();

            // --------------- fetch data from accountmaster ----------------
            String category = rsAccountsMaster.getString("CATEGORY");
            // CustomerISN is put into details below as lngCustomerISN. Every CustIDforTDS and
            // CustomerAcsForTDS helper filters on that key.
            long CustomerISN=rsAccountsMaster.getLong("CustomerISN");
            Date OpenDate = rsAccountsMaster.getDate("OpenDate");

            // TDSeffectiveDate gates TDS on the account open date. TDSonProjections decides
            // whether the threshold checks and offline booking run. Only the first BankParameters
            // row for the bank is used.
            strSQL = "SELECT TDSeffectiveDate,TDSonProjections" +
                     " From BankParameters WHERE Bank =?";

            RowSet rsBankParameters = getDataManager().getRowSet(strSQL, new Object[]{bank});
            try {
                if (!rsBankParameters.next()) {
                    throw new Exception("No Record Found");
                }
            }
            catch (Exception e) {
                throw new EJBException("NO RECORDS IN Bank Parameter Table");
            }
            rsBankParameters.beforeFirst();
            rsBankParameters.first();

            // --------------- fetch data from bankparameters ----------------

            String TDSonProjections     =   rsBankParameters.getString("TDSonProjections");
            Date TDSeffectiveDate       =   rsBankParameters.getDate("TDSeffectiveDate");

            // YearBeginDate sets the financial year that keys both TDS tables. The helpers take
            // its calendar year through getYear() + 1900.
            strSQL = "select YearBeginDate" +
                     " from branchparameters where bank=? and branch=?";

            RowSet rsBranchData = getDataManager().getRowSet(strSQL, new Object[]{bank, branch});
            try {
                if (!rsBranchData.next()) {
                    throw new Exception("No Record Found");
                }
            }
            catch (Exception e) {
                throw new EJBException("NO RECORDS IN BRANCH PARAMETERS Table");
            }
            rsBranchData.beforeFirst();
            rsBranchData.first();

            // --------------- fetch data from branchparameters ----------------

            java.sql.Date YearBeginDate = rsBranchData.getDate("YearBeginDate");

            // TDSApplicable is later compared case-insensitively with "Y". A NULL column reads as
            // a null String, and the comparison then throws NullPointerException outside any catch
            // in this method.
            strSQL = "select TDSApplicable" +
                     " from schemedefinitions where bank=?" +
                     " and branch=? and module=? and scheme=?";

            RowSet rsSchemeDefinition = getDataManager().getRowSet(strSQL,
                    new Object[]{bank, branch, module, scheme});
            try {
                if (!rsSchemeDefinition.next()) {
                    throw new Exception("No Record Found");
                }
            }
            catch (Exception e) {
                throw new EJBException(
                        "NO RECORDS IN SCHEMEDEFINITIONS Table");
            }
            rsSchemeDefinition.beforeFirst();
            rsSchemeDefinition.next();

            // --------------- fetch data from schemedefinitions ----------------

            String TDSApplicable = rsSchemeDefinition.getString("TDSAPPLICABLE");

            // These two puts are preconditions for getCustomerForTDS, getCustomerAcsForTDS,
            // updateCustomerForTDS, UpdateCustomer and UpdateCustomerAcsForTDS, which all read the
            // values back from details. Moving them after those calls would leave the keys unset
            // when the helpers run.
            details.putDate("dtYearBeginDate",YearBeginDate);
            details.putLong("lngCustomerISN",CustomerISN);

            // Both calls write before any TDS decision. CustIntPdAndPybl on the customer row and
            // INTPAID on the account row each rise by dblInterestAmount. The customer row set is
            // read before its UPDATE is issued, and the account row set is not kept.
            rsCustomerForTDS = getCustomerForTDS(details);
            getCustomerAcsForTDS(details);

            // ------------------------------------ retrieve rsCustomerForTDS fields  ------------------------------------

            rsCustomerForTDS.beforeFirst();
            rsCustomerForTDS.first();

            // These columns come from the customer's CustIDforTDS row for this financial year.
            // CustTDSRcvrbl is the base that updateCustomerForTDS and, in the offline path,
            // UpdateCustomer build on. CustTDSDeducted is the base for both deducted totals.
            String  TaxExempted         =   rsCustomerForTDS.getString("TaxExempted");
            double  CustTDSRcvrbl       =   rsCustomerForTDS.getDouble("CustTDSRcvrbl");
            String  IntExcdsThrshld     =   rsCustomerForTDS.getString("IntExcdsThrshld");
            double  CustIntPdAndPybl    =   rsCustomerForTDS.getDouble("CustIntPdAndPybl");
            double  CustTDSDeducted     =   rsCustomerForTDS.getDouble("CustTDSDeducted");

            // getTDSrateMaster needs strCategory, plus dtCurrentDate and strBank, which the caller
            // already supplied.
            details.putString("strCategory",category);

            // Rate rows come back latest effective date first, so first() gives the rate in force
            // on dtCurrentDate.
            rsTDSrateMaster = getTDSrateMaster(details);

            // ------------------------------------ retrieve rsTDSrateMaster fields  ------------------------------------

            rsTDSrateMaster.beforeFirst();
            rsTDSrateMaster.first();

            double TDSrate              =   rsTDSrateMaster.getDouble("TDSrate");

            // TDS applies only when all three hold: the customer's TaxExempted is not Y, the
            // scheme's TDSApplicable is Y, and the account opened strictly after TDSeffectiveDate.
            // Date.after is strict, so an account opened on the effective date itself is skipped
            // and the method returns 0.
            if (!TaxExempted.equalsIgnoreCase("Y")
                    && TDSApplicable.equalsIgnoreCase("Y")
                    && OpenDate.after(TDSeffectiveDate))
            {
                // Rounds interest × rate / 100 to a whole unit with Math.round. For example,
                // interest 1234.56 at rate 10 gives 123.456, which becomes 123.0.
                double InterestAmountTemp = (double) Math.round((InterestAmount * TDSrate)/100);

                // The receivable as read and this credit's rounded TDS are handed to
                // updateCustomerForTDS. That helper stores their sum and returns it.
                details.putDouble("dblCustTDSRcvrbl",CustTDSRcvrbl);
                details.putDouble("dblTDSAmount",InterestAmountTemp);

                // TDSAmount now holds the customer's cumulative receivable rather than this
                // credit's TDS. For example, a stored 200 plus 123 gives 323, and the caps below
                // apply to that total.
                TDSAmount = updateCustomerForTDS(details);
                // Without projections, the method returns the cumulative receivable from
                // updateCustomerForTDS unchanged, with no cap and no booking.
                if( TDSonProjections.equalsIgnoreCase("Y")) {

                    // Proceeds when IntExcdsThrshld is Y, or when CustIntPdAndPybl as read earlier
                    // is at least the TDSrate figure. Otherwise the result becomes 0, although
                    // CustTDSRcvrbl was already raised by updateCustomerForTDS.
                    if (  ((IntExcdsThrshld.equalsIgnoreCase("Y")) ||
                          (CustIntPdAndPybl >= TDSrate))
                       )  {
                        // Caps TDS at the interest being credited, then floors it at 0. A
                        // receivable of 323 on interest 100 yields 100, and a negative receivable
                        // yields 0.
                        if (TDSAmount > InterestAmount) {
                            TDSAmount = InterestAmount;
                        }

                        if (TDSAmount < 0) TDSAmount = 0;

                        // Only a status equal to offline, ignoring case, books the deduction. Any
                        // other status returns the capped amount and leaves CustTDSDeducted and
                        // TDSdeducted unchanged. A null strStatus throws NullPointerException.
                        if ((status.equalsIgnoreCase("offline"))) {

                            // Sets dblCustTDSRcvrbl to the receivable as read plus this credit's
                            // rounded TDS, which is the value updateCustomerForTDS just stored.
                            // UpdateCustomer then subtracts the capped TDS from it. With 200 + 123
                            // and a cap of 100, the receivable becomes 223 and the deducted total
                            // rises by 100.
                            details.putDouble("dblTDSAmount",TDSAmount);
                            details.putDouble("dblCustTDSDeducted",CustTDSDeducted);
                            details.putDouble("dblCustTDSRcvrbl",CustTDSRcvrbl + InterestAmountTemp);

                            // The order matters. UpdateCustomer consumes the three values put just
                            // above, and UpdateCustomerAcsForTDS reads dblCustTDSDeducted and
                            // dblTDSAmount from the same keys. The account's TDSdeducted is set to
                            // the customer-level deducted total as read plus this TDS.
                            UpdateCustomer(details);
                            UpdateCustomerAcsForTDS(details);

                        }
                    } else {
                        TDSAmount = 0;   // Condition for updating TDS in CustomerAcsForTDS failed.
                    }
                }
            }
        }
        finally{
            // Clearing the locals does not close the row sets and does not change the value
            // returned.
            rsCustomerForTDS=null;
            rsTDSrateMaster=null;
        }
        return TDSAmount;
    }

    /**
     * This method gets the details of the customer for whom the tds should be deducted,
     * from CustIDforTDS table, and adds the interest amount to CustIntPdAndPybl.
     * @return rsCustomerForTDS: List of tds details for the Customer.
     */
    public RowSet getCustomerForTDS(DHash details) throws Exception {
        // Reads the customer's CustIDforTDS row for the financial year, then adds
        // dblInterestAmount to CustIntPdAndPybl with a separate UPDATE through DataCtlr. It
        // returns the row set read before that UPDATE, positioned on its first row. It needs
        // strBank, strBranch, dtYearBeginDate, lngCustomerISN and dblInterestAmount in details;
        // getTDSAmount supplies the middle two.
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        RowSet rsCustomerForTDS=null;
        String bank = details.getString("strBank");
        String branch = details.getString("strBranch");
        Date yearBeginDate =(Date) details.getDate("dtYearBeginDate");
        long customerIsn = details.getLong("lngCustomerISN");
        double InterestAmount = details.getDouble("dblInterestAmount");
        // java.sql.Date.getYear returns the year minus 1900, so adding 1900 restores the calendar
        // year. A value of 100 becomes 2000.
        int finanYear = yearBeginDate.getYear() + 1900;

        // FinancialYear and CustomerISN are numbers appended to the text. Only bank and branch are
        // bound as parameters.
        String strSQL =  "Select * from CustIDforTDS where Bank =? and Branch =?" +
                         " and FinancialYear = " + finanYear +
                         " and CustomerISN = " + customerIsn;

        try {
            try {
                rsCustomerForTDS = getDataManager().getRowSet(strSQL, new Object[]{bank, branch});
                // A missing row and a driver error both surface as an EJBException that carries
                // only the message.
                if (!rsCustomerForTDS.next()) {
                    throw new Exception("No Record Found");
                }
            }
            catch (Exception e) {
                throw new EJBException( e.getMessage());
            }
            rsCustomerForTDS.beforeFirst();

            rsCustomerForTDS.first();
            double CustIntPdAndPybl = rsCustomerForTDS.getDouble("CustIntPdAndPybl");
            // The new total is computed in Java from the value just read. For example, a stored
            // 5000 with 750 credited writes 5750.
            double newCustIntPdAndPybl = CustIntPdAndPybl + InterestAmount;
            // sqlLiteral quotes bank and branch and doubles any embedded apostrophe. The double is
            // appended as Java's decimal text, which uses exponent form such as 1.0E7 from ten
            // million upward.
            String updateStr =
                    "Update CustIDforTDS set CustIntPdAndPybl = "
                    + newCustIntPdAndPybl + " where bank ="
                    + sqlLiteral(bank) + " and Branch = " + sqlLiteral(branch) +
                    " and FinancialYear = " + finanYear +
                    " and CustomerISN = " + customerIsn;

            // A result of 0 from updateRecord is taken to mean the WHERE clause matched no row,
            // and it becomes an EJBException.
            int tmp = dataClass.updateRecord(updateStr);
            if (tmp == 0)
                throw new EJBException( "could not update into CustIDforTDS");
        }
        finally {
            strSQL=null;
        }
        return rsCustomerForTDS;
    }

    /**
     * This method gets the details of the customer account for which the tds should be deducted,
     * from CustomerAcsForTDS table, and adds the interest amount to INTPAID.
     * @return rsCustomerForTDS: List of tds details for the Customer account.
     */
    public RowSet getCustomerAcsForTDS(DHash details) throws Exception {
        // Does for the account-level CustomerAcsForTDS row what getCustomerForTDS does for the
        // customer row. It reads the row for bank, branch, account ISN, customer ISN and financial
        // year, raises INTPAID by dblInterestAmount, and returns the row set as read, left on its
        // first row. It also needs lngAccountISN in details.
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        RowSet rsCustomerForTDS=null;

        String bank = details.getString("strBank");
        String branch = details.getString("strBranch");
        Date yearBeginDate =(Date) details.getDate("dtYearBeginDate");
        long customerIsn = details.getLong("lngCustomerISN");
        long accountIsn = details.getLong("lngAccountISN");
        double InterestAmount = details.getDouble("dblInterestAmount");

        int finanYear = yearBeginDate.getYear() + 1900;

        // AccountISN, FinancialYear and CustomerISN are appended as numbers. Bank and branch are
        // bound.
        String strSQL =  "select * from CustomerAcsForTDS where bank = ?" +
                         " and branch =? and AccountISN = " +
                          accountIsn + " and FinancialYear =" + finanYear +
                         " and CustomerISN = " + customerIsn;

        try {
            try {
                rsCustomerForTDS = getDataManager().getRowSet(strSQL, new Object[]{bank, branch});
                if (!rsCustomerForTDS.next())
                {
                    throw new Exception("No Record Found");
                }
            }
            catch(Exception e)
            {
                throw new EJBException(e.getMessage());
            }
            rsCustomerForTDS.beforeFirst();
            rsCustomerForTDS.first();
            double IntPaid = rsCustomerForTDS.getDouble("INTPAID");

            // Worked example: INTPAID of 1200 with 300 credited is written as 1500.
            double newIntPaid = IntPaid + InterestAmount;

            // Filters on the same five keys as the SELECT above, so the UPDATE targets the row
            // just read.
            String strSQL1 =
                "update CustomerAcsForTDS set INTPAID =" + newIntPaid +
                " where bank = " + sqlLiteral(bank) + " and branch =" + sqlLiteral(branch) +
                " and AccountISN = " +accountIsn + " and FinancialYear =" +
                finanYear + " and CustomerISN = " + customerIsn;

            // Zero affected rows become an EJBException. The caller's earlier updates in
            // getTDSAmount were already issued by then.
            int tmp1 = dataClass.updateRecord(strSQL1);
            if (tmp1 == 0)
                throw new EJBException("could not update into CustomerAcsForTDS");
        }
        finally {
            strSQL=null;
        }
        return rsCustomerForTDS;
    }

    /**
     * This method gets the TDS rate for an account.
     */
    public RowSet getTDSrateMaster(DHash details) throws Exception {
        // Returns TDSrateMaster rows for the bank and category with EffectiveDate on or before
        // dtCurrentDate, latest first, with the cursor before the first row. It throws a plain
        // Exception when nothing matches. The current date is bound as dd-MMM-yyyy text rather
        // than as a Date.
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        // MMM produces month abbreviations in the JVM's default locale, so the bound text depends
        // on the server locale.
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");

        Date currentDate = (Date) details.getDate("dtCurrentDate");
        String category = details.getString("strCategory");
        String bank = details.getString("strBank");

        String strcurrentDate = formatter.format(currentDate);
        // GROUP BY on both selected columns collapses duplicate rate and date pairs. ORDER BY 2
        // DESC sorts on effectivedate. Rows sharing a date but with different rates come back in
        // no fixed order.
        String newStr =
            "select TDSrate,effectivedate from TDSrateMaster where Bank = ?" +
            " and EffectiveDate <= ?" +
            " and TDScategory = ?" +
            " GROUP BY TDSRATE,effectivedate order by 2 desc";

        RowSet rsTDSrateMaster = getDataManager().getRowSet(newStr,
                new Object[]{bank, strcurrentDate, category});
        // The probe advances the cursor, so beforeFirst restores it. Callers position the cursor
        // themselves with first().
        if (!rsTDSrateMaster.next())
            throw new Exception("No Record Found");
        rsTDSrateMaster.beforeFirst();
        return rsTDSrateMaster;
    }

    /**
     * This method updates the tds details in CustIDforTDS table.
     */
    public double updateCustomerForTDS(DHash arg1) throws Exception {
        // Adds dblTDSAmount to dblCustTDSRcvrbl, stores the sum as CustTDSRcvrbl for the customer
        // and financial year, and returns the sum. The column is overwritten in SQL rather than
        // incremented there, so the result is only right if the caller passes the current stored
        // receivable. getTDSAmount passes the value it read from CustIDforTDS.
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        String bankName = arg1.getString("strBank");
        String branchName = arg1.getString("strBranch");
        Date yearBeginDate = (Date) arg1.getDate("dtYearBeginDate");
        long customerIsn = arg1.getLong("lngCustomerISN");
        double CustTDSRcvrbl = arg1.getDouble("dblCustTDSRcvrbl");
        double TDSAmount = arg1.getDouble("dblTDSAmount");
        int finanYear = (yearBeginDate.getYear() + 1900);

        // Worked example: 200 + 123 = 323 is both written and returned.
        double newCustTDSRcvrbl = CustTDSRcvrbl + TDSAmount;

        String updatestr =
            "update CustIDforTDS set CustTDSRcvrbl = " + newCustTDSRcvrbl +
            " where bank =" + sqlLiteral(bankName) + " and Branch = " +
            sqlLiteral(branchName) + " and FinancialYear = " + finanYear +
            " and CustomerISN = " + customerIsn;

        try {
            // Zero affected rows raise EJBException, so no sum is returned for a customer without
            // a row.
            int tmp = dataClass.updateRecord(updatestr);
            if (tmp == 0) {
                throw new EJBException(
                        "could not update field CustTDSRcvrbl in CustIDforTDS ");
            }
        } finally {
            updatestr=null;
        }
        return newCustTDSRcvrbl;
    }

    /**
     * This method updates the tds details in CustIDforTDS table.
     */
    public boolean UpdateCustomer(DHash details)
            throws Exception {
        // Moves dblTDSAmount from receivable to deducted in one UPDATE. CustTDSRcvrbl becomes
        // dblCustTDSRcvrbl − dblTDSAmount and CustTDSDeducted becomes dblCustTDSDeducted +
        // dblTDSAmount. It returns true on success and throws EJBException when no row matches, so
        // false is never returned.
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        String bankName = details.getString("strBank");
        String branchName = details.getString("strBranch");
        Date yearBeginDate = (Date) details.getDate("dtYearBeginDate");
        long customerIsn = details.getLong("lngCustomerISN");
        double CustTDSRcvrbl = details.getDouble("dblCustTDSRcvrbl");
        double TDSAmount = details.getDouble("dblTDSAmount");
        double CustTDSDeducted = details.getDouble("dblCustTDSDeducted");

        int finanYear = (yearBeginDate.getYear() + 1900);

        // Worked example: receivable 323, TDS 100 and deducted 50 give 223 and 150.
        double newCustTDSRcvrbl = (CustTDSRcvrbl - TDSAmount);
        double newCustTDSDeducted = (CustTDSDeducted + TDSAmount);

        // Both columns are set in one statement, so the receivable and deducted totals change
        // together for the same row.
        String updatestr ="update CustIDforTDS set CustTDSRcvrbl = "+ newCustTDSRcvrbl +
                          " , CustTDSDeducted =" + newCustTDSDeducted +
                          "where bank =" + sqlLiteral(bankName) + " and Branch = " +
                          sqlLiteral(branchName) + " and FinancialYear = " + finanYear +
                          " and CustomerISN = " + customerIsn;

        try {
            int tmp = dataClass.updateRecord(updatestr);
            if (tmp == 0) {
                throw new EJBException(
                        "could not update field CustTDSRcvrbl in CustIDforTDS ");
            }
        } finally {
            updatestr=null;
        }
        return true;
    }

    /**
     * Sets the account's TDSdeducted in CustomerAcsForTDS to dblCustTDSDeducted + dblTDSAmount for
     * bank, branch, account ISN, customer ISN and financial year. The base is the customer-level
     * deducted total from details, not the account column's own value. It returns true, or throws
     * EJBException when no row matches.
     */
    public boolean UpdateCustomerAcsForTDS(DHash details) throws Exception {
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        String bank = details.getString("strBank");
        String branch = details.getString("strBranch");
        Date yearBeginDate = (Date) details.getDate("dtYearBeginDate");
        long customerIsn = details.getLong("lngCustomerISN");
        long accountIsn=details.getLong("lngAccountISN");
        int finanYear = (yearBeginDate.getYear() + 1900);
        double TDSAmount = details.getDouble("dblTDSAmount");

        double dblCustTDSDeducted1 = details.getDouble("dblCustTDSDeducted");

        // Worked example: a customer deducted total of 50 with TDS 100 stores 150 on the account
        // row.
        double dblTDSDeducted = dblCustTDSDeducted1 + TDSAmount;
        String strSQL = "update CustomerAcsForTDS set TDSdeducted =" +
                        dblTDSDeducted + " where bank = " + sqlLiteral(bank) +
                        " and branch =" + sqlLiteral(branch) + " and AccountISN = " +
                        accountIsn + " and FinancialYear =" + finanYear +
                        " and CustomerISN = " + customerIsn;

        try {
            int tmp = dataClass.updateRecord(strSQL);
            if (tmp == 0) {
                throw new EJBException(
                        "could not update into CustomerAcsForTDS");
            }
        } finally {
            strSQL=null;
        }
        return true;
    }

    /*------------------------------ RD Int Calc ---------------------------*/

    public double getRDInterestDetails(Hashtable htblReturnAc,
                                       String bank, String branch,
                                       String scheme)
            throws Exception {
        // Computes interest for an installment account from its unposted Products rows. It reads
        // the scheme's IntCmpndngBasis and picks product code "17" or "13" from the account's
        // installment figures. For each product row it adds the product amount, together with the
        // interest from the previous step, into a running sum, then recomputes interest from that
        // sum. AccountISN must be a Long in htblReturnAc.
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        double interestAmount = 0.0;
        int diffMth = 0;
        double sumProductAmt = 0.0;

        long accountISN = ((Long) htblReturnAc.get("AccountISN")).longValue();
        String accountNo = (String) htblReturnAc.get("AccountNo");

        String strSQL =
                "Select * from SchemeDefinitions  Where scheme = ?" +
                " and bank = ? and Branch =? ";

        try {
            // A missing scheme row throws a plain Exception rather than EJBException. Only the
            // first scheme row's IntCmpndngBasis is used.
            RowSet rsOfScheme = getDataManager().getRowSet(strSQL, new Object[]{scheme, bank, branch});
            if(!rsOfScheme.next())
            {
                throw new  Exception("No Record Found");
            }
            rsOfScheme.beforeFirst();

            // AccountISN alone selects the account here; bank and branch are not part of this
            // filter.
            strSQL = "SELECT * FROM AccountMaster WHERE AccountISN=" + accountISN + "";

            RowSet rsOfAcMas = dataClass.getRowSet(strSQL);
            if(!rsOfAcMas.next())
            {
                throw new Exception("No Record Found");
            }
            rsOfAcMas.beforeFirst();

            rsOfAcMas.next();
            // InstlmntAmtLcl × RDnofInstlmnts gives the scheduled total, which is compared below
            // with LocalLedgerBalance. InterestRate is the annual figure used in the division by
            // 1200.
            double InstlmntAmtCcy = rsOfAcMas.getDouble("InstlmntAmtLcl");
            int nofInstlmnts = rsOfAcMas.getInt("RDnofInstlmnts");
            double LocalLedgerBalance = rsOfAcMas.getDouble("LocalLedgerBalance");
            double InterestRate = rsOfAcMas.getDouble("InterestRate");
            rsOfAcMas.beforeFirst();

            rsOfScheme.next();
            String IntCmpndngBasis = rsOfScheme.getString("IntCmpndngBasis");
            rsOfScheme.beforeFirst();
            int Dimno = 0;

/*--------------< rsOfProdsForAccnt >-------------------*/

            String strProdCode;

            // A scheduled total at or above the ledger balance selects code "17", otherwise "13".
            // For example, 12 installments of 500 (6000) against a balance of 4500 gives "17".
            if (InstlmntAmtCcy*nofInstlmnts >=LocalLedgerBalance) {
                strProdCode = "17";
            }
            else
            {
                strProdCode = "13";
            }
            // Only unposted rows (InterestPosted N) with the chosen code are read. Missing rows
            // end in EJBException naming the account ISN.
            strSQL = "Select * from Products where Bank=?" +
                                                " and Branch =?" +
                                                " and AccountISN= " + accountISN +
                                                " and InterestPosted='" + "N" +
                                                "' and " + "productcode=?";

            RowSet rsOfProdsForAccnt = getDataManager().getRowSet(strSQL,
                    new Object[]{bank, branch, strProdCode});

            try{
                if(!rsOfProdsForAccnt.next()){
                    throw new Exception("No Record Found");
                }
                rsOfProdsForAccnt.beforeFirst();
            }catch(Exception e)
            {
                throw new EJBException("records not present in products for acctisn " + accountISN);
            }

            rsOfProdsForAccnt.beforeFirst();

            // diffMth is set on each row from IntCmpndngBasis: M, Q, H and Y give 1, 3, 6 and 12.
            // Any other basis leaves it at 0, which zeroes the sum and keeps the result at 0.
            while (rsOfProdsForAccnt.next()) {

                if (IntCmpndngBasis.equals("M")) {
                    diffMth = 1;
                }

                if (IntCmpndngBasis.equals("Q")) {
                    diffMth = 3;
                }

                if (IntCmpndngBasis.equals("H")) {
                    diffMth = 6;
                }

                if (IntCmpndngBasis.equals("Y")) {
                    diffMth = 12;
                }

                if (diffMth == 0) {
                    sumProductAmt = 0;
                    Dimno = diffMth;
                }
                if (diffMth > 0) {
                    Dimno = diffMth;
                    rsOfProdsForAccnt.getString("ProductCode");

                    // The inner loop adds (previous interest + product amount) diffMth times, then
                    // interest = sum × InterestRate / 1200. With basis Q, rate 12 and two rows of
                    // 1000: the first row gives sum 3000 and interest 30. The second gives sum
                    // 3000 + 3 × 1030 = 6090 and interest 60.9, which is returned.
                    for (int j = 1; j <= diffMth; j++) {
                        sumProductAmt = sumProductAmt + interestAmount + rsOfProdsForAccnt.getDouble("ProductAmount");
                    }
                    interestAmount = (sumProductAmt * InterestRate) / 1200.0;
                }
            }
        }
        finally{
            // Nulling the parameter only clears the local reference; the caller's table is
            // unchanged.
            htblReturnAc=null;
        }

        return interestAmount;
    }

   /*--------------------------- IP ---------------------------*/

    public double getIntOnDiaryDetails(Hashtable htblReturnAc,
                                       String bank, String branch)
            throws Exception {
        // Sums InterestAmount over the account's TDIntrstDiary rows for the bank and branch whose
        // PostedFlag is N. It throws EJBException when no row matches. SQLExceptions are rebuilt
        // with only their message, and any other exception, including a missing AccountISN,
        // becomes EJBException.
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        double interestAmount = 0.0;
        try{
            long accountISN = ((Long) htblReturnAc.get("AccountISN")).longValue();
            String accountNo = (String) htblReturnAc.get("AccountNo");

            // AccountISN is appended as a number. Bank and branch are bound, and the N literal is
            // written into the text.
            String strSQL = "Select * from TDIntrstDiary where Bank=?" +
                                                " and Branch=?" +
                                                " and AccountISN= " +
                                                accountISN +
                                                "and PostedFlag ='" + "N" +
                                                "'";

            RowSet rsInterOnDiary = getDataManager().getRowSet(strSQL, new Object[]{bank, branch});

            try{
                if(!rsInterOnDiary.next()){
                    throw new Exception("No Record Found");
                }
                rsInterOnDiary.beforeFirst();
            }
            catch(Exception e){
                throw new EJBException("records not found in TSIntrstDiary");
            }

            // Accumulates every matching row. For example, diary rows of 10.5 and 4.5 return 15.0.
            while (rsInterOnDiary.next()) {
                interestAmount = interestAmount + rsInterOnDiary.getDouble("InterestAmount");
            }
            rsInterOnDiary.beforeFirst();
            return interestAmount;

        } catch (SQLException e) {
            // A new SQLException is built from the message alone, so SQLState, vendor code and
            // cause are not passed on.
            throw new SQLException(e.getMessage());
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
    }

    /**
     * Calculates the additional interest for the holidays following the maturity date.
     */
    public Hashtable getAdditionIntAmtDet(Hashtable htblReturnAc,
                                          Hashtable htblDate,
                                          String bank, String branch)
            throws Exception {
        // Reads MaturityDate, InterestRate, TDAMOUNTPAYABLE and LOCALLEDGERBALANCE from
        // AccountMaster, then checks the Calender DateFlag of the maturity date. When the flag is
        // B or W, it measures the days from maturity to the first N-flagged date after it, up to
        // CurrentDate, and charges simple interest for them. It returns a new Hashtable holding
        // dblIntAmt (Double) and intHolidays (Integer). It needs AccountISN as a Long in
        // htblReturnAc and CurrentDate as a java.sql.Date in htblDate.
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        Hashtable htblReturn;
        try{
            long accountISN=((Long)htblReturnAc.get("AccountISN")).longValue();
            java.sql.Date currDate=(java.sql.Date)htblDate.get("CurrentDate");

            String strSQL = "SELECT * FROM AccountMaster WHERE AccountISN=" +
                                 accountISN + "";

            RowSet rsOfAcMas = dataClass.getRowSet(strSQL);
            try{
                if(!rsOfAcMas.next()){
                    throw new Exception("No Record Found");
                }
                rsOfAcMas.beforeFirst();
            }
            catch(Exception e){
                throw new EJBException("records not found in accountmaster");
            }

            rsOfAcMas.next();
            Date maturityDate=rsOfAcMas.getDate("MaturityDate");
            double dbInterestRate = rsOfAcMas.getDouble("InterestRate");
            double dblTDAMOUNTPAYABLE = rsOfAcMas.getDouble("TDAMOUNTPAYABLE");
            double dblLOCALLEDGERBALANCE = rsOfAcMas.getDouble("LOCALLEDGERBALANCE");
            rsOfAcMas.beforeFirst();

            SimpleDateFormat formatter   = new SimpleDateFormat ("dd-MMM-yyyy");
            java.util.Date objMaturityDate = new java.util.Date();
            java.util.Date objCurrDate = new java.util.Date();

            objMaturityDate.setMonth((maturityDate.getMonth()));
            objMaturityDate.setDate( maturityDate.getDate() );
            objMaturityDate.setYear((maturityDate.getYear()));

            objCurrDate.setMonth(currDate.getMonth());
            objCurrDate.setDate( currDate.getDate() );
            objCurrDate.setYear(currDate.getYear());

            formatter.format (objMaturityDate);
            formatter.format(objCurrDate);

            // The maturity date is bound as a java.sql.Date. Bank and branch are trimmed before
            // binding, which the other queries in this class do not do.
            String sql = "Select DateFlag from Calender where ProcessDate=? "+
                           "and Bank=? and Branch=?";
            Object[] argList2={maturityDate,bank.trim(),branch.trim()};
            RowSet rsCalender     = getDataManager().getRowSet(sql,argList2);
            try{
                if(!rsCalender.next()){
                    throw new Exception("No Record Found");
                }
                rsCalender.beforeFirst();
            }
            catch(Exception e){
                throw new EJBException("records not found in calender");
            }
            rsCalender.next();
            String innersql=null;
            htblReturn = new Hashtable();
            // Only flags B and W lead to the holiday calculation. Any other flag falls through to
            // the zero result at the end.
            if(rsCalender.getString("DateFlag").equals("B") ||
               rsCalender.getString("DateFlag").equals("W")){
                Object[] argLists =new Object[]{maturityDate,currDate,new String("N"),bank.trim(),branch.trim()};

                if(rsCalender.getString("DateFlag").equals("B") ||
                   rsCalender.getString("DateFlag").equals("W")){
                    // A positive count from countHolidays returns zero interest and zero days at
                    // once. Because countHolidays returns 0 on any failure, a failed count lets
                    // the calculation continue.
                    int len=countHolidays(bank.trim(), branch.trim(),maturityDate,currDate );
                    if(len>0){
                        htblReturn.put("dblIntAmt",new Double(0.0));
                        htblReturn.put("intHolidays",new Integer(0));
                        return (htblReturn);
                    }
                    // Selects N-flagged process dates strictly after maturity and up to and
                    // including the current date. The first returned row supplies the date used
                    // below.
                    innersql ="Select ProcessDate from Calender where ProcessDate>? and "+
                        "ProcessDate<=? and DateFlag=? and Bank=? and Branch=?";
                }
                RowSet rsCalender1    =  getDataManager().getRowSet(innersql,argLists);
                try{
                    if(!rsCalender1.next()){
                        throw new Exception("No Record Found");
                    }
                    rsCalender1.beforeFirst();
                }
                catch(Exception e){
                    throw new EJBException("records not found in calender");
                }
                rsCalender1.next();

                // The millisecond gap is divided by 8.64E07, the number of milliseconds in a day.
                // Ceil for a positive gap and floor for a negative one both round away from zero,
                // so 2.96 days counts as 3.
                double diff=  rsCalender1.getDate("ProcessDate").getTime() - maturityDate.getTime();
                double dayDiff;
                if( diff > 0 ){
                    dayDiff = Math.ceil( diff / 8.64E07 );
                }else{
                    dayDiff = Math.floor( diff / 8.64E07 );
                }

                // abs keeps the day count non-negative whichever way the dates fall.
                int intHolidays = ( int ) Math.abs( dayDiff );

                rsCalender.beforeFirst();
                rsCalender1.beforeFirst();

                // Interest is charged on the larger of TDAMOUNTPAYABLE and LOCALLEDGERBALANCE.
                double totalAmountPayable=dblTDAMOUNTPAYABLE;
                if(dblLOCALLEDGERBALANCE>dblTDAMOUNTPAYABLE){
                    totalAmountPayable=dblLOCALLEDGERBALANCE;
                }
                // Simple interest over the day count, with 36500 = 365 × 100. For example, 100000
                // for 3 days at 8 gives 100000 × 3 × 8 / 36500 ≈ 65.75.
                double dblIntAmt = (totalAmountPayable * intHolidays * dbInterestRate)/ 36500.0;

                htblReturn.put("dblIntAmt",new Double(dblIntAmt));
                htblReturn.put("intHolidays",new Integer(intHolidays));

                return (htblReturn);
            }

            // Reached when the maturity date's flag is neither B nor W.
            htblReturn.put("dblIntAmt",new Double(0.0));
            htblReturn.put("intHolidays",new Integer(0));
        }
        catch (SQLException e) {
            // As in the other methods, SQLException is rebuilt from its message, and everything
            // else, including the EJBExceptions thrown above, is rewrapped as EJBException.
            throw new SQLException(e.getMessage());
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
        return (htblReturn);
    }

    /*-------------------------------------- Other Methods --------------------------------------*/

    public Vector getInterestDetails(Hashtable htblReturnAc,
                                     String bank, String branch, String scheme)
            throws Exception {
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        Vector vIntDetails = null;
        // The first statement only requires AccountISN to be a Long. A missing key or another type
        // fails here, before any query, and is rewrapped as EJBException.
        try{
            ((Long) htblReturnAc.get("AccountISN")).longValue();

            String strSQL = "Select * from SchemeDefinitions  Where scheme = ?" + " and bank = ?" +
                            " and Branch =?  ";

            RowSet Rinsdtls = getDataManager().getRowSet(strSQL, new Object[]{scheme, bank, branch});
            try{
                if(!Rinsdtls.next()){
                    throw new Exception("No Record Found");
                }
                Rinsdtls.beforeFirst();
            }
            catch(Exception e){
                throw new EJBException("records not found in schemedefinitions");
            }
            Rinsdtls.next();

            // A NULL DpstOrInstlmntFrq throws NullPointerException at this comparison, which the
            // catch below turns into EJBException.
            if (Rinsdtls.getString("DpstOrInstlmntFrq").equals("I")) {
                double intAmount =
                        getIntOnDiaryDetails(htblReturnAc, bank, branch);

                vIntDetails = new Vector();
                vIntDetails.addElement(new Double(intAmount));
            }
            else if (! Rinsdtls.getString("DpstOrInstlmntFrq").equals("I")
                    &&  ! Rinsdtls.getString("DpstOrInstlmntFrq").equals("")){
                double intAmount =
                        getRDInterestDetails(htblReturnAc, bank, branch,
                                             scheme);
                vIntDetails = new Vector();
                vIntDetails.addElement(new Double(intAmount));
            }

            Rinsdtls.beforeFirst();
            return vIntDetails;
        }
        catch (SQLException e) {
            throw new SQLException(e.getMessage());
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
    }

    /**
     * Delegates to DataCtlr.getNextNo for bank, branch and module. SQLExceptions are rebuilt with
     * their message, and other failures, including remote and create errors, become EJBException.
     */
    public long getNextNo(String bank, String BranchCode, String ModuleCode)
                        throws Exception {
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try{
            return dataClass.getNextNo(bank, BranchCode, ModuleCode);
        } catch (SQLException e) {
            throw new SQLException(e.getMessage());
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
    }

    /**
     * Returns the current MAX(SERIALNO) for one account from the named table, or 1 when the data
     * manager returns no row set. The table name is checked by tableName before it is placed into
     * the text. The five key values are bound.
     */
    public long getNextNo(String tablnam,String bank,String branch,String mod,
                                    String scheme,String acno) throws Exception  {
        System.out.println("In getNextNo...................");
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

        try{
            System.out.println("In getNextNo.............try......");
            // tableName throws IllegalArgumentException for a bad name. That exception is caught
            // below and rethrown as EJBException.
            String strSQL ="SELECT MAX(SERIALNO) from "
                      + tableName(tablnam)
                  + " where BANK=? AND BRANCH=? AND MODULE=? AND SCHEME=? AND ACCOUNTNO=?";
            RowSet rsNOs     = getDataManager().getRowSet(strSQL, new Object[]{bank, branch, mod, scheme, acno});
            long lnNextNo;
            // An aggregate with no GROUP BY returns one row even when nothing matches. getLong
            // reads the resulting NULL as 0, so an account with no rows yields 0.
            if(rsNOs!=null){
                rsNOs.beforeFirst();
                if(!rsNOs.next()){
                    throw new Exception("SequenceNumbers has not been set. Please use MasterMaintenance Module to set the SequenceNumbers");
                }
                lnNextNo=rsNOs.getLong(1);
                System.out.println("SERIALNO........................"+lnNextNo);
            } else {
                lnNextNo = 1;
            }
            return lnNextNo;
        } catch (SQLException e) {
            throw new SQLException(e.getMessage());
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
    }

    /**
     * Delegates to DataCtlr.checkNextCustID. Any failure, checked or unchecked, is rethrown as
     * EJBException with its message.
     */
    public String checkNextCustID(String bank, String branch) throws Exception {
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try{
            return dataClass.checkNextCustID(bank,branch);
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
    }

    /**
     * Delegates to DataCtlr.checkNextISN with the same error handling as checkNextCustID.
     */
    public long checkNextISN(String bank, String branch) throws Exception {
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try{
            return dataClass.checkNextISN(bank,branch);
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
    }

    /**
     * Chooses how to number the account from BranchParameters.AccNoDepdOn, compared
     * case-insensitively. BR calls getNextAccNoFromBranch(bank, branch), MDL calls
     * getNextAccNoFromModule(bank, module), and SCH calls getNextAccNo(bank, branch, module,
     * scheme). A missing row, any other value, or a NULL column ends as EJBException.
     */
    public String getNextAccNo(String bank, String branch, String module,
                               String scheme) throws Exception {
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        String strSql =
                "Select AccNoDepdOn from BRANCHPARAMETERS " +
                "where Bank = ? and Branch = ?";
        String strAccno = "";
        try {
            RowSet Rbrnch = getDataManager().getRowSet(strSql, new Object[]{bank, branch});
            if(!Rbrnch.next()){
                throw new Exception("Record not defined in BranchParameters");
            }
            String value = Rbrnch.getString("AccNoDepdOn");

            // Only the first BranchParameters row for the bank and branch is examined.
            if (value.equalsIgnoreCase("BR")) {
                strAccno = dataClass.getNextAccNoFromBranch(bank, branch);
            } else if (value.equalsIgnoreCase("MDL")) {
                strAccno = dataClass.getNextAccNoFromModule(bank, module);
            } else if (value.equalsIgnoreCase("SCH")) {
                strAccno = dataClass.getNextAccNo(bank, branch, module, scheme);
            } else {
                throw new Exception(
                        "Value for AccNoDepdOn not properly defined in BranchParameters");
            }
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            strSql=null;
        }
        return strAccno;
    }

    /**
     * Totals tiered or banded interest over the scheme's linked products. For each
     * SchemeProductLink row, it reads the account's Products rows dated on or after
     * LastAppliedDate. Each unposted row is priced from AdvAcIntRates slab rows and a
     * BaseInterestRates rate as of that product's date. CalcAmount accumulates across every
     * product and every row and is returned.
     */
    public double getCalIntDetails(Hashtable htblReturnAc,
                                   String bank, String branch, String module,
                                   String scheme)
            throws Exception {
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        double CalcAmount = 0.0;
        double remainingAmount = 0.0;

        try{
            String strSQL =
                "Select * from SchemeProductLink where Bank=?" +
                " and Branch=? and Module=? and Scheme=?";
            RowSet rsOfPdCode = getDataManager().getRowSet(strSQL,
                    new Object[]{bank, branch, module, scheme});
            try{
                if(!rsOfPdCode.next()){
                    throw new Exception("No Record Found");
                }
                rsOfPdCode.beforeFirst();
            }
            catch(Exception e){
                throw new EJBException("records not found in schemeproductlink");
            }

            // AccountISN is read after the product-link check, so a missing link row fails before
            // the key is examined.
            long accountISN = ((Long) htblReturnAc.get("AccountISN")).longValue();

            while (rsOfPdCode.next()) {
                // LastAppliedDate is copied into a java.util.Date field by field and formatted as
                // dd-MMM-yyyy. That text is bound for ProductDate>=?. A NULL LastAppliedDate
                // throws NullPointerException at the copy.
                java.sql.Date LastAppldDate =
                        rsOfPdCode.getDate("LastAppliedDate");
                String prodCode = rsOfPdCode.getString("ProductCode");
                String TiredorBandF = rsOfPdCode.getString("TieredOrBanded");

                SimpleDateFormat formatter = new SimpleDateFormat(
                                                     "dd-MMM-yyyy");
                java.util.Date formatdSysDt = new java.util.Date();
                formatdSysDt.setMonth(LastAppldDate.getMonth());
                formatdSysDt.setDate(LastAppldDate.getDate());
                formatdSysDt.setYear(LastAppldDate.getYear());

                String LstInt = formatter.format (formatdSysDt);

                // Every Products row for the code since the last applied date is read, posted or
                // not; the InterestPosted test below filters them.
                strSQL =
                        "Select * from Products where Bank=?  and Branch=?" +
                        " and AccountISN=" + accountISN +
                        " and ProductDate>=?" +
                        " and ProductCode=?";

                RowSet rsProdsForAccnt = getDataManager().getRowSet(strSQL,
                        new Object[]{bank, branch, LstInt, prodCode});
                try{
                    if(!rsProdsForAccnt.next()){
                        throw new Exception("No Record Found");
                    }
                    rsProdsForAccnt.beforeFirst();
                }
                catch(Exception e){
                    throw new EJBException("records not found in products");
                }

                while (rsProdsForAccnt.next()) {
                    double ProdAmt = rsProdsForAccnt.getDouble("ProductAmount");
                    String IntPosted = rsProdsForAccnt.getString("InterestPosted");
                    java.sql.Date Pr_Date = rsProdsForAccnt.getDate("ProductDate");

                    SimpleDateFormat formatter1 = new SimpleDateFormat("dd-MMM-yyyy");
                    java.util.Date formatdSysDt1= new java.util.Date();
                    formatdSysDt1.setMonth(Pr_Date.getMonth());
                    formatdSysDt1.setDate(Pr_Date.getDate());
                    formatdSysDt1.setYear(Pr_Date.getYear());

                    String dtschdl = formatter1.format (formatdSysDt1);

                    /*-----------------< TIER OR Banded>-----------------*/

                    if (IntPosted.equals("N")) {
                        // The first SELECT returns at most one slab at or above the product amount
                        // for this account on or before the product date. The UNION adds every
                        // slab at or below the amount for the bank and branch. Sorting by
                        // slabamount descending puts the higher slab first, and UNION drops
                        // duplicate rows.
                        strSQL = "select * from (select * from AdvAcIntRates where slabamount >=" + ProdAmt +
                                 " and rownum=1 and Bank=?  and Branch=?" +
                                 " and AccountISN=" + accountISN + " and EffectiveDate < = ?" +
                                 " UNION select * from AdvAcIntRates where slabamount <=" + ProdAmt +
                                 " and Bank=?  and Branch=?" +
                                 " ) order by slabamount desc";

                        RowSet rsAdvAcIntRates = getDataManager().getRowSet(strSQL,
                                new Object[]{bank, branch, dtschdl, bank, branch});
                        try{
                            if(!rsAdvAcIntRates.next()){
                                throw new Exception("No Record Found");
                            }
                            rsAdvAcIntRates.beforeFirst();
                        }
                        catch(Exception e){
                            throw new EJBException("records not found in adacintrates");
                        }
                        rsAdvAcIntRates.next();
                        // BaseCode and Differential both come from the first, highest slab row and
                        // apply to every tier of this product.
                        String baseCode = rsAdvAcIntRates.getString("BaseCode");
                        rsAdvAcIntRates.beforeFirst();

                        // Takes the latest base rate on or before the product date for that code,
                        // because rows are sorted by EffectiveDate descending.
                        strSQL = "select Rate FROM BaseInterestRates where RateCode=?" +
                                 " AND EffectiveDate < = ?  order by EffectiveDate desc";

                        RowSet rsBaseRate = getDataManager().getRowSet(strSQL, new Object[]{baseCode, dtschdl});
                        try{
                            if(!rsBaseRate.next()){
                                throw new Exception("No Record Found");
                            }
                            rsBaseRate.beforeFirst();
                        }
                        catch(Exception e){
                            throw new EJBException("records not found in baseinterestrates");
                        }
                        rsBaseRate.next();
                        double BaseRate = rsBaseRate.getDouble("Rate");
                        rsBaseRate.beforeFirst();

                        // tierCount numbers the slab rows from 1. vMaxMin receives the SlabAmount
                        // of rows 2 onward for the lower-tier pass.
                        int tierCount=0;
                        Vector vMaxMin = new Vector();
                        rsAdvAcIntRates.next();
                        double differential = rsAdvAcIntRates.getDouble("Differential");
                        rsAdvAcIntRates.beforeFirst();

                        // Tiered: the first slab covers the part above the product amount,
                        // the following slab amounts are collected for the lower tiers.
                        while (rsAdvAcIntRates.next()) {
                            tierCount++;
                            // For anything other than T, this loop only counts rows. The banded
                            // charge is added after both passes.
                            if (!TiredorBandF.equals("T")) {
                                continue;
                            }
                            if (tierCount != 1) {
                                if (tierCount > 1) {
                                    double slabamount = rsAdvAcIntRates.getDouble("SlabAmount");
                                    vMaxMin.addElement(new Double(slabamount));
                                }
                                continue;
                            }
                            // The first slab charges (slab − product) at (BaseRate + Differential)
                            // / 100. With product 8000, top slab 10000, base 6 and differential 1,
                            // this gives 2000 × 0.07 = 140 and remainingAmount 6000. A remainder
                            // of exactly 0 stops collecting lower slabs.
                            double slabamount = rsAdvAcIntRates.getDouble("SlabAmount");
                            CalcAmount += (slabamount - ProdAmt) * (BaseRate / 100.0 + differential / 100.0);
                            remainingAmount = ProdAmt - (slabamount - ProdAmt);
                            if (remainingAmount == 0.0) {
                                break;
                            }
                        }

                        // Runs until the last slab is reached, which is taken down to zero.
                        int slabIndex = 0;
                        // Walks adjacent pairs in vMaxMin and charges the gap between them. Once
                        // the next index passes the end, elementAt throws
                        // ArrayIndexOutOfBoundsException, the last slab is charged down to zero,
                        // and the loop ends. With lower slabs 5000 and 2000 at 7%, the charges are
                        // 210, then 140. An empty vector skips the loop.
                        while (1 <= vMaxMin.size()) {
                            double upperSlab = 0.0;
                            try {
                                upperSlab = ((Double) vMaxMin.elementAt(slabIndex)).doubleValue();
                                double lowerSlab = ((Double) vMaxMin.elementAt(slabIndex + 1)).doubleValue();
                                CalcAmount += (upperSlab - lowerSlab) * ((BaseRate + differential) / 100.0);
                                remainingAmount -= upperSlab - lowerSlab;
                            } catch (ArrayIndexOutOfBoundsException e) {
                                double lowerSlab = 0.0;
                                CalcAmount += (upperSlab - lowerSlab) * ((BaseRate + differential) / 100.0);
                                remainingAmount -= upperSlab - lowerSlab;
                                break;
                            } catch (Exception e) {
                            }
                            slabIndex++;
                        }
                        rsAdvAcIntRates.beforeFirst();
                        rsAdvAcIntRates.next();
                        // A banded product charges the whole amount at one rate. For example, 8000
                        // × (6 + 1) / 100 = 560.
                        if (TiredorBandF.equals("B")) {
                            CalcAmount += ProdAmt * ((BaseRate + differential) / 100.0);
                        }
                    }
                }
            }
        } catch (SQLException e) {
            throw new SQLException(e.getMessage());
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }

        return CalcAmount;
    }

    public Vector getTDPrematureInterest(Hashtable htblReturnAc,
                                         String bank, String branch, String scheme)
            throws Exception {
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        Vector vIntDetails = null;
        try{
            ((Long) htblReturnAc.get("AccountISN")).longValue();

            String strSQL = "Select * from SchemeDefinitions  Where scheme = ?" + " and bank = ?" +
                            " and Branch=? ";

            RowSet Rinsdtls = getDataManager().getRowSet(strSQL, new Object[]{scheme, bank, branch});
            try{
                if(!Rinsdtls.next()){
                    throw new Exception("No Record Found");
                }
                Rinsdtls.beforeFirst();
            }
            catch(Exception e){
                throw new EJBException("records not found in schemedefinitions");
            }
            Rinsdtls.next();

            if (Rinsdtls.getString("DpstOrInstlmntFrq").equals("I")) {
                double intAmount = getIntOnDiaryDetails(htblReturnAc, bank, branch);
                vIntDetails = new Vector();
                vIntDetails.addElement(new Double(intAmount));
            }
            else if (! Rinsdtls.getString("DpstOrInstlmntFrq").equals("I")
                    &&  ! Rinsdtls.getString("DpstOrInstlmntFrq").equals("")){
                double intAmount = getRDInterestDetails(htblReturnAc, bank, branch, scheme);
                vIntDetails = new Vector();
                vIntDetails.addElement(new Double(intAmount));
            }

            Rinsdtls.beforeFirst();
            return vIntDetails;
        }
        catch (SQLException e) {
            throw new SQLException(e.getMessage());
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
    }

    public double getTDPrematureIntForTD(Hashtable htblReturnAc, Hashtable htblDate,
                                         String bank, String branch, String module,
                                         String scheme) throws Exception {
        // Computes interest for closing a term deposit early. The TD rate for the days held,
        // optionally discounted and then reduced by the PreMaturePenal rate, goes to
        // MaturityCtlr.getMaturityValue with CurrentDate as the maturity date. The principal is
        // subtracted from the value returned. It needs OpenDate and AccountISN in htblReturnAc and
        // CurrentDate in htblDate, and most errors propagate without rewrapping.
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        MaturityCtlr maturityClass = ((MaturityCtlrHome) EJBHomeCache.getHome("MaturityCtlr")).create();
        Date currDate = (Date) htblDate.get("CurrentDate");
        Date openDate = (Date) htblReturnAc.get("OpenDate");
        // Counts whole days held, rounding a positive gap up, so 10.04 days counts as 11.
        double diff = currDate.getTime() - openDate.getTime();

        double dayDiff;
        if (diff > 0) {
            dayDiff = Math.ceil(diff / 8.64E07);
        } else {
            dayDiff = Math.floor(diff / 8.64E07);
        }
        int noOfDays = (int) Math.abs(dayDiff);

        // The open date goes into the rate and penalty lookups as dd-MMM-yyyy text. Both therefore
        // use the figures in force when the deposit opened, not on CurrentDate.
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        java.util.Date objOpenDate = new java.util.Date();
        objOpenDate.setMonth(openDate.getMonth());
        objOpenDate.setDate(openDate.getDate());
        objOpenDate.setYear(openDate.getYear());
        String strOpenDate = formatter.format(objOpenDate);

        long accountISN = ((Long) htblReturnAc.get("AccountISN")).longValue();
        String strSQL = "SELECT * FROM AccountMaster WHERE AccountISN=" + accountISN + "";
        RowSet rsOfAcMas = dataClass.getRowSet(strSQL);
        try {
            if (!rsOfAcMas.next()) {
                throw new Exception("No Record Found");
            }
            rsOfAcMas.beforeFirst();
        } catch (Exception e) {
            throw new EJBException("records not found in accountmaster");
        }
        rsOfAcMas.next();
        // TDapplyDiscnt, PrncplAmtLocal, category and currencycode come from the account. Category
        // and currency are passed on to MaturityCtlr.
        String tdApplyDiscnt = rsOfAcMas.getString("TDapplyDiscnt");
        double principalAmount = rsOfAcMas.getDouble("PrncplAmtLocal");
        String category = rsOfAcMas.getString("category");
        String currencyCode = rsOfAcMas.getString("currencycode");
        rsOfAcMas.beforeFirst();

        strSQL = "Select * from SchemeDefinitions  Where scheme = ?" +
                 " and bank = ? and Branch=? and module = ?";
        // These two lookups take the first row without the existence probe used elsewhere. An
        // empty result shows up as an error from the getString calls below rather than as an
        // EJBException.
        RowSet rsScheme = getDataManager().getRowSet(strSQL, new Object[]{scheme, bank, branch, module});
        RowSet rsBranch = getDataManager().getRowSet("Select * from BranchParameters Where bank = ?" +
                 " and branch = ?", new Object[]{bank, branch});
        rsBranch.next();
        String baseCurrency = rsBranch.getString("BaseCurrency");
        rsBranch.beforeFirst();
        rsScheme.next();
        String lstQtrDorMplusD = rsScheme.getString("LstQtrDorMplusD");
        String intCmpndngBasis = rsScheme.getString("IntCmpndngBasis");
        rsScheme.getString("DefaultCurrencyId");
        String pmclsCmpndSimple = rsScheme.getString("PmclsCmpndSimple");
        String dpstOrInstlmntFrq = rsScheme.getString("DPSTORINSTLMNTFRQ");

        // Selects the rate whose day band contains noOfDays, effective on or before the open date,
        // with FromAmount at least the principal. Rows are ordered by latest date, then lowest
        // FromAmount, and the first row is used.
        strSQL = "Select * from TDInterestRates where Bank=?" +
                 " and DaysFrom<= " + noOfDays + " and DaysTo>=" + noOfDays +
                 " and EffectiveDate<= ? and FromAmount>=" + principalAmount +
                 " ORDER BY EFFECTIVEDATE DESC,FROMAMOUNT ASC";
        RowSet rsIntRates = getDataManager().getRowSet(strSQL, new Object[]{bank, strOpenDate});
        try {
            if (!rsIntRates.next()) {
                throw new Exception("No Record Found");
            }
            rsIntRates.beforeFirst();
        } catch (Exception e) {
            throw new EJBException("records not found in tdinterestrates");
        }
        rsIntRates.beforeFirst();
        rsIntRates.next();
        double interestRate = rsIntRates.getDouble("InterestRate");
        rsIntRates.beforeFirst();
        // Applies the discount formula. A rate of 12 becomes 12 × 1200 / 1212 ≈ 11.88.
        if (tdApplyDiscnt.equalsIgnoreCase("Y")) {
            interestRate = interestRate * 1200.0 / (interestRate + 1200.0);
        }

        // The penalty row is chosen the same way as the rate: day band, on or before the open
        // date, amountfrom at least the principal, latest first.
        strSQL = "Select * from PreMaturePenal where Bank=?" +
                 " and Branch= ? and DaysFrom<=" + noOfDays +
                 " and DaysTo>=" + noOfDays + " and EffectiveDate<= ?" +
                 " and amountfrom>=" + principalAmount + " ORDER BY EFFECTIVEDATE DESC,AMOUNTFROM ASC";
        RowSet rsPenal = getDataManager().getRowSet(strSQL, new Object[]{bank, branch, strOpenDate});
        try {
            if (!rsPenal.next()) {
                throw new Exception("No Record Found");
            }
            rsPenal.beforeFirst();
        } catch (Exception e) {
            throw new EJBException("records not found in prematurepenal");
        }
        rsPenal.beforeFirst();
        rsPenal.next();
        // The penalty is subtracted from the rate, discounted or not. For example, 11.88 − 1 =
        // 10.88.
        double effectiveRate = interestRate - rsPenal.getDouble("InterestRate");
        rsPenal.beforeFirst();

        String compoundingBasis;
        // Only C in PmclsCmpndSimple, ignoring case, keeps the scheme's compounding basis. Any
        // other value sends S.
        if (pmclsCmpndSimple.equalsIgnoreCase("C")) {
            compoundingBasis = intCmpndngBasis;
        } else {
            compoundingBasis = "S";
        }

        // These are the keys read by MaturityCtlr.getMaturityValue. The period is given in days,
        // and CurrentDate is passed as dtMaturityDate, so interest runs from opening to today.
        Hashtable htblMaturity = new Hashtable();
        htblMaturity.put("strBaseCurrency", baseCurrency);
        htblMaturity.put("strLstQtrDorMplusD", lstQtrDorMplusD);
        htblMaturity.put("strIntCmpndngBasis", compoundingBasis);
        htblMaturity.put("strDefaultCurrencyId", currencyCode);
        htblMaturity.put("strUnitOfPeriod", "D");
        htblMaturity.put("intPeriod", new Integer(noOfDays));
        htblMaturity.put("dtOpenDate", openDate);
        htblMaturity.put("dtMaturityDate", currDate);
        htblMaturity.put("dblPrncplAmtLocal", new Double(principalAmount));
        htblMaturity.put("strCategory", category);
        htblMaturity.put("dblTDIntRate", new Double(effectiveRate));
        htblMaturity.put("strDpstOrInstlmntFrq", dpstOrInstlmntFrq);
        // The result is the maturity value minus the principal. For example, 10800 on 10000
        // returns 800.
        return maturityClass.getMaturityValue(htblMaturity) - principalAmount;
    }

    public double getTDPrematureIntForRD(Hashtable htblReturnAc, Hashtable htblDate,
                                         String bank, String branch, String scheme)
            throws Exception {
        // Computes early-closure interest for an installment account. The rate for the days held,
        // less the penalty, is applied to running sums of unposted product amounts, counting only
        // code "10" or only "11" depending on the installment figures. It needs AccountISN and
        // OpenDate in htblReturnAc and CurrentDate in htblDate.
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        double interestAmount = 0.0;
        int diffMth = 0;
        double sumProductAmt = 0.0;
        try {
            long accountISN = ((Long) htblReturnAc.get("AccountISN")).longValue();
            // Reads every unposted product row of the account, whatever its code. The code filter
            // is applied inside the loop below.
            String strSQL = "Select * from Products where Bank=?" +
                            " and Branch =? and AccountISN= " + accountISN +
                            " and InterestPosted= '" + "N" + "'";
            RowSet rsOfProdsForAccnt = getDataManager().getRowSet(strSQL, new Object[]{bank, branch});
            try {
                if (!rsOfProdsForAccnt.next()) {
                    throw new Exception("No Record Found");
                }
                rsOfProdsForAccnt.beforeFirst();
            } catch (Exception e) {
                throw new EJBException("records not found in products");
            }

            Date currDate = (Date) htblDate.get("CurrentDate");
            Date openDate = (Date) htblReturnAc.get("OpenDate");
            double diff = currDate.getTime() - openDate.getTime();
            double dayDiff;
            if (diff > 0) {
                dayDiff = Math.ceil(diff / 8.64E07);
            } else {
                dayDiff = Math.floor(diff / 8.64E07);
            }
            int noOfDays = (int) Math.abs(dayDiff);

            SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
            java.util.Date objOpenDate = new java.util.Date();
            objOpenDate.setMonth(openDate.getMonth());
            objOpenDate.setDate(openDate.getDate());
            objOpenDate.setYear(openDate.getYear());
            String strOpenDate = formatter.format(objOpenDate);

            // Here EffectiveDate must equal the open date exactly, unlike the <= match in
            // getTDPrematureIntForTD. A rate set up on any other date produces the not-found
            // EJBException.
            strSQL = "Select * from TDInterestRates where Bank=?" +
                     " and DaysFrom<= " + noOfDays + " and DaysTo>=" + noOfDays +
                     " and EffectiveDate= ?";
            RowSet rsIntRates = getDataManager().getRowSet(strSQL, new Object[]{bank, strOpenDate});
            try {
                if (!rsIntRates.next()) {
                    throw new Exception("No Record Found");
                }
                rsIntRates.beforeFirst();
            } catch (Exception e) {
                throw new EJBException("records not found in tsinterestrates");
            }
            rsIntRates.next();
            double interestRate = rsIntRates.getDouble("InterestRate");
            rsIntRates.beforeFirst();

            strSQL = "Select * from PreMaturePenal where Bank=?" +
                     " and Branch= ? and DaysFrom<= '" + noOfDays +
                     "' and DaysTo>='" + noOfDays + "' and EffectiveDate= ?";
            RowSet rsPenal = getDataManager().getRowSet(strSQL, new Object[]{bank, branch, strOpenDate});
            try {
                if (!rsPenal.next()) {
                    throw new Exception("No Record Found");
                }
                rsPenal.beforeFirst();
            } catch (Exception e) {
                throw new EJBException("records not found in prematurepenal");
            }
            rsPenal.next();
            double effectiveRate = interestRate - rsPenal.getDouble("InterestRate");
            rsPenal.beforeFirst();

            // The scheme is looked up by scheme and bank only. When several branches define it,
            // the first row's IntCmpndngBasis is used.
            strSQL = "Select * from SchemeDefinitions  Where scheme = ?" +
                     " and bank = ?";
            RowSet rsOfScheme = getDataManager().getRowSet(strSQL, new Object[]{scheme, bank});
            try {
                if (!rsOfScheme.next()) {
                    throw new Exception("No Record Found");
                }
                rsOfScheme.beforeFirst();
            } catch (Exception e) {
                throw new EJBException("records not found in schemedefinitions");
            }
            rsOfScheme.next();
            String IntCmpndngBasis = rsOfScheme.getString("IntCmpndngBasis");

            strSQL = "SELECT * FROM AccountMaster WHERE AccountISN=" + accountISN + "";
            RowSet rsOfAcMas = dataClass.getRowSet(strSQL);
            try {
                if (!rsOfAcMas.next()) {
                    throw new Exception("No Record Found");
                }
                rsOfAcMas.beforeFirst();
            } catch (Exception e) {
                throw new EJBException("records not found in accountmaster");
            }
            rsOfAcMas.next();
            double InstlmntAmtCcy = rsOfAcMas.getDouble("InstlmntAmtLcl");
            int nofInstlmnts = rsOfAcMas.getInt("RDnofInstlmnts");
            double LocalLedgerBalance = rsOfAcMas.getDouble("LocalLedgerBalance");
            rsOfAcMas.getDouble("InterestRate");
            rsOfAcMas.beforeFirst();
            rsOfScheme.beforeFirst();
            rsOfProdsForAccnt.beforeFirst();
            int Dimno = 0;

            // diffMth is set again from IntCmpndngBasis on every product row, using the same
            // mapping as getRDInterestDetails. An unknown basis leaves it at 0 and the sum at 0.
            while (rsOfProdsForAccnt.next()) {
                if (IntCmpndngBasis.equals("M")) {
                    diffMth = 1;
                }
                if (IntCmpndngBasis.equals("Q")) {
                    diffMth = 3;
                }
                if (IntCmpndngBasis.equals("H")) {
                    diffMth = 6;
                }
                if (IntCmpndngBasis.equals("Y")) {
                    diffMth = 12;
                }
                if (diffMth == 0) {
                    sumProductAmt = 0.0;
                    Dimno = diffMth;
                }
                if (diffMth > 0) {
                    Dimno = diffMth;
                    String productCode = rsOfProdsForAccnt.getString("ProductCode");
                    int j = 1;
                    for (; j <= diffMth; diffMth--, j++) {
                        // When the scheduled total is at or above the ledger balance, only product
                        // code "10" adds to the sum; otherwise only "11" does. Other codes add
                        // nothing.
                        if (InstlmntAmtCcy * nofInstlmnts >= LocalLedgerBalance) {
                            if (productCode.equals("10")) {
                                sumProductAmt = sumProductAmt + interestAmount + rsOfProdsForAccnt.getDouble("ProductAmount");
                            }
                        } else if (productCode.equals("11")) {
                            sumProductAmt = sumProductAmt + interestAmount + rsOfProdsForAccnt.getDouble("ProductAmount");
                        }
                        // On the pass where j equals the current diffMth, interest becomes sum ×
                        // effectiveRate / 1200. For example, a sum of 3000 at 10 gives 25.
                        if (j == diffMth) {
                            interestAmount = sumProductAmt * effectiveRate / 1200.0;
                        }
                    }
                }
            }
        } catch (SQLException e) {
            throw new SQLException(e.getMessage());
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
        return interestAmount;
    }

    public Hashtable getPendingInterest(Hashtable htblReturnAc, String bank, String branch,
                                        String scheme) throws Exception {
        // Returns row sets rather than amounts. rsTermLoanData is always present on success.
        // rsAccounts, holding InterestRate and LocalLedgerBalance, is added only when the scheme's
        // SprtIntrstScheme is Y. Each row set is left before its first row, and any missing row
        // ends as EJBException.
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        Hashtable htblReturn;
        try {
            long accountISN = ((Long) htblReturnAc.get("AccountISN")).longValue();
            String strSQL = "Select * from TermLoansData where Bank=?" +
                            " and Branch=? and AccountISN=" + accountISN + "";
            RowSet rsTermLoanData = getDataManager().getRowSet(strSQL, new Object[]{bank, branch});
            try {
                if (!rsTermLoanData.next()) {
                    throw new Exception("No Record Found");
                }
                rsTermLoanData.beforeFirst();
            } catch (Exception e) {
                throw new EJBException("records not found in termloansdata");
            }
            htblReturn = new Hashtable();
            htblReturn.put("rsTermLoanData", rsTermLoanData);

            strSQL = "Select SprtIntrstScheme from SchemeDefinitions  Where scheme = ?" +
                     " and bank = ? and Branch=? ";
            RowSet rsScheme = getDataManager().getRowSet(strSQL, new Object[]{scheme, bank, branch});
            try {
                if (!rsScheme.next()) {
                    throw new Exception("No Record Found");
                }
                rsScheme.beforeFirst();
            } catch (Exception e) {
                throw new EJBException("records not found in schemedefinitions");
            }
            rsScheme.next();
            String sprtIntrstScheme = rsScheme.getString("SprtIntrstScheme");
            rsScheme.beforeFirst();
            // A NULL SprtIntrstScheme throws NullPointerException at this comparison, which is
            // rewrapped as EJBException.
            if (sprtIntrstScheme.equals("Y")) {
                strSQL = "SELECT InterestRate,LocalLedgerBalance FROM AccountMaster  where Bank=?" +
                         " and Branch=? and AccountISN=" + accountISN + "";
                RowSet rsAccounts = getDataManager().getRowSet(strSQL, new Object[]{bank, branch});
                try {
                    if (!rsAccounts.next()) {
                        throw new Exception("No Record Found");
                    }
                    rsAccounts.beforeFirst();
                } catch (Exception e) {
                    throw new EJBException("records not found in accountmaster");
                }
                htblReturn.put("rsAccounts", rsAccounts);
            }
        } catch (SQLException e) {
            throw new SQLException(e.getMessage());
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
        return htblReturn;
    }

    public double getUnchargedInterest(Hashtable htblReturnAc, String bank, String branch)
            throws Exception {
        // Sums InterestAmount over the account's InterestHistory rows for the bank and branch
        // whose Charged flag is N. No matching row raises EJBException with the message given in
        // the catch.
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        double interestAmount;
        try {
            long accountISN = ((Long) htblReturnAc.get("AccountISN")).longValue();
            String strSQL = "Select * from InterestHistory where Bank=?" +
                            " and Branch=? and AccountISN=" + accountISN +
                            " and Charged='" + "N" + "'";
            RowSet rsInterestHistory = getDataManager().getRowSet(strSQL, new Object[]{bank, branch});
            try {
                if (!rsInterestHistory.next()) {
                    throw new Exception("No Record Found");
                }
                rsInterestHistory.beforeFirst();
                // The catch always throws, so this is the only assignment before the loop. It
                // satisfies Java's definite-assignment rule for interestAmount.
                interestAmount = 0.0;
            } catch (Exception e) {
                throw new EJBException("records not found in BranchParameters");
            }
            while (rsInterestHistory.next()) {
                interestAmount += rsInterestHistory.getDouble("InterestAmount");
            }
        } catch (SQLException e) {
            throw new SQLException(e.getMessage());
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
        return interestAmount;
    }

    /**
     * Rounds according to the first character of roundingFlag. H rounds up to the next multiple of
     * roundingFactor, parsed as a long. L floors to a whole number, N rounds half up, and O or any
     * other character returns the amount unchanged. An empty flag throws
     * StringIndexOutOfBoundsException, and a non-numeric factor throws NumberFormatException, but
     * only for H.
     */
    public double calRoundedAmount(String roundingFactor, String roundingFlag, double amount) throws Exception {
        double roundedAmount = amount;
        switch (roundingFlag.charAt(0)) {
            case 'H':
                // With factor 10, 123.4 gives floor(12.34) = 12, plus 1, then × 10 = 130. An exact
                // 120 also moves up to 130.
                roundedAmount = getResult(roundedAmount, Long.parseLong(roundingFactor));
                break;
            case 'L':
                // floorToInt returns an int. Amounts beyond the int range saturate at
                // Integer.MAX_VALUE or MIN_VALUE when the double is converted.
                roundedAmount = floorToInt(roundedAmount);
                break;
            case 'N':
                roundedAmount = getFixed(roundedAmount);
                break;
            case 'O':
                roundedAmount = amount;
                break;
            default:
                break;
        }
        return roundedAmount;
    }

    /**
     * Uses the same flags as the String overload, but H first rounds the amount to the nearest
     * whole number with Math.round and then steps up. For example, 119.6 becomes 120, and factor
     * 10 then gives 130.
     */
    public double calRoundedAmount(long roundingFactor, String roundingFlag, double amount) throws Exception {
        double roundedAmount = amount;
        switch (roundingFlag.charAt(0)) {
            case 'H':
                // getResult receives the rounded long, widened to double, so 114.4 and 114.6 step
                // up from 114 and 115 to 120.
                roundedAmount = getResult(Math.round(amount), roundingFactor);
                break;
            case 'L':
                roundedAmount = floorToInt(roundedAmount);
                break;
            case 'N':
                roundedAmount = getFixed(roundedAmount);
                break;
            case 'O':
                roundedAmount = amount;
                break;
            default:
                break;
        }
        return roundedAmount;
    }

    /**
     * Floors, then converts to int: 7.9 becomes 7 and −2.5 becomes −3. NaN becomes 0, and
     * out-of-range values saturate.
     */
    private int floorToInt(double value) {
        double floor = Math.floor(value);
        return new Double(floor).intValue();
    }

    /**
     * Rounds half up, away from zero, to a whole number through BigDecimal: 2.5 becomes 3 and −2.5
     * becomes −3. new BigDecimal(double) takes the exact binary value, so 2.4999999999999996 stays
     * below the half and gives 2.
     */
    public double getFixed(double value) {
        return new BigDecimal(value).setScale(0, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** Rounds up to the next multiple of the given factor. */
    public double getResult(double value, long factor) {
        // With value 250 and factor 100: floor(2.5) = 2, then (2 + 1) × 100 = 300. Value 200 also
        // gives 300, and 0 gives the factor itself. A factor of 0 always returns 0, since the
        // product is multiplied by 0.
        return (floorToInt(value / factor) + 1) * factor;
    }

    /**
     * Same as the two-argument form with applyRounding false, so each product total is stored
     * after Math.round instead of IntrestRndgAmt.
     */
    public ArrayList getIntrestAmount(DHash details) throws Exception {
        return getIntrestAmount(details, false);
    }

    /**
     * Builds one Hashtable per product linked to the scheme. For each, it sums the account's
     * InterestOnProducts interest, rounds it in the DMSF_ROUNDING database function with the
     * scheme's round-off flag and factor, and clamps it to MININTEREST and MAXINTEREST. It also
     * records GL details, the debit or credit flag, the description and the last applied date.
     * strInterestCode, strTieredorBanded and strDrOrCr are written into details per product, so
     * after return they hold the last product's values.
     */
    public ArrayList getIntrestAmount(DHash details, boolean applyRounding) throws Exception {
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        AcctOpenCtlr acctOpenClass = ((AcctOpenCtlrHome) EJBHomeCache.getHome("AcctOpenCtlr")).create();
        ArrayList list = new ArrayList();
        String bank = details.getString("strBank");
        String branch = details.getString("strBranch");
        String module = details.getString("strModule");
        String scheme = details.getString("strScheme");
        java.util.Date currDay = details.getDate("dtCurrDay");
        long accountISN = details.getLong("lngAccountISN");
        double interestAmount = 0.0;
        System.out.println("00" + bank + "11" + branch + "22" + module + "33" + scheme + "44" + accountISN);
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        formatter.format(currDay);
        String strSQL = "select s.*,p.description from schemeproductlink s, productmaster p where S.Bank=?" +
                        " and S.Branch=? and S.Module=?" +
                        " and S.Scheme=?" +
                        " AND p.bank=s.bank AND p.productCode = s.productcode ";
        RowSet rsProdLink = getDataManager().getRowSet(strSQL, new Object[]{bank, branch, module, scheme});
        // Moving to the last row makes getRow the row count. A count of 0 means no link rows and
        // throws a plain Exception.
        rsProdLink.last();
        if (rsProdLink.getRow() <= 0) {
            throw new Exception("Records Not Found In Schemeproductlink");
        }
        rsProdLink.beforeFirst();
        while (rsProdLink.next()) {
            String strLastAppliedDate = formatter.format(rsProdLink.getDate("LastAppliedDate"));
            String productCode = rsProdLink.getString("ProductCode");
            String description = rsProdLink.getString("description");
            String interestCode = rsProdLink.getString("InterestCode");
            String tieredOrBanded = rsProdLink.getString("TieredOrBanded");
            String drCrFlag = rsProdLink.getString("DrCrFlag");
            rsProdLink.getString("INTROUNDINGFLAG");
            rsProdLink.getLong("INTROUNDINGFACTOR");
            // wasNull refers to the last column read, MAXINTEREST, so a NULL maximum becomes
            // 9.99999999999E11. A NULL MININTEREST reads as 0.
            double minInterest = rsProdLink.getDouble("MININTEREST");
            double maxInterest = rsProdLink.getDouble("MAXINTEREST");
            if (rsProdLink.wasNull()) {
                maxInterest = 9.99999999999E11;
            }
            details.putString("strInterestCode", interestCode);
            details.putString("strTieredorBanded", tieredOrBanded);
            details.putString("strDrOrCr", drCrFlag);
            long glHeadISN = rsProdLink.getLong("GLheadISN");
            String glModule = rsProdLink.getString("GLModule");
            String glScheme = rsProdLink.getString("GLScheme");
            String glAccountNo = rsProdLink.getString("AccountNo");
            Hashtable htblProduct = new Hashtable();

            // accountISN is placed inside quotes in the text, and the product code is bound. GROUP
            // BY PRODUCTCODE yields at most one summed row.
            strSQL = "select sum(INTERESTAMOUNT)  INTERESTAMOUNT  from InterestOnProducts where accountisn = '" +
                     accountISN + "' and PRODUCTCODE = ? group by PRODUCTCODE";
            RowSet rsIntOnProd = getDataManager().getRowSet(strSQL, new Object[]{productCode});
            // When no row exists, the catch sets interestAmount to 0. Otherwise the loop
            // overwrites it with this product's sum, so nothing carries over from the previous
            // product.
            try {
                if (!rsIntOnProd.next()) {
                    throw new Exception("No record found");
                }
                rsIntOnProd.beforeFirst();
            } catch (Exception e) {
                interestAmount = 0.0;
            }
            rsIntOnProd.beforeFirst();
            while (rsIntOnProd.next()) {
                interestAmount = rsIntOnProd.getDouble("INTERESTAMOUNT");
            }

            // The round-off settings are re-read for each product, although the filter depends
            // only on scheme, bank and branch.
            strSQL = "Select INTRNDOFFFCTR, INTRNDOFFFLAG from SchemeDefinitions  Where scheme = ?" +
                     " and bank = ? and Branch=? ";
            RowSet rsScheme;
            try {
                rsScheme = getDataManager().getRowSet(strSQL, new Object[]{scheme, bank, branch});
            } catch (Exception e) {
                throw new EJBException("records not found in schemedefinitions");
            }
            if (rsScheme == null || !rsScheme.next()) {
                throw new Exception("No Record Found");
            }
            rsScheme.first();
            String intRndOffFlag = rsScheme.getString("INTRNDOFFFLAG");
            long intRndOffFctr = rsScheme.getLong("INTRNDOFFFCTR");
            Object[] args = {intRndOffFlag, new Long(intRndOffFctr), new Double(interestAmount)};
            int[] outParams = new int[0];
            int returnType = Types.DOUBLE;
            IDataMgr dataMgr = getDataManager();
            SPInfo spInfo;
            try {
                // DMSF_ROUNDING receives the flag, the factor as a Long and the amount as a
                // Double, and returns a DOUBLE. A SQLException becomes DMEjbException with the
                // interest-rounding code.
                spInfo = dataMgr.callFunction("{? = call DMSF_ROUNDING(?,?,?)}", args, returnType, outParams);
            } catch (SQLException e) {
                throw new DMEjbException(new ExCode("failed.to.calculate.interest.rounding.amt"), e);
            }
            interestAmount = spInfo.getDouble();
            // The minimum applies only to positive amounts: with a minimum of 10, an amount of 4
            // becomes 10 but 0 stays 0. The maximum applies to every amount.
            if (interestAmount < minInterest && interestAmount > 0.0) {
                interestAmount = minInterest;
            }
            if (interestAmount > maxInterest) {
                interestAmount = maxInterest;
            }
            String strDebitCredit;
            // Any DrCrFlag other than D, ignoring case, is recorded as C.
            if (rsProdLink.getString("DrCrFlag").equalsIgnoreCase("D")) {
                strDebitCredit = "D";
            } else {
                strDebitCredit = "C";
            }
            htblProduct.put("strProductCodeProd", productCode);
            htblProduct.put("lngIntGLISN", new Long(glHeadISN));
            htblProduct.put("strIntGLModule", glModule);
            htblProduct.put("strIntGLScheme", glScheme);
            htblProduct.put("strIntGLAccountNo", glAccountNo);
            htblProduct.put("strDebitCredit", strDebitCredit);
            htblProduct.put("ProductCodeDesc", description);
            // With rounding on, the DMSF_ROUNDING result is passed through
            // AcctOpenCtlr.IntrestRndgAmt with the same flag and factor, and that value is stored.
            // Otherwise the amount is stored after Math.round, as a Double.
            if (applyRounding) {
                Hashtable htblRounding = new Hashtable();
                htblRounding.put("strInstlMntRndFlag", intRndOffFlag);
                htblRounding.put("lngRoundOffLcyFactor", new Long(intRndOffFctr));
                htblRounding.put("dblValue", new Double(interestAmount));
                interestAmount = acctOpenClass.IntrestRndgAmt(htblRounding);
                htblProduct.put("dblTotalInterestAmount", new Double(interestAmount));
            } else {
                htblProduct.put("dblTotalInterestAmount", new Double(Math.round(interestAmount)));
            }
            htblProduct.put("strdtLastAppliedDate", strLastAppliedDate);
            list.add(htblProduct);
        }
        return list;
    }

    /**
     * Calls the DataCtlr procedure with id 9082, passing bank, branch, module, "A", scheme and
     * "E", all tagged String. It then returns the INTERESTONPRODUCTS rows joined to accountmaster
     * and productmaster.
     */
    public RowSet getIntOnProd(String bank, String branch, String module, String scheme) throws Exception {
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        Vector vtypes = new Vector();
        vtypes.addElement("String");
        vtypes.addElement("String");
        vtypes.addElement("String");
        vtypes.addElement("String");
        vtypes.addElement("String");
        vtypes.addElement("String");
        Vector vvalues = new Vector();
        vvalues.addElement(bank);
        vvalues.addElement(branch);
        vvalues.addElement(module);
        vvalues.addElement("A");
        vvalues.addElement(scheme);
        vvalues.addElement("E");
        System.out.println("Calling procedure...............Dmsp_Interestposting");
        Hashtable htblReturn = dataClass.callProcedure(9082, vtypes, vvalues);
        // A Code of "-1" from the procedure becomes EJBException carrying its Msg entry.
        if (htblReturn.get("Code").equals("-1")) {
            throw new EJBException((String) htblReturn.get("Msg"));
        }
        if (htblReturn != null) {
            System.out.println("+++++++++ htblReturn+++++++++++" + htblReturn);
        }
        // The join matches interest rows to their account on bank, branch, module, scheme and
        // account ISN, and to the product description on bank and product code.
        String strSQL = "SELECT a.MODULE,a.SCHEME,a.ACCOUNTISN,a.PRODUCTCODE,a.PRODUCTDATE,a.PRODUCTAMOUNT,a.INTERESTAMOUNT,b.ACCOUNTNO,c.DESCRIPTION FROM INTERESTONPRODUCTS a,accountmaster b,productmaster c WHERE a.BANK=b.BANK AND a.BRANCH=b.BRANCH AND a.MODULE=b.MODULE AND a.SCHEME=b.SCHEME AND a.ACCOUNTISN=b.ACCOUNTISN AND a.bank=c.BANK AND a.PRODUCTCODE=c.PRODUCTCODE";
        System.out.println("&&&&&\t&&&&&& dataClass &&&&&&" + dataClass);
        RowSet rsIntOnProd = dataClass.getRowSet(strSQL);
        System.out.println("&&&&&\t&&&&&& After getting rowset &&&&&&");
        try {
            if (!rsIntOnProd.next()) {
                System.out.println("&&&&&&&&&&& inside if &&&&&&");
                throw new Exception("Record not found");
            }
            // The row set is returned on its first row, so a caller's while(next()) loop starts at
            // the second row unless it calls beforeFirst first.
            rsIntOnProd.first();
            System.out.println("&&&&&&&&&&& rsIntOnProd &&&&&&" + rsIntOnProd.getDouble("INTERESTAMOUNT"));
            System.out.println("&&&&&&&&&&& rsIntOnProd &&&&&&");
            return rsIntOnProd;
        } catch (Exception e) {
            // Any failure, including the not-found case, is rethrown as a plain Exception carrying
            // only the message.
            throw new Exception(e.getMessage());
        }
    }

    /**
     * Chooses a slab query from the tiered-or-banded and debit-or-credit flags, runs it through
     * numbered DataCtlr queries, and hands the rows to calculateIntrest. For debit, it first tries
     * a query keyed by account ISN and falls back to one keyed by bank, branch, module and scheme
     * when that returns nothing. Credit queries also pass strCatagory. details must hold the keys
     * read above and the ones calculateIntrest reads.
     */
    public double getSlabInfo(DHash details) throws Exception {
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        String bank = details.getString("strBank");
        String branch = details.getString("strBranch");
        String module = details.getString("strModule");
        String scheme = details.getString("strScheme");
        long accountISN = details.getLong("lngAccountISN");
        double slabAmount = details.getDouble("dblSlabAmount");
        java.util.Date effectiveDate = details.getDate("dtEffectiveDate");
        String interestCode = details.getString("strInterestCode");
        String tieredOrBanded = details.getString("strTieredorBanded");
        String drOrCr = details.getString("strDrOrCr");
        String category = details.getString("strCatagory");
        new SimpleDateFormat("dd-MMM-yyyy").format(effectiveDate);
        RowSet rsSlab;
        // Any value other than B, ignoring case, takes the later branches, which use the tiered
        // queries.
        if (tieredOrBanded.equalsIgnoreCase("B")) {
            if (drOrCr.equalsIgnoreCase("D")) {
                Vector vtypes = new Vector();
                Vector vvalues = new Vector();
                vtypes.add("long");
                vvalues.add(String.valueOf(accountISN));
                vtypes.add("String");
                vvalues.add(interestCode);
                vtypes.add("double");
                vvalues.add(String.valueOf(slabAmount));
                vtypes.add("Date");
                // vtypes and vvalues are parallel: each value sits at the same index as its type
                // tag. Numbers are sent as their String form and dates as java.sql.Date from
                // DateUtil.parseSqlDate.
                vvalues.add(DateUtil.parseSqlDate(effectiveDate));
                rsSlab = dataClass.getRowSet(7055, vtypes, vvalues);
                // The probe advances the first row set's cursor. calculateIntrest calls
                // beforeFirst before reading, so the position left here does not matter.
                if (!rsSlab.next()) {
                    Vector vtypes1 = new Vector();
                    Vector vvalues1 = new Vector();
                    vtypes1.add("String");
                    vtypes1.add("String");
                    vtypes1.add("String");
                    vtypes1.add("String");
                    vtypes1.add("String");
                    vtypes1.add("double");
                    vtypes1.add("Date");
                    vvalues1.add(interestCode);
                    vvalues1.add(bank);
                    vvalues1.add(branch);
                    vvalues1.add(module);
                    vvalues1.add(scheme);
                    vvalues1.add(String.valueOf(slabAmount));
                    vvalues1.add(DateUtil.parseSqlDate(effectiveDate));
                    rsSlab = dataClass.getRowSet(7063, vtypes1, vvalues1);
                }
            } else {
                Vector vtypes = new Vector();
                Vector vvalues = new Vector();
                vtypes.add("String");
                vtypes.add("String");
                vtypes.add("String");
                vtypes.add("String");
                vtypes.add("String");
                vtypes.add("String");
                vtypes.add("double");
                vtypes.add("Date");
                vvalues.add(category);
                vvalues.add(interestCode);
                vvalues.add(bank);
                vvalues.add(branch);
                vvalues.add(module);
                vvalues.add(scheme);
                vvalues.add(String.valueOf(slabAmount));
                vvalues.add(DateUtil.parseSqlDate(effectiveDate));
                rsSlab = dataClass.getRowSet(7056, vtypes, vvalues);
            }
        } else if (drOrCr.equalsIgnoreCase("D")) {
            // Account ISN and interest code are each sent twice, in the order long, String, long,
            // String, followed by the date.
            Vector vtypes = new Vector();
            Vector vvalues = new Vector();
            vtypes.add("long");
            vtypes.add("String");
            vtypes.add("long");
            vtypes.add("String");
            vtypes.add("Date");
            vvalues.add(String.valueOf(accountISN));
            vvalues.add(interestCode);
            vvalues.add(String.valueOf(accountISN));
            vvalues.add(interestCode);
            vvalues.add(DateUtil.parseSqlDate(effectiveDate));
            rsSlab = dataClass.getRowSet(7045, vtypes, vvalues);
            if (!rsSlab.next()) {
                Vector vtypes1 = new Vector();
                Vector vvalues1 = new Vector();
                vtypes1.add("String");
                vtypes1.add("String");
                vtypes1.add("String");
                vtypes1.add("String");
                vtypes1.add("String");
                vtypes1.add("String");
                vtypes1.add("String");
                vtypes1.add("String");
                vtypes1.add("String");
                vtypes1.add("String");
                vtypes1.add("Date");
                vvalues1.add(interestCode);
                vvalues1.add(bank);
                vvalues1.add(branch);
                vvalues1.add(module);
                vvalues1.add(scheme);
                vvalues1.add(interestCode);
                vvalues1.add(bank);
                vvalues1.add(branch);
                vvalues1.add(module);
                vvalues1.add(scheme);
                vvalues1.add(DateUtil.parseSqlDate(effectiveDate));
                rsSlab = dataClass.getRowSet(7062, vtypes1, vvalues1);
            }
        } else {
            Vector vtypes = new Vector();
            Vector vvalues = new Vector();
            vtypes.add("String");
            vtypes.add("String");
            vtypes.add("String");
            vtypes.add("String");
            vtypes.add("String");
            vtypes.add("String");
            vtypes.add("String");
            vtypes.add("String");
            vtypes.add("String");
            vtypes.add("String");
            vtypes.add("String");
            vtypes.add("String");
            vtypes.add("Date");
            vvalues.add(category);
            vvalues.add(interestCode);
            vvalues.add(bank);
            vvalues.add(branch);
            vvalues.add(module);
            vvalues.add(scheme);
            vvalues.add(category);
            vvalues.add(interestCode);
            vvalues.add(bank);
            vvalues.add(branch);
            vvalues.add(module);
            vvalues.add(scheme);
            vvalues.add(DateUtil.parseSqlDate(effectiveDate));
            rsSlab = dataClass.getRowSet(7046, vtypes, vvalues);
        }
        // Any failure in calculateIntrest, including its own no-slab EJBException, is rethrown as
        // a new EJBException with the message only.
        try {
            return calculateIntrest(details, rsSlab);
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
    }

    /**
     * Computes interest on dblSlabAmount from the slab rows. For T, it walks the slabs in the
     * order given, charges each full slab below the amount through slabInterest, then charges the
     * part of the amount inside the first slab at or above it and stops. For B, it prices the
     * whole amount at the first row's rate. Rates with a positive Differential are divided by 365
     * × 100; others use RatesPer over MultipleFactor.
     */
    public double calculateIntrest(DHash details, RowSet rsSlab) throws Exception {
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        String bank = details.getString("strBank");
        details.getString("strBranch");
        details.getString("strModule");
        details.getString("strScheme");
        details.getLong("lngAccountISN");
        java.util.Date effectiveDate = details.getDate("dtEffectiveDate");
        details.getString("strInterestCode");
        String tieredOrBanded = details.getString("strTieredorBanded");
        details.getString("strDrOrCr");
        double amount = details.getDouble("dblSlabAmount");
        String strEffectiveDate = new SimpleDateFormat("dd-MMM-yyyy").format(effectiveDate);
        double baseRate = 0.0;
        // The year length is fixed at 365 for every calculation here.
        int daysInYear = 365;
        double interestAmount = 0.0;
        double slabAmount = 0.0;
        int slabDone = 0;
        effectiveDate.getYear();
        try {
            rsSlab.beforeFirst();
            if (!rsSlab.next()) {
                throw new Exception("No record found");
            }
            rsSlab.beforeFirst();
        } catch (Exception e) {
            throw new EJBException("No slab,Intrest Info Available for the sent Account,Module and Scheme" +
                                   e.getMessage());
        }
        if (tieredOrBanded.equalsIgnoreCase("T")) {
            rsSlab.beforeFirst();
            // slabDone becomes 1 once the amount falls inside a slab, which ends the loop at the
            // next test.
            while (rsSlab.next() && slabDone == 0) {
                double prevSlab = slabAmount;
                slabAmount = rsSlab.getDouble("SlabAmount");
                int multipleFactor = rsSlab.getInt("MultipleFactor");
                double differential = rsSlab.getDouble("Differential");
                double ratesPer = rsSlab.getInt("RatesPer");
                String baseCode = rsSlab.getString("BaseCode").trim();
                if (baseCode != null && !baseCode.equals("")) {
                    // baseRate is refreshed only for slabs with a non-empty BaseCode. The value
                    // from the previous lookup stays in place otherwise.
                    baseRate = getBaseRate(dataClass, rsSlab.getString("BaseCode"), bank, strEffectiveDate);
                }
                if (baseCode != null && !baseCode.equals("") || differential > 0.0) {
                    double effectiveRate = differential + baseRate;
                    // With amount 15000, slabs 10000 and 20000, and effective rate 7 with a
                    // positive differential: the first slab charges 10000 × 7 / 36500 ≈ 1.918. The
                    // second is partial: 5000 × 7 / 36500 ≈ 0.959, for a total of ≈ 2.877.
                    if (amount - slabAmount > 0.0) {
                        interestAmount += slabInterest(amount, ratesPer, slabAmount, differential, multipleFactor,
                                                       prevSlab, effectiveRate, daysInYear);
                        continue;
                    }
                    if (differential > 0.0) {
                        interestAmount += (amount - prevSlab) * effectiveRate / (daysInYear * 100);
                    } else {
                        // Without a differential, the remaining amount is multiplied by the rate
                        // and divided by MultipleFactor. A MultipleFactor of 0 gives Infinity or
                        // NaN.
                        interestAmount += (amount - prevSlab) * effectiveRate / multipleFactor;
                    }
                    slabDone = 1;
                    continue;
                }
                // A slab with an empty BaseCode and no positive differential uses RatesPer as the
                // rate when Differential is 0, and otherwise uses the differential itself.
                if (baseCode != null && baseCode.equals("")) {
                    double effectiveRate;
                    if (differential == 0.0) {
                        effectiveRate = rsSlab.getInt("RatesPer");
                    } else {
                        effectiveRate = differential;
                    }
                    if (amount - slabAmount > 0.0) {
                        interestAmount += slabInterest(amount, ratesPer, slabAmount, differential, multipleFactor,
                                                       prevSlab, effectiveRate, daysInYear);
                        continue;
                    }
                    if (differential > 0.0) {
                        interestAmount += (amount - prevSlab) * effectiveRate / (daysInYear * 100);
                    } else {
                        interestAmount += (amount - prevSlab) * effectiveRate / multipleFactor;
                    }
                    slabDone = 1;
                }
            }
        }
        // Banded interest uses the first row only. With differential 1 and base 6, 15000 × 7 /
        // 36500 ≈ 2.877. Without a positive differential it is RATESPER × amount / MultipleFactor.
        if (tieredOrBanded.equalsIgnoreCase("B")) {
            rsSlab.beforeFirst();
            rsSlab.next();
            double differential = rsSlab.getDouble("Differential");
            rsSlab.getDouble("SlabAmount");
            int multipleFactor = rsSlab.getInt("MultipleFactor");
            String baseCode = rsSlab.getString("BaseCode").trim();
            if (baseCode != null && !baseCode.equals("")) {
                baseRate = getBaseRate(dataClass, rsSlab.getString("BaseCode"), bank, strEffectiveDate);
            }
            if (differential > 0.0) {
                interestAmount += (differential + baseRate) * (amount / (daysInYear * 100));
            } else {
                interestAmount += rsSlab.getDouble("RATESPER") * (amount / multipleFactor);
            }
        }
        return interestAmount;
    }

    /** Looks up the base interest rate for the rate code as on the effective date. */
    private double getBaseRate(DataCtlr dataClass, String baseCode, String bank, String strEffectiveDate)
            throws Exception {
        // Sends the code and bank twice, then the effective date as dd-MMM-yyyy text, all tagged
        // String, to query 7047. It returns the first column of the first row, and no row becomes
        // EJBException.
        Vector vtypes = new Vector();
        Vector vvalues = new Vector();
        vtypes.add("String");
        vvalues.add(baseCode);
        vtypes.add("String");
        vvalues.add(bank);
        vtypes.add("String");
        vvalues.add(baseCode);
        vtypes.add("String");
        vvalues.add(bank);
        vtypes.add("String");
        vvalues.add(strEffectiveDate);
        RowSet rsBaseRate = dataClass.getRowSet(7047, vtypes, vvalues);
        try {
            if (!rsBaseRate.next()) {
                throw new Exception("No record found");
            }
            rsBaseRate.beforeFirst();
        } catch (Exception e) {
            throw new EJBException("No Record in BaseIntrestRates Table");
        }
        rsBaseRate.beforeFirst();
        rsBaseRate.next();
        return rsBaseRate.getDouble(1);
    }

    /** Interest for the whole of a slab that lies below the amount. */
    private double slabInterest(double amount, double ratesPer, double slabAmount, double differential,
                                int multipleFactor, double prevSlab, double effectiveRate, int daysInYear)
            throws Exception {
        // Charges a full slab from prevSlab to slabAmount. With a positive differential it is
        // width × rate / (days × 100), for example 10000 × 7 / 36500 ≈ 1.918. Otherwise it is
        // width / MultipleFactor × rate, for example 10000 / 1000 × 2 = 20.
        if (differential > 0.0) {
            return (slabAmount - prevSlab) * effectiveRate / (daysInYear * 100);
        }
        return (slabAmount - prevSlab) / multipleFactor * effectiveRate;
    }

    /**
     * Returns the TD interest rate for bank, category, period and amount in force on
     * dtEffectiveDate. When strTDApplyDiscnt is Y the rate goes through the discount formula, and
     * when strPremature is Y it is reduced by the PreMaturePenal rate for the branch.
     * strUnitOfPeriod D matches day bands, and any other value matches month bands. All values are
     * bound, and every failure ends as EJBException.
     */
    public double getInterestRate(DHash details) throws Exception {
        ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        String bank = details.getString("strBank");
        String branch = details.getString("strBranch");
        details.getString("strModule");
        details.getString("strScheme");
        String unitOfPeriod = details.getString("strUnitOfPeriod");
        int period = details.getInt("intPeriod");
        double amount = details.getDouble("dblAmount");
        Date effectiveDate = (Date) details.getDate("dtEffectiveDate");
        String premature = details.getString("strPremature");
        String applyDiscount = details.getString("strTDApplyDiscnt");
        new SimpleDateFormat("dd-MMM-yyyy").format(effectiveDate);
        String category = details.getString("strCategory");
        double interestRate;
        try {
            RowSet rsIntRates;
            if (unitOfPeriod.equalsIgnoreCase("D")) {
                // Filtering FromAmount>=amount and ordering by latest EffectiveDate makes the
                // first row the latest rate whose FromAmount covers the amount. Among rows with
                // the same date the order is not fixed.
                String sql = "select InterestRate from TDinterestRates where Bank=? and DAYSFROM<=? and DAYSTO>=? and EffectiveDate<=? and FromAmount>=? and InterestCategory=? Order By EffectiveDate desc";
                Object[] args = {bank, new Integer(period), new Integer(period), effectiveDate, new Double(amount), category};
                try {
                    rsIntRates = getDataManager().getRowSet(sql, args);
                    if (!rsIntRates.next()) {
                        throw new Exception("No record found");
                    }
                    rsIntRates.beforeFirst();
                } catch (Exception e) {
                    throw new EJBException("Record not found for UnitOfPeriod=D in TDinterestRates");
                }
            } else {
                String sql = "select InterestRate from TDinterestRates where Bank=? and MonthsFrom<=? and MonthsTo>=? and EffectiveDate<=? and FromAmount>=? and InterestCategory=? Order By EffectiveDate desc";
                Object[] args = {bank, new Integer(period), new Integer(period), effectiveDate, new Double(amount), category};
                try {
                    rsIntRates = getDataManager().getRowSet(sql, args);
                    if (!rsIntRates.next()) {
                        throw new Exception("No record found");
                    }
                    rsIntRates.beforeFirst();
                } catch (Exception e) {
                    throw new EJBException("Record not found for UnitOfPeriod=M in TDinterestRates");
                }
            }
            rsIntRates.first();
            interestRate = rsIntRates.getDouble("InterestRate");
            // The discount is applied first, then the penalty. For example, 12 becomes 11.88, and
            // less a penalty of 1 gives 10.88.
            if (applyDiscount.equalsIgnoreCase("Y")) {
                interestRate = interestRate * 1200.0 / (interestRate + 1200.0);
            }
            // strPremature and strTDApplyDiscnt must be present. A null value throws
            // NullPointerException, which is rethrown as EJBException.
            if (premature.equalsIgnoreCase("Y")) {
                RowSet rsPenal;
                if (unitOfPeriod.equalsIgnoreCase("D")) {
                    String sql = "select InterestRate from PreMaturePenal where Bank=? and Branch=? and DAYSFROM<=? and DAYSTO>=? and EffectiveDate<=? and AmountFrom>=? Order By EffectiveDate desc";
                    Object[] args = {bank, branch, new Integer(period), new Integer(period), effectiveDate, new Double(amount)};
                    try {
                        rsPenal = getDataManager().getRowSet(sql, args);
                        if (!rsPenal.next()) {
                            throw new Exception("No record found");
                        }
                        rsPenal.beforeFirst();
                    } catch (Exception e) {
                        throw new EJBException("Record not found for UnitOfPeriod=D in PreMaturePenal");
                    }
                } else {
                    String sql = "select InterestRate from PreMaturePenal where Bank=? and Branch=? and MonthsFrom<=? and MonthsTo>=? and EffectiveDate<=? and AmountFrom>=? Order By EffectiveDate desc";
                    Object[] args = {bank, branch, new Integer(period), new Integer(period), effectiveDate, new Double(amount)};
                    try {
                        rsPenal = getDataManager().getRowSet(sql, args);
                        if (!rsPenal.next()) {
                            throw new Exception("No record found");
                        }
                        rsPenal.beforeFirst();
                    } catch (Exception e) {
                        throw new EJBException("Record not found for UnitOfPeriod=M in PreMaturePenal");
                    }
                }
                rsPenal.first();
                interestRate -= rsPenal.getDouble("InterestRate");
            }
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
        return interestRate;
    }

    /**
     * Builds a serial number from the rows of query 7015 for bank and seqCode. When SRLNOBRNCHWISE
     * is Y, it keeps in and out counters per branch and IBR number: it inserts a counter row
     * starting at 1 when none exists, or updates the row and returns the stored value plus 1.
     * Otherwise it runs update 7021 and returns the row's SerialNo. The trimmed Prefix and Suffix
     * wrap the number, and with several sequence rows the last row's result is returned.
     */
    public String getLastSrNo(String bank, String branch, String seqCode, String remDirection, String ibrNo)
            throws Exception {
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        Vector vtypes = new Vector();
        Vector vvalues = new Vector();
        vtypes.add("String");
        vtypes.add("String");
        vvalues.add(bank);
        vvalues.add(seqCode);
        String strSerialNo = "";
        RowSet rsInstDtls = dataClass.getRowSet(7015, vtypes, vvalues);
        try {
            if (!rsInstDtls.next()) {
                throw new Exception("No Record Found");
            }
            rsInstDtls.beforeFirst();
        } catch (Exception e) {
            throw new EJBException("\nexception while checking for the rsInstDtls in getLastSrNo of calculateCtlrEJB\n" +
                                   e.getMessage());
        }
        rsInstDtls.beforeFirst();
        while (rsInstDtls.next()) {
            String srlNoBranchWise = rsInstDtls.getString("SRLNOBRNCHWISE");
            String prefix = rsInstDtls.getString("Prefix");
            String suffix = rsInstDtls.getString("Suffix");
            long serialNo = rsInstDtls.getLong("SerialNo");
            // A NULL SRLNOBRNCHWISE throws NullPointerException here, outside any catch.
            if (srlNoBranchWise.equalsIgnoreCase("Y")) {
                long lastSrNo = 0L;
                vtypes.removeAllElements();
                vvalues.removeAllElements();
                vtypes.add("String");
                vtypes.add("String");
                vvalues.add(bank);
                vvalues.add(branch);
                RowSet rsIBRMaster = dataClass.getRowSet(7016, vtypes, vvalues);
                try {
                    if (!rsIBRMaster.next()) {
                        throw new Exception("No Record Found");
                    }
                    rsIBRMaster.beforeFirst();
                } catch (Exception e) {
                    throw new EJBException("\nexception while checking for the rsIBRMaster in getLastSrNo of calculateCtlrEJB\n");
                }
                System.out.println("");
                rsIBRMaster.beforeFirst();
                long ibrNumeric = 0L;
                // With several IBR master rows, the last one's IBRNUMERIC is used. A non-blank
                // ibrNo other than the text "null" replaces it and must parse as a long.
                while (rsIBRMaster.next()) {
                    ibrNumeric = rsIBRMaster.getLong("IBRNUMERIC");
                }
                if (ibrNo != null && !ibrNo.trim().equals("") && !ibrNo.equalsIgnoreCase("null")) {
                    ibrNumeric = Long.parseLong(ibrNo);
                }
                vtypes.removeAllElements();
                vvalues.removeAllElements();
                vtypes.add("String");
                vtypes.add("String");
                vtypes.add("long");
                vtypes.add("String");
                vvalues.add(bank);
                vvalues.add(branch);
                vvalues.add(String.valueOf(ibrNumeric));
                vvalues.add(seqCode);
                // last() and getRow() count the existing counter rows. A count of 0 selects insert
                // (I), and any other count selects update (U).
                RowSet rsLastNos = dataClass.getRowSet(7017, vtypes, vvalues);
                rsLastNos.last();
                int count = rsLastNos.getRow();
                System.out.println("\n\n=======================> count" + count);
                rsLastNos.beforeFirst();
                boolean blnLastNos;
                if (rsLastNos != null && count != 0) {
                    blnLastNos = true;
                } else {
                    blnLastNos = false;
                }
                System.out.println("blnLastNos" + blnLastNos);
                long lastOutRemSrNo = 0L;
                long lastInRemSrNo = 0L;
                String action;
                if (blnLastNos) {
                    action = "U";
                    rsLastNos.beforeFirst();
                    // With several counter rows, the last row's counters are used.
                    while (rsLastNos.next()) {
                        lastInRemSrNo = rsLastNos.getLong("LASTINREMSRNO");
                        lastOutRemSrNo = rsLastNos.getLong("LASTOUTREMSRNO");
                    }
                } else {
                    action = "I";
                    lastInRemSrNo = 1L;
                    lastOutRemSrNo = 1L;
                }
                if (action.equalsIgnoreCase("I")) {
                    vtypes.add("long");
                    vtypes.add("long");
                    if (remDirection.equalsIgnoreCase("I")) {
                        vvalues.add(String.valueOf(0));
                        vvalues.add(String.valueOf(lastInRemSrNo));
                        lastSrNo = lastInRemSrNo;
                    } else if (remDirection.equalsIgnoreCase("O")) {
                        vvalues.add(String.valueOf(lastOutRemSrNo));
                        vvalues.add(String.valueOf(0));
                        lastSrNo = lastOutRemSrNo;
                    }
                    dataClass.addNewRecord(7020, vtypes, vvalues);
                } else if (action.equalsIgnoreCase("U")) {
                    int queryId = 0;
                    if (remDirection.equalsIgnoreCase("I")) {
                        queryId = 7019;
                    } else if (remDirection.equalsIgnoreCase("O")) {
                        queryId = 7018;
                    }
                    dataClass.updateRecord(queryId, vtypes, vvalues);
                    if (remDirection.equalsIgnoreCase("I")) {
                        lastSrNo = lastInRemSrNo + 1L;
                    } else if (remDirection.equalsIgnoreCase("O")) {
                        lastSrNo = lastOutRemSrNo + 1L;
                    }
                }
                strSerialNo = String.valueOf(lastSrNo);
            } else {
                // A sequence that is not kept per branch runs update 7021 with the current vector
                // contents and returns SerialNo as read from the 7015 row.
                dataClass.updateRecord(7021, vtypes, vvalues);
                strSerialNo = String.valueOf(serialNo);
            }
            // Prefix and suffix are trimmed and added only when non-null. For example, prefix "RT"
            // and suffix "/A" around 42 give "RT42/A".
            if (prefix != null) {
                strSerialNo = prefix.trim().concat(strSerialNo);
            }
            if (suffix != null) {
                strSerialNo = strSerialNo.concat(suffix.trim());
            }
        }
        return strSerialNo;
    }

    /**
     * Same flow as the five-argument version, except that the sequence rows are looked up with
     * seqBank and seqCode, while the IBR master and counter rows use bank and branch.
     */
    public String getLastSrNo(String seqBank, String seqBranch, String bank, String branch, String seqCode,
                              String remDirection, String ibrNo) throws Exception {
        System.out.println("\n\nstrBank ================>" + bank);
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        Vector vtypes = new Vector();
        Vector vvalues = new Vector();
        vtypes.add("String");
        vtypes.add("String");
        vvalues.add(seqBank);
        vvalues.add(seqCode);
        String strSerialNo = "";
        RowSet rsInstDtls = dataClass.getRowSet(7015, vtypes, vvalues);
        try {
            if (!rsInstDtls.next()) {
                throw new Exception("No Record Found");
            }
            rsInstDtls.beforeFirst();
        } catch (Exception e) {
            throw new EJBException("\nexception while checking for the rsInstDtls in getLastSrNo of calculateCtlrEJB\n" +
                                   e.getMessage());
        }
        rsInstDtls.beforeFirst();
        while (rsInstDtls.next()) {
            // A NULL SRLNOBRNCHWISE throws NullPointerException here, as in the other overload.
            String srlNoBranchWise = rsInstDtls.getString("SRLNOBRNCHWISE");
            String prefix = rsInstDtls.getString("Prefix");
            String suffix = rsInstDtls.getString("Suffix");
            long serialNo = rsInstDtls.getLong("SerialNo");
            if (srlNoBranchWise.equalsIgnoreCase("Y")) {
                long lastSrNo = 0L;
                vtypes.removeAllElements();
                vvalues.removeAllElements();
                vtypes.add("String");
                vtypes.add("String");
                vvalues.add(bank);
                vvalues.add(branch);
                RowSet rsIBRMaster = dataClass.getRowSet(7016, vtypes, vvalues);
                try {
                    if (!rsIBRMaster.next()) {
                        throw new Exception("No Record Found");
                    }
                    rsIBRMaster.beforeFirst();
                } catch (Exception e) {
                    throw new EJBException("\nexception while checking for the rsIBRMaster in getLastSrNo of calculateCtlrEJB\n");
                }
                System.out.println("");
                rsIBRMaster.beforeFirst();
                long ibrNumeric = 0L;
                while (rsIBRMaster.next()) {
                    ibrNumeric = rsIBRMaster.getLong("IBRNUMERIC");
                }
                if (ibrNo != null && !ibrNo.trim().equals("") && !ibrNo.equalsIgnoreCase("null")) {
                    ibrNumeric = Long.parseLong(ibrNo);
                }
                vtypes.removeAllElements();
                vvalues.removeAllElements();
                vtypes.add("String");
                vtypes.add("String");
                vtypes.add("long");
                vtypes.add("String");
                vvalues.add(bank);
                vvalues.add(branch);
                vvalues.add(String.valueOf(ibrNumeric));
                vvalues.add(seqCode);
                // The counter rows are keyed by bank, branch, IBR number and seqCode, not by
                // seqBank.
                RowSet rsLastNos = dataClass.getRowSet(7017, vtypes, vvalues);
                rsLastNos.last();
                int count = rsLastNos.getRow();
                System.out.println("\n\n=======================> count" + count);
                rsLastNos.beforeFirst();
                boolean blnLastNos;
                if (rsLastNos != null && count != 0) {
                    blnLastNos = true;
                } else {
                    blnLastNos = false;
                }
                System.out.println("blnLastNos" + blnLastNos);
                long lastOutRemSrNo = 0L;
                long lastInRemSrNo = 0L;
                String action;
                if (blnLastNos) {
                    action = "U";
                    rsLastNos.beforeFirst();
                    while (rsLastNos.next()) {
                        lastInRemSrNo = rsLastNos.getLong("LASTINREMSRNO");
                        lastOutRemSrNo = rsLastNos.getLong("LASTOUTREMSRNO");
                    }
                } else {
                    action = "I";
                    lastInRemSrNo = 1L;
                    lastOutRemSrNo = 1L;
                }
                if (action.equalsIgnoreCase("I")) {
                    vtypes.add("long");
                    vtypes.add("long");
                    if (remDirection.equalsIgnoreCase("I")) {
                        vvalues.add(String.valueOf(0));
                        vvalues.add(String.valueOf(lastInRemSrNo));
                        lastSrNo = lastInRemSrNo;
                    } else if (remDirection.equalsIgnoreCase("O")) {
                        vvalues.add(String.valueOf(lastOutRemSrNo));
                        vvalues.add(String.valueOf(0));
                        lastSrNo = lastOutRemSrNo;
                    }
                    dataClass.addNewRecord(7020, vtypes, vvalues);
                } else if (action.equalsIgnoreCase("U")) {
                    int queryId = 0;
                    if (remDirection.equalsIgnoreCase("I")) {
                        queryId = 7019;
                    } else if (remDirection.equalsIgnoreCase("O")) {
                        queryId = 7018;
                    }
                    dataClass.updateRecord(queryId, vtypes, vvalues);
                    if (remDirection.equalsIgnoreCase("I")) {
                        lastSrNo = lastInRemSrNo + 1L;
                    } else if (remDirection.equalsIgnoreCase("O")) {
                        lastSrNo = lastOutRemSrNo + 1L;
                    }
                }
                strSerialNo = String.valueOf(lastSrNo);
            } else {
                dataClass.updateRecord(7021, vtypes, vvalues);
                strSerialNo = String.valueOf(serialNo);
            }
            if (prefix != null) {
                strSerialNo = prefix.trim().concat(strSerialNo);
            }
            if (suffix != null) {
                strSerialNo = strSerialNo.concat(suffix.trim());
            }
        }
        return strSerialNo;
    }

    /**
     * Returns TDinterestRates rows for bank and category whose day band (D) or month band (M)
     * contains the period, with FromAmount at least dblAmount and effective on or before
     * dtEffectiveDate. Rows are sorted latest first and the cursor is left before the first row.
     * Every failure, including an empty result, becomes a plain Exception with the same not-found
     * message.
     */
    public RowSet getTdInterestDetails(DHash details) throws Exception {
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        String bank = details.getString("strBank");
        details.getString("strBranch");
        details.getString("strModule");
        details.getString("strScheme");
        String unitOfPeriod = details.getString("strUnitOfPeriod");
        int period = details.getInt("intPeriod");
        double amount = details.getDouble("dblAmount");
        Date effectiveDate = (Date) details.getDate("dtEffectiveDate");
        details.getString("strPremature");
        details.getString("strTDApplyDiscnt");
        String strEffectiveDate = new SimpleDateFormat("dd-MMM-yyyy").format(effectiveDate);
        String category = details.getString("strCategory");
        String strSQL = "";
        // A unit other than D or M, ignoring case, leaves the SQL empty, and the query call then
        // ends in the same not-found message.
        if (unitOfPeriod.equalsIgnoreCase("D")) {
            strSQL = "select *  from TDinterestRates where Bank=?" +
                     " and DAYSFROM<=" + period + " and DAYSTO>=" + period +
                     " and EffectiveDate<=? and FromAmount>=" + amount +
                     " and InterestCategory=? Order By EffectiveDate desc";
        } else if (unitOfPeriod.equalsIgnoreCase("M")) {
            strSQL = "select *  from TDinterestRates where Bank=?" +
                     " and MONTHSFROM<=" + period + " and MONTHSTO>=" + period +
                     " and EffectiveDate<=? and FromAmount>=" + amount +
                     " and InterestCategory=? Order By EffectiveDate desc";
        }
        try {
            System.out.println(strSQL);
            RowSet rsIntRates = getDataManager().getRowSet(strSQL,
                    new Object[]{bank, strEffectiveDate, category});
            if (!rsIntRates.next()) {
                throw new Exception("No Record Found");
            }
            rsIntRates.beforeFirst();
            return rsIntRates;
        } catch (Exception e) {
            throw new Exception("Record not found in TDinterestRates");
        }
    }

    /**
     * Parses strEffectiveDate as dd-MMM-yyyy. It then sends bank, branch, module, category, unit
     * of period, period, amount, date, premature flag and discount flag to DataCtlr query 3078,
     * and returns the first column of the first row.
     */
    public double calculateInterestProcedure(DHash details) throws Exception {
        System.out.println("##### Inside alculateInterestProcedure");
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        String strEffectiveDate = details.getString("strEffectiveDate");
        Date effectiveDate = DateUtil.parseSqlDate(new SimpleDateFormat("dd-MMM-yyyy").parse(strEffectiveDate));
        Vector vtypes = new Vector();
        Vector vvalues = new Vector();
        vtypes.addElement("String");
        vtypes.addElement("String");
        vtypes.addElement("String");
        vtypes.addElement("String");
        vtypes.addElement("String");
        vtypes.addElement("int");
        vtypes.addElement("double");
        vtypes.addElement("Date");
        vtypes.addElement("String");
        vtypes.addElement("String");
        vtypes.addElement("String");
        vvalues.addElement(details.getString("strBank"));
        vvalues.addElement(details.getString("strBranch"));
        vvalues.addElement(details.getString("strModule"));
        vvalues.addElement(details.getString("strCategory"));
        vvalues.addElement(details.getString("strUnitOfPeriod"));
        vvalues.addElement(new Integer(details.getInt("intPeriod")));
        vvalues.addElement(new Double(details.getDouble("dblAmount")));
        vvalues.addElement(effectiveDate);
        vvalues.addElement(details.getString("strPremature"));
        // When renewalSelect is Y, the discount flag sent is N regardless of strTDApplyDiscnt.
        // renewalSelect must be present, because this test runs before the try.
        if (details.getString("renewalSelect").equalsIgnoreCase("Y")) {
            vvalues.addElement("N");
        } else {
            vvalues.addElement(details.getString("strTDApplyDiscnt"));
        }
        try {
            System.out.println(" Calling procedure DMSF_GETTDINTERESTRATE   " + vvalues);
            RowSet rowSet = dataClass.getRowSet(3078, vtypes, vvalues);
            rowSet.first();
            double dblInterestRate = rowSet.getDouble(1);
            System.out.println(" procedure DMSF_GETTDINTERESTRATE   returns dblInterestRate:" + dblInterestRate);
            return dblInterestRate;
        } catch (Exception e) {
            // Every failure, including no row, is replaced by one fixed message, and the cause is
            // dropped.
            throw new Exception("Failed To Calculate Interest...,Check Parameters");
        }
    }

    /**
     * Container lifecycle callbacks are empty. No method keeps resources between calls, because
     * each one creates its DataCtlr and other helpers afresh.
     */
    public void ejbRemove()
    {
    }
    public void ejbActivate()
    {
    }
    public void ejbPassivate()
    {
    }
    /**
     * The SessionContext is not stored, so no method here can reach it.
     */
    public void setSessionContext(SessionContext sc)
    {
    }

  /**
   * Sends ten values to query 3079: deposit frequency, compounding basis, LstQtrDorMplusD,
   * DayInYear, the open and to dates as dd-MMM-yyyy text, interest rate, default and base currency
   * IDs, and amount. It returns the first column of the first row. Numbers are sent as strings
   * beside their int or double tags, so the two vectors must keep the same order.
   */
  public double calIntPreMat (DHash details) throws Exception{

      DataCtlr dataClass=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

      RowSet rowSet=null;

      Vector vtypes=new Vector();

      Vector vvalues=new Vector();

      vtypes.addElement("String");
      vtypes.addElement("String");
      vtypes.addElement("String");
      vtypes.addElement("int");
      vtypes.addElement("String");
      vtypes.addElement("String");
      vtypes.addElement("double");
      vtypes.addElement("String");
      vtypes.addElement("String");
      vtypes.addElement("double");

      SimpleDateFormat formatter   = new SimpleDateFormat ("dd-MMM-yyyy");

      Date dtpOpenDate = (Date)details.getDate("dtOpenDate");
      Date dtpToDate = (Date)details.getDate("dtToDate");

      String stropenDate =formatter.format (dtpOpenDate);
      String strtoDate = formatter.format (dtpToDate);

      vvalues.addElement(details.getString("strDpstOrInstlmntFrq"));
      vvalues.addElement(details.getString("strIntCmpndngBasis"));
      vvalues.addElement(details.getString("strLstQtrDorMplusD"));
      vvalues.addElement(String.valueOf(details.getInt("DayInYear")));
      vvalues.addElement(stropenDate);
      vvalues.addElement(strtoDate);
      vvalues.addElement(String.valueOf(details.getDouble("dblInterestRate")));
      vvalues.addElement(details.getString("strDefCurrID"));
      vvalues.addElement(details.getString("strBaseCurr"));
      vvalues.addElement(String.valueOf(details.getDouble("dblAmount")));

      double dblPreMatInt=0;

      try{
          rowSet=dataClass.getRowSet(3079,vtypes,vvalues);
          rowSet.first();
          dblPreMatInt=rowSet.getDouble(1);
          return (dblPreMatInt);
      }
      catch(Exception e){
          // Any failure, including an empty result, surfaces as a plain Exception carrying only
          // the message.
          throw new Exception(e.getMessage());
      }
      finally{
          rowSet=null;
          vtypes=null;
          vvalues=null;
      }
  }

  /**
   * Sends the same ten values to the same query id, 3079, as calIntPreMat, and returns the first
   * column of its first row.
   */
  public double calMatAmntPreMat (DHash details) throws Exception{

      DataCtlr dataClass=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

      RowSet rowSet=null;

      Vector vtypes=new Vector();

      Vector vvalues=new Vector();

      vtypes.addElement("String");
      vtypes.addElement("String");
      vtypes.addElement("String");
      vtypes.addElement("int");
      vtypes.addElement("String");
      vtypes.addElement("String");
      vtypes.addElement("double");
      vtypes.addElement("String");
      vtypes.addElement("String");
      vtypes.addElement("double");

      SimpleDateFormat formatter   = new SimpleDateFormat ("dd-MMM-yyyy");

      Date dtpOpenDate = (Date)details.getDate("dtOpenDate");
      Date dtpToDate = (Date)details.getDate("dtToDate");

      String stropenDate =formatter.format (dtpOpenDate);
      String strtoDate = formatter.format (dtpToDate);

      vvalues.addElement(details.getString("strDpstOrInstlmntFrq"));
      vvalues.addElement(details.getString("strIntCmpndngBasis"));
      vvalues.addElement(details.getString("strLstQtrDorMplusD"));
      vvalues.addElement(String.valueOf(details.getInt("DayInYear")));
      vvalues.addElement(stropenDate);
      vvalues.addElement(strtoDate);
      vvalues.addElement(String.valueOf(details.getDouble("dblInterestRate")));
      vvalues.addElement(details.getString("strDefCurrID"));
      vvalues.addElement(details.getString("strBaseCurr"));
      vvalues.addElement(String.valueOf(details.getDouble("dblAmount")));

      double dblMatAmntPreMat=0;

      try{
          rowSet=dataClass.getRowSet(3079,vtypes,vvalues);
          rowSet.first();
          dblMatAmntPreMat=rowSet.getDouble(1);
          return (dblMatAmntPreMat);
      }
      catch(Exception e){
          throw new Exception(e.getMessage());
      }
      finally{
          rowSet=null;
          vtypes=null;
          vvalues=null;
      }
  }

    /**
     * Sends bank, branch, account ISN, dtCurrDate, dblInterestAmount, strAccClosure, dtOpenDate
     * and strUpdateTDS, with the long and double passed as boxed objects. When strUpdateTDS is N
     * it reads the TDS from the first column of query 3080. Otherwise it calls procedure 9198 and
     * parses its output 0, typed VARCHAR, as a double.
     */
    public double calTDSAmount (DHash details) throws Exception{

        DataCtlr dataClass=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

        RowSet rsTdsRe=null;

        Vector vtypes=new Vector();

        Vector vvalues=new Vector();

        vtypes.addElement("String");
        vtypes.addElement("String");
        vtypes.addElement("long");
        vtypes.addElement("Date");
        vtypes.addElement("double");
        vtypes.addElement("String");
        vtypes.addElement("Date");
        vtypes.addElement("String");

        SimpleDateFormat formatter   = new SimpleDateFormat ("dd-MMM-yyyy");

        Date dtpOpenDate = (Date)details.getDate("dtOpenDate");
        Date dtpCurrDate = (Date)details.getDate("dtCurrDate");

        formatter.format (dtpOpenDate);
        formatter.format (dtpCurrDate);

        vvalues.addElement(details.getString("strBank"));
        vvalues.addElement(details.getString("strBranch"));
        vvalues.addElement(new Long(details.getLong("lngAccountISN")));
        vvalues.addElement(dtpCurrDate);
        vvalues.addElement(new Double(details.getDouble("dblInterestAmount")));
        vvalues.addElement(details.getString("strAccClosure"));
        vvalues.addElement(dtpOpenDate);
        vvalues.addElement(details.getString("strUpdateTDS"));

        double TDSAmount;
        try{
            System.out.println( "TDS Amt dtype:" + vtypes);
            System.out.println( "TDS Amt value:" + vvalues);

            // strUpdateTDS must be present; a null value throws NullPointerException, which
            // becomes a plain Exception.
            if(details.getString("strUpdateTDS").equalsIgnoreCase("N"))
            {
                rsTdsRe = dataClass.getRowSet(3080,vtypes,vvalues);
                rsTdsRe.first();
                TDSAmount=rsTdsRe.getDouble(1);
            }
            else{
                Hashtable spis= dataClass.callProcedure(9198,vtypes,vvalues,new int[]{0},new int[]{Types.VARCHAR});

                // The output is concatenated with "" before parsing, so a null output becomes the
                // text "null" and fails with NumberFormatException.
                TDSAmount =Double.parseDouble (spis.get("0")+"");
            }
        }
        catch(Exception e){
            throw new Exception(e.getMessage());
        }
        finally{
            rsTdsRe=null;
            vtypes=null;
            vvalues=null;
        }
        return (TDSAmount);
    }

 /**
  * Computes TD interest through procedure 3081 from one joined branchparameters, accountmaster and
  * schemedefinitions row for AccountISN, and returns 0 when there is no such row. The balance sent
  * depends on compounding basis and TDS settings. Optional keys in details override the as-on
  * date, the last-paid date and the balance. When blnFromTDProvision is true, the procedure's
  * second output is added to the interest.
  */
 public double calTDInterestAmount(DHash details) throws Exception {
     DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
     long accountISN = details.getLong("AccountISN");
     boolean blnFromTDProvision = false;
     if(details.containsKey("blnFromTDProvision"))
         blnFromTDProvision =details.getBoolean("blnFromTDProvision");

     // When the account's OpenDate is null, the DECODE falls back to the branch CURRENTDAY, and
     // the expression text passes through Utils.convertToCase. AccountISN is the only account
     // filter and is appended as a number.
     String strSQL =  "SELECT b.UnitOfPeriod,b.TdapplyDiscnt,b.InterestRate, "
                  + Utils.convertToCase("DECODE(b.OpenDate,NULL,A.CURRENTDAY,B.OPENDATE)") +
                  " OPENDATE,b.TDPaymentMode,b.MaturityDate,b.INTPAIDLOCAL,b.INTPAYABLELOCAL,b.IntPayChargedDate,b.TDnextDue,b.MATAMTPYBLELOCAL,c.IntCmpndngBasis,c.FrstQtrDorMplusD,c.DpstOrInstlmntFrq,"
                  + "c.DaysInYear,c.MthDayDiaryCalc,c.IntCalPeriod,c.INTPOSTINGON,c.LSTQTRDORMPLUSD,a.YearBeginDate,a.YearEndDate, b.PRNCPLAMTLOCAL,b.TDAMOUNTPAYABLE, b.TDSRecvbl, c.IntRndOffFlag, c.IntRndOffFctr, b.LocalLedgerBalance,b.TDSAMTINPRVSN "
                  + "FROM branchparameters a,accountmaster b,schemedefinitions c "
                  + "WHERE a.bank=b.bank AND a.bank=c.bank AND a.branch=b.branch AND a.branch=c.branch AND b.MODULE=c.MODULE AND b.scheme=c.scheme AND b.MODULE=c.MODULE AND B.ACCOUNTISN=" + accountISN;

     RowSet rsGen = dataClass.getRowSet(strSQL);
     rsGen.beforeFirst();

     // No joined row, for example because the branch or scheme definition is missing, returns 0.0
     // instead of failing.
     if(!rsGen.next())
     {
         return 0.0;
     }
     rsGen.first();

     String strIntRndOffFlag = rsGen.getString("IntRndOffFlag");
     int intIntRndOffFctr = rsGen.getInt("IntRndOffFctr");

     // A round-off factor of 0 forces flag O, which is what the procedure receives as its rounding
     // flag.
     if (intIntRndOffFctr == 0) {
         strIntRndOffFlag = "O";
     }
     String strcompoundinterveltype = rsGen.getString("IntCalPeriod");

     // There are 25 type tags. The vvalues entries further down are appended in the same order,
     // one per tag, so inserting a parameter means changing both lists at the same position.
     Vector vtypes = new Vector();
     Vector vvalues = new Vector();
     vtypes.addElement("Date");
     vtypes.addElement("Date");
     vtypes.addElement("String");
     vtypes.addElement("String");
     vtypes.addElement("double");
     vtypes.addElement("Date");
     vtypes.addElement("String");
     vtypes.addElement("String");
     vtypes.addElement("String");
     vtypes.addElement("Date");
     vtypes.addElement("double");
     vtypes.addElement("double");
     vtypes.addElement("double");
     vtypes.addElement("Date");
     vtypes.addElement("Date");
     vtypes.addElement("String");
     vtypes.addElement("double");
     vtypes.addElement("String");
     vtypes.addElement("int");
     vtypes.addElement("String");
     vtypes.addElement("String");
     vtypes.addElement("String");
     vtypes.addElement("String");
     vtypes.addElement("int");
     vtypes.addElement("double");

     SimpleDateFormat objDateFormatter = new SimpleDateFormat("dd-MMM-yyyy");

     java.sql.Date yearstartdate = rsGen.getDate("YearBeginDate");
     java.sql.Date yearenddate = rsGen.getDate("YearEndDate");
     DateUtil.getSysDate();
     java.sql.Date dtOpenDate;

     // OpenDate is tested as text. Null, empty or a single space falls back to dtCurrentDate from
     // details; otherwise the date column is read.
     if(rsGen.getString("OpenDate")!=null && !rsGen.getString("OpenDate").equalsIgnoreCase("") && !rsGen.getString("OpenDate").equalsIgnoreCase(" ")){
         dtOpenDate = rsGen.getDate("OPENDATE");
     }
     else{
         dtOpenDate=(java.sql.Date)details.getDate("dtCurrentDate");
     }

     java.sql.Date dtMatDate = rsGen.getDate("MaturityDate");
     java.sql.Date dtIntPayChargedDate = rsGen.getDate("IntPayChargedDate");
     rsGen.getDate("TDnextDue");

     objDateFormatter.format(yearstartdate);
     objDateFormatter.format(yearenddate);
     objDateFormatter.format(dtOpenDate);
     objDateFormatter.format(dtMatDate);

     double dblBalance = 0.0;
     int intBalanceGiven = 0;
     String bank = details.getString("Bank");
     String branch = details.getString("Branch");
     double dblTDSDeducted = 0.0;

     // When reqTDSDeducted is Y, getTdsDeductedSum totals the TDS already deducted for the
     // account, and that total goes to the procedure. A bank set for TDS on compounding also gets
     // strTDSForCompounding Y in details, which changes the balance rule below.
     if (details.containsKey("reqTDSDeducted") && details.getString("reqTDSDeducted") != null
             && details.getString("reqTDSDeducted").equalsIgnoreCase("Y")) {
         dblTDSDeducted = getTdsDeductedSum(bank, branch, accountISN, yearstartdate, dtOpenDate);
         if (AppParams.getBankParam(bank).isTdsForCompounding()) {
             details.putString("strTDSForCompounding", "Y");
         }
     }

     java.sql.Date dtAsOnDate;
     // strAsOnDate, if present, must be dd-MMM-yyyy text. Otherwise the maturity date is used
     // after a format and parse round trip, which drops any time of day.
     if (details.containsKey("strAsOnDate")) {
         dtAsOnDate = DateUtil.parseSqlDate(objDateFormatter.parse(details.getString("strAsOnDate")));
     } else {
         dtAsOnDate = DateUtil.parseSqlDate(objDateFormatter.parse(objDateFormatter.format(dtMatDate)));
     }
     java.sql.Date dtLastIntPdDate;
     // strLastIntPdDate is handled the same way, falling back to the account's IntPayChargedDate.
     if (details.containsKey("strLastIntPdDate")) {
         dtLastIntPdDate = DateUtil.parseSqlDate(objDateFormatter.parse(details.getString("strLastIntPdDate")));
     } else {
         dtLastIntPdDate = DateUtil.parseSqlDate(objDateFormatter.parse(objDateFormatter.format(dtIntPayChargedDate)));
     }
     // A supplied dblBalAsOnLastIntPaidDate replaces the computed balance entirely.
     if (details.containsKey("dblBalAsOnLastIntPaidDate")) {
         intBalanceGiven = 1;
         dblBalance = details.getDouble("dblBalAsOnLastIntPaidDate");
     }
     if (details.containsKey("strPostIntAcct")) {
         details.getString("strPostIntAcct");
     }

     String strCompoundingBasis = rsGen.getString("IntCmpndngBasis");
     double principalAmount = rsGen.getDouble("PRNCPLAMTLOCAL");
     double dblIntPaid = rsGen.getDouble("INTPAIDLOCAL");
     double prevIntPayable = rsGen.getDouble("INTPAYABLELOCAL");
     rsGen.getDouble("TDSRecvbl");
     double dblLocalLedgerBalance = rsGen.getDouble("LocalLedgerBalance");
     double dblTDAmountPayable = rsGen.getDouble("TDAMOUNTPAYABLE");
     double dblTDSAmtInProvision = rsGen.getDouble("TDSAMTINPRVSN");

     System.out.println("CalculateCtlr ::rsGen.getString(OpenDate) =" + rsGen.getString("OpenDate") +"=");

     // For provision runs on an account whose ledger balance still equals the principal, an
     // OpenDate column holding a single space switches the open date to dtCurrentDate.
     if (  (dtOpenDate == null|| dtOpenDate.equals("")||rsGen.getString("OpenDate").equalsIgnoreCase(" ")) && blnFromTDProvision && dblLocalLedgerBalance == principalAmount ) {
         System.out.println("Inside IF");
         dtOpenDate = (java.sql.Date)details.getDate("dtCurrentDate");
     }

     if (intBalanceGiven == 0) {
         System.out.println("= === strIntCmpndngBasis :" + strCompoundingBasis + " dblIntPayable :" + prevIntPayable +
                            " dblPrncplAmt :" + principalAmount + " dblLocalLedgerBalance :" + dblLocalLedgerBalance);
         // When no balance was supplied, basis N uses the principal alone. With
         // strTDSForCompounding present, the balance is previous payable plus TDAMOUNTPAYABLE, or
         // plus the ledger balance when TDAMOUNTPAYABLE is not positive, less TDSAMTINPRVSN unless
         // the flag is N. Otherwise it is principal + interest paid + payable. For example,
         // payable 500, TDAMOUNTPAYABLE 10500, provision 50 and flag Y give 10950.
         if (strCompoundingBasis.equals("N")) {
             dblBalance = principalAmount;
         } else if (details.containsKey("strTDSForCompounding")) {
             if (details.getString("strTDSForCompounding").equalsIgnoreCase("N")) {
                 if (dblTDAmountPayable > 0.0) {
                     dblBalance = prevIntPayable + dblTDAmountPayable;
                 } else {
                     dblBalance = prevIntPayable + dblLocalLedgerBalance;
                 }
             } else if (dblTDAmountPayable > 0.0) {
                 dblBalance = prevIntPayable + dblTDAmountPayable - dblTDSAmtInProvision;
             } else {
                 dblBalance = prevIntPayable + dblLocalLedgerBalance - dblTDSAmtInProvision;
             }
         } else {
             dblBalance = principalAmount + dblIntPaid + prevIntPayable;
         }
     }

     // Account opened today with no interest paid yet: interest runs from the day before opening.
     if (DateUtil.diffDays(dtOpenDate, (java.sql.Date) details.getDate("dtCurrentDate")) == 0
             && getInterestPayHistory(details.getString("strBank"), accountISN,
                                      (java.sql.Date) details.getDate("dtCurrentDate")) == null) {
         // Only a null result from getInterestPayHistory counts as no payment on the current day.
         // That lookup reads strBank, while the TDS sum above used Bank, so callers supply both
         // keys.
         dtLastIntPdDate = DateUtil.addDate(dtOpenDate, -1);
     }

     String strUnitOfPeriod = rsGen.getString("UnitOfPeriod");
     // These follow the 25 tags above, index for index, from the year bounds through to the TDS
     // deducted total.
     vvalues.addElement(yearstartdate);
     vvalues.addElement(yearenddate);
     vvalues.addElement(strUnitOfPeriod);
     vvalues.addElement(rsGen.getString("TdapplyDiscnt"));
     vvalues.addElement(new Double(rsGen.getDouble("InterestRate")));
     vvalues.addElement(dtOpenDate);
     vvalues.addElement(strcompoundinterveltype);
     vvalues.addElement(strCompoundingBasis);
     vvalues.addElement(rsGen.getString("TDPaymentMode"));
     vvalues.addElement(dtMatDate);
     vvalues.addElement(new Double(dblBalance));
     vvalues.addElement(new Double(dblIntPaid));
     vvalues.addElement(new Double(prevIntPayable));
     vvalues.addElement(dtLastIntPdDate);
     vvalues.addElement(dtAsOnDate);
     vvalues.addElement(rsGen.getString("FrstQtrDorMplusD"));
     vvalues.addElement(new Double(rsGen.getDouble("MATAMTPYBLELOCAL")));
     vvalues.addElement(rsGen.getString("DpstOrInstlmntFrq"));
     vvalues.addElement(new Integer(rsGen.getInt("DaysInYear")));
     vvalues.addElement(rsGen.getString("MthDayDiaryCalc"));
     vvalues.addElement(rsGen.getString("INTPOSTINGON"));
     vvalues.addElement(rsGen.getString("LSTQTRDORMPLUSD"));
     vvalues.addElement(strIntRndOffFlag);
     vvalues.addElement(new Integer(intIntRndOffFctr));
     vvalues.addElement(new Double(dblTDSDeducted));

     double intTDInterestAmount;
     try {
         // Output parameters 24 and 25 come back under keys "0" and "1". The first is the
         // interest, and the second is added to it only when blnFromTDProvision is true.
         int[] outIndexes = {24, 25};
         int[] outTypes = {Types.DOUBLE, Types.DOUBLE};
         System.out.println(" dtype :" + vtypes);
         System.out.println(" value :" + vvalues);
         Hashtable htblVal = dataClass.callProcedure(3081, vtypes, vvalues, outIndexes, outTypes);
         System.out.println(" Int Amnt calc -  htblVal :" + htblVal);
         intTDInterestAmount = Double.parseDouble(htblVal.get("0") + "");
         double dblProvisionAmount = Double.parseDouble(htblVal.get("1") + "");
         if (blnFromTDProvision) {
             intTDInterestAmount += dblProvisionAmount;
         }
     } catch (Exception e) {
         // Failures are printed with their stack trace and rethrown as a plain Exception carrying
         // only the message.
         e.printStackTrace();
         System.out.println("HERE IS THE MESSAGE" + e.getMessage());
         throw new Exception(e.getMessage());
     } finally {
         rsGen = null;
     }

     return intTDInterestAmount;
 }

    /**
     * Formats dtCurrentDt as dd-MMM-yyyy and sends it with bank, branch, account ISN, amount, base
     * currency, interest code and day count to procedure 3083. DataCtlr's result table is returned
     * as is. Numbers are sent as strings tagged long or double.
     */
    public Hashtable calBPIntProcedure(DHash details) throws Exception {
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        String strCurrentDt = new SimpleDateFormat("dd-MMM-yyyy").format((Date) details.getDate("dtCurrentDt"));
        Vector vtypes = new Vector();
        Vector vvalues = new Vector();
        vtypes.addElement("String");
        vtypes.addElement("String");
        vtypes.addElement("String");
        vtypes.addElement("long");
        vtypes.addElement("double");
        vtypes.addElement("String");
        vtypes.addElement("String");
        vtypes.addElement("long");
        vvalues.addElement(details.getString("strBank"));
        vvalues.addElement(details.getString("strBranch"));
        vvalues.addElement(strCurrentDt);
        vvalues.addElement(String.valueOf(details.getLong("lngAccountISN")));
        vvalues.addElement(String.valueOf(details.getDouble("dblAmount")));
        vvalues.addElement(details.getString("strBaseCurrency"));
        vvalues.addElement(details.getString("strInterestCode"));
        vvalues.addElement(String.valueOf(details.getLong("lngNoOfdays")));
        try {
            return dataClass.callProcedure(3083, vtypes, vvalues);
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
    }

    /**
     * Sends bank, branch, strBeforeAfter, strIntApply, the current date as dd-MMM-yyyy text and
     * the account ISN to procedure 3084, and returns DataCtlr's result table as is. Any failure
     * becomes EJBException with its message.
     */
    public Hashtable ClosingIntCalculateProcedure(DHash details) throws Exception {
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        String strCurrentDt = new SimpleDateFormat("dd-MMM-yyyy").format((Date) details.getDate("dtCurrentDt"));
        Vector vtypes = new Vector();
        Vector vvalues = new Vector();
        vtypes.addElement("String");
        vtypes.addElement("String");
        vtypes.addElement("String");
        vtypes.addElement("String");
        vtypes.addElement("String");
        vtypes.addElement("long");
        vvalues.addElement(details.getString("strBank"));
        vvalues.addElement(details.getString("strBranch"));
        vvalues.addElement(details.getString("strBeforeAfter"));
        vvalues.addElement(details.getString("strIntApply"));
        vvalues.addElement(strCurrentDt);
        vvalues.addElement(String.valueOf(details.getLong("lngAccountISN")));
        try {
            return dataClass.callProcedure(3084, vtypes, vvalues);
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
    }

    /**
     * Creates a new IDataMgr session on every call, from the home looked up by name with the
     * DMServers address, port and server name. Each getRowSet in this class therefore goes through
     * a new instance. Remote and create failures become DMEjbException with the codes
     * remote.call.failed and no.data.ctrl.
     */
    private IDataMgr getDataManager() {
        try {
            return ((IDataMgrHome) new EJBHomeCache()
                    .getHome("dm.bean.common.IDataMgrHome", "IDataMgr", DMServers.SERVERIP, DMServers.PORTNO,
                             DMServers.SERVERNAME)).create();
        } catch (RemoteException e) {
            throw new DMEjbException(new ExCode("remote.call.failed"), e);
        } catch (CreateException e) {
            throw new DMEjbException(new ExCode("no.data.ctrl"), e);
        }
    }

    /** Writes a value as an SQL string literal, doubling embedded quotes. */
    private static String sqlLiteral(String value) {
        // String.valueOf turns null into the text null, so a null bank is written as 'null' rather
        // than SQL NULL. A value a'b becomes 'a''b'.
        return "'" + String.valueOf(value).replaceAll("'", "''") + "'";
    }

    /** Accepts a table name made of identifier characters only. */
    private static String tableName(String name) {
        // Null and empty names are rejected first. Then every character must be a letter, digit,
        // _, $, # or '.', so SCHEMA.TABLE passes and a name with a space or quote throws
        // IllegalArgumentException. isLetterOrDigit also accepts non-ASCII letters and digits.
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Invalid table name");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '_' && c != '$' && c != '#' && c != '.') {
                throw new IllegalArgumentException("Invalid table name: " + name);
            }
        }
        return name;
    }

    /**
     * Runs query 10407 with bank, branch, "N" and the two dates, and returns the integer in the
     * first column of the first row, or 0 when there is no row. Any exception is caught and also
     * yields 0.
     */
    private int countHolidays(String bank,String branch,Date calcDate, Date currDate)
                                                                 throws Exception
    {
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        RowSet rowSet = null;
        Vector vtypes=new Vector();
        Vector vvalues=new Vector();
        int count =0;
        vtypes.addElement("String");
        vtypes.addElement("String");
        vtypes.addElement("String");
        vtypes.addElement("Date");
        vtypes.addElement("Date");

        vvalues.addElement(bank);
        vvalues.addElement(branch);
        vvalues.addElement("N");
        vvalues.addElement(calcDate);
        vvalues.addElement(currDate);

        try{
            // first() both tests for a row and positions on it. close() runs only after a non-null
            // row set was obtained.
            rowSet=dataClass.getRowSet(10407,vtypes,vvalues);
            if(rowSet != null && rowSet.first()){
                count=rowSet.getInt(1);
            }
            rowSet.close();
        }
        catch(Exception ec){
        }
        finally{
            vtypes=null;
            vvalues=null;
        }

        return count;
    }

    /**
     * Finds TDInterestPayHist records for bank, account ISN and payment date by query-by-example.
     * makeExamplePO builds an instance of the cached class, the three setters fill the match
     * fields, and getPOList returns the matches. A SQLException becomes DMEjbException naming
     * TDINTPAYHIST.
     */
    private TDInterestPayHist[] getInterestPayHistory(String bank, long accountISN, Date paymentDate)
            throws RemoteException {
        try {
            QueryByExample example = new QueryByExample();
            // The class is loaded on the first call and kept in the static field; later calls
            // reuse it.
            TDInterestPayHist payHist = (TDInterestPayHist) example.makeExamplePO(tdInterestPayHistClass == null
                    ? (tdInterestPayHistClass = loadClass("dm.persist.accounts.TDInterestPayHist"))
                    : tdInterestPayHistClass);
            payHist.setBank(bank);
            payHist.setAcctIsn(accountISN);
            payHist.setInterestPaymentDate(paymentDate);
            return (TDInterestPayHist[]) getDataManager().getPOList(example);
        } catch (SQLException e) {
            Object[] args = {"TDINTPAYHIST"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
    }

    /** Sum of the TDS deducted for the account between the financial years of the two dates. */
    private double getTdsDeductedSum(String bank, String branch, long accountISN, Date yearBeginDate,
                                     Date openDate) throws RemoteException {
        // Sets FinancialYear to the year-begin year on the example, adds a FinancialYear
        // restriction with operator 13 over the open-date and year-begin years, and selects
        // SUM(TDSDEDUCTED) as a single aggregate. A null result gives 0. A SQLException becomes
        // DMEjbException naming CUSTOMERACSFORTDS.
        double tdsDeducted = 0.0;
        QueryByExample example = new QueryByExample();
        AccountForTDS accountForTDS = (AccountForTDS) example.makeExamplePO(accountForTDSClass == null
                ? (accountForTDSClass = loadClass("dm.persist.accounts.AccountForTDS"))
                : accountForTDSClass);
        accountForTDS.setBank(bank);
        accountForTDS.setBranch(branch);
        accountForTDS.setAcctIsn(accountISN);
        accountForTDS.setFinancialYear(DateUtil.getYear(yearBeginDate));
        example.setSelectFields(new String[]{"SUM(TDSDEDUCTED) AS TDSDEDUCTED"});
        example.addRestriction("FinancialYear", 13,
                new Object[]{new Integer(DateUtil.getYear(openDate)), new Integer(DateUtil.getYear(yearBeginDate))});
        AccountForTDS result;
        try {
            result = (AccountForTDS) getDataManager().getPO(example);
        } catch (SQLException e) {
            Object[] args = {"CUSTOMERACSFORTDS"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
        if (result != null) {
            tdsDeducted = result.getTdsDeducted();
        }
        return tdsDeducted;
    }

    /**
     * Sends the same eight values as calTDSAmount, with dbltotalIntAmt as the amount, to procedure
     * 10491 and returns its VARCHAR output 0 as text. When strUpdateTDS is anything but N, it
     * returns null without calling anything.
     */
    public String caltdseligibility(DHash details) throws Exception {
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        Vector vtypes = new Vector();
        Vector vvalues = new Vector();
        vtypes.addElement("String");
        vtypes.addElement("String");
        vtypes.addElement("long");
        vtypes.addElement("Date");
        vtypes.addElement("double");
        vtypes.addElement("String");
        vtypes.addElement("Date");
        vtypes.addElement("String");
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        Date dtpOpenDate = (Date) details.getDate("dtOpenDate");
        Date dtpCurrDate = (Date) details.getDate("dtCurrDate");
        formatter.format(dtpOpenDate);
        formatter.format(dtpCurrDate);
        vvalues.addElement(details.getString("strBank"));
        vvalues.addElement(details.getString("strBranch"));
        vvalues.addElement(new Long(details.getLong("lngAccountISN")));
        vvalues.addElement(dtpCurrDate);
        vvalues.addElement(new Double(details.getDouble("dbltotalIntAmt")));
        vvalues.addElement(details.getString("strAccClosure"));
        vvalues.addElement(dtpOpenDate);
        vvalues.addElement(details.getString("strUpdateTDS"));
        String strEligibility = null;
        try {
            System.out.println("TDS Amt dtype:" + vtypes);
            System.out.println("TDS Amt value:" + vvalues);
            // A null output is concatenated into the text "null" rather than returned as null.
            if (details.getString("strUpdateTDS").equalsIgnoreCase("N")) {
                Hashtable htblVal = dataClass.callProcedure(10491, vtypes, vvalues, new int[]{0}, new int[]{Types.VARCHAR});
                strEligibility = htblVal.get("0") + "";
            }
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
        return strEligibility;
    }

    /**
     * Calls the database function DMSF_UPDATEINTEXCDSTHRSHLD with fifteen bound arguments built
     * from details and returns its DOUBLE result. The numeric keys must hold boxed Long, Double
     * and Integer values: a missing key throws NullPointerException, and another type throws
     * ClassCastException before the call. A SQLException becomes DMEjbException with the
     * failed.to.calculate.servicecharges code.
     */
    public double updateCustIdForTds(DHash details) throws RemoteException {
        String bank = details.getString("strBank");
        String branch = details.getString("strBranch");
        String module = details.getString("strModule");
        String scheme = details.getString("strScheme");
        String accountNo = details.getString("strAcctNo");
        long accountISN = ((Long) details.get("lngAccountISN")).longValue();
        String custId = details.getString("strCustId");
        long custIsn = ((Long) details.get("lngCustIsn")).longValue();
        String category = details.getString("strCatogory");
        double holidayAmt = ((Double) details.get("dblHolidayAmt")).doubleValue();
        double newIntAmt = ((Double) details.get("dblNewIntAmt")).doubleValue();
        int financialYear = ((Integer) details.get("intFinancialYear")).intValue();
        String consAddIntForTds = details.getString("consAddIntForTds");
        String orgCustIdForTds = details.getString("orgCustIdForTds");
        Object[] args = {bank, branch, module, scheme, accountNo, new Long(accountISN), custId, new Long(custIsn),
                category, new Double(holidayAmt), new Double(newIntAmt), new Integer(financialYear),
                details.getDate("dtCurrDate"), consAddIntForTds, orgCustIdForTds};
        int[] outParams = new int[0];
        int returnType = Types.DOUBLE;
        IDataMgr dataMgr = getDataManager();
        SPInfo spInfo;
        try {
            spInfo = dataMgr.callFunction("{? = call DMSF_UPDATEINTEXCDSTHRSHLD(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}",
                                          args, returnType, outParams);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("failed.to.calculate.servicecharges"), e);
        }
        double result = spInfo.getDouble();
        System.out.println(result);
        return result;
    }

    /**
     * Adjusts dblTDSAmount by tmpExcessIntAmt at the year's TDS rate. When getTdsRecoverable is
     * positive, it subtracts excess × −1 × rate / 100, which adds excess × rate / 100, and uses
     * WOPANTDSRATE when the customer has no PanGIRno. For example, TDS 1000, excess 2000 and rate
     * 10 give 1200. The customer lookup runs, and can fail, even when nothing is recoverable.
     */
    public double getCalculatedTDSAmount(DHash details) throws Exception {
        RowSet rsTdsRate = getTDSRateForYear(details);
        rsTdsRate.beforeFirst();
        rsTdsRate.first();
        double tdsRate = rsTdsRate.getDouble("TDSRATE");
        rsTdsRate.getDouble("THRESHOLDLMT");
        double withoutPanTdsRate = rsTdsRate.getDouble("WOPANTDSRATE");
        DHash customerDetails = getCustomerPanDetails(details.getString("strBank"), details.getString("strCustomerId"));
        double excessIntAmt = details.getDouble("tmpExcessIntAmt");
        double tdsAmount = details.getDouble("dblTDSAmount");
        // getTdsRecoverable reads strBank, strBranch, strModule, strScheme, strAccountNo and
        // financialYear, so those keys must be in details as well.
        if (getTdsRecoverable(details) > 0.0) {
            String panGirNo = customerDetails.getString("strPanGIRno");
            if (panGirNo != null && !panGirNo.equals("")) {
                tdsAmount -= excessIntAmt * -1.0 * tdsRate / 100.0;
            } else {
                tdsAmount -= excessIntAmt * -1.0 * withoutPanTdsRate / 100.0;
            }
        }
        return tdsAmount;
    }

    /** TDS rates effective on the year begin date for the bank and category. */
    private RowSet getTDSRateForYear(DHash details) throws RemoteException, Exception {
        // The subquery picks the latest EFFECTIVEDATE not after the year begin date for this bank
        // and category, and the outer query returns every row on that date. The caller uses the
        // first row. The date is bound as dd-MMM-yyyy text.
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        Date yearBeginDate = (Date) details.getDate("dtYearBeginDate");
        String category = details.getString("strCategory");
        String bank = details.getString("strBank");
        String strYearBeginDate = formatter.format(yearBeginDate);
        String strSQL = "SELECT THRESHOLDLMT,TDSRATE,WOPANTDSRATE FROM TDSRATEMASTER WHERE BANK =?" +
                        " AND TDSCATEGORY = ? " +
                        "AND effectivedate = (SELECT MAX (EFFECTIVEDATE) FROM TDSRATEMASTER WHERE BANK = ?" +
                        "   AND TDSCATEGORY = ? " +
                        "AND EFFECTIVEDATE <= ?)";
        RowSet rsTdsRate = getDataManager().getRowSet(strSQL,
                new Object[]{bank, category, bank, category, strYearBeginDate});
        if (!rsTdsRate.next()) {
            throw new Exception("NO RECORD FOUND IN TDSRATEMASTER ");
        }
        rsTdsRate.beforeFirst();
        return rsTdsRate;
    }

    /**
     * Returns a new DHash holding only strPanGIRno from the first row of query 9138 for the bank
     * and customer ID. An unknown customer raises an Exception naming both. A NULL PanGIRno is
     * stored as null, which getCalculatedTDSAmount treats the same as an empty one.
     */
    private DHash getCustomerPanDetails(String bank, String customerId) throws RemoteException, Exception {
        DHash customerDetails = new DHash();
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        Vector vtypes = new Vector();
        Vector vvalues = new Vector();
        vtypes.add("String");
        vtypes.add("String");
        vvalues.add(bank);
        vvalues.add(customerId);
        RowSet rsCustomer = dataClass.getRowSet(9138, vtypes, vvalues);
        if (!rsCustomer.next()) {
            throw new Exception("Customer ID : " + customerId + " not present in Bank : " + bank);
        }
        rsCustomer.beforeFirst();
        rsCustomer.next();
        customerDetails.putString("strPanGIRno", rsCustomer.getString("PanGIRno"));
        return customerDetails;
    }

    /**
     * Reads TDSRECOVERABLE from the first row of query 10052 for the account keys and
     * financialYear, sent as a long. A failing query or an empty result gives 0.
     */
    private double getTdsRecoverable(DHash details) throws Exception {
        double tdsRecoverable = 0.0;
        DataCtlr dataClass = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        Vector vvalues = new Vector();
        Vector vtypes = new Vector();
        String bank = details.getString("strBank");
        String branch = details.getString("strBranch");
        String module = details.getString("strModule");
        String scheme = details.getString("strScheme");
        String accountNo = details.getString("strAccountNo");
        int financialYear = details.getInt("financialYear");
        vvalues.add(bank);
        vvalues.add(branch);
        vvalues.add(module);
        vvalues.add(scheme);
        vvalues.add(accountNo);
        vvalues.add(new Long(financialYear));
        vtypes.add("String");
        vtypes.add("String");
        vtypes.add("String");
        vtypes.add("String");
        vtypes.add("String");
        vtypes.add("long");
        RowSet rsTds = null;
        try {
            rsTds = dataClass.getRowSet(10052, vtypes, vvalues);
        } catch (Exception e) {
            tdsRecoverable = 0.0;
        }
        if (rsTds != null && rsTds.first()) {
            tdsRecoverable = rsTds.getDouble("TDSRECOVERABLE");
            rsTds.close();
        }
        return tdsRecoverable;
    }

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError, an Error that callers catching
     * Exception do not intercept.
     */
    public static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
