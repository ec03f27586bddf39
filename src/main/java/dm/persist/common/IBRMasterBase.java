/*
 * Holds one IBRMASTER row, keyed by bank and branch together, along with the table that maps its
 * eight properties to columns, getter names and modifiability. The static block fills fieldMap
 * once. getLogicalFields, getDbColumnFor, isModifiable and getGetterMethodFor read from that map,
 * and getReverseMapping inverts it into a cached column-to-property map. The class is abstract,
 * and IBRMaster builds on it by inheriting these static maps instead of keeping its own.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Represents records for table: IBRMASTER.
 * 
 * PRIMARY KEY: BANK, BRANCH
 */
public abstract class IBRMasterBase extends MaintainablePO {
    /**
     * Shared by every instance, including IBRMaster instances; the mapping methods only know the
     * properties put here.
     */
    private static DmHashArray fieldMap = new DmHashArray();
    private static volatile HashMap reverseMapping = null;

    public static final String TABLE_NAME = "IBRMASTER";

    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_IBR_NUMERIC = "IbrNumeric";
    public static final String PROP_IBR_ALPHA = "IbrAlpha";
    public static final String PROP_ZONE_CODE = "ZoneCode";
    public static final String PROP_REGION_CODE = "RegionCode";
    public static final String PROP_ACCT_NO = "AcctNo";
    public static final String PROP_BANK_TYPE = "BankType";

    /**
     * Composite key: Bank and Branch together identify a row, in that order. getPrimaryKeyFields
     * returns this array without copying it.
     */
    private static final String[] primaryKeyFields = {"Bank", "Branch"};

    static {
        // Both key columns are registered as not modifiable, while the other six properties are
        // modifiable.
        fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
        fieldMap.put(PROP_IBR_NUMERIC, new DbFieldMap(PROP_IBR_NUMERIC, "IBRNUMERIC", "getIbrNumeric", true));
        fieldMap.put(PROP_IBR_ALPHA, new DbFieldMap(PROP_IBR_ALPHA, "IBRALPHA", "getIbrAlpha", true));
        fieldMap.put(PROP_ZONE_CODE, new DbFieldMap(PROP_ZONE_CODE, "ZONECODE", "getZoneCode", true));
        fieldMap.put(PROP_REGION_CODE, new DbFieldMap(PROP_REGION_CODE, "REGIONCODE", "getRegionCode", true));
        // AcctNo is stored in column ACCOUNTNO, the one property here whose column is not simply
        // its upper-cased name.
        fieldMap.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
        fieldMap.put(PROP_BANK_TYPE, new DbFieldMap(PROP_BANK_TYPE, "BANKTYPE", "getBankType", true));
    }

    private String bank;
    private String branch;
    /**
     * The numeric IBR value as a long, 0 until it is set; IBRMaster shows it as text in its lookup
     * display.
     */
    private long ibrNumeric;
    private String ibrAlpha;
    private String zoneCode;
    private String regionCode;
    private String acctNo;
    private String bankType;

    public IBRMasterBase() {
    }

    /**
     * Passes the row set to MaintainablePO; no property field is assigned here.
     */
    public IBRMasterBase(RowSet rowSet) {
        super(rowSet);
    }

    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalField) {
        return ((DbFieldMap) fieldMap.get(logicalField)).getDbColName();
    }

    public boolean isModifiable(String logicalField) {
        return ((DbFieldMap) fieldMap.get(logicalField)).isModifiable();
    }

    public String getGetterMethodFor(String logicalField) {
        return ((DbFieldMap) fieldMap.get(logicalField)).getGetterMethodName();
    }

    /**
     * Returns the cached map after the first call; for example, ACCOUNTNO maps back to AcctNo. The
     * map is filled completely before it is assigned to the volatile field, so other threads
     * always see it whole.
     */
    public HashMap getReverseMapping() {
        // make a list of Database columns with their Logical fields
        String[] logicalFieldsArr = getLogicalFields();
        if (logicalFieldsArr == null)
            return null;
        if (reverseMapping == null) {
            HashMap map = new HashMap(logicalFieldsArr.length);
            for (int i = 0; i < logicalFieldsArr.length; i++) {
                String logicalField = logicalFieldsArr[i];
                String dbCol = getDbColumnFor(logicalField);
                map.put(dbCol, logicalField);
            }
            reverseMapping = map;
        }
        return reverseMapping;
    }

    public String getBank() {
        return this.bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBranch() {
        return this.branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public long getIbrNumeric() {
        return this.ibrNumeric;
    }

    public void setIbrNumeric(long ibrNumeric) {
        this.ibrNumeric = ibrNumeric;
    }

    public String getIbrAlpha() {
        return this.ibrAlpha;
    }

    public void setIbrAlpha(String ibrAlpha) {
        this.ibrAlpha = ibrAlpha;
    }

    public String getZoneCode() {
        return this.zoneCode;
    }

    public void setZoneCode(String zoneCode) {
        this.zoneCode = zoneCode;
    }

    public String getRegionCode() {
        return this.regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getAcctNo() {
        return this.acctNo;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public String getBankType() {
        return this.bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

}
