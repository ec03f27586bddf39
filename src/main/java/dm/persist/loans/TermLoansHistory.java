package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.accounts.AccountKey;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistent class for the table TERMLOANSHISTORY.
 */

public class TermLoansHistory extends DMPersist {
	/**
	 * Logical field name to DbFieldMap, filled once in the static block and shared by every
	 * instance. Each entry ties a PROP_ name to its TERMLOANSHISTORY column, to the name of its
	 * getter, and to whether the field is modifiable.
	 */
	private static DmHashArray map;
	/**
	 * Column name to logical name. It is filled on the first call to getReverseMapping and kept
	 * for the life of the class, so it reflects map as it stood at that first call.
	 */
	private static volatile HashMap reverseMappingCache;

	/** Name of the database table. */
	public static final String TABLE_NAME = "TERMLOANSHISTORY";
	/** Name for logical field BANK. */
	public static final String PROP_BANK = "Bank";
	/** Name for logical field BRANCH. */
	public static final String PROP_BRANCH = "Branch";
	/** Name for logical field MODULE. */
	public static final String PROP_MODULE = "Module";
	/** Name for logical field SCHEME. */
	public static final String PROP_SCHEME = "Scheme";
	/** Name for logical field ACCTNO. */
	public static final String PROP_ACCT_NO = "AcctNo";
	/** Name for logical field ACCTISN. */
	public static final String PROP_ACCT_ISN = "AcctIsn";
	/** Name for logical field CUSTISN. */
	public static final String PROP_CUST_ISN = "CustIsn";
	/** Name for logical field NEXTDUEDATE. */
	public static final String PROP_NEXT_DUE_DATE = "NextDueDate";
	/** Name for logical field PRINCIPALAMOUNT. */
	public static final String PROP_PRINCIPAL_AMOUNT = "PrincipalAmount";
	/** Name for logical field NORMALINTEREST. */
	public static final String PROP_NORMAL_INTEREST = "NormalInterest";
	/** Name for logical field DEMANDRECOVERY. */
	public static final String PROP_DEMAND_RECOVERY = "DemandRecovery";
	/** Name for logical field ADVICEINSTALLMENT. */
	public static final String PROP_ADVICE_INSTALLMENT = "AdviceInstallment";
	/** Name for logical field INTERESTCHARGED. */
	public static final String PROP_INTEREST_CHARGED = "InterestCharged";
	/** Name for logical field INTERESTDUEDATE. */
	public static final String PROP_INTEREST_DUE_DATE = "InterestDueDate";
	/** Name for logical field EMIINSTALMENTAMOUNT. */
	public static final String PROP_EMI_INSTALLMENT_AMOUNT = "EmiInstallmentAmount";
	/** Name for logical field ADJPRINCIPAL. */
	public static final String PROP_ADJ_PRINCIPAL = "AdjPrincipal";
	/** Name for logical field ADJMORATORIUM. */
	public static final String PROP_ADJ_MORATORIUM = "AdjMoratorium";
	/** Name for logical field ADJNORMALINTEREST. */
	public static final String PROP_ADJ_NORMAL_INTEREST = "AdjNormalInterest";
	/** Name for logical field ADJPENALINTEREST. */
	public static final String PROP_ADJ_PENAL_INTEREST = "AdjPenalInterest";
	/** Name for logical field ADJOVERDRAWNINTEREST. */
	public static final String PROP_ADJ_OVER_DRAWN_INTEREST = "AdjOverDrawnInterest";
	/** Name for logical field ARREARSPRINCIPLE. */
	public static final String PROP_ARREARS_PRINCIPLE = "ArrearsPrinciple";
	/** Name for logical field ARREARSMORATORIUM. */
	public static final String PROP_ARREARS_MORATORIUM = "ArrearsMoratorium";
	/** Name for logical field ARREARSPENALINTEREST. */
	public static final String PROP_ARREARS_PENAL_INTEREST = "ArrearsPenalInterest";
	/** Name for logical field ARREARSODINTEREST. */
	public static final String PROP_ARREARS_OD_INTEREST = "ArrearsOdInterest";
	/** Name for logical field ARREARSNORMALINTEREST. */
	public static final String PROP_ARREARS_NORMAL_INTEREST = "ArrearsNormalInterest";
	/** Name for logical field CURRENTPRINCIPLEPAID. */
	public static final String PROP_CURRENT_PRINCIPLE_PAID = "CurrentPrinciplePaid";
	/** Name for logical field CURRENTPRINCIPLEARRERS. */
	public static final String PROP_CURRENT_PRINCIPLE_ARRERS = "CurrentPrincipleArrers";
	/** Name for logical field EXCESSPAID. */
	public static final String PROP_EXCESS_PAID = "ExcessPaid";
	/** Name for logical field SUBSIDYAMOUNT. */
	public static final String PROP_SUBSIDY_AMOUNT = "SubsidyAmount";
	/** Name for logical field DETAILSOFSUBSIDY. */
	public static final String PROP_DETAILS_OF_SUBSIDY = "DetailsOfSubsidy";
	/** Name for logical field SUBSIDYRECORDDATE. */
	public static final String PROP_SUBSIDY_RECORD_DATE = "SubsidyRecordDate";
	/** Name for logical field SUBSIDYADJDATE. */
	public static final String PROP_SUBSIDY_ADJ_DATE = "SubsidyAdjDate";
	/** Name for logical field LASTINTERESTPAIDDATE. */
	public static final String PROP_LAST_INTEREST_PAID_DATE = "LastInterestPaidDate";
	/** Name for logical field DEMANDRECOVERYPRINCIPAL. */
	public static final String PROP_DEMAND_RECOVERY_PRINCIPAL = "DemandRecoveryPrincipal";
	/** Name for logical field DEMANDRECOVERYINT. */
	public static final String PROP_DEMAND_RECOVERY_INT = "DemandRecoveryInt";
	/** Name for logical field TOTALCREDITAMT. */
	public static final String PROP_TOTAL_CREDIT_AMT = "TotalCreditAmt";
	/** Name for logical field PENDINGINTEREST. */
	public static final String PROP_PENDING_INTEREST = "PendingInterest";
	/** Name for logical field OLDPERIOD. */
	public static final String PROP_OLDPERIOD = "Oldperiod";
	/** Name for logical field OLDINTERESTRATE. */
	public static final String PROP_OLDINTERESTRATE = "Oldinterestrate";
	/** Name for logical field EFFECTIVEDATE. */
	public static final String PROP_EFFECTIVE_DATE = "EffectiveDate";
	/** Name for logical field RESCHEDULETYPE. */
	public static final String PROP_RESCHEDULETYPE = "Rescheduletype";
	/** Name for logical field REASON. */
	public static final String PROP_REASON = "Reason";
	/** Name for logical field INSTLMNTCLCLTN. */
	public static final String PROP_INSTLMNTCLCLTN = "Instlmntclcltn";
	/** Name for logical field INSTLMNTAMTCALCON. */
	public static final String PROP_INSTLMNTAMTCALCON = "Instlmntamtcalcon";
	/** Name for logical field RESCHEDULEAMOUNT. */
	public static final String PROP_RESCHEDULE_AMOUNT = "RescheduleAmount";
	
