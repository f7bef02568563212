package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ASInstanceVO;

import java.sql.SQLException;

/**
 * The Class ASInstanceHandler.
 */
public class ASInstanceHandler implements IASInstanceHandler {

    /**
     * Adds the AS instance.
     *
     * @param vo the vo
     * @return the aS instance vo
     * @see ASInstanceDAO#insert(ASInstanceVO)
     */
    public ASInstanceVO insert(ASInstanceVO vo) throws VidaException {

        try {
            // SQLException from the DAO is mapped to a VidaException by DatabaseExceptionChecker,
            // so callers only ever see VidaException from this handler.
            return DAOFactory.singleton().getASInstanceDAO().insert(vo);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

    /**
     * Update.
     *
     * @param vo the vo
     * @return the aS instance vo
     * @see ASInstanceDAO#update(ASInstanceVO)
     */
    public ASInstanceVO update(ASInstanceVO vo) throws VidaException {

        try {
            // A VidaException thrown by the DAO update is passed on unchanged by the second catch;
            // only SQLException is translated.
            return DAOFactory.singleton().getASInstanceDAO().update(vo);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        } catch (VidaException e) {
            throw e;
        }

    }

    /**
     * Delete.
     *
     * @param vo the vo
     * @see ASInstanceDAO#delete(ASInstanceVO)
     */
    public void delete(ASInstanceVO vo) throws VidaException {
        try {
            // Same rule as update: SQLException is translated, any VidaException from the DAO is
            // rethrown as is.
            DAOFactory.singleton().getASInstanceDAO().delete(vo);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        } catch (VidaException e) {
            throw e;
        }
    }

}
