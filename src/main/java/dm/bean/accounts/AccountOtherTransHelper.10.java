/*
 * Supports several account operations that work through shared managers and query-by-example
 * lookups. Product charges are computed per account by a stored procedure, then turned into
 * balanced debit and credit vouchers posted as one batch. Account-master rows are updated by
 * pairing an example key with a partly filled instance. Accounts moving between branches are
 * listed, loaded and checked against transfer history and new-account records before
 * authorization. Lien register rows are built from lien records and live lien accounts. The static
 * Class fields are loaded on first use and shared by every instance.
 */
package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.persist.accounts.AccountBase;
import dm.persist.accounts.AccountInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AccountProduct;
import dm.persist.accounts.AccountsNew;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.Lien;
import dm.persist.accounts.LienRegisterDetInfo;
import dm.persist.accounts.ProductInfo;
import dm.persist.accounts.TLAccount;
import dm.persist.accounts.TransferInInfo;
import dm.persist.common.BranchParam;
import dm.persist.common.Module;
import dm.persist.common.SchemeProductLink;
import dm.persist.cust.Customer;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHistory;
import dm.persist.trans.Voucher;
import dm.persist.trans.VoucherInfo;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import javax.sql.RowSet;

public class AccountOtherTransHelper extends DMBean {

    // Lazily loaded persistence classes used as query examples
    public static Class customerAccountClass;
    public static Class secondPersistClass;
    public static Class thirdPersistClass;
    public static Class fourthPersistClass;
    public static Class fifthPersistClass;
    /**
     * Left null until fetchAccountProducts first runs, then kept for every later call and every
     * instance because the field is static.
     */
    public static Class accountProductClass;
    public static Class transferDetailClass;
    public static Class transferHistoryClass;
    public static Class accountsNewClass;

    /**
     * Prepares the charge figures for one account. It clears the interest-on-products rows for the
     * account ISN, loads the account to get its currency and period, and runs the minimum-balance
     * charges procedure. It then reads the product info with its GL links and totals. Because the
     * order is delete, then procedure, then read, getProductInfoWithLinks sees the state the
     * procedure left in this call.
     */
    private ProductInfo prepareProductInfo(AccountKey acctKey, Date trxDate)
            throws RemoteException {

        String bank = acctKey.getBank();
        long acctISN = acctKey.getAcctISN();
        String branch = acctKey.getBranch();

        getAccountMgr().deleteFromIntOnProducts(acctISN);
        CustomerAccount acctInfo =
                getAccountMgr().getCustomerAccount(acctKey, true);
        String baseCurrency = acctInfo.getCurrencyCode();
        long period = acctInfo.getPeriod();

        // The procedure takes its arguments by position, so this order must match its parameter
        // list: bank, branch, two flag strings, date, ISN, period and a trailing zero.
        Object[] params = new Object[] {bank, branch, "A", "E", trxDate,
                new Long(acctISN), new Long(period), new Long(0)};

        getDailyMgr().callProcedureMinBalCharges(params);

        ProductInfo prdInfo = getProductInfoWithLinks(acctKey);
        // The base currency is set on the object returned by getProductInfoWithLinks, so it is the
        // account's own currency, not the caller's.
        prdInfo.setBaseCurrency(baseCurrency);

        return prdInfo;
    }

    /**
     * Builds a ProductInfo that carries only the scheme product links whose product code is "010"
     * or "011". It then passes it to getTotalInterestAmount and returns that call's result. For
     * example, links coded "010", "020" and "011" leave two links on the info.
     */
    private ProductInfo getProductInfoWithLinks(AccountKey acctKey)
            throws RemoteException {
        ProductInfo prdInfo = new ProductInfo();
        SchemeProductLink[] glLinks = null;
        ArrayList glLinksList = new ArrayList();
        SchemeProductLink[] tempGLLinks =
                getAccountMgr().fetchSchemeProductLinkList(acctKey);

        // Prepared validate Link list for transaction
        for (int i = 0; i < tempGLLinks.length; i++) {
            String prdCode = tempGLLinks[i].getProductCode();

            // A link with a null product code would throw here, since equals is called on it.
            if ((prdCode.equals("010") || prdCode.equals("011"))) {
                AccountKey linkAcctKey = new AccountKey(tempGLLinks[i]
                        .getGlBank(), tempGLLinks[i].getGlBranch(),
                        tempGLLinks[i].getGlModule(), tempGLLinks[i]
                                .getGlScheme(), tempGLLinks[i].getAcctNo());
                linkAcctKey.setAcctISN(tempGLLinks[i].getGlHeadIsn());
                // The returned GL details are discarded. The call matters only for what
                // getGLAcctDetails itself does with the link's GL head key.
                getAccountMgr().getGLAcctDetails(linkAcctKey);
                glLinksList.add(tempGLLinks[i]);
            }
        }

        // When no link matches, glLinks stays null rather than an empty array. addChargeVouchers
        // checks for that null and adds no vouchers.
        if (glLinksList.size() > 0) {
            glLinks = (SchemeProductLink[]) glLinksList
                    .toArray(new SchemeProductLink[0]);
        }

        prdInfo.setSchProductLinks(glLinks);

        return getAccountMgr().getTotalInterestAmount(prdInfo, acctKey, false);
    }

