/*
 * Row bean for RTNEIWBATDTL that also serves lookups: the batch number is the code and the
 * bank-formatted amount is the description.
 */
package dm.persist.rtgs;

import dm.bean.cache.AppParams;
import dm.common.NumberUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class RtneIWBatchDetail extends RtneIWBatchDetailBase implements
		ISupportLookup {
	public static final String PROCESS_STATUS_PROCESSED = "P";
	public static final String PROCESS_STATUS_UNAUTHORISED = "U";

	public RtneIWBatchDetail() {
	}

	public RtneIWBatchDetail(RowSet rs) {
		super(rs);
	}

	public String getLookupCode() {
		return String.valueOf(getBatchNo());
	}

	public String getLookupDesc() {
		// Decimal places come from the bank's parameters, so amounts are formatted per bank.
		int decPlaces = AppParams.getDecimalPlace(getBank());
		return NumberUtil.formatAmount(getTxnAmount(), decPlaces, getBank());
	}
}
