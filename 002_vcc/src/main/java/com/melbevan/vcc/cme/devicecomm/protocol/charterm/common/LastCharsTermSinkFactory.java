package com.melbevan.vcc.cme.devicecomm.protocol.charterm.common;

import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.cme.devicecomm.core.common.SinkFactory;

/**
 * Factory which wraps/decorates sinks with the respective LastCharsTermSink.
 */
public class LastCharsTermSinkFactory implements SinkFactory
{
    /**
     * Null until setLastChars is called; each sink created afterwards copies the value current at
     * creation, so later changes do not reach sinks already handed out.
     */
    private String lastChars = null;

    /**
     * Returns the LastCharsTermSink<br>
     * 
     * This method is not supported!
     * 
     * @see LastCharsTermSinkFactory#createDecodeSink
     */
    public Sink createDecodeSink()
    {
        // Only the wrapping variant is supported, because a LastCharsTermSink needs a sub-sink to
        // pass messages on to.
        throw new UnsupportedOperationException("createDecodeSink()-method not supported");
    }

    /**
     * Wraps sink with LastCharsTermSink
     * 
     * @param sink - sink to decode/decorate with LastCharsTermSink
     * @return LastCharsTermSink
     */
    public Sink createDecodeSink(Sink sink)
    {
        // Each call builds a new sink, so every stream gets its own state instead of sharing one.
        LastCharsTermSink decodeSink = new LastCharsTermSink();
        decodeSink.setLastCharsOfMessage(lastChars);
        decodeSink.setSubSink(sink);
        return decodeSink;
    }

    /**
     * This method is not supported!
     * 
     * @see LastCharsTermSinkFactory#createEncodeSink
     */
    public Sink createEncodeSink()
    {
        throw new UnsupportedOperationException("createEncodeSink()-method not supported");
    }

    /**
     * Wraps sink with LastCharsTermSink
     * 
     * @param sink - sink to encode/decorate with LastCharsTermSink
     * @return LastCharsTermSink
     */
    public Sink createEncodeSink(Sink sink)
    {
        // Encoding uses the same LastCharsTermSink class as decoding; only the wrapped sink
        // differs.
        LastCharsTermSink encodeSink = new LastCharsTermSink();
        encodeSink.setLastCharsOfMessage(lastChars);
        encodeSink.setSubSink(sink);
        return encodeSink;
    }

    /**
     * Sets the String upon which the LastCharsTermSink should base termination of a message.
     *
     * @param lastChars
     */
    public void setLastChars(String lastChars)
    {
        this.lastChars = lastChars;
    }
}
