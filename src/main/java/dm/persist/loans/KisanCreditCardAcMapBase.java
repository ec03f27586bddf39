/*
 * Maps one row of table KCCACCOUNTMAPING to a bean for the DMPersist layer. Twenty-four logical
 * properties are registered once in a static block, each with its column name, getter name and a
 * modifiable flag. The lookup methods read that shared registry. getReverseMapping inverts it into
 * a column-to-property map that is built on first use and shared by every instance. Bank, branch,
 * KCC module, KCC scheme and KCC account number form the primary key.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Abstract, so instances come from a subclass such as KisanCreditCardAcMap, which adds display
 * fields that are not mapped.
 */
public abstract  class KisanCreditCardAcMapBase extends DMPersist
{
  /**
   * Registry keyed by logical name and filled only by the static block, so its contents are fixed
   * after class loading and shared by all instances.
   */
  private static DmHashArray fieldMap = new DmHashArray();
  /**
   * Column-to-property cache built lazily by getReverseMapping; volatile, so a thread reading a
   * non-null value also sees the entries put in before the assignment.
   */
  private static volatile HashMap reverseMapping = null;

  public static final String TABLE_NAME = "KCCACCOUNTMAPING";

  public static final String PROP_BANK = "Bank";
  public static final String PROP_BRANCH = "Branch";
  public static final String PROP_KCC_MODULE = "KccModule";
  public static final String PROP_KCC_SCHEME = "KccScheme";
  public static final String PROP_KCC_ACCOUNT_NO = "KccAccountNo";
  public static final String PROP_KCC_ACCOUNT_ISN = "KccAccountIsn";
  public static final String PROP_CUST_ID = "CustId";
  public static final String PROP_PACS_CODE = "PacsCode";
  public static final String PROP_PACS_MEM_REF_NO = "PacsMemRefNo";
  public static final String PROP_PACS_KCC_MODULE = "PacsKccModule";
  public static final String PROP_PACS_KCC_SCHEME = "PacsKccScheme";
  public static final String PROP_PACS_KCC_ACC_NO = "PacsKccAccNo";
  public static final String PROP_PACS_KCC_AC_ISN = "PacsKccAcIsn";
  public static final String PROP_PACS_CA_MODULE = "PacsCaModule";
  public static final String PROP_PACS_CA_SCHEME = "PacsCaScheme";
  public static final String PROP_PACS_CA_ACC_NO = "PacsCaAccNo";
  public static final String PROP_PACS_CA_AC_ISN = "PacsCaAcIsn";
  public static final String PROP_PACS_FUND_MODULE = "PacsFundModule";
  public static final String PROP_PACS_FUND_SCHEME = "PacsFundScheme";
  public static final String PROP_PACS_FUND_ACC_NO = "PacsFundAccNo";
  public static final String PROP_PACS_FUND_AC_ISN = "PacsFundAcIsn";
  public static final String PROP_STATUS = "Status";
  public static final String PROP_ENTERED_DATE = "EnteredDate";
  public static final String PROP_USER_ID = "UserId";

