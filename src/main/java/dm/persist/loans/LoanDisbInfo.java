/*
 * Groups a customer account with a list of LoanDisbursement objects. The list is created on the
 * first add or set call, and getLoanDisb returns it as an array.
 */
package dm.persist.loans;

import dm.persist.accounts.CustomerAccount;
import dm.persist.common.DMInfo;

import java.util.ArrayList;

public class LoanDisbInfo extends DMInfo
{
  private ArrayList loanDisbs;
  private CustomerAccount custAcct;

  public CustomerAccount getCustAcct()
  {
    return custAcct;
  }

  public void setCustAcct(CustomerAccount custAcct)
  {
    this.custAcct = custAcct;
  }

  /**
   * Needs an earlier add or set call, because the list stays null until then and toArray cannot
   * run on it.
   */
  public LoanDisbursement[] getLoanDisb()
  {
    return (LoanDisbursement[]) loanDisbs.toArray(new LoanDisbursement[0]);
  }

  public void addLoanDisb(LoanDisbursement disb)
  {
    if (loanDisbs == null)
      loanDisbs = new java.util.ArrayList();
    loanDisbs.add(disb);
  }

  public void addLoanDisbs(LoanDisbursement[] disbs)
  {
    if (loanDisbs == null)
      loanDisbs = new java.util.ArrayList();
    for (int i = 0; i < disbs.length; i++)
      loanDisbs.add(disbs[i]);
  }

  /**
   * Replaces any earlier contents, whereas addLoanDisbs appends.
   */
  public void setLoanDisbs(LoanDisbursement[] disbs)
  {
    loanDisbs = new java.util.ArrayList();
    for (int i = 0; i < disbs.length; i++)
      loanDisbs.add(i, disbs[i]);
  }
}
