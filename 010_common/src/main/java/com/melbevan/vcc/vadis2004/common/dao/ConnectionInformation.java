package com.melbevan.vcc.vadis2004.common.dao;

/**
 * This class identifies the database component.
 */
public class ConnectionInformation {

	/** Defines the data source name of the database inside the application server */
	public String jndi="";
	
	/** Defines the jdbc driver class name */
	public String driver="";
	
	/** Defines the URL to the database which is not inside an application server */
	public String url="";
	
	/** Defines the user to the database which is not inside an application server */
	public String user="";
	
	/** Defines the password to the database which is not inside an application server */
	public String password="";
}
