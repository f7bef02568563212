/*
 * Publications are listed, inserted and deleted through the DAO from DAOFactory.singleton(). Each
 * SQLException is replaced by the exception DatabaseExceptionChecker.check builds.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.PublicationVO;

import java.sql.SQLException;
import java.util.List;

public class PublicationHandler implements IPublicationHandler {

    /**
     * The list is raw, so callers cast its elements; its contents and order come from the DAO.
     */
    public List findAll() throws VidaException {
        try {
            return DAOFactory.singleton().getPublicationDAO().findAll();
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    public PublicationVO insert(PublicationVO vo) throws VidaException {
        try {
            return DAOFactory.singleton().getPublicationDAO().insert(vo);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    public void delete(PublicationVO vo) throws VidaException {
        try {
            DAOFactory.singleton().getPublicationDAO().delete(vo);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        } catch (VidaException e) {
            throw e;
        }
    }

}
