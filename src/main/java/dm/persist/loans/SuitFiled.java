/*
 * Adds lookup support to a suit record. The account number serves as the code and nameLong as the
 * description, while module and scheme are shown as extra columns before the code under localized
 * headers. nameLong and accountKey are fields of this subclass only and are not registered in the
 * base class field map.
 */
package dm.persist.loans;

import dm.common.TextUtil;
import dm.persist.accounts.AccountKey;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class SuitFiled extends SuitFiledBase implements ISupportLookup
{
    private String nameLong;

    public SuitFiled()
    {
        super();
    }

    public SuitFiled(RowSet rs)
    {
        super(rs);
    }

    public String getLookupCode()
    {
        return getAcctNo();
    }

    public String getLookupDesc()
    {
        return getNameLong();
    }

    public String getNameLong()
    {
        return nameLong;
    }

    public void setNameLong(String nameLong)
    {
        this.nameLong=nameLong;
    }

    private AccountKey accountKey;

    public Object[] getLookupAdditionalDisplay()
    {
        return new Object[]{getModule(), getScheme()};
    }

    public boolean displayAdditionalDataBeforeCode()
    {
        return true;
    }

    public String[] getAdditionalDataHeaders()
    {
        // The header order must match the value order returned by getLookupAdditionalDisplay.
        return new String[]{
            TextUtil.getLocalizedLabel("module.code"),
            TextUtil.getLocalizedLabel("scheme.code")
        };
    }

    public AccountKey getAccountKey()
    {
        return accountKey;
    }

    public void setAccountKey(AccountKey accountKey)
    {
        this.accountKey=accountKey;
    }
}
