/*
 * Holds one row of the RTNEEXCELUPLOADTEMP table as a DMPersist object: thirty-six properties,
 * each with a field, a getter and a setter, plus a static registry that ties each property name to
 * its database column and getter name. The static block fills that registry once, when the class
 * loads. getLogicalFields, getDbColumnFor, isModifiable and getGetterMethodFor all answer from
 * that registry, and getReverseMapping inverts it into a column-to-property map that every
 * instance shares. An instance is either built empty and filled through the setters, or built from
 * a RowSet that is handed to DMPersist.
 */
package dm.persist.rtgs;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 *
 * <p>Title: RtNeExcelUploadTemp</p>
 * <p>Description:- Persistent File Upload RTGS Neft Class.
 * </p>
 */

public abstract class RtNeExcelUploadTempBase extends DMPersist {

  /**
   * Registry keyed by the PROP_ names, each value a DbFieldMap holding column name, getter name
   * and a flag; it is static, so every instance shares it, and in this class it is written only in
   * the static block below.
   */
  private static DmHashArray fieldMap = new DmHashArray();
  /**
   * Column-to-property map built lazily by getReverseMapping and shared by all instances;
   * volatile, so a thread that sees the reference also sees the filled map.
   */
  private static volatile HashMap reverseMapping = null;
  public static final String TABLE_NAME = "RTNEEXCELUPLOADTEMP";
  /**
   * Property names used as registry keys; several differ in spelling from their columns, so look
   * the column up through getDbColumnFor rather than deriving it from the name.
   */
  public static final String PROP_BANK = "Bank";
  public static final String PROP_BRANCH_IFSC = "BranchIfsc";
  public static final String PROP_UTR_NUMBER = "UtrNumber";
  public static final String PROP_TRANSACTION_TYPE = "TransactionType";
  public static final String PROP_BENE_IFSC = "BeneIfsc";
  public static final String PROP_BENE_BANK = "BeneBank";
  public static final String PROP_BENE_BRANCH = "BeneBranch";
  public static final String PROP_BRANCH_PLACE = "BranchPlace";
  public static final String PROP_BENE_BANK_NAME = "BeneBankName";
  public static final String PROP_BENE_TXN_AMT = "BeneTxnAmt";
  public static final String PROP_BENE_NAME = "BeneName";
  public static final String PROP_BENE_ACT_TYPE = "BeneActType";
  public static final String PROP_BENEFICIARY_ACCT_NO = "BeneficiaryAcctNo";
  public static final String PROP_BENE_REMARK = "BeneRemark";
  public static final String PROP_BENE_ADDRESS = "BeneAddress";
  public static final String PROP_BENE_EMAIL_ID = "BeneEmailId";
  public static final String PROP_BENE_CONTACT = "BeneContact";
  public static final String PROP_SENDER_BANK = "SenderBank";
  public static final String PROP_SENDER_BRANCH = "SenderBranch";
  public static final String PROP_SENDER_ACCOUNT_TYPE = "SenderAccountType";
  public static final String PROP_SENDER_ACCOUNT = "SenderAccount";
  public static final String PROP_SENDER_NAME = "SenderName";
  public static final String PROP_STATUS = "Status";
  public static final String PROP_BATCH_NO = "BatchNo";
  public static final String PROP_UPLOAD_BATCH = "UploadBatch";
  public static final String PROP_CURRENT_DATE = "CurrentDate";
  public static final String PROP_BATCH_CREATE_TIME = "BatchCreateTime";
  public static final String PROP_TRANSACTION_NO = "TransactionNo";
  public static final String PROP_DEBIT_BRANCH = "DebitBranch";
  public static final String PROP_DEBIT_MODULE = "DebitModule";
  public static final String PROP_DEBIT_SCHEME = "DebitScheme";
  public static final String PROP_DEBIT_ACCT_NO = "DebitAcctNo";
  public static final String PROP_USER_CODE = "UserCode";
  public static final String PROP_REJECT_REASON = "RejectReason";
  public static final String PROP_FILE_DATE = "FileDate";
  public static final String PROP_ENTER_BRANCH = "EnterBranch";

