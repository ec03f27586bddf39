/*
 * Holds one in-memory CachedRowSet and passes nearly every RowSet call to it. Its own logic is in
 * three places: populate renames each column to its query label after copying; whereEquals copies
 * the matching rows through a FilteredRowSet into a fresh CachedRowSet that replaces the old one;
 * getInt and getLong convert through the cell's Number value. Filters stack, since each
 * whereEquals starts from the rows the previous one kept. Because the inner set can be swapped,
 * any listeners, command, parameters and settings given to it earlier stay with the discarded set.
 */
package dm.ejb.utils;

import java.io.InputStream;
import java.io.Reader;
import java.io.Serializable;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

import javax.sql.RowSet;
import javax.sql.RowSetListener;
import javax.sql.RowSetMetaData;
import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.FilteredRowSet;
import javax.sql.rowset.Predicate;
import javax.sql.rowset.RowSetProvider;

/**
 * Disconnected, serializable RowSet over the JDK's CachedRowSet. populate copies the rows of a
 * ResultSet from its current position on, so they stay readable after the statement and
 * connection are closed. whereEquals keeps only the rows whose column equals the value and leaves
 * the cursor before the first of them. Every RowSet method is handed to the CachedRowSet.
 */
@SuppressWarnings({"serial", "deprecation"})
public class DataRowSet implements RowSet, Serializable {

	// The wrapper's only state. keepRows replaces it wholesale, so anything obtained from it
	// before a whereEquals, such as the result of unwrap or getMetaData, keeps referring to the
	// old set; fetch such objects again after filtering. Serializing this wrapper writes whatever
	// set this field holds at that moment.
	private CachedRowSet rowSet;

	// Creates only an empty set from the default RowSetFactory; it holds no rows until populate or
	// execute fills it. A failure to obtain the factory surfaces as SQLException.
	public DataRowSet() throws SQLException {
		rowSet = RowSetProvider.newFactory().createCachedRowSet();
	}

	/**
	 * Columns are found by their label (the AS name of the query), as Oracle names them, also
	 * where the driver gives the table's column name apart from the label.
	 */
	public void populate(ResultSet rs) throws SQLException {
		// Takes both the column metadata and the row values from rs into memory. Everything after
		// this works on the copied metadata and never on rs, so rs and its statement may be closed
		// once this returns.
		rowSet.populate(rs);
		// The cast depends on the inner set exposing its metadata as RowSetMetaData, the writable
		// kind that allows setColumnName; a set returning plain ResultSetMetaData would make this
		// throw ClassCastException.
		RowSetMetaData meta = (RowSetMetaData) rowSet.getMetaData();
		// JDBC columns count from 1, so the loop runs up to getColumnCount inclusive; a result
		// with no columns skips it.
		for (int i = 1; i <= meta.getColumnCount(); i++) {
			String label = meta.getColumnLabel(i);
			// A null or empty label leaves the driver's name in place, so no column is renamed to
			// nothing. Example: for SELECT EMP_NO AS ID the label is ID; when the driver reports
			// the name as EMP_NO, the name becomes ID here, and getString("ID"), findColumn("ID")
			// and whereEquals("ID", ...) resolve through it.
			if (label != null && label.length() > 0)
				meta.setColumnName(i, label);
		}
	}

	/**
	 * Keeps only the rows whose column strColumn holds strValue.
	 */
	public void whereEquals(final String strColumn, final String strValue) throws SQLException {
		// Looked up first only so that an unknown column throws SQLException to the caller. Inside
		// the filter the same error would be caught and counted as no match, which would empty the
		// set without any sign of the mistake.
		rowSet.findColumn(strColumn);
		// The anonymous RowFilter captures strColumn and strValue, which is why both are final.
		// After keepRows the inner set holds only the matches, so a second whereEquals filters
		// those and two calls act as an AND.
		keepRows(new RowFilter() {
			boolean matches(RowSet rs) throws SQLException {
				// A null strValue keeps no rows at all, and SQL NULL cells never match because
				// getString returns null for them. The test is an exact, case-sensitive
				// String.equals with no trimming: with STATUS values A, a, "A " and NULL,
				// whereEquals("STATUS", "A") keeps only the first row. Numeric columns are
				// compared by the text that getString produces for them.
				return strValue != null && strValue.equals(rs.getString(strColumn));
			}
		});
	}

	/**
	 * Keeps only the rows whose column strColumn holds the number lngValue.
	 */
	public void whereEquals(final String strColumn, final long lngValue) throws SQLException {
		// Fails fast on an unknown column here as well; once filtering starts, every read error
		// turns into a dropped row instead.
		rowSet.findColumn(strColumn);
		keepRows(new RowFilter() {
			boolean matches(RowSet rs) throws SQLException {
				// A SQL NULL reads as 0 through getLong, so without the wasNull check
				// whereEquals(col, 0) would also keep NULL rows. wasNull reports on the most
				// recent read, so it must come after getLong; when the numbers differ it is not
				// evaluated at all. rs is the set handed in by the filter, not this wrapper, so
				// this getLong is the inner implementation's own conversion and not the Number
				// path defined further down.
				return rs.getLong(strColumn) == lngValue && !rs.wasNull();
			}
		});
	}

