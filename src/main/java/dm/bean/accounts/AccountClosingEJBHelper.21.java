package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AcCloseRegister;
import dm.persist.accounts.AccountClosingInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CcOdTransferCa;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DeafAccountMaster;
import dm.persist.accounts.Nominee;
import dm.persist.common.BranchParam;
import dm.persist.common.Module;
import dm.persist.common.SPInfo;
import dm.persist.common.Scheme;
import dm.persist.cust.DeathMarkDetails;
import dm.persist.trans.Voucher;
import dm.persist.trans.VoucherInfo;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Hashtable;
import javax.sql.RowSet;

public class AccountClosingEJBHelper extends DMBean {

    // Lazily loaded persistence classes, used as query-by-example templates.
    public static Class examplePoClass;
    public static Class lookupPoClass;
    public static Class targetPoClass;
    public static Class queryPoClass;
    public static Class acCloseRegisterClass;
    public static Class persistPoClass;
    public static Class deathMarkDetailsClass;
    public static Class ccOdTransferCaClass;

    /**
     * Returns the sum of the interest amounts not yet charged for the account.
     */
    public double fetchUnchargedInterestAmount(AccountKey key) throws RemoteException {

        String INTERESTHISTORY = "INTERESTHISTORY";
        Object[] tableNames = {INTERESTHISTORY};

        RowSet rs = null;
        double interestAmount = 0;

        // SUM returns one row, which is NULL when no uncharged row matches. getDouble then gives
        // 0, so the method returns 0 rather than failing.
        String query = "SELECT SUM (INTERESTAMOUNT) AS INTERESTAMOUNT " +
                       "FROM INTERESTHISTORY " +
                       "WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? AND ACCOUNTISN = ? " +
                       "AND CHARGED = 'N'";

        Object[] params = {key.getBank(), key.getBranch(), key.getModule(),
                           key.getScheme(), key.getAcctNo(), new Long(key.getAcctISN())
        };

        try {
            rs = getDataMgr().getRowSet(query, params);
            rs.last();

            rs.beforeFirst();
            // Only one aggregate row exists, so the loop reads it at most once.
            while (rs.next()) {
                interestAmount = rs.getDouble("INTERESTAMOUNT");
            }

            return interestAmount;
        }
        catch (SQLException e) {
            throw new DMEjbException( new ExCode("error.fetch.table", tableNames), e);
        }
    }

    /**
     * Returns the first live deposit account of the nominee of a customer whose
     * death mark has status "R", or null.
     */
    public CustomerAccount fetchDeathMarkDetails(String bank, String custId, long custIsn, long nomineeIsn) throws RemoteException {

        CustomerAccount deathMarkDetails = null;
        DeathMarkDetails deathMarkDetail = null;
        CustomerAccount[] customerAccounts = null;

        deathMarkDetail = fetchDeathMarkDetail(bank, custId, custIsn);

        // Only a death mark with status "R" (any case) leads to the nominee's accounts. A missing
        // mark or any other status returns null.
        if (deathMarkDetail == null || deathMarkDetail.getStatus() == null || !deathMarkDetail.getStatus().equalsIgnoreCase("R")) {
            return deathMarkDetails;
        }
        Nominee[] nominees = getAccountMgr().fetchNomineeList(bank, nomineeIsn);

        if (nominees == null) {
            return deathMarkDetails;
        }

        // Only the first nominee is used.
        ArrayList customerAccountslist = findCustomerDepositAccounts(bank, nominees[0].getNomineeCustId());

        if (customerAccountslist != null && customerAccountslist.size() > 0) {
            customerAccounts = (CustomerAccount[]) customerAccountslist.toArray(new CustomerAccount[0]);
        }

        // Finding no deposit account at all is an error, but finding accounts with none live
        // returns null.
        if (customerAccounts == null) {
            throw new DMEjbException(new ExCode("Customer.is.not.having.live.accounts"));
        }

        // The first account in query order with status "L" is returned.
        for (int i = 0; i < customerAccounts.length ; i++){
            if(customerAccounts[i].getAcctStatus().equalsIgnoreCase("L") ){
                return customerAccounts[i];
            }
        }
        return deathMarkDetails;
    }

