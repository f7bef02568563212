package com.dorlalor.sdk.framework.logger;

/**
 * Generic interface that defines a message classifier. A message classifier decides
 * which logging category is most suitable for a given message content.
 */
public interface IMessageClassifier
{
  /**
   * Returns the category that corresponds to the specified message.
   *
   * @param a_sCategory
   *              Java caller identity (typically the calling class name
   *              including its package)
   * @param a_nPriority
   *              The message priority (debug, informative, warning, error...)
   * @param a_message
   *              The message with a pattern as defined in the
   *              Logger Properties file
   * @return The category name based on the message content, or null if the
   *         message content does not "fit" the classification criteria.
   */
  String getCategory(String a_sCategory, int a_nPriority, String a_message);
}
