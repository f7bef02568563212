package com.dorlalor.Titan.framework.cache;

import com.dorlalor.sdk.framework.logger.Logger;

import java.util.HashSet;
import java.util.Iterator;

/**
 * this class is the cash manager used to regeister all the cashes that are in use during
 * the life cycle of the server.
 */
public class CacheManager
{
	// Holds the list of caches that should be reset when needed
	private HashSet m_RegisteredCacheObjects = new HashSet();

	// CacheManager Unique identifier
	public static final String UID = "CacheManager";

	/**
	 * this method takes the Icache objecty as an argumaent and registers it
	 * @param a_obj
	 */
	public void register(ICache a_obj)
	{
		if(a_obj != null) 
		{
			// Backed by a HashSet, so registering the same instance twice has no effect, and
			// caches stay reachable here until unregistered.
			boolean bRes = m_RegisteredCacheObjects.add(a_obj);
			if(!bRes)
			{
				Logger.log(UID,Logger.DEBUG_PRIORITY,"framework.debug", "register: this instance already was registered");			
			}
		}
	}

	/**
	 * Unregister the cache from CacheManager
	 * @param a_obj - the object which need to be unregistered 
	 */
	public void unregister(ICache a_obj)
	{
		if(a_obj != null) 
		{
			boolean bRes = m_RegisteredCacheObjects.remove(a_obj);
			if(!bRes)
			{
				Logger.log(UID,Logger.DEBUG_PRIORITY,"framework.debug", "unregister: this instance wasn't found in the list of registered objects");			
			}
		}		
	}

	/**
	 * this method that goes ove any single cache in the list of cashes and clears the
	 * memory from all the old data.
	 */
	public void clearCache()
	{
		// No reason to create iterators if there are no instances in the list.
		if ( m_RegisteredCacheObjects.isEmpty() )
		{
			return;
		}

		// Goes over all the instances in the set and call clear for each instance.
		for ( Iterator iter = m_RegisteredCacheObjects.iterator(); iter.hasNext(); )
		{
			ICache cacheObj = (ICache)iter.next();
			cacheObj.clear();
		}
	}
}
