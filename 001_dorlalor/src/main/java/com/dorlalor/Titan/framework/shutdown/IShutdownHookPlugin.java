/*
 * Marker type for plugins that can be registered as JVM shutdown hooks.
 */
package com.dorlalor.Titan.framework.shutdown;

import com.dorlalor.sdk.plugins.IPlugin;

public interface IShutdownHookPlugin extends IPlugin
{
}
