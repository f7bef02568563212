/*
 * Static entry points that fetch document data from the document DAO of the language's
 * ServiceDAOFactory: one document by chronicle id, the chronicle id of the first servinfo for a
 * sub, and the documents of a servinfo filtered by qualifier ids. A null factory is logged and
 * leaves the result null in every method. An SQLException is logged with its message and replaced
 * by the exception returned from DatabaseExceptionChecker.check, so callers see that exception
 * rather than the raw SQL one.
 */
package com.melbevan.vcc.vida.bl.service;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.service.dao.ServiceDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.service.vo.DocumentVO;
import com.melbevan.vcc.vida.data.utils.StringFormatting;

import java.sql.SQLException;
import java.util.List;

import org.apache.log4j.Logger;

public class DocumentReader {

	private static Logger log = Logger.getLogger(DocumentReader.class);

	/**
	 * Get document data by chronicle id.
	 *
	 * @param chronicleId
	 * @param locale
	 * @return DocumentVO where properties are set
	 * @throws VidaException
	 */
	public static DocumentVO getDocumentByChronicleId(String chronicleId, String locale) throws VidaException  {
		DocumentVO documentVO = null;
		try {
			ServiceDAOFactory vidaDAOFactory = ServiceDAOFactory.singleton(locale);
			if (vidaDAOFactory != null) {
				// The chronicle id and locale go to the DAO unchanged, and its DocumentVO is
				// returned as is.
				documentVO = vidaDAOFactory.getDocumentDAO().getDocumentByChronicleId(chronicleId, locale);
			} else {
				log.error("ServiceDAOFactory is null");
			}
		} catch (SQLException sqle) {
			log.error("SQLException caught: " + sqle.getMessage());
			throw DatabaseExceptionChecker.check(sqle);
		}

		return documentVO;
	}

	/**
	 * Returns the chronicle id the DAO finds, or null when the factory is missing.
	 */
	public static String getChronicleIdOfFirstServinfoBySub(List<String> qualifiersIds, String chronicleServinfo, String locale) throws VidaException  {
		String chronicle = null;
		try {
			ServiceDAOFactory vidaDAOFactory = ServiceDAOFactory.singleton(locale);
			if (vidaDAOFactory != null) {
				// The parent servinfo is found from the sub alone; the qualifier ids play no part.
				chronicle = vidaDAOFactory.getDocumentDAO().getChronicleIdOfFirstServinfoBySub(chronicleServinfo, locale);
			} else {
				log.error("ServiceDAOFactory is null");
			}
		} catch (SQLException sqle) {
			log.error("SQLException caught: " + sqle.getMessage());
			throw DatabaseExceptionChecker.check(sqle);
		}

		return chronicle;
        }

	public static List<DocumentVO> getDocumentsByServinfo(List<String> qualifiersIds, String chronicleServinfo, String locale) throws VidaException {
		List<DocumentVO> documents = null;
		try {
			ServiceDAOFactory vidaDAOFactory = ServiceDAOFactory.singleton(locale);
			if (vidaDAOFactory != null) {
 				// The qualifier id list is joined into a single string by
 				// StringFormatting.toStringWithDelimeter with "," as delimiter, because the DAO
 				// method takes the ids in that joined form.
 				String qualifierIdsStr = StringFormatting.toStringWithDelimeter(qualifiersIds, ",");
				documents = vidaDAOFactory.getDocumentDAO().getDocumentsByServinfo(qualifierIdsStr, chronicleServinfo, locale);
			} else {
				log.error("ServiceDAOFactory is null");
			}
		} catch (SQLException sqle) {
			log.error("SQLException caught: " + sqle.getMessage());
			throw DatabaseExceptionChecker.check(sqle);
		}

		return documents;
	}

}
