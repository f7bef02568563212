package com.melbevan.vcc.cme.devicecomm.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.melbevan.vcc.cme.devicecomm.core.common.Source;
import com.melbevan.vcc.cme.devicecomm.junit.MockExceptionSink;
import com.melbevan.vcc.cme.devicecomm.junit.MockSink;
import com.melbevan.vcc.cme.devicecomm.junit.MockSource;
import com.melbevan.vcc.cme.devicecomm.protocol.ack.AcknowledgeSink;
import com.melbevan.vcc.cme.devicecomm.protocol.byteterm.common.AddLastBytesSink;
import com.melbevan.vcc.cme.devicecomm.protocol.byteterm.common.LastBytesTermSink;
import com.melbevan.vcc.cme.devicecomm.protocol.charterm.common.AddCharTermSink;
import com.melbevan.vcc.cme.devicecomm.protocol.charterm.common.AddCharTermSource;
import com.melbevan.vcc.cme.devicecomm.protocol.charterm.common.BufferCharTermSource;
import com.melbevan.vcc.cme.devicecomm.protocol.charterm.common.LastCharsTermSink;
import com.melbevan.vcc.cme.devicecomm.protocol.charterm.common.RemoveCharTermSink;
import com.melbevan.vcc.cme.devicecomm.protocol.idreceiver.IDReceiverSink;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The protocol filters on framed input: frames split over writes, several frames in one write and
 * malformed frames.
 */
public class ProtocolFilterTest {

    /**
     * US-ASCII maps each character to one byte, so offsets and lengths in these tests equal string
     * positions.
     */
    private static byte[] b(String s) throws IOException {
        return s.getBytes("US-ASCII");
    }

    private static List<String> strings(MockSink sink) throws IOException {
        List<String> result = new ArrayList<String>();
        for (byte[] write : sink.getWrites()) {
            result.add(new String(write, "US-ASCII"));
        }
        return result;
    }

    @Test
    public void charTerminatorFramesAreAddedAndRemovedAcrossWrites() throws Exception {
        MockSink received = new MockSink();
        RemoveCharTermSink remove = new RemoveCharTermSink(received, ';');
        AddCharTermSink add = new AddCharTermSink(remove, ';');

        // The added ';' is stripped again by the remove sink, so "first" arrives bare.
        add.write(b("first"));
        // a frame split over two writes, then two frames in one write
        remove.write(b("sec"));
        // Offset 2 and length 10 cover "ond;a;b;ta". Joined to the buffered "sec" this gives
        // "second". The trailing "ta" has no terminator, so it stays buffered and is never
        // delivered.
        remove.write(b("xxond;a;b;tail"), 2, 10);

        assertEquals(Arrays.asList("first", "second", "a", "b"), strings(received));
    }

    @Test
    public void lastCharsTermSinkKeepsTheTerminatorAndMatchesItAcrossWrites() throws Exception {
        MockSink received = new MockSink();
        LastCharsTermSink sink = new LastCharsTermSink();
        sink.setSubSink(received);
        sink.setLastCharsOfMessage("\r\n");

        // The two-character terminator is split between the two writes and must still match.
        sink.write(b("OK\r"));
        // A lone '\r' not followed by '\n' is ordinary data, so "\rX\r\n" is one frame.
        sink.write(b("\nERR\r\n\rX\r\n"));

        assertEquals(Arrays.asList("OK\r\n", "ERR\r\n", "\rX\r\n"), strings(received));
    }

    @Test
    public void aTerminatorRightAfterARepeatedFirstByteEndsTheFrame() throws Exception {
        MockSink chars = new MockSink();
        LastCharsTermSink charSink = new LastCharsTermSink();
        charSink.setSubSink(chars);
        charSink.setLastCharsOfMessage("\r\n");
        MockSink bytes = new MockSink();
        LastBytesTermSink byteSink = new LastBytesTermSink();
        byteSink.setSubSink(bytes);
        byteSink.setLastBytesOfMessageHexString("0D0A");

        // In "A\r\r\n" the second '\r' breaks the partial match but must also restart it.
        // Otherwise the following '\n' would not end the frame.
        charSink.write(b("A\r\r\nB\r\n"));
        byteSink.write(b("A\r\r\nB\r\n"));

        assertEquals(Arrays.asList("A\r\r\n", "B\r\n"), strings(chars));
        assertEquals(Arrays.asList("A\r\r\n", "B\r\n"), strings(bytes));
    }

    private static List<String> readAll(Source source) throws IOException {
        List<String> result = new ArrayList<String>();
        byte[] data = new byte[16];
        // A negative read means end of source. 16 bytes is enough for every message here, so each
        // read yields one message.
        for (int read = source.read(data); read >= 0; read = source.read(data)) {
            result.add(new String(data, 0, read, "US-ASCII"));
        }
        return result;
    }

    @Test
    public void charTermSourcesReturnEveryMessageWhole() throws Exception {
        // the second source read begins with the terminator of the message buffered so far
        MockSource forAdd = new MockSource();
        // The expected order shows "XY\nAB" is read before "\nCD\n". "AB" waits in the buffer
        // until that leading '\n' ends it.
        forAdd.addRead(b("\nCD\n"));
        forAdd.addRead(b("XY\nAB"));
        MockSource forBuffer = new MockSource();
        forBuffer.addRead(b("\nCD\n"));
        forBuffer.addRead(b("XY\nAB"));

        assertEquals(Arrays.asList("XY", "AB", "CD"), readAll(new AddCharTermSource(forAdd, '\n')));
        // The add variant strips the terminator and the buffer variant keeps it.
        assertEquals(Arrays.asList("XY\n", "AB\n", "CD\n"), readAll(new BufferCharTermSource(forBuffer, '\n')));
    }

