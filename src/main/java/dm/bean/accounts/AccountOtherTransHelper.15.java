/*
 * Manages e-mail alert registrations and customer freeze/revoke entries for accounts, with a few
 * account and branch checks they share. An e-mail registration moves through a maker-checker
 * cycle: getEmailRegistration validates the account and returns the existing or a new record,
 * updateEmailRegistration or deEmailRegistration writes the maker's change,
 * getEmailRegistrationAuth loads a pending record, and authRejectEmailRecord applies the checker's
 * decision, writes history and triggers scheduling. Freeze works the same way: freezeCustomer
 * inserts a register entry, getCustomerForAuthFreezeRevoke lists the day's pending entries, and
 * authorizeFreezeRevokeCustomer authorises them. Shared state is limited to the static Class
 * caches, which every query-by-example lookup fills on first use.
 */
package dm.bean.accounts;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.EmailReghist;
import dm.persist.accounts.EmailRegistration;
import dm.persist.accounts.FreezeRegister;
import dm.persist.common.BranchParam;
import dm.persist.common.MakerCheckerInfo;
import dm.persist.cust.Customer;
import dm.persist.trans.ElectronicClearingSystem;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

/**
 * Holds no instance state of its own; every database and manager call goes through accessors and
 * loadClass that are not declared here, so the class reaches them through DMBean.
 */
public class AccountOtherTransHelper extends DMBean {

    /*
     * Cached Class objects for the persistent classes, loaded lazily by
     * loadClass.
     */
    public static Class customerAccountClass;
    public static Class accountKeyClass;
    public static Class cachedClassC;
    public static Class generalLedgerClass;
    public static Class tdAccountClass;
    public static Class cachedClassI;
    /**
     * Class of FreezeRegister, filled by nextFreezeSerialNo the first time it builds a query.
     */
    public static Class freezeRegisterClass;
    /**
     * Class of EmailRegistration, shared by every e-mail registration query; whichever method runs
     * first fills it.
     */
    public static Class emailRegistrationClass;
    /**
     * Class of ElectronicClearingSystem, filled only by fetchElectronicClearingDetails.
     */
    public static Class classCacheCapO;

    /**
     * Rejects the account if the customer record is missing, the customer's name is on the fraud
     * list, or the account or freeze status blocks it, in that order. Returns the stored
     * registration for the account's branch and ISN, or a new unsaved one built from the key and
     * account. Also writes the account's ISN and number back into acctKey, so the caller's key is
     * changed.
     */
    public EmailRegistration getEmailRegistration(AccountKey acctKey)
            throws RemoteException {
        long acctIsn = 0;

        IAccountMgr aMgr = getAccountManager();
        CustomerAccount cu = aMgr.getCustomerAccount(acctKey, true);

        Customer custData = getCustMgr().getCustomer(acctKey.getBank(),
                cu.getCustId());

        if (custData == null) {
            throw new DMEjbException(new ExCode("no.cust.details.use.cust.entry"));
        }

        /* Check if customer exists in fraud list */

        if (getCustMgr().isFraudCustomer(custData.getName(), cu.getCustId())) {
            throw new DMEjbException(new ExCode("name.exist.in.fraud.list"));
        }

        // Copies the resolved identifiers into the caller's key; callers that passed only branch,
        // module, scheme and number get the ISN back.
        acctKey.setAcctISN(cu.getAcctIsn());
        acctKey.setAcctNo(cu.getAcctNo());

        String acctStatus = cu.getAcctStatus();
        String freezeCode = cu.getFreezeCode();
        Date closingDate = cu.getClosingDate();

        // Throws before any registration lookup, so a closed, dormant or frozen account never
        // reaches the registration screen.
        checkAccountStatus(cu.getBank(), acctStatus, freezeCode, closingDate);

        QueryByExample qbe = new QueryByExample();
        EmailRegistration po = (EmailRegistration) qbe
                .makeExamplePO((emailRegistrationClass != null) ? emailRegistrationClass
                        : (emailRegistrationClass = loadClass("dm.persist.accounts.EmailRegistration")));

        acctIsn = cu.getAcctIsn();
        String branch = cu.getBranch();

        // try to find one in table..

        po = findRegistrationByBranchIsn(branch, acctIsn);

        // No row for this branch and ISN: build a fresh record from the key and account, flagged
        // as not yet in the database so the caller knows to insert rather than update.
        if (po == null) {
            po = new EmailRegistration();
            po.setBranch(acctKey.getBranch());
            po.setModule(acctKey.getModule());
            po.setScheme(acctKey.getScheme());
            po.setAcctNo(cu.getAcctNo());
            po.setAcctIsn(cu.getAcctIsn());
            po.setCustId(cu.getCustId());
            po.setCustName(cu.getNameLong());
            po.setExistInDB(false);
        } else {
            po.setExistInDB(true);
            po.setAcctNo(cu.getAcctNo());

            // A registration already in status D (deregistration awaiting authorisation) cannot be
            // opened again for editing.
            if (po.isExistInDB()
                    && po.getRegistatus() != null
                    && po.getRegistatus().equalsIgnoreCase("D")) {
                throw new DMEjbException(new ExCode("record.already.deregistered"));
            }
        }

        return po;
    }

