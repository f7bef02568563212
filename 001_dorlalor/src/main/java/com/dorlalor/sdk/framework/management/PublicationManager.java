package com.dorlalor.sdk.framework.management;

import com.dorlalor.Titan.framework.xml.dom.IXMLDocument;
import com.dorlalor.Titan.framework.xml.dom.XMLDocumentBuilder;
import com.dorlalor.framework.license.LicenseManager;
import com.dorlalor.sdk.framework.FrameworkException;
import com.dorlalor.sdk.framework.configuration.Configuration;
import com.dorlalor.sdk.framework.configuration.ConfigurationException;
import com.dorlalor.sdk.framework.configuration.IConfiguration;
import com.dorlalor.sdk.framework.configuration.StringResolver;
import com.dorlalor.sdk.framework.files.FileManager;
import com.dorlalor.sdk.framework.files.Path;
import com.dorlalor.sdk.framework.logger.Logger;

import java.io.File;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Loads, unloads and registers applications and titles. Most load / unload and
 * test requests are delegated to the {@link ContextManager}.
 */

public class PublicationManager
{
    public static final String BUSINESS_LOGIC = "BusinessLogic";
    public static final String PRESENTATION = "Presentation";
    public static final String TITLE_ELEMENT = "Title";
    public static final String TITLES_ELEMENT = "Titles";
    public static final String APPLICATION_ELEMENT = "Application";
    public static final String NAME_ATTRIBUTE = "Name";
    public static final String PARENT_TYPE_ATTRIBUTE = "ParentType";
    public static final String HOME_DIR_ATTRIBUTE = "HomeDir";
    public static final String PARENT_NAME_ATTRIBUTE = "ParentName";
    public static final String CONFIG_DIR_ATTRIBUTE = "ConfigDir";
    public static final String LOAD_ON_STARTUP = "LoadOnStartup";
    public static final String TITLES_CONFIG_FILE = "Titles.conf.xml";
    public static final String APPLICATIONS_CONFIG_FILE = "Applications.conf.xml";

    public static final String SERVER = "ServerCrb";
    public static final String FILE_MANAGER = "FileMgrCrb";
    public static final String SEARCH_MANAGER = "SearchMgrCrb";
    public static final String XML_PROCESSOR = "XMLProcessorCrb";
    public static final String PDF_PROCESSOR = "PDFProcessorCrb";

    static final String START_FRAMEWORK = "StartFramework";
    static final String STOP_FRAMEWORK = "StopFramework";
    static final String MANUAL_LOAD_VIEW = "ManualLoadView";

    private static boolean m_jreJarsAdded = false;

    private ClassLoader m_ClassLoader = null;

    public PublicationManager()
    {
        this(null);
    }

    public PublicationManager(ClassLoader a_ClassLoader)
    {
        m_ClassLoader = a_ClassLoader;
    }

