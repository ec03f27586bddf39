/*
 * Adds lookup support and display-only fields to an adhoc limit register row. A lookup shows the
 * account number as code and the account name as description. It adds module and scheme columns,
 * placed before the code, only after setNeedDisplayCol(true) has been called.
 */
package dm.persist.loans;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class AdhocLimitsReg extends AdhocLimitsRegBase implements ISupportLookup
{
    public static final String STATUS_ENTRY = "E";
    public static final String STATUS_AUTHORISED = "A";
    public static final String STATUS_REJECTED = "R";
    public  static final String STATUS_CANCEL = "C";
    public  static final String TOD_CHARGES_APPLICABLE = "TODCHARGESAPPL";
    /**
     * These four fields are not registered in the base class field map, so getLogicalFields and
     * getReverseMapping do not list them.
     */
    private String acctName;	
	private String custId;
	private String moduleDesc;
	private String schemeName;
	/**
	 * Defaults to false, so both additional-data methods return null until setNeedDisplayCol(true)
	 * is called.
	 */
	private boolean needDisplayColumn;
    public AdhocLimitsReg()
    {
		super();
	}
	public AdhocLimitsReg(RowSet rs)
	{
		super(rs);
	}	
	
	public String getAcctName() {
		return acctName;
	}
	public void setAcctName(String acctName) {
		this.acctName = acctName;
	}
	
	 public String getLookupCode()
    {
        return getAcctNo();
    }
    public String getLookupDesc()
    {
        return getAcctName();
    }
	
	/**
	 * Index order, module then scheme, must match the headers from getAdditionalDataHeaders; both
	 * methods test the same flag.
	 */
	public Object[] getLookupAdditionalDisplay()
	{
		Object[] additionalData = null;
		if(needDisplayCol())
		{
			additionalData = new Object[2];
			additionalData[0] = getModule();
			additionalData[1] = getScheme();
		}	
		return additionalData;
		
	}
	/**
	 * @see dm.persist.common.ISupportLookup#getAdditionalDataHeaders()
	 */
	public String[] getAdditionalDataHeaders()
	{
		String[] headers = null;
		if(needDisplayCol())
		{
			headers = new String[2];
			// Header texts come from the localized labels keyed module.code and scheme.code.
			headers[0] = TextUtil.getLocalizedLabel("module.code");
			headers[1] = TextUtil.getLocalizedLabel("scheme.code");
		}	
		return headers;
	}
	/**
	 * @see dm.persist.common.ISupportLookup#displayAdditionalDataBeforeCode()
	 */
	public boolean displayAdditionalDataBeforeCode()
	{
		return true;
	}
	public String getCustId() {
		return custId;
	}
	public void setCustId(String custId) {
		this.custId = custId;
	}
	public String getModuleDesc() {
		return moduleDesc;
	}
	public void setModuleDesc(String moduleDesc) {
		this.moduleDesc = moduleDesc;
	}
	public String getSchemeName() {
		return schemeName;
	}
	public void setSchemeName(String schemeName) {
		this.schemeName = schemeName;
	}
	public void setNeedDisplayCol(boolean needDisplayColumn)
	{
		this.needDisplayColumn = needDisplayColumn;
	}
	public boolean needDisplayCol()
	{
		return this.needDisplayColumn;
	}	
}
