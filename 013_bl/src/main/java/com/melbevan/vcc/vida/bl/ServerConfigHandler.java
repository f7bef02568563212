/*
 * Reads and updates server configuration rows through the server config DAO, which comes from the
 * factory singleton on each call.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConfigVO;

import java.sql.SQLException;
import java.util.List;

public class ServerConfigHandler implements IServerConfigHandler {

	public List findAll() throws VidaException {
		try {
			return DAOFactory.singleton().getServerConfigDAO().findAll();
		} catch (SQLException sqle) {
			// DatabaseExceptionChecker turns the SQLException into the exception that is thrown to
			// the caller.
			throw DatabaseExceptionChecker.check(sqle);
		}
	}

	public ServerConfigVO update(ServerConfigVO vo) throws VidaException {
		try {
			return DAOFactory.singleton().getServerConfigDAO().update(vo);
		} catch (SQLException sqle) {
			throw DatabaseExceptionChecker.check(sqle);
		} catch (VidaException ve) {
			// A VidaException raised by the DAO is rethrown as it is, without going through the
			// checker.
			throw ve;
		}
	}
}
