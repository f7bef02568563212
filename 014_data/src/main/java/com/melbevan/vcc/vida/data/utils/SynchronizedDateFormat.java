/*
 * Wraps a single DateFormat and runs every method while holding that formatter's own monitor, so
 * threads sharing one wrapper never use the formatter at the same time. The public constructor
 * builds a SimpleDateFormat from a pattern and locale. The protected constructor adopts a given
 * formatter.
 */
package com.melbevan.vcc.vida.data.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SynchronizedDateFormat implements SimplifiedDateFormat {

	private final DateFormat internalDateFormat;

	public SynchronizedDateFormat(String pattern, Locale locale) {
		internalDateFormat = new SimpleDateFormat(pattern, locale);
	}

	/**
	 * The given formatter is stored as is and is also the lock, so other code using it directly is
	 * coordinated only if it synchronizes on the same object.
	 */
	protected SynchronizedDateFormat(DateFormat theDateFormat) {
		internalDateFormat = theDateFormat;
	}

	public String format(Date d) {
		synchronized (internalDateFormat) {
			return internalDateFormat.format(d);
		}
	}

	public Date parse(String source) throws ParseException {
		synchronized (internalDateFormat) {
			return internalDateFormat.parse(source);
		}
	}

	public void setTimeZone(TimeZone zone) {
		synchronized (internalDateFormat) {
			this.internalDateFormat.setTimeZone(zone);
		}
	}

	public TimeZone getTimeZone() {
		synchronized (internalDateFormat) {
			return internalDateFormat.getTimeZone();
		}
	}

	public void setLenient(boolean lenient) {
		synchronized (internalDateFormat) {
			internalDateFormat.setLenient(lenient);
		}
	}

	public boolean isLenient() {
		synchronized (internalDateFormat) {
			return internalDateFormat.isLenient();
		}
	}

	@Override
	public int hashCode() {
		synchronized (internalDateFormat) {
			return internalDateFormat.hashCode();
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		synchronized (internalDateFormat) {
			// Equality and hashCode follow the wrapped formatters, and only this side's formatter
			// is locked during the comparison.
			return internalDateFormat.equals(((SynchronizedDateFormat) obj).internalDateFormat);
		}
	}

}
