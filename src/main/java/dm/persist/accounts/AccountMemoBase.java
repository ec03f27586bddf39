package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Base persistent object for the ACCOUNTMEMO table.
 */
public abstract class AccountMemoBase extends DMPersist {

	/**
	 * Shared by every instance and filled once by the static block below. getLogicalFields reads
	 * its keys in the order getOrderedKeyList returns them.
	 */
	private static DmHashArray map = new DmHashArray();
    /**
     * Null until the first getReverseMapping call builds it. It is private to this class, so it
     * never mixes with the PRODUCTS columns cached by AccountProductBase.
     */
    private static volatile HashMap reverseMapping = null;
    
    
    
    /**
     * Must stay equal to the literal returned by getTableName.
     */
    public final static String TABLE_NAME       = "ACCOUNTMEMO";
    
    public final static String  PROP_BANK = "Bank";
	public final static String  PROP_BRANCH = "Branch";
	public final static String  PROP_MODULE = "Module";
	public final static String  PROP_SCHEME = "Scheme";
	public final static String  PROP_ACCT_NO	= "AcctNo";
	public final static String  PROP_ACCT_ISN = "AcctIsn";
	public final static String  PROP_MEMO   = "Memo";
	public final static String  PROP_OPERATOR_ID = "OperatorId";
	public final static String  PROP_OFFICER_ID = "OfficerId";
	public final static String  PROP_ENTERED_DATE = "EnteredDate";
	public final static String  PROP_CUST_ISN = "CustIsn";
	public final static String  PROP_UPDATED_BY = "UpdatedBy";
	public final static String  PROP_EVENT_NO = "EventNo";



