package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Maps the ACCSTATUSHIST table, where a row is identified by bank, branch, AcctIsn, status date
 * and change kind. The mapping tables are static, so every instance and subclass shares them.
 */
public abstract class AccountStatusHistoryBase extends DMPersist
{

	/**
	 * Keyed by logical property name. Each entry gives the column name, the getter name, and
	 * whether the column may be updated.
	 */
	private static DmHashArray fieldMappings 	= new DmHashArray();
	/**
	 * Maps column name to logical name. It is built on the first getReverseMapping call and then
	 * kept for all instances.
	 */
	private static volatile HashMap reverseMapping 		= null;
	


	public static final String TABLE_NAME		= "ACCSTATUSHIST";

	public static final String PROP_BANK		= "Bank";
	public static final String PROP_BRANCH		= "Branch";
	public static final String PROP_MODULE		= "Module";
	public static final String PROP_SCHEME		= "Scheme";
	public static final String PROP_ACCT_NO		= "AcctNo";
	public static final String PROP_ACCT_ISN	= "AcctIsn";
	public static final String PROP_CUST_ID		= "CustId";
	public static final String PROP_CUST_ISN	= "CustIsn";
	public static final String PROP_STATUS_DATE	= "StatusDate";
	public static final String PROP_CHANGE_IN	= "ChangeIn";
	public static final String PROP_OLD_VALUE	= "OldValue";
	public static final String PROP_OLD_MIS_MAIN_CODE	= "OldMisMainCode";
	public static final String PROP_OLD_MIS_SUB_CODE	= "OldMisSubCode";
	public static final String PROP_NEW_VALUE	= "NewValue";
	public static final String PROP_NEW_MIS_MAIN_CODE	= "NewMisMainCode";
	public static final String PROP_NEW_MIS_SUB_CODE	= "NewMisSubCode";
	public static final String PROP_USER_ID		= "UserId";
	public static final String PROP_OFFICER_ID	= "OfficerId";



	/**
	 * Every field listed here is mapped with modifiable false below. Keep the key and those flags
	 * in step when either changes.
	 */
	private static final String primaryKeyFields[]	= new String[]{
		PROP_BANK,
		PROP_BRANCH,
		PROP_ACCT_ISN,
		PROP_STATUS_DATE,
		PROP_CHANGE_IN,
	};


	// Put all the mappings in static block
	// so that it is loaded only once
	static {
		// Getter names are plain strings, so renaming a getter without changing its entry here is
		// not caught by the compiler. Bank, Branch, AcctIsn, StatusDate and ChangeIn are the only
		// entries marked not modifiable.
		fieldMappings.put(PROP_BANK,new DbFieldMap(PROP_BANK
,"BANK"
,"getBank"
,false));
		fieldMappings.put(PROP_BRANCH,new DbFieldMap(PROP_BRANCH
,"BRANCH"
,"getBranch"
,false));
		fieldMappings.put(PROP_MODULE,new DbFieldMap(PROP_MODULE
,"MODULE"
,"getModule"
,true));
		fieldMappings.put(PROP_SCHEME,new DbFieldMap(PROP_SCHEME
,"SCHEME"
,"getScheme"
,true));
		// Only AcctIsn is in the key, so the account number is stored alongside it as a modifiable
		// column.
		fieldMappings.put(PROP_ACCT_NO,new DbFieldMap(PROP_ACCT_NO
,"ACCOUNTNO"
,"getAcctNo"
,true));
		fieldMappings.put(PROP_ACCT_ISN,new DbFieldMap(PROP_ACCT_ISN
,"ACCOUNTISN"
,"getAcctIsn"
,false));
		fieldMappings.put(PROP_CUST_ID,new DbFieldMap(PROP_CUST_ID
,"CUSTOMERID"
,"getCustId"
,true));
		fieldMappings.put(PROP_CUST_ISN,new DbFieldMap(PROP_CUST_ISN
,"CUSTOMERISN"
,"getCustIsn"
,true));
		fieldMappings.put(PROP_STATUS_DATE,new DbFieldMap(PROP_STATUS_DATE
,"STATUSDATE"
,"getStatusDate"
,false));
		fieldMappings.put(PROP_CHANGE_IN,new DbFieldMap(PROP_CHANGE_IN
,"CHANGEIN"
,"getChangeIn"
,false));
		fieldMappings.put(PROP_OLD_VALUE,new DbFieldMap(PROP_OLD_VALUE
,"OLDVALUE"
,"getOldValue"
,true));
		fieldMappings.put(PROP_OLD_MIS_MAIN_CODE,new DbFieldMap(PROP_OLD_MIS_MAIN_CODE
,"OLDMISMAINCODE"
,"getOldMisMainCode"
,true));
		fieldMappings.put(PROP_OLD_MIS_SUB_CODE,new DbFieldMap(PROP_OLD_MIS_SUB_CODE
,"OLDMISSUBCODE"
,"getOldMisSubCode"
,true));
		fieldMappings.put(PROP_NEW_VALUE,new DbFieldMap(PROP_NEW_VALUE
,"NEWVALUE"
,"getNewValue"
,true));
		fieldMappings.put(PROP_NEW_MIS_MAIN_CODE,new DbFieldMap(PROP_NEW_MIS_MAIN_CODE
,"NEWMISMAINCODE"
,"getNewMisMainCode"
,true));
		fieldMappings.put(PROP_NEW_MIS_SUB_CODE,new DbFieldMap(PROP_NEW_MIS_SUB_CODE
,"NEWMISSUBCODE"
,"getNewMisSubCode"
,true));
		fieldMappings.put(PROP_USER_ID,new DbFieldMap(PROP_USER_ID
,"USERID"
,"getUserId"
,true));
		fieldMappings.put(PROP_OFFICER_ID,new DbFieldMap(PROP_OFFICER_ID
,"OFFICERID"
,"getOfficerId"
,true));
	}



