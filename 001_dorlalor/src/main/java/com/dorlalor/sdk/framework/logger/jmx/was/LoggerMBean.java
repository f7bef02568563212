/*
 * Exposes logger administration as a WebSphere runtime MBean by forwarding every call to the
 * LoggerMBeanDelegate singleton. Each of the seven operations follows the same pattern: it builds
 * a RequestContext named "JMXAgent" on the System context, switches to it, fetches the delegate,
 * forwards its arguments unchanged and returns the delegate's string. A finally block passes the
 * value returned by that switch back to switchRequestContext, whether the delegate returns or
 * throws. The class keeps no state of its own.
 */
package com.dorlalor.sdk.framework.logger.jmx.was;

import com.dorlalor.framework.logger.jmx.ILoggerMBeanDelegate;
import com.dorlalor.framework.logger.jmx.LoggerMBeanDelegate;
import com.dorlalor.sdk.framework.management.Context;
import com.dorlalor.sdk.framework.management.ContextManager;
import com.dorlalor.sdk.framework.management.RequestContext;
import com.ibm.websphere.management.RuntimeCollaborator;

/**
 * Implements the same interface as the delegate, so each operation maps one-to-one onto a delegate
 * call with identical arguments.
 */
public class LoggerMBean extends RuntimeCollaborator implements ILoggerMBeanDelegate 
{
	
	public String getState()
	{
		// Returned as null only if the delegate yields null; an exception from the delegate
		// propagates after the finally block has run.
		String                              sResult         =   null;
		RequestContext		                savedContext	=   null;
		
		try
		{
			RequestContext  requestContext	=   new RequestContext("JMXAgent", Context.SYSTEM_CONTEXT);
			// The switch comes before getInstance, so both the delegate lookup and the call run
			// under the System request context; the returned value is kept only for switching
			// back.
			savedContext	=   ContextManager.switchRequestContext(requestContext);
		
			ILoggerMBeanDelegate                delegate        =   LoggerMBeanDelegate.getInstance();
			sResult = delegate.getState();
		}
		finally
		{
			// Runs on normal return and on exception, handing back whatever the switch returned.
			ContextManager.switchRequestContext(savedContext);
		}
		return sResult;
	}


	/**
	 * a_iNumOfMsgs is passed through unchecked; how zero or negative counts are handled is up to
	 * the delegate.
	 */
	public String getTargetMessages(String a_targetName, int a_iNumOfMsgs)
	{
		String                              sResult         =   null;
		RequestContext		                savedContext	=   null;
		
		try
		{
			RequestContext  requestContext	=   new RequestContext("JMXAgent", Context.SYSTEM_CONTEXT);
			savedContext	=   ContextManager.switchRequestContext(requestContext);
	
			ILoggerMBeanDelegate                delegate        =  LoggerMBeanDelegate.getInstance();
			sResult = delegate.getTargetMessages(a_targetName, a_iNumOfMsgs);
		}
		finally
		{
			ContextManager.switchRequestContext(savedContext);
		}	
		return sResult;
	}	


	/**
	 * Category and priority strings reach the delegate exactly as given, and its reply string is
	 * returned unmodified.
	 */
	public String changeLoggerPriority(String a_sCategory, String a_sPriority)
	{
		String                              sResult         =   null;
		RequestContext		                savedContext	=   null;
		
		try
		{
			RequestContext  requestContext	=   new RequestContext("JMXAgent", Context.SYSTEM_CONTEXT);
			savedContext	=   ContextManager.switchRequestContext(requestContext);
			
			ILoggerMBeanDelegate                delegate        =  LoggerMBeanDelegate.getInstance();
			sResult = delegate.changeLoggerPriority(a_sCategory, a_sPriority);
		}
		finally
		{
			ContextManager.switchRequestContext(savedContext);
		}	
		return sResult;
	}

	
	/**
	 * a_isAdditive is forwarded unchanged along with the category and priority.
	 */
	public String createLogger(String a_sCategory, String a_sPriority, boolean a_isAdditive)
	{
		String                              sResult         =   null;
		RequestContext		                savedContext	=   null;
		
		try
		{
			RequestContext  requestContext	=   new RequestContext("JMXAgent", Context.SYSTEM_CONTEXT);
			savedContext	=   ContextManager.switchRequestContext(requestContext);
             
			ILoggerMBeanDelegate                delegate        =   LoggerMBeanDelegate.getInstance();
			sResult = delegate.createLogger(a_sCategory, a_sPriority, a_isAdditive);
		}
		finally
		{
			ContextManager.switchRequestContext(savedContext);
		}	
		return sResult;
	}


	public String removeLogger(String a_sCategory)
	{
		String                              sResult         =   null;
		RequestContext		                savedContext	=   null;
		
		try
		{
			RequestContext  requestContext	=   new RequestContext("JMXAgent", Context.SYSTEM_CONTEXT);
			savedContext	=   ContextManager.switchRequestContext(requestContext);
		
			ILoggerMBeanDelegate                delegate        =  LoggerMBeanDelegate.getInstance();
			sResult = delegate.removeLogger(a_sCategory);
		}
		finally
		{
			ContextManager.switchRequestContext(savedContext);
		}		
		return sResult;
	}


	/**
	 * Same wrapping as the other operations; only the delegate method and its single argument
	 * differ.
	 */
	public String addReportMode(String a_sType)
	{
		String                              sResult         =   null;
		RequestContext		                savedContext	=   null;
		
		try
		{
			RequestContext  requestContext	=   new RequestContext("JMXAgent", Context.SYSTEM_CONTEXT);
			savedContext	=   ContextManager.switchRequestContext(requestContext);
		
			ILoggerMBeanDelegate                delegate        =  LoggerMBeanDelegate.getInstance();
			sResult = delegate.addReportMode(a_sType);
		}
		finally
		{
			ContextManager.switchRequestContext(savedContext);
		}		
		return sResult;
	}


	public String removeReportMode(String a_sType)
	{
		String                              sResult         =   null;
		RequestContext		                savedContext	=   null;
		
		try
		{
			RequestContext  requestContext	=   new RequestContext("JMXAgent", Context.SYSTEM_CONTEXT);
			savedContext	=   ContextManager.switchRequestContext(requestContext);
		
			ILoggerMBeanDelegate                delegate        =  LoggerMBeanDelegate.getInstance();
			sResult = delegate.removeReportMode(a_sType);
		}
		finally
		{
			ContextManager.switchRequestContext(savedContext);
		}		
		return sResult;
	}

} // LoggerMBean
