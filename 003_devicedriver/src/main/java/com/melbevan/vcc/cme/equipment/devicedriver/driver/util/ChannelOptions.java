package com.melbevan.vcc.cme.equipment.devicedriver.driver.util;

import com.melbevan.vcc.cme.equipment.devicedriver.channel.ChannelBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps channel options to simplify logic to get options closer to point of use.
 */
public class ChannelOptions implements OptionsProvider {
    /** util class used to implement all the option types */
    private OptionsUtil channelOptions;
    
    /**
     * Constructor that takes a channel, and retrieves the options from it, wrapping it in OptionsUtil
     * by putting the driver, context and channel options into a single Map
     * (channel options override context options, which override driver options)
     * @param channel channel to retrieve options from into single map to wrap
     */
    public ChannelOptions(ChannelBase channel) {
        // A fresh map is built, so later changes to any config's options are not seen by this
        // object.
        Map<String, String[]> options = new HashMap<String, String[]>();
        // The order of putAll sets precedence: a later put replaces the whole String[] for a key.
        // For example, driver timeout=[500] and channel timeout=[100] gives [100].
        options.putAll(channel.getContext().getDeviceDriver().getDeviceDriverConfig().getOptions());
        options.putAll(channel.getContext().getContextConfig().getOptions());
        // Channel options are put last, so they replace any driver or context option with the same
        // key.
        options.putAll(channel.getChannelConfig().getOptions());
        // The OptionsUtil keeps its default of throwing OptionException when a key is missing.
        channelOptions = new OptionsUtil(options);
    }

    /**
     * @param optionKey The key of the option to retrieve.
     * @return The integer value to use for the option key.
     * @throws OptionException An error occurred parsing the channel options.
     */
    public int getIntOption(String optionKey) throws OptionException {
        // A hexadecimal value written as "0x1F" gives 31.
        return channelOptions.getIntOption(optionKey);
    }

    /**
     * @param optionKey The key of the option to retrieve.
     * @return The long value to use for the option key.
     * @throws OptionException An error occurred parsing the channel options.
     */
    public long getLongOption(String optionKey) throws OptionException {
        return channelOptions.getLongOption(optionKey);
    }

    /**
     * @param optionKey
     *            The key of the option to retrieve.
     * @return The string value for the option.
     * @throws OptionException
     *             An error occurred parsing the channel options.
     */
    public String getStringOption(String optionKey) throws OptionException {
        return channelOptions.getStringOption(optionKey);
    }
    /**
     * @param optionKey
     *            The key of the option to retrieve.
     * @return The boolean value to use for the option key.
     * @throws OptionException
     *             An error occurred parsing the channel options.
     */
    public boolean getBooleanOption(String optionKey) throws OptionException {
    	return channelOptions.getBooleanOption(optionKey);
    }
    /**
     * @param optionKey
     *            The key of the option to retrieve.
     * @return The character value to use for the option key.
     * @throws OptionException
     *             An error occurred parsing the channel options.
     */
    public char getCharOption(String optionKey) throws OptionException {
    	return channelOptions.getCharOption(optionKey);
    }
    /**
     * @param optionKey
     *            The key of the option to retrieve.
     * @return The short value to use for the option key.
     * @throws OptionException
     *             An error occurred parsing the channel option value.
     */
    public short getShortOption(String optionKey) throws OptionException {
    	return channelOptions.getShortOption(optionKey);
    }
    /**
     * @param optionKey
     *            The key of the option to retrieve.
     * @return The byte value to use for the option key.
     * @throws OptionException
     *             An error occurred parsing the channel options.
     */
    public byte getByteOption(String optionKey) throws OptionException {
    	return channelOptions.getByteOption(optionKey);
    }

	@Override
	public boolean hasOption(String optionKey) {
		return channelOptions.hasOption(optionKey);
	}

	@Override
	public List<String> getStringOptions(String optionKey)
			throws OptionException {
		return channelOptions.getStringOptions(optionKey);
	}
}
