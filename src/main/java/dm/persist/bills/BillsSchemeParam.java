/*
 * Adds ledger-account helpers to the bills scheme parameter record, whose column fields are
 * inherited. Each helper pair packs the module, scheme, account number and ISN columns of one
 * account into an AccountKey, or unpacks a key back into those four columns. Each getter builds a
 * fresh AccountKey from the current column values, so changes to a returned key reach this record
 * only through the matching setter. The record also answers lookups with its bill scheme and
 * description, and holds a key object that is set separately.
 */
package dm.persist.bills;

import dm.persist.accounts.AccountKey;
import dm.persist.common.ISupportLookup;

/**
 * Implements ISupportLookup by offering the bill scheme as the code and the description as the
 * text.
 */
public class BillsSchemeParam extends BillsSchemeParamBase implements ISupportLookup{
	public final static String BILL_DESC="BILL";
    public final static String CHEQUE_DESC="CHEQUE";
	public final static String IMPLEMENTED_SCHEME="Y";
	public final static String FOREIGN_CURR_APPL="N";
	/**
	 * One-letter bill mode codes for clean, documentary, or both.
	 */
	public final static String BILL_MODE_CLEAN="C";
	public final static String BILL_MODE_DOC="D";
	public final static String BILL_MODE_BOTH="B";
	
	/**
	 * Held only in this object: none of the shown accessors build it from the inherited columns or
	 * copy it into them, so it must be set explicitly.
	 */
	private BillsSchemeParamKey billSchParamKey;
	
	public BillsSchemeParam() {
		super();
	}

	public BillsSchemeParam(javax.sql.RowSet rs) {
		super(rs);
	}

	/**
	 * Each call returns a new AccountKey filled from the regular interest account columns, so two
	 * calls give distinct objects and changing one leaves this record untouched.
	 */
	public AccountKey getIntAccuralAccKey() {
		AccountKey accKey = new AccountKey();
		accKey.setModule(getInterestAcctRugularModule());
		accKey.setScheme(getInterestAcctRugularScheme());
		accKey.setAcctNo(getInterestAcctRugularAcctNo());
		accKey.setAcctISN(getInterestAcctRugularIsn());
		return accKey;
	}

	/**
	 * Copies all four parts of the key into the interest account columns. A null key throws
	 * NullPointerException at the first getter call, before any column changes.
	 */
	public void setIntAccuralAccKey(AccountKey accKey) {
		setInterestAcctRugularModule(accKey.getModule());
		setInterestAcctRugularScheme(accKey.getScheme());
		setInterestAcctRugularAcctNo(accKey.getAcctNo());
		setInterestAcctRugularIsn(accKey.getAcctISN());
	}

	/**
	 * Same packing as getIntAccuralAccKey, with the ISN read from the contra asset general ledger
	 * ISN column.
	 */
	public AccountKey getContraAssetAccKey() {
		AccountKey accKey = new AccountKey();
		accKey.setModule(getContraAssetModule());
		accKey.setScheme(getContraAssetScheme());
		accKey.setAcctNo(getContraAssetAcctNo());
		accKey.setAcctISN(getContraAssetGeneralLadgerIsn());
		return accKey;
	}

	public void setContraAssetAccKey(AccountKey accKey) {
		setContraAssetModule(accKey.getModule());
		setContraAssetScheme(accKey.getScheme());
		setContraAssetAcctNo(accKey.getAcctNo());
		setContraAssetGeneralLadgerIsn(accKey.getAcctISN());
	}

	public AccountKey getContraLiabAccKey() {
		AccountKey accKey = new AccountKey();
		accKey.setModule(getContraLiableGlModule());
		accKey.setScheme(getContraLiableGlScheme());
		accKey.setAcctNo(getContraLiableGlAcctNo());
		accKey.setAcctISN(getContraLiableGlIsn());
		return accKey;
	}

	public void setContraLiabAccKey(AccountKey accKey) {
		setContraLiableGlModule(accKey.getModule());
		setContraLiableGlScheme(accKey.getScheme());
		setContraLiableGlAcctNo(accKey.getAcctNo());
		setContraLiableGlIsn(accKey.getAcctISN());
	}
	/**
	 * The account number comes from the ClgSuspAcctNo column, while module, scheme and ISN use the
	 * ClgSuspendGl columns. Keep the setter on the same columns when changing either one.
	 */
	public AccountKey getClgSusAccKey() {
		AccountKey accKey = new AccountKey();
		accKey.setModule(getClgSuspendGlModule());
		accKey.setScheme(getClgSuspendGlScheme());
		accKey.setAcctNo(getClgSuspAcctNo());
		accKey.setAcctISN(getClgSuspendGlIsn());
		return accKey;
	}

