/*
 * Maps one row of the BGLCCHARGES table onto a Java object for the MaintainablePO layer. A static
 * fieldMap pairs each logical property name with its column, getter name and modifiable flag. The
 * instance methods answer table, key, column and getter questions from that map. getReverseMapping
 * inverts the map once and caches it. The ten bean fields hold the row values; the class is
 * abstract, so instances come from subclasses such as BgLcCharge.
 */
package dm.persist.tradefin;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class BgLcChargeBase extends MaintainablePO {
    /**
     * Static, so every instance and subclass shares one map; the static block below fills it once,
     * and no code in this class writes to it afterwards.
     */
    private static DmHashArray fieldMap = new DmHashArray();
    // lazily built map of db column name -> logical field name
    private static volatile HashMap reverseMapping = null;

    public static final String TABLE_NAME = "BGLCCHARGES";

    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_TYPE = "BankGuaranteeLetterOfCreditType";
    public static final String PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_SCHEME = "BankGuaranteeLetterOfCreditScheme";
    public static final String PROP_CHARGE_CODE = "ChargeCode";
    public static final String PROP_GL_ACCT_ISN = "GlAcctIsn";
    public static final String PROP_GL_ACCT_MODULE = "GlAcctModule";
    public static final String PROP_GL_ACCT_SCHEME = "GlAcctScheme";
    public static final String PROP_GL_ACCT_NO = "GlAcctNo";
    public static final String PROP_OPTIONS = "Options";

    static {
        // Each entry gives logical name, column, getter name and modifiable flag. The flag is
        // false for exactly the six fields in primaryKeyFields and true for the four GL account
        // fields. The getter name is a plain string, so the compiler will not catch a getter
        // renamed below without this string.
        fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false)); //1
        fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false)); //2
        fieldMap.put(PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_TYPE, new DbFieldMap(PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_TYPE, "BGLCTYPE", "getBankGuaranteeLetterOfCreditType", false)); //3
        fieldMap.put(PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_SCHEME, new DbFieldMap(PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_SCHEME, "BGLCSCHEME", "getBankGuaranteeLetterOfCreditScheme", false)); //4
        fieldMap.put(PROP_CHARGE_CODE, new DbFieldMap(PROP_CHARGE_CODE, "CHARGECODE", "getChargeCode", false)); //5
        fieldMap.put(PROP_GL_ACCT_ISN, new DbFieldMap(PROP_GL_ACCT_ISN, "GLACCOUNTISN", "getGlAcctIsn", true)); //6
        fieldMap.put(PROP_GL_ACCT_MODULE, new DbFieldMap(PROP_GL_ACCT_MODULE, "GLACCOUNTMODULE", "getGlAcctModule", true)); //7
        fieldMap.put(PROP_GL_ACCT_SCHEME, new DbFieldMap(PROP_GL_ACCT_SCHEME, "GLACCOUNTSCHEME", "getGlAcctScheme", true)); //8
        fieldMap.put(PROP_GL_ACCT_NO, new DbFieldMap(PROP_GL_ACCT_NO, "GLACCOUNTNO", "getGlAcctNo", true)); //9
        fieldMap.put(PROP_OPTIONS, new DbFieldMap(PROP_OPTIONS, "OPTIONS", "getOptions", false)); //10

    }

    /**
     * Options is part of the key while the GL account fields are not, so two rows may differ only
     * in Options. getPrimaryKeyFields hands out this same array, so writing into it changes the
     * key for every instance.
     */
    private static final String[] primaryKeyFields = { PROP_BANK, PROP_BRANCH, 
	PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_TYPE, PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_SCHEME, 
	PROP_CHARGE_CODE, PROP_OPTIONS
    };

    public BgLcChargeBase() {}

    public BgLcChargeBase(RowSet rowSet) {
        super(rowSet);
    }

    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        // Builds a new array on each call from the keys of fieldMap, the ten PROP_ names, in
        // whatever order getOrderedKeyList gives them.
        return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalProperty) {
        // The cast assumes logicalProperty is one of the PROP_ constants registered above; for
        // example, PROP_CHARGE_CODE ("ChargeCode") yields CHARGECODE.
        return ((DbFieldMap)fieldMap.get(logicalProperty)).getDbColName();
    }

    public boolean isModifiable(String logicalProperty) {
        // True only for the four GL account fields; every key field reports false.
        return ((DbFieldMap)fieldMap.get(logicalProperty)).isModifiable();
    }

    public String getGetterMethodFor(String logicalProperty) {
        return ((DbFieldMap)fieldMap.get(logicalProperty)).getGetterMethodName();
    }

    public HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();
        if( logicalFields == null ) {
            return null;
        }
        // Two threads may both find null here and each build a map, but both maps hold the same
        // entries, and the volatile write publishes a fully built one, so either result serves.
        if (reverseMapping == null) {
        	HashMap map = new HashMap(logicalFields.length);
            for (int i = 0; i < logicalFields.length; i++) {
                String lf = logicalFields[i];
                String dbColumnName = getDbColumnFor( lf );
                // Keyed by column, so a column such as BGLCSCHEME maps back to
                // BankGuaranteeLetterOfCreditScheme; all ten columns differ, so no entry
                // overwrites another.
                map.put( dbColumnName, lf );
            }
        	reverseMapping = map;
        }
        // Every caller gets the same cached map, so changes made through it are seen by all later
        // callers.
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
	 * A long rather than an object, so a row whose value was never loaded or set reads as 0, not
	 * null.
	 */
	private long glAcctIsn;
	/**
	 * @return glAcctIsn
	 */
	public long getGlAcctIsn() {
		return glAcctIsn;
	}

	/**
	 * @param glAcctIsn - The glAcctIsn to set.
	 */
	public void setGlAcctIsn( long glAcctIsn ) {
		this.glAcctIsn = glAcctIsn;
	}


	private String glAcctModule;
	/**
	 * @return glAcctModule
	 */
	public String getGlAcctModule() {
		return glAcctModule;
	}

	/**
	 * @param glAcctModule - The glAcctModule to set.
	 */
	public void setGlAcctModule(String glAcctModule) {
		this.glAcctModule = glAcctModule;
	}


	private String glAcctScheme;
	/**
	 * @return glAcctScheme
	 */
	public String getGlAcctScheme() {
		return glAcctScheme;
	}

	/**
	 * @param glAcctScheme - The glAcctScheme to set.
	 */
	public void setGlAcctScheme(String glAcctScheme) {
		this.glAcctScheme = glAcctScheme;
	}


	private String glAcctNo;
	/**
	 * @return glAcctNo
	 */
	public String getGlAcctNo() {
		return glAcctNo;
	}

	/**
	 * @param glAcctNo - The glAcctNo to set.
	 */
	public void setGlAcctNo(String glAcctNo) {
		this.glAcctNo = glAcctNo;
	}


	/**
	 * Part of the primary key despite holding no account data; a change here names a different row
	 * rather than editing this one.
	 */
	private String options;
	/**
	 * @return options
	 */
	public String getOptions() {
		return options;
	}

	/**
	 * @param options - The options to set.
	 */
	public void setOptions(String options) {
		this.options = options;
	}


}
