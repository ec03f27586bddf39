package dm.persist.common;

import javax.sql.RowSet;

/**
 * Persistence object for currencies, usable as a lookup source.
 */
public class Currency extends CurrencyBase implements ISupportLookup{
    
	public Currency() {
		super();
	}
  
  	public Currency(RowSet rs){
		super(rs);
  	}

	/**
	 * Only the currency code is returned, although the row key also includes the bank.
	 */
	public String getLookupCode() {
		return getCurrencyCode();
	}

	public String getLookupDesc() {
		return getDesc();
	}
	
}
