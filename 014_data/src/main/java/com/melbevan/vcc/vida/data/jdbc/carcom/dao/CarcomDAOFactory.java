/*
 * Builds a single factory holding the three carcom DAOs, all constructed around one shared
 * SQLStatement. The first singleton() call opens a read-only connection only to log the database
 * product, driver and default isolation level, then closes it. Later calls return the stored
 * instance, and callers reach the DAOs through the getters.
 */
package com.melbevan.vcc.vida.data.jdbc.carcom.dao;

import com.melbevan.vcc.vida.data.jdbc.Database;

import java.sql.Connection;
import java.sql.DatabaseMetaData;

import org.apache.log4j.Logger;

public class CarcomDAOFactory {
	private static Logger log = Logger.getLogger(CarcomDAOFactory.class);

	/**
	 * Stays null until a creation succeeds, so a failed attempt is tried again on the next
	 * singleton() call.
	 */
	private static CarcomDAOFactory factory = null;

	/**
	 * CSCToc Data access object
	 */
	protected CscTocDAO cscTOCDAO;

	/**
	 * CSC Symptom Data access object
	 */
	protected CscSymptomDAO cscSymptomDAO;

	/**
	 * CSC Search Data access object
	 */
	protected CscSearchDAO cscSearchDAO;


	/**
	 * Returns the shared factory, creating it on first use; returns null if
	 * creation fails.
	 */
	public synchronized static CarcomDAOFactory singleton() {
		// The method is synchronized, so concurrent first calls cannot build two factories.
		if (factory == null) {
			Connection conn = null;
			SQLStatement sqlStatement = null;
			try {
				log.debug("Trying to get a connection");
				conn = Database.getReadOnlyConnection(CarcomDAOFactory.class);
				log.debug("Metadata: " + conn);
				DatabaseMetaData md = conn.getMetaData();

				//log Meta Data Information.
                log.info("Database Product: " + md.getDatabaseProductName() + "  Version: " + 
                         md.getDatabaseProductVersion());
                log.info("Database Driver: " + md.getDriverName() + " Version: " + md.getDriverVersion());

				// log connection isolation level.
				switch (conn.getTransactionIsolation()) {
				case Connection.TRANSACTION_NONE:
					log.info("Database Default Isolation level: TRANSACTION_NONE");
					break;
					//dirty reads
				case Connection.TRANSACTION_READ_UNCOMMITTED:
					log.info("Database Default Isolation level: TRANSACTION_READ_UNCOMMITTED");
					break;
                    //	no dirty reads
				case Connection.TRANSACTION_READ_COMMITTED:
					log.info("Database Default Isolation level: TRANSACTION_READ_COMMITTED");
					break;
				case Connection.TRANSACTION_REPEATABLE_READ:
					log.info("Database Default Isolation level: TRANSACTION_REPEATABLE_READ");
					break;
				case Connection.TRANSACTION_SERIALIZABLE:
                    log.info("Database Default Isolation level: TRANSACTION_SERIALIZABLE");
					break;
				}

				sqlStatement = new SQLStatement();
				factory = new CarcomDAOFactory(sqlStatement);
				log.info("DAOFactory: " + factory.getClass().getName());
			} catch (Exception e) {
				// The failure is logged and null is returned, and the finally block below still
				// runs.
				log.fatal("Fatal exception caught: ", e);
				return null;
			} finally {
				try {
					// If getting the connection failed, conn is null here and the resulting
					// exception is caught by the empty catch.
					conn.close();
				} catch (Exception ignore) {
				}
			}
		}
		return factory;
	}

	/**
	 * Creates all sub-DAOs, sharing the given SQLStatement.
	 */
	private CarcomDAOFactory(SQLStatement sqlStatement) {
	    cscTOCDAO = new CscTocDAO(sqlStatement);
	    cscSymptomDAO = new CscSymptomDAO(sqlStatement);
	    cscSearchDAO = new CscSearchDAO(sqlStatement);
	}

	public CscSearchDAO getCscSearchDAO() {
		return cscSearchDAO;
	}
	
	public CscTocDAO getCscTocDAO() {
		return cscTOCDAO;
	}

	public CscSymptomDAO getCscSymptomDAO() {
		return cscSymptomDAO;
	}

}
