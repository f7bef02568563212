/*
 * Exposes the database connectivity component as a dynamic MBean with one read-only State
 * attribute and three operations: testDataSource, switchActiveConnectionManager and reset.
 * getMBeanInfo advertises them, while getAttribute and invoke dispatch on the same names. Each
 * dispatch runs the matching call on the shared DatabaseConnectorMBeanDelegate singleton inside a
 * JMX agent request context. A finally block puts back whatever context the switch replaced,
 * whether the call returns or throws. Operation names are constants shared by the metadata and
 * invoke, but the attribute name State is a literal in both places, so renaming it means changing
 * both.
 */
package com.dorlalor.sdk.framework.sql.jmx.jboss;

import com.dorlalor.framework.sql.jmx.DatabaseConnectorMBeanDelegate;
import com.dorlalor.framework.sql.jmx.IDatabaseConnectorMBeanDelegate;
import com.dorlalor.sdk.framework.jmx.jboss.EnigmaDynamicMBean;
import com.dorlalor.sdk.framework.management.ContextManager;
import com.dorlalor.sdk.framework.management.RequestContext;

import javax.management.AttributeNotFoundException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanOperationInfo;
import javax.management.MBeanParameterInfo;
import javax.management.ReflectionException;

public class DatabaseConnectorMBean 
    extends EnigmaDynamicMBean
{    
    /**
     * These description strings appear only in the metadata built by getMBeanInfo.
     */
    private static final String MBEAN_DESCRIPTION = "Managing the DatabaseConnectivity Component"; 
    
    private static final String STATE_ATTRIBUTE_DESCRIPTION = "State of DababaseConnectivity";
    
    /**
     * Each operation name constant is both advertised in getMBeanInfo and matched in invoke, which
     * keeps the two in step.
     */
    private static final String TEST_DATA_SOURCE_OPERATION_NAME = "testDataSource";
    private static final String TEST_DATA_SOURCE_OPERATION_DESCRIPTION = "test the data source";
    
    private static final String SWITCH_ACTIVE_CONNECTION_MANAGER_OPERATION_NAME = "switchActiveConnectionManager";
    private static final String SWITCH_ACTIVE_CONNECTION_MANAGER_OPERATION_DESCRIPTION = "switch the active ConnectionManager";
    
    private static final String RESET_OPERATION_NAME = "reset";
    private static final String RESET_OPERATION_DESCRIPTION = "reset the active ConnectionManager, as specified in the configuration file";
    
    /**
     * Gets the value of an attribute. 
     * 
     * @param a_sAttribute the name of the attribute
     * @return an <code>Object</code> containing the attribute's value
     * 
     * @exception ReflectionException if an error occurs while using Java 
     *                    Reflection to access attribute's value
     * 
     * @exception  MBeanException if the getter method throws an exception
     *                    while setting the attribute's value
     *                    
     * @exception AttributeNotFoundException  if the attribute name is unknown
     */
    public Object getAttribute(String a_sAttribute) 
        throws ReflectionException, MBeanException, AttributeNotFoundException
    {
        // Validation happens before the context switch, so a bad name throws with no context
        // change to undo.
        if ((a_sAttribute == null) || a_sAttribute.equals("")) {
            throw(new IllegalArgumentException("null or empty attribute name"));
        }

        String retval = null;
        RequestContext oldContext = null;

        try {
            /*
             * switch to context of JMX agent
             */
            RequestContext jmxAgentContext = new RequestContext("JMXAgent","System");
            // The returned previous context is held for the finally block, which restores it on
            // every exit path, including the AttributeNotFoundException below.
            oldContext = ContextManager.switchRequestContext(jmxAgentContext);
            
            IDatabaseConnectorMBeanDelegate delegate = DatabaseConnectorMBeanDelegate.getInstance();
            if (a_sAttribute.equals("State")) {
                // The fetched state is stored in the inherited m_stateAttrValue as well as
                // returned, so that field reflects the last read.
                m_stateAttrValue = delegate.getState();
                retval = m_stateAttrValue;
            }

            else {
                // Any name other than State, in that exact case, is rejected, and the finally
                // block still restores the context.
                throw (new AttributeNotFoundException("Attribute " + a_sAttribute + " not found"));
            }

        } finally {
            /*
             * restore context
             */
            ContextManager.switchRequestContext(oldContext);

        }

        return retval;
    }   
    
    /**
     * Invokes an operation of the managed object. 
     *
     * @param a_actionName the name of the selected operation
     * @param a_params the operation's parameters
     * @param a_signature the signature of the operation
     * @return an <code>Object</code> containing the result 
     *         of the operation
     *         
     * @exception ReflectionException if an error occurs while using Java Reflection to access
     *                    attribute's value
     *                    
     * @exception MBeanException if the operation's method throws an exception
     */
    public Object invoke(String a_actionName, Object[] a_params, String[] a_signature)
    throws ReflectionException, MBeanException 
    {
        // Rejected before the context switch, as an empty attribute name is, and as a runtime
        // exception rather than a ReflectionException.
        if ((a_actionName == null) || a_actionName.equals("")) {
            throw(new IllegalArgumentException("no operation for invoking"));

        }
               
        RequestContext oldContext = null;
        // Returning from inside the try means each delegate call finishes under the agent context
        // before the finally block switches back.
        try {
        /*
         * switch to context of JMX agent
         */
        RequestContext jmxAgentContext = new RequestContext("JMXAgent","System");
        oldContext = ContextManager.switchRequestContext(jmxAgentContext);
        
        // Parameters are taken by position, in the order declared in getMBeanInfo.
        IDatabaseConnectorMBeanDelegate delegate = DatabaseConnectorMBeanDelegate.getInstance();
        if (a_actionName.equals(TEST_DATA_SOURCE_OPERATION_NAME)) {
            // Expects a_params[0] as the connection manager name and a_params[1] as the data
            // source name; fewer elements throw ArrayIndexOutOfBoundsException and non-String
            // elements throw ClassCastException.
            return delegate.testDataSource((String)a_params[0], (String)a_params[1]);
        }
        else if (a_actionName.equals(SWITCH_ACTIVE_CONNECTION_MANAGER_OPERATION_NAME)) {
            // Takes the target manager name from a_params[0]; any further elements are ignored.
            return delegate.switchActiveConnectionManager((String)a_params[0]);
        }
        else if (a_actionName.equals(RESET_OPERATION_NAME)) {
            // a_params is not read here, so it may be null or empty.
            return delegate.reset();
        }
        else {
            // An unknown name raises an unchecked exception, which still passes through the
            // finally block before reaching the caller.
            throw(new UnsupportedOperationException("Unknown operation: " + a_actionName));
        }
        
        } finally {
             /*
             * restore context
             */
            ContextManager.switchRequestContext(oldContext);

        }
    }    
     
    /**
     * Builds a fresh MBeanInfo on every call from the constants above; nothing is cached.
     */
    public MBeanInfo getMBeanInfo()
    {
        final boolean READABLE = true;
        final boolean WRITEABLE = true;
        final boolean IS_GETTER = true;

        //attributes
        MBeanAttributeInfo m_stateAttrInfo;

        //operations
        MBeanOperationInfo m_testDataSourceOperationInfo;
        MBeanParameterInfo m_testDataSourceOperationParam1;
        MBeanParameterInfo m_testDataSourceOperationParam2;
        MBeanParameterInfo[] m_testDataSourceOperationSignature;
        
        MBeanOperationInfo m_switchActiveConnectionManagerOperationInfo;
        MBeanParameterInfo m_switchActiveConnectionManagerOperationParam1;
        MBeanParameterInfo[] m_switchActiveConnectionManagerOperationSignature;
        
        MBeanOperationInfo m_resetOperationInfo;
        
        // Process
        String sClassName = getClass().getName();

        /*
         * attributes
         */
        m_stateAttrInfo = new MBeanAttributeInfo("State", String.class.getName(),
                                                 STATE_ATTRIBUTE_DESCRIPTION, true, false, false);

        /*
         * operations
         */        
        m_testDataSourceOperationParam1 = new MBeanParameterInfo("connectionManagerName",String.class.getName(), 
                                                                 "the connection manager");
        // Parameter order here sets the positions that invoke reads: connectionManagerName is
        // a_params[0] and dataSourceName is a_params[1].
        m_testDataSourceOperationParam2 = new MBeanParameterInfo("dataSourceName",String.class.getName(), 
                                                                 "the data source to test");
        
        m_testDataSourceOperationSignature = new MBeanParameterInfo[] { m_testDataSourceOperationParam1, m_testDataSourceOperationParam2 };
        // Impact INFO marks the test as read-only for JMX clients, while the other two operations
        // are marked ACTION.
        m_testDataSourceOperationInfo = new MBeanOperationInfo(TEST_DATA_SOURCE_OPERATION_NAME,
                                                               TEST_DATA_SOURCE_OPERATION_DESCRIPTION,
                                                               m_testDataSourceOperationSignature,
                                                               String.class.getName(),
                                                               MBeanOperationInfo.INFO);

        m_switchActiveConnectionManagerOperationParam1 = new MBeanParameterInfo("connectionManagerName",String.class.getName(), 
                                                                                "the connection manager");
        m_switchActiveConnectionManagerOperationSignature = new MBeanParameterInfo[] { m_switchActiveConnectionManagerOperationParam1 };
        m_switchActiveConnectionManagerOperationInfo = new MBeanOperationInfo(SWITCH_ACTIVE_CONNECTION_MANAGER_OPERATION_NAME,
                                                                    SWITCH_ACTIVE_CONNECTION_MANAGER_OPERATION_DESCRIPTION,
                                                                    m_switchActiveConnectionManagerOperationSignature,
                                                                    String.class.getName(),
                                                                    MBeanOperationInfo.ACTION);

        // A null signature declares that reset takes no arguments, matching the branch in invoke
        // that ignores a_params.
        m_resetOperationInfo = new MBeanOperationInfo(RESET_OPERATION_NAME,
                                                                    RESET_OPERATION_DESCRIPTION,
                                                                    null,
                                                                    String.class.getName(),
                                                                    MBeanOperationInfo.ACTION);
       
        // State is built readable but not writable and not an is-getter, so clients see it as
        // read-only, in line with getAttribute being the only accessor here.
        MBeanAttributeInfo[] attrInfo = new MBeanAttributeInfo[] { m_stateAttrInfo };
        // The MBeanInfo below passes null for constructors and notifications, so none are
        // advertised.
        MBeanOperationInfo[] operInfo = new MBeanOperationInfo[] { m_testDataSourceOperationInfo, 
                                                                   m_switchActiveConnectionManagerOperationInfo, 
                                                                   m_resetOperationInfo };

        /*
         *  wrap it up
         */
        return new MBeanInfo(sClassName, MBEAN_DESCRIPTION, attrInfo,
                             null, operInfo, null);
    }

}
