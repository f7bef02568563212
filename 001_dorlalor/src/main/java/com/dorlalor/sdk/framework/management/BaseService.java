/*
 * Keeps JNDI environment properties and creates the InitialContext lazily on the first
 * getInitialContext call, reusing it afterwards; if creation throws, the field stays null and the
 * next call tries again.
 */
package com.dorlalor.sdk.framework.management;

import java.util.Properties;

import javax.naming.InitialContext;
import javax.naming.NamingException;

class BaseService
{
	private InitialContext m_initialContext;
	private Properties m_initialContextProperties;


	
BaseService(Properties a_initialContextProperties)
{
	m_initialContextProperties = a_initialContextProperties;
	m_initialContext = null;
}
	
InitialContext getInitialContext() throws NamingException
{
   	if (m_initialContext == null)
   	{
   		m_initialContext = new InitialContext(m_initialContextProperties);
   	}
   	return 	m_initialContext;
}


Properties getProperties()
{
   	return 	m_initialContextProperties;
}
	
} // end class BaseService
