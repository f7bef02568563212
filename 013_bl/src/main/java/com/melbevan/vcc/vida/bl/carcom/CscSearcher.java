/*
 * Runs a CSC search through the CscSearchDAO obtained from the CarcomDAOFactory singleton,
 * returning the DAO's result container unchanged and turning any SQLException into a
 * VidaException.
 */
package com.melbevan.vcc.vida.bl.carcom;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.carcom.dao.CarcomDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.carcom.dao.CscSearchDAO;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.CscSearchParametersVO;
import com.melbevan.vcc.vida.data.jdbc.carcom.vo.CscSearchResultContainer;

import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 *  This class handles CSC searches
 */
public class CscSearcher {

    Logger log = Logger.getLogger(CscSearcher.class);

    public CscSearchResultContainer executeSearch(CscSearchParametersVO query) throws VidaException {
        try {
            CscSearchDAO carcomSearchDAO = CarcomDAOFactory.singleton().getCscSearchDAO();
            return carcomSearchDAO.executeSearch(query);

        } catch ( SQLException sqle ) {
            log.error("SQLException caught: " + sqle.getMessage());
            // The SQLException is logged first, then the VidaException built by
            // DatabaseExceptionChecker.check is thrown, so callers never see the raw SQLException.
            throw DatabaseExceptionChecker.check(sqle);

        }

    }

}
