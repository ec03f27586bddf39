package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persist Object for the table PMJB_NOMINEE_RELATION
 */

public abstract class PMJBNomineeRelationBase extends DMPersist
{
    // Static block to map the logical names of the properties
    // with the names of the columns in the database.
    private static DmHashArray fieldMappings = new DmHashArray();

    /**
     * Column-to-property map. getReverseMapping builds it lazily, and all instances share it.
     */
    private static volatile HashMap reverseMapping = null;

    public static final String TABLE_NAME = "PMJB_NOMINEE_RELATION";

    /**
     * The logical name is "Nomineecode" with a lower-case c, matching getNomineecode. It differs
     * from the "NomineeCode" used in PMJBNomineeDetailBase, although both map to the column
     * NOMINEECODE.
     */
    public static final String PROP_NOMINEECODE = "Nomineecode";
    public static final String PROP_RELATION = "Relation";

    /**
     * Runs once when the class loads. Both entries are modifiable, and the getter strings must
     * match the methods below.
     */
    static
    {
        fieldMappings.put(PROP_NOMINEECODE, new DbFieldMap(PROP_NOMINEECODE, "NOMINEECODE", "getNomineecode", true));
        fieldMappings.put(PROP_RELATION, new DbFieldMap(PROP_RELATION, "RELATION", "getRelation", true));
    }

    /**
     * Default no-argument constructor.
     */
    public PMJBNomineeRelationBase()
    {
        super();
    }

    /**
     * Constructor to initialize the object from a RowSet
     *
     * @param rowSet to initialize the object with
     */
    public PMJBNomineeRelationBase(RowSet rowSet)
    {
        super(rowSet);
    }

    /**
     * No primary key is declared. The key list is an empty array, not null.
     */
    private static final String[] primaryKeyFields = new String[]{};

    /**
     * Abstract function that must be implemented by the child classes
     * so that they can provide the primary key fields
     *
     * @return Array of names of primary key fields
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    /**
     * Abstract function that must be implemented by the child classes
     * so that they can return name of the table the class represents.
     *
     * @return Name of the table the Persist object represents
     */
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Abstract function that must be implemented by the child classes
     * so that they can return the logical field names of all persistable
     * fields of the Persist object.
     *
     * @return String[] field names of persistable property of the object.
     */
    public String[] getLogicalFields() {
        return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * Function to return database column name for the logical name of a field.
     *
     * @param _property Logical name of the field whose database column-name is required
     *
     * @return Database column name of the field
     */
    public String getDbColumnFor(String _property) {
        // _property must be "Nomineecode" or "Relation"; no other name is registered. The entry is
        // used without a check here and in the two methods below.
        DbFieldMap mapObj = (DbFieldMap) fieldMappings.get(_property);
        return mapObj.getDbColName();
    }

    /**
     * Function to tell whether the field provided as argument may be modified.
     *
     * @param _property Logical name of the field to check
     *
     * @return true if the field is modifiable
     */
    public boolean isModifiable(String _property) {
        DbFieldMap mapObj = (DbFieldMap) fieldMappings.get(_property);
        return mapObj.isModifiable();
    }

    /**
     * Function to return name of getter method for retrieving DB mapped
     * value of the field provided as argument.
     *
     * @param _property Logical name of the field whose getter method's
     *                  name has to be returned
     *
     * @return Name of the getter method of the field
     */
    public String getGetterMethodFor(String _property) {
        DbFieldMap mapObj = (DbFieldMap) fieldMappings.get(_property);
        return mapObj.getGetterMethodName();
    }

    /**
     * Function to return a java.util.HashMap that has database column names
     * as keys and corresponding logical names of database columns
     *
     * @return Database column names ->Logical names mapping
     */
    public HashMap getReverseMapping() {
        // Maps column names back to logical names. For example, "NOMINEECODE" maps to
        // "Nomineecode".
        String[] fields = getLogicalFields();

        if (fields == null) {
            return null;
        }

        // Filled once, on the first call, then shared by every instance and caller.
        if (reverseMapping == null) {
            HashMap map = new HashMap(fields.length);
            for (int i = 0; i < fields.length; i++) {
                String key = fields[i];
                String value = getDbColumnFor(key);
                map.put(value, key);
            }
            reverseMapping = map;
        }

        return reverseMapping;
    }
    
    // Field: nomineecode
    private int nomineecode;
    //	Returns the nomineecode.
    public int getNomineecode() {
        return nomineecode;
    }

    //	Sets the nomineecode.
    public void setNomineecode(int nomineecode) {
        this.nomineecode = nomineecode;
    }

    // Field: relation
    private String relation;
    //	Returns the relation.
    public String getRelation() {
        return relation;
    }

    //	Sets the relation.
    public void setRelation(String relation) {
        this.relation = relation;
    }
}