        /**
         * Logical name for column OLDREVIEWDATE, which is read through getOldReviewDate.
         */
        public static final String PROP_OLD_REVIEW_DATE = "OldReviewDate";
        
        /** Primary key fields of database table. */
	private static final String[] primaryKeyFields = { "AcctIsn" };
	/**
	 * The fields from bank to rescheduleAmount, plus oldReviewDate, mirror the registered columns
	 * and are read through the getter names stored in map.
	 */
	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	/**
	 * This is the only primary key value. As a long it holds 0 on a new instance until it is set.
	 */
	private long acctIsn;
	private long custIsn;
	/**
	 * On a new instance, Date and String fields start as null while double, long and int fields
	 * start at 0. An unset amount therefore cannot be told apart from a zero amount.
	 */
	private Date nextDueDate;
	private double principalAmount;
	private double normalInterest;
	private double demandRecovery;
	private double adviceInstallment;
	private double interestCharged;
	private Date interestDueDate;
	private double emiInstallmentAmount;
	private double adjPrincipal;
	private double adjMoratorium;
	private double adjNormalInterest;
	private double adjPenalInterest;
	private double adjOverDrawnInterest;
	private double arrearsPrinciple;
	private double arrearsMoratorium;
	private double arrearsPenalInterest;
	private double arrearsOdInterest;
	private double arrearsNormalInterest;
	private double currentPrinciplePaid;
	/**
	 * The field is spelled Arrears, but its getter, setter and logical name are spelled Arrers.
	 */
	private double currentPrincipleArrears;
	private double excessPaid;
	private double subsidyAmount;
	private String detailsOfSubsidy;
	private Date subsidyRecordDate;
	private Date subsidyAdjDate;
	private Date lastInterestPaidDate;
	private double demandRecoveryPrincipal;
	private double demandRecoveryInt;
	private double totalCreditAmt;
	private double pendingInterest;
	private int oldPeriod;
	private double oldInterestRate;
	private Date effectiveDate;
	private String rescheduleType;
	private String reason;
	private String instlmntClcltn;
	private String instlmntAmtCalcon;
	/**
	 * withOverdueFlag, withoutOverdueFlag, userId and acctKey have no entry in map. They have no
	 * column, are not listed by getLogicalFields and never appear in the reverse mapping.
	 */
	private boolean withOverdueFlag;
	private boolean withoutOverdueFlag;
	private String userId;
	private AccountKey acctKey;
	private double rescheduleAmount;
        
        /**
         * Registered in map under PROP_OLD_REVIEW_DATE with the getter getOldReviewDate.
         */
        private Date oldReviewDate;

