/*
 * Wraps a report scheme grouping row as a lookup entry: the group id becomes the lookup code, the
 * group name becomes the description, and five further columns are offered with localized headers.
 * It also carries display-only values for branch, module name, scheme name, account name and
 * report title, none of which appear in the base class's logical field map.
 */
package dm.persist.mmaint;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class RepSchemeGrouping extends RepSchemeGroupingBase implements ISupportLookup
{
	private String branch;
	private String moduleName;
	private String schemeName;
	private String acctName;
	private String repTitle;
	
	public RepSchemeGrouping()
	{
	}

	public RepSchemeGrouping(RowSet rowSet)
	{
		super(rowSet);
	}
	
	public String getAcctName()
	{
		return acctName;
	}

	public void setAcctName(String acctName)
	{
		this.acctName = acctName;
	}

	public String getModuleName()
	{
		return moduleName;
	}

	public void setModuleName(String moduleName)
	{
		this.moduleName = moduleName;
	}

	public String getSchemeName()
	{
		return schemeName;
	}

	public void setSchemeName(String schemeName)
	{
		this.schemeName = schemeName;
	}

	public String getBranch()
	{
		return branch;
	}

	public void setBranch(String branch)
	{
		this.branch = branch;
	}	
	
	/**
	 * Renders the numeric group id in decimal, so a group id of 42 gives "42".
	 */
	public String getLookupCode()
	{
		return Long.toString(getGroupId());
	}

	public String getLookupDesc()
	{
		return getGroupName();
	}

	public String[] getAdditionalDataHeaders()
	{
		return new String[] {
				TextUtil.getLocalizedLabel("subgroup.name"),
				TextUtil.getLocalizedLabel("seqno"),
				TextUtil.getLocalizedLabel("module"),
				TextUtil.getLocalizedLabel("scheme"),
				TextUtil.getLocalizedLabel("account.no")
		};
	}

	/**
	 * Values come back in the same order as getAdditionalDataHeaders, so index i of each array
	 * describes the same column; seqNo is turned into a string while the other values pass through
	 * as stored.
	 */
	public Object[] getLookupAdditionalDisplay()
	{
		return new Object[] {
			getSubGroupName(),
			Long.toString(getSeqNo()),
			getModule(),
			getScheme(),
			getAcctNo()
		};
	}

	public String getRepTitle()
	{
		return repTitle;
	}

	public void setRepTitle(String repTitle)
	{
		this.repTitle = repTitle;
	}
}
