/*
 * Cheque stop, revoke and surrender header record that adds lookup support to the mapped base
 * class. As a lookup row it shows the cheque series as its code and the start number as its
 * description. getLookupAdditionalDisplay supplies five extra columns and getAdditionalDataHeaders
 * supplies their labels in the same order. The extra fields declared here are not in the base
 * class's field mapping table, so they are not among its logical fields.
 */
package dm.persist.trans;

import dm.bean.cache.AppParams;
import dm.common.NumberUtil;
import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class ChqStopRevokeHeader extends ChqStopRevokeHeaderBase implements ISupportLookup{
	//ACTION CODES
	public static final String ACTION_SURRENDERED = "U";
    /**
     * Single-letter codes compared against the Action property.
     */
    public static final String ACTION_REVOKE="R";
    public static final String ACTION_STOP_PAYMENT="S";
    /**
     * Single-letter codes compared against the Status property.
     */
    public static final String STATUS_ENTERED = "E";

	public static final String STATUS_AUTHORISED = "A";
    public static final String PROP_INSTRUMENT_CODE = "InstrumentCode";
    public static final String PROP_NO_OF_CHEQUES_TO_BE_SURRENDERED = "NoOfChequesToBeSurrendered";
    public static final String ACTION_CANCELLED ="C";

    /**
     * Plain in-memory fields with no column mapping; they stay null or 0 unless set by the caller.
     */
    private String instrumentCode;
    private int    noOfChequesToBeSurrendered;
    private String chargeCodeDesc;


	public ChqStopRevokeHeader() {
		super();
	}

public ChqStopRevokeHeader(RowSet rs) {
	super(rs);
}

    public String getInstrumentCode() {
        return instrumentCode;
    }

    public void setInstrumentCode(String instrumentCode) {
        this.instrumentCode = instrumentCode;
    }

    public int getNoOfChequesToBeSurrendered() {
        return noOfChequesToBeSurrendered;
    }

    public void setNoOfChequesToBeSurrendered(int noOfChequesToBeSurrendered) {
        this.noOfChequesToBeSurrendered = noOfChequesToBeSurrendered;
    }

    public String getChargeCodeDesc() {
        return chargeCodeDesc;
    }

    public void setChargeCodeDesc(String chargeCodeDesc) {
        this.chargeCodeDesc = chargeCodeDesc;
    }

    /**
     * A lookup row is keyed by the cheque series rather than by the table's primary key.
     */
    public String getLookupCode() {
		return getSeries();
	}

	public String getLookupDesc() {
		// Only the start number is shown here; the end number goes in the additional columns.
		return String.valueOf(getChequeStartNo());
	}

	/**
	 * Extra lookup columns: end number, charge code, formatted charge amount,
	 * charge description and action.
	 */
	public Object[] getLookupAdditionalDisplay() {
		// Action charges are formatted to the bank's configured decimal places, so the same amount
		// can show differently from one bank to another.
		int decimalPlaces = AppParams.getDecimalPlace(this.getBank()) ;
		// Positions must match the labels in getAdditionalDataHeaders one for one; reordering
		// either array without the other mislabels the columns.
		return new Object[] {
		                     String.valueOf(getChequeEndNo()),
		                     getChargeCode(),
		                     NumberUtil.getFormattedAmount(this.getActionCharges(),decimalPlaces),
		                     getChargeCodeDesc(),
		                     getAction()
		                    };
	}

	/**
	 * Five localized labels, in the same order as the values in getLookupAdditionalDisplay.
	 */
	public String[] getAdditionalDataHeaders() {
		return new String[]{TextUtil.getLocalizedLabel("serial.no.to"),TextUtil.getLocalizedLabel("charge.code"),
				TextUtil.getLocalizedLabel("charge.amount"),TextUtil.getLocalizedLabel("charge.desc"),TextUtil.getLocalizedLabel("action")};
	}

}