    /**
     * Loads the application with the given name, without loading titles
     * unless the a_bLoadTitles parameter is set to true
     *
     * @param a_sAppName the application name to load
     * @param a_sLayer the layer from which to load the application BusinessLogic | Presentation
     * @param a_bLoadTitles whether the application's titles should be loaded too
     * @throws FrameworkException
     */
    public void loadApplication(String a_sAppName, String a_sLayer, boolean a_bLoadTitles) throws FrameworkException {
        // if the System context has not yet been started do so
        try {
            // Probing is used only to find out whether the System context exists; a
            // ContextNotFoundException means it still has to be started.
            ContextManager.getContext("System");
        } catch (ContextNotFoundException ex) {
            String sHomeDir = StringResolver.resolve("${enigma.home}/System");
            // The System context has no parent and no class loader, and every application context
            // below is started with "System" as its parent, so this step must come first.
            ContextManager.startContext("System", null, sHomeDir, "System",  null, null);
        }

        // if the application is Business logic application (Server) load the Licence Manager
        if (a_sLayer.equals(BUSINESS_LOGIC)) {
            // Only the BusinessLogic layer initialises the license manager; a Presentation load
            // never does.
            LicenseManager.init();
        }

        if (a_sLayer.equals(PRESENTATION)) {
            // Presentation loads extend java.class.path with the JRE jars; this runs at most once
            // per JVM because of the static flag.
            addJreJarsToClasspath();
        }

        String sAppContextId = null;
        String sHomeDir = null;

        // The application list is read from the System config file on every call, so a
        // registration made since the last load is seen without a restart.
        Configuration applicationsElement = new Configuration("${enigma.home}/System/Config/applications.conf.xml");
        Iterator applications = applicationsElement.getChildren(APPLICATION_ELEMENT);

        // get the current application configuration
        while (applications.hasNext()) {
            IConfiguration appElement = (IConfiguration)applications.next();
            String appName = appElement.getAttribute(NAME_ATTRIBUTE);
            // The first entry whose Name matches wins; later duplicates are ignored. An entry
            // without a Name would make appName null here.
            if (appName.equals(a_sAppName)) {
                sHomeDir = appElement.getAttribute(HOME_DIR_ATTRIBUTE);
                break;
            }
        }

        // if there is no homedir exception
        if (sHomeDir == null) {
            // An unregistered name, or a registered entry without HomeDir, ends the load before
            // any application context is started.
            throw new FrameworkException("can't get application home directory");
        }

        // start the application context
        sAppContextId = a_sAppName + "." + "Application" + "." + a_sLayer;

        // The application context id is name.Application.layer, for example
        // "Shop.Application.BusinessLogic"; the same name can therefore be loaded once per layer.
        ContextManager.startContext(sAppContextId, "System", sHomeDir, "Application", a_sLayer, m_ClassLoader);

        // get the titles file for the current application
        Path titlesConfXmlPath = new Path(sHomeDir).concat("Config/titles.conf.xml");
        File titlesConfXml = FileManager.getFileInfo(titlesConfXmlPath.toString());

        // if it exists load the titles
        if (a_bLoadTitles && titlesConfXml.exists())
        {
            IConfiguration titlesElement = new Configuration(titlesConfXmlPath.toString());

            // for each title element,
            Iterator titles = titlesElement.getChildren(TITLE_ELEMENT);
            while (titles.hasNext()) {
                IConfiguration titleElement = (IConfiguration)titles.next();

                try {
                    String titleName = titleElement.getAttribute(NAME_ATTRIBUTE);
                    // Without ParentName or ParentType a title is attached directly to the
                    // application being loaded.
                    String sParentName = titleElement.getAttribute(PARENT_NAME_ATTRIBUTE, a_sAppName);
                    String sParentType = titleElement.getAttribute(PARENT_TYPE_ATTRIBUTE, "Application");
                    String titleHomeDir = titleElement.getAttribute(HOME_DIR_ATTRIBUTE);

                    loadTitle(titleName, sParentName, sParentType, titleHomeDir, a_sLayer);
                } catch (Exception e) {
                    // One failing title is logged and skipped so that the remaining titles and the
                    // application itself stay loaded.
                    Logger.log(this, Logger.WARN_PRIORITY, "load.title.error", "can't load title, exception: "+e.getMessage());
                }
            }
        }

    }

    /**
     * Loads the title where Server
     *
     * @param a_sTitleName string title to load
     * @param a_sParentName parent name Application
     * @param a_sParentType parent type Application | Title
     * @param a_sHomeDir Home Directory path to look for config property
     * @param a_sLayer the layer in which the loading is done BusinessLogic | Presentation
     */
    public void loadTitle(String a_sTitleName, String a_sParentName, String a_sParentType,
            String a_sHomeDir, String a_sLayer) throws FrameworkException {

        // The id has the form name.Title.layer; for example, title "Guide" in layer "Presentation"
        // gives "Guide.Title.Presentation". The same form is rebuilt in unloadTitle,
        // isTitleLoaded, isTitleUnloaded and setTitleAttributes, so all of them must change
        // together.
        String sTitleContextId = a_sTitleName + "." + "Title" + "." + a_sLayer;
        if (sTitleContextId == null )
            throw new FrameworkException("can't load title without name");
        if (a_sParentName == null || a_sParentType == null )
            throw new FrameworkException("can't load title without a Parent and ParentType attributes");
        // The parent id uses the parent's own type, so a title can hang under an application
        // ("App.Application.BusinessLogic") or under another title ("Book.Title.BusinessLogic"),
        // but always in the same layer as the child.
        String sParentContextId = a_sParentName + "." + a_sParentType + "." + a_sLayer;
        if (a_sHomeDir == null)
            throw new FrameworkException("can't load title without home dirirectory");
        if (a_sLayer == null)
            throw new FrameworkException("can't load title without layer");
        // The context must be started before the extra properties are read, because
        // getTitleAdditionalProperties looks the title context up by id to find its application's
        // home directory.
        ContextManager.startContext(sTitleContextId, sParentContextId, a_sHomeDir, "Title", a_sLayer, m_ClassLoader);

        // set the additional title properties
        Properties additionalTitleProperties = getTitleAdditionalProperties(a_sTitleName, a_sLayer);
        Context titleContext = ContextManager.getContext(sTitleContextId);
        // Attributes from the title's entry in titles.conf.xml are copied onto the context after
        // start, so they override any property of the same name that startContext set.
        setAdditionalTitleProperties(titleContext, additionalTitleProperties);
    }

