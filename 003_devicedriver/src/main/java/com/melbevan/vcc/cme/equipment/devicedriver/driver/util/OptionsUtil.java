package com.melbevan.vcc.cme.equipment.devicedriver.driver.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Provides basic services to manage channel/context/device driver options.
 * 
 */
public class OptionsUtil implements OptionsProvider {

    // Set of options on which to perform operations
    private Map<String, String[]> options =
        new Hashtable<String, String[]>();
    // if true will throw an exception when option is expected, but missing
    private boolean noValueThrowException = true;
    
    /**
     * Instantiates an empty OptionsUtil instance.
     */
    public OptionsUtil() {
        //an empty OptionsUtil
        
    }
    
    /**
     * Instantiates an OptionsUtil instance populated with the options given
     * by the options argument.
     * 
     * @param options the options with which to populate this OptionsUtil instance.
     */
    public OptionsUtil(Map<String, String[]> options) {
        setOptions(options);
    }


    /**
     * Sets the options for this OptionsUtil instance.
     * 
     * @param options map of options to use for this OptionsUtil instance.
     */
    public void setOptions(Map<String, String[]> options) {
        // Stores the given map itself without copying, so the setters below write into the
        // caller's map; null makes every lookup throw NullPointerException.
        this.options = options;
    }

    /**
     * Get option value.
     * 
     * @param optionKey
     *            The key of the option to retrieve.
     * @return The int value to use for the option key.
     * @throws OptionException
     *             An error occurred parsing the channel options.
     */
    public int getIntOption(String optionKey) throws OptionException {
        return getIntOption(optionKey, options, noValueThrowException);
    }

    /**
     * Get option value.
     * 
     * @param optionKey The key of the option to retrieve.
     * @param options the option map to retrieve the value from
     * @param noValueThrowException if true will throw an exception when option is expected, but missing
     * @return The int value to use for the option key.
     * @throws OptionException An error occurred parsing the options.
     */
    public static int getIntOption(String optionKey,
            Map<String, String[]> options, boolean noValueThrowException) throws OptionException {
        // Only the first value of a multi-value option is parsed.
        String option = getStringOption(optionKey, options, noValueThrowException);
        try {
            // This null check matters only when noValueThrowException is false; it still throws,
            // so a missing int is never defaulted.
            if (option == null) {
                throw new OptionException("Missing option: \""
                        + optionKey + "\"");
            } else if(option.startsWith("0x") || option.startsWith("0X")) {
                // "0x1F" gives 31. A sign after the prefix, as in "0x-1", is still accepted by
                // parseInt, and a value over 0x7FFFFFFF throws.
                return Integer.parseInt(option.substring(2), 16);
            }else{
            	// Whitespace such as " 5" is not trimmed and fails with NumberFormatException.
            	return Integer.parseInt(option);
			}
        } catch (NumberFormatException e) {
            throw new OptionException("Invalid option : \"" + optionKey
                    + "\" value must be numeric, is now: \"" + option + "\"", e);
        }
    }

    /**
     * Get option value.
     * 
     * @param optionKey
     *            The key of the option to retrieve.
     * @return The long value to use for the option key.
     * @throws OptionException
     *             An error occurred parsing the channel options.
     */
    public long getLongOption(String optionKey) throws OptionException {
        return getLongOption(optionKey, options, noValueThrowException);
    }

    /**
     * Get option value.
     * 
     * @param optionKey The key of the option to retrieve.
     * @param options the option map to retrieve the value from
     * @param noValueThrowException if true will throw an exception when option is expected, but missing
     * @return The long value to use for the option key.
     * @throws OptionException An error occurred parsing the options.
     */
    public static long getLongOption(String optionKey,
            Map<String, String[]> options, boolean noValueThrowException) throws OptionException {
        String option = getStringOption(optionKey, options, noValueThrowException);
        try {
            if (option == null) {
                throw new OptionException("Missing option: \""
                        + optionKey + "\"");
            } else if(option.startsWith("0x") || option.startsWith("0X")) {
                // Same rules as the int parse, but with the 64-bit range.
                return Long.parseLong(option.substring(2), 16);
            }else{
            	return Long.parseLong(option);
			}
        } catch (NumberFormatException e) {
            throw new OptionException("Invalid option : \"" + optionKey
                    + "\" value must be numeric, is now: \"" + option + "\"", e);
        }
    }

