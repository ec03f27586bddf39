/*
 * Adapts a notice row to ISupportLookup, returning its notice code as the lookup code and its
 * description as the label.
 */
package dm.persist.loans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class Notice extends NoticeBase implements ISupportLookup {
	
	public Notice(){
		
	}
	public Notice(RowSet rs) {
		super(rs);
	}
	@Override
	public String getLookupCode() {
		return getNoticeCode();
	}
	@Override
	public String getLookupDesc() {
		return getNoticeDesc();
	}

}
