/*
 * Builds the table-of-contents levels for a query, one level per method, by calling the XML TOC
 * DAO of the language's ServiceDAOFactory: top level, first level, second level, third-level
 * documents, and the children of an SI document. Each method starts from an empty list, so a null
 * factory is logged and yields an empty list rather than null. An SQLException from any level is
 * logged and replaced by the exception DatabaseExceptionChecker.check returns. The methods share
 * no state; each call fetches the factory again, and the caller picks the level by choosing the
 * method.
 */
package com.melbevan.vcc.vida.bl.service;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.service.dao.ServiceDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.service.vo.XmlTocElementQueryVO;
import com.melbevan.vcc.vida.data.jdbc.service.vo.XmlTocElementVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class XmlTocReader {

	private static Logger log = Logger.getLogger(XmlTocReader.class);

	/**
	 * Get List of Top Level elements of the TOC
	 *
	 * @param xmlTocElementQueryVO
	 * @param languageCode
	 * @return
	 * @throws VidaException
	 */
	public static List<XmlTocElementVO> getXMLTocTopLevel(XmlTocElementQueryVO xmlTocElementQueryVO, String languageCode) throws VidaException {
		// The empty list default lets callers iterate even when the factory is missing; otherwise
		// the DAO result replaces it.
		List<XmlTocElementVO> answer = new ArrayList();

		try {
			ServiceDAOFactory vidaDAOFactory = ServiceDAOFactory.singleton(languageCode);
			if (vidaDAOFactory != null) {
				// The level that is read depends on the DAO method chosen here; the query VO and
				// language code pass through unchanged.
				answer = vidaDAOFactory.getXmlTocDAO().getXMLTocTopLevel(xmlTocElementQueryVO, languageCode);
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
	 * Get List of First Level elements of the TOC
	 *
	 * @param xmlTocElementQueryVO
	 * @param languageCode
	 * @return
	 * @throws VidaException
	 */
	public static List<XmlTocElementVO> getXMLTocFirstLevel(XmlTocElementQueryVO xmlTocElementQueryVO, String languageCode) throws VidaException {
		List<XmlTocElementVO> answer = new ArrayList();

		try {
			ServiceDAOFactory vidaDAOFactory = ServiceDAOFactory.singleton(languageCode);
			if (vidaDAOFactory != null) {
				answer = vidaDAOFactory.getXmlTocDAO().getXMLTocFirstLevel(xmlTocElementQueryVO, languageCode);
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
	 * Get List of Second Level elements of the TOC
	 *
	 * @param xmlTocElementQueryVO
	 * @param languageCode
	 * @return
	 * @throws VidaException
	 */
	public static List<XmlTocElementVO> getXMLTocSecondLevel(XmlTocElementQueryVO xmlTocElementQueryVO, String languageCode) throws VidaException {
		List<XmlTocElementVO> answer = new ArrayList();

		try {
			ServiceDAOFactory vidaDAOFactory = ServiceDAOFactory.singleton(languageCode);
			if (vidaDAOFactory != null) {
				answer = vidaDAOFactory.getXmlTocDAO().getXMLTocSecondLevel(xmlTocElementQueryVO, languageCode);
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
	 * Get List of Third Level documents of the TOC
	 *
	 * @param xmlTocElementQueryVO
	 * @param languageCode
	 * @return
	 * @throws VidaException
	 */
	public static List<XmlTocElementVO> getXMLTocThirdLevelDocuments(XmlTocElementQueryVO xmlTocElementQueryVO, String languageCode) throws VidaException {
		List<XmlTocElementVO> answer = new ArrayList();

		try {
			ServiceDAOFactory vidaDAOFactory = ServiceDAOFactory.singleton(languageCode);
			if (vidaDAOFactory != null) {
				// Third-level reads, named as documents by getXMLTocThirdLevelDocuments, come back
				// in the same XmlTocElementVO list type as the element levels.
				answer = vidaDAOFactory.getXmlTocDAO().getXMLTocThirdLevelDocuments(xmlTocElementQueryVO, languageCode);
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
	 * Get the SI document childs
	 *
	 * @param xmlTocElementQueryVO
	 * @param languageCode
	 * @return
	 * @throws VidaException
	 */
	public static List<XmlTocElementVO> getXMLTocSIDocumentsChilds(XmlTocElementQueryVO xmlTocElementQueryVO, String languageCode) throws VidaException {
		List<XmlTocElementVO> answer = new ArrayList();

		try {
			ServiceDAOFactory vidaDAOFactory = ServiceDAOFactory.singleton(languageCode);
			if (vidaDAOFactory != null) {
				// SI document children come from their own DAO method but keep the same empty-list
				// default and error handling as the level methods.
				answer = vidaDAOFactory.getXmlTocDAO().getXMLTocSIDocumentsChilds(xmlTocElementQueryVO, languageCode);
			} else {
				log.error("ServiceDAOFactory is null");
			}
		} catch (SQLException sqle) {
			log.error("SQLException caught: " + sqle.getMessage());
			throw DatabaseExceptionChecker.check(sqle);
		}

		return answer;
	}
}
