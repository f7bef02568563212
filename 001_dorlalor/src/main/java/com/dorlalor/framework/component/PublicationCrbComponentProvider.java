package com.dorlalor.framework.component;

import com.dorlalor.Titan.crb.PublicationBaseCrb;
import com.dorlalor.Titan.crb.PublicationBaseCrbHelper;
import com.dorlalor.Titan.crb.ServerCrb;
import com.dorlalor.Titan.crb.ServerCrbOperations;
import com.dorlalor.Titan.crb.UnknownCrbOperations;
import com.dorlalor.sdk.framework.configuration.ConfigurationFileFormatException;
import com.dorlalor.sdk.framework.configuration.IConfiguration;
import com.dorlalor.sdk.framework.management.Context;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * PublicationBase crb component provider
 */
class PublicationCrbComponentProvider implements IComponentProvider {
  final String INTERFACE_ELEMENT = "Interface";
  final String SERVER_NAME_ELEMENT = "CoreServerComponentName";
  final String NARROW_METHOD = "narrow";
  final String NARROW_METHOD_PARAM_TYPE = "org.omg.CORBA.Object";
  /**
   * Helper id and narrow method per interface name; each map access is locked but the lookup is
   * not, so concurrent first calls may each look them up and store an equal entry.
   */
  private HashMap m_heplerDataCache = new HashMap();

  private ComponentManager m_componentManager;

  public PublicationCrbComponentProvider(ComponentManager a_componentManager) {
    m_componentManager = a_componentManager;
  }
  
  /**
   * Creates and returns Crb component object
   *
   * @return corba object; never null
   * @param a_componentProperties - corba component properties (interface, server name related with this object)
   */
  public Object getComponent(HashMap a_componentProperties) throws Exception {
    String sInterface =  ( String )a_componentProperties.get(INTERFACE_ELEMENT);
    if ( sInterface == null ) {
      throw new Exception("can't create corba object without Interface attribute");
    }

    String sServerName = (String)a_componentProperties.get(SERVER_NAME_ELEMENT);
    
    if ( sServerName == null ) {
      throw new Exception("can't create corba object without ServerComponentName attribute");
    }

    String sPublication = (String)a_componentProperties.get("CorePublicationName");
    
    if ( sPublication == null ) {
      throw new Exception("can't create corba object without core publication name");
    }
    
    // Resolved through the context, so the server component may live in this or a parent context.
    ServerCrb server = ( ServerCrb )Context.getComponent(sServerName);

    // get the publication base corba
    UnknownCrbOperations crb = (UnknownCrbOperations)((ServerCrbOperations)server).GetPublication(sPublication);
    
    org.omg.CORBA.Object publicationCorbaObj = crb.QueryInterface(PublicationBaseCrbHelper.id());
    PublicationBaseCrb basePublication = PublicationBaseCrbHelper.narrow(publicationCorbaObj);

    if ( basePublication == null ) {
      throw new Exception("publication : " + sPublication + " not found in the core");
    }

    // narrow this corba
    HelperClassData helperData;
    synchronized (m_heplerDataCache) {
      helperData = (HelperClassData)m_heplerDataCache.get(sInterface);
    }
    Method helperClassNarrowMethod = null;
    String sId = null;

    if (helperData == null) {
      // Relies on the CORBA naming rule that interface X has a generated helper class XHelper with
      // static id and narrow methods.
      String sHelperClassName = sInterface + "Helper";
      // Loaded with Class.forName, so the helper must be visible to this class's loader, not the
      // context class loader.
      Class helperClass = Class.forName(sHelperClassName);

        // get the static id method
        Method helperClassIdMethod = helperClass.getMethod("id", null);
        sId = (String)helperClassIdMethod.invoke(null, null);
        // get the static narrow method
        Class [] argTypes = { Class.forName(NARROW_METHOD_PARAM_TYPE) };
        helperClassNarrowMethod = helperClass.getMethod(NARROW_METHOD, argTypes);
        helperData = new HelperClassData(sId, helperClassNarrowMethod);
        synchronized (m_heplerDataCache) {
          m_heplerDataCache.put(sInterface, helperData);
        }
    } else {
      sId = helperData.m_sId;
      helperClassNarrowMethod = helperData.m_narrowMethod;
    }

    org.omg.CORBA.Object baseObject = ((UnknownCrbOperations)basePublication).QueryInterface(sId);

    // narrow the object here
    return helperClassNarrowMethod.invoke(null, baseObject);
  }
 
  /**
   * Prepares map of crb component properties 
   * (interface name, name of server component implements the ServerCrb and publication name)
   * 
   * @param a_componentConf - business component configuration properties
   * @return some Map object with prepared properties
   * @throws ConfigurationException if business component configuration is invalid
   */
  public HashMap getComponentProperties(IConfiguration a_componentConf) throws Exception {
    String sMessage =  "can't create pub crb component without necessary attributes";
    HashMap componentProperties = new HashMap();

    // get the corba information
    if (a_componentConf != null) {
      IConfiguration creationConf = a_componentConf.getChild(ComponentManager.CREATION_ELEMENT);
      if (creationConf != null) {
        // interface
        String sInterface = null;
        // server name
        String sServerName = null;
        //publication name
        String sCorePublicationName = null;
        
        IConfiguration cInterface =  creationConf.getChild(INTERFACE_ELEMENT);
        if (cInterface != null) {
          sInterface = cInterface.getValue();
        }
        IConfiguration   cServerName = creationConf.getChild(SERVER_NAME_ELEMENT);
        if (cServerName != null) {
          sServerName = cServerName.getValue();
        }
        IConfiguration   cPublicationName = creationConf.getChild("CorePublicationName");
        if (cPublicationName != null) {
          sCorePublicationName = cPublicationName.getValue();
        }
        if (sCorePublicationName == null) {
          sCorePublicationName = Context.getProperty("CorePublicationName");
        }
        
        if (sInterface == null) {
          throw new ConfigurationFileFormatException(sMessage, creationConf, INTERFACE_ELEMENT);
        }
        if (sServerName == null) {
          throw new ConfigurationFileFormatException(sMessage, creationConf, SERVER_NAME_ELEMENT);
        }
        if (sCorePublicationName == null) {
          throw new Exception(sMessage);
        }

        componentProperties.put(INTERFACE_ELEMENT, sInterface);
        componentProperties.put(SERVER_NAME_ELEMENT, sServerName);
        componentProperties.put("CorePublicationName", sCorePublicationName);
      }
    }

    return componentProperties;
  }
}
