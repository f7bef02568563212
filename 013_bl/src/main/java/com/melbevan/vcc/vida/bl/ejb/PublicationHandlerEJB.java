/*
 * Acts as the session bean front for publications. findAll returns the handler's list directly.
 * insert delegates to a fresh PublicationHandler and, if the handler throws, marks the transaction
 * rollback-only before the exception propagates. The context for that marking comes from
 * setSessionContext by way of setContext.
 */
package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.IPublicationHandler;
import com.melbevan.vcc.vida.bl.PublicationHandler;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.PublicationVO;

import java.util.List;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * EJB that allows access over the network.
 * No implementation is to be done here.
 * Code the work in the associated Handler. 
 */
public class PublicationHandlerEJB 
extends EJBBase implements SessionBean, IPublicationHandler {
	static final long serialVersionUID = 1620135277390938794L;
	public List findAll() throws VidaException {
        IPublicationHandler publicationHandler = getComponent();
        return publicationHandler.findAll();
	}

	public PublicationVO insert(PublicationVO publicationVO) throws VidaException {
	    PublicationVO vo = null;
	    // This stays false on any exception, runtime ones included, so the finally block can tell
	    // failure from success. vo is returned only when the handler completed.
	    boolean success = false;
	    try {
	        IPublicationHandler publicationHandler = getComponent();
	        vo = publicationHandler.insert(publicationVO);
	        success = true;
	    }
        finally {
            if ( !success ) {
                if (context != null) {
                    context.setRollbackOnly();
                }
            }
        }
	    return vo;
	}
	
	private IPublicationHandler getComponent()
	{
	    return new PublicationHandler();
	}

	public void ejbCreate() {
	}
	
	public void ejbRemove() {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public void setSessionContext(SessionContext a_context) 
    {
		setContext(a_context);		
	}
}
