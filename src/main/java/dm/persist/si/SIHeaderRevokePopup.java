/*
 * Adapts an SI header row for a lookup popup. The debit module serves as the row description, and
 * the debit scheme and debit account number fill two extra columns under localized headings.
 */
package dm.persist.si;

import dm.common.TextUtil;

import javax.sql.RowSet;

public class SIHeaderRevokePopup extends SIHeader {

    /** default constructor
     */
    public SIHeaderRevokePopup() {
        super();
    }

    /** convenience constructor
     * @param rs
     */
    public SIHeaderRevokePopup(RowSet rs) {
        super(rs);
    }

    
    public String getLookupDesc() {
        return getDebitModule();        
    }
    
    public Object[] getLookupAdditionalDisplay() {
        Object[] o = new Object[2];
        o[0] = getDebitScheme();
        o[1] = getDebitAcctNo();
        return o;
    }

    /**
     * Headings are built in the same order as the values from getLookupAdditionalDisplay, so each
     * label sits over its matching column.
     */
    public String[] getAdditionalDataHeaders() {
        String[] s = new String[2];
        s[0] = TextUtil.getLocalizedLabel("debit.scheme");
        s[1] = TextUtil.getLocalizedLabel("debit.acct.no");
        return s;
    }
    
    public boolean hasAdditionalData() {
        return true;
    }

}