    public DeathMarkDetails fetchDeathMarkDetail(String bank, String custId, long custIsn) throws RemoteException {

        QueryByExample queryObj = new QueryByExample();
        DeathMarkDetails deathMarkDetailPO = null;

        // The class is loaded on first use and cached in a static field. Concurrent first calls
        // may both load it, but they store the same Class object.
        if (deathMarkDetailsClass == null) {
            deathMarkDetailsClass = loadClassByName("dm.persist.cust.DeathMarkDetails");
        }
        // The example PO carries only the fields set below, which act as the match criteria.
        deathMarkDetailPO = (DeathMarkDetails) queryObj.makeExamplePO(deathMarkDetailsClass);

        deathMarkDetailPO.setBank(bank);
        deathMarkDetailPO.setCustId(custId);
        deathMarkDetailPO.setCustIsn(custIsn);

        try {
            return (DeathMarkDetails) getDataMgr().getPO(queryObj);

        } catch (SQLException e) {
            Object[] tableNames = {"DEATHMARKDETAILS"};
            throw new DMEjbException(new ExCode("error.fetch.table", tableNames), e);
        }
    }

    private ArrayList findCustomerDepositAccounts(String bank, String customerID) throws RemoteException {

        ArrayList accounts = new ArrayList();

        try {

            String query ="" +
                        " SELECT * FROM ACCOUNTMASTER " +
                        "WHERE BANK= ? AND  CUSTOMERID = ? "+
                        " AND (ACCOUNTSTATUS IS NULL OR ACCOUNTSTATUS = 'L' OR ACCOUNTSTATUS = 'P' OR ACCOUNTSTATUS = 'I'  OR ACCOUNTSTATUS = 'D')" +
                        " AND MODULE IN (SELECT MODULE FROM MODULETYPES WHERE PRODUCTTYPE = 'DD')";

            Object[] params = {bank, customerID};
            RowSet rs = getDataMgr().getRowSet(query, params);

            return accounts = toAccountList(rs);
        }
        catch (SQLException e) {
            Object[] tableNames = {"ACCOUNTMASTER"};
            throw new DMEjbException( new ExCode("error.fetch.table", tableNames), e);
        }
    }

    private ArrayList toAccountList(RowSet rs) {
        int cnt = 0;
        ArrayList result = new ArrayList();
        AccountFactory acctFactory = new AccountFactory();

        try {

            rs.beforeFirst();
            while (rs.next()) {
                result.add((CustomerAccount) acctFactory.makeInstance(rs));
                cnt++;
            }

            // The rowset is closed here, so callers must not read it again.
            rs.close();
            return result;
        }

        catch (SQLException e) {
            Object[] tableNames = {"ACCOUNTMASTER"};
            throw new DMEjbException( new ExCode("error.fetch.table", tableNames), e);
        }
    }

    private void updateCloseRegister(AccountClosingInfo accountDetails, String user, double comm, double intAmt, double calcInt) throws RemoteException {
        CustomerAccount myCustomerAccount = accountDetails.getCustAccount();
        AccountKey acctKey = myCustomerAccount.getAcctKey();

        BranchParam myBranchParam = AppParams.getBranchParam(acctKey.getBank(), acctKey.getBranch());
        Date currDate = myBranchParam.getCurrentDay();
        AcCloseRegister acCloseRegisterPO = null;
        AcCloseRegister accloserPo = new AcCloseRegister();
        // Primitive fields start marked as null, so only the values set below are written.
        accloserPo.initPrimitivesAsNull();
        accloserPo.setClosingDate(currDate);
        accloserPo.setReason(accountDetails.getReason());
        accloserPo.setPrevStatus(myCustomerAccount.getAcctStatus());
        accloserPo.setUserId(user);
        accloserPo.setCommissionAmount(comm);
        accloserPo.setInterestPaid(intAmt);
        accloserPo.setCalcultdint(calcInt);
        accloserPo.setCashBatchNo(accountDetails.getCashBatchNo());
        accloserPo.setXfrBatchno(accountDetails.getTransferBatchNo());

        QueryByExample queryObj = new QueryByExample();
        if (acCloseRegisterClass == null) {
            acCloseRegisterClass = loadClassByName("dm.persist.accounts.AcCloseRegister");
        }
        // The example matches on the account ISN alone, so every register row for that ISN is
        // updated.
        acCloseRegisterPO = (AcCloseRegister) queryObj.makeExamplePO(acCloseRegisterClass);
        acCloseRegisterPO.setAcctIsn(acctKey.getAcctISN());

        try {
            getDataMgr().updatePO(accloserPo, queryObj);
            return;
        }
        catch (SQLException e) {
            Object[] tableNames = {"ACCLOSERGSTR"};
            throw new DMEjbException( new ExCode("error.ins.table", tableNames), e);
        }
    }