    // logical property -> database column, getter name and whether it may be modified
    static {
        // The third argument must spell a getter declared below exactly, such as "getAcctNo" for
        // AcctNo. The second must be the column name in ACCOUNTMEMO.
        map.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
        map.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
        map.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
        map.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
        map.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
        // AcctIsn and EventNo, the two primary key fields, are the only entries registered as not
        // modifiable.
        map.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", false));
        map.put(PROP_MEMO, new DbFieldMap(PROP_MEMO, "MEMO", "getMemo", true));
        map.put(PROP_OPERATOR_ID, new DbFieldMap(PROP_OPERATOR_ID, "OPERATORID", "getOperatorId", true));
        map.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true));
        map.put(PROP_ENTERED_DATE, new DbFieldMap(PROP_ENTERED_DATE, "ENTEREDDATE", "getEnteredDate", true));
        map.put(PROP_CUST_ISN, new DbFieldMap(PROP_CUST_ISN, "CUSTOMERISN", "getCustIsn", true));
        map.put(PROP_UPDATED_BY, new DbFieldMap(PROP_UPDATED_BY, "UPDATEDBY", "getUpdatedBy", true));
        map.put(PROP_EVENT_NO, new DbFieldMap(PROP_EVENT_NO, "EVENTNO", "getEventNo", false));

    }  
    
    /**
     * A row is keyed by account ISN together with event number. Each entry must be a property
     * registered in the static block above.
     */
    private final static String[] primaryKeyFields = new String[]{PROP_ACCT_ISN, PROP_EVENT_NO };
    
    private	    String		bank;
    private	    String		branch;
    private	    String		module;
    private	    String		scheme;
    private	    String		acctNo;
    /**
     * Primitive, so an unset value reads as 0 rather than null; eventNo below behaves the same.
     */
    private	    long		acctIsn;
    private	    String		memo;
    private	    String		operatorId;
    private	    String		officerId;
    private	    Date		enteredDate;
    private	    long		custIsn;
    private	    String		updatedBy;
    private		int			eventNo;
    public AccountMemoBase() {
    }
    
    /**
     * @param row - row
     */
    public AccountMemoBase(RowSet row) {
        super(row);
    }
    
    /**
     * Returns the shared static array itself. Callers must not change its elements, or the key
     * changes for every instance.
     */
    public String[] getPrimaryKeyFields()  {
        return primaryKeyFields;
    }

    public String getTableName() {
        return "ACCOUNTMEMO";
    }

    public String[] getLogicalFields() {
        // Builds a new array on each call, so callers may change the result freely.
        return (String[])map.getOrderedKeyList().toArray(new String[0]);        
    }

    public String getDbColumnFor(String propName) {
        // propName must be one of the PROP_ constants registered above; the same holds for
        // isModifiable and getGetterMethodFor.
        return((DbFieldMap)map.get(propName)).getDbColName();
    }

    public boolean isModifiable(String propName) {
        return((DbFieldMap)map.get(propName)).isModifiable();
    }
    
    public String getGetterMethodFor(String propName) {
        return((DbFieldMap)map.get(propName)).getGetterMethodName();
    }

    /**
     * Maps each database column to its logical property name; built once and cached.
     */
	public HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();
        if(logicalFields == null) {
            return null;
        } else {
            // Built only once, and every later call returns the same map for all instances of this
            // class.
            if(reverseMapping == null) {
                // load values from logical fields
                HashMap map = new HashMap(logicalFields.length);
                for (int i = 0; i < logicalFields.length; i++) {
                    String fieldPropName = logicalFields[i];
                    String dbColName = getDbColumnFor(fieldPropName);
                    // The column name becomes the key, e.g. "ACCOUNTNO" maps to "AcctNo". All
                    // columns here are distinct, so no property overwrites another.
                    map.put(dbColName, fieldPropName);
                }
                reverseMapping = map;
            }
        }
        return reverseMapping;
    }

	/**
	 * @return Returns the bank.
	 */
	public String getBank() {
		return bank;
	}
	/**
	 * @param bank The bank to set.
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}
	/**
	 * @return Returns the branch.
	 */
	public String getBranch() {
		return branch;
	}
	/**
	 * @param branch The branch to set.
	 */
	public void setBranch(String branch) {
		this.branch = branch;
	}
	/**
	 * @return Returns the module.
	 */
	public String getModule() {
		return module;
	}
	/**
	 * @param module The module to set.
	 */
	public void setModule(String module) {
		this.module = module;
	}
	/**
	 * @return Returns the scheme.
	 */
	public String getScheme() {
		return scheme;
	}
	/**
	 * @param scheme The scheme to set.
	 */
	public void setScheme(String scheme) {
		this.scheme = scheme;
	}
	/**
	 * @return Returns the acctNo.
	 */
	public String getAcctNo() {
		return acctNo;
	}
	/**
	 * @param acctNo The acctNo to set.
	 */
	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}
	/**
	 * @return Returns the acctIsn.
	 */
	public long getAcctIsn() {
		return acctIsn;
	}
	/**
	 * @param acctIsn The acctIsn to set.
	 */
	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}
	/**
	 * @return Returns the memo.
	 */
	public String getMemo() {
		return memo;
	}
	/**
	 * @param memo The memo to set.
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}
	/**
	 * @return Returns the operatorId.
	 */
	public String getOperatorId() {
		return operatorId;
	}
	/**
	 * @param operatorId The operatorId to set.
	 */
	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}
	/**
	 * @return Returns the officerId.
	 */
	public String getOfficerId() {
		return officerId;
	}
	/**
	 * @param officerId The officerId to set.
	 */
	public void setOfficerId(String officerId) {
		this.officerId = officerId;
	}
	/**
	 * @return Returns the enteredDate.
	 */
	public Date getEnteredDate() {
		return enteredDate;
	}
	/**
	 * @param enteredDate The enteredDate to set.
	 */
	public void setEnteredDate(Date enteredDate) {
		this.enteredDate = enteredDate;
	}
	/**
	 * @return Returns the custIsn.
	 */
	public long getCustIsn() {
		return custIsn;
	}
	/**
	 * @param custIsn The custIsn to set.
	 */
	public void setCustIsn(long custIsn) {
		this.custIsn = custIsn;
	}
	/**
	 * @return Returns the updatedBy.
	 */
	public String getUpdatedBy() {
		return updatedBy;
	}
	/**
	 * @param updatedBy The updatedBy to set.
	 */
	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}
	/**
	 * @return Returns the eventNo.
	 */
	public int getEventNo() {
		return eventNo;
	}
	/**
	 * @param eventNo The eventNo to set.
	 */
	public void setEventNo(int eventNo) {
		this.eventNo = eventNo;
	}
}
