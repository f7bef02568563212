/*
 * Runs EPC searches by delegating to search DAOs from the EpcDAOFactory singleton. One method
 * searches with a parameter object, and the other searches by vccId and language id. Both return
 * the DAO's SearchResultContainer as is. After logging its message, each turns an SQLException
 * into the exception DatabaseExceptionChecker.check builds.
 */
package com.melbevan.vcc.vida.bl.epc;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.epc.dao.EpcDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.epc.dao.EpcSearchDAO;
import com.melbevan.vcc.vida.data.jdbc.epc.dao.EpcVccIdSearchDAO;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.EPCSearchParametersVO;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.SearchResultContainer;

import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * EpcSearcher
 */
public class EpcSearcher
{
    /**
     * Non-static, so each EpcSearcher holds its own reference; log4j returns the same logger for
     * the same class name.
     */
    Logger log = Logger.getLogger(EpcSearcher.class);

    /**
     * EpcSearcher
     */
    public EpcSearcher()
    {
    }

     /**
      * executeSearch
      *
      * @param parameters
      * @return SearchResultContainer
      * @throws VidaException
      */
     public SearchResultContainer executeSearch(final EPCSearchParametersVO parameters) throws VidaException
    {
        try
        {
            // There are no null checks on the factory or the DAO here, so a null shows up as a
            // NullPointerException, which the catch does not handle.
            EpcSearchDAO epcSearchDAO = EpcDAOFactory.singleton().getEpcSearchDAO();
            return epcSearchDAO.executeSearch(parameters);
        }
        catch (SQLException sqle)
        {
            log.error("SQLException caught: " + sqle.getMessage());
            throw DatabaseExceptionChecker.check(sqle);
        }

    }


     /**
      * executeVccIdSearch
      *
      * @param vccId
      * @param languageId
      * @return SearchResultContainer
      * @throws VidaException
      */
     public SearchResultContainer executeVccIdSearch(final String vccId, final int languageId)
         throws VidaException
    {
        try
        {
            EpcVccIdSearchDAO epcVccIdSearchDAO = EpcDAOFactory.singleton().getEpcVccIdSearchDAO();
            // Both arguments are passed unchanged; languageId is a primitive, so it cannot be
            // null.
            return epcVccIdSearchDAO.executeVccIdSearch(vccId, languageId);
        }
        catch (SQLException sqle)
        {
            log.error("SQLException caught: " + sqle.getMessage());
            throw DatabaseExceptionChecker.check(sqle);
        }

    }


}