    /**
     * Applies an authoriser's decision to one registration, then updates side records. checkKey
     * maps the decision code to the stored registration status, the follow-up status and a
     * localized message. The row is updated by branch and account ISN, then emailReg is stamped
     * with the authoriser and status so applyAuthStatus can write history and scheduling from it.
     * Returns the localized message. Example: status "D" gives registatus "DA", the e-mail
     * frequencies are cleared, history is written and the schedule is deleted.
     */
    public String authRejectEmailRecord(EmailRegistration emailReg,
            String authourizerId, String status, String userId)
            throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        EmailRegistration po = (EmailRegistration) qbe
                .makeExamplePO((emailRegistrationClass != null) ? emailRegistrationClass
                        : (emailRegistrationClass = loadClass("dm.persist.accounts.EmailRegistration")));
        EmailRegistration updatePo = new EmailRegistration();
        updatePo.initPrimitivesAsNull();

        // The record from checkKey replaces the one set up just above, so only the fields checkKey
        // and the lines below set are written.
        updatePo = checkKey(status);

        String regStatus = updatePo.getStatus();

        updatePo.setAuthId(authourizerId);
        updatePo.setRegistrationno(emailReg.getRegistrationno());

        // Only an authorised deregistration has its frequency fields passed through
        // clearEmailFrequencies before the update.
        if (updatePo.getStatus() != null
                && updatePo.getStatus().equalsIgnoreCase("DA")) {
            updatePo = clearEmailFrequencies(updatePo);
        }

        // These example fields form the match criteria of the update: the row with this branch and
        // account ISN.
        po.setAcctIsn(emailReg.getAcctIsn());
        po.setBranch(emailReg.getBranch());

        try {
            getDataMgr().updatePO(updatePo, qbe);
        } catch (SQLException e) {
            Object params[] = { "EMAILREGISTRATION" };
            ExCode ec = new ExCode("error.upd.table", params);
            throw new DMEjbException(ec, e);
        }

        emailReg.setAuthId(authourizerId);
        // Both registatus and status get the follow-up code, e.g. "DR" for a rejected
        // deregistration; applyAuthStatus then turns that back into the stored value "A".
        emailReg.setRegistatus(regStatus);
        emailReg.setStatus(regStatus);

        applyAuthStatus(emailReg, userId);

