/*
 * Holds one account's balance view: the bank, branch, module, scheme, account number and long
 * name, the local ledger balance, a list of records with a separate count, page and grand totals
 * kept as text, and previous, next and finish strings. Every member is a plain getter or setter,
 * so callers may fill the fields in any order.
 */
package dm.persist.dailydep;

import dm.persist.common.DMInfo;

import java.util.ArrayList;

public class PygmyAccBalnInfo extends DMInfo
{
	private String bank = null;
	private String branch = null;
	private String module = null;
	private String scheme = null;
	private String accountNo = null;
	private String nameLong = null;
	private String previous, next, finish;
	private String pageTotal;
	private String grandTotal;
 
	/**
	 * Starts at zero and changes only through setTotalRecords; nothing here derives it from the
	 * size of allRecords, so the two can differ.
	 */
	private int totalRecords = 0;
	private double localLedgerBalance = 0;
	private ArrayList allRecords;

	public void setBranch(String string)
	{
		branch = string;
	}

	public void setModule(String string)
	{
		module = string;
	}

	public void setScheme(String string)
	{
		scheme = string;
	}

	public void setAccountNo(String string)
	{
		accountNo = string;
	}

	public void setNameLong(String string)
	{
		nameLong = string;
	}

	public void setLocalLedgerBalance(double double1)
	{
		localLedgerBalance = double1;
	}

	public void setTotalRecords(int i)
	{
		totalRecords = i;
	}
	
	public void setAllRecords(ArrayList allRec)
	{
		// This new list is replaced on the next line, so the field ends up holding the caller's
		// own list: later changes through either reference are seen by both, and passing null
		// leaves the field null.
		allRecords = new ArrayList();
		allRecords = allRec;
	}
	
	public void setPageTotal(String tot)
	{
		pageTotal = tot;
	}
	
	public void setGrandTotal(String tot)
	{
		grandTotal = tot;
	}
	
	public void setPrevious(String para)
	{
		previous = para;
	}

	public void setNext(String para)
	{
		next = para;
	}
	
	public void setFinish(String para)
	{
		finish = para;
	}
	public String getBranch()
	{
		return branch;
	}

	public String getModule()
	{
		return module;
	}

	public String getScheme()
	{
		return scheme;
	}

	public String getAccountNo()
	{
		return accountNo;
	}

	public String getNameLong()
	{
		return nameLong;
	}

	public double getLocalLedgerBalance()
	{
		return localLedgerBalance;
	}

	public int getTotalRecords()
	{
		return totalRecords;
	}

	public ArrayList getAllRecords()
	{
		return allRecords;
	}

	public String getPageTotal()
	{
		return pageTotal;
	}

	public String getGrandTotal()
	{
		return grandTotal;
	}
	
	public String getPrevious()
	{
		return previous;
	}
	
	public String getNext()
	{
		return next;
	}

	public String getFinish()
	{
		return finish;
	}
	
	public String getBank()
	{
		return bank;
	}

	public void setBank(String string)
	{
		bank = string;
	}

}
