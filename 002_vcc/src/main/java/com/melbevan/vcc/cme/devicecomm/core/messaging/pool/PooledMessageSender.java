/*
 * Lets several MessageSender instances act as one. Each write borrows a sender from a
 * LimitedObjectPool, writes through it and returns it, while open and close reach every sender in
 * the list. The list comes from a MessageSenderProvider through the setter, which must run before
 * open, write or close, since they all read the list or the pool it fills.
 */
package com.melbevan.vcc.cme.devicecomm.core.messaging.pool;

import com.melbevan.vcc.cme.devicecomm.core.messaging.MessageSender;
import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.melbevan.vcc.ng.eie.common.util.pool.LimitedObjectPool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Delegates to a pool of MessageSender and offers an MessageSender interface 
 * to it. 
 */
public class PooledMessageSender implements MessageSender {

    private static final Logger logger = Logger.getLogger(PooledMessageSender.class);

    /**
     * An invalidated sender is handed back with returnObject rather than dropped from the pool.
     */
    private LimitedObjectPool objectPool = new LimitedObjectPool() {
        @Override
        public void invalidateObject(Object object) throws Exception {
            returnObject(object);
        }
    };

    private List<MessageSender> messageSenders;

    @Override
    public void write(byte[] data, int off, int len) throws IOException {

        MessageSender sender = null;
        try {
            try {
                sender = (MessageSender) objectPool.borrowObject();
            } catch (Exception e) {
                IOException ioe = new IOException("Failed borrowing object from pool. ");
                ioe.initCause(e);
                throw ioe;
            }
            sender.write(data, off, len);
        } finally {
            // The sender goes back to the pool even when its write throws, and an IOException from
            // returning it replaces any exception from the write.
            if (sender != null) {
                try {
                    objectPool.returnObject(sender);
                } catch (Exception e) {
                    IOException ioe = new IOException("Failed returning object to pool. ");
                    ioe.initCause(e);
                    throw ioe;
                }
            }
        }

    }

    @Override
    public void write(byte[] data) throws IOException {
        write(data, 0, data.length);
    }

    @Override
    public void close() throws IOException {
        // Each sender is closed even if an earlier one fails, and failures are only logged.
        for (MessageSender messageSender : messageSenders) {
            try {
                messageSender.close();
            } catch (IOException ioe) {
                logger.warn("Closing message-sender caused exception", ioe);
            }
        }
    }

    @Override
    public void open() throws IOException {
        for (MessageSender messageSender : messageSenders) {
            messageSender.open();
        }
    }

    /**
     * Injection point.
     */
    public void setMessageSenderProvider(MessageSenderProvider messageSenderProvider) {
        messageSenders = messageSenderProvider.provideMessageSenders();
        // The pool gets its own copy of the list, while the field keeps the original for open and
        // close.
        objectPool.setPoolObjects(new ArrayList<>(messageSenders));
    }
}
