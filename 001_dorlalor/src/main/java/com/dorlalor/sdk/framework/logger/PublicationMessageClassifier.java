package com.dorlalor.sdk.framework.logger;

import com.dorlalor.sdk.framework.management.Context;

/**
 * Publication message classifier class definition.
 */
class PublicationMessageClassifier implements IMessageClassifier
{
  /**
   * Returns the message category based on the publication ID.
   *
   * @param a_sCategory
   *              Java caller identity (typically the full name of the calling class including its package)
   * @param a_Priority
   *              The message priority (debug, informative, warning, error...)
   * @param a_message
   *              The message with a pattern as defined in the Logger Properties file
   */
  @Override
  public String getCategory(String a_sCategory, int a_Priority, String a_message)
  {
    // The category is the publication ID and nothing else.
    return Context.getProperty("ID");
  }
}
