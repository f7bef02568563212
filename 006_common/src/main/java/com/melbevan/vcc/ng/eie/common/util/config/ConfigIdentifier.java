/*
 * Declares one method that supplies a config identifier; FolderConfigIdentifier implements it.
 */
package com.melbevan.vcc.ng.eie.common.util.config;

public interface ConfigIdentifier {
	public String getConfigIdentifier();
}
