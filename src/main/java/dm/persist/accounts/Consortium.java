package dm.persist.accounts;

import javax.sql.RowSet;

/**
 * This class is used to represent ACCONSORTIUM table
 */

public class Consortium extends ConsortiumBase {
	

	/**
	 * None of the fields declared in this class are in ConsortiumBase's field map, so none of them
	 * has a table column.
	 */
	private AccountKey acctKey;

	private String consortiumBankName;

	public AccountKey getAcctkey() {
		// The key is built once from the current key fields. Later calls to setBank, setAcctNo and
		// the like do not update a key that is already cached.
		if (acctKey == null) {
			this.acctKey = new AccountKey();
			acctKey.setBank(this.getBank());
			acctKey.setBranch(this.getBranch());
			acctKey.setModule(this.getModule());
			acctKey.setScheme(this.getScheme());
			acctKey.setAcctNo(this.getAcctNo());
			acctKey.setAcctISN(this.getAcctIsn());
		}
		return acctKey;
	}

	/**
	 * Copies every key part onto the row fields and then caches the same object. A null acctkey
	 * throws NullPointerException before anything is set.
	 */
	public void setAcctkey(AccountKey acctkey) {
		this.setBank(acctkey.getBank());
		this.setBranch(acctkey.getBranch());
		this.setModule(acctkey.getModule());
		this.setScheme(acctkey.getScheme());
		this.setAcctNo(acctkey.getAcctNo());
		this.setAcctIsn(acctkey.getAcctISN());
		this.acctKey = acctkey;
	}
	/** To indicate the action performed */
	private int actionFlag = 0;

	/**Used to hold value of consortium bank name*/
	public String getConsortiumBankName() {
		return consortiumBankName;
	}

	public void setConsortiumBankName(String consortiumBankName) {
		this.consortiumBankName = consortiumBankName;
	}

	
	public int getActionFlag() {
		return actionFlag;
	}

	public void setActionFlag(int actionFlag) {
		this.actionFlag = actionFlag;
	}

	/** Used to indicate whether the object exists in DB */
	private boolean existInDB = false;
	
	/**
	 * This is false until setExistInDB is called.
	 */
	public boolean isExistInDB() {
		return existInDB;
	}

	public void setExistInDB(boolean existInDB) {
		this.existInDB = existInDB;
	}

	public Consortium() {
	}

	public Consortium(RowSet rs) {
		super(rs);
	}
	
// Used to hold the Old values of Consortium Bank, Consortium Bank Amount, Consortium Bank Share Percentage & Consortium Bank Rate of Interest.
	private String oldConsortiumBank;
	private double oldConsortiumBankSharePercent;
	private double oldBankShareAmount;
	private double oldBankRateOfInt;
	public String getOldConsortiumBank() {
		return oldConsortiumBank;
	}
	public void setOldConsortiumBank(String oldConsortiumBank) {
		this.oldConsortiumBank = oldConsortiumBank;
	}
	public double getOldConsortiumBankSharePercent() {
		return oldConsortiumBankSharePercent;
	}
	public void setOldConsortiumBankSharePercent(double oldConsortiumBankSharePercent) {
		this.oldConsortiumBankSharePercent = oldConsortiumBankSharePercent;
	}
	public double getOldBankShareAmount() {
		return oldBankShareAmount;
	}
	public void setOldBankShareAmount(double oldBankShareAmount) {
		this.oldBankShareAmount = oldBankShareAmount;
	}
	public double getOldBankRateOfInt() {
		return oldBankRateOfInt;
	}
	public void setOldBankRateOfInt(double oldBankRateOfInt) {
		this.oldBankRateOfInt = oldBankRateOfInt;
	}
}
