package com.dorlalor.framework.logger.jmx;

import com.dorlalor.Titan.framework.utils.AsciiFile;
import com.dorlalor.Titan.framework.xml.dom.IXMLDocument;
import com.dorlalor.Titan.framework.xml.dom.IXMLDocumentBuilder;
import com.dorlalor.Titan.framework.xml.dom.XMLDocumentBuilder;
import com.dorlalor.framework.jmx.EnigmaMBeanDelegate;
import com.dorlalor.sdk.framework.logger.IMessageClassifier;
import com.dorlalor.sdk.framework.logger.Logger;
import com.dorlalor.sdk.framework.logger.LoggerException;
import com.dorlalor.sdk.framework.logger.LoggerManager;

import java.io.FileNotFoundException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.xml.transform.TransformerException;

import org.apache.log4j.Appender;
import org.apache.log4j.Category;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.FileAppender;
import org.apache.log4j.Layout;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.Priority;
import org.apache.log4j.RollingFileAppender;
import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * @see com.dorlalor.framework.jmx.EnigmaMBeanDelegate
 * @see com.dorlalor.framework.jmx.IEnigmaMBeanDelegate
 */
public class LoggerMBeanDelegate extends EnigmaMBeanDelegate implements ILoggerMBeanDelegate {
	
	//
	//  Manager XML's conts.
	//
	private static final String LOGGER_MANAGER_TAG = "LoggerManager";
	private static final String LOGGER_TAG = "Logger";
	private static final String TARGET_TAG = "Target";
	private static final String OUTPUT_TAG = "Output";
	private static final String LAYOUT_TAG = "Layout";
	private static final String CUSTOMIZED_PRIORITY_TAG = "CustomizedPriority";
	private static final String REPORTMODES_TAG = "ReportModes";
	private static final String REPORTMODE_TAG = "Mode";
	
	//
	//  Target properties.
	//
	private static final String TYPE_TARGET_PROPERTY = "Type";
	private static final String PATH_TARGET_PROPERTY = "Path";
	private static final String PATTERN_TARGET_PROPERTY = "Pattern";
	private static final String APPEND_TARGET_PROPERTY = "Append";
	private static final String FILE_SIZE_TARGET_PROPERTY = "FileSize";
	private static final String MAX_INDEX_TARGET_PROPERTY = "MaxIndex";

	//
	//  Attributes names.
	//
	private static final String NAME_ATTRIBUTE = "Name";
	private static final String CLASS_ATTRIBUTE = "Class";
	private static final String CATEGORY_ATTRIBUTE = "Category";
	private static final String PRIORITY_ATTRIBUTE = "Priority";
	private static final String TYPE_ATTRIBUTE = "Type";
	private static final String ADDITIVE_ATTRIBUTE = "Additive";
	private static final String PATTERN_ATTRIBUTE = "Pattern";
	private static final String PATH_ATTRIBUTE = "Path";
	
	//
	//  The instance of this singeton class.
	//
	private static ILoggerMBeanDelegate m_instance = null;


	/**
	 * A private constructor (due to the requirements of the Singleton design pattern).
	 */
	private LoggerMBeanDelegate() {
		// Module name used by the base delegate for this logger module.
		m_moduleName = "Logger";
	}


	/**
	 * Get an instance of this Singleton class.
	 * @return An instance of this Singleton class.
	 */
	public static ILoggerMBeanDelegate getInstance() {
		// Lazy creation with no locking; concurrent first calls may each build an instance.
		if (m_instance == null) {
			m_instance = new LoggerMBeanDelegate();
		}
		return m_instance;
	}


	/**
	 * Get the state of the logger manager of this logger module as a xml string.
	 * @return The state as a xml string.
	 */
	public String getState() {
		String xmlString = null;
		// Any failure while reading state gives a plain message string instead of XML, so callers
		// cannot assume the result parses.
		try {
			Element stateElement = getStateElement();
			xmlString = createXmlResult("getState", "OK", stateElement);

		} catch (Exception e) {
			xmlString = "Exception occured while getting logger state, exception = " + e.toString();
			Logger.log(this, Logger.WARN_PRIORITY, "jmx.logger.get.state.error", e.toString());
		}

		return xmlString;
	}


