/*
 * Maps one uploaded salary line onto the GROUPSALUPLOAD table and carries its values as bean
 * properties. A static DmHashArray, filled when the class loads, pairs each of the eighteen
 * properties with its column, its accessor name and a flag, and the lookup methods read that
 * shared table. getReverseMapping turns the table into a column-to-property map once and reuses it
 * for all instances. The key spans seven properties, from GroupId through the account fields to
 * SerialNo, so one group can hold several lines for the same account told apart by serial number.
 * Unlike the other mapped bases here, this class is not abstract.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;
import java.util.List;

import javax.sql.RowSet;

@SuppressWarnings("serial")
public class GroupSalaryUploadBase extends MaintainablePO{
  /**
   * Shared by all instances and filled only in the static block, so its content is fixed once the
   * class has loaded.
   */
  private static DmHashArray map = new DmHashArray();
  /**
   * Cache for getReverseMapping, null until first use; volatile so the fully built map is visible
   * to other threads once the reference is.
   */
  private static volatile HashMap reverseMapping = null;
  public static final String TABLE_NAME = "GROUPSALUPLOAD";
  public static final String PROP_GROUP_ID = "GroupId";
  public static final String PROP_BANK = "Bank";
  public static final String PROP_BRANCH = "Branch";
  public static final String PROP_MODULE = "Module";
  public static final String PROP_SCHEME = "Scheme";
  public static final String PROP_ACCT_NO = "AcctNo";
  public static final String PROP_NAME = "Name";
  public static final String PROP_SALARY_AMOUNT = "SalaryAmount";
  public static final String PROP_PARTICULARS = "Particulars";
  public static final String PROP_PROCESS_DATE = "ProcessDate";
  public static final String PROP_USER_CODE = "UserCode";
  public static final String PROP_SERIAL_NO = "SerialNo";
  public static final String PROP_RECON_BRANCH = "ReconBranch";
  public static final String PROP_TRANACTION_CODE = "TransactionCode";
  public static final String PROP_TRANSFER_TYPE = "TransferType";
  public static final String PROP_REMOTE_BRANCH = "RemoteBranch";
  public static final String PROP_GROUP_BRANCH = "GroupBranch";
  public static final String PROP_SALARY_CODE = "SalaryCode";
  /**
   * Seven property names, not column names. SerialNo is the last part, so an account within a
   * group may appear once per serial number. The array itself is shared with every caller.
   */
  private static final String[] primaryKeyFields = new String[]{
    "GroupId",
    "Bank",
    "Branch",
    "Module",
    "Scheme",
    "AcctNo",
    "SerialNo"
  };
  static{
    // Each entry is property, column, accessor name and flag. Several columns differ from the
    // property names: UserCode is stored in ENTEREDBY, SalaryAmount in SALAMOUNT, SerialNo in
    // SRNO, TransactionCode in TRANSCODE and SalaryCode in SALCOD. The flag is false exactly for
    // the seven key properties, and here Module, Scheme and AcctNo are among them.
    map.put(PROP_GROUP_ID, new DbFieldMap(PROP_GROUP_ID, "GROUPID", "getGroupId", false));
    map.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
    map.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
    map.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", false));
    map.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", false));
    map.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", false));
    map.put(PROP_NAME, new DbFieldMap(PROP_NAME, "NAME", "getName", true));
    map.put(PROP_SALARY_AMOUNT, new DbFieldMap(PROP_SALARY_AMOUNT, "SALAMOUNT", "getSalaryAmount", true));
    map.put(PROP_PARTICULARS, new DbFieldMap(PROP_PARTICULARS, "PARTICULARS", "getParticulars", true));
    map.put(PROP_PROCESS_DATE, new DbFieldMap(PROP_PROCESS_DATE, "PROCESSDATE", "getProcessDate", true));
    map.put(PROP_USER_CODE, new DbFieldMap(PROP_USER_CODE, "ENTEREDBY", "getUserCode", true));
    map.put(PROP_SERIAL_NO, new DbFieldMap(PROP_SERIAL_NO, "SRNO", "getSerialNo", false));
    map.put(PROP_RECON_BRANCH, new DbFieldMap(PROP_RECON_BRANCH, "RECONBRANCH", "getReconBranch", true));
    map.put(PROP_TRANACTION_CODE, new DbFieldMap(PROP_TRANACTION_CODE, "TRANSCODE", "getTransactionCode", true));
    map.put(PROP_TRANSFER_TYPE, new DbFieldMap(PROP_TRANSFER_TYPE, "TRANSTYPE", "getTransferType", true));
    map.put(PROP_REMOTE_BRANCH, new DbFieldMap(PROP_REMOTE_BRANCH, "REMOTEBRANCH", "getRemoteBranch", true));
    map.put(PROP_GROUP_BRANCH, new DbFieldMap(PROP_GROUP_BRANCH, "GROUPBRANCH", "getGroupBranch", true));
    map.put(PROP_SALARY_CODE, new DbFieldMap(PROP_SALARY_CODE, "SALCOD", "getSalaryCode", true));
  };
  
  public GroupSalaryUploadBase(){
    super();
  }

  public GroupSalaryUploadBase(RowSet rs){
    super(rs);
  }

  public String[] getPrimaryKeyFields(){
    return primaryKeyFields;
  }

  public String getTableName(){
    return TABLE_NAME;
  }

  /**
   * Returns a fresh array on each call, built from the table's ordered key list, so callers may
   * alter it freely.
   */
  public String[] getLogicalFields(){
    List keyList = map.getOrderedKeyList();
    return (String[])keyList.toArray(new String[]{});
  }

  /**
   * For example "UserCode" gives "ENTEREDBY"; the name must be one of the eighteen PROP_ values
   * registered above.
   */
  public String getDbColumnFor(String propertyName){
    return ((DbFieldMap)map.get(propertyName)).getDbColName();
  }

  public boolean isModifiable(String propertyName){
    return ((DbFieldMap)map.get(propertyName)).isModifiable();
  }

  public String getGetterMethodFor(String propertyName){
    return ((DbFieldMap)map.get(propertyName)).getGetterMethodName();
  }

  /**
   * Built once and cached for all instances; for example "SRNO" maps back to "SerialNo" and
   * "SALCOD" to "SalaryCode". Threads racing on the first call each build equal maps from the same
   * table, so whichever assignment lands last gives the same result.
   */
  public HashMap getReverseMapping(){
    String[] logicalFields = getLogicalFields();
    if(logicalFields == null){ return null; }

    if(reverseMapping == null){
      // Inside this block the local map hides the static table of the same name, and it is filled
      // fully before being stored in the volatile field. The eighteen columns are all distinct, so
      // no entry overwrites another.
      HashMap map = new HashMap(logicalFields.length);
      String logicalField = null, dbColumn = null;
      for(int idx = 0;idx < logicalFields.length;idx++){
        logicalField = logicalFields[idx];
        dbColumn = getDbColumnFor(logicalField);
        map.put(dbColumn, logicalField);
      }
      reverseMapping = map;
    }
    return reverseMapping;
  }

  /**
   * Group Id to which this salary belongs
   */
  private String groupId;
  public String getGroupId(){
    return groupId;
  }
  public void setGroupId(String groupId){
    this.groupId = groupId;
  }

  private String bank;
  public String getBank(){
    return bank;
  }
  public void setBank(String bank){
    this.bank = bank;
  }

  private String branch;
  public String getBranch(){
    return branch;
  }
  public void setBranch(String branch){
    this.branch = branch;
  }

  private String module;
  public String getModule(){
    return module;
  }
  public void setModule(String module){
    this.module = module;
  }

  private String scheme;
  public String getScheme(){
    return scheme;
  }
  public void setScheme(String scheme){
    this.scheme = scheme;
  }

  /**
   * Account Number
   */
  private String acctNo;
  public String getAcctNo(){
    return acctNo;
  }
  public void setAcctNo(String acctNo){
    this.acctNo = acctNo;
  }

  /**
   * Name of the person
   */
  private String name;
  public String getName(){
    return name;
  }
  public void setName(String name){
    this.name = name;
  }

  /**
   * Salary amount
   */
  private double salaryAmount;
  public double getSalaryAmount(){
    return salaryAmount;
  }
  public void setSalaryAmount(double salaryAmount){
    this.salaryAmount = salaryAmount;
  }

  /**
   * Particulars for salary
   */
  private String particulars;
  public String getParticulars(){
    return particulars;
  }
  public void setParticulars(String particulars){
    this.particulars = particulars;
  }

  /**
   * Process date
   */
  private Date processDate;
  public Date getProcessDate(){
    return processDate;
  }
  public void setProcessDate(Date processDate){
    this.processDate = processDate;
  }

  /**
   * User code who entered the salary
   */
  private String userCode;
  public String getUserCode(){
    return userCode;
  }
  public void setUserCode(String userCode){
    this.userCode = userCode;
  }

  /**
   * Int part of the key, stored in SRNO; an unset value reads as 0.
   */
  private int serialNo;
  public int getSerialNo(){
    return serialNo;
  }
  public void setSerialNo(int serialNo){
    this.serialNo = serialNo;
  }

  /**
   * Reconcilation Branch
   */
  private String reconBranch;
  public String getReconBranch(){
    return reconBranch;
  }
  public void setReconBranch(String reconBranch){
    this.reconBranch = reconBranch;
  }

  /**
   * Transaction Code
   */
  private int transactionCode;
  /**
   * Held as an int and stored in the TRANSCODE column under the property name TransactionCode.
   */
  public int getTransactionCode(){
    return transactionCode;
  }
  public void setTransactionCode(int transactionCode){
    this.transactionCode = transactionCode;
  }

  /**
   * Transfer Type
   */
  private String transferType;
  public String getTransferType(){
    return transferType;
  }
  public void setTransferType(String transferType){
    this.transferType = transferType;
  }

  /**
   * Remote Branch Code
   */
  private String remoteBranch;
  public String getRemoteBranch(){
    return remoteBranch;
  }
  public void setRemoteBranch(String remoteBranch){
    this.remoteBranch = remoteBranch;
  }

  private String groupBranch;
  public String getGroupBranch(){
    return groupBranch;
  }
  public void setGroupBranch(String groupBranch){
    this.groupBranch = groupBranch;
  }

  /**
   * Salary Code
   */
  private String salaryCode;
  public String getSalaryCode(){
    return salaryCode;
  }
  public void setSalaryCode(String salaryCode){
    this.salaryCode = salaryCode;
  }
}
