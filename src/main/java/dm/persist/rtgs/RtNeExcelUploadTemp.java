/*
 * Extends RtNeExcelUploadTempBase with two values held only on the object, an amount and a record
 * count, set and read through plain accessors.
 */
package dm.persist.rtgs;

import javax.sql.RowSet;

public class RtNeExcelUploadTemp extends RtNeExcelUploadTempBase{

	/**
	 * Defaults to 0.0; as a double, fractional amounts may not be held exactly.
	 */
	private double txnAmount;
	private int noOfRecords;
	
	
	public RtNeExcelUploadTemp()
	    {
	    	
	    }
	public RtNeExcelUploadTemp(RowSet rowSet)
    {
    	super(rowSet);
	}
	public double getTxnAmount() {
		return txnAmount;
	}
	public void setTxnAmount(double txnAmount) {
		this.txnAmount = txnAmount;
	}
	public int getNoOfRecords() {
		return noOfRecords;
	}
	public void setNoOfRecords(int noOfRecords) {
		this.noOfRecords = noOfRecords;
	}

}
