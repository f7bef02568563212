/*
 * Routes writes through a BufferCharTermSink and reads through a BufferCharTermSource, both
 * sharing one terminator char and one sub conversation, while open and close act on the sub
 * conversation directly. open and close throw NullPointerException until setSubConversation has
 * run.
 */
package com.melbevan.vcc.cme.devicecomm.protocol.charterm.conversation;

import com.melbevan.vcc.cme.devicecomm.core.conversation.Conversation;
import com.melbevan.vcc.cme.devicecomm.protocol.charterm.common.BufferCharTermSink;
import com.melbevan.vcc.cme.devicecomm.protocol.charterm.common.BufferCharTermSource;

import java.io.IOException;

/**
 * Frame messages with a char terminator if subProtocol does not buffer the messages.
 * 
 * <pre>
 *   &lt;bean id=&quot;myframing&quot; class=&quot;com.melbevan.vcc.cme.devicecomm.protocol.charterm.conversation.BufferCharTermConversation&quot;&gt;
 *   &lt;property name=&quot;subConversation&quot;&gt;
 *     &lt;ref bean=&quot;mysub&quot;/&gt;
 *   &lt;/property&gt;
 *   &lt;property name=&quot;charTerminator&quot;&gt;
 *     &lt;value type=&quot;char&quot;&gt;
 *       &#92;n
 *     &lt;/value&gt;
 *   &lt;/property&gt;
 *   &lt;/bean&gt;
 * </pre>
 */
public class BufferCharTermConversation implements Conversation
{
    private char charTerminator = '\n';

    /**
     * Built from charTerminator, which already holds '\n' here because fields initialize in
     * declaration order; setCharTerminator replaces it later.
     */
    private BufferCharTermSink sink = new BufferCharTermSink(charTerminator);

    private BufferCharTermSource source = new BufferCharTermSource(charTerminator);

    private Conversation subConversation = null;

    public void setCharTerminator(char charTerminator)
    {
        this.charTerminator = charTerminator;
        sink.setCharTerminator(charTerminator);
        source.setCharTerminator(charTerminator);
    }

    public void setSubConversation(Conversation subConversation)
    {
        // The same object is passed to both setters since a Conversation serves as Sink and
        // Source; setting a new conversation re-targets reading and writing together.
        this.subConversation = subConversation;
        sink.setSubSink(subConversation);
        source.setSubSource(subConversation);
    }

    public void close() throws IOException
    {
        subConversation.close();
    }

    public void open() throws IOException
    {
        subConversation.open();
    }

    public void write(byte[] data, int off, int len) throws IOException
    {
        // The offset and length are forwarded unchanged; this class does no framing of its own.
        sink.write(data, off, len);
    }

    public void write(byte[] data) throws IOException
    {
        sink.write(data);
    }

    public int read(byte[] data) throws IOException
    {
        return source.read(data);
    }

    public int read(byte[] data, int off, int len) throws IOException
    {
        return source.read(data, off, len);
    }
}
