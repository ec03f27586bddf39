/*
 * Static helpers that read, shift, compare, parse and format dates in the JVM default time zone.
 * Field reads and edits go through a GregorianCalendar, while day, month and year differences are
 * computed with Joda-Time periods. The String-taking set and add overloads first parse with
 * parseSqlDate and then delegate to the Date overloads, which share setCalendarField and
 * addCalendarField and return java.sql.Date. Months are zero-based when read with getMonth or
 * passed to setMonth but one-based for getLastDayOfMonth(int,int), so callers such as
 * getQuarterendDate add one in between. Day and month labels come localized from TextUtil.
 */
package dm.common;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public class DateUtil 
{
	// A date whose year is 2 is treated as an empty date
	static public boolean isNull(Date date)
	{
		// A null date counts as empty as well, so formatDate returns an empty string for it.
		if(date == null)
			return true;
		Calendar cal = new GregorianCalendar(TimeZone.getDefault());
		cal.setTime(date);
		if(cal.get(Calendar.YEAR) != 2)
			return false;
		return true;
	}
	
	static public int getYear(Date date)
	{
		Calendar cal = new GregorianCalendar(TimeZone.getDefault());
		cal.setTime(date);
		return cal.get(Calendar.YEAR);
	}
	
	
	
	static public String getNameOfDay(java.sql.Date date)
	{
		String nameOfDays[] = {
		TextUtil.getLocalizedLabel("sun"),
		TextUtil.getLocalizedLabel("mon"),
		TextUtil.getLocalizedLabel("tue"),
		TextUtil.getLocalizedLabel("wed"),
		TextUtil.getLocalizedLabel("thu"),
		TextUtil.getLocalizedLabel("fri"),
		TextUtil.getLocalizedLabel("sat")
		};
	
		// Date.getDay gives 0 for Sunday through 6 for Saturday, which matches the array order,
		// e.g. a Wednesday gives index 3.
		return nameOfDays[date.getDay()];	
	}
	
	/**
	 * Expects a one-based month from 1 to 12; any other month sets no branch and returns 0.
	 */
	static public int getLastDayOfMonth(int month, int year)
	{
		int lastDate = 0;
		if(month==1 || month==3 || month==5 || month==7 || month==8 || month==10 || month==12)
			lastDate = 31;
		if(month==4 || month==6 || month==9 || month==11)
			lastDate = 30;
		if(month==2)
 		{
 			// Gregorian leap rule, e.g. 2000 gives 29, 1900 fails the first test and hits the
 			// century test for 28, and 2024 gives 29.
 			if(year%400 == 0) // a leap year
 				return 29;
 			if(year%100 == 0) // a century
 				return 28;
 			if(year%4 == 0)   // not a century but a leap year
 				return 29;
 			return 28;
 
 		}	
 		return lastDate;
	}			
	
	static public int getMonth(Date date)
	{
		Calendar cal = new GregorianCalendar(TimeZone.getDefault());
		cal.setTime(date);
		// Zero-based, so January gives 0 and December 11, unlike getLastDayOfMonth(int,int) which
		// expects 1 to 12.
		return cal.get(Calendar.MONTH);
	}		
	static public int getDate(Date date)
	{
		Calendar cal = new GregorianCalendar(TimeZone.getDefault());
		cal.setTime(date);
		return cal.get(Calendar.DATE);
	}
	
	static public int getLastDayOfMonth(Date date)
	{
		Calendar cal = new GregorianCalendar(TimeZone.getDefault());
		cal.setTime(date);
		// getActualMaximum accounts for leap years, e.g. any day in February 2024 gives 29.
		return cal.getActualMaximum(Calendar.DATE);
	}


	/**
	 * Counts whole days between the two instants and drops the sign, so argument order does not
	 * matter; partial days are cut off, e.g. Jan 1 10:00 to Jan 3 09:00 gives 1.
	 */
	static public int diffDays(Date date1, Date date2)
	{
		DateTime d1 = new DateTime(date1);
		DateTime d2 = new DateTime(date2);
		Period p  = new Period(d1, d2, PeriodType.days());
		return Math.abs(p.getDays());
	}
	
	/**
	 * Whole months only, sign dropped, e.g. Jan 15 to Apr 14 gives 2.
	 */
	static public int diffMonths(Date date1, Date date2)
	{
		DateTime d1 = new DateTime(date1);
		DateTime d2 = new DateTime(date2);
		Period p  = new Period(d1, d2, PeriodType.months());
		return Math.abs(p.getMonths());
	}
	
	static public int diffYears(Date date1, Date date2)
	{
		DateTime d1 = new DateTime(date1);
		DateTime d2 = new DateTime(date2);
		Period p  = new Period(d1, d2, PeriodType.years());
		return Math.abs(p.getYears());
	}	
	
	/**
	 * Returns the gap as an array of years, months and days, e.g. 2020-01-15 and 2021-03-20 in
	 * either order give {1, 2, 5}.
	 */
	static public int[] diff(Date date1, Date date2)
	{
		DateTime d1 = new DateTime(date1);
		DateTime d2 = new DateTime(date2);
		// The earlier date goes first so every value in the period is non-negative.
		if(d1.compareTo(d2) > 0)
		{
			DateTime temp = d1;
			d1 = d2;
			d2 = temp;
		}
		Period p  = new Period(d1, d2, PeriodType.yearMonthDay());
		return p.getValues();
	}
	
	/**
	 * Keeps the calendar day of date1 but replaces its time of day with the current clock time,
	 * down to milliseconds.
	 */
	static public Timestamp getTimestamp(Date date1)
	{
		DateTime d1 = new DateTime(date1);
		java.sql.Date currDate = getSysDate();	
		DateTime d2 = new DateTime(currDate);
		d1 = d1.withTime(d2.getHourOfDay(), d2.getMinuteOfHour(), d2.getSecondOfMinute(), d2.getMillisOfSecond());
		return new Timestamp(d1.getMillis());	
	}
	static public java.sql.Date getSysDate()
	{
		Calendar cal = new GregorianCalendar(TimeZone.getDefault());
		// Built from the current instant's milliseconds, so the time of day is kept, which
		// getTimestamp relies on.
		return parseSqlDate(cal.getTime());	
	}
	
	/**
	 * Each String overload parses with the given format first, so a string that does not match
	 * raises DMRuntimeException from parseDate.
	 */
	static public java.sql.Date setDate(String date, String format, int datePart)
	{
		java.sql.Date d = parseSqlDate(date, format);
		return setDate(d, datePart);
	}

	static public java.sql.Date setDate(Date date, int datePart)
	{
		return setCalendarField(Calendar.DATE, date, datePart);
	}

	static public java.sql.Date setMonth(String date, String format, int monthPart)
	{
		java.sql.Date d = parseSqlDate(date, format);
		return setMonth(d, monthPart);
	}

	/**
	 * monthPart is zero-based like Calendar.MONTH, so 0 means January.
	 */
	static public java.sql.Date setMonth(Date date, int monthPart)
	{
		return setCalendarField(Calendar.MONTH, date, monthPart);
	}
	
	static public java.sql.Date setYear(String date, String format, int yearPart)
	{
		java.sql.Date d = parseSqlDate(date, format);
		return setYear(d, yearPart);
	}

	static public java.sql.Date setYear(Date date, int yearPart)
	{
		return setCalendarField(Calendar.YEAR, date, yearPart);
	}

	static public java.sql.Date addDate(String date, String format, int datePart) 
	{
		java.sql.Date d = parseSqlDate(date, format);
		return addDate(d, datePart);
	}

	static public java.sql.Date addDate(Date date, int datePart) 
	{
		return addCalendarField(Calendar.DATE, date, datePart);
	}

	static public java.sql.Date addMonth(String date, String format, int monthPart) 
	{
		java.sql.Date d = parseSqlDate(date, format);
		return addMonth(d, monthPart);
	}

	/**
	 * Calendar.add clamps the day when the target month is shorter, e.g. Jan 31 plus one month
	 * gives Feb 28 or 29.
	 */
	static public java.sql.Date addMonth(Date date, int monthPart) 
	{
		return addCalendarField(Calendar.MONTH, date, monthPart);
	}

	static public java.sql.Date addYear(String date, String format, int yearPart) 
	{
		java.sql.Date d = parseSqlDate(date, format);
		return addYear(d, yearPart);
	}

	static public java.sql.Date addYear(Date date, int yearPart) 
	{
		return addCalendarField(Calendar.YEAR, date, yearPart);
	}

	static public java.sql.Date parseSqlDate(String date, String format) 
	{
		Date utilDate = parseDate(date, format);
		return new java.sql.Date(utilDate.getTime());
	}	
	static public java.sql.Date parseSqlDate(Date date) 
	{
		return new java.sql.Date(date.getTime());
	}	

	static public String formatDate(Date date, String format)
	{
		String dateString = "";
		// Null and year-2 dates both format to an empty string.
		if(!isNull(date))
		{
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			dateString = sdf.format(date);
		}
		return dateString;
	}		
	static public String formatDate(Timestamp date, String format)
	{
		String dateString = "";
		if(!isNull(date))
		{
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			dateString = sdf.format(date);
		}
		return dateString;
	}		

	//	Labels for months
	static public String[] getMonthNames()
	{
		String monthNames[] = {TextUtil.getLocalizedLabel("jan"),
							   TextUtil.getLocalizedLabel("feb"),
							   TextUtil.getLocalizedLabel("mar"),
							   TextUtil.getLocalizedLabel("apr"),
							   TextUtil.getLocalizedLabel("may"),
							   TextUtil.getLocalizedLabel("jun"),
							   TextUtil.getLocalizedLabel("jul"),
							   TextUtil.getLocalizedLabel("aug"),
							   TextUtil.getLocalizedLabel("sep"),
							   TextUtil.getLocalizedLabel("oct"),
							   TextUtil.getLocalizedLabel("nov"),
							   TextUtil.getLocalizedLabel("dec")	};

		return monthNames;			
	}
	//	Labels for days
	static public String[] getDayNames()
	{
		String dayNames[] = {TextUtil.getLocalizedLabel("sun"),
							   TextUtil.getLocalizedLabel("mon"),
							   TextUtil.getLocalizedLabel("tue"),
							   TextUtil.getLocalizedLabel("wed"),
							   TextUtil.getLocalizedLabel("thu"),
							   TextUtil.getLocalizedLabel("fri"),
							   TextUtil.getLocalizedLabel("sat")	};

		return dayNames;			
	}


	static public java.sql.Date addWeek(Date date, int weekPart) 
	{
		// Adding to WEEK_OF_MONTH moves the date seven days per unit and crosses month ends as
		// needed.
		return addCalendarField(Calendar.WEEK_OF_MONTH, date, weekPart);
	}	
		
	static public java.sql.Date addQuarter(Date date, int qPart) 
	{
		// A quarter is three months and a half year six, so both reuse month addition with its
		// end-of-month clamping.
		return addCalendarField(Calendar.MONTH, date, qPart*3);
	}	
		
	static public java.sql.Date addHalfYear(Date date, int hPart) 
	{
		return addCalendarField(Calendar.MONTH, date, hPart*6);
	}	
		
	static private java.sql.Date setCalendarField(int calendarPart, Date date, int calendarPartValue) 
	{
		Calendar cal = new GregorianCalendar(TimeZone.getDefault());
		cal.setTime(date);
		// The calendar is lenient, so out-of-range values roll over, e.g. setting day 31 in April
		// yields May 1.
		cal.set(calendarPart, calendarPartValue);
		return parseSqlDate(cal.getTime());	
	}	

	static private java.sql.Date addCalendarField(int calendarPart, Date date, int calendarPartValue) 
	{
		Calendar cal = new GregorianCalendar(TimeZone.getDefault());
		cal.setTime(date);
		cal.add(calendarPart, calendarPartValue);
		return parseSqlDate(cal.getTime());	
	}	
		
	static private Date parseDate(String date, String format) 
	{
		try
		{
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			// Parsing is lenient and reads from the start of the string; a ParseException is
			// turned into a DMRuntimeException carrying the format as its argument.
			return sdf.parse(date);		
		}
		catch(ParseException e)
		{
			throw new DMRuntimeException(new ExCode("invalid.date.format", new Object[]{format}));
		}
	}	
	
     static public int getDayOfMonth(Date date)
     {
          Calendar cal = new GregorianCalendar(TimeZone.getDefault());
          cal.setTime(date);
          return cal.get(Calendar.DAY_OF_MONTH);
     }

     static public String getNameOfMonth(Date date)
     {
          Calendar cal = new GregorianCalendar(TimeZone.getDefault());
          cal.setTime(date);
          int month = cal.get(Calendar.MONTH);
	String monthNames[] = {TextUtil.getLocalizedLabel("jan"),
		                		  TextUtil.getLocalizedLabel("feb"),
		                             TextUtil.getLocalizedLabel("mar"),
		                             TextUtil.getLocalizedLabel("apr"),
		                             TextUtil.getLocalizedLabel("may"),
		                             TextUtil.getLocalizedLabel("jun"),
		                             TextUtil.getLocalizedLabel("jul"),
		                             TextUtil.getLocalizedLabel("aug"),
		                             TextUtil.getLocalizedLabel("sep"),
		                             TextUtil.getLocalizedLabel("oct"),
		                             TextUtil.getLocalizedLabel("nov"),
		                             TextUtil.getLocalizedLabel("dec")	};
           return monthNames[month];
     }
	public static String formatDateInDisplayDateFormat(Date date, String format)
	{
		// Lowercase mm means minutes in SimpleDateFormat, so this spelling is rewritten to MM for
		// the month.
		if(format.equalsIgnoreCase("dd/mm/yyyy")){
			format="dd/MM/yyyy";
		}
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(date);
	}
	
	/**
	 * Parses date with dateFormat and reformats it with displayFormat; on a parse failure the
	 * stack trace is printed and the input string is returned as given.
	 */
	public static String formatDateInDisplayDateFormat(String date, String dateFormat,String displayFormat)
	{
		if(dateFormat.equalsIgnoreCase("dd-mmm-yyyy"))
			dateFormat="dd-MMM-yyyy";
		if(displayFormat.equalsIgnoreCase("dd/mm/yyyy"))
			displayFormat="dd/MM/yyyy";
		DateFormat dateFormatter = new SimpleDateFormat(displayFormat);
		DateFormat dateFormatter1 = new SimpleDateFormat(dateFormat);
		
		try{
			date=dateFormatter.format(dateFormatter1.parse(date));
		}catch(ParseException e){
			e.printStackTrace();
		}
		return date;
		
	}
	public static String getFormattedDate(String date) 
	{
		return getFormattedDate(date, null,null);
	}
	/**
	 * Works in the other direction: a string containing a slash is parsed with displayFormat
	 * (default dd/MM/yyyy) and rewritten in dateFormat (default dd-MMM-yyyy), e.g. 05/03/2021
	 * becomes 05-Mar-2021 in an English locale; other strings, or ones that fail to parse, come
	 * back unchanged.
	 */
	public static String getFormattedDate(String date, String dateFormat,String displayFormat)
	{
		if(dateFormat==null|| dateFormat.equalsIgnoreCase("dd-mmm-yyyy"))
			dateFormat="dd-MMM-yyyy";
		
		if(displayFormat==null|| displayFormat.equalsIgnoreCase("dd/mm/yyyy"))
			displayFormat="dd/MM/yyyy";
		
		if(date.indexOf("/")>=0){
			
			DateFormat dateFormatter = new SimpleDateFormat(displayFormat);
			DateFormat dateFormatter1 = new SimpleDateFormat(dateFormat);
			
			try{
				date=dateFormatter1.format(dateFormatter.parse(date));
			}catch(ParseException e){
				e.printStackTrace();
			}
		}
		return date;
	}
	public static java.sql.Date getQuarterendDate(java.sql.Date maxEndDate,int endmonth)
	{
		int month =DateUtil.getMonth(maxEndDate);	
		// One-based from here, so the ranges below read as calendar months 1 to 12.
		month = month + 1;		
		// endmonth is the zero-based month that ends the quarter
		if(month > 0 && month < 4)
			endmonth = 2;
		if (month > 3 && month < 7)
			endmonth = 5;
		if (month > 6 && month < 10)
			endmonth = 8;
		if (month > 9 && month <= 12)
			endmonth = 11;					
		
		// The day is set to 1 before the month so that a day such as 31 cannot roll into the
		// following month when the month changes.
		java.sql.Date setMonthDate = DateUtil.setMonth(DateUtil.setDate(maxEndDate, 1), endmonth);		
		
		// Example: 2021-05-17 falls in months 4 to 6, so it becomes 2021-06-01 and then
		// 2021-06-30.
		return DateUtil.setDate (setMonthDate, DateUtil.getLastDayOfMonth((DateUtil.getMonth(setMonthDate)+1), DateUtil.getYear(setMonthDate)));
		
	}
	public static Date getEndOfMonthDate(java.sql.Date maxEndDate){
		int month =DateUtil.getMonth(maxEndDate);	
		month = month + 1;
		// Example: 2020-02-10 gives month 2 and last day 29, so the result is 2020-02-29.
		return DateUtil.setDate (maxEndDate, DateUtil.getLastDayOfMonth((month), DateUtil.getYear(maxEndDate)));
	}	
	/**
	 * Returns true when makerdate plus the given months and extra days lies a whole number of
	 * months from makerdate within minMonthVal to maxMonthVal, both inclusive.
	 */
	public static boolean validateMonthCal(String dateFormat,int months,int days,Date makerdate,int maxMonthVal,int minMonthVal){
		// Formatting and reparsing cuts makerdate down to what dateFormat holds, e.g. it drops the
		// time for a date-only pattern.
		String makerdateStr=DateUtil.formatDate(makerdate, dateFormat);
		Date tempDate = DateUtil.addMonth(makerdateStr, dateFormat, months);
		int diffDays = DateUtil.diffDays(makerdate, tempDate);
		diffDays += days;
		// Example with makerdate 2021-03-10 at midnight, months 2 and days 5: the month step gives
		// 2021-05-10, a gap of 61 days, plus 5 is 66, so this yields 2021-05-15 and diffMonths is
		// 2.
		tempDate = DateUtil.addDate(makerdateStr, dateFormat, diffDays);
		int diffMonths = DateUtil.diffMonths(makerdate, tempDate);
		if(diffMonths >= minMonthVal && diffMonths <= maxMonthVal)
			return true;
		return false;
	}
	
	public static int diffForPartialMonths(Date date1, Date date2){
		
		Calendar startTime=Calendar.getInstance();  
		Calendar endTime=Calendar.getInstance();

		startTime.setTimeInMillis(date1.getTime());
		endTime.setTimeInMillis(date2.getTime());
		
		// Uses only the month-of-year fields and counts both ends, e.g. March and May give 3.
		return (Math.abs(startTime.get(Calendar.MONTH)-endTime.get(Calendar.MONTH))+1);

		
	}
	public static String convertDatetoString(Date utilDt,java.sql.Date sqlDt,String dateStringFormat){
		String dateString="";
		SimpleDateFormat sdf = new SimpleDateFormat(dateStringFormat);
		// utilDt is used whenever it is present; sqlDt is read only when utilDt is null.
		if(utilDt!=null){
			dateString = sdf.format(utilDt);
		}
		else{
			dateString = sdf.format(sqlDt);
		}
		return dateString;
	}

}
