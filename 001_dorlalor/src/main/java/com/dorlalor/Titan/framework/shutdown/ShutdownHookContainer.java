/*
 * When the container is configured, registers each of its plugins with the JVM as a shutdown hook.
 * configure first lets the base Container configure itself. It then walks the plugin list, fetches
 * each plugin by name and passes it to Runtime.addShutdownHook. Any failure is logged and rethrown
 * as a ConfigurationException carrying the original exception's text.
 */
package com.dorlalor.Titan.framework.shutdown;

import com.dorlalor.Titan.framework.container.Container;
import com.dorlalor.sdk.framework.configuration.ConfigurationException;
import com.dorlalor.sdk.framework.configuration.IConfigurable;
import com.dorlalor.sdk.framework.configuration.IConfiguration;
import com.dorlalor.sdk.framework.logger.Logger;

public class ShutdownHookContainer
extends Container
implements IConfigurable, IShutdownHookContainer
{
    static final String SHUTDOWN_HOOKS_CONTAINER_ELEMENT = "ShutdownHooks";
    static final String SHUTDOWN_HOOK_ELEMENT = "ShutdownHook";
    static final String CLASS_ATTRIBUTE = "Class";
    static final String NAME_ATTRIBUTE = "Name";

    /**
     * @see com.dorlalor.sdk.framework.configuration.IConfigurable#configure(IConfiguration)
     */
    public void configure(IConfiguration a_Configuration)
    throws ConfigurationException
    {
        super.configure(a_Configuration);

        try
        {
            addShutdownHooks();
        }
        catch ( Exception ex )
        {
            Logger.log( this, Logger.ERROR_PRIORITY, "framework.error", "Configuration exception" + ex.getMessage() );
            throw new ConfigurationException(ex.toString());
        }
    }

    void addShutdownHooks()
    throws ShutdownHookException

    {
        String tmpClassName = null;

        Class tmpClass = null;
        String pluginsList [] = null;
        IShutdownHookPlugin shutdownHookPlugin = null;
        String shutdownHookPluginName = null;

        try
        {
            pluginsList = getPluginList();
            // The loop stops at the first exception, and hooks registered before that point stay
            // registered.
            for (int i=0; i<pluginsList.length; i++)
            {
                shutdownHookPluginName = pluginsList[i];
                // Every listed plugin must implement IShutdownHookPlugin. Otherwise a
                // ClassCastException reaches configure's catch and becomes a
                // ConfigurationException.
                shutdownHookPlugin = (IShutdownHookPlugin)getPlugin(pluginsList[i]);
                addShutdownHookPlugin(shutdownHookPlugin);
            }
        }
        catch( ShutdownHookException ex )
         {
            Logger.log(this,
            Logger.ERROR_PRIORITY,
            "framework.error",
            "Error when adding shutdown hook " +
            shutdownHookPluginName + " PlugIn " + ex.toString());
            throw ex;
        }
    }

    public void addShutdownHookPlugin(IShutdownHookPlugin a_ShutdownPlugin)
    throws ShutdownHookException
    {
       // The plugin must also be a Thread subclass for this cast to work. The JVM starts that
       // thread at shutdown, and registering the same instance twice throws
       // IllegalArgumentException.
       Runtime.getRuntime().addShutdownHook((Thread)a_ShutdownPlugin);
    }
}
