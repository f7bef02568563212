/*
 * Forwards each Conversation call to one of three independently settable delegates: writes go to
 * the sink, reads to the source, and open and close to the channel. The three may be different
 * objects or the same one, and any of them may be left null. A call whose delegate is missing is
 * skipped rather than failing, so a partly wired conversation still works for the roles that are
 * set.
 */
package com.melbevan.vcc.cme.devicecomm.core.conversation;

import com.melbevan.vcc.cme.devicecomm.core.common.Channel;
import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.cme.devicecomm.core.common.Source;
import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.IOException;

/**
 * Conversation that hooks separately set sink, source and channel implementations together.
 */
public class DelegateConversation implements Conversation {

    private static final Logger log = Logger.getLogger(DelegateConversation.class);

    private Channel delegateChannel = null;
    private Sink delegateSink = null;
    private Source delegateSource = null;

    @Override
    public void write(byte[] data) throws IOException {
        if (delegateSink != null) {
            this.delegateSink.write(data);
        }
    }

    @Override
    public void write(byte[] data, int off, int len) throws IOException {
        if (delegateSink != null) {
            this.delegateSink.write(data, off, len);
        } else {
            log.debug("Write not performed - No delegate sink implementation set");
        }
    }

    /**
     * With no source set this returns -1, the java.io end-of-stream value, so a caller that loops
     * until -1 stops at once.
     */
    @Override
    public int read(byte[] data) throws IOException {
        if (delegateSource != null) {
            return this.delegateSource.read(data);
        } else {
            log.debug("Read not performed - No delegate source implementation set");
            return -1;
        }
    }

    @Override
    public int read(byte[] data, int off, int len) throws IOException {
        if (delegateSource != null) {
            return this.delegateSource.read(data, off, len);
        } else {
            log.debug("Read not performed - No delegate source implementation set");
            return -1;
        }
    }

    @Override
    public void close() throws IOException {
        if (delegateChannel != null) {
            this.delegateChannel.close();
        } else {
            log.debug("Close not performed - No delegate channel implementation set");
        }
    }

    @Override
    public void open() throws IOException {
        if (delegateChannel != null) {
            this.delegateChannel.open();
        } else {
            log.debug("Open not performed - No delegate channel implementation set");
        }
    }

    /**
     * Each setter may be called at any time, and passing null turns that role back into a no-op.
     */
    public void setDelegateChannel(Channel delegateChannel) {
        this.delegateChannel = delegateChannel;
    }

    public void setDelegateSink(Sink delegateSink) {
        this.delegateSink = delegateSink;
    }

    public void setDelegateSource(Source delegateSource) {
        this.delegateSource = delegateSource;
    }

}
