/*
 * JMX bean that starts the core server through the CoreServerMBeanDelegate singleton when
 * constructed, and forwards state queries and stop requests to that same singleton.
 */
package com.dorlalor.sdk.framework.management.jmx.jboss;

import com.dorlalor.framework.management.jmx.CoreServerMBeanDelegate;

public class CoreServer implements CoreServerMBean {

    	/**
    	 * A start failure is only printed, so the bean is still created.
    	 */
    	public CoreServer() {
		try {
			CoreServerMBeanDelegate coreServerDelegate = CoreServerMBeanDelegate.getInstance();
			coreServerDelegate.startServer();
			} catch (Exception e) {
                        System.out.println(e.getMessage());
			}
        }

	public String getState() {
		CoreServerMBeanDelegate coreServerDelegate = CoreServerMBeanDelegate.getInstance();
		return coreServerDelegate.getState();
	}


	public void stop() {
		CoreServerMBeanDelegate coreServerDelegate = CoreServerMBeanDelegate.getInstance();
		coreServerDelegate.stopServer();	
	}

}
