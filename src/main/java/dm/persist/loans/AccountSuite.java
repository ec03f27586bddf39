/*
 * Adds lookup support to the account-suite record. The account number is the lookup code and there
 * is no description. The class also holds a public markRevoke value that is not in the base field
 * map, plus string constants for mark, revoke, authorise and reject states and a Y/N filed flag.
 */
package dm.persist.loans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class AccountSuite extends AccountSuiteBase 
implements ISupportLookup
{
    /**
     * This field is not registered in AccountSuiteBase's field map, so it does not appear among
     * the logical fields or the column mappings.
     */
    public String markRevoke;
    public static final String SUITE_MARK = "E";
    public static final String REVOKE_SUITE_MARK = "R";
    public static final String ENTRY_AUTHORISE_SUITE_MARK = "EA";
    public static final String REVOKE_AUTHORISE_SUITE_MARK = "RA";
    public static final String REJECT_MARK_ACCOUNT = "RM";
    public static final String REJECT_REVOKE_ACCOUNT = "RR";
    public static final String SUITE_FILED_YES = "Y";
    public static final String SUITE_FILED_NO = "N";


    public AccountSuite()
    {
        super();
    }

    public AccountSuite(RowSet rs)
    {
        super(rs);
    }

    public String getMarkRevoke() {
        return markRevoke;
    }

    public void setMarkRevoke(String markRevoke) {
        this.markRevoke = markRevoke;
    }

    public String getLookupCode()
    {
        return this.getAccountNo();
    }

    public String getLookupDesc()
    {
        return null;
    }

}
