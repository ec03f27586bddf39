/*
 * Describes one row of the SAVIFIXUNITPARA table for the persistence layer. A static DmHashArray
 * ties each logical property name to its column, the name of its getter and the flag that
 * isModifiable reports, and the instance methods answer their lookups from that shared table. The
 * bank, branch, module and scheme columns form the key, so each row holds one set of period,
 * amount and flag settings for its key. Instances are plain holders whose values move through the
 * getters and setters named in the table, and building one from a RowSet is left to
 * MaintainablePO.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public class SaviFixUnitParam extends MaintainablePO {

	/**
	 * Returned by getTableName; every column name in the static block belongs to this table.
	 */
	public static final String TABLE_NAME = "SAVIFIXUNITPARA";

	public static final String PROP_BANK = "Bank";

	public static final String PROP_BRANCH = "Branch";

	public static final String PROP_MODULE = "Module";

	public static final String PROP_SCHEME = "Scheme";

	public static final String PROP_IS_PENAL_INTEREST_APPLICABLE = "isPenalInterestApplicable";

	public static final String PROP_UNIT_OF_PERIOD = "UnitOfPeriod";

	public static final String PROP_MIN_PERIOD_IN_DAYS = "MinPeriodInDays";

	public static final String PROP_MAX_PERIOD_IN_DAYS = "MaxPeriodInDays";

	public static final String PROP_MIN_PERIOD_IN_MONTHS = "MinPeriodInMonths";

	public static final String PROP_MAX_PERIOD_IN_MONTHS = "MaxPeriodInMonths";

	public static final String PROP_MULTIPLE_OF_DAYS = "MultipleOfDays";

	public static final String PROP_MULTIPLE_OF_MONTHS = "MultipleOfMonths";

	public static final String PROP_UNIT_INTEREST_MODE_FIXED = "UnitInterestModeFixed";

	public static final String PROP_UNIT_FIXED_PAY_MODE = "UnitFixedPayMode";

	public static final String PROP_MIN_DEP_AMOUNT = "MinDepAmount";

	public static final String PROP_MAX_DEPOSIT_AMOUNT = "MaxDepositAmount";

	public static final String PROP_MULTIPLE_OF_AMOUNT = "MultipleOfAmount";

	public static final String PROP_IS_SINGLE_MULTIPLE_UNIT = "isSingleMultipleUnit";

	public static final String PROP_UNIT_MULTIPLE = "UnitMultiple";

	public static final String PROP_IS_UNIT_WITH_INTEREST_PAY = "isUnitWithInterestPay";

	public static final String PROP_IS_AUTO_SWEEP_OUT = "isAutoSweepOut";

	public static final String PROP_MIN_BALANCE_SI = "MinBalanceSi";

	// initialize the map
	private static DmHashArray map = new DmHashArray();

	static {
		// Registration order sets the order of getLogicalFields. The four key properties are the
		// only entries built with false as the last argument; every other entry gets true. Getter
		// names are plain strings the compiler does not check, so renaming a getter means changing
		// its string here too.
		map.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		map.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
		map.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", false));
		map.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", false));
		// Boolean properties name an is-prefixed getter, so the logical name and the getter name
		// both read isPenalInterestApplicable, while the column is PENALINTAPPL.
		map.put(PROP_IS_PENAL_INTEREST_APPLICABLE, new DbFieldMap(PROP_IS_PENAL_INTEREST_APPLICABLE, "PENALINTAPPL",
				"isPenalInterestApplicable", true));
		map.put(PROP_UNIT_OF_PERIOD,
				new DbFieldMap(PROP_UNIT_OF_PERIOD, "UNITOFPERIOD", "getUnitOfPeriod", true));
		map.put(PROP_MIN_PERIOD_IN_DAYS,
				new DbFieldMap(PROP_MIN_PERIOD_IN_DAYS, "MINPERIODINDAYS", "getMinPeriodInDays", true));
		map.put(PROP_MAX_PERIOD_IN_DAYS,
				new DbFieldMap(PROP_MAX_PERIOD_IN_DAYS, "MAXPERIODINDAYS", "getMaxPeriodInDays", true));
		map.put(PROP_MIN_PERIOD_IN_MONTHS,
				new DbFieldMap(PROP_MIN_PERIOD_IN_MONTHS, "MINPERIODINMONTHS", "getMinPeriodInMonths", true));
		map.put(PROP_MAX_PERIOD_IN_MONTHS,
				new DbFieldMap(PROP_MAX_PERIOD_IN_MONTHS, "MAXPERIODINMONTHS", "getMaxPeriodInMonths", true));
		map.put(PROP_MULTIPLE_OF_DAYS,
				new DbFieldMap(PROP_MULTIPLE_OF_DAYS, "MULTOFDAYS", "getMultipleOfDays", true));
		map.put(PROP_MULTIPLE_OF_MONTHS,
				new DbFieldMap(PROP_MULTIPLE_OF_MONTHS, "MULTOFMONTHS", "getMultipleOfMonths", true));
		map.put(PROP_UNIT_INTEREST_MODE_FIXED,
				new DbFieldMap(PROP_UNIT_INTEREST_MODE_FIXED, "UNITINTMODEFIXED", "getUnitInterestModeFixed", true));
		map.put(PROP_UNIT_FIXED_PAY_MODE,
				new DbFieldMap(PROP_UNIT_FIXED_PAY_MODE, "UNITFIXEDPAYMODE", "getUnitFixedPayMode", true));
		map.put(PROP_MIN_DEP_AMOUNT,
				new DbFieldMap(PROP_MIN_DEP_AMOUNT, "MINDEPAMT", "getMinDepAmount", true));
		map.put(PROP_MAX_DEPOSIT_AMOUNT,
				new DbFieldMap(PROP_MAX_DEPOSIT_AMOUNT, "MAXDEPAMT", "getMaxDepositAmount", true));
		map.put(PROP_MULTIPLE_OF_AMOUNT,
				new DbFieldMap(PROP_MULTIPLE_OF_AMOUNT, "MULTOFAMT", "getMultipleOfAmount", true));
		map.put(PROP_IS_SINGLE_MULTIPLE_UNIT,
				new DbFieldMap(PROP_IS_SINGLE_MULTIPLE_UNIT, "SINGLEMULTUNIT", "isSingleMultipleUnit", true));
		map.put(PROP_UNIT_MULTIPLE,
				new DbFieldMap(PROP_UNIT_MULTIPLE, "UNITMULT", "getUnitMultiple", true));
		map.put(PROP_IS_UNIT_WITH_INTEREST_PAY,
				new DbFieldMap(PROP_IS_UNIT_WITH_INTEREST_PAY, "UNITWITHINTPAY", "isUnitWithInterestPay", true));
		map.put(PROP_IS_AUTO_SWEEP_OUT,
				new DbFieldMap(PROP_IS_AUTO_SWEEP_OUT, "AUTOSWEEPOUT", "isAutoSweepOut", true));
		map.put(PROP_MIN_BALANCE_SI,
				new DbFieldMap(PROP_MIN_BALANCE_SI, "MINIMUMBALSI", "getMinBalanceSi", true));
	}

	/**
	 * Order is Bank, Branch, Module, Scheme. Every caller of getPrimaryKeyFields gets this same
	 * static array, so writing into the returned array would change the key for all instances.
	 */
	private static final String[] primaryKeyFields = new String[] {
			PROP_BANK, PROP_BRANCH, PROP_MODULE, PROP_SCHEME };

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Yields the 22 logical names in the order the ordered key list reports them, for example Bank
	 * first and isPenalInterestApplicable fifth.
	 */
	public String[] getLogicalFields() {
		return (String[]) map.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * The entry comes from the static block, so logicalName must be one of the PROP_ constants;
	 * for example UnitOfPeriod gives UNITOFPERIOD and MinDepAmount gives MINDEPAMT.
	 */
	public String getDbColumnFor(String logicalName) {
		DbFieldMap dbFieldMap = (DbFieldMap) map.get(logicalName);
		return dbFieldMap.getDbColName();
	}

	/**
	 * Same lookup as getDbColumnFor, reading the flag stored in the entry, which is false only for
	 * Bank, Branch, Module and Scheme.
	 */
	public boolean isModifiable(String logicalName) {
		DbFieldMap dbFieldMap = (DbFieldMap) map.get(logicalName);
		return dbFieldMap.isModifiable();
	}

	/**
	 * Returns the getter name as text, for example getMaxDepositAmount for MaxDepositAmount, or
	 * isAutoSweepOut for isAutoSweepOut.
	 */
	public String getGetterMethodFor(String logicalName) {
		DbFieldMap dbFieldMap = (DbFieldMap) map.get(logicalName);
		return dbFieldMap.getGetterMethodName();
	}

	/**
	 * Cache of column name to logical name, filled on first use and shared by all instances;
	 * volatile so that a map assigned by one thread is seen by other threads.
	 */
	private static volatile HashMap reverseMapping = null;

	/**
	 * Inverts the field table once and then hands back the cached map, for example PENALINTAPPL
	 * maps to isPenalInterestApplicable. Two threads that both find the cache null each build a
	 * map with the same 22 pairs, and the last assignment stays. All column names here differ, so
	 * no pair is lost to a duplicate key. Every caller gets the same map object.
	 */
	public HashMap getReverseMapping() {
		String[] fields = getLogicalFields();
		if (fields == null)
			return null;
		if (reverseMapping == null) {
			// This local shadows the static field map, but the column lookups go through
			// getDbColumnFor, which still reads the static table.
			HashMap map = new HashMap(fields.length);
			for (int i = 0; i < fields.length; i++) {
				String lField = fields[i];
				String dbField = getDbColumnFor(lField);
				map.put(dbField, lField);
			}
			// Assigned only after the loop ends, so the field never holds a partly filled map.
			reverseMapping = map;
		}
		return reverseMapping;
	}

	/**
	 * Key part; like the other String fields it stays null until set.
	 */
	private String bank;

	private String branch;

	private String module;

	private String scheme;

	/**
	 * Primitive fields start at false, 0 or 0.0, so an unset value looks the same as a stored
	 * false or zero.
	 */
	private boolean penalInterestApplicable;

	private String unitOfPeriod;

	private int minPeriodInDays;

	private int maxPeriodInDays;

	private int minPeriodInMonths;

	private int maxPeriodInMonths;

	private int multipleOfDays;

	private int multipleOfMonths;

	private String unitInterestModeFixed;

	private String unitFixedPayMode;

	/**
	 * Amounts are held as double, so values such as 0.1 are binary approximations.
	 */
	private double minDepAmount;

	private double maxDepositAmount;

	private double multipleOfAmount;

	private boolean singleMultipleUnit;

	private double unitMultiple;

	private boolean unitWithInterestPay;

	private boolean autoSweepOut;

	private double minBalanceSi;

	/**
	 * Leaves every field at its default until the setters fill it.
	 */
	public SaviFixUnitParam() {}

	/**
	 * Hands the row set to MaintainablePO; this class reads no columns itself.
	 */
	public SaviFixUnitParam(RowSet aRS) {
		super(aRS);
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String aBank) {
		bank = aBank;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String aBranch) {
		branch = aBranch;
	}

	public String getModule() {
		return module;
	}

	public void setModule(String aModule) {
		module = aModule;
	}

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String aScheme) {
		scheme = aScheme;
	}

	public boolean isPenalInterestApplicable() {
		return penalInterestApplicable;
	}

	/**
	 * Each setter for a boolean field puts Is after set, here and in the other three boolean
	 * setters, so setter and getter names differ by more than their prefix.
	 */
	public void setIsPenalInterestApplicable(boolean aIsPenalInterestApplicable) {
		penalInterestApplicable = aIsPenalInterestApplicable;
	}

	public String getUnitOfPeriod() {
		return unitOfPeriod;
	}

	public void setUnitOfPeriod(String aUnitOfPeriod) {
		unitOfPeriod = aUnitOfPeriod;
	}

	public int getMinPeriodInDays() {
		return minPeriodInDays;
	}

	public void setMinPeriodInDays(int aMinPeriodInDays) {
		minPeriodInDays = aMinPeriodInDays;
	}

	public int getMaxPeriodInDays() {
		return maxPeriodInDays;
	}

	public void setMaxPeriodInDays(int aMaxPeriodInDays) {
		maxPeriodInDays = aMaxPeriodInDays;
	}

	public int getMinPeriodInMonths() {
		return minPeriodInMonths;
	}

	public void setMinPeriodInMonths(int aMinPeriodInMonths) {
		minPeriodInMonths = aMinPeriodInMonths;
	}

	public int getMaxPeriodInMonths() {
		return maxPeriodInMonths;
	}

	public void setMaxPeriodInMonths(int aMaxPeriodInMonths) {
		maxPeriodInMonths = aMaxPeriodInMonths;
	}

	public int getMultipleOfDays() {
		return multipleOfDays;
	}

	public void setMultipleOfDays(int aMultipleOfDays) {
		multipleOfDays = aMultipleOfDays;
	}

	public int getMultipleOfMonths() {
		return multipleOfMonths;
	}

	public void setMultipleOfMonths(int aMultipleOfMonths) {
		multipleOfMonths = aMultipleOfMonths;
	}

	public String getUnitInterestModeFixed() {
		return unitInterestModeFixed;
	}

	public void setUnitInterestModeFixed(String aUnitInterestModeFixed) {
		unitInterestModeFixed = aUnitInterestModeFixed;
	}

	public String getUnitFixedPayMode() {
		return unitFixedPayMode;
	}

	public void setUnitFixedPayMode(String aUnitFixedPayMode) {
		unitFixedPayMode = aUnitFixedPayMode;
	}

	public double getMinDepAmount() {
		return minDepAmount;
	}

	public void setMinDepAmount(double aMinDepAmount) {
		minDepAmount = aMinDepAmount;
	}

	public double getMaxDepositAmount() {
		return maxDepositAmount;
	}

	public void setMaxDepositAmount(double aMaxDepositAmount) {
		maxDepositAmount = aMaxDepositAmount;
	}

	public double getMultipleOfAmount() {
		return multipleOfAmount;
	}

	public void setMultipleOfAmount(double aMultipleOfAmount) {
		multipleOfAmount = aMultipleOfAmount;
	}

	public boolean isSingleMultipleUnit() {
		return singleMultipleUnit;
	}

	public void setIsSingleMultipleUnit(boolean aIsSingleMultipleUnit) {
		singleMultipleUnit = aIsSingleMultipleUnit;
	}

	public double getUnitMultiple() {
		return unitMultiple;
	}

	public void setUnitMultiple(double aUnitMultiple) {
		unitMultiple = aUnitMultiple;
	}

	public boolean isUnitWithInterestPay() {
		return unitWithInterestPay;
	}

	public void setIsUnitWithInterestPay(boolean aIsUnitWithInterestPay) {
		unitWithInterestPay = aIsUnitWithInterestPay;
	}

	public boolean isAutoSweepOut() {
		return autoSweepOut;
	}

	public void setIsAutoSweepOut(boolean aIsAutoSweepOut) {
		autoSweepOut = aIsAutoSweepOut;
	}

	public double getMinBalanceSi() {
		return minBalanceSi;
	}

	/**
	 * Last registered property, stored in MINIMUMBALSI.
	 */
	public void setMinBalanceSi(double aMinBalanceSi) {
		minBalanceSi = aMinBalanceSi;
	}

}
