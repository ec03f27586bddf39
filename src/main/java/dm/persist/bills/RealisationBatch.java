/*
 * Represents a detail row of a realisation batch, adding a bill number and a bill amount to the
 * columns mapped by RealisationBatchBase. As a lookup entry it shows the batch number as the code
 * and the batch date, in the bank's date format, as the description, with bill number and amount
 * as two extra columns.
 */
package dm.persist.bills;

import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.common.NumberUtil;
import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class RealisationBatch extends RealisationBatchBase implements ISupportLookup {
	public static final String FC_RATE_USED = "F";
	private String billNo;
	private double billAmount;
	
	public RealisationBatch(){		
	}
	
	public RealisationBatch(RowSet rs){
		super(rs);
	}

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	/**
	 * Passes the stored amount and the bank's decimal-place setting to
	 * NumberUtil.getRoundedAmount, so the lookup display and other callers get the bank-dependent
	 * value rather than the raw field.
	 */
	public double getBillAmount() {
		int decimalPlace = AppParams.getDecimalPlace(getBank());
		return NumberUtil.getRoundedAmount(billAmount, decimalPlace);
	}

	public void setBillAmount(double billAmount) {
		this.billAmount = billAmount;
	}
	
	public String getLookupCode(){
		return String.valueOf(getRlsnBatchNo());
	}
	
	public String getLookupDesc(){
		String dateFormat = AppParams.getBankParam(getBank()).getDateFormat();
		return DateUtil.formatDate(getRlsnBatchDate(), dateFormat);
	}
	
	public Object[] getLookupAdditionalDisplay(){
		Object[] additionalData = new Object[2];
		additionalData[0] = getBillNo();
		// String.valueOf on a double adds no padding, so 1200.0 shows as "1200.0". The header
		// lookups use getFormattedAmount instead.
		additionalData[1] = String.valueOf(getBillAmount());
		return additionalData;
	}
	
	public String[] getAdditionalDataHeaders(){
		String[] additionalDataHeaders = new String[2];
		additionalDataHeaders[0] = TextUtil.getLocalizedLabel("bill.no");
		additionalDataHeaders[1] = TextUtil.getLocalizedLabel("bill.amt"); 
		return additionalDataHeaders;
	}
}
