/*
 * Maps one row of the GLOBALCHARGES table onto a bean and describes its columns to the persistence
 * layer by logical property name. A static block registers, per property, the column name, the
 * getter name and a boolean flag; the table-level methods answer by looking names up in that
 * shared registry. getReverseMapping inverts the registry, so a column name can be turned back
 * into a property name. Each instance holds only its column values; the registry and the reverse
 * map are static and shared by every instance.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class GlobalChargeBase extends MaintainablePO {
    /**
     * Registry keyed by the PROP_ constants, filled once when the class loads and read by every
     * lookup method below.
     */
    private static DmHashArray fieldMaps = new DmHashArray();

    /**
     * Column-to-property map that getReverseMapping builds on first use; volatile, so a map
     * assigned by one thread is seen whole by others.
     */
    private static volatile HashMap reverseMapping = null;

    public static final String TABLE_NAME = "GLOBALCHARGES";

    public static final String PROP_BANK = "Bank";

    public static final String PROP_BRANCH = "Branch";

    public static final String PROP_CHARGE_CODE = "ChargeCode";

    public static final String PROP_CHARGE_AMOUNT = "ChargeAmount";

    public static final String PROP_MIN_CHARGE = "MinCharge";

    public static final String PROP_MAX_CHARGE = "MaxCharge";

    public static final String PROP_EFFECTIVE_DATE = "EffectiveDate";

    public static final String PROP_GL_ACCT_ISN = "GlAcctIsn";

    public static final String PROP_GL_ACCT_MODULE = "GlAcctModule";

    public static final String PROP_GL_ACCT_SCHEME = "GlAcctScheme";

    public static final String PROP_GL_ACCT_NO = "GlAcctNo";
    static {
        // The four key properties (Bank, Branch, ChargeCode, EffectiveDate) are registered with
        // false as the last argument and the other seven with true. Some columns differ from their
        // property names: MinCharge is stored in MINIMUMCHARGE and GlAcctIsn in GLACCOUNTISN.
        fieldMaps.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
                "getBank", false));
        fieldMaps.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
                "getBranch", false));
        fieldMaps.put(PROP_CHARGE_CODE, new DbFieldMap(PROP_CHARGE_CODE,
                "CHARGECODE", "getChargeCode", false));
        fieldMaps.put(PROP_CHARGE_AMOUNT, new DbFieldMap(PROP_CHARGE_AMOUNT,
                "CHARGEAMOUNT", "getChargeAmount", true));
        fieldMaps.put(PROP_MIN_CHARGE, new DbFieldMap(PROP_MIN_CHARGE,
                "MINIMUMCHARGE", "getMinCharge", true));
        fieldMaps.put(PROP_MAX_CHARGE, new DbFieldMap(PROP_MAX_CHARGE,
                "MAXIMUMCHARGE", "getMaxCharge", true));
        fieldMaps.put(PROP_EFFECTIVE_DATE, new DbFieldMap(PROP_EFFECTIVE_DATE,
                "EFFECTIVEDATE", "getEffectiveDate", false));
        fieldMaps.put(PROP_GL_ACCT_ISN, new DbFieldMap(PROP_GL_ACCT_ISN,
                "GLACCOUNTISN", "getGlAcctIsn", true));
        fieldMaps.put(PROP_GL_ACCT_MODULE, new DbFieldMap(
                PROP_GL_ACCT_MODULE, "GLACCOUNTMODULE", "getGlAcctModule", true));
        fieldMaps.put(PROP_GL_ACCT_SCHEME, new DbFieldMap(
                PROP_GL_ACCT_SCHEME, "GLACCOUNTSCHEME", "getGlAcctScheme", true));
        fieldMaps.put(PROP_GL_ACCT_NO, new DbFieldMap(
                PROP_GL_ACCT_NO, "GLACCOUNTNO", "getGlAcctNo", true));
    }

    /**
     * A row is identified by bank, branch, charge code and effective date together, so one charge
     * code can have several rows that differ only in effective date.
     */
    private static final String[] primaryKeyNames = {PROP_BANK, PROP_BRANCH,
            PROP_CHARGE_CODE, PROP_EFFECTIVE_DATE};

    private String bank;

    private String branch;

    private String chargeCode;

    /**
     * The amounts are primitives, so an unset value reads as 0.0 rather than null; glAcctIsn
     * likewise defaults to 0.
     */
    private double chargeAmount;

    private double minCharge;

    private double maxCharge;

    private Date effectiveDate;

    private long glAcctIsn;

    private String glAcctModule;

    private String glAcctScheme;

    private String glAcctNo;

    public GlobalChargeBase() {
        super();
    }

    public GlobalChargeBase(RowSet pRowSet) {
        super(pRowSet);
    }

    /**
     * Callers get the shared static array itself, so it must be treated as read-only.
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyNames;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        return (String[]) fieldMaps.getOrderedKeyList().toArray(
                new String[] {});
    }

    /**
     * Takes a logical property name, one of the PROP_ constants, whatever the parameter name says.
     * For example, MaxCharge yields MAXIMUMCHARGE.
     */
    public String getDbColumnFor(String dbField) {
        return ((DbFieldMap) fieldMaps.get(dbField)).getDbColName();
    }

    public boolean isModifiable(String dbField) {
        return ((DbFieldMap) fieldMaps.get(dbField)).isModifiable();
    }

    /**
     * Returns the getter name as text, for example "getGlAcctIsn" for GlAcctIsn.
     */
    public String getGetterMethodFor(String dbField) {
        return ((DbFieldMap) fieldMaps.get(dbField)).getGetterMethodName();
    }

    /**
     * On the first call the map is built from getLogicalFields and getDbColumnFor and then cached
     * in the static field. If threads race on the first call, each may build its own map, but
     * every map is filled before it is assigned and all hold the same entries. Example:
     * GLACCOUNTSCHEME maps to GlAcctScheme.
     */
    public HashMap getReverseMapping() {
        String[] fields = getLogicalFields();
        String field = null;
        if (fields == null) {
            return null;
        }
        if (reverseMapping == null) {
            HashMap map = new HashMap(fields.length);
            for (int i = 0; i < fields.length; i++) {
                field = fields[i];
                String dbcol = getDbColumnFor(field);
                map.put(dbcol, field);
            }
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

    public String getChargeCode() {
        return chargeCode;
    }

    public void setChargeCode(String chargeCode) {
        this.chargeCode = chargeCode;
    }

    public double getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(double chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public double getMinCharge() {
        return minCharge;
    }

    public void setMinCharge(double minCharge) {
        this.minCharge = minCharge;
    }

    public double getMaxCharge() {
        return maxCharge;
    }

    public void setMaxCharge(double maxCharge) {
        this.maxCharge = maxCharge;
    }

    public Date getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public long getGlAcctIsn() {
        return glAcctIsn;
    }

    public void setGlAcctIsn(long glAcctIsn) {
        this.glAcctIsn = glAcctIsn;
    }

    public String getGlAcctModule() {
        return glAcctModule;
    }

    public void setGlAcctModule(String glAcctModule) {
        this.glAcctModule = glAcctModule;
    }

    public String getGlAcctScheme() {
        return glAcctScheme;
    }

    public void setGlAcctScheme(String glAcctScheme) {
        this.glAcctScheme = glAcctScheme;
    }

    public String getGlAcctNo() {
        return glAcctNo;
    }

    public void setGlAcctNo(String glAcctNo) {
        this.glAcctNo = glAcctNo;
    }
}
