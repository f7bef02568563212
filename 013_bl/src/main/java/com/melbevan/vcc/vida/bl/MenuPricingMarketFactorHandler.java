/*
 * Market factor rows for menu pricing are found by key, inserted and updated, each by a single
 * call to the DAO from DAOFactory.singleton(). Every SQLException is replaced by the exception
 * DatabaseExceptionChecker.check returns, so callers get that exception instead of the SQL one.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.MenuPricingMarketFactorVO;

import java.sql.SQLException;

public class MenuPricingMarketFactorHandler implements IMenuPricingMarketFactorHandler {

    public MenuPricingMarketFactorVO findByPrimaryKey(String id) throws VidaException {
        try {
            return DAOFactory.singleton().getMenuPricingMarketFactorDAO().findByPrimaryKey(id);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    /**
     * The VO handed back is whatever the DAO's insert returns, not the argument itself.
     */
    public MenuPricingMarketFactorVO insert(MenuPricingMarketFactorVO vo) throws VidaException {
        try {
            return DAOFactory.singleton().getMenuPricingMarketFactorDAO().insert(vo);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    public MenuPricingMarketFactorVO update(MenuPricingMarketFactorVO vo) throws VidaException {
        try {
            return DAOFactory.singleton().getMenuPricingMarketFactorDAO().update(vo);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

}
