package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * persistent object class for the table LockerRentHistory. This class stores
 * the records for each locker no and period from. Mapping the historic record.
 */
public abstract class LockerRentHistoryBase extends DMPersist {

	// class to encapsulate map of dtobean fields to db columns

	private static DmHashArray fieldMap;
	/**
	 * Maps database column to logical name. It is filled on the first getReverseMapping() call and
	 * then shared across instances.
	 */
	private static volatile HashMap reverseMapping;

	// constants for field names
	public static final String TABLE_NAME = "LOCKERRENTHISTORY";

	/**
	 * constant to get the bank id
	 */
	public static final String PROP_BANK = "Bank";

	/**
	 * constant to get the branch id
	 */
	public static final String PROP_BRANCH = "Branch";

	/**
	 * constant to get the locker type
	 */
	public static final String PROP_LOCKER_TYPE = "LockerType";

	/**
	 * constant to get the locker number
	 */
	public static final String PROP_LOCKER_NO = "LockerNo";

	/**
	 * constant to get the date of hire
	 */
	public static final String PROP_DATE_OF_HIRE = "DateOfHire";

	/**
	 * constant to get the period from for which rent is paid
	 */
	public static final String PROP_PERIOD_FROM = "PeriodFrom";

	/**
	 * constant to get the period to for which rent is paid
	 */
	public static final String PROP_PERIOD_TO = "PeriodTo";

	/**
	 * constant to get the rent paid
	 */
	public static final String PROP_RENT_PAID = "RentPaid";

	/**
	 * constant to get the mode of payment
	 */
	public static final String PROP_MODE_OF_PAYMENT = "ModeOfPayment";

	/**
	 * constant to get the transaction date when the rent was paid
	 */
	public static final String PROP_TRANSACTION_DATE = "TransactionDate";

	/**
	 * constant to get the actual rent paid for that period
	 */
	public static final String PROP_ACTUAL_RENT = "ActualRent";

	/**
	 * constant to get the penal interest amount
	 */
	public static final String PROP_PENAL_INTEREST_AMOUNT = "PenalInterestAmount";

	/**
	 * constant to get the paid date
	 */
	public static final String PROP_PAID_DATE = "PaidDate";

	/**
	 * constant to get the operator Id who is doing this transaction
	 */
	public static final String PROP_OPERATOR_ID = "OperatorId";

	/**
	 * constant to get the authoriser Id who is authorising the transaction
	 */
	public static final String PROP_AUTHORISER_ID = "AuthoriserId";

	/**
	 * constant to get the waiver reason
	 */
	public static final String PROP_WAIVER_REASON = "WaiverReason";

	/**
	 * constant to get the remarks
	 */
	public static final String PROP_REMARKS = "Remarks";

	// members
	private static final String[] primaryKeyFields;

	private String bank;

	private String branch;

	private String lockerType;

	/**
	 * Primitive int, so an unset locker number reads as 0.
	 */
	private int lockerNo;

	private Date dateOfHire;

	private Date periodFrom;

	private Date periodTo;

	/**
	 * Rent paid and actual rent are kept separately. Both are primitive doubles that read as 0.0
	 * when unset.
	 */
	private double rentPaid;

	private String modeOfPayment;

	private Date transactionDate;

	private double actualRent;

	private double penalInterestAmount;

	private Date paidDate;

	private String operatorId;

	private String authoriserId;

	private String waiverReason;

	private String remarks;

