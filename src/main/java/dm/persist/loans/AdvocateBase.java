package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Mapping for table ADVOCATEPANEL. The static field map, key list and reverse mapping are shared
 * by every instance.
 */
public abstract class AdvocateBase extends MaintainablePO
{
	private static DmHashArray fieldMap = new DmHashArray();
	private static volatile HashMap reverseMapping = null;
	public static final String TABLE_NAME = "ADVOCATEPANEL";
	public static final String PROP_BANK   					= "Bank";
	public static final String PROP_BRANCH 					= "Branch";
	public static final String PROP_ADVOCATE_NO 			= "AdvocateNo";
    public static final String PROP_ADVOCATE_NAME 	 		= "AdvocateName";
    public static final String PROP_ADVOCATE_ADDRS 			= "AdvocateAddrs";
    public static final String PROP_ADVOCATE_ADDRS1 		= "AdvocateAddrs1";
    public static final String PROP_ADVOCATE_PHONE 			= "AdvocatePhone";
    public static final String PROP_ADVOCATE_PHONE1 		= "AdvocatePhone1";
	
	/**
	 * The instance variables
	 */
	private String bank;
	private String branch;
	private String advocateNo;
    private String advocateName;
    private String advocateAddrs;
    private String advocateAddrs1;
    private String advocatePhone;
    private String advocatePhone1;
	/**
	 * The key is Bank, Branch and AdvocateNo. The strings must match the PROP_ values exactly, or
	 * key lookups against the field map will not find them.
	 */
	private static final String[] primaryKeyFields= {"Bank", "Branch","AdvocateNo"};
	static
	{
		// Registration order sets the order getLogicalFields returns. Only the three key fields
		// carry false; the name, address and phone fields carry true. New fields should keep that
		// split.
		fieldMap
				.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
						"getBank",false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch",false));
		fieldMap.put(PROP_ADVOCATE_NO,new DbFieldMap(PROP_ADVOCATE_NO,
				"ADVOCATENO", "getAdvocateNo",false));
		fieldMap.put(PROP_ADVOCATE_NAME,new DbFieldMap(PROP_ADVOCATE_NAME,
				"ADVOCATENAME", "getAdvocateName",true));
		// Logical and column names differ here: AdvocateAddrs and AdvocateAddrs1 map to columns
		// ADVOCATEADD and ADVOCATEADD1. The phone fields keep matching names.
		fieldMap.put(PROP_ADVOCATE_ADDRS,new DbFieldMap(PROP_ADVOCATE_ADDRS,
				"ADVOCATEADD", "getAdvocateAddrs",true));
		fieldMap.put(PROP_ADVOCATE_ADDRS1,new DbFieldMap(PROP_ADVOCATE_ADDRS1,
				"ADVOCATEADD1", "getAdvocateAddrs1",true));
		fieldMap.put(PROP_ADVOCATE_PHONE,new DbFieldMap(PROP_ADVOCATE_PHONE,
				"ADVOCATEPHONE", "getAdvocatePhone",true));
		fieldMap.put(PROP_ADVOCATE_PHONE1,new DbFieldMap(PROP_ADVOCATE_PHONE1,
				"ADVOCATEPHONE1", "getAdvocatePhone1",true));
	}
	public AdvocateBase()
	{
		super();
	}
	public AdvocateBase(RowSet rs)
	{
		super(rs);		
	}
	
