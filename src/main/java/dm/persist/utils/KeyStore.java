/*
 * Maps one KEYSTORE table row onto a bean with four string properties and tells the generic
 * persistence layer how each logical property maps to a column, a getter name and a modifiable
 * flag. A static initializer fills one shared field table, and the lookup methods read it by
 * logical name. getReverseMapping inverts that table once, from column name to logical name, and
 * caches the result for all instances.
 */
package dm.persist.utils;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * <p>Title: KeyStore</p>
 * <p>Description: This class represents the fields of the database table KEYSTORE.
 * Additionally it holds the corresponding lists of fields and provides methods
 * to determine these information easily. </p>
 */

public class KeyStore extends MaintainablePO {


	/**
	 * Shared by all instances and keyed by logical property name, such as Dmkey; the static block
	 * below fills it once and later code only reads it.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Column-name to logical-name map, built lazily by getReverseMapping and then reused; volatile
	 * so that a finished map written by one thread is visible to others.
	 */
	private static volatile HashMap reverseMapping = null;

	/** Table name as static */
	public static final String TABLE_NAME = "KEYSTORE";


	public static final String PROP_DMKEY = "Dmkey";
	public static final String PROP_VALUE = "Value";
	public static final String PROP_KEY_TYPE = "KeyType";
	public static final String PROP_OLD_VALUE = "OldValue";


	/**
	 * The two key fields are also the two entries registered as not modifiable in the static
	 * block.
	 */
	private static final String[] primaryKeyFields = {"Dmkey", "KeyType"};

  /** Field decalarations */
  private String dmkey;
  private String value;
  private String keyType;
  private String oldValue;


	static {
    // The last argument is the modifiable flag: the key fields Dmkey and KeyType get false, while
    // Value and OldValue get true.
    fieldMap.put("Dmkey", new DbFieldMap(PROP_DMKEY, "DMKEY", "getDmkey", false));
    fieldMap.put("Value", new DbFieldMap(PROP_VALUE, "VALUE", "getValue", true));
    fieldMap.put("KeyType", new DbFieldMap(PROP_KEY_TYPE, "KEYTYPE", "getKeyType", false));
    fieldMap.put("OldValue", new DbFieldMap(PROP_OLD_VALUE, "OLDVALUE", "getOldValue", true));

	}

  /** Definition of a default constructor */
  public KeyStore () {
  }

   public KeyStore(RowSet rowSet){
		super(rowSet);
	}


	public String[] getPrimaryKeyFields(){
		return this.primaryKeyFields;
	}


	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	public String getDbColumnFor(String p_fieldname) {
		return ((DbFieldMap) fieldMap.get(p_fieldname)).getDbColName();
	}

	public boolean isModifiable(String p_fieldName) {
		return ((DbFieldMap) fieldMap.get(p_fieldName)).isModifiable();
	}

	public String getGetterMethodFor(String p_fieldName) {
		return ((DbFieldMap) fieldMap.get(p_fieldName)).getGetterMethodName();
	}

	public HashMap getReverseMapping(){
		// get logical fields
		String[] l_logFields = getLogicalFields();
		if (l_logFields == null){
			return null;
		}

		// create reverse mapping if it does not exists yet
		if (this.reverseMapping == null){
			String l_logField;
			String l_dbCol;
			// Example: DMKEY maps back to Dmkey and KEYTYPE to KeyType, so a column name read from
			// a result set can be turned back into a property name.
			HashMap map = new HashMap(l_logFields.length);

			for ( int i=0; i < l_logFields.length; i++){
				l_logField = l_logFields[i];
				l_dbCol = getDbColumnFor(l_logField);

				map.put(l_dbCol, l_logField);
			}
			this.reverseMapping = map;

		}
		return this.reverseMapping;
	}



  public String getDmkey () {
    return dmkey;
  }

  public void setDmkey (String p_dmkey) {
    dmkey = p_dmkey;
  }

  public String getValue () {
    return value;
  }

  public void setValue (String p_value) {
    value = p_value;
  }

  public String getKeyType () {
    return keyType;
  }

  public void setKeyType (String p_keyType) {
    keyType = p_keyType;
  }

  public String getOldValue () {
    return oldValue;
  }

  public void setOldValue (String p_oldValue) {
    oldValue = p_oldValue;
  }





}
