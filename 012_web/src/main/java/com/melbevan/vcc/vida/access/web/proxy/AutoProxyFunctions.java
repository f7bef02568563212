package com.melbevan.vcc.vida.access.web.proxy;

import com.melbevan.vcc.vida.access.web.proxy.regex.RegExFactory;
import com.melbevan.vcc.vida.access.web.proxy.regex.RegExProxy;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.apache.log4j.Logger;

/**
 * Utility class that represent the native Javascript PAC functions.
 */

public class AutoProxyFunctions {

    private static Logger log = Logger.getLogger(classForName("com.melbevan.vcc.vida.access.web.proxy.AutoProxyFunctions"));

    /**
     * Trailing PAC arguments the script omits reach these methods as the string "undefined". Every
     * parser below tests for that value to tell how many arguments were given.
     */
    private static final String UNDEFINED = "undefined";

    public static final String GMT = "GMT";
    public static final String SUN = "SUN";
    public static final String MON = "MON";
    public static final String TUE = "TUE";
    public static final String WED = "WED";
    public static final String THU = "THU";
    public static final String FRI = "FRI";
    public static final String SAT = "SAT";
    public static final String JAN = "JAN";
    public static final String FEB = "FEB";
    public static final String MAR = "MAR";
    public static final String APR = "APR";
    public static final String MAY = "MAY";
    public static final String JUN = "JUN";
    public static final String JUL = "JUL";
    public static final String AUG = "AUG";
    public static final String SEP = "SEP";
    public static final String OCT = "OCT";
    public static final String NOV = "NOV";
    public static final String DEC = "DEC";

    /**
     * Keys are upper-case three-letter names, and lookups are case-sensitive, so "mon" is not
     * recognised.
     */
    private static final Map DAYS = new HashMap();
    static {
	// Calendar.DAY_OF_WEEK defines those values:
	// 1 represents Sunday, 2 Monday,...
	DAYS.put(SUN, new Integer(1));
	DAYS.put(MON, new Integer(2));
	DAYS.put(TUE, new Integer(3));
	DAYS.put(WED, new Integer(4));
	DAYS.put(THU, new Integer(5));
	DAYS.put(FRI, new Integer(6));
	DAYS.put(SAT, new Integer(7));
    }

    private static final Map MONTHS = new HashMap();
    static {
	// Calendar.MONTH defines those values:
	// 0 represents January, 1 February,...
	MONTHS.put(JAN, new Integer(0));
	MONTHS.put(FEB, new Integer(1));
	MONTHS.put(MAR, new Integer(2));
	MONTHS.put(APR, new Integer(3));
	MONTHS.put(MAY, new Integer(4));
	MONTHS.put(JUN, new Integer(5));
	MONTHS.put(JUL, new Integer(6));
	MONTHS.put(AUG, new Integer(7));
	MONTHS.put(SEP, new Integer(8));
	MONTHS.put(OCT, new Integer(9));
	MONTHS.put(NOV, new Integer(10));
	MONTHS.put(DEC, new Integer(11));
    }

    /**
     * Disable the ability of someone instantiating this class, it's just a
     * place for static methods, so there is no reason to instantiate one.
     */
    private AutoProxyFunctions() {
    }

