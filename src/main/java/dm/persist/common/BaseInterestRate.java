package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This class gives the complete detail of a Interest Rate.  
 * This is the persistent object class for BASEINTERESTRATES table
 * 
 * <p>As this is a persistent class, every member variable must have a corresponding 
 * entry in the mapping table (fieldMap variable)</p>
 */
public class BaseInterestRate extends MaintainablePO  {

	/**
	 * Shared by all instances. The put order below fixes the order of getLogicalFields.
	 */
	private static DmHashArray fieldMap;
	private static volatile HashMap reverseMapping;
	
	public static final String TABLE_NAME = "BASEINTERESTRATES";

    // Member variable names.
    //
    public static final String PROP_BANK =    "Bank";
    public static final String PROP_RATE_CODE =    "RateCode";
    public static final String PROP_EFFECTIVE_DATE =    "EffectiveDate";
    public static final String PROP_RATE =    "Rate";

	
	// Primary key fields
	//
	private static final String[] primaryKeyFields =  {  PROP_BANK,  PROP_RATE_CODE,  PROP_EFFECTIVE_DATE };

	private String bank;
	private String rateCode;
	private java.sql.Date effectiveDate;
	/**
	 * A primitive double, so an unset rate reads as 0.0.
	 */
	private double rate;

	static {
		// The three key columns are mapped with modifiable false, so Rate is the only field marked
		// changeable.
		fieldMap = new DmHashArray();
		reverseMapping = null;
		// Bank
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		// RateCode
		fieldMap.put(PROP_RATE_CODE, new DbFieldMap(PROP_RATE_CODE, "RATECODE", "getRateCode", false));
		// EffectiveDate
		fieldMap.put(PROP_EFFECTIVE_DATE, new DbFieldMap(PROP_EFFECTIVE_DATE, "EFFECTIVEDATE", "getEffectiveDate", false));
		// Rate
		fieldMap.put(PROP_RATE, new DbFieldMap(PROP_RATE, "RATE", "getRate", true));

	}

	public BaseInterestRate() {
		super();
	}

	public BaseInterestRate(RowSet rowSet) {
		super(rowSet);
	}
	
	/**
	 * Bank, RateCode and EffectiveDate together form the key, giving one row per rate code per
	 * effective date within a bank.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

    public String[] getLogicalFields() {

        final ArrayList list = fieldMap.getOrderedKeyList();
		return (String[])list.toArray(new String[0]);
    }

    /**
     * logicalName must be one of the four PROP_ constants, since the entry is used without a null
     * check.
     */
    public String getDbColumnFor(String logicalName) {
        return ((DbFieldMap)fieldMap.get(logicalName)).getDbColName();
    }
    
    public boolean isModifiable(String logicalName) {
      return ((DbFieldMap)fieldMap.get(logicalName)).isModifiable();
    }

    public String getGetterMethodFor(String logicalName) {
		return ((DbFieldMap)fieldMap.get(logicalName)).getGetterMethodName();
    }

    public HashMap getReverseMapping() {
    	String[] fields = getLogicalFields();
		if (fields == null) {
			return null;
		}

		// Built once and then reused, for example "EFFECTIVEDATE" -> "EffectiveDate".
		if (reverseMapping == null) {
			final int numFields = fields.length;
			HashMap map = new HashMap(numFields);

			for (int i=0; i<numFields; i++) {
				String name = fields[i];
				String db = getDbColumnFor(name);
				map.put(db, name);
			}
			reverseMapping = map;
		}
		
		return reverseMapping;
	}

	/**
	 * @return the bank
	 */
	public String getBank() {
		return this.bank;
	}
	
	/**
	 * @param bank the bank to set
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}

	/**
	 * @return the rateCode
	 */
	public String getRateCode() {
		return this.rateCode;
	}
	
	/**
	 * @param rateCode the rateCode to set
	 */
	public void setRateCode(String rateCode) {
		this.rateCode = rateCode;
	}

	/**
	 * @return the effectiveDate
	 */
	public java.sql.Date getEffectiveDate() {
		return this.effectiveDate;
	}
	
	/**
	 * @param effectiveDate the effectiveDate to set
	 */
	public void setEffectiveDate(java.sql.Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	/**
	 * @return the rate
	 */
	public double getRate() {
		return this.rate;
	}
	
	/**
	 * @param rate the rate to set
	 */
	public void setRate(double rate) {
		this.rate = rate;
	}



}
