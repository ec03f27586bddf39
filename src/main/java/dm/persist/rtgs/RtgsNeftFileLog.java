/*
 * Makes each file-log row usable as a lookup entry, coded by its process number and described by
 * its file name, and adds fixed string codes for indicators and types.
 */
package dm.persist.rtgs;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public    class  RtgsNeftFileLog    extends RtgsNeftFileLogBase  implements ISupportLookup
 {

    public RtgsNeftFileLog()
    {
        super();
     }

    public RtgsNeftFileLog(RowSet p_rsRowset)
    {
        super(p_rsRowset);
    }
    public static final String UPLOAD_PROCESS_INDICATOR = "U";
    public static final String TXN_TYPE_RTGS = "RT";
    public static final String TXN_TYPE_NEFT = "NE";
    public static final String PROCESS_TYPE_RTGS = "R";
    public static final String PROCESS_TYPE_NEFT = "N";
    public static final String DOWNLOAD_PROCESS_INDICATOR = "D";
    public String getLookupCode() {
		// A processNo of 42 gives "42"; one never set gives "0".
		return String.valueOf(getProcessNo());
	}

    public String getLookupDesc()
	{
			// Null when no file name has been set.
			return getFileName();
	}


}
