/*
 * Pulls the value of one named attribute out of an XML byte array, using a pooled SAX parser and a
 * pooled handler that stops the parse with a marker SAXException at the first match. findAttribute
 * borrows one parser and one handler and runs the parse. It treats the marker exception together
 * with the handler's found flag as success, and it returns both objects to their pools in a
 * finally block. setAttributeToFind should be called before searching: a handler gets the
 * attribute name from the factory when it is created, and an unset name matches nothing, so every
 * search then fails.
 */
package com.melbevan.vcc.ng.eie.common.util.sax.findattribute;

import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.melbevan.vcc.ng.eie.common.util.sax.SaxParserPoolFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.xml.parsers.SAXParser;

import org.apache.commons.pool.ObjectPool;
import org.apache.commons.pool.impl.GenericObjectPool;
import org.xml.sax.SAXException;

public class FindAttribute
{
	private static final Logger logger = Logger.getLogger(FindAttribute.class);
	/**
	 * Built in the constructor from a namespace-aware factory, so that the SAX parser reports the
	 * attribute local names the handler compares against.
	 */
	private ObjectPool saxParserPool = null;
	private FindAttributeContentHandlerPoolFactory contentHandlerPoolFactory = new FindAttributeContentHandlerPoolFactory();
	/**
	 * Built on the shared factory field, so that setAttributeToFind can change what newly created
	 * handlers look for.
	 */
	private ObjectPool contentHandlerPool = new GenericObjectPool(contentHandlerPoolFactory);
	
	public FindAttribute()
	{
		SaxParserPoolFactory parserPoolFactory = new SaxParserPoolFactory();
		parserPoolFactory.setNamespaceAware(true);
		saxParserPool = new GenericObjectPool(parserPoolFactory);
	}
	
	public String findAttribute(byte[] dataToLookIn) throws FindAttributeException
	{
		SAXParser saxParser = null;
		FindAttributeContentHandler contentHandler = null;
		
		try
		{
			// Nothing has been borrowed yet at this point, so a failure here is only wrapped and
			// rethrown.
			saxParser = (SAXParser)saxParserPool.borrowObject();
		}
		catch (Exception e)
		{
			throw new FindAttributeException("Failed finding out element Type.", e);
		}
		
		try
		{
			contentHandler = (FindAttributeContentHandler)contentHandlerPool.borrowObject();
		}
		catch (Exception e)
		{
			throw new FindAttributeException("Failed finding out element Type.", e);
		}
		
		try
		{
			// A successful search never returns normally from parse: the handler throws at the
			// first matching attribute, and control lands in the SAXException catch.
			saxParser.parse(new ByteArrayInputStream(dataToLookIn), contentHandler);
		}
		catch (SAXException e)
		{
			// Both the marker message and the found flag are required, so real SAX errors such as
			// malformed XML are reported as a FindAttributeException instead of a result.
			if (e.getMessage().equals(FindAttributeContentHandler.ATTRIBUTE_FOUND) && contentHandler.isAttributeFound())
			{
				return contentHandler.getAttribute();
			}
			throw new FindAttributeException("Failed finding out element Type, element not in data.", e);
		}
		catch (IOException e)
		{
			throw new FindAttributeException("Failed parsing out uid.", e);
		}
		finally
		{
			try
			{
				// The value in the return above is read before this block runs, so the reset done
				// when the handler is passivated does not wipe it. A failure while returning an
				// object is only logged, so it cannot replace the result or the original
				// exception.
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
		throw new FindAttributeException("Failed finding out element Type, element not in data.");
	}
	
	/**
	 * Also updates the pool factory and discards idle handlers so new ones use the new name.
	 */
	public void setAttributeToFind(String attributeToFind)
	{
		// The factory is updated before the pool is cleared, so handlers created after the clear
		// already carry the new name.
		contentHandlerPoolFactory.setAttributeToFind(attributeToFind);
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
