package dm.persist.common;

import javax.sql.RowSet;

/**
 * Persistence object for countries, usable as a lookup source.
 */
public class Country extends CountryBase implements ISupportLookup{
    
	public Country() {
		super();
	}
  
  	public Country(RowSet rs){
		super(rs);
  	}

	/**
	 * The lookup code is the country code, the table's sole key field.
	 */
	public String getLookupCode() {
		return getCountryCode();
	}

	public String getLookupDesc() {
		return getDesc();
	}
	
}
