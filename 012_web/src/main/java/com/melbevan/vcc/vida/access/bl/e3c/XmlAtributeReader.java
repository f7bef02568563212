package com.melbevan.vcc.vida.access.bl.e3c;

import com.melbevan.vcc.vida.access.e3cdata.dao.E3cDataDAOFactory;
import com.melbevan.vcc.vida.access.e3cdata.vo.XmlAttributeQueryVO;
import com.melbevan.vcc.vida.access.e3cdata.vo.XmlAttributeVO;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;

import java.sql.SQLException;

/**
 * Reads the attributes of an information element from the E3C data.
 */
public class XmlAtributeReader {

    /**
     * Static lookup with all criteria in the query object; a SQL failure is rethrown as
     * VidaException.
     */
    public static XmlAttributeVO findXmlAttributes(XmlAttributeQueryVO queryVO) throws VidaException {
        try {
            return E3cDataDAOFactory.singleton().getXmlAttributeDAO().fetchXmlAttributeVO(queryVO);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        }
    }
}
