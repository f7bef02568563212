/*
 * SAX handler that finds an element by qualified-name suffix and gathers its text. A matching
 * start tag sets a flag, later characters are appended, and a matching end tag throws
 * ELEMENT_VALUE_FOUND to stop the parse. reset prepares the handler for pooled reuse.
 */
package com.melbevan.vcc.ng.eie.common.util.sax.findelementvalue;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;

public class FindElementValueContentHandler extends DefaultHandler2
{
	public static final String ELEMENT_VALUE_FOUND = "ELEMENT_VALUE_FOUND";
	private boolean elementStartFound = false;
	private boolean elementEndFound = false;
	/**
	 * Replaced at every start tag, so it holds only the text seen since the latest start tag. For
	 * example, with the name "a", <a>x<b>y</b>z</a> yields "yz".
	 */
	private StringBuffer elementValue = null;
	private String elementToFind;
	
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException
	{
		if (elementStartFound)
		{
			elementValue.append(new String(ch, start, length));
		}
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
	{
		elementValue = new StringBuffer();
		
		// This is a suffix test, so the name "Id" matches "Id", "p:Id" and also "UserId".
		if (qName.endsWith(elementToFind))
		{
			elementStartFound = true;
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException
	{
		if (qName.endsWith(elementToFind))
		{
			elementEndFound = true;
			// The throw happens at the first matching end tag, so later matches in the document
			// are never seen.
			throw new SAXException(ELEMENT_VALUE_FOUND);
		}
	}

	public void reset()
	{
		elementStartFound = false;
		elementEndFound = false;
		// Clears the flags and the text but keeps elementToFind, which the factory set when it
		// created the handler.
		elementValue = new StringBuffer();
	}
	
	public String getElementValue()
	{
		return elementValue.toString();
	}

	/**
	 * Reports only whether a matching start tag was seen.
	 */
	public boolean isElementFound()
	{
		return elementStartFound;
	}
	
	public void setElementToFind(String elementToFind)
	{
		this.elementToFind = elementToFind;
	}
}
