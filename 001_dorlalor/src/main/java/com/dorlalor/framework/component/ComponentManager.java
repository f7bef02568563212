/*
 * Maps each creation type to a provider, turns the Component elements of a configuration into
 * named property maps, and builds components from those maps on demand. configure must run first:
 * it fills m_componentsProperties, and getComponent and createComponent read only that map. A name
 * missing here is looked up in the parent context under a temporary request context. Entries
 * marked singleton are created once and cached in m_singletons. configure also adds an
 * ILicenseManager entry whose form depends on the context's Layer property.
 */
package com.dorlalor.framework.component;

import com.dorlalor.sdk.framework.component.ComponentNotAccessibleException;
import com.dorlalor.sdk.framework.component.ComponentNotFoundException;
import com.dorlalor.sdk.framework.configuration.ConfigurationException;
import com.dorlalor.sdk.framework.configuration.ConfigurationFileFormatException;
import com.dorlalor.sdk.framework.configuration.IConfigurable;
import com.dorlalor.sdk.framework.configuration.IConfiguration;
import com.dorlalor.sdk.framework.files.Path;
import com.dorlalor.sdk.framework.logger.Logger;
import com.dorlalor.sdk.framework.management.Context;
import com.dorlalor.sdk.framework.management.ContextManager;
import com.dorlalor.sdk.framework.management.RequestContext;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Class which creates and manages components
 */
public class ComponentManager implements IConfigurable
{
	/**
	 * Values matched against the Type attribute of a Creation element; each is a key of
	 * m_typeMappings.
	 */
	final static String JAVA_OBJECT_ATTRIBUTE_TYPE	 		 = "JavaObject";
	final static String SESSION_EJB_ATTRIBUTE_TYPE	 		 = "SessionEJB";
	final static String REGISTERED_CRB_OBJECT_ATTRIBUTE_TYPE = "RegisteredCrb";
	final static String REDIRECT_ATTRIBUTE_TYPE		         = "Redirect";
	final static String PUBLICATION_CRB_ATTRIBUTE_TYPE		 = "PublicationCrb";
	
	final static String COMPONENTS_ELEMENT 			 		 = "Components";
	final static String COMPONENT_ELEMENT 			 		 = "Component";
	final static String CONFIG_ELEMENT 				 		 = "Config";
	final static String CREATION_ELEMENT 			 		 = "Creation";
	final static String CONTENT_PROVIDER_ELEMENT 	 		 = "ContentProvider";
	
	final static String TYPE_ATTRIBUTE 				 		 = "Type";
	final static String NAME_ATTRIBUTE 				 		 = "Name";
	final static String SINGLETON_ATTRIBUTE 		 		 = "Singleton";
	
	/**
	 * Request context property holding the business logic context name while a lookup is passed to
	 * the parent context.
	 */
	public static final String REAL_BL_CONTEXT_ID			 = "RealBLContextId";
	
	/**
	 * Component name to property map, holding the provider's keys plus Type and Singleton. A later
	 * entry with the same name replaces an earlier one.
	 */
	private HashMap m_componentsProperties = new HashMap();
	private HashMap m_typeMappings 		 = new HashMap();
	/**
	 * Component name to the one instance created for entries whose Singleton value is "true",
	 * ignoring case.
	 */
	private HashMap m_singletons 		   = new HashMap();
	
	private Context m_context;

