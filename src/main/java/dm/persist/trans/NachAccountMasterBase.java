package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistent base for the NACHACCOUNTMASTER table. The property names, column names, getter names
 * and key fields are all declared in this class, and the generic persistence layer works from
 * them.
 */
public abstract class NachAccountMasterBase extends MaintainablePO {
	/**
	 * Holds one entry per property, keyed by the PROP_ name. It is static, so every instance
	 * shares it, and it is filled once by the static block below. The order of the puts there is
	 * the order that getLogicalFields reports.
	 */
	private static DmHashArray fieldMappings = new DmHashArray() ;
	/**
	 * Column name to property map. It is built on the first call to getReverseMapping and then
	 * reused by every instance of this class.
	 */
	private static volatile HashMap reverseMappingCache = null ;
	
	/**
	 * The Constant TABLE_NAME.
	 */
	public static final String TABLE_NAME = "NACHACCOUNTMASTER"; // DB table name
	
	/**
	 * These values are the keys into fieldMappings. Column names do not always follow the property
	 * name (TotalNoOfRecord is stored in TOTALNOOFREC), so look columns up with getDbColumnFor
	 * instead of deriving them.
	 */
	public static final String PROP_RECORD_SEQ_NO = "RecordSeqNo"; // DB column name : RECORDSEQNO
	public static final String PROP_BANK = "Bank"; // DB column name : BANK
	public static final String PROP_PROCESS_NO = "ProcessNo"; // DB column name : PROCESSNO
	public static final String PROP_RECORD_TYPE = "RecordType"; // DB column name : RECORDTYPE
	public static final String PROP_ORIGINATOR_CODE = "OriginatorCode"; // DB column name : ORIGINATORCODE
	public static final String PROP_RESPONDER_CODE = "ResponderCode"; // DB column name : RESPONDERCODE
	public static final String PROP_FILE_DATE = "FileDate"; // DB column name : FILEDATE
	public static final String PROP_FILE_TYPE = "FileType"; // DB column name : FILETYPE
	public static final String PROP_REFERENCE_NO = "ReferenceNo"; // DB column name : REFERENCENO
	public static final String PROP_TOTAL_NO_OF_RECORD = "TotalNoOfRecord"; // DB column name : TOTALNOOFREC
	public static final String PROP_DEST_BANK_IFSC = "DestBankIfsc"; // DB column name : DESTBANKIFSC
	public static final String PROP_DEST_BANK_ACCT_NO = "DestBankAcctNo"; // DB column name : DESTBANKACCTNO
	public static final String PROP_BENEF_NAME_ORIGINATOR = "BenefNameOriginator"; // DB column name : BENEFNAMEORIGINATOR
	public static final String PROP_BENEF_BRANCH = "BenefBranch"; // DB column name : BENEFBRANCH
	public static final String PROP_BENEF_MODULE = "BenefModule"; // DB column name : BENEFMODULE
	public static final String PROP_BENEF_SCHEME = "BenefScheme"; // DB column name : BENEFSCHEME
	public static final String PROP_BENEF_ACCOUNT_NO = "BenefAccountNo"; // DB column name : BENEFACCOUNTNO
	public static final String PROP_LPG_CONSUMER_ID = "LpgConsumerId"; // DB column name : LPGCONSUMERID
	public static final String PROP_RECORD_STATUS = "RecordStatus"; // DB column name : RECORDSTATUS
	public static final String PROP_BENEF_NAME_MATCH_FLAG = "BenefNameMatchFlag"; // DB column name : BENEFNAMEMATCHFLAG
	public static final String PROP_BENEF_NAME_RESPONDER = "BenefNameResponder"; // DB column name : BENEFNAMERESPONDER
	public static final String PROP_ADHAR_NO = "AdharNo"; // DB column name : ADHARNO
	public static final String PROP_MOBILE_NO = "MobileNo"; // DB column name : MOBILENO
	public static final String PROP_EMAIL_ID = "EmailId"; // DB column name : EMAILID
	public static final String PROP_PROCESS_REGEN_NO = "ProcessRegenNo"; // DB column name : PROCESSREGENNO
	public static final String PROP_DATE_CREATED = "DateCreated"; // DB column name : DATECREATED
	public static final String PROP_CREATED_BY = "CreatedBy"; // DB column name : CREATEDBY
	public static final String PROP_DATE_MODIFIED = "DateModified"; // DB column name : DATEMODIFIED
	public static final String PROP_MODIFIED_BY = "ModifiedBy"; // DB column name : MODIFIEDBY
   
