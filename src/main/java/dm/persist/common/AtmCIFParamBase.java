/*
 * Maps one ATMCIFPARAM row onto five String properties through a static field map of logical name,
 * column name, getter name and modifiable flag; all five are registered as modifiable. Lookups by
 * logical name read that map. getReverseMapping inverts it once into a column-to-name map shared
 * by every instance. No primary key fields are declared, so getPrimaryKeyFields returns an empty
 * array.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class AtmCIFParamBase extends DMPersist {

    private static DmHashArray fieldMap = new DmHashArray();
    private static volatile HashMap reverseMappingCache = null;

    // table name for this bean
    public static final String TABLE_NAME = "ATMCIFPARAM";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BANK_WISE_CIF = "BankWiseCif";
    public static final String PROP_CIF_BRANCH = "CifBranch";
    /**
     * Unlike the other PROP_ values, this one starts lowercase, "bankWiseDownload". Its column is
     * BKWISDOWNLOAD, and the reverse map returns exactly this text for that column.
     */
    public static final String PROP_BANK_WISE_DOWNLOAD = "bankWiseDownload";
    public static final String PROP_FILE_NAME = "FileName";

    /**
     * An empty array, not null, so a loop over the key fields finds none.
     */
    private static final String[] primaryKeyFields = new String[]{};

    static {
        // store the DB column name and its corresponding bean method
        fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
        fieldMap.put(PROP_BANK_WISE_CIF, new DbFieldMap(PROP_BANK_WISE_CIF, "BANK_WISE_CIF", "getBankWiseCif", true));
        fieldMap.put(PROP_CIF_BRANCH, new DbFieldMap(PROP_CIF_BRANCH, "CIF_BRANCH", "getCifBranch", true));
        fieldMap.put(PROP_BANK_WISE_DOWNLOAD, new DbFieldMap(PROP_BANK_WISE_DOWNLOAD, "BKWISDOWNLOAD", "getBankWiseDownload", true));
        fieldMap.put(PROP_FILE_NAME, new DbFieldMap(PROP_FILE_NAME, "FILENAME", "getFileName", true));
    }

    // Default constructor
    public AtmCIFParamBase() {
    }

    // Constructor based on a RowSet object
    public AtmCIFParamBase(RowSet rs) {
        super(rs);
    }

    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        // A new array of the five logical names on each call, in the field map's key order.
        return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalName) {
        // For PROP_CIF_BRANCH this returns "CIF_BRANCH"; logicalName must be a registered key.
        return ((DbFieldMap) fieldMap.get(logicalName)).getDbColName();
    }

    public boolean isModifiable(String logicalName) {
        // True for every field of this table.
        return ((DbFieldMap) fieldMap.get(logicalName)).isModifiable();
    }

    public String getGetterMethodFor(String logicalName) {
        return ((DbFieldMap) fieldMap.get(logicalName)).getGetterMethodName();
    }

    public HashMap getReverseMapping() {
        String[] fields = getLogicalFields();
        if (fields == null) {
            return null;
        }
        // Built on the first call only. The five columns are distinct, so the map holds five
        // entries, for example "FILENAME" to "FileName".
        if (reverseMappingCache == null) {
            HashMap map = new HashMap(fields.length);
            for (int i = 0; i < fields.length; i++) {
                String attrName = fields[i];
                String dbName = this.getDbColumnFor(attrName);
                map.put(dbName, attrName);
            }
            reverseMappingCache = map;
        }
        return reverseMappingCache;
    }
    /**
     * One row's values; all default to null.
     */
    private String bank;
    private String bankWiseCif;
    private String cifBranch;
    private String bankWiseDownload;
    private String fileName;
    
    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankWiseCif() {
        return bankWiseCif;
    }

    public void setBankWiseCif(String bankWiseCif) {
        this.bankWiseCif = bankWiseCif;
    }

    public String getCifBranch() {
        return cifBranch;
    }

    public void setCifBranch(String cifBranch) {
        this.cifBranch = cifBranch;
    }

    public String getBankWiseDownload() {
        return bankWiseDownload;
    }

    public void setBankWiseDownload(String bankWiseDownload) {
        this.bankWiseDownload = bankWiseDownload;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    
}
