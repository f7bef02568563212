/*
 * Supplies a log4j pattern converter that writes the global context property ApplicationName into
 * each formatted log line, or nothing when that property is unset.
 */
package com.dorlalor.framework.logger.converters;

import com.dorlalor.sdk.framework.management.Context;

import org.apache.log4j.helpers.FormattingInfo;
import org.apache.log4j.helpers.PatternConverter;
import org.apache.log4j.spi.LoggingEvent;

/**
 * @see org.apache.log4j.helpers.PatternConverter
 */
public class ApplicationNameConverter extends PatternConverter {


    public ApplicationNameConverter(FormattingInfo formattingInfo) {
        super(formattingInfo);
    }


    protected String convert(LoggingEvent loggingEvent) {
    	String sAppName = Context.getProperty("ApplicationName");
        // A missing property is turned into an empty string so that the layout never prints null.
        if (sAppName == null) {
            sAppName = "";
        }
        return sAppName;
    }


}
