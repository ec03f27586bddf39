/*
 * Maps one row of the MASBRANCHMASTER table to a bean of fifteen properties and answers, for each
 * logical property name, the database column, the getter name and the modifiable flag. A static
 * field map, filled once when the class loads, drives every lookup method. A reverse map built on
 * first use turns column names back into logical names. Both maps are static, so every instance
 * and every subclass shares them, and the RowSet constructor hands the row to the superclass.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class MASBranchMasterBase	extends MaintainablePO
{
	/**
	 * Keyed by logical property name; each value is a DbFieldMap holding the column name, the
	 * getter name and a flag. Only the static block below fills it, so its contents are fixed once
	 * class loading ends.
	 */
	private static DmHashArray		fieldMap	= new DmHashArray();
	/**
	 * Column-name to logical-name map, null until the first getReverseMapping call builds it;
	 * volatile, so a thread that reads the reference also sees the entries put in before it was
	 * assigned.
	 */
	private static volatile HashMap	reverseMap	= null;
	public static final String		TABLE_NAME	= "MASBRANCHMASTER";

	public static final String		PROP_MASTER_BANK	= "MasterBank";
	public static final String		PROP_MASTER_BRANCH	= "MasterBranch";

	public static final String		PROP_MASTER_BRANCH_NAME	= "MasterBranchName";
	public static final String		PROP_SHORT_NAME	= "ShortName";
	public static final String		PROP_ADDR1		= "Addr1";
	public static final String		PROP_ADDR2		= "Addr2";
	public static final String		PROP_ADDR3		= "Addr3";
	public static final String		PROP_CITY		= "City";
	public static final String		PROP_PINCODE		= "Pincode";
	public static final String		PROP_PHONE		= "Phone";
	public static final String		PROP_FAX		= "Fax";
	public static final String		PROP_MEMBER_TYPE		= "MemberType";
	public static final String		PROP_GROUP_CODE		= "GroupCode";
	public static final String		PROP_APEX_BANK		= "ApexBank";
	public static final String		PROP_CYPHER_KEY		= "CypherKey";


	/**
	 * The three key properties, MasterBank, MasterBranch and MemberType, are the only entries
	 * registered with false as the last argument; every other property is registered with true.
	 * Several columns differ from the logical name: Addr1 is stored in ADDRESS1 and MasterBank in
	 * MASBANK.
	 */
	static
	{
		fieldMap.put(PROP_MASTER_BANK, new DbFieldMap(PROP_MASTER_BANK,			"MASBANK", "getMasterBank", false));
		fieldMap.put(PROP_MASTER_BRANCH, new DbFieldMap(PROP_MASTER_BRANCH,		"MASBRANCH", "getMasterBranch", false));

		fieldMap.put(PROP_MASTER_BRANCH_NAME, new DbFieldMap(PROP_MASTER_BRANCH_NAME,	"MASBRANCHNAME", "getMasterBranchName", true));
		fieldMap.put(PROP_SHORT_NAME, new DbFieldMap(PROP_SHORT_NAME,	"SHORTNAME", "getShortName", true));
		fieldMap.put(PROP_ADDR1, new DbFieldMap(PROP_ADDR1,				"ADDRESS1", "getAddr1", true));
		fieldMap.put(PROP_ADDR2, new DbFieldMap(PROP_ADDR2,				"ADDRESS2", "getAddr2", true));
		fieldMap.put(PROP_ADDR3, new DbFieldMap(PROP_ADDR3,				"ADDRESS3", "getAddr3", true));
		fieldMap.put(PROP_CITY, new DbFieldMap(PROP_CITY,				"CITY", "getCity", true));
		fieldMap.put(PROP_PINCODE, new DbFieldMap(PROP_PINCODE,				"PINCODE", "getPincode", true));

		fieldMap.put(PROP_PHONE, new DbFieldMap(PROP_PHONE,				"PHONE", "getPhone", true));
		fieldMap.put(PROP_FAX, new DbFieldMap(PROP_FAX,					"FAX", "getFax", true));
		fieldMap.put(PROP_MEMBER_TYPE, new DbFieldMap(PROP_MEMBER_TYPE,					"MEMBERTYPE", "getMemberType", false));
		fieldMap.put(PROP_GROUP_CODE, new DbFieldMap(PROP_GROUP_CODE,					"GROUPCODE", "getGroupCode", true));
		fieldMap.put(PROP_APEX_BANK, new DbFieldMap(PROP_APEX_BANK,					"APEXBANK", "getApexBank", true));
		fieldMap.put(PROP_CYPHER_KEY, new DbFieldMap(PROP_CYPHER_KEY, "CYPHERKEY", "getCypherKey", true));
	}

	/**
	 * Returns the shared static array itself, so a caller that changes an element changes the key
	 * list for every instance.
	 */
	public String[]	getPrimaryKeyFields()
	{
		return primaryKeyFieldNames;
	}

	public String getTableName()
	{
		return TABLE_NAME;
	}

	/**
	 * Builds a new array on each call from the field map's ordered key list, so a caller may keep
	 * or change the result without touching the map.
	 */
	public String[] getLogicalFields()
	{
		return ((String[]) fieldMap.getOrderedKeyList().toArray(new String[0]));
	}

	/**
	 * If the field map yields null for a name that was never registered, calling getDbColName on
	 * it throws NullPointerException; isModifiable and getGetterMethodFor behave the same way.
	 */
	public String getDbColumnFor(String logicalName)
	{
		return (((DbFieldMap) fieldMap.get(logicalName)).getDbColName());
	}

	public boolean isModifiable(String logicalName)
	{
		return (((DbFieldMap) fieldMap.get(logicalName)).isModifiable());
	}

	public String getGetterMethodFor(String logicalName)
	{
		return (((DbFieldMap) fieldMap.get(logicalName)).getGetterMethodName());
	}

	/**
	 * Builds the map once from getLogicalFields and getDbColumnFor, then returns that same shared
	 * instance on later calls, so a caller that changes it changes it for everyone. Two threads
	 * racing on the first call may each build a map from the same static field map, and the last
	 * assignment is kept. For example, column ADDRESS1 maps back to Addr1; if two logical names
	 * ever shared one column, the later one in field order would win.
	 */
	public HashMap getReverseMapping()
	{
		String[]	fields	= getLogicalFields();

		if (fields == null)
		{
			return (null);
		}

		if (reverseMap == null)
		{
			HashMap	map	= new HashMap(fields.length);

			for (int i = 0; i < fields.length; ++i)
			{
				String	originalKey	= fields[i];
				String	reverseKey	= getDbColumnFor(originalKey);
				map.put(reverseKey, originalKey);
			}
			reverseMap	= map;
		}

		return (reverseMap);
	}

	/**
	 * Backing fields for the getters named in the field map; the numeric fields start at 0 and the
	 * String fields at null until they are set or loaded.
	 */
	private int		masterBank;
	private int		masterBranch;
	private String	masterBranchName;
	private String	shortName;
	private String	addr1;
	private String	addr2;
	private String	addr3;
	private String	city;
	private int pincode;
	private String	phone;
	private String	fax;
	private String	memberType;
	private String	groupCode;
	private String	apexBank;
	private long cypherKey;

	//
	// Constructors
	public MASBranchMasterBase()
	{
		super();
	}

	/**
	 * Passes the row to the superclass constructor; any copying of column values into these fields
	 * happens there, not in this class.
	 */
	public MASBranchMasterBase(RowSet rs)
	{
		super(rs);
	}

	//
	// simple properties
	public int getMasterBank()
	{
		return (this.masterBank);
	}

	public void setMasterBank(int masterBank)
	{
		this.masterBank	= masterBank;
	}

	public int getMasterBranch()
	{
		return (this.masterBranch);
	}

	public void setMasterBranch(int masterBranch)
	{
		this.masterBranch	= masterBranch;
	}

	public String getMasterBranchName()
	{
		return (this.masterBranchName);
	}

	public void setMasterBranchName(String masterBranchName)
	{
		this.masterBranchName	= masterBranchName;
	}
	public String getShortName()
	{
		return (this.shortName);
	}

	public void setShortName(String shortName)
	{
		this.shortName	= shortName;
	}
	public String getAddr1()
	{
		return (this.addr1);
	}

	public void setAddr1(String addr1)
	{
		this.addr1	= addr1;
	}

	public String getAddr2()
	{
		return (this.addr2);
	}

	public void setAddr2(String addr2)
	{
		this.addr2	= addr2;
	}

	public String getAddr3()
	{
		return (this.addr3);
	}

	public void setAddr3(String addr3)
	{
		this.addr3	= addr3;
	}

	public String getCity()
	{
		return (this.city);
	}

	public void setCity(String city)
	{
		this.city	= city;
	}

	public int getPincode()
	{
		return (this.pincode);
	}

	public void setPincode(int pincode)
	{
		this.pincode	= pincode;
	}

	public String getPhone()
	{
		return (this.phone);
	}

	public void setPhone(String phone)
	{
		this.phone	= phone;
	}

	public String getFax()
	{
		return (this.fax);
	}

	public void setFax(String fax)
	{
		this.fax	= fax;
	}

	public String getMemberType()
	{
		return (this.memberType);
	}

	public void setMemberType(String memberType)
	{
		this.memberType	= memberType;
	}

	public String getGroupCode()
	{
		return (this.groupCode);
	}

	public void setGroupCode(String groupCode)
	{
		this.groupCode	= groupCode;
	}

	public String getApexBank()
	{
		return (this.apexBank);
	}

	public void setApexBank(String apexBank)
	{
		this.apexBank	= apexBank;
	}

	public long getCypherKey()
	{
		return (this.cypherKey);
	}

	public void setCypherKey(long cypherKey)
	{
		this.cypherKey = cypherKey;
	}

	//
	// Static fields
	private static final String[]						primaryKeyFieldNames	=
	{
		PROP_MASTER_BANK, PROP_MASTER_BRANCH, PROP_MEMBER_TYPE
	};
}
