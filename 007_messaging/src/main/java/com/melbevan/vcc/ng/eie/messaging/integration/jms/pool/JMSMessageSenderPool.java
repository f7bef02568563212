package com.melbevan.vcc.ng.eie.messaging.integration.jms.pool;

import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.melbevan.vcc.ng.eie.messaging.integration.jms.JMSMessageSender;
import com.melbevan.vcc.ng.eie.messaging.integration.jms.JmsConnectionFactoryContainer;

import javax.jms.Destination;

import org.apache.commons.pool.BasePoolableObjectFactory;
import org.apache.commons.pool.impl.GenericObjectPool;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

/**
 * The Class JMSMessageSenderPool.
 */
public class JMSMessageSenderPool extends GenericObjectPool implements
		InitializingBean, DisposableBean {

	/** The logger. */
	private static Logger logger = Logger.getLogger(JMSMessageSenderPool.class);

	/**
	 * The Class PoolableJMSMessageSenderFactory.
	 */
	private class PoolableJMSMessageSenderFactory extends
			BasePoolableObjectFactory {

		/** The destination. */
		private Destination destination;

		/** The connection factory container. */
		private JmsConnectionFactoryContainer connectionFactoryContainer;

		/**
		 * Instantiates a new poolable jMS message sender factory.
		 *
		 * @param connectionFactoryContainer the connection factory container
		 * @param destination the destination
		 */
		public PoolableJMSMessageSenderFactory(
				JmsConnectionFactoryContainer connectionFactoryContainer,
				Destination destination) {
			this.connectionFactoryContainer = connectionFactoryContainer;
			this.destination = destination;
		}

		/* (non-Javadoc)
		 * @see org.apache.commons.pool.BasePoolableObjectFactory#destroyObject(java.lang.Object)
		 */
		@Override
		public void destroyObject(Object messageSender) throws Exception {
			// The pool calls this when a sender is discarded, including when the pool is closed.
			if (logger.isDebugEnabled())
				logger.debug("Destroying JMSMessageSender");
			((JMSMessageSender) messageSender).destroy();
		}

		/* (non-Javadoc)
		 * @see org.apache.commons.pool.BasePoolableObjectFactory#makeObject()
		 */
		@Override
		public Object makeObject() throws Exception {
			if (logger.isDebugEnabled())
				logger.debug("Creating new JMSMessageSender");
			// Every sender in this pool shares the container and destination that were fixed when
			// the pool was initialised.
			return new JMSMessageSender(connectionFactoryContainer, destination);
		}

	}

	/** The destination. */
	private Destination destination;

	/** The connection factory container. */
	private JmsConnectionFactoryContainer connectionFactoryContainer;

	/** The max pool size. */
	private int maxPoolSize = -1;

	/* (non-Javadoc)
	 * @see org.springframework.beans.factory.DisposableBean#destroy()
	 */
	@Override
	public void destroy() throws Exception {
		if (logger.isDebugEnabled())
			logger.debug("Closing pool");
		// Closing the pool on bean shutdown passes the idle senders through destroyObject.
		close();
	}

	/* (non-Javadoc)
	 * @see org.springframework.beans.factory.InitializingBean#afterPropertiesSet()
	 */
	@Override
	public void afterPropertiesSet() throws Exception {
		// This runs after Spring has injected the properties, so the factory gets the configured
		// container and destination. Setting them later does not affect senders this factory
		// creates.
		setFactory(new PoolableJMSMessageSenderFactory(
				connectionFactoryContainer, destination));
		// maxPoolSize caps both active and idle senders. If it is left at -1, that value goes to
		// GenericObjectPool unchanged, where a negative maxActive or maxIdle means no limit.
		setMaxPoolSize(maxPoolSize);
		setMaxActive(maxPoolSize);
		setMaxIdle(maxPoolSize);
		if (logger.isDebugEnabled())
			logger.debug("Pool initialized, destinationName=\""
					+ destination + "\", maxPoolSize=" + maxPoolSize);
	}

	/**
	 * Sets the destination.
	 *
	 * @param destination the destination
	 */
	public void setDestination(Destination destination) {
		this.destination = destination;
	}

	/**
	 * Sets the max pool size.
	 *
	 * @param maxPoolSize the new max pool size
	 */
	public void setMaxPoolSize(int maxPoolSize) {
		this.maxPoolSize = maxPoolSize;
	}

	/**
	 * Sets the connection factory container.
	 *
	 * @param connectionFactoryContainer the new connection factory container
	 */
	public void setConnectionFactoryContainer(
			JmsConnectionFactoryContainer connectionFactoryContainer) {
		this.connectionFactoryContainer = connectionFactoryContainer;
	}

}
