/*
 * Supplies a log4j pattern converter that, when the global context Type is Title, prints the part
 * of the ID property before ".Title." plus the Layer property, and otherwise prints nothing.
 */
package com.dorlalor.framework.logger.converters;

import com.dorlalor.sdk.framework.management.Context;

import org.apache.log4j.helpers.FormattingInfo;
import org.apache.log4j.helpers.PatternConverter;
import org.apache.log4j.spi.LoggingEvent;

/**
 * @see org.apache.log4j.helpers.PatternConverter
 */
public class TitleNameConverter extends PatternConverter {


    public TitleNameConverter(FormattingInfo formattingInfo) {
        super(formattingInfo);
    }


    protected String convert(LoggingEvent loggingEvent) {
        String sTitleName = "";
        String sType = Context.getProperty("Type");
        if ((sType != null) && (sType.equals("Title"))) {
            // Retrieve the title name
            String sId = Context.getProperty("ID");
            // For example, ID "orders.Title.web" with Layer "web" gives index 6, so "orders" is
            // printed; a match at index 0 or no match leaves the result empty.
            int index = sId.indexOf( "." + sType + "." + Context.getProperty("Layer"));
            if (index > 0) {
                sTitleName = sId.substring(0, index);
            }
        }

        return sTitleName;
    }


}