  static
  {
    // Every entry here passes true for the modifiable flag, the five key properties included, so
    // isModifiable answers true for any registered name.
    fieldMap.put(
        PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
    fieldMap.put(
        PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
    fieldMap.put(
        PROP_KCC_MODULE, new DbFieldMap(
                             PROP_KCC_MODULE, "KCCMODULE", "getKccModule",
                             true));
    fieldMap.put(
        PROP_KCC_SCHEME, new DbFieldMap(
                             PROP_KCC_SCHEME, "KCCSCHEME", "getKccScheme",
                             true));
    fieldMap.put(
        PROP_KCC_ACCOUNT_NO, new DbFieldMap(
                                 PROP_KCC_ACCOUNT_NO, "KCCACCOUNTNO",
                                 "getKccAccountNo", true));
    fieldMap.put(
        PROP_KCC_ACCOUNT_ISN, new DbFieldMap(
                                  PROP_KCC_ACCOUNT_ISN,
                                  "KCCACCOUNTISN",
                                  "getKccAccountIsn", true));
    // Property and column names differ here: getDbColumnFor("CustId") returns "CUSTOMERID", and
    // the reverse map sends "CUSTOMERID" back to "CustId".
    fieldMap.put(
        PROP_CUST_ID, new DbFieldMap(
                          PROP_CUST_ID, "CUSTOMERID", "getCustId", true));
    fieldMap.put(
        PROP_PACS_CODE, new DbFieldMap(
                            PROP_PACS_CODE, "PACSCODE", "getPacsCode", true));
    fieldMap.put(
        PROP_PACS_MEM_REF_NO, new DbFieldMap(
                                  PROP_PACS_MEM_REF_NO, "PACSMEMREFNO",
                                  "getPacsMemRefNo", true));
    // The PacsKcc, PacsCa and PacsFund groups each register the same four parts (module, scheme,
    // account number, ISN), and each column name is the property name in upper case.
    fieldMap.put(
        PROP_PACS_KCC_MODULE, new DbFieldMap(
                                  PROP_PACS_KCC_MODULE, "PACSKCCMODULE",
                                  "getPacsKccModule", true));
    fieldMap.put(
        PROP_PACS_KCC_SCHEME, new DbFieldMap(
                                  PROP_PACS_KCC_SCHEME, "PACSKCCSCHEME",
                                  "getPacsKccScheme", true));
    fieldMap.put(
        PROP_PACS_KCC_ACC_NO, new DbFieldMap(
                                  PROP_PACS_KCC_ACC_NO, "PACSKCCACCNO",
                                  "getPacsKccAccNo", true));
    fieldMap.put(
        PROP_PACS_KCC_AC_ISN, new DbFieldMap(
                                  PROP_PACS_KCC_AC_ISN, "PACSKCCACISN",
                                  "getPacsKccAcIsn", true));
    fieldMap.put(
        PROP_PACS_CA_MODULE, new DbFieldMap(
                                 PROP_PACS_CA_MODULE, "PACSCAMODULE",
                                 "getPacsCaModule", true));
    fieldMap.put(
        PROP_PACS_CA_SCHEME, new DbFieldMap(
                                 PROP_PACS_CA_SCHEME, "PACSCASCHEME",
                                 "getPacsCaScheme", true));
    fieldMap.put(
        PROP_PACS_CA_ACC_NO, new DbFieldMap(
                                 PROP_PACS_CA_ACC_NO, "PACSCAACCNO",
                                 "getPacsCaAccNo", true));
    fieldMap.put(
        PROP_PACS_CA_AC_ISN, new DbFieldMap(
                                 PROP_PACS_CA_AC_ISN, "PACSCAACISN",
                                 "getPacsCaAcIsn", true));
    fieldMap.put(
        PROP_PACS_FUND_MODULE, new DbFieldMap(
                                   PROP_PACS_FUND_MODULE, "PACSFUNDMODULE",
                                   "getPacsFundModule", true));
    fieldMap.put(
        PROP_PACS_FUND_SCHEME, new DbFieldMap(
                                   PROP_PACS_FUND_SCHEME, "PACSFUNDSCHEME",
                                   "getPacsFundScheme", true));
    fieldMap.put(
        PROP_PACS_FUND_ACC_NO, new DbFieldMap(
                                   PROP_PACS_FUND_ACC_NO, "PACSFUNDACCNO",
                                   "getPacsFundAccNo", true));
    fieldMap.put(
        PROP_PACS_FUND_AC_ISN, new DbFieldMap(
                                   PROP_PACS_FUND_AC_ISN, "PACSFUNDACISN",
                                   "getPacsFundAcIsn", true));
    fieldMap.put(
        PROP_STATUS, new DbFieldMap(
                         PROP_STATUS, "STATUS", "getStatus", true));
    fieldMap.put(
        PROP_ENTERED_DATE, new DbFieldMap(
                               PROP_ENTERED_DATE, "ENTEREDDATE",
                               "getEnteredDate", true));
    fieldMap.put(
        PROP_USER_ID, new DbFieldMap(
                          PROP_USER_ID, "USERID", "getUserId", true));
  }

  /**
   * Five properties identify a row; the ISN, customer, PACS, status, date and user fields are
   * outside the key.
   */
  private static final String[] primaryKeyFieldNames = new String[]
  {
   PROP_BANK,
   PROP_BRANCH,
   PROP_KCC_MODULE,
   PROP_KCC_SCHEME,
   PROP_KCC_ACCOUNT_NO};

  public KisanCreditCardAcMapBase()
  {
  }

  public KisanCreditCardAcMapBase(RowSet rowSet)
  {
    super(rowSet);
  }

  /**
   * Returns the static array itself rather than a copy, so writing into it would alter the key for
   * every instance.
   */
  public String[] getPrimaryKeyFields()
  {
    return primaryKeyFieldNames;
  }

  public String getTableName()
  {
    return TABLE_NAME;
  }

  public String[] getLogicalFields()
  {
    // A new array is built on every call from the registry's ordered key list, so callers can keep
    // or change it freely.
    ArrayList orderedList = fieldMap.getOrderedKeyList();
    return (String[]) orderedList.toArray(new String[0]);
  }

  public String getDbColumnFor(String logicalField)
  {
    // Only the twenty-four names registered in the static block have entries; pass one of the
    // PROP_ constants.
    DbFieldMap fieldMapNode = (DbFieldMap) fieldMap.get(logicalField);
    return fieldMapNode.getDbColName();
  }

  public boolean isModifiable(String logicalField)
  {
    DbFieldMap fieldMapNode = (DbFieldMap) fieldMap.get(logicalField);
    return fieldMapNode.isModifiable();
  }

  public String getGetterMethodFor(String logicalField)
  {
    DbFieldMap fieldMapNode = (DbFieldMap) fieldMap.get(logicalField);
    return fieldMapNode.getGetterMethodName();
  }

  /**
   * Builds the inverse of getDbColumnFor, turning column names back into property names.
   */
  public HashMap getReverseMapping()
  {
    String[] logicalFields = getLogicalFields();
    // Null only if an override of getLogicalFields returns null; the version above always returns
    // an array.
    if (logicalFields == null)
      return null;
    // Two threads may both see null and each build a map; the last assignment wins, and both maps
    // hold the same pairs since the registry does not change.
    if (reverseMapping == null)
    {
      HashMap map = new HashMap(logicalFields.length);
      for (int i = 0; i < logicalFields.length; i++)
      {
        String logicalField = logicalFields[i];
        String dbCol = getDbColumnFor(logicalField);
        // Keyed by column; the twenty-four columns are distinct, so each maps back to exactly one
        // property and no entry is overwritten.
        map.put(dbCol, logicalField);
      }
      reverseMapping = map;
    }
    return reverseMapping;
  }

  private String bank;
  private String branch;
  private String kccModule;
  private String kccScheme;
  private String kccAccountNo;
  /**
   * The ISN fields are longs and pacsCode is an int, so unset values read as 0, not null; the
   * String fields default to null.
   */
  private long kccAccountIsn;
  private String custId;
  private int pacsCode;
  private String pacsMemRefNo;
  /**
   * Each group's module, scheme, account number and ISN fields are matched to the registry entries
   * above through the getter names given there.
   */
  private String pacsKccModule;
  private String pacsKccScheme;
  private String pacsKccAccNo;
  private long pacsKccAcIsn;
  private String pacsCaModule;
  private String pacsCaScheme;
  private String pacsCaAccNo;
  private long pacsCaAcIsn;
  private String pacsFundModule;
  private String pacsFundScheme;
  private String pacsFundAccNo;
  private long pacsFundAcIsn;
  private String status;
  /**
   * Held as java.sql.Date and stored and returned by reference as given.
   */
  private Date enteredDate;
  private String userId;

  /**
   * Getter names here must match the strings registered in the static block exactly; renaming one
   * without the other leaves the registry naming a method this class does not declare.
   */
  public String getBank()
  {
    return bank;
  }

  public void setBank(String val)
  {
    bank = val;
  }

  public String getBranch()
  {
    return branch;
  }

  public void setBranch(String val)
  {
    branch = val;
  }

  public String getKccModule()
  {
    return kccModule;
  }

  public void setKccModule(String val)
  {
    kccModule = val;
  }

  public String getKccScheme()
  {
    return kccScheme;
  }

  public void setKccScheme(String val)
  {
    kccScheme = val;
  }

  public String getKccAccountNo()
  {
    return kccAccountNo;
  }

  public void setKccAccountNo(String val)
  {
    kccAccountNo = val;
  }

  public long getKccAccountIsn()
  {
    return kccAccountIsn;
  }

  public void setKccAccountIsn(long val)
  {
    kccAccountIsn = val;
  }

  public String getCustId()
  {
    return custId;
  }

  public void setCustId(String val)
  {
    custId = val;
  }

  public int getPacsCode()
  {
    return pacsCode;
  }

  public void setPacsCode(int val)
  {
    pacsCode = val;
  }

  public String getPacsMemRefNo()
  {
    return pacsMemRefNo;
  }

  public void setPacsMemRefNo(String val)
  {
    pacsMemRefNo = val;
  }

  public String getPacsKccModule()
  {
    return pacsKccModule;
  }

  public void setPacsKccModule(String val)
  {
    pacsKccModule = val;
  }

  public String getPacsKccScheme()
  {
    return pacsKccScheme;
  }

  public void setPacsKccScheme(String val)
  {
    pacsKccScheme = val;
  }

  public String getPacsKccAccNo()
  {
    return pacsKccAccNo;
  }

  public void setPacsKccAccNo(String val)
  {
    pacsKccAccNo = val;
  }

  public long getPacsKccAcIsn()
  {
    return pacsKccAcIsn;
  }

  public void setPacsKccAcIsn(long val)
  {
    pacsKccAcIsn = val;
  }

  public String getPacsCaModule()
  {
    return pacsCaModule;
  }

  public void setPacsCaModule(String val)
  {
    pacsCaModule = val;
  }

  public String getPacsCaScheme()
  {
    return pacsCaScheme;
  }

  public void setPacsCaScheme(String val)
  {
    pacsCaScheme = val;
  }

  public String getPacsCaAccNo()
  {
    return pacsCaAccNo;
  }

  public void setPacsCaAccNo(String val)
  {
    pacsCaAccNo = val;
  }

  public long getPacsCaAcIsn()
  {
    return pacsCaAcIsn;
  }

  public void setPacsCaAcIsn(long val)
  {
    pacsCaAcIsn = val;
  }

  public String getPacsFundModule()
  {
    return pacsFundModule;
  }

  public void setPacsFundModule(String val)
  {
    pacsFundModule = val;
  }

  public String getPacsFundScheme()
  {
    return pacsFundScheme;
  }

  public void setPacsFundScheme(String val)
  {
    pacsFundScheme = val;
  }

  public String getPacsFundAccNo()
  {
    return pacsFundAccNo;
  }

  public void setPacsFundAccNo(String val)
  {
    pacsFundAccNo = val;
  }

  public long getPacsFundAcIsn()
  {
    return pacsFundAcIsn;
  }

  public void setPacsFundAcIsn(long val)
  {
    pacsFundAcIsn = val;
  }

  public String getStatus()
  {
    return status;
  }

  public void setStatus(String val)
  {
    status = val;
  }

  public Date getEnteredDate()
  {
    return enteredDate;
  }

  public void setEnteredDate(Date val)
  {
    enteredDate = val;
  }

  public String getUserId()
  {
    return userId;
  }

  public void setUserId(String val)
  {
    userId = val;
  }

}
