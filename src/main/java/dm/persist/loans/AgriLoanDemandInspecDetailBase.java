/*
 * Maps one row of the AGRILOANDEMNDINSPECTDETAIL table onto fields with plain getters and setters,
 * plus table metadata that callers can query by logical name. A static block fills one shared
 * fieldMap, keyed by each PROP_ constant, with the column name, the getter's name as a string and
 * a modifiable flag. getLogicalFields, getDbColumnFor, isModifiable and getGetterMethodFor read
 * that map, and getReverseMapping inverts it once, from column to logical name. The six key fields
 * are the ones marked not modifiable.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class AgriLoanDemandInspecDetailBase extends DMPersist
{

  /**
   * The fieldMap
   */
  private static DmHashArray fieldMap = new DmHashArray();

  /**
   * The reverse mapping
   */
  private static volatile HashMap reverseMapping = null;

  /**
   * Table name reference
   */
  public static final String TABLE_NAME = "AGRILOANDEMNDINSPECTDETAIL";

  /**
   * Field name references
   */
  public static final String PROP_BANK = "Bank";
  public static final String PROP_BRANCH = "Branch";
  public static final String PROP_LOANNO = "Loanno";
  public static final String PROP_LOANSRNO = "Loansrno";
  public static final String PROP_APPLICATION_NO = "ApplicationNo";
  public static final String PROP_APPLICATION_SRL_NO = "ApplicationSrlNo";
  public static final String PROP_INSPECTION_DATE = "InspectionDate";
  public static final String PROP_PACS_CODE = "PacsCode";
  public static final String PROP_MEMBER_NO = "MemberNo";
  public static final String PROP_LOAN_DEMAND_AMOUNT = "LoanDemandAmount";
  public static final String PROP_LOAN_DEMAND_DATE = "LoanDemandDate";
  public static final String PROP_DUE_DATE = "DueDate";
  public static final String PROP_INSP_AMOUNT = "InspAmount";
  public static final String PROP_DISB_AMOUNT = "DisbAmount";
  public static final String PROP_INSPECTION_REMARK = "InspectionRemark";
  public static final String PROP_INSPCTBY = "Inspctby";
  public static final String PROP_OFFICER = "Officer";
  public static final String PROP_AUTH_STATUS = "AuthStatus";
  public static final String PROP_SHARE_AMOUNT = "ShareAmount";
  public static final String PROP_NABARD_AMOUNT = "NabardAmount";
  public static final String PROP_SHARE_ADJUSTED = "ShareAdjusted";
  
  /**
   * The composite key, in the same order as the first six fieldMap entries; each of these is
   * registered with the modifiable flag false.
   */
  private static final String primaryKeyFieldNames[] = { PROP_BANK,
      PROP_BRANCH, PROP_LOANNO, PROP_LOANSRNO,
      PROP_APPLICATION_NO, PROP_APPLICATION_SRL_NO };

  /**
   * Each entry's third argument must name a getter of this class exactly, because it is stored
   * only as a string. Renaming a getter without changing it here leaves the map pointing at a name
   * that no longer exists.
   */
  static
  {
    // Entries with false are the key columns; every entry from InspectionDate on is marked true.
    fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank",
        false));
    fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
        "getBranch", false));
    fieldMap.put(PROP_LOANNO, new DbFieldMap(PROP_LOANNO, "LOANNO",
        "getLoanno", false));
    fieldMap.put(PROP_LOANSRNO, new DbFieldMap(PROP_LOANSRNO, "LOANSRNO",
        "getLoansrno", false));
    fieldMap.put(PROP_APPLICATION_NO, new DbFieldMap(PROP_APPLICATION_NO,
        "APPLICATIONNO", "getApplicationNo", false));
    fieldMap.put(PROP_APPLICATION_SRL_NO, new DbFieldMap(
        PROP_APPLICATION_SRL_NO, "APPLICATIONSRLNO",
        "getApplicationSrlNo", false));
    fieldMap.put(PROP_INSPECTION_DATE, new DbFieldMap(PROP_INSPECTION_DATE,
        "INSPECTIONDATE", "getInspectionDate", true));
    fieldMap.put(PROP_PACS_CODE, new DbFieldMap(PROP_PACS_CODE,
        "PACSCODE", "getPacsCode", true));
    fieldMap.put(PROP_MEMBER_NO, new DbFieldMap(PROP_MEMBER_NO,
        "MEMBERNO", "getMemberNo", true));
    fieldMap.put(PROP_LOAN_DEMAND_AMOUNT, new DbFieldMap(
        PROP_LOAN_DEMAND_AMOUNT, "LOANDEMANDAMOUNT",
        "getLoanDemandAmount", true));
    fieldMap.put(PROP_LOAN_DEMAND_DATE, new DbFieldMap(PROP_LOAN_DEMAND_DATE,
        "LOANDEMANDDATE", "getLoanDemandDate", true));
    fieldMap.put(PROP_DUE_DATE, new DbFieldMap(PROP_DUE_DATE, "DUEDATE",
        "getDueDate", true));
    fieldMap.put(PROP_INSP_AMOUNT, new DbFieldMap(PROP_INSP_AMOUNT,
        "INSPAMOUNT", "getInspAmount", true));
    fieldMap.put(PROP_DISB_AMOUNT, new DbFieldMap(PROP_DISB_AMOUNT,
        "DISBAMOUNT", "getDisbAmount", true));
    fieldMap.put(PROP_INSPECTION_REMARK, new DbFieldMap(PROP_INSPECTION_REMARK,
        "INSPECTIONREMARK", "getInspectionRemark", true));
    fieldMap.put(PROP_INSPCTBY, new DbFieldMap(PROP_INSPCTBY, "INSPCTBY",
        "getInspctby", true));
    fieldMap.put(PROP_OFFICER, new DbFieldMap(PROP_OFFICER, "OFFICER",
        "getOfficer", true));
    fieldMap.put(PROP_AUTH_STATUS, new DbFieldMap(PROP_AUTH_STATUS,
        "AUTHSTATUS", "getAuthStatus", true));
    fieldMap.put(PROP_SHARE_AMOUNT, new DbFieldMap(PROP_SHARE_AMOUNT,
        "SHAREAMOUNT", "getShareAmount", true));
    // The one column whose name is not simply its property name in upper case: NABARDAMT, not
    // NABARDAMOUNT.
    fieldMap.put(PROP_NABARD_AMOUNT, new DbFieldMap(PROP_NABARD_AMOUNT,
        "NABARDAMT", "getNabardAmount", true));
    fieldMap.put(PROP_SHARE_ADJUSTED, new DbFieldMap(PROP_SHARE_ADJUSTED,
        "SHAREADJUSTED", "getShareAdjusted", true));
  }

  private String bank;

  private String branch;

  private long loanno;

  private long loansrno;

  private long applicationNo;

  /**
   * The last key part; the subclass also uses it as a lookup code and as a display column.
   */
  private long applicationSrlNo;

  private Date inspectionDate;

  private int pacsCode;

  /**
   * The subclass's lookup code when needDisplayCol is clear.
   */
  private int memberNo;

  private double loanDemandAmount;

  private Date loanDemandDate;

  private Date dueDate;

  /**
   * The subclass subtracts disbAmount from this to show the amount still pending.
   */
  private double inspAmount;

  private double disbAmount;

  private String inspectionRemark;

  private String inspctby;

  private String officer;

  private String authStatus;

  private double shareAmount;

  private double nabardAmount;

  private double shareAdjusted;

  /**
   * Leaves every field at its default (null, 0 or 0.0) for callers to fill through the setters.
   */
  public AgriLoanDemandInspecDetailBase()
  {
  }

  /**
   * Passes the row set to DMPersist; nothing in this class reads it directly.
   */
  public AgriLoanDemandInspecDetailBase(RowSet rsInput)
  {
    super(rsInput);
  }

  /**
   * Returns the primary key fieldname array
   * @return  String[]
   */
  public String[] getPrimaryKeyFields()
  {
    return primaryKeyFieldNames;
  }

  public String getTableName()
  {
    return TABLE_NAME;
  }

  /**
   * Returns the fields in logical field names
   * @return  String[]
   */
  public String[] getLogicalFields()
  {
    return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
  }

  /**
   * Returns the corresponding dbColumn name for the logical name passed
   * @param   logicalFieldName
   * @return  String
   */
  public String getDbColumnFor(String logicalFieldName)
  {
    return ((DbFieldMap)fieldMap.get(logicalFieldName)).getDbColName();
  }

  /**
   * Returns if the specified field is modifiable
   * @param   logicalFieldName
   * @return  boolean
   */
  public boolean isModifiable(String logicalFieldName)
  {
    return ((DbFieldMap)fieldMap.get(logicalFieldName)).isModifiable();
  }

  /**
   * Returns the corresponding get method name
   * @param   logicalFieldName
   * @return  String
   */
  public String getGetterMethodFor(String logicalFieldName)
  {
    return ((DbFieldMap)fieldMap.get(logicalFieldName)).getGetterMethodName();
  }

  /**
   * Returns the reverse mapping between field names
   * @return  HashMap
   */
  public HashMap getReverseMapping()
  {
    String[] tempFields = getLogicalFields();
    if (tempFields == null)
    {
      return null;
    }
    if (reverseMapping == null)
    {
      // Sized to the field count. No two entries share a column, so the map ends with one entry
      // per logical field.
      HashMap tempMap = new HashMap(tempFields.length);
      for (int i = 0; i < tempFields.length; i++)
      {
        String tempStr = tempFields[i];
        String keyStr = getDbColumnFor(tempStr);
        tempMap.put(keyStr, tempStr);
      }
      // Assigned only after the map is complete, so a reader never sees a partly filled cache.
      reverseMapping = tempMap;
    }
    return reverseMapping;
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

  public long getLoanno()
  {
    return loanno;
  }

  public void setLoanno(long loanno)
  {
    this.loanno = loanno;
  }

  public long getLoansrno()
  {
    return loansrno;
  }

  public void setLoansrno(long loansrno)
  {
    this.loansrno = loansrno;
  }

  public long getApplicationNo()
  {
    return applicationNo;
  }

  public void setApplicationNo(long applicationNo)
  {
    this.applicationNo = applicationNo;
  }

  public long getApplicationSrlNo()
  {
    return applicationSrlNo;
  }

  public void setApplicationSrlNo(long applicationSrlNo)
  {
    this.applicationSrlNo = applicationSrlNo;
  }

  public Date getInspectionDate()
  {
    return inspectionDate;
  }

  public void setInspectionDate(Date inspectionDate)
  {
    this.inspectionDate = inspectionDate;
  }

  public int getPacsCode()
  {
    return pacsCode;
  }

  public void setPacsCode(int pacsCode)
  {
    this.pacsCode = pacsCode;
  }

  public int getMemberNo()
  {
    return memberNo;
  }

  public void setMemberNo(int memberNo)
  {
    this.memberNo = memberNo;
  }

  public double getLoanDemandAmount()
  {
    return loanDemandAmount;
  }

  public void setLoanDemandAmount(double loanDemandAmount)
  {
    this.loanDemandAmount = loanDemandAmount;
  }

  public Date getLoanDemandDate()
  {
    return loanDemandDate;
  }

  public void setLoanDemandDate(Date loanDemandDate)
  {
    this.loanDemandDate = loanDemandDate;
  }

  public Date getDueDate()
  {
    return dueDate;
  }

  public void setDueDate(Date dueDate)
  {
    this.dueDate = dueDate;
  }

  public double getInspAmount()
  {
    return inspAmount;
  }

  public void setInspAmount(double inspAmount)
  {
    this.inspAmount = inspAmount;
  }

  public double getDisbAmount()
  {
    return disbAmount;
  }

  public void setDisbAmount(double disbAmount)
  {
    this.disbAmount = disbAmount;
  }

  public String getInspectionRemark()
  {
    return inspectionRemark;
  }

  public void setInspectionRemark(String inspectionRemark)
  {
    this.inspectionRemark = inspectionRemark;
  }

  public String getInspctby()
  {
    return inspctby;
  }

  public void setInspctby(String inspctby)
  {
    this.inspctby = inspctby;
  }

  public String getOfficer()
  {
    return officer;
  }

  public void setOfficer(String officer)
  {
    this.officer = officer;
  }

  public String getAuthStatus()
  {
    return authStatus;
  }

  public void setAuthStatus(String authStatus)
  {
    this.authStatus = authStatus;
  }

  public double getShareAmount()
  {
    return shareAmount;
  }

  public void setShareAmount(double shareAmount)
  {
    this.shareAmount = shareAmount;
  }

  /**
   * Named in the NabardAmount fieldMap entry as the getter for column NABARDAMT.
   */
  public double getNabardAmount()
  {
    return nabardAmount;
  }

  public void setNabardAmount(double nabardAmount)
  {
    this.nabardAmount = nabardAmount;
  }

  /**
   * The last getter registered in the static block. A field added to the map needs a getter here
   * with exactly the name given there.
   */
  public double getShareAdjusted()
  {
    return shareAdjusted;
  }

  public void setShareAdjusted(double shareAdjusted)
  {
    this.shareAdjusted = shareAdjusted;
  }

}
