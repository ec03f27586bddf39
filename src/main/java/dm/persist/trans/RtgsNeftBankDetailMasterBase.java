/*
 * Maps one row of the RTNEBNKDTLMSTR table onto bean properties for the MaintainablePO layer. A
 * static table built at class load links each logical name to a column name, a getter name and a
 * modifiable flag, and every lookup method reads that shared table. The primary key is
 * TransactionType, MembershipType, MemberBank, MemberBranch and FileFor, and those five are the
 * only properties marked not modifiable. getReverseMapping inverts the table from column to
 * logical name and caches the result statically.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class RtgsNeftBankDetailMasterBase extends MaintainablePO {

    /**
     * Filled once by the static block and shared by all instances; each per-name lookup below
     * reads it.
     */
    private static DmHashArray fieldMappings = new DmHashArray();
    /**
     * Cached column-to-logical-name map; volatile so that a map published by one thread is seen
     * complete by others.
     */
    private static volatile HashMap reverseMapping = null;
    
    public static final String TABLE_NAME = "RTNEBNKDTLMSTR";
    
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_SERIAL_NO = "SerialNo";
    public static final String PROP_TRANSACTION_TYPE = "TransactionType";
    public static final String PROP_MEMBERSHIP_TYPE = "MembershipType";
    public static final String PROP_MEMBER_BANK = "MemberBank";
    public static final String PROP_MEMBER_BRANCH = "MemberBranch";
    public static final String PROP_NO_OF_COLUMN = "NoOfColumn";
    public static final String PROP_SEPERATOR = "Seperator";
    public static final String PROP_FILE_FOR = "FileFor";
    
    /**
     * Five key properties; Bank, Branch and SerialNo are outside the key and are registered as
     * modifiable.
     */
    private static final String[] primaryKeyFields = {
        PROP_TRANSACTION_TYPE,   PROP_MEMBERSHIP_TYPE,   PROP_MEMBER_BANK,   PROP_MEMBER_BRANCH,   PROP_FILE_FOR,};

    static {
        
        fieldMappings.put(PROP_BANK, new DbFieldMap( PROP_BANK, "BANK", "getBank", true));
        fieldMappings.put(PROP_BRANCH, new DbFieldMap( PROP_BRANCH, "BRANCH", "getBranch", true));
        // SerialNo is an int property mapped like the rest by getter name;
        // RtgsNeftBankDetailMaster exposes it as its lookup code.
        fieldMappings.put(PROP_SERIAL_NO, new DbFieldMap( PROP_SERIAL_NO, "SERIALNO", "getSerialNo", true));
        // Column names are not always the property name in capitals: TransactionType uses
        // TRANSTYPE and NoOfColumn uses NOOFCOLMN, so use getDbColumnFor rather than deriving a
        // column from the name.
        fieldMappings.put(PROP_TRANSACTION_TYPE, new DbFieldMap( PROP_TRANSACTION_TYPE, "TRANSTYPE", "getTransactionType", false));
        fieldMappings.put(PROP_MEMBERSHIP_TYPE, new DbFieldMap( PROP_MEMBERSHIP_TYPE, "MEMBERSHIPTYPE", "getMembershipType", false));
        fieldMappings.put(PROP_MEMBER_BANK, new DbFieldMap( PROP_MEMBER_BANK, "MEMBERBANK", "getMemberBank", false));
        fieldMappings.put(PROP_MEMBER_BRANCH, new DbFieldMap( PROP_MEMBER_BRANCH, "MEMBERBRANCH", "getMemberBranch", false));
        fieldMappings.put(PROP_NO_OF_COLUMN, new DbFieldMap( PROP_NO_OF_COLUMN, "NOOFCOLMN", "getNoOfColumn", true));
        fieldMappings.put(PROP_SEPERATOR, new DbFieldMap( PROP_SEPERATOR, "SEPERATOR", "getSeperator", true));
        // Each getter name in this table is a plain string, so renaming a getter below does not
        // update it here.
        fieldMappings.put(PROP_FILE_FOR, new DbFieldMap( PROP_FILE_FOR, "FILEFOR", "getFileFor", false));
       }

  private String bank;
  private String branch;
  private int serialNo;
  private String transactionType;
  private String membershipType;
  private String memberBank;
  private String memberBranch;
  private int noOfColumn;
  private String seperator;
  private String fileFor;

  /**
   * Creates an empty instance.
   */
  public RtgsNeftBankDetailMasterBase () {
  }

  /**
   * Creates an instance from the given row set.
   */
  public RtgsNeftBankDetailMasterBase (RowSet rowSet) {
     super(rowSet);
  }

  /**
     * @see dm.persist.common.IPersistObject#getPrimaryKeyFields()
     */
    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    /**
     * @see dm.persist.common.IPersistObject#getTableName()
     */
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * @see dm.persist.common.IPersistObject#getLogicalFields()
     */
    public String[] getLogicalFields() {
        // Keys come in the order getOrderedKeyList yields them and are copied into a fresh array
        // on every call.
        return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * @see dm.persist.common.IPersistObject#getDbColumnFor(String)
     */
    public String getDbColumnFor(String logicalName) {
        // The logical name must be registered above, since the entry returned by get is
        // dereferenced with no null check; the same holds for isModifiable and getGetterMethodFor.
        return ((DbFieldMap) fieldMappings.get(logicalName)).getDbColName();
    }

    /**
     * @see dm.persist.common.IPersistObject#isModifiable(String)
     */
    public boolean isModifiable(String logicalName) {
        return ((DbFieldMap) fieldMappings.get(logicalName)).isModifiable();
    }

    /**
     * @see dm.persist.common.IPersistObject#getGetterMethodFor(String)
     */
    public String getGetterMethodFor(String logicalName) {
        return ((DbFieldMap) fieldMappings.get(logicalName)).getGetterMethodName();
    }

    /**
     * @see dm.persist.common.IPersistObject#getReverseMapping()
     */
    public HashMap getReverseMapping() {
        // Returns null without touching the cache when no logical fields are reported.
        String[] columnList = getLogicalFields();
        if (columnList == null) {
            return null;
        }

        // Once the field is set, every call returns the same shared instance; threads racing on
        // the first call may each build a map, but each build holds the same ten pairs.
        if (reverseMapping == null) {
            HashMap map = new HashMap(columnList.length);
            for (int i=0; i < columnList.length; i++) {
                String key = columnList[i];
                String value = this.getDbColumnFor(key);
                // Inverts one entry, e.g. column FILEFOR maps back to FileFor; the column names
                // here are distinct, so no pair overwrites another.
                map.put(value, key);
            }
            // Assigned only after the loop, so readers never see a partly filled map.
            reverseMapping = map;
        }
        return reverseMapping;
    }

  /**
   * @return Returns the bank.
   */
  public String getBank() {
      return bank;
  }
  /**
   * @param bank The bank to set.
   */
  public void setBank(String bank) {
      this.bank = bank;
  }
  /**
   * @return Returns the branch.
   */
  public String getBranch() {
      return branch;
  }
  /**
   * @param branch The branch to set.
   */
  public void setBranch(String branch) {
      this.branch = branch;
  }
  /**
   * @return Returns the serialNo.
   */
  public int getSerialNo() {
      return serialNo;
  }
  /**
   * @param serialNo The serialNo to set.
   */
  public void setSerialNo(int serialNo) {
      this.serialNo = serialNo;
  }
  /**
   * @return Returns the transactionType.
   */
  public String getTransactionType() {
      return transactionType;
  }
  /**
   * @param transactionType The transactionType to set.
   */
  public void setTransactionType(String transactionType) {
      this.transactionType = transactionType;
  }
  /**
   * @return Returns the membershipType.
   */
  public String getMembershipType() {
      return membershipType;
  }
  /**
   * @param membershipType The membershipType to set.
   */
  public void setMembershipType(String membershipType) {
      this.membershipType = membershipType;
  }
  /**
   * @return Returns the memberBank.
   */
  public String getMemberBank() {
      return memberBank;
  }
  /**
   * @param memberBank The memberBank to set.
   */
  public void setMemberBank(String memberBank) {
      this.memberBank = memberBank;
  }
  /**
   * @return Returns the memberBranch.
   */
  public String getMemberBranch() {
      return memberBranch;
  }
  /**
   * @param memberBranch The memberBranch to set.
   */
  public void setMemberBranch(String memberBranch) {
      this.memberBranch = memberBranch;
  }
  /**
   * @return Returns the noOfColumn.
   */
  public int getNoOfColumn() {
      return noOfColumn;
  }
  /**
   * @param noOfColumn The noOfColumn to set.
   */
  public void setNoOfColumn(int noOfColumn) {
      this.noOfColumn = noOfColumn;
  }
  /**
   * @return Returns the seperator.
   */
  public String getSeperator() {
      return seperator;
  }
  /**
   * @param seperator The seperator to set.
   */
  public void setSeperator(String seperator) {
      this.seperator = seperator;
  }
  /**
   * @return Returns the fileFor.
   */
  public String getFileFor() {
      return fileFor;
  }
  /**
   * @param fileFor The fileFor to set.
   */
  public void setFileFor(String fileFor) {
      this.fileFor = fileFor;
  }
}
