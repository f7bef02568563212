/*
 * Exposes lookup, insert and update of menu pricing market factors as a session bean. Each call
 * builds a fresh MenuPricingMarketFactorHandler and returns its result unchanged. No state lives
 * between calls, and the session context is discarded, so a failure reaches the caller only as the
 * handler's exception.
 */
package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.IMenuPricingMarketFactorHandler;
import com.melbevan.vcc.vida.bl.MenuPricingMarketFactorHandler;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.MenuPricingMarketFactorVO;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * EJB that allows access over the network.
 * No implementation is to be done here.
 * Code the work in the associated Handler. 
 */
public class MenuPricingMarketFactorHandlerEJB 
extends EJBBase implements SessionBean, IMenuPricingMarketFactorHandler 
{

	static final long serialVersionUID = 4812303605907673239L;

	/**
	 * The result is whatever the handler returns for the given id, and a VidaException passes
	 * straight through.
	 */
	public MenuPricingMarketFactorVO findByPrimaryKey(String id)
			throws VidaException {
		IMenuPricingMarketFactorHandler menuPricingMarketFactorHandler = getComponent();
		return menuPricingMarketFactorHandler.findByPrimaryKey(id);
	}

	public MenuPricingMarketFactorVO insert(
			MenuPricingMarketFactorVO menuPricingMarketFactorVO)
			throws VidaException {
		IMenuPricingMarketFactorHandler menuPricingMarketFactorHandler = getComponent();
		return menuPricingMarketFactorHandler.insert(menuPricingMarketFactorVO);
	}
	
	public MenuPricingMarketFactorVO update(
			MenuPricingMarketFactorVO menuPricingMarketFactorVO)
			throws VidaException {
		IMenuPricingMarketFactorHandler menuPricingMarketFactorHandler = getComponent();
		return menuPricingMarketFactorHandler.update(menuPricingMarketFactorVO);
	}
	
	/**
	 * A new handler per call means no handler state is shared between calls or clients.
	 */
	private IMenuPricingMarketFactorHandler getComponent()
	{
		return new MenuPricingMarketFactorHandler();
	}

	public void ejbCreate() {
	}
	public void ejbRemove() {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	/**
	 * The container's context is dropped here, so no method of this bean can mark the transaction
	 * for rollback.
	 */
	public void setSessionContext(SessionContext a_context) {
	}

}
