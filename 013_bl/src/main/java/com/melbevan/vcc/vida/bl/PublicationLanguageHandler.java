/*
 * Publication language records are listed for one publication, inserted and deleted through the
 * DAO from DAOFactory.singleton(). Every SQLException is converted by
 * DatabaseExceptionChecker.check, and the result is thrown instead.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.PublicationLanguageVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.PublicationVO;

import java.sql.SQLException;
import java.util.List;

public class PublicationLanguageHandler implements IPublicationLanguageHandler {

    /**
     * The raw list holds whatever the DAO finds for the given publication; no filtering or sorting
     * happens here.
     */
    public List findAllByPublication(PublicationVO publicationVO) throws VidaException {
        try {
            return DAOFactory.singleton().getPublicationLanguageDAO().findAllByPublication(publicationVO);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    public PublicationLanguageVO insert(PublicationLanguageVO vo) throws VidaException {
        try {
            return DAOFactory.singleton().getPublicationLanguageDAO().insert(vo);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    public void delete(PublicationLanguageVO vo) throws VidaException {
        try {
            DAOFactory.singleton().getPublicationLanguageDAO().delete(vo);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        } catch (VidaException e) {
            throw e;
        }

    }

}
