package com.dorlalor.sdk.framework.logger;

import com.dorlalor.sdk.framework.configuration.StringResolver;
import com.dorlalor.sdk.framework.management.ContextManager;
import com.dorlalor.sdk.framework.management.RequestContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Level;

/**
 * Static facade over log4j that looks up message text by id, fills {n} tokens and also copies
 * messages to report-mode categories.
 */
public class Logger
{
  /**
   * These values match the log4j Level integers; they are converted through
   * LoggerManager.intPriorityToLevel.
   */
  public static final int DEBUG_PRIORITY = 10000;
  public static final int INFO_PRIORITY = 20000;
  public static final int WARN_PRIORITY = 30000;
  public static final int ERROR_PRIORITY = 40000;
  public static final int FATAL_ERROR_PRIORITY = 50000;

  /**
   * Set by LoggerManager; when init fails the problem flag stops each call from retrying init.
   */
  public static boolean m_isInitialized = false;
  public static boolean m_isInitializationProblem = false;


  //-----------------------------------------------------------------------
  // TRACE family of methods
  //-----------------------------------------------------------------------

  /**
   * Trace method.
   * Logging is done using the given object's class name.
   */
  public static void trace(Object a_Object, String a_message)
  {
    // a_Object must not be null, because its class name becomes the category.
    trace(a_Object.getClass().getName(), a_message);
  }

  /**
   * Trace method.
   * Logs the specified message at debug priority.<br>
   * @param a_category Java caller identity (typically the full name of the calling class including its package)
   * @param a_message The message to log
   */
  public static void trace(String a_category, String a_message)
  {
    log(a_category, Logger.DEBUG_PRIORITY, "trace", a_message);
  }

  //-----------------------------------------------------------------------
  // LOG family of methods
  //-----------------------------------------------------------------------

  /**
   * Logging method.
   * Logging is done using the given object's class name.
   */
  public static void log(Object a_Object, int a_nPriority, String a_messageId)
  {
    log(a_Object.getClass().getName(), a_nPriority, a_messageId);
  }


  /**
   * Detailed logging method.
   * Logs message with no token defined.
   */
  public static void log(String a_sCategory, int a_nPriority, String a_messageId)
  {
    log_message(a_sCategory, a_nPriority, a_messageId, null, null);
  }


  /**
   * Logging method.
   * Logging is done using the given object's class name.
   */
  public static void log(Object a_Object, int a_nPriority, String a_messageId, String a_token1)
  {
    log(a_Object.getClass().getName(), a_nPriority, a_messageId, a_token1);
  }

  //-----------------------------------------------------------------------

  /**
   * Detailed logging method.
   * Logs message with one token (around token "1").
   */
  public static void log(String a_sCategory, int a_nPriority, String a_messageId, String a_token1)
  {
    if(isEnabledForPriority (a_sCategory, a_nPriority))
    {
      Properties tokens = new Properties();

      // Null tokens are logged as the text 'null', because Properties rejects null values.
      if (a_token1 == null) a_token1 = "'null'";
      tokens.setProperty("1", a_token1);

      log_message(a_sCategory, a_nPriority, a_messageId, tokens, null);
    }
  }

  //-----------------------------------------------------------------------

  /**
   * Detailed logging method to log exceptions
   * Logging is done using the given object's class name.
   */
  public static void log(Object a_Object, String a_messageId, String a_additionalText, Throwable a_throwable)
  {
    log(a_Object.getClass().getName(), a_messageId, a_additionalText, a_throwable);
  }

  //-----------------------------------------------------------------------

  /**
   * Detailed logging method to log exceptions<br>
   * Message priority for this method is DEBUG; nothing is logged unless debug
   * is enabled for the category.
   */
  public static void log(String a_sCategory, String a_messageId, String a_token1, Throwable a_throwable)
{

                // Exception logging is fixed at DEBUG priority, so it appears only when debug is
                // enabled for the category.
                if(isDebugEnabled(a_sCategory))
                {
                                Properties tokens = new Properties();

                                if (a_token1 == null) a_token1 = "'null'";
                                tokens.setProperty("1", a_token1);

                                log_message(a_sCategory, DEBUG_PRIORITY, a_messageId, tokens, a_throwable);

                }

}

  //-----------------------------------------------------------------------

  /**
   * Detailed logging method to log exceptions
   * Logging is done using the given object's class name.
   */
  public static void log (Object a_Object, String a_messageId, String a_token1, String a_token2, Throwable a_throwable)
  {
    log(a_Object.getClass().getName(), a_messageId, a_token1, a_token2, a_throwable);
  }

  //-----------------------------------------------------------------------

