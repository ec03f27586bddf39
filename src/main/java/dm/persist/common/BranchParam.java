/*
 * Branch parameter record that adds lookup support and display-side values to its base row, using
 * the branch code and branch name as the lookup code and description. It also holds description
 * strings for the module, scheme and account number of several ledger settings. Alongside these
 * are descriptions for the country, state, currency, master bank and master branch, plus a next
 * working day, a read timestamp and a cash batch-header flag. Each is set and read only through a
 * plain accessor pair, with no checks.
 */
package dm.persist.common;

import java.sql.Date;

import javax.sql.RowSet;

public class BranchParam extends BranchParamBase implements
		ISupportLookup {

	/**
	 * Rounding mode codes are L for lower, H for higher, N for normal and O for none, so a test
	 * for no rounding must compare against O, since N means normal rounding.
	 */
	public static final String LOWER_ROUND_OFF_FLAG = "L";

	public static final String HIGHER_ROUND_OFF_FLAG = "H";

	public static final String NORMAL_ROUND_OFF_FLAG = "N";

	public static final String NONE_ROUND_OFF_FLAG = "O";

	/**
	 * Codes naming what account numbering depends on: branch, module or scheme. They are two or
	 * three letters long, unlike the single-letter rounding codes.
	 */
	public static final String ACCT_NO_DEPEND_ON_BRANCH = "BR";

	public static final String ACCT_NO_DEPEND_ON_MODULE = "MDL";

	public static final String ACCT_NO_DEPEND_ON_SCHEME = "SCH";

	/**
	 * Timestamp supplied by callers through setLastReadTime; nothing in this class fills or
	 * compares it, and it stays 0 until set.
	 */
	private long lastReadTime;

	/**
	 * Each ledger setting below has three description fields, one each for its module, scheme and
	 * account number, so adding a setting takes all three plus their accessors to match the rest.
	 */
	private String headOfficeAcctModuleDesc;

	private String headOfficeAcctSchemeDesc;

	private String headOfficeAcctNoDesc;

	private String tdsRecoverableGlModuleDesc;

	private String tdsRecoverableGlSchemeDesc;

	private String tdsRecoverableGlAcctNoDesc;

	private String tdsPayableGlModuleDesc;

	private String tdsPayableGlSchemeDesc;

	private String tdsPayableGlAcctNoDesc;

	private String atmGlModuleDesc;

	private String atmGlSchemeDesc;

	private String atmGlAcctNoDesc;

	private String writeOffModuleDesc;

	private String writeOffSchemeDesc;

	private String writeOffAcctNoDesc;

	/**
	 * Display descriptions for the default country, default state, base currency, master bank and
	 * master branch, all null until their setters are called.
	 */
	private String defaultCountryDesc;

	private String defaultStateDesc;

	private String baseCurrencyDesc;

	private String masterBankDesc;

	private String masterBranchDesc;

	/**
	 * Defaults to false until setCashTxnBatchHdrExist is called.
	 */
	private boolean cashTxnBatchHdrExist;

	/**
	 * Held by reference: getNextWorkingDay returns the same java.sql.Date object the setter
	 * stored, so changing it on either side alters this record.
	 */
	private Date nextWorkingDay;

	/**
	 * Same three-part description pattern as the ATM ledger fields, kept separately for the other
	 * ATM ledger.
	 */
	private String otherAtmGlModuleDesc;

	private String otherAtmGlSchemeDesc;

	private String otherAtmGlAcctNoDesc;

	public BranchParam() {
		super();
	}

	public BranchParam(RowSet aRs) {
		super(aRs);
	}

	public long getLastReadTime() {
		return this.lastReadTime;
	}

	public void setLastReadTime(long pLastReadTime) {
		lastReadTime = pLastReadTime;
	}

	public String getHeadOfficeAcctModuleDesc() {
		return this.headOfficeAcctModuleDesc;
	}

	public void setHeadOfficeAcctModuleDesc(String pHeadOfficeAcctModuleDesc) {
		headOfficeAcctModuleDesc = pHeadOfficeAcctModuleDesc;
	}

	public String getHeadOfficeAcctSchemeDesc() {
		return this.headOfficeAcctSchemeDesc;
	}

	public void setHeadOfficeAcctSchemeDesc(String pHeadOfficeAcctSchemeDesc) {
		headOfficeAcctSchemeDesc = pHeadOfficeAcctSchemeDesc;
	}

	public String getHeadOfficeAcctNoDesc() {
		return this.headOfficeAcctNoDesc;
	}

	public void setHeadOfficeAcctNoDesc(String pHeadOfficeAcctNoDesc) {
		headOfficeAcctNoDesc = pHeadOfficeAcctNoDesc;
	}

	public String getTdsRecoverableGlModuleDesc() {
		return this.tdsRecoverableGlModuleDesc;
	}

	public void setTdsRecoverableGlModuleDesc(String pTdsRecoverableGlModuleDesc) {
		tdsRecoverableGlModuleDesc = pTdsRecoverableGlModuleDesc;
	}

	public String getTdsRecoverableGlSchemeDesc() {
		return this.tdsRecoverableGlSchemeDesc;
	}

	public void setTdsRecoverableGlSchemeDesc(String pTdsRecoverableGlSchemeDesc) {
		tdsRecoverableGlSchemeDesc = pTdsRecoverableGlSchemeDesc;
	}

	public String getTdsRecoverableGlAcctNoDesc() {
		return this.tdsRecoverableGlAcctNoDesc;
	}

	public void setTdsRecoverableGlAcctNoDesc(
			String pTdsRecoverableGlAcctNoDesc) {
		tdsRecoverableGlAcctNoDesc = pTdsRecoverableGlAcctNoDesc;
	}

	public String getTdsPayableGlModuleDesc() {
		return this.tdsPayableGlModuleDesc;
	}

	public void setTdsPayableGlModuleDesc(String pTdsPayableGlModuleDesc) {
		tdsPayableGlModuleDesc = pTdsPayableGlModuleDesc;
	}

	public String getTdsPayableGlSchemeDesc() {
		return this.tdsPayableGlSchemeDesc;
	}

	public void setTdsPayableGlSchemeDesc(String pTdsPayableGlSchemeDesc) {
		tdsPayableGlSchemeDesc = pTdsPayableGlSchemeDesc;
	}

	public String getTdsPayableGlAcctNoDesc() {
		return this.tdsPayableGlAcctNoDesc;
	}

	public void setTdsPayableGlAcctNoDesc(String pTdsPayableGlAcctNoDesc) {
		tdsPayableGlAcctNoDesc = pTdsPayableGlAcctNoDesc;
	}

	public String getAtmGlModuleDesc() {
		return this.atmGlModuleDesc;
	}

	public void setAtmGlModuleDesc(String pAtmGlModuleDesc) {
		atmGlModuleDesc = pAtmGlModuleDesc;
	}

	public String getAtmGlSchemeDesc() {
		return this.atmGlSchemeDesc;
	}

	public void setAtmGlSchemeDesc(String pAtmGlSchemeDesc) {
		atmGlSchemeDesc = pAtmGlSchemeDesc;
	}

	public String getAtmGlAcctNoDesc() {
		return this.atmGlAcctNoDesc;
	}

	public void setAtmGlAcctNoDesc(String pAtmGlAcctNoDesc) {
		atmGlAcctNoDesc = pAtmGlAcctNoDesc;
	}

	public String getWriteOffModuleDesc() {
		return this.writeOffModuleDesc;
	}

	public void setWriteOffModuleDesc(String pWriteOffModuleDesc) {
		writeOffModuleDesc = pWriteOffModuleDesc;
	}

	public String getWriteOffSchemeDesc() {
		return this.writeOffSchemeDesc;
	}

	public void setWriteOffSchemeDesc(String pWriteOffSchemeDesc) {
		writeOffSchemeDesc = pWriteOffSchemeDesc;
	}

	public String getWriteOffAcctNoDesc() {
		return this.writeOffAcctNoDesc;
	}

	public void setWriteOffAcctNoDesc(String pWriteOffAcctNoDesc) {
		writeOffAcctNoDesc = pWriteOffAcctNoDesc;
	}

	public String getDefaultCountryDesc() {
		return this.defaultCountryDesc;
	}

	public void setDefaultCountryDesc(String pDefaultCountryDesc) {
		defaultCountryDesc = pDefaultCountryDesc;
	}

	public String getDefaultStateDesc() {
		return this.defaultStateDesc;
	}

	public void setDefaultStateDesc(String pDefaultStateDesc) {
		defaultStateDesc = pDefaultStateDesc;
	}

	public String getBaseCurrencyDesc() {
		return this.baseCurrencyDesc;
	}

	public void setBaseCurrencyDesc(String pBaseCurrencyDesc) {
		baseCurrencyDesc = pBaseCurrencyDesc;
	}

	public String getMasterBankDesc() {
		return this.masterBankDesc;
	}

	public void setMasterBankDesc(String pMasterBankDesc) {
		masterBankDesc = pMasterBankDesc;
	}

	public String getMasterBranchDesc() {
		return this.masterBranchDesc;
	}

	public void setMasterBranchDesc(String pMasterBranchDesc) {
		masterBranchDesc = pMasterBranchDesc;
	}

	public boolean isCashTxnBatchHdrExist() {
		return this.cashTxnBatchHdrExist;
	}

	public void setCashTxnBatchHdrExist(boolean pCashTxnBatchHdrExist) {
		cashTxnBatchHdrExist = pCashTxnBatchHdrExist;
	}

	/**
	 * The branch code from the base record is the lookup key, so records for the same branch yield
	 * the same code.
	 */
	public String getLookupCode() {
		return getBranch();
	}

	/**
	 * The branch name is the lookup description, and a null name passes through unchanged.
	 */
	public String getLookupDesc() {
		return getBranchName();
	}

	public Date getNextWorkingDay() {
		return nextWorkingDay;
	}

	public void setNextWorkingDay(Date pNextWorkingDay) {
		nextWorkingDay = pNextWorkingDay;
	}

	public String getOtherAtmGlModuleDesc() {
		return this.otherAtmGlModuleDesc;
	}

	public void setOtherAtmGlModuleDesc(String pOtherAtmGlModuleDesc) {
		otherAtmGlModuleDesc = pOtherAtmGlModuleDesc;
	}

	public String getOtherAtmGlSchemeDesc() {
		return this.otherAtmGlSchemeDesc;
	}

	public void setOtherAtmGlSchemeDesc(String pOtherAtmGlSchemeDesc) {
		otherAtmGlSchemeDesc = pOtherAtmGlSchemeDesc;
	}

	public String getOtherAtmGlAcctNoDesc() {
		return this.otherAtmGlAcctNoDesc;
	}

	public void setOtherAtmGlAcctNoDesc(String pOtherAtmGlAcctNoDesc) {
		otherAtmGlAcctNoDesc = pOtherAtmGlAcctNoDesc;
	}
}
