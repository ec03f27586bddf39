/*
 * Maps a row of the cheque change history table and adds account-key handling and lookup display
 * on top of it. In a lookup, each row shows its first and last cheque numbers as code and
 * description, plus eight extra columns. The extra values and their localized headers are built in
 * matching order. setAcctKey fills only the "from" side of the row; the "to" side must be set
 * through the inherited setters.
 */
package dm.persist.accounts;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class ChequeChangeHist extends ChequeChangeHistBase
		implements ISupportLookup
{
	
	public static final String BOOK_STATUS_ENTERED = "E";
	public static final String BOOK_STATUS_AUTHORIZED = "A";
	private AccountKey acctKey;
	private String instrumentCode;
	private String nameLong;
	private String acctMemo;
	private String accountNameTo;
	private String accountNameFrom;
		
	/**
	 * Constructor
	 */
	public ChequeChangeHist()
	{
		super();
	}

	/**
	 * Constructor with RowSet
	 * @param rs the RowSet with data to be initialized
	 */
	public ChequeChangeHist(RowSet rs)
	{
		super(rs);
	}
	
	/**
	 * Stores the key and copies its bank, branch, module, scheme, account number and ISN into the
	 * From columns. The key must not be null: the field is assigned first, then the first getter
	 * call throws.
	 */
	public void setAcctKey(AccountKey acctKey) {
		this.acctKey = acctKey;
		setBankFrom(acctKey.getBank());
		setBranchFrom(acctKey.getBranch());
		setModuleFrom(acctKey.getModule());
		setSchemeFrom(acctKey.getScheme());
		setAcctNoFrom(acctKey.getAcctNo());
		setAcctIsnFrom(acctKey.getAcctISN());
	}
	
	public AccountKey getAcctKey() 
	{
		return acctKey;
	}

	public String getInstrumentCode() 
	{
		return instrumentCode;
	}

	public void setInstrumentCode(String string) 
	{
		instrumentCode = string;
	}

	 /**
	  * @return Returns the nameLong.
	  */
	 public String getNameLong() 
	 {
	  return nameLong;
	 }

	 /**
	  * @param string The nameLong to set.
	  */
	 public void setNameLong(String string) 
	 {
		nameLong = string;
	 }
	 /**
	  * @return Returns the acctMemo.
	  */
	 public String getAcctMemo() 
	 {
	  return acctMemo;
	 }

	 /**
	  * @param acctMemo The acctMemo to set.
	  */
	 public void setAcctMemo(String acctMemo) 
	 {
		 	this.acctMemo = acctMemo;
	 }

	 /**
	  * @return Returns the accountNameTo.
	  */
	 public String getAccountNameTo() {
	  return accountNameTo;
	 }

	 /**
	  * @param accountNameTo The accountNameTo to set.
	  */
	 public void setAccountNameTo(String accountNameTo) {
	  this.accountNameTo = accountNameTo;
	 }

	 /**
	  * @return Returns the accountNameFrom.
	  */
	 public String getAccountNameFrom() {
	  return accountNameFrom;
	 }

	 /**
	  * @param accountNameFrom The accountNameFrom to set.
	  */
	 public void setAccountNameFrom(String accountNameFrom) {
	  this.accountNameFrom = accountNameFrom;
	 }

	/**
	 * Cheque numbers are longs, so a row whose numbers were never set shows "0" here and in
	 * getLookupDesc rather than an empty value. For example, chequeNoFrom 1001 gives "1001".
	 */
	public String getLookupCode() {
		return String.valueOf(getChequeNoFrom());
	}

	public String getLookupDesc() {
		return String.valueOf(getChequeNoTo());
	}


	public boolean displayAdditionalDataBeforeCode() 
	{
		return true;
	}

	/**
	 * Entry i here is shown under header i from getAdditionalDataHeaders, so both arrays must
	 * change together. The order is the To side, then series and instrument code, then the From
	 * side.
	 */
	public Object[] getLookupAdditionalDisplay()
	{
		Object[] addData = new Object[8];
		addData[0] = getModuleTo();
		addData[1] = getSchemeTo();
		addData[2] = getAcctNoTo();
		addData[3] = getChequeSeries();
		addData[4] = getInstrumentCode();
		addData[5] = getModuleFrom();
		addData[6] = getSchemeFrom();
		addData[7] = getAcctNoFrom();
		
		return addData;
	}

	public String[] getAdditionalDataHeaders() 
	{
		String[] addHeaders = new String[8];
		addHeaders[0] = TextUtil.getLocalizedLabel("module.to");
		addHeaders[1] = TextUtil.getLocalizedLabel("scheme.to");
		addHeaders[2] = TextUtil.getLocalizedLabel("acct.no.to");
		addHeaders[3] = TextUtil.getLocalizedLabel("series");
		addHeaders[4] = TextUtil.getLocalizedLabel("instrument.code");
		addHeaders[5] = TextUtil.getLocalizedLabel("module.from");
		addHeaders[6] = TextUtil.getLocalizedLabel("scheme.from");
		addHeaders[7] = TextUtil.getLocalizedLabel("acct.no.frm");
		
		return addHeaders;
	}

}
