package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This is the abstract base bean for the SHARE_MEMBER_MASTER table. It maps each logical property
 * name to a column and a getter name. Both mapping tables are static, so every instance and
 * subclass shares them.
 */
public abstract class ShareMemberBase extends DMPersist {

	/**
	 * This is keyed by logical property name and filled once in the static initializer when the
	 * class loads.
	 */
	private static DmHashArray fieldMap;
	/**
	 * This stays null until the first getReverseMapping call and is then reused for the life of
	 * the class.
	 */
	private static volatile HashMap reverseMapping;

	/**
	 * getTableName returns the same literal instead of this constant.
	 */
	public static final String TABLE_NAME = "SHARE_MEMBER_MASTER";

	//Fields in the OR Mapping
	public static final String PROP_ORG_CODE = "OrgCode";
	public static final String PROP_TRANSACTION_DATE = "TransactionDate";
	public static final String PROP_SHARE_MEMBER_NUMBER = "ShareHolderNo";
	public static final String PROP_MEMBERSHIP_DATE = "MembershipDate";
	public static final String PROP_TITLE = "Title";
	public static final String PROP_NAME = "Name";
	public static final String PROP_ADDRESS_1 = "Address1";
	public static final String PROP_ADDRESS_2 = "Address2";
	public static final String PROP_ADDRESS_3 = "Address3";
	public static final String PROP_CITY = "City";
	public static final String PROP_PIN_CODE = "PinCode";
	public static final String PROP_TELEPHONE_NO_1 = "TelephoneNo1";
	public static final String PROP_TELEPHONE_NO_2 = "TelephoneNo2";
	public static final String PROP_FAX_NO = "FaxNo";
	public static final String PROP_TELEX_NO = "TelexNo";
	public static final String PROP_EMAIL = "Email";
	public static final String PROP_STATE = "State";
	public static final String PROP_DISTRICT = "District";
	public static final String PROP_TALUKA = "Taluka";
	public static final String PROP_SEX = "Sex";
	public static final String PROP_DATE_OF_BIRTH = "DateOfBirth";
	public static final String PROP_RELIGION = "Religion";
	public static final String PROP_CASTE = "Caste";
	public static final String PROP_CATEGORY = "Category";
	public static final String PROP_OCCUPATION = "Occupation";
	public static final String PROP_ANNUAL_INCOME = "AnnualIncome";
	public static final String PROP_APPLICATION_NUMBER = "ApplicationNumber";
	public static final String PROP_DIVIDEND_PRINTING = "DividendPrinting";
	public static final String PROP_VOTING_RIGHTS = "VotingRights";
	public static final String PROP_STATUS = "Status";
	public static final String PROP_DATE_OF_DEREGISTRATION = "DateOfDeregistration";
	public static final String PROP_DATE_OF_LIQ = "DateOfLiq";
	public static final String PROP_DATE_OF_ADMIN_AUTHOR = "DateOfAdminAuthor";
	public static final String PROP_NAME_OF_ADMINISTRATOR = "NameOfAdministrator";
	public static final String PROP_NAME_OF_LIQUIDATOR = "NameOfLiquidator";
	public static final String PROP_MEMBER_SHIP_CANC_DAT = "MemberShipCancDat";
	public static final String PROP_WARD_NO = "WardNo";
	public static final String PROP_CONSTITUTION_CODE = "ConstitutionCode";
	public static final String PROP_INDIVIDUAL_OTHER_FLAG = "IndividualOtherFlag";
	public static final String PROP_SHARE_CLASS = "ShareClass";
	public static final String PROP_SHARE_CATEGORY = "ShareCategory";
	public static final String PROP_DEREG_AMOUNT_TRANSFER =
		"DeregAmountTransfer";
	public static final String PROP_DIVIDEND_CREDIT_BRANCH =
		"DividendCreditBranch";
	public static final String PROP_DIV_CREDIT_ACCT_TYPE = "DivCreditAcctType";
	public static final String PROP_DIV_CREDIT_SCHEME = "DivCreditScheme";
	public static final String PROP_DIV_CREDIT_ACC_NUMBE = "DivCreditAccNumbe";
	public static final String PROP_CORR_NAME = "CorrName";
	public static final String PROP_CORR_ADDRESS1 = "CorrAddress1";
	public static final String PROP_CORR_ADDRESS2 = "CorrAddress2";
	public static final String PROP_CORR_ADDRESS3 = "CorrAddress3";
	public static final String PROP_CORR_CITY = "CorrCity";
	public static final String PROP_CORR_PIN_CODE = "CorrPinCode";
	public static final String PROP_CORR_WARD = "CorrWard";
	public static final String PROP_REG_DATE = "RegDate";
	public static final String PROP_REG_NUMBER = "RegNumber";
	public static final String PROP_DIVIDEND_CREDIT_BANK = "DividendCreditBank";
	public static final String PROP_REG_DEREG_FLAG = "RegDeregFlag";
	public static final String PROP_NOT_FOUND_FLAG = "NotFoundFlag";
	public static final String PROP_IS_DELETED = "isDeleted";
	public static final String PROP_CORR_STATE = "CorrState";
	public static final String PROP_CORR_DISTRICT = "CorrDistrict";
	public static final String PROP_CORR_TALUKA = "CorrTaluka";
	public static final String PROP_REFERED_BY_DIRECTOR_CODE =
		"ReferedByDirectorCode";
	public static final String PROP_MEMBER_BRANCH = "MemberBranch";
	public static final String PROP_I_CARD_NO = "ICardNo";
	public static final String PROP_IS_DIVIDEND_ANAMAT = "isDividendAnamat";
	public static final String PROP_MEMBERS_EXPIRY_DATE =
		"MembersExpiryDate";
	public static final String PROP_REMARKS = "Remarks";
	public static final String PROP_CUSTOMER_ID = "CustomerId";

