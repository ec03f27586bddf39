package dm.persist.trans;

import javax.sql.RowSet;

/**
* Persistent row object.
* Extends from TempPersonalChequeRequestBase
*/
public class TempPersonalChequeRequest extends TempPersonalChequeRequestBase{

	/**
	 * Concrete row class. All state comes from TempPersonalChequeRequestBase.
	 */
	public TempPersonalChequeRequest(){super();}

	/**
	 * Passes the row set up to TempPersonalChequeRequestBase unchanged.
	 */
	public TempPersonalChequeRequest(RowSet rs){
		super(rs);
	}

}
