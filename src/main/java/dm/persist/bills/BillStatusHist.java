/*
 * Concrete status-history bean over BillStatusHistBase that adds action constants and lets a
 * BillsKey fill the bill key columns.
 */
package dm.persist.bills;

import javax.sql.RowSet;

public class BillStatusHist extends BillStatusHistBase{

	private BillsKey billsKey;
	
	
	public static final String ENTRY_ACTION = "E";
	
	public static final double ACTION_EX_RATE = 1.0;

	public static final String ACCEPTANCE_AUTH = "AA";
	
	public static final String ACCEPTANCE_ENTRY = "A";
	

	public BillStatusHist (){
		super();
	}
	
	public BillStatusHist (RowSet row){
		super(row);
	}
	
	/**
	 * Copies the five bill fields; Action and ActionDate, the rest of the primary key, stay for
	 * the caller.
	 */
	public void setBillsKey(BillsKey billsKey) {
		this.billsKey = billsKey;
		setBank(billsKey.getBank());
		setBranch(billsKey.getBranch());
		setBillChequeType(billsKey.getBillChequeType());
		setBillScheme(billsKey.getBillScheme());
		setBillSerialNo(billsKey.getBillSerialNo());
	}

	
	

}
