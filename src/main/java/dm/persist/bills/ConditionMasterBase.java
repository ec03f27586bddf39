/*
 * Maps the condition master table to a bean of four string fields and answers metadata queries
 * (table name, key fields, columns, getter names, update flags). Every answer comes from one
 * static table that is filled at class load. Each mapping ties a logical field name to its column,
 * the getter that reads it, and whether updates may change it. Bank, branch and condition code
 * form the key and are marked unchangeable; only the description is modifiable. The reverse
 * column-to-field map is built lazily from the same table and shared by all instances.
 */
package dm.persist.bills;

import dm.persist.common.DbFieldMap;

import java.util.HashMap;

/** 
 * Persistence base class for the condition master table.
 */
abstract public class ConditionMasterBase extends dm.persist.mmaint.MaintainablePO {

    /**
     * Shared by all instances and filled once in the static block. Every metadata method below
     * reads it.
     */
    private static dm.bean.utils.DmHashArray fieldMappings = new dm.bean.utils.DmHashArray();
    /**
     * Null until the first getReverseMapping call. It is volatile so that a map assigned by one
     * thread is seen fully built by others.
     */
    private static volatile HashMap reverseMapping = null;

    /**
     * Constant corresponding to database table name.
     */
    public static final String TABLE_NAME = "CONDITIONMASTER";

    /**
     * Constant corresponding to logical name of persistent field Bank
     */
    public static final String PROP_BANK = "Bank";

    /**
     * Constant corresponding to logical name of persistent field Branch
     */
    public static final String PROP_BRANCH = "Branch";

    /**
     * Constant corresponding to logical name of persistent field ConditionCode
     */
    public static final String PROP_CONDITION_CODE = "ConditionCode";

    /**
     * Constant corresponding to logical name of persistent field ConditionDesc
     */
    public static final String PROP_CONDITION_DESC = "ConditionDesc";

    /**
     * Key order is bank, branch, condition code. The array itself is returned by
     * getPrimaryKeyFields, so writing into it changes it for every instance.
     */
    private static final String[] primaryKeyFieldNames = { 
        	"Bank",
        	"Branch",
        	"ConditionCode"
    };

    static {
        fieldMappings.put("Bank", new DbFieldMap ("Bank","BANK","getBank",false));
        fieldMappings.put("Branch", new DbFieldMap ("Branch","BRANCH","getBranch",false));
        fieldMappings.put("ConditionCode", new DbFieldMap ("ConditionCode","CONDITIONCODE","getConditionCode",false));
        // The description is the only modifiable mapping, and its column name CONDDESCRIPTION
        // differs from the logical name.
        fieldMappings.put("ConditionDesc", new DbFieldMap ("ConditionDesc","CONDDESCRIPTION","getConditionDesc",true));
    }
    
    private String bank;
    private String branch;
    private String conditionCode;
    private String conditionDesc;

    public ConditionMasterBase() {
        super();
    }

    public ConditionMasterBase(javax.sql.RowSet rs) {
        super(rs);
    }
	
	public String[] getPrimaryKeyFields() {
		return primaryKeyFieldNames;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[] {});
	}
	
	/**
	 * Resolves through the static table, so ConditionCode gives CONDITIONCODE.
	 */
	public String getDbColumnFor(String logicalName) {
		return ((DbFieldMap)fieldMappings.get(logicalName)).getDbColName();
	}
	
	public boolean isModifiable(String logicalName) {
		return ((DbFieldMap)fieldMappings.get(logicalName)).isModifiable();
	}
	
	public String getGetterMethodFor(String logicalName) {
		return ((DbFieldMap)fieldMappings.get(logicalName)).getGetterMethodName();
	}
        
    /**
     * Inverts the field table once and keeps the result for every later call and instance; for
     * example, CONDDESCRIPTION maps to ConditionDesc. If two threads arrive first together, each
     * may build a map. Both maps hold the same entries and the last assignment stays.
     */
    public HashMap getReverseMapping() {
    	String[] logicalFields = getLogicalFields();
    	if (logicalFields == null) return null;
        if (reverseMapping == null) {
        		HashMap map = new HashMap(logicalFields.length);		
        		for (int i=0; i < logicalFields.length; i++) {
        			String logicalColName = logicalFields[i];
        			String dbColName = getDbColumnFor(logicalColName);        			
        			map.put(dbColName,logicalColName);
        		}
        		reverseMapping = map;
        }
        return reverseMapping;
    }
            
    public String getBank() {
        return bank;
    }

    public void setBank(String newBank) {
        bank = newBank;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String newBranch) {
        branch = newBranch;
    }

    public String getConditionCode() {
        return conditionCode;
    }

    public void setConditionCode(String newConditionCode) {
        conditionCode = newConditionCode;
    }

    public String getConditionDesc() {
        return conditionDesc;
    }

    public void setConditionDesc(String newConditionDesc) {
        conditionDesc = newConditionDesc;
    }

}
