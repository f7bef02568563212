package com.melbevan.vcc.vadis2004.common.utils;

import java.text.ParseException;
import java.util.Date;
import java.util.TimeZone;

/**
 * This simple interface intend to replace the java.text.DateFormat.
 * It is simple; it ignore the erros and resolve only the internal problem
 * either you see the exception or all works properly.
 */
public interface SimplifiedDateFormat
{
	/**
	 * Do the formatting to date
	 * @param theDate the date
	 * @return string formatted
	 */
	public String format(Date theDate);
	/**
	 * Return the time zone T time zone
	 * @return the TimeZone currently set
	 */
	public TimeZone getTimeZone(); 
	/**
	 * Return the status of the lenient flag, true to allow much as the underlining implementation can handle    
	 * @return boolean
	 */
	public boolean isLenient();
	/**
	 * Parse the input source and return a date object
	 * @param source the input string
	 * @return a date object
	 * @throws ParseException in case the format are different than the expected
	 */
	public Date parse(String source) throws ParseException; 
	/**
	 * Set the Flexible parsing flag
	 * @param lenient true to be flexible in parsing
	 */
	public void setLenient(boolean lenient);
	/**
	 * Set the time zone
	 * @param theZone the new TimeZone
	 */
	public void setTimeZone(TimeZone theZone);	
}