    @Test
    public void overlongUnterminatedCharFrameIsDiscardedAndTheNextFrameStartsClean() throws Exception {
        MockSink received = new MockSink();
        LastCharsTermSink sink = new LastCharsTermSink();
        sink.setSubSink(received);
        sink.setLastCharsOfMessage("\n");
        // "garbage" is 7 bytes with no '\n', over the limit of 4. After the refusal the buffer
        // must be empty, or "ok\n" would arrive with a prefix.
        sink.setBufferSizeLimit(4);

        try {
            sink.write(b("garbage"));
            fail("a frame passing the limit must be refused");
        } catch (IOException expected) {
        }
        sink.write(b("ok\n"));

        assertEquals(Arrays.asList("ok\n"), strings(received));
    }

    @Test
    public void byteTerminatorFramesAreAddedAndSplitOut() throws Exception {
        MockSink received = new MockSink();
        LastBytesTermSink split = new LastBytesTermSink();
        split.setSubSink(received);
        // The hex string "0D0A" names the same bytes as CR LF.
        split.setLastBytesOfMessageHexString("0D0A");
        AddLastBytesSink add = new AddLastBytesSink();
        add.setSubSink(split);
        add.setBytesToAdd(new byte[] {0x0D, 0x0A});

        // The 0x0D inside the payload is not followed by 0x0A, so it stays data. The add sink
        // appends the CR LF that ends the frame.
        add.write(new byte[] {0x41, 0x0D, 0x42});
        split.write(new byte[] {0x43, 0x0D});
        // This completes a terminator begun in the previous write.
        split.write(new byte[] {0x0A});

        assertEquals(2, received.getWrites().size());
        assertArrayEquals(new byte[] {0x41, 0x0D, 0x42, 0x0D, 0x0A}, received.getWrites().get(0));
        assertArrayEquals(new byte[] {0x43, 0x0D, 0x0A}, received.getWrites().get(1));
    }

    @Test
    public void overlongByteFrameIsDiscarded() throws Exception {
        MockSink received = new MockSink();
        LastBytesTermSink split = new LastBytesTermSink();
        split.setSubSink(received);
        split.setLastBytesOfMessage(new byte[] {0x03});
        // Four bytes with no 0x03 exceed the limit of 3 and are dropped whole.
        split.setBufferSizeLimit(3);

        try {
            split.write(new byte[] {0x10, 0x11, 0x12, 0x13});
            fail("a frame passing the limit must be refused");
        } catch (IOException expected) {
        }
        split.write(new byte[] {5, 0x03});

        assertEquals(1, received.getWrites().size());
        assertArrayEquals(new byte[] {5, 0x03}, received.getWrites().get(0));
    }

    @Test
    public void acknowledgeFollowsEachDeliveredFrameOnly() throws Exception {
        MockSink data = new MockSink();
        MockSink acks = new MockSink();
        AcknowledgeSink sink = new AcknowledgeSink();
        sink.setDataReceiverSink(data);
        sink.setAcknowledgeReceiverSink(acks);
        sink.setAcknowledgeData(new byte[] {0x06});

        sink.write(b("frame"));
        // Offset 2 and length 6 select "frame2".
        sink.write(b("xyframe2"), 2, 6);
        assertEquals(Arrays.asList("frame", "frame2"), strings(data));
        assertEquals(2, acks.getWrites().size());
        // The acknowledge bytes are written unchanged, once per delivered frame.
        assertArrayEquals(new byte[] {0x06}, acks.getWrites().get(1));

        // a frame the receiver refuses is not acknowledged
        sink.setDataReceiverSink(new MockExceptionSink());
        try {
            sink.write(b("bad"));
            fail("the receiver's failure must reach the writer");
        } catch (IOException expected) {
        }
        // The count is still 2: the refused frame got no acknowledge.
        assertEquals(2, acks.getWrites().size());

        // a failing acknowledge does not fail the delivered frame
        sink.setDataReceiverSink(data);
        // The acknowledge failure is not thrown to the writer, and the frame still counts as
        // delivered.
        sink.setAcknowledgeReceiverSink(new MockExceptionSink());
        sink.write(b("frame3"));
        assertEquals(3, data.getWrites().size());
    }

    @Test
    public void idReceiverForwardsWholeIdsOnly() throws Exception {
        MockSink received = new MockSink();
        IDReceiverSink sink = new IDReceiverSink(received);

        // leading noise is dropped, an unbraced id ends after six digits, even split over writes
        sink.write(b("x00"));
        // "00" from the last write plus "1270" complete the six digits "001270". The braced id
        // starts a new frame.
        sink.write(b("1270(1234567)"));
        // braced ids of 15 and 17 characters
        sink.write(b("(ABCDEFGHIJKLM)(ABCDEFGHIJKLMNO)"));

        // Braces are kept in the forwarded braced ids.
        assertEquals(Arrays.asList("001270", "(1234567)", "(ABCDEFGHIJKLM)", "(ABCDEFGHIJKLMNO)"),
            strings(received));
    }

    @Test
    public void idReceiverDiscardsMalformedIds() throws Exception {
        MockSink received = new MockSink();
        IDReceiverSink sink = new IDReceiverSink(received);

        // a letter inside an unbraced id, a brace closed too early, a braced id running too long
        sink.write(b("012a45"));
        sink.write(b("(12)"));
        // Nineteen characters with no closing brace run too long and are dropped.
        sink.write(b("(123456789012345678"));
        // This id still arrives, so each malformed id before it left no residue.
        sink.write(b("012345"));

        assertEquals(Arrays.asList("012345"), strings(received));
    }
}
