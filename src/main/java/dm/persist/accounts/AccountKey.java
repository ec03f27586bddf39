/*
 * Identifies an account by bank, branch, module, scheme and account number, with a separate
 * numeric ISN. Equality and hashing use only the five text fields and trim the account number. As
 * a result, "123 " and "123" count as the same account, while the ISN only appears in toString.
 */
package dm.persist.accounts;

import dm.persist.common.DMInfo;

/**
 *
 * This class encapsulates the fields defining
 *  the unique identification of an account.
 *
 */
public class AccountKey
	extends DMInfo {

	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	
    public static final String PROP_BANK = "bank";
    public static final String PROP_BRANCH = "branch";
    public static final String PROP_MODULE = "module";
    public static final String PROP_SCHEME = "scheme";    
    public static final String PROP_ACCT_NO = "acctNo";    
	/**
	 * The five-argument constructor leaves this at 0; only setAcctISN changes it.
	 */
	private long acctISN;

	/**
	 * Default constructor
	 */
	public AccountKey() {

	}

	/**
	 * Account Key Constructor.
	 * This constructor allows the creation of the entire
	 * key in one shot.
	 */
	public AccountKey(
		String bank,
		String branch,
		String module,
		String scheme,
		String acctNo) {

		populate(bank, branch, module, scheme, acctNo);

	}

	/**
	 * This method populates the fields of this Account Key.
	 */
	private void populate(
		String bank,
		String branch,
		String module,
		String scheme,
		String acctNo) {

		this.bank = bank;
		this.branch = branch;
		this.module = module;
		this.scheme = scheme;
		this.acctNo = acctNo;

	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBank() {
		return bank;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getBranch() {
		return branch;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public String getModule() {
		return module;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	public String getScheme() {
		return scheme;
	}

	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	public String getAcctNo() {
		return acctNo;
	}
	
	public void setAcctISN(long acctISN){
		this.acctISN = acctISN;
	}
	public long getAcctISN(){
		return this.acctISN;
	}

	/**
	 * A key for bank B1, branch BR1, module M, scheme S, account 42 and ISN 7 prints as "AcctKey:
	 * B1, BR1, M, S, 42,7". There is no space before the ISN, and a null field prints as "null".
	 */
	public String toString() {
		StringBuffer s = new StringBuffer();

		s.append("AcctKey: ");
		s.append(getBank());
		s.append(", ");
		s.append(getBranch());
		s.append(", ");
		s.append(getModule());
		s.append(", ");
		s.append(getScheme());
		s.append(", ");
		s.append(getAcctNo());
		s.append(",");
		s.append(getAcctISN());

		return s.toString();
	}

	/**
	 * Compares the five text fields, trimming both account numbers first. This key's fields and
	 * the other key's account number must be non-null, or a NullPointerException is thrown. The
	 * other key's bank, branch, module and scheme may be null; a null there just makes the result
	 * false.
	 */
	public boolean equals(AccountKey ak) {

		String otherBank = ak.getBank();
		String otherBranch = ak.getBranch();
		String otherModule = ak.getModule();
		String otherScheme = ak.getScheme();
		String otherAcctNo = ak.getAcctNo().trim();

		if (bank.equals(otherBank)
			&& branch.equals(otherBranch)
			&& module.equals(otherModule)
			&& scheme.equals(otherScheme)
			&& acctNo.trim().equals(otherAcctNo)) {

			return true;
		}
		else {
			return false;
		}

	}

	public boolean equals(Object o) {
		// instanceof is false for null and for other types, so equals(null) returns false without
		// reaching the field comparison.
		if (!(o instanceof AccountKey)) {
			return false;
		}
		return equals((AccountKey) o);
	}

	public int hashCode() {
		// Hashes the trimmed account number so that keys equal under equals also share a hash
		// code. For example, "42 " and "42" both hash as "42". Objects.hash accepts null fields.
		return java.util.Objects.hash(bank, branch, module, scheme, acctNo == null ? null : acctNo.trim());
	}

}
