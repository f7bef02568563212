package com.melbevan.vcc.vida.bl.access;

import com.melbevan.vcc.vida.data.jdbc.access.dao.AdminRuleDAO;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.AdminRuleVO;

import java.sql.SQLException;

/**
 * facade to access the AdminRuleDAO
 */
public class AdminRuleReader {

    /**
     * get the AdminRuleVO for the id 
     * @param id -  the id to the AdminRuleVO
     * @return AdminRuleVO
     */
    public static AdminRuleVO getAdminRuleVO(String id) throws SQLException {
        // A new DAO is fetched from the factory on every call, so no DAO state is held between
        // lookups. An SQLException reaches the caller as it is, not wrapped in VidaException.
        AdminRuleDAO dao = DAOFactory.singleton().getAdminRuleDAO();
        return dao.findByPrimaryKey(id);
    }

}
