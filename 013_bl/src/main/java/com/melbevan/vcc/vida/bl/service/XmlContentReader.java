/*
 * Reads XML content, and separately its links, for a query VO through the XML content handler DAO
 * of the language's ServiceDAOFactory. Content reads can fail with SQLException or IOException,
 * while link reads declare only SQLException. SQL errors are replaced by the exception
 * DatabaseExceptionChecker.check returns, and I/O errors are wrapped in a new VidaException, each
 * after logging.
 */
package com.melbevan.vcc.vida.bl.service;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.service.dao.ServiceDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.service.vo.XmlContentLinkVO;
import com.melbevan.vcc.vida.data.jdbc.service.vo.XmlContentQueryVO;
import com.melbevan.vcc.vida.data.jdbc.service.vo.XmlContentVO;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class XmlContentReader {

	private static Logger log = Logger.getLogger(XmlContentReader.class);

	/**
	 * Get xml. This can be intended either for title only or for viewing
	 *
	 * @param queryVO
	 * @param languageCode
	 * @return
	 * @throws VidaException
	 */
	public static XmlContentVO getXmlContent(XmlContentQueryVO queryVO, String languageCode) throws VidaException {
		XmlContentVO document = null;
		try {
			ServiceDAOFactory vidaDAOFactory = ServiceDAOFactory.singleton(languageCode);
			// Both getXmlContent and getContentLinks take the same XmlContentQueryVO type, so one
			// prepared query object can be passed to either method.
			document = vidaDAOFactory.getXmlContentHandlerDAO().getXmlContent(queryVO, languageCode);
		} catch (SQLException e) {
			log.error("SQLException caught: " + e.getMessage());
			throw DatabaseExceptionChecker.check(e);
        } catch (IOException ioe) {
            log.error("IOException caught: " + ioe.getMessage());
            throw new VidaException(ioe);
        }
		return document;
	}

	/**
	 * Get xml content links
	 *
	 * @param queryVO
	 * @param languageCode
	 * @return
	 * @throws VidaException
	 */
	public static Map<String, List<XmlContentLinkVO>> getContentLinks(XmlContentQueryVO queryVO, String languageCode) throws VidaException {
		Map<String, List<XmlContentLinkVO>> links = null;
		try {
			ServiceDAOFactory vidaDAOFactory = ServiceDAOFactory.singleton(languageCode);
			// Links come back grouped in a map from string keys to lists of link VOs, as the DAO
			// builds them, and are returned unchanged.
			links = vidaDAOFactory.getXmlContentHandlerDAO().getContentLinks(queryVO, languageCode);
		} catch (SQLException sqle) {
			log.error("SQLException caught: " + sqle.getMessage());
			throw DatabaseExceptionChecker.check(sqle);
		}
		return links;
	}

}