	//This will hold property name to db column mapping
	static {
		//This map is used to set the values
		fieldMap = new DmHashArray();
		// Each entry holds the logical name (which must equal its key), the column name, the
		// getter method name and true. Column names do not always follow the logical names:
		// OrgCode is ORGCODE, Email is E_MAIL_ADDRESS, CorrPinCode is CORR_PINCODE,
		// MembersExpiryDate is MEMBERSEXPIRYDATE and CustomerId is CUSTOMERID.
		fieldMap.put(
			PROP_ORG_CODE,
			new DbFieldMap(PROP_ORG_CODE, "ORGCODE", "getOrgCode", true));
		fieldMap.put(
			PROP_TRANSACTION_DATE,
			new DbFieldMap(
				PROP_TRANSACTION_DATE,
				"TRANSACTION_DATE",
				"getTransactionDate",
				true));
		// The constant is called PROP_SHARE_MEMBER_NUMBER, but the logical name and getter use
		// ShareHolderNo. Only the column is SHARE_MEMBER_NUMBER, so lookups must use
		// "ShareHolderNo".
		fieldMap.put(
			PROP_SHARE_MEMBER_NUMBER,
			new DbFieldMap(
				PROP_SHARE_MEMBER_NUMBER,
				"SHARE_MEMBER_NUMBER",
				"getShareHolderNo",
				true));
		fieldMap.put(
			PROP_MEMBERSHIP_DATE,
			new DbFieldMap(
				PROP_MEMBERSHIP_DATE,
				"MEMBERSHIP_DATE",
				"getMembershipDate",
				true));
		fieldMap.put(
			PROP_TITLE,
			new DbFieldMap(PROP_TITLE, "TITLE", "getTitle", true));
		fieldMap.put(
			PROP_NAME,
			new DbFieldMap(PROP_NAME, "NAME", "getName", true));
		fieldMap.put(
			PROP_ADDRESS_1,
			new DbFieldMap(PROP_ADDRESS_1, "ADDRESS_1", "getAddress1", true));
		fieldMap.put(
			PROP_ADDRESS_2,
			new DbFieldMap(PROP_ADDRESS_2, "ADDRESS_2", "getAddress2", true));
		fieldMap.put(
			PROP_ADDRESS_3,
			new DbFieldMap(PROP_ADDRESS_3, "ADDRESS_3", "getAddress3", true));
		fieldMap.put(
			PROP_CITY,
			new DbFieldMap(PROP_CITY, "CITY", "getCity", true));
		fieldMap.put(
			PROP_PIN_CODE,
			new DbFieldMap(PROP_PIN_CODE, "PIN_CODE", "getPinCode", true));
		fieldMap.put(
			PROP_TELEPHONE_NO_1,
			new DbFieldMap(
				PROP_TELEPHONE_NO_1,
				"TELEPHONE_NO_1",
				"getTelephoneNo1",
				true));
		fieldMap.put(
			PROP_TELEPHONE_NO_2,
			new DbFieldMap(
				PROP_TELEPHONE_NO_2,
				"TELEPHONE_NO_2",
				"getTelephoneNo2",
				true));
		fieldMap.put(
			PROP_FAX_NO,
			new DbFieldMap(PROP_FAX_NO, "FAX_NO", "getFaxNo", true));
		fieldMap.put(
			PROP_TELEX_NO,
			new DbFieldMap(PROP_TELEX_NO, "TELEX_NO", "getTelexNo", true));
		// The column is E_MAIL_ADDRESS, not EMAIL. The reverse mapping depends on this exact
		// spelling.
		fieldMap.put(
			PROP_EMAIL,
			new DbFieldMap(PROP_EMAIL, "E_MAIL_ADDRESS", "getEmail", true));
		fieldMap.put(
			PROP_STATE,
			new DbFieldMap(PROP_STATE, "STATE", "getState", true));
		fieldMap.put(
			PROP_DISTRICT,
			new DbFieldMap(PROP_DISTRICT, "DISTRICT", "getDistrict", true));
		fieldMap.put(
			PROP_TALUKA,
			new DbFieldMap(PROP_TALUKA, "TALUKA", "getTaluka", true));
		fieldMap.put(
			PROP_SEX,
			new DbFieldMap(PROP_SEX, "SEX", "getSex", true));
		fieldMap.put(
			PROP_DATE_OF_BIRTH,
			new DbFieldMap(
				PROP_DATE_OF_BIRTH,
				"DATE_OF_BIRTH",
				"getDateOfBirth",
				true));
		fieldMap.put(
			PROP_RELIGION,
			new DbFieldMap(PROP_RELIGION, "RELIGION", "getReligion", true));
		fieldMap.put(
			PROP_CASTE,
			new DbFieldMap(PROP_CASTE, "CASTE", "getCaste", true));
		fieldMap.put(
			PROP_CATEGORY,
			new DbFieldMap(PROP_CATEGORY, "CATEGORY", "getCategory", true));
		fieldMap.put(
			PROP_OCCUPATION,
			new DbFieldMap(PROP_OCCUPATION, "OCCUPATION", "getOccupation", true));
		fieldMap.put(
			PROP_ANNUAL_INCOME,
			new DbFieldMap(
				PROP_ANNUAL_INCOME,
				"ANNUAL_INCOME",
				"getAnnualIncome",
				true));
		fieldMap.put(
			PROP_APPLICATION_NUMBER,
			new DbFieldMap(
				PROP_APPLICATION_NUMBER,
				"APPLICATION_NUMBER",
				"getApplicationNumber",
				true));
		fieldMap.put(
			PROP_DIVIDEND_PRINTING,
			new DbFieldMap(
				PROP_DIVIDEND_PRINTING,
				"DIVIDEND_PRINTING",
				"getDividendPrinting",
				true));
		fieldMap.put(
			PROP_VOTING_RIGHTS,
			new DbFieldMap(
				PROP_VOTING_RIGHTS,
				"VOTING_RIGHTS",
				"getVotingRights",
				true));
		fieldMap.put(
			PROP_STATUS,
			new DbFieldMap(PROP_STATUS, "STATUS", "getStatus", true));
		fieldMap.put(
			PROP_DATE_OF_DEREGISTRATION,
			new DbFieldMap(
				PROP_DATE_OF_DEREGISTRATION,
				"DATE_OF_DEREGISTRATION",
				"getDateOfDeregistration",
				true));
		fieldMap.put(
			PROP_DATE_OF_LIQ,
			new DbFieldMap(
				PROP_DATE_OF_LIQ,
				"DATE_OF_LIQ",
				"getDateOfLiq",
				true));
		fieldMap.put(
			PROP_DATE_OF_ADMIN_AUTHOR,
			new DbFieldMap(
				PROP_DATE_OF_ADMIN_AUTHOR,
				"DATE_OF_ADMIN_AUTHOR",
				"getDateOfAdminAuthor",
				true));
		fieldMap.put(
			PROP_NAME_OF_ADMINISTRATOR,
			new DbFieldMap(
				PROP_NAME_OF_ADMINISTRATOR,
				"NAME_OF_ADMINISTRATOR",
				"getNameOfAdministrator",
				true));
		fieldMap.put(
			PROP_NAME_OF_LIQUIDATOR,
			new DbFieldMap(
				PROP_NAME_OF_LIQUIDATOR,
				"NAME_OF_LIQUIDATOR",
				"getNameOfLiquidator",
				true));
		fieldMap.put(
			PROP_MEMBER_SHIP_CANC_DAT,
			new DbFieldMap(
				PROP_MEMBER_SHIP_CANC_DAT,
				"MEMBER_SHIP_CANC_DAT",
				"getMemberShipCancDat",
				true));
		fieldMap.put(
			PROP_WARD_NO,
			new DbFieldMap(PROP_WARD_NO, "WARD_NO", "getWardNo", true));
		fieldMap.put(
			PROP_CONSTITUTION_CODE,
			new DbFieldMap(
				PROP_CONSTITUTION_CODE,
				"CONSTITUTION_CODE",
				"getConstitutionCode",
				true));
		fieldMap.put(
			PROP_INDIVIDUAL_OTHER_FLAG,
			new DbFieldMap(
				PROP_INDIVIDUAL_OTHER_FLAG,
				"INDIVIDUAL_OTHER_FLAG",
				"getIndividualOtherFlag",
				true));
		fieldMap.put(
			PROP_SHARE_CLASS,
			new DbFieldMap(PROP_SHARE_CLASS, "SHARE_CLASS", "getShareClass", true));
		fieldMap.put(
			PROP_SHARE_CATEGORY,
			new DbFieldMap(
				PROP_SHARE_CATEGORY,
				"SHARE_CATEGORY",
				"getShareCategory",
				true));
		fieldMap.put(
			PROP_DEREG_AMOUNT_TRANSFER,
			new DbFieldMap(
				PROP_DEREG_AMOUNT_TRANSFER,
				"DEREG_AMOUNT_TRANSFER",
				"getDeregAmountTransfer",
				true));
		fieldMap.put(
			PROP_DIVIDEND_CREDIT_BRANCH,
			new DbFieldMap(
				PROP_DIVIDEND_CREDIT_BRANCH,
				"DIVIDEND_CREDIT_BRANCH",
				"getDividendCreditBranch",
				true));
		// The column uses ACC where the logical name uses Acct, as in DIV_CREDIT_ACC_TYPE against
		// DivCreditAcctType.
		fieldMap.put(
			PROP_DIV_CREDIT_ACCT_TYPE,
			new DbFieldMap(
				PROP_DIV_CREDIT_ACCT_TYPE,
				"DIV_CREDIT_ACC_TYPE",
				"getDivCreditAcctType",
				true));
		// The column is DIV_CREDIT_SCH_CODE, while the logical name is DivCreditScheme.
		fieldMap.put(
			PROP_DIV_CREDIT_SCHEME,
			new DbFieldMap(
				PROP_DIV_CREDIT_SCHEME,
				"DIV_CREDIT_SCH_CODE",
				"getDivCreditScheme",
				true));
		fieldMap.put(
			PROP_DIV_CREDIT_ACC_NUMBE,
			new DbFieldMap(
				PROP_DIV_CREDIT_ACC_NUMBE,
				"DIV_CREDIT_ACC_NUMBE",
				"getDivCreditAccNumbe",
				true));
		fieldMap.put(
			PROP_CORR_NAME,
			new DbFieldMap(PROP_CORR_NAME, "CORR_NAME", "getCorrName", true));
		fieldMap.put(
			PROP_CORR_ADDRESS1,
			new DbFieldMap(PROP_CORR_ADDRESS1, "CORR_ADDRESS1", "getCorrAddress1", true));
		fieldMap.put(
			PROP_CORR_ADDRESS2,
			new DbFieldMap(PROP_CORR_ADDRESS2, "CORR_ADDRESS2", "getCorrAddress2", true));
		fieldMap.put(
			PROP_CORR_ADDRESS3,
			new DbFieldMap(PROP_CORR_ADDRESS3, "CORR_ADDRESS3", "getCorrAddress3", true));
		fieldMap.put(
			PROP_CORR_CITY,
			new DbFieldMap(PROP_CORR_CITY, "CORR_CITY", "getCorrCity", true));
		// The column is CORR_PINCODE without the underscore that PIN_CODE has for the main
		// address.
		fieldMap.put(
			PROP_CORR_PIN_CODE,
			new DbFieldMap(PROP_CORR_PIN_CODE, "CORR_PINCODE", "getCorrPinCode", true));
		fieldMap.put(
			PROP_CORR_WARD,
			new DbFieldMap(PROP_CORR_WARD, "CORR_WARD", "getCorrWard", true));
		fieldMap.put(
			PROP_REG_DATE,
			new DbFieldMap(PROP_REG_DATE, "REG_DATE", "getRegDate", true));
		fieldMap.put(
			PROP_REG_NUMBER,
			new DbFieldMap(PROP_REG_NUMBER, "REG_NUMBER", "getRegNumber", true));
		fieldMap.put(
			PROP_DIVIDEND_CREDIT_BANK,
			new DbFieldMap(PROP_DIVIDEND_CREDIT_BANK, "DIVIDEND_CREDIT_BANK", "getDividendCreditBank", true));
		// The column name RE_DE_UL_AD does not follow the logical name RegDeregFlag. The backing
		// field and getter use java.sql.Date.
		fieldMap.put(
			PROP_REG_DEREG_FLAG,
			new DbFieldMap(PROP_REG_DEREG_FLAG, "RE_DE_UL_AD", "getRegDeregFlag", true));
		fieldMap.put(
			PROP_NOT_FOUND_FLAG,
			new DbFieldMap(PROP_NOT_FOUND_FLAG, "NOT_FOUND_FLAG", "getNotFoundFlag", true));
		// For this boolean, the logical name starts with a lower-case "is", the getter named here
		// is isDeleted, and the setter is setIsDeleted. The column is DELETED.
		fieldMap.put(
			PROP_IS_DELETED,
			new DbFieldMap(PROP_IS_DELETED, "DELETED", "isDeleted", true));
		fieldMap.put(
			PROP_CORR_STATE,
			new DbFieldMap(PROP_CORR_STATE, "CORR_STATE", "getCorrState", true));
		fieldMap.put(
			PROP_CORR_DISTRICT,
			new DbFieldMap(PROP_CORR_DISTRICT, "CORR_DISTRICT", "getCorrDistrict", true));
		fieldMap.put(
			PROP_CORR_TALUKA,
			new DbFieldMap(PROP_CORR_TALUKA, "CORR_TALUKA", "getCorrTaluka", true));
		fieldMap.put(
			PROP_REFERED_BY_DIRECTOR_CODE,
			new DbFieldMap(
				PROP_REFERED_BY_DIRECTOR_CODE,
				"REFERED_BY_DIRECTOR_CODE",
				"getReferedByDirectorCode",
				true));
		fieldMap.put(
			PROP_MEMBER_BRANCH,
			new DbFieldMap(PROP_MEMBER_BRANCH, "MEMBER_BRANCH", "getMemberBranch", true));
		fieldMap.put(
			PROP_I_CARD_NO,
			new DbFieldMap(PROP_I_CARD_NO, "I_CARD_NO", "getICardNo", true));
		// This uses the same naming as isDeleted: getter isDividendAnamat, setter
		// setIsDividendAnamat and column DIVIDEND_ANAMAT.
		fieldMap.put(
			PROP_IS_DIVIDEND_ANAMAT,
			new DbFieldMap(PROP_IS_DIVIDEND_ANAMAT, "DIVIDEND_ANAMAT", "isDividendAnamat", true));
		// The column name MEMBERSEXPIRYDATE has no underscores.
		fieldMap.put(
			PROP_MEMBERS_EXPIRY_DATE,
			new DbFieldMap(PROP_MEMBERS_EXPIRY_DATE, "MEMBERSEXPIRYDATE", "getMembersExpiryDate", true));
		fieldMap.put(
			PROP_REMARKS,
			new DbFieldMap(PROP_REMARKS, "REMARKS", "getRemarks", true));
		// The column name CUSTOMERID has no underscore.
		fieldMap.put(
			PROP_CUSTOMER_ID,
			new DbFieldMap(PROP_CUSTOMER_ID, "CUSTOMERID", "getCustomerId", true));
	}

