/*
 * Operation price rows for menu pricing are looked up, inserted, updated and bulk deleted, each
 * method making one call to the DAO from DAOFactory.singleton(). Every SQLException is converted
 * by DatabaseExceptionChecker.check, and the result is thrown in its place.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerOrgVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.MenuPricingVSTGOperationPriceVO;

import java.sql.SQLException;

public class MenuPricingVSTGOperationPriceHandler implements IMenuPricingVSTGOperationPriceHandler {

    public MenuPricingVSTGOperationPriceVO findByPrimaryKey(String id) throws VidaException {
        try {
            return DAOFactory.singleton().getMenuPricingVSTGOperationPriceDAO().findByPrimaryKey(id);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    /**
     * The VO returned comes from the DAO's insert rather than being the argument passed in.
     */
    public MenuPricingVSTGOperationPriceVO insert(MenuPricingVSTGOperationPriceVO vo) throws VidaException {
        try {
            return DAOFactory.singleton().getMenuPricingVSTGOperationPriceDAO().insert(vo);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    public MenuPricingVSTGOperationPriceVO update(MenuPricingVSTGOperationPriceVO vo) throws VidaException {
        try {
            return DAOFactory.singleton().getMenuPricingVSTGOperationPriceDAO().update(vo);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    /**
     * The whole delete is one DAO call scoped by the given customer organisation VO, and the DAO
     * decides which rows that covers.
     */
    public void deleteAll(CustomerOrgVO customerOrgVO) throws VidaException {
        try {
            DAOFactory.singleton().getMenuPricingVSTGOperationPriceDAO().deleteAll(customerOrgVO);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

}
