/*
 * Holds one row of the LIMITRENEWALHIST table as a bean, and tells the DMPersist base class the
 * table name, the primary key fields and, for each logical field, its column, getter name and
 * flag. The static map is filled once at class load and is shared by every instance.
 * getLogicalFields, getDbColumnFor, isModifiable and getGetterMethodFor all read that map by
 * logical name. getReverseMapping inverts it into a column-to-logical-name map, built on the first
 * call and then cached for the class. The remaining members are plain field accessors whose names
 * match the getter strings stored in the map.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Abstract class for persistant bean LimitRenewalHist mapped on to LIMITRENEWALHIST table.
 */

public abstract class LimitRenewalHistBase extends DMPersist
{
	/**
	 * Keyed by logical name (the PROP_ values), each entry a DbFieldMap holding the column name,
	 * getter name and a flag; being static, one map serves every instance and is filled only by
	 * the static block below.
	 */
	private static DmHashArray map = new DmHashArray();
	/**
	 * Built lazily by getReverseMapping and shared by all instances; volatile so a map assigned by
	 * one thread is seen by others.
	 */
	private static volatile HashMap reverseMappingCache = null;
	public static final String TABLE_NAME = "LIMITRENEWALHIST";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_SANCTION_AUTHORITY = "SanctionAuthority";
	public static final String PROP_SANCTION_DATE = "SanctionDate";
	public static final String PROP_SANCTION_LETTER_REF = "SanctionLetterRef";
	public static final String PROP_CURRENT_REVIEW_DATE = "CurrentReviewDate";
	public static final String PROP_NEW_REVIEW_DATE = "NewReviewDate";
	public static final String PROP_EFFECTIVE_FROM = "EffectiveFrom";
	public static final String PROP_ENTERED_DATE = "EnteredDate";
	public static final String PROP_ENTERED_TIME = "EnteredTime";
	public static final String PROP_USER_ID = "UserId";
	public static final String PROP_LIMIT_SANCTIONED_OLD = "LimitSanctionedOld";
	public static final String PROP_NEW_LIMIT_SANCTIONED = "NewLimitSanctioned";
	public static final String PROP_OLD_DRAWING_POWER = "OldDrawingPower";
	public static final String PROP_NEW_DRAWING_POWER = "NewDrawingPower";
	public static final String PROP_OFFICER_ID = "OfficerId";
	/**
	 * Bank, Branch, AcctIsn and EnteredDate together form the key; Module, Scheme and AcctNo are
	 * mapped columns but not part of it.
	 */
	private static final String [] primaryKeyFields =  {
		PROP_BANK,PROP_BRANCH,PROP_ACCT_ISN,PROP_ENTERED_DATE	};
	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	/**
	 * Primitive, so an unset ISN reads as 0 rather than null, and the key field AcctIsn can never
	 * be absent.
	 */
	private long acctIsn;
	private String sanctionAuthority;
	private Date sanctionDate;
	private String sanctionLetterRef;
	private Date currentReviewDate;
	private Date newReviewDate;
	private Date effectiveFrom;
	/**
	 * Key field of type java.sql.Date, while enteredTime below is a Timestamp mapped to its own
	 * ENTEREDTIME column.
	 */
	private Date enteredDate;
	private Timestamp enteredTime;
	private String userId;
	/**
	 * The four amount fields are primitive doubles, so an amount never set reads 0.0, not null.
	 */
	private double limitSanctionedOld;
	private double newLimitSanctioned;
	private double oldDrawingPower;
	private double newDrawingPower;
	private String officerId;

