/*
 * Adds two ways of testing a product type against the integer module-type codes 0 to 8, and
 * implements ISupportLookup by returning the module code and its description. Each code stands for
 * one two-letter product type, compared without regard to case, and any other code matches
 * nothing. matchModuleType tests this instance's own product type as stored. The static
 * compareProductType tests any string after trimming it and returns false for null. lastReadTime
 * lives only in memory, because the field map in ModuleBase has no entry for it.
 */
package dm.persist.common;

import javax.sql.RowSet;

public class Module extends ModuleBase implements ISupportLookup {
	// ---------------------------------------------------------------------
	// constants
	// ---------------------------------------------------------------------
	public static final int MODULE_TYPE_OT = 0;
	public static final int MODULE_TYPE_DD = 1;
	public static final int MODULE_TYPE_DL = 2;
	public static final int MODULE_TYPE_TD = 3;
	public static final int MODULE_TYPE_TL = 4;
	public static final int MODULE_TYPE_BG = 5;
	public static final int MODULE_TYPE_LC = 6;
	public static final int MODULE_TYPE_PC = 7;
	public static final int MODULE_TYPE_BL = 8;

	// ---------------------------------------------------------------------
	// constants used for filter types
	// ---------------------------------------------------------------------
	public static final int FILTER_NO_TOD_MODULES = 1;
	public static final int FILTER_DAILY_DEP_MODULES = 2;
	public static final int FILTER_PRODUCT_TYPES = 3;
	public static final int FILTER_NON_GL_PRODUCT_TYPE = 4;
	public static final int FILTER_PRODUCT_TYPES_NOT_IN = 5;

	// ---------------------------------------------------------------------
	// constants used for product types
	// ---------------------------------------------------------------------
	public static final String PRODUCT_TYPE_DD = "DD";
	public static final String PRODUCT_TYPE_DL = "DL";
	public static final String PRODUCT_TYPE_OT = "OT";
	public static final String PRODUCT_TYPE_TD = "TD";
	public static final String PRODUCT_TYPE_TL = "TL";
	public static final String PRODUCT_TYPE_BL = "BL";

	// -------------------------------------------------------------
	// not persisted data
	// -------------------------------------------------------------
	private long lastReadTime;

	// ---------------------------------------------------------------------
	// constructor
	// ---------------------------------------------------------------------
	public Module() {
		super();
	}

	public Module(RowSet rs) {
		super(rs);
	}

	// ---------------------------------------------------------------------
	// checks whether this module's product type matches the given module type
	// ---------------------------------------------------------------------
	public boolean matchModuleType(int moduleType) {
		// Requires a non-null product type, because each case calls equalsIgnoreCase on it
		// directly, and the value is not trimmed: with product type "dd" and MODULE_TYPE_DD (1)
		// the result is true, but " dd" gives false. Any moduleType outside 0 to 8 reaches the
		// default and returns false.
		switch (moduleType) {
		case MODULE_TYPE_OT:
			return getProductType().equalsIgnoreCase(PRODUCT_TYPE_OT);
		case MODULE_TYPE_DD:
			return getProductType().equalsIgnoreCase(PRODUCT_TYPE_DD);
		case MODULE_TYPE_DL:
			return getProductType().equalsIgnoreCase(PRODUCT_TYPE_DL);
		case MODULE_TYPE_TD:
			return getProductType().equalsIgnoreCase(PRODUCT_TYPE_TD);
		case MODULE_TYPE_TL:
			return getProductType().equalsIgnoreCase(PRODUCT_TYPE_TL);
		// BG, LC and PC have no PRODUCT_TYPE constant, so their codes are written as literals here
		// and again in compareProductType; a change to one of them must be made in both places.
		case MODULE_TYPE_BG:
			return getProductType().equalsIgnoreCase("BG");
			
		case MODULE_TYPE_LC:
			return getProductType().equalsIgnoreCase("LC");

		case MODULE_TYPE_PC:
			return getProductType().equalsIgnoreCase("PC");

		case MODULE_TYPE_BL:
			return getProductType().equalsIgnoreCase(PRODUCT_TYPE_BL);
			
		default:
			return (false);
		}
	}

	// ---------------------------------------------------------------------
	// compares a product type code with the given module type
	// ---------------------------------------------------------------------
	public static boolean compareProductType(String productType, int moduleType) {
		// A null product type returns false instead of throwing.
		if (productType == null) {
			return (false);
		}

		// Trimming lets padded values match: " td " with MODULE_TYPE_TD (3) trims to "td", which
		// equals "TD" ignoring case, so the result is true.
		productType = productType.trim();
		switch (moduleType) {
		case MODULE_TYPE_OT:
			return productType.equalsIgnoreCase(PRODUCT_TYPE_OT);

		case MODULE_TYPE_DD:
			return productType.equalsIgnoreCase(PRODUCT_TYPE_DD);

		case MODULE_TYPE_DL:
			return productType.equalsIgnoreCase(PRODUCT_TYPE_DL);

		case MODULE_TYPE_TD:
			return productType.equalsIgnoreCase(PRODUCT_TYPE_TD);

		case MODULE_TYPE_TL:
			return productType.equalsIgnoreCase(PRODUCT_TYPE_TL);
			
		case MODULE_TYPE_BG:
			return productType.equalsIgnoreCase("BG");

		case MODULE_TYPE_LC:
			return productType.equalsIgnoreCase("LC");

		case MODULE_TYPE_PC:
			return productType.equalsIgnoreCase("PC");

		case MODULE_TYPE_BL:
			return productType.equalsIgnoreCase("BL");
		
		default:
			return (false);
		}
	}

	
	
	/**
	 * @return Returns the lastReadTime.
	 */
	public long getLastReadTime() {
		return lastReadTime;
	}
	/**
	 * @param lastReadTime The lastReadTime to set.
	 */
	public void setLastReadTime(long lastReadTime) {
		this.lastReadTime = lastReadTime;
	}
	
	// ------------------------------------------------------------------
	// implementation of interface ISupportlookup
	// ------------------------------------------------------------------
	public String getLookupCode() {
		return getModule();
	}

	public String getLookupDesc() {
		return getDesc();
	}

}
