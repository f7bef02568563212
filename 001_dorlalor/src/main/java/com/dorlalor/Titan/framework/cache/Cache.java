package com.dorlalor.Titan.framework.cache;

import EDU.oswego.cs.dl.util.concurrent.ReadWriteLock;
import EDU.oswego.cs.dl.util.concurrent.WriterPreferenceReadWriteLock;

import com.dorlalor.sdk.framework.configuration.ConfigurationException;
import com.dorlalor.sdk.framework.configuration.IConfigurable;
import com.dorlalor.sdk.framework.configuration.IConfiguration;
import com.dorlalor.sdk.framework.logger.Logger;
import com.dorlalor.sdk.framework.management.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * This class is a simple Cache mechanism that keeps cacheableobjects with the appropriate key.<p>
 * The configuration of the Cache Object requires the following elements :<p>
 * <pre><code>
 * CacheSize         - required
 * size              - required attribute
 * <p>
 * </code></pre>
 * Sample of the required configuration XML:<p>
 * <pre><code>
 * <CacheSize size="2000" />
 * </code></pre>
 * 
 */
public class Cache implements ICache, IConfigurable 
{
    /** The default size of the HashMap */
    static final int	DEFAULT_CACHE_SIZE	   		= 97;
	
    /** The default load factor of the HashMap */
    static final float	DEFAULT_LOAD_FACTOR    		= 0.75f;
	
    /** Cache Size element name in the configuration file */
    protected static final String CACHE_SIZE_ELEMENT     = "CacheSize";
	
    /** Size attribute name in the configuration file */
    protected static final String SIZE_ATTRIBUTE         = "size";

    /** capacity is the maximal possible number of elements that this hashmap can stores */
    int m_nCapacity = DEFAULT_CACHE_SIZE;
	
    /** Threshold for counting is the LoadFactor * Capacity */
    float m_fLoadFactor = DEFAULT_LOAD_FACTOR;

    /** Locks for thread safety */
    ReadWriteLock m_Lock = new WriterPreferenceReadWriteLock();

	
	
    /**
     * This simple class is the real instance of the cache.
     * It contains the saved object and the last time when it was accessed. 
     */
    class Entry  
    {
        ICacheable value;
        volatile long lastAccess;
		
        /**
         * Entry constructor, receives the ICacheable element and its last 
         * time of acess as arguments
         */
        Entry(ICacheable a_value, long a_lastAccess) 
        {
            value = a_value;
            lastAccess = a_lastAccess;
        }
    }

    /** HashMap it self */
    HashMap m_Map;
    /** counter of accesses and writing */
    long m_nWrites = 0;
    /** reads are counted hwre */
    volatile long m_nReads = 0;
	
	
    /**
     * Cache constructor. Creates new Hash Map with default size and load factor
     */
    public Cache() 
    {
        // Extra room is given so that with the default 97 entries (about 116 buckets) the map does
        // not rehash before eviction starts.
        m_Map = new HashMap((int)(m_nCapacity * 1.2));
			
        // If cuccesed register the cache to the cache manager
        // the cache manager is used to clean the cashes.
        try 
        {
            CacheManager cacheManager;
            cacheManager = (CacheManager)Context.getComponent(CacheManager.UID);
            // Registration lets CacheManager.clearCache reach this instance; without a manager the
            // cache still works but is never cleared centrally.
            cacheManager.register(this);
        } 
        catch(Exception e) 
        {
            Logger.log(this,Logger.WARN_PRIORITY,"framework.warn","CacheManager wasn't found. ex="+e.getMessage());
        }
    }

    /**
     * Cache constructor. Creates new Hash Map with load factor and given size
     *
     * @param		capacity	required size of the HashMap
     */
    public Cache(int capacity) 
    {
        m_nCapacity = capacity;
        // A capacity of 0 turns the cache off: puts are dropped and gets always return null.
        m_Map = new HashMap(m_nCapacity);
			
        // If cuccesed register the cache to the cache manager
        // the cache manager is used to clean the cashes.
        try 
        {
            CacheManager cacheManager;
            cacheManager = (CacheManager)Context.getComponent(CacheManager.UID);
            cacheManager.register(this);
        } 
        catch(Exception e) 
        {
            Logger.log(this,Logger.WARN_PRIORITY,"framework.warn","CacheManager wasn't found. ex="+e.getMessage());
        }
    }
	
	
    /* Destructor of the cache object used to unregister it from cache manager,
     * and releasing all the cache object resources
     * @see com.dorlalor.framework.component.IRelease#release()
     */
    public void release() 
    {
        // release all the cache object resources
        clear();
		
        // If the cash was successed registered, we should unregister it
        try 
        {
            CacheManager cacheManager;
            cacheManager = (CacheManager)Context.getComponent(CacheManager.UID);
            cacheManager.unregister(this);
        } 
        catch(Exception e) 
        {
            Logger.log(this,Logger.WARN_PRIORITY,"framework.warn","release: CacheManager wasn't found. ex="+e.getMessage());
        }
    }
	