	// Copies the rows twice: first into a FilteredRowSet, which hides the rows its filter rejects,
	// then out of it into a fresh CachedRowSet. The result is a plain set with only the matches
	// and no filter attached, at the cost of two full in-memory copies per call. Each copy takes
	// its column names from the current metadata, so the label names set by populate carry over to
	// the new set.
	private void keepRows(RowFilter filter) throws SQLException {
		FilteredRowSet filtered = RowSetProvider.newFactory().createFilteredRowSet();
		// The copy starts from the source's current cursor position, so the source is rewound
		// first. If a caller had read three of five rows, only the last two would otherwise reach
		// the filter.
		rowSet.beforeFirst();
		filtered.populate(rowSet);
		// Set after the rows are loaded and before the cursor moves again. From then on the
		// filtered set's navigation skips rejected rows, which is what limits the next calls made
		// by the copy below.
		filtered.setFilter(filter);
		// Rewinds so the copy into kept begins before the first accepted row and misses none.
		filtered.beforeFirst();
		CachedRowSet kept = RowSetProvider.newFactory().createCachedRowSet();
		// Only accepted rows are copied; if none match, kept is empty and the first next on this
		// wrapper returns false.
		kept.populate(filtered);
		// The old inner set and the filtered set are simply dropped. kept is a new set from the
		// factory, so listeners, command, parameters and settings made on the old set are not
		// present on it.
		rowSet = kept;
		// Puts the cursor before the first kept row, wherever populate left it. Row numbers
		// restart from 1 over the kept rows: a row that was 4th of 5 and is now the second match
		// reports getRow() 2.
		rowSet.beforeFirst();
	}

	/**
	 * Row test for keepRows; values set through the filtered set are not checked.
	 */
	private abstract static class RowFilter implements Predicate {
		/**
		 * Judges the row under the given set's cursor. It may throw, and evaluate turns that into
		 * a rejection.
		 */
		abstract boolean matches(RowSet rs) throws SQLException;

		/**
		 * The form the filtered set calls while moving its cursor; true keeps the row.
		 */
		public boolean evaluate(RowSet rs) {
			try {
				return matches(rs);
			} catch (SQLException e) {
				// Predicate.evaluate declares no checked exception, so a failed read rejects just
				// this row rather than escaping. whereEquals checks the column up front so that a
				// bad name is not hidden here.
				return false;
			}
		}

		/**
		 * Accepting every value means no insert or update made through the filtered set is
		 * refused; only the row test decides what keepRows keeps.
		 */
		public boolean evaluate(Object value, int column) {
			return true;
		}

		/**
		 * Named-column counterpart of the form above, accepting every value in the same way.
		 */
		public boolean evaluate(Object value, String columnName) {
			return true;
		}
	}

