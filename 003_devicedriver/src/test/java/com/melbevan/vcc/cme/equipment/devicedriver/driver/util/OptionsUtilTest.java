package com.melbevan.vcc.cme.equipment.devicedriver.driver.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;

import org.junit.Test;

public class OptionsUtilTest {

    /**
     * Builds a map from key, value pairs, each value a one-element array. It needs an even number
     * of arguments.
     */
    private static Map<String, String[]> options(String... keyValues) {
        Map<String, String[]> map = new Hashtable<String, String[]>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], new String[] {keyValues[i + 1]});
        }
        return map;
    }

    @Test
    public void parsesDecimalHexAndTypedOptions() throws Exception {
        // 0x and 0X both read as hex. 0x1F is 31, and 0X100000000 is 2^32, just past int range, so
        // it is read as a long.
        OptionsUtil util = new OptionsUtil(options("port", "4711", "mask", "0x1F", "big", "0X100000000",
                "sep", ";", "ack", "TRUE", "b", "0x7F"));
        assertEquals(4711, util.getIntOption("port"));
        assertEquals(31, util.getIntOption("mask"));
        assertEquals(4294967296L, util.getLongOption("big"));
        assertEquals(';', util.getCharOption("sep"));
        assertTrue(util.getBooleanOption("ack"));
        assertEquals(127, util.getByteOption("b"));
        assertEquals((short) 31, util.getShortOption("mask"));

        util.setIntOption("timeout", 30);
        assertEquals(30, util.getIntOption("timeout"));
        // The stored value stays "30", so changing the returned list does not change the option.
        util.getStringOptions("timeout").add("changed");
        assertEquals(Arrays.asList("30"), util.getStringOptions("timeout"));
    }

    @Test
    public void missingAndMalformedOptionsThrow() {
        // " 5" fails because of its leading space, "ab" is two characters, and 0xFF is 255, above
        // the byte maximum of 127.
        OptionsUtil util = new OptionsUtil(options("port", " 5", "sep", "ab", "b", "0xFF"));
        assertThrows(util, "missing", "Missing option: \"missing\"");
        assertThrows(util, "port", "Invalid option : \"port\" value must be numeric, is now: \" 5\"");
        assertThrows(util, "sep", "Channel option: \"sep\" must be only one character in length");
        try {
            util.getByteOption("b");
            fail("0xFF accepted as a byte");
        } catch (OptionException e) {
            assertTrue(e.getCause() instanceof NumberFormatException);
        }
        Map<String, String[]> withEmpty = options();
        // An option with an empty value array counts as missing.
        withEmpty.put("empty", new String[0]);
        util.setOptions(withEmpty);
        assertFalse(util.hasOption("empty"));
        assertThrows(util, "empty", "Missing option: \"empty\"");
    }

    private static void assertThrows(OptionsUtil util, String key, String message) {
        try {
            if (key.equals("sep")) {
                util.getCharOption(key);
            } else {
                util.getIntOption(key);
            }
            fail(key + " accepted");
        } catch (OptionException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void withoutThrowingAMissingStringOptionIsNullButAMissingNumberStillThrows() throws Exception {
        Map<String, String[]> map = options();
        // With throwing off, a missing string gives null and a missing boolean false, but a
        // missing number still throws.
        assertNull(OptionsUtil.getStringOption("host", map, false));
        assertFalse(OptionsUtil.getBooleanOption("flag", map, false));
        try {
            OptionsUtil.getIntOption("port", map, false);
            fail("missing int defaulted");
        } catch (OptionException e) {
            assertEquals("Missing option: \"port\"", e.getMessage());
        }
    }
}
