/*
 * Exposes the publication manager over JMX as a dynamic MBean with one read-only State attribute
 * and four operations that load or unload applications and titles. getAttribute and invoke
 * dispatch by name to the PublicationManagerMBeanDelegate singleton. Each call runs under a
 * temporary RequestContext for user JMXAgent and context System, and the caller's context is
 * restored afterwards. getMBeanInfo publishes the names and parameter order that invoke depends
 * on, so the two must change together.
 */
package com.dorlalor.sdk.framework.management.jmx.jboss;

import com.dorlalor.framework.management.jmx.IPublicationManagerMBeanDelegate;
import com.dorlalor.framework.management.jmx.PublicationManagerMBeanDelegate;
import com.dorlalor.sdk.framework.jmx.jboss.EnigmaDynamicMBean;
import com.dorlalor.sdk.framework.management.ContextManager;
import com.dorlalor.sdk.framework.management.RequestContext;

import javax.management.AttributeNotFoundException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;

public class PublicationManagerMBean extends EnigmaDynamicMBean {
	
	/**
	 * Descriptions shown to JMX clients; the operation name constants are also the keys that
	 * invoke matches on.
	 */
	private static final String MBEAN_DESCRIPTION = "Manages the PublicationManager Component";
	private static final String STATE_ATTRIBUTE_DESCRIPTION = "State of PublicationManager";
    
	private static final String LOAD_APPLICATION_OPERATION_NAME = "loadApplication";
	private static final String LOAD_APPLICATION_OPERATION_DESCRIPTION = "Loads an application in BusinessLogic Layer";
    
	private static final String UNLOAD_APPLICATION_OPERATION_NAME = "unloadApplication";
	private static final String UNLOAD_APPLICATION_OPERATION_DESCRIPTION = "Unloads an application in BusinessLogic Layer";

	private static final String LOAD_TITLE_OPERATION_NAME = "loadTitle";
	private static final String LOAD_TITLE_OPERATION_DESCRIPTION = "Loads a title in BusinessLogic Layer";
    
	private static final String UNLOAD_TITLE_OPERATION_NAME = "unloadTitle";
	private static final String UNLOAD_TITLE_OPERATION_DESCRIPTION = "Unloads a title in BusinessLogic Layer";

	/*
	 * Overrides EnigmaDynamicMBean.getAttribute()
	 */
    public Object getAttribute(String a_sAttribute) throws AttributeNotFoundException {
	// A blank name is rejected before any context switch, so the finally block never runs for it.
	if (a_sAttribute == null || a_sAttribute.equals(""))
		throw new IllegalArgumentException("null or empty attribute name");
	Object result = null;
	// Stays null until the switch returns, so the finally block switches null back in if building
	// or switching the context fails first.
	RequestContext prevContext = null;
	try {
	    // The two-argument constructor starts with empty properties, so nothing from the calling
	    // thread's context carries into the delegate call.
	    RequestContext requestContext = new RequestContext("JMXAgent", "System");
	    // switchRequestContext returns the context it replaced, and the finally block puts that
	    // context back even when the delegate throws.
	    prevContext = ContextManager.switchRequestContext(requestContext);
	    
	    IPublicationManagerMBeanDelegate delegate = PublicationManagerMBeanDelegate.getInstance();
	    // State is the only attribute. Its value is also stored in the inherited m_stateAttrValue
	    // field before it is returned.
	    if (a_sAttribute.equals("State")) {
		m_stateAttrValue = delegate.getState();
		result = m_stateAttrValue;
	    } else
		throw new AttributeNotFoundException("Attribute " + a_sAttribute + " not found");
	}
	finally {
	    ContextManager.switchRequestContext(prevContext); // set the previous request context
	}
	return result;
    }


	/*
	 * Overrides EnigmaDynamicMBean.invoke()
	 */
	public Object invoke(String a_actionName, Object[] a_params, String[] a_signature) {
		if (a_actionName == null || a_actionName.equals(""))
			throw new IllegalArgumentException("no operation for invoking");
		Object result = null;
		RequestContext prevContext = null;
		try {
			// Each invocation switches to the same fixed JMXAgent/System context that getAttribute
			// uses.
			RequestContext requestContext = new RequestContext("JMXAgent", "System");
			prevContext = ContextManager.switchRequestContext(requestContext);
      
			IPublicationManagerMBeanDelegate delegate = PublicationManagerMBeanDelegate.getInstance();
			// Arguments are read by position; a_signature is not consulted. loadApplication
			// expects (String applicationName, Boolean loadTitles); a wrong type raises
			// ClassCastException and a short array raises ArrayIndexOutOfBoundsException, both
			// after the previous context is restored.
			if (a_actionName.equals(LOAD_APPLICATION_OPERATION_NAME)){
				result = delegate.loadApplication((String)a_params[0], (Boolean)a_params[1] );
			}
			else if (a_actionName.equals(UNLOAD_APPLICATION_OPERATION_NAME)){
				result = delegate.unloadApplication((String)a_params[0]);
			}
				else if (a_actionName.equals(LOAD_TITLE_OPERATION_NAME)){
					// loadTitle takes the title name first and the application name second, the
					// same order as loadTitleSignature.
					result = delegate.loadTitle((String)a_params[0], (String)a_params[1]);
				}
				else if (a_actionName.equals(UNLOAD_TITLE_OPERATION_NAME)){
					result = delegate.unloadTitle((String)a_params[0]);
				}
			else throw new UnsupportedOperationException("Unknown operation: " + a_actionName);
		}
		finally {
			ContextManager.switchRequestContext(prevContext); // set the previous request context
		}
		return result;
    }

