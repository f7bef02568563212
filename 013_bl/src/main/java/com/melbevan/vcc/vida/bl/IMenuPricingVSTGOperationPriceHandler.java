/*
 * Contract for menu pricing VSTG operation prices: find, insert and update single records by id.
 * It also declares deleteAll, which is scoped by a customer organisation instead of acting on one
 * record.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerOrgVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.MenuPricingVSTGOperationPriceVO;

public interface IMenuPricingVSTGOperationPriceHandler {

  public MenuPricingVSTGOperationPriceVO findByPrimaryKey(String id) throws VidaException;
  public MenuPricingVSTGOperationPriceVO insert(MenuPricingVSTGOperationPriceVO vo) throws VidaException;
  public MenuPricingVSTGOperationPriceVO update(MenuPricingVSTGOperationPriceVO vo) throws VidaException;

  public void deleteAll(CustomerOrgVO customerOrgVO) throws VidaException;
}
