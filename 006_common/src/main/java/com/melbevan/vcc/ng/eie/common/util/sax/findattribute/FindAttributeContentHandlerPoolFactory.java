/*
 * Commons-pool factory that creates handlers preset with the current attribute name and resets
 * each handler when it goes back to the pool, so a reused handler never carries an earlier result
 * into the next parse.
 */
package com.melbevan.vcc.ng.eie.common.util.sax.findattribute;

import org.apache.commons.pool.BasePoolableObjectFactory;

public class FindAttributeContentHandlerPoolFactory extends BasePoolableObjectFactory
{
	private String attributeToFind = null;

	@Override
	public Object makeObject() throws Exception
	{
		FindAttributeContentHandler contentHandler = new FindAttributeContentHandler();
		// The name is copied at creation time, so a later setAttributeToFind affects only handlers
		// created after it.
		contentHandler.setAttributeKey(attributeToFind);
		return contentHandler;
	}
	
    @Override
	public void passivateObject(Object object) throws Exception 
	{
		((FindAttributeContentHandler)object).reset();
		super.passivateObject(object);
	}
	
	public void setAttributeToFind(String attributeToFind)
	{
		this.attributeToFind = attributeToFind;		
	}
}
