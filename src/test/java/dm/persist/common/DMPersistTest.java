/*
 * Exercises the DMPersist behaviour of two persistence classes. Currency is read from a hand-built
 * one-row CachedRowSet through its column mapping, and its set-field lists are checked after
 * initPrimitivesAsNull marks numbers unset. SchemeCharge checks how setValue turns flag text and
 * Boolean values into a boolean. A last test covers setValue conversions, clone and field-by-field
 * equals, including the exception for unrelated classes.
 */
package dm.persist.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.Types;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetMetaDataImpl;
import javax.sql.rowset.RowSetProvider;

import org.junit.jupiter.api.Test;

import dm.common.DMRuntimeException;

/**
 * Column mapping, reading a row, and the unset (-1) / forced field rules, on Currency.
 */
class DMPersistTest {

	/**
	 * Builds one row with four columns, one of which, UNMAPPED, matches no Currency field;
	 * DESCRIPTION is null and NOOFUNITS has a fraction. first() leaves the cursor on that row for
	 * the constructor to read.
	 */
	private static CachedRowSet currencyRow() throws Exception {
		CachedRowSet rs = RowSetProvider.newFactory().createCachedRowSet();
		RowSetMetaDataImpl meta = new RowSetMetaDataImpl();
		meta.setColumnCount(4);
		String[] names = { "CURRENCYCODE", "DESCRIPTION", "NOOFUNITS", "UNMAPPED" };
		int[] types = { Types.VARCHAR, Types.VARCHAR, Types.NUMERIC, Types.VARCHAR };
		for (int i = 0; i < 4; i++) {
			meta.setColumnName(i + 1, names[i]);
			meta.setColumnType(i + 1, types[i]);
		}
		rs.setMetaData(meta);
		rs.moveToInsertRow();
		rs.updateString(1, "INR");
		rs.updateNull(2);
		rs.updateBigDecimal(3, new BigDecimal("100.7"));
		rs.updateString(4, "x");
		rs.insertRow();
		rs.moveToCurrentRow();
		rs.first();
		return rs;
	}

	@Test
	void rowIsReadThroughColumnMapping() throws Exception {
		// Expected: the null description reads as an empty string and 100.7 becomes 100, so the
		// fraction is dropped rather than rounded.
		Currency c = new Currency(currencyRow());
		assertEquals("INR", c.getCurrencyCode());
		assertEquals("", c.getDesc());
		assertEquals(100, c.getNumUnits());
		assertEquals("NumUnits", c.getReverseMapping().get("NOOFUNITS"));
		assertEquals("ATMCURRCODE", c.getDbColumnFor("AtmCurrencyCode"));
	}

	@Test
	void unsetNumbersAreNullUntilForcedOrSelfIncrement() {
		// initPrimitivesAsNull marks number fields unset; an unset int reads as -1 and
		// isFieldValueNull reports it as null.
		Currency c = (Currency) new Currency().initPrimitivesAsNull();
		c.setCurrencyCode("INR");
		c.setBank("B1");
		c.setDesc("Rupee");
		assertEquals(-1, c.getDecimalPlaces());
		assertTrue(c.isFieldValueNull("DecimalPlaces"));
		// The order is CurrencyCode, Desc, Bank even though Bank was set before Desc, so the list
		// follows the class's field order rather than the order of the setters.
		assertArrayEquals(new String[] { "CurrencyCode", "Desc", "Bank" }, c.getNonNullFields());
		// Of the three set fields only Desc is modifiable; the code and bank are left out.
		assertArrayEquals(new String[] { "Desc" }, c.getModifiableFields());

		// A forced field and a self-increment field are added to the modifiable list even though
		// DecimalPlaces is still -1 and NumUnits was never set.
		c.forceUpdate("DecimalPlaces");
		c.setSelfIncrement("NumUnits");
		assertArrayEquals(new String[] { "Desc", "DecimalPlaces", "NumUnits" }, c.getModifiableFields());
	}

	@Test
	void flagTextTurnsIntoBooleanAndBooleansCountAsUnset() {
		SchemeCharge charge = new SchemeCharge();
		charge.setValue("appForRec", "Y");
		assertTrue(charge.appForRec());
		charge.setValue("appForRec", "n");
		assertFalse(charge.appForRec());
		// Y gives true and n gives false, but 0 gives true, and the flag still counts as unset
		// afterwards.
		charge.setValue("appForRec", "0");
		assertTrue(charge.appForRec());
		assertTrue(charge.isFieldValueNull("appForRec"));
	}

	@Test
	void booleanFalseCopiedThroughSetValueStaysFalse() {
		SchemeCharge charge = new SchemeCharge();
		// A Boolean object and the text false both give false.
		charge.setValue("appForRec", Boolean.FALSE);
		assertFalse(charge.appForRec());
		charge.setValue("appForRec", "false");
		assertFalse(charge.appForRec());
	}

	@Test
	void setValueConvertsAndEqualsComparesFields() {
		Currency a = new Currency();
		// 2.9 becomes 2, a null Desc becomes an empty string, and an unknown field name is ignored
		// without an exception.
		a.setValue("DecimalPlaces", new BigDecimal("2.9"));
		a.setValue("Desc", null);
		a.setValue("NoSuchField", "ignored");
		assertEquals(2, a.getDecimalPlaces());
		assertEquals("", a.getDesc());
		// The clone compares equal until one field differs; comparing with a Country is expected
		// to throw DMRuntimeException rather than return false.
		Currency b = (Currency) a.clone();
		assertTrue(a.equals((DMPersist) b));
		b.setNumUnits(5);
		assertFalse(a.equals((DMPersist) b));
		assertThrows(DMRuntimeException.class, () -> a.equals((DMPersist) new Country()));
	}
}