	static {
		// The third argument of each DbFieldMap is a getter name held as a string. If a getter is
		// renamed without changing the matching string here, getGetterMethodFor returns a name
		// that no longer exists, and the compiler will not catch it.
		map = new DmHashArray();
		map.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
		map.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch",
				true));
		map.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule",
				true));
		map.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme",
				true));
		// Logical names and column names do not always match. For example, AcctNo maps to
		// ACCOUNTNO, CustIsn to CUSTOMERISN and LastInterestPaidDate to LASTINSTPAIDDATE, so
		// column names must be read from this table rather than derived.
		map.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO",
				"getAcctNo", true));
		// This is the only entry marked not modifiable, and it is also the only primary key field.
		// Its logical name must stay equal to the literal "AcctIsn" in primaryKeyFields.
		map.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN",
				"getAcctIsn", false));
		map.put(PROP_CUST_ISN, new DbFieldMap(PROP_CUST_ISN, "CUSTOMERISN",
				"getCustIsn", true));
		map.put(PROP_NEXT_DUE_DATE, new DbFieldMap(PROP_NEXT_DUE_DATE,
				"NEXTDUEDATE", "getNextDueDate", true));
		map.put(PROP_PRINCIPAL_AMOUNT, new DbFieldMap(PROP_PRINCIPAL_AMOUNT,
				"PRINCIPALAMT", "getPrincipalAmount", true));
		map.put(PROP_NORMAL_INTEREST, new DbFieldMap(PROP_NORMAL_INTEREST,
				"NORMALINT", "getNormalInterest", true));
		map.put(PROP_DEMAND_RECOVERY, new DbFieldMap(PROP_DEMAND_RECOVERY,
				"DEMANDRECVRY", "getDemandRecovery", true));
		map.put(PROP_ADVICE_INSTALLMENT, new DbFieldMap(
				PROP_ADVICE_INSTALLMENT, "ADVINSTALMENT",
				"getAdviceInstallment", true));
		map.put(PROP_INTEREST_CHARGED, new DbFieldMap(PROP_INTEREST_CHARGED,
				"INTCHARGED", "getInterestCharged", true));
		map.put(PROP_INTEREST_DUE_DATE, new DbFieldMap(PROP_INTEREST_DUE_DATE,
				"INTDUEDATE", "getInterestDueDate", true));
		map.put(PROP_EMI_INSTALLMENT_AMOUNT, new DbFieldMap(
				PROP_EMI_INSTALLMENT_AMOUNT, "EMIINSTALAMT",
				"getEmiInstallmentAmount", true));
		map.put(PROP_ADJ_PRINCIPAL, new DbFieldMap(PROP_ADJ_PRINCIPAL,
				"ADJPRINCIPAL", "getAdjPrincipal", true));
		map.put(PROP_ADJ_MORATORIUM, new DbFieldMap(PROP_ADJ_MORATORIUM,
				"ADJMORATORIUM", "getAdjMoratorium", true));
		map.put(PROP_ADJ_NORMAL_INTEREST, new DbFieldMap(
				PROP_ADJ_NORMAL_INTEREST, "ADJNORMALINT",
				"getAdjNormalInterest", true));
		map.put(PROP_ADJ_PENAL_INTEREST, new DbFieldMap(PROP_ADJ_PENAL_INTEREST,
				"ADJPENALINT", "getAdjPenalInterest", true));
		map.put(PROP_ADJ_OVER_DRAWN_INTEREST, new DbFieldMap(
				PROP_ADJ_OVER_DRAWN_INTEREST, "ADJODINT",
				"getAdjOverDrawnInterest", true));
		map.put(PROP_ARREARS_PRINCIPLE, new DbFieldMap(PROP_ARREARS_PRINCIPLE,
				"ARREARSPRINC", "getArrearsPrinciple", true));
		map.put(PROP_ARREARS_MORATORIUM, new DbFieldMap(PROP_ARREARS_MORATORIUM,
				"ARREARSMORATORIUM", "getArrearsMoratorium", true));
		map.put(PROP_ARREARS_PENAL_INTEREST, new DbFieldMap(
				PROP_ARREARS_PENAL_INTEREST, "ARREARSPNLINT",
				"getArrearsPenalInterest", true));
		map.put(PROP_ARREARS_OD_INTEREST, new DbFieldMap(PROP_ARREARS_OD_INTEREST,
				"ARREARSODINT", "getArrearsOdInterest", true));
		map.put(PROP_ARREARS_NORMAL_INTEREST, new DbFieldMap(
				PROP_ARREARS_NORMAL_INTEREST, "ARREARSNORMALINT",
				"getArrearsNormalInterest", true));
		map.put(PROP_CURRENT_PRINCIPLE_PAID, new DbFieldMap(
				PROP_CURRENT_PRINCIPLE_PAID, "CURRENTPRINCPD",
				"getCurrentPrinciplePaid", true));
		// The logical name, column CURRENTPRINCARRS and the getter string are spelled as they
		// stand. The getter reads the field currentPrincipleArrears, so this string must follow
		// the method name, not the field name.
		map.put(PROP_CURRENT_PRINCIPLE_ARRERS, new DbFieldMap(
				PROP_CURRENT_PRINCIPLE_ARRERS, "CURRENTPRINCARRS",
				"getCurrentPrincipleArrers", true));
		map.put(PROP_EXCESS_PAID, new DbFieldMap(PROP_EXCESS_PAID, "EXCESSPD",
				"getExcessPaid", true));
		map.put(PROP_SUBSIDY_AMOUNT, new DbFieldMap(PROP_SUBSIDY_AMOUNT,
				"SUBSIDYAMOUNT", "getSubsidyAmount", true));
		map.put(PROP_DETAILS_OF_SUBSIDY, new DbFieldMap(PROP_DETAILS_OF_SUBSIDY,
				"DETAILSOFSUBSIDY", "getDetailsOfSubsidy", true));
		map.put(PROP_SUBSIDY_RECORD_DATE, new DbFieldMap(
				PROP_SUBSIDY_RECORD_DATE, "SUBSIDYRECDDATE",
				"getSubsidyRecordDate", true));
		map.put(PROP_SUBSIDY_ADJ_DATE, new DbFieldMap(PROP_SUBSIDY_ADJ_DATE,
				"SUBSIDYADJDATE", "getSubsidyAdjDate", true));
		map.put(PROP_LAST_INTEREST_PAID_DATE, new DbFieldMap(
				PROP_LAST_INTEREST_PAID_DATE, "LASTINSTPAIDDATE",
				"getLastInterestPaidDate", true));
		map.put(PROP_DEMAND_RECOVERY_PRINCIPAL, new DbFieldMap(
				PROP_DEMAND_RECOVERY_PRINCIPAL, "DEMANDRECVRYPRINCIPAL",
				"getDemandRecoveryPrincipal", true));
		map.put(PROP_DEMAND_RECOVERY_INT, new DbFieldMap(
				PROP_DEMAND_RECOVERY_INT, "DEMANDRECVRYINT",
				"getDemandRecoveryInt", true));
		map.put(PROP_TOTAL_CREDIT_AMT, new DbFieldMap(PROP_TOTAL_CREDIT_AMT,
				"TOTCREDITAMT", "getTotalCreditAmt", true));
		map.put(PROP_PENDING_INTEREST, new DbFieldMap(PROP_PENDING_INTEREST,
				"PENDINGINTEREST", "getPendingInterest", true));
		// The getter strings here use the spellings getOldperiod and getOldinterestrate, which are
		// what the methods are actually called.
		map.put(PROP_OLDPERIOD, new DbFieldMap(PROP_OLDPERIOD, "OLDPERIOD",
				"getOldperiod", true));
		map.put(PROP_OLDINTERESTRATE, new DbFieldMap(PROP_OLDINTERESTRATE,
				"OLDINTERESTRATE", "getOldinterestrate", true));
		map.put(PROP_EFFECTIVE_DATE, new DbFieldMap(PROP_EFFECTIVE_DATE,
				"EFFECTIVEDATE", "getEffectiveDate", true));
		// getRescheduletype is spelled as declared below. If that getter were renamed to
		// getRescheduleType, this string would no longer match.
		map.put(PROP_RESCHEDULETYPE, new DbFieldMap(PROP_RESCHEDULETYPE,
				"RESCHEDULETYPE", "getRescheduletype", true));
		map.put(PROP_REASON, new DbFieldMap(PROP_REASON, "REASON", "getReason",
				true));
		map.put(PROP_INSTLMNTCLCLTN, new DbFieldMap(PROP_INSTLMNTCLCLTN,
				"INSTLMNTCLCLTN", "getInstlmntclcltn", true));
		map.put(PROP_INSTLMNTAMTCALCON, new DbFieldMap(PROP_INSTLMNTAMTCALCON,
				"INSTLMNTAMTCALCON", "getInstlmntamtcalcon", true));
		map.put(PROP_RESCHEDULE_AMOUNT, new DbFieldMap(PROP_RESCHEDULE_AMOUNT,
				"RESCHEDULEAMOUNT", "getRescheduleAmount", true));
                
                // This is registered last, which brings the total to 46 logical fields. That is
                // also the size of the reverse mapping, because every column name here is
                // distinct.
                map.put(PROP_OLD_REVIEW_DATE, new DbFieldMap(PROP_OLD_REVIEW_DATE,
				"OLDREVIEWDATE", "getOldReviewDate", true));
	}
        
	/**
	 * Default constructor
	 */
	public TermLoansHistory() {
	}

	/**
	 * Constructor with row set
	 * 
	 * @param rowset
	 *            a row set of TERMLOANSHISTORY
	 */
	public TermLoansHistory(RowSet rowset) {
		// This constructor sets no field of its own; it only passes the row set to DMPersist.
		super(rowset);
	}

	/**
	 * Returns name of primary key fields
	 * 
	 * @return name of primary key fields
	 */
	public String[] getPrimaryKeyFields() {
		// The same static array is returned on every call. A caller that changes its contents
		// changes the key for all instances.
		return primaryKeyFields;
	}

	/**
	 * Returns name of the table for this persist class
	 * 
	 * @return table name
	 */
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Returns an array of all the logical field names. These values can be used
	 * for calling <code>getProperty</code> for this object.
	 * 
	 * @return String[] an array of all the logical field names
	 */
	public String[] getLogicalFields() {
		// The order comes from the map's ordered key list. The cast relies on every key being a
		// String, which holds because only PROP_ constants are put into map.
		return (String[]) map.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * Returns the DB column name for the passed logical field name.
	 * 
	 * @param logFldName
	 *            the logical field name
	 * @return DB column name
	 */
	public String getDbColumnFor(String logFldName) {
		// logFldName must be one of the PROP_ values registered in the static block. For example,
		// getDbColumnFor(PROP_ACCT_ISN) gives ACCOUNTISN.
		return ((DbFieldMap) map.get(logFldName)).getDbColName();
	}

	/**
	 * Returns true if the logical field represented by the passed value can be
	 * modified.
	 * 
	 * @param logFldName
	 *            the logical field name
	 * @return true it the value of the logical field is modifiable.
	 */
	public boolean isModifiable(String logFldName) {
		// The same precondition on logFldName applies. For this table only AcctIsn reports false.
		return ((DbFieldMap) map.get(logFldName)).isModifiable();
	}

	/**
	 * Returns the getter method name for the passed field.
	 * 
	 * @param logFldName
	 *            logical field name
	 * @return the getter method name for the passed field
	 */
	public String getGetterMethodFor(String logFldName) {
		// Returns the name exactly as stored in map, for example getCurrentPrincipleArrers for
		// CurrentPrincipleArrers.
		return ((DbFieldMap) map.get(logFldName)).getGetterMethodName();
	}

	/**
	 * Returns a HashMap for all the DbColumns. These values should be DB Column
	 * names.
	 * 
	 * @return java.util.HashMap on all the DbColumns.
	 */
	public HashMap getReverseMapping() {
		// Built from getLogicalFields and getDbColumnFor, so it contains only mapped columns,
		// keyed by column name; for example, ACCOUNTNO gives AcctNo.
		String[] str = this.getLogicalFields();
		if (str == null) {
			return null;
		}
		// The cache is static, so the first instance to call this builds it and all later
		// instances get that same HashMap object. Changes one caller makes to it are seen by
		// everyone.
		if (reverseMappingCache == null) {
			HashMap map = new HashMap(str.length);
			for (int i = 0; i < str.length; i++) {
				String key = this.getDbColumnFor(str[i]);
				// If two logical fields shared a column, the one later in field order would
				// replace the earlier one here. All current entries have distinct columns.
				map.put(key, str[i]);
			}
			reverseMappingCache = map;
		}
		return reverseMappingCache;
	}

	/**
	 * Returns value of field BANK
	 * 
	 * @return value of field BANK
	 */
	public String getBank() {
		return bank;
	}

	/**
	 * Sets value of field BANK
	 * 
	 * @param bank
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}

	/**
	 * Returns value of field BRANCH
	 * 
	 * @return value of field BRANCH
	 */
	public String getBranch() {
		return branch;
	}

	/**
	 * Sets value of field BRANCH
	 * 
	 * @param branch
	 */
	public void setBranch(String branch) {
		this.branch = branch;
	}

	/**
	 * Returns value of field MODULE
	 * 
	 * @return value of field MODULE
	 */
	public String getModule() {
		return module;
	}

	/**
	 * Sets value of field MODULE
	 * 
	 * @param module
	 */
	public void setModule(String module) {
		this.module = module;
	}

	/**
	 * Returns value of field SCHEME
	 * 
	 * @return value of field SCHEME
	 */
	public String getScheme() {
		return scheme;
	}

	/**
	 * Sets value of field SCHEME
	 * 
	 * @param scheme
	 */
	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	/**
	 * Returns value of field ACCTNO
	 * 
	 * @return value of field ACCTNO
	 */
	public String getAcctNo() {
		return acctNo;
	}

	/**
	 * Sets value of field ACCTNO
	 * 
	 * @param acctNo
	 */
	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}

	/**
	 * Returns value of field ACCTISN
	 * 
	 * @return value of field ACCTISN
	 */
	public long getAcctIsn() {
		return acctIsn;
	}

	/**
	 * Sets value of field ACCTISN
	 * 
	 * @param acctIsn
	 */
	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}

	/**
	 * Returns value of field CUSTISN
	 * 
	 * @return value of field CUSTISN
	 */
	public long getCustIsn() {
		return custIsn;
	}

	/**
	 * Sets value of field CUSTISN
	 * 
	 * @param custIsn
	 */
	public void setCustIsn(long custIsn) {
		this.custIsn = custIsn;
	}

	/**
	 * Returns value of field NEXTDUEDATE
	 * 
	 * @return value of field NEXTDUEDATE
	 */
	public Date getNextDueDate() {
		return nextDueDate;
	}

	/**
	 * Sets value of field NEXTDUEDATE
	 * 
	 * @param nextDueDate
	 */
	public void setNextDueDate(Date nextDueDate) {
		this.nextDueDate = nextDueDate;
	}

	/**
	 * Returns value of field PRINCIPALAMOUNT
	 * 
	 * @return value of field PRINCIPALAMOUNT
	 */
	public double getPrincipalAmount() {
		return principalAmount;
	}

	/**
	 * Sets value of field PRINCIPALAMOUNT
	 * 
	 * @param principalAmount
	 */
	public void setPrincipalAmount(double principalAmount) {
		this.principalAmount = principalAmount;
	}

	/**
	 * Returns value of field NORMALINTEREST
	 * 
	 * @return value of field NORMALINTEREST
	 */
	public double getNormalInterest() {
		return normalInterest;
	}

	/**
	 * Sets value of field NORMALINTEREST
	 * 
	 * @param normalInterest
	 */
	public void setNormalInterest(double normalInterest) {
		this.normalInterest = normalInterest;
	}

	/**
	 * Returns value of field DEMANDRECOVERY
	 * 
	 * @return value of field DEMANDRECOVERY
	 */
	public double getDemandRecovery() {
		return demandRecovery;
	}

	/**
	 * Sets value of field DEMANDRECOVERY
	 * 
	 * @param demandRecovery
	 */
	public void setDemandRecovery(double demandRecovery) {
		this.demandRecovery = demandRecovery;
	}

	/**
	 * Returns value of field ADVICEINSTALLMENT
	 * 
	 * @return value of field ADVICEINSTALLMENT
	 */
	public double getAdviceInstallment() {
		return adviceInstallment;
	}

	/**
	 * Sets value of field ADVICEINSTALLMENT
	 * 
	 * @param adviceInstallment
	 */
	public void setAdviceInstallment(double adviceInstallment) {
		this.adviceInstallment = adviceInstallment;
	}

	/**
	 * Returns value of field INTERESTCHARGED
	 * 
	 * @return value of field INTERESTCHARGED
	 */
	public double getInterestCharged() {
		return interestCharged;
	}

	/**
	 * Sets value of field INTERESTCHARGED
	 * 
	 * @param interestCharged
	 */
	public void setInterestCharged(double interestCharged) {
		this.interestCharged = interestCharged;
	}

	/**
	 * Returns value of field INTERESTDUEDATE
	 * 
	 * @return value of field INTERESTDUEDATE
	 */
	public Date getInterestDueDate() {
		return interestDueDate;
	}

	/**
	 * Sets value of field INTERESTDUEDATE
	 * 
	 * @param interestDueDate
	 */
	public void setInterestDueDate(Date interestDueDate) {
		this.interestDueDate = interestDueDate;
	}

	/**
	 * Returns value of field EMIINSTALMENTAMOUNT
	 * 
	 * @return value of field EMIINSTALMENTAMOUNT
	 */
	public double getEmiInstallmentAmount() {
		return emiInstallmentAmount;
	}

	/**
	 * Sets value of field EMIINSTALMENTAMOUNT
	 * 
	 * @param emiInstallmentAmount
	 */
	public void setEmiInstallmentAmount(double emiInstallmentAmount) {
		this.emiInstallmentAmount = emiInstallmentAmount;
	}

	/**
	 * Returns value of field ADJPRINCIPAL
	 * 
	 * @return value of field ADJPRINCIPAL
	 */
	public double getAdjPrincipal() {
		return adjPrincipal;
	}

	/**
	 * Sets value of field ADJPRINCIPAL
	 * 
	 * @param adjPrincipal
	 */
	public void setAdjPrincipal(double adjPrincipal) {
		this.adjPrincipal = adjPrincipal;
	}

	/**
	 * Returns value of field ADJMORATORIUM
	 * 
	 * @return value of field ADJMORATORIUM
	 */
	public double getAdjMoratorium() {
		return adjMoratorium;
	}

	/**
	 * Sets value of field ADJMORATORIUM
	 * 
	 * @param adjMoratorium
	 */
	public void setAdjMoratorium(double adjMoratorium) {
		this.adjMoratorium = adjMoratorium;
	}

	/**
	 * Returns value of field ADJNORMALINTEREST
	 * 
	 * @return value of field ADJNORMALINTEREST
	 */
	public double getAdjNormalInterest() {
		return adjNormalInterest;
	}

	/**
	 * Sets value of field ADJNORMALINTEREST
	 * 
	 * @param adjNormalInterest
	 */
	public void setAdjNormalInterest(double adjNormalInterest) {
		this.adjNormalInterest = adjNormalInterest;
	}

	/**
	 * Returns value of field ADJPENALINTEREST
	 * 
	 * @return value of field ADJPENALINTEREST
	 */
	public double getAdjPenalInterest() {
		return adjPenalInterest;
	}

	/**
	 * Sets value of field ADJPENALINTEREST
	 * 
	 * @param adjPenalInterest
	 */
	public void setAdjPenalInterest(double adjPenalInterest) {
		this.adjPenalInterest = adjPenalInterest;
	}

	/**
	 * Returns value of field ADJOVERDRAWNINTEREST
	 * 
	 * @return value of field ADJOVERDRAWNINTEREST
	 */
	public double getAdjOverDrawnInterest() {
		return adjOverDrawnInterest;
	}

	/**
	 * Sets value of field ADJOVERDRAWNINTEREST
	 * 
	 * @param adjOverDrawnInterest
	 */
	public void setAdjOverDrawnInterest(double adjOverDrawnInterest) {
		this.adjOverDrawnInterest = adjOverDrawnInterest;
	}

	/**
	 * Returns value of field ARREARSPRINCIPLE
	 * 
	 * @return value of field ARREARSPRINCIPLE
	 */
	public double getArrearsPrinciple() {
		return arrearsPrinciple;
	}

	/**
	 * Sets value of field ARREARSPRINCIPLE
	 * 
	 * @param arrearsPrinciple
	 */
	public void setArrearsPrinciple(double arrearsPrinciple) {
		this.arrearsPrinciple = arrearsPrinciple;
	}

	/**
	 * Returns value of field ARREARSMORATORIUM
	 * 
	 * @return value of field ARREARSMORATORIUM
	 */
	public double getArrearsMoratorium() {
		return arrearsMoratorium;
	}

	/**
	 * Sets value of field ARREARSMORATORIUM
	 * 
	 * @param arrearsMoratorium
	 */
	public void setArrearsMoratorium(double arrearsMoratorium) {
		this.arrearsMoratorium = arrearsMoratorium;
	}

	/**
	 * Returns value of field ARREARSPENALINTEREST
	 * 
	 * @return value of field ARREARSPENALINTEREST
	 */
	public double getArrearsPenalInterest() {
		return arrearsPenalInterest;
	}

	/**
	 * Sets value of field ARREARSPENALINTEREST
	 * 
	 * @param arrearsPenalInterest
	 */
	public void setArrearsPenalInterest(double arrearsPenalInterest) {
		this.arrearsPenalInterest = arrearsPenalInterest;
	}

	/**
	 * Returns value of field ARREARSODINTEREST
	 * 
	 * @return value of field ARREARSODINTEREST
	 */
	public double getArrearsOdInterest() {
		return arrearsOdInterest;
	}

	/**
	 * Sets value of field ARREARSODINTEREST
	 * 
	 * @param arrearsOdInterest
	 */
	public void setArrearsOdInterest(double arrearsOdInterest) {
		this.arrearsOdInterest = arrearsOdInterest;
	}

	/**
	 * Returns value of field ARREARSNORMALINTEREST
	 * 
	 * @return value of field ARREARSNORMALINTEREST
	 */
	public double getArrearsNormalInterest() {
		return arrearsNormalInterest;
	}

	/**
	 * Sets value of field ARREARSNORMALINTEREST
	 * 
	 * @param arrearsNormalInterest
	 */
	public void setArrearsNormalInterest(double arrearsNormalInterest) {
		this.arrearsNormalInterest = arrearsNormalInterest;
	}

	/**
	 * Returns value of field CURRENTPRINCIPLEPAID
	 * 
	 * @return value of field CURRENTPRINCIPLEPAID
	 */
	public double getCurrentPrinciplePaid() {
		return currentPrinciplePaid;
	}

	/**
	 * Sets value of field CURRENTPRINCIPLEPAID
	 * 
	 * @param currentPrinciplePaid
	 */
	public void setCurrentPrinciplePaid(double currentPrinciplePaid) {
		this.currentPrinciplePaid = currentPrinciplePaid;
	}

	/**
	 * Returns value of field CURRENTPRINCIPLEARRERS
	 * 
	 * @return value of field CURRENTPRINCIPLEARRERS
	 */
	public double getCurrentPrincipleArrers() {
		// Reads the field currentPrincipleArrears. The method name must stay as it is, because map
		// refers to it by string.
		return currentPrincipleArrears;
	}

	/**
	 * Sets value of field CURRENTPRINCIPLEARRERS
	 * 
	 * @param currentPrincipleArrers
	 */
	public void setCurrentPrincipleArrers(double currentPrincipleArrers) {
		this.currentPrincipleArrears = currentPrincipleArrers;
	}

	/**
	 * Returns value of field EXCESSPAID
	 * 
	 * @return value of field EXCESSPAID
	 */
	public double getExcessPaid() {
		return excessPaid;
	}

	/**
	 * Sets value of field EXCESSPAID
	 * 
	 * @param excessPaid
	 */
	public void setExcessPaid(double excessPaid) {
		this.excessPaid = excessPaid;
	}

	/**
	 * Returns value of field SUBSIDYAMOUNT
	 * 
	 * @return value of field SUBSIDYAMOUNT
	 */
	public double getSubsidyAmount() {
		return subsidyAmount;
	}

	/**
	 * Sets value of field SUBSIDYAMOUNT
	 * 
	 * @param subsidyAmount
	 */
	public void setSubsidyAmount(double subsidyAmount) {
		this.subsidyAmount = subsidyAmount;
	}

	/**
	 * Returns value of field DETAILSOFSUBSIDY
	 * 
	 * @return value of field DETAILSOFSUBSIDY
	 */
	public String getDetailsOfSubsidy() {
		return detailsOfSubsidy;
	}

	/**
	 * Sets value of field DETAILSOFSUBSIDY
	 * 
	 * @param detailsOfSubsidy
	 */
	public void setDetailsOfSubsidy(String detailsOfSubsidy) {
		this.detailsOfSubsidy = detailsOfSubsidy;
	}

	/**
	 * Returns value of field SUBSIDYRECORDDATE
	 * 
	 * @return value of field SUBSIDYRECORDDATE
	 */
	public Date getSubsidyRecordDate() {
		return subsidyRecordDate;
	}

	/**
	 * Sets value of field SUBSIDYRECORDDATE
	 * 
	 * @param subsidyRecordDate
	 */
	public void setSubsidyRecordDate(Date subsidyRecordDate) {
		this.subsidyRecordDate = subsidyRecordDate;
	}

	/**
	 * Returns value of field SUBSIDYADJDATE
	 * 
	 * @return value of field SUBSIDYADJDATE
	 */
	public Date getSubsidyAdjDate() {
		return subsidyAdjDate;
	}

	/**
	 * Sets value of field SUBSIDYADJDATE
	 * 
	 * @param subsidyAdjDate
	 */
	public void setSubsidyAdjDate(Date subsidyAdjDate) {
		this.subsidyAdjDate = subsidyAdjDate;
	}

	/**
	 * Returns value of field LASTINTERESTPAIDDATE
	 * 
	 * @return value of field LASTINTERESTPAIDDATE
	 */
	public Date getLastInterestPaidDate() {
		return lastInterestPaidDate;
	}

	/**
	 * Sets value of field LASTINTERESTPAIDDATE
	 * 
	 * @param lastInterestPaidDate
	 */
	public void setLastInterestPaidDate(Date lastInterestPaidDate) {
		this.lastInterestPaidDate = lastInterestPaidDate;
	}

	/**
	 * Returns value of field DEMANDRECOVERYPRINCIPAL
	 * 
	 * @return value of field DEMANDRECOVERYPRINCIPAL
	 */
	public double getDemandRecoveryPrincipal() {
		return demandRecoveryPrincipal;
	}

	/**
	 * Sets value of field DEMANDRECOVERYPRINCIPAL
	 * 
	 * @param demandRecoveryPrincipal
	 */
	public void setDemandRecoveryPrincipal(double demandRecoveryPrincipal) {
		this.demandRecoveryPrincipal = demandRecoveryPrincipal;
	}

	/**
	 * Returns value of field DEMANDRECOVERYINT
	 * 
	 * @return value of field DEMANDRECOVERYINT
	 */
	public double getDemandRecoveryInt() {
		return demandRecoveryInt;
	}

	/**
	 * Sets value of field DEMANDRECOVERYINT
	 * 
	 * @param demandRecoveryInt
	 */
	public void setDemandRecoveryInt(double demandRecoveryInt) {
		this.demandRecoveryInt = demandRecoveryInt;
	}

	/**
	 * Returns value of field TOTALCREDITAMT
	 * 
	 * @return value of field TOTALCREDITAMT
	 */
	public double getTotalCreditAmt() {
		return totalCreditAmt;
	}

	/**
	 * Sets value of field TOTALCREDITAMT
	 * 
	 * @param totalCreditAmt
	 */
	public void setTotalCreditAmt(double totalCreditAmt) {
		this.totalCreditAmt = totalCreditAmt;
	}

	/**
	 * Returns value of field PENDINGINTEREST
	 * 
	 * @return value of field PENDINGINTEREST
	 */
	public double getPendingInterest() {
		return pendingInterest;
	}

	/**
	 * Sets value of field PENDINGINTEREST
	 * 
	 * @param pendingInterest
	 */
	public void setPendingInterest(double pendingInterest) {
		this.pendingInterest = pendingInterest;
	}

	/**
	 * Returns value of field OLDPERIOD
	 * 
	 * @return value of field OLDPERIOD
	 */
	public int getOldperiod() {
		// The method name matches the string registered for PROP_OLDPERIOD. The value is an int,
		// unlike the double amounts.
		return oldPeriod;
	}

	/**
	 * Sets value of field OLDPERIOD
	 * 
	 * @param oldPeriod
	 */
	public void setOldperiod(int oldPeriod) {
		this.oldPeriod = oldPeriod;
	}

	/**
	 * Returns value of field OLDINTERESTRATE
	 * 
	 * @return value of field OLDINTERESTRATE
	 */
	public double getOldinterestrate() {
		return oldInterestRate;
	}

	/**
	 * Sets value of field OLDINTERESTRATE
	 * 
	 * @param oldInterestRate
	 */
	public void setOldinterestrate(double oldInterestRate) {
		this.oldInterestRate = oldInterestRate;
	}

	/**
	 * Returns value of field EFFECTIVEDATE
	 * 
	 * @return value of field EFFECTIVEDATE
	 */
	public Date getEffectiveDate() {
		return effectiveDate;
	}

	/**
	 * Sets value of field EFFECTIVEDATE
	 * 
	 * @param effectiveDate
	 */
	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	/**
	 * Returns value of field RESCHEDULETYPE
	 * 
	 * @return value of field RESCHEDULETYPE
	 */
	public String getRescheduletype() {
		return rescheduleType;
	}

	/**
	 * Sets value of field RESCHEDULETYPE
	 * 
	 * @param rescheduleType
	 */
	public void setRescheduletype(String rescheduleType) {
		this.rescheduleType = rescheduleType;
	}

	/**
	 * Returns value of field REASON
	 * 
	 * @return value of field REASON
	 */
	public String getReason() {
		return reason;
	}

	/**
	 * Sets value of field REASON
	 * 
	 * @param reason
	 */
	public void setReason(String reason) {
		this.reason = reason;
	}

	/**
	 * Returns value of field INSTLMNTCLCLTN
	 * 
	 * @return value of field INSTLMNTCLCLTN
	 */
	public String getInstlmntclcltn() {
		return instlmntClcltn;
	}

	/**
	 * Sets value of field INSTLMNTCLCLTN
	 * 
	 * @param instlmntClcltn
	 */
	public void setInstlmntclcltn(String instlmntClcltn) {
		this.instlmntClcltn = instlmntClcltn;
	}

	/**
	 * Returns value of field INSTLMNTAMTCALCON
	 * 
	 * @return value of field INSTLMNTAMTCALCON
	 */
	public String getInstlmntamtcalcon() {
		return instlmntAmtCalcon;
	}

	/**
	 * Sets value of field INSTLMNTAMTCALCON
	 * 
	 * @param instlmntAmtCalcon
	 */
	public void setInstlmntamtcalcon(String instlmntAmtCalcon) {
		this.instlmntAmtCalcon = instlmntAmtCalcon;
	}

	/**
	 * This flag and withOverdueFlag are independent booleans. Nothing in this class keeps them
	 * exclusive, and neither has a column in map.
	 */
	public boolean isWithoutOverdueFlag() {
		return withoutOverdueFlag;
	}

	public void setWithoutOverdueFlag(boolean withoutOverdueFlag) {
		this.withoutOverdueFlag = withoutOverdueFlag;
	}

	public boolean isWithOverdueFlag() {
		return withOverdueFlag;
	}

	public void setWithOverdueFlag(boolean withOverdueFlag) {
		this.withOverdueFlag = withOverdueFlag;
	}

	/**
	 * userId has no entry in map and so no column.
	 */
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * acctKey is not part of the mapping. Setting it does not change acctIsn or acctNo.
	 */
	public AccountKey getAcctKey() {
		return acctKey;
	}

	public void setAcctKey(AccountKey acctKey) {
		this.acctKey = acctKey;
	}

	/**
	 * Read through this name for column RESCHEDULEAMOUNT.
	 */
	public double getRescheduleAmount() {
		return rescheduleAmount;
	}

	public void setRescheduleAmount(double RescheduleAmount) {
		this.rescheduleAmount = RescheduleAmount;
	}

    /**
     * Read through this name for column OLDREVIEWDATE. It is null until set.
     */
    public Date getOldReviewDate() {
        return oldReviewDate;
    }

    public void setOldReviewDate(Date oldReviewDate) {
        this.oldReviewDate = oldReviewDate;
    }
}
