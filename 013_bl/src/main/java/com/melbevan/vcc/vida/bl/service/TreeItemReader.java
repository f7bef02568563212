package com.melbevan.vcc.vida.bl.service;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.service.dao.ServiceDAOFactory;
import com.melbevan.vcc.vida.data.jdbc.service.vo.TreeItemVO;

import java.sql.SQLException;

import org.apache.log4j.Logger;

public class TreeItemReader {

	private static Logger log = Logger.getLogger(TreeItemReader.class);

	/**
	 * Get the tree item for a document
	 *
	 * @param chronicle
	 * @param profile
	 * @param languageCode
	 * @return
	 * @throws VidaException
	 */
	public static TreeItemVO getTreeItemVO(String chronicle, String profile, String languageCode) throws VidaException {
		TreeItemVO tree = null;
		try {
			// The factory is not null-checked, so a missing factory surfaces as
			// NullPointerException, not a logged error.
			ServiceDAOFactory vidaDAOFactory = ServiceDAOFactory.singleton(languageCode);
			tree = vidaDAOFactory.geTreeItemDAO().getTreeItemVO(chronicle,profile,languageCode);
		} catch (SQLException sqle) {
			log.error("SQLException caught: " + sqle.getMessage());
			throw DatabaseExceptionChecker.check(sqle);
		}
		return tree;
	}
	
	/**
	 * Get the tree item for a document by cronicleId
	 *
	 * @param chronicleId
	 * @param profile
	 * @param languageCode
	 * @return
	 * @throws VidaException
	 */
	public static TreeItemVO getTreeItemVOByCronicleId(String chronicleId, String profile, String languageCode) throws VidaException {
		TreeItemVO tree = null;
		try {
			// Same lookup as getTreeItemVO, but it is keyed by chronicle id and has the same
			// unguarded factory access.
			ServiceDAOFactory vidaDAOFactory = ServiceDAOFactory.singleton(languageCode);
			tree = vidaDAOFactory.geTreeItemDAO().getTreeItemVOByCronicleId(chronicleId,profile,languageCode);
		} catch (SQLException sqle) {
			log.error("SQLException caught: " + sqle.getMessage());
			throw DatabaseExceptionChecker.check(sqle);
		}
		return tree;
	}

}
