/*
 * Builds MMValidator instances either from JDOM validation elements or directly, and runs the
 * MMValidation objects they produce against sample values. Passing values return quietly, and
 * failing ones throw DMException whose code the failure helper returns. Each test checks bounds,
 * lengths, mandatory and negative rules, lookup matching, date bounds, case-insensitive string
 * comparison and the XML element each rule writes back. The last test loads a small maintenance
 * definition with two custom validations and counts their calls through a static counter.
 */
package dm.persist.mmaint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.jdom.Element;
import org.junit.jupiter.api.Test;

import dm.common.DMException;
import dm.persist.common.Country;

/**
 * Field validations read from the maintenance XML: bounds pass on equality, lengths count
 * characters, only null fails mandatory, and negatives are refused unless allowed.
 */
class MMValidationTest {

	/**
	 * Validations come back in the order of the given rules; setParentDefinition(null) is called
	 * before getValidations here, as in every test that builds a validator.
	 */
	private static MMValidation[] read(Class fieldClass, Element... rules) {
		Element validations = new Element("validations");
		for (Element rule : rules)
			validations.addContent(rule);
		MMValidator validator = new MMValidator(fieldClass, validations);
		validator.setFieldLabelKey("Amount");
		validator.setParentDefinition(null);
		return validator.getValidations();
	}

	private static Element rule(String name, String text) {
		return new Element(name).setText(text);
	}

	/**
	 * Returns the code of the expected DMException; assertThrows fails the test when the
	 * validation passes instead.
	 */
	private static String failure(MMValidation v, Object value) {
		return assertThrows(DMException.class, () -> v.run(value, null, null)).getCode();
	}

	@Test
	void valueBoundsPassOnEquality() throws Exception {
		// The minValue text has spaces around it and MAXVALUE is upper case, yet both are read, so
		// values are trimmed and rule names matched without case.
		MMValidation[] v = read(Long.class, rule("minValue", " 10 "), rule("MAXVALUE", "100"), rule("notEqual", "50"));
		v[0].run(10L, null, null);
		v[1].run(100L, null, null);
		// A null value passes the maximum check.
		v[1].run(null, null, null);
		assertEquals("val.min.value", failure(v[0], 9L));
		assertEquals("val.max.value", failure(v[1], 101L));
		assertEquals("val.should.not.equal", failure(v[2], 50L));
	}

	@Test
	void lengthsAndMandatory() throws Exception {
		MMValidation[] v = read(String.class, rule("minLength", "2"), rule("maxLength", "4"),
				rule("mandatory", "yes"), rule("mandatory", "No"));
		v[0].run("ab", null, null);
		v[1].run("abcd", null, null);
		assertEquals("val.min.length", failure(v[0], "a"));
		assertEquals("val.max.length", failure(v[1], "abcde"));
		v[2].run("", null, null);
		assertEquals("val.mandatory", failure(v[2], null));
		assertFalse(v[3].isMandatory());
	}

	@Test
	void negativesRefusedUnlessAllowed() throws Exception {
		MMValidation[] v = read(Double.class, rule("allowNegative", "No"), rule("allowNegative", "yes"));
		// Zero passes the no-negative rule while -0.5 fails it; the second rule, allowNegative
		// yes, lets -0.5 through.
		v[0].run(0d, null, null);
		assertEquals("val.no.negative", failure(v[0], -0.5d));
		v[1].run(-0.5d, null, null);
	}

	@Test
	void lookupValueMustBeAmongCodes() throws Exception {
		// The lookup validation is added in code, not read from XML; the codes it matches against
		// come from setLookupData.
		MMValidator validator = new MMValidator();
		validator.setFieldClass(String.class);
		validator.addLookupValidation(new MMField.LookupInfo(Country.class, "country"));
		validator.setParentDefinition(null);
		MMValidation v = validator.getValidations()[0];
		Country in = new Country();
		in.setCountryCode("IN");
		Country us = new Country();
		us.setCountryCode("US");
		v.setLookupData(new Country[] { in, us });
		// A leading space and lower case still match US, and an empty value passes; only a value
		// outside the codes, such as FR, fails.
		v.run(" us", null, null);
		v.run("", null, null);
		assertEquals("val.no.match.lookup", failure(v, "FR"));
	}

