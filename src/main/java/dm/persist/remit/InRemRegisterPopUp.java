/*
 * Presents a register row as a lookup entry: the instrument series is the code and the instrument
 * number is the description. Three extra columns, with headers at matching array indexes, are
 * formatted using the date format of the row's bank.
 */
package dm.persist.remit;

import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class InRemRegisterPopUp extends InRemRegister implements ISupportLookup
{
    public InRemRegisterPopUp()
    {
    	super();
    }

    public InRemRegisterPopUp(RowSet rs)
    {
    	super(rs);
    }

    public String getLookupCode()
    {
        return getInstrumentSeries();
    }

    public String getLookupDesc()
    {
    	return String.valueOf(getInstrumentNo());
    }

    public Object[] getLookupAdditionalDisplay()
    {
        String dateFormat = AppParams.getBankParam(getBank()).getDateFormat();
    	Object[] objs = new Object[3];
    	// String.valueOf turns a null serial or currency into the text "null". Each index here
    	// must line up with the header at the same index below.
    	objs[0] = String.valueOf(getRegisterSerialNo());
        objs[1] = DateUtil.formatDate(getDateOfIssue(), dateFormat);
        objs[2] = String.valueOf(getCurrencyCode());
    	return objs;
    }

    public String[] getAdditionalDataHeaders()
    {
    	String[] headers = null;
		headers = new String[3];
		headers[0] = TextUtil.getLocalizedLabel("register.serial.no");
		headers[1] = TextUtil.getLocalizedLabel("issue.dt");
        headers[2] = TextUtil.getLocalizedLabel("currency");
    	return headers;
    }

}
