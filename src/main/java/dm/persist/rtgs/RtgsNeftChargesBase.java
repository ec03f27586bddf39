/*
 * Maps one row of the RTGSNEFTCHARGES table onto a MaintainablePO bean. A static block registers
 * each of the twelve logical field names with its column, getter name and modifiable flag, and the
 * lookup methods all read that one shared registry. getReverseMapping inverts it into a
 * column-to-logical-name map that is built once and cached for every instance. The six key fields
 * are the ones flagged non-modifiable, and the six double charge fields are plain get/set
 * properties.
 */
package dm.persist.rtgs;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class RtgsNeftChargesBase  extends MaintainablePO    {

    /**
     * Keyed by logical field name, each value a DbFieldMap of column name, getter name and
     * modifiable flag; being static, it is filled once and shared by every instance.
     */
    private static DmHashArray fieldMap = new DmHashArray();
    /**
     * Stays null until the first getReverseMapping call; volatile makes a map assigned by one
     * thread visible to the others.
     */
    private static volatile HashMap reverseMap = null;

    public static final String TABLE_NAME 	    = "RTGSNEFTCHARGES";

    public static final String PROP_BANK                             = "Bank";
    public static final String PROP_BRANCH                       = "Branch";
    public static final String PROP_CHARGE_FOR           = "ChargeFor";
    public static final String PROP_CHARGE_CODE                     = "ChargeCode";
    public static final String PROP_EFFECTIVE_DATE          = "EffectiveDate";
    public static final String PROP_CHARGE_SLAB_AMT             = "ChargeSlabAmt";
    public static final String PROP_FIXED_CHARGE                  = "FixedCharge";
    public static final String PROP_CHARGE_RATE                      = "ChargeRate";
    public static final String PROP_MULTIPLE_OF               = "MultipleOf";
    public static final String PROP_CHARGE_PER_MULTIPLE     = "ChargePerMultiple";
    public static final String PROP_CHARGE_MIN_AMT                  = "ChargeMinAmt";
    public static final String PROP_CHARGE_MAX_AMT                  = "ChargeMaxAmt";


    /**
     * Runs once at class load, before any instance exists, so the lookup methods always see all
     * twelve entries. The last argument is the modifiable flag: false for the six key columns,
     * true for the charge values. A new column needs a PROP_ constant, an entry here, a field and
     * a getter matching the third argument.
     */
    static
	{
        fieldMap.put(PROP_BANK                  ,new DbFieldMap(PROP_BANK                   ,"BANK"                 ,"getBank"              ,false));
        fieldMap.put(PROP_BRANCH                  ,new DbFieldMap(PROP_BRANCH                   ,"BRANCH"                 ,"getBranch"              ,false));
        fieldMap.put(PROP_CHARGE_FOR                  ,new DbFieldMap(PROP_CHARGE_FOR                   ,"CHARGEFOR"                 ,"getChargeFor"              ,false));
        fieldMap.put(PROP_CHARGE_CODE                  ,new DbFieldMap(PROP_CHARGE_CODE                   ,"CHARGECODE"                 ,"getChargeCode"              ,false));
        fieldMap.put(PROP_EFFECTIVE_DATE                  ,new DbFieldMap(PROP_EFFECTIVE_DATE                   ,"EFFECTIVEDATE"                 ,"getEffectiveDate"              ,false));
        fieldMap.put(PROP_CHARGE_SLAB_AMT                  ,new DbFieldMap(PROP_CHARGE_SLAB_AMT                   ,"CHARGESLABAMT"                 ,"getChargeSlabAmt"              ,false));

        fieldMap.put(PROP_FIXED_CHARGE                  ,new DbFieldMap(PROP_FIXED_CHARGE                   ,"FIXEDCHARGE"                 ,"getFixedCharge"              ,true));
        fieldMap.put(PROP_CHARGE_RATE                  ,new DbFieldMap(PROP_CHARGE_RATE                   ,"CHARGERATE"                 ,"getChargeRate"              ,true));
        fieldMap.put(PROP_MULTIPLE_OF                  ,new DbFieldMap(PROP_MULTIPLE_OF                   ,"MULTIPLEOF"                 ,"getMultipleOf"              ,true));
        fieldMap.put(PROP_CHARGE_PER_MULTIPLE                  ,new DbFieldMap(PROP_CHARGE_PER_MULTIPLE                   ,"CHARGEPERMULTIPLE"                 ,"getChargePerMultiple"              ,true));
        fieldMap.put(PROP_CHARGE_MIN_AMT                  ,new DbFieldMap(PROP_CHARGE_MIN_AMT                   ,"CHARGEMINAMT"                 ,"getChargeMinAmt"              ,true));
        fieldMap.put(PROP_CHARGE_MAX_AMT                  ,new DbFieldMap(PROP_CHARGE_MAX_AMT                   ,"CHARGEMAXAMT"                 ,"getChargeMaxAmt"              ,true));

	}



    /**
     * Same six fields as the non-modifiable entries, so one bank, branch, charge-for and
     * charge-code combination can hold several rows differing by effective date and slab amount.
     */
    private static final String[]  primaryKeyFields =
			new String[]
    {
        PROP_BANK 	,
        PROP_BRANCH 	,
        PROP_CHARGE_FOR 	,
        PROP_CHARGE_CODE 	,
        PROP_EFFECTIVE_DATE 	,
        PROP_CHARGE_SLAB_AMT

		};

	public RtgsNeftChargesBase()
    { super(); }

    public RtgsNeftChargesBase(RowSet p_rsRowset)
    { super(p_rsRowset); }


   /**
    * Returns the static array itself, so a caller writing into it changes the key for every
    * instance.
    */
   public String[] getPrimaryKeyFields()
	{ return	primaryKeyFields; }

	public String getTableName()
	{ return TABLE_NAME ;}


	/**
		Returns logical names of all the fields represented by this persistable bean
		in a String array.
	*/
   public String[] getLogicalFields()
   {
	   // Builds a fresh array on each call in the order getOrderedKeyList yields, so the caller
	   // owns the returned array.
	   return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
   }

  /**
	Returns the DB column name mapped to the logical field name.

	@param logicalFieldName
	@return String
	*/
   public String getDbColumnFor(String logicalFieldName)
   {
	   // The name must be one of the registered PROP_ values, since the lookup result is used
	   // without a null check; ChargeSlabAmt yields CHARGESLABAMT.
	   DbFieldMap fMap = ( DbFieldMap) fieldMap.get(logicalFieldName);
	   return fMap.getDbColName();
   }
   /**
	Returns if the field is updatable.

	@param logicalFieldName
	@return  boolean
	*/
   public boolean isModifiable(String logicalFieldName)
   {
	   // FixedCharge gives true and EffectiveDate gives false, per the static block.
	   DbFieldMap fMap = (DbFieldMap)fieldMap.get(logicalFieldName);
	   return fMap.isModifiable();
   }
  /**
	Return the getter method name of the field in the bean class.

	@param logicalFieldName
	@return  String
	*/

   public String getGetterMethodFor(String logicalFieldName)
   {
	   DbFieldMap fMap = (DbFieldMap)fieldMap.get(logicalFieldName);
	   // Only a string such as getChargeRate; nothing here checks it against the methods below, so
	   // the two must be kept in step by hand.
	   return fMap.getGetterMethodName();
   }

  /**
	Returns a HashMap containing the mapping between DB fields and
	Bean fields.
	@return java.util.HashMap
	*/
   public HashMap getReverseMapping()
   {
	   if(getLogicalFields() == null)
		   return null;

	   // Two threads arriving while this is null each build a map and the last assignment wins;
	   // both hold the same twelve pairs because they come from the static registry.
	   if(reverseMap == null)
	   {
		   int size = getLogicalFields().length;
		   HashMap map = new HashMap(size);
		   String[] lFields = getLogicalFields();
		   for(int i=0; i<lFields.length; i++)
		   {
			   String logicalField = lFields[i];
			   String dbField = getDbColumnFor(logicalField);
			   // Key is the column, value the logical name, so CHARGEMINAMT maps to ChargeMinAmt;
			   // all twelve column names differ, so no entry overwrites another.
			   map.put(dbField,logicalField);
		   }
		   reverseMap = map;
	   }
	   // The shared cached map itself is returned, so a change one caller makes is seen by every
	   // later caller.
	   return reverseMap;
   }
   private String 	 	bank	 	 ;

   private String 	 	branch	 	 ;

   private String 	 	chargeFor	 	 ;

   private String 	 	chargeCode	 	 ;

   private Date 	 	effectiveDate	 	 ;

   /**
    * Part of the primary key although it is a double, so a key match depends on the exact stored
    * value; like every double field it reads 0.0 until set.
    */
   private double 	 	chargeSlabAmt	 	 ;

   private double 	 	fixedCharge	 	 ;

   private double 	 	chargeRate	 	 ;

   private double 	 	multipleOf	 	 ;

   private double 	 	chargePerMultiple	 	 ;

   private double 	 	chargeMinAmt	 	 ;

   private double 	 	chargeMaxAmt	 	 ;

     public String getBank()               {    return bank;             }

     public void setBank(String bank)                {    this.bank = bank;             }

     public String getBranch()               {    return branch;             }

     public void setBranch(String branch)                {    this.branch = branch;             }

     public String getChargeFor()               {    return chargeFor;             }

     public void setChargeFor(String chargeFor)                {    this.chargeFor = chargeFor;             }

     public String getChargeCode()               {    return chargeCode;             }

     public void setChargeCode(String chargeCode)                {    this.chargeCode = chargeCode;             }

     public Date getEffectiveDate()               {    return effectiveDate;             }

     public void setEffectiveDate(Date effectiveDate)                {    this.effectiveDate = effectiveDate;             }

     public double getChargeSlabAmt()               {    return chargeSlabAmt;             }

     public void setChargeSlabAmt(double chargeSlabAmt)                {    this.chargeSlabAmt = chargeSlabAmt;             }

     public double getFixedCharge()               {    return fixedCharge;             }

     public void setFixedCharge(double fixedCharge)                {    this.fixedCharge = fixedCharge;             }

     public double getChargeRate()               {    return chargeRate;             }

     public void setChargeRate(double chargeRate)                {    this.chargeRate = chargeRate;             }

     public double getMultipleOf()               {    return multipleOf;             }

     public void setMultipleOf(double multipleOf)                {    this.multipleOf = multipleOf;             }

     public double getChargePerMultiple()               {    return chargePerMultiple;             }

     public void setChargePerMultiple(double chargePerMultiple)                {    this.chargePerMultiple = chargePerMultiple;             }

     public double getChargeMinAmt()               {    return chargeMinAmt;             }

     public void setChargeMinAmt(double chargeMinAmt)                {    this.chargeMinAmt = chargeMinAmt;             }

     public double getChargeMaxAmt()               {    return chargeMaxAmt;             }

     public void setChargeMaxAmt(double chargeMaxAmt)                {    this.chargeMaxAmt = chargeMaxAmt;             }

 }
