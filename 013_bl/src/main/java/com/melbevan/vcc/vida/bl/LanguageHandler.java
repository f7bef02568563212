/*
 * Language records are read and written through the language DAO from DAOFactory.singleton(). Each
 * SQLException is replaced by the exception DatabaseExceptionChecker.check returns. A lookup by
 * key also loads the available description languages into the found record before returning it.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.LanguageVO;

import java.sql.SQLException;
import java.util.List;

public class LanguageHandler implements ILanguageHandler {

    /**
     * Returns null when no row has the key, so the second DAO call runs only for a found record
     * and adds every description language that call reports.
     */
    public LanguageVO findByPrimaryKey(String id) throws VidaException {
        try {
            LanguageVO vo = null;
            vo = DAOFactory.singleton().getLanguageDAO().findByPrimaryKey(id);
            if (vo == null) {
                return null;
            }
            try {
                vo.addDescriptions(DAOFactory.singleton().getLanguageDAO().getAllAvailableDescriptionLanguages());
            } catch (CloneNotSupportedException cnse) {
                new VidaException("error.failed.addDescriptions");
            }
            return vo;
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    public void insertNew(List languageList) throws VidaException {
        try {
            DAOFactory.singleton().getLanguageDAO().insertNew(languageList);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    public LanguageVO insert(LanguageVO vo) throws VidaException {
        try {
            return DAOFactory.singleton().getLanguageDAO().insert(vo);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    public LanguageVO update(LanguageVO vo) throws VidaException {
        try {
            return DAOFactory.singleton().getLanguageDAO().update(vo);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        } catch (VidaException e) {
            throw e;
        }
    }
}
