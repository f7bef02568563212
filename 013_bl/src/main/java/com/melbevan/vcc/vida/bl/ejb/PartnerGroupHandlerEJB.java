/*
 * Exposes partner group lookup, insert and update as a session bean that delegates to a new
 * PartnerGroupHandler on each call. Insert and update record whether the handler returned. If it
 * threw instead, the finally block marks the container transaction rollback-only before the
 * exception continues to the caller. That marking happens only if setSessionContext has passed a
 * context to setContext.
 */
package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.IPartnerGroupHandler;
import com.melbevan.vcc.vida.bl.PartnerGroupHandler;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.PartnerGroupVO;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * EJB that allows access over the network.
 * No implementation is to be done here.
 * Code the work in the associated Handler. 
 */
public class PartnerGroupHandlerEJB 
extends EJBBase implements SessionBean, IPartnerGroupHandler 
{

	static final long serialVersionUID = -3414537309375653959L;
	public PartnerGroupVO findByPrimaryKey(String id)
			throws VidaException {
		IPartnerGroupHandler partnerGroupHandler = getComponent();
		return partnerGroupHandler.findByPrimaryKey(id);
	}

	public PartnerGroupVO insert(PartnerGroupVO partnerGroupVO)
			throws VidaException {
	    // success becomes true only after the handler returns, so any exception, checked or
	    // runtime, leaves it false when finally runs.
	    boolean success = false;
        PartnerGroupVO vo = null;
        try {
            IPartnerGroupHandler partnerGroupHandler = getComponent();
            vo = partnerGroupHandler.insert(partnerGroupVO);
            success = true;
        }
        finally {
            if (!success) {
                // A null context skips the marking rather than throwing from finally, which would
                // replace the handler's exception.
                if (context != null) {
                    context.setRollbackOnly();
                }                    
            }
        }
        return vo;
	}

	public PartnerGroupVO update(PartnerGroupVO partnerGroupVO)
			throws VidaException {
	    boolean success = false;
        PartnerGroupVO vo = null;
        try {
        IPartnerGroupHandler partnerGroupHandler = getComponent();
        vo =  partnerGroupHandler.update(partnerGroupVO);
	    success = true;
        }
        finally {
            if (!success) {
                if (context != null) {
                    context.setRollbackOnly();
                }                    
            }
        }
        return vo;
	}
	
	
	private IPartnerGroupHandler getComponent()
	{
		return new PartnerGroupHandler();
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
