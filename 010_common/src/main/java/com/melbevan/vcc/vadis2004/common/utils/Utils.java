package com.melbevan.vcc.vadis2004.common.utils;

import java.util.Vector;

/**
 * Class containing a set of static methods to help with string, hex, dec conversions,
 * and other common uniliuty type functions.
 */
public class Utils {
    
    /**
     * Instantiates a new utils.
     *
     */
    private Utils() {
        super();
    }

    /**
     * Converts the contents of a four byte Array (expects 4) to an int.
     *
     * @param bytesToConvert The four byte array.
     * @return The int value
     */
    public static int byteArrayToInt(byte[] bytesToConvert) {
        String hexChars = "0123456789ABCDEF";
        String hexString = bytesToHexString(bytesToConvert);
        String test = "";
        int value = 0;
        int pos = -1;
        int length = hexString.length();
        int multiplier = 1;

        for (int i = length - 1; i >= 0; i--) {
            test = hexString.substring(i, i + 1);
            pos = hexChars.indexOf(test);

            // The index 0 for the digit '0' adds nothing, so skipping it is harmless. Sixteen bits
            // per 4-byte slot means 8 hex digits fit an int, and larger arrays overflow silently:
            // for example {0x01,0x02} gives "0102", which is 258.
            if (pos > 0) {
                value += (multiplier * pos);
            }

            multiplier *= 16;
        }

        return value;
    }

    /**
     * Converts a byte aray to its hex string representation.
     *
     * @param bytesToConvert The array to convert
     * @return The hex string
     */
    public static String bytesToHexString(byte[] bytesToConvert) {
        String hexChars = "0123456789ABCDEF";
        StringBuffer hexString = new StringBuffer();
        int x = 0;

        for (int i = 0, arrayLength = bytesToConvert.length; i < arrayLength; i++) {
            // The mask and unsigned shift keep negative bytes in 0..15: -1 (0xFF) gives "FF".
            x = (bytesToConvert[i] & 0xf0) >>> 4;
            hexString.append(hexChars.charAt(x));
            x = bytesToConvert[i] & 0xf;
            hexString.append(hexChars.charAt(x));
        }

        return hexString.toString();
    }

    /**
     * Returns a string with the specified number of leading zeros prepended at
     * the start of the string passed.
     *
     * @param strIn the string to add the leading zeros to
     * @param stringSize The size of the resulting string, i.e. strIn + leading
     *            zeros to add
     * @return String the result string
     */
    public static String fillStringWithLeadingZeros(String strIn,
        int stringSize) {
        int i = strIn.length();
        String zeros = "";

        // This is quadratic string building, but it is fine for short widths; if the string is
        // already at least stringSize long, it is returned unchanged.
        while (i < stringSize) {
            zeros += "0";
            i++;
        }

        strIn = (zeros + strIn);

        return strIn;
    }

    /**
     * Returns a string with the specified number of typically trailing spaces;
     * however, there will be no spaces if the input string is larger than the specified wanted
     * string length and there will be a subString returnet if the inputstring is longer than
     * the specified wanted string lenght
     *.
     *
     * @param inputString The String to append spaces to
     * @param wantedStringLength The total length of the string to be returned
     * @return the appended string
     * @see:String#substring(int, int)
     */
    public static String getFixedLengthString(String inputString, int wantedStringLength) {
        // Strings that are too long are cut at wantedStringLength, and shorter ones are padded
        // with spaces on the right. A negative length makes substring throw.
        if (inputString.length() > wantedStringLength) {
            return inputString.substring(0, wantedStringLength);
        }

        int missingNoOfChars = wantedStringLength - inputString.length();
        StringBuffer s = new StringBuffer(inputString);

        for (int i = 0; i < missingNoOfChars; i++) {
            s.append(" ");
        }

        return s.toString();
    }

