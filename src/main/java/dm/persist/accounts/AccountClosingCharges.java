package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistence Bean for the Account Closing Charges table
 */
public class AccountClosingCharges extends DMPersist {
	
    /**
     * Keyed by the PROP_ names. getLogicalFields lists fields in the order given by
     * getOrderedKeyList, and every lookup below goes through this map.
     */
    private static DmHashArray fieldMappings = new DmHashArray();
    /**
     * Built on first call to getReverseMapping and then shared by every instance of this class.
     */
    private static volatile HashMap reverseMapping=null;

    /**
	 * Default constructor
	 */
	    public AccountClosingCharges() {
	    }

		/**
		 * @param rs row set to load the bean from
		 */
		public AccountClosingCharges(RowSet rs) {
			super( rs );
		}

	

    /** The  table name to which this object maps */
    public static final String TABLE_NAME = "ACCTCLOSINGCHRGS";
    public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
    public static final String PROP_ACCT_ISN = "AcctIsn";
    public static final String PROP_CHARGED_DESC = "ChargedDesc";
    public static final String PROP_CHARGE_CODE = "ChargeCode";
    public static final String PROP_CALCULATED_AMOUNT = "CalculatedAmount";
    public static final String PROP_CHARGES_AMOUNT = "ChargesAmount";
    public static final String PROP_WAIVER_REASON = "WaiverReason";
    
    
    /**
     * These two logical fields are the only ones registered with false as the last DbFieldMap
     * argument in the static block.
     */
    private static final String[] primaryKeyFields= {PROP_ACCT_ISN, PROP_CHARGED_DESC};

