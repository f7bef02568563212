/*
 * Supplies a log4j pattern converter that prints the current request's MsgNo property and then
 * clears it, so a stored error number appears only in the next formatted line.
 */
package com.dorlalor.framework.logger.converters;

import com.dorlalor.sdk.framework.management.ContextManager;
import com.dorlalor.sdk.framework.management.RequestContext;

import org.apache.log4j.helpers.FormattingInfo;
import org.apache.log4j.helpers.PatternConverter;
import org.apache.log4j.spi.LoggingEvent;

/**
 * @see org.apache.log4j.helpers.PatternConverter
 */
public class ErrorNumberConverter extends PatternConverter {


    public ErrorNumberConverter(FormattingInfo formattingInfo) {
        super(formattingInfo);
    }


    protected String convert(LoggingEvent loggingEvent) {
        String sErrorNumber = "";
        // With no request context, nothing is read or cleared and the empty default is returned.
        RequestContext requestContext = ContextManager.getRequestContext();
        if (requestContext != null) {
            sErrorNumber = requestContext.getProperty("MsgNo");

            // Also set the error number to an empty string
            // (so it won't pile up in logfile)
            requestContext.setProperty("MsgNo", "");
        }

        // A request context without a MsgNo value yields null here, which becomes an empty string.
        if (sErrorNumber == null) {
            sErrorNumber = "";
        }
        return sErrorNumber;
    }


}
