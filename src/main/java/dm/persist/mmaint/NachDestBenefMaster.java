/*
 * Instantiable form of NachDestBenefMasterBase whose two constructors just forward to the
 * superclass.
 */
package dm.persist.mmaint;

import javax.sql.RowSet;

public class NachDestBenefMaster extends NachDestBenefMasterBase {

	// No arg constructor
	public NachDestBenefMaster() {
		super();
	}
	
	public NachDestBenefMaster(RowSet pRowSet) {
		super(pRowSet);
	}
}