  /**
   * Declares no key properties, so getPrimaryKeyFields hands back an array of length zero.
   */
  private static final String[] primaryKeys = new String[]{
  };
  private String bank;
  private String branchIfsc;
  private String utrNumber;
  private String transactionType;
  private String beneIfsc;
  private String beneBank;
  private String beneBranch;
  private String branchPlace;
  private String beneBankName;
  /**
   * The amount is kept as a String, so no parsing or rounding happens in this class.
   */
  private String beneTxnAmt;
  private String beneName;
  private String beneActType;
  private String beneficiaryAcctNo;
  private String beneRemark;
  private String beneAddress;
  private String beneEmailId;
  private String beneContact;
  private String senderBank;
  private String senderBranch;
  private String senderAccountType;
  private String senderAccount;
  private String senderName;
  private String status;
  /**
   * The int properties start at 0 and the Date and Timestamp at null until set, so a fresh object
   * cannot tell an unset number from a real zero.
   */
  private int batchNo;
  private int uploadBatch;
  private Date currentDate;
  private Timestamp batchCreateTime;
  private int transactionNo;
  private String debitBranch;
  private String debitModule;
  private String debitScheme;
  private String debitAcctNo;
  private String userCode;
  private String rejectReason;
  private String fileDate;
  private String enterBranch;

