/*
 * Holds the account key, account, instrument type, receipt-instrument link, inventory book and
 * receipt inventory records for one receipt, plus an earlier receipt number, each set and read
 * through plain accessors. The only derived value is isSeparateReceipt, which reads the account
 * key and looks up the matching scheme settings in AppParams, so the key must be set before it is
 * called.
 */
package dm.persist.accounts;

import dm.bean.cache.AppParams;
import dm.persist.common.DMInfo;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.InventoryBook;
import dm.persist.remit.TDRecptInventory;
import dm.persist.remit.TdRecptInstrLnk;

public class TdReceiptInfo extends DMInfo
{
	private AccountKey accountKey;
	private TDAccount tdAccount;
	private InstrumentType instrumentType;
	private TdRecptInstrLnk tdRecptInstrLnk;
	private InventoryBook inventoryBook;
	private TDRecptInventory tdRecptInventory;
	/**
	 * Reads 0 when setOldRecptNo was never called.
	 */
	private long oldRecptNo;

	public AccountKey getAccountKey()
	{
		return(accountKey);
	}

	public void setAccountKey(AccountKey accountKey)
	{
		this.accountKey = accountKey;
	}

	public TDAccount getTDAccount()
	{
		return(tdAccount);
	}

	public void setTDAccount(TDAccount tdAccount)
	{
		this.tdAccount = tdAccount;
	}

	public InstrumentType getInstrumentType()
	{
		return(instrumentType);
	}

	public void setInstrumentType(InstrumentType instrumentType)
	{
		this.instrumentType = instrumentType;
	}

	public InventoryBook getInventoryBook()
	{
		return(inventoryBook);
	}

	public void setInventoryBook(InventoryBook inventoryBook)
	{
		this.inventoryBook = inventoryBook;
	}

	public TdRecptInstrLnk getTdRecptInstrLnk()
	{
		return(tdRecptInstrLnk);
	}

	public void setTdRecptInstrLnk(TdRecptInstrLnk tdRecptInstrLnk)
	{
		this.tdRecptInstrLnk = tdRecptInstrLnk;
	}

	public boolean isSeparateReceipt()
	{
		// A null account key throws a NullPointerException here; bank, branch, module and scheme
		// together select the scheme whose separate-receipt-types flag is returned.
		String bank = accountKey.getBank();
		String branch = accountKey.getBranch();
		String module = accountKey.getModule();
		String scheme = accountKey.getScheme();

		return(AppParams.getImplementedScheme(bank, branch, module, scheme).isSeparateReceiptTypes());
	}

	public TDRecptInventory getTDRecptInventory()
	{
		return(tdRecptInventory);
	}

	public void setTDRecptInventory(TDRecptInventory tdRecptInventory)
	{
		this.tdRecptInventory = tdRecptInventory;
	}

	public void setOldRecptNo(long recptNo)
	{
		oldRecptNo = recptNo;
	}

	public long getOldRecptNo()
	{
		return(oldRecptNo);
	}
}
