/*
 * Presents a nominal transaction row in lookup lists. The lookup code is the transaction date,
 * formatted with the bank's date format, and the description is the transaction number. Extra
 * columns come in one of two layouts chosen by needDisplayCol. getLookupAdditionalDisplay and
 * getAdditionalDataHeaders test the same flag, so each value lines up with its header.
 */
package dm.persist.trans;

import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.common.NumberUtil;
import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class NominalTransaction extends NominalTransactionBase implements ISupportLookup
{
	private boolean needDisplayCol;
	private String glTypeOfBalance;
	public NominalTransaction(){
		super();
	}

	public NominalTransaction(RowSet rs) {
		super(rs);
	}

	/**
	 * The date format comes from AppParams.getBankParam for this row's bank.
	 */
	public String getLookupCode()
	{
		return DateUtil.formatDate(getTransactionDate(),AppParams.getBankParam(getBank()).getDateFormat());
	}

	public String getLookupDesc()
	{
		return String.valueOf(getTransactionNo());
	}


	/**
	 * When needDisplayCol is false this returns four values: indicator, amount, particulars and
	 * balance. When it is true it returns only amount and balance. Amounts use the bank's decimal
	 * places.
	 */
	public Object[] getLookupAdditionalDisplay()
	{
		Object obj[]=null;
		if(!isNeedDisplayCol()){
			obj= new Object[4];
			obj[0]=String.valueOf(getTransactionIndicator());
			obj[1]= NumberUtil.getFormattedAmount(getTransactionAmount(),AppParams.getDecimalPlace(getBank()));
			obj[2]= String.valueOf(getParticular());
			obj[3]= NumberUtil.getFormattedAmount(getBalanceAmount(),AppParams.getDecimalPlace(getBank()));
		}
		else{
			obj= new Object[2];
			obj[0]= NumberUtil.getFormattedAmount(getTransactionAmount(),AppParams.getDecimalPlace(getBank()));
			obj[1]= NumberUtil.getFormattedAmount(getBalanceAmount(),AppParams.getDecimalPlace(getBank()));
		}

		return obj;
	}

	/**
	 * Headers come in the same order and count as getLookupAdditionalDisplay, four or two, keyed
	 * on the same flag.
	 */
	public String [] getAdditionalDataHeaders()
	{
		String obj[]=null;
		if(!isNeedDisplayCol()){
			obj= new String[4];
			obj[0]=TextUtil.getLocalizedLabel("indicator");
			obj[1]=TextUtil.getLocalizedLabel("amount");
			obj[2]=TextUtil.getLocalizedLabel("particulars");
			obj[3]=TextUtil.getLocalizedLabel("balance.amt");
		}
		else{
			obj= new String[2];
			obj[0]=TextUtil.getLocalizedLabel("amount");
			obj[1]=TextUtil.getLocalizedLabel("balance.amt");
		}
		return obj;
	}
	public boolean isNeedDisplayCol() {
		return needDisplayCol;
	}
	public void setNeedDisplayCol(boolean needDisplayCol) {
		this.needDisplayCol = needDisplayCol;
	}
	public String getGlTypeOfBalance() {
		return glTypeOfBalance;
	}


	public void setGlTypeOfBalance(String glTypeOfBalance) {
		this.glTypeOfBalance = glTypeOfBalance;
	}
}
