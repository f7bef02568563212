package com.dorlalor.framework.logger.converters;

import com.dorlalor.sdk.framework.management.ContextManager;
import com.dorlalor.sdk.framework.management.RequestContext;

import org.apache.log4j.helpers.FormattingInfo;
import org.apache.log4j.helpers.PatternConverter;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Retrieves the request ID from the current request context.
 * If it's not found there, the property keyed by the current thread's name
 * is used instead. If neither is set, an empty string is returned.
 */
public class RequestIdConverter extends PatternConverter {


    public RequestIdConverter(FormattingInfo formattingInfo) {
        super(formattingInfo);
    }


    /**
     * Lookup order: request ID property, then the property keyed by the thread name, then an empty
     * string.
     */
    protected String convert(LoggingEvent loggingEvent) {
    	String sRequestId = null;

        // Get current Context
        RequestContext currRequestContext = ContextManager.getRequestContext();
        // With no request context neither lookup runs and the result is empty.
        if (currRequestContext != null) {
        	sRequestId = currRequestContext.
            	getProperty(RequestContext.REQUEST_ID);
            if (sRequestId == null) {
                // Fall back to the request ID mapped to the current thread.
                String threadId = Thread.currentThread().getName();
                // The thread name is used as a property key in the same request context, not as
                // the ID itself.
                sRequestId = currRequestContext.getProperty(threadId);
            }
        }

        if (sRequestId == null) {
            sRequestId = "";
        }

        return sRequestId;
    }


}
