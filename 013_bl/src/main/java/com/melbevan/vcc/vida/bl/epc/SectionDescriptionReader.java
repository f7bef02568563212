package com.melbevan.vcc.vida.bl.epc;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.epc.dao.EpcDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.epc.dao.SectionDescriptionFunctionDAO;

import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * This class fetches the section description for a
 * given document id and languageId
 * 
 */
public class SectionDescriptionReader {
	private static Logger log = Logger.getLogger(SectionDescriptionReader.class);
	
	/**
	 * This method fetches the section title from the database 
	 * 
	 * @param docId
	 * @param languageId
	 * @return the section title, or null if no DAO is available
	 * @throws VidaException
	 */
	public static String documentTitle(String docId, String languageId) throws VidaException
	{
		String answer = null;
		try {
			EpcDAOFactory epcDAOFactory = EpcDAOFactory.singleton();
			// A missing factory or DAO is only logged, and the method then returns null instead of
			// throwing.
			if (epcDAOFactory != null) {
				SectionDescriptionFunctionDAO sectionDescriptionFunctionDAO = epcDAOFactory
						.getSectionDescriptionFunctionDAO();
				if (sectionDescriptionFunctionDAO != null) {
					// docId and languageId must be decimal integer strings. Otherwise parseInt
					// throws NumberFormatException, and that exception is not converted here.
					answer = sectionDescriptionFunctionDAO.callFunction(Integer.parseInt(docId), Integer.parseInt(languageId));
				} else {
					log.error("sectionDescriptionFunctionDAO is null");

				}
			} else {
				log.error("epcDAOFactory is null");

			}
		} catch (SQLException sqle) {
			log.error("SQLException caught: " + sqle.getMessage());
			throw DatabaseExceptionChecker.check(sqle);
		}
		return answer;
	}
}
