/*
 * Serializable session copy of a user's role: role name, lexicon id, description list, object
 * version, change date and id, with plain accessors. UserSessionRemap fills and reads every field
 * except the descriptions when it converts to and from UserRoleVO.
 */
package com.melbevan.vcc.vida.access.web.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class UserRoleSessionVO implements Serializable {
    
    /**
     * The string fields default to empty strings, while changed and allDescriptions default to
     * null.
     */
    private String role = "";
    
    /**
     * Never touched by UserSessionRemap, so it stays null unless set elsewhere.
     */
    private List allDescriptions = null;
    
    private String lexiconId = "";
    
    /**
     * Copied to and from UserRoleVO unchanged by UserSessionRemap.
     */
    private int objVersion = 0;
    
    private Date changed = null;
    
    private String id = "";
    
    public List getAllDescriptions() {
        return allDescriptions;
    }
    
    public Date getChanged() {
        return changed;
    }
    
    public String getId() {
        return id;
    }
    
    public String getLexiconId() {
        return lexiconId;
    }
    
    public int getObjVersion() {
        return objVersion;
    }
    
    public String getRole() {
        return role;
    }
    
    public void setAllDescriptions(List allDescriptions) {
        this.allDescriptions = allDescriptions;
    }
    
    public void setChanged(Date changed) {
        this.changed = changed;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public void setLexiconId(String lexiconId) {
        this.lexiconId = lexiconId;
    }
    
    public void setObjVersion(int objVersion) {
        this.objVersion = objVersion;
    }
    
    public void setRole(String role) {
        this.role = role;
    }
    
}
