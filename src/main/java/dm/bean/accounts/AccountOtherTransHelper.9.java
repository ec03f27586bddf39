/*
 * Helper bean for account side tasks: counting and collecting a customer's joint holders, partner
 * officials, nominees and guarantors; pricing and issuing solvency certificates; fetching customer
 * and GL accounts; freezing accounts; posting product charges. Most lookups are query-by-example:
 * a persistent object is built from a lazily loaded class, its key fields are set, and the data
 * manager runs it. SQL failures are always rethrown as DMEjbException with an ExCode naming the
 * table. Issuing a certificate follows a fixed order: validate the account, build a two-leg
 * voucher, generate and authorise the batch, then write the SOLVENCY row.
 */
package dm.bean.accounts;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AccountFreezeInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AccountProduct;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.Guarantor;
import dm.persist.accounts.JointHolder;
import dm.persist.accounts.Nominee;
import dm.persist.accounts.PartnerOfficial;
import dm.persist.accounts.ProductInfo;
import dm.persist.accounts.Solvency;
import dm.persist.accounts.SolvencyCharges;
import dm.persist.common.BranchParam;
import dm.persist.common.SPInfo;
import dm.persist.cust.CreateCustomerInfo;
import dm.persist.cust.Customer;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.Voucher;
import dm.persist.trans.VoucherInfo;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

public class AccountOtherTransHelper extends DMBean {
    public static Class firstCachedClass = null;

    public static Class secondCachedClass = null;

    public static Class thirdCachedClass = null;

    /**
     * Class objects loaded by name on first use and then reused by every instance, because the
     * fields are static.
     */
    public static Class generalLedgerClass = null;

    public static Class fifthCachedClass = null;

    public static Class ddAccountClass = null;

    public static Class seventhCachedClass = null;

    public static Class accountProductClass = null;

    public static Class guarantorClass = null;

    public static Class solvencyClass = null;

    
    /**
     * Counts GUARANTORS rows whose bank, branch and customer id match the arguments, giving 0 when
     * none match.
     */
    private int countGuarantors(String Bank, String Branch, String CustId)
            throws RemoteException {
        IDataMgr dataMgr = getDataMgr();
        int returnValue = 0;
        QueryByExample queryExample = new QueryByExample();
        // The class is loaded only the first time; later calls reuse the cached object.
        if (guarantorClass == null) {
            guarantorClass = loadClass("dm.persist.accounts.Guarantor");
        }
        Guarantor myGuarantor = (Guarantor) queryExample
                .makeExamplePO(guarantorClass);
        myGuarantor.setBank(Bank);
        myGuarantor.setBranch(Branch);
        myGuarantor.setCustId(CustId);
        try {
            returnValue = dataMgr.getCountRows(queryExample);
        } catch (SQLException ex) {
            Object errObj[] = { "GUARANTORS" };
            throw new DMEjbException(new ExCode("error.fetch.table", errObj),
                    ex);
        }
        return returnValue;
    }

    /**
     * Returns the passed info with a count filled in for each related table where the customer
     * appears. An info object is created only when some count is non-zero, so a null input with
     * all counts zero comes back as null. For example, 2 joint holders and no other links give an
     * info with only the joint holder count set.
     */
    public CreateCustomerInfo fetchCountForValidateCustInfoForDeletion(
            String Bank, String Branch, String CustId, CreateCustomerInfo info)
            throws RemoteException {
        int JHolder = 0;
        int PartnerOfficial = 0;
        int Nominee = 0;
        int Guarantor = 0;
        CreateCustomerInfo CustInfo = info;
        // Joint holders and partner officials are counted by bank and customer only, while
        // nominees and guarantors are also limited to the branch.
        JHolder = countJointHolders(Bank, CustId);
        if (JHolder != 0) {
            if (CustInfo == null) CustInfo = new CreateCustomerInfo();
            CustInfo.setJointHolderCount(JHolder);
        }
        PartnerOfficial = countPartnerOfficials(Bank, CustId);
        if (PartnerOfficial != 0) {
            if (CustInfo == null) CustInfo = new CreateCustomerInfo();
            CustInfo.setPartnerOfficialCount(PartnerOfficial);
        }
        Nominee = countNominees(Bank, Branch, CustId);
        if (Nominee != 0) {
            if (CustInfo == null) CustInfo = new CreateCustomerInfo();
            CustInfo.setNomineeCount(Nominee);
        }
        Guarantor = countGuarantors(Bank, Branch, CustId);
        if (Guarantor != 0) {
            if (CustInfo == null) CustInfo = new CreateCustomerInfo();
            CustInfo.setGuarantorCount(Guarantor);
        }
        return CustInfo;
    }

