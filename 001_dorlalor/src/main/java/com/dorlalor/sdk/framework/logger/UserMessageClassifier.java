package com.dorlalor.sdk.framework.logger;

import com.dorlalor.sdk.framework.management.ContextManager;
import com.dorlalor.sdk.framework.management.RequestContext;

/**
 * User message classifier class definition.
 */
class UserMessageClassifier implements IMessageClassifier
{
  /**
   * Returns the category that corresponds to the current user name.
   * @param a_sCategory
   *              Java caller identity (typically the full name of the calling class including its package)
   * @param a_Priority
   *              The message priority (debug, informative, warning, error...)
   * @param a_message
   *              The message with a pattern as defined in the Logger Properties file
   * @return The category that corresponds to the current user name, or null if there is no request context.
   */
  @Override
  public String getCategory(String a_sCategory, int a_Priority, String a_message)
  {
    // Outside a request thread this returns null, so the message is not copied for that mode.
    RequestContext requestContext = ContextManager.getRequestContext();

    String sUserName = null;

    if (requestContext != null)
    {
      sUserName = requestContext.getUserName();
    }

    return sUserName;
  }
}
