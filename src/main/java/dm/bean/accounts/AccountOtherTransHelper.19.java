/*
 * Provides account lookups and updates for deposit, loan and share records through the data
 * manager, using query-by-example objects or hand-written SQL rowsets. Most methods follow one
 * pattern: they build an example object from a lazily loaded class, set the key fields that become
 * the filter, run getPO or getPOList, and turn any SQLException into a DMEjbException that names
 * the table. For a term-deposit period change, insertRecordVoucherHeader saves the account's
 * current terms into a VOUCHERHEADER row before the change. doTdPeriodAuthReject then either
 * authorises the change (status update, officer stamp, audit entries, optional diary procedure) or
 * rejects it, restoring the saved terms and deleting that row. The installment total sums every
 * LOANSDISB schedule, or only those from the latest TERMLOANSHISTORY effective date when history
 * exists.
 */
package dm.bean.accounts;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IMainMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AccountInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.Certificate;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.FreezeRegister;
import dm.persist.accounts.Lien;
import dm.persist.accounts.Registration;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.TDPartWithdrwl;
import dm.persist.accounts.TLAccount;
import dm.persist.common.AuditTrail;
import dm.persist.cust.MisCode;
import dm.persist.cust.MisSubCode;
import dm.persist.loans.TermLoansHistory;
import dm.persist.trans.ShareMember;
import dm.persist.trans.VoucherHeader;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

public class AccountOtherTransHelper extends DMBean {
    // Class objects cached for query-by-example lookups.
    public static Class tlAccountClass;
    /**
     * Every one of these starts as null and is filled on first use by the `field == null ? field =
     * loadClass(...) : field` idiom. They are static and unsynchronised, so concurrent first calls
     * may each load the class, and the last assignment stands.
     */
    public static Class lienClass;
    public static Class tdAccountClass;
    public static Class cachedClass;
    public static Class freezeRegisterClass;
    public static Class shareMemberClass;
    public static Class certificateClass;
    public static Class misCodeClass;
    public static Class misSubCodeClass;
    public static Class tdPartWithdrwlClass;
    public static Class termLoansHistoryClass;
    public static Class voucherHeaderClass;

    /**
     * Stores a per-account lien total on each term-deposit account of the AccountInfo, counting
     * only liens with status "L". The value is overwritten on every pass rather than added up, so
     * each account gets its own sum. The array is changed in place and set back on the same
     * AccountInfo. getTdAccount must not return null, because its length is read first.
     */
    private AccountInfo populateSumOfLienAmounts(AccountInfo ai) throws RemoteException {
        TDAccount tdAccounts[] = ai.getTdAccount();
        double sumOfLienAmt = 0;
        if (tdAccounts.length > 0) {
            for (int i = 0; i < tdAccounts.length; i++) {
                sumOfLienAmt = getLienAmountSum(tdAccounts[i], "L");
                tdAccounts[i].setSumOfLienAmount(sumOfLienAmt);
            }
        }
        ai.setTdAccount(tdAccounts);
        return ai;
    }

