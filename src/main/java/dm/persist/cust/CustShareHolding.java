package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Holds both the mapping and the properties in one class, with no separate Base class.
 */
public class CustShareHolding extends DMPersist {

	//Define all the constants for fields of the bean class here.
	private static DmHashArray fieldMaps = new DmHashArray();
	static {

		// The only entry flagged false, matching the single key in primaryKeyFields.
		fieldMaps.put("CustIsn",
				new DbFieldMap("CustIsn","CUSTOMERISN","getCustIsn",false));
		fieldMaps.put("ShareHolderType",
				new DbFieldMap("ShareHolderType","SHAREHOLDERTYPE","getShareHolderType",true));
		fieldMaps.put("ShareHolderNo",
				new DbFieldMap("ShareHolderNo","SHAREHOLDERNO","getShareHolderNo",true));
		fieldMaps.put("AppliedDate",
				new DbFieldMap("AppliedDate","APPLIEDDATE","getAppliedDate",true));
		// The logical NumShares maps to the column NOOFSHARES.
		fieldMaps.put("NumShares",
				new DbFieldMap("NumShares","NOOFSHARES","getNumShares",true));
		fieldMaps.put("Bank",
				new DbFieldMap("Bank","BANK","getBank",true));
		fieldMaps.put("CustId",
				new DbFieldMap("CustId","CUSTOMERID","getCustId",true));
		fieldMaps.put("ShareAmount",
				new DbFieldMap("ShareAmount","SHAREAMOUNT","getShareAmount",true));
	}

	/**
	 * Built on first use and then shared by every instance.
	 */
	private static volatile HashMap reverseMapping = null;


	//Constants for the table
	public static final String TABLE_NAME = "CUSTSHAREHOLDING";

    public static final String PROP_CUST_ISN = "CustIsn";
    public static final String PROP_SHARE_HOLDER_TYPE = "ShareHolderType";
    public static final String PROP_SHARE_HOLDER_NO = "ShareHolderNo";
    public static final String PROP_APPLIED_DATE = "AppliedDate";
    public static final String PROP_NUM_SHARES = "NumShares";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_CUST_ID = "CustId";
    public static final String PROP_SHARE_AMOUNT = "ShareAmount";

	/**
	 * CustIsn alone is the key, so two holdings for the same customer would share one key value.
	 */
	private static final String[] primaryKeyFields = {
		"CustIsn",		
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

		// The name must be a fieldMaps key. For example, "NumShares" gives "NOOFSHARES".
		return ((DbFieldMap)fieldMaps.get(logicalFieldName)).getDbColName();
	}

	public boolean isModifiable(String logicalKeyName) {

		// False only for CustIsn. True for the other seven fields.
		return ((DbFieldMap)fieldMaps.get(logicalKeyName)).isModifiable();
	}

	public String getGetterMethodFor(String logicalKeyName) {

		return ((DbFieldMap)fieldMaps.get(logicalKeyName)).getGetterMethodName();
	}

	/**
	 * Holds eight entries. For example, "NOOFSHARES" maps back to "NumShares".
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
				// If two logical fields shared a column, the later one would replace the earlier
				// one.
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
	private String shareHolderType; 
	private String shareHolderNo; 
	/**
	 * Null until it is set.
	 */
	private Date appliedDate; 
	/**
	 * This field and shareAmount default to 0 and 0.0, so an unset value reads the same as a
	 * stored zero.
	 */
	private int numShares; 
	private String bank; 
	private String custId; 
	private double shareAmount; 
	
	public CustShareHolding() {
		super();
	}

	public CustShareHolding(RowSet rowSet) {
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
	 * @param shareHolderType The shareHolderType to set.
	 */
	public void setShareHolderType(String shareHolderType) {
		this.shareHolderType = shareHolderType;
	}
		/**
	 * @return Returns the shareHolderType.
	 */
	public String getShareHolderType() {
		return shareHolderType;
	}

		/**
	 * @param shareHolderNo The shareHolderNo to set.
	 */
	public void setShareHolderNo(String shareHolderNo) {
		this.shareHolderNo = shareHolderNo;
	}
		/**
	 * @return Returns the shareHolderNo.
	 */
	public String getShareHolderNo() {
		return shareHolderNo;
	}

		/**
	 * @param appliedDate The appliedDate to set.
	 */
	public void setAppliedDate(Date appliedDate) {
		this.appliedDate = appliedDate;
	}
		/**
	 * @return Returns the appliedDate.
	 */
	public Date getAppliedDate() {
		return appliedDate;
	}

		/**
	 * @param numShares The numShares to set.
	 */
	public void setNumShares(int numShares) {
		this.numShares = numShares;
	}
		/**
	 * @return Returns the numShares.
	 */
	public int getNumShares() {
		return numShares;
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
	 * @param shareAmount The shareAmount to set.
	 */
	public void setShareAmount(double shareAmount) {
		this.shareAmount = shareAmount;
	}
		/**
	 * @return Returns the shareAmount.
	 */
	public double getShareAmount() {
		return shareAmount;
	}

}