	//Array to hold the primary key used in the class
	private static final String[] primaryKeyFields = new String[0];

	private java.lang.String orgCode;

	private java.sql.Date transactionDate;

	private java.lang.String shareHolderNo;

	private java.sql.Date membershipDate;

	private java.lang.String title;

	private java.lang.String name;

	private java.lang.String address1;

	private java.lang.String address2;

	private java.lang.String address3;

	private java.lang.String city;

	/**
	 * This is a primitive int, so it defaults to 0 and cannot hold null. A missing pin code reads
	 * as 0.
	 */
	private int pinCode;

	private java.lang.String telephoneNo1;

	private java.lang.String telephoneNo2;

	private java.lang.String faxNo;

	private java.lang.String telexNo;

	private java.lang.String email;

	private java.lang.String state;

	private java.lang.String district;

	private java.lang.String taluka;

	private java.lang.String sex;

	private java.sql.Date dateOfBirth;

	/**
	 * This is held as an int, unlike the String fields Caste and Category. It defaults to 0 when
	 * unset.
	 */
	private int religion;

	private java.lang.String caste;

	private java.lang.String category;

	private int occupation;

	/**
	 * This is a double, so it defaults to 0.0 and cannot hold null.
	 */
	private double annualIncome;

	private java.lang.String applicationNumber;