    /**
     * Gets String option value.
     * 
     * @param optionKey
     *            key to use to get String option value
     * @return value of option, if missing from options throws a
     *         {@link OptionException}.
     * @throws OptionException
     *             if missing from options will throw this exception.
     */
    public String getStringOption(String optionKey) throws OptionException {
        return getStringOption(optionKey, options, noValueThrowException);
    }

    /**
     * Gets String options value.
     * 
     * @param optionKey
     *            key to use to get String options value
     * @return value of options, if missing from options throws a
     *         {@link OptionException}.
     * @throws OptionException
     *             if missing from options will throw this exception.
     */
    public List<String> getStringOptions(String optionKey) throws OptionException {
        return getStringOptions(optionKey, options, noValueThrowException);
    }

    /**
     * Gets String option value.
     * 
     * @param optionKey key to use to get String option value
     * @param options the option map to retrieve the value from
     * @param noValueThrowException if true will throw an exception when option is expected, but missing
     * @return value of option, if missing from options throws a
     *         {@link OptionException}.
     * @throws OptionException
     *             if missing from options will throw this exception.
     */
    public static String getStringOption(String optionKey,
            Map<String, String[]> options, boolean noValueThrowException) throws OptionException {
        List<String> strs = getStringOptions(optionKey, options, noValueThrowException);
        // An empty list cannot come back, since getStringOptions treats a zero-length array as
        // missing, so this check only guards the null return.
        if(strs != null && !strs.isEmpty()) {
        	return strs.get(0);
        }
        return null;
    }

    /**
     * Gets String options value.
     * 
     * @param optionKey key to use to get String option value
     * @param options the option map to retrieve the values from
     * @param noValueThrowException if true will throw an exception when option is expected, but missing
     * @return values of options, if missing from options throws a
     *         {@link OptionException}.
     * @throws OptionException
     *             if missing from options will throw this exception.
     */
    public static List<String> getStringOptions(String optionKey,
            Map<String, String[]> options, boolean noValueThrowException) throws OptionException {
        String[] channelOption = options.get(optionKey);
        // A zero-length array counts as missing, just as an absent key does.
        if (channelOption == null || channelOption.length == 0) {
        	if(noValueThrowException) {
        		throw new OptionException("Missing option: \""
                        + optionKey + "\"");
        	}
        	else {
        		return null;
        	}
        }
        // Returns a copy, so changing the list does not change the stored array.
        return new ArrayList<String>(Arrays.asList(channelOption));
    }

    /**
     * Gets char option value.
     * 
     * @param optionKey
     *            key to use to get char option value
     * @return value of option, if missing from options throws a
     *         {@link OptionException}.
     * @throws OptionException
     *             if missing from options or value is not exactly one
     *             character in length will throw this exception.
     */
    public char getCharOption(String optionKey) throws OptionException {
        return getCharOption(optionKey, options, noValueThrowException);
    }

    /**
     * Gets char option value.
     * 
     * @param optionKey key to use to get char option value
     * @param options the option map to retrieve the value from
     * @param noValueThrowException if true will throw an exception when option is expected, but missing
     * @return value of option, if missing from options throws a
     *         {@link OptionException}.
     * @throws OptionException
     *             if missing from options or value is not exactly one
     *             character in length will throw this exception.
     */
    public static char getCharOption(String optionKey,
            Map<String, String[]> options, boolean noValueThrowException) throws OptionException {
        String channelOption = getStringOption(optionKey, options, noValueThrowException);
        // If the option is missing and noValueThrowException is false, channelOption is null here.
        if (channelOption.length() != 1) {
            throw new OptionException("Channel option: \"" + optionKey
                    + "\" must be only one character in length");
        }
        return channelOption.charAt(0);
    }

