/*
 * Maps the PMJB_POLICYDETAILS table onto a persistent object: one static field map ties each
 * logical property name to its column, its getter name and whether it may change, and the metadata
 * methods answer from that map. Each of the 29 properties has a private field with a getter and
 * setter. Bank, TransRefNo and NomineeId form the key and are the only entries marked not
 * modifiable. The column-to-property lookup is built on first request and then shared by every
 * instance.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class PMJBPolicyDetailsBase extends MaintainablePO {
  
	/**
	 * Shared by every instance and filled once by the static block when the class loads; keys are
	 * PROP_ names, values are DbFieldMap entries.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Built lazily by getReverseMapping; volatile so a map published by one thread is seen
	 * complete by others.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "PMJB_POLICYDETAILS";
	 
	/**
	 * Logical property names; these strings are the keys of fieldMap and the values of the reverse
	 * mapping, and the lookup methods below expect one of them.
	 */
	public static final String PROP_BANK        = "Bank";
	public static final String PROP_BRANCH        = "Branch";
	public static final String PROP_MODULE        = "Module";
	public static final String PROP_SCHEME        = "Scheme";
	public static final String PROP_ACCT_NO        = "AcctNo";
	public static final String PROP_IFSC_CODE        = "IfscCode";
	public static final String PROP_POLICY_REF_NO        = "PolicyRefNo";
	public static final String PROP_POLICY_NO        = "PolicyNo";
	public static final String PROP_ADHAR_NO        = "AdharNo";
	public static final String PROP_INSURANCE_COMP_ID        = "InsuranceCompId";
	public static final String PROP_INSURANCE_TYPE        = "InsuranceType";
	public static final String PROP_BC_ID        = "BcId";
	public static final String PROP_CUST_ID        = "CustId";
	public static final String PROP_ENTRY_DATE        = "EntryDate";
	public static final String PROP_FATHER_NAME        = "FatherName";
	public static final String PROP_EMAIL_ID        = "EmailId";
	public static final String PROP_MOBILE_NO        = "MobileNo";
	public static final String PROP_NOMINEE_ID        = "NomineeId";
	public static final String PROP_TRANS_REF_NO        = "TransRefNo";
	public static final String PROP_AMOUNT_PAID        = "AmountPaid";
	public static final String PROP_BATCH_NO        = "BatchNo";
	public static final String PROP_BATCH_DATE        = "BatchDate";
	public static final String PROP_AUTO_SI        = "AutoSi";
	public static final String PROP_SI_DATE        = "SiDate";
	public static final String PROP_STATUS        = "Status";
	public static final String PROP_RURAL_URBAN        = "RuralUrban";
	/**
	 * Unlike the other constants this value starts in lower case and equals the getter name
	 * isProcessed, while the setter is setIsProcessed.
	 */
	public static final String PROP_IS_PROCESSED        = "isProcessed";
	public static final String PROP_PROCESS_DATE        = "ProcessDate";
	public static final String PROP_IS_INSURANCE_FOR_JOINT        = "InsuranceForJoint";
	  
  /**
   * Key properties in the order getPrimaryKeyFields returns them; each is registered with
   * modifiable false in the static block.
   */
  private static final String[] primaryKeyFields = {PROP_BANK, PROP_TRANS_REF_NO,
													PROP_NOMINEE_ID,
  	    		};
  private String bank;
  private String branch;
  private String module;
  private String scheme;
  private String acctNo;
  private String ifscCode;
  private String policyRefNo;
  private String policyNo;
  private String adharNo;
  private String insuranceCompId;
  private String insuranceType;
  private String bcId;
  private String custId;
  private Date entryDate;
  private String fatherName;
  private String emailId;
  /**
   * Held as a long, so any leading zero in a mobile number is not kept.
   */
  private long mobileNo;
  private String nomineeId;
  private long transRefNo;
  private double amountPaid;
  private long batchNo;
  private Date batchDate;
  private String autoSi;
  private Date siDate;
  private String status;
  private String ruralUrban;
  /**
   * Mapped to the PROCESSED column under the logical name isProcessed.
   */
  private boolean processed;
  private Date processDate;
  private String insuranceForJoint;

  static {
    // Each entry reads (logical name, column, getter name, modifiable). Getter strings must match
    // the methods declared below, because getGetterMethodFor hands them out as they stand. Only
    // the three key columns pass false. Adding a property needs a constant, a field, accessors and
    // a line here.
    fieldMap.put(PROP_BANK       , new DbFieldMap(PROP_BANK       , "BANK"         , "getBank" , false));
    fieldMap.put(PROP_BRANCH       , new DbFieldMap(PROP_BRANCH        , "BRANCH" , "getBranch" , true));
    fieldMap.put(PROP_MODULE       , new DbFieldMap(PROP_MODULE       , "MODULE"    , "getModule"    , true));
    fieldMap.put(PROP_SCHEME      , new DbFieldMap(PROP_SCHEME      , "SCHEME"   , "getScheme"   , true));
    // Logical and column names can differ, e.g. AcctNo maps to ACCOUNTNO, so code moving between
    // the two must go through getDbColumnFor or getReverseMapping.
    fieldMap.put(PROP_ACCT_NO      , new DbFieldMap(PROP_ACCT_NO      , "ACCOUNTNO"     , "getAcctNo"     , true));
    fieldMap.put(PROP_IFSC_CODE      , new DbFieldMap(PROP_IFSC_CODE      , "IFSCCODE" , "getIfscCode" , true));
    fieldMap.put(PROP_POLICY_REF_NO      , new DbFieldMap(PROP_POLICY_REF_NO      , "POLICYREFNO"     , "getPolicyRefNo"     , true));
    fieldMap.put(PROP_POLICY_NO      , new DbFieldMap(PROP_POLICY_NO      , "POLICYNO" , "getPolicyNo" , true));
    fieldMap.put(PROP_ADHAR_NO     , new DbFieldMap(PROP_ADHAR_NO     , "ADHARNO"    , "getAdharNo"       , true));
    fieldMap.put(PROP_INSURANCE_COMP_ID      , new DbFieldMap(PROP_INSURANCE_COMP_ID      , "INSCOID"     , "getInsuranceCompId"     , true));
    fieldMap.put(PROP_INSURANCE_TYPE      , new DbFieldMap(PROP_INSURANCE_TYPE      , "INSTYPE" , "getInsuranceType" , true));
    fieldMap.put(PROP_BC_ID      , new DbFieldMap(PROP_BC_ID      , "BCID"     , "getBcId"   , true));
    fieldMap.put(PROP_CUST_ID      , new DbFieldMap(PROP_CUST_ID      , "CUSTOMERID"     , "getCustId"     , true));
    fieldMap.put(PROP_ENTRY_DATE      , new DbFieldMap(PROP_ENTRY_DATE      , "ENTRYDATE" , "getEntryDate" , true));
    fieldMap.put(PROP_FATHER_NAME      , new DbFieldMap(PROP_FATHER_NAME      , "FATHERNAME"     , "getFatherName"     , true));
    fieldMap.put(PROP_EMAIL_ID      , new DbFieldMap(PROP_EMAIL_ID      , "EMAILID"  , "getEmailId" , true));
    fieldMap.put(PROP_MOBILE_NO      , new DbFieldMap(PROP_MOBILE_NO      , "MOBILENO"     , "getMobileNo"     , true));
    fieldMap.put(PROP_NOMINEE_ID      , new DbFieldMap(PROP_NOMINEE_ID      , "NOMINEEID"     , "getNomineeId"     , false));
    fieldMap.put(PROP_TRANS_REF_NO     , new DbFieldMap(PROP_TRANS_REF_NO     , "TRANSREFNO"    , "getTransRefNo"       , false));
    fieldMap.put(PROP_AMOUNT_PAID      , new DbFieldMap(PROP_AMOUNT_PAID      , "AMOUNTPAID"     , "getAmountPaid"     , true));
    fieldMap.put(PROP_BATCH_NO      , new DbFieldMap(PROP_BATCH_NO      , "BATCHNO" , "getBatchNo" , true));
    fieldMap.put(PROP_BATCH_DATE      , new DbFieldMap(PROP_BATCH_DATE      , "BATCHDATE"     , "getBatchDate"     , true));
    fieldMap.put(PROP_AUTO_SI      , new DbFieldMap(PROP_AUTO_SI      , "AUTOSI"     , "getAutoSi"  , true));
    fieldMap.put(PROP_SI_DATE      , new DbFieldMap(PROP_SI_DATE      , "SIDATE"     , "getSiDate"     , true));
    fieldMap.put(PROP_STATUS      , new DbFieldMap(PROP_STATUS      , "STATUS" , "getStatus" , true));
    fieldMap.put(PROP_RURAL_URBAN      , new DbFieldMap(PROP_RURAL_URBAN      , "RURURB"     , "getRuralUrban"     , true));
    fieldMap.put(PROP_IS_PROCESSED     , new DbFieldMap(PROP_IS_PROCESSED     , "PROCESSED"    , "isProcessed"       , true));
    fieldMap.put(PROP_PROCESS_DATE      , new DbFieldMap(PROP_PROCESS_DATE      , "PROCESSDATE"     , "getProcessDate"     , true));
    fieldMap.put(PROP_IS_INSURANCE_FOR_JOINT      , new DbFieldMap(PROP_IS_INSURANCE_FOR_JOINT      , "INSURANCEFORJOINT"     , "getInsuranceForJoint"     , true));
  }
 
  public PMJBPolicyDetailsBase() {}

    /**
     * Construct from a record set.
     */
  public PMJBPolicyDetailsBase(RowSet rs) {
      super(rs);
  }
    
  /**
   * Returns the shared static array itself, so a caller that writes into it changes the key for
   * every instance.
   */
  public String[] getPrimaryKeyFields() {
    return primaryKeyFields;
  }

  public String getTableName() {
     return TABLE_NAME;
  }
  
  public String[] getLogicalFields() {
		// Copies the map's key list into a new array on each call; for this class that is the 29
		// PROP_ names.
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[]{});
  }

  public String getDbColumnFor(String logicalName) {
		// logicalName must be a key put in the static block; for "EmailId" the entry gives
		// "EMAILID".
		return ((DbFieldMap) fieldMap.get(logicalName)).getDbColName();
  }

  public boolean isModifiable(String logicalName) {
		// For example "TransRefNo" gives false and "Status" gives true.
		return ((DbFieldMap) fieldMap.get(logicalName)).isModifiable();
  }

  public String getGetterMethodFor(String logicalName){
		// Gives the method name as text, e.g. "isProcessed" for the processed flag, not
		// "getIsProcessed".
		return ((DbFieldMap) fieldMap.get(logicalName)).getGetterMethodName();
  }
  
  /**
   * Inverts fieldMap so a column name leads to its property, e.g. "INSCOID" to "InsuranceCompId"
   * and "RURURB" to "RuralUrban". The column names are all distinct here, so none overwrite
   * another and the map holds 29 entries.
   */
  public HashMap getReverseMapping() {
    String[] logicalFields = getLogicalFields();
    if (logicalFields == null) return null;
    if (reverseMapping == null) {
			// The map is filled in a local variable and only then published, so no caller sees a
			// half-built table; two threads racing on the first call may each build one, but both
			// hold the same entries.
			HashMap map = new HashMap(logicalFields.length);
			for (int i = 0; i < logicalFields.length; i++) {
				String key = logicalFields[i];
				String val = getDbColumnFor(key);
				map.put(val, key);
			}
			// Stored in a static field, so one map serves every instance for the rest of the run.
			reverseMapping = map;
    }   
    return reverseMapping;
  }
  
  public String getBank(){
	     return bank;
	 }

	 public void setBank(String bank){
	     this.bank = bank;
	 }

	 public String getBranch(){
	     return branch;
	 }

	 public void setBranch(String branch){
	     this.branch = branch;
	 }

	 public String getModule(){
	     return module;
	 }

	 public void setModule(String module){
	     this.module = module;
	 }

	 public String getScheme(){
	     return scheme;
	 }

	 public void setScheme(String scheme){
	     this.scheme = scheme;
	 }

	 public String getAcctNo(){
	     return acctNo;
	 }

	 public void setAcctNo(String acctNo){
	     this.acctNo = acctNo;
	 }
	 
	 public String getIfscCode(){
	     return ifscCode;
	 }

	 public void setIfscCode(String ifscCode){
	     this.ifscCode = ifscCode;
	 }

	 public String getPolicyRefNo(){
	     return policyRefNo;
	 }

	 public void setPolicyRefNo(String policyRefNo){
	     this.policyRefNo = policyRefNo;
	 }

	 public String getPolicyNo(){
	     return policyNo;
	 }

	 public void setPolicyNo(String policyNo){
	     this.policyNo = policyNo;
	 }
	 
	 public String getAdharNo(){
	     return adharNo;
	 }

	 public void setAdharNo(String adharNo){
	     this.adharNo = adharNo;
	 }
	 
	 
	 public String getInsuranceCompId(){
	     return insuranceCompId;
	 }

	 public void setInsuranceCompId(String insuranceCompId){
	     this.insuranceCompId = insuranceCompId;
	 }

	 public String getInsuranceType(){
	     return insuranceType;
	 }

	 public void setInsuranceType(String insuranceType){
	     this.insuranceType = insuranceType;
	 }

	 public String getBcId(){
	     return bcId;
	 }

	 public void setBcId(String bcId){
	     this.bcId = bcId;
	 }
	 
	 public String getCustId(){
	     return custId;
	 }

	 public void setCustId(String custId){
	     this.custId = custId;
	 }

	 public Date getEntryDate(){
	     return entryDate;
	 }

	 public void setEntryDate(Date entryDate){
	     this.entryDate = entryDate;
	 }

	 public String getFatherName(){
	     return fatherName;
	 }

	 public void setFatherName(String fatherName){
	     this.fatherName = fatherName;
	 }

	 public String getEmailId(){
	     return emailId;
	 }

	 public void setEmailId(String emailId){
	     this.emailId = emailId;
	 }
	 
	 public long getMobileNo(){
	     return mobileNo;
	 }

	 public void setMobileNo(long mobileNo){
	     this.mobileNo = mobileNo;
	 }

	 /**
	  * Part of the primary key with Bank and TransRefNo, so one reference may appear once per
	  * nominee.
	  */
	 public String getNomineeId(){
	     return nomineeId;
	 }

	 public void setNomineeId(String nomineeId){
	     this.nomineeId = nomineeId;
	 }
	 

	 /**
	  * Part of the primary key and the value behind the subclass's lookup code.
	  */
	 public long getTransRefNo(){
	     return transRefNo;
	 }

	 public void setTransRefNo(long transRefNo){
	     this.transRefNo = transRefNo;
	 }
	 /**
	  * Returned as a double; the subclass also places it in the lookup columns under the total
	  * premium amount header.
	  */
	 public double getAmountPaid(){
	     return amountPaid;
	 }

	 public void setAmountPaid(double amountPaid){
	     this.amountPaid = amountPaid;
	 }
	 
	 public long getBatchNo(){
	     return batchNo;
	 }

	 public void setBatchNo(long batchNo){
	     this.batchNo = batchNo;
	 }
	 

	 public Date getBatchDate(){
	     return batchDate;
	 }

	 public void setBatchDate(Date batchDate){
	     this.batchDate = batchDate;
	 }

	 public String getAutoSi(){
	     return autoSi;
	 }

	 public void setAutoSi(String autoSi){
	     this.autoSi = autoSi;
	 }

	 public Date getSiDate(){
	     return siDate;
	 }

	 public void setSiDate(Date siDate){
	     this.siDate = siDate;
	 }

	 public String getStatus(){
	     return status;
	 }

	 public void setStatus(String status){
	     this.status = status;
	 }

	 public String getRuralUrban(){
	     return ruralUrban;
	 }

	 public void setRuralUrban(String ruralUrban){
	     this.ruralUrban = ruralUrban;
	 }

	 /**
	  * Boolean getter named with is rather than get; the field map registers exactly this name.
	  */
	 public boolean isProcessed(){
	     return processed;
	 }

	 /**
	  * Named setIsProcessed, not setProcessed, so code that derives setter names from the property
	  * name must use this form.
	  */
	 public void setIsProcessed(boolean processed){
	     this.processed = processed;
	 }

	 public Date getProcessDate(){
	     return processDate;
	 }

	 public void setProcessDate(Date processDate){
	     this.processDate = processDate;
	 }

	 /**
	  * Text field for INSURANCEFORJOINT; its logical name is InsuranceForJoint, while the constant
	  * holding it is PROP_IS_INSURANCE_FOR_JOINT.
	  */
	 public String getInsuranceForJoint(){
	     return insuranceForJoint;
	 }

	 public void setInsuranceForJoint(String insuranceForJoint){
	     this.insuranceForJoint = insuranceForJoint;
	 }
  
  
}
