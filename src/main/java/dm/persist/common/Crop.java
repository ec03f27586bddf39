package dm.persist.common;

import javax.sql.RowSet;

/**
 * Persistence object for crops, usable as a lookup source.
 */
public class Crop extends CropBase implements ISupportLookup {
  
  	/**
  	 * The crop code is an int, so it is turned into text; e.g. 7 becomes "7".
  	 */
  	public String getLookupCode() {
  		return String.valueOf(getCropCode());
  	}
  	
  	public String getLookupDesc() {
  		return getDesc();
  	}
	
  	//cstr
  	public Crop() {
  		super();	
  	}

  	public Crop(RowSet rs) {
  		super(rs);
  	}
}
