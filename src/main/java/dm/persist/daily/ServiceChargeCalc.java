/*
 * Maps the SCHARGECALC table for a MaintainablePO, where a row is identified by bank, branch,
 * module, scheme, charge code, effective date and slab amount. A static block binds each property
 * name to its column, an accessor name and a flag, and the lookup methods and the cached
 * column-to-property map all read that one static fieldMap. The seven key properties are built
 * with the flag false, and the six charge figures after them with true. This class is concrete and
 * keeps its own fieldMap and cache, separate from those of ServiceChargeBase.
 */
package dm.persist.daily;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * <p>Title: ServiceChargeCalc</p>
 * <p>Description: Persistance Class for ServiceChargeCalc, mapped to table SCHARGECALC</p>
 */

public class ServiceChargeCalc extends MaintainablePO {

    //----------------------------------------------------------------------------
    // Map logical field names (property names) to column names (table fields)
    //----------------------------------------------------------------------------
    private static DmHashArray fieldMap = new DmHashArray();

    //----------------------------------------------------------------------------
    // Property Name Constants
    //----------------------------------------------------------------------------
    public final static String TABLE_NAME = "SCHARGECALC";
    /**
     * These constants are keys into this class's own fieldMap; Bank, Branch and SerchargeCode
     * repeat strings used in ServiceChargeBase but resolve only against the entries below.
     */
    public final static String PROP_BANK = "Bank";
    public final static String PROP_BRANCH = "Branch";
    public final static String PROP_MODULE = "Module";
    public final static String PROP_SCHEME = "Scheme";
    public final static String PROP_SERCHARGE_CODE = "SerchargeCode";
    public final static String PROP_EFFECTIVE_DATE = "EffectiveDate";
    /**
     * SlabAmount is one of the key properties although it is a double, so two rows that share the
     * other six keys must differ in slab amount.
     */
    public final static String PROP_SLAB_AMOUNT = "SlabAmount";
    public final static String PROP_CHARGED_RATE = "ChargedRate";
    public final static String PROP_MULTIPLE_OF = "MultipleOf";
    public final static String PROP_PER_MULTIPLE_CHARGES = "PerMultipleCharges";
    public final static String PROP_MIN_CHARGES = "MinCharges";
    public final static String PROP_MAX_CHARGES = "MaxCharges";
    public final static String PROP_APPLICABLE_FOR = "ApplicableFor";

