package com.dorlalor.framework.component;

import com.dorlalor.sdk.framework.component.ComponentNotAccessibleException;
import com.dorlalor.sdk.framework.configuration.ConfigurationFileFormatException;
import com.dorlalor.sdk.framework.configuration.IConfigurable;
import com.dorlalor.sdk.framework.configuration.IConfiguration;

import java.util.HashMap;

/**
 * Java object component provider
 * 
 */
class JavaObjectComponentProvider implements IComponentProvider {
  /** name of element containing class name of java object (Class) */
  static final String CLASS = "Class";
  
  /** class loader related with specific context */
  private ClassLoader m_classLoader;
  
  /**
   * Creates instance of java object component provider
   * 
   * @param a_classLoader - classloader related with specific context
   */
  public JavaObjectComponentProvider(ClassLoader a_classLoader) {
  	m_classLoader = a_classLoader;
  }
  
  /**
   * Creates java object using its class name; any java component may have 
   * element configuration which should be passed as IConfiguration 
   * object if component implements IConfigurable interface
   *
   * @return java object; never null
   * @param a_componentProperties - java component properties (class name and configuration object)
   */
  public Object getComponent(HashMap a_componentProperties) throws Exception {
    Object newObject = null;
    
    // check everything right ...
    String sClass = ( String )a_componentProperties.get(CLASS);
    if ( sClass == null ) {
      throw new Exception("can't create java object without Class attribute");
    }
    try {
      // load the class with context classloader
    	Class cls = Class.forName(sClass, true, m_classLoader);
      // create the object
      newObject = cls.newInstance();
    } catch (LinkageError err) {
      // Linkage problems such as a missing dependency are reported as not-accessible rather than
      // as a generic failure.
      throw new ComponentNotAccessibleException(err);
    }
    if (newObject instanceof IConfigurable) {
      // check the configuration to configure the component ...
      IConfiguration configuration = (IConfiguration)a_componentProperties.get(ComponentManager.CONFIG_ELEMENT);
      
      if ( configuration != null )
        ((IConfigurable)newObject).configure(configuration);
    }
    
    return newObject;
  }
 
  /**
   * Prepares map of Java component properties (has class name and configuration object)
   * 
   * @param a_componentConf - business component configuration properties
   * @return some Map object with prepared properties
   * @throws ConfigurationException if business component configuration is invalid
   */
  public HashMap getComponentProperties(IConfiguration a_componentConf) throws Exception {
    String sMessage =  "can't create java component without class attribute";
    HashMap componentProperties = new HashMap();
    
    if (a_componentConf != null) {
      IConfiguration creationConf = a_componentConf.getChild(ComponentManager.CREATION_ELEMENT);
      if (creationConf != null) {
        IConfiguration cClass = creationConf.getChild(CLASS);
        String sClassName = null;
        if (cClass != null) {
          sClassName = cClass.getValue();
        }
        if (sClassName == null) {
          throw new ConfigurationFileFormatException(sMessage, creationConf, CLASS);
        }
        componentProperties.put(CLASS, sClassName);
        IConfiguration configConf = a_componentConf.getChild(IComponentProvider.CONFIG);
        if (configConf != null) {
          componentProperties.put(IComponentProvider.CONFIG, configConf);
        }
      }
    }

    return componentProperties;
  }
}
