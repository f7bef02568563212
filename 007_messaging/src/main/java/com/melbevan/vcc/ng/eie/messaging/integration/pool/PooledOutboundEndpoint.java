/*
 * Sends each message through an endpoint borrowed from a shared object pool, so callers use one
 * endpoint while the pool manages many. Each call borrows an instance, sends through it, and
 * returns it in finally, so it goes back to the pool on both success and failure. Any exception
 * from borrowing or sending reaches the caller wrapped in the method's declared resource
 * exception. The pool must be set before the first send.
 */
package com.melbevan.vcc.ng.eie.messaging.integration.pool;

import com.melbevan.it.exception.FordResourceException;
import com.melbevan.vcc.jang.messaging.AbstractMessagingException;
import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.melbevan.vcc.ng.eie.messaging.integration.OutboundEndpoint;

import java.util.Map;

import org.apache.commons.pool.ObjectPool;

public class PooledOutboundEndpoint implements OutboundEndpoint {

    private static final Logger logger = Logger.getLogger(PooledOutboundEndpoint.class);
    private ObjectPool objectPool;

    @Override
    public String send(Object message, Map<String, String> properties) throws AbstractMessagingException,
            FordResourceException {
        OutboundEndpoint outboundEndpoint = null;
        String reply = null;
        try {

            try {
                outboundEndpoint = (OutboundEndpoint) objectPool.borrowObject();
            } catch (InterruptedException ie) {
                logger.debug("Thread was interrupted!");
                // retry the borrow once after an interruption
                if (null == outboundEndpoint) {
                    outboundEndpoint = (OutboundEndpoint) objectPool.borrowObject();
                }
            }

            if (logger.isDebugEnabled()) {
                logger.debug("Borrowed outboundEndpoint");
            }
            reply = outboundEndpoint.send(message, properties);
            if (logger.isDebugEnabled()) {
                logger.debug("Sent message successfully");
            }

        } catch (Exception e) {
            // This also wraps the declared messaging exception, so callers only ever see the
            // resource type.
            throw new FordResourceException(e);
        } finally {
            // The endpoint is null when the borrow failed, so there is nothing to return.
            if (null != outboundEndpoint) {
                try {
                    objectPool.returnObject(outboundEndpoint);
                    if (logger.isDebugEnabled()) {
                        logger.debug("Returned outboundEndpoint.");
                    }
                } catch (Exception e) {
                    logger.warn("Failed returning outboundEndpoint", e);
                }
            }
        }
        // The borrowed endpoint's return value is passed back to the caller.
        return reply;
    }

    public void setObjectPool(ObjectPool objectPool) {
        this.objectPool = objectPool;
    }

    /**
     * There is nothing to release here, and the pool is left open.
     */
    @Override
    public void close() {
    }

}
