package com.melbevan.vcc.vida.bl.access;

import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.InstalledPublicationVO;

import java.sql.SQLException;

/**
 * facade to access the InstalledPublicationDAO
 */
public class InstalledPublicationReader {

    /**
     * get the InstalledPublicationVO for the id 
     * @param id - the id to the installedPublicationVO wanted
     * @return InstalledPublicationVO for the id or null if none
     */
    public static InstalledPublicationVO getInstalledPublicationByPrimaryKey(String id) 
    throws SQLException {
        // Straight delegation to the DAO. It adds no caching or logging, and SQLException reaches
        // the caller unwrapped.
        return DAOFactory.singleton().getInstalledPublicationDAO().findByPrimaryKey(id);
    }
}
