/*
 * Maps one row of the CLEARINGTYPECODES table to a Java object for the MaintainablePO persistence
 * layer. A static table, filled once when the class initialises, ties each logical property name
 * to a database column, a getter method name and a modifiable flag. getLogicalFields,
 * getDbColumnFor, isModifiable and getGetterMethodFor answer from that table, and
 * getReverseMapping turns it round so a column leads back to its property. The row's values live
 * in plain private fields with getters and setters, many of them grouped into posting accounts of
 * ISN, bank, branch, module, scheme and account number. The table, the key list and the reverse
 * cache are static, so every instance of every subclass shares them.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Abstract, so rows are handled through concrete subclasses; this class supplies the table
 * metadata and holds the field values, with RowSet handling left to MaintainablePO.
 */
public abstract class ClearingTypeCodeBase extends MaintainablePO {

	/**
	 * Logical property name to DbFieldMap, filled only by the static block below, and read by
	 * every metadata lookup in this class. A property with a field and accessors but no map.put
	 * entry is not returned by getLogicalFields and has no column, getter name or modifiable flag.
	 */
	private static DmHashArray map = new DmHashArray();

	/**
	 * Column-to-property map that getReverseMapping builds on first use and then shares across all
	 * instances. It is volatile, so a thread that reads a non-null value also sees every entry put
	 * into that HashMap before it was assigned.
	 */
	private static volatile HashMap reverseMappingCache = null;

	/**
	 * Returned by getTableName. Being static and final, it gives the same name for every instance,
	 * including subclass instances.
	 */
	public static final String TABLE_NAME = "CLEARINGTYPECODES";

	/**
	 * The PROP_ constants are the keys of the static map. Their values, not the Java field names,
	 * are what getLogicalFields returns and what the lookup methods accept. For example,
	 * PROP_CLEARING_HOUSE_HEAD_ISN is the key "ClearingHouseHeadIsn", while the field is
	 * clearingHouseHeadIsn.
	 */
	public static final String PROP_BANK = "Bank";

	public static final String PROP_CLEARING_TYPE = "ClearingType";

	public static final String PROP_DESC = "Desc";

	/**
	 * Boolean properties keep the is prefix in their key, so this key is "isPostImmediate" while
	 * the field is postImmediate. Lookups must use the key form.
	 */
	public static final String PROP_IS_POST_IMMEDIATE = "isPostImmediate";

	/**
	 * The six properties from here form one posting account: an ISN plus bank, branch, module,
	 * scheme and account number. The same six-part pattern repeats below for the outward and
	 * inward receivable and payable difference accounts, the suspense head, late return and remote
	 * clearing.
	 */
	public static final String PROP_CLEARING_HOUSE_HEAD_ISN = "ClearingHouseHeadIsn";

	public static final String PROP_CLEARING_HOUSE_HEAD_BANK = "ClearingHouseHeadBank";

	public static final String PROP_CLEARING_HOUSE_HEAD_BRANCH = "ClearingHouseHeadBranch";

	public static final String PROP_CLEARING_HOUSE_HEAD_MODULE = "ClearingHouseHeadModule";

	public static final String PROP_CLEARING_HOUSE_HEAD_SCHEME = "ClearingHouseHeadScheme";

	public static final String PROP_CLEARING_HOUSE_HEAD_ACCT_NO = "ClearingHouseHeadAcctNo";

	public static final String PROP_RECEIVABLE_DIFF_OUTWARD_ISN = "ReceivableDiffOutwardIsn";

	public static final String PROP_RD_OUTWARD_BANK = "RdOutwardBank";

	public static final String PROP_RD_OUTWARD_BRANCH = "RdOutwardBranch";

	public static final String PROP_RD_OUTWARD_MODULE = "RdOutwardModule";

	public static final String PROP_RD_OUTWARD_SCHEME = "RdOutwardScheme";

	public static final String PROP_RD_OUTWARD_ACCT_NO = "RdOutwardAcctNo";

	public static final String PROP_PAYABLE_DIFFERENCE_OUT_ISN = "PayableDifferenceOutIsn";

	public static final String PROP_PAYABLE_DIFFERENCE_OUT_BANK = "PayableDifferenceOutBank";

	public static final String PROP_PAYABLE_DIFFERENCE_OUT_BRANCH = "PayableDifferenceOutBranch";

	public static final String PROP_PAYABLE_DIFFERENCE_OUT_MODULE = "PayableDifferenceOutModule";

	public static final String PROP_PAYABLE_DIFFERENCE_OUT_SCHEME = "PayableDifferenceOutScheme";

	public static final String PROP_PAYABLE_DIFFERENCE_OUT_ACCT_NO = "PayableDifferenceOutAcctNo";

	public static final String PROP_RECEIVABLE_DIFF_INWARD_ISN = "ReceivableDiffInwardIsn";

	public static final String PROP_RD_INWARD_BANK = "RdInwardBank";

	public static final String PROP_RD_INWARD_BRANCH = "RdInwardBranch";

	public static final String PROP_RD_INWARD_MODULE = "RdInwardModule";

	public static final String PROP_RD_INWARD_SCHEME = "RdInwardScheme";

	public static final String PROP_RD_INWARD_ACCT_NO = "RdInwardAcctNo";

	public static final String PROP_PAYABLE_DIFFERENCE_INWARD_ISN = "PayableDifferenceInwardIsn";

	public static final String PROP_PAYABLE_DIFFERENCE_INWARD_BANK = "PayableDifferenceInwardBank";

	public static final String PROP_PAYABLE_DIFFERENCE_INWARD_BRANCH = "PayableDifferenceInwardBranch";

	public static final String PROP_PAYABLE_DIFFERENCE_INWARD_MODULE = "PayableDifferenceInwardModule";

	public static final String PROP_PAYABLE_DIFFERENCE_INWARD_SCHEME = "PayableDifferenceInwardScheme";

	public static final String PROP_PAYABLE_DIFFERENCE_INWARD_ACCT_NO = "PayableDifferenceInwardAcctNo";

	public static final String PROP_SUSPENSE_HEAD_ISN = "SuspenseHeadIsn";

	public static final String PROP_SUSPENSE_HEAD_BANK = "SuspenseHeadBank";

	public static final String PROP_SUSPENSE_HEAD_BRANCH = "SuspenseHeadBranch";

	public static final String PROP_SUSPENSE_HEAD_MODULE = "SuspenseHeadModule";

	public static final String PROP_SUSPENSE_HEAD_SCHEME = "SuspenseHeadScheme";

	public static final String PROP_SUSPENSE_HEAD_ACCT_NO = "SuspenseHeadAcctNo";

	/**
	 * Schedule counters are stored per row. Because the key includes Branch, rows for the same
	 * bank and clearing type on different branches keep separate counters.
	 */
	public static final String PROP_LAST_OUT_SCHEDULE_NO = "LastOutScheduleNo";

	public static final String PROP_LAST_IN_SCHEDULE_NO = "LastInScheduleNo";

	public static final String PROP_IS_TRANSFER_TRANSACTION = "isTransferTransaction";

	/**
	 * Held as a double in the object, so amounts pass through binary floating point on their way
	 * to and from the column.
	 */
	public static final String PROP_MIN_AMOUNT_FOR_HIGH_VALUE_CLEARING = "MinAmountForHighValueClearing";

	public static final String PROP_IS_MULTI_SCHEDULES_OUTWARD = "isMultiSchedulesOutward";

	public static final String PROP_IS_MULTI_SCHEDULES_INWARDS = "isMultiSchedulesInwards";

	public static final String PROP_CLEARING_INDICATOR = "ClearingIndicator";

