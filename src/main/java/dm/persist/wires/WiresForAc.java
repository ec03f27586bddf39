package dm.persist.wires;

import javax.sql.RowSet;

/**
 * The WiresForAc represents a row of the table WIRESFORAC.
 * It is designed to extend the DMPersist class
 * and implement the management of each table.
 *
 */
public class WiresForAc extends WiresForAcBase {

	/**
	 * These descriptions are not entries in the base field map, so they are never mapped to a
	 * column of WIRESFORAC.
	 */
	private String	moduleDesc;
	private String  schemeDesc;
	private String	acctDesc;	
	/**
	 * These codes have the same values as those in WiresForGL; keep both sets equal when editing
	 * either one.
	 */
	public static final String SCHEME_GROUP_NOT_APPLICABLE = "NA";
	public static final String SCHEME_GROUP_CONST_CODE = "CON";
	public static final String SCHEME_GROUP_CATEGORY_CODE = "CAT";
	public static final String SCHEME_GROUP_SECTOR_CODE = "SEC";
	public static final String SCHEME_GROUP_PERIOD_CODE = "PER";

	/**
	 * Default constructor for WiresForAc.
	 */
	public WiresForAc() {
		super();
	}

	/**
	 * Constructor for WiresForAc.
	 */
	public WiresForAc(RowSet rs) {
		super(rs);
	}

	public String getAcctDesc() {
		return acctDesc;
	}

	public void setAcctDesc(String acctDesc) {
		this.acctDesc = acctDesc;
	}

	public String getSchemeDesc() {
		return schemeDesc;
	}

	public void setSchemeDesc(String schemeDesc) {
		this.schemeDesc = schemeDesc;
	}

	public String getModuleDesc() {
		return moduleDesc;
	}

	public void setModuleDesc(String moduleDesc) {
		this.moduleDesc = moduleDesc;
	}
	
}
