/*
 * Maps one row of table KCCTXNFILEUPLOAD to a bean for the DMPersist layer. A static block
 * registers each of seventeen logical properties once, pairing it with a column name, a getter
 * name and a modifiable flag. The lookup methods read that shared registry. getReverseMapping
 * inverts it into a column-to-property map, built on the first call and then reused by every
 * instance. The primary key is six properties, and exactly those six are registered as not
 * modifiable; the private fields and accessors hold one row's values.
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
 * Abstract, so rows are created through a subclass; both constructors leave all work to DMPersist.
 */
public abstract  class KccTxnFileUploadBase extends DMPersist
{
  /**
   * Registry shared by all instances and keyed by logical property name; only the static block
   * below fills it, so its contents are fixed once the class is loaded.
   */
  private static DmHashArray fieldMap = new DmHashArray();
  /**
   * Cached column-to-property map; volatile, so a thread that reads a non-null value also sees
   * every entry put into the map before it was assigned.
   */
  private static volatile HashMap reverseMapping = null;

  public static final String TABLE_NAME = "KCCTXNFILEUPLOAD";

  public static final String PROP_PACKS_MEMBER_NO = "PacksMemberNo";
  public static final String PROP_CBS_BANK = "CbsBank";
  public static final String PROP_CBS_BRANCH = "CbsBranch";
  public static final String PROP_CBS_MODULE = "CbsModule";
  public static final String PROP_CBS_SCHEME = "CbsScheme";
  public static final String PROP_CBS_ACCNO = "CbsAccno";
  public static final String PROP_CBS_MEMBR_NO = "CbsMembrNo";
  public static final String PROP_PACKS_MEMBER_NAME = "PacksMemberName";
  public static final String PROP_TRANSACTION_AMOUNT = "TransactionAmount";
  public static final String PROP_FILE_DATE = "FileDate";
  public static final String PROP_CURRENT_DATE = "CurrentDate";
  public static final String PROP_BATCH_NO = "BatchNo";
  public static final String PROP_STATUS = "Status";
  public static final String PROP_REJECTION_REASON = "RejectionReason";
  public static final String PROP_OPERATOR_ID = "OperatorId";
  public static final String PROP_OFFICER_ID = "OfficerId";
  public static final String PROP_PROCESS_NO = "ProcessNo";

  static
  {
    // Each DbFieldMap pairs a logical name with its column and a getter name, and the last
    // argument is the modifiable flag; the getter string must match a method declared below
    // exactly, or the registry names a method the class lacks.
    fieldMap.put(
        PROP_PACKS_MEMBER_NO, new DbFieldMap(
                                  PROP_PACKS_MEMBER_NO, "PACKSMEMBERNO",
                                  "getPacksMemberNo", true));
    // CbsBank is registered as modifiable and left out of the primary key, unlike the branch,
    // module, scheme, account and member number that follow.
    fieldMap.put(
        PROP_CBS_BANK, new DbFieldMap(
                           PROP_CBS_BANK, "CBSBANK", "getCbsBank", true));
    fieldMap.put(
        PROP_CBS_BRANCH, new DbFieldMap(
                             PROP_CBS_BRANCH, "CBSBRANCH",
                             "getCbsBranch", false));
    fieldMap.put(
        PROP_CBS_MODULE, new DbFieldMap(
                             PROP_CBS_MODULE, "CBSMODULE",
                             "getCbsModule", false));
    fieldMap.put(
        PROP_CBS_SCHEME, new DbFieldMap(
                             PROP_CBS_SCHEME, "CBSSCHEME",
                             "getCbsScheme", false));
    fieldMap.put(
        PROP_CBS_ACCNO, new DbFieldMap(
                            PROP_CBS_ACCNO, "CBSACCNO", "getCbsAccno", false));
    fieldMap.put(
        PROP_CBS_MEMBR_NO,
        new DbFieldMap(PROP_CBS_MEMBR_NO, "CBSMEMBRNO", "getCbsMembrNo", false));
    fieldMap.put(
        PROP_PACKS_MEMBER_NAME, new DbFieldMap(
                                    PROP_PACKS_MEMBER_NAME,
                                    "PACKSMEMBERNAME",
                                    "getPacksMemberName", true));
    // Property and column names differ here: getDbColumnFor("TransactionAmount") returns
    // "TXNAMOUNT", and the reverse map sends "TXNAMOUNT" back to "TransactionAmount".
    fieldMap.put(
        PROP_TRANSACTION_AMOUNT, new DbFieldMap(
                                     PROP_TRANSACTION_AMOUNT,
                                     "TXNAMOUNT",
                                     "getTransactionAmount", true));
    fieldMap.put(
        PROP_FILE_DATE, new DbFieldMap(
                            PROP_FILE_DATE, "FILEDATE", "getFileDate", true));
    fieldMap.put(
        PROP_CURRENT_DATE, new DbFieldMap(
                               PROP_CURRENT_DATE, "CURRENTDATE",
                               "getCurrentDate", false));
    fieldMap.put(
        PROP_BATCH_NO, new DbFieldMap(
                           PROP_BATCH_NO, "BATCHNO", "getBatchNo", true));
    fieldMap.put(
        PROP_STATUS, new DbFieldMap(
                         PROP_STATUS, "STATUS", "getStatus", true));
    fieldMap.put(
        PROP_REJECTION_REASON, new DbFieldMap(
                                   PROP_REJECTION_REASON, "REJECTIONREASON",
                                   "getRejectionReason", true));
    fieldMap.put(
        PROP_OPERATOR_ID, new DbFieldMap(
                              PROP_OPERATOR_ID, "OPERATORID",
                              "getOperatorId", true));
    fieldMap.put(
        PROP_OFFICER_ID, new DbFieldMap(
                             PROP_OFFICER_ID, "OFFICERID",
                             "getOfficerId", true));
    fieldMap.put(
        PROP_PROCESS_NO, new DbFieldMap(
                             PROP_PROCESS_NO, "PROCESSNO",
                             "getProcessNo", true));
  }