    /**
     * Charges every account in acctProducts and returns one batch number for all of them. Each
     * account gets its own prepared product info, and only accounts whose interest sum is above
     * zero add vouchers. If none do, no batch is generated and 0 is returned. For example, with
     * three accounts where two have positive sums and one link each, four vouchers are posted in a
     * single batch.
     */
    private long processProductCharges(ProductInfo prdInfo,
            AccountProduct[] acctProducts) throws RemoteException {

        AccountProduct acctProduct = prdInfo.getAccountProduct();
        Date trxDate = prdInfo.getBranchCurrDate();
        String baseCurrency = prdInfo.getBaseCurrency();
        String userId = prdInfo.getUserCode();
        String bank = acctProduct.getBank();
        String branch = acctProduct.getBranch();
        String moduleCode = acctProduct.getModule();
        String schemeCode = acctProduct.getScheme();

        // After the loop this holds the last account's info. generateChargeBatch takes its
        // currency, date and user from it. Date and user are the same for every account, because
        // each is set from trxDate and userId.
        ProductInfo productInfo = null;
        // The account number is null, so the batch is keyed at bank, branch, module and scheme
        // level rather than on any single account.
        AccountKey prodKey = new AccountKey(bank, branch, moduleCode,
                schemeCode, null);

        ArrayList charges = new ArrayList();
        long batchNo = 0;
        for (int i = 0; i < acctProducts.length; i++) {
            String acctNo = acctProducts[i].getAcctNo();
            long acctISN = acctProducts[i].getAcctIsn();
            AccountKey acctKey = new AccountKey(bank, branch, moduleCode,
                    schemeCode, acctNo);
            acctKey.setAcctISN(acctISN);

            productInfo = prepareProductInfo(acctKey, trxDate);
            productInfo.setBranchCurrDate(trxDate);
            productInfo.setUserCode(userId);
            // A zero or negative sum adds nothing to the list.
            if (productInfo.getSumOfInterestAmt() > 0) {
                charges = addChargeVouchers(charges, productInfo, acctKey,
                        baseCurrency);
            }
        }
        if (!charges.isEmpty()) {
            batchNo =
                    generateChargeBatch(productInfo, prodKey,
                            (Voucher[]) charges.toArray(new Voucher[0]),
                            baseCurrency);
        }

        return batchNo;
    }

    /**
     * Posts the given vouchers through voucherGeneration with a rate of 1.0. It reads the batch
     * number from the first returned voucher. The caller only calls this with a non-empty array. A
     * batch number that is not numeric makes Long.parseLong throw NumberFormatException.
     */
    private long generateChargeBatch(ProductInfo productInfo,
            AccountKey acctKey, Voucher[] vouchers, String baseCurrency)
            throws RemoteException {

        VoucherInfo voucherInfo = new VoucherInfo();
        // The account and transaction currency come from productInfo's base currency, while the
        // base currency comes from the parameter.
        voucherInfo.setAcctCurrency(productInfo.getBaseCurrency());
        voucherInfo.setBaseCurrency(baseCurrency);
        voucherInfo.setTxnCurrency(productInfo.getBaseCurrency());
        voucherInfo.setBranchCurrDate(productInfo.getBranchCurrDate());
        voucherInfo.setUserCode(productInfo.getUserCode());
        voucherInfo.setVouchers(vouchers);

        voucherInfo =
                getAccountMgr().voucherGeneration(voucherInfo, acctKey, 1.0,
                        false);
        String batchNo = voucherInfo.getVouchers()[0].getBatchNo();

        return Long.parseLong(batchNo);
    }

