package com.melbevan.vcc.vida.data.utils;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

/**
 * Gives the JNDI InitialContext of the container (configured by the environment / jndi.properties).
 */
public class JndiUtils {

	private static Logger log = Logger.getLogger(JndiUtils.class);

	/** Returns null when no InitialContext can be created. */
	public static InitialContext getInitialContext() {
		try {
			return new InitialContext();
		} catch (NamingException e) {
			// The failure is only logged. Callers get null and must check for it before any
			// lookup.
			log.error("Unable to create the JNDI InitialContext", e);
			return null;
		}
	}
}
