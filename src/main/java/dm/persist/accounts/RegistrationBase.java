/*
 * Describes the REGISTRATION table to the persistence base class. A static, shared field map links
 * each logical property name to its column name, its getter method name and whether it may be
 * modified. The table name, logical fields, column, getter and modifiable queries are all answered
 * from that map. A reverse map from column name to property name is built on first request and
 * then cached for all instances. RegistrationIsn alone forms the primary key and is the only field
 * marked not modifiable.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class RegistrationBase extends DMPersist
{
	/**
	 * Shared by all instances and filled once in the static block; getLogicalFields reads its keys
	 * through getOrderedKeyList.
	 */
	private static DmHashArray fieldMap 		= new DmHashArray();
	/**
	 * Built lazily by getReverseMapping. volatile makes a finished map set by one thread visible
	 * to the others. If two threads build it at once, both produce the same content, and the last
	 * assignment wins.
	 */
	private static volatile HashMap reverseMappingCache 	= null;

	public static final String TABLE_NAME 	= "REGISTRATION";
	public static final String PROP_REGISTRATION_ISN = "RegistrationIsn";
	public static final String PROP_MOBILE_NUMBER = "MobileNumber";
	public static final String PROP_ACCOUNT_TYPE = "AccountType";
	public static final String PROP_CUST_NAME = "CustName";
	public static final String PROP_ACCOUNT_NO = "AccountNo";
	public static final String PROP_CUST_ID = "CustId";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";

	/**
	 * Single-field key; the trailing comma is allowed in a Java array initializer and adds no
	 * element.
	 */
	private static final String[] primaryKeyFields 	=
	{
		PROP_REGISTRATION_ISN,

	};
	/**
	 * Declared after primaryKeyFields but registered in the field map like the others; placement
	 * here has no effect on mapping order.
	 */
	public static final String PROP_IS_PRIMARY_ACCOUNT = "IsPrimaryAccount";
	public static final String PROP_REGIDATE = "RegiDate";
	public static final String PROP_REGISTATUS = "RegiStatus";
	public static final String PROP_USERID = "UserId";
	public static final String PROP_AUTHID = "AuthId";

	private long registrationIsn;
	/**
	 * Held as a long, so any leading zero in a number is not kept.
	 */
	private long mobileNumber;
	private String accountType;
	private String custName;
	private String accountNo;
	private String custId;
	private String branch;
	private String module;
	private String scheme;
	private String isPrimaryAccount;
	/**
	 * java.sql.Date, matching the date column type used in the field map.
	 */
	private Date regiDate;
	private String regiStatus;
	private String userId;
	private String authId;

	static
	{
		// The last argument is the modifiable flag; false here makes isModifiable return false for
		// the key. Column names do not always match property names: for example, CustName maps to
		// CUSTOMERNAME and AccountNo to ACCOUNTNUMBER.
		fieldMap.put(PROP_REGISTRATION_ISN,new DbFieldMap(PROP_REGISTRATION_ISN,"REGISTRATION_ISN", "getRegistrationIsn",false));
		fieldMap.put(PROP_MOBILE_NUMBER,new DbFieldMap(PROP_MOBILE_NUMBER,"MOBILENUMBER", "getMobileNumber",true));
		fieldMap.put(PROP_ACCOUNT_TYPE,new DbFieldMap(PROP_ACCOUNT_TYPE,"ACCOUNTTYPE", "getAccountType",true));
		fieldMap.put(PROP_CUST_NAME,new DbFieldMap(PROP_CUST_NAME,"CUSTOMERNAME", "getCustName",true));
		fieldMap.put(PROP_ACCOUNT_NO,new DbFieldMap(PROP_ACCOUNT_NO,"ACCOUNTNUMBER", "getAccountNo",true));
		fieldMap.put(PROP_CUST_ID,new DbFieldMap(PROP_CUST_ID,"CUSTOMERID", "getCustId",true));
		fieldMap.put(PROP_BRANCH,new DbFieldMap(PROP_BRANCH,"BRANCH", "getBranch",true));
		fieldMap.put(PROP_MODULE,new DbFieldMap(PROP_MODULE,"MODULE", "getModule",true));
		fieldMap.put(PROP_SCHEME,new DbFieldMap(PROP_SCHEME,"SCHEME", "getScheme",true));
		fieldMap.put(PROP_IS_PRIMARY_ACCOUNT,new DbFieldMap(PROP_IS_PRIMARY_ACCOUNT,"ISPRIMARYACCOUNT", "getIsPrimaryAccount",true));
		fieldMap.put(PROP_REGIDATE,new DbFieldMap(PROP_REGIDATE,"REGIDATE", "getRegiDate",true));
		fieldMap.put(PROP_REGISTATUS,new DbFieldMap(PROP_REGISTATUS,"REGISTATUS", "getRegiStatus",true));
		fieldMap.put(PROP_USERID,new DbFieldMap(PROP_USERID,"USERID", "getUserId",true));
		fieldMap.put(PROP_AUTHID,new DbFieldMap(PROP_AUTHID,"AUTHID", "getAuthId",true));
	}

	public RegistrationBase()
	{
	}

	public RegistrationBase(RowSet rowSet)
	{
		super(rowSet);
	}

	/**
	 * Returns the shared static array itself, so a caller that writes into it changes the key for
	 * every instance.
	 */
	public String[] getPrimaryKeyFields()
	{
		return primaryKeyFields;
	}
	public String getTableName() { return TABLE_NAME; }
	public String[] getLogicalFields() { return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]); }
	/**
	 * These three lookups expect a property name registered in the static block, such as
	 * "AccountNo", which gives "ACCOUNTNUMBER".
	 */
	public String getDbColumnFor(String fieldName) { return ((DbFieldMap)fieldMap.get(fieldName)).getDbColName(); }
	public boolean isModifiable(String fieldName) { return ((DbFieldMap)fieldMap.get(fieldName)).isModifiable(); }
	public String getGetterMethodFor(String fieldName) { return ((DbFieldMap)fieldMap.get(fieldName)).getGetterMethodName(); }
	/**
	 * Inverts the field map. For example, "CustName" becomes the entry "CUSTOMERNAME" ->
	 * "CustName". The null check on logicalFields runs before the cache is read. The first call
	 * builds the map, and later calls return the same cached object.
	 */
	public HashMap getReverseMapping()
	{
		String logicalFields[] = getLogicalFields();
		if(logicalFields==null) return null;
		if(reverseMappingCache == null)
		{
			// Sized to the field count, which is 14 here. The map is filled in a local variable
			// and only then published to the cache, so other threads never see a partly filled
			// map.
			HashMap reverseMapping = new HashMap(logicalFields.length);
			for(int index=0;index<logicalFields.length;index++)
			{
				String logicalFieldName = logicalFields[index];
				String dbColName = getDbColumnFor(logicalFieldName);
				reverseMapping.put(dbColName, logicalFieldName);
			}
			reverseMappingCache = reverseMapping;
		}
		return reverseMappingCache;
	}
	public long getRegistrationIsn()
	{
		return registrationIsn;
	}
	public void setRegistrationIsn(long registrationIsn)
	{
		this.registrationIsn = registrationIsn;
	}
	public long getMobileNumber()
	{
		return mobileNumber;
	}
	public void setMobileNumber(long mobileNumber)
	{
		this.mobileNumber = mobileNumber;
	}
	public String getAccountType()
	{
		return accountType;
	}
	public void setAccountType(String accountType)
	{
		this.accountType = accountType;
	}
	public String getCustName()
	{
		return custName;
	}
	public void setCustName(String custName)
	{
		this.custName = custName;
	}
	public String getAccountNo()
	{
		return accountNo;
	}
	public void setAccountNo(String accountNo)
	{
		this.accountNo = accountNo;
	}
	public String getCustId()
	{
		return custId;
	}
	public void setCustId(String custId)
	{
		this.custId = custId;
	}
	public String getBranch()
	{
		return branch;
	}
	public void setBranch(String branch)
	{
		this.branch = branch;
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
	public String getIsPrimaryAccount()
	{
		return isPrimaryAccount;
	}
	public void setIsPrimaryAccount(String isPrimaryAccount)
	{
		this.isPrimaryAccount = isPrimaryAccount;
	}
	public Date getRegiDate()
	{
		return regiDate;
	}
	public void setRegiDate(Date regiDate)
	{
		this.regiDate = regiDate;
	}
	public String getRegiStatus()
	{
		return regiStatus;
	}
	public void setRegiStatus(String regiStatus)
	{
		this.regiStatus = regiStatus;
	}
	public String getUserId()
	{
		return userId;
	}
	public void setUserId(String userId)
	{
		this.userId = userId;
	}
	public String getAuthId()
	{
		return authId;
	}
	public void setAuthId(String authId)
	{
		this.authId = authId;
	}
}