    /**
     * Starts from null and lets each add step fill in only the list whose type equals ChargeType,
     * ignoring case. If no step matches, or the matching list is null, the result stays null.
     */
    private CreateCustomerInfo buildCustomerInfo(String Bank, String Branch,
            String CustId, String ChargeType) throws RemoteException {
        CreateCustomerInfo CustInfo = null;
        CustInfo = addJointHolders(Bank, Branch, CustId, ChargeType, CustInfo);
        CustInfo = addPartnerOfficials(Bank, Branch, CustId, ChargeType,
                CustInfo);
        CustInfo = addNominees(Bank, Branch, CustId, ChargeType, CustInfo);
        CustInfo = addGuarantors(Bank, Branch, CustId, ChargeType, CustInfo);
        return CustInfo;
    }

    /**
     * Each add step returns the incoming info unchanged when ChargeType names another type.
     * ChargeType must not be null, because equalsIgnoreCase is called on it.
     */
    private CreateCustomerInfo addJointHolders(String Bank, String Branch,
            String CustId, String ChargeType, CreateCustomerInfo info)
            throws RemoteException {
        JointHolder[] JHolder = null;
        CreateCustomerInfo CustInfo = info;
        if (ChargeType.equalsIgnoreCase(CreateCustomerInfo.JOINT_HOLDER)) {
            JHolder = getJointHolders(Bank, CustId);
            if (JHolder != null) {
                if (CustInfo == null) CustInfo = new CreateCustomerInfo();
                CustInfo.setJointHolder(JHolder);
            }
        }
        return CustInfo;
    }

    private CreateCustomerInfo addPartnerOfficials(String Bank, String Branch,
            String CustId, String ChargeType, CreateCustomerInfo info)
            throws RemoteException {
        PartnerOfficial[] POfficial = null;
        CreateCustomerInfo CustInfo = info;
        if (ChargeType.equalsIgnoreCase(CreateCustomerInfo.PARTNER_OFFICIAL)) {
            POfficial = getPartnerOfficials(Bank, CustId);
            if (POfficial != null) {
                if (CustInfo == null) CustInfo = new CreateCustomerInfo();
                CustInfo.setPartnerOfficial(POfficial);
            }
        }
        return CustInfo;
    }

    private CreateCustomerInfo addNominees(String Bank, String Branch,
            String CustId, String ChargeType, CreateCustomerInfo info)
            throws RemoteException {
        Nominee[] NMinee = null;
        CreateCustomerInfo CustInfo = info;
        if (ChargeType.equalsIgnoreCase(CreateCustomerInfo.NOMINEE)) {
            NMinee = fetchNominees(Bank, Branch, CustId);
            if (NMinee != null) {
                if (CustInfo == null) CustInfo = new CreateCustomerInfo();
                CustInfo.setNominee(NMinee);
            }
        }
        return CustInfo;
    }

    /**
     * Same pattern as the other add steps, but for guarantors, which are fetched by bank, branch
     * and customer id.
     */
    private CreateCustomerInfo addGuarantors(String Bank, String Branch,
            String CustId, String ChargeType, CreateCustomerInfo info)
            throws RemoteException {
        Guarantor[] AGuarantor = null;
        CreateCustomerInfo CustInfo = info;
        if (ChargeType.equalsIgnoreCase(CreateCustomerInfo.GUARANTOR)) {
            AGuarantor = fetchGuarantors(Bank, Branch, CustId);
            if (AGuarantor != null) {
                if (CustInfo == null) CustInfo = new CreateCustomerInfo();
                CustInfo.setGuarantor(AGuarantor);
            }
        }
        return CustInfo;
    }

