/*
 * Presents an outward-clearing instrument as a lookup row. The clearing serial number is the code
 * and the instrument number the description. Payee name, branch, branch name and amount fill four
 * extra columns, whose localized headers come in the same order.
 */
package dm.persist.trans;

import dm.common.TextUtil;

import javax.sql.RowSet;

public class OWInstrumentOutwardPopUp extends OWInstrument {
	public OWInstrumentOutwardPopUp ()
	{
		super ();
	}
	public OWInstrumentOutwardPopUp (RowSet rowSet)
	{
		super (rowSet);
	}
	
	public String getLookupCode ()
	{
		return String.valueOf (getClearingSerialNo ());
	}
	public String getLookupDesc ()
	{
		return String.valueOf (getInstrumentNo ());
	}
	
	public Object [] getLookupAdditionalDisplay ()
	{
		
		Object [] additionalDisplayData = new Object [4];
		
		// String.valueOf turns a null name or branch into the text "null" rather than an empty
		// cell.
		additionalDisplayData [0] = String.valueOf(getPayeeName());
		additionalDisplayData [1] = String.valueOf (getBranch ());
		additionalDisplayData [2] = String.valueOf (getBranchName());
		additionalDisplayData [3] = String.valueOf (getInstrumentAmount ());
		
		return additionalDisplayData;
	}
	
	public String[] getAdditionalDataHeaders ()
	{
		String [] additionalDataHeaders = new String [4];
		
		additionalDataHeaders [0] = TextUtil.getLocalizedLabel ("payee.name");
		additionalDataHeaders [1] = TextUtil.getLocalizedLabel ("branch");
		additionalDataHeaders [2] = TextUtil.getLocalizedLabel ("branch.name");
		additionalDataHeaders [3] = TextUtil.getLocalizedLabel ("instrument.amount");
		return additionalDataHeaders;
	}
	
	
}
