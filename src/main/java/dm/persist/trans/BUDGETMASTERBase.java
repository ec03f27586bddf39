package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This class is responsible for managing
 * the DataSet and any related operations for
 * the table: BUDGETMASTER
 */
public abstract class BUDGETMASTERBase extends DMPersist {
	/**
	 * Filled once by the static block below. Every property here is flagged modifiable. Only two
	 * column names differ from their property names: AcctNo maps to ACCOUNTNO and OpeningBal to
	 * OPENINGBALANCE. Getter names are stored as strings and must match the methods below.
	 */
	private static DmHashArray dbFieldMap = new DmHashArray();
	/**
	 * Column-to-property map. It is null until the first getReverseMapping call and is then shared
	 * by all instances.
	 */
	private static volatile HashMap reverseMapping = null;
	public static final String TABLE_NAME = "BUDGETMASTER";
	/**
	 * Each PROP_ value must equal the literal key used in the static block, which does not use
	 * these constants.
	 */
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_GL_TYPE = "GlType";
	public static final String PROP_MODULETYPE = "Moduletype";
	public static final String PROP_TYPE_OF_BALANCE = "TypeOfBalance";
	public static final String PROP_FORECASTINGTYPE = "Forecastingtype";
	public static final String PROP_OPENINGDATE = "Openingdate";
	public static final String PROP_OPENING_BAL = "OpeningBal";
	
	
	static {
		/* <dm-failtrail>
          property-name=Bank
          DB Field = BANK
          Maintainable=true
          getter Method=getBank
         </dm-failtrail>*/ 
		dbFieldMap.put("Bank",new DbFieldMap("Bank","BANK","getBank",true));
		/* <dm-failtrail>
          property-name=Branch
          DB Field = BRANCH
          Maintainable=true
          getter Method=getBranch
         </dm-failtrail>*/ 
		dbFieldMap.put("Branch",new DbFieldMap("Branch","BRANCH","getBranch",true));
		/* <dm-failtrail>
          property-name=Module
          DB Field = MODULE
          Maintainable=true
          getter Method=getModule
         </dm-failtrail>*/ 
		dbFieldMap.put("Module",new DbFieldMap("Module","MODULE","getModule",true));
		/* <dm-failtrail>
          property-name=Scheme
          DB Field = SCHEME
          Maintainable=true
          getter Method=getScheme
         </dm-failtrail>*/ 
		dbFieldMap.put("Scheme",new DbFieldMap("Scheme","SCHEME","getScheme",true));
		/* <dm-failtrail>
          property-name=AcctNo
          DB Field = ACCOUNTNO
          Maintainable=true
          getter Method=getAcctNo
         </dm-failtrail>*/ 
		dbFieldMap.put("AcctNo",new DbFieldMap("AcctNo","ACCOUNTNO","getAcctNo",true));
		/* <dm-failtrail>
          property-name=GlType
          DB Field = GLTYPE
          Maintainable=true
          getter Method=getGlType
         </dm-failtrail>*/ 
		dbFieldMap.put("GlType",new DbFieldMap("GlType","GLTYPE","getGlType",true));
		/* <dm-failtrail>
          property-name=Moduletype
          DB Field = MODULETYPE
          Maintainable=true
          getter Method=getModuletype
         </dm-failtrail>*/ 
		dbFieldMap.put("Moduletype",new DbFieldMap("Moduletype","MODULETYPE","getModuletype",true));
		/* <dm-failtrail>
          property-name=TypeOfBalance
          DB Field = TYPEOFBALANCE
          Maintainable=true
          getter Method=getTypeOfBalance
         </dm-failtrail>*/ 
		dbFieldMap.put("TypeOfBalance",new DbFieldMap("TypeOfBalance","TYPEOFBALANCE","getTypeOfBalance",true));
		/* <dm-failtrail>
          property-name=Forecastingtype
          DB Field = FORECASTINGTYPE
          Maintainable=true
          getter Method=getForecastingtype
         </dm-failtrail>*/ 
		dbFieldMap.put("Forecastingtype",new DbFieldMap("Forecastingtype","FORECASTINGTYPE","getForecastingtype",true));
		/* <dm-failtrail>
          property-name=Openingdate
          DB Field = OPENINGDATE
          Maintainable=true
          getter Method=getOpeningdate
         </dm-failtrail>*/ 
		dbFieldMap.put("Openingdate",new DbFieldMap("Openingdate","OPENINGDATE","getOpeningdate",true));
		/* <dm-failtrail>
          property-name=OpeningBal
          DB Field = OPENINGBALANCE
          Maintainable=true
          getter Method=getOpeningBal
         </dm-failtrail>*/ 
		dbFieldMap.put("OpeningBal",new DbFieldMap("OpeningBal","OPENINGBALANCE","getOpeningBal",true));
		
	}
	
	/**
	 * This table declares no key properties, so getPrimaryKeyFields returns a zero-length array.
	 */
	private static final String[] primaryKeyFields = new String[] {
	
	};

	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	private String glType;
	private String moduletype;
	private String typeOfBalance;
	private String forecastingtype;
	/**
	 * Holds the caller's Date reference, not a copy.
	 */
	private java.sql.Date openingdate;
	/**
	 * A double that starts at 0.0, so an unset balance reads the same as a zero balance.
	 */
	private double openingBal;
	
	/**
	 * Constructor
	 */
	public BUDGETMASTERBase() {
		// No field is set here. Strings and the Date start null, and OpeningBal starts at 0.0.
		super();
	}
	
	/**
	 * Constructor
	 */
	public BUDGETMASTERBase(RowSet rs) {
		// The RowSet is handed to DMPersist unchanged.
		super(rs);
	}
	
