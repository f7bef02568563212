package com.melbevan.vcc.vida.data.utils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date text as the XML data and the database exchange it: "yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss" and
 * "yyyy-MM-dd HH:mm:ss.SSS". The parse methods answer null for text they can't read.
 */
public class DateHelper {

	private static final SimplifiedDateFormat DATE = new SynchronizedDateFormat("yyyy-MM-dd", Locale.US);
	private static final SimplifiedDateFormat DATE_AND_TIME = new SynchronizedDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
	private static final SimplifiedDateFormat DATE_AND_TIME_WITH_MILLIS = new SynchronizedDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

	/**
	 * 24 h × 60 min × 60 s × 1000 ms = 86,400,000 ms. The L makes the product a long.
	 */
	private static final long MILLIS_PER_DAY = 24L * 60 * 60 * 1000;

	static {
		// Strict parsing rejects out-of-range fields. For example 2021-02-30 parses to null
		// instead of rolling over into March.
		DATE.setLenient(false);
		DATE_AND_TIME.setLenient(false);
		DATE_AND_TIME_WITH_MILLIS.setLenient(false);
	}

	public static String formatDate(Date date) {
		return date == null ? null : DATE.format(date);
	}

	public static String formatDateAndTime(Date date) {
		return date == null ? null : DATE_AND_TIME.format(date);
	}

	public static String formatDateAndTimeWithMillis(Date date) {
		return date == null ? null : DATE_AND_TIME_WITH_MILLIS.format(date);
	}

	public static Date parseDate(String text) {
		return parse(DATE, text);
	}

	public static Date parseDateAndTime(String text) {
		return parse(DATE_AND_TIME, text);
	}

	public static Date parseDateAndTimeWithMillis(String text) {
		return parse(DATE_AND_TIME_WITH_MILLIS, text);
	}

	private static Date parse(SimplifiedDateFormat format, String text) {
		if (text == null) {
			return null;
		}
		try {
			return format.parse(text.trim());
		} catch (ParseException e) {
			return null;
		}
	}

	/** A java.util.Date of the same instant as the database timestamp, or null. */
	public static Date getDateFromTimestamp(Timestamp ts) {
		return ts == null ? null : new Date(ts.getTime());
	}

	/** Now, read from a calendar in GMT. */
	public static Date getGMTNow() {
		// A Date holds an instant with no zone, so this gives the same value as new Date(). The
		// GMT calendar changes nothing.
		return Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTime();
	}

	/** The same day at 23:59:59.999. */
	public static Date setTimeToEndOfDay(Date date) {
		if (date == null) {
			return null;
		}
		// Uses the JVM default time zone, so the end of day is local to the server.
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(Calendar.HOUR_OF_DAY, 23);
		cal.set(Calendar.MINUTE, 59);
		cal.set(Calendar.SECOND, 59);
		cal.set(Calendar.MILLISECOND, 999);
		return cal.getTime();
	}

	/** Whole days from first to second (negative when second lies before first). */
	public static long getDaysBetweenDates(Date first, Date second) {
		// Integer division truncates toward zero: 36 hours gives 1 and -36 hours gives -1. Across
		// a daylight saving change a day lasts 23 or 25 hours, so the count can come out one
		// short. A null date throws NullPointerException.
		return (second.getTime() - first.getTime()) / MILLIS_PER_DAY;
	}
}
