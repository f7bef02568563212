/*
 * Resolves EJB home interfaces by JNDI name, narrows the looked-up object to EJBHome, and caches
 * it per name so repeated requests skip the lookup.
 */
package com.dorlalor.sdk.framework.management;

import java.util.HashMap;
import java.util.Properties;

import javax.ejb.EJBHome;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * EJBService class
 *
 * This class allows using EJBs.
 *
 */
class EjbService extends BaseService
{
    /**
     * simple constructor
     */
    EjbService(Properties a_initialContextProperties)
    {
        super(a_initialContextProperties);
    }

    private HashMap m_ejbHomeMap = new HashMap();

    EJBHome getEjbHome(String a_sJndiName) throws NamingException
    {
        EJBHome result = (EJBHome) m_ejbHomeMap.get(a_sJndiName);

        // A missing entry means the name is not yet resolved. If the lookup or the narrow fails,
        // the exception is thrown before anything is stored, so the next call retries.
        if (result == null)
        {
            InitialContext initialContext = getInitialContext();
            Object home = initialContext.lookup(a_sJndiName);
            result = (EJBHome) PortableRemoteObject.narrow(home, javax.ejb.EJBHome.class);
	    
            m_ejbHomeMap.put(a_sJndiName, result);
        }
	
        return result;
    }
}
