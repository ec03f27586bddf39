/*
 * Presents an instrument as a lookup row whose code and extra columns depend on which values are
 * set. The code is the clearing serial number when it is positive, otherwise the schedule number.
 * The description is the schedule date, formatted with the date format configured for the row's
 * bank. Extra data and headers follow one branching: a payee column when needDisplayCol is true,
 * instrument number and amount when serial and amount are both positive, otherwise null for both.
 */
package dm.persist.trans;

import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.common.TextUtil;

import javax.sql.RowSet;

public class OWInstrumentPopUp extends OWInstrument {
	
	private String module;
	private String scheme;
	private String accountNo;
	 
	public OWInstrumentPopUp ()
	{
		super ();
	}
	public OWInstrumentPopUp (RowSet rowSet)
	{
		super (rowSet);
	}
	
	public String getLookupCode ()
	{
		// For example, serial 0 with schedule 12 gives "12", and serial 45 gives "45" whatever the
		// schedule.
		if (getClearingSerialNo () > 0)
		{
			return String.valueOf (getClearingSerialNo ());
		}
		return String.valueOf (getScheduleNo ());
	}
	public String getLookupDesc ()
	{
		String dateFormat = AppParams.getBankParam (getBank ()).getDateFormat ();
		return DateUtil.formatDate (getScheduleDate (), dateFormat);
	}
	
	public Object [] getLookupAdditionalDisplay ()
	{
		
		Object [] additionalDisplayData = null;
		
		if (needDisplayCol ())
		{
			additionalDisplayData = new Object [1];
			additionalDisplayData [0] = getPayeeName ();
		}else{
			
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
			
			// Same test as in getLookupAdditionalDisplay, so headers and data always have equal
			// length or are both null.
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
