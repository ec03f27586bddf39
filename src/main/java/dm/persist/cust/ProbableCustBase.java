package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;
import java.util.List;

import javax.sql.RowSet;

/**
 * Represents one PROBABLECUST row. Unlike the other classes here it extends DMPersist, and every
 * field outside the key is mapped as modifiable, Bank and Branch included.
 */
public abstract class ProbableCustBase extends DMPersist {
	private static DmHashArray fieldMappings = new DmHashArray();
	/**
	 * Built lazily on the first getReverseMapping call, then shared by all instances.
	 */
	private static volatile HashMap 	reverseMapping=null;
	
	// Table name 
	public static final String TABLE_NAME = "PROBABLECUST";
	
	/**
	 * These names must stay equal to the fieldMappings keys. Several of them differ from their
	 * column names.
	 */
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_CUST_ID = "CustId";
	public static final String PROP_NAME_LONG = "NameLong";
	public static final String PROP_RELATION = "Relation";
	public static final String PROP_DOB = "Dob";
	public static final String PROP_PROFESSION = "Profession";
	public static final String PROP_OFFICE_NAME = "OfficeName";
	public static final String PROP_DESIGNATION = "Designation";
	public static final String PROP_TELEPHONE_NO = "TelephoneNo";
	public static final String PROP_OTHER_BANK = "OtherBank";
	public static final String PROP_OTHER_BRANCH = "OtherBranch";
	public static final String PROP_OTHER_MODULE = "OtherModule";
	public static final String PROP_OTHER_ACCT_NO = "OtherAcctNo";
	public static final String PROP_CUST_ISN = "CustIsn";
	public static final String PROP_SERIAL_NO = "SerialNo";
		
	static {
		// Field No: 0
		fieldMappings.put ("Bank", 
							new DbFieldMap("Bank", "BANK", "getBank", true));
		// Field No: 1
		fieldMappings.put ("Branch", 
							new DbFieldMap("Branch", "BRANCH", "getBranch", true));
		// Field No: 2
		fieldMappings.put ("CustId", 
							new DbFieldMap("CustId", "CUSTOMERID", "getCustId", true));
		// Field No: 3
		fieldMappings.put ("NameLong", 
							new DbFieldMap("NameLong", "NAMELONG", "getNameLong", true));
		// Field No: 4
		fieldMappings.put ("Relation", 
							new DbFieldMap("Relation", "RELATION", "getRelation", true));
		// Field No: 5
		fieldMappings.put ("Dob", 
							new DbFieldMap("Dob", "DOB", "getDob", true));
		// Field No: 6
		fieldMappings.put ("Profession", 
							new DbFieldMap("Profession", "PROFESSION", "getProfession", true));
		// Field No: 7
		fieldMappings.put ("OfficeName", 
							new DbFieldMap("OfficeName", "OFFICENAME", "getOfficeName", true));
		// Field No: 8
		fieldMappings.put ("Designation", 
							new DbFieldMap("Designation", "DESIGNATION", "getDesignation", true));
		// Field No: 9
		fieldMappings.put ("TelephoneNo", 
							new DbFieldMap("TelephoneNo", "TELEPHONENO", "getTelephoneNo", true));
		// Field No: 10
		fieldMappings.put ("OtherBank", 
							new DbFieldMap("OtherBank", "OTHERBANK", "getOtherBank", true));
		// Field No: 11
		fieldMappings.put ("OtherBranch", 
							new DbFieldMap("OtherBranch", "OTHERBRANCH", "getOtherBranch", true));
		// Field No: 12
		fieldMappings.put ("OtherModule", 
							new DbFieldMap("OtherModule", "OTHERMODULE", "getOtherModule", true));
		// Field No: 13
		fieldMappings.put ("OtherAcctNo", 
							new DbFieldMap("OtherAcctNo", "OTHERACCOUNTNO", "getOtherAcctNo", true));
		// Field No: 14
		fieldMappings.put ("CustIsn", 
							new DbFieldMap("CustIsn", "ISN", "getCustIsn", false));
		// Field No: 15
		fieldMappings.put ("SerialNo", 
							new DbFieldMap("SerialNo", "SRLNO", "getSerialNo", false));

	}
	/**
	 * Only CustIsn and SerialNo identify a row, so Bank, Branch and CustId are not part of the
	 * key. These two are the only fields mapped as not modifiable. The same array is returned to
	 * every caller.
	 */
	private final static String[] primaryKeyFields={"CustIsn","SerialNo"};
	
