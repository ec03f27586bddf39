/*
 * Maps one INTERESTONPRODUCTS row to a bean. A static table built once at class load ties each
 * logical property name to its column, its getter name and a boolean flag. getLogicalFields,
 * getDbColumnFor, isModifiable and getGetterMethodFor all read that one shared table, and
 * getReverseMapping inverts it once into a column-to-property map cached for every instance. The
 * plain fields hold the row's values, filled through the setters or through the RowSet
 * constructor.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public class InterestOnProducts extends DMPersist
{

    /**
     * Shared by every instance and filled only by the static block below; keys are the logical
     * names that the PROP_ constants repeat, and every lookup method casts the value back to
     * DbFieldMap.
     */
    private static DmHashArray fieldMappings = new DmHashArray();
    /**
     * Built lazily by getReverseMapping and kept for the life of the class; the map is filled in a
     * local first and only then assigned, so a thread that reads it through this volatile field
     * sees it complete.
     */
    private static volatile HashMap reverseMapping = null;
	public static final String TABLE_NAME = "INTERESTONPRODUCTS";
	
	static {
	  // Each entry gives the logical name twice (as key and inside the DbFieldMap), then the
	  // column, then the getter name that must match a public method below, then a flag; all
	  // fifteen entries here pass true.
	  fieldMappings.put("Bank",new DbFieldMap("Bank","BANK","getBank",true));
	  fieldMappings.put("Branch",new DbFieldMap("Branch","BRANCH","getBranch",true));
	  fieldMappings.put("Module",new DbFieldMap("Module","MODULE","getModule",true));
	  fieldMappings.put("Scheme",new DbFieldMap("Scheme","SCHEME","getScheme",true));
	  // AcctIsn maps to ACCOUNTISN, the only entry in this table whose column is not simply the
	  // upper-cased logical name.
	  fieldMappings.put("AcctIsn",new DbFieldMap("AcctIsn","ACCOUNTISN","getAcctIsn",true));
	  fieldMappings.put("ProductCode",new DbFieldMap("ProductCode","PRODUCTCODE","getProductCode",true));
	  fieldMappings.put("ProductDate",new DbFieldMap("ProductDate","PRODUCTDATE","getProductDate",true));
	  fieldMappings.put("ProductAmount",new DbFieldMap("ProductAmount","PRODUCTAMOUNT","getProductAmount",true));
	  fieldMappings.put("InterestCode",new DbFieldMap("InterestCode","INTERESTCODE","getInterestCode",true));
	  fieldMappings.put("BaseCode",new DbFieldMap("BaseCode","BASECODE","getBaseCode",true));
	  fieldMappings.put("Differential",new DbFieldMap("Differential","DIFFERENTIAL","getDifferential",true));
	  fieldMappings.put("SlabAmount",new DbFieldMap("SlabAmount","SLABAMOUNT","getSlabAmount",true));
	  fieldMappings.put("MultipleFactor",new DbFieldMap("MultipleFactor","MULTIPLEFACTOR","getMultipleFactor",true));
	  fieldMappings.put("RatesPer",new DbFieldMap("RatesPer","RATESPER","getRatesPer",true));
	  fieldMappings.put("InterestAmount",new DbFieldMap("InterestAmount","INTERESTAMOUNT","getInterestAmount",true));
	}

	/**
	 * These constants repeat the keys of fieldMappings so callers can name a property without a
	 * literal; renaming a key means changing both places.
	 */
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_PRODUCT_CODE = "ProductCode";
	public static final String PROP_PRODUCT_DATE = "ProductDate";
	public static final String PROP_PRODUCT_AMOUNT = "ProductAmount";
	public static final String PROP_INTEREST_CODE = "InterestCode";
	public static final String PROP_BASE_CODE = "BaseCode";
	public static final String PROP_DIFFERENTIAL = "Differential";
	public static final String PROP_SLAB_AMOUNT = "SlabAmount";
	public static final String PROP_MULTIPLE_FACTOR = "MultipleFactor";
	public static final String PROP_RATES_PER = "RatesPer";
	public static final String PROP_INTEREST_AMOUNT = "InterestAmount";
  


	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private long acctIsn;
	private String productCode;
	private Date productDate;
	private double productAmount;
	private String interestCode;
	private String baseCode;
	private double differential;
	private double slabAmount;
	private int multipleFactor;
	private int ratesPer;
	private double interestAmount;
  
  	 
	 
	/**
	 * The no-argument form leaves the strings and the date null and the numbers at zero; the
	 * RowSet form hands the row to DMPersist.
	 */
	public InterestOnProducts(){}

	public InterestOnProducts(RowSet rowset){
		super(rowset);
	}

    /**
     * Empty, so this table declares no key columns; callers get a zero-length array rather than
     * null.
     */
    private static final String[] primaryKeyFields = { };

    public String[] getPrimaryKeyFields(){
        return primaryKeyFields;
    }

	public String getTableName() {
		return TABLE_NAME;
	}

    /**
     * toArray copies the keys into a new array on each call, so a caller that alters the result
     * does not touch the shared mapping.
     */
    public String[] getLogicalFields(){
      return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * Unknown names are not guarded: if the lookup yields null, the cast passes and the method
     * call throws NullPointerException; isModifiable and getGetterMethodFor behave the same way.
     */
    public String getDbColumnFor(String logicalFieldName){
	  return ((DbFieldMap)fieldMappings.get(logicalFieldName)).getDbColName();
	}
  
    public boolean isModifiable(String logicalFieldName){
	  return ((DbFieldMap)fieldMappings.get(logicalFieldName)).isModifiable();
	}
  
    public String getGetterMethodFor(String logicalFieldName){
	  return ((DbFieldMap)fieldMappings.get(logicalFieldName)).getGetterMethodName();
	}
  
	/**
	 * Inverts the table to column name to logical name, for example ACCOUNTISN to AcctIsn, so a
	 * column name can be turned back into a property.
	 */
	public HashMap getReverseMapping(){
	  String[] fields = getLogicalFields();
	  if(fields == null)
	    return null;
	  // Two threads arriving together may each build a map; both hold the same pairs, and the
	  // later assignment simply replaces the earlier one.
	  if(reverseMapping == null){	
	    HashMap map = new HashMap(fields.length);
	    for(int i=0;i < fields.length;++i){
		  String f = fields[i];
		  String dbCol = getDbColumnFor(f);
		  // If two logical names shared a column, the later one in the list would win; no column
		  // repeats in this table.
		  map.put(dbCol,f);
		}
	    reverseMapping = map;
	  }
	  return reverseMapping;  
	}  



    /**
     * Each getter name must equal the string stored for it in fieldMappings, because that string
     * is what getGetterMethodFor returns.
     */
    public String getBank(){
        return bank;
    }
    
    public void setBank(String val){
        this.bank = val;
    }
    
    public String getBranch(){
        return branch;
    }
    
    public void setBranch(String val){
        this.branch = val;
    }
    
    public String getModule(){
        return module;
    }
    
    public void setModule(String val){
        this.module = val;
    }
    
    public String getScheme(){
        return scheme;
    }
    
    public void setScheme(String val){
        this.scheme = val;
    }
    
    public long getAcctIsn(){
        return acctIsn;
    }
    
    public void setAcctIsn(long val){
        this.acctIsn = val;
    }
    
    public String getProductCode(){
        return productCode;
    }
    
    public void setProductCode(String val){
        this.productCode = val;
    }
    
    /**
     * java.sql.Date is the same class imported above as Date, so field, getter and setter all use
     * one type.
     */
    public java.sql.Date getProductDate(){
        return productDate;
    }
    
    public void setProductDate(java.sql.Date val){
        this.productDate = val;
    }
    
    public double getProductAmount(){
        return productAmount;
    }
    
    public void setProductAmount(double val){
        this.productAmount = val;
    }
    
    public String getInterestCode(){
        return interestCode;
    }
    
    public void setInterestCode(String val){
        this.interestCode = val;
    }
    
    public String getBaseCode(){
        return baseCode;
    }
    
    public void setBaseCode(String val){
        this.baseCode = val;
    }
    
    public double getDifferential(){
        return differential;
    }
    
    public void setDifferential(double val){
        this.differential = val;
    }
    
    public double getSlabAmount(){
        return slabAmount;
    }
    
    public void setSlabAmount(double val){
        this.slabAmount = val;
    }
    
    public int getMultipleFactor(){
        return multipleFactor;
    }
    
    public void setMultipleFactor(int val){
        this.multipleFactor = val;
    }
    
    public int getRatesPer(){
        return ratesPer;
    }
    
    public void setRatesPer(int val){
        this.ratesPer = val;
    }
    
    public double getInterestAmount(){
        return interestAmount;
    }
    
    public void setInterestAmount(double val){
        this.interestAmount = val;
    }
    

  
}