    /**
     * Unloads the application.
     * Before unloading the application unload all titles associated with it.
     *
     * @param a_sAppName string application to unload
     * @param a_sLayer the layer from which the application should be unloaded
     *        BusinessLogic | Presentation
     */
    public void unloadApplication(String a_sAppName, String a_sLayer) throws FrameworkException {

        // first do a getApplicationTitles.
        Iterator titlesIter = getApplicationTitles(a_sAppName);

        // if its not null then proceed with the unloading
        if (titlesIter != null) {
            try {
                while (titlesIter.hasNext()) {
                    IConfiguration titleElement = (IConfiguration)titlesIter.next();
                    String titleName = titleElement.getAttribute(PublicationManager.NAME_ATTRIBUTE);
                    // Every listed title is stopped in the given layer before the application
                    // context, so no title context outlives its parent.
                    unloadTitle(titleName, a_sLayer);
                }
            } catch (FrameworkException ex) {
                // FrameworkException is rethrown unchanged; any other exception is wrapped, and in
                // both cases the application context is left running.
                throw ex;
            } catch (Exception ex) {
                throw new FrameworkException(ex);
            }
        }

        // after unloading the titles stop the appliacation context itself.
        ContextManager.stopContext(a_sAppName+"."+"Application"+"."+a_sLayer);
    }

    /**
     * UnLoads the title where Server
     * @param a_sTitleName string title to unload
     * @param a_sLayer  (BusinessLogic | Presentation)
     */
    public void unloadTitle(String a_sTitleName, String a_sLayer) {

        String sContextId = a_sTitleName + "." + "Title" + "." + a_sLayer;
        ContextManager.stopContext(sContextId);
    }

    /**
     * This method adds an application entry in the applications.conf.xml file
     * @param a_sAppName application name to add to the applications.conf.xml file
     * @param a_sHomeDir relative home directory name for the application
     * @throws FrameworkException
     */
    public void registerApplication(String a_sAppName, String a_sHomeDir) throws FrameworkException
    {
        try
        {
            // Get the applications configuration file path
            String appConfXmlPath = StringResolver.resolve("${enigma.home}/System/Config/applications.conf.xml");

            // Load the applications configuration document
            XMLDocumentBuilder xmlBuilder = new XMLDocumentBuilder();
            // The file is parsed fresh, so any in-memory Configuration read earlier does not see
            // this change until it is reloaded.
            File appConfXmlFile = FileManager.getFileInfo(appConfXmlPath);
            IXMLDocument applicationsDocument = xmlBuilder.parse(appConfXmlFile);
            Element applicationsElement = applicationsDocument.getDocumentElement();
            NodeList applications = applicationsElement.getElementsByTagName(APPLICATION_ELEMENT);

            // check if the application is already registered
            boolean alreadyRegitered = false;
            for (int i=0;i<applications.getLength();i++)
            {
                Element curAppElement = (Element)applications.item(i);
                String appName = curAppElement.getAttribute(NAME_ATTRIBUTE);
                // Names are compared exactly; registering an existing name keeps the old HomeDir
                // and writes nothing.
                if (appName.equals(a_sAppName))
                {
                    alreadyRegitered = true;
                    break;
                }
            }

            if (!alreadyRegitered)
            {
                // Create new application xml element
                Element newAppElement = applicationsDocument.createElement(APPLICATION_ELEMENT);

                // Set new application attributes
                newAppElement.setAttribute(NAME_ATTRIBUTE, a_sAppName);
                newAppElement.setAttribute(HOME_DIR_ATTRIBUTE, a_sHomeDir);

                // Add the new new application element to DOM
                applicationsElement.appendChild(newAppElement);

                // Save the changes in the applications conf file
                OutputStream os = FileManager.openFileOutputStream(appConfXmlPath, false);
                applicationsDocument.write(os);
            }
        }
        catch (Exception ex)
        {
            // Any failure, including a missing or unparsable file, surfaces as a
            // FrameworkException carrying only the message text.
            throw new FrameworkException("Could not register the application: "+a_sAppName+" because of the following exception: "+ex.getMessage());
        }
    }

