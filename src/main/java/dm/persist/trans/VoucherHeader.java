/*
 * Adds lookup and display support to the voucher header record, plus extra fields that have no
 * entry in the column map: long name, current date, machine id, TD account and its name. The
 * ISupportLookup methods share one test, whether module or scheme is non-null. They switch
 * together between an account view (module as code, scheme as description, account number and name
 * as extra data) and a batch view (account number as code, name as description, payment mode and
 * both batch numbers as extra data). Constants name the payment mode and transaction type codes.
 */
package dm.persist.trans;

import dm.common.TextUtil;
import dm.persist.accounts.TDAccount;
import dm.persist.common.ISupportLookup;

import java.sql.Date;

import javax.sql.RowSet;

public class VoucherHeader extends VoucherHeaderBase implements ISupportLookup
{
	public static final String CASH_PAYMENT_MODE = "C";
	public static final String TRANSFER_PAYMENT_MODE = "T";
	
	public static final String TXN_TYPE_CLOSED = "C";
	public static final String TXN_TYPE_PREMATURE = "P";
	public static final String TXN_TYPE_RENEWAL = "R";
	public static final String TXN_TYPE_DISBURSEMENT = "D";
	public static final String TXN_TYPE_IN = "I";
	public static final String TXN_TYPE_OUT = "O";
	public static final String TXN_TYPE_TDINTPAYMENT = "T";
	public static final String TXN_TYPE_MARKUNMARKFLEXICLOSURE = "U";
	public static final String TXN_TYPE_APARTWITHDRAWAL = "A";
	public static final String TXN_TYPE_REFUND = "REF";
	
	public static final String TXN_TYPE_PYGMY = "PYG";
	public static final String CUSTOMER_ID = "IPCTOPIC";
	private String nameLong;
	private Date currentDate;
	/**
	 * Defaults to true and is returned as is by displayAdditionalDataBeforeCode.
	 */
	private boolean displayAdditionalDataBeforeCode = true;
	private String machineId;

	private TDAccount tdAccount;

	public static final String AS_N_WHEN_TRANSFER="AWT";
	public static final String AS_N_WHEN_CASH="AWC";
	public static final String ACCOUNT_MODIFIED="MODI";
	private String tdAcctName;
	/** constant type for Flexi A/c Closure */
	public static final String TXN_TYPE_FLEXY_ACCT_CLOSURE = "F";

	public static final String TD_PERIOD_CHANGE = "TP";
	public  static final String TD_SI_TXN_TYPE = "TDSI";

	public VoucherHeader()
	{
	}

	public VoucherHeader(RowSet data)
	{
		super(data);
	}

	public String getNameLong() {
		return nameLong;
	}


	public void setNameLong(String nameLong) {
		this.nameLong = nameLong;
	}

	public Date getCurrentDate() {
		return currentDate;
	}


	public void setCurrentDate(Date currentDate) {
		this.currentDate = currentDate;
	}


	/**
	 * In the account view it returns two values, account number and long name. Otherwise it
	 * returns three: payment mode and the two batch numbers as text, where 0 gives "0". Order and
	 * length must match getAdditionalDataHeaders.
	 */
	public Object[] getLookupAdditionalDisplay()
	{
		Object[] additionalDisplay = null;
		
		if((getModule() != null) || (getScheme() != null))
		{
			additionalDisplay = new Object[2];
			additionalDisplay[0] = getAcctNo();
			additionalDisplay[1] = getNameLong();
		}
		else
		{
			additionalDisplay = new Object[3];
			additionalDisplay[0] = getPaymentMode();
			additionalDisplay[1] = new Long(getCashBatchNo()).toString();
			additionalDisplay[2] = new Long(getTransferBatchNo()).toString();
			
		}		
		return additionalDisplay;
	}

	/**
	 * Labels are looked up by key through TextUtil. They must keep the same count and order as
	 * getLookupAdditionalDisplay, since both use the identical module/scheme test.
	 */
	public String[] getAdditionalDataHeaders()
	{
		String[] additionalDataHeaders = null;
		
		if((getModule() != null) || (getScheme() != null))
		{
			additionalDataHeaders = new String[2];
			additionalDataHeaders[0] = TextUtil.getLocalizedLabel("acct.no");
			additionalDataHeaders[1] = TextUtil.getLocalizedLabel("name");
		}
		else
		{
			additionalDataHeaders  = new String[3];
			additionalDataHeaders[0] = TextUtil.getLocalizedLabel("payment.mode");
			additionalDataHeaders[1] = TextUtil.getLocalizedLabel("cash.batch.no");
			additionalDataHeaders[2] = TextUtil.getLocalizedLabel("transfer.batch.no");
		}
		return additionalDataHeaders;
	}

	/**
	 * The code is the module in the account view and the account number otherwise. A null module
	 * with a non-null scheme still takes the first branch and returns null.
	 */
	public String getLookupCode()
	{
		String lookupCode = getAcctNo();
		if((getModule() != null) || (getScheme() != null))
		{
			lookupCode = getModule();
		}
		return lookupCode;
	}

	/**
	 * Mirrors getLookupCode, giving the scheme in the account view and the long name otherwise. A
	 * set module with a null scheme returns null.
	 */
	public String getLookupDesc()
	{
		String lookupDesc = getNameLong();
		if((getModule() != null) || (getScheme() != null))
		{
			lookupDesc = getScheme();
		}
		return lookupDesc;
	}

	public boolean displayAdditionalDataBeforeCode()
	{
		return this.displayAdditionalDataBeforeCode;
	}

	public void setDisplayAdditionalDataBeforeCode(boolean displayAdditionalDataBeforeCode)
	{
		this.displayAdditionalDataBeforeCode = displayAdditionalDataBeforeCode;
	}


	public String getMachineId() {
		return machineId;
	}


	public void setMachineId(String machineId) {
		this.machineId = machineId;
	}


	/**
	 * @return Returns the tdAcctName.
	 */
	public String getTdAcctName()
	{
		return tdAcctName;
	}


	/**
	 * @param tdAcctName The tdAcctName to set.
	 */
	public void setTdAcctName(String tdAcctName)
	{
		this.tdAcctName = tdAcctName;
	}
	public TDAccount getTdAccount() {
		return tdAccount;
	}
	public void setTdAccount(TDAccount tdAccount) {
		this.tdAccount = tdAccount;
	}
}
