package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

/**
 * Abstract persistence bean for table DEATHMARKDETAILS. Field names map to columns and getters
 * through one static map shared by all instances.
 */
@SuppressWarnings("unused")
public abstract class DeathMarkDetailsBase extends DMPersist {

  /**
   * Filled once by the static block below and read by every mapping method.
   */
  private static DmHashArray fieldMap = new DmHashArray();
  /**
   * Cached after the first getReverseMapping call and shared by every instance.
   */
  private static volatile HashMap reverseMapping = null;
  
  /**
   * This class maps to the database table DEATHMARKDETAILS
   */
  public static final String TABLE_NAME = "DEATHMARKDETAILS";
  // Begin logical field names

  public static final String PROP_BANK = "Bank";
  public static final String PROP_CUST_ID = "CustId";
  public static final String PROP_CUST_ISN = "CustIsn";
  public static final String PROP_DATE_OF_DEATH = "DateOfDeath";
  public static final String PROP_DEATH_MARKED_DATE = "DeathMarkedDate";
  public static final String PROP_DEATH_MARKED_TIME = "DeathMarkedTime";
  public static final String PROP_REASON_OF_DEATH = "ReasonOfDeath";
  public static final String PROP_DEATH_LETTER_NO = "DeathLetterNo";
  public static final String PROP_DEATH_LETTER_DATE = "DeathLetterDate";
  public static final String PROP_NAME_OF_DECEASED = "NameOfDeceased";
  public static final String PROP_OPERATION_ID = "OperationId";
  public static final String PROP_OFFICER_ID = "OfficerId";
  public static final String PROP_STATUS = "Status";
  public static final String PROP_REVOKE_DATE = "RevokeDate";
  
  /**
   * CustIsn alone identifies a row, so at most one row exists per customer ISN. It is the only
   * field mapped with modifiable false.
   */
  private static final String[] primaryKeyFields = 
  {
    PROP_CUST_ISN,
  };
  
  

