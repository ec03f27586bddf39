/*
 * Pins NumberUtil's rounding and formatting: half-even by default, half-up for amounts with a
 * debit marker, the round-off codes, and digit grouping chosen by bank parameters seeded through
 * AppParamsTest.
 */
package dm.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * Rounding rules of NumberUtil: half-even formatting, half-up particulars, and the L/H/N round-off
 * codes.
 */
class NumberUtilTest {

	@Test
	void formattedAmountRoundsHalfEven() {
		// Both are exact ties in binary; half-even takes the even neighbour, 2 for 0.125 and 8 for
		// 0.375.
		assertEquals("0.12", NumberUtil.getFormattedAmount(0.125, 2));
		assertEquals("0.38", NumberUtil.getFormattedAmount(0.375, 2));
		assertEquals(0.12, NumberUtil.getRoundedAmount(0.125, 2));
	}

	@Test
	void decimalTieRoundsOnItsDecimalValue() {
		// The double nearest 2.675 lies just below it, so rounding its binary value would give
		// 2.67; the expected 2.68 shows the decimal form is rounded.
		assertEquals("2.68", NumberUtil.getFormattedAmount(2.675, 2));
		assertEquals("1.01", NumberUtil.getAmountWithPerticular(1.005, 2));
	}

	@Test
	void amountWithParticularRoundsHalfUpAndMarksDebit() {
		// Half-up on the magnitude turns 0.125 into 0.13, and the minus sign becomes a ' Dr.'
		// suffix.
		assertEquals("0.13 Dr.", NumberUtil.getAmountWithPerticular(-0.125, 2));
		assertEquals("3", NumberUtil.getAmountWithPerticular(2.5, 0));
	}

	@Test
	void roundOffCodes() {
		// Codes are matched ignoring case and surrounding spaces; an unknown code such as 'X'
		// returns the amount unchanged.
		assertEquals(53.0, NumberUtil.getRoundOffAmount(5, "l", 53.9));
		assertEquals(55.0, NumberUtil.getRoundOffAmount(5, " H ", 53));
		assertEquals(55.0, NumberUtil.getRoundOffAmount(5, "H", 55));
		assertEquals(55.0, NumberUtil.getRoundOffAmount(5, "H", 54.6));
		assertEquals(54.0, NumberUtil.getRoundOffAmount(5, "N", 53.5));
		assertEquals(53.5, NumberUtil.getRoundOffAmount(5, "X", 53.5));
	}

	@Test
	void digitGroupingFollowsBankFormat() throws Exception {
		dm.bean.cache.AppParamsTest.seedBankParam("G2", "I");
		dm.bean.cache.AppParamsTest.seedBankParam("G3", "U");
		dm.bean.cache.AppParamsTest.seedBankParam("GN", "N");
		// Bank G2 groups the Indian way, three digits and then pairs; G3 groups in threes; GN adds
		// no separators.
		assertEquals("-1,23,45,678.90", NumberUtil.formatAmount(-12345678.9, 2, "G2"));
		assertEquals("12,345,678.90", NumberUtil.formatAmount(12345678.9, 2, "G3"));
		assertEquals("1,234.50 Dr", NumberUtil.formatAmountWithParticular(-1234.5, 2, "G2"));
		assertEquals("999.50", NumberUtil.formatAmount(999.5, 2, "G2"));
		assertEquals("12345678.90", NumberUtil.formatAmount(12345678.9, 2, "GN"));
		// Removes the seeded parameters, under keys of 'bkParam' plus the bank code, so other
		// tests don't read them.
		for (String bank : new String[] { "G2", "G3", "GN" })
			dm.bean.cache.AppParams.invalidateBankParam("bkParam" + bank);
	}

	@Test
	void zeroAmountNeedsNoBankParam() {
		// A zero amount formats without any bank parameter lookup, so a bank with no parameter row
		// still works.
		assertEquals("0.00", NumberUtil.formatAmount(0, 2, "NOBANK"));
		assertEquals("0012.5000", NumberUtil.paddTrailingZeros(12.5, "0000.0000"));
	}
}
