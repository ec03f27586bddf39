/*
 * Maps a charge record onto the CHARGESMASTER table and holds one row's values. A static registry
 * ties each logical property name to its column, its getter's name and a modifiable flag. The
 * lookup methods read that registry, and getReverseMapping inverts it into a column-to-property
 * map cached once for all instances. The key fields bank, branch and charge code are exactly the
 * entries flagged not modifiable.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Base persistence object for the CHARGESMASTER table.
 */
public abstract class ChargeBase extends MaintainablePO {
	
	/**
	 * Filled only by the static block below and shared by every instance; the lookup methods cast
	 * its values to DbFieldMap.
	 */
	private static DmHashArray fieldMappings =  new DmHashArray();
	/**
	 * Column-to-property map built lazily by getReverseMapping; volatile so a map stored by one
	 * thread is seen fully built by others.
	 */
	private static volatile HashMap reverseMappingCache = null;

	public static final String TABLE_NAME = "CHARGESMASTER";
	
	public static final String 
		PROP_BANK = "Bank",
		PROP_BRANCH = "Branch",
		PROP_CHARGE_CODE = "ChargeCode",
		PROP_DESC = "Desc",
		PROP_TIERED_OR_BANDED = "TieredOrBanded",
		PROP_CHARGE_TYPE = "ChargeType";

  	/**
  	 * getPrimaryKeyFields returns this same array, so a caller's changes reach every instance; its
  	 * entries match the fields registered with modifiable false.
  	 */
  	private static final String[] primaryKeyFields = {PROP_BANK, PROP_BRANCH, PROP_CHARGE_CODE};

  	static{
		fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
		fieldMappings.put(PROP_CHARGE_CODE, new DbFieldMap(PROP_CHARGE_CODE, "CHARGECODE", "getChargeCode", false));
		fieldMappings.put(PROP_DESC, new DbFieldMap(PROP_DESC, "DESCRIPTION", "getDesc", true));
		fieldMappings.put(PROP_TIERED_OR_BANDED, new DbFieldMap(PROP_TIERED_OR_BANDED, "TIEREDORBANDED", "getTieredOrBanded", true));
		fieldMappings.put(PROP_CHARGE_TYPE, new DbFieldMap(PROP_CHARGE_TYPE, "CHARGETYPE", "getChargeType", true));
  	}
  	
	public String getTableName() {
		return TABLE_NAME;
	}

	public ChargeBase() {
		super();
	}
  
  	public ChargeBase(RowSet rs){
		super(rs);
  	}
  	
  	public String[] getPrimaryKeyFields(){
  		return primaryKeyFields;
  	}

	public String[] getLogicalFields() {
		return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * The field must be one of the PROP_ names registered above, e.g. PROP_DESC yields
	 * DESCRIPTION.
	 */
	public String getDbColumnFor(String field) {
		return ((DbFieldMap)fieldMappings.get(field)).getDbColName();
	}

	public boolean isModifiable(String field) {
		return ((DbFieldMap)fieldMappings.get(field)).isModifiable();
	}

	public String getGetterMethodFor(String field) {
		return ((DbFieldMap)fieldMappings.get(field)).getGetterMethodName();
	}

	public HashMap getReverseMapping() {
		String[] keys = getLogicalFields();
		if(keys == null)
			return null;
    		
		// Built on first use, e.g. DESCRIPTION maps to Desc; callers share this one map, not a
		// copy.
		if(reverseMappingCache == null){
			HashMap map  = new HashMap(keys.length);
      			
			for (int i = 0; i < keys.length; i++) {
				String field = keys[i];
				String dboldColName = getDbColumnFor(field);
				map.put(dboldColName, field);
			}
			reverseMappingCache = map;
		}
		return reverseMappingCache;
	}

	// ------------- Field Accessors ----------------------
    
	public String getBank() { return bank; }
	public void setBank(String newVal) { bank = newVal; }

	public String getBranch() { return branch; }
	public void setBranch(String newVal) { branch = newVal; }

	public String getChargeCode() { return chargeCode; }
	public void setChargeCode(String newVal) { chargeCode = newVal; }

	public String getDesc() { return desc; }
	public void setDesc(String newVal) { desc = newVal; }

	public String getTieredOrBanded() { return tieredOrBanded; }
	public void setTieredOrBanded(String newVal) { tieredOrBanded = newVal; }

	public String getChargeType() { return chargeType; }
	public void setChargeType(String newVal) { chargeType = newVal; }

	private String bank;
	private String branch;
	private String chargeCode;
	private String desc;
	private String tieredOrBanded;
	private String chargeType;

}