    /**
     * Looks up one GENERALLEDGER row keyed by bank, branch, module, scheme and account number.
     * loadChargeAccount relies on a null result to tell that no GL account matched.
     */
    public GeneralLedger fetchGLAccount(String Bank, String Branch,
            String Module, String Scheme, String AcctNo) throws RemoteException {
        GeneralLedger res = null;
        QueryByExample queryExample = new QueryByExample();
        if (generalLedgerClass == null) {
            generalLedgerClass = loadClass("dm.persist.accounts.GeneralLedger");
        }
        GeneralLedger mykey = (GeneralLedger) queryExample
                .makeExamplePO(generalLedgerClass);
        mykey.setBank(Bank);
        mykey.setBranch(Branch);
        mykey.setModule(Module);
        mykey.setScheme(Scheme);
        mykey.setAcctNo(AcctNo);
        try {
            res = (GeneralLedger) getDataMgr().getPO(queryExample);
        } catch (SQLException ex) {
            Object errObj[] = { "GENERALLEDGER" };
            throw new DMEjbException(new ExCode("error.fetch.table", errObj),
                    ex);
        }
        return res;
    }

    /**
     * Checks that an account may take a solvency entry today, then returns the charge record that
     * applies to the amount. Checks run in order: the account must be live ("L"), it must belong
     * to custId when one is given, the customer must be authorised, and there must be no solvency
     * row yet for today. The caller's key is changed: it gets the account number and ISN of the
     * fetched account.
     */
    public SolvencyCharges validateAcctForSolvencyEntry(AccountKey anAcctKey,
            String custId, double aTxnAmt) throws RemoteException {
        CustomerAccount anCustomerAccount = getAccountMgr().getCustomerAccount(
                anAcctKey, true);
        BranchParam br = AppParams.getBranchParam(anAcctKey.getBank(), anAcctKey
                .getBranch());
        // "Today" is the branch's business date from the branch parameters, not the system clock.
        Date currDate = br.getCurrentDay();
        if (!anCustomerAccount.getAcctStatus().equalsIgnoreCase("L")) {
            throw new DMEjbException(new ExCode("acct.not.live"));
        }

        // The ownership check comes before the key is updated and the charges are priced, so a
        // mismatch stops early.
        checkAccountBelongsToCustomer(custId, anCustomerAccount.getCustId());
        anAcctKey.setAcctNo(anCustomerAccount.getAcctNo());
        anAcctKey.setAcctISN(anCustomerAccount.getAcctIsn());

        String customerName = getCustomerName2(anAcctKey.getBank(),
                anCustomerAccount.getCustId());
        checkSolvencyNotEntered(anAcctKey.getBank(), anAcctKey.getBranch(),
                anCustomerAccount.getCustId(), currDate);
        SolvencyCharges solvencyCharges = fetchSolvencyCharges(anAcctKey
                .getBank(), anAcctKey.getBranch(), currDate, aTxnAmt);
        solvencyCharges.setCustomerId(anCustomerAccount.getCustId());
        solvencyCharges.setCustomerIdDesc(customerName);
        solvencyCharges.setAcctKey(anAcctKey);
        solvencyCharges.setAccountDesc(anCustomerAccount.getNameLong());
        return solvencyCharges;
    }

    /**
     * A null or blank validCustId skips the check, so any customer's account is accepted.
     * Otherwise the ids must match, ignoring case.
     */
    private void checkAccountBelongsToCustomer(String validCustId,
            String realCustId) {
        if (validCustId != null
                && (!validCustId.trim().equals(""))
                && (!realCustId.equalsIgnoreCase(validCustId))) {
            throw new DMEjbException(new ExCode(
                    "account.does.not.belong.to.cust"));
        }
    }

    /**
     * An unknown customer id and a customer whose status is set to anything other than "A" are
     * both rejected. A null status is allowed through.
     */
    private String getCustomerName2(String aBank, String CustId)
            throws RemoteException {
        Customer aCustomer = getCustMgr().getCustomer(aBank, CustId);
        if (aCustomer == null) {
            Object[] obj = { CustId };
            throw new DMEjbException(new ExCode("invalid.cust.id", obj));
        }
        if (aCustomer.getStatus() != null
                && (!aCustomer.getStatus().equalsIgnoreCase("A"))) {
            throw new DMEjbException(new ExCode("cust.is.pending.for.auth"));
        }
        return aCustomer.getName();
    }

