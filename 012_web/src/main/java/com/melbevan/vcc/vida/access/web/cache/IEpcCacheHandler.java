/*
 * Declares storing, reading and removing a section description keyed by session id;
 * EpcCacheHandler implements it.
 */
package com.melbevan.vcc.vida.access.web.cache;

/**
 * Cache interface for keeping EPC objects.
 */
public interface IEpcCacheHandler 
{
	
	final static String UID = "IEpcCacheHandler";
	
	public void setSectionDesc(String sessionId, String sectionDesc);
	
	public String getSectionDesc(String sessionId);
	
	public void deleteSectionDesc(String sessionId);
	
}
