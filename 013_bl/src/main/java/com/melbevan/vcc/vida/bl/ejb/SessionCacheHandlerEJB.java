/*
 * Exposes the session-cache operations as an EJB 2 session bean by forwarding each call to a new
 * SessionCacheHandler. Every business method first gets the handler through getComponent, then
 * passes its argument through and returns the handler's result unchanged. The two component lookup
 * exceptions are rewrapped as VidaException, so callers only deal with that one checked type. The
 * bean has no fields besides serialVersionUID, and its lifecycle callbacks do nothing except hand
 * the session context to the base class.
 */
package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.ISessionCacheHandler;
import com.melbevan.vcc.vida.bl.SessionCacheHandler;
import com.melbevan.vcc.vida.bl.exception.ComponentNotAccessibleException;
import com.melbevan.vcc.vida.bl.exception.ComponentNotFoundException;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.SessionCacheVO;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class SessionCacheHandlerEJB extends EJBBase  implements SessionBean, ISessionCacheHandler
{
    /**
     * Fixed because session beans are Serializable through EnterpriseBean; changing it makes
     * previously serialized instances unreadable.
     */
    static final long serialVersionUID = 6456759268316681917L;

    /* (non-Javadoc)
     * @see javax.ejb.SessionBean#setSessionContext(javax.ejb.SessionContext)
     */
    public void setSessionContext(SessionContext ctx)
    {
        // The container calls this once per instance, before any business method runs; the context
        // is handed to the base class.
        setContext(ctx);
    }

    public SessionCacheVO findByUserId(String userid) throws VidaException {
        try
        {
            // A new handler is built on every call, so nothing from an earlier call is reused.
            ISessionCacheHandler sessionCacheHandler = getComponent();
            return sessionCacheHandler.findByUserId(userid);
        }
        catch(ComponentNotAccessibleException e)
        {
            // These catches are required because getComponent declares both checked exceptions;
            // each is rethrown as a VidaException built from it, which matches this method's
            // throws clause.
            throw new VidaException(e);
        }
        catch(ComponentNotFoundException e)
        {
            throw new VidaException(e);
        }
    }

    public SessionCacheVO findByVO(SessionCacheVO sessionCacheVO) throws VidaException {
        try
        {
            ISessionCacheHandler sessionCacheHandler = getComponent();
            // The query value object goes to the handler exactly as given.
            return sessionCacheHandler.findByVO(sessionCacheVO);
        }
        catch(ComponentNotAccessibleException e)
        {
            throw new VidaException(e);
        }
        catch(ComponentNotFoundException e)
        {
            throw new VidaException(e);
        }
    }

    public SessionCacheVO insert(SessionCacheVO sessionCacheVO) throws VidaException {
        ISessionCacheHandler sessionCacheHandler;
        try
        {
            sessionCacheHandler = getComponent();
            // Returns the VO the handler gives back, not the argument.
            return sessionCacheHandler.insert(sessionCacheVO);
        }
        catch(ComponentNotAccessibleException e)
        {
            throw new VidaException(e);
        }
        catch(ComponentNotFoundException e)
        {
            throw new VidaException(e);
        }
    }

    public SessionCacheVO update(SessionCacheVO sessionCacheVO) throws VidaException {
        ISessionCacheHandler sessionCacheHandler;
        try
        {
            sessionCacheHandler = getComponent();
            return sessionCacheHandler.update(sessionCacheVO);
        }
        catch(ComponentNotAccessibleException e)
        {
            throw new VidaException(e);
        }
        catch(ComponentNotFoundException e)
        {
            throw new VidaException(e);
        }
    }

    public void delete(String userId) throws VidaException {
        ISessionCacheHandler sessionCacheHandler;
        try
        {
            sessionCacheHandler = getComponent();
            // Removes by user id string, unlike insert and update, which take a value object.
            sessionCacheHandler.delete(userId);
        }
        catch(ComponentNotAccessibleException e)
        {
            throw new VidaException(e);
        }
        catch(ComponentNotFoundException e)
        {
            throw new VidaException(e);
        }
    }

    public void deleteAll() throws VidaException {
        ISessionCacheHandler sessionCacheHandler;
        try
        {
            sessionCacheHandler = getComponent();
            sessionCacheHandler.deleteAll();
        }
        catch(ComponentNotAccessibleException e)
        {
            throw new VidaException(e);
        }
        catch(ComponentNotFoundException e)
        {
            throw new VidaException(e);
        }
    }

    /**
     * Builds the handler directly with new; the two declared exceptions come from this signature
     * and are what force the catch blocks in every caller.
     */
    private ISessionCacheHandler getComponent() throws ComponentNotAccessibleException, ComponentNotFoundException
    {
        return new SessionCacheHandler();
    }
    /**
     * EJB create.
     */
    public void ejbCreate()
    {
        // do nothing
    }

    /* (non-Javadoc)
     * @see javax.ejb.SessionBean#ejbRemove()
     */
    public void ejbRemove()
    {
        // do nothing
    }

    /* (non-Javadoc)
     * @see javax.ejb.SessionBean#ejbActivate()
     */
    public void ejbActivate()
    {
        // do nothing
    }

    /* (non-Javadoc)
     * @see javax.ejb.SessionBean#ejbPassivate()
     */
    public void ejbPassivate()
    {
        // do nothing
    }

}
