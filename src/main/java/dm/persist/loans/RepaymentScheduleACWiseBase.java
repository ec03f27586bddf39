/*
 * Maps a row of the REPAYMENTSCHDAC table onto a bean. A static block registers thirteen logical
 * properties, each with its column, getter name and a boolean flag, and the lookup methods read
 * that one shared table. The key has six fields, all registered with false. AcctIsn is mapped but
 * left out of the key and registered with true. getReverseMapping inverts the table once into a
 * static cache keyed by column, and RepaymentScheduleACWise extends this class.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class RepaymentScheduleACWiseBase extends DMPersist {

	/**
	 * Keyed by logical name and filled by the static block when the class is initialised. Every
	 * instance, including every RepaymentScheduleACWise, reads this same table.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();

	/**
	 * Stays null until the first getReverseMapping call. It is volatile so that an assigned map is
	 * visible across threads.
	 */
	private static volatile HashMap reverseMappingCache = null;

	public static final String TABLE_NAME = "REPAYMENTSCHDAC";

	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_SERIAL_NO = "SerialNo";
	public static final String PROP_NEXT_INSTALLMENT_DATE = "NextInstallmentDate";
	public static final String PROP_BENEFICIARY_AMOUNT = "BeneficiaryAmount";
	public static final String PROP_PRINCIPAL_AMOUNT = "PrincipalAmount";
	public static final String PROP_INTEREST_AMOUNT = "InterestAmount";
	public static final String PROP_INSTALLMENT_AMOUNT = "InstallmentAmount";
	public static final String PROP_CONTRA_FORM_AMOUNT = "ContraFormAmount";

	/**
	 * There are six names and AcctIsn is not among them, although the history table's key includes
	 * both AcctIsn and RepaymentDate.
	 */
	private static final String[] primaryKeyFields =
		{ "Bank", "Branch", "Module", "Scheme", "AcctNo", "SerialNo" };

	static {

		fieldMappings.put(
			"Bank",
			new DbFieldMap("Bank", "BANK", "getBank", false));
		fieldMappings.put(
			"Branch",
			new DbFieldMap("Branch", "BRANCH", "getBranch", false));
		fieldMappings.put(
			"Module",
			new DbFieldMap("Module", "MODULE", "getModule", false));
		fieldMappings.put(
			"Scheme",
			new DbFieldMap("Scheme", "SCHEME", "getScheme", false));
		fieldMappings.put(
			"AcctNo",
			new DbFieldMap("AcctNo", "ACCOUNTNO", "getAcctNo", false));
		// AcctIsn is the only non-key field registered with true before SerialNo. Making it part
		// of the key would mean adding it to primaryKeyFields as well.
		fieldMappings.put(
			"AcctIsn",
			new DbFieldMap("AcctIsn", "ACCOUNTISN", "getAcctIsn", true));
		// SerialNo maps to column SRNO and is held as an int in this class.
		fieldMappings.put(
			"SerialNo",
			new DbFieldMap("SerialNo", "SRNO", "getSerialNo", false));
		fieldMappings.put(
			"NextInstallmentDate",
			new DbFieldMap(
				"NextInstallmentDate",
				"NEXTINSTALLMENTDATE",
				"getNextInstallmentDate",
				true));
		fieldMappings.put(
			"BeneficiaryAmount",
			new DbFieldMap(
				"BeneficiaryAmount",
				"BFAMOUNT",
				"getBeneficiaryAmount",
				true));
		// These column names differ from the history table's: PRINCIPALAMOUNT and INTERESTAMOUNT
		// here, against PRINCIPALAMT and INTERESTAMT there.
		fieldMappings.put(
			"PrincipalAmount",
			new DbFieldMap(
				"PrincipalAmount",
				"PRINCIPALAMOUNT",
				"getPrincipalAmount",
				true));
		fieldMappings.put(
			"InterestAmount",
			new DbFieldMap(
				"InterestAmount",
				"INTERESTAMOUNT",
				"getInterestAmount",
				true));
		fieldMappings.put(
			"InstallmentAmount",
			new DbFieldMap(
				"InstallmentAmount",
				"INSTALLMENTAMOUNT",
				"getInstallmentAmount",
				true));
		fieldMappings.put(
			"ContraFormAmount",
			new DbFieldMap(
				"ContraFormAmount",
				"CFAMOUNT",
				"getContraFormAmount",
				true));
	}

	public RepaymentScheduleACWiseBase() {
	}

	/**
	 * Passes the row set to DMPersist; no field in this class is assigned here.
	 */
	public RepaymentScheduleACWiseBase(RowSet rs) {
		super(rs);
	}

	/**
	 * Returns the shared static array, the same reference for every instance.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		// The String[] passed to toArray gives the result a String[] runtime type, so the cast
		// holds.
		return (String[]) fieldMappings
			.getOrderedKeyList()
			.toArray(new String[0]);
	}

	public String getDbColumnFor(String logicalFieldName) {
		// The name must be one of the thirteen registered keys; for example, "AcctNo" gives
		// "ACCOUNTNO".
		return ((DbFieldMap) fieldMappings.get(logicalFieldName))
			.getDbColName();
	}
	public boolean isModifiable(String logicalFieldName) {
		// "AcctIsn" reports true and "SerialNo" reports false, following the flags given in the
		// static block.
		return ((DbFieldMap) fieldMappings.get(logicalFieldName))
			.isModifiable();
	}

	public String getGetterMethodFor(String logicalFieldName) {
		return ((DbFieldMap) fieldMappings.get(logicalFieldName))
			.getGetterMethodName();
	}

	// Maps database column names back to logical field names; built once and shared.
	public HashMap getReverseMapping() {
		// A null field list returns null before the cache is read or built.
		String[] logicalFieldNames = getLogicalFields();
		if (logicalFieldNames == null) {
			return null;
		}
		// Concurrent first callers may each build an equal map, and the last assignment is the one
		// kept.
		if (reverseMappingCache == null) {
			HashMap map =
				new HashMap(logicalFieldNames.length);
			for (int indx = 0;
				indx < logicalFieldNames.length;
				indx++) {
				String logicalName = logicalFieldNames[indx];
				String dbFieldName = getDbColumnFor(logicalName);
				// The thirteen columns are distinct, so "CFAMOUNT" maps back to "ContraFormAmount"
				// and no entry is overwritten.
				map.put(dbFieldName, logicalName);
			}
			reverseMappingCache = map;
		}
		return reverseMappingCache;
	}

	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	private long acctIsn;
	/**
	 * int here, unlike the long used for SerialNo in the history class.
	 */
	private int serialNo;
	private Date nextInstallmentDate;
	private double beneficiaryAmount;
	private double principalAmount;
	private double interestAmount;
	private double installmentAmount;
	private double contraFormAmount;

	public String getBank() {
		return this.bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}
	public String getBranch() {
		return this.branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}
	public String getModule() {
		return this.module;
	}

	public void setModule(String module) {
		this.module = module;
	}
	public String getScheme() {
		return this.scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}
	public String getAcctNo() {
		return this.acctNo;
	}

	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}
	public long getAcctIsn() {
		return this.acctIsn;
	}

	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}
	public int getSerialNo() {
		return this.serialNo;
	}

	public void setSerialNo(int serialNo) {
		this.serialNo = serialNo;
	}
	/**
	 * java.sql.Date, as in the other mapped date properties; it is null until set.
	 */
	public Date getNextInstallmentDate() {
		return this.nextInstallmentDate;
	}

	public void setNextInstallmentDate(Date nextInstallmentDate) {
		this.nextInstallmentDate = nextInstallmentDate;
	}
	public double getBeneficiaryAmount() {
		return this.beneficiaryAmount;
	}

	public void setBeneficiaryAmount(double beneficiaryAmount) {
		this.beneficiaryAmount = beneficiaryAmount;
	}
	public double getPrincipalAmount() {
		return this.principalAmount;
	}

	public void setPrincipalAmount(double principalAmount) {
		this.principalAmount = principalAmount;
	}
	public double getInterestAmount() {
		return this.interestAmount;
	}

	public void setInterestAmount(double interestAmount) {
		this.interestAmount = interestAmount;
	}
	public double getInstallmentAmount() {
		return this.installmentAmount;
	}

	public void setInstallmentAmount(double installmentAmount) {
		this.installmentAmount = installmentAmount;
	}
	/**
	 * "getContraFormAmount" is registered by this exact name in the static block, so renaming the
	 * getter means changing that entry too.
	 */
	public double getContraFormAmount() {
		return this.contraFormAmount;
	}

	public void setContraFormAmount(double contraFormAmount) {
		this.contraFormAmount = contraFormAmount;
	}
}
