/*
 * Supports account maintenance screens by reading and rewriting the joint-holder and
 * partner-official history rows of one account for one date, and by listing the revoked standing
 * instructions that touch an account. validateAccountDetail is the entry point for history work:
 * it checks the account, loads the owning customer, then fills the AccountInfo with history
 * details for the current date, or seeds them from the live holders when none exist yet. The
 * matching save methods later take that same AccountInfo and first clear the date's detail rows,
 * then replay each detail as an insert or delete. Every database failure surfaces as a
 * DMEjbException that carries an error key and the table name.
 */
package dm.bean.accounts;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DMException;
import dm.common.ExCode;
import dm.persist.accounts.AccountInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AccountSiRevokeInfo;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.EmailRegistration;
import dm.persist.accounts.JointHolder;
import dm.persist.accounts.JointHolderHistDtl;
import dm.persist.accounts.JointHolderHistHdr;
import dm.persist.accounts.PartnerOffHistDtl;
import dm.persist.accounts.PartnerOfficial;
import dm.persist.cust.Customer;
import dm.persist.si.SIDetail;
import dm.persist.si.SIHeader;
import dm.persist.trans.VoucherHeader;
import java.rmi.RemoteException;
import java.sql.SQLException;
import javax.sql.RowSet;

/**
 * All state lives in the AccountInfo passed between calls; the helper only adds lookups through
 * the data, account and customer managers that DMBean provides, so an instance keeps no per-call
 * fields.
 */
public class AccountOtherTransHelper extends DMBean {

    /**
     * Copies the six key parts the voucher carries (bank, branch, module, scheme, account number
     * and account ISN) into a fresh AccountKey, so the account manager can resolve the exact
     * account the voucher was posted to.
     */
    private CustomerAccount findCustomerAccountByVoucher(VoucherHeader vh) throws RemoteException {
        AccountKey accountKey = new AccountKey();
        accountKey.setBank(vh.getBank());
        accountKey.setBranch(vh.getBranch());
        accountKey.setModule(vh.getModule());
        accountKey.setScheme(vh.getScheme());
        accountKey.setAcctNo(vh.getAcctNo());
        accountKey.setAcctISN(vh.getAcctIsn());
        return this.getAccountMgr().getCustomerAccount(accountKey, true);
    }

