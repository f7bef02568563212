/*
 * Reads table-of-contents elements through the EpcTocElementDAO of the EpcDAOFactory singleton:
 * one method fetches the top-level elements and the other fetches the elements selected by a
 * query. Each returns the DAO's list and, after logging, converts an SQLException through
 * DatabaseExceptionChecker.check.
 */
package com.melbevan.vcc.vida.bl.epc;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.epc.dao.EpcDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.epc.dao.EpcTocElementDAO;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.EpcTocElementQueryVO;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.EpcTocElementVO;

import java.sql.SQLException;
import java.util.List;

import org.apache.log4j.Logger;

public class EpcTocReader
{
    private static Logger log = Logger.getLogger(EpcTocReader.class);

    /**
     * getTocTopElements
     *
     * @param  query
     * @return List<EpcTocElementVO>
     * @throws VidaException
     */
      public static List<EpcTocElementVO> getTocTopElements(final EpcTocElementQueryVO query) throws VidaException
    {
        // Fetched before the try, so only a failure of the query itself goes through the
        // SQLException handling.
        EpcTocElementDAO dao = EpcDAOFactory.singleton().getEpcTocElementDAO();
        try
        {
            // The DAO's list is returned without being copied here.
            return dao.getTocTopElements(query);
        }
        catch (SQLException sex)
        {
            log.error("SQLException caught: " + sex.getMessage());
            throw DatabaseExceptionChecker.check(sex);
        }
    }

    /**
     * getTocElements
     *
     * @param  query
     * @return List<EpcTocElementVO>
     * @throws VidaException
     */
      public static List<EpcTocElementVO> getTocElements(final EpcTocElementQueryVO query) throws VidaException
    {
        // Same structure as getTocTopElements; what the query selects is left to the DAO.
        EpcTocElementDAO dao = EpcDAOFactory.singleton().getEpcTocElementDAO();
        try
        {
            return dao.getTocElements(query);
        }
        catch (SQLException sex)
        {
            log.error("SQLException caught: " + sex.getMessage());
            throw DatabaseExceptionChecker.check(sex);
        }
      }

}
