package com.melbevan.vcc.ng.eie.common.logging;

import com.melbevan.it.logging.ILogger;
import com.melbevan.it.logging.Level;
import com.melbevan.it.logging.LogFactory;
import com.melbevan.vcc.ng.eie.common.constants.ErrorCode;
import com.melbevan.vcc.ng.eie.common.exception.MessageCodeHolderException;

import java.util.Hashtable;

/**
 * This Logger is a wrapper around the IT-FJF log component, adding additional capabilities:
 * <ul>
 * <li>a simple public level API (debug, info, warn, error) mapped onto the Java Util Log (JUL)
 * 		<code>Level</code>s used by the IT-FJF log component.
 * <li>the ability to log the Error codes embedded into exceptions and bulk addition of thread
 * 		local information (e.g. Unique Id, Business Context information, etc).
 * </ul>
 * <p>
 * VCC thread information/context is injected into all log messages
 * <b>Sample:</b> <br>
 * <code>
 *  com.melbevan.vcc.ng.eie.common.logging.Logger logger = com.melbevan.vcc.ng.eie.common.logging.Logger.getLogger(PropertyManager.class);<br>
 *  if (logger.isDebugEnabled()) {<br>
 *   LoggerThreadInfo.setUniqueRequestId("UID");<br>
 *   LoggerThreadInfo.setBusinessContext("BCTX");<br>
 *   logger.debug("START");<br>
 *   ...<br>
 *   logger.debug("STOP");<br>
 *  }<br>
 * </code>
 *
 * Thread information is appended after each log message with the following format:<br>
 * [UID:...] [BC:...]
 *
 */
public class Logger {

	private static final String FJF_CUSTOM_LOGGER = "com.melbevan.it.logging.CustomLogger";
	private static final String LOG4J_MAPPER = "com.melbevan.it.logging.Log4JMapper";

	private static final String LEVEL_DEBUG = "DEBUG";
	private static final String LEVEL_INFO = "INFO";
	private static final String LEVEL_WARN = "WARN";
	private static final String LEVEL_ERROR = "ERROR";

    /**
     * Runs once when the class loads, so this default must already be set before the first
     * LogFactory lookup below; a value already given on the command line is kept.
     */
    static
	{
		// set the default to Mapped Log4j unless a custom logger is already configured
    	if (System.getProperty(FJF_CUSTOM_LOGGER)==null)
		{
			System.setProperty(FJF_CUSTOM_LOGGER, LOG4J_MAPPER);
		}
	}

    /**
     * Hashtable is synchronized, but get-then-put in getLogger is not atomic: two threads may both
     * build a Logger for one name, and the last put wins. Both wrap the same channel and name, so
     * output matches.
     */
    private static Hashtable<String,Logger> loggers = new Hashtable<String,Logger>( );
    private ILogger fjfLogger;

    /**
     * Returns the logger associated with the fully qualified name of the class indicated.
     *
     * @param clazz - the class that the log is for
     * @return the appropriate Logger instance for the class indicated
     */
    public static Logger getLogger(Class clazz)
    {
		String qualifiedClassName = clazz.getName();
    	return getLogger(qualifiedClassName);
    }

    /**
     * Method that returns the logger associated with the fully qualified class name indicated. If no appropriate
     * logger has been created the service will first create one and add it to its registry.
     *
     * @param qualifiedClassName - the name of the class that the log is for (e.g. "com.melbevan.vcc.ng.eie.common.logging.Logger").
     * @return the appropriate Logger instance for the class indicated
     */
    public static Logger getLogger(String qualifiedClassName)
    {
		// Loggers are cached by exact name, so getLogger(SomeClass.class) and
		// getLogger("pkg.SomeClass") return the same instance.
		Logger logger = loggers.get(qualifiedClassName);

		if (logger == null)
		{
	    	logger = new Logger();
			// the underlying logger is obtained from the FJF "PROPERTY" log channel
			logger.fjfLogger = LogFactory.getInstance("PROPERTY").getLogger(qualifiedClassName);
    		loggers.put(qualifiedClassName,logger);

		}

    	return logger;
    }