  static { 
	// The last argument is the modifiable flag. It is false only for RecordSeqNo, Bank and
	// ReferenceNo, which are exactly the three primaryKeyFields. Keep the two lists in step when
	// changing the key.
	fieldMappings.put (PROP_RECORD_SEQ_NO, new DbFieldMap (PROP_RECORD_SEQ_NO, "RECORDSEQNO", "getRecordSeqNo", false));
	fieldMappings.put (PROP_BANK, new DbFieldMap (PROP_BANK, "BANK", "getBank", false)); 
	// Getter names are stored as plain strings. Renaming a getter below breaks its entry here
	// unless the string is updated too.
	fieldMappings.put (PROP_PROCESS_NO, new DbFieldMap (PROP_PROCESS_NO, "PROCESSNO", "getProcessNo", true)); 
	fieldMappings.put (PROP_RECORD_TYPE, new DbFieldMap (PROP_RECORD_TYPE, "RECORDTYPE", "getRecordType", true)); 
	fieldMappings.put (PROP_ORIGINATOR_CODE, new DbFieldMap (PROP_ORIGINATOR_CODE, "ORIGINATORCODE", "getOriginatorCode", true)); 
	fieldMappings.put (PROP_RESPONDER_CODE, new DbFieldMap (PROP_RESPONDER_CODE, "RESPONDERCODE", "getResponderCode", true)); 
	fieldMappings.put (PROP_FILE_DATE, new DbFieldMap (PROP_FILE_DATE, "FILEDATE", "getFileDate", true)); 
	fieldMappings.put (PROP_FILE_TYPE, new DbFieldMap (PROP_FILE_TYPE, "FILETYPE", "getFileType", true)); 
	fieldMappings.put (PROP_REFERENCE_NO, new DbFieldMap (PROP_REFERENCE_NO, "REFERENCENO", "getReferenceNo", false)); 
	// The column name is shortened here: property TotalNoOfRecord maps to TOTALNOOFREC, and the
	// reverse map holds TOTALNOOFREC -> TotalNoOfRecord.
	fieldMappings.put (PROP_TOTAL_NO_OF_RECORD, new DbFieldMap (PROP_TOTAL_NO_OF_RECORD, "TOTALNOOFREC", "getTotalNoOfRecord", true)); 
	fieldMappings.put (PROP_DEST_BANK_IFSC, new DbFieldMap (PROP_DEST_BANK_IFSC, "DESTBANKIFSC", "getDestBankIfsc", true)); 
	fieldMappings.put (PROP_DEST_BANK_ACCT_NO, new DbFieldMap (PROP_DEST_BANK_ACCT_NO, "DESTBANKACCTNO", "getDestBankAcctNo", true)); 
	fieldMappings.put (PROP_BENEF_NAME_ORIGINATOR, new DbFieldMap (PROP_BENEF_NAME_ORIGINATOR, "BENEFNAMEORIGINATOR", "getBenefNameOriginator", true)); 
	fieldMappings.put (PROP_BENEF_BRANCH, new DbFieldMap (PROP_BENEF_BRANCH, "BENEFBRANCH", "getBenefBranch", true)); 
	fieldMappings.put (PROP_BENEF_MODULE, new DbFieldMap (PROP_BENEF_MODULE, "BENEFMODULE", "getBenefModule", true)); 
	fieldMappings.put (PROP_BENEF_SCHEME, new DbFieldMap (PROP_BENEF_SCHEME, "BENEFSCHEME", "getBenefScheme", true)); 
	fieldMappings.put (PROP_BENEF_ACCOUNT_NO, new DbFieldMap (PROP_BENEF_ACCOUNT_NO, "BENEFACCOUNTNO", "getBenefAccountNo", true)); 
	fieldMappings.put (PROP_LPG_CONSUMER_ID, new DbFieldMap (PROP_LPG_CONSUMER_ID, "LPGCONSUMERID", "getLpgConsumerId", true)); 
	fieldMappings.put (PROP_RECORD_STATUS, new DbFieldMap (PROP_RECORD_STATUS, "RECORDSTATUS", "getRecordStatus", true)); 
	fieldMappings.put (PROP_BENEF_NAME_MATCH_FLAG, new DbFieldMap (PROP_BENEF_NAME_MATCH_FLAG, "BENEFNAMEMATCHFLAG", "getBenefNameMatchFlag", true)); 
	fieldMappings.put (PROP_BENEF_NAME_RESPONDER, new DbFieldMap (PROP_BENEF_NAME_RESPONDER, "BENEFNAMERESPONDER", "getBenefNameResponder", true)); 
	fieldMappings.put (PROP_ADHAR_NO, new DbFieldMap (PROP_ADHAR_NO, "ADHARNO", "getAdharNo", true)); 
	fieldMappings.put (PROP_MOBILE_NO, new DbFieldMap (PROP_MOBILE_NO, "MOBILENO", "getMobileNo", true)); 
	fieldMappings.put (PROP_EMAIL_ID, new DbFieldMap (PROP_EMAIL_ID, "EMAILID", "getEmailId", true)); 
	fieldMappings.put (PROP_PROCESS_REGEN_NO, new DbFieldMap (PROP_PROCESS_REGEN_NO, "PROCESSREGENNO", "getProcessRegenNo", true)); 
	fieldMappings.put (PROP_DATE_CREATED, new DbFieldMap (PROP_DATE_CREATED, "DATECREATED", "getDateCreated", true)); 
	fieldMappings.put (PROP_CREATED_BY, new DbFieldMap (PROP_CREATED_BY, "CREATEDBY", "getCreatedBy", true)); 
	fieldMappings.put (PROP_DATE_MODIFIED, new DbFieldMap (PROP_DATE_MODIFIED, "DATEMODIFIED", "getDateModified", true)); 
	fieldMappings.put (PROP_MODIFIED_BY, new DbFieldMap (PROP_MODIFIED_BY, "MODIFIEDBY", "getModifiedBy", true)); 
  }
  
