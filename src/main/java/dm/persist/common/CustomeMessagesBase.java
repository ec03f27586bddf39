/*
 * Maps CUSTOM_MESSAGES rows to a bean holding a numbered message, its start and end dates and an
 * expiry marker. A static field map built at class load links each property to its column and
 * getter, and the MaintainablePO lookups read from it. getReverseMapping inverts that map once
 * into a cached column-to-property map. Subclasses such as CustomeMessages inherit these statics,
 * so every instance in the hierarchy shares one map and one cache.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class CustomeMessagesBase extends MaintainablePO
{
	private static DmHashArray fieldMap;
	private static volatile HashMap reverseMapping = null;

   public static final String TABLE_NAME = "CUSTOM_MESSAGES";

	public static final String PROP_SEQ_NO = "SeqNo";
	public static final String PROP_MESSAGE = "Message";
	public static final String PROP_START_DATE = "StartDate";
	public static final String PROP_END_DATE = "EndDate";
	public static final String PROP_IS_EXPIRE = "IsExpire";
	
	/**
	 * Empty, so no field is reported as part of a key.
	 */
	private static final String[] primaryKeyFields = {};
	
	static
	{	
		// All five fields are registered with true as the last DbFieldMap argument.
		fieldMap = new DmHashArray();	
		fieldMap.put(PROP_SEQ_NO, new DbFieldMap(PROP_SEQ_NO, "SEQNO", "getSeqNo", true));
		fieldMap.put(PROP_MESSAGE, new DbFieldMap(PROP_MESSAGE, "MESSAGE", "getMessage", true));
		fieldMap.put(PROP_START_DATE, new DbFieldMap(PROP_START_DATE, "STARTDATE", "getStartDate", true));
		fieldMap.put(PROP_END_DATE, new DbFieldMap(PROP_END_DATE, "ENDDATE", "getEndDate", true));
		fieldMap.put(PROP_IS_EXPIRE, new DbFieldMap(PROP_IS_EXPIRE, "ISEXPIRE", "getIsExpire", true));		
	}

	
	private int seqNo;
	private String message;
	private Date startDate;
	private Date endDate;
	private String isExpire;
	

   public CustomeMessagesBase()
   {
      super();
   }
   
   public CustomeMessagesBase(RowSet rs)
   {
      super(rs);
   }   
   
	public String[] getPrimaryKeyFields()
	{
		return primaryKeyFields;
	}
   
   public String getTableName()
   {
      return TABLE_NAME;
   }
	
	public String[] getLogicalFields()
	{
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}
	 
	public String getDbColumnFor(String logicalFieldName)
	{
		// Resolves a property to its column, for example IsExpire gives ISEXPIRE.
		return ((DbFieldMap)fieldMap.get(logicalFieldName)).getDbColName();
	}
	 
	public boolean isModifiable(String logicalFieldName)
	{
		return ((DbFieldMap)fieldMap.get(logicalFieldName)).isModifiable();
	}
	
	public String getGetterMethodFor(String logicalFieldName)
	{
		return ((DbFieldMap)fieldMap.get(logicalFieldName)).getGetterMethodName();
	}	
	
	public HashMap getReverseMapping()
	{	
		String[] logicalField = getLogicalFields();
		
		if(logicalField == null)
		{
			return null;
		}
				
		// Filled on the first call and then reused by all instances, including subclass instances.
		// Concurrent first calls may each build an equal map, and either one may be kept.
		if(reverseMapping == null)
		{
			HashMap map = new HashMap(logicalField.length);
			for(int i = 0; i < logicalField.length; i++)
			{
				String logicalName = logicalField[i];
				String dbColName = getDbColumnFor(logicalName);
				// Works in the reverse direction of fieldMap, for example STARTDATE maps to
				// StartDate.
				map.put(dbColName, logicalName);
			}
			// Published only after it is fully filled, and volatile so other threads see the
			// finished entries.
			reverseMapping = map;
		}
		return reverseMapping;
	}		

	 /**
	  * @return Returns the seqNo.
	  */
	public int getSeqNo() 
	{
		return seqNo;
	}
	 /**
	  * @param seqNo The seqNo to set.
	  */
	public void setSeqNo(int seqNo) 
	{
		this.seqNo = seqNo;
	}
	
	public String getMessage()
	{
		return message;
	}	
	 
	public void setMessage(String message)
	{
		this.message=message;
	}
	 
	/**
	 * @return Returns the startDate.
	 */
	public Date getStartDate() 
	{
		return startDate;
	}
	 /**
	  * @param startDate The startDate to set.
	  */
	public void setStartDate(Date startDate) 
	{
		this.startDate = startDate;
	}
	 
	  /**
	   * @return Returns the endDate.
	   */
	public Date getEndDate() 
	{
		return endDate;
	}
	  /**
	   * @param endDate The endDate to set.
	   */
	public void setEndDate(Date endDate) 
	{
		this.endDate = endDate;
	}
	  
	public String getIsExpire() 
	{
		return isExpire;
	}
	  
	public void setIsExpire(String isExpire) 
	{
		this.isExpire = isExpire;
	}
}
