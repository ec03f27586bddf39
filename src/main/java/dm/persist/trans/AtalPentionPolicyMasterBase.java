package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This class is responsible for managing
 * the DataSet and any related operations for
 * the table: APYPOLICYDETAILS
 */
public abstract class AtalPentionPolicyMasterBase extends MaintainablePO {
	/**
	 * Filled once by the static block below and keyed by property name. Each entry pairs a
	 * property with its column, the name of its getter and a modifiable flag. Column names do not
	 * always match property names: AcctNo maps to ACCOUNTNO, CustId to CUSTOMERID, Addr1 to
	 * ADDRESS1, IsSmsSubcription to SMSSUBSCRIPTION and NomineeDateOfBirth to NOMINEEDOB. The
	 * getter name is stored as a string, so renaming a getter means updating its entry too. The
	 * flag is false for exactly the eight properties in primaryKeyFields and true for all others.
	 * Keep the two lists in step when adding a key property.
	 */
	private static DmHashArray dbFieldMap = new DmHashArray();
	/**
	 * Column-to-property map. It stays null until the first call to getReverseMapping and is then
	 * shared by every instance of this class.
	 */
	private static volatile HashMap reverseMapping = null;
	public static final String TABLE_NAME = "APYPOLICYDETAILS";
	/**
	 * Each PROP_ value must equal the literal key used in the static block. That block does not
	 * use these constants, so renaming only one side breaks lookups made through the constant.
	 */
	public static final String PROP_PRAN = "Pran";
	public static final String PROP_RECORD_SEQ_NO = "RecordSeqNo";
	public static final String PROP_PROCESS_NO = "ProcessNo";
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_CUST_ID = "CustId";
	public static final String PROP_NAME = "Name";
	public static final String PROP_DOB = "Dob";
	public static final String PROP_ADDR1 = "Addr1";
	public static final String PROP_ADDR2 = "Addr2";
	public static final String PROP_MOBILE_NO = "MobileNo";
	public static final String PROP_EMAIL_ID = "EmailId";
	public static final String PROP_ADHAR_NO = "AdharNo";
	public static final String PROP_PAN_NO = "PanNo";
	public static final String PROP_INST_FREQUENCY = "InstFrequency";
	public static final String PROP_PENTION_EXPET_AMOUNT = "PentionExpetAmount";
	public static final String PROP_IS_INCOM_TAX = "IsIncomTax";
	public static final String PROP_IS_PROVIDENT_FUND = "IsProvidentFund";
	public static final String PROP_SPOUSE_NAME = "SpouseName";
	public static final String PROP_SPOUSE_ADHARNO = "SpouseAdharno";
	public static final String PROP_NOMINEE_NAME = "NomineeName";
	public static final String PROP_NOMINEE_RELATION = "NomineeRelation";
	public static final String PROP_STATUS = "Status";
	public static final String PROP_ENTRY_DATE = "EntryDate";
	public static final String PROP_RECORD_STATUS = "RecordStatus";
	public static final String PROP_IS_SMS_SUBCRIPTION = "IsSmsSubcription";
	public static final String PROP_INSTALLMENT_AMOUNT = "InstallmentAmount";
	public static final String PROP_SI_DATE = "SiDate";
	public static final String PROP_NOMINEE_DATE_OF_BIRTH = "NomineeDateOfBirth";
	public static final String PROP_TITLE = "Title";
	public static final String PROP_NOMINEE_CODE = "NomineeCode";
	public static final String PROP_APPOINTEE_NAME = "AppointeeName";
	public static final String PROP_NOMINEE_ADHAR_NO = "NomineeAdharNo";
	public static final String PROP_CITY = "City";
	public static final String PROP_PINCODE = "PinCode";
	public static final String PROP_STATE_CODE = "StateCode";
	public static final String PROP_COUNTRY_CODE = "CountryCode";
	
	
	static {
		/* <dm-failtrail>
          property-name=Pran
          DB Field = PRAN
          Maintainable=false
          getter Method=getPran
         </dm-failtrail>*/ 
		dbFieldMap.put("Pran",new DbFieldMap("Pran","PRAN","getPran",false));
		/* <dm-failtrail>
          property-name=RecordSeqNo
          DB Field = RECORDSEQNO
          Maintainable=false
          getter Method=getRecordSeqNo
         </dm-failtrail>*/ 
		dbFieldMap.put("RecordSeqNo",new DbFieldMap("RecordSeqNo","RECORDSEQNO","getRecordSeqNo",false));
		/* <dm-failtrail>
          property-name=ProcessNo
          DB Field = PROCESSNO
          Maintainable=true
          getter Method=getProcessNo
         </dm-failtrail>*/ 
		dbFieldMap.put("ProcessNo",new DbFieldMap("ProcessNo","PROCESSNO","getProcessNo",true));
		/* <dm-failtrail>
          property-name=Bank
          DB Field = BANK
          Maintainable=false
          getter Method=getBank
         </dm-failtrail>*/ 
		dbFieldMap.put("Bank",new DbFieldMap("Bank","BANK","getBank",false));
		/* <dm-failtrail>
          property-name=Branch
          DB Field = BRANCH
          Maintainable=false
          getter Method=getBranch
         </dm-failtrail>*/ 
		dbFieldMap.put("Branch",new DbFieldMap("Branch","BRANCH","getBranch",false));
		/* <dm-failtrail>
          property-name=Module
          DB Field = MODULE
          Maintainable=false
          getter Method=getModule
         </dm-failtrail>*/ 
		dbFieldMap.put("Module",new DbFieldMap("Module","MODULE","getModule",false));
		/* <dm-failtrail>
          property-name=Scheme
          DB Field = SCHEME
          Maintainable=false
          getter Method=getScheme
         </dm-failtrail>*/ 
		dbFieldMap.put("Scheme",new DbFieldMap("Scheme","SCHEME","getScheme",false));
		/* <dm-failtrail>
          property-name=AcctNo
          DB Field = ACCOUNTNO
          Maintainable=false
          getter Method=getAcctNo
         </dm-failtrail>*/ 
		dbFieldMap.put("AcctNo",new DbFieldMap("AcctNo","ACCOUNTNO","getAcctNo",false));
		/* <dm-failtrail>
          property-name=CustId
          DB Field = CUSTOMERID
          Maintainable=true
          getter Method=getCustId
         </dm-failtrail>*/ 
		dbFieldMap.put("CustId",new DbFieldMap("CustId","CUSTOMERID","getCustId",true));
		/* <dm-failtrail>
          property-name=Name
          DB Field = NAME
          Maintainable=true
          getter Method=getName
         </dm-failtrail>*/ 
		dbFieldMap.put("Name",new DbFieldMap("Name","NAME","getName",true));
		/* <dm-failtrail>
          property-name=Dob
          DB Field = DOB
          Maintainable=true
          getter Method=getDob
         </dm-failtrail>*/ 
		dbFieldMap.put("Dob",new DbFieldMap("Dob","DOB","getDob",true));
		/* <dm-failtrail>
          property-name=Addr1
          DB Field = ADDRESS1
          Maintainable=true
          getter Method=getAddr1
         </dm-failtrail>*/ 
		dbFieldMap.put("Addr1",new DbFieldMap("Addr1","ADDRESS1","getAddr1",true));
		/* <dm-failtrail>
          property-name=Addr2
          DB Field = ADDRESS2
          Maintainable=true
          getter Method=getAddr2
         </dm-failtrail>*/ 
		dbFieldMap.put("Addr2",new DbFieldMap("Addr2","ADDRESS2","getAddr2",true));
		/* <dm-failtrail>
          property-name=MobileNo
          DB Field = MOBILENO
          Maintainable=true
          getter Method=getMobileNo
         </dm-failtrail>*/ 
		dbFieldMap.put("MobileNo",new DbFieldMap("MobileNo","MOBILENO","getMobileNo",true));
		/* <dm-failtrail>
          property-name=EmailId
          DB Field = EMAILID
          Maintainable=true
          getter Method=getEmailId
         </dm-failtrail>*/ 
		dbFieldMap.put("EmailId",new DbFieldMap("EmailId","EMAILID","getEmailId",true));
		/* <dm-failtrail>
          property-name=AdharNo
          DB Field = ADHARNO
          Maintainable=true
          getter Method=getAdharNo
         </dm-failtrail>*/ 
		dbFieldMap.put("AdharNo",new DbFieldMap("AdharNo","ADHARNO","getAdharNo",true));
		/* <dm-failtrail>
          property-name=PanNo
          DB Field = PANNO
          Maintainable=true
          getter Method=getPanNo
         </dm-failtrail>*/ 
		dbFieldMap.put("PanNo",new DbFieldMap("PanNo","PANNO","getPanNo",true));
		/* <dm-failtrail>
          property-name=InstFrequency
          DB Field = INSTFREQUENCY
          Maintainable=true
          getter Method=getInstFrequency
         </dm-failtrail>*/ 
		dbFieldMap.put("InstFrequency",new DbFieldMap("InstFrequency","INSTFREQUENCY","getInstFrequency",true));
		/* <dm-failtrail>
          property-name=PentionExpetAmount
          DB Field = PENTIONEXPETAMOUNT
          Maintainable=true
          getter Method=getPentionExpetAmount
         </dm-failtrail>*/ 
		dbFieldMap.put("PentionExpetAmount",new DbFieldMap("PentionExpetAmount","PENTIONEXPETAMOUNT","getPentionExpetAmount",true));
		/* <dm-failtrail>
          property-name=IsIncomTax
          DB Field = ISINCOMTAX
          Maintainable=true
          getter Method=getIsIncomTax
         </dm-failtrail>*/ 
		dbFieldMap.put("IsIncomTax",new DbFieldMap("IsIncomTax","ISINCOMTAX","getIsIncomTax",true));
		/* <dm-failtrail>
          property-name=IsProvidentFund
          DB Field = ISPROVIDENTFUND
          Maintainable=true
          getter Method=getIsProvidentFund
         </dm-failtrail>*/ 
		dbFieldMap.put("IsProvidentFund",new DbFieldMap("IsProvidentFund","ISPROVIDENTFUND","getIsProvidentFund",true));
		/* <dm-failtrail>
          property-name=SpouseName
          DB Field = SPOUSENAME
          Maintainable=true
          getter Method=getSpouseName
         </dm-failtrail>*/ 
		dbFieldMap.put("SpouseName",new DbFieldMap("SpouseName","SPOUSENAME","getSpouseName",true));
		/* <dm-failtrail>
          property-name=SpouseAdharno
          DB Field = SPOUSEADHARNO
          Maintainable=true
          getter Method=getSpouseAdharno
         </dm-failtrail>*/ 
		dbFieldMap.put("SpouseAdharno",new DbFieldMap("SpouseAdharno","SPOUSEADHARNO","getSpouseAdharno",true));
		/* <dm-failtrail>
          property-name=NomineeName
          DB Field = NOMINEENAME
          Maintainable=true
          getter Method=getNomineeName
         </dm-failtrail>*/ 
		dbFieldMap.put("NomineeName",new DbFieldMap("NomineeName","NOMINEENAME","getNomineeName",true));
		/* <dm-failtrail>
          property-name=NomineeRelation
          DB Field = NOMINEERELATION
          Maintainable=true
          getter Method=getNomineeRelation
         </dm-failtrail>*/ 
		dbFieldMap.put("NomineeRelation",new DbFieldMap("NomineeRelation","NOMINEERELATION","getNomineeRelation",true));
		/* <dm-failtrail>
          property-name=Status
          DB Field = STATUS
          Maintainable=false
          getter Method=getStatus
         </dm-failtrail>*/ 
		dbFieldMap.put("Status",new DbFieldMap("Status","STATUS","getStatus",false));
		/* <dm-failtrail>
          property-name=EntryDate
          DB Field = ENTRYDATE
          Maintainable=true
          getter Method=getEntryDate
         </dm-failtrail>*/ 
		dbFieldMap.put("EntryDate",new DbFieldMap("EntryDate","ENTRYDATE","getEntryDate",true));
		/* <dm-failtrail>
          property-name=RecordStatus
          DB Field = RECORDSTATUS
          Maintainable=true
          getter Method=getRecordStatus
         </dm-failtrail>*/ 
		dbFieldMap.put("RecordStatus",new DbFieldMap("RecordStatus","RECORDSTATUS","getRecordStatus",true));
		/* <dm-failtrail>
          property-name=IsSmsSubcription
          DB Field = SMSSUBSCRIPTION
          Maintainable=true
          getter Method=getIsSmsSubcription
         </dm-failtrail>*/ 
		dbFieldMap.put("IsSmsSubcription",new DbFieldMap("IsSmsSubcription","SMSSUBSCRIPTION","getIsSmsSubcription",true));
		/* <dm-failtrail>
          property-name=InstallmentAmount
          DB Field = INSTALLMENTAMOUNT
          Maintainable=true
          getter Method=getInstallmentAmount
         </dm-failtrail>*/ 
		dbFieldMap.put("InstallmentAmount",new DbFieldMap("InstallmentAmount","INSTALLMENTAMOUNT","getInstallmentAmount",true));
		/* <dm-failtrail>
          property-name=SiDate
          DB Field = SIDATE
          Maintainable=true
          getter Method=getSiDate
         </dm-failtrail>*/ 
		dbFieldMap.put("SiDate",new DbFieldMap("SiDate","SIDATE","getSiDate",true));
		/* <dm-failtrail>
          property-name=NomineeDateOfBirth
          DB Field = NOMINEEDOB
          Maintainable=true
          getter Method=getNomineeDateOfBirth
         </dm-failtrail>*/ 
		dbFieldMap.put("NomineeDateOfBirth",new DbFieldMap("NomineeDateOfBirth","NOMINEEDOB","getNomineeDateOfBirth",true));
		/* <dm-failtrail>
          property-name=Title
          DB Field = TITLE
          Maintainable=true
          getter Method=getTitle
         </dm-failtrail>*/ 
		dbFieldMap.put("Title",new DbFieldMap("Title","TITLE","getTitle",true));
		/* <dm-failtrail>
          property-name=NomineeCode
          DB Field = NOMINEECODE
          Maintainable=true
          getter Method=getNomineeCode
         </dm-failtrail>*/ 
		dbFieldMap.put("NomineeCode",new DbFieldMap("NomineeCode","NOMINEECODE","getNomineeCode",true));
		/* <dm-failtrail>
          property-name=AppointeeName
          DB Field = APPOINTEENAME
          Maintainable=true
          getter Method=getAppointeeName
         </dm-failtrail>*/ 
		dbFieldMap.put("AppointeeName",new DbFieldMap("AppointeeName","APPOINTEENAME","getAppointeeName",true));
		/* <dm-failtrail>
          property-name=NomineeAdharNo
          DB Field = NOMINEEADHARNO
          Maintainable=true
          getter Method=getNomineeAdharNo
         </dm-failtrail>*/ 
		dbFieldMap.put("NomineeAdharNo",new DbFieldMap("NomineeAdharNo","NOMINEEADHARNO","getNomineeAdharNo",true));
		/* <dm-failtrail>
          property-name=City
          DB Field = CITY
          Maintainable=true
          getter Method=getCity
         </dm-failtrail>*/ 
		dbFieldMap.put("City",new DbFieldMap("City","CITY","getCity",true));
		/* <dm-failtrail>
          property-name=PinCode
          DB Field = PINCODE
          Maintainable=true
          getter Method=getPinCode
         </dm-failtrail>*/ 
		dbFieldMap.put("PinCode",new DbFieldMap("PinCode","PINCODE","getPinCode",true));
		/* <dm-failtrail>
          property-name=StateCode
          DB Field = STATECODE
          Maintainable=true
          getter Method=getStateCode
         </dm-failtrail>*/ 
		dbFieldMap.put("StateCode",new DbFieldMap("StateCode","STATECODE","getStateCode",true));
		/* <dm-failtrail>
          property-name=CountryCode
          DB Field = COUNTRYCODE
          Maintainable=true
          getter Method=getCountryCode
         </dm-failtrail>*/ 
		dbFieldMap.put("CountryCode",new DbFieldMap("CountryCode","COUNTRYCODE","getCountryCode",true));
		
	}
	