    /**
     * Removes the Application entry with the given name from applications.conf.xml and rewrites
     * the file; an unknown name leaves the entries unchanged but the file is still written.
     */
    public void unregisterApplication(String a_sAppName) throws FrameworkException
    {
        try
        {
            // Get the applications configuration file path
            String appConfXmlPath = StringResolver.resolve("${enigma.home}/System/Config/applications.conf.xml");

            // Load the applications configuration document
            XMLDocumentBuilder xmlBuilder = new XMLDocumentBuilder();
            File appConfXmlFile = FileManager.getFileInfo(appConfXmlPath);
            IXMLDocument applicationsDocument = xmlBuilder.parse(appConfXmlFile);
            Element applicationsElement = applicationsDocument.getDocumentElement();

            // Find the application element
            NodeList applicationList = applicationsElement.getElementsByTagName(APPLICATION_ELEMENT);
            Element appElement = null;
            for (int i=0;i<applicationList.getLength();i++)
            {
                Element curAppElement = (Element)applicationList.item(i);
                String appName = curAppElement.getAttribute(NAME_ATTRIBUTE);
                if (appName.equals(a_sAppName))
                {
                    appElement = curAppElement;
                    break;
                }
            }

            // If the application was registered remove the it from the application registry
            if (appElement != null)
            {
                applicationsElement.removeChild(appElement);
            }

            // Save the changes in the application conf file
            OutputStream os = FileManager.openFileOutputStream(appConfXmlPath, false);
            applicationsDocument.write(os);

        }
        catch(Exception ex)
        {
            throw new FrameworkException("Could not un-register the application: "+a_sAppName+" because of the following exception: "+ex.getMessage());
        }
    }

    /**
     * Adds a Title entry to the titles.conf.xml of the application that owns the parent. The
     * parent must already be loaded in at least one layer, because its HomeDir is taken from the
     * running context.
     */
    public void registerTitle(String a_sTitleName, String a_sParentName, String a_sParentType, String a_sHomeDir) throws FrameworkException
    {
        try
        {
            // Get the context of the application owning the title
            Context appContext = getApplicationContext(a_sParentName, a_sParentType);
            String titlesConfXmlPath = appContext.getPropertyValue("HomeDir") + "/Config/titles.conf.xml";

            // Load the titles configuration document
            XMLDocumentBuilder xmlBuilder = new XMLDocumentBuilder();
            File titlesConfXmlFile = FileManager.getFileInfo(titlesConfXmlPath);
            IXMLDocument titlesDocument = xmlBuilder.parse(titlesConfXmlFile);
            Element titlesElement = titlesDocument.getDocumentElement();
            NodeList titles = titlesElement.getElementsByTagName(TITLE_ELEMENT);

            // check if the title is already registered
            boolean alreadyRegitered = false;
            for (int i=0;i<titles.getLength();i++)
            {
                Element curTitleElement = (Element)titles.item(i);
                String titleName = curTitleElement.getAttribute(NAME_ATTRIBUTE);
                if (titleName.equals(a_sTitleName))
                {
                    alreadyRegitered = true;
                    break;
                }
            }
            if (!alreadyRegitered)
            {
                // Create new title xml element
                Element newTitleElement = titlesDocument.createElement(TITLE_ELEMENT);

                // Set new title attributes
                newTitleElement.setAttribute(NAME_ATTRIBUTE, a_sTitleName);
                newTitleElement.setAttribute(HOME_DIR_ATTRIBUTE, a_sHomeDir);
                // Null parent values are left out so that loadApplication falls back to the
                // loading application and the "Application" type.
                if (a_sParentName != null)
                    newTitleElement.setAttribute(PARENT_NAME_ATTRIBUTE, a_sParentName);
                if (a_sParentType != null)
                    newTitleElement.setAttribute(PARENT_TYPE_ATTRIBUTE, a_sParentType);

                // Add the new new titles element to DOM
                titlesElement.appendChild(newTitleElement);

                // Save the changes in the titles conf file
                OutputStream os = FileManager.openFileOutputStream(titlesConfXmlPath, false);
                titlesDocument.write(os);
            }
        }
        catch (Exception ex)
        {
            throw new FrameworkException("Could not register the title: "+a_sTitleName+" because of the following exception: "+ex.getMessage());
        }
    }

