/*
 * Extends the table-mapped limit registration with four display-only fields that are not in the
 * base field map: account name, customer id, module description and scheme name. It also
 * implements the lookup contract. The account number is the code and the account name is the
 * description. Module and scheme are shown as extra columns only when needDisplayCol has been set.
 */
package dm.persist.loans;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class AccountLimitsReg extends AccountLimitsRegBase
        implements ISupportLookup {
    private String acctName;
    private String custId;
    private String moduleDesc;
    private String schemeName;
    /**
     * Defaults to false, so both additional-display methods return null until
     * setNeedDisplayCol(true) is called.
     */
    private boolean needDisplayCol;
    public static final String STATUS_ENTRY        = "E";
    public static final String STATUS_AUTHORISED   = "A";
    public static final String STATUS_REJECTED     = "R";
    public static final String STATUS_CANCEL       = "C";
    public static final String TOD_CHARGES_APPLICABLE = "TODCHARGESAPPL";

    public AccountLimitsReg() {
        super();
    }

    public AccountLimitsReg(RowSet rs) {
        super(rs);
    }

    public String getAcctName() {
        return acctName;
    }

    public void setAcctName(String acctName) {
        this.acctName = acctName;
    }

    /**
     * Comes from the base acctNo property, mapped to column ACCOUNTNO.
     */
    public String getLookupCode() {
        return this.getAcctNo();
    }

    public String getLookupDesc() {
        return this.getAcctName();
    }

    /**
     * Returns null while the flag is off. When it is on, module goes in slot 0 and scheme in slot
     * 1, matching the header order in getAdditionalDataHeaders.
     */
    public Object[] getLookupAdditionalDisplay() {
        Object[] obj = null;
        if(needDisplayCol())
        {
             obj = new Object[2];
             obj[0] = this.getModule();
             obj[1] = this.getScheme();
        }
        return obj;
    }

    /**
     * Follows the same flag as getLookupAdditionalDisplay, so the headers and the values are
     * either both null or both two elements long.
     */
    public String[] getAdditionalDataHeaders() {
        String str[] = null;
        if(needDisplayCol())
        {
            str = new String[2];
            str[0] = TextUtil.getLocalizedLabel("module.code");
            str[1] = TextUtil.getLocalizedLabel("scheme.code");
        }
        return str;
    }

    public boolean displayAdditionalDataBeforeCode()
    {
        return true;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getModuleDesc() {
        return moduleDesc;
    }

    public void setModuleDesc(String moduleDesc) {
        this.moduleDesc = moduleDesc;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }
    public void setNeedDisplayCol(boolean needDisplayCol) {
        this.needDisplayCol = needDisplayCol;
    }
    public boolean needDisplayCol() {
        return needDisplayCol;
    }

}
