/*
 * Wraps one DateFormat so that every SimplifiedDateFormat operation, plus equals and hashCode,
 * runs inside a synchronized block on that wrapped instance, and calls from several threads on one
 * wrapper run one at a time. The public constructor builds a SimpleDateFormat from a pattern and
 * locale, while the protected one stores any DateFormat it is given. Setters share the same lock
 * as parse and format, so a later parse or format sees a changed time zone or lenient flag.
 */
package com.melbevan.vcc.vadis2004.common.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SynchronizedDateFormat implements SimplifiedDateFormat
{
	/**
	 * Serves as the lock for every method; being final, it cannot be replaced while a thread holds
	 * it.
	 */
	private final DateFormat internalDateFormat;

	/**
	 * The default constructor this SDF utilize a SimpleDateFormat
	 * as internal DF
	 * @param pattern the format of the string
	 * @param locale the locale to use for the loation point
	 * @see java.text.SimpleDateFormat
	 */
	public SynchronizedDateFormat(String pattern, Locale locale)
	{
		super();
		internalDateFormat = new SimpleDateFormat(pattern, locale);
	}

	protected SynchronizedDateFormat(DateFormat theDateFormat)
	{
		super();
		// The given instance is stored without copying, so calls made on it directly bypass this
		// class's locking.
		internalDateFormat = theDateFormat;
	}

	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
			return false;
		}
		if (getClass() != obj.getClass())
		{
			return false;
		}

		// Equality is delegated to the wrapped formats, and hashCode delegates the same way to
		// stay consistent with it.
		synchronized (internalDateFormat)
		{
			return internalDateFormat.equals(((SynchronizedDateFormat) obj).internalDateFormat);
		}
	}

	public String format(Date d)
	{
		// DateFormat instances are not synchronized and keep working state during format and
		// parse, which is why each call is locked.
		synchronized (internalDateFormat)
		{
			return internalDateFormat.format(d);
		}
	}

	/* (non-Javadoc)
	 * @see com.melbevan.vcc.vadis2004.common.utils.SimplifiedDateFormat#getTimeZone()
	 */
	public TimeZone getTimeZone()
	{
		synchronized (internalDateFormat)
		{
			return internalDateFormat.getTimeZone();
		}
	}

	public int hashCode()
	{
		synchronized (internalDateFormat)
		{
			return internalDateFormat.hashCode();
		}
	}

	/* (non-Javadoc)
	 * @see com.melbevan.vcc.vadis2004.common.utils.SimplifiedDateFormat#isLenient()
	 */
	public boolean isLenient()
	{
		synchronized (internalDateFormat)
		{
			return internalDateFormat.isLenient();
		}
	}

	/* (non-Javadoc)
	 * @see com.melbevan.vcc.vadis2004.common.utils.SimplifiedDateFormat#parse(java.lang.String)
	 */
	public Date parse(String source) throws ParseException
	{
		synchronized (internalDateFormat)
		{
			return internalDateFormat.parse(source);
		}
	}

	/* (non-Javadoc)
	 * @see com.melbevan.vcc.vadis2004.common.utils.SimplifiedDateFormat#setLenient(boolean)
	 */
	public void setLenient(boolean lenient)
	{
		synchronized (internalDateFormat)
		{
			internalDateFormat.setLenient(lenient);
		}
	}

	/* (non-Javadoc)
	 * @see com.melbevan.vcc.vadis2004.common.utils.SimplifiedDateFormat#setTimeZone(java.util.TimeZone)
	 */
	public void setTimeZone(TimeZone zone)
	{
		synchronized (internalDateFormat)
		{
			internalDateFormat.setTimeZone(zone);
		}
	}
}
