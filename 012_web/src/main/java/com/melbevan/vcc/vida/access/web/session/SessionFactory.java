package com.melbevan.vcc.vida.access.web.session;

import com.melbevan.vcc.vida.access.web.session.impl.LocalSettingsLocalImpl;

/**
 * Factory to create the 'local' objects that run on the client server for
 * Vida.
 *
 */
public class SessionFactory {

	/**
	 * Creates a new Local Settings Services object.
	 */
	public static ILocalSettingsLocal getLocalSettings() {
		// Returns a new instance on every call; nothing is cached or shared.
		return new LocalSettingsLocalImpl();
	}

}