    /**
     * Limits solvency to one entry per customer per branch per business date, matching on bank,
     * branch, customer id and issued date.
     */
    private void checkSolvencyNotEntered(String aBank, String aBranch,
            String CustId, Date currDate) throws RemoteException {
        Solvency aSolvency = null;
        QueryByExample ex = new QueryByExample();
        if (solvencyClass == null) {
            solvencyClass = loadClass("dm.persist.accounts.Solvency");
        }
        Solvency myKey = (Solvency) ex.makeExamplePO(solvencyClass);
        myKey.setBank(aBank);
        myKey.setBranch(aBranch);
        myKey.setCustId(CustId);
        myKey.setIssuedDate(currDate);
        try {
            aSolvency = (Solvency) getDataMgr().getPO(ex);
            // This exception is thrown inside the try block but is not an SQLException, so it
            // reaches the caller as it is.
            if (aSolvency != null)
                throw new DMEjbException(new ExCode(
                        "solvency.already.entered.for.customer.today"));

        } catch (SQLException ss) {
            Object errObj[] = { "SOLVENCY" };
            throw new DMEjbException(new ExCode("error.fetch.table", errObj), ss);
        }
    }

    /**
     * Finds the charge slab for the amount, resolves its GL charge account, and computes the
     * charge due. Throws no.recs.in.table when no slab matches.
     */
    private SolvencyCharges fetchSolvencyCharges(String aBank, String aBranch,
            Date currDate, double aTxnAmt) throws RemoteException {
        RowSet solvencyRows = null;

        // The lookup identifier is spelled as the FIXEDCODESLOOKUP key expects. The parameters
        // must stay in the order of the placeholders: bank, branch, lookup identifier, amount,
        // date.
        Object queryParams[] = { aBank, aBranch, "SOLVANCY CHARGES",
                new Double(aTxnAmt), currDate };
        try {
            // The slab is chosen where the amount lies between FROMAMOUNT and TOAMOUNT, inclusive.
            // The effective date must equal the largest EFFECTIVEDATE on or before the business
            // date, and that subquery looks at every row of SOLVENCYCHARGES.
            solvencyRows = getDataMgr()
                    .getRowSet(
                            "SELECT BANK, BRANCH, FIXPERC, CHARGEAMOUNT, MINCHARGEAMT, MAXCHARGEAMT, CHARGEMODULE, CHARGESCHEME, CHARGEACCOUNTNO, CHARGEACCOUNTISN FROM SOLVENCYCHARGES WHERE BANK=? and BRANCH=? AND CHARGECODE = (SELECT MAINCODE FROM FIXEDCODESLOOKUP WHERE LOOKUPIDENTIFIER = ?) AND ? BETWEEN FROMAMOUNT AND TOAMOUNT AND EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM SOLVENCYCHARGES WHERE EFFECTIVEDATE <= ?)",
                            queryParams);
            // Only the first matching row is used. The record is built from the row set before
            // closing it, because the constructor reads the current row.
            if (solvencyRows != null && solvencyRows.first()) {
                SolvencyCharges solvencyCharges = new SolvencyCharges(
                        solvencyRows);
                solvencyRows.close();
                solvencyCharges = loadChargeAccount(solvencyCharges);
                // The amount is stored before the charge is computed, and the stored charge amount
                // is replaced by the computed charge.
                solvencyCharges.setSolvencyAmount(aTxnAmt);
                solvencyCharges.setChargeAmount(calculateCharge(solvencyCharges
                        .getFixPerc(), solvencyCharges.getChargeAmount(),
                        solvencyCharges.getMinChargeAmt(), solvencyCharges
                                .getMaxChargeAmt(), aTxnAmt));
                return solvencyCharges;
            } else {
                Object errObj[] = { "SOLVENCYCHARGES" };
                throw new DMEjbException(new ExCode("no.recs.in.table", errObj));
            }
        } catch (SQLException ex1) {
            Object errObj[] = { "SOLVENCYCHARGES" };
            throw new DMEjbException(new ExCode("error.fetch.table", errObj),
                    ex1);
        }
    }

    /**
     * Replaces the slab's charge account number with the one on the GL record and adds its ISN and
     * currency. The voucher's credit leg needs these values.
     */
    private SolvencyCharges loadChargeAccount(SolvencyCharges solvencyCharges)
            throws RemoteException {
        GeneralLedger aGLAcct = fetchGLAccount(solvencyCharges.getBank(),
                solvencyCharges.getBranch(), solvencyCharges.getChargeModule(),
                solvencyCharges.getChargeScheme(), solvencyCharges
                        .getChargeAcctNo());
        if (aGLAcct == null)
            throw new DMEjbException(new ExCode(
                    "solvency.charge.gl.not.defined.properly"));
        solvencyCharges.setChargeAcctNo(aGLAcct.getAcctNo());
        solvencyCharges.setChargeAcctIsn(aGLAcct.getAcctIsn());
        solvencyCharges.setChargeAcctCurrency(aGLAcct.getCurrencyCode());
        return solvencyCharges;
    }

