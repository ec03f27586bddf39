package dm.persist.admin;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * UserGroupPermissions is Used to maintain User related Information
 * UserGroupPermissions maps the database Table USRGRPPERMISSIONS to an object
 *
 * Fields in UserGroupPermissions are:
 *
 * Bank 						String Bank	
 * UserGroupCode 				String Group Code	
 * EntryNo 						int AutoNumber	
 * isOptionAllowed 					boolean Is Option Allowed	
 */
public class UserGroupPermissions extends DMPersist {
	
	/**
	 * This class is concrete and holds its mapping itself, with no separate Base class.
	 */
	private static DmHashArray map = new DmHashArray();
	
	private static volatile HashMap reverseMappingCache = null;
	
	public static final String TABLE_NAME = "USRGRPPERMISSIONS";
	
	// BEANS PROPERTIES	
	public static final String PROP_BANK = "Bank";

	public static final String PROP_USER_GROUP_CODE = "UserGroupCode";

	public static final String PROP_ENTRY_NO = "EntryNo";

	/**
	 * The logical name keeps the "is" prefix, unlike the column OPTIONALLOWED and the field
	 * optionAllowed.
	 */
	public static final String PROP_IS_OPTION_ALLOWED = "isOptionAllowed";
	

	/**
	 * EntryNo completes the key, so one group code can have many permission rows.
	 */
	private static final String[] primaryKeyFields = { PROP_BANK,PROP_USER_GROUP_CODE,PROP_ENTRY_NO };
	
	static {
		map.put(PROP_BANK,new DbFieldMap(PROP_BANK,
			"BANK",
			"getBank",false));
		
		map.put(PROP_USER_GROUP_CODE,new DbFieldMap(PROP_USER_GROUP_CODE,
					"USRGRPCODE",
					"getUserGroupCode",false));
		
		map.put(PROP_ENTRY_NO,new DbFieldMap(PROP_ENTRY_NO,
					"ENTRYNO",
					"getEntryNo",false));
		
		// The getter string is "isOptionAllowed", not "getIsOptionAllowed", so it must keep
		// matching the boolean getter below. The setter is named setIsOptionAllowed.
		map.put(PROP_IS_OPTION_ALLOWED,new DbFieldMap(PROP_IS_OPTION_ALLOWED,
					"OPTIONALLOWED",
					"isOptionAllowed",true));
		
	}

	/**
	 * Default Constructor
	 */
	public UserGroupPermissions() {
	}

	/**
	 * Constructor accepting Row Set
	 */
	public UserGroupPermissions(RowSet rs) {
		super(rs);		
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields ;
	}

	public String getTableName() {
		return TABLE_NAME ;
	}
	
	public String[] getLogicalFields() {		
		return (String[]) map.getOrderedKeyList().toArray(new String[0]);
	}

	public String getDbColumnFor(String logicalFldName) {
		return ((DbFieldMap)map.get(logicalFldName)).getDbColName();
	}

	public boolean isModifiable(String logicalFldName) {
		return ((DbFieldMap)map.get(logicalFldName)).isModifiable();
	}

	public String getGetterMethodFor(String logicalFldName) {
		return ((DbFieldMap)map.get(logicalFldName)).getGetterMethodName();
	}
	
	/**
	 * Maps a column name back to its logical name, for example "USRGRPCODE" to "UserGroupCode". It
	 * is cached on the first call.
	 */
	public HashMap getReverseMapping() {
		String logicalFields[] = getLogicalFields();
		if ( logicalFields == null )
			return null ;
		if ( reverseMappingCache == null ) {
			HashMap reverseMapping = new HashMap( logicalFields.length );		
			for (int i = 0; i < logicalFields.length; i++) {
				String logicalName = logicalFields[i];
				String dbColumnName =  getDbColumnFor(logicalName); 
				reverseMapping.put(dbColumnName,logicalName);
			};
			reverseMappingCache = reverseMapping;
		}
		return reverseMappingCache;
	}

	private String bank ;

	private String userGroupCode ;

	private int entryNo ;

	private boolean optionAllowed ;

	/** 
	 * Getter for Bank 
	 * @return String
	 */
	public String getBank(){
		 return bank ;
	}

	/** 
	 * Setter for Bank 
	 * @param bank String
	 */
	public void setBank(String bank){
		 this.bank =bank; 
	}

 

	/** 
	 * Getter for Group Code 
	 * @return String
	 */
	public String getUserGroupCode(){
		 return userGroupCode ;
	}

	/** 
	 * Setter for Group Code 
	 * @param userGroupCode String
	 */
	public void setUserGroupCode(String userGroupCode){
		 this.userGroupCode =userGroupCode; 
	}

 

	/** 
	 * Getter for AutoNumber 
	 * @return int
	 */
	public int getEntryNo(){
		 return entryNo ;
	}

	/** 
	 * Setter for AutoNumber 
	 * @param entryNo int
	 */
	public void setEntryNo(int entryNo){
		 this.entryNo =entryNo; 
	}

 

	/** 
	 * Getter for Is Option Allowed 
	 * @return boolean
	 */
	public boolean isOptionAllowed(){
		 return optionAllowed ;
	}

	/** 
	 * Setter for Is Option Allowed 
	 * @param optionAllowed boolean
	 */
	public void setIsOptionAllowed(boolean optionAllowed){
		 this.optionAllowed =optionAllowed; 
	}

 

		
}
