package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistent base for the NACHACMASTEROAC table. It uses the same mapping scheme as
 * NachAccountMasterBase, but here every field is modifiable and no key is declared.
 */
public abstract class NachAccountMasterOACBase extends MaintainablePO {
	/**
	 * Static and shared by every instance. Entries are filled once in the static block, and their
	 * put order is the order getLogicalFields returns.
	 */
	private static DmHashArray fieldMappings = new DmHashArray() ;
	/**
	 * Column name to property map. It is filled lazily on the first getReverseMapping call and
	 * then reused.
	 */
	private static volatile HashMap reverseMappingCache = null ;
	
	/**
	 * The Constant TABLE_NAME.
	 */
	public static final String TABLE_NAME = "NACHACMASTEROAC"; // DB table name
	
	public static final String PROP_BANK = "Bank"; // DB column name : BANK
	public static final String PROP_RECORDIDF_NO = "RecordidfNo"; // DB column name : RECORDIDFNO
	/**
	 * In this class ProcessNo is held as a String. In NachAccountMasterBase it is a long.
	 */
	public static final String PROP_PROCESS_NO = "ProcessNo"; // DB column name : PROCESSNO
	public static final String PROP_REFERENCE_NO = "ReferenceNo"; // DB column name : REFERENCENO
	public static final String PROP_IFS_AND_MICRCODE = "IfsAndMicrcode"; // DB column name : IFSANDMICRCODE
	public static final String PROP_ACCOUNT_TYPE = "AccountType"; // DB column name : ACCOUNTTYPE
	public static final String PROP_OLD_ACCODE = "OldAccode"; // DB column name : OLDACCODE
	/**
	 * Column names are shortened here: AccHolderName maps to ACCHOLDNAME and CbsAccountNo maps to
	 * CBSACNO.
	 */
	public static final String PROP_ACC_HOLDER_NAME = "AccHolderName"; // DB column name : ACCHOLDNAME
	public static final String PROP_USER_NO = "UserNo"; // DB column name : USERNO
	public static final String PROP_USER_NAME = "UserName"; // DB column name : USERNAME
	public static final String PROP_TRANREF_NO = "TranrefNo"; // DB column name : TRANREFNO
	public static final String PROP_ACCOUNT_FLAG = "AccountFlag"; // DB column name : ACCOUNTFLAG
	public static final String PROP_CBS_ACCOUNT_NO = "CbsAccountNo"; // DB column name : CBSACNO
	public static final String PROP_CBS_CUSTOMER_NAME = "CbsCustomerName"; // DB column name : CBSCUSTOMERNAME
	public static final String PROP_RET_REASON_CODE = "RetReasonCode"; // DB column name : RETREASONCODE
	public static final String PROP_FILLER = "Filler"; // DB column name : FILLER
	/**
	 * The property name does not match its column: UserCode is stored in ENTEREDBY.
	 */
	public static final String PROP_USER_CODE = "UserCode"; // DB column name : ENTEREDBY
	public static final String PROP_MODIFIED_BY = "ModifiedBy"; // DB column name : MODIFIEDBY
	public static final String PROP_FILE_TYPE = "FileType"; // DB column name : FILETYPE
	public static final String PROP_ENTER_DATE = "EnterDate"; // DB column name : ENTERDATE
	public static final String PROP_RESPROCESS_NO = "ResprocessNo"; // DB column name : RESPROCESSNO
	public static final String PROP_RESFILE_DATE = "ResfileDate"; // DB column name : RESFILEDATE
   
