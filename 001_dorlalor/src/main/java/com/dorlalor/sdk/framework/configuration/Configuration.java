package com.dorlalor.sdk.framework.configuration;

import com.dorlalor.Titan.framework.utils.StringUtil;
import com.dorlalor.sdk.framework.files.FileManager;
import com.dorlalor.sdk.framework.logger.Logger;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Represents XML configuration files at the JVM level
 */

public class Configuration extends DefaultHandler implements IConfiguration
{
    /**
     * Root node: null here. Child nodes: their enclosing element. endElement uses this link to
     * climb back up.
     */
    private   Configuration        m_parent = null;
    private   String               m_sElementName  = null;
    private   String               m_sValue = null;
    private   String               m_sFileLocation  = null;
    private   HashMap              m_attributes    = null;
    private   ArrayList            m_children    = new ArrayList();
    /**
     * This is the node that receives the next child, attributes and text during parsing. It is
     * null before the root starts and again after the root ends.
     */
    private   Configuration        m_currentParent = null;
    private   Locator              m_locator = null;
 
  
   
    /**
     * This Constructor builds a IConfiguration object from an xml file
     * taking an inputstream as argument
     *
     * This constructor is deprecated; a deprecation warning is logged.
     */
    public Configuration(InputStream a_sXml)
       throws ConfigurationException
    {
        try
        {
        	Logger.log( this, Logger.WARN_PRIORITY, "deprecated.constructor", "Configuration(InputStream a_sXml)" );
        	
        	// Features are set on the factory before newSAXParser, so the parser created
        	// afterwards uses them.
        	SAXParserFactory parserFactory = SAXParserFactory.newDefaultInstance();
        	// Do not resolve external entities.
        	parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        	parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        	SAXParser parser   = parserFactory.newSAXParser();
            
            // This object is the SAX handler; parsing fills this instance as the root of the tree.
            parser.parse(a_sXml, this);
        }
        catch (Exception ex)
        {
        	// Any parse or setup failure reaches the caller as a ConfigurationException, with the
        	// original exception as its cause.
        	throw new ConfigurationException("We could not instantiate IConfiguration due to the following exception", ex);
        }
    }

    /**
     * This Constructor builds a IConfiguration object from an xml file
     * taking the absolute path toward the file as argument
     */
    public Configuration(String a_sXmlFilePath)
       throws ConfigurationException
    {
        // ${...} placeholders in the path are expanded before the file is opened. The error
        // message reports the expanded path.
        String sXmlFilePath = StringResolver.resolve(a_sXmlFilePath);
        try
        {
            SAXParserFactory parserFactory = SAXParserFactory.newDefaultInstance();
            // Do not resolve external entities.
            parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            SAXParser parser   = parserFactory.newSAXParser();
             
            File configFile = FileManager.getFileInfo(sXmlFilePath);
            
            parser.parse(configFile, this);
            
        }
        catch (Exception ex)
        {
        	// Parse and file errors are wrapped with the expanded path. The path and "due" are
        	// joined without a space.
        	throw new ConfigurationException("We could not instantiate IConfiguration for file " + sXmlFilePath + "due to the following exception", ex);
        }
    }
    


    /**
     * Private Constructor
     */
    private Configuration(String a_sElementName, String a_sFileLocation, Configuration a_parent)
    {
        m_sFileLocation = a_sFileLocation;
        m_sElementName = a_sElementName;
        m_parent = a_parent;
    }
     
    
    //***************************************************************************/
    // PUBLIC METHODS
    //***************************************************************************/
    
    /**
     * returns the name of this node (element)
     */
    public String getElementName() { return m_sElementName;}
    

    /**
     * returns the corresponding value of this node (element)
     */
    public String getValue()
    {
    	if (m_sValue == null)
        {
            return null;
        }
        else
        {
            // The text is trimmed and has its placeholders expanded on every call. The raw value
            // is kept unchanged.
            return StringResolver.resolve(m_sValue.trim());
        }
    }