    /**
     * "F" means a flat fee: chargeAmt is returned as it is. Any other value, including null,
     * treats chargeAmt as a percentage of txnAmt, kept between the minimum and the maximum.
     * Example: 0.5% of 50000 is 250, which lies within 100 to 1000 and stays 250. On 10000 the
     * same rate gives 50, which is raised to 100.
     */
    private double calculateCharge(String FixedPerc, double chargeAmt,
            double minChargeAmt, double maxChargeAmt, double txnAmt) {
        double result = 0;
        if (FixedPerc != null && FixedPerc.equalsIgnoreCase("F"))
            result = chargeAmt;
        else {
            result = (txnAmt * chargeAmt) / 100;
            if (result < minChargeAmt)
                result = minChargeAmt;
            // The maximum is applied after the minimum, so if minChargeAmt exceeds maxChargeAmt
            // the maximum wins.
            if (result > maxChargeAmt)
                result = maxChargeAmt;
        }
        return result;
    }

    /**
     * Posts the solvency charge and records the certificate. Steps: validate a debit of
     * actualCharges on the customer account, build the voucher pair, generate it through the
     * account manager, authorise the batch, then insert the SOLVENCY row with the computed charge,
     * the actual charge and the waiver reason.
     */
    public void issueSolvencyCertificate(SolvencyCharges myCharges,
            double actualCharges, String waiverReason, String UserCode)
            throws RemoteException {
        BranchParam branchParam = AppParams.getBranchParam(myCharges
                .getAcctKey().getBank(), myCharges.getAcctKey().getBranch());
        Date CurrDate = branchParam.getCurrentDay();
        String baseCurrency = branchParam.getBaseCurrency();
        validateAcctForSolvency(myCharges.getAcctKey(), "DR", actualCharges,
                CurrDate);
        Voucher[] theResultVoucher = buildSolvencyVouchers(myCharges, UserCode,
                baseCurrency, CurrDate, actualCharges);
        // All three currencies are set to the branch base currency, so no conversion is involved.
        VoucherInfo aVoucherinfo = new VoucherInfo();
        aVoucherinfo.setAcctCurrency(baseCurrency);
        aVoucherinfo.setBaseCurrency(baseCurrency);
        aVoucherinfo.setTxnCurrency(baseCurrency);
        aVoucherinfo.setBranchCurrDate(CurrDate);
        aVoucherinfo.setUserCode(UserCode);
        aVoucherinfo.setVouchers(theResultVoucher);

        VoucherInfo theResult = getAccountMgr().voucherGeneration(aVoucherinfo,
                myCharges.getAcctKey(), 1, false);
        Voucher theVoucher[] = theResult.getVouchers();
        // The batch number comes from the first generated voucher and must be numeric for
        // parseLong. The whole batch is then authorised with action "A" and type "T".
        long batchNo = Long.parseLong(theVoucher[0].getBatchNo());
        getTxnMgr().callProcedureForAuthOrReject(myCharges.getBank(),
                myCharges.getBranch(), UserCode, "A", batchNo, "T", false);
        insertSolvency(myCharges, actualCharges, waiverReason, CurrDate);
    }

    /**
     * Runs two database checks in turn, account first and then amount. Each returns normally on
     * success and throws with the function's message on failure.
     */
    public void validateAcctForSolvency(AccountKey ackey, String txnFlow,
            double aTxnAmt, Date currDate) throws RemoteException {
        runAccountValidation(ackey, txnFlow, currDate);
        runAmountValidation(ackey, txnFlow, aTxnAmt);
    }

    /**
     * DMSF_CHECKACCOUNTVALIDATION returns a VARCHAR message. A null or empty message means the
     * account passed; anything else is wrapped into proc.failed.with.reason.
     */
    private void runAccountValidation(AccountKey anAcctKey, String DebitOrCredit, Date currDate) throws RemoteException {
        // The order of the parameters matches the function's seven arguments.
        Object queryParams[] = { anAcctKey.getBank(), anAcctKey.getBranch(), anAcctKey.getModule(),
                anAcctKey.getScheme(), anAcctKey.getAcctNo(), DebitOrCredit, currDate};
        int[] outParams = new int[0];
        SPInfo spInfo = null;
        try {
            // No out parameters are registered; only the return value is read.
            spInfo = getDataMgr().callFunction("{? = call DMSF_CHECKACCOUNTVALIDATION(?,?,?,?,?,?,?)}", queryParams, java.sql.Types.VARCHAR, outParams);
        } catch (SQLException excp) {
            throw new DMEjbException(new ExCode("proc.call.exception"), excp);
        }
        if(spInfo.getReturnValue()==null||spInfo.getReturnValue().equals("")){
            return;
        }else {
            Object errObj[] = { spInfo.getReturnValue() };
            throw new DMEjbException(new ExCode("proc.failed.with.reason", errObj));
        }
    }