	/**
	 * Branch is the third part of the primary key. With Bank and ClearingType, it is one of only
	 * three properties whose static entry is marked not modifiable.
	 */
	public static final String PROP_BRANCH = "Branch";

	public static final String PROP_LATE_RETURN_GL_ISN = "LateReturnGlIsn";

	public static final String PROP_LATE_RETURN_BANK = "LateReturnBank";

	public static final String PROP_LATE_RETURN_BRANCH = "LateReturnBranch";

	public static final String PROP_LATE_RETURN_MODULE = "LateReturnModule";

	public static final String PROP_LATE_RETURN_SCHEME = "LateReturnScheme";

	public static final String PROP_LATE_RETURN_ACCT_NO = "LateReturnAcctNo";

	public static final String PROP_REMOTE_CLEARING_HEAD_ISN = "RemoteClearingHeadIsn";

	public static final String PROP_REMOTE_CLEARING_BANK = "RemoteClearingBank";

	public static final String PROP_REMOTE_CLEARING_BRANCH = "RemoteClearingBranch";

	public static final String PROP_REMOTE_CLEARING_MODULE = "RemoteClearingModule";

	public static final String PROP_REMOTE_CLEARING_SCHEME = "RemoteClearingScheme";

	public static final String PROP_REMOTE_CLEARING_ACCT_NO = "RemoteClearingAcctNo";

	public static final String PROP_RUN_UP_SUB_TOTAL_NO = "RunUpSubTotalNo";

	public static final String PROP_IS_OUTWARD_RET_CREDIT_TO_PO = "isOutwardRetCreditToPo";

	public static final String PROP_IS_OUTWARD_POST_ON_ACCT = "isOutwardPostOnAcct";

	public static final String PROP_IS_INPUT_BANK_BRANCH = "isInputBankBranch";

	public static final String PROP_NEED_CHQ_RETURN_INTEREST = "needChqReturnInterest";

	public static final String PROP_CHQ_RETURN_INTEREST_AMT = "ChqReturnInterestAmt";

	public static final String PROP_MIN_RETURN_INTEREST_AMT = "MinReturnInterestAmt";

	public static final String PROP_MAX_RETURN_INTEREST_AMT = "MaxReturnInterestAmt";

	public static final String PROP_INTEREST_ROUNDING_FACTOR = "InterestRoundingFactor";

	public static final String PROP_INTEREST_ROUNDING_FLAG = "InterestRoundingFlag";

	/**
	 * The ChqPostCharges group has a charge amount and a four-part account (module, scheme,
	 * account number and ISN). It has no bank or branch property, unlike the six-part groups
	 * above.
	 */
	public static final String PROP_CHQ_POST_CHARGES = "ChqPostCharges";

	public static final String PROP_CHQ_POST_CHARGES_MODULE = "ChqPostChargesModule";

	public static final String PROP_CHQ_POST_CHARGES_SCHEME = "ChqPostChargesScheme";

	public static final String PROP_CHQ_POST_CHARGES_ACCTNO = "ChqPostChargesAcctno";

	public static final String PROP_CHQ_POST_CHARGES_ACCTISN = "ChqPostChargesAcctisn";

	public static final String PROP_IS_LAUNCHOW = "isLaunchow";

	public static final String PROP_IS_MODIFY_REQD_AFTER_TALLY = "isModifyReqdAfterTally";

	public static final String PROP_IS_LOCAL_CLEARING = "isLocalClearing";

	/**
	 * The Accom and AccomChrg groups also use four-part accounts without bank or branch. The
	 * constant names say ACCOUNT_NO and AC_ISN, but the keys are "AccomAccNo" and "AccomAccIsn",
	 * matching getAccomAccNo and getAccomAccIsn.
	 */
	public static final String PROP_ACCOM_MODULE = "AccomModule";

	public static final String PROP_ACCOM_SCHEME = "AccomScheme";

	public static final String PROP_ACCOM_ACCOUNT_NO = "AccomAccNo";

	public static final String PROP_ACCOM_AC_ISN = "AccomAccIsn";

	public static final String PROP_ACCOM_CHRG_RATE = "AccomChrgRate";

	public static final String PROP_ACCOM_CHRG_MODULE = "AccomChrgModule";

	public static final String PROP_ACCOM_CHRG_SCHEME = "AccomChrgScheme";

	public static final String PROP_ACCOM_CHRG_ACCOUNT_NO = "AccomChrgAccNo";

	public static final String PROP_ACCOM_CHRG_AC_ISN = "AccomChrgAccIsn";

	/**
	 * Primary key as logical names, in the order Bank, ClearingType, Branch. getPrimaryKeyFields
	 * hands out this array itself, so a caller that writes into it changes the key for every
	 * instance. These are exactly the three entries the static block registers with modifiable set
	 * to false.
	 */
	private static final String[] primaryKeyFieldNames = { "Bank", "ClearingType", "Branch" };

	/**
	 * One private field per logical property, read through the getter named in the static map.
	 * String fields start null and primitive fields start at 0, 0.0 or false until a setter or the
	 * superclass fills them.
	 */
	private String bank;

	private String clearingType;

	private String desc;

	/**
	 * Boolean fields drop the is prefix. Their getters put it back (isPostImmediate) and their
	 * setters use setIs, as in setIsPostImmediate. The one exception is needChqReturnInterest,
	 * whose getter and setter keep that name.
	 */
	private boolean postImmediate;

	/**
	 * ISN fields are long, so an account ISN that was never set reads as 0 and looks the same as a
	 * stored 0.
	 */
	private long clearingHouseHeadIsn;

	private String clearingHouseHeadBank;

	private String clearingHouseHeadBranch;

	private String clearingHouseHeadModule;

	private String clearingHouseHeadScheme;

	private String clearingHouseHeadAcctNo;

	private long receivableDiffOutwardIsn;

	private String rdOutwardBank;

	private String rdOutwardBranch;

	private String rdOutwardModule;

	private String rdOutwardScheme;

	private String rdOutwardAcctNo;

	private long payableDifferenceOutIsn;

	private String payableDifferenceOutBank;

	private String payableDifferenceOutBranch;

	private String payableDifferenceOutModule;

	private String payableDifferenceOutScheme;

	private String payableDifferenceOutAcctNo;

	private long receivableDiffInwardIsn;

	private String rdInwardBank;

	private String rdInwardBranch;

	private String rdInwardModule;

	private String rdInwardScheme;

	private String rdInwardAcctNo;

	private long payableDifferenceInwardIsn;

	private String payableDifferenceInwardBank;

	private String payableDifferenceInwardBranch;

	private String payableDifferenceInwardModule;

	private String payableDifferenceInwardScheme;

	private String payableDifferenceInwardAcctNo;

	private long suspenseHeadIsn;

	private String suspenseHeadBank;

	private String suspenseHeadBranch;

	private String suspenseHeadModule;

	private String suspenseHeadScheme;

	private String suspenseHeadAcctNo;

	/**
	 * Schedule numbers are long and have no increment logic here. Any next-number arithmetic
	 * happens in callers through the getter and setter.
	 */
	private long lastOutScheduleNo;

	private long lastInScheduleNo;

	private boolean transferTransaction;

	private double minAmountForHighValueClearing;

	private boolean multiSchedulesOutward;

	private boolean multiSchedulesInwards;

	private String clearingIndicator;

	private String branch;

	private long lateReturnGlIsn;

	private String lateReturnBank;

	private String lateReturnBranch;

	private String lateReturnModule;

	private String lateReturnScheme;

	private String lateReturnAcctNo;

