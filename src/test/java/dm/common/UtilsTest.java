/*
 * Checks Utils' conversion of amounts to English words in the Indian system of Lac and Crore, with
 * paise after 'and', and its array-to-list copy helpers.
 */
package dm.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * Amounts in words (Indian grouping, paise) and the array-to-list copies.
 */
class UtilsTest {

	@Test
	void rupeesInIndianGrouping() {
		// 1234567 splits as 12, 34 and 567: twelve Lac, thirty-four thousand, five hundred
		// sixty-seven.
		assertEquals("Twelve Lac Thirty-Four Thousand Five Hundred Sixty-Seven",
				Utils.rupeeConvertToWords(1234567));
		assertEquals("Twelve Crore Thirty-Four Lac Fifty-Six Thousand Seven Hundred Eighty-Nine",
				Utils.rupeeConvertToWords(123456789));
		assertEquals("Two Hundred Fifty", Utils.rupeeConvertToWords(250));
		// Ten to the tenth is refused, and the error comes back as a returned string rather than a
		// thrown exception.
		assertEquals("Exception occured: Number too large!", Utils.rupeeConvertToWords(10000000000d));
	}

	@Test
	void amountWithPaise() {
		// The fraction .5 is read as 50 paise, and the result ends with a space after 'Paise'.
		assertEquals("Twelve and Fifty Paise ", Utils.amountConvertToWords(12.5));
		assertEquals("One Thousand and Five Paise ", Utils.amountConvertToWords("1000.05"));
		assertEquals("One Crore Twenty-Three Lac Forty-Five Thousand Six Hundred Seventy-Eight and Ninety Paise ",
				Utils.amountConvertToWords("12345678.90"));
		assertEquals("Nineteen Paise ", Utils.paiseConvertToWords(19));
		// 100 paise is refused with returned error text.
		assertEquals("Exception occured!", Utils.paiseConvertToWords(100));
	}

	@Test
	void amountOfACroreOrMoreAndLacsWithThousands() {
		// The double 12345678.9 gives the same words as the text '12345678.90'.
		assertEquals("One Crore Twenty-Three Lac Forty-Five Thousand Six Hundred Seventy-Eight and Ninety Paise ",
				Utils.amountConvertToWords(12345678.9));
		assertEquals("Twenty Lac Twelve Thousand Three Hundred Forty-Five", Utils.rupeeConvertToWords(2012345));
	}

	@Test
	void copyAppendsAndNullArrayGivesNull() {
		assertNull(Utils.convertToArrayList(null));
		ArrayList list = new ArrayList(Arrays.asList("a"));
		// The given list is appended to and returned itself; with a null list a new one is made.
		assertSame(list, Utils.copyToArrayList(new Object[] { "b", "c" }, list));
		assertEquals(Arrays.asList("a", "b", "c"), list);
		assertEquals(Arrays.asList("x"), Utils.copyToArrayList(new Object[] { "x" }, null));
	}
}
