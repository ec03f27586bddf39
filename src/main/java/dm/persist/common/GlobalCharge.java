package dm.persist.common;

import javax.sql.RowSet;

/**
 * Adds four description fields to the GLOBALCHARGES row. They are not registered in the base
 * class's field map, so getLogicalFields, getDbColumnFor and getReverseMapping never see them.
 * They are not tied to any table column.
 */
public class GlobalCharge extends GlobalChargeBase {
    /**
     * Auxiliary Field to store the description of GlAcctModule
     */
    private String glModuleDesc;

    /**
     * Auxiliary Field to store the description of GlAcctScheme
     */
    private String glSchemeDesc;

    /**
     * Auxiliary Field to store the name of GlAcct[Module, Scheme, No]
     */
    private String glAcctName;

    /**
     * Auxiliary Field to store the description of chargecode
     */
    private String chargeCodeDesc;

    public GlobalCharge() {
        super();
    }

    /**
     * Populates only the fields mapped in GlobalChargeBase. The four description fields stay null
     * until their setters are called.
     */
    public GlobalCharge(RowSet pRowSet) {
        super(pRowSet);
    }

    public String getGlModuleDesc() {
        return glModuleDesc;
    }

    public void setGlModuleDesc(String glModuleDesc) {
        this.glModuleDesc = glModuleDesc;
    }

    public String getGlSchemeDesc() {
        return glSchemeDesc;
    }

    public void setGlSchemeDesc(String glSchemeDesc) {
        this.glSchemeDesc = glSchemeDesc;
    }

    public String getGlAcctName() {
        return glAcctName;
    }

    public void setGlAcctName(String glAcctName) {
        this.glAcctName = glAcctName;
    }

    public String getChargeCodeDesc() {
        return chargeCodeDesc;
    }

    public void setChargeCodeDesc(String chargeCodeDesc) {
        this.chargeCodeDesc = chargeCodeDesc;
    }
}