  static {
    // Each entry pairs a property with its column and getter name, and every entry passes true as
    // the last argument. Most columns are the property name in upper case, but TransactionType
    // maps to TXNTYPE, BeneficiaryAcctNo to BENEACCOUNTNO, TransactionNo to TXNNO and the four
    // Debit properties to DR-prefixed columns.
    fieldMap.put(PROP_BANK,new DbFieldMap(PROP_BANK,"BANK","getBank",true));
    // The getter strings must match the method names below exactly; renaming a getter without its
    // string leaves getGetterMethodFor reporting a name the class no longer has.
    fieldMap.put(PROP_BRANCH_IFSC,new DbFieldMap(PROP_BRANCH_IFSC,"BRANCHIFSC","getBranchIfsc",true));
    fieldMap.put(PROP_UTR_NUMBER,new DbFieldMap(PROP_UTR_NUMBER,"UTRNUMBER","getUtrNumber",true));
    fieldMap.put(PROP_TRANSACTION_TYPE,new DbFieldMap(PROP_TRANSACTION_TYPE,"TXNTYPE","getTransactionType",true));
    fieldMap.put(PROP_BENE_IFSC,new DbFieldMap(PROP_BENE_IFSC,"BENEIFSC","getBeneIfsc",true));
    fieldMap.put(PROP_BENE_BANK,new DbFieldMap(PROP_BENE_BANK,"BENEBANK","getBeneBank",true));
    fieldMap.put(PROP_BENE_BRANCH,new DbFieldMap(PROP_BENE_BRANCH,"BENEBRANCH","getBeneBranch",true));
    fieldMap.put(PROP_BRANCH_PLACE,new DbFieldMap(PROP_BRANCH_PLACE,"BRANCHPLACE","getBranchPlace",true));
    fieldMap.put(PROP_BENE_BANK_NAME,new DbFieldMap(PROP_BENE_BANK_NAME,"BENEBANKNAME","getBeneBankName",true));
    fieldMap.put(PROP_BENE_TXN_AMT,new DbFieldMap(PROP_BENE_TXN_AMT,"BENETXNAMT","getBeneTxnAmt",true));
    fieldMap.put(PROP_BENE_NAME,new DbFieldMap(PROP_BENE_NAME,"BENENAME","getBeneName",true));
    fieldMap.put(PROP_BENE_ACT_TYPE,new DbFieldMap(PROP_BENE_ACT_TYPE,"BENEACTTYPE","getBeneActType",true));
    fieldMap.put(PROP_BENEFICIARY_ACCT_NO,new DbFieldMap(PROP_BENEFICIARY_ACCT_NO,"BENEACCOUNTNO","getBeneficiaryAcctNo",true));
    fieldMap.put(PROP_BENE_REMARK,new DbFieldMap(PROP_BENE_REMARK,"BENEREMARK","getBeneRemark",true));
    fieldMap.put(PROP_BENE_ADDRESS,new DbFieldMap(PROP_BENE_ADDRESS,"BENEADDRESS","getBeneAddress",true));
    fieldMap.put(PROP_BENE_EMAIL_ID,new DbFieldMap(PROP_BENE_EMAIL_ID,"BENEEMAILID","getBeneEmailId",true));
    fieldMap.put(PROP_BENE_CONTACT,new DbFieldMap(PROP_BENE_CONTACT,"BENECONTACT","getBeneContact",true));
    fieldMap.put(PROP_SENDER_BANK,new DbFieldMap(PROP_SENDER_BANK,"SENDERBANK","getSenderBank",true));
    fieldMap.put(PROP_SENDER_BRANCH,new DbFieldMap(PROP_SENDER_BRANCH,"SENDERBRANCH","getSenderBranch",true));
    fieldMap.put(PROP_SENDER_ACCOUNT_TYPE,new DbFieldMap(PROP_SENDER_ACCOUNT_TYPE,"SENDERACCOUNTTYPE","getSenderAccountType",true));
    fieldMap.put(PROP_SENDER_ACCOUNT,new DbFieldMap(PROP_SENDER_ACCOUNT,"SENDERACCOUNT","getSenderAccount",true));
    fieldMap.put(PROP_SENDER_NAME,new DbFieldMap(PROP_SENDER_NAME,"SENDERNAME","getSenderName",true));
    fieldMap.put(PROP_STATUS,new DbFieldMap(PROP_STATUS,"STATUS","getStatus",true));
    fieldMap.put(PROP_BATCH_NO,new DbFieldMap(PROP_BATCH_NO,"BATCHNO","getBatchNo",true));
    fieldMap.put(PROP_UPLOAD_BATCH,new DbFieldMap(PROP_UPLOAD_BATCH,"UPLOADBATCH","getUploadBatch",true));
    fieldMap.put(PROP_CURRENT_DATE,new DbFieldMap(PROP_CURRENT_DATE,"CURRENTDATE","getCurrentDate",true));
    fieldMap.put(PROP_BATCH_CREATE_TIME,new DbFieldMap(PROP_BATCH_CREATE_TIME,"BATCHCREATETIME","getBatchCreateTime",true));
    fieldMap.put(PROP_TRANSACTION_NO,new DbFieldMap(PROP_TRANSACTION_NO,"TXNNO","getTransactionNo",true));
    fieldMap.put(PROP_DEBIT_BRANCH,new DbFieldMap(PROP_DEBIT_BRANCH,"DRBRANCH","getDebitBranch",true));
    fieldMap.put(PROP_DEBIT_MODULE,new DbFieldMap(PROP_DEBIT_MODULE,"DRMODULE","getDebitModule",true));
    fieldMap.put(PROP_DEBIT_SCHEME,new DbFieldMap(PROP_DEBIT_SCHEME,"DRSCHEME","getDebitScheme",true));
    fieldMap.put(PROP_DEBIT_ACCT_NO,new DbFieldMap(PROP_DEBIT_ACCT_NO,"DRACCOUNTNO","getDebitAcctNo",true));
    fieldMap.put(PROP_USER_CODE,new DbFieldMap(PROP_USER_CODE,"USERCODE","getUserCode",true));
    fieldMap.put(PROP_REJECT_REASON,new DbFieldMap(PROP_REJECT_REASON,"REJECTREASON","getRejectReason",true));
    fieldMap.put(PROP_FILE_DATE,new DbFieldMap(PROP_FILE_DATE,"FILEDATE","getFileDate",true));
    fieldMap.put(PROP_ENTER_BRANCH,new DbFieldMap(PROP_ENTER_BRANCH,"ENTERBRANCH","getEnterBranch",true));
  }

  /**
   * Empty object for filling through the setters.
   */
  public RtNeExcelUploadTempBase() {
  }

  /**
   * Passes the row set to DMPersist; which row is read and how the fields get filled is decided
   * there.
   */
  public RtNeExcelUploadTempBase(RowSet dataSet) {
    super(dataSet);
  }

  /**
   * Returns the shared static array itself, not a copy.
   */
  public String[] getPrimaryKeyFields() {
    return RtNeExcelUploadTempBase.primaryKeys;
  }

