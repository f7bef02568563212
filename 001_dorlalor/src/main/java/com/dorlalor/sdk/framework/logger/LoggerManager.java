/*
 * Sets up log4j loggers and their output targets from the LoggerManager section of a system XML
 * configuration, and keeps its own registry of them so they can be changed at runtime. init loads
 * the message texts into m_MessageMap and chooses the Level class used to convert priorities. It
 * then creates or fetches a log4j logger for each Logger element, attaches the listed targets
 * through getTargetProperties, addTarget and createAppender, and makes sure the root logger writes
 * to a file. The static m_loggers and m_targets record category and target names; public
 * per-logger methods find loggers through getLogger, so a category must be registered before it
 * can be changed. Report modes map a lowercase type to an IMessageClassifier and are also kept in
 * an ordered list that is replaced as a whole on each change.
 */
package com.dorlalor.sdk.framework.logger;

import com.dorlalor.framework.logger.PatternLayout;
import com.dorlalor.sdk.framework.configuration.Configuration;
import com.dorlalor.sdk.framework.configuration.ConfigurationException;
import com.dorlalor.sdk.framework.configuration.IConfiguration;
import com.dorlalor.sdk.framework.configuration.StringResolver;
import com.dorlalor.sdk.framework.management.Context;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Appender;
import org.apache.log4j.Category;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.FileAppender;
import org.apache.log4j.Layout;
import org.apache.log4j.Level;
import org.apache.log4j.RollingFileAppender;

public class LoggerManager
{

    /**
     * Passed as the source class to Logger.log by every log call in this class.
     */
    private static final String CLASS_NAME = "com.dorlalor.sdk.framework.logger.LoggerManager";
    // Targets properties
    public final static String TYPE_TARGET_PROPERTY = "Type";
    public final static String PATH_TARGET_PROPERTY = "Path";
    public final static String PATTERN_TARGET_PROPERTY = "Pattern";
    public final static String APPEND_TARGET_PROPERTY = "Append";
    public final static String FILE_SIZE_TARGET_PROPERTY = "FileSize";
    public final static String MAX_INDEX_TARGET_PROPERTY = "MaxIndex";

    //target types
    public final static String CONSOLE_TARGET_TYPE = "Console";
    public final static String FILE_TARGET_TYPE = "File";
    public final static String ROLLING_FILE_TARGET_TYPE = "RollingFile";

    //report filter modes
    public final static String USER_MODE = "user";
    public final static String PUBLICATION_MODE = "publication";
    public final static String PRIORITY_MODE = "priority";

    //keys for Message map
    public final static String MESSAGE = "Message";
    public final static String MSG_NO = "MsgNo";

    //name of the root logger category
    public static final String ROOT_LOGGER_CATEGORY = "root";

    private static final String LOGGER_MANAGER_TAG = "LoggerManager";
    private static final String LOGGER_TAG = "Logger";
    private static final String TARGET_TAG = "Target";
    private static final String OUTPUT_TAG = "Output";
    private static final String LAYOUT_TAG = "Layout";
    private static final String CUSTOMIZED_PRIORITY_TAG = "CustomizedPriority";
    private static final String MODES_TAG = "ReportModes";
    private static final String MODE_TAG = "Mode";
    private static final String MESSAGE_TAG = "Message";

    private static final String NAME_ATTRIBUTE = "Name";
    private static final String CLASS_ATTRIBUTE = "Class";
    private static final String CATEGORY_ATTRIBUTE = "Category";
    private static final String PRIORITY_ATTRIBUTE = "Priority";
    private static final String TYPE_ATTRIBUTE = "Type";
    private static final String ADDITIVE_ATTRIBUTE = "Additive";
    private static final String ID_ATTRIBUTE = "ID";
    private static final String MSGNO_ATTRIBUTE = "MsgNo";

    /**
     * Used when a target gives no Pattern: priority, ISO8601 timestamp, category, message and a
     * line break.
     */
    private static final String DEFAULT_PATTERN = "%p %d{ISO8601} %c - %m%n";
    private static final String DEFAULT_PRIORITY_CLASS = "org.apache.log4j.Level";
    private static final String TO_LEVEL_METHOD_NAME = "toLevel";
    /**
     * Both paths start with the enigma.home placeholder, which is why init refuses to run when
     * that context property is missing.
     */
    private static final String MESSAGE_FILE_PATH = "${enigma.home}/System/Config/logMessages.xml";
    private static final String SYSTEM_CONFIG_FILE = "${enigma.home}/System/Config/system.conf.xml";
    private static final String DEFAULT_ROOT_FILE_TARGET_NAME = "RootFileTarget";

