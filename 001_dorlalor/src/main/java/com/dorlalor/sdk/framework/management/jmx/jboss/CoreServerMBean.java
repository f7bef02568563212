/*
 * Management interface exposing the core server's state and a stop operation.
 */
package com.dorlalor.sdk.framework.management.jmx.jboss;

public interface CoreServerMBean {

	public String getState();
	public void stop();
}