	/**
	 * These are property names, not column names. Each one must be a key of dbFieldMap so its
	 * column can be looked up.
	 */
	private static final String[] primaryKeyFields = new String[] {
		"Pran",
		"RecordSeqNo",
		"Bank",
		"Branch",
		"Module",
		"Scheme",
		"AcctNo",
		"Status"
	
	};

	private String pran;
	/**
	 * Primitive long and double fields start at 0 rather than null, so an unset value reads the
	 * same as a stored zero.
	 */
	private long recordSeqNo;
	private long processNo;
	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	private String custId;
	private String name;
	/**
	 * Date fields keep the reference passed to the setter, not a copy. A later change to that
	 * java.sql.Date object also changes this property.
	 */
	private java.sql.Date dob;
	private String addr1;
	private String addr2;
	/**
	 * Held as a long, so only digits fit and any leading zero is not kept.
	 */
	private long mobileNo;
	private String emailId;
	private String adharNo;
	private String panNo;
	private String instFrequency;
	private double pentionExpetAmount;
	private String isIncomTax;
	private String isProvidentFund;
	private String spouseName;
	private String spouseAdharno;
	private String nomineeName;
	private String nomineeRelation;
	/**
	 * Status is one of the key properties and is flagged non-modifiable. RecordStatus, by
	 * contrast, is modifiable and not part of the key.
	 */
	private String status;
	private java.sql.Date entryDate;
	private String recordStatus;
	private String isSmsSubcription;
	private double installmentAmount;
	private java.sql.Date siDate;
	private java.sql.Date nomineeDateOfBirth;
	private String title;
	private long nomineeCode;
	private String appointeeName;
	private String nomineeAdharNo;
	private String city;
	private String pinCode;
	private String stateCode;
	private String countryCode;
	
