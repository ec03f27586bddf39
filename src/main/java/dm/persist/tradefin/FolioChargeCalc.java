/*
 * Maps one row of the FCCHARGECALC table to a maintainable persistent object. The key extends the
 * charge identity of bank, branch, contract type and charge code with an effective date and a slab
 * amount, so one charge code can have several rows, one for each date and slab. A static
 * DmHashArray holds each property's column, getter name and a flag. Every mapping method, and the
 * reverse map that is cached statically, reads from that table.
 */
package dm.persist.tradefin;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public class FolioChargeCalc extends dm.persist.mmaint.MaintainablePO 
{	
	
	/**
	 * Declared before the static block, because static initializers run in textual order and the
	 * puts below need this instance to exist.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();
	
	private static volatile HashMap reverseMapping = null;
	
	public static final String TABLE_NAME = "FCCHARGECALC";
	
	public static final String PROP_BANK  = "Bank";
	public static final String PROP_BRANCH  = "Branch";
	public static final String PROP_CONTRACT_TYPE  = "ContractType";
	public static final String PROP_CHARGE_CODE  = "ChargeCode";
	public static final String PROP_EFFECTIVE_DATE  = "EffectiveDate";
	public static final String PROP_SLAB_AMOUNT  = "SlabAmount";
	public static final String PROP_COMMISSION  = "Commission";
	public static final String PROP_MULTIPLE_OF  = "MultipleOf";
	public static final String PROP_PER_MULTIPLE_CHARGE  = "PerMultipleCharge";
	public static final String PROP_MIN_CHARGES  = "MinCharges";
	public static final String PROP_MAX_CHARGES  = "MaxCharges";
	
	/**
	 * Six key properties, registered with false in the static block, while the five charge values
	 * are registered with true.
	 */
	private final static String primaryKeyFields[] = {
																	PROP_BANK,
																	PROP_BRANCH,
																	PROP_CONTRACT_TYPE,
																	PROP_CHARGE_CODE,
																	PROP_EFFECTIVE_DATE,
																	PROP_SLAB_AMOUNT,
																	};
	
	static
	{
		fieldMappings.put(PROP_BANK, new DbFieldMap (PROP_BANK, "BANK", "getBank", false));
		fieldMappings.put(PROP_BRANCH, new DbFieldMap (PROP_BRANCH, "BRANCH", "getBranch", false));
		fieldMappings.put(PROP_CONTRACT_TYPE, new DbFieldMap (PROP_CONTRACT_TYPE, "CONTRACTTYPE", "getContractType", false));
		fieldMappings.put(PROP_CHARGE_CODE, new DbFieldMap (PROP_CHARGE_CODE, "CHARGECODE", "getChargeCode", false));
		fieldMappings.put(PROP_EFFECTIVE_DATE, new DbFieldMap (PROP_EFFECTIVE_DATE, "EFFECTIVEDATE", "getEffectiveDate", false));
		fieldMappings.put(PROP_SLAB_AMOUNT, new DbFieldMap (PROP_SLAB_AMOUNT, "SLABAMOUNT", "getSlabAmount", false));
		fieldMappings.put(PROP_COMMISSION, new DbFieldMap (PROP_COMMISSION, "COMMISSION", "getCommission", true));
		fieldMappings.put(PROP_MULTIPLE_OF, new DbFieldMap (PROP_MULTIPLE_OF, "MULTIPLEOF", "getMultipleOf", true));
		fieldMappings.put(PROP_PER_MULTIPLE_CHARGE, new DbFieldMap (PROP_PER_MULTIPLE_CHARGE, "PERMULTIPLECHARGE", "getPerMultipleCharge", true));
		// MinCharges and MaxCharges map to columns spelled out in full, MINIMUMCHARGES and
		// MAXIMUMCHARGES, so a property name cannot be used as its column name.
		fieldMappings.put(PROP_MIN_CHARGES, new DbFieldMap (PROP_MIN_CHARGES, "MINIMUMCHARGES", "getMinCharges", true));
		fieldMappings.put(PROP_MAX_CHARGES, new DbFieldMap (PROP_MAX_CHARGES, "MAXIMUMCHARGES", "getMaxCharges", true));
	}
	
	private String bank;
	private String branch;
	private String contractType;
	private String chargeCode;
	/**
	 * effectiveDate is null until set, while the six double fields start at 0.0. A slab amount of
	 * zero therefore cannot be told apart from one that was never assigned.
	 */
	private java.sql.Date effectiveDate;
	private double slabAmount;
	private double commission;
	private double multipleOf;
	private double perMultipleCharge;
	private double minCharges;
	private double maxCharges;
	
	public FolioChargeCalc() {}
		
	public FolioChargeCalc( RowSet rowSet )
	{
		super( rowSet );
	}
	
	/**
	 * Returns the static array itself, so all callers share one instance.
	 */
	public String[] getPrimaryKeyFields()
	{
		return primaryKeyFields;
	}
	
	public String getTableName()
	{
		return TABLE_NAME;
	}
	
	public String[] getLogicalFields()
	{
		return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
	}
	
	/**
	 * Assumes the property was registered in the static block. The lookup result is used without a
	 * check.
	 */
	public String getDbColumnFor(String logicalField)
	{
		return ((DbFieldMap)fieldMappings.get(logicalField)).getDbColName();
	}
	
	public boolean isModifiable(String logicalField)
	{
		return ((DbFieldMap)fieldMappings.get(logicalField)).isModifiable();
	}
	
	public String getGetterMethodFor(String logicalField)
	{
		return ((DbFieldMap)fieldMappings.get(logicalField)).getGetterMethodName();
	}
	
	/**
	 * Inverts the static table into a column-to-property map, for example PERMULTIPLECHARGE to
	 * PerMultipleCharge. It is built on the first call and then shared by every instance through
	 * the static field.
	 */
	public HashMap getReverseMapping()
	{
		String logicalFields[] = getLogicalFields();
		if (logicalFields == null)
		{
			return null;
		}
		// The map is completed in a local variable and published through the volatile field only
		// afterwards, so readers never meet a partly filled map. Concurrent first calls may each
		// build an identical copy.
		if (reverseMapping == null)
		{
			HashMap map = new HashMap(logicalFields.length);
			for(int iLoop=0;iLoop<logicalFields.length;iLoop++)
			{
				String logicalField = logicalFields[iLoop];
				String dbCol = getDbColumnFor(logicalField);
				map.put(dbCol, logicalField);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	
	public String getBank()
	{
		return bank;
	}
	
	public void setBank(String aBank)
	{
		bank = aBank;
	}
	
	public String getBranch()
	{
		return branch;
	}
	
	public void setBranch(String aBranch)
	{
		branch = aBranch;
	}
	
	public String getContractType()
	{
		return contractType;
	}
	
	public void setContractType(String aContractType)
	{
		contractType = aContractType;
	}
	
	public String getChargeCode()
	{
		return chargeCode;
	}
	
	public void setChargeCode(String aChargeCode)
	{
		chargeCode = aChargeCode;
	}
	
	public java.sql.Date getEffectiveDate()
	{
		return effectiveDate;
	}
	
	public void setEffectiveDate(java.sql.Date aEffectiveDate)
	{
		effectiveDate = aEffectiveDate;
	}
	
	public double getSlabAmount()
	{
		return slabAmount;
	}
	
	public void setSlabAmount(double aSlabAmount)
	{
		slabAmount = aSlabAmount;
	}
	
	public double getCommission()
	{
		return commission;
	}
	
	public void setCommission(double aCommission)
	{
		commission = aCommission;
	}
	
	public double getMultipleOf()
	{
		return multipleOf;
	}
	
	public void setMultipleOf(double aMultipleOf)
	{
		multipleOf = aMultipleOf;
	}
	
	public double getPerMultipleCharge()
	{
		return perMultipleCharge;
	}
	
	public void setPerMultipleCharge(double aPerMultipleCharge)
	{
		perMultipleCharge = aPerMultipleCharge;
	}
	
	public double getMinCharges()
	{
		return minCharges;
	}
	
	public void setMinCharges(double aMinCharges)
	{
		minCharges = aMinCharges;
	}
	
	public double getMaxCharges()
	{
		return maxCharges;
	}
	
	public void setMaxCharges(double aMaxCharges)
	{
		maxCharges = aMaxCharges;
	}
	

}