    /**
     * Sums LIENAMOUNT for one account by selecting the aggregate "SUM(LIENAMOUNT) LIENAMOUNT",
     * filtered on bank, branch, account ISN and the given status. For example, liens of 500 and
     * 250 with that status give 750. When getPO returns null, the method returns 0.
     */
    private double getLienAmountSum(TDAccount tdAcount, String status) throws RemoteException {
        String select[] = {"SUM(LIENAMOUNT) LIENAMOUNT"};
        double sumOfLienAmt = 0;
        QueryByExample qbe = new QueryByExample();
        // The example object carries the filter values: each setter below adds a condition to the
        // generated WHERE clause.
        Lien lien = (Lien)qbe.makeExamplePO(lienClass == null ? lienClass = loadClass("dm.persist.accounts.Lien") : lienClass);
        lien.setBank(tdAcount.getBank());
        lien.setBranch(tdAcount.getBranch());
        lien.setAcctIsn(tdAcount.getAcctIsn());
        lien.setStatus(status);
        // The select list is a single aggregate aliased back to LIENAMOUNT, so the one row maps
        // onto the Lien's lienAmount property and is read with getLienAmount.
        qbe.setSelectFields(select);
        Lien lien1 = null;
        try {
            lien1 = (Lien)getDataMgr().getPO(qbe);
            if (lien1 == null)
                return sumOfLienAmt;
        } catch (SQLException ex) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "LIENREGISTER";
            // Failures are reported with the code no.lien.details.available and the table name
            // LIENREGISTER, and the SQLException is kept as the cause.
            throw new DMEjbException(new ExCode("no.lien.details.available", args), ex);
        }
        sumOfLienAmt = lien1.getLienAmount();
        return sumOfLienAmt;
    }

    //Getting Decription for the misCode.
    public String fetchDescForMisCode(String bank, String misCode) throws RemoteException {
        MisCode misCodeObj = new MisCode();
        QueryByExample qbe = new QueryByExample();
        MisCode misCodeObj1 = (MisCode)qbe.makeExamplePO(misCodeClass == null ? misCodeClass = loadClass("dm.persist.cust.MisCode") : misCodeClass);
        misCodeObj1.setBank(bank);
        misCodeObj1.setMisCode(misCode);
        // misCodeObj only maps the property name "Desc" to its database column. The filter lives
        // on misCodeObj1, the object that qbe created.
        String select[] = {misCodeObj.getDbColumnFor("Desc")};
        qbe.setSelectFields(select);
        MisCode misCodeObj2 = null;
        try {
            misCodeObj2 = (MisCode)getDataMgr().getPO(qbe);
        } catch (SQLException ex) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "MISCODES";
            throw new DMEjbException(new ExCode("error.fetch.table", args));
        }
        return misCodeObj2.getDesc();
    }

    //Getting Decription for the subCode;
    public String fetchDescForSubCode(String bank, String misCode, String subCode) throws RemoteException {
        MisSubCode misSubCodeObj = new MisSubCode();
        QueryByExample qbe = new QueryByExample();
        MisSubCode misSubCodeObj1 = (MisSubCode)qbe.makeExamplePO(misSubCodeClass == null ? misSubCodeClass = loadClass("dm.persist.cust.MisSubCode") : misSubCodeClass);
        misSubCodeObj1.setBank(bank);
        misSubCodeObj1.setMisCode(misCode);
        misSubCodeObj1.setSubCode(subCode);
        String select[] = {misSubCodeObj.getDbColumnFor("Desc")};
        qbe.setSelectFields(select);
        MisSubCode misSubCodeObj2 = null;
        try {
            misSubCodeObj2 = (MisSubCode)getDataMgr().getPO(qbe);
        } catch (SQLException ex) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "MISSUBCODES";
            throw new DMEjbException(new ExCode("error.fetch.table", args));
        }
        return misSubCodeObj2.getDesc();
    }

    /**
     * A null status passes. Any other value fails unless it equals "L" ignoring case. For example,
     * "l" passes and "C" throws acct.not.live.
     */
    private void checkAccountIsLive(String acctStatus) {
        if ((acctStatus != null) && (!acctStatus.equalsIgnoreCase("L"))) {
            throw new DMEjbException(new ExCode("acct.not.live"));
        }
    }


    /**
     * Lists the part-withdrawal rows of a deposit account, matched on module, scheme, account
     * number, bank and branch. checkPartWithdrawlsFound turns a null list into a
     * no.record.found.in.table error, so callers never get null back.
     */
    public TDPartWithdrwl[] getPartWithdrawlDetails(CustomerAccount custAccount) throws RemoteException {
        QueryByExample qbe = null;
        TDPartWithdrwl result[] = null;
        TDPartWithdrwl partWithdrlObj = null;
        qbe = new QueryByExample();

        partWithdrlObj = (TDPartWithdrwl)qbe.makeExamplePO(tdPartWithdrwlClass == null ? tdPartWithdrwlClass = loadClass("dm.persist.accounts.TDPartWithdrwl") : tdPartWithdrwlClass);
        partWithdrlObj.setModule(custAccount.getModule());
        partWithdrlObj.setScheme(custAccount.getScheme());
        partWithdrlObj.setAccountNo(custAccount.getAcctNo());
        partWithdrlObj.setBank(custAccount.getBank());
        partWithdrlObj.setBranch(custAccount.getBranch());

        // Orders by withdrawal date, newest first, so result[0] is the latest withdrawal.
        String orderby[] = {partWithdrlObj.getDbColumnFor("WdrDate") + "  DESC"};
        qbe.setOrderByFields(orderby);
        try {
            result = (TDPartWithdrwl[])getDataMgr().getPOList(qbe);
        } catch (SQLException ex) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "TDPARTWITHDRWL";
            throw new DMEjbException(new ExCode("error.fetch.table", args));
        }
        checkPartWithdrawlsFound(result);
        return result;
    }

    /**
     * Only a null array is rejected. A zero-length array would be returned to the caller
     * unchanged.
     */
    private void checkPartWithdrawlsFound(TDPartWithdrwl[] partWithdrwl) throws RemoteException {
        if (partWithdrwl == null) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "TDPARTWITHDRWL";
            throw new DMEjbException(new ExCode("no.record.found.in.table", args));
        }
    }

    /**
     * Returns the customer's accounts in the key's bank and branch that have status "L", leaving
     * out any account already registered in REGISTRATION for the given mobile number in the same
     * branch. The subquery joins ACCOUNTMASTER and REGISTRATION on module, scheme and account
     * number. It returns null when no row qualifies.
     */
    private CustomerAccount[] fetchCustomerAccountsByRegistration(AccountKey accountKey, Registration registration) throws RemoteException {
        RowSet rs = null;
        Object params[] = null;
        params = new Object[7];
        String query1 = "SELECT * FROM "
                        + "ACCOUNTMASTER "
                        + "WHERE "
                        + "BANK = ? AND "
                        + "BRANCH = ? AND "
                        + "CUSTOMERID = ? AND "
                        + "ACCOUNTSTATUS = ? AND "
                        + "ACCOUNTISN NOT IN ( "
                        + "SELECT DISTINCT (A.ACCOUNTISN) ACCOUNTISN FROM ACCOUNTMASTER A, REGISTRATION R "
                        + "  WHERE A.BRANCH = ? AND R.BRANCH = ? AND A.MODULE = R.MODULE AND A.SCHEME = R.SCHEME AND A.ACCOUNTNO = R.ACCOUNTNUMBER AND "
                        + " R.MOBILENUMBER = ? "
                        + ") ";
        // The parameters follow the placeholders in order: bank, branch, customer id, status, the
        // branch twice more for the subquery's A.BRANCH and R.BRANCH, then the mobile number.
        params[0] = accountKey.getBank();
        params[1] = accountKey.getBranch();
        params[2] = registration.getCustId();
        params[3] = "L";
        params[4] = accountKey.getBranch();
        params[5] = accountKey.getBranch();
        // The mobile number is bound as a Long so that it matches the numeric comparison on
        // R.MOBILENUMBER.
        params[6] = new Long(registration.getMobileNumber());
        try {
            rs = getDataMgr().getRowSet(query1, params);
            // Calling next here only tests for a first row. toCustomerAccounts2 moves the cursor
            // back before the first row itself, so the row just read is not lost.
            if (rs != null && rs.next()) {
                return toCustomerAccounts2(rs);
            } else {
                rs.close();
                return null;
            }
        } catch (SQLException ex) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "REGISTRATION";
            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
    }

    /**
     * Sizes the array by jumping to the last row and reading its row number; for example, 3 rows
     * give getRow() == 3 and an array of length 3. It then rewinds with beforeFirst and builds one
     * account per row. This needs a scrollable rowset. AccountFactory picks the CustomerAccount
     * subtype for each row.
     */
    private CustomerAccount[] toCustomerAccounts2(RowSet rs) throws SQLException {
        rs.last();
        AccountFactory af = new AccountFactory();
        CustomerAccount accounts[] = new CustomerAccount[rs.getRow()];
        int i = 0;
        rs.beforeFirst();
        while (rs.next()) {
            accounts[i] = (CustomerAccount)af.makeInstance(rs);
            i++;
        }
        return accounts;
    }

    /**
     * Fetches the single share-member row for a customer id. The result of getPO is returned as
     * is, and the lien lookup above treats that result as null when there is no row.
     */
    public ShareMember fetchShareMemberDetails(String customerId) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        ShareMember smObj = (ShareMember)qbe.makeExamplePO(shareMemberClass == null ? shareMemberClass = loadClass("dm.persist.trans.ShareMember") : shareMemberClass);
        smObj.setCustomerId(customerId);
        ShareMember sharemember = null;
        try {
            sharemember = (ShareMember)getDataMgr().getPO(qbe);
        } catch (SQLException ex) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "SHARE_MEMBER_MASTER";
            throw new DMEjbException(new ExCode("error.fetch.table", args));
        }
        return sharemember;
    }

    /**
     * Lists the certificates of one share member number. Both TransferDate and CancelledDate get
     * restriction code 10, whose meaning is defined by QueryByExample, not here.
     */
    public Certificate[] fetchCertificateDetails(String shareMemberNo) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        Certificate certObj = (Certificate)qbe.makeExamplePO(certificateClass == null ? certificateClass = loadClass("dm.persist.accounts.Certificate") : certificateClass);
        certObj.setShareMemberNumber(shareMemberNo);
        qbe.addRestriction("TransferDate", 10);
        qbe.addRestriction("CancelledDate", 10);
        Certificate[] certificate = null;
        try {
            certificate = (Certificate[])getDataMgr().getPOList(qbe);
        } catch (SQLException ex) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "CERTIFICATE_DETAILS";
            throw new DMEjbException(new ExCode("error.fetch.table", args));
        }
        return certificate;
    }

    /*Sums INSTLAMT from the LOANSDISB table; when term loan history exists, only schedules
    from the latest history effective date onwards are counted.
    */
    public double fetchInstallmentAmount(CustomerAccount account) throws RemoteException {
        RowSet rs = null;
        Object params[] = null;
        double result = 0;
        String query = "";
        TermLoansHistory termLoansHistory = fetchTermLoansHistory(account);
        params = new Object[12];
        params[0] = account.getBank();
        params[1] = account.getBranch();
        params[2] = account.getModule();
        params[3] = account.getScheme();
        params[4] = account.getAcctNo();
        params[5] = new Long(account.getAcctIsn());
        params[6] = account.getBank();
        params[7] = account.getBranch();
        params[8] = account.getModule();
        params[9] = account.getScheme();
        params[10] = account.getAcctNo();
        params[11] = new Long(account.getAcctIsn());
        try {
            // With no history, rs stays null, so the block below is skipped and the delegate's
            // total is returned unchanged.
            if (termLoansHistory == null) {
                result = getTotalInstallmentAmount(account);
            } else {
                // Only schedules dated on or after the latest effective date are counted. For
                // example, with three schedules of 1000 each where only the last two fall on or
                // after that date, the sum is 2000.
                query = "SELECT SUM (INSTLAMT) AS INSTLAMT FROM LOANSDISB WHERE " +
                        "BANK = ? AND " +
                        "BRANCH = ? AND " +
                        "MODULE = ? AND " +
                        "SCHEME = ? AND " +
                        "ACCOUNTNO = ? AND " +
                        "ACCOUNTISN = ?" +
                        "AND SCHEDULEDATE >=(SELECT MAX (EFFECTIVEDATE) FROM TERMLOANSHISTORY " +
                        " WHERE " +
                        "BANK = ? AND " +
                        "BRANCH = ? AND " +
                        "MODULE =? AND " +
                        "SCHEME = ? AND " +
                        "ACCOUNTNO = ? AND " +
                        "ACCOUNTISN = ?)";
                rs = getDataMgr().getRowSet(query, params);
            }
            // An aggregate query always returns one row. A SUM over no matching rows is SQL NULL,
            // and JDBC getDouble reads that as 0.
            if (rs != null && rs.next()) {
                result = rs.getDouble("INSTLAMT");
                rs.close();
            }
            return result;
        } catch (SQLException ex) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "LOANSDISB";
            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
    }

    /**
     * Sums INSTLAMT over every LOANSDISB schedule of the account, matched on bank, branch, module,
     * scheme, account number and account ISN. fetchInstallmentAmount uses it when the account has
     * no term-loan history.
     */
    private double getTotalInstallmentAmount(CustomerAccount account) throws RemoteException {
        RowSet rs = null;
        Object params[] = null;
        double result = 0;
        String query = "";
        params = new Object[6];
        params[0] = account.getBank();
        params[1] = account.getBranch();
        params[2] = account.getModule();
        params[3] = account.getScheme();
        params[4] = account.getAcctNo();
        params[5] = new Long(account.getAcctIsn());
        try {
            query = "SELECT SUM (INSTLAMT) AS INSTLAMT FROM LOANSDISB WHERE " +
                    " BANK = ? AND " +
                    "BRANCH = ? AND " +
                    "MODULE =? AND " +
                    "SCHEME = ? AND " +
                    "ACCOUNTNO = ? AND " +
                    "ACCOUNTISN = ?";
            rs = getDataMgr().getRowSet(query, params);
            if (rs != null && rs.next()) {
                result = rs.getDouble("INSTLAMT");
            }
            rs.close();
            return result;
        } catch (SQLException ex) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "LOANSDISB";
            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
    }

    /**
     * Returns any TERMLOANSHISTORY row for the account's full key, or whatever getPO gives when
     * none exists. fetchInstallmentAmount only tests the result for null to choose its query.
     */
    private TermLoansHistory fetchTermLoansHistory(CustomerAccount account) throws RemoteException {
        TermLoansHistory tlHistory = new TermLoansHistory();
        QueryByExample qbe = new QueryByExample();
        TermLoansHistory tlHistory1 = (TermLoansHistory)qbe.makeExamplePO(termLoansHistoryClass == null ? termLoansHistoryClass = loadClass("dm.persist.loans.TermLoansHistory") : termLoansHistoryClass);
        tlHistory1.setBank(account.getBank());
        tlHistory1.setBranch(account.getBranch());
        tlHistory1.setModule(account.getModule());
        tlHistory1.setScheme(account.getScheme());
        tlHistory1.setAcctNo(account.getAcctNo());
        tlHistory1.setAcctIsn(account.getAcctIsn());
        TermLoansHistory temp = null;
        try {
            temp = (TermLoansHistory)getDataMgr().getPO(qbe);
        } catch (SQLException ex) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "TERMLOANSHISTORY";
            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
        return temp;
    }

    /**
     * Reads the freeze register entry for an account, matched on bank, branch, module, scheme and
     * account number. The account ISN is not part of this filter.
     */
    public FreezeRegister fetchFreezeRegister(AccountKey key) throws RemoteException {
        QueryByExample qbe = null;
        FreezeRegister result = null;
        FreezeRegister freezeObj = null;
        qbe = new QueryByExample();

        freezeObj = (FreezeRegister)qbe.makeExamplePO(freezeRegisterClass == null ? freezeRegisterClass = loadClass("dm.persist.accounts.FreezeRegister") : freezeRegisterClass);
        freezeObj.setBranch(key.getBranch());
        freezeObj.setBank(key.getBank());
        freezeObj.setModule(key.getModule());
        freezeObj.setScheme(key.getScheme());
        freezeObj.setAcctNo(key.getAcctNo());


        // Sorting by Time in descending order puts the most recent freeze entry first when an
        // account has several.
        String orderby[] = {freezeObj.getDbColumnFor("Time") + "  DESC"};
        qbe.setOrderByFields(orderby);
        try {
            result = (FreezeRegister)getDataMgr().getPO(qbe);
        } catch (SQLException ex) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "FREEZEREGISTER";
            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }

        return result;

    }

    /**
     * Adds to each lien the long name of the account it refers to, found with one account-master
     * query per lien. The loop needs a non-null array from fetchLienDetails.
     */
    public Lien[] fetchLienDetailsForAccountQuery(String bank, long acctIsn, String branch) throws RemoteException {
        Lien[] temp = fetchLienDetails(bank, acctIsn, branch);
        String lienAccountName = null;
        for (int i = 0; i < temp.length; i++) {
            lienAccountName = getLienAccountName(temp[i]);
            temp[i].setLienDetailName(lienAccountName);
            lienAccountName = null;
        }
        return temp;
    }


    /**
     * Finds the account named by the lien's bank, branch, module, scheme, account number and ISN,
     * and returns its long name. Setting AccountFactory on the query lets the fetched row be built
     * as the right CustomerAccount subtype. TLAccount is used only as the example object that
     * carries the key.
     */
    private String getLienAccountName(Lien temp) throws RemoteException {
        CustomerAccount customerAccount = null;
        QueryByExample qbe = new QueryByExample();
        qbe.setPOFactory(new AccountFactory());
        TLAccount accountKey = (TLAccount)qbe.makeExamplePO(tlAccountClass == null ? tlAccountClass = loadClass("dm.persist.accounts.TLAccount") : tlAccountClass);
        accountKey.setBank(temp.getBank());
        accountKey.setBranch(temp.getBranch());
        accountKey.setModule(temp.getModule());
        accountKey.setScheme(temp.getScheme());
        accountKey.setAcctNo(temp.getAcctNo());
        accountKey.setAcctIsn(temp.getAcctIsn());

        try {
            customerAccount = (CustomerAccount)getDataMgr().getPO(qbe);
        } catch (SQLException ex) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "ACCOUNTMASTER";
            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
        return customerAccount.getNameLong();
    }


    /**
     * Saves the deposit account's current terms in a new VOUCHERHEADER row before a period change,
     * so that a rejection can put them back. Several header fields hold values of another kind,
     * and revertTdAccountFromVoucher reads them back in the same pairing. For example, a period of
     * 12 is stored in InterestAmount and restored as (int) 12.0 = 12.
     */
    public void insertRecordVoucherHeader(CustomerAccount account, String userId) throws RemoteException {

        VoucherHeader header = new VoucherHeader();
        header.setBank(account.getBank());
        header.setBranch(account.getBranch());
        header.setModule(account.getModule());
        header.setScheme(account.getScheme());
        header.setAcctNo(account.getAcctNo());
        header.setAcctIsn(account.getAcctIsn());
        header.setEffectiveDate(account.getMaturityDate());
        header.setInterestPayable(account.getInterestRate()); //stores the interest rate.
        header.setPayableAmount(account.getMatAmountPayableLocal());
        header.setInterestAmount(account.getPeriod()); //stores the period.
        header.setRenewalBank(account.getUnitOfPeriod()); //stores the unit of period.
        // The account status is kept in PaymentMode. On authorisation the account's status is set
        // from this field, and on rejection it is restored from it too.
        header.setPaymentMode(account.getAcctStatus());
        // deleteVoucherHeader filters on this same "TP" type, so the two values must stay equal
        // for a rejection to remove the row.
        header.setTransactionType("TP");
        header.setUserId(userId);
        try {
            getDataMgr().insertPO(header);
        } catch (SQLException ex) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "VOUCHERHEADER";
            throw new DMEjbException(new ExCode("error.ins.table", args), ex);
        }

    }

    /**
     * An action equal to "auth", ignoring case, authorises the change; any other action rejects
     * it. Authorising sets the account status from the header's PaymentMode, stamps the officer,
     * reloads the account, writes audit entries by comparing the reloaded account with acctBean
     * (the caller's earlier state), and then may call the diary procedure. The reload has to come
     * after the update, or the audit would compare against stale values.
     */
    public void doTdPeriodAuthReject(VoucherHeader header, String action, String user, CustomerAccount acctBean) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        CustomerAccount customerAccount = null;
        AccountFactory af = new AccountFactory();
        if (action.equalsIgnoreCase("auth")) {
            // The product type of the header's module decides which CustomerAccount subclass is
            // created, so the update goes through the matching account type.
            customerAccount = (CustomerAccount)af.makeInstance(AppParams.getModule(header.getBank(), header.getModule()).getProductType());
            qbe.setPOFactory(af);
            TDAccount accountKey = (TDAccount)qbe.makeExamplePO(tdAccountClass == null ? tdAccountClass = loadClass("dm.persist.accounts.TDAccount") : tdAccountClass);
            accountKey.setBank(header.getBank());
            accountKey.setBranch(header.getBranch());
            accountKey.setModule(header.getModule());
            accountKey.setScheme(header.getScheme());
            accountKey.setAcctNo(header.getAcctNo());
            accountKey.setAcctIsn(header.getAcctIsn());
            // initPrimitivesAsNull is called before any setter, as in every partial update in this
            // class (account rows and voucher header alike).
            customerAccount.initPrimitivesAsNull();
            customerAccount.setAcctStatus(header.getPaymentMode());
            try {
                getDataMgr().updatePO(customerAccount, qbe);
            } catch (SQLException ex) {
                throw new DMEjbException(new ExCode("error.updating.accountmaster"), ex);
            }
            //Record the authorising user as OFFICER ID on the VOUCHERHEADER
            updateVoucherOfficer(header, user);
            CustomerAccount acctBeanAfterAuth = findCustomerAccountByVoucher(header);
            String machineId = header.getMachineId();
            auditAccountChanges(acctBean, acctBeanAfterAuth, user, machineId);


            // The payment mode is trimmed and compared to "O" ignoring case. Every other mode
            // leads to the TD interest diary procedure, run on the account as reloaded after the
            // update.
            if (!acctBeanAfterAuth.getTdPaymentMode().trim().equalsIgnoreCase("O")){
              callProcToTdIntDiaryCreation(acctBeanAfterAuth);
            }
        } else {
            // The terms must be restored before the voucher row is deleted, because that row is
            // the only place the earlier values are kept.
            revertTdAccountFromVoucher(header);
            deleteVoucherHeader(header);
        }
    }

    /**
     * Writes the authorising user's id as the officer on every VOUCHERHEADER row for the account
     * key. Unlike the delete, this filter does not include the "TP" transaction type.
     */
    private void updateVoucherOfficer(VoucherHeader voucherHeader, String user) throws RemoteException {
        VoucherHeader header = new VoucherHeader();
        QueryByExample qbe = new QueryByExample();
        VoucherHeader voucherHeader1 = (VoucherHeader)qbe.makeExamplePO(voucherHeaderClass == null ? voucherHeaderClass = loadClass("dm.persist.trans.VoucherHeader") : voucherHeaderClass);
        voucherHeader1.setBank(voucherHeader.getBank());
        voucherHeader1.setBranch(voucherHeader.getBranch());
        voucherHeader1.setModule(voucherHeader.getModule());
        voucherHeader1.setScheme(voucherHeader.getScheme());
        voucherHeader1.setAcctNo(voucherHeader.getAcctNo());
        voucherHeader1.setAcctIsn(voucherHeader.getAcctIsn());

        header.initPrimitivesAsNull();
        header.setOfficerId(user);

        try {
            getDataMgr().updatePO(header, qbe);
        } catch (SQLException ex) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "VOUCHERHEADER";
            throw new DMEjbException(new ExCode("error.upd.table", args), ex);
        }

    }

    /**
     * Removes the "TP" voucher rows for the account key. It runs only on rejection, after
     * revertTdAccountFromVoucher has copied their values back.
     */
    private void deleteVoucherHeader(VoucherHeader voucherHeader) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        VoucherHeader voucherHeader1 = (VoucherHeader)qbe.makeExamplePO(voucherHeaderClass == null ? voucherHeaderClass = loadClass("dm.persist.trans.VoucherHeader") : voucherHeaderClass);
        voucherHeader1.setBank(voucherHeader.getBank());
        voucherHeader1.setBranch(voucherHeader.getBranch());
        voucherHeader1.setModule(voucherHeader.getModule());
        voucherHeader1.setScheme(voucherHeader.getScheme());
        voucherHeader1.setAcctNo(voucherHeader.getAcctNo());
        voucherHeader1.setAcctIsn(voucherHeader.getAcctIsn());
        voucherHeader1.setTransactionType("TP");

        try {
            getDataMgr().deletePO(qbe);
        } catch (SQLException ex) {
            Object args[] = null;
            args = new Object[1];
            args[0] = "VOUCHERHEADER";
            throw new DMEjbException(new ExCode("error.del.table", args), ex);
        }

    }

    /**
     * Does the reverse of insertRecordVoucherHeader. It rebuilds the status, period, unit of
     * period, interest rate, maturity date and maturity amount from the header fields they were
     * saved in, then updates the TD account that matches the header's key.
     */
    private void revertTdAccountFromVoucher(VoucherHeader voucherHeader) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        CustomerAccount customerAccount = null;
        AccountFactory af = new AccountFactory();
        customerAccount = (CustomerAccount)af.makeInstance(AppParams.getModule(voucherHeader.getBank(), voucherHeader.getModule()).getProductType());
        qbe.setPOFactory(af);
        TDAccount accountKey = (TDAccount)qbe.makeExamplePO(tdAccountClass == null ? tdAccountClass = loadClass("dm.persist.accounts.TDAccount") : tdAccountClass);
        accountKey.setBank(voucherHeader.getBank());
        accountKey.setBranch(voucherHeader.getBranch());
        accountKey.setModule(voucherHeader.getModule());
        accountKey.setScheme(voucherHeader.getScheme());
        accountKey.setAcctNo(voucherHeader.getAcctNo());
        accountKey.setAcctIsn(voucherHeader.getAcctIsn());
        customerAccount.initPrimitivesAsNull();
        customerAccount.setAcctStatus(voucherHeader.getPaymentMode());
        // The cast drops any fractional part. Because the value was saved from an int period, the
        // round trip gives back the same number.
        customerAccount.setPeriod((int)voucherHeader.getInterestAmount()); //period is kept in the interest amount
        customerAccount.setUnitOfPeriod(voucherHeader.getRenewalBank()); //unit of period is kept in the renewal bank
        customerAccount.setInterestRate(voucherHeader.getInterestPayable());  //interest rate is kept in the interest payable
        customerAccount.setMaturityDate(voucherHeader.getEffectiveDate());
        customerAccount.setMatAmountPayableLocal(voucherHeader.getPayableAmount());


        try {
            getDataMgr().updatePO(customerAccount, qbe);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.updating.accountmaster"), ex);
        }
    }

    /**
     * Builds one audit template stamped with the branch's current business day as both application
     * and system date, and with the user as both operator and authoriser. It then inserts one
     * entry per changed field. Numbers are compared with != and text and dates through null-safe
     * equals. For example, a rate going from 7.5 to 8.0 inserts INTERESTRATE with old "7.5" and
     * new "8.0"; unchanged fields insert nothing.
     */
    private void auditAccountChanges(CustomerAccount custBean, CustomerAccount custBeanAftrAuth, String user, String machineId) throws RemoteException {
        Date currDate = AppParams.getBranchParam(custBeanAftrAuth.getBank(), custBeanAftrAuth.getBranch()).getCurrentDay();
        AuditTrail auditTrail = new AuditTrail();
        auditTrail.setColumnTableName("ACCOUNTMASTER");
        auditTrail.setOperatorId(user);
        auditTrail.setAuthoriserId(user);
        auditTrail.setApplicationDate(currDate);
        auditTrail.setSystemDate(currDate);
        auditTrail.setSystemTime(DateUtil.getTimestamp(currDate));
        auditTrail.setBank(custBeanAftrAuth.getBank());
        auditTrail.setBranch(custBeanAftrAuth.getBranch());
        auditTrail.setModule(custBeanAftrAuth.getModule());
        auditTrail.setScheme(custBeanAftrAuth.getScheme());
        auditTrail.setAcctNo(custBeanAftrAuth.getAcctNo());
        auditTrail.setAcctIsn(custBeanAftrAuth.getAcctIsn());
        auditTrail.setCustIsn(custBeanAftrAuth.getCustIsn());
        auditTrail.setChangeIndicator("M");
        auditTrail.setMachineId(machineId);
        if (custBean.getInterestRate() != custBeanAftrAuth.getInterestRate()) {
            insertAuditTrailEntry("INTERESTRATE", String.valueOf(custBean.getInterestRate()), String.valueOf(custBeanAftrAuth.getInterestRate()), auditTrail);
        }
        if (custBean.getPeriod() != custBeanAftrAuth.getPeriod()) {
            insertAuditTrailEntry("PERIOD", String.valueOf(custBean.getPeriod()), String.valueOf(custBeanAftrAuth.getPeriod()), auditTrail);
        }
        // The null-safe test counts null against non-null as a change, and null against null as no
        // change.
        if (custBean.getUnitOfPeriod() == null ? custBeanAftrAuth.getUnitOfPeriod() != null
                : !custBean.getUnitOfPeriod().equals(custBeanAftrAuth.getUnitOfPeriod())) {
            insertAuditTrailEntry("UNITOFPERIOD", custBean.getUnitOfPeriod(), custBeanAftrAuth.getUnitOfPeriod(), auditTrail);

        }
        if (custBean.getMaturityDate() == null ? custBeanAftrAuth.getMaturityDate() != null
                : !custBean.getMaturityDate().equals(custBeanAftrAuth.getMaturityDate())) {
            insertAuditTrailEntry("MATURITYDATE", String.valueOf(custBean.getMaturityDate()), String.valueOf(custBeanAftrAuth.getMaturityDate()), auditTrail);
        }
        // The maturity amounts are copied into locals only so they can be turned into the entry's
        // old and new value strings.
        double matAmtLocal = 0.00;
        double matAmtLocalAftrAuth = 0.00;
        matAmtLocal = custBean.getMatAmountPayableLocal();
        matAmtLocalAftrAuth = custBeanAftrAuth.getMatAmountPayableLocal();

        if (custBean.getMatAmountPayableLocal() != custBeanAftrAuth.getMatAmountPayableLocal()) {
            insertAuditTrailEntry("MATURITYAMOUNT", String.valueOf(matAmtLocal), String.valueOf(matAmtLocalAftrAuth), auditTrail);
        }
    }

    /**
     * Overwrites the column name, old value and new value on the shared audit object before each
     * insert. Every entry therefore carries the common header fields together with only the
     * current field's values.
     */
    private void insertAuditTrailEntry(String fieldName, String oldValue, String newValue, AuditTrail auditTrail) throws RemoteException {
        IMainMgr mainManagerLocal = getMainMgr();
        auditTrail.setColumnName(fieldName);
        auditTrail.setOldValue(oldValue);
        auditTrail.setNewValue(newValue);
        mainManagerLocal.insertAuditTrail(auditTrail);
    }
}
