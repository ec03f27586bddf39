/*
 * Exposes each taluka row as a lookup entry: its numeric code, turned into text, is the code, and
 * its name is the description.
 */
package dm.persist.common;

import javax.sql.RowSet;

public class TalukaMaster extends TalukaMasterBase implements ISupportLookup
{
	  public TalukaMaster() {
	    super();
	  }

	  public TalukaMaster (RowSet rs )
	  {
	    super( rs );
	  }

	  public String getLookupCode()
	  {
		  return String.valueOf(getTalukaCode());
	  }

	  public String getLookupDesc()
	  {
	    return getTalukaName();
	  }
}
