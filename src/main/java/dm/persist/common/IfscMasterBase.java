/*
 * Maps the IFSCMASTER table onto a bean. A static table, filled once when the class loads, ties
 * each logical property name to its column, its getter name and a flag, and the column, getter and
 * flag queries are answered by reading that table under the PROP_ names. The reverse
 * column-to-property map is built lazily from the same table and cached for every instance, while
 * the private fields hold one row's values.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * this is a class which represent the table IFSCMASTER
 * 
 * @see IfscMaster
 */
public abstract class IfscMasterBase extends MaintainablePO {

	/**
	 * Keyed by PROP_ name, each DbFieldMap holds the logical name, column name, getter name and
	 * the boolean that isModifiable reads back; it is shared by all instances and written only in
	 * the static block.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();
	/**
	 * Built on first use by getReverseMapping; being volatile, a thread that sees it non-null also
	 * sees the filled map.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "IFSCMASTER";

	public static final String PROP_BANK = "Bank";
	
	public static final String PROP_BRANCH = "Branch";
	
	public static final String PROP_BANK_NAME = "BankName";

	public static final String PROP_BRANCH_NAME = "BranchName";

	public static final String PROP_IFS_CCODE = "IfsCcode";

	public static final String PROP_MICR_CODE = "MicrCode";

	public static final String PROP_ADDRESS = "Address";

	public static final String PROP_CONTACT = "Contact";

    public static final String PROP_CITY = "City";

    public static final String PROP_DISTRICT = "District";

    public static final String PROP_STATE = "State";

    public static final String PROP_PINCODE = "Pincode";

	static {
		// Every entry passes true, including IfsCcode, the sole primary-key field. A new column
		// needs a PROP_ constant, an entry here and a getter whose name matches the string given.
		fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
				"getBank", true));
		fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch", true));
		fieldMappings.put(PROP_BANK_NAME, new DbFieldMap(PROP_BANK_NAME,
				"BANKNAME", "getBankName", true));
		fieldMappings.put(PROP_BRANCH_NAME, new DbFieldMap(PROP_BRANCH_NAME,
				"BRANCHNAME", "getBranchName", true));
		fieldMappings.put(PROP_IFS_CCODE, new DbFieldMap(PROP_IFS_CCODE,
				"IFSCCODE", "getIfsCcode", true));
		fieldMappings.put(PROP_MICR_CODE, new DbFieldMap(PROP_MICR_CODE,
				"MICRCODE", "getMicrCode", true));
		fieldMappings.put(PROP_ADDRESS, new DbFieldMap(PROP_ADDRESS, "ADDRESS",
				"getAddress", true));
		fieldMappings.put(PROP_CONTACT, new DbFieldMap(PROP_CONTACT, "CONTACT",
				"getContact", true));
		fieldMappings.put(PROP_CITY, new DbFieldMap(PROP_CITY, "CITY",
				"getCity", true));
		fieldMappings.put(PROP_DISTRICT, new DbFieldMap(PROP_DISTRICT,
				"DISTRICT", "getDistrict", true));
		fieldMappings.put(PROP_STATE, new DbFieldMap(PROP_STATE, "STATE",
				"getState", true));
		fieldMappings.put(PROP_PINCODE, new DbFieldMap(PROP_PINCODE, "PINCODE",
				"getPincode", true));
	}


	/**
	 * getPrimaryKeyFields hands out this shared array itself, so callers must not change its
	 * elements.
	 */
	private static final String[] primaryKeyFields = new String[] {
        PROP_IFS_CCODE };

	public IfscMasterBase() {
		super();
	}

	public IfscMasterBase(RowSet rSet) {
		super(rSet);
	}

	public String[] getPrimaryKeyFields() {

		return primaryKeyFields;
	}


	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		// The result follows the ordered key list DmHashArray keeps for fieldMappings.
		return (String[]) fieldMappings.getOrderedKeyList().toArray(
				new String[0]);
	}

	public String getDbColumnFor(String name) {
		// name must be a key present in fieldMappings, since the entry is used directly; for
		// example, PROP_CITY gives "CITY".
		return ((DbFieldMap) fieldMappings.get(name)).getDbColName();
	}

	public boolean isModifiable(String name) {
		return ((DbFieldMap) fieldMappings.get(name)).isModifiable();
	}

	public String getGetterMethodFor(String name) {
		return ((DbFieldMap) fieldMappings.get(name)).getGetterMethodName();
	}

	public HashMap getReverseMapping() {
		String[] fields = getLogicalFields();
		if (fields == null)
			return null;

		// Concurrent first calls may each build a map, and the last assignment wins; all are built
		// from the same static table, so their contents match, for example "IFSCCODE" back to
		// "IfsCcode".
		if (reverseMapping == null) {
			HashMap map = new HashMap(fields.length);
			for (int i = 0; i < fields.length; i++) {
				String name = fields[i];
				String val = getDbColumnFor(name);
				map.put(val, name);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}


	/**
	 * One field per mapped property, reached through the getter names registered in fieldMappings.
	 */
	private String bank;
	
	private String branch;

	private String bankName;

	private String branchName;

	private String ifsCcode;

	private String micrCode;

	private String address;

	private String contact;

    private String city;

    private String district;

    private String state;

    private String pincode;


	public String getBank()
	{
		return bank;
	}
	

	public void setBank( String bank )
	{
		this.bank = bank;
	}

	
	public String getBranch()
	{
		return branch;
	}
	

	public void setBranch( String branch )
	{
		this.branch = branch;
	}

	public String getBankName()
	{
		return bankName;
	}
	

	public void setBankName( String bankName )
	{
		this.bankName = bankName;
	}

	public String getBranchName()
	{
		return branchName;
	}
	

	public void setBranchName( String branchName )
	{
		this.branchName = branchName;
	}

	public String getIfsCcode()
	{
		return ifsCcode;
	}
	

	public void setIfsCcode( String ifsCcode )
	{
		this.ifsCcode = ifsCcode;
	}

	public String getMicrCode()
	{
		return micrCode;
	}
	

	public void setMicrCode( String micrCode )
	{
		this.micrCode = micrCode;
	}

	public String getAddress()
	{
		return address;
	}
	

	public void setAddress( String address )
	{
		this.address = address;
	}

	public String getContact()
	{
		return contact;
	}
	

	public void setContact( String contact )
	{
		this.contact = contact;
	}

    public String getCity()
    {
        return city;
    }
    

    public void setCity( String city )
    {
        this.city = city;
    }

    public String getDistrict()
    {
        return district;
    }
    

    public void setDistrict( String district )
    {
        this.district = district;
    }

    public String getState()
    {
        return state;
    }
    

    public void setState( String state )
    {
        this.state = state;
    }

    public String getPincode()
    {
        return pincode;
    }
    

    public void setPincode( String pincode )
    {
        this.pincode = pincode;
    }


}
