package com.dorlalor.Titan.framework.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorlalor.Titan.framework.common.ExternalizableBase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ExternalizerTest
{
    /**
     * One public field of each primitive type, strings, a list and an array; the transient field
     * must not be sent.
     */
    public static class Record extends ExternalizableBase
    {
        public byte b;
        public short s;
        public int i;
        public long l;
        public char c;
        public boolean flag;
        public float f;
        public double d;
        public String text;
        /**
         * Left null to check that a null string reads back as null.
         */
        public String nothing;
        public ArrayList list;
        public int[] numbers;
        public transient int notSent;
    }

    /** an older form of Record that knows only some of its fields */
    public static class OldRecord extends ExternalizableBase
    {
        public int i;
        public String text;
    }

    private static byte[] write(Object a_obj) throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(a_obj);
        out.close();
        return bytes.toByteArray();
    }

    private static Object read(byte[] a_bytes, Object a_target) throws Exception
    {
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(a_bytes));
        // readStruct fills the given object rather than creating one.
        Externalizer.readStruct(in, a_target);
        return a_target;
    }

    private static Record sample()
    {
        Record r = new Record();
        r.b = -5;
        r.s = 1234;
        r.i = 42;
        // 1L << 40 is 1099511627776, beyond int range, so all 64 bits must survive.
        r.l = 1L << 40;
        r.c = 'z';
        r.flag = true;
        r.f = 1.5f;
        r.d = -2.25;
        r.text = "hello";
        r.list = new ArrayList(Arrays.asList("a", "b"));
        r.numbers = new int[] {3, 1, 2};
        r.notSent = 7;
        return r;
    }

    @Test
    public void publicFieldsRoundTripThroughObjectStreams() throws Exception
    {
        // A plain object stream round trip of an ExternalizableBase subclass.
        Record copy = (Record) new ObjectInputStream(new ByteArrayInputStream(write(sample()))).readObject();

        assertEquals(-5, copy.b);
        assertEquals(1234, copy.s);
        assertEquals(42, copy.i);
        assertEquals(1L << 40, copy.l);
        assertEquals('z', copy.c);
        assertTrue(copy.flag);
        assertEquals(1.5f, copy.f, 0f);
        assertEquals(-2.25, copy.d, 0d);
        assertEquals("hello", copy.text);
        assertNull(copy.nothing);
        assertEquals(Arrays.asList("a", "b"), copy.list);
        assertArrayEquals(new int[] {3, 1, 2}, copy.numbers);
        // Transient fields are skipped, so notSent reads back as 0, not 7.
        assertEquals(0, copy.notSent);
    }

    @Test
    public void readerSkipsFieldsItDoesNotKnow() throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        // Record's fields are written, so the OldRecord reader must skip b, s, l and the others
        // and still find i and text.
        Externalizer.writeStruct(out, sample());
        out.close();

        OldRecord old = (OldRecord) read(bytes.toByteArray(), new OldRecord());
        assertEquals(42, old.i);
        assertEquals("hello", old.text);
    }
}
