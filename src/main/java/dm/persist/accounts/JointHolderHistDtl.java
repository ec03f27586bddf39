package dm.persist.accounts;

import javax.sql.RowSet;

/**
 * History detail row with extra state: a name, an action flag, whether the row exists in the DB,
 * and the account key. None of these is in the base field map, so none is a logical field.
 */
public class JointHolderHistDtl extends JointHolderHistDtlBase {

	public JointHolderHistDtl() {
		super();
	}

	public JointHolderHistDtl(RowSet rs) {
		super(rs);
	}

	private String jointHolderHistName;
	/**
	 * Starts at 0, and existInDB starts false, until a caller sets them.
	 */
	private int actionFlag=0;
	private boolean existInDB=false;
	private AccountKey acctKey;

	/**
	 * @return Returns the jointHolderHistName.
	 */
	public String getJointHolderHistName() {
		return jointHolderHistName;
	}
	/**
	 * @param jointHolderHistName The jointHolderHistName to set.
	 */
	public void setJointHolderHistName(String jointHolderHistName) {
		this.jointHolderHistName = jointHolderHistName;
	}
	/**
	 * @return Returns the actionFlag.
	 */
	public int getActionFlag() {
		return actionFlag;
	}
	/**
	 * @param actionFlag The actionFlag to set.
	 */
	public void setActionFlag(int actionFlag) {
		this.actionFlag = actionFlag;
	}
	/**
	 * @return Returns the existInDB.
	 */
	public boolean isExistInDB() {
		return existInDB;
	}
	/**
	 * @param existInDB The existInDB to set.
	 */
	public void setExistInDB(boolean existInDB) {
		this.existInDB = existInDB;
	}
	/**
	 * @return Returns the acctKey.
	 */
	public AccountKey getAcctkey() {
		return acctKey;
	}
	/**
	 * @param acctKey The acctKey to set; its account fields are copied into this record.
	 */
	public void setAcctkey(AccountKey acctKey) {
		// A null acctKey throws NullPointerException here, before any field is changed. The
		// account fields are copied first and the key is stored last.
		setBank(acctKey.getBank());
		setBranch(acctKey.getBranch());
		setModule(acctKey.getModule());
		setScheme(acctKey.getScheme());
		setAcctNo(acctKey.getAcctNo());
		setAcctIsn(acctKey.getAcctISN());
		this.acctKey = acctKey;
	}
}