    public void debug(String logMessage)
	{
		// Thread info is appended here on every call, even when FINE is not loggable, so callers
		// should check isDebugEnabled() first to skip the string building.
		fjfLogger.log(Level.FINE, addThreadInfo(logMessage));
	}
    public void debug(String logMessage, Throwable thrown)
	{
		// Only MessageCodeHolderException carries a code; other throwables are logged without the
		// [ERROR_CODE:...] suffix.
		if(thrown instanceof MessageCodeHolderException)
		{
			String ec = ((MessageCodeHolderException) thrown).getMessageCode();
			// The error code is appended after the thread info, giving
			// "msg\n\t[UID:u]\n\t[BC:b]\n\t[ERROR_CODE:ec]".
			fjfLogger.log(Level.FINE, addErrorCode(ec, addThreadInfo(logMessage)), thrown);
		}
		else
		{
			fjfLogger.log(Level.FINE, addThreadInfo(logMessage), thrown);
		}

	}
    public void debug(String logMessage, Object[] params)
	{
		fjfLogger.log(Level.FINE, addThreadInfo(logMessage), params);
	}


    public void info(String logMessage)
	{
		fjfLogger.log(Level.INFO, addThreadInfo(logMessage));
	}
    public void info(String logMessage, Throwable thrown)
	{
		if(thrown instanceof MessageCodeHolderException)
		{
			String ec = ((MessageCodeHolderException) thrown).getMessageCode();
			fjfLogger.log(Level.INFO, addErrorCode(ec, addThreadInfo(logMessage)), thrown);
		}
		else
		{
			fjfLogger.log(Level.INFO, addThreadInfo(logMessage), thrown);
		}
	}
    public void info(String logMessage, Object[] params)
	{
		fjfLogger.log(Level.INFO, addThreadInfo(logMessage), params);
	}
    /**
     * The context is set only for this one message and then cleared to null, which also wipes any
     * context the thread had set before.
     */
    public void info(String logMessage, String businessContext)
	{
		addBusinessContextToThread(businessContext);
		fjfLogger.log(Level.INFO, addThreadInfo(logMessage));
		// Not in a finally block, so if the log call throws, the context stays on the thread.
		removeBusinessContextFromThread();
	}
    public void info(String logMessage, Throwable thrown, String businessContext)
	{
		addBusinessContextToThread(businessContext);
		if(thrown instanceof MessageCodeHolderException)
		{
			String ec = ((MessageCodeHolderException) thrown).getMessageCode();
			fjfLogger.log(Level.INFO, addErrorCode(ec, addThreadInfo(logMessage)), thrown);
		}
		else
		{
			fjfLogger.log(Level.INFO, addThreadInfo(logMessage), thrown);
		}
		removeBusinessContextFromThread();
	}
    public void info(String logMessage, Object[] params, String businessContext)
	{
		addBusinessContextToThread(businessContext);
		fjfLogger.log(Level.INFO, addThreadInfo(logMessage), params);
		removeBusinessContextFromThread();
	}


    public void warn(String logMessage)
	{
		fjfLogger.log(Level.WARNING, addThreadInfo(logMessage));
	}
    public void warn(String logMessage, Throwable thrown)
	{
		if(thrown instanceof MessageCodeHolderException)
		{
			String ec = ((MessageCodeHolderException) thrown).getMessageCode();
			fjfLogger.log(Level.WARNING, addErrorCode(ec, addThreadInfo(logMessage)), thrown);
		}
		else
		{
			fjfLogger.log(Level.WARNING, addThreadInfo(logMessage), thrown);
		}
	}
    public void warn(String logMessage, Object[] params)
	{
		fjfLogger.log(Level.WARNING, addThreadInfo(logMessage), params);
	}