    /**
     * Returns one entry per revoked standing instruction in which the given account takes part on
     * either side, sorted by SI number; only the key's bank, branch, module, scheme and account
     * number are used, never its ISN.
     */
    public AccountSiRevokeInfo[] fetchAccountSiRevokeDetail(AccountKey pAccountKey) throws RemoteException {
        RowSet rSet = null;
        String bank = pAccountKey.getBank();
        String branch = pAccountKey.getBranch();
        String module = pAccountKey.getModule();
        String scheme = pAccountKey.getScheme();
        String acctNo = pAccountKey.getAcctNo();
        // The first half returns the debit-side header of each SI that has a detail crediting this
        // account, tagged 'DR'; the second half returns the credit-side details of each SI whose
        // header debits this account, tagged 'CR'. Both halves keep only rows with a revoke
        // officer and a revoke status of null or 'Y'.
        String sql = "SELECT   A.SINO, A.DRBRANCH, A.DRMODULE, A.DRSCHEME, A.DRACCOUNTNO, (SELECT SIAMOUNTFIXED FROM SIDETAIL WHERE CRBANK = ? AND CRBRANCH = ? AND CRMODULE = ? AND CRSCHEME = ? AND CRACCOUNTNO = ? AND SINO = A.SINO) SIAMOUNTFIXED, 'DR' TXNINDICATOR, A.REVOKEOFFICER FROM SIHEADER A, SIDETAIL B WHERE A.DRBANK = ? AND A.DRBRANCH IN ( SELECT DISTINCT DRBRANCH FROM SIDETAIL WHERE CRBANK = ? AND CRBRANCH = ? AND CRMODULE = ? AND CRSCHEME = ? AND CRACCOUNTNO = ?) AND A.DRBANK = B.CRBANK AND A.DRBRANCH = B.DRBRANCH AND A.SINO = B.SINO AND NVL (B.REVOKESTATUS, 'Y') = 'Y' AND B.REVOKEOFFICER IS NOT NULL AND A.SINO IN ( SELECT SINO FROM SIDETAIL WHERE CRBANK = ? AND CRBRANCH = ? AND CRMODULE = ? AND CRSCHEME = ? AND CRACCOUNTNO = ?) GROUP BY A.SINO, A.DRBRANCH, A.DRMODULE, A.DRSCHEME, A.DRACCOUNTNO, A.REVOKEOFFICER UNION ALL SELECT   A.SINO, A.CRBRANCH, A.CRMODULE, A.CRSCHEME, A.CRACCOUNTNO, A.SIAMOUNTFIXED SIAMOUNTFIXED, 'CR' TXNINDICATOR, B.REVOKEOFFICER FROM SIHEADER B, SIDETAIL A WHERE A.CRBANK = ? AND A.DRBRANCH = ? AND A.CRBANK = B.DRBANK AND A.DRBRANCH = B.DRBRANCH AND A.SINO = B.SINO AND NVL (A.REVOKESTATUS, 'Y') = 'Y' AND A.REVOKEOFFICER IS NOT NULL AND A.SINO IN ( SELECT SINO FROM SIHEADER WHERE DRBANK = ? AND DRBRANCH = ? AND DRMODULE = ? AND DRSCHEME = ? AND DRACCOUNTNO = ?) ORDER BY SINO";
        // Values must line up one to one with the 23 placeholders in order: 5 for the amount
        // subquery, 1 for A.DRBANK, 5 for the branch subquery, 5 for the SINO subquery, then 2 for
        // the second half's CRBANK and DRBRANCH and 5 for its SIHEADER subquery (5+1+5+5+2+5 =
        // 23). Adding or moving a condition means editing both lists together.
        Object[] paramVals = new Object[] { bank, branch, module, scheme, acctNo, bank, bank, branch, module, scheme, acctNo, bank, branch, module, scheme, acctNo, bank, branch, bank, branch, module, scheme, acctNo };
        try {
            rSet = this.getDataMgr().getRowSet(sql, paramVals);
            return this.toAccountSiRevokeInfos(rSet);
        } catch (SQLException e) {
            Object[] msgParam = { "SIDETAIL,SIHEADER" };
            throw new DMEjbException(new ExCode("error.fetch.table", msgParam), e);
        }
    }

    /**
     * Moves to the last row so getRow() gives the row count to size the array, then rewinds and
     * walks every row. This relies on a scrollable row set, and an empty result yields a
     * zero-length array, never null.
     */
    private AccountSiRevokeInfo[] toAccountSiRevokeInfos(RowSet rSet) throws SQLException {
        int count = 0;
        rSet.last();
        AccountSiRevokeInfo[] siRevokeInfoArr = new AccountSiRevokeInfo[rSet.getRow()];
        rSet.beforeFirst();
        while (rSet.next()) {
            AccountSiRevokeInfo asri = new AccountSiRevokeInfo();
            // SIDetail and SIHeader are both built from the same current row, so each takes
            // whichever union columns it maps; the row's SI number and account columns therefore
            // fill both objects.
            SIDetail sid = new SIDetail(rSet);
            SIHeader sih = new SIHeader(rSet);
            asri.setTxnIndicatorRevoke(rSet.getString("TXNINDICATOR"));
            asri.setSiRevokeDetail(sid);
            asri.setSiRevokeHeader(sih);
            siRevokeInfoArr[count] = asri;
            count++;
        }
        // The row set is closed only on the success path; when a row read throws, the SQLException
        // leaves before this line and the caller wraps it.
        rSet.close();
        return siRevokeInfoArr;
    }

    /**
     * A null customer is rejected first; after that, only a status that is present and not "F"
     * (case ignored) is rejected, so a customer with no status passes just as a frozen one does.
     */
    private void checkCustomerFrozen(Customer crCustomer) throws RemoteException {
        if (crCustomer == null) {
            throw new DMEjbException(new ExCode("no.cust.details.use.cust.entry"));
        }
        if (crCustomer.getStatus() != null) {
            if (!crCustomer.getStatus().equalsIgnoreCase("F")) {
                throw new DMEjbException(new ExCode("cust.not.marked.freeze.or.may.be.already.revoked"));
            }
        }
    }