  public String getTableName() {
    return  RtNeExcelUploadTempBase.TABLE_NAME;
  }

  /**
   * Builds a fresh array on each call from the registry's ordered key list, so a caller may change
   * the result without touching the registry; with the static block above it holds 36 names.
   */
  public String[] getLogicalFields() {
     return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
  }

  /**
   * Returns the column from the property's registry entry, e.g. "BeneficiaryAcctNo" gives
   * "BENEACCOUNTNO"; only the PROP_ names registered above have an entry to cast and read.
   */
  public String getDbColumnFor(String propertyName) {
    return ((DbFieldMap)fieldMap.get(propertyName)).getDbColName();
  }

  /**
   * Returns the flag stored in the property's registry entry; every entry here was registered with
   * true.
   */
  public boolean isModifiable(String propertyName) {
    return ((DbFieldMap)fieldMap.get(propertyName)).isModifiable();
  }
  /**
   * Returns the registered getter name, e.g. "UtrNumber" gives "getUtrNumber".
   */
  public String getGetterMethodFor(String propertyName) {
    return ((DbFieldMap)fieldMap.get(propertyName)).getGetterMethodName();
  }
   /**
    * Inverts the registry on first use: for each logical field it asks getDbColumnFor for the
    * column and maps column to property, so "TXNTYPE" maps back to "TransactionType". Every later
    * caller gets the same cached map, so a change one caller makes to it is seen by all.
    */
   public HashMap getReverseMapping(){

        String[] logicalFields = this.getLogicalFields();
        if(logicalFields == null) return null;
        // Two threads may both find the cache empty and each build a map; both maps hold the same
        // entries, and whichever is assigned last is kept.
        if(reverseMapping == null){
            HashMap map = new HashMap(logicalFields.length);
             for(int j=0;j<logicalFields.length;j++){
                  String logicalField = logicalFields[j];
                  String dbCol =  this.getDbColumnFor(logicalField);
                  // The columns registered here are all distinct, so no put overwrites another and
                  // the map ends with 36 entries.
                  map.put(dbCol,logicalField);
             }
            // Assigned only after the loop, so no caller sees a half-filled map through the
            // volatile field.
            reverseMapping = map;
        }
        return reverseMapping;
    }

