/*
 * Static facade over the menu pricing VSTG operation price DAO from the DAOFactory singleton. It
 * returns one price by primary key or a raw List of prices for a customer organisation, and it
 * does not catch SQLException.
 */
package com.melbevan.vcc.vida.bl.access;

import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerOrgVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.MenuPricingVSTGOperationPriceVO;

import java.sql.SQLException;
import java.util.List;

public class MenuPricingVSTGOperationPriceReader {
	public static MenuPricingVSTGOperationPriceVO findByPrimaryKey(String id) throws SQLException{
        return DAOFactory.singleton().getMenuPricingVSTGOperationPriceDAO().findByPrimaryKey(id);
    }
	
	public static List findByCustomerOrgVO(CustomerOrgVO vo) throws SQLException{
		return DAOFactory.singleton().getMenuPricingVSTGOperationPriceDAO().findByCustomerOrgVO(vo);
	}
		
}
