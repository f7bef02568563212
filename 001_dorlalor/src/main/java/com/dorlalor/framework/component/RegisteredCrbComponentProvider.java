/*
 * Obtains CORBA objects described by configuration. getComponentProperties reads the global
 * enigma.core.bindingMode property and the component's Creation element into a map holding a
 * JndiName or an IOR, plus a Helper and a CorbaServiceLocator. getComponent takes that map,
 * fetches the object through ServiceLocator, and narrows it with the helper class's static narrow
 * method. The narrow Method objects are cached by helper class name in a map shared by every call
 * on the same provider instance.
 */
package com.dorlalor.framework.component;

import com.dorlalor.sdk.framework.configuration.ConfigurationFileFormatException;
import com.dorlalor.sdk.framework.configuration.IConfiguration;
import com.dorlalor.sdk.framework.files.FileManager;
import com.dorlalor.sdk.framework.management.Context;
import com.dorlalor.sdk.framework.management.ServiceLocator;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;

class RegisteredCrbComponentProvider implements IComponentProvider
{
	/**
	* Constants definitions
	*/
	final String NAME_SERVICE_BINDING_MODE = "nameService";
	final String IOR_FILE_BINDING_MODE = "iorFile";
	final String IOR_BINDING_MODE = "ior";
	final String JNDI_NAME_ELEMENT = "JndiName";
	final String HELPER_ELEMENT = "Helper";
	final String CONFIG_FILE_ELEMENT = "ConfigFile";
	final String IOR_ELEMENT = "IOR";
	/**
	 * The IOR property key has the same text as the IOR configuration element, so the key written
	 * in getComponentProperties is the one read in getComponent.
	 */
	final String IOR = "IOR";
	final String NARROW_METHOD = "narrow";
	final String NARROW_METHOD_PARAM_TYPE =  "org.omg.CORBA.Object";
	
	/**
	* Member definitions
	*/
	private HashMap m_narrowMethodCache = new HashMap();
	
	/**
	* IComponentProvider methods
	*/
	public Object getComponent(HashMap a_componentProperties) throws Exception
	{
		String sJndiName = (String)a_componentProperties.get(JNDI_NAME_ELEMENT);
		String sIOR = (String)a_componentProperties.get(IOR);
		
		if ((sJndiName == null) && (sIOR == null))
			throw new Exception("can't create corba object without Jndi_Name or " + IOR + " attribute");
		String sHelper =(String)a_componentProperties.get(HELPER_ELEMENT);
		if (sHelper == null)
			throw new Exception("can't create corba object without " + HELPER_ELEMENT + " attribute");
		
		//get server provider name
		String sServerProviderName = (String)a_componentProperties.get("CorbaServiceLocator");
		if (sServerProviderName == null)
			throw new Exception("can't create session ejb without ejb service provider");
			
		//get necessary CORBA object
		org.omg.CORBA.Object home = null;
		//resolve by IOR unless a JNDI name is given
		String sType = ServiceLocator.CRB_IOR_TYPE;
		String sParam = sIOR;
		// When both are present, the JNDI name wins. For example, {JndiName=a, IOR=b} resolves "a"
		// with CRB_JNDI_TYPE, and the IOR is ignored.
		if (sJndiName != null)
		{	
			sType = ServiceLocator.CRB_JNDI_TYPE;
			sParam = sJndiName;			
		}
		home = ServiceLocator.getCRBObject(sParam, sServerProviderName, sType);
		
		//search for narrow method in cache
		Method narrowMethod;
		synchronized (m_narrowMethodCache)
		{
			narrowMethod = (Method) m_narrowMethodCache.get(sHelper);
		}
		// The cache is a HashMap shared by every call on this provider, keyed by helper class
		// name; each map access is locked, and concurrent first calls may each look it up.
		if (narrowMethod == null) //narrow method not cached yet, look it up
		{
			// Used on a cache miss. If the class or method is missing, the exception propagates
			// and nothing is cached, so the next call tries again.
			Class helperClass = Class.forName(sHelper);
			Class[] argTypes = {Class.forName("org.omg.CORBA.Object")};
			narrowMethod = helperClass.getMethod(NARROW_METHOD, argTypes);
			synchronized (m_narrowMethodCache)
			{
				m_narrowMethodCache.put(sHelper, narrowMethod);
			}
		}
		
		// narrow is static, so the target is null. The helper's narrow returns an object of the
		// expected interface type.
		return narrowMethod.invoke(null, home);
	}
	
