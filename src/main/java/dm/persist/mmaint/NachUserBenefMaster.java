/*
 * Instantiable form of NachUserBenefMasterBase whose two constructors just forward to the
 * superclass.
 */
package dm.persist.mmaint;

import javax.sql.RowSet;

public class NachUserBenefMaster extends NachUserBenefMasterBase {

	// No arg constructor
	public NachUserBenefMaster() {
		super();
	}
	
	public NachUserBenefMaster(RowSet pRowSet) {
		super(pRowSet);
	}
}
