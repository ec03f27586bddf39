/*
 * Popup header looked up by an instrument series that it stores itself; its lookup description is
 * null instead of the parent's formatted amount.
 */
package dm.persist.remit;

import javax.sql.RowSet;

public class RemAdviseHeaderPopup extends RemAdviseHeader {
    private String instrumentSeries;

    public RemAdviseHeaderPopup() {
    }

    public RemAdviseHeaderPopup(RowSet row) {
        super(row);
    }

    public String getLookupCode() {
        return getInstrumentSeries();
    }

    public String getLookupDesc() {
        return null;
    }

    public String getInstrumentSeries() {
        return instrumentSeries;
    }

    public void setInstrumentSeries(String instrumentSeries) {
        this.instrumentSeries = instrumentSeries;
    }
}