    /**
     * Creates one transfer voucher for the full interest sum of productInfo. It also stamps the
     * branch date and base currency onto acctKey, so the caller's key object is changed.
     */
    private Voucher buildChargeVoucher(ProductInfo productInfo,
            AccountKey acctKey, String desc, String modeOfOperation) {
        Voucher voucher = null;
        acctKey.setBranchCurrDate(productInfo.getBranchCurrDate());
        acctKey.setBaseCurrency(productInfo.getBaseCurrency());

        double chargeAmt = productInfo.getSumOfInterestAmt();

        TransferDetail txn =
                buildTransferDetail(acctKey, desc, modeOfOperation, productInfo
                        .getUserCode(), chargeAmt);

        // Every charge voucher is created with status "T" and marked as not exceptional.
        txn.setTransactionStatus("T");
        txn.setIsExceptionalTransaction(false);
        voucher = new Voucher(txn);
        return voucher;
    }

    /**
     * Appends, for each scheme link, a "TRDR" voucher against the customer account and a "TRCR"
     * voucher against the link's GL head, both for the same amount, so each link adds a balanced
     * pair. The same list is updated in place and returned. For example, a sum of 150.0 with two
     * links adds four vouchers: two debits of 150.0 on the account and one credit of 150.0 on each
     * GL head.
     */
    private ArrayList addChargeVouchers(ArrayList charges,
            ProductInfo productInfo, AccountKey acctKey, String baseCurrency) {
        SchemeProductLink[] schLinks = productInfo.getSchProductLinks();

        if (schLinks != null) {
            for (int j = 0; j < schLinks.length; j++) {
                String desc = TextUtil.getLocalizedLabel("to.transfer.charge.on");
                charges.add(buildChargeVoucher(productInfo, acctKey, desc,
                        "TRDR"));

                AccountKey chargeKey = new AccountKey(schLinks[j].getGlBank(),
                        schLinks[j].getGlBranch(), schLinks[j].getGlModule(),
                        schLinks[j].getGlScheme(), schLinks[j].getAcctNo());
                chargeKey.setAcctISN(schLinks[j].getGlHeadIsn());

                desc = TextUtil.getLocalizedLabel("by.transfer.charge.on");
                // From here on productInfo carries the passed base currency. Only the first debit
                // therefore uses the account currency set by prepareProductInfo. Every later
                // voucher, and the batch built from this info, uses the passed currency.
                productInfo.setBaseCurrency(baseCurrency);
                charges.add(buildChargeVoucher(productInfo, chargeKey,
                        desc, "TRCR"));
            }
        }
        return charges;
    }