    /**
     * Same contract as the account check, but DMSF_CHECKAMTVALIDATION also takes the amount and
     * the key's user code, which makes eight arguments.
     */
    private void runAmountValidation(AccountKey anAcctKey, String DebitOrCredit, double aTxnAmt) throws RemoteException {
        Object queryParams[] = { anAcctKey.getBank(), anAcctKey.getBranch(), anAcctKey.getModule(),
                anAcctKey.getScheme(), anAcctKey.getAcctNo(), new Double(aTxnAmt),
                DebitOrCredit, anAcctKey.getUserCode()};
        int[] outParams = new int[0];
        SPInfo spInfo = null;
        try {
            spInfo = getDataMgr().callFunction("{? = call DMSF_CHECKAMTVALIDATION(?,?,?,?,?,?,?,?)}", queryParams, java.sql.Types.VARCHAR, outParams);
        } catch (SQLException excp) {
            throw new DMEjbException(new ExCode("proc.call.exception"), excp);
        }
        if(spInfo.getReturnValue()==null||spInfo.getReturnValue().equals("")){
            return;
        }else {
            Object errObj[] = { spInfo.getReturnValue() };
            throw new DMEjbException(new ExCode("proc.failed.with.reason", errObj));
        }
    }

    /**
     * Builds a balanced pair of the same amount: a TRDR leg on the customer account and a TRCR leg
     * on the charge GL account. Returns null when actualCharges is zero or negative.
     */
    private Voucher[] buildSolvencyVouchers(SolvencyCharges myCharges,
            String UserCode, String BaseCurrency, Date CurrDate, double actualCharges) {
        Voucher[] aVoucher = null;
        if (actualCharges > 0) {
            aVoucher = new Voucher[2];
            AccountKey fromKey = myCharges.getAcctKey();
            // This sets the base currency and branch date on the caller's account key object
            // itself, which buildTransferDetail then reads for the entry date and currency.
            fromKey.setBaseCurrency(BaseCurrency);
            fromKey.setBranchCurrDate(CurrDate);
            TransferDetail theDetailFrom = buildTransferDetail(fromKey,
                    "To Solvency Charges", "TRDR", UserCode, actualCharges);
            Voucher aVoucher1 = new Voucher(theDetailFrom);
            aVoucher[0] = aVoucher1;
            String str = "By Solvency Charges " + myCharges.getChargeModule()
                    + "/" + myCharges.getChargeScheme() + "/"
                    + myCharges.getChargeAcctNo();
            // The narration is cut to 45 characters. A 50-character string keeps its first 45, and
            // one of exactly 45 is left the same.
            if (str.length() >= 45) {
                str = str.substring(0, 45);
            }
            AccountKey toKey = new AccountKey(myCharges.getBank(), myCharges
                    .getBranch(), myCharges.getChargeModule(), myCharges
                    .getChargeScheme(), myCharges.getChargeAcctNo());
            toKey.setAcctISN(myCharges.getChargeAcctIsn());
            // The credit leg takes the GL account's currency, which loadChargeAccount filled in.
            toKey.setBaseCurrency(myCharges.getChargeAcctCurrency());
            TransferDetail theDetailTo = buildTransferDetail(toKey, str,
                    "TRCR", UserCode, actualCharges);
            Voucher aVoucher2 = new Voucher(theDetailTo);
            aVoucher[1] = aVoucher2;
        }
        return aVoucher;
    }