    private AcCloseRegister fetchCloseRegister(long acctISN) throws RemoteException {

        QueryByExample queryObj = new QueryByExample();
        AcCloseRegister acCloseRegisterPO = null;

        if (acCloseRegisterClass == null) {
            acCloseRegisterClass = loadClassByName("dm.persist.accounts.AcCloseRegister");
        }
        acCloseRegisterPO = (AcCloseRegister) queryObj.makeExamplePO(acCloseRegisterClass);

        acCloseRegisterPO.setAcctIsn(acctISN);

        try {
            // The register row is looked up by account ISN alone.
            return (AcCloseRegister) getDataMgr().getPO(queryObj);
        }
        catch (SQLException e) {
            Object[] tableNames = {"ACCLOSERGSTR"};
            throw new DMEjbException( new ExCode("error.fetch.table", tableNames), e);
        }
    }

    private CcOdTransferCa fetchCcOdTransferCa(long ccaccountisn) throws RemoteException {
        QueryByExample queryObj = new QueryByExample();
        CcOdTransferCa ccOdTransferCaPO = null;
        if (ccOdTransferCaClass == null) {
            ccOdTransferCaClass = loadClassByName("dm.persist.accounts.CcOdTransferCa");
        }
        ccOdTransferCaPO = (CcOdTransferCa) queryObj.makeExamplePO(ccOdTransferCaClass);
        ccOdTransferCaPO.setCcaccountisn(ccaccountisn);
        try {
            // The row is looked up by the CC account ISN alone.
            return (CcOdTransferCa) getDataMgr().getPO(queryObj);
        }
        catch (SQLException e) {
            Object[] tableNames = {"CCODTRFCA"};
            throw new DMEjbException( new ExCode("error.fetch.table", tableNames), e);
        }
    }

