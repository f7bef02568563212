/*
 * Static lookups for partner-group country records. Each method fetches the DAO from the
 * DAOFactory singleton on every call and forwards one finder call. Any SQLException reaches the
 * caller unchanged instead of being converted.
 */
package com.melbevan.vcc.vida.bl.access;

import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.dao.VinPartnerGroupCountryDAO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.VinPartnerGroupCountryVO;

import java.sql.SQLException;
import java.util.List;

public class VinPartnerGroupCountryReader {

    public static VinPartnerGroupCountryVO getVinPartnerGroupCountryVO(String id) throws SQLException {

        VinPartnerGroupCountryDAO dao = DAOFactory.singleton().getVinPartnerGroupCountryDAO();
        return dao.findByPrimaryKey(id);
    }

    /**
     * Unlike the other two lookups, this returns a raw List from the DAO rather than a single
     * value object, so callers must cast the elements themselves.
     */
    public static List getVinPartnerGroupCountryVOByPartnerGroup(String partnerGroup) throws SQLException {

        VinPartnerGroupCountryDAO dao = DAOFactory.singleton().getVinPartnerGroupCountryDAO();
        return dao.findAllByPartnerGroup(partnerGroup);
    }

    public static VinPartnerGroupCountryVO getVinPartnerGroupCountryVOByCountry(String country) throws SQLException {

        VinPartnerGroupCountryDAO dao = DAOFactory.singleton().getVinPartnerGroupCountryDAO();
        return dao.findByCountry(country);
    }
}
