/*
 * Presents an instrument as a lookup row, like OWInstrumentPopUp except that the description here
 * is the batch number as text. The code is the clearing serial number when it is positive,
 * otherwise the schedule number. Extra data and headers share one branching: a payee column when
 * needDisplayCol is true, instrument number and amount when serial and amount are both positive,
 * otherwise null for both.
 */
package dm.persist.trans;

import dm.common.TextUtil;

import javax.sql.RowSet;

public class OWInstrumntPopUp extends OWInstrument {
	
	private String module;
	private String scheme;
	private String accountNo;
	 
	public OWInstrumntPopUp ()
	{
		super ();
	}
	public OWInstrumntPopUp (RowSet rowSet)
	{
		super (rowSet);
	}
	
	public String getLookupCode ()
	{
		if (getClearingSerialNo () > 0)
		{
			return String.valueOf (getClearingSerialNo ());
		}
		return String.valueOf (getScheduleNo ());
	}
	public String getLookupDesc ()
	{
		return String.valueOf (getBatchNo ());
	}
	
	public Object [] getLookupAdditionalDisplay ()
	{
		
		Object [] additionalDisplayData = null;
		
		if (needDisplayCol ())
		{
			additionalDisplayData = new Object [1];
			additionalDisplayData [0] = getPayeeName ();
		}else{
			
			// For example, serial 45 with amount 0 gives null here, and the header method also
			// gives null.
			if (getClearingSerialNo () > 0 && getInstrumentAmount () > 0)
			{
				additionalDisplayData = new Object [2];
				additionalDisplayData [0] = String.valueOf (getInstrumentNo ());
				additionalDisplayData [1] = String.valueOf (getInstrumentAmount ());
			}
		}
		return additionalDisplayData;
	}
	
	public String[] getAdditionalDataHeaders ()
	{
		
		String [] additionalDataHeaders = null;
		
		if (needDisplayCol ())
		{
			additionalDataHeaders = new String [1];
			additionalDataHeaders [0] = TextUtil.getLocalizedLabel ("payee.name");
		}else{
			
			if (getClearingSerialNo () > 0 && getInstrumentAmount() > 0)
			{
				additionalDataHeaders = new String [2];
				
				additionalDataHeaders [0] = TextUtil.getLocalizedLabel ("instrument.no");
				additionalDataHeaders [1] = TextUtil.getLocalizedLabel ("instrument.amount");
			}	
		}
		return additionalDataHeaders;
	}
	public String getModule() {
		return module;
	}
	public void setModule(String module) {
		this.module = module;
	}
	public String getScheme() {
		return scheme;
	}
	public void setScheme(String scheme) {
		this.scheme = scheme;
	}
	public String getAccountNo() {
		return accountNo;
	}
	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}
}
