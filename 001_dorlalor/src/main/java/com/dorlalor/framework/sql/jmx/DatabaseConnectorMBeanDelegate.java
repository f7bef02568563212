package com.dorlalor.framework.sql.jmx;

import com.dorlalor.Titan.framework.xml.dom.IXMLDocument;
import com.dorlalor.Titan.framework.xml.dom.IXMLDocumentBuilder;
import com.dorlalor.Titan.framework.xml.dom.XMLDocumentBuilder;
import com.dorlalor.framework.component.ComponentManager;
import com.dorlalor.framework.jmx.EnigmaMBeanDelegate;
import com.dorlalor.framework.sql.IConnectionManager;
import com.dorlalor.sdk.framework.component.ComponentNotAccessibleException;
import com.dorlalor.sdk.framework.component.ComponentNotFoundException;
import com.dorlalor.sdk.framework.configuration.ConfigurationException;
import com.dorlalor.sdk.framework.configuration.IConfiguration;
import com.dorlalor.sdk.framework.logger.Logger;
import com.dorlalor.sdk.framework.management.Context;
import com.dorlalor.sdk.framework.management.ContextManager;
import com.dorlalor.sdk.framework.sql.DatabaseConnector;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.Map;

import javax.xml.transform.TransformerException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * The delegate of the DatabaseConnector MBean.
 */
