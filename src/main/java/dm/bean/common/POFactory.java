package dm.bean.common;

import dm.common.DMObject;
import dm.persist.common.DMPersist;

import java.io.Serializable;
import java.sql.SQLException;

import javax.sql.RowSet;

/**
 * The POFactory provides a factory method so that infratructure
 * services can create PO instances to recover state from the
 * database.
 */

public abstract class POFactory extends DMObject
    implements Serializable {
/**
 * No logging required here
 */
public int loggerCategoryRequired() {
 return 0;
}

/**
 * Use the specified <code> RowSet </code>containing persistent fields to
 * re-initialize a PO. It is assumed that the <code> RowSet cursor </code>is appropriately
 * positioned.
 */

public abstract DMPersist makeInstance(RowSet rs) throws SQLException;

}
