/*
 * Wraps the VSTG operation price handler as a session bean. Each of the four operations builds a
 * new MenuPricingVSTGOperationPriceHandler, delegates to it and returns its result. The bean holds
 * no state and drops its session context, so a failure reaches the caller only as the handler's
 * exception, and no rollback marking is done here.
 */
package com.melbevan.vcc.vida.bl.ejb;

import com.melbevan.vcc.vida.bl.IMenuPricingVSTGOperationPriceHandler;
import com.melbevan.vcc.vida.bl.MenuPricingVSTGOperationPriceHandler;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerOrgVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.MenuPricingVSTGOperationPriceVO;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * EJB that allows access over the network.
 * No implementation is to be done here.
 * Code the work in the associated Handler. 
 */
public class MenuPricingVSTGOperationPriceHandlerEJB 
extends EJBBase implements SessionBean, IMenuPricingVSTGOperationPriceHandler 
{

	static final long serialVersionUID = -2411866325782579256L;
	public MenuPricingVSTGOperationPriceVO findByPrimaryKey(String id)
			throws VidaException {
		IMenuPricingVSTGOperationPriceHandler menuPricingVSTGOperationPriceHandler = getComponent();
		return menuPricingVSTGOperationPriceHandler.findByPrimaryKey(id);
	}

	public MenuPricingVSTGOperationPriceVO insert(
			MenuPricingVSTGOperationPriceVO menuPricingVSTGOperationPriceVO)
			throws VidaException {
		IMenuPricingVSTGOperationPriceHandler menuPricingVSTGOperationPriceHandler = getComponent();
		return menuPricingVSTGOperationPriceHandler.insert(menuPricingVSTGOperationPriceVO);
	}

	public MenuPricingVSTGOperationPriceVO update(
			MenuPricingVSTGOperationPriceVO menuPricingVSTGOperationPriceVO)
			throws VidaException {
		IMenuPricingVSTGOperationPriceHandler menuPricingVSTGOperationPriceHandler = getComponent();
		return menuPricingVSTGOperationPriceHandler.update(menuPricingVSTGOperationPriceVO);
	}
	
	/**
	 * Removal is scoped by the given customer organisation. Nothing is returned, so success shows
	 * only as the absence of a VidaException.
	 */
	public void deleteAll(CustomerOrgVO customerOrgVO) 
		throws VidaException {
		IMenuPricingVSTGOperationPriceHandler menuPricingVSTGOperationPriceHandler = getComponent();
		menuPricingVSTGOperationPriceHandler.deleteAll(customerOrgVO);
	}
	
	/**
	 * Handler instances are never cached, so each business method works on its own instance.
	 */
	private IMenuPricingVSTGOperationPriceHandler getComponent()
	{
		return new MenuPricingVSTGOperationPriceHandler();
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
	 * The context argument is ignored here, while other beans in this package pass it to
	 * setContext.
	 */
	public void setSessionContext(SessionContext a_context) {
	}

}
