package dm.persist.trans;

import javax.sql.RowSet;

/**
 * The persistent class for the NACHACMASTEROAC database table.
 * 
 */
public class NachAccountMasterOAC extends NachAccountMasterOACBase {

  /**
   * Not registered in any field mapping, so it has no column and lives only in memory on this
   * object.
   */
  private String rejectReason ;
  
  /**
   * Instantiates a new empty object.
   */
  public NachAccountMasterOAC() {
	// Vanilla constructor
  }
 
  /**
   * Instantiates a new object from a record.
   * @param record the record to be used
   */
  public NachAccountMasterOAC(RowSet record) {
	// All column handling is inherited from NachAccountMasterOACBase.
	super (record);
  }

  /**
   * @return the rejectReason
   */
  public String getRejectReason() {
    return this.rejectReason;
  }

  /**
   * @param rejectReason the rejectReason to set
   */
  public void setRejectReason(String rejectReason) {
    this.rejectReason = rejectReason;
  }

  
}
