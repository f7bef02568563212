/*
 * Resolves a server-hosted component by id for a caller outside the server and returns an object
 * that caller can use. getComponent installs the caller's request context, looks the component up,
 * and then takes one of two paths. It either wraps a CORBA object in a CorbaObjectWrapper built
 * from its interface's helper class, or asks the ProxyFactory component for a proxy. The previous
 * request context is restored on every exit path, and the bean keeps no state of its own.
 */
package com.dorlalor.framework.component.ejb;

import com.dorlalor.framework.remote.proxy.CorbaObjectWrapper;
import com.dorlalor.framework.remote.proxy.ProxyFactory;
import com.dorlalor.sdk.framework.component.ComponentNotAccessibleException;
import com.dorlalor.sdk.framework.component.ComponentNotFoundException;
import com.dorlalor.sdk.framework.logger.Logger;
import com.dorlalor.sdk.framework.management.Context;
import com.dorlalor.sdk.framework.management.ContextManager;
import com.dorlalor.sdk.framework.management.ContextNotFoundException;
import com.dorlalor.sdk.framework.management.RequestContext;

import java.util.HashMap;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.rmi.CORBA.Stub;

import org.omg.CORBA.portable.ObjectImpl;

/**
 * Implementation of RemoteComponentManager.
 * This EJB aims to give access to Component hosted
 * in the enigma server from client (shell) outside the server.
 */
public class RemoteComponentManagerEJB implements SessionBean
{

	
    /**
     * Constructor.
     */
    public RemoteComponentManagerEJB()
    {
        super();
    }

    /* (non-Javadoc)
     * @see com.dorlalor.framework.component.IRemoteComponentManager#getComponent(java.lang.String, com.dorlalor.sdk.framework.management.RequestContext)
     */
    public Object getComponent(String a_sComponentId, RequestContext a_requestContext) throws ComponentNotAccessibleException, ComponentNotFoundException
    {
        Object oResult = null;

        // Save the current request context
        RequestContext oldRequestContext = ContextManager.getRequestContext();
        // The context switch sits inside the try, so the finally block restores the old context
        // even when the switch or the lookup fails.
        try
        {
            // Set the specified request context
            ContextManager.switchRequestContext(a_requestContext);
            
            Object component = Context.getComponent(a_sComponentId);
            // CORBA objects other than RMI-IIOP stubs are wrapped with their IDL helper; anything
            // else, including RMI-IIOP stubs, goes through the proxy factory.
            if ((component instanceof ObjectImpl) && !(component instanceof Stub))
            {
            	Context currentContext = ContextManager.getContext();
            	HashMap cmpProp = currentContext.getComponentManager().getComponentProperties(a_sComponentId);
            	// The helper name is the component's Interface property with Helper appended, e.g.
            	// a.b.Foo gives a.b.FooHelper.
            	String helperClassName = (String) cmpProp.get("Interface") + "Helper";
            	oResult = new CorbaObjectWrapper(helperClassName, (org.omg.CORBA.Object) component);            	
            } 
            else 
            {	
            	ProxyFactory proxyFactory = (ProxyFactory) Context.getComponent("ProxyFactory");
            	HashMap additionalParam = new HashMap();
            	additionalParam.put("RemoteComponentName", a_sComponentId);
            	oResult = proxyFactory.createProxy(component, additionalParam);
            }
        }
        catch(ContextNotFoundException contextNotFound)
        {
            // Rethrown unchanged so the generic handler below does not wrap it.
            throw contextNotFound;
        }
        catch(Exception arg)
        {            
            Logger.log(this, Logger.ERROR_PRIORITY,
                              "component.not.accessible", a_sComponentId);
            Logger.log("debug", "component.not.accessible", a_sComponentId, arg);
            // Every other failure, including a failed lookup, is logged at error level and again
            // with its stack trace, then rethrown as ComponentNotAccessibleException.
            throw new ComponentNotAccessibleException(arg);            
        }   
        finally
        {
            // Restore previous request context
            ContextManager.switchRequestContext(oldRequestContext);
        }
        
        // Return result
        return oResult;
             
                
    }

    /* (non-Javadoc)
     * @see javax.ejb.SessionBean#ejbActivate()
     */
    public void ejbActivate()
    {

    }

    /* (non-Javadoc)
     * @see javax.ejb.SessionBean#ejbRemove()
     */
    public void ejbRemove()
    {

    }

    /* (non-Javadoc)
     * @see javax.ejb.SessionBean#ejbPassivate()
     */
    public void ejbPassivate()
    {

    }

    /* (non-Javadoc)
     * @see javax.ejb.SessionBean#setSessionContext(javax.ejb.SessionContext)
     */
    public void setSessionContext(SessionContext ctx)
    {

    }

    /**
     * The container calls this for the home's create(); nothing is set up because the bean has no
     * fields.
     */
    public void ejbCreate() throws CreateException
    {
    	
    }

}
