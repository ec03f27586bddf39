/*
 * Builds QueryByExample objects locally, without a server. makeExamplePO gives the example object
 * whose set fields become conditions, and addRestriction, handleNullFor and the order and group
 * setters change what getWhereCondition and the other getters render. The expected strings pin the
 * exact spacing, the mapping from property names to column names, and the order of parameter
 * names.
 */
package dm.bean.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import dm.common.DMRuntimeException;
import dm.persist.common.Currency;
import dm.persist.common.SchemeCharge;

/**
 * Where clauses built from an example Currency: set fields become "= ?", unset numbers are left
 * out, and the restriction kinds place their markers and parameter names.
 */
class QueryByExampleTest {

	private static QueryByExample example() {
		QueryByExample qbe = new QueryByExample();
		// Only the currency code and bank are set; every other field stays unset.
		Currency c = (Currency) qbe.makeExamplePO(Currency.class);
		c.setCurrencyCode("INR");
		c.setBank("B1");
		return qbe;
	}

	@Test
	void setFieldsOnlyAndUnsetNumbersLeftOut() {
		QueryByExample qbe = example();
		// The SQL uses column names while the parameter names stay property names; the doubled
		// spaces around each placeholder are part of the expected text.
		assertEquals(" WHERE CURRENCYCODE =  ?  AND BANK =  ? ", qbe.getWhereCondition());
		assertArrayEquals(new String[] { "CurrencyCode", "Bank" }, qbe.getParamNames());
		assertEquals(2, qbe.getNumWhereClauses());
		assertEquals(" * ", qbe.getSelectList());
		assertNull(qbe.getOrderByList());
	}

	@Test
	void restrictionKinds() {
		QueryByExample qbe = example();
		qbe.addRestriction("CurrencyCode", RestrictionConstants.LIKE);
		qbe.addRestriction("Desc", RestrictionConstants.IS_NULL_CONDITION);
		// DecimalPlaces is unset but still gets an IN clause because values are given; NumUnits is
		// set just before its BETWEEN restriction.
		qbe.addRestriction("DecimalPlaces", RestrictionConstants.IN_CONDITION, new Object[] { 2, 3 });
		((Currency) qbe.getPO()).setNumUnits(1);
		qbe.addRestriction("NumUnits", RestrictionConstants.BETWEEN_CONDITION, new Object[] { 1, 100 });
		// LIKE keeps its placeholder, IS NULL adds none, and the IN and BETWEEN clauses come after
		// the plain equality ones.
		assertEquals(" WHERE CURRENCYCODE LIKE  ?  AND DESCRIPTION IS NULL  AND BANK =  ? "
				+ " AND DECIMALPLACES IN (?, ?) AND NOOFUNITS BETWEEN  ? AND ? ", qbe.getWhereCondition());
		// IN and BETWEEN each add a single parameter name, though each has two placeholders.
		assertArrayEquals(new String[] { "CurrencyCode", "Bank", "DecimalPlaces", "NumUnits" }, qbe.getParamNames());
		assertTrue(qbe.hasInClause("DecimalPlaces"));
		assertTrue(qbe.hasBetweenClause("NumUnits"));
		assertFalse(qbe.hasBetweenClause("Bank"));
	}

	@Test
	void inWithoutValuesUsesExampleValueOrWildcard() {
		QueryByExample qbe = example();
		((Currency) qbe.getPO()).setQuoteMethod("'D','I'");
		qbe.addRestriction("QuoteMethod", RestrictionConstants.NOT_IN_CONDITION);
		// With no values, an IN on an unset field renders ('%'), while NOT IN on a set field
		// writes its value literally.
		qbe.addRestriction("AtmCurrencyCode", RestrictionConstants.IN_CONDITION);
		assertEquals(" WHERE CURRENCYCODE =  ?  AND BANK =  ?  AND ATMCURRCODE IN ('%') AND QUOTEMETHOD NOT IN ('D','I')",
				qbe.getWhereCondition());
		// NOT IN does not count as an IN clause.
		assertFalse(qbe.hasInClause("QuoteMethod"));
	}

	@Test
	void booleanRestrictionWritesLiteralAndNullHandlingByType() {
		QueryByExample qbe = new QueryByExample();
		SchemeCharge charge = (SchemeCharge) qbe.makeExamplePO(SchemeCharge.class);
		charge.setAppForRec(true);
		qbe.addRestriction("appForRec", RestrictionConstants.IS_TRUE_CONDITION);
		// The boolean restriction writes 'Y' into the SQL, so no parameter name is added.
		assertEquals(" WHERE APPLFORRECV = 'Y'", qbe.getWhereCondition());
		assertEquals(0, qbe.getParamNames().length);

		qbe.handleNullFor("ChargeAmount");
		qbe.handleNullFor("Bank");
		// The null default follows the field type: 0 as a double for the amount, and an empty
		// string for the bank.
		assertEquals(0d, qbe.getNVLFor("ChargeAmount"));
		assertEquals("", qbe.getNVLFor("Bank"));
		assertFalse(qbe.isNullHandlingRequired("Branch"));
	}

	@Test
	void orderAndGroupTakeFirstEntryAsGivenAndMapLaterFields() {
		QueryByExample qbe = example();
		qbe.setOrderByFields(new String[] { "CURRENCYCODE DESC", "Bank", "NumUnits" });
		qbe.setGroupByFields(new String[] { "BANK", "QuoteMethod" });
		// The first entry is kept exactly as written; later ones are mapped from property names to
		// column names, so Bank becomes BANK and NumUnits becomes NOOFUNITS.
		assertEquals("CURRENCYCODE DESC, BANK, NOOFUNITS", qbe.getOrderByList());
		assertEquals("BANK, QUOTEMETHOD", qbe.getGroupByList());
	}

	@Test
	void keyQueryNeedsWholeKey() {
		QueryByExample qbe = example();
		// The key clause has a single space before each placeholder, unlike getWhereCondition.
		assertEquals(" WHERE CURRENCYCODE = ?  AND BANK = ? ", qbe.getPKWhereCondition());
		QueryByExample partial = new QueryByExample();
		((Currency) partial.makeExamplePO(Currency.class)).setCurrencyCode("INR");
		// With only the currency code set, the key is incomplete, so building the key clause
		// throws.
		assertThrows(DMRuntimeException.class, partial::getPKWhereCondition);
	}
}