    /**
     * Gets boolean option value.
     * 
     * @param optionKey
     *            key to use to get boolean option value
     * @return value of option, if missing from options throws a
     *         {@link OptionException}.
     * @throws OptionException
     *             if missing from options will throw this exception.
     */
    public boolean getBooleanOption(String optionKey) throws OptionException {
        return getBooleanOption(optionKey, options, noValueThrowException);
    }

    /**
     * Gets boolean option value.
     * 
     * @param optionKey key to use to get boolean option value
     * @param options the option map to retrieve the value from
     * @param noValueThrowException if true will throw an exception when option is expected, but missing
     * @return value of option, if missing from options throws a
     *         {@link OptionException}.
     * @throws OptionException
     *             if missing from options will throw this exception.
     */
    public static boolean getBooleanOption(String optionKey,
            Map<String, String[]> options, boolean noValueThrowException) throws OptionException {
        String channelOption = getStringOption(optionKey, options, noValueThrowException);
        // Anything but "true", ignoring case, gives false, including "yes", "1" or a null value.
        return Boolean.parseBoolean(channelOption);
    }

    /**
     * Gets short option value.
     * 
     * @param optionKey
     *            key to use to get short option value
     * @return value of option, if missing from options throws a
     *         {@link OptionException}.
     * @throws OptionException
     *             if missing from options or value is not parseable into a Java
     *             short will throw this exception.
     */
    public short getShortOption(String optionKey) throws OptionException {
        return getShortOption(optionKey, options, noValueThrowException);
    }

    /**
     * Gets short option value.
     * 
     * @param optionKey key to use to get short option value
     * @param options the option map to retrieve the value from
     * @param noValueThrowException if true will throw an exception when option is expected, but missing
     * @return value of option, if missing from options throws a
     *         {@link OptionException}.
     * @throws OptionException
     *             if missing from options or value is not parseable into a Java
     *             short will throw this exception.
     */
    public static short getShortOption(String optionKey,
            Map<String, String[]> options, boolean noValueThrowException) throws OptionException {
        String channelOption = getStringOption(optionKey, options, noValueThrowException);
        try {
            // If the option is missing and noValueThrowException is false, channelOption is null
            // here.
            if(channelOption.startsWith("0x") || channelOption.startsWith("0X")) {
                // The range is checked after the hex is read, so "0x7FFF" gives 32767 but "0xFFFF"
                // throws rather than giving -1.
                return Short.parseShort(channelOption.substring(2), 16);
            }else{
                return Short.parseShort(channelOption);
            }
        } catch (NumberFormatException e) {
            throw new OptionException("Invalid option : \"" + optionKey
                    + "\" value must be numeric, is now: \"" + channelOption
                    + "\"", e);
        }
    }

    /**
     * Gets byte option value.
     * 
     * @param optionKey
     *            key to use to get byte option value
     * @return value of option, if missing from options throws a
     *         {@link OptionException}.
     * @throws OptionException
     *             if missing from options or value is not parseable into a Java
     *             byte will throw this exception.
     */
    public byte getByteOption(String optionKey) throws OptionException {
        return getByteOption(optionKey, options, noValueThrowException);
    }

