package com.melbevan.vcc.vida.data.subscription;

import java.io.Serializable;

/**
 * One subscription of the user that is valid now: its id and name.
 */
public class ValidSubscriptionBean implements Serializable {

	/**
	 * Both fields are final, so a bean never changes after construction. Nulls are accepted as
	 * given.
	 */
	private final String id;
	private final String name;

	public ValidSubscriptionBean(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return "ValidSubscriptionBean[id=" + id + ", name=" + name + "]";
	}
}