    /**
     * Level class, or a subclass of it, chosen by init. Its static toLevel methods are held in the
     * two fields below. The priority conversion methods need them, so they stay null until init
     * reaches the LoggerManager section.
     */
    private static Class m_priorityClass = null;
    private static Method m_intToLevelMethod = null;
    private static Method m_strToLevelMethod = null;

    static boolean m_bIsFilterUser = false;

    //set of the logger names
    private static Set m_loggers = new HashSet();

    //map of the targets (target name is a key)
    private static Map m_targets = new HashMap();

    private static Level m_userFilterLevel = Level.DEBUG;

    /**
     * Lowercase mode type mapped to its classifier instance; callers lowercase the type before
     * every lookup.
     */
    private static Map m_reportModesMap = new HashMap();

    /**
     * The same classifiers in insertion order. The list is never changed in place; a fresh copy is
     * assigned instead, so a reader still holding the old reference iterates an unchanged list.
     */
    protected static ArrayList m_reportModesArray = new ArrayList();

    /**
     * Message ID mapped to a small map with MESSAGE and MSG_NO keys, filled by
     * initializeMessageMap.
     */
    protected static Map m_MessageMap = new HashMap();

    /**
     * Lazily cached String class used when looking up toLevel(String) in init.
     */
    static Class stringClass;