  /**
   * Plain accessors follow; the setters store what they are given without checks, so null, empty
   * or badly formed text is accepted.
   */
  public String getBank(){
      return bank;
    }
    public void setBank(String bank){
      this.bank=bank;
    }
    public String getBranchIfsc(){
      return branchIfsc;
    }
    public void setBranchIfsc(String branchIfsc){
      this.branchIfsc=branchIfsc;
    }
    public String getUtrNumber(){
      return utrNumber;
    }
    public void setUtrNumber(String utrNumber){
      this.utrNumber=utrNumber;
    }
    public String getTransactionType(){
      return transactionType;
    }
    public void setTransactionType(String transactionType){
      this.transactionType=transactionType;
    }
    public String getBeneIfsc(){
      return beneIfsc;
    }
    public void setBeneIfsc(String beneIfsc){
      this.beneIfsc=beneIfsc;
    }
    public String getBeneBank(){
      return beneBank;
    }
    public void setBeneBank(String beneBank){
      this.beneBank=beneBank;
    }
    public String getBeneBranch(){
      return beneBranch;
    }
    public void setBeneBranch(String beneBranch){
      this.beneBranch=beneBranch;
    }
    public String getBranchPlace(){
      return branchPlace;
    }
    public void setBranchPlace(String branchPlace){
      this.branchPlace=branchPlace;
    }
    public String getBeneBankName(){
      return beneBankName;
    }
    public void setBeneBankName(String beneBankName){
      this.beneBankName=beneBankName;
    }
    public String getBeneTxnAmt(){
      return beneTxnAmt;
    }
    public void setBeneTxnAmt(String beneTxnAmt){
      this.beneTxnAmt=beneTxnAmt;
    }
    public String getBeneName(){
      return beneName;
    }
    public void setBeneName(String beneName){
      this.beneName=beneName;
    }
    public String getBeneActType(){
      return beneActType;
    }
    public void setBeneActType(String beneActType){
      this.beneActType=beneActType;
    }
    public String getBeneficiaryAcctNo(){
      return beneficiaryAcctNo;
    }
    public void setBeneficiaryAcctNo(String beneficiaryAcctNo){
      this.beneficiaryAcctNo=beneficiaryAcctNo;
    }
    public String getBeneRemark(){
      return beneRemark;
    }
    public void setBeneRemark(String beneRemark){
      this.beneRemark=beneRemark;
    }
    public String getBeneAddress(){
      return beneAddress;
    }
    public void setBeneAddress(String beneAddress){
      this.beneAddress=beneAddress;
    }
    public String getBeneEmailId(){
      return beneEmailId;
    }
    public void setBeneEmailId(String beneEmailId){
      this.beneEmailId=beneEmailId;
    }
    public String getBeneContact(){
      return beneContact;
    }
    public void setBeneContact(String beneContact){
      this.beneContact=beneContact;
    }
    public String getSenderBank(){
      return senderBank;
    }
    public void setSenderBank(String senderBank){
      this.senderBank=senderBank;
    }
    public String getSenderBranch(){
      return senderBranch;
    }
    public void setSenderBranch(String senderBranch){
      this.senderBranch=senderBranch;
    }
    public String getSenderAccountType(){
      return senderAccountType;
    }
    public void setSenderAccountType(String senderAccountType){
      this.senderAccountType=senderAccountType;
    }
    public String getSenderAccount(){
      return senderAccount;
    }
    public void setSenderAccount(String senderAccount){
      this.senderAccount=senderAccount;
    }
    public String getSenderName(){
      return senderName;
    }
    public void setSenderName(String senderName){
      this.senderName=senderName;
    }
    public String getStatus(){
      return status;
    }
    public void setStatus(String status){
      this.status=status;
    }
    /**
     * BatchNo, UploadBatch and TransactionNo are ints, so their getters return 0 for a row never
     * set.
     */
    public int getBatchNo(){
      return batchNo;
    }
    public void setBatchNo(int batchNo){
      this.batchNo=batchNo;
    }
    public int getUploadBatch(){
      return uploadBatch;
    }
    public void setUploadBatch(int uploadBatch){
      this.uploadBatch=uploadBatch;
    }
    /**
     * Returns the stored Date reference itself, so a caller who changes that Date also changes
     * this object's value.
     */
    public Date getCurrentDate(){
      return currentDate;
    }
    public void setCurrentDate(Date currentDate){
      this.currentDate=currentDate;
    }
    public Timestamp getBatchCreateTime(){
      return batchCreateTime;
    }
    public void setBatchCreateTime(Timestamp batchCreateTime){
      this.batchCreateTime=batchCreateTime;
    }
    public int getTransactionNo(){
      return transactionNo;
    }
    public void setTransactionNo(int transactionNo){
      this.transactionNo=transactionNo;
    }
    public String getDebitBranch(){
      return debitBranch;
    }
    public void setDebitBranch(String debitBranch){
      this.debitBranch=debitBranch;
    }
    public String getDebitModule(){
      return debitModule;
    }
    public void setDebitModule(String debitModule){
      this.debitModule=debitModule;
    }
    public String getDebitScheme(){
      return debitScheme;
    }
    public void setDebitScheme(String debitScheme){
      this.debitScheme=debitScheme;
    }
    public String getDebitAcctNo(){
      return debitAcctNo;
    }
    public void setDebitAcctNo(String debitAcctNo){
      this.debitAcctNo=debitAcctNo;
    }
    public String getUserCode(){
      return userCode;
    }
    public void setUserCode(String userCode){
      this.userCode=userCode;
    }
    public String getRejectReason(){
      return rejectReason;
    }
    public void setRejectReason(String rejectReason){
      this.rejectReason=rejectReason;
    }
    /**
     * FileDate is text, unlike CurrentDate, so no date parsing happens here.
     */
    public String getFileDate(){
      return fileDate;
    }
    public void setFileDate(String fileDate){
      this.fileDate=fileDate;
    }
    public String getEnterBranch(){
      return enterBranch;
    }
    public void setEnterBranch(String enterBranch){
      this.enterBranch=enterBranch;
    }
}
