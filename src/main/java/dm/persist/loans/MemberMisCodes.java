package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistence object for the MEMBERMISCODES table. The column mapping is held in static state, so
 * every instance shares it.
 */
public class MemberMisCodes extends DMPersist{

	/**
	 * Keys go in with the PROP_ names. getOrderedKeyList keeps the order of the put calls below,
	 * and getLogicalFields returns fields in that order.
	 */
	private static DmHashArray fieldMap		= new DmHashArray();
	private static volatile HashMap reverseMapping	= null;

	public static final String TABLE_NAME = "MEMBERMISCODES";

	public static final String PROP_BANK 	= "Bank";
	public static final String PROP_BRANCH 	= "Branch";
	public static final String PROP_PACS_CODE 	= "PacsCode";
	public static final String PROP_MEMBER_NO 	= "MemberNo";
	public static final String PROP_MAIN_CODE 	= "MainCode";
	public static final String PROP_SUB_CODE = "SubCode";

	static {
		// Each entry holds the logical name, the column, the getter name and a modifiable flag.
		// The getter name is a string, so renaming a getter means editing it here too.
		fieldMap.put( PROP_BANK ,new DbFieldMap(PROP_BANK ,"BANK" ,"getBank" 	, false));
		fieldMap.put( PROP_BRANCH ,new DbFieldMap( PROP_BRANCH ,"BRANCH" ,"getBranch" ,false));
		fieldMap.put( PROP_PACS_CODE ,new DbFieldMap( PROP_PACS_CODE ,"PACSCODE" ,"getPacsCode" ,false));
		fieldMap.put( PROP_MEMBER_NO ,new DbFieldMap( PROP_MEMBER_NO ,"MEMBERNO" ,"getMemberNo" ,false));
		fieldMap.put( PROP_MAIN_CODE ,new DbFieldMap( PROP_MAIN_CODE ,"MAINCODE" ,"getMainCode" ,false));
		// SubCode is the only modifiable field. Every key column is false.
		fieldMap.put( PROP_SUB_CODE ,new DbFieldMap( PROP_SUB_CODE ,"SUBCODE" ,"getSubCode" ,true));
	}

	/**
	 * The key is five fields. SubCode is the one field left out, and it is also the one field
	 * marked modifiable.
	 */
	private static final String[] primaryKeyFields = {
		PROP_BANK ,
		PROP_BRANCH ,
		PROP_PACS_CODE  , 
		PROP_MEMBER_NO  , 
		PROP_MAIN_CODE 
	};

	private String 	bank;
	private String 	branch;
	/**
	 * The int fields default to 0 until they are set or loaded.
	 */
	private int 	pacsCode;
	private int 	memberNo;
	private String 	mainCode;
	private String 	subCode;


	public MemberMisCodes(){}

	public MemberMisCodes(RowSet rs) {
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
	 * logicalField must be one of the PROP_ names put into fieldMap above.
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
	 * Maps column name to logical name, for example "PACSCODE" to "PacsCode". It is built on the
	 * first call and kept in a static field, so later calls and other instances get the same map.
	 * Column names must stay distinct, or a later put overwrites an earlier one.
	 */
	public HashMap getReverseMapping() {
		String[] logicalFields = getLogicalFields();
		if(logicalFields == null) return null;

		if(reverseMapping == null) {
			HashMap mapping = new HashMap(logicalFields.length);

			for (int cnt = 0; cnt < logicalFields.length ;cnt++ ) {
				String 	key 	= logicalFields[cnt];
				String 	value 	= getDbColumnFor(key);
				mapping.put(value, key);
			}
			reverseMapping = mapping;
		}
		return reverseMapping;
	}



	//********************** Getters And Setter ****************************//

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
	 * Gets  the branch
	 * @return Returns a String
	 */
	public String getBranch() {
		return branch;
	}
	/**
	 * Sets  the branch
	 * @param branch The branch to set
	 */
	public void setBranch(String branch) {
		this.branch = branch;
	}

	/**
	 * Gets  the pacsCode
	 * @return Returns a int
	 */
	public int getPacsCode() {
		return pacsCode;
	}
	/**
	 * Sets  the pacsCode
	 * @param pacsCode The pacsCode to set
	 */
	public void setPacsCode(int pacsCode) {
		this.pacsCode = pacsCode;
	}

	/**
	 * Gets  the memberNo
	 * @return Returns a int
	 */
	public int getMemberNo() {
		return memberNo;
	}
	/**
	 * Sets  the memberNo
	 * @param memberNo The memberNo to set
	 */
	public void setMemberNo(int memberNo) {
		this.memberNo = memberNo;
	}

	/**
	 * Gets  the mainCode
	 * @return Returns a String
	 */
	public String getMainCode() {
		return mainCode;
	}
	/**
	 * Sets  the mainCode
	 * @param mainCode The mainCode to set
	 */
	public void setMainCode(String mainCode) {
		this.mainCode = mainCode;
	}

	/**
	 * Gets  the subCode
	 * @return Returns a String
	 */
	public String getSubCode() {
		return subCode;
	}
	/**
	 * Sets  the subCode
	 * @param subCode The subCode to set
	 */
	public void setSubCode(String subCode) {
		this.subCode = subCode;
	}

}
