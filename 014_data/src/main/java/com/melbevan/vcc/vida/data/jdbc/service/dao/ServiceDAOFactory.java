/*
 * Keeps one factory per JVM that holds the service DAOs, created lazily by the synchronized
 * singleton method. The first call opens a read-only connection for the given language. It uses
 * that connection only to log the database product, driver and default isolation level, then
 * builds one SQLStatement and hands it to every DAO constructor. Later calls return the cached
 * factory whatever language they pass. The getters give out these shared DAO instances.
 */
package com.melbevan.vcc.vida.data.jdbc.service.dao;

import com.melbevan.vcc.vida.data.jdbc.DatabaseForServiceRepository;

import java.sql.Connection;
import java.sql.DatabaseMetaData;

import org.apache.log4j.Logger;

/**
 * The singleton pattern is being used here since we only want one of these
 * objects active per JVM.
 * 
 */
public class ServiceDAOFactory {

	private static Logger log = Logger.getLogger(ServiceDAOFactory.class);
	/**
	 * This stays null until a call to singleton succeeds, so after a failed call the next call
	 * tries again.
	 */
	private static ServiceDAOFactory factory = null;

	protected QualifiersDAO qualifiersDAO;
    protected CscSymptomDocumentDAO cscSymptomDocumentDAO;
	protected XmlTocDAO xmlTocDAO;
	protected TreeItemDAO treeItemDAO;
	protected XmlContentHandlerDAO xmlContentHandlerDAO;
	protected XmlSearchDAO xmlSearchDAO;
	protected XmlAttributeDAO xmlAttributeDAO;
	protected ResourceDAO resourceDAO;
	protected DocumentDAO documentDAO;


	/**
	 * The constructor is private, so instances come only from singleton, and all nine DAOs share
	 * the one SQLStatement passed in.
	 */
	private ServiceDAOFactory(SQLStatement sqlStatement) {
		
		qualifiersDAO = new QualifiersDAO(sqlStatement);
        cscSymptomDocumentDAO = new CscSymptomDocumentDAO(sqlStatement);
        xmlTocDAO = new XmlTocDAO(sqlStatement);
        treeItemDAO = new TreeItemDAO(sqlStatement);
        xmlContentHandlerDAO = new XmlContentHandlerDAO(sqlStatement);
        xmlSearchDAO = new XmlSearchDAO(sqlStatement);
        xmlAttributeDAO = new XmlAttributeDAO(sqlStatement);
        resourceDAO = new ResourceDAO(sqlStatement);
        documentDAO = new DocumentDAO(sqlStatement);
		
	}
	
	/**
	 * Returns the singleton style object of this factory.
	 */
	public static synchronized ServiceDAOFactory singleton(String language) {
		// Because the method is synchronized and checks for null first, concurrent first calls
		// cannot build two factories. The language argument only matters on the call that creates
		// the factory: a later call with a different language gets the same instance.
		if (factory == null) {
			Connection conn = null;
        	SQLStatement sqlStatement = null;
	        try {
	            //
	            // Get a connection so we can log the capabilities
	            // of the backing database.
	            //
	            log.debug("Trying to get a connection");
	            // This connection serves only to read metadata for logging and is closed in the
	            // finally block below.
	            conn = DatabaseForServiceRepository.getReadOnlyConnection(ServiceDAOFactory.class, language);
	            log.debug("Metadata: " + conn);

	            DatabaseMetaData md = conn.getMetaData();
	            log.info("Database Product: " + md.getDatabaseProductName() + "  Version: " + md.getDatabaseProductVersion());
	            log.info("Database Driver: " + md.getDriverName() + " Version: " + md.getDriverVersion());
	            // Log the default isolation level of the database
	            switch (conn.getTransactionIsolation()) {
	            // An isolation value that matches none of the five JDBC constants falls to default
	            // and logs nothing.
	            case Connection.TRANSACTION_NONE:
	                log.info("Database Default Isolation level: TRANSACTION_NONE");
	                break;
	            case Connection.TRANSACTION_READ_UNCOMMITTED:
	                log.info("Database Default Isolation level: TRANSACTION_READ_UNCOMMITTED");
	                break;
	            case Connection.TRANSACTION_READ_COMMITTED:
	                log.info("Database Default Isolation level: TRANSACTION_READ_COMMITTED");
	                break;
	            case Connection.TRANSACTION_REPEATABLE_READ:
	                log.info("Database Default Isolation level: TRANSACTION_REPEATABLE_READ");
	                break;
	            case Connection.TRANSACTION_SERIALIZABLE:
	                log.info("Database Default Isolation level: TRANSACTION_SERIALIZABLE");
	                break;
	            default:
	                break;

	            }
	            // The factory is assigned only after the connection and metadata calls succeed, so
	            // any exception before this point leaves factory null.
	            sqlStatement = new SQLStatement();
	            factory = new ServiceDAOFactory(sqlStatement);
	            log.info("ServiceDAOFactory: " + factory.getClass().getName());
	        } catch (Exception e) {
	            // Every exception is logged as fatal, and the caller gets null instead of an
	            // exception, so callers must handle a null factory.
	            log.fatal("Fatal exception caught: ", e);
	            return null;
	        } finally {
	            // Closing is attempted on every path, and any exception from the close is
	            // swallowed so it cannot replace the value being returned.
	            try {
	                conn.close();
	            } catch (Exception ignore) {

	            }
	        }
		}
		return factory;
	}

	/******************************************************
	 ** Singleton Pattern Getters *
	 ******************************************************/

	public CscSymptomDocumentDAO getCscSymptomDocumentDAO() {
		return cscSymptomDocumentDAO;
	}

	public QualifiersDAO getQualifiersDAO() {
		return qualifiersDAO;
	}

    public XmlTocDAO getXmlTocDAO() {
		return xmlTocDAO;
	}

	public TreeItemDAO geTreeItemDAO() {
		return treeItemDAO;
	}

	public XmlContentHandlerDAO getXmlContentHandlerDAO() {
		return xmlContentHandlerDAO;
	}

	public XmlSearchDAO getXmlSearchDAO() {
		return xmlSearchDAO;
	}
	
	public XmlAttributeDAO getXmlAttributeDAO() {
		return xmlAttributeDAO;
	}

	public ResourceDAO getResourceDAO() {
		return resourceDAO;
	}

	public DocumentDAO getDocumentDAO() {
		return documentDAO;
	}

}
