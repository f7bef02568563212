/*
 * Fetches XML attribute data for a query VO through the XML attribute DAO of the language's
 * ServiceDAOFactory. Any SQLException is logged, and the exception DatabaseExceptionChecker.check
 * returns is thrown in its place.
 */
package com.melbevan.vcc.vida.bl.service;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.service.dao.ServiceDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.service.vo.XmlAttributeQueryVO;
import com.melbevan.vcc.vida.data.jdbc.service.vo.XmlAttributeVO;

import java.sql.SQLException;

import org.apache.log4j.Logger;

public class XmlAttributeReader {

	private static Logger log = Logger.getLogger(XmlAttributeReader.class);

	/**
	 * Get xml attribute data
	 *
	 * @param queryVO
	 * @param languageCode
	 * @return
	 * @throws VidaException
	 */
	public static XmlAttributeVO findXmlAttributes(XmlAttributeQueryVO queryVO, String languageCode) throws VidaException {
		XmlAttributeVO answer = null;
		try {
			ServiceDAOFactory vidaDAOFactory = ServiceDAOFactory.singleton(languageCode);
			// The query VO and language code are handed to fetchXmlAttributeVO unchanged, and its
			// result is returned as is.
			answer = vidaDAOFactory.getXmlAttributeDAO().fetchXmlAttributeVO(queryVO, languageCode);
		} catch (SQLException sqle) {
			log.error("SQLException caught: " + sqle.getMessage());
			throw DatabaseExceptionChecker.check(sqle);
		}

		return answer;
	}

}
