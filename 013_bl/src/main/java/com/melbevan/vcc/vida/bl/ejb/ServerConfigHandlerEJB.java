/*
 * Session bean over server configuration. findAll returns the handler's list, and update delegates
 * to a new ServerConfigHandler and marks the transaction rollback-only if the handler throws. The
 * class does not implement IServerConfigHandler itself; the local interface supplies that
 * contract.
 */
package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.IServerConfigHandler;
import com.melbevan.vcc.vida.bl.ServerConfigHandler;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConfigVO;

import java.rmi.RemoteException;
import java.util.List;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * EJB that allows access over the network.
 * No implementation is to be done here.
 * Code the work in the associated Handler. 
 */
public class ServerConfigHandlerEJB 
extends EJBBase implements SessionBean {
	static final long serialVersionUID = -1180622288213119620L;
	/**
	 * result is only ever the handler's list, with no filtering here.
	 */
	public List findAll() throws RemoteException, VidaException {
		List result = null;
		IServerConfigHandler handler = getComponent();
		result = handler.findAll();
		return result;
	}

	public ServerConfigVO update(ServerConfigVO serverConfigVO)
			throws RemoteException, VidaException {
		ServerConfigVO vo = null;
		boolean success = false;
		try
		{
			IServerConfigHandler handler = getComponent();
			vo = handler.update(serverConfigVO);
			success = true;
		}
		finally
		{
			// There is no null check on context, so setSessionContext must have run. On success,
			// vo is whatever the handler returned.
			if ( !success )
			{
				context.setRollbackOnly();
			}
		}
		return vo;
	}

	private IServerConfigHandler getComponent()
	{
		return new ServerConfigHandler();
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
