package com.dorlalor.sdk.framework.management;

import com.dorlalor.framework.component.IRelease;
import com.dorlalor.sdk.framework.FrameworkException;
import com.dorlalor.sdk.framework.configuration.Configuration;
import com.dorlalor.sdk.framework.configuration.ConfigurationException;
import com.dorlalor.sdk.framework.configuration.IConfiguration;
import com.dorlalor.sdk.framework.files.FileManager;
import com.dorlalor.sdk.framework.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * ContextManager service class
 *
 * This class provides functionality to start and stop contexts.
 *
 */
public class ContextManager
{
    /**
     * Properties tag
     */
    final static String PROPERTIES = "Properties";
    
    /**
     * Property tag
     */
    final static String PROPERTY = "Property";
    
    /**
     * Name attribute
     */
    final static String NAME_ATTRIBUTE = "Name";
    
    /**
     * Value attribute
     */
    final static String VALUE_ATTRIBUTE = "Value";
    
    /**
     * System property name and value for the ORB singleton class
     */
    final static String ORB_SINGLETON_CLASS_NAME = "org.omg.CORBA.ORBSingletonClass";
    /**
     * Value assigned to the ORB singleton system property only when neither the system properties
     * nor the JRE's orb.properties already name one.
     */
    final static String ORB_SINGLETON_CLASS_VALUE = "com.dorlalor.Titan.framework.corba.ORBSingleton";
    
    /**
     * Thread Local Request context
     */
    private static ThreadLocal threadRequest = new ThreadLocal();

    /**
     * Map of contexts
     */
    private static Map m_contexts = Collections.synchronizedMap(new HashMap());

    /**
     * Waiting signal object
     */
    private static Object m_signal = new Object();
    
    /**
     * Logger category used for the start, stop and error messages of this class.
     */
    private static String CATEGORY_NAME = "com.dorlalor.system.ContextManager";

    /**
     * Switches to the new request on the current thread.
     *
     * @param a_requestContext The new request to be switched to.
     * @return  real prev request
     * @throws  ContextNotFoundException if the context is not found or not started
     */
    public static RequestContext switchRequestContext(RequestContext a_requestContext)
    {
        // Captured before any validation so that the caller always gets back the request that was
        // really active on this thread.
        RequestContext oldRequestContext = getRequestContext();

        // A null request is allowed and simply clears the thread's request, which is how callers
        // restore "no request".
        if (a_requestContext != null)
        {
            String sContextId = a_requestContext.getContextId();

            if (sContextId != null)
            {
                // get the corresponding context
                Context ctx = getContext(sContextId);

                // Never true here, because getContext(String) throws ContextNotFoundException
                // itself when the id is unknown.
                if (ctx == null)
                {
                    throw new ContextNotFoundException("Context " + sContextId + " not found");
                }

                // check that the context is started
                String sState = ctx.getPropertyValue("State");
                // Rejects a registered context that is Failed or Stopped, so a thread can only
                // switch into a started context.
                if (!sState.equalsIgnoreCase("Started"))
                {
                    throw new ContextNotFoundException("Context " + sContextId + " not started");
                }
            }
        }

        // The request is stored per thread, so a switch on one thread does not affect the others.
        threadRequest.set(a_requestContext);

        return oldRequestContext;
    }

    /**
     * Returns the request associated with the current thread.
     *
     * @return  The request associated with this thread.
     */
    public static RequestContext getRequestContext()
    {
        return (RequestContext)threadRequest.get();
    }

    /**
     * Wait for the given context name make started.
     *
     * @param a_sContextId The context name to be waited for.
     */
    public static void waitForStartContext(String a_sContextId)
    {
        try
        {
            synchronized(m_signal)
            {
                // Polls at most six times with a 5000 ms timeout each, so the wait is bounded near
                // 30 seconds. A timeout returns silently and does not throw.
                for (int millisecWaited = 0; millisecWaited < 30000; millisecWaited +=5000)
                {
                    // Only registration is checked, not the State, so a context that is registered
                    // but later fails to configure still ends the wait.
                    Object obj = m_contexts.get(a_sContextId);
                    if (obj != null)
                    {
                        Logger.log("trace", Logger.INFO_PRIORITY, "trace", "resuming context: " + a_sContextId);
                        break;
                    }
                    Logger.log("trace", Logger.INFO_PRIORITY, "trace", "waiting for context: " + a_sContextId);
                    // Releases m_signal while waiting so that the notifyAll in startContext can
                    // wake this thread early.
                    m_signal.wait(5000);
                }
            }
        }
        /* If something went wrong we log an error */
        catch(Exception ex)
        {
            // An interrupt lands here and is only logged. The thread's interrupted status is not
            // restored.
            Logger.log(CATEGORY_NAME, Logger.ERROR_PRIORITY, "context.start.error",
                a_sContextId + " cannot wait due to exception " + ex.getMessage());
        }
    }