	/**
	 * Logical names equal the PROP_ constants; most columns are the upper-cased name, but AcctNo
	 * maps to ACCOUNTNO, AcctIsn to ACCOUNTISN, LimitSanctionedOld to LMTSANCTIONEDOLD and
	 * NewLimitSanctioned to NEWLMTSANCTIONED. The last argument is false for exactly the four
	 * primary key fields and true for the other sixteen.
	 */
	static
	{
		map.put("Bank", new DbFieldMap("Bank","BANK","getBank",false));
		map.put("Branch", new DbFieldMap("Branch","BRANCH","getBranch",false));
		map.put("Module", new DbFieldMap("Module","MODULE","getModule",true));
		map.put("Scheme", new DbFieldMap("Scheme","SCHEME","getScheme",true));
		map.put("AcctNo", new DbFieldMap("AcctNo","ACCOUNTNO","getAcctNo",true));
		map.put("AcctIsn", new DbFieldMap("AcctIsn","ACCOUNTISN","getAcctIsn",false));
		map.put("SanctionAuthority", new DbFieldMap("SanctionAuthority","SANCTIONAUTHORITY","getSanctionAuthority",true));
		map.put("SanctionDate", new DbFieldMap("SanctionDate","SANCTIONDATE","getSanctionDate",true));
		map.put("SanctionLetterRef", new DbFieldMap("SanctionLetterRef","SANCTIONLETTERREF","getSanctionLetterRef",true));
		map.put("CurrentReviewDate", new DbFieldMap("CurrentReviewDate","CURRENTREVIEWDATE","getCurrentReviewDate",true));
		map.put("NewReviewDate", new DbFieldMap("NewReviewDate","NEWREVIEWDATE","getNewReviewDate",true));
		map.put("EffectiveFrom", new DbFieldMap("EffectiveFrom","EFFECTIVEFROM","getEffectiveFrom",true));
		map.put("EnteredDate", new DbFieldMap("EnteredDate","ENTEREDDATE","getEnteredDate",false));
		map.put("EnteredTime", new DbFieldMap("EnteredTime","ENTEREDTIME","getEnteredTime",true));
		map.put("UserId", new DbFieldMap("UserId","USERID","getUserId",true));
		map.put("LimitSanctionedOld", new DbFieldMap("LimitSanctionedOld","LMTSANCTIONEDOLD","getLimitSanctionedOld",true));
		map.put("NewLimitSanctioned", new DbFieldMap("NewLimitSanctioned","NEWLMTSANCTIONED","getNewLimitSanctioned",true));
		map.put("OldDrawingPower", new DbFieldMap("OldDrawingPower","OLDDRAWINGPOWER","getOldDrawingPower",true));
		map.put("NewDrawingPower", new DbFieldMap("NewDrawingPower","NEWDRAWINGPOWER","getNewDrawingPower",true));
		map.put("OfficerId", new DbFieldMap("OfficerId","OFFICERID","getOfficerId",true));
	}
	// Constructors

	/** default constructor */
	public LimitRenewalHistBase()
	{
	}

	/** constructor with rowset */
	public LimitRenewalHistBase(RowSet row)
	{
		super(row);
	}

	/**
	 * Returns the primary key fields
	 */
	public String [] getPrimaryKeyFields()
	{
		// Returns the shared static array itself, so writing into the returned array changes the
		// key for every instance.
		return primaryKeyFields;
	}

	/**
	 * Returns the table name
	 */
	public String getTableName()
	{
		return TABLE_NAME;
	}

	/**
	 * Returns the logical name of the table fields in the persistant bean mapping the
	 * table field, in the order they were defined.
	 */
	public String[] getLogicalFields()
	{
		// Builds a new array on each call from the map's ordered key list, so callers may change
		// it freely.
		return (String[])map.getOrderedKeyList().toArray(new String[]{});
	}

	/**
	 * Returns the database column for the logical name of persistent member
	 */
	public String getDbColumnFor(String logicalName)
	{
		// Looks up by exact logical name, e.g. "AcctNo" gives "ACCOUNTNO"; the argument must be
		// one of the twenty names put in the static block.
		return ((DbFieldMap)map.get(logicalName)).getDbColName();
	}

	/**
	 * Returns the modifiable attribute for the logical name of persistent member
	 */
	public boolean isModifiable(String logicalName)
	{
		// Reads the flag passed as the last DbFieldMap argument in the static block for that
		// logical name.
		return ((DbFieldMap)map.get(logicalName)).isModifiable();
	}

	/**
	 * Returns the getter method name for the logical name of persistent member
	 */
	public String getGetterMethodFor(String logicalName)
	{
		// E.g. "EnteredTime" gives "getEnteredTime"; these are plain strings, so renaming a getter
		// below does not update them.
		return ((DbFieldMap)map.get(logicalName)).getGetterMethodName();
	}

