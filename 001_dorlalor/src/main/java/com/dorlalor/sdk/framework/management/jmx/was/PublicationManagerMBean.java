package com.dorlalor.sdk.framework.management.jmx.was;

import com.dorlalor.framework.management.jmx.IPublicationManagerMBeanDelegate;
import com.dorlalor.framework.management.jmx.PublicationManagerMBeanDelegate;
import com.dorlalor.sdk.framework.management.ContextManager;
import com.dorlalor.sdk.framework.management.RequestContext;
import com.ibm.websphere.management.RuntimeCollaborator;

/**
 * WebSphere JMX front for publication management; every operation runs the shared delegate under
 * the JMX agent request context and then restores the caller's context.
 */
public class PublicationManagerMBean
    extends RuntimeCollaborator
    implements IPublicationManagerMBeanDelegate
{
    public PublicationManagerMBean()
    {
    }

    /* *************************************************************
     * Attributes 
     **************************************************************/

    public String getState()
    {
        String retval = null;
        // Null until the switch succeeds, so a failed switch hands null back to the context
        // manager when it is restored.
        RequestContext oldContext = null;

        try {

            /*
            * switch to context of JMX agent
            */
            RequestContext jmxAgentContext = new RequestContext("JMXAgent","System");
            // The returned context is the caller's own; it must be captured here, before the
            // delegate runs, so it can be restored afterwards.
            oldContext = ContextManager.switchRequestContext(jmxAgentContext);

            IPublicationManagerMBeanDelegate delegate = PublicationManagerMBeanDelegate.getInstance();
            // Delegate exceptions pass through unchanged; the finally block restores the caller's
            // context either way.
            retval = delegate.getState();

        } finally {
            /*
             * restore context
             */
            ContextManager.switchRequestContext(oldContext);

        }

        return retval;
    }

    /**
     * Loads an application in the Enigma Publication Server. 
     *
     * @param a_sApplicationName the name of the application to load
     *
     * @param a_bLoadTitles true if titles are to be loaded; false otherwise. 
     * 
     * @return a <code>String</code> containing the operation's result
     */
    public String loadApplication(String a_sApplicationName, boolean a_bLoadTitles)
    {
        String retval = null;
        RequestContext oldContext = null;

        try {

            /*
            * switch to context of JMX agent
            */
            RequestContext jmxAgentContext = new RequestContext("JMXAgent","System");
            // Same switch and restore pattern as getState, so loading runs with the JMX agent's
            // identity and never with the caller's.
            oldContext = ContextManager.switchRequestContext(jmxAgentContext);

            IPublicationManagerMBeanDelegate delegate = PublicationManagerMBeanDelegate.getInstance();
            // The titles flag is passed through unchanged; how it is used is left to the delegate.
            retval = delegate.loadApplication(a_sApplicationName,a_bLoadTitles);

        } finally {
            /*
             * restore context
             */
            ContextManager.switchRequestContext(oldContext);

        }

        return retval;
    }

    /**
     * Unloads an application name from the Enigma Publication Server. 
     *
     * @param a_sApplicationName the name of the application to unload
     * 
     * @return a <code>String</code> containing the operation's result
     */
    public String unloadApplication(String a_sApplicationName)
    {
        String retval = null;
        RequestContext oldContext = null;

        try {

            /*
            * switch to context of JMX agent
            */
            RequestContext jmxAgentContext = new RequestContext("JMXAgent","System");
            oldContext = ContextManager.switchRequestContext(jmxAgentContext);

            IPublicationManagerMBeanDelegate delegate = PublicationManagerMBeanDelegate.getInstance();
            // The result string comes from the delegate as is; this class adds no interpretation
            // of success or failure.
            retval = delegate.unloadApplication(a_sApplicationName);

        } finally {
            /*
             * restore context
             */
            ContextManager.switchRequestContext(oldContext);

        }

        return retval;

    }

    /**
     * Loads a title in the Enigma Publication Server. 
     *
     * @param a_sTitleName the name of the title to load
     *
     * @param a_sApplicationName the name of the application containing the title
     * 
     * @return a <code>String</code> containing the operation's result
     */
    public String loadTitle(String a_sTitleName, String a_sApplicationName)
    {
        String retval = null;
        RequestContext oldContext = null;

        try {

            /*
            * switch to context of JMX agent
            */
            RequestContext jmxAgentContext = new RequestContext("JMXAgent","System");
            // Loading a title depends on its application name, and both names are forwarded in the
            // same order as the delegate expects.
            oldContext = ContextManager.switchRequestContext(jmxAgentContext);

            IPublicationManagerMBeanDelegate delegate = PublicationManagerMBeanDelegate.getInstance();
            retval = delegate.loadTitle(a_sTitleName,a_sApplicationName);

        } finally {
             /*
             * restore context
             */
            ContextManager.switchRequestContext(oldContext);

        }

        return retval;

    }

    /**
     * Unloads a title from the Enigma Publication Server. 
     *
     * @param a_sTitleName the name of the title to unload
     * 
     * @return a <code>String</code> containing the operation's result
     */
    public String unloadTitle(String a_sTitleName)
    {
        String retval = null;
        RequestContext oldContext = null;

        try {

            /*
            * switch to context of JMX agent
            */
            RequestContext jmxAgentContext = new RequestContext("JMXAgent","System");
            oldContext = ContextManager.switchRequestContext(jmxAgentContext);

            IPublicationManagerMBeanDelegate delegate = PublicationManagerMBeanDelegate.getInstance();
            // Only the title name is sent, so the delegate itself has to resolve which application
            // holds it.
            retval = delegate.unloadTitle(a_sTitleName);

        } finally {
             /*
             * restore context
             */
            ContextManager.switchRequestContext(oldContext);

        }

        return retval;


    }

}
