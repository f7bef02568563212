package com.dorlalor.Titan.framework.cache;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *  Multi Key Cache. 
 *  
 *  This class implements a cache with multiple keys.
 *  Each cacheable entry can have several keys, which enable to access it.
 *  
 *  The mechanism provides methods for adding keys to existing cached objects.
 *  When an object is removed from the cache due to a spare space 
 *  (according to the "freeSpace" method), all its keys will be removed 
 *  (all are removed together). 
 *  
 *  Another special behavior is that during an "addObjectKey" method the previous key
 *  must exist.
 * 
 */
public class MultiKeyCache extends ConfigurableCache implements IMultiKeyCache
{
    //--------------------------------------------------------------------------
    
    /**
     * Cacheable entry that will be added to the internal "ConfigurableCache"
     * object.
     */
    class MultiKeyEntry implements ICacheable
    {
        /**
         * The wrapped object. getObject returns this field, so callers never see the entry itself.
         */
        ICacheable  value   = null;
        /**
         * Every key given for this entry, main key first. freeSpace walks this list to drop the
         * whole group of aliases at once.
         */
        ArrayList   keys    = null;
        
        MultiKeyEntry(Object key, ICacheable object)
        {
            value = object;
            keys = new ArrayList();
            keys.add(key);
        }
    }
    
    //--------------------------------------------------------------------------
    
    /** Maps the extra keys to the main key of their entry. */
    protected HashMap m_keysMap = null;
    
    //--------------------------------------------------------------------------
    
    /** 
     * Default constructor. 
     */
    public MultiKeyCache()
    { 
        super();
        // Holds extra keys only, each mapped to its main key. A main key has no mapping here, so
        // lookups fall back to using the given key directly.
        m_keysMap = new HashMap(); 
    }
    
    /** 
     * Constructor with a given capacity. 
     */
    public MultiKeyCache(int nCapacity)
    {
        super(nCapacity);
        m_keysMap = new HashMap();
    }
    
    //--------------------------------------------------------------------------
    
    /**
     * Add cached object to the cache under its main key.
     * 
     * @param mainKey   main key
     * @param obj       object to add
     */
    public void putObject(Object mainKey, ICacheable obj)
    {
        // Removes any alias under this name so that the key resolves to the new entry and not to
        // the entry it used to point to.
        m_keysMap.remove(mainKey);
        // A fresh entry starts with only its main key. Aliases added earlier against this main key
        // stay in m_keysMap, so they now resolve to the new object.
        super.putObject(mainKey, new MultiKeyEntry(mainKey, obj));
    }
    
    /**
     * Get cached object. An object is retrieved based on its main key or any of 
     * its registered keys.
     * 
     * @param someKey   key
     * 
     * @return  cached object or "null" in case it does not exist
     */
    public ICacheable getObject(Object someKey)
    {
        Object mainKey = m_keysMap.get(someKey);
        
        // Not an alias, so the key is taken as a main key.
        if (mainKey == null) mainKey = someKey;
        
        // A null result means the key was never stored or its entry was freed.
        MultiKeyEntry entry = (MultiKeyEntry)super.getObject(mainKey);
        
        return (entry==null ? null : entry.value);
    }
    
    /**
     * Add extra key to an existing cache entry. An extra key will be added to an 
     * object based on its main key or any of its registered keys.
     * If the key does not exist, this method will do nothing.
     * 
     * @param someKey   initial key
     * @param newKey    new key that will point to the same object
     */
    public void addObjectKey(Object someKey, Object newKey)
    {
        Object mainKey = m_keysMap.get(someKey);
        if (mainKey == null) mainKey = someKey;
        // If someKey resolves to no entry, newKey is not registered anywhere.
        MultiKeyEntry entry = (MultiKeyEntry)super.getObject(mainKey);
        if (entry != null)
        {
            // Duplicates are not checked. A key added twice is listed twice, and removing it twice
            // from the map does no harm.
            entry.keys.add(newKey);
            // Points to the resolved main key, not to someKey, so an alias of an alias still
            // resolves in one lookup.
            m_keysMap.put(newKey, mainKey);
        }
    }
    
    //--------------------------------------------------------------------------
    
    /**
     * This method prepares the cache to reach the requested free space.
     * It will remove internal elements from the cache and return them in an 
     * array list of ICacheable object.
     * 
     * @return  elements that were removed by the method 
     */
    protected ArrayList freeSpace()
    {
        ArrayList deleted = new ArrayList();
        
        // get cached objects
        ArrayList deletedEntries = super.freeSpace();
        
        // Every item is a MultiKeyEntry, because putObject stores nothing else in the base cache.
        for (int i=0; i<deletedEntries.size(); i++)
        {
            MultiKeyEntry   entry = (MultiKeyEntry)deletedEntries.get(i);
            
            // remove assigned keys
            for (int j=0; j<entry.keys.size(); j++)
                m_keysMap.remove(entry.keys.get(j));
            
            // add to deleted objects
            deleted.add(entry.value);
        }
        
        // Holds the unwrapped values, the same objects putObject received.
        return deleted;
    }
    
    //--------------------------------------------------------------------------
    
    public void clear()
    {
        // Aliases go along with their entries. Stale aliases would otherwise resolve to main keys
        // that are stored again later.
        m_keysMap.clear();
        super.clear();
    }
    
    public void release()
    {
        // Empties both maps before the base class releases its own resources.
        clear();
        super.release();
    }
    
    //--------------------------------------------------------------------------
}
