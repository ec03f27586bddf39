package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.common.NumberUtil;
import dm.persist.accounts.AccountClosingInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.ChangesTxn;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.InterestHistory;
import dm.persist.accounts.Lien;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.Scheme;
import dm.persist.common.SchemeCharge;
import dm.persist.common.SchemeProductLink;
import dm.persist.loans.NPASchemeParam;
import dm.persist.trans.VoucherHeader;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import javax.sql.RowSet;

/**
 * Gathers pending scheme charges, NPA and OIR GL details and interest histories into
 * AccountClosingInfo, and runs the closing checks. Failures are raised as DMEjbException with a
 * message key.
 */
public class AccountClosingEJBHelper extends DMBean {

    /**
     * Each class is loaded by name on first use and then reused by every instance; it is null
     * until then.
     */
    public static Class customerAccountClass = null;

    public static Class tdAccountClass = null;

    public static Class chequeLeafClass = null;

    public static Class schemeClass = null;

    public static Class branchParamClass = null;

    public static Class voucherHeaderClass = null;

    public static Class lienClass = null;

    public static Class schemeProductLinkClass = null;

    public static Class interestHistoryClass = null;

    /**
     * A message key that takes the table name as its one filler.
     */
    private static final String ERR_TABLE = "error.fetch.table";

    /**
     * Writes the GL ISNs into the given SchemeCharge and returns that same object.
     */
    private SchemeCharge resolveChargeGlAccounts(SchemeCharge schemeCharge)
            throws RemoteException {

        AccountKey acctKey = null;
        AccountKey receivableGl = null;
        AccountKey payableGl = null;

        long rcblGlAcctISN = 0;

        int recvSeq = schemeCharge.getRecvSeq();

        receivableGl = new AccountKey(schemeCharge.getBank(), schemeCharge.getBranch(), schemeCharge
                .getRcblGlModule(), schemeCharge.getRcblGlScheme(), schemeCharge.getRcblGlAcctNo());

        payableGl = new AccountKey(schemeCharge.getBank(), schemeCharge.getBranch(), schemeCharge
                .getPyblGlModule(), schemeCharge.getPyblGlScheme(), schemeCharge.getPyblGlAcctNo());

        // Receivable and payable GL heads are looked up only when the recovery sequence is
        // positive. The charge GL head is always looked up, so a missing one fails every charge.
        if (recvSeq > 0) {
            rcblGlAcctISN = fetchGlAcctIsn(receivableGl, "receivable.charge.gl.not.defined.properly");
            schemeCharge.setRcblGlAcctIsn(rcblGlAcctISN);
            schemeCharge.setPyblGlAcctIsn(fetchGlAcctIsn(payableGl, "payable.charge.gl.not.defined.properly"));
        }
        acctKey = new AccountKey(schemeCharge.getBank(), schemeCharge.getBranch(), schemeCharge.getGlAcctModule(),
                schemeCharge.getGlAcctScheme(), schemeCharge.getGlAcctNo());
        schemeCharge.setGlAcctIsn(fetchGlAcctIsn(acctKey, "charge.gl.not.defined.properly"));
        return schemeCharge;

    }

    private long fetchGlAcctIsn(AccountKey gLAcct, String errKey) throws RemoteException {

        GeneralLedger generalLedger = getAccountMgr().fetchGLAccount(gLAcct.getBank(), gLAcct.getBranch(),
                gLAcct.getModule(), gLAcct.getScheme(), gLAcct.getAcctNo());

        // A missing GL row becomes a DMEjbException with the caller's message key, so each GL head
        // reports its own error.
        if (generalLedger == null) {
            throw new DMEjbException(new ExCode(errKey));
        }
        return generalLedger.getAcctIsn();

    }

