package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb;

import com.melbevan.vcc.jang.messaging.AbstractMessagingException;

/**
 * 
 * The class <code>ExceptionWrapper</code> is a wrapper class for
 * {@link com.melbevan.vcc.ng.eie.common.exception.EieSemanticException}.
 */

public class ExceptionWrapper extends AbstractMessagingException
{
	/**
	 * Wraps semantic exceptions so they can be thrown where only messaging exceptions are
	 * declared.
	 */
	private static final long serialVersionUID = 1L;

   public ExceptionWrapper(String msg, Exception cause) {
	   super(msg, cause);
   }

   public ExceptionWrapper(String msg) {
       super(msg);
   }
}
