/*
 * Represents one row of the ACMODIAUDITTRAIL table as a bean, with a getter and setter for each
 * column, and exposes the table's metadata from a static field map. The static block registers
 * each logical property name with its column name, getter name and a modifiable flag.
 * getLogicalFields, getDbColumnFor, isModifiable and getGetterMethodFor all read that one shared
 * map, and getReverseMapping inverts it once to go from column names back to property names. Row
 * values live in instance fields, while the mapping state is static and shared by every instance.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

/**
 * This class precisely models the table <code>ACMODIAUDITTRAIL</code>.
 */
public abstract class AcModiAuditTrailBase extends DMPersist
  {

  /**
   * Shared by all instances and keyed by the PROP_ constants, with a DbFieldMap for each value;
   * the static block below fills it and the lookup methods only read it.
   */
  private static DmHashArray fieldMappings = new DmHashArray();

  /**
   * Cached inverse of fieldMappings, from column name to property name, e.g. ACCOUNTNO to AcctNo;
   * volatile, so a map assigned on one thread is seen with its contents on others.
   */
  private static volatile HashMap reverseMapping = null; 

  // Table Name
  public static final String TABLE_NAME = "ACMODIAUDITTRAIL";

  // Property Names
  public static final String PROP_SYSTEM_DATE = "SystemDate";
  public static final String PROP_SYSTEM_TIME = "SystemTime";
  public static final String PROP_BANK = "Bank";
  public static final String PROP_BRANCH = "Branch";
  public static final String PROP_MODULE = "Module";
  public static final String PROP_SCHEME = "Scheme";
  /**
   * From here on, property names do not all match their columns: AcctNo is stored in ACCOUNTNO,
   * AcctIsn in ACCOUNTISN and CustIsn in CUSTOMERISN.
   */
  public static final String PROP_ACCT_NO = "AcctNo";
  public static final String PROP_ACCT_ISN = "AcctIsn";
  public static final String PROP_CUST_ISN = "CustIsn";
  public static final String PROP_SERIAL_NO = "SerialNo";
  /**
   * Mapped to the TABLENAME column, not to a column named after the property.
   */
  public static final String PROP_COLUMN_TABLE_NAME = "ColumnTableName";
  public static final String PROP_COLUMN_NAME = "ColumnName";
  public static final String PROP_OLD_VALUE = "OldValue";
  public static final String PROP_NEW_VALUE = "NewValue";
  public static final String PROP_OPERATOR_ID = "OperatorId";
  public static final String PROP_AUTHORISER_ID = "AuthoriserId";
  public static final String PROP_CHANGE_INDICATOR = "ChangeIndicator";
  public static final String PROP_REF_UNIQUE_ID = "RefUniqueId";
  public static final String PROP_DYN_COL_NAME = "DynColName";

  // Field declaration
  private static final String[] primaryKeyFields = new String[0];
  /**
   * Row values, one for each mapped column; date and time are separate columns, a java.sql.Date
   * for SYSTEMDATE and a Timestamp for SYSTEMTIME.
   */
  private Date systemDate;
  private Timestamp systemTime;
  private String bank;
  private String branch;
  private String module;
  private String scheme;
  private String acctNo;
  /**
   * The three long fields start at 0, so an unset value reads the same as a stored 0.
   */
  private long acctIsn;
  private long custIsn;
  private long serialNo;
  private String columnTableName;
  private String columnName;
  private String oldValue;
  private String newValue;
  private String operatorId;
  private String authoriserId;
  private String changeIndicator;
  private String refUniqueId;
  private String dynColName;

  /**
   * Runs once at class initialisation, before any instance method can read fieldMappings; every
   * entry passes true as its last argument, and each getter name matches a method declared below.
   */
  static
    {
    fieldMappings.put(PROP_SYSTEM_DATE, new DbFieldMap(PROP_SYSTEM_DATE, "SYSTEMDATE", "getSystemDate", true));
    fieldMappings.put(PROP_SYSTEM_TIME, new DbFieldMap(PROP_SYSTEM_TIME, "SYSTEMTIME", "getSystemTime", true));
    fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
    fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
    fieldMappings.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
    fieldMappings.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
    fieldMappings.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
    fieldMappings.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", true));
    fieldMappings.put(PROP_CUST_ISN, new DbFieldMap(PROP_CUST_ISN, "CUSTOMERISN", "getCustIsn", true));
    fieldMappings.put(PROP_SERIAL_NO, new DbFieldMap(PROP_SERIAL_NO, "SERIALNO", "getSerialNo", true));
    fieldMappings.put(PROP_COLUMN_TABLE_NAME, new DbFieldMap(PROP_COLUMN_TABLE_NAME, "TABLENAME", "getColumnTableName", true));
    fieldMappings.put(PROP_COLUMN_NAME, new DbFieldMap(PROP_COLUMN_NAME, "COLUMNNAME", "getColumnName", true));
    fieldMappings.put(PROP_OLD_VALUE, new DbFieldMap(PROP_OLD_VALUE, "OLDVALUE", "getOldValue", true));
    fieldMappings.put(PROP_NEW_VALUE, new DbFieldMap(PROP_NEW_VALUE, "NEWVALUE", "getNewValue", true));
    fieldMappings.put(PROP_OPERATOR_ID, new DbFieldMap(PROP_OPERATOR_ID, "OPERATORID", "getOperatorId", true));
    fieldMappings.put(PROP_AUTHORISER_ID, new DbFieldMap(PROP_AUTHORISER_ID, "AUTHORISERID", "getAuthoriserId", true));
    fieldMappings.put(PROP_CHANGE_INDICATOR, new DbFieldMap(PROP_CHANGE_INDICATOR, "CHANGEINDICATOR", "getChangeIndicator", true));
    fieldMappings.put(PROP_REF_UNIQUE_ID, new DbFieldMap(PROP_REF_UNIQUE_ID, "REFUNIQUEID", "getRefUniqueId", true));
    fieldMappings.put(PROP_DYN_COL_NAME, new DbFieldMap(PROP_DYN_COL_NAME, "DYNCOLNAME", "getDynColName", true));
    }

  /**
   * Leaves object fields null and long fields 0 until the setters fill them.
   */
  public AcModiAuditTrailBase()
    {
    }

  /**
   * Passes the row set unchanged to the DMPersist constructor.
   */
  public AcModiAuditTrailBase(javax.sql.RowSet infrm)
    {
    super(infrm);
    }

  /**
   * Returns the same shared empty array on every call, so no primary key columns are declared.
   */
  public String[] getPrimaryKeyFields()
    {
    return primaryKeyFields;
    }

  public String getTableName()
    {
    return TABLE_NAME;
    }

  /**
   * Copies the map's ordered key list into a new array on each call, nineteen names with the
   * static block shown.
   */
  public String[] getLogicalFields()
    {
    return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }

  /**
   * The argument must be a registered PROP_ name, e.g. PROP_CUST_ISN gives CUSTOMERISN.
   */
  public String getDbColumnFor(String logicalFieldName)
    {
    return ((DbFieldMap)fieldMappings.get(logicalFieldName)).getDbColName();
    }

  /**
   * Reports the entry's modifiable flag; every entry here was registered with true.
   */
  public boolean isModifiable(String logicalFieldName)
    {
    return ((DbFieldMap)fieldMappings.get(logicalFieldName)).isModifiable();
    }

  /**
   * Returns a method name such as getSerialNo for PROP_SERIAL_NO, matching a public getter of this
   * class.
   */
  public String getGetterMethodFor(String logicalFieldName)
    {
    return ((DbFieldMap)fieldMappings.get(logicalFieldName)).getGetterMethodName();
    }

  public HashMap getReverseMapping()
    {
    String[] logicalFields = getLogicalFields();
    // Can be null only if a subclass overrides getLogicalFields; then nothing is built or cached.
    if (logicalFields == null)
      {
      return null;
      }
    // Built on the first call and reused by every instance afterwards; two threads arriving
    // together may each build one, but the copies are identical.
    if (AcModiAuditTrailBase.reverseMapping == null)
      {
      HashMap map = new HashMap(logicalFields.length);
      for (int i = 0; i < logicalFields.length; ++i)
        {
        String logicalFieldName = logicalFields[i];
        // Goes through the overridable getDbColumnFor, so a subclass changing it changes the
        // cached keys.
        String dbColumnName = this.getDbColumnFor(logicalFieldName);
        map.put(dbColumnName, logicalFieldName);
        }
      // Assigned only after the loop, so no reader sees a partly filled map through this field.
      AcModiAuditTrailBase.reverseMapping = map;
      }
    return AcModiAuditTrailBase.reverseMapping;
    }

  public Date getSystemDate()
    {
    return systemDate;
    }
  public void setSystemDate(Date systemDate)
    {
    this.systemDate = systemDate;
    }

  public Timestamp getSystemTime()
    {
    return systemTime;
    }
  public void setSystemTime(Timestamp systemTime)
    {
    this.systemTime = systemTime;
    }

  public String getBank()
    {
    return bank;
    }
  public void setBank(String bank)
    {
    this.bank = bank;
    }

  public String getBranch()
    {
    return branch;
    }
  public void setBranch(String branch)
    {
    this.branch = branch;
    }

  public String getModule()
    {
    return module;
    }
  public void setModule(String module)
    {
    this.module = module;
    }

  public String getScheme()
    {
    return scheme;
    }
  public void setScheme(String scheme)
    {
    this.scheme = scheme;
    }

  public String getAcctNo()
    {
    return acctNo;
    }
  public void setAcctNo(String acctNo)
    {
    this.acctNo = acctNo;
    }

  public long getAcctIsn()
    {
    return acctIsn;
    }
  public void setAcctIsn(long acctIsn)
    {
    this.acctIsn = acctIsn;
    }

  public long getCustIsn()
    {
    return custIsn;
    }
  public void setCustIsn(long custIsn)
    {
    this.custIsn = custIsn;
    }

  public long getSerialNo()
    {
    return serialNo;
    }
  public void setSerialNo(long serialNo)
    {
    this.serialNo = serialNo;
    }

  public String getColumnTableName()
    {
    return columnTableName;
    }
  public void setColumnTableName(String columnTableName)
    {
    this.columnTableName = columnTableName;
    }

  public String getColumnName()
    {
    return columnName;
    }
  public void setColumnName(String columnName)
    {
    this.columnName = columnName;
    }

  public String getOldValue()
    {
    return oldValue;
    }
  public void setOldValue(String oldValue)
    {
    this.oldValue = oldValue;
    }

  public String getNewValue()
    {
    return newValue;
    }
  public void setNewValue(String newValue)
    {
    this.newValue = newValue;
    }

  public String getOperatorId()
    {
    return operatorId;
    }
  public void setOperatorId(String operatorId)
    {
    this.operatorId = operatorId;
    }

  public String getAuthoriserId()
    {
    return authoriserId;
    }
  public void setAuthoriserId(String authoriserId)
    {
    this.authoriserId = authoriserId;
    }

  public String getChangeIndicator()
    {
    return changeIndicator;
    }
  public void setChangeIndicator(String changeIndicator)
    {
    this.changeIndicator = changeIndicator;
    }

  public String getRefUniqueId()
    {
    return refUniqueId;
    }
  public void setRefUniqueId(String refUniqueId)
    {
    this.refUniqueId = refUniqueId;
    }

  public String getDynColName()
    {
    return dynColName;
    }
  public void setDynColName(String dynColName)
    {
    this.dynColName = dynColName;
    }

  }
