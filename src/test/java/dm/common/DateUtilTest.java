/*
 * Exercises DateUtil's calendar arithmetic on java.sql.Date values built from ISO text by the d
 * helper. It covers month lengths, differences between dates, adding periods with month-end
 * clamping, quarter and month ends, formatting and parsing.
 */
package dm.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Date;

import org.junit.jupiter.api.Test;

/**
 * Calendar rules of DateUtil: leap years, month-end clamping, period splits and the quarter end.
 */
class DateUtilTest {

	private static Date d(String iso) {
		return Date.valueOf(iso);
	}

	@Test
	void lastDayOfMonthFollowsGregorianLeapRule() {
		// 1900 is divisible by 100 but not by 400, so February has 28 days; 2000 is divisible by
		// 400 and gets 29.
		assertEquals(28, DateUtil.getLastDayOfMonth(2, 1900));
		assertEquals(29, DateUtil.getLastDayOfMonth(2, 2000));
		assertEquals(29, DateUtil.getLastDayOfMonth(2, 2024));
		assertEquals(28, DateUtil.getLastDayOfMonth(2, 2023));
		assertEquals(30, DateUtil.getLastDayOfMonth(11, 2023));
		assertEquals(31, DateUtil.getLastDayOfMonth(12, 2023));
		// Month 13 gives 0 instead of an exception.
		assertEquals(0, DateUtil.getLastDayOfMonth(13, 2023));
	}

	@Test
	void diffSplitsIntoYearsMonthsDaysWhateverTheOrder() {
		// The later date is passed first and the split still comes out positive: one year to the
		// same day, two more months, then five days.
		assertArrayEquals(new int[] { 1, 2, 5 }, DateUtil.diff(d("2021-03-20"), d("2020-01-15")));
		// 366 days across the leap year, 59 more for January and February of the next year, then
		// 5: 430.
		assertEquals(430, DateUtil.diffDays(d("2021-03-20"), d("2020-01-15")));
		// Twelve whole months plus two, with the arguments now in the other order.
		assertEquals(14, DateUtil.diffMonths(d("2020-01-15"), d("2021-03-20")));
	}

	@Test
	void addMonthClampsToMonthEnd() {
		// Day 31 has no match in February, so the result is clamped to that February's last day,
		// 29 in a leap year; a quarter adds three months with the same clamping.
		assertEquals(d("2024-02-29"), DateUtil.addMonth(d("2024-01-31"), 1));
		assertEquals(d("2023-11-30"), DateUtil.addQuarter(d("2023-08-31"), 1));
		assertEquals(d("2024-01-07"), DateUtil.addWeek(d("2023-12-31"), 1));
	}

	@Test
	void quarterAndMonthEnds() {
		// An offset of 0 keeps the quarter the date falls in and returns its last day.
		assertEquals(d("2021-06-30"), DateUtil.getQuarterendDate(d("2021-05-10"), 0));
		assertEquals(d("2021-03-31"), DateUtil.getQuarterendDate(d("2021-01-05"), 0));
		assertEquals(d("2021-12-31"), DateUtil.getQuarterendDate(d("2021-10-01"), 0));
		assertEquals(d("2024-02-29"), DateUtil.getEndOfMonthDate(d("2024-02-10")));
	}

	@Test
	void emptyDateFormatsBlankAndBadTextRaisesCode() {
		assertEquals("", DateUtil.formatDate((java.util.Date) null, "dd/MM/yyyy"));
		// A date in year 2 is what isNull treats as empty, so formatting it gives an empty string,
		// as null does.
		assertEquals("", DateUtil.formatDate(d("0002-01-01"), "dd/MM/yyyy"));
		assertTrue(DateUtil.isNull(d("0002-06-01")));
		// The display pattern is given in upper case and still yields day, month and year.
		assertEquals("05/03/2021", DateUtil.formatDateInDisplayDateFormat(d("2021-03-05"), "DD/MM/YYYY"));
		DMRuntimeException e = assertThrows(DMRuntimeException.class,
				() -> DateUtil.parseSqlDate("2021/03/05", "dd-MM-yyyy"));
		// The message names the expected pattern, not the text that failed to parse.
		assertEquals("Invalid date format: dd-MM-yyyy", e.getMessage());
	}

	@Test
	void formattedDateConvertsOnlySlashedText() {
		// Slash-separated day/month/year text is turned into day, abbreviated month and year; text
		// already in that form comes back unchanged.
		assertEquals("05-Mar-2021", DateUtil.getFormattedDate("05/03/2021"));
		assertEquals("05-Mar-2021", DateUtil.getFormattedDate("05-Mar-2021"));
		assertEquals("Fri", DateUtil.getNameOfDay(d("2021-03-05")));
		assertEquals("Mar", DateUtil.getNameOfMonth(d("2021-03-05")));
	}

	@Test
	void monthCalculationAcceptsWithinRange() {
		java.util.Date maker = d("2021-01-01");
		assertTrue(DateUtil.validateMonthCal("dd/MM/yyyy", 2, 10, maker, 2, 2));
		assertFalse(DateUtil.validateMonthCal("dd/MM/yyyy", 2, 10, maker, 1, 0));
		// The span touches three calendar months, March and May partly and April fully, and the
		// expected count is 3.
		assertEquals(3, DateUtil.diffForPartialMonths(d("2021-03-31"), d("2021-05-01")));
	}
}
