/*
 * Adds a branch name and lookup support to an IBRMASTER row. The branch code serves as the lookup
 * code, the branch name as the description, and the numeric and alpha IBR values as two extra
 * display columns.
 */
package dm.persist.common;

import dm.common.TextUtil;

import javax.sql.RowSet;

public class IBRMaster extends IBRMasterBase implements ISupportLookup {

    /**
     * Not part of the IBRMASTER field map inherited from IBRMasterBase, so it is set only through
     * setBranchName.
     */
    private String branchName;

    public IBRMaster() {


    }

    public IBRMaster(RowSet rowSet) {
        super(rowSet);
    }

    public String getLookupCode() {

        return getBranch();
    }

    public String getLookupDesc() {
        return getBranchName();
    }

    /**
     * Entries line up by index with getAdditionalDataHeaders. ibrNumeric is turned into text, so
     * an unset value shows as "0".
     */
    public Object[] getLookupAdditionalDisplay() {
        Object[] additionalData = new Object[2];
        additionalData[0] = String.valueOf(getIbrNumeric());
        additionalData[1] = getIbrAlpha();
        return additionalData;
    }

    public String[] getAdditionalDataHeaders() {
        String[] additionalHeaderData = new String[2];
        additionalHeaderData[0] = TextUtil.getLocalizedLabel("ibr.numeric");
        additionalHeaderData[1] = TextUtil.getLocalizedLabel("ibr.alpha");
        return additionalHeaderData;
    }

    public String getBranchName() {
        return this.branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }
}