	private java.lang.String dividendPrinting;

	private java.lang.String votingRights;

	private java.lang.String status;

	private java.sql.Date dateOfDeregistration;

	private java.sql.Date dateOfLiq;

	private java.sql.Date dateOfAdminAuthor;

	private java.lang.String nameOfAdministrator;

	private java.lang.String nameOfLiquidator;

	private java.sql.Date memberShipCancDat;

	private int wardNo;

	private int constitutionCode;

	private java.lang.String individualOtherFlag;

	private java.lang.String shareClass;

	private java.lang.String shareCategory;

	private java.lang.String deregAmountTransfer;

	private java.lang.String dividendCreditBranch;

	private java.lang.String divCreditAcctType;

	private java.lang.String divCreditScheme;

	private java.lang.String divCreditAccNumbe;

	private java.lang.String corrName;

	private java.lang.String corrAddress1;

	private java.lang.String corrAddress2;

	private java.lang.String corrAddress3;

	private java.lang.String corrCity;

	/**
	 * Unlike the main address fields, the correspondence pin code and ward are ints. Both default
	 * to 0 and cannot hold null.
	 */
	private int corrPinCode;

	private int corrWard;

	private java.sql.Date regDate;

	private java.lang.String regNumber;

	private java.lang.String dividendCreditBank;

	/**
	 * The name says flag, but the type is java.sql.Date, matching its getter and setter.
	 */
	private java.sql.Date regDeregFlag;

	private java.lang.String notFoundFlag;