	public HashMap getComponentProperties(IConfiguration a_componentConf) throws Exception
	{
		//get binding mode
		String sBindingMode = Context.getProperty("enigma.core.bindingMode");
				
		// The binding mode is checked before the configuration is read, so even a null
		// configuration fails here if the property is unset or empty.
		if ((sBindingMode == null) || (sBindingMode.length() == 0))
			throw new Exception("In order to use RegisteredCrb component plese define enigma.core.bindingMode system variable");

		//Map of attributes
		HashMap componentProperties = new HashMap();
		String sMessage = "can't create crb component without necessary attributes";
		if (a_componentConf != null)
		{
			//create component - step 1, get <components.<name>.Creation> configuration
			IConfiguration creationConf = a_componentConf.getChild("Creation");
			if (creationConf != null)
			{
				//get component specific parameters based on used binding mode
				String sJndiName = null;
				String sHelper = null;
				String sServiceProviderName = null;
				String sIOR = null;
					
				// In nameService mode a JndiName element is preferred. Only when that element is
				// absent is an IOR element required. A JndiName element that is present but empty
				// throws, and the IOR element is not tried.
				if (sBindingMode.equals(NAME_SERVICE_BINDING_MODE))
				{
					IConfiguration jndiName = creationConf.getChild(JNDI_NAME_ELEMENT);
					if (jndiName != null)
					{
						sJndiName = jndiName.getValue();
						if (sJndiName == null || sJndiName.length() == 0)
							throw new ConfigurationFileFormatException(sMessage, creationConf, JNDI_NAME_ELEMENT);
							
						componentProperties.put(JNDI_NAME_ELEMENT, sJndiName);
					}
					else
					{
						IConfiguration ior = creationConf.getChild(IOR_ELEMENT);
						if (ior != null)
							sIOR = ior.getValue();
						if (sIOR == null || sIOR.length() == 0)
							throw new ConfigurationFileFormatException(sMessage, creationConf, IOR_ELEMENT);
							
						componentProperties.put(IOR, sIOR);
					}
				}
				else if (sBindingMode.equals(IOR_FILE_BINDING_MODE))
				{
					IConfiguration configFile = creationConf.getChild(CONFIG_FILE_ELEMENT);
					String sConfigFile = null;
					if (configFile != null)
					{
						sConfigFile = configFile.getValue();
					}
					if (sConfigFile == null || sConfigFile.length() == 0)
					throw new ConfigurationFileFormatException(sMessage, creationConf, CONFIG_FILE_ELEMENT);
						
					InputStream iStream = null;
					// In iorFile mode the file content itself becomes the IOR string and is stored
					// under the IOR key.
					iStream = FileManager.openFileInputStream(sConfigFile);
					try
					{
						// The buffer is sized from available() and filled by a single read call.
						// The bytes are decoded with the platform default charset.
						byte buffer[] = new byte[iStream.available()];
						iStream.read(buffer);
						sIOR = new String(buffer);
					}
					finally
					{
						// Closing in finally releases the stream even when reading throws.
						iStream.close();
					}
					
					//put IOR to component properties
					componentProperties.put(IOR, sIOR);
				}
				else
				{
					// Any other mode value is rejected, after the Creation element has been found.
					throw new Exception("not usable enigma.core.bindingMode system variable, must be: {" + 
										NAME_SERVICE_BINDING_MODE + ", " +
										IOR_BINDING_MODE + " string or " + 
										IOR_FILE_BINDING_MODE + "}");
				}
				
				// Helper is required in both accepted modes, since getComponent narrows with it.
				IConfiguration helper = creationConf.getChild(HELPER_ELEMENT);
				if (helper != null)
					sHelper = helper.getValue();
				if (sHelper == null)
					throw new ConfigurationFileFormatException(sMessage, creationConf, HELPER_ELEMENT);
					
				IConfiguration serviceProviderName = creationConf.getChild("CorbaServiceLocator");
				if (serviceProviderName != null)
					sServiceProviderName = serviceProviderName.getValue();
				// A per-component CorbaServiceLocator overrides the global Context property of the
				// same name. If both are absent, the configuration is rejected.
				if (sServiceProviderName == null)
					sServiceProviderName = Context.getProperty("CorbaServiceLocator");
				if (sServiceProviderName == null)
					throw new Exception(sMessage);
					
				componentProperties.put(HELPER_ELEMENT, sHelper);
				componentProperties.put("CorbaServiceLocator", sServiceProviderName);
			}
		}
		
		// A null configuration or a missing Creation element gives an empty map, and getComponent
		// then rejects that map.
		return componentProperties;
	}
}
