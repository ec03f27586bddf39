/*
 * Extends the cash batch header with instrument type and description so a row can be shown in a
 * lookup list. The code column is the batch number, the description is the formatted amount, and
 * the two instrument fields fill extra columns under localized headings.
 */
package dm.persist.trans;

import dm.bean.cache.AppParams;
import dm.common.NumberUtil;
import dm.common.TextUtil;

import javax.sql.RowSet;

public class CashTxnBatchHeaderPopUp extends CashTxnBatchHdr 
{
	private String instrumentType;
	private String instrDescription;
	
	public String getInstrumentType() 
	{
		return instrumentType;
	}
	public void setInstrumentType(String instrumentType) 
	{
		this.instrumentType = instrumentType;
	}
	
	public String getInstrDescription() {
		return instrDescription;
	}
	public void setInstrDescription(String instrDescription) {
		this.instrDescription = instrDescription;
	}
	
	public CashTxnBatchHeaderPopUp()
    {
        super();
    }
    public CashTxnBatchHeaderPopUp(RowSet rsCashTxnBatchHdr)
    {
        super(rsCashTxnBatchHdr);
    }
    public String getLookupCode()
    {
        return String.valueOf(getBatchNo());
    }
    /**
     * Formats the amount to the bank's decimal places from AppParams. A zero or negative amount
     * gives null rather than a formatted string.
     */
    public String getLookupDesc()
    {
    	int decimalPlace = 0;
    	decimalPlace = AppParams.getDecimalPlace(getBank());
    	if(getTransactionAmount() > 0)
        	return NumberUtil.getFormattedAmount(getTransactionAmount(), decimalPlace);
    	else
    		return null;
    }
    /**
     * The order here must match the headings from getAdditionalDataHeaders.
     */
    public Object[] getLookupAdditionalDisplay()
    {
    	return new Object[] {getInstrumentType(),getInstrDescription()};
    }
    public String [] getAdditionalDataHeaders()
    {
    	return new String [] {TextUtil.getLocalizedLabel("instr.type"),TextUtil.getLocalizedLabel("instrument.description")};
    }

}
