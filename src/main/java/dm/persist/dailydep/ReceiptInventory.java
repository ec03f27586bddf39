package dm.persist.dailydep;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * The persistent object class (Dto) for table "RECEIPTINVENTORY".
 */
public class ReceiptInventory extends ReceiptInventoryBase implements ISupportLookup
{
	private boolean displayColumn;
	
	/**
	 * The status codes are single letters: "A" for the default status and "I" for issued.
	 */
	public static final String RECEIPT_INVENTORY_STATUS = "A"; 
	public static final String RECEIPT_INVENTORY_STATUS_ISSUED = "I";
	
	//custom attributes
	private String agentCode;
	private int bookNoTo;
	
	/**
	 * Default Constructor.
	 */
	public ReceiptInventory()
	{	
	}
	
	/**
	 * Creates an object from the current row's data of the given RowSet.
	 */
	public ReceiptInventory(RowSet source)
	{
		super(source);
	}
	
	/**
	 * @see ISupportLookup#getLookupCode()
	 */
	public String getLookupCode()
	{
		// The lookup code is the book number converted to text.
		return String.valueOf(getBookNo());
	}

	/**
	 * Returns the receipt-from number only when the display column is enabled,
	 * otherwise null.
	 * @see ISupportLookup#getLookupDesc()
	 */
	public String getLookupDesc()
	{
		String from = null;
		// The description is null unless setNeedDisplayCol(true) was called, since displayColumn
		// starts as false.
		if (needDisplayCol())
		{
			from = String.valueOf(getReceiptFrom());
		}
		return from;
	}
	
	
	public String getAgentCode()
	{
		return agentCode;
	}

	public void setAgentCode(String agentCode)
	{
		this.agentCode = agentCode;
	}
	
	public int getBookNoTo()
	{
		return bookNoTo;
	}

	public void setBookNoTo(int bookNoTo)
	{
		this.bookNoTo = bookNoTo;
	}

	public void setNeedDisplayCol(boolean b)
	{
		displayColumn = b;
	}
	
	public boolean needDisplayCol()
	{
		return displayColumn;
	}
}
