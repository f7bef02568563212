/*
 * Couples an AddCharTermSink for outgoing data with an AddCharTermSource for incoming data, both
 * configured with one terminator char and both attached to the same sub conversation. Writes go to
 * the sink, reads go to the source, and open and close go straight to the sub conversation.
 * setSubConversation must run before open or close, or they throw NullPointerException.
 */
package com.melbevan.vcc.cme.devicecomm.protocol.charterm.conversation;

import com.melbevan.vcc.cme.devicecomm.core.conversation.Conversation;
import com.melbevan.vcc.cme.devicecomm.protocol.charterm.common.AddCharTermSink;
import com.melbevan.vcc.cme.devicecomm.protocol.charterm.common.AddCharTermSource;

import java.io.IOException;

/**
 * Frame messages with char terminator by adding terminator to the end of messages.
 * 
 * <pre>
 *  &lt;bean id=&quot;myframing&quot; class=&quot;com.melbevan.vcc.cme.devicecomm.protocol.charterm.conversation.AddCharTermConversation&quot;&gt;
 *    &lt;property name=&quot;subConversation&quot;&gt;
 *      &lt;ref bean=&quot;mysub&quot;/&gt;
 *    &lt;/property&gt;
 *    &lt;property name=&quot;charTerminator&quot;&gt;
 *      &lt;value type=&quot;char&quot;&gt;
 *        &#92;n
 *      &lt;/value&gt;
 *    &lt;/property&gt;
 *  &lt;/bean&gt;
 * </pre>
 */
public class AddCharTermConversation implements Conversation
{
    private char charTerminator = '\n';

    private AddCharTermSink sink = new AddCharTermSink(charTerminator);

    private AddCharTermSource source = new AddCharTermSource(charTerminator);

    private Conversation subConversation = null;

    public void setCharTerminator(char charTerminator)
    {
        this.charTerminator = charTerminator;
        // The sink and source keep their own copies of the terminator, so both must be updated
        // here; changing the field alone would not change their framing.
        sink.setCharTerminator(charTerminator);
        source.setCharTerminator(charTerminator);
    }

    public void setSubConversation(Conversation subConversation)
    {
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