    /**
     * Removes a title entry from the titles.conf.xml of the named application. The application
     * must be loaded in some layer; BusinessLogic is tried first, then Presentation, and if
     * neither exists the lookup exception is wrapped as a FrameworkException.
     */
    public void unregisterTitle(String a_sTitleName, String a_sApplicationName) throws FrameworkException
    {
        try
        {
            Context appContext = null;

            // Try to get the application's business logic context
            try
            {
                appContext = ContextManager.getContext(a_sApplicationName+".Application"+"."+BUSINESS_LOGIC);
            } catch (ContextNotFoundException onlyPresentationExists)
            {
                // context doesn't exist, try to get the presentation context
                appContext = ContextManager.getContext(a_sApplicationName+".Application"+"."+PRESENTATION);
            }

            String titlesConfXmlPath = appContext.getPropertyValue("HomeDir") + "/Config/titles.conf.xml";

            // Load the titles configuration document
            XMLDocumentBuilder xmlBuilder = new XMLDocumentBuilder();
            File titlesConfXmlFile = FileManager.getFileInfo(titlesConfXmlPath);
            IXMLDocument titlesDocument = xmlBuilder.parse(titlesConfXmlFile);
            Element titlesElement = titlesDocument.getDocumentElement();

            // Find the title element
            NodeList titleList = titlesElement.getElementsByTagName(TITLE_ELEMENT);
            Element titleElement = null;
            for (int i=0;i<titleList.getLength();i++)
            {
                Element curTitleElement = (Element)titleList.item(i);
                String titleName = curTitleElement.getAttribute(NAME_ATTRIBUTE);
                if (titleName.equals(a_sTitleName))
                {
                    titleElement = curTitleElement;
                    break;
                }
            }

            // If the title was registered remove the it from the titles registry
            if (titleElement != null)
            {
                titlesElement.removeChild(titleElement);
            }

            // Save the changes in the titles conf file
            OutputStream os = FileManager.openFileOutputStream(titlesConfXmlPath, false);
            titlesDocument.write(os);

        }
        catch(Exception ex)
        {
            throw new FrameworkException("Could not un-register the title: "+a_sTitleName+" because of the following exception: "+ex.getMessage());
        }
    }


