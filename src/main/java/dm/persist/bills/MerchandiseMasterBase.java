/*
 * Maps the merchandise master table, where each row pairs an ItchsCode key with a description and
 * a licence-required flag. A static table filled once at class load links each logical field to
 * its column, getter name and updatable flag. The metadata methods and the lazily built, shared
 * column-to-field map all read that table. The key column is the only field marked not updatable.
 */
package dm.persist.bills;

import dm.persist.common.DbFieldMap;

import java.util.HashMap;

/** 
 * Persistence base class for the merchandise master table.
 */
abstract public class MerchandiseMasterBase extends dm.persist.common.DMPersist {

    /**
     * Shared by all instances and filled only in the static block below.
     */
    private static dm.bean.utils.DmHashArray fieldMappings = new dm.bean.utils.DmHashArray();
    private static volatile HashMap reverseMapping = null;

    /**
     * Constant corresponding to database table name.
     */
    public static final String TABLE_NAME = "MERCHANDISEMASTER";

    /**
     * Constant corresponding to logical name of persistent field ItchsCode
     */
    public static final String PROP_ITCHS_CODE = "ItchsCode";

    /**
     * Constant corresponding to logical name of persistent field Desc
     */
    public static final String PROP_DESC = "Desc";

    /**
     * Constant corresponding to logical name of persistent field isLicenseRequired
     */
    public static final String PROP_IS_LICENSE_REQUIRED = "isLicenseRequired";

    /**
     * ItchsCode alone forms the key, and it is also the one mapping flagged not modifiable.
     */
    private static final String[] primaryKeyFieldNames = { 
        	"ItchsCode"
    };

    static {
        fieldMappings.put("ItchsCode", new DbFieldMap ("ItchsCode","ITCHSCODE","getItchsCode",false));
        fieldMappings.put("Desc", new DbFieldMap ("Desc","DESCRIPTION","getDesc",true));
        // Unlike the other two mappings, the getter named here starts with "is" because the field
        // is a boolean, and the logical name uses the same form.
        fieldMappings.put("isLicenseRequired", new DbFieldMap ("isLicenseRequired","LICENSEREQD","isLicenseRequired",true));
    }
    
    private String itchsCode;
    private String desc;
    /**
     * A primitive boolean, so an unset flag reads as false rather than null.
     */
    private boolean licenseRequired;

    public MerchandiseMasterBase() {
        super();
    }

    public MerchandiseMasterBase(javax.sql.RowSet rs) {
        super(rs);
    }
	
	public String[] getPrimaryKeyFields() {
		return primaryKeyFieldNames;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[] {});
	}
	
	public String getDbColumnFor(String logicalName) {
		return ((DbFieldMap)fieldMappings.get(logicalName)).getDbColName();
	}
	
	public boolean isModifiable(String logicalName) {
		return ((DbFieldMap)fieldMappings.get(logicalName)).isModifiable();
	}
	
	public String getGetterMethodFor(String logicalName) {
		return ((DbFieldMap)fieldMappings.get(logicalName)).getGetterMethodName();
	}
        
    /**
     * Inverts the three mappings on the first call, for example LICENSEREQD to isLicenseRequired
     * and DESCRIPTION to Desc. It then returns the same cached map to every instance.
     */
    public HashMap getReverseMapping() {
    	String[] logicalFields = getLogicalFields();
    	if (logicalFields == null) return null;
        if (reverseMapping == null) {
        		HashMap map = new HashMap(logicalFields.length);		
        		for (int i=0; i < logicalFields.length; i++) {
        			String logicalColName = logicalFields[i];
        			String dbColName = getDbColumnFor(logicalColName);        			
        			map.put(dbColName,logicalColName);
        		}
        		reverseMapping = map;
        }
        return reverseMapping;
    }
            
    public String getItchsCode() {
        return itchsCode;
    }

    public void setItchsCode(String newItchsCode) {
        itchsCode = newItchsCode;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String newDesc) {
        desc = newDesc;
    }

    public boolean isLicenseRequired() {
        return licenseRequired;
    }

    /**
     * Setter name differs from the logical name isLicenseRequired used in the mapping.
     */
    public void setIsLicenseRequired(boolean newLicenseRequired) {
        licenseRequired = newLicenseRequired;
    }

}
