package dm.persist.daily;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistent row of SERVICETAX, one per bank, branch and account ISN. It holds servicetax and cess
 * values, the account they post to, an effective date, an auto-charge flag and a rounding factor.
 */
public abstract class ServiceTaxBase extends MaintainablePO {
	
	private static DmHashArray fieldMappings = new DmHashArray();
	  private static volatile HashMap reverseMapping = null;
	  
	  public static final String TABLE_NAME = "SERVICETAX";

	  public static final String PROP_BANK = "Bank";
	  public static final String PROP_BRANCH = "Branch";
	  public static final String PROP_MODULE = "Module";
	  public static final String PROP_SCHEME = "Scheme";
	  public static final String PROP_ACCT_NO = "AcctNo";
	  public static final String PROP_ACCT_ISN = "AcctIsn";
	  public static final String PROP_SERVICETAX = "Servicetax";
	  public static final String PROP_CESS = "Cess";
	  public static final String PROP_SRVTXMDL = "Srvtxmdl";
	  public static final String PROP_SRVTXSCHEME = "Srvtxscheme";
	  public static final String PROP_SRVTXACCOUNTNO = "Srvtxaccountno";
	  public static final String PROP_SRVTXACCOUNTISN = "Srvtxaccountisn";
      public static final String PROP_EFFECTIVE_DATE = "EffectiveDate";
      /**
       * This value starts in lower case, unlike the other logical names. It is the key used in
       * fieldMappings, so lookups must use this exact spelling.
       */
      public static final String PROP_IS_AUTO_CHARGE = "isAutoCharge";
      public static final String PROP_ROUNDING_FACTOR = "RoundingFactor";

	  
	  /**
	   * The key is the account ISN, not the account number. Module, scheme and AcctNo therefore
	   * stay modifiable while AcctIsn does not.
	   */
	  private static final String[] primaryKeyFieldNames = new String[] { PROP_BANK, PROP_BRANCH, PROP_ACCT_ISN};
	  private String bank;
	  private String branch;
	  private String module;
	  private String scheme;
	  private String acctNo;
	  /**
	   * Stays 0 until set, as does srvtxaccountisn.
	   */
	  private long acctIsn;
	  private double servicetax;
	  private double cess;
	  private String srvtxmdl;
	  private String srvtxscheme;
	  private String srvtxaccountno;
	  private long srvtxaccountisn;
      /**
       * Null until set.
       */
      private java.sql.Date effectiveDate;
      private boolean autoCharge;
      /**
       * Holds 0 until set.
       */
      private int roundingFactor;

	  
	  