    private AccountClosingInfo fetchSchemeCharges(AccountClosingInfo accountClosingInfo, AccountKey acctKey,
            double chargeBalance) throws RemoteException {

        AccountClosingInfo acctClosingInfo = null;
        try {

            StringBuffer sbuf = new StringBuffer(3000);
            // The inner select keeps charges whose status is not 'D' and which have an amount left
            // to recover, treating null amounts as 0. The outer select then gives one row of
            // summed amounts per charge code, status, GL set, entering user and authorising user.
            sbuf.append("SELECT SUM(ENTEREDAMOUNT) ENTEREDAMOUNT,SUM(TRANSACTEDAMT) TRANSACTEDAMT,");
            sbuf.append("BANK, BRANCH, CHARGECODE,STATUS,SUM(MODIFIEDAMT) MODIFIEDAMT,ENTEREDBY,TRANAUTHBY,");
            sbuf.append("RCBLGLACCOUNTNO,RCBLGLISN,RCBLGLMODULE,RCBLGLSCHEME,RECVSEQ,");
            sbuf.append("PYBLGLACCOUNTNO,PYBLGLISN,PYBLGLMODULE,PYBLGLSCHEME,");
            sbuf.append("GLACCOUNTISN,GLACCOUNTMODULE,GLACCOUNTNO,GLACCOUNTSCHEME,APPLFORRECV FROM");
            sbuf.append(" (SELECT C.BANK, C.BRANCH, C.ENTEREDAMOUNT,C.TRANSACTEDAMT,C.CHARGECODE,C.STATUS,");
            sbuf.append("C.ENTEREDBY,C.TRANAUTHBY,C.MODIFIEDAMT,S.RCBLGLACCOUNTNO,S.RCBLGLISN,S.RCBLGLMODULE,");
            sbuf.append("S.RCBLGLSCHEME,NVL(S.RECVSEQ,0) RECVSEQ,S.PYBLGLACCOUNTNO,S.PYBLGLISN,S.PYBLGLMODULE,");
            sbuf
                    .append("S.PYBLGLSCHEME,S.GLACCOUNTISN,S.GLACCOUNTMODULE,S.GLACCOUNTNO,S.GLACCOUNTSCHEME,S.APPLFORRECV");
            sbuf
                    .append(" FROM CHANGESTXN C,SCHEMECHARGES S WHERE C.BANK=S.BANK AND C.BRANCH=S.BRANCH AND");
            sbuf.append(" C.MODULE=S.MODULE AND C.SCHEME=S.SCHEME AND C.CHARGECODE=S.CHARGECODE AND ");
            sbuf.append("C.BANK= ? AND C.BRANCH=? AND C.ACCOUNTISN=? AND C.STATUS <> 'D'");
            sbuf
                    .append(" AND NVL(C.TRANSACTEDAMT,0) < NVL(C.ENTEREDAMOUNT,0) ORDER BY S.RECVSEQ, C.ENTEREDDATE) ");
            sbuf
                    .append("GROUP BY  BANK, BRANCH, CHARGECODE,STATUS,RCBLGLACCOUNTNO, RCBLGLISN,RCBLGLMODULE,");
            sbuf
                    .append("RCBLGLSCHEME,RECVSEQ,PYBLGLACCOUNTNO,PYBLGLISN,PYBLGLMODULE,PYBLGLSCHEME,");
            sbuf.append("GLACCOUNTISN,GLACCOUNTMODULE,GLACCOUNTNO,GLACCOUNTSCHEME,APPLFORRECV,ENTEREDBY,");
            sbuf.append("TRANAUTHBY");

            // The order must follow the three placeholders: bank, branch, account ISN.
            Object[] fillers = {acctKey.getBank(), acctKey.getBranch(), new Long(acctKey.getAcctISN())};

            RowSet result = getDataMgr().getRowSet(sbuf.toString(), fillers);
            acctClosingInfo = populateSchemeCharges(result, accountClosingInfo, chargeBalance);

        } catch (SQLException ex) {
            Object[] fillers = {"SCHEMECHARGES"};
            throw new DMEjbException(new ExCode(ERR_TABLE, fillers), ex);
        }
        return acctClosingInfo;
    }

