/*
 * Serves publication languages as a session bean without implementing the handler interface
 * itself. findAllByPublication returns the handler's list for one publication, and insert
 * delegates to a new PublicationLanguageHandler. A failed insert marks the transaction
 * rollback-only before its exception leaves.
 */
package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.IPublicationLanguageHandler;
import com.melbevan.vcc.vida.bl.PublicationLanguageHandler;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.PublicationLanguageVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.PublicationVO;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * EJB that allows access over the network.
 * No implementation is to be done here.
 * Code the work in the associated Handler. 
 */
public class PublicationLanguageHandlerEJB 
extends EJBBase implements SessionBean {
	static final long serialVersionUID = -997101595126518764L;
	public List findAllByPublication(PublicationVO publicationVO)
			throws RemoteException, VidaException {
		List result = null;
		IPublicationLanguageHandler handler = getComponent();
		result = handler.findAllByPublication(publicationVO);
		return result;
	}

	public PublicationLanguageVO insert(PublicationLanguageVO publicationLanguageVO)
			throws RemoteException, VidaException {
		PublicationLanguageVO vo = null;
		boolean success = false;
		try
		{
			IPublicationLanguageHandler handler = getComponent();
			vo = handler.insert(publicationLanguageVO);
			success = true;
		}
		finally
		{
			// context is read here without a null check, so insert relies on setSessionContext
			// having run first. A null context would raise a NullPointerException from finally in
			// place of the handler's exception.
			if ( !success )
			{
				context.setRollbackOnly();
			}
		}
		return vo;
	}

	private IPublicationLanguageHandler getComponent()
	{
		return new PublicationLanguageHandler();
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
