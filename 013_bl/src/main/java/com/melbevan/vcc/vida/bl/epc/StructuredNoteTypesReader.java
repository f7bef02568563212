package com.melbevan.vcc.vida.bl.epc;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.epc.dao.EpcDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.epc.dao.StructuredNoteTypesDAO;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.log4j.Logger;

/**
 * This class fetches the comparison type and the decoded structured note for a
 * given exteriorColorCode and a given upholstery code
 * 
 */
public class StructuredNoteTypesReader {
	private static Logger log = Logger.getLogger(StructuredNoteTypesReader.class);
	/**
	 * This map is shared by all callers for the life of the class; the method is synchronized so
	 * the map and the codes it was read for change together.
	 */
	private static Map map = null;
	private static String mapExteriorColorCode = null;
	private static String mapUpholsteryCode = null;
	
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
	public static synchronized Map findStructuredNoteTypes(String exteriorColorCode, String upholsteryCode) throws VidaException {
		// is not reread from database if the same codes were already read before
		if (map == null || !Objects.equals(exteriorColorCode, mapExteriorColorCode)
				|| !Objects.equals(upholsteryCode, mapUpholsteryCode)) {
			// The map is cached only after a successful read. If the factory or DAO is missing,
			// an empty map is returned and the next call reads the database again.
			Map result = new HashMap();
			try {
				EpcDAOFactory epcDAOFactory = EpcDAOFactory.singleton();
				if (epcDAOFactory != null) {
					StructuredNoteTypesDAO dao = epcDAOFactory.getStructuredNoteTypesDAO();
					if (dao != null) {
						// The result is cached together with the codes it was read for.
						result = dao.fetchStructuredNoteTypes(exteriorColorCode, upholsteryCode);
						map = result;
						mapExteriorColorCode = exteriorColorCode;
						mapUpholsteryCode = upholsteryCode;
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
			return result;
		}
		return map;
	}
}