  /**
   * Composite key of three properties. Each name must also be a key in fieldMappings.
   */
  private static final String[] primaryKeyFields = new String[] { PROP_RECORD_SEQ_NO,PROP_BANK,PROP_REFERENCE_NO } ;  

    
	/**
	 * Primitive fields such as this start at 0 and cannot hold null, so an unset value and a
	 * stored 0 look the same.
	 */
	private long recordSeqNo; // Java Data type[long] from DB col: RECORDSEQNO
	private String bank; // Java Data type[String] from DB col: BANK
	private long processNo; // Java Data type[long] from DB col: PROCESSNO
	private String recordType; // Java Data type[String] from DB col: RECORDTYPE
	private String originatorCode; // Java Data type[String] from DB col: ORIGINATORCODE
	private String responderCode; // Java Data type[String] from DB col: RESPONDERCODE
	/**
	 * This is java.sql.Date, not java.util.Date.
	 */
	private Date fileDate; // Java Data type[Date] from DB col: FILEDATE
	private String fileType; // Java Data type[String] from DB col: FILETYPE
	private String referenceNo; // Java Data type[String] from DB col: REFERENCENO
	private int totalNoOfRecord; // Java Data type[int] from DB col: TOTALNOOFREC
	private String destBankIfsc; // Java Data type[String] from DB col: DESTBANKIFSC
	private String destBankAcctNo; // Java Data type[String] from DB col: DESTBANKACCTNO
	private String benefNameOriginator; // Java Data type[String] from DB col: BENEFNAMEORIGINATOR
	private String benefBranch; // Java Data type[String] from DB col: BENEFBRANCH
	private String benefModule; // Java Data type[String] from DB col: BENEFMODULE
	private String benefScheme; // Java Data type[String] from DB col: BENEFSCHEME
	private String benefAccountNo; // Java Data type[String] from DB col: BENEFACCOUNTNO
	private String lpgConsumerId; // Java Data type[String] from DB col: LPGCONSUMERID
	private String recordStatus; // Java Data type[String] from DB col: RECORDSTATUS
	private String benefNameMatchFlag; // Java Data type[String] from DB col: BENEFNAMEMATCHFLAG
	private String benefNameResponder; // Java Data type[String] from DB col: BENEFNAMERESPONDER
	private long adharNo; // Java Data type[long] from DB col: ADHARNO
	private long mobileNo; // Java Data type[long] from DB col: MOBILENO
	private String emailId; // Java Data type[String] from DB col: EMAILID
	private long processRegenNo; // Java Data type[long] from DB col: PROCESSREGENNO
	private Date dateCreated; // Java Data type[Date] from DB col: DATECREATED
	private String createdBy; // Java Data type[String] from DB col: CREATEDBY
	private Date dateModified; // Java Data type[Date] from DB col: DATEMODIFIED
	private String modifiedBy; // Java Data type[String] from DB col: MODIFIEDBY
	

