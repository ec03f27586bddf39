/*
 * Branch lookup row: the code is the branch, the description is the branch description, and one
 * extra column shows the numeric IBR value as a string under a localized label.
 */
package dm.persist.remit;

import dm.common.TextUtil;

import javax.sql.RowSet;

public class RemitBranchWise extends RemitSerialBranchWise {
    public RemitBranchWise() {
    }

    public RemitBranchWise(RowSet row) {
        super(row);
    }

    // columns used for sorting & searching on

    public String getLookupCode() {
        return getBranch();
    }

    public String getLookupDesc() {
        return getBranchDesc();
    }

    /**
     * The one value here pairs with the one label from getAdditionalDataHeaders.
     */
    public Object[] getLookupAdditionalDisplay() {
        Object[] obj = new Object[1];
        obj[0] = String.valueOf(getIbrNumeric()).toString();
        return obj;
    }

    public String[] getAdditionalDataHeaders() {
        String[] label = new String[1];
        label[0] = TextUtil.getLocalizedLabel("ibr.numeric");
        return label;
    }
}