    /**
     * Maps an account key into an entered transfer entry (status "E", type "T", not a reversal).
     * The key's branch date is used for the batch date, the entry time and the value date. The
     * exchange rate is fixed at 1.
     */
    private TransferDetail buildTransferDetail(AccountKey fromKey,
            String narration, String TranIndicator, String UserCode, double TranAmount) {
        TransferDetail toReturn = new TransferDetail();
        toReturn.setBatchCreateDate(fromKey.getBranchCurrDate());
        toReturn.setEnteredTime(DateUtil.getTimestamp(fromKey
                .getBranchCurrDate()));
        toReturn.setBank(fromKey.getBank());
        toReturn.setBranch(fromKey.getBranch());
        toReturn.setModule(fromKey.getModule());
        toReturn.setScheme(fromKey.getScheme());
        toReturn.setAcctNo(fromKey.getAcctNo());
        toReturn.setAcctIsn(fromKey.getAcctISN());
        toReturn.setCurrencyCode(fromKey.getBaseCurrency());
        toReturn.setTransactionAmount(TranAmount);
        toReturn.setExchangeRate(1);
        toReturn.setTransactionIndicator(TranIndicator);
        toReturn.setParticulars(narration);
        toReturn.setTransactionStatus("E");
        toReturn.setOperatorId(UserCode);
        toReturn.setTransactionType("T");
        toReturn.setValueDatingDate(fromKey.getBranchCurrDate());
        toReturn.setIsReversal(false);
        return toReturn;
    }

    /**
     * Writes one SOLVENCY row for the account and customer on the business date. This row is what
     * checkSolvencyNotEntered finds on the next attempt the same day.
     */
    private int insertSolvency(SolvencyCharges myCharges, double actualCharges,
            String waiverReason, Date CurrDate) throws RemoteException {
        int solvancyCharges = 0;
        Solvency myKey = new Solvency();
        myKey.setBank(myCharges.getAcctKey().getBank());
        myKey.setBranch(myCharges.getAcctKey().getBranch());
        myKey.setModule(myCharges.getAcctKey().getModule());
        myKey.setScheme(myCharges.getAcctKey().getScheme());
        myKey.setAcctNo(myCharges.getAcctKey().getAcctNo());
        myKey.setAcctIsn(myCharges.getAcctKey().getAcctISN());
        myKey.setCustId(myCharges.getCustomerId());
        myKey.setIssuedDate(CurrDate);
        // The solvency amount and the calculated charge come from the priced record, while
        // actualCharges is what was posted, so the two charges can differ when a waiver is given.
        myKey.setSolvancyAmount(myCharges.getSolvencyAmount());
        myKey.setCalculatedCharges(myCharges.getChargeAmount());
        myKey.setActualCharges(actualCharges);
        myKey.setWaiverReason(waiverReason);
        try {
            solvancyCharges = getDataMgr().insertPO(myKey);
        } catch (SQLException ss) {
            Object errObj[] = { "SOLVENCY" };
            throw new DMEjbException(new ExCode("error.ins.table", errObj), ss);
        }
        return solvancyCharges;
    }

    /**
     * Finds an account by bank, branch and ISN. AccountFactory is set on the query, so the result
     * is built by that factory and cast to CustomerAccount.
     */
    public CustomerAccount fetchCustomerAccount(String aBank, String aBranch,
            long anAcctIsn) throws RemoteException {
        CustomerAccount aCustomerAccount = null;
        QueryByExample ex = new QueryByExample();
        ex.setPOFactory(new AccountFactory());
        if (ddAccountClass == null) {
            ddAccountClass = loadClass("dm.persist.accounts.DDAccount");
        }
        DDAccount myAcct = (DDAccount) ex.makeExamplePO(ddAccountClass);
        myAcct.setBank(aBank);
        myAcct.setBranch(aBranch);
        myAcct.setAcctIsn(anAcctIsn);
        try {
            aCustomerAccount = (CustomerAccount) getDataMgr().getPO(ex);
        } catch (SQLException ex1) {
            Object errObj[] = { "ACCOUNTMASTER" };
            throw new DMEjbException(new ExCode("error.fetch.table", errObj),
                    ex1);
        }
        return aCustomerAccount;
    }

    /**
     * Same as the ISN lookup, but keyed by module, scheme and account number instead.
     */
    public CustomerAccount fetchCustomerAccount(AccountKey anAcctKey)
            throws RemoteException {
        CustomerAccount aCustomerAccount = null;
        QueryByExample ex = new QueryByExample();
        ex.setPOFactory(new AccountFactory());
        if (ddAccountClass == null) {
            ddAccountClass = loadClass("dm.persist.accounts.DDAccount");
        }
        DDAccount myAcct = (DDAccount) ex.makeExamplePO(ddAccountClass);
        myAcct.setBank(anAcctKey.getBank());
        myAcct.setBranch(anAcctKey.getBranch());
        myAcct.setModule(anAcctKey.getModule());
        myAcct.setScheme(anAcctKey.getScheme());
        myAcct.setAcctNo(anAcctKey.getAcctNo());
        try {
            aCustomerAccount = (CustomerAccount) getDataMgr().getPO(ex);
        } catch (SQLException ex1) {
            Object errObj[] = { "ACCOUNTMASTER" };
            throw new DMEjbException(new ExCode("error.fetch.table", errObj),
                    ex1);
        }
        return aCustomerAccount;
    }

