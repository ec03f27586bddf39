/*
 * Maps a user code and one disallowed password between the PSWDRESTRICTIONS columns and this
 * object. Both properties form the key together, so one user code can hold many rows, one for each
 * disallowed password. The static fieldMap ties each logical name to a column and a getter name,
 * and the lookup methods read it by logical name. getReverseMapping inverts it once per class and
 * caches the result.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistent record for the PSWDRESTRICTIONS table: a password a user may not choose; the user
 * code GLOBAL holds the passwords nobody may choose.
 */
public class PasswordRestriction extends DMPersist {

	private static DmHashArray fieldMap = new DmHashArray();
	private static volatile HashMap reverseMapping = null;
	public static final String TABLE_NAME = "PSWDRESTRICTIONS";

	public static final String PROP_USER_CODE = "UserCode";
	public static final String PROP_NOT_ALLOWED_PSWD = "NotAllowedPswd";


	/**
	 * Because the pair is the key, the same password may appear once under each user code.
	 */
	private static final String primaryKeyFields[] = {
			PROP_USER_CODE,
			PROP_NOT_ALLOWED_PSWD,
		};
	private String userCode;
	private String notAllowedPswd;

	static{
		fieldMap.put(PROP_USER_CODE, new DbFieldMap(PROP_USER_CODE, "USERCODE", "getUserCode", false));
		// Both entries pass false as the last argument, and both are key fields; no non-key column
		// is mapped for this table.
		fieldMap.put(PROP_NOT_ALLOWED_PSWD, new DbFieldMap(PROP_NOT_ALLOWED_PSWD, "NOTALLOWEDPSWD", "getNotAllowedPswd", false));
	}

	public PasswordRestriction(){
		super();
	}

	public PasswordRestriction(RowSet rs){
		super(rs);
	}

	/**
	 * Returns the static array itself, so a caller that writes into it changes the key list for
	 * every instance.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields(){
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	public String getDbColumnFor(String key) {
		DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(key);
		return dbFieldMap.getDbColName();
	}

	public boolean isModifiable(String key){
		DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(key);
		return dbFieldMap.isModifiable();
	}

	public String getGetterMethodFor(String key){
		DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(key);
		return dbFieldMap.getGetterMethodName();
	}

	public HashMap getReverseMapping(){
		String[] logicalFields = getLogicalFields();
		if(logicalFields == null)
			return null;

		// Gives {USERCODE=UserCode, NOTALLOWEDPSWD=NotAllowedPswd}, built once and shared by all
		// instances; a column name that is not in it looks up to null.
		if(reverseMapping == null){
			HashMap map = new HashMap(logicalFields.length);
			for(int i = 0; i < logicalFields.length; i++){
				String logicalField = logicalFields[i];
				String dbField = getDbColumnFor(logicalField);
				map.put(dbField, logicalField);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode){
		this.userCode = userCode;
	}


	public String getNotAllowedPswd() {
		return notAllowedPswd;
	}

	public void setNotAllowedPswd(String notAllowedPswd){
		this.notAllowedPswd = notAllowedPswd;
	}


}
