package com.melbevan.vcc.cme.devicecomm.devicedriver.channel.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.melbevan.vcc.cme.devicecomm.devicedriver.channel.converter.exception.NonSupportedDataTypeException;
import com.melbevan.vcc.ng.eie.common.datatypes.Integer;

import org.junit.Test;

public class IntegerConverterTest {

    @Test
    public void bytesThatAreNoNumberAreNotSupported() throws Exception {
        SupportedDataTypeConverter converter = new IntegerConverter();
        assertEquals(42, ((Integer) converter.toSupportedDataType("42".getBytes())).getValue());
        try {
            converter.toSupportedDataType("4x".getBytes());
            fail("no number");
        } catch (NonSupportedDataTypeException expected) {
        }
    }
}
