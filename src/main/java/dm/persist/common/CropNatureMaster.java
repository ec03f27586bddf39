package dm.persist.common;

import javax.sql.RowSet;

/**
 * Persistence object for crop natures, usable as a lookup source.
 */
public class CropNatureMaster extends CropNatureMasterBase implements ISupportLookup {
    
	public CropNatureMaster() {
		super();
	}
  
  	public CropNatureMaster(RowSet rs){
		super(rs);
  	}
  
	/**
	 * The int nature code is turned into text for the lookup; e.g. 3 becomes "3".
	 */
	public String getLookupCode() {
		return String.valueOf(getCropNatureCode());
	}

	public String getLookupDesc() {
		return getDesc();
	}
}
