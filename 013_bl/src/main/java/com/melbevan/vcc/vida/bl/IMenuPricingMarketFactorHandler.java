/*
 * Contract for menu pricing market factors: find by id, insert and update. Each call returns the
 * resulting value object or throws VidaException, and the interface declares no delete or UID.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.MenuPricingMarketFactorVO;

public interface IMenuPricingMarketFactorHandler {

  public MenuPricingMarketFactorVO findByPrimaryKey(String id) throws VidaException;
  public MenuPricingMarketFactorVO insert(MenuPricingMarketFactorVO vo) throws VidaException;
  public MenuPricingMarketFactorVO update(MenuPricingMarketFactorVO vo) throws VidaException;

}
