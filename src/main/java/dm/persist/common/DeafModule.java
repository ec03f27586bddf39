/*
 * Row type for MODULETYPEDEAF, built on DeafModuleBase, that tests a product type against numbered
 * module-type constants and supplies lookup code and description. matchModuleType checks this
 * object's own product type, while compareProductType applies the same number-to-code table to any
 * code string after trimming it. The module code serves as the lookup code and the description as
 * its label.
 */
package dm.persist.common;

import javax.sql.RowSet;

public class DeafModule extends DeafModuleBase implements ISupportLookup
{
	/**
	 * Each MODULE_TYPE value selects one product-type code in matchModuleType and
	 * compareProductType; BG, LC and PC have no PRODUCT_TYPE constant and are written inline.
	 */
	public final static int MODULE_TYPE_OT = 0;
	public final static int MODULE_TYPE_DD = 1;
	public final static int MODULE_TYPE_DL = 2;
	public final static int MODULE_TYPE_TD = 3;
	public final static int MODULE_TYPE_TL = 4;
	public final static int MODULE_TYPE_BG = 5;
	public final static int MODULE_TYPE_LC = 6;
	public final static int MODULE_TYPE_PC = 7;
	public final static int MODULE_TYPE_BL = 8;
	
	public final static int FILTER_NO_TOD_MODULES			= 1;
	public final static int FILTER_DAILY_DEP_MODULES	  	= 2;
	public final static int FILTER_PRODUCT_TYPES  			= 3;
	public final static int FILTER_NON_GL_PRODUCT_TYPE      = 4;
	public final static int FILTER_PRODUCT_TYPES_NOT_IN     = 5;
	public final static int FILTER_DEAF_TYPES_MODULE      	= 6;
	
	public static final String PRODUCT_TYPE_DD = "DD";
	public static final String PRODUCT_TYPE_DL = "DL";
	public static final String PRODUCT_TYPE_OT = "OT";
	public static final String PRODUCT_TYPE_TD = "TD";
	public static final String PRODUCT_TYPE_TL = "TL";	
	public static final String PRODUCT_TYPE_BL = "BL";	
	
	/**
	 * Not one of the mapped logical fields, so populateFromRowSet never fills it; only
	 * setLastReadTime changes it.
	 */
	private long lastReadTime;

	public DeafModule()
	{
		super();
	}
	
	public DeafModule( RowSet rs)
	{
		super(rs);
	}
	
	public boolean matchModuleType( int type)
	{
		// Compares ignoring case but without trimming, so a stored "DD " does not match
		// MODULE_TYPE_DD; an unknown type number returns false, and a null product type throws
		// NullPointerException.
		switch( type)
		{
			case	MODULE_TYPE_OT: return getProductType().equalsIgnoreCase(PRODUCT_TYPE_OT);
			case	MODULE_TYPE_DD: return getProductType().equalsIgnoreCase(PRODUCT_TYPE_DD);
			case	MODULE_TYPE_DL: return getProductType().equalsIgnoreCase(PRODUCT_TYPE_DL);
			case	MODULE_TYPE_TD: return getProductType().equalsIgnoreCase(PRODUCT_TYPE_TD);
			case	MODULE_TYPE_TL: return getProductType().equalsIgnoreCase(PRODUCT_TYPE_TL);
			case	MODULE_TYPE_BG: return getProductType().equalsIgnoreCase("BG");
      case  MODULE_TYPE_LC: return getProductType().equalsIgnoreCase("LC");
      case  MODULE_TYPE_PC: return getProductType().equalsIgnoreCase("PC");
      case  MODULE_TYPE_BL: return getProductType().equalsIgnoreCase(PRODUCT_TYPE_BL);
			default:	return false;
		}
	}
	
	/**
	 * Helper method to check the product type from a code AND a productType type argument
	 */
	public static boolean compareProductType(String code, int type)
	{
		// Null returns false instead of throwing, and trimming lets a space-padded value such as "
		// TD " match MODULE_TYPE_TD.
		if (code == null)
		{
			return false;
		}
		code = code.trim();
		
		switch( type)
		{
			case	MODULE_TYPE_OT: return code.equalsIgnoreCase(PRODUCT_TYPE_OT);
			case	MODULE_TYPE_DD: return code.equalsIgnoreCase(PRODUCT_TYPE_DD);
			case	MODULE_TYPE_DL: return code.equalsIgnoreCase(PRODUCT_TYPE_DL);
			case	MODULE_TYPE_TD: return code.equalsIgnoreCase(PRODUCT_TYPE_TD);
			case	MODULE_TYPE_TL: return code.equalsIgnoreCase(PRODUCT_TYPE_TL);
			case	MODULE_TYPE_BG: return code.equalsIgnoreCase("BG");
			case  MODULE_TYPE_LC: return code.equalsIgnoreCase("LC");
			case  MODULE_TYPE_PC: return code.equalsIgnoreCase("PC");
			case  MODULE_TYPE_BL: return code.equalsIgnoreCase(PRODUCT_TYPE_BL);
			default:	return false;
		}
	}	
	
	public long getLastReadTime()
	{
		return lastReadTime;
	}

	public void setLastReadTime( long l)
	{
		lastReadTime = l;
	}

	/**
	 * @see dm.persist.common.ISupportLookup#getLookupCode()
	 */
	public String getLookupCode()
	{
		return getModule();
	}

	/**
	 * @see dm.persist.common.ISupportLookup#getLookupDesc()
	 */
	public String getLookupDesc()
	{
		return getDesc();
	}

}
