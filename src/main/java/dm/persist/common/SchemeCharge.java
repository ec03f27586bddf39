/*
 * Extends the scheme charge record from SchemeChargeBase with in-memory values that are not among
 * the columns mapped there: a description, an actual amount, status, waiver reason, charge type
 * and entered date. It also serves as a lookup item keyed by the charge code.
 */
package dm.persist.common;

import java.sql.Date;

import javax.sql.RowSet;

public class SchemeCharge extends SchemeChargeBase implements ISupportLookup{
	public SchemeCharge() {
        super();
    }

	public SchemeCharge(RowSet rs) {
        super(rs);
    }

	public static final String RECEIVABLE_SEQUENCE_998 = "998";
	private String desc;
	/**
	 * Stays 0.0 until setActualAmt is called, as the constructors do not set it.
	 */
	private double actualAmt;	
	private String status;
	private String waiverReason;
	private String chargeType;
	private Date enteredDate;
	public static final String STATUS_ISSUE ="I";

	public String getLookupCode() {
        return this.getChargeCode();
    }

	public String getLookupDesc() {
		// Unlike the lookup code, which comes from the base row, this stays null until setDesc is
		// called.
		return this.getDesc();
	}
	/**
	 * @param desc The desc to set.
	 */
	public void setDesc(String desc) {
		this.desc = desc;
	}
	/**
	 * @return Returns the desc.
	 */
	public String getDesc() {
		return desc;
	}
	
	/**
	 * @param actualAmt The actualAmt to set.
	 */
	public void setActualAmt(double actualAmt) {
		this.actualAmt = actualAmt;
	}
	/**
	 * @return Returns the actualAmt.
	 */
	public double getActualAmt() {
		return actualAmt;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getWaiverReason() {
		return waiverReason;
	}

	public void setWaiverReason(String waiverReason) {
		this.waiverReason = waiverReason;
	}

	public String getChargeType() {
		return chargeType;
	}

	public void setChargeType(String chargeType) {
		this.chargeType = chargeType;
	}

	/**
	 * The accessors are spelled getEntereddate and setEntereddate, so anything that finds them by
	 * name must use that spelling.
	 */
	public Date getEntereddate() {
		return enteredDate;
	}

	public void setEntereddate(Date entereddate) {
		this.enteredDate = entereddate;
	}
}