	/**
	 * Writes to the same four columns that getClgSusAccKey reads, so a key set here comes back
	 * with equal parts.
	 */
	public void setClgSusAccKey(AccountKey accKey) {
		setClgSuspendGlModule(accKey.getModule());
		setClgSuspendGlScheme(accKey.getScheme());
		setClgSuspAcctNo(accKey.getAcctNo());
		setClgSuspendGlIsn(accKey.getAcctISN());
	}

	public AccountKey getInstCrAccKey() {
		AccountKey accKey = new AccountKey();
		accKey.setModule(getInstCrModule());
		accKey.setScheme(getInstCrScheme());
		accKey.setAcctNo(getInstCrAcctNo());
		accKey.setAcctISN(getInstCrGlisn());
		return accKey;
	}

	public void setInstCrAccKey(AccountKey accKey) {
		setInstCrModule(accKey.getModule());
		setInstCrScheme(accKey.getScheme());
		setInstCrAcctNo(accKey.getAcctNo());
		setInstCrGlisn(accKey.getAcctISN());
	}
	
	public AccountKey getOtherBankChAccKey() {
		AccountKey accKey = new AccountKey();
		accKey.setModule(getOtherBankChModule());
		accKey.setScheme(getOtherBankChScheme());
		accKey.setAcctNo(getOtherBankChAcctNo());
		accKey.setAcctISN(getOtherBankChGenearlLedgerIsn());
		return accKey;
	}

	public void setOtherBankChAccKey(AccountKey accKey) {
		setOtherBankChModule(accKey.getModule());
		setOtherBankChScheme(accKey.getScheme());
		setOtherBankChAcctNo(accKey.getAcctNo());
		setOtherBankChGenearlLedgerIsn(accKey.getAcctISN());
	}
	
	public AccountKey getMarginAccKey() {
		AccountKey accKey = new AccountKey();
		accKey.setModule(getMarginGeneralLadgerModule());
		accKey.setScheme(getMarginGeneralLadgerScheme());
		accKey.setAcctNo(getMarginGeneralLadgerAcctNo());
		accKey.setAcctISN(getMarginGeneralLadgerIsn());
		return accKey;
	}

	public void setMarginAccKey(AccountKey accKey) {
		setMarginGeneralLadgerModule(accKey.getModule());
		setMarginGeneralLadgerScheme(accKey.getScheme());
		setMarginGeneralLadgerAcctNo(accKey.getAcctNo());
		setMarginGeneralLadgerIsn(accKey.getAcctISN());
	}
	
	public AccountKey getAdhocAccKey() {
		AccountKey accKey = new AccountKey();
		accKey.setModule(getAdhocAcctModule());
		accKey.setScheme(getAdhocAcctScheme());
		accKey.setAcctNo(getAdhocAcctNo());
		accKey.setAcctISN(getAdhocAcctIsn());
		return accKey;
	}

	public void setAdhocAccKey(AccountKey accKey) {
		setAdhocAcctModule(accKey.getModule());
		setAdhocAcctScheme(accKey.getScheme());
		setAdhocAcctNo(accKey.getAcctNo());
		setAdhocAcctIsn(accKey.getAcctISN());
	}
	
	public AccountKey getExchDiffAccKey() {
		AccountKey accKey = new AccountKey();
		accKey.setModule(getExchangeDifferenceModule());
		accKey.setScheme(getExchangeDifferenceScheme());
		accKey.setAcctNo(getExchangeDifferenceAcctNo());
		accKey.setAcctISN(getExchangeDifferenceGlIsn());
		return accKey;
	}

	public void setExchDiffAccKey(AccountKey accKey) {
		setExchangeDifferenceModule(accKey.getModule());
		setExchangeDifferenceScheme(accKey.getScheme());
		setExchangeDifferenceAcctNo(accKey.getAcctNo());
		setExchangeDifferenceGlIsn(accKey.getAcctISN());
	}
	
	/**
	 * Returns the object last passed to setBillSchParamKey, or null if none was set. The reference
	 * is shared, not copied.
	 */
	public BillsSchemeParamKey getBillSchParamKey() {
		return billSchParamKey;
	}

	public void setBillSchParamKey(BillsSchemeParamKey billSchParamKey) {
		this.billSchParamKey = billSchParamKey;
	}	
	
	/**
	 * Lookups key on the scheme code alone; bank, branch and type play no part.
	 */
	public String getLookupCode() 
	{
		return getBillScheme();
	}

	public String getLookupDesc() 
	{
		return getDesc();
	}
}