  /**
   * Detailed logging method to log exceptions
   * Message priority for this method is DEBUG.
   */
  public static void log(String a_sCategory, String a_messageId, String a_token1, String a_token2, 
                         Throwable a_throwable)
  {
    // Unlike the other overloads, this one builds the tokens before any priority check;
    // log_message still filters by level.
    Properties tokens = new Properties();

    if (a_token1 == null) a_token1 = "'null'";
    if (a_token2 == null) a_token2 = "'null'";
    tokens.setProperty("1", a_token1);
    tokens.setProperty("2", a_token2);

    log_message(a_sCategory, DEBUG_PRIORITY, a_messageId, tokens, a_throwable);
  }

  //-----------------------------------------------------------------------

  /**
   * Detailed logging method.
   * Logging is done using the given object's class name.
   */
  public static void log(Object a_Object, int a_nPriority, String a_messageId, String a_token1, String a_token2)
  {
    log(a_Object.getClass().getName(), a_nPriority, a_messageId, a_token1, a_token2);
  }

  //-----------------------------------------------------------------------

  /**
   * Detailed logging method using tokens.
   * Logs message with two tokens (around tokens "1" & "2"),
   * for example a message text such as
   * "<i>MessageDetail = Execution error for package: {1} with text: {2}</i>".
   */
  public static void log(String a_sCategory, int a_nPriority, String a_messageId, String a_token1, 
                         String a_token2)
  {
    if(isEnabledForPriority(a_sCategory, a_nPriority))
    {
      Properties tokens = new Properties();

      if (a_token1 == null) a_token1 = "'null'";
      if (a_token2 == null) a_token2 = "'null'";
      tokens.setProperty("1", a_token1);
      tokens.setProperty("2", a_token2);

      log_message (a_sCategory, a_nPriority, a_messageId, tokens, null);
    }
  }

  //-----------------------------------------------------------------------

  /**
   * Detailed logging method.
   * Logging is done using the given object's class name.
   */
  public static void log(Object a_Object, int a_nPriority, String a_messageId, String a_token1, String a_token2, 
                         String a_token3)
  {
    log(a_Object.getClass().getName(), a_nPriority, a_messageId, a_token1, a_token2, a_token3);
  }

  //-----------------------------------------------------------------------

  /**
   * Detailed logging method using tokens.
   * Logs message with three tokens (around tokens "1", "2" & "3").
   */
  public static void log (String a_sCategory, int a_nPriority, String a_messageId, String a_token1, 
                          String a_token2, String a_token3)
  {
    if(isEnabledForPriority (a_sCategory, a_nPriority))
    {
      Properties tokens = new Properties();

      if (a_token1 == null) a_token1 = "'null'";
      if (a_token2 == null) a_token2 = "'null'";
      if (a_token3 == null) a_token3 = "'null'";
      tokens.setProperty("1", a_token1);
      tokens.setProperty("2", a_token2);
      tokens.setProperty("3", a_token3);

      log_message (a_sCategory, a_nPriority, a_messageId, tokens, null);
    }
  }

  //-----------------------------------------------------------------------

  /**
   * Logging method using tokens (messages parameters).
   */
  public static void log (Object a_Object, int a_nPriority, String a_messageId, String[] a_tokens)
  {
    log(a_Object.getClass().getName(), a_nPriority, a_messageId, a_tokens);
  }

  //-----------------------------------------------------------------------

  /**
   * Detailed logging method using tokens.
   * Logs message with tokens.
   * Tokens are given in as an array.
   */
  public static void log(String a_sCategory, int a_nPriority, String a_messageId, String[] a_tokens)
  {
    if (isEnabledForPriority(a_sCategory, a_nPriority))
    {
      Properties tokens = new Properties();

      // Token keys are 1-based, so array element 0 fills {1}. Null entries are replaced in the
      // caller's array itself.
      for(int i=1; i <= a_tokens.length; i++)
      {
        if (a_tokens[i-1] == null) a_tokens[i-1] = "'null'";
        tokens.setProperty(Integer.toString(i), a_tokens[i-1]);
      }

      log_message (a_sCategory, a_nPriority, a_messageId, tokens, null);
    }
  }


  //-----------------------------------------------------------------------
  // Utility methods
  //-----------------------------------------------------------------------

  public static boolean isDebugEnabled(String a_category)
  {
    boolean retVal = false;
    org.apache.log4j.Logger loggerLog4j = org.apache.log4j.Logger.getLogger(a_category);
    retVal = loggerLog4j.isDebugEnabled();
    
    return retVal;
  }

  //-----------------------------------------------------------------------