    private AccountClosingInfo populateSchemeCharges(RowSet result, AccountClosingInfo accountClosingInfo,
            double chargeBalance) throws SQLException, RemoteException {

        boolean appForRec = false;
        double entAmt = 0.0;
        double tranAmt = 0.0;
        double modifAmt = 0.0;
        double sumModifAmt = 0.0;
        double curChargeAmt = 0.0;
        double pendChargeAmt = 0.0;
        double totChargeAmt = 0.0;
        SchemeCharge[] schemeCharges = null;

        if (!isResultSetEmpty(result)) {
            int i = 0;
            result.last();
            // Sizing the array from the last row number needs a scrollable RowSet, and beforeFirst
            // rewinds it so the loop starts at the first row. For an empty set the array stays
            // null and every stored total is 0.0.
            schemeCharges = new SchemeCharge[result.getRow()];
            result.beforeFirst();
            while (result.next()) {
                ChangesTxn changesTxn = new ChangesTxn();
                SchemeCharge schemeCharge = new SchemeCharge(result);
                entAmt = result.getDouble("ENTEREDAMOUNT");
                tranAmt = result.getDouble("TRANSACTEDAMT");
                modifAmt = result.getDouble("MODIFIEDAMT");
                String enteredBy = result.getString("ENTEREDBY");
                String authBy = result.getString("TRANAUTHBY");
                String status = result.getString("STATUS");
                schemeCharge.setStatus(status);

                // This is the outstanding part of the grouped charge: 500 entered with 200
                // transacted gives 300. The query keeps only rows where transacted is less than
                // entered, so the value is positive.
                curChargeAmt = entAmt - tranAmt;
                schemeCharge.setChargeAmount(curChargeAmt);
                // The charge code is read through the column name that ChangesTxn maps for
                // "ChargeCode". This overrides what the SchemeCharge constructor read from the
                // row.
                String dbColumn = changesTxn.getDbColumnFor("ChargeCode");
                schemeCharge.setChargeCode(result.getString(dbColumn));

                appForRec = schemeCharge.appForRec();
                // This is set once per row, so the flag left on accountClosingInfo is the one from
                // the last row read.
                accountClosingInfo.setAppForRec(appForRec);

                // charges with recovery sequence 998 are left out of the total
                if (schemeCharge.getRecvSeq() != Integer.parseInt("998")) {
                    totChargeAmt += curChargeAmt;
                }

                if (appForRec) {
                    // receivable charges
                    pendChargeAmt += curChargeAmt;
                } else {
                    // other charges take the modified amount
                    sumModifAmt = calcInterestChargeAmount(status, enteredBy, modifAmt);
                    // For non-receivable rows this replaces the outstanding amount set above. Such
                    // a charge carries 0.0 unless calcInterestChargeAmount returns its modified
                    // amount.
                    schemeCharge.setChargeAmount(sumModifAmt);
                }

                // A single row in status "E" without an authoriser stops the whole closing, even
                // after earlier rows were resolved.
                checkChargePendingAuth(status, authBy);

                // GL resolution throws when this row's GL head is missing. The array keeps the
                // query's row order.
                schemeCharges[i] = resolveChargeGlAccounts(schemeCharge);
                i++;
            }
            result.close();

        }

        // pending receivable charges must match the charge balance
        if (pendChargeAmt > 0) {
            checkChargeTotalsMatch(chargeBalance, pendChargeAmt);
        }
        accountClosingInfo.setTotalChargeAmt(totChargeAmt);
        accountClosingInfo.setSchemeCharges(schemeCharges);
        // sumModifAmt is reassigned, not added, on each non-receivable row. The value stored here
        // is therefore the one from the last such row, or 0.0 when there was none.
        accountClosingInfo.setSumOfModifiedAmt(sumModifAmt);

        return accountClosingInfo;
    }

    /**
     * The amounts are compared with exact double equality, so they must agree to the last bit. For
     * example, a balance of 150.0 against pending rows of 100.0 and 50.0 passes.
     */
    private void checkChargeTotalsMatch(double totalCAmt, double pendChargeAmt) {
        if (totalCAmt != pendChargeAmt) {
            throw new DMEjbException(new ExCode("total.charges.receivable.bal.not.matches.with.each.charges.pending.amount"));
        }
    }

    /**
     * Returns modifiedAmt only for status "I" when the second argument is not blank after
     * trimming. Every other row gives 0.0, e.g. status "E" with 75 modified gives 0.0. The caller
     * passes ENTEREDBY here, not TRANAUTHBY.
     */
    private double calcInterestChargeAmount(String status, String auth, double modifiedAmt) {
        double result = 0.0d;
        if (status.equalsIgnoreCase("I")) {
            if (auth != null && !auth.trim().equalsIgnoreCase("")) {
                result += modifiedAmt;
            }
        }
        return result;
    }

    private void checkChargePendingAuth(String status, String authBy) {
        if (status.equalsIgnoreCase("E")) {
            // Unlike calcInterestChargeAmount, authBy is not trimmed here. A null or empty
            // authoriser on an "E" row stops the closing, but a value made only of spaces does
            // not.
            if (authBy == null || authBy.equalsIgnoreCase("")) {
                throw new DMEjbException(new ExCode("charges.recovery.pending.for.auth"));
            }
        }

    }