    /**
     * Gets byte option value.
     * 
     * @param optionKey key to use to get byte option value
     * @param options the option map to retrieve the value from     
     * @param noValueThrowException if true will throw an exception when option is expected, but missing
     * @return value of option, if missing from options throws a
     *         {@link OptionException}.
     * @throws OptionException
     *             if missing from options or value is not parseable into a Java
     *             byte will throw this exception.
     */
    public static byte getByteOption(String optionKey,
            Map<String, String[]> options, boolean noValueThrowException) throws OptionException {
        String channelOption = getStringOption(optionKey, options, noValueThrowException);
        try {
            if(channelOption.startsWith("0x") || channelOption.startsWith("0X")) {
        	  // "0x7F" gives 127, while "0xFF" is out of range and throws rather than giving -1.
        	  return Byte.parseByte(channelOption.substring(2), 16);
          }else{
            return Byte.parseByte(channelOption);
          }      
        } catch (NumberFormatException e) {
            throw new OptionException("Invalid option : \"" + optionKey
                    + "\" value must be numeric, is now: \"" + channelOption
                    + "\"", e);
        }
    }

    /**
     * Adds the given value with the given key to the existing options map.
     * 
     * @param optionKey the key to associate with the given option value.
     * @param optionValue the string option value.
     */
    public void setStringOption(String optionKey, String optionValue) {
        setStringOption(optionKey, optionValue, options);
    }

    /**
     * Adds the given value with the given key to the given options map.
     * 
     * @param optionKey the key to associate with the given option value.
     * @param optionValue the string option value.
     * @param options the option map to add the value to
     */
    public static void setStringOption(String optionKey, String optionValue,
            Map<String, String[]> options) {
        // Replaces any existing values for the key with a one-element array.
        options.put(optionKey, new String[] {optionValue});
    }

    /**
     * Adds the given value with the given key to the existing options map.
     * 
     * @param optionKey the key to associate with the given option value.
     * @param optionValue the Integer option value.
     */
    public void setIntOption(String optionKey, Integer optionValue) {
        setIntOption(optionKey, optionValue, options);
    }
    /**
     * Adds the given value with the given key to the given options map.
     * 
     * @param optionKey the key to associate with the given option value.
     * @param optionValue the Integer option value.
     * @param options the option map to add the value to
     */
    public static void setIntOption(String optionKey, Integer optionValue,
            Map<String, String[]> options) {
        // A null optionValue throws NullPointerException.
        setStringOption(optionKey, optionValue.toString(), options);
    }

    /**
     * Adds the given value with the given key to the existing options map.
     * 
     * @param optionKey the key to associate with the given option value.
     * @param optionValue the Boolean option value.
     */
    public void setBooleanOption(String optionKey, Boolean optionValue) {
        setBooleanOption(optionKey, optionValue, options);
    }

    /**
     * Adds the given value with the given key to the given options map.
     * 
     * @param optionKey the key to associate with the given option value.
     * @param optionValue the Boolean option value.
     * @param options the options map.
     */
    public static void setBooleanOption(String optionKey, Boolean optionValue,
            Map<String, String[]> options) {
        setStringOption(optionKey, optionValue.toString(), options);
    }

    /**
     * Adds the given value with the given key to the existing options map.
     * 
     * @param optionKey the key to associate with the given option value.
     * @param optionValue the Character option value.
     */
    public void setCharOption(String optionKey, Character optionValue) {
        setCharOption(optionKey, optionValue, options);
    }

    /**
     * Adds the given value with the given key to the given options map.
     * 
     * @param optionKey the key to associate with the given option value.
     * @param optionValue the Character option value.
     * @param options the options map.
     */
    public void setCharOption(String optionKey, Character optionValue,
            Map<String, String[]> options) {
        setStringOption(optionKey, optionValue.toString(), options);
    }

    @Override
    public boolean hasOption(String optionKey) {
        String[] channelOption = options.get(optionKey);
        // Same rule as lookup: a key mapped to an empty array reports false.
        return (channelOption != null && channelOption.length > 0);
    }

    /**
     * Gets the value indicating whether or not getOption type methods should
     * throw {@link OptionException}
     * 
     * @return if true will throw an exception when option is expected, but
     *         missing.
     */
    public boolean isNoValueThrowException() {
        return noValueThrowException;
    }

}
