package com.melbevan.vcc.cme.equipment.devicedriver.driver.util;

import com.melbevan.vcc.cme.equipment.devicedriver.channel.ChannelBase;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.DataPointConfigVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps data point options to simplify logic to get options closer to point of
 * use.
 * 
 * 
 */
public class DataPointOptions implements OptionsProvider {

    /** util class used to implement all the option types */
    private OptionsUtil dataPointOptions;

    /**
     * Constructor that takes a datapoint, and retrieves the options from it,
     * wrapping it in OptionsUtil by putting all the datapoints options into a
     * single Map
     * 
     * @param dataPointConfigVO
     *            datapoint to retrieve options from into single map to wrap
     */
    public DataPointOptions(DataPointConfigVO dataPointConfigVO) {
        // Copied into a new map, so later changes to the data point config are not seen.
        Map<String, String[]> options =
            new HashMap<String, String[]>();
        options.putAll(dataPointConfigVO.getOptions());
        // Only the data point's own options are visible here; driver, context and channel options
        // are not merged in.
        dataPointOptions = new OptionsUtil(options);
    }

    /**
     * Constructor that merges the driver, context and channel options of the
     * given channel and the datapoint options into a single Map wrapped in
     * OptionsUtil; later sources override earlier ones.
     * 
     * @param dataPointConfigVO
     *            datapoint whose options are merged last
     * @param channel
     *            channel whose driver, context and channel options are merged
     */
    public DataPointOptions(DataPointConfigVO dataPointConfigVO,
            ChannelBase channel) {
        Map<String, String[]> options =
            new HashMap<String, String[]>();
        // Precedence rises from driver, to context, to channel, to data point; each putAll
        // replaces whole arrays for equal keys.
        options.putAll(channel.getContext().getDeviceDriver()
                .getDeviceDriverConfig().getOptions());
        options.putAll(channel.getContext().getContextConfig().getOptions());
        options.putAll(channel.getChannelConfig().getOptions());
        // Data point options are put last, so they replace any option with the same key from the
        // other levels.
        options.putAll(dataPointConfigVO.getOptions());
        dataPointOptions = new OptionsUtil(options);
    }

    /**
     * @param optionKey
     *            The key of the option to retrieve.
     * @return The integer value to use for the option key.
     * @throws OptionException
     *             An error occurred parsing the options.
     */
    public int getIntOption(String optionKey) throws OptionException {
        // As with ChannelOptions, "0x" and "0X" prefixes are read as hexadecimal.
        return dataPointOptions.getIntOption(optionKey);
    }

    /**
     * @param optionKey
     *            The key of the option to retrieve.
     * @return The string value for the option.
     * @throws OptionException
     *             An error occurred parsing the options.
     */
    public String getStringOption(String optionKey) throws OptionException {
        return dataPointOptions.getStringOption(optionKey);
    }

    /**
     * @param optionKey
     *            The key of the option to retrieve.
     * @return The boolean value to use for the option key.
     * @throws OptionException
     *             An error occurred parsing the options.
     */
    public boolean getBooleanOption(String optionKey) throws OptionException {
        return dataPointOptions.getBooleanOption(optionKey);
    }

    /**
     * @param optionKey
     *            The key of the option to retrieve.
     * @return The character value to use for the option key.
     * @throws OptionException
     *             An error occurred parsing the options.
     */
    public char getCharOption(String optionKey) throws OptionException {
        return dataPointOptions.getCharOption(optionKey);
    }

    /**
     * @param optionKey
     *            The key of the option to retrieve.
     * @return The short value to use for the option key.
     * @throws OptionException
     *             An error occurred parsing the option value.
     */
    public short getShortOption(String optionKey) throws OptionException {
        return dataPointOptions.getShortOption(optionKey);
    }

    /**
     * @param optionKey
     *            The key of the option to retrieve.
     * @return The byte value to use for the option key.
     * @throws OptionException
     *             An error occurred parsing the options.
     */
    public byte getByteOption(String optionKey) throws OptionException {
        return dataPointOptions.getByteOption(optionKey);
    }

    @Override
    public boolean hasOption(String optionKey) {
        return dataPointOptions.hasOption(optionKey);
    }

    @Override
    public List<String> getStringOptions(String optionKey)
            throws OptionException {
        return dataPointOptions.getStringOptions(optionKey);
    }
}
