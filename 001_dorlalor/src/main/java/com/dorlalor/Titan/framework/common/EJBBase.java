/*
 * Holds an EJB context supplied through setContext and turns it into the bean's remote object
 * reference. getExternalForm asks the home's metadata whether the bean is a session bean and reads
 * the EJBObject from the matching context type. setContext must run before getExternalForm,
 * because the context field starts as null.
 */
package com.dorlalor.Titan.framework.common;

import java.rmi.RemoteException;

import javax.ejb.EJBContext;
import javax.ejb.EntityContext;
import javax.ejb.SessionContext;

public class EJBBase 
{
    //--------------------------------------------------------------------------
    // Protected
    //--------------------------------------------------------------------------
    
    protected EJBContext context = null;

    //--------------------------------------------------------------------------
    
    protected void setContext(EJBContext context)
    {
        this.context = context;
    }
    
    //--------------------------------------------------------------------------
    // Public
    //--------------------------------------------------------------------------

    public Object getExternalForm() throws RemoteException
    {
        try {
            // The casts below depend on this check: a session bean's context is cast to
            // SessionContext and any other to EntityContext, so a context of the other kind would
            // fail with ClassCastException.
            if (context.getEJBHome().getEJBMetaData().isSession())
            {
                SessionContext sessionContext = (SessionContext)context;
                return sessionContext.getEJBObject();
            }
            else
            {
                EntityContext entityContext = (EntityContext)context;
                return entityContext.getEJBObject();
            }
        }
        catch (RemoteException re)
        {
            throw re;
        }
    }
}
