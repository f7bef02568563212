/*
 * Extracts the text of the first element whose qualified name ends with the configured name. A
 * pooled handler collects characters after a matching start tag and aborts the parse with a marker
 * SAXException at the matching end tag, and findElementValue turns that into the result. The name
 * is set through the constructor or setElementToFind, which also refreshes the handler pool. The
 * parser and the handler are borrowed per call and returned in a finally block.
 */
package com.melbevan.vcc.ng.eie.common.util.sax.findelementvalue;

import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.melbevan.vcc.ng.eie.common.util.sax.SaxParserPoolFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.SAXParser;

import org.apache.commons.pool.ObjectPool;
import org.apache.commons.pool.impl.GenericObjectPool;
import org.xml.sax.SAXException;

public class FindElementValue
{
	private static final Logger logger = Logger.getLogger(FindElementValue.class);
	/**
	 * The factory here gets no namespace setting, and the handler reads only qualified names.
	 */
	private ObjectPool saxParserPool = new GenericObjectPool(new SaxParserPoolFactory());
	private FindElementValueContentHandlerPoolFactory contentHandlerPoolFactory =  new FindElementValueContentHandlerPoolFactory();
	private ObjectPool contentHandlerPool = new GenericObjectPool(contentHandlerPoolFactory);
	/**
	 * Kept here only for error messages; handlers get their own copy through the factory.
	 */
	private String elementToFind;
	
	/**
	 * Leaves the name unset; setElementToFind should be called before searching.
	 */
	public FindElementValue() {}
	
	public FindElementValue(String elementToFind)
	{
		setElementToFind(elementToFind);
	}
	
	public String findElementValue(byte[] dataToLookIn) throws FindElementValueException
	{
		SAXParser saxParser = null;
		FindElementValueContentHandler contentHandler = null;
		
		try
		{
			saxParser = (SAXParser)saxParserPool.borrowObject();
		}
		catch (Exception e)
		{
			throw new FindElementValueException("Failed finding out element value [elementToFind=" + elementToFind + "]", e);
		}
		
		try
		{
			contentHandler = (FindElementValueContentHandler)contentHandlerPool.borrowObject();
		}
		catch (Exception e)
		{
			throw new FindElementValueException("Failed finding out element value [elementToFind=" + elementToFind + "]", e);
		}
		
		try
		{
			// A successful search ends the parse early at the matching end tag.
			saxParser.parse(new ByteArrayInputStream(dataToLookIn), contentHandler);
		}
		catch (SAXException e)
		{
			if (e.getMessage().equals(FindElementValueContentHandler.ELEMENT_VALUE_FOUND) && contentHandler.isElementFound())
			{
				// Example: with the name "Id", <m><p:Id>42</p:Id></m> returns "42". The start tag
				// p:Id sets the flag, "42" is collected, and the end tag p:Id throws the marker.
				return contentHandler.getElementValue();
			}
			throw new FindElementValueException("Failed finding out element value, element not in data. [elementToFind=" + elementToFind + "]", e);
		}
		catch (IOException e)
		{
			// An I/O error while reading the byte stream is wrapped the same way.
			throw new FindElementValueException("Failed parsing out uid.", e);
		}
		finally
		{
			try
			{
				// The value is read before this block runs, so the handler's reset on return does
				// not clear it.
				saxParserPool.returnObject(saxParser);
			}
			catch (Exception e)
			{
				logger.warn("Returning saxparser to pool raised exception", e);
			}
			try
			{
				contentHandlerPool.returnObject(contentHandler);
			}
			catch (Exception e)
			{
				logger.warn("Returning contenthandler to pool raised exception", e);
			}
		}
		
		//The whole document was parsed without the handler signalling a match.
		throw new FindElementValueException("Failed finding out element value, element not in data. [elementToFind=" + elementToFind + "]");
	}

	/**
	 * Also updates the pool factory and discards idle handlers so new ones use the new name.
	 */
	public void setElementToFind(String elementToFind)
	{
		// The name is stored for messages, then the factory is updated, then idle handlers are
		// cleared, so handlers created afterwards match the new name.
		this.elementToFind = elementToFind;
		contentHandlerPoolFactory.setElementToFind(elementToFind);
		try
		{
			contentHandlerPool.clear();
		}
		catch (Exception e)
		{
			logger.warn("Clearing contenthandler pool raised exception", e);
		}
	}
}