  /**
   * Arguments are the logical name, column name, getter name and modifiable flag. Getter strings
   * must match the methods declared below.
   */
  static
  {
    fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
    fieldMap.put(PROP_CUST_ID, new DbFieldMap(PROP_CUST_ID, "CUSTOMERID", "getCustId", true));
    // Non-modifiable because it is the sole key field.
    fieldMap.put(PROP_CUST_ISN, new DbFieldMap(PROP_CUST_ISN, "CUSTOMERISN", "getCustIsn", false));
    fieldMap.put(PROP_DATE_OF_DEATH, new DbFieldMap(PROP_DATE_OF_DEATH, "DATEOFDEATH", "getDateOfDeath", true));
    fieldMap.put(PROP_DEATH_MARKED_DATE, new DbFieldMap(PROP_DEATH_MARKED_DATE, "DEATHMARKEDDATE", "getDeathMarkedDate", true));
    // The marked date and marked time are separate columns. The time is held as a Timestamp, while
    // the other date fields use java.sql.Date.
    fieldMap.put(PROP_DEATH_MARKED_TIME, new DbFieldMap(PROP_DEATH_MARKED_TIME, "DEATHMARKEDTIME", "getDeathMarkedTime", true));
    fieldMap.put(PROP_REASON_OF_DEATH, new DbFieldMap(PROP_REASON_OF_DEATH, "REASONOFDEATH", "getReasonOfDeath", true));
    fieldMap.put(PROP_DEATH_LETTER_NO, new DbFieldMap(PROP_DEATH_LETTER_NO, "DEATHLETTERNO", "getDeathLetterNo", true));
    fieldMap.put(PROP_DEATH_LETTER_DATE, new DbFieldMap(PROP_DEATH_LETTER_DATE, "DEATHLETTERDATE", "getDeathLetterDate", true));
    fieldMap.put(PROP_NAME_OF_DECEASED, new DbFieldMap(PROP_NAME_OF_DECEASED, "NAMEOFDECEASED", "getNameOfDeceased", true));
    // The column name OPERATOTID does not follow from the logical name OperationId.
    // getReverseMapping keys on this exact string, so the two must be kept as written.
    fieldMap.put(PROP_OPERATION_ID, new DbFieldMap(PROP_OPERATION_ID, "OPERATOTID", "getOperationId", true));
    fieldMap.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true));
    // Holds values such as DeathMarkDetails.REVOKE_STATUS.
    fieldMap.put(PROP_STATUS, new DbFieldMap(PROP_STATUS, "STATUS", "getStatus", true));
    fieldMap.put(PROP_REVOKE_DATE, new DbFieldMap(PROP_REVOKE_DATE, "REVOKEDATE", "getRevokeDate", true));
  }

  /**
   * Constructor - DeathMarkDetailsBase()
   * Default constructor
   */
  public DeathMarkDetailsBase()
  {
    super();
  }

  /**
   * Constructor - DeathMarkDetailsBase()
   * Constructor with rowset
   */
  public DeathMarkDetailsBase(javax.sql.RowSet rs)
  {
    super(rs);
  }

  /** 
   * getPrimaryKeyFields()
   * @return An array of primary key field names.
   */
  public String[] getPrimaryKeyFields()
  {
    // Returns the shared array itself, not a copy.
    return primaryKeyFields;
  }

  /**
   * getTableName()
   * @return The name of the database table mapped to this bean.
   */
  public String getTableName()
  {
    return TABLE_NAME;
  }

  /**
   * getLogicalFields()
   * @return An array of logical field names.
   */
  public String[] getLogicalFields()
  {
    // Builds a fresh array on each call. With the map above it holds 14 names.
    return ((String[])fieldMap.getOrderedKeyList().toArray(new String[0]));
  }

  /**
   * getDbColumnFor()
   * Gets the database column name for a given logical field name.
   * @param logicalName The logical field name.
   * @return The database column name.
   */
  public String getDbColumnFor(String logicalName)
  {
    // logicalName must be one of the PROP_ constants. The lookup result is dereferenced without a
    // check.
    return ((DbFieldMap)fieldMap.get(logicalName)).getDbColName();
  }

  /**
   * isModifiable()
   * @param logicalName The logical name of the field.
   * @return Indicates whether the field is modifiable (true) or not (false).
   */
  public boolean isModifiable(String logicalName)
  {
    // Returns false only for CustIsn.
    return ((DbFieldMap)fieldMap.get(logicalName)).isModifiable();
  }

  /**
   * getGetterMethodFor()
   * Gets the getter method name for a given logical field name. A getter method is
   * a method of this class that is used to get the value of the given field.
   * @param logicalName The logical field name.
   * @return The getter method name.
   */
  public String getGetterMethodFor(String logicalName)
  {
    return ((DbFieldMap)fieldMap.get(logicalName)).getGetterMethodName();
  }

  /** getReverseMapping()
    * Get the reverse mapping for this object. The reverse mapping is a HashMap
   * containing the DB column names as the keys and the logical names as the
   * values.
   * @return HashMap containing the reverse mapping.
   */
  public HashMap getReverseMapping()
  {
    String[] lFields = getLogicalFields();
    // This only matters if a subclass overrides getLogicalFields.
    if(lFields == null)
    {
      return null;
    }

    // Built once from the field list. A later change to fieldMap never reaches this cache.
    if(reverseMapping == null)
    {
      HashMap map = new HashMap(lFields.length);
      for(int i=0; i < lFields.length; i++)
      {
        String logicalName = lFields[i];
        String dbColName = getDbColumnFor(logicalName);
        map.put(dbColName, logicalName);
      }
      reverseMapping = map;
    }
    return reverseMapping;
  }


  // Begin instance variables
  private String bank;
  private String custId;
  /**
   * This is the key field, and as a primitive it reads 0 until set.
   */
  private long custIsn;
  private Date dateOfDeath;
  private Date deathMarkedDate;
  /**
   * Holds date and time together, while deathMarkedDate holds only the date.
   */
  private Timestamp deathMarkedTime;
  private String reasonOfDeath;
  private String deathLetterNo;
  private Date deathLetterDate;
  private String nameOfDeceased;
  private String operationId;
  private String officerId;
  private String status;
  private Date revokeDate;

  /**
   * Bank (BANK)
   */
  public String getBank()
  {
    return bank;
  }
  /**
   * Bank (BANK)
   */
  public void setBank(String bank)
  {
    this.bank = bank;
  }
  /**
   * Customer Id (CUSTOMERID)
   */
  public String getCustId()
  {
    return custId;
  }
  /**
   * Customer Id (CUSTOMERID)
   */
  public void setCustId(String custId)
  {
    this.custId = custId;
  }
  /**
   * Customer Isn (CUSTOMERISN)
   */
  public long getCustIsn()
  {
    return custIsn;
  }
  /**
   * Customer Isn (CUSTOMERISN)
   */
  public void setCustIsn(long custIsn)
  {
    this.custIsn = custIsn;
  }
  /**
   * Date Of Death (DATEOFDEATH)
   */
  public Date getDateOfDeath()
  {
    return dateOfDeath;
  }
  /**
   * Date Of Death (DATEOFDEATH)
   */
  public void setDateOfDeath(Date dateOfDeath)
  {
    this.dateOfDeath = dateOfDeath;
  }
  /**
   * Death Marked Date (DEATHMARKEDDATE)
   */
  public Date getDeathMarkedDate()
  {
    return deathMarkedDate;
  }
  /**
   * Death Marked Date (DEATHMARKEDDATE)
   */
  public void setDeathMarkedDate(Date deathMarkedDate)
  {
    this.deathMarkedDate = deathMarkedDate;
  }
  /**
   * Death Marked Time (DEATHMARKEDTIME)
   */
  public Timestamp getDeathMarkedTime()
  {
    return deathMarkedTime;
  }
  /**
   * Death Marked Time (DEATHMARKEDTIME)
   */
  public void setDeathMarkedTime(Timestamp deathMarkedTime)
  {
    this.deathMarkedTime = deathMarkedTime;
  }
  /**
   * Reason Of Death (REASONOFDEATH)
   */
  public String getReasonOfDeath()
  {
    return reasonOfDeath;
  }
  /**
   * Reason Of Death (REASONOFDEATH)
   */
  public void setReasonOfDeath(String reasonOfDeath)
  {
    this.reasonOfDeath = reasonOfDeath;
  }
  /**
   * Death Letter No (DEATHLETTERNO)
   */
  public String getDeathLetterNo()
  {
    return deathLetterNo;
  }
  /**
   * Death Letter No (DEATHLETTERNO)
   */
  public void setDeathLetterNo(String deathLetterNo)
  {
    this.deathLetterNo = deathLetterNo;
  }
  /**
   * Death Letter Date (DEATHLETTERDATE)
   */
  public Date getDeathLetterDate()
  {
    return deathLetterDate;
  }
  /**
   * Death Letter Date (DEATHLETTERDATE)
   */
  public void setDeathLetterDate(Date deathLetterDate)
  {
    this.deathLetterDate = deathLetterDate;
  }
  /**
   * Name Of Deceased (NAMEOFDECEASED)
   */
  public String getNameOfDeceased()
  {
    return nameOfDeceased;
  }
  /**
   * Name Of Deceased (NAMEOFDECEASED)
   */
  public void setNameOfDeceased(String nameOfDeceased)
  {
    this.nameOfDeceased = nameOfDeceased;
  }
  /**
   * Operator Id (OPERATOTID)
   */
  public String getOperationId()
  {
    return operationId;
  }
  /**
   * Operator Id (OPERATOTID)
   */
  public void setOperationId(String operationId)
  {
    this.operationId = operationId;
  }
   /**
    * Getter named in the mapping as "getOfficerId". Renaming it requires changing that string too.
    */
   public String getOfficerId() {
    return officerId;
  }
  public void setOfficerId(String officerId) {
    this.officerId = officerId;
  }
  /**
   * 	R - Revoked (STATUS)
   */
  public String getStatus()
  {
    // Holds "R" when the death mark is revoked, as defined by DeathMarkDetails.REVOKE_STATUS.
    return status;
  }
  /**
   * 	R - Revoked (STATUS)
   */
  public void setStatus(String status)
  {
    this.status = status;
  }
  /**
   * Revoke Date (REVOKEDATE)
   */
   public Date getRevokeDate()
  {
    // Null until set.
    return revokeDate;
  }
  /**
   * Revoke Date (REVOKEDATE)
   */
  public void setRevokeDate(Date revokeDate)
  {
    this.revokeDate = revokeDate;
  }  

}