    /**
     * Returns a string with the specified number of typically trailing spaces;
     * however, there will be no Char's if the input string is larger than the specified wanted
     * string length and there will be a subString returnet if the inputstring is longer than
     * the specified wanted string lenght
     *.
     *
     * @param inputString the string
     * @param wantedStringLength the length
     * @param wantedFillChar the char to  use for the filling of the result
     * @return appended string
     * @see:String#substring(int, int)
     */
    public static String getFixedLengthString(String inputString, int wantedStringLength, char wantedFillChar) {
        if (inputString.length() > wantedStringLength) {
            return inputString.substring(0, wantedStringLength);
        }

        int missingNoOfChars = wantedStringLength - inputString.length();
        StringBuffer s = new StringBuffer(inputString);

        for (int i = 0; i < missingNoOfChars; i++) {
            s.append(wantedFillChar);
        }

        return s.toString();
    }

    /**
     * Returns the string cut to the wanted length; shorter strings are returned unchanged.
     *
     * @param inputString The String
     * @param wantedStringLength the maxlength
     * @return a substring from the inputString if the inputString are longer than the wanted
     * @see:String#substring(int, int)
     */
    public static String getMaxLengthString(String inputString, int wantedStringLength) {
        if (inputString.length() > wantedStringLength) {
            return inputString.substring(0, wantedStringLength);
        }
        return inputString;
    }

    /**
     * Returns a string with the specified number of preceding char's
     * 
     *
     * @param inputString the String to precified, should not have the precding char in it
     * @param precingChar the char used as padding for the result
     * @param wantedStringLength the wanted length of the result
     * @return the result string
     * @see:String#substring(int, int)
     */
    public static String getPrecedingSigns(String inputString, char precingChar, int wantedStringLength) {
        if (inputString.length() > wantedStringLength) {
            return inputString.substring(0, wantedStringLength);
        }

        int missingNoOfChars = wantedStringLength - inputString.length();
        StringBuffer s = new StringBuffer(inputString);

        for (int i = 0; i < missingNoOfChars; i++) {
            // Padding goes to the left, unlike getFixedLengthString. For example, "7" with '0' and
            // 3 gives "007", while longer input is cut from the right end.
            s.insert(0, precingChar);
        }

        return s.toString();
    }

    /**
     * Utility method to convert hex string to byte array.
     *
     * @param hexString the string
     * 
     * @return the byte[]
     */
    public static byte[] hexStringToByteArray(String hexString) {
        // An odd length is padded on the left, so "ABC" is read as "0ABC" and gives {0x0A, 0xBC}.
        if ((hexString.length() % 2) != 0) {
            hexString = fillStringWithLeadingZeros(hexString, (hexString.length() + 1));
        }

        final int ARRAY_LENGTH = (hexString.length() / 2);

        byte[] returnBytes = new byte[ARRAY_LENGTH];
        int index = 0;
        String subString = "";

        for (int i = 0; i < ARRAY_LENGTH; i++) {
            index = i * 2;
            subString = hexString.substring(index, index + 2);
            // Pairs that are not valid hex silently become 0 rather than failing.
            returnBytes[i] = twoPosHexStringToByte(subString);
        }

        return returnBytes;
    }

    /**
     * Splits a string into multiple strings at each occurrence of the delimiter.
     *
     * @param str - This should be the string to be tokenized
     * @param delimited - This should be the tokenizing character
     * 
     * @return the string[]
     */
    public static String[] splitString(String str, char delimited) {
        Vector v = new Vector();
        String str1 = new String();

        // Unlike StringTokenizer, empty fields are kept: "a,,b" gives {"a","","b"} and "" gives
        // {""}.
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == delimited) {
                v.add(str1);
                str1 = new String();
            } else {
                str1 += str.charAt(i);
            }
        }
        v.add(str1);

        String[] array = new String[v.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = new String((String) v.elementAt(i));
        }

        return array;
    }

    /**
     * Utility method to convert a 2 byte hex string to a byte value.
     *
     * @param hexString the string
     * 
     * @return the byte, or 0 if the string is not valid hex
     */
    public static byte twoPosHexStringToByte(String hexString) {
        long myLong = 0;
        byte returnByte = 0;

        try {
            // The value is parsed as a long and then cast, so "FF" becomes (byte)-1. A sign such
            // as "-1" is also accepted and gives -1.
            myLong = Long.parseLong(hexString, 16);
            returnByte = (byte) myLong;
        } catch (NumberFormatException e) {
        }

        return returnByte;
    }
}