	/**
	 * Constructor
	 */
	public AtalPentionPolicyMasterBase() {
		// No field is set here. String and Date fields start null and numeric fields start at 0.
		super();
	}
	
	/**
	 * Constructor
	 */
	public AtalPentionPolicyMasterBase(RowSet rs) {
		// The RowSet is passed to MaintainablePO unchanged, and this constructor sets no field of
		// its own.
		super(rs);
	}
	
	/**
	 * This method returns the PrimaryKey fields for a given table
	 * @return String[]
	 */
	public String[] getPrimaryKeyFields() {
		// Returns the shared static array itself, so a caller that writes into it changes the key
		// list for every instance.
		return primaryKeyFields;
	}

	/**
	 * This method returns the name of the DataSet.
	 * @return String
	 */
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * This method returnsthe LogicalFields that map to table columns for this DataSet/
	 * @return String[]
	 */
	public String[] getLogicalFields() {
		// getOrderedKeyList is used as a raw type, so toArray is typed as returning Object[].
		// Passing a String[] makes the runtime array a String[], which is what lets the cast
		// succeed. Each call returns a new array.
		return (String[])dbFieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * This method returnsthe DataBase Column Name for a given logicalName.
	 * @return String
	 */
	public String getDbColumnFor(String logicalName) {
	    // logicalName must be a property name registered in the static block, such as "AcctNo",
	    // which yields "ACCOUNTNO". Column names are not keys here.
	    return ((DbFieldMap)dbFieldMap.get(logicalName)).getDbColName();
	}

	/**
	 * This method indicates whether a property is modifiable in this interface.
	 *
	 * @param logicalName
	 * @return boolean
	 */
	public boolean isModifiable(String logicalName) {
	    // Returns false for the eight key properties and true for the rest. logicalName must be a
	    // registered property name, as for getDbColumnFor.
	    return ((DbFieldMap)dbFieldMap.get(logicalName)).isModifiable();
	}
	
	/**
	 * This method returns the getter Method corresponding to the
	 * logical name fed as input.
	 *
	 * @param logicalName
	 * @return method name
	 */
	public String getGetterMethodFor(String logicalName) {
		// Returns a method name as a string, e.g. "getAcctNo" for "AcctNo". Nothing here checks it
		// against the methods of this class.
		return ((DbFieldMap)dbFieldMap.get(logicalName)).getGetterMethodName();
	}

	/**
	 * This method returnsthe reverse mapping from DbColName to LogicalName
	 *
	 * @return HashMap
	 */
	public HashMap getReverseMapping() {
		// getLogicalFields is called every time, even after the map is cached.
		String[] logFlds = getLogicalFields();
		// Covers a subclass override of getLogicalFields that returns null. The version in this
		// class never returns null.
		if (logFlds == null) return null;
		// The map is built only once. After that, any later change to the field list is not
		// reflected in it.
		if (reverseMapping == null) {
			// Sized to the field count, which is 40 properties for this table.
			HashMap map = new HashMap(logFlds.length);
			for(int i=0; i < logFlds.length; i++) {
				String logicalName = logFlds[i];
				String colName = getDbColumnFor(logicalName);
				// Keys are column names, so looking up "NOMINEEDOB" gives "NomineeDateOfBirth". If
				// two properties shared a column, the later one would replace the earlier, but
				// every column here is distinct.
				map.put(colName, logicalName);
			}
			reverseMapping = map;
		}
		// Every caller receives the same map object, so a change made by one caller is seen by all
		// instances.
		return reverseMapping;
	}
	/**
	 * This method returns the value for PRAN.
	 * return String
	 */
	public String getPran(){
		return pran;
	}

	/**
	 * This method sets the value for PRAN.
	 *
	 * @param pran
	 */
	public void setPran(String pran){
		// PRAN is the first key property and is flagged non-modifiable.
		this.pran=pran;
	}

	/**
	 * This method returns the value for RECORDSEQNO.
	 * return long
	 */
	public long getRecordSeqNo(){
		return recordSeqNo;
	}

	/**
	 * This method sets the value for RECORDSEQNO.
	 *
	 * @param recordSeqNo
	 */
	public void setRecordSeqNo(long recordSeqNo){
		this.recordSeqNo=recordSeqNo;
	}

	/**
	 * This method returns the value for PROCESSNO.
	 * return long
	 */
	public long getProcessNo(){
		return processNo;
	}

	/**
	 * This method sets the value for PROCESSNO.
	 *
	 * @param processNo
	 */
	public void setProcessNo(long processNo){
		this.processNo=processNo;
	}

	/**
	 * This method returns the value for BANK.
	 * return String
	 */
	public String getBank(){
		return bank;
	}

	/**
	 * This method sets the value for BANK.
	 *
	 * @param bank
	 */
	public void setBank(String bank){
		this.bank=bank;
	}

	/**
	 * This method returns the value for BRANCH.
	 * return String
	 */
	public String getBranch(){
		return branch;
	}

	/**
	 * This method sets the value for BRANCH.
	 *
	 * @param branch
	 */
	public void setBranch(String branch){
		this.branch=branch;
	}

	/**
	 * This method returns the value for MODULE.
	 * return String
	 */
	public String getModule(){
		return module;
	}

	/**
	 * This method sets the value for MODULE.
	 *
	 * @param module
	 */
	public void setModule(String module){
		this.module=module;
	}

	/**
	 * This method returns the value for SCHEME.
	 * return String
	 */
	public String getScheme(){
		return scheme;
	}

	/**
	 * This method sets the value for SCHEME.
	 *
	 * @param scheme
	 */
	public void setScheme(String scheme){
		this.scheme=scheme;
	}

	/**
	 * This method returns the value for ACCOUNTNO.
	 * return String
	 */
	public String getAcctNo(){
		return acctNo;
	}

	/**
	 * This method sets the value for ACCOUNTNO.
	 *
	 * @param acctNo
	 */
	public void setAcctNo(String acctNo){
		this.acctNo=acctNo;
	}

	/**
	 * This method returns the value for CUSTOMERID.
	 * return String
	 */
	public String getCustId(){
		return custId;
	}

	/**
	 * This method sets the value for CUSTOMERID.
	 *
	 * @param custId
	 */
	public void setCustId(String custId){
		this.custId=custId;
	}

	/**
	 * This method returns the value for NAME.
	 * return String
	 */
	public String getName(){
		return name;
	}

	/**
	 * This method sets the value for NAME.
	 *
	 * @param name
	 */
	public void setName(String name){
		this.name=name;
	}

	/**
	 * This method returns the value for DOB.
	 * return java.sql.Date
	 */
	public java.sql.Date getDob(){
		return dob;
	}

	/**
	 * This method sets the value for DOB.
	 *
	 * @param dob
	 */
	public void setDob(java.sql.Date dob){
		this.dob=dob;
	}

	/**
	 * This method returns the value for ADDRESS1.
	 * return String
	 */
	public String getAddr1(){
		return addr1;
	}

	/**
	 * This method sets the value for ADDRESS1.
	 *
	 * @param addr1
	 */
	public void setAddr1(String addr1){
		this.addr1=addr1;
	}

	/**
	 * This method returns the value for ADDRESS2.
	 * return String
	 */
	public String getAddr2(){
		return addr2;
	}

	/**
	 * This method sets the value for ADDRESS2.
	 *
	 * @param addr2
	 */
	public void setAddr2(String addr2){
		this.addr2=addr2;
	}

	/**
	 * This method returns the value for MOBILENO.
	 * return long
	 */
	public long getMobileNo(){
		return mobileNo;
	}

	/**
	 * This method sets the value for MOBILENO.
	 *
	 * @param mobileNo
	 */
	public void setMobileNo(long mobileNo){
		this.mobileNo=mobileNo;
	}

	/**
	 * This method returns the value for EMAILID.
	 * return String
	 */
	public String getEmailId(){
		return emailId;
	}

	/**
	 * This method sets the value for EMAILID.
	 *
	 * @param emailId
	 */
	public void setEmailId(String emailId){
		this.emailId=emailId;
	}

	/**
	 * This method returns the value for ADHARNO.
	 * return String
	 */
	public String getAdharNo(){
		return adharNo;
	}

	/**
	 * This method sets the value for ADHARNO.
	 *
	 * @param adharNo
	 */
	public void setAdharNo(String adharNo){
		this.adharNo=adharNo;
	}

	/**
	 * This method returns the value for PANNO.
	 * return String
	 */
	public String getPanNo(){
		return panNo;
	}

	/**
	 * This method sets the value for PANNO.
	 *
	 * @param panNo
	 */
	public void setPanNo(String panNo){
		this.panNo=panNo;
	}

	/**
	 * This method returns the value for INSTFREQUENCY.
	 * return String
	 */
	public String getInstFrequency(){
		return instFrequency;
	}

	/**
	 * This method sets the value for INSTFREQUENCY.
	 *
	 * @param instFrequency
	 */
	public void setInstFrequency(String instFrequency){
		this.instFrequency=instFrequency;
	}

	/**
	 * This method returns the value for PENTIONEXPETAMOUNT.
	 * return double
	 */
	public double getPentionExpetAmount(){
		return pentionExpetAmount;
	}

	/**
	 * This method sets the value for PENTIONEXPETAMOUNT.
	 *
	 * @param pentionExpetAmount
	 */
	public void setPentionExpetAmount(double pentionExpetAmount){
		this.pentionExpetAmount=pentionExpetAmount;
	}

	/**
	 * This method returns the value for ISINCOMTAX.
	 * return String
	 */
	public String getIsIncomTax(){
		return isIncomTax;
	}

	/**
	 * This method sets the value for ISINCOMTAX.
	 *
	 * @param isIncomTax
	 */
	public void setIsIncomTax(String isIncomTax){
		this.isIncomTax=isIncomTax;
	}

	/**
	 * This method returns the value for ISPROVIDENTFUND.
	 * return String
	 */
	public String getIsProvidentFund(){
		return isProvidentFund;
	}

	/**
	 * This method sets the value for ISPROVIDENTFUND.
	 *
	 * @param isProvidentFund
	 */
	public void setIsProvidentFund(String isProvidentFund){
		this.isProvidentFund=isProvidentFund;
	}

	/**
	 * This method returns the value for SPOUSENAME.
	 * return String
	 */
	public String getSpouseName(){
		return spouseName;
	}

	/**
	 * This method sets the value for SPOUSENAME.
	 *
	 * @param spouseName
	 */
	public void setSpouseName(String spouseName){
		this.spouseName=spouseName;
	}

	/**
	 * This method returns the value for SPOUSEADHARNO.
	 * return String
	 */
	public String getSpouseAdharno(){
		return spouseAdharno;
	}

	/**
	 * This method sets the value for SPOUSEADHARNO.
	 *
	 * @param spouseAdharno
	 */
	public void setSpouseAdharno(String spouseAdharno){
		this.spouseAdharno=spouseAdharno;
	}

	/**
	 * This method returns the value for NOMINEENAME.
	 * return String
	 */
	public String getNomineeName(){
		return nomineeName;
	}

	/**
	 * This method sets the value for NOMINEENAME.
	 *
	 * @param nomineeName
	 */
	public void setNomineeName(String nomineeName){
		this.nomineeName=nomineeName;
	}

	/**
	 * This method returns the value for NOMINEERELATION.
	 * return String
	 */
	public String getNomineeRelation(){
		return nomineeRelation;
	}

	/**
	 * This method sets the value for NOMINEERELATION.
	 *
	 * @param nomineeRelation
	 */
	public void setNomineeRelation(String nomineeRelation){
		this.nomineeRelation=nomineeRelation;
	}

	/**
	 * This method returns the value for STATUS.
	 * return String
	 */
	public String getStatus(){
		return status;
	}

	/**
	 * This method sets the value for STATUS.
	 *
	 * @param status
	 */
	public void setStatus(String status){
		this.status=status;
	}

	/**
	 * This method returns the value for ENTRYDATE.
	 * return java.sql.Date
	 */
	public java.sql.Date getEntryDate(){
		return entryDate;
	}

	/**
	 * This method sets the value for ENTRYDATE.
	 *
	 * @param entryDate
	 */
	public void setEntryDate(java.sql.Date entryDate){
		this.entryDate=entryDate;
	}

	/**
	 * This method returns the value for RECORDSTATUS.
	 * return String
	 */
	public String getRecordStatus(){
		return recordStatus;
	}

	/**
	 * This method sets the value for RECORDSTATUS.
	 *
	 * @param recordStatus
	 */
	public void setRecordStatus(String recordStatus){
		this.recordStatus=recordStatus;
	}

	/**
	 * This method returns the value for SMSSUBSCRIPTION.
	 * return String
	 */
	public String getIsSmsSubcription(){
		return isSmsSubcription;
	}

	/**
	 * This method sets the value for SMSSUBSCRIPTION.
	 *
	 * @param isSmsSubcription
	 */
	public void setIsSmsSubcription(String isSmsSubcription){
		this.isSmsSubcription=isSmsSubcription;
	}

	/**
	 * This method returns the value for INSTALLMENTAMOUNT.
	 * return double
	 */
	public double getInstallmentAmount(){
		return installmentAmount;
	}

	/**
	 * This method sets the value for INSTALLMENTAMOUNT.
	 *
	 * @param installmentAmount
	 */
	public void setInstallmentAmount(double installmentAmount){
		this.installmentAmount=installmentAmount;
	}

	/**
	 * This method returns the value for SIDATE.
	 * return java.sql.Date
	 */
	public java.sql.Date getSiDate(){
		return siDate;
	}

	/**
	 * This method sets the value for SIDATE.
	 *
	 * @param siDate
	 */
	public void setSiDate(java.sql.Date siDate){
		this.siDate=siDate;
	}

	/**
	 * This method returns the value for NOMINEEDOB.
	 * return java.sql.Date
	 */
	public java.sql.Date getNomineeDateOfBirth(){
		return nomineeDateOfBirth;
	}

	/**
	 * This method sets the value for NOMINEEDOB.
	 *
	 * @param nomineeDateOfBirth
	 */
	public void setNomineeDateOfBirth(java.sql.Date nomineeDateOfBirth){
		this.nomineeDateOfBirth=nomineeDateOfBirth;
	}

	/**
	 * This method returns the value for TITLE.
	 * return String
	 */
	public String getTitle(){
		return title;
	}

	/**
	 * This method sets the value for TITLE.
	 *
	 * @param title
	 */
	public void setTitle(String title){
		this.title=title;
	}

	/**
	 * This method returns the value for NOMINEECODE.
	 * return long
	 */
	public long getNomineeCode(){
		return nomineeCode;
	}

	/**
	 * This method sets the value for NOMINEECODE.
	 *
	 * @param nomineeCode
	 */
	public void setNomineeCode(long nomineeCode){
		this.nomineeCode=nomineeCode;
	}

	/**
	 * This method returns the value for APPOINTEENAME.
	 * return String
	 */
	public String getAppointeeName(){
		return appointeeName;
	}

	/**
	 * This method sets the value for APPOINTEENAME.
	 *
	 * @param appointeeName
	 */
	public void setAppointeeName(String appointeeName){
		this.appointeeName=appointeeName;
	}

	/**
	 * This method returns the value for NOMINEEADHARNO.
	 * return String
	 */
	public String getNomineeAdharNo(){
		return nomineeAdharNo;
	}

	/**
	 * This method sets the value for NOMINEEADHARNO.
	 *
	 * @param nomineeAdharNo
	 */
	public void setNomineeAdharNo(String nomineeAdharNo){
		this.nomineeAdharNo=nomineeAdharNo;
	}

	/**
	 * This method returns the value for CITY.
	 * return String
	 */
	public String getCity(){
		return city;
	}

	/**
	 * This method sets the value for CITY.
	 *
	 * @param city
	 */
	public void setCity(String city){
		this.city=city;
	}

	/**
	 * This method returns the value for PINCODE.
	 * return String
	 */
	public String getPinCode(){
		return pinCode;
	}

	/**
	 * This method sets the value for PINCODE.
	 *
	 * @param pinCode
	 */
	public void setPinCode(String pinCode){
		this.pinCode=pinCode;
	}

	/**
	 * This method returns the value for STATECODE.
	 * return String
	 */
	public String getStateCode(){
		return stateCode;
	}

	/**
	 * This method sets the value for STATECODE.
	 *
	 * @param stateCode
	 */
	public void setStateCode(String stateCode){
		this.stateCode=stateCode;
	}

	/**
	 * This method returns the value for COUNTRYCODE.
	 * return String
	 */
	public String getCountryCode(){
		return countryCode;
	}

	/**
	 * This method sets the value for COUNTRYCODE.
	 *
	 * @param countryCode
	 */
	public void setCountryCode(String countryCode){
		this.countryCode=countryCode;
	}

}