    /**
     * Initialize loggers and targets 
     */
    public static synchronized void init()
    {
        // Does its work at most once: success sets m_isInitialized, and failure sets the problem
        // flag for good, so a failed init is never retried by later calls.
        if((Logger.m_isInitialized == false) && (Logger.m_isInitializationProblem == false))
        {
            try
            {

                //check if enigma.home property is set 
                if(Context.getProperty("enigma.home") == null)
                {
                    Logger.m_isInitializationProblem = true;
                    // Logger.m_isInitialized is still false at this point, so logMessage prints
                    // this to standard output instead of going through Logger.
                    logMessage(Logger.ERROR_PRIORITY, "loggermanager.initialization.problem", "enigma.home property is not set");
                    return;
                }
                // initialize message Map
                initializeMessageMap();

                IConfiguration configElement = new Configuration(SYSTEM_CONFIG_FILE);
                IConfiguration loggerManagerElement = configElement.getChild(LOGGER_MANAGER_TAG);
                // Without a LoggerManager element, no loggers, targets or modes are set up. init
                // still marks itself initialized, and the toLevel handles stay null.
                if(loggerManagerElement != null)
                {

                    // An empty Class attribute, a class that cannot be loaded, or a class that is
                    // not Level or a subclass of it all end with org.apache.log4j.Level being
                    // used.
                    String sPriorityClassName = DEFAULT_PRIORITY_CLASS;
                    IConfiguration customizedPriorityElement = loggerManagerElement.getChild(CUSTOMIZED_PRIORITY_TAG);
                    if(customizedPriorityElement != null)
                    {
                        sPriorityClassName = customizedPriorityElement.getAttribute(CLASS_ATTRIBUTE);
                        if((sPriorityClassName == null) || (sPriorityClassName.length() == 0))
                        {
                            sPriorityClassName = DEFAULT_PRIORITY_CLASS;
                        }
                    }
                    try
                    {
                        m_priorityClass = Class.forName(sPriorityClassName);
                    } catch(ClassNotFoundException ex)
                    {
                        m_priorityClass = Class.forName(DEFAULT_PRIORITY_CLASS);
                    }
                    if(!Class.forName(DEFAULT_PRIORITY_CLASS).isAssignableFrom(m_priorityClass))
                    {
                        m_priorityClass = Class.forName(DEFAULT_PRIORITY_CLASS);
                    }
                    // getMethod also finds public static toLevel methods inherited from Level, so
                    // a subclass without its own versions uses Level's. A missing method throws
                    // into the outer catch below.
                    Class[] parameterTypes =
                    {int.class};
                    m_intToLevelMethod = m_priorityClass.getMethod(TO_LEVEL_METHOD_NAME, parameterTypes);
                    m_strToLevelMethod = m_priorityClass.getMethod(TO_LEVEL_METHOD_NAME, new Class[]
                    {
                        stringClass == null ? stringClass = classForName("java.lang.String") : stringClass
                    });

                    Iterator loggersIter = loggerManagerElement.getChildren(LOGGER_TAG);
                    IConfiguration loggerElement = null;
                    String sCategory = null;
                    String sPriority = null;
                    while(loggersIter.hasNext())
                    {
                        loggerElement = (IConfiguration)loggersIter.next();
                        sCategory = loggerElement.getAttribute(CATEGORY_ATTRIBUTE);
                        sPriority = loggerElement.getAttribute(PRIORITY_ATTRIBUTE);
                        // Additive defaults to "true"; only a case-insensitive "false" turns it
                        // off.
                        String sAdditive = loggerElement.getAttribute(ADDITIVE_ATTRIBUTE, "true");
                        boolean bAdditive = true;
                        // A Logger element with no Category and no Priority becomes root at INFO.
                        // Category="a.b" without Priority keeps level null, so createLogger leaves
                        // the level unset and log4j uses the ancestors' level.
                        if((sCategory == null) || sCategory.equalsIgnoreCase(""))
                            sCategory = ROOT_LOGGER_CATEGORY;
                        Level level = null;
                        if(sCategory.equalsIgnoreCase(ROOT_LOGGER_CATEGORY))
                            level = Level.INFO;
                        if(sPriority != null)
                            level = strPriorityToLevel(sPriority);
                        if((sAdditive != null) && sAdditive.equalsIgnoreCase("false"))
                            bAdditive = false;

                        // createLogger adds the category to m_loggers before any target is
                        // attached, which later lookups by name depend on.
                        org.apache.log4j.Logger newLogger = createLogger(sCategory, level, bAdditive);

                        Iterator targets = loggerElement.getChildren(TARGET_TAG);
                        IConfiguration targetElement = null;
                        String sName = null;
                        Properties targetProperties = null;
                        // Each Target element is turned into Properties and attached. An unknown
                        // Type throws LoggerException, which ends init through the outer catch.
                        while(targets.hasNext())
                        {
                            targetElement = (IConfiguration)targets.next();
                            sName = targetElement.getAttribute(NAME_ATTRIBUTE);
                            targetProperties = getTargetProperties(targetElement);
                            addTarget(newLogger, sName, targetProperties);
                        }

                        // Appenders already attached to the log4j root logger but not recorded in
                        // m_targets are registered under their own names, so they can be listed
                        // and removed like configured targets.
                        if(sCategory.equals(ROOT_LOGGER_CATEGORY))
                        {
                            addDefaultTargetsForLogger(newLogger);
                        }
                    }

                    // Runs after every Logger element is processed, so a file target configured
                    // for root under any element is seen.
                    checkRootFileTarget();

                    IConfiguration modesElement = loggerManagerElement.getChild(MODES_TAG);
                    if(modesElement != null)
                    {
                        Iterator modes = modesElement.getChildren(MODE_TAG);
                        while(modes.hasNext())
                        {
                            IConfiguration modeElement = (IConfiguration)modes.next();
                            String sModeType = modeElement.getAttribute(TYPE_ATTRIBUTE);
                            String sClass = modeElement.getAttribute(CLASS_ATTRIBUTE);
                            // A mode with a Class attribute is loaded by reflection; one without
                            // it must be a predefined name. A failing mode is only logged, and the
                            // loop goes on with the next one.
                            try
                            {
                                if((sClass != null) && (sClass.length() > 0))
                                {
                                    addCustomizedReportMode(sModeType, sClass);
                                } else
                                {
                                    addReportMode(sModeType);
                                }
                            } catch(Exception e)
                            {
                                Logger.log(CLASS_NAME, Logger.INFO_PRIORITY, "loggermanager.add.report.mode.error", sModeType, e.getMessage());
                            }
                        }
                    }
                }
                // Also reached when there is no LoggerManager element.
                Logger.m_isInitialized = true;
            } catch(Exception e)
            {
                // Any exception sets the problem flag permanently. Loggers and targets created
                // before the failure stay attached in log4j and in the registry.
                Logger.m_isInitializationProblem = true;
                logMessage(Logger.ERROR_PRIORITY, "loggermanager.initialization.problem", e.getMessage());
            }
        }
    }

    /**
     * Method creates logger with specified attributes
     */
    public static void createLogger(String a_sCategory, int a_nPriority, boolean a_isAdditive) throws LoggerException
    {
        // Converts through the configured Level class and delegates to the private overload,
        // discarding the returned logger. Requires init to have set the toLevel handles.
        Level level = intPriorityToLevel(a_nPriority);
        createLogger(a_sCategory, level, a_isAdditive);
    }

