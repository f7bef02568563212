/*
 * Passes each exception report to a replaceable handler, or logs it as a warning while no handler
 * is set.
 */
package com.melbevan.vcc.cme.devicecomm.core.common;

import com.melbevan.vcc.ng.eie.common.logging.Logger;

public class DelegateExceptionHandler implements ExceptionHandler {
	private static final Logger logger = Logger.getLogger(DelegateExceptionHandler.class);

	private ExceptionHandler exceptionHandler;
	
	public void handleException(String mess, Throwable thr) {
		if(exceptionHandler != null){
			exceptionHandler.handleException(mess, thr);
		}else{
			logger.warn(mess, thr);
		}
	}

	/**
	 * Passing null restores the logging fallback, and the handler can be swapped at any time.
	 */
	public void setExceptionHandler(ExceptionHandler delegateExceptionHandler) {
		this.exceptionHandler = delegateExceptionHandler;
	}

}
