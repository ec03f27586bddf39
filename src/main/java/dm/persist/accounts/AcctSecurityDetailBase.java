/*
 * Describes how an account security detail maps onto the ACSECURITYDTL table, and holds one such
 * record's values. A static map, filled once when the class loads, ties each of the twelve logical
 * property names to a column name, an accessor name and a boolean flag. The lookup methods read
 * that map, and getReverseMapping inverts it once into a column-to-property map shared by every
 * instance. Nine of the twelve properties form the primary key. The instance fields carry the
 * record itself through plain getters and setters, and both constructors hand off to DMPersist.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 *  Base class
 */

public abstract class AcctSecurityDetailBase extends DMPersist {

    /**
     * Shared by all instances and written only in the static block below, so it is complete before
     * any instance method can run. Its keys are the logical property names; getLogicalFields
     * returns them through getOrderedKeyList, and getReverseMapping walks that same list.
     */
    private static DmHashArray  fieldMap = new DmHashArray();
    /**
     * Null until the first getReverseMapping call builds it. Two threads calling at once may each
     * build a map, but both read the same unchanging fieldMap and produce the same twelve entries,
     * so either write is as good as the other. Volatile makes the stored map visible to every
     * thread.
     */
    private static volatile HashMap      reverseMappingCache = null;

    public static final String  TABLE_NAME                 = "ACSECURITYDTL";

    public static final String      PROP_BANK                        = "Bank";
    public static final String      PROP_BRANCH                      = "Branch";
    public static final String      PROP_MODULE                      = "Module";
    public static final String      PROP_SCHEME                      = "Scheme";
    public static final String      PROP_ACCT_NO                     = "AcctNo";
    public static final String      PROP_ACCT_ISN                    = "AcctIsn";
    public static final String      PROP_SECURITY_CODE               = "SecurityCode";
    public static final String      PROP_MIS_CODE                    = "MisCode";
    public static final String      PROP_TYPE_OF_SECURITY            = "TypeOfSecurity";
    public static final String      PROP_DISPLAY_COLUMN              = "DisplayColumn";
    public static final String      PROP_DISPLAY_COLUMN_VALUE        = "DisplayColumnValue";
    public static final String      PROP_SERIAL_NO                   = "SerialNo";
    
    static {
        // Each entry gives the property name, column, accessor name and a flag. The flag is true
        // only for AcctIsn, MisCode and DisplayColumnValue, which are exactly the three properties
        // left out of primaryKeyFieldNames. The accessor strings must match the method names
        // declared below; renaming a getter without changing its string leaves the entry naming a
        // method that does not exist.
        fieldMap.put(AcctSecurityDetail.PROP_BANK                                 , new DbFieldMap(AcctSecurityDetail.PROP_BANK                                 , "BANK"                                 , "getBank"                                 , false));
        fieldMap.put(AcctSecurityDetail.PROP_BRANCH                               , new DbFieldMap(AcctSecurityDetail.PROP_BRANCH                               , "BRANCH"                               , "getBranch"                               , false));
        fieldMap.put(AcctSecurityDetail.PROP_MODULE                               , new DbFieldMap(AcctSecurityDetail.PROP_MODULE                               , "MODULE"                               , "getModule"                               , false));
        fieldMap.put(AcctSecurityDetail.PROP_SCHEME                               , new DbFieldMap(AcctSecurityDetail.PROP_SCHEME                               , "SCHEME"                               , "getScheme"                               , false));
        // Column names do not always follow the property name: AcctNo maps to ACCOUNTNO,
        // DisplayColumn to DISPLAYCOL and SerialNo to SRNO, so lookups must go through this map
        // rather than upper-casing the property.
        fieldMap.put(AcctSecurityDetail.PROP_ACCT_NO                              , new DbFieldMap(AcctSecurityDetail.PROP_ACCT_NO                              , "ACCOUNTNO"                            , "getAcctNo"                               , false));
        fieldMap.put(AcctSecurityDetail.PROP_ACCT_ISN                             , new DbFieldMap(AcctSecurityDetail.PROP_ACCT_ISN                             , "ACCOUNTISN"                           , "getAcctIsn"                              , true));
        fieldMap.put(AcctSecurityDetail.PROP_SECURITY_CODE                        , new DbFieldMap(AcctSecurityDetail.PROP_SECURITY_CODE                        , "SECURITYCODE"                         , "getSecurityCode"                         , false));
        fieldMap.put(AcctSecurityDetail.PROP_MIS_CODE                             , new DbFieldMap(AcctSecurityDetail.PROP_MIS_CODE                             , "MISCODE"                              , "getMisCode"                              , true));
        fieldMap.put(AcctSecurityDetail.PROP_TYPE_OF_SECURITY                     , new DbFieldMap(AcctSecurityDetail.PROP_TYPE_OF_SECURITY                     , "TYPEOFSECURITY"                       , "getTypeOfSecurity"                       , false));
        fieldMap.put(AcctSecurityDetail.PROP_DISPLAY_COLUMN                       , new DbFieldMap(AcctSecurityDetail.PROP_DISPLAY_COLUMN                       , "DISPLAYCOL"                           , "getDisplayColumn"                        , false));
        fieldMap.put(AcctSecurityDetail.PROP_DISPLAY_COLUMN_VALUE                 , new DbFieldMap(AcctSecurityDetail.PROP_DISPLAY_COLUMN_VALUE                 , "DISPLAYCOLVAL"                        , "getDisplayColumnValue"                   , true));
        fieldMap.put(AcctSecurityDetail.PROP_SERIAL_NO                            , new DbFieldMap(AcctSecurityDetail.PROP_SERIAL_NO                            , "SRNO"                                 , "getSerialNo"                             , false));
    }

