package com.melbevan.vcc.ng.eie.messaging.integration.jms.impl;

import com.melbevan.vcc.ng.eie.messaging.integration.jms.JmsConnectionFactoryContainer;

import javax.jms.ConnectionFactory;

/**
 * The Class JmsConnectionFactoryDefinedContainer.
 */
public class JmsConnectionFactoryDefinedContainer implements
		JmsConnectionFactoryContainer {

	/** The connection factory. */
	ConnectionFactory connectionFactory;

	/** The topics created dynamically. */
	boolean topicsCreatedDynamically = false;

	/** The topic name prefix. */
	String topicNamePrefix = "";

	/** The topic name suffix. */
	String topicNameSuffix = "";
	
	/** The pub sub domain. */
	boolean pubSubDomain = false;

	/* (non-Javadoc)
	 * @see com.melbevan.vcc.ng.eie.messaging.integration.jms.JmsConnectionFactoryContainer#isPubSubDomain()
	 */
	@Override
	public boolean isPubSubDomain() {
	  	// Defaults to false unless the setter is called.
	  	return pubSubDomain;
	}
	
	/**
	 * Sets the pub sub domain.
	 *
	 * @param pubSubDomain the new pub sub domain
	 */
	public void setPubSubDomain(boolean pubSubDomain) {
		this.pubSubDomain = pubSubDomain;
	}
	
	/* (non-Javadoc)
	 * @see com.melbevan.vcc.ng.eie.messaging.integration.jms.JmsConnectionFactoryContainer#isTopicsCreatedDynamically()
	 */
	@Override
	public boolean isTopicsCreatedDynamically() {
		// Defaults to false, so topics are not treated as created dynamically unless this is
		// configured.
		return topicsCreatedDynamically;
	}

	/**
	 * Sets the topics created dynamically.
	 *
	 * @param topicsCreatedDynamically the new topics created dynamically
	 */
	public void setTopicsCreatedDynamically(boolean topicsCreatedDynamically) {
		this.topicsCreatedDynamically = topicsCreatedDynamically;
	}

	/* (non-Javadoc)
	 * @see com.melbevan.vcc.ng.eie.messaging.integration.jms.JmsConnectionFactoryContainer#getConnectionFactory()
	 */
	@Override
	public ConnectionFactory getConnectionFactory() {
		// This is null until setConnectionFactory is called; no default is supplied.
		return connectionFactory;
	}

	/**
	 * Sets the connection factory.
	 *
	 * @param connectionFactory the new connection factory
	 */
	public void setConnectionFactory(ConnectionFactory connectionFactory) {
		this.connectionFactory = connectionFactory;
	}

	/* (non-Javadoc)
	 * @see com.melbevan.vcc.ng.eie.messaging.integration.jms.JmsConnectionFactoryContainer#getTopicNamePrefix()
	 */
	@Override
	public String getTopicNamePrefix() {
		// Starts as an empty string rather than null, so a name built from prefix plus suffix
		// needs no null check unless the setter is given null.
		return topicNamePrefix;
	}

	/**
	 * Sets the topic name prefix.
	 *
	 * @param topicNamePrefix the new topic name prefix
	 */
	public void setTopicNamePrefix(String topicNamePrefix) {
		this.topicNamePrefix = topicNamePrefix;
	}

	/* (non-Javadoc)
	 * @see com.melbevan.vcc.ng.eie.messaging.integration.jms.JmsConnectionFactoryContainer#getTopicNameSuffix()
	 */
	@Override
	public String getTopicNameSuffix() {
		// Starts as an empty string, for the same reason as the prefix.
		return topicNameSuffix;
	}

	/**
	 * Sets the topic name suffix.
	 *
	 * @param topicNameSuffix the new topic name suffix
	 */
	public void setTopicNameSuffix(String topicNameSuffix) {
		this.topicNameSuffix = topicNameSuffix;
	}

}
