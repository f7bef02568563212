/*
 * Holds one shared instance of each EPC data-access object, all created together by a lazily built
 * singleton. singleton() first opens a read-only connection only to log the database product,
 * driver and default isolation level. It then builds a single SQLStatement that it hands to every
 * DAO constructor except KeepAliveDAO. Callers reach the DAOs through the getters. All fields are
 * assigned in the private constructor, so no getter returns null on a factory that singleton()
 * returned.
 */
package com.melbevan.vcc.vida.data.jdbc.epc.dao;

import com.melbevan.vcc.vida.data.IKeepAlive;
import com.melbevan.vcc.vida.data.jdbc.Database;
import com.melbevan.vcc.vida.data.jdbc.access.dao.KeepAliveDAO;

import java.sql.Connection;
import java.sql.DatabaseMetaData;

import org.apache.log4j.Logger;

public class EpcDAOFactory {

	private static Logger log = Logger.getLogger(EpcDAOFactory.class);
	/**
	 * Remains null until a call to singleton() succeeds. The method is synchronized, so concurrent
	 * first calls cannot build two factories.
	 */
	private static EpcDAOFactory factory = null;

	protected SectionDescriptionFunctionDAO sectionDescriptionFunctionDAO = null;

	protected CatalogueComponentDAO catalogueComponentDAO = null;
	
	protected ComponentConditionDAO componentConditionDAO = null;

	protected EpcFilteringDAO epcFilteringDAO = null;
	
	protected EpcAttributeDAO epcAttributeDAO = null;

	protected EpcSearchDAO epcSearchDAO = null;

	protected EpcVccIdSearchDAO epcVccIdSearchDAO = null;

	protected IKeepAlive keepAliveDAO = null;
	
	protected StructuredNoteTypesDAO structuredNoteTypesDAO = null;

	protected EpcTocElementDAO epcTocElementDAO = null;
	
	/**
	 * Creates the factory on first use and logs the database details; returns null if that fails.
	 */
	public static synchronized EpcDAOFactory singleton() {
		// If an earlier attempt failed, factory is still null here, so every later call retries
		// the whole connection and construction sequence.
		if (factory == null) {
			Connection conn = null;
			try {
				log.debug("Trying to get a connection");
				// This connection is used only for diagnostic logging and is closed in the finally
				// block. The DAOs themselves are never given it.
				conn = Database.getReadOnlyConnection(EpcDAOFactory.class);

				log.debug("Metadata: " + conn);
				DatabaseMetaData md = conn.getMetaData();
				log.info("Database Product: "
						+ md.getDatabaseProductName() + "  "
						+ "Version: " + md.getDatabaseProductVersion());
				log.info("Database Driver: " + md.getDriverName() + " "
						+ "Version: " + md.getDriverVersion());
				// Isolation values other than the five standard JDBC constants fall to the default
				// branch and are not logged.
				switch (conn.getTransactionIsolation()) {
				case Connection.TRANSACTION_READ_COMMITTED:
					log.info("Database Default Isolation level: TRANSACTION_READ_COMMITTED");
					break;
				case Connection.TRANSACTION_READ_UNCOMMITTED:
					log.info("Database Default Isolation level: TRANSACTION_READ_UNCOMMITTED");
					break;
				case Connection.TRANSACTION_REPEATABLE_READ:
					log.info("Database Default Isolation level: TRANSACTION_REPEATABLE_READ");
					break;
				case Connection.TRANSACTION_SERIALIZABLE:
					log.info("Database Default Isolation level: TRANSACTION_SERIALIZABLE");
					break;
				case Connection.TRANSACTION_NONE:
					log.info("Database Default Isolation level: TRANSACTION_NONE");
					break;
				default:
					break;
				}

				SQLStatement sqlStatement = new SQLStatement();
				factory = new EpcDAOFactory(sqlStatement);
				log.info("DAOFactory: " + factory.getClass().getName());
			} catch (Exception e) {
				// Any exception, including one thrown while reading metadata for the log, stops
				// the factory from being created. In that case the method returns null, so callers
				// must check for null.
				log.fatal("Fatal exception caught: ", e);
				return null;
			} finally {
				// If getReadOnlyConnection threw, conn is still null. The resulting
				// NullPointerException from close is swallowed by the empty catch, along with any
				// real close error.
				try {
					conn.close();
				} catch (Exception ignore) {
				}
			}
		}
		return factory;
	}

	/**
	 * All DAOs that take a statement receive the same SQLStatement instance, so any state it holds
	 * is shared among them.
	 */
	private EpcDAOFactory(SQLStatement sqlStatement) {
		sectionDescriptionFunctionDAO = new SectionDescriptionFunctionDAO(
				sqlStatement);
		catalogueComponentDAO = new CatalogueComponentDAO(sqlStatement);
		epcFilteringDAO = new EpcFilteringDAO(sqlStatement);
		epcAttributeDAO = new EpcAttributeDAO(sqlStatement);
		componentConditionDAO = new ComponentConditionDAO(sqlStatement);

		
		epcSearchDAO = new EpcSearchDAO(sqlStatement);

		epcVccIdSearchDAO = new EpcVccIdSearchDAO(sqlStatement);
		
		// Built without the statement and exposed only through the IKeepAlive interface.
		keepAliveDAO = new KeepAliveDAO();
				
		structuredNoteTypesDAO = new StructuredNoteTypesDAO(sqlStatement);

		epcTocElementDAO = new EpcTocElementDAO(sqlStatement);
	}

	public SectionDescriptionFunctionDAO getSectionDescriptionFunctionDAO() {
		return this.sectionDescriptionFunctionDAO;
	}

	public EpcSearchDAO getEpcSearchDAO() {
		return this.epcSearchDAO;
	}

	public EpcVccIdSearchDAO getEpcVccIdSearchDAO() {
		return this.epcVccIdSearchDAO;
	}

	public CatalogueComponentDAO getCatalogueComponentDAO() {
		return this.catalogueComponentDAO;
	}

	public EpcFilteringDAO getEpcFilteringDAO() {
		return this.epcFilteringDAO;
	}
	
	public EpcAttributeDAO getEpcAttributeDAO() {
		return this.epcAttributeDAO;
	}
	
	public ComponentConditionDAO getComponentConditionDAO() {
		return this.componentConditionDAO;
	}
	
	public IKeepAlive getKeepAliveDAO()
	{
		return this.keepAliveDAO;
	}

	public StructuredNoteTypesDAO getStructuredNoteTypesDAO()
	{
		return this.structuredNoteTypesDAO;
	}

	public EpcTocElementDAO getEpcTocElementDAO()
	{
		return this.epcTocElementDAO;
	}

	
}
