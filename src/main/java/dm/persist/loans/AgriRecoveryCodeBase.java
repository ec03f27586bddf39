/*
 * Maps one row of the AGRIRECOVERYCODE table, keyed by a single int code, onto a bean with a
 * description, and describes that mapping to MaintainablePO. A static DmHashArray filled at class
 * load ties each logical name to its column, getter name and modifiable flag; the lookups read it
 * and getReverseMapping inverts it once into a shared cached map.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class AgriRecoveryCodeBase extends MaintainablePO {

	private static DmHashArray fieldMappings = new DmHashArray();
	private static volatile HashMap reverseColumnMap = null;
	
	public static final String TABLE_NAME = "AGRIRECOVERYCODE";
	public static final String PROP_RECOVERY_CODE = "RecoveryCode";
	public static final String PROP_DESC = "Desc";

	private static final String [] primaryKeyFields = new String [] { 
			"RecoveryCode" ,
	};

	private int  recoveryCode;
	private String  desc;

	static{
	
		// The key code is the only entry marked unmodifiable.
		fieldMappings.put(PROP_RECOVERY_CODE,new DbFieldMap(PROP_RECOVERY_CODE,"RECOVERYCODE","getRecoveryCode",false));
		// Desc is stored in a column named DESCRIPTION, so the reverse map sends DESCRIPTION to
		// Desc.
		fieldMappings.put(PROP_DESC,new DbFieldMap(PROP_DESC,"DESCRIPTION","getDesc",true));

	}

	public AgriRecoveryCodeBase(){
	}

	public AgriRecoveryCodeBase (RowSet rs){
		super (rs);
	}

	public String[] getPrimaryKeyFields(){
		return primaryKeyFields;
	}

	public String getTableName(){
		return TABLE_NAME;
	}

	public String[] getLogicalFields(){
                return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[]{});
	}

	public String getDbColumnFor(String logicalFieldName){
		return ((DbFieldMap)fieldMappings.get(logicalFieldName)).getDbColName();
	}

	public boolean isModifiable(String logicalFieldName){
		return ((DbFieldMap)fieldMappings.get(logicalFieldName)).isModifiable ();
	}

	public String getGetterMethodFor(String logicalFieldName){
		return ((DbFieldMap)fieldMappings.get(logicalFieldName)).getGetterMethodName ();
	}

	public HashMap getReverseMapping(){
		String [] logicalFields = getLogicalFields();
		if(logicalFields == null){
			return null;
		}
		// Built on the first call and shared by all instances; concurrent first calls may each
		// build an identical map, and the last write stays.
		if(reverseColumnMap == null){
			HashMap map = new HashMap(logicalFields.length);
			for(int i=0;i<logicalFields.length;i++){
				String logicalColumn = logicalFields[i];
				String dbColumn = getDbColumnFor(logicalColumn);
				map.put(dbColumn,logicalColumn);
			}
			reverseColumnMap = map;
		}
		return reverseColumnMap;
	}

	public int  getRecoveryCode(){
			return recoveryCode;
	}

	public void setRecoveryCode( int recoveryCode){
			this.recoveryCode = recoveryCode;
	}

	public String  getDesc(){
			return desc;
	}

	public void setDesc( String desc){
			this.desc = desc;
	}
}
