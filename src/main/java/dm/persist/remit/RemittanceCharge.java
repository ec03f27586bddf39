package dm.persist.remit;

import javax.sql.RowSet;

/**
 * Adds instrument and charge code descriptions to the RemittanceChargeBase record. This class
 * reads neither from the row set, so they hold only what their setters store.
 */
public class RemittanceCharge extends RemittanceChargeBase {

    private String instrumentCodeDesc;
    private String chargeCodeDesc;

    public RemittanceCharge() {
    }

    public RemittanceCharge(final RowSet rowset) {
        super(rowset);
    }

    /**
     * @return the chargeCodeDesc
     */
    public String getChargeCodeDesc() {
        return chargeCodeDesc;
    }

    /**
     * @param chargeCodeDesc the chargeCodeDesc to set
     */
    public void setChargeCodeDesc(String chargeCodeDesc) {
        this.chargeCodeDesc = chargeCodeDesc;
    }

    /**
     * @return the instrumentCodeDesc
     */
    public String getInstrumentCodeDesc() {
        return instrumentCodeDesc;
    }

    /**
     * @param instrumentCodeDesc the instrumentCodeDesc to set
     */
    public void setInstrumentCodeDesc(String instrumentCodeDesc) {
        this.instrumentCodeDesc = instrumentCodeDesc;
    }

}
