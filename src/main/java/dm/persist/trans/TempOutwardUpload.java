package dm.persist.trans;

import javax.sql.RowSet;

/**
* Persistent row object for table TEMPOWUPLOAD.
* Extends from TempOutwardUploadBase
*/
public class TempOutwardUpload extends TempOutwardUploadBase{

	/**
	 * Concrete row class. All mapping and field state comes from TempOutwardUploadBase.
	 */
	public TempOutwardUpload(){super();}

	/**
	 * Passes the row set up through TempOutwardUploadBase to DMPersist.
	 */
	public TempOutwardUpload(RowSet rs){
		super(rs);
	}

}
