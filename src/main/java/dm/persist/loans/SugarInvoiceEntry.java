/*
 * Invoice entry row with lookup support and extra names held only on the object. Its entry number
 * is the lookup code and its rdtype is the description. Its receipt and delivery order numbers
 * fill two extra columns, shown under localized headers.
 */
package dm.persist.loans;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class SugarInvoiceEntry extends SugarInvoiceEntryBase implements ISupportLookup {

	/**
	 * RECEIVED and STOCK_TYPE_REPROCESS share the value R. A stored R therefore means different
	 * things depending on which field it is read from.
	 */
	public static final String RECEIVED = "R";
	public static final String DISPATCH = "D";

	public static final String STOCK_TYPE_NEW = "N";
	public static final String STOCK_TYPE_TRANSFER = "T";
	public static final String STOCK_TYPE_REPROCESS = "R";
	public static final String STOCK_TYPE_SALE = "S";

	public static final String TRANSACTION_STATUS_ENTRY = "E";

	// Non persistable fields.
	private String factoryName;
	private String godownName;
	private String productName;
	/**
	 * Held only on this object and filled by callers, separate from the persisted row values.
	 */
	private int bagWeight;

	public SugarInvoiceEntry() {
		super();
	}

	public SugarInvoiceEntry(RowSet rs) {
		super(rs);
	}

	@Override
	public String getLookupCode() {
		return String.valueOf(getEntryNo());
	}

	@Override
	public String getLookupDesc() {
		return getRdtype();
	}

	@Override
	public Object[] getLookupAdditionalDisplay() {
		// The order must match getAdditionalDataHeaders: receipt number first, then delivery order
		// number.
		return new Object[] {
				String.valueOf(getReceiptNo()),
				String.valueOf(getDeliveryOrderNo())
		};
	}

	@Override
	public String[] getAdditionalDataHeaders() {
		return new String[] {
			TextUtil.getLocalizedLabel("rec.no"),
			TextUtil.getLocalizedLabel("delivery.order.no")
		};
	}

	public String getFactoryName() {
		return factoryName;
	}

	public void setFactoryName(String factoryName) {
		this.factoryName = factoryName;
	}

	public String getGodownName() {
		return godownName;
	}

	public void setGodownName(String godownName) {
		this.godownName = godownName;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public int getBagWeight() {
		return bagWeight;
	}

	public void setBagWeight(int bagWeight) {
		this.bagWeight = bagWeight;
	}

}
