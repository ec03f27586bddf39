/*
 * Adds a description, held outside the base class's column map, to the scheme–security link row,
 * and serves the security code and that description as the lookup code and text.
 */
package dm.persist.loans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class SchemeSecurityLnk extends SchemeSecurityLnkBase implements ISupportLookup {
    private String description;

    public SchemeSecurityLnk() {
    }

    public SchemeSecurityLnk(RowSet rowSet) {
        super(rowSet);
    }

    public String getLookupCode() {
        return getSecurityCode();
    }

    public String getLookupDesc() {
        return getDescription();
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
