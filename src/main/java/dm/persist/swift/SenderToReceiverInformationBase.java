package dm.persist.swift;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Object Layer base bean for a column table.
 */
public abstract class SenderToReceiverInformationBase extends DMPersist
{
	/**
	 * This class keeps its own fieldMap, separate from MessageDetailBase's even though both use
	 * the property names Bank and Gateway. Entries are put once in the static block below.
	 */
	private static DmHashArray fieldMap=new DmHashArray(); 
	private static volatile HashMap reverseMapping=null;
	public static final String TABLE_NAME="SENDRTORECVRINFO";
	public static final String PROP_BANK="Bank";
	public static final String PROP_GATEWAY="Gateway";
	public static final String PROP_CODE="Code";
	public static final String PROP_DESC="Desc";

	/**
	 * Only Desc is flagged true; Bank, Gateway and Code form the key and are flagged false. Desc
	 * is stored in column DESCRIPTION, so getDbColumnFor("Desc") gives "DESCRIPTION" and the
	 * reverse map sends "DESCRIPTION" back to "Desc".
	 */
	static
	{
	 	fieldMap.put(PROP_BANK,new DbFieldMap(PROP_BANK,"BANK","getBank",false));
	 	fieldMap.put(PROP_GATEWAY,new DbFieldMap(PROP_GATEWAY,"GATEWAY","getGateway",false));
	 	fieldMap.put(PROP_CODE,new DbFieldMap(PROP_CODE,"CODE","getCode",false));
	 	fieldMap.put(PROP_DESC,new DbFieldMap(PROP_DESC,"DESCRIPTION","getDesc",true));
	}
	/**
	 * These literals must match PROP_BANK, PROP_GATEWAY and PROP_CODE. getPrimaryKeyFields returns
	 * this array without a copy.
	 */
	private final static String[] primaryKeyFields={"Bank","Gateway","Code"};
	private String bank;
	private String gateway;
	private String code;
	private String desc;
	
	/**
	 * Used by the ORM internally.
	 */
	public SenderToReceiverInformationBase()
	{
		
	}

	/**
	 * Used by the ORM internally.
	 */
	public SenderToReceiverInformationBase(RowSet rs)
	{	
		super(rs);
	}

	/**
	* @return	String[] primary keys of the table.
	*/
	public String[] getPrimaryKeyFields()
	{
		return primaryKeyFields;
	}

	/**
    * @return	String table/view name bound in to this bean.
    */
	public String getTableName()
	{
		return TABLE_NAME;
	}

	/**
	 * Returns all the Logical Field Names(Bean property names). of this Bean.
	 * @return 	String[] Logical Fieldnames of this Bean.
	 */
	public String[] getLogicalFields()
	{
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * Returns the corresponding DB Column Name for the given Bean property name.
	 * @param	logicalName Bean property name.
	 * @return 	String DB Column Name in the table for this Bean.
	 */
	public String getDbColumnFor(String logicalName)
	{
		// Only Bank, Gateway, Code and Desc have an entry.
		return((DbFieldMap)fieldMap.get(logicalName)).getDbColName();
	}

	/**
	 * Check to see if the field is supposed to be modified or not.
	 * @param	logicalName Bean property name.
	 * @return boolean true or false indicating whether the field is modifiable or not.
	 */
	public boolean isModifiable(String logicalName)
	{
		return ((DbFieldMap)fieldMap.get(logicalName)).isModifiable();
	}

	/**
	 * Returns the getter method corresponding to a bean property name.
	 * @param	logicalName Bean property name.
	 * @return	String name of the getter method.
	 */
	public String getGetterMethodFor(String logicalName)
	{
		return((DbFieldMap)fieldMap.get(logicalName)).getGetterMethodName();
	}

	/**
	 * Returns the mapping of DB column names to bean property names, built once and shared.
	 */
	public HashMap getReverseMapping()
	{
		String[] logicalArray=getLogicalFields();
		if(logicalArray==null)
			return null;
		// Built on the first call from the four logical fields, then reused by every instance of
		// this class.
		if(reverseMapping==null)
		{
			HashMap map=new HashMap(logicalArray.length);
			for(int i=0;i<logicalArray.length;i++)
			{
				String logicalName=logicalArray[i];
				String dbColumn=getDbColumnFor(logicalName);
				// Column names must stay distinct, or a later property replaces an earlier one
				// here.
				map.put(dbColumn,logicalName);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}
	public String getBank() 
	{
		return this.bank;
	}

	public void setBank(String bank) 
	{
		this.bank=bank;
	}

    /**
	 * Gets the gateway field.
	 *
	 */
	public String getGateway() 
	{
		return this.gateway;
	}

	/**
	 * Sets the gateway field.
	 *
	 */
	public void setGateway(String gateway) 
	{
		this.gateway=gateway;
	}

    /**
	 * Gets the code field.
	 *
	 */
	public String getCode() 
	{
		return this.code;
	}

	/**
	 * Sets the code field.
	 *
	 */
	public void setCode(String code) 
	{
		this.code=code;
	}

    /**
	 * Gets the desc field.
	 *
	 */
	public String getDesc() 
	{
		return this.desc;
	}

	/**
	 * Sets the desc field.
	 *
	 */
	public void setDesc(String desc) 
	{
		this.desc=desc;
	}



}
