package dm.persist.accounts;

import javax.sql.RowSet;

/**
 * Class definition for TdTlAccloseDtls, this class could be modified as required.
 * <br><br>
 *<br>File Name: TdTlAccloseDtls.java<br>
 *<br> Class Name: dm.persist.accounts.TdTlAccloseDtls<br>
 *<br> Table Name: TDTLACCLOSEDTLS<br>
 */

public class TdTlAccloseDtls extends dm.persist.accounts.TdTlAccloseDtlsBase 
{

	/**
	 * Constructor. Creates a TdTlAccloseDtls object
	 */
	public TdTlAccloseDtls() 
	{
		// Adds no state of its own; mapping, fields and accessors all come from
		// TdTlAccloseDtlsBase, which this class may override.
		super();
	}


	/**
	 * Constructor. Creates a TdTlAccloseDtls object from the passed in rowset
	 */
	public TdTlAccloseDtls(RowSet rowset) 
	{
		super(rowset);
	}

}
