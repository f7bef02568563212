/*
 * Fetches EPC attribute data for catalogue components through the attribute DAO of the
 * EpcDAOFactory singleton. Both static methods follow one pattern: check the factory and the DAO
 * for null, log and return null if either is missing, and otherwise return the DAO's result. An
 * SQLException is logged, and the exception that DatabaseExceptionChecker.check builds from it is
 * thrown. Apart from the shared logger they hold no state.
 */
package com.melbevan.vcc.vida.bl.epc;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.epc.dao.EpcAttributeDAO;
import com.melbevan.vcc.vida.data.jdbc.epc.dao.EpcDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.DocumentComponentAttachmentQueryVO;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.DocumentComponentAttachmentVO;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.EpcAttributeVO;

import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * EpcAttributeReader
 *
 */
public class EpcAttributeReader
{
    private static Logger log = Logger.getLogger(EpcAttributeReader.class);

    /**
     * fincEpcAttributes
     *
     * @param  catalogueComponentId
     * @param  languageCode
     * @return EpcAttributeVO
     * @throws VidaException
     */
    public static EpcAttributeVO fincEpcAttributes(
        final String catalogueComponentId,
        final String languageCode) throws VidaException
    {
        // Returned as null when either lookup below fails, since those branches only log.
        EpcAttributeVO answer = null;

        try
        {
            EpcDAOFactory epcDAOFactory = EpcDAOFactory.singleton();
            if (epcDAOFactory != null)
            {
                EpcAttributeDAO epcAttributeDAO = epcDAOFactory.getEpcAttributeDAO();
                if (epcAttributeDAO != null)
                {

                    // The component id and the language code go to the DAO without validation, and
                    // its answer, null included, is returned as is.
                    answer = epcAttributeDAO.fetchEpcAttributeVO(catalogueComponentId, languageCode);
                }
                else
                {
                    log.error("epcAttributeDAO is null");
                }
            }
            else
            {
                log.error("epcDAOFactory is null");
            }

        }
        catch (SQLException sqle)
        {
            log.error("SQLException caught: " + sqle.getMessage());
            throw DatabaseExceptionChecker.check(sqle);
        }

        return answer;
    }

    /**
     * Same guarded lookup as fincEpcAttributes, but it takes a single query object instead of
     * separate keys.
     */
    public static DocumentComponentAttachmentVO fetchDocumentComponentAttachmentVO(
        final DocumentComponentAttachmentQueryVO query) throws VidaException
    {
        DocumentComponentAttachmentVO answer = null;

        try
        {
            EpcDAOFactory epcDAOFactory = EpcDAOFactory.singleton();
            if (epcDAOFactory != null)
            {
                EpcAttributeDAO epcAttributeDAO = epcDAOFactory.getEpcAttributeDAO();
                if (epcAttributeDAO != null)
                {
                    answer = epcAttributeDAO.fetchDocumentComponentAttachmentVO(query);
                }
                else
                {
                    log.error("epcAttributeDAO is null");
                }
            }
            else
            {
                log.error("epcDAOFactory is null");
            }

        }
        catch (SQLException sqle)
        {
            log.error("SQLException caught: " + sqle.getMessage());
            // Only SQLException is converted here; other runtime failures from the DAO pass
            // through without being logged.
            throw DatabaseExceptionChecker.check(sqle);
        }

        return answer;
    }

}
