/*
 * Reads catalogue component data through the DAOs that the EpcDAOFactory singleton hands out. The
 * static lookups resolve a component by numeric id and return either the whole value object or
 * only its function group label, while findFunctionGroupByIdAndVirtualShared asks the DAO for the
 * label directly. findDocComponent, the one instance method, runs two queries in order: first the
 * components of a document, then their note descriptions keyed by those components' keys. It then
 * hands both results to DocumentComponentVO.mapInto. Every SQLException is logged and the
 * exception built from it by DatabaseExceptionChecker.check is thrown.
 */
package com.melbevan.vcc.vida.bl.epc;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.epc.dao.CatalogueComponentDAO;
import com.melbevan.vcc.vida.data.jdbc.epc.dao.EpcDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.CatalogueComponentVO;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.ComponentNoteDescriptionQueryVO;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.DocumentComponentQueryVO;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.DocumentComponentVO;
import com.melbevan.vcc.vida.data.jdbc.epc.vo.IDocumentNoteDescriptionVO;

import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * CatalogueComponentReader
 *
 */
public class CatalogueComponentReader
{
    /**
     * Shared by all calls; the log lines record only the SQL error message, not the stack trace.
     */
    private static Logger log = Logger.getLogger(CatalogueComponentReader.class);

    /**
     * findById
     *
     * @param  id
     * @return CatalogueComponentVO
     * @throws VidaException
     */
    public static CatalogueComponentVO findById(final String id) throws VidaException
    {
        // The decimal string is parsed first, e.g. "42" becomes 42; a null or non-numeric id
        // throws NumberFormatException before any DAO is touched.
        return findByIntId(Integer.parseInt(id));
    }

    /**
     * findFunctionGroupById
     *
     * @param  id
     * @return String
     * @throws VidaException
     */
    public static String findFunctionGroupById(final String id) throws VidaException
    {
        // Returns null when an id has no matching component, or the factory or DAO is
        // missing.
        CatalogueComponentVO component = findByIntId(Integer.parseInt(id));
        // When a component is found, only its label is kept.
        return component == null ? null : component.getFunctionGroupLabel();
    }

    /**
     * findByIntId
     *
     * @param  id
     * @return CatalogueComponentVO
     * @throws VidaException
     */
    public static CatalogueComponentVO findByIntId(final int id) throws VidaException
    {
        // Stays null on the two logged branches below, which end the method normally instead of
        // throwing.
        CatalogueComponentVO answer = null;

        try
        {
            EpcDAOFactory epcDAOFactory = EpcDAOFactory.singleton();
            if (epcDAOFactory != null)
            {
                CatalogueComponentDAO catalogueComponentDAO = epcDAOFactory.getCatalogueComponentDAO();
                if (catalogueComponentDAO != null)
                {

                    answer = catalogueComponentDAO.findById(id);
                }
                else
                {
                    log.error("CatalogueComponentDAO is null");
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
            // The message is logged before conversion; what is thrown is whatever check builds
            // from sqle.
            throw DatabaseExceptionChecker.check(sqle);
        }

        return answer;
    }

    /**
     * findFunctionGroupByIdAndVirtualShared
     *
     * @param  id
     * @return String
     * @throws VidaException
     */
    public static String findFunctionGroupByIdAndVirtualShared(final String id) throws VidaException
    {
        try
        {
            // Passes the id as a string without parsing, and skips the null checks that
            // findByIntId makes, so a missing factory or DAO shows up as a NullPointerException
            // rather than as a logged null.
            return EpcDAOFactory.singleton().getCatalogueComponentDAO().findFunctionGroupById(id);
        }
        catch (SQLException e)
        {
            log.error("SQLException caught: " + e.getMessage());
            throw DatabaseExceptionChecker.check(e);
        }
    }


    /**
     * An instance method, unlike the static lookups, so callers need a CatalogueComponentReader
     * object.
     */
    public DocumentComponentVO[] findDocComponent(
        final DocumentComponentQueryVO documentComponentQueryVO) throws VidaException
    {
        DocumentComponentVO[] answer = null;

        try
        {
            EpcDAOFactory epcDAOFactory = EpcDAOFactory.singleton();
            if (epcDAOFactory != null)
            {
                // The component array has to be fetched first, because the description query is
                // built from its keys.
                answer = epcDAOFactory.getCatalogueComponentDAO().
                    getComponentsForDocument(documentComponentQueryVO);
                ComponentNoteDescriptionQueryVO componentDescriptionQueryVO =
                    new ComponentNoteDescriptionQueryVO();
                // The keys line up index for index with answer, and the language id is copied from
                // the original query.
                componentDescriptionQueryVO.setComponentKeys(getComponentKeyArray(answer));
                componentDescriptionQueryVO.setLanguageId(documentComponentQueryVO.getLanguageId());
                // The description result is cast to IDocumentNoteDescriptionVO[] and passed to
                // mapInto together with answer; the method then returns that same answer array.
                DocumentComponentVO.mapInto(
                    answer,
                    (IDocumentNoteDescriptionVO[]) epcDAOFactory.getCatalogueComponentDAO().getComponentDescriptions(
                        componentDescriptionQueryVO));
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
     * Expects a non-null array. Three components give three keys in the same order, and an empty
     * array gives an empty key array.
     */
    private String[] getComponentKeyArray(final DocumentComponentVO[] documentComponentVOs)
    {
        int length = documentComponentVOs.length;
        String[] answer = new String[length];
        for (int i = 0; i < length; i++)
        {
            answer[i] = documentComponentVOs[i].getComponentKey();
        }
        return answer;
    }

}
