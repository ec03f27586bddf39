/*
 * Extends BorrowerGuarantorInfoBase with three more values: a case open date, a demand amount and
 * an inward date. Each is kept in its own field behind a plain getter and setter, and both
 * constructors only delegate to the base class.
 */
package dm.persist.loans;

import java.sql.Date;

import javax.sql.RowSet;

public class BorrowerGuarantorInfo extends  BorrowerGuarantorInfoBase {


	public static final String PROP_CASE_OPEN_DATE ="CaseOpenDate";
	public static final String PROP_INWARD_DATE ="InwardDate";
	public static final String PROP_DEMAND_AMOUNT ="DemandAmount";

	private Date caseOpenDate;
	private double demandAmount;
	private Date inwardDate;

	public BorrowerGuarantorInfo() {
		super();
	}

	public BorrowerGuarantorInfo(RowSet rs) {
		super(rs);
	}
		
	public Date getCaseOpenDate () {
		return caseOpenDate;
	}

	public void setCaseOpenDate (Date cobject) {
		 caseOpenDate = cobject;
	}

	public double getDemandAmount () {
		return demandAmount;
	}

	public void setDemandAmount (double cobject) {
		 demandAmount = cobject;
	}

	public Date getInwardDate () {
		return inwardDate;
	}

	public void setInwardDate (Date cobject) {
		 inwardDate = cobject;
	}
}
