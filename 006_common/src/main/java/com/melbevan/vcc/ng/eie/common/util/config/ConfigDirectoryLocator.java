/*
 * Declares one method that supplies a config directory as a String.
 */
package com.melbevan.vcc.ng.eie.common.util.config;

public interface ConfigDirectoryLocator {
	public String getConfigDirectory();
}
