/*
 * Returns the namespace URI of the first element in an XML byte array. A pooled handler records
 * the URI at the first start tag and aborts the parse with a marker SAXException, which
 * findElementType turns into the result. The parser and the handler are borrowed per call and
 * returned in a finally block. No configuration is needed.
 */
package com.melbevan.vcc.ng.eie.common.util.sax.findelementtype;

import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.melbevan.vcc.ng.eie.common.util.sax.SaxParserPoolFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.SAXParser;

import org.apache.commons.pool.ObjectPool;
import org.apache.commons.pool.impl.GenericObjectPool;
import org.xml.sax.SAXException;

public class FindElementType
{
	private static final Logger logger = Logger.getLogger(FindElementType.class);
	/**
	 * Namespace awareness is set in the constructor because the handler reads the uri argument of
	 * startElement, which namespace-aware SAX fills with the element's namespace.
	 */
	private ObjectPool saxParserPool = null;
	private FindElementTypeContentHandlerPoolFactory contentHandlerPoolFactory = new FindElementTypeContentHandlerPoolFactory();
	private ObjectPool contentHandlerPool = new GenericObjectPool(contentHandlerPoolFactory);
	
	public FindElementType()
	{
		SaxParserPoolFactory parserPoolFactory = new SaxParserPoolFactory();
		parserPoolFactory.setNamespaceAware(true);
		saxParserPool = new GenericObjectPool(parserPoolFactory);
	}
	
	public String findElementType(byte[] dataToLookIn) throws FindElementTypeException
	{
		SAXParser saxParser = null;
		FindElementTypeContentHandler contentHandler  = null;
		
		try
		{
			// If a borrow fails, the failure is wrapped in the module's exception.
			saxParser = (SAXParser)saxParserPool.borrowObject();
		}
		catch (Exception e)
		{
			throw new FindElementTypeException("Failed finding out element Type.", e);
		}
		
		try
		{
			contentHandler = (FindElementTypeContentHandler)contentHandlerPool.borrowObject();
		}
		catch (Exception e)
		{
			throw new FindElementTypeException("Failed finding out element Type.", e);
		}
		
		try
		{
			// Any document that reaches its root start tag ends here by exception. Input such as
			// an empty array fails with a parse error instead and is reported as not found.
			saxParser.parse(new ByteArrayInputStream(dataToLookIn), contentHandler);
		}
		catch (SAXException e)
		{
			// Example: <a xmlns="urn:x"/> returns "urn:x", and a root element with no namespace
			// returns the empty string.
			if (e.getMessage().equals(FindElementTypeContentHandler.ELEMENT_TYPE_FOUND) && contentHandler.isElementFound())
			{
				return contentHandler.getElementType();
			}
			throw new FindElementTypeException("Failed finding out element Type, element not in data.", e);
		}
		catch (IOException e)
		{
			throw new FindElementTypeException("Failed parsing out uid.", e);
		}
		finally
		{
			try
			{
				// The result is evaluated before this block, so the passivation reset cannot clear
				// it. Return failures are only logged.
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
		throw new FindElementTypeException("Failed finding out element Type, element not in data.");
	}
}
