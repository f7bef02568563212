package com.melbevan.vcc.vida.bl.access;

import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.dao.PartnerGroupDAO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.PartnerGroupVO;

import java.sql.SQLException;

/**
 * facade to access the PartnerGroupDAO 
 */
public class PartnerGroupReader {

    /**
     * get the PartnerGroupVO for the id
     * @param id - the id to the PartnerGroupVO
     * @return PartnerGroupVO
     */
    public static PartnerGroupVO getPartnerGroupVO(String id) throws SQLException {
        // Looks the group up by primary key.
        PartnerGroupDAO dao = DAOFactory.singleton().getPartnerGroupDAO();
        return dao.findByPrimaryKey(id);
    }
    /**
     * get the PartnerGroupVO for the code
     * @param code - the code to the PartnerGroupVO
     * @return PartnerGroupVO
     */
    public static PartnerGroupVO getPartnerGroupVOByCode(String code) throws SQLException {
        PartnerGroupDAO dao = DAOFactory.singleton().getPartnerGroupDAO();
        // Looks the group up by its code rather than its id.
        return dao.findByCode(code);
    }

}
