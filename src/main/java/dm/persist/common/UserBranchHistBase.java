/*
 * Maps rows of USERBRHIST onto a bean in the same way as UserBase: a static table of logical
 * names, columns and getter names is read by the lookup methods, and a column-to-logical map is
 * cached lazily. Each row pairs a user with bank, branch and date values, plus an old and a new
 * parent branch, group code and nature. No primary key fields are declared, and every entry is
 * registered with true as its last argument.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Abstract; UserBranchHist supplies the concrete class with both constructors.
 */
public abstract class UserBranchHistBase extends MaintainablePO {

    /**
     * Shared by every instance and filled once by the static block with eleven entries.
     */
    private static DmHashArray fieldMappings = new DmHashArray();
    /**
     * Column to logical name cache; it is null until getReverseMapping first runs.
     */
    private static volatile HashMap reverseMapping = null;

	/**
	 * Reported by getTableName.
	 */
	public static final String TABLE_NAME = "USERBRHIST";  
	  // Constant representing field 'bank'
	public static final String PROP_BANK = "Bank";
	  // Constant representing field 'branch'
	public static final String PROP_BRANCH = "Branch";
	  // Constant representing field 'user code'
	public static final String PROP_USER_CODE = "UserCode";
	  // Constant representing field 'appl date'
	public static final String PROP_APPL_DATE = "ApplDate";
	  // Constant representing field 'old parent branch'
	public static final String PROP_OLD_PARENT_BRANCH = "OldParentBranch";
	  // Constant representing field 'old group code'
	public static final String PROP_OLD_GROUP_CODE = "OldGroupCode";
	  // Constant representing field 'old nature'
	public static final String PROP_OLD_NATURE = "OldNature";
	  // Constant representing field 'new parent branch'
	public static final String PROP_NEW_PARENT_BRANCH = "NewParentBranch";
	  // Constant representing field 'new group code'
	public static final String PROP_NEW_GROUP_CODE = "NewGroupCode";
	  // Constant representing field 'new nature'
	public static final String PROP_NEW_NATURE = "NewNature";
	  // Constant representing field 'action user'
	public static final String PROP_ACTION_USER = "ActionUser";

    // Primary Key fields
    private static final String[] primaryKeyFieldNames = new String[]{};

    static {
	    // Every entry passes true, including UserCode, which in UserBase is the only entry passing
	    // false.
	    fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
	    fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
	    fieldMappings.put(PROP_USER_CODE, new DbFieldMap(PROP_USER_CODE, "USERCODE", "getUserCode", true));
	    fieldMappings.put(PROP_APPL_DATE, new DbFieldMap(PROP_APPL_DATE, "APPLDATE", "getApplDate", true));
	    fieldMappings.put(PROP_OLD_PARENT_BRANCH, new DbFieldMap(PROP_OLD_PARENT_BRANCH, "OLDPARENTBRANCH", "getOldParentBranch", true));
	    fieldMappings.put(PROP_OLD_GROUP_CODE, new DbFieldMap(PROP_OLD_GROUP_CODE, "OLDGROUPCODE", "getOldGroupCode", true));
	    fieldMappings.put(PROP_OLD_NATURE, new DbFieldMap(PROP_OLD_NATURE, "OLDNATURE", "getOldNature", true));
	    fieldMappings.put(PROP_NEW_PARENT_BRANCH, new DbFieldMap(PROP_NEW_PARENT_BRANCH, "NEWPARENTBRANCH", "getNewParentBranch", true));
	    fieldMappings.put(PROP_NEW_GROUP_CODE, new DbFieldMap(PROP_NEW_GROUP_CODE, "NEWGROUPCODE", "getNewGroupCode", true));
	    fieldMappings.put(PROP_NEW_NATURE, new DbFieldMap(PROP_NEW_NATURE, "NEWNATURE", "getNewNature", true));
	    fieldMappings.put(PROP_ACTION_USER, new DbFieldMap(PROP_ACTION_USER, "ACTIONUSER", "getActionUser", true));
    }

	// Fields 
	private String bank;
	private String branch;
	private String userCode;
	private java.sql.Date applDate;
	private String oldParentBranch;
	private String oldGroupCode;
	private String oldNature;
	private String newParentBranch;
	private String newGroupCode;
	private String newNature;
	private String actionUser;

    /**
     * Parameterless constructor for UserBranchHistBase.
     */
    public UserBranchHistBase() {
    }
    
    /**
     * Constructor for UserBranchHistBase.
     */
    public UserBranchHistBase(RowSet rowSet) {
        super(rowSet);        
    }    

    /**
     * Returns an empty array because this table declares no key fields, so callers get length 0
     * rather than null.
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFieldNames;
    }
    
    public String getTableName() {
        return TABLE_NAME;
    }
    
    /**
     * A fresh array on each call, holding the eleven registered logical names.
     */
    public String[] getLogicalFields() {
        return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[] {});
    }
    
    /**
     * The name must be registered above; an unknown name is dereferenced without a check.
     */
    public String getDbColumnFor(String logicalFieldName) {
        return ((DbFieldMap) fieldMappings.get(logicalFieldName)).getDbColName();
    }

    public boolean isModifiable(String logicalFieldName) {
        return ((DbFieldMap) fieldMappings.get(logicalFieldName)).isModifiable();
    }    

    public String getGetterMethodFor(String logicalFieldName) {
        return ((DbFieldMap) fieldMappings.get(logicalFieldName)).getGetterMethodName();
    }
    
	/**
	 * Maps a column to its logical name, for example OLDGROUPCODE -> OldGroupCode; each column
	 * here is just the upper-cased logical name.
	 */
	public HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();
        if (logicalFields == null) {
            return null;
        }
		// Built into a local map and then assigned, so the volatile field is never seen half
		// filled; concurrent first calls may each build an equal map.
		if (reverseMapping == null) {
			HashMap map = new HashMap(logicalFields.length);
            String dbColumn;
			for (int i = 0; i < logicalFields.length; i++) {
                String logicalField = logicalFields[i];
                dbColumn = getDbColumnFor(logicalField);
                map.put(dbColumn, logicalField);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	// Getters and Setters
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
	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	/**
	 * applDate is a java.sql.Date, the only field here that is not a String.
	 */
	public java.sql.Date getApplDate() {
		return applDate;
	}
	public void setApplDate(java.sql.Date applDate) {
		this.applDate = applDate;
	}
	/**
	 * Old and new values come in matching pairs: parent branch, group code and nature.
	 */
	public String getOldParentBranch() {
		return oldParentBranch;
	}
	public void setOldParentBranch(String oldParentBranch) {
		this.oldParentBranch = oldParentBranch;
	}
	public String getOldGroupCode() {
		return oldGroupCode;
	}
	public void setOldGroupCode(String oldGroupCode) {
		this.oldGroupCode = oldGroupCode;
	}
	public String getOldNature() {
		return oldNature;
	}
	public void setOldNature(String oldNature) {
		this.oldNature = oldNature;
	}
	public String getNewParentBranch() {
		return newParentBranch;
	}
	public void setNewParentBranch(String newParentBranch) {
		this.newParentBranch = newParentBranch;
	}
	public String getNewGroupCode() {
		return newGroupCode;
	}
	public void setNewGroupCode(String newGroupCode) {
		this.newGroupCode = newGroupCode;
	}
	public String getNewNature() {
		return newNature;
	}
	public void setNewNature(String newNature) {
		this.newNature = newNature;
	}
	public String getActionUser() {
		return actionUser;
	}
	public void setActionUser(String actionUser) {
		this.actionUser = actionUser;
	}

}