    /**
     * Returns the context associated with the current thread.
     *
     * @return  The context associated with this thread.
     */
    public static Context getContext()
    {
        RequestContext requestContext = getRequestContext();

        if (requestContext != null)
        {
            String sContextName = requestContext.getContextId();         
            if (sContextName != null)
            {
                // Returns null rather than throwing when the id has no registered context.
                return (Context)m_contexts.get(sContextName);
            }
        }

        // Thrown when the thread has no request or the request carries no context id.
        throw new ContextNotFoundException("Can't receive current context");
    }

    /**
     * Returns all registered contexts.
     *
     * @return  The map of contexts keyed by context id.
     */
    public static Map getAllContexts()
    {
        // Returns the live synchronized map, not a copy. Iterating over it requires synchronizing
        // on the map.
        return m_contexts;
    }

    
    /**
     * Returns a context with a given name.
     *
     * @return  The context registered under the given name.
     */
    static Context getContext(String a_sName) throws ContextNotFoundException {
        Context context = (Context)m_contexts.get(a_sName);

        if (context == null) {
            throw new ContextNotFoundException("Context " + a_sName + " not found");
        }

        return context;
    }

    /**
     * startContext() creates and initializes a context with given name and parent context.
     *
     * @param a_sContextId The id of the context
     * @param a_parentContextId The parent context id
     * @param a_sHomeDir The home directory for corresponding context
     * @param a_sType The type of the context
     * @param a_sLayer The layer associated with this context
     * @param a_appClassLoader Application class loader
     */
    public static void startContext(String a_sContextId, String a_parentContextId, String a_sHomeDir, String a_sType,  String a_sLayer,
                                    Object a_appClassLoader) throws FrameworkException
    {
        IConfiguration viewConfig=null;
        Context context = null;
        Context parentCtx = null;

        // try to get class loader
        if(a_appClassLoader == null) {
            // Falls back to this class's loader. A non-null argument must be a ClassLoader or the
            // cast below throws ClassCastException.
            a_appClassLoader = ContextManager.class.getClassLoader();
        }

        // create context
        if (a_parentContextId == null) {
            context = new Context(null, (ClassLoader)a_appClassLoader);
        } else {
            try {
                parentCtx = getContext(a_parentContextId);

                context = new  Context(parentCtx, (ClassLoader)a_appClassLoader);
            } catch (ContextNotFoundException vnfe) {
                throw new FrameworkException("context " + a_parentContextId
                                     + " was not found, so it can't be the parent of context "+ a_sContextId);
            }
        }

        // This '/'-joined path is stored as ConfigDir. The file lookups further down build their
        // own paths with File.separator.
        String sConfigDir = a_sHomeDir + "/Config/" + a_sLayer;

        // set main properties for the new context
        context.setPropertyValue("ID", a_sContextId);
        context.setPropertyValue("ParentId", a_parentContextId);
        context.setPropertyValue("HomeDir", a_sHomeDir);
        context.setPropertyValue("ConfigDir", sConfigDir);
        context.setPropertyValue("Layer", a_sLayer);
        context.setPropertyValue("Type", a_sType);
        // State is set to Started before configuration runs so that switchRequestContext below
        // accepts this context. A failure later resets it to Failed.
        context.setPropertyValue("State", "Started");

        // set properties specifying application name
        if (a_sType.equals("System"))
        {
            context.setPropertyValue("ApplicationName", null);
            context.setPropertyValue("ApplicationConfigDir", null);
        }
        else if (a_sType.equals("Application"))
        {
            // The application name is the id prefix before ".Application.<layer>", e.g.
            // "Shop.Application.Web" with layer "Web" gives "Shop". If that suffix is missing,
            // indexOf returns -1 and substring throws.
            int len = a_sContextId.indexOf("." + a_sType + "." + a_sLayer);
            String appName = a_sContextId.substring(0, len);

            context.setPropertyValue("ApplicationName", appName);
            context.setPropertyValue("ApplicationConfigDir", sConfigDir);
        }
        else if (a_sType.equals("Title"))
        {
            // get application name from parent
            String sParentId = a_parentContextId;
            String sContextType = a_sType;
            Context parentContext = null;

            try
            {
                // Walks up the parent chain until a context of type Application is reached. A
                // missing ancestor ends the walk with ContextNotFoundException.
                while (!sContextType.equals("Application"))
                {
                    parentContext = getContext(sParentId);
                    sContextType = parentContext.getPropertyValue("Type");
                    sParentId = parentContext.getPropertyValue("ParentId");
                }

                context.setPropertyValue("ApplicationName", parentContext.getPropertyValue("ApplicationName"));
                context.setPropertyValue("ApplicationConfigDir", parentContext.getPropertyValue("ConfigDir"));

                // Cuts the Title id the same way, e.g. "Home.Title.Web" gives the Name "Home".
                int len = a_sContextId.indexOf("." + a_sType + "." + a_sLayer);
                String contextName = a_sContextId.substring(0, len);
                context.setPropertyValue("Name", contextName);
            }
            catch (ContextNotFoundException cex)
            {
                throw new FrameworkException("can't start context, can't find application context");
            }
        }
        else
            throw new FrameworkException("can't start context of the not predefined type");

        // register context
        m_contexts.put(a_sContextId, context);

        // So far we have an empty context registered under the context name.

        // With the next statements fetch and configure context from the corresponding configuration xml file.
        // Get the real previous request context
        RequestContext prevRequestContext = null;
        // The context is already registered even if this block fails, so callers can see it with
        // State Failed.
        try
        {
            // Switch to our new context
            prevRequestContext = ContextManager.switchRequestContext(new RequestContext(a_sContextId));

            /* Instantiate Configuration. */
            String configurationFilePath = null;

            /* If it's not the system context, the configuration lies in the layer directory */
            if(!Context.getProperty("Type").equals("System"))
            {
                // Non-system contexts read context.conf.xml from the layer subdirectory.
                configurationFilePath = FileManager.getFileInfo(a_sHomeDir + File.separator + "Config" + File.separator + a_sLayer + File.separator + "context.conf.xml").getAbsolutePath();
            }
            /* Otherwise, take the classic file */
            else
            {
                configurationFilePath = FileManager.getFileInfo(a_sHomeDir + File.separator + "Config" + File.separator + "context.conf.xml").getAbsolutePath();
                /* For the system context, we load the system configuration */
                String systemFilePath = FileManager.getFileInfo(a_sHomeDir + File.separator + "Config" + File.separator + "system.conf.xml").getAbsolutePath();
                // For the System context, system.conf.xml is loaded first so that its JVM
                // properties are set before the context is configured.
                loadSystemProperties(systemFilePath);
            }

            /* If the configuration file doesn't exist, we throw back an error */
            if(!FileManager.getFileInfo(configurationFilePath).exists())
            {
                throw new FrameworkException("Configuration file not found : " + configurationFilePath);
            }
            viewConfig = new Configuration(configurationFilePath);

            /* We pass the configuration to the context configuration method */
            context.configure(viewConfig);

            /* If we have a parent context, we have to increment its children count */
            if(a_parentContextId!=null)
            {
                // Switching to the parent requires the parent to be Started, otherwise
                // ContextNotFoundException ends up wrapped as a FrameworkException. The finally
                // block restores the caller's request either way.
                ContextManager.switchRequestContext(new RequestContext(a_parentContextId));
                String sChildCount = Context.getProperty("ChildrenCount");
                int nChildCount = 1;
                /* If it was not set, this is the parent's first child */
                if(sChildCount != null)
                {
                    // ChildrenCount is stored as a decimal string, e.g. "2" becomes "3".
                    nChildCount = Integer.parseInt(sChildCount) + 1;
                }
                Context.setProperty("ChildrenCount", Integer.toString(nChildCount));
            }

        }
        /* If some exception occured, we mark the context as failed */
        catch(ConfigurationException configurationException)
        {
            Logger.log(CATEGORY_NAME, Logger.ERROR_PRIORITY, "context.start.error", a_sContextId + " could not be started!");
            context.setPropertyValue("State", "Failed");
            // ConfigurationException is rethrown as is, while any other failure is wrapped in a
            // FrameworkException.
            throw configurationException;
        }
        catch(Exception ex)
        {
            Logger.log(CATEGORY_NAME, Logger.ERROR_PRIORITY, "context.start.error", a_sContextId + " could not be started!");
            context.setPropertyValue("State", "Failed");
            throw new FrameworkException(ex);
        }
        /* Either we're done, or we must set back the old request context */
        finally
        {
            // Switch back to the previous context
            ContextManager.switchRequestContext(prevRequestContext);
        }

        // we started a context, so log it
        Logger.log(CATEGORY_NAME, Logger.INFO_PRIORITY, "context.start", new String[]{a_sContextId});

        // notify all about started context
        synchronized(m_signal)
        {
            // Wakes threads blocked in waitForStartContext. This is reached only when
            // configuration succeeded.
            m_signal.notifyAll();
        }
    }

