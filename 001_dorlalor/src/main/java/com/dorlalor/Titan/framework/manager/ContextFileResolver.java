/*
 * Builds configuration file paths and context names from properties held in the shared Context.
 * The three directory constants are resolved once, when the class is initialized: each one looks
 * up a Context property and turns it into an absolute path through FileManager. Those properties
 * must therefore be set before the class is first touched. File lookups try a more specific
 * directory first and fall back to a more general one when the file is not there.
 */
package com.dorlalor.Titan.framework.manager;

import com.dorlalor.sdk.framework.files.FileManager;
import com.dorlalor.sdk.framework.management.Context;

public class ContextFileResolver
{
    public static final String CONF_FILE_SUFFIX = ".conf.xml";
    
    private static final String m_fileSeparator = "/";

    private static final String CONFIG_DIR = "Config";
    private static final String SYSTEM_DIR = "System";
    private static final String BUSINESS_LOGIC_DIR = "BusinessLogic";
    private static final String PRESENTATION_DIR = "Presentation";

    /**
     * This constant and the business-logic one end with a slash, so callers can append a file name
     * directly. TITLES_DEFAULT_DIR gets no trailing separator.
     */
    public static final String SYSTEM_PRESENTATION_CONF_DIR =
    	FileManager.getFileInfo(Context.getProperty("titan.system.presentation.config.dir")).getAbsolutePath() + m_fileSeparator;
    
    public static final String SYSTEM_BUSINESSLOGIC_CONF_DIR =
    	FileManager.getFileInfo(Context.getProperty("titan.system.businessLogic.config.dir")).getAbsolutePath()
        + m_fileSeparator;

    public static final String TITLES_DEFAULT_DIR =
    	FileManager.getFileInfo(Context.getProperty("titan.titles.default.dir")).getAbsolutePath();

    /**
     * resolve absolute file path
     * @param a_fileName - name of file to resolve
     * @return - absolute file path
     */
    public static String resolveFilePath(String a_fileName)
    {
        String contextName = getCurrentContextName();
        
        // use ConfigDir in all IO operation (with ApplicationConfigDir as a default)

        String filePath = getTitleConfigDir() + a_fileName;
        
        // For example, with ConfigDir "/t" and ApplicationConfigDir "/a", "x.conf.xml" resolves to
        // "/t/x.conf.xml" if that file exists. Otherwise it resolves to "/a/x.conf.xml", and that
        // fallback path is returned without checking whether it exists.
        if(FileManager.getFileInfo(filePath).exists())
            return filePath;
            
        return getApplicationConfigDir() + a_fileName;
    }

    // Applications Context name only
    public static String getCurrentContextName()
    {
        return Context.getProperty("ID");
    }
    
    public static String getApplicationName()
    {
        return Context.getProperty("ApplicationName");
    }
    
    public static String getTitleConfigDir()
    {
        return Context.getProperty("ConfigDir") + "/";
    }
    
    public static String getApplicationConfigDir()
    {
        return Context.getProperty("ApplicationConfigDir") + "/";
    }
    
    public static String getSystemConfigDir()
    {
        String sLayer = Context.getProperty("Layer");
        // Any Layer value other than exactly "BusinessLogic" selects the presentation directory,
        // including unknown values. If the Layer property is null, the equals call throws
        // NullPointerException.
        return sLayer.equals(BUSINESS_LOGIC_DIR)? SYSTEM_BUSINESSLOGIC_CONF_DIR : SYSTEM_PRESENTATION_CONF_DIR; 
    }
    
    public static String getSystemBusinessLogicConfigDir()
    {
        return SYSTEM_BUSINESSLOGIC_CONF_DIR; 
    }

    public static String getSystemPresentationConfigDir()
    {
        return SYSTEM_PRESENTATION_CONF_DIR; 
    }

    public static String getTitlesDefaultDir()
    {
        return TITLES_DEFAULT_DIR; 
    }

    public static String getCommonContextName()
    {
        return getCommonContextName("Default");
    }

    public static String getCommonContextName(String a_applicationName)
    {
        // For example, application "Default" in layer "Presentation" gives
        // "Default.Application.Presentation".
        return a_applicationName + ".Application." + getCurrentLayer();
    }
    
    public static String resolveFrameworkFile(String a_fileName)
    {
        String contextName = getCurrentContextName();
        
        String filePath = getApplicationConfigDir() + a_fileName;
        
        // The application copy wins; otherwise the path falls back to the system directory chosen
        // by the current layer.
        if(FileManager.getFileInfo(filePath).exists())
            return filePath;
        else
        	return getSystemConfigDir() + a_fileName;
    }
    
    public static String getTitleLayerConfigDir(String a_titleName, String a_titleParentDir)
    {
        // For example, title "T" under "/titles" in layer "BusinessLogic" gives
        // "/titles/T/Config/BusinessLogic", with no trailing separator.
        return a_titleParentDir + m_fileSeparator + a_titleName + m_fileSeparator 
            + CONFIG_DIR + m_fileSeparator + getCurrentLayer(); 
    }
    
    public static String getCurrentLayer()
    {
        return Context.getProperty("Layer");
    }
    
}