	/**
	 * The redirect and publication CRB providers get this manager; only the Java object provider
	 * gets the class loader.
	 */
	public ComponentManager(Context a_context, ClassLoader a_classLoader)
	{
		m_context = a_context;
		
		IComponentProvider javaObjectProvider = new JavaObjectComponentProvider(a_classLoader);
		m_typeMappings.put(JAVA_OBJECT_ATTRIBUTE_TYPE, javaObjectProvider);

		IComponentProvider ejbProvider = new EJBComponentProvider();
		m_typeMappings.put(SESSION_EJB_ATTRIBUTE_TYPE, ejbProvider);
		
		IComponentProvider registeredCrbProvider = new RegisteredCrbComponentProvider();
		m_typeMappings.put(REGISTERED_CRB_OBJECT_ATTRIBUTE_TYPE, registeredCrbProvider);
    
		IComponentProvider publicationCrbProvider = new PublicationCrbComponentProvider(this);
		m_typeMappings.put(PUBLICATION_CRB_ATTRIBUTE_TYPE, publicationCrbProvider);
    
		IComponentProvider redirectObjectProvider = new RedirectComponentProvider(this);
		m_typeMappings.put(REDIRECT_ATTRIBUTE_TYPE, redirectObjectProvider);
	}

	public void configure(IConfiguration a_configuration)
		throws ConfigurationException
	{
		// A null configuration registers nothing, not even the license manager entry.
		if ( a_configuration == null ) {
			return;
		}
    
		// Components are stored one by one, so a failure part way leaves the earlier ones
		// registered.
		Iterator components = a_configuration.getChildren(COMPONENT_ELEMENT);
        
		while ( components.hasNext() )
    {
			IConfiguration componentConf = (IConfiguration)components.next();
        
			String sName 	   = componentConf.getAttribute(NAME_ATTRIBUTE);
			// Stored as text and read only in getComponent; a missing attribute means a new
			// instance on every call.
			String sSingleton  = componentConf.getAttribute(SINGLETON_ATTRIBUTE, "false");
        
			IConfiguration creationConf = componentConf.getChild(CREATION_ELEMENT);
			if ( creationConf == null ) {
				String sMessage = new StringBuffer().append("Can't create component ").append(sName).append(" without creation element").toString();
				Logger.log(this, Logger.ERROR_PRIORITY, "framework.error", sMessage);
				throw new ConfigurationFileFormatException(sMessage, componentConf, CREATION_ELEMENT);
			}
			
			String sType = creationConf.getAttribute(TYPE_ATTRIBUTE);
			
			// A missing Type attribute also lands here, because the map has no null key.
			IComponentProvider componentProvider = ( IComponentProvider )m_typeMappings.get(sType);
			if ( componentProvider == null ) {
				String sMessage = new StringBuffer().append("Can't create component ").append(sName).append(" of the not predefined type ").append(sType).toString();
				Logger.log(this, Logger.ERROR_PRIORITY, "framework.error", sMessage);
				throw new ConfigurationException(sMessage);
			}
      
			HashMap componentProperties = null;      
    	
      // ConfigurationException passes through unchanged; any other provider failure is wrapped in
      // one.
      try {
				componentProperties = componentProvider.getComponentProperties(componentConf);
      } catch (ConfigurationException ce) {
      	throw ce;
      } catch (Exception e) {
      	throw new ConfigurationException(e);
      }
      
      // add type
			componentProperties.put(TYPE_ATTRIBUTE, sType);
			// add singleton
			componentProperties.put(SINGLETON_ATTRIBUTE, sSingleton);
        
			// Type and Singleton are written after the provider fills its map, so they win over
			// any provider keys of the same name.
			m_componentsProperties.put(sName, componentProperties);
		}
		
		// Runs after the loop, so when Layer is set it replaces any ILicenseManager component from
		// the file.
		configureLicenseManager();
	}

	/**
	 * Recurses up the parent chain and returns null only if no context defines the id. The map
	 * returned is the stored one, so changes to it affect later creations.
	 */
	public HashMap getComponentProperties(String a_sComponentId) {
		HashMap resultMap = ( HashMap )m_componentsProperties.get(a_sComponentId);
    
		if ( resultMap == null ) {
			Context parentContext = m_context.getParentContext();
			if ( parentContext != null ) {
				resultMap = parentContext.getComponentManager().getComponentProperties(a_sComponentId);
			}      
		}
		return resultMap;
	}  

	/**
	 * Live map, not a copy.
	 */
	public HashMap getComponentsProperties() {
		return m_componentsProperties;
	}

