/*
 * Lookup variant of the realisation batch header. It shows the batch number as the code and the
 * batch date, in the bank's date format, as the description. Its two extra columns are the bill
 * scheme and the total realisation amount, formatted to the bank's decimal places. Bill scheme and
 * bill status are held only in this class and have no column mapping in the base.
 */
package dm.persist.bills;

import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.common.NumberUtil;
import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class RealisationBatchHeaderPopUp extends RealisationBatchHeaderBase implements ISupportLookup {
	
	private String billScheme;
	private String billStatus;
	
	public RealisationBatchHeaderPopUp(){
		super();
	}
	
	public RealisationBatchHeaderPopUp(RowSet rs){
		super(rs);
	}
	
	public String getLookupCode(){
		return String.valueOf(getRlsnBatchNo());
	}
	
	public String getLookupDesc(){
		String dateFormat = AppParams.getBankParam(getBank()).getDateFormat();
		return DateUtil.formatDate(getRlsnBatchDate(), dateFormat);
	}
	
	/**
	 * Each entry pairs by index with a label from getAdditionalDataHeaders.
	 */
	public Object[] getLookupAdditionalDisplay(){
		Object[] additionalData = new Object[2];
		additionalData[0] = getBillScheme();
		int roundingPlace = AppParams.getDecimalPlace(getBank());
		additionalData[1] = NumberUtil.getFormattedAmount(getTotalRlsnAmount(), roundingPlace);
		return additionalData;
	}
	
	public String[] getAdditionalDataHeaders(){
		String[] additionalDataHeaders = new String[2];
		additionalDataHeaders[0] = TextUtil.getLocalizedLabel("bill.scheme");
		additionalDataHeaders[1] = TextUtil.getLocalizedLabel("total.rlsn.amt");
		return additionalDataHeaders;
	}

	public String getBillScheme() {
		return billScheme;
	}

	public void setBillScheme(String billScheme) {
		this.billScheme = billScheme;
	}

	public String getBillStatus() {
		return billStatus;
	}

	public void setBillStatus(String billStatus) {
		this.billStatus = billStatus;
	}
	
}
