/*
 * Holds one loan application header with its per-member detail rows, and adapts it for lookup
 * lists. The key fields live in the base class and can be set in one step from a PacsLoanKey.
 * Detail rows sit in a list that is created on first add, and callers add to it, query it and
 * remove from it by member number. For lookups, getLookupCode and getLookupDesc give the
 * application number and a date or an amount. getLookupAdditionalDisplay and
 * getAdditionalDataHeaders build matching column arrays whose layout depends on the
 * forValueTransfer and needDisplayCol flags. The extra fields declared here are not listed in the
 * base class field mappings.
 */
package dm.persist.loans;

import dm.persist.common.ISupportLookup;

public class PacsLoanHeader extends PacsLoanHeaderBase implements ISupportLookup{
	/**
	 * Stays null until a detail is first added, so the detail getters can return null rather than
	 * an empty result. removeLoanDetails() with no argument sets it back to null.
	 */
	private java.util.ArrayList loanDetails;
	private int action;
	private PacsLoanKey pacsLoanKey;
	/**
	 * Separate from the base class noOfMembers, which is the mapped column, so setting one leaves
	 * the other unchanged.
	 */
	private int noOfMemeber;
	private String pacsName;
	private boolean forValueTransfer;
	private double totalLoanApplAmt;
	/**
	 * Backing field for the overriding getLoanStatus and setLoanStatus below. On this class those
	 * calls read and write this field, not the base class loanStatus.
	 */
	private String loanStatus2 ;
	private String drawlMaintaintance;
	/** will save season desc instread of code **/
	private String seasonDesc;
	private String cropDesc;
	/** nabard code description **/ 
	private String nabardCodeDesc;
	/**
	 * Consulted only when forValueTransfer is false; see getLookupAdditionalDisplay.
	 */
	private boolean needDisplayCol ;
	private boolean landDetailReq ;
	public static final String LOAN_STATUS_REJECTED ="R";
	public static final String LOAN_STATUS_SANCTIONED ="Y";
	public static final String LOAN_STATUS_INSPECTED ="I";
	public static final String PROP_PACS_NAME = "PacsName";
	public static final String LOAN_STATUS_ENTRY ="E";
	public static final String LOAN_STATUS_RECOMMENDED ="R";
	public static final String LOAN_STATUS_SANCTION ="S";
	/** Crop loan flag */
	public static final String CROP_LOAN_FLAG = "Y";
	
	
	public PacsLoanHeader() {
	    super();
	}
	
	public PacsLoanHeader(javax.sql.RowSet toCopy) {
	    super(toCopy);
	}

	/**
	 * @return Associated PacsLoanDetails. will return null if no details are set
	 */
	public PacsLoanDetail[] getPacsLoanDetails() {
		if(loanDetails==null)
			return null;
		// The zero-length array only fixes the element type, and toArray allocates one of the
		// right size. Once every detail has been removed by member number, the list is empty but
		// not null, so this returns an empty array instead of null.
		return (PacsLoanDetail[]) loanDetails.toArray(new PacsLoanDetail[0]);
	}
	/**
	 * @return Associated PacsLoanDetails with memberNo. will return null if no details are set
	 */
	public PacsLoanDetail getPacsLoanDetail(int memberNo) {
		if(loanDetails==null)
			return null;
		// Linear scan. If several details share a member number, the first one in the list is
		// returned.
		for(int i=0;i < loanDetails.size();i++){
			if ((((PacsLoanDetail) loanDetails.get(i)).getMemberNo())==memberNo)
			return ((PacsLoanDetail)loanDetails.get(i));
		}
		return null;
	}

	/**
	 * Adds PacsLoanDetail object to the PacsLoanHeader
	 */
	public void addPacsLoanDetails(PacsLoanDetail detail) {
		if(loanDetails==null)
			loanDetails = new java.util.ArrayList();
		loanDetails.add(detail);
	}
	
