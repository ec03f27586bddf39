/*
 * Makes a TOKENS row usable as a lookup entry whose code is the token number in decimal, e.g. 1042
 * gives "1042", and which has no description. Its extra fields toTokenNo, userCode and toUserCode
 * are absent from TokenBase's field mappings, so they map to no column.
 */
package dm.persist.trans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class Token extends TokenBase implements ISupportLookup {

	private long toTokenNo;

	private String userCode;

	private String toUserCode;

	public static final String TOKEN_STATUS_AS_AVAILABLE = "A";

	public static final String TOKEN_STATUS_AS_LOST = "L";

	public static final String TOKEN_STATUS_AS_UNUSABLE = "U";

	public static final String TOKEN_STATUS_AS_CIRCULATION = "C";

	public Token() {

	}

	public Token(RowSet rs) {
		super(rs);
	}

	public String getLookupCode() {
		return new Long(this.getTokenNo()).toString();
	}

	public String getLookupDesc() {
		return null;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getToUserCode() {
		return toUserCode;
	}

	public void setToUserCode(String toUserCode) {
		this.toUserCode = toUserCode;
	}

	public long getToTokenNo() {
		return toTokenNo;
	}

	public void setToTokenNo(long toTokenNo) {
		this.toTokenNo = toTokenNo;
	}
}