        return updatePo.getMessage();
    }

    /**
     * Maps a decision code to the pending update. "D" stores "DA" with follow-up "DA"; "R" stores
     * "R" with follow-up "R"; "DR" stores "A" with follow-up "DR"; any other value, including
     * null, stores "A" with follow-up "A". The code is matched without regard to case. The
     * localized message for the chosen case goes in the record's message field.
     */
    private EmailRegistration checkKey(String status) throws RemoteException {
        EmailRegistration updatePo = new EmailRegistration();

        String message = null;
        String actualstatus = "A";
        if (status != null && status.equalsIgnoreCase("D")) {
            updatePo.setRegistatus("DA");
            message = TextUtil
                    .getLocalizedMessage("email.deregi.authorized.successfully");
            actualstatus = "DA";
        } else if (status != null && status.equalsIgnoreCase("R")) {
            updatePo.setRegistatus("R");
            message = TextUtil
                    .getLocalizedMessage("email.regi.rejected.successfully");
            actualstatus = status;
        } else if (status != null && status.equalsIgnoreCase("DR")) {
            updatePo.setRegistatus("A");
            message = TextUtil
                    .getLocalizedMessage("email.deregi.rejected.successfully");
            actualstatus = status;
        } else {
            updatePo.setRegistatus("A");
            message = TextUtil
                    .getLocalizedMessage("email.regi.authorized.successfully");
        }

        updatePo.setStatus(actualstatus);
        updatePo.setMessage(message);

        return updatePo;
    }

    /**
     * Acts on the follow-up status left by checkKey. "DR" only resets registatus to "A" and writes
     * no history. Every other status writes a history row. "A" then schedules the e-mail reports,
     * and "DA" removes the schedule. Example: "R" writes history only, with no scheduling in
     * either direction.
     */
    private void applyAuthStatus(EmailRegistration updatePo, String userId)
            throws RemoteException {
        if (updatePo.getStatus() != null
                && updatePo.getStatus().equalsIgnoreCase("DR")) {
            updatePo.setRegistatus("A");
        } else {
            insertRegistrationHistory(updatePo);
        }

        if (updatePo.getStatus() != null
                && updatePo.getStatus().equalsIgnoreCase("A")) {
            scheduleEmailReports(updatePo, userId);
        }

        if (updatePo.getStatus() != null
                && updatePo.getStatus().equalsIgnoreCase("DA")) {
            deleteEmailSchedule(updatePo, userId);
        }
    }

    /**
     * Saves the maker's edit of a registration and returns its registration number. When the
     * record was last deregistered ("DA") or rejected ("R"), a new number is drawn from the "E"
     * sequence for its branch and set on emailReg before the update. Otherwise the existing number
     * is kept.
     */
    public long updateEmailRegistration(EmailRegistration emailReg,
            String userId, String status) throws RemoteException {
        long seqNo = emailReg.getRegistrationno();

        if (emailReg.getRegistatus() != null
                && (emailReg.getRegistatus().equalsIgnoreCase("DA") || emailReg
                        .getRegistatus().equalsIgnoreCase("R"))) {

            seqNo = getMainMgr().getNextSequenceNumber("E", userId,
                    emailReg.getBranch());
            emailReg.setRegistrationno(seqNo);
        }

        updateRegistrationStatus(emailReg, status);

        return seqNo;
    }

    /**
     * Updates the row matched by branch and account ISN with the maker's values and the given
     * status. The five alert flags, the authoriser and the statement frequency go through
     * forceUpdate, so false and null values are written instead of skipped. The authoriser is
     * cleared on every edit, so the record needs a new authorisation. The daily to yearly
     * frequency fields are set without forceUpdate.
     */
    private void updateRegistrationStatus(EmailRegistration emailReg,
            String status) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        EmailRegistration po = (EmailRegistration) qbe
                .makeExamplePO((emailRegistrationClass != null) ? emailRegistrationClass
                        : (emailRegistrationClass = loadClass("dm.persist.accounts.EmailRegistration")));
        po.setBranch(emailReg.getBranch());
        po.setAcctIsn(emailReg.getAcctIsn());

        EmailRegistration updatePo = new EmailRegistration();
        updatePo.initPrimitivesAsNull();

        updatePo.setEmailId(emailReg.getEmailId());
        updatePo.setRegidate(emailReg.getRegidate());
        updatePo.setRegistatus(status);
        updatePo.setRegistrationno(emailReg.getRegistrationno());
        updatePo.setIsBalanceEnquiry(emailReg.isBalanceEnquiry());
        updatePo.forceUpdate("isBalanceEnquiry");
        updatePo.setIsCreditTrans(emailReg.isCreditTrans());
        updatePo.forceUpdate("isCreditTrans");
        updatePo.setIsDebitTrans(emailReg.isDebitTrans());
        updatePo.forceUpdate("isDebitTrans");
        updatePo.setIsBirthday(emailReg.isBirthday());
        updatePo.forceUpdate("isBirthday");
        updatePo.setIsSalaryCrTrans(emailReg.isSalaryCrTrans());
        updatePo.forceUpdate("isSalaryCrTrans");

        // Clearing AuthId marks the edited record as not yet authorised; getEmailRegistrationAuth
        // later accepts it for checking.
        updatePo.setAuthId(null);
        updatePo.forceUpdate("AuthId");
        updatePo.setStatementOfAcctFreq(emailReg.getStatementOfAcctFreq());
        updatePo.forceUpdate("StatementOfAcctFreq");

        updatePo.setUserId(emailReg.getUserId());
        updatePo.setFrqDaily(emailReg.getFrqDaily());
        updatePo.setFrqHalfYearly(emailReg.getFrqHalfYearly());
        updatePo.setFrqMonthly(emailReg.getFrqMonthly());
        updatePo.setFrqQuaterly(emailReg.getFrqQuaterly());
        updatePo.setFrqWeekly(emailReg.getFrqWeekly());
        updatePo.setFrqYearly(emailReg.getFrqYearly());

        try {
            getDataMgr().updatePO(updatePo, qbe, true);
        } catch (SQLException e) {
            Object params[] = { "EMAILREGISTRATION" };
            ExCode ec = new ExCode("error.upd.table", params);
            throw new DMEjbException(ec, e);
        }

    }

    /**
     * Marks a registration for deregistration by setting registatus "D" and recording the
     * requesting user. The match is on account ISN alone, not on branch, so every registration row
     * with that ISN is updated. The authoriser later confirms it through checkKey's "D" case or
     * rejects it with "DR".
     */
    public void deEmailRegistration(long acctIsn, String userId)
            throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        EmailRegistration po = (EmailRegistration) qbe
                .makeExamplePO((emailRegistrationClass != null) ? emailRegistrationClass
                        : (emailRegistrationClass = loadClass("dm.persist.accounts.EmailRegistration")));
        EmailRegistration updatePo = new EmailRegistration();
        updatePo.initPrimitivesAsNull();
        updatePo.setRegistatus("D");

        updatePo.setUserId(userId);

        po.setAcctIsn(acctIsn);

        try {
            getDataMgr().updatePO(updatePo, qbe);
        } catch (SQLException e) {
            Object params[] = { "EMAILREGISTRATION" };
            ExCode ec = new ExCode("error.upd.table", params);
            throw new DMEjbException(ec, e);
        }

    }

    /**
     * Copies every field of the registration into a new EmailReghist row, one row per
     * authorisation event. It runs after authRejectEmailRecord has set the authoriser and status
     * on the record, so the history row records who decided and what.
     */
    private void insertRegistrationHistory(EmailRegistration po)
            throws RemoteException {
        EmailReghist reg = new EmailReghist();

        reg.setBranch(po.getBranch());
        reg.setModule(po.getModule());
        reg.setScheme(po.getScheme());
        reg.setAcctNo(po.getAcctNo());
        reg.setAcctIsn(po.getAcctIsn());
        reg.setCustName(po.getCustName());
        reg.setCustId(po.getCustId());
        reg.setEmailId(po.getEmailId());
        reg.setIsBalanceEnquiry(po.isBalanceEnquiry());
        reg.setIsCreditTrans(po.isCreditTrans());
        reg.setIsDebitTrans(po.isDebitTrans());
        reg.setIsBirthday(po.isBirthday());
        reg.setIsSalaryCrTrans(po.isSalaryCrTrans());
        reg.setRegidate(po.getRegidate());
        reg.setRegistrationno(po.getRegistrationno());
        reg.setRegistatus(po.getRegistatus());
        reg.setAuthId(po.getAuthId());
        reg.setUserId(po.getUserId());
        reg.setStatementOfAcctFreq(po.getStatementOfAcctFreq());
        reg.setFrqDaily(po.getFrqDaily());
        reg.setFrqHalfYearly(po.getFrqHalfYearly());
        reg.setFrqMonthly(po.getFrqMonthly());
        reg.setFrqQuaterly(po.getFrqQuaterly());
        reg.setFrqWeekly(po.getFrqWeekly());
        reg.setFrqYearly(po.getFrqYearly());

        try {
            getDataMgr().insertPO(reg);
        } catch (SQLException e) {
            Object params[] = { "EMAILREGHIST" };
            ExCode ec = new ExCode("error.ins.table", params);
            throw new DMEjbException(ec, e);
        }

    }

    /**
     * Loads a registration that is waiting for authorisation. A positive registration number looks
     * the record up by branch and number and copies its module, scheme, account number and branch
     * into key. Zero or a negative number finds the record by the account's branch and ISN
     * instead. Records already in status A, DA or R are refused as already decided, so only
     * pending statuses are returned.
     */
    public EmailRegistration getEmailRegistrationAuth(AccountKey key,
            long registrationno) throws RemoteException {

        EmailRegistration po = null;
        IAccountMgr aMgr = getAccountManager();
        CustomerAccount cu = null;

        if (registrationno > 0) {
            // Get the emailregistration record by its registration number

            po = fetchEmailRegistration(key.getBranch(), registrationno);

            if (po == null) {
                Object params[] = { "EMAILREGISTRATION" };
                throw new DMEjbException(new ExCode("no.recs.in.table", params));
            }

            // The key is overwritten from the stored record, so the account check below uses the
            // registration's own account instead of what the caller typed.
            key.setModule(po.getModule());
            key.setScheme(po.getScheme());
            key.setAcctNo(po.getAcctNo());
            key.setBranch(po.getBranch());

            aMgr.getCustomerAccount(key, true);
        } else {
            cu = aMgr.getCustomerAccount(key, true);

            String branch = cu.getBranch();
            long acctIsn = cu.getAcctIsn();

            // try to find one in table..

            po = findRegistrationByBranchIsn(branch, acctIsn);
        }

        // Both paths check the account through getCustomerAccount with the key as it now stands;
        // the result is not used further here.
        cu = aMgr.getCustomerAccount(key, true);

        if (po == null) {
            Object params[] = { "EMAILREGISTRATION" };
            throw new DMEjbException(new ExCode("no.recs.in.table", params));
        }

        if (po.getRegistatus() != null
                && (po.getRegistatus().equalsIgnoreCase("A")
                        || po.getRegistatus().equalsIgnoreCase("DA") || po
                        .getRegistatus().equalsIgnoreCase("R"))) {
            throw new DMEjbException(new ExCode("acct.already.authorised.rejected"));
        }

        return po;
    }

    /**
     * Single-row lookup by branch and account ISN; the result is null when no row matches, which
     * callers treat as no registration yet.
     */
    private EmailRegistration findRegistrationByBranchIsn(String branch,
            long acctIsn) throws RemoteException {

        QueryByExample qbe = new QueryByExample();
        EmailRegistration po;

        po = (EmailRegistration) qbe
                .makeExamplePO((emailRegistrationClass != null) ? emailRegistrationClass
                        : (emailRegistrationClass = loadClass("dm.persist.accounts.EmailRegistration")));

        po.setBranch(branch);
        po.setAcctIsn(acctIsn);

        try {
            po = (EmailRegistration) getDataMgr().getPO(qbe);
        } catch (SQLException e) {
            Object params[] = { "EMAILREGISTRATION" };
            ExCode ec = new ExCode("error.fetch.table", params);
            throw new DMEjbException(ec, e);
        }
        return po;
    }

    /**
     * Records a freeze (freeze true, action "F") or a revoke (action "R") request for a customer
     * on the branch's current business day. The serial number continues that customer's sequence
     * for the day, and the time is derived from the business date rather than the wall clock. The
     * customer's status is updated only after the insert succeeds; an insert failure throws first.
     */
    public void freezeCustomer(FreezeRegister frobj, boolean freeze)
            throws RemoteException {
        BranchParam bp = AppParams.getBranchParam(frobj.getBank(),
                frobj.getBranch());
        Date systemDate = bp.getCurrentDay();

        frobj.setSerialNo(nextFreezeSerialNo(frobj.getCustId(), systemDate));

        if (freeze) {
            frobj.setAction("F".toUpperCase());
        } else {
            frobj.setAction("R".toUpperCase());
        }

        frobj.setTransactionDate(systemDate);

        frobj.setTime(DateUtil.getTimestamp(systemDate));

        frobj.setBatchNo(frobj.getBatchNo());
        frobj.setOldFreezeCode(frobj.getOldFreezeCode());

        try {
            getDataMgr().insertPO(frobj);
        } catch (SQLException e) {
            Object params[] = { "FREEZEREGISTER" };
            ExCode ec = new ExCode("error.ins.table", params);
            throw new DMEjbException(ec, e);
        }

        updateCustomerStatus(frobj.getCustId(), frobj.getBank(), freeze);

    }

    /**
     * Lists the freeze (F) or revoke (R) entries of the bank for the branch's business day that
     * have no officer yet, i.e. still pending authorisation, each with the customer's name,
     * ordered by customer ID. An empty result throws no.customer.pending.for.authorization instead
     * of returning an empty array.
     */
    public FreezeRegister[] getCustomerForAuthFreezeRevoke(String bank,
            String branch, boolean freeze) throws RemoteException {
        FreezeRegister[] sml = null;
        String freezestat = null;
        StringBuffer query = new StringBuffer("");
        BranchParam bp = AppParams.getBranchParam(bank, branch);
        Date systemDate = bp.getCurrentDay();

        if (freeze) {
            freezestat = "F";
        } else {
            freezestat = "R";
        }
        query.append("SELECT F.*, C.NAME FROM FREEZEREGISTER F, CUSTOMER C WHERE ");
        query.append("F.BANK = ? AND F.ACTION = ? AND F.TXNDATE = ? AND  F.OFFICERID IS NULL AND ");
        query.append("F.BANK = C.BANK AND F.CUSTOMERISN = C.CUSTOMERISN AND F.CUSTOMERID = C.CUSTOMERID ");
        query.append("ORDER BY C.CUSTOMERID");
        Object[] params = { bank, freezestat, systemDate };

        try {
            RowSet frs = getDataMgr().getRowSet(query.toString(), params);

            if (frs == null || (!frs.next())) {
                throw new DMEjbException(new ExCode("no.customer.pending.for.authorization"));
            }
            // Sizes the array by moving to the last row and reading its number, e.g. three pending
            // rows give length 3. The cursor is then moved back before the first row for the copy
            // loop; this needs a scrollable RowSet.
            frs.last();
            sml = new FreezeRegister[frs.getRow()];

            frs.beforeFirst();
            int i = 0;

            while (frs.next()) {
                sml[i] = new FreezeRegister(frs);
                sml[i].setNameLong(frs.getString("NAME"));
                i++;
            }

            frs.close();

        } catch (SQLException e) {
            Object obj[] = { "FREEZEREGISTER" };
            ExCode ec = new ExCode("error.fetch.table", obj);
            throw new DMEjbException(ec, e);
        }

        return sml;
    }

    /**
     * Builds the maker-checker header for one freeze or revoke authorisation and passes it to
     * validateMakerChecker with the request code. Any request code other than 12 or 13 leaves the
     * action unset.
     */
    private void validateFreezeMakerChecker(String custId, String userId,
            int reqCode, boolean validate, String mkchbank, String mkchbranch,
            AccountKey key) throws RemoteException {
        MakerCheckerInfo mcChkHdr = new MakerCheckerInfo();
        BranchParam bp = AppParams.getBranchParam(mkchbank, mkchbranch);
        Date systemDate = bp.getCurrentDay();
        mcChkHdr.setCustomerId(custId);
        mcChkHdr.setAccountKey(key);
        mcChkHdr.setUserCode(userId);
        mcChkHdr.setActionDate(systemDate);

        // 13 authorises a freeze, 12 authorises a revoke
        if (reqCode == 13) {
            mcChkHdr.setAction("F");
        } else if (reqCode == 12) {
            mcChkHdr.setAction("R");
        }

        getMainMgr().validateMakerChecker(validate, reqCode, mcChkHdr);
    }

    /**
     * Authorises a batch of freeze (action true) or revoke (action false) entries on the branch's
     * business day. Each entry is checked through validateFreezeMakerChecker, with the branch's
     * creator-authoriser setting as the validate flag, and then passed to
     * callAuthFreezeRevokeProcedure. A maker-checker failure throws at once, so entries already
     * processed earlier in the loop stay processed.
     */
    public void authorizeFreezeRevokeCustomer(FreezeRegister[] freezeRegister,
            String officerId, boolean action, String mkchbank,
            String mkchbranch, String userId) throws RemoteException {

        boolean makerChecker = AppParams.getBranchParam(mkchbank, mkchbranch)
                .areCreatorAuthoriserSame();

        FreezeRegister[] freezeReg = null;
        BranchParam bp = AppParams.getBranchParam(mkchbank, mkchbranch);
        Date systemDate = bp.getCurrentDay();
        String act = null;
        int count = 0;
        for (int i = 0; i < freezeRegister.length; i++) {

            if (action) {

                // For a freeze, the selected entry serves only to name the customer; every freeze
                // register row of that customer for the day is authorised, one procedure call
                // each.
                freezeReg = fetchFreezeRegisters(mkchbank,
                        freezeRegister[i].getCustId(), systemDate);
                if (freezeReg != null && freezeReg.length > 0) {
                    for (int j = 0; j < freezeReg.length; j++) {
                        act = "F";
                        AccountKey key = new AccountKey();
                        key.setAcctISN(freezeReg[j].getAcctIsn());

                        validateFreezeMakerChecker(freezeReg[j].getCustId(),
                                userId, 13, makerChecker,
                                mkchbank, mkchbranch, key);
                        // The argument order is fixed: bank, branch, business date, officer, user,
                        // action, account ISN, an empty string, count, customer ID and customer
                        // ISN. count is passed as 0 on every call.
                        Object[] params = { freezeReg[j].getBank(),
                                freezeReg[j].getBranch(), systemDate, officerId,
                                userId, act, new Long(freezeReg[j].getAcctIsn()),
                                "", new Integer(count), freezeReg[j].getCustId(),
                                new Long(freezeReg[j].getCustomerIsn()) };

                        callAuthFreezeRevokeProcedure(params);
                    }
                }
            } else {
                // A revoke authorises only the selected entry itself, with request code 12.
                act = "R";
                AccountKey key = new AccountKey();
                key.setAcctISN(freezeRegister[i].getAcctIsn());

                validateFreezeMakerChecker(freezeRegister[i].getCustId(),
                        userId, 12, makerChecker, mkchbank,
                        mkchbranch, key);
                Object[] params = { freezeRegister[i].getBank(),
                        freezeRegister[i].getBranch(), systemDate, officerId,
                        userId, act, new Long(freezeRegister[i].getAcctIsn()),
                        "", new Integer(count), freezeRegister[i].getCustId(),
                        new Long(freezeRegister[i].getCustomerIsn()) };

                callAuthFreezeRevokeProcedure(params);
            }
        }
    }

    /**
     * Checks that work entered at one branch may act on an account of another branch of the same
     * bank. When the two branch IDs are equal (ignoring case) nothing is checked. Otherwise the
     * account's branch must be networked, both branches must be on the same business day, and the
     * entering branch must be networked too, checked in that order. Example: if the remote branch
     * is already one day ahead, the after-test is true and date.of.both.branch.not.same is thrown.
     */
    public void isCheckRemoteBranch(String bank, String branchId,
            String remoteBranchId) throws RemoteException {
        BranchParam bp = null;
        BranchParam remotebp = null;
        Date sysDate = null;
        Date sysDate1 = null;
        bp = AppParams.getBranchParam(bank, branchId); // get applparam for
                                                       // branch.
        // check remote location must be in networked
        remotebp = AppParams.getBranchParam(bank, remoteBranchId); // get
                                                                   // applparam
                                                                   // for branch
                                                                   // of which
                                                                   // account
                                                                   // is opening
        sysDate = bp.getCurrentDay();
        sysDate1 = remotebp.getCurrentDay();

        if (!remoteBranchId.equalsIgnoreCase(branchId)) { // check if entering
                                                          // branch & account
                                                          // opened branch same
                                                          // --> if same then
                                                          // go for opening
            if (!remotebp.isNetworked()) {
                throw new DMEjbException(new ExCode("login.branch.is.not.in.networked"));
            }
            // The before and after tests together require the two dates to be equal.
            if ((sysDate == null)
                    || (sysDate1.after(sysDate))
                    || (sysDate1.before(sysDate))) { // check day of two
                                                     // branches in same...
                throw new DMEjbException(new ExCode("date.of.both.branch.not.same"));
            }
            if (!bp.isNetworked()) {
                throw new DMEjbException(new ExCode("this.branch.is.not.in.networked"));
            }
        }
    }

    /**
     * Returns the electronic clearing rows for this account on the given date and member bank:
     * branch, module, scheme and account number come from the account, and OfficerId gets a
     * further restriction. A fetch failure throws error.fetch.table for ECSFILE.
     */
    public ElectronicClearingSystem[] fetchElectronicClearingDetails(
            CustomerAccount cuAccount, Date sysDate, String memberBank)
            throws RemoteException {
        QueryByExample qbe;
        ElectronicClearingSystem po = null;
        ElectronicClearingSystem[] ecsArray = null;
        qbe = new QueryByExample();
        po = (ElectronicClearingSystem) qbe
                .makeExamplePO((classCacheCapO != null) ? classCacheCapO
                        : (classCacheCapO = loadClass("dm.persist.trans.ElectronicClearingSystem")));
        po.setMemberBank(memberBank);
        po.setMemberBranch(cuAccount.getBranch());
        po.setModule(cuAccount.getModule());
        po.setScheme(cuAccount.getScheme());
        po.setAcctNo(cuAccount.getAcctNo());
        po.setTransactionDate(sysDate);

        qbe.addRestriction("OfficerId", 10);

        try {
            ecsArray = (ElectronicClearingSystem[]) getDataMgr().getPOList(qbe);
        } catch (SQLException e) {
            Object[] param = { "ECSFILE" };
            throw new DMEjbException(new ExCode("error.fetch.table", param));
        }

        return ecsArray;
    }

    /**
     * Rejects the account by status in a fixed order: closed ("C", with the closing date formatted
     * in the bank's date format), inoperative ("I"), dormant ("D"), blank (not live or pending
     * authorisation), and modified ("M"). Any other status goes on to the freeze check. Codes are
     * matched without regard to case.
     */
    private void checkAccountStatus(String bank, String acctStatus,
            String freezeCode, Date closingDate) throws RemoteException {

        if (acctStatus.equalsIgnoreCase("C")) {
            Object[] params = { DateUtil.formatDate(closingDate,
                    AppParams.getBankParam(bank).getDateFormat()) };
            throw new DMEjbException(new ExCode("account.closed.on", params));
        } else if (acctStatus.equalsIgnoreCase("I")) {
            throw new DMEjbException(new ExCode("inoperative.acct"));
        } else if ((acctStatus.equalsIgnoreCase("D"))) {
            throw new DMEjbException(new ExCode("dormant.acct"));
        } else if ((acctStatus == null) || (acctStatus.equalsIgnoreCase(""))) {
            throw new DMEjbException(
                    new ExCode("account.may.not.be.live.or.account.is.pending.for.authorization.please.check.account.status"));
        } else if ((acctStatus.equalsIgnoreCase("M"))) {
            throw new DMEjbException(new ExCode("acc.is.modified.plz.auth.first"));
        }

        checkFreezeStatus(freezeCode);

    }

    /**
     * Total freeze ("T") and debit freeze ("D") get their own error codes. After those, the
     * account passes only when the code is "N" or blank after trimming; any other code throws
     * acct.mark.freeze.
     */
    private void checkFreezeStatus(String freezeStat) throws RemoteException {
        if (freezeStat.equalsIgnoreCase("T")) { // totally freeze
            throw new DMEjbException(new ExCode("totally.freeze.acct"));
        } else if (freezeStat.equalsIgnoreCase("D")) {
            throw new DMEjbException(new ExCode("acct.freeze.for.dr"));
        }

        boolean flag = false;
        flag = (freezeStat.equalsIgnoreCase("N")) || (freezeStat.trim().equals(""));
        if (flag == false) {
            throw new DMEjbException(new ExCode("acct.mark.freeze"));
        } else if (freezeStat.equalsIgnoreCase("P")) {
            throw new DMEjbException(new ExCode("acct.partially.freeze"));
        }
    }

    // next serial number of the customer's freeze register entries for the day
    private int nextFreezeSerialNo(String custId, Date systemDate)
            throws RemoteException {
        FreezeRegister po = null;
        QueryByExample qbe = null;
        IDataMgr dMgr = getDataMgr();

        qbe = new QueryByExample();
        po = (FreezeRegister) qbe
                .makeExamplePO((freezeRegisterClass != null) ? freezeRegisterClass
                        : (freezeRegisterClass = loadClass("dm.persist.accounts.FreezeRegister")));
        po.setCustId(custId);
        po.setTransactionDate(systemDate);
        // The query returns one computed column aliased SRLNO, so the record comes back with only
        // the serial number filled. Example: with entries 1 and 2 already recorded for the
        // customer that day, MAX(SrlNo + 1) is 3.
        String[] fields = { "dmsf_nvlint(MAX(SrlNo + 1), 1) AS SRLNO" };
        qbe.setSelectFields(fields);

        try {
            po = (FreezeRegister) dMgr.getPO(qbe);
        } catch (SQLException e) {
            Object params[] = { "FREEZEREGISTER" };
            ExCode ec = new ExCode("error.fetch.table", params);
            throw new DMEjbException(ec, e);
        }

        return po.getSerialNo();
    }
}