    private void updateCcOdTransferCa(AccountClosingInfo myAccountClosing) throws RemoteException {

        AccountKey accountKey = myAccountClosing.getAcctKey();

        CcOdTransferCa ccOdTransferCaPo = new CcOdTransferCa();
        VoucherInfo voucherDetails = new VoucherInfo();
        voucherDetails = myAccountClosing.getVoucherInfo();
        Voucher[] vouchers = voucherDetails.getVouchers();
        // The batch number is taken from the first voucher, trimmed and parsed. It stays 0 when
        // there are no vouchers, and a non-numeric batch number throws NumberFormatException.
        long bathNo = 0L;
        if(vouchers!= null)
            bathNo = Long.parseLong(vouchers[0].getBatchNo().trim());

        ccOdTransferCaPo.initPrimitivesAsNull();
        ccOdTransferCaPo.setBank(accountKey.getBank());
        ccOdTransferCaPo.setCcbranch(accountKey.getBranch());
        ccOdTransferCaPo.setCcodmodule(accountKey.getModule());
        ccOdTransferCaPo.setCcodscheme(accountKey.getScheme());
        ccOdTransferCaPo.setCcodaccountno(accountKey.getAcctNo());
        // The contra account fields come from the CC renewal history, which must be present.
        ccOdTransferCaPo.setContraAssetBranch(myAccountClosing.getCcRenewalHistory().getBranch());
        ccOdTransferCaPo.setContraAssetModule(myAccountClosing.getCcRenewalHistory().getPrevModule());
        ccOdTransferCaPo.setContraAssetScheme(myAccountClosing.getCcRenewalHistory().getPrevScheme());
        ccOdTransferCaPo.setCaaccnumber(myAccountClosing.getCcRenewalHistory().getPrevAcctNo());
        ccOdTransferCaPo.setCaaccountisn(myAccountClosing.getCcRenewalHistory().getPrevAcctIsn());
        ccOdTransferCaPo.setTrfdate(myAccountClosing.getBranchCurrDate());
        ccOdTransferCaPo.setBatchNo(bathNo);
        ccOdTransferCaPo.setTrfamount(myAccountClosing.getPayableAmount());

        QueryByExample queryObj = new QueryByExample();
        if (ccOdTransferCaClass == null) {
            ccOdTransferCaClass = loadClassByName("dm.persist.accounts.CcOdTransferCa");
        }
        // The row to update is selected by the CC account's ISN.
        CcOdTransferCa examplePO = (CcOdTransferCa) queryObj.makeExamplePO(ccOdTransferCaClass);
        examplePO.setCcaccountisn(accountKey.getAcctISN());

        try {
            getDataMgr().updatePO(ccOdTransferCaPo, queryObj);
            return;
        }
        catch (SQLException e) {
            Object[] tableNames = {"CCODTRFCA"};
            throw new DMEjbException( new ExCode("error.ins.table", tableNames), e);
        }
    }

    public DeafAccountMaster[] fetchDeafMasterDetails(DeafAccountMaster job) throws RemoteException {

        DeafAccountMaster[] masterDetail = null;
        // The remote-branch check runs before any lookup, so a rejected branch fails before either
        // query.
        new AccountOtherTransHelper().isCheckRemoteBranch(job.getBank(), job.getBranch(), job.getLoginBranch());

        if ((job.getScheme() != null && !job.getScheme().equalsIgnoreCase("")) &&
            (job.getModule() != null && !job.getModule().equalsIgnoreCase(""))) {
            // Descriptions are filled only when both scheme and module are given. Module and
            // scheme are left as "ALL" in the query otherwise.
            job = enrichDeafMasterDetails(job);
        }
        masterDetail = fetchDeafAccounts(job);
        int recordCount = countDeafAccounts(job);
        // fetchDeafAccounts throws when no row is found, so index 0 always exists here. The total
        // count is carried on the first element only.
        masterDetail[0].setRecordCount(recordCount);
        return masterDetail;
    }

    private DeafAccountMaster enrichDeafMasterDetails(DeafAccountMaster job) throws RemoteException {

        if (job.getBranch() != null && !job.getBranch().equalsIgnoreCase("")) {
            job.setBranchDesc(AppParams.getBranchParam(job.getBank(), job.getBranch()).getBranchName());
        }

        if (job.getModule() != null && !job.getModule().equalsIgnoreCase("")) {
            Module myModule = AppParams.getModule(job.getBank(), job.getModule());
            if (myModule != null) {
                job.setModuleDesc(myModule.getDesc());
            }

            // Modules of product type "OT" are rejected even after their description has been set.
            if (myModule != null && myModule.getProductType().equalsIgnoreCase("OT")) {
                throw new DMEjbException(new ExCode("ot.type.module.not.allowed"));
            }
        }
        if ((job.getScheme() != null && !job.getScheme().equalsIgnoreCase("")) &&
            (job.getModule() != null && !job.getModule().equalsIgnoreCase("")) && !job.getLoginBranch().equalsIgnoreCase("")) {

            // Scheme details are looked up for the login branch, not for the job's branch.
            Scheme mySchemeDetails = AppParams.getImplementedScheme(job.getBank(), job.getLoginBranch(),
                                                                    job.getModule(), job.getScheme());
            if (mySchemeDetails != null) {
                job.setSchemeDesc(mySchemeDetails.getName());
            }
        }
        return job;
    }

