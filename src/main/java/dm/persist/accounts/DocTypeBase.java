/*
 * Maps one row of DOCUMENTTYPES to a bean keyed by bank and document code. It holds a description
 * and three flags: whether an expiry date, a place of issue and a document number are needed. A
 * static table pairs each logical property with its column, its getter name and a flag that
 * isModifiable returns. Every lookup method and the cached reverse map read from that table. The
 * class is abstract; DocType supplies the concrete type.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class DocTypeBase extends MaintainablePO {

    private static DmHashArray fieldMappings = new DmHashArray();

    private static volatile HashMap reverseColumnMap = null;

    public static final String TABLE_NAME = "DOCUMENTTYPES";

    public static final String PROP_BANK = "Bank";

    public static final String PROP_DOCUMENT_CODE = "DocumentCode";

    public static final String PROP_DESC = "Desc";

    public static final String PROP_NEED_EXPIRY_DATE = "needExpiryDate";

    public static final String PROP_NEED_PLACE_OF_ISSUE = "needPlaceOfIssue";

    public static final String PROP_NEED_DOC_NO = "needDocNo";

    private static final String[] primaryKeyFields = {
            PROP_BANK, PROP_DOCUMENT_CODE
    };

    static {
        // Only the two key entries carry false as the last argument; the description and the three
        // need flags carry true.
        fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        fieldMappings.put(PROP_DOCUMENT_CODE, new DbFieldMap(PROP_DOCUMENT_CODE, "DOCUMENTCODE", "getDocumentCode", false));
        fieldMappings.put(PROP_DESC, new DbFieldMap(PROP_DESC, "DESCRIPTION", "getDesc", true));
        // The three flag entries break the getX pattern: their logical names start with a
        // lower-case need. Their getter names, needExpiryDate, needPlaceOfIssue and needDocNo,
        // match the boolean methods declared below, so code that invokes a getter by name finds
        // them.
        fieldMappings.put(PROP_NEED_EXPIRY_DATE, new DbFieldMap(PROP_NEED_EXPIRY_DATE, "NEEDEXPIRYDATE", "needExpiryDate", true));
        fieldMappings.put(PROP_NEED_PLACE_OF_ISSUE, new DbFieldMap(PROP_NEED_PLACE_OF_ISSUE, "NEEDPLACEOFISSUE", "needPlaceOfIssue",
                true));
        fieldMappings.put(PROP_NEED_DOC_NO, new DbFieldMap(PROP_NEED_DOC_NO, "NEEDDOCNO", "needDocNo", true));
    }

    private String bank;

    private String documentCode;

    private String desc;

    /**
     * Read by needExpiryDate and written by setNeedExpiryDate; the field name itself appears in no
     * mapping.
     */
    private boolean expiryDateRequired;

    private boolean placeOfIssueRequired;

    private boolean docNoRequired;

    /**
     * Creates a new DocTypeBase object.
     */
    public DocTypeBase() {
    }

    /**
     * Creates a new DocTypeBase object.
     */
    public DocTypeBase(RowSet rs) {
        // Passes the row set to the MaintainablePO constructor; no column is read here.
        super(rs);
    }

    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalPropertyName) {
        // For example, Desc gives DESCRIPTION and needDocNo gives NEEDDOCNO.
        return ((DbFieldMap) fieldMappings.get(logicalPropertyName)).getDbColName();
    }

    public boolean isModifiable(String logicalPropertyName) {
        return ((DbFieldMap) fieldMappings.get(logicalPropertyName)).isModifiable();
    }

    public String getGetterMethodFor(String logicalPropertyName) {
        return ((DbFieldMap) fieldMappings.get(logicalPropertyName)).getGetterMethodName();
    }

    public HashMap getReverseMapping() {
        String[] fieldNames = getLogicalFields();

        if (fieldNames == null)
            return null;

        // Built on the first call and then returned as is. The volatile field lets a thread that
        // sees the reference also see its entries.
        if (reverseColumnMap == null) {
            HashMap map = new HashMap(fieldNames.length);

            for (int i = 0; i < fieldNames.length; i++) {
                String logProp = fieldNames[i];
                String dbCol = getDbColumnFor(logProp);
                // Column to logical name, e.g. NEEDPLACEOFISSUE maps to needPlaceOfIssue. A column
                // read from a result set can thus be turned back into the property whose getter is
                // needPlaceOfIssue.
                map.put(dbCol, logProp);
            }
            reverseColumnMap = map;
        }

        return reverseColumnMap;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getDocumentCode() {
        return documentCode;
    }

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean needExpiryDate() {
        return expiryDateRequired;
    }

    public void setNeedExpiryDate(boolean expiryDateRequired) {
        this.expiryDateRequired = expiryDateRequired;
    }

    public boolean needPlaceOfIssue() {
        return placeOfIssueRequired;
    }

    public void setNeedPlaceOfIssue(boolean placeOfIssueRequired) {
        this.placeOfIssueRequired = placeOfIssueRequired;
    }

    public boolean needDocNo() {
        return docNoRequired;
    }

    public void setNeedDocNo(boolean docNoRequired) {
        this.docNoRequired = docNoRequired;
    }
}