  private static boolean isEnabledForPriority(String a_sCategory, int a_nPriority)
  {
    // Init is attempted lazily from the first log call; after a recorded failure every call is
    // dropped quietly.
    if(m_isInitialized == false)
    {
      if(m_isInitializationProblem == true)
      {
        return false;
      }
      else
      {
        LoggerManager.init();
        if(m_isInitialized == false)
        {
          return false;
        }
      }
    }
    
    boolean retVal = false;

    try
    {
      org.apache.log4j.Logger loggerLog4j = org.apache.log4j.Logger.getLogger(a_sCategory);
      Level level = LoggerManager.intPriorityToLevel(a_nPriority);
      
      int modeCount = LoggerManager.getReportModes().size();

      // Log if enabled or if a report mode is enabled (even if log not enabled)
      if (loggerLog4j.isEnabledFor(level) || (modeCount > 0))
      {
        retVal = true;
      }
    }
    catch(Exception ex)
    {
      // Any lookup failure drops the message rather than throwing to the caller.
      retVal = false;
    }

    return retVal;
  }

  //-----------------------------------------------------------------------

  private static void log_message(String a_sCategory, int a_nPriority, String a_messageId, Properties a_properties,
                                  Throwable a_throwable)
  {
    try
    {
      if(m_isInitialized == false)
      {
        if(m_isInitializationProblem == true)
        {
          return;
        }
        else
        {
          LoggerManager.init();
          if(m_isInitialized == false)
          {
            return;
          }
        }
      }
      
      org.apache.log4j.Logger loggerLog4j = org.apache.log4j.Logger.getLogger(a_sCategory);
      Level level = LoggerManager.intPriorityToLevel(a_nPriority);

      // A null map here means the id is unknown; formatLogMessage then writes a placeholder text.
      Map messageMap = (Map)LoggerManager.m_MessageMap.get(a_messageId);
      
      String sMessage = null;

      // Normal category logging
      if (loggerLog4j.isEnabledFor(level))
      {
        sMessage = formatLogMessage(messageMap, a_messageId, a_properties);
       
        if (messageMap != null && messageMap.containsKey("MsgNo"))
    	{
    		// Get the current request context, if present.
    		RequestContext requestContext = null;
    		
    		requestContext = ContextManager.getRequestContext();
    		
    		// Only ERROR priority messages that carry a MsgNo are copied to the current request
    		// context.
    		if (requestContext != null && a_nPriority == Logger.ERROR_PRIORITY)
    		{
    			// We are on a request thread and the log is an error. Set the message number
    			// to the request context.
    			requestContext.setProperty("MsgNo", (String)messageMap.get("MsgNo"));
    		}
    	}

        if (a_throwable != null)
        {
          loggerLog4j.log(level, sMessage, a_throwable);
        }
        else
        {
          loggerLog4j.log(level, sMessage);
        }
      }

      // Take care of Report Modes now
      ArrayList modesArray = LoggerManager.m_reportModesArray;
      
      int modeCount = modesArray.size();
      
      // The message is formatted at most once and shared by the normal and report-mode outputs.
      if(modeCount > 0 && sMessage == null)
      {
        sMessage = formatLogMessage(messageMap, a_messageId, a_properties);
      }

      for (int i=0; i<modeCount; i++)
      {
        IMessageClassifier classifier = (IMessageClassifier)modesArray.get(i);

        // Classifiers get the message id, not the formatted text. Null means this mode does not
        // apply.
        String sCategory = classifier.getCategory(a_sCategory, a_nPriority, a_messageId);

        if (sCategory != null)
        {
          org.apache.log4j.Logger modeLogger = org.apache.log4j.Logger.getLogger(sCategory);

          // Only log if category is enabled
          if (modeLogger.getParent() != null && modeLogger.isEnabledFor(level))
          {
            if (a_throwable != null)
            {
              modeLogger.log(level, sMessage, a_throwable);
            }
            else
            {
              modeLogger.log(level, sMessage);
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      // Logging never throws to callers; failures go to stdout only.
      System.out.println("Logger::log problem " + e.getMessage());
    }
  }


  //-----------------------------------------------------------------------

  private static String formatLogMessage(Map a_logMessageMap, String a_messageId, Properties a_properties)
  {
    String sResult = "";

      Object messageDescription = null;

      if (a_logMessageMap != null)
      {
        messageDescription = a_logMessageMap.get("Message");
      }

      if(messageDescription != null)
      {
        if(a_properties != null)
        {
          sResult = StringResolver.resolve((String)messageDescription, a_properties);
        }
        else
        {
          sResult = (String)messageDescription;
        }
      }
      else
      {
        // Fallback for an unknown id. For example tokens {1=a, 2=b} give values like " {a} {b}" in
        // hash order, and only values are shown.
        sResult = "The messageId: [" + a_messageId + "] does not exist. " +
                  "The message uses the following tokens: ";

        if(a_properties == null)
        {
          return sResult;
        }
        else
        {
          Iterator keyIter = a_properties.keySet().iterator();
          while(keyIter.hasNext())
          {
            sResult += " {" + a_properties.getProperty((String)keyIter.next()) + "}";
          }
        }
      }

    return sResult;
  }


}