	/**Sets Loan Details at specified location*/
	public void addPacsLoanDetail(int pos,PacsLoanDetail detail){
		if(loanDetails==null){
			loanDetails = new java.util.ArrayList();
	         
		}
		// ArrayList.add(int, E) shifts later elements right and needs 0 <= pos <= size, otherwise
		// it throws IndexOutOfBoundsException. On a freshly created list only pos 0 is accepted.
		loanDetails.add(pos,detail);
		
	}
	/**
	 * Adds PacsLoanDetail to the PacsLoanHeader
	 */
	public void setPacsLoanDetails(PacsLoanDetail[] details) {
		if(loanDetails==null)
			loanDetails = new java.util.ArrayList();
		// Appends to any details already present instead of replacing them, so call
		// removeLoanDetails() first to replace. A null array throws NullPointerException at the
		// length check.
		for(int i=0;i<details.length;i++)
			loanDetails.add(details[i]);
	}
	/**
	 * Removes all the Loan Details
	 *
	 */
	public void removeLoanDetails(){
		// Drops the whole list, so getPacsLoanDetails returns null again rather than an empty
		// array.
		loanDetails = null;
	}
	/**
	 * Removes LoanDetails of that member
	 *
	 */
	public void removeLoanDetails(int memberNo){
		if(loanDetails==null)
			return;
		for(int i=0;i < loanDetails.size();i++){
			if (((PacsLoanDetail) loanDetails.get(i)).getMemberNo()==memberNo){
				// Removes only the first matching detail. The break also stops the loop before it
				// would skip the element that shifts into slot i.
				loanDetails.remove(i);
				break;
			}
		}
	}

	public int getAction() {
		return action;
	}
	/**
	 * @param action The action to set.
	 */
	public void setAction(int action) {
		this.action = action;
	}
	
	public String getLookupCode() {
		// Uses the application number alone, so 1042 gives "1042". Bank, branch and PACS code are
		// not part of the code.
		return String.valueOf(getLoanApplicationNo());
	}
	public String getLookupDesc() {
		// Picks the description in order: the application date in the fixed dd-MMM-yyyy pattern,
		// else the amount if it is positive, else an empty string. With no date and an amount of
		// zero or less, the result is "".
		if(getLoanApplicationDate()!=null)
			return dm.common.DateUtil.formatDate(getLoanApplicationDate(), "dd-MMM-yyyy");
		if(getLoanApplicationAmount()>0){
			// Decimal places come from the bank's application parameters, so the same amount can
			// be formatted differently per bank.
			int dp=dm.bean.cache.AppParams.getDecimalPlace(getBank());
			return dm.common.NumberUtil.getFormattedAmount(getLoanApplicationAmount(), dp);
		}
		return "";
	}
	public PacsLoanKey getPacsLoanKey() {
		return pacsLoanKey;
	}
	
	public void setPacsLoanKey(PacsLoanKey pacsLoanKey) {
		this.pacsLoanKey = pacsLoanKey;
		// Copies the four key parts into the base class primary key fields (Bank, Branch,
		// PacsCode, LoanApplicationNo) so they match the stored key. A null key throws
		// NullPointerException here, after pacsLoanKey has already been assigned.
		setBank(pacsLoanKey.getBankCode());
		setBranch(pacsLoanKey.getBranchCode());
		setPacsCode(pacsLoanKey.getPacsCode());
		setLoanApplicationNo(pacsLoanKey.getLoanApplicationNo());
	}
	
	public int getNoOfMemeber() {
		return noOfMemeber;
	}
	public void setNoOfMemeber(int noOfMemeber) {
		this.noOfMemeber = noOfMemeber;
	}
	
	public String getPacsName() {
		// Never returns null: an unset name reads as an empty string.
		return pacsName ==null?"":pacsName;
	}

	public void setPacsName(String pacsName) {
		this.pacsName = pacsName;
	}

	public void setForValueTransfer(boolean forValueTransfer) {
		this.forValueTransfer = forValueTransfer;
	}

	public boolean needForValueTransfer() {
		return forValueTransfer;
	}
	
	public Object[] getLookupAdditionalDisplay() {
		Object[] header=null;
		// forValueTransfer takes precedence over needDisplayCol, and with neither flag set the
		// result is null. Each array position must line up with the label at the same index in
		// getAdditionalDataHeaders.
		if(needForValueTransfer()){
			int decimalPlace = dm.bean.cache.AppParams.getDecimalPlace(getBank());
			// Five columns: sanction remark, sanction amount, application amount, recommended
			// amount, then status taken from the overriding getLoanStatus.
			header = new Object[5];
			header[0] = getLoanSanctionRemark();
			header[1] = dm.common.NumberUtil.getFormattedAmount(getLoanSanctionAmount(), decimalPlace);
			header[2] = dm.common.NumberUtil.getFormattedAmount(getLoanApplicationAmount(), decimalPlace);
			header[3] = dm.common.NumberUtil.getFormattedAmount(getRecommendedAmt(), decimalPlace);
			header[4] = getLoanStatus();
		}
		else
			if (needDisplayCol()){
				int decimalPlace = dm.bean.cache.AppParams.getDecimalPlace(getBank());
				// Dates here use the bank's configured format, unlike the fixed pattern in
				// getLookupDesc.
				String dateFormat = dm.bean.cache.AppParams.getBankParam(getBank()).getDateFormat();
				// Seven columns in a different order from the five-column mode. The first four are
				// application amount, recommended amount, status and sanction amount. They are
				// followed by first due date, sanction date and crop description.
				header = new Object[7];
				header[0] = dm.common.NumberUtil.getFormattedAmount(getLoanApplicationAmount(), decimalPlace);
				header[1] = dm.common.NumberUtil.getFormattedAmount(getRecommendedAmt(), decimalPlace);
				header[2] = getLoanStatus();
				header[3] = dm.common.NumberUtil.getFormattedAmount(getLoanSanctionAmount(), decimalPlace);
				header[4] = dm.common.DateUtil.formatDate(getFirstDueDate(), dateFormat);
				header[5] = dm.common.DateUtil.formatDate(getLoansancdate(), dateFormat);
				// show crop desc
				header[6] = getCropDesc();
			}
		return header;
		
	}