    /**
     * For a given element, allows to retrieve all of its attribute names
     */
    public Iterator getAttributeNames()
    {
        // An element without attributes returns an empty iterator, not null.
        return (m_attributes != null) ? m_attributes.keySet().iterator() : new ArrayList().iterator();
    }

    /**
     * For a given element its attributes, return the attribute's value
     */
    public String getAttribute(String a_sName)
      throws ConfigurationException
    {
        String value = (m_attributes != null) ? (String)m_attributes.get(a_sName) : null;
        
        if(value == null)
        {
             // A missing attribute is an error here. Use the two-argument overload when the
             // attribute is optional.
             throw new ConfigurationFileFormatException(m_sElementName,a_sName,m_sFileLocation);
        }
        else
        {
            return StringResolver.resolve(value);
        }
    }

    /**
     * For a given element its attributes, return the attribute's value
     */
    public String getAttribute(String a_sName, String a_sDefaultValue)
    {
        // Unlike getAttribute(String), neither the stored value nor the default goes through
        // StringResolver.
        String value = (m_attributes != null) ? (String)m_attributes.get(a_sName) : null;
		
		if(value == null)
        {
            value = a_sDefaultValue;
		}
        
        return value;
    }

    /**
     * Returns the first child (element) with the given name,
     * or null if there is none
     */
    public IConfiguration getChild(String a_sName)
    {
	
        if (m_children != null)
        {
            int size = m_children.size();

            for (int i=0; i<size; i++)
            {
                Configuration configuration = (Configuration)m_children.get(i);

                // Names are compared with the qualified element name as it appears in the file.
                // Children are scanned in document order, so the first match wins.
                if (a_sName.equals(configuration.getElementName()))
                {
                    return configuration;
                }
            }

            return null;
        }
        else
        {
            return null;
        }
    }
    
    /**
     * If one wants to have all children of a given element
     * You can call the next method on the Parent
     * This method does not allow you to specified the children's name you want
     * @see {@link #getChildren(String)} if you know the children's name you want
     */
    public Iterator getChildren()
    {
        return (m_children != null) ? m_children.iterator() : null;
    }

    /**
     * If one wants to have a List of its children
     * you can call the next method on the Parent
     * you can specify the name of the children (element) you want to retrieve
     */
    public Iterator getChildren(String a_sName)
    {	
        ArrayList children = new ArrayList();
        
        if (m_children == null)
        {
            return null;
        }
        else
        {
            int size = m_children.size();

            for (int i=0; i<size; i++)
            {
                Configuration configuration = (Configuration)m_children.get(i);

                if (a_sName.equals(configuration.getElementName()))
                {
                	children.add(configuration);
                }
            }

            // The result is a new list, so an absent name gives an empty iterator.
            return children.iterator();
        }
    }

    /**
     * returns the location of the child in the configuration file
     */
    public String getLocation() { return m_sFileLocation; }

    
    //***************************************************************************/
    // SAX related methods and variables
    //***************************************************************************/    
    public void startElement(String a_sNamespaceUri, String a_sElementName, String a_sQualifiedElementName, Attributes a_Attributes)
        throws SAXException
    {
        // If m_currentParent is null, this is the first time startElement gets called,
        // so the root element is stored in this configuration itself
        if (m_currentParent == null)
        {
            // The root's location comes from the parser's locator, which may differ from the
            // location given at construction.
            m_sElementName  = a_sQualifiedElementName;
            m_sFileLocation  = getLocationString();
            m_currentParent = this;

            // Retrieve all attributes
            // And store them in MAP
            int attributesSize = a_Attributes.getLength();

            for (int i = 0; i < attributesSize; i++)
            {
            	// The map is created only when the first attribute arrives, so elements without
            	// attributes keep m_attributes null.
            	if (m_attributes == null)
                {
            		m_attributes = new HashMap();
                }
            
                m_attributes.put(a_Attributes.getQName(i), a_Attributes.getValue(i));
            }
        }
        else
        {
            // All Children of this node must be new elements,
            // Create a new Configuration Object to work with
            Configuration element = new Configuration(a_sQualifiedElementName, getLocationString(), m_currentParent);
 
            // The new child is attached first and then becomes the current node, so its own
            // children and text go to it.
            m_currentParent.m_children.add(element);
            m_currentParent = element;

            // Retrieve all attributes
            // And store them in MAP
            int attributesSize = a_Attributes.getLength();

            for (int i = 0; i < attributesSize; i++)
            {
                if (element.m_attributes == null)
                {
                    element.m_attributes = new HashMap();
            	}
                
				element.m_attributes.put(a_Attributes.getQName(i), a_Attributes.getValue(i));
            }
        }
    }