	static {

		// The key adds PeriodFrom to the locker identity, so there is one row per locker per rent
		// period start. DateOfHire is not part of the key and stays updatable.
		primaryKeyFields = new String[] { PROP_BANK, PROP_BRANCH, PROP_LOCKER_TYPE, PROP_LOCKER_NO, PROP_PERIOD_FROM };

		fieldMap = new DmHashArray();
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank",
				false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch", false));
		fieldMap.put(PROP_LOCKER_TYPE, new DbFieldMap(PROP_LOCKER_TYPE,
				"LOCKERTYPE", "getLockerType", false));
		fieldMap.put(PROP_LOCKER_NO, new DbFieldMap(PROP_LOCKER_NO, "LOCKERNO",
				"getLockerNo", false));
		fieldMap.put(PROP_DATE_OF_HIRE, new DbFieldMap(PROP_DATE_OF_HIRE,
				"DATEOFHIRE", "getDateOfHire", true));
		// PeriodFrom is a key column and is not modifiable. Moving a period start means writing a
		// different row.
		fieldMap.put(PROP_PERIOD_FROM, new DbFieldMap(PROP_PERIOD_FROM,
				"PERIODFROM", "getPeriodFrom", false));
		// PeriodTo closes the period but is not in the key, so it can be updated on an existing
		// row.
		fieldMap.put(PROP_PERIOD_TO, new DbFieldMap(PROP_PERIOD_TO,
				"PERIODTO", "getPeriodTo", true));
		fieldMap.put(PROP_RENT_PAID, new DbFieldMap(PROP_RENT_PAID,
				"RENTPAID", "getRentPaid", true));
		fieldMap.put(PROP_MODE_OF_PAYMENT, new DbFieldMap(PROP_MODE_OF_PAYMENT,
				"MODEOFPAYMENT", "getModeOfPayment", true));
		// The logical name TransactionDate is stored in the column TXNDATE, so the reverse mapping
		// turns "TXNDATE" back into "TransactionDate".
		fieldMap.put(PROP_TRANSACTION_DATE, new DbFieldMap(
				PROP_TRANSACTION_DATE, "TXNDATE", "getTransactionDate", true));
		fieldMap.put(PROP_ACTUAL_RENT, new DbFieldMap(PROP_ACTUAL_RENT,
				"ACTUALRENT", "getActualRent", true));
		// The logical name PenalInterestAmount is stored in the column PENALINTAMOUNT.
		fieldMap.put(PROP_PENAL_INTEREST_AMOUNT, new DbFieldMap(
				PROP_PENAL_INTEREST_AMOUNT, "PENALINTAMOUNT",
				"getPenalInterestAmount", true));
		fieldMap.put(PROP_PAID_DATE, new DbFieldMap(PROP_PAID_DATE,
				"PAIDDATE", "getPaidDate", true));
		fieldMap.put(PROP_OPERATOR_ID, new DbFieldMap(PROP_OPERATOR_ID,
				"OPERATORID", "getOperatorId", true));	
		fieldMap.put(PROP_AUTHORISER_ID, new DbFieldMap(PROP_AUTHORISER_ID,
				"AUTHORISERID", "getAuthoriserId", true));
		fieldMap.put(PROP_WAIVER_REASON, new DbFieldMap(PROP_WAIVER_REASON,
				"WAIVERREASON", "getWaiverReason", true));
		fieldMap.put(PROP_REMARKS, new DbFieldMap(PROP_REMARKS,
				"REMARKS", "getRemarks", true));

	}

	/**
	 * returns the names of the primary key fields.
	 * 
	 * @return primary key field names.
	 */
	public String[] getPrimaryKeyFields() {
		// Returns the shared static key array. Writing into it alters the key for all history
		// rows.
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
		// A new array is produced on each call from fieldMap's ordered keys.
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
		// Only names registered in the static block have an entry. Use the PROP_ constants.
		return ((DbFieldMap) fieldMap.get(logicalName)).getDbColName();
	}

	/**
	 * tells whether the field can be updated or not.
	 * 
	 * @param logicalName
	 *            name of the field in question.
	 * @return true if the field value can be updated, else false
	 */
	public boolean isModifiable(String logicalName) {
		return ((DbFieldMap) fieldMap.get(logicalName)).isModifiable();
	}

	/**
	 * returns the name of the getter method for a particular field.
	 * 
	 * @param logicalName
	 *            logical name of the field
	 * 
	 * @return Name of getter method, eg. getName() would be returned for field
	 *         name.
	 */
	public String getGetterMethodFor(String logicalName) {
		return ((DbFieldMap) fieldMap.get(logicalName)).getGetterMethodName();
	}

