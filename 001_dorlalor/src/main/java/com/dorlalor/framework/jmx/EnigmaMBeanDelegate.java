package com.dorlalor.framework.jmx;

import com.dorlalor.Titan.framework.xml.dom.IXMLDocument;
import com.dorlalor.Titan.framework.xml.dom.IXMLDocumentBuilder;
import com.dorlalor.Titan.framework.xml.dom.XMLDocumentBuilder;
import com.dorlalor.sdk.framework.files.FileManager;
import com.dorlalor.sdk.framework.files.Path;
import com.dorlalor.sdk.framework.logger.Logger;

import java.io.File;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * Base class for MBean delegates, allowing the creation of
 * xml result via the createXmlResult methods.
 */
public abstract class EnigmaMBeanDelegate
{
    ////////////////////////////////////////////////////////////////////////////////
    // Constants
    ////////////////////////////////////////////////////////////////////////////////

    // tags
    protected static final String JMX_RESULT_TAG = "JMXResult";
    protected static final String STATE_TAG = "State";
    protected static final String MODULE_TAG = "Module";
    protected static final String TIMESTAMP_TAG = "Timestamp";
    protected static final String TEXT_TAG = "Text";
    protected static final String EXCEPTION_TAG = "Exception";

    /**
     * Header attributes: State@Value, Module@Name, Timestamp@Date and Timestamp@Time.
     */
    private static final String MODULE_NAME_ATTRIBUTE = "Name";
    private static final String STATE_VALUE_ATTRIBUTE = "Value";
    private static final String DATE_ATTRIBUTE        = "Date";
    private static final String TIME_ATTRIBUTE        = "Time";

    // state possible values
    protected static final String STATE_VALUE_OK      = "OK";
    /**
     * These values are written unchecked into the Value attribute of the State element.
     */
    protected static final String STATE_VALUE_WARNING = "WARNING";
    protected static final String STATE_VALUE_ERROR = "ERROR";

    ////////////////////////////////////////////////////////////////////////////////
    // members
    ////////////////////////////////////////////////////////////////////////////////
    
    /**
     * MBean module name. Implementation of this abstract class has to set this value.
     */
    protected String m_moduleName = null;
    
    /**
     * Get the MBean module name. 
     * @return the MBean module name. 
     */
    protected final String getModuleName() { return m_moduleName;}

    /////////////////////////////////////////////////////////////////////////
    // Implementation
    /////////////////////////////////////////////////////////////////////////

    /**
     * Create and return the xml formated MBean result.<BR>
     * If there is no xsl style sheet file present in System/Config/Jmx, dirrectory, the
     * method return the xml result as a string formated by the IXMLDocument<BR>
     * If a xsl style sheet file exist, the result return by this method is the formated
     * xml by this style sheet file.<BR>
     * No check about the xml result. The result returned may be an invalid xml according
     * to its schema.
     * @param a_operationName the operation involved in writing the result
     * @param a_state the state of the MBean (i.e. EnigmaMbeanDelegate.STATE_VALUE_OK)
     * @param a_textElement the text part of the xml result.
     * @return the MBeanResult formated according the xml style sheet file associated to the MBean.
     * @throws TransformerException thrown if a error happen during the writing of the result
     */
    protected final String createXmlResult(String a_operationName, String a_state, Element a_textElement) throws TransformerException

    {

        // the complete xml result document
        IXMLDocument xmlDocument = createXmlDocument(a_state, a_textElement);

        // the result to be return
        String xmlString = null;

        // the moduleName;
        String moduleName = getModuleName();
        
        // check if exits a xsl sytyle sheet file for the module
        Path xslPath = new Path(XSL_DIR + moduleName + ".xsl");
        // The stylesheet is chosen by module name, e.g. module "Cache" looks for "Cache.xsl" in
        // XSL_DIR; a null module name looks for "null.xsl".
        File xslFile = FileManager.getFileInfo(xslPath.toString());

        // result according the file found or not
        Logger.log(this, Logger.DEBUG_PRIORITY, "jmx.look.xsl.file", xslFile.getName());
        // Without a stylesheet the document text is returned as built, and the operation name is
        // not used.
        if (xslFile.exists())
        {
            Logger.log(this, Logger.DEBUG_PRIORITY, "jmx.found.xsl.file", xslFile.getName());

            // A new factory and transformer are made on each call, so the stylesheet file is read
            // again every time.
            StreamSource xsl = new StreamSource(xslFile);
            
            // create a document source from our document
            DOMSource xml = new DOMSource(xmlDocument);

            // Transform the XML
            Transformer xslt = TransformerFactory.newInstance().newTransformer(xsl);

            // Result will be StreamResult. The features of the result are retrieved
            // from the style sheet definition (output parameters)
            StreamResult transformationOutput = new StreamResult(new StringWriter());

            // operation attributes will be used by the xsl document (@operation)
            xslt.setParameter("operation", a_operationName);

            // get the styled document in the desired output format
            xslt.transform(xml, transformationOutput);
            // The output method and encoding come from the stylesheet's own output settings.
            xmlString = transformationOutput.getWriter().toString();
        }
        else // xsl file not found
        {
            Logger.log(this, Logger.DEBUG_PRIORITY, "jmx.xsl.file.not.found", xslFile.getName());

            xmlString = xmlDocument.toString();
        }
        
        // The full result is logged at debug priority, whichever branch produced it.
        Logger.log(this, Logger.DEBUG_PRIORITY, "framework.debug", "xml result = "+ xmlString);

        return xmlString;
    }

