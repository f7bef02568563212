/*
 * Static lookups over the qualifiers DAO of the language's ServiceDAOFactory: a map relating
 * qualifier codes to their ids, the title of one qualifier, and a list of qualifiers matching a
 * query VO. Each SQLException is logged with its message and replaced by the exception
 * DatabaseExceptionChecker.check returns. When the factory is null, idAndCode logs and returns an
 * empty map and getQualifierTitle logs and returns null.
 */
package com.melbevan.vcc.vida.bl.service;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.service.dao.ServiceDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.service.vo.QualifierListQueryVO;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class QualifierReader {

    private static Logger log = Logger.getLogger(QualifierReader.class);

    /**
     * Map of codes and ids corresponding to codes
     *
     * @param qualifierCodes
     * @param languageCode
     * @return
     * @throws VidaException
     */
    public static Map idAndCode(String qualifierCodes, String languageCode) throws VidaException {
        // The empty HashMap default means a missing factory yields an empty map rather than null.
        Map answer = new HashMap();

        try {

            ServiceDAOFactory vidaDAOFactory = ServiceDAOFactory.singleton(languageCode);
            if (vidaDAOFactory != null) {
                // The codes arrive as one string and reach the DAO unchanged; the map the DAO
                // builds replaces the default.
                answer = vidaDAOFactory.getQualifiersDAO().getQualifierCodesAndIds(qualifierCodes, languageCode);
            } else {
                log.error("ServiceDAOFactory is null");
            }

        } catch (SQLException sqle) {
            log.error("SQLException caught: " + sqle.getMessage());
            throw DatabaseExceptionChecker.check(sqle);
        }

        return answer;
    }

    /**
     * Gets the Qualifier.Title for a Qualifier.QualifierId and it's Content.LanguageCode
     *
     * @param qualifierId
     * @param languageCode
     * @return the title String
     * @throws VidaException
     */
    public static String getQualifierTitle(String qualifierId, String languageCode) throws VidaException {
        // Null when the factory is missing; otherwise the title the DAO finds for this id in the
        // given language.
        String answer = null;

        try {

            ServiceDAOFactory vidaDAOFactory = ServiceDAOFactory.singleton(languageCode);
            if (vidaDAOFactory != null) {
                answer = vidaDAOFactory.getQualifiersDAO().getQualifierTitle(qualifierId, languageCode);
            } else {
                log.error("ServiceDAOFactory is null");
            }

        } catch (SQLException sqle) {
            log.error("SQLException caught: " + sqle.getMessage());
            throw DatabaseExceptionChecker.check(sqle);
        }

        return answer;
    }


    /**
     * Get the list of qualifiers
     *
     * @param queryVO
     * @param languageCode
     * @return
     * @throws VidaException
     */
    public static List qualifierList(QualifierListQueryVO queryVO, String languageCode) throws VidaException {
    	List answer = null;
    	try{
    		ServiceDAOFactory vidaDAOFactory = ServiceDAOFactory.singleton(languageCode);
    		// The query VO and language code go to getQualifierList unchanged, and its raw List is
    		// returned as is.
    		answer = vidaDAOFactory.getQualifiersDAO().getQualifierList(queryVO,languageCode);
    	}catch(SQLException sqle){
    		log.error("SQLException caught: " + sqle.getMessage());
            throw DatabaseExceptionChecker.check(sqle);
    	}

    	return answer;
    }

}