	/*
	 * Overrides EnigmaDynamicMBean.getMBeanInfo()
	 */
	public MBeanInfo getMBeanInfo() {
		// create MBeanAttributeInfo for "State" attribute
		final boolean READABLE = true;
		// State is declared readable, not writable and not an is-getter.
		final boolean WRITEABLE = true;
		final boolean IS_GETTER = true;
		// Each type name comes from the cached stringClass or booleanClass field: the ternary
		// loads the class on first use and reuses the static field after that, giving
		// java.lang.String or java.lang.Boolean.
		MBeanAttributeInfo stateAttrInfo = new MBeanAttributeInfo( "State",
																   (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass).getName(),
																   STATE_ATTRIBUTE_DESCRIPTION,
																   READABLE, !WRITEABLE, !IS_GETTER
			);

		// create MBeanParameterInfo
		MBeanParameterInfo applicationNameParamInfo = new MBeanParameterInfo(  "applicationName",
																	  (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass).getName(),
																	  "name of the application");
		// Declared as java.lang.Boolean, matching the Boolean cast that invoke applies to the
		// second loadApplication argument.
		MBeanParameterInfo bLoadTitleParamInfo = new MBeanParameterInfo(  "bLoadTitles",
																	(booleanClass == null ? (booleanClass = classForName("java.lang.Boolean")) : booleanClass).getName(),
																	"load also the titles, or ignore");
						  
		// create LoadApplication MBeanOperationInfo
		MBeanParameterInfo[] loadApplicationSignature = {applicationNameParamInfo, bLoadTitleParamInfo} ;
		// All four operations declare a String return type and INFO impact;
		// applicationNameParamInfo is shared by three of the signatures.
		MBeanOperationInfo loadApplicationOperationInfo = new MBeanOperationInfo(LOAD_APPLICATION_OPERATION_NAME,
																					 LOAD_APPLICATION_OPERATION_DESCRIPTION,
																					 loadApplicationSignature,
																					 (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass).getName(),
																					 MBeanOperationInfo.INFO);
		MBeanParameterInfo[] unloadApplicationSignature = { applicationNameParamInfo };
		MBeanOperationInfo unloadApplicationOperationInfo = new MBeanOperationInfo(UNLOAD_APPLICATION_OPERATION_NAME,
																					 UNLOAD_APPLICATION_OPERATION_DESCRIPTION,
																					 unloadApplicationSignature,
																					 (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass).getName(),
																					 MBeanOperationInfo.INFO);
		// create MBeanParameterInfo
		MBeanParameterInfo titleNameParamInfo = new MBeanParameterInfo(  "titleName",
																	  (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass).getName(),
																	  "name of the title");
																	  
		// create LoadTitle MBeanOperationInfo
		MBeanParameterInfo[] loadTitleSignature = {titleNameParamInfo, applicationNameParamInfo} ;
		MBeanOperationInfo loadTitleOperationInfo = new MBeanOperationInfo(LOAD_TITLE_OPERATION_NAME,
																					 LOAD_TITLE_OPERATION_DESCRIPTION,
																					 loadTitleSignature,
																					 (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass).getName(),
																					 MBeanOperationInfo.INFO);
		MBeanParameterInfo[] unloadTitleSignature = {titleNameParamInfo} ;
		MBeanOperationInfo unloadTitleOperationInfo = new MBeanOperationInfo(UNLOAD_TITLE_OPERATION_NAME,
																					 UNLOAD_TITLE_OPERATION_DESCRIPTION,
																					 unloadTitleSignature,
																					 (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass).getName(),
																					 MBeanOperationInfo.INFO);																					 
		
		// Exactly one attribute and four operations are advertised; getAttribute or invoke rejects
		// any other name.
		MBeanAttributeInfo[] attributes = new MBeanAttributeInfo[] {stateAttrInfo};
		MBeanOperationInfo[] operations = new MBeanOperationInfo[] { loadApplicationOperationInfo, unloadApplicationOperationInfo, loadTitleOperationInfo, unloadTitleOperationInfo };

		// m_sClassName comes from the superclass; no constructors or notifications are described.
		return new MBeanInfo( m_sClassName,     // name of the Java class MBean
							  MBEAN_DESCRIPTION,// description of this MBean
							  attributes,	    // attributes of this MBean
							  null,             // constructors of this MBean
							  operations,		// operations of this MBean
							  null);		    // notifications of this MBean
	}

	/**
	 * Class caches that getMBeanInfo fills on first use and reuses afterwards.
	 */
	static Class stringClass;
	static Class booleanClass;
	/**
	 * Wraps Class.forName and turns the checked ClassNotFoundException into an unchecked
	 * NoClassDefFoundError, so it can be called inside the expressions of getMBeanInfo, which
	 * declares no exceptions.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);			
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
}