    /**
     * Writes the given attributes onto the title's entry in titles.conf.xml and pushes the full
     * resulting attribute set to every loaded layer of the title. The title must be loaded in at
     * least one layer to locate the file.
     */
    public void setTitleAttributes(String a_sTitleName, Properties a_attributes) throws FrameworkException
    {
        try
        {
            Context titleContext = null;

            // Try to get the title's business logic context
            try
            {
                titleContext = ContextManager.getContext(a_sTitleName+"."+"Title"+"."+BUSINESS_LOGIC);
            } catch (ContextNotFoundException onlyPresentationExists)
            {
                // context doesn't exist, try to get the presentation context
                titleContext = ContextManager.getContext(a_sTitleName+"."+"Title"+"."+PRESENTATION);
            }

            String appName = titleContext.getPropertyValue("ApplicationName");
            // The application context is taken from the layer of whichever title context was
            // found, with BusinessLogic preferred.
            String sAppContextId = appName + "." + "Application" + "." + titleContext.getPropertyValue("Layer");
            Context appContext = ContextManager.getContext(sAppContextId);
            String titlesConfXmlPath = appContext.getPropertyValue("HomeDir") + "/Config/titles.conf.xml";

            // Load the titles configuration document
            XMLDocumentBuilder xmlBuilder = new XMLDocumentBuilder();
            File titlesConfXmlFile = FileManager.getFileInfo(titlesConfXmlPath);
            IXMLDocument titlesDocument = xmlBuilder.parse(titlesConfXmlFile);
            Element titlesElement = titlesDocument.getDocumentElement();

            // Find the title element
            NodeList titleList = titlesElement.getElementsByTagName(TITLE_ELEMENT);
            Element titleElement = null;
            for (int i=0;i<titleList.getLength();i++)
            {
                Element curTitleElement = (Element)titleList.item(i);
                String titleName = curTitleElement.getAttribute(NAME_ATTRIBUTE);
                if (titleName.equals(a_sTitleName))
                {
                    titleElement = curTitleElement;
                    break;
                }
            }

            // If the title was registered update the title attributes
            if (titleElement != null) {
                // Set the title's attributes
                Enumeration attrNames = a_attributes.propertyNames();
                while (attrNames.hasMoreElements()) {
                    String attrName = (String)attrNames.nextElement();
                    String attrValue = a_attributes.getProperty(attrName);
                    // Existing attributes with the same name are overwritten, including Name or
                    // HomeDir if they are passed in.
                    titleElement.setAttribute(attrName, attrValue);
                }

                // Synchronize the business logic and the presentation with the configuration file
                // Load the inner title configuration into a properties object
                Properties attributes = new Properties();
                NamedNodeMap attributeNodes = titleElement.getAttributes();
                for (int i=0;i<attributeNodes.getLength();i++)
                {
                    Node attrNode = attributeNodes.item(i);
                    // Attribute maps contain only attribute nodes, so this check keeps other node
                    // types out if they ever appear.
                    if (attrNode.getNodeType() == Node.ATTRIBUTE_NODE)
                    {
                        attributes.setProperty(attrNode.getNodeName(), attrNode.getNodeValue());
                    }
                }

                try {
                    // Try to get the title's business logic context
                    titleContext = ContextManager.getContext(a_sTitleName+"."+"Title"+"."+BUSINESS_LOGIC);

                    // Set the new title attribute
                    setAdditionalTitleProperties(titleContext, attributes);
                } catch(ContextNotFoundException ex)
                {
                    // A layer that is not loaded is only logged; the other layer and the file are
                    // still updated.
                    Logger.log(this, Logger.INFO_PRIORITY, "try to set additional title properties for "+
                            a_sTitleName+"."+"Title"+"."+BUSINESS_LOGIC+" "+ex.getMessage());
                }
                try {
                    // Try to get the title's presentation context
                    titleContext = ContextManager.getContext(a_sTitleName+"."+"Title"+"."+PRESENTATION);

                    // Set the new title attribute
                    setAdditionalTitleProperties(titleContext, attributes);
                } catch(ContextNotFoundException ex)
                {
                    Logger.log(this, Logger.INFO_PRIORITY, "try to set additional title properties for "+
                            a_sTitleName+"."+"Title"+"."+PRESENTATION+" "+ex.getMessage());
                }
            }

            // Save the changes in the title conf file
            OutputStream os = FileManager.openFileOutputStream(titlesConfXmlPath, false);
            titlesDocument.write(os);
        }
        catch(Exception ex)
        {
            throw new FrameworkException("Could not update the title: "+a_sTitleName + " attributes because of the following exception: "+ex.getMessage());
        }
    }

    /**
     * This method returns conditional expression representing the result of the
     * situation that the title was loaded
     *
     * @param a_sTitleName string title name
     * @param a_sLayer  BusinessLogic | Presentation
     */
     public boolean isTitleLoaded(String a_sTitleName, String a_sLayer) {

         String sTitleContextId = a_sTitleName + "." + "Title" + "." + a_sLayer;
         return ContextManager.isContextStarted(sTitleContextId);
     }

