/*
 * Adds account-key handling, comparison helpers and in-memory edit state to an ACMISCODES row.
 * getAcctkey and setAcctkey translate between the six account columns and an AccountKey. equalsPK
 * matches on the table key, while equals matches on the account key plus the sub code.
 */
package dm.persist.accounts;

import javax.sql.RowSet;

public class AcctMisCode
	extends AcctMisCodeBase
	implements IAccountKey {

	private String oldSubCode;
	private String desc;
	private long oldDemandNo;

	public AcctMisCode() {
	}
	public AcctMisCode(RowSet rs) {
		super(rs);
	}
	private AccountKey acctKey = null;
	private int actionFlag = 0;

	/**
	 * Built from the columns only when no key is cached, so column setters called later are not
	 * reflected in the returned key.
	 */
	public AccountKey getAcctkey() {
		if (acctKey == null) {
			acctKey = new AccountKey();
			acctKey.setBank(getBank());
			acctKey.setBranch(getBranch());
			acctKey.setModule(getModule());
			acctKey.setScheme(getScheme());
			acctKey.setAcctNo(getAcctNo());
			acctKey.setAcctISN(getAcctIsn());
		}
		return acctKey;
	}
	public void setAcctkey(AccountKey acctKey) {
		this.setBank(acctKey.getBank());
		this.setBranch(acctKey.getBranch());
		this.setModule(acctKey.getModule());
		this.setScheme(acctKey.getScheme());
		this.setAcctNo(acctKey.getAcctNo());
		this.setAcctIsn(acctKey.getAcctISN());
		if (this.acctKey == null) {
			this.acctKey = new AccountKey();
		}
		this.acctKey = acctKey;
	}

	/**
	 * Compares account ISN and main code only.
	 * @param acctMisCode
	 */
	public boolean equalsPK(AcctMisCode acctMisCode) {
		// A null main code on this object throws NullPointerException; a null main code on the
		// other object gives false.
		if (getAcctIsn() == acctMisCode.getAcctIsn()
			&& getMainCode().equals(acctMisCode.getMainCode())) {
			return true;
		}
		return false;
	}

	/**
	 * Overloads rather than overrides Object.equals, so collections do not call it.
	 */
	public boolean equals(AcctMisCode item) {
		String itemSubCode = item.getSubCode();
		if (this.getAcctkey().equals(item.getAcctkey())
			&& this.getSubCode().equals(itemSubCode)) {
			return true;
		}
		return false;
	}

	public int getActionFlag() {
		return actionFlag;
	}

	public void setActionFlag(int i) {
		actionFlag = i;
	}

	public String getOldSubCode() {
		return oldSubCode;
	}

	public void setOldSubCode(String s) {
		oldSubCode = s;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String s) {
		desc = s;
	}
	
	public long getOldDemandNo() {
		return oldDemandNo;
	}
	
	public void setOldDemandNo(long l) {
		oldDemandNo = l;
	}

} /* dm.persist.accounts.AcctMisCode */
