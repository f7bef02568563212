/*
 * Pool factory that creates fresh handlers and resets each one on return, so the next borrower
 * never sees a stale URI or found flag.
 */
package com.melbevan.vcc.ng.eie.common.util.sax.findelementtype;

import org.apache.commons.pool.BasePoolableObjectFactory;

public class FindElementTypeContentHandlerPoolFactory extends BasePoolableObjectFactory
{
	@Override
	public Object makeObject() throws Exception
	{
		return new FindElementTypeContentHandler();
	}
	
    @Override
	public void passivateObject(Object object) throws Exception 
	{
		((FindElementTypeContentHandler)object).reset();
		super.passivateObject(object);
	}
}
