/*
 * Extends the REMSRLNOBRWISE row object with two description strings and serves it as a lookup
 * entry through ISupportLookup. The lookup code is the instrument code from the base, and the
 * lookup description is instrDesc, which stays null until setInstrDesc is called.
 */
package dm.persist.remit;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class RemitSerialBranchWise extends RemitSerialBranchWiseBase implements ISupportLookup {

    private String branchDesc;
    private String instrDesc;

    public RemitSerialBranchWise() {
    }

    /**
     * Hands the RowSet to the base constructor and adds no state of its own, so both descriptions
     * start null.
     */
    public RemitSerialBranchWise(final RowSet rowset) {
        super(rowset);
    }

    /**
     * @return the branchDesc
     */
    public String getBranchDesc() {
        return branchDesc;
    }

    /**
     * @param branchDesc the branchDesc to set
     */
    public void setBranchDesc(String branchDesc) {
        this.branchDesc = branchDesc;
    }

    /**
     * @return the instrDesc
     */
    public String getInstrDesc() {
        return instrDesc;
    }

    /**
     * @param instrDesc the instrDesc to set
     */
    public void setInstrDesc(String instrDesc) {
        this.instrDesc = instrDesc;
    }

    public String getLookupCode() {
        // Delegates to the base getter, so the code is whatever instrumentCode holds, null if
        // unset.
        return getInstrumentCode();
    }

    public String getLookupDesc() {
        // Returns instrDesc, not branchDesc, so only the instrument description shows in a lookup.
        return getInstrDesc();
    }
}
