package com.dorlalor.Titan.framework.cache;

/**
 * This interface defines a more specialized cache,
 * that enables the adding of more keys to an already cached object
 */
public interface IMultiKeyCache extends ICache
{

	/**
	 * Adding a key to an already cached object, in order to enable it's findind
	 * @param someKey	Key of some cached object
	 * @param newKey	New key to add to that object
	 */
	public abstract void addObjectKey(Object someKey, Object newKey);

}
