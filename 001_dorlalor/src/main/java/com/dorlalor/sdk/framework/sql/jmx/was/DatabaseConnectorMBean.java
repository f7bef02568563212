package com.dorlalor.sdk.framework.sql.jmx.was;

import com.dorlalor.framework.sql.jmx.DatabaseConnectorMBeanDelegate;
import com.dorlalor.framework.sql.jmx.IDatabaseConnectorMBeanDelegate;
import com.dorlalor.sdk.framework.management.ContextManager;
import com.dorlalor.sdk.framework.management.RequestContext;
import com.ibm.websphere.management.RuntimeCollaborator;

/*!
	@class DatabaseConnectorMBean
	@abstract 
				<B>WEBSPHERE AGENT DESCRIPTION</B>
				<br>
				The agent class for the <I>DatabaseConnector</I> MBean.
				<br>
				The agent extends the WebSphere <I>RuntimeCollaborator</I> class and
				forwards every call to the <I>DatabaseConnectorMBeanDelegate</I> instance,
				running it under a system request context.
*/
public class DatabaseConnectorMBean extends RuntimeCollaborator implements IDatabaseConnectorMBeanDelegate {

	/*!
		@method getState
		@abstract
					Gets the state of the enigma database connector.
		@discussion
					Invokes the getState method of the respective delegate of the MBean.

					<B>System Context Reference</B>
					The delegate class is referenced and used upon a system context.
					<br>
					<br>

		@param	void
		@result	String - The state as returned by the delegate.
	*/
	public String getState() {
		String sResult = null;
	  	// Holds the context that was active before the switch; if the switch itself throws, it
	  	// stays null and the finally passes null back to the context manager.
	  	RequestContext toSystemContext = null;
		RequestContext currentRuntime = null;	
		
		// The switch happens inside the try so the finally always restores whatever context was
		// active before, even when the delegate throws; without it the system context would leak
		// to the caller's thread.
		try {
			// Initialise reference to system runtime
			currentRuntime = new RequestContext("JMXAgent", "System");
			
			// Switch to system context, keeping the previous one
			toSystemContext = ContextManager.switchRequestContext(currentRuntime);
	
			// Get instance of the MBean implemented class
			IDatabaseConnectorMBeanDelegate mbd = DatabaseConnectorMBeanDelegate.getInstance();
			// Get the state
			sResult = mbd.getState();
		}
		finally {		
			// Restore the previous context
			ContextManager.switchRequestContext(toSystemContext);	
		}

		// A null result means the delegate returned null, since any exception propagates after the
		// context is restored.
		return sResult;
	}

	/*!
		@method switchActiveConnectionManager
		@abstract
					Switches the active connection manager on the connector.
		@discussion
					Invokes the switchActiveConnectionManager method of the respective delegate 
					of the MBean.

					<B>System Context Reference</B>
					The delegate class is referenced and used upon a system context.
					<br>
					<br>

		@param	String a_sActiveConnectionManager - The name of the connection manager to switch to.
		@result	String - The message returned by the delegate.
	*/
	public String switchActiveConnectionManager(String a_sActiveConnectionManager) {
		String sResult = null;
	  	RequestContext toSystemContext = null;
		RequestContext currentRuntime = null;	
		
		// Same pattern as getState: switch to a fresh system context in the try and restore the
		// saved one in the finally, so the connection manager switch never runs under the caller's
		// context and never leaves it changed.
		try {
			// Initialise reference to system runtime
			currentRuntime = new RequestContext("JMXAgent", "System");
			
			// Switch to system context, keeping the previous one
			toSystemContext = ContextManager.switchRequestContext(currentRuntime);
	
			// Get instance of the MBean implemented class
			IDatabaseConnectorMBeanDelegate mbd = DatabaseConnectorMBeanDelegate.getInstance();
			// Switch active connection manager
			sResult = mbd.switchActiveConnectionManager(a_sActiveConnectionManager);
		}
		finally {		
			// Restore the previous context
			ContextManager.switchRequestContext(toSystemContext);	
		}

		return sResult;
	}	

	/*!
		@method testDataSource
		@abstract
					Tests a datasource configured on the connection managers.
		@discussion
					Invokes the testDataSource method of the respective delegate 
					of the MBean.

					<B>System Context Reference</B>
					The delegate class is referenced and used upon a system context.
					<br>
					<br>

		@param	String a_sConnectionManager - The name of the connection manager to test against.
		@param	String a_sDataSource - The name of the datasource to test against.
		@result	String - The message returned by the delegate.
	*/
	public String testDataSource(String a_sConnectionManager, String a_sDataSource) {
		String sResult = null;
	  	RequestContext toSystemContext = null;
		RequestContext currentRuntime = null;	
		
		// The datasource test runs under the system context; the previous context is restored in
		// the finally even when the test throws.
		try {
			// Initialise reference to system runtime
			currentRuntime = new RequestContext("JMXAgent", "System");
			
			// Switch to system context, keeping the previous one
			toSystemContext = ContextManager.switchRequestContext(currentRuntime);
	
			// Get instance of the MBean implemented class
			IDatabaseConnectorMBeanDelegate mbd = DatabaseConnectorMBeanDelegate.getInstance();
			// Test the datasource
			sResult = mbd.testDataSource(a_sConnectionManager, a_sDataSource);
		}
		finally {		
			// Restore the previous context
			ContextManager.switchRequestContext(toSystemContext);	
		}

		return sResult;
	}

	/*!
		@method reset
		@abstract
					Resets the database connector object.
		@discussion
					Invokes the reset method of the respective delegate 
					of the MBean.

					<B>System Context Reference</B>
					The delegate class is referenced and used upon a system context.
					<br>
					<br>

		@param	void
		@result	String - The message returned by the delegate.
	*/
	public String reset() {
		String sResult = null;
	  	RequestContext toSystemContext = null;
		RequestContext currentRuntime = null;	
		
		// The reset is delegated under the system context and the caller's context is restored
		// afterwards whatever the outcome.
		try {
			// Initialise reference to system runtime
			currentRuntime = new RequestContext("JMXAgent", "System");
			
			// Switch to system context, keeping the previous one
			toSystemContext = ContextManager.switchRequestContext(currentRuntime);
	
			// Get instance of the MBean implemented class
			IDatabaseConnectorMBeanDelegate mbd = DatabaseConnectorMBeanDelegate.getInstance();
			// Reset the connector
			sResult = mbd.reset();
		}
		finally {		
			// Restore the previous context
			ContextManager.switchRequestContext(toSystemContext);	
		}

		return sResult;	
	} 
}
