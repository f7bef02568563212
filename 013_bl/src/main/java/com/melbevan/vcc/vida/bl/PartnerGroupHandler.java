/*
 * Partner groups are found by key, inserted and updated through the DAO from
 * DAOFactory.singleton(). Each SQLException is replaced by the exception
 * DatabaseExceptionChecker.check returns.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.PartnerGroupVO;

import java.sql.SQLException;

public class PartnerGroupHandler implements IPartnerGroupHandler {

    /**
     * Returns the DAO's result as it is, so a null result means no partner group has that key.
     */
    public PartnerGroupVO findByPrimaryKey(String id) throws VidaException {
        try {
            PartnerGroupVO vo = null;
            vo = DAOFactory.singleton().getPartnerGroupDAO().findByPrimaryKey(id);
            if (vo != null) {
                return vo;
            } else {
                return null;
            }
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    public PartnerGroupVO insert(PartnerGroupVO vo) throws VidaException {
        try {
            return DAOFactory.singleton().getPartnerGroupDAO().insert(vo);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    public PartnerGroupVO update(PartnerGroupVO vo) throws VidaException {
        try {
            return DAOFactory.singleton().getPartnerGroupDAO().update(vo);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        } catch (VidaException e) {
            throw e;
        }
    }

}
