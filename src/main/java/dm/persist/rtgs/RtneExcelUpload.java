package dm.persist.rtgs;

import javax.sql.RowSet;

/**
 * This is the persistence class (actually one of the persistence classes) built on
 * RtneExcelUploadBase.
 */
public class RtneExcelUpload extends RtneExcelUploadBase
{
	/** No argument constructor. */
	public RtneExcelUpload()
	{
		// Delegates to RtneExcelUploadBase; this class declares no fields or mapping of its own.
		super();
	}

	/**
	 * Constructor. The argument will be the current row from the row set.
	 * @param rs Current row.
	 */
	public RtneExcelUpload(RowSet rs)
	{
		super(rs);
	}

}
