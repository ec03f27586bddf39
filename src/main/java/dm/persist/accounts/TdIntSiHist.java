package dm.persist.accounts;

import javax.sql.RowSet;

public class TdIntSiHist extends TdIntSiHistBase {
	
	/**
	 * Public and also exposed through accessors. It holds the related TDInterestSI alongside the
	 * history row's own fields.
	 */
	public TDInterestSI tdInterest;
	
	
  /**
   * Default constructor. Construct a new empty object. 
   */
  public TdIntSiHist() {
  } 

  /**
   * Construct a new object with data that is populated using specified <code>RowSet</code>
   */
  public TdIntSiHist(RowSet rowSet) {
    super(rowSet); 
  }


public TDInterestSI getTdInterest() {
	return tdInterest;
}


public void setTdInterest(TDInterestSI tdInterest) {
	this.tdInterest = tdInterest;
}

}
