package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.IServerConsistencyHandler;
import com.melbevan.vcc.vida.bl.ServerConsistencyHandler;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConsistencyVO;

import java.rmi.RemoteException;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * EJB that allows access over the network.
 * No implementation is to be done here.
 * Code the work in the associated Handler. 
 */
public class ServerConsistencyHandlerEJB 
extends EJBBase implements SessionBean {

	static final long serialVersionUID = -7263768822768476260L;
    /** 
     * Implementation of the remote interface.
     * @param serverConsistencyVO the information to be updated.
     * @return the updated information stored in the database.
     * @exception RemoteException
     * @exception VidaException
     */
	public ServerConsistencyVO updateLastLogin(
			ServerConsistencyVO serverConsistencyVO) 
	throws RemoteException, VidaException {
		// There is no rollback marking, so a failed update propagates without this bean flagging
		// the transaction.
		IServerConsistencyHandler handler = getComponent();
		return handler.updateLastLogin(serverConsistencyVO);
	}

    /** 
     * Implementation of the remote interface.
     * @param serverConsistencyVO the information to be updated.
     * @return the updated information stored in the database.
     * @exception RemoteException
     * @exception VidaException
     */
	public ServerConsistencyVO updateClientLog(
			ServerConsistencyVO serverConsistencyVO)
	throws RemoteException, VidaException {
		// Same plain pass-through as updateLastLogin; all the work is done by the handler.
		IServerConsistencyHandler handler = getComponent();
		return handler.updateClientLog(serverConsistencyVO);
	}

    /** 
     * Implementation of the remote interface.
     * @param serverConsistencyVO the information to be updated.
     * @return the updated information stored in the database.
     * @exception RemoteException
     * @exception VidaException
     */
	public ServerConsistencyVO updateServerClientTimeDiff(
			ServerConsistencyVO serverConsistencyVO)
	throws RemoteException, VidaException {
		// Same plain pass-through; the time difference is whatever the handler stores from the
		// value object.
		IServerConsistencyHandler handler = getComponent();
		return handler.updateServerClientTimeDiff(serverConsistencyVO);
	}

	/**
	 * A new handler is built on each call, so no state is shared between calls.
	 */
	private IServerConsistencyHandler getComponent()
	{
		return new ServerConsistencyHandler();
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
		// The context is stored but no method in this bean uses it for rollback.
		setContext(a_context);
	}

}
