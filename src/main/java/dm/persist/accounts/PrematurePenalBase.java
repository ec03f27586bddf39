/*
 * Maps a row of the PREMATUREPENAL table onto typed fields under MaintainablePO: bank, branch and
 * module, an effective date, month and day ranges, an amount floor, an interest rate and a
 * complete-months count. A static DmHashArray built at class load ties each of the eleven property
 * names to its column and getter name, and the lookup methods and getReverseMapping read from it.
 * The column-to-property map is made on first request and kept in a static field shared by all
 * instances.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class PrematurePenalBase extends MaintainablePO {

	/**
	 * Shared by every instance and written only in the static block, so the eleven PROP_
	 * constants, the fields below and the put calls must stay in step.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	private static volatile HashMap reverseMapping = null;
	public static final String TABLE_NAME = "PREMATUREPENAL";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_EFFECTIVE_DATE = "EffectiveDate";
	public static final String PROP_MONTHS_FROM = "MonthsFrom";
	public static final String PROP_MONTHS_TO = "MonthsTo";
	public static final String PROP_DAYS_FROM = "DaysFrom";
	public static final String PROP_DAYS_TO = "DaysTo";
	public static final String PROP_INTEREST_RATE = "InterestRate";
	public static final String PROP_AMOUNT_FROM = "AmountFrom";
	public static final String PROP_COMPLETE_MONTHS = "CompleteMonths";
	/**
	 * Empty array, so getPrimaryKeyFields reports no key columns for this table.
	 */
	private static final String[] primaryKeyFields = new String[0];


	static {
		// All eleven entries pass true as their last argument; none is set apart the way AcctIsn
		// is in the power-of-attorney table.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank",true));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch",true));
		fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule",true));
		fieldMap.put(PROP_EFFECTIVE_DATE, new DbFieldMap(PROP_EFFECTIVE_DATE, "EFFECTIVEDATE", "getEffectiveDate",true));
		fieldMap.put(PROP_MONTHS_FROM, new DbFieldMap(PROP_MONTHS_FROM, "MONTHSFROM", "getMonthsFrom",true));
		fieldMap.put(PROP_MONTHS_TO, new DbFieldMap(PROP_MONTHS_TO, "MONTHSTO", "getMonthsTo",true));
		fieldMap.put(PROP_DAYS_FROM, new DbFieldMap(PROP_DAYS_FROM, "DAYSFROM", "getDaysFrom",true));
		fieldMap.put(PROP_DAYS_TO, new DbFieldMap(PROP_DAYS_TO, "DAYSTO", "getDaysTo",true));
		fieldMap.put(PROP_INTEREST_RATE, new DbFieldMap(PROP_INTEREST_RATE, "INTERESTRATE", "getInterestRate",true));
		fieldMap.put(PROP_AMOUNT_FROM, new DbFieldMap(PROP_AMOUNT_FROM, "AMOUNTFROM", "getAmountFrom",true));
		fieldMap.put(PROP_COMPLETE_MONTHS, new DbFieldMap(PROP_COMPLETE_MONTHS, "COMPLETEMONTHS", "getCompleteMonths",true));

	}

	//fields
	private String bank;
	private String branch;
	private String module;
	/**
	 * The int and double fields below start at 0, and effectiveDate starts as null, until a setter
	 * assigns them.
	 */
	private java.sql.Date effectiveDate;
	private int monthsFrom;
	private int monthsTo;
	private int daysFrom;
	private int daysTo;
	private double interestRate;
	private double amountFrom;
	private int completeMonths;




	//constructor
	public PrematurePenalBase() {

	}


	//constructor
	public PrematurePenalBase(RowSet aRowSet) {
		super(aRowSet);
	}


	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		// Property names come from the key list of fieldMap; getReverseMapping iterates this array
		// to build its map.
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}


	public String getDbColumnFor(String logicalField) {
		// For example MonthsFrom yields MONTHSFROM; the argument is meant to be one of the PROP_
		// values above.
		return ((DbFieldMap) fieldMap.get(logicalField)).getDbColName();
	}


	public boolean isModifiable(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).isModifiable();
	}


	public String getGetterMethodFor(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).getGetterMethodName();
	}


	/**
	 * Each column from getDbColumnFor becomes a key pointing back at its property, so DAYSTO leads
	 * to DaysTo; after the first call the cached map is returned to every instance.
	 */
	public HashMap getReverseMapping() {

		String fields[] = getLogicalFields();
		if(fields == null) return null;

		if( reverseMapping == null) {
			HashMap map = new HashMap(fields.length);
			for(int i =0; i < fields.length; i++) {
				String fld = fields[i];
				String dbCol = getDbColumnFor(fld);
				map.put(dbCol, fld);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public java.sql.Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(java.sql.Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public int getMonthsFrom() {
		return monthsFrom;
	}

	public void setMonthsFrom(int monthsFrom) {
		this.monthsFrom = monthsFrom;
	}

	public int getMonthsTo() {
		return monthsTo;
	}

	public void setMonthsTo(int monthsTo) {
		this.monthsTo = monthsTo;
	}

	public int getDaysFrom() {
		return daysFrom;
	}

	public void setDaysFrom(int daysFrom) {
		this.daysFrom = daysFrom;
	}

	public int getDaysTo() {
		return daysTo;
	}

	public void setDaysTo(int daysTo) {
		this.daysTo = daysTo;
	}

	public double getInterestRate() {
		return interestRate;
	}

	public void setInterestRate(double interestRate) {
		this.interestRate = interestRate;
	}

	public double getAmountFrom() {
		return amountFrom;
	}

	public void setAmountFrom(double amountFrom) {
		this.amountFrom = amountFrom;
	}

	public int getCompleteMonths() {
		return completeMonths;
	}

	/**
	 * The parameter is named completedMonths, but it is stored in completeMonths, the field
	 * getCompleteMonths reads and COMPLETEMONTHS maps to.
	 */
	public void setCompleteMonths(int completedMonths) {
		this.completeMonths = completedMonths;
	}

}
