package dm.persist.common;

import dm.common.TextUtil;

import javax.sql.RowSet;

/**
 * This class contains the master bank details
 * 
 */
public class MASBankMaster extends MASBankMasterBase implements ISupportLookup {
    /**
     * Default constructor do nothing but instantiate the object
     */
    public MASBankMaster() {
    }

    /**
     * This constructor takes the RowSet form a query and populates the java
     * object with values
     * 
     * @param rowSet
     */
    public MASBankMaster(RowSet rowSet) {
        super(rowSet);
    }

    /**
     * The int bank code becomes text, so an unpopulated object gives "0".
     */
    public String getLookupCode() {
        return getMasterBank() + "";
    }

    public String getLookupDesc() {
        return getMasterBankName();
    }

    /**
     * This adds one extra column, the member type. It matches the single header from
     * getAdditionalDataHeaders at the same index.
     */
    public Object[] getLookupAdditionalDisplay() {
        Object[] addlInfo;

        addlInfo = new Object[1];
        addlInfo[0] = getMemberType();

        return addlInfo;
    }

    public String[] getAdditionalDataHeaders() {
        String[] labels;
        labels = new String[1];
        labels[0] = TextUtil.getLocalizedLabel("member.type");

        return labels;
    }

    public static final String MEMBER_TYPE_OTHER = "O";
}
