/*
 * SAX handler that checks every element's attributes for one whose local name equals the
 * configured key. On the first hit it stores the value, sets a flag and throws a SAXException
 * carrying ATTRIBUTE_FOUND to abort the parse; reset clears the result between pooled uses.
 */
package com.melbevan.vcc.ng.eie.common.util.sax.findattribute;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;

public class FindAttributeContentHandler extends DefaultHandler2
{
	/**
	 * Marker message that lets the caller tell a deliberate stop from a real parse error.
	 */
	public static final String ATTRIBUTE_FOUND = "ATTRIBUTE_FOUND";
	private boolean attributeFound = false;
	/**
	 * Set once by the pool factory and left unchanged by reset. While it is null no attribute ever
	 * matches.
	 */
	private String attributeKey = null;
	private String attributeValue = null;
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
	{
		int attributeCount = attributes.getLength();
		
		for (int i = 0; i < attributeCount; i++)
		{
			// Matches on the local name, so with the key "id" both id="1" and x:id="1" match.
			if (attributes.getLocalName(i).equals(attributeKey))
			{
				attributeValue = attributes.getValue(i);
				attributeFound = true;
				throw new SAXException(ATTRIBUTE_FOUND);
			}
		}
	}
	
	public void reset()
	{
		attributeFound = false;
		attributeValue = null;
	}
	
	public String getAttribute()
	{
		return attributeValue;
	}

	public boolean isAttributeFound()
	{
		return attributeFound;
	}
	
	public void setAttributeKey(String attributeKey)
	{
		this.attributeKey = attributeKey;
	}
}
