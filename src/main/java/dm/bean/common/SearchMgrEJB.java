/*
 * Serves look-ups for other managers through the data manager returned by getDataMgr(). The two
 * range-constraint reads build a QueryByExample around a RangeConstraints example object, while
 * the customer search sends raw SQL through getRowSet and getRowsInRange. getCustCount and
 * getCustomerId share one WHERE clause and one parameter builder, customerSearchParams, so a count
 * and the pages it sizes are drawn from the same rows when both calls get the same Customer and
 * criteria. A database failure arrives as SQLException and leaves as DMEjbException carrying
 * error.fetch.table and the table name. The bean keeps no instance state between calls; its only
 * field is a static constant.
 */
package dm.bean.common;

import dm.common.DMEjbException;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AccountStatusHistory;
import dm.persist.accounts.ChequeBookControl;
import dm.persist.accounts.ChequeChangeHist;
import dm.persist.accounts.CustAcctInfo;
import dm.persist.accounts.CustCloseRgstr;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.EmailRegistrationPopup;
import dm.persist.accounts.FreezeRegister;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.InsuranceDetails;
import dm.persist.accounts.JointHolderHistHdr;
import dm.persist.accounts.LeaseItemCodes;
import dm.persist.accounts.PopAccountParam;
import dm.persist.accounts.TDAccountPopUp;
import dm.persist.accounts.TDInterestRateTemp;
import dm.persist.bills.BillsParameter;
import dm.persist.bills.RealisationBatchHeader;
import dm.persist.common.ApyStateCode;
import dm.persist.common.AreaMaster;
import dm.persist.common.DeafModule;
import dm.persist.common.HighMarkActypeMaster;
import dm.persist.common.ISupportLookup;
import dm.persist.common.IfscMaster;
import dm.persist.common.JlgAgentMaster;
import dm.persist.common.JlgGroupMaster;
import dm.persist.common.JlgPopUpInfo;
import dm.persist.common.LOSFile;
import dm.persist.common.Module;
import dm.persist.common.PopInfo;
import dm.persist.common.SaviFixSubAcct;
import dm.persist.common.Scheme;
import dm.persist.common.SuperVisorMaster;
import dm.persist.common.User;
import dm.persist.cust.Customer;
import dm.persist.cust.CustomerPopUp;
import dm.persist.cust.LockerHireRegister;
import dm.persist.cust.LockerNumber;
import dm.persist.loans.AccountLimitsReg;
import dm.persist.loans.AdhocLimitsReg;
import dm.persist.loans.AgriLoanDemandInspecDetail;
import dm.persist.loans.AgriLoanDisbScheduleApplPop;
import dm.persist.loans.DraweeLimit;
import dm.persist.loans.InterestSubsidyHistory;
import dm.persist.loans.SchemeSecurityLnk;
import dm.persist.loans.SuitFiled;
import dm.persist.mmaint.ApbsUserMaster;
import dm.persist.mmaint.BCMaster;
import dm.persist.mmaint.CustomerKycDocument;
import dm.persist.mmaint.Ecsbeneficiary;
import dm.persist.mmaint.NachUserMaster;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.InstrumentTypeForShortDesc;
import dm.persist.remit.InstrumentTypePopUp;
import dm.persist.remit.InventoryBookPopup;
import dm.persist.remit.RemAdviseDetailDDPopUp;
import dm.persist.remit.TCGCInventory;
import dm.persist.reports.ReportSql;
import dm.persist.rtgs.RtNeUploadDetail;
import dm.persist.rtgs.RtgsNeftFileLog;
import dm.persist.rtgs.RtneIWBatchDetail;
import dm.persist.si.ECSMandate;
import dm.persist.si.SIHeader;
import dm.persist.si.SIHeaderRevokePopup;
import dm.persist.trans.ApbsFileLog;
import dm.persist.trans.ApyFileLog;
import dm.persist.trans.ArrearsCalcHistory;
import dm.persist.trans.BranchRecon;
import dm.persist.trans.CashTxnBatchHdr;
import dm.persist.trans.CashTxnBatchHdrAdditionalPopUp;
import dm.persist.trans.CashTxnBatchHeaderPopUp;
import dm.persist.trans.ChequeBookIssuePopup;
import dm.persist.trans.ChqStopRevokeHeader;
import dm.persist.trans.ChqStopRevokeHeaderPopup;
import dm.persist.trans.ClearingTypeCode;
import dm.persist.trans.DemandDetail;
import dm.persist.trans.DemandHeader;
import dm.persist.trans.ElectronicClearingSystem;
import dm.persist.trans.EmployeeSignature;
import dm.persist.trans.InsuranceCoMaster;
import dm.persist.trans.InsuranceCompany;
import dm.persist.trans.InwardBatchDetail;
import dm.persist.trans.InwardBatchDetailPopup;
import dm.persist.trans.InwardDifference;
import dm.persist.trans.NachFileLog;
import dm.persist.trans.NominalTransaction;
import dm.persist.trans.OWInstrument;
import dm.persist.trans.PMJBFileLog;
import dm.persist.trans.PMJBNomineeRelation;
import dm.persist.trans.PMJBPolicyDetails;
import dm.persist.trans.ReconGLParameter;
import dm.persist.trans.SalaryCodeEntry;
import dm.persist.trans.ShareMember;
import dm.persist.trans.Token;
import dm.persist.trans.Transaction;
import dm.persist.trans.TransferTransactions;
import dm.persist.trans.TxnHistoryPopup;
import dm.persist.trans.TxnPopup;
import dm.persist.trans.UserCurrency;
import dm.persist.trans.UserWiseToken;
import dm.persist.wires.Wires;
import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import dm.common.ExCode;
import dm.persist.common.DMPersist;
import dm.persist.common.RangeConstraints;
import java.sql.SQLException;
import javax.sql.RowSet;

/**
 * Session bean for ISearchMgr. The members the other managers call (range-constraint look-ups and
 * the paged customer search by name) are served here; every other method of the remote interface
 * refuses with method.not.available.
 */
public class SearchMgrEJB extends DMBean {

