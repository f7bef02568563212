package com.melbevan.vcc.vida.data.subscription;

import java.util.Collection;

/**
 * What a user's subscription (read from the licence key) allows.
 */
public interface IUserSubscription {

	/** The valid subscriptions found for the user, as ValidSubscriptionBean objects. */
	Collection getValidSubscriptions();

	/**
	 * UserSubscription answers false for every code until a subscription has been chosen.
	 */
	boolean isFunctionalityAllowed(String functionalityCode);

	boolean isInstanceAllowed(String asInstanceId);

	/** The vehicle model CIDs the subscription includes. */
	Collection getIncludedModelCIDCollection();
}
