package dm.persist.wires;

import javax.sql.RowSet;

/**
 * The WiresForGL represents a row of the table WIRESFORGL.
 * It is designed to extend the DMPersist class
 * and implement the management of each table.
 *
 */
public class WiresForGL extends WiresForGLBase {
	
	/**
	 * These descriptions are not entries in the base field map, so they never map to a column of
	 * WIRESFORGL.
	 */
	private java.lang.String moduleDesc;
	private java.lang.String schemeDesc;
	private java.lang.String acctDesc;

	/**
	 * These codes have the same values as those in WiresForAc, declared in a different order; keep
	 * both sets equal when editing either one.
	 */
	public static final String SCHEME_GROUP_CONST_CODE = "CON";
	public static final String SCHEME_GROUP_CATEGORY_CODE = "CAT";
	public static final String SCHEME_GROUP_SECTOR_CODE = "SEC";
	public static final String SCHEME_GROUP_NOT_APPLICABLE = "NA";
	public static final String SCHEME_GROUP_PERIOD_CODE = "PER";

	/**
	 * Default constructor for WiresForGL.
	 */
	public WiresForGL() {
		super();
	}

	/**
	 * Constructor for WiresForGL.
	 */
	public WiresForGL(RowSet rs) {
		super(rs);
	}

	public java.lang.String getAcctDesc() {
		return acctDesc;
	}

	public void setAcctDesc(java.lang.String acctDesc) {
		this.acctDesc = acctDesc;
	}

	public java.lang.String getSchemeDesc() {
		return schemeDesc;
	}

	public void setSchemeDesc(java.lang.String schemeDesc) {
		this.schemeDesc = schemeDesc;
	}

	public java.lang.String getModuleDesc() {
		return moduleDesc;
	}

	public void setModuleDesc(java.lang.String moduleDesc) {
		this.moduleDesc = moduleDesc;
	}

}