	/**
	 * Gets the primaryKeyFields attribute of the AdvocateBase object
	 *
	 * @return    The primaryKeyFields value
	 */
	public String[] getPrimaryKeyFields()
	{
		// Returns the shared static array, not a copy. A caller that writes into it changes the
		// key for every instance.
		return primaryKeyFields;
	}
	/**
	 *  Gets the name of the table to which this persistent object is mapped to
	 *
	 * @return    The tableName value
	 */
	public String getTableName()
	{
		return TABLE_NAME;
	}
	/**
	 *  Returns the array containing the logical names of all the fields of this
	 *  persistent object, in the order they were registered.
	 *
	 * @return    The logicalFields value
	 */
	public String[] getLogicalFields()
	{
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}
	/**
	 *  Provides the corresponding db column for the given logical field in this
	 *  persistent object.
	 *
	 * @return              The dbColumnFor value
	 */
	public String getDbColumnFor(String logicalName)
	{
		return ((DbFieldMap) fieldMap.get(logicalName)).getDbColName();
	}
	/**
	 *  Returns true if the column mapped to this logical name is modifiable
	 *
	 * @return              The modifiable value
	 */
	public boolean isModifiable(String logicalName)
	{
		return ((DbFieldMap) fieldMap.get(logicalName)).isModifiable();
	}
	/**
	 *  Returns the name of the getter method for the given logical field.
	 */
	public String getGetterMethodFor(String logicalName)
	{
		return ((DbFieldMap) fieldMap.get(logicalName)).getGetterMethodName();
	}
	/**
	 *  Gets the reverse mapping for the attribute/column names (dbNames ->
	 *  logicalnames)
	 *
	 * @return    The reverseMapping value
	 */
	public HashMap getReverseMapping()
	{
		String[] fields = getLogicalFields();
		if(fields == null)
		{
			return null;
		}
		// Built once on the first call and then reused. Keys are column names, e.g. "ADVOCATEADD"
		// maps back to "AdvocateAddrs". If two fields shared a column, the later one registered
		// would win.
		if(reverseMapping == null)
		{
			HashMap built = new HashMap(fields.length);
			for(int i = 0; i < fields.length; ++i)
			{
				String aField = fields[i];
				String colName = getDbColumnFor(aField);
				built.put(colName, aField);
			}		
			reverseMapping = built;
		}	
		return reverseMapping;
	}
	/**
	 * @return Returns the advocateNo.
	 */
	public String getAdvocateNo() {
		return advocateNo;
	}
	/**
	 * @param advocateNo The advocateNo to set.
	 */
	public void setAdvocateNo(String advocateNo) {
		this.advocateNo = advocateNo;
	}
	/**
	 * @return Returns the advocateName.
	 */
	public String getAdvocateName() {
		return advocateName;
	}
	/**
	 * @param advocateName The advocateName to set.
	 */
	public void setAdvocateName(String advocateName) {
		this.advocateName = advocateName;
	}
	/**
	 * @return Returns the advocateAddrs1.
	 */
	public String getAdvocateAddrs1() {
		return advocateAddrs1;
	}
	/**
	 * @param advocateAddrs1 The advocateAddrs1 to set.
	 */
	public void setAdvocateAddrs1(String advocateAddrs1) {
		this.advocateAddrs1 = advocateAddrs1;
	}
	/**
	 * @return Returns the advocateAddrs.
	 */
	public String getAdvocateAddrs() {
		return advocateAddrs;
	}
	/**
	 * @param advocateAddrs The advocateAddrs to set.
	 */
	public void setAdvocateAddrs(String advocateAddrs) {
		this.advocateAddrs = advocateAddrs;
	}
	/**
	 * @return Returns the advocatePhone.
	 */
	public String getAdvocatePhone() {
		return advocatePhone;
	}
	/**
	 * @param advocatePhone The advocatePhone to set.
	 */
	public void setAdvocatePhone(String advocatePhone) {
		this.advocatePhone = advocatePhone;
	}
	/**
	 * @return Returns the advocatePhone1.
	 */
	public String getAdvocatePhone1() {
		return advocatePhone1;
	}
	/**
	 * @param advocatePhone1 The advocatePhone1 to set.
	 */
	public void setAdvocatePhone1(String advocatePhone1) {
		this.advocatePhone1 = advocatePhone1;
	}
	/**
	 * @return Returns the bank.
	 */
	public String getBank() {
		return bank;
	}
	/**
	 * @param bank The bank to set.
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}
	/**
	 * @return Returns the branch.
	 */
	public String getBranch() {
		return branch;
	}
	/**
	 * @param branch The branch to set.
	 */
	public void setBranch(String branch) {
		this.branch = branch;
	}
	
}
