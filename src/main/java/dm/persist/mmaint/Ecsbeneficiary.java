package dm.persist.mmaint;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * Represents ECS beneficary in DCH.
 */
public class Ecsbeneficiary extends EcsbeneficiaryBase implements ISupportLookup {
    /**
     * Neither field is in the base class mappings, so neither appears in getLogicalFields or the
     * reverse mapping. They are filled only through their setters.
     */
    private String branchDesc;
    private String nameLong;

    /**
     * Default constructor.
     *
     */
    public Ecsbeneficiary() {
    }
    
    /**
     * Constructor. Assigns field values from the specified rowset.
     * @param rs Rowset to be used for constructing the object.
     */
    public Ecsbeneficiary(RowSet rs) {
        super(rs);
    }

    /**
     * @return the branchDesc
     */
    public String getBranchDesc() {
        return branchDesc;
    }
    
    /**
     * @param branchDesc the branchDesc to set
     */
    public void setBranchDesc(String branchDesc) {
        this.branchDesc = branchDesc;
    }
    
    /**
     * @return the nameLong
     */
    public String getNameLong() {
        return nameLong;
    }
    
    /**
     * @param nameLong the nameLong to set
     */
    public void setNameLong(String nameLong) {
        this.nameLong = nameLong;
    }
    
    public String getLookupCode() {
        // Benefno is a long, so the lookup code is its decimal text; e.g. 1024 becomes "1024".
        return String.valueOf(getBenefno());
    }
    
    public String getLookupDesc() {
        return null;
    }
    
    public Object[] getLookupAdditionalDisplay() {
        // Must stay the same length as getAdditionalDataHeaders, which names this single column.
        Object[] additionalDataFields = new Object[1];
        additionalDataFields[0] = getName();
        return additionalDataFields;
    }
    
    public String[] getAdditionalDataHeaders() {
        String[] additionalHeaders = new String[1];
        additionalHeaders[0] = TextUtil.getLocalizedLabel("name");
        return additionalHeaders;
    }
}