	public String[] getAdditionalDataHeaders() {
		String[] headers=null;
		// Uses the same flag order and array sizes as getLookupAdditionalDisplay, so a change to
		// either layout needs the same change in the other.
		if(needForValueTransfer()){
			headers = new String[5];
			headers[0]=dm.common.TextUtil.getLocalizedLabel("recommendation.remark");
			headers[1]=dm.common.TextUtil.getLocalizedLabel("sanction.amt");
			headers[2]=dm.common.TextUtil.getLocalizedLabel("loan.app.amt");
			headers[3]=dm.common.TextUtil.getLocalizedLabel("recommendation.amt");
			headers[4]=dm.common.TextUtil.getLocalizedLabel("status");
		}else if(needDisplayCol()){
			headers = new String[7];
			headers[0]=dm.common.TextUtil.getLocalizedLabel("loan.app.amt");
			headers[1]=dm.common.TextUtil.getLocalizedLabel("recommendation.amt");
			headers[2]=dm.common.TextUtil.getLocalizedLabel("status");
			headers[3]=dm.common.TextUtil.getLocalizedLabel("sanction.amt");
			headers[4]=dm.common.TextUtil.getLocalizedLabel("first.due.date");
			headers[5]=dm.common.TextUtil.getLocalizedLabel("sanction.date");
			// show crop desc
			headers[6]=dm.common.TextUtil.getLocalizedLabel("crop.desc");
		}
		return headers;
	}
     public void setTotalLoanApplAmt(double totalLoanApplAmt) {
		this.totalLoanApplAmt = totalLoanApplAmt;
	}
     /**
      * Not listed in the base class field mappings, and nothing in these classes derives it from
      * the detail rows.
      */
     public double getTotalLoanApplAmt() {
 		return totalLoanApplAmt ;
 	}
     /**
      * Loan status kept separately from the header's own loan status.
      */
	public String getLoanStatus() {
		// Overrides the base getter, so code holding this object as a PacsLoanHeaderBase also gets
		// loanStatus2, not the base field.
		return loanStatus2;
	}
	public void setLoanStatus(String loanStatus2) {
		this.loanStatus2 = loanStatus2;
	}
	public void setDrawlMaintaintance(String drawlMaintaintance) {
		this.drawlMaintaintance = drawlMaintaintance;
	}
	public String getDrawlMaintaintance() {
		return drawlMaintaintance;
	}
	public String getSeasonDesc() {
		return seasonDesc;
	}

	public void setSeasonDesc(String seasonDesc) {
		this.seasonDesc = seasonDesc;
	}

	public String getCropDesc() {
		return cropDesc;
	}

	public void setCropDesc(String cropDesc) {
		this.cropDesc = cropDesc;
	}
	/**
	 * Whether additional details are displayed in the lookup (Popup)
	 * @param needDisplayCol
	 */
	public void setNeedDisplayCol(boolean needDisplayCol) {
		this.needDisplayCol = needDisplayCol;
	}
	/**
	 * Read by both lookup builders, and only after needForValueTransfer() has returned false.
	 */
	public boolean needDisplayCol() {
		return needDisplayCol;
	}

	public boolean isLandDetailReq() {
		return landDetailReq;
	}

	public void setLandDetailReq(boolean landDetailReq) {
		this.landDetailReq = landDetailReq;
	}

	/**
	 * @return Returns the nabardCodeDesc.
	 */
	public String getNabardCodeDesc() {
		return nabardCodeDesc;
	}

	/**
	 * @param nabardCodeDesc The nabardCodeDesc to set.
	 */
	public void setNabardCodeDesc(String nabardCodeDesc) {
		this.nabardCodeDesc = nabardCodeDesc;
	}
	
	
}
