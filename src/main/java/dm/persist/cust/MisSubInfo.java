/*
 * Carries an account's number, name and ISN together with its MIS code, sub code and descriptions
 * as plain properties on top of DMInfo, plus a list of AccountKey objects that grows through
 * addAccountKeys.
 */
package dm.persist.cust;

import dm.persist.accounts.AccountKey;
import dm.persist.common.DMInfo;

import java.util.ArrayList;

public class MisSubInfo extends DMInfo {
	private String accNo;
	private String accName;
	/**
	 * Kept apart from misSubCode; each has its own getter and setter, and neither sets the other.
	 */
	private String subCode;

	private String misDescription;
	private String misSubDescription;
	private String misCode;
	private String misSubCode;

	/**
	 * Stays 0 until setAccISN is called.
	 */
	private long accISN;
	
	public MisSubInfo() {
		super();
	}
	/**
	 * @return String
	 */
	public String getAccNo() {
		return accNo;
	}

	/**
	 * @param string
	 */
	public void setAccNo(String string) {
		accNo = string;
	}

	/**
	 * @return String
	 */
	public String getAccName() {
		return accName;
	}

	/**
	 * @param string
	 */
	public void setAccName(String string) {
		accName = string;
	}

	/**
	 * @return String
	 */
	public String getMisDescription() {
		return misDescription;
	}

	/**
	 * @param string
	 */
	public void setMisDescription(String string) {
		misDescription = string;
	}

	/**
	 * @return String
	 */
	public String getSubCode() {
		return subCode;
	}

	/**
	 * @param string
	 */
	public void setSubCode(String string) {
		subCode = string;
	}

	/**
	 * @return String
	 */
	public String getMisSubDescription() {
		return misSubDescription;
	}

	/**
	 * @param string
	 */
	public void setMisSubDescription(String string) {
		misSubDescription = string;
	}

	/**
	 * Stays null until the first addAccountKeys call creates it; duplicate keys are kept.
	 */
	private ArrayList accountKeys;
	/**
	 * @param key
	 */
	public void addAccountKeys(AccountKey key) {
		if(accountKeys==null){
			accountKeys = new ArrayList();
		}
		accountKeys.add(key);
	}
	
	/**
	 * @return AccountKey[]
	 */
	public AccountKey[] getAccountKeys(){
		// Throws NullPointerException when addAccountKeys was never called, since the list is
		// created only there. Otherwise it returns a new array in insertion order.
		return (AccountKey[])accountKeys.toArray(new AccountKey[0]);
	}
	
	
	public String getMisCode() {
		return misCode;
	}

	public void setMisCode(String string) {
		misCode = string;
	}


	public String getMisSubCode() {
		return misSubCode;
	}

	public void setMisSubCode(String misSubCode) {
		this.misSubCode = misSubCode;
	}

	/**
	 * @return long
	 */
	public long getAccISN() {
		return accISN;
	}

	public void setAccISN(long l) {
		accISN = l;
	}

}
