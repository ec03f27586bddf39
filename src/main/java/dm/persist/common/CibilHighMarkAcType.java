package dm.persist.common;

import javax.sql.RowSet;

/**
 * Persistence object for the CIBILHIGHMARKACTYPE table.
 */
public class CibilHighMarkAcType extends CibilHighMarkAcTypeBase {
    
	/**
	 * All mappings and accessors come from CibilHighMarkAcTypeBase; this class adds nothing.
	 */
	public CibilHighMarkAcType() {
		super();
	}
  
  	public CibilHighMarkAcType(RowSet rs){
		super(rs);
  	}
 
}
