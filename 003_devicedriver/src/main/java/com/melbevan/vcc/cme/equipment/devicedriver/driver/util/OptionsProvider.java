package com.melbevan.vcc.cme.equipment.devicedriver.driver.util;

import java.util.List;

/**
 * Interface for providing basic technology options.
 * 
 * 
 */
public interface OptionsProvider {

    /**
     * @param optionKey
     *            The key of the option to retrieve.
     * @return The integer value to use for the option key.
     * @throws OptionException
     *             An error occurred parsing the driver/context/channel options.
     */
    public int getIntOption(String optionKey) throws OptionException;

    /**
     * @param optionKey
     *            The key of the option to retrieve.
     * @return The string value for the option.
     * @throws OptionException
     *             An error occurred parsing the driver/context/channel options.
     */
    public String getStringOption(String optionKey) throws OptionException;

    /**
     * @param optionKey
     *            The key of the options to retrieve.
     * @return The string values for the option.
     * @throws OptionException
     *             An error occurred parsing the driver/context/channel options.
     */
    public List<String> getStringOptions(String optionKey)
            throws OptionException;

    /**
     * @param optionKey
     *            The key of the option to retrieve.
     * @return The boolean value to use for the option key.
     * @throws OptionException
     *             An error occurred parsing the driver/context/channel options.
     */
    public boolean getBooleanOption(String optionKey) throws OptionException;

    /**
     * @param optionKey
     *            The key of the option to retrieve.
     * @return The character value to use for the option key.
     * @throws OptionException
     *             An error occurred parsing the driver/context/channel options.
     */
    public char getCharOption(String optionKey) throws OptionException;

    /**
     * @param optionKey
     *            The key of the option to retrieve.
     * @return The short value to use for the option key.
     * @throws OptionException
     *             An error occurred parsing the driver/context/channel options.
     */
    public short getShortOption(String optionKey) throws OptionException;

    /**
     * @param optionKey
     *            The key of the option to retrieve.
     * @return The byte value to use for the option key.
     * @throws OptionException
     *             An error occurred parsing the driver/context/channel options.
     */
    public byte getByteOption(String optionKey) throws OptionException;

    /**
     * Checks if this optionKey is available for this instance.
     * 
     * @return true if available, otherwise false.
     */
    public boolean hasOption(String optionKey);
}
