package com.dorlalor.framework.component;

import java.lang.reflect.Method;

/**
 * Stores id of interface and narrow method of helper class;
 * used by <code>PublicationCrbComponentProvider</code> for caching data
 */
class HelperClassData {
  /**
   * Repository id returned by the helper's static id method.
   */
  String m_sId;
  Method m_narrowMethod;
  
  /**
   * Instances are cached per interface name and never change after construction.
   */
  HelperClassData(String a_sId, Method a_narrowMethod) {
    m_sId = a_sId;
    m_narrowMethod = a_narrowMethod;
  }
}
