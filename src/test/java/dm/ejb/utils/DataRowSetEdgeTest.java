package dm.ejb.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Types;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetMetaDataImpl;
import javax.sql.rowset.RowSetProvider;

import org.junit.jupiter.api.Test;

/**
 * Columns are found by their query label, and a NULL column never equals a number or null text.
 */
class DataRowSetEdgeTest {

	@Test
	void labelNamesColumnAndNullsNeverMatch() throws Exception {
		CachedRowSet source = RowSetProvider.newFactory().createCachedRowSet();
		RowSetMetaDataImpl meta = new RowSetMetaDataImpl();
		meta.setColumnCount(1);
		meta.setColumnName(1, "SRNO");
		meta.setColumnLabel(1, "SERIALNO");
		meta.setColumnType(1, Types.BIGINT);
		source.setMetaData(meta);
		source.moveToInsertRow();
		source.updateNull(1);
		source.insertRow();
		source.moveToInsertRow();
		source.updateLong(1, 0);
		source.insertRow();
		source.moveToCurrentRow();
		source.beforeFirst();

		DataRowSet rows = new DataRowSet();
		rows.populate(source);
		rows.whereEquals("SERIALNO", 0L);
		assertTrue(rows.next());
		assertEquals(0, rows.getLong("SERIALNO"));
		assertFalse(rows.wasNull());
		assertFalse(rows.next());

		rows.whereEquals("SERIALNO", (String) null);
		assertFalse(rows.next());
	}
}
