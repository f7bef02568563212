/*
 * Builds static registries of EJB, CORBA and DataSource providers from the ServiceLocator section
 * of the system configuration, and looks services up in them. init reads every NamingService
 * element and passes each one that has a Type to configureService. configureService collects the
 * element's Param children into Properties and files a provider object under the element's Name in
 * the map for that type. Each public lookup first calls isInitialized, which runs init lazily on
 * first use. A failed init sets a sticky flag, so every later lookup fails with a NamingException
 * and nothing is retried.
 */
package com.dorlalor.sdk.framework.management;

import com.dorlalor.sdk.framework.configuration.Configuration;
import com.dorlalor.sdk.framework.configuration.ConfigurationException;
import com.dorlalor.sdk.framework.configuration.IConfiguration;
import com.dorlalor.sdk.framework.logger.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import javax.ejb.EJBHome;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * Service Locator is a registry of J2EE services (e.g. EJBHomes, USerTransaction, DataSources, Queues, Topic, URL) and providers 
 * (for example naming services, CORBA, J2EE vendors, JMS providers etc). The simple way to configure 
 * a service within the Service Locator is by inserting an entry #-pair(s) into the system configuration file.
 * The following format should be used:
 * <ServiceLocator>
 *	<NamingService Name="ContextName" Type="[EJB|ORB]">
 *			<Param Name="Context.INITIAL_CONTEXT_FACTORY">[CONTEXT_FACTORY]</Param>
 *			<Param Name="Context.PROVIDER_URL">[PROVIDER_URL]</Param>
 *	</NamingService>
 *	<NamingService Name="ContextName" Type="DataSource">
 *           <Param Name="name">datasource.name</Param>
 *           <Param Name="class">ClassName</Param>
 *					<Param Name="odbc_datasource_name">DataSourceODBCName</Param>
 *					<Param Name="username">login</Param>
 *					<Param Name="password">password</Param>
 *			</NamingService>
 * .....
 * </ServiceLocator>
 */
public class ServiceLocator {
	/**
	 * Element and attribute names that init and configureService look for in the configuration;
	 * changing them changes which XML is recognised.
	 */
	private static final String SERVICE_LOCATOR_CONFIG_TAG = "ServiceLocator";
	private static final String NAMING_SERVICE_TAG = "NamingService";
	private static final String PARAM_TAG = "Param";
	private static final String NAME_ATTRIBUTE = "Name";
	private static final String TYPE_ATTRIBUTE = "Type";

  /**
   * Type attribute values that pick the provider map in configureService and
   * getNamingServiceProperties; they are matched with case-sensitive equals.
   */
  public final static String EJB_TYPE = "EJB";
  public final static String ORB_TYPE = "ORB";
  public final static String DATASOURCE_TYPE = "DataSource";
  
  /**
   * getEJBHome falls back to DEFAULT_EJB_SERVICE when it is given a null service name.
   */
  public final static String DEFAULT_ORB_SERVICE = "Core";
  public final static String DEFAULT_EJB_SERVICE = "BL";
	
	
	/**
	 * Allowed values of the a_sType argument of getCRBObject, choosing a JNDI lookup or IOR
	 * resolution on the provider.
	 */
	public static String CRB_JNDI_TYPE = "JNDI";
	public static String CRB_IOR_TYPE = "IOR";

	private static final String SYSTEM_CONFIG_FILE = "${enigma.home}/System/Config/system.conf.xml";
	private static final String CLASS_NAME = "com.dorlalor.sdk.framework.management.ServiceLocator";

  /**
   * Each map goes from service name to provider object, one map per Type. Only configureService
   * fills them, during init, and the lookups read them. A duplicate Name replaces the earlier
   * entry.
   */
  private static HashMap m_ejbProvidersMap = new HashMap();
	private static HashMap m_crbProvidersMap = new HashMap();
  private static HashMap m_datasourceProvidersMap = new HashMap();

