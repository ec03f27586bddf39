/*
 * Maps the REMSRLNOBRWISE table to a persistent object whose key is bank, branch, IbrNumeric and
 * instrument code, and which carries the last outward and inward serial numbers. A static
 * DmHashArray, filled once at class load, links each logical property name to its column, getter
 * name and modifiable flag. The overridden methods answer MaintainablePO's questions by looking up
 * that table. getReverseMapping builds a column-to-property map on first call and keeps it in a
 * static field shared by all instances.
 */
package dm.persist.remit;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class RemitSerialBranchWiseBase extends MaintainablePO {

    /**
     * Static, so every instance and subclass shares one mapping table, filled by the static block
     * before any instance exists.
     */
    private static DmHashArray dmHashArray = new DmHashArray();
    /**
     * Cache for getReverseMapping; volatile makes a fully built map visible to other threads once
     * it is assigned.
     */
    private static volatile HashMap reverseMapping = null;
    public static final String TABLE_NAME = "REMSRLNOBRWISE";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_IBR_NUMERIC = "IbrNumeric";
    public static final String PROP_INSTRUMENT_CODE = "InstrumentCode";
    public static final String PROP_LAST_OUT_REM_SERIAL_NO = "LastOutRemSerialNo";
    public static final String PROP_LAST_IN_REM_SERIAL_NO = "LastInRemSerialNo";
    /**
     * Uses the same strings as the PROP_BANK, PROP_BRANCH, PROP_IBR_NUMERIC and
     * PROP_INSTRUMENT_CODE constants, so each key resolves in dmHashArray.
     */
    private static final String[] primaryKeyFields =
            {"Bank", "Branch", "IbrNumeric", "InstrumentCode"};
    static {
        // The last argument is false for the four key entries and true only for the two
        // serial-number entries.
        dmHashArray.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        dmHashArray.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
        dmHashArray.put(PROP_IBR_NUMERIC, new DbFieldMap(PROP_IBR_NUMERIC, "IBRNUMERIC", "getIbrNumeric", false));
        dmHashArray.put(PROP_INSTRUMENT_CODE, new DbFieldMap(PROP_INSTRUMENT_CODE, "INSTRUMENTCODE", "getInstrumentCode", false));
        dmHashArray.put(PROP_LAST_OUT_REM_SERIAL_NO, new DbFieldMap(PROP_LAST_OUT_REM_SERIAL_NO, "LASTOUTREMSRNO", "getLastOutRemSerialNo", true));
        dmHashArray.put(PROP_LAST_IN_REM_SERIAL_NO, new DbFieldMap(PROP_LAST_IN_REM_SERIAL_NO, "LASTINREMSRNO", "getLastInRemSerialNo", true));
    }
    private String bank;
    private String branch;
    private long ibrNumeric;
    private String instrumentCode;
    /**
     * Serial numbers are long and default to 0 on a new instance.
     */
    private long lastOutRemSerialNo;
    private long lastInRemSerialNo;

    public RemitSerialBranchWiseBase() {
    }

    public RemitSerialBranchWiseBase(final RowSet rowset) {
        super(rowset);
    }

    @Override
    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String[] getLogicalFields() {
        // Builds a new array on each call, in the order DmHashArray's ordered key list gives.
        return (String[]) dmHashArray.getOrderedKeyList().toArray(new String[0]);
    }

    @Override
    public String getDbColumnFor(String key) {
        // Casts the stored entry to DbFieldMap, which holds because the static block only puts
        // DbFieldMap values.
        return ((DbFieldMap) dmHashArray.get(key)).getDbColName();
    }

    @Override
    public boolean isModifiable(String key) {
        return ((DbFieldMap) dmHashArray.get(key)).isModifiable();
    }

    @Override
    public String getGetterMethodFor(String key) {
        return ((DbFieldMap) dmHashArray.get(key)).getGetterMethodName();
    }

    @Override
    public HashMap getReverseMapping() {
        // The built map runs from column to property name, for example "LASTOUTREMSRNO" to
        // "LastOutRemSerialNo".
        String[] logicalNames = getLogicalFields();
        // The getLogicalFields shown here always returns an array, so this branch matters only if
        // an override returns null.
        if (logicalNames == null) {
            return null;
        } else {
            // There is no lock, so two threads may both build a map. Both maps have the same
            // entries and the last assignment wins, and each map is filled before it is published.
            if (reverseMapping == null) {
                HashMap map = new HashMap(logicalNames.length);
                for (int i = 0; i < logicalNames.length; i++) {
                    String logicalName = logicalNames[i];
                    String dbColumnName = getDbColumnFor(logicalName);
                    map.put(dbColumnName, logicalName);
                }
                reverseMapping = map;
                return reverseMapping;
            } else {
                return reverseMapping;
            }
        }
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

    public long getIbrNumeric() {
        return ibrNumeric;
    }

    public void setIbrNumeric(long ibrNumeric) {
        this.ibrNumeric = ibrNumeric;
    }

    public String getInstrumentCode() {
        return instrumentCode;
    }

    public void setInstrumentCode(String instrumentCode) {
        this.instrumentCode = instrumentCode;
    }

    public long getLastOutRemSerialNo() {
        return lastOutRemSerialNo;
    }

    public void setLastOutRemSerialNo(long lastOutRemSerialNo) {
        this.lastOutRemSerialNo = lastOutRemSerialNo;
    }

    public long getLastInRemSerialNo() {
        return lastInRemSerialNo;
    }

    public void setLastInRemSerialNo(long lastInRemSerialNo) {
        this.lastInRemSerialNo = lastInRemSerialNo;
    }

}