	// member variables
	
	// field : Bank 
	private String bank; 
	
	// field : Branch 
	private String branch; 
	
	// field : CustId 
	private String custId; 
	
	// field : NameLong 
	private String nameLong; 
	
	// field : Relation 
	private String relation; 
	
	// field : Dob 
	private Date dob; 
	
	// field : Profession 
	private String profession; 
	
	// field : OfficeName 
	private String officeName; 
	
	// field : Designation 
	private String designation; 
	
	// field : TelephoneNo 
	private String telephoneNo; 
	
	// field : OtherBank 
	private String otherBank; 
	
	// field : OtherBranch 
	private String otherBranch; 
	
	// field : OtherModule 
	private String otherModule; 
	
	// field : OtherAcctNo 
	private String otherAcctNo; 
	
	// field : CustIsn 
	private long custIsn; 
	
	// field : SerialNo 
	private int serialNo; 
	
	
	

	public ProbableCustBase() {
		super ();		
		
	}	
	public ProbableCustBase(RowSet rs)
	{
		super (rs);
	}
	
	public String[] getPrimaryKeyFields(){
		return primaryKeyFields;
	}

	public String getTableName()
	{
		return TABLE_NAME;
	}


	/**
	 * The order comes from fieldMappings.getOrderedKeyList. The static block lists 16 fields,
	 * numbered 0 to 15.
	 */
	public String[] getLogicalFields()
	{
		// return all the field names
    	List fieldNames = fieldMappings.getOrderedKeyList();
    	return (String[]) fieldNames.toArray(new String[0]);
	}
	
	/**
	 * Columns are not always the upper-cased logical name: CustId is CUSTOMERID, OtherAcctNo is
	 * OTHERACCOUNTNO, CustIsn is ISN and SerialNo is SRLNO. The argument must be one of the mapped
	 * keys.
	 */
	public String getDbColumnFor (String logicalFieldName)
	{
		return ((DbFieldMap)(fieldMappings.get(logicalFieldName))).getDbColName();
	}	
	public boolean isModifiable (String logicalFieldName)
	{
		return ((DbFieldMap)(fieldMappings.get(logicalFieldName))).isModifiable();
	}	
	/**
	 * Each returned name must exist as a method on this class with exactly this spelling.
	 */
	public String getGetterMethodFor (String logicalFieldName)
	{
		return ((DbFieldMap)(fieldMappings.get(logicalFieldName))).getGetterMethodName();
	}	
	
	/**
	 * This is the inverse of getDbColumnFor, for example "ISN" to "CustIsn" and "SRLNO" to
	 * "SerialNo". It is built once with capacity 16, and the same object goes to every caller, so
	 * any change to it is seen everywhere.
	 */
	public HashMap getReverseMapping()
	{
		String[] logicalFields = getLogicalFields();
		if (logicalFields == null){
			return null;
		}
		if (reverseMapping == null){
			// we would need to populate the static reverseMapping the first time
			HashMap map = new HashMap(logicalFields.length);
			for (int i = 0;i<logicalFields.length; i++){
				String logicalName = logicalFields[i];
				String dbCol = getDbColumnFor(logicalName);
				// Columns must be unique, because a repeated one would keep only the last logical
				// name.
				map.put(dbCol, logicalName);
			}
			reverseMapping = map;
		
		}		

		return reverseMapping;
	}
	
	
		
	
	/**
	 * Get the field :Bank 
	 */
	public String getBank(){		
		return bank;		
	}

	/**
	 * Set the field :Bank 
	 */	
	public void setBank(String val){		
		this.bank = val;		
	}
	
