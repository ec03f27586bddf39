/*
 * Extends the STDPARTICULARS row object with three description fields and presents each row as a
 * lookup entry. The entry uses the transfer code as its code, the particulars text as its
 * description, and adds four extra columns with localized headers.
 */
package dm.persist.tradefin;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class StdParticulars extends StdParticularsBase implements ISupportLookup
{

    public String getModuleDesc()
    {
        return moduleDesc;
    }

    public void setModuleDesc(String moduleDesc)
    {
        this.moduleDesc = moduleDesc;
    }

    public String getSchemeDesc()
    {
        return schemeDesc;
    }

    public void setSchemeDesc(String schemeDesc)
    {
        this.schemeDesc = schemeDesc;
    }

    public String getAcctNoDesc()
    {
        return acctNoDesc;
    }

    public void setAcctNoDesc(String acctNoDesc)
    {
        this.acctNoDesc = acctNoDesc;
    }

    /**
     * These fields are absent from the base class's field table, so the mapping methods give them
     * no column.
     */
    private String moduleDesc;
    private String schemeDesc;
    private String acctNoDesc;

    public StdParticulars()
    {
    }

    public StdParticulars(RowSet rowSet)
    {
        super(rowSet);
    }

    public String getLookupCode()
    {
        // A transfer code of 42, for example, becomes "42".
        return String.valueOf(getTransferCode());
    }

    public String getLookupDesc()
    {
        return getParticulars();
    }

    public Object[] getLookupAdditionalDisplay()
    {
        // Values must stay in the same order as getAdditionalDataHeaders, index for index; the
        // boolean is shown as a localized yes or no.
        Object additionalData[] = {
            isTransactionAllowed() ? TextUtil.getLocalizedLabel("yes") : TextUtil.getLocalizedLabel("no"), getModule(), getScheme(), getAcctNo()
        };
        return additionalData;
    }

    public String[] getAdditionalDataHeaders()
    {
        String labels[] = {
            TextUtil.getLocalizedLabel("is.transaction.allowed"), TextUtil.getLocalizedLabel("module"), TextUtil.getLocalizedLabel("scheme"), TextUtil.getLocalizedLabel("acct.no")
        };
        return labels;
    }
}
