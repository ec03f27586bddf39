package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Maps bean properties to CUSTOTHBANKAC. That table name does not follow the class name.
 */
public abstract class CustOtherBankAccountBase extends DMPersist {

	//Define all the constants for fields of the bean class here.
	private static DmHashArray fieldMaps = new DmHashArray();
	static {

		fieldMaps.put("CustIsn",
				new DbFieldMap("CustIsn","CUSTOMERISN","getCustIsn",false));
		fieldMaps.put("TypeOfBank",
				new DbFieldMap("TypeOfBank","TYPEOFBANK","getTypeOfBank",true));
		fieldMaps.put("TypeOfAc",
				new DbFieldMap("TypeOfAc","TYPEOFAC","getTypeOfAc",true));
		fieldMaps.put("Bank",
				new DbFieldMap("Bank","BANK","getBank",true));
		fieldMaps.put("CustId",
				new DbFieldMap("CustId","CUSTOMERID","getCustId",true));
		fieldMaps.put("OtherNotes",
				new DbFieldMap("OtherNotes","OTHERNOTES","getOtherNotes",true));
		// The logical SerialNo maps to the column SRLNO. Flagged false because it is part of the
		// key.
		fieldMaps.put("SerialNo",
				new DbFieldMap("SerialNo","SRLNO","getSerialNo",false));
	}

	/**
	 * Built on the first getReverseMapping call and then shared by all instances.
	 */
	private static volatile HashMap reverseMapping = null;

	//Constants for the table
	public static final String TABLE_NAME = "CUSTOTHBANKAC";

    public static final String PROP_CUST_ISN = "CustIsn";
    public static final String PROP_TYPE_OF_BANK = "TypeOfBank";
    public static final String PROP_TYPE_OF_AC = "TypeOfAc";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_CUST_ID = "CustId";
    public static final String PROP_OTHER_NOTES = "OtherNotes";
    public static final String PROP_SERIAL_NO = "SerialNo";

	/**
	 * The key is CustIsn plus SerialNo, so one customer can have several rows that differ only by
	 * serial number.
	 */
	private static final String[] primaryKeyFields = {
		"CustIsn"	,"SerialNo"	,		
	};

	/**
	 * Returns string[] of primary keys for the table .
	 * @return
	 */
	public String[] getPrimaryKeyFields() {
		// Returns the shared static array itself. Writing into it affects every instance.
		return primaryKeyFields;
	}

	/**
	 * Returns tablename
	 * @return
	 */
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Returns logical field names.
	 * @return
	 */
	public String[] getLogicalFields() {
		return (String[])fieldMaps.getOrderedKeyList().toArray(new String[0]);
	}

	public String getDbColumnFor(String logicalFieldName) {

		return ((DbFieldMap)fieldMaps.get(logicalFieldName)).getDbColName();
	}

	public boolean isModifiable(String logicalKeyName) {

		// False only for CustIsn and SerialNo. True for the other five fields.
		return ((DbFieldMap)fieldMaps.get(logicalKeyName)).isModifiable();
	}

	public String getGetterMethodFor(String logicalKeyName) {

		return ((DbFieldMap)fieldMaps.get(logicalKeyName)).getGetterMethodName();
	}

	/**
	 * Holds seven entries. For example, "SRLNO" maps back to "SerialNo".
	 */
	public HashMap getReverseMapping() {
		String[] logicalFields = getLogicalFields();
		if(logicalFields == null)
			return null;
		
		if(reverseMapping == null) {
			
			HashMap map = new HashMap(logicalFields.length);
			
			for(int i = 0; i < logicalFields.length; ++i) {
	
				String logicalFieldName = logicalFields[i];
				String dbColName = getDbColumnFor(logicalFieldName);
				map.put(dbColName, logicalFieldName);
			}
			reverseMapping = map;
		}

		return reverseMapping;
	}


	/*
	 * java related code and member variables.
	 */
	private long custIsn; 
	private String typeOfBank; 
	private String typeOfAc; 
	private String bank; 
	private String custId; 
	private String otherNotes; 
	/**
	 * Defaults to 0 until set. Because it is a key part, two unset rows for one customer would
	 * share a key.
	 */
	private int serialNo; 
	
	public CustOtherBankAccountBase() {
		super();
	}

	public CustOtherBankAccountBase(RowSet rowSet) {
		super(rowSet);
	}
	/**
	 * @param custIsn The custIsn to set.
	 */
	public void setCustIsn(long custIsn) {
		this.custIsn = custIsn;
	}
	/**
	 * @return Returns the custIsn.
	 */
	public long getCustIsn() {
		return custIsn;
	}

	/**
	 * @param typeOfBank The typeOfBank to set.
	 */
	public void setTypeOfBank(String typeOfBank) {
		this.typeOfBank = typeOfBank;
	}
	/**
	 * @return Returns the typeOfBank.
	 */
	public String getTypeOfBank() {
		return typeOfBank;
	}

	/**
	 * @param typeOfAc The typeOfAc to set.
	 */
	public void setTypeOfAc(String typeOfAc) {
		this.typeOfAc = typeOfAc;
	}
	/**
	 * @return Returns the typeOfAc.
	 */
	public String getTypeOfAc() {
		return typeOfAc;
	}

	/**
	 * @param bank The bank to set.
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}
	/**
	 * @return Returns the bank.
	 */
	public String getBank() {
		return bank;
	}

	/**
	 * @param custId The custId to set.
	 */
	public void setCustId(String custId) {
		this.custId = custId;
	}
	/**
	 * @return Returns the custId.
	 */
	public String getCustId() {
		return custId;
	}

	/**
	 * @param otherNotes The otherNotes to set.
	 */
	public void setOtherNotes(String otherNotes) {
		this.otherNotes = otherNotes;
	}
	/**
	 * @return Returns the otherNotes.
	 */
	public String getOtherNotes() {
		return otherNotes;
	}

	/**
	 * @param serialNo The serialNo to set.
	 */
	public void setSerialNo(int serialNo) {
		this.serialNo = serialNo;
	}
	/**
	 * @return Returns the serialNo.
	 */
	public int getSerialNo() {
		return serialNo;
	}

}
