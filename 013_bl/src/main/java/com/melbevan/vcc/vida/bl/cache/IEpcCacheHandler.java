/*
 * Declares the session-keyed section-description cache, plus a constant UID string naming the
 * interface.
 */
package com.melbevan.vcc.vida.bl.cache;

public interface IEpcCacheHandler {
    public static final String UID="IEpcCacheHandler";
    public void setSectionDesc(String sessionId, String sectionDesc);    
    public String getSectionDesc(String sessionId);
    public void deleteSectionDesc(String sessionId);
}