    /**
     * Blanks all six frequency fields in place and returns the same object, so callers can chain
     * it; a null registration throws before any field changes.
     */
    private EmailRegistration clearEmailFrequencies(EmailRegistration er) {
        er.setFrqDaily("");
        er.setFrqHalfYearly("");
        er.setFrqMonthly("");
        er.setFrqQuaterly("");
        er.setFrqWeekly("");
        er.setFrqYearly("");
        return er;
    }

    /**** Functions for Joint Holder History *****************************************************************************/

    /**
     * Validates account details
     */
    public AccountInfo validateAccountDetail(AccountInfo accountInfo) throws RemoteException {
        // The order matters: the account must be live before the customer is loaded, and the
        // same-day check runs before any holder is loaded, so a rejected account never reaches the
        // history lists.
        CustomerAccount customerAccount = accountInfo.getCustomerAccount();
        this.checkAccountIsLive(customerAccount.getAcctStatus());
        Customer customer = this.getCustMgr().getCustomer(customerAccount.getBank(), customerAccount.getCustId());
        accountInfo.setNewCust(customer);
        // Looks only at the header entered on the current date, so a header from an earlier day
        // neither sets the flag nor blocks today's change.
        JointHolderHistHdr jointHolderHistHdr = this.findJointHolderHistHdr(customerAccount.getBank(), customerAccount.getBranch(),
                customerAccount.getAcctIsn(), accountInfo.getCurrentDate());
        if (jointHolderHistHdr != null) {
            accountInfo.setJointHolderHistHdrExist(true);
            this.checkNotUpdatedToday(jointHolderHistHdr.getTransactionStatus());
        }
        // Customer type picks which history list is filled; the customer set just above is the one
        // read there.
        return this.loadHoldersByCustType(accountInfo);
    }

    /**
     * "I" loads joint-holder history and "O" loads partner-official history, case ignored; any
     * other type returns the AccountInfo with neither list filled.
     */
    private AccountInfo loadHoldersByCustType(AccountInfo accntInfo) throws RemoteException {
        if (accntInfo.getNewCust().getCustType().equalsIgnoreCase("I")) {
            accntInfo = this.loadJointHolderHistory(accntInfo);
        } else if (accntInfo.getNewCust().getCustType().equalsIgnoreCase("O")) {
            accntInfo = this.loadPartnerOffHistory(accntInfo);
        }
        return accntInfo;
    }

