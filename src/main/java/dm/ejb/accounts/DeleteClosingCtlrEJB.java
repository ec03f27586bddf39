/*
 * Session bean that deletes the TempXfrTxn rows of one closed account, matched on bank, branch and
 * account ISN. It does this by passing a built DELETE statement to a DataCtlr that it looks up on
 * each call.
 */
package dm.ejb.accounts;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class DeleteClosingCtlrEJB implements SessionBean
{

	 public SessionContext EJB_Context = null;
	
	
	// Methods from the SessionBean

	public void ejbCreate() throws java.lang.Exception {}

	public void ejbRemove()
	{
	}

	public void ejbActivate()
	{
	}

	public void ejbPassivate()
	{
	} 

	public void setSessionContext(SessionContext ctx)
	{
	}  

		/**
		*	Deletes the temporary transfer transactions of a closed account
		*	@exception Exception 
		*	@return false
  		*/

	public boolean deleteClosingTemp(String closedBank, String closedBranch, long closedAcISN) throws Exception 
	{
		boolean boolStatus = false;
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		// Bank and branch are escaped and quoted as text, while the ISN is appended as a bare
		// number; for example, bank O'B becomes ClosedBank = 'O''B'.
		String qry = "Delete from TempXfrTxn where ClosedBank = '" + quoteLiteral(closedBank) +
		"' and ClosedBranch = '" + quoteLiteral(closedBranch) +
		"' and ClosedAcISN =" + closedAcISN;
		try
		{
			dataCtlr.deleteRecord(qry);
		}
		catch(Exception e)
		{
			// Any exception from the delete is replaced by this one, so callers get only the fixed
			// message and not the cause; on success the method returns false.
			EJBException ejbExcp = new EJBException("Delete Failed");
			throw ejbExcp;
		}
		finally {dataCtlr = null; qry = null;}
		return boolStatus;
   }

	private static String quoteLiteral(String value)
	{
		String text = String.valueOf(value);
		StringBuffer buf = new StringBuffer(text.length() + 8);
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (c == '\'') buf.append('\'');
			buf.append(c);
		}
		return buf.toString();
	}
}
	// End of class
