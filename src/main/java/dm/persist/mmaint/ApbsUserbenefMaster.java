/*
 * Instantiable form of ApbsUserbenefMasterBase that adds nothing; both constructors defer to the
 * base.
 */
package dm.persist.mmaint;

import javax.sql.RowSet;

public class ApbsUserbenefMaster extends ApbsUserbenefMasterBase {

    public ApbsUserbenefMaster() {
        super();
    }

    public ApbsUserbenefMaster(RowSet rs) {
        super(rs);
    }
}