	private long remoteClearingHeadIsn;

	private String remoteClearingBank;

	private String remoteClearingBranch;

	private String remoteClearingModule;

	private String remoteClearingScheme;

	private String remoteClearingAcctNo;

	/**
	 * Stored as an int, unlike the long schedule and ISN fields, so values outside the int range
	 * cannot be held here.
	 */
	private int runUpSubTotalNo;

	private boolean outwardRetCreditToPo;

	private boolean outwardPostOnAcct;

	private boolean inputBankBranch;

	private boolean needChqReturnInterest;

	/**
	 * The three interest amounts are independent doubles. Nothing in this class keeps min at or
	 * below max, or keeps chqReturnInterestAmt between them.
	 */
	private double chqReturnInterestAmt;

	private double minReturnInterestAmt;

	private double maxReturnInterestAmt;

	/**
	 * Integer factor paired with the String interestRoundingFlag. This class only stores both and
	 * applies no rounding itself.
	 */
	private int interestRoundingFactor;

	private String interestRoundingFlag;

	private double chqPostCharges;

	private String chqPostChargesModule;

	private String chqPostChargesScheme;

	private String chqPostChargesAcctno;

	private long chqPostChargesAcctisn;

	private boolean launchow;

	private boolean modifyReqdAfterTally;

	private boolean localClearing;

	/**
	 * The Accom fields are declared in a different order from their PROP_ constants and map.put
	 * calls. getLogicalFields follows the map's key list, not the order fields are declared.
	 */
	private long accomAccIsn;

	private String accomAccNo;

	private long accomChrgAccIsn;

	private String accomChrgAccNo;

	private String accomChrgModule;

	private double accomChrgRate;

	private String accomChrgScheme;

	private String accomModule;

	private String accomScheme;

