package dm.persist.cust;

import javax.sql.RowSet;

/**
 * A class that represents a row in the 'CUSTKYCDOCDETHIST' table.
 */
public class CustKycDocumentDtlHist extends CustKycDocumentDtlHistBase 
{
	/**
	 * A concrete row class. The table name, field map and accessors all come from
	 * CustKycDocumentDtlHistBase.
	 */
	public CustKycDocumentDtlHist() {
	}

	public CustKycDocumentDtlHist(RowSet rs) {
		super(rs);
	}

}