    /* Logical field to database column mappings */
    static {
		    // Getter names are plain strings, so renaming a getter below also means changing the
		    // name here.
		    fieldMappings.put( PROP_BANK, new DbFieldMap( PROP_BANK, "BANK", "getBank", true ) );
		    fieldMappings.put( PROP_BRANCH, new DbFieldMap( PROP_BRANCH, "BRANCH", "getBranch", true ) );
		    fieldMappings.put( PROP_MODULE, new DbFieldMap( PROP_MODULE, "MODULE", "getModule", true ) );
		    fieldMappings.put( PROP_SCHEME, new DbFieldMap( PROP_SCHEME, "SCHEME", "getScheme", true ) );
		    fieldMappings.put( PROP_ACCT_NO, new DbFieldMap( PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true ) );	    
		    // The primary key fields AcctIsn and ChargedDesc pass false here, unlike every other
		    // field.
		    fieldMappings.put( PROP_ACCT_ISN, new DbFieldMap( PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", false ) );
		    fieldMappings.put( PROP_CHARGED_DESC, new DbFieldMap( PROP_CHARGED_DESC, "CHARGEDESC", "getChargedDesc", false ) );
		    fieldMappings.put( PROP_CHARGE_CODE, new DbFieldMap( PROP_CHARGE_CODE, "CHARGECODE", "getChargeCode", true ) );
		    fieldMappings.put( PROP_CALCULATED_AMOUNT, new DbFieldMap( PROP_CALCULATED_AMOUNT, "CALCULATEDAMOUNT", "getCalculatedAmount", true ) );
		    fieldMappings.put( PROP_CHARGES_AMOUNT, new DbFieldMap( PROP_CHARGES_AMOUNT, "CHARGESAMOUNT", "getChargesAmount", true ) );
		    fieldMappings.put( PROP_WAIVER_REASON, new DbFieldMap( PROP_WAIVER_REASON, "WAIVERREASON", "getWaiverReason", true ) );
		    
    }
    
    
    
    
    	private String bank;
    	private String branch;
    	private String module;
    	private String scheme;
    	private String acctNo;
        /**
         * Primitive fields hold 0 or 0.0 until set, so an unset value looks the same as a stored
         * zero.
         */
        private long acctIsn;
        private String chargedDesc;
        private String chargeCode;
        private double calculatedAmount;
        private double chargesAmount;
        private String waiverReason;

	public String[] getPrimaryKeyFields() {
		
		    // Returns the shared static array itself, so a caller that changes it changes it for
		    // every instance.
		    return primaryKeyFields ;
	}

	
	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		
		    return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
	}

	public String getDbColumnFor(String logicalField) {
		DbFieldMap dbfmap = (DbFieldMap) fieldMappings.get( logicalField );
	    return dbfmap.getDbColName();
	}


	public boolean isModifiable(String logicalField) {
		DbFieldMap dbfmap = (DbFieldMap) fieldMappings.get( logicalField );
	    return dbfmap.isModifiable();
	}

	public String getGetterMethodFor(String logicalField) {
		DbFieldMap dbfmap = (DbFieldMap) fieldMappings.get( logicalField );
	    return dbfmap.getGetterMethodName();
	}

	/**
	 * Maps a column name back to its logical field, for example "ACCOUNTISN" to "AcctIsn".
	 */
	public HashMap getReverseMapping() {
		String[] logicalFields = getLogicalFields();
		if ( logicalFields == null ) {
			return null;
		}
		// Built only once. Later calls return the same map even if a subclass would report
		// different fields.
		if ( reverseMapping == null ) {
			HashMap map = new HashMap(logicalFields.length);
			for ( int i = 0 ; i < logicalFields.length ; i++ ) {
				String logicalField = logicalFields[i];
				String dbColumnFor = getDbColumnFor(logicalField);
				// If two fields mapped to the same column, the later field in the list would
				// replace the earlier one.
				map.put( dbColumnFor, logicalField);
			}
			reverseMapping = map;
			
		}
		return reverseMapping;
	}



/**
 * @return Returns the acctIsn.
 */
public long getAcctIsn() {
	return acctIsn;
}
/**
 * @param acctIsn The acctIsn to set.
 */
public void setAcctIsn(long acctIsn) {
	this.acctIsn = acctIsn;
}
/**
 * @return Returns the acctNo.
 */
public String getAcctNo() {
	return acctNo;
}
/**
 * @param acctNo The acctNo to set.
 */
public void setAcctNo(String acctNo) {
	this.acctNo = acctNo;
}
/**
 * @return Returns the bank.
 */
public String getBank() {
	return bank;
}
/**
 * @param bank The bank to set.
 */
public void setBank(String bank) {
	this.bank = bank;
}
/**
 * @return Returns the branch.
 */
public String getBranch() {
	return branch;
}
/**
 * @param branch The branch to set.
 */
public void setBranch(String branch) {
	this.branch = branch;
}
/**
 * @return Returns the calculatedAmount.
 */
public double getCalculatedAmount() {
	return calculatedAmount;
}
/**
 * @param calculatedAmount The calculatedAmount to set.
 */
public void setCalculatedAmount(double calculatedAmount) {
	this.calculatedAmount = calculatedAmount;
}
/**
 * @return Returns the chargeCode.
 */
public String getChargeCode() {
	return chargeCode;
}
/**
 * @param chargeCode The chargeCode to set.
 */
public void setChargeCode(String chargeCode) {
	this.chargeCode = chargeCode;
}
/**
 * @return Returns the chargedDesc.
 */
public String getChargedDesc() {
	return chargedDesc;
}
/**
 * @param chargedDesc The chargedDesc to set.
 */
public void setChargedDesc(String chargedDesc) {
	this.chargedDesc = chargedDesc;
}
/**
 * @return Returns the chargesAmount.
 */
public double getChargesAmount() {
	return chargesAmount;
}
/**
 * @param chargesAmount The chargesAmount to set.
 */
public void setChargesAmount(double chargesAmount) {
	this.chargesAmount = chargesAmount;
}
/**
 * @return Returns the module.
 */
public String getModule() {
	return module;
}
/**
 * @param module The module to set.
 */
public void setModule(String module) {
	this.module = module;
}
/**
 * @return Returns the scheme.
 */
public String getScheme() {
	return scheme;
}
/**
 * @param scheme The scheme to set.
 */
public void setScheme(String scheme) {
	this.scheme = scheme;
}
/**
 * @return Returns the waiverReason.
 */
public String getWaiverReason() {
	return waiverReason;
}
/**
 * @param waiverReason The waiverReason to set.
 */
public void setWaiverReason(String waiverReason) {
	this.waiverReason = waiverReason;
}
}
