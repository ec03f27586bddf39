/*
 * Concrete, instantiable form of InterestHistoryTempBase; it adds only its two constructors.
 */
package dm.persist.accounts;

import javax.sql.RowSet;

public class InterestHistoryTemp extends InterestHistoryTempBase {
	
	public InterestHistoryTemp(){
		
	}
	
	public InterestHistoryTemp(RowSet rs){
		super(rs);
	}
	
}
