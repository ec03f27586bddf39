package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This class is responsible for providing mapping between java attributes & 
 * attributes of database entity.
 */
public abstract class NominalMemberMasterBase extends DMPersist
{
	/**
	 * Hashmap with bean attribute name and corresponding db colum name
	 * and other details regarding them.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();

	/**
	 * Cached mapping from db column name to logical field name.
	 */
	private static volatile HashMap reverseMapping = null;

	/**
	 * Db table name
	 */
	public static final String TABLE_NAME = "NOMINAL_MEMBER_MASTER";

	/**
	 * Logical name for 'orgCode' database field 
	 */
	public static final String PROP_ORG_CODE = "OrgCode";
	/**
	 * Logical name for 'transactionDate' database field 
	 */
	public static final String PROP_TRANSACTION_DATE = "TransactionDate";
	/**
	 * Logical name for 'nominalMemberNo' database field 
	 */
	public static final String PROP_NOMINAL_MEMBER_NO = "NominalMemberNo";
	/**
	 * Logical name for 'title' database field 
	 */
	public static final String PROP_TITLE = "Title";
	/**
	 * Logical name for 'name' database field 
	 */
	public static final String PROP_NAME = "Name";
	/**
	 * Logical name for 'address1' database field 
	 */
	public static final String PROP_ADDRESS_1 = "Address1";
	/**
	 * Logical name for 'address2' database field 
	 */
	public static final String PROP_ADDRESS_2 = "Address2";
	/**
	 * Logical name for 'address3' database field 
	 */
	public static final String PROP_ADDRESS_3 = "Address3";
	/**
	 * Logical name for 'city' database field 
	 */
	public static final String PROP_CITY = "City";
	/**
	 * Logical name for 'pinCode' database field 
	 */
	public static final String PROP_PIN_CODE = "PinCode";
	/**
	 * Logical name for 'state' database field 
	 */
	public static final String PROP_STATE = "State";
	/**
	 * Logical name for 'district' database field 
	 */
	public static final String PROP_DISTRICT = "District";
	/**
	 * Logical name for 'taluka' database field 
	 */
	public static final String PROP_TALUKA = "Taluka";
	/**
	 * Logical name for 'sex' database field 
	 */
	public static final String PROP_SEX = "Sex";
	/**
	 * Logical name for 'dateOfBirth' database field 
	 */
	public static final String PROP_DATE_OF_BIRTH = "DateOfBirth";
	/**
	 * Logical name for 'telephoneNo1' database field 
	 */
	public static final String PROP_TELEPHONE_NO_1 = "TelephoneNo1";
	/**
	 * Logical name for 'telephoneNo2' database field 
	 */
	public static final String PROP_TELEPHONE_NO_2 = "TelephoneNo2";
	/**
	 * Logical name for 'faxNo' database field 
	 */
	public static final String PROP_FAX_NO = "FaxNo";
	/**
	 * Logical name for 'telexNo' database field 
	 */
	public static final String PROP_TELEX_NO = "TelexNo";
	/**
	 * Logical name for 'eMailAddress' database field 
	 */
	public static final String PROP_E_MAIL_ADDRESS = "EMailAddress";
	/**
	 * Logical name for 'occupation' database field 
	 */
	public static final String PROP_OCCUPATION = "Occupation";
	/**
	 * Logical name for 'securityAmount' database field 
	 */
	public static final String PROP_SECURITY_AMOUNT = "SecurityAmount";
	/**
	 * Logical name for 'purposeForMembersh' database field 
	 */
	public static final String PROP_PURPOSE_FOR_MEMBERSH = "PurposeForMembersh";
	/**
	 * Logical name for 'amountSanctioned' database field 
	 */
	public static final String PROP_AMOUNT_SANCTIONED = "AmountSanctioned";
	/**
	 * Logical name for 'dateOfMembership' database field 
	 */
	public static final String PROP_DATE_OF_MEMBERSHIP = "DateOfMembership";
	/**
	 * Logical name for 'branchCode' database field 
	 */
	public static final String PROP_BRANCH_CODE = "BranchCode";
	/**
	 * Logical name for 'liabilityExpDate' database field 
	 */
	public static final String PROP_LIABILITY_EXP_DATE = "LiabilityExpDate";
	/**
	 * Logical name for 'authoriseStatus' database field 
	 */
	public static final String PROP_AUTHORISE_STATUS = "AuthoriseStatus";
	/**
	 * Logical name for 'userId' database field 
	 */
	public static final String PROP_USER_ID = "UserId";
	/**
	 * Logical name for 'authorisingId' database field 
	 */
	public static final String PROP_AUTHORISING_ID = "AuthorisingId";
	/**
	 * Logical name for 'transferToResFund' database field 
	 */
	public static final String PROP_TRANSFER_TO_RES_FUND = "TransferToResFund";
	/**
	 * Logical name for 'feesAmount' database field 
	 */
	public static final String PROP_FEES_AMOUNT = "FeesAmount";
	/**
	 * Logical name for 'modeOfPayment' database field 
	 */
	public static final String PROP_MODE_OF_PAYMENT = "ModeOfPayment";
	/**
	 * Logical name for 'bankCode' database field 
	 */
	public static final String PROP_BANK_CODE = "BankCode";
	/**
	 * Logical name for 'branchCodeA' database field 
	 */
	public static final String PROP_BRANCH_CODE_A = "BranchCodeA";
	/**
	 * Logical name for 'accoutType' database field 
	 */
	public static final String PROP_ACCOUT_TYPE = "AccoutType";
	/**
	 * Logical name for 'schemeCode' database field 
	 */
	public static final String PROP_SCHEME_CODE = "SchemeCode";
	/**
	 * Logical name for 'acctNo' database field 
	 */
	public static final String PROP_ACCT_NO = "AcctNo";
	/**
	 * Logical name for 'instrumentNo' database field 
	 */
	public static final String PROP_INSTRUMENT_NO = "InstrumentNo";
	/**
	 * Logical name for 'instrumentDate' database field 
	 */
	public static final String PROP_INSTRUMENT_DATE = "InstrumentDate";
	/**
	 * Logical name for 'instrumentType' database field 
	 */
	public static final String PROP_INSTRUMENT_TYPE = "InstrumentType";
	/**
	 * Logical name for 'clearingHouseCode' database field 
	 */
	public static final String PROP_CLEARING_HOUSE_CODE = "ClearingHouseCode";
	/**
	 * Logical name for 'clearingType' database field 
	 */
	public static final String PROP_CLEARING_TYPE = "ClearingType";
	/**
	 * Logical name for 'drawersName' database field 
	 */
	public static final String PROP_DRAWERS_NAME = "DrawersName";
	/**
	 * Logical name for 'isDeleted' database field 
	 */
	public static final String PROP_IS_DELETED = "isDeleted";
	/**
	 * Logical name for 'instrumentSeries' database field 
	 */
	public static final String PROP_INSTRUMENT_SERIES = "InstrumentSeries";
	/**
	 * Logical name for 'scheduleNo' database field 
	 */
	public static final String PROP_SCHEDULE_NO = "ScheduleNo";
	/**
	 * Logical name for 'clearingBatchNo' database field 
	 */
	public static final String PROP_CLEARING_BATCH_NO = "ClearingBatchNo";
	/**
	 * Logical name for 'cancelUserId' database field 
	 */
	public static final String PROP_CANCEL_USER_ID = "CancelUserId";
	/**
	 * Logical name for 'cancelOfficerId' database field 
	 */
	public static final String PROP_CANCEL_OFFICER_ID = "CancelOfficerId";
	/**
	 * Logical name for 'cancelDate' database field 
	 */
	public static final String PROP_CANCEL_DATE = "CancelDate";
	/**
	 * Logical name for 'cancelReason' database field 
	 */
	public static final String PROP_CANCEL_REASON = "CancelReason";
	/**
	 * Logical name for 'cashTxnNo' database field 
	 */
	public static final String PROP_CASH_TXNNO = "CashTxnNo";
	/**
	 * Logical name for 'customerId' database field 
	 */
	public static final String PROP_CUSTOMER_ID = "CustomerId";
	/**
	 * Logical name for 'enteredDate' database field 
	 */
	public static final String PROP_ENTERED_DATE = "EnteredDate";
	/**
	 * Logical name for 'lastchangeno' database field 
	 */
	public static final String PROP_LASTCHANGENO = "Lastchangeno";

