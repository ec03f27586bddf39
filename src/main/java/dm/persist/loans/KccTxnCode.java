/*
 * Adds lookup support to a KCCTXNCODE row: the transaction code serves as the lookup code and the
 * transaction name as its description.
 */
package dm.persist.loans;

import javax.sql.RowSet;

public class KccTxnCode extends KccTxnCodeBase implements dm.persist.common.ISupportLookup {
	public KccTxnCode() {
    }
  
	public KccTxnCode(RowSet rs) {
		super(rs);
	}
	/**
	 * @see dm.persist.common.ISupportLookup#getLookupCode()
	 */
	public String getLookupCode() {
	  return getTxnCode();
	}
	
	/**
	 * @see dm.persist.common.ISupportLookup#getLookupDesc()
	 */
	public String getLookupDesc() {
	  return getTransactionName();
	}
	
}