	/**
	 * method to implement reverse mapping - mapping of db cols to logical keys.
	 * 
	 */
	public HashMap getReverseMapping() {
		String[] fields = getLogicalFields();
		if (fields == null)
			return null;
		// Built once from the logical fields. Keys are column names and values are logical names,
		// e.g. "WAIVERREASON" maps to "WaiverReason".
		if (LockerRentHistoryBase.reverseMapping == null) {
			HashMap map = new HashMap(fields.length);
			for (int i = 0; i < fields.length; i++) {
				String logicalName = fields[i];// key
				String dbColumn = getDbColumnFor(logicalName);// value
				map.put(dbColumn, logicalName);
			}
			LockerRentHistoryBase.reverseMapping = map;
		}
		return LockerRentHistoryBase.reverseMapping;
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
	 * gets the branch.
	 * 
	 * @return branch
	 */

	public String getBranch() {
		return branch;
	}

	/**
	 * sets the branch.
	 * 
	 * @param branch
	 *            The branch to set.
	 */

	public void setBranch(String branch) {
		this.branch = branch;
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
	 * gets the locker number.
	 * 
	 * @return lockerNo
	 */

	public int getLockerNo() {
		return lockerNo;
	}

	/**
	 * sets the locker number.
	 * 
	 * @param lockerNo
	 *            The lockerNo to set.
	 */

	public void setLockerNo(int lockerNo) {
		this.lockerNo = lockerNo;
	}

	/**
	 * gets the date of allotment.
	 * 
	 * @return dateOfHire
	 */

	public Date getDateOfHire() {
		return dateOfHire;
	}

	/**
	 * sets the date of allotment.
	 * 
	 * @param dateOfHire
	 *            The dateOfHire to set.
	 */

	public void setDateOfHire(Date dateOfHire) {
		this.dateOfHire = dateOfHire;
	}

	/**
	 * gets the period from
	 * 
	 * @return periodFrom
	 */

	public Date getPeriodFrom() {
		return periodFrom;
	}

	/**
	 * sets the period from
	 * 
	 * @param periodFrom
	 *            set the periodFrom value
	 */

	public void setPeriodFrom(Date periodFrom) {
		this.periodFrom = periodFrom;
	}

	/**
	 * gets the period to
	 * 
	 * @return periodTo
	 */

	public Date getPeriodTo() {
		return periodTo;
	}

	/**
	 * sets the period to
	 * 
	 * @param periodTo
	 *            set the periodTo value
	 */

	public void setPeriodTo(Date periodTo) {
		this.periodTo = periodTo;
	}

	/**
	 * gets the rent paid
	 * 
	 * @return rentPaid
	 */

	public double getRentPaid() {
		return rentPaid;
	}

	/**
	 * sets the rent paid
	 * 
	 * @param rentPaid
	 *            set the rent paid value
	 */

	public void setRentPaid(double rentPaid) {
		this.rentPaid = rentPaid;
	}

	/**
	 * gets the mode of payment.
	 * 
	 * @return modeOfPayment
	 */

	public String getModeOfPayment() {
		return modeOfPayment;
	}

	/**
	 * sets the mode of payment.
	 * 
	 * @param modeOfPayment
	 *            The modeOfPayment to set.
	 */

	public void setModeOfPayment(String modeOfPayment) {
		this.modeOfPayment = modeOfPayment;
	}

	/**
	 * gets the transaction date.
	 * 
	 * @return transactionDate
	 */

	public Date getTransactionDate() {
		return transactionDate;
	}

	/**
	 * sets the transaction date.
	 * 
	 * @param transactionDate
	 *            The transactionDate to set.
	 */

	public void setTransactionDate(Date transactionDate) {
		this.transactionDate = transactionDate;
	}

	/**
	 * gets the actual rent
	 * 
	 * @return actualRent
	 */

	public double getActualRent() {
		return actualRent;
	}

	/**
	 * sets the actual rent
	 * 
	 * @param actualRent
	 *            set the actual rent value
	 */

	public void setActualRent(double actualRent) {
		this.actualRent = actualRent;
	}

	/**
	 * gets the penal interest amount.
	 * 
	 * @return penalInterestAmount
	 */

	public double getPenalInterestAmount() {
		return penalInterestAmount;
	}

	/**
	 * sets the penal Interest Amount
	 * 
	 * @param penalInterestAmount
	 *            The penal Interest Amount to set.
	 */

	public void setPenalInterestAmount(double penalInterestAmount) {
		this.penalInterestAmount = penalInterestAmount;
	}

	/**
	 * gets the paid date.
	 * 
	 * @return paidDate
	 */

	public Date getPaidDate() {
		return paidDate;
	}

	/**
	 * sets the paid date.
	 * 
	 * @param paidDate
	 *            The paidDate to set.
	 */

	public void setPaidDate(Date paidDate) {
		this.paidDate = paidDate;
	}

	/**
	 * gets the operator Id
	 * 
	 * @return operatorId
	 */
	public String getOperatorId() {
		return operatorId;
	}

	/**
	 * sets the operator Id.
	 * 
	 * @param operatorId
	 *            The operatorId to set.
	 */
	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	/**
	 * gets the authoriser Id
	 * 
	 * @return authoriserId
	 */
	public String getAuthoriserId() {
		return authoriserId;
	}

	/**
	 * sets the authoriser Id.
	 * 
	 * @param authoriserId
	 *            The authoriserId to set.
	 */
	public void setAuthoriserId(String authoriserId) {
		this.authoriserId = authoriserId;
	}

	/**
	 * gets the waiver reason.
	 * 
	 * @return waiverReason
	 */

	public String getWaiverReason() {
		return waiverReason;
	}

	/**
	 * sets the waiver reason.
	 * 
	 * @param waiverReason
	 *            The waiverReason to set.
	 */

	public void setWaiverReason(String waiverReason) {
		this.waiverReason = waiverReason;
	}

	/**
	 * gets the remarks.
	 * 
	 * @return remarks
	 */

	public String getRemarks() {
		return remarks;
	}

	/**
	 * sets the remarks.
	 * 
	 * @param remarks
	 *            The remarks to set.
	 */

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	/**
	 * Constructor for the class
	 */
	public LockerRentHistoryBase() {
		// Unlike the locker and rate classes, this one extends DMPersist rather than
		// MaintainablePO.
		super();
	}

	/**
	 * Constuctor for this class
	 * 
	 * @param rowSet
	 *            the rowSet
	 */
	public LockerRentHistoryBase(RowSet rowSet) {
		super(rowSet);
	}
}
