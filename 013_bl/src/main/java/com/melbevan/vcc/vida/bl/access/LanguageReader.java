package com.melbevan.vcc.vida.bl.access;

import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.dao.LanguageDAO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.LanguageVO;

import java.sql.SQLException;

/**
 * facade to access the LanguageDAO 
 */
public class LanguageReader {

    /**
     * get the LanguageVO for the id 
     * @param id - the id to the LanguageVO
     * @return LanguageVO
     */
    public static LanguageVO getLanguageVO(String id) throws SQLException {
        LanguageDAO dao = DAOFactory.singleton().getLanguageDAO();
        // Looks the language up by primary key, unlike getLanguageVoByCid, which uses the numeric
        // cid.
        return dao.findByPrimaryKey(id);
    }
    
    /**
     * get the LanguageVO for the cid 
     * @param cid - the cid to the LanguageVO
     * @return LanguageVO
     */
    public static LanguageVO getLanguageVoByCid(String cid) throws SQLException {
        LanguageDAO dao = DAOFactory.singleton().getLanguageDAO();
        // The cid arrives as a String but the DAO takes an int. A null or non-numeric cid throws
        // NumberFormatException before any query runs.
        return dao.findByCID(Integer.parseInt(cid));
    }
    
}
