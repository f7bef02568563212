package com.melbevan.vcc.vida.dms.client.impl;
/*
 * Stand-in for the DMS (dealer management system) client library, an outside product that
 * cannot be had here: only the members the project calls.
 */

import java.util.Hashtable;

/** Where and as whom the DMS is called. */
public class DMSSettings {
    private String userId;
    private String userPassword;
    private String dmsUrl;
    private Hashtable dmsProperties;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUserPassword() { return userPassword; }
    public void setUserPassword(String userPassword) { this.userPassword = userPassword; }
    public String getDmsUrl() { return dmsUrl; }
    public void setDmsUrl(String dmsUrl) { this.dmsUrl = dmsUrl; }
    public Hashtable getDmsProperties() { return dmsProperties; }
    public void setDmsProperties(Hashtable dmsProperties) { this.dmsProperties = dmsProperties; }
}