	static {
		map.put(PROP_BANK, new DbFieldMap("Bank", "BANK", "getBank", false));
		map.put(PROP_CLEARING_TYPE, new DbFieldMap("ClearingType", "CLEARINGTYPE", "getClearingType", false));
		// Here the logical name and the column differ: "Desc" maps to DESCRIPTION. This is one
		// example of why column names must come from getDbColumnFor rather than from the logical
		// names.
		map.put(PROP_DESC, new DbFieldMap("Desc", "DESCRIPTION", "getDesc", true));
		// For boolean properties the third argument is the is-style getter, here
		// "isPostImmediate", not a get-prefixed name.
		map.put(PROP_IS_POST_IMMEDIATE, new DbFieldMap("isPostImmediate", "POSTIMMEDIATE", "isPostImmediate", true));
		map.put(PROP_CLEARING_HOUSE_HEAD_ISN,
				new DbFieldMap("ClearingHouseHeadIsn", "CLRNGHOUSEISN", "getClearingHouseHeadIsn", true));
		map.put(PROP_CLEARING_HOUSE_HEAD_BANK,
				new DbFieldMap("ClearingHouseHeadBank", "CHHBANK", "getClearingHouseHeadBank", true));
		map.put(PROP_CLEARING_HOUSE_HEAD_BRANCH,
				new DbFieldMap("ClearingHouseHeadBranch", "CHHBRANCH", "getClearingHouseHeadBranch", true));
		map.put(PROP_CLEARING_HOUSE_HEAD_MODULE,
				new DbFieldMap("ClearingHouseHeadModule", "CHHMODULE", "getClearingHouseHeadModule", true));
		map.put(PROP_CLEARING_HOUSE_HEAD_SCHEME,
				new DbFieldMap("ClearingHouseHeadScheme", "CHHSCHEME", "getClearingHouseHeadScheme", true));
		map.put(PROP_CLEARING_HOUSE_HEAD_ACCT_NO,
				new DbFieldMap("ClearingHouseHeadAcctNo", "CHHACCOUNTNO", "getClearingHouseHeadAcctNo", true));
		map.put(PROP_RECEIVABLE_DIFF_OUTWARD_ISN,
				new DbFieldMap("ReceivableDiffOutwardIsn", "RCVBLDIFFOUTISN", "getReceivableDiffOutwardIsn", true));
		map.put(PROP_RD_OUTWARD_BANK, new DbFieldMap("RdOutwardBank", "RDOBANK", "getRdOutwardBank", true));
		map.put(PROP_RD_OUTWARD_BRANCH, new DbFieldMap("RdOutwardBranch", "RDOBRANCH", "getRdOutwardBranch", true));
		map.put(PROP_RD_OUTWARD_MODULE, new DbFieldMap("RdOutwardModule", "RDOMODULE", "getRdOutwardModule", true));
		map.put(PROP_RD_OUTWARD_SCHEME, new DbFieldMap("RdOutwardScheme", "RDOSCHEME", "getRdOutwardScheme", true));
		map.put(PROP_RD_OUTWARD_ACCT_NO, new DbFieldMap("RdOutwardAcctNo", "RDOACCOUNTNO", "getRdOutwardAcctNo", true));
		map.put(PROP_PAYABLE_DIFFERENCE_OUT_ISN,
				new DbFieldMap("PayableDifferenceOutIsn", "PAYABLEDIFFOUTISN", "getPayableDifferenceOutIsn", true));
		map.put(PROP_PAYABLE_DIFFERENCE_OUT_BANK,
				new DbFieldMap("PayableDifferenceOutBank", "PDOBBANK", "getPayableDifferenceOutBank", true));
		map.put(PROP_PAYABLE_DIFFERENCE_OUT_BRANCH,
				new DbFieldMap("PayableDifferenceOutBranch", "PDOBBRANCH", "getPayableDifferenceOutBranch", true));
		map.put(PROP_PAYABLE_DIFFERENCE_OUT_MODULE,
				new DbFieldMap("PayableDifferenceOutModule", "PDOMODULE", "getPayableDifferenceOutModule", true));
		map.put(PROP_PAYABLE_DIFFERENCE_OUT_SCHEME,
				new DbFieldMap("PayableDifferenceOutScheme", "PDOSCHEME", "getPayableDifferenceOutScheme", true));
		map.put(PROP_PAYABLE_DIFFERENCE_OUT_ACCT_NO,
				new DbFieldMap("PayableDifferenceOutAcctNo", "PDOACCOUNTNO", "getPayableDifferenceOutAcctNo", true));
		map.put(PROP_RECEIVABLE_DIFF_INWARD_ISN,
				new DbFieldMap("ReceivableDiffInwardIsn", "RCVBLDIFFINISN", "getReceivableDiffInwardIsn", true));
		map.put(PROP_RD_INWARD_BANK, new DbFieldMap("RdInwardBank", "RDIBANK", "getRdInwardBank", true));
		map.put(PROP_RD_INWARD_BRANCH, new DbFieldMap("RdInwardBranch", "RDIBRANCH", "getRdInwardBranch", true));
		map.put(PROP_RD_INWARD_MODULE, new DbFieldMap("RdInwardModule", "RDIMODULE", "getRdInwardModule", true));
		map.put(PROP_RD_INWARD_SCHEME, new DbFieldMap("RdInwardScheme", "RDISCHEME", "getRdInwardScheme", true));
		map.put(PROP_RD_INWARD_ACCT_NO, new DbFieldMap("RdInwardAcctNo", "RDIACCOUNTNO", "getRdInwardAcctNo", true));
		map.put(PROP_PAYABLE_DIFFERENCE_INWARD_ISN, new DbFieldMap("PayableDifferenceInwardIsn", "PAYABLEDIFFINISN",
				"getPayableDifferenceInwardIsn", true));
		map.put(PROP_PAYABLE_DIFFERENCE_INWARD_BANK,
				new DbFieldMap("PayableDifferenceInwardBank", "PDIBANK", "getPayableDifferenceInwardBank", true));
		map.put(PROP_PAYABLE_DIFFERENCE_INWARD_BRANCH,
				new DbFieldMap("PayableDifferenceInwardBranch", "PDIBRANCH", "getPayableDifferenceInwardBranch", true));
		map.put(PROP_PAYABLE_DIFFERENCE_INWARD_MODULE, new DbFieldMap("PayableDifferenceInwardModule", "PDIMODULE",
				"getPayableDifferenceInwardModule", true));
		map.put(PROP_PAYABLE_DIFFERENCE_INWARD_SCHEME, new DbFieldMap("PayableDifferenceInwardScheme", "PDISCHEME",
				"getPayableDifferenceInwardScheme", true));
		map.put(PROP_PAYABLE_DIFFERENCE_INWARD_ACCT_NO, new DbFieldMap("PayableDifferenceInwardAcctNo",
				"PDIACCOUNTNO", "getPayableDifferenceInwardAcctNo", true));
		map.put(PROP_SUSPENSE_HEAD_ISN, new DbFieldMap("SuspenseHeadIsn", "SUSPENSEHEADISN", "getSuspenseHeadIsn", true));
		map.put(PROP_SUSPENSE_HEAD_BANK, new DbFieldMap("SuspenseHeadBank", "SUSBANK", "getSuspenseHeadBank", true));
		map.put(PROP_SUSPENSE_HEAD_BRANCH,
				new DbFieldMap("SuspenseHeadBranch", "SUSBRANCH", "getSuspenseHeadBranch", true));
		map.put(PROP_SUSPENSE_HEAD_MODULE,
				new DbFieldMap("SuspenseHeadModule", "SUSMODULE", "getSuspenseHeadModule", true));
		map.put(PROP_SUSPENSE_HEAD_SCHEME,
				new DbFieldMap("SuspenseHeadScheme", "SUSSCHEME", "getSuspenseHeadScheme", true));
		map.put(PROP_SUSPENSE_HEAD_ACCT_NO,
				new DbFieldMap("SuspenseHeadAcctNo", "SUSACCOUNTNO", "getSuspenseHeadAcctNo", true));
		map.put(PROP_LAST_OUT_SCHEDULE_NO,
				new DbFieldMap("LastOutScheduleNo", "LASTOUTSCHEDULENO", "getLastOutScheduleNo", true));
		map.put(PROP_LAST_IN_SCHEDULE_NO,
				new DbFieldMap("LastInScheduleNo", "LASTINSCHEDULENO", "getLastInScheduleNo", true));
		// XFRTXN backs isTransferTransaction. Logical names and columns share no fixed spelling
		// rule, so getReverseMapping is how a column like this is traced back to its property.
		map.put(PROP_IS_TRANSFER_TRANSACTION,
				new DbFieldMap("isTransferTransaction", "XFRTXN", "isTransferTransaction", true));
		map.put(PROP_MIN_AMOUNT_FOR_HIGH_VALUE_CLEARING,
				new DbFieldMap("MinAmountForHighValueClearing", "MINAMTFORHVALCLNG",
						"getMinAmountForHighValueClearing", true));
		map.put(PROP_IS_MULTI_SCHEDULES_OUTWARD,
				new DbFieldMap("isMultiSchedulesOutward", "MLTPLSKDLOUTWARD", "isMultiSchedulesOutward", true));
		map.put(PROP_IS_MULTI_SCHEDULES_INWARDS,
				new DbFieldMap("isMultiSchedulesInwards", "MLTPLSKDLINWARD", "isMultiSchedulesInwards", true));
		map.put(PROP_CLEARING_INDICATOR,
				new DbFieldMap("ClearingIndicator", "CLRNGINDICATOR", "getClearingIndicator", true));
		// The last of the three key entries, registered after many modifiable ones. The key list
		// order therefore does not put the key fields together.
		map.put(PROP_BRANCH, new DbFieldMap("Branch", "BRANCH", "getBranch", false));
		map.put(PROP_LATE_RETURN_GL_ISN, new DbFieldMap("LateReturnGlIsn", "LATERETURNGLISN", "getLateReturnGlIsn", true));
		map.put(PROP_LATE_RETURN_BANK, new DbFieldMap("LateReturnBank", "LATERETURNBANK", "getLateReturnBank", true));
		map.put(PROP_LATE_RETURN_BRANCH,
				new DbFieldMap("LateReturnBranch", "LATERETURNBRANCH", "getLateReturnBranch", true));
		map.put(PROP_LATE_RETURN_MODULE,
				new DbFieldMap("LateReturnModule", "LATERETURNMODULE", "getLateReturnModule", true));
		map.put(PROP_LATE_RETURN_SCHEME,
				new DbFieldMap("LateReturnScheme", "LATERETURNSCHEME", "getLateReturnScheme", true));
		map.put(PROP_LATE_RETURN_ACCT_NO,
				new DbFieldMap("LateReturnAcctNo", "LATERETURNACCTNO", "getLateReturnAcctNo", true));
		map.put(PROP_REMOTE_CLEARING_HEAD_ISN,
				new DbFieldMap("RemoteClearingHeadIsn", "REMOTECLGHEADISN", "getRemoteClearingHeadIsn", true));
		map.put(PROP_REMOTE_CLEARING_BANK,
				new DbFieldMap("RemoteClearingBank", "REMOTECLGBANK", "getRemoteClearingBank", true));
		map.put(PROP_REMOTE_CLEARING_BRANCH,
				new DbFieldMap("RemoteClearingBranch", "REMOTECLGBRANCH", "getRemoteClearingBranch", true));
		map.put(PROP_REMOTE_CLEARING_MODULE,
				new DbFieldMap("RemoteClearingModule", "REMOTECLGMODULE", "getRemoteClearingModule", true));
		map.put(PROP_REMOTE_CLEARING_SCHEME,
				new DbFieldMap("RemoteClearingScheme", "REMOTECLGSCHEME", "getRemoteClearingScheme", true));
		map.put(PROP_REMOTE_CLEARING_ACCT_NO,
				new DbFieldMap("RemoteClearingAcctNo", "REMOTECLGACCTNO", "getRemoteClearingAcctNo", true));
		map.put(PROP_RUN_UP_SUB_TOTAL_NO, new DbFieldMap("RunUpSubTotalNo", "RUNUPSUBTOTALNO", "getRunUpSubTotalNo", true));
		map.put(PROP_IS_OUTWARD_RET_CREDIT_TO_PO,
				new DbFieldMap("isOutwardRetCreditToPo", "OWRETCREDITTOPO", "isOutwardRetCreditToPo", true));
		map.put(PROP_IS_OUTWARD_POST_ON_ACCT,
				new DbFieldMap("isOutwardPostOnAcct", "OWPOSTONACCOUNT", "isOutwardPostOnAcct", true));
		map.put(PROP_IS_INPUT_BANK_BRANCH,
				new DbFieldMap("isInputBankBranch", "INPUTBNKBRNCH", "isInputBankBranch", true));
		// needChqReturnInterest is both the logical name and the getter name, with neither an is
		// nor a get prefix.
		map.put(PROP_NEED_CHQ_RETURN_INTEREST,
				new DbFieldMap("needChqReturnInterest", "CHQRETINTREQ", "needChqReturnInterest", true));
		map.put(PROP_CHQ_RETURN_INTEREST_AMT,
				new DbFieldMap("ChqReturnInterestAmt", "CHQRETINTAMT", "getChqReturnInterestAmt", true));
		map.put(PROP_MIN_RETURN_INTEREST_AMT,
				new DbFieldMap("MinReturnInterestAmt", "MINRETINTAMT", "getMinReturnInterestAmt", true));
		map.put(PROP_MAX_RETURN_INTEREST_AMT,
				new DbFieldMap("MaxReturnInterestAmt", "MAXRETINTAMT", "getMaxReturnInterestAmt", true));
		map.put(PROP_INTEREST_ROUNDING_FACTOR,
				new DbFieldMap("InterestRoundingFactor", "INTROUNDINGFACTOR", "getInterestRoundingFactor", true));
		map.put(PROP_INTEREST_ROUNDING_FLAG,
				new DbFieldMap("InterestRoundingFlag", "INTROUNDINGFLAG", "getInterestRoundingFlag", true));
		map.put(PROP_CHQ_POST_CHARGES, new DbFieldMap("ChqPostCharges", "CHQPOSTCHGS", "getChqPostCharges", true));
		map.put(PROP_CHQ_POST_CHARGES_MODULE,
				new DbFieldMap("ChqPostChargesModule", "CHQPOSTCHGSMODULE", "getChqPostChargesModule", true));
		map.put(PROP_CHQ_POST_CHARGES_SCHEME,
				new DbFieldMap("ChqPostChargesScheme", "CHQPOSTCHGSSCHEME", "getChqPostChargesScheme", true));
		map.put(PROP_CHQ_POST_CHARGES_ACCTNO,
				new DbFieldMap("ChqPostChargesAcctno", "CHQPOSTCHGSACCTNO", "getChqPostChargesAcctno", true));
		map.put(PROP_CHQ_POST_CHARGES_ACCTISN,
				new DbFieldMap("ChqPostChargesAcctisn", "CHQPOSTCHGSACCTISN", "getChqPostChargesAcctisn", true));
		// Uses the is-prefixed getter isLaunchow and the column LAUNCHOW, following the same
		// boolean pattern as the entries above.
		map.put(PROP_IS_LAUNCHOW, new DbFieldMap("isLaunchow", "LAUNCHOW", "isLaunchow", true));
		map.put(PROP_IS_MODIFY_REQD_AFTER_TALLY,
				new DbFieldMap("isModifyReqdAfterTally", "MODREQAFTTALY", "isModifyReqdAfterTally", true));
		map.put(PROP_IS_LOCAL_CLEARING, new DbFieldMap("isLocalClearing", "LOCALCLG", "isLocalClearing", true));
		map.put(PROP_ACCOM_MODULE, new DbFieldMap("AccomModule", "ACCOMMODULE", "getAccomModule", true));
		map.put(PROP_ACCOM_SCHEME, new DbFieldMap("AccomScheme", "ACCOMSCHEME", "getAccomScheme", true));
		map.put(PROP_ACCOM_ACCOUNT_NO, new DbFieldMap("AccomAccNo", "ACCOMACCOUNTNO", "getAccomAccNo", true));
		map.put(PROP_ACCOM_AC_ISN, new DbFieldMap("AccomAccIsn", "ACCOMACISN", "getAccomAccIsn", true));
		map.put(PROP_ACCOM_CHRG_RATE, new DbFieldMap("AccomChrgRate", "ACCOMCHRGRATE", "getAccomChrgRate", true));
		map.put(PROP_ACCOM_CHRG_MODULE, new DbFieldMap("AccomChrgModule", "ACCOMCHRGMODULE", "getAccomChrgModule", true));
		map.put(PROP_ACCOM_CHRG_SCHEME, new DbFieldMap("AccomChrgScheme", "ACCOMCHRGSCHEME", "getAccomChrgScheme", true));
		map.put(PROP_ACCOM_CHRG_ACCOUNT_NO,
				new DbFieldMap("AccomChrgAccNo", "ACCOMCHRGACCOUNTNO", "getAccomChrgAccNo", true));
		map.put(PROP_ACCOM_CHRG_AC_ISN, new DbFieldMap("AccomChrgAccIsn", "ACCOMCHRGACISN", "getAccomChrgAccIsn", true));
	}

