/*
 * Holds one level of a context hierarchy: a map of string properties, a ComponentManager and an
 * optional parent. configure fills the map from Property elements under Properties, then hands the
 * Components element to the component manager. Property lookup checks this context's map, then
 * each parent in turn, and ends at JVM system properties at the root. The static helpers act on
 * whatever ContextManager.getContext() returns; getProperty, setProperty and isComponentDefined
 * swallow lookup failures and fall back, while getComponent lets them propagate.
 */
package com.dorlalor.sdk.framework.management;

import com.dorlalor.framework.component.ComponentManager;
import com.dorlalor.sdk.framework.component.ComponentNotAccessibleException;
import com.dorlalor.sdk.framework.component.ComponentNotFoundException;
import com.dorlalor.sdk.framework.configuration.ConfigurationException;
import com.dorlalor.sdk.framework.configuration.IConfigurable;
import com.dorlalor.sdk.framework.configuration.IConfiguration;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class Context implements IConfigurable
{
	//Constants
	
	public static final String APPLICATION_TYPE = "Application";
	public static final String TITLE_TYPE = "Title";
	public static final String SYSTEM_TYPE = "System";
	
	public static final String SYSTEM_CONTEXT                   =   "System";        
	public static final String EJB_SERVICE_LOCATOR_NAME         =   "EjbServiceLocator";		
	public static final String CRB_SERVICE_LOCATOR_NAME         =   "CorbaServiceLocator";		
	
	
	public static final String CORE_PUBLICATION_NAME			=	"CorePublicationName";
	public static final String BL_CONTEXT_NAME					=	"BusinessLogicContextName";
	// Attributes
	
	public static final String ID = "ID";
	public static final String PARENT_ID = "ParentId";
	public static final String APPLICATION_NAME = "ApplicationName";
	public static final String HOME_DIR = "HomeDir";
	public static final String CONFIG_DIR = "ConfigDir";
	public static final String APPLICATION_CONFIG_DIR = "ApplicationConfigDir";
	public static final String LAYER = "Layer";
	public static final String TYPE = "Type";
	public static final String STATE = "State";
	public static final String _STATUS = "Status";
	public static final String NAME = "Name";
	public static final String BUSINESS_LOGIC_BASE_URL = "BusinessLogicBaseUrl";
	public static final String LABEL = "Label";
	public static final String CHILD_COUNT = "ChildrenCount";
	
	static final String COMPONENTS = "Components";
	static final String PROPERTIES = "Properties";
	static final String PROPERTY = "Property";
	static final String NAME_ATTRIBUTE = "Name";
	static final String VALUE_ATTRIBUTE = "Value";
	
	// States
	
	public static final String STATE_STARTED = "Started";
	public static final String STATE_STOPPED = "Stopped";
	public static final String STATE_FAILED = "Failed";
	
	// Attributes
	
	private HashMap m_properties = new HashMap();
	private Context m_parent;
	private ComponentManager m_componentManager;
	
/**
 * A null parent makes this a root context, whose property misses go to System.getProperty; the
 * component manager receives this context and the class loader.
 */
Context(Context a_parent, ClassLoader a_classLoader)
{
	m_parent = a_parent;
	m_componentManager = new ComponentManager(this, a_classLoader);
}


// **************** Implementation of IConfigurable 

/*
<Configuration>
   <Properties>
    	<Property Name="name" Value="value"/>
    	... 
    </Properties>
    <Components>...</Components>
</Configuration>
*/
	
	// Does nothing if a_configuration is null.
	
public void configure(IConfiguration a_configuration) throws ConfigurationException
{
	if (a_configuration == null)
	{
		return;
	}
	
	// **** Properties
	
	IConfiguration propertiesElement = a_configuration.getChild(PROPERTIES);
		
	// Without a Properties element no properties are loaded, but the Components step below still
	// runs.
	if (propertiesElement != null)
	{
		Iterator i = propertiesElement.getChildren(PROPERTY);
		
		while (i.hasNext())
		{
			IConfiguration property = (IConfiguration)(i.next());
			// Reading Name is not guarded, so an exception here leaves configure; a repeated Name
			// overwrites the earlier value in the map.
			String sName = property.getAttribute(NAME_ATTRIBUTE);
			String sValue = "";
			
			try
			{
				// If reading Value throws, the property is still stored, with the empty string set
				// above.
				sValue = property.getAttribute(VALUE_ATTRIBUTE);
			}
			catch (Exception e)
			{}
			
			m_properties.put(sName, sValue);
		}
	}
	
	// **** Components
	
	IConfiguration componentManagerConfiguration = a_configuration.getChild(COMPONENTS);	
	// The Components child is handed over as returned by getChild, so handling of an absent
	// Components element is left to the component manager.
	m_componentManager.configure(componentManagerConfiguration);
}

////////////////////////////////////////////////////
//	 Static Methods
////////////////////////////////////////////////////

	// Looks up the component in the current context.
	
public static Object getComponent(String a_sName)
	                throws ComponentNotAccessibleException, ComponentNotFoundException
{
	// Unlike the helpers below, this context lookup is not wrapped, so its failures reach the
	// caller.
	Context currentContext = ContextManager.getContext();
	return currentContext.getComponentObject(a_sName);
}


	// Returns null if no property with this name is found.
	
public static String getProperty(String a_sName)
{
	Context currentContext = null;
	try {
		currentContext = ContextManager.getContext();
	}
	catch (Exception ex) {}
	// With no current context the lookup goes straight to JVM system properties; otherwise the
	// context chain is searched first.
	if (currentContext != null) 
		return currentContext.getPropertyValue(a_sName);
	else
		return System.getProperty(a_sName);	
}


	// Sets the property in the current context.
	
public static void setProperty(String a_sName, String a_sValue)
{
	Context currentContext = null;
	try {
		currentContext = ContextManager.getContext();
	}
	catch (Exception ex) {}
	// Without a current context the value is discarded and nothing is reported.
	if (currentContext != null) 
		currentContext.setPropertyValue(a_sName, a_sValue);
}


	// Determines whether a component is defined by inspecting the current context.
	// Returns false if current context is not defined.
	
public static boolean isComponentDefined(String a_sName)
{
	boolean result = false;

	Context currentContext = null;
	try {
		currentContext = ContextManager.getContext();
	}
	catch (Exception ex) {}
	// Defaults to false when the current context could not be obtained.
	if (currentContext != null)
		result = currentContext.isDefined(a_sName);
	return result;
}



////////////////////////////////////////////////////
//	 Methods
////////////////////////////////////////////////////
	
Object getComponentObject(String a_sName) throws ComponentNotAccessibleException, ComponentNotFoundException
{
	return m_componentManager.getComponent(a_sName);
}


	// Returns null if no property with this name is found.
public String getPropertyValue(String a_sName)
{
	// Local values shadow inherited ones; for example, if this context lacks "HomeDir" and its
	// parent has it, the parent's value is returned, and a miss at the root returns
	// System.getProperty, which may be null.
	String property = (String)(m_properties.get(a_sName));
		
	if (property == null)
	{
		if (m_parent != null)
			property = m_parent.getPropertyValue(a_sName);
		else
			property = System.getProperty(a_sName);
	}
	return property;
}


void setPropertyValue(String a_sName, String a_sValue)
{
	// Writes only this context's map, so the value shadows any parent value for this context and
	// for children that do not define it, while the parent is unaffected.
	m_properties.put(a_sName, a_sValue);
}


boolean isDefined(String a_sName)
{
	boolean result = false;
		
	// A name counts as defined when the component manager has a properties map for it; the
	// component itself is not created by this check.
	HashMap componentPropertis = m_componentManager.getComponentProperties(a_sName);
	
	if (componentPropertis != null)
	{
		result = true;
	}

	return result;
}


	// Returns the singleton objects held by this context's ComponentManager.
	
public Collection getSingletons()
{
	return m_componentManager.getSingletons().values();
}


////////////////////////////////////////////////////
// Accessors
////////////////////////////////////////////////////

public ComponentManager getComponentManager()
{
	return m_componentManager;
}


public Context getParentContext()
{
	return m_parent;
}


HashMap getContextProperties()
{
	// Returns the live map rather than a copy, so changes made by callers affect later property
	// lookups.
	return m_properties;
}
}