	/**
	 * Returns the reverese mapping for getting the logical names from database column names.
	 */
	public HashMap getReverseMapping()
	{
		String [] logicalFields=getLogicalFields();
		if(logicalFields==null)
			return null;
		// The cache is static, so whichever instance calls first builds it and all later calls
		// reuse it.
		if(reverseMappingCache==null)
		{
			// This local map shadows the static field of the same name; getDbColumnFor on the next
			// lines still reads the static one.
			HashMap map=new HashMap(logicalFields.length);
			for(int i=0;i<logicalFields.length;i++)
			{
				String field=logicalFields[i];
				String col=getDbColumnFor(field);
				// Column to logical name, e.g. "OLDDRAWINGPOWER" to "OldDrawingPower"; the twenty
				// column names are distinct, so no entry overwrites another.
				map.put(col,field);
			}
			// Published only after it is fully filled, so a thread reading the volatile field
			// never sees a half-built map.
			reverseMappingCache = map;
		}
		return reverseMappingCache;
	}

	public String getBank()
	{
		return bank;
	}

	/**
	 * Bank is a key field; changing it on a loaded bean changes which row the key fields identify.
	 */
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

	public String getAcctNo()
	{
		return acctNo;
	}

	public void setAcctNo(String acctNo)
	{
		this.acctNo = acctNo;
	}

	public long getAcctIsn()
	{
		return acctIsn;
	}

	/**
	 * Part of the key together with Bank, Branch and EnteredDate.
	 */
	public void setAcctIsn(long acctIsn)
	{
		this.acctIsn = acctIsn;
	}

	public String getSanctionAuthority()
	{
		return sanctionAuthority;
	}

	public void setSanctionAuthority(String sanctionAuthority)
	{
		this.sanctionAuthority = sanctionAuthority;
	}

	public Date getSanctionDate()
	{
		return sanctionDate;
	}

	public void setSanctionDate(Date sanctionDate)
	{
		this.sanctionDate = sanctionDate;
	}

	public String getSanctionLetterRef()
	{
		return sanctionLetterRef;
	}

	public void setSanctionLetterRef(String sanctionLetterRef)
	{
		this.sanctionLetterRef = sanctionLetterRef;
	}

	public Date getCurrentReviewDate()
	{
		return currentReviewDate;
	}

	public void setCurrentReviewDate(Date currentReviewDate)
	{
		this.currentReviewDate = currentReviewDate;
	}

	public Date getNewReviewDate()
	{
		return newReviewDate;
	}

	public void setNewReviewDate(Date newReviewDate)
	{
		this.newReviewDate = newReviewDate;
	}

	public Date getEffectiveFrom()
	{
		return effectiveFrom;
	}

	public void setEffectiveFrom(Date effectiveFrom)
	{
		this.effectiveFrom = effectiveFrom;
	}

	public Date getEnteredDate()
	{
		return enteredDate;
	}

	/**
	 * Key field; its value combines with Bank, Branch and AcctIsn to identify the row.
	 */
	public void setEnteredDate(Date enteredDate)
	{
		this.enteredDate = enteredDate;
	}

	public Timestamp getEnteredTime()
	{
		return enteredTime;
	}

	public void setEnteredTime(Timestamp enteredTime)
	{
		this.enteredTime = enteredTime;
	}

	public String getUserId()
	{
		return userId;
	}

	public void setUserId(String userId)
	{
		this.userId = userId;
	}

	public double getLimitSanctionedOld()
	{
		return limitSanctionedOld;
	}

	public void setLimitSanctionedOld(double limitSanctionedOld)
	{
		this.limitSanctionedOld = limitSanctionedOld;
	}

	public double getNewLimitSanctioned()
	{
		return newLimitSanctioned;
	}

	public void setNewLimitSanctioned(double newLimitSanctioned)
	{
		this.newLimitSanctioned = newLimitSanctioned;
	}

	public double getOldDrawingPower()
	{
		return oldDrawingPower;
	}

	public void setOldDrawingPower(double oldDrawingPower)
	{
		this.oldDrawingPower = oldDrawingPower;
	}

	public double getNewDrawingPower()
	{
		return newDrawingPower;
	}

	public void setNewDrawingPower(double newDrawingPower)
	{
		this.newDrawingPower = newDrawingPower;
	}

	public String getOfficerId()
	{
		return officerId;
	}

	public void setOfficerId(String officerId)
	{
		this.officerId = officerId;
	}
}
