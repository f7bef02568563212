package com.dorlalor.framework.component;

import com.dorlalor.sdk.framework.configuration.IConfiguration;

import java.util.HashMap;

/**
 * Interface for component providers
 *
 */
public interface IComponentProvider {
  /**
   * Key under which a component's Config element is stored; equals
   * ComponentManager.CONFIG_ELEMENT.
   */
  final static String CONFIG = "Config";

  /**
   * Creates business component using its configuration properties;
   *
   * @param a_componentProperties - configuration properties of business component
   * @return newly created component; never null
   * @throws ConfigurationException if configuration of component is invalid
   *         ComponentNotFoundException if component isn't found
   *         ComponentNotAccessibleException if specific component couldn't be used
   */
  Object getComponent(HashMap a_componentProperties) throws Exception;

  /**
   * Prepares map of props of particular componet using IConfiguration object;
   * for example, java object compomnent would be prepared in the following way:
   *   HashMap result = new HashMap();
   *   result.put("Class", <value of Class/> element of java component);
   *   result.put("Config", <IConfiguration object of Config /> element of java component)
   *
   * @return some Map object with prepared properties
   * @param a_componentConf - business component configuration properties
   * @throws Exception if business component configuration is invalid
   */
  HashMap getComponentProperties(IConfiguration a_componentConf) throws Exception;
}