    public void endElement(String a_sNamespaceUri, String a_sElementName, String a_sQualifiedElementName)
        throws SAXException
    {
        // Climbs back to the enclosing element. After the root ends this sets m_currentParent to
        // null.
        m_currentParent =  m_currentParent.m_parent;
    }


    /**
     * Callback from parser.
     *
     * @param locator
     */
    public void setDocumentLocator(Locator locator) 
    {
        m_locator = locator;
    }

    /**
     * The format is "systemId:line:column", for example "file:/conf/app.xml:12:5". The column is
     * left out when the locator reports a negative one, and "Unknown" is returned before the
     * parser supplies a locator.
     */
    private String getLocationString() 
    {
        if (m_locator == null) 
        {
            return "Unknown";
        }
        else 
            return m_locator.getSystemId() + ":" + m_locator.getLineNumber() +(m_locator.getColumnNumber()<0?"":":"+m_locator.getColumnNumber());
    }

    public void characters(char[] ch, int start, int end)
        throws SAXException
    {
        // The third argument is a length, as SAX passes it, not an end index.
        String value = new String(ch, start, end);
        // SAX may split one text node into several calls, so later chunks are appended. Text that
        // follows a closed child element is also added to the enclosing element's value.
        if (m_currentParent.m_sValue == null || m_currentParent.m_sValue.length() == 0)
        {
            // Newlines and tabs become single spaces, so a value that spans several lines reads as
            // one line.
            String translatedValue = StringUtil.translate(value, 
                                                     new String[]{ "\n", 
                                                              "\t" },
                                                     new String[]{ " ",
                                                              " " });
            m_currentParent.m_sValue = translatedValue;
        }
        else
        {
            if (value != null && value.length() > 0)
            {
                String translatedValue = StringUtil.translate(value, 
                                                         new String[]{ "\n", 
                                                                  "\t" },
                                                         new String[]{ " ",
                                                                  " " });

                m_currentParent.m_sValue += translatedValue;
            }
        }
    }
    
    
    public InputSource resolveEntity(String a_publicId, String a_systemId)
    {
        InputSource dtd = null;
        
        // Only these two exact public and system id pairs are served from DTD copies on the
        // classpath.
        if(a_systemId != null && 
           a_systemId.equals("http://java.sun.com/j2ee/dtds/web-app_2.2.dtd") && 
           a_publicId != null && 
           a_publicId.equals("-//Sun Microsystems, Inc.//DTD Web Application 2.2//EN"))
        {
            InputStream dtdStream = getClass().getResourceAsStream("/com/dorlalor/sdk/framework/configuration/web-app_2_2.dtd");
            dtd = new InputSource(dtdStream);
        }
        else if(a_systemId != null && 
                a_systemId.equals("http://java.sun.com/dtd/web-app_2_3.dtd") && 
                a_publicId != null && 
                a_publicId.equals("-//Sun Microsystems, Inc.//DTD Web Application 2.3//EN"))
        {
            InputStream dtdStream = getClass().getResourceAsStream("/com/dorlalor/sdk/framework/configuration/web-app_2_3.dtd");
            dtd = new InputSource(dtdStream);
        }
        
        // A null result lets the parser handle the entity in its default way.
        return dtd;
    }
      
}