    static {
        // Each entry pairs the property with its SCHARGECALC column, the accessor below that reads
        // it, and a flag; the flag is false for all seven key properties, including EffectiveDate
        // and SlabAmount, and true for the six after them.
        fieldMap.put(
            PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        fieldMap.put(
            PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
        fieldMap.put(
        		PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", false));
        fieldMap.put(
        		PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", false));
        fieldMap.put(
        		PROP_SERCHARGE_CODE, new DbFieldMap(PROP_SERCHARGE_CODE, "SCHARGECODE", "getSerchargeCode",
                    false));
        fieldMap.put(
        		PROP_EFFECTIVE_DATE, new DbFieldMap(PROP_EFFECTIVE_DATE, "EFFECTIVEDATE", "getEffectiveDate",
                    false));
        fieldMap.put(
        		PROP_SLAB_AMOUNT, new DbFieldMap(PROP_SLAB_AMOUNT, "SLABAMOUNT", "getSlabAmount",
                    false));
        // ChargedRate is stored under CHARGERATE, and the two limits under MINIMUMCHARGES and
        // MAXIMUMCHARGES, so these property names differ from their columns, and getReverseMapping
        // relies on these exact pairs.
        fieldMap.put(
        		PROP_CHARGED_RATE, new DbFieldMap(PROP_CHARGED_RATE, "CHARGERATE", "getChargedRate",
                true));
        fieldMap.put(
        		PROP_MULTIPLE_OF, new DbFieldMap(PROP_MULTIPLE_OF, "MULTIPLEOF", "getMultipleOf",
                true));
        fieldMap.put(
        		PROP_PER_MULTIPLE_CHARGES, new DbFieldMap(PROP_PER_MULTIPLE_CHARGES, "PERMULTIPLECHARGES", "getPerMultipleCharges",
                true));
        fieldMap.put(
        		PROP_MIN_CHARGES, new DbFieldMap(PROP_MIN_CHARGES, "MINIMUMCHARGES", "getMinCharges",
                true));
        fieldMap.put(
        		PROP_MAX_CHARGES, new DbFieldMap(PROP_MAX_CHARGES, "MAXIMUMCHARGES", "getMaxCharges",
                true));
        // This is the last entry; a new property needs a constant, an entry here, a field, and a
        // getter with the recorded name.
        fieldMap.put(
        		PROP_APPLICABLE_FOR, new DbFieldMap(PROP_APPLICABLE_FOR, "APPLICABLEFOR", "getApplicableFor",
                true));                
    }

    //----------------------------------------------------------------------------
    // Primary key fields
    //----------------------------------------------------------------------------
    private static final String[] primaryKeyFieldNames = {
        		PROP_BANK, PROP_BRANCH, PROP_MODULE, PROP_SCHEME, 
        		PROP_SERCHARGE_CODE, PROP_EFFECTIVE_DATE, PROP_SLAB_AMOUNT
            };

    //----------------------------------------------------------------------------
    // Instance variables
    //----------------------------------------------------------------------------
    private String bank;
    /**
     * Fields back the entries one for one; Date here is the imported java.sql.Date, and the
     * doubles, including the slab amount key, read 0.0 until set or loaded.
     */
    private String branch;
    private String module;
    private String scheme;
    private String serchargeCode;
    private Date effectiveDate;
    private double slabAmount;
    private double chargedRate;
    private double multipleOf;
    private double perMultipleCharges;
    private double minCharges;
    private double maxCharges;
    private String applicableFor; 

    /**
     * A column-to-property map for this class alone, null until the first getReverseMapping call;
     * it is separate from the caches of the other mapped classes because each class declares its
     * own static field.
     */
    private static volatile HashMap reverseMappingCache = null;

    //----------------------------------------------------------------------------
    // Constructor
    //----------------------------------------------------------------------------
    public ServiceChargeCalc() {
    }

    /**
     * Passes the RowSet to MaintainablePO; this class assigns none of its fields here.
     */
    public ServiceChargeCalc(RowSet rs) {
        super(rs);
    }


    //----------------------------------------------------------------------------
    // Abstract method implemented
    //----------------------------------------------------------------------------
    public String[] getPrimaryKeyFields() {
        // The shared static array of seven key names is returned by reference, not copied.
        return primaryKeyFieldNames;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        // A new array is built from fieldMap's ordered keys on each call, covering the thirteen
        // distinct names put in the static block.
        return (String[]) fieldMap.getOrderedKeyList().
                    toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalName) {
        // Expects a name from getLogicalFields or a PROP_ constant, because the entry is cast and
        // dereferenced unchecked; for example SlabAmount gives SLABAMOUNT.
        return ((DbFieldMap) fieldMap.get(logicalName)).getDbColName();
    }

    public boolean isModifiable(String logicalName) {
        // Reads the flag on the property's entry, which the static block sets to false for the
        // seven key properties.
        return ((DbFieldMap) fieldMap.get(logicalName)).isModifiable();
    }
    public String getGetterMethodFor(String logicalName) {
        return ((DbFieldMap) fieldMap.get(logicalName)).getGetterMethodName();
    }

    public HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();
        if (logicalFields == null) return null;
        // The map is built once per class on first use and then reused; fieldMap is filled only in
        // the static block, so the cache never falls out of step with it.
        if (reverseMappingCache == null) {
            HashMap map = new HashMap(logicalFields.length);
            for (int i=0; i<logicalFields.length; i++) {
                String logicalName = logicalFields[i];
                String dbCol = getDbColumnFor(logicalName);
                // Inverts each pair, e.g. CHARGERATE to ChargedRate; the thirteen column names are
                // all distinct, so none overwrites another.
                map.put(dbCol, logicalName);
            }
            // The map is assigned only after the loop ends, so the volatile field never exposes a
            // half-filled map.
            reverseMappingCache = map;
        }
        // Every caller receives the same HashMap, so changes made by one caller are visible to
        // all.
        return reverseMappingCache;
    }

    //----------------------------------------------------------------------------
    // Property (and column) accessor methods
    //----------------------------------------------------------------------------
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
    public String getScheme() {
      return scheme;
    }
    public void setScheme(String scheme) {
      this.scheme = scheme;
    }
    public String getSerchargeCode() {
        return serchargeCode;
    }
    public void setSerchargeCode(String serchargeCode) {
        this.serchargeCode = serchargeCode;
    }
    public Date getEffectiveDate() {
        return effectiveDate;
    }
    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }
    public double getSlabAmount() {
        return slabAmount;
    }
    public void setSlabAmount(double slabAmount) {
        this.slabAmount = slabAmount;
    }
    public double getChargedRate() {
        return chargedRate;
    }
    public void setChargedRate(double chargedRate) {
        this.chargedRate = chargedRate;
    }
    public double getMultipleOf() {
      return multipleOf;
    }
    public void setMultipleOf(double multipleOf) {
      this.multipleOf = multipleOf;
    }
    public double getPerMultipleCharges() {
    	return perMultipleCharges;
    }
    public void setPerMultipleCharges(double perMultipleCharges) {
    	this.perMultipleCharges = perMultipleCharges;
    }
    /**
     * The setters store the minimum and maximum charges exactly as given, and both read 0.0 when
     * unset.
     */
    public double getMinCharges() {
    	return minCharges;
    }
    public void setMinCharges(double minCharges) {
    	this.minCharges = minCharges;
    }
    public double getMaxCharges() {
    	return maxCharges;
    }
    public void setMaxCharges(double maxCharges) {
    	this.maxCharges = maxCharges;
    }
    public String getApplicableFor() {
    	return applicableFor;
    }
    public void setApplicableFor(String applicableFor) {
    	this.applicableFor = applicableFor;
    }
}
