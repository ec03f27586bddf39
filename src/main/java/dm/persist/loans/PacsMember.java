/*
 * Member row from PACSMEMMASTER with lookup support: the code is the member number as text, so 42
 * gives "42", and the description is the member name.
 */
package dm.persist.loans;

public class PacsMember	extends dm.persist.loans.PacsMemberBase
	implements dm.persist.common.ISupportLookup {
	
	private PacsMemberKey pacsMemKey;
	private String pacsName;
	public static final String PROP_PACS_NAME = "PacsName";
	
	public String getLookupCode() {
		return String.valueOf(this.getMemberNo());
	}
	public String getLookupDesc() {
		return this.getMemberName();
	}
	public PacsMember() {
		super();
	}
	
	public PacsMember(javax.sql.RowSet p0) {
		super(p0);
	}


	public PacsMemberKey getPacsMemKey() {
		return pacsMemKey;
	}
	/**
	 * Copies the key's four parts into the mapped base fields; a null key throws
	 * NullPointerException, and later setter calls on those fields leave the stored key unchanged.
	 */
	public void setPacsMemKey(PacsMemberKey pacsMemKey) {
		this.pacsMemKey = pacsMemKey;
		this.setBank(pacsMemKey.getBankCode());
		this.setBranch(pacsMemKey.getBranchCode());
		this.setPacsCode(pacsMemKey.getPacsCode());
		this.setMemberNo(pacsMemKey.getMemberNo());
	}
	public String getPacsName() {
		return pacsName;
	}
	public void setPacsName(String pacsName) {
		this.pacsName = pacsName;
	}
}