    /**
     * Method that remove logger.
     * But for "root logger" method does not set a level to null and remove all targets
     */
    public static void removeLogger(String a_sCategory) throws LoggerException
    {
        // The comparison ignores case, and root is ignored silently without checking that it is
        // registered.
        if(a_sCategory.equalsIgnoreCase(ROOT_LOGGER_CATEGORY))
        { // We do nothing for root logger
        } else
        { // Other loggers can be removed
            org.apache.log4j.Logger logger = getLogger(a_sCategory);

            Appender appender = null;
            // Collections.list copies the appenders first, because removeTarget detaches each one
            // from this same logger while the loop is running. Each removal also deletes the name
            // from the shared m_targets.
            Enumeration allAppenders = Collections.enumeration(Collections.list(((Category)logger).getAllAppenders())); //get all targets for logger
            while(allAppenders.hasMoreElements())
            {
                appender = (Appender)allAppenders.nextElement(); //get next target for the logger
                String appenderName = appender.getName(); // get target name
                removeTarget(a_sCategory, appenderName);
            }
            ((Category)logger).setLevel(null); // set logger level to null
            m_loggers.remove(a_sCategory); // remove logger from the set of loggers
        }
    }

    /**
     * Method creates target and bind it for specified logger
     */
    public static void addTarget(String a_sCategory, String a_sTargetName, Properties a_targetProperties) throws LoggerException
    {
        logMessage(Logger.INFO_PRIORITY, "loggermanager.add.target", a_sTargetName + "to Category: " + a_sCategory);
        // Throws LoggerException unless the category is registered in m_loggers.
        org.apache.log4j.Logger targetLogger = getLogger(a_sCategory);
        addTarget(targetLogger, a_sTargetName, a_targetProperties);
    }

    /**
     * Method removes target from specified logger
     */
    public static void removeTarget(String a_sCategory, String a_sTargetName) throws LoggerException
    {
        org.apache.log4j.Logger targetLogger = getLogger(a_sCategory);
        ((Category)targetLogger).removeAppender(a_sTargetName);
        // Removes the name from m_targets whichever logger it was recorded for, since the map is
        // keyed by name only.
        m_targets.remove(a_sTargetName);
    }

    /**
     * Change logger's priority
     */
    public static void changeLoggerPriority(String a_sCategory, int a_nPriority) throws LoggerException
    {
        org.apache.log4j.Logger logger = getLogger(a_sCategory);
        // With the plain Level class, log4j's toLevel(int) maps an integer that matches no level
        // to DEBUG, so an unknown priority sets DEBUG rather than failing.
        Level level = intPriorityToLevel(a_nPriority);
        ((Category)logger).setLevel(level);
        Logger.log(CLASS_NAME, Logger.INFO_PRIORITY, "loggermanager.change.priority", a_sCategory, level.toString());
    }

    /**
     * Get logger's priority
     */
    public static String getLoggerPriority(String a_sCategory) throws LoggerException
    {
        org.apache.log4j.Logger logger = getLogger(a_sCategory);
        // The effective level comes from the first ancestor with a level set. A logger configured
        // without Priority therefore reports the inherited value, such as root's INFO.
        Level level = ((Category)logger).getEffectiveLevel();
        Logger.log(CLASS_NAME, Logger.INFO_PRIORITY, "loggermanager.get.priority", a_sCategory, level.toString());
        return level.toString();
    }


    /**
     * Method that returns if the category has additive attribute or not
     */
    public static boolean getLoggerAdditivity(String a_sCategory) throws LoggerException
    {
        org.apache.log4j.Logger logger = getLogger(a_sCategory);
        return ((Category)logger).getAdditivity();
    }


    /**
     * Adds a new predefined reporting mode
     */
    public static synchronized void addReportMode(String a_sType) throws LoggerException
    {
        // Works on a copy of the ordered list and assigns it only at the end; an unknown type
        // throws before the map or the list changes.
        ArrayList tempArray = new ArrayList();
        tempArray.addAll(m_reportModesArray);

        IMessageClassifier messageClassifier = null;
        // Lowercased, so "User", "USER" and "user" all address the same entry.
        String reportMode = a_sType.toLowerCase();
        if(reportMode.equalsIgnoreCase(USER_MODE))
        {
            messageClassifier = new UserMessageClassifier();
        }
        else if(reportMode.equalsIgnoreCase(PUBLICATION_MODE))
        {
            messageClassifier = new PublicationMessageClassifier();
        }
        else if(reportMode.equalsIgnoreCase(PRIORITY_MODE))
        {
            messageClassifier = new PriorityMessageClassifier();
        }
        else
        {
            throw new LoggerException("Predefined report mode (" + reportMode + ") is unknown");
        }

        addReportMode(reportMode, messageClassifier, tempArray);
        m_reportModesArray = tempArray;
    }

