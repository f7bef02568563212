package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readresponse.impl;

/**
 * JAXB version marker for this generated package.
 */
public class JAXBVersion {

    public static final String version = "1.0.5";

}