	/**
	 * Leaves every field at its Java default. Callers fill the object through the setters.
	 */
	public ClearingTypeCodeBase() {
	}

	/**
	 * Passes the row to MaintainablePO. This class reads nothing from the row directly, so any
	 * loading of fields happens in the superclass.
	 */
	public ClearingTypeCodeBase(RowSet row) {
		super(row);
	}

	/**
	 * Returns the shared static array, not a copy, with Bank first, then ClearingType, then
	 * Branch.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFieldNames;
	}

	/**
	 * Gives the same constant for every instance, whatever subclass it belongs to.
	 */
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Converts the map's ordered key list to a String[] on every call. The order is the one
	 * DmHashArray keeps for its keys. getReverseMapping calls this each time too, even after its
	 * cache is built.
	 */
	public String[] getLogicalFields() {
		return (String[]) map.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * Finds the DbFieldMap for a logical name and returns its column; for example,
	 * PROP_RD_OUTWARD_BANK gives RDOBANK. Callers must pass one of the keys registered in the
	 * static block.
	 */
	public String getDbColumnFor(String logicalName) {
		return ((DbFieldMap) map.get(logicalName)).getDbColName();
	}

	/**
	 * True for every registered property except Bank, ClearingType and Branch. The name must be a
	 * registered key, as for getDbColumnFor.
	 */
	public boolean isModifiable(String logicalName) {
		return ((DbFieldMap) map.get(logicalName)).isModifiable();
	}

	/**
	 * Returns a method name as a String; for example, PROP_SUSPENSE_HEAD_ACCT_NO gives
	 * "getSuspenseHeadAcctNo". Renaming a getter without editing its map.put entry leaves this
	 * string naming a method that no longer exists.
	 */
	public String getGetterMethodFor(String logicalName) {
		return ((DbFieldMap) map.get(logicalName)).getGetterMethodName();
	}

	// Maps DB column names back to logical property names; built once and shared.
	public HashMap getReverseMapping() {
		// The logical fields are fetched first, and the cache is built only while it is still
		// null. Later calls return the same HashMap, so a caller that adds or removes entries
		// changes it for every instance. Two threads that both find it null each build a map from
		// the same static table, and whichever assigns last is kept.
		String[] logicalFields = getLogicalFields();
		if (logicalFields == null) {
			return null;
		}

		if (reverseMappingCache == null) {
			// This local map shadows the static field of the same name. The static field is still
			// what getDbColumnFor reads to find each column.
			HashMap map = new HashMap(logicalFields.length);
			// Each logical name is stored under its column; for example, "ClearingHouseHeadIsn" is
			// stored under key "CLRNGHOUSEISN". The column names in the static block are all
			// distinct, so no put overwrites another and the result has one entry per logical
			// field.
			for (int i = 0; i < logicalFields.length; i++) {
				String propertyName = logicalFields[i];
				String dbColumnFor = getDbColumnFor(propertyName);
				map.put(dbColumnFor, propertyName);
			}
			// Assigned only after the loop ends, so the volatile field never points at a map that
			// is still being filled.
			reverseMappingCache = map;
		}

		return reverseMappingCache;
	}



	/**
	 * Bank, ClearingType and Branch make up the key. Their setters accept any value, including
	 * null; the not-modifiable flag lives only in the static table and nothing here enforces it.
	 */
	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getClearingType() {
		return clearingType;
	}

	public void setClearingType(String clearingType) {
		this.clearingType = clearingType;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * Registered in the static table by this exact name. Its setter is setIsPostImmediate rather
	 * than setPostImmediate, so JavaBeans introspection does not pair the two as one writable
	 * property.
	 */
	public boolean isPostImmediate() {
		return postImmediate;
	}

	public void setIsPostImmediate(boolean postImmediate) {
		this.postImmediate = postImmediate;
	}

	/**
	 * Clearing house head account, backed by CLRNGHOUSEISN and the CHH columns. Each getter name
	 * here appears verbatim in the static table.
	 */
	public long getClearingHouseHeadIsn() {
		return clearingHouseHeadIsn;
	}

	public void setClearingHouseHeadIsn(long clearingHouseHeadIsn) {
		this.clearingHouseHeadIsn = clearingHouseHeadIsn;
	}

	public String getClearingHouseHeadBank() {
		return clearingHouseHeadBank;
	}

	public void setClearingHouseHeadBank(String clearingHouseHeadBank) {
		this.clearingHouseHeadBank = clearingHouseHeadBank;
	}

	public String getClearingHouseHeadBranch() {
		return clearingHouseHeadBranch;
	}

	public void setClearingHouseHeadBranch(String clearingHouseHeadBranch) {
		this.clearingHouseHeadBranch = clearingHouseHeadBranch;
	}

	public String getClearingHouseHeadModule() {
		return clearingHouseHeadModule;
	}

	public void setClearingHouseHeadModule(String clearingHouseHeadModule) {
		this.clearingHouseHeadModule = clearingHouseHeadModule;
	}

	public String getClearingHouseHeadScheme() {
		return clearingHouseHeadScheme;
	}

	public void setClearingHouseHeadScheme(String clearingHouseHeadScheme) {
		this.clearingHouseHeadScheme = clearingHouseHeadScheme;
	}

	public String getClearingHouseHeadAcctNo() {
		return clearingHouseHeadAcctNo;
	}

	public void setClearingHouseHeadAcctNo(String clearingHouseHeadAcctNo) {
		this.clearingHouseHeadAcctNo = clearingHouseHeadAcctNo;
	}

	/**
	 * Outward receivable difference account: this ISN plus the RdOutward parts that follow. The
	 * setters store each part on its own, so nothing keeps the ISN consistent with bank, branch,
	 * module, scheme and account number.
	 */
	public long getReceivableDiffOutwardIsn() {
		return receivableDiffOutwardIsn;
	}

	public void setReceivableDiffOutwardIsn(long receivableDiffOutwardIsn) {
		this.receivableDiffOutwardIsn = receivableDiffOutwardIsn;
	}

	public String getRdOutwardBank() {
		return rdOutwardBank;
	}

	public void setRdOutwardBank(String rdOutwardBank) {
		this.rdOutwardBank = rdOutwardBank;
	}

	public String getRdOutwardBranch() {
		return rdOutwardBranch;
	}

	public void setRdOutwardBranch(String rdOutwardBranch) {
		this.rdOutwardBranch = rdOutwardBranch;
	}

	public String getRdOutwardModule() {
		return rdOutwardModule;
	}

	public void setRdOutwardModule(String rdOutwardModule) {
		this.rdOutwardModule = rdOutwardModule;
	}

	public String getRdOutwardScheme() {
		return rdOutwardScheme;
	}

	public void setRdOutwardScheme(String rdOutwardScheme) {
		this.rdOutwardScheme = rdOutwardScheme;
	}

	public String getRdOutwardAcctNo() {
		return rdOutwardAcctNo;
	}

	public void setRdOutwardAcctNo(String rdOutwardAcctNo) {
		this.rdOutwardAcctNo = rdOutwardAcctNo;
	}

	/**
	 * Outward payable difference account. Its bank and branch columns are PDOBBANK and PDOBBRANCH,
	 * while its module, scheme and account number use the PDO prefix without the B.
	 */
	public long getPayableDifferenceOutIsn() {
		return payableDifferenceOutIsn;
	}

	public void setPayableDifferenceOutIsn(long payableDifferenceOutIsn) {
		this.payableDifferenceOutIsn = payableDifferenceOutIsn;
	}

	public String getPayableDifferenceOutBank() {
		return payableDifferenceOutBank;
	}

	public void setPayableDifferenceOutBank(String payableDifferenceOutBank) {
		this.payableDifferenceOutBank = payableDifferenceOutBank;
	}

	public String getPayableDifferenceOutBranch() {
		return payableDifferenceOutBranch;
	}

	public void setPayableDifferenceOutBranch(String payableDifferenceOutBranch) {
		this.payableDifferenceOutBranch = payableDifferenceOutBranch;
	}

	public String getPayableDifferenceOutModule() {
		return payableDifferenceOutModule;
	}

	public void setPayableDifferenceOutModule(String payableDifferenceOutModule) {
		this.payableDifferenceOutModule = payableDifferenceOutModule;
	}

	public String getPayableDifferenceOutScheme() {
		return payableDifferenceOutScheme;
	}

	public void setPayableDifferenceOutScheme(String payableDifferenceOutScheme) {
		this.payableDifferenceOutScheme = payableDifferenceOutScheme;
	}

	public String getPayableDifferenceOutAcctNo() {
		return payableDifferenceOutAcctNo;
	}

	public void setPayableDifferenceOutAcctNo(String payableDifferenceOutAcctNo) {
		this.payableDifferenceOutAcctNo = payableDifferenceOutAcctNo;
	}

	/**
	 * Inward receivable difference account. It mirrors the outward one above, with the RDI column
	 * prefix in place of RDO.
	 */
	public long getReceivableDiffInwardIsn() {
		return receivableDiffInwardIsn;
	}

	public void setReceivableDiffInwardIsn(long receivableDiffInwardIsn) {
		this.receivableDiffInwardIsn = receivableDiffInwardIsn;
	}

	public String getRdInwardBank() {
		return rdInwardBank;
	}

	public void setRdInwardBank(String rdInwardBank) {
		this.rdInwardBank = rdInwardBank;
	}

	public String getRdInwardBranch() {
		return rdInwardBranch;
	}

	public void setRdInwardBranch(String rdInwardBranch) {
		this.rdInwardBranch = rdInwardBranch;
	}

	public String getRdInwardModule() {
		return rdInwardModule;
	}

	public void setRdInwardModule(String rdInwardModule) {
		this.rdInwardModule = rdInwardModule;
	}

	public String getRdInwardScheme() {
		return rdInwardScheme;
	}

	public void setRdInwardScheme(String rdInwardScheme) {
		this.rdInwardScheme = rdInwardScheme;
	}

	public String getRdInwardAcctNo() {
		return rdInwardAcctNo;
	}

	public void setRdInwardAcctNo(String rdInwardAcctNo) {
		this.rdInwardAcctNo = rdInwardAcctNo;
	}

	/**
	 * Inward payable difference account. Its ISN column is PAYABLEDIFFINISN and its parts use the
	 * PDI prefix.
	 */
	public long getPayableDifferenceInwardIsn() {
		return payableDifferenceInwardIsn;
	}

	public void setPayableDifferenceInwardIsn(long payableDifferenceInwardIsn) {
		this.payableDifferenceInwardIsn = payableDifferenceInwardIsn;
	}

	public String getPayableDifferenceInwardBank() {
		return payableDifferenceInwardBank;
	}

	public void setPayableDifferenceInwardBank(String payableDifferenceInwardBank) {
		this.payableDifferenceInwardBank = payableDifferenceInwardBank;
	}

	public String getPayableDifferenceInwardBranch() {
		return payableDifferenceInwardBranch;
	}

	public void setPayableDifferenceInwardBranch(String payableDifferenceInwardBranch) {
		this.payableDifferenceInwardBranch = payableDifferenceInwardBranch;
	}

	public String getPayableDifferenceInwardModule() {
		return payableDifferenceInwardModule;
	}

	public void setPayableDifferenceInwardModule(String payableDifferenceInwardModule) {
		this.payableDifferenceInwardModule = payableDifferenceInwardModule;
	}

	public String getPayableDifferenceInwardScheme() {
		return payableDifferenceInwardScheme;
	}

	public void setPayableDifferenceInwardScheme(String payableDifferenceInwardScheme) {
		this.payableDifferenceInwardScheme = payableDifferenceInwardScheme;
	}

	public String getPayableDifferenceInwardAcctNo() {
		return payableDifferenceInwardAcctNo;
	}

	public void setPayableDifferenceInwardAcctNo(String payableDifferenceInwardAcctNo) {
		this.payableDifferenceInwardAcctNo = payableDifferenceInwardAcctNo;
	}

	/**
	 * Suspense head account. Like the other groups, it is read and written part by part, with no
	 * single setter that updates the whole account.
	 */
	public long getSuspenseHeadIsn() {
		return suspenseHeadIsn;
	}

	public void setSuspenseHeadIsn(long suspenseHeadIsn) {
		this.suspenseHeadIsn = suspenseHeadIsn;
	}

	public String getSuspenseHeadBank() {
		return suspenseHeadBank;
	}

	public void setSuspenseHeadBank(String suspenseHeadBank) {
		this.suspenseHeadBank = suspenseHeadBank;
	}

	public String getSuspenseHeadBranch() {
		return suspenseHeadBranch;
	}

	public void setSuspenseHeadBranch(String suspenseHeadBranch) {
		this.suspenseHeadBranch = suspenseHeadBranch;
	}

	public String getSuspenseHeadModule() {
		return suspenseHeadModule;
	}

	public void setSuspenseHeadModule(String suspenseHeadModule) {
		this.suspenseHeadModule = suspenseHeadModule;
	}

	public String getSuspenseHeadScheme() {
		return suspenseHeadScheme;
	}

	public void setSuspenseHeadScheme(String suspenseHeadScheme) {
		this.suspenseHeadScheme = suspenseHeadScheme;
	}

	public String getSuspenseHeadAcctNo() {
		return suspenseHeadAcctNo;
	}

	public void setSuspenseHeadAcctNo(String suspenseHeadAcctNo) {
		this.suspenseHeadAcctNo = suspenseHeadAcctNo;
	}

	/**
	 * Outward schedule counter, stored in LASTOUTSCHEDULENO. Reading and writing it are separate
	 * calls, so any read-then-increment done through these methods is not atomic.
	 */
	public long getLastOutScheduleNo() {
		return lastOutScheduleNo;
	}

	public void setLastOutScheduleNo(long lastOutScheduleNo) {
		this.lastOutScheduleNo = lastOutScheduleNo;
	}

	/**
	 * Inward counterpart of the schedule counter above, stored in LASTINSCHEDULENO.
	 */
	public long getLastInScheduleNo() {
		return lastInScheduleNo;
	}

	public void setLastInScheduleNo(long lastInScheduleNo) {
		this.lastInScheduleNo = lastInScheduleNo;
	}

	/**
	 * The getter isTransferTransaction is what the static table names for column XFRTXN.
	 */
	public boolean isTransferTransaction() {
		return transferTransaction;
	}

	public void setIsTransferTransaction(boolean transferTransaction) {
		this.transferTransaction = transferTransaction;
	}

	/**
	 * Returned as stored, with no rounding or scaling applied.
	 */
	public double getMinAmountForHighValueClearing() {
		return minAmountForHighValueClearing;
	}

	public void setMinAmountForHighValueClearing(double minAmountForHighValueClearing) {
		this.minAmountForHighValueClearing = minAmountForHighValueClearing;
	}

	/**
	 * The outward and inward multi-schedule flags are independent booleans, each with its own
	 * column.
	 */
	public boolean isMultiSchedulesOutward() {
		return multiSchedulesOutward;
	}

	public void setIsMultiSchedulesOutward(boolean multiSchedulesOutward) {
		this.multiSchedulesOutward = multiSchedulesOutward;
	}

	public boolean isMultiSchedulesInwards() {
		return multiSchedulesInwards;
	}

	public void setIsMultiSchedulesInwards(boolean multiSchedulesInwards) {
		this.multiSchedulesInwards = multiSchedulesInwards;
	}

	/**
	 * Held as a String, with no check on its length or allowed values.
	 */
	public String getClearingIndicator() {
		return clearingIndicator;
	}

	public void setClearingIndicator(String clearingIndicator) {
		this.clearingIndicator = clearingIndicator;
	}

	/**
	 * Third key part. As with Bank and ClearingType, the setter stores any value, including null.
	 */
	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	/**
	 * Late return account. Its ISN property is named LateReturnGlIsn, unlike the HeadIsn or Isn
	 * names of the other groups.
	 */
	public long getLateReturnGlIsn() {
		return lateReturnGlIsn;
	}

	public void setLateReturnGlIsn(long lateReturnGlIsn) {
		this.lateReturnGlIsn = lateReturnGlIsn;
	}

	public String getLateReturnBank() {
		return lateReturnBank;
	}

	public void setLateReturnBank(String lateReturnBank) {
		this.lateReturnBank = lateReturnBank;
	}

	public String getLateReturnBranch() {
		return lateReturnBranch;
	}

	public void setLateReturnBranch(String lateReturnBranch) {
		this.lateReturnBranch = lateReturnBranch;
	}

	public String getLateReturnModule() {
		return lateReturnModule;
	}

	public void setLateReturnModule(String lateReturnModule) {
		this.lateReturnModule = lateReturnModule;
	}

	public String getLateReturnScheme() {
		return lateReturnScheme;
	}

	public void setLateReturnScheme(String lateReturnScheme) {
		this.lateReturnScheme = lateReturnScheme;
	}

	public String getLateReturnAcctNo() {
		return lateReturnAcctNo;
	}

	public void setLateReturnAcctNo(String lateReturnAcctNo) {
		this.lateReturnAcctNo = lateReturnAcctNo;
	}

	/**
	 * Remote clearing account, backed by the REMOTECLG columns. The ISN property is
	 * RemoteClearingHeadIsn, but the bank, branch, module, scheme and account number properties
	 * omit Head.
	 */
	public long getRemoteClearingHeadIsn() {
		return remoteClearingHeadIsn;
	}

	public void setRemoteClearingHeadIsn(long remoteClearingHeadIsn) {
		this.remoteClearingHeadIsn = remoteClearingHeadIsn;
	}

	public String getRemoteClearingBank() {
		return remoteClearingBank;
	}

	public void setRemoteClearingBank(String remoteClearingBank) {
		this.remoteClearingBank = remoteClearingBank;
	}

	public String getRemoteClearingBranch() {
		return remoteClearingBranch;
	}

	public void setRemoteClearingBranch(String remoteClearingBranch) {
		this.remoteClearingBranch = remoteClearingBranch;
	}

	public String getRemoteClearingModule() {
		return remoteClearingModule;
	}

	public void setRemoteClearingModule(String remoteClearingModule) {
		this.remoteClearingModule = remoteClearingModule;
	}

	public String getRemoteClearingScheme() {
		return remoteClearingScheme;
	}

	public void setRemoteClearingScheme(String remoteClearingScheme) {
		this.remoteClearingScheme = remoteClearingScheme;
	}

	public String getRemoteClearingAcctNo() {
		return remoteClearingAcctNo;
	}

	public void setRemoteClearingAcctNo(String remoteClearingAcctNo) {
		this.remoteClearingAcctNo = remoteClearingAcctNo;
	}

	/**
	 * Returns the int field; the static table names this getter for RUNUPSUBTOTALNO.
	 */
	public int getRunUpSubTotalNo() {
		return runUpSubTotalNo;
	}

	public void setRunUpSubTotalNo(int runUpSubTotalNo) {
		this.runUpSubTotalNo = runUpSubTotalNo;
	}

	/**
	 * The isOutwardRetCreditToPo and isOutwardPostOnAcct flags are stored independently. Nothing
	 * here stops both from being true at once.
	 */
	public boolean isOutwardRetCreditToPo() {
		return outwardRetCreditToPo;
	}

	public void setIsOutwardRetCreditToPo(boolean outwardRetCreditToPo) {
		this.outwardRetCreditToPo = outwardRetCreditToPo;
	}

	public boolean isOutwardPostOnAcct() {
		return outwardPostOnAcct;
	}

	public void setIsOutwardPostOnAcct(boolean outwardPostOnAcct) {
		this.outwardPostOnAcct = outwardPostOnAcct;
	}

	public boolean isInputBankBranch() {
		return inputBankBranch;
	}

	public void setIsInputBankBranch(boolean inputBankBranch) {
		this.inputBankBranch = inputBankBranch;
	}

	/**
	 * The method name equals the field name, and the static table registers it as the getter.
	 */
	public boolean needChqReturnInterest() {
		return needChqReturnInterest;
	}

	public void setNeedChqReturnInterest(boolean needChqReturnInterest) {
		this.needChqReturnInterest = needChqReturnInterest;
	}

	/**
	 * The interest amount and its min and max bounds are stored independently. Setting one does
	 * not clamp or adjust the others.
	 */
	public double getChqReturnInterestAmt() {
		return chqReturnInterestAmt;
	}

	public void setChqReturnInterestAmt(double chqReturnInterestAmt) {
		this.chqReturnInterestAmt = chqReturnInterestAmt;
	}

	public double getMinReturnInterestAmt() {
		return minReturnInterestAmt;
	}

	public void setMinReturnInterestAmt(double minReturnInterestAmt) {
		this.minReturnInterestAmt = minReturnInterestAmt;
	}

	public double getMaxReturnInterestAmt() {
		return maxReturnInterestAmt;
	}

	public void setMaxReturnInterestAmt(double maxReturnInterestAmt) {
		this.maxReturnInterestAmt = maxReturnInterestAmt;
	}

	/**
	 * Returns the stored factor. A zero factor is kept as is, and nothing here divides by it.
	 */
	public int getInterestRoundingFactor() {
		return interestRoundingFactor;
	}

	public void setInterestRoundingFactor(int interestRoundingFactor) {
		this.interestRoundingFactor = interestRoundingFactor;
	}

	public String getInterestRoundingFlag() {
		return interestRoundingFlag;
	}

	public void setInterestRoundingFlag(String interestRoundingFlag) {
		this.interestRoundingFlag = interestRoundingFlag;
	}

	/**
	 * ChqPostCharges amount, followed by the module, scheme, account number and ISN of the account
	 * it posts to.
	 */
	public double getChqPostCharges() {
		return chqPostCharges;
	}

	public void setChqPostCharges(double chqPostCharges) {
		this.chqPostCharges = chqPostCharges;
	}

	public String getChqPostChargesModule() {
		return chqPostChargesModule;
	}

	public void setChqPostChargesModule(String chqPostChargesModule) {
		this.chqPostChargesModule = chqPostChargesModule;
	}

	public String getChqPostChargesScheme() {
		return chqPostChargesScheme;
	}

	public void setChqPostChargesScheme(String chqPostChargesScheme) {
		this.chqPostChargesScheme = chqPostChargesScheme;
	}

	public String getChqPostChargesAcctno() {
		return chqPostChargesAcctno;
	}

	public void setChqPostChargesAcctno(String chqPostChargesAcctno) {
		this.chqPostChargesAcctno = chqPostChargesAcctno;
	}

	/**
	 * Long ISN of the ChqPostCharges account. Its logical name keeps the lowercase isn spelling,
	 * "ChqPostChargesAcctisn".
	 */
	public long getChqPostChargesAcctisn() {
		return chqPostChargesAcctisn;
	}

	public void setChqPostChargesAcctisn(long chqPostChargesAcctisn) {
		this.chqPostChargesAcctisn = chqPostChargesAcctisn;
	}

	/**
	 * The getter isLaunchow is the name the static table registers for column LAUNCHOW.
	 */
	public boolean isLaunchow() {
		return launchow;
	}

	public void setIsLaunchow(boolean launchow) {
		this.launchow = launchow;
	}

	public boolean isModifyReqdAfterTally() {
		return modifyReqdAfterTally;
	}

	public void setIsModifyReqdAfterTally(boolean modifyReqdAfterTally) {
		this.modifyReqdAfterTally = modifyReqdAfterTally;
	}

	/**
	 * Local clearing flag; the static table maps its getter isLocalClearing to column LOCALCLG.
	 */
	public boolean isLocalClearing() {
		return localClearing;
	}

	public void setIsLocalClearing(boolean localClearing) {
		this.localClearing = localClearing;
	}

	/**
	 * Accom account ISN. The Accom accessors appear in field-declaration order, not in the order
	 * of the static table.
	 */
	public long getAccomAccIsn() {
		return accomAccIsn;
	}

	public void setAccomAccIsn(long accomAccIsn) {
		this.accomAccIsn = accomAccIsn;
	}

	public String getAccomAccNo() {
		return accomAccNo;
	}

	public void setAccomAccNo(String accomAccNo) {
		this.accomAccNo = accomAccNo;
	}

	/**
	 * AccomChrg account ISN. It is held separately from accomAccIsn, so the two accounts may
	 * differ or coincide.
	 */
	public long getAccomChrgAccIsn() {
		return accomChrgAccIsn;
	}

	public void setAccomChrgAccIsn(long accomChrgAccIsn) {
		this.accomChrgAccIsn = accomChrgAccIsn;
	}

	public String getAccomChrgAccNo() {
		return accomChrgAccNo;
	}

	public void setAccomChrgAccNo(String accomChrgAccNo) {
		this.accomChrgAccNo = accomChrgAccNo;
	}

	public String getAccomChrgModule() {
		return accomChrgModule;
	}

	public void setAccomChrgModule(String accomChrgModule) {
		this.accomChrgModule = accomChrgModule;
	}

	/**
	 * Charge rate as a double. This class applies no range check, so negative or zero rates are
	 * stored as given.
	 */
	public double getAccomChrgRate() {
		return accomChrgRate;
	}

	public void setAccomChrgRate(double accomChrgRate) {
		this.accomChrgRate = accomChrgRate;
	}

	public String getAccomChrgScheme() {
		return accomChrgScheme;
	}

	public void setAccomChrgScheme(String accomChrgScheme) {
		this.accomChrgScheme = accomChrgScheme;
	}

	/**
	 * Module and scheme of the Accom account. They are stored independently of its account number
	 * and ISN.
	 */
	public String getAccomModule() {
		return accomModule;
	}

	public void setAccomModule(String accomModule) {
		this.accomModule = accomModule;
	}

	public String getAccomScheme() {
		return accomScheme;
	}

	/**
	 * Last setter in the class. Like every setter here, it stores the value as given without any
	 * validation.
	 */
	public void setAccomScheme(String accomScheme) {
		this.accomScheme = accomScheme;
	}

}
