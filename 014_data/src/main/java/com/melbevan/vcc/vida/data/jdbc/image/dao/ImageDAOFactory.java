/*
 * Builds one shared ImageDAOFactory the first time singleton() is called and returns that same
 * instance afterwards. During setup it opens a read-only connection only to log the database
 * product, driver and default isolation level, then creates the SQLStatement and the single
 * ImageDAO that every caller gets through getImageDAO(). If any step throws, the error is logged
 * as fatal and null is returned. Because factory stays null after a failure, the next call tries
 * the whole setup again.
 */
package com.melbevan.vcc.vida.data.jdbc.image.dao;

import com.melbevan.vcc.vida.data.jdbc.Database;

import java.sql.Connection;
import java.sql.DatabaseMetaData;

import org.apache.log4j.Logger;

public class ImageDAOFactory {

	private static Logger log = Logger.getLogger(ImageDAOFactory.class);
	/**
	 * Null until setup succeeds. Once set, it is never replaced, so every later call returns the
	 * same factory and the same ImageDAO.
	 */
	private static ImageDAOFactory factory = null;


	/**
	 * Synchronized so that concurrent first calls cannot both see null and build two factories.
	 */
	public static synchronized ImageDAOFactory singleton()
	{
		if(factory == null)
		{
			Connection conn = null;
			SQLStatement sqlStatement = null;
			try 
			{ 
				log.debug("Trying to get a connection");
				
				conn = Database.getReadOnlyConnection(ImageDAOFactory.class);
				log.debug("Metadata: "+conn);
				DatabaseMetaData md = conn.getMetaData();
				log.info("Database Product: " + md.getDatabaseProductName() 
						+ "  Version: " + md.getDatabaseProductVersion());			
				log.info("Database Driver: " + md.getDriverName() 
						+ " Version: " + md.getDriverVersion());
				// This value is used only for logging. The isolation level of the connections that
				// ImageDAO later opens is not changed here.
				int transactionLevel = conn.getTransactionIsolation();

				switch (transactionLevel) {
				case Connection.TRANSACTION_NONE:
					log.info("Database Default Isolation level: " 
							+ "TRANSACTION_NONE");
					break;
				case Connection.TRANSACTION_READ_UNCOMMITTED:
					log.info("Database Default Isolation level: " 
							+ "TRANSACTION_READ_UNCOMMITTED");
					break;
				case Connection.TRANSACTION_READ_COMMITTED:
					log.info("Database Default Isolation level: " 
							+ "TRANSACTION_READ_COMMITTED");
					break;
				case Connection.TRANSACTION_REPEATABLE_READ:
					log.info("Database Default Isolation level: " 
							+ "TRANSACTION_REPEATABLE_READ");
					break;
				case Connection.TRANSACTION_SERIALIZABLE:
					log.info("Database Default Isolation level: " 
							+ "TRANSACTION_SERIALIZABLE");
					break;
				default:
					break;
				}
						

				sqlStatement = new SQLStatement();

				
				factory = new ImageDAOFactory(sqlStatement);
				
				log.info("DAOFactory: "+ factory.getClass().getName());
			}
			catch(Exception e) {
				log.fatal("Fatal exception caught: ",e);
				
				// Resets the field in case it had been set before the failure, so callers get null
				// and a later call retries.
				factory = null;
			}
			finally
			{
				// Errors from closing are swallowed. This includes a null conn when
				// getReadOnlyConnection itself failed, so a close problem never hides the factory
				// result.
				try
				{
					conn.close();
				}
				catch(Exception e)
				{
				}
			}
			
		}
		return factory;
	}

	protected ImageDAO imageDAO;


	private ImageDAOFactory(SQLStatement sqlStatement) 
	{
		imageDAO = new ImageDAO(sqlStatement);
	}

	
	/**
	 * Every caller shares this one ImageDAO. It has no state of its own beyond the SQL holder.
	 */
	public ImageDAO getImageDAO() { return imageDAO; } 
}
