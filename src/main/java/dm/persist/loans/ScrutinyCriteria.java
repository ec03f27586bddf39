/*
 * Extends the scrutiny-criteria row with module and scheme description text that lives only on the
 * object, outside the base class's column map.
 */
package dm.persist.loans;

import javax.sql.RowSet;

public class ScrutinyCriteria extends ScrutinyCriteriaBase {
    private String moduleDesc;
    private String schemeDesc;

    public ScrutinyCriteria() {
    }

    public ScrutinyCriteria(RowSet rowSet) {
        super(rowSet);
    }

    public String getModuleDesc() {
        return moduleDesc;
    }

    public void setModuleDesc(String moduleDesc) {
        this.moduleDesc = moduleDesc;
    }

    public String getSchemeDesc() {
        return schemeDesc;
    }

    public void setSchemeDesc(String schemeDesc) {
        this.schemeDesc = schemeDesc;
    }
}
