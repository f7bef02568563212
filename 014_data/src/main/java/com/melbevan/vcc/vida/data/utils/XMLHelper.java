package com.melbevan.vcc.vida.data.utils;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**Utility class to do general miscellaneous stuff.
 * For example: transformations of the data from format A to format B
 * 
 */
public class XMLHelper {

	/**
	 * Log4j logger.
	 */
	private static Logger log = Logger.getLogger(XMLHelper.class);
	
	public static String documentToString(Document doc) {
		try { 
			// Use a Transformer for output
			TransformerFactory tFactory = TransformerFactory.newInstance();
			Transformer transformer 	= tFactory.newTransformer();

			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// Only the root element is serialized, so the output contains no prolog-level nodes
			// such as comments outside the root.
			transformer.transform(new DOMSource(doc.getDocumentElement()) , 
						          new StreamResult(out));
			// out was just created, so this null branch is never taken.
			if ( null == out) {
				return null;}
			else {
				// out is the bytes, from which a String is built			
				return new String(out.toByteArray(), "UTF-8");
			}
		} catch (TransformerException te) {
			log.error("Unable to transform XML document to string: ", te);
			return null;
		}  catch (UnsupportedEncodingException uee) {
			log.error("Unable to transform XML document to string: ", uee);
			return null;
		}        
	}

	public static byte[] documentToByteArray(Document doc) {
		try {
			// Use a Transformer for output
			TransformerFactory tFactory = TransformerFactory.newInstance();
			Transformer transformer = tFactory.newTransformer();

			ByteArrayOutputStream out = new ByteArrayOutputStream();
			transformer.transform(new DOMSource(doc.getDocumentElement()),
					new StreamResult(out));
			if (null == out) {
				return null;
			} else {
				return out.toByteArray();
			}
		} catch (TransformerException te) {
			log.error("Unable to transform XML document to byte array: ", te);
			return null;
		}
	}

	/**
	 * Returns null if the transform fails. Like documentToString, the bytes are decoded as UTF-8.
	 */
	public static String elementToString(Element element) {
		String returnValue = null;
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			TransformerFactory transformerFactory = TransformerFactory
					.newInstance();
			Transformer transformer = transformerFactory.newTransformer();
			transformer.transform(new DOMSource(element), new StreamResult(out));
			
			if ( null != out) {
				returnValue = new String(out.toByteArray(), "UTF-8");
			}

		} catch (TransformerException te) {
			log.error("Unable to transform XML element to string: ", te);
		} catch (UnsupportedEncodingException uee) {
			log.error("Unable to transform XML element to string: ", uee);
		}
		return returnValue;
	}	
}
