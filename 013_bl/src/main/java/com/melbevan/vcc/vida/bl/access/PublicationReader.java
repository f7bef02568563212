package com.melbevan.vcc.vida.bl.access;

import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.PublicationVO;

import java.sql.SQLException;

/**
 * facade to access the PublicationDAO 
 */
public class PublicationReader {

    /**
     * get the PublicationVO for the id 
     * @param id - is to the publicationVO
     * @return PublicationVO or null if not found
     */
    public static PublicationVO getPublicationVO(String id) throws SQLException {
        // Straight delegation to the DAO. SQLException reaches the caller unwrapped.
        return DAOFactory.singleton().getPublicationDAO().findByPrimaryKey(id);
    }

}