    /**
     * Lists the distinct accounts in one bank, branch, module and scheme that have a product row
     * whose code is in allPrds and whose date falls in the range fromDate to toDate. allPrds must
     * have at least one element, because element 0 is read directly. Selecting and grouping on
     * module, scheme, account number and ISN gives one row per account, even when it has several
     * matching product rows.
     */
    private AccountProduct[] fetchAccountProducts(AccountProduct product,
            Date fromDate, Date toDate, String[] allPrds)
            throws RemoteException {

        AccountProduct accountProduct = null;
        QueryByExample qByEx = new QueryByExample();
        accountProduct =
                (AccountProduct) qByEx
                        .makeExamplePO(accountProductClass == null ? (AccountOtherTransHelper.accountProductClass =
                                loadClass("dm.persist.accounts.AccountProduct"))
                                : accountProductClass);
        accountProduct.setBank(product.getBank());
        accountProduct.setBranch(product.getBranch());
        accountProduct.setModule(product.getModule());
        accountProduct.setScheme(product.getScheme());
        // The example field is set to the first code, while the restriction on the next line
        // widens the match to every code in allPrds.
        accountProduct.setProductCode(allPrds[0]);
        // product codes restriction
        qByEx.addRestriction("ProductCode", 0, allPrds);
        // date range restriction
        Date[] beDates = new Date[] {fromDate, toDate};
        accountProduct.setProductDate(fromDate);
        qByEx.addRestriction("ProductDate", 13, beDates);

        String[] fields =
                {
                        accountProduct.getDbColumnFor("Module"),
                        accountProduct.getDbColumnFor("Scheme"),
                        accountProduct.getDbColumnFor("AcctNo"),
                        accountProduct.getDbColumnFor("AcctIsn")};

        qByEx.setSelectFields(fields);

        String[] groupFields =
                {
                        accountProduct.getDbColumnFor("Module"),
                        "Scheme",
                        "AcctNo",
                        "AcctIsn"};

        qByEx.setGroupByFields(groupFields);

        try {
            // SQL failures are rethrown as DMEjbException with error.fetch.table naming PRODUCTS.
            return (AccountProduct[]) getDataMgr().getPOList(qByEx);
        } catch (SQLException exp) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                    new Object[] {"PRODUCTS"}), exp);
        }
    }

    // Legal account service methods start here

    public void updateLegalAccount(String bank, String branch, long acctIsn,
            String module, String scheme) throws RemoteException {
        // Get product type based on the Module
        String prdType = AppParams.getModule(bank, module).getProductType();

        // Build the query example with the account keys
        QueryByExample qbe = new QueryByExample();
        // The factory is used both to build the example and to create the update instance of the
        // type that matches the module's product type.
        AccountFactory factory = new AccountFactory();
        qbe.setPOFactory(factory);

        // The example matches rows by bank, branch and account ISN only. The module and scheme
        // arguments are the new base values written to those rows.
        TLAccount custAcct = (TLAccount) qbe
                .makeExamplePO(customerAccountClass == null ? (AccountOtherTransHelper.customerAccountClass =
                        loadClass("dm.persist.accounts.TLAccount"))
                        : customerAccountClass);
        custAcct.setBank(bank);
        custAcct.setBranch(branch);
        custAcct.setAcctIsn(acctIsn);

        // Set the attributes which needs to be updated
        CustomerAccount updateAcct =
                (CustomerAccount) factory.makeInstance(prdType);
        // Primitive fields are marked as unset so the update carries only the base module and
        // scheme set below. Otherwise those fields would hold Java defaults.
        updateAcct.initPrimitivesAsNull();
        updateAcct.setBaseModule(module);
        updateAcct.setBaseScheme(scheme);

        try {
            getDataMgr().updatePO(updateAcct, qbe);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.updating.accountmaster"),
                    e);
        }
    }

    // Transfer of Accounts between branches service methods start here

    public Customer getCustomerAccountsForTransferIn(String bank,
            String currBranch, String custId, String productType)
            throws RemoteException {
        // Returns the customer with its pending transfer-in accounts attached. It fails when the
        // customer does not exist or the name and id match the fraud list.
        Customer cust = getCustMgr().getCustomer(bank, custId);

        if (cust == null) {
            throw new DMEjbException(new ExCode("no.cust.details.use.cust.entry"));

        }
        if (getCustMgr().isFraudCustomer(cust.getName(), custId)) {
            throw new DMEjbException(new ExCode("name.exist.in.fraud.list"));
        }

        ArrayList custAccounts = new ArrayList();
        // fetchCustomerAccounts throws when nothing is pending, so a returned customer always has
        // at least one account.
        custAccounts = fetchCustomerAccounts(bank, currBranch, custId, productType);
        cust.setCustAccounts(custAccounts);

        return cust;
    }

    /**
     * Loads a transfer-in account and prepares it for the authorization screen. The stored account
     * key replaces the one supplied. A clone is kept as the old account and the loaded object as
     * the current one. The same checks as getTransferInInfoForAuthorization run, and the old
     * customer's identity details are copied onto the open info.
     */
    public TransferInInfo getAccountDetailsForTransferIn(
            TransferInInfo transferInInfo) throws RemoteException {
        AccountKey acctKey = transferInInfo.getAcctOpenInfo().getTransferInAcctKey();
        CustomerAccount oldCustomerAccount = getAccountMgr().getCustomerAccount(acctKey, true);
        // Updating Transfer In Account Key with primary Account ISN.
        transferInInfo.getAcctOpenInfo().setTransferInAcctKey(oldCustomerAccount.getAcctKey());

        AccountInfo acctOpenInfo = transferInInfo.getAcctOpenInfo();
        // The clone is taken before the open info is changed further, so the old-account copy
        // reflects the record as loaded.
        acctOpenInfo.setOldCustomerAccount((CustomerAccount) oldCustomerAccount.clone());
        acctOpenInfo.setCustomerAccount(oldCustomerAccount);
        transferInInfo.setAcctOpenInfo(acctOpenInfo);
        // This throws unless the transfer record and new-account record pass
        // validateTransferAuthorization. It returns the same transferInInfo object, because
        // populateHeadOfficeGl returns its argument.
        TransferInInfo returnInfo = getTransferInInfoForAuthorization(transferInInfo);

        Customer oldCustomer = getCustMgr().getActiveCustomer(acctOpenInfo.getBank(),
                oldCustomerAccount.getCustId(), false, false);
        acctOpenInfo.setPanNo(oldCustomer.getPanGirNo());
        acctOpenInfo.setCustType(oldCustomer.getCustType());
        acctOpenInfo.setCustDateOfBirth(oldCustomer.getDateOfBirth());
        acctOpenInfo.setNewCustSelected(false);
        acctOpenInfo.setOldLeadBank(oldCustomerAccount
                .getConsortiumLeadBank());
        // Making module description
        acctOpenInfo.setModuleName(acctOpenInfo
                .getTransferInAcctKey().getScheme());
        // Making Scheme Description
        acctOpenInfo.setSchemeName(acctOpenInfo
                .getTransferInAcctKey().getScheme());
        acctOpenInfo.setNewCust(oldCustomer);
        returnInfo.setAcctOpenInfo(acctOpenInfo);
        return returnInfo;
    }

    // authorization of transfer of accounts between branches method starts here

    public TransferInInfo getTransferInInfoForAuthorization(
            TransferInInfo transferInInfo) throws RemoteException {
        // Runs the authorization checks in order. First it loads the transfer history of type "I"
        // and the pending new-account record, and validates both. Next it checks that the creator
        // and authoriser differ. Last it fills the batch number, head-office GL details and the
        // history's advice, interest and branch values.
        AccountKey acctKey =
                transferInInfo.getAcctOpenInfo().getTransferInAcctKey();
        // Fetch Transfer History Object
        TransferHistory transferDetail =
                fetchTransferHistory(acctKey.getBank(), acctKey.getBranch(),
                        acctKey.getAcctISN(), "I");
        // Validate the Account and Transfer History for authorization
        AccountsNew accountsNew = fetchNewAccount(acctKey);
        // This throws when the history is null, so the history fields read below always come from
        // an existing record.
        validateTransferAuthorization(accountsNew, transferDetail);
        // Validate the Creator and Authorizer
        getMainMgr().isCreatorAuthoriserSame(acctKey.getBank(), acctKey.getBranch(),
                transferDetail.getUserId(), transferInInfo.getUserCode());
        // This is 0 when no "I" transfer detail row exists.
        long batchNo = getTransferBatchNo(acctKey);
        TransferInInfo ret = populateHeadOfficeGl(transferInInfo);
        ret.setTransferBatchNo(batchNo);
        ret.setAdviceAmt(transferDetail.getAdviceAmount());
        ret.setTransferBranch(transferDetail.getOtherBranch());
        ret.setInterestAmt(transferDetail.getInterestPayable());
        ret.setInterestPaid(transferDetail.getInterestPaid());
        return ret;
    }

    /**
     * Only when the transfer type matches product type 4 does this attach the branch's head-office
     * account key and the module, scheme and account descriptions for the credit GL. Otherwise it
     * returns the object unchanged. In both cases it returns the same object it received.
     */
    private TransferInInfo populateHeadOfficeGl(TransferInInfo transferInInfo)
            throws RemoteException {
        if (Module.compareProductType(transferInInfo.getTransferType(), 4)) {
            BranchParam param = AppParams.getBranchParam(transferInInfo
                    .getBank(), transferInInfo.getBranch());
            AccountKey key = new AccountKey(transferInInfo.getBank(),
                    transferInInfo.getBranch(), param
                            .getHeadOfficeAcctModule(), param
                            .getHeadOfficeAcctScheme(), param
                            .getHeadOfficeAcctNo());
            String acctNoDesc =
                    getAccountMgr().getGLAcctDetails(key, true).getNameLong();
            Module module =
                    AppParams.getModule(key.getBank(), key.getModule());
            String moduleDesc = module.getDesc();
            String schemeDesc =
                    AppParams.getImplementedScheme(key.getBank(), key
                            .getBranch(), key.getModule(), key.getScheme())
                            .getName();
            transferInInfo.setHOAcctKey(key);
            transferInInfo.getAcctOpenInfo().setCreditGLModuleDesc(moduleDesc);
            transferInInfo.getAcctOpenInfo().setCreditGLSchemeDesc(schemeDesc);
            transferInInfo.getAcctOpenInfo().setCreditGLAcctNoDesc(acctNoDesc);
        }
        return transferInInfo;
    }

    /**
     * Calls the transfer-in authorization procedure for one history record. The indicator is "A"
     * when transferAction is 10 and "R" for any other value. Arguments are passed by position in
     * the order of authParams, ending with authId. SQL failures become proc.call.exception.
     */
    private void callAuthorizeTransferProcedure(TransferHistory transferDetail,
            String authId, int transferAction) throws RemoteException {

        String xfrIndicator = "R";
        AccountKey acctKey = transferDetail.getAccountKey();

        if (transferAction == 10) {
            xfrIndicator = "A";
        }

        Object[] authParams = new Object[] {acctKey.getBank(),
                acctKey.getBranch(), transferDetail.getTransactionDate(),
                xfrIndicator, transferDetail.getOfficerId(),
                acctKey.getModule(), acctKey.getScheme(),
                acctKey.getAcctNo(), transferDetail.getTransferType(),
                new Long(transferDetail.getBatchNo()), authId };

        int[] paramTypes = {4, 12};

        String queryStr =
                "{call DMSP_AUTHTDTLTRANSFERIN(?,?,?,?,?,?,?,?,?,?,?,?,?)}";

        try {
            getDataMgr().callProcedure(queryStr, authParams, paramTypes);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("proc.call.exception"), e);
        }
    }

    /**
     * Reads the batch number of the account's "I" transfer detail, matched by bank, branch and
     * ISN. It returns 0 when no row is found.
     */
    private long getTransferBatchNo(AccountKey acctKey) throws RemoteException {
        long batchNo = 0;
        TransferDetail transferDetail = null;

        QueryByExample qByEx = new QueryByExample();
        transferDetail =
                (TransferDetail) qByEx
                        .makeExamplePO(transferDetailClass == null ? (AccountOtherTransHelper.transferDetailClass =
                                loadClass("dm.persist.trans.TransferDetail"))
                                : transferDetailClass);

        transferDetail.setBank(acctKey.getBank());
        transferDetail.setBranch(acctKey.getBranch());
        transferDetail.setAcctIsn(acctKey.getAcctISN());
        transferDetail.setTransactionType("I");

        try {
            transferDetail =
                    (TransferDetail) getDataMgr().getPO(qByEx);
        } catch (SQLException exp) {
            throw new DMEjbException(new ExCode("error.del.table",
                    new Object[] {"TRANSFERDETAIL"}), exp);
        }

        if (transferDetail != null) {
            batchNo = transferDetail.getBatchNo();
        }

        return batchNo;
    }

    /**
     * Returns the single transfer history row for the account and indicator, or null when none
     * matches. validateTransferAuthorization reports that null as having no records to authorise.
     */
    private TransferHistory fetchTransferHistory(String bank, String branch,
            long acctIsn, String transferType) throws RemoteException {

        TransferHistory transferDetail = null;
        QueryByExample qByEx = new QueryByExample();
        transferDetail =
                (TransferHistory) qByEx
                        .makeExamplePO(transferHistoryClass == null ? (AccountOtherTransHelper.transferHistoryClass =
                                loadClass("dm.persist.trans.TransferHistory"))
                                : transferHistoryClass);

        transferDetail.setBank(bank);
        transferDetail.setBranch(branch);
        transferDetail.setAcctIsn(acctIsn);
        transferDetail.setTransferIndicator(transferType);
        try {
            transferDetail =
                    (TransferHistory)
                            getDataMgr().getPO(qByEx);
        } catch (SQLException exp) {
            throw new DMEjbException(new ExCode("error.del.table",
                    new Object[] {"TRANSFERHISTORY"}), exp);
        }

        return transferDetail;
    }

    /**
     * Looks up the pending new-account row by all six key parts. A null result is reported by
     * validateTransferAuthorization as already authorised or rejected.
     */
    private AccountsNew fetchNewAccount(AccountKey acctKey)
            throws RemoteException {

        AccountsNew accountsNew = null;
        QueryByExample qByEx = new QueryByExample();
        accountsNew =
                (AccountsNew) qByEx
                        .makeExamplePO(accountsNewClass == null ? (AccountOtherTransHelper.accountsNewClass =
                                loadClass("dm.persist.accounts.AccountsNew"))
                                : accountsNewClass);

        accountsNew.setBank(acctKey.getBank());
        accountsNew.setBranch(acctKey.getBranch());
        accountsNew.setModule(acctKey.getModule());
        accountsNew.setScheme(acctKey.getScheme());
        accountsNew.setAcctNo(acctKey.getAcctNo());
        accountsNew.setAcctIsn(acctKey.getAcctISN());

        try {
            accountsNew =
                    (AccountsNew) getDataMgr().getPO(qByEx);
        } catch (SQLException exp) {
            throw new DMEjbException(new ExCode("error.del.table",
                    new Object[] {"ACCOUNTSNEW"}), exp);
        }

        return accountsNew;
    }

    /**
     * Lists the account-master rows of one customer in the current branch that have an "I"
     * transfer history with no officer id recorded, in modules of the given product type. An empty
     * result is raised as no.new.account.for.authorization, so a returned list is never empty.
     */
    private ArrayList fetchCustomerAccounts(String bank, String currBranch,
            String custId, String productType) throws RemoteException {

        IDataMgr dataMgr = getDataMgr();

        ArrayList list = new ArrayList();
        RowSet rset = null;

        String strQry =
                "SELECT B.* FROM TRANSFERHISTORY A, ACCOUNTMASTER B, "
                        + "MODULETYPES C WHERE A.BANK = B.BANK "
                        + "AND A.BRANCH = B.BRANCH AND A.ACCOUNTISN = "
                        + "B.ACCOUNTISN AND A.BANK = ? AND A.BRANCH = ?  "
                        + "AND B.CUSTOMERID = ? AND A.MODULE = B.MODULE "
                        + "AND A.SCHEME = B.SCHEME "
                        + "AND A.XFRINDICATOR = 'I' "
                        + "AND A.OFFICERID IS NULL "
                        + "AND C.BANK = A.BANK AND C.MODULE = A.MODULE "
                        + "AND C.PRODUCTTYPE = ?";

        try {
            rset = dataMgr.getRowSet(strQry, new Object[] {bank, currBranch,
                    custId, productType});

            // first() is needed to test for rows, and it moves the cursor. toCustomerAccounts
            // rewinds with beforeFirst so that the first row is still read.
            if (rset != null && rset.first()) {
                list = toCustomerAccounts(rset);
            } else {
                throw new DMEjbException(new ExCode(
                        "no.new.account.for.authorization"));
            }
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                    new Object[] {"ACCOUNTMASTER"}), e);
        }

        return list;
    }

    /**
     * Turns every row of the row set into a CustomerAccount through the factory, then closes the
     * row set. If a read fails, the SQLException is rethrown as error.fetch.table naming
     * ACCOUNTMASTER.
     */
    private ArrayList toCustomerAccounts(RowSet rset) {
        int rowCount = 0;
        ArrayList custAccounts = new ArrayList();
        AccountFactory acctFactory = new AccountFactory();
        CustomerAccount custAcctNo = null;

        try {
            rset.beforeFirst();

            while (rset.next()) {
                custAcctNo =
                        (CustomerAccount) acctFactory
                                .makeInstance(rset);
                custAccounts.add(custAcctNo);
                rowCount++;
            }

            rset.close();
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                    new Object[] {"ACCOUNTMASTER"}), e);
        }

        return custAccounts;
    }

    /**
     * Returns only when every check passes. Otherwise it throws the code of the first failing
     * check, in this order: no history, no new-account record, details not entered, already
     * authorised. For example, a present history with an entered, unauthorised new account returns
     * normally.
     */
    private void validateTransferAuthorization(AccountsNew accountsNew,
            TransferHistory transferDetail) {

        String errorCode = "";
        if (transferDetail == null) {
            errorCode = "no.transfer.records.available.for.authorization";
        } else if (accountsNew == null) {
            errorCode = "acct.already.authorised.rejected";
        } else if (!accountsNew.isDetailsEntered()) {
            errorCode = "no.details.for.new.account";
        } else if (accountsNew.isAuthorised()) {
            errorCode = "acct.already.authorised";
        } else {
            return;
        }
        throw new DMEjbException(new ExCode(errorCode));
    }

    /**
     * Writes only the next installment due date to the account-master row that matches the full
     * key. The account number is padded first so that it matches the stored form.
     */
    public void updateNextDueDate(AccountKey acctKey, Date nextDueDate)
            throws RemoteException {
        String bank = acctKey.getBank();
        String module = acctKey.getModule();
        String prdType = AppParams.getModule(bank, module).getProductType();
        String acctNo = getAccountMgr().padAccountNo(acctKey);
        // Build the query example with the account keys
        QueryByExample qbe = new QueryByExample();
        AccountFactory factory = new AccountFactory();
        qbe.setPOFactory(factory);

        // Create example object
        TLAccount custAcct = (TLAccount) qbe
                .makeExamplePO(customerAccountClass == null ? (AccountOtherTransHelper.customerAccountClass =
                        loadClass("dm.persist.accounts.TLAccount"))
                        : customerAccountClass);
        custAcct.setBank(bank);
        custAcct.setBranch(acctKey.getBranch());
        custAcct.setModule(module);
        custAcct.setScheme(acctKey.getScheme());
        custAcct.setAcctNo(acctNo);
        custAcct.setAcctIsn(acctKey.getAcctISN());

        // Set the attributes which needs to be updated

        CustomerAccount updateAcct =
                (CustomerAccount) factory.makeInstance(prdType);
        // Primitive fields are left unset so the update carries only the due date.
        updateAcct.initPrimitivesAsNull();
        updateAcct.setNextInstallmentDueDate(nextDueDate);

        try {
            getDataMgr().updatePO(updateAcct, qbe);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.updating.accountmaster"),
                    e);
        }
    }

    public void validateMarginAccount(AccountKey ackey,
            String cover, double transGLACamt) throws RemoteException {

        // The amount check runs before the account check, so its error is the one reported when
        // both would fail.
        runAmountValidation(ackey, cover, transGLACamt);
        getMainMgr().validateAccount(ackey, "");
    }

    public LienRegisterDetInfo[] getLienRegisterDetails(String bank,
            long acctIsn, String branch) throws RemoteException {
        Lien[] lien = null;
        try {
            // Any DMEjbException from the lookup is replaced by no.lien.details.available, and the
            // original exception is not kept as the cause. A RemoteException still passes through.
            lien = fetchLienDetails(bank, acctIsn, branch);
        } catch (DMEjbException e) {
            throw new DMEjbException(new ExCode("no.lien.details.available"));
        }

        return buildLienRegisterDetails(lien);
    }

    /**
     * Builds one register row per lien. Each row holds the lien's branch, module, scheme and
     * account fields. If the lien account is a customer account, its status must be live and its
     * local available balance becomes the ledger balance. For any other account type the ledger
     * balance stays 0.0. The lien amount is stored as text, so 2500.0 becomes "2500.0".
     */
    private LienRegisterDetInfo[] buildLienRegisterDetails(Lien[] lien)
            throws RemoteException {
        LienRegisterDetInfo[] lienRegisterDetInfo =
                new LienRegisterDetInfo[lien.length];
        for (int i = 0; i < lien.length; i++) {
            lienRegisterDetInfo[i] = new LienRegisterDetInfo();
            lienRegisterDetInfo[i].setBank(lien[i].getBank());
            lienRegisterDetInfo[i].setBranchCode(lien[i].getBranch());
            lienRegisterDetInfo[i].setLienBranch(lien[i].getLienBranch());
            lienRegisterDetInfo[i].setLienModule(lien[i].getLienModule());
            lienRegisterDetInfo[i].setLienScheme(lien[i].getLienScheme());
            lienRegisterDetInfo[i].setLienAccount(lien[i].getLienAcctNo());
            AccountKey ackey =
                    new AccountKey(lien[i].getBank(), lien[i]
                            .getLienBranch(),
                            lien[i].getLienModule(), lien[i].getLienScheme(),
                            lien[i].getLienAcctNo());

            AccountBase lienAcctInfo =
                    getAccountMgr().getAccount(ackey, false);
            double localAvailBalance = 0.0;
            if (lienAcctInfo instanceof CustomerAccount) {
                CustomerAccount lienCustAcct = (CustomerAccount) lienAcctInfo;
                // A lien account that is not live stops the whole build, so no rows are returned
                // for any lien.
                validateLienAcctStatus(lienCustAcct.getAcctStatus());
                localAvailBalance = lienCustAcct.getLocalAvailableBalance();
            }
            lienRegisterDetInfo[i].setLedgerBal(localAvailBalance);
            double amt = lien[i].getLienAmount();
            String lienAmount = String.valueOf(amt);
            lienRegisterDetInfo[i].setLienAmount(lienAmount);
            lienRegisterDetInfo[i].setLienAccISN(lien[i].getLienAcctIsn());
        }
        return lienRegisterDetInfo;
    }

    // Only live ("L") accounts may carry a lien
    private void validateLienAcctStatus(String acctStatus) {
        // A null status passes, and the comparison ignores case, so "l" also counts as live.
        if (acctStatus != null && !acctStatus.equalsIgnoreCase("L")) {
            throw new DMEjbException(new ExCode("lien.acct.not.live"));
        }
    }

}
