package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * persistent object class for the table LockerRatesMaster.
 */
public class LockerRate extends MaintainablePO {
	//class to encapsulate map of dtobean fields to db columns
	

	private static DmHashArray fieldMap;
	/**
	 * Maps database column to logical name. It is filled lazily once and shared by all LockerRate
	 * instances.
	 */
	private static volatile HashMap reverseMapping;


	//constants for field names
	public static final String TABLE_NAME = "LOCKERRATESMASTER";

	/**
	 * constant to get the bank id
	 */
	public static final String PROP_BANK = "Bank";
	/**
	 * constant to get the locker type
	 */
	public static final String PROP_LOCKER_TYPE = "LockerType";
	/**
	 * constant to get the effective date
	 */
	public static final String PROP_EFFECTIVE_DATE = "EffectiveDate";
	/**
	 * constant to get the annual rent
	 */
	public static final String PROP_ANNUAL_RENT = "AnnualRent";
	/**
	 * constant to get the annual rent staff
	 */
	public static final String PROP_ANNUAL_RENT_STAFF = "AnnualRentStaff";
	/**
	 * constant to get the number of years.
	 */
	public static final String PROP_NUM_YEARS = "NumYears";

	// members
	private static final String[] primaryKeyFields ;

	private String bank;
	private String lockerType;
	private Date effectiveDate;
	/**
	 * Both rent amounts are primitive doubles, so an unset rent reads as 0.0, not null.
	 */
	private double annualRent;
	private double annualRentStaff;
	private int numYears;

	static {

		// Effective date and number of years are part of the key. One bank and locker type can
		// therefore hold several rates, one per start date and term length.
		primaryKeyFields = new String[] {
				PROP_BANK,
				PROP_LOCKER_TYPE,
				PROP_EFFECTIVE_DATE,
				PROP_NUM_YEARS
				};

		fieldMap = new DmHashArray(); 
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		fieldMap.put(PROP_LOCKER_TYPE, new DbFieldMap(PROP_LOCKER_TYPE, "LOCKERTYPE", "getLockerType", false));
		// The effective date is a key column, so it is not updatable. A new rate start needs a new
		// row.
		fieldMap.put(PROP_EFFECTIVE_DATE, new DbFieldMap(PROP_EFFECTIVE_DATE, "EFFECTIVEDATE", "getEffectiveDate", false));
		// Only the two rent amounts are updatable on an existing rate row.
		fieldMap.put(PROP_ANNUAL_RENT, new DbFieldMap(PROP_ANNUAL_RENT, "ANNUALRENT", "getAnnualRent", true));
		fieldMap.put(PROP_ANNUAL_RENT_STAFF, new DbFieldMap(PROP_ANNUAL_RENT_STAFF, "ANNUALRENTSTAFF", "getAnnualRentStaff", true));
		// The logical name NumYears is stored in the column NOOFYEARS. It is a key field, so it is
		// flagged non-modifiable like the other key columns.
		fieldMap.put(PROP_NUM_YEARS, new DbFieldMap(PROP_NUM_YEARS, "NOOFYEARS", "getNumYears", false));
	}

	/**
	 * returns the names of the primary key fields.
	 * 
	 * @return primary key field names.
	 */
	public String[] getPrimaryKeyFields() {
		// Returns the shared static array itself, so a caller that writes into it changes the key
		// for every instance.
		return primaryKeyFields;
	}

	/**
	 * returns the corresponding table name.
	 * 
	 * @return table name.
	 */
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * returns an array of logical field names of the dto bean.
	 * 
	 * @return String array of logical field names
	 */
	public String[] getLogicalFields() {
		return (String[])(fieldMap.getOrderedKeyList().toArray(new String[0]));
	}

	/**
	 * Returns the database field for the logical field name passed.
	 * 
	 * @param logicalName
	 *            Logical name of the field.
	 * 
	 * @return actual database field name.
	 */
	public String getDbColumnFor(String logicalName) {
		return ((DbFieldMap)fieldMap.get(logicalName)).getDbColName();
	}

	/**
	 * tells whether the field can be updated or not.
	 * 
	 * @param logicalName
	 *            name of the field in question.
	 * @return true if the field value can be updated, else false
	 */
	public boolean isModifiable(String logicalName) {
		return ((DbFieldMap)fieldMap.get(logicalName)).isModifiable();
	}

	/**
	 * returns the name of the getter method for a particular field.
	 * 
	 * @param logicalName logical name of the field
	 * 
	 * @return Name of getter method, eg. getName() would be returned for field
	 *         name.
	 */
	public String getGetterMethodFor(String logicalName) {
		return ((DbFieldMap)fieldMap.get(logicalName)).getGetterMethodName();
	}

	/**
	 * method to implement reverse mapping - mapping of db cols to logical keys.
	 * 
	 */
	public HashMap getReverseMapping() {
		String[] fields = getLogicalFields();
		if (fields == null)
			return null;
		// Built once. After that, a lookup for "NOOFYEARS" yields "NumYears" and "EFFECTIVEDATE"
		// yields "EffectiveDate".
		if (LockerRate.reverseMapping == null) {
			HashMap map = new HashMap(fields.length);
			for (int i = 0; i < fields.length; i++) {
				String logicalName = fields[i];//key
				String dbColumn = getDbColumnFor(logicalName);//value
				map.put(dbColumn,logicalName);
			}
			LockerRate.reverseMapping = map;
		}
		return LockerRate.reverseMapping;
	}


	/**
	 * properties and methods
	 */

	/**
	 * gets the bank.
	 * 
	 * @return bank
	 */

	public String getBank() {
		return bank;
	}

	/**
	 * sets the bank.
	 * 
	 * @param bank
	 *            The bank to set.
	 */

	public void setBank(String bank) {
		this.bank = bank;
	}

	/**
	 * gets the locker type.
	 * 
	 * @return lockerType
	 */

	public String getLockerType() {
		return lockerType;
	}

	/**
	 * sets the locker type.
	 * 
	 * @param lockerType
	 *            The lockerType to set.
	 */

	public void setLockerType(String lockerType) {
		this.lockerType = lockerType;
	}

	/**
	 * gets the effective date.
	 * 
	 * @return effectiveDate
	 */

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	/**
	 * sets the effective date.
	 * 
	 * @param effectiveDate
	 *            The effectiveDate to set.
	 */

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	/**
	 * gets the annual rent.
	 * 
	 * @return annualRent
	 */

	public double getAnnualRent() {
		return annualRent;
	}

	/**
	 * sets the annual rent.
	 * 
	 * @param annualRent
	 *            The annualRent to set.
	 */

	public void setAnnualRent(double annualRent) {
		this.annualRent = annualRent;
	}

	/**
	 * gets the annual rent staff.
	 * 
	 * @return annualRentStaff
	 */

	public double getAnnualRentStaff() {
		return annualRentStaff;
	}

	/**
	 * sets the annual rent staff.
	 * 
	 * @param annualRentStaff
	 *            The annualRentStaff to set.
	 */

	public void setAnnualRentStaff(double annualRentStaff) {
		this.annualRentStaff = annualRentStaff;
	}

	/**
	 * gets the number of years.
	 * 
	 * @return numYears
	 */

	public int getNumYears() {
		return numYears;
	}

	/**
	 * sets the number of years.
	 * 
	 * @param numYears
	 *            The numYears to set.
	 */

	public void setNumYears(int numYears) {
		this.numYears = numYears;
	}

	public LockerRate(){
		
	}

	public LockerRate(RowSet rowSet) {
		super(rowSet);
	}
}
