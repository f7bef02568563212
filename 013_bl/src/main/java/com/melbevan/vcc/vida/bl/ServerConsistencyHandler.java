/*
 * Writes server-consistency data (last login, client log and server-client time difference)
 * through the server consistency DAO. Each method passes the value object to one DAO update and
 * returns what the DAO returns. No state is kept between calls, because the DAO is fetched from
 * the factory singleton every time.
 */
package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.DatabaseExceptionChecker;
import com.melbevan.vcc.vida.data.jdbc.access.dao.DAOFactory;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConsistencyVO;

import java.sql.SQLException;

public class ServerConsistencyHandler implements IServerConsistencyHandler {

    public ServerConsistencyVO updateLastLogin(ServerConsistencyVO vo)
            throws VidaException {
        try {
            return DAOFactory.singleton().getServerConsistencyDAO()
                    .updateLastLogin(vo);
        } catch (SQLException sqle) {
            // The SQLException is converted by DatabaseExceptionChecker, while a VidaException
            // raised by the DAO is rethrown unchanged by the next catch.
            throw DatabaseExceptionChecker.check(sqle);
        } catch (VidaException ve) {
            throw ve;
        }
    }
    
    public ServerConsistencyVO updateClientLog(ServerConsistencyVO vo)
    	throws VidaException {
        try {
            return DAOFactory.singleton().getServerConsistencyDAO()
                    .updateClientLog(vo);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        } catch (VidaException ve) {
            throw ve;
        }
    }
    
    public ServerConsistencyVO updateServerClientTimeDiff(
    		ServerConsistencyVO vo) throws VidaException {
        try {
            // This has the same shape as the two updates above, and only the DAO method called
            // differs.
            return DAOFactory.singleton().getServerConsistencyDAO()
                    .updateServerClientTimeDiff(vo);
        } catch (SQLException sqle) {
            throw DatabaseExceptionChecker.check(sqle);
        } catch (VidaException ve) {
            throw ve;
        }
    }

}
