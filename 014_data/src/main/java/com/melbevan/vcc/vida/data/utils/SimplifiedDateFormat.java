/*
 * Declares the DateFormat subset used to format, parse and configure dates, which
 * SynchronizedDateFormat implements around one shared formatter.
 */
package com.melbevan.vcc.vida.data.utils;

import java.text.ParseException;
import java.util.Date;
import java.util.TimeZone;

public interface SimplifiedDateFormat {

	public String format(Date d);
	public Date parse(String source) throws ParseException ;
	public void setTimeZone(TimeZone zone);
	public TimeZone getTimeZone();
	public void setLenient(boolean lenient);
	public boolean isLenient();
	
}