    /**
     * Throws NoClassDefFoundError if bad class name was passed.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException notFound) {
            throw new NoClassDefFoundError(notFound.getMessage());
        }
    }

    /**
     * The call is dispatched on the shape of the arguments, namely which are integers, which are
     * month names, and where "undefined" or "GMT" first appears.
     */
    public static boolean dateRange(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7) {
	boolean arg1IsInt = isInt(arg1);
	boolean arg2IsInt = isInt(arg2);
	boolean arg3IsInt = isInt(arg3);
	boolean arg4IsInt = isInt(arg4);
	boolean arg6IsInt = isInt(arg6);
	if (arg1IsInt) {
	    int arg1IntValue = Integer.parseInt(arg1);
	    if (arg2.equals(UNDEFINED) || arg2.equals(GMT)) {
		// A lone number above 31 is taken as a year, and 1 to 31 as a day of the month. For
		// example, dateRange(2024) tests the year and dateRange(15) tests the day.
		if (arg1IntValue > 31) {
		    return dateRangeYear(arg1IntValue, arg1IntValue, arg2);
		} else if (arg1IntValue > 0) {
		    return dateRangeDay(arg1IntValue, arg1IntValue, arg2);
		}
	    } else if (arg2IsInt && (arg3.equals(UNDEFINED) || arg3.equals(GMT))) {
		int arg2IntValue = Integer.parseInt(arg2);
		if (arg1IntValue > 31 && arg2IntValue > 31) {
		    return dateRangeYear(arg1IntValue, arg2IntValue, arg3);
		} else if (arg1IntValue > 0 && arg2IntValue > 0) {
		    return dateRangeDay(arg1IntValue, arg2IntValue, arg3);
		}
	    } else if (MONTHS.containsKey(arg2) && MONTHS.containsKey(arg4)
		    && arg3IsInt && (arg5.equals(UNDEFINED) || arg5.equals(GMT))) {
		// This is the form day1 month1 day2 month2, for example (1, "JAN", 15, "MAR").
		int arg3IntValue = Integer.parseInt(arg3);
		return dateRangeDayMonth(arg1IntValue, arg2, arg3IntValue, arg4, arg5);
	    } else if (MONTHS.containsKey(arg2) && MONTHS.containsKey(arg5)
		    && arg3IsInt && arg4IsInt && arg6IsInt
		    && (arg7.equals(UNDEFINED) || arg7.equals(GMT))) {
		int arg3IntValue = Integer.parseInt(arg3);
		int arg4IntValue = Integer.parseInt(arg4);
		int arg6IntValue = Integer.parseInt(arg6);
		return dateRangeDayMonthYear(arg1IntValue, arg2, arg3IntValue, arg4IntValue, arg5, arg6IntValue, arg7);
	    }
	} else if (MONTHS.containsKey(arg1) && (arg2.equals(UNDEFINED) || arg2.equals(GMT))) {
	    // A single month name gives a one-month range.
	    return dateRangeMonth(arg1, arg1, arg2);
	} else if (MONTHS.containsKey(arg1) && MONTHS.containsKey(arg2)
		&& (arg3.equals(UNDEFINED) || arg3.equals(GMT))) {
	    return dateRangeMonth(arg1, arg2, arg3);
	} else if (MONTHS.containsKey(arg1) && MONTHS.containsKey(arg3)
		&& (arg5.equals(UNDEFINED) || arg5.equals(GMT)) && arg2IsInt
		&& arg4IsInt) {
	    int arg2IntValue = Integer.parseInt(arg2);
	    int arg4IntValue = Integer.parseInt(arg4);
	    return dateRangeMonthYear(arg1, arg2IntValue, arg3, arg4IntValue, arg5);
	}
	// Argument shapes that are not recognised, including zero or negative days, yield false.
	return false;
    }

    private static boolean dateRangeDay(int from, int to, String gmt) {
	Calendar cal = getCalendar(gmt);
	int day = cal.get(Calendar.DAY_OF_MONTH);
	// Both bounds are inclusive.
	if (day >= from && day <= to) {
	    return true;
	}
	return false;
    }

    private static boolean dateRangeDayMonth(int day1, String month1, int day2, String month2, String gmt) {
	Calendar cal = getCalendar(gmt);
	int now = cal.get(Calendar.MONTH) * 32 + cal.get(Calendar.DAY_OF_MONTH);
	int from = ((Integer) MONTHS.get(month1)).intValue() * 32 + day1;
	int to = ((Integer) MONTHS.get(month2)).intValue() * 32 + day2;
	if (from <= to) {
	    return now >= from && now <= to;
	}
	return now >= from || now <= to;
    }

    private static boolean dateRangeDayMonthYear(int day1, String month1, int year1, int day2, String month2, int year2, String gmt) {
	Calendar cal = getCalendar(gmt);
	int now = (cal.get(Calendar.YEAR) * 12 + cal.get(Calendar.MONTH)) * 32 + cal.get(Calendar.DAY_OF_MONTH);
	int from = (year1 * 12 + ((Integer) MONTHS.get(month1)).intValue()) * 32 + day1;
	int to = (year2 * 12 + ((Integer) MONTHS.get(month2)).intValue()) * 32 + day2;
	return now >= from && now <= to;
    }

