package dm.persist.si;

import javax.sql.RowSet;

/**
 * <p>Title: ECSMandateHistory</p>
 * <p>Description: ECSMandateHistory </p>
 */
public class ECSMandateHistory extends ECSMandateHistoryBase {

    /**
     * Default constructor
     */
    public ECSMandateHistory() {
        super();
    }

    /**
     * Row handling is delegated entirely to the superclass constructor.
     */
    public ECSMandateHistory(RowSet pRowSet) {
        super(pRowSet);
    }
}
