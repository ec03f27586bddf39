package dm.persist.trans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class NachFileLog extends NachFileLogBase implements ISupportLookup {
  
  /**
   * Single-letter codes. Callers compare against these exact strings.
   */
  public static final String PROCESS_TYPE_INWARD = "I" ;
  public static final String PROCESS_TYPE_INWARD_DBTL = "A" ;
  public static final String PROCESS_INDICATOR_UPLOAD = "U" ;
  public static final String PROCESS_STATUS = "S" ;
  public static final String PROCESS_STATUS_FALIED  = "F" ;
  
  /**
   * Instantiates a new empty nach file log
   */
  public NachFileLog() {
	// Vanilla constructor
  }
 
  /**
   * Instantiates a new object from a record.
   * @param record the record to be used
   */
  public NachFileLog(RowSet record) {
	super (record);
  }

  /**
   * The process number, turned into text with String.valueOf, serves as the lookup code.
   */
  public String getLookupCode() {
  	return String.valueOf( getProcessNo());
  }

  /**
   * The lookup description is the file name.
   */
  public String getLookupDesc() {
	return getFileName() ;
  }

  
}
