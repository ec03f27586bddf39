/*
 * Maps one row of the merchandise details table. A row ties a letter-of-credit bill (bank, branch,
 * bill type, scheme, serial number) to a merchandise code, a licence number with its issue and
 * expiry dates, and a description. A static table built at class load links each logical field
 * name to its column, its getter name and an updatable flag, and every metadata method reads that
 * table. No field is declared part of the primary key, and all ten fields are updatable. The
 * reverse map from column to field name is built on first request and shared by all instances.
 */
package dm.persist.bills;

import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

/** 
 * Persistence class for the merchandise details table.
 */
public class MerchandiseDtl extends dm.persist.common.DMPersist {

    /**
     * Shared across instances. Each entry's key is repeated as the first DbFieldMap argument, so
     * the two must be kept equal when a field is added.
     */
    private static dm.bean.utils.DmHashArray fieldMappings = new dm.bean.utils.DmHashArray();
    /**
     * Null until getReverseMapping first runs. It is volatile so that the assigned map is seen
     * fully built by other threads.
     */
    private static volatile HashMap reverseMapping = null;

    /**
     * Constant corresponding to database table name.
     */
    public static final String TABLE_NAME = "MERCHANDISEDTLS";

    /**
     * Constant corresponding to logical name of persistent field Bank
     */
    public static final String PROP_BANK = "Bank";

    /**
     * Constant corresponding to logical name of persistent field Branch
     */
    public static final String PROP_BRANCH = "Branch";

    /**
     * Constant corresponding to logical name of persistent field LetterOfCreditBillType
     */
    public static final String PROP_LETTER_OF_CREDIT_BILL_TYPE = "LetterOfCreditBillType";

    /**
     * Constant corresponding to logical name of persistent field LetterOfCreditBillScheme
     */
    public static final String PROP_LETTER_OF_CREDIT_BILL_SCHEME = "LetterOfCreditBillScheme";

    /**
     * Constant corresponding to logical name of persistent field LetterOfCreditBillSerialNo
     */
    public static final String PROP_LETTER_OF_CREDIT_BILL_SERIAL_NO = "LetterOfCreditBillSerialNo";

    /**
     * Constant corresponding to logical name of persistent field ItchsCode
     */
    public static final String PROP_ITCHS_CODE = "ItchsCode";

    /**
     * Constant corresponding to logical name of persistent field LicenseNo
     */
    public static final String PROP_LICENSE_NO = "LicenseNo";

    /**
     * Constant corresponding to logical name of persistent field LicenseDate
     */
    public static final String PROP_LICENSE_DATE = "LicenseDate";

    /**
     * Constant corresponding to logical name of persistent field LicenseExpiryDate
     */
    public static final String PROP_LICENSE_EXPIRY_DATE = "LicenseExpiryDate";

    /**
     * Constant corresponding to logical name of persistent field MerchandiseDesc
     */
    public static final String PROP_MERCHANDISE_DESC = "MerchandiseDesc";

    /**
     * Empty, so getPrimaryKeyFields reports no key columns for this table.
     */
    private static final String[] primaryKeyFieldNames = { 
    };

    static {
        // Every field is mapped as modifiable, including the bank and branch columns.
        fieldMappings.put("Bank", new DbFieldMap ("Bank","BANK","getBank",true));
        fieldMappings.put("Branch", new DbFieldMap ("Branch","BRANCH","getBranch",true));
        // Letter-of-credit columns use a shortened LC prefix; for example,
        // LetterOfCreditBillSerialNo is stored in LCBILLSRLNO. getReverseMapping inverts these
        // names, so a renamed column must be changed here.
        fieldMappings.put("LetterOfCreditBillType", new DbFieldMap ("LetterOfCreditBillType","LCBILLTYPE","getLetterOfCreditBillType",true));
        fieldMappings.put("LetterOfCreditBillScheme", new DbFieldMap ("LetterOfCreditBillScheme","LCBILLSCHEME","getLetterOfCreditBillScheme",true));
        fieldMappings.put("LetterOfCreditBillSerialNo", new DbFieldMap ("LetterOfCreditBillSerialNo","LCBILLSRLNO","getLetterOfCreditBillSerialNo",true));
        fieldMappings.put("ItchsCode", new DbFieldMap ("ItchsCode","ITCHSCODE","getItchsCode",true));
        fieldMappings.put("LicenseNo", new DbFieldMap ("LicenseNo","LICENSENO","getLicenseNo",true));
        // The two licence dates are java.sql.Date fields, unlike the other eight, which are
        // Strings.
        fieldMappings.put("LicenseDate", new DbFieldMap ("LicenseDate","LICENSEDT","getLicenseDate",true));
        fieldMappings.put("LicenseExpiryDate", new DbFieldMap ("LicenseExpiryDate","LICENSEEXPDT","getLicenseExpiryDate",true));
        fieldMappings.put("MerchandiseDesc", new DbFieldMap ("MerchandiseDesc","MERCHANDISEDESC","getMerchandiseDesc",true));
    }
    
