/*
 * Checks that the EPC database is reachable. isAlive opens a read-only connection, requests its
 * metadata and closes it. Any failure while connecting, reading metadata or closing becomes a
 * KeepAliveException carrying the cause's text, and a normal return means the check passed.
 */
package com.melbevan.vcc.vida.data.jdbc.epc.dao;

import com.melbevan.vcc.vida.data.IKeepAlive;
import com.melbevan.vcc.vida.data.KeepAliveException;
import com.melbevan.vcc.vida.data.jdbc.Database;

import java.sql.Connection;

import org.apache.log4j.Logger;

public class KeepAliveDAO implements IKeepAlive {

  private static Logger log = Logger.getLogger(EpcDAOFactory.class);

	public void isAlive() throws KeepAliveException {
		log.debug("Try to connect to the EPC database");
		Connection conn = null;
		try {
			conn = Database.getReadOnlyConnection(EpcDAOFactory.class);
			log.debug("Get MetaData");
			conn.getMetaData();
			log.debug("Get MetaData was successful");
		} catch (Exception e) {
			log.debug("Exception " + e.toString());
			throw new KeepAliveException(e.toString());
		} catch (Throwable t) {
			log.debug("Throwable " + t.toString());
			throw new KeepAliveException(t.toString());
		} finally {
			// An exception thrown here replaces any KeepAliveException already on its way out of
			// the try block.
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (Exception ex) {
				throw new KeepAliveException(ex.toString());
			} catch (Throwable t) {

				throw new KeepAliveException(t.toString());
			}
		}
	}
}
