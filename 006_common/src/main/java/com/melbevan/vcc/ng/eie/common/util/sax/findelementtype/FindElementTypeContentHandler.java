/*
 * SAX handler that stores the namespace URI of the first start tag, sets a flag and throws
 * ELEMENT_TYPE_FOUND to stop the parse. The caller checks the message and the flag to tell this
 * apart from a parse error, and reset clears both for pooled reuse.
 */
package com.melbevan.vcc.ng.eie.common.util.sax.findelementtype;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;

public class FindElementTypeContentHandler extends DefaultHandler2
{
	public static final String ELEMENT_TYPE_FOUND = "ELEMENT_TYPE_FOUND";
	private boolean elementFound = false;
	private String elementType = null;
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
	{
		// The throw below stops the parser, so only the root element is ever seen.
		elementType = uri;
		elementFound = true;
		throw new SAXException(ELEMENT_TYPE_FOUND);
	}
	
	public void reset()
	{
		elementFound = false;
		elementType = null;
	}
	
	public String getElementType()
	{
		return elementType;
	}
	
	public boolean isElementFound()
	{
		return elementFound;
	}
}
