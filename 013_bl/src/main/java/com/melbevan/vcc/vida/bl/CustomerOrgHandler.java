/*
 * Loads, stores and removes customer organisations through the DAO factory singleton, and turns
 * any SQLException into a VidaException through DatabaseExceptionChecker. Lookup does more than
 * delegate: it fills in the customer type, language, partner group and, when one is set, the
 * parent organisation with records fetched by their ids.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerOrgVO;

import java.sql.SQLException;

public class CustomerOrgHandler implements ICustomerOrgHandler {
    /**
     * Returns null when no organisation has the given id. Otherwise the type, language and partner
     * group references must be non-null, because their ids are read directly. Each one is then
     * replaced by whatever its own DAO finds for that id.
     */
    public CustomerOrgVO findByPrimaryKey(String id) throws VidaException {
        try {
            CustomerOrgVO vo = null;

            vo = DAOFactory.singleton().getCustomerOrgDAO().findByPrimaryKey(id);

            if (vo == null) {
                return null;
            }

            vo.setCustomerType(DAOFactory.singleton().getCustomerTypeDAO().findByPrimaryKey(vo.getCustomerType().getId()));
            vo.setLanguage(DAOFactory.singleton().getLanguageDAO().findByPrimaryKey(vo.getLanguage().getId()));
            vo.setPartnerGroup(DAOFactory.singleton().getPartnerGroupDAO().findByPrimaryKey(vo.getPartnerGroup().getId()));

            //only get parent org if the org is contained by another
            if (vo.getOrgParent().getId() != null && !vo.getOrgParent().getId().equals("")) {
                vo.setOrgParent(DAOFactory.singleton().getCustomerOrgDAO().findByPrimaryKey(vo.getOrgParent().getId()));
            }

            return vo;
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    /**
      * @see com.melbevan.vcc.vida.bl.ICustomerOrgHandler#insert(CustomerOrgVO)
      */
    public CustomerOrgVO insert(CustomerOrgVO vo) throws VidaException {
        try {
            return DAOFactory.singleton().getCustomerOrgDAO().insert(vo);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    /**
      * @see com.melbevan.vcc.vida.bl.ICustomerOrgHandler#update(CustomerOrgVO)
      */
    public CustomerOrgVO update(CustomerOrgVO vo) throws VidaException {
        try {
            return DAOFactory.singleton().getCustomerOrgDAO().update(vo);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    /**
      * @see com.melbevan.vcc.vida.bl.ICustomerOrgHandler#delete(CustomerOrgVO)
      */
    public void delete(CustomerOrgVO vo) throws VidaException {
        try {
            DAOFactory.singleton().getCustomerOrgDAO().delete(vo);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    /**
      * @see com.melbevan.vcc.vida.bl.ICustomerOrgHandler#deleteAll()
      */
    public void deleteAll() throws VidaException {
        try {
            DAOFactory.singleton().getCustomerOrgDAO().deleteAll();
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }
}
