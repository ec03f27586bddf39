/*
 * Exercises DataRowSet without a server: each test builds its source rows in a CachedRowSet with
 * RowSetMetaDataImpl and insert-row calls, then hands them to populate. The tests check the
 * whereEquals row filter and reading a DECIMAL column as whole numbers.
 */
package dm.ejb.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetMetaDataImpl;
import javax.sql.rowset.RowSetProvider;

import org.junit.jupiter.api.Test;

/**
 * Filters a copy of three instrument rows the way RemitCtlrEJB.getFilterDataRowSet does.
 */
class DataRowSetTest {

	/**
	 * Builds three rows: DD with SRNO 1, PO with 2 and DD with 3. Moving back from the insert row
	 * and before the first row leaves the cursor at the start for populate.
	 */
	private static CachedRowSet instruments() throws Exception {
		CachedRowSet source = RowSetProvider.newFactory().createCachedRowSet();
		RowSetMetaDataImpl meta = new RowSetMetaDataImpl();
		meta.setColumnCount(2);
		meta.setColumnName(1, "SHORTDESC");
		meta.setColumnType(1, Types.VARCHAR);
		meta.setColumnName(2, "SRNO");
		meta.setColumnType(2, Types.BIGINT);
		source.setMetaData(meta);
		String[] codes = { "DD", "PO", "DD" };
		for (int i = 0; i < codes.length; i++) {
			source.moveToInsertRow();
			source.updateString(1, codes[i]);
			source.updateLong(2, i + 1);
			source.insertRow();
		}
		source.moveToCurrentRow();
		source.beforeFirst();
		return source;
	}

	@Test
	void whereEqualsKeepsOnlyMatchingRows() throws Exception {
		DataRowSet rows = new DataRowSet();
		rows.populate(instruments());
		// The name matches SHORTDESC despite its case, keeping SRNO 1 and 3 and dropping the PO
		// row.
		rows.whereEquals("ShortDesc", "DD");
		assertTrue(rows.next());
		assertEquals(1, rows.getLong("SRNO"));
		assertTrue(rows.next());
		assertEquals(3, rows.getLong("SRNO"));
		assertFalse(rows.next());

		// Filtering on SRNO 3 leaves a single row, reached with first.
		rows.whereEquals("SRNO", 3L);
		assertTrue(rows.first());
		assertEquals("DD", rows.getString("SHORTDESC"));
		assertFalse(rows.next());
	}

	@Test
	void whereEqualsOnAMisspelledColumnThrows() throws Exception {
		DataRowSet rows = new DataRowSet();
		rows.populate(instruments());
		// A name that matches no column throws instead of yielding no rows.
		assertThrows(SQLException.class, () -> rows.whereEquals("ShortDescr", "DD"));
	}

	@Test
	void wholeNumberOfADecimalColumnReadAsLongAndInt() throws Exception {
		CachedRowSet source = RowSetProvider.newFactory().createCachedRowSet();
		RowSetMetaDataImpl meta = new RowSetMetaDataImpl();
		meta.setColumnCount(1);
		meta.setColumnName(1, "CHARGEAMT");
		meta.setColumnType(1, Types.DECIMAL);
		source.setMetaData(meta);
		source.moveToInsertRow();
		source.updateBigDecimal(1, new BigDecimal("999.000000"));
		source.insertRow();
		source.moveToCurrentRow();
		source.beforeFirst();
		DataRowSet rows = new DataRowSet();
		rows.populate(source);
		assertTrue(rows.next());
		// The DECIMAL value 999.000000 reads as 999 both as a long by mixed-case name and as an
		// int by column index.
		assertEquals(999L, rows.getLong("ChargeAmt"));
		assertEquals(999, rows.getInt(1));
	}
}
