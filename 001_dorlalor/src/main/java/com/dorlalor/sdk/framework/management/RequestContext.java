package com.dorlalor.sdk.framework.management;

import java.io.Serializable;
import java.util.Properties;

/**
 * Holds properties data for request in a specific thread.
 */
public class RequestContext implements Serializable {
	/**
	 * Key under which a request id is stored in the property map; it is not final, so any code can
	 * reassign it.
	 */
	public static String REQUEST_ID = "requestId";

	private String m_sUserName;
	private String m_sContextId;
	private Properties m_attributesMap;

	
	/**
	* Creating request context from username and context id
	*/
	public RequestContext(String a_sUserName, String a_sContextId) {
		m_sUserName = a_sUserName;
		m_sContextId = a_sContextId; 
		m_attributesMap = new Properties();
	}

	/**
	* Creating request context from exists context
	*/
	public RequestContext(String a_sContextId) {
		// The new context inherits the user name and a copy of the properties from the context
		// currently set on this thread, so later changes to either map do not show in the other.
		RequestContext oldRequestContext = ContextManager.getRequestContext();
		if(oldRequestContext != null) {
			m_sUserName = oldRequestContext.m_sUserName;
			m_attributesMap = (Properties)oldRequestContext.m_attributesMap.clone(); 
		}
		else {
			// With no current context the user name stays null and the property map starts empty.
			m_attributesMap = new Properties();
		}
		m_sContextId = a_sContextId; 
	}


	/**
	* Adds a property to the map
	* @param a_sPropertyName is the key to hold the property under
	* @param a_sPropertyValue is the value of this property
	*/
	public void setProperty(String a_sPropertyName, String a_sPropertyValue) {
		// Properties rejects null keys and values, so a null name or value throws here.
		m_attributesMap.setProperty(a_sPropertyName,a_sPropertyValue);
	}

	/**
	* Removes the property which is held in the map under the given key
	* @param a_sPropertyName is the key of the property to remove
	*/
	public void removeProperty(String a_sPropertyName) {
		m_attributesMap.remove(a_sPropertyName);
	}

	/**
	* Get the value of the property which is held in the map under the given key.
	* @param a_sPropertyName is the key of the property to get
	*/
	public String getProperty(String a_sPropertyName) {
		return m_attributesMap.getProperty(a_sPropertyName);
	}


	public String getUserName() {
		return m_sUserName;
	}

	public String getContextId() {
		return m_sContextId;
	}
}
