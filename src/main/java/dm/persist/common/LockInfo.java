/*
 * Describes one record lock. Bank, branch, user, transaction type and handle are held in a wrapped
 * LockAttrib, while prefix, keys and the multi-lock flag are held here only to form the handle.
 * Callers set prefix, keys, bank and branch, then call buildHandleID(), which stores the handle in
 * the LockAttrib. needReleaseOldLock() then compares that handle with the one in a previously held
 * lock.
 */
package dm.persist.common;

import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.ejb.utils.LockAttrib;

/**
 * This class stores the information needed to lock a record
 * 
 */
public class LockInfo extends DMInfo {
    /**
     * Backs every accessor except prefix, keys and multiLock. Setters write straight into it, so a
     * LockAttrib given to the constructor is changed in place.
     */
    private LockAttrib lockAttrib;

    // ===========================================
    // Members used by buildHandleID()
    private String prefix;

    private String keys;

    /**
     * When true, needReleaseOldLock() always answers false, so a differing old handle is left
     * locked.
     */
    private boolean multiLock; // when set, an old lock with a different

    // handle is not released
    // ===========================================

    public static final String TXN_TYPE_MODIFY = "M";

    public static final String TXN_TYPE_ENTRY = "E";

    public static final String TXN_TYPE_ADD = "A";

    public static final String TXN_TYPE_AUTH = "A";

    public static final String PREFIX_ACCOUNT = "ACC";

    public static final String PREFIX_BATCH = "CS";

    public static final String PREFIX_OUTWARD = "OW";

    public static final String PREFIX_INWARD = "INW";

    public static final String PREFIX_CHEQUE = "CHQ";

    public static final String PREFIX_INVENTORY = "INV";

    public static final String PREFIX_REMITTANCE = "REM";

    public static final String PREFIX_SI = "SI";
    
    public static final String PREFIX_REP = "REP";

    public static final String PREFIX_TRANSFER = "XFR";

    public static final String PREFIX_LOCKER = "LCK";

    public static final String PREFIX_CUSTOMER = "CUST";

    public static final String PREFIX_PYGMY = "PG";
    
    public static final String PREFIX_RTGSNEFT = "RTNE";

    public LockInfo() {
        // A fresh LockAttrib keeps the delegating setters and getters from dereferencing null.
        lockAttrib = new LockAttrib();
    }

    public LockInfo(LockAttrib lockAttrib) {
        this.lockAttrib = lockAttrib;
    }

    /**
     * Returns true only if the current handle is non-null and not blank, the old handle is
     * non-null and differs from it, and multiLock is off. For example, current ACC1 and old ACC2
     * give true, while a current handle never built (null) gives false. A null argument throws
     * NullPointerException.
     */
    public boolean needReleaseOldLock(LockInfo oldLockInfo) {
        String currHandleId = lockAttrib.strHandleID;
        String oldHandleId = oldLockInfo.getLockAttrib().strHandleID;

        boolean needRelease = false;
        if (currHandleId != null && !currHandleId.trim().equals("")
                && oldHandleId != null && !(oldHandleId.equals(currHandleId)))
            if (!isMultiLock())
                needRelease = true;
        return needRelease;
    }

    public String getBankCode() {
        return lockAttrib.strBank;
    }

    public void setBankCode(String bankCode) {
        lockAttrib.strBank = bankCode;
    }

    public String getBranchCode() {
        return lockAttrib.strBranch;
    }

    public void setBranchCode(String branchCode) {
        lockAttrib.strBranch = branchCode;
    }
    
    public LockAttrib getLockAttrib() {
        return lockAttrib;
    }

    /**
     * Get the handle to be locked. It is constructed by buildHandleID()
     */
    public String getHandleID() {
        return lockAttrib.strHandleID;
    }

    /**
     * Bank and branch must be set first, since they select the branch parameters whose current day
     * is formatted as yyyyMMdd. The handle is prefix, bank, branch, keys and that date joined with
     * no separator. With prefix ACC, bank 01, branch 002 and keys 77 it begins ACC0100277, and an
     * unset prefix or keys appears as the text null.
     */
    public String buildHandleID() {
        String dateString = DateUtil.formatDate(AppParams.getBranchParam(lockAttrib.strBank,
                lockAttrib.strBranch).getCurrentDay(), "yyyyMMdd");
        lockAttrib.strHandleID = prefix + lockAttrib.strBank
                + lockAttrib.strBranch + keys + "" + dateString;
        return lockAttrib.strHandleID;
    }

    /**
     * @return Returns the transactionType.
     */
    public String getTransactionType() {

        // 'A' : Auth ;
        // 'E' : Entry;
        // 'M' : Modification;
        return lockAttrib.strTransactionType;
    }

    /**
     * @param transactionType
     *            The transactionType to set.
     */
    public void setTransactionType(String transactionType) {
        lockAttrib.strTransactionType = transactionType;
    }

    /**
     * @return Returns the userCode.
     */
    public String getUserCode() {
        return lockAttrib.strUser;
    }

    /**
     * @param userCode
     *            The userCode to set.
     */
    public void setUserCode(String userCode) {
        lockAttrib.strUser = userCode;
    }

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public boolean isMultiLock() {
        return multiLock;
    }

    public void setMultiLock(boolean multiLock) {
        this.multiLock = multiLock;
    }
}
