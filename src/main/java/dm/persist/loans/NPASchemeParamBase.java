/*
 * Maps one row of the NPASCHEMEPARAM table to a bean and describes that mapping to the DMPersist
 * superclass. A static block fills fieldMap once per class load, tying each logical property name
 * to its column, its getter name and a modifiable flag. The lookup methods below answer from that
 * shared map, and getReverseMapping inverts it lazily. The row key is bank, module, scheme, class
 * code and effective date; the other fourteen properties are plain fields with getters and
 * setters.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public class NPASchemeParamBase extends DMPersist {
	/**
	 * Shared by every instance and filled only by the static block below; each entry is a
	 * DbFieldMap keyed by the logical property name.
	 */
	private static DmHashArray fieldMap = new DmHashArray();

	/**
	 * Column-to-property map, built on the first call to getReverseMapping and reused afterwards;
	 * volatile, so a map assigned by one thread is seen whole by others.
	 */
	private static volatile HashMap reverseMap = null;

	/** Table name constant */
	public static final String TABLE_NAME = "NPASCHEMEPARAM";

	/** Logical mapping constants for fields */
	public static final String PROP_BANK = "Bank";

	public static final String PROP_MODULE = "Module";

	public static final String PROP_SCHEME = "Scheme";

	/**
	 * Stored in column NPACLASSCODE, so the column name cannot be derived from this string;
	 * fieldMap is the only link between the two.
	 */
	public static final String PROP_NON_PERFORMING_ASSET_CLASS_CODE = "NonPerformingAssetClassCode";

	public static final String PROP_EFFECTIVE_DATE = "EffectiveDate";

	public static final String PROP_SECURE_PROV_PERCENT = "SecureProvPercent";

	public static final String PROP_UNSECURE_PROV_PCENT = "UnsecureProvPcent";

	public static final String PROP_NPA_PERIOD = "NpaPeriod";

	public static final String PROP_GRACE_PERIOD = "GracePeriod";

	public static final String PROP_OIR_MODULE = "OirModule";

	public static final String PROP_OIR_SCHEME = "OirScheme";

	public static final String PROP_OIR_ACCT_NO = "OirAcctNo";

	public static final String PROP_OIR_ACCT_ISN = "OirAcctIsn";

	public static final String PROP_NON_PERFORMINGE_ASSET_ADJ_MODULE = "NonPerformingeAssetAdjModule";

	public static final String PROP_NON_PERFORMINGE_ASSET_ADJ_SCHEME = "NonPerformingeAssetAdjScheme";

	public static final String PROP_NON_PERFORMINGE_ASSET_ADJ_ACCT_NO = "NonPerformingeAssetAdjAcctNo";

	public static final String PROP_NON_PERFORMINGE_ASSET_ADJ_GLISN = "NonPerformingeAssetAdjGlisn";

	public static final String PROP_SLAB_AMT = "SlabAmt";

	public static final String PROP_SLABAMTTO = "Slabamtto";

	/**
	 * Five key properties, exactly the entries registered with false as the last DbFieldMap
	 * argument, so isModifiable reports false for every key column and true for the other
	 * fourteen.
	 */
	private static final String[] primaryKeyFields = { PROP_BANK, PROP_MODULE,
			PROP_SCHEME, PROP_NON_PERFORMING_ASSET_CLASS_CODE,
			PROP_EFFECTIVE_DATE };
	static {
		// The last constructor argument is the flag isModifiable returns. The third is the getter
		// name handed out by getGetterMethodFor, so it must stay identical to the accessor
		// declared below whenever either is renamed.
		fieldMap.put(PROP_BANK,
				new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule",
				false));
		fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME",
				"getScheme", false));
		fieldMap.put(PROP_NON_PERFORMING_ASSET_CLASS_CODE, new DbFieldMap(
				PROP_NON_PERFORMING_ASSET_CLASS_CODE, "NPACLASSCODE",
				"getNonPerformingAssetClassCode", false));
		fieldMap.put(PROP_EFFECTIVE_DATE, new DbFieldMap(PROP_EFFECTIVE_DATE,
				"EFFECTIVEDATE", "getEffectiveDate", false));
		// From here on every entry passes true, marking the non-key columns as modifiable. Several
		// column names are abbreviations; for example, SecureProvPercent is stored in
		// SECPROVPCENT.
		fieldMap.put(PROP_SECURE_PROV_PERCENT, new DbFieldMap(
				PROP_SECURE_PROV_PERCENT, "SECPROVPCENT",
				"getSecureProvPercent", true));
		fieldMap.put(PROP_UNSECURE_PROV_PCENT, new DbFieldMap(
				PROP_UNSECURE_PROV_PCENT, "UNSECPROVPCENT",
				"getUnsecureProvPcent", true));
		fieldMap.put(PROP_NPA_PERIOD, new DbFieldMap(PROP_NPA_PERIOD,
				"NPAPERIOD", "getNpaPeriod", true));
		fieldMap.put(PROP_GRACE_PERIOD, new DbFieldMap(PROP_GRACE_PERIOD,
				"GRACEPERIOD", "getGracePeriod", true));
		fieldMap.put(PROP_OIR_MODULE, new DbFieldMap(PROP_OIR_MODULE,
				"OIRMODULE", "getOirModule", true));
		fieldMap.put(PROP_OIR_SCHEME, new DbFieldMap(PROP_OIR_SCHEME,
				"OIRSCHEME", "getOirScheme", true));
		fieldMap.put(PROP_OIR_ACCT_NO, new DbFieldMap(PROP_OIR_ACCT_NO,
				"OIRACCOUNTNO", "getOirAcctNo", true));
		fieldMap.put(PROP_OIR_ACCT_ISN, new DbFieldMap(PROP_OIR_ACCT_ISN,
				"OIRACCOUNTISN", "getOirAcctIsn", true));
		fieldMap.put(PROP_NON_PERFORMINGE_ASSET_ADJ_MODULE, new DbFieldMap(
				PROP_NON_PERFORMINGE_ASSET_ADJ_MODULE, "NPAADJMODULE",
				"getNonPerformingeAssetAdjModule", true));
		fieldMap.put(PROP_NON_PERFORMINGE_ASSET_ADJ_SCHEME, new DbFieldMap(
				PROP_NON_PERFORMINGE_ASSET_ADJ_SCHEME, "NPAADJSCHEME",
				"getNonPerformingeAssetAdjScheme", true));
		fieldMap.put(PROP_NON_PERFORMINGE_ASSET_ADJ_ACCT_NO, new DbFieldMap(
				PROP_NON_PERFORMINGE_ASSET_ADJ_ACCT_NO, "NPAADJACCNO",
				"getNonPerformingeAssetAdjAcctNo", true));
		fieldMap.put(PROP_NON_PERFORMINGE_ASSET_ADJ_GLISN, new DbFieldMap(
				PROP_NON_PERFORMINGE_ASSET_ADJ_GLISN, "NPAADJGLISN",
				"getNonPerformingeAssetAdjGlisn", true));
		fieldMap.put(PROP_SLAB_AMT, new DbFieldMap(PROP_SLAB_AMT, "SLABAMT",
				"getSlabAmt", true));
		// Slabamtto keeps its lower-case spelling, and the getter string getSlabamtto matches the
		// accessor exactly, so a recased rename must change the constant, the string and the
		// method together.
		fieldMap.put(PROP_SLABAMTTO, new DbFieldMap(PROP_SLABAMTTO,
				"SLABAMTTO", "getSlabamtto", true));
	}

	private String bank;

	private String module;

	private String scheme;

	private String nonPerformingAssetClassCode;

	/**
	 * Part of the key, so rows that share bank, module, scheme and class code are told apart only
	 * by this date.
	 */
	private Date effectiveDate;

	/**
	 * Primitive numeric fields read 0 until set, so an unset provision percent or period cannot be
	 * told apart from an explicit zero.
	 */
	private double secureProvPercent;

	private double unsecureProvPcent;

	private int npaPeriod;

	private int gracePeriod;

	private String oirModule;

	private String oirScheme;

	private String oirAcctNo;

	private long oirAcctIsn;

	private String nonPerformingeAssetAdjModule;

	private String nonPerformingeAssetAdjScheme;

	private String nonPerformingeAssetAdjAcctNo;

	private long nonPerformingeAssetAdjGlisn;

	private double slabAmt;

	private double slabamtto;

	public NPASchemeParamBase() {
	}

	/**
	 * Passes the row set straight to the DMPersist constructor; this class reads no columns
	 * itself.
	 */
	public NPASchemeParamBase(RowSet rs) {
		super(rs);
	}

	/**
	 * Returns the single static array shared by every instance rather than a copy.
	 */
	public String[] getPrimaryKeyFields() {
		return this.primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		// Builds a new array on each call from the keys of fieldMap, in the order
		// getOrderedKeyList yields them.
		return (String[]) fieldMap.getOrderedKeyList()
				.toArray(new String[] {});
	}

	/**
	 * Expects a logical name registered in the static block; the two lookups below share this
	 * contract.
	 */
	public String getDbColumnFor(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).getDbColName();
	}

	public boolean isModifiable(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).isModifiable();
	}

	public String getGetterMethodFor(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).getGetterMethodName();
	}

	/**
	 * Inverts fieldMap so that a column name read back from the database can be turned into its
	 * property name, for example NPAADJACCNO into NonPerformingeAssetAdjAcctNo.
	 */
	public HashMap getReverseMapping() {
		String[] logicalFields = getLogicalFields();
		String logicalField = null;

		String dbColumn = null;
		if (logicalFields == null)
			return null;
		// The first caller builds the map. Concurrent first callers may each build one, but every
		// such map holds the same nineteen column-to-property pairs, so whichever assignment lands
		// last is equivalent.
		if (reverseMap == null) {
			// Sized to the number of logical fields, nineteen here.
			HashMap map = new HashMap(logicalFields.length);
			for (int i = 0; i < logicalFields.length; i++) {
				logicalField = logicalFields[i];
				dbColumn = getDbColumnFor(logicalField);
				map.put(dbColumn, logicalField);
			}
			// Assigned only after all entries are in, so no reader of the volatile field sees a
			// partly filled map.
			reverseMap = map;
		}
		// Returns the cached map itself, shared by all instances and callers.
		return reverseMap;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	public String getNonPerformingAssetClassCode() {
		return nonPerformingAssetClassCode;
	}

	public void setNonPerformingAssetClassCode(
			String nonPerformingAssetClassCode) {
		this.nonPerformingAssetClassCode = nonPerformingAssetClassCode;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public double getSecureProvPercent() {
		return secureProvPercent;
	}

	public void setSecureProvPercent(double secureProvPercent) {
		this.secureProvPercent = secureProvPercent;
	}

	public double getUnsecureProvPcent() {
		return unsecureProvPcent;
	}

	public void setUnsecureProvPcent(double unsecureProvPcent) {
		this.unsecureProvPcent = unsecureProvPcent;
	}

	public int getNpaPeriod() {
		return npaPeriod;
	}

	public void setNpaPeriod(int npaPeriod) {
		this.npaPeriod = npaPeriod;
	}

	public int getGracePeriod() {
		return gracePeriod;
	}

	public void setGracePeriod(int gracePeriod) {
		this.gracePeriod = gracePeriod;
	}

	public String getOirModule() {
		return oirModule;
	}

	public void setOirModule(String oirModule) {
		this.oirModule = oirModule;
	}

	public String getOirScheme() {
		return oirScheme;
	}

	public void setOirScheme(String oirScheme) {
		this.oirScheme = oirScheme;
	}

	public String getOirAcctNo() {
		return oirAcctNo;
	}

	public void setOirAcctNo(String oirAcctNo) {
		this.oirAcctNo = oirAcctNo;
	}

	public long getOirAcctIsn() {
		return oirAcctIsn;
	}

	public void setOirAcctIsn(long oirAcctIsn) {
		this.oirAcctIsn = oirAcctIsn;
	}

	public String getNonPerformingeAssetAdjModule() {
		return nonPerformingeAssetAdjModule;
	}

	public void setNonPerformingeAssetAdjModule(
			String nonPerformingeAssetAdjModule) {
		this.nonPerformingeAssetAdjModule = nonPerformingeAssetAdjModule;
	}

	public String getNonPerformingeAssetAdjScheme() {
		return nonPerformingeAssetAdjScheme;
	}

	public void setNonPerformingeAssetAdjScheme(
			String nonPerformingeAssetAdjScheme) {
		this.nonPerformingeAssetAdjScheme = nonPerformingeAssetAdjScheme;
	}

	public String getNonPerformingeAssetAdjAcctNo() {
		return nonPerformingeAssetAdjAcctNo;
	}

	public void setNonPerformingeAssetAdjAcctNo(
			String nonPerformingeAssetAdjAcctNo) {
		this.nonPerformingeAssetAdjAcctNo = nonPerformingeAssetAdjAcctNo;
	}

	public long getNonPerformingeAssetAdjGlisn() {
		return nonPerformingeAssetAdjGlisn;
	}

	public void setNonPerformingeAssetAdjGlisn(
			long nonPerformingeAssetAdjGlisn) {
		this.nonPerformingeAssetAdjGlisn = nonPerformingeAssetAdjGlisn;
	}

	public double getSlabAmt() {
		return slabAmt;
	}

	public void setSlabAmt(double slabAmt) {
		this.slabAmt = slabAmt;
	}

	public double getSlabamtto() {
		return slabamtto;
	}

	public void setSlabamtto(double slabamtto) {
		this.slabamtto = slabamtto;
	}
}