	/**
	 * This is a primitive boolean that defaults to false. It is exposed through isDeleted and
	 * setIsDeleted.
	 */
	private boolean deleted;

	private java.lang.String corrState;

	private java.lang.String corrDistrict;

	private java.lang.String corrTaluka;

	private int referedByDirectorCode;

	private java.lang.String memberBranch;

	/**
	 * This is a long rather than an int. It defaults to 0.
	 */
	private long iCardNo;

	/**
	 * This is a primitive boolean that defaults to false. It is exposed through isDividendAnamat
	 * and setIsDividendAnamat.
	 */
	private boolean dividendAnamat;

	private java.sql.Date membersExpiryDate;

	private java.lang.String remarks;

	private java.lang.String customerId;

	/**
	 * This leaves every property at its Java default: null for objects, 0 for numbers and false
	 * for booleans.
	 */
	public ShareMemberBase() {
	}

	public ShareMemberBase(RowSet rowSet) {
		// Reading from the RowSet is left entirely to DMPersist, and this class adds nothing after
		// the super call.
		super(rowSet);
	}

	/** Return the array of primary key fields. */
	public String[] getPrimaryKeyFields() {
		// The array is empty because no primary key field is declared for this table. The same
		// static array is returned to every caller.
		return primaryKeyFields;
	}
	/** Return the table name. */
	public String getTableName() {
		// This repeats the TABLE_NAME value, so change both together.
		return "SHARE_MEMBER_MASTER";

	}

