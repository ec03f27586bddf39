/*
 * Maps rows of NOTICETYPES to a MaintainablePO bean keyed by bank and notice type, with only the
 * notice description registered as modifiable. The static fieldMap is the single source for
 * columns, getter names and flags, and getReverseMapping caches its inversion.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public class NoticeType extends MaintainablePO {
	/**
	 * Filled once by the static block, so every instance reads the same three entries.
	 */
	private static DmHashArray fieldMap = new DmHashArray();

	private static volatile HashMap reverseMap = null;

	/** Table name constant */
	public static final String TABLE_NAME = "NOTICETYPES";

	/** Logical mapping constants for fields */
	public static final String PROP_BANK = "Bank";

	public static final String PROP_NOTICE_TYPE = "NoticeType";

	public static final String PROP_NOTICE_DESC = "NoticeDesc";

	private static final String[] primaryKeyFields = { PROP_BANK,
			PROP_NOTICE_TYPE };
	static {
		fieldMap.put(PROP_BANK,
				new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		fieldMap.put(PROP_NOTICE_TYPE, new DbFieldMap(PROP_NOTICE_TYPE,
				"NOTICETYPE", "getNoticeType", false));
		// Uses column NOTICEDESC, the same name NoticeBase uses, but this registry belongs to this
		// class alone.
		fieldMap.put(PROP_NOTICE_DESC, new DbFieldMap(PROP_NOTICE_DESC,
				"NOTICEDESC", "getNoticeDesc", true));
	}

	private String bank;

	private String noticeType;

	private String noticeDesc;

	public NoticeType() {
	}

	public NoticeType(RowSet rs) {
		super(rs);
	}

	/**
	 * Returns the static two-element array itself, not a copy.
	 */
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
	 * With three fields, the cached map holds BANK, NOTICETYPE and NOTICEDESC, each pointing to
	 * its logical name; it is built on the first call and shared after that.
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
			// Assigned only after the loop fills it, so other threads reading the volatile field
			// see either null or the complete map.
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

	public String getNoticeType() {
		return noticeType;
	}

	public void setNoticeType(String noticeType) {
		this.noticeType = noticeType;
	}

	public String getNoticeDesc() {
		return noticeDesc;
	}

	public void setNoticeDesc(String noticeDesc) {
		this.noticeDesc = noticeDesc;
	}
}
