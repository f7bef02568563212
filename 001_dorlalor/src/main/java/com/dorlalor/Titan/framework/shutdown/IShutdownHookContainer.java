/*
 * Contract for registering a shutdown hook plugin, which may fail with ShutdownHookException.
 */
package com.dorlalor.Titan.framework.shutdown;

public interface IShutdownHookContainer
{
    public void addShutdownHookPlugin(IShutdownHookPlugin a_ShutdownHook)
    throws ShutdownHookException;
}