    /**
     * stopContext() releases the singletons of the specified context,
     * decrements the children count of its parent, marks it as stopped
     * and performs some final garbage collection.
     *
     * @param a_sContextId The id of the context
     */
    public static void stopContext(String a_sContextId)
    {
        RequestContext prevRequestContext = null;
        try
        {
            // Throws ContextNotFoundException for an unknown id. The finally block then clears
            // this thread's request.
            Context context = getContext(a_sContextId); // get required context

            // return if context is already stopped
            if (context.getPropertyValue("State").equalsIgnoreCase("Stopped"))
            {
                // Stopping an already stopped context does nothing. It still passes through the
                // finally block, which clears the thread's request because no previous request was
                // saved.
                return;
            }

            /* Save the previous ctx */
            prevRequestContext = ContextManager.switchRequestContext(new RequestContext(a_sContextId));
            /* Get the context to stop */
            try
            {
                /* Get the context to work with */
                context = getContext();
            } catch (Exception e) {
                /* Nothing cool to do at that point */
            }

            /* It probably occured because the context was deleted. */
            if (context == null) {
                // Reached only if the lookup failed, because getContext throws on a missing id
                // instead of returning null.
                return;
            }

            /* Simple cleanup of the singletons: release function, assuming any others are not our concern */
            Iterator singletonsIter = context.getSingletons().iterator();
            // Only singletons implementing IRelease are released. Others are left untouched.
            while(singletonsIter.hasNext())
            {
                Object object = singletonsIter.next();
                if (object != null && object instanceof IRelease)
                {
                    ((IRelease)object).release();
                }
            }

            // decrement the children count of the parent context
            String sParentContextId = Context.getProperty("ParentId");
            if (sParentContextId != null)
            {
                Context parentCtx = getContext(sParentContextId);
                // A parent that is not registered has already thrown, so this test is always true.
                if (parentCtx != null)
                {
                    // decrement parent's children
                    int childrenCount = Integer.parseInt(parentCtx.getPropertyValue("ChildrenCount"));
                    childrenCount--;
                    parentCtx.setPropertyValue("ChildrenCount", Integer.toString(childrenCount));
                }
            }

            context.setPropertyValue("State", "Stopped");

            /* We order a little gc */
            Runtime.getRuntime().gc();
            // Asks the JVM to collect and finalize objects left over from the stopped context.
            // These are requests the JVM may ignore.
            Runtime.getRuntime().runFinalization();

            /* We log a message */
            Logger.log(CATEGORY_NAME, Logger.INFO_PRIORITY, "context.stop", a_sContextId + " was successfully stopped");

        }
        finally
        {
            // Restores the caller's request only if that context is still Started. Otherwise the
            // thread is left with no request.
            if (prevRequestContext != null)
            {
                // validation of the previous context
                Context prevContext = null;
                try
                {
                    prevContext = getContext( prevRequestContext.getContextId());
                }
                catch (ContextNotFoundException cnfex)
                {
                    // The caller's context has disappeared, so the thread's request is cleared.
                    ContextManager.switchRequestContext(null);
                    prevContext = null;
                }
                if (prevContext != null)
                {
                    if (prevContext.getPropertyValue("State").equalsIgnoreCase("Started"))
                    {
                        ContextManager.switchRequestContext(prevRequestContext);
                    }
                    else
                    {
                        ContextManager.switchRequestContext(null);
                    }
                }
            }
            else
            {
                ContextManager.switchRequestContext(null);
            }
        }
    }