  /**
   * The six key properties; each is registered above with modifiable false, so a property added to
   * or removed from the key needs its flag changed to match.
   */
  private static final String[] primaryKeyFieldNames = new String[]
  {
   PROP_CBS_BRANCH,
   PROP_CBS_MODULE,
   PROP_CBS_SCHEME,
   PROP_CBS_ACCNO,
   PROP_CBS_MEMBR_NO,
   PROP_CURRENT_DATE};

  public KccTxnFileUploadBase()
  {
  }

  public KccTxnFileUploadBase(RowSet rowSet)
  {
    super(rowSet);
  }

  /**
   * Returns the shared static array itself, not a copy, so a caller that writes into it changes
   * the key for every instance.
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
    // A new array is built on each call from the registry's ordered key list, so callers may keep
    // or alter it without touching the registry.
    ArrayList orderedList = fieldMap.getOrderedKeyList();
    return (String[]) orderedList.toArray(new String[0]);
  }

  public String getDbColumnFor(String logicalField)
  {
    // Only the seventeen names registered in the static block have entries; pass one of the PROP_
    // constants.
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

  public HashMap getReverseMapping()
  {
    // The null check covers an override of getLogicalFields; this class's own version always
    // returns an array.
    String[] logicalFields = getLogicalFields();
    if (logicalFields == null)
      return null;
    // Two threads arriving together may each build a map and assign it, but both hold the same
    // seventeen pairs because the registry never changes after class loading.
    if (reverseMapping == null)
    {
      HashMap map = new HashMap(logicalFields.length);
      for (int i = 0; i < logicalFields.length; i++)
      {
        String logicalField = logicalFields[i];
        String dbCol = getDbColumnFor(logicalField);
        // Keyed by column name; two properties sharing a column would leave only the later one,
        // but every column registered here is distinct.
        map.put(dbCol, logicalField);
      }
      reverseMapping = map;
    }
    return reverseMapping;
  }

  private String packsMemberNo;
  private String cbsBank;
  private String cbsBranch;
  private String cbsModule;
  private String cbsScheme;
  private String cbsAccno;
  /**
   * cbsMembrNo, transactionAmount, batchNo and processNo are primitives, so an unset value reads
   * as 0 rather than null; the String fields default to null.
   */
  private int cbsMembrNo;
  private String packsMemberName;
  private double transactionAmount;
  /**
   * Both dates are java.sql.Date, stored and returned by reference as given.
   */
  private Date fileDate;
  private Date currentDate;
  private long batchNo;
  private String status;
  private String rejectionReason;
  private String operatorId;
  private String officerId;
  private long processNo;

  public String getPacksMemberNo()
  {
    return packsMemberNo;
  }

  public void setPacksMemberNo(String val)
  {
    packsMemberNo = val;
  }

  public String getCbsBank()
  {
    return cbsBank;
  }

  public void setCbsBank(String val)
  {
    cbsBank = val;
  }

  public String getCbsBranch()
  {
    return cbsBranch;
  }

  public void setCbsBranch(String val)
  {
    cbsBranch = val;
  }

  public String getCbsModule()
  {
    return cbsModule;
  }

  public void setCbsModule(String val)
  {
    cbsModule = val;
  }

  public String getCbsScheme()
  {
    return cbsScheme;
  }

  public void setCbsScheme(String val)
  {
    cbsScheme = val;
  }

  public String getCbsAccno()
  {
    return cbsAccno;
  }

  public void setCbsAccno(String val)
  {
    cbsAccno = val;
  }

  public int getCbsMembrNo()
  {
    return cbsMembrNo;
  }

  public void setCbsMembrNo(int val)
  {
    cbsMembrNo = val;
  }

  public String getPacksMemberName()
  {
    return packsMemberName;
  }

  public void setPacksMemberName(String val)
  {
    packsMemberName = val;
  }

  public double getTransactionAmount()
  {
    return transactionAmount;
  }

  public void setTransactionAmount(double val)
  {
    transactionAmount = val;
  }

  public Date getFileDate()
  {
    return fileDate;
  }

  public void setFileDate(Date val)
  {
    fileDate = val;
  }

  public Date getCurrentDate()
  {
    return currentDate;
  }

  public void setCurrentDate(Date val)
  {
    currentDate = val;
  }

  public long getBatchNo()
  {
    return batchNo;
  }

  public void setBatchNo(long val)
  {
    batchNo = val;
  }

  public String getStatus()
  {
    return status;
  }

  public void setStatus(String val)
  {
    status = val;
  }

  public String getRejectionReason()
  {
    return rejectionReason;
  }

  public void setRejectionReason(String val)
  {
    rejectionReason = val;
  }

  public String getOperatorId()
  {
    return operatorId;
  }

  public void setOperatorId(String val)
  {
    operatorId = val;
  }

  public String getOfficerId()
  {
    return officerId;
  }

  public void setOfficerId(String val)
  {
    officerId = val;
  }

  public long getProcessNo()
  {
    return processNo;
  }

  public void setProcessNo(long val)
  {
    processNo = val;
  }

}