    /**
     * Holds logical property names, not column names; getDbColumnFor turns them into columns. The
     * order here differs from the field map, with SecurityCode, TypeOfSecurity and DisplayColumn
     * following AcctNo directly, so code that pairs key names with values must follow this array's
     * order.
     */
    private static final String[] primaryKeyFieldNames = new String[] {
        AcctSecurityDetail.PROP_BANK                         ,
        AcctSecurityDetail.PROP_BRANCH                       ,
        AcctSecurityDetail.PROP_MODULE                       ,
        AcctSecurityDetail.PROP_SCHEME                       ,
        AcctSecurityDetail.PROP_ACCT_NO                      ,
        AcctSecurityDetail.PROP_SECURITY_CODE               ,
        AcctSecurityDetail.PROP_TYPE_OF_SECURITY                 ,
        AcctSecurityDetail.PROP_DISPLAY_COLUMN                   ,
        AcctSecurityDetail.PROP_SERIAL_NO                   
    };
    
    public String[] getPrimaryKeyFields() {
        // Returns the shared static array itself, so a caller that writes into it changes the key
        // list for every instance.
        return primaryKeyFieldNames;
    }
    
    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        // Builds a new array on each call, so callers may change it freely; the cast is needed
        // because the key list comes back untyped.
        return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
    }
    
    public String getDbColumnFor(String logicalField) {
        // Expects one of the twelve names registered above; isModifiable and getGetterMethodFor
        // use the same lookup.
        return ((DbFieldMap) fieldMap.get(logicalField)).getDbColName();
    }
    
    public boolean isModifiable(String logicalField) {
        return ((DbFieldMap) fieldMap.get(logicalField)).isModifiable();
    }
    
    public String getGetterMethodFor(String logicalField) {
        return ((DbFieldMap) fieldMap.get(logicalField)).getGetterMethodName();
    }
    
    /**
     * Inverts the field map once, from column name to property name: for example "ACCOUNTNO" gives
     * "AcctNo" and "SRNO" gives "SerialNo". All twelve columns are distinct, so no entry
     * overwrites another and the map ends up with twelve entries.
     */
    public HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();
        if (logicalFields == null) {
            return null;
        }
        if (reverseMappingCache == null) {
            HashMap map = new HashMap(logicalFields.length);
            for (int i = 0; i < logicalFields.length; i++) {
                String logicalField = logicalFields[i];
                String dbColumnFor = getDbColumnFor(logicalField);
                map.put(dbColumnFor, logicalField);
            }
            // Published only after every entry is in place, so a thread reading the volatile field
            // never sees a partly filled map.
            reverseMappingCache = map;
        }
        // The cached map is shared across instances, so a caller that changes it changes what
        // every later call returns.
        return reverseMappingCache;
    }

    private String  bank                        ;
    private String  branch                      ;
    private String  module                      ;
    private String  scheme                      ;
    private String  acctNo                      ;
    /**
     * acctIsn and serialNo are primitives, so they read as 0 until set rather than null.
     */
    private long    acctIsn                     ;
    private String  securityCode                ;
    private String  misCode                     ;
    private String  typeOfSecurity              ;
    private String  displayColumn               ;
    private String  displayColumnValue          ;
    private long    serialNo                    ;

    public AcctSecurityDetailBase() {
        super();
    } 
    public AcctSecurityDetailBase(RowSet rs) { 
        super(rs);
    }
    public String getBank() {
        return bank;
    }
    public void setBank(String bank) {
        this.bank = bank;
    }
    public String getBranch() {
        return branch;
    }
    public void setBranch(String branch) {
        this.branch = branch;
    }
    public String getModule() {
        return module;
    }
    public void setModule(String module) {
        this.module = module;
    }
    public String getScheme() {
        return scheme;
    }
    public void setScheme(String scheme) {
        this.scheme = scheme;
    }
    public String getAcctNo() {
        return acctNo;
    }
    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }
    public long getAcctIsn() {
        return acctIsn;
    }
    public void setAcctIsn(long acctIsn) {
        this.acctIsn = acctIsn;
    }
    public String getSecurityCode() {
        return securityCode;
    }
    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }
    public String getMisCode() {
        return misCode;
    }
    public void setMisCode(String misCode) {
        this.misCode = misCode;
    }
    public String getTypeOfSecurity() {
        return typeOfSecurity;
    }
    public void setTypeOfSecurity(String typeOfSecurity) {
        this.typeOfSecurity = typeOfSecurity;
    }
    public String getDisplayColumn() {
        return displayColumn;
    }
    public void setDisplayColumn(String displayColumn) {
        this.displayColumn = displayColumn;
    }
    public String getDisplayColumnValue() {
        return displayColumnValue;
    }
    public void setDisplayColumnValue(String displayColumnValue) {
        this.displayColumnValue = displayColumnValue;
    }
    public long getSerialNo() {
        return serialNo;
    }
    public void setSerialNo(long serialNo) {
        this.serialNo = serialNo;
    }
}
