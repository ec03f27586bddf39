/*
 * Concrete service tax record; its column mapping and fields come from ServiceTaxBase.
 */
package dm.persist.daily;

import javax.sql.RowSet;

public class ServiceTax extends ServiceTaxBase{
	
	public ServiceTax() {}
	
	public ServiceTax(RowSet rs) {
	    super(rs);
	}
}