    /**
     * checks if specified context started
     *
     * @param a_sContextId The id of the context
     * @return true - if contxt started
     *         false - otherwise
     */
    static boolean isContextStarted(String a_sContextId)
    {
        Context context = getContext(a_sContextId);

        // An unknown id throws ContextNotFoundException instead of returning false.
        if (context.getPropertyValue("State").equalsIgnoreCase("Started"))
        {
            return true;
        }

        return false;
    }

    /**
     * checks if specified context stopped
     *
     * @param a_sContextId The id of the context
     * @return true - if contxt stopped
     *         false - otherwise
     */
    static boolean isContextStopped(String a_sContextId)
    {
        Context context = getContext(a_sContextId);
        // An unknown id throws ContextNotFoundException instead of returning false.
        if (context.getPropertyValue("State").equalsIgnoreCase("Stopped"))
        {
            return true;
        }

        return false;
    }
    
    /**
     * loadSystemProperties() Loads system properties
     * 
     * @param a_systemFilePath The system configuration file
     */
    public static void loadSystemProperties(String a_systemFilePath) throws Exception {
        // Loading configuration
        Configuration systemConfig = new Configuration(a_systemFilePath); 
        
        // A constructor never yields null, so this return is never taken.
        if(systemConfig == null) {
            return;
        }
        
        // Getting properties element
        IConfiguration propertiesElement = systemConfig.getChild(PROPERTIES);
        if (propertiesElement != null) {
            // Each Property entry becomes a JVM system property. Entries with no Name or no Value
            // are skipped.
            Iterator properties = propertiesElement.getChildren(PROPERTY);
            while(properties.hasNext()) {
                IConfiguration property = (IConfiguration)properties.next();
                
                String sName = property.getAttribute(NAME_ATTRIBUTE);
                String sValue = null;
                
                try
                {
                    sValue = property.getAttribute(VALUE_ATTRIBUTE);
                }
                catch(Exception ex)
                {
                    // do nothing (just getting value can be null)
                }
            
                if ( (sName != null) && (sValue != null) ) {
                    // System properties are global to the JVM, so these values are visible to
                    // every context.
                    System.setProperty(sName, sValue);
                }
            }
        }  
        
        // Runs after the configured properties so that a configured ORB singleton class takes
        // precedence.
        ORBSingletonWorkaround();
    }
    