public class DatabaseConnectorMBeanDelegate extends EnigmaMBeanDelegate
	implements IDatabaseConnectorMBeanDelegate
{
	// Xml tags
	private static final String DATABASE_CONNECTOR_TAG = "DatabaseConnector";
	private static final String CONNECTION_MANAGER_TAG = "ConnectionManager";
	private static final String IS_CONNECTED_TAG = "IsConnected";
	private static final String DATA_SOURCES_TAG = "DataSources";
	private static final String DATA_SOURCE_TAG = "DataSource";
	
	// Xml attributes
	private static final String NAME_ATTRIBUTE = "Name";
	private static final String JNDI_NAME_ATTRIBUTE = "JndiName";
	private static final String TEST_ATTRIBUTE = "Test";
	private static final String ACTIVE_ATTRIBUTE = "Active";
	
	// Some Xml attributes values
	private static final String CONNECTION_ACTIVE_VALUE = "true";
	private static final String CONNECTION_NONACTIVE_VALUE = "false";
	protected static final String TEST_VALUE_OK = "OK";
	protected static final String TEST_VALUE_ERROR = "ERROR";
	
	/**
	 * The lazy initialisation is unsynchronised. Concurrent first calls can create more than one
	 * instance.
	 */
	private static DatabaseConnectorMBeanDelegate m_instance = null;

	/**
	 * Private constructor.
	 */
	private DatabaseConnectorMBeanDelegate() 
	{
		m_moduleName = DATABASE_CONNECTOR_TAG;
	}

	/**
	 * Get the unique instance of the delegate.
	 *
	 * @return The DatabaseConnector's delegate.
	 */
	public static DatabaseConnectorMBeanDelegate getInstance()
	{
		// Instantiate the singleton database connector mbean delegate if not done yet
		if(m_instance == null)
		{
			m_instance = new DatabaseConnectorMBeanDelegate();
		}

		return m_instance;
	}

	/**
	 * Overrides getState from generic EnigmaMBeanDelegate.
	 * Get the state of the DatabaseConnector module.
	 *
	 * @return The global state of the DatabaseConnector.
	 * Example of returned XML:
	 * 	<Result action="getState">
	 *		<State value="OK"/>
	 *		<Text>
	 *			<DatabaseConnector>
	 *				<ConnectionManager Name="IConnectionManager" Active="true"/>
	 *			</DatabaseConnector>
	 *		</Text>
	 *	</Result>
	 */
	public String getState()
	{
		// This stays as an error text instead of XML if building the result throws
		// TransformerException.
		String xmlString = null;

		try 
		{
			String exceptionMsg = null;
			String state = TEST_VALUE_OK;
			Element databaseConnectorElement = null;

			// On failure, databaseConnectorElement stays null. createStateTextElement then uses
			// only the exception message.
			try
			{
				// Get all the connection managers
				databaseConnectorElement = createXmlDatabaseConnectorElement();
				
				// Compute the global state of the DatabaseConnector
				state = computeState(databaseConnectorElement.getChildNodes());
			}
			catch(Exception e)
			{
				exceptionMsg = "Exception: " + e.getMessage();
				state = TEST_VALUE_ERROR;

				Logger.log(this, Logger.WARN_PRIORITY, "jmx.databaseconnector.get.state.error", e.toString());
			}

			// Create the text element which is a classic Xml document with the DatabaseConnector as root.
			Element textElement = createStateTextElement(databaseConnectorElement, exceptionMsg);
			
			xmlString = createXmlResult("getState", state, textElement);
		} 
		catch (TransformerException e) 
		{
			xmlString = "Exception occured on getting DatabaseConnector's state, exception = " + e.toString();
			
			Logger.log(this, Logger.WARN_PRIORITY, "jmx.databaseconnector.get.state.error", e.toString());
		}

		return xmlString;
	}

	/**
	 * Check the connectivity to a data source (test purpose only).
	 *
	 * @param a_sConnectionManager	The name of the component ConnectionManager that contains the data source.
	 * @param a_sDataSource			The name of the data source to test.
	 * @return	A xml representation of the result of the test.
	 * Example of returned XML:
	 * 	<Result action="testDataSource">
	 *		<State value="OK"/>
	 *		<Text>
	 *			<ConnectionManager Name="IConnectionManager"/>
	 *			<DataSource Name="masterDB"/>
	 *		</Text>
	 * 	</Result>
	 */
	public String testDataSource(String a_sConnectionManager, String a_sDataSource)
	{
		String xmlString = null;

		try 
		{
			String state = TEST_VALUE_OK;

			String exceptionMsg = null;
			IConnectionManager connectionManager = null;
			try
			{
				// Get the specified component ConnectionManager within the current context.
				connectionManager = (IConnectionManager) Context.getComponent(a_sConnectionManager);

				// Test the connection to the specified data source.
				if (!connectionManager.isConnectionAlive(a_sDataSource))
				{
					state = TEST_VALUE_ERROR;
				}
			}
			catch(Exception e)
			{
				exceptionMsg = e.getMessage();
				state = TEST_VALUE_ERROR;

				Logger.log(this, Logger.WARN_PRIORITY, "jmx.databaseconnector.test.data.source.error",
					a_sDataSource,	a_sConnectionManager, e.toString());
			}

			// Create the text element.
			Element textElement = createTestTextElement(a_sDataSource, a_sConnectionManager, exceptionMsg);
			
			// Produce the xml result.
			xmlString = createXmlResult("testDataSource", state, textElement);
		} 
		catch (TransformerException e) 
		{
			xmlString = "Exception occured on producing test information, exception = " + e.toString();
			
			Logger.log(this, Logger.WARN_PRIORITY, "jmx.databaseconnector.test.data.source.error",
				a_sDataSource,	a_sConnectionManager, e.toString());
		}

		return xmlString;
	}

	/**
	 * Switch a ConnectionManager into the context in which is executed the command.
	 *
	 * @param a_sConnectionManagerName	The name of the ConnectionManager to activate.
	 * @return	A XML document with the the new connection manager activated.
	 * Example of returned XML:
	 * 	<Result action="switchActiveConnectionManager">
	 *		<State value="OK"/>
	 *		<Text>
	 *			<ConnectionManager Name="IConnectionManager"/>
	 *		</Text>
	 * 	</Result>
	 */
	public String switchActiveConnectionManager(String a_sConnectionManagerName)
	{
		String xmlString = null;

		try 
		{
			String state = TEST_VALUE_OK;
			String exceptionMsg = null;
		
			try
			{
				// Switch the connection manager.
				DatabaseConnector.switchActiveConnectionManager(a_sConnectionManagerName);
			}
			catch(Exception e)
			{
				exceptionMsg = e.getMessage();
				state = TEST_VALUE_ERROR;

				Logger.log(this, Logger.WARN_PRIORITY, "jmx.databaseconnector.switch.connectionmanager.error",
					a_sConnectionManagerName, e.toString());
			}

			// Create the text element.
			Element textElement = createSwitchTextElement(a_sConnectionManagerName, exceptionMsg);

			// Produce the xml result.
			xmlString = createXmlResult("switchActiveConnectionManager", state, textElement);
		} 
		catch (TransformerException e) 
		{
			xmlString = "Exception occured while producing switch information, exception = " + e.toString();

			Logger.log(this, Logger.WARN_PRIORITY, "jmx.databaseconnector.switch.connection.manager.error",
				a_sConnectionManagerName, e.toString());
		}

		return xmlString;
	}

	/**
	 * Reset the DatabaseConnector in order to make it reconnect to its data sources.
	 */
	public String reset()
	{
		// Switch to "IConnectionManager" to force DatabaseConnector to reconnect to its data sources.
		return switchActiveConnectionManager("IConnectionManager");
	}

	/**
	 * Compute the global state of the DatabaseConnector.
	 *
	 * @param a_connectionManagerList	The list of the ConnectionManagers.
	 * @return	The global state of the DatabaseConnector.
	 */
	private String computeState(NodeList a_connectionManagerList)
	{
		// The state is OK with no managers. A disconnected active manager gives ERROR and stops
		// the scan. A disconnected inactive manager gives WARNING. Example: [inactive down, active
		// up] gives WARNING, and [inactive down, active down] gives ERROR.
		int nConnectionManagers = a_connectionManagerList.getLength();

		boolean isActive = false;
		boolean isConnected = false;
		String state = TEST_VALUE_OK;

		// Compute the global state of the DatabaseConnector depending on the results of each 
		// ConnectionManager test.
		// We do this in order to avoid to look into each ConnectionManager to know if the data source
		// of the active connection manager is OK or not or to know if one warning test on a non active
		// connection managers appears. Then we remove the IsConnected attribute added for this
		// stuff purpose.
		int i;
		// i is declared outside the loop so the cleanup loop below can resume after the element
		// where the scan stopped.
		for (i=0; i<nConnectionManagers; i++)
		{
			Element connectionManagerElement = (Element) a_connectionManagerList.item(i);
			// Get the attribute IsConnected and then remove this attribute in order to not
			// having an overloaded returned document.
			isConnected = Boolean.valueOf(connectionManagerElement.getAttribute(IS_CONNECTED_TAG));
			connectionManagerElement.removeAttribute(IS_CONNECTED_TAG);
			isActive = Boolean.valueOf(connectionManagerElement.getAttribute(ACTIVE_ATTRIBUTE));
			if (!isConnected)
			{
				if (isActive)
				{
					state = TEST_VALUE_ERROR;
					break;
				}
				else
				{
					state = "WARNING";
				}
			}
		}
		
		// Remove the attribute IsConnected in order to not having an overloaded returned document.
		for (int j=i+1; j<nConnectionManagers; j++)
		{
			Element connectionManagerElement = (Element) a_connectionManagerList.item(j);
			connectionManagerElement.removeAttribute(IS_CONNECTED_TAG);
		}
		
		return state;
	}

	/**
	 * Create the text element for the getState method.
	 *
	 * @return	The text element for the xml result of the getState method.
	 */
	private Element createStateTextElement(Element a_databaseConnectorElement, String a_exceptionMsg)
	{
		IXMLDocumentBuilder xmlBuilder = new XMLDocumentBuilder();
		IXMLDocument xmlDocument = xmlBuilder.newDocument();
		
		Element textElement = xmlDocument.createElement("Text");

		if (a_exceptionMsg == null)
		{
			// The element belongs to another document, so it must be imported before it can be
			// appended here.
			Node importedTextNode = xmlDocument.importNode(a_databaseConnectorElement, true);

			textElement.appendChild(importedTextNode);
		}
		else 
		{
			Text exceptionTextNode = xmlDocument.createTextNode(a_exceptionMsg);
			textElement.appendChild(exceptionTextNode);
		}
		
		return textElement;
	}

	/**
	 * Create the text element for the test method.
	 *
	 * @return	The text element for the xml result of the test method.
	 */
	private Element createTestTextElement(String a_sDataSource, String a_sConnectionManager, String a_exceptionMsg)
	{
		IXMLDocumentBuilder xmlBuilder = new XMLDocumentBuilder();
		IXMLDocument xmlDocument = xmlBuilder.newDocument();

		// Create the <Text> element.
		Element textElement = xmlDocument.createElement("Text");

		// Create the <ConnectionManager> element.
		Element connectionManagerElement = xmlDocument.createElement(CONNECTION_MANAGER_TAG);
		connectionManagerElement.setAttribute(NAME_ATTRIBUTE, a_sConnectionManager);
		textElement.appendChild(connectionManagerElement);

		// Create the <DataSource> element.
		Element dataSourceElement = xmlDocument.createElement(DATA_SOURCE_TAG);
		dataSourceElement.setAttribute(NAME_ATTRIBUTE, a_sDataSource);
		textElement.appendChild(dataSourceElement);

		// Create the <Exception> element.
		if (a_exceptionMsg != null)
		{
			Element exceptionElement = xmlDocument.createElement("Exception");
			Text exceptionTextNode = xmlDocument.createTextNode(a_exceptionMsg);
			exceptionElement.appendChild(exceptionTextNode);
			
			textElement.appendChild(exceptionElement);
		}
		
		return textElement;
	}

	/**
	 * Create the text element for the switchActiveConnectionManager method.
	 *
	 * @return	The text element for the xml result of the switchActiveConnectionManager method.
	 */
	private Element createSwitchTextElement(String a_sConnectionManager, String a_exceptionMsg)
	{
		IXMLDocumentBuilder xmlBuilder = new XMLDocumentBuilder();
		IXMLDocument xmlDocument = xmlBuilder.newDocument();

		// Create the <Text> element.
		Element textElement = xmlDocument.createElement("Text");

		// Create the <ConnectionManager> element.
		Element connectionManagerElement = xmlDocument.createElement(CONNECTION_MANAGER_TAG);
		connectionManagerElement.setAttribute(NAME_ATTRIBUTE, a_sConnectionManager);
		textElement.appendChild(connectionManagerElement);
	
		if (a_exceptionMsg != null)
		{
			Element exceptionElement = xmlDocument.createElement("Exception");
			Text exceptionTextNode = xmlDocument.createTextNode(a_exceptionMsg);
			exceptionElement.appendChild(exceptionTextNode);
			
			textElement.appendChild(exceptionElement);
		}
		
		return textElement;
	}

	/**
	 * Create an XML element to fill the <State> element of the getState() method.
	 *
	 * @return	The <DatabaseConnector> element.
	 */
	private Element createXmlDatabaseConnectorElement()
		throws ComponentNotFoundException, ComponentNotAccessibleException, ConfigurationException
	{
		IXMLDocumentBuilder xmlBuilder = new XMLDocumentBuilder();
		IXMLDocument xmlDocument = xmlBuilder.newDocument();

		// Create the <DatabaseConnector> root element.
		Element databaseConnectorElement = xmlDocument.createElement(DATABASE_CONNECTOR_TAG);
		
		// Append the <ConnectionManager> elements.
		appendXmlConnectionManagers(xmlDocument, databaseConnectorElement);
		
		return databaseConnectorElement;
	}

	/**
	 * Append to the <DatabaseConnector> element the <ConnectionManager> elements.
	 *
	 * @param a_xmlDocument					The xml document to fill.
	 * @param a_databaseConnectorElement	The root element to which append the connection managers.
	 */
	private void appendXmlConnectionManagers(IXMLDocument a_xmlDocument, Element a_databaseConnectorElement)
		throws ComponentNotFoundException, ComponentNotAccessibleException, ConfigurationException
	{
		// Get the component manager of the current application context.
		Context context = ContextManager.getContext();
		ComponentManager componentManager = context.getComponentManager();

		// Get all the components properties of this context.
		Map componentsPropertiesMap = componentManager.getComponentsProperties();

		// For each component check if it is a connection manager.  
		Iterator iter = componentsPropertiesMap.keySet().iterator();
		String componentName = null;
		while (iter.hasNext())
		{
			componentName = (String) iter.next();
			// Check if the component is a connection manager.
			Object componentObject = componentManager.getComponent(componentName);
			if (componentObject instanceof IConnectionManager)
			{
				IConnectionManager connectionManager = (IConnectionManager) componentObject;
				
				// Get the database configuration of this connection manager.
				Map connectionManagerMap = componentManager.getComponentProperties(componentName);
				// This assumes every connection manager has a "Config" entry with a DataSources
				// child. A missing one throws NullPointerException, which getState turns into
				// ERROR.
				IConfiguration configConf = (IConfiguration) connectionManagerMap.get("Config");
				IConfiguration dataSourcesConf = configConf.getChild(DATA_SOURCES_TAG);
				
				// Create the xml <ConnectionManager> element and append it to the root
				// <DatabaseConnector> element
				Element connectionManagerElement = createXmlConnectionManagerElement
					(a_xmlDocument, componentName, connectionManager, dataSourcesConf);
				a_databaseConnectorElement.appendChild(connectionManagerElement);
				
				// Add the attribute IsConnected to the <ConnectionManager> tag. The aim is to
				// use this attribute as a flag to know if the test of the ConnectionManager
				// was OK or not so that the computeState method can compute the global state of
				// the DatabaseConnector. But we don't want to see this attribute in the returned
				// Xml document so that the computeState method must remove this attribute after 
				// use it.
				boolean isConnectionManagerConnected = false;
				try
				{
					// An SQLException counts as not connected. computeState then reports it as
					// ERROR or WARNING.
					isConnectionManagerConnected = DatabaseConnector.isConnectionManagerConnected(componentName);
				}
				catch(SQLException e)
				{
				}
				// This attribute is a temporary flag consumed and removed by computeState. It must
				// be set on every manager element.
				connectionManagerElement.setAttribute
					(IS_CONNECTED_TAG, String.valueOf(isConnectionManagerConnected));
			}
		}
	}

	/**
	 * Create the <ConnectionManager> element.
	 *
	 * @param a_xmlDocument			The xml document to fill.
	 * @param a_connectionManager	The connection manager for which create the xml representation.
	 * @return	The <ConnectionManager> element.
	 */
	private Element createXmlConnectionManagerElement
		(IXMLDocument a_xmlDocument, String a_connectionManagerName, IConnectionManager a_connectionManager, IConfiguration dataSourcesConf)
		throws ConfigurationException
	{
		// Create the xml <ConnectionManager> element.
		Element connectionManagerElement = a_xmlDocument.createElement(CONNECTION_MANAGER_TAG);

		// Set the Name attribute of the <ConnectionManager> element.
		connectionManagerElement.setAttribute(NAME_ATTRIBUTE, a_connectionManagerName);

		// Set the Active attribute of the <ConnectionManager> element. This corresponds to the 
		// ConnectionMager currently used.
		String sActiveConnectionManager = DatabaseConnector.getActiveConnectionManagerName();	
		// The match ignores case, so names differing only in case are both marked active.
		if (a_connectionManagerName.equalsIgnoreCase(sActiveConnectionManager))
		{
			connectionManagerElement.setAttribute(ACTIVE_ATTRIBUTE, CONNECTION_ACTIVE_VALUE);
		}
		else 
		{
			connectionManagerElement.setAttribute(ACTIVE_ATTRIBUTE, CONNECTION_NONACTIVE_VALUE);
		}
		
		// Append the <DataSource> elements.
		appendXmlDataSources(a_xmlDocument, connectionManagerElement, dataSourcesConf, a_connectionManager);
		
		return connectionManagerElement;
	}

	/**
	 * Append to the <ConnectionManager> element the <DataSource> elements.
	 *
	 * @param a_xmlDocument					The xml document to fill.
	 * @param a_connectionManagerElement	The <ConnectionManager> element to which append the data sources.
	 * @param a_connectionManager			The connection manager to consider.
	 */
	private void appendXmlDataSources
		(IXMLDocument a_xmlDocument, Element a_connectionManagerElement, IConfiguration a_dataSourcesConf, IConnectionManager a_connectionManager)
		throws ConfigurationException
	{
		// Create the <DataSources> element.
		Element dataSourcesElement = a_xmlDocument.createElement(DATA_SOURCES_TAG);

		// For each data sources of the connection manager create its <DataSource> element.
		Iterator iter = a_dataSourcesConf.getChildren();
		while (iter.hasNext())
		{
			IConfiguration dataSourceConfig = (IConfiguration) iter.next();

			// Create the <DataSource> element.			
			Element dataSourceElement = createXmlDataSourceElement(a_xmlDocument, dataSourceConfig, a_connectionManager);
			dataSourcesElement.appendChild(dataSourceElement);
		}
		
		a_connectionManagerElement.appendChild(dataSourcesElement);
	}

	/**
	 * Create the <DataSource> element.
	 *
	 * @param a_xmlDocument			The xml document to fill.
	 * @param a_dataSourceConfig	The configuration of the data source.
	 * @param a_connectionManager	The connection manager used to test the data source.
	 */
	private Element createXmlDataSourceElement
		(IXMLDocument a_xmlDocument, IConfiguration a_dataSourceConfig, IConnectionManager a_connectionManager)
		throws ConfigurationException
	{
		// Create the <DataSource> element.
		Element dataSourceElement = a_xmlDocument.createElement(DATA_SOURCE_TAG);

		// Set the Name attribute for the element.
		String sDataSourceName = a_dataSourceConfig.getAttribute(NAME_ATTRIBUTE);
		dataSourceElement.setAttribute(NAME_ATTRIBUTE, sDataSourceName);

		// Set the JndiName attribute for the element.
		String dataSourceJndiName = a_dataSourceConfig.getAttribute(JNDI_NAME_ATTRIBUTE);
		dataSourceElement.setAttribute(JNDI_NAME_ATTRIBUTE, dataSourceJndiName);

		// Set the Test attribute for the element.
		boolean isDataSourceAlive = false;
		try
		{
			// An SQLException is reported as Test="ERROR", the same as a false result.
			isDataSourceAlive = a_connectionManager.isConnectionAlive(sDataSourceName);
		}
		catch(SQLException e)
		{
		}
		
		if (isDataSourceAlive)
		{
			dataSourceElement.setAttribute(TEST_ATTRIBUTE, TEST_VALUE_OK);
		}
		else
		{
			dataSourceElement.setAttribute(TEST_ATTRIBUTE, TEST_VALUE_ERROR);
		}
		
		return dataSourceElement;
	}
}
