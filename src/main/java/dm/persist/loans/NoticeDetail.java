/*
 * Maps rows of NOTICEDETAILS, keyed by bank, branch, account ISN, notice code and notice date, to
 * a bean extending DMPersist. The static fieldMap registers all seven properties with their
 * columns and getter names, and only the charge-apply flag and the charge amount are marked
 * modifiable. The lookup methods read that map, and getReverseMapping inverts it once and caches
 * the inversion.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public class NoticeDetail extends DMPersist {
	/**
	 * Shared static registry, filled once by the static block below and read by every lookup
	 * method.
	 */
	private static DmHashArray fieldMap = new DmHashArray();

	private static volatile HashMap reverseMap = null;

	/** Table name constant */
	public static final String TABLE_NAME = "NOTICEDETAILS";

	/** Logical mapping constants for fields */
	public static final String PROP_BANK = "Bank";

	public static final String PROP_BRANCH = "Branch";

	public static final String PROP_ACCT_ISN = "AcctIsn";

	/**
	 * Uses the same logical name and column, NOTICECODE, as NoticeBase, though this class keeps
	 * its own separate fieldMap.
	 */
	public static final String PROP_NOTICE_CODE = "NoticeCode";

	public static final String PROP_NOTICE_DATE = "NoticeDate";

	public static final String PROP_CHARGE_APPLY = "ChargeApply";

	public static final String PROP_CHARGE_AMT = "ChargeAmt";

	/**
	 * Because the notice date is part of the key, the same notice code recorded twice for one
	 * account on different dates gives two rows; recorded twice on the same date, the keys would
	 * collide.
	 */
	private static final String[] primaryKeyFields = { PROP_BANK, PROP_BRANCH,
			PROP_ACCT_ISN, PROP_NOTICE_CODE, PROP_NOTICE_DATE };
	static {
		fieldMap.put(PROP_BANK,
				new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
				"getBranch", false));
		// The column is ACCOUNTISN while the logical name is AcctIsn, and the stored value is a
		// long.
		fieldMap.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN,
				"ACCOUNTISN", "getAcctIsn", false));
		fieldMap.put(PROP_NOTICE_CODE, new DbFieldMap(PROP_NOTICE_CODE,
				"NOTICECODE", "getNoticeCode", false));
		fieldMap.put(PROP_NOTICE_DATE, new DbFieldMap(PROP_NOTICE_DATE,
				"NOTICEDATE", "getNoticeDate", false));
		// Only these last two entries pass true, so isModifiable is false for all five key
		// properties.
		fieldMap.put(PROP_CHARGE_APPLY, new DbFieldMap(PROP_CHARGE_APPLY,
				"CHARGEAPPLY", "getChargeApply", true));
		fieldMap.put(PROP_CHARGE_AMT, new DbFieldMap(PROP_CHARGE_AMT,
				"CHARGEAMT", "getChargeAmt", true));
	}

	private String bank;

	private String branch;

	private long acctIsn;

	private String noticeCode;

	private Date noticeDate;

	/**
	 * Held as a String, not a boolean, exactly as it maps to CHARGEAPPLY.
	 */
	private String chargeApply;

	/**
	 * A double, so it reads 0.0 when unset.
	 */
	private double chargeAmt;

	public NoticeDetail() {
	}

	public NoticeDetail(RowSet rs) {
		super(rs);
	}

	public String[] getPrimaryKeyFields() {
		return this.primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		return (String[]) fieldMap.getOrderedKeyList()
				.toArray(new String[] {});
	}

	public String getDbColumnFor(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).getDbColName();
	}

	public boolean isModifiable(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).isModifiable();
	}

	public String getGetterMethodFor(String logicalField) {
		return ((DbFieldMap) fieldMap.get(logicalField)).getGetterMethodName();
	}

	/**
	 * Turns column names back into logical names, for example CHARGEAMT into ChargeAmt; the map is
	 * built on the first call and the same instance is returned thereafter.
	 */
	public HashMap getReverseMapping() {
		String[] logicalFields = getLogicalFields();
		String logicalField = null;

		String dbColumn = null;
		if (logicalFields == null)
			return null;
		if (reverseMap == null) {
			HashMap map = new HashMap(logicalFields.length);
			for (int i = 0; i < logicalFields.length; i++) {
				logicalField = logicalFields[i];
				dbColumn = getDbColumnFor(logicalField);
				map.put(dbColumn, logicalField);
			}
			// Written only after every pair is in, so the volatile read at the top never yields a
			// half-built map.
			reverseMap = map;
		}
		return reverseMap;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public long getAcctIsn() {
		return acctIsn;
	}

	public void setAcctIsn(long acctIsn) {
		this.acctIsn = acctIsn;
	}

	public String getNoticeCode() {
		return noticeCode;
	}

	public void setNoticeCode(String noticeCode) {
		this.noticeCode = noticeCode;
	}

	public Date getNoticeDate() {
		return noticeDate;
	}

	public void setNoticeDate(Date noticeDate) {
		this.noticeDate = noticeDate;
	}

	public String getChargeApply() {
		return chargeApply;
	}

	public void setChargeApply(String chargeApply) {
		this.chargeApply = chargeApply;
	}

	public double getChargeAmt() {
		return chargeAmt;
	}

	public void setChargeAmt(double chargeAmt) {
		this.chargeAmt = chargeAmt;
	}
}