    /**
     * Adds a new user defined (customized) reporting mode
     */
    public static synchronized void addCustomizedReportMode(String a_sType, String a_sClassName) throws LoggerException
    {
        logMessage(Logger.DEBUG_PRIORITY, "trace.start", "addCustomizedReportMode(" + a_sType + "," + a_sClassName + ")");

        ArrayList tempArray = new ArrayList();
        tempArray.addAll(m_reportModesArray);

        IMessageClassifier classifier = null;

        try
        {
            // The class needs a public no-argument constructor and must implement
            // IMessageClassifier. Any failure, including a failed cast, becomes a LoggerException
            // without the original exception attached.
            classifier = (IMessageClassifier)(Class.forName(a_sClassName).newInstance());
        }
        catch(Exception e)
        {
            throw new LoggerException("Failed to instantiate " + a_sClassName);
        }

        addReportMode(a_sType.toLowerCase(), classifier, tempArray);
        m_reportModesArray = tempArray;
    }

    /**
     * Removes reporting mode
     */
    public static synchronized void removeReportMode(String a_sType) throws LoggerException
    {
        ArrayList tempArray = new ArrayList();
        tempArray.addAll(m_reportModesArray);

        String reportMode = a_sType.toLowerCase();

        // Uses the lowercased key, so removal ignores case just as adding does.
        if(!m_reportModesMap.containsKey(reportMode))
        {
            throw new LoggerException("Report mode " + a_sType + " does not exists");
        }

        Object prevHelper = m_reportModesMap.remove(reportMode);

        // Finds the list entry by reference identity with the classifier removed from the map, so
        // only that exact instance is removed.
        for(int i = 0; i < tempArray.size(); i++)
        {
            if(prevHelper == tempArray.get(i))
            {
                tempArray.remove(i);
                break;
            }
        }

        m_reportModesArray = tempArray;
    }

    /**
     * Method that converts integer priority to Level object 
     */
    public static Level intPriorityToLevel(int a_nPriority) throws LoggerException
    {
        Level level = null;
        try
        {
            // toLevel is static, so invoke gets a null target. If init never set the handle, the
            // call fails with NullPointerException before any conversion.
            level = (Level)m_intToLevelMethod.invoke(null, new Object[]
            {
                new Integer(a_nPriority)
            });
        } catch(InvocationTargetException e)
        {
            throw new LoggerException("Failed to convert " + a_nPriority + " to Level", e);
        } catch(IllegalAccessException e)
        {
            throw new LoggerException("Failed to convert " + a_nPriority + " to Level", e);
        }
        return level;
    }

    /**
     * Method that converts string priority to Level object 
     */
    public static Level strPriorityToLevel(String a_sPriority) throws LoggerException
    {
        Level level = null;
        try
        {
            // log4j's toLevel(String) matches level names ignoring case and returns DEBUG for an
            // unknown name: "warn" gives WARN, and "verbose" gives DEBUG.
            level = (Level)m_strToLevelMethod.invoke(null, new Object[]
            {
                new String(a_sPriority)
            });
        } catch(InvocationTargetException e)
        {
            throw new LoggerException("Failed to convert " + a_sPriority + " to Level", e);
        } catch(IllegalAccessException e)
        {
            throw new LoggerException("Failed to convert " + a_sPriority + " to Level", e);
        }
        return level;
    }


    //get methods
    public static Map getTargets()
    {
        // Returns the live internal collection, not a copy; callers that change it change the
        // manager's registry. The same holds for the getters below.
        return m_targets;
    }


    public static Set getLoggers()
    {
        return m_loggers;
    }


    public static Class getCustomizedPriorityClass()
    {
        return m_priorityClass;
    }

    public static Map getReportModes()
    {
        return m_reportModesMap;
    }

    //supplementary methods
    private static org.apache.log4j.Logger createLogger(String a_sCategory, Level a_Level, boolean a_isAdditive)
    {
        org.apache.log4j.Logger logger = null;
        // Root is matched exactly and case-sensitively. Only non-root loggers get additivity set.
        if(a_sCategory.equals(ROOT_LOGGER_CATEGORY))
        {
            logger = org.apache.log4j.Logger.getRootLogger();
            logMessage(Logger.DEBUG_PRIORITY, "framework.debug", "got Root logger from log4j");
        }
        else
        {
            logger = org.apache.log4j.Logger.getLogger(a_sCategory);
            ((Category)logger).setAdditivity(a_isAdditive);
        }

        // A null level leaves the logger's current level untouched; for root that keeps whatever
        // level log4j already had.
        if(a_Level != null)
            ((Category)logger).setLevel(a_Level);

        // The set ignores duplicates. log4j returns the same logger object for the same name, so
        // configuring a category twice adds both sets of targets to one logger.
        m_loggers.add(a_sCategory);
        logMessage(Logger.DEBUG_PRIORITY, "framework.debug", "logger (" + a_sCategory + ") was added");

        return logger;
    }

