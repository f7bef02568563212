package com.melbevan.vcc.vadis2004.common.utils;

import com.melbevan.vcc.vida.data.exception.VidaException;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Logger;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Methods to manipulate XML documents.
 * 
 */
public class XMLHelper {


	/** Logger */
	private static Logger log = Logger.getLogger(XMLHelper.class);
	
	/**
     * Method used to convert a xml document to a byte array
     * @param doc xml document
     * @return byte array
     */
    public static byte[] documentToByteArray(Document doc) {
        try {
            TransformerFactory tFactory = TransformerFactory.newInstance();
            Transformer transformer = tFactory.newTransformer();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Only the root element is serialised, so nodes outside it, such as top-level comments
            // or processing instructions, are dropped.
            transformer.transform(new DOMSource(doc.getDocumentElement()), new StreamResult(out));
            // out is never null at this point, so this test always passes.
            if (out != null) {
               return out.toByteArray();
            }    
        } catch (TransformerException te) {
            // On failure null is returned, so callers must check for null.
            log.error("Unable to transform XML document to byte array: ", te);
        }
        return null;
    }
    
    /**
     * Method used to convert a xml document to a string
     * @param doc xml document
     * @return string
     */
    public static String documentToString(Document doc) {
        try {
            TransformerFactory tFactory = TransformerFactory.newInstance();
            Transformer transformer = tFactory.newTransformer();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            transformer.transform(new DOMSource(doc.getDocumentElement()), new StreamResult(out));
            if (out != null) {
               // The bytes are decoded as UTF-8, which assumes the transformer's default output
               // encoding is UTF-8.
               return new String(out.toByteArray(), "UTF-8");
            }    
        } catch (TransformerException te) {
            log.error("Unable to transform XML document to string: ", te);
        } catch (UnsupportedEncodingException uee) {
            log.error("Unable to transform XML document to string: ", uee);
        }
        return null;
    }
    
    /**
     * Method used to convert a xml element to a string
     * @param element xml element
     * @return string
     */
    public static String elementToString(Element element) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            transformer.transform(new DOMSource(element), new StreamResult(out));
            if (out != null) {
               // Like documentToString, this decodes the bytes as UTF-8.
               return new String(out.toByteArray(), "UTF-8");
            }    
        } catch (TransformerException te) {
            log.error("Unable to transform XML element to string: ", te);
        } catch (UnsupportedEncodingException uee) {
            log.error("Unable to transform XML element to string: ", uee);
        }
        return null;
    }
    
    
    /**
     * Method to save a XML dom to a specified file path.
     * @param doc document
     * @param path path 
     * @throws VidaException if the document could not be written
     */
    
    public static void saveXML(Document doc, String path) throws VidaException
    {
    	try
    	{
    	    // A null output format lets XMLSerializer use its defaults.
    	    FileOutputStream fos = new FileOutputStream(path);
    	    try
    	    {
    	        XMLSerializer serializer = new XMLSerializer(fos, null);
    	        serializer.serialize(doc);
    	    }
    	    finally
    	    {
    	        fos.close();
    	    }
    	}
    	catch(Exception e)
    	{
    		// Only the message is passed on, so the original exception and its stack trace are not
    		// kept in the VidaException.
    		throw new VidaException(e.getMessage());
    	}
    }

}
