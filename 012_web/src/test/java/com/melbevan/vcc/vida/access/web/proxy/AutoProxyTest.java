package com.melbevan.vcc.vida.access.web.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Calendar;
import java.util.TimeZone;

import org.apache.commons.httpclient.URI;
import org.junit.Test;

/**
 * Proxy auto-configuration: the PAC script is run with the PAC helper functions and its answer
 * is parsed into proxy settings.
 */
public class AutoProxyTest {

    private static final String PAC =
        "function FindProxyForURL(url, host) {\n"
        + "  if (isPlainHostName(host) || dnsDomainIs(host, '.intra.example')) return 'DIRECT';\n"
        + "  if (shExpMatch(host, '*.parts.example')) return 'PROXY cache.example:3128; DIRECT';\n"
        + "  if (localHostOrDomainIs(host, 'www.example') && dnsDomainLevels(host) == 1) return 'SOCKS socks.example:1080';\n"
        + "  return 'PROXY gw.example:8080';\n"
        + "}\n";

    private static ProxySettingsVO[] proxies(String url, String script) throws Exception {
        return AutoProxy.getProxies(new URI(url, false), script);
    }

    @Test
    public void thePacScriptChoosesDirectProxyOrSocks() throws Exception {
        // "server" has no dot, so isPlainHostName holds and the answer is a single DIRECT.
        ProxySettingsVO[] direct = proxies("http://server/page", PAC);
        assertEquals(1, direct.length);
        assertEquals("DIRECT", direct[0].getProxyType());

        assertEquals("DIRECT", proxies("http://db.intra.example/x", PAC)[0].getProxyType());

        // A list answer yields one setting per entry, in the order the script gave them.
        ProxySettingsVO[] parts = proxies("http://eu.parts.example/list", PAC);
        assertEquals(2, parts.length);
        assertEquals("PROXY", parts[0].getProxyType());
        assertEquals("cache.example", parts[0].getProxyHost());
        assertEquals(3128, parts[0].getProxyPort());
        assertEquals("DIRECT", parts[1].getProxyType());

        ProxySettingsVO socks = proxies("http://www.example/", PAC)[0];
        assertEquals("SOCKS", socks.getProxyType());
        assertEquals(1080, socks.getProxyPort());

        // The dot in '*.parts.example' is literal for shExpMatch, so "partsXexample.org" falls
        // through to the gateway.
        ProxySettingsVO other = proxies("http://partsXexample.org/", PAC)[0];
        assertEquals("gw.example", other.getProxyHost());
        assertEquals(8080, other.getProxyPort());
    }

    /** DIRECT when the PAC condition holds now, else PROXY. */
    private static String when(String condition) throws Exception {
        return proxies("http://a.b/", "function FindProxyForURL(u, h) { return " + condition
                + " ? 'DIRECT' : 'PROXY gw.example:8080'; }")[0].getProxyType();
    }

    @Test
    public void rangesAcrossMonthYearAndMidnightContainTheTimesBetween() throws Exception {
        String[] months = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        int year = now.get(Calendar.YEAR);
        // Adding 11 modulo 12 steps back one month and wraps: in January, index 0 becomes 11,
        // which is DEC. The next month wraps the same way, so December gives JAN.
        String last = "'" + months[(now.get(Calendar.MONTH) + 11) % 12] + "'";
        String next = "'" + months[(now.get(Calendar.MONTH) + 1) % 12] + "'";
        // a day of the month that is not today's
        int day = now.get(Calendar.DAY_OF_MONTH) == 15 ? 16 : 15;
        int hour = now.get(Calendar.HOUR_OF_DAY);
        // Each range has today strictly inside it and crosses a month end, a year end or midnight.
        String[] inRange = {
            "dateRange(" + day + ", " + last + ", " + day + ", " + next + ", 'GMT')",
            "dateRange(" + next + ", " + (year - 1) + ", " + last + ", " + (year + 1) + ", 'GMT')",
            "dateRange(" + day + ", " + last + ", " + (year - 1) + ", " + day + ", " + next + ", " + (year + 1) + ", 'GMT')",
            // all day but the next hour, across midnight
            "timeRange(" + (hour + 2) % 24 + ", " + (hour + 1) % 24 + ", 'GMT')"};
        for (String condition : inRange) {
            // The message names the condition that failed.
            assertEquals(condition, "DIRECT", when(condition));
        }
    }

    @Test
    public void anUnusableAnswerOrScriptGivesNoSettings() throws Exception {
        // A port that is not a number makes the answer unusable, which gives null rather than an
        // exception.
        assertNull(proxies("http://a.b/", "function FindProxyForURL(u, h) { return 'PROXY gw.example:port'; }"));
        // A script with no FindProxyForURL also gives null.
        assertNull(proxies("http://a.b/", "var nothing = 1;"));
        try {
            // Only an empty script throws, with the message checked below.
            proxies("http://a.b/", "");
            fail("an empty script is refused");
        } catch (Exception expected) {
            assertEquals("ProxyScript is missing or empty.", expected.getMessage());
        }
    }
}