    /**
     * Builds a query-by-example from bank, branch, account ISN and entered date; getPO returns a
     * single header, and validateAccountDetail reads a null result as no header for that day.
     */
    private JointHolderHistHdr findJointHolderHistHdr(String pBank, String pBranch, long pAcctIsn, java.sql.Date pDate) throws RemoteException {
        JointHolderHistHdr jointHolderHistHdr = null;
        QueryByExample qbe = new QueryByExample();
        jointHolderHistHdr = (JointHolderHistHdr) qbe.makeExamplePO(JointHolderHistHdr.class);
        jointHolderHistHdr.setBank(pBank);
        jointHolderHistHdr.setBranch(pBranch);
        jointHolderHistHdr.setAcctIsn(pAcctIsn);
        jointHolderHistHdr.setEnteredDate(pDate);
        try {
            return (JointHolderHistHdr) this.getDataMgr().getPO(qbe);
        } catch (SQLException e) {
            Object[] args = { "JOINTHOLDERHISTHDR" };
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
    }

    /**
     * A status of "A" (case ignored) means the history was already processed for the date, so a
     * second change is refused; null or any other status is allowed.
     */
    private void checkNotUpdatedToday(String pTransactionStatus) {
        if (pTransactionStatus != null) {
            if (pTransactionStatus.equalsIgnoreCase("A")) {
                throw new DMEjbException(new ExCode("details.are.already.updated.today.try.some.later.day"));
            }
        }
    }

    /**
     * Lists the live joint holders of the account by bank, branch and account ISN; a null result
     * lets the caller skip seeding.
     */
    private JointHolder[] findJointHolders(String pBank, String pBranch, long pAcctIsn) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        JointHolder paramJoint = (JointHolder) qbe.makeExamplePO(JointHolder.class);
        paramJoint.setAcctIsn(pAcctIsn);
        paramJoint.setBank(pBank);
        paramJoint.setBranch(pBranch);
        JointHolder[] jointHolders = null;
        try {
            jointHolders = (JointHolder[]) this.getDataMgr().getPOList(qbe);
        } catch (SQLException e) {
            Object[] args = { "JOINTHOLDERS" };
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
        return jointHolders;
    }

    /**
     * When the date already has history details, they are marked as existing in the database and
     * added as they are. Otherwise the live joint holders are copied in as new details, and those
     * are not flagged as existing.
     */
    private AccountInfo loadJointHolderHistory(AccountInfo accInfo) throws RemoteException {
        CustomerAccount customerAc = accInfo.getCustomerAccount();
        JointHolderHistDtl[] jointHolderHistDtls = this.findJointHolderHistDtls(customerAc.getBank(), customerAc.getBranch(),
                customerAc.getAcctIsn(), accInfo.getCurrentDate());
        // Only a null list triggers seeding from the live joint holders; an empty array takes the
        // else branch and adds nothing.
        if (jointHolderHistDtls == null) {
            JointHolder[] jointHolders = this.findJointHolders(customerAc.getBank(), customerAc.getBranch(), customerAc.getAcctIsn());
            if (jointHolders != null) {
                accInfo = this.copyJointHoldersToHistory(jointHolders, accInfo);
            }
        } else {
            for (int i = 0; i < jointHolderHistDtls.length; i++) {
                jointHolderHistDtls[i].setExistInDB(true);
                accInfo.addJointHolderHistDetail(jointHolderHistDtls[i]);
            }
        }
        return accInfo;
    }

    /**
     * Copies each live holder field by field into a new history detail, keeping the holder's own
     * serial number and entry date, and appends it to the AccountInfo in the same order. The entry
     * date is replaced with the current date when the detail is saved.
     */
    private AccountInfo copyJointHoldersToHistory(JointHolder[] pJointHolders, AccountInfo pAccountInfo) throws RemoteException {
        JointHolderHistDtl[] jointHolderHistDetails = new JointHolderHistDtl[pJointHolders.length];
        for (int i = 0; i < pJointHolders.length; i++) {
            jointHolderHistDetails[i] = new JointHolderHistDtl();
            jointHolderHistDetails[i].setBank(pJointHolders[i].getBank());
            jointHolderHistDetails[i].setBranch(pJointHolders[i].getBranch());
            jointHolderHistDetails[i].setModule(pJointHolders[i].getModule());
            jointHolderHistDetails[i].setScheme(pJointHolders[i].getScheme());
            jointHolderHistDetails[i].setAcctNo(pJointHolders[i].getAcctNo());
            jointHolderHistDetails[i].setAcctIsn(pJointHolders[i].getAcctIsn());
            jointHolderHistDetails[i].setJointHolderSerialNo(pJointHolders[i].getJointHolderSerialNo());
            jointHolderHistDetails[i].setJointHolderCustId(pJointHolders[i].getJointHolderCustId());
            jointHolderHistDetails[i].setJointHolderCustIsn(pJointHolders[i].getJointHolderCustIsn());
            jointHolderHistDetails[i].setIsOperateFlag(pJointHolders[i].isOperateFlag());
            jointHolderHistDetails[i].setDateOfEntry(pJointHolders[i].getDateOfEntry());
            jointHolderHistDetails[i].setIsSignatureCaptured(pJointHolders[i].isSignatureCaptured());
            jointHolderHistDetails[i].setUserId(pJointHolders[i].getUserId());
            jointHolderHistDetails[i].setOfficerId(pJointHolders[i].getOfficerId());
            jointHolderHistDetails[i].setIsMinor(pJointHolders[i].isMinor());
            jointHolderHistDetails[i].setMinorDateOfBirth(pJointHolders[i].getMinorDateOfBirth());
            jointHolderHistDetails[i].setGuardianTitle(pJointHolders[i].getGuardianTitle());
            jointHolderHistDetails[i].setGuardianName(pJointHolders[i].getGuardianName());
            jointHolderHistDetails[i].setRelationWithGuardian(pJointHolders[i].getRelationWithGuardian());
            jointHolderHistDetails[i].setGuardianIsn(pJointHolders[i].getGuardianIsn());
            // The getter and setter names differ here (getJointHolderPanNo into
            // setJointHolderPan), so a search on either name alone misses this mapping.
            jointHolderHistDetails[i].setJointHolderPan(pJointHolders[i].getJointHolderPanNo());
            pAccountInfo.addJointHolderHistDetail(jointHolderHistDetails[i]);
        }
        return pAccountInfo;
    }

    /**
     * Finds the history details stored for the account on the given date; this same key is what
     * deleteJointHolderHistDtls clears before a save.
     */
    private JointHolderHistDtl[] findJointHolderHistDtls(String pBank, String pBranch, long pAcctIsn, java.sql.Date trasactionDate) throws RemoteException {
        JointHolderHistDtl[] jointHolderHistDtls = null;
        QueryByExample qbe = new QueryByExample();
        JointHolderHistDtl paramJointHolderHistDtl = (JointHolderHistDtl) qbe.makeExamplePO(JointHolderHistDtl.class);
        paramJointHolderHistDtl.setBank(pBank);
        paramJointHolderHistDtl.setBranch(pBranch);
        paramJointHolderHistDtl.setAcctIsn(pAcctIsn);
        paramJointHolderHistDtl.setDateOfEntry(trasactionDate);
        try {
            jointHolderHistDtls = (JointHolderHistDtl[]) this.getDataMgr().getPOList(qbe);
        } catch (SQLException e) {
            Object[] args = { "JOINTHOLDERHISTDTL" };
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
        return jointHolderHistDtls;
    }

    /**
     * Saves the added or deleted Joint Holder History Detail
     */
    public void saveJointHolderHistDetail(AccountInfo accountInfo) throws RemoteException, DMException {
        // The first detail's user id is stamped on every added detail, so the array must hold at
        // least one element or this line throws.
        JointHolderHistDtl[] jointHolderHistDtls = accountInfo.getJointHolderHistDetail();
        String userId = jointHolderHistDtls[0].getUserId();
        // action flag: 1 = add, 3 = delete; a detail without a flag keeps the previous one
        int actionFlag = 1;
        // Removing every detail for the account and date before the loop means a repeated save on
        // the same day rewrites the rows rather than adding duplicates.
        this.deleteJointHolderHistDtls(accountInfo.getCustomerAccount().getBank(), accountInfo.getCustomerAccount().getBranch(),
                accountInfo.getCustomerAccount().getAcctIsn(), accountInfo.getCurrentDate());
        for (int i = 0; i < jointHolderHistDtls.length; i++) {
            JointHolderHistDtl jointHolderHistDtl = jointHolderHistDtls[i];
            // Example: flags 1, 0, 3, 0 give add, add, delete, delete, because a zero or negative
            // flag reuses the last positive one and the loop starts from add.
            if (jointHolderHistDtl.getActionFlag() > 0) {
                actionFlag = jointHolderHistDtl.getActionFlag();
            }
            if (actionFlag == 1) {
                // Added details are numbered by array position from 1, so the third entry (index
                // 2) is saved with serial 3 whatever serial it arrived with.
                jointHolderHistDtl.setJointHolderSerialNo(i + 1);
                jointHolderHistDtl.setUserId(userId);
                jointHolderHistDtl.setIsMinor(jointHolderHistDtl.isMinor());
                this.saveJointHolderHistRecord(accountInfo, jointHolderHistDtl);
            } else if (actionFlag == 3) {
                // Deleted details are matched with serial equal to the zero-based index, one less
                // than the serial an add at the same position would get.
                jointHolderHistDtl.setJointHolderSerialNo(i);
                this.deleteJointHolderHistDtl(jointHolderHistDtl);
            }
        }
    }

    /**
     * Rebuilds the account key from the AccountInfo, not from the detail, so every inserted row
     * carries the account being edited including its ISN.
     */
    private void saveJointHolderHistRecord(AccountInfo pAccountInfo, JointHolderHistDtl pJointHolderHistDtl) throws RemoteException {
        AccountKey aKey = new AccountKey(pAccountInfo.getCustomerAccount().getBank(), pAccountInfo.getCustomerAccount().getBranch(),
                pAccountInfo.getCustomerAccount().getModule(), pAccountInfo.getCustomerAccount().getScheme(), pAccountInfo.getCustomerAccount().getAcctNo());
        aKey.setAcctISN(pAccountInfo.getCustomerAccount().getAcctIsn());
        pJointHolderHistDtl.setAcctkey(aKey);
        // The three boolean flags are named with forceUpdate before the insert so the persistence
        // layer handles them explicitly whatever their current values.
        pJointHolderHistDtl.forceUpdate("isOperateFlag");
        pJointHolderHistDtl.forceUpdate("isSignatureCaptured");
        pJointHolderHistDtl.forceUpdate("isMinor");
        // The entry date is forced to the current date so the new row falls under the same date
        // key used by the find and the date-wide delete.
        pJointHolderHistDtl.setDateOfEntry(pAccountInfo.getCurrentDate());
        this.insertJointHolderHistDtl(pJointHolderHistDtl);
    }

    private void insertJointHolderHistDtl(JointHolderHistDtl pJointHolderHistDtl) throws RemoteException {
        try {
            this.getDataMgr().insertPO(pJointHolderHistDtl);
        } catch (SQLException e) {
            Object[] args = { "JOINTHOLDERHISTDTL" };
            throw new DMEjbException(new ExCode("error.ins.table", args), e);
        }
    }

    /**
     * Deletes by bank, branch, joint-holder customer ISN, entry date and serial, without the
     * account ISN, so the match depends on that customer and serial for the date.
     */
    private void deleteJointHolderHistDtl(JointHolderHistDtl pJointHolderHistDtl) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        JointHolderHistDtl labeledExample = (JointHolderHistDtl) qbe.makeExamplePO(JointHolderHistDtl.class);
        labeledExample.setBank(pJointHolderHistDtl.getBank());
        labeledExample.setBranch(pJointHolderHistDtl.getBranch());
        labeledExample.setJointHolderCustIsn(pJointHolderHistDtl.getJointHolderCustIsn());
        labeledExample.setDateOfEntry(pJointHolderHistDtl.getDateOfEntry());
        labeledExample.setJointHolderSerialNo(pJointHolderHistDtl.getJointHolderSerialNo());
        try {
            this.getDataMgr().deletePO(qbe);
        } catch (SQLException e) {
            Object[] args = { "JOINTHOLDERHISTDTL" };
            throw new DMEjbException(new ExCode("error.del.table", args), e);
        }
    }

    /**
     * Deletes every history detail of the account for the given date; saveJointHolderHistDetail
     * calls it before any insert.
     */
    private void deleteJointHolderHistDtls(String pBank, String pBranch, long pAcctIsn, java.sql.Date trasactionDate) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        JointHolderHistDtl labeledExample = (JointHolderHistDtl) qbe.makeExamplePO(JointHolderHistDtl.class);
        labeledExample.setBank(pBank);
        labeledExample.setBranch(pBranch);
        labeledExample.setAcctIsn(pAcctIsn);
        labeledExample.setDateOfEntry(trasactionDate);
        try {
            this.getDataMgr().deletePO(qbe);
        } catch (SQLException e) {
            Object[] args = { "JOINTHOLDERHISTDTL" };
            throw new DMEjbException(new ExCode("error.del.table", args), e);
        }
    }