	public Object getComponent(String a_sComponentId)
		throws ComponentNotAccessibleException, ComponentNotFoundException
	{
		Object resultObject = null;
		try {
			HashMap resultMap = ( HashMap )m_componentsProperties.get(a_sComponentId);
		
			if ( resultMap == null ) {
				// component not found in this context
				// try to find it in parent context or throw exception
				Context parentContext = m_context.getParentContext();
				if ( parentContext == null ) {
					throw new ComponentNotFoundException("Required component " + a_sComponentId + " not found (in context: "
						+ m_context.getPropertyValue("ID") + ")");
				} else {
					// Swaps in a request context built from this context's ParentId so that the
					// static lookup runs against the parent. The previous context is restored in
					// finally even when the lookup throws.
					RequestContext prevRequestContext = ContextManager.getRequestContext();
          
          boolean isPropertySet = false;
          // Set only when absent, and removed only by the call that set it. In nested parent
          // lookups the outermost call sets it, inner calls see it non-null and leave it, and it
          // survives until the outermost call finishes.
          if (prevRequestContext.getProperty(REAL_BL_CONTEXT_ID) == null) {
            String blContextName = Context.getProperty("BusinessLogicContextName");
            if (blContextName != null) {
              prevRequestContext.setProperty(REAL_BL_CONTEXT_ID, blContextName);
              isPropertySet = true;
            }
          }
          try {
            ContextManager.switchRequestContext(new RequestContext(m_context.getPropertyValue("ParentId")));
    				resultObject = Context.getComponent(a_sComponentId);
          } finally {
          	if ( isPropertySet ) {
              prevRequestContext.removeProperty(REAL_BL_CONTEXT_ID);
            }
    
            ContextManager.switchRequestContext(prevRequestContext);
          }
				}
			} else {
				// component found in this context
				// check is it a singleton or not ...
				boolean isSingleton = false;
        
				String sSingleton = ( String )resultMap.get(SINGLETON_ATTRIBUTE);
			
				// "TRUE" or "True" also count; any other value, or none, gives a fresh instance
				// per call.
				if ( sSingleton != null && sSingleton.equalsIgnoreCase("true") ) {
					isSingleton = true;        
				}
		
				if ( isSingleton ) {
					// singleton attribute
					// check if such singleton component is already exist ---
					resultObject = m_singletons.get(a_sComponentId);
          
					if ( resultObject == null ) {
					    // Checks again under a lock on the ComponentManager class object, so two
					    // threads that both missed the cache create only one instance. That lock
					    // is shared by every manager, so singleton creation in any context waits
					    // for the others.
					    synchronized(componentManagerClass == null ? componentManagerClass = classForName("com.dorlalor.framework.component.ComponentManager") : componentManagerClass) {
							// if not than create this singleton object and put it into
							// internal singletons map
							resultObject = m_singletons.get(a_sComponentId);
							if ( resultObject == null ) {
								resultObject = createComponent(a_sComponentId);
								m_singletons.put(a_sComponentId, resultObject);
							}
						}
					}
				} else {
					// not a singleton
					resultObject = createComponent(a_sComponentId);
				}
			}
			return resultObject;
		} catch (ComponentNotFoundException cex) {
		  // Not-found is logged at warn priority and accessibility failures at error priority; both are
		  // rethrown unchanged, anything else becomes ComponentNotAccessibleException.
		  String errMsg = " " + a_sComponentId + " in config file - " + new Path(Context.getProperty("ConfigDir")).concat("context.conf.xml").toString();
			Logger.log(this, Logger.WARN_PRIORITY, "component.not.found", errMsg);
			throw cex;
		} catch(ComponentNotAccessibleException cnex) {
		  String errMsg = " " + a_sComponentId + " in config file - " + new Path(Context.getProperty("ConfigDir")).concat("context.conf.xml").toString();
			Logger.log(this, Logger.ERROR_PRIORITY, "component.not.accessible", errMsg);
			throw cnex;
		} catch (Exception e) {
			// Any other failure is logged with its message and wrapped, so callers see only the
			// two declared exceptions.
			Logger.log(this, Logger.ERROR_PRIORITY, "framework.error", e.getMessage());
			throw new ComponentNotAccessibleException(e);
		}
	}

