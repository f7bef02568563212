package com.dorlalor.Titan.framework.container;

import com.dorlalor.sdk.framework.configuration.IConfigurable;
import com.dorlalor.sdk.plugins.IPlugin;

/**
 * Read access to the plugins a container has registered, looked up by name.
 */
public interface IContainer extends IConfigurable
{
    /** get a list of all registered plugin names */
    public String[] getPluginList();
    
    /** 
     * this method will return the plugin from the table of registered plugins
     * according to the given plugin name 
     */
    public IPlugin getPlugin(String a_pluginName);
}