	private String		bank;
	private String		branch;
	private String		module;
	private String		scheme;
	private String		acctNo;
	/**
	 * acctIsn and custIsn are primitives, so an unset value reads as 0 rather than null.
	 */
	private long		acctIsn;
	private String		custId;
	private long		custIsn;
	private Date		statusDate;
	private String		changeIn;
	private String		oldValue;
	private String		oldMisMainCode;
	private String		oldMisSubCode;
	private String		newValue;
	private String		newMisMainCode;
	private String		newMisSubCode;
	private String		userId;
	private String		officerId;
	
	
	
	public AccountStatusHistoryBase() {
		super();
	}


	public AccountStatusHistoryBase(RowSet rs) {
		super(rs);
	}


	
	/**
	 * Returns the shared static array itself, not a copy, so callers must not write into it.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}
	
	
	public String getTableName() {
		return TABLE_NAME;
	}
	
	
	/**
	 * Builds a new array on each call, so changing the result does not affect the mappings.
	 */
	public String[] getLogicalFields() {
		
		// Return the ordered array of logical fields
		return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
	}
	
	
	/**
	 * logicalName must be one of the PROP_ constants. For any other name the lookup yields null
	 * and the next call throws NullPointerException. isModifiable and getGetterMethodFor behave
	 * the same way.
	 */
	public String getDbColumnFor(String logicalName) {
		DbFieldMap mapping = (DbFieldMap)fieldMappings.get(logicalName);
		return mapping.getDbColName();
	}

	
	public boolean isModifiable(String logicalName) {
		DbFieldMap mapping = (DbFieldMap)fieldMappings.get(logicalName);
		return mapping.isModifiable();
	}
	
	
	public String getGetterMethodFor(String logicalName) {
		DbFieldMap mapping = (DbFieldMap)fieldMappings.get(logicalName);
		return mapping.getGetterMethodName();
	}
	
	
	/**
	 * Maps each column name back to its logical name, for example "ACCOUNTNO" to "AcctNo". It is
	 * computed once and cached in a static field, so every later call returns the same map object,
	 * and a caller that changes it changes it for all instances.
	 */
	public HashMap getReverseMapping() {
		String logicalFields[] = getLogicalFields();
		if (logicalFields == null) {
			return null;
		}
		
		if (reverseMapping == null) {
			// With 18 mappings and 18 distinct column names, the finished map holds 18 entries.
			HashMap map = new HashMap(logicalFields.length);
			for (int i=0; i<logicalFields.length; i++) {
				String logicalName 	= logicalFields[i];
				String dbColName	= getDbColumnFor(logicalName);
				map.put(dbColName, logicalName);
			}
			reverseMapping = map;
		}
		
		return reverseMapping;
	}


	
	/** 
	* Use this method to get value of member field bank
	*/
	public String getBank()
	{
		return bank;
	}

	
	/**
	* Use this method to set the value of member field bank
	* null values are not handled
	*/
	public void setBank(String bank)
	{
		this.bank = bank;
	}

	
	/** 
	* Use this method to get value of member field branch
	*/
	public String getBranch()
	{
		return branch;
	}

	
	/**
	* Use this method to set the value of member field branch
	* null values are not handled
	*/
	public void setBranch(String branch)
	{
		this.branch = branch;
	}

	
	/** 
	* Use this method to get value of member field module
	*/
	public String getModule()
	{
		return module;
	}

	
	/**
	* Use this method to set the value of member field module
	* null values are not handled
	*/
	public void setModule(String module)
	{
		this.module = module;
	}

	
	/** 
	* Use this method to get value of member field scheme
	*/
	public String getScheme()
	{
		return scheme;
	}

	
	/**
	* Use this method to set the value of member field scheme
	* null values are not handled
	*/
	public void setScheme(String scheme)
	{
		this.scheme = scheme;
	}

	
	/** 
	* Use this method to get value of member field acctNo
	*/
	public String getAcctNo()
	{
		return acctNo;
	}

	
	/**
	* Use this method to set the value of member field acctNo
	* null values are not handled
	*/
	public void setAcctNo(String acctNo)
	{
		this.acctNo = acctNo;
	}

	
	/** 
	* Use this method to get value of member field acctIsn
	*/
	public long getAcctIsn()
	{
		return acctIsn;
	}

	
	/**
	* Use this method to set the value of member field acctIsn
	*/
	public void setAcctIsn(long acctIsn)
	{
		this.acctIsn = acctIsn;
	}

	
	/** 
	* Use this method to get value of member field custId
	*/
	public String getCustId()
	{
		return custId;
	}

	
	/**
	* Use this method to set the value of member field custId
	* null values are not handled
	*/
	public void setCustId(String custId)
	{
		this.custId = custId;
	}

	
	/** 
	* Use this method to get value of member field custIsn
	*/
	public long getCustIsn()
	{
		return custIsn;
	}

	
	/**
	* Use this method to set the value of member field custIsn
	*/
	public void setCustIsn(long custIsn)
	{
		this.custIsn = custIsn;
	}

	
	/** 
	* Use this method to get value of member field statusDate
	*/
	public Date getStatusDate()
	{
		return statusDate;
	}

	
	/**
	* Use this method to set the value of member field statusDate
	* null values are not handled
	*/
	public void setStatusDate(Date statusDate)
	{
		this.statusDate = statusDate;
	}

	
	/** 
	* Use this method to get value of member field changeIn
	*/
	public String getChangeIn()
	{
		return changeIn;
	}

	
	/**
	* Use this method to set the value of member field changeIn
	* null values are not handled
	*/
	public void setChangeIn(String changeIn)
	{
		this.changeIn = changeIn;
	}

	
	/** 
	* Use this method to get value of member field oldValue
	*/
	public String getOldValue()
	{
		return oldValue;
	}

	
	/**
	* Use this method to set the value of member field oldValue
	* null values are not handled
	*/
	public void setOldValue(String oldValue)
	{
		this.oldValue = oldValue;
	}

	
	/** 
	* Use this method to get value of member field oldMisMainCode
	*/
	public String getOldMisMainCode()
	{
		return oldMisMainCode;
	}

	
	/**
	* Use this method to set the value of member field oldMisMainCode
	* null values are not handled
	*/
	public void setOldMisMainCode(String oldMisMainCode)
	{
		this.oldMisMainCode = oldMisMainCode;
	}

	
	/** 
	* Use this method to get value of member field oldMisSubCode
	*/
	public String getOldMisSubCode()
	{
		return oldMisSubCode;
	}

	
	/**
	* Use this method to set the value of member field oldMisSubCode
	* null values are not handled
	*/
	public void setOldMisSubCode(String oldMisSubCode)
	{
		this.oldMisSubCode = oldMisSubCode;
	}

	
	/** 
	* Use this method to get value of member field newValue
	*/
	public String getNewValue()
	{
		return newValue;
	}

	
	/**
	* Use this method to set the value of member field newValue
	* null values are not handled
	*/
	public void setNewValue(String newValue)
	{
		this.newValue = newValue;
	}

	
	/** 
	* Use this method to get value of member field newMisMainCode
	*/
	public String getNewMisMainCode()
	{
		return newMisMainCode;
	}

	
	/**
	* Use this method to set the value of member field newMisMainCode
	* null values are not handled
	*/
	public void setNewMisMainCode(String newMisMainCode)
	{
		this.newMisMainCode = newMisMainCode;
	}

	
	/** 
	* Use this method to get value of member field newMisSubCode
	*/
	public String getNewMisSubCode()
	{
		return newMisSubCode;
	}

	
	/**
	* Use this method to set the value of member field newMisSubCode
	* null values are not handled
	*/
	public void setNewMisSubCode(String newMisSubCode)
	{
		this.newMisSubCode = newMisSubCode;
	}

	
	/** 
	* Use this method to get value of member field userId
	*/
	public String getUserId()
	{
		return userId;
	}

	
	/**
	* Use this method to set the value of member field userId
	* null values are not handled
	*/
	public void setUserId(String userId)
	{
		this.userId = userId;
	}

	
	/** 
	* Use this method to get value of member field officerId
	*/
	public String getOfficerId()
	{
		return officerId;
	}

	
	/**
	* Use this method to set the value of member field officerId
	* null values are not handled
	*/
	public void setOfficerId(String officerId)
	{
		this.officerId = officerId;
	}


}
