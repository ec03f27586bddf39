package dm.persist.mmaint;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Class to map KYCDOCTYPE table.
 * Used to map the Document Types for the Generic Master Maintenance Module.
 */
public abstract class KycDocumentTypeBase extends MaintainablePO {

    /**
     * Shared by all instances and filled once by the static block below.
     */
    private static DmHashArray fieldMappings = new DmHashArray();

    /**
     * Built lazily by getReverseMapping and never rebuilt afterwards.
     */
    private static volatile HashMap reverseMappingCache = null;

    // Database table name.
    public static final String TABLE_NAME = "KYCDOCTYPE";

    // Logical field names.
    public static final String PROP_BANK = "Bank";

    /**
     * The column for this field has the same name as the table, KYCDOCTYPE.
     */
    public static final String PROP_KYCDOCTYPE = "KycDocType";

    public static final String PROP_MANDCNT = "Mandcnt";

    public static final String PROP_EFFDATE = "Effdate";

    public static final String PROP_KYC_DOC_TYPE_DESC = "KycDocTypeDesc";

    // Array of primary key fields.
    private static final String[] primaryKeyFields = { PROP_BANK,
            PROP_KYCDOCTYPE

    };

    // Fields.
    private String bank;

    private String kycDocType;

    /**
     * An int, so an unset count reads as 0 rather than null.
     */
    private int mandcnt;

    /**
     * This is java.sql.Date, not java.util.Date, and the setter accepts only the SQL type.
     */
    private Date effdate;

    private String kycDocTypeDesc;

    static {
        // Map the DB columns to logical names.
        fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
                "getBank", false));
        // Bank and KycDocType form the key and pass false. Mandcnt, Effdate and KycDocTypeDesc
        // pass true. Each getter name must match a method below.
        fieldMappings.put(PROP_KYCDOCTYPE, new DbFieldMap(PROP_KYCDOCTYPE,
                "KYCDOCTYPE", "getKycDocType", false));
        fieldMappings.put(PROP_MANDCNT, new DbFieldMap(PROP_MANDCNT,
                "MANDCNT", "getMandcnt", true));
        fieldMappings.put(PROP_EFFDATE, new DbFieldMap(PROP_EFFDATE,
                "EFFDATE", "getEffdate", true));
        fieldMappings.put(PROP_KYC_DOC_TYPE_DESC, new DbFieldMap(
                PROP_KYC_DOC_TYPE_DESC, "KYCDOCTYPEDESC", "getKycDocTypeDesc",
                true));
    }

    /**
     * Default constructor.
     */
    public KycDocumentTypeBase() {
        // Do nothing.
    }

    /**
     * Constructor. Assigns field values from the specified rowset.
     * @param crs <code>RowSet</code> holding the object to be constructed.
     */
    public KycDocumentTypeBase(RowSet crs) {
        // Field values are read from crs by the MaintainablePO constructor.
        super(crs);
    }

    /* (non-Javadoc)
     * @see dm.persist.common.IPersistObject#getPrimaryKeyFields()
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    /* (non-Javadoc)
     * @see dm.persist.common.IPersistObject#getTableName()
     */
    public String getTableName() {
        return TABLE_NAME;
    }

    /* (non-Javadoc)
     * @see dm.persist.common.IPersistObject#getLogicalFields()
     */
    public String[] getLogicalFields() {
        return (String[]) fieldMappings.getOrderedKeyList()
                .toArray(new String[0]);
    }

    /* (non-Javadoc)
     * @see dm.persist.mmaint.MaintainablePO#getDbColumnFor(java.lang.String)
     */
    public String getDbColumnFor(String logicalName) {
        // Expects one of the PROP_ names declared above; other names have no mapping.
        DbFieldMap fieldMapping = (DbFieldMap) fieldMappings.get(logicalName);
        return fieldMapping.getDbColName();
    }

    /* (non-Javadoc)
     * @see dm.persist.mmaint.MaintainablePO#isModifiable(java.lang.String)
     */
    public boolean isModifiable(String logicalName) {
        DbFieldMap fieldMapping = (DbFieldMap) fieldMappings.get(logicalName);
        return fieldMapping.isModifiable();
    }

    /* (non-Javadoc)
     * @see dm.persist.mmaint.MaintainablePO#getGetterMethodFor(java.lang.String)
     */
    public String getGetterMethodFor(String logicalName) {
        DbFieldMap fieldMapping = (DbFieldMap) fieldMappings.get(logicalName);
        return fieldMapping.getGetterMethodName();
    }

    /* (non-Javadoc)
     * @see dm.persist.mmaint.MaintainablePO#getReverseMapping()
     */
    public HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();
        if (logicalFields == null) {
            return null;
        }
        if (reverseMappingCache == null) {
            int len = logicalFields.length;
            // Five entries, e.g. "KYCDOCTYPEDESC" maps to "KycDocTypeDesc" and "MANDCNT" maps to
            // "Mandcnt".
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
    /**
     * @return Returns the bank.
     */
    public String getBank() {
        return bank;
    }

    /**
     * @param bank The bank to set.
     */
    public void setBank(String bank) {
        this.bank = bank;
    }

    /**
     * @return Returns the kycDocType.
     */
    public String getKycDocType() {
        return kycDocType;
    }

    /**
     * @param kycDocType The kycDocType to set.
     */
    public void setKycDocType(String kycDocType) {
        this.kycDocType = kycDocType;
    }

    /**
     * @return Returns the mandcnt.
     */
    public int getMandcnt() {
        return mandcnt;
    }

    /**
     * @param mandcnt The mandcnt to set.
     */
    public void setMandcnt(int mandcnt) {
        this.mandcnt = mandcnt;
    }

    /**
     * @return Returns the effdate.
     */
    public Date getEffdate() {
        return effdate;
    }

    /**
     * @param effdate The effdate to set.
     */
    public void setEffdate(Date effdate) {
        this.effdate = effdate;
    }

    /**
     * @return Returns the kycDocTypeDesc.
     */
    public String getKycDocTypeDesc() {
        return kycDocTypeDesc;
    }

    /**
     * @param kycDocTypeDesc The kycDocTypeDesc to set.
     */
    public void setKycDocTypeDesc(String kycDocTypeDesc) {
        this.kycDocTypeDesc = kycDocTypeDesc;
    }
}