  static { 
	// Every entry here passes true for the modifiable flag, so isModifiable returns true for all
	// 22 properties.
	fieldMappings.put (PROP_BANK, new DbFieldMap (PROP_BANK, "BANK", "getBank", true));
	fieldMappings.put (PROP_RECORDIDF_NO, new DbFieldMap (PROP_RECORDIDF_NO, "RECORDIDFNO", "getRecordidfNo", true)); 
	fieldMappings.put (PROP_PROCESS_NO, new DbFieldMap (PROP_PROCESS_NO, "PROCESSNO", "getProcessNo", true)); 
	fieldMappings.put (PROP_REFERENCE_NO, new DbFieldMap (PROP_REFERENCE_NO, "REFERENCENO", "getReferenceNo", true)); 
	fieldMappings.put (PROP_IFS_AND_MICRCODE, new DbFieldMap (PROP_IFS_AND_MICRCODE, "IFSANDMICRCODE", "getIfsAndMicrcode", true)); 
	fieldMappings.put (PROP_ACCOUNT_TYPE, new DbFieldMap (PROP_ACCOUNT_TYPE, "ACCOUNTTYPE", "getAccountType", true)); 
	fieldMappings.put (PROP_OLD_ACCODE, new DbFieldMap (PROP_OLD_ACCODE, "OLDACCODE", "getOldAccode", true)); 
	fieldMappings.put (PROP_ACC_HOLDER_NAME, new DbFieldMap (PROP_ACC_HOLDER_NAME, "ACCHOLDNAME", "getAccHolderName", true)); 
	fieldMappings.put (PROP_USER_NO, new DbFieldMap (PROP_USER_NO, "USERNO", "getUserNo", true)); 
	fieldMappings.put (PROP_USER_NAME, new DbFieldMap (PROP_USER_NAME, "USERNAME", "getUserName", true)); 
	fieldMappings.put (PROP_TRANREF_NO, new DbFieldMap (PROP_TRANREF_NO, "TRANREFNO", "getTranrefNo", true)); 
	fieldMappings.put (PROP_ACCOUNT_FLAG, new DbFieldMap (PROP_ACCOUNT_FLAG, "ACCOUNTFLAG", "getAccountFlag", true)); 
	fieldMappings.put (PROP_CBS_ACCOUNT_NO, new DbFieldMap (PROP_CBS_ACCOUNT_NO, "CBSACNO", "getCbsAccountNo", true)); 
	fieldMappings.put (PROP_CBS_CUSTOMER_NAME, new DbFieldMap (PROP_CBS_CUSTOMER_NAME, "CBSCUSTOMERNAME", "getCbsCustomerName", true)); 
	fieldMappings.put (PROP_RET_REASON_CODE, new DbFieldMap (PROP_RET_REASON_CODE, "RETREASONCODE", "getRetReasonCode", true)); 
	fieldMappings.put (PROP_FILLER, new DbFieldMap (PROP_FILLER, "FILLER", "getFiller", true)); 
	// The getter string must match the real method name. It is "getUserCode" even though the
	// column is ENTEREDBY.
	fieldMappings.put (PROP_USER_CODE, new DbFieldMap (PROP_USER_CODE, "ENTEREDBY", "getUserCode", true)); 
	fieldMappings.put (PROP_MODIFIED_BY, new DbFieldMap (PROP_MODIFIED_BY, "MODIFIEDBY", "getModifiedBy", true)); 
	fieldMappings.put (PROP_FILE_TYPE, new DbFieldMap (PROP_FILE_TYPE, "FILETYPE", "getFileType", true)); 
	fieldMappings.put (PROP_ENTER_DATE, new DbFieldMap (PROP_ENTER_DATE, "ENTERDATE", "getEnterDate", true)); 
	fieldMappings.put (PROP_RESPROCESS_NO, new DbFieldMap (PROP_RESPROCESS_NO, "RESPROCESSNO", "getResprocessNo", true)); 
	fieldMappings.put (PROP_RESFILE_DATE, new DbFieldMap (PROP_RESFILE_DATE, "RESFILEDATE", "getResfileDate", true)); 
  }
  
  /**
   * Zero-length array: this table declares no key fields.
   */
  private static final String[] primaryKeyFields = new String[] {  } ;  

    
	private String bank; // Java Data type[String] from DB col: BANK
	private String recordidfNo; // Java Data type[String] from DB col: RECORDIDFNO
	private String processNo; // Java Data type[String] from DB col: PROCESSNO
	private String referenceNo; // Java Data type[String] from DB col: REFERENCENO
	private String ifsAndMicrcode; // Java Data type[String] from DB col: IFSANDMICRCODE
	private String accountType; // Java Data type[String] from DB col: ACCOUNTTYPE
	private String oldAccode; // Java Data type[String] from DB col: OLDACCODE
	private String accHolderName; // Java Data type[String] from DB col: ACCHOLDNAME
	private String userNo; // Java Data type[String] from DB col: USERNO
	private String userName; // Java Data type[String] from DB col: USERNAME
	private String tranrefNo; // Java Data type[String] from DB col: TRANREFNO
	private String accountFlag; // Java Data type[String] from DB col: ACCOUNTFLAG
	private String cbsAccountNo; // Java Data type[String] from DB col: CBSACNO
	private String cbsCustomerName; // Java Data type[String] from DB col: CBSCUSTOMERNAME
	private String retReasonCode; // Java Data type[String] from DB col: RETREASONCODE
	private String filler; // Java Data type[String] from DB col: FILLER
	private String userCode; // Java Data type[String] from DB col: ENTEREDBY
	private String modifiedBy; // Java Data type[String] from DB col: MODIFIEDBY
	private String fileType; // Java Data type[String] from DB col: FILETYPE
	/**
	 * This is java.sql.Date, not java.util.Date.
	 */
	private Date enterDate; // Java Data type[Date] from DB col: ENTERDATE
	private String resprocessNo; // Java Data type[String] from DB col: RESPROCESSNO
	private Date resfileDate; // Java Data type[Date] from DB col: RESFILEDATE
	

	public NachAccountMasterOACBase () {
		// No action for plain vanilla constructor
	}
	