	/**
	 * Get the field :Branch 
	 */
	public String getBranch(){		
		return branch;		
	}

	/**
	 * Set the field :Branch 
	 */	
	public void setBranch(String val){		
		this.branch = val;		
	}
	
	/**
	 * Get the field :CustId 
	 */
	public String getCustId(){		
		return custId;		
	}

	/**
	 * Set the field :CustId 
	 */	
	public void setCustId(String val){		
		this.custId = val;		
	}
	
	/**
	 * Get the field :NameLong 
	 */
	public String getNameLong(){		
		return nameLong;		
	}

	/**
	 * Set the field :NameLong 
	 */	
	public void setNameLong(String val){		
		this.nameLong = val;		
	}
	
	/**
	 * Get the field :Relation 
	 */
	public String getRelation(){		
		return relation;		
	}

	/**
	 * Set the field :Relation 
	 */	
	public void setRelation(String val){		
		this.relation = val;		
	}
	
	/**
	 * Get the field :Dob 
	 */
	public Date getDob(){		
		// This is java.sql.Date, so callers holding another date type must convert it before
		// calling setDob.
		return dob;		
	}

	/**
	 * Set the field :Dob 
	 */	
	public void setDob(Date val){		
		this.dob = val;		
	}
	
	/**
	 * Get the field :Profession 
	 */
	public String getProfession(){		
		return profession;		
	}

	/**
	 * Set the field :Profession 
	 */	
	public void setProfession(String val){		
		this.profession = val;		
	}
	
	/**
	 * Get the field :OfficeName 
	 */
	public String getOfficeName(){		
		return officeName;		
	}

	/**
	 * Set the field :OfficeName 
	 */	
	public void setOfficeName(String val){		
		this.officeName = val;		
	}
	
	/**
	 * Get the field :Designation 
	 */
	public String getDesignation(){		
		return designation;		
	}

	/**
	 * Set the field :Designation 
	 */	
	public void setDesignation(String val){		
		this.designation = val;		
	}
	
	/**
	 * Get the field :TelephoneNo 
	 */
	public String getTelephoneNo(){		
		return telephoneNo;		
	}

	/**
	 * Set the field :TelephoneNo 
	 */	
	public void setTelephoneNo(String val){		
		this.telephoneNo = val;		
	}
	
	/**
	 * Get the field :OtherBank 
	 */
	public String getOtherBank(){		
		return otherBank;		
	}

	/**
	 * Set the field :OtherBank 
	 */	
	public void setOtherBank(String val){		
		this.otherBank = val;		
	}
	
	/**
	 * Get the field :OtherBranch 
	 */
	public String getOtherBranch(){		
		return otherBranch;		
	}

	/**
	 * Set the field :OtherBranch 
	 */	
	public void setOtherBranch(String val){		
		this.otherBranch = val;		
	}
	
	/**
	 * Get the field :OtherModule 
	 */
	public String getOtherModule(){		
		return otherModule;		
	}

	/**
	 * Set the field :OtherModule 
	 */	
	public void setOtherModule(String val){		
		this.otherModule = val;		
	}
	
	/**
	 * Get the field :OtherAcctNo 
	 */
	public String getOtherAcctNo(){		
		return otherAcctNo;		
	}

	/**
	 * Set the field :OtherAcctNo 
	 */	
	public void setOtherAcctNo(String val){		
		this.otherAcctNo = val;		
	}
	
	/**
	 * Get the field :CustIsn 
	 */
	public long getCustIsn(){		
		// Returns 0 until set. Being a primitive, it cannot mark a missing value as null.
		return custIsn;		
	}

	/**
	 * Set the field :CustIsn 
	 */	
	public void setCustIsn(long val){		
		this.custIsn = val;		
	}
	
	/**
	 * Get the field :SerialNo 
	 */
	public int getSerialNo(){		
		// Returns 0 until set. Being a primitive, it cannot mark a missing value as null.
		return serialNo;		
	}

	/**
	 * Set the field :SerialNo 
	 */	
	public void setSerialNo(int val){		
		this.serialNo = val;		
	}
	
	
}
