package com.melbevan.vcc.vida.access.e3cdata.dao;

import java.sql.Connection;
import java.sql.DatabaseMetaData;

import org.apache.log4j.Logger;

/**
 * This is the factory used to create data access objects for the e3c data module.
 * The actual object is a singleton and all the DAO the user needs are returned
 * from a call to 'singleton' and then any necessary extracting of actual objects.
 *
 */
public class E3cDataDAOFactory {
    private static Logger log =
        Logger.getLogger(
            E3cDataDAOFactory.class);

    /**
     * The factory is a singleton so just keep one reference around
     */
    private static E3cDataDAOFactory factory =
        null;

    /**
     * The data access objects
     */
    protected CatalogueComponentDAO catalogueComponentDAO;

    protected ComponentNoteDescriptionDAO componentDescriptionDAO;

    protected FunctionGroupByOrientationpathDAO functionGroupByOrientationpathDAO;

    protected TocNodesDAO tocNodesDAO;

    protected TocNodeTitlesDAO tocNodeTitlesDAO;

    protected TocNodeSiDocumentDAO tocNodeSiDocumentDAO;

    protected TocQualifiersDAO tocQualifiersDAO;

    protected XmlAttributeDAO xmlAttributeDAO;

    protected XmlVccIdSearchDAO xmlVccIdSearchDAO;

    protected EffTreeDAO effTreeDAO;

    protected CscSymptomTocNodeDAO cscSymptomTocNodeDAO;

    /**
     * This constructor is private so users must access the factory via the singleton.
     * The constructor creates all the DAO and initializes them.
     *
     * @param  SQLStatement sqlStatement
     */
    private E3cDataDAOFactory(SQLStatement sqlStatement) {
        componentDescriptionDAO = new ComponentNoteDescriptionDAO(sqlStatement);
        functionGroupByOrientationpathDAO = new FunctionGroupByOrientationpathDAO(sqlStatement);
        tocNodeTitlesDAO = new TocNodeTitlesDAO(sqlStatement);
        tocNodeSiDocumentDAO = new TocNodeSiDocumentDAO(sqlStatement);
        catalogueComponentDAO = new CatalogueComponentDAO(sqlStatement);
        tocNodesDAO = new TocNodesDAO(sqlStatement);
        tocQualifiersDAO = new TocQualifiersDAO(sqlStatement);
        xmlAttributeDAO = new XmlAttributeDAO(sqlStatement);
        xmlVccIdSearchDAO = new XmlVccIdSearchDAO(sqlStatement);

        effTreeDAO = new EffTreeDAO(sqlStatement);
		cscSymptomTocNodeDAO = new CscSymptomTocNodeDAO(sqlStatement);
    }

	public CatalogueComponentDAO getCatalogueComponentDAO() {
		return catalogueComponentDAO;
	}

    public ComponentNoteDescriptionDAO getComponentDescriptionDAO() {
        return componentDescriptionDAO;
    }

	public CscSymptomTocNodeDAO getCscSymptomTocNodeDAO() {
		return cscSymptomTocNodeDAO;
	}

	public EffTreeDAO getEffTreeDAO() {
		return effTreeDAO;
	}

    public FunctionGroupByOrientationpathDAO getFunctionGroupByOrientationpathDAO() {
        return functionGroupByOrientationpathDAO;
    }

    public TocNodeSiDocumentDAO getTocNodeSiDocumentDAO() {
        return tocNodeSiDocumentDAO;
    }

    public TocNodeTitlesDAO getTocNodeTitlesDAO() {
        return tocNodeTitlesDAO;
    }

    public TocNodesDAO getTocNodesDAO() {
        return tocNodesDAO;
    }

    public TocQualifiersDAO getTocQualifiersDAO() {
        return tocQualifiersDAO;
    }

    public XmlAttributeDAO getXmlAttributeDAO() {
        return xmlAttributeDAO;
    }

    public XmlVccIdSearchDAO getXmlVccIdSearchDAO() {
        return xmlVccIdSearchDAO;
    }

    /**
     * Return the factory singleton, creating it on first use.
     * Returns null if the factory could not be created.
     */
    public static synchronized E3cDataDAOFactory singleton() {
        // The first call opens a connection only to log database metadata and check that the
        // database is reachable; the DAOs themselves obtain their own connections per query.
        if(factory == null) {
            // If this method is called then we need a connection to the database
            Connection conn = null;

            SQLStatement sqlStatement = null;

            try {
                conn = Database.getConnection(E3cDataDAOFactory.class);

                DatabaseMetaData md = conn.getMetaData();

                // Let the user know what the database driver is (Good for debugging)
                log.info(
                    "Database Product: " +
                    md.getDatabaseProductName() +
                    "  Version: " +
                    md.getDatabaseProductVersion());

                log.info(
                    "Database Driver: " + md.getDriverName() +
                    " Version: " + md.getDriverVersion());

                // Logs the isolation level reported after Database.getConnection, which has
                // already set READ_COMMITTED, so the READ_COMMITTED case is the one expected here.
                switch(conn.getTransactionIsolation()) {
                    case Connection.TRANSACTION_NONE: {
                        log.info("Database Default Isolation level: TRANSACTION_NONE");
                        break;
                    }

                    case Connection.TRANSACTION_READ_UNCOMMITTED: {
                        log.info("Database Default Isolation level: TRANSACTION_READ_UNCOMMITTED");
                        break;
                    }

                    case Connection.TRANSACTION_READ_COMMITTED: {
                        log.info("Database Default Isolation level: TRANSACTION_READ_COMMITTED");
                        break;
                    }

                    case Connection.TRANSACTION_REPEATABLE_READ: {
                        log.info("Database Default Isolation level: TRANSACTION_REPEATABLE_READ");
                        break;
                    }

                    case Connection.TRANSACTION_SERIALIZABLE: {
                        log.info("Database Default Isolation level: TRANSACTION_SERIALIZABLE");
                        break;
                    }
                }

                // Only logged; the level itself was already changed in Database.getConnection.
                if(
                    conn.getTransactionIsolation()
                    != Connection.TRANSACTION_READ_COMMITTED) {

                    log.info(
                        "Change isolation level from " +
                        conn.getTransactionIsolation() +
                        " to " +
                        Connection.TRANSACTION_READ_COMMITTED);
                }

                sqlStatement = new SQLStatement();

                // Create all the DAOs
                factory = new E3cDataDAOFactory(sqlStatement);

                log.info("DAOFactory: " + factory.getClass().getName());
            }
            catch(Exception ex) {
                log.fatal(
                    "Fatal exception caught: ",
                    ex);

                // On failure factory stays null, so the next call tries again from scratch.
                return null;
            }
            finally {
                // conn is null if getConnection failed; the resulting NullPointerException is
                // swallowed along with any close error.
                try {
                    conn.close();
                }
                catch(Exception e) {}
            }
        }

        return factory;
    }
}
