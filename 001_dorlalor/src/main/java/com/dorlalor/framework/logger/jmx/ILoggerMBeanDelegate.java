package com.dorlalor.framework.logger.jmx;

import com.dorlalor.framework.jmx.IEnigmaMBeanDelegate;

/**
 * JMX operations on the logger manager; each returns an XML result string, with failures reported
 * inside that string rather than thrown.
 */
public interface ILoggerMBeanDelegate extends IEnigmaMBeanDelegate{

	/**
	 * Get the last messages of the given target.
	 * @param a_targetName The name of the target to get the messages from.
	 * @param a_iNumOfMsgs The number of messages which will be returned from the end of the target file.
	 * @return The messages from the given target, still in the xml format (that's why it's a string).
	 */
	String getTargetMessages(String a_targetName, int a_iNumOfMsgs);

	/**
	 * Change the level of the logger with the given category.
	 * @param a_sCategory The category of the logger.
	 * @param a_sPriority The new priority of the logger.
	 * @return The category of the logger and it's new level, still in xml format (that's why it's a string).
	 */
	String changeLoggerPriority(String a_sCategory, String a_sPriority);

	/**
	 * Create a new logger with the given category.
	 * @param a_sCategory The category of the logger.
	 * @param a_sPriority The priority of the logger.
	 * @param a_isAdditive True if the logger is additive, false ortherwise.
	 * @return The category, level and additivness of the new logger created.
	 */
	String createLogger(String a_sCategory, String a_sPriority, boolean a_isAdditive);

	/**
	 * Remove the logger using the given category.
	 * @param a_sCategory The category of the logger to delete.
	 * @return The category of the logger deleted and/or the error that occured.
	 */
	String removeLogger(String a_sCategory);

	/**
	 * Add a report mode to the logger manager.
	 * @param a_sType The report mode type.
	 * @return The report mode type and/or the error that occured.
	 */
	String addReportMode(String a_sType);

	/**
	 * Remove a report mode from the logger manager.
	 * @param a_sType The report mode type.
	 * @return The report mode type and/or the error that occured.
	 */
	String removeReportMode(String a_sType);
}
