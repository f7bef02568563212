package com.dorlalor.Titan.framework.cache;

import com.dorlalor.framework.component.IRelease;

/**
 * This interface defines the cache operations
 */
public interface ICache extends IRelease 
{
	/**
	 * Saving the object with the given key
	 * @param key	The key of the object
	 * @param obj	The object
	 */
	void putObject(Object key, ICacheable obj);

	
	/**
	 * Getting the object with the given key
	 * @param key	Key of the object wanted
	 * @return ICacheable	The saved object
	 */ 
	ICacheable getObject(Object key);

	/**
	 * Deleting the entire cache 
	 */
	void clear();

}
