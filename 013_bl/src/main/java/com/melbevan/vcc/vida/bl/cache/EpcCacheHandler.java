/*
 * Keeps one lazily created instance whose map stores a section description per session id, which
 * callers set, read and delete. The map is static but is created in the private constructor. Only
 * singleton calls that constructor, so the map exists once the first singleton call returns.
 */
package com.melbevan.vcc.vida.bl.cache;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Per-session section descriptions held in a process-wide map. The map is a synchronized wrapper
 * around a HashMap.
 */
public class EpcCacheHandler implements IEpcCacheHandler {
    private static EpcCacheHandler epcCache=null;
    private static Map<String, String> sectionDescMap = null;

    /**
     * Synchronized so that concurrent first calls cannot create two instances, each replacing the
     * map.
     */
    public static synchronized EpcCacheHandler singleton() {
        if (epcCache==null) {
            epcCache=new EpcCacheHandler();
        }
        return epcCache;
    }
    
    private EpcCacheHandler() {
        sectionDescMap = Collections.synchronizedMap(new HashMap<String, String>());
    }

    public void setSectionDesc(String sessionId, String sectionDesc) {
        sectionDescMap.put(sessionId, sectionDesc);
    }

    /**
     * Returns null both for an unknown session and for a session stored with a null description.
     */
    public String getSectionDesc(String sessionId) {
        String answer = null;

        if(sectionDescMap.containsKey(sessionId)) {
            answer = sectionDescMap.get(sessionId);
        }
        
        return answer;
    }

    public void deleteSectionDesc(String sessionId) {
        sectionDescMap.remove(sessionId);
    }
}
