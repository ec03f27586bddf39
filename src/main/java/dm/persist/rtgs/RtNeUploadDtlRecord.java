/*
 * Concrete, instantiable class built on RtNeUploadDtlRecordBase, adding nothing but constructors.
 */
package dm.persist.rtgs;

import javax.sql.RowSet;

public class RtNeUploadDtlRecord extends RtNeUploadDtlRecordBase {
	
	public RtNeUploadDtlRecord() {
	}
	
	public RtNeUploadDtlRecord(RowSet rst) {
		super(rst);
	}	
}
