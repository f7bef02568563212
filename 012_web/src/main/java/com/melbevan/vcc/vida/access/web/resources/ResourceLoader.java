package com.melbevan.vcc.vida.access.web.resources;

import com.melbevan.vcc.vida.bl.util.ClassLoaderHelper;

import java.io.IOException;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Utility class that will read the data in an xml format resource file and
 * return it as a Hashmap.
 */
public class ResourceLoader {

    private static Logger log = Logger.getLogger(ResourceLoader.class);

    /**
     * Method that will read in the named property file and return a Hashmap
     * with a Key/Value representation of the name/value of resource items
     * found in the file.
     *
     * @param fileName The name of the file to process
     *
     * @return A Hashmap populated with Key/Value objects found in the file
    **/
    public static HashMap loadResources(String fileName) {
        // Returned to the caller on success; every caught parse or IO failure resets it to null
        // instead.
        HashMap hash = new HashMap();
        DocumentBuilderFactory dbf = null;
        DocumentBuilder db = null;
        Document doc = null;
        Element elem = null;
        Node text = null;
        NodeList nl = null;
        NodeList l = null;
        String errorline = null;
        String key = null;
        String value = null;

        try {
            // Read in the XML file
            // Get reference to the underlying XML implementation
            dbf = DocumentBuilderFactory.newInstance();
            // Make sure that we are not in a validating mode
            dbf.setValidating(false);
            // Get the XML document builder with the set attributes
            db = dbf.newDocumentBuilder();
            // Parse the XML document into Element objects
            doc = db.parse(ClassLoaderHelper.getResource(fileName));
            // Retrieve - top Document object
            elem = doc.getDocumentElement();

            // Search through the Document for 'data' elements
            nl = elem.getElementsByTagName("data");
            // Each <data> element adds one entry; a later element with the same name overwrites
            // the earlier one.
            for(int i = 0; i < nl.getLength(); i++) {
                // Reset so a <data> without a <value> child is stored with a null value rather
                // than the previous entry's value.
                value = null;
                // Get each <data> element
                elem = (Element)nl.item(i);
                // Grab the 'name' attribute's value
                key = elem.getAttribute("name");
                // Look through the child nodes for <value></value> elements
                l = elem.getChildNodes();
                for(int k = 0; k < l.getLength(); k++) {
                    Node item = l.item(k);
                    // When several <value> children exist, the last one wins.
                    if("value".equals(item.getNodeName())){
                        /* Get the value of the text node of this node.
                         * It is the only child of this node, so
                         * use node.getFirstChild() to retrieve it.
                         **/
                        text = item.getFirstChild();
                        // An empty <value/> has no first child, so text is null here and the
                        // value is stored as an empty string.
                        value = (text == null) ? "" : text.getNodeValue();
                    }
                }
                // Add the found key/value to the return object.
                hash.put(key, value);
            }
        } catch (ParserConfigurationException pce) {
            // Callers must expect null, not an empty map, after any of these failures.
            hash = null;
            log.error("Configuration error while creating a DocuemntBuilder");
            log.error("Error: ", pce);
        } catch (SAXParseException spe) {
            hash = null;
            errorline = String.valueOf(spe.getLineNumber());
            log.error("SAX Parse Error while parsing XML document " +
                      "line " + errorline + "\t" + fileName);
            log.error("Error: ", spe);
        } catch (SAXException se) {
            hash = null;
            log.error("SAX Error while parsing XML document " + fileName);
            log.error("Error: ", se);
        } catch (IOException ioe) {
            hash = null;
            log.error("IO Error while parsing resource file " + fileName);
            log.error("Error: ", ioe);
        }

        return hash;
    }
}
