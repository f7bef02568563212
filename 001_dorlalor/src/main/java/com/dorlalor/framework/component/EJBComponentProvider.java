package com.dorlalor.framework.component;

import com.dorlalor.sdk.framework.configuration.ConfigurationFileFormatException;
import com.dorlalor.sdk.framework.configuration.IConfiguration;
import com.dorlalor.sdk.framework.management.Context;
import com.dorlalor.sdk.framework.management.ServiceLocator;

import java.lang.reflect.Method;
import java.util.HashMap;

import javax.ejb.EJBHome;

/**
 * Session EJB component provider
 * 
 */
class EJBComponentProvider implements IComponentProvider {
  /**
   * Property key and element name for the JNDI name; the same string is used in both maps.
   */
  final String JNDI_NAME_ELEMENT = "JndiName";
  final String CREATE_METHOD     = "create";

  /**
   * Creates and returns EJB component object
   *
   * @return session ejb object; never null
   * @param a_componentProperties - ejb component properties (jndi name and service provider name)
   */
  public Object getComponent(HashMap a_componentProperties) throws Exception {
    String sJndiName = ( String )a_componentProperties.get(JNDI_NAME_ELEMENT);
        
    if ( sJndiName == null ) {
      throw new Exception("can't create session ejb without Jndi_Name attribute");
    }
    
    String sServerProviderName = ( String )a_componentProperties.get("EjbServiceLocator");
    if ( sServerProviderName == null ) {
      throw new Exception("can't create session ejb without ejb service provider");
    }
    
    EJBHome home = ServiceLocator.getEJBHome(sJndiName, sServerProviderName);

    // call the concrete home create method w/o any arguments
    
    Method createMethod = home.getClass().getMethod(CREATE_METHOD, null);

    // A create method that throws comes back wrapped in InvocationTargetException.
    return  createMethod.invoke(home, null);
  }
 
  /**
   * Prepares map of EJB component properties (ejb server locator and jndi name)
   * 
   * @param a_componentConf - business component configuration properties
   * @return some Map object with prepared properties
   * @throws ConfigurationException if business component configuration is invalid
   */
  public HashMap getComponentProperties(IConfiguration a_componentConf) throws Exception {
    String sMessage = "can't create ejb component without necessary attributes";
    
    HashMap componentProperties = new HashMap();

    if (a_componentConf != null) {
      IConfiguration creationConf = a_componentConf.getChild(ComponentManager.CREATION_ELEMENT);
      if (creationConf != null) {
        // jndi name
        String sJndiName = null;
        String sServiceProviderName = null;
        
        IConfiguration jndiName = creationConf.getChild(JNDI_NAME_ELEMENT);
        if (jndiName != null) {
          sJndiName = jndiName.getValue();
        }
        IConfiguration serviceProviderName = creationConf.getChild("EjbServiceLocator");
        if (serviceProviderName != null) {
          sServiceProviderName = serviceProviderName.getValue();
        }
        if (sServiceProviderName == null) {
          sServiceProviderName = Context.getProperty("EjbServiceLocator");
        }
        if (sServiceProviderName == null) {
          throw new Exception("ejb service provider name must be defined for ejb component");
        }
        
        // The locator is checked before the JNDI name, so when both are missing the plain
        // Exception is reported, not the file-format error.
        if (sJndiName == null) {
          throw new ConfigurationFileFormatException(sMessage, creationConf, JNDI_NAME_ELEMENT);
        }
        
        componentProperties.put(JNDI_NAME_ELEMENT, sJndiName);
        componentProperties.put("EjbServiceLocator", sServiceProviderName);
      }
    }
    
    return componentProperties;
  }
}
