package com.dorlalor.Titan.framework.container.plugin;

import com.dorlalor.Titan.framework.container.IContainer;

/**
 * Implemented by plugins that need their container. Container calls setContainer right after
 * adding such a plugin to its registry.
 */
public interface IContainerReference
{
    /**
     * Set the container of the plugin.
     * This method will be called when the plugin is registered in the container.
     * 
     * @param a_Container   Reference to a container that holds the plugin
     */
    public void setContainer(IContainer a_Container);
}
