/*
 * Extends the ADDRESSES row with state that is not in the base's column map: descriptions, a
 * correspondence flag, an AccountKey, an action flag, an existence flag and an error message.
 * setAcctkey copies the key's parts into the mapped columns. AcctIsn reads and writes the mapped
 * CustIsn.
 */
package dm.persist.cust;

import dm.persist.accounts.AccountKey;
import dm.persist.accounts.IAccountKey;

import javax.sql.RowSet;

public class Address extends AddressBase implements IAccountKey {
	public static final String PROP_COUNTRY_CODE_DESC = "CountryCodeDesc";
	public static final String PROP_STATE_CODE_DESC = "StateCodeDesc";
	public static final String PROP_ADDR_FOR_CORR = "AddrForCorr";
	public static final String PROP_ACCT_ISN = "AcctIsn";

	public static final String ADDRESS_TYPE_RESIDENCE = "RES";

	private String countryCodeDesc;
	private String stateCodeDesc;
	private String addrTypeDesc;
	private boolean addressForCorr;
	private AccountKey acctKey;

	/**
	 * Evaluated once, right after the superclass constructor returns. With the no-arg constructor
	 * serialNo is still 0, so this starts false, and later setSerialNo calls do not change it.
	 */
	private boolean existingAddress = (getSerialNo() > 0);

	private int actionFlag = 0;

	private boolean existInDB = false;
	private String errorMessage;

	public Address() {

	}

	public Address(RowSet rs) {
		super(rs);
	}

	public void setExistingAddress(boolean existingAddress) {
		this.existingAddress = existingAddress;
	}

	public boolean isExistingAddress() {
		return existingAddress;
	}

	public String getCountryCodeDesc() {
		return countryCodeDesc;
	}

	public void setCountryCodeDesc(String countryCodeDesc) {
		this.countryCodeDesc = countryCodeDesc;
	}

	public String getStateCodeDesc() {
		return stateCodeDesc;
	}

	public void setStateCodeDesc(String stateCodeDesc) {
		this.stateCodeDesc = stateCodeDesc;
	}

	public boolean isAddressForCorr() {
		return addressForCorr;
	}

	public void setAddressForCorr(boolean addressForCorr) {
		this.addressForCorr = addressForCorr;
	}

	public AccountKey getAcctkey() {
		return acctKey;
	}

	/**
	 * A null key throws at the first getBank call, before any column is touched. Otherwise all
	 * five parts are copied before the key is kept.
	 */
	public void setAcctkey(AccountKey acctKey) {
		setBank(acctKey.getBank());
		setBranch(acctKey.getBranch());
		setModule(acctKey.getModule());
		setScheme(acctKey.getScheme());
		setAcctNo(acctKey.getAcctNo());
		this.acctKey = acctKey;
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

	public String getAddrTypeDesc() {
		return addrTypeDesc;
	}

	public void setAddrTypeDesc(String addrTypeDesc) {
		this.addrTypeDesc = addrTypeDesc;
	}

	/**
	 * Shares storage with CustIsn, so setting one overwrites the other.
	 */
	public void setAcctIsn(long acctIsn) {
		setCustIsn(acctIsn);
	}

	public long getAcctIsn() {
		return getCustIsn();
	}

	/**
	 * Drops only the reference. The bank, branch, module, scheme and account number copied by
	 * setAcctkey stay set.
	 */
	public void setAcctKeyToNull() {
		this.acctKey = null;

	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

}