    /**
     * This method returns conditional expression representing the result of the
     * situation that the title was unloaded
     *
     * @param a_sTitleName string title name
     * @param a_sLayer  BusinessLogic | Presentation
     */
    public boolean isTitleUnloaded(String a_sTitleName, String a_sLayer) {

        String sTitleContextId = a_sTitleName + "." + "Title" + "." + a_sLayer;
        return ContextManager.isContextStopped(sTitleContextId);
    }

    /**
     * Returns a hashmap containing the application context ids and their properties.
     * This method queries the context manager and retrieves all the contexts who's
     * type is "Application" and returns the id and shallow properties of them.
     *
     * @return Map containing application context ids as keys
     *             and a properties object as a value
     */
    public HashMap getApplications()
    {
        // Each value is a fresh Properties copy, so callers can change it without touching the
        // live context.
        HashMap appContexts = new HashMap();

        Map allContexts = ContextManager.getAllContexts();
        for(Iterator iter=allContexts.keySet().iterator(); iter.hasNext();)
        {
            String sContextId = (String)iter.next();
            Context context = (Context)allContexts.get(sContextId);

            // if its an Application context add it to the list.
            if (    (context.getPropertyValue("Type")).equals("Application") )
            {
                Properties appProperties = new Properties();
                appProperties.putAll(context.getContextProperties());
                appContexts.put(sContextId, appProperties);
            }
        }
        return appContexts;
    }

    /**
     * Get all titles configuration chunks associated with a certain application.
     *
     * @param a_sApplicationName the name of the Application whose titles need to be loaded
     * @return Iterator over the titles of the specified application, or null if it has no titles file.
     */
    public Iterator getApplicationTitles(String a_sApplicationName) throws ConfigurationException {

        Iterator titlesIter = null;
        // The path is always enigma.home/Applications/name, independent of the HomeDir recorded in
        // applications.conf.xml.
        String sTitleFilePath = StringResolver.resolve("${enigma.home}/Applications/"+a_sApplicationName+"/Config/titles.conf.xml");

        if (FileManager.getFileInfo(sTitleFilePath).exists()) {
            IConfiguration titlesElement = new Configuration(sTitleFilePath);
            titlesIter = titlesElement.getChildren(PublicationManager.TITLE_ELEMENT);
        }
        return titlesIter;
    }


    /**
     * Returns a hashmap containing the title context ids and their properties.
     * This method queries the context manager and retrieves all the contexts who's
     * type is "Title" and which belong to the given application and layer.
     *
     * @return Map containing title context ids as keys
     *             and a properties object as a value
     */
    public HashMap getTitles(String a_applicationName, String a_layer)
    {
        HashMap titleContexts = new HashMap();

        Map allContexts = ContextManager.getAllContexts();
        for(Iterator iter=allContexts.keySet().iterator(); iter.hasNext();)
        {
            String sContextId = (String)iter.next();
            Context context = (Context)allContexts.get(sContextId);

            // if its a Title context of the requested parent application and layer add it to the list.
            if (    (context.getPropertyValue("Type")).equals("Title") &&
                (context.getPropertyValue("Layer")).equals(a_layer) &&
                (context.getPropertyValue("ApplicationName")).equals(a_applicationName))
            {
                Properties titleProperties = new Properties();
                titleProperties.putAll(context.getContextProperties());
                titleContexts.put(sContextId, titleProperties);
            }
        }
        return titleContexts;
    }

