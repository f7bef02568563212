package com.dorlalor.framework.management.jmx;

import com.dorlalor.Titan.crb.ServerAdminCrb;
import com.dorlalor.Titan.crb.ServerAdminCrbOperations;
import com.dorlalor.Titan.crb.ServerCrb;
import com.dorlalor.Titan.crb.ServerCrbOperations;
import com.dorlalor.Titan.framework.xml.dom.IXMLDocument;
import com.dorlalor.Titan.framework.xml.dom.IXMLDocumentBuilder;
import com.dorlalor.Titan.framework.xml.dom.XMLDocumentBuilder;
import com.dorlalor.framework.jmx.EnigmaMBeanDelegate;
import com.dorlalor.sdk.framework.FrameworkException;
import com.dorlalor.sdk.framework.configuration.Configuration;
import com.dorlalor.sdk.framework.configuration.ConfigurationException;
import com.dorlalor.sdk.framework.configuration.IConfiguration;
import com.dorlalor.sdk.framework.files.FileManager;
import com.dorlalor.sdk.framework.files.Path;
import com.dorlalor.sdk.framework.logger.Logger;
import com.dorlalor.sdk.framework.management.Context;
import com.dorlalor.sdk.framework.management.ContextManager;
import com.dorlalor.sdk.framework.management.PublicationManager;
import com.dorlalor.sdk.framework.management.RequestContext;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.transform.TransformerException;

import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * Implementation of IPublicationManagerMBeanDelegate, representing
 * PublicationManager layer which formats return Xml messages and delegates request to
 * appropriate layers.<br>
 * <p>
 * Generic pattern for generating result messages:<br>
 *   &lt;Result Operation="" Status=""&gt;<br>
 *      &lt;Text&gt;<br>
 *        DOM representing result text structure<br>
 *      &lt;/Text&gt;<br>
 *   &lt;/Result&gt;<br>
 * </p>   
 *
 */
