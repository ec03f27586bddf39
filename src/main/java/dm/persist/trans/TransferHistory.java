/*
 * Adds to the TRANSFERHISTORY mapping a conversion to and from an AccountKey, plus two values,
 * transfer type and batch number, that are not entries in the base class field map.
 */
package dm.persist.trans;

import javax.sql.RowSet;

/**
 * Extends TransferHistoryBase, 
 * adds methods, etc. that are required
 */

public class TransferHistory extends TransferHistoryBase {

	public static final String IN_TRF_INDICATOR = "I";
	public static final String OUT_TRF_INDICATOR = "O";

	private String transferType ;

	private long batchNo ;    


	/** Creates new TransferHistory */
    public TransferHistory() {
    }

    public TransferHistory(RowSet rowSet) {
        super(rowSet);
    }

	/**
	 * Copies all six account key parts, including the ISN, onto the inherited fields; the key must
	 * be non-null.
	 */
	public void setAccountKey(dm.persist.accounts.AccountKey key) {
		super.setBank(key.getBank()) ;
		super.setBranch(key.getBranch()) ;
		super.setModule(key.getModule()) ;
		super.setScheme(key.getScheme()) ;
		super.setAcctNo(key.getAcctNo()) ;
		super.setAcctIsn(key.getAcctISN()) ; 
	}

	public dm.persist.accounts.AccountKey getAccountKey() {
		dm.persist.accounts.AccountKey key = 
				new dm.persist.accounts.AccountKey
									(super.getBank() 
									,super.getBranch() 
									,super.getModule()
									,super.getScheme()
									,super.getAcctNo());
		// The AccountKey constructor takes five parts, so the ISN is set separately here; without
		// this line the returned key would not carry the row's ISN.
		key.setAcctISN(super.getAcctIsn());
		return key; 
	}

	public String getTransferType() {
		return transferType ;
	}

    public void setTransferType(String p_TransferType) {
        this.transferType = p_TransferType;
    }

	public long getBatchNo() {
		return batchNo ;
	}

    public void setBatchNo(long p_BatchNo) {
        this.batchNo = p_BatchNo;
    }

}
