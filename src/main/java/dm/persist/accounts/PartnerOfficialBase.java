/*
 * Maps the PARTNERSOFFICIALS table for the persistence layer in the same way as
 * PartnerOffHistDtlBase. A static map ties each logical property to its column, getter name and a
 * flag, and every lookup method reads that map. The key is AcctIsn with SerialNo, and the table
 * has no DateOfEntry column, so each such pair names a single row. PartnerOfficial.setAcctkey
 * copies bank, branch, module, scheme, account number and account ISN into the matching setters
 * here, so a new AccountKey overwrites all six together.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/** <p>This class represents persistent data for the <code>PARTNERSOFFICIALS</code> table.  </p>*/

public abstract class PartnerOfficialBase   extends DMPersist  {

	/**
	 * Class-wide registry keyed by logical property name; every instance sees the same entries,
	 * and its key order drives getLogicalFields.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();
	/**
	 * Reverse-map cache, built on first use by getReverseMapping and then kept for the life of the
	 * class.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "PARTNERSOFFICIALS";

	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_SERIAL_NO = "SerialNo";
	public static final String PROP_REPRESENTATIVE_TYPE = "RepresentativeType";
	public static final String PROP_DESIGNATION = "Designation";
	public static final String PROP_NAME = "Name";
	public static final String PROP_IS_OPERATOR = "isOperator";
	public static final String PROP_IS_SIGNATURE_CAPTURED = "isSignatureCaptured";
	public static final String PROP_DATE_OF_BIRTH = "DateOfBirth";
	public static final String PROP_NET_WORTH = "NetWorth";
	public static final String PROP_PARTNER_ISN = "PartnerIsn";
	public static final String PROP_PARTNER_CUST_ID = "PartnerCustId";

	static {
		// Only AcctIsn and SerialNo, the two key properties, are registered with a false flag.
		fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
		fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
		fieldMappings.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
		fieldMappings.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
		fieldMappings.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
		// ACCOUNTISN is the column behind the key part that setAcctkey fills from
		// AccountKey.getAcctISN.
		fieldMappings.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", false));
		fieldMappings.put(PROP_SERIAL_NO, new DbFieldMap(PROP_SERIAL_NO, "SERIALNO", "getSerialNo", false));
		fieldMappings.put(PROP_REPRESENTATIVE_TYPE, new DbFieldMap(PROP_REPRESENTATIVE_TYPE, "RPRSNTVTYPE", "getRepresentativeType", true));
		fieldMappings.put(PROP_DESIGNATION, new DbFieldMap(PROP_DESIGNATION, "DESIGNATION", "getDesignation", true));
		fieldMappings.put(PROP_NAME, new DbFieldMap(PROP_NAME, "NAME", "getName", true));
		fieldMappings.put(PROP_IS_OPERATOR, new DbFieldMap(PROP_IS_OPERATOR, "OPERATOR", "isOperator", true));
		fieldMappings.put(PROP_IS_SIGNATURE_CAPTURED, new DbFieldMap(PROP_IS_SIGNATURE_CAPTURED, "SIGNATURECAPTURED", "isSignatureCaptured", true));
		fieldMappings.put(PROP_DATE_OF_BIRTH, new DbFieldMap(PROP_DATE_OF_BIRTH, "DATEOFBIRTH", "getDateOfBirth", true));
		fieldMappings.put(PROP_NET_WORTH, new DbFieldMap(PROP_NET_WORTH, "NETWORTH", "getNetWorth", true));
		fieldMappings.put(PROP_PARTNER_ISN, new DbFieldMap(PROP_PARTNER_ISN, "PARTNERISN", "getPartnerIsn", true));
		fieldMappings.put(PROP_PARTNER_CUST_ID, new DbFieldMap(PROP_PARTNER_CUST_ID, "PARTNERCUSTID", "getPartnerCustId", true));
	}



	/**
	 * Two-part key in AcctIsn, SerialNo order; the caller gets this same array, not a copy.
	 */
	private static final String[] primaryKeyFieldNames = new String[] {PROP_ACCT_ISN, PROP_SERIAL_NO};

