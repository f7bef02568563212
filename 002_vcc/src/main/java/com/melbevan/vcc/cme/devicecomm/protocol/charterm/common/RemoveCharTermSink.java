package com.melbevan.vcc.cme.devicecomm.protocol.charterm.common;

import com.melbevan.vcc.cme.devicecomm.core.common.FilterSink;
import com.melbevan.vcc.cme.devicecomm.core.common.Sink;

import java.io.IOException;

/**
 * Sink for removing character frame/terminated encoded messages.
 */
public class RemoveCharTermSink implements FilterSink
{
    private char charTerminator = '\n';

    private Sink subSink = null;

    /**
     * Holds the bytes of a partial message across write calls until its terminator arrives.
     */
    private Buffer buffer = new Buffer();

    public RemoveCharTermSink(char charTerminator)
    {
        setCharTerminator(charTerminator);
    }

    public RemoveCharTermSink(Sink subSink, char charTerminator)
    {
        setSubSink(subSink);
        setCharTerminator(charTerminator);
    }

    public RemoveCharTermSink(Sink subSink)
    {
        setSubSink(subSink);
    }

    public RemoveCharTermSink()
    {
    }

    public void write(byte[] msg) throws IOException
    {
        write(msg, 0, msg.length);
    }

    /**
     * Start reading message from input data. If complete message is detected in the input data then
     * de-frame message and write out. Else, buffer the message.
     * 
     * @param originalmsg
     *            Message to receive.
     * @param offset
     *            Offset to start reading.
     * @param length
     *            Length of valid bytes to receive.
     */
    public void write(byte[] originalmsg, int offset, int length) throws IOException
    {
        // Example with terminator '\n': input "ab\ncd" emits "ab" to the sub-sink and keeps "cd"
        // buffered for the next write.
        byte[] msg = originalmsg;

        int beginPos = offset;
        int endPos = beginPos + length;

        int termCharPos = findTermCharPos(charTerminator, msg, beginPos, endPos);

        while (termCharPos >= 0)
        {
            // Joins the carried-over partial bytes with this chunk up to, but not including, the
            // terminator, so the terminator is never forwarded.
            buffer.write(msg, beginPos, termCharPos - beginPos);
            // subSink must be set before the first complete message arrives. Two terminators in a
            // row send an empty array.
            subSink.write(buffer.toByteArray());
            // The reset must come after the forward, or the next message would carry the previous
            // one's bytes.
            buffer.reset();

            // reset position to next byte after term-char
            beginPos = termCharPos + 1;

            // Find next end-of-message
            termCharPos = findTermCharPos(charTerminator, msg, beginPos, endPos);
        }
        // Trailing bytes with no terminator stay buffered; they are never flushed by this class.
        buffer.write(msg, beginPos, endPos - beginPos);
    }

    /**
     * Find message terminator position.
     */
    private int findTermCharPos(char charTerminator, byte[] buffer, int beginPos, int endPos)
    {
        // A null array gives -1, but the later buffer write in write() still receives the null
        // array.
        if (buffer == null)
            return -1;

        for (int i = beginPos; i < endPos; i++)
        {
            byte b = buffer[i];

            // Bytes are signed, so a terminator char above 127 never matches a byte here.
            if (b == charTerminator)
                return i;
        }
        return -1;
    }

    public void setCharTerminator(char charTerminator)
    {
        this.charTerminator = charTerminator;
    }

    public void setSubSink(Sink subSink)
    {
        this.subSink = subSink;
    }
}
