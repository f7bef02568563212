package com.dorlalor.Titan.crb;

/**
 * Control of the core server process.
 */
public interface ServerCtlCrbOperations
{
    /**
     * Stops the core server process; errors arrive as TitanExceptionCrb.
     */
    void Shutdown() throws TitanExceptionCrb;
}
