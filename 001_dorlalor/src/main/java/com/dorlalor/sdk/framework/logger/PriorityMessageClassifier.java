package com.dorlalor.sdk.framework.logger;

/**
 * Priority message classifier class definition.
 */
class PriorityMessageClassifier implements IMessageClassifier
{
  /**
   * Returns the priority category for all messages.
   *
   * @param a_sCategory
   *              Java caller identity (typically the full name of the calling class including its package)
   * @param a_Priority
   *              The message priority (debug, informative, warning, error...)
   * @param a_message
   *              The message with a pattern as defined in the Logger Properties file
   * @return The priority category for all messages.
   */
  @Override
  public String getCategory(String a_sCategory, int a_Priority, String a_message)
  {
    // Every message goes to the single "priority" category, whatever its source or priority.
    return "priority";
  }
}
