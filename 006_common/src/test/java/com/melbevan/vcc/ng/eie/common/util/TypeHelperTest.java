package com.melbevan.vcc.ng.eie.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melbevan.vcc.ng.eie.common.datatypes.UTF8String;
import com.melbevan.vcc.ng.eie.common.util.exception.Integer2BytesException;
import com.melbevan.vcc.ng.eie.common.util.exception.TypeConversionException;

import java.sql.Timestamp;
import java.util.zip.Adler32;

import org.junit.Test;

public class TypeHelperTest {

    @Test
    public void bytesAndNumbersConvertBothWaysInEitherByteOrder() {
        byte[] big = {0x01, 0x02};
        assertEquals(258, TypeHelper.bytes2Integer(big, false));
        assertEquals(513, TypeHelper.bytes2Integer(big, true));
        assertEquals(0xFFFFFFFFL, TypeHelper.bytes2Long(new byte[] {-1, -1, -1, -1}, true));

        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xFE, 0x00, 0x01}, TypeHelper.int2Bytes(0xFFFE0001, false));
        assertArrayEquals(new byte[] {0x34, 0x12}, TypeHelper.short2Bytes((short) 0x1234, true));
        assertArrayEquals(new byte[] {0x03, 0x02, 0x01}, TypeHelper.int2Size3Bytes(0x010203, true));
        long value = 0x8877665544332211L;
        assertEquals(value, TypeHelper.bytes2Long(TypeHelper.long2Bytes(value, false), false));
        assertArrayEquals(new byte[] {0x02, 0x03}, TypeHelper.extractBytes(new byte[] {1, 2, 3, 4}, 1, 2));
    }

    @Test
    public void binaryCodedLongsAreRangeCheckedPerSize() {
        assertArrayEquals(new byte[] {(byte) 0x80, 0x00, 0x00}, TypeHelper.long2Bytes(-8388608L, true, 3, false));
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xFF}, TypeHelper.long2Bytes(65535L, false, 2, true));
        assertTooBig(8388608L, true, 3, "to.big.value.signed.3.bytes");
        assertTooBig(256L, false, 1, "to.big.value.unsigned.1.byte");
        assertTooBig(-1L, false, 4, "signed.error");
        assertTooBig(1L, true, 9, "unallowed.no.bytes");
    }

    private static void assertTooBig(long value, boolean signed, int noOfBytes, String key) {
        try {
            TypeHelper.long2Bytes(value, signed, noOfBytes, true);
            fail("accepted " + value + " in " + noOfBytes + " bytes");
        } catch (Integer2BytesException e) {
            assertTrue(e.getMessageCode(), e.getMessageCode().endsWith("_" + key));
        }
    }

    @Test
    public void octetStringsRoundTripAndRejectAnOddLength() throws Exception {
        byte[] bytes = {0x00, 0x7F, (byte) 0x80, (byte) 0xAB};
        assertEquals("007F80AB", TypeHelper.bytes2OctetString(bytes));
        assertArrayEquals(bytes, TypeHelper.octetString2ByteArray("007f80AB"));
        try {
            TypeHelper.octetString2ByteArray("ABC");
            fail("odd length accepted");
        } catch (TypeConversionException e) {
            assertTrue(e.getMessageCode().endsWith("_hex_string_not_complete"));
        }
    }

    @Test
    public void readableStringShowsHexAndPrintableCharactersInRowsOfEight() {
        assertEquals("41 42 43 44  45 46 47 48   ABCDEFGH\n"
                + "00 7A" + "                      " + ".z      ",
                TypeHelper.bytes2ReadableString("ABCDEFGH\u0000z".getBytes()));
    }

    @Test
    public void timestampAndChecksumConversions() throws Exception {
        Timestamp t = TypeHelper.string2Timestamp("2009-03-01 12:34:56.789");
        assertEquals("2009-03-01 12:34:56.789", TypeHelper.timestamp2String(t));

        Adler32 adler = new Adler32();
        adler.update(UTF8String.class.getName().getBytes());
        assertEquals(adler.getValue(), new UTF8String("x").getTypeCode());
    }
}
