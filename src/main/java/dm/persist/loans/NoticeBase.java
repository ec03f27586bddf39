/*
 * Maps rows of NOTICEMASTER to a bean built on MaintainablePO, keyed by bank and notice code. A
 * static fieldMap ties each of its six logical properties to a column, a getter name and a
 * modifiable flag. The lookup methods answer from that map, and getReverseMapping inverts it once
 * and caches the result. Notice adds the lookup code and description on top.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class NoticeBase extends MaintainablePO {
	/**
	 * Shared by all instances and written only in the static block, so the mapping is fixed once
	 * the class loads.
	 */
	private static DmHashArray fieldMap = new DmHashArray();

	private static volatile HashMap reverseMap = null;

	/** Table name constant */
	public static final String TABLE_NAME = "NOTICEMASTER";

	/** Logical mapping constants for fields */
	public static final String PROP_BANK = "Bank";

	public static final String PROP_NOTICE_CODE = "NoticeCode";

	public static final String PROP_NOTICE_DESC = "NoticeDesc";

	public static final String PROP_CHARGE_CODE = "ChargeCode";

	public static final String PROP_REPORT_NAME = "ReportName";

	public static final String PROP_FREE_NOTICES = "FreeNotices";

	/**
	 * Bank and notice code are the only entries registered with a false modifiable flag.
	 */
	private static final String[] primaryKeyFields = { PROP_BANK,
			PROP_NOTICE_CODE };
	static {
		fieldMap.put(PROP_BANK,
				new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		fieldMap.put(PROP_NOTICE_CODE, new DbFieldMap(PROP_NOTICE_CODE,
				"NOTICECODE", "getNoticeCode", false));
		fieldMap.put(PROP_NOTICE_DESC, new DbFieldMap(PROP_NOTICE_DESC,
				"NOTICEDESC", "getNoticeDesc", true));
		fieldMap.put(PROP_CHARGE_CODE, new DbFieldMap(PROP_CHARGE_CODE,
				"CHARGECODE", "getChargeCode", true));
		// The column name is REPNAME, not REPORTNAME, so callers must go through getDbColumnFor
		// rather than upper-casing the logical name.
		fieldMap.put(PROP_REPORT_NAME, new DbFieldMap(PROP_REPORT_NAME,
				"REPNAME", "getReportName", true));
		// Unlike the other non-key properties, this one is an int, and it reads 0 when unset.
		fieldMap.put(PROP_FREE_NOTICES, new DbFieldMap(PROP_FREE_NOTICES,
				"FREENOTICES", "getFreeNotices", true));
	}

	private String bank;

	private String noticeCode;

	private String noticeDesc;

	private String chargeCode;

	private String reportName;

	private int freeNotices;

	public NoticeBase() {
	}

	/**
	 * Hands the row set to the MaintainablePO constructor; no columns are read here.
	 */
	public NoticeBase(RowSet rs) {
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
	 * Returns a map from column name to logical name, for example REPNAME to ReportName, built on
	 * the first call and then shared by every caller.
	 */
	public HashMap getReverseMapping() {
		String[] logicalFields = getLogicalFields();
		String logicalField = null;

		String dbColumn = null;
		if (logicalFields == null)
			return null;
		// Concurrent first calls may each build a map, but all hold the same six pairs. The
		// volatile field is written only after filling, so readers never see a partial map.
		if (reverseMap == null) {
			HashMap map = new HashMap(logicalFields.length);
			for (int i = 0; i < logicalFields.length; i++) {
				logicalField = logicalFields[i];
				dbColumn = getDbColumnFor(logicalField);
				map.put(dbColumn, logicalField);
			}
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

	public String getNoticeCode() {
		return noticeCode;
	}

	public void setNoticeCode(String noticeCode) {
		this.noticeCode = noticeCode;
	}

	public String getNoticeDesc() {
		return noticeDesc;
	}

	public void setNoticeDesc(String noticeDesc) {
		this.noticeDesc = noticeDesc;
	}

	public String getChargeCode() {
		return chargeCode;
	}

	public void setChargeCode(String chargeCode) {
		this.chargeCode = chargeCode;
	}

	public String getReportName() {
		return reportName;
	}

	public void setReportName(String reportName) {
		this.reportName = reportName;
	}

	public int getFreeNotices() {
		return freeNotices;
	}

	public void setFreeNotices(int freeNotices) {
		this.freeNotices = freeNotices;
	}
}