	  static {
	    fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK","getBank", false));
	    fieldMappings.put(PROP_BRANCH,new DbFieldMap(PROP_BRANCH, "BRANCH","getBranch", false));
	    fieldMappings.put(PROP_MODULE,new DbFieldMap(PROP_MODULE, "MODULE","getModule",true));
	    fieldMappings.put(PROP_SCHEME,new DbFieldMap(PROP_SCHEME, "SCHEME","getScheme", true));
	    fieldMappings.put(PROP_ACCT_NO,new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO","getAcctNo", true));
	    // BANK, BRANCH and ACCOUNTISN are the only columns marked unmodifiable, matching
	    // primaryKeyFieldNames.
	    fieldMappings.put(PROP_ACCT_ISN,new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN","getAcctIsn", false));
	    fieldMappings.put(PROP_SERVICETAX,new DbFieldMap(PROP_SERVICETAX, "SERVICETAX","getServicetax", true));
	    fieldMappings.put(PROP_CESS,new DbFieldMap(PROP_CESS, "CESS","getCess", true));
	    fieldMappings.put(PROP_SRVTXMDL,new DbFieldMap(PROP_SRVTXMDL, "SRVTXMDL","getSrvtxmdl", true));
	    fieldMappings.put(PROP_SRVTXSCHEME,new DbFieldMap(PROP_SRVTXSCHEME, "SRVTXSCHEME","getSrvtxscheme", true));
	    fieldMappings.put(PROP_SRVTXACCOUNTNO,new DbFieldMap(PROP_SRVTXACCOUNTNO, "SRVTXACCOUNTNO","getSrvtxaccountno", true));
	    fieldMappings.put(PROP_SRVTXACCOUNTISN,new DbFieldMap(PROP_SRVTXACCOUNTISN, "SRVTXACCOUNTISN","getSrvtxaccountisn", true));
        fieldMappings.put(PROP_EFFECTIVE_DATE,new DbFieldMap(PROP_EFFECTIVE_DATE, "EFFECTIVEDATE","getEffectiveDate", true));
        // The getter string is the boolean form "isAutoCharge", not a get-prefixed name, and it
        // must match the method below exactly.
        fieldMappings.put(PROP_IS_AUTO_CHARGE,new DbFieldMap(PROP_IS_AUTO_CHARGE, "AUTOCHARGE","isAutoCharge", true));
        fieldMappings.put(PROP_ROUNDING_FACTOR,new DbFieldMap(PROP_ROUNDING_FACTOR, "ROUNDINGFACTOR","getRoundingFactor", true));
	    
	  }
	  
	  public ServiceTaxBase() {
	  }
	  

	  /**
	   * Primary Key fields for the DB Table.
	   * @return String[]
	   */
	  public String[] getPrimaryKeyFields() {
	    // This is the shared static array, so writing into it changes the key for every instance.
	    return primaryKeyFieldNames;
	  }
	  
	  /**
	   * Returns the table name.
	   * @return String
	   */
	  public String getTableName() {
	    return TABLE_NAME;
	  }
	  
	  /**
	   * Returns the logical field names.
	   * @return String[]
	   */
	  public String[] getLogicalFields() {
	    // Returns a new array on each call, with 15 names in the order fieldMappings keeps.
	    return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
	  }

	  /**
	   * Returns database column name for a logical field name.
	   * @param logicalProperty String
	   * @return String
	   */
	  public String getDbColumnFor(String logicalProperty) {
	    // logicalProperty must be registered in the static block. For example, "AcctNo" gives
	    // "ACCOUNTNO" and "Srvtxaccountno" gives "SRVTXACCOUNTNO".
	    return ((DbFieldMap)fieldMappings.get(logicalProperty)).getDbColName();
	  }
	  
	  /**
	   * Returns whether field is modifiable or not.
	   * @param logicalProperty String
	   * @return boolean
	   */
	  public boolean isModifiable(String logicalProperty) {
	    return ((DbFieldMap)fieldMappings.get(logicalProperty)).isModifiable();
	  }
	  
	  /**
	   * Returns the get method for a logical field name.
	   * @return String
	   */
	  public String getGetterMethodFor(String logicalProperty) {
	    return ((DbFieldMap)fieldMappings.get(logicalProperty)).getGetterMethodName();
	  }

	  /**
	   * Returns the reverse mapping of db col name to logical name of the object.
	   * @return HashMap
	   */
	  public HashMap getReverseMapping() {
	    String[] lFields = this.getLogicalFields();
	    if (null == lFields) {
	      return null;
	    }
	    if (null == reverseMapping) {
	      // Cached on the first call for all instances. With distinct column names the map holds
	      // 15 entries; for example, "AUTOCHARGE" maps to "isAutoCharge".
	      HashMap map = new HashMap(lFields.length);
	      String fieldName;
	      for (int i = 0; i < lFields.length; i++) {
	        fieldName = lFields[i];
	        String dbColName = this.getDbColumnFor(fieldName);
	        map.put(dbColName, fieldName);
	      }
	      reverseMapping = map;
	    }
	    return reverseMapping;
	  }
	  
	  /**
	   * Passes rs to the superclass; no fields are set here.
	   */
	  public ServiceTaxBase(RowSet rs) {
	    super(rs);
	  }
	  
	  /**
	   * Returns the bank.
	   * @return String
	   */
	  public String getBank() {
	    return bank;
	  }
	  
	  /**
	   * Sets the bank.
	   * @param bank The bank to set
	   */
	  public void setBank(String bank) {
	    this.bank = bank;
	  }

	  /**
	   * Returns the branch.
	   * @return String
	   */
	  public String getBranch() {
	    return branch;
	  }
	  
	  /**
	   * Sets the branch.
	   * @param branch The branch to set
	   */
	  public void setBranch(String branch) {
	    this.branch = branch;
	  }

        /**
         * @return the module
         */
        public String getModule() {
            return module;
        }

        /**
         * @param module the module to set
         */
        public void setModule(String module) {
            this.module = module;
        }

        /**
         * @return the scheme
         */
        public String getScheme() {
            return scheme;
        }

        /**
         * @param scheme the scheme to set
         */
        public void setScheme(String scheme) {
            this.scheme = scheme;
        }

	  /**
	   * Returns the acctNo.
	   * @return String
	   */
	  public String getAcctNo() {
	    return acctNo;
	  }
	  
	  /**
	   * Sets the acctNo.
	   * @param acctNo The acctNo to set
	   */
	  public void setAcctNo(String acctNo) {
	    this.acctNo = acctNo;
	  }

	  /**
	   * Returns the acctIsn.
	   * @return long
	   */
	  public long getAcctIsn() {
	    return acctIsn;
	  }
	  
	  /**
	   * Sets the acctIsn.
	   * @param acctIsn The acctIsn to set
	   */
	  public void setAcctIsn(long acctIsn) {
	    this.acctIsn = acctIsn;
	  }

    /**
     * @return the servicetax
     */
    public double getServicetax() {
        return servicetax;
    }

    /**
     * @param servicetax the servicetax to set
     */
    public void setServicetax(double servicetax) {
        this.servicetax = servicetax;
    }

    /**
     * @return the cess
     */
    public double getCess() {
        return cess;
    }

    /**
     * @param cess the cess to set
     */
    public void setCess(double cess) {
        this.cess = cess;
    }

    /**
     * @return the srvtxmdl
     */
    public String getSrvtxmdl() {
        return srvtxmdl;
    }

    /**
     * @param srvtxmdl the srvtxmdl to set
     */
    public void setSrvtxmdl(String srvtxmdl) {
        this.srvtxmdl = srvtxmdl;
    }

    /**
     * @return the srvtxscheme
     */
    public String getSrvtxscheme() {
        return srvtxscheme;
    }

    /**
     * @param srvtxscheme the srvtxscheme to set
     */
    public void setSrvtxscheme(String srvtxscheme) {
        this.srvtxscheme = srvtxscheme;
    }

    /**
     * @return the srvtxaccountno
     */
    public String getSrvtxaccountno() {
        return srvtxaccountno;
    }

    /**
     * @param srvtxaccountno the srvtxaccountno to set
     */
    public void setSrvtxaccountno(String srvtxaccountno) {
        this.srvtxaccountno = srvtxaccountno;
    }

    /**
     * @return the srvtxaccountisn
     */
    public long getSrvtxaccountisn() {
        return srvtxaccountisn;
    }

    /**
     * @param srvtxaccountisn the srvtxaccountisn to set
     */
    public void setSrvtxaccountisn(long srvtxaccountisn) {
        this.srvtxaccountisn = srvtxaccountisn;
    }

    /**
     * @return effectiveDate
     */
    public java.sql.Date getEffectiveDate() {
        return effectiveDate;
    }

    /**
     * @param effectiveDate to set
     */
    public void setEffectiveDate(java.sql.Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    /**
     * isAutoCharge
     * @return boolean
     */
    public boolean isAutoCharge() {
        return autoCharge;
    }

    /**
     * autoCharge
     * @param autoCharge - boolean
     */
    public void setIsAutoCharge(boolean autoCharge) {
        // Its value is read back through isAutoCharge, so setter and getter names do not share a
        // stem.
        this.autoCharge = autoCharge;
    }

    /**
     * @return the roundingFactor
     */
    public int getRoundingFactor() {
        return roundingFactor;
    }

    /**
     * @param roundingFactor the roundingFactor to set
     */
    public void setRoundingFactor(int roundingFactor) {
        this.roundingFactor = roundingFactor;
    }
    
}
