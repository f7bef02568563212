package com.dorlalor.framework.sql;

import com.dorlalor.sdk.framework.logger.Logger;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * A class for preallocating, recycling, and managing
 * JDBC connections.
 */
class DBConnectionPool {

	/** Connections that are ready to be handed out. */
	private Vector m_freeConnections= new Vector();

	/** Connections that are currently handed out. */
	private Set m_usedConnections= new HashSet();

	/** Maximum number of used connections, 0 means unlimited. */
	private int m_nMaxConn;

	/** The pool name. */
	private String m_sName;

	/** The database password. */
	private String m_sPassword;

	/** The JDBC url. */
	private String m_sURL;

	/** The database user. */
	private String m_sUser;

	/**
	 * Instantiates a new connection pool.
	 * 
	 * @param a_sName the pool name
	 * @param a_sURL the JDBC url
	 * @param a_sUser the database user
	 * @param a_sPassword the database password
	 * @param a_nMaxConn the maximum number of used connections
	 */
	DBConnectionPool(String a_sName, String a_sURL, String a_sUser, String a_sPassword, int a_nMaxConn) {
		m_sName= a_sName;
		m_sURL= a_sURL;
		m_sUser= a_sUser;
		m_sPassword= a_sPassword;
		m_nMaxConn= a_nMaxConn;
	}

	/**
	 * Return a connection to the pool.
	 * 
	 * @param a_con the connection
	 */
	synchronized void freeConnection(Connection a_con) {
		// Put the connection at the end of the Vector
		m_freeConnections.addElement(a_con);
		
		// Both collections are changed inside one synchronized block, so other threads never see
		// the connection in both or in neither.
		m_usedConnections.remove( a_con);

	}

	/**
	 * Get a connection from the pool (perhaps creating a new  connection).
	 * 
	 * @return <code> Connection </code> from the pool
	 * 
	 * @throws SQLException the SQL exception
	 */
	synchronized Connection getConnection() throws SQLException {
		// Stays null when the pool is exhausted, so callers must handle a null return rather than
		// expect a wait or an exception.
		PooledConnection pCon= null;
		Connection con= null;
		if (m_freeConnections.size() > 0) {
			// Pick the first Connection in the Vector
			// to get round-robin usage
			con= (Connection) m_freeConnections.firstElement();
			// The connection is removed before the check, so a closed one is dropped from the pool
			// and is not returned to it.
			m_freeConnections.removeElementAt(0);
			try {
				// Each retry removes one more free connection, so the recursion ends once the free
				// list is empty, or earlier when a new connection is created.
				if (con.isClosed()) {
					Logger.log(this, Logger.DEBUG_PRIORITY, "framework.debug", "Removed bad connection from "
							+ m_sName);
					// Try again recursively
					return getConnection();
				}
			} catch (SQLException e) {
				// An isClosed failure counts as a bad connection, and it is discarded like a
				// closed one.
				Logger.log(this, Logger.DEBUG_PRIORITY, "framework.debug", "Removed bad connection from "
						+ m_sName);
				// Try again recursively
				return getConnection();
			}
		} else if (m_nMaxConn == 0 || m_usedConnections.size() < m_nMaxConn) {
			// The limit counts only connections handed out, e.g. with m_nMaxConn 10 and 10 in use
			// this branch is skipped and null is returned.
			con= newConnection();
		}

		if (con != null) {
			// Stores the raw connection, which is the object PooledConnection.close hands back to
			// freeConnection for removal.
			m_usedConnections.add( con);
			pCon= new PooledConnection(con, this);
		}

		return pCon;
	}

	/**
	 * Close all the connections. Use with care!.
	 */
	synchronized void release() {
		// Free connections are closed first; the vector itself is cleared only at the end.
		Enumeration allConnections= m_freeConnections.elements();
		while (allConnections.hasMoreElements()) {
			Connection con= (Connection) allConnections.nextElement();
			try {
				con.close();
				Logger.log(this, Logger.DEBUG_PRIORITY, "framework.debug", "Closed connection for pool "
						+ m_sName);
			} catch (SQLException e) {
				Logger.log(this, Logger.ERROR_PRIORITY, "framework.error", e.getMessage());
			}
		}

		Iterator iterator= m_usedConnections.iterator();
		while (iterator.hasNext()) {
			Connection con= (Connection) iterator.next();
			// Removed through the iterator so the set can be changed safely while it is being
			// walked.
			iterator.remove();
			try {
				con.close();
				Logger.log(this, Logger.DEBUG_PRIORITY, "framework.debug", "Closed used connection for pool "
						+ m_sName);
			} catch (Exception e) {
				Logger.log(this, Logger.ERROR_PRIORITY, "framework.error", e.getMessage());
			}
		}

		// Cleared after the loop because removing elements during the Enumeration would skip some.
		m_freeConnections.removeAllElements();
	}

	// Creates a new connection, using a userid and password
	// if they are specified. Even when using a userid and
	// password, you can still specify them in the URL, if you want.
	/**
	 * New connection.
	 * 
	 * @return the connection
	 * 
	 * @throws SQLException the SQL exception
	 */
	private Connection newConnection() throws SQLException {
		Connection con= null;
		if (m_sUser == null) {
			// With no user configured, credentials must come from the URL itself.
			con= DriverManager.getConnection(m_sURL);
		} else {
			con= DriverManager.getConnection(m_sURL, m_sUser, m_sPassword);
		}

		Logger.log(this, Logger.DEBUG_PRIORITY, "framework.error", "Created a new connection in pool " + m_sName);
		return con;
	}

}