    /**
     * Any lien on this account with the given status, under the added LienOfficerId restriction,
     * blocks the closing. A failed count is reported against LIENREGISTER.
     */
    private void checkNoPendingLien(long acctIsn, String type) throws RemoteException {

        QueryByExample qbe = new QueryByExample();
        Lien lien = (Lien) qbe.makeExamplePO(lienClass == null ? (lienClass = loadClassByName(
                "dm.persist.accounts.Lien")) : lienClass);
        lien.setLienAcctIsn(acctIsn);
        lien.setStatus(type);
        qbe.addRestriction("LienOfficerId", 10);
        int count = 0;
        try {
            count = getDataMgr().getCountRows(qbe);
        } catch (SQLException e1) {
            Object[] fillers = {"LIENREGISTER"};
            throw new DMEjbException(new ExCode(ERR_TABLE, fillers), e1);
        }
        if (count > 0) {
            throw new DMEjbException(new ExCode("closing.acct.pending.for.lien.noting.auth"));
        }
    }

    /**
     * When OIR applies, the class code comes from NPA history with no date, falling back to the
     * scheme parameter, and it must be numeric for parseInt. Otherwise setNpaClassInfo works from
     * the history as of expiryDate.
     */
    private AccountClosingInfo setNpaDetails(AccountClosingInfo accountClosingInfo, AccountKey acctKey, Date expiryDate)
            throws RemoteException {

        String npaClassCode = null;
        NPASchemeParam npaSchemeParam = null;
        String bank = acctKey.getBank();
        String branch = acctKey.getBranch();
        String module = acctKey.getModule();
        String scheme = acctKey.getScheme();
        AccountKey schemeProdGlAccount = null;
        AccountKey penalIntGlAcct = null;

        Scheme impScheme = AppParams.getImplementedScheme(bank, branch, module, scheme);

        boolean oirApplicable = impScheme.isOirIntApply();
        String interestHandleMethod = impScheme.getInterestHandleMethod();
        if (oirApplicable) {
            npaClassCode = getLoanMgr().fetchNPAClassCodeOfNPAHistory(acctKey.getAcctISN(), null, acctKey.getBank());

            if (npaClassCode == null) {
                npaClassCode = getLoanMgr().fetchNPAClassCodeOfNPASchParam(acctKey.getBank(), acctKey.getModule(),
                        acctKey.getScheme());
            }

            npaSchemeParam = getLoanMgr().fetchNPASchemeParam(acctKey.getBank(), acctKey.getModule(),
                    acctKey.getScheme(), npaClassCode, expiryDate);

            npaSchemeParam = resolveOirGlAccounts(npaSchemeParam, bank, branch);

            schemeProdGlAccount = fetchSchemeProdGlAcct(bank, branch, module, scheme);

            // The penal OIR GL head is looked up only for interest handle method "07"; otherwise
            // null is stored as the penal GL account.
            if (interestHandleMethod.equalsIgnoreCase("07")) {
                penalIntGlAcct = fetchPenalOirGlAcct(bank, branch);
            }
            accountClosingInfo.setNpaClassCode(Integer.parseInt(npaClassCode));
            accountClosingInfo.setNpaSchemeParam(npaSchemeParam);
            accountClosingInfo.setSchemeProdGLAcct(schemeProdGlAccount);
            accountClosingInfo.setPenalOIRGLAcct(penalIntGlAcct);
        } else if (!oirApplicable) {
            accountClosingInfo = setNpaClassInfo(accountClosingInfo, acctKey, expiryDate);
        }

        return accountClosingInfo;
    }

    /**
     * There is no fallback here. A null or empty class code from history leaves the info without a
     * class code or scheme parameter.
     */
    private AccountClosingInfo setNpaClassInfo(AccountClosingInfo accountClosingInfo, AccountKey acctKey,
            Date expiryDate) throws RemoteException {

        String npaClassCode = null;
        NPASchemeParam npaSchemeParam = null;

        npaClassCode = getLoanMgr().fetchNPAClassCodeOfNPAHistory(acctKey.getAcctISN(), expiryDate, acctKey.getBank());

        if (npaClassCode != null && !npaClassCode.equalsIgnoreCase("")) {
            accountClosingInfo.setNpaClassCode(Integer.parseInt(npaClassCode));

            npaSchemeParam = getLoanMgr().fetchNPASchemeParam(acctKey.getBank(), acctKey.getModule(),
                    acctKey.getScheme(), npaClassCode, expiryDate);
            npaSchemeParam = resolveOirGlAccounts(npaSchemeParam, acctKey.getBank(), acctKey.getBranch());
            accountClosingInfo.setNpaSchemeParam(npaSchemeParam);
        }
        return accountClosingInfo;
    }

