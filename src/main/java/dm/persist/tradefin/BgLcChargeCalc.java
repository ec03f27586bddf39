/*
 * Maps one row of the BGLCCHARGECALC table onto a Java object for the MaintainablePO layer, in the
 * same way as BgLcChargeBase but with its own static field map and cache. Its key adds an
 * effective date and a slab amount to the bank, branch, type, scheme and charge code. Its six
 * other columns hold commission, multiple, per-multiple charge, minimum, maximum and usance
 * values. getReverseMapping turns column names from a row back into logical names.
 */
package dm.persist.tradefin;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public class BgLcChargeCalc extends MaintainablePO {
    /**
     * A separate static map from the one in BgLcChargeBase, so the shared names such as Bank are
     * registered twice and must be kept in step by hand.
     */
    private static DmHashArray fieldMap = new DmHashArray();
    // lazily built map of db column name -> logical field name
    private static volatile HashMap reverseMapping = null;

    public static final String TABLE_NAME = "BGLCCHARGECALC";

    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_TYPE = "BankGuaranteeLetterOfCreditType";
    public static final String PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_SCHEME = "BankGuaranteeLetterOfCreditScheme";
    public static final String PROP_CHARGE_CODE = "ChargeCode";
    public static final String PROP_EFFECTIVE_DATE = "EffectiveDate";
    public static final String PROP_SLAB_AMOUNT = "SlabAmount";
    public static final String PROP_COMMISSION = "Commission";
    public static final String PROP_MULTIPLE_OF = "MultipleOf";
    public static final String PROP_PER_MULTIPLE_CHARGE = "PerMultipleCharge";
    public static final String PROP_MIN_CHARGES = "MinCharges";
    public static final String PROP_MAX_CHARGES = "MaxCharges";
    public static final String PROP_USANCE_UPTO = "UsanceUpto";

    static {
        // Thirteen entries: the seven key fields carry a false modifiable flag and the six charge
        // fields carry true. Each getter name string must name a getter declared below.
        fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false)); //1
        fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false)); //2
        fieldMap.put(PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_TYPE, new DbFieldMap(PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_TYPE, "BGLCTYPE", "getBankGuaranteeLetterOfCreditType", false)); //3
        fieldMap.put(PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_SCHEME, new DbFieldMap(PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_SCHEME, "BGLCSCHEME", "getBankGuaranteeLetterOfCreditScheme", false)); //4
        fieldMap.put(PROP_CHARGE_CODE, new DbFieldMap(PROP_CHARGE_CODE, "CHARGECODE", "getChargeCode", false)); //5
        fieldMap.put(PROP_EFFECTIVE_DATE, new DbFieldMap(PROP_EFFECTIVE_DATE, "EFFECTIVEDATE", "getEffectiveDate", false)); //6
        fieldMap.put(PROP_SLAB_AMOUNT, new DbFieldMap(PROP_SLAB_AMOUNT, "SLABAMOUNT", "getSlabAmount", false)); //7
        fieldMap.put(PROP_COMMISSION, new DbFieldMap(PROP_COMMISSION, "COMMISSION", "getCommission", true)); //8
        fieldMap.put(PROP_MULTIPLE_OF, new DbFieldMap(PROP_MULTIPLE_OF, "MULTIPLEOF", "getMultipleOf", true)); //9
        fieldMap.put(PROP_PER_MULTIPLE_CHARGE, new DbFieldMap(PROP_PER_MULTIPLE_CHARGE, "PERMULTIPLECHARGE", "getPerMultipleCharge", true)); //10
        // Here the column name differs from the property name: MinCharges is stored in
        // MINIMUMCHARGES, and MaxCharges on the next line in MAXIMUMCHARGES.
        fieldMap.put(PROP_MIN_CHARGES, new DbFieldMap(PROP_MIN_CHARGES, "MINIMUMCHARGES", "getMinCharges", true)); //11
        fieldMap.put(PROP_MAX_CHARGES, new DbFieldMap(PROP_MAX_CHARGES, "MAXIMUMCHARGES", "getMaxCharges", true)); //12
        fieldMap.put(PROP_USANCE_UPTO, new DbFieldMap(PROP_USANCE_UPTO, "USANCEUPTO", "getUsanceUpto", true)); //13

    }

    /**
     * Seven key fields, so one charge code can hold several rows that differ by effective date or
     * slab amount. The array is returned as is by getPrimaryKeyFields and shared by every
     * instance.
     */
    private static final String[] primaryKeyFields = { PROP_BANK, PROP_BRANCH, 
	PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_TYPE, PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_SCHEME, 
	PROP_CHARGE_CODE, PROP_EFFECTIVE_DATE, PROP_SLAB_AMOUNT
    };

    public BgLcChargeCalc() {}

    public BgLcChargeCalc(RowSet rowSet) {
        super(rowSet);
    }

    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        // A new array each call, built from the thirteen keys of this class's fieldMap.
        return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalProperty) {
        // Assumes logicalProperty is registered above; PROP_MIN_CHARGES, for instance, gives
        // MINIMUMCHARGES.
        return ((DbFieldMap)fieldMap.get(logicalProperty)).getDbColName();
    }

    public boolean isModifiable(String logicalProperty) {
        // Only the six charge fields report true; the effective date and slab amount, like the
        // other key fields, report false.
        return ((DbFieldMap)fieldMap.get(logicalProperty)).isModifiable();
    }

    public String getGetterMethodFor(String logicalProperty) {
        return ((DbFieldMap)fieldMap.get(logicalProperty)).getGetterMethodName();
    }

    public HashMap getReverseMapping() {
        // Recomputed on every call before the cache check, even when the cached map is returned.
        String[] logicalFields = getLogicalFields();
        if( logicalFields == null ) {
            return null;
        }
        // A race here can build the map twice, but both copies are identical and the volatile
        // field publishes a complete one.
        if (reverseMapping == null) {
        	HashMap map = new HashMap(logicalFields.length);
            for (int i = 0; i < logicalFields.length; i++) {
                String lf = logicalFields[i];
                String dbColumnName = getDbColumnFor( lf );
                // Keys are column names, so MAXIMUMCHARGES maps back to MaxCharges; all thirteen
                // columns are distinct, so the map ends with thirteen entries.
                map.put( dbColumnName, lf );
            }
        	reverseMapping = map;
        }
        // One static map goes to all callers; editing it affects every later lookup.
        return reverseMapping;
    }


    
    
    private String bank;
    /**
	 * @return bank
	 */
	public String getBank() {
		return bank;
	}

	/**
	 * @param bank - The bank to set.
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}


	private String branch;
	/**
	 * @return branch
	 */
	public String getBranch() {
		return branch;
	}

	/**
	 * @param branch - The branch to set.
	 */
	public void setBranch(String branch) {
		this.branch = branch;
	}


	private String bankGuaranteeLetterOfCreditType;
	/**
	 * @return bankGuaranteeLetterOfCreditType
	 */
	public String getBankGuaranteeLetterOfCreditType() {
		return bankGuaranteeLetterOfCreditType;
	}

	/**
	 * @param bankGuaranteeLetterOfCreditType - The bankGuaranteeLetterOfCreditType to set.
	 */
	public void setBankGuaranteeLetterOfCreditType( String bankGuaranteeLetterOfCreditType ) {
		this.bankGuaranteeLetterOfCreditType = bankGuaranteeLetterOfCreditType;
	}


	private String bankGuaranteeLetterOfCreditScheme;
	/**
	 * @return bankGuaranteeLetterOfCreditScheme
	 */
	public String getBankGuaranteeLetterOfCreditScheme() {
		return bankGuaranteeLetterOfCreditScheme;
	}

	/**
	 * @param bankGuaranteeLetterOfCreditScheme - The bankGuaranteeLetterOfCreditScheme to set.
	 */
	public void setBankGuaranteeLetterOfCreditScheme( String bankGuaranteeLetterOfCreditScheme ) {
		this.bankGuaranteeLetterOfCreditScheme = bankGuaranteeLetterOfCreditScheme;
	}


	private String chargeCode;
	/**
	 * @return chargeCode
	 */
	public String getChargeCode() {
		return chargeCode;
	}

	/**
	 * @param chargeCode - The chargeCode to set.
	 */
	public void setChargeCode(String chargeCode) {
		this.chargeCode = chargeCode;
	}


	/**
	 * A java.sql.Date and the only reference-typed key field besides the strings, so it stays null
	 * until set or loaded.
	 */
	private Date effectiveDate;
	/**
	 * @return effectiveDate
	 */
	public Date getEffectiveDate() {
		return effectiveDate;
	}

	/**
	 * @param effectiveDate - The effectiveDate to set.
	 */
	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}


	/**
	 * A key field held as a primitive double, so an unset value reads as 0.0.
	 */
	private double slabAmount;
	/**
	 * @return slabAmount
	 */
	public double getSlabAmount() {
		return slabAmount;
	}

	/**
	 * @param slabAmount - The slabAmount to set.
	 */
	public void setSlabAmount( double slabAmount ) {
		this.slabAmount = slabAmount;
	}


	/**
	 * This and the following charge amounts are primitive doubles, so each reads as 0.0 until set,
	 * never as null.
	 */
	private double commission;
	/**
	 * @return commission
	 */
	public double getCommission() {
		return commission;
	}

	/**
	 * @param commission - The commission to set.
	 */
	public void setCommission( double commission ) {
		this.commission = commission;
	}


	private double multipleOf;
	/**
	 * @return multipleOf
	 */
	public double getMultipleOf() {
		return multipleOf;
	}

	/**
	 * @param multipleOf - The multipleOf to set.
	 */
	public void setMultipleOf( double multipleOf ) {
		this.multipleOf = multipleOf;
	}


	private double perMultipleCharge;
	/**
	 * @return perMultipleCharge
	 */
	public double getPerMultipleCharge() {
		return perMultipleCharge;
	}

	/**
	 * @param perMultipleCharge - The perMultipleCharge to set.
	 */
	public void setPerMultipleCharge( double perMultipleCharge ) {
		this.perMultipleCharge = perMultipleCharge;
	}


	private double minCharges;
	/**
	 * @return minCharges
	 */
	public double getMinCharges() {
		return minCharges;
	}

	/**
	 * @param minCharges - The minCharges to set.
	 */
	public void setMinCharges( double minCharges ) {
		this.minCharges = minCharges;
	}


	private double maxCharges;
	/**
	 * @return maxCharges
	 */
	public double getMaxCharges() {
		return maxCharges;
	}

	/**
	 * @param maxCharges - The maxCharges to set.
	 */
	public void setMaxCharges( double maxCharges ) {
		this.maxCharges = maxCharges;
	}


	/**
	 * An int, defaulting to 0 when not set; it is modifiable and not part of the key.
	 */
	private int usanceUpto;
	/**
	 * @return usanceUpto
	 */
	public int getUsanceUpto() {
		return usanceUpto;
	}

	/**
	 * @param usanceUpto - The usanceUpto to set.
	 */
	public void setUsanceUpto( int usanceUpto ) {
		this.usanceUpto = usanceUpto;
	}


}
