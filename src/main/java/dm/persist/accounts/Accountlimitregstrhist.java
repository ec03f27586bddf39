/*
 * Concrete row class for the account limit history table, adding only constructors.
 */
package dm.persist.accounts;

import javax.sql.RowSet;

	public class Accountlimitregstrhist extends AccountlimitregstrhistBase
	{
		public Accountlimitregstrhist()
		{
			super();
		}
		public Accountlimitregstrhist(RowSet rs)
		{
			super(rs);
		}
	}
