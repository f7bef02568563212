package com.melbevan.vcc.vadis2004.common.vo;

/**
 * This interface defines all constants related
 * to messages.
 *
 */

public interface IMessageEntities
{
	/** message type for operation new/updated subscription, coming from Webshop */
	public static final String MESSAGE_TYPE_NEW_UPDATED_SUBSCRIPTION = "NewUpdatedSubscription";

	/** message type for operation change of address, coming from Webshop */
	public static final String MESSAGE_TYPE_CHANGE_OF_ADDRESS = "ChangeOfAddress";

	/** message type for operation stop of subscription, coming from Webshop */
	public static final String MESSAGE_TYPE_STOP_OF_SUBSCRIPTION = "StopOfSubscription";

	/** message type for operation new/updated subscription, coming from KenCook */
	public static final String MESSAGE_STOREFRONT_ORDER_KENCOOK = "StoreFrontOrderKenCook";

	/** the JNDI name of the WebShop Queue Connection Factory */
	public static final String JNDI_QUEUE_CONNECTION_FACTORY = "jms/webshop/WebShopQCF";

	/** the JNDI name of the WebShop message type new_updated_sub Queue */
	public static final String JNDI_MESSAGE_TYPE_NEW_UPDATED_SUBSCRIPTION = "jms/webshop/NewUpdatedSubscription";

	/** the JNDI name of the WebShop message type change_of_address Queue */
	public static final String JNDI_MESSAGE_TYPE_CHANGE_OF_ADDRESS = "jms/webshop/ChangeAddress";

	/** the JNDI name of the WebShop message type stop_of_sub Queue */
	public static final String JNDI_MESSAGE_TYPE_STOP_OF_SUBSCRIPTION = "jms/webshop/StopSubscription";

	/** the JNDI name for the renewal Queue */                                        
	public static final String JNDI_MESSAGE_TYPE_RENEWAL = "jms/webshop/Renewal" ;

	/** the JNDI name of the KenCook storefront message type Queue */
	public static final String JNDI_MESSAGE_STOREFRONT_ORDER_KENCOOK = "jms/kencook/KenCookNewUpdatedSubscription";

	/** the JNDI name of the WebShop message type address_update Queue */
	public static final String JNDI_MESSAGE_TYPE_ADDRESS_UPDATE = "jms/webshop/AddressUpdate";
}
