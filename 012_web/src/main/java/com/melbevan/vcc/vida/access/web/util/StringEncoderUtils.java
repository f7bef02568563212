/*
 * Re-encodes a string by turning it into bytes under one charset and decoding those bytes under
 * another. The three named wrappers pass fixed charset names to convertString, which logs any
 * failure at debug level and returns the input unchanged.
 */
package com.melbevan.vcc.vida.access.web.util;

import org.apache.log4j.Logger;

public class StringEncoderUtils {
    private static Logger log = Logger.getLogger(StringEncoderUtils.class);

    private static String UTF8 = "UTF-8";
    private static String LATIN1 = "ISO-8859-1";

    /**
     * A null source charset makes the platform default charset produce the bytes, which are then
     * read as UTF-8.
     */
    public static String convertBytestoUTF8(String stringToConvert) {
        return StringEncoderUtils.convertString(stringToConvert, null, StringEncoderUtils.UTF8);
    }

    public static String convertLatin1toUTF8(String stringToConvert) {
        return StringEncoderUtils.convertString(stringToConvert, StringEncoderUtils.LATIN1, StringEncoderUtils.UTF8);
    }


    public static String convertString(String stringToConvert, String fromEncoding, String toEncoding) {
        String temp = "";

        try {
            if ((fromEncoding != null) && (fromEncoding.length() > 0)) {
                // Example: "é" in ISO-8859-1 is the single byte 0xE9, which is invalid UTF-8 on
                // its own, so decoding yields a replacement character instead of throwing.
                temp = new String(stringToConvert.getBytes(fromEncoding), toEncoding);
            } else {
                log.debug("fromEncoding is null or empty using no from encoding.");
                temp = new String(stringToConvert.getBytes(), toEncoding);
            }
            log.debug(new StringBuffer("convertString - original string (").append(stringToConvert).append(") to (").append(temp).append(")").toString());
        } catch (Exception e) {
            log.debug(new StringBuffer("Could not convert string to ").append(toEncoding).append(" using the original(").append(stringToConvert).append(") instead").toString());
            temp = stringToConvert;
        }
        return temp;
    }


    public static String convertUTF8toLatin1(String stringToConvert) {
        return StringEncoderUtils.convertString(stringToConvert, StringEncoderUtils.UTF8, StringEncoderUtils.LATIN1);
    }
}