	/**
	 * This method returns the PrimaryKey fields for a given table
	 * @return String[]
	 */
	public String[] getPrimaryKeyFields() {
		// The same shared zero-length array is returned on every call.
		return primaryKeyFields;
	}

	/**
	 * This method returns the name of the DataSet.
	 * @return String
	 */
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * This method returnsthe LogicalFields that map to table columns for this DataSet/
	 * @return String[]
	 */
	public String[] getLogicalFields() {
		// The String[] argument fixes the runtime array type, which is what makes the cast on the
		// raw list's result succeed.
		return (String[])dbFieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * This method returnsthe DataBase Column Name for a given logicalName.
	 * @return String
	 */
	public String getDbColumnFor(String logicalName) {
	    // logicalName must be a registered property name, e.g. "OpeningBal" yields
	    // "OPENINGBALANCE".
	    return ((DbFieldMap)dbFieldMap.get(logicalName)).getDbColName();
	}

	/**
	 * This method indicates whether a property is modifiable in this interface.
	 *
	 * @param logicalName
	 * @return boolean
	 */
	public boolean isModifiable(String logicalName) {
	    // True for every registered property of this table.
	    return ((DbFieldMap)dbFieldMap.get(logicalName)).isModifiable();
	}
	
	/**
	 * This method returns the getter Method corresponding to the
	 * logical name fed as input.
	 *
	 * @param logicalName
	 * @return method name
	 */
	public String getGetterMethodFor(String logicalName) {
		return ((DbFieldMap)dbFieldMap.get(logicalName)).getGetterMethodName();
	}

	/**
	 * This method returnsthe reverse mapping from DbColName to LogicalName
	 *
	 * @return HashMap
	 */
	public HashMap getReverseMapping() {
		String[] logFlds = getLogicalFields();
		if (logFlds == null) return null;
		// Built once from the 11 registered entries and cached. After that, the same map is
		// returned to every caller.
		if (reverseMapping == null) {
			HashMap map = new HashMap(logFlds.length);
			for(int i=0; i < logFlds.length; i++) {
				String logicalName = logFlds[i];
				String colName = getDbColumnFor(logicalName);
				// Example: "ACCOUNTNO" maps back to "AcctNo".
				map.put(colName, logicalName);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}
	/**
	 * This method returns the value for BANK.
	 * return String
	 */
	public String getBank(){
		return bank;
	}

	/**
	 * This method sets the value for BANK.
	 *
	 * @param bank
	 */
	public void setBank(String bank){
		this.bank=bank;
	}

	/**
	 * This method returns the value for BRANCH.
	 * return String
	 */
	public String getBranch(){
		return branch;
	}

	/**
	 * This method sets the value for BRANCH.
	 *
	 * @param branch
	 */
	public void setBranch(String branch){
		this.branch=branch;
	}

	/**
	 * This method returns the value for MODULE.
	 * return String
	 */
	public String getModule(){
		return module;
	}

	/**
	 * This method sets the value for MODULE.
	 *
	 * @param module
	 */
	public void setModule(String module){
		this.module=module;
	}

	/**
	 * This method returns the value for SCHEME.
	 * return String
	 */
	public String getScheme(){
		return scheme;
	}

	/**
	 * This method sets the value for SCHEME.
	 *
	 * @param scheme
	 */
	public void setScheme(String scheme){
		this.scheme=scheme;
	}

	/**
	 * This method returns the value for ACCOUNTNO.
	 * return String
	 */
	public String getAcctNo(){
		return acctNo;
	}

	/**
	 * This method sets the value for ACCOUNTNO.
	 *
	 * @param acctNo
	 */
	public void setAcctNo(String acctNo){
		this.acctNo=acctNo;
	}

	/**
	 * This method returns the value for GLTYPE.
	 * return String
	 */
	public String getGlType(){
		return glType;
	}

	/**
	 * This method sets the value for GLTYPE.
	 *
	 * @param glType
	 */
	public void setGlType(String glType){
		this.glType=glType;
	}

	/**
	 * This method returns the value for MODULETYPE.
	 * return String
	 */
	public String getModuletype(){
		return moduletype;
	}

	/**
	 * This method sets the value for MODULETYPE.
	 *
	 * @param moduletype
	 */
	public void setModuletype(String moduletype){
		this.moduletype=moduletype;
	}

	/**
	 * This method returns the value for TYPEOFBALANCE.
	 * return String
	 */
	public String getTypeOfBalance(){
		return typeOfBalance;
	}

	/**
	 * This method sets the value for TYPEOFBALANCE.
	 *
	 * @param typeOfBalance
	 */
	public void setTypeOfBalance(String typeOfBalance){
		this.typeOfBalance=typeOfBalance;
	}

	/**
	 * This method returns the value for FORECASTINGTYPE.
	 * return String
	 */
	public String getForecastingtype(){
		return forecastingtype;
	}

	/**
	 * This method sets the value for FORECASTINGTYPE.
	 *
	 * @param forecastingtype
	 */
	public void setForecastingtype(String forecastingtype){
		this.forecastingtype=forecastingtype;
	}

	/**
	 * This method returns the value for OPENINGDATE.
	 * return java.sql.Date
	 */
	public java.sql.Date getOpeningdate(){
		return openingdate;
	}

	/**
	 * This method sets the value for OPENINGDATE.
	 *
	 * @param openingdate
	 */
	public void setOpeningdate(java.sql.Date openingdate){
		this.openingdate=openingdate;
	}

	/**
	 * This method returns the value for OPENINGBALANCE.
	 * return double
	 */
	public double getOpeningBal(){
		return openingBal;
	}

	/**
	 * This method sets the value for OPENINGBALANCE.
	 *
	 * @param openingBal
	 */
	public void setOpeningBal(double openingBal){
		this.openingBal=openingBal;
	}

}
