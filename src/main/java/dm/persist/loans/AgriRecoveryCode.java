/*
 * Concrete recovery-code record offering its int code and description for lookups; code 7 yields
 * lookup code "7".
 */
package dm.persist.loans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class AgriRecoveryCode extends AgriRecoveryCodeBase implements ISupportLookup {

	public AgriRecoveryCode (){
	}

	public AgriRecoveryCode (RowSet rs){
		super (rs);
	}

	public String getLookupCode() {
		return String.valueOf(getRecoveryCode());
	}

	public String getLookupDesc() {
		return getDesc();
	}
}
