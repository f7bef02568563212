/*
 * Static facade over the GPSS part number translation DAO from the DAOFactory singleton. It offers
 * one lookup by primary key and one raw List for a customer organisation, and an SQLException
 * passes to the caller unchanged.
 */
package com.melbevan.vcc.vida.bl.access;

import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerOrgVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.GPSSPartNumberTranslationVO;

import java.sql.SQLException;
import java.util.List;

public class GPSSPartNumberTranslationReader {
	public static GPSSPartNumberTranslationVO findByPrimaryKey(String id) throws SQLException{
        return DAOFactory.singleton().getGPSSPartNumberTranslationDAO().findByPrimaryKey(id);
    }
	
	public static List findByCustomerOrgVO(CustomerOrgVO vo) throws SQLException{
		return DAOFactory.singleton().getGPSSPartNumberTranslationDAO().findByCustomerOrgVO(vo);
	}
		
}
