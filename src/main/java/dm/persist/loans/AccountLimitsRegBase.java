/*
 * Maps one account-limit registration row to the ACCOUNTLIMITREGSTR table for the DMPersist layer.
 * A static, ordered field map ties each of the 20 logical names to a column, a getter name as text
 * and a modifiable flag. The metadata methods read that map, and getReverseMapping inverts it once
 * into a cache shared by all instances. The key is AcctIsn plus SerialNo, the only two entries
 * flagged not modifiable.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class AccountLimitsRegBase extends DMPersist {

    /**
     * This map is static and shared by every instance, and it is keyed by the exact PROP_ strings.
     */
    private static DmHashArray fieldMap = new DmHashArray();
    /**
     * Lazily filled column-to-property cache, null until the first getReverseMapping call. It is
     * volatile so the filled map is visible to other threads.
     */
    private static volatile HashMap reverseMapping = null;
    public static final String TABLE_NAME = "ACCOUNTLIMITREGSTR";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    /**
     * Three logical names start in lower case ("module", "scheme", "acctNo") while the rest are
     * capitalised. Map lookups are case-sensitive, so callers should pass the constants rather
     * than retyped names.
     */
    public static final String PROP_MODULE = "module";
    public static final String PROP_SCHEME = "scheme";
    public static final String PROP_ACCT_NO = "acctNo";
    public static final String PROP_ACCT_ISN = "AcctIsn";
    public static final String PROP_SERIAL_NO = "SerialNo";
    public static final String PROP_EFFECTIVE_FROM = "EffectiveFrom";
    public static final String PROP_EFFECTIVE_TO = "EffectiveTo";
    public static final String PROP_LIMIT = "Limit";
    public static final String PROP_INTEREST_RATE = "InterestRate";
    public static final String PROP_DATE_ENTERED = "DateEntered";
    public static final String PROP_TIME = "Time";
    public static final String PROP_SANCTION_ATHORITY_CODE = "SanctionAthorityCode";
    public static final String PROP_SANCTION_DATE = "SanctionDate";
    public static final String PROP_SANCTION_REFERENCE = "SanctionReference";
    public static final String PROP_STATUS = "Status";
    public static final String PROP_OPERATOR_ID = "OperatorId";
    public static final String PROP_OFFICER_ID = "OfficerId";
    public static final String PROP_DRAWINGPOWER = "DrawingPower";
    /**
     * The key has two parts: the account ISN and the serial number. Bank, branch and account
     * number are not part of it and stay modifiable.
     */
    private static final String[] primaryKeyFields = {PROP_ACCT_ISN,
            PROP_SERIAL_NO,
    };

    static {
        fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
        fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
        fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
        fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
        // The logical name acctNo is stored in column ACCOUNTNO, and AcctIsn on the next line in
        // ACCOUNTISN, so these column names differ from the property names.
        fieldMap.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
        fieldMap.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", false));
        fieldMap.put(PROP_SERIAL_NO, new DbFieldMap(PROP_SERIAL_NO, "SERIALNO", "getSerialNo", false));
        fieldMap.put(PROP_EFFECTIVE_FROM, new DbFieldMap(PROP_EFFECTIVE_FROM, "EFFECTIVEFROM", "getEffectiveFrom", true));
        fieldMap.put(PROP_EFFECTIVE_TO, new DbFieldMap(PROP_EFFECTIVE_TO, "EFFECTIVETO", "getEffectiveTo", true));
        fieldMap.put(PROP_LIMIT, new DbFieldMap(PROP_LIMIT, "LIMIT", "getLimit", true));
        fieldMap.put(PROP_INTEREST_RATE, new DbFieldMap(PROP_INTEREST_RATE, "INTERESTRATE", "getInterestRate", true));
        fieldMap.put(PROP_DATE_ENTERED, new DbFieldMap(PROP_DATE_ENTERED, "DATEENTERED", "getDateEntered", true));
        fieldMap.put(PROP_TIME, new DbFieldMap(PROP_TIME, "TIME", "getTime", true));
        // The column name SNCTNATHRTCODE differs from the logical name. getReverseMapping is the
        // way back from that column to "SanctionAthorityCode".
        fieldMap.put(PROP_SANCTION_ATHORITY_CODE, new DbFieldMap(PROP_SANCTION_ATHORITY_CODE, "SNCTNATHRTCODE", "getSanctionAthorityCode", true));
        fieldMap.put(PROP_SANCTION_DATE, new DbFieldMap(PROP_SANCTION_DATE, "SANCTIONDATE", "getSanctionDate", true));
        fieldMap.put(PROP_SANCTION_REFERENCE, new DbFieldMap(PROP_SANCTION_REFERENCE, "SANCTIONREFERENCE", "getSanctionReference", true));
        fieldMap.put(PROP_STATUS, new DbFieldMap(PROP_STATUS, "STATUS", "getStatus", true));
        fieldMap.put(PROP_OPERATOR_ID, new DbFieldMap(PROP_OPERATOR_ID, "OPERATORID", "getOperatorId", true));
        fieldMap.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true));
        fieldMap.put(PROP_DRAWINGPOWER, new DbFieldMap(PROP_DRAWINGPOWER, "DRAWINGPOWER", "getDrawingPower", true));
    }
    //---Private fields
    private String bank;
    private String branch;
    private String module;
    private String scheme;
    private String acctNo;
    /**
     * Both key parts are primitive longs, so a new instance holds 0 for each until the setters
     * run.
     */
    private long acctIsn;
    private long serialNo;
    private Date effectiveFrom;
    private Date effectiveTo;
    /**
     * Limit, interest rate and drawing power are held as double, so decimal amounts are stored in
     * binary floating point.
     */
    private double limit;
    private double interestRate;
    private Date dateEntered;
    /**
     * Unlike the date fields, which are java.sql.Date, this field is a java.sql.Timestamp and so
     * keeps time of day.
     */
    private Timestamp time;
    private String sanctionAthorityCode;
    private Date sanctionDate;
    private String sanctionReference;
    private String status;
    private String operatorId;
    private String officerId;
    private double drawingPower;

    public AccountLimitsRegBase() {
        super();
    }

    public AccountLimitsRegBase(RowSet rs) {
        super(rs);
    }

    /**
     * Returns the shared static array itself rather than a copy.
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Builds a new 20-element array on every call, in the order given by the field map's ordered
     * key list.
     */
    public String[] getLogicalFields() {
        return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * Resolves a logical name to its column. For example, "acctNo" gives "ACCOUNTNO" and "Limit"
     * gives "LIMIT".
     */
    public String getDbColumnFor(String field) {
        return ((DbFieldMap) fieldMap.get(field)).getDbColName();
    }

    /**
     * Reports the flag registered in the static block: false for AcctIsn and SerialNo, true for
     * the other 18.
     */
    public boolean isModifiable(String field) {
        return ((DbFieldMap) fieldMap.get(field)).isModifiable();
    }

    /**
     * Returns the getter name as stored text, such as "getDrawingPower" for DrawingPower. The text
     * has to match the declared method name exactly.
     */
    public String getGetterMethodFor(String field) {
        return ((DbFieldMap) fieldMap.get(field)).getGetterMethodName();
    }

    /**
     * Inverts the field map into column to logical name. For example, "SNCTNATHRTCODE" maps to
     * "SanctionAthorityCode" and "ACCOUNTISN" to "AcctIsn".
     */
    public HashMap getReverseMapping() {
        String lfields[] = getLogicalFields();
        if (lfields == null) {
            return null;
        }
        // Concurrent first calls can each build an identical map. The last write stands, and later
        // calls reuse it.
        if (reverseMapping == null) {
            HashMap map = new HashMap(lfields.length);
            for (int i = 0; i < lfields.length; i++) {
                String logicalName = lfields[i];
                String dbCol = this.getDbColumnFor(logicalName);
                map.put(dbCol, logicalName);
            }
            // Published only after all 20 entries are in, so readers of the volatile field never
            // see a partial map.
            reverseMapping = map;
        }

        return reverseMapping;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getAcctNo() {
        return acctNo;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public long getAcctIsn() {
        return acctIsn;
    }

    public void setAcctIsn(long acctIsn) {
        this.acctIsn = acctIsn;
    }

    public long getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(long serialNo) {
        this.serialNo = serialNo;
    }

    public Date getEffectiveFrom() {
        return effectiveFrom;
    }

    public void setEffectiveFrom(Date effectiveFrom) {
        this.effectiveFrom = effectiveFrom;
    }

    public Date getEffectiveTo() {
        return effectiveTo;
    }

    public void setEffectiveTo(Date effectiveTo) {
        this.effectiveTo = effectiveTo;
    }

    public double getLimit() {
        return limit;
    }

    public void setLimit(double limit) {
        this.limit = limit;
    }

    public double getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }

    public Date getDateEntered() {
        return dateEntered;
    }

    public void setDateEntered(Date dateEntered) {
        this.dateEntered = dateEntered;
    }

    public Timestamp getTime() {
        return time;
    }

    public void setTime(Timestamp time) {
        this.time = time;
    }

    public String getSanctionAthorityCode() {
        return sanctionAthorityCode;
    }

    public void setSanctionAthorityCode(String sanctionAthorityCode) {
        this.sanctionAthorityCode = sanctionAthorityCode;
    }

    public Date getSanctionDate() {
        return sanctionDate;
    }

    public void setSanctionDate(Date sanctionDate) {
        this.sanctionDate = sanctionDate;
    }

    public String getSanctionReference() {
        return sanctionReference;
    }

    public void setSanctionReference(String sanctionReference) {
        this.sanctionReference = sanctionReference;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getOfficerId() {
        return officerId;
    }

    public void setOfficerId(String officerId) {
        this.officerId = officerId;
    }

    public double getDrawingPower() {
        return drawingPower;
    }

    public void setDrawingPower(double drawingPower) {
        this.drawingPower = drawingPower;
    }


}
