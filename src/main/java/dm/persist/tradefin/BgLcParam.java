/*
 * Maps one row of the BGLCPARA table onto a Java object for the MaintainablePO layer, keyed by
 * bank, branch and guarantee or credit type. Three modifiable columns hold a last serial number, a
 * prefix and a suffix. A static field map drives the column, getter and modifiable answers, and
 * getReverseMapping caches its inverse for turning column names back into logical names.
 */
package dm.persist.tradefin;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public class BgLcParam extends MaintainablePO {
    /**
     * Its own static map, separate from the maps in the other classes of this package, filled once
     * by the static block below.
     */
    private static DmHashArray fieldMap = new DmHashArray();
    // lazily built map of db column name -> logical field name
    private static volatile HashMap reverseMapping = null;

    public static final String TABLE_NAME = "BGLCPARA";

    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_TYPE = "BankGuaranteeLetterOfCreditType";
    public static final String PROP_LAST_SERIAL_NO = "LastSerialNo";
    public static final String PROP_PREFIX = "Prefix";
    public static final String PROP_SUFFIX = "Suffix";

    static {
        // Six entries; the three key fields are not modifiable, and the serial number, prefix and
        // suffix are. Each getter name string must match a getter declared below.
        fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false)); //1
        fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false)); //2
        fieldMap.put(PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_TYPE, new DbFieldMap(PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_TYPE, "BGLCTYPE", "getBankGuaranteeLetterOfCreditType", false)); //3
        // The column is LASTSRLNO while the property is LastSerialNo, so the two names cannot be
        // derived from each other and are both listed here.
        fieldMap.put(PROP_LAST_SERIAL_NO, new DbFieldMap(PROP_LAST_SERIAL_NO, "LASTSRLNO", "getLastSerialNo", true)); //4
        fieldMap.put(PROP_PREFIX, new DbFieldMap(PROP_PREFIX, "PREFIX", "getPrefix", true)); //5
        fieldMap.put(PROP_SUFFIX, new DbFieldMap(PROP_SUFFIX, "SUFFIX", "getSuffix", true)); //6

    }

    /**
     * Three key fields, so each bank, branch and type combination has at most one row. The array
     * is shared and returned as is.
     */
    private static final String[] primaryKeyFields = { PROP_BANK, PROP_BRANCH, 
	PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_TYPE
    };

    public BgLcParam() {}

    public BgLcParam(RowSet rowSet) {
        super(rowSet);
    }

    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        // Builds a new array on each call from the six keys of fieldMap.
        return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalProperty) {
        // Assumes logicalProperty is registered above; PROP_LAST_SERIAL_NO yields LASTSRLNO.
        return ((DbFieldMap)fieldMap.get(logicalProperty)).getDbColName();
    }

    public boolean isModifiable(String logicalProperty) {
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
        // May be built twice under a race, but each copy has the same six entries, and the
        // volatile write publishes a complete map.
        if (reverseMapping == null) {
        	HashMap map = new HashMap(logicalFields.length);
            for (int i = 0; i < logicalFields.length; i++) {
                String lf = logicalFields[i];
                String dbColumnName = getDbColumnFor( lf );
                // Keyed by column, so LASTSRLNO maps back to LastSerialNo.
                map.put( dbColumnName, lf );
            }
        	reverseMapping = map;
        }
        // Every caller receives the same cached map instance.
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


	/**
	 * Held as a String, not a number, so the value is returned exactly as stored, leading zeros
	 * included.
	 */
	private String lastSerialNo;
	/**
	 * @return lastSerialNo
	 */
	public String getLastSerialNo() {
		return lastSerialNo;
	}

	/**
	 * @param lastSerialNo - The lastSerialNo to set.
	 */
	public void setLastSerialNo( String lastSerialNo ) {
		this.lastSerialNo = lastSerialNo;
	}


	private String prefix;
	/**
	 * @return prefix
	 */
	public String getPrefix() {
		return prefix;
	}

	/**
	 * @param prefix - The prefix to set.
	 */
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}


	private String suffix;
	/**
	 * @return suffix
	 */
	public String getSuffix() {
		return suffix;
	}

	/**
	 * @param suffix - The suffix to set.
	 */
	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}


}
