package dm.persist.si;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistent mapping for the SIHEADER table. Column metadata lives in static maps, so every
 * instance and every subclass that does not override these methods shares one copy.
 */
public abstract class SIHeaderBase extends DMPersist {
    /**
     * Keyed by logical property name. Insertion order in the static block sets the order returned
     * by getLogicalFields.
     */
    private static DmHashArray dbFieldMaps = new DmHashArray();
    /**
     * Built lazily by the first getReverseMapping call and then reused for the whole class.
     * Whichever instance calls first decides its contents.
     */
    private static volatile HashMap reverseMappingCache = null;

    public static final String TABLE_NAME = "SIHEADER";

    /**
     * These logical names are the keys of dbFieldMaps. The boolean ones keep a lower-case "is"
     * prefix to match their isX getters.
     */
    public static final String PROP_SI_NO = "SiNo";
    public static final String PROP_DEBIT_BANK = "DebitBank";
    public static final String PROP_DEBIT_BRANCH = "DebitBranch";
    public static final String PROP_DEBIT_MODULE = "DebitModule";
    public static final String PROP_DEBIT_SCHEME = "DebitScheme";
    public static final String PROP_DEBIT_ACCT_NO = "DebitAcctNo";
    public static final String PROP_DEBIT_ACCT_ISN = "DebitAcctIsn";
    public static final String PROP_PARTICULARS = "Particulars";
    public static final String PROP_SI_FREQ = "SiFreq";
    public static final String PROP_START_DATE = "StartDate";
    public static final String PROP_EXPIRY_DATE = "ExpiryDate";
    public static final String PROP_SI_RECORD_DATE = "SiRecordDate";
    public static final String PROP_NUM_DAYS_FOR_TRIAL = "NumDaysForTrial";
    public static final String PROP_PERIOD_OF_SI = "PeriodOfSi";
    public static final String PROP_IS_GRACE_PERIOD = "isGracePeriod";
    public static final String PROP_IS_AUTHORISATION_REQUIRED = "isAuthorisationRequired";
    public static final String PROP_IS_ALLOW_IF_DEBIT = "isAllowIfDebit";
    public static final String PROP_SI_CHARGES = "SiCharges";
    public static final String PROP_OPERATOR_ID = "OperatorId";
    public static final String PROP_OFFICER_ID = "OfficerId";
    public static final String PROP_IS_REVOKE_STATUS = "isRevokeStatus";
    public static final String PROP_REVOKE_DATE = "RevokeDate";
    public static final String PROP_REVOKE_REASON = "RevokeReason";
    public static final String PROP_REVOKE_USER_ID = "RevokeUserId";
    public static final String PROP_REVOKE_OFFICER = "RevokeOfficer";
    public static final String PROP_CHARGE_CODE = "ChargeCode";

    /**
     * Composite key of SiNo, DebitBank and DebitBranch. These are the only three entries mapped
     * with the modifiable flag set to false.
     */
    private static final String[] primaryKeyFields = new String[] { PROP_SI_NO, PROP_DEBIT_BANK, PROP_DEBIT_BRANCH };

