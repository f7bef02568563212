package com.melbevan.vcc.ng.eie.messaging.integration.jms;

import javax.jms.ConnectionFactory;

/**
 * The Interface JmsConnectionFactoryContainer.
 */
public interface JmsConnectionFactoryContainer {

	/**
	 * Checks if is topics created dynamically.
	 *
	 * @return true, if is topics created dynamically
	 */
	public boolean isTopicsCreatedDynamically();

	/**
	 * Gets the topic name prefix.
	 *
	 * @return the topic name prefix
	 */
	public String getTopicNamePrefix();

	/**
	 * Gets the topic name suffix.
	 *
	 * @return the topic name suffix
	 */
	public String getTopicNameSuffix();

	/**
	 * Gets the connection factory.
	 *
	 * @return the connection factory
	 */
	public ConnectionFactory getConnectionFactory();
	
	/**
	 * Checks if is pub sub domain.
	 *
	 * @return true, if is pub sub domain
	 */
	public boolean isPubSubDomain();

}
