package com.dorlalor.Titan.framework.cache;

import com.dorlalor.sdk.framework.configuration.ConfigurationException;
import com.dorlalor.sdk.framework.configuration.IConfigurable;
import com.dorlalor.sdk.framework.configuration.IConfiguration;

/** 
 * It is a cache that does nothing, if you want cache turned off you can
 * configure cache component in context.conf.xml to be an instance of this class
 * 
 */
public class EmptyCache implements IMultiKeyCache, IConfigurable
{
    /* (non-Javadoc)
     * @see com.dorlalor.Titan.framework.cache.ICache#putObject(java.lang.Object, com.dorlalor.Titan.framework.cache.ICacheable)
     */
    public void putObject(Object key, ICacheable obj)
    {
        // DO NOTHING!    
    }
	
    /* (non-Javadoc)
     * @see com.dorlalor.Titan.framework.cache.ICache#getObject(java.lang.Object)
     */
    public ICacheable getObject(Object key)
    {
        return null;
    }
	
    /* (non-Javadoc)
     * @see com.dorlalor.Titan.framework.cache.IMultiKeyCache#addObjectKey(java.lang.Object, java.lang.Object)
     */
    public void addObjectKey(Object someKey, Object newKey)
    {
        // DO NOTHING!
    }
	
    public void clear()
    {
        // DO NOTHING!
    }

    public void configure(IConfiguration configuration)
	    throws ConfigurationException
    {
        // DO NOTHING!
    }

    public void release()
    {
        // DO NOTHING!
    }

}
