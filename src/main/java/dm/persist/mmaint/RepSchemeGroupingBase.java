/*
 * Maps the REPSCHEMEGROUPING table to bean properties for the maintenance layer. A static field
 * map, filled once when the class loads, ties each logical property name to a column name and a
 * getter name. The lookup methods read that map by logical name, and getReverseMapping inverts it
 * from column to property. The row's values live in the plain fields below.
 */
package dm.persist.mmaint;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class RepSchemeGroupingBase extends MaintainablePO
{
	/**
	 * Shared by every instance and populated only in the static block, so its contents are fixed
	 * after class initialization.
	 */
	private static DmHashArray map = new DmHashArray();
	/**
	 * Built lazily on the first getReverseMapping call and then reused by all instances; volatile
	 * so a map published by one thread is visible to others.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "REPSCHEMEGROUPING"; 
	
	public static final String PROP_BANK = "Bank";
	
	public static final String PROP_MODULE = "Module";	

	public static final String PROP_SCHEME = "Scheme";
	
	
	public static final String PROP_REPORT_NAME = "ReportName";
	public static final String PROP_GROUP_ID = "GroupId";
	public static final String PROP_GROUP_NAME = "GroupName";
	public static final String PROP_SEQ_NO = "SeqNo";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_SUB_GROUP_NAME = "SubGroupName";
	
	/**
	 * The six properties that identify a row; SeqNo, AcctNo and SubGroupName are left out, and
	 * they are the only entries registered with true as the last DbFieldMap argument.
	 */
	private static final String[] primaryKeyFields = new String[] {
		PROP_BANK, PROP_MODULE, PROP_SCHEME, PROP_REPORT_NAME, PROP_GROUP_ID, PROP_GROUP_NAME
	};	
	
	static
	{
		map.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		map.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", false));
		map.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", false));
		map.put(PROP_REPORT_NAME, new DbFieldMap(PROP_REPORT_NAME, "REPNAME", "getReportName", false));
		map.put(PROP_GROUP_ID, new DbFieldMap(PROP_GROUP_ID, "GROUPID", "getGroupId", false));
		map.put(PROP_GROUP_NAME, new DbFieldMap(PROP_GROUP_NAME, "GROUPNAME", "getGroupName", false));
		map.put(PROP_SEQ_NO, new DbFieldMap(PROP_SEQ_NO, "SEQNO", "getSeqNo", true));
		map.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
		map.put(PROP_SUB_GROUP_NAME, new DbFieldMap(PROP_SUB_GROUP_NAME, "SUBGROUPNAME", "getSubGroupName", true));
	}

	public RepSchemeGroupingBase()
	{
	}

	public RepSchemeGroupingBase(RowSet rowSet)
	{
		super(rowSet);
	}

	public String[] getPrimaryKeyFields()
	{
		return primaryKeyFields;
	}

	public String getTableName()
	{
		return TABLE_NAME;
	}

	/**
	 * Converts the map's ordered key list to an array, in whatever order DmHashArray keeps its
	 * keys.
	 */
	public String[] getLogicalFields()
	{
		return (String[]) map.getOrderedKeyList().toArray(new String[] {});
	}

	/**
	 * This method and the two after it expect a name registered in the static map, such as one of
	 * the PROP_ constants.
	 */
	public String getDbColumnFor(String logicalName)
	{
		DbFieldMap dbFieldMap = (DbFieldMap) map.get(logicalName);
		return dbFieldMap.getDbColName();
	}

	public boolean isModifiable(String logicalName)
	{
		DbFieldMap dbFieldMap = (DbFieldMap) map.get(logicalName);
		return dbFieldMap.isModifiable();
	}
	
	public String getGetterMethodFor(String logicalName)
	{
		DbFieldMap dbFieldMap = (DbFieldMap) map.get(logicalName);
		return dbFieldMap.getGetterMethodName();
	}

	/**
	 * Builds a column-to-property map, for example "REPNAME" to "ReportName". If two threads find
	 * it null together, each builds a map from the same fixed field map and the later assignment
	 * wins, so callers see equal contents.
	 */
	public HashMap getReverseMapping()
	{
		String[] logicalFields = getLogicalFields();
		if(logicalFields == null)
		{
			return null;
		}

		if(reverseMapping == null)
		{
			HashMap map = new HashMap(logicalFields.length);
			for(int i=0; i<logicalFields.length; i++)
			{
				String logicalName = logicalFields[i];
				String dbColumnFor = getDbColumnFor(logicalName);
				map.put(dbColumnFor, logicalName);
			}
			// Assigned only after the loop has filled the local map, so no thread reads a partly
			// filled shared map.
			reverseMapping = map;
		}

		return reverseMapping;
	}

	private String bank;
	private String module;
	private String scheme;
	private String reportName;
	private long groupId;
	private String groupName;
	private long seqNo;
	private String acctNo;
	private String subGroupName;

	public String getBank()
	{
		return bank;
	}

	public void setBank(String bank)
	{
		this.bank = bank;
	}
	
	public String getModule()
	{
		return module;
	}

	public void setModule(String module)
	{
		this.module = module;
	}

	public String getScheme()
	{
		return scheme;
	}

	public void setScheme(String scheme)
	{
		this.scheme = scheme;
	}

	public String getReportName()
	{
		return reportName;
	}

	public void setReportName(String reportName)
	{
		this.reportName = reportName;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public void setGroupId(long groupId)
	{
		this.groupId = groupId;
	}

	public String getGroupName()
	{
		return groupName;
	}

	public void setGroupName(String groupName)
	{
		this.groupName = groupName;
	}

	public long getSeqNo()
	{
		return seqNo;
	}

	public void setSeqNo(long seqNo)
	{
		this.seqNo = seqNo;
	}

	public String getAcctNo()
	{
		return acctNo;
	}

	public void setAcctNo(String acctNo)
	{
		this.acctNo = acctNo;
	}

	public String getSubGroupName()
	{
		return subGroupName;
	}

	public void setSubGroupName(String subGroupName)
	{
		this.subGroupName = subGroupName;
	}	
}
