/*
 * Static lookups for partner-group records, built the same way as the country reader: the DAO is
 * taken from the DAOFactory singleton per call and one finder is delegated. SQLException
 * propagates unchanged. Three finders return a single value object keyed by id, code or country,
 * and one returns the full list.
 */
package com.melbevan.vcc.vida.bl.access;

import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.dao.VinPartnerGroupDAO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.VinPartnerGroupVO;

import java.sql.SQLException;
import java.util.List;

public class VinPartnerGroupReader {

    public static VinPartnerGroupVO getVinPartnerGroupVO(String id) throws SQLException {

        VinPartnerGroupDAO dao = DAOFactory.singleton().getVinPartnerGroupDAO();
        return dao.findByPrimaryKey(id);
    }

    public static VinPartnerGroupVO getVinPartnerGroupVOByPartnerGroup(String code) throws SQLException {

        VinPartnerGroupDAO dao = DAOFactory.singleton().getVinPartnerGroupDAO();
        return dao.findByPartnerGroup(code);
    }

    public static VinPartnerGroupVO getVinPartnerGroupVOByCountry(String country) throws SQLException {

        VinPartnerGroupDAO dao = DAOFactory.singleton().getVinPartnerGroupDAO();
        return dao.findByCountry(country);
    }

    /**
     * This is the only lookup here with a typed list; the chained call is the same as the
     * local-variable style used above.
     */
    public static List<VinPartnerGroupVO> getAllVinPartnerGroupVO() throws SQLException {
        return DAOFactory
                   .singleton()
                   .getVinPartnerGroupDAO()
                   .findAllPartnerGroups();
    }
}
