package com.dorlalor.Titan.framework.cache;

/**
 * This cache implementation allows you to configure the cache size
 *
 */
public class ConfigurableCache extends Cache
{
    /**
     * Adds nothing over Cache; the capacity is set either here or through configure.
     */
    public ConfigurableCache()
    {
        super();
    }
	
    public ConfigurableCache(int capacity)
    {
        super(capacity);
    }
}