    private static void addTarget(org.apache.log4j.Logger targetLogger, String a_sTargetName, Properties a_targetProperties) throws LoggerException
    {
        String sTargetType = a_targetProperties.getProperty(TYPE_TARGET_PROPERTY);

        String sPattern = a_targetProperties.getProperty(PATTERN_TARGET_PROPERTY);
        if((sPattern == null) || sPattern.equals(""))
            sPattern = DEFAULT_PATTERN;
        // PatternLayout comes from the framework's own logger package, not from log4j.
        Layout layout = new PatternLayout(sPattern);

        // A null result means an existing console appender was reused, so nothing new is attached
        // or recorded here.
        Appender appender = createAppender(targetLogger, a_sTargetName, sTargetType, layout, a_targetProperties);
        if(appender != null)
        {
            ((Category)targetLogger).addAppender(appender);
            m_targets.put(a_sTargetName, appender);
            logMessage(Logger.DEBUG_PRIORITY, "framework.debug", "target " + a_sTargetName + " was added");
        }
    }

    private static Appender createAppender(org.apache.log4j.Logger targetLogger, String a_sTargetName, String a_sTargetType, Layout layout, Properties a_targetProperties) throws LoggerException
    {
        Appender appender = null;
        // A logger keeps at most one console appender. If one exists with name C1 and a new
        // console target C2 arrives, the existing appender gets the new layout and the name C2 and
        // is recorded under C2, and nothing new is attached.
        if(a_sTargetType.equals(CONSOLE_TARGET_TYPE))
        {
            Enumeration appenders = ((Category)targetLogger).getAllAppenders();
            Appender cAppender = null;
            while(appenders.hasMoreElements())
            {
                cAppender = (Appender)appenders.nextElement();
                if(cAppender instanceof ConsoleAppender)
                {

                    // in that case there are two Console appenders for one logger
                    String prevConsoleAppenderName = cAppender.getName();
                    logMessage(Logger.INFO_PRIORITY, "framework.info", "Another Console type target (" + prevConsoleAppenderName + ") was found");
                    logMessage(Logger.INFO_PRIORITY, "framework.info", "Can't have two Console type targets for the same logger");
                    logMessage(Logger.INFO_PRIORITY, "framework.info", "Override Console appender (" + prevConsoleAppenderName + ") with the new one (" + a_sTargetName + ")");
                    cAppender.setLayout(layout);
                    cAppender.setName(a_sTargetName);
                    m_targets.put(a_sTargetName, cAppender);
                    logMessage(Logger.DEBUG_PRIORITY, "framework.debug", "target " + prevConsoleAppenderName + " layout and name attributes were overriden");
                    return null; // will not create new appender in this case
                }
            }
            // Writes to System.out.
            appender = new ConsoleAppender(layout, ConsoleAppender.SYSTEM_OUT);
            appender.setName(a_sTargetName);
            return appender;
        }

        else if(a_sTargetType.equals(ROLLING_FILE_TARGET_TYPE))
        {
            boolean bAppend = false;
            // getTargetProperties always supplies MaxIndex for RollingFile, "100" when absent, so
            // this 10 is replaced. A missing or non-numeric MaxIndex passed through public
            // addTarget throws NumberFormatException, not LoggerException.
            int nMaxIndex = 10;
            String sPath = a_targetProperties.getProperty(PATH_TARGET_PROPERTY);
            String sAppend = a_targetProperties.getProperty(APPEND_TARGET_PROPERTY);
            String sFileSize = a_targetProperties.getProperty(FILE_SIZE_TARGET_PROPERTY);
            String sMaxIndex = a_targetProperties.getProperty(MAX_INDEX_TARGET_PROPERTY);

            // Only the exact string "true" appends; "TRUE" or "yes" opens the file in overwrite
            // mode, unlike Additive, which ignores case.
            if((sAppend != null) && sAppend.equals("true"))
                bAppend = true;
            nMaxIndex = (new Integer(sMaxIndex)).intValue();
            try
            {
                appender = new RollingFileAppender(layout, sPath, bAppend);
            } catch(IOException e)
            {
                throw new LoggerException(e);
            }
            ((RollingFileAppender)appender).setMaxFileSize(sFileSize);
            ((RollingFileAppender)appender).setMaxBackupIndex(nMaxIndex);
        }
        else if(a_sTargetType.equals(FILE_TARGET_TYPE))
        {
            boolean bAppend = false;
            String sPath = a_targetProperties.getProperty(PATH_TARGET_PROPERTY);
            String sAppend = a_targetProperties.getProperty(APPEND_TARGET_PROPERTY);
            if((sAppend != null) && sAppend.equals("true"))
                bAppend = true;
            try
            {
                appender = new FileAppender(layout, sPath, bAppend);
            } catch(IOException e)
            {
                throw new LoggerException(e);
            }
        }
        else
            throw new LoggerException("Unknown target type");

        // Reached only by the two file branches; the console branch has already named and returned
        // its appender.
        appender.setName(a_sTargetName);
        return appender;
    }