    /**
     * Create and return the xml formated MBean result.<BR>
     * If there is no xsl style sheet file present in System/Config/Jmx, dirrectory, the
     * method return the xml result as a string formated by the IXMLDocument<BR>
     * If a xsl style sheet file exist, the result return by this method is the formated
     * xml by this style sheet file.<BR>
     * No check about the xml result. The result returned may be an invalid xml according
     * to its schema.
     * @param a_operationName the operation performed by the MBean
     * @param a_state the MBean delegate state (i.e. EnigmaMbeanDelegate.STATE_VALUE_OK)
     * @param a_text the text part of the xml result.
     * @return the MBeanResult formated according the xml style sheet file associated to the MBean.
     * @throws TransformerException thrown if a error happen during the writing of the result
     */
    protected final String createXmlResult(String a_operationName, String a_state, String a_text) throws TransformerException
    {
        // The Text element is built in a scratch document; createXmlDocument imports a deep copy,
        // so the caller's element may belong to any document.
        IXMLDocumentBuilder xmlBuilder = new XMLDocumentBuilder();
        IXMLDocument xmlDocument = xmlBuilder.newDocument();

        Element textElement = xmlDocument.createElement(TEXT_TAG);
        Text textTypeNode = xmlDocument.createTextNode(a_text);
        textElement.appendChild(textTypeNode);

        return createXmlResult(a_operationName, a_state, textElement);
    }

    /**
     * Create a new IXMLDocument containing of the whole result
     * @param a_state the mbean state
     * @param a_textElement the text result content
     * @return the created document
     */
    private final IXMLDocument createXmlDocument(String a_state, Element a_textElement)
    {
        // create a new xml document
        IXMLDocumentBuilder xmlBuilder = new XMLDocumentBuilder();
        IXMLDocument xmlDocument = xmlBuilder.newDocument();

        // create the document header and get root element of header
        Element jmxResultElement = createDocumentHeader(xmlDocument, a_state);
        
        // add the result of the text element
        Node importedTextNode = xmlDocument.importNode(a_textElement, true);
        // A node from another document cannot be appended directly under DOM rules, which is why
        // the imported copy is used.
        jmxResultElement.appendChild(importedTextNode);

        // The root is attached last, after all its children; the document has the single root
        // JMXResult.
        xmlDocument.appendChild(jmxResultElement);
        return xmlDocument;
    }
    
    /**
     * Create the document header part
     * @param a_xmlDocument the document where to create the header
     * @param a_state the state of this create xml
     * @return the root element of the header part
     */
    private final Element createDocumentHeader(IXMLDocument a_xmlDocument, String a_state)
    {
        // Child order is fixed: State, Module, Timestamp, then the text element appended by the
        // caller.
        Element jmxResultElement = a_xmlDocument.createElement(JMX_RESULT_TAG);
        
        //State
        Element stateElement = createStateElement(a_xmlDocument, a_state);
        jmxResultElement.appendChild(stateElement);

        // Module name
        Element moduleElement = createModuleElement(a_xmlDocument);
        jmxResultElement.appendChild(moduleElement);

        // timespamp
        Element timeElement = createTimestampElement(a_xmlDocument);
        jmxResultElement.appendChild(timeElement);

        return jmxResultElement;
    }
    
    /**
     * Create the State element of the header
     * @param xmlDocument the document where to create the State element
     * @param state the value of the state element (i.e. EnigmaMbeanDelegate.STATE_OK)
     * @return the state element
     */
    private final Element createStateElement(IXMLDocument xmlDocument, String state)
    {
        Element stateElement = xmlDocument.createElement(STATE_TAG);
        stateElement.setAttribute( STATE_VALUE_ATTRIBUTE, state );
        return stateElement;
    }
    
    /**
     * Create the Module element of the header
     * @param xmlDocument the document where to create the Module element
     * @return the module element
     */
    private final Element createModuleElement(IXMLDocument xmlDocument)
    {
        Element moduleElement = xmlDocument.createElement(MODULE_TAG);
        
        String moduleName = getModuleName();
        // m_moduleName must be set by the subclass before any result is built.
        moduleElement.setAttribute(MODULE_NAME_ATTRIBUTE, moduleName);

        return moduleElement;
    }
    
    /**
     * Create the timestamp element of the header
     * @param a_xmlDocument the document where creating the timestamp element.
     * @return the timestamp element
     */
    private final Element createTimestampElement(IXMLDocument a_xmlDocument)
    {
        Element timeElement = a_xmlDocument.createElement(TIMESTAMP_TAG);
        
        
        // Uses the server's clock and default time zone.
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        
        String dateStr = null ;
        String timeStr = null;
        try
        {
            // Locale.US keeps the three-letter month abbreviations in English whatever the default
            // locale; the pattern gives a four-digit year, that month name and a two-digit day.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MMM-dd", Locale.US);
            dateStr = simpleDateFormat.format(date);
            
            // The same formatter is reused with a 24-hour pattern, e.g. two hours past noon prints
            // "14".
            simpleDateFormat.applyPattern("HH:mm:ss");
            timeStr = simpleDateFormat.format(date);
        }
        catch(Exception exc)
        {
            // Fallback: Date.toString for the date and an empty Time attribute.
            dateStr = date.toString();
            timeStr = "";
        } 
        
        timeElement.setAttribute(DATE_ATTRIBUTE, dateStr);
        timeElement.setAttribute(TIME_ATTRIBUTE, timeStr);
        
        return timeElement;
    }

    private static final String XSL_DIR = "${enigma.home}/System/Config/Jmx/";

}
