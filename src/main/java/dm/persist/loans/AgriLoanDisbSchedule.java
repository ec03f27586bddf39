/*
 * Disbursement schedule row that also serves as a lookup entry: the code is the application
 * number, the description is the loan number, and six extra columns are shown under six matching
 * headers. It adds instrument, current date and member name fields kept only in this object,
 * alongside the columns inherited from AgriLoanDisbScheduleBase.
 */
package dm.persist.loans;

import dm.bean.cache.AppParams;
import dm.common.NumberUtil;
import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

public class AgriLoanDisbSchedule extends AgriLoanDisbScheduleBase implements
		ISupportLookup {

	/**
	 * Status codes for a schedule entry; "R" here means rejected, while the same letter among the
	 * payment codes means remittance.
	 */
	public static final String STATUS_ENTRY = "E";
	public static final String STATUS_AUTHORIZED = "A";
	public static final String STATUS_REJECTED = "R";
	
	public static final String PAYMENT_BY_TRANSFER = "T";
    public static final String PAYMENT_BY_CASH = "C";
    public static final String PAYMENT_BY_REMITTANCE = "R";
        
	private java.lang.String instrumentSeries;
	private java.sql.Date instrumentDate;
	private java.sql.Date currentDate;
	private java.lang.String instrumentType;
	private java.lang.String memberName;
	
	public AgriLoanDisbSchedule() {
	}
	
	public AgriLoanDisbSchedule(javax.sql.RowSet rowSet){
		super(rowSet);
	}
	
	public java.lang.String getInstrumentSeries() {
		return instrumentSeries;
	}
	public void setInstrumentSeries(java.lang.String instrumentSeries) {
		this.instrumentSeries = instrumentSeries;
	}
	public java.sql.Date getInstrumentDate() {
		return instrumentDate;
	}
	public void setInstrumentDate(java.sql.Date instrumentDate) {
		this.instrumentDate = instrumentDate;
	}
	
	public java.sql.Date getCurrentDate() {
		return currentDate;
	}
	
	public void setCurrentDate(java.sql.Date currentDate) {
		this.currentDate = currentDate;
	}
	
	public java.lang.String getMemberName() {
		return memberName;
	}
	public void setMemberName(java.lang.String memberName) {
		this.memberName = memberName;
	}
	
	public String getLookupCode() {
        return String.valueOf(getApplicationNo());
	}

	public String getLookupDesc() {
        return String.valueOf(getLoanNo()).toString();
	}
	
	/**
	 * Maps the mode of disbursement to a localized label: "T" gives the transfer label, "C" gives
	 * the cash label, and any other value, such as "R" or "X", gives the remittance label. The
	 * mode must not be null, since equals is called on it.
	 */
	public String getModeOfDisbDesc(){
		if(this.getModeOfDisbursement().equals(PAYMENT_BY_TRANSFER))
			return TextUtil.getLocalizedLabel("tfr");
		else if(this.getModeOfDisbursement().equals(PAYMENT_BY_CASH))
			return TextUtil.getLocalizedLabel("cash");
		else 
			return TextUtil.getLocalizedLabel("remittance");
	}

	public java.lang.String getInstrumentType() {
		return instrumentType;
	}	
	public void setInstrumentType(java.lang.String instrumentType) {
		this.instrumentType = instrumentType;
	}
	public Object[] getLookupAdditionalDisplay(){
		
        // Entries line up by index with getAdditionalDataHeaders, e.g. index 4 is the disbursement
        // amount, formatted with the decimal places set for this row's bank; String.valueOf turns
        // a null member name into the text "null".
        Object[] rowObject = new Object[6];
        
    	rowObject[0] = String.valueOf(this.getMemberCode());
        rowObject[1] = String.valueOf(this.getLoanSerialNo());
        rowObject[2] = String.valueOf(this.getApplicationSerialNo());
        rowObject[3] = String.valueOf(this.getMemberName());
        rowObject[4] = NumberUtil.getFormattedAmount(this.getDisbursementAmount(), 
        		AppParams.getDecimalPlace(this.getBank()));
        rowObject[5] = String.valueOf(this.getBatchNo());
        return rowObject;
	}
	
	public String[] getAdditionalDataHeaders() {

		String[] headers = new String[6];

		headers[0] = TextUtil.getLocalizedLabel("member.no");
		headers[1] = TextUtil.getLocalizedLabel("loan.srl.no");
		headers[2] = TextUtil.getLocalizedLabel("loan.appl.srl.no");
		headers[3] = TextUtil.getLocalizedLabel("member.name");
		headers[4] = TextUtil.getLocalizedLabel("disbursment.amt");
		headers[5] = TextUtil.getLocalizedLabel("batch.no");

		return headers;
	}
}