	@Test
	void dateBoundReadInValidationPattern() throws Exception {
		// The date bound is read in the day, month name and year pattern of the validation; the
		// bound day itself passes and the day before fails.
		MMValidation[] v = read(java.sql.Date.class, rule("minValue", "01-Jan-2021"));
		v[0].run(java.sql.Date.valueOf("2021-01-01"), null, null);
		DMException e = assertThrows(DMException.class,
				() -> v[0].run(java.sql.Date.valueOf("2020-12-31"), null, null));
		assertEquals("val.min.value", e.getCode());
		// The failure message ends with the bound in the same pattern, and getXmlElement writes
		// the bound back unchanged.
		assertTrue(e.getMessage().endsWith("01-Jan-2021"), e.getMessage());
		assertEquals("01-Jan-2021", v[0].getXmlElement().getText());
	}

	@Test
	void stringCompareIgnoresCaseAndXmlWritesBack() throws Exception {
		// Equal passes for the same letters in another case with surrounding spaces; an empty
		// minLength leaves LENGTH_NOT_SET and writes no element, and an unknown rule gets valType
		// -1.
		MMValidation[] v = read(String.class, rule("Equal", "abc"), rule("minLength", ""), rule("unknownRule", "x"));
		v[0].run(" ABC ", null, null);
		assertEquals("val.should.equal", failure(v[0], "abd"));
		assertEquals(MMValidation.LENGTH_NOT_SET, v[1].getCompareWithLength());
		assertNull(v[1].getXmlElement());
		assertEquals(-1, v[2].getValType());

		// On an Integer field the maxLength rule is still kept and written back as 8, and minValue
		// keeps its camel-case element name.
		MMValidation[] n = read(Integer.class, rule("maxLength", "8"), rule("minValue", "5"));
		assertEquals("8", n[0].getXmlElement().getText());
		assertEquals("minValue", n[1].getXmlElement().getName());
		assertEquals("5", n[1].getXmlElement().getText());
	}

	@Test
	void ifscAndAlphaNumFlagsWriteBackAsRead() {
		MMValidation[] v = read(String.class, rule("ifsc", "Yes"), rule("alphaNum", "Yes"));
		assertEquals("Yes", v[0].getXmlElement().getText());
		assertEquals("Yes", v[1].getXmlElement().getText());
	}

	/**
	 * Target of the custom validations below; each method adds one to the static counter, which
	 * the test resets before running.
	 */
	public static class Check {
		static int calls;
		public void none() { calls++; }
		public void code(Long code) { calls++; }
	}

	@Test
	void customValidationWithoutParamsOrWithEmptyFieldRunsAgainstTheEditedRecord() throws Exception {
		// Builds a definition with one field carrying two custom validations: none takes no
		// parameters, and code takes a Long from field 1, which is empty on the records passed.
		String custom = "<custom className='" + Check.class.getName() + "' methodName=";
		MMDefinition def = new MMDefinition("COUNTRY", new org.jdom.input.SAXBuilder().build(new java.io.StringReader(
				"<d><poClass>" + Country.class.getName() + "</poClass><accessScope>Bank</accessScope><fields><field fieldId='1'>"
				+ "<logicalName>CountryCode</logicalName><validations>" + custom + "'none'/>" + custom + "'code'>"
				+ "<param className='java.lang.Long' fieldId='1'/></custom></validations></field></fields><layout/></d>")).getRootElement());
		// Both validations run with a null value against two empty Country records, and both
		// methods must be called, giving a count of 2.
		def.initChildrenWithParentDef();
		Check.calls = 0;
		for (MMValidation v : def.getFieldById(1).getValidator().getValidations())
			v.run(null, new Country(), new Country());
		assertEquals(2, Check.calls);
	}
}
