/*
 * Maps a hearing record for an account onto the HEARINGDETAILS table for the DMPersist layer. A
 * static map built at class load links each of the nine logical fields to its column, its getter
 * and a modifiable flag. The lookup methods read that map, and getReverseMapping lazily builds the
 * column-to-field inverse. AcctIsn and HearingDate alone form the key, and they are the only
 * fields marked not modifiable.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class HearingDetailsBase extends DMPersist  {
	/**
	 * Static and shared by every instance; it is filled only by the static block below.
	 */
	private static DmHashArray map = new DmHashArray();
    private static volatile HashMap reverseMapping = null;
    // constants for table name and logical fields, these fields can not be modified on application level
    public static final String TABLE_NAME = "HEARINGDETAILS";
    public static final String PROP_BANK="Bank";
    public static final String PROP_BRANCH="Branch";
    public static final String PROP_MODULE="Module";
    public static final String PROP_SCHEME="Scheme";
    public static final String PROP_ACCT_NO="AcctNo";
    public static final String PROP_ACCT_ISN="AcctIsn";
    public static final String PROP_HEARING_DATE="HearingDate";
    public static final String PROP_HEARING_REMARKS="HearingRemarks";
    public static final String PROP_USER_ID="UserId";
    
    /**
     * The key is the account ISN plus the hearing date. Bank, branch, module, scheme and account
     * number are not part of it and are flagged modifiable.
     */
    private static final String[] primaryKeyFields = {"AcctIsn","HearingDate",};
    
   static {
       map.put("Bank", new DbFieldMap("Bank","BANK","getBank",true));
       map.put("Branch", new DbFieldMap("Branch","BRANCH","getBranch",true));
       map.put("Module", new DbFieldMap("Module","MODULE","getModule",true));
       map.put("Scheme", new DbFieldMap("Scheme","SCHEME","getScheme",true));
       // AcctNo is stored in column ACCOUNTNO and AcctIsn in ACCOUNTISN; callers pass the logical
       // names to getDbColumnFor, not the column names.
       map.put("AcctNo", new DbFieldMap("AcctNo","ACCOUNTNO","getAcctNo",true));
       map.put("AcctIsn", new DbFieldMap("AcctIsn","ACCOUNTISN","getAcctIsn",false));
       map.put("HearingDate", new DbFieldMap("HearingDate","HEARINGDATE","getHearingDate",false));
       map.put("HearingRemarks", new DbFieldMap("HearingRemarks","HEARINGREMARKS","getHearingRemarks",true));
       map.put("UserId", new DbFieldMap("UserId","USERID","getUserId",true));
   }
    private String bank;
    private String branch;
    private String module;
    private String scheme;
    private String acctNo;
    private long acctIsn;
    private Date hearingDate;
    private String hearingRemarks;
    private String userId;
    
   public HearingDetailsBase() {
    }

   public HearingDetailsBase(RowSet bean) {
		super(bean);
   }
 
    /**
     * Returns the static array itself, so writing into it changes the key for every instance.
     */
    public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}
   /**
    *     @exclude
    */
    public String getTableName() {
        return TABLE_NAME;
    }

   /**
    *     @exclude
	*/
    public String[] getLogicalFields() {
			// Passes a fresh empty array to toArray on each call, so every call gets its own
			// result array in the order of map's ordered key list.
			return (String[])map.getOrderedKeyList().toArray(new String[]{});
	}

   /**
    *     @exclude
    */
    public String getDbColumnFor(String logicalField) {
	    // Assumes the name is a key of map; the lookup result is cast and dereferenced with no
	    // null check.
	    return ((DbFieldMap)map.get(logicalField)).getDbColName();
	}

   /**
    *     @exclude
    */
    public boolean isModifiable(String logicalField) {
	    return ((DbFieldMap)map.get(logicalField)).isModifiable();
	}

   /**
    *     @exclude
    */
    public String getGetterMethodFor(String logicalField) {
	    return ((DbFieldMap)map.get(logicalField)).getGetterMethodName();
	}
   /**
    *     @exclude
    */
    public HashMap getReverseMapping() {
		String[] logicalFields = getLogicalFields();
		if (logicalFields == null) return null;
		// The volatile field is read again at the return, so the method returns whatever is stored
		// there at that moment. If two threads race before it is set, each builds an equal map and
		// either one may be returned.
		if (reverseMapping == null) {
			HashMap builtMapping = new HashMap(logicalFields.length);
			String dbColName=null;
			String logicalField=null;
			for (int i=0; i<logicalFields.length; i++) {
				logicalField = logicalFields[i];
				dbColName = getDbColumnFor(logicalField);
				// For example, "ACCOUNTNO" maps back to "AcctNo"; if two logical fields shared a
				// column, only the later one would be kept.
				builtMapping.put(dbColName,logicalField);	
			}	
			reverseMapping = builtMapping;
		}
		return reverseMapping;
    }
 
	public String getBank() {
		return bank;
	}
 
	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBranch() {
		return branch;
	}
 
	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getModule() {
		return module;
	}
 
	public void setModule(String module) {
		this.module = module;
	}

	public String getScheme() {
		return scheme;
	}
 
	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	public String getAcctNo() {
		return acctNo;
	}
 
	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	public long getAcctIsn() {
		return acctIsn;
	}
 
	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}

	public Date getHearingDate() {
		return hearingDate;
	}
 
	public void setHearingDate(Date hearingDate) {
		this.hearingDate = hearingDate;
	}

	public String getHearingRemarks() {
		return hearingRemarks;
	}
 
	public void setHearingRemarks(String hearingRemarks) {
		this.hearingRemarks = hearingRemarks;
	}

	public String getUserId() {
		return userId;
	}
 
	public void setUserId(String userId) {
		this.userId = userId;
	}

}