    private AccountKey fetchSchemeProdGlAcct(String bank, String branch, String module, String scheme)
            throws RemoteException {
        AccountKey schemeProdGLAcct = null;
        SchemeProductLink[] prodLinks = fetchSchemeProductLinks(bank, branch, module, scheme);
        SchemeProductLink prodLink = null;
        // A null link list gives a null key. The ISN comes from the general ledger lookup, not
        // from the link.
        if (prodLinks != null) {
            prodLink = prodLinks[0]/*
                                     * we are taking only the first product tag
                                     * in the schemelink
                                     */;
            schemeProdGLAcct = new AccountKey(prodLink.getGlBank(), prodLink.getGlBranch(), prodLink.getGlModule(),
                    prodLink.getGlScheme(), prodLink.getAcctNo());
            long schemeProdAcctISN = getAccountMgr().getGLAcctDetails(schemeProdGLAcct).getAcctIsn();
            schemeProdGLAcct.setAcctISN(schemeProdAcctISN);
        }
        return schemeProdGLAcct;
    }

    private SchemeProductLink[] fetchSchemeProductLinks(String bank, String branch, String module, String scheme)
            throws RemoteException {

        QueryByExample qbe = new QueryByExample();
        SchemeProductLink schemeProdLink = (SchemeProductLink) qbe.makeExamplePO(schemeProductLinkClass == null
                ? (schemeProductLinkClass = loadClassByName("dm.persist.common.SchemeProductLink"))
                : schemeProductLinkClass);

        schemeProdLink.setBank(bank);
        schemeProdLink.setBranch(branch);
        schemeProdLink.setModule(module);
        schemeProdLink.setScheme(scheme);

        try {
            return (SchemeProductLink[]) getDataMgr().getPOList(qbe);
        } catch (SQLException e) {

            Object[] fillers = {"SCHEMEPRODUCTLINK"};

            throw new DMEjbException(new ExCode(ERR_TABLE, fillers), e);
        }

    }

    /**
     * Uses the bank's NPA scheme parameters for class code "015". A null result ends with
     * no.recs.in.table for NPASCHEMEPARAM.
     */
    private AccountKey fetchPenalOirGlAcct(String bank, String branch) throws RemoteException {
        AccountKey penalOIRGlAcct = null;
        NPASchemeParam[] npaSchemeParams = getLoanMgr().fetchNPASchemesOnNPAClassCode(bank, "015");
        if (npaSchemeParams == null) {
            Object[] fillers = {"NPASCHEMEPARAM"};
            throw new DMEjbException(new ExCode("no.recs.in.table", fillers));
        }

        NPASchemeParam npaSchemeParam = npaSchemeParams[0]/*
                                                           * first element is
                                                           * only taken
                                                           */;
        penalOIRGlAcct = new AccountKey(bank, branch, npaSchemeParam.getOirModule(), npaSchemeParam.getOirScheme(),
                npaSchemeParam.getOirAcctNo());

        try {
            penalOIRGlAcct.setAcctISN(getAccountMgr().getGLAcctDetails(penalOIRGlAcct).getAcctIsn());
        } catch (RemoteException e) {
            // the GL head must exist
            throw new DMEjbException(new ExCode("oir.recievable.gl.head.for.penal.not.exist.in.generalledger"));
        }
        return penalOIRGlAcct;
    }

    /**
     * Both GL heads use the caller's bank and branch, with module, scheme and account number taken
     * from the parameter. Their ISNs are written into npaSchemeParam, which is then returned.
     */
    private NPASchemeParam resolveOirGlAccounts(NPASchemeParam npaSchemeParam, String bank, String branch) {
        AccountKey accountKey = new AccountKey(bank, branch, npaSchemeParam.getOirModule(), npaSchemeParam
                .getOirScheme(), npaSchemeParam.getOirAcctNo());

        try {
            long oirAcctISN = getAccountMgr().getGLAcctDetails(accountKey).getAcctIsn();
            npaSchemeParam.setOirAcctIsn(oirAcctISN);
        } catch (RemoteException e) {
            /* the GL head must exist */
            throw new DMEjbException(new ExCode("oir.recievable.gl.head.not.exist.in.generalledger"));
        }

        // NPA reserve GL details
        AccountKey npaResrveAcctKey = new AccountKey(bank, branch, npaSchemeParam.getNonPerformingeAssetAdjModule(),
                npaSchemeParam.getNonPerformingeAssetAdjScheme(), npaSchemeParam.getNonPerformingeAssetAdjAcctNo());

        try {
            long npaResrveAcctISN = getAccountMgr().getGLAcctDetails(npaResrveAcctKey).getAcctIsn();
            npaSchemeParam.setNonPerformingeAssetAdjGlisn(npaResrveAcctISN);
        } catch (RemoteException e) {
            /* the GL head must exist */
            throw new DMEjbException(new ExCode("oir.reserve.gl.head.not.exist.in.generalledger"));
        }
        return npaSchemeParam;
    }

