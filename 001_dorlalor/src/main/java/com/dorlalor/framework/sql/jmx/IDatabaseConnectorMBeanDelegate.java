package com.dorlalor.framework.sql.jmx;

import com.dorlalor.framework.jmx.IEnigmaMBeanDelegate;

/**
 * Interface that defines the functions an DatabaseConnectorMBeanDelegate class should implement.
 * The DatabaseConnectorMBeanDelegate method offers a management interface for a DatabaseConnector.
 */
public interface IDatabaseConnectorMBeanDelegate extends IEnigmaMBeanDelegate
{
	/**
	 * Check the connectivity to a data source (test purpose only).
	 *
	 * @param a_sConnectionManager	The name of the component ConnectionManager that contains the data source.
	 * @param a_sDataSource			The name of the data source to test.
	 * @return	A textual representation of the result of the test.
	 */
	public String testDataSource(String a_sConnectionManager, String a_sDataSource);

	/**
	 * Switch a ConnectionManager into the context in which is executed the command.
	 *
	 * @param a_sConnectionManagerName	The name of the ConnectionManager to activate.
	 * @return	A XML document with the ConnectionManager activated.
	 */
	public String switchActiveConnectionManager(String a_sConnectionManagerName);

	/**
	 * Reset the DatabaseConnector in order to make it reconnect to its data sources.
	 */
	public String reset();
}