    private DeafAccountMaster[] fetchDeafAccounts(DeafAccountMaster job) throws RemoteException {
        DeafAccountMaster[] deafMaster = null;
        Object[] parameters = buildSchemeQueryParams(job);

        Object[] tableNames = {"DEAFACCOUNTMASTER"};
        RowSet rs = null;

        // The page query keeps accounts whose ledger balance plus TD payable amount is positive,
        // whose reference date (maturity date for TD, last transaction date otherwise) is on or
        // before ADD_MONTHS of the current date, and which have a mapping row in UNCLAIMEDSCHMAP.
        // Its placeholders must stay in the order built by buildSchemeQueryParams.
        String query =" " +
                    "SELECT   S.MODULE, S.SCHEME, U.NEWMODULE, U.NEWSCHEME, U.OLDMODULE, U.OLDSCHEME, "+
                    "A.NAMELONG, A.LOCALLEDGERBALANCE, A.ACCOUNTNO, A.BRANCH, A.ACCOUNTISN, A.LASTTXNDATE "+
                    "FROM SCHEMEDEFINITIONS S, MODULETYPES M, UNCLAIMEDSCHMAP U, ACCOUNTMASTER A "+
                    "WHERE A.BANK = M.BANK AND A.MODULE = M.MODULE AND " +
                    "NVL (A.LOCALLEDGERBALANCE, 0) + NVL (A.TDAMOUNTPAYABLE, 0) > 0 AND " +
                    "CASE WHEN M.PRODUCTTYPE = 'TD' THEN A.MATURITYDATE ELSE A.LASTTXNDATE " +
                    "END <= ADD_MONTHS (?, -?) " +
                    "AND M.PRODUCTTYPE IN ('TD', 'DD', 'DL', 'OD') AND " +
                    "A.SCHEME = DECODE (?, 'ALL', A.SCHEME, ?) " +
                    "AND A.MODULE = DECODE (?, 'ALL', A.MODULE, ?) " +
                    "AND A.BRANCH = ? AND A.BANK = ? AND A.ACCOUNTSTATUS <> 'C' " +
                    "AND A.BANK = U.BANK AND A.BRANCH = U.BRANCH AND A.MODULE = U.OLDMODULE AND " +
                    "A.SCHEME = U.OLDSCHEME AND A.BANK = S.BANK AND A.BRANCH = S.BRANCH AND " +
                    "A.MODULE = S.MODULE AND A.SCHEME = S.SCHEME AND S.BANK = U.BANK AND S.BRANCH = U.BRANCH " +
                    "AND S.MODULE = U.OLDMODULE AND S.SCHEME = U.OLDSCHEME ORDER BY A.MODULE, A.SCHEME";
        try {

            // Only the rows between the job's display start and end are fetched. No row at all is
            // reported as an error rather than as an empty array.
            rs = getDataMgr().getRowsInRange(query, parameters, job.getDisplayStart(), job.getDisplayEnd());
            if (rs != null && rs.next()) {
                deafMaster = toDeafAccountMasters(rs, job);
            }
            else {
                throw new DMEjbException(new ExCode("no.records.found.for.entered.scheme"));
            }
        }
        catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.fetch.table", tableNames));

        }
        return deafMaster;
    }

    private int countDeafAccounts(DeafAccountMaster job) throws RemoteException {
        int rowsReturned = 0;
        Object[] parameters = buildSchemeQueryParams(job);
        RowSet rs = null;
        Object[] tableNames = {"DEAFACCOUNTMASTER"};

        // The balance filter here uses LOCALLEDGERBALANCE alone, not the sum with TDAMOUNTPAYABLE
        // that the page query uses. This count covers all matching rows, not just the displayed
        // page.
        String query =
                    "SELECT COUNT (*) ROW_COUNT FROM SCHEMEDEFINITIONS S, MODULETYPES M, UNCLAIMEDSCHMAP U, " +
                    "ACCOUNTMASTER A WHERE A.BANK = M.BANK AND A.MODULE = M.MODULE AND A.LOCALLEDGERBALANCE > 0 " +
                    "AND CASE WHEN M.PRODUCTTYPE = 'TD' THEN A.MATURITYDATE " +
                    "ELSE A.LASTTXNDATE END <= ADD_MONTHS (?, -?) AND M.PRODUCTTYPE IN ('TD', 'DD', 'DL', 'OD') AND " +
                    "A.SCHEME = DECODE (?, 'ALL', A.SCHEME, ?) AND A.MODULE = DECODE (?, 'ALL', A.MODULE, ?) " +
                    "AND A.BRANCH = ? AND A.BANK = ? AND A.ACCOUNTSTATUS <> 'C' AND A.BANK = U.BANK AND " +
                    "A.BRANCH = U.BRANCH AND A.MODULE = U.OLDMODULE AND A.SCHEME = U.OLDSCHEME AND " +
                    "A.BANK = S.BANK AND A.BRANCH = S.BRANCH AND A.MODULE = S.MODULE AND " +
                    "A.SCHEME = S.SCHEME AND S.BANK = U.BANK AND S.BRANCH = U.BRANCH AND " +
                    "S.MODULE = U.OLDMODULE AND S.SCHEME = U.OLDSCHEME";
        try {

            rs = getDataMgr().getRowSet(query, parameters);
            // COUNT always returns a row, so the else branch is reached only when no rowset is
            // returned.
            if (rs != null && rs.next()) {
                if (rs != null) {
                    rowsReturned = rs.getInt("ROW_COUNT");
                }
            }
            else {
                throw new DMEjbException(new ExCode("no.recs.in.table", tableNames));
            }
        }
        catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.fetch.table", tableNames));
        }
        return rowsReturned;
    }

    private DeafAccountMaster[] toDeafAccountMasters(RowSet rs, DeafAccountMaster job) throws SQLException {

        int rows = countRows(rs);
        DeafAccountMaster[] masterDetail = null;
        // The caller's rs.next() has already moved the cursor and countRows leaves it on the last
        // row, so it must be reset here before reading.
        rs.beforeFirst();

        masterDetail = new DeafAccountMaster[rows];
        int i = 0;
        while (rs.next()) {
            masterDetail[i] = new DeafAccountMaster(rs);
            masterDetail[i].setBank(job.getBank());
            masterDetail[i].setBranch(job.getBranch());
            masterDetail[i].setModule(rs.getString("MODULE"));
            masterDetail[i].setScheme(rs.getString("SCHEME"));
            masterDetail[i].setNewModule(rs.getString("NEWMODULE"));
            masterDetail[i].setNewScheme(rs.getString("NEWSCHEME"));
            masterDetail[i].setName(rs.getString("NAMELONG"));
            masterDetail[i].setLocalLedgerBalance(rs.getDouble("LOCALLEDGERBALANCE"));
            masterDetail[i].setAcctNo(rs.getString("ACCOUNTNO"));
            masterDetail[i].setBranch(rs.getString("BRANCH"));
            masterDetail[i].setAcctIsn(rs.getLong("ACCOUNTISN"));
            masterDetail[i].setOldModule(rs.getString("OLDMODULE"));
            masterDetail[i].setOldScheme(rs.getString("OLDSCHEME"));
            masterDetail[i].setLastTransactionDate(rs.getDate("LASTTXNDATE"));
            i++;
        }
        rs.close();

        return masterDetail;
    }

    private int countRows(RowSet rs) throws SQLException {
        int rowCount;

        rs.beforeFirst();
        rs.last();
        // After last(), getRow() is the number of rows in this rowset (the current page only); it
        // is 0 for an empty rowset.
        rowCount = rs.getRow();

        return rowCount;
    }

    private Object[] buildSchemeQueryParams(DeafAccountMaster job) throws RemoteException {
        String scheme = job.getScheme();
        String branch = job.getBranch();
        String module = job.getModule();

        if (job.getModule() == null || job.getModule().equalsIgnoreCase("")) {
            module = "ALL";
        }

        if (job.getScheme() == null || job.getScheme().equalsIgnoreCase("")) {
            scheme = "ALL";
        }

        // 120 is the number of months without activity checked by the query
        Object[] params = {job.getCurrentDate(), 120, scheme, scheme,
                           module, module, branch, job.getBank()
        };
        return params;
    }

    private void updateEstimatedInterest(String bank, String branch, String module,
                                         long acctISN, long nextRollOverAcctISN,
                                         String scheme) throws RemoteException {

        BranchParam myBranchParam = AppParams.getBranchParam(bank, branch);
        // The year passed to the function is that of the branch's year begin date, not of the
        // current day.
        int year = DateUtil.getYear(myBranchParam.getYearBeginDate());
        Date currentDate = myBranchParam.getCurrentDay();

        Object[] params = {bank, branch, module,
                           new Long(acctISN), scheme, new Long(nextRollOverAcctISN),
                           new Integer(year), currentDate
        };

        // No OUT positions are requested; only the function's DOUBLE return value is expected.
        int[] outputPositions = new int[0];
        int expectedResultType = Types.DOUBLE;

        try {
            getDataMgr().callFunction("{? = call DMSF_UPDATEESTIMATEDINTEREST(?,?,?,?,?,?,?,?)}",
                                      params, expectedResultType, outputPositions);
        }
        catch (SQLException e) {
            throw new DMEjbException(new ExCode("failed.to.calculate.servicecharges"), e);
        }
    }

    public SPInfo callProcSbCaIntPostNulli(DeafAccountMaster dad) throws RemoteException {

        // IN parameters
        Object[] params = {
            dad.getBank(),
            dad.getBranch(),
            dad.getModule(),
            dad.getScheme(),
            dad.getCurrentDate()
        };
        // OUT parameter types
        int[] expectedResultTypes = new int[2];
        expectedResultTypes[0] = Types.INTEGER;
        expectedResultTypes[1] = Types.VARCHAR;

        SPInfo dbInfoDAD = null;

        try {
            dbInfoDAD = getDataMgr().callProcedure( "{CALL DMSP_DEAFACCOUNTPROCESS(?,?,?,?,?,?,?)}",
                                     params, expectedResultTypes);

        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("remote.call.failed"), e);
        }

        return dbInfoDAD;
    }

    public double calculateInterestOnTDS(Hashtable hashTable) throws RemoteException {

        String strCallFuncExcessInAmt = "{? = call DMSF_GETEXCESSINTAMOUNT(?,?,?,?,?,?,?,?,?)}"; // function returning the excess interest amount
        SPInfo accountDetails = null;
        double dbExcessInAmt = 0.0;

        String strBank = (String) hashTable.get("Bank");
        String strBranch = (String) hashTable.get("Branch");
        // The "AccountISN", "InterestRate" and "lngRoundOffLcyFactor" keys must be present with
        // Long, Double and Long values. A missing key fails on unboxing, and a wrong type throws
        // ClassCastException.
        long lngAccountISN = ((Long) hashTable.get("AccountISN")).longValue();
        Date dtOpenDate = (Date) hashTable.get("OpenDate");
        Date dtMatDate = (Date) hashTable.get("MatDate");
        double dbInterestRate = ((Double) hashTable.get("InterestRate")).doubleValue();
        String strAccClosureFlag = (String) hashTable.get("AccClosure");
        String strInstlRoundFlag = (String) hashTable.get("InstlMntRndFlag");
        long lngRoundOffLCYFactor = ((Long) hashTable.get("lngRoundOffLcyFactor")).longValue();

        // package the parameters for the function call
        Object[] params = {strBank,
                           strBranch,
                           new Long(lngAccountISN),
                           dtOpenDate,
                           dtMatDate,
                           new Double(dbInterestRate),
                           strAccClosureFlag,
                           strInstlRoundFlag,
                           new Long(lngRoundOffLCYFactor)
        };

        int[] outputPositions = new int[0];
        int expectedResultType = Types.DOUBLE;

        try {

            accountDetails = getDataMgr().callFunction(strCallFuncExcessInAmt, params, expectedResultType, outputPositions);
            // A null result leaves the excess amount at 0.0.
            if (accountDetails != null) {
                dbExcessInAmt = accountDetails.getDouble();
            }

        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("failed.to.calculate.interest"), e);
        }

        return dbExcessInAmt;
    }

    public double calculateHolidayIntAmount(AccountKey acctKey,
                                            Date OpenDate,
                                            Date currDate) throws RemoteException {

        Scheme scheme = AppParams.getImplementedScheme(acctKey.getBank(),
                acctKey.getBranch(),
                acctKey.getModule(),
                acctKey.getScheme());

        CustomerAccount myCustomerAccount = getAccountMgr().getCustomerAccount(acctKey, true);

        // The window starts the day before opening because countProcessDates excludes both ends.
        // With an open date of the 10th and a current date of the 15th, only the 10th to the 14th
        // can be counted, at most 5 days.
        Date prevDay = DateUtil.addDate(OpenDate, -1);

        double holidayIntAmt = 0.0;
        int actualLicenceRbiRate = 0;

        // only auto-renewed accounts of schemes that allow auto renewal
        if((scheme.getAutoRenewalLimit()) > 0 && (myCustomerAccount.getAutoRenewalCount()) > 0) {

            // The holiday amount is computed only when countCalendarDates returns zero for flag
            // "N" over the same range. Otherwise the result stays 0.0.
            if(countCalendarDates(acctKey.getBank(),
                                  acctKey.getBranch(),
                                  "N",
                                  prevDay,
                                  currDate) == 0) {

                // number of calendar days between the two dates whose flag is not "N"
                int holidayIntDaysCount = countProcessDates(acctKey.getBank(),
                                                            acctKey.getBranch(),
                                                            "N",
                                                            prevDay,
                                                            currDate);
                // The day count is passed as the last argument of DMSF_GETHOLIDAYINTAMOUNT.
                actualLicenceRbiRate = holidayIntDaysCount;

                Object[] params =
                    {acctKey.getBank(),
                        acctKey.getBranch(),
                        acctKey.getModule(),
                        acctKey.getScheme(),
                        acctKey.getAcctNo(),
                        new Integer(actualLicenceRbiRate)};

                int[] outputPositions = new int[0];
                int expectedResultType = Types.DOUBLE;

                try {
                    SPInfo spInfo = getDataMgr().callFunction("{? = call DMSF_GETHOLIDAYINTAMOUNT(?,?,?,?,?,?)}",
                            params,
                            expectedResultType,
                            outputPositions);

                    // A null result leaves the holiday amount at 0.0.
                    if (spInfo != null) {
                        holidayIntAmt = spInfo.getDouble();
                    }
                }
                catch (SQLException e) {
                    throw new DMEjbException( new ExCode("failed.to.calculate.interest"), e);
                }
            }
        }

        return holidayIntAmt;
    }

    private int countProcessDates(String bank, String branch, String dateFlag,
                                  Date fromDate, Date currDate) throws RemoteException {
        int count = 0;

        // Both date bounds are strict, and COUNT always yields one row, so an empty rowset is the
        // only case that leaves count at 0.
        String query = "SELECT COUNT(1) FROM CALENDER WHERE BANK = ? AND BRANCH = ?"
                       + " AND  DATEFLAG <> ? AND PROCESSDATE > ? AND PROCESSDATE < ?";

        Object[] params = {
            bank, branch, dateFlag, fromDate, currDate};

        try {
            RowSet rs = getDataMgr().getRowSet(query, params);
            if (null != rs && rs.first()) {
                rs.first();
                count = rs.getInt(1);
            }

        } catch (SQLException e) {
            Object[] tableNames = { "CALENDER"};
            throw new DMEjbException(new ExCode("error.fetch.table", tableNames), e);
        }
        return count;

    }

    /**
     * @param className
     * @return a <code>Class</code> instance for the name
     */
    public static Class loadClassByName(String className) {

        try {
            return Class.forName(className);

        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