    /**
     * Warnings from validateAccount are collected and do not stop the closing. The checks after
     * them throw and stop at the first failure.
     */
    private AccountClosingInfo checkAccountForClosing(AccountClosingInfo accountClosingInfo,
            CustomerAccount customerAccount, AccountKey acctKey) throws RemoteException {

        String bank = acctKey.getBank();
        String branch = acctKey.getBranch();
        String module = acctKey.getModule();
        String scheme = acctKey.getScheme();

        Scheme impScheme = AppParams.getImplementedScheme(bank, branch, module, scheme);
        boolean separateInterestScheme = impScheme.isSeparateInterestScheme();

        WarningInfo wi;
        wi = getMainMgr().validateAccount(acctKey, "");
        if (wi != null) {
            wi.setName(customerAccount.getNameShort());
            accountClosingInfo.addWarningInfo(wi);
        }

        checkHasTransactions(customerAccount.getLastTransactionDate());

        checkNoPendingBalances(customerAccount);

        checkNoAttachedSi(acctKey);

        // Any gap between the ledger and available balances is treated as cheques awaiting
        // realisation, so the account cannot close.
        if (customerAccount.getLocalLedgerBalance() != customerAccount.getLocalAvailableBalance()) {
            throw new DMEjbException(new ExCode("cheque.pending.for.realisation"));
        }

        if (separateInterestScheme) {
            // The base key keeps this account's bank but uses the base branch, module, scheme and
            // number from the account record.
            accountClosingInfo = setBaseAccountInfo(accountClosingInfo, new AccountKey(bank, customerAccount
                    .getBaseBranch(), customerAccount.getBaseModule(), customerAccount.getBaseScheme(), customerAccount
                    .getBaseAcctNo()));
        }

        checkNoPendingOwEntries2(acctKey.getAcctISN());

        return accountClosingInfo;
    }

    /**
     * A RemoteException while reading the base account is reported as separate interest scheme
     * details not being updated. Warnings on the base account carry the base account's short name.
     */
    private AccountClosingInfo setBaseAccountInfo(AccountClosingInfo accountClosingInfo, AccountKey baseAcctKey)
            throws RemoteException {

        CustomerAccount baseAccount = null;
        WarningInfo wi = null;

        try {
            baseAccount = getAccountMgr().getCustomerAccount(baseAcctKey, true);
        } catch (RemoteException ex) {
            throw new DMEjbException(new ExCode("you.have.seperate.int.scheme.but.details.not.updated.in.accountmaster"));

        }
        wi = getMainMgr().validateAccount(baseAcctKey, "");
        accountClosingInfo.setBaseAccount(baseAccount);
        if (wi != null) {
            wi.setName(baseAccount.getNameShort());
            accountClosingInfo.addWarningInfo(wi);
        }

        return accountClosingInfo;
    }

    /**
     * Collects histories not yet charged across every product link of the scheme, in link order.
     * Returns null when there are no links or no rows.
     */
    private InterestHistory[] fetchInterestHistories(AccountKey acctKey) throws RemoteException {

        InterestHistory[] interestHistories = null;
        SchemeProductLink[] prodLinks = fetchSchemeProductLinks(acctKey.getBank(), acctKey.getBranch(), acctKey
                .getModule(), acctKey.getScheme());
        if (prodLinks != null && prodLinks.length > 0) {
            ArrayList interestHistoryList = new ArrayList();
            for (int i = 0; i < prodLinks.length; i++) {
                InterestHistory[] iHis = fetchInterestHistory2(prodLinks[i].getInterestCode(), acctKey.getBank(),
                        acctKey.getAcctISN(), false);
                if (iHis != null) {
                    for (int j = 0; j < iHis.length; j++) {
                        // Each fetched history is changed in place. Its GL key and debit/credit
                        // flag come from the link, and its amount becomes the unrecovered part,
                        // e.g. 1200 with 200 recovered becomes 1000.
                        InterestHistory interestHistory = iHis[j];
                        AccountKey schemeProdGLAcct = new AccountKey();
                        schemeProdGLAcct.setBank(prodLinks[i].getGlBank());
                        schemeProdGLAcct.setBranch(prodLinks[i].getGlBranch());
                        schemeProdGLAcct.setModule(prodLinks[i].getGlModule());
                        schemeProdGLAcct.setScheme(prodLinks[i].getGlScheme());
                        schemeProdGLAcct.setAcctNo(prodLinks[i].getAcctNo());
                        schemeProdGLAcct.setAcctISN(prodLinks[i].getGlHeadIsn());
                        // The key is replaced by the one held on the ledger record, so the seeded
                        // ISN serves only as lookup input.
                        schemeProdGLAcct = getAccountMgr().getGLAcctDetails(schemeProdGLAcct).getAcctKey();
                        interestHistory.setSchemeProdGLAcct(schemeProdGLAcct);

                        // only the unrecovered part of the interest is kept
                        interestHistory.setInterestAmount(interestHistory.getInterestAmount()
                                - interestHistory.getAmountRecovered());

                        interestHistory.setDebitCreditFlag(prodLinks[i].getDebitCreditFlag());
                        interestHistoryList.add(interestHistory);
                    }
                }
            }
            if (interestHistoryList != null && interestHistoryList.size() > 0) {
                interestHistories = (InterestHistory[]) interestHistoryList.toArray(new InterestHistory[0]);
            }
        }
        return interestHistories;
    }

