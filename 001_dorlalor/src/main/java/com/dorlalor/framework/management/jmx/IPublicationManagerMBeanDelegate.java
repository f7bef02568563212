/*
 * Declares management operations that load or unload applications and titles, each returning a
 * String result.
 */
package com.dorlalor.framework.management.jmx;

import com.dorlalor.framework.jmx.IEnigmaMBeanDelegate;

public interface IPublicationManagerMBeanDelegate extends IEnigmaMBeanDelegate
{
	
	String loadApplication(String applicationName, boolean load);
	
	String unloadApplication(String applicationName);
	
	String loadTitle(String anApplicationName, String aTitleName);
	
	String unloadTitle(String aTitleName);
	
}
