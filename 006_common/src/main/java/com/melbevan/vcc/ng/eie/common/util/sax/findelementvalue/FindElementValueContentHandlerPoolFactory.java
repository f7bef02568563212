/*
 * Pool factory that creates handlers with the current element name and resets each one on return,
 * so pooled handlers start every parse without old flags or text.
 */
package com.melbevan.vcc.ng.eie.common.util.sax.findelementvalue;

import org.apache.commons.pool.BasePoolableObjectFactory;

public class FindElementValueContentHandlerPoolFactory extends BasePoolableObjectFactory
{
	private String elementToFind;
	
	public FindElementValueContentHandlerPoolFactory() {}
	
	/**
	 * Presets the name that every created handler will search for.
	 */
	public FindElementValueContentHandlerPoolFactory(String elementToFind)
	{
		this.elementToFind = elementToFind;
	}
	
	@Override
	public Object makeObject() throws Exception
	{
		FindElementValueContentHandler contentHandler = new FindElementValueContentHandler();
		// The name is copied when the handler is created, so later setElementToFind calls affect
		// only new handlers.
		contentHandler.setElementToFind(elementToFind);
		return contentHandler;
	}
	
    /**
     * Runs when a handler goes back to the pool, so the next borrower starts from a cleared state.
     */
    @Override
	public void passivateObject(Object object) throws Exception 
	{
		((FindElementValueContentHandler)object).reset();
		super.passivateObject(object);
	}
	
	public void setElementToFind(String elementToFind)
	{
		this.elementToFind = elementToFind;
	}
}