    /**
     * For each account in the request, freezes it with freezeAcct using the freeze code and an
     * amount of 0, then records it with insertFreezeRegister. A null account array does nothing.
     */
    public void freezeCustAccounts(AccountFreezeInfo toFreeze, boolean freeze)
            throws RemoteException {
        String FreezeCode = toFreeze.getFreezeCode();
        double aTxnAmt = 0;
        if (toFreeze.getCustomerAccount() != null) {
            CustomerAccount toCheck[] = toFreeze.getCustomerAccount();
            for (int i = 0; i < toCheck.length; i++) {
                freezeAcct(toCheck[i], FreezeCode, aTxnAmt);
                insertFreezeRegister(toCheck[i], toFreeze, freeze);
            }
        }
    }

    /**
     * Fetches the due products with codes "010" and "011" in the date range and posts them as one
     * batch. The batch is authorised only when interestPosted is "Y" and a batch was made. The
     * products are marked as interest posted in every case, even when nothing was due.
     */
    public long getProducts(ProductInfo aProductInfo, Date fromDate, Date toDate,
            String interestPosted)
            throws RemoteException {
        long batchNo = 0;
        AccountProduct aPKey = aProductInfo.getAccountProduct();
        String userCode = aProductInfo.getUserCode();
        String productCodes[] = { "010", "011" };
        AccountProduct productDues[] = fetchAccountProducts(aPKey, fromDate,
                toDate, productCodes);
        if (productDues != null) {
            batchNo = processProductCharges(aProductInfo, productDues);

        }
        // interestPosted must not be null, because equalsIgnoreCase is called on it.
        if (interestPosted.equalsIgnoreCase("Y") && batchNo != 0) {
            getTxnMgr().callProcedureForAuthOrReject(aPKey.getBank(),
                    aPKey.getBranch(), userCode, "A", batchNo, "T", false);
        }

        markProductsInterestPosted(aPKey, fromDate, toDate, productCodes);
        return batchNo;
    }

    /**
     * Builds the restrictions: product code in the given list, operator 0, and product date
     * between fromDate and toDate, operator 13. It then sets InterestPosted to "Y" on the rows
     * that updatePO matches, and returns the count that updatePO reports.
     */
    private int markProductsInterestPosted(AccountProduct interestPosted,
            Date fromDate, Date toDate, String[] productCode)
            throws RemoteException {
        int returnValue = 0;
        AccountProduct aProductKey = null;
        QueryByExample qb = new QueryByExample();
        if (accountProductClass == null) {
            accountProductClass = loadClass("dm.persist.accounts.AccountProduct");
        }
        aProductKey = (AccountProduct) qb.makeExamplePO(accountProductClass);
        aProductKey.setBank(interestPosted.getBank());
        aProductKey.setBranch(interestPosted.getBranch());
        aProductKey.setModule(interestPosted.getModule());
        aProductKey.setScheme(interestPosted.getScheme());
        aProductKey.setProductCode(productCode[0]);
        // Restrictions are stored on the query, so they still apply after aProductKey is pointed
        // at another object below.
        qb.addRestriction("ProductCode", 0, productCode);
        Date DateRange[] = { fromDate, toDate };
        aProductKey.setProductDate(fromDate);
        qb.addRestriction("ProductDate", 13, DateRange);
        aProductKey = new AccountProduct();
        // Primitive fields start as null, so the update changes only InterestPosted and not other
        // columns with zero values.
        aProductKey.initPrimitivesAsNull();
        aProductKey.setInterestPosted("Y");
        try {
            returnValue = getDataMgr().updatePO(aProductKey, qb);
        } catch (SQLException ex1) {
            Object errObj[] = { "PRODUCTS" };
            throw new DMEjbException(new ExCode("error.upd.table", errObj), ex1);
        }
        return returnValue;
    }
}
