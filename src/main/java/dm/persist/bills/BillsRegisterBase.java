/*
 * Represents one row of the BILLSREGISTER table as a Java bean, together with a static metadata
 * table that links each logical property name to its column, its getter name and whether it may be
 * updated. When the class loads, one static block fills that metadata and a second fills the
 * five-part primary key list. The lookup methods read only this static state: by logical name
 * (getDbColumnFor, isModifiable, getGetterMethodFor) or, in reverse, by column name
 * (getReverseMapping, built lazily and cached). Every column value lives in a private field with a
 * plain getter and setter, and the class is abstract, so a subclass is needed to create instances.
 */
package dm.persist.bills;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class BillsRegisterBase extends DMPersist {
	/**
	 * Shared by every instance: keyed by logical property name, each value is a DbFieldMap holding
	 * the column name, getter name and updatable flag. It is declared before the static block that
	 * fills it when the class loads; after that, this class only reads it.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();

	// The table name in the database for which this class is created.
	public static final String TABLE_NAME = "BILLSREGISTER";

	// Logical field names.
	public static final String PROP_BANK = "Bank";
	/**
	 * Each constant is both the lookup key in fieldMappings and the first argument of its
	 * DbFieldMap. A new column needs a constant here, a mapping entry, a field and its accessors,
	 * all kept in step.
	 */
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_BILL_CHEQUE_TYPE = "BillChequeType";
	public static final String PROP_BILL_SCHEME = "BillScheme";
	public static final String PROP_BILL_SERIAL_NO = "BillSerialNo";
	public static final String PROP_BILL_MODE = "BillMode";
	public static final String PROP_ENTERED_DATE = "EnteredDate";
	public static final String PROP_BILL_NO = "BillNo";
	public static final String PROP_BILL_DATE = "BillDate";
	/**
	 * The value stored under this key is held as a String, unlike DueDate, which is a Date.
	 */
	public static final String PROP_DUE_DATE_FROM = "DueDateFrom";
	public static final String PROP_ACCEPTANCE_DATE = "AcceptanceDate";
	public static final String PROP_INSTANT_CREDIT = "InstantCredit";
	public static final String PROP_INSTANT_CREDIT_DATE = "InstantCreditDate";
	public static final String PROP_SIGHT_OR_USANCE = "SightOrUsance";
	public static final String PROP_USANCE_DAYS = "UsanceDays";
	public static final String PROP_GRACE_DAYS = "GraceDays";
	public static final String PROP_BILL_AMOUNT = "BillAmount";
	public static final String PROP_CURRENCY_CODE = "CurrencyCode";
	public static final String PROP_EXCHANGE_RATE = "ExchangeRate";
	public static final String PROP_LOCAL_CURRENCY_EQUIVALENT = "LocalCurrencyEquivalent";
	public static final String PROP_DUE_DATE = "DueDate";
	public static final String PROP_DISPATCH_DATE = "DispatchDate";
	public static final String PROP_MARGIN_PERCENTAGE = "MarginPercentage";
	public static final String PROP_REGULAR_MARGIN = "RegularMargin";
	public static final String PROP_EXCESS_MARGIN = "ExcessMargin";
	public static final String PROP_SANCTION_DETAILS = "SanctionDetails";
	public static final String PROP_OBC_SCHEME = "ObcScheme";
	public static final String PROP_OBC_SERIAL_NO = "ObcSerialNo";
	/**
	 * The five boolean keys (isObcToBp, isShortRealisation, isFastCollection, isFullRealised,
	 * isReverseMargin) start with a lowercase is and equal their getter names. The other keys
	 * equal their getter names without the get prefix.
	 */
	public static final String PROP_IS_OBC_TO_BP = "isObcToBp";
	public static final String PROP_PURCHASE_TYPE = "PurchaseType";
	public static final String PROP_LETTER_OF_CREDIT_RECORD_SERIAL_NO = "LetterOfCreditRecordSerialNo";
	public static final String PROP_CUST_MODULE = "CustModule";
	public static final String PROP_CUST_SCHEME = "CustScheme";
	public static final String PROP_CUST_ACCT_NO = "CustAcctNo";
	public static final String PROP_CUST_NAME = "CustName";
	public static final String PROP_CUST_ADDR1 = "CustAddr1";
	public static final String PROP_CUST_ADDR2 = "CustAddr2";
	public static final String PROP_CUST_ADDR3 = "CustAddr3";
	public static final String PROP_CUST_CITY = "CustCity";
	public static final String PROP_CUST_PIN = "CustPin";
	public static final String PROP_CUST_STATE = "CustState";
	public static final String PROP_CUST_COUNTRY = "CustCountry";
	public static final String PROP_DRAWEE_NAME = "DraweeName";
	public static final String PROP_DRAWEE_CUST_ID = "DraweeCustId";
	public static final String PROP_DRAWEE_ADDR1 = "DraweeAddr1";
	public static final String PROP_DRAWEE_ADDR2 = "DraweeAddr2";
	public static final String PROP_DRAWEE_ADDR3 = "DraweeAddr3";
	public static final String PROP_DRAWEE_CITY = "DraweeCity";
	public static final String PROP_DRAWEE_PINCODE = "DraweePincode";
	public static final String PROP_DRAWEE_STATE = "DraweeState";
	public static final String PROP_DRAWEE_COUNTRY = "DraweeCountry";
	public static final String PROP_DRAWEE_BANK = "DraweeBank";
	public static final String PROP_DRAWEE_BANK_NAME = "DraweeBankName";
	public static final String PROP_DRAWEE_BRANCH = "DraweeBranch";
	public static final String PROP_DRAWEE_BRANCH_NAME = "DraweeBranchName";
	public static final String PROP_DRAWEE_BRANCH_ADDR1 = "DraweeBranchAddr1";
	public static final String PROP_DRAWEE_BRANCH_ADDR2 = "DraweeBranchAddr2";
	public static final String PROP_DRAWEE_BRANCH_ADDR3 = "DraweeBranchAddr3";
	public static final String PROP_DRAWEE_BRANCH_CITY = "DraweeBranchCity";
	public static final String PROP_DRAWEE_BRANCH_PINCODE = "DraweeBranchPincode";
	public static final String PROP_DRAWEE_BRANCH_STATE = "DraweeBranchState";
	public static final String PROP_DRAWEE_BRANCH_COUNTRY = "DraweeBranchCountry";
	public static final String PROP_DRAWER_NAME = "DrawerName";
	public static final String PROP_DRAWER_ADDR1 = "DrawerAddr1";
	public static final String PROP_DRAWER_ADDR2 = "DrawerAddr2";
	public static final String PROP_DRAWER_ADDR3 = "DrawerAddr3";
	public static final String PROP_DRAWER_CITY = "DrawerCity";
	public static final String PROP_DRAWER_PINCODE = "DrawerPincode";
	public static final String PROP_DRAWER_STATE = "DrawerState";
	public static final String PROP_DRAWER_COUNTRY = "DrawerCountry";
	public static final String PROP_CHARGES_FROM = "ChargesFrom";
	public static final String PROP_CHARGED_IN_FIX = "ChargedInFix";
	public static final String PROP_CONTRA_FORM_AMOUNT = "ContraFormAmount";
	public static final String PROP_DISCOUNT_AMOUNT = "DiscountAmount";
	public static final String PROP_OTHER_BANK_CHARGES = "OtherBankCharges";
	public static final String PROP_BILL_STATUS = "BillStatus";
	public static final String PROP_REALISATION_DATE = "RealisationDate";
	public static final String PROP_REALISED_AMOUNT = "RealisedAmount";
	public static final String PROP_INSTRUMENT_CODE = "InstrumentCode";
	public static final String PROP_IS_SHORT_REALISATION = "isShortRealisation";
	public static final String PROP_BILL_CHEQUE = "BillCheque";
	public static final String PROP_RLSN_BATCH_NO = "RlsnBatchNo";
	public static final String PROP_RLSN_BATCH_DATE = "RlsnBatchDate";
	public static final String PROP_WAIVER_REASON = "WaiverReason";
	public static final String PROP_CUST_OF = "CustOf";
	public static final String PROP_IS_FAST_COLLECTION = "isFastCollection";
	public static final String PROP_SENT_RECORD_BANK = "SentRecordBank";
	public static final String PROP_SENT_RECORD_BANK_NAME = "SentRecordBankName";
	public static final String PROP_SENT_RECORD_BRANCH = "SentRecordBranch";
	public static final String PROP_SENT_RECORD_BRANCH_NAME = "SentRecordBranchName";
	/**
	 * Sent-record address keys are spelled Addrs1 to Addrs3, while the customer, drawee and drawer
	 * keys use Addr1 to Addr3; the getters and setters keep each spelling.
	 */
	public static final String PROP_SENT_RECORD_BRANCH_ADDRS1 = "SentRecordBranchAddrs1";
	public static final String PROP_SENT_RECORD_BRANCH_ADDRS2 = "SentRecordBranchAddrs2";
	public static final String PROP_SENT_RECORD_BRANCH_ADDRS3 = "SentRecordBranchAddrs3";
	public static final String PROP_SENT_RECORD_BRANCH_PINCODE = "SentRecordBranchPincode";
	public static final String PROP_SENT_RECORD_BRANCH_CITY = "SentRecordBranchCity";
	public static final String PROP_SENT_RECORD_BRANCH_STATE = "SentRecordBranchState";
	public static final String PROP_SENT_RECORD_BRANCH_COUNTRY = "SentRecordBranchCountry";
	public static final String PROP_BUYER_SELLER_CODE = "BuyerSellerCode";
	public static final String PROP_TEMP_BATCH_NO = "TempBatchNo";
	public static final String PROP_REMARKS = "Remarks";
	public static final String PROP_BILL_CLOSE_DATE = "BillCloseDate";
	public static final String PROP_OTHER_BANK_REFERENCE_NO = "OtherBankReferenceNo";
	public static final String PROP_PACKING_CREDIT_NO = "PackingCreditNo";
	public static final String PROP_PC_SCHEME = "PcScheme";
	public static final String PROP_CONTRACT_SERIAL_NO = "ContractSerialNo";
	public static final String PROP_PORT_FROM = "PortFrom";
	public static final String PROP_PORT_TO = "PortTo";
	public static final String PROP_CARRIER_NAME = "CarrierName";
	public static final String PROP_ECGC = "Ecgc";
	public static final String PROP_RBI_EXTENTION_GRTD = "RbiExtentionGrtd";
	public static final String PROP_RBI_EXTENTION_UPTO = "RbiExtentionUpto";
	public static final String PROP_ENTERED_USER_ID = "EnteredUserId";
	public static final String PROP_ENTERED_OFFICER_ID = "EnteredOfficerId";
	public static final String PROP_REALISE_RETURN_USER_ID = "RealiseReturnUserId";
	public static final String PROP_REALISE_RETURN_OFFICER_ID = "RealiseReturnOfficerId";
	public static final String PROP_EEFC_MODULE = "EefcModule";
	public static final String PROP_EEFC_SCHEME = "EefcScheme";
	public static final String PROP_EEFC_ACCT_NO = "EefcAcctNo";
	public static final String PROP_EEFC_ACCT_ISN = "EefcAcctIsn";
	public static final String PROP_NOSTRO_AGENT = "NostroAgent";
	public static final String PROP_CUST_ACCT_ISN = "CustAcctIsn";
	public static final String PROP_EEFC_AMOUNT = "EefcAmount";
	public static final String PROP_LETTER_OF_CREDIT_SCHEME = "LetterOfCreditScheme";
	public static final String PROP_LETTER_OF_CREDIT_SERIAL_NO = "LetterOfCreditSerialNo";
	public static final String PROP_DRAWER_BANK = "DrawerBank";
	public static final String PROP_DRAWER_BANK_NAME = "DrawerBankName";
	public static final String PROP_DRAWER_BRANCH = "DrawerBranch";
	public static final String PROP_DRAWER_BRANCH_NAME = "DrawerBranchName";
	public static final String PROP_DRAWER_BRANCH_ADDR1 = "DrawerBranchAddr1";
	public static final String PROP_DRAWER_BRANCH_ADDR2 = "DrawerBranchAddr2";
	public static final String PROP_DRAWER_BRANCH_ADDR3 = "DrawerBranchAddr3";
	public static final String PROP_DRAWER_BRANCH_CITY = "DrawerBranchCity";
	/**
	 * The drawer branch postal key ends in Pin, while the matching drawee branch key ends in
	 * Pincode.
	 */
	public static final String PROP_DRAWER_BRANCH_PIN = "DrawerBranchPin";
	public static final String PROP_DRAWER_BRANCH_STATE = "DrawerBranchState";
	public static final String PROP_DRAWER_BRANCH_COUNTRY = "DrawerBranchCountry";
	public static final String PROP_PURCHASE_AMOUNT = "PurchaseAmount";
	public static final String PROP_INTEREST_CALCULATION_TILL_DATE = "InterestCalculationTillDate";
	public static final String PROP_MARGIN_KEPT_IN = "MarginKeptIn";
	public static final String PROP_CUST_ID = "CustId";
	public static final String PROP_ORDER_RECORD_SERIAL_NO = "OrderRecordSerialNo";
	public static final String PROP_IS_FULL_REALISED = "isFullRealised";
	public static final String PROP_SERIES = "Series";
	public static final String PROP_BILLS_UNDER = "BillsUnder";
	public static final String PROP_IS_REVERSE_MARGIN = "isReverseMargin";
	/**
	 * This is the last key registered in the mapping block, so it is the last entry added to
	 * fieldMappings.
	 */
	public static final String PROP_CUSTOMER_BRANCH = "CustomerBranch";

	static {
		// Format is
		// fieldMappings.put(<Logical Field Name>, new
		// DbFieldMap(<Logical Field Name>,
		// <Db Column Name>,
		// <getter method for column>,
		// <true if field is updateable>));
		fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		// This entry and the other four primary key entries pass false as the last argument, so
		// isModifiable returns false for them; every later entry passes true.
		fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
		fieldMappings.put(PROP_BILL_CHEQUE_TYPE, new DbFieldMap(PROP_BILL_CHEQUE_TYPE, "BILLCHEQUETYPE", "getBillChequeType", false));
		fieldMappings.put(PROP_BILL_SCHEME, new DbFieldMap(PROP_BILL_SCHEME, "BILLSCHEME", "getBillScheme", false));
		// The logical name and column differ here (BillSerialNo against BILLSRLNO), so column
		// names cannot be made by upper-casing logical names; getDbColumnFor reads them from this
		// table.
		fieldMappings.put(PROP_BILL_SERIAL_NO, new DbFieldMap(PROP_BILL_SERIAL_NO, "BILLSRLNO", "getBillSerialNo", false));
		// This is the first entry with true, so isModifiable returns true for this key and every
		// key registered after it.
		fieldMappings.put(PROP_BILL_MODE, new DbFieldMap(PROP_BILL_MODE, "BILLMODE", "getBillMode", true));
		fieldMappings.put(PROP_ENTERED_DATE, new DbFieldMap(PROP_ENTERED_DATE, "ENTEREDDATE", "getEnteredDate", true));
		fieldMappings.put(PROP_BILL_NO, new DbFieldMap(PROP_BILL_NO, "BILLNO", "getBillNo", true));
		fieldMappings.put(PROP_BILL_DATE, new DbFieldMap(PROP_BILL_DATE, "BILLDATE", "getBillDate", true));
		fieldMappings.put(PROP_DUE_DATE_FROM, new DbFieldMap(PROP_DUE_DATE_FROM, "DUEDATEFROM", "getDueDateFrom", true));
		fieldMappings.put(PROP_ACCEPTANCE_DATE, new DbFieldMap(PROP_ACCEPTANCE_DATE, "ACCEPTANCEDATE", "getAcceptanceDate", true));
		fieldMappings.put(PROP_INSTANT_CREDIT, new DbFieldMap(PROP_INSTANT_CREDIT, "INSTANTCREDIT", "getInstantCredit", true));
		// The column name is shortened to INSTANTCREDITDT, while the logical name spells out
		// InstantCreditDate.
		fieldMappings.put(PROP_INSTANT_CREDIT_DATE, new DbFieldMap(PROP_INSTANT_CREDIT_DATE, "INSTANTCREDITDT", "getInstantCreditDate" ,true));
		fieldMappings.put(PROP_SIGHT_OR_USANCE, new DbFieldMap(PROP_SIGHT_OR_USANCE, "SIGHTORUSANCE", "getSightOrUsance", true));
		fieldMappings.put(PROP_USANCE_DAYS, new DbFieldMap(PROP_USANCE_DAYS, "USANCEDAYS", "getUsanceDays", true));
		fieldMappings.put(PROP_GRACE_DAYS, new DbFieldMap(PROP_GRACE_DAYS, "GRACEDAYS", "getGraceDays", true));
		fieldMappings.put(PROP_BILL_AMOUNT, new DbFieldMap(PROP_BILL_AMOUNT, "BILLAMOUNT", "getBillAmount", true));
		fieldMappings.put(PROP_CURRENCY_CODE, new DbFieldMap(PROP_CURRENCY_CODE, "CURRENCYCODE", "getCurrencyCode", true));
		fieldMappings.put(PROP_EXCHANGE_RATE, new DbFieldMap(PROP_EXCHANGE_RATE, "EXCHANGERATE", "getExchangeRate", true));
		// The column is LCYEQUIVALENT. It is a stored column in its own right; nothing in this
		// class derives it from BillAmount and ExchangeRate.
		fieldMappings.put(PROP_LOCAL_CURRENCY_EQUIVALENT, new DbFieldMap(PROP_LOCAL_CURRENCY_EQUIVALENT, "LCYEQUIVALENT", "getLocalCurrencyEquivalent", true));
		fieldMappings.put(PROP_DUE_DATE, new DbFieldMap(PROP_DUE_DATE, "DUEDATE", "getDueDate", true));
		fieldMappings.put(PROP_DISPATCH_DATE, new DbFieldMap(PROP_DISPATCH_DATE, "DISPATCHDT", "getDispatchDate", true));
		fieldMappings.put(PROP_MARGIN_PERCENTAGE, new DbFieldMap(PROP_MARGIN_PERCENTAGE, "MARGINPERCENT", "getMarginPercentage", true));
		fieldMappings.put(PROP_REGULAR_MARGIN, new DbFieldMap(PROP_REGULAR_MARGIN, "REGULARMARGIN", "getRegularMargin", true));
		fieldMappings.put(PROP_EXCESS_MARGIN, new DbFieldMap(PROP_EXCESS_MARGIN, "EXCESSMARGIN", "getExcessMargin", true));
		fieldMappings.put(PROP_SANCTION_DETAILS, new DbFieldMap(PROP_SANCTION_DETAILS, "SANCTIONDETLS", "getSanctionDetails", true));
		fieldMappings.put(PROP_OBC_SCHEME, new DbFieldMap(PROP_OBC_SCHEME, "OBCSCHEME", "getObcScheme", true));
		fieldMappings.put(PROP_OBC_SERIAL_NO, new DbFieldMap(PROP_OBC_SERIAL_NO, "OBCSRLNO", "getObcSerialNo", true));
		// The getter string is isObcToBp, not a get-prefixed name, and getGetterMethodFor returns
		// it exactly as written here.
		fieldMappings.put(PROP_IS_OBC_TO_BP, new DbFieldMap(PROP_IS_OBC_TO_BP, "OBCTOBP", "isObcToBp", true));
		fieldMappings.put(PROP_PURCHASE_TYPE, new DbFieldMap(PROP_PURCHASE_TYPE, "PURCHASETYPE", "getPurchaseType", true));
		fieldMappings.put(PROP_LETTER_OF_CREDIT_RECORD_SERIAL_NO, new DbFieldMap(PROP_LETTER_OF_CREDIT_RECORD_SERIAL_NO, "LCRECDSRLNO", "getLetterOfCreditRecordSerialNo", true));
		// Cust-prefixed logical names map to CUSTOMER-prefixed columns, starting with
		// CUSTOMERMODULE.
		fieldMappings.put(PROP_CUST_MODULE, new DbFieldMap(PROP_CUST_MODULE, "CUSTOMERMODULE", "getCustModule", true)); 
		fieldMappings.put(PROP_CUST_SCHEME, new DbFieldMap(PROP_CUST_SCHEME, "CUSTOMERSCHEME", "getCustScheme", true));
		fieldMappings.put(PROP_CUST_ACCT_NO, new DbFieldMap(PROP_CUST_ACCT_NO, "CUSTOMERACCTNO", "getCustAcctNo", true));
		fieldMappings.put(PROP_CUST_NAME, new DbFieldMap(PROP_CUST_NAME, "CUSTOMERNAME", "getCustName", true));
		fieldMappings.put(PROP_CUST_ADDR1, new DbFieldMap(PROP_CUST_ADDR1, "CUSTOMERADD1", "getCustAddr1", true));
		fieldMappings.put(PROP_CUST_ADDR2, new DbFieldMap(PROP_CUST_ADDR2, "CUSTOMERADD2", "getCustAddr2", true));
		fieldMappings.put(PROP_CUST_ADDR3, new DbFieldMap(PROP_CUST_ADDR3, "CUSTOMERADD3", "getCustAddr3", true));
		fieldMappings.put(PROP_CUST_CITY, new DbFieldMap(PROP_CUST_CITY, "CUSTOMERCITY", "getCustCity", true));
		fieldMappings.put(PROP_CUST_PIN, new DbFieldMap(PROP_CUST_PIN, "CUSTOMERPIN", "getCustPin", true));
		fieldMappings.put(PROP_CUST_STATE, new DbFieldMap(PROP_CUST_STATE, "CUSTOMERSTATE", "getCustState", true));
		fieldMappings.put(PROP_CUST_COUNTRY, new DbFieldMap(PROP_CUST_COUNTRY, "CUSTOMERCOUNTRY", "getCustCountry", true));
		fieldMappings.put(PROP_DRAWEE_NAME, new DbFieldMap(PROP_DRAWEE_NAME, "DRAWEENAME", "getDraweeName", true));
		fieldMappings.put(PROP_DRAWEE_CUST_ID, new DbFieldMap(PROP_DRAWEE_CUST_ID, "DRAWEECUSTID", "getDraweeCustId", true));
		fieldMappings.put(PROP_DRAWEE_ADDR1, new DbFieldMap(PROP_DRAWEE_ADDR1, "DRAWEEADD1", "getDraweeAddr1", true));
		fieldMappings.put(PROP_DRAWEE_ADDR2, new DbFieldMap(PROP_DRAWEE_ADDR2, "DRAWEEADD2", "getDraweeAddr2", true));
		fieldMappings.put(PROP_DRAWEE_ADDR3, new DbFieldMap(PROP_DRAWEE_ADDR3, "DRAWEEADD3", "getDraweeAddr3", true));
		fieldMappings.put(PROP_DRAWEE_CITY, new DbFieldMap(PROP_DRAWEE_CITY, "DRAWEECITY", "getDraweeCity", true));
		fieldMappings.put(PROP_DRAWEE_PINCODE, new DbFieldMap(PROP_DRAWEE_PINCODE, "DRAWEEPINCODE", "getDraweePincode", true));
		fieldMappings.put(PROP_DRAWEE_STATE, new DbFieldMap(PROP_DRAWEE_STATE, "DRAWEESTATE", "getDraweeState", true));
		fieldMappings.put(PROP_DRAWEE_COUNTRY, new DbFieldMap(PROP_DRAWEE_COUNTRY, "DRAWEECOUNTRY", "getDraweeCountry", true));
		fieldMappings.put(PROP_DRAWEE_BANK, new DbFieldMap(PROP_DRAWEE_BANK, "DRAWEEBANK", "getDraweeBank", true));
		fieldMappings.put(PROP_DRAWEE_BANK_NAME, new DbFieldMap(PROP_DRAWEE_BANK_NAME, "DRAWEEBANKNAME", "getDraweeBankName", true));
		fieldMappings.put(PROP_DRAWEE_BRANCH, new DbFieldMap(PROP_DRAWEE_BRANCH, "DRAWEEBRANCH", "getDraweeBranch", true));
		fieldMappings.put(PROP_DRAWEE_BRANCH_NAME, new DbFieldMap(PROP_DRAWEE_BRANCH_NAME, "DRAWEEBRANCHNAME", "getDraweeBranchName", true));
		fieldMappings.put(PROP_DRAWEE_BRANCH_ADDR1, new DbFieldMap(PROP_DRAWEE_BRANCH_ADDR1, "DRAWEEBRADD1", "getDraweeBranchAddr1", true));
		fieldMappings.put(PROP_DRAWEE_BRANCH_ADDR2, new DbFieldMap(PROP_DRAWEE_BRANCH_ADDR2, "DRAWEEBRADD2", "getDraweeBranchAddr2", true));
		fieldMappings.put(PROP_DRAWEE_BRANCH_ADDR3, new DbFieldMap(PROP_DRAWEE_BRANCH_ADDR3, "DRAWEEBRADD3", "getDraweeBranchAddr3", true));
		fieldMappings.put(PROP_DRAWEE_BRANCH_CITY, new DbFieldMap(PROP_DRAWEE_BRANCH_CITY, "DRAWEEBRCITY", "getDraweeBranchCity", true));
		fieldMappings.put(PROP_DRAWEE_BRANCH_PINCODE, new DbFieldMap(PROP_DRAWEE_BRANCH_PINCODE, "DRAWEEBRPINCODE", "getDraweeBranchPincode", true));
		fieldMappings.put(PROP_DRAWEE_BRANCH_STATE, new DbFieldMap(PROP_DRAWEE_BRANCH_STATE, "DRAWEEBRSTATE", "getDraweeBranchState", true));
		fieldMappings.put(PROP_DRAWEE_BRANCH_COUNTRY, new DbFieldMap(PROP_DRAWEE_BRANCH_COUNTRY, "DRAWEEBRCOUNTRY", "getDraweeBranchCountry", true));
		fieldMappings.put(PROP_DRAWER_NAME, new DbFieldMap(PROP_DRAWER_NAME, "DRAWERNAME", "getDrawerName", true));
		fieldMappings.put(PROP_DRAWER_ADDR1, new DbFieldMap(PROP_DRAWER_ADDR1, "DRAWERADD1", "getDrawerAddr1", true));
		fieldMappings.put(PROP_DRAWER_ADDR2, new DbFieldMap(PROP_DRAWER_ADDR2, "DRAWERADD2", "getDrawerAddr2", true));
		fieldMappings.put(PROP_DRAWER_ADDR3, new DbFieldMap(PROP_DRAWER_ADDR3, "DRAWERADD3", "getDrawerAddr3", true));
		fieldMappings.put(PROP_DRAWER_CITY, new DbFieldMap(PROP_DRAWER_CITY, "DRAWERCITY", "getDrawerCity", true));
		fieldMappings.put(PROP_DRAWER_PINCODE, new DbFieldMap(PROP_DRAWER_PINCODE, "DRAWERPINCODE", "getDrawerPincode", true));
		fieldMappings.put(PROP_DRAWER_STATE, new DbFieldMap(PROP_DRAWER_STATE, "DRAWERSTATE", "getDrawerState", true));
		fieldMappings.put(PROP_DRAWER_COUNTRY, new DbFieldMap(PROP_DRAWER_COUNTRY, "DRAWERCOUNTRY", "getDrawerCountry", true));
		fieldMappings.put(PROP_CHARGES_FROM, new DbFieldMap(PROP_CHARGES_FROM, "CHARGESFROM", "getChargesFrom", true));
		// The column name CHARGEINFX differs in spelling from the logical name ChargedInFix.
		fieldMappings.put(PROP_CHARGED_IN_FIX, new DbFieldMap(PROP_CHARGED_IN_FIX, "CHARGEINFX", "getChargedInFix", true));
		// ContraFormAmount is stored in a column named CFORMAMOUNT.
		fieldMappings.put(PROP_CONTRA_FORM_AMOUNT, new DbFieldMap(PROP_CONTRA_FORM_AMOUNT, "CFORMAMOUNT", "getContraFormAmount", true));
		fieldMappings.put(PROP_DISCOUNT_AMOUNT, new DbFieldMap(PROP_DISCOUNT_AMOUNT, "DISCOUNTAMOUNT", "getDiscountAmount", true));
		fieldMappings.put(PROP_OTHER_BANK_CHARGES, new DbFieldMap(PROP_OTHER_BANK_CHARGES, "OTHERBANKCHARGES", "getOtherBankCharges", true));
		fieldMappings.put(PROP_BILL_STATUS, new DbFieldMap(PROP_BILL_STATUS, "BILLSTATUS", "getBillStatus", true));
		fieldMappings.put(PROP_REALISATION_DATE, new DbFieldMap(PROP_REALISATION_DATE, "REALISATIONDATE", "getRealisationDate", true));
		fieldMappings.put(PROP_REALISED_AMOUNT, new DbFieldMap(PROP_REALISED_AMOUNT, "REALISEDAMOUNT", "getRealisedAmount", true));
		fieldMappings.put(PROP_INSTRUMENT_CODE, new DbFieldMap(PROP_INSTRUMENT_CODE, "INSTRUMENTCODE", "getInstrumentCode", true));
		// This is a boolean entry whose getter string is isShortRealisation; the column is
		// SHORTRLSN.
		fieldMappings.put(PROP_IS_SHORT_REALISATION, new DbFieldMap(PROP_IS_SHORT_REALISATION, "SHORTRLSN", "isShortRealisation", true));
		fieldMappings.put(PROP_BILL_CHEQUE, new DbFieldMap(PROP_BILL_CHEQUE, "BILLCHEQUE", "getBillCheque", true));
		fieldMappings.put(PROP_RLSN_BATCH_NO, new DbFieldMap(PROP_RLSN_BATCH_NO, "RLSNBATCHNO", "getRlsnBatchNo", true));
		fieldMappings.put(PROP_RLSN_BATCH_DATE, new DbFieldMap(PROP_RLSN_BATCH_DATE, "RLSNBATCHDT", "getRlsnBatchDate", true));
		fieldMappings.put(PROP_WAIVER_REASON, new DbFieldMap(PROP_WAIVER_REASON, "WAIVERREASON", "getWaiverReason", true));
		fieldMappings.put(PROP_CUST_OF, new DbFieldMap(PROP_CUST_OF, "CUSTOMEROF", "getCustOf", true));
		// This is a boolean entry whose getter string is isFastCollection, mapped to column
		// FASTCOLLECTION.
		fieldMappings.put(PROP_IS_FAST_COLLECTION, new DbFieldMap(PROP_IS_FAST_COLLECTION, "FASTCOLLECTION", "isFastCollection", true));
		fieldMappings.put(PROP_SENT_RECORD_BANK, new DbFieldMap(PROP_SENT_RECORD_BANK, "SENTRECBANK", "getSentRecordBank", true));
		fieldMappings.put(PROP_SENT_RECORD_BANK_NAME, new DbFieldMap(PROP_SENT_RECORD_BANK_NAME, "SENTRECBANKNAME", "getSentRecordBankName", true));
		fieldMappings.put(PROP_SENT_RECORD_BRANCH, new DbFieldMap(PROP_SENT_RECORD_BRANCH, "SENTRECBRANCH", "getSentRecordBranch", true));
		fieldMappings.put(PROP_SENT_RECORD_BRANCH_NAME, new DbFieldMap(PROP_SENT_RECORD_BRANCH_NAME, "SENTRECBRNAME", "getSentRecordBranchName", true));
		// The sent-record branch columns shorten to SENTRECBR plus a suffix; here Addrs1 becomes
		// ADD1.
		fieldMappings.put(PROP_SENT_RECORD_BRANCH_ADDRS1, new DbFieldMap(PROP_SENT_RECORD_BRANCH_ADDRS1, "SENTRECBRADD1", "getSentRecordBranchAddrs1", true));
		fieldMappings.put(PROP_SENT_RECORD_BRANCH_ADDRS2, new DbFieldMap(PROP_SENT_RECORD_BRANCH_ADDRS2, "SENTRECBRADD2", "getSentRecordBranchAddrs2", true));
		fieldMappings.put(PROP_SENT_RECORD_BRANCH_ADDRS3, new DbFieldMap(PROP_SENT_RECORD_BRANCH_ADDRS3, "SENTRECBRADD3", "getSentRecordBranchAddrs3", true));
		fieldMappings.put(PROP_SENT_RECORD_BRANCH_PINCODE, new DbFieldMap(PROP_SENT_RECORD_BRANCH_PINCODE, "SENTRECBRPINCODE", "getSentRecordBranchPincode", true));
		fieldMappings.put(PROP_SENT_RECORD_BRANCH_CITY, new DbFieldMap(PROP_SENT_RECORD_BRANCH_CITY, "SENTRECBRCITY", "getSentRecordBranchCity", true));
		fieldMappings.put(PROP_SENT_RECORD_BRANCH_STATE, new DbFieldMap(PROP_SENT_RECORD_BRANCH_STATE, "SENTRECBRSTATE", "getSentRecordBranchState", true));
		fieldMappings.put(PROP_SENT_RECORD_BRANCH_COUNTRY, new DbFieldMap(PROP_SENT_RECORD_BRANCH_COUNTRY, "SENTRECBRCOUNTRY", "getSentRecordBranchCountry", true));
		fieldMappings.put(PROP_BUYER_SELLER_CODE, new DbFieldMap(PROP_BUYER_SELLER_CODE, "BUYERSELLERCODE", "getBuyerSellerCode", true));
		fieldMappings.put(PROP_TEMP_BATCH_NO, new DbFieldMap(PROP_TEMP_BATCH_NO, "TEMPBATCHNO", "getTempBatchNo", true));
		fieldMappings.put(PROP_REMARKS, new DbFieldMap(PROP_REMARKS, "REMARKS", "getRemarks", true));
		fieldMappings.put(PROP_BILL_CLOSE_DATE, new DbFieldMap(PROP_BILL_CLOSE_DATE, "BILLCLOSEDATE", "getBillCloseDate", true));
		fieldMappings.put(PROP_OTHER_BANK_REFERENCE_NO, new DbFieldMap(PROP_OTHER_BANK_REFERENCE_NO, "OTHERBKREFNO", "getOtherBankReferenceNo", true));
		fieldMappings.put(PROP_PACKING_CREDIT_NO, new DbFieldMap(PROP_PACKING_CREDIT_NO, "PACKINGCREDITNO", "getPackingCreditNo", true));
		fieldMappings.put(PROP_PC_SCHEME, new DbFieldMap(PROP_PC_SCHEME, "PCSCHEME", "getPcScheme", true));
		fieldMappings.put(PROP_CONTRACT_SERIAL_NO, new DbFieldMap(PROP_CONTRACT_SERIAL_NO, "CONTRACTSRLNO", "getContractSerialNo", true));
		fieldMappings.put(PROP_PORT_FROM, new DbFieldMap(PROP_PORT_FROM, "PORTFROM", "getPortFrom", true));
		fieldMappings.put(PROP_PORT_TO, new DbFieldMap(PROP_PORT_TO, "PORTTO", "getPortTo", true));
		fieldMappings.put(PROP_CARRIER_NAME, new DbFieldMap(PROP_CARRIER_NAME, "CARRIERNAME", "getCarrierName", true));
		fieldMappings.put(PROP_ECGC, new DbFieldMap(PROP_ECGC, "ECGC", "getEcgc", true));
		// RBIEXTNGRTD backs a String field, while its companion RBIEXTNUPTO backs a Date.
		fieldMappings.put(PROP_RBI_EXTENTION_GRTD, new DbFieldMap(PROP_RBI_EXTENTION_GRTD, "RBIEXTNGRTD", "getRbiExtentionGrtd", true));
		fieldMappings.put(PROP_RBI_EXTENTION_UPTO, new DbFieldMap(PROP_RBI_EXTENTION_UPTO, "RBIEXTNUPTO", "getRbiExtentionUpto", true));
		// The column drops the ED of Entered (ENTERUSERID), so lookups must go through the table,
		// not through the logical name.
		fieldMappings.put(PROP_ENTERED_USER_ID, new DbFieldMap(PROP_ENTERED_USER_ID, "ENTERUSERID", "getEnteredUserId", true));
		fieldMappings.put(PROP_ENTERED_OFFICER_ID, new DbFieldMap(PROP_ENTERED_OFFICER_ID, "ENTEROFFICERID", "getEnteredOfficerId", true));
		fieldMappings.put(PROP_REALISE_RETURN_USER_ID, new DbFieldMap(PROP_REALISE_RETURN_USER_ID, "REALISERETUSERID", "getRealiseReturnUserId", true));
		fieldMappings.put(PROP_REALISE_RETURN_OFFICER_ID, new DbFieldMap(PROP_REALISE_RETURN_OFFICER_ID, "REALISERETOFFID", "getRealiseReturnOfficerId", true));
		fieldMappings.put(PROP_EEFC_MODULE, new DbFieldMap(PROP_EEFC_MODULE, "EEFCMODULE", "getEefcModule", true));
		fieldMappings.put(PROP_EEFC_SCHEME, new DbFieldMap(PROP_EEFC_SCHEME, "EEFCSCHEME", "getEefcScheme", true));
		fieldMappings.put(PROP_EEFC_ACCT_NO, new DbFieldMap(PROP_EEFC_ACCT_NO, "EEFCACCTNO", "getEefcAcctNo", true));
		// EEFCACCTISN backs a long field, unlike EEFCACCTNO, which backs a String.
		fieldMappings.put(PROP_EEFC_ACCT_ISN, new DbFieldMap(PROP_EEFC_ACCT_ISN, "EEFCACCTISN", "getEefcAcctIsn", true));
		fieldMappings.put(PROP_NOSTRO_AGENT, new DbFieldMap(PROP_NOSTRO_AGENT, "NOSTROAGENT", "getNostroAgent", true));
		fieldMappings.put(PROP_CUST_ACCT_ISN, new DbFieldMap(PROP_CUST_ACCT_ISN, "CUSTOMERACCTISN", "getCustAcctIsn", true)); 
		fieldMappings.put(PROP_EEFC_AMOUNT, new DbFieldMap(PROP_EEFC_AMOUNT, "EEFCAMOUNT", "getEefcAmount", true)); 
		fieldMappings.put(PROP_LETTER_OF_CREDIT_SCHEME, new DbFieldMap(PROP_LETTER_OF_CREDIT_SCHEME, "LCSCHEME", "getLetterOfCreditScheme", true));
		fieldMappings.put(PROP_LETTER_OF_CREDIT_SERIAL_NO, new DbFieldMap(PROP_LETTER_OF_CREDIT_SERIAL_NO , "LCSRLNO", "getLetterOfCreditSerialNo", true));
		fieldMappings.put(PROP_DRAWER_BANK, new DbFieldMap(PROP_DRAWER_BANK , "DRAWERBANK", "getDrawerBank", true));
		fieldMappings.put(PROP_DRAWER_BANK_NAME, new DbFieldMap(PROP_DRAWER_BANK_NAME , "DRAWERBANKNAME", "getDrawerBankName", true));
		fieldMappings.put(PROP_DRAWER_BRANCH, new DbFieldMap(PROP_DRAWER_BRANCH , "DRAWERBRANCH", "getDrawerBranch", true));
		fieldMappings.put(PROP_DRAWER_BRANCH_NAME, new DbFieldMap(PROP_DRAWER_BRANCH_NAME , "DRAWERBRANCHNAME", "getDrawerBranchName", true));
		fieldMappings.put(PROP_DRAWER_BRANCH_ADDR1, new DbFieldMap(PROP_DRAWER_BRANCH_ADDR1 , "DRAWERBRADD1", "getDrawerBranchAddr1", true));
		fieldMappings.put(PROP_DRAWER_BRANCH_ADDR2, new DbFieldMap(PROP_DRAWER_BRANCH_ADDR2 , "DRAWERBRADD2", "getDrawerBranchAddr2", true));
		fieldMappings.put(PROP_DRAWER_BRANCH_ADDR3, new DbFieldMap(PROP_DRAWER_BRANCH_ADDR3 , "DRAWERBRADD3", "getDrawerBranchAddr3", true));
		fieldMappings.put(PROP_DRAWER_BRANCH_CITY, new DbFieldMap(PROP_DRAWER_BRANCH_CITY , "DRAWERBRCITY", "getDrawerBranchCity", true));
		// The drawer branch postal column is DRAWERBRPIN, matching the Pin spelling of its key.
		fieldMappings.put(PROP_DRAWER_BRANCH_PIN, new DbFieldMap(PROP_DRAWER_BRANCH_PIN , "DRAWERBRPIN", "getDrawerBranchPin", true));
		fieldMappings.put(PROP_DRAWER_BRANCH_STATE, new DbFieldMap(PROP_DRAWER_BRANCH_STATE , "DRAWERBRSTATE", "getDrawerBranchState", true));
		fieldMappings.put(PROP_DRAWER_BRANCH_COUNTRY, new DbFieldMap(PROP_DRAWER_BRANCH_COUNTRY , "DRAWERBRCOUNTRY", "getDrawerBranchCountry", true));
		fieldMappings.put(PROP_PURCHASE_AMOUNT, new DbFieldMap(PROP_PURCHASE_AMOUNT , "PURCHASEAMT", "getPurchaseAmount", true));
		fieldMappings.put(PROP_INTEREST_CALCULATION_TILL_DATE, new DbFieldMap(PROP_INTEREST_CALCULATION_TILL_DATE , "INTCALTILLDATE", "getInterestCalculationTillDate", true)); 
		fieldMappings.put(PROP_MARGIN_KEPT_IN, new DbFieldMap(PROP_MARGIN_KEPT_IN , "MARGINKEPTIN", "getMarginKeptIn", true)); 
		fieldMappings.put(PROP_CUST_ID, new DbFieldMap(PROP_CUST_ID , "CUSTOMERID", "getCustId", true));
		fieldMappings.put(PROP_ORDER_RECORD_SERIAL_NO, new DbFieldMap(PROP_ORDER_RECORD_SERIAL_NO , "ORDRECDSRLNO", "getOrderRecordSerialNo", true));
		// This is a boolean entry whose getter string is isFullRealised, mapped to column
		// FULLREALISED.
		fieldMappings.put(PROP_IS_FULL_REALISED, new DbFieldMap(PROP_IS_FULL_REALISED , "FULLREALISED", "isFullRealised", true)); 
		fieldMappings.put(PROP_SERIES, new DbFieldMap(PROP_SERIES , "SERIES", "getSeries", true));
		fieldMappings.put(PROP_BILLS_UNDER, new DbFieldMap(PROP_BILLS_UNDER , "BILLSUNDER", "getBillsUnder", true));
		// This is a boolean entry whose getter string is isReverseMargin, mapped to column
		// REVERSEMARGIN.
		fieldMappings.put(PROP_IS_REVERSE_MARGIN, new DbFieldMap(PROP_IS_REVERSE_MARGIN , "REVERSEMARGIN", "isReverseMargin", true));
		// This is the last mapping. CUSTOMERBRANCH is a separate column from BRANCH, which is part
		// of the key.
		fieldMappings.put(PROP_CUSTOMER_BRANCH, new DbFieldMap(PROP_CUSTOMER_BRANCH , "CUSTOMERBRANCH", "getCustomerBranch", true));
	}
	
	// Primary Key fields of this table.
	private static final String[] primaryKeyFields = new String[5];
	static {
		// The array has room for exactly five keys, and i runs from 0 to 4. A sixth key added
		// without enlarging the array would throw ArrayIndexOutOfBoundsException during class
		// initialisation, which surfaces as ExceptionInInitializerError.
		int i = 0;
		// The order set here is the order returned by getPrimaryKeyFields: Bank, Branch,
		// BillChequeType, BillScheme, BillSerialNo.
		primaryKeyFields[i++] = PROP_BANK;
		primaryKeyFields[i++] = PROP_BRANCH;
		primaryKeyFields[i++] = PROP_BILL_CHEQUE_TYPE;
		primaryKeyFields[i++] = PROP_BILL_SCHEME;
		primaryKeyFields[i++] = PROP_BILL_SERIAL_NO;
	}

	// Table Columns as properties
	private String bank;
	/**
	 * Field types follow each column: text as String, dates as java.sql.Date, day counts as int,
	 * some serial and batch numbers as long, amounts and rates as double, and flags as boolean.
	 */
	private String branch;
	private String billChequeType;
	private String billScheme;
	/**
	 * This key serial number is a String, while ContractSerialNo and OrderRecordSerialNo are long.
	 */
	private String billSerialNo;
	private String billMode;
	/**
	 * java.sql.Date is the JDBC date-only type. The field is null until it is set.
	 */
	private Date enteredDate;
	private String billNo;
	private Date billDate;
	/**
	 * This field holds text, not a Date, even though its name sits next to the Date-typed dueDate.
	 */
	private String dueDateFrom;
	private Date acceptanceDate;
	private String instantCredit;
	private Date instantCreditDate;
	private String sightOrUsance;
	/**
	 * The int primitive reads 0 when never set, the same as a stored zero.
	 */
	private int usanceDays;
	private int graceDays;
	/**
	 * Amounts and rates are double, so values are binary floating point; nothing here rounds or
	 * scales them.
	 */
	private double billAmount;
	private String currencyCode;
	private double exchangeRate;
	private double localCurrencyEquivalent;
	private Date dueDate;
	private Date dispatchDate;
	private double marginPercentage;
	private double regularMargin;
	private double excessMargin;
	private String sanctionDetails;
	private String obcScheme;
	private String obcSerialNo;
	/**
	 * A boolean primitive reads false until set, so an unset flag and a false flag look the same.
	 */
	private boolean obcToBp;
	private String purchaseType;
	private String letterOfCreditRecordSerialNo;
	private String custModule;
	private String custScheme;
	private String custAcctNo;
	private String custName;
	private String custAddr1;
	private String custAddr2;
	private String custAddr3;
	private String custCity;
	private String custPin;
	private String custState;
	private String custCountry;
	private String draweeName;
	private String draweeCustId;
	private String draweeAddr1;
	private String draweeAddr2;
	private String draweeAddr3;
	private String draweeCity;
	private String draweePincode;
	private String draweeState;
	private String draweeCountry;
	private String draweeBank;
	private String draweeBankName;
	private String draweeBranch;
	private String draweeBranchName;
	private String draweeBranchAddr1;
	private String draweeBranchAddr2;
	private String draweeBranchAddr3;
	private String draweeBranchCity;
	private String draweeBranchPincode;
	private String draweeBranchState;
	private String draweeBranchCountry;
	private String drawerName;
	private String drawerAddr1;
	private String drawerAddr2;
	private String drawerAddr3;
	private String drawerCity;
	private String drawerPincode;
	private String drawerState;
	private String drawerCountry;
	private String chargesFrom;
	private double chargedInFix;
	private double contraFormAmount;
	private double discountAmount;
	private double otherBankCharges;
	private String billStatus;
	private Date realisationDate;
	private double realisedAmount;
	private String instrumentCode;
	private boolean shortRealisation;
	private String billCheque;
	/**
	 * The long primitive reads 0 until set.
	 */
	private long rlsnBatchNo;
	private Date rlsnBatchDate;
	private String waiverReason;
	private String custOf;
	private boolean fastCollection;
	private String sentRecordBank;
	private String sentRecordBankName;
	private String sentRecordBranch;
	private String sentRecordBranchName;
	private String sentRecordBranchAddrs1;
	private String sentRecordBranchAddrs2;
	private String sentRecordBranchAddrs3;
	private String sentRecordBranchPincode;
	private String sentRecordBranchCity;
	private String sentRecordBranchState;
	private String sentRecordBranchCountry;
	private long buyerSellerCode;
	private long tempBatchNo;
	private String remarks;
	private Date billCloseDate;
	private String otherBankReferenceNo;
	private String packingCreditNo;
	private String pcScheme;
	private long contractSerialNo;
	private String portFrom;
	private String portTo;
	private String carrierName;
	private String ecgc;
	private String rbiExtentionGrtd;
	private Date rbiExtentionUpto;
	private String enteredUserId;
	private String enteredOfficerId;
	private String realiseReturnUserId;
	private String realiseReturnOfficerId;
	private String eefcModule;
	private String eefcScheme;
	private String eefcAcctNo;
	private long eefcAcctIsn;
	private String nostroAgent;
	private long custAcctIsn;
	private double eefcAmount;
	private String letterOfCreditScheme;
	private String letterOfCreditSerialNo;
	private String drawerBank;
	private String drawerBankName;
	private String drawerBranch;
	private String drawerBranchName;
	private String drawerBranchAddr1;
	private String drawerBranchAddr2;
	private String drawerBranchAddr3;
	private String drawerBranchCity;
	private String drawerBranchPin;
	private String drawerBranchState;
	private String drawerBranchCountry;
	private double purchaseAmount;
	private Date interestCalculationTillDate;
	private String marginKeptIn;
	private String custId;
	private long orderRecordSerialNo;
	private boolean fullRealised;
	private String series;
	private String billsUnder;
	private boolean reverseMargin;
	private String customerBranch;
	
	//------------------------------------- Constructors
	public BillsRegisterBase() {
		// Leaves every String and Date field null, every number 0 and every flag false until
		// setters run.
		super();
	}
	/**
	 * Passes the RowSet to DMPersist; nothing in this class reads the RowSet directly.
	 */
	public BillsRegisterBase(RowSet rowSet) {
		super(rowSet);
	}

	/**
	 * Returns the shared static array itself, not a copy. Callers must not write into it, or every
	 * instance sees the change.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}
	/**
	 * Always the constant BILLSREGISTER, whichever instance is asked.
	 */
	public String getTableName() {
		return TABLE_NAME;
	}
	/**
	 * Builds a new String array on each call from the keys of fieldMappings, in the order
	 * getOrderedKeyList gives them. getReverseMapping calls this and sizes its map by the result.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
	}
	/**
	 * Looks up the DbFieldMap for a registered PROP_ key and returns its column; for example,
	 * PROP_BILL_SERIAL_NO gives BILLSRLNO and PROP_LOCAL_CURRENCY_EQUIVALENT gives LCYEQUIVALENT.
	 */
	public String getDbColumnFor(String logicalName) {
		DbFieldMap fieldMap = (DbFieldMap) fieldMappings.get(logicalName);
		return fieldMap.getDbColName();
	}
	/**
	 * Reads the flag stored with the mapping: PROP_BANK gives false, PROP_BILL_MODE gives true.
	 */
	public boolean isModifiable(String logicalName) {
		return ((DbFieldMap)fieldMappings.get(logicalName)).isModifiable();
	}
	/**
	 * Returns the getter name stored in the mapping; for example, PROP_IS_FAST_COLLECTION gives
	 * isFastCollection and PROP_BANK gives getBank.
	 */
	public String getGetterMethodFor(String logicalName) {
		return ((DbFieldMap)fieldMappings.get(logicalName)).getGetterMethodName();
	}
	
	/**
	 * Maps column names to logical names. It is built on the first call of getReverseMapping and
	 * then shared by all instances. Because it is volatile, a thread that sees the non-null
	 * reference also sees the filled map.
	 */
	private static volatile HashMap reverseMapping = null;
	/**
	 * Inverts the mapping, so key BILLSRLNO yields BillSerialNo. getLogicalFields runs on every
	 * call, even after caching. If two threads arrive while the field is still null, each builds
	 * its own map and the later assignment is kept; both maps hold the same entries.
	 */
	public HashMap getReverseMapping() {
		String[] logicalFields = getLogicalFields();
		if ( logicalFields == null ) return null;
		if ( reverseMapping == null ) {
			// The initial capacity is the number of logical fields.
			HashMap map = new HashMap(logicalFields.length);
			for (int i = 0; i < logicalFields.length; i++) {
				String logicalField = logicalFields[i];
				String dbColName = getDbColumnFor(logicalField);
				// Keys are column names. If two logical fields shared a column, the later one in
				// key order would replace the earlier.
				map.put(dbColName, logicalField);
			}
			// The map is published only after the loop has filled it, so readers of this field
			// never see a partly built map.
			reverseMapping = map;
		}
		// Returns the shared map itself, so an entry put by one caller is seen by every later
		// caller.
		return reverseMapping;
	}
	
	/**
	 * This is the first part of the key, column BANK. It is marked not updatable and listed first
	 * in primaryKeyFields.
	 */
	public String getBank() {
		return bank;
	}
	/**
	 * Changes only this object; isModifiable still reports BANK as not updatable.
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}
	/**
	 * This is the second part of the key, column BRANCH, marked not updatable.
	 */
	public String getBranch() {
		return branch;
	}
	public void setBranch(String branch) {
		this.branch = branch;
	}
	/**
	 * This is the third part of the key, column BILLCHEQUETYPE, marked not updatable.
	 */
	public String getBillChequeType() {
		return billChequeType;
	}
	public void setBillChequeType(String billChequeType) {
		this.billChequeType = billChequeType;
	}
	/**
	 * This is the fourth part of the key, column BILLSCHEME, marked not updatable.
	 */
	public String getBillScheme() {
		return billScheme;
	}
	public void setBillScheme(String billScheme) {
		this.billScheme = billScheme;
	}
	/**
	 * This is the fifth part of the key, column BILLSRLNO. It is held as a String even though it
	 * is a serial number.
	 */
	public String getBillSerialNo() {
		return billSerialNo;
	}
	public void setBillSerialNo(String billSerialNo) {
		this.billSerialNo = billSerialNo;
	}
	/**
	 * Column BILLMODE, the first property marked updatable in the mapping.
	 */
	public String getBillMode() {
		return billMode;
	}
	public void setBillMode(String billMode) {
		this.billMode = billMode;
	}
	/**
	 * Column ENTEREDDATE; returns null if never set.
	 */
	public Date getEnteredDate() {
		return enteredDate;
	}
	public void setEnteredDate(Date enteredDate) {
		this.enteredDate = enteredDate;
	}
	/**
	 * Column BILLNO, stored as text, separate from the key serial number.
	 */
	public String getBillNo() {
		return billNo;
	}
	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}
	/**
	 * Column BILLDATE; returns null if never set.
	 */
	public Date getBillDate() {
		return billDate;
	}
	public void setBillDate(Date billDate) {
		this.billDate = billDate;
	}
	/**
	 * Column DUEDATEFROM. Returns a String, not a Date.
	 */
	public String getDueDateFrom() {
		return dueDateFrom;
	}
	public void setDueDateFrom(String dueDateFrom) {
		this.dueDateFrom = dueDateFrom;
	}
	/**
	 * Column ACCEPTANCEDATE; returns null if never set.
	 */
	public Date getAcceptanceDate() {
		return acceptanceDate;
	}
	public void setAcceptanceDate(Date acceptanceDate) {
		this.acceptanceDate = acceptanceDate;
	}
	/**
	 * Column INSTANTCREDIT, held as text. Its date is kept separately in INSTANTCREDITDT.
	 */
	public String getInstantCredit() {
		return instantCredit;
	}
	public void setInstantCredit(String instantCredit) {
		this.instantCredit = instantCredit;
	}
	public Date getInstantCreditDate() {
		return instantCreditDate;
	}
	public void setInstantCreditDate(Date instantCreditDate) {
		this.instantCreditDate = instantCreditDate;
	}
	/**
	 * Column SIGHTORUSANCE. Any string is accepted; no values are checked here.
	 */
	public String getSightOrUsance() {
		return sightOrUsance;
	}
	public void setSightOrUsance(String sightOrUsance) {
		this.sightOrUsance = sightOrUsance;
	}
	/**
	 * Column USANCEDAYS; returns 0 when never set.
	 */
	public int getUsanceDays() {
		return usanceDays;
	}
	public void setUsanceDays(int usanceDays) {
		this.usanceDays = usanceDays;
	}
	/**
	 * Column GRACEDAYS. Stored separately from UsanceDays; nothing here adds them together.
	 */
	public int getGraceDays() {
		return graceDays;
	}
	public void setGraceDays(int graceDays) {
		this.graceDays = graceDays;
	}
	/**
	 * Column BILLAMOUNT. The value is returned exactly as set, with no currency scaling.
	 */
	public double getBillAmount() {
		return billAmount;
	}
	public void setBillAmount(double billAmount) {
		this.billAmount = billAmount;
	}
	/**
	 * Column CURRENCYCODE, held as text.
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	/**
	 * Column EXCHANGERATE, held as a double.
	 */
	public double getExchangeRate() {
		return exchangeRate;
	}
	public void setExchangeRate(double exchangeRate) {
		this.exchangeRate = exchangeRate;
	}
	/**
	 * Column LCYEQUIVALENT. The value is stored independently: setting BillAmount to 100 and
	 * ExchangeRate to 2 leaves this at its old value, not 200, until this setter is called.
	 */
	public double getLocalCurrencyEquivalent() {
		return localCurrencyEquivalent;
	}
	public void setLocalCurrencyEquivalent(double localCurrencyEquivalent) {
		this.localCurrencyEquivalent = localCurrencyEquivalent;
	}
	/**
	 * Column DUEDATE. Not computed from BillDate, UsanceDays or GraceDays in this class.
	 */
	public Date getDueDate() {
		return dueDate;
	}
	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}
	/**
	 * Column DISPATCHDT; returns null if never set.
	 */
	public Date getDispatchDate() {
		return dispatchDate;
	}
	public void setDispatchDate(Date dispatchDate) {
		this.dispatchDate = dispatchDate;
	}
	/**
	 * Column MARGINPERCENT. Returned as set; this class does not divide it by 100.
	 */
	public double getMarginPercentage() {
		return marginPercentage;
	}
	public void setMarginPercentage(double marginPercentage) {
		this.marginPercentage = marginPercentage;
	}
	/**
	 * Column REGULARMARGIN. Held apart from ExcessMargin, and neither is derived from
	 * MarginPercentage here.
	 */
	public double getRegularMargin() {
		return regularMargin;
	}
	public void setRegularMargin(double regularMargin) {
		this.regularMargin = regularMargin;
	}
	/**
	 * Column EXCESSMARGIN; returns 0.0 when never set.
	 */
	public double getExcessMargin() {
		return excessMargin;
	}
	public void setExcessMargin(double excessMargin) {
		this.excessMargin = excessMargin;
	}
	/**
	 * Column SANCTIONDETLS, held as text.
	 */
	public String getSanctionDetails() {
		return sanctionDetails;
	}
	public void setSanctionDetails(String sanctionDetails) {
		this.sanctionDetails = sanctionDetails;
	}
	/**
	 * Column OBCSCHEME, paired with OBCSRLNO.
	 */
	public String getObcScheme() {
		return obcScheme;
	}
	public void setObcScheme(String obcScheme) {
		this.obcScheme = obcScheme;
	}
	/**
	 * Column OBCSRLNO, held as a String.
	 */
	public String getObcSerialNo() {
		return obcSerialNo;
	}
	public void setObcSerialNo(String obcSerialNo) {
		this.obcSerialNo = obcSerialNo;
	}
	/**
	 * Its name matches the getter string isObcToBp stored in the mapping. Column OBCTOBP; returns
	 * false when never set.
	 */
	public boolean isObcToBp() {
		return obcToBp;
	}
	/**
	 * The setter keeps the Is in its name while the field is obcToBp; the other boolean setters
	 * follow the same setIs pattern.
	 */
	public void setIsObcToBp(boolean isObcToBp) {
		this.obcToBp = isObcToBp;
	}
	/**
	 * Column PURCHASETYPE, held as text.
	 */
	public String getPurchaseType() {
		return purchaseType;
	}
	public void setPurchaseType(String purchaseType) {
		this.purchaseType = purchaseType;
	}
	/**
	 * Column LCRECDSRLNO, held as a String; a different column from LCSRLNO.
	 */
	public String getLetterOfCreditRecordSerialNo() {
		return letterOfCreditRecordSerialNo;
	}
	public void setLetterOfCreditRecordSerialNo(String letterOfCreditRecordSerialNo) {
		this.letterOfCreditRecordSerialNo = letterOfCreditRecordSerialNo;
	}
	/**
	 * Column CUSTOMERMODULE. Cust-prefixed properties all map to CUSTOMER-prefixed columns.
	 */
	public String getCustModule() {
		return custModule;
	}
	public void setCustModule(String custModule) {
		this.custModule = custModule;
	}
	/**
	 * Column CUSTOMERSCHEME.
	 */
	public String getCustScheme() {
		return custScheme;
	}
	public void setCustScheme(String custScheme) {
		this.custScheme = custScheme;
	}
	/**
	 * Column CUSTOMERACCTNO, held as text and kept apart from the long CustAcctIsn.
	 */
	public String getCustAcctNo() {
		return custAcctNo;
	}
	public void setCustAcctNo(String custAcctNo) {
		this.custAcctNo = custAcctNo;
	}
	/**
	 * Column CUSTOMERNAME.
	 */
	public String getCustName() {
		return custName;
	}
	public void setCustName(String custName) {
		this.custName = custName;
	}
	/**
	 * Column CUSTOMERADD1; the address lines map Addr1 to Addr3 onto ADD1 to ADD3.
	 */
	public String getCustAddr1() {
		return custAddr1;
	}
	public void setCustAddr1(String custAddr1) {
		this.custAddr1 = custAddr1;
	}
	public String getCustAddr2() {
		return custAddr2;
	}
	public void setCustAddr2(String custAddr2) {
		this.custAddr2 = custAddr2;
	}
	public String getCustAddr3() {
		return custAddr3;
	}
	public void setCustAddr3(String custAddr3) {
		this.custAddr3 = custAddr3;
	}
	/**
	 * Column CUSTOMERCITY.
	 */
	public String getCustCity() {
		return custCity;
	}
	public void setCustCity(String custCity) {
		this.custCity = custCity;
	}
	/**
	 * Column CUSTOMERPIN, held as a String.
	 */
	public String getCustPin() {
		return custPin;
	}
	public void setCustPin(String custPin) {
		this.custPin = custPin;
	}
	public String getCustState() {
		return custState;
	}
	public void setCustState(String custState) {
		this.custState = custState;
	}
	/**
	 * Column CUSTOMERCOUNTRY.
	 */
	public String getCustCountry() {
		return custCountry;
	}
	public void setCustCountry(String custCountry) {
		this.custCountry = custCountry;
	}
	/**
	 * Column DRAWEENAME.
	 */
	public String getDraweeName() {
		return draweeName;
	}
	public void setDraweeName(String draweeName) {
		this.draweeName = draweeName;
	}
	/**
	 * Column DRAWEECUSTID, held as text and separate from CustId.
	 */
	public String getDraweeCustId() {
		return draweeCustId;
	}
	public void setDraweeCustId(String draweeCustId) {
		this.draweeCustId = draweeCustId;
	}
	/**
	 * Column DRAWEEADD1.
	 */
	public String getDraweeAddr1() {
		return draweeAddr1;
	}
	public void setDraweeAddr1(String draweeAddr1) {
		this.draweeAddr1 = draweeAddr1;
	}
	public String getDraweeAddr2() {
		return draweeAddr2;
	}
	public void setDraweeAddr2(String draweeAddr2) {
		this.draweeAddr2 = draweeAddr2;
	}
	public String getDraweeAddr3() {
		return draweeAddr3;
	}
	public void setDraweeAddr3(String draweeAddr3) {
		this.draweeAddr3 = draweeAddr3;
	}
	public String getDraweeCity() {
		return draweeCity;
	}
	public void setDraweeCity(String draweeCity) {
		this.draweeCity = draweeCity;
	}
	/**
	 * Column DRAWEEPINCODE, held as a String.
	 */
	public String getDraweePincode() {
		return draweePincode;
	}
	public void setDraweePincode(String draweePincode) {
		this.draweePincode = draweePincode;
	}
	public String getDraweeState() {
		return draweeState;
	}
	public void setDraweeState(String draweeState) {
		this.draweeState = draweeState;
	}
	public String getDraweeCountry() {
		return draweeCountry;
	}
	public void setDraweeCountry(String draweeCountry) {
		this.draweeCountry = draweeCountry;
	}
	/**
	 * Column DRAWEEBANK; the bank's name is kept separately in DRAWEEBANKNAME.
	 */
	public String getDraweeBank() {
		return draweeBank;
	}
	public void setDraweeBank(String draweeBank) {
		this.draweeBank = draweeBank;
	}
	public String getDraweeBankName() {
		return draweeBankName;
	}
	public void setDraweeBankName(String draweeBankName) {
		this.draweeBankName = draweeBankName;
	}
	/**
	 * Column DRAWEEBRANCH; the branch's name is kept separately in DRAWEEBRANCHNAME.
	 */
	public String getDraweeBranch() {
		return draweeBranch;
	}
	public void setDraweeBranch(String draweeBranch) {
		this.draweeBranch = draweeBranch;
	}
	public String getDraweeBranchName() {
		return draweeBranchName;
	}
	public void setDraweeBranchName(String draweeBranchName) {
		this.draweeBranchName = draweeBranchName;
	}
	/**
	 * Column DRAWEEBRADD1; Branch shortens to BR in these column names.
	 */
	public String getDraweeBranchAddr1() {
		return draweeBranchAddr1;
	}
	public void setDraweeBranchAddr1(String draweeBranchAddr1) {
		this.draweeBranchAddr1 = draweeBranchAddr1;
	}
	public String getDraweeBranchAddr2() {
		return draweeBranchAddr2;
	}
	public void setDraweeBranchAddr2(String draweeBranchAddr2) {
		this.draweeBranchAddr2 = draweeBranchAddr2;
	}
	public String getDraweeBranchAddr3() {
		return draweeBranchAddr3;
	}
	public void setDraweeBranchAddr3(String draweeBranchAddr3) {
		this.draweeBranchAddr3 = draweeBranchAddr3;
	}
	public String getDraweeBranchCity() {
		return draweeBranchCity;
	}
	public void setDraweeBranchCity(String draweeBranchCity) {
		this.draweeBranchCity = draweeBranchCity;
	}
	/**
	 * Column DRAWEEBRPINCODE.
	 */
	public String getDraweeBranchPincode() {
		return draweeBranchPincode;
	}
	public void setDraweeBranchPincode(String draweeBranchPincode) {
		this.draweeBranchPincode = draweeBranchPincode;
	}
	public String getDraweeBranchState() {
		return draweeBranchState;
	}
	public void setDraweeBranchState(String draweeBranchState) {
		this.draweeBranchState = draweeBranchState;
	}
	public String getDraweeBranchCountry() {
		return draweeBranchCountry;
	}
	public void setDraweeBranchCountry(String draweeBranchCountry) {
		this.draweeBranchCountry = draweeBranchCountry;
	}
	/**
	 * Column DRAWERNAME.
	 */
	public String getDrawerName() {
		return drawerName;
	}
	public void setDrawerName(String drawerName) {
		this.drawerName = drawerName;
	}
	public String getDrawerAddr1() {
		return drawerAddr1;
	}
	public void setDrawerAddr1(String drawerAddr1) {
		this.drawerAddr1 = drawerAddr1;
	}
	public String getDrawerAddr2() {
		return drawerAddr2;
	}
	public void setDrawerAddr2(String drawerAddr2) {
		this.drawerAddr2 = drawerAddr2;
	}
	public String getDrawerAddr3() {
		return drawerAddr3;
	}
	public void setDrawerAddr3(String drawerAddr3) {
		this.drawerAddr3 = drawerAddr3;
	}
	public String getDrawerCity() {
		return drawerCity;
	}
	public void setDrawerCity(String drawerCity) {
		this.drawerCity = drawerCity;
	}
	/**
	 * Column DRAWERPINCODE.
	 */
	public String getDrawerPincode() {
		return drawerPincode;
	}
	public void setDrawerPincode(String drawerPincode) {
		this.drawerPincode = drawerPincode;
	}
	public String getDrawerState() {
		return drawerState;
	}
	public void setDrawerState(String drawerState) {
		this.drawerState = drawerState;
	}
	public String getDrawerCountry() {
		return drawerCountry;
	}
	public void setDrawerCountry(String drawerCountry) {
		this.drawerCountry = drawerCountry;
	}
	/**
	 * Column CHARGESFROM, held as text.
	 */
	public String getChargesFrom() {
		return chargesFrom;
	}
	public void setChargesFrom(String chargesFrom) {
		this.chargesFrom = chargesFrom;
	}
	/**
	 * Column CHARGEINFX, held as a double.
	 */
	public double getChargedInFix() {
		return chargedInFix;
	}
	public void setChargedInFix(double chargedInFix) {
		this.chargedInFix = chargedInFix;
	}
	/**
	 * Column CFORMAMOUNT.
	 */
	public double getContraFormAmount() {
		return contraFormAmount;
	}
	public void setContraFormAmount(double contraFormAmount) {
		this.contraFormAmount = contraFormAmount;
	}
	/**
	 * Column DISCOUNTAMOUNT.
	 */
	public double getDiscountAmount() {
		return discountAmount;
	}
	public void setDiscountAmount(double discountAmount) {
		this.discountAmount = discountAmount;
	}
	/**
	 * Column OTHERBANKCHARGES.
	 */
	public double getOtherBankCharges() {
		return otherBankCharges;
	}
	public void setOtherBankCharges(double otherBankCharges) {
		this.otherBankCharges = otherBankCharges;
	}
	/**
	 * Column BILLSTATUS. Any string is accepted; no allowed values are checked here.
	 */
	public String getBillStatus() {
		return billStatus;
	}
	public void setBillStatus(String billStatus) {
		this.billStatus = billStatus;
	}
	/**
	 * Column REALISATIONDATE; returns null if never set.
	 */
	public Date getRealisationDate() {
		return realisationDate;
	}
	public void setRealisationDate(Date realisationDate) {
		this.realisationDate = realisationDate;
	}
	/**
	 * Column REALISEDAMOUNT. Not compared with BillAmount here: a realised 80 against a bill of
	 * 100 leaves isShortRealisation false until it is set.
	 */
	public double getRealisedAmount() {
		return realisedAmount;
	}
	public void setRealisedAmount(double realisedAmount) {
		this.realisedAmount = realisedAmount;
	}
	/**
	 * Column INSTRUMENTCODE.
	 */
	public String getInstrumentCode() {
		return instrumentCode;
	}
	public void setInstrumentCode(String instrumentCode) {
		this.instrumentCode = instrumentCode;
	}
	/**
	 * Column SHORTRLSN. Its name matches the getter string stored in the mapping.
	 */
	public boolean isShortRealisation() {
		return shortRealisation;
	}
	public void setIsShortRealisation(boolean shortRealisation) {
		this.shortRealisation = shortRealisation;
	}
	/**
	 * Column BILLCHEQUE, held as text.
	 */
	public String getBillCheque() {
		return billCheque;
	}
	public void setBillCheque(String billCheque) {
		this.billCheque = billCheque;
	}
	/**
	 * Column RLSNBATCHNO, held as a long; returns 0 when never set.
	 */
	public long getRlsnBatchNo() {
		return rlsnBatchNo;
	}
	public void setRlsnBatchNo(long rlsnBatchNo) {
		this.rlsnBatchNo = rlsnBatchNo;
	}
	/**
	 * Column RLSNBATCHDT.
	 */
	public Date getRlsnBatchDate() {
		return rlsnBatchDate;
	}
	public void setRlsnBatchDate(Date rlsnBatchDate) {
		this.rlsnBatchDate = rlsnBatchDate;
	}
	/**
	 * Column WAIVERREASON.
	 */
	public String getWaiverReason() {
		return waiverReason;
	}
	public void setWaiverReason(String waiverReason) {
		this.waiverReason = waiverReason;
	}
	/**
	 * Column CUSTOMEROF.
	 */
	public String getCustOf() {
		return custOf;
	}
	public void setCustOf(String custOf) {
		this.custOf = custOf;
	}
	/**
	 * Column FASTCOLLECTION; returns false when never set.
	 */
	public boolean isFastCollection() {
		return fastCollection;
	}
	public void setIsFastCollection(boolean fastCollection) {
		this.fastCollection = fastCollection;
	}
	/**
	 * Column SENTRECBANK; the bank's name is in SENTRECBANKNAME.
	 */
	public String getSentRecordBank() {
		return sentRecordBank;
	}
	public void setSentRecordBank(String sentRecordBank) {
		this.sentRecordBank = sentRecordBank;
	}
	public String getSentRecordBankName() {
		return sentRecordBankName;
	}
	public void setSentRecordBankName(String sentRecordBankName) {
		this.sentRecordBankName = sentRecordBankName;
	}
	/**
	 * Column SENTRECBRANCH; the branch's name is in SENTRECBRNAME.
	 */
	public String getSentRecordBranch() {
		return sentRecordBranch;
	}
	public void setSentRecordBranch(String sentRecordBranch) {
		this.sentRecordBranch = sentRecordBranch;
	}
	public String getSentRecordBranchName() {
		return sentRecordBranchName;
	}
	public void setSentRecordBranchName(String sentRecordBranchName) {
		this.sentRecordBranchName = sentRecordBranchName;
	}
	/**
	 * Column SENTRECBRADD1; these accessors use the Addrs spelling.
	 */
	public String getSentRecordBranchAddrs1() {
		return sentRecordBranchAddrs1;
	}
	public void setSentRecordBranchAddrs1(String sentRecordBranchAddrs1) {
		this.sentRecordBranchAddrs1 = sentRecordBranchAddrs1;
	}
	public String getSentRecordBranchAddrs2() {
		return sentRecordBranchAddrs2;
	}
	public void setSentRecordBranchAddrs2(String sentRecordBranchAddrs2) {
		this.sentRecordBranchAddrs2 = sentRecordBranchAddrs2;
	}
	public String getSentRecordBranchAddrs3() {
		return sentRecordBranchAddrs3;
	}
	public void setSentRecordBranchAddrs3(String sentRecordBranchAddrs3) {
		this.sentRecordBranchAddrs3 = sentRecordBranchAddrs3;
	}
	/**
	 * Column SENTRECBRPINCODE.
	 */
	public String getSentRecordBranchPincode() {
		return sentRecordBranchPincode;
	}
	public void setSentRecordBranchPincode(String sentRecordBranchPincode) {
		this.sentRecordBranchPincode = sentRecordBranchPincode;
	}
	public String getSentRecordBranchCity() {
		return sentRecordBranchCity;
	}
	public void setSentRecordBranchCity(String sentRecordBranchCity) {
		this.sentRecordBranchCity = sentRecordBranchCity;
	}
	public String getSentRecordBranchState() {
		return sentRecordBranchState;
	}
	public void setSentRecordBranchState(String sentRecordBranchState) {
		this.sentRecordBranchState = sentRecordBranchState;
	}
	public String getSentRecordBranchCountry() {
		return sentRecordBranchCountry;
	}
	public void setSentRecordBranchCountry(String sentRecordBranchCountry) {
		this.sentRecordBranchCountry = sentRecordBranchCountry;
	}
	/**
	 * Column BUYERSELLERCODE, held as a long.
	 */
	public long getBuyerSellerCode() {
		return buyerSellerCode;
	}
	public void setBuyerSellerCode(long buyerSellerCode) {
		this.buyerSellerCode = buyerSellerCode;
	}
	/**
	 * Column TEMPBATCHNO, held as a long; returns 0 when never set.
	 */
	public long getTempBatchNo() {
		return tempBatchNo;
	}
	public void setTempBatchNo(long tempBatchNo) {
		this.tempBatchNo = tempBatchNo;
	}
	/**
	 * Column REMARKS.
	 */
	public String getRemarks() {
		return remarks;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	/**
	 * Column BILLCLOSEDATE; returns null if never set.
	 */
	public Date getBillCloseDate() {
		return billCloseDate;
	}
	public void setBillCloseDate(Date billCloseDate) {
		this.billCloseDate = billCloseDate;
	}
	/**
	 * Column OTHERBKREFNO.
	 */
	public String getOtherBankReferenceNo() {
		return otherBankReferenceNo;
	}
	public void setOtherBankReferenceNo(String otherBankReferenceNo) {
		this.otherBankReferenceNo = otherBankReferenceNo;
	}
	/**
	 * Column PACKINGCREDITNO, held as a String and paired with PCSCHEME.
	 */
	public String getPackingCreditNo() {
		return packingCreditNo;
	}
	public void setPackingCreditNo(String packingCreditNo) {
		this.packingCreditNo = packingCreditNo;
	}
	public String getPcScheme() {
		return pcScheme;
	}
	public void setPcScheme(String pcScheme) {
		this.pcScheme = pcScheme;
	}
	/**
	 * Column CONTRACTSRLNO, held as a long, unlike the String-typed BillSerialNo.
	 */
	public long getContractSerialNo() {
		return contractSerialNo;
	}
	public void setContractSerialNo(long contractSerialNo) {
		this.contractSerialNo = contractSerialNo;
	}
	/**
	 * Column PORTFROM, paired with PORTTO.
	 */
	public String getPortFrom() {
		return portFrom;
	}
	public void setPortFrom(String portFrom) {
		this.portFrom = portFrom;
	}
	public String getPortTo() {
		return portTo;
	}
	public void setPortTo(String portTo) {
		this.portTo = portTo;
	}
	/**
	 * Column CARRIERNAME.
	 */
	public String getCarrierName() {
		return carrierName;
	}
	public void setCarrierName(String carrierName) {
		this.carrierName = carrierName;
	}
	/**
	 * Column ECGC, held as text.
	 */
	public String getEcgc() {
		return ecgc;
	}
	public void setEcgc(String ecgc) {
		this.ecgc = ecgc;
	}
	/**
	 * Column RBIEXTNGRTD, held as a String; the matching date is in RBIEXTNUPTO.
	 */
	public String getRbiExtentionGrtd() {
		return rbiExtentionGrtd;
	}
	public void setRbiExtentionGrtd(String rbiExtentionGrtd) {
		this.rbiExtentionGrtd = rbiExtentionGrtd;
	}
	/**
	 * Column RBIEXTNUPTO, a Date.
	 */
	public Date getRbiExtentionUpto() {
		return rbiExtentionUpto;
	}
	public void setRbiExtentionUpto(Date rbiExtentionUpto) {
		this.rbiExtentionUpto = rbiExtentionUpto;
	}
	/**
	 * Column ENTERUSERID.
	 */
	public String getEnteredUserId() {
		return enteredUserId;
	}
	public void setEnteredUserId(String enteredUserId) {
		this.enteredUserId = enteredUserId;
	}
	/**
	 * Column ENTEROFFICERID.
	 */
	public String getEnteredOfficerId() {
		return enteredOfficerId;
	}
	public void setEnteredOfficerId(String enteredOfficerId) {
		this.enteredOfficerId = enteredOfficerId;
	}
	/**
	 * Column REALISERETUSERID.
	 */
	public String getRealiseReturnUserId() {
		return realiseReturnUserId;
	}
	public void setRealiseReturnUserId(String realiseReturnUserId) {
		this.realiseReturnUserId = realiseReturnUserId;
	}
	/**
	 * Column REALISERETOFFID.
	 */
	public String getRealiseReturnOfficerId() {
		return realiseReturnOfficerId;
	}
	public void setRealiseReturnOfficerId(String realiseReturnOfficerId) {
		this.realiseReturnOfficerId = realiseReturnOfficerId;
	}
	/**
	 * Column EEFCMODULE.
	 */
	public String getEefcModule() {
		return eefcModule;
	}
	public void setEefcModule(String eefcModule) {
		this.eefcModule = eefcModule;
	}
	public String getEefcScheme() {
		return eefcScheme;
	}
	public void setEefcScheme(String eefcScheme) {
		this.eefcScheme = eefcScheme;
	}
	/**
	 * Column EEFCACCTNO, held as a String.
	 */
	public String getEefcAcctNo() {
		return eefcAcctNo;
	}
	public void setEefcAcctNo(String eefcAcctNo) {
		this.eefcAcctNo = eefcAcctNo;
	}
	/**
	 * Column EEFCACCTISN, held as a long; returns 0 when never set.
	 */
	public long getEefcAcctIsn() {
		return eefcAcctIsn;
	}
	public void setEefcAcctIsn(long eefcAcctIsn) {
		this.eefcAcctIsn = eefcAcctIsn;
	}
	/**
	 * Column NOSTROAGENT.
	 */
	public String getNostroAgent() {
		return nostroAgent;
	}
	public void setNostroAgent(String nostroAgent) {
		this.nostroAgent = nostroAgent;
	}
	/**
	 * Column CUSTOMERACCTISN, held as a long.
	 */
	public long getCustAcctIsn() {
		return custAcctIsn;
	}
	public void setCustAcctIsn(long custAcctIsn) {
		this.custAcctIsn = custAcctIsn;
	}
	/**
	 * Column EEFCAMOUNT, held as a double.
	 */
	public double getEefcAmount() {
		return eefcAmount;
	}
	public void setEefcAmount(double eefcAmount) {
		this.eefcAmount = eefcAmount;
	}
	/**
	 * Column LCSCHEME.
	 */
	public String getLetterOfCreditScheme() {
		return letterOfCreditScheme;
	}
	public void setLetterOfCreditScheme(String letterOfCreditScheme) {
		this.letterOfCreditScheme = letterOfCreditScheme;
	}
	/**
	 * Column LCSRLNO, held as a String.
	 */
	public String getLetterOfCreditSerialNo() {
		return letterOfCreditSerialNo;
	}
	public void setLetterOfCreditSerialNo(String letterOfCreditSerialNo) {
		this.letterOfCreditSerialNo = letterOfCreditSerialNo;
	}
	/**
	 * Column DRAWERBANK; the bank's name is in DRAWERBANKNAME.
	 */
	public String getDrawerBank() {
		return drawerBank;
	}
	public void setDrawerBank(String drawerBank) {
		this.drawerBank = drawerBank;
	}
	public String getDrawerBankName() {
		return drawerBankName;
	}
	public void setDrawerBankName(String drawerBankName) {
		this.drawerBankName = drawerBankName;
	}
	public String getDrawerBranch() {
		return drawerBranch;
	}
	public void setDrawerBranch(String drawerBranch) {
		this.drawerBranch = drawerBranch;
	}
	public String getDrawerBranchName() {
		return drawerBranchName;
	}
	public void setDrawerBranchName(String drawerBranchName) {
		this.drawerBranchName = drawerBranchName;
	}
	/**
	 * Column DRAWERBRADD1.
	 */
	public String getDrawerBranchAddr1() {
		return drawerBranchAddr1;
	}
	public void setDrawerBranchAddr1(String drawerBranchAddr1) {
		this.drawerBranchAddr1 = drawerBranchAddr1;
	}
	public String getDrawerBranchAddr2() {
		return drawerBranchAddr2;
	}
	public void setDrawerBranchAddr2(String drawerBranchAddr2) {
		this.drawerBranchAddr2 = drawerBranchAddr2;
	}
	public String getDrawerBranchAddr3() {
		return drawerBranchAddr3;
	}
	public void setDrawerBranchAddr3(String drawerBranchAddr3) {
		this.drawerBranchAddr3 = drawerBranchAddr3;
	}
	public String getDrawerBranchCity() {
		return drawerBranchCity;
	}
	public void setDrawerBranchCity(String drawerBranchCity) {
		this.drawerBranchCity = drawerBranchCity;
	}
	/**
	 * Column DRAWERBRPIN; these accessors use Pin, not Pincode.
	 */
	public String getDrawerBranchPin() {
		return drawerBranchPin;
	}
	public void setDrawerBranchPin(String drawerBranchPin) {
		this.drawerBranchPin = drawerBranchPin;
	}
	public String getDrawerBranchState() {
		return drawerBranchState;
	}
	public void setDrawerBranchState(String drawerBranchState) {
		this.drawerBranchState = drawerBranchState;
	}
	public String getDrawerBranchCountry() {
		return drawerBranchCountry;
	}
	public void setDrawerBranchCountry(String drawerBranchCountry) {
		this.drawerBranchCountry = drawerBranchCountry;
	}
	/**
	 * Column PURCHASEAMT; not derived from BillAmount here.
	 */
	public double getPurchaseAmount() {
		return purchaseAmount;
	}
	public void setPurchaseAmount(double purchaseAmount) {
		this.purchaseAmount = purchaseAmount;
	}
	/**
	 * Column INTCALTILLDATE; returns null if never set.
	 */
	public Date getInterestCalculationTillDate() {
		return interestCalculationTillDate;
	}
	public void setInterestCalculationTillDate(Date interestCalculationTillDate) {
		this.interestCalculationTillDate = interestCalculationTillDate;
	}
	/**
	 * Column MARGINKEPTIN, held as text.
	 */
	public String getMarginKeptIn() {
		return marginKeptIn;
	}
	public void setMarginKeptIn(String marginKeptIn) {
		this.marginKeptIn = marginKeptIn;
	}
	/**
	 * Column CUSTOMERID, separate from DraweeCustId.
	 */
	public String getCustId() {
		return custId;
	}
	public void setCustId(String custId) {
		this.custId = custId;
	}
	/**
	 * Column ORDRECDSRLNO, held as a long.
	 */
	public long getOrderRecordSerialNo() {
		return orderRecordSerialNo;
	}
	public void setOrderRecordSerialNo(long orderRecordSerialNo) {
		this.orderRecordSerialNo = orderRecordSerialNo;
	}
	/**
	 * Column FULLREALISED. Set independently of isShortRealisation; nothing here keeps the two
	 * flags exclusive.
	 */
	public boolean isFullRealised() {
		return fullRealised;
	}
	public void setIsFullRealised(boolean fullRealised) {
		this.fullRealised = fullRealised;
	}
	/**
	 * Column SERIES.
	 */
	public String getSeries() {
		return series;
	}
	public void setSeries(String series) {
		this.series = series;
	}
	/**
	 * Column BILLSUNDER.
	 */
	public String getBillsUnder() {
		return billsUnder;
	}
	public void setBillsUnder(String billsUnder) {
		this.billsUnder = billsUnder;
	}
	/**
	 * Column REVERSEMARGIN; returns false when never set.
	 */
	public boolean isReverseMargin() {
		return reverseMargin;
	}
	public void setIsReverseMargin(boolean isReverseMargin) {
		this.reverseMargin = isReverseMargin;
	}
	/**
	 * Column CUSTOMERBRANCH. This property is separate from the key part Branch, so changing it
	 * leaves the row's key unchanged.
	 */
	public String getCustomerBranch() {
		return customerBranch;
	}
	public void setCustomerBranch(String customerBranch) {
		this.customerBranch = customerBranch;
	}
}
