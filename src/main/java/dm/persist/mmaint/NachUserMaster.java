/*
 * Adapts a NACHUSERMASTER record for lookup lists. The UMRN serves as the code and the user number
 * as the description. The four extra display values line up, index by index, with the four headers
 * from getAdditionalDataHeaders.
 */
package dm.persist.mmaint;

import dm.persist.common.ISupportLookup;

public class NachUserMaster extends NachUserMasterBase implements ISupportLookup {

	public NachUserMaster() {
		super();
	}
	public NachUserMaster(javax.sql.RowSet row) {
		super(row);
	}
	
	
	public String getLookupCode() {
		return getUmrn();
	}

	public String getLookupDesc() {
		return getUserNo();
	}

	public Object[] getLookupAdditionalDisplay() {
		// Mandate type is matched ignoring case: "C" or "c" gives the credit label and "D" or "d"
		// the debit label. Null or any other value leaves it empty.
		String mandateTypeStr = "";
		Object[] data = new Object[4];
		if(getMandateType() != null && getMandateType().equalsIgnoreCase("C"))  {
			mandateTypeStr = dm.common.TextUtil.getLocalizedLabel("credit");
		}else if(getMandateType() != null && getMandateType().equalsIgnoreCase("D") )  {
			mandateTypeStr = dm.common.TextUtil.getLocalizedLabel("debit");
		}
		
		data[0] = getUserName();
		data[1] = mandateTypeStr;
		// Date and amount are formatted with settings looked up by this record's bank.
		data[2] = dm.common.DateUtil.formatDate(getMandateDate(),dm.bean.cache.AppParams.getBankParam(getBank()).getDateFormat());
		data[3] = dm.common.NumberUtil.getFormattedAmount(getMandateAmount(), dm.bean.cache.AppParams.getDecimalPlace(getBank()));
		return data;
	}

	public String[] getAdditionalDataHeaders() {
		String[] headers = null;
		headers = new String[4];
		headers[0] = dm.common.TextUtil.getLocalizedLabel("user.name");
		headers[1] = dm.common.TextUtil.getLocalizedLabel("mandate.type");
		headers[2] = dm.common.TextUtil.getLocalizedLabel("mandate.date");
		headers[3] = dm.common.TextUtil.getLocalizedLabel("mandate.amount");
		return headers;
	}

}
