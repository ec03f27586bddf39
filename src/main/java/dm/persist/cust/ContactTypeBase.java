/*
 * Base bean for CONTACTTYPES rows, built on MaintainablePO, keyed by bank and contact code and
 * carrying a modifiable description. A static field map filled at class load answers the metadata
 * calls, and getReverseMapping caches its inverse in a static field shared by ContactType and any
 * other subclass.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class ContactTypeBase extends MaintainablePO{

    /**
     * The static block fills this once; afterwards it is only read.
     */
    private static DmHashArray fieldMap = new DmHashArray();
    private static volatile HashMap reverseMapping = null;

    /* Metadata info */
    public static final String TABLE_NAME = "CONTACTTYPES";

    ////////////////////////////////////////////////////////////////
    ////////////// All the properties of the Entity. ///////////////
    ///////////////////////////////////////////////////////////////
    public static final String PROP_BANK = "Bank";
    public static final String PROP_CONTACT_CODE = "ContactCode";
    public static final String PROP_DESC = "Desc";

    /**
     * Bank and contact code form the key and are registered with false; Desc alone gets true.
     */
    private static final String primaryKeyFields[] = { PROP_BANK, PROP_CONTACT_CODE};

    static {
        fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
                "getBank", false));
        fieldMap.put(PROP_CONTACT_CODE, new DbFieldMap(PROP_CONTACT_CODE, "CONTACTCODE",
                "getContactCode", false));
        // The logical name Desc is stored in column DESCRIPTION, so callers must map through
        // getDbColumnFor.
        fieldMap.put(PROP_DESC, new DbFieldMap(PROP_DESC, "DESCRIPTION",
                "getDesc", true));
     }

    ///////////////////////////////////////////////////////////////
    ////////// declare variables for each property. ////////////
    ///////////////////////////////////////////////////////////////
    private String bank;
    private String contactCode;
    private String desc;

    public ContactTypeBase() {

    }

    public ContactTypeBase(RowSet rs) {
        super(rs);
   }

    ////////////////////////////////////////////////////////////////////////////////////////
    // This method provides information about the DB table and fields of the obj.
    ///////////////////////////////////////////////////////////////////////////////
    public String[] getPrimaryKeyFields() {
        // Returns the shared array itself; callers must not modify it.
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        // Builds a fresh array of the three registered names on each call.
        return (String[]) fieldMap.getOrderedKeyList().toArray(new String[] {});
    }

    public String getDbColumnFor(String logicalField) {
        // logicalField must be one of the three PROP_ constants; the same holds for isModifiable
        // and getGetterMethodFor.
        return ((DbFieldMap) fieldMap.get(logicalField)).getDbColName();
    }

    public boolean isModifiable(String logicalField) {
        return ((DbFieldMap) fieldMap.get(logicalField)).isModifiable();
    }

    public String getGetterMethodFor(String logicalField) {
        return ((DbFieldMap) fieldMap.get(logicalField)).getGetterMethodName();
    }

    public HashMap getReverseMapping() {
        String[] fields = getLogicalFields();
        if (fields == null) {
            return null;
        }
        // Built on the first call; threads arriving together may each build it, but every build
        // maps BANK, CONTACTCODE and DESCRIPTION to the same logical names.
        if (reverseMapping == null) {
            HashMap mapping =
                new HashMap(fields.length);
            for (int count = 0; count < fields.length; count++) {
                String tableField = fields[count];
                String dbColumnName = getDbColumnFor(tableField);
                // Keyed by column, so DESCRIPTION yields Desc.
                mapping.put(dbColumnName, tableField);
            }
            reverseMapping = mapping;
        }
        return reverseMapping;
    }

    //////////////////////////////////////////////////////////////
    // Getter and Setter methods ///////////
    //////////////////////////////////////////////////////////////
    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getContactCode() {
        return contactCode;
    }

    public void setContactCode(String contactCode) {
        this.contactCode = contactCode;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }


}
