/*
 * Maps each MENUINVENTORY row to a Java object keyed by Bank and SerialNo. Each row holds vendor
 * and user descriptions, a programme pointer, a shortcut code and three boolean flags. A static
 * fieldMap links each property to its column, getter name and modifiable flag for the lookup
 * methods. getReverseMapping inverts that map from column to property on first use.
 */
package dm.persist.admin;

/**
 * Table on which this class is based: MENUINVENTORY
 * This class contains all the code required to map the physical
 * table MENUINVENTORY into this java object.
 * The purpose of this class is to provide a logical
 * mapping between the DB tables and the java objects.
 */

public class MenuInventory extends dm.persist.common.DMPersist {
	private static dm.bean.utils.DmHashArray fieldMap;
	private static volatile java.util.HashMap reverseMapping = null;
	 public static final String TABLE_NAME="MENUINVENTORY";
	 public static final String PROP_BANK="Bank";
	 public static final String PROP_SERIAL_NO="SerialNo";
	 /**
	  * Unlike the other properties, the boolean property names begin with a lower-case is, and
	  * callers that look them up must match them exactly.
	  */
	 public static final String PROP_IS_VENDOR_ENTRY="isVendorEntry";
	 public static final String PROP_VENDOR_DESC="VendorDesc";
	 public static final String PROP_USER_DESC="UserDesc";
	 public static final String PROP_IS_MENU_ENTRY="isMenuEntry";
	 public static final String PROP_PROGRAMME_POINTER="ProgrammePointer";
	 public static final String PROP_IS_REPORT="isReport";
	 public static final String PROP_SHORTCUTCODE="Shortcutcode";

	/**
	 * Both key properties are flagged non-modifiable in fieldMap; the remaining seven are
	 * modifiable.
	 */
	private static final String[] primaryKeyFields= {
		PROP_BANK , 
		PROP_SERIAL_NO 
	};

	static {
		fieldMap = new dm.bean.utils.DmHashArray();
		fieldMap.put(PROP_BANK, new dm.persist.common.DbFieldMap(PROP_BANK,"BANK","getBank",false));
		// SerialNo is stored as SRLNO, and a lookup of SRLNO in the reverse mapping returns
		// SerialNo.
		fieldMap.put(PROP_SERIAL_NO, new dm.persist.common.DbFieldMap(PROP_SERIAL_NO,"SRLNO","getSerialNo",false));
		// Boolean properties register is-style getter names such as isVendorEntry rather than
		// get-prefixed ones, so getGetterMethodFor returns those names.
		fieldMap.put(PROP_IS_VENDOR_ENTRY, new dm.persist.common.DbFieldMap(PROP_IS_VENDOR_ENTRY,"VENDORENTRY","isVendorEntry",true));
		fieldMap.put(PROP_VENDOR_DESC, new dm.persist.common.DbFieldMap(PROP_VENDOR_DESC,"VENDORDESCRIPTION","getVendorDesc",true));
		fieldMap.put(PROP_USER_DESC, new dm.persist.common.DbFieldMap(PROP_USER_DESC,"USERDESCRIPTION","getUserDesc",true));
		fieldMap.put(PROP_IS_MENU_ENTRY, new dm.persist.common.DbFieldMap(PROP_IS_MENU_ENTRY,"MENUENTRY","isMenuEntry",true));
		fieldMap.put(PROP_PROGRAMME_POINTER, new dm.persist.common.DbFieldMap(PROP_PROGRAMME_POINTER,"PROGPOINTER","getProgrammePointer",true));
		fieldMap.put(PROP_IS_REPORT, new dm.persist.common.DbFieldMap(PROP_IS_REPORT,"REPORT","isReport",true));
		fieldMap.put(PROP_SHORTCUTCODE, new dm.persist.common.DbFieldMap(PROP_SHORTCUTCODE,"SHORTCUTCODE","getShortcutcode",true));
	}
	// Attributes of MENUINVENTORY
	private java.lang.String bank;
	/**
	 * The primitive int serial defaults to 0 until set or loaded.
	 */
	private int serialNo;
	/**
	 * Fields share names with the is-prefixed getter methods; Java allows this because fields and
	 * methods live in separate namespaces.
	 */
	private boolean isVendorEntry;
	private java.lang.String vendorDesc;
	private java.lang.String userDesc;
	private boolean isMenuEntry;
	private java.lang.String programmePointer;
	private boolean isReport;
	private java.lang.String shortcutcode;

	public MenuInventory(){
		
	}
	public MenuInventory(javax.sql.RowSet rs){
		super(rs);
	}
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName(){
		return TABLE_NAME;
	}
	public String[] getLogicalFields() {
		// Returns a new array from the map's ordered key list each time.
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}
	public String getDbColumnFor(String logicalName) {
		// Expects a registered name: VendorDesc gives VENDORDESCRIPTION, and isReport gives
		// REPORT.
		return ((dm.persist.common.DbFieldMap)fieldMap.get(logicalName)).getDbColName();
	}
	public boolean isModifiable(String logicalName) {
		return ((dm.persist.common.DbFieldMap)fieldMap.get(logicalName)).isModifiable();
	}
	public String getGetterMethodFor(String logicalName) {
		return ((dm.persist.common.DbFieldMap)fieldMap.get(logicalName)).getGetterMethodName();
	}
	public java.util.HashMap getReverseMapping() {

		String[] logicalFields = getLogicalFields();
		if (logicalFields == null) {
			return null;
		}
		// Built once into a static volatile field shared by all instances; concurrent first calls
		// may each build an equal map before one assignment wins.
		if (reverseMapping == null) {
			java.util.HashMap map =  new java.util.HashMap(logicalFields.length);
			for(int count=0;count<logicalFields.length;count++) {
				String logicalName = logicalFields[count];
				String colName = getDbColumnFor(logicalName);
				// Keys are column names, so PROGPOINTER maps back to ProgrammePointer.
				map.put(colName,logicalName);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}
	public java.lang.String getBank(){
		return bank;
	}
	public void setBank(java.lang.String bank){
		this.bank = bank;
	}

	public int getSerialNo(){
		return serialNo;
	}
	public void setSerialNo(int serialNo){
		this.serialNo = serialNo;
	}

	public boolean isVendorEntry(){
		return isVendorEntry;
	}
	/**
	 * The flag setters add Is to the name, e.g. setIsVendorEntry, while the matching getter is
	 * isVendorEntry.
	 */
	public void setIsVendorEntry(boolean isVendorEntry){
		this.isVendorEntry = isVendorEntry;
	}

	public java.lang.String getVendorDesc(){
		return vendorDesc;
	}
	public void setVendorDesc(java.lang.String vendorDesc){
		this.vendorDesc = vendorDesc;
	}

	public java.lang.String getUserDesc(){
		return userDesc;
	}
	public void setUserDesc(java.lang.String userDesc){
		this.userDesc = userDesc;
	}

	public boolean isMenuEntry(){
		return isMenuEntry;
	}
	public void setIsMenuEntry(boolean isMenuEntry){
		this.isMenuEntry = isMenuEntry;
	}

	public java.lang.String getProgrammePointer(){
		return programmePointer;
	}
	public void setProgrammePointer(java.lang.String programmePointer){
		this.programmePointer = programmePointer;
	}

	public boolean isReport(){
		return isReport;
	}
	public void setIsReport(boolean isReport){
		this.isReport = isReport;
	}

	public java.lang.String getShortcutcode(){
		return shortcutcode;
	}
	public void setShortcutcode(java.lang.String shortcutcode){
		this.shortcutcode = shortcutcode;
	}
}
