package dm.persist.accounts;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class InsuranceDetails extends InsuranceDetailsBase implements ISupportLookup
{
    /**
     * These fields have no entry in the base class mapping. They appear in no logical field list
     * and map to no column. disbursementDate is a String, while the mapped dates in the base class
     * are java.sql.Date.
     */
    private String disbursementDate;
    private String moduleName;
    private String schemeName;
    private String acctName;
    private String crModule;
    private String crScheme;
    private String crAcct;
    /**
     * The key is held by reference and is null until setAcctKey is called.
     */
    private AccountKey acctKey;
    
    
    /**
     * Unlike the base class logical names, this name holds spaces. It has no entry in the base
     * mapping, so it names no column.
     */
    public static final String PROP_REQUIRED_INST_AMT = "Required Installment Amount";
    /**
     * These are one-letter string codes. No mapping in this class ties them to a field, so any use
     * of them lies with the callers.
     */
    public static final String PROP_INSURANCE_ENTRY = "E";
    public static final String PROP_INSURANCE_AUTH = "A";
    public static final String PROP_INSURANCE_REJECT = "R";

    public InsuranceDetails()
    {
        super();
    }
    
    /**
     * @param aRowSet the table row
     */
    public InsuranceDetails(RowSet aRowSet)
    {
        super(aRowSet);
    }
    
    /**
     * @return String
     */
    public String getDisbursementDate()
    {
        return this.disbursementDate;
    }
    
    /**
     * @param aDate
     */
    public void setDisbursementDate(String aDate)
    {
        this.disbursementDate = aDate;
    }   

    /** 
     * Getter method for account name
     *    
     * @return acctName 
     */
    public String getAcctName()
    {
       return this.acctName;
    }
   
    /** 
     * Setter method for account name
     *    
     * @param anAcctName 
     */
    public void setAcctName( String anAcctName )
    {
       this.acctName = anAcctName;
    }
    
    /** 
     * Getter method for module name
     *    
     * @return moduleName 
     */
    public String getModuleName()
    {
       return this.moduleName;
    }
   
    /** 
     * Setter method for module name
     *    
     * @param aModuleName 
     */
    public void setModuleName( String aModuleName )
    {
       this.moduleName = aModuleName;
    }
    /** 
     * Getter method for SchemeName
     *    
     * @return schemeName 
     */
    public String getSchemeName()
    {
       return this.schemeName;
    }
   
    /** 
     * Setter method for SchemeName
     *    
     * @param aSchemeName 
     */
    public void setSchemeName( String aSchemeName )
    {
       this.schemeName = aSchemeName;
    }
    /** 
     * Getter method for Cr Acct
     *    
     * @return crAcct 
     */
    public String getCrAcct()
    {
       return this.crAcct;
    }
   
    /** 
     * Setter method for CrAcct
     *    
     * @param aCrAcct 
     */
    public void setCrAcct( String aCrAcct )
    {
       this.crAcct = aCrAcct;
    }
    /** 
     * Getter method for Cr module
     *    
     * @return crModule 
     */
    public String getCrModule()
    {
       return this.crModule;
    }
   
    /** 
     * Setter method for Cr module
     *    
     * @param aCrModule 
     */
    public void setCrModule( String aCrModule )
    {
       this.crModule = aCrModule;
    }
    /** 
     * Getter method for CrScheme
     *    
     * @return crScheme 
     */
    public String getCrScheme()
    {
       return this.crScheme;
    }
   
    /** 
     * Setter method for CrScheme
     *    
     * @param aCrScheme 
     */
    public void setCrScheme( String aCrScheme )
    {
       this.crScheme = aCrScheme;
    }

    /**
     * @return acctKey
     */
    public AccountKey getAcctKey()
    {
        return acctKey;
    }

    /**
     * @param acctKey the acctKey to set
     */
    public void setAcctKey(AccountKey acctKey)
    {
        this.acctKey = acctKey;
    }

	/* (non-Javadoc)
	 * @see dm.persist.common.ISupportLookup#getLookupCode()
	 */
	public String getLookupCode() {
		// The lookup code is the account number from the base class field.
		return this.getAcctNo();
	}

	/* (non-Javadoc)
	 * @see dm.persist.common.ISupportLookup#getLookupDesc()
	 */
	public String getLookupDesc() {
		// The lookup description is always empty, whatever the other fields hold.
		return "";
	}            
}