    private static Properties getTargetProperties(IConfiguration a_targetElement) throws ConfigurationException
    {
        Properties targetProperty = new Properties();

        String sType = "unknown";
        sType = a_targetElement.getAttribute(TYPE_ATTRIBUTE);
        targetProperty.setProperty(TYPE_TARGET_PROPERTY, sType);

        IConfiguration layoutElement = a_targetElement.getChild(LAYOUT_TAG);
        if(layoutElement != null)
        {
            String sPattern = layoutElement.getAttribute(PATTERN_TARGET_PROPERTY);
            if((sPattern != null) && (sPattern.length() > 0))
            {
                targetProperty.setProperty(PATTERN_TARGET_PROPERTY, sPattern);
            }
        }

        // The Output element is read only for File and RollingFile targets. Path goes through
        // StringResolver.resolve, the same call used for the default root log path.
        if(sType.equals(FILE_TARGET_TYPE) || sType.equals(ROLLING_FILE_TARGET_TYPE))
        {
            IConfiguration outputElement = a_targetElement.getChild(OUTPUT_TAG);
            if(outputElement != null)
            {
                String sPath = outputElement.getAttribute(PATH_TARGET_PROPERTY);
                sPath = StringResolver.resolve(sPath);
                // Empty Path or Append attributes are left out of the Properties rather than
                // stored as empty strings.
                String sAppend = outputElement.getAttribute(APPEND_TARGET_PROPERTY, null);
                if((sPath != null) && (sPath.length() > 0))
                {
                    targetProperty.setProperty(PATH_TARGET_PROPERTY, sPath);
                }
                if((sAppend != null) && (sAppend.length() > 0))
                {
                    targetProperty.setProperty(APPEND_TARGET_PROPERTY, sAppend);
                }
                if(sType.equals(ROLLING_FILE_TARGET_TYPE))
                {
                    String sFileSize = outputElement.getAttribute(FILE_SIZE_TARGET_PROPERTY);
                    String sMaxIndex = outputElement.getAttribute(MAX_INDEX_TARGET_PROPERTY);
                    // default FileSize value is 1MB, default MaxIndex is 100
                    if((sFileSize == null) || (sFileSize.length() == 0))
                        sFileSize = "1MB";
                    if((sMaxIndex == null) || (sMaxIndex.length() == 0))
                        sMaxIndex = "100";
                    targetProperty.setProperty(FILE_SIZE_TARGET_PROPERTY, sFileSize);
                    targetProperty.setProperty(MAX_INDEX_TARGET_PROPERTY, sMaxIndex);
                }
            }
        }
        return targetProperty;
    }

    private static void checkRootFileTarget() throws LoggerException
    {
        boolean isFileTarget = false;
        org.apache.log4j.Logger rootLogger = org.apache.log4j.Logger.getRootLogger();
        Enumeration rootAppenders = ((Category)rootLogger).getAllAppenders();
        Appender fAppender;
        while(rootAppenders.hasMoreElements())
        {
            fAppender = (Appender)rootAppenders.nextElement();
            // RollingFileAppender extends FileAppender, so a rolling target also counts as a file
            // target.
            if(fAppender instanceof FileAppender)
            {
                isFileTarget = true;
                break;
            }
        }
        if(!isFileTarget)
        {
            // add a default target
            Properties targetProp = new Properties();
            targetProp.setProperty(TYPE_TARGET_PROPERTY, FILE_TARGET_TYPE);
            // Default log file placed under the System/Log folder of the enigma.home directory.
            String path = StringResolver.resolve("${enigma.home}/System/Log/enigma.log");
            targetProp.setProperty(PATH_TARGET_PROPERTY, path);
            logMessage(Logger.INFO_PRIORITY, "framework.info", "There is no File type target for the root logger -> adding a default one (RootFileTarget)");
            // Goes through the public addTarget by category name, so "root" must already be in
            // m_loggers. If no Logger element produced root, getLogger throws and init records an
            // initialization problem.
            addTarget(ROOT_LOGGER_CATEGORY, DEFAULT_ROOT_FILE_TARGET_NAME, targetProp);
        }
    }