	/**
	 * m_isInitialized marks a completed init. m_isInitializationProblem is set on any init failure
	 * and is never cleared, so after that, init and every lookup fail without reading the
	 * configuration again.
	 */
	private static boolean m_isInitialized = false;
	private static boolean m_isInitializationProblem = false;

	
	/**
	 * Synchronized so that concurrent first lookups parse the configuration only once; a call
	 * after a successful init does nothing.
	 */
	public static synchronized void init() throws Exception {
		try {			
			if (m_isInitializationProblem) {
				throw new Exception("service locator initialization problem");
			}
			if (!m_isInitialized) {

	      // The configuration path is built on enigma.home, so a missing property aborts before
	      // the file is opened and marks the locator as failed.
	      if ( Context.getProperty("enigma.home") == null ) {
					throw new Exception ("FATAL ERROR: enigma.home property is not set");
				}

				IConfiguration configElement = (IConfiguration)new Configuration(SYSTEM_CONFIG_FILE);
        IConfiguration serviceLocatorElement = configElement.getChild(SERVICE_LOCATOR_CONFIG_TAG);

				// fill the EJB & CRB Providers map
				if (serviceLocatorElement != null) {
          Iterator namingServices = serviceLocatorElement.getChildren(NAMING_SERVICE_TAG);

					while ( namingServices.hasNext() ) {
						IConfiguration namingServiceElement = (IConfiguration)namingServices.next();
            String sType = namingServiceElement.getAttribute(TYPE_ATTRIBUTE);

						// NamingService elements without a Type attribute are skipped without any
						// log entry.
						if (sType != null) {
							configureService(namingServiceElement, sType);
						}
					} //while
          
        } else {
          // A missing ServiceLocator section is not a failure: init still completes with empty
          // maps, and later lookups fail one service at a time.
          Logger.log(CLASS_NAME , Logger.INFO_PRIORITY, 
                     "framework.info", 
                     "unable to initialize ServiceLocator - not exist <ServiceLocator> in the configuration file");
				}


        m_isInitialized = true;
			}
		} 
		catch (Exception e) {
      Logger.log(CLASS_NAME , Logger.ERROR_PRIORITY, "framework.error", 
                 "initialization problem " + e.getMessage());
      // Any exception, including one thrown while parsing the configuration, makes the failure
      // permanent. The maps may still hold providers configured before the failing entry.
      m_isInitializationProblem = true;
			throw e;
		}
	}


    /**
    * Searches for EJBHome in the given service provider.
    */
  public static EJBHome getEJBHome(String a_sJndiName, String a_sServiceName) throws NamingException {
    // For example, getEJBHome(name, null) uses the provider registered with Type EJB and Name BL.
    if ( isInitialized() ) {
      if ( a_sServiceName == null ) 
        a_sServiceName = DEFAULT_EJB_SERVICE;

      EjbService serviceProvider = (EjbService)m_ejbProvidersMap.get(a_sServiceName);
      if (serviceProvider == null)
        throw new NamingException ("In the configuration file not exist initializing properties for " + 
                                   a_sServiceName + " context");

      return serviceProvider.getEjbHome(a_sJndiName);
    } else {
      throw new NamingException ("can't initialize service locator");
    }
  }
    
    
    /**
    * Searches for CORBA object in the given provider, which can be ORB/Naming Service.
    * @param a_sObjectId can be NamingService URL or CORBA IOR
    * @param a_sServiceName 
    * @param a_sType  can be <code>CRB_JNDI_TYPE</code> or <code>CRB_IOR_TYPE</code>
    */
  public static org.omg.CORBA.Object getCRBObject(String a_sObjectId, String a_sServiceName, String a_sType) 
                                                  throws NamingException {
    if ( isInitialized() ) {
      org.omg.CORBA.Object result = null;
      if (a_sServiceName == null) 
        throw new NamingException("Content provider parameter must be defined");

      // Unlike getEJBHome, there is no default provider here. a_sType must be non-null, and any
      // value other than JNDI or IOR is rejected only after the provider has been found.
      CrbService serviceProvider = (CrbService) m_crbProvidersMap.get(a_sServiceName);
      if (serviceProvider == null)
        throw new NamingException ("In the configuration file not exist initializing properties for " + 
                                   a_sServiceName + " context");


      if ( a_sType.equals(CRB_JNDI_TYPE) ) {
        result = serviceProvider.getCRBHomeFromJNDI(a_sObjectId);

      } else if (a_sType.equals(CRB_IOR_TYPE) ) {
        result = serviceProvider.getCRBHomeFromIOR(a_sObjectId);

      } else 
        throw new NamingException("undefined crb type");

      return result;
    } else {
      throw new NamingException ("can't initialize service locator");
    }
  }
    