	/** Return a list of all logical fields as string array. */
	public String[] getLogicalFields() {
		// Order follows getOrderedKeyList, and getReverseMapping walks fields in that order. The
		// map holds 69 keys, so toArray allocates a new array on each call, and callers can change
		// it without touching fieldMap.
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
* This is entry point from the bean class to the OR mapping.  This will correctly
* give the DB column to the property using the mapping.
*/
	public String getDbColumnFor(String logicalName) {
		// The result of fieldMap.get is cast and used without a check, so the argument must be one
		// of the PROP_ values spelled exactly as declared. Note that the logical name for the
		// member number is "ShareHolderNo", not the constant's name.
		DbFieldMap map = (DbFieldMap) fieldMap.get(logicalName);
		return map.getDbColName();
	}

	/**
* This will check if the field is modifiable or not, as mapped in the mapping.
*/
	public boolean isModifiable(String logicalName) {
		// Every DbFieldMap in this class is built with the same final argument, true, so this
		// answer is the same for every field here.
		DbFieldMap map = (DbFieldMap) fieldMap.get(logicalName);
		return map.isModifiable();
	}

	/**
* Returns the mapped getter method for the logical field.
*/
	public String getGetterMethodFor(String logicalName) {
		// The getter name is a plain string that the compiler does not check. If a getter below is
		// renamed without updating its fieldMap entry, this returns the name of a method that no
		// longer exists.
		return ((DbFieldMap) fieldMap.get(logicalName)).getGetterMethodName();
	}

	/**
* Returns the hashmap for reverse mapping from db column name to property name.
*/
	public HashMap getReverseMapping() {
		String logicalName;
		String dbColumn;
		// The logical field array is rebuilt on every call, even when the cached reverse map
		// already exists.
		String[] logicalFields = getLogicalFields();
		// getLogicalFields as written here always returns an array, so this branch is taken only
		// if a subclass overrides it to return null. In that case nothing is cached, and the next
		// call checks again.
		if (logicalFields == null) {
			return null;
		}
		// The reverse map is built on the first call only and then kept in a static field. Every
		// instance and every later call gets the same HashMap object, so a caller that changes the
		// returned map changes it for all others.
		if (reverseMapping == null) {
			// The initial capacity is the logical field count, 69 for this class.
			HashMap map = new HashMap(logicalFields.length);
			for (int i = 0; i < logicalFields.length; i++) {
				logicalName = logicalFields[i];
				dbColumn = getDbColumnFor(logicalName);
				// Keys are database column names and values are logical names. For example,
				// "E_MAIL_ADDRESS" maps to "Email", "RE_DE_UL_AD" to "RegDeregFlag" and "DELETED"
				// to "isDeleted". If two logical fields shared a column, the one put later would
				// replace the earlier one. All 69 columns in fieldMap are distinct, so the map
				// holds 69 entries.
				map.put(dbColumn, logicalName);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	/** Returns the JavaBean property OrgCode */
	public java.lang.String getOrgCode() {
		return orgCode;
	}

	/** Sets the JavaBean property OrgCode */
	public void setOrgCode(java.lang.String orgCode) {
		this.orgCode = orgCode;
	}

	/** Returns the JavaBean property TransactionDate */
	public java.sql.Date getTransactionDate() {
		return transactionDate;
	}

	/** Sets the JavaBean property TransactionDate */
	public void setTransactionDate(java.sql.Date transactionDate) {
		this.transactionDate = transactionDate;
	}

	/** Returns the JavaBean property ShareHolderNo */
	public java.lang.String getShareHolderNo() {
		return shareHolderNo;
	}

	/** Sets the JavaBean property ShareHolderNo */
	public void setShareHolderNo(java.lang.String shareHolderNo) {
		this.shareHolderNo = shareHolderNo;
	}

	/** Returns the JavaBean property MembershipDate */
	public java.sql.Date getMembershipDate() {
		return membershipDate;
	}

	/** Sets the JavaBean property MembershipDate */
	public void setMembershipDate(java.sql.Date membershipDate) {
		this.membershipDate = membershipDate;
	}

	/** Returns the JavaBean property Title */
	public java.lang.String getTitle() {
		return title;
	}

	/** Sets the JavaBean property Title */
	public void setTitle(java.lang.String title) {
		this.title = title;
	}

	/** Returns the JavaBean property Name */
	public java.lang.String getName() {
		return name;
	}

	/** Sets the JavaBean property Name */
	public void setName(java.lang.String name) {
		this.name = name;
	}

	/** Returns the JavaBean property Address1 */
	public java.lang.String getAddress1() {
		return address1;
	}

	/** Sets the JavaBean property Address1 */
	public void setAddress1(java.lang.String address1) {
		this.address1 = address1;
	}

	/** Returns the JavaBean property Address2 */
	public java.lang.String getAddress2() {
		return address2;
	}

	/** Sets the JavaBean property Address2 */
	public void setAddress2(java.lang.String address2) {
		this.address2 = address2;
	}

	/** Returns the JavaBean property Address3 */
	public java.lang.String getAddress3() {
		return address3;
	}

	/** Sets the JavaBean property Address3 */
	public void setAddress3(java.lang.String address3) {
		this.address3 = address3;
	}

	/** Returns the JavaBean property City */
	public java.lang.String getCity() {
		return city;
	}

	/** Sets the JavaBean property City */
	public void setCity(java.lang.String city) {
		this.city = city;
	}

	/** Returns the JavaBean property PinCode */
	public int getPinCode() {
		return pinCode;
	}

	/** Sets the JavaBean property PinCode */
	public void setPinCode(int pinCode) {
		this.pinCode = pinCode;
	}

	/** Returns the JavaBean property TelephoneNo1 */
	public java.lang.String getTelephoneNo1() {
		return telephoneNo1;
	}

	/** Sets the JavaBean property TelephoneNo1 */
	public void setTelephoneNo1(java.lang.String telephoneNo1) {
		this.telephoneNo1 = telephoneNo1;
	}

	/** Returns the JavaBean property TelephoneNo2 */
	public java.lang.String getTelephoneNo2() {
		return telephoneNo2;
	}

	/** Sets the JavaBean property TelephoneNo2 */
	public void setTelephoneNo2(java.lang.String telephoneNo2) {
		this.telephoneNo2 = telephoneNo2;
	}

	/** Returns the JavaBean property FaxNo */
	public java.lang.String getFaxNo() {
		return faxNo;
	}

	/** Sets the JavaBean property FaxNo */
	public void setFaxNo(java.lang.String faxNo) {
		this.faxNo = faxNo;
	}

	/** Returns the JavaBean property TelexNo */
	public java.lang.String getTelexNo() {
		return telexNo;
	}

	/** Sets the JavaBean property TelexNo */
	public void setTelexNo(java.lang.String telexNo) {
		this.telexNo = telexNo;
	}

	/** Returns the JavaBean property Email */
	public java.lang.String getEmail() {
		return email;
	}

	/** Sets the JavaBean property Email */
	public void setEmail(java.lang.String email) {
		this.email = email;
	}

	/** Returns the JavaBean property State */
	public java.lang.String getState() {
		return state;
	}

	/** Sets the JavaBean property State */
	public void setState(java.lang.String state) {
		this.state = state;
	}

	/** Returns the JavaBean property District */
	public java.lang.String getDistrict() {
		return district;
	}

	/** Sets the JavaBean property District */
	public void setDistrict(java.lang.String district) {
		this.district = district;
	}

	/** Returns the JavaBean property Taluka */
	public java.lang.String getTaluka() {
		return taluka;
	}

	/** Sets the JavaBean property Taluka */
	public void setTaluka(java.lang.String taluka) {
		this.taluka = taluka;
	}

	/** Returns the JavaBean property Sex */
	public java.lang.String getSex() {
		return sex;
	}

	/** Sets the JavaBean property Sex */
	public void setSex(java.lang.String sex) {
		this.sex = sex;
	}

	/** Returns the JavaBean property DateOfBirth */
	public java.sql.Date getDateOfBirth() {
		return dateOfBirth;
	}

	/** Sets the JavaBean property DateOfBirth */
	public void setDateOfBirth(java.sql.Date dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	/** Returns the JavaBean property Religion */
	public int getReligion() {
		return religion;
	}

	/** Sets the JavaBean property Religion */
	public void setReligion(int religion) {
		this.religion = religion;
	}

	/** Returns the JavaBean property Caste */
	public java.lang.String getCaste() {
		return caste;
	}

	/** Sets the JavaBean property Caste */
	public void setCaste(java.lang.String caste) {
		this.caste = caste;
	}

	/** Returns the JavaBean property Category */
	public java.lang.String getCategory() {
		return category;
	}

	/** Sets the JavaBean property Category */
	public void setCategory(java.lang.String category) {
		this.category = category;
	}

	/** Returns the JavaBean property Occupation */
	public int getOccupation() {
		return occupation;
	}

	/** Sets the JavaBean property Occupation */
	public void setOccupation(int occupation) {
		this.occupation = occupation;
	}

	/** Returns the JavaBean property AnnualIncome */
	public double getAnnualIncome() {
		return annualIncome;
	}

	/** Sets the JavaBean property AnnualIncome */
	public void setAnnualIncome(double annualIncome) {
		this.annualIncome = annualIncome;
	}

	/** Returns the JavaBean property ApplicationNumber */
	public java.lang.String getApplicationNumber() {
		return applicationNumber;
	}

	/** Sets the JavaBean property ApplicationNumber */
	public void setApplicationNumber(java.lang.String applicationNumber) {
		this.applicationNumber = applicationNumber;
	}

	/** Returns the JavaBean property DividendPrinting */
	public java.lang.String getDividendPrinting() {
		return dividendPrinting;
	}

	/** Sets the JavaBean property DividendPrinting */
	public void setDividendPrinting(java.lang.String dividendPrinting) {
		this.dividendPrinting = dividendPrinting;
	}

	/** Returns the JavaBean property VotingRights */
	public java.lang.String getVotingRights() {
		return votingRights;
	}

	/** Sets the JavaBean property VotingRights */
	public void setVotingRights(java.lang.String votingRights) {
		this.votingRights = votingRights;
	}

	/** Returns the JavaBean property Status */
	public java.lang.String getStatus() {
		return status;
	}

	/** Sets the JavaBean property Status */
	public void setStatus(java.lang.String status) {
		this.status = status;
	}

	/** Returns the JavaBean property DateOfDeregistration */
	public java.sql.Date getDateOfDeregistration() {
		return dateOfDeregistration;
	}

	/** Sets the JavaBean property DateOfDeregistration */
	public void setDateOfDeregistration(java.sql.Date dateOfDeregistration) {
		this.dateOfDeregistration = dateOfDeregistration;
	}

	/** Returns the JavaBean property DateOfLiq */
	public java.sql.Date getDateOfLiq() {
		return dateOfLiq;
	}

	/** Sets the JavaBean property DateOfLiq */
	public void setDateOfLiq(java.sql.Date dateOfLiq) {
		this.dateOfLiq = dateOfLiq;
	}

	/** Returns the JavaBean property DateOfAdminAuthor */
	public java.sql.Date getDateOfAdminAuthor() {
		return dateOfAdminAuthor;
	}

	/** Sets the JavaBean property DateOfAdminAuthor */
	public void setDateOfAdminAuthor(java.sql.Date dateOfAdminAuthor) {
		this.dateOfAdminAuthor = dateOfAdminAuthor;
	}

	/** Returns the JavaBean property NameOfAdministrator */
	public java.lang.String getNameOfAdministrator() {
		return nameOfAdministrator;
	}

	/** Sets the JavaBean property NameOfAdministrator */
	public void setNameOfAdministrator(java.lang.String nameOfAdministrator) {
		this.nameOfAdministrator = nameOfAdministrator;
	}

	/** Returns the JavaBean property NameOfLiquidator */
	public java.lang.String getNameOfLiquidator() {
		return nameOfLiquidator;
	}

	/** Sets the JavaBean property NameOfLiquidator */
	public void setNameOfLiquidator(java.lang.String nameOfLiquidator) {
		this.nameOfLiquidator = nameOfLiquidator;
	}

	/** Returns the JavaBean property MemberShipCancDat */
	public java.sql.Date getMemberShipCancDat() {
		return memberShipCancDat;
	}

	/** Sets the JavaBean property MemberShipCancDat */
	public void setMemberShipCancDat(java.sql.Date memberShipCancDat) {
		this.memberShipCancDat = memberShipCancDat;
	}

	/** Returns the JavaBean property WardNo */
	public int getWardNo() {
		return wardNo;
	}

	/** Sets the JavaBean property WardNo */
	public void setWardNo(int wardNo) {
		this.wardNo = wardNo;
	}

	/** Returns the JavaBean property ConstitutionCode */
	public int getConstitutionCode() {
		return constitutionCode;
	}

	/** Sets the JavaBean property ConstitutionCode */
	public void setConstitutionCode(int constitutionCode) {
		this.constitutionCode = constitutionCode;
	}

	/** Returns the JavaBean property IndividualOtherFlag */
	public java.lang.String getIndividualOtherFlag() {
		return individualOtherFlag;
	}

	/** Sets the JavaBean property IndividualOtherFlag */
	public void setIndividualOtherFlag(java.lang.String individualOtherFlag) {
		this.individualOtherFlag = individualOtherFlag;
	}

	/** Returns the JavaBean property ShareClass */
	public java.lang.String getShareClass() {
		return shareClass;
	}

	/** Sets the JavaBean property ShareClass */
	public void setShareClass(java.lang.String shareClass) {
		this.shareClass = shareClass;
	}

	/** Returns the JavaBean property ShareCategory */
	public java.lang.String getShareCategory() {
		return shareCategory;
	}

	/** Sets the JavaBean property ShareCategory */
	public void setShareCategory(java.lang.String shareCategory) {
		this.shareCategory = shareCategory;
	}

	/** Returns the JavaBean property DeregAmountTransfer */
	public java.lang.String getDeregAmountTransfer() {
		return deregAmountTransfer;
	}

	/** Sets the JavaBean property DeregAmountTransfer */
	public void setDeregAmountTransfer(java.lang.String deregAmountTransfer) {
		this.deregAmountTransfer = deregAmountTransfer;
	}

	/** Returns the JavaBean property DividendCreditBranch */
	public java.lang.String getDividendCreditBranch() {
		return dividendCreditBranch;
	}

	/** Sets the JavaBean property DividendCreditBranch */
	public void setDividendCreditBranch(java.lang.String dividendCreditBranch) {
		this.dividendCreditBranch = dividendCreditBranch;
	}

	/** Returns the JavaBean property DivCreditAcctType */
	public java.lang.String getDivCreditAcctType() {
		return divCreditAcctType;
	}

	/** Sets the JavaBean property DivCreditAcctType */
	public void setDivCreditAcctType(java.lang.String divCreditAcctType) {
		this.divCreditAcctType = divCreditAcctType;
	}

	/** Returns the JavaBean property DivCreditScheme */
	public java.lang.String getDivCreditScheme() {
		return divCreditScheme;
	}

	/** Sets the JavaBean property DivCreditScheme */
	public void setDivCreditScheme(java.lang.String divCreditScheme) {
		this.divCreditScheme = divCreditScheme;
	}

	/** Returns the JavaBean property DivCreditAccNumbe */
	public java.lang.String getDivCreditAccNumbe() {
		return divCreditAccNumbe;
	}

	/** Sets the JavaBean property DivCreditAccNumbe */
	public void setDivCreditAccNumbe(java.lang.String divCreditAccNumbe) {
		this.divCreditAccNumbe = divCreditAccNumbe;
	}

	/** Returns the JavaBean property CorrName */
	public java.lang.String getCorrName() {
		return corrName;
	}

	/** Sets the JavaBean property CorrName */
	public void setCorrName(java.lang.String corrName) {
		this.corrName = corrName;
	}

	/** Returns the JavaBean property CorrAddress1 */
	public java.lang.String getCorrAddress1() {
		return corrAddress1;
	}

	/** Sets the JavaBean property CorrAddress1 */
	public void setCorrAddress1(java.lang.String corrAddress1) {
		this.corrAddress1 = corrAddress1;
	}

	/** Returns the JavaBean property CorrAddress2 */
	public java.lang.String getCorrAddress2() {
		return corrAddress2;
	}

	/** Sets the JavaBean property CorrAddress2 */
	public void setCorrAddress2(java.lang.String corrAddress2) {
		this.corrAddress2 = corrAddress2;
	}

	/** Returns the JavaBean property CorrAddress3 */
	public java.lang.String getCorrAddress3() {
		return corrAddress3;
	}

	/** Sets the JavaBean property CorrAddress3 */
	public void setCorrAddress3(java.lang.String corrAddress3) {
		this.corrAddress3 = corrAddress3;
	}

	/** Returns the JavaBean property CorrCity */
	public java.lang.String getCorrCity() {
		return corrCity;
	}

	/** Sets the JavaBean property CorrCity */
	public void setCorrCity(java.lang.String corrCity) {
		this.corrCity = corrCity;
	}

	/** Returns the JavaBean property CorrPinCode */
	public int getCorrPinCode() {
		return corrPinCode;
	}

	/** Sets the JavaBean property CorrPinCode */
	public void setCorrPinCode(int corrPinCode) {
		this.corrPinCode = corrPinCode;
	}

	/** Returns the JavaBean property CorrWard */
	public int getCorrWard() {
		return corrWard;
	}

	/** Sets the JavaBean property CorrWard */
	public void setCorrWard(int corrWard) {
		this.corrWard = corrWard;
	}

	/** Returns the JavaBean property RegDate */
	public java.sql.Date getRegDate() {
		return regDate;
	}

	/** Sets the JavaBean property RegDate */
	public void setRegDate(java.sql.Date regDate) {
		this.regDate = regDate;
	}

	/** Returns the JavaBean property RegNumber */
	public java.lang.String getRegNumber() {
		return regNumber;
	}

	/** Sets the JavaBean property RegNumber */
	public void setRegNumber(java.lang.String regNumber) {
		this.regNumber = regNumber;
	}

	/** Returns the JavaBean property DividendCreditBank */
	public java.lang.String getDividendCreditBank() {
		return dividendCreditBank;
	}

	/** Sets the JavaBean property DividendCreditBank */
	public void setDividendCreditBank(java.lang.String dividendCreditBank) {
		this.dividendCreditBank = dividendCreditBank;
	}

	/** Returns the JavaBean property RegDeregFlag */
	public java.sql.Date getRegDeregFlag() {
		return regDeregFlag;
	}

	/** Sets the JavaBean property RegDeregFlag */
	public void setRegDeregFlag(java.sql.Date regDeregFlag) {
		this.regDeregFlag = regDeregFlag;
	}

	/** Returns the JavaBean property NotFoundFlag */
	public java.lang.String getNotFoundFlag() {
		return notFoundFlag;
	}

	/** Sets the JavaBean property NotFoundFlag */
	public void setNotFoundFlag(java.lang.String notFoundFlag) {
		this.notFoundFlag = notFoundFlag;
	}

	/** Returns the JavaBean property Deleted */
	public boolean isDeleted() {
		return deleted;
	}

	/** Sets the JavaBean property Deleted */
	public void setIsDeleted(boolean deleted) {
		// The setter is setIsDeleted, not setDeleted, matching the logical name "isDeleted".
		this.deleted = deleted;
	}

	/** Returns the JavaBean property CorrState */
	public java.lang.String getCorrState() {
		return corrState;
	}

	/** Sets the JavaBean property CorrState */
	public void setCorrState(java.lang.String corrState) {
		this.corrState = corrState;
	}

	/** Returns the JavaBean property CorrDistrict */
	public java.lang.String getCorrDistrict() {
		return corrDistrict;
	}

	/** Sets the JavaBean property CorrDistrict */
	public void setCorrDistrict(java.lang.String corrDistrict) {
		this.corrDistrict = corrDistrict;
	}

	/** Returns the JavaBean property CorrTaluka */
	public java.lang.String getCorrTaluka() {
		return corrTaluka;
	}

	/** Sets the JavaBean property CorrTaluka */
	public void setCorrTaluka(java.lang.String corrTaluka) {
		this.corrTaluka = corrTaluka;
	}

	/** Returns the JavaBean property ReferedByDirectorCode */
	public int getReferedByDirectorCode() {
		return referedByDirectorCode;
	}

	/** Sets the JavaBean property ReferedByDirectorCode */
	public void setReferedByDirectorCode(int referedByDirectorCode) {
		this.referedByDirectorCode = referedByDirectorCode;
	}

	/** Returns the JavaBean property MemberBranch */
	public java.lang.String getMemberBranch() {
		return memberBranch;
	}

	/** Sets the JavaBean property MemberBranch */
	public void setMemberBranch(java.lang.String memberBranch) {
		this.memberBranch = memberBranch;
	}

	/** Returns the JavaBean property ICardNo */
	public long getICardNo() {
		return iCardNo;
	}

	/** Sets the JavaBean property ICardNo */
	public void setICardNo(long iCardNo) {
		this.iCardNo = iCardNo;
	}

	/** Returns the JavaBean property DividendAnamat */
	public boolean isDividendAnamat() {
		return dividendAnamat;
	}

	/** Sets the JavaBean property DividendAnamat */
	public void setIsDividendAnamat(boolean dividendAnamat) {
		// The setter is setIsDividendAnamat, matching the logical name "isDividendAnamat".
		this.dividendAnamat = dividendAnamat;
	}

	/** Returns the JavaBean property MembersExpiryDate */
	public java.sql.Date getMembersExpiryDate() {
		return membersExpiryDate;
	}

	/** Sets the JavaBean property MembersExpiryDate */
	public void setMembersExpiryDate(java.sql.Date membersExpiryDate) {
		this.membersExpiryDate = membersExpiryDate;
	}

	/** Returns the JavaBean property Remarks */
	public java.lang.String getRemarks() {
		return remarks;
	}

	/** Sets the JavaBean property Remarks */
	public void setRemarks(java.lang.String remarks) {
		this.remarks = remarks;
	}

	/** Returns the JavaBean property CustomerId */
	public java.lang.String getCustomerId() {
		return customerId;
	}

	/** Sets the JavaBean property CustomerId */
	public void setCustomerId(java.lang.String customerId) {
		this.customerId = customerId;
	}
}