    private static void initializeMessageMap()
    {
        try
        {
            IConfiguration loggerMessagesElement = new Configuration(MESSAGE_FILE_PATH);
            Iterator messages = loggerMessagesElement.getChildren(MESSAGE_TAG);
            while(messages.hasNext())
            {
                try
                {
                    IConfiguration messageElement = (IConfiguration)messages.next();
                    String sId = messageElement.getAttribute(ID_ATTRIBUTE);
                    String sMsgNo = messageElement.getAttribute(MSGNO_ATTRIBUTE);
                    String sMessage = messageElement.getValue();
                    // Entries without an ID or with empty text are skipped, and MsgNo may be null.
                    // A repeated ID replaces the earlier entry.
                    if((sId != null) && (sId.length() > 0) && (sMessage != null) && (sMessage.length() > 0))
                    {
                        Map messageMap = new HashMap();
                        messageMap.put(MESSAGE, sMessage);
                        messageMap.put(MSG_NO, sMsgNo);
                        m_MessageMap.put(sId, messageMap);
                    }
                } catch(ConfigurationException cex)
                {
                    // A bad Message element only logs a warning, and reading goes on with the next
                    // one.
                    logMessage(Logger.WARN_PRIORITY, "loggermanager.initialization.problem", cex.getMessage());
                }
            }
        } catch(ConfigurationException ex)
        {
            logMessage(Logger.WARN_PRIORITY, "loggermanager.initialization.problem", ex.getMessage());
        }
    }

    private static void addDefaultTargetsForLogger(org.apache.log4j.Logger logger)
    {
        Enumeration allAppenders = ((Category)logger).getAllAppenders();
        while(allAppenders.hasMoreElements())
        {
            Appender appender = (Appender)allAppenders.nextElement();
            String sAppenderName = appender.getName();
            // A name already present keeps its existing entry.
            if(!m_targets.containsKey(sAppenderName))
            {
                m_targets.put(sAppenderName, appender);
                logMessage(Logger.DEBUG_PRIORITY, "framework.debug", "Target (" + sAppenderName + ") was added");
            }
        }
    }


    private static void addReportMode(String a_sType, IMessageClassifier a_messageClassifier, ArrayList a_TempModeArray)
    {
        // Replacing keeps the old classifier's position in the ordered list, while a new type is
        // appended. For example, [user, priority] with user re-added becomes [user', priority].
        if(m_reportModesMap.containsKey(a_sType))
        { // in that case the mode is to be replaced
            logMessage(Logger.DEBUG_PRIORITY, "framework.debug", "addReportMode(): mode (" + a_sType + ") already exists, override it ");

            Object prevHelper = m_reportModesMap.get(a_sType);

            for(int i = 0; i < a_TempModeArray.size(); i++)
            {
                if(prevHelper == a_TempModeArray.get(i)) // compare the two references
                {
                    a_TempModeArray.set(i, a_messageClassifier);
                    break;
                }
            }
        }
        else
        {
            logMessage(Logger.DEBUG_PRIORITY, "framework.debug", "addReportMode(): mode (" + a_sType + ") does not exist, adding it ");
            a_TempModeArray.add(a_messageClassifier);
        }

        // The map is updated in place right away, unlike the list, which the caller assigns after
        // this returns.
        m_reportModesMap.put(a_sType, a_messageClassifier);

        logMessage(Logger.DEBUG_PRIORITY, "framework.debug", "addReportMode(): mode (" + a_sType + ") was added/updated ");
    }

    private static org.apache.log4j.Logger getLogger(String a_sCategory) throws LoggerException
    {
        // The registry check is case-sensitive, while the root test below ignores case.
        if(!m_loggers.contains(a_sCategory))
            throw new LoggerException("logger " + a_sCategory + " was not found");
        org.apache.log4j.Logger logger = null;
        if(a_sCategory.equalsIgnoreCase(ROOT_LOGGER_CATEGORY))
            logger = org.apache.log4j.Logger.getRootLogger();
        else
            logger = org.apache.log4j.Logger.getLogger(a_sCategory);
        return logger;
    }

    private static void logMessage(int a_nPriority, String a_messageId, String a_additionalText)
    {
        // m_isInitialized becomes true only at the end of init, so every message from init and the
        // helpers it calls goes to standard output with the "[LoggerManager]" prefix.
        if(Logger.m_isInitialized && (!Logger.m_isInitializationProblem))
        {
            Logger.log(CLASS_NAME, a_nPriority, a_messageId, a_additionalText);
        }
        else
        {
            System.out.println("[LoggerManager] " + a_messageId + ": " + a_additionalText);
        }
    }

    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        } catch(ClassNotFoundException e)
        {
            // Turns the checked exception into an error, so the lookup can be used inline in the
            // array initializer in init.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
