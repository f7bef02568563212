/*
 * Resolves a component held by a remote component manager. getComponentProperties turns a
 * component's Creation configuration into a property map, and getComponent later reads that map
 * and asks the named remote manager for the component under a business logic request context. It
 * then unwraps the result in a fixed order: a ProxyWrapper yields its proxy, an IRemoteProxy gets
 * a service locator name, and a CorbaObjectWrapper is narrowed through its helper class. The
 * ComponentManager given to the constructor is used only to read the remote manager's own
 * properties.
 */
package com.dorlalor.framework.component;

import com.dorlalor.framework.remote.proxy.CorbaObjectWrapper;
import com.dorlalor.framework.remote.proxy.IRemoteProxy;
import com.dorlalor.framework.remote.proxy.ProxyWrapper;
import com.dorlalor.sdk.framework.configuration.ConfigurationFileFormatException;
import com.dorlalor.sdk.framework.configuration.IConfiguration;
import com.dorlalor.sdk.framework.management.Context;
import com.dorlalor.sdk.framework.management.ContextManager;
import com.dorlalor.sdk.framework.management.RequestContext;

import java.lang.reflect.Method;
import java.rmi.ServerException;
import java.util.HashMap;

class RedirectComponentProvider implements IComponentProvider
{
	/**
	* Constants definitions
	*/
	static final String REMOTE_ID = "RemoteName";
	static final String REMOTE_CM_NAME = "RemoteComponentManagerName";
	
	/**
	* member definitions
	*/
	private ComponentManager m_componentManager;
		
	
	public RedirectComponentProvider(ComponentManager a_componentManager)
	{
		// Kept so getComponent can look up the properties of the remote component manager by name.
		m_componentManager = a_componentManager;		
	}
	
	/**
	* IComponentProvider methods
	*/
	public Object getComponent(HashMap a_componentProperties) throws Exception
	{
		Object resultObject =  null;
		// RemoteName is the id passed to the remote manager, and it is required. A map built from
		// configuration without a Creation element is empty, so it fails here.
		String sRemoteId = (String) a_componentProperties.get(RedirectComponentProvider.REMOTE_ID);
		if (sRemoteId == null)
			throw new Exception("can't get redirect object without Remote_Id attribute");
		// The context name is taken from the first source that has it: the property map, then the
		// current request context's RealBLContextId, then the global Context property.
		String sBLContextName = (String) a_componentProperties.get("BusinessLogicContextName");
		if (sBLContextName == null)
		{
			sBLContextName = ContextManager.getRequestContext().getProperty("RealBLContextId");
			if (sBLContextName == null)
				sBLContextName = Context.getProperty("BusinessLogicContextName");	
		}
		if (sBLContextName == null)
			throw new Exception("can't get redirect object without business logic context name");
		String sRemoteCMManagerName = (String) a_componentProperties.get(RedirectComponentProvider.REMOTE_CM_NAME);
		if (sRemoteCMManagerName == null)
			throw new Exception("can't get redirect object without remote component manager name");
			
		//get remote component from remote or local port
		try
		{
			IRemoteComponentManager remoteComponentManager = (IRemoteComponentManager) Context.getComponent(sRemoteCMManagerName);
			// The remote manager receives a fresh RequestContext named after the chosen context,
			// not the caller's own request context.
			RequestContext blRequestContext = new RequestContext(sBLContextName);
			resultObject = remoteComponentManager.getComponent(sRemoteId, blRequestContext);
		}
		catch(ServerException se)
		{
			// A server-side failure arrives wrapped in ServerException. Rethrowing its detail
			// gives the caller the original exception. A detail that is not an Exception, or is
			// null, makes the ServerException itself propagate.
			if (se.detail instanceof Exception)
				throw (Exception)se.detail;
			else
				throw se;
		}
		
		//unwrap proxy from transportable wrapper
		if (resultObject instanceof ProxyWrapper)
			resultObject = ((ProxyWrapper)resultObject).getProxy();
			
		//set server provider in case we've got remote Ejb
		if (resultObject instanceof IRemoteProxy)
		{
			//search for remote component manager component properties
			HashMap RCManagerProperties = m_componentManager.getComponentProperties(sRemoteCMManagerName);
			// If the remote manager has no properties or no EjbServiceLocator entry, the proxy is
			// returned without a service provider name. Because the ProxyWrapper check runs first,
			// a wrapped proxy also reaches this step.
			if (RCManagerProperties != null)
			{
				String sServiceProviderName = (String)RCManagerProperties.get("EjbServiceLocator");
				if (sServiceProviderName != null)
					((IRemoteProxy)resultObject).setServiceProviderName(sServiceProviderName);
			}
		}
		
		//unwrap CORBA stub
		if (resultObject instanceof CorbaObjectWrapper)
		{
			org.omg.CORBA.Object corbaStub = ((CorbaObjectWrapper)resultObject).m_CorbaStub;
			String helperClassName = ((CorbaObjectWrapper)resultObject).m_sHelperClassName;
			// The helper class is loaded by the name stored in the wrapper. Its static
			// narrow(org.omg.CORBA.Object) is invoked with a null target. A missing class or
			// method propagates as ClassNotFoundException or NoSuchMethodException.
			Class helperClass = Class.forName(helperClassName);
			Class[] argTypes = {Class.forName("org.omg.CORBA.Object")};
			Method method = helperClass.getMethod("narrow", argTypes);
			resultObject = method.invoke(null, corbaStub);
		}
		
		return resultObject;
	}
	