    /**
     * Only the five selected columns are read, so the other fields of the returned histories are
     * not loaded from the table.
     */
    private InterestHistory[] fetchInterestHistory2(String interestCode, String bank, long acctISN,
            boolean interestCharged) throws RemoteException {

        InterestHistory interestHistory = null;
        QueryByExample qbe = new QueryByExample();
        interestHistory = (InterestHistory) qbe.makeExamplePO(interestHistoryClass == null ? (interestHistoryClass = loadClassByName(
                "dm.persist.accounts.InterestHistory"))
                : interestHistoryClass);
        interestHistory.setBank(bank);
        interestHistory.setAcctIsn(acctISN);
        interestHistory.setInterestCode(interestCode);
        interestHistory.setIsCharged(interestCharged);
        qbe.addRestriction("isCharged", 12);
        qbe.setSelectFields(new String[] {interestHistory.getDbColumnFor("AcctIsn"),
                interestHistory.getDbColumnFor("AppliedDate"), interestHistory.getDbColumnFor("AmountRecovered"),
                interestHistory.getDbColumnFor("InterestAmount"), interestHistory.getDbColumnFor("InterestCode")});

        try {
            return (InterestHistory[]) getDataMgr().getPOList(qbe);
        } catch (SQLException e1) {

            Object[] fillers = {"INTERESTHISTORY"};

            throw new DMEjbException(new ExCode(ERR_TABLE, fillers), e1);
        }
    }

    /**
     * Calculation of minimum interest.
     *
     * @param prevClosingDate
     *            from date
     * @param effectiveDate
     *            to date
     */
    private int calcMinInterestRecovery(AccountKey key, Date prevClosingDate, Date effectiveDate, double closingBal,
            double appIntRate) throws RemoteException {

        Scheme scheme = AppParams.getImplementedScheme(key.getBank(), key.getBranch(), key.getModule(), key
                .getScheme());
        String interestAsAndWhen = scheme.getInterestAsAndWhen();
        int minInterestRecoveryDays = scheme.getMinInterestRecoveryDays();

        int scale = AppParams.getDecimalPlace(key.getBank());
        int minInterest = 0;
        boolean txnHistoryFlag = false;
        boolean transactionHistoryFlag = false;

        if (getTxnMgr().fetchTxnHistory(key, prevClosingDate, effectiveDate, "CR") != null) {
            txnHistoryFlag = true;
        }

        if (getTxnMgr().fetchTransactionHistory(key, prevClosingDate, effectiveDate, "CR") != null) {
            transactionHistoryFlag = true;
        }

        String bankType = AppParams.getBankParam(key.getBank()).getBankType();

        // Minimum interest needs a positive closing balance and minimum recovery days set on the
        // scheme. In addition, either interest is "A" with "CR" entries in both histories between
        // the two dates, or interest is "N" and the bank type is "D".
        if (closingBal > 0 && minInterestRecoveryDays > 0
                && ((interestAsAndWhen.equalsIgnoreCase("A") && txnHistoryFlag && transactionHistoryFlag) || (interestAsAndWhen
                        .equalsIgnoreCase("N") && bankType.equalsIgnoreCase("D")))) {

            int dayToDayInterestDiffCount = DateUtil.diffDays(effectiveDate, prevClosingDate);

            double minimumInterest = 0.00;
            // This applies only when the days elapsed run from 0 to one less than the minimum. The
            // amount covers the full minimum days at an annual percentage rate over 365 days, e.g.
            // 10000 × 30 × 6 / 36500 ≈ 49.32.
            if (dayToDayInterestDiffCount >= 0 && dayToDayInterestDiffCount < minInterestRecoveryDays) {
                minInterest = Integer.parseInt(NumberUtil.getFormattedAmount(
                        (closingBal * minInterestRecoveryDays * appIntRate / 36500.0), scale));

            }
        }
        return minInterest;
    }

