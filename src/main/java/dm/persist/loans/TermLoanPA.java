/*
 * Makes a term loan record a lookup entry. The account number serves as the code and acctDesc as
 * the description, while module and scheme are shown as extra columns under localized headers.
 * acctDesc is a field of this class, set through setAcctDesc, and reads null until it is set.
 */
package dm.persist.loans;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class TermLoanPA extends TermLoanPABase implements ISupportLookup
{
	public TermLoanPA()
	{
		super();
	}

	public TermLoanPA(RowSet rs)
	{
		super(rs);
	}

	public String getLookupCode()
	{
		return getAcctNo();
	}

	public String getLookupDesc()
	{
		return getAcctDesc();
	}

  public Object[] getLookupAdditionalDisplay()
  {
    Object obj=null;
    return new Object[]{getModule(), getScheme()};
  }

  public String[] getAdditionalDataHeaders()
  {
    Object obj=null;
    return new String[]{
            TextUtil.getLocalizedLabel("module"),
            TextUtil.getLocalizedLabel("scheme")
        };
  }

  private String acctDesc;
  public String getAcctDesc()
	{
		return acctDesc;
	}

	public void setAcctDesc(String acctDesc)
	{
		this.acctDesc = acctDesc;
	}
}