    static {
        // Each entry holds the logical name, the column name, the getter name and the modifiable
        // flag. The getter is named as a string, so it must match a method below exactly or the
        // name lookup breaks.
        dbFieldMaps.put(PROP_SI_NO,
                new DbFieldMap(PROP_SI_NO, "SINO", "getSiNo", false));
        dbFieldMaps.put(PROP_DEBIT_BANK,
                new DbFieldMap(PROP_DEBIT_BANK, "DRBANK", "getDebitBank",
                        false));
        dbFieldMaps.put(PROP_DEBIT_BRANCH,
                new DbFieldMap(PROP_DEBIT_BRANCH, "DRBRANCH",
                        "getDebitBranch", false));
        dbFieldMaps.put(PROP_DEBIT_MODULE,
                new DbFieldMap(PROP_DEBIT_MODULE, "DRMODULE",
                        "getDebitModule", true));
        dbFieldMaps.put(PROP_DEBIT_SCHEME,
                new DbFieldMap(PROP_DEBIT_SCHEME, "DRSCHEME",
                        "getDebitScheme", true));
        dbFieldMaps.put(PROP_DEBIT_ACCT_NO,
                new DbFieldMap(PROP_DEBIT_ACCT_NO, "DRACCOUNTNO",
                        "getDebitAcctNo", true));
        dbFieldMaps.put(PROP_DEBIT_ACCT_ISN,
                new DbFieldMap(PROP_DEBIT_ACCT_ISN, "DRACCOUNTISN",
                        "getDebitAcctIsn", true));
        dbFieldMaps.put(PROP_PARTICULARS,
                new DbFieldMap(PROP_PARTICULARS, "PARTICULARS", "getParticulars",
                        true));
        dbFieldMaps
                .put(PROP_SI_FREQ,
                        new DbFieldMap(PROP_SI_FREQ, "SIFREQUENCY", "getSiFreq",
                                true));
        dbFieldMaps.put(PROP_START_DATE,
                new DbFieldMap(PROP_START_DATE, "STARTDATE", "getStartDate",
                        true));
        dbFieldMaps.put(PROP_EXPIRY_DATE,
                new DbFieldMap(PROP_EXPIRY_DATE, "EXPIRYDATE", "getExpiryDate",
                        true));
        dbFieldMaps.put(PROP_SI_RECORD_DATE,
                new DbFieldMap(PROP_SI_RECORD_DATE, "SIRECORDDATE",
                        "getSiRecordDate", true));
        dbFieldMaps.put(PROP_NUM_DAYS_FOR_TRIAL, new DbFieldMap(
                PROP_NUM_DAYS_FOR_TRIAL, "NOOFDAYSFORTRIAL",
                "getNumDaysForTrial", true));
        dbFieldMaps
                .put(PROP_PERIOD_OF_SI,
                        new DbFieldMap(PROP_PERIOD_OF_SI, "PERIODOFSI",
                                "getPeriodOfSi", true));
        // Boolean fields name their isX getter here rather than a getX one. Renaming isGracePeriod
        // and the others below must be mirrored in these strings.
        dbFieldMaps.put(PROP_IS_GRACE_PERIOD, new DbFieldMap(
                PROP_IS_GRACE_PERIOD, "GRACEPERIOD", "isGracePeriod", true));
        dbFieldMaps
                .put(PROP_IS_AUTHORISATION_REQUIRED, new DbFieldMap(
                        PROP_IS_AUTHORISATION_REQUIRED, "AUTHORISATIONREQD",
                        "isAuthorisationRequired", true));
        dbFieldMaps.put(PROP_IS_ALLOW_IF_DEBIT,
                new DbFieldMap(PROP_IS_ALLOW_IF_DEBIT, "ALLOWIFDEBIT",
                        "isAllowIfDebit", true));
        dbFieldMaps.put(PROP_SI_CHARGES,
                new DbFieldMap(PROP_SI_CHARGES, "SICHARGES", "getSiCharges",
                        true));
        dbFieldMaps.put(PROP_OPERATOR_ID,
                new DbFieldMap(PROP_OPERATOR_ID, "OPERATORID", "getOperatorId",
                        true));
        dbFieldMaps
                .put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID,
                        "OFFICERID", "getOfficerId", true));
        dbFieldMaps.put(PROP_IS_REVOKE_STATUS, new DbFieldMap(
                PROP_IS_REVOKE_STATUS, "REVOKESTATUS", "isRevokeStatus", true));
        dbFieldMaps.put(PROP_REVOKE_DATE,
                new DbFieldMap(PROP_REVOKE_DATE, "REVOKEDATE", "getRevokeDate",
                        true));
        dbFieldMaps
                .put(PROP_REVOKE_REASON, new DbFieldMap(PROP_REVOKE_REASON,
                        "REVOKEREASON", "getRevokeReason", true));
        dbFieldMaps.put(PROP_REVOKE_USER_ID,
                new DbFieldMap(PROP_REVOKE_USER_ID, "REVOKEUSERID",
                        "getRevokeUserId", true));
        dbFieldMaps.put(PROP_REVOKE_OFFICER,
                new DbFieldMap(PROP_REVOKE_OFFICER, "REVOKEOFFICER",
                        "getRevokeOfficer", true));
        dbFieldMaps
                .put(PROP_CHARGE_CODE, new DbFieldMap(PROP_CHARGE_CODE,
                        "CHARGECODE", "getChargeCode", true));
    }
    
    

    /**
     * default constructor
     */
    public SIHeaderBase() {
        super();
    }

    /**
     * convenience constructor
     * 
     * @param rs
     */
    public SIHeaderBase(RowSet rs) {
        super(rs);
    }

    /**
     * Returns the shared static array itself, so writing into it changes the key for every
     * instance.
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Builds a new array on each call, in put order: SiNo, DebitBank, DebitBranch, then the other
     * 23 fields, 26 in all.
     */
    public String[] getLogicalFields() {
        String[] logicalFields = (String[]) dbFieldMaps.getOrderedKeyList()
                .toArray(new String[0]);
        return logicalFields;
    }

    /**
     * The name must be one of the PROP_ constants. No check is made for a name that has no entry.
     */
    public String getDbColumnFor(String logicalFieldName) {
        return ((DbFieldMap) dbFieldMaps.get(logicalFieldName)).getDbColName();
    }

    /**
     * False only for the three key fields, true for all others.
     */
    public boolean isModifiable(String logicalFieldName) {
        return ((DbFieldMap) dbFieldMaps.get(logicalFieldName)).isModifiable();
    }

    public String getGetterMethodFor(String logicalFieldName) {
        return ((DbFieldMap) dbFieldMaps.get(logicalFieldName))
                .getGetterMethodName();
    }

    /**
     * Inverse of getDbColumnFor, for example "DRBANK" to "DebitBank". All 26 column names are
     * distinct, so no entry overwrites another. The returned map is the static cache itself, so
     * changes made by a caller are seen by every instance.
     */
    public HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();
        if (logicalFields == null)
            return null;
        // Filled only once. Later calls return the same map without reading the field maps again.
        if (reverseMappingCache == null) {
            HashMap map = new HashMap(logicalFields.length);
            for (int i = 0; i < logicalFields.length; i++) {
                String fieldName = logicalFields[i];
                String columnName = getDbColumnFor(fieldName);
                map.put(columnName, fieldName);
            }
            reverseMappingCache = map;
        }
        return reverseMappingCache;
    }

    /**
     * The long, int, double and boolean fields start at 0 or false, so an unset value reads the
     * same as zero or false.
     */
    private long siNo;

    private String debitBank;

    private String debitBranch;

    private String debitModule;

    private String debitScheme;

    private String debitAcctNo;

    private long debitAcctIsn;

    private String particulars;

    private String siFreq;

    private Date startDate;

    private Date expiryDate;

    private Date siRecordDate;

    private int numDaysForTrial;

    private int periodOfSi;

    private boolean isGracePeriod;

    private boolean isAuthorisationRequired;

    private boolean isAllowIfDebit;

    private double siCharges;

    private String operatorId;

    private String officerId;

    private boolean isRevokeStatus;

    private Date revokeDate;

    private String revokeReason;

    private String revokeUserId;

    private String revokeOfficer;

    private String chargeCode;

    /** Get method for the logical field siNo.
     * @return logical field siNo
     */ 
    public long getSiNo() {
        return siNo;
    }

    /** Set method for the logical field siNo.
     * @param  argsiNo logical field siNo
     */ 
    public void setSiNo(long argsiNo) {
        siNo = argsiNo;
    }

    /** Get method for the logical field debitBank.
     * @return logical field debitBank
     */ 
    public String getDebitBank() {
        return debitBank;
    }

    /** Set method for the logical field debitBank.
     * @param  argdebitBank logical field debitBank
     */ 
    public void setDebitBank(String argdebitBank) {
        debitBank = argdebitBank;
    }

    /** Get method for the logical field debitBranch.
     * @return logical field debitBranch
     */ 
    public String getDebitBranch() {
        return debitBranch;
    }

    /** Set method for the logical field debitBranch.
     * @param  argdebitBranch logical field debitBranch
     */ 
    public void setDebitBranch(String argdebitBranch) {
        debitBranch = argdebitBranch;
    }

    /** Get method for the logical field debitModule.
     * @return logical field debitModule
     */ 
    public String getDebitModule() {
        return debitModule;
    }

    /** Set method for the logical field debitModule.
     * @param  argdebitModule logical field debitModule
     */ 
    public void setDebitModule(String argdebitModule) {
        debitModule = argdebitModule;
    }

    /** Get method for the logical field debitScheme.
     * @return logical field debitScheme
     */ 
    public String getDebitScheme() {
        return debitScheme;
    }

    /** Set method for the logical field debitScheme.
     * @param  argdebitScheme logical field debitScheme
     */ 
    public void setDebitScheme(String argdebitScheme) {
        debitScheme = argdebitScheme;
    }

    /** Get method for the logical field debitAcctNo.
     * @return logical field debitAcctNo
     */ 
    public String getDebitAcctNo() {
        return debitAcctNo;
    }

    /** Set method for the logical field debitAcctNo.
     * @param  argdebitAcctNo logical field debitAcctNo
     */ 
    public void setDebitAcctNo(String argdebitAcctNo) {
        debitAcctNo = argdebitAcctNo;
    }

    /** Get method for the logical field debitAcctIsn.
     * @return logical field debitAcctIsn
     */ 
    public long getDebitAcctIsn() {
        return debitAcctIsn;
    }

    /** Set method for the logical field debitAcctIsn.
     * @param  argdebitAcctIsn logical field debitAcctIsn
     */ 
    public void setDebitAcctIsn(long argdebitAcctIsn) {
        debitAcctIsn = argdebitAcctIsn;
    }

    /** Get method for the logical field particulars.
     * @return logical field particulars
     */ 
    public String getParticulars() {
        return particulars;
    }

    /** Set method for the logical field particulars.
     * @param  argparticulars logical field particulars
     */ 
    public void setParticulars(String argparticulars) {
        particulars = argparticulars;
    }

    /** Get method for the logical field siFreq.
     * @return logical field siFreq
     */ 
    public String getSiFreq() {
        return siFreq;
    }

    /** Set method for the logical field siFreq.
     * @param  argsiFreq logical field siFreq
     */ 
    public void setSiFreq(String argsiFreq) {
        siFreq = argsiFreq;
    }

    /** Get method for the logical field startDate.
     * @return logical field startDate
     */ 
    public Date getStartDate() {
        return startDate;
    }

    /** Set method for the logical field startDate.
     * @param  argstartDate logical field startDate
     */ 
    public void setStartDate(Date argstartDate) {
        startDate = argstartDate;
    }

    /** Get method for the logical field expiryDate.
     * @return logical field expiryDate
     */ 
    public Date getExpiryDate() {
        return expiryDate;
    }

    /** Set method for the logical field expiryDate.
     * @param  argexpiryDate logical field expiryDate
     */ 
    public void setExpiryDate(Date argexpiryDate) {
        expiryDate = argexpiryDate;
    }

    /** Get method for the logical field siRecordDate.
     * @return logical field siRecordDate
     */ 
    public Date getSiRecordDate() {
        return siRecordDate;
    }

    /** Set method for the logical field siRecordDate.
     * @param  argsiRecordDate logical field siRecordDate
     */ 
    public void setSiRecordDate(Date argsiRecordDate) {
        siRecordDate = argsiRecordDate;
    }

    /** Get method for the logical field numDaysForTrial.
     * @return logical field numDaysForTrial
     */ 
    public int getNumDaysForTrial() {
        return numDaysForTrial;
    }

    /** Set method for the logical field numDaysForTrial.
     * @param  argnumDaysForTrial logical field numDaysForTrial
     */ 
    public void setNumDaysForTrial(int argnumDaysForTrial) {
        numDaysForTrial = argnumDaysForTrial;
    }

    /** Get method for the logical field periodOfSi.
     * @return logical field periodOfSi
     */ 
    public int getPeriodOfSi() {
        return periodOfSi;
    }

    /** Set method for the logical field periodOfSi.
     * @param  argperiodOfSi logical field periodOfSi
     */ 
    public void setPeriodOfSi(int argperiodOfSi) {
        periodOfSi = argperiodOfSi;
    }

    /** Get method for the logical field isGracePeriod.
     * @return logical field isGracePeriod
     */ 
    public boolean isGracePeriod() {
        // This name is referenced by the isGracePeriod entry in dbFieldMaps. The matching setter
        // is setIsGracePeriod, not setGracePeriod.
        return isGracePeriod;
    }

    /** Set method for the logical field isGracePeriod.
     * @param  argisGracePeriod logical field isGracePeriod
     */ 
    public void setIsGracePeriod(boolean argisGracePeriod) {
        isGracePeriod = argisGracePeriod;
    }

    /** Get method for the logical field isAuthorisationRequired.
     * @return logical field isAuthorisationRequired
     */ 
    public boolean isAuthorisationRequired() {
        return isAuthorisationRequired;
    }

    /** Set method for the logical field isAuthorisationRequired.
     * @param  argisAuthorisationRequired logical field isAuthorisationRequired
     */ 
    public void setIsAuthorisationRequired(boolean argisAuthorisationRequired) {
        isAuthorisationRequired = argisAuthorisationRequired;
    }

    /** Get method for the logical field isAllowIfDebit.
     * @return logical field isAllowIfDebit
     */ 
    public boolean isAllowIfDebit() {
        return isAllowIfDebit;
    }

    /** Set method for the logical field isAllowIfDebit.
     * @param  argisAllowIfDebit logical field isAllowIfDebit
     */ 
    public void setIsAllowIfDebit(boolean argisAllowIfDebit) {
        isAllowIfDebit = argisAllowIfDebit;
    }

    /** Get method for the logical field siCharges.
     * @return logical field siCharges
     */ 
    public double getSiCharges() {
        return siCharges;
    }

    /** Set method for the logical field siCharges.
     * @param  argsiCharges logical field siCharges
     */ 
    public void setSiCharges(double argsiCharges) {
        siCharges = argsiCharges;
    }

    /** Get method for the logical field operatorId.
     * @return logical field operatorId
     */ 
    public String getOperatorId() {
        return operatorId;
    }

    /** Set method for the logical field operatorId.
     * @param  argoperatorId logical field operatorId
     */ 
    public void setOperatorId(String argoperatorId) {
        operatorId = argoperatorId;
    }

    /** Get method for the logical field officerId.
     * @return logical field officerId
     */ 
    public String getOfficerId() {
        return officerId;
    }

    /** Set method for the logical field officerId.
     * @param  argofficerId logical field officerId
     */ 
    public void setOfficerId(String argofficerId) {
        officerId = argofficerId;
    }

    /** Get method for the logical field isRevokeStatus.
     * @return logical field isRevokeStatus
     */ 
    public boolean isRevokeStatus() {
        return isRevokeStatus;
    }

    /** Set method for the logical field isRevokeStatus.
     * @param  argisRevokeStatus logical field isRevokeStatus
     */ 
    public void setIsRevokeStatus(boolean argisRevokeStatus) {
        isRevokeStatus = argisRevokeStatus;
    }

    /** Get method for the logical field revokeDate.
     * @return logical field revokeDate
     */ 
    public Date getRevokeDate() {
        return revokeDate;
    }

    /** Set method for the logical field revokeDate.
     * @param  argrevokeDate logical field revokeDate
     */ 
    public void setRevokeDate(Date argrevokeDate) {
        revokeDate = argrevokeDate;
    }

    /** Get method for the logical field revokeReason.
     * @return logical field revokeReason
     */ 
    public String getRevokeReason() {
        return revokeReason;
    }

    /** Set method for the logical field revokeReason.
     * @param  argrevokeReason logical field revokeReason
     */ 
    public void setRevokeReason(String argrevokeReason) {
        revokeReason = argrevokeReason;
    }

    /** Get method for the logical field revokeUserId.
     * @return logical field revokeUserId
     */ 
    public String getRevokeUserId() {
        return revokeUserId;
    }

    /** Set method for the logical field revokeUserId.
     * @param  argrevokeUserId logical field revokeUserId
     */ 
    public void setRevokeUserId(String argrevokeUserId) {
        revokeUserId = argrevokeUserId;
    }

    /** Get method for the logical field revokeOfficer.
     * @return logical field revokeOfficer
     */ 
    public String getRevokeOfficer() {
        return revokeOfficer;
    }

    /** Set method for the logical field revokeOfficer.
     * @param  argrevokeOfficer logical field revokeOfficer
     */ 
    public void setRevokeOfficer(String argrevokeOfficer) {
        revokeOfficer = argrevokeOfficer;
    }

    /** Get method for the logical field chargeCode.
     * @return logical field chargeCode
     */ 
    public String getChargeCode() {
        return chargeCode;
    }

    /** Set method for the logical field chargeCode.
     * @param  argchargeCode logical field chargeCode
     */ 
    public void setChargeCode(String argchargeCode) {
        chargeCode = argchargeCode;
    }

}
