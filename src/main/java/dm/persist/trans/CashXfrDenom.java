/*
 * Extends the denomination transfer row with four values held only in memory (a type, a value, a
 * description and a total) plus property-name strings. Both constructors pass straight to the base
 * class, and the RowSet one hands the row over untouched.
 */
package dm.persist.trans;

import javax.sql.RowSet;

public class CashXfrDenom extends CashXfrDenomBase {

	/**
	 * None of these four fields has an entry in the base class's static field map, so
	 * getLogicalFields, getDbColumnFor and getReverseMapping never list them.
	 */
	private String denominationType;
	private double denominationValue;
	private String denominationDesc;
	private double totalDenom;

	public static final String PROP_TXN_TYPE_ACCEPT = "A";

	public static final String PROP_TXN_TYPE_PAY = "P";

	public static final String PROP_DENOMINATION_VALUE = "DenominationValue";

	public static final String PROP_DENOMINATION_TYPE = "DenominationType";

	public static final String PROP_DENOMINATION_DESC = "DenominationDesc";

	public CashXfrDenom() {
		super();
	}

	public CashXfrDenom(RowSet rowSet) {
		super(rowSet);
	}

	public String getDenominationType() {
		return denominationType;
	}

	public void setDenominationType(String type) {
		this.denominationType = type;
	}

	public double getDenominationValue() {
		return denominationValue;
	}

	public void setDenominationValue(double denominationValue) {
		this.denominationValue = denominationValue;
	}

	public String getDenominationDesc() {
		return denominationDesc;
	}

	public void setDenominationDesc(String denominationDesc) {
		this.denominationDesc = denominationDesc;
	}

	public double getTotalDenom() {
		return totalDenom;
	}

	public void setTotalDenom(double totalDenom) {
		this.totalDenom = totalDenom;
	}

}
