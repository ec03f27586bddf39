/*
 * Represents one row of the SALCODENTRY table: bank, branch, group code, serial number, salary
 * code, creation date, customer id and amount. It extends DMPersist, not MaintainablePO. A static
 * field map, filled once, links each logical property to a column, a getter name and a flag.
 * Lookup methods and the lazily built, shared reverse map in getReverseMapping all read that map.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistable object which represents the table SALCODENTRY
 */

public abstract class SalaryCodeEntryBase extends DMPersist
{
	private static DmHashArray fieldMap = new DmHashArray();
	
	private static volatile HashMap reverseMap = null;
	
	public static final String TABLE_NAME = "SALCODENTRY";
	
	public static final String PROP_BANK = "Bank";
	
	public static final String PROP_BRANCH = "Branch";
	
	public static final String PROP_GROUP_CODE = "GroupCode";
	
	public static final String PROP_SERIAL_NO = "SerialNo";
	
	public static final String PROP_SALARY_CODE = "SalaryCode";
	
	public static final String PROP_CREATED_DATE = "CreatedDate";
	
	public static final String PROP_CUST_ID = "CustId";
	
	public static final String PROP_AMOUNT = "Amount";
	
	
	
	
	
	
	/**
	 * A four-part key given as literals that must equal PROP_SERIAL_NO, PROP_SALARY_CODE,
	 * PROP_CREATED_DATE and PROP_CUST_ID.
	 */
	private static final String[] primaryKeys = { "SerialNo", "SalaryCode",
		"CreatedDate", "CustId" };

	
	static { 
		// The last argument is false for exactly the four key fields and true for Bank, Branch,
		// GroupCode and Amount.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true)); 
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true)); 
		fieldMap.put(PROP_GROUP_CODE, new DbFieldMap(PROP_GROUP_CODE, "GROUPCODE", "getGroupCode", true)); 
		// Column names here differ from the other tables: SerialNo is SRLNO (not SERIALNO),
		// SalaryCode is SALCOD, CreatedDate is CREATEDDT and CustId is CUSTOMERID.
		fieldMap.put(PROP_SERIAL_NO, new DbFieldMap(PROP_SERIAL_NO, "SRLNO", "getSerialNo", false)); 
		fieldMap.put(PROP_SALARY_CODE, new DbFieldMap(PROP_SALARY_CODE, "SALCOD", "getSalaryCode", false)); 
		fieldMap.put(PROP_CREATED_DATE, new DbFieldMap(PROP_CREATED_DATE, "CREATEDDT", "getCreatedDate", false)); 
		fieldMap.put(PROP_CUST_ID, new DbFieldMap(PROP_CUST_ID, "CUSTOMERID", "getCustId", false)); 
		fieldMap.put(PROP_AMOUNT, new DbFieldMap(PROP_AMOUNT, "AMOUNT", "getAmount", true)); 
	}
	
	private String bank;  
	
	private String branch;  
	
	private String groupCode;  
	
	/**
	 * Held as a long here, whereas the RTGS/NEFT classes use int for their serial numbers.
	 */
	private long serialNo;  
	
	private String salaryCode;  
	
	/**
	 * A java.sql.Date, as imported, not java.util.Date.
	 */
	private Date createdDate;  
	
	private String custId;  
	
	private double amount;  
	
	
	
	
	
	
	/**
	 * Leaves Strings and createdDate null, and serialNo and amount at 0, until they are set.
	 */
	public SalaryCodeEntryBase(){ 
	} 
	
	public SalaryCodeEntryBase(RowSet rowDataFromDB){ 
		super(rowDataFromDB); 
	} 
	
	/**
	 * Returns the shared static array, not a copy.
	 */
	public String[] getPrimaryKeyFields(){ 
		return primaryKeys; 
	} 
	
	public String getTableName(){ 
		return TABLE_NAME; 
	} 
	
	public String[] getLogicalFields(){ 
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]); 
	} 
	
	public String getDbColumnFor(String logicalFieldName){ 
		return ((DbFieldMap)fieldMap.get(logicalFieldName)).getDbColName(); 
	} 
	
	/**
	* Returns if the the field in question is modifiable or not.
	*/
	public boolean isModifiable(String logicalFieldName){ 
		return ((DbFieldMap)fieldMap.get(logicalFieldName)).isModifiable(); 
	} //Eof isModifiable
	
	public String getGetterMethodFor(String logicalFieldName){ 
		return ((DbFieldMap)fieldMap.get(logicalFieldName)).getGetterMethodName(); 
	} //Eof getGetterMethodFor
	
	/**
	* Returns DB Column to Logical field mapping.
	*/
	public HashMap getReverseMapping(){ 
		String[] logicalFieldArray = this.getLogicalFields(); 
		if (logicalFieldArray == null) 
		{ 
			return null; 
		} 
		
		// Built once and then reused by every instance. Concurrent first calls may each build an
		// equal map, and the last assignment is kept.
		if (reverseMap == null) 
		{ 
			HashMap map = new HashMap(logicalFieldArray.length); 
			
			int index = 0; 
			String logicalField = null; 
			String dbColumn = null; 
			
			for (index = 0; index < logicalFieldArray.length; index++) 
			{ 
				logicalField = logicalFieldArray[index]; 
				dbColumn = this.getDbColumnFor(logicalField); 
				// Maps column to property, e.g. "CUSTOMERID" to "CustId" and "SRLNO" to
				// "SerialNo".
				map.put(dbColumn, logicalField); 
			} //Eof for() 
			// Assigned after the loop, so readers of the volatile field only ever see a complete
			// map.
			reverseMap = map;
		} //Eof if(reverseMap==null) 
		return reverseMap; 
	} //Eof getReverseMapping() 

	public String getBank()
	{
		return bank;
	}
	
	public void setBank(String bank)
	{
		this.bank = bank;
	}
	
	public String getBranch()
	{
		return branch;
	}
	
	public void setBranch(String branch)
	{
		this.branch = branch;
	}
	
	public String getGroupCode()
	{
		return groupCode;
	}
	
	public void setGroupCode(String groupCode)
	{
		this.groupCode = groupCode;
	}
	
	public long getSerialNo()
	{
		return serialNo;
	}
	
	public void setSerialNo(long serialNo)
	{
		this.serialNo = serialNo;
	}
	
	public String getSalaryCode()
	{
		return salaryCode;
	}
	
	public void setSalaryCode(String salaryCode)
	{
		this.salaryCode = salaryCode;
	}
	
	public Date getCreatedDate()
	{
		return createdDate;
	}
	
	public void setCreatedDate(Date createdDate)
	{
		this.createdDate = createdDate;
	}
	
	public String getCustId()
	{
		return custId;
	}
	
	public void setCustId(String custId)
	{
		this.custId = custId;
	}
	
	public double getAmount()
	{
		return amount;
	}
	
	public void setAmount(double amount)
	{
		this.amount = amount;
	}
	
}
