package dm.persist.accounts;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * Lookup entry for joint holder history: the code is the module, the description is the scheme,
 * and the account number is the single extra column.
 */
public class JointHolderHistHdr extends JointHolderHistHdrBase implements ISupportLookup{

	public JointHolderHistHdr() {
		super();
	}

	public JointHolderHistHdr(RowSet rs) {
		super(rs);
	}

	private String module;
	private String scheme;
	private String acctNo;

	public String getLookupCode(){
		return getModule();
	}

	public String getLookupDesc(){
		return getScheme();
	}

	/**
	 * Must stay in step with getAdditionalDataHeaders, with one value per header in the same
	 * order.
	 */
	public Object[] getLookupAdditionalDisplay() {
		return new Object[] {getAcctNo()};
	}

	public String[] getAdditionalDataHeaders(){
		// A single localized header for the account number value returned above.
		return new String[] {TextUtil.getLocalizedLabel("account.no")};
	}

	/**
	 * @return Returns the module.
	 */
	public String getModule() {
		return module;
	}
	/**
	 * @param module The module to set.
	 */
	public void setModule(String module) {
		this.module = module;
	}
	/**
	 * @return Returns the scheme.
	 */
	public String getScheme() {
		return scheme;
	}
	/**
	 * @param scheme The scheme to set.
	 */
	public void setScheme(String scheme) {
		this.scheme = scheme;
	}
	/**
	 * @return Returns the acctNo.
	 */
	public String getAcctNo() {
		return acctNo;
	}
	/**
	 * @param acctNo The acctNo to set.
	 */
	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	public static final String TXN_STATUS_ENTRY = "E";
	public static final String TXN_STATUS_AUTHORISED = "A";

}
