package dm.persist.cust;

import javax.sql.RowSet;

/**
 * Adds display fields and row state that have no field map entry, so they are never stored in
 * CUSTOTHBANKAC.
 */
public class CustOtherBankAccount extends CustOtherBankAccountBase {
	
private String bankTypeDesc;
private String typeOfAcDesc;
/**
 * Separate from the inherited bank property, which is the mapped BANK column. This value is not
 * stored.
 */
private String bankName;
/**
 * Defaults to 0, and existInDB starts false. This class sets neither.
 */
private int actionFlag = 0;

private boolean existInDB = false;

	public CustOtherBankAccount() {
		super();
	}

	public CustOtherBankAccount(RowSet rowSet) {
		super(rowSet);
	}
	/**
	 * @param bankTypeDesc The bankTypeDesc to set.
	 */
	public void setBankTypeDesc(String bankTypeDesc) {
		this.bankTypeDesc = bankTypeDesc;
	}
	/**
	 * @return Returns the bankTypeDesc.
	 */
	public String getBankTypeDesc() {
		return bankTypeDesc;
	}
	/**
	 * @param typeOfAcDesc The typeOfAcDesc to set.
	 */
	public void setTypeOfAcDesc(String typeOfAcDesc) {
		this.typeOfAcDesc = typeOfAcDesc;
	}
	/**
	 * @return Returns the typeOfAcDesc.
	 */
	public String getTypeOfAcDesc() {
		return typeOfAcDesc;
	}
	/**
	 * @return Returns the bankName.
	 */
	public String getBankName() {
		return bankName;
	}
	/**
	 * @param bankName The bankName to set.
	 */
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	
	
	public int getActionFlag() {
		return actionFlag;
	}
	
	public void setActionFlag(int actionFlag) {
		this.actionFlag = actionFlag;
	}
	
	public boolean isExistInDB() {

		return existInDB;
	}
	
	public void setExistInDB(boolean existInDB) {
		this.existInDB = existInDB;
	}

}
