/*
 * Holds a JNDI name, driver, URL, user and password as public fields, each initialised to an empty
 * string.
 */
package com.melbevan.vcc.vida.access.e3cdata.dao;

/**
 * Holds the connection pool settings.
 */

class ConnectionInformation {
    public ConnectionInformation() {
    }

    public String jndi = "";
    public String driver = "";
    public String url = "";
    public String user = "";
    public String password = "";
}
