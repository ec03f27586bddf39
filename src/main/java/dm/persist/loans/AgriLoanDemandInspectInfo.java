/*
 * Carries everything one agricultural loan demand inspection transaction needs in one object: the
 * inspection header and its detail rows, the society's loan header and one loan detail, land
 * detail rows, the society name, a total society demand and a customer id. Every member is a plain
 * field with a getter and setter, so the object holds only what callers put in it.
 */
package dm.persist.loans;

import dm.persist.common.DMInfo;

/** Information object from the AgriLoanDemandInspection transaction.
 */
public class AgriLoanDemandInspectInfo extends DMInfo{
	
	private java.lang.String pacsName;
	private PacsLoanHeader pacsLoanHeader;
	private AgriLoanDemandInspecHeader agriLoanDemandInspecHeader;
	/**
	 * Setters for this and the other arrays store the caller's array reference as given, so later
	 * changes to that array are seen through the getter.
	 */
	private AgriLoanDemandInspecDetail[]agriLoanDemandInspecDetails;
	private PacsLoanDetail pacsLoanDetail=null;
	private AgriLoanLandDetail[] agriLoanLandDetails=null;
	private double totalSocietyDemand;

	public AgriLoanDemandInspecHeader getAgriLoanDemandInspecHeader() {
		return agriLoanDemandInspecHeader;
	}
	public void setAgriLoanDemandInspecHeader(
			AgriLoanDemandInspecHeader agriLoanDemandInspecHeader) {
		this.agriLoanDemandInspecHeader = agriLoanDemandInspecHeader;
	}

	public AgriLoanDemandInspecDetail[] getAgriLoanDemandInspecDetails() {
		return agriLoanDemandInspecDetails;
	}
	public void setAgriLoanDemandInspecDetails(
			AgriLoanDemandInspecDetail[] agriLoanDemandInspecDetails) {
		this.agriLoanDemandInspecDetails = agriLoanDemandInspecDetails;
	}

	public PacsLoanHeader getPacsLoanHeader() {
		return pacsLoanHeader;
	}
	public void setPacsLoanHeader(PacsLoanHeader pacsLoanHeader) {
		this.pacsLoanHeader = pacsLoanHeader;
	}
	public java.lang.String getPacsName() {
		return pacsName;
	}
	public void setPacsName(java.lang.String pacsName) {
		this.pacsName = pacsName;
	}
	
	public PacsLoanDetail getPacsLoanDetail() {
		return pacsLoanDetail;
	}
	public void setPacsLoanDetail(PacsLoanDetail pacsLoanDetail) {
		this.pacsLoanDetail = pacsLoanDetail;
	}
	public AgriLoanLandDetail[] getAgriLoanLandDetails() {
		return agriLoanLandDetails;
	}
	public void setAgriLoanLandDetails(AgriLoanLandDetail[] agriLoanLandDetails) {
		this.agriLoanLandDetails = agriLoanLandDetails;
	}
	public double getTotalSocietyDemand() {
		return totalSocietyDemand;
	}
	public void setTotalSocietyDemand(double totalSocietyDemand) {
		this.totalSocietyDemand = totalSocietyDemand;
	}
	/**
	 * The accessors use the spelling CustID while the field is custId.
	 */
	private java.lang.String custId;	
	public java.lang.String getCustID() { 
		return custId;
}	
	public void setCustID(java.lang.String custId) {	
	this.custId = custId;
}

	
}
