/*
 * Loads stored resources from the resource DAO of the language's ServiceDAOFactory: help resources
 * and a chemical resource. Both SQLException and IOException can come out of the DAO calls. The
 * first is replaced by the exception from DatabaseExceptionChecker.check and the second is wrapped
 * in a new VidaException, each after being logged. A null factory is logged and gives a null
 * result.
 */
package com.melbevan.vcc.vida.bl.service;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.service.dao.ServiceDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.service.vo.ResourceVO;

import java.io.IOException;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * Class that wraps all the database queries for Resource's
 */
public class ResourceReader {

    private static Logger log = Logger.getLogger(ResourceReader.class);

    /**
     * @param languageCode The code of the language
     * @return VO with all data
     * @throws com.melbevan.vcc.vida.data.exception.VidaException
     */
    public static ResourceVO getVOWHelpFile(String languageCode) throws VidaException {
        ResourceVO answer = null;
        try {

            ServiceDAOFactory vidaDAOFactory = ServiceDAOFactory.singleton(languageCode);
            if (vidaDAOFactory != null) {
                // Fetches the help resource for the language; getAIOCHelpFile makes the same
                // getHelpResource call, so both methods return what the DAO gives for that same
                // language code.
                answer = vidaDAOFactory.getResourceDAO().getHelpResource(languageCode);
            } else {
                log.error("ServiceDAOFactory is null");
            }

        } catch (SQLException sqle) {
            log.error("SQLException caught: " + sqle.getMessage());
            throw DatabaseExceptionChecker.check(sqle);
        } catch (IOException ioe) {
            log.error("IOException caught: " + ioe.getMessage());
            throw new VidaException(ioe);
        }

        return answer;
    }

    /**
     * @param languageCode The code of the language
     * @return VO with all data
     * @throws com.melbevan.vcc.vida.data.exception.VidaException
     */
    public static ResourceVO getAIOCHelpFile(String languageCode) throws VidaException {
        ResourceVO answer = null;
        try {

            ServiceDAOFactory vidaDAOFactory = ServiceDAOFactory.singleton(languageCode);
            if (vidaDAOFactory != null) {
                // Same getHelpResource lookup as in getVOWHelpFile; the method name by itself does
                // not select a different resource.
                answer = vidaDAOFactory.getResourceDAO().getHelpResource(languageCode);
            } else {
                log.error("ServiceDAOFactory is null");
            }

        } catch (SQLException sqle) {
            log.error("SQLException caught: " + sqle.getMessage());
            throw DatabaseExceptionChecker.check(sqle);
        } catch (IOException ioe) {
            log.error("IOException caught: " + ioe.getMessage());
            throw new VidaException(ioe);
        }

        return answer;
    }

    /**
     * @param languageCode The code of the language
     * @return VO with all data
     * @throws com.melbevan.vcc.vida.data.exception.VidaException
     */
    public static ResourceVO getChemicalFile(String languageCode) throws VidaException {
        ResourceVO answer = null;
        try {

            ServiceDAOFactory vidaDAOFactory = ServiceDAOFactory.singleton(languageCode);
            if (vidaDAOFactory != null) {
                // The chemical resource comes from a separate DAO method, getChemicalResource,
                // with the same null-factory and exception handling as the help lookups.
                answer = vidaDAOFactory.getResourceDAO().getChemicalResource(languageCode);
            } else {
                log.error("ServiceDAOFactory is null");
            }

        } catch (SQLException sqle) {
            log.error("SQLException caught: " + sqle.getMessage());
            throw DatabaseExceptionChecker.check(sqle);
        } catch (IOException ioe) {
            log.error("IOException caught: " + ioe.getMessage());
            throw new VidaException(ioe);
        }

        return answer;
    }

}
