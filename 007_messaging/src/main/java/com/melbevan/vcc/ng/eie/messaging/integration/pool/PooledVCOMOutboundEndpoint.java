/*
 * Pooled endpoint for a messaging client whose sends include replying to a received request's
 * distribution. Both send and sendResponse borrow an endpoint from the pool and delegate the call
 * to it. Each returns the instance in finally, whether the call succeeded or failed. Every failure
 * in borrowing or sending reaches the caller wrapped in the declared resource exception. Unlike
 * PooledOutboundEndpoint, close shuts the pool down, so later borrows are expected to fail and
 * surface as that wrapped exception.
 */
package com.melbevan.vcc.ng.eie.messaging.integration.pool;

import com.melbevan.it.exception.FordResourceException;
import com.melbevan.vcc.jang.messaging.AbstractMessagingException;
import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.melbevan.vcc.ng.eie.messaging.integration.vcom.VCOMOutboundEndpoint;
import com.vcom.client.VcomDistribution;

import java.util.Map;

import org.apache.commons.pool.ObjectPool;

public class PooledVCOMOutboundEndpoint implements VCOMOutboundEndpoint {

    private static final Logger logger = Logger.getLogger(PooledVCOMOutboundEndpoint.class);
    /**
     * Each borrowed instance is cast to the endpoint interface, so the pool must create that type.
     * Otherwise the cast fails and the error is wrapped like any other.
     */
    private ObjectPool objectPool;

    @Override
	public String send(Object message, Map<String, String> properties) throws AbstractMessagingException,
            FordResourceException {
        VCOMOutboundEndpoint outboundEndpoint = null;
        String reply = null;
        try {

            try {
                outboundEndpoint = (VCOMOutboundEndpoint) objectPool.borrowObject();
            } catch (InterruptedException ie) {
                logger.debug("Thread was interrupted!");
                // retry the borrow once after an interruption
                if (null == outboundEndpoint) {
                    outboundEndpoint = (VCOMOutboundEndpoint) objectPool.borrowObject();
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
            // The finally block runs before this exception propagates, so a failed send still
            // returns the instance to the pool.
            throw new FordResourceException(e);
        } finally {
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
        return reply;
    }

    public void setObjectPool(ObjectPool objectPool) {
        this.objectPool = objectPool;
    }

	/**
	 * Mirrors send, but calls sendResponse on the borrowed endpoint and returns its result.
	 */
	@Override
	public String sendResponse(Object responseContent, VcomDistribution requestDistribution)
			throws AbstractMessagingException, FordResourceException {
		VCOMOutboundEndpoint outboundEndpoint = null;
		String reply = null;
		try {

			try {
				outboundEndpoint = (VCOMOutboundEndpoint) objectPool.borrowObject();
			} catch (InterruptedException ie) {
				logger.debug("Thread was interrupted!");
				// retry the borrow once after an interruption
				if (null == outboundEndpoint) {
					outboundEndpoint = (VCOMOutboundEndpoint) objectPool.borrowObject();
				}
			}

			if (logger.isDebugEnabled()) {
				logger.debug("Borrowed outboundEndpoint");
			}
			// The original request's distribution is passed through unchanged, and this method
			// adds only the pooling around the call.
			reply = outboundEndpoint.sendResponse(responseContent, requestDistribution);
			if (logger.isDebugEnabled()) {
				logger.debug("Sent message successfully");
			}

		} catch (Exception e) {
			throw new FordResourceException(e);
		} finally {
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
		return reply;
	}

	/**
	 * Closes the pool that both send paths borrow from, so this belongs at the end of this
	 * endpoint's use.
	 */
	@Override
    public void close() {
        try {
			objectPool.close();
		} catch (Exception e) {
			// failures while closing the pool are ignored
		}
    }
}
