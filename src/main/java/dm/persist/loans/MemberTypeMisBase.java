/*
 * Describes one row of the MEMTYPEMISREQ table for the persistence layer and holds that row's
 * values. A static map, filled once when the class loads, links each of the six property names to
 * its column, its getter name and whether it may be changed. The lookup methods all read that
 * shared map, and getReverseMapping inverts it from column to property the first time it is asked.
 * The four key properties are registered as not modifiable, while OrderOfEntry and isOptional are
 * the only ones that can change.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class MemberTypeMisBase extends MaintainablePO{

	/**
	 * Shared by every instance; getLogicalFields lists its keys through getOrderedKeyList.
	 */
	private static DmHashArray fieldMap		= new DmHashArray();
	/**
	 * Built lazily by getReverseMapping; volatile so a map stored by one thread is seen complete
	 * by others.
	 */
	private static volatile HashMap reverseMapping	= null;

	public static final String TABLE_NAME = "MEMTYPEMISREQ";

	public static final String PROP_BANK 			= "Bank";
	public static final String PROP_BRANCH 			= "Branch";
	public static final String PROP_MEMBER_TYPE 	= "MemberType";
	public static final String PROP_MAIN_CODE		= "MainCode";
	public static final String PROP_ORDER_OF_ENTRY  = "OrderOfEntry";
	public static final String PROP_IS_OPTIONAL 	  = "isOptional";

	static {
		fieldMap.put( PROP_BANK ,             new DbFieldMap(PROP_BANK ,"BANK" ,"getBank" 					, false));
		fieldMap.put( PROP_BRANCH ,           new DbFieldMap( PROP_BRANCH ,"BRANCH" ,"getBranch" 				,false));
		fieldMap.put( PROP_MEMBER_TYPE ,      new DbFieldMap( PROP_MEMBER_TYPE ,"MEMBERTYPE" ,"getMemberType" 	,false));
		fieldMap.put( PROP_MAIN_CODE ,        new DbFieldMap( PROP_MAIN_CODE ,"MAINCODE" ,"getMainCode" 		,false));
		fieldMap.put( PROP_ORDER_OF_ENTRY ,   new DbFieldMap( PROP_ORDER_OF_ENTRY ,"ORDEROFENTRY" ,"getOrderOfEntry"  ,true));
		// The property name "isOptional" maps to the column OPTIONAL and to the getter isOptional,
		// not getOptional.
		fieldMap.put( PROP_IS_OPTIONAL ,  new DbFieldMap( PROP_IS_OPTIONAL ,"OPTIONAL" ,"isOptional" ,true));
	}

	/**
	 * These are exactly the four properties registered above as not modifiable.
	 */
	private static final String[] primaryKeyFields = {
		PROP_BANK ,
		PROP_BRANCH ,
		PROP_MEMBER_TYPE  , 
		PROP_MAIN_CODE  
	};

	private String 	bank;
	private String 	branch;
	private String 	memberType ;
	private String 	mainCode ;
	private int 	orderOfEntry ;
	private boolean       optional;


	public MemberTypeMisBase(){}

	public MemberTypeMisBase(RowSet rs) {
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
	 * The lookup methods expect a property name registered in the static block.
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
	 * Inverts the field map, so the entry "Bank" to "BANK" becomes "BANK" to "Bank", and
	 * "isOptional" is found under "OPTIONAL".
	 */
	public HashMap getReverseMapping() {
		String[] logicalFields = getLogicalFields();
		if(logicalFields == null) return null;

		// Two threads may both build the map at the same time; each builds the same content, so
		// whichever store lands last is equivalent.
		if(reverseMapping == null) {
			HashMap map = new HashMap(logicalFields.length);

			for (int cnt = 0; cnt < logicalFields.length ;cnt++ ) {
				String 	key 	= logicalFields[cnt];
				String 	value 	= getDbColumnFor(key);
				map.put(value, key);
			}
			// Stored only after every entry is put, so a reader never sees a half-filled map.
			reverseMapping = map;
		}
		return reverseMapping;
	}



	//********************* Getters And Setters ******************************//


	/**
	 * Gets  the bank
	 */
	public String getBank() {
		return bank;
	}

	/**
	 * Sets  the bank
	 * @param value of bank
	 */
	public void setBank(String value) {
		this.bank = value;
	}

	/**
	 * Gets  the branch
	 */
	public String getBranch() {
		return branch;
	}

	/**
	 * Sets  the branch
	 * @param value of branch
	 */
	public void setBranch(String value) {
		this.branch = value;
	}

	/**
	 * Gets  the memberType
	 */
	public String getMemberType() {
		return memberType;
	}

	/**
	 * Sets  the memberType
	 * @param value of memberType
	 */
	public void setMemberType(String value) {
		this.memberType = value;
	}

	/**
	 * Gets  the mainCode
	 */
	public String getMainCode() {
		return mainCode;
	}

	/**
	 * Sets  the mainCode
	 * @param value of mainCode
	 */
	public void setMainCode(String value) {
		this.mainCode = value;
	}

	/**
	 * Gets  the orderOfEntry
	 */
	public int getOrderOfEntry() {
		return orderOfEntry;
	}

	/**
	 * Sets  the orderOfEntry
	 * @param value of orderOfEntry
	 */
	public void setOrderOfEntry(int value) {
		this.orderOfEntry = value;
	}

	public boolean isOptional(){
		return optional;
	}

	/**
	 * Named setIsOptional to pair with the isOptional getter recorded in the field map.
	 */
	public void setIsOptional(boolean optional){
		this.optional = optional;
	}	
}
