package com.melbevan.vcc.vida.bl.util;

import org.apache.log4j.Logger;

/**
 * A collection of methods used for encoding Strings
 */
public class StringEncoderUtils {

    private static Logger log = Logger.getLogger(StringEncoderUtils.class);
    private static String UTF8 = "UTF-8";
    private static String LATIN1 = "ISO-8859-1";

    /**
     * Convert the supplied string to UTF-8 encoding
     * @param stringToConvert
     * @return String encoded as UTF-8
     */
    public static String convertLatin1toUTF8(String stringToConvert) {
        return convertString(stringToConvert, LATIN1, UTF8);
    }
    
    /**
     * Convert the supplied string to Latin1 encoding
     * @param stringToConvert
     * @return String encoded as Latin1
     */
    public static String convertUTF8toLatin1(String stringToConvert) {
        return convertString(stringToConvert, UTF8, LATIN1);
    }
    
    /**
     * Convert the supplied string (assuming byte encoding) to UTF-8 encoding 
     * @param stringToConvert
     * @return The string in parameter converted to UTF-8 encoding
     */
    public static String convertBytestoUTF8(String stringToConvert) {
        return convertString(stringToConvert, null, UTF8);
    }
    
    /**
     * Reconstruct the string supplied with the toEncoding param.
     * If any exceptions occurs it falls back and returns the original string.
     * @param stringToConvert string to convert
     * @param fromEncoding encoding the supplied string already is in (optional)
     * @param toEncoding the encoding to use when converting
     * @return the reconstructed string
     */
    public static String convertString(String stringToConvert, String fromEncoding, 
                                       String toEncoding) {
        String temp = "";
        try {
            if ((fromEncoding != null) && (fromEncoding.length() > 0)) {
                temp = new String(stringToConvert.getBytes(fromEncoding), toEncoding);
            } else {
                log.debug("fromEncoding is null or empty using no from encoding.");
                // Without fromEncoding, the platform default charset encodes the string, so the
                // result depends on the JVM's default encoding.
                temp = new String(stringToConvert.getBytes(), toEncoding);
            }            
            log.debug("convertString - original string (" + stringToConvert + 
                      ") to (" + temp + ")");
        } catch (Exception ex) {
            log.debug("Could not convert string to " + toEncoding + 
                      " using the original(" + stringToConvert + ") instead");
            temp = stringToConvert;
        }
        return temp;
    }
}
