/*
 * Resolves CORBA object references by JNDI name and caches each one as an IOR string produced by
 * the instance's ORB. Later requests for the same name rebuild the reference from that string
 * instead of repeating the JNDI lookup.
 */
package com.dorlalor.sdk.framework.management;

import java.util.HashMap;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.omg.CORBA.ORB;

/**
 * CrbService class
 *
 * This class allows using CRBs.
 *
 */
class CrbService extends BaseService
{
    /**
     * simple constructor
     */
    CrbService(Properties a_initialContextProperties)
    {
        super(a_initialContextProperties);
    }

    private HashMap m_crbHomeMap = new HashMap();

    org.omg.CORBA.Object getCRBHomeFromJNDI(String a_sJndiName) throws NamingException
    {
        String sIOR = (String) m_crbHomeMap.get(a_sJndiName);
        org.omg.CORBA.Object result = null;

        // On a cache miss the looked-up object itself is returned; only its string form is stored
        // for later calls.
        if (sIOR == null)
        {
            InitialContext initialContext = getInitialContext();
            result = (org.omg.CORBA.Object) initialContext.lookup(a_sJndiName);

            sIOR = m_orb.object_to_string(result);
            m_crbHomeMap.put(a_sJndiName, sIOR);
        }
        else
        {
            result = getCRBHomeFromIOR(sIOR);
        }

        return result;
    }

    org.omg.CORBA.Object getCRBHomeFromIOR(String a_IOR) throws NamingException
    {
        return m_orb.string_to_object(a_IOR);
    }

    /**
     * Built from getProperties() when the instance is created, after the superclass constructor
     * has run.
     */
    private ORB m_orb = ORB.init((String[])null, getProperties());
}