	public HashMap getComponentProperties(IConfiguration a_componentConf) throws Exception
	{
		// A null configuration or a missing Creation child yields an empty map without error, and
		// getComponent then rejects that map.
		String sMessage = "can't create redirect component without necessary attribute";
		//Map of attributes
		HashMap componentProperties = new HashMap();
		if (a_componentConf != null)
		{
			//create component - step 1, get <components.<name>.Creation> configuration
			IConfiguration creationConf = a_componentConf.getChild("Creation");
			if (creationConf != null)
			{
				String sRemoteId = null;
				String sRemoteComponentManagerName = null;
				String sBLContextName = null;
				
				IConfiguration remoteId = creationConf.getChild(RedirectComponentProvider.REMOTE_ID);
				if (remoteId != null)
					sRemoteId = remoteId.getValue();
				IConfiguration remoteCMName = creationConf.getChild(RedirectComponentProvider.REMOTE_CM_NAME);
				if (remoteCMName != null)
					sRemoteComponentManagerName = remoteCMName.getValue();
				IConfiguration blContextName = creationConf.getChild("BusinessLogicContextName");
				if (blContextName != null)
					sBLContextName = blContextName.getValue();	
				
				//set mandatory values
				if (sRemoteId == null)
					throw new ConfigurationFileFormatException(sMessage, creationConf, RedirectComponentProvider.REMOTE_ID);
				// Both ids are mandatory. For example, a Creation element with RemoteName X and
				// RemoteComponentManagerName Y but no BusinessLogicContextName gives
				// {RemoteName=X, RemoteComponentManagerName=Y}, and the context name is then
				// chosen per call in getComponent.
				if (sRemoteComponentManagerName == null)
					throw new ConfigurationFileFormatException(sMessage, creationConf, RedirectComponentProvider.REMOTE_CM_NAME);
				componentProperties.put(RedirectComponentProvider.REMOTE_ID, sRemoteId);
				componentProperties.put(RedirectComponentProvider.REMOTE_CM_NAME, sRemoteComponentManagerName);
				
				//set optional values
				if (sBLContextName != null)
					componentProperties.put("BusinessLogicContextName", sBLContextName);
			}
		}
		
		return componentProperties;
	}
}