    private String bank;
    private String branch;
    private String letterOfCreditBillType;
    private String letterOfCreditBillScheme;
    private String letterOfCreditBillSerialNo;
    private String itchsCode;
    private String licenseNo;
    private Date licenseDate;
    private Date licenseExpiryDate;
    private String merchandiseDesc;

    public MerchandiseDtl() {
        super();
    }

    public MerchandiseDtl(javax.sql.RowSet rs) {
        super(rs);
    }
	
	/**
	 * Returns the shared empty array.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFieldNames;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Lists the logical names held in fieldMappings, from Bank through MerchandiseDesc, as a
	 * String array.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[] {});
	}
	
	/**
	 * Looks up the DbFieldMap for the logical name and returns its column; for example,
	 * LicenseExpiryDate gives LICENSEEXPDT.
	 */
	public String getDbColumnFor(String logicalName) {
		return ((DbFieldMap)fieldMappings.get(logicalName)).getDbColName();
	}
	
	public boolean isModifiable(String logicalName) {
		return ((DbFieldMap)fieldMappings.get(logicalName)).isModifiable();
	}
	
	/**
	 * Returns the getter name as text, such as getMerchandiseDesc, not a method object.
	 */
	public String getGetterMethodFor(String logicalName) {
		return ((DbFieldMap)fieldMappings.get(logicalName)).getGetterMethodName();
	}
        
    /**
     * On first use, builds the column-to-field map from getLogicalFields and getDbColumnFor; for
     * example, LCBILLSRLNO maps to LetterOfCreditBillSerialNo. The map is cached in the static
     * field for all instances. Concurrent first callers may each build one; the entries are equal
     * and the last assignment stays.
     */
    public HashMap getReverseMapping() {
    	String[] logicalFields = getLogicalFields();
    	if (logicalFields == null) return null;
        if (reverseMapping == null) {
        		// Sized to the field count, which is ten here.
        		HashMap map = new HashMap(logicalFields.length);		
        		for (int i=0; i < logicalFields.length; i++) {
        			String logicalColName = logicalFields[i];
        			String dbColName = getDbColumnFor(logicalColName);        			
        			// Keyed by column name, so two fields sharing a column would leave only the
        			// later one. The ten columns here are distinct.
        			map.put(dbColName,logicalColName);
        		}
        		reverseMapping = map;
        }
        return reverseMapping;
    }
            
    public String getBank() {
        return bank;
    }

    public void setBank(String newBank) {
        bank = newBank;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String newBranch) {
        branch = newBranch;
    }

    public String getLetterOfCreditBillType() {
        return letterOfCreditBillType;
    }

    public void setLetterOfCreditBillType(String newLetterOfCreditBillType) {
        letterOfCreditBillType = newLetterOfCreditBillType;
    }

    public String getLetterOfCreditBillScheme() {
        return letterOfCreditBillScheme;
    }

    public void setLetterOfCreditBillScheme(String newLetterOfCreditBillScheme) {
        letterOfCreditBillScheme = newLetterOfCreditBillScheme;
    }

    public String getLetterOfCreditBillSerialNo() {
        return letterOfCreditBillSerialNo;
    }

    public void setLetterOfCreditBillSerialNo(String newLetterOfCreditBillSerialNo) {
        letterOfCreditBillSerialNo = newLetterOfCreditBillSerialNo;
    }

    public String getItchsCode() {
        return itchsCode;
    }

    public void setItchsCode(String newItchsCode) {
        itchsCode = newItchsCode;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String newLicenseNo) {
        licenseNo = newLicenseNo;
    }

    public Date getLicenseDate() {
        return licenseDate;
    }

    public void setLicenseDate(Date newLicenseDate) {
        licenseDate = newLicenseDate;
    }

    public Date getLicenseExpiryDate() {
        return licenseExpiryDate;
    }

    public void setLicenseExpiryDate(Date newLicenseExpiryDate) {
        licenseExpiryDate = newLicenseExpiryDate;
    }

    public String getMerchandiseDesc() {
        return merchandiseDesc;
    }

    public void setMerchandiseDesc(String newMerchandiseDesc) {
        merchandiseDesc = newMerchandiseDesc;
    }

}
