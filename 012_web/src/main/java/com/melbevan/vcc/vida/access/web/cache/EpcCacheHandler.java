/*
 * Keeps one description string per session id in a synchronized map, reached through the shared
 * instance that singleton() creates lazily.
 */
package com.melbevan.vcc.vida.access.web.cache;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Cache class for keeping section descriptions per session.
 */
public class EpcCacheHandler implements IEpcCacheHandler 
{
	
	private static EpcCacheHandler epcCache = null;
	/**
	 * Static, yet only the private constructor assigns it, so it stays null until singleton()
	 * first runs.
	 */
	private static Map sectionDescMap = null;
	
	private EpcCacheHandler() 
	{
		sectionDescMap = Collections.synchronizedMap(new HashMap());
	}
	
	public void deleteSectionDesc(String sessionId) {
		sectionDescMap.remove(sessionId);
	}

	public String getSectionDesc(String sessionId) 
	{
		String answer = null;
		// An unknown session id gives null instead of an error.
		if(sectionDescMap.containsKey(sessionId)) 
		{
			answer = (String)sectionDescMap.get(sessionId);
		}
		return answer;
	}

	public void setSectionDesc(String sessionId, String sectionDesc) 
	{
		sectionDescMap.put(sessionId, sectionDesc);
	}
	
	//singleton style
	public static synchronized EpcCacheHandler singleton() 
	{
		if(epcCache == null) 
		{
			epcCache = new EpcCacheHandler();
		}
		return epcCache;
	}
}
