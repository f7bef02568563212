package com.melbevan.vcc.cme.devicecomm.devicedriver.channel.datacontent;

import com.melbevan.vcc.cme.equipment.devicedriver.driver.util.OptionsProvider;
import com.melbevan.vcc.ng.eie.common.util.TypeHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>
 * Decorator {@link DataContentHandler} which resolves the address from bytes
 * using registered regular expression patterns compared to the hex-coded bytes
 * representation.
 * </p>
 * <p>
 * When a data-point registers its address with a
 * "RegExpHex:" prefix and followed by a valid regular expression, the registered
 * regular expression is compiled and stored beside the address.
 * <p>
 * When the device address is requested from this 
 * RegExpHexDataContentHandler, the stored compiled patterns are compared to the
 * received bytes in hex-coded representation.
 * <p>
 * This is useful, when a data point declares a regular expression as address
 * which is expected within the received data in bytes.
 * </p>
 * <p>
 * For example this data-point address expects the "new-value" in the received
 * (hex-coded) data: <br>
 * "RegExpHex:00000001.{6}49006A00"
 * </p>
 */
public class RegExpHexDataContentHandler implements DataContentHandler {

    private static final String REG_EXP_PREFIX = "RegExpHex:";
    private DataContentHandler dataContentHandler;
    private List<AddressReqexp> addresses = new ArrayList<>();
    
    @Override
    public boolean broadCastData() {
        // This handler always routes to a single address and never broadcasts, whatever the
        // delegate returns.
        return false;
    }

    @Override
    public String getDeviceAddress(byte[] data) throws DataContentException {
        // Patterns are matched against the hex-text form of the bytes, not against the raw bytes.
        String hexCodedData = TypeHelper.bytes2OctetString(data);
        for (AddressReqexp addressReqexp : addresses) {
            Matcher matcher = addressReqexp.getCompiledPattern().matcher(hexCodedData);
            // matches() requires the whole hex string to match, so patterns must cover the full
            // message, as in the .{6} padding example above.
            if (matcher.matches()) {
                // The first registered pattern that matches wins, so registration order decides
                // between overlapping patterns.
                return addressReqexp.getAddress();
            }
        }
        
        // With no match, the delegate decides. A DefaultDataContentHandler delegate throws
        // UnsupportedOperationException here.
        return dataContentHandler.getDeviceAddress(data);
    }

    @Override
    public boolean isSupportedContent(DataContent content, OptionsProvider optionsProvider) throws DataContentException {
        // Conversion is always passed to the delegate unchanged.
        return dataContentHandler.isSupportedContent(content, optionsProvider);
    }

    @Override
    public byte[] toBytes(DataContent content, OptionsProvider optionsProvider) throws DataContentException {
        return dataContentHandler.toBytes(content, optionsProvider);
    }

    @Override
    public DataContent toDataContent(byte[] data, OptionsProvider optionsProvider) throws DataContentException {
        return dataContentHandler.toDataContent(data, optionsProvider);
    }

    @Override
    public void registerDatapointAddress(String address) throws DataContentException {
        // A null address throws NullPointerException here. An invalid regex throws
        // PatternSyntaxException, which is unchecked and not wrapped.
        if (address.startsWith(REG_EXP_PREFIX)) {
            String regexp = address.substring(REG_EXP_PREFIX.length());
            Pattern pattern = Pattern.compile(regexp);
            AddressReqexp addressReqexp = new AddressReqexp();
            addressReqexp.setAddress(address);
            addressReqexp.setCompiledPattern(pattern);
            addresses.add(addressReqexp);
        }

        // Every address is forwarded, including prefixed ones, so the delegate also sees regex
        // addresses.
        dataContentHandler.registerDatapointAddress(address);
    }

    /**
     * Registers a delegate handler which receives all calls from this Decorator.
     * 
     * @param dataContentHandler the delegate
     */
    public void setDelegateHandler(DataContentHandler dataContentHandler) {
        // This must be set before any other call, because every method except broadCastData uses
        // the delegate.
        this.dataContentHandler = dataContentHandler;
    }

}
