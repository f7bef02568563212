/*
 * Exception type for the logger package, adding only constructors that pass a message, a root
 * cause or both on to EnigmaException.
 */
package com.dorlalor.sdk.framework.logger;

import com.dorlalor.sdk.framework.EnigmaException;

public class LoggerException extends EnigmaException
{
  /**
   * LoggerException.
   */
  public LoggerException(String a_sMessage)
  {
    super(a_sMessage);
  }

  /**
   * LoggerException.
   */
  public LoggerException(Throwable a_rootCause)
  {
    super(a_rootCause);
  }

  /**
   * LoggerException.
   */
  public LoggerException(String a_sMessage, Throwable a_rootCause)
  {
    super(a_sMessage, a_rootCause);
  }
}