	/**
	 * Primary key information on this table
	 */
	private static final String[] primaryKeyFields = { PROP_ORG_CODE, 
		PROP_TRANSACTION_DATE, PROP_NOMINAL_MEMBER_NO };

	/**
	 * Relies on fieldMappings already holding its empty DmHashArray. Java runs static initializers
	 * in source order, so this block must stay below that declaration. It runs once per class
	 * load, and the entries it adds are shared by every instance.
	 */
	static
	{
		// Each entry ties a logical name to its column and to the name of its getter. The three
		// key fields (OrgCode, TransactionDate, NominalMemberNo) are the only entries built with
		// false as the last argument, and isModifiable reports that flag back. Every other entry
		// is built with true. Keep these flags in step with primaryKeyFields when the key changes.
		// The column here is ORGCODE, with no underscore.
		fieldMappings.put(PROP_ORG_CODE, new DbFieldMap(PROP_ORG_CODE,
												"ORGCODE",
												"getOrgCode", false));
		// Getter names are plain strings. Renaming a getter below leaves its entry pointing at the
		// old name, and the compiler will not flag the mismatch.
		fieldMappings.put(PROP_TRANSACTION_DATE, new DbFieldMap(PROP_TRANSACTION_DATE,
												"TRANSACTION_DATE",
												"getTransactionDate", false));
		fieldMappings.put(PROP_NOMINAL_MEMBER_NO, new DbFieldMap(PROP_NOMINAL_MEMBER_NO,
												"NOMINAL_MEMBER_NO",
												"getNominalMemberNo", false));
		fieldMappings.put(PROP_TITLE, new DbFieldMap(PROP_TITLE,
												"TITLE",
												"getTitle", true));
		fieldMappings.put(PROP_NAME, new DbFieldMap(PROP_NAME,
												"NAME",
												"getName", true));
		fieldMappings.put(PROP_ADDRESS_1, new DbFieldMap(PROP_ADDRESS_1,
												"ADDRESS_1",
												"getAddress1", true));
		fieldMappings.put(PROP_ADDRESS_2, new DbFieldMap(PROP_ADDRESS_2,
												"ADDRESS_2",
												"getAddress2", true));
		fieldMappings.put(PROP_ADDRESS_3, new DbFieldMap(PROP_ADDRESS_3,
												"ADDRESS_3",
												"getAddress3", true));
		fieldMappings.put(PROP_CITY, new DbFieldMap(PROP_CITY,
												"CITY",
												"getCity", true));
		fieldMappings.put(PROP_PIN_CODE, new DbFieldMap(PROP_PIN_CODE,
												"PIN_CODE",
												"getPinCode", true));
		fieldMappings.put(PROP_STATE, new DbFieldMap(PROP_STATE,
												"STATE",
												"getState", true));
		fieldMappings.put(PROP_DISTRICT, new DbFieldMap(PROP_DISTRICT,
												"DISTRICT",
												"getDistrict", true));
		fieldMappings.put(PROP_TALUKA, new DbFieldMap(PROP_TALUKA,
												"TALUKA",
												"getTaluka", true));
		fieldMappings.put(PROP_SEX, new DbFieldMap(PROP_SEX,
												"SEX",
												"getSex", true));
		fieldMappings.put(PROP_DATE_OF_BIRTH, new DbFieldMap(PROP_DATE_OF_BIRTH,
												"DATE_OF_BIRTH",
												"getDateOfBirth", true));
		fieldMappings.put(PROP_TELEPHONE_NO_1, new DbFieldMap(PROP_TELEPHONE_NO_1,
												"TELEPHONE_NO_1",
												"getTelephoneNo1", true));
		fieldMappings.put(PROP_TELEPHONE_NO_2, new DbFieldMap(PROP_TELEPHONE_NO_2,
												"TELEPHONE_NO_2",
												"getTelephoneNo2", true));
		fieldMappings.put(PROP_FAX_NO, new DbFieldMap(PROP_FAX_NO,
												"FAX_NO",
												"getFaxNo", true));
		fieldMappings.put(PROP_TELEX_NO, new DbFieldMap(PROP_TELEX_NO,
												"TELEX_NO",
												"getTelexNo", true));
		fieldMappings.put(PROP_E_MAIL_ADDRESS, new DbFieldMap(PROP_E_MAIL_ADDRESS,
												"E_MAIL_ADDRESS",
												"getEMailAddress", true));
		fieldMappings.put(PROP_OCCUPATION, new DbFieldMap(PROP_OCCUPATION,
												"OCCUPATION",
												"getOccupation", true));
		fieldMappings.put(PROP_SECURITY_AMOUNT, new DbFieldMap(PROP_SECURITY_AMOUNT,
												"SECURITY_AMOUNT",
												"getSecurityAmount", true));
		fieldMappings.put(PROP_PURPOSE_FOR_MEMBERSH, new DbFieldMap(PROP_PURPOSE_FOR_MEMBERSH,
												"PURPOSE_FOR_MEMBERSH",
												"getPurposeForMembersh", true));
		fieldMappings.put(PROP_AMOUNT_SANCTIONED, new DbFieldMap(PROP_AMOUNT_SANCTIONED,
												"AMOUNT_SANCTIONED",
												"getAmountSanctioned", true));
		fieldMappings.put(PROP_DATE_OF_MEMBERSHIP, new DbFieldMap(PROP_DATE_OF_MEMBERSHIP,
												"DATE_OF_MEMBERSHIP",
												"getDateOfMembership", true));
		fieldMappings.put(PROP_BRANCH_CODE, new DbFieldMap(PROP_BRANCH_CODE,
												"BRANCH_CODE",
												"getBranchCode", true));
		fieldMappings.put(PROP_LIABILITY_EXP_DATE, new DbFieldMap(PROP_LIABILITY_EXP_DATE,
												"LIABILITY_EXP_DATE",
												"getLiabilityExpDate", true));
		fieldMappings.put(PROP_AUTHORISE_STATUS, new DbFieldMap(PROP_AUTHORISE_STATUS,
												"AUTHORISE_STATUS",
												"getAuthoriseStatus", true));
		fieldMappings.put(PROP_USER_ID, new DbFieldMap(PROP_USER_ID,
												"USER_ID",
												"getUserId", true));
		fieldMappings.put(PROP_AUTHORISING_ID, new DbFieldMap(PROP_AUTHORISING_ID,
												"AUTHORISING_ID",
												"getAuthorisingId", true));
		fieldMappings.put(PROP_TRANSFER_TO_RES_FUND, new DbFieldMap(PROP_TRANSFER_TO_RES_FUND,
												"TRANSFER_TO_RES_FUND",
												"getTransferToResFund", true));
		fieldMappings.put(PROP_FEES_AMOUNT, new DbFieldMap(PROP_FEES_AMOUNT,
												"FEES_AMOUNT",
												"getFeesAmount", true));
		fieldMappings.put(PROP_MODE_OF_PAYMENT, new DbFieldMap(PROP_MODE_OF_PAYMENT,
												"MODE_OF_PAYMENT",
												"getModeOfPayment", true));
		fieldMappings.put(PROP_BANK_CODE, new DbFieldMap(PROP_BANK_CODE,
												"BANK_CODE",
												"getBankCode", true));
		fieldMappings.put(PROP_BRANCH_CODE_A, new DbFieldMap(PROP_BRANCH_CODE_A,
												"BRANCH_CODE_A",
												"getBranchCodeA", true));
		fieldMappings.put(PROP_ACCOUT_TYPE, new DbFieldMap(PROP_ACCOUT_TYPE,
												"ACCOUT_TYPE",
												"getAccoutType", true));
		fieldMappings.put(PROP_SCHEME_CODE, new DbFieldMap(PROP_SCHEME_CODE,
												"SCHEME_CODE",
												"getSchemeCode", true));
		// The column does not follow the logical name here: AcctNo maps to ACCOUNT_NUMBER, not
		// ACCT_NO. Look it up through getDbColumnFor rather than deriving it from the property
		// name.
		fieldMappings.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO,
												"ACCOUNT_NUMBER",
												"getAcctNo", true));
		fieldMappings.put(PROP_INSTRUMENT_NO, new DbFieldMap(PROP_INSTRUMENT_NO,
												"INSTRUMENT_NO",
												"getInstrumentNo", true));
		fieldMappings.put(PROP_INSTRUMENT_DATE, new DbFieldMap(PROP_INSTRUMENT_DATE,
												"INSTRUMENT_DATE",
												"getInstrumentDate", true));
		fieldMappings.put(PROP_INSTRUMENT_TYPE, new DbFieldMap(PROP_INSTRUMENT_TYPE,
												"INSTRUMENT_TYPE",
												"getInstrumentType", true));
		fieldMappings.put(PROP_CLEARING_HOUSE_CODE, new DbFieldMap(PROP_CLEARING_HOUSE_CODE,
												"CLEARING_HOUSE_CODE",
												"getClearingHouseCode", true));
		fieldMappings.put(PROP_CLEARING_TYPE, new DbFieldMap(PROP_CLEARING_TYPE,
												"CLEARING_TYPE",
												"getClearingType", true));
		fieldMappings.put(PROP_DRAWERS_NAME, new DbFieldMap(PROP_DRAWERS_NAME,
												"DRAWERS_NAME",
												"getDrawersName", true));
		// This entry breaks the pattern in three ways. The logical name starts lower-case, the
		// column is just DELETED, and the getter name is the boolean form isDeleted rather than a
		// get prefix. The setter is setIsDeleted. Anything that builds accessor or column names
		// from the logical name will not match this entry.
		fieldMappings.put(PROP_IS_DELETED, new DbFieldMap(PROP_IS_DELETED,
												"DELETED",
												"isDeleted", true));
		fieldMappings.put(PROP_INSTRUMENT_SERIES, new DbFieldMap(PROP_INSTRUMENT_SERIES,
												"INSTRUMENT_SERIES",
												"getInstrumentSeries", true));
		fieldMappings.put(PROP_SCHEDULE_NO, new DbFieldMap(PROP_SCHEDULE_NO,
												"SCHEDULE_NO",
												"getScheduleNo", true));
		fieldMappings.put(PROP_CLEARING_BATCH_NO, new DbFieldMap(PROP_CLEARING_BATCH_NO,
												"CLEARING_BATCH_NO",
												"getClearingBatchNo", true));
		fieldMappings.put(PROP_CANCEL_USER_ID, new DbFieldMap(PROP_CANCEL_USER_ID,
												"CANCEL_USER_ID",
												"getCancelUserId", true));
		fieldMappings.put(PROP_CANCEL_OFFICER_ID, new DbFieldMap(PROP_CANCEL_OFFICER_ID,
												"CANCEL_OFFICER_ID",
												"getCancelOfficerId", true));
		fieldMappings.put(PROP_CANCEL_DATE, new DbFieldMap(PROP_CANCEL_DATE,
												"CANCEL_DATE",
												"getCancelDate", true));
		fieldMappings.put(PROP_CANCEL_REASON, new DbFieldMap(PROP_CANCEL_REASON,
												"CANCEL_REASON",
												"getCancelReason", true));
		fieldMappings.put(PROP_CASH_TXNNO, new DbFieldMap(PROP_CASH_TXNNO,
												"CASH_TXNNO",
												"getCashTxnNo", true));
		// The column is CUSTOMERID, with no underscore, unlike most columns in this table.
		fieldMappings.put(PROP_CUSTOMER_ID, new DbFieldMap(PROP_CUSTOMER_ID,
												"CUSTOMERID",
												"getCustomerId", true));
		// The column is ENTEREDDATE, with no underscore, even though the logical name has two
		// words.
		fieldMappings.put(PROP_ENTERED_DATE, new DbFieldMap(PROP_ENTERED_DATE,
												"ENTEREDDATE",
												"getEnteredDate", true));
		// The column is LAST_CHANGE_NO, with underscores, while the logical name and getter use
		// the single word Lastchangeno.
		fieldMappings.put(PROP_LASTCHANGENO, new DbFieldMap(PROP_LASTCHANGENO,
												"LAST_CHANGE_NO",
												"getLastchangeno", true));
	}

	/**
	 * Attribute to represent DB column 'ORGCODE'.
	 */
	private String orgCode;

	/**
	 * Attribute to represent DB column 'TRANSACTION_DATE'.
	 */
	private Date transactionDate;

	/**
	 * Attribute to represent DB column 'NOMINAL_MEMBER_NO'.
	 */
	private String nominalMemberNo;

	/**
	 * Attribute to represent DB column 'TITLE'.
	 */
	private String title;

	/**
	 * Attribute to represent DB column 'NAME'.
	 */
	private String name;

	/**
	 * Attribute to represent DB column 'ADDRESS_1'.
	 */
	private String address1;

	/**
	 * Attribute to represent DB column 'ADDRESS_2'.
	 */
	private String address2;

	/**
	 * Attribute to represent DB column 'ADDRESS_3'.
	 */
	private String address3;

	/**
	 * Attribute to represent DB column 'CITY'.
	 */
	private String city;

	/**
	 * Attribute to represent DB column 'PIN_CODE'.
	 */
	private int pinCode;

	/**
	 * Attribute to represent DB column 'STATE'.
	 */
	private String state;

	/**
	 * Attribute to represent DB column 'DISTRICT'.
	 */
	private String district;

	/**
	 * Attribute to represent DB column 'TALUKA'.
	 */
	private String taluka;

	/**
	 * Attribute to represent DB column 'SEX'.
	 */
	private String sex;

	/**
	 * Attribute to represent DB column 'DATE_OF_BIRTH'.
	 */
	private Date dateOfBirth;

	/**
	 * Attribute to represent DB column 'TELEPHONE_NO_1'.
	 */
	private String telephoneNo1;

	/**
	 * Attribute to represent DB column 'TELEPHONE_NO_2'.
	 */
	private String telephoneNo2;

	/**
	 * Attribute to represent DB column 'FAX_NO'.
	 */
	private String faxNo;

	/**
	 * Attribute to represent DB column 'TELEX_NO'.
	 */
	private String telexNo;

	/**
	 * Attribute to represent DB column 'E_MAIL_ADDRESS'.
	 */
	private String eMailAddress;

	/**
	 * Attribute to represent DB column 'OCCUPATION'.
	 */
	private int occupation;

	/**
	 * Attribute to represent DB column 'SECURITY_AMOUNT'.
	 */
	private double securityAmount;

	/**
	 * Attribute to represent DB column 'PURPOSE_FOR_MEMBERSH'.
	 */
	private String purposeForMembersh;

	/**
	 * Attribute to represent DB column 'AMOUNT_SANCTIONED'.
	 */
	private double amountSanctioned;

	/**
	 * Attribute to represent DB column 'DATE_OF_MEMBERSHIP'.
	 */
	private Date dateOfMembership;

	/**
	 * Attribute to represent DB column 'BRANCH_CODE'.
	 */
	private String branchCode;

	/**
	 * Attribute to represent DB column 'LIABILITY_EXP_DATE'.
	 */
	private Date liabilityExpDate;

	/**
	 * Attribute to represent DB column 'AUTHORISE_STATUS'.
	 */
	private String authoriseStatus;

	/**
	 * Attribute to represent DB column 'USER_ID'.
	 */
	private String userId;

	/**
	 * Attribute to represent DB column 'AUTHORISING_ID'.
	 */
	private String authorisingId;

	/**
	 * Attribute to represent DB column 'TRANSFER_TO_RES_FUND'.
	 */
	private int transferToResFund;

	/**
	 * Attribute to represent DB column 'FEES_AMOUNT'.
	 */
	private double feesAmount;

	/**
	 * Attribute to represent DB column 'MODE_OF_PAYMENT'.
	 */
	private String modeOfPayment;

	/**
	 * Attribute to represent DB column 'BANK_CODE'.
	 */
	private String bankCode;

	/**
	 * Attribute to represent DB column 'BRANCH_CODE_A'.
	 */
	private String branchCodeA;

	/**
	 * Attribute to represent DB column 'ACCOUT_TYPE'.
	 */
	private String accoutType;

	/**
	 * Attribute to represent DB column 'SCHEME_CODE'.
	 */
	private String schemeCode;

	/**
	 * Attribute to represent DB column 'ACCOUNT_NUMBER'.
	 */
	private String acctNo;

	/**
	 * Attribute to represent DB column 'INSTRUMENT_NO'.
	 */
	private long instrumentNo;

	/**
	 * Attribute to represent DB column 'INSTRUMENT_DATE'.
	 */
	private Date instrumentDate;

	/**
	 * Attribute to represent DB column 'INSTRUMENT_TYPE'.
	 */
	private int instrumentType;

	/**
	 * Attribute to represent DB column 'CLEARING_HOUSE_CODE'.
	 */
	private int clearingHouseCode;

	/**
	 * Attribute to represent DB column 'CLEARING_TYPE'.
	 */
	private int clearingType;

	/**
	 * Attribute to represent DB column 'DRAWERS_NAME'.
	 */
	private String drawersName;

	/**
	 * Attribute to represent DB column 'DELETED'.
	 */
	private boolean deleted;

	/**
	 * Attribute to represent DB column 'INSTRUMENT_SERIES'.
	 */
	private String instrumentSeries;

	/**
	 * Attribute to represent DB column 'SCHEDULE_NO'.
	 */
	private long scheduleNo;

	/**
	 * Attribute to represent DB column 'CLEARING_BATCH_NO'.
	 */
	private long clearingBatchNo;

	/**
	 * Attribute to represent DB column 'CANCEL_USER_ID'.
	 */
	private String cancelUserId;

	/**
	 * Attribute to represent DB column 'CANCEL_OFFICER_ID'.
	 */
	private String cancelOfficerId;

	/**
	 * Attribute to represent DB column 'CANCEL_DATE'.
	 */
	private Date cancelDate;

	/**
	 * Attribute to represent DB column 'CANCEL_REASON'.
	 */
	private String cancelReason;

	/**
	 * Attribute to represent DB column 'CASH_TXNNO'.
	 */
	private long cashTxnNo;

	/**
	 * Attribute to represent DB column 'CUSTOMERID'.
	 */
	private String customerId;

	/**
	 * Attribute to represent DB column 'ENTEREDDATE'.
	 */
	private Date enteredDate;

	/**
	 * Attribute to represent DB column 'LAST_CHANGE_NO'.
	 */
	private long lastchangeno;


	/**
	 *'Default' constructor
	 */
	public NominalMemberMasterBase()
	{
	}

	/**
	 * 'parameterized'constructor with 'RowSet'
	 */
	public NominalMemberMasterBase(RowSet rs)
	{
		// Hands the row set to DMPersist. Which columns are read from it, and how, is decided
		// there, not in this class.
		super(rs);
	}

	/**
	 * This method will return the name of primary key fields
	 */
	public String[] getPrimaryKeyFields()
	{
		// Returns the shared static array itself, not a copy. A caller that writes into it changes
		// the key fields for every instance. The order is OrgCode, TransactionDate,
		// NominalMemberNo.
		return(primaryKeyFields);
	}

	/**
	 * This method will return the name of the table in database
	 * @return String this contains the name of the table in database 
	 */
	public String getTableName()
	{
		return TABLE_NAME;
	}

	/**
	 * Method to get the logical field names of the database fields
	 * @return String[] this contains the logical name of database fields
	 */
	public String[] getLogicalFields()
	{
		// Built from the key list of the shared fieldMappings on every call, so it holds one name
		// per mapping entry, currently 56. getReverseMapping calls this each time, even when its
		// cached map is already built.
		return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * Method to get database column name for a logical field
	 * @param logicalFieldName Logical name of the field
	 * @return String string representing database column name
	 */
	public String getDbColumnFor(String logicalFieldName)
	{
		// The name must be one of the PROP_ constants. The looked-up entry is cast and
		// dereferenced with no null check, so if the lookup finds nothing this throws
		// NullPointerException rather than returning null. For example,
		// getDbColumnFor(PROP_ACCT_NO) gives "ACCOUNT_NUMBER".
		return ((DbFieldMap)(fieldMappings.get(logicalFieldName))).getDbColName();
	}

   /**
	 * Method will return whether the field is modifiable or not
	 * @param propertyName Logical name of the field
	 * @return boolean
	 */
	public boolean isModifiable(String propertyName)
	{
		// Same lookup rule as getDbColumnFor. The result is false only for the three key fields:
		// isModifiable(PROP_ORG_CODE) is false, isModifiable(PROP_NAME) is true. This only reports
		// the flag; the setters below assign regardless.
		return ((DbFieldMap)(fieldMappings.get(propertyName))).isModifiable();
	}

	/**
	* Method to get the name of 'getter' method of a field
	* @param logicalFieldName Logical name of the field
	*/
	public String getGetterMethodFor(String logicalFieldName)
	{
		// Same lookup rule as getDbColumnFor. Returns only the method name string, for example
		// "getAcctNo" for PROP_ACCT_NO and "isDeleted" for PROP_IS_DELETED. The caller decides how
		// to use it.
		return ((DbFieldMap)(fieldMappings.get(logicalFieldName))).getGetterMethodName();
	}

	/** 
	 * Method to get the reverse field/column mapping 
	 */
	public HashMap getReverseMapping()
	{
		// Fetched before the cache check, so every call builds a fresh list of logical names even
		// when the cached map is returned.
		final String[] logicalFields = this.getLogicalFields();

		// getLogicalFields can be overridden, so this guard covers a subclass that returns null.
		// In that case nothing is cached and null goes back to the caller.
		if(logicalFields == null)
		{
			return null;
		}

		// reverseMapping is static even though it is reached through this. The map is built once
		// for the class and then shared by every instance and every subclass. Whichever instance
		// calls first fixes its contents. A subclass that overrides getLogicalFields or
		// getDbColumnFor does not get a map of its own if the cache already exists.
		if(this.reverseMapping == null)
		{
			// Sized to the number of logical fields, 56 for this table, one slot per column.
			HashMap map = new HashMap(logicalFields.length);

			for(int index = 0; index < logicalFields.length; index++)
			{
				String logicalFieldName = logicalFields[index];
				String dbColumnName = this.getDbColumnFor(logicalFieldName);
				// Keyed by column name, with the logical name as the value; for example
				// "ACCOUNT_NUMBER" maps to "AcctNo" and "DELETED" to "isDeleted". If two logical
				// fields named the same column, only the later one would remain. All columns
				// listed in the static block are distinct.
				map.put(dbColumnName, logicalFieldName);
			}
			this.reverseMapping = map;
		}

		// Callers get the shared map itself. Anything they add to it or remove from it stays for
		// every later caller in every instance.
		return(this.reverseMapping);
	}

	/**
	 * Method getOrgCode
	 * @return String 
	 */
	public String getOrgCode()
	{
		return this.orgCode;
	}

	/**
	 * Method setOrgCode
	 * @param orgCode 
	 */
	public void setOrgCode(String orgCode)
	{
		// OrgCode is part of the primary key and is mapped as not modifiable, yet this setter
		// still assigns any value, null included. The same holds for the other two key setters.
		this.orgCode = orgCode;
	}

	/**
	 * Method getTransactionDate
	 * @return Date 
	 */
	public Date getTransactionDate()
	{
		return this.transactionDate;
	}

	/**
	 * Method setTransactionDate
	 * @param transactionDate 
	 */
	public void setTransactionDate(Date transactionDate)
	{
		// Stores the caller's Date object itself, and the getter returns that same object. A
		// change made through either reference therefore changes this key value. The same holds
		// for every Date field below.
		this.transactionDate = transactionDate;
	}

	/**
	 * Method getNominalMemberNo
	 * @return String 
	 */
	public String getNominalMemberNo()
	{
		return this.nominalMemberNo;
	}

	/**
	 * Method setNominalMemberNo
	 * @param nominalMemberNo 
	 */
	public void setNominalMemberNo(String nominalMemberNo)
	{
		this.nominalMemberNo = nominalMemberNo;
	}

	/**
	 * Method getTitle
	 * @return String 
	 */
	public String getTitle()
	{
		return this.title;
	}

	/**
	 * Method setTitle
	 * @param title 
	 */
	public void setTitle(String title)
	{
		this.title = title;
	}

	/**
	 * Method getName
	 * @return String 
	 */
	public String getName()
	{
		return this.name;
	}

	/**
	 * Method setName
	 * @param name 
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Method getAddress1
	 * @return String 
	 */
	public String getAddress1()
	{
		return this.address1;
	}

	/**
	 * Method setAddress1
	 * @param address1 
	 */
	public void setAddress1(String address1)
	{
		this.address1 = address1;
	}

	/**
	 * Method getAddress2
	 * @return String 
	 */
	public String getAddress2()
	{
		return this.address2;
	}

	/**
	 * Method setAddress2
	 * @param address2 
	 */
	public void setAddress2(String address2)
	{
		this.address2 = address2;
	}

	/**
	 * Method getAddress3
	 * @return String 
	 */
	public String getAddress3()
	{
		return this.address3;
	}

	/**
	 * Method setAddress3
	 * @param address3 
	 */
	public void setAddress3(String address3)
	{
		this.address3 = address3;
	}

	/**
	 * Method getCity
	 * @return String 
	 */
	public String getCity()
	{
		return this.city;
	}

	/**
	 * Method setCity
	 * @param city 
	 */
	public void setCity(String city)
	{
		this.city = city;
	}

	/**
	 * Method getPinCode
	 * @return int 
	 */
	public int getPinCode()
	{
		return this.pinCode;
	}

	/**
	 * Method setPinCode
	 * @param pinCode 
	 */
	public void setPinCode(int pinCode)
	{
		// Held as an int, so it starts at 0 and cannot express an absent value. Leading zeros are
		// not kept: 012345 is stored as 12345.
		this.pinCode = pinCode;
	}

	/**
	 * Method getState
	 * @return String 
	 */
	public String getState()
	{
		return this.state;
	}

	/**
	 * Method setState
	 * @param state 
	 */
	public void setState(String state)
	{
		this.state = state;
	}

	/**
	 * Method getDistrict
	 * @return String 
	 */
	public String getDistrict()
	{
		return this.district;
	}

	/**
	 * Method setDistrict
	 * @param district 
	 */
	public void setDistrict(String district)
	{
		this.district = district;
	}

	/**
	 * Method getTaluka
	 * @return String 
	 */
	public String getTaluka()
	{
		return this.taluka;
	}

	/**
	 * Method setTaluka
	 * @param taluka 
	 */
	public void setTaluka(String taluka)
	{
		this.taluka = taluka;
	}

	/**
	 * Method getSex
	 * @return String 
	 */
	public String getSex()
	{
		return this.sex;
	}

	/**
	 * Method setSex
	 * @param sex 
	 */
	public void setSex(String sex)
	{
		this.sex = sex;
	}

	/**
	 * Method getDateOfBirth
	 * @return Date 
	 */
	public Date getDateOfBirth()
	{
		return this.dateOfBirth;
	}

	/**
	 * Method setDateOfBirth
	 * @param dateOfBirth 
	 */
	public void setDateOfBirth(Date dateOfBirth)
	{
		this.dateOfBirth = dateOfBirth;
	}

	/**
	 * Method getTelephoneNo1
	 * @return String 
	 */
	public String getTelephoneNo1()
	{
		return this.telephoneNo1;
	}

	/**
	 * Method setTelephoneNo1
	 * @param telephoneNo1 
	 */
	public void setTelephoneNo1(String telephoneNo1)
	{
		this.telephoneNo1 = telephoneNo1;
	}

	/**
	 * Method getTelephoneNo2
	 * @return String 
	 */
	public String getTelephoneNo2()
	{
		return this.telephoneNo2;
	}

	/**
	 * Method setTelephoneNo2
	 * @param telephoneNo2 
	 */
	public void setTelephoneNo2(String telephoneNo2)
	{
		this.telephoneNo2 = telephoneNo2;
	}

	/**
	 * Method getFaxNo
	 * @return String 
	 */
	public String getFaxNo()
	{
		return this.faxNo;
	}

	/**
	 * Method setFaxNo
	 * @param faxNo 
	 */
	public void setFaxNo(String faxNo)
	{
		this.faxNo = faxNo;
	}

	/**
	 * Method getTelexNo
	 * @return String 
	 */
	public String getTelexNo()
	{
		return this.telexNo;
	}

	/**
	 * Method setTelexNo
	 * @param telexNo 
	 */
	public void setTelexNo(String telexNo)
	{
		this.telexNo = telexNo;
	}

	/**
	 * Method getEMailAddress
	 * @return String 
	 */
	public String getEMailAddress()
	{
		return this.eMailAddress;
	}

	/**
	 * Method setEMailAddress
	 * @param eMailAddress 
	 */
	public void setEMailAddress(String eMailAddress)
	{
		this.eMailAddress = eMailAddress;
	}

	/**
	 * Method getOccupation
	 * @return int 
	 */
	public int getOccupation()
	{
		return this.occupation;
	}

	/**
	 * Method setOccupation
	 * @param occupation 
	 */
	public void setOccupation(int occupation)
	{
		// Stored as an int code, so an unset value reads as 0, the same as a real 0.
		this.occupation = occupation;
	}

	/**
	 * Method getSecurityAmount
	 * @return double 
	 */
	public double getSecurityAmount()
	{
		return this.securityAmount;
	}

	/**
	 * Method setSecurityAmount
	 * @param securityAmount 
	 */
	public void setSecurityAmount(double securityAmount)
	{
		// A double, so amounts are binary fractions: 0.1 + 0.2 gives 0.30000000000000004. An unset
		// amount reads as 0.0.
		this.securityAmount = securityAmount;
	}

	/**
	 * Method getPurposeForMembersh
	 * @return String 
	 */
	public String getPurposeForMembersh()
	{
		return this.purposeForMembersh;
	}

	/**
	 * Method setPurposeForMembersh
	 * @param purposeForMembersh 
	 */
	public void setPurposeForMembersh(String purposeForMembersh)
	{
		this.purposeForMembersh = purposeForMembersh;
	}

	/**
	 * Method getAmountSanctioned
	 * @return double 
	 */
	public double getAmountSanctioned()
	{
		return this.amountSanctioned;
	}

	/**
	 * Method setAmountSanctioned
	 * @param amountSanctioned 
	 */
	public void setAmountSanctioned(double amountSanctioned)
	{
		this.amountSanctioned = amountSanctioned;
	}

	/**
	 * Method getDateOfMembership
	 * @return Date 
	 */
	public Date getDateOfMembership()
	{
		return this.dateOfMembership;
	}

	/**
	 * Method setDateOfMembership
	 * @param dateOfMembership 
	 */
	public void setDateOfMembership(Date dateOfMembership)
	{
		this.dateOfMembership = dateOfMembership;
	}

	/**
	 * Method getBranchCode
	 * @return String 
	 */
	public String getBranchCode()
	{
		return this.branchCode;
	}

	/**
	 * Method setBranchCode
	 * @param branchCode 
	 */
	public void setBranchCode(String branchCode)
	{
		this.branchCode = branchCode;
	}

	/**
	 * Method getLiabilityExpDate
	 * @return Date 
	 */
	public Date getLiabilityExpDate()
	{
		return this.liabilityExpDate;
	}

	/**
	 * Method setLiabilityExpDate
	 * @param liabilityExpDate 
	 */
	public void setLiabilityExpDate(Date liabilityExpDate)
	{
		this.liabilityExpDate = liabilityExpDate;
	}

	/**
	 * Method getAuthoriseStatus
	 * @return String 
	 */
	public String getAuthoriseStatus()
	{
		return this.authoriseStatus;
	}

	/**
	 * Method setAuthoriseStatus
	 * @param authoriseStatus 
	 */
	public void setAuthoriseStatus(String authoriseStatus)
	{
		this.authoriseStatus = authoriseStatus;
	}

	/**
	 * Method getUserId
	 * @return String 
	 */
	public String getUserId()
	{
		return this.userId;
	}

	/**
	 * Method setUserId
	 * @param userId 
	 */
	public void setUserId(String userId)
	{
		this.userId = userId;
	}

	/**
	 * Method getAuthorisingId
	 * @return String 
	 */
	public String getAuthorisingId()
	{
		return this.authorisingId;
	}

	/**
	 * Method setAuthorisingId
	 * @param authorisingId 
	 */
	public void setAuthorisingId(String authorisingId)
	{
		this.authorisingId = authorisingId;
	}

	/**
	 * Method getTransferToResFund
	 * @return int 
	 */
	public int getTransferToResFund()
	{
		return this.transferToResFund;
	}

	/**
	 * Method setTransferToResFund
	 * @param transferToResFund 
	 */
	public void setTransferToResFund(int transferToResFund)
	{
		this.transferToResFund = transferToResFund;
	}

	/**
	 * Method getFeesAmount
	 * @return double 
	 */
	public double getFeesAmount()
	{
		return this.feesAmount;
	}

	/**
	 * Method setFeesAmount
	 * @param feesAmount 
	 */
	public void setFeesAmount(double feesAmount)
	{
		this.feesAmount = feesAmount;
	}

	/**
	 * Method getModeOfPayment
	 * @return String 
	 */
	public String getModeOfPayment()
	{
		return this.modeOfPayment;
	}

	/**
	 * Method setModeOfPayment
	 * @param modeOfPayment 
	 */
	public void setModeOfPayment(String modeOfPayment)
	{
		this.modeOfPayment = modeOfPayment;
	}

	/**
	 * Method getBankCode
	 * @return String 
	 */
	public String getBankCode()
	{
		return this.bankCode;
	}

	/**
	 * Method setBankCode
	 * @param bankCode 
	 */
	public void setBankCode(String bankCode)
	{
		this.bankCode = bankCode;
	}

	/**
	 * Method getBranchCodeA
	 * @return String 
	 */
	public String getBranchCodeA()
	{
		return this.branchCodeA;
	}

	/**
	 * Method setBranchCodeA
	 * @param branchCodeA 
	 */
	public void setBranchCodeA(String branchCodeA)
	{
		this.branchCodeA = branchCodeA;
	}

	/**
	 * Method getAccoutType
	 * @return String 
	 */
	public String getAccoutType()
	{
		return this.accoutType;
	}

	/**
	 * Method setAccoutType
	 * @param accoutType 
	 */
	public void setAccoutType(String accoutType)
	{
		this.accoutType = accoutType;
	}

	/**
	 * Method getSchemeCode
	 * @return String 
	 */
	public String getSchemeCode()
	{
		return this.schemeCode;
	}

	/**
	 * Method setSchemeCode
	 * @param schemeCode 
	 */
	public void setSchemeCode(String schemeCode)
	{
		this.schemeCode = schemeCode;
	}

	/**
	 * Method getAcctNo
	 * @return String 
	 */
	public String getAcctNo()
	{
		return this.acctNo;
	}

	/**
	 * Method setAcctNo
	 * @param acctNo 
	 */
	public void setAcctNo(String acctNo)
	{
		this.acctNo = acctNo;
	}

	/**
	 * Method getInstrumentNo
	 * @return long 
	 */
	public long getInstrumentNo()
	{
		return this.instrumentNo;
	}

	/**
	 * Method setInstrumentNo
	 * @param instrumentNo 
	 */
	public void setInstrumentNo(long instrumentNo)
	{
		// A long, so leading zeros in an instrument number are lost: 001234 reads back as 1234. An
		// unset value reads as 0.
		this.instrumentNo = instrumentNo;
	}

	/**
	 * Method getInstrumentDate
	 * @return Date 
	 */
	public Date getInstrumentDate()
	{
		return this.instrumentDate;
	}

	/**
	 * Method setInstrumentDate
	 * @param instrumentDate 
	 */
	public void setInstrumentDate(Date instrumentDate)
	{
		this.instrumentDate = instrumentDate;
	}

	/**
	 * Method getInstrumentType
	 * @return int 
	 */
	public int getInstrumentType()
	{
		return this.instrumentType;
	}

	/**
	 * Method setInstrumentType
	 * @param instrumentType 
	 */
	public void setInstrumentType(int instrumentType)
	{
		this.instrumentType = instrumentType;
	}

	/**
	 * Method getClearingHouseCode
	 * @return int 
	 */
	public int getClearingHouseCode()
	{
		return this.clearingHouseCode;
	}

	/**
	 * Method setClearingHouseCode
	 * @param clearingHouseCode 
	 */
	public void setClearingHouseCode(int clearingHouseCode)
	{
		this.clearingHouseCode = clearingHouseCode;
	}

	/**
	 * Method getClearingType
	 * @return int 
	 */
	public int getClearingType()
	{
		return this.clearingType;
	}

	/**
	 * Method setClearingType
	 * @param clearingType 
	 */
	public void setClearingType(int clearingType)
	{
		this.clearingType = clearingType;
	}

	/**
	 * Method getDrawersName
	 * @return String 
	 */
	public String getDrawersName()
	{
		return this.drawersName;
	}

	/**
	 * Method setDrawersName
	 * @param drawersName 
	 */
	public void setDrawersName(String drawersName)
	{
		this.drawersName = drawersName;
	}

	/**
	 * Method isDeleted
	 * @return boolean 
	 */
	public boolean isDeleted()
	{
		// This name must match the "isDeleted" getter string in the field mapping. Renaming it
		// leaves that entry stale.
		return this.deleted;
	}

	/**
	 * Method setIsDeleted
	 * @param deleted 
	 */
	public void setIsDeleted(boolean deleted)
	{
		// The only setter that is not "set" plus the getter's stem. It pairs with isDeleted. The
		// field starts as false.
		this.deleted = deleted;
	}

	/**
	 * Method getInstrumentSeries
	 * @return String 
	 */
	public String getInstrumentSeries()
	{
		return this.instrumentSeries;
	}

	/**
	 * Method setInstrumentSeries
	 * @param instrumentSeries 
	 */
	public void setInstrumentSeries(String instrumentSeries)
	{
		this.instrumentSeries = instrumentSeries;
	}

	/**
	 * Method getScheduleNo
	 * @return long 
	 */
	public long getScheduleNo()
	{
		return this.scheduleNo;
	}

	/**
	 * Method setScheduleNo
	 * @param scheduleNo 
	 */
	public void setScheduleNo(long scheduleNo)
	{
		// Like the other long fields, an unset schedule number reads as 0 and cannot be told apart
		// from a real 0.
		this.scheduleNo = scheduleNo;
	}

	/**
	 * Method getClearingBatchNo
	 * @return long 
	 */
	public long getClearingBatchNo()
	{
		return this.clearingBatchNo;
	}

	/**
	 * Method setClearingBatchNo
	 * @param clearingBatchNo 
	 */
	public void setClearingBatchNo(long clearingBatchNo)
	{
		this.clearingBatchNo = clearingBatchNo;
	}

	/**
	 * Method getCancelUserId
	 * @return String 
	 */
	public String getCancelUserId()
	{
		return this.cancelUserId;
	}

	/**
	 * Method setCancelUserId
	 * @param cancelUserId 
	 */
	public void setCancelUserId(String cancelUserId)
	{
		this.cancelUserId = cancelUserId;
	}

	/**
	 * Method getCancelOfficerId
	 * @return String 
	 */
	public String getCancelOfficerId()
	{
		return this.cancelOfficerId;
	}

	/**
	 * Method setCancelOfficerId
	 * @param cancelOfficerId 
	 */
	public void setCancelOfficerId(String cancelOfficerId)
	{
		this.cancelOfficerId = cancelOfficerId;
	}

	/**
	 * Method getCancelDate
	 * @return Date 
	 */
	public Date getCancelDate()
	{
		return this.cancelDate;
	}

	/**
	 * Method setCancelDate
	 * @param cancelDate 
	 */
	public void setCancelDate(Date cancelDate)
	{
		this.cancelDate = cancelDate;
	}

	/**
	 * Method getCancelReason
	 * @return String 
	 */
	public String getCancelReason()
	{
		return this.cancelReason;
	}

	/**
	 * Method setCancelReason
	 * @param cancelReason 
	 */
	public void setCancelReason(String cancelReason)
	{
		this.cancelReason = cancelReason;
	}

	/**
	 * Method getCashTxnNo
	 * @return long 
	 */
	public long getCashTxnNo()
	{
		return this.cashTxnNo;
	}

	/**
	 * Method setCashTxnNo
	 * @param cashTxnNo 
	 */
	public void setCashTxnNo(long cashTxnNo)
	{
		this.cashTxnNo = cashTxnNo;
	}

	/**
	 * Method getCustomerId
	 * @return String 
	 */
	public String getCustomerId()
	{
		return this.customerId;
	}

	/**
	 * Method setCustomerId
	 * @param customerId 
	 */
	public void setCustomerId(String customerId)
	{
		this.customerId = customerId;
	}

	/**
	 * Method getEnteredDate
	 * @return Date 
	 */
	public Date getEnteredDate()
	{
		return this.enteredDate;
	}

	/**
	 * Method setEnteredDate
	 * @param enteredDate 
	 */
	public void setEnteredDate(Date enteredDate)
	{
		this.enteredDate = enteredDate;
	}

	/**
	 * Method getLastchangeno
	 * @return long 
	 */
	public long getLastchangeno()
	{
		return this.lastchangeno;
	}

	/**
	 * Method setLastchangeno
	 * @param lastchangeno 
	 */
	public void setLastchangeno(long lastchangeno)
	{
		// Stored exactly as given. This class neither checks nor changes the value.
		this.lastchangeno = lastchangeno;
	}
}