    /**
     * Callers pass the table name and then the column name. Returns the RANGECONSTRAINTS rows
     * (short and long descriptions) of that table and column as RangeConstraints; an empty list
     * when there are none.
     */
    public ArrayList getRangeConstraintsData(String moduleCode,
        String branchCode) throws RemoteException {
        // A new QueryByExample is built on every call and lives only in this method, so criteria
        // from one call can never leak into another.
        QueryByExample qbe = new QueryByExample();
        // The example object comes from this qbe, so setting properties on it is how the look-up
        // is narrowed to one table and one column.
        RangeConstraints example = (RangeConstraints) qbe.makeExamplePO(RangeConstraints.class);
        // moduleCode carries the table name despite its name. For example,
        // getRangeConstraintsData("CUSTOMER", "STATUS") asks for the codes defined for column
        // STATUS of table CUSTOMER.
        example.setRConsTableName(moduleCode);
        // branchCode carries the column name. Passing the two arguments in the other order
        // searches for a table named after the column and finds nothing.
        example.setColumnName(branchCode);
        // getDbColumnFor turns property names into database column names, so only the property
        // names ShortDesc and LongDesc are written here. The array order sets the order of the
        // select list.
        String[] columns = {example.getDbColumnFor("ShortDesc"), example.getDbColumnFor("LongDesc")};
        // Only these two columns are requested, so callers should read nothing but ShortDesc and
        // LongDesc from the returned objects.
        qbe.setSelectFields(columns);
        // The list is created before the query runs, so a null or empty result still returns an
        // empty list rather than null.
        ArrayList list = new ArrayList();
        try {
            // The rows come back typed as DMPersist and are stored unconverted, so callers cast
            // each element to RangeConstraints.
            DMPersist[] rows = getDataMgr().getPOList(qbe);
            // The null check sits in the loop condition, so a null array gives zero passes instead
            // of a NullPointerException.
            for (int i = 0; rows != null && i < rows.length; i++) {
                list.add(rows[i]);
            }
        } catch (SQLException e) {
            // The SQLException is kept as the cause. The message argument names the table, so
            // error.fetch.table can be told apart from the same code raised for CUSTOMER below.
            throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"RANGECONSTRAINTS"}), e);
        }
        return list;
    }

    /**
     * Callers pass the column name, the table name and the code. Returns the long description of
     * that code in RANGECONSTRAINTS, or null when it is not there.
     */
    public String fetchRangeConstraints(String branchCode,
        String rangeCode, String moduleCode) throws RemoteException {
        // Three properties form the criteria here, against two in getRangeConstraintsData: column,
        // table and short-description code together pick out one entry.
        QueryByExample qbe = new QueryByExample();
        RangeConstraints example = (RangeConstraints) qbe.makeExamplePO(RangeConstraints.class);
        // The arguments map by position, not by name: branchCode is the column, rangeCode the
        // table and moduleCode the short code. For example, fetchRangeConstraints("STATUS",
        // "CUSTOMER", "A") asks for the long description of code A on CUSTOMER.STATUS.
        example.setColumnName(branchCode);
        example.setRConsTableName(rangeCode);
        example.setShortDesc(moduleCode);
        try {
            // getPO returns a single persisted object or null; the cast assumes the data manager
            // returns the same class the example was made from.
            RangeConstraints row = (RangeConstraints) getDataMgr().getPO(qbe);
            // A missing code yields null, not an empty string, so callers that display or compare
            // the result need a null check.
            return (row == null) ? null : row.getLongDesc();
        } catch (SQLException e) {
            // The same wrapping as getRangeConstraintsData, so both range look-ups report a
            // failure identically.
            throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"RANGECONSTRAINTS"}), e);
        }
    }

    /**
     * Counts the customers that getCustomerId pages through (loginBrCode is the search criteria).
     */
    public long getCustCount(Customer customer, String loginBrCode)
        throws RemoteException {
        // The count reuses CUSTOMER_SEARCH_WHERE and customerSearchParams, so for equal inputs it
        // counts exactly the rows getCustomerId can page through. The alias ROW_COUNT must match
        // the column name read on the next line.
        try {
            RowSet rs = getDataMgr().getRowSet("SELECT COUNT(*) ROW_COUNT FROM CUSTOMER " + CUSTOMER_SEARCH_WHERE,
                customerSearchParams(customer, loginBrCode));
            // COUNT(*) returns one row even when nothing matches, so the usual result is that
            // row's value. The 0 fallback covers only a rowset with no rows at all.
            return rs.next() ? rs.getLong("ROW_COUNT") : 0;
        } catch (SQLException e) {
            // A failure in the count is reported against CUSTOMER, the same as a failure in the
            // page fetch.
            throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"CUSTOMER"}), e);
        }
    }

    /**
     * Customers of the bank whose name matches the search criteria (branchCode) as
     * CustMgr.getCustAcctDetails matches account names: NS starts with, NE ends with, else
     * contains; limited to the customer's master branch when one is given. Only the rows from
     * authStatus to retroValueDate (the display start and end) are returned, in customer-id order.
     */
    public Customer[] getCustomerId(Customer customer, String branchCode,
        int authStatus, int retroValueDate) throws RemoteException {
        // The third and fourth parameters are passed straight to getRowsInRange as the page
        // bounds. They are not used as an authorisation status or as a date, whatever their names
        // suggest.
        try {
            // ORDER BY CUSTOMERID gives every page the same ordering. Without it, two calls for
            // consecutive ranges could repeat or skip customers. Here branchCode goes to
            // customerSearchParams as the match mode (NS, NE or other).
            RowSet rs = getDataMgr().getRowsInRange("SELECT * FROM CUSTOMER " + CUSTOMER_SEARCH_WHERE + " ORDER BY CUSTOMERID",
                customerSearchParams(customer, branchCode), authStatus, retroValueDate);
            // Rows are gathered in a list first because the page size is not known until the
            // rowset is exhausted.
            ArrayList list = new ArrayList();
            // A null rowset ends the loop at once, so the method then returns a zero-length array
            // instead of failing.
            while (rs != null && rs.next()) {
                // Each Customer is built from the current row. SELECT * makes every CUSTOMER
                // column available to that constructor.
                list.add(new Customer(rs));
            }
            // A presized Customer[] makes toArray return the right array type. An empty list gives
            // new Customer[0].
            return (Customer[]) list.toArray(new Customer[list.size()]);
        } catch (SQLException e) {
            // Both customer queries report failure the same way, so a caller cannot tell from the
            // code whether the count or the page failed.
            throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"CUSTOMER"}), e);
        }
    }

    /**
     * The four placeholders are bound in this order: BANK, the 'ALL' test, MASTERBRANCH, then the
     * NAME pattern. customerSearchParams must return its values in exactly this order. The second
     * and third receive the same value, so when it is 'ALL' the OR holds for every row and the
     * branch condition drops out.
     */
    private static final String CUSTOMER_SEARCH_WHERE =
        "WHERE BANK = ? AND (? = 'ALL' OR MASTERBRANCH = ?) AND NAME LIKE ?";

    /**
     * customer must not be null, because its getters are called directly. searchWithCriteria may
     * be null and then selects the default "contains" match.
     */
    private Object[] customerSearchParams(Customer customer, String searchWithCriteria) {
        // A null name is treated as empty. The default pattern then becomes "%%", which LIKE
        // matches against every non-null NAME.
        String searchText = (customer.getName() != null) ? customer.getName() : "";
        // The "contains" pattern is the default and is only replaced for NS or NE.
        String nameSearchStr = "%" + searchText + "%";
        // equalsIgnoreCase is called on the literal, so a null criterion simply fails the test and
        // lower case also matches. Worked cases for name RAO: "ns" gives "RAO%", "NE" gives
        // "%RAO", and "NX" or null gives "%RAO%".
        if ("NS".equalsIgnoreCase(searchWithCriteria))
            nameSearchStr = searchText + "%";
        else if ("NE".equalsIgnoreCase(searchWithCriteria))
            nameSearchStr = "%" + searchText;
        // The master branch decides whether the search is limited to one branch or covers all of
        // them.
        String masterBranch = customer.getMasterBranch();
        // A null or empty master branch becomes "ALL", which turns the branch filter off in the
        // WHERE clause. A branch whose code is literally ALL would have the same effect.
        masterBranch = (masterBranch == null || masterBranch.equals("")) ? "ALL" : masterBranch;
        // The value order must follow the placeholders in CUSTOMER_SEARCH_WHERE, and masterBranch
        // is listed twice because two placeholders read it. The name text is inserted as is, so
        // any % or _ the user types also acts as a LIKE wildcard.
        return new Object[] {customer.getBank(), masterBranch, masterBranch, nameSearchStr};
    }

    /**
     * Callers get DMEjbException instead of a list, so code meant to loop over accounts awaiting
     * part-withdrawal authorisation must catch the exception. The outcome is the same for every
     * combination of the five arguments, null included.
     */
    public ArrayList getUnauthorisedAcctsForPartWithdrawal(String branchCode, String moduleCode, String currency, String custId, String acctNo) throws RemoteException {
    	// The method declares only RemoteException, so DMEjbException must be unchecked or a
    	// RemoteException subtype for this throw to compile.
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getUnauthorisedAcctsForPartWithdrawal"}));
    }

    /**
     * No ArrayList is ever returned. The caller sees method.not.available whichever branch,
     * module, currency, customer or account it asks about.
     */
    public ArrayList getUnauthorisedAcctsForSignature(String branchCode, String moduleCode, String currency, String custId, String acctNo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getUnauthorisedAcctsForSignature"}));
    }

    /**
     * TD receipt authorisation lists cannot be obtained here for any branch, option, account type
     * or scheme.
     */
    public ArrayList getUnauthorisedAcctsForTDReceipt(String includedBranch, String selectedOption, String acctType, String schemeCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getUnauthorisedAcctsForTDReceipt"}));
    }

    /**
     * This ArrayList form and the ISupportLookup[] form further down give the same error argument,
     * so a logged message names getAcctsForEnteredModSch without saying which parameter list was
     * called.
     */
    public ArrayList getAcctsForEnteredModSch(PopAccountParam popAccountParam) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getAcctsForEnteredModSch"}));
    }

    /**
     * Methods typed ISupportLookup[] never return an array, neither a filled one nor a zero-length
     * one, so a caller's null or length check is never reached.
     */
    public ISupportLookup[] getNoTODModules(String codes, String schemes) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getNoTODModules"}));
    }

    /**
     * The codes string makes no difference; every call ends in the exception before any result
     * exists.
     */
    public ISupportLookup[] getDailyDepositModules(String codes) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getDailyDepositModules"}));
    }

    /**
     * getModules and getInsuranceModule both take a Module example and both end the same way.
     */
    public ISupportLookup[] getModules(Module module) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getModules"}));
    }

    /**
     * getSchemes has three overloads: example only, with an active-only flag, and with a
     * fixed-scheme-type flag as well. All three raise the same exception with the same argument,
     * whatever the flags.
     */
    public ISupportLookup[] getSchemes(Scheme scheme) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getSchemes"}));
    }

    /**
     * The activeOnly flag does not change the outcome; true and false lead to the same exception.
     */
    public ISupportLookup[] getSchemes(Scheme scheme, boolean activeOnly) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getSchemes"}));
    }

    /**
     * The error text does not identify this three-argument overload.
     */
    public ISupportLookup[] getSchemes(Scheme scheme, boolean activeOnly, boolean fixedSchType) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getSchemes"}));
    }

    /**
     * getBranches raises the same exception whether active is true or false.
     * fetchBranchesInNetwork and getBranchesExcludingLoginBranch end the same way under their own
     * names.
     */
    public ISupportLookup[] getBranches(String branchCode, boolean active) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getBranches"}));
    }

    /**
     * entryDate is java.sql.Date, as imported at the top, not java.util.Date. Callers must pass a
     * SQL date for the call to compile, even though no result comes back.
     */
    public ISupportLookup[] fetchPendingAuthAccounts(String branchCode, String moduleCode, String schemeCode, String accountNo, Date entryDate) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchPendingAuthAccounts"}));
    }

    /**
     * The method takes no arguments, so no input exists that would get a country list from this
     * bean.
     */
    public ISupportLookup[] getCountries() throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getCountries"}));
    }

    public ISupportLookup[] getContactTypes() throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getContactTypes"}));
    }

    public ISupportLookup[] getNonGLModules(String codes) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getNonGLModules"}));
    }

    /**
     * getClearingTypes and getClearingTypesOnScheduleStatus each report their own name, so the
     * message tells them apart.
     */
    public ISupportLookup[] getClearingTypes(String branchCode, String status) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getClearingTypes"}));
    }

    public ISupportLookup[] getClearingTypesOnScheduleStatus(String codes, String status) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getClearingTypesOnScheduleStatus"}));
    }

    /**
     * autoVerify is an int while the other filters are strings. Any value leads to the same
     * exception.
     */
    public ISupportLookup[] getScheduleNos(String branchCode, String pDaily, String authStatus, int autoVerify) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getScheduleNos"}));
    }

    public ISupportLookup[] getAdvocateNos(String advocAppno, String branchCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getAdvocateNos"}));
    }

    public ISupportLookup[] getCaseNos(String branchCode, String advocAppno, String pType) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getCaseNos"}));
    }

    /**
     * validateGLAcct returns void and never returns normally. A caller that treats a normal return
     * as proof of a valid GL account never reaches that path.
     */
    public void validateGLAcct(AccountKey accountKey) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.validateGLAcct"}));
    }

    /**
     * getBanks, getMASBanks, getIBRBanks and fetchMasAimasBanks each refuse under their own name.
     */
    public ISupportLookup[] getBanks() throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getBanks"}));
    }

    /**
     * There is no state list for any country code, null or otherwise.
     */
    public ISupportLookup[] getStates(String countryCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getStates"}));
    }

    public ISupportLookup[] getLimitCodes(String branchCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getLimitCodes"}));
    }

    public ISupportLookup[] getSubLimitCodes(String branchCode, String campmone) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getSubLimitCodes"}));
    }

    public ISupportLookup[] getInstrCodes(String codes, String active, boolean activeOnly) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getInstrCodes"}));
    }

    /**
     * The error argument spells the name exactly as the method is declared, getDocuementCodes, so
     * a log search has to use that spelling.
     */
    public ISupportLookup[] getDocuementCodes(String branchCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getDocuementCodes"}));
    }

    public ISupportLookup[] getConditionCodes(String branchCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getConditionCodes"}));
    }

    public ISupportLookup[] getMerchandiseCodes() throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getMerchandiseCodes"}));
    }

    public ISupportLookup[] getPacsCodes(String branchCode, String cbd) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getPacsCodes"}));
    }

    /**
     * authStatus is a primitive int here, so it cannot be null. Every value gives the same
     * exception.
     */
    public ISupportLookup[] getPacsMemberNo(String branchCode, String pCode, int authStatus) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getPacsMemberNo"}));
    }

    public ISupportLookup[] getLoanApplicationNo(String branchCode, String pCode, int authStatus, String loanType) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getLoanApplicationNo"}));
    }

    public ISupportLookup[] getCropCodes() throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getCropCodes"}));
    }

    public ISupportLookup[] getCropNatureCodes() throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getCropNatureCodes"}));
    }

    public ISupportLookup[] getFarmerCategoryCodes() throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getFarmerCategoryCodes"}));
    }

    /**
     * fetchLockerNumber and fetchLockerNumberForKeyLostBroken take the same LockerNumber example
     * but report under different names.
     */
    public ISupportLookup[] fetchLockerNumber(LockerNumber lockerNumber) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchLockerNumber"}));
    }

    public ISupportLookup[] getLockerType(String branchCode, String availableOnly, boolean custAuthReq) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getLockerType"}));
    }

    public ISupportLookup[] getVillages() throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getVillages"}));
    }

    public ISupportLookup[] getLandTypeCodes() throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getLandTypeCodes"}));
    }

    public ISupportLookup[] getAccountsForChangeInLimitAuth(String branchCode, String moduleCode, String schemeCode, String reqFor) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getAccountsForChangeInLimitAuth"}));
    }

    /**
     * getUsers has a User-example overload and a two-string overload. Both give the same error
     * argument, and fetchUsers and fetchUserCode refuse under their own names.
     */
    public ISupportLookup[] getUsers(User user) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getUsers"}));
    }

    public ISupportLookup[] getMisSubCodes(String pBranchCode, String misCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getMisSubCodes"}));
    }

    /**
     * getTransactionNos here and getTransactionNo further down are separate methods with separate
     * error arguments.
     */
    public ISupportLookup[] getTransactionNos(Transaction transaction) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getTransactionNos"}));
    }

    public ISupportLookup[] getCrSubsidyBatchNos(String branchCode, String designType) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getCrSubsidyBatchNos"}));
    }

    /**
     * This two-string overload of getUsers cannot be told apart from the User-example form by the
     * error text alone.
     */
    public ISupportLookup[] getUsers(String cbd, String subCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getUsers"}));
    }

    public ISupportLookup[] getMisMainCode(String pBranchCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getMisMainCode"}));
    }

    public ISupportLookup[] getIBRDetails(String noSegNumNet) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getIBRDetails"}));
    }

    /**
     * This ISupportLookup[] overload takes cbd and authStatus as ints and toSeq as a string. Its
     * error argument matches the ArrayList overload at the top of the refusals.
     */
    public ISupportLookup[] getAcctsForEnteredModSch(CustomerAccount customerAccount, int cbd, int authStatus, String toSeq) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getAcctsForEnteredModSch"}));
    }

    /**
     * The GL-account variant ends the same way as the customer-account variant.
     */
    public ISupportLookup[] getGLAcctsForEnteredModSch(GeneralLedger generalLedger, int cbd, int authStatus, String toSeq) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getGLAcctsForEnteredModSch"}));
    }

    /**
     * getNoOfAccts is typed long, yet unlike getCustCount it has no zero fallback: callers receive
     * the exception rather than a count.
     */
    public long getNoOfAccts(AccountKey accountKey, String branchCode, String moduleCode, String docAgent, String schemeCode, String constId, String parentAcct) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getNoOfAccts"}));
    }

    public ISupportLookup[] getReconBranch(BranchRecon branchRecon) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getReconBranch"}));
    }

    /**
     * custId is a primitive long, so no null can reach it. Any id gives the same exception.
     */
    public ISupportLookup[] getGuarantorsName(long custId) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getGuarantorsName"}));
    }

    public ISupportLookup[] getTokenNo(Token token) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getTokenNo"}));
    }

    public ISupportLookup[] getTCGCScheduleNo(String branchCode, String codes) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getTCGCScheduleNo"}));
    }

    public ISupportLookup[] getBatchNoForTokenPay(PopInfo popInfo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getBatchNoForTokenPay"}));
    }

    public ISupportLookup[] getUserWiseTokenNo(UserWiseToken userWiseToken) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getUserWiseTokenNo"}));
    }

    public ISupportLookup[] getUserWiseTokenNoForCashPayment(UserWiseToken userWiseToken) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getUserWiseTokenNoForCashPayment"}));
    }

    /**
     * getCurrencies and getCurrencyCode both refuse, so currency look-ups are not available from
     * this bean.
     */
    public ISupportLookup[] getCurrencies(String branchCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getCurrencies"}));
    }

    public ISupportLookup[] getBatchNoForInwardPending(PopInfo popInfo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getBatchNoForInwardPending"}));
    }

    /**
     * fetchInstrumentCodes, fetchInstrumentCodesWithShortDesc and fetchInstCodesForShortDesc take
     * different example types and each report their own name.
     */
    public ISupportLookup[] fetchInstrumentCodes(InstrumentType instrumentType) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchInstrumentCodes"}));
    }

    public ISupportLookup[] fetchSeries(String branchCode, String currency, String registerType, String statusStatus) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchSeries"}));
    }

    public ISupportLookup[] fetchLeavesPerBook(ChequeBookControl chequeBookControl) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchLeavesPerBook"}));
    }

    public ISupportLookup[] fetchInstrStartNoEndNo(InventoryBookPopup inventoryBookPopup) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchInstrStartNoEndNo"}));
    }

    /**
     * Standing-instruction numbers cannot be fetched here; fetchRevokeSiNo and fetchRevokeAuthSiNo
     * end the same way.
     */
    public ISupportLookup[] fetchSiNo(SIHeader siHeader) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchSiNo"}));
    }

    public ISupportLookup[] fetchChargeCode(String branchCode, String status) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchChargeCode"}));
    }

    public ISupportLookup[] fetchSchemeChargeCode(String branchCode, String currency, String schemeCode, String moduleCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchSchemeChargeCode"}));
    }

    public ISupportLookup[] fetchInwTxnNosForInwClearingDelete(InwardBatchDetail inwardBatchDetail) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchInwTxnNosForInwClearingDelete"}));
    }

    public ISupportLookup[] fetchInstrumentCodeForSI(String branchCode, boolean active) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchInstrumentCodeForSI"}));
    }

    public ISupportLookup[] getInstrumentSeries(String branchCode, String currency, String registerType, String statusStatus) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getInstrumentSeries"}));
    }

    public ISupportLookup[] getInstrumentSeriesForForm5Lost(String branchCode, String currency, String registerType) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getInstrumentSeriesForForm5Lost"}));
    }

    public ISupportLookup[] getInstrSeriesForForm5Cancellation(String branchCode, String currency, String registerType) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getInstrSeriesForForm5Cancellation"}));
    }

    public ISupportLookup[] getChequeNos(String branchCode, long cheque, String instrSerialNoFrom) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getChequeNos"}));
    }

    /**
     * The result type is CustAcctInfo[] rather than ISupportLookup[]. A caller that casts or
     * indexes the result never gets that far.
     */
    public CustAcctInfo[] getAcctsForCustomerId(PopAccountParam popAccountParam, String[] branchCode, int seqNo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getAcctsForCustomerId"}));
    }

    public ISupportLookup[] getAccountsForLienAuth(AccountKey accountKey, String branchCode, Date chequeDate, String status) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getAccountsForLienAuth"}));
    }

    public ISupportLookup[] getAccountsForLienRevoke(AccountKey accountKey, String status, String branchCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getAccountsForLienRevoke"}));
    }

    public ISupportLookup[] getAccountsForLienRevokeAuth(AccountKey accountKey, String status, Date chequeDate, String branchCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getAccountsForLienRevokeAuth"}));
    }

    public ISupportLookup[] getDocCode(String branchCode, String moduleCode, String schemeCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getDocCode"}));
    }

    public ISupportLookup[] fetchInterestCode(String codes) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchInterestCode"}));
    }

    /**
     * fetchProductCode has a one-string form here and a four-string form later on. Both give the
     * same error argument.
     */
    public ISupportLookup[] fetchProductCode(String codes) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchProductCode"}));
    }

    public ISupportLookup[] fetchSchemes(Scheme scheme) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchSchemes"}));
    }

    public ISupportLookup[] getInstrumentBank(String branchCode, String codes, String instrSerialNoFrom, long moduleCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getInstrumentBank"}));
    }

    public ISupportLookup[] getInstrumentBranch(OWInstrument owInstrument) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getInstrumentBranch"}));
    }

    /**
     * getCustomerIds is a different method from getCustomerId, which does work. It takes userId,
     * curDate and authStatus and does not use CUSTOMER_SEARCH_WHERE, so customer pop-ups that need
     * results must call getCustomerId together with getCustCount.
     */
    public ISupportLookup[] getCustomerIds(Customer customer, String userId, int curDate, int authStatus) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getCustomerIds"}));
    }

    public ISupportLookup[] getConstitution(String branchCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getConstitution"}));
    }

    /**
     * This three-argument getInstrumentTypeCodes and the two-string form later on share one error
     * argument.
     */
    public ISupportLookup[] getInstrumentTypeCodes(String branchCode, boolean clearing, boolean remittance) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getInstrumentTypeCodes"}));
    }

    public ISupportLookup[] getOWClearingBatchNo(String batchNo, String instrType, String instrSerialNoFrom, long clearing) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getOWClearingBatchNo"}));
    }

    public ISupportLookup[] getBatchNosForCashIn(PopInfo popInfo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getBatchNosForCashIn"}));
    }

    public ISupportLookup[] getBaseCodes(String codes) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getBaseCodes"}));
    }

    public ISupportLookup[] getIntCategory(String branchCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getIntCategory"}));
    }

    public ISupportLookup[] fetchAccountsForChequeBookIssueAuth(String branchCode, String currency, String product, String scheme, String prod) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAccountsForChequeBookIssueAuth"}));
    }

    public ISupportLookup[] getAgentCode(String branchCode, String status, String agentType) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getAgentCode"}));
    }

    public ISupportLookup[] getScheduleNoForOWBatchAuth(String branchCode, String currency, String registerType, String status) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getScheduleNoForOWBatchAuth"}));
    }

    /**
     * bank is an int, so there is no null case. includeSelfBranch does not change the outcome.
     */
    public ISupportLookup[] getMASBranches(int bank, String locnCode, boolean includeSelfBranch) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getMASBranches"}));
    }

    public ISupportLookup[] getMASBanks(String locnCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getMASBanks"}));
    }

    public ISupportLookup[] getRejectionCodes(String branchCode, String currency) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getRejectionCodes"}));
    }

    public ISupportLookup[] getBranchesExcludingLoginBranch(String branchCode, String productCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getBranchesExcludingLoginBranch"}));
    }

    public ISupportLookup[] getLandCodes() throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getLandCodes"}));
    }

    public ISupportLookup[] getColumnNames() throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getColumnNames"}));
    }

    /**
     * The two-string overload of getInstrumentTypeCodes is not identified separately in the error
     * text.
     */
    public ISupportLookup[] getInstrumentTypeCodes(String branchCode, String codes) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getInstrumentTypeCodes"}));
    }

    /**
     * getRangeConstraints takes a branch code and a module code and refuses. The range-constraint
     * data this bean does serve comes from getRangeConstraintsData, which returns a list of short
     * and long descriptions, and from fetchRangeConstraints, which returns a single long
     * description.
     */
    public ISupportLookup[] getRangeConstraints(String branchCode, String moduleCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getRangeConstraints"}));
    }

    public ISupportLookup[] getInstrumentSeriesForForm7(String branchCode, String currency, String codes, boolean activeOnly) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getInstrumentSeriesForForm7"}));
    }

    public ISupportLookup[] getAdviseRefNoForCancellationEntry(String branchCode, String currency, String instrumentType, String status) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getAdviseRefNoForCancellationEntry"}));
    }

    public ISupportLookup[] getAdviseRefNoForCancellationAuth(String branchCode, String currency, String instrumentType, String status) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getAdviseRefNoForCancellationAuth"}));
    }

    public ISupportLookup[] getBillSerialNo(String branchCode, String currency, String status, String endDate, String billNo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getBillSerialNo"}));
    }

    public ISupportLookup[] getInstNoFromRemAdviceDetail(String branchCode, String currency, String instrgroupCode, String auth, String authDate) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getInstNoFromRemAdviceDetail"}));
    }

    public ISupportLookup[] getSchemesForInterestSubsidyEntry(InterestSubsidyHistory interestSubsidyHistory) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getSchemesForInterestSubsidyEntry"}));
    }

    /**
     * No freeze account numbers are returned for any AccountKey, null included.
     */
    public ISupportLookup[] getFreezeAcctNo(AccountKey accountKey) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getFreezeAcctNo"}));
    }

    public ISupportLookup[] getTypeOfSecurity() throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getTypeOfSecurity"}));
    }

    public ISupportLookup[] getSecurityCode(String branchCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getSecurityCode"}));
    }

    public ISupportLookup[] fetchTransNo(String branchCode, String pTag, long cbd) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchTransNo"}));
    }

    public ISupportLookup[] fetchSanctionAuthority(String branchCode, String currency) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchSanctionAuthority"}));
    }

    public ISupportLookup[] fetchCashBatchNos(PopInfo popInfo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchCashBatchNos"}));
    }

    public ISupportLookup[] fetchSerialNoFrom(String branchCode, long accountNo, String docNo, String pNameOfAuthority, String acctType) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchSerialNoFrom"}));
    }

    public ISupportLookup[] getAccountNoForHearing(String branchCode, String currency, String reportFmt, String accountStatus) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getAccountNoForHearing"}));
    }

    public ISupportLookup[] fetchOWBatchNoAuth(String branchCode, String currency, String registerType, long cbd) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchOWBatchNoAuth"}));
    }

    public ISupportLookup[] fetchOWClearingSrlNoAuth(String branchCode, String currency, String instrType, long regFmt) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchOWClearingSrlNoAuth"}));
    }

    public ISupportLookup[] fetchSeriesFromChequeLeafDetails(String branchCode, long accountNo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchSeriesFromChequeLeafDetails"}));
    }

    public ISupportLookup[] fetchPurposeCodeDetails(String pBranchCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchPurposeCodeDetails"}));
    }

    public ISupportLookup[] fetchClosedAccounts(PopInfo popInfo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchClosedAccounts"}));
    }

    public ISupportLookup[] fetchAcctsPendingForStopPaymentAuth(String branchCode, String repFmtType, String custId, Date cbd) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAcctsPendingForStopPaymentAuth"}));
    }

    /**
     * getReportCount is typed long, but report screens that need a total get the exception
     * instead.
     */
    public long getReportCount(ReportSql reportSql, String branchCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getReportCount"}));
    }

    /**
     * bCode and sno are primitives, and the report names are unavailable for any of their values.
     */
    public ISupportLookup[] getReportNames(ReportSql reportSql, String branchCode, int bCode, int sno) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getReportNames"}));
    }

    public ISupportLookup[] getNoticeCodes(String branchCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getNoticeCodes"}));
    }

    public ISupportLookup[] fetchChqTxnStopRevokeSurrender(ChqStopRevokeHeader chqStopRevokeHeader) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchChqTxnStopRevokeSurrender"}));
    }

    public ISupportLookup[] getSecurityCodeOfCustID(String branchCode, long custId) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getSecurityCodeOfCustID"}));
    }

    public ISupportLookup[] fetchAcctNoForChqSurrenderAuth(ChqStopRevokeHeaderPopup chqStopRevokeHeaderPopup) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAcctNoForChqSurrenderAuth"}));
    }

    public ISupportLookup[] fetchSchNosForUploadOWReturn(String tallyEntryState, String pBranchCode, String status) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchSchNosForUploadOWReturn"}));
    }

    public ISupportLookup[] fetchSeriesOfInstrument(String branchCode, String currency, String siMsg) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchSeriesOfInstrument"}));
    }

    public ISupportLookup[] fetchIssuedChequeSeries(ChequeBookIssuePopup chequeBookIssuePopup) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchIssuedChequeSeries"}));
    }

    public ISupportLookup[] fetchTransactionCode() throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchTransactionCode"}));
    }

    public ISupportLookup[] fetchChangedAcctOfChqSeries(ChequeChangeHist chequeChangeHist) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchChangedAcctOfChqSeries"}));
    }

    public ISupportLookup[] fetchInstruSeriesForInwardPayment(String branchCode, String registerType, String instrType, String currency, boolean active) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchInstruSeriesForInwardPayment"}));
    }

    public ISupportLookup[] fetchAcctsPendingForRevokeStopPayment(String currency, String scheme, String select, String instrType) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAcctsPendingForRevokeStopPayment"}));
    }

    public ISupportLookup[] fetchChequesForRevokeStopPayment(long cheque, String instrSerialNoFrom) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchChequesForRevokeStopPayment"}));
    }

    public ISupportLookup[] fetchInstruSeriesForInwardPaymentAuth(String branchCode, String registerType, String instrType, String currency) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchInstruSeriesForInwardPaymentAuth"}));
    }

    public ISupportLookup[] fetchInstrumentSeriesForCancelOutRemit(String branchCode, String instrType, String currency) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchInstrumentSeriesForCancelOutRemit"}));
    }

    public ISupportLookup[] fetchRevokeStopPmtInstructionAuthAccts(String branchCode, String registerType, String instrType, String currency, Date cbd) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchRevokeStopPmtInstructionAuthAccts"}));
    }

    public ISupportLookup[] fetchAcctsForProvisionChargesRecoveryAuth(String branchCode, String registerType, String instrType) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAcctsForProvisionChargesRecoveryAuth"}));
    }

    public ISupportLookup[] fetchTransferHeaderBatchNos(String currency, String product, Date cbd, String status) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchTransferHeaderBatchNos"}));
    }

    public ISupportLookup[] fetchInstrCodeForCancelOutRemit(InstrumentType instrumentType) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchInstrCodeForCancelOutRemit"}));
    }

    public ISupportLookup[] fetchInstrumentSeriesForForm7(String branchCode, String currency, String acctType, String reportFmt) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchInstrumentSeriesForForm7"}));
    }

    public ISupportLookup[] fetchAsAndWhenBatchs(CashTxnBatchHdrAdditionalPopUp cashTxnBatchHdrAdditionalPopUp) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAsAndWhenBatchs"}));
    }

    public ISupportLookup[] getSubMemberBranches(String codes) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getSubMemberBranches"}));
    }

    public ISupportLookup[] fetchMisSubCode(String pBranchCode, String status) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchMisSubCode"}));
    }

    public ISupportLookup[] fetchBatchNoForInwardClearing(InwardBatchDetail inwardBatchDetail) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchBatchNoForInwardClearing"}));
    }

    public ISupportLookup[] fetchInstrumentCodeForRemittanceMode(PopInfo popInfo, boolean activeOnly) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchInstrumentCodeForRemittanceMode"}));
    }

    public ISupportLookup[] fetchIbrNumerics(String branchCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchIbrNumerics"}));
    }

    public ISupportLookup[] fetchInstrumentSeriesForCancelOutRemitAuth(String branchCode, String currency, String regFmt) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchInstrumentSeriesForCancelOutRemitAuth"}));
    }

    public ISupportLookup[] fetchRevokeSiNo(SIHeaderRevokePopup siHeaderRevokePopup) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchRevokeSiNo"}));
    }

    public ISupportLookup[] fetchRevokeAuthSiNo(SIHeader siHeader) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchRevokeAuthSiNo"}));
    }

    public ISupportLookup[] fetchBatchNoFromInwardDifference(InwardDifference inwardDifference) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchBatchNoFromInwardDifference"}));
    }

    public ISupportLookup[] fetchLostInstrumentSeries(String branchCode, String currency, String thinnerEntState, String registerType) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchLostInstrumentSeries"}));
    }

    public ISupportLookup[] getAccountsForTDReceiptAuth(String currency, String product, String scheme, String matTDate) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getAccountsForTDReceiptAuth"}));
    }

    /**
     * fetchIncomeTaxPanGirNo takes fromSeq and toSeq as page bounds, the way getCustomerId takes
     * its range, but no range returns rows here.
     */
    public ISupportLookup[] fetchIncomeTaxPanGirNo(CustomerPopUp customerPopUp, String criteria, int fromSeq, int toSeq) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchIncomeTaxPanGirNo"}));
    }

    public ISupportLookup[] fetchInstrumentStartNo(String branchCode, String currency, String instrType, String registerType, String instrSerialNo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchInstrumentStartNo"}));
    }

    public ISupportLookup[] fetchInstrumentEndNo(String branchCode, String currency, String instrType, String registerType, String instrSerialNo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchInstrumentEndNo"}));
    }

    public ISupportLookup[] fetchBatchNoForTxnDate(ArrearsCalcHistory arrearsCalcHistory) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchBatchNoForTxnDate"}));
    }

    public ISupportLookup[] fetchBuyerSellerCode(PopInfo popInfo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchBuyerSellerCode"}));
    }

    public ISupportLookup[] fetchBatchNoForCashRemittanceAuth(CashTxnBatchHeaderPopUp cashTxnBatchHeaderPopUp) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchBatchNoForCashRemittanceAuth"}));
    }

    public ISupportLookup[] fetchInventoryBookSeries(String branchCode, String currency, String instrType) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchInventoryBookSeries"}));
    }

    public ISupportLookup[] fetchInventoryBookStartNo(String branchCode, String currency, String instrType, String registerType, String instrSerialNo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchInventoryBookStartNo"}));
    }

    public ISupportLookup[] getServiceChargeTypeCodes(String branchCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getServiceChargeTypeCodes"}));
    }

    public ISupportLookup[] fetchChargesTxnNo(String branchCode, String currency, Date cbd, String instrumentNoFrom, String type) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchChargesTxnNo"}));
    }

    public ISupportLookup[] fetchBillScemes(String currency, String scheme, String endDate) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchBillScemes"}));
    }

    public ISupportLookup[] fetchBillsChargeCodes(String currency, String status, String srlNo, String endDate) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchBillsChargeCodes"}));
    }

    public ISupportLookup[] fetchBatchNoForCashRevarsal(String branchCode, String currency, String lockerNo, Date cbd) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchBatchNoForCashRevarsal"}));
    }

    public ISupportLookup[] fetchInstrumentCodesWithShortDesc(InstrumentTypePopUp instrumentTypePopUp) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchInstrumentCodesWithShortDesc"}));
    }

    public ISupportLookup[] fetchServiceBranches(PopInfo popInfo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchServiceBranches"}));
    }

    public ISupportLookup[] fetchSolvencyChargeCodes(String branchCode, String status) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchSolvencyChargeCodes"}));
    }

    public ISupportLookup[] getChargesMaster(String branchCode, String chargesCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getChargesMaster"}));
    }

    public ISupportLookup[] fetchTokenNoForMarkUnmark(String branchCode, String currency) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchTokenNoForMarkUnmark"}));
    }

    public ISupportLookup[] fetchChequeSeriesOfAcct(AccountKey accountKey, String instrType) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchChequeSeriesOfAcct"}));
    }

    public ISupportLookup[] fetchInstrumentCodeForRemitCharges(String branchCode, boolean active) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchInstrumentCodeForRemitCharges"}));
    }

    public ISupportLookup[] fetchSecurityCodeFromSchemeSecurityLnk(SchemeSecurityLnk schemeSecurityLnk) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchSecurityCodeFromSchemeSecurityLnk"}));
    }

    /**
     * batchNo is an int. A value of zero gets the same exception as any other.
     */
    public ISupportLookup[] fetchLoanApplNo(String branchType, String branchCode, int batchNo, String select) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchLoanApplNo"}));
    }

    public ISupportLookup[] fetchBatchNoForAcceptCashXfr(String branchCode, String currency, String registerType) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchBatchNoForAcceptCashXfr"}));
    }

    public ISupportLookup[] fetchInstrCodeRemSerlBrchWise(String branchCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchInstrCodeRemSerlBrchWise"}));
    }

    public ISupportLookup[] fetchBrchIbrNumeric(String branchCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchBrchIbrNumeric"}));
    }

    public ISupportLookup[] fetchTalukaCode() throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchTalukaCode"}));
    }

    public ISupportLookup[] fetchVillageCodes(long villageNo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchVillageCodes"}));
    }

    public ISupportLookup[] fetchSeasonCropCodes(String branchCode, Date cbd) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchSeasonCropCodes"}));
    }

    public ISupportLookup[] fetchIDForTemplateMaster(String moduleCode, String templateType) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchIDForTemplateMaster"}));
    }

    public ISupportLookup[] fetchLineNoForWireMainTemplate(String branchCode, String lineId, String operation) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchLineNoForWireMainTemplate"}));
    }

    public ISupportLookup[] fetchWireCodeForWireMaster(String codes, String wireTempCode, String wireDesc, String status) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchWireCodeForWireMaster"}));
    }

    public ISupportLookup[] fetchNominalTransaction(NominalTransaction nominalTransaction) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchNominalTransaction"}));
    }

    public ISupportLookup[] fetchBatchNoFromInwardBatchDetail(InwardBatchDetailPopup inwardBatchDetailPopup) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchBatchNoFromInwardBatchDetail"}));
    }

    public ISupportLookup[] fetchAgriLoanInspectLoanNo(String branchCode, String currency, long loanNo, String loanType) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAgriLoanInspectLoanNo"}));
    }

    /**
     * This three-string getTCGCScheduleNo and the two-string one declared earlier give the same
     * error argument.
     */
    public ISupportLookup[] getTCGCScheduleNo(String branchCode, String glStatus, String status) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getTCGCScheduleNo"}));
    }

    public ISupportLookup[] getTCGCSeries(TCGCInventory tcgcInventory) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getTCGCSeries"}));
    }

    public ISupportLookup[] getInventoryBookStartNo(String branchCode, String currency, String series, String bookType, String option) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getInventoryBookStartNo"}));
    }

    /**
     * getIBRBanks takes no arguments and cannot return a bank list under any call.
     */
    public ISupportLookup[] getIBRBanks() throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getIBRBanks"}));
    }

    /**
     * transNo is a primitive long and cbd is a java.sql.Date; neither changes the outcome.
     */
    public ISupportLookup[] getTransactionNo(String batchNo, String currency, Date cbd, long transNo, String flagCashXfrAuth) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getTransactionNo"}));
    }

    public ISupportLookup[] getLandTypeMasterCodes() throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getLandTypeMasterCodes"}));
    }

    public ISupportLookup[] fetchDisbursementLoanApplNo(String branchType, String branchCode, int batchNo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchDisbursementLoanApplNo"}));
    }

    public ISupportLookup[] fetchAgriLoanDisbursementLoanNo(String branchType, String branchCode, long loanNo, long loanId) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAgriLoanDisbursementLoanNo"}));
    }

    /**
     * The error argument keeps the declared spelling getSugerFactoryCode, which getSugerGoDownNo
     * and getSugerProductNo share in their own names.
     */
    public ISupportLookup[] getSugerFactoryCode() throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getSugerFactoryCode"}));
    }

    public ISupportLookup[] getSugerGoDownNo(String branchCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getSugerGoDownNo"}));
    }

    public ISupportLookup[] getSugerProductNo(String branchCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getSugerProductNo"}));
    }

    public ISupportLookup[] fetchSugarRecieptEntryNo(Date cbd) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchSugarRecieptEntryNo"}));
    }

    public ISupportLookup[] getSugarSeasonCode(String branchCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getSugarSeasonCode"}));
    }

    public ISupportLookup[] getPacsLoanSerialNo(AgriLoanDisbScheduleApplPop agriLoanDisbScheduleApplPop) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getPacsLoanSerialNo"}));
    }

    public ISupportLookup[] fetchBatchNoForRefundUnusedLoanAmt(String type, String branchCode, String registerType) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchBatchNoForRefundUnusedLoanAmt"}));
    }

    public ISupportLookup[] fetchMemberNo(AgriLoanDemandInspecDetail agriLoanDemandInspecDetail) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchMemberNo"}));
    }

    public ISupportLookup[] fetchInstruSeriesForInwardRemStopPayment(String branchCode, String currency, String instrumentType) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchInstruSeriesForInwardRemStopPayment"}));
    }

    public ISupportLookup[] getAcctForVoucherHeader(PopInfo popInfo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getAcctForVoucherHeader"}));
    }

    public ISupportLookup[] fetchUntaliedBatchNo(String branchCode, String currency, String cashRegStatus, Date cbd) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchUntaliedBatchNo"}));
    }

    public ISupportLookup[] fetchTransferAuthBatchNo(PopInfo popInfo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchTransferAuthBatchNo"}));
    }

    public ISupportLookup[] fetchInstruSeriesForInwardRemRevokeStopPaymentAuth(String branchCode, String currency, String instrumentType) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchInstruSeriesForInwardRemRevokeStopPaymentAuth"}));
    }

    public ISupportLookup[] getRecoveryCode() throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getRecoveryCode"}));
    }

    public ISupportLookup[] fetchRlsnBatchNos(String branchCode, String currency, String registerType, String threads) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchRlsnBatchNos"}));
    }

    public ISupportLookup[] fetchApplicationNo(String branchCode, String currency, int batchNo, String lsgFinIntr) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchApplicationNo"}));
    }

    public ISupportLookup[] fetchPacsLoanApplicationNo(String branchType, String branchCode, int batchNo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchPacsLoanApplicationNo"}));
    }

    public ISupportLookup[] fetchLostInstrumentNo(String branchCode, String currency, String registerType, String statusStatus) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchLostInstrumentNo"}));
    }

    public ISupportLookup[] fetchAgriInspectLoanApplNo(String branchType, String branchCode, int batchNo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAgriInspectLoanApplNo"}));
    }

    /**
     * fetchDraweeSerialNo has a four-argument form here and a PopInfo form a few methods down.
     * Both report the same name.
     */
    public ISupportLookup[] fetchDraweeSerialNo(String codes, String instrumentNoFrom, Date cbd, long txnNoFrom) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchDraweeSerialNo"}));
    }

    /**
     * This three-argument fetchSeasonCropCodes and the two-argument one declared earlier give the
     * same error argument.
     */
    public ISupportLookup[] fetchSeasonCropCodes(String branchCode, Date cbd, String currency) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchSeasonCropCodes"}));
    }

    /**
     * The PopInfo overload of fetchDraweeSerialNo is not distinguished in the error text.
     */
    public ISupportLookup[] fetchDraweeSerialNo(PopInfo popInfo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchDraweeSerialNo"}));
    }

    public ISupportLookup[] fetchAgriInspectModifyLoanApplNo(String branchCode, String currency, int batchNo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAgriInspectModifyLoanApplNo"}));
    }

    public ISupportLookup[] fetchCashAsAndWhenBatchs(String branchCode, String currency, String registerType, String productCode, Date batchNo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchCashAsAndWhenBatchs"}));
    }

    public ISupportLookup[] fetchServiceChargeCodes(String currency, String scheme) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchServiceChargeCodes"}));
    }

    public ISupportLookup[] fetchAccountsForCancelAdhocLimits(String branchCode, String currency, String registerType, String productCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAccountsForCancelAdhocLimits"}));
    }

    public ISupportLookup[] getExchangeRates(PopInfo popInfo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getExchangeRates"}));
    }

    public ISupportLookup[] fetchUsers(User user) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchUsers"}));
    }

    /**
     * fetchWireCodes exists with four strings here and with a Wires example further down. Both
     * report under one name.
     */
    public ISupportLookup[] fetchWireCodes(String branchCode, String currency, String wireCode, String productCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchWireCodes"}));
    }

    public ISupportLookup[] fetchCustIdForAdhocLimitAuth(String branchCode, Date cbd) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchCustIdForAdhocLimitAuth"}));
    }

    public ISupportLookup[] fetchCustIdForAccountLimitAuth(String branchCode, Date cbd) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchCustIdForAccountLimitAuth"}));
    }

    public ISupportLookup[] fetchModuleForAdhocLimitAuth(String branchCode, Date cbd) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchModuleForAdhocLimitAuth"}));
    }

    public ISupportLookup[] fetchModuleForAccountLimitAuth(String branchCode, Date cbd) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchModuleForAccountLimitAuth"}));
    }

    public ISupportLookup[] fetchSchemeForAdhocLimitAuth(String custId, String branchCode, Date cbd) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchSchemeForAdhocLimitAuth"}));
    }

    public ISupportLookup[] fetchSchemeForAccountLimitAuth(String custId, String branchCode, Date cbd) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchSchemeForAccountLimitAuth"}));
    }

    public ISupportLookup[] fetchAcctNoForAdhocLimitAuth(String custId, String branchCode, String codes, Date cbd) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAcctNoForAdhocLimitAuth"}));
    }

    public ISupportLookup[] fetchAcctNoForAccountLimitAuth(String custId, String branchCode, String codes, Date cbd) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAcctNoForAccountLimitAuth"}));
    }

    /**
     * The result type is AdhocLimitsReg[], not a lookup array. A caller expecting limit rows gets
     * the exception instead.
     */
    public AdhocLimitsReg[] fetchAcctsForAdhocLimits(AdhocLimitsReg adhocLimitsReg) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAcctsForAdhocLimits"}));
    }

    /**
     * The result type is AccountLimitsReg[]; it pairs with fetchAcctsForAdhocLimits, and both
     * refuse.
     */
    public AccountLimitsReg[] fetchAcctsForAccountLimits(AccountLimitsReg accountLimitsReg) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAcctsForAccountLimits"}));
    }

    public ISupportLookup[] fetchAcctNoForTLDisbursementAuth(String branchCode, String currency, String productCode, String schemeCode, String registerType) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAcctNoForTLDisbursementAuth"}));
    }

    /**
     * The Wires overload ends like the four-string one and carries the same error argument.
     */
    public ISupportLookup[] fetchWireCodes(Wires wires) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchWireCodes"}));
    }

    public ISupportLookup[] fetchRealisationBatchNos(RealisationBatchHeader realisationBatchHeader) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchRealisationBatchNos"}));
    }

    public ISupportLookup[] getUsersForChangeStatus(User user) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getUsersForChangeStatus"}));
    }

    public ISupportLookup[] fetchLockerNoForLockerSwap(String branchCode, String currency, String lockerNo, String lockerStatus) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchLockerNoForLockerSwap"}));
    }

    public ISupportLookup[] fetchMarkSuitAcctNos(String branchCode, String currency, String archivalNo, String lockerNo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchMarkSuitAcctNos"}));
    }

    public ISupportLookup[] getCustomerIdforLokerNo(PopInfo popInfo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getCustomerIdforLokerNo"}));
    }

    public ISupportLookup[] fetchWireCodesWithAgggregateWire(String branchCode, String currency, String wireDesc, String productCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchWireCodesWithAgggregateWire"}));
    }

    public ISupportLookup[] fetchInstruCodeForShortDesc(String branchCode, String registerType, String instrType, boolean cancel) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchInstruCodeForShortDesc"}));
    }

    public ISupportLookup[] getActiveAgentCodes(String codes, String status, boolean active) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getActiveAgentCodes"}));
    }

    public ISupportLookup[] fetchRlsnBatchNoForRlsnAuth(RealisationBatchHeader realisationBatchHeader) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchRlsnBatchNoForRlsnAuth"}));
    }

    /**
     * txnDate is a java.sql.Date. No date makes flexi unit closure accounts available.
     */
    public ISupportLookup[] fetchFlexiUnitClosureAccts(SaviFixSubAcct saviFixSubAcct, Date txnDate) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchFlexiUnitClosureAccts"}));
    }

    public ISupportLookup[] fetchWireCodesWithGLType(String branchCode, String currency, String lscParam, boolean glType) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchWireCodesWithGLType"}));
    }

    public ISupportLookup[] fetchPortCode() throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchPortCode"}));
    }

    public ISupportLookup[] getNabardCodes(String codes) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getNabardCodes"}));
    }

    public ISupportLookup[] fetchRegisterSerialNo(String branchCode, String registerType, String accountNo, String cancel) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchRegisterSerialNo"}));
    }

    public ISupportLookup[] fetchBatchNoForInstrumentIssueAuth(String batchNo, String instrType, String instrSerialNoFrom, String statusStatus, String taxPayorId) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchBatchNoForInstrumentIssueAuth"}));
    }

    public ISupportLookup[] fetchBatchNosForOutwardRemitTransferAuth(String taxPayorId, String cbd, String instrSerialNoFrom, String pTotalNet) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchBatchNosForOutwardRemitTransferAuth"}));
    }

    public ISupportLookup[] fetchPacsLoanApplicationNosWithAmt(String branchCode, String currency, int loanType, String pacsScheme) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchPacsLoanApplicationNosWithAmt"}));
    }

    public ISupportLookup[] fetchTDReceiptNos(TDAccountPopUp tdAccountPopUp) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchTDReceiptNos"}));
    }

    public ISupportLookup[] fetchTransferInAuthPendingAccounts(String branchCode, String currency, String product, String scheme, String prod) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchTransferInAuthPendingAccounts"}));
    }

    public ISupportLookup[] getInstrumentCodesForInwardPayment(String branchCode, String select, boolean active) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getInstrumentCodesForInwardPayment"}));
    }

    public ISupportLookup[] getInstrumentsForDDInwardPayment(RemAdviseDetailDDPopUp remAdviseDetailDDPopUp) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getInstrumentsForDDInwardPayment"}));
    }

    public ISupportLookup[] fetchCities() throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchCities"}));
    }

    public ISupportLookup[] fetchInstruSeriesForDDInwardPayment(String branchCode, String currency, String instrType, String registerType, boolean cancel) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchInstruSeriesForDDInwardPayment"}));
    }

    public ISupportLookup[] fetchNabardAccountNos(String branchCode, String currency, String select, String date, String resched) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchNabardAccountNos"}));
    }

    public ISupportLookup[] fetchCustIdForLockerInfo(String branchCode, String currency) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchCustIdForLockerInfo"}));
    }

    public ISupportLookup[] fetchLockerNoForModify(String branchCode, String currency, String lockerNo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchLockerNoForModify"}));
    }

    public ISupportLookup[] fetchBookNoFromReceiptInventry(PopInfo popInfo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchBookNoFromReceiptInventry"}));
    }

    public ISupportLookup[] fetchTransferBatchNo(PopInfo popInfo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchTransferBatchNo"}));
    }

    public ISupportLookup[] fetchBookNo(String branchCode, String currency, String registerType) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchBookNo"}));
    }

    /**
     * fetchAgentBookNo and fetchAgentReceiptNo differ in registerType: a string here, an int in
     * the receipt variant.
     */
    public ISupportLookup[] fetchAgentBookNo(String branchCode, String currency, String remForm3, String statusStatus) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAgentBookNo"}));
    }

    public ISupportLookup[] fetchAgentReceiptNo(String branchCode, String currency, String remForm3, int registerType, String statusStatus) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAgentReceiptNo"}));
    }

    public ISupportLookup[] fetchSalaryGroupCode(String branchCode, String pCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchSalaryGroupCode"}));
    }

    public ISupportLookup[] fetchClearingSrlNo(PopInfo popInfo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchClearingSrlNo"}));
    }

    public ISupportLookup[] fetchBillSchemes(PopInfo popInfo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchBillSchemes"}));
    }

    public ISupportLookup[] fetchDishonourBatchNo(PopInfo popInfo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchDishonourBatchNo"}));
    }

    public ISupportLookup[] fetchClearingSerialNo(String branchCode, String currency, String instrType, long queueType, String instrumentNoFrom) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchClearingSerialNo"}));
    }

    public ISupportLookup[] fetchTransferAsAndWhenBatchs(CashTxnBatchHdr cashTxnBatchHdr) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchTransferAsAndWhenBatchs"}));
    }

    public ISupportLookup[] getChequeLeafChequeSeries(AccountKey accountKey, String instrSerialNoFrom) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getChequeLeafChequeSeries"}));
    }

    public ISupportLookup[] fetchIBCRealisationNos(String branchCode, String codes, String transferEntry, String instrType, String companyCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchIBCRealisationNos"}));
    }

    public ISupportLookup[] fetchCasteCode(PopInfo popInfo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchCasteCode"}));
    }

    public ISupportLookup[] fetchInstCodesForShortDesc(InstrumentTypeForShortDesc instrumentTypeForShortDesc) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchInstCodesForShortDesc"}));
    }

    public ISupportLookup[] fetchAcctStatusHistory(AccountStatusHistory accountStatusHistory) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAcctStatusHistory"}));
    }

    public ISupportLookup[] fetchUserCode(User user) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchUserCode"}));
    }

    public ISupportLookup[] fetchGatewayCode(String branchCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchGatewayCode"}));
    }

    public ISupportLookup[] fetchMessageCode(String branchCode, String currency) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchMessageCode"}));
    }

    public ISupportLookup[] fetchUnchargedInterestAccountNos(String currency, String scheme, String accountNoFrom, String status) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchUnchargedInterestAccountNos"}));
    }

    public ISupportLookup[] fetchAdviceNos(BranchRecon branchRecon) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAdviceNos"}));
    }

    public ISupportLookup[] fetchStaleInstrumentSeries(String branchCode, String currency, String instrType, Date cbd) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchStaleInstrumentSeries"}));
    }

    public ISupportLookup[] fetchStaleAdviceSeries(String branchCode, String currency, String instrType, Date cbd) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchStaleAdviceSeries"}));
    }

    public ISupportLookup[] fetchAuthPendingStaleInstrumentSeries(String branchCode, String currency, String instrType, Date cbd) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAuthPendingStaleInstrumentSeries"}));
    }

    public ISupportLookup[] fetchAuthPendingStaleAdviceSeries(String branchCode, String currency, String instrType, Date cbd) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAuthPendingStaleAdviceSeries"}));
    }

    public ISupportLookup[] fetchLockerNumberForKeyLostBroken(LockerNumber lockerNumber) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchLockerNumberForKeyLostBroken"}));
    }

    /**
     * The result type is DraweeLimit[], and currCashDep is a primitive long. The call yields no
     * limits for any input.
     */
    public DraweeLimit[] fetchDraweeLimitDetails(String pacsBranchLimits, String taxPaidTenPrcnt, long currCashDep, String takaInput) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchDraweeLimitDetails"}));
    }

    public ISupportLookup[] fetchMicrSortCode(String branchCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchMicrSortCode"}));
    }

    public ISupportLookup[] fetchCashBatchNosPendingForDenom(PopInfo popInfo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchCashBatchNosPendingForDenom"}));
    }

    public ISupportLookup[] getLockerDetailsForSignature(PopInfo popInfo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getLockerDetailsForSignature"}));
    }

    public ISupportLookup[] fetchECSReferenceNo(ECSMandate ecsMandate) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchECSReferenceNo"}));
    }

    public ISupportLookup[] fetchECSReferenceNoAuth(ECSMandate ecsMandate) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchECSReferenceNoAuth"}));
    }

    public ISupportLookup[] fetchAccountSuiteAcctNo(PopInfo popInfo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAccountSuiteAcctNo"}));
    }

    public ISupportLookup[] fetchReconAccts(ReconGLParameter reconGLParameter) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchReconAccts"}));
    }

    public ISupportLookup[] getSignatureDetailsForLocker(String cashFlowId, String accSerialNo, String option, String approvedBy) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getSignatureDetailsForLocker"}));
    }

    public ISupportLookup[] fetchTrfTransactionBatches(TransferTransactions transferTransactions) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchTrfTransactionBatches"}));
    }

    public ISupportLookup[] fetchBillTypes(BillsParameter billsParameter) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchBillTypes"}));
    }

    public ISupportLookup[] getGroupTransMasterCode(PopInfo popInfo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getGroupTransMasterCode"}));
    }

    public ISupportLookup[] getPacsCustIDs(String branchCode, String currency) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getPacsCustIDs"}));
    }

    public ISupportLookup[] fetchBranchesInNetwork(String branchCode, boolean active) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchBranchesInNetwork"}));
    }

    public ISupportLookup[] fetchLocalClearingCodes(ClearingTypeCode clearingTypeCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchLocalClearingCodes"}));
    }

    public ISupportLookup[] fetchAuctionHeader(String branchCode, String currency) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAuctionHeader"}));
    }

    /**
     * fetchGoldType and getGoldType are two distinct no-argument methods, each reporting its own
     * name.
     */
    public ISupportLookup[] fetchGoldType() throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchGoldType"}));
    }

    /**
     * Calling getGoldType instead of fetchGoldType does not help, because both refuse.
     */
    public ISupportLookup[] getGoldType() throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getGoldType"}));
    }

    public ISupportLookup[] fetchXfrBatchNo(CustCloseRgstr custCloseRgstr) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchXfrBatchNo"}));
    }

    /**
     * locnCode and authStatus are ints here, while the share status and serial number are strings.
     */
    public ISupportLookup[] getShareMemberNo(ShareMember shareMember, String branchCode, int locnCode, int authStatus, String pStatus, String sNo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getShareMemberNo"}));
    }

    /**
     * getNoOfShareMemNos is typed long, but no member count comes back. Callers paging share
     * members have no total from this bean.
     */
    public long getNoOfShareMemNos(String branchCode, String pSeqNo, String sNo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getNoOfShareMemNos"}));
    }

    public ISupportLookup[] getLeaseItemCodes(LeaseItemCodes leaseItemCodes) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getLeaseItemCodes"}));
    }

    public ISupportLookup[] processCustId(String branchCode, CustomerAccount customerAccount) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.processCustId"}));
    }

    public ISupportLookup[] fetchClearingSrlNoAccWise(PopInfo popInfo, OWInstrument owInstrument) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchClearingSrlNoAccWise"}));
    }

    public ISupportLookup[] getEmplCode(EmployeeSignature employeeSignature) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getEmplCode"}));
    }

    public ISupportLookup[] getCompanyCode(InsuranceCoMaster insuranceCoMaster) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getCompanyCode"}));
    }

    public ISupportLookup[] getInsuranceAcctNo(InsuranceDetails insuranceDetails) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getInsuranceAcctNo"}));
    }

    public ISupportLookup[] getInsuranceModule(Module module) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getInsuranceModule"}));
    }

    /**
     * The four-string fetchProductCode is not told apart from the one-string form by its error
     * argument.
     */
    public ISupportLookup[] fetchProductCode(String cbd, String currency, String select, String date) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchProductCode"}));
    }

    public ISupportLookup[] fetchSmsAuthPendingRecords(String slNo, String merchandise, String month) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchSmsAuthPendingRecords"}));
    }

    public ISupportLookup[] fetchInwardBatchDetailBack(String branchCode, Date auth, String currency, Date retroValueDate) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchInwardBatchDetailBack"}));
    }

    public ISupportLookup[] fetchEmailAuthPendingRecords(String slNo, String merchandise, String month) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchEmailAuthPendingRecords"}));
    }

    public ISupportLookup[] fetchLockerNo1(String codes, String branchCode, String currency, String lockerNo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchLockerNo1"}));
    }

    public ISupportLookup[] fetchEcsBeneficiaryNo(Ecsbeneficiary ecsbeneficiary) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchEcsBeneficiaryNo"}));
    }

    public ISupportLookup[] fetchInstruSeriesForCancelInwardPayment(String branchId, String instrNoFrom, String data, String instrType, boolean clearing) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchInstruSeriesForCancelInwardPayment"}));
    }

    public ISupportLookup[] getUserCode(String branchCode, String locnCode, String pBeforeTransfer, String statusStatus) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getUserCode"}));
    }

    public ISupportLookup[] getRepSchemeGroupId(String branchCode, String locnCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getRepSchemeGroupId"}));
    }

    public ISupportLookup[] getUserCodes(String pTally, String userCodeSession1) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getUserCodes"}));
    }

    /**
     * Only this method names DMEjbException in its throws clause. The others throw it without
     * declaring it, so the declaration here is not needed for the throw to compile.
     */
    public ISupportLookup[] getCurrencyCode(UserCurrency userCurrency) throws RemoteException, DMEjbException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getCurrencyCode"}));
    }

    public ISupportLookup[] fetchInstruSeriesForOtherBankStop(PopInfo popInfo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchInstruSeriesForOtherBankStop"}));
    }

    public ISupportLookup[] fetchNominalReconcileTransaction(NominalTransaction nominalTransaction) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchNominalReconcileTransaction"}));
    }

    public ISupportLookup[] fetchMasAimasBanks() throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchMasAimasBanks"}));
    }

    /**
     * bankCode is an int and locnCode a string; the branch list is unavailable for both.
     */
    public ISupportLookup[] fetchMasAimasBranches(int bankCode, String locnCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchMasAimasBranches"}));
    }

    public ISupportLookup[] getInstrCodesForAims(String branchCode, boolean active, Date auth) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getInstrCodesForAims"}));
    }

    public ISupportLookup[] fetchChargeCodes(String currency, String accountNoFrom) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchChargeCodes"}));
    }

    public ISupportLookup[] fetchNominalMembers(String fromSeq, String toSeq, int pSeqNo, int status) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchNominalMembers"}));
    }

    /**
     * fetchNominalMembersRowCount is typed int, unlike the long counts elsewhere, and it returns
     * no count.
     */
    public int fetchNominalMembersRowCount(String fromSeq, String toSeq) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchNominalMembersRowCount"}));
    }

    /**
     * fetchCustomerId takes only a branch code. It is not the paged name search, which is
     * getCustomerId.
     */
    public ISupportLookup[] fetchCustomerId(String branchCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchCustomerId"}));
    }

    public ISupportLookup[] fetchBatchNo(String batchNo, String currency, Date cbd, long accountNo, String statusStatus) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchBatchNo"}));
    }

    public ISupportLookup[] fetchRevalidateInstruments(RemAdviseDetailDDPopUp remAdviseDetailDDPopUp) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchRevalidateInstruments"}));
    }

    public ISupportLookup[] fetchBranchIfsc(String branchCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchBranchIfsc"}));
    }

    public ISupportLookup[] fetchInstruSeriesForRevalidateAdviceAuth(String branchCode, String currency, String instrumentNoFrom, String instrType) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchInstruSeriesForRevalidateAdviceAuth"}));
    }

    public ISupportLookup[] fetchNpaSchemeParam(String branchCode, String currency, String schemeCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchNpaSchemeParam"}));
    }

    public ISupportLookup[] fetchAccountsForChequeBookRequisitionAuth(String branchCode, String brCode, String custId, String acctType, String status) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAccountsForChequeBookRequisitionAuth"}));
    }

    /**
     * fromDate is a java.sql.Date. Cheque book request numbers are unavailable for any date.
     */
    public ISupportLookup[] fetchChequeBookRequestNo(String branchCode, String currency, String scheduleType, Date fromDate) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchChequeBookRequestNo"}));
    }

    public ISupportLookup[] fetchRtgsNeftTransferBatchNo(RtneIWBatchDetail rtneIWBatchDetail) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchRtgsNeftTransferBatchNo"}));
    }

    public ISupportLookup[] fetchBenificiaryName(String instrumentNo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchBenificiaryName"}));
    }

    public ISupportLookup[] fetchRegionCode(String branchCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchRegionCode"}));
    }

    public ISupportLookup[] fetchSuitFiledAcctNo(SuitFiled suitFiled) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchSuitFiledAcctNo"}));
    }

    public ISupportLookup[] fetchDemandNumber(DemandHeader demandHeader) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchDemandNumber"}));
    }

    public ISupportLookup[] fetchAcctNoForTdPeriodChangeAuth(String branchCode, String currency, String acctType, String status, String value) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAcctNoForTdPeriodChangeAuth"}));
    }

    /**
     * fetchDemandNo and fetchDemandNumber both take a DemandHeader and report under different
     * names, and fetchDemandNumberForStatus refuses as well.
     */
    public ISupportLookup[] fetchDemandNo(DemandHeader demandHeader) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchDemandNo"}));
    }

    public ISupportLookup[] fetchCustDemandDetail(DemandDetail demandDetail) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchCustDemandDetail"}));
    }

    public ISupportLookup[] fetchDemandNumberForStatus(DemandHeader demandHeader) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchDemandNumberForStatus"}));
    }

    public ISupportLookup[] fetchInwardTxnNo(InwardBatchDetail inwardBatchDetail) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchInwardTxnNo"}));
    }

    public ISupportLookup[] fetchBatchNoForIwdReturn(InwardBatchDetailPopup inwardBatchDetailPopup) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchBatchNoForIwdReturn"}));
    }

    public ISupportLookup[] fetchAccountNoForAuth(JointHolderHistHdr jointHolderHistHdr) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAccountNoForAuth"}));
    }

    public ISupportLookup[] fetchSalaryCode(SalaryCodeEntry salaryCodeEntry) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchSalaryCode"}));
    }

    public ISupportLookup[] fetchBatchDetailsForRBI(RtNeUploadDetail rtNeUploadDetail) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchBatchDetailsForRBI"}));
    }

    public ISupportLookup[] fetchBatchNoForTransferRevarsal(String batchNo, String branchSrlFrom, String currency, Date cbd) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchBatchNoForTransferRevarsal"}));
    }

    /**
     * fetchSalCode and fetchSalaryCode take the same SalaryCodeEntry and each report their own
     * name.
     */
    public ISupportLookup[] fetchSalCode(SalaryCodeEntry salaryCodeEntry) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchSalCode"}));
    }

    public ISupportLookup[] fetchAcctsForAccModAuth(CustomerAccount customerAccount) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAcctsForAccModAuth"}));
    }

    public ISupportLookup[] fetchSiAcctDetails(PopInfo popInfo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchSiAcctDetails"}));
    }

    public ISupportLookup[] fetchNominalMemberNumber(String data, String batchNo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchNominalMemberNumber"}));
    }

    public ISupportLookup[] fetchTxnNumberHistory(TxnHistoryPopup txnHistoryPopup) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchTxnNumberHistory"}));
    }

    public ISupportLookup[] fetchTxnNumber(TxnPopup txnPopup) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchTxnNumber"}));
    }

    public ISupportLookup[] fetchNominalMemberNo(String branchCode, String status) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchNominalMemberNo"}));
    }

    /**
     * fetchNominiMemberNo and fetchNominalMemberNo have the same parameters and differ only in
     * name and error argument.
     */
    public ISupportLookup[] fetchNominiMemberNo(String branchCode, String status) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchNominiMemberNo"}));
    }

    public ISupportLookup[] fetchBGLCScheme(String branchCode, String pGlCode, boolean flag, String auth) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchBGLCScheme"}));
    }

    public ISupportLookup[] fetchBGLCNo(String custId, String pGlCode, String branchCode, String date) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchBGLCNo"}));
    }

    public ISupportLookup[] fetchDocGroupCode(String branchCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchDocGroupCode"}));
    }

    public ISupportLookup[] fetchLockerNo(LockerHireRegister lockerHireRegister) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchLockerNo"}));
    }

    public ISupportLookup[] fetchRegistrationNumber(EmailRegistrationPopup emailRegistrationPopup) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchRegistrationNumber"}));
    }

    public ISupportLookup[] fetchSerialNo(String gsDownloadMisDb, String branchCode, String currency, String gsDbType) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchSerialNo"}));
    }

    /**
     * remarks is an int here. The column numbers are unavailable for every value.
     */
    public ISupportLookup[] fetchColumnNo(String codes, String custName, int remarks) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchColumnNo"}));
    }

    public ISupportLookup[] fetchColumnName() throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchColumnName"}));
    }

    public ISupportLookup[] getCustomersForAccModAuth(CustomerAccount customerAccount) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getCustomersForAccModAuth"}));
    }

    /**
     * fetchColumnName, fetchColumnsName and getColumnNames all take no arguments and all refuse.
     */
    public ISupportLookup[] fetchColumnsName() throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchColumnsName"}));
    }

    public ISupportLookup[] fetchStateMaster(String locnCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchStateMaster"}));
    }

    public ISupportLookup[] fetchApbsUserMaster(ApbsUserMaster apbsUserMaster) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchApbsUserMaster"}));
    }

    public ISupportLookup[] fetchSBOutwardBouncingInstrumentDetails(String branchCode, String currency, String registerType, long txnNoFrom) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchSBOutwardBouncingInstrumentDetails"}));
    }

    /**
     * fetchProcessNo, fetchInwardProcessNo and fetchApbsInwProcessNo all take an ApbsFileLog and
     * are told apart only by their error arguments.
     */
    public ISupportLookup[] fetchProcessNo(ApbsFileLog apbsFileLog) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchProcessNo"}));
    }

    public ISupportLookup[] fetchInwardProcessNo(ApbsFileLog apbsFileLog) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchInwardProcessNo"}));
    }

    public ISupportLookup[] fetchRtgsNeftProcessNo(RtgsNeftFileLog rtgsNeftFileLog) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchRtgsNeftProcessNo"}));
    }

    public ISupportLookup[] fetchNachUserMaster(NachUserMaster nachUserMaster) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchNachUserMaster"}));
    }

    /**
     * fetchNachInwardProcessNo, fetchNachInwProcessNo, fetchNachInwOutProcessNo and
     * fetchOACInwardProcessNo all take a NachFileLog and all refuse.
     */
    public ISupportLookup[] fetchNachInwardProcessNo(NachFileLog nachFileLog) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchNachInwardProcessNo"}));
    }

    public ISupportLookup[] fetchProcessNoForEcsReturn(ElectronicClearingSystem electronicClearingSystem) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchProcessNoForEcsReturn"}));
    }

    public ISupportLookup[] fetchNachUserNumber(String branchCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchNachUserNumber"}));
    }

    public ISupportLookup[] fetchNachInwProcessNo(NachFileLog nachFileLog) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchNachInwProcessNo"}));
    }

    public ISupportLookup[] fetchNachType(String branchCode, String currency) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchNachType"}));
    }

    public ISupportLookup[] fetchClearingSrNo(PopInfo popInfo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchClearingSrNo"}));
    }

    public ISupportLookup[] fetchIFSCCodes(IfscMaster ifscMaster) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchIFSCCodes"}));
    }

    public ISupportLookup[] fetchFreezeRegisterBatchNo(FreezeRegister freezeRegister) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchFreezeRegisterBatchNo"}));
    }

    /**
     * The active flag does not change the outcome for upload process numbers.
     */
    public ISupportLookup[] fetchUploadProcessNo(String branchCode, String currency, boolean active) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchUploadProcessNo"}));
    }

    public ISupportLookup[] getFileNumber(LOSFile losFile) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getFileNumber"}));
    }

    public ISupportLookup[] fetchApbsInwProcessNo(ApbsFileLog apbsFileLog) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchApbsInwProcessNo"}));
    }

    public ISupportLookup[] fetchChargeCodeReq(String branchCode, String registerType) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchChargeCodeReq"}));
    }

    public ISupportLookup[] fetchNachInwOutProcessNo(NachFileLog nachFileLog) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchNachInwOutProcessNo"}));
    }

    public ISupportLookup[] fetchSupervisorMaster(SuperVisorMaster superVisorMaster) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchSupervisorMaster"}));
    }

    public ISupportLookup[] fetchAreaMaster(AreaMaster areaMaster) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAreaMaster"}));
    }

    public ISupportLookup[] fetchJlgGroupMaster(JlgPopUpInfo jlgPopUpInfo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchJlgGroupMaster"}));
    }

    public ISupportLookup[] fetchAgentMaster(JlgAgentMaster jlgAgentMaster) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAgentMaster"}));
    }

    public ISupportLookup[] fetchHighMarkAcTypeMaster(HighMarkActypeMaster highMarkActypeMaster) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchHighMarkAcTypeMaster"}));
    }

    public ISupportLookup[] getInsuranceType(InsuranceCompany insuranceCompany) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getInsuranceType"}));
    }

    public ISupportLookup[] getBCDetails(BCMaster bcMaster) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getBCDetails"}));
    }

    public ISupportLookup[] getPMJBNomineeDetails(PMJBNomineeRelation pmjbNomineeRelation) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getPMJBNomineeDetails"}));
    }

    public ISupportLookup[] getPMJBPolicyDetails(PMJBPolicyDetails pmjbPolicyDetails) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getPMJBPolicyDetails"}));
    }

    public ISupportLookup[] getPMJBFileLog(PMJBFileLog pmjbFileLog) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getPMJBFileLog"}));
    }

    public ISupportLookup[] getUserWiseTokenNoForCashWithdrawal(UserWiseToken userWiseToken) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getUserWiseTokenNoForCashWithdrawal"}));
    }

    public ISupportLookup[] fetchDeafModule(DeafModule deafModule) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchDeafModule"}));
    }

    public ISupportLookup[] getApyProcessNo(ApyFileLog apyFileLog) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getApyProcessNo"}));
    }

    public ISupportLookup[] getApyStateCode(ApyStateCode apyStateCode) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getApyStateCode"}));
    }

    /**
     * custId is a string here, unlike the long custId of getGuarantorsName. Any value, null
     * included, gives the same exception.
     */
    public ISupportLookup[] getFraudCustomer(String custId) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getFraudCustomer"}));
    }

    public ISupportLookup[] fetchOACInwardProcessNo(NachFileLog nachFileLog) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchOACInwardProcessNo"}));
    }

    /**
     * fetchAgentMasterReport and fetchAgentMaster take the same JlgAgentMaster and report
     * separately. The same holds for the area and JLG group report variants.
     */
    public ISupportLookup[] fetchAgentMasterReport(JlgAgentMaster jlgAgentMaster) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAgentMasterReport"}));
    }

    public ISupportLookup[] fetchAreaMasterReport(AreaMaster areaMaster) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchAreaMasterReport"}));
    }

    public ISupportLookup[] fetchJlgGroupMasterReport(JlgGroupMaster jlgGroupMaster) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchJlgGroupMasterReport"}));
    }

    public ISupportLookup[] fetchTrfAuthBatchNoForRtNe(PopInfo popInfo) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.fetchTrfAuthBatchNoForRtNe"}));
    }

    /**
     * getDocumentTypes takes no arguments, and getKycDocument, which follows it, refuses as well.
     */
    public ISupportLookup[] getDocumentTypes() throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getDocumentTypes"}));
    }

    public ISupportLookup[] getKycDocument(CustomerKycDocument customerKycDocument) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getKycDocument"}));
    }

    /**
     * This is the last refusal in the class. A TD interest rate example gets the same exception as
     * every other method outside the range-constraint and customer-search members.
     */
    public ISupportLookup[] getTdInterestRateTemp(TDInterestRateTemp tdInterestRateTemp) throws RemoteException {
    	throw new DMEjbException(new ExCode("method.not.available", new Object[] {"ISearchMgr.getTdInterestRateTemp"}));
    }
}
