/*
 * Adds eight String properties that are not registered in the base class's field registry, so
 * getLogicalFields and getReverseMapping never report them and they exist only on the object. Six
 * hold description text for the RTGS and NEFT module, scheme and account number; the other two
 * hold a NEFT module scheme and account number.
 */
package dm.persist.rtgs;

import javax.sql.RowSet;

public    class  RtgsNeftParameter    extends RtgsNeftParameterBase
 {

    public RtgsNeftParameter()
    {
        super();
    }

    public RtgsNeftParameter(RowSet p_rsRowset)
    {
        super(p_rsRowset);
    }

	/**
	 * Not in the base field registry, so these values have no column mapping and are not listed as
	 * logical fields.
	 */
	private String rtgsModuleDesc;
	private String rtgsSchemeDesc;
	private String rtgsAccountNoDesc;
	
	private String neftModuleDesc;
	private String neftSchemeDesc;
	private String neftAccountNoDesc;
	
	private String neftModuleScheme;
	private String neftAccountNo;
	
	public String getRtgsModuleDesc()
	{
		return rtgsModuleDesc;
	}
	public void setRtgsModuleDesc(String rtgsModuleDesc)
	{
		this.rtgsModuleDesc = rtgsModuleDesc;
	}
	public String getRtgsSchemeDesc()
	{
		return rtgsSchemeDesc;
	}
	public void setRtgsSchemeDesc(String rtgsSchemeDesc)
	{
		this.rtgsSchemeDesc = rtgsSchemeDesc;
	}
	public String getRtgsAccountNoDesc()
	{
		return rtgsAccountNoDesc;
	}
	public void setRtgsAccountNoDesc(String rtgsAccountNoDesc)
	{
		this.rtgsAccountNoDesc = rtgsAccountNoDesc;
	}
	public String getNeftModuleDesc()
	{
		return neftModuleDesc;
	}
	public void setNeftModuleDesc(String neftModuleDesc)
	{
		this.neftModuleDesc = neftModuleDesc;
	}
	public String getNeftSchemeDesc()
	{
		return neftSchemeDesc;
	}
	public void setNeftSchemeDesc(String neftSchemeDesc)
	{
		this.neftSchemeDesc = neftSchemeDesc;
	}
	public String getNeftAccountNoDesc()
	{
		return neftAccountNoDesc;
	}
	public void setNeftAccountNoDesc(String neftAccountNoDesc)
	{
		this.neftAccountNoDesc = neftAccountNoDesc;
	}
	/**
	 * The trailing underscore keeps these accessors apart from getNeftScheme and getNeftAcctNo in
	 * the base class; this field is separate from neftScheme there, and setting one leaves the
	 * other unchanged.
	 */
	public String getNeftModuleScheme_()
	{
		return neftModuleScheme;
	}
	public void setNeftModuleScheme_(String neftModuleScheme)
	{
		this.neftModuleScheme = neftModuleScheme;
	}
	/**
	 * Reads neftAccountNo declared here, not the registered neftAcctNo of the base class.
	 */
	public String getNeftAccountNo_()
	{
		return neftAccountNo;
	}
	public void setNeftAccountNo_(String neftAccountNo)
	{
		this.neftAccountNo = neftAccountNo;
	}

}
