/*
 * Entity for one row of a file-processing log, keyed by bank, branch and process number, adding
 * code constants and a lookup view whose code is the process number and whose description is the
 * file name.
 */
package dm.persist.trans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * @see dm.persist.trans.ApyFileLogBase
 */
public class ApyFileLog extends  ApyFileLogBase implements ISupportLookup {

    public static final String PROCESS_TYPE_INWARD = "I";
	public static final String PROCESS_TYPE_INWARD_DBTL = "A";
    public static final String PROCESS_INDICATOR_UPLOAD = "U";
    public static final String PROCESS_STATUS = "S";
    public static final String PROCESS_STATUS_FALIED = "F";

    public ApyFileLog() {
    }

    public ApyFileLog(RowSet rowSet) {
        super(rowSet);   
    }

    /**
     * The numeric process number is rendered as decimal text, so an unset value gives "0".
     */
    public String getLookupCode() {
        return String.valueOf( this.getProcessNo() );
    }

    /**
     * Null when no file name has been set.
     */
    public String getLookupDesc() {
        return this.getFileName();
    }



}
