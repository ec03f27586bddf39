package dm.persist.common;

import dm.common.TextUtil;

import javax.sql.RowSet;

/**
 * This class contains informtion about branches of the member banks
 * 
 */
public class MASBranchMaster extends MASBranchMasterBase implements
        ISupportLookup {
    /**
     * flag to indicate whether additional address information is to be
     * returned or not
     */
    private boolean valueTransfer;

    /**
     * flag to indicate whether a select row is to be added
     */
    private boolean needSelect = false;

    public MASBranchMaster() {
    }

    public MASBranchMaster(RowSet rowSet) {
        super(rowSet);
    }

    /**
     * The int branch code becomes its decimal text, and an unset one gives "0".
     */
    public String getLookupCode() {
        return String.valueOf(getMasterBranch());
    }

    public String getLookupDesc() {
        return getMasterBranchName();
    }

    /**
     * Returns null unless value transfer is set. The twelve headers line up by index with the
     * values from getLookupAdditionalDisplay.
     */
    public String[] getAdditionalDataHeaders() {
        String[] labels = null;

        if (needForValueTransfer()) {
            labels = new String[12];
            labels[0] = TextUtil.getLocalizedLabel("add1");
            labels[1] = TextUtil.getLocalizedLabel("add2");
            labels[2] = TextUtil.getLocalizedLabel("add3");
            labels[3] = TextUtil.getLocalizedLabel("city");
            labels[4] = TextUtil.getLocalizedLabel("pin.code");
            labels[5] = TextUtil.getLocalizedLabel("branch.code");
            labels[6] = TextUtil.getLocalizedLabel("branch.name");
            labels[7] = TextUtil.getLocalizedLabel("add1");
            labels[8] = TextUtil.getLocalizedLabel("add2");
            labels[9] = TextUtil.getLocalizedLabel("add3");
            labels[10] = TextUtil.getLocalizedLabel("city");
            labels[11] = TextUtil.getLocalizedLabel("pin.code");
        }

        return labels;
    }

    /**
     * Indexes 0 to 4 and 7 to 11 both carry the branch address, city and pincode, with the branch
     * code and name between them. An unset pincode gives "0".
     */
    public Object[] getLookupAdditionalDisplay() {
        Object[] addlInfo = null;

        if (needForValueTransfer()) {
            addlInfo = new Object[12];
            addlInfo[0] = getAddr1();
            addlInfo[1] = getAddr2();
            addlInfo[2] = getAddr3();
            addlInfo[3] = getCity();
            addlInfo[4] = String.valueOf(getPincode());
            addlInfo[5] = String.valueOf(getMasterBranch());
            addlInfo[6] = getMasterBranchName();
            addlInfo[7] = getAddr1();
            addlInfo[8] = getAddr2();
            addlInfo[9] = getAddr3();
            addlInfo[10] = getCity();
            addlInfo[11] = String.valueOf(getPincode());
        }

        return addlInfo;
    }

    /**
     * This method sets the flag which indicates whether additional address
     * information is to be returned or not
     * 
     * @param : boolean value indicating whether additional display data in case
     *        of value transfer is needed or not
     */
    public void setForValueTransfer(boolean valueTransfer) {
        this.valueTransfer = valueTransfer;
    }

    public boolean needForValueTransfer() {
        return valueTransfer;
    }

    /**
     * This method sets the flag which indicates whether select should be added
     * to the lovs
     * 
     * @param : boolean value indicating whether select should be added or not
     */
    public void setIsNeedSelect(boolean needSelect) {
        // Only stored here and read back through getNeedSelect; it defaults to false.
        this.needSelect = needSelect;
    }

    public boolean getNeedSelect() {
        return needSelect;
    }
}
