/*
 * Looks up a CustomerTypeVO by primary key through the shared DAOFactory, and an SQLException
 * passes to the caller unchanged.
 */
package com.melbevan.vcc.vida.bl.access;

import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerTypeVO;

import java.sql.SQLException;

public class CustomerTypeReader {
	
	public static CustomerTypeVO getCustomerTypeVO(String id) throws SQLException{
		return DAOFactory.singleton().getCustomerTypeDAO().findByPrimaryKey(id);
	}
	
		
}