    /**** Functions for Partner Official Holder History *****************************************************************/

    private AccountInfo loadPartnerOffHistory(AccountInfo accInfo) throws RemoteException {
        // Unlike the joint-holder path, details copied from the live partners are also flagged as
        // existing, because the same loop marks both loaded and copied entries.
        PartnerOffHistDtl[] partnerOffHistDtls = null;
        CustomerAccount customerAc = accInfo.getCustomerAccount();
        partnerOffHistDtls = this.findPartnerOffHistDtls(customerAc.getBank(), customerAc.getBranch(), customerAc.getAcctIsn(), accInfo.getCurrentDate());
        // As with joint holders, only a null result from the history lookup seeds from the live
        // partner officials.
        if (partnerOffHistDtls == null) {
            PartnerOfficial[] pOffHolder = this.findPartnerOfficials(customerAc.getBank(), customerAc.getBranch(), customerAc.getAcctIsn());
            if (pOffHolder != null) {
                partnerOffHistDtls = this.copyPartnersToHistory(pOffHolder);
            }
        }
        if (partnerOffHistDtls != null) {
            for (int i = 0; i < partnerOffHistDtls.length; i++) {
                partnerOffHistDtls[i].setExistInDB(true);
                accInfo.addPartnerOffHistDetail(partnerOffHistDtls[i]);
            }
        }
        return accInfo;
    }

