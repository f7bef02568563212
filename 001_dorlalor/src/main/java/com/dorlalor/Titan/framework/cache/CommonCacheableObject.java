package com.dorlalor.Titan.framework.cache;

/**
 * CommonCacheableObject holds Object and implements ICacheable
 */
public class CommonCacheableObject implements ICacheable
{
	/**
	 * m_Object inner Object
	 */
	public Object m_Object = null;

	/**
	 * constructor for CommonCacheableObject class
	 * @param a_obj
	 */
	public CommonCacheableObject(Object a_obj)
	{
		// The wrapped object is kept by reference and the field is public, so holders can replace
		// it.
		m_Object = a_obj;
	}
}