    private static void ORBSingletonWorkaround() {
        Properties properties = new Properties();
        
        // An explicitly set ORB singleton class is never overridden.
        if(System.getProperty(ORB_SINGLETON_CLASS_NAME) != null) {
            return;
        }
        
        try
        {
            // Only Sun JREs get the default singleton class. Other vendors are left alone.
            if(System.getProperty("java.vendor").startsWith("Sun Microsystems"))
            {
                try
                {
                    File file = new File(System.getProperty("java.home")+"/lib/orb.properties");
                    if(file.exists()) {
                        FileInputStream stream = new FileInputStream(file);        
                        
                        try {
                            properties.load(stream); 
                            
                            // A singleton class named in the JRE's orb.properties also wins over
                            // the default.
                            if(properties.getProperty(ORB_SINGLETON_CLASS_NAME) != null) {
                                return;
                            }
                        }
                        finally {
                            // The stream is closed even when the early return above is taken.
                            stream.close();
                        }
                    }
                }
                catch(Exception ex) {
                    // doing nothing
                }
                
                // Also reached when orb.properties is absent or unreadable, because read errors
                // are swallowed above.
                System.setProperty(ORB_SINGLETON_CLASS_NAME, ORB_SINGLETON_CLASS_VALUE);
                Logger.log(CATEGORY_NAME, 
                        Logger.INFO_PRIORITY, 
                        "framework.info", 
                        ORB_SINGLETON_CLASS_NAME + "=" + '\"' + ORB_SINGLETON_CLASS_VALUE + '\"');
            }
        }
        catch(Exception ex)
        {
            Logger.log(CATEGORY_NAME, 
                    Logger.ERROR_PRIORITY, 
                    "framework.error", 
                    "Cannot set property: " + ORB_SINGLETON_CLASS_NAME);
        }
    }
}