	public NachAccountMasterBase () {
		// No action for plain vanilla constructor
	}
	
	/**
	 * Instantiates a new object from a record.
	 * @param record the record to be used
	 */
	public NachAccountMasterBase (RowSet record) {
	  // Loading from the row is left to MaintainablePO.
	  super (record);
	}

	/**
	 * Returns the shared static array itself, not a copy. Callers must not change its elements, or
	 * the key changes for every instance.
	 */
	public String[] getPrimaryKeyFields() {
	  return primaryKeyFields;
	}
	
	public String getTableName () {
		return TABLE_NAME;
	}

	/**
	 * Returns the fields that be reflected in the logical object as a String array.
	 * @return String[] logical fields
	 */
	public String[] getLogicalFields() {
	  // Builds a new array on each call, in the order given by getOrderedKeyList. With the entries
	  // above this gives 29 names.
	  return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * The property must be one of the PROP_ constants. The lookup result is cast and dereferenced
	 * without a check.
	 */
	public String getDbColumnFor(String property) {
	  return ((DbFieldMap) fieldMappings.get (property)).getDbColName();
	}

	/**
	 * Same precondition as getDbColumnFor. Only the three key properties return false.
	 */
	public boolean isModifiable(String property) {
	  return ((DbFieldMap) fieldMappings.get (property)).isModifiable();
	}
  
	/**
	 * Returns the getter's name as a string, for example "getFileDate" for FileDate.
	 */
	public String getGetterMethodFor(String property) {
	  return ((DbFieldMap) fieldMappings.get (property)).getGetterMethodName() ;
	}
  
	/**
	 * Returns the mapping between the db table columns for the entity fields and the respective properties.
	 * @return map of db column name to property name
	 */
	public HashMap getReverseMapping() {
	  // The null check only matters if getLogicalFields is overridden to return null. When it
	  // does, nothing is cached.
	  String[] props = getLogicalFields() ;
	  if (props == null) {
		return null ;
	  }
	  // The map is built once from the property list of whichever instance calls first. Later
	  // calls return that same map regardless of the caller.
	  if (reverseMappingCache == null) {
		HashMap map = new HashMap(props.length) ;
  		for (int i = 0 ; i < props.length ; i++) {
  		  String prop = props[i] ;
  		  String dbCol = getDbColumnFor(prop) ;
  		  // Keyed by column name. If two properties ever shared a column, the later one in order
  		  // would replace the earlier.
  		  map.put (dbCol, prop)	;
  		}
		reverseMappingCache = map;
	  }
	  
	  // Returns the cached map itself. Changes made by a caller are seen by all later callers.
	  return reverseMappingCache ;
	}

	/**
 	 * @return long
 	 */
	public long getRecordSeqNo() {
		return recordSeqNo;
	}

	public void setRecordSeqNo(long arg) {
		recordSeqNo = arg;
	}

	/**
 	 * @return String
 	 */
	public String getBank() {
		return bank;
	}

	public void setBank(String arg) {
		bank = arg;
	}

	/**
 	 * @return long
 	 */
	public long getProcessNo() {
		return processNo;
	}

	public void setProcessNo(long arg) {
		processNo = arg;
	}

	/**
 	 * @return String
 	 */
	public String getRecordType() {
		return recordType;
	}

	public void setRecordType(String arg) {
		recordType = arg;
	}

	/**
 	 * @return String
 	 */
	public String getOriginatorCode() {
		return originatorCode;
	}

	public void setOriginatorCode(String arg) {
		originatorCode = arg;
	}

	/**
 	 * @return String
 	 */
	public String getResponderCode() {
		return responderCode;
	}

	public void setResponderCode(String arg) {
		responderCode = arg;
	}

	/**
 	 * @return Date
 	 */
	public Date getFileDate() {
		return fileDate;
	}

	public void setFileDate(Date arg) {
		fileDate = arg;
	}

	/**
 	 * @return String
 	 */
	public String getFileType() {
		return fileType;
	}

	public void setFileType(String arg) {
		fileType = arg;
	}

	/**
 	 * @return String
 	 */
	public String getReferenceNo() {
		return referenceNo;
	}

	public void setReferenceNo(String arg) {
		referenceNo = arg;
	}

	/**
 	 * @return int
 	 */
	public int getTotalNoOfRecord() {
		return totalNoOfRecord;
	}

	public void setTotalNoOfRecord(int arg) {
		totalNoOfRecord = arg;
	}

	/**
 	 * @return String
 	 */
	public String getDestBankIfsc() {
		return destBankIfsc;
	}

	public void setDestBankIfsc(String arg) {
		destBankIfsc = arg;
	}

	/**
 	 * @return String
 	 */
	public String getDestBankAcctNo() {
		return destBankAcctNo;
	}

	public void setDestBankAcctNo(String arg) {
		destBankAcctNo = arg;
	}

	/**
 	 * @return String
 	 */
	public String getBenefNameOriginator() {
		return benefNameOriginator;
	}

	public void setBenefNameOriginator(String arg) {
		benefNameOriginator = arg;
	}

	/**
 	 * @return String
 	 */
	public String getBenefBranch() {
		return benefBranch;
	}

	public void setBenefBranch(String arg) {
		benefBranch = arg;
	}

	/**
 	 * @return String
 	 */
	public String getBenefModule() {
		return benefModule;
	}

	public void setBenefModule(String arg) {
		benefModule = arg;
	}

	/**
 	 * @return String
 	 */
	public String getBenefScheme() {
		return benefScheme;
	}

	public void setBenefScheme(String arg) {
		benefScheme = arg;
	}

	/**
 	 * @return String
 	 */
	public String getBenefAccountNo() {
		return benefAccountNo;
	}

	public void setBenefAccountNo(String arg) {
		benefAccountNo = arg;
	}

	/**
 	 * @return String
 	 */
	public String getLpgConsumerId() {
		return lpgConsumerId;
	}

	public void setLpgConsumerId(String arg) {
		lpgConsumerId = arg;
	}

	/**
 	 * @return String
 	 */
	public String getRecordStatus() {
		return recordStatus;
	}

	public void setRecordStatus(String arg) {
		recordStatus = arg;
	}

	/**
 	 * @return String
 	 */
	public String getBenefNameMatchFlag() {
		return benefNameMatchFlag;
	}

	public void setBenefNameMatchFlag(String arg) {
		benefNameMatchFlag = arg;
	}

	/**
 	 * @return String
 	 */
	public String getBenefNameResponder() {
		return benefNameResponder;
	}

	public void setBenefNameResponder(String arg) {
		benefNameResponder = arg;
	}

	/**
 	 * @return long
 	 */
	public long getAdharNo() {
		return adharNo;
	}

	public void setAdharNo(long arg) {
		adharNo = arg;
	}

	/**
 	 * @return long
 	 */
	public long getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(long arg) {
		mobileNo = arg;
	}

	/**
 	 * @return String
 	 */
	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String arg) {
		emailId = arg;
	}

	/**
 	 * @return long
 	 */
	public long getProcessRegenNo() {
		return processRegenNo;
	}

	public void setProcessRegenNo(long arg) {
		processRegenNo = arg;
	}

	/**
 	 * @return Date
 	 */
	public Date getDateCreated() {
		return dateCreated;
	}

	public void setDateCreated(Date arg) {
		dateCreated = arg;
	}

	/**
 	 * @return String
 	 */
	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String arg) {
		createdBy = arg;
	}

	/**
 	 * @return Date
 	 */
	public Date getDateModified() {
		return dateModified;
	}

	public void setDateModified(Date arg) {
		dateModified = arg;
	}

	/**
 	 * @return String
 	 */
	public String getModifiedBy() {
		return modifiedBy;
	}

	public void setModifiedBy(String arg) {
		modifiedBy = arg;
	}

}