	/**
	 * Called only after getComponent finds the entry in this manager. A missing Type, an unknown
	 * provider and any provider failure other than the two declared exceptions all become
	 * ComponentNotAccessibleException.
	 */
	private Object createComponent(String a_sComponentName)
		throws ComponentNotAccessibleException, ComponentNotFoundException
	{
		Object resultObject = null;
		try {
			HashMap componentProperties = ( HashMap )m_componentsProperties.get(a_sComponentName);
      
			String sType = (String)componentProperties.get(TYPE_ATTRIBUTE);
			if ( sType == null ) {
			  throw new Exception("Can't create component " + a_sComponentName + " of the not predefined type ");
			}
			
			IComponentProvider componentProvider = ( IComponentProvider )m_typeMappings.get(sType);
			if ( componentProvider == null ) {
			  throw new Exception("Can't create component " + a_sComponentName + " of the not predefined type " + sType);
			}

			resultObject = componentProvider.getComponent(componentProperties);
			
			return resultObject;
    } catch (ComponentNotFoundException cnfex) {
      throw cnfex;
    } catch (ComponentNotAccessibleException cnex) {
      throw cnex;
		} catch (Exception e) {
			throw new ComponentNotAccessibleException(e);
		}
	}

	/**
	 * Live map of the singletons created so far.
	 */
	public HashMap getSingletons() {
		return m_singletons;
	}
  
  /**
   * Configure license manager for current context;
   * Add component license manager into map of components properties 
   */
  private void configureLicenseManager() {
   	// Presentation gives a Redirect entry naming the remote component and manager. BusinessLogic
   	// gives a Java object entry for the proxy class. Any other non-null Layer stores a map with no
   	// Type, so requesting it fails in createComponent. A null Layer stores nothing.
   	HashMap licenseManagerProperties = new HashMap();

    String sLayer = Context.getProperty("Layer");
   	if ( sLayer != null ) {
	    // for presentation layer - redirect request to BL
		if ( sLayer.equals("Presentation") ) {
			licenseManagerProperties.put("RemoteName", "ILicenseManager");
			licenseManagerProperties.put("RemoteComponentManagerName", "IRemoteComponentManager");
			licenseManagerProperties.put("BusinessLogicContextName", Context.getProperty("BusinessLogicContextName"));
			licenseManagerProperties.put(ComponentManager.TYPE_ATTRIBUTE, ComponentManager.REDIRECT_ATTRIBUTE_TYPE);
	    // for BL layer - use licenses manager proxy
		} else if ( sLayer.equals("BusinessLogic") ) {
			licenseManagerProperties.put(JavaObjectComponentProvider.CLASS, "com.dorlalor.framework.license.LicenseManagerProxy");
			licenseManagerProperties.put(ComponentManager.TYPE_ATTRIBUTE, ComponentManager.JAVA_OBJECT_ATTRIBUTE_TYPE);
		}    
	    // Never a singleton, so each request goes through the provider again.
	    licenseManagerProperties.put(ComponentManager.SINGLETON_ATTRIBUTE, "false");
        
	    m_componentsProperties.put("ILicenseManager", licenseManagerProperties);
   	}
  }  
  
  /**
   * Filled on first use by the lock expression in getComponent.
   */
  static Class componentManagerClass;
  
  /**
   * Turns ClassNotFoundException into an unchecked error so that it can be called inside the
   * synchronized expression without a try block.
   */
  static Class classForName(String a_sClassName)
  {
      Class result;
	  try {
		  result = Class.forName(a_sClassName);
	  } catch ( ClassNotFoundException e ) {
		  throw new NoClassDefFoundError(e.getMessage());
	  }
	  return result;
  }
}