	/**
	 * Instantiates a new object from a record.
	 * @param record the record to be used
	 */
	public NachAccountMasterOACBase (RowSet record) {
	  super (record);
	}

	/**
	 * Returns the shared empty array itself, not a copy.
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
	  // Builds a new 22-element array on each call, in the order of the puts above.
	  return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * The property must be one of the PROP_ constants. The lookup is cast and dereferenced without
	 * a check.
	 */
	public String getDbColumnFor(String property) {
	  return ((DbFieldMap) fieldMappings.get (property)).getDbColName();
	}

	public boolean isModifiable(String property) {
	  return ((DbFieldMap) fieldMappings.get (property)).isModifiable();
	}
  
	public String getGetterMethodFor(String property) {
	  // Returns the stored name, for example "getUserCode" for UserCode.
	  return ((DbFieldMap) fieldMappings.get (property)).getGetterMethodName() ;
	}
  
	/**
	 * Returns the mapping between the db table columns for the entity fields and the respective properties.
	 * @return map of db column name to property name
	 */
	public HashMap getReverseMapping() {
	  String[] props = getLogicalFields() ;
	  if (props == null) {
		return null ;
	  }
	  // The map is built once and then shared by every instance. It holds, for example, ENTEREDBY
	  // -> UserCode.
	  if (reverseMappingCache == null) {
		HashMap map = new HashMap(props.length) ;
  		for (int i = 0 ; i < props.length ; i++) {
  		  String prop = props[i] ;
  		  String dbCol = getDbColumnFor(prop) ;
  		  map.put (dbCol, prop)	;
  		}
		reverseMappingCache = map;
	  }
	  
	  // Returns the cached map itself, so changes by one caller are seen by all.
	  return reverseMappingCache ;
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
 	 * @return String
 	 */
	public String getRecordidfNo() {
		return recordidfNo;
	}

	public void setRecordidfNo(String arg) {
		recordidfNo = arg;
	}

	/**
 	 * @return String
 	 */
	public String getProcessNo() {
		return processNo;
	}

	public void setProcessNo(String arg) {
		processNo = arg;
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
 	 * @return String
 	 */
	public String getIfsAndMicrcode() {
		return ifsAndMicrcode;
	}

	public void setIfsAndMicrcode(String arg) {
		ifsAndMicrcode = arg;
	}

	/**
 	 * @return String
 	 */
	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String arg) {
		accountType = arg;
	}

	/**
 	 * @return String
 	 */
	public String getOldAccode() {
		return oldAccode;
	}

	public void setOldAccode(String arg) {
		oldAccode = arg;
	}

	/**
 	 * @return String
 	 */
	public String getAccHolderName() {
		return accHolderName;
	}

	public void setAccHolderName(String arg) {
		accHolderName = arg;
	}

	/**
 	 * @return String
 	 */
	public String getUserNo() {
		return userNo;
	}

	public void setUserNo(String arg) {
		userNo = arg;
	}

	/**
 	 * @return String
 	 */
	public String getUserName() {
		return userName;
	}

	public void setUserName(String arg) {
		userName = arg;
	}

	/**
 	 * @return String
 	 */
	public String getTranrefNo() {
		return tranrefNo;
	}

	public void setTranrefNo(String arg) {
		tranrefNo = arg;
	}

	/**
 	 * @return String
 	 */
	public String getAccountFlag() {
		return accountFlag;
	}

	public void setAccountFlag(String arg) {
		accountFlag = arg;
	}

	/**
 	 * @return String
 	 */
	public String getCbsAccountNo() {
		return cbsAccountNo;
	}

	public void setCbsAccountNo(String arg) {
		cbsAccountNo = arg;
	}

	/**
 	 * @return String
 	 */
	public String getCbsCustomerName() {
		return cbsCustomerName;
	}

	public void setCbsCustomerName(String arg) {
		cbsCustomerName = arg;
	}

	/**
 	 * @return String
 	 */
	public String getRetReasonCode() {
		return retReasonCode;
	}

	public void setRetReasonCode(String arg) {
		retReasonCode = arg;
	}

	/**
 	 * @return String
 	 */
	public String getFiller() {
		return filler;
	}

	public void setFiller(String arg) {
		filler = arg;
	}

	/**
 	 * @return String
 	 */
	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String arg) {
		userCode = arg;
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
 	 * @return Date
 	 */
	public Date getEnterDate() {
		return enterDate;
	}

	public void setEnterDate(Date arg) {
		enterDate = arg;
	}

	/**
 	 * @return String
 	 */
	public String getResprocessNo() {
		return resprocessNo;
	}

	public void setResprocessNo(String arg) {
		resprocessNo = arg;
	}

	/**
 	 * @return Date
 	 */
	public Date getResfileDate() {
		return resfileDate;
	}

	public void setResfileDate(Date arg) {
		resfileDate = arg;
	}

}
