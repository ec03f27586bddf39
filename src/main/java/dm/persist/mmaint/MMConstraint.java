package dm.persist.mmaint;

import java.io.Serializable;

/**
 * Represents a relationship or constraints with other tables that the deletion of the
 * master should be checked for. This constraint information should be derived from the
 * XML descriptor that models the field.
 */
public class MMConstraint implements Serializable {

    /**
     * Stored as passed and returned as the same array, so changes the caller makes to it are seen
     * by this constraint.
     */
    private String[] foreignKeyFields;

    private String tableName;

    /**
     * Constructor.
     * @param tableName Name of the table that refers to the master table.
     * @param foreignKeyFields List of join fields of <code>tableName</code>.
     */
    public MMConstraint(String tableName, String[] foreignKeyFields) {
        this.tableName = tableName;
        this.foreignKeyFields = foreignKeyFields;
    }

    /**
     * Returns the foreign key fields information.
     */
    public String[] getForeignKeyFields() {
        return foreignKeyFields;
    }

    /**
     * Returns the name of the table referring to master.
     */
    public String getTableName() {
        return tableName;
    }
}