    /**
     * Reads the attributes of the title's entry in its application's titles.conf.xml file.
     */
    private Properties getTitleAdditionalProperties(String a_titleName, String a_layer) throws FrameworkException
    {
        try
        {
            // The title context must already be started in this layer; this is why loadTitle calls
            // this only after startContext.
            Context titleContext = ContextManager.getContext(a_titleName+"."+"Title"+"."+a_layer);
            String appName = titleContext.getPropertyValue("ApplicationName");
            String sAppContextId = appName + "." + "Application" + "." + titleContext.getPropertyValue("Layer");
            Context appContext = ContextManager.getContext(sAppContextId);
            String titlesConfXmlPath = appContext.getPropertyValue("HomeDir") + "/Config/titles.conf.xml";

            // Load the titles configuration document
            IConfiguration titlesElement = new Configuration(titlesConfXmlPath.toString());

            // for each title element,
            Iterator titles = titlesElement.getChildren(TITLE_ELEMENT);
            IConfiguration titleElement = null;
            while (titles.hasNext()) {
                IConfiguration curTitleElement = (IConfiguration)titles.next();
                String titleName = curTitleElement.getAttribute(NAME_ATTRIBUTE);
                // A missing title entry yields an empty Properties object rather than an error.
                if (titleName.equals(a_titleName))
                {
                    titleElement = curTitleElement;
                    break;
                }
            }

            // Construct a properties object for the title element attributes
            Properties attributes = new Properties();

            // If the title xml element was found iterate over its attributes and
            // build the property object from them
            if (titleElement != null)
            {
                Iterator attributeIter = titleElement.getAttributeNames();
                while (attributeIter.hasNext())
                {
                    String attrName = (String)attributeIter.next();
                    String attrValue = titleElement.getAttribute(attrName);
                    attributes.setProperty(attrName, attrValue);
                }
                // Every attribute of the entry is returned, including Name, HomeDir, ParentName
                // and ParentType.
                return attributes;
            }
            else        // If the title xml element was not found return an empty property object
            {
                return attributes;
            }
        }
        catch (Exception ex)
        {
            throw new FrameworkException("Could not get the title: "+a_titleName + " attributes because of the following exception: "+ex.getMessage());
        }
    }

    /**
     * Copies each property onto the context, replacing any value already there; an empty
     * Properties object changes nothing.
     */
    private void setAdditionalTitleProperties(Context a_titleContext, Properties attributes)
    {
        Iterator iter = attributes.keySet().iterator();
        while(iter.hasNext())
        {
            String sPropertyName = (String)iter.next();
            String sPropertyValue = attributes.getProperty(sPropertyName);

            a_titleContext.setPropertyValue(sPropertyName, sPropertyValue);
        }
    }

    /**
     * Finds the application context that owns a parent given by name and type. The BusinessLogic
     * layer is tried before Presentation, and a parent missing from both layers raises
     * ContextNotFoundException with a readable message.
     */
    private Context getApplicationContext(String a_sParentName, String a_sParentType) throws FrameworkException
    {
        // Try getting the parent from the business logic
        String sParentContextId = a_sParentName + "." + a_sParentType + "." + BUSINESS_LOGIC;
        Context parentContext = null;
        try
        {
            parentContext = ContextManager.getContext(sParentContextId);
        } catch (ContextNotFoundException blParentContextNotFound)
        {
            // If getting the parent failed from the business logic then try presentation
            sParentContextId = a_sParentName + "." + a_sParentType + "." + PRESENTATION;
            try
            {
                parentContext = ContextManager.getContext(sParentContextId);
            } catch (ContextNotFoundException prParentContextNotFound)
            {
                throw new ContextNotFoundException("the " + a_sParentType + " " + a_sParentName + " does not exist in the System!!!");
            }
        }

        // If the application context was not the parent get its application context
        if (!a_sParentType.equals("Application"))
        {
            String appName = parentContext.getPropertyValue("ApplicationName");
            String sAppContextId = appName + "." + "Application" + "." + parentContext.getPropertyValue("Layer");
            parentContext = ContextManager.getContext(sAppContextId);
        }

        return parentContext;
    }

    // Appends the JRE's runtime jars to the java.class.path system property, once per JVM
    private void addJreJarsToClasspath()
    {
        if (!m_jreJarsAdded)
        {
            // Three candidate locations are checked so that both a JDK home and a JRE home are
            // covered; only files that exist are added.
            String javaHome = System.getProperty("java.home");

            File[] jars = { new File(javaHome+"/lib/rt.jar"),
                        new File(javaHome+"/lib/tools.jar"),
                        new File(javaHome+"/jre/lib/rt.jar") };

            for (int i=0; i<jars.length; i++)
            {
                if (jars[i].exists())
                {
                    try
                    {
                        // Each jar is appended after the current value with the platform path
                        // separator, for example ":" on Unix systems; a failure to get the
                        // canonical path skips just that jar.
                        System.setProperty("java.class.path", System.getProperty("java.class.path") + System.getProperty("path.separator") + jars[i].getCanonicalPath());
                    } catch (Exception ex){}
                }
            }

            // The flag is set even when no jar was found, so the search is not repeated.
            m_jreJarsAdded = true;
        }
    }
}
