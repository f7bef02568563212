/*
 * Builds a registry of plugins from configuration and groups them by type. configure first walks
 * the Container/Plugins/Plugin elements. It creates each plugin through Context.getComponent,
 * configures it with its Config child and stores it by name in m_plugins. Only after that does it
 * read the TypesMapping/Map elements, because setMapElement resolves plugin names against plugins
 * that are already registered. Each Map element produces two parallel views keyed by its Type
 * attribute: a list of attribute maps, and an array of resolved IPlugin objects. Subclasses read
 * these views through getPluginList(String), getMapNames and getMapPluginAttributes.
 */
package com.dorlalor.Titan.framework.container;

import com.dorlalor.Titan.framework.container.plugin.IContainerReference;
import com.dorlalor.Titan.framework.utils.OrderMap;
import com.dorlalor.sdk.framework.configuration.ConfigurationException;
import com.dorlalor.sdk.framework.configuration.ConfigurationFileFormatException;
import com.dorlalor.sdk.framework.configuration.IConfiguration;
import com.dorlalor.sdk.framework.logger.Logger;
import com.dorlalor.sdk.framework.management.Context;
import com.dorlalor.sdk.plugins.IPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class Container implements IContainer
{
    
    //--------------------------------------------------------------------------
    // Constants
    //--------------------------------------------------------------------------
    
    protected static final String CONTAINER_ELEMENT       = "Container";
    protected static final String PLUGINS_ELEMENT         = "Plugins";
    protected static final String PLUGIN_ELEMENT          = "Plugin";
    protected static final String CONFIG_ELEMENT          = "Config";
    
    protected static final String TYPES_MAPPING_ELEMENT   = "TypesMapping";
    protected static final String MAP_ELEMENT             = "Map";
    
    protected static final String COMPONENTID_ATTRIBUTE   = "ComponentId";
    protected static final String NAME_ATTRIBUTE          = "Name";
    protected static final String TYPE_ATTRIBUTE          = "Type";
    
    //--------------------------------------------------------------------------
    // Members
    //--------------------------------------------------------------------------
    
    protected OrderMap m_plugins                     = null;
    protected HashMap  m_typeMapping                 = null;
    protected HashMap  m_typeMappingPlugins          = null;
    
    //--------------------------------------------------------------------------
    // Constructor
    //--------------------------------------------------------------------------
    
    public Container()
    {
        m_plugins = new OrderMap();
        m_typeMapping = new HashMap();
        m_typeMappingPlugins = new HashMap();
    }
    
    //=====================================================================================================
    // implementation of IConfigurable
    //=====================================================================================================

    /**
     * Here we first register all the plugins and then read the type mapping
     * and map each type to its plugins. 
     */
    public void configure(IConfiguration a_Configuration) throws ConfigurationException
    {
        
        // find the  container element
        IConfiguration containerElement = a_Configuration.getChild(CONTAINER_ELEMENT);
        // A missing Container element stops configuration with a format error that names that
        // element.
        if(containerElement==null)
            throw new ConfigurationFileFormatException(containerElement, CONTAINER_ELEMENT);
        
        // find the  plugins elements
        Iterator pluginElements = containerElement.getChild(PLUGINS_ELEMENT).getChildren(PLUGIN_ELEMENT);
        // With no Plugin children the method returns here, so a TypesMapping section is not read
        // either.
        if(pluginElements==null)
            return; //!!! return at this point!!!
        
        while(pluginElements.hasNext())
        {
            IConfiguration pluginElement = (IConfiguration)pluginElements.next();
            // Plugins are registered one at a time. The first failure propagates as
            // ConfigurationException, so later elements stay unregistered while earlier ones
            // remain in m_plugins.
            register(pluginElement);
        }
        
        // configure type mapping elements
        IConfiguration typeMappingElement = containerElement.getChild(TYPES_MAPPING_ELEMENT);
        // TypesMapping is optional. A later Map element with the same Type replaces the earlier
        // one, because setMapElement puts its results into HashMaps keyed by Type.
        if(typeMappingElement!=null)
        {
            Iterator mapElements = typeMappingElement.getChildren(MAP_ELEMENT);
            while(mapElements.hasNext())
                setMapElement((IConfiguration)mapElements.next());
        } 
        
    }
    
    
    //-------------------------------------------------------------------------------
    // implementation of IContainer
    //-------------------------------------------------------------------------------

    public String[] getPluginList()
    {
         // Copies the plugin names into a new array sized to m_plugins.size(), so the caller gets
         // its own array.
         String[] result = new String[m_plugins.size()];
         System.arraycopy(m_plugins.getKeysArray(), 0,result, 0, m_plugins.size());
         return result;
     }

    public IPlugin getPlugin(String a_pluginName)
    {
         return (IPlugin)m_plugins.get(a_pluginName);
    }
    
    /**
     * Returns the array that setMapElement built for the type, or null when no Map element
     * declared it. Entries were looked up by name when the mapping was read, so plugins registered
     * afterwards are not reflected.
     */
    public IPlugin[] getPluginList(String a_type) // to be used by derived classes
    {
        return (IPlugin[])m_typeMappingPlugins.get(a_type);
    }
     
    
    //-------------------------------------------------------------------------------
    // private methods
    //-------------------------------------------------------------------------------

    private void register(IConfiguration a_pluginConfig) throws ConfigurationException
    {
        // Declared outside the try so the error log can name the plugin when a later step fails;
        // it stays null if reading the Name attribute failed.
        String  sPluginName =  null;
        
        try
        {
            // get component id and name of plugin
            String   sComponentID   =  a_pluginConfig.getAttribute(COMPONENTID_ATTRIBUTE);
            sPluginName             =  a_pluginConfig.getAttribute(NAME_ATTRIBUTE);
            
            // get the plugin component
            IPlugin  plugin      =  (IPlugin)Context.getComponent(sComponentID);
            
            // configure plugin
            IConfiguration pluginConfigElem =  a_pluginConfig.getChild(CONFIG_ELEMENT);       
            // The plugin is configured before it is stored, so a plugin whose configure throws
            // never appears in m_plugins.
            plugin.configure(pluginConfigElem);
            
            // add the plugin to the plugins map      
            m_plugins.put(sPluginName, plugin);
            
            // Plugins that implement IContainerReference receive this container only after they
            // are stored in the map.
            if(plugin instanceof IContainerReference)
                ((IContainerReference)plugin).setContainer(this);
        }
        catch(Exception ex)
        {
            // An exception from any step, including a failed component lookup or a failed cast to
            // IPlugin, is logged and rewrapped as ConfigurationException.
            Logger.log(this, Logger.ERROR_PRIORITY, "framework.error", "Error when registering " + sPluginName + " PlugIn " + ex.toString());
            throw new ConfigurationException(ex);
        }
    }
    
    protected Iterator getMapNames()
    {
        return m_typeMapping.keySet().iterator();
    }
    
    protected Iterator getMapPluginAttributes(String a_mapType) // attributes include name, id, ...
    {
        // A null type means all plugins, and the iterator then comes from m_plugins itself. A
        // named type iterates its attribute maps instead, and an unknown type gives null.
        if(a_mapType==null)
            return m_plugins.iterator();
        
        ArrayList pluginsList = (ArrayList)m_typeMapping.get(a_mapType);
        
        if(pluginsList!=null)
            return pluginsList.iterator();
        else
            return null;
    }
    
    protected void setMapElement(IConfiguration a_mapElement) throws ConfigurationException
    {
        ArrayList typeList    = new ArrayList();
        // Each Plugin child's attributes are copied into a HashMap of their own, keeping every
        // attribute and not only Name.
        String    sType       = a_mapElement.getAttribute(TYPE_ATTRIBUTE);
        
        // go thru all plugin elements
        Iterator pluginElements = a_mapElement.getChildren(PLUGIN_ELEMENT);
        while(pluginElements.hasNext())
        {
            IConfiguration pluginElement    = (IConfiguration)pluginElements.next();
            HashMap        pluginAttributes = new HashMap();

            // go thru all attributes and copy the information in a hashtable
            Iterator iter = pluginElement.getAttributeNames();
            while(iter.hasNext())
            {
                String sAttrName = (String)iter.next();                    
                pluginAttributes.put(sAttrName, pluginElement.getAttribute(sAttrName)); // add next attribute
            }
            
           // add these attribute list to our list
            typeList.add(pluginAttributes);   
        }
        
        // add the map entry to hashtable
        m_typeMapping.put(sType, typeList);
            
        // map IPlugin objects according to string list
        IPlugin[] iplugins = new IPlugin[typeList.size()];
        // Resolves each attribute map's Name to a registered plugin at the same index, so typeList
        // and the IPlugin array stay parallel. For example, a Map with Plugin Name=a then Name=b
        // gives iplugins[0] = getPlugin("a") and iplugins[1] = getPlugin("b").
        for(int i=0;i<iplugins.length;i++)
        {
            HashMap attribsMap = (HashMap)typeList.get(i);
            iplugins[i] = getPlugin((String)attribsMap.get(NAME_ATTRIBUTE));        
        }
        
        m_typeMappingPlugins.put(sType, iplugins);
    }
}
