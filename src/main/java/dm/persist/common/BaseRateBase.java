package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.ArrayList;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This class gives the complete detail of a Base Rate.
 * This is the persistent object class for BASERATEMASTER table
 * 
 * <p>As this is a persistent class, every member variable must have a corresponding 
 * entry in the mapping table (fieldMap variable)</p>
 */
public abstract class BaseRateBase extends MaintainablePO {

	/**
	 * Shared by all instances. The put order below is the order of getLogicalFields.
	 */
	private static DmHashArray fieldMap;
	private static volatile HashMap reverseMapping;
	
	public static final String TABLE_NAME = "BASERATEMASTER";

    // Member variable names.
    //
    public static final String PROP_BANK =    "Bank";
    public static final String PROP_BASE_CODE =    "BaseCode";
    public static final String PROP_DESC =    "Desc";

	
	// Primary key fields
	//
	private static final String[] primaryKeyFields =  {  PROP_BANK,  PROP_BASE_CODE };

	private String bank;
	private String baseCode;
	private String desc;

	static {
		// Bank and BaseCode are the key and are mapped with false. Only Desc is modifiable, and it
		// maps to column DESCRIPTION, not DESC.
		fieldMap = new DmHashArray();
		reverseMapping = null;
		// Bank
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		// BaseCode
		fieldMap.put(PROP_BASE_CODE, new DbFieldMap(PROP_BASE_CODE, "BASECODE", "getBaseCode", false));
		// Desc
		fieldMap.put(PROP_DESC, new DbFieldMap(PROP_DESC, "DESCRIPTION", "getDesc", true));

	}

	public BaseRateBase() {
		super();
	}

	public BaseRateBase(RowSet rowSet) {
		super(rowSet);
	}
	
	/**
	 * Bank plus BaseCode is the key, so the same base code may recur under different banks.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

    public String[] getLogicalFields() {

        final ArrayList list = fieldMap.getOrderedKeyList();
		return (String[])list.toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalName) {
        return ((DbFieldMap)fieldMap.get(logicalName)).getDbColName();
    }
    
    public boolean isModifiable(String logicalName) {
      return ((DbFieldMap)fieldMap.get(logicalName)).isModifiable();
    }

    public String getGetterMethodFor(String logicalName) {
		return ((DbFieldMap)fieldMap.get(logicalName)).getGetterMethodName();
    }

    public HashMap getReverseMapping() {
    	String[] fields = getLogicalFields();
		if (fields == null) {
			return null;
		}

		// Built once and then reused, for example "DESCRIPTION" -> "Desc".
		if (reverseMapping == null) {
			final int numFields = fields.length;
			HashMap map = new HashMap(numFields);

			for (int i=0; i<numFields; i++) {
				String name = fields[i];
				String db = getDbColumnFor(name);
				map.put(db, name);
			}
			reverseMapping = map;
		}
		
		return reverseMapping;
	}

	/**
	 * @return the bank
	 */
	public String getBank() {
		return this.bank;
	}
	
	/**
	 * @param bank the bank to set
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}

	/**
	 * @return the baseCode
	 */
	public String getBaseCode() {
		return this.baseCode;
	}
	
	/**
	 * @param baseCode the baseCode to set
	 */
	public void setBaseCode(String baseCode) {
		this.baseCode = baseCode;
	}

	/**
	 * @return the desc
	 */
	public String getDesc() {
		return this.desc;
	}
	
	/**
	 * @param desc the desc to set
	 */
	public void setDesc(String desc) {
		this.desc = desc;
	}



}
