package com.melbevan.vcc.vida.bl.access;

import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.InstalledLanguageVO;

import java.sql.SQLException;
import java.util.List;

/**
 * facade to access the InstalledLanguageDAO 
 */
public class InstalledLanguageReader {

    /**
     * get the InstalledLanguageVO for the id 
     * @param id - the is of the InstalledLanuageVO
     * @return InstalledLanguageVO 
     */
    public static InstalledLanguageVO getInstalledLanguage(String id) throws SQLException {
        // Lookup by the language's own primary key. The method below instead returns all languages
        // installed for one publication.
        return DAOFactory.singleton().getInstalledLanguageDAO().findByPrimaryKey(id);
    }

    /**
     * get the InstalledLanguageVOs for an InstalledPublication id
     * @param publication - the install PublicationId for the InstalledLanguageVOs
     * @return List of InstalledLanguageVOs
     */
    public static List getInstalledLanguagesByPublication(String publication) 
    throws SQLException {
        // The argument is an InstalledPublication id, not a language id. The DAO decides what an
        // id with no matches returns.
        return DAOFactory.singleton().getInstalledLanguageDAO().findByInstalledPublicationId(publication);
    }

}
