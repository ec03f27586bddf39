package dm.persist.reports;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * JavaBean representation of PrintTemplate.
 */
public class PrintTemplate extends PrintTemplateBase
                           implements ISupportLookup {


    public PrintTemplate() {
    }


    public PrintTemplate(RowSet rs) {
        super(rs);
    }


    /** Returns the template type as lookup code. */
    public String getLookupCode() {
        // Two rows with the same template type give the same lookup code; sequenceNo plays no part
        // in it.
        return getTemplateType();
    }


    /** There is no lookup description field here. Returns empty string. */
    public String getLookupDesc() {
        return "";
    }
}
