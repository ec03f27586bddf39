package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Base mapping for the MISSECURITYLINK table. It keeps its own static field map, separate from the
 * other persistence classes.
 */
public abstract class MisSecurityLinkBase extends DMPersist{

	private static DmHashArray fieldMap		= new DmHashArray();
	private static volatile HashMap reverseMapping	= null;

	public static final String TABLE_NAME = "MISSECURITYLINK";

	public static final String PROP_BANK 	= "Bank";
	public static final String PROP_MIS_CODE 	= "MisCode";
	public static final String PROP_MIS_SUB_CODE 	= "MisSubCode";
	public static final String PROP_SECURITY_CODE 	= "SecurityCode";
	
	static {
		// Bank and MisCode are not modifiable.
		fieldMap.put( PROP_BANK ,new DbFieldMap(PROP_BANK ,"BANK" ,"getBank" 	, false));
		fieldMap.put( PROP_MIS_CODE ,new DbFieldMap( PROP_MIS_CODE ,"MISCODE" ,"getMisCode" ,false));
		// MisSubCode and SecurityCode are the only modifiable fields.
		fieldMap.put( PROP_MIS_SUB_CODE ,new DbFieldMap( PROP_MIS_SUB_CODE ,"MISSUBCODE" ,"getMisSubCode" ,true));
		fieldMap.put( PROP_SECURITY_CODE ,new DbFieldMap( PROP_SECURITY_CODE ,"SECURITYCODE" ,"getSecurityCode" ,true));
	
	}

	/**
	 * The key is just Bank and MisCode. MisSubCode and SecurityCode are outside it, which matches
	 * their modifiable flag above.
	 */
	private static final String[] primaryKeyFields = {
		PROP_BANK ,
		PROP_MIS_CODE
	};

	private String 	bank;
	private String 	misCode;
	private String 	misSubCode;
	private String 	securityCode;
	
	public MisSecurityLinkBase(){}

	public MisSecurityLinkBase(RowSet rs) {
		super(rs);
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * logicalField must be one of the four PROP_ names put into fieldMap above.
	 */
	public String getDbColumnFor(String logicalField) {
		DbFieldMap fldMap = (DbFieldMap)fieldMap.get(logicalField);
		return fldMap.getDbColName();
	}

	public boolean isModifiable(String logicalField){
		DbFieldMap fldMap = (DbFieldMap)fieldMap.get(logicalField);
		return fldMap.isModifiable();
	}

	public String getGetterMethodFor(String logicalField){
		DbFieldMap fldMap = (DbFieldMap)fieldMap.get(logicalField);
		return fldMap.getGetterMethodName();
	}



	/**
	 * Maps column name to logical name, for example "MISSUBCODE" to "MisSubCode". It is built
	 * lazily on the first call, then the same static map is returned to every instance.
	 */
	public HashMap getReverseMapping() {
		String[] logicalFields = getLogicalFields();
		if(logicalFields == null) return null;

		if(reverseMapping == null) {
			HashMap map = new HashMap(logicalFields.length);

			for (int cnt = 0; cnt < logicalFields.length ;cnt++ ) {
				String 	key 	= logicalFields[cnt];
				String 	value 	= getDbColumnFor(key);
				map.put(value, key);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}



	//******************************** Getters And Setters ****************************//

	/**
	 * Gets  the bank
	 * @return Returns a String
	 */
	public String getBank() {
		return bank;
	}
	/**
	 * Sets  the bank
	 * @param bank The bank to set
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}

	/**
	 * Gets  the misCode
	 * @return Returns a String
	 */
	public String getMisCode() {
		return misCode;
	}
	/**
	 * Sets  the misCode
	 * @param misCode The misCode to set
	 */
	public void setMisCode(String misCode) {
		this.misCode = misCode;
	}

	/**
	 * Gets  the misSubCode
	 * @return Returns a String
	 */
	public String getMisSubCode() {
		return misSubCode;
	}

	/**
	 * Sets  the misSubCode
	 * @param misSubCode The misSubCode to set
	 */
	public void setMisSubCode(String misSubCode) {
		this.misSubCode = misSubCode;
	}

	/**
	 * Gets  the securityCode
	 * @return Returns a String
	 */
	public String getSecurityCode() {
		return securityCode;
	}
	/**
	 * Sets  the securityCode
	 * @param securityCode The securityCode to set
	 */
	public void setSecurityCode(String securityCode) {
		this.securityCode = securityCode;
	}	
}