    private static boolean dateRangeMonth(String month1, String month2, String gmt) {
	Calendar cal = getCalendar(gmt);
	Calendar before = getCalendar(gmt);
	Calendar after = getCalendar(gmt);
	int month = cal.get(Calendar.MONTH);
	// The end months are matched directly, because the strict comparison below would exclude them.
	if (month == ((Integer) MONTHS.get(month1)).intValue()
		|| month == ((Integer) MONTHS.get(month2)).intValue()) {
	    return true;
	} else {
	    before.set(Calendar.MONTH, ((Integer) MONTHS.get(month1)).intValue());
	    after.set(Calendar.MONTH, ((Integer) MONTHS.get(month2)).intValue());
	    // The range wraps past the year end. For example, NOV to FEB moves the FEB bound into the
	    // next year.
	    if (before.after(after)) {
		after.add(Calendar.YEAR, 1);
		if (cal.before(before)) {
		    before.add(Calendar.YEAR, -1);
		    after.add(Calendar.YEAR, -1);
		}
	    }
	    if (cal.after(before) && cal.before(after)) {
		return true;
	    }
	}
	return false;
    }

    private static boolean dateRangeMonthYear(String month1, int year1, String month2, int year2, String gmt) {
	Calendar cal = getCalendar(gmt);
	int now = cal.get(Calendar.YEAR) * 12 + cal.get(Calendar.MONTH);
	int from = year1 * 12 + ((Integer) MONTHS.get(month1)).intValue();
	int to = year2 * 12 + ((Integer) MONTHS.get(month2)).intValue();
	return now >= from && now <= to;
    }

    private static boolean dateRangeYear(int from, int to, String gmt) {
	Calendar cal = getCalendar(gmt);
	int year = cal.get(Calendar.YEAR);
	if (year >= from && year <= to) {
	    return true;
	}
	return false;
    }

    /**
     * Returns true if domain portion of hostname matches.
     *
     * @param hostname host name to check.
     * @param domain starting at the root and using . for seperating domains.
     */
    public static boolean dnsDomainIs(String hostname, String domain) {
	return hostname.endsWith(domain);
    }

    /**
     * Returns the number of .s in the hostname.
     *
     * @param hostname string token to check.
     * @return number of .s in the hostname.
     */
    public static int dnsDomainLevels(String hostname) {
	try {
	    // parse hostname into an array of tokens.
	    RegExProxy rProxy = RegExFactory.getInstance();
	    String[] parts = rProxy.split(hostname, "\\.");
	    // "a.b.c" gives 3 parts and therefore 2 levels.
	    return parts.length - 1;
	} catch (Exception e) {
	    log.error("dnsDomainLevels, returning -1: ", e);
	    return -1;
	}
    }

    /**
     * Resolves hostname if possible.
     *
     * @param hostname string token to resolve.
     * @return resolved hostname in string format.
     */
    public static String dnsResolve(String hostname) {
	try {
	    // attempt to resolve host's address.
	    InetAddress ia = InetAddress.getByName(hostname);
	    // return host's address.
	    return ia.getHostAddress();
	} catch (UnknownHostException e) {
	    log.debug("dnsResolve, returning null: ", e);
	}
	// An unresolvable host gives null to the script.
	return null;
    }

    private static Calendar getCalendar(String gmt) {
	Calendar cal = Calendar.getInstance();
	// Only the exact value "GMT" switches zones. Any other value uses the default time zone.
	if (GMT.equals(gmt)) {
	    cal.setTimeZone(TimeZone.getTimeZone(gmt));
	}
	return cal;
    }

    private static byte[] getHostAddress(String host) {
	try {
	    InetAddress ia = InetAddress.getByName(host);
	    return ia.getAddress();

	} catch (UnknownHostException e) {
	    log.debug("getHostAddress, returning zeros: ", e);
	}
	// An unresolvable host gives four zero bytes instead of failing.
	return new byte[4];
    }