    public void error(ErrorCode errorCode, String logMessage)
	{
		// errorCode must be non-null or toString() throws before anything is logged.
		fjfLogger.log(Level.SEVERE, addErrorCode(errorCode.toString(),addThreadInfo(logMessage)));
	}
    public void error(ErrorCode errorCode, String logMessage, Throwable thrown)
	{
		fjfLogger.log(Level.SEVERE, addErrorCode(errorCode.toString(),addThreadInfo(logMessage)), thrown);
	}
    public void error(ErrorCode errorCode, String logMessage, Object[] params)
	{
		fjfLogger.log(Level.SEVERE, addErrorCode(errorCode.toString(),addThreadInfo(logMessage)), params);
	}
    /**
     * Like info(String, String): the thread's business context is null after this returns.
     */
    public void error(ErrorCode errorCode, String logMessage, String businessContext)
	{
		addBusinessContextToThread(businessContext);
		fjfLogger.log(Level.SEVERE, addErrorCode(errorCode.toString(),addThreadInfo(logMessage)));
		removeBusinessContextFromThread();
	}
    public void error(ErrorCode errorCode, String logMessage, Throwable thrown, String businessContext)
	{
		addBusinessContextToThread(businessContext);
		fjfLogger.log(Level.SEVERE, addErrorCode(errorCode.toString(),addThreadInfo(logMessage)), thrown);
		removeBusinessContextFromThread();
	}
    public void error(ErrorCode errorCode, String logMessage, Object[] params, String businessContext)
	{
		addBusinessContextToThread(businessContext);
		fjfLogger.log(Level.SEVERE, addErrorCode(errorCode.toString(),addThreadInfo(logMessage)), params);
		removeBusinessContextFromThread();
	}






    /**
     * Tells whether or not the DEBUG level is loggable under the current logging configuration.
     *
     * @return a <code>boolean</code> value
     */
    public boolean isDebugEnabled()
    {
    	return fjfLogger.isLoggable(Level.FINE);
    }

    /**
     * Tells whether or not the INFO level is loggable under the current logging configuration.
     *
     * @return a <code>boolean</code> value
     */
    public boolean isInfoEnabled()
    {
    	return fjfLogger.isLoggable(Level.INFO);
    }

    /**
     * Gets the current logging level for this Logger as a String. The following
     * string values can be returned:
     *
     * <pre>
     *
     * 	DEBUG	- Implies the <i>debug</i> and above levels are loggable (i.e. debug(), info(), warn(), and error() are enabled).
     *  INFO	- Implies the <i>info</i> and above levels are loggable (i.e. info(), warn(), and error() are enabled).
     *  WARN	- Implies the <i>warn</i> and above levels are loggable (i.e. warn() and error() are enabled).
     *  ERROR	- Implies only the <i>error</i> level is loggable (i.e. error() is the only level in operation).
     *
     * </pre>
     *
     * @return a <code>String</code> representation of the logging level.
     */
    public String getLevel()
    {
    	String level = null;
    	// Checked from the most verbose level down, so the first level that passes is the lowest
    	// one enabled.
    	if(fjfLogger.isLoggable(Level.FINE))
    	{
    		level = LEVEL_DEBUG;
    	}
    	else if(fjfLogger.isLoggable(Level.INFO))
    	{
    		level = LEVEL_INFO;
    	}
    	else if(fjfLogger.isLoggable(Level.WARNING))
    	{
    		level = LEVEL_WARN;
    	}
    	else
    	{
    		// Also returned when not even SEVERE is loggable, so "ERROR" can mean logging is fully
    		// off.
    		level = LEVEL_ERROR;
    	}

    	return level;
    }

    //private method that adds the business context to the thread
  	private void addBusinessContextToThread(String businessContext)
  	{
  		LoggerThreadInfo.setBusinessContext(businessContext);
  	}

  	//private method that removes the business context from the thread
  	private void removeBusinessContextFromThread()
  	{
  		LoggerThreadInfo.setBusinessContext(null);
  	}

    //private method that does the thread info injection into the log message
    private String addThreadInfo(String logMessage)
    {
    	// getFormattedThreadInfo never returns null, so the null check matters only for
    	// logMessage; a null message is passed on without thread info.
    	String st = LoggerThreadInfo.getFormattedThreadInfo();
		if((st != null) && (logMessage != null))
		{
			return logMessage.concat(st);
		}
		else
		{
			return logMessage;
		}
    }


    //private method that appends the error code to the log message
    private String addErrorCode(String ec, String logMessage)
    {
    	// A null logMessage makes this constructor throw NullPointerException, so error() and the
    	// code-holder paths need a non-null message.
    	StringBuffer sb = new StringBuffer(logMessage);
    	sb.append("\n\t[ERROR_CODE:");
    	sb.append(ec);
    	sb.append("]");
    	return sb.toString();
    }


}
