/*
 * Holds one charge-transaction record from ChangesTxnBase and adds working values that have no
 * entry in the field map ChangesTxnBase reports: scheme charge, debit transfer details and amount,
 * instrument number, charge description, batch flag, modified charges, long name and pending
 * amount. It also serves as a lookup row through ISupportLookup, showing module as the code,
 * scheme as the description and account number as one extra column. Equality and hashing look at
 * the batch number alone.
 */
package dm.persist.accounts;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;
import dm.persist.common.SchemeCharge;
import dm.persist.trans.TransferDetail;

import javax.sql.RowSet;

public class ChangesTxn extends ChangesTxnBase implements ISupportLookup {
	public static final String CHANGES_TXN_ENTERED_STATUS = "I";
	public static final String CHANGES_TXN_DELETED_STATUS = "D";
	public static final String CHANGES_TXN_TRANS_ENTRY_STATUS = "E";
	public static final String CHANGES_TXN_TRANS_AUTH_STATUS = "A";
	public static final String MODE_OF_PAYMENT_TR = "T";
	public static final String MODE_OF_PAYMENT_CASH = "C";
	private SchemeCharge schemeCharge;
	/**
	 * setDrTransactions stores the caller's array itself rather than a copy, so later changes to
	 * that array show through getDrTransactions.
	 */
	private TransferDetail drTransactions[];
	private double drTransactionAmt;
	private long instrumentNo;
	private String chargeDesc;
	private boolean differentBatch;
	private double calculateModifiedCharges;
	private String nameLong;
	private double pendingAmount;

	public ChangesTxn() {
	}

	public ChangesTxn(RowSet rowSet) {
		super(rowSet);
	}

	public SchemeCharge getSchemeCharge() {
		return schemeCharge;
	}

	public void setSchemeCharge(SchemeCharge schemeCharge) {
		this.schemeCharge = schemeCharge;
	}

	public TransferDetail[] getDrTransactions() {
		return drTransactions;
	}

	public void setDrTransactions(TransferDetail drTransactions[]) {
		this.drTransactions = drTransactions;
	}

	public double getDrTransactionAmt() {
		return drTransactionAmt;
	}

	public void setDrTransactionAmt(double drTransactionAmt) {
		this.drTransactionAmt = drTransactionAmt;
	}

	public long getInstrumentNo() {
		return instrumentNo;
	}

	public void setInstrumentNo(long instrumentNo) {
		this.instrumentNo = instrumentNo;
	}

	public String getChargeDesc() {
		return chargeDesc;
	}

	public void setChargeDesc(String chargeDesc) {
		this.chargeDesc = chargeDesc;
	}

	public String getLookupCode() {
		return getModule();
	}

	public String getLookupDesc() {
		return getScheme();
	}

	/**
	 * Returns a one-element array holding the account number, which lines up with the single
	 * header built by getAdditionalDataHeaders; the two arrays must keep the same length and
	 * order.
	 */
	public Object[] getLookupAdditionalDisplay() {
		Object obj[] = new Object[1];
		obj[0] = getAcctNo();
		return obj;
	}

	public String[] getAdditionalDataHeaders() {
		String str[] = new String[1];
		str[0] = TextUtil.getLocalizedLabel("acct.no");
		return str;
	}

	public boolean hasAdditionalData() {
		return true;
	}

	/**
	 * Two objects are equal whenever their batch numbers match, whatever their account, charge
	 * code or amounts differ, so a set or map key holds one ChangesTxn per batch number. Anything
	 * that is not a ChangesTxn, null included, is unequal.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof ChangesTxn) {
			if (getBatchNo() == ((ChangesTxn) obj).getBatchNo())
				return true;
			else
				return false;
		} else {
			return false;
		}
	}

	/**
	 * Casting the long batch number to int keeps its low 32 bits, so equal batch numbers give
	 * equal hashes as equals requires; different ones can collide, e.g. 4294967297 and 1 both hash
	 * to 1.
	 */
	public int hashCode() {
		return (int) getBatchNo();
	}

	public boolean isDifferentBatch() {
		return differentBatch;
	}

	public void setDifferentBatch(boolean differentBatch) {
		this.differentBatch = differentBatch;
	}

	public double getCalculateModifiedCharges() {
		return calculateModifiedCharges;
	}

	public void setCalculateModifiedCharges(double calculateModifiedCharges) {
		this.calculateModifiedCharges = calculateModifiedCharges;
	}

	public String getNameLong() {
		return nameLong;
	}

	public void setNameLong(String nameLong) {
		this.nameLong = nameLong;
	}

	public double getPendingAmount() {
		return pendingAmount;
	}

	public void setPendingAmount(double pendingAmount) {
		this.pendingAmount = pendingAmount;
	}

	public static final String CHANGES_TXN_OPTION = "STOPPAY";
}
