/*
 * Adds module and category description strings to the fields of TDInterestRateBase. Both
 * constructors pass through to the base, the second with the row set.
 */
package dm.persist.accounts;

import javax.sql.RowSet;

public class TDInterestRate extends TDInterestRateBase
{
    private String moduleDesc;
    private String categoryDesc;

    public TDInterestRate()
    {
    }
    public TDInterestRate(RowSet rowset)
    {
        super(rowset);
    }

    public String getModuleDesc()
    {
        return moduleDesc;
    }

    public void setModuleDesc(String value)
    {
        moduleDesc = value;
    }

    public String getCategoryDesc()
    {
        return categoryDesc;
    }

    public void setCategoryDesc(String value)
    {
        categoryDesc = value;
    }

}
