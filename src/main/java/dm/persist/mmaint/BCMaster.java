/*
 * Extends BCMasterBase with four description strings and the ISupportLookup pair, using getBcId as
 * text for the lookup code and getBcName for the description. The description fields are plain
 * holders filled by whoever calls their setters; nothing in this class sets them.
 */
package dm.persist.mmaint;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class BCMaster extends BCMasterBase implements ISupportLookup
{
    private String branchDesc;
    private String moduleDesc;
    private String schemeDesc;
    private String accountNoDesc;

    public BCMaster()
    {
        super();
    }

    public BCMaster(RowSet rs)
    {
        super(rs);
    }

    /**
     * String.valueOf yields text whatever type getBcId returns, so the lookup code is always a
     * String.
     */
    public String getLookupCode() {
        return String.valueOf(getBcId());
    }

    public String getLookupDesc() {
        return getBcName();
    }

    public String getModuleDesc() {
        return moduleDesc;
    }

    public void setModuleDesc(String moduleDesc) {
        this.moduleDesc = moduleDesc;
    }

    public String getSchemeDesc() {
        return schemeDesc;
    }

    public void setSchemeDesc(String schemeDesc) {
        this.schemeDesc = schemeDesc;
    }

    public String getAccountNoDesc() {
        return accountNoDesc;
    }

    public void setAccountNoDesc(String accountNoDesc) {
        this.accountNoDesc = accountNoDesc;
    }

    public String getBranchDesc() {
        return branchDesc;
    }

    public void setBranchDesc(String branchDesc) {
        this.branchDesc = branchDesc;
    }
}
