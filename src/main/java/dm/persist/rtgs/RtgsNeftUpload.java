package dm.persist.rtgs;

import javax.sql.RowSet;

/**
 * Persistent class for Object/Relational mapping for table RTGSNEFTUPLOAD.
 * This class extends <code>RtgsNeftUploadBase</code>.
 */

public class RtgsNeftUpload extends RtgsNeftUploadBase {

	/**
	 * Default Constructor.
	 */
	public RtgsNeftUpload() {
	}

	/**
	 * Creates and initializes the object with the data values
	 * from the specified RowSet.
	 */
	public RtgsNeftUpload(RowSet rs) {
		// Table, keys and column mapping all come from RtgsNeftUploadBase; this class adds none.
		super(rs);
	}
}
