/*
 * Registers MBeans with the WebSphere MBean factory when the servlet starts and deactivates them
 * when it stops. Each init parameter name is an MBean type and its value is a class name. init
 * instantiates that class, activates it as a RuntimeCollaborator, and records the type and the
 * returned ObjectName. destroy walks the recorded names, so only MBeans that were activated get
 * deactivated.
 */
package com.dorlalor.sdk.framework.jmx.was;

import com.dorlalor.sdk.framework.logger.Logger;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.MBeanFactory;
import com.ibm.websphere.management.RuntimeCollaborator;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.management.ObjectName;
import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServlet;

public class MBeansRegistrationServlet extends HttpServlet
{
  private ArrayList m_mbeanTypes = new ArrayList();
  private ArrayList m_mbeanObjectNames = new ArrayList();

  public MBeansRegistrationServlet()
  {
  }

  public void init(ServletConfig config)
  {
    try
    {
      // Must run first, because the init parameter lookups below read the config stored by the
      // superclass.
      super.init(config);

      MBeanFactory mbeanFactory = AdminServiceFactory.getMBeanFactory();

      Enumeration mbeansEnum = this.getInitParameterNames();
      while (mbeansEnum.hasMoreElements())
      {
    	  String mbeanType = (String) mbeansEnum.nextElement();

    	  String mbeanClassName = this.getInitParameter(mbeanType);
        try
        {
          Object mbean = Class.forName (mbeanClassName).newInstance();

          // For type Cache, the id is CacheMBeanId and the descriptor is CacheMBean.xml; a class
          // that is not a RuntimeCollaborator fails the cast and is skipped.
          ObjectName objectName = mbeanFactory.activateMBean(mbeanType,
                                                             (RuntimeCollaborator) mbean,
                                                             mbeanType + "MBeanId",
                                                             mbeanType + "MBean.xml");

          // Both lists are kept index-aligned for destroy()
          m_mbeanTypes.add(mbeanType);
          m_mbeanObjectNames.add(objectName);
        }
        catch(Exception e)
        {
          Logger.log(this, Logger.WARN_PRIORITY, "jmx.mbean.activation.failed", mbeanType, e.getMessage());
          // Skips the activated log line and moves on to the next parameter.
          continue;
        }

        Logger.log(this, Logger.INFO_PRIORITY, "jmx.mbean.activated", mbeanType);
      }
    }
    catch (Exception e)
    {
      // Reached when super.init, the factory lookup or the parameter enumeration throws, which
      // stops any further registration.
      Logger.log(this, Logger.WARN_PRIORITY, "framework.warn",
                 "init(): Exception caught: " + e);
    }
  }

  public void destroy()
  {
    try
    {
      MBeanFactory mbeanFactory = AdminServiceFactory.getMBeanFactory();

      // A failed deactivation is logged and the loop continues with the remaining entries.
      for (int i=0; i<m_mbeanObjectNames.size(); i++)
      {
        try
        {
          mbeanFactory.deactivateMBean((ObjectName) m_mbeanObjectNames.get(i));
        }
        catch (Exception e)
        {
          Logger.log(this, Logger.WARN_PRIORITY, "jmx.mbean.deactivation.failed", (String)m_mbeanTypes.get(i), e.getMessage());
          continue;
        }
        Logger.log(this, Logger.INFO_PRIORITY, "jmx.mbean.deactivated", (String)m_mbeanTypes.get(i));
      }
    }
    catch (Exception e)
    {
      Logger.log(this, Logger.WARN_PRIORITY, "jmx.mbean.deactivation.problem", e.getMessage());
      Logger.log(this, Logger.WARN_PRIORITY, "hint", "MBeans may still be registered, you may want to stop the server in order to unregister them");
    }
  }
}
