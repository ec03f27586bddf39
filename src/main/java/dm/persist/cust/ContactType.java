/*
 * Presents a contact type as a lookup entry, using its contact code as the code and its
 * description as the text.
 */
package dm.persist.cust;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class ContactType extends ContactTypeBase implements ISupportLookup {

    public ContactType() {
    }

    public ContactType(RowSet rs) {
        super(rs);
    }
    public String getLookupCode() {
        return getContactCode();
    }

    public String getLookupDesc() {
        return getDesc();
    }
}
