package com.melbevan.vcc.vida.bl.access;

import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.InstalledUpdateVO;

import java.sql.SQLException;

/**
 * facade for the access to the InstalledUpdateDAO
 */
public class InstalledUpdateReader {

    /**
     * get the InstalledUpdateVO that matches the id
     * @param id - id to the wanted InstalledUpdateVO
     * @return InstalledUpdate or null if not found
     */
	public static InstalledUpdateVO getInstalledUpdate(String id) throws SQLException{
		// Straight delegation to the DAO. SQLException is not converted to VidaException here.
		return DAOFactory.singleton().getInstalledUpdateDAO().findByPrimaryKey(id);
	}
}
