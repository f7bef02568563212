package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.AdminRuleVO;

import java.sql.SQLException;

/**
 * The Class AdminRuleHandler.
 * 
 * <p>
 * Handles business functionality for {@link com.melbevan.vcc.vida.data.jdbc.access.vo.AdminRuleVO
 * AdminRuleVO}.
 */
public class AdminRuleHandler implements IAdminRuleHandler {

    /**
     * Find admin rule by primary key.
     * 
     * @return AdminRuleVO
     * 
     * @param id the admin rule id
     * 
     * @see AdminRuleDAO#findByPrimaryKey(String)
     */
    public AdminRuleVO findByPrimaryKey(String id) throws VidaException {

        try {
            AdminRuleVO vo = null;
            // A missing row is not an error here: a null from the DAO is returned as null, so
            // callers must check for it.
            vo = DAOFactory.singleton().getAdminRuleDAO().findByPrimaryKey(id);
            if (vo != null) {
                return vo;
            } else {
                return null;
            }
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    } 

    /**
     * Check if an admin rule exists.
     * 
     * @param id the admin rule id (String)
     * @return true if admin rule exists
     * 
     * @see AdminRuleDAO#checkExistence(String)
     */
    public boolean checkExistence(String id) throws VidaException {
        try {
            // The existence check returns the DAO's answer directly; only database failures turn
            // into VidaException.
            return DAOFactory.singleton().getAdminRuleDAO().checkExistence(id);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }

}