    /**
     * Finds the voucher by bank, branch, cash batch number jvNo and effective date, selecting only
     * its transfer batch number. Returns 0 when nothing matches.
     */
    public long fetchVoucherHeader(String bank, String branch, long jvNo, Date currentDate) throws RemoteException {

        long result = 0l;
        QueryByExample qbe = new QueryByExample();
        VoucherHeader voucherHeader = (VoucherHeader) qbe.makeExamplePO(voucherHeaderClass == null ? (voucherHeaderClass = loadClassByName(
                "dm.persist.trans.VoucherHeader"))
                : voucherHeaderClass);
        qbe.setSelectFields(new String[] {voucherHeader.getDbColumnFor("TransferBatchNo")});

        voucherHeader.setBank(bank);
        voucherHeader.setBranch(branch);
        voucherHeader.setCashBatchNo(jvNo);
        voucherHeader.setEffectiveDate(currentDate);

        VoucherHeader resultVouHdr = null;
        try {
            resultVouHdr = (VoucherHeader) getDataMgr().getPO(qbe);
        } catch (SQLException e) {

            Object[] fillers = {"VOUCHERHEADER"};
            throw new DMEjbException(new ExCode(ERR_TABLE, fillers), e);

        }
        if (resultVouHdr != null) {
            result = resultVouHdr.getTransferBatchNo();
        }
        return result;
    }

    /**
     * Splits the interest balance of the account into penal and normal
     * interest; the penal part is taken first.
     */
    public AccountClosingInfo calculateNormalPenalIntAmt(AccountClosingInfo accountClosingInfo)
            throws RemoteException {
        AccountKey acctKey = accountClosingInfo.getAcctKey();
        double interestBalance = accountClosingInfo.getCustAccount().getInterestBalance();
        double penalIntAmt = fetchPenalInterestAmount(acctKey);
        double normalIntAmt = fetchNormalInterestAmount(acctKey);
        double penalAmount;
        double normalAmount;
        // Penal interest is taken first, and normal interest gets only what remains, up to its own
        // amount. Balance 1000 with penal 300 and normal 900 gives 300 and 700; balance 200 with
        // penal 300 gives 200 and 0. A balance equal to the penal amount goes wholly to penal.
        if (interestBalance > penalIntAmt) {
            penalAmount = penalIntAmt;
            double remainingBalance = interestBalance - penalIntAmt;
            if (normalIntAmt > remainingBalance) {
                normalAmount = remainingBalance;
            } else {
                normalAmount = normalIntAmt;
            }
        } else {
            penalAmount = interestBalance;
            normalAmount = 0.0;
        }
        accountClosingInfo.setPenalInterestAmount(penalAmount);
        accountClosingInfo.setNormalInterestAmount(normalAmount);
        return accountClosingInfo;
    }

    /**
     * Sums unrecovered interest for product codes '015', '016', '003' and '004' where
     * INTERESTRECOVERED is null or 'N'. The key is the account number, not the ISN. When no rows
     * match, the SUM is SQL NULL, which getDouble reads as 0.0.
     */
    private double fetchPenalInterestAmount(AccountKey acctKey) throws RemoteException {
        Object[] fillers = {acctKey.getBank(), acctKey.getBranch(), acctKey.getModule(), acctKey.getScheme(),
                acctKey.getAcctNo()};
        double interestAmount = 0.0;
        try {
            RowSet result = getDataMgr()
                    .getRowSet("SELECT (SUM(DMSF_NVLDOUBLE(INTERESTAMOUNT,0)) - SUM(DMSF_NVLDOUBLE(AMOUNTRECOVERED,0))) INTERESTAMOUNT FROM INTERESTHISTORY WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? AND PRODUCTCODE IN ('015','016','003','004') AND NVL(INTERESTRECOVERED, 'N') = 'N'",
                    fillers);
            if (result != null && result.first()) {
                interestAmount = result.getDouble("INTERESTAMOUNT");
            }
            return interestAmount;
        } catch (SQLException e) {
            Object[] tableFillers = {"INTERESTHISTORY"};
            throw new DMEjbException(new ExCode(ERR_TABLE, tableFillers), e);
        }
    }

}