	/**
	 * Get the last messages of the given target.
	 * @param a_sTargetName The name of the target to get the messages from.
	 * @param a_iNumOfMsgs The number of messages which will be returned from the end of the target file.
	 * @return The messages from the given target, still in the xml format (that's why it's a string).
	 */
    public String getTargetMessages(String a_sTargetName, int a_iNumOfMsgs) {
		String xmlString = null;
		try {
			String state = "OK";
			String errorMsg = null;
			String text = null;
			
			// The inner catch turns lookup or read failures into an ERROR result whose text is the
			// exception message.
			try {
				text = getTargetMessagesAsString(a_sTargetName, a_iNumOfMsgs);

			} catch (Exception e) {
				state = "ERROR";
				text = e.getMessage();
				Logger.log(this, Logger.WARN_PRIORITY, "jmx.logger.get.target.messages.error",
						a_sTargetName, e.toString());
			}

			xmlString = createXmlResult("getTargetMessages", state, text);
			
		} catch (TransformerException e) {
			xmlString = "Exception occured on getting target messages for target = " + a_sTargetName +
				", exception = " + e.toString();
			Logger.log(this, Logger.WARN_PRIORITY, "jmx.logger.get.target.messages.error",
					a_sTargetName, e.toString());
		}
		
        return xmlString;
    }
    
    
    /**
	 * Change the level of the logger with the given category.
	 * @param a_sCategory The category of the logger.
	 * @param a_sPriority The new priority of the logger.
	 * @return The category of the logger and it's new level, still in xml format (that's why it's a string).
	 */
    public String changeLoggerPriority(String a_sCategory, String a_sPriority) {
		String xmlString = null;
		try {
			String state = "OK";
			String exceptionMsg = null;
			
			try {
				// The level string is converted through the logger manager and must map to a log4j
				// Priority, otherwise the cast fails and the ERROR branch is taken.
				int priority = ((Priority) LoggerManager.strPriorityToLevel(a_sPriority)).toInt();
				LoggerManager.changeLoggerPriority(a_sCategory, priority);

			} catch (Exception e) {
				exceptionMsg = e.getMessage();
				state = "ERROR";
				Logger.log(this, Logger.WARN_PRIORITY, "jmx.logger.change.logger.priority.error",
						a_sCategory, a_sPriority);
			}

			// The reply echoes the requested category and priority even on failure, plus an
			// Exception element when one occurred.
			Element text = createLoggerTextElement(a_sCategory, a_sPriority, null, exceptionMsg);
			xmlString = createXmlResult("changeLoggerPriority", state, text);
			
		} catch (TransformerException e) {
			xmlString = "Exception occured on change logger priority, exception = " + e.toString();
			Logger.log(this, Logger.WARN_PRIORITY, "jmx.logger.change.logger.priority.error",
					a_sCategory, e.toString());
		}
		
        return xmlString;
    }
    
    
    /**
	 * Create a new logger with the given category.
	 * @param a_sCategory The category of the logger.
	 * @param a_sPriority The priority of the logger.
	 * @param a_isAdditive True if the logger is additive, false ortherwise.
	 * @return The category, level and additivness of the new logger created.
	 */
    public String createLogger(String a_sCategory, String a_sPriority, boolean a_isAdditive) {
		String xmlString = null;
		try {
			String state = "OK";
			String exceptionMsg = null;
			
			try {
				// Same level conversion as changeLoggerPriority; an unknown level string lands in
				// the ERROR branch.
				int nPriority = ((Priority) LoggerManager.strPriorityToLevel(a_sPriority)).toInt();
				LoggerManager.createLogger(a_sCategory, nPriority, a_isAdditive);

			} catch (Exception e) {
				exceptionMsg = e.getMessage();
				state = "ERROR";
				Logger.log(this, Logger.WARN_PRIORITY, "jmx.logger.create.logger.error",
						a_sCategory, e.toString());
			}

			// Additivity is echoed as "true" or "false".
			Element text = createLoggerTextElement(a_sCategory, a_sPriority, String.valueOf(a_isAdditive), exceptionMsg);
			xmlString = createXmlResult("createLogger", state, text);
			
		} catch (TransformerException e) {
			xmlString = "Exception occured on create Logger, exception = " + e.toString();
			Logger.log(this, Logger.WARN_PRIORITY, "jmx.logger.create.logger.error",
					a_sCategory, e.toString());
		}
		
        return xmlString;	
    }

    
    /**
	 * Remove the logger using the given category.
	 * @param a_sCategory The category of the logger to delete.
	 * @return The category of the logger deleted and/or the error that occured.
	 */
    public String removeLogger(String a_sCategory) {
		String xmlString = null;
		try {
			String state = "OK";
			String exceptionMsg = null;
			
			try {
				LoggerManager.removeLogger(a_sCategory);
				
			} catch (Exception e) {
				exceptionMsg = e.getMessage();
				state = "ERROR";
				Logger.log(this, Logger.WARN_PRIORITY, "jmx.logger.remove.logger.error",
						a_sCategory);
			}

			// Only the category is echoed; priority and additivity attributes are omitted.
			Element text = createLoggerTextElement(a_sCategory, null, null, exceptionMsg);
			xmlString = createXmlResult("removeLogger", state, text);
			
		} catch (TransformerException e) {
			xmlString = "Exception occured on remove Logger, exception = " + e.toString();
			Logger.log(this, Logger.WARN_PRIORITY, "jmx.logger.remove.logger.error",
					a_sCategory, e.toString());
		}
		
        return xmlString;
    }
    
    
    /**
	 * Add a report mode to the logger manager.
	 * @param a_sType The report mode type.
	 * @return The report mode type and/or the error that occured.
	 */
    public String addReportMode(String a_sType) {
		String xmlString = null;
		try {
			String state = "OK";
			String exceptionMsg = null;
			
			try {
				LoggerManager.addReportMode(a_sType);

			} catch (Exception e) {
				exceptionMsg = e.getMessage();
				state = "ERROR";
				Logger.log(this, Logger.WARN_PRIORITY, "jmx.logger.add.report.mode.error",
						a_sType, e.toString());
			}

			// The class attribute is never filled here, so the reply carries only the type.
			Element text = createReportModeTextElement(a_sType, null, exceptionMsg);
			xmlString = createXmlResult("addReportMode", state, text);
			
		} catch (TransformerException e) {
			xmlString = "Exception occured on adding report mode, exception = " + e.toString();
			Logger.log(this, Logger.WARN_PRIORITY, "jmx.logger.add.report.mode.error",
					a_sType, e.toString());
		}
		
        return xmlString;
    }
    
    
    /**
	 * Remove a report mode from the logger manager.
	 * @param a_sType The report mode type.
	 * @return The report mode type and/or the error that occured.
	 */
    public String removeReportMode(String a_sType) {
		String xmlString = null;
		try {
			String state = "OK";
			String exceptionMsg = null;
			
			try {
				LoggerManager.removeReportMode(a_sType);

			} catch (Exception e) {
				exceptionMsg = e.getMessage();
				state = "ERROR";
				Logger.log(this, Logger.WARN_PRIORITY, "jmx.logger.remove.report.mode.error",
						a_sType, e.toString());
			}

			Element text = createReportModeTextElement(a_sType, null, exceptionMsg);
			xmlString = createXmlResult("removeReportMode", state, text);
			
		} catch (TransformerException e) {
			xmlString = "Exception occured on removing report mode, exception = " + e.toString();
			Logger.log(this, Logger.WARN_PRIORITY, "jmx.logger.remove.report.mode.error",
					a_sType, e.toString());
		}
		
        return xmlString;
    }
    
    
    /**
     * Get the state of the logger management.
     * @return The state of the logger management.
     * @exception DOMException If there was a problem building the XML.
     * @exception LoggerException If there was a problem getting the loggers' data.
     */
    private Element getStateElement() throws DOMException, LoggerException {

        //
        //  Create a new doc + main elem.
        //
        IXMLDocumentBuilder xmlBuilder = new XMLDocumentBuilder();
        // A fresh document per call; the returned element belongs to this document.
        IXMLDocument xmlDocument = xmlBuilder.newDocument();
        Element loggerManagerElement = xmlDocument.createElement(LOGGER_MANAGER_TAG);
        
        //
        //  Append the customized priority class name.
        //
        Element customLevelElement = createXmlCustomizedPriorityElement(xmlDocument);
        // Child order is customized priority, then loggers, then report modes.
        loggerManagerElement.appendChild(customLevelElement);

        //
        //  Append all loggers info.
        //
       	appendXmlLoggers(xmlDocument, loggerManagerElement);
        
        //
       	//  Append the report modes.
       	//
        Element reportModesElement = createXmlReportModes(xmlDocument);
        
        //
       	//  Only if there are modes to print, add the element.
       	//
        if (reportModesElement != null) {
        	loggerManagerElement.appendChild(reportModesElement);
        }
       
        //
        //  The result is wrapped in a 'Text' node.
        //
    	Element textElement = xmlDocument.createElement("Text");
    	textElement.appendChild(loggerManagerElement);
    	
        return textElement;
    }
    
    
    /**
     * Create the messages text element.
     * @param a_sText The messages text.
     * @param a_exceptionMsg The exception message, or null if there is none.
     * @return The messages text element.
     */
    private Element createMessagesTextElement(String a_sText, String a_exceptionMsg) {
    	//
        //  Create a new doc + main elem.
        //
        IXMLDocumentBuilder xmlBuilder = new XMLDocumentBuilder();
        IXMLDocument xmlDocument = xmlBuilder.newDocument();
        Element textElement  = xmlDocument.createElement("Text");
        
        //
        //  If exception messages is null, the return the messages as they are.
        //
        if (a_exceptionMsg == null) {
			Text messagesTextNode  = xmlDocument.createTextNode(a_sText);
	        textElement.appendChild(messagesTextNode);
        
        //
        //  Otherwise, return the exception instead.
        //
        } else {
        	Element exceptionElement = xmlDocument.createElement("Exception");
	        Text exceptionTextNode = xmlDocument.createTextNode(a_exceptionMsg);
	        exceptionElement.appendChild(exceptionTextNode);
	        textElement.appendChild(exceptionElement);
        }
        
    	return textElement;
    }
    
    
    /**
     * Get the last messages of the given target.
     * @param a_sTargetName The name of the target to get the messages from.
     * @param a_iNumOfMsgs The number of messages which will be returned from the end of the target file.
     * @return The messages from the given target.
     * @exception LoggerException
     * @exception FileNotFoundException
     */
    private String getTargetMessagesAsString(String a_sTargetName, int a_iNumOfMsgs)
    																throws LoggerException, FileNotFoundException {
        String text = "";
        Map targets = LoggerManager.getTargets();
        // An unknown name is reported as a LoggerException rather than a null appender.
        if (!targets.containsKey(a_sTargetName)) {
        	throw new LoggerException("Target " + a_sTargetName + " was not found");
        }
                
        Appender appender = (Appender) targets.get(a_sTargetName);
        
        //
        //  This method can only be used on text file type targets.
        //  So, if this target is of type ConsoleAppender, throw an exception.
        //
        if (appender instanceof ConsoleAppender) {
        	throw new LoggerException("Can not pull messages from a Console type target");
        }
        // Any other non-file appender type fails this cast with a ClassCastException, which
        // callers catch as a generic error.
        FileAppender fileAppender = (FileAppender) appender;
        String fileName = fileAppender.getFile();
        AsciiFile targetFile = new AsciiFile(fileName);
        // Returns the last a_iNumOfMsgs lines of the target's file, as read by AsciiFile.
        text = targetFile.tail(a_iNumOfMsgs);
        
        return text;
    }
	
	
    /**
     * Create a logger text XML element.
     * @param a_sCategory The logger's category.
     * @param a_sPriority The logger's priority.
     * @param a_sIsAdditive The additivness. 
     * @param a_exceptionMsg The exception message, or null if there is none.
     * @return The logger text XML element.
     */
    private Element createLoggerTextElement(String a_sCategory, String a_sPriority,
    										String a_sIsAdditive, String a_exceptionMsg) {
        //
        //  Create a new doc + elements.
        //
        IXMLDocumentBuilder xmlBuilder = new XMLDocumentBuilder();
        IXMLDocument xmlDocument = xmlBuilder.newDocument();
        Element textElement = xmlDocument.createElement("Text");
        Element loggerElement = xmlDocument.createElement(LOGGER_TAG);
        
        //
        //  Set only the attributes that were given.
        //
        if (a_sCategory != null) {
        	loggerElement.setAttribute(CATEGORY_ATTRIBUTE, a_sCategory);
        }
        if (a_sPriority != null) {
        	loggerElement.setAttribute(PRIORITY_ATTRIBUTE, a_sPriority);
        }
        if (a_sIsAdditive != null) {
        	loggerElement.setAttribute(ADDITIVE_ATTRIBUTE, a_sIsAdditive);
        }
        
        textElement.appendChild(loggerElement);
        
        //
    	//  If there is a string for the exception, then add it to the effected logger element.
    	//
        if (a_exceptionMsg != null) {
        	appendExceptionMsg(a_exceptionMsg, xmlDocument, textElement);
        }
        
    	return textElement;	
    }
    
    
    /**
     * Create a report mode text XML element.
     * @param a_sType The report mode type.
     * @param a_sClass The report mode class name.
     * @param a_exceptionMsg The exception message, or null if there is none.
     * @return The report mode text XML element.
     */
    private Element createReportModeTextElement(String a_sType, String a_sClass, String a_exceptionMsg) {
        //
        //  Create a new doc + elements.
        //
        IXMLDocumentBuilder xmlBuilder = new XMLDocumentBuilder();
        IXMLDocument xmlDocument = xmlBuilder.newDocument();
        Element textElement = xmlDocument.createElement("Text");
        Element reportModeElement = xmlDocument.createElement(REPORTMODE_TAG);
        
        //
        //  Set only the attributes that were given.
        //
        if (a_sType != null) {
        	reportModeElement.setAttribute(TYPE_ATTRIBUTE, a_sType);
        }
        if (a_sClass != null) {
        	reportModeElement.setAttribute(CLASS_ATTRIBUTE, a_sClass);
        }
        
        textElement.appendChild(reportModeElement);
        
        //
    	//  If there is a string for the exception, then add it to the effected mode element.
    	//
        if (a_exceptionMsg != null) {
        	appendExceptionMsg(a_exceptionMsg, xmlDocument, textElement);
        }
        
    	return textElement;	
    }
    
    
    /**
     * Append an exception message element to the given xml document and text element.
     * @param a_sExceptionMsg The exception message.
     * @param a_xmlDocument The xml document to add the element to.
     * @param textElement The text element to add the exception element to.
     */
    private void appendExceptionMsg(String a_sExceptionMsg, IXMLDocument a_xmlDocument, Element textElement) {
    	// The element must come from the same document as the target element, which is why the
    	// document is passed in.
    	Element exceptionElement = a_xmlDocument.createElement("Exception");
        Text exceptionTextNode = a_xmlDocument.createTextNode(a_sExceptionMsg);
        exceptionElement.appendChild(exceptionTextNode);
        textElement.appendChild(exceptionElement);
    }
	
    
    /**
     * Create the element of the customized priority class.
     * @param xmlDocument The xml doc of the logger manager.
     * @return The customized priority XML element.
     */
	private Element createXmlCustomizedPriorityElement(IXMLDocument xmlDocument) {
		Element customLevelElement;
		
		// Reports the class name of the level class configured in the logger manager.
		Class levelClass = LoggerManager.getCustomizedPriorityClass();
		String sClassName = levelClass.getName();
	    customLevelElement = xmlDocument.createElement(CUSTOMIZED_PRIORITY_TAG);
	    customLevelElement.setAttribute(CLASS_ATTRIBUTE, sClassName);

		return customLevelElement;
	}
	
	
	/**
	 * Append an XML element of the logger and of it's content to the loggerManager element.
	 * @param xmlDocument The xml doc of the logger manager.
	 * @param loggerManagerElement The element of the logger manager.
	 * @throws com.dorlalor.sdk.framework.logger.LoggerException
	 */
	private void appendXmlLoggers(IXMLDocument xmlDocument, Element loggerManagerElement)
																throws DOMException, LoggerException {
		String sCategory = null;
		org.apache.log4j.Logger currLogger = null;
		Element loggerElement = null;
		
		Set loggers = LoggerManager.getLoggers();
		
		for (Iterator iter = loggers.iterator(); iter.hasNext(); ) {
			sCategory = (String) iter.next();
			
			//
			//  Handle the root case.
			//
			if (sCategory.equals("root")) {
				currLogger = org.apache.log4j.Logger.getRootLogger();
			} else {
				currLogger = org.apache.log4j.Logger.getLogger(sCategory);
			}
		    loggerElement = xmlDocument.createElement(LOGGER_TAG);
		    
			loggerElement.setAttribute(CATEGORY_ATTRIBUTE, sCategory);
			// Priority and additivity come from the logger manager by category, while targets come
			// from the log4j logger itself.
			loggerElement.setAttribute(PRIORITY_ATTRIBUTE, LoggerManager.getLoggerPriority(sCategory));
			loggerElement.setAttribute(ADDITIVE_ATTRIBUTE,
										new Boolean(LoggerManager.getLoggerAdditivity(sCategory)).toString());
			appendXmlLoggerTargets(xmlDocument, loggerElement, currLogger);
			
			loggerManagerElement.appendChild(loggerElement);
		}
	}
	
	
	/**
	 * Add an XML element for each of the targets in the given logger.
	 * @param xmlDocument The xml doc of the logger manager.
	 * @param loggerElement The element of the logger.
	 * @param a_logger The log4j logger.
	 */
	private void appendXmlLoggerTargets(IXMLDocument xmlDocument, Element loggerElement,
											org.apache.log4j.Logger a_logger) {
		Element targetElement = null;
		Appender appender = null;
		
		// Only appenders attached directly to this logger are listed; inherited ones from
		// ancestors are not.
		for (Enumeration allAppenders = ((Category) a_logger).getAllAppenders(); allAppenders.hasMoreElements();) {
			appender = (Appender) allAppenders.nextElement();
			targetElement = xmlDocument.createElement(TARGET_TAG);
		    targetElement.setAttribute(NAME_ATTRIBUTE, appender.getName());
		    
			//
			//  Console target.
			//
		    if (appender instanceof ConsoleAppender) {
		    	appendXmlConsoleTarget(xmlDocument, targetElement, (ConsoleAppender) appender);

		    //
		    //  RollingFile target.
			//
		    } else if (appender instanceof RollingFileAppender) {
		    	appendXmlRollingFileTarget(xmlDocument, targetElement, (RollingFileAppender) appender);

		    //
		    //  Simple file type target.
			//
		    } else if (appender instanceof FileAppender) {
		    	appendXmlFileTarget(xmlDocument, targetElement, appender);
		    }
		    loggerElement.appendChild(targetElement);
		}
	}
	
	
	/**
	 * Add an XML element to the targetElemnt to describe the console target.
	 * @param xmlDocument The xml doc of the logger manager.
	 * @param targetElement The target element to which the console element will be added to.
	 * @param appender The log4j oblect that holds the target's data.
	 */
	private void appendXmlConsoleTarget(IXMLDocument xmlDocument, Element targetElement,
											ConsoleAppender appender) {
		targetElement.setAttribute(TYPE_ATTRIBUTE, "Console");
		appendXmlTargetLayout(xmlDocument, targetElement, appender); 
	}	
	
	
	/**
	 * Add an XML element to the targetElemnt to describe the rolling file target.
	 * @param xmlDocument The xml doc of the logger manager.
	 * @param targetElement The target element to which the rolling file element will be added to.
	 * @param appender The log4j oblect that holds the target's data.
	 */
	private void appendXmlRollingFileTarget(IXMLDocument xmlDocument, Element targetElement,
												RollingFileAppender appender) {
		targetElement.setAttribute(TYPE_ATTRIBUTE, "RollingFile");
		appendXmlTargetLayout(xmlDocument, targetElement, appender);	
		appendXmlRollingFileOutput(xmlDocument, targetElement, appender);
	}	
	
	
	/**
	 * Add an XML element to the targetElemnt to describe the simple file target.
	 * @param xmlDocument The xml doc of the logger manager.
	 * @param targetElement The target element to which the file element will be added to.
	 * @param appender The log4j oblect that holds the target's data.
	 */
	private void appendXmlFileTarget(IXMLDocument xmlDocument, Element targetElement,
										Appender appender) {
		targetElement.setAttribute(TYPE_ATTRIBUTE, "File");
		appendXmlTargetLayout(xmlDocument, targetElement, appender);	
		appendXmlFileOutput(xmlDocument, targetElement, (FileAppender) appender);
	}	
	
	
	/**
	 * Add an XML element to the targetElemnt to describe the target layout.
	 * @param xmlDocument The xml doc of the logger manager.
	 * @param targetElement The target element to which the layout element will be added to.
	 * @param appender The target log4j object to take the layout from.
	 */
	private void appendXmlTargetLayout(IXMLDocument xmlDocument, Element targetElement,
											Appender appender) {
		Layout layout = appender.getLayout();
		Element layoutElement = xmlDocument.createElement(LAYOUT_TAG);

	    // Only pattern layouts expose a pattern; other layouts produce an empty Layout element.
	    if (layout instanceof PatternLayout) {
	    	layoutElement.setAttribute(PATTERN_ATTRIBUTE, ((PatternLayout) layout).getConversionPattern());
	    }
	    targetElement.appendChild(layoutElement);		
	}
	
	
	/**
	 * Add an XML element to the targetElemnt to describe the target output section.
	 * @param xmlDocument The xml doc of the logger manager.
	 * @param targetElement The target element to which the output element will be added to.
	 * @param appender The roling file that hold the output's data.
	 */
	private void appendXmlRollingFileOutput(IXMLDocument xmlDocument, Element targetElement,
											RollingFileAppender appender) {
		String filePath = ((FileAppender) appender).getFile();
		long maxFileSize = appender.getMaximumFileSize();
		int maxBackupIndex = appender.getMaxBackupIndex();
		Element outputElement = xmlDocument.createElement(OUTPUT_TAG);

    	outputElement.setAttribute(PATH_ATTRIBUTE, filePath);
    	// Size is in bytes and the index is the number of backup files kept, both written as
    	// decimal strings.
    	outputElement.setAttribute(FILE_SIZE_TARGET_PROPERTY, Long.toString(maxFileSize));
    	outputElement.setAttribute(MAX_INDEX_TARGET_PROPERTY, Integer.toString(maxBackupIndex));
    	targetElement.appendChild(outputElement);
	}
	
	
	/**
	 * Add an XML element to the targetElemnt to describe the target output section.
	 * @param xmlDocument The xml doc of the logger manager.
	 * @param targetElement The target element to which the output element will be added to.
	 * @param appender The file that hold the output's data.
	 */
	private void appendXmlFileOutput(IXMLDocument xmlDocument, Element targetElement,
										FileAppender appender) {
		String filePath = appender.getFile();
		Element outputElement = xmlDocument.createElement(OUTPUT_TAG);

    	outputElement.setAttribute(PATH_ATTRIBUTE, filePath);
    	targetElement.appendChild(outputElement);
	}
	
	
	/**
	 * Create the report modes XML element.
	 * The created element will be returned.
	 * @param xmlDocument The xml doc of the logger manager.
	 * @return The reportModes element of the loggerManager, or null if there are no report modes.
	 */
	private Element createXmlReportModes(IXMLDocument xmlDocument) {
		String type = null;
		Element modeElement = null;
		String className = null;
		IMessageClassifier iMessageClassifier = null;
	
		Map reportModes = LoggerManager.getReportModes();
		Logger.log(this, Logger.DEBUG_PRIORITY, "framework.debug",
				"There are " + reportModes.size() + " report modes at total");
		Element reportModesElement = null;
		
		// With no report modes the method returns null instead of an empty element.
		if (reportModes.size() > 0) {
			reportModesElement = xmlDocument.createElement(REPORTMODES_TAG);
			for (Iterator iter = reportModes.entrySet().iterator(); iter.hasNext(); ) {
				Map.Entry entry  = (Map.Entry) iter.next();
				type = (String) entry.getKey();
				iMessageClassifier = (IMessageClassifier) entry.getValue();
				modeElement = xmlDocument.createElement(REPORTMODE_TAG);
				modeElement.setAttribute(TYPE_ATTRIBUTE, type);
				className = iMessageClassifier.getClass().getName();
				
				//
				//  Don't add non modified message classifiers to the xml state.
				//
				if (!className.startsWith("com.dorlalor.sdk.framework.logger")) {
					modeElement.setAttribute(CLASS_ATTRIBUTE, className);
				}
				reportModesElement.appendChild(modeElement);
				Logger.log(this, Logger.DEBUG_PRIORITY, "framework.debug",
						"Added report mode (" + type + ") to XML");
			}
		}
		
		return reportModesElement;
	}
	
	
}