    /* (non-Javadoc)
     * @see com.dorlalor.Titan.framework.cache.ICache#putObject(java.lang.Object, com.dorlalor.Titan.framework.cache.ICacheable)
     */
    public void putObject(Object key, ICacheable obj) 
    {
        // if the capasity of the cash obj ins 0 do not insert to it
        if (m_nCapacity == 0) 
        {
            return;
        }
		
        try 
        {
            m_Lock.writeLock().acquire();
        } 
        catch(InterruptedException e) 
        {
            return;
        }
		
        try 
        {
            // Eviction happens only when the map is full, so up to m_nCapacity entries can be held
            // at once.
            if (m_Map.size() >= m_nCapacity) 
            {
                freeSpace();
            }
			
            m_nWrites++;
            // A put on an existing key replaces its entry, and the new timestamp makes it the
            // newest entry.
            m_Map.put(key, new Entry(obj, m_nWrites));
        } 
        finally 
        {
            m_Lock.writeLock().release();
        }
    }

    /* (non-Javadoc)
     * @see com.dorlalor.Titan.framework.cache.ICache#getObject(java.lang.Object)
     */
    public ICacheable getObject(Object key) 
    {
        // if the capasity of the cash obj ins 0 nothing is cached
        if (m_nCapacity == 0)
            return null;

        // update counter (no synchronization here)
        m_nReads++;
		
        try 
        {
            // Readers share the lock, so several gets can run together while a put waits for them.
            m_Lock.readLock().acquire();
        } 
        catch(InterruptedException e) 
        {
            return null;
        }
		
        try 
        {
            Entry entry = (Entry)m_Map.get(key);
			
            if (entry == null)
            {
                return null;
            }
            else 
            {
                // mark the entry as recently used
                entry.lastAccess = m_nWrites;
                return entry.value;
            }
        } 
        finally 
        {
            // release the read lock
            m_Lock.readLock().release();
        }
    }

    /**
     * Cleaning all element from the cache.
     */
    public void clear()
    {
        // This runs under the write lock, so it does not race with a concurrent put or get.
        try 
        {
            m_Lock.writeLock().acquire();
        } 
        catch(InterruptedException e) 
        {
            return;
        }
		
        try 
        {
            m_Map.clear();
        } 
        finally 
        {
            m_Lock.writeLock().release();
        }
    }

    /* (non-Javadoc)
     * @see com.dorlalor.sdk.framework.configuration.IConfigurable#configure(com.dorlalor.sdk.framework.configuration.IConfiguration)
     */
    public void configure(IConfiguration a_Configuration)
        throws ConfigurationException 
    {
        try 
        {
            IConfiguration CacheElement = a_Configuration.getChild(CACHE_SIZE_ELEMENT);
            if (CacheElement != null) 
            {
                String sSize	= CacheElement.getAttribute(SIZE_ATTRIBUTE);
				
                // A size attribute that is not a number throws NumberFormatException, which the
                // ConfigurationException catch does not catch.
                int nCapacity  = new Integer(sSize).intValue();
				
                m_nCapacity    = nCapacity;
				
                // Replacing the map drops anything already cached.
                m_Map          = new HashMap(m_nCapacity);				
            }

				
        } 
        catch(ConfigurationException e) 
        {
            Logger.log(this,Logger.WARN_PRIORITY,"framework.warn","Error configuring the cache");
            Logger.log(this,Logger.WARN_PRIORITY,"framework.warn","Check the configuretion file for the context");
        }
    }
	
	
	
    /**
     * This method frees space in the current Hash Map for new elements.
     * It removes the least recently used entries, lowering the load factor on
     * every pass until enough space is freed.
     */
    protected ArrayList freeSpace() 
    {
        ArrayList deletedEntries = new ArrayList();
        float loadFactor = m_fLoadFactor;
			
        // loop until the map is small enough
        do 
        {
            // Entries not touched in the last capacity*loadFactor writes are evicted. Example:
            // capacity 100, 500 writes, factor 0.75 gives threshold 425.
            long threshold = m_nWrites - (long)(m_nCapacity * loadFactor);
            for (Iterator it = m_Map.values().iterator(); it.hasNext();) 
            {
                Entry ent = (Entry)it.next();
				
                if (ent.lastAccess <= threshold) 
                {
                    it.remove();
                    deletedEntries.add(ent.value);
                }
            }
			
            // Each pass shrinks the window (0.75, then 0.5625, and so on), so the threshold rises
            // and more entries fall below it until the size is at most 75% of capacity.
            loadFactor *= m_fLoadFactor;
			
        } 
        while (m_Map.size() > m_nCapacity * m_fLoadFactor);
		
        // The evicted values are returned, but putObject ignores them.
        return deletedEntries;
    }

}