    /**
     * Lists the live partner officials by bank, branch and account ISN; a null result leaves the
     * history list empty.
     */
    private PartnerOfficial[] findPartnerOfficials(String pBank, String pBranch, long pAcctIsn) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        PartnerOfficial paramPartnerOfficial = (PartnerOfficial) qbe.makeExamplePO(PartnerOfficial.class);
        paramPartnerOfficial.setBank(pBank);
        paramPartnerOfficial.setBranch(pBranch);
        paramPartnerOfficial.setAcctIsn(pAcctIsn);
        PartnerOfficial[] partnerOfficials = null;
        try {
            partnerOfficials = (PartnerOfficial[]) this.getDataMgr().getPOList(qbe);
        } catch (SQLException e) {
            Object[] args = { "PARTNERSOFFICIALS" };
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
        return partnerOfficials;
    }

    /**
     * Finds the partner-official history details stored for the account on the given date.
     */
    private PartnerOffHistDtl[] findPartnerOffHistDtls(String pBank, String pBranch, long pAcctIsn, java.sql.Date trasactionDate) throws RemoteException {
        PartnerOffHistDtl[] partnerOffHistDtls = null;
        QueryByExample qbe = new QueryByExample();
        PartnerOffHistDtl paramPartnerOffHistDtl = (PartnerOffHistDtl) qbe.makeExamplePO(PartnerOffHistDtl.class);
        paramPartnerOffHistDtl.setBank(pBank);
        paramPartnerOffHistDtl.setBranch(pBranch);
        paramPartnerOffHistDtl.setAcctIsn(pAcctIsn);
        paramPartnerOffHistDtl.setDateOfEntry(trasactionDate);
        try {
            partnerOffHistDtls = (PartnerOffHistDtl[]) this.getDataMgr().getPOList(qbe);
        } catch (SQLException e) {
            Object[] args = { "PARTNEROFFHISTDTL" };
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
        return partnerOffHistDtls;
    }

    /**
     * Copies each partner field by field and renumbers serials from 1 by array position, so the
     * first partner gets 1. The entry date is not copied; it is set when the detail is saved.
     */
    private PartnerOffHistDtl[] copyPartnersToHistory(PartnerOfficial[] pPartnerOfficials) throws RemoteException {
        PartnerOffHistDtl[] partenerOffHist = new PartnerOffHistDtl[pPartnerOfficials.length];
        for (int i = 0; i < pPartnerOfficials.length; i++) {
            partenerOffHist[i] = new PartnerOffHistDtl();
            partenerOffHist[i].setBank(pPartnerOfficials[i].getBank());
            partenerOffHist[i].setBranch(pPartnerOfficials[i].getBranch());
            partenerOffHist[i].setAcctIsn(pPartnerOfficials[i].getAcctIsn());
            partenerOffHist[i].setModule(pPartnerOfficials[i].getModule());
            partenerOffHist[i].setScheme(pPartnerOfficials[i].getScheme());
            partenerOffHist[i].setAcctNo(pPartnerOfficials[i].getAcctNo());
            partenerOffHist[i].setDateOfBirth(pPartnerOfficials[i].getDateOfBirth());
            partenerOffHist[i].setDesignation(pPartnerOfficials[i].getDesignation());
            partenerOffHist[i].setName(pPartnerOfficials[i].getName());
            partenerOffHist[i].setNetWorth(pPartnerOfficials[i].getNetWorth());
            partenerOffHist[i].setIsOperator(pPartnerOfficials[i].isOperator());
            partenerOffHist[i].setPartnerCustId(pPartnerOfficials[i].getPartnerCustId());
            partenerOffHist[i].setPartnerIsn(pPartnerOfficials[i].getPartnerIsn());
            partenerOffHist[i].setRepresentativeType(pPartnerOfficials[i].getRepresentativeType());
            partenerOffHist[i].setIsSignatureCaptured(pPartnerOfficials[i].isSignatureCaptured());
            partenerOffHist[i].setSerialNo(i + 1);
        }
        return partenerOffHist;
    }

    /**
     * Saves the added or deleted Partner Official History Detail
     */
    public void savePartnerOffHistDtl(AccountInfo pAccountInfo) throws RemoteException {
        // action flag: 1 = add, 3 = delete; a detail without a flag keeps the previous one
        int actionFlag = 1;
        // A null detail array from the AccountInfo makes the loop below throw only after the
        // header save and the date-wide delete have already run.
        PartnerOffHistDtl[] partnerOffHistDetails = pAccountInfo.getPartnerOffHistDetail();
        // The header is saved before any detail row is touched, so it is written even if a later
        // insert or delete fails.
        this.saveJointHolderHistHdr(pAccountInfo);
        this.deletePartnerOffHistDtls(pAccountInfo.getCustomerAccount().getBank(), pAccountInfo.getCustomerAccount().getBranch(),
                pAccountInfo.getCustomerAccount().getAcctIsn(), pAccountInfo.getCurrentDate());
        // Flag handling, serials and zero-based delete matching follow the same rules as
        // saveJointHolderHistDetail, but no user id is stamped here.
        for (int i = 0; i < partnerOffHistDetails.length; i++) {
            PartnerOffHistDtl partnerOffHistDetail = partnerOffHistDetails[i];
            if (partnerOffHistDetail.getActionFlag() > 0) {
                actionFlag = partnerOffHistDetail.getActionFlag();
            }
            if (actionFlag == 1) {
                partnerOffHistDetail.setSerialNo(i + 1);
                this.savePartnerOffHistRecord(pAccountInfo, partnerOffHistDetail);
            } else if (actionFlag == 3) {
                partnerOffHistDetail.setSerialNo(i);
                this.deletePartnerOffHistDtl(partnerOffHistDetail);
            }
        }
    }

    /**
     * Works as saveJointHolderHistRecord does: the account key comes from the AccountInfo, the two
     * boolean flags are named with forceUpdate, and the entry date becomes the current date so the
     * row sits under the date key.
     */
    private void savePartnerOffHistRecord(AccountInfo pAccountInfo, PartnerOffHistDtl pPartnerOffHistDetail) throws RemoteException {
        AccountKey aKey = new AccountKey(pAccountInfo.getCustomerAccount().getBank(), pAccountInfo.getCustomerAccount().getBranch(),
                pAccountInfo.getCustomerAccount().getModule(), pAccountInfo.getCustomerAccount().getScheme(), pAccountInfo.getCustomerAccount().getAcctNo());
        aKey.setAcctISN(pAccountInfo.getCustomerAccount().getAcctIsn());
        pPartnerOffHistDetail.setAcctkey(aKey);
        pPartnerOffHistDetail.forceUpdate("isOperator");
        pPartnerOffHistDetail.forceUpdate("isSignatureCaptured");
        pPartnerOffHistDetail.setDateOfEntry(pAccountInfo.getCurrentDate());
        this.insertPartnerOffHistDtl(pPartnerOffHistDetail);
    }

    /**
     * Inserts one partner history detail; an SQL failure is reported with the insert error key and
     * this table name.
     */
    private void insertPartnerOffHistDtl(PartnerOffHistDtl pPartnerOffHistDetail) throws RemoteException {
        try {
            this.getDataMgr().insertPO(pPartnerOffHistDetail);
        } catch (SQLException e) {
            Object[] args = { "PARTNEROFFHISTDTL" };
            throw new DMEjbException(new ExCode("error.ins.table", args), e);
        }
    }

    /**
     * Matches on bank, branch, partner ISN, entry date and serial, again without the account ISN;
     * the serial here is the zero-based index set by the caller.
     */
    private void deletePartnerOffHistDtl(PartnerOffHistDtl pPartnerOffHistDetail) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        PartnerOffHistDtl labeledExample = (PartnerOffHistDtl) qbe.makeExamplePO(PartnerOffHistDtl.class);
        labeledExample.setBank(pPartnerOffHistDetail.getBank());
        labeledExample.setBranch(pPartnerOffHistDetail.getBranch());
        labeledExample.setPartnerIsn(pPartnerOffHistDetail.getPartnerIsn());
        labeledExample.setDateOfEntry(pPartnerOffHistDetail.getDateOfEntry());
        labeledExample.setSerialNo(pPartnerOffHistDetail.getSerialNo());
        try {
            this.getDataMgr().deletePO(qbe);
        } catch (SQLException e) {
            Object[] args = { "PARTNEROFFHISTDTL" };
            throw new DMEjbException(new ExCode("error.del.table", args), e);
        }
    }

}
