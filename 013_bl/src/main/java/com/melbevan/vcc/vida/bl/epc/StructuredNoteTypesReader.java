package com.melbevan.vcc.vida.bl.epc;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.epc.dao.EpcDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.epc.dao.StructuredNoteTypesDAO;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class fetches the comparison type and the decoded structured note for a
 * given exteriorColorCode and a given upholstery code
 * 
 */
public class StructuredNoteTypesReader {
	private static Logger log = Logger.getLogger(StructuredNoteTypesReader.class);
	/**
	 * This map is shared by all callers for the life of the class, and the method does not
	 * synchronize access to it.
	 */
	private static Map map = null;
	
	/**
	 * This method fetches the comparison type and the decoded
	 * structured note for a given exteriorColorCode and a given
	 * upholstery code
	 * 
	 * @param exteriorColorCode
	 * @param upholsteryCode
	 * @return
	 * @throws VidaException
	 */
	public static Map findStructuredNoteTypes(String exteriorColorCode, String upholsteryCode) throws VidaException {
		// is not reread from database if the method was already executed before
		if (map == null) {
			// The map is assigned before the read. If the factory or DAO is missing, or the query
			// throws, that empty map stays cached and is returned from then on without another
			// database read.
			map = new HashMap();
			try {
				EpcDAOFactory epcDAOFactory = EpcDAOFactory.singleton();
				if (epcDAOFactory != null) {
					StructuredNoteTypesDAO dao = epcDAOFactory.getStructuredNoteTypesDAO();
					if (dao != null) {
						// Only the codes from the first call reach the database. Later calls get
						// this cached result whatever codes they pass.
						map = dao.fetchStructuredNoteTypes(exteriorColorCode, upholsteryCode);
					} else {
						log.error("StructuredNoteTypesDAO is null");

					}
				} else {
					log.error("epcDAOFactory is null");

				}
			} catch (SQLException sqle) {
				log.error("SQLException caught: " + sqle.getMessage());
				throw DatabaseExceptionChecker.check(sqle);
			}
		}
		return map;
	}
}