    /**
     * Gets the masked host and compares it with the masked subnet
     * address. If the two addresses are equal, returns true. If
     * they're not, returns false.
     *
     * @param host string representation of the IP address.
     * @param subnet subnet ip address.
     * @param mask subnet mask.
     * @return true if the two addresses are equal, otherwise
     * false.
     */
    public static boolean isInNet(String host, String subnet, String mask) {

	//convert each quad
        byte[] bHost = getHostAddress(host);
        byte[] bSubnet = getHostAddress(subnet);
        byte[] bMask = getHostAddress(mask);

	//compare to determine if the address is in the subnet
        if ((bHost[0] & bMask[0]) == (bSubnet[0] & bMask[0]))
        {
            if ((bHost[1] & bMask[1]) == (bSubnet[1] & bMask[1]))
            {
                if ((bHost[2] & bMask[2]) == (bSubnet[2] & bMask[2]))
                {
                    if ((bHost[3] & bMask[3]) == (bSubnet[3] & bMask[3]))
                        return  true;
                }
            }
        }

	//not in the subnet
	return false;
    }

    private static boolean isInt(String s) {
	try {
	    Integer.parseInt(s);
	    return true;
	} catch (NumberFormatException e) {
	    return false;
	}
    }

    /**
     * Returns true if there is no domain name in the hostname,
     * i.e. no . is found in this string.
     *
     * @param hostname string to check
     * @return returns true if hostname do not have . in them.
     */
    public static boolean isPlainHostName(String hostname) {

	// The test looks for any dot, so a dotted IP address is not a plain host name.
	return (hostname.indexOf('.') == -1);
    }


    /**
     * Resolves hostname to an IP address.
     *
     * @param hostname string to check.
     * @return true if hostname can be resolved.
     */
    public static boolean isResolvable(String hostname) {
	try {
	    // attempt to resolve hostname and return true on success.
	    InetAddress.getByName(hostname);
	    return true;
	} catch (UnknownHostException e) {
	    log.debug("isResolvable, returning false: ", e);
	}
	// default to return false if any variation occurs.
	return false;
    }

    /**
     * Returns true if host matches hostdomain.
     *
     * @param host string to check
     * @param hostdomain domain to check against.
     */
    public static boolean localHostOrDomainIs(String host , String hostdomain) {

	if(host.equals(hostdomain) || hostdomain.startsWith(host + "."))
	    return true;

	return false;
    }

    /**
     * Returns String representation of the IP address which PAC
     * was called.
     *
     * @return string representation of our IP address.
     */
    public static String myIpAddress() {
	try {
	    // get localhost ip address.
	    InetAddress ia = InetAddress.getLocalHost();
	    return ia.getHostAddress();
	} catch (UnknownHostException e) {
	    log.debug("myIpAddress, returning null: ", e);
	}
	return null;
    }

    /**
     * Returns true if str matches the shell expression.
     *
     * @param str string token to test using match
     * @param shExp string token shExpMatch will use for match checking.
     */
    public static boolean shExpMatch(String str,  String shExp) {

	try {
	    // uses RegEx to do the search
	    RegExProxy rProxy = RegExFactory.getInstance();
	    // escape the .s so it doesn't send back true too often.
	    shExp = rProxy.replaceAll(shExp, "\\.", "\\.");
	    // replace the * with the true RegEx wildcard *
	    shExp = rProxy.replaceAll(shExp, "\\*", ".*");
	    // return the result of the match
	    return rProxy.match(str, shExp);
	} catch (Exception e) {
	    log.error("shExpMatch, returning false: ", e);
	}
	// default to return false if any variation occurs.
	return false;
    }

    private static boolean timeRange(int hour1, int min1, int sec1, int hour2, int min2, int sec2, String gmt) {
	Calendar cal = getCalendar(gmt);
	Calendar before = getCalendar(gmt);
	Calendar after = getCalendar(gmt);
	before.set(Calendar.HOUR_OF_DAY, hour1);
	before.set(Calendar.MINUTE, min1);
	before.set(Calendar.SECOND, sec1);
	after.set(Calendar.HOUR_OF_DAY, hour2);
	after.set(Calendar.MINUTE, min2);
	after.set(Calendar.SECOND, sec2);
	// A range that crosses midnight moves its end to the next day. For example, 22:00 to 02:00
	// ends at 02:00 tomorrow.
	if (before.after(after)) {
	    after.add(Calendar.DATE, 1);
	    if (cal.before(before)) {
		before.add(Calendar.DATE, -1);
		after.add(Calendar.DATE, -1);
	    }
	}
	// Both bounds are exclusive, so a time exactly on the start second is outside the range.
	if (cal.after(before) && cal.before(after)) {
	    return true;
	}
	return false;
    }

