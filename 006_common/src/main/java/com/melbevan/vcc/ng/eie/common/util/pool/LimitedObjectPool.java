/*
 * Hands out a fixed set of objects held in a bounded blocking queue. borrowObject takes one and
 * waits while none is free, and returnObject puts one back and waits while the queue is full.
 * setPoolObjects must run before either, because it creates the queue; calling it again replaces
 * the queue, and objects lent from the old one are returned into the new one.
 */
package com.melbevan.vcc.ng.eie.common.util.pool;

import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.util.Collection;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.apache.commons.pool.BaseObjectPool;

public abstract class LimitedObjectPool extends BaseObjectPool {
    private static final Logger logger =
        Logger.getLogger(LimitedObjectPool.class);
    /**
     * Its capacity equals the size of the collection given to setPoolObjects, so it never holds
     * more than that many objects.
     */
    private BlockingQueue<Object> thePool;

    /* (non-Javadoc)
     * @see org.apache.commons.pool.BaseObjectPool#borrowObject()
     */
    @Override
    public Object borrowObject() throws Exception {
        if (logger.isDebugEnabled()) {
            logger.debug("request borrowObject");
        }
        // take blocks the calling thread until an object is available; an interrupt ends the wait
        // with InterruptedException.
        Object obj = thePool.take();
        if (logger.isDebugEnabled()) {
            logger.debug("recieved borrowObject [borrowObject=" + obj +
                "]");
        }
        return obj;
    }

    /* (non-Javadoc)
     * @see org.apache.commons.pool.BaseObjectPool#returnObject(java.lang.Object)
     */
    @Override
    public void returnObject(Object object) throws Exception {
        if (logger.isDebugEnabled()) {
            logger.debug("returning borrowObject [borrowObject=" +
                object + "]");
        }
        // put waits while every slot is filled, so returning an extra object to a full pool blocks
        // the caller.
        thePool.put(object);
    }

    /**
     * Replaces the pool with a bounded queue holding the given objects.
     *
     * @param objectsToPool the objects to pool
     */
    public void setPoolObjects(Collection<Object> objectsToPool) {
        // An empty collection gives capacity 0, which ArrayBlockingQueue rejects with
        // IllegalArgumentException.
        thePool = new ArrayBlockingQueue<Object>(objectsToPool.size());
        thePool.addAll(objectsToPool);
    }
}