		private String bank;
		private String branch;
		private String module;
		private String scheme;
		private String acctNo;
		/**
		 * The long and int fields default to 0 until set, so an unset key reads as zero rather
		 * than null.
		 */
		private long acctIsn;
		private int serialNo;
		private String representativeType;
		private String designation;
		private String name;
		private boolean operator;
		private boolean signatureCaptured;
		private Date dateOfBirth;
		private double netWorth;
		private long partnerIsn;
		private String partnerCustId;

public PartnerOfficialBase() {
}


   public PartnerOfficialBase(RowSet row) {
      super(row);
   }

	public String[] getPrimaryKeyFields() {
		return primaryKeyFieldNames;
	}
    
	public String getTableName() {
		return TABLE_NAME;
	}
    
	/**
	 * toArray allocates a new array on each call; the array holds 16 names, one per registered
	 * property.
	 */
	public String[] getLogicalFields() {
		return (String[])fieldMappings.getOrderedKeyList().toArray(new String[] {});
	}
    
	/**
	 * Looks up the entry for a PROP_ name; for example, RepresentativeType gives RPRSNTVTYPE. Pass
	 * a name that is registered above.
	 */
	public String getDbColumnFor(String logicalName) {
		return ((DbFieldMap)fieldMappings.get(logicalName)).getDbColName();
	}
    
	public boolean isModifiable(String logicalName) {
		return ((DbFieldMap)fieldMappings.get(logicalName)).isModifiable();
	}
    
	public String getGetterMethodFor(String logicalName) {
		return ((DbFieldMap)fieldMappings.get(logicalName)).getGetterMethodName();
	}

	/**
	 * Returns the mapping from database column names to logical field names,
	 * built once and cached.
	 */
	public HashMap getReverseMapping() {
		// Runs on every call, even after the cache exists, so each call still allocates the
		// property array.
		String[] fields = getLogicalFields();
		if (fields == null)
			return null;
		if (reverseMapping == null) {
			HashMap map = new HashMap(fields.length);
			for (int idx=0; idx<fields.length; idx++) {
				String logicalName = fields[idx];
				String dbColName = getDbColumnFor(logicalName);
				// Every column name here is distinct, so no pair overwrites another and the map
				// holds all 16 entries.
				map.put(dbColName, logicalName);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String val) {
		this.bank = val;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String val) {
		this.branch = val;
	}

	public String getModule() {
		return module;
	}

	public void setModule(String val) {
		this.module = val;
	}

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String val) {
		this.scheme = val;
	}

	public String getAcctNo() {
		return acctNo;
	}

	public void setAcctNo(String val) {
		this.acctNo = val;
	}

	public long getAcctIsn() {
		return acctIsn;
	}

	public void setAcctIsn(long val) {
		this.acctIsn = val;
	}

	public int getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(int val) {
		this.serialNo = val;
	}

	public String getRepresentativeType() {
		return representativeType;
	}

	public void setRepresentativeType(String val) {
		this.representativeType = val;
	}

	public String getDesignation() {
		return designation;
	}

	public void setDesignation(String val) {
		this.designation = val;
	}

	public String getName() {
		return name;
	}

	public void setName(String val) {
		this.name = val;
	}

	public boolean isOperator() {
		return operator;
	}

	public void setIsOperator(boolean val) {
		this.operator = val;
	}

	public boolean isSignatureCaptured() {
		return signatureCaptured;
	}

	/**
	 * The setter carries an Is prefix while the registered getter is isSignatureCaptured;
	 * SIGNATURECAPTURED maps back to the property isSignatureCaptured.
	 */
	public void setIsSignatureCaptured(boolean val) {
		this.signatureCaptured = val;
	}

	public Date getDateOfBirth() {
		return dateOfBirth;
	}

	public void setDateOfBirth(Date val) {
		this.dateOfBirth = val;
	}

	/**
	 * Held as a double, so NETWORTH values pass through binary floating point.
	 */
	public double getNetWorth() {
		return netWorth;
	}

	public void setNetWorth(double val) {
		this.netWorth = val;
	}

	public long getPartnerIsn() {
		return partnerIsn;
	}

	public void setPartnerIsn(long val) {
		this.partnerIsn = val;
	}

	public String getPartnerCustId() {
		return partnerCustId;
	}

	public void setPartnerCustId(String val) {
		this.partnerCustId = val;
	}

}
