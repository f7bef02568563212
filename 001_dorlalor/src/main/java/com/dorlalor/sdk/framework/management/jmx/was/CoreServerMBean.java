/*
 * Reports the core server's state to the WebSphere runtime: getState calls the shared
 * CoreServerMBeanDelegate under a JMX agent request context, then puts the caller's context back.
 */
package com.dorlalor.sdk.framework.management.jmx.was;

import com.dorlalor.framework.management.jmx.CoreServerMBeanDelegate;
import com.dorlalor.framework.management.jmx.ICoreServerMBeanDelegate;
import com.dorlalor.sdk.framework.management.ContextManager;
import com.dorlalor.sdk.framework.management.RequestContext;
import com.ibm.websphere.management.RuntimeCollaborator;

public class CoreServerMBean
    extends RuntimeCollaborator
    implements ICoreServerMBeanDelegate
{
    public String getState()
    {
        String retval = null;
        RequestContext oldContext = null;

        try {
            /*
             * switch to context of JMX agent
             */
            RequestContext jmxAgentContext = new RequestContext("JMXAgent","System");
            // Keeps the context that the switch returns, so the finally block can put it back even
            // if the delegate throws.
            oldContext = ContextManager.switchRequestContext(jmxAgentContext);

            ICoreServerMBeanDelegate delegate = CoreServerMBeanDelegate.getInstance();
            // The delegate's answer is returned as is, with no conversion here.
            retval = delegate.getState();

        } finally {
            /*
             * restore context
             */
            ContextManager.switchRequestContext(oldContext);

        }

        return retval;
    
    }
    

}