	// Cursor moves act on the current inner set, so positions count only the rows left by the last
	// whereEquals; absolute(1) is the first kept row and absolute(-1) the last.
	public boolean absolute(int p0) throws SQLException { return rowSet.absolute(p0); }
	public void afterLast() throws SQLException { rowSet.afterLast(); }
	public void beforeFirst() throws SQLException { rowSet.beforeFirst(); }
	public void cancelRowUpdates() throws SQLException { rowSet.cancelRowUpdates(); }
	public void clearWarnings() throws SQLException { rowSet.clearWarnings(); }
	// Closes only the current inner set; sets replaced by earlier whereEquals calls are no longer
	// reachable from here.
	public void close() throws SQLException { rowSet.close(); }
	// Marks the current row deleted in the in-memory rows only; like every update method here, it
	// does not reach the database.
	public void deleteRow() throws SQLException { rowSet.deleteRow(); }
	// Matches against the column names, which populate set to the query labels. An unknown name
	// throws SQLException, and whereEquals runs this check before filtering.
	public int findColumn(String p0) throws SQLException { return rowSet.findColumn(p0); }
	public boolean first() throws SQLException { return rowSet.first(); }
	public Array getArray(String p0) throws SQLException { return rowSet.getArray(p0); }
	public Array getArray(int p0) throws SQLException { return rowSet.getArray(p0); }
	public InputStream getAsciiStream(String p0) throws SQLException { return rowSet.getAsciiStream(p0); }
	public InputStream getAsciiStream(int p0) throws SQLException { return rowSet.getAsciiStream(p0); }
	// The scale-taking getBigDecimal forms and getUnicodeStream are deprecated in ResultSet;
	// passing them through is what the class's deprecation warning suppression covers.
	public BigDecimal getBigDecimal(String p0, int p1) throws SQLException { return rowSet.getBigDecimal(p0, p1); }
	public BigDecimal getBigDecimal(String p0) throws SQLException { return rowSet.getBigDecimal(p0); }
	public BigDecimal getBigDecimal(int p0, int p1) throws SQLException { return rowSet.getBigDecimal(p0, p1); }
	public BigDecimal getBigDecimal(int p0) throws SQLException { return rowSet.getBigDecimal(p0); }
	public InputStream getBinaryStream(String p0) throws SQLException { return rowSet.getBinaryStream(p0); }
	public InputStream getBinaryStream(int p0) throws SQLException { return rowSet.getBinaryStream(p0); }
	public Blob getBlob(String p0) throws SQLException { return rowSet.getBlob(p0); }
	public Blob getBlob(int p0) throws SQLException { return rowSet.getBlob(p0); }
	public boolean getBoolean(String p0) throws SQLException { return rowSet.getBoolean(p0); }
	public boolean getBoolean(int p0) throws SQLException { return rowSet.getBoolean(p0); }
	public byte getByte(String p0) throws SQLException { return rowSet.getByte(p0); }
	public byte getByte(int p0) throws SQLException { return rowSet.getByte(p0); }
	public byte[] getBytes(String p0) throws SQLException { return rowSet.getBytes(p0); }
	public byte[] getBytes(int p0) throws SQLException { return rowSet.getBytes(p0); }
	public Reader getCharacterStream(String p0) throws SQLException { return rowSet.getCharacterStream(p0); }
	public Reader getCharacterStream(int p0) throws SQLException { return rowSet.getCharacterStream(p0); }
	public Clob getClob(String p0) throws SQLException { return rowSet.getClob(p0); }
	public Clob getClob(int p0) throws SQLException { return rowSet.getClob(p0); }
	public int getConcurrency() throws SQLException { return rowSet.getConcurrency(); }
	public String getCursorName() throws SQLException { return rowSet.getCursorName(); }
	public Date getDate(String p0, Calendar p1) throws SQLException { return rowSet.getDate(p0, p1); }
	public Date getDate(String p0) throws SQLException { return rowSet.getDate(p0); }
	public Date getDate(int p0, Calendar p1) throws SQLException { return rowSet.getDate(p0, p1); }
	public Date getDate(int p0) throws SQLException { return rowSet.getDate(p0); }
	// Unlike getInt and getLong, this and the other typed getters use the inner set's own
	// conversion directly, with no Number shortcut.
	public double getDouble(String p0) throws SQLException { return rowSet.getDouble(p0); }
	public double getDouble(int p0) throws SQLException { return rowSet.getDouble(p0); }
	public int getFetchDirection() throws SQLException { return rowSet.getFetchDirection(); }
	public int getFetchSize() throws SQLException { return rowSet.getFetchSize(); }
	public float getFloat(String p0) throws SQLException { return rowSet.getFloat(p0); }
	public float getFloat(int p0) throws SQLException { return rowSet.getFloat(p0); }
	public int getHoldability() throws SQLException { return rowSet.getHoldability(); }
	// Narrows the long from getLong with a plain cast, so values outside the int range wrap
	// instead of failing: 3000000000 becomes -1294967296. Any fraction has already been dropped by
	// getLong.
	public int getInt(String p0) throws SQLException { return (int) getLong(p0); }
	public int getInt(int p0) throws SQLException { return (int) getLong(p0); }
	// Resolves the name to an index once through the inner set and then shares the index path, so
	// named and indexed reads convert alike.
	public long getLong(String p0) throws SQLException { return getLong(rowSet.findColumn(p0)); }
	// Reads the cell as an object first. A Number gives its longValue, which truncates toward zero
	// (a BigDecimal 12.9 gives 12, and -12.9 gives -12); for a BigDecimal beyond the long range it
	// keeps only the low-order 64 bits. Anything else, including SQL NULL and strings, goes to the
	// inner set's getLong, which yields 0 for NULL. wasNull afterwards reports on whichever of the
	// two reads ran last.
	public long getLong(int p0) throws SQLException { Object v = rowSet.getObject(p0); return v instanceof Number ? ((Number) v).longValue() : rowSet.getLong(p0); }
	// Returns the inner set's metadata, whose column names are the labels set by populate or
	// carried into the copy by whereEquals.
	public ResultSetMetaData getMetaData() throws SQLException { return rowSet.getMetaData(); }
	public Reader getNCharacterStream(String p0) throws SQLException { return rowSet.getNCharacterStream(p0); }
	public Reader getNCharacterStream(int p0) throws SQLException { return rowSet.getNCharacterStream(p0); }
	public NClob getNClob(String p0) throws SQLException { return rowSet.getNClob(p0); }
	public NClob getNClob(int p0) throws SQLException { return rowSet.getNClob(p0); }
	public String getNString(String p0) throws SQLException { return rowSet.getNString(p0); }
	public String getNString(int p0) throws SQLException { return rowSet.getNString(p0); }
	public <T> T getObject(String p0, Class<T> p1) throws SQLException { return rowSet.getObject(p0, p1); }
	public Object getObject(String p0, Map<String, Class<?>> p1) throws SQLException { return rowSet.getObject(p0, p1); }
	public Object getObject(String p0) throws SQLException { return rowSet.getObject(p0); }
	public <T> T getObject(int p0, Class<T> p1) throws SQLException { return rowSet.getObject(p0, p1); }
	public Object getObject(int p0, Map<String, Class<?>> p1) throws SQLException { return rowSet.getObject(p0, p1); }
	public Object getObject(int p0) throws SQLException { return rowSet.getObject(p0); }
	public Ref getRef(String p0) throws SQLException { return rowSet.getRef(p0); }
	public Ref getRef(int p0) throws SQLException { return rowSet.getRef(p0); }
	// Counts within the current rows only, so the same row can report a different number after
	// each whereEquals.
	public int getRow() throws SQLException { return rowSet.getRow(); }
	public RowId getRowId(String p0) throws SQLException { return rowSet.getRowId(p0); }
	public RowId getRowId(int p0) throws SQLException { return rowSet.getRowId(p0); }
	public SQLXML getSQLXML(String p0) throws SQLException { return rowSet.getSQLXML(p0); }
	public SQLXML getSQLXML(int p0) throws SQLException { return rowSet.getSQLXML(p0); }
	public short getShort(String p0) throws SQLException { return rowSet.getShort(p0); }
	public short getShort(int p0) throws SQLException { return rowSet.getShort(p0); }
	public Statement getStatement() throws SQLException { return rowSet.getStatement(); }
	// Name lookup uses the relabelled column names, so pass the AS alias from the query.
	public String getString(String p0) throws SQLException { return rowSet.getString(p0); }
	public String getString(int p0) throws SQLException { return rowSet.getString(p0); }
	public Time getTime(String p0, Calendar p1) throws SQLException { return rowSet.getTime(p0, p1); }
	public Time getTime(String p0) throws SQLException { return rowSet.getTime(p0); }
	public Time getTime(int p0, Calendar p1) throws SQLException { return rowSet.getTime(p0, p1); }
	public Time getTime(int p0) throws SQLException { return rowSet.getTime(p0); }
	public Timestamp getTimestamp(String p0, Calendar p1) throws SQLException { return rowSet.getTimestamp(p0, p1); }
	public Timestamp getTimestamp(String p0) throws SQLException { return rowSet.getTimestamp(p0); }
	public Timestamp getTimestamp(int p0, Calendar p1) throws SQLException { return rowSet.getTimestamp(p0, p1); }
	public Timestamp getTimestamp(int p0) throws SQLException { return rowSet.getTimestamp(p0); }
	public int getType() throws SQLException { return rowSet.getType(); }
	public URL getURL(String p0) throws SQLException { return rowSet.getURL(p0); }
	public URL getURL(int p0) throws SQLException { return rowSet.getURL(p0); }
	public InputStream getUnicodeStream(String p0) throws SQLException { return rowSet.getUnicodeStream(p0); }
	public InputStream getUnicodeStream(int p0) throws SQLException { return rowSet.getUnicodeStream(p0); }
	public SQLWarning getWarnings() throws SQLException { return rowSet.getWarnings(); }
	// Adds the filled insert row to the in-memory rows of the set that is current at this moment;
	// the database is not written.
	public void insertRow() throws SQLException { rowSet.insertRow(); }
	public boolean isAfterLast() throws SQLException { return rowSet.isAfterLast(); }
	public boolean isBeforeFirst() throws SQLException { return rowSet.isBeforeFirst(); }
	public boolean isClosed() throws SQLException { return rowSet.isClosed(); }
	public boolean isFirst() throws SQLException { return rowSet.isFirst(); }
	public boolean isLast() throws SQLException { return rowSet.isLast(); }
	public boolean last() throws SQLException { return rowSet.last(); }
	public void moveToCurrentRow() throws SQLException { rowSet.moveToCurrentRow(); }
	// The insert row belongs to the inner set, so fill it and call insertRow before any
	// whereEquals replaces that set.
	public void moveToInsertRow() throws SQLException { rowSet.moveToInsertRow(); }
	// Walks the current rows; right after whereEquals the first call lands on the first match.
	public boolean next() throws SQLException { return rowSet.next(); }
	public boolean previous() throws SQLException { return rowSet.previous(); }
	public void refreshRow() throws SQLException { rowSet.refreshRow(); }
	public boolean relative(int p0) throws SQLException { return rowSet.relative(p0); }
	public boolean rowDeleted() throws SQLException { return rowSet.rowDeleted(); }
	public boolean rowInserted() throws SQLException { return rowSet.rowInserted(); }
	public boolean rowUpdated() throws SQLException { return rowSet.rowUpdated(); }
	public void setFetchDirection(int p0) throws SQLException { rowSet.setFetchDirection(p0); }
	public void setFetchSize(int p0) throws SQLException { rowSet.setFetchSize(p0); }
	// Each updateX here changes a value of the current row in the inner set's memory only, and
	// applies to the set that is current at the time of the call. None of them goes through the
	// conversion that getInt and getLong use.
	public void updateArray(String p0, Array p1) throws SQLException { rowSet.updateArray(p0, p1); }
	public void updateArray(int p0, Array p1) throws SQLException { rowSet.updateArray(p0, p1); }
	public void updateAsciiStream(String p0, InputStream p1, int p2) throws SQLException { rowSet.updateAsciiStream(p0, p1, p2); }
	public void updateAsciiStream(String p0, InputStream p1, long p2) throws SQLException { rowSet.updateAsciiStream(p0, p1, p2); }
	public void updateAsciiStream(String p0, InputStream p1) throws SQLException { rowSet.updateAsciiStream(p0, p1); }
	public void updateAsciiStream(int p0, InputStream p1, int p2) throws SQLException { rowSet.updateAsciiStream(p0, p1, p2); }
	public void updateAsciiStream(int p0, InputStream p1, long p2) throws SQLException { rowSet.updateAsciiStream(p0, p1, p2); }
	public void updateAsciiStream(int p0, InputStream p1) throws SQLException { rowSet.updateAsciiStream(p0, p1); }
	public void updateBigDecimal(String p0, BigDecimal p1) throws SQLException { rowSet.updateBigDecimal(p0, p1); }
	public void updateBigDecimal(int p0, BigDecimal p1) throws SQLException { rowSet.updateBigDecimal(p0, p1); }
	public void updateBinaryStream(String p0, InputStream p1, int p2) throws SQLException { rowSet.updateBinaryStream(p0, p1, p2); }
	public void updateBinaryStream(String p0, InputStream p1, long p2) throws SQLException { rowSet.updateBinaryStream(p0, p1, p2); }
	public void updateBinaryStream(String p0, InputStream p1) throws SQLException { rowSet.updateBinaryStream(p0, p1); }
	public void updateBinaryStream(int p0, InputStream p1, int p2) throws SQLException { rowSet.updateBinaryStream(p0, p1, p2); }
	public void updateBinaryStream(int p0, InputStream p1, long p2) throws SQLException { rowSet.updateBinaryStream(p0, p1, p2); }
	public void updateBinaryStream(int p0, InputStream p1) throws SQLException { rowSet.updateBinaryStream(p0, p1); }
	public void updateBlob(String p0, InputStream p1, long p2) throws SQLException { rowSet.updateBlob(p0, p1, p2); }
	public void updateBlob(String p0, InputStream p1) throws SQLException { rowSet.updateBlob(p0, p1); }
	public void updateBlob(String p0, Blob p1) throws SQLException { rowSet.updateBlob(p0, p1); }
	public void updateBlob(int p0, InputStream p1, long p2) throws SQLException { rowSet.updateBlob(p0, p1, p2); }
	public void updateBlob(int p0, InputStream p1) throws SQLException { rowSet.updateBlob(p0, p1); }
	public void updateBlob(int p0, Blob p1) throws SQLException { rowSet.updateBlob(p0, p1); }
	public void updateBoolean(String p0, boolean p1) throws SQLException { rowSet.updateBoolean(p0, p1); }
	public void updateBoolean(int p0, boolean p1) throws SQLException { rowSet.updateBoolean(p0, p1); }
	public void updateByte(String p0, byte p1) throws SQLException { rowSet.updateByte(p0, p1); }
	public void updateByte(int p0, byte p1) throws SQLException { rowSet.updateByte(p0, p1); }
	public void updateBytes(String p0, byte[] p1) throws SQLException { rowSet.updateBytes(p0, p1); }
	public void updateBytes(int p0, byte[] p1) throws SQLException { rowSet.updateBytes(p0, p1); }
	public void updateCharacterStream(String p0, Reader p1, int p2) throws SQLException { rowSet.updateCharacterStream(p0, p1, p2); }
	public void updateCharacterStream(String p0, Reader p1, long p2) throws SQLException { rowSet.updateCharacterStream(p0, p1, p2); }
	public void updateCharacterStream(String p0, Reader p1) throws SQLException { rowSet.updateCharacterStream(p0, p1); }
	public void updateCharacterStream(int p0, Reader p1, int p2) throws SQLException { rowSet.updateCharacterStream(p0, p1, p2); }
	public void updateCharacterStream(int p0, Reader p1, long p2) throws SQLException { rowSet.updateCharacterStream(p0, p1, p2); }
	public void updateCharacterStream(int p0, Reader p1) throws SQLException { rowSet.updateCharacterStream(p0, p1); }
	public void updateClob(String p0, Reader p1, long p2) throws SQLException { rowSet.updateClob(p0, p1, p2); }
	public void updateClob(String p0, Reader p1) throws SQLException { rowSet.updateClob(p0, p1); }
	public void updateClob(String p0, Clob p1) throws SQLException { rowSet.updateClob(p0, p1); }
	public void updateClob(int p0, Reader p1, long p2) throws SQLException { rowSet.updateClob(p0, p1, p2); }
	public void updateClob(int p0, Reader p1) throws SQLException { rowSet.updateClob(p0, p1); }
	public void updateClob(int p0, Clob p1) throws SQLException { rowSet.updateClob(p0, p1); }
	public void updateDate(String p0, Date p1) throws SQLException { rowSet.updateDate(p0, p1); }
	public void updateDate(int p0, Date p1) throws SQLException { rowSet.updateDate(p0, p1); }
	public void updateDouble(String p0, double p1) throws SQLException { rowSet.updateDouble(p0, p1); }
	public void updateDouble(int p0, double p1) throws SQLException { rowSet.updateDouble(p0, p1); }
	public void updateFloat(String p0, float p1) throws SQLException { rowSet.updateFloat(p0, p1); }
	public void updateFloat(int p0, float p1) throws SQLException { rowSet.updateFloat(p0, p1); }
	public void updateInt(String p0, int p1) throws SQLException { rowSet.updateInt(p0, p1); }
	public void updateInt(int p0, int p1) throws SQLException { rowSet.updateInt(p0, p1); }
	public void updateLong(String p0, long p1) throws SQLException { rowSet.updateLong(p0, p1); }
	public void updateLong(int p0, long p1) throws SQLException { rowSet.updateLong(p0, p1); }
	public void updateNCharacterStream(String p0, Reader p1, long p2) throws SQLException { rowSet.updateNCharacterStream(p0, p1, p2); }
	public void updateNCharacterStream(String p0, Reader p1) throws SQLException { rowSet.updateNCharacterStream(p0, p1); }
	public void updateNCharacterStream(int p0, Reader p1, long p2) throws SQLException { rowSet.updateNCharacterStream(p0, p1, p2); }
	public void updateNCharacterStream(int p0, Reader p1) throws SQLException { rowSet.updateNCharacterStream(p0, p1); }
	public void updateNClob(String p0, Reader p1, long p2) throws SQLException { rowSet.updateNClob(p0, p1, p2); }
	public void updateNClob(String p0, Reader p1) throws SQLException { rowSet.updateNClob(p0, p1); }
	public void updateNClob(String p0, NClob p1) throws SQLException { rowSet.updateNClob(p0, p1); }
	public void updateNClob(int p0, Reader p1, long p2) throws SQLException { rowSet.updateNClob(p0, p1, p2); }
	public void updateNClob(int p0, Reader p1) throws SQLException { rowSet.updateNClob(p0, p1); }
	public void updateNClob(int p0, NClob p1) throws SQLException { rowSet.updateNClob(p0, p1); }
	public void updateNString(String p0, String p1) throws SQLException { rowSet.updateNString(p0, p1); }
	public void updateNString(int p0, String p1) throws SQLException { rowSet.updateNString(p0, p1); }
	public void updateNull(String p0) throws SQLException { rowSet.updateNull(p0); }
	public void updateNull(int p0) throws SQLException { rowSet.updateNull(p0); }
	public void updateObject(String p0, Object p1, int p2) throws SQLException { rowSet.updateObject(p0, p1, p2); }
	public void updateObject(String p0, Object p1) throws SQLException { rowSet.updateObject(p0, p1); }
	public void updateObject(int p0, Object p1, int p2) throws SQLException { rowSet.updateObject(p0, p1, p2); }
	public void updateObject(int p0, Object p1) throws SQLException { rowSet.updateObject(p0, p1); }
	public void updateRef(String p0, Ref p1) throws SQLException { rowSet.updateRef(p0, p1); }
	public void updateRef(int p0, Ref p1) throws SQLException { rowSet.updateRef(p0, p1); }
	// Fixes the pending changes into the in-memory current row; no database connection is used.
	public void updateRow() throws SQLException { rowSet.updateRow(); }
	public void updateRowId(String p0, RowId p1) throws SQLException { rowSet.updateRowId(p0, p1); }
	public void updateRowId(int p0, RowId p1) throws SQLException { rowSet.updateRowId(p0, p1); }
	public void updateSQLXML(String p0, SQLXML p1) throws SQLException { rowSet.updateSQLXML(p0, p1); }
	public void updateSQLXML(int p0, SQLXML p1) throws SQLException { rowSet.updateSQLXML(p0, p1); }
	public void updateShort(String p0, short p1) throws SQLException { rowSet.updateShort(p0, p1); }
	public void updateShort(int p0, short p1) throws SQLException { rowSet.updateShort(p0, p1); }
	public void updateString(String p0, String p1) throws SQLException { rowSet.updateString(p0, p1); }
	public void updateString(int p0, String p1) throws SQLException { rowSet.updateString(p0, p1); }
	public void updateTime(String p0, Time p1) throws SQLException { rowSet.updateTime(p0, p1); }
	public void updateTime(int p0, Time p1) throws SQLException { rowSet.updateTime(p0, p1); }
	public void updateTimestamp(String p0, Timestamp p1) throws SQLException { rowSet.updateTimestamp(p0, p1); }
	public void updateTimestamp(int p0, Timestamp p1) throws SQLException { rowSet.updateTimestamp(p0, p1); }
	// Reports on the inner set's last read; after getInt or getLong, that is the getObject or
	// getLong they made.
	public boolean wasNull() throws SQLException { return rowSet.wasNull(); }
	// Answered by the inner set, so both describe the CachedRowSet rather than this wrapper.
	public boolean isWrapperFor(Class<?> p0) throws SQLException { return rowSet.isWrapperFor(p0); }
	public <T> T unwrap(Class<T> p0) throws SQLException { return rowSet.unwrap(p0); }
	// Registers on the current inner set only. A later whereEquals swaps that set out together
	// with the listener, so add listeners after filtering.
	public void addRowSetListener(RowSetListener p0) { rowSet.addRowSetListener(p0); }
	public void clearParameters() throws SQLException { rowSet.clearParameters(); }
	// Runs the command on the inner set using its own connection properties. Rows filled this way
	// do not go through the label renaming in populate, so their column names are not rewritten.
	public void execute() throws SQLException { rowSet.execute(); }
	public String getCommand() { return rowSet.getCommand(); }
	public String getDataSourceName() { return rowSet.getDataSourceName(); }
	public boolean getEscapeProcessing() throws SQLException { return rowSet.getEscapeProcessing(); }
	public int getMaxFieldSize() throws SQLException { return rowSet.getMaxFieldSize(); }
	public int getMaxRows() throws SQLException { return rowSet.getMaxRows(); }
	public String getPassword() { return rowSet.getPassword(); }
	public int getQueryTimeout() throws SQLException { return rowSet.getQueryTimeout(); }
	public int getTransactionIsolation() { return rowSet.getTransactionIsolation(); }
	public Map<String, Class<?>> getTypeMap() throws SQLException { return rowSet.getTypeMap(); }
	public String getUrl() throws SQLException { return rowSet.getUrl(); }
	public String getUsername() { return rowSet.getUsername(); }
	public boolean isReadOnly() { return rowSet.isReadOnly(); }
	public void removeRowSetListener(RowSetListener p0) { rowSet.removeRowSetListener(p0); }
	// This and the other setX methods that take a parameter index or name fill parameters of the
	// command that execute runs. They live on the inner set and are gone if whereEquals replaces
	// it first.
	public void setArray(int p0, Array p1) throws SQLException { rowSet.setArray(p0, p1); }
	public void setAsciiStream(String p0, InputStream p1, int p2) throws SQLException { rowSet.setAsciiStream(p0, p1, p2); }
	public void setAsciiStream(String p0, InputStream p1) throws SQLException { rowSet.setAsciiStream(p0, p1); }
	public void setAsciiStream(int p0, InputStream p1, int p2) throws SQLException { rowSet.setAsciiStream(p0, p1, p2); }
	public void setAsciiStream(int p0, InputStream p1) throws SQLException { rowSet.setAsciiStream(p0, p1); }
	public void setBigDecimal(String p0, BigDecimal p1) throws SQLException { rowSet.setBigDecimal(p0, p1); }
	public void setBigDecimal(int p0, BigDecimal p1) throws SQLException { rowSet.setBigDecimal(p0, p1); }
	public void setBinaryStream(String p0, InputStream p1, int p2) throws SQLException { rowSet.setBinaryStream(p0, p1, p2); }
	public void setBinaryStream(String p0, InputStream p1) throws SQLException { rowSet.setBinaryStream(p0, p1); }
	public void setBinaryStream(int p0, InputStream p1, int p2) throws SQLException { rowSet.setBinaryStream(p0, p1, p2); }
	public void setBinaryStream(int p0, InputStream p1) throws SQLException { rowSet.setBinaryStream(p0, p1); }
	public void setBlob(String p0, InputStream p1, long p2) throws SQLException { rowSet.setBlob(p0, p1, p2); }
	public void setBlob(String p0, InputStream p1) throws SQLException { rowSet.setBlob(p0, p1); }
	public void setBlob(String p0, Blob p1) throws SQLException { rowSet.setBlob(p0, p1); }
	public void setBlob(int p0, InputStream p1, long p2) throws SQLException { rowSet.setBlob(p0, p1, p2); }
	public void setBlob(int p0, InputStream p1) throws SQLException { rowSet.setBlob(p0, p1); }
	public void setBlob(int p0, Blob p1) throws SQLException { rowSet.setBlob(p0, p1); }
	public void setBoolean(String p0, boolean p1) throws SQLException { rowSet.setBoolean(p0, p1); }
	public void setBoolean(int p0, boolean p1) throws SQLException { rowSet.setBoolean(p0, p1); }
	public void setByte(String p0, byte p1) throws SQLException { rowSet.setByte(p0, p1); }
	public void setByte(int p0, byte p1) throws SQLException { rowSet.setByte(p0, p1); }
	public void setBytes(String p0, byte[] p1) throws SQLException { rowSet.setBytes(p0, p1); }
	public void setBytes(int p0, byte[] p1) throws SQLException { rowSet.setBytes(p0, p1); }
	public void setCharacterStream(String p0, Reader p1, int p2) throws SQLException { rowSet.setCharacterStream(p0, p1, p2); }
	public void setCharacterStream(String p0, Reader p1) throws SQLException { rowSet.setCharacterStream(p0, p1); }
	public void setCharacterStream(int p0, Reader p1, int p2) throws SQLException { rowSet.setCharacterStream(p0, p1, p2); }
	public void setCharacterStream(int p0, Reader p1) throws SQLException { rowSet.setCharacterStream(p0, p1); }
	public void setClob(String p0, Reader p1, long p2) throws SQLException { rowSet.setClob(p0, p1, p2); }
	public void setClob(String p0, Reader p1) throws SQLException { rowSet.setClob(p0, p1); }
	public void setClob(String p0, Clob p1) throws SQLException { rowSet.setClob(p0, p1); }
	public void setClob(int p0, Reader p1, long p2) throws SQLException { rowSet.setClob(p0, p1, p2); }
	public void setClob(int p0, Reader p1) throws SQLException { rowSet.setClob(p0, p1); }
	public void setClob(int p0, Clob p1) throws SQLException { rowSet.setClob(p0, p1); }
	// Kept on the inner set only; set it and its parameters after any whereEquals and before
	// execute.
	public void setCommand(String p0) throws SQLException { rowSet.setCommand(p0); }
	public void setConcurrency(int p0) throws SQLException { rowSet.setConcurrency(p0); }
	// Connection properties for execute are stored on the inner set, like the command.
	public void setDataSourceName(String p0) throws SQLException { rowSet.setDataSourceName(p0); }
	public void setDate(String p0, Date p1, Calendar p2) throws SQLException { rowSet.setDate(p0, p1, p2); }
	public void setDate(String p0, Date p1) throws SQLException { rowSet.setDate(p0, p1); }
	public void setDate(int p0, Date p1, Calendar p2) throws SQLException { rowSet.setDate(p0, p1, p2); }
	public void setDate(int p0, Date p1) throws SQLException { rowSet.setDate(p0, p1); }
	public void setDouble(String p0, double p1) throws SQLException { rowSet.setDouble(p0, p1); }
	public void setDouble(int p0, double p1) throws SQLException { rowSet.setDouble(p0, p1); }
	public void setEscapeProcessing(boolean p0) throws SQLException { rowSet.setEscapeProcessing(p0); }
	public void setFloat(String p0, float p1) throws SQLException { rowSet.setFloat(p0, p1); }
	public void setFloat(int p0, float p1) throws SQLException { rowSet.setFloat(p0, p1); }
	public void setInt(String p0, int p1) throws SQLException { rowSet.setInt(p0, p1); }
	public void setInt(int p0, int p1) throws SQLException { rowSet.setInt(p0, p1); }
	public void setLong(String p0, long p1) throws SQLException { rowSet.setLong(p0, p1); }
	public void setLong(int p0, long p1) throws SQLException { rowSet.setLong(p0, p1); }
	public void setMaxFieldSize(int p0) throws SQLException { rowSet.setMaxFieldSize(p0); }
	public void setMaxRows(int p0) throws SQLException { rowSet.setMaxRows(p0); }
	public void setNCharacterStream(String p0, Reader p1, long p2) throws SQLException { rowSet.setNCharacterStream(p0, p1, p2); }
	public void setNCharacterStream(String p0, Reader p1) throws SQLException { rowSet.setNCharacterStream(p0, p1); }
	public void setNCharacterStream(int p0, Reader p1, long p2) throws SQLException { rowSet.setNCharacterStream(p0, p1, p2); }
	public void setNCharacterStream(int p0, Reader p1) throws SQLException { rowSet.setNCharacterStream(p0, p1); }
	public void setNClob(String p0, Reader p1, long p2) throws SQLException { rowSet.setNClob(p0, p1, p2); }
	public void setNClob(String p0, Reader p1) throws SQLException { rowSet.setNClob(p0, p1); }
	public void setNClob(String p0, NClob p1) throws SQLException { rowSet.setNClob(p0, p1); }
	public void setNClob(int p0, Reader p1, long p2) throws SQLException { rowSet.setNClob(p0, p1, p2); }
	public void setNClob(int p0, Reader p1) throws SQLException { rowSet.setNClob(p0, p1); }
	public void setNClob(int p0, NClob p1) throws SQLException { rowSet.setNClob(p0, p1); }
	public void setNString(String p0, String p1) throws SQLException { rowSet.setNString(p0, p1); }
	public void setNString(int p0, String p1) throws SQLException { rowSet.setNString(p0, p1); }
	public void setNull(String p0, int p1, String p2) throws SQLException { rowSet.setNull(p0, p1, p2); }
	public void setNull(String p0, int p1) throws SQLException { rowSet.setNull(p0, p1); }
	public void setNull(int p0, int p1, String p2) throws SQLException { rowSet.setNull(p0, p1, p2); }
	public void setNull(int p0, int p1) throws SQLException { rowSet.setNull(p0, p1); }
	public void setObject(String p0, Object p1, int p2, int p3) throws SQLException { rowSet.setObject(p0, p1, p2, p3); }
	public void setObject(String p0, Object p1, int p2) throws SQLException { rowSet.setObject(p0, p1, p2); }
	public void setObject(String p0, Object p1) throws SQLException { rowSet.setObject(p0, p1); }
	public void setObject(int p0, Object p1, int p2, int p3) throws SQLException { rowSet.setObject(p0, p1, p2, p3); }
	public void setObject(int p0, Object p1, int p2) throws SQLException { rowSet.setObject(p0, p1, p2); }
	public void setObject(int p0, Object p1) throws SQLException { rowSet.setObject(p0, p1); }
	public void setPassword(String p0) throws SQLException { rowSet.setPassword(p0); }
	public void setQueryTimeout(int p0) throws SQLException { rowSet.setQueryTimeout(p0); }
	// Applies to the current inner set; a set created by a later whereEquals starts from the
	// factory's defaults instead.
	public void setReadOnly(boolean p0) throws SQLException { rowSet.setReadOnly(p0); }
	public void setRef(int p0, Ref p1) throws SQLException { rowSet.setRef(p0, p1); }
	public void setRowId(String p0, RowId p1) throws SQLException { rowSet.setRowId(p0, p1); }
	public void setRowId(int p0, RowId p1) throws SQLException { rowSet.setRowId(p0, p1); }
	public void setSQLXML(String p0, SQLXML p1) throws SQLException { rowSet.setSQLXML(p0, p1); }
	public void setSQLXML(int p0, SQLXML p1) throws SQLException { rowSet.setSQLXML(p0, p1); }
	public void setShort(String p0, short p1) throws SQLException { rowSet.setShort(p0, p1); }
	public void setShort(int p0, short p1) throws SQLException { rowSet.setShort(p0, p1); }
	public void setString(String p0, String p1) throws SQLException { rowSet.setString(p0, p1); }
	public void setString(int p0, String p1) throws SQLException { rowSet.setString(p0, p1); }
	public void setTime(String p0, Time p1, Calendar p2) throws SQLException { rowSet.setTime(p0, p1, p2); }
	public void setTime(String p0, Time p1) throws SQLException { rowSet.setTime(p0, p1); }
	public void setTime(int p0, Time p1, Calendar p2) throws SQLException { rowSet.setTime(p0, p1, p2); }
	public void setTime(int p0, Time p1) throws SQLException { rowSet.setTime(p0, p1); }
	public void setTimestamp(String p0, Timestamp p1, Calendar p2) throws SQLException { rowSet.setTimestamp(p0, p1, p2); }
	public void setTimestamp(String p0, Timestamp p1) throws SQLException { rowSet.setTimestamp(p0, p1); }
	public void setTimestamp(int p0, Timestamp p1, Calendar p2) throws SQLException { rowSet.setTimestamp(p0, p1, p2); }
	public void setTimestamp(int p0, Timestamp p1) throws SQLException { rowSet.setTimestamp(p0, p1); }
	public void setTransactionIsolation(int p0) throws SQLException { rowSet.setTransactionIsolation(p0); }
	// Type and concurrency are likewise held by the inner set and do not survive a whereEquals.
	public void setType(int p0) throws SQLException { rowSet.setType(p0); }
	public void setTypeMap(Map<String, Class<?>> p0) throws SQLException { rowSet.setTypeMap(p0); }
	public void setURL(int p0, URL p1) throws SQLException { rowSet.setURL(p0, p1); }
	public void setUrl(String p0) throws SQLException { rowSet.setUrl(p0); }
	public void setUsername(String p0) throws SQLException { rowSet.setUsername(p0); }
}