public class PublicationManagerMBeanDelegate extends EnigmaMBeanDelegate
        implements IPublicationManagerMBeanDelegate {

    private static final String PUBLICATION_MANAGER_TAG  = "PublicationManager";
    
    private static final String APPLICATION_TAG          = "Application";
    private static final String TITLE_TAG                = "Title";

    private static final String NAME_ATTRIBUTE           = "Name";
    private static final String APPLICATION_ATTRIBUTE    = "Application";
    private static final String LAYER_ATTRIBUTE          = "Layer";
    private static final String STATE_ATTRIBUTE          = "State";

    private static final String STATE_STARTED            = "Started";
    private static final String STATE_START_FAILED       = "Failed";

    private static final String STATE_STOPPED            = "Stopped";
    private static final String STATE_STOP_FAILED        = "Stop failed";

    /**
     * Lazily created singleton; getInstance is not synchronized, so concurrent first calls can
     * create more than one instance.
     */
    private static PublicationManagerMBeanDelegate m_instance = null;

    private PublicationManagerMBeanDelegate () {
        m_moduleName = PUBLICATION_MANAGER_TAG;
    }
    
    /**
     * Get an instance of this singleton class.
     *
     * @return  instance of this class.
     */

    public static PublicationManagerMBeanDelegate getInstance() 
    {
        if (m_instance == null) {
            m_instance = new PublicationManagerMBeanDelegate ();
        }
        return m_instance;
    }

    /* *
     * (non-Javadoc) Returns the state of PublicationManager and all
     * Business Logic layer applications and their titles
     *
     * @return Value of the attribute Result containing the state.
     */
    
    public String getState() 
    {
        String xmlString = null;

        try {
            Element stateElement = getStateElement ();            
            xmlString = createXmlResult ("getState", "OK", stateElement);                   
        }
        catch (TransformerException e) {
            // On XML transform failure the method returns this plain text instead of a Result XML
            // document.
            xmlString = new StringBuffer()
                            .append("Exception occured while getting PublicationManager's state, exception = ")
                            .append(e.toString()).toString();
            Logger.log(this, Logger.WARN_PRIORITY, "jmx.publicationmanager.get.state.error",
                            e.toString());
        }

        return xmlString;
    }
    
    /* *
     * (non-Javadoc) Loads application of the specified name
     *
     * @param a_sApplicationName - name of the Application being loaded.
     * @param a_bLoadTitles - whether to load titles of the specified Application
     * @return Value of the attribute Result.
     */
    
    public String loadApplication(String a_sApplicationName,
                    boolean a_bLoadTitles)
    {
        String xmlString = null;

        try {
            String state = "OK";
            String exceptionMsg = null;
            String sAppState = STATE_STARTED;
            try {
                PublicationManager publicationManager = new PublicationManager ();
                // The third argument false is passed unchanged; titles are loaded separately below
                // only when a_bLoadTitles is set.
                publicationManager.loadApplication(a_sApplicationName,
                                "BusinessLogic", false);
                if (a_bLoadTitles) {
                    loadApplicationTitles(a_sApplicationName);
                }
            }
            catch (Exception e) {
                exceptionMsg = e.toString();
                state = "ERROR";
                sAppState = STATE_START_FAILED;
                
                Logger.log(this, Logger.WARN_PRIORITY, "jmx.publicationManager.load.application.error",
                                a_sApplicationName, "BusinessLogic", e.toString());
            }
            
            Element textElement = createTextElement(APPLICATION_TAG, "", 
                            a_sApplicationName, sAppState, exceptionMsg);
            xmlString = createXmlResult ("loadApplication", state, textElement);
        }
        catch (TransformerException e) {
            xmlString = new StringBuffer().append("Exception occured on loading application = ")
                            .append(a_sApplicationName)
                            .append(", exception = ").append(e.toString()).toString();
            Logger.log(this, Logger.WARN_PRIORITY, "jmx.publicationManager.load.application.error",
                            a_sApplicationName, "BusinessLogic", e.toString());
        }

        return xmlString;
    }
    
    /* *
     * (non-Javadoc) Unloads application and titles of the specified name
     *
     * @param a_sApplicationName - name of the Application being unloaded.
     * @return Value of the attribute Result.
     */
    
    public String unloadApplication(String a_sApplicationName) 
    {
        String xmlString = null;

        try {
            String state = "OK";
            String exceptionMsg = null;
            String sAppState = STATE_STOPPED;
            
            try {
                // Titles are unloaded before the application itself; an exception thrown while
                // collecting titles skips the application unload and reports Stop failed.
                unloadApplicationTitles(a_sApplicationName);
                PublicationManager publicationManager = new PublicationManager ();
                publicationManager.unloadApplication(a_sApplicationName, 
                        "BusinessLogic");                
            }
            catch (Exception e) {
                exceptionMsg = e.toString();
                state = "ERROR";
                sAppState = STATE_STOP_FAILED;
                Logger.log(this, Logger.WARN_PRIORITY, "jmx.publicationmanager.unload.application.error",
                                a_sApplicationName, "BusinessLogic", exceptionMsg);                
            }
            Element textElement = createTextElement(APPLICATION_TAG, "", a_sApplicationName,
                            sAppState, exceptionMsg);
            xmlString = createXmlResult ("unloadApplication", state, textElement);
        }
        catch (TransformerException e) {
            xmlString = new StringBuffer().append("Exception occured on unloading application = ")
                            .append(a_sApplicationName)
                            .append(", exception = ").append(e.toString()).toString();
            Logger.log(this, Logger.WARN_PRIORITY, "jmx.publicationmanager.unload.application.error",
                            a_sApplicationName, "BusinessLogic", e.toString());
        }

        return xmlString;
    }
    
    /* *
     * (non-Javadoc) Loads title of the specified name for the specified application
     *
     * @param a_sTitleName - name of the title being loaded.
     * @param a_sApplicationName - name of application that is title's parent.
     * @return Value of the attribute Result.
     */
    
    public String loadTitle(String a_sTitleName, String a_sApplicationName) 
    {
        String xmlString = null;

        try {
            String exceptionMsg = null;
            String sApplicationContextId = null;            
            String state = "OK"; 
            String sTitleState = STATE_STARTED;
            Element textElement = null;
				
            try {
                PublicationManager publicationManager = new PublicationManager ();
                
                // Check whether title is already loaded
                if (! publicationManager.isTitleLoaded(a_sTitleName,
                                "BusinessLogic"))
                {
                    // Builds the application context id as
                    // "<application>.Application.BusinessLogic", e.g.
                    // "Shop.Application.BusinessLogic", so HomeDir is read from that application's
                    // context.
                    sApplicationContextId = new StringBuffer()
                                .append(a_sApplicationName).append(".").append("Application")
                                .append(".").append("BusinessLogic")
                                .toString();

                    // set BL application's context to read configuration of the Titles
                    ContextManager.switchRequestContext(new RequestContext (sApplicationContextId));
                    Context applicationContext = ContextManager.getContext();

                    // Titles configuration is always looked up at HomeDir +
                    // "Config/titles.conf.xml" of the parent application.
                    String sHomeDir = applicationContext.getPropertyValue("HomeDir");
                    Path titlesConfXmlPath = new Path(sHomeDir).concat("Config/titles.conf.xml");
                    File titlesConfXml = FileManager.getFileInfo(titlesConfXmlPath.toString());
                    if (titlesConfXml.exists()) {
                            // A title missing from the configuration or a missing configuration
                            // file only sets exceptionMsg; state stays OK and Started, and the
                            // Core publication is still loaded below.
                            if (!loadTitleFromConfiguration(titlesConfXmlPath.toString(),
                                            a_sTitleName, "BusinessLogic", a_sApplicationName))
                            {
                                exceptionMsg = new StringBuffer()
                                                .append("Failed to find Title's configuration in ")
                                                .append(titlesConfXml.getPath())
                                                .toString();
                                Logger.log(this, Logger.WARN_PRIORITY, "jmx.publicationmanager.failed.find.title",
                                                a_sTitleName);       
                            }
                    } else {
                        exceptionMsg = new StringBuffer()
                                        .append("Failed to find Titles configuration file (")
                                        .append(titlesConfXml.getPath()).append(")")
                                        .toString();
                        Logger.log(this, Logger.WARN_PRIORITY, "jmx.publicationmanager.failed.find.titles.configuration",
                                        titlesConfXml.getPath());
                    }

                    // load Core publication after the title.
                    // When the title is unloaded it's done as the first step.
                    loadCorePublication(a_sTitleName);
                }
            }
            catch (Exception e) {
                // Uses getMessage here while the other operations use toString, so the Exception
                // text can be null and then no Exception element is written.
                exceptionMsg = e.getMessage();
                state = "ERROR";
                sTitleState = STATE_START_FAILED;
                Logger.log(this, Logger.WARN_PRIORITY, "jmx.publicationmanager.load.title.error",
                                a_sTitleName, a_sApplicationName, exceptionMsg);
            }
            textElement = createTextElement(TITLE_TAG, a_sTitleName, 
                            a_sApplicationName, sTitleState, exceptionMsg);
            xmlString = createXmlResult ("loadTitle", state, textElement);
         }
        catch (TransformerException e) {
            xmlString = new StringBuffer().append("Exception occured on loading title ")
                            .append(a_sTitleName)
                            .append(", exception = ").append(e.toString()).toString();
            Logger.log(this, Logger.WARN_PRIORITY, "jmx.publicationmanager.load.title.error",
                            a_sTitleName, a_sApplicationName, e.toString());
        }

        return xmlString;
    }
    
    /* *
     * (non-Javadoc) Unload title of the specified name.
     *
     * @param a_sTitleName - name of the Title being unloaded.
     * @return Value of the attribute Result containing the state.
     */

    public String unloadTitle(String a_sTitleName) 
    {
        String xmlString = null;

        try {
            String state = "OK";
            String exceptionMsg = null;
            String sTitleState = STATE_STOPPED;
            RequestContext prevRequestContext = null;
            
            try {
                PublicationManager publicationManager = new PublicationManager ();
                
                // Check whether this title is unsloaded.
                // If so, just return and the title will not be removed twice.
                if (! publicationManager.isTitleUnloaded(a_sTitleName,
                        "BusinessLogic"))
                {
                    // unload Core publication first (it's loaded last when title is loaded) 
                    unloadCorePublication(a_sTitleName);                
                    publicationManager.unloadTitle(a_sTitleName, "BusinessLogic");
                }
            }
            catch (Exception e) {
                exceptionMsg = e.toString();
                state = "ERROR";
                sTitleState = STATE_STOP_FAILED;
                Logger.log(this, Logger.WARN_PRIORITY, "jmx.publicationmanager.unload.title.error",
                                a_sTitleName, "BusinessLogic", exceptionMsg);
            }
            finally {
                // prevRequestContext is never assigned in this method, so this always switches the
                // request context to null after the unload attempt.
                ContextManager.switchRequestContext(prevRequestContext);
            }
            
            Element textElement = createTextElement(TITLE_TAG, a_sTitleName, "",
                            sTitleState, exceptionMsg);
            xmlString = createXmlResult ("unloadTitle", state, textElement);
        }
        catch (TransformerException e) {
            xmlString = new StringBuffer().append("Exception occured on unloading title = ")
                            .append(a_sTitleName)
                            .append(", exception = ").append(e.toString()).toString();            
            Logger.log(this, Logger.WARN_PRIORITY, "jmx.publicationmanager.unload.title.error",
                            a_sTitleName, "BusinessLogic", e.toString());
        }

        return xmlString;
    }

    /**
     * Loads a specific Title from a Title configuration
     * xml file using the information read from the configuration.
     *
     * @param   a_sTitlesConfXmlPath name of xml file containing title(s) configuration
     * @param   a_sTitleName         name of title to be loaded
     * @param   a_sLayerName         layer name (e.g. BL)
     * @param   a_sApplicationName   parent application name
     * @return  true if the title was found in configuration and loaded, false if title couldn't be found in the configuration file.
     */

    private boolean loadTitleFromConfiguration(String a_sTitlesConfXmlPath, String a_sTitleName,
                                               String a_sLayerName, String a_sApplicationName)
            throws ConfigurationException, FrameworkException
    {
        // Reads the whole titles configuration file on each call; only the first Title whose Name
        // matches is loaded.
        IConfiguration titlesElement = new Configuration(a_sTitlesConfXmlPath);
        boolean titleWasLoaded = false;

        // find given Title in configuration. If found use
        // information to load the title.
    	Iterator titles = titlesElement.getChildren("Title");
        while (titles.hasNext()) {
            IConfiguration titleElement = (IConfiguration)titles.next();
            String titleName = titleElement.getAttribute(NAME_ATTRIBUTE);
            // titleName comes from the Name attribute; the configuration is expected to give every
            // Title a Name.
            if (titleName.equals(a_sTitleName)) {
                // ParentName defaults to the requested application and ParentType to "Application"
                // when the Title entry omits them.
                String sParentName = titleElement.getAttribute("ParentName",
                                                               a_sApplicationName);
                String sParentType = titleElement.getAttribute("ParentType", "Application");

                String titleHomeDir = titleElement.getAttribute("HomeDir");
                PublicationManager publicationManager = new PublicationManager ();
                publicationManager.loadTitle(a_sTitleName,
                                             sParentName,
                                             sParentType,
                                             titleHomeDir,
                                             a_sLayerName);
                titleWasLoaded = true;
                break;
            }
        }

        return titleWasLoaded;
    }
    
    /**
     * Unloads all titles of the specified application.
     *
     * @param   a_sApplicationName name of application
     */

    private void unloadApplicationTitles(String a_sApplicationName)
            throws ConfigurationException
    {
        PublicationManager publicationManager = new PublicationManager ();
        Iterator titlesIter = publicationManager.getApplicationTitles(a_sApplicationName);

        // A null iterator means the application has no titles; treat it like an empty list.
        if (titlesIter == null) {
        	return;
        }

        while (titlesIter.hasNext()) {
            IConfiguration titleElement = (IConfiguration)titlesIter.next();

            String titleName = titleElement.getAttribute(NAME_ATTRIBUTE);
			// Each title goes through the public unloadTitle, so a failure of one title is logged
			// inside it and does not stop the remaining titles or the application unload.
			unloadTitle(titleName);
        }
    }

    /**
     * Loads all titles of the specified application.
     *
     * @param   a_sApplicationName - application name
     */

    private void loadApplicationTitles(String a_sApplicationName)
            throws ConfigurationException
    {
        PublicationManager publicationManager = new PublicationManager ();
        Iterator titlesIter = publicationManager.getApplicationTitles(a_sApplicationName);

        if (titlesIter == null) {
        	return;
        }

        while (titlesIter.hasNext()) {
            IConfiguration titleElement = (IConfiguration)titlesIter.next();

            String titleName = titleElement.getAttribute(NAME_ATTRIBUTE);

            // load title
            loadTitle(titleName, a_sApplicationName);
        }
    }
        
    /**
     * Loads Core publication related to the Title.
     *
     * @param   a_sTitleName name of the Title for which
     *            the Core publication should be loaded
     * @exception   Exception if loading fails.
     */
    
    private void loadCorePublication(String a_sTitleName) throws Exception 
    {
        String sTitleContextId = null;
        RequestContext prevRequestContext = null;
    
        try {
            // The title context id has the form "<title>.Title.BusinessLogic", e.g.
            // "News.Title.BusinessLogic"; CorePublicationName and ServerCrb are read from that
            // context.
            sTitleContextId = new StringBuffer()
                                        .append(a_sTitleName).append(".").append("Title")
                                        .append(".").append("BusinessLogic")
                                        .toString();

            prevRequestContext = ContextManager.switchRequestContext(
                            new RequestContext (sTitleContextId));
            
            String corePublicationName = Context.getProperty("CorePublicationName");            
            ServerCrb serverCrb = (ServerCrb)Context.getComponent("ServerCrb");
            ServerAdminCrb serverAdmin = ((ServerCrbOperations)serverCrb).GetAdminRef();        
            ((ServerAdminCrbOperations)serverAdmin).LoadPublication(corePublicationName);                
        }
        catch(Exception e) {
            Logger.log(this, Logger.WARN_PRIORITY, "jmx.publicationmanager.load.core.publication.error",
                            a_sTitleName, e.toString());
            // Rethrown after logging so loadTitle reports ERROR; the finally block still restores
            // the previous request context.
            throw e;
        }
        finally {
            // Restores whatever context was active before the switch, even when the load throws.
            ContextManager.switchRequestContext(prevRequestContext);
        }
    }    

    /**
     * Unloads Core publication related to the Title.
     *
     * @param   a_sTitleName name of the Title for which
     *            the Core publication should be unloaded
     * @exception   Exception if unloading fails.
     */
    
    private void unloadCorePublication(String a_sTitleName) throws Exception 
    {
        String sTitleContextId = null;
        RequestContext prevRequestContext = null;
    
        try {
            sTitleContextId = new StringBuffer()
                                        .append(a_sTitleName).append(".").append("Title")
                                        .append(".").append("BusinessLogic")
                                        .toString();

            prevRequestContext = ContextManager.switchRequestContext(
                            new RequestContext (sTitleContextId));
            
            String corePublicationName = Context.getProperty("CorePublicationName");            
            ServerCrb serverCrb = (ServerCrb)Context.getComponent("ServerCrb");
            ServerAdminCrb serverAdmin = ((ServerCrbOperations)serverCrb).GetAdminRef();        
            ((ServerAdminCrbOperations)serverAdmin).UnloadPublication(corePublicationName);                
        }
        catch(Exception e) {
            Logger.log(this, Logger.WARN_PRIORITY, "jmx.publicationmanager.unload.core.publication.error",
                            a_sTitleName, e.toString());
            // Rethrown so unloadTitle reports Stop failed and skips unloading the title itself.
            throw e;
        }
        finally {
            ContextManager.switchRequestContext(prevRequestContext);
        }
    }    
    
    /**
     * Gets management state of Applications and Titles 
     * on BL node. Titles are embedded into application element.
     *
     * @return  Element representing management state of BL Applications and their Titles
     *          Element is a child of &lt;Result Operation="" Status=""&gt; Element
     */
    
    private Element getStateElement() 
    {
        IXMLDocumentBuilder xmlBuilder = new XMLDocumentBuilder ();
        IXMLDocument xmlDocument = xmlBuilder.newDocument();
        Element publicationManagerElement = xmlDocument.createElement (PUBLICATION_MANAGER_TAG);

        appendXmlBLApplications(xmlDocument, publicationManagerElement);    

        Element textElement = xmlDocument.createElement("Text");
        textElement.appendChild (publicationManagerElement);

        return textElement;
    }
    
    /**
     * Appends XML elements representing Business Logic Applications
     * and their Titles to &lt;PublicationManager&gt; element.
     * This is internal method for getState operation
     *
     * @param a_xmlDocument          document representing XML state for Publication Manager
     * @param a_publicationManagerElement   &lt;PublicationManager&gt; XML element of a document
     */

    private void appendXmlBLApplications(IXMLDocument a_xmlDocument,
                    Element a_publicationManagerElement)
    {
        Map contexts = ContextManager.getAllContexts();
        // Applications are collected first so that titles found afterwards can be attached to them
        // by ApplicationName.
        Map applicationsMap = getAllBLApplications(contexts);
        applicationsMap = appendAllTitles(applicationsMap, contexts);
        
        Iterator applicationsNamesIter = applicationsMap.keySet().iterator();
        Element applicationElement = null;

        while (applicationsNamesIter.hasNext()) {
            String sApplicName = (String)applicationsNamesIter.next();
            Map applicationMap = (Map)applicationsMap.get(sApplicName);
            applicationElement = createApplicationElement(a_xmlDocument, sApplicName, applicationMap);
            appendXmlApplicationTitles(a_xmlDocument, applicationElement, (Map)applicationMap.get("Titles"));

            a_publicationManagerElement.appendChild(applicationElement);
        }
    }
    
    /**
     * This method collects all BL applications from context list
     * 
     * @param a_contexts            contexts where application will be looked for 
     * @return Map                  map with all of the BL applications
     */
    private Map getAllBLApplications(Map a_contexts) 
    {
        Map blApplications = new HashMap();
    
        String sLayerName = null;
        String sType = null;
        String sApplicName = null;
        Context context = null;
        
        Iterator contextIterator = a_contexts.entrySet().iterator();
        while (contextIterator.hasNext())
        {
            Map.Entry entry = (Map.Entry)contextIterator.next();
    
            context = (Context)entry.getValue();
            sType = context.getPropertyValue("Type");
            sLayerName = context.getPropertyValue("Layer");
    
            // Only contexts of Type Application on the BusinessLogic layer are included; the check
            // is case-insensitive and expects both properties to be present.
            if ((sType.equalsIgnoreCase("Application"))
                    && (sLayerName.equalsIgnoreCase("BusinessLogic")))
            {
                Map applicationMap = new HashMap();
                String sAppState = context.getPropertyValue("State");
                applicationMap.put(STATE_ATTRIBUTE, sAppState); 
    
                sApplicName = context.getPropertyValue("ApplicationName");
                // Applications are keyed by ApplicationName; two contexts with the same name keep
                // only the last one seen.
                blApplications.put(sApplicName, applicationMap);
            }
        }           
    
        return blApplications;
    }
    
    private Map appendAllTitles(Map a_applications, Map a_contexts)
    {
        String sLayerName = null;
        String sContextType = null;
        String sApplicName = null;
        String sTitleName = null;
        Context context = null;
        
        Iterator iterator = a_contexts.entrySet().iterator();
        while (iterator.hasNext())
        {
            Map.Entry entry = (Map.Entry)iterator.next();
    
            context = (Context)entry.getValue();
            sContextType = context.getPropertyValue("Type");
            sLayerName = context.getPropertyValue("Layer");
    
            // find whether is title
            if ((sContextType.equalsIgnoreCase("Title"))
                && (sLayerName.equalsIgnoreCase("BusinessLogic")))
            {
                // if so, find which application does it belong to
                Map titleMap = createTitleMap(context);
                sApplicName = context.getPropertyValue("ApplicationName");
                                
                // and add it to titles
                Map applicMap = (Map)a_applications.get(sApplicName);    
                sTitleName = context.getPropertyValue("Name");
                
                addTitleToApplication(titleMap, sTitleName, applicMap);
            }
        }
        
        return a_applications;
    }
    
    private Map createTitleMap(Context a_context)
    {
        Map titleMap = new HashMap();
        String sTitleState = a_context.getPropertyValue("State");
        titleMap.put(STATE_ATTRIBUTE, sTitleState);
        
        return titleMap;
    }
    
    private void addTitleToApplication(Map a_titleMap, String a_sTitleName, 
                    Map a_applicMap)
    {
        Map titlesMap = null;
        if (a_applicMap != null)
        {
            titlesMap = (Map)a_applicMap.get("Titles");
            if (titlesMap == null)
            {
                titlesMap = new HashMap();
            }
            // Titles are keyed by Name, so a duplicate title name within one application
            // overwrites the earlier state.
            titlesMap.put(a_sTitleName, a_titleMap);
            
            a_applicMap.put("Titles", titlesMap);
        }    
        else
        {
            // A title whose application is unknown is logged and left out of the state XML.
            Logger.log(this, Logger.ERROR_PRIORITY, "framework.error", "applicMap == null");
        }
    }

    /**
     * Creates &lt;Application&gt; XML element representing BL
     * application and its state attributes.
     *
     * @param a_xmlDocument      document representing XML state for Publication Manager
     * @param a_sApplicName      application name
     * @param a_applicationMap   map with the application's attributes
     *                          (key State)
     *
     * @return Element representing application
     */
     
    private Element createApplicationElement(IXMLDocument a_xmlDocument, 
                    String a_sApplicName, Map a_applicationMap)
    {
        // Create an Application element           
        Element applicationElement = a_xmlDocument.createElement(APPLICATION_TAG);
        applicationElement.setAttribute(NAME_ATTRIBUTE, a_sApplicName);
        applicationElement.setAttribute(LAYER_ATTRIBUTE, "BusinessLogic");
        String sAppState = (String)a_applicationMap.get(STATE_ATTRIBUTE);
        applicationElement.setAttribute(STATE_ATTRIBUTE, sAppState);
        
        return applicationElement;
    }
    
    /**
    * Appends all Title XML elements to the Application's XML element.
    * Title attributes are taken from TitleMap.
    *
    * @param a_xmlDocument        document representing XML state for Publication Manager
    * @param a_applicationElement application element to which title are being appended
    * @param a_titlesMap       map of the application's titles
    */
    
    private void appendXmlApplicationTitles(IXMLDocument a_xmlDocument, 
                    Element a_applicationElement, Map a_titlesMap)
    {
        // When there is not titles loaded then the a_titlesMap can 
        // be a null value.
        if(a_titlesMap == null)
        	return;
        Element titleElement = null;
        Iterator titlesNamesIter = a_titlesMap.keySet().iterator();
    
        while (titlesNamesIter.hasNext()) 
        {
            String sTitleName = (String)titlesNamesIter.next();
            Map titleMap = (Map)a_titlesMap.get(sTitleName);
            String sTitleState = (String)titleMap.get(STATE_ATTRIBUTE);
    
            titleElement = a_xmlDocument.createElement(TITLE_TAG);
            titleElement.setAttribute(NAME_ATTRIBUTE, sTitleName);
            titleElement.setAttribute(STATE_ATTRIBUTE, sTitleState);
            
            a_applicationElement.appendChild(titleElement);
        }
    }
    
    /**
    * Creates &lt;Application&gt; or &lt;Title&gt; Element but with 
    * &lt;Text&gt; as its parent. <br>
    * Generates structure Text/Application(or Title)/Exception(optional)
    *
    * @param   a_sTagName          application or title
    * @param   a_sTitleName        title name    
    * @param   a_sApplicationName  name of the application  
    * @param   a_sState  application/title's state
    * @param   a_exceptionMsg      exception message that occured   
    *
    * @return  Element containing Application or Title XML element and its attributes, as a child of &lt;Text&gt; Element.
    */
    
    private Element createTextElement(String a_sTagName, String a_sTitleName,
                    String a_sApplicationName, String a_sState, String a_exceptionMsg)
    {
        IXMLDocumentBuilder xmlBuilder = new XMLDocumentBuilder ();
        IXMLDocument xmlDocument = xmlBuilder.newDocument();
    
        Element textElement = xmlDocument.createElement("Text");    
        Element element =  xmlDocument.createElement(a_sTagName);
    
        if (a_sTagName.equals(TITLE_TAG)) {
            element.setAttribute(NAME_ATTRIBUTE, a_sTitleName);
            // Application is added only when a non-empty name is given; unloadTitle passes "" so
            // its result has no Application attribute.
            if (!a_sApplicationName.equals("")) {
                element.setAttribute(APPLICATION_ATTRIBUTE, a_sApplicationName);
            }
        } else {
            element.setAttribute(NAME_ATTRIBUTE, a_sApplicationName);
        }
        
        element.setAttribute(STATE_ATTRIBUTE, a_sState);
        textElement.appendChild(element);
    
        // An Exception child is written only when a message exists, so successful results contain
        // just the Application or Title element.
        if (a_exceptionMsg != null) {
            Element exceptionElement = xmlDocument.createElement("Exception");
            Text exceptionTextNode = xmlDocument.createTextNode(a_exceptionMsg);
            exceptionElement.appendChild(exceptionTextNode);
            textElement.appendChild(exceptionElement);
        }
        
        return textElement;
    }
}
