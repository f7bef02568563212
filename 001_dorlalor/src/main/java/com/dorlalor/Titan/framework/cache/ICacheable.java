package com.dorlalor.Titan.framework.cache;

/**
 * Marker interface for objects that can be stored in a cache.
 */
public interface ICacheable
{
}