    public static boolean timeRange(int arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7) {
	boolean arg2IsInt = isInt(arg2);
	boolean arg3IsInt = isInt(arg3);
	boolean arg4IsInt = isInt(arg4);
	boolean arg5IsInt = isInt(arg5);
	boolean arg6IsInt = isInt(arg6);
	int hour1 = arg1;
	int hour2 = 0;
	int min1 = 0;
	int min2 = 0;
	int sec1 = 0;
	int sec2 = 0;
	if (hour1 >= 0 && hour1 <= 23) {
	    if (arg2.equals(UNDEFINED) || arg2.equals(GMT)) {
		// Hour 23 runs to 00:00, which the wrap step above places on the following day.
		if (hour1 == 23) {
		    // from 23:00:00 to 00:00:00
		    return timeRange(hour1, min1, sec1, hour2, min2, sec2, arg2);
		} // from h1:00:00 to next hour:00:00
		// A single hour covers that whole hour. For example, timeRange(9) means 09:00:00 to
		// 10:00:00.
		return timeRange(hour1, min1, sec1, hour1 + 1, min2, sec2, arg2);
	    } else if (arg2IsInt && (arg3.equals(UNDEFINED) || arg3.equals(GMT))) {
		// from h1:00:00 to h2:00:00
		hour2 = Integer.parseInt(arg2);
		return timeRange(hour1, min1, sec1, hour2, min2, sec2, arg3);
	    } else if (arg2IsInt && arg3IsInt && arg4IsInt) {
		if (arg5.equals(UNDEFINED) || arg5.equals(GMT)) {
		    // from h1:m1:00 to h2:m2:00
		    min1 = Integer.parseInt(arg2);
		    hour2 = Integer.parseInt(arg3);
		    min2 = Integer.parseInt(arg4);
		    return timeRange(hour1, min1, sec1, hour2, min2, sec2, arg5);
		} else if (arg5IsInt && arg6IsInt && (arg7.equals(UNDEFINED) || arg7.equals(GMT))) {
		    // from h1:m1:s1 to h2:m2:s2
		    min1 = Integer.parseInt(arg2);
		    sec1 = Integer.parseInt(arg3);
		    hour2 = Integer.parseInt(arg4);
		    min2 = Integer.parseInt(arg5);
		    sec2 = Integer.parseInt(arg6);
		    return timeRange(hour1, min1, sec1, hour2, min2, sec2, arg7);
		}
	    }
	}
	return false;
    }

    public static boolean weekdayRange(String wd1, String wd2, String gmt) {
	// A "GMT" in the second slot means a single day in GMT, for example weekdayRange("MON",
	// "GMT").
	if (wd2.equals(GMT)) {
	    wd2 = wd1;
	    gmt = GMT;
	} else if (wd2.equals(UNDEFINED)) {
	    wd2 = wd1;
	    gmt = null;
	}
	if (DAYS.containsKey(wd1) && DAYS.containsKey(wd2)) {
	    Calendar cal = getCalendar(gmt);
	    Integer today = new Integer(cal.get(Calendar.DAY_OF_WEEK));
	    Integer start = (Integer) DAYS.get(wd1);
	    Integer end = (Integer) DAYS.get(wd2);
	    if (start.intValue() <= end.intValue()) {
		if (start.intValue() <= today.intValue() && end.intValue() >= today.intValue()) {
		    return true;
		} // today is not in range
		return false;
	    } // range wraps around the end of the week
	    else if (start.intValue() <= today.intValue() || end.intValue() >= today.intValue()) {
		return true;
	    } // today is not in range
	    return false;

	} // Invalid weekday(s)
	return false;
    }
}
