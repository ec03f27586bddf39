/*
 * Charge bean built on BillsChargeBase that adds a description, a tiered-or-banded marker and two
 * amounts, and serves lookups through ISupportLookup.
 */
package dm.persist.bills;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class BillsCharge extends BillsChargeBase implements ISupportLookup{

	/**
	 * Option codes E, R and D, kept here as named constants.
	 */
	public static final String ENTRY_OPTION = "E";

	public static final String REALISE_OPTION = "R";

	public static final String DISHONOUR_OPTION = "D";

	private String desc;
	
	private String tieredOrBanded;
	
	private double calculatedAmt;
	
	private double chargeAmt;
    
    public BillsCharge (){
		super();
    }
	
	public BillsCharge (RowSet row){
		super(row);
	}
	
	/**
	 * @return Returns the desc.
	 */
	public String getDesc() {
		return desc;
	}
	/**
	 * @param desc The desc to set.
	 */
	public void setDesc(String desc) {
		this.desc = desc;
	}
	/**
	 * @return Returns the tieredOrBanded.
	 */
	public String getTieredOrBanded() {
		return tieredOrBanded;
	}
	/**
	 * @param tieredOrBanded The tieredOrBanded to set.
	 */
	public void setTieredOrBanded(String tieredOrBanded) {
		this.tieredOrBanded = tieredOrBanded;
	}

	public double getChargeAmt (){
		return chargeAmt;
	}

	public void setChargeAmt (double amt){
		this.chargeAmt = amt;
	}

	public double getCalculatedAmt() {
		return calculatedAmt;
	}

	public void setCalculatedAmt(double calculatedAmt) {
		this.calculatedAmt = calculatedAmt;
	}	
	
	/**
	 * @see dm.persist.common.ISupportLookup#getLookupCode()
	 */
	public String getLookupCode() {
		// Lookups key on the charge code inherited from BillsChargeBase.
		return getChargeCode();
	}

	/**
	 * @see dm.persist.common.ISupportLookup#getLookupDesc()
	 */
	public String getLookupDesc() {
		// A null description becomes an empty string, so lookup callers never receive null.
		return getDesc() == null ? "" : getDesc();
	}
}