    /**
    * Searches for DataSource in the given service provider, by a given name.
    */
  public static DataSource getDataSource(String a_sDataSourceName, String a_sServiceName) throws NamingException {
    if ( isInitialized() ) {
      if (a_sServiceName == null) 
        throw new NamingException("Service provider parameter must be defined");

      // A null service name is rejected above, so only DataSource providers registered under an
      // explicit Name can be reached.
      DataSourceService serviceProvider = (DataSourceService)m_datasourceProvidersMap.get(a_sServiceName);
      if (serviceProvider == null) {
          throw new NamingException ("In the configuration file not exist initializing properties for default context");
      }

      return serviceProvider.getDataSource(a_sDataSourceName);
    } else {
      throw new NamingException ("can't initialize service locator");
    }
  }
	
	
  /**
   * Returns the Properties of the provider registered under a_sName in the map chosen by
   * a_sServiceType; for example, ("Core", "ORB") reads the CRB map. An unknown type or name gives
   * null, not an exception; only a failed initialisation throws.
   */
  public static Properties getNamingServiceProperties(String a_sName,
                                                      String a_sServiceType)
                                                      throws NamingException {
    BaseService service = null;
    Properties resultProp = null;
    
    if ( isInitialized() ) {
      if (a_sServiceType.equals(ORB_TYPE) )
        service = (BaseService)m_crbProvidersMap.get(a_sName);
      else if ( a_sServiceType.equals(EJB_TYPE) )
        service = (BaseService)m_ejbProvidersMap.get(a_sName);
      else if ( a_sServiceType.equals(DATASOURCE_TYPE) )
        service = (BaseService)m_datasourceProvidersMap.get(a_sName);
    
      if (service != null)
        resultProp = service.getProperties();
    } else {
      throw new NamingException ("can't initialize service locator");
    }
    
    return resultProp;
  }
  

	private static void configureService(IConfiguration a_namingServiceElement, String a_sType) 
                                throws ConfigurationException  {
    // sServiceName is null when the Name attribute is missing; HashMap accepts null as a key.
    String sServiceName = a_namingServiceElement.getAttribute(NAME_ATTRIBUTE);
    Iterator params = a_namingServiceElement.getChildren(PARAM_TAG);

		Properties contextProperties = new Properties();
		while (params.hasNext()) {
			IConfiguration paramElement = (IConfiguration)params.next();
			String sName = paramElement.getAttribute(NAME_ATTRIBUTE);
			String sValue = paramElement.getValue();

			// Params with a missing or empty name or value are left out; if a Param name repeats,
			// the later value wins.
			if ( sName != null && sName.length() > 0 && sValue != null && sValue.length() > 0) {
				contextProperties.setProperty(sName, sValue);
			}
		}
		
    if (a_sType.equals(EJB_TYPE) ) {
        EjbService ejbContext = new EjbService(contextProperties);
        m_ejbProvidersMap.put(sServiceName, ejbContext);

    } else if (a_sType.equals(ORB_TYPE) ) {
        CrbService crbContext = new CrbService(contextProperties);
        m_crbProvidersMap.put(sServiceName, crbContext);

    } else if (a_sType.equals(DATASOURCE_TYPE) ) {
        DataSourceService dataContext = new DataSourceService(contextProperties);
        m_datasourceProvidersMap.put(sServiceName, dataContext);
    
		} else {
      // An unrecognised Type is logged and ignored, and init still succeeds.
      Logger.log(CLASS_NAME, Logger.INFO_PRIORITY, "framework.info", 
                 "Customized Naming Service Type is not implemented yet");
		}
	}


	/**
	 * Triggers init on first use. Returns false when init throws or when a failure was already
	 * recorded, and callers turn that false into a NamingException.
	 */
	private static boolean isInitialized() {
		if ( m_isInitialized )  
			return true;
		
		if ( !m_isInitializationProblem ) {
			try {
				init();
			} catch (Exception e) {
				return false;
			}

			if ( m_isInitialized ) 
				return true;
		}
		
		return false;
	}
 
}
