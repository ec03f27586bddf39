/*
 * Describes the ECSBENEFICIARY table to MaintainablePO. The static block fills a DmHashArray that
 * pairs four logical names with their columns, getter names and a flag, and the table-metadata
 * methods all answer from that one map. getReverseMapping turns the same entries round into a
 * column-to-logical-name map, built on first use and cached for the class. The beneficiary number
 * alone is the primary key; bank, branch and name are plain columns held in instance fields. The
 * RowSet constructor passes the row to MaintainablePO.
 */
package dm.persist.mmaint;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Physical representation of an ECS beneficary.
 */
public abstract class EcsbeneficiaryBase extends MaintainablePO {
    private static DmHashArray fieldMappings = new DmHashArray();

    private static volatile HashMap reverseMappingCache = null;

    // Database table name.
    public static final String TABLE_NAME = "ECSBENEFICIARY";

    // Logical field names.
    public static final String PROP_BANK = "Bank";

    public static final String PROP_BRANCH = "Branch";

    public static final String PROP_NAME = "Name";

    /**
     * Benefno is the sole primary key field, so Bank and Branch play no part in identifying a row.
     */
    public static final String PROP_BENEFNO = "Benefno";

    // Array of primary key fields.
    private static final String[] primaryKeyFields = { PROP_BENEFNO };

    // Fields.
    private String bank;

    private String branch;

    private String name;

    /**
     * Primitive long, so a beneficiary made with the default constructor has benefno 0 until
     * setBenefno is called.
     */
    private long benefno;

    static {
        // Map the DB columns to logical names.
        fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        // Bank, Branch and Benefno pass false as the last DbFieldMap argument although only
        // Benefno is a key; Name alone passes true.
        fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
        fieldMappings.put(PROP_NAME, new DbFieldMap(PROP_NAME, "NAME", "getName", true));
        fieldMappings.put(PROP_BENEFNO, new DbFieldMap(PROP_BENEFNO, "BENEFNO", "getBenefno", false));
    }

    /**
     * Constructor. Assigns field values from the specified rowset.
     * 
     * @param crs <code>RowSet</code> holding the object to be constructed.
     */
    public EcsbeneficiaryBase(RowSet crs) {
        super(crs);
    }

    /**
     * Default constructor.
     */
    public EcsbeneficiaryBase() {
        // Do nothing.
    }

    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * Looks up the entry keyed by the logical name, e.g. Benefno gives BENEFNO. For a name not put
     * in the static block, the result depends on what fieldMappings.get returns, and a null there
     * makes this throw NullPointerException.
     */
    public String getDbColumnFor(String logicalName) {
        DbFieldMap fieldMapping = (DbFieldMap)fieldMappings.get(logicalName);
        return fieldMapping.getDbColName();
    }

    public boolean isModifiable(String logicalName) {
        DbFieldMap fieldMapping = (DbFieldMap)fieldMappings.get(logicalName);
        return fieldMapping.isModifiable();
    }

    public String getGetterMethodFor(String logicalName) {
        DbFieldMap fieldMapping = (DbFieldMap)fieldMappings.get(logicalName);
        return fieldMapping.getGetterMethodName();
    }

    public HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();
        if (logicalFields == null) {
            return null;
        }
        // Concurrent first calls may each build and store a map, but those maps hold the same
        // pairs, so either one serves. Every caller receives this one shared map.
        if (reverseMappingCache == null) {
            int len = logicalFields.length;
            HashMap map = new HashMap(len);
            for (int i = 0; i < len; i++) {
                String logicalName = logicalFields[i];
                String dbColName = getDbColumnFor(logicalName);
                map.put(dbColName, logicalName);
            }
            reverseMappingCache = map;
        }
        return reverseMappingCache;
    }

    // Getters/setters.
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getBenefno() {
        return benefno;
    }

    public void setBenefno(long benefno) {
        this.benefno = benefno;
    }
}
